/*
 * Shows survey images in a grid through BaseQuickAdapter, which inflates item_scene_grid_photo for
 * each entity and calls convert to fill in the group name and load the image URL with Glide.
 */
package com.welnerix.appraisal_assistant.main.my.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_imageEntity;

import java.util.List;

public class SceneGridPhotoAdapter extends BaseQuickAdapter<biz_survey_imageEntity, BaseViewHolder> {

  public SceneGridPhotoAdapter(Context mContext, List<biz_survey_imageEntity> imgList) {
    super(R.layout.item_scene_grid_photo, imgList);
    // Stored so that convert has a context for Glide.with.
    this.mContext = mContext;
  }

  @Override
  protected void convert(BaseViewHolder holder, biz_survey_imageEntity entity) {
    holder.setText(R.id.tvContent, entity.getGroup_name());
    RoundedImageView ivImg = holder.getView(R.id.ri_image);
    Glide.with(mContext)
        .load(entity.getImg_url())
        .placeholder(R.mipmap.icon_default)
        .into(ivImg);
  }
}
