package com.welnerix.appraisal_assistant.main.office.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.request.OfficeBillInfoRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

/**
 * The filled-in fields of a bill, read only: one row per field of the bill type's form
 * (basic_information), its label and the bill's value for it (the field named by value).
 */
public class OfficeTypeInfoAdapter extends BaseQuickAdapter<BaseFieldEntity, BaseViewHolder> {

    private OfficeBillInfoRes.OfficeDataDTO dataDTO;

    public OfficeTypeInfoAdapter(List<BaseFieldEntity> data, OfficeBillInfoRes.OfficeDataDTO dataDTO) {
        super(R.layout.item_office_type_info, data);
        this.dataDTO = dataDTO;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseFieldEntity item) {
        helper.setText(R.id.tvCaption, StringUtils.getString(item.getLabel()));
        helper.setText(R.id.tvValue, StringUtils.getValue(item.getValue(), dataDTO));
    }
}
