/*
 * Lists appraisal objects with their market value, their unit prices per land and per building
 * area, and their address. Each row is marked by whether the object's purpose and certificate type
 * both appear in the two dictionary lists given through setList. Taps on a row's body are grouped
 * over a 300 ms window by a handler and a counter shared across all rows, and are reported as
 * onDoubleClick. The fy, delete and edit buttons each report their own callback.
 */
package com.welnerix.appraisal_assistant.main.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import java.util.List;

public class ProjectPgdxAdapter extends BaseQuickAdapter<bizObjectList, BaseViewHolder> {


    Context mContext;
    private OnButtonClickListener mListener;
    private int clickNum = 0;
    private bizObjectList clickItem;
    /**
     * Bound to the looper of the thread that builds the adapter; its queue carries the pending
     * click runnables.
     */
    private Handler handler = new Handler();

    /**
     * Read without a null check in convert, so setList must run before the first row is bound.
     */
    private List<DictListEntity.PjTypeListDTO> mPglxList3Data;
    private List<DictListEntity.PjTypeListDTO> mPglxList4Data;
    public ProjectPgdxAdapter(Context context, List<bizObjectList> list) {
        super(R.layout.item_evaluation_object, list);
        this.mContext = context;
    }

    public void setList(List<DictListEntity.PjTypeListDTO> mPglxList3Data,List<DictListEntity.PjTypeListDTO> mPglxList4Data){
        this.mPglxList3Data = mPglxList3Data;
        this.mPglxList4Data = mPglxList4Data;
    }


    @Override
    protected void convert(BaseViewHolder helper, bizObjectList item) {

        View vLine = helper.getView(R.id.vLine);
        LinearLayout content = helper.getView(R.id.content);

        CaptionTextView cvUse = helper.getView(R.id.cvUse);
        CaptionTextView tvLandPrice = helper.getView(R.id.tvLandPrice);
        CaptionTextView tvArchitecturePrice = helper.getView(R.id.tvArchitecturePrice);
        TextView cvAddress = helper.getView(R.id.cvAddress);

        // A zero area hides the unit price instead of dividing by zero.
        if (item.getTotal_land_area()==0.0){
            tvLandPrice.setVisibility(View.GONE);
        }else {
            tvLandPrice.setVisibility(View.VISIBLE);
            tvLandPrice.setCaption("土地面积单价：");
            // The market value is in 万元, so multiplying by 10000 yields yuan per square metre: 150
            // over 100 ㎡ gives 1.5 × 10000 = "15000.00元/㎡".
            tvLandPrice.setValue(String.format("%.02f", item.getMarket_value()/item.getTotal_land_area()*10000)+"元/㎡");
        }
        if (item.getTotal_building_area()==0.0){
            tvArchitecturePrice.setVisibility(View.GONE);
        }else {
            tvArchitecturePrice.setVisibility(View.VISIBLE);
            tvArchitecturePrice.setCaption("建筑面积单价：");
            tvArchitecturePrice.setValue(String.format("%.02f", item.getMarket_value()/item.getTotal_building_area()*10000)+"元/㎡");
        }

        cvUse.setValue(StringUtils.getString(item.getMarket_value())+"万元");
        cvUse.setCaption("评估对象"+item.getSize()+":"+StringUtils.getString(item.getAppraisal_purpose())+"-"+StringUtils.getString(item.getCertificate_type()));
        if (item.getAppraiser_address()== null){
            cvAddress.setText("评估对象"+Integer.parseInt(String.valueOf(item.getSize())) );
        }else {
            cvAddress.setText(StringUtils.getString(item.getAppraiser_address()));
        }

        // Ids are joined with a trailing comma and searched with commas on both sides, so ids 3
        // and 17 give ",3,17,", where ",7," does not match but ",17," does.
        String id_01 = "";
        for (int i = 0; i < mPglxList3Data.size(); i++) {
            id_01 += mPglxList3Data.get(i).getId()+",";
        }
        String id_02 = "";
        for (int i = 0; i < mPglxList4Data.size(); i++) {
            id_02 += mPglxList4Data.get(i).getId()+",";
        }

        // The row gets shape_white_5 only when both the purpose id and the certificate type id are
        // found; any miss gives shape_white_4.
        if ((","+id_01).contains(","+item.getAppraisal_purpose_id()+",") && (","+id_02).contains(","+item.getCertificate_type_id()+",")){
            content.setBackgroundResource(R.drawable.shape_white_5);
        }else {
            content.setBackgroundResource(R.drawable.shape_white_4);
        }

        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickNum and handler are shared by every row of this adapter. Clicks within 300
                // ms are counted, and the first posted runnable decides; a click on another row
                // first reports the pending burst of the previous row.
                if (clickNum > 0 && clickItem != item) {
                    handler.removeCallbacksAndMessages(null);
                    // The interrupted burst of the previous row is reported only if it had one or
                    // two clicks; a burst of three or more reports nothing.
                    if (clickNum <= 2 && mListener != null) {
                        mListener.onDoubleClick(clickItem);
                    }
                    clickNum = 0;
                }
                clickItem = item;
                clickNum++;
                // Each click posts its own runnable, but the one from the first click runs first:
                // clicks at 0 and 200 ms make it run at 300 ms with clickNum 2.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // One click and two clicks both end in onDoubleClick; a burst of three or
                        // more clicks calls no listener.
                        if (clickNum == 1) {
                            // 在延迟期间只有一次点击事件
                            mListener.onDoubleClick(item);
                        } else if (clickNum == 2) {
                            // 在延迟期间有两次点击事件
                            if (mListener != null) {
                                mListener.onDoubleClick(item);
                            }
                        }
                        // This drops the runnables posted by the later clicks of the same burst,
                        // so each burst triggers at most one callback.
                        handler.removeCallbacksAndMessages(null);
                        clickNum = 0;
                    }
                }, 300); // 延迟时间
            }
        });


        helper.getView(R.id.tv_fy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onFyClick(item);
                }
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onDeleteClick(item);
                }
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onEditClick(item);
                }
            }
        });


        // The divider is hidden on the last row only.
        vLine.setVisibility(helper.getAdapterPosition()!=getItemCount()-1?View.VISIBLE:View.GONE);
    }


    /**
     * Despite its name, this one listener receives all four row callbacks.
     */
    public void setOnItemDoubleClickListener(OnButtonClickListener listener){
        this.mListener = listener;
    }

    public interface OnButtonClickListener{
        void onFyClick(bizObjectList item);

        void onDoubleClick(bizObjectList item);

        void onDeleteClick(bizObjectList item);

        void onEditClick(bizObjectList item);
    }
}
