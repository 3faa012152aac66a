package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.OfficeKqInfoEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

/**
 * Leave records of one user for the chosen year (OfficeBill/GetVacationDetails), one row each:
 * the period, reason and length as the server words them in time.
 */
public class OfficeKqInfoAdapter extends BaseQuickAdapter<OfficeKqInfoEntity, BaseViewHolder> {
    Context mContext;

    public OfficeKqInfoAdapter(List<OfficeKqInfoEntity> data) {
        super(R.layout.item_office_kq_info, data);
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeKqInfoEntity item) {
        helper.setText(R.id.tvTime, StringUtils.getString(item.getTime()));
    }
}
