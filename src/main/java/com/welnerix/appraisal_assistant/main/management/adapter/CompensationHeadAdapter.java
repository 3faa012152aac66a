/*
 * For each CompensationEntity, binds the user's real name, an add button, and a nested vertical
 * list of that user's salary records, built by a new MyCompensationPayAdapter on every bind. Taps
 * in the nested list go to this adapter's single listener: edit passes the record and a
 * CompensationEntity, delete passes the record alone, and plain taps are dropped. The listener is
 * looked up when a tap happens, so a listener set after rows are bound still gets their taps.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

/**
 * The portrait salary list: one block per user with an add action and the user's salary records
 * below it (MyCompensationPayAdapter). Edit and delete of a record are passed on with the block's
 * CompensationEntity.
 */
public class CompensationHeadAdapter extends BaseQuickAdapter<CompensationEntity, BaseViewHolder> {

    /**
     * May stay null; each tap checks it first.
     */
    private OnButtonClickListener mListener;

    public CompensationHeadAdapter(List<CompensationEntity> data) {
        super(R.layout.item_compensation_head, data);
    }

    /**
     * Overloads the base adapter's setter. Taps do nothing until a listener is set.
     */
    public void setOnItemClickListener(OnButtonClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompensationEntity item) {
        // A null user model leaves tvName untouched.
        if (item.getUsermodel() != null) {
            helper.setText(R.id.tvName, StringUtils.getString(item.getUsermodel().getReal_name()));
        }
        // The click handler captures this row's entity, so add reports the block the button
        // belongs to.
        helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAddClick(item);
                }
            }
        });
        RecyclerView recyclerPay = helper.getView(R.id.recycler_pay);
        // A new adapter is created on each bind; it receives the block's salary list and, through
        // setData, the block's entity.
        MyCompensationPayAdapter payAdapter = new MyCompensationPayAdapter(item.getUser_salary_list());
        payAdapter.setData(item);
        payAdapter.setOnItemClickListener(new MyCompensationPayAdapter.OnButtonClickListener() {
            @Override
            public void onClick(CompensationEntity.UserSalaryListDTO entity, CompensationEntity data) {
            }

            @Override
            public void onEditClick(CompensationEntity.UserSalaryListDTO entity, CompensationEntity data) {
                if (mListener != null) {
                    mListener.onEditClick(entity, data);
                }
            }

            @Override
            public void onDeleteClick(CompensationEntity.UserSalaryListDTO entity) {
                if (mListener != null) {
                    mListener.onDeleteClick(entity);
                }
            }
        });
        recyclerPay.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner list does not scroll by itself, and swipes on it
        // move the outer list instead.
        recyclerPay.setNestedScrollingEnabled(false);
        recyclerPay.setAdapter(payAdapter);
    }

    public interface OnButtonClickListener {
        void onAddClick(CompensationEntity data);

        void onDeleteClick(CompensationEntity.UserSalaryListDTO item);

        void onEditClick(CompensationEntity.UserSalaryListDTO item, CompensationEntity data);
    }
}
