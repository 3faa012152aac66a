/*
 * Renders district entries as selectable rows in the item_list_dialog layout. A checkbox image
 * mirrors each entry's isSelect flag, and the label joins the title with its price per square
 * metre. Taps on the rlMore area reach the adapter's child click listener.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_district_contentEntity;

import java.text.DecimalFormat;
import java.util.List;

public class DistrictContentAdapter extends  BaseQuickAdapter<sys_district_contentEntity, BaseViewHolder> {


    public DistrictContentAdapter(List< sys_district_contentEntity > data) {
        super(R.layout.item_list_dialog, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, sys_district_contentEntity account) {
        // The "##" pattern keeps no fraction digits and rounds half-even, so a price of 5230.6
        // shows as "5231" and the label reads "Title(5231/㎡)".
        DecimalFormat df= new DecimalFormat("##");
        ImageView chkSelect = helper.getView(R.id.chkSelect);
        RelativeLayout rlMore = helper.getView(R.id.rlMore);
        // Both views are made visible on every bind, so a recycled row always shows them whatever
        // state it had before.
        chkSelect.setVisibility(View.VISIBLE);
        rlMore.setVisibility(View.VISIBLE);
        if (account.isSelect()) {
            chkSelect.setImageResource(R.mipmap.ui_common_checkbox_pressed);
        }else {
            chkSelect.setImageResource(R.mipmap.ui_common_checkbox_normal);
        }
        helper.setText(R.id.lblText,account.getTitle()+"("+df.format(account.getPrice_A())+"/㎡)");
        helper.addOnClickListener(R.id.rlMore);

    }
}
