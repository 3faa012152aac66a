/*
 * Shows survey images in a three-column grid of square cells, with an optional check box on each
 * cell for multi-selection. The adapter reads images directly from the BizSurveyImageReqRes it was
 * given and records checked positions in mCheckStates, which getSparseBooleanArray exposes. A tap
 * on a cell toggles its check box when check boxes are shown, then goes to onItemClickListener.
 * That listener is called without a null check, so it must be set before the first tap or long
 * press.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 选择操作的内容适配器
 */
public class RecSelectAdapter extends RecyclerView.Adapter<RecSelectAdapter.MyViewHolder> {


    /**
     * Callback pair for cell taps. The value returned by onLongClick is passed back to the view,
     * so returning true consumes the long press.
     */
    public interface onItemClickListener {
        void onClick(View view, int position);

        boolean onLongClick(View view, int position);
    }

    private Context context;

    private BizSurveyImageReqRes list = new BizSurveyImageReqRes();

    private boolean showCheckBox;
    private Uri uri;
    private RecSelectAdapter.onItemClickListener onItemClickListener;
    /**
     * Holds only checked positions: a position is put with true when checked and deleted when
     * unchecked, so every stored value is true.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();/*记录CheckBox选中状态的变量*/
    /**
     * Reused by each bind; it points at the params of whichever cell was bound last.
     */
    private GridLayoutManager.LayoutParams params;
    private int screenWidth;
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    /**
     * 是否显示多选框
     *
     * @param isShowCheckBox 是否
     */
    public void setShowCheckBox(boolean isShowCheckBox) {
        // Only sets a flag, so the change appears only as cells are bound again, for example after
        // the adapter is notified of a data change.
        this.showCheckBox = isShowCheckBox;
    }

    public RecSelectAdapter(Context mContext, BizSurveyImageReqRes mList, int screenWidth) {
        this.context = mContext;
        this.list = mList;
        this.screenWidth = screenWidth;
        // initMap reads list.getImageList(), so the object passed in and its image list must be
        // non-null by this point.
        initMap();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false));
    }

    private void initMap() {
        for (int i = 0; i < list.getImageList().size(); i++) {
            map.put(i, false);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Setting the tag before setChecked matters. A recycled holder still carries the check
        // listener from its previous row, and that listener reads the tag, so any change it
        // records lands on this row's position.
        holder.mCbItem.setTag(position);/*CheckBox的tag设置成当前item的位置*/
        params = (GridLayoutManager.LayoutParams) holder.mRlItem.getLayoutParams();
        // Each cell is a square one third of the screen width, using integer division. For
        // example, screenWidth 1080 gives 360 by 360 px, and 1000 gives 333 by 333.
        params.width = screenWidth / 3;
        params.height = screenWidth / 3;
        if (showCheckBox) {
            /*如果需要多选框*/
            holder.mCbItem.setVisibility(View.VISIBLE);
            // Restores the check from mCheckStates; positions never stored default to unchecked.
            holder.mCbItem.setChecked(mCheckStates.get(position, false));
        } else {
            /*如果不需要多选框*/
            holder.mCbItem.setVisibility(View.GONE);
            holder.mCbItem.setChecked(false);
            // This clear runs on every bind while check boxes are hidden, so turning check boxes
            // off and back on starts with nothing checked.
            mCheckStates.clear();/*清除多选框选中状态*/
        }

        holder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showCheckBox) {
                    // Toggling here fires the check listener, which updates mCheckStates before
                    // the click callback below runs, so the callback sees the new selection.
                    holder.mCbItem.setChecked(!holder.mCbItem.isChecked());
                }
                onItemClickListener.onClick(view, position);
            }
        });

        holder.mRlItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return onItemClickListener.onLongClick(view, position);
            }
        });

        // This listener is set after the setChecked calls above, so restoring the saved state goes
        // through the previous listener, not this one.
        holder.mCbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int tag = (int) buttonView.getTag();/*获得CheckBox的tag并强制转换成int类型*/
                if (isChecked == true) {
                    mCheckStates.put(tag, true);/*如果CheckBox选中把该CheckBox当前的位置作为key，true当做value放入集合*/
                } else {
                    mCheckStates.delete(tag);/*反之把该CheckBox当前的位置作为key，从集合中删除*/
                }
            }
        });
        // Status 1 shows the status overlay on the image. Any other status hides it, which also
        // resets a recycled cell.
        if (list.getImageList().get(position).getStatus() == 1) {
            holder.mStatus.setVisibility(View.VISIBLE);
        } else {
            holder.mStatus.setVisibility(View.GONE);
        }
        // Picasso loads the image URL asynchronously into the rounded view and shows the default
        // icon until the image arrives.
        Picasso.with(context)
                .load(list.getImageList().get(position).getImg_url())
                .placeholder(R.mipmap.icon_default)
                .into(holder.mImgvItem);
        Log.d("ImageReqResList", list.getImageList().get(position).getImg_url());

    }

    /**
     * Returns the live array, not a copy. Its keys are the checked positions.
     */
    public SparseBooleanArray getSparseBooleanArray() {
        return mCheckStates;
    }

    @Override
    public int getItemCount() {
        // Reads the shared image list on each call, so changes to that list show up once the
        // adapter is notified.
        return list.getImageList().size();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the four views of an item_pic cell, looked up once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView mImgvItem;
        private CheckBox mCbItem;
        private RelativeLayout mRlItem;
        private RelativeLayout mStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.mRlItem = itemView.findViewById(R.id.rl_item);
            this.mImgvItem = itemView.findViewById(R.id.imgv_item);
            this.mCbItem = itemView.findViewById(R.id.cb_item);
            this.mStatus = itemView.findViewById(R.id.rl_status);
        }
    }
}
