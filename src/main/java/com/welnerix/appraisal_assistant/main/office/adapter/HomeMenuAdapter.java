/*
 * Shows office menu entries as an icon loaded by Picasso from the URL in css_class, with the
 * launcher icon as placeholder, and a label from dict_label passed through StringUtils.getString.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.HomeDataRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeDataRes.OfficeTypeDTO, BaseViewHolder> {

    public HomeMenuAdapter(List<HomeDataRes.OfficeTypeDTO> mOfficeType) {
        super(R.layout.item_home_office, mOfficeType);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeDataRes.OfficeTypeDTO item) {
        ImageView iv_office_head = helper.getView(R.id.iv_office_head);
        // The placeholder appears while loading, so a recycled cell does not keep the previous
        // entry's icon.
        Picasso.with(mContext).load(item.getCss_class())
                .placeholder(R.mipmap.ic_launcher)
                .into(iv_office_head);
        helper.setText(R.id.tv_office,StringUtils.getString(item.getDict_label()));

    }
}
