/*
 * Shows a grid of attachments in which an entry flagged as the add button gets a fixed add icon
 * and no delete icon. Other entries load a thumbnail from a URL when the source starts with
 * "http:" or "https:", otherwise from a local file, and document types then swap the thumbnail for
 * a type icon. The delete icon is shown only for adapters built with the edit flag set, and
 * tapping it passes the entry to the listener.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.office.entity.ImageInfoEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ImageGridAdapter extends BaseQuickAdapter<ImageInfoEntity, BaseViewHolder> {
    private OnButtonClickListener mListener;
    /**
     * Hides the inherited mContext; both constructors set it from the context argument.
     */
    Context mContext;

    /**
     * The three-argument constructor leaves this false, so delete icons stay hidden for that form.
     */
    private boolean mEdit = false;

    public ImageGridAdapter(Context context, List<ImageInfoEntity> data, OnButtonClickListener listener) {
        super(R.layout.item_grid_img, data);
        this.mContext = context;
        this.mListener = listener;
    }

    public ImageGridAdapter(Context context, List<ImageInfoEntity> data, OnButtonClickListener listener, boolean isEdit) {
        super(R.layout.item_grid_img, data);
        this.mContext = context;
        this.mListener = listener;
        this.mEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageInfoEntity item) {

        RoundedImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivDelete = helper.getView(R.id.ivDelete);


        if (item.isAddButton()) {
            ivDelete.setVisibility(View.GONE);
            Picasso.with(mContext)
                    .load(R.mipmap.icon_photo_add)
                    .into(ivImage);
        } else {
            // The launcher icon is set first so a recycled cell does not show the previous entry's
            // image while the new one loads.
            ivImage.setImageResource(R.mipmap.ic_launcher);

            // Only sources starting with "http:" or "https:" load as URLs. Anything else is
            // opened as a local file path.
            if (StringUtils.getString(item.getSource_image()).startsWith("http:")
                    || StringUtils.getString(item.getSource_image()).startsWith("https:")) {
                if (!TextUtils.isEmpty(item.getSource_image())) {

                    Picasso.with(mContext)
                            .load(item.getSource_image())
                            .into(ivImage);
                }
                ivDelete.setVisibility(mEdit?View.VISIBLE:View.GONE);
            } else {
                // Local files are resized to 90 by 90 and center cropped; a file that cannot be
                // read shows the launcher icon.
                File file = new File(StringUtils.getString(item.getSource_image()));

                Picasso.with(mContext)
                        .load(file)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .resize(90, 90)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_launcher)
                        .into(ivImage);
                ivDelete.setVisibility(mEdit?View.VISIBLE:View.GONE);
            }
            // These icon loads target the same view as the thumbnail load, and Picasso cancels the
            // earlier request for a target, so the type icon wins. Matching uses contains in this
            // order: "docx" already matches "doc", and "xlsx" matches "xls", so "report.xlsx"
            // gives the Excel icon.
            if (item.getFile_type()!=null){

                if (item.getFile_type().contains("doc")|item.getFile_type().contains("docx")){
                    Picasso.with(mContext)
                            .load(R.mipmap.ic_word)
                            .into(ivImage);
                }else if (item.getFile_type().contains("pdf")){
                    Picasso.with(mContext)
                            .load(R.mipmap.ic_pdf)
                            .into(ivImage);
                }else if (item.getFile_type().contains("xls")|item.getFile_type().contains("xlsx")){
                    Picasso.with(mContext)
                            .load(R.mipmap.ic_excel)
                            .into(ivImage);
                }else if (item.getFile_type().contains("zip")|item.getFile_type().contains("rar")){
                    Picasso.with(mContext)
                            .load(R.mipmap.ic_zip)
                            .into(ivImage);
                }

            }
        }

        // Set on every bind, including add-button rows where the icon is hidden.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteButtonClick(item);
                }
            }
        });
    }

    /**
     * 点击事件回调接口
     */
    public interface OnButtonClickListener {
        void onDeleteButtonClick(ImageInfoEntity url);
    }
}
