/*
 * Shows QualificationEntity records in a RecyclerView, with each row titled by its file name and
 * effective date and given an icon chosen from its file type. When showCheckBox is set, every
 * bound row shows a checkbox whose state is kept per position in mCheckStates, which callers read
 * through getSparseBooleanArray, and tapping the row toggles that checkbox. Row taps go through
 * one Handler and the shared fields clickNum, clickPosition and clickView, which hold a tap burst
 * open for 300 ms and then report it to onItemClickListener as a single or double click. The
 * listener has to be set before rows are tapped or long-pressed, since those paths call it
 * directly.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasuringTemplateDetailAdapter extends RecyclerView.Adapter<MeasuringTemplateDetailAdapter.MyViewHolder> {
    private Context context;
    private int screenWidth;
    private GridLayoutManager.LayoutParams params;
    // 双击事件
    private int clickNum = 0;
    /**
     * Position and view of the row whose burst is pending; -1 means no row has been tapped yet,
     * and both are only read while clickNum is above zero.
     */
    private int clickPosition = -1;
    private View clickView;
    /**
     * Bound to the Looper of the thread that builds the adapter, so it must be built on a thread
     * that has one, normally the main thread; the delayed runnables that end a burst run there.
     */
    private Handler handler = new Handler();

    private MeasuringTemplateDetailAdapter.onItemClickListener onItemClickListener;

    /**
     * Read only in onBindViewHolder, so a change made through setShowCheckBox appears only on rows
     * bound afterwards, and turning it off wipes all stored check states at the next bind.
     */
    private boolean showCheckBox;
    private Uri uri;

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }
    // 集合初始化
    List<QualificationEntity> list = new ArrayList<>();

    /**
     * 自定义侦听器接口
     */
    public interface onItemClickListener {
        void onClick(View view, int position); // 单击事件

        boolean onLongClick(View view, int position); // 长按事件

        void onDoubleClick(View view, int position); // 双击事件
    }

    public MeasuringTemplateDetailAdapter(Context context, List<QualificationEntity> list, int screenWidth) {
        this.context = context;
        this.list = list;
        this.screenWidth = screenWidth;
        initMap();
    }

    @Override
    public MeasuringTemplateDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MeasuringTemplateDetailAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_measuring_template, parent, false));
    }

    /**
     * Holds checked positions only: a checked box stores true under its position and an unchecked
     * one removes the key, so size() equals the number of checked rows.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    private Map<Integer, Boolean> map = new HashMap<>();

    /**
     * Fills map with false for each index of the list as it is at construction; later changes to
     * the list are not reflected in it.
     */
    private void initMap() {
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
        }
    }

    /**
     * The click listeners built here capture the bind-time position, which the lint suppression
     * allows; the checkbox listener reads its position from the tag instead.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 设置position为该条目的标志
        holder.mCbItem.setTag(position);
        // The tag is set before setChecked because a recycled holder still carries the
        // checked-change listener from its previous bind; that listener reads the tag, so the
        // change it triggers is recorded under the new position, where it only restates the stored
        // value.
        if (showCheckBox) {
            holder.mCbItem.setVisibility(View.VISIBLE);
            // 从集合中取出根据position取出存储的数据, 赋值给ckbox
            holder.mCbItem.setChecked(mCheckStates.get(position, false));
        } else {
            holder.mCbItem.setVisibility(View.GONE);
            holder.mCbItem.setChecked(false);
            // Hiding the checkboxes drops every stored selection, not just this row's.
            mCheckStates.clear();
        }

        // 单击事件
        holder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果当前ckbox显示, 则每个条目点击时都会改变状态
                if (showCheckBox) {
                    // Toggling here fires the checked-change listener below, which updates
                    // mCheckStates for this row.
                    holder.mCbItem.setChecked(!holder.mCbItem.isChecked());
                }
                // Taps on the same row are counted together. Example: taps at 0 ms and 200 ms give a
                // count of 2 when the first runnable fires at 300 ms, so onDoubleClick runs and
                // the pending runnable from the second tap is cancelled. Three taps inside the
                // window call neither callback.
                // A tap on another row first ends the pending burst of the previous row
                if (clickNum > 0 && clickPosition != position) {
                    // Removes every pending burst runnable, including the previous row's, so that
                    // burst is not reported a second time.
                    handler.removeCallbacksAndMessages(null);
                    if (clickNum == 1) {
                        onItemClickListener.onClick(clickView, clickPosition);
                    } else if (clickNum == 2) {
                        onItemClickListener.onDoubleClick(clickView, clickPosition);
                    }
                    clickNum = 0;
                }
                clickPosition = position;
                clickView = v;
                clickNum++;// 当点击item+1
                // Every tap posts its own runnable; the first one to run reports the count and
                // removes the rest.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickNum == 1) {
                            //单击操作
                            onItemClickListener.onClick(v, position);
                        } else if (clickNum == 2) {
                            //双击操作
                            onItemClickListener.onDoubleClick(v, position);
                        }
                        handler.removeCallbacksAndMessages(null); //将handler可能未执行的操作取消
                        clickNum = 0; //将点击次数再置0
                    }
                }, 300);
            }
        });

        // 长按事件
        holder.mRlItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A true return consumes the long press, so the row does not also receive a click.
                return onItemClickListener.onLongClick(v, position);
            }
        });

        // ckbox改变状态监听器
        holder.mCbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int position = (int) buttonView.getTag();
                if (isChecked) {
                    mCheckStates.put(position, true);
                } else {
                    mCheckStates.delete(position);
                }
            }
        });

        //设置每条item里的数据
        holder.mTitle.setText(list.get(position).getFile_name() + " " + list.get(position).getEffective_date());

        // Matching is by substring, so ".doc" already covers ".docx" and ".xls" covers ".xlsx".
        // For any other type ivFile is cleared.
        if (StringUtils.getString(list.get(position).getFile_type()).contains(".doc") | StringUtils.getString(list.get(position).getFile_type()).contains(".docx")) {
            Picasso.with(context).load(R.mipmap.ic_word).into(holder.ivFile);
        } else if (StringUtils.getString(list.get(position).getFile_type()).contains(".pdf")) {
            Picasso.with(context).load(R.mipmap.ic_pdf).into(holder.ivFile);
        } else if (StringUtils.getString(list.get(position).getFile_type()).contains(".xls") | StringUtils.getString(list.get(position).getFile_type()).contains(".xlsx")) {
            Picasso.with(context).load(R.mipmap.ic_excel).into(holder.ivFile);
        } else if (StringUtils.getString(list.get(position).getFile_type()).contains(".zip") | StringUtils.getString(list.get(position).getFile_type()).contains(".rar")) {
            Picasso.with(context).load(R.mipmap.ic_zip).into(holder.ivFile);
        } else {
            // Cancelling first stops a load started while this holder showed an earlier row from
            // setting that row's icon after the image is cleared.
            Picasso.with(context).cancelRequest(holder.ivFile);
            holder.ivFile.setImageDrawable(null);
        }
    }

    /**
     * Returns the live array, not a copy, so later binds and checkbox changes appear in it.
     */
    public SparseBooleanArray getSparseBooleanArray() {
        return mCheckStates;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private ImageView ivFile;

        public MyViewHolder(View view) {
            super(view);
            mRlItem = (LinearLayout) view.findViewById(R.id.rl_item);
            mCbItem = (CheckBox) view.findViewById(R.id.cb_item);
            mTitle = (TextView) view.findViewById(R.id.tvTitle);
            ivFile = (ImageView) view.findViewById(R.id.ivFileType);
        }

        private LinearLayout mRlItem;
        private CheckBox mCbItem;
    }
}
