/*
 * Lists cases, each with its name, buy date, address, area in m² and price in 元. Three tap targets
 * per row (delete, edit and the content body) forward the row's entity to one optional
 * OnButtonClickListener.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class CaseManagementAdapter extends BaseQuickAdapter<CaseManagementEntity, BaseViewHolder> {

    Context mContext;

    private OnButtonClickListener mListener;


    public CaseManagementAdapter(Context context, List<CaseManagementEntity> data) {
        super(R.layout.layout_item_case, data);
        this.mContext = context;
    }



    /**
     * Only one listener is held; a later call replaces it, and with none set all three taps are
     * ignored.
     */
    public void setOnItemClickListener(OnButtonClickListener mListener) {
        this.mListener = mListener;
    }



    @Override
    protected void convert(BaseViewHolder holder, final CaseManagementEntity item) {

        holder.setText(R.id.tvTitle, StringUtils.getString( item.getCase_name()));
        holder.setText(R.id.tvTime, StringUtils.getString( item.getBuy_date()));
        holder.setText(R.id.tvAddress, StringUtils.getString( item.getAddress()));
        // The unit is appended after getString, so an area of "89.5" shows as "89.5m²" and a price
        // of "12000" shows as "12000元".
        holder.setText(R.id.tvArea, StringUtils.getString( item.getArea())+"m²");
        holder.setText(R.id.tvPrice, StringUtils.getString( item.getPrice())+"元");


        // New listeners are created on each bind so that each one captures the current item when
        // holders are reused.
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
        holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onClick(item);
                }
            }
        });
    }

    /**
     * onDeleteClick and onEditClick come from the row's buttons; onClick comes from the content
     * area.
     */
    public interface OnButtonClickListener {
        void onDeleteClick(CaseManagementEntity entity);

        void onEditClick(CaseManagementEntity entity);

        void onClick(CaseManagementEntity entity);

    }

}
