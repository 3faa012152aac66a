/*
 * Binds groups of qualification files and shows each group as one cell built only from its first
 * entry. The title is that entry's file name, followed by " - " and the user name when one is set.
 * The check box in the cell layout is always hidden. The picture is the file's image or the
 * default icon, unless the file type calls for a Word, PDF, Excel or archive icon.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class QualificationPhotoAdapter extends BaseQuickAdapter<List<QualificationEntity>, BaseViewHolder> {
    Context mContext;

    public QualificationPhotoAdapter(Context mContext, List<List<QualificationEntity>> lists) {
        super(R.layout.item_qualification_photo, lists);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<QualificationEntity> item) {
        //展示标题
        if (item.get(0).getUser_name() == null || item.get(0).getUser_name().equals("")) {
            helper.setText(R.id.tvTitle, StringUtils.getString(item.get(0).getFile_name()));
        }else {
            helper.setText(R.id.tvTitle, StringUtils.getString(item.get(0).getFile_name()) + StringUtils.getString(" - " + item.get(0).getUser_name()));
        }

        RoundedImageView roundedImageView = helper.getView(R.id.image);
        CheckBox mCbItem = helper.getView(R.id.cb_item);
        // Hidden on every bind, since this layout is the same one the selectable grid uses and
        // this list offers no selection.
        mCbItem.setVisibility(View.GONE);
        if (item.get(0).getFile_url() != null && !item.get(0).getFile_url().isEmpty()) {
            Picasso.with(mContext).load(item.get(0).getFile_url()).placeholder(R.mipmap.icon_default).into(roundedImageView);
        } else {
            Picasso.with(mContext).load(R.mipmap.icon_default).into(roundedImageView);
        }
        // These loads run after the image request above and replace it on the same view, so a
        // matching file type always shows its icon.
        if (StringUtils.getString(item.get(0).getFile_type()).contains(".doc") | StringUtils.getString(item.get(0).getFile_type()).contains(".docx")) {
            Picasso.with(mContext).load(R.mipmap.ic_word).into(roundedImageView);
        } else if (StringUtils.getString(item.get(0).getFile_type()).contains(".pdf")) {
            Picasso.with(mContext).load(R.mipmap.ic_pdf).into(roundedImageView);
        } else if (StringUtils.getString(item.get(0).getFile_type()).contains(".xls") | StringUtils.getString(item.get(0).getFile_type()).contains(".xlsx")) {
            Picasso.with(mContext).load(R.mipmap.ic_excel).into(roundedImageView);
        } else if (StringUtils.getString(item.get(0).getFile_type()).contains(".zip") | StringUtils.getString(item.get(0).getFile_type()).contains(".rar")) {
            Picasso.with(mContext).load(R.mipmap.ic_zip).into(roundedImageView);
        }
    }

}
