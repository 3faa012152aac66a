/*
 * Binds each survey image group to a list row: its label, an image-count badge, a sort-number
 * prefix and a thumbnail of the group's first image loaded with Picasso. Taps on the add button
 * are only registered here and reach the hosting screen through the base adapter's child-click
 * listener, so the screen decides what adding does.
 */
package com.welnerix.appraisal_assistant.main.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotoAdpter extends BaseQuickAdapter<BizSurveyImageReqRes, BaseViewHolder> {

    private boolean isCheck;

    Context mContext;
    String imageUrl2 = "";

    /**
     * The context is kept for the Picasso calls in convert, and the list becomes the base
     * adapter's data set.
     */
    public PhotoAdpter(Context context,List<BizSurveyImageReqRes> lists) {
        super(R.layout.item_photo, lists);
        mContext=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, BizSurveyImageReqRes item) {
        helper.setText(R.id.tvTitle,item.getDict_label());
        TextView tvCount = helper.getView(R.id.tvCount);
        // An empty group hides the badge, though its text is still set to "0" on the next line; a
        // group with 3 images shows "3".
        tvCount.setVisibility(item.getImageList().size()>0?View.VISIBLE:View.GONE);
        helper.setText(R.id.tvCount,item.getImageList().size()+"");
        RoundedImageView image = helper.getView(R.id.image);
        TextView tv_num = helper.getView(R.id.tv_num);
        // A group_sort of 2 shows as "2 - " before the title.
        tv_num.setText(item.getGroup_sort() + " - ");
        // The placeholder shows while the first image loads, and an empty group shows the
        // default icon.
        if (item.getImageList().size()>0){
            Picasso.with(mContext).load(item.getImageList().get(0).getImg_url()).placeholder(R.mipmap.icon_default).into(image);

        }else Picasso.with(mContext).load(R.mipmap.icon_default).into(image);
        // Registering the add button lets clicks on it reach the child-click listener with this
        // row's position.
        helper.addOnClickListener(R.id.ivAdd);


    }
}
