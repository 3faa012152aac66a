/*
 * Adapts a list of DictionaryEntity items to swipeable rows that show each entry's dict name,
 * using the layout_item_twotype row layout. Data enters only through setList, leaves through
 * removeDataByPosition, and is read by index in onBindViewHolder. Clicks on a row's text, llXiaji,
 * yidu and shanchu views are forwarded as adapter positions to whichever listeners the caller has
 * set. The nested holder also serves as WeSwipeHelper's layout callback, and its swipe width comes
 * from dip2px.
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
import com.welnerix.appraisal_assistant.main.management.entity.DictionaryEntity;

import java.util.ArrayList;
import java.util.List;

public class DictionaryRecAdapter extends WeSwipeProxyAdapter<DictionaryRecAdapter.RecViewholder> {

    /**
     * The single list behind getItemCount and onBindViewHolder; getData exposes it by reference,
     * so callers that change it must trigger a notify themselves.
     */
    private List<DictionaryEntity> data = new ArrayList<>();


    private Context context;
    private LayoutInflater layoutInflater;

    public DictionaryRecAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Null until its setter is called; a null listener makes the matching click a no-op rather
     * than an error.
     */
    DeletedItemListener delectedItemListener;

    public interface DeletedItemListener {
        void deleted(int position);
    }

    OnclickItemListener onclickItemListener;

    public interface OnclickItemListener {
        void onclick(int pos);
        void onLeftClick(int position);
    }

    EditOnclickItemListener editOnclickItemListener;

    public interface EditOnclickItemListener {
        void editContent(int position);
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
     * Clears before adding, so the adapter ends up holding exactly list2's items in list2's order,
     * then tells the base adapter the whole data set changed.
     */
    public void setList(List<DictionaryEntity> list2) {
        data.clear();
        data.addAll(list2);
        proxyNotifyDataSetChanged();


    }

    public List<DictionaryEntity> getData() {
        return data;
    }

    /**
     * Out-of-range positions are dropped silently, so the -1 that getAdapterPosition can report
     * never reaches data.remove.
     */
    public void removeDataByPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        proxyNotifyItemRemoved(position);
    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_item_twotype, parent, false);
        return new RecViewholder(view);

    }

    @Override
    public void onBindViewHolder(final RecViewholder holder,  int position) {
        // Fetches the entity by the bind-time position; the click handlers below use the live
        // adapter position instead.
        holder.textView.setText(data.get(position).getDict_name());

        // The text view reports onLeftClick, llXiaji reports onclick, yidu reports editContent and
        // shanchu reports deleted.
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
                if (onclickItemListener != null){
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


    public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        //侧滑item
        public RelativeLayout slideItem;
        public TextView yidu;
        public TextView shanchu;
        public LinearLayout slide;
        public TextView textView;

        public LinearLayout llXiaji;

        public RecViewholder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.item_text);

            llXiaji = itemView.findViewById(R.id.llXiaji);

            yidu = itemView.findViewById(R.id.yidu);
            shanchu = itemView.findViewById(R.id.shanchu);
            slide = itemView.findViewById(R.id.slide);
            slideItem = itemView.findViewById(R.id.slide_itemView);
            // llXiaji is GONE from construction, so the onclick route stays inactive while it
            // stays hidden.
            llXiaji.setVisibility(View.GONE);

        }

        @Override
        public View needSwipeLayout() {
            return slideItem;
        }

        @Override
        public View onScreenView() {
            return textView;
        }

        @Override
        public float getSwipeWidth() {
            // The swipe width is recomputed in pixels from 160 dp on each call, so it follows the
            // current display density.
            return dip2px(context, 160);
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: at density 3.0, 160 dp gives
     * 480.5, which casts to 480.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
