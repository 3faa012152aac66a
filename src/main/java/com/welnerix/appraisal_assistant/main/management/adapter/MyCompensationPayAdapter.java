/*
 * Binds each salary entry of a CompensationEntity into a row showing its signing status, a
 * year-and-month payslip label and the actual pay amount. Taps on the row body, the edit view and
 * the delete view are forwarded to the OnButtonClickListener, and the first two also pass the
 * CompensationEntity last given to setData.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCompensationPayAdapter extends BaseQuickAdapter<CompensationEntity.UserSalaryListDTO, BaseViewHolder> {
    int type;
    Context mContext;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The whole record handed to the content and edit callbacks; it stays null until setData is
     * called.
     */
    private CompensationEntity data;

    public void setData(CompensationEntity data) {
        this.data = data;
    }

    /**
     * Takes this class's own OnButtonClickListener, which is used only by the content, edit and
     * delete taps bound in convert.
     */
    public void setOnItemClickListener(OnButtonClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnButtonClickListener {
        void onClick(CompensationEntity.UserSalaryListDTO entity, CompensationEntity data);

        void onEditClick(CompensationEntity.UserSalaryListDTO entity, CompensationEntity data);

        void onDeleteClick(CompensationEntity.UserSalaryListDTO entity);
    }

    private OnButtonClickListener mListener;

    public MyCompensationPayAdapter(List<CompensationEntity.UserSalaryListDTO> entityList) {

        super(R.layout.item_compensation_list_pay, entityList);
        setType(type);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompensationEntity.UserSalaryListDTO entity) {
        // A missing signing time shows the unsigned label instead of a date.
        if (entity.getSign_for_time() != null) {
            holder.setText(R.id.tvName, "签收时间:" + DateUtils.addMonthDates(entity.getSign_for_time(), 0));
        } else {
            holder.setText(R.id.tvName, "未签收");
        }
        if (entity.getSalary_date() != null) {
            Date date;
            SimpleDateFormat simpleDateFormat = null;
            try {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                // DateUtils shifts the salary date back one month, and the result must start with
                // a four-digit year, a hyphen and a month to parse. The label then reads year, 年,
                // two-digit month, 月份工资单. On a ParseException the trace is printed and tv_zd keeps
                // whatever text it already had.
                date = simpleDateFormat.parse(DateUtils.addMonthDate(entity.getSalary_date(), -1));
                SimpleDateFormat sdf = new SimpleDateFormat("MM");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
                holder.setText(R.id.tv_zd, (sdf1.format(date) + "年" + sdf.format(date) + "月份工资单"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.setText(R.id.tv_zd, "");
        }
        // Null and empty pay both fall back to a zero amount.
        if (entity.getActual_pay() != null && !entity.getActual_pay().equals("")) {
            holder.setText(R.id.tvAmount, "￥" + StringUtils.getString(entity.getActual_pay()) + "元");
        } else {
            holder.setText(R.id.tvAmount, "￥0" + "元");
        }
        holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap checks for a listener, so a row does nothing when tapped before one is
                // set.
                if (mListener != null) {
                    mListener.onClick(entity, data);
                }
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(entity);

                }
            }
        });
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onEditClick(entity, data);
                }
            }
        });
    }
}
