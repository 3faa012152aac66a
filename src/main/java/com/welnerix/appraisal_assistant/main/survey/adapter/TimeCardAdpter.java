/*
 * Binds each status record to a timeline card showing the status name, a hidden operation-count
 * label, and a nested list of the record's entries shown through TimeCardItemAdapter. Tapping the
 * card background switches between the nested list and the count label, but only when the record
 * has entries. The record flagged as current gets the highlighted background, circle and white
 * text, and the others get the plain style. The connector lines above and below the circle depend
 * on the card's position, so the timeline starts and ends at a card.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_project_status_recordEntity;

import java.util.List;

public class TimeCardAdpter extends BaseQuickAdapter<biz_project_status_recordEntity.ReturnList, BaseViewHolder> {
    boolean isFold = true;
    /**
     * Context used for the nested adapter, its layout manager and the colour lookups.
     */
    Context mContext;
    String imageUrl2 = "";

    public TimeCardAdpter(Context mContext,List<biz_project_status_recordEntity.ReturnList> data) {
        super(R.layout.item_time_card, data);
        this.mContext = mContext;

    }
    @Override
    protected void convert(BaseViewHolder holder, final biz_project_status_recordEntity.ReturnList item) {
        holder.setText(R.id.tvStatusName, item.getStatus_name());
        // The count label starts hidden (see below) and only appears while the nested list is
        // collapsed.
        holder.setText(R.id.tv_num, "当前操作记录总数"+item.getStatus_list().size());
        RelativeLayout rlRecycler = holder.getView(R.id.rlRecyclerView);
        TextView tvNum = holder.getView(R.id.tv_num);
        holder.addOnClickListener(R.id.rlRecyclerView);
        // With zero entries both the list and the label stay gone, and the click handlers below do
        // nothing because of their size check.
        rlRecycler.setVisibility(item.getStatus_list().size()>0?View.VISIBLE:View.GONE);
        tvNum.setVisibility(View.GONE);
        LinearLayout linBg = holder.getView(R.id.lin_bg);
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            // A new nested adapter is built on every bind, so a recycled holder never shows the
            // previous record's entries; is_current is passed through for the nested rows.
            final TimeCardItemAdapter adapter = new TimeCardItemAdapter(mContext, item.getStatus_list(),item.isIs_current());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setHasFixedSize(true);
            // Nested scrolling is off so the nested list moves with the outer list instead of
            // scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);

            // The listener is replaced on each bind and captures this bind's item, rlRecycler and
            // tvNum, so it always toggles the card it belongs to.
            holder.getView(R.id.lin_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getStatus_list().size()>0){
                        if (rlRecycler.getVisibility() == View.VISIBLE){
                            rlRecycler.setVisibility(View.GONE);
                            tvNum.setVisibility(View.VISIBLE);
                        }else {
                            rlRecycler.setVisibility(View.VISIBLE);
                            tvNum.setVisibility(View.GONE);
                        }
                    }
                }
            });
            // Applies the same toggle when a child view with id lin_bg inside a nested row is
            // clicked.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.lin_bg && item.getStatus_list().size()>0){
                        if (rlRecycler.getVisibility() == View.VISIBLE){
                            rlRecycler.setVisibility(View.GONE);
                            tvNum.setVisibility(View.VISIBLE);
                        }else {
                            rlRecycler.setVisibility(View.VISIBLE);
                            tvNum.setVisibility(View.GONE);
                        }
                    }
                }
            });

        LinearLayout llLine1 = holder.getView(R.id.llLine1);
        LinearLayout llLine2 = holder.getView(R.id.llLine2);
        LinearLayout linCircle = holder.getView(R.id.lin_circle);
        TextView tvStatusName = holder.getView(R.id.tvStatusName);


        if (item.isIs_current()){
            linBg.setBackgroundResource(R.drawable.shape_my_shadow_status);
            linCircle.setBackgroundResource(R.drawable.shape_circle);
            tvStatusName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvNum.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            linBg.setBackgroundResource(R.drawable.shape_my_shadow);
            linCircle.setBackgroundResource(R.drawable.shape_circle_ff57333);
            tvStatusName.setTextColor(mContext.getResources().getColor(R.color.c_000));
            tvNum.setTextColor(mContext.getResources().getColor(R.color.c_999));
        }
        // Example with three cards: position 0 hides the upper line, position 2 hides the lower
        // line, and position 1 shows both. With a single card, position 0 takes the first branch,
        // so its lower line stays visible.
        if(holder.getAdapterPosition()==0){
            llLine1.setVisibility(View.INVISIBLE);
            llLine2.setVisibility(View.VISIBLE);
        }else if (holder.getAdapterPosition() == getData().size()-1){
            llLine1.setVisibility(View.VISIBLE);
            llLine2.setVisibility(View.INVISIBLE);
        }else {
            llLine1.setVisibility(View.VISIBLE);
            llLine2.setVisibility(View.VISIBLE);
        }

    }

}
