/*
 * Shows chosen filter entries by title, each with a delete control that hands the entry to the
 * listener given at construction. The adapter itself does not remove the entry; the listener has
 * to change the data and refresh.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;

import java.util.List;

public class FiltrateDeleteAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {

    /**
     * Starts at 0; the constructor passes the field's own value to setType, so it stays 0 until
     * setType is called from outside.
     */
    int type;
    /**
     * Hides the inherited mContext; only setmContext assigns this field.
     */
    Context mContext;
    String imageUrl2 = "";

    public void setType(int type) {
        this.type = type;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    private  ButtonClickListener mListener;

    public FiltrateDeleteAdapter(List<FiltrateEntity> data, ButtonClickListener listener) {
        super(R.layout.item_department_delete, data);
        this.mListener = listener;
        setType(type);
    }


    @Override
    protected void convert(BaseViewHolder helper, final FiltrateEntity item) {

        helper.setText(R.id.tvDepartmentName, item.getTitle());
        // With this helper, false makes the head image GONE and true makes the delete area
        // VISIBLE, reset on each bind because views are recycled.
        helper.setGone(R.id.imgHead, false);
        helper.setGone(R.id.lldelete, true);

        helper.getView(R.id.lldelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.DeleteSelectButtonClick(item);
                }
            }
        });

    }

    /**
     * 点击事件回调接口
     */
    public interface ButtonClickListener {
        void DeleteSelectButtonClick(FiltrateEntity item);
    }

}
