/*
 * Lists the parameters of a case, each with its name and the chosen option plus a correction
 * percentage. The chosen option is parsed out of the packed parameter_value string. Delete, edit
 * and content taps forward the row's entity to one optional listener.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementDetailEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class CaseManagementDetailAdapter extends BaseQuickAdapter<CaseManagementDetailEntity, BaseViewHolder> {

    Context mContext;

    private OnButtonClickListener mListener;


    public CaseManagementDetailAdapter(Context context, List<CaseManagementDetailEntity> data) {
        super(R.layout.layout_item_detail, data);
        this.mContext = context;
    }



    /**
     * Replaces any earlier listener; with none set, taps do nothing.
     */
    public void setOnItemClickListener(OnButtonClickListener mListener) {
        this.mListener = mListener;
    }



    @Override
    protected void convert(BaseViewHolder holder, final CaseManagementDetailEntity item) {

        // parameter_value: options separated by '|', then '#', then the 1-based index of the chosen option
        String ss=StringUtils.getString(item.getParameter_value().substring(0,item.getParameter_value().indexOf("#")));
        // Skips the prefix plus one character for the '#'. For "Low|Mid|High#2", the prefix is 12
        // characters long, so this reads from index 13 and yields "2".
        String sss=StringUtils.getString(item.getParameter_value().substring(ss.length()+1));
        // Passes the same text before '#' to StringUtils.stringAnalytical with "|", which gives
        // the option list that the index selects from.
        String[] sss2=StringUtils.stringAnalytical(StringUtils.getString(item.getParameter_value().substring(0,item.getParameter_value().indexOf("#"))),"|");

        holder.setText(R.id.item_text, item.getParameter_name());
        // Starts at 0.0 so that a range that fails to parse shows as "(0.0%)" instead of stopping
        // the bind.
        double correction_range=0.0;
        try {
            correction_range=Double.parseDouble(item.getCorrection_range());
        }catch (Exception e){
            Log.d("error",e.getMessage());
        }
        // The index is 1-based: "0" or a number beyond the option count throws, and so does text
        // that is not a number. A range of "25" (the percentage as typed) shows as "(25.0%)".
        holder.setText(R.id.tv_area, sss2[Integer.parseInt(sss)-1]+"("+correction_range+"%)");
        // Listeners are rebuilt on each bind so that each captures the row now shown.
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
     * Delete and edit come from the row's buttons; onClick comes from the content area.
     */
    public interface OnButtonClickListener {
        void onDeleteClick(CaseManagementDetailEntity entity);

        void onEditClick(CaseManagementDetailEntity entity);

        void onClick(CaseManagementDetailEntity entity);

    }

}
