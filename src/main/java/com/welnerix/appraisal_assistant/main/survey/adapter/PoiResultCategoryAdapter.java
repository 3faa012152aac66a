/*
 * Shows map search categories from dictionary data in item_poi_result_category: one checkable
 * label per entry, whose checked state mirrors isChecked. The Context is supplied later through
 * setmContext instead of through the constructor.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.SysDictDataMapSearchReqRes;

import java.util.List;

public class PoiResultCategoryAdapter extends BaseQuickAdapter<SysDictDataMapSearchReqRes, BaseViewHolder> {
    Context mContext;
    String imageUrl2 ="";

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }


    public PoiResultCategoryAdapter( List<SysDictDataMapSearchReqRes> listData) {
        super(R.layout.item_poi_result_category, listData);

    }


    @Override
    protected void convert(BaseViewHolder helper, SysDictDataMapSearchReqRes mapSearchReqRes) {
        helper.setText(R.id.categoryname, mapSearchReqRes.getDict_label());
        // categoryname must be a Checkable view for setChecked to apply. The state is rewritten on
        // each bind, so a recycled label does not carry over an old selection.
        helper.setChecked(R.id.categoryname, mapSearchReqRes.isChecked());
    }

}
