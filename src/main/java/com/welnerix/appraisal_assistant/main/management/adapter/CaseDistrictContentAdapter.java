/*
 * Lists case entries with a selection checkbox image that reflects each item's isSelect flag. Each
 * row also shows the title with its price per square metre rounded to a whole number. Taps on the
 * map button are reported through the adapter's child-click mechanism.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisListEntity;

import java.text.DecimalFormat;
import java.util.List;

public class CaseDistrictContentAdapter extends BaseQuickAdapter<BgAnalysisListEntity, BaseViewHolder> {


    public CaseDistrictContentAdapter(List<BgAnalysisListEntity> data) {
        super(R.layout.item_list_add_map, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BgAnalysisListEntity item) {
        // "##" allows no fraction digits, so prices are rounded half-even: 8500.4 shows as 8500,
        // and 2.5 shows as 2.
        DecimalFormat df=new DecimalFormat("##");
        ImageView mChkSelect=helper.getView(R.id.chkSelect);
        // Set to visible on every bind, in case the layout or a reused holder has it hidden.
        mChkSelect.setVisibility(View.VISIBLE);
        if(item.isSelect())
            mChkSelect.setImageResource(R.mipmap.ui_common_checkbox_pressed);
        else
            mChkSelect.setImageResource(R.mipmap.ui_common_checkbox_normal);

        // Registers ibMap with BaseQuickAdapter, so its taps reach the adapter's item-child click
        // listener rather than a listener set here.
        helper.addOnClickListener(R.id.ibMap);
        // A title "A" with price 8500.4 renders as "A(8500/㎡)".
        helper.setText(R.id.lblText, item.getTitle()+"("+df.format(item.getPrice_A())+"/㎡)");
    }

}
