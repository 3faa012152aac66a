/*
 * Binds rows of template or qualification files, where each row is a non-empty list of
 * QualificationEntity and only its first element is read. The title text comes from the first
 * element's file name with surrounding whitespace trimmed. A title containing 《 is indented to a
 * fixed 20-pixel left margin. Any other title gets the margin that was stored before the indent,
 * so recycled rows do not keep the indent. The icon is picked from the file type, and the row's
 * check box is always hidden.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Each adapter item is itself a list, so a row could group several files, but convert shows only
 * the element at index 0.
 */
public class MeasuringTemplateAdapter extends BaseQuickAdapter<List<QualificationEntity>,BaseViewHolder> {
    Context mContext;

    public MeasuringTemplateAdapter(Context context, List<List<QualificationEntity>> data) {
        super( R.layout.item_measuring_template, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<QualificationEntity> item) {

        ImageView ivFileType = helper.getView(R.id.ivFileType);
        // item.get(0) throws on an empty list, so every row list must hold at least one entity.
        if (item.get(0).getFile_name().contains("《")){
            TextView tvTitle = helper.getView(R.id.tvTitle);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            // The layout's own left margin is stored in the view tag keyed by R.id.tvTitle only
            // once. Because of this, later binds never overwrite the saved value with 20.
            if (tvTitle.getTag(R.id.tvTitle) == null) {
                tvTitle.setTag(R.id.tvTitle, layoutParams.leftMargin);
            }
            // layoutParams.leftMargin is in pixels, so the indent is 20px whatever the screen
            // density.
            layoutParams.leftMargin = 20;
            tvTitle.setLayoutParams(layoutParams);
            tvTitle.setText(item.get(0).getFile_name().trim());
        }else {
            TextView tvTitle = helper.getView(R.id.tvTitle);
            // A null tag means this view was never indented, so its margin is still the original
            // one and is left untouched.
            Object defaultMargin = tvTitle.getTag(R.id.tvTitle);
            if (defaultMargin != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.leftMargin = (Integer) defaultMargin;
                tvTitle.setLayoutParams(layoutParams);
            }
            helper.setText(R.id.tvTitle, item.get(0).getFile_name().trim());
        }
        // The file type is matched by substring in the order Word, PDF, Excel, ZIP/RAR. Types
        // matching none of these show no icon.
        if (StringUtils.getString(item.get(0).getFile_type()).contains(".doc")|StringUtils.getString(item.get(0).getFile_type()).contains(".docx")){//Word文件
            Picasso.with(mContext).load(R.mipmap.ic_word).into(ivFileType);
        }else if (StringUtils.getString(item.get(0).getFile_type()).contains(".pdf")){//PDF文件
            Picasso.with(mContext).load(R.mipmap.ic_pdf).into(ivFileType);
        }else if (StringUtils.getString(item.get(0).getFile_type()).contains(".xls")|StringUtils.getString(item.get(0).getFile_type()).contains(".xlsx")){//Excel文件
            Picasso.with(mContext).load(R.mipmap.ic_excel).into(ivFileType);
        }else if (StringUtils.getString(item.get(0).getFile_type()).contains(".zip")|StringUtils.getString(item.get(0).getFile_type()).contains(".rar")){//ZIP/RAR
            Picasso.with(mContext).load(R.mipmap.ic_zip).into(ivFileType);
        }else {
            // Cancelling first stops an icon load still pending from the view's previous row from
            // landing after the image is cleared.
            Picasso.with(mContext).cancelRequest(ivFileType);
            ivFileType.setImageDrawable(null);
        }

        // The check box is hidden on every bind, so nothing in this adapter ever shows it.
        CheckBox checkBox = helper.getView(R.id.cb_item);
        checkBox.setVisibility(View.GONE);
    }
}
