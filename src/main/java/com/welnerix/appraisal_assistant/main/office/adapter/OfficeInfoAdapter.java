package com.welnerix.appraisal_assistant.main.office.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.OfficeBillInfoRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The approval steps already taken on a bill (audit_by_finally_list), one row per step in order:
 * the stage, who decided, the decision, when and the remark. The stage name follows the number of
 * approval stages the bill type has (setListData): with 3 stages the rows read first, second and
 * final review, with 2 first and final review, with 1 just review.
 */
public class OfficeInfoAdapter extends BaseQuickAdapter<OfficeBillInfoRes.OfficeDataDTO.OfficeInfoReq, BaseViewHolder> {

    /**
     * The default approvers of each stage; only its size is read here.
     */
    private List<List<DeptUserRes>> listData = new ArrayList<>();

    public OfficeInfoAdapter(List<OfficeBillInfoRes.OfficeDataDTO.OfficeInfoReq> data) {
        super(R.layout.item_office_info, data);
    }

    /**
     * Replaces the rows with exactly the given list.
     */
    public void setData(List<OfficeBillInfoRes.OfficeDataDTO.OfficeInfoReq> data) {
        this.mData = data == null ? new ArrayList<OfficeBillInfoRes.OfficeDataDTO.OfficeInfoReq>() : data;
    }

    public void setListData(List<List<DeptUserRes>> listData) {
        this.listData = listData == null ? new ArrayList<List<DeptUserRes>>() : listData;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeBillInfoRes.OfficeDataDTO.OfficeInfoReq item) {
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tvLevel, getLevelName(position));
        helper.setText(R.id.tvName, StringUtils.getString(item.getReal_name()));
        helper.setText(R.id.tvTime, StringUtils.getString(item.getAudit_time()));
        helper.setText(R.id.tvRemark, StringUtils.getString(item.getRemark()));
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // 1 approved, 2 rejected, as sent with OfficeBill/Audit.
        switch (item.getStatus()) {
            case 1:
                tvStatus.setText("已同意");
                tvStatus.setTextColor(Color.parseColor("#4CAF50"));
                break;
            case 2:
                tvStatus.setText("已驳回");
                tvStatus.setTextColor(Color.parseColor("#FF5733"));
                break;
            default:
                tvStatus.setText("");
                break;
        }
    }

    private String getLevelName(int position) {
        int stages = Math.max(listData.size(), mData.size());
        if (stages <= 1) {
            return "审批";
        }
        if (position == stages - 1) {
            return "终审";
        }
        return position == 0 ? "初审" : "复审";
    }
}
