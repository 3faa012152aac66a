/*
 * Renders a tree of expense types in which each row shows a group name and, in its own
 * RecyclerView, a nested ExpenseListAdapter built over that item's child list with the same id. A
 * check on any level travels up through each parent adapter's listener to the outermost one. Rows
 * with a child list show a count and arrow; rows without one show a checkbox that is checked only
 * when the row's id equals id. Tapping a group row flips the item's select flag, which drives
 * whether its child list is shown.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import static android.content.ContentValues.TAG;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.ExpenseTypeEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class ExpenseListAdapter extends BaseQuickAdapter<ExpenseTypeEntity, BaseViewHolder> {
    /**
     * Compared with StringUtils.getString(item.getId()) to decide which leaf row is checked; every
     * nested adapter gets the same value, so one id marks at most the rows carrying that id across
     * all levels.
     */
    private String id;

    public ExpenseListAdapter(List<ExpenseTypeEntity> data, String id) {
        super(R.layout.item_expense, data);
        this.id = id;
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpenseTypeEntity item) {
        LinearLayout mLayout = holder.getView(R.id.mLayout);
        TextView tvCount = holder.getView(R.id.tvCount);
        ImageView ivShow = holder.getView(R.id.ivShow);
        CheckBox chkSelect = holder.getView(R.id.chkSelect);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);


        holder.setText(R.id.tvGroupName, item.getName());
        // A new child adapter is built on every bind, so nested levels repeat this same layout and
        // logic for the item's children.
        ExpenseListAdapter expenseListAdapter = new ExpenseListAdapter(item.getData(), id);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(expenseListAdapter);
        // The outer listener field is read when the click happens, not when binding, so a listener
        // set later on this adapter still receives checks from deeper levels.
        expenseListAdapter.setOnItemClickListener(new onItemClickListener() {
            @Override
            public void onCheckClick(long typeId, String typeName) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCheckClick(typeId, typeName);
                }
            }
        });
        // A null child list marks a leaf; a non-null but empty list still counts as a group,
        // showing "0" and hiding the checkbox.
        if (item.getData() != null) {
            holder.setText(R.id.tvCount, StringUtils.getString(item.getData().size()));
            tvCount.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.VISIBLE);
            chkSelect.setVisibility(View.GONE);

        } else {
            tvCount.setVisibility(View.INVISIBLE);
            ivShow.setVisibility(View.INVISIBLE);
            chkSelect.setVisibility(View.VISIBLE);
        }

        // The expanded state lives on the entity, so a recycled row is restored from the data
        // rather than from the old view.
        if (item.isSelect()) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // The listener is removed first so that setting the checked state for a recycled row does
        // not fire the previous row's callback.
        chkSelect.setOnCheckedChangeListener(null);
        if (StringUtils.getString(item.getId()).equals(id)) {
            chkSelect.setChecked(true);
        } else {
            chkSelect.setChecked(false);
        }

        chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onItemClickListener != null) {
                    // When a listener exists, the tap is undone on the box itself; the check only
                    // moves once the receiver changes id and the rows are bound again. Without a
                    // listener the box toggles freely and nothing is reported.
                    chkSelect.setChecked(!isChecked);
                    onItemClickListener.onCheckClick(item.getId(), item.getName());
                    Log.e(TAG, "onCheckClick2: "+new Gson().toJson(item));
                }
            }
        });

        holder.getView(R.id.rlGroup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is changed directly on the view and the flag is flipped so the next
                // bind shows the same state.
                if (!item.isSelect()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    item.setSelect(true);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    item.setSelect(false);
                }
            }
        });
    }

    /**
     * Implemented by each parent adapter to pass a child's id and name upward.
     */
    public interface onItemClickListener {
        void onCheckClick(long typeId, String typeName);
    }
}
