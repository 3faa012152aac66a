/*
 * Binds each KqMessageEntity to a row of a caller-supplied layout, showing its name, latitude and
 * longitude. Taps on the row's delete icon reach the adapter's child click listener.
 */
package com.welnerix.appraisal_assistant.main.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.entity.KqMessageEntity;

import java.util.List;

public class KqMessageListAdapter extends BaseQuickAdapter<KqMessageEntity, BaseViewHolder> {

    Context mContext;
    private String type;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public KqMessageListAdapter(List<KqMessageEntity> data, int layoutResId, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, KqMessageEntity item) {
        //给控件赋值
        helper.setText(R.id.tvTitle,item.getName());
        helper.setText(R.id.tvContent,
                        "纬度: "+item.getLat()+
                        "  经度"+item.getLng());


        // Registering iv_delete sends its taps to the adapter's item child click listener, where
        // the owner handles them.
        helper.addOnClickListener(R.id.iv_delete);

        // type must not be null. "user_management" hides the delete icon, and any other type shows
        // it.
        if (type.equals("user_management")) {
            helper.setGone(R.id.iv_delete,false);
        }else{
            helper.setGone(R.id.iv_delete,true);
        }



    }


}
