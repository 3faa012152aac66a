/*
 * Renders seal-authority records as item_seal_authority rows and turns button taps into callbacks
 * on one OnButtonClickListener. For each record, convert sets the title, time, number badge,
 * download checkbox and button states. The type given at construction decides whether electronic
 * reports that passed their check have their delete and seal controls hidden. The checkbox, delete
 * icon and number badge are registered as child views instead, so their events reach
 * BaseQuickAdapter's own child listeners.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.SealAuthorityReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class SealAuthorityAdapter extends BaseQuickAdapter<SealAuthorityReqRes, BaseViewHolder> {

    Context mContext;

    /**
     * Screen mode that convert compares with "electronicReport". It must be non-null, because
     * equals is called on it.
     */
    String type;
    /**
     * Receives the per-button callbacks. It stays null until setOnItemClickListener is called, and
     * every click handler checks for null before using it.
     */
    private SealAuthorityAdapter.OnButtonClickListener mListener;
    List<SealAuthorityReqRes> data;


    public SealAuthorityAdapter(Context context,List<SealAuthorityReqRes> beans,String types) {
        super(R.layout.item_seal_authority, beans);
        mContext = context;
        type=types;
        data = beans;
    }

    /**
     * Overloads the base adapter's method of the same name by parameter type. It only stores the
     * button listener and leaves whole-row item clicks handled by the base class.
     */
    public void setOnItemClickListener(SealAuthorityAdapter.OnButtonClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SealAuthorityReqRes item) {
        CheckBox sel_item = (CheckBox) helper.getView(R.id.chkCJSBG);
        TextView tv_num = (TextView) helper.getView(R.id.tv_num);
        helper.setText(R.id.tvTitle,item.getFile_name_user());
        helper.setText(R.id.tv_create_time,item.getCreate_time());
        // Shows the project file name up to the first "-", so "A12-xyz" shows "A12". A name
        // without "-" is shown whole.
        int dashIndex = item.getFile_name_project().indexOf("-");
        helper.setText(R.id.tv_num, StringUtils.getString(dashIndex >= 0 ? item.getFile_name_project().substring(0,dashIndex) : item.getFile_name_project()));

        // A record flagged as last gets white text on one badge shape, and any other record gets
        // gray #666666 on another. Both branches set the colour and the background because row
        // views are recycled and would otherwise keep the previous item's styling.
        if(item.getIslast()){
            tv_num.setTextColor(Color.WHITE);
            helper.setBackgroundRes(R.id.tv_num,R.drawable.shape_f5f5f5_6);
        }else {
            tv_num.setTextColor(Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.tv_num,R.drawable.shape_f5f5f5_5);
        }

        if(item.getIs_download()){
            sel_item.setChecked(true);
        }else {
            sel_item.setChecked(false);
        }
        // These listeners are attached again on every bind, so each closure captures the item now
        // shown in this recycled row.
        helper.getView(R.id.tvTgqz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.onBySignature(item);
                }
            }
        });

        helper.getView(R.id.tvQzbg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.onSignatureDownload(item);
                }
            }
        });

        helper.getView(R.id.tvBgyb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.onReportDownload(item);
                }
            }
        });

        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.onClick(item);
                }
            }
        });
        helper.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(mListener != null){
                    mListener.onLongClick(item);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        helper.addOnLongClickListener(R.id.tv_num);
        //  电子报告检验通过时隐藏删除和签章按钮，并禁用勾选
       if(type.equals("electronicReport") && (StringUtils.getString(item.getPage()).equals("成功：暂未取号，经检验无误！"))){
           helper.setGone(R.id.iv_delete,false);
           helper.setGone(R.id.tvTgqz,false);
           sel_item.setEnabled(false);
       }else {
           helper.setGone(R.id.iv_delete,true);
           helper.setGone(R.id.tvTgqz,true);
           sel_item.setEnabled(true);
       }

       //判断按钮名称
        if(StringUtils.getString(item.getPage()).equals("成功：暂未取号，经检验无误！")){
            helper.setText(R.id.tvTgqz,"通过签章");
        }else {
            helper.setText(R.id.tvTgqz,"盖骑缝章");
        }



        // These child views report taps to the base adapter's child-click listener, not to
        // mListener.
        helper.addOnClickListener(R.id.chkCJSBG);
        helper.addOnClickListener(R.id.iv_delete);

    }

    public interface OnButtonClickListener {
        void onBySignature(SealAuthorityReqRes item);
        void onSignatureDownload(SealAuthorityReqRes item);
        void onReportDownload(SealAuthorityReqRes item);
        void onClick(SealAuthorityReqRes item);
        void onLongClick(SealAuthorityReqRes item);
    }
}
