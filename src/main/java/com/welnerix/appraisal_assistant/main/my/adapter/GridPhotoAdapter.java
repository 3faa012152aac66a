/*
 * Shows survey images in a grid built on BaseItemDraggableAdapter, which supports dragging items.
 * Each cell loads its image URL with Glide and shows a status overlay for uploaded images.
 */
package com.welnerix.appraisal_assistant.main.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_imageEntity;

import java.util.List;

public class GridPhotoAdapter extends BaseItemDraggableAdapter<biz_survey_imageEntity, BaseViewHolder> {
    public GridPhotoAdapter(Context mcontext,List<biz_survey_imageEntity> configEntityList) {
        super(R.layout.item_grid_photo, configEntityList);
        // Assigns the base adapter's context from the argument, which convert hands to Glide.
        mContext = mcontext;
    }


    @Override
    protected void convert(BaseViewHolder helper, biz_survey_imageEntity item) {
        RoundedImageView riImage = helper.getView(R.id.ri_image);
        RelativeLayout rlStatus = helper.getView(R.id.rl_status);

        // Status 1 shows the uploaded overlay; any other value hides it, which also clears the
        // overlay on a recycled cell.
        if (item.getStatus()==1) {
            //1显示以上传
            rlStatus.setVisibility(View.VISIBLE);
        }else {
            rlStatus.setVisibility(View.GONE);
        }

        Glide.with(mContext)
                .load(item.getImg_url())
                .placeholder(R.mipmap.icon_default)
                .into(riImage);
    }


}
