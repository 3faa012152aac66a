/*
 * Renders home-page project records into item_home_transfer rows showing client, undertaker,
 * performance amount, project name, evaluation time and project number. Every view whose
 * visibility is toggled is reset on each bind, so recycled rows look the same whatever they showed
 * before. Clicks on the project number, transfer label and transfer container, and long clicks on
 * the project number, go to the adapter's child-click listeners instead of being handled here.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.HomeBizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class HomeProjectAdapter extends BaseQuickAdapter<HomeBizProjectReqRes, BaseViewHolder> {
    Context mContext;



    public HomeProjectAdapter(Context mContext, List<HomeBizProjectReqRes> datas){
        super(R.layout.item_home_transfer,datas);
        this.mContext=mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeBizProjectReqRes item) {
        TextView tvClientName=(TextView)helper.getView(R.id.tvClientName);
        RelativeLayout rlFinancial=(RelativeLayout)helper.getView(R.id.rlFinancial);
        TextView tvAddress=(TextView)helper.getView(R.id.tvAddress);
        TextView tvTransfer=(TextView)helper.getView(R.id.tvTransfer);
        TextView tvType=(TextView)helper.getView(R.id.tvType);
        // The transfer label is always shown and the type and address always hidden, so every row
        // uses the performance layout of the shared item.
        tvTransfer.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.GONE);
        tvAddress.setVisibility(View.GONE);
        tvClientName.setVisibility(View.VISIBLE);
        rlFinancial.setVisibility(View.VISIBLE);
        // Client and undertaker names pass through StringUtils.getString, while the project name
        // and date are set as they come.
        helper.setText(R.id.tvClientName,"委托方："+StringUtils.getString(item.getClient_name()));
        helper.setText(R.id.tvCjr,"承接人："+StringUtils.getString(item.getProject_undertaker()));
        // The commission is formatted to two decimals before the yuan unit is appended, e.g.
        // 1234.5 becomes 1234.50.
        helper.setText(R.id.tvMoney,"绩效金额："+String.format("%.02f",item.getCommission())+"元");
        helper.setText(R.id.tvTitle,item.getProject_name());
        helper.setText(R.id.tvDate,item.getPj_time());
        helper.setText(R.id.tvTransfer,"绩效");
        helper.setText(R.id.tvProjectNo,"No."+item.getProject_no());
        helper.addOnClickListener(R.id.tvProjectNo);
        helper.addOnClickListener(R.id.tvTransfer);
        helper.addOnLongClickListener(R.id.tvProjectNo);
        // The label was made visible above, so the transfer container is registered for clicks on
        // every bind.
        if(tvTransfer.getVisibility() == View.VISIBLE){
            helper.addOnClickListener(R.id.linTransfer);
        }


    }
}
