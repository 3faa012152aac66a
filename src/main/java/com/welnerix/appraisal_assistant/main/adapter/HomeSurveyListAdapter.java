/*
 * Shows home-page survey records in item_home_survey rows: region, purpose and certificate type,
 * market value in ten-thousands of yuan, and optional unit prices per land and per building area.
 * Row taps and stop taps go to a single OnButtonClickListener set through setOnItemClickListener.
 * Transfer and project-number gestures go through the adapter's child-click and child-long-click
 * callbacks. Each click handler reads the listener field when it fires, so the listener may be set
 * after rows are bound.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.HomeSurveyListEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class HomeSurveyListAdapter extends BaseQuickAdapter<HomeSurveyListEntity, BaseViewHolder> {

    /**
     * Null until setOnItemClickListener is called, and taps before that are dropped.
     */
    private OnButtonClickListener mListener;
    Context mContext;
    String no_push;


    public HomeSurveyListAdapter(Context mContext, List<HomeSurveyListEntity> datas,String no_push){
        super(R.layout.item_home_survey,datas);
        this.no_push=no_push;
        this.mContext=mContext;
    }

    /**
     * Callbacks for the whole row and for the stop view, each receiving the entity bound to that
     * row.
     */
    public interface OnButtonClickListener {
        void onItemClick(HomeSurveyListEntity b);
        void onStopClick(HomeSurveyListEntity b);

    }

    public void setOnItemClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeSurveyListEntity item) {
        RelativeLayout rlFinancial=(RelativeLayout)helper.getView(R.id.rlFinancial);
        RelativeLayout rlEvaluation=(RelativeLayout)helper.getView(R.id.rlEvaluation);
        RelativeLayout rlArea=(RelativeLayout)helper.getView(R.id.rlArea);
        TextView tvMoney=helper.getView(R.id.tvMoney);
        // A zero land area hides the land unit price, so the division below never runs with a zero
        // divisor.
        if(item.getTotal_land_area()==0)
        {
            helper.setGone(R.id.tvLandPrice,false);
        }else {
          helper.setGone(R.id.tvLandPrice,true);
          // Market value is in ten-thousands of yuan, so multiplying by 10000 gives yuan per
          // square metre. For example, 150 over 100 ㎡ shows 15000.00.
          helper.setText(R.id.tvLandPrice,"土地面积单价："+ String.format("%.02f",item.getMarket_value()/item.getTotal_land_area()*10000)+"元/㎡");
        }
        // Building area follows the same rule: zero hides the building unit price.
        if (item.getTotal_building_area()==0){
            helper.setGone(R.id.tvArchitecturePrice,false);
        }else {
            helper.setGone(R.id.tvArchitecturePrice,true);
            helper.setText(R.id.tvArchitecturePrice,"建筑面积单价："+ String.format("%.02f",item.getMarket_value()/item.getTotal_building_area()*10000)+"元/㎡");
        }

        // The money line is always hidden, and the financial, area and evaluation blocks are
        // always shown, resetting whatever a recycled row had.
        tvMoney.setVisibility(View.GONE);
        rlFinancial.setVisibility(View.VISIBLE);
        rlArea.setVisibility(View.VISIBLE);
        rlEvaluation.setVisibility(View.VISIBLE);
        // Region is joined as province-city-district-street, with StringUtils.getString applied to
        // each part before joining.
        helper.setText(R.id.tvCjr,"所在区域："+
                StringUtils.getString(item.getProvince_name())+"-"+
                StringUtils.getString(item.getCity_name())+"-"+
                StringUtils.getString(item.getDistrict_name())+"-"+
                StringUtils.getString(item.getStreet_name()));
        helper.setText(R.id.tvUse,"类型："+StringUtils.getString(item.getAppraisal_purpose())+"-"+StringUtils.getString(item.getCertificate_type()));
        helper.setText(R.id.tvType, String.format("%.02f",item.getMarket_value())+"万元");
        helper.setText(R.id.tvTitle,item.getAppraiser_address());
        helper.setVisible(R.id.tv_location,true);
        helper.setText(R.id.tvDate,item.getCreate_time());
        // Creation time fills both the date view and the address view.
        helper.setText(R.id.tvAddress,item.getCreate_time());
        helper.setText(R.id.tvProjectNo,"No."+StringUtils.getString(item.getProject_object_no()));
        TextView tvTransfer=(TextView)helper.getView(R.id.tvTransfer);
        tvTransfer.setVisibility(View.VISIBLE);
        // Listeners are replaced on every bind, so each closure captures this row's entity and not
        // one from an earlier use of the recycled view.
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            }
        });

        helper.getView(R.id.tvStop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onStopClick(item);
                }
            }
        });



        helper . addOnClickListener(R.id.tvTransfer);
        helper . addOnLongClickListener(R.id.tvTransfer);
        helper . addOnLongClickListener(R.id.tvProjectNo);
        // The transfer label was set visible above, so its container always gets click and
        // long-click forwarding too.
        if(tvTransfer.getVisibility() == View.VISIBLE){
            helper . addOnClickListener(R.id.linTransfer);
            helper . addOnLongClickListener(R.id.linTransfer);
        }

    }
}
