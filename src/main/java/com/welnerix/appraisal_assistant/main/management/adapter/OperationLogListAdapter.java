/*
 * Fills a row for each OperationLogEntity with the operator name, a label for the business type, a
 * badge for the client that made the change, the title with its method, and the operation time.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.OperationLogEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class OperationLogListAdapter extends BaseQuickAdapter<OperationLogEntity, BaseViewHolder> {
    Context mContext;

    public OperationLogListAdapter(Context mContext, List<OperationLogEntity> entityList) {
        super(R.layout.item_operation_log_list, entityList);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, OperationLogEntity entity) {
        holder.setText(R.id.tvTitle, StringUtils.getString(entity.getOper_user_name()));
        LinearLayout linearLayout = holder.getView(R.id.linType);
        // Business types 0 to 3 map to the other, add, edit and delete labels; any other value
        // leaves tvWorkNo with its previous text.
        if (entity.getBusiness_type() == 0) {
            holder.setText(R.id.tvWorkNo, "其它");
        } else if (entity.getBusiness_type() == 1) {
            holder.setText(R.id.tvWorkNo, "新增");
        } else if (entity.getBusiness_type() == 2) {
            holder.setText(R.id.tvWorkNo, "修改");
        } else if (entity.getBusiness_type() == 3) {
            holder.setText(R.id.tvWorkNo, "删除");
        }

        // 复用的条目可能已被隐藏，先恢复显示
        linearLayout.setVisibility(View.VISIBLE);
        // Operator types 1, 2 and 3 are the computer, Android and Apple clients. The matching
        // badge is passed true to setGone and the other two false, so one badge shows, and any
        // other type hides the whole linType row.
        if (entity.getOperator_type() == 1) {
            holder.setGone(R.id.tvPcOnline, true);
            holder.setGone(R.id.tvAndroidOnline, false);
            holder.setGone(R.id.tvOsOnline, false);
            holder.setText(R.id.tvPcOnline, "电脑");
            holder.setBackgroundRes(R.id.tvPcOnline, R.drawable.button_normal_blue2);
        } else if (entity.getOperator_type() == 2) {
            holder.setGone(R.id.tvAndroidOnline, true);
            holder.setGone(R.id.tvPcOnline, false);
            holder.setGone(R.id.tvOsOnline, false);
            holder.setText(R.id.tvAndroidOnline, "安卓");
            holder.setBackgroundRes(R.id.tvAndroidOnline, R.drawable.button_normal_blue2);
        } else if (entity.getOperator_type() == 3) {
            holder.setGone(R.id.tvOsOnline, true);
            holder.setGone(R.id.tvAndroidOnline, false);
            holder.setGone(R.id.tvPcOnline, false);
            holder.setText(R.id.tvOsOnline, "苹果");
            holder.setBackgroundRes(R.id.tvOsOnline, R.drawable.button_normal_blue2);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvLoginName, StringUtils.getString(entity.getTitle()) + "(" + entity.getMethod() + ")");
        holder.setText(R.id.tvLoginTime, StringUtils.getString(entity.getOper_time()));
    }
}
