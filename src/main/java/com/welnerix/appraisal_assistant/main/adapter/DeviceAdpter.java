/*
 * Binds each ChannelEntity to an R.layout.item_device row for BaseQuickAdapter. Each row shows the
 * item's nickname and is styled by its alive flag. convert runs for every bound or recycled row,
 * so both branches set the image filter and the title colour.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.ChannelEntity;

import java.util.List;

public class DeviceAdpter extends BaseQuickAdapter<ChannelEntity, BaseViewHolder> {
    String imageUrl2 = "";
    Context mContext;

    public DeviceAdpter(Context mContext, List<ChannelEntity> list) {
        super(R.layout.item_device, list);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChannelEntity item) {
        helper.setText(R.id.tvTitle, (item.getNickname()));
        ImageView imageView = helper.getView(R.id.ivImage);

        // Only the exact string "0" takes the dimmed path; any other value, such as "1", is shown
        // in full colour.
        if (item.getAlive().equals("0")) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 makes the image greyscale.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.c_666));
        } else {
            // Clearing the filter matters because rows are recycled: without it, a view last used
            // for a "0" item would stay grey.
            imageView.setColorFilter(null);
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.c_12558C));
        }
    }
}
