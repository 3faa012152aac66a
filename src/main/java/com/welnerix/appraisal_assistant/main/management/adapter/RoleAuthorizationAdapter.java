/*
 * Lists RoleAuthorizationEntity role names in a RecyclerView whose rows slide sideways through the
 * WeSwipe proxy adapter, using the same row layout and listener wiring as GroupSettingRecAdapter.
 * A private list is refilled by setList and trimmed by removeDataByPosition, each change announced
 * through a proxy notify call. Taps on the name, count, yidu and shanchu views reach three
 * optional listeners with the row's position at tap time. The view holder supplies the swipe
 * helper with the sliding layer, the fixed view and a 160 dp width.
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
import com.welnerix.appraisal_assistant.main.management.entity.RoleAuthorizationEntity;

import java.util.ArrayList;
import java.util.List;

public class RoleAuthorizationAdapter extends WeSwipeProxyAdapter<RoleAuthorizationAdapter.RecViewholder> {

    /**
     * Within this class, only setList and removeDataByPosition change this list, and both send a
     * notify call. getData returns this same object, so edits made through it need their own
     * notification.
     */
    private List<RoleAuthorizationEntity> data = new ArrayList<>();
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

    public RoleAuthorizationAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Because clear runs before addAll, refilling from the list that getData() returns ends with
     * zero rows; always pass a separate list.
     */
    public void setList(List<RoleAuthorizationEntity> dataList) {
        data.clear();
        data.addAll(dataList);
        proxyNotifyDataSetChanged();
    }

    public List<RoleAuthorizationEntity> getData() {
        return data;
    }

    // 删除数据的方法
    public void removeDataByPosition(int position) {
        // A stale position of -1 (a holder no longer bound), or one at or past the size such as 5
        // in a 5-item list, is skipped without error.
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


    @Override
    public void onBindViewHolder(@NonNull RecViewholder holder, int position) {
        holder.textView.setText(data.get(position).getRole_name());

        // Fresh listeners are attached on each bind; calling getAdapterPosition() inside them
        // keeps the index correct after earlier rows are removed.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    // Every callback checks for null, so with no listener set a tap is ignored.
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
        // Rounds to the nearest pixel by adding 0.5 before the int cast. For example, 160 dp at
        // density 3.0 is 480.5, truncated to 480.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Declared non-static so getSwipeWidth can pass the adapter's context to dip2px.
     */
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
            // Hidden once when the holder is created; binding never changes it, so every row keeps
            // it gone.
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
     * Only reports the position; the implementer decides whether to drop the row, for instance
     * with removeDataByPosition.
     */
    public interface DeletedItemListener {
        void deleted(int position);
    }

    /**
     * onclick comes from tvCount and onLeftClick from the role-name text.
     */
    public interface OnclickItemListener {
        void onclick(int position);

        void onLeftClick(int position);
    }

    public interface EditOnclickItemListener {
        void editContent(int position);
    }
}
