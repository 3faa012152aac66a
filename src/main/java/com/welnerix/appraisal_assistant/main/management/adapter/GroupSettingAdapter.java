/*
 * Binds a list of ListItem groups into expandable rows. Each row has a header and a panel of nine
 * process buttons, and the button highlights come from one list of GroupSettingEntity records that
 * all rows share. Callers fill that list through setData and register an OnClickListener. Every
 * button tap or long press hands that same shared list to the listener, while a header tap clears
 * it, reports the item and position, and shows or hides the panel by the item's isPress flag. When
 * rows are bound, the group types in the shared list decide which buttons are drawn selected, so
 * every row bound from the same list shows the same highlights.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.ArrayList;
import java.util.List;

public class GroupSettingAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {
    /**
     * Context given to the constructor. The colour lookups in the highlight code read resources
     * through it, while the arrow drawables use the base adapter's mContext.
     */
    private Context context;
    /**
     * Receives header taps and all button presses. It may stay null, and every handler checks it
     * before calling.
     */
    private OnClickListener mListener;
    /**
     * One list shared by all rows, not one per row. setData appends to it and the header tap
     * clears it. The same list object goes to every listener callback, so changes a listener makes
     * to it show up in the highlights the next time rows are bound.
     */
    private List<GroupSettingEntity> groupSettingEntityList = new ArrayList<>();

    /**
     * Rows are inflated from item_group_setting, one per ListItem in data.
     */
    public GroupSettingAdapter(List<ListItem> data, Context context) {
        super(R.layout.item_group_setting, data);
        this.context = context;

    }

    public void setListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    ////1 仓库 2暂写区 3预排冲锁 4预排放锁 5预排选锁 6暂排冲锁 7暂排放锁 8暂排选锁 9工单
    public void setData(List<GroupSettingEntity> data) {
        // Appends rather than replaces: calling setData with [A] and then [B] leaves [A, B], and
        // duplicates are kept. A null argument makes ArrayList.addAll throw a
        // NullPointerException. Nothing is redrawn here, so highlights change only when rows are
        // next bound.
        this.groupSettingEntityList.addAll(data);
    }

    /**
     * Binds one row in this order: the name, the panel and arrow from isPress, the listeners for
     * the nine buttons and the header, and last the button highlights from the shared list.
     * Listeners are attached again on each bind and replace the ones a recycled row carried.
     */
    @Override
    protected void convert(BaseViewHolder helper, ListItem item) {
        helper.setText(R.id.tvGroupName, StringUtils.getString(item.getName()));
        TextView tvCount = helper.getView(R.id.tvCount);
        // Panel that holds the nine buttons. Only its visibility follows isPress; its buttons are
        // wired and painted even while it is hidden.
        RelativeLayout rlProcess = helper.getView(R.id.rlProcess);
        TextView tvZpCs = helper.getView(R.id.tvZpCs);
        TextView tvZX = helper.getView(R.id.tvZX);
        TextView tvYpCs = helper.getView(R.id.tvYpCs);
        TextView tvZpFs = helper.getView(R.id.tvZpFs);
        TextView tvCk = helper.getView(R.id.tvCk);
        TextView tvYpFs = helper.getView(R.id.tvYpFs);
        TextView tvZpZs = helper.getView(R.id.tvZpZs);
        TextView tvGd = helper.getView(R.id.tvGd);
        TextView tvYpZs = helper.getView(R.id.tvYpZs);
        // An expanded row (isPress true) shows the panel with the down arrow, and a collapsed row
        // hides it and shows the up arrow. The header tap switches between the same pair.
        rlProcess.setVisibility(item.isPress() ? View.VISIBLE : View.GONE);
        Drawable arrow = mContext.getResources().getDrawable(item.isPress() ? R.drawable.picture_icon_wechat_down : R.drawable.picture_icon_wechat_up);
        // setCompoundDrawables draws a drawable inside its own bounds, so the bounds are set to
        // the drawable's minimum size first, as the header handler also does.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        tvCount.setCompoundDrawables(null, null, arrow, null);
        //写入区
        tvZX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button passes the whole shared list, not an entry for this row, so tvZX in
                // every row reports the same list. The other eight buttons below follow the same
                // pattern.
                if (mListener != null) {
                    mListener.onZXClick(groupSettingEntityList);
                }
            }
        });
        // Returning true consumes the long press, so Android does not also fire the click handler
        // when the finger lifts. Every long-click handler below does the same.
        tvZX.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onZXLongClick(groupSettingEntityList);
                }
                return true;
            }
        });
        //仓库
        tvCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onCkClick(groupSettingEntityList);
                }
            }
        });
        tvCk.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onCkLongClick(groupSettingEntityList);
                }
                return true;
            }
        });
        //工单区
        tvGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onGdClick(groupSettingEntityList);
                }
            }
        });
        tvGd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onGdLongClick(groupSettingEntityList);
                }
                return true;
            }
        });
        //暂排冲锁、
        tvZpCs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onZpCsClick(groupSettingEntityList);
                }
            }
        });
        tvZpCs.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onZpCsLongClick(groupSettingEntityList);
                }
                return true;
            }
        });
        //暂排放锁
        tvZpFs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onZpFsClick(groupSettingEntityList);
                }
            }
        });
        tvZpFs.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onZpFsLongClick(groupSettingEntityList);
                }
                return true;
            }
        });
        //暂排选锁
        tvZpZs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onZpZsClick(groupSettingEntityList);
                }
            }
        });
        tvZpZs.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onZpZsLongClick(groupSettingEntityList);
                }
                return true;
            }
        });
        //预排冲锁
        tvYpCs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onYpCsClick(groupSettingEntityList);
                }
            }
        });
        tvYpCs.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onYpCsLongClick(groupSettingEntityList);
                }
                return true;
            }
        });
//预排放锁
        tvYpFs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onYpFsClick(groupSettingEntityList);
                }
            }
        });
        tvYpFs.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onYpFsLongClick(groupSettingEntityList);
                }
                return true;
            }
        });
        //预排选锁
        tvYpZs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onYpZsClick(groupSettingEntityList);
                }
            }
        });
        tvYpZs.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onYpZsLongClick(groupSettingEntityList);
                }
                return true;
            }
        });

        // Header area. Its tap reports the row and toggles the panel in place, without rebinding.
        RelativeLayout rlGroup = helper.getView(R.id.rlGroup);

        rlGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared before the listener runs, so the listener and every later
                // button callback see an empty list until setData fills it again. Highlights
                // already drawn stay until rows are rebound, because the loop below runs only
                // during binding.
                groupSettingEntityList.clear();
                if (mListener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // follows moves. It is RecyclerView.NO_POSITION (-1) if the row is no longer
                    // in the adapter.
                    mListener.onClick(item, helper.getAdapterPosition());
                }
                // isPress is read after the listener returns, so a change the listener makes to
                // the item shows at once. False hides the panel and shows the up arrow; true shows
                // the panel with the down arrow.
                if (!item.isPress()) {
                    rlProcess.setVisibility(View.GONE);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.picture_icon_wechat_up);
                    drawable.setBounds(0, 0,
                            drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    tvCount.setCompoundDrawables(null, null, drawable, null);
                    Log.e(TAG, "onClick: 1");
                } else {
                    rlProcess.setVisibility(View.VISIBLE);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.picture_icon_wechat_down);
                    drawable.setBounds(0, 0,
                            drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    tvCount.setCompoundDrawables(null, null, drawable, null);
                    Log.e(TAG, "onClick: 2");
                }

            }
        });
        // All nine buttons are reset before this loop, the same way the default branch resets
        // them. Entries apply in list order, and any type outside 1..9 resets
        // all nine buttons. Types [1, 0] end with tvCk plain, while [0, 1] end with tvCk
        // highlighted.
        resetButtons(tvCk, tvZX, tvYpCs, tvYpFs, tvYpZs, tvZpCs, tvZpFs, tvZpZs, tvGd);
        for (int i = 0; i < groupSettingEntityList.size(); i++) {
            // Each group type selects one button. For example, types [2, 9] leave tvZX and tvGd
            // highlighted and the other seven plain, and an empty list leaves all nine plain.
            switch (groupSettingEntityList.get(i).getGroupType()) {
                case 1:
                    tvCk.setBackgroundResource(R.drawable.shape_group_select);
                    tvCk.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 2:
                    // The write-area button alone uses shape_group_write_select; the other eight
                    // use shape_group_select.
                    tvZX.setBackgroundResource(R.drawable.shape_group_write_select);
                    tvZX.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 3:
                    tvYpCs.setBackgroundResource(R.drawable.shape_group_select);
                    tvYpCs.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 4:
                    tvYpFs.setBackgroundResource(R.drawable.shape_group_select);
                    tvYpFs.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 5:
                    tvYpZs.setBackgroundResource(R.drawable.shape_group_select);
                    tvYpZs.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 6:
                    tvZpCs.setBackgroundResource(R.drawable.shape_group_select);
                    tvZpCs.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 7:
                    tvZpFs.setBackgroundResource(R.drawable.shape_group_select);
                    tvZpFs.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 8:
                    tvZpZs.setBackgroundResource(R.drawable.shape_group_select);
                    tvZpZs.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 9:
                    tvGd.setBackgroundResource(R.drawable.shape_group_select);
                    tvGd.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                default:
                    tvCk.setBackgroundResource(R.drawable.shape_group);
                    tvCk.setTextColor(context.getResources().getColor(R.color.white));
                    tvZX.setBackgroundResource(R.drawable.shape_group);
                    tvZX.setTextColor(context.getResources().getColor(R.color.white));
                    tvYpCs.setBackgroundResource(R.drawable.shape_group);
                    tvYpCs.setTextColor(context.getResources().getColor(R.color.white));
                    tvYpFs.setBackgroundResource(R.drawable.shape_group);
                    tvYpFs.setTextColor(context.getResources().getColor(R.color.white));
                    tvYpZs.setBackgroundResource(R.drawable.shape_group);
                    tvYpZs.setTextColor(context.getResources().getColor(R.color.white));
                    tvZpCs.setBackgroundResource(R.drawable.shape_group);
                    tvZpCs.setTextColor(context.getResources().getColor(R.color.white));
                    tvZpFs.setBackgroundResource(R.drawable.shape_group);
                    tvZpFs.setTextColor(context.getResources().getColor(R.color.white));
                    tvZpZs.setBackgroundResource(R.drawable.shape_group);
                    tvZpZs.setTextColor(context.getResources().getColor(R.color.white));
                    tvGd.setBackgroundResource(R.drawable.shape_group);
                    tvGd.setTextColor(context.getResources().getColor(R.color.white));
                    break;
            }
        }

    }


    /**
     * Gives each passed view the plain shape_group background with white text. Selected buttons
     * also use white text, so only the background tells the two states apart.
     */
    private void resetButtons(TextView... views) {
        for (TextView view : views) {
            view.setBackgroundResource(R.drawable.shape_group);
            view.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Callbacks from a row. onClick handles header taps and receives the item and its adapter
     * position. Each of the nine buttons has a click method and a long-click method, and each of
     * these receives the adapter's shared list itself.
     */
    public interface OnClickListener {
        void onClick(ListItem item, int position);

        void onCkClick(List<GroupSettingEntity> data);

        void onCkLongClick(List<GroupSettingEntity> data);


        void onZXClick(List<GroupSettingEntity> data);

        void onZXLongClick(List<GroupSettingEntity> data);

        void onZpCsClick(List<GroupSettingEntity> data);

        void onZpCsLongClick(List<GroupSettingEntity> data);

        void onZpFsClick(List<GroupSettingEntity> data);

        void onZpFsLongClick(List<GroupSettingEntity> data);

        void onZpZsClick(List<GroupSettingEntity> data);

        void onZpZsLongClick(List<GroupSettingEntity> data);

        void onYpCsClick(List<GroupSettingEntity> data);

        void onYpCsLongClick(List<GroupSettingEntity> data);

        void onYpFsClick(List<GroupSettingEntity> data);

        void onYpFsLongClick(List<GroupSettingEntity> data);

        void onYpZsClick(List<GroupSettingEntity> data);

        void onYpZsLongClick(List<GroupSettingEntity> data);

        void onGdClick(List<GroupSettingEntity> data);

        void onGdLongClick(List<GroupSettingEntity> data);
    }
}
