/*
 * Shows ListItem rows in an alert list, optionally with a right-hand text and the id appended to
 * the name, and reports row taps through its own single-item listener.
 */
package com.welnerix.appraisal_assistant.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.List;

public class ListAlertAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {


    Context mContext;

    /**
     * Passed straight to setVisibility, so it holds View.VISIBLE (0), INVISIBLE or GONE; a value
     * of 0 also switches the label to the name followed by the id.
     */
    private int isShow;
    public ListAlertAdapter(Context context, List<ListItem> list,int isShow) {
        super(R.layout.item_list_alert, list);
        this.mContext = context;
        this.isShow = isShow;
    }

    private OnItemClickListener OnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.OnItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item) {

        LinearLayout rl_item = helper.getView(R.id.rlItem);

        TextView tvRightText = helper.getView(R.id.tvRightText);
        tvRightText.setVisibility(isShow);
        if (isShow==0){
            helper.setText(R.id.lblText,StringUtils.getString(item.getName())+StringUtils.getString(item.getId()));
        }else {
            helper.setText(R.id.lblText,StringUtils.getString(item.getName()));
        }

        // Rows whose id maps to an empty string are collapsed with GONE, so such items take no
        // space.
        rl_item.setVisibility(StringUtils.getString(item.getId()).equals("")?View.GONE:View.VISIBLE);
        // The listener is reattached on every bind and captures the current item; a tap does
        // nothing until setOnItemClickListener has supplied a listener.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(OnItemClickListener != null){
                    OnItemClickListener.onItemClick(item);
                }
            }
        });
    }


    public interface OnItemClickListener{
        void onItemClick(ListItem item);
    }
}
