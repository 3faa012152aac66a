/*
 * Lists bank entries, each with a labelled bank name and outlet, plus delete and edit buttons.
 * Button taps hand the row's BankInfoRes to one optional listener.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.project.entity.BankInfoRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class BankBranchAdapter extends BaseQuickAdapter<BankInfoRes, BaseViewHolder> {

    Context mContext;

    private OnButtonClickListener mListener;


    public BankBranchAdapter(Context context, List<BankInfoRes> data) {
        super(R.layout.item_bank_dialog, data);
        this.mContext = context;
    }



    /**
     * Replaces any earlier listener; while it is null, delete and edit taps are ignored.
     */
    public void setOnItemClickListener(OnButtonClickListener mListener) {
        this.mListener = mListener;
    }



    @Override
    protected void convert(BaseViewHolder holder, final BankInfoRes item) {

        // Both values pass through StringUtils.getString before they are prefixed with their
        // Chinese labels.
        holder.setText(R.id.tv_unit, "银行名称："+ StringUtils.getString(item.getBank_name()) );
        holder.setText(R.id.tv_unit_num, "银行网点："+StringUtils.getString(item.getBank_outlets()));

        // Listeners are set on every bind so that each captures the current row's item on a reused
        // holder.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onDeleteClick(item);
                }
            }
        });
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onEditClick(item);
                }
            }
        });
    }

    public interface OnButtonClickListener {
        void onDeleteClick(BankInfoRes entity);

        void onEditClick(BankInfoRes entity);
    }

}
