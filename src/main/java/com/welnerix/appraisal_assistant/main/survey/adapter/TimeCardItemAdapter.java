/*
 * Binds each project status record to a single line of text built from its time, creator, platform
 * and content, on a background chosen once for the whole adapter. The isCurrent flag passed at
 * construction picks the highlighted or plain style for every row. convert then picks the text
 * body and passes it to setValue, which adds a platform label based on loginOs. Taps on the row
 * background are registered with the adapter's child click listener.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_project_status_recordEntity;

import java.util.List;

/**
 * desc   : 卡片列表
 */
public class TimeCardItemAdapter extends BaseQuickAdapter<biz_project_status_recordEntity.ReturnList.biz_project_status_recordItemEntity, BaseViewHolder> {
    Context mContext;
    String imageUrl2 = "";
    /**
     * Fixed for the adapter's lifetime, so every row in one list shares the same style.
     */
    boolean mIsCurrent;

    public TimeCardItemAdapter(Context context, List<biz_project_status_recordEntity.ReturnList.biz_project_status_recordItemEntity> list,boolean isCurrent) {
        super(R.layout.item_text, list);
        mContext = context;
        mIsCurrent = isCurrent;
    }

    @Override
    protected void convert(BaseViewHolder helper, final biz_project_status_recordEntity.ReturnList.biz_project_status_recordItemEntity item) {
        LinearLayout mLinBg = helper.getView(R.id.lin_bg);
        FrameLayout mFrame = helper.getView(R.id.frame);
        TextView mTvTitle = helper.getView(R.id.tvTitle);//内容

        helper.addOnClickListener(R.id.lin_bg);
        if (mIsCurrent){
            mLinBg.setBackgroundResource(R.drawable.shape_bg);
            mFrame.setBackgroundResource(R.drawable.shape_bg);
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            mLinBg.setBackgroundResource(R.drawable.shape_white_5);
            mFrame.setBackgroundResource(R.drawable.shape_white_5);
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.c_999));
        }
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the status name
        // as the text body.
        if (TextUtils.isEmpty(item.getContent())){
            setValue(helper, item.getCreate_time(), item.getCreate_name(), item.getStatus_name(), item.getLoginOs());
        }else {
            setValue(helper, item.getCreate_time(), item.getCreate_name(), item.getContent(), item.getLoginOs());
        }
    }
    /**
     * The platform label is joined directly onto the content with no space. For example, time
     * "09:30", operator "ops", loginOs 2 and content "submitted" give "09:30 ops
     * Androidsubmitted". A null argument prints as "null".
     */
    public void setValue(BaseViewHolder helper, String time, String operator_name, String content, int loginOs) {
        //登录系统(1,PC 2,安卓 3,IOS)
        switch (loginOs) {
            case 1:
                helper.setText(R.id.tvTitle, time + " " + operator_name + " PC"+ content);
                break;
            case 2:
                helper.setText(R.id.tvTitle, time + " " + operator_name + " Android"+ content);
                break;
            case 3:
                helper.setText(R.id.tvTitle, time + " " + operator_name + " iOS"+ content);
                break;
            // Any loginOs other than 1, 2 or 3, such as 0, adds no platform label.
            default:
                helper.setText(R.id.tvTitle, time + " " + operator_name +  content);
                break;
        }
    }

    public interface OnButtonClickListener {
        void onDeleteClick(ProjectAttachmentEntity accessoryInfo);
    }
}
