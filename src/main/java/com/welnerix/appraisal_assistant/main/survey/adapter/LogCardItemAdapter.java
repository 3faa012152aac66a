/*
 * Lists survey-log method entries in the item_text layout. Each entry becomes one text that
 * combines its creation time, the operator and the evaluated price per square metre.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyLogEntity;

import java.util.List;

public class LogCardItemAdapter extends  BaseQuickAdapter<SurveyLogEntity.MethodListDTO, BaseViewHolder> {


    Context mContext;
    String imageUrl2 ="";

    public LogCardItemAdapter(Context mContext, List<SurveyLogEntity.MethodListDTO> data) {
        super(R.layout.item_text, data);
        this.mContext =mContext;

    }
    @Override
    protected void convert(BaseViewHolder helper, SurveyLogEntity.MethodListDTO project_bizListBean) {
        // The operator name is the part of create_by before '|'.
        String s = project_bizListBean.getCreate_by().substring(0, project_bizListBean.getCreate_by().indexOf("|"));
        // create_by must contain '|', or indexOf returns -1 and substring throws. For "abc|17" the
        // text reads the time, then 操作人:【abc】, then a line break and the price followed by 元/㎡.
        helper.setText(R.id.tvTitle, project_bizListBean.getCreate_time()+" 操作人:【"+s + "】"+"\n评估测算结果为: "+ project_bizListBean.getPrice()+"元/㎡");
    }


    /**
     * Callback type for delete taps; each call carries the ProjectAttachmentEntity concerned.
     */
    public interface OnButtonClickListener {
        void onDeleteClick(ProjectAttachmentEntity projectAttachmentEntity);

    }

}
