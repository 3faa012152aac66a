/*
 * Lists departments in a swipeable RecyclerView built on WeSwipeProxyAdapter, where each row
 * slides to reveal edit and delete actions. The adapter keeps its own copy of the department list,
 * filled by setList and shortened by removeDataByPosition, and both changes go through the proxy
 * notify methods. Taps on the name, the edit and delete actions and the llXiaji view go to three
 * optional listener interfaces, each given the row's current adapter position. RecViewholder
 * supplies the swipe helper with the views it needs and the swipe width.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipeHelper;
import cn.we.swipe.helper.WeSwipeProxyAdapter;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptListRes;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAdapter extends WeSwipeProxyAdapter<OrganizationAdapter.RecViewholder> {
    private Context context;
    /**
     * Owned by the adapter; setList copies into it rather than keeping the caller's list.
     */
    private List<DeptListRes.DataDTO.DeptList> data = new ArrayList<>();

    OnclickItemListener onclickItemListener;
    DeletedItemListener delectedItemListener;
    EditOnclickItemListener editOnclickItemListener;

    private LayoutInflater layoutInflater;

    public OrganizationAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_item_twotype, parent, false);
        return new RecViewholder(view);
    }

    public void setDelectedItemListener(DeletedItemListener delectedItemListener) {
        this.delectedItemListener = delectedItemListener;
    }

    public void setOnclickItemListener(OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }

    public void setEditOnclickItemListener(EditOnclickItemListener editOnclickItemListener) {
        this.editOnclickItemListener = editOnclickItemListener;
    }

    /**
     * The argument must not be null, since addAll on a null collection throws; later changes to
     * the caller's list do not show here.
     */
    public void setList(List<DeptListRes.DataDTO.DeptList> list) {
        this.data.clear();
        this.data.addAll(list);
        proxyNotifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<DeptListRes.DataDTO.DeptList> getData() {
        return data;
    }

    /**
     * Positions outside 0 to size-1 are ignored, so a stale or NO_POSITION index removes nothing.
     */
    public void removeDataByPosition(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            proxyNotifyItemRemoved(position);
        }
    }

    @Override
    public void onBindViewHolder(RecViewholder holder, int position) {
        holder.textView.setText(data.get(position).getDept_name() );
        // These listeners report getAdapterPosition at tap time rather than the bind position, so
        // after a removal they give the row's current index; it is NO_POSITION, -1, while the
        // holder's position is pending.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickItemListener != null) {
                    onclickItemListener.onLeftClick(holder.getAdapterPosition());
                }
            }
        });

        holder.llXiaji.setOnClickListener(new View.OnClickListener() {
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

    //滑动最重要的就是要设置好可滑动的item的滑动宽度，否则不会出现一边滑动，另一边跟着滑动的现象
    public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        public TextView textView;
        public LinearLayout llXiaji;
        public TextView yidu;
        public TextView shanchu;
        public LinearLayout slide;
        public RelativeLayout slideItem;

        public RecViewholder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_text);
            llXiaji = itemView.findViewById(R.id.llXiaji);
            yidu = itemView.findViewById(R.id.yidu);
            shanchu = itemView.findViewById(R.id.shanchu);
            slide = itemView.findViewById(R.id.slide);
            slideItem = itemView.findViewById(R.id.slide_itemView);
            // The llXiaji view starts hidden, so its onclick callback only fires if something
            // makes it visible again.
            llXiaji.setVisibility(View.GONE);
        }

        /**
         * These three callbacks give WeSwipeHelper the name text view, the slide_itemView layout
         * and a width of 160 dp converted to pixels.
         */
        @Override
        public View onScreenView() {
            return textView;
        }

        @Override
        public View needSwipeLayout() {
            return slideItem;
        }

        @Override
        public float getSwipeWidth() {
            return dip2px(context, 160);
        }

    }

    /**
     * Converts dp to whole pixels by multiplying by the display density and adding 0.5 before
     * truncating, which rounds positive values to the nearest pixel: 160 dp at density 2.0 gives
     * 320.5, which becomes 320.
     */
    public static int dip2px(Context c, float dpValue) {
        final float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * onLeftClick is sent for taps on the department name and onclick for taps on llXiaji.
     */
    public interface OnclickItemListener {
        void onLeftClick(int position);

        void onclick(int position);

    }

    public interface EditOnclickItemListener {
        void editContent(int position);
    }

    public interface DeletedItemListener {
        public void deleted(int position);
    }
}
