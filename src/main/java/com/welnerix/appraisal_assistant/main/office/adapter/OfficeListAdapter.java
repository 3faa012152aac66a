/*
 * Binds office bills into a list whose row controls depend on type, a mode set for the whole
 * adapter. In mode 1 a pending bill (status 0) shows the two audit buttons. In mode 2 a pending
 * bill shows a single withdraw button. In mode 3 only the status text and an unread mark show. A
 * bill that is no longer pending shows status_text colored by status, 1 green, 2 red and 3 grey,
 * and button taps go back through ButtonClickListener, with the mode and status deciding which
 * callback, if any, fires.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;

import java.util.List;

public class OfficeListAdapter extends
        BaseQuickAdapter<OfficeBillRes, BaseViewHolder> {

    /**
     * Receives the audit and withdraw taps; it may be null, and then taps do nothing.
     */
    private ButtonClickListener mListener;
    /**
     * Row mode, 1, 2 or 3 as handled in convert; any other value changes no visibility in the row.
     */
    int type;
    Context mContext;
    String imageUrl2 = "";


    /**
     * Only stores the mode; rows already bound keep their look until they are bound again.
     */
    public void setType(int type) {
        this.type = type;

    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public OfficeListAdapter(List<OfficeBillRes> list, int type, ButtonClickListener listener) {
        super(R.layout.item_office, list);
        this.mListener = listener;
        setType(type);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeBillRes item) {


        helper.setText(R.id.tvName, item.getTitle());
        helper.setText(R.id.tvReason, item.getReason());
        helper.setText(R.id.tvTime, item.getCreate_time());
        LinearLayout llButton = helper.getView(R.id.llButton);
        TextView tvButton1 = helper.getView(R.id.tvButton1);
        TextView tvButton2 = helper.getView(R.id.tvButton2);


        TextView tvStatus = helper.getView(R.id.tvStatus);
        TextView tvRead = helper.getView(R.id.tvRead);

        // Mode 1: status 0 shows the buttons and hides the status, statuses 1 to 3 the reverse;
        // any other status changes neither view.
        if (type == 1) {
            if (item.getStatus() == 0) {
                llButton.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
            } else if(item.getStatus() == 1){
                tvStatus.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.GONE);

                tvStatus.setTextColor(Color.parseColor("#55937E"));
                tvStatus.setText(item.getStatus_text());
            }else if(item.getStatus() == 2){
                tvStatus.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.GONE);

                tvStatus.setText(item.getStatus_text());
                tvStatus.setTextColor(Color.parseColor("#FF0000"));
            }else if(item.getStatus() == 3){
                tvStatus.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.GONE);

                tvStatus.setText(item.getStatus_text());
                tvStatus.setTextColor(Color.parseColor("#999999"));
            }
        }
        // Mode 2 hides the first button, so only the second, relabeled as withdraw, can show for a
        // pending bill.
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
            tvButton1.setVisibility(View.GONE);

            if(item.getStatus()==0){
                tvButton2.setVisibility(View.VISIBLE);
                tvButton2.setText("撤回");
                tvStatus.setVisibility(View.GONE);
            }else {
                tvStatus.setVisibility(View.VISIBLE);
                // A decided bill hides the whole button row, overriding the VISIBLE set above.
                llButton.setVisibility(View.GONE);
                tvStatus.setText(item.getStatus_text());
                if(item.getStatus()==1){
                    tvStatus.setTextColor(Color.parseColor("#55937E"));
                }else if(item.getStatus()==2){
                    tvStatus.setTextColor(Color.parseColor("#FF0000"));
                }else if(item.getStatus()==3){
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                }
            }
        }

        if (type == 3) {
            llButton.setVisibility(View.GONE);


            helper.getView(R.id.tvStatus).setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.GONE);
            tvStatus.setText(item.getStatus_text());

            // In this mode any status other than 2 or 3, pending 0 included, is shown green.
            if(item.getStatus()==2){
                tvStatus.setTextColor(Color.parseColor("#FF0000"));
            }else if(item.getStatus()==3){
                tvStatus.setTextColor(Color.parseColor("#999999"));
            }else {
                tvStatus.setTextColor(Color.parseColor("#55937E"));
            }

            // The unread mark shows while the copied-to reader has not yet read the bill.
            if (item.getCc_by_read()){
                tvRead.setVisibility(View.GONE);
            }else {
                tvRead.setVisibility(View.VISIBLE);
            }
        }


        // Listeners are set again on each bind, so they capture the row's current item. The first
        // button always reports status 2, a rejection, in whichever mode it is tapped.
        tvButton1.setOnClickListener((view -> {
            if (mListener != null) {


                mListener.AuditButtonClick(item, 2);
                //1已通过 2未通过
            }
        }));

        // The second button approves (status 1) in mode 1 and withdraws a pending bill in mode 2;
        // in mode 3 its taps do nothing.
        tvButton2.setOnClickListener(view -> {
            if (type == 1) {
                if (mListener != null) {

                    mListener.AuditButtonClick(item, 1);
                    //1已通过 2未通过
                }
            }

            if (type == 2) {
                if (item.getStatus() == 0) {
                    if (mListener != null) {

                        mListener.CancelButtonClick(item);
                        //撤销
                    }
                }
            }
        });

    }


    /**
     * Implemented by the screen owning the list; the status passed is 1 for approve and 2 for
     * reject.
     */
    public interface ButtonClickListener {

        public void AuditButtonClick(OfficeBillRes item, int status);

        public void CancelButtonClick(OfficeBillRes item);

    }

}
