/*
 * Lists map search results in item_poi_result with each result's name and address, plus a checkbox
 * that mirrors its checked flag. Whether the checkbox appears at all is one setting for the whole
 * adapter, changed through setShowCheck.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BaiDuMapSearchInfoReqRes;

import java.util.List;

public class PoiResultAdpter extends BaseQuickAdapter<BaiDuMapSearchInfoReqRes, BaseViewHolder> {

    Context mContext;
    String imageUrl2 ="";
    private boolean showCheck=true;

    public PoiResultAdpter(Context mContext, List<BaiDuMapSearchInfoReqRes> data) {
        super(R.layout.item_poi_result, data);
        this.mContext =mContext;

    }
    /**
     * The setter does not notify the adapter, so rows already on screen change only when they are
     * bound again.
     */
    public  void setShowCheck(boolean showCheck){
        this.showCheck=showCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaiDuMapSearchInfoReqRes poiAllEntity) {
        helper.setText(R.id.tvTitle,poiAllEntity.getName());
        helper.setText(R.id.tvAddress,poiAllEntity.getAddress());
        CheckBox chkSelect = helper.getView(R.id.chkSelect);
        // The checked state is set on every bind, so a recycled checkbox never keeps a tick from
        // an earlier result.
        chkSelect.setChecked(poiAllEntity.isChecked());
        chkSelect.setVisibility(showCheck?View.VISIBLE:View.GONE);

    }




}
