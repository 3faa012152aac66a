/*
 * Lists search results in item_poi_result with name and address only; the checkbox in that layout
 * is hidden on every bind. It uses the same row layout as PoiResultAdpter and
 * KeywordSearchResultAdapter but is fed PoiResultEntity items.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;

import java.util.List;

public class PoiSearchResultAdpter extends BaseQuickAdapter<PoiResultEntity, BaseViewHolder> {

    Context mContext;
    String imageUrl2 ="";
    private boolean showCheck=true;

    public PoiSearchResultAdpter(Context mContext, List<PoiResultEntity> data) {
        super(R.layout.item_poi_result, data);
        this.mContext =mContext;

    }
    public  void setShowCheck(boolean showCheck){
        this.showCheck=showCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiResultEntity poiAllEntity) {
        helper.setText(R.id.tvTitle,poiAllEntity.getName());
        helper.setText(R.id.tvAddress,poiAllEntity.getAddress());
       ((CheckBox) helper.getView(R.id.chkSelect)).setVisibility(View.GONE);

    }




}
