/*
 * Lists BizProjectReqRes projects in item_new_project rows, showing the client, undertaker,
 * receivable amount, name, date and number. When type is "office_type", each row shows a checkbox
 * that is checked if the project number appears in the shared App.bizProjectReqRes list, so the
 * selection lives in that list and not in the adapter. Address, transfer and type views are hidden
 * on every bind. Taps on the number and transfer views go to the base adapter's child listeners.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class SelectProjectAdapter extends BaseQuickAdapter<BizProjectReqRes, BaseViewHolder> {
    public Context mContext;
    public String type;

    public SelectProjectAdapter(Context context, List<BizProjectReqRes> data, String types) {
        super(R.layout.item_new_project, data);
        mContext = context;
        type = types;
    }

    @Override
    protected void convert(BaseViewHolder helper, BizProjectReqRes item) {
        CheckBox sel_item = (CheckBox) helper.getView(R.id.chkSelect);
        TextView clientName = (TextView) helper.getView(R.id.tvClientName);
        RelativeLayout financial = (RelativeLayout) helper.getView(R.id.rlFinancial);
        TextView address = (TextView) helper.getView(R.id.tvAddress);
        TextView transfer = (TextView) helper.getView(R.id.tvTransfer);
        TextView tvType = (TextView) helper.getView(R.id.tvType);
        clientName.setVisibility(View.VISIBLE);
        financial.setVisibility(View.VISIBLE);
        //打开列表框时
        if (type.equals("office_type")) {
            sel_item.setVisibility(View.VISIBLE);
            boolean isExit = isExit_deptUserRes(item);
            sel_item.setChecked(isExit);
        }
        helper.setText(R.id.tvClientName, "委托方：" + StringUtils.getString(item.getClient_name()));
        helper.setText(R.id.tvCjr, "承接人：" + StringUtils.getString(item.getProject_undertaker()));
        // receivable_money must parse as a number. "%.02f" rounds to two decimals in the default
        // locale, so "1234.5" shows as "1234.50元".
        helper.setText(R.id.tvMoney, "应收金额：" + String.format("%.02f", Double.valueOf(item.getReceivable_money())) + "元");
        helper.setText(R.id.tvTitle, item.getProject_name());
        helper.setText(R.id.tvDate, item.getInitial_time());
        helper.setText(R.id.tvProjectNo, "No." + item.getProject_no());


        address.setVisibility(View.GONE);
        transfer.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);

        helper.addOnClickListener(R.id.tvProjectNo);
        helper.addOnClickListener(R.id.tvTransfer);
        helper.addOnLongClickListener(R.id.tvTransfer);
        helper.addOnLongClickListener(R.id.tvProjectNo);

    }

    /**
     * Scans the whole global list without stopping at a match, so the result is true when any
     * entry has the same project_no, and false for an empty list. Each entry's project_no is the
     * receiver of equals, so it must be non-null.
     */
    private boolean isExit_deptUserRes(BizProjectReqRes beans) {
        boolean isExit = false;
        for (BizProjectReqRes bean : App.bizProjectReqRes) {
            if (bean.getProject_no().equals(beans.getProject_no())) {
                isExit = true;
            }
        }
        return isExit;
    }

}
