/*
 * Shows GroupSettingEntity names in a RecyclerView whose rows slide sideways through the WeSwipe
 * proxy adapter to expose the yidu and shanchu views. The adapter owns its list: setList replaces
 * it wholesale and removeDataByPosition drops one row, each followed by a proxy notify call.
 * Binding sets the group name and routes taps on four views to three optional listener interfaces,
 * passing the holder's current position. The inner holder tells the swipe helper which view moves,
 * which view stays and how far it slides.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipeHelper;
import cn.we.swipe.helper.WeSwipeProxyAdapter;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupSettingRecAdapter extends WeSwipeProxyAdapter<GroupSettingRecAdapter.RecViewholder> {

    /**
     * Internal list owned by the adapter; getData hands out this same live object, so changing it
     * from outside without a notify call leaves the RecyclerView out of step.
     */
    private List<GroupSettingEntity> data = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    DeletedItemListener delectedItemListener;
    OnclickItemListener onclickItemListener;

    EditOnclickItemListener editOnclickItemListener;

    public void setDelectedItemListener(DeletedItemListener delectedItemListener) {
        this.delectedItemListener = delectedItemListener;
    }

    public void setOnclickItemListener(OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }

    public void setEditOnclickItemListener(EditOnclickItemListener editOnclickItemListener) {
        this.editOnclickItemListener = editOnclickItemListener;
    }

    public GroupSettingRecAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Clears before copying, so the argument must be a different list from the one getData()
     * returns; passing that one would leave the adapter empty.
     */
    public void setList(List<GroupSettingEntity> dataList) {
        data.clear();
        data.addAll(dataList);
        proxyNotifyDataSetChanged();
    }

    public List<GroupSettingEntity> getData() {
        return data;
    }

    // 删除数据的方法
    public void removeDataByPosition(int position) {
        // Out-of-range positions are ignored, including -1, which getAdapterPosition returns once
        // a holder is no longer bound. For example, with 3 items, position 3 is dropped silently.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            proxyNotifyItemRemoved(position);  // 删除条目后通知
        }
    }

    @NonNull
    @Override
    public RecViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_item_twotype, parent, false);
        return new RecViewholder(view);
    }


    /**
     * Listeners are re-created on every bind and read holder.getAdapterPosition() at click time.
     * After a removal shifts rows, the callback therefore receives the row's current index rather
     * than the one it was bound at.
     */
    @Override
    public void onBindViewHolder(@NonNull RecViewholder holder, int position) {
        holder.textView.setText(data.get(position).getGroupName());

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback is null-checked, so taps made before the matching setter runs do
                // nothing.
                if (onclickItemListener != null) {
                    onclickItemListener.onLeftClick(holder.getAdapterPosition());
                }
            }
        });


        holder.tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickItemListener != null) {
                    onclickItemListener.onclick(holder.getAdapterPosition());
                }
            }
        });

        holder.yidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editOnclickItemListener != null) {
                    editOnclickItemListener.editContent(holder.getAdapterPosition());
                }
            }
        });


        holder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delectedItemListener != null) {
                    delectedItemListener.deleted(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**   Converts dp to px.   */
    public static int dip2px(Context context, float dpValue) {
        // Multiplies by screen density and adds 0.5 before truncating, which rounds positive
        // values to the nearest pixel. For example, 160 dp at density 2.0 gives 320.5, then 320;
        // at 1.5 it gives 240.5, then 240.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        public TextView textView;
        public TextView tvCount;
        public TextView yidu;
        public TextView shanchu;
        public RelativeLayout slideItem;
        public LinearLayout slide;

        public RecViewholder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_text);
            tvCount = itemView.findViewById(R.id.tvCount);
            yidu = itemView.findViewById(R.id.yidu);
            shanchu = itemView.findViewById(R.id.shanchu);
            slide = itemView.findViewById(R.id.slide);
            slideItem = itemView.findViewById(R.id.slide_itemView);
            // Hidden for every row at creation, and nothing in onBindViewHolder sets it visible
            // again.
            tvCount.setVisibility(View.GONE);
        }

        // get the width of the content view that needs to be swiped
        @Override
        public float getSwipeWidth() {
            return dip2px(context, 160);
        }

        // the view that needs to be dragged
        @Override
        public View needSwipeLayout() {
            return slideItem;
        }

        // content screen view
        @Override
        public View onScreenView() {
            return textView;
        }
    }

    /**
     * Only reports the position; removing the row is up to the listener, e.g. by calling
     * removeDataByPosition.
     */
    public interface DeletedItemListener {
        void deleted(int position);
    }

    /**
     * onclick is sent for tvCount taps and onLeftClick for taps on the name text.
     */
    public interface OnclickItemListener {
        void onclick(int position);

        void onLeftClick(int position);
    }

    public interface EditOnclickItemListener {
        void editContent(int position);
    }
}
