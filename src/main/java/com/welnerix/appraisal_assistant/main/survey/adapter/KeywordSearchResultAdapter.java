/*
 * Shows keyword map search results in the item_poi_result layout. An entry that has a point shows
 * its key and address. An entry without one has its address block collapsed through setVisibility.
 * The selection checkbox is hidden on every row.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;

import java.util.List;

public class KeywordSearchResultAdapter extends BaseQuickAdapter<KeywordMapResultEntity, BaseViewHolder> {

    Context mContext;
    String imageUrl2 ="";
    private boolean showCheck=true;

    public KeywordSearchResultAdapter(Context mContext, List<KeywordMapResultEntity> data) {
        super(R.layout.item_poi_result, data);
        this.mContext =mContext;

    }
    public  void setShowCheck(boolean showCheck){
        this.showCheck=showCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeywordMapResultEntity poiAllEntity) {
        LinearLayout title_l= helper.getView(R.id.lin_address);
        CheckBox chkSelect = helper.getView(R.id.chkSelect);

        // getPt decides how the row looks. With no point, the title and address are not written,
        // and lin_address is collapsed, so any texts left from an earlier item stay out of sight.
        if (poiAllEntity.getPt()!=null){
            helper.setText(R.id.tvTitle,poiAllEntity.getKey());
            helper.setText(R.id.tvAddress,poiAllEntity.getAddress());
            setVisibility(true,title_l);
        } else{
            setVisibility(false,title_l);

        }

        chkSelect.setVisibility(View.GONE);


    }

    // Collapses the row to zero size when hidden so it takes no space in the list.
    public void setVisibility(boolean isVisibility, View view)
    {
        // A new params object is built on each call and replaces the view's current params. It
        // starts at match-parent width and wrap-content height, which the visible branch keeps.
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(isVisibility==true)
        {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        }else{
            // The true branch puts wrap-content height back, so a recycled block grows again when
            // it is later bound to an entry that has a point.
            param.height = 0;
            param.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(param);
    }

}
