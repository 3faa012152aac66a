/*
 * Shows ListItem names in a single-choice list whose checkbox state is driven by one static chosen
 * position instead of per-item state.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.List;

public class GroupInfoAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {


    /**
     * Static, so the choice is shared by every GroupInfoAdapter instance; -1 matches no real
     * position, meaning nothing is checked.
     */
    private static int choiceNum = -1;

    /**
     * Only records the position and does not refresh any rows; the caller must notify the adapter
     * before rows re-bind and show the new check.
     */
    public static void clearOtherChecked(int num) {
        choiceNum = num;
    }



    Context mContext;

    public GroupInfoAdapter(Context mContext, List<ListItem> data) {
        super(R.layout.item_change_list_dialog, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ListItem item) {
        CheckBox chkSelect = helper.getView(R.id.chkSelect);
        chkSelect.setVisibility(View.VISIBLE);
        helper.setText(R.id.lblText, StringUtils.getString(item.getName()));
        helper.addOnClickListener(R.id.rlCheck);
        helper.addOnClickListener(R.id.lblText);
        helper.addOnClickListener(R.id.chkSelect);
        // The tag holds this row's adapter position, and the check is set both ways on every bind
        // so recycled rows lose stale ticks; after clearOtherChecked(2) and a refresh, only row 2
        // is checked.
        chkSelect.setTag(helper.getAdapterPosition());

        if ((int) chkSelect.getTag() == choiceNum) {
            chkSelect.setChecked(true);
        } else {
            chkSelect.setChecked(false);
        }

    }


}
