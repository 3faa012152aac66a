/*
 * Binds each MessageEntity to a row of a caller-supplied layout, showing title, content and
 * creation time. Push and delete taps reach the adapter's child click listener. Which of those
 * controls appear depends on Constants.KEY_WORD and on the status string given to the constructor.
 */
package com.welnerix.appraisal_assistant.main.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;

import java.util.List;

public class MessageListAdpter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    Context mContext;
    private String status;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public MessageListAdpter(List<MessageEntity> data, int layoutResId, String status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        //给控件赋值
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvContent,item.getContent());
        helper.setText(R.id.tvTime,item.getCreate_time());

        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_push);


        TextView tvRead = helper.getView(R.id.tvRead);
        TextView tvPush = helper.getView(R.id.tv_push);
        ImageView ivDelete = helper.getView(R.id.iv_delete);


        // contains is a substring test on KEY_WORD; when it holds, both the push button and the
        // delete icon are shown. Neither this check nor the status check below hides anything, so
        // otherwise the views keep their current visibility.
        if (Constants.KEY_WORD.contains("15")) {
           tvPush.setVisibility(View.VISIBLE);
           ivDelete.setVisibility(View.VISIBLE);
        }

        // status must not be null, and "1" shows the delete icon.
        if (status.equals("1")) {
            ivDelete.setVisibility(View.VISIBLE);
        }

        // The unread marker shows only while is_read is false.
        if (item.isIs_read()) {
            tvRead.setVisibility(View.GONE);
        }else{
            tvRead.setVisibility(View.VISIBLE);
        }

    }


}
