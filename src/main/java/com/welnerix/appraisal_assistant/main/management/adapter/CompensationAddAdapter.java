package com.welnerix.appraisal_assistant.main.management.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationEntity;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import java.util.List;

/**
 * The rows of the salary form. ui_type "date" shows the select view csSelect (a tap asks for a
 * date), "uneditable" shows value itself as fixed text, anything else a text input ciInput. value
 * is otherwise the key of the amount in the salary record; in "edit" mode the rows start from the
 * record given to setData. The screen reads the entered values back from ciInput and csSelect.
 */
public class CompensationAddAdapter extends BaseQuickAdapter<BaseFieldEntity, BaseViewHolder> {

    private String type;
    private CompensationEntity.UserSalaryListDTO data;
    private OnButtonClickListener mListener;

    public CompensationAddAdapter(List<BaseFieldEntity> data, String type) {
        super(R.layout.item_compensation_add, data);
        this.type = type;
    }

    /**
     * The record whose amounts fill the rows in "edit" mode.
     */
    public void setData(CompensationEntity.UserSalaryListDTO data) {
        this.data = data;
    }

    /**
     * Overloads the base adapter's setter. Taps do nothing until a listener is set.
     */
    public void setOnItemClickListener(OnButtonClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseFieldEntity item) {
        CaptionInputView ciInput = helper.getView(R.id.ciInput);
        CaptionSelectView csSelect = helper.getView(R.id.csSelect);
        String value = "edit".equals(type) ? StringUtils.getValue(item.getValue(), data) : "";
        if ("date".equals(item.getUi_type())) {
            ciInput.setVisibility(View.GONE);
            csSelect.setVisibility(View.VISIBLE);
            csSelect.setCaption(item.getLabel());
            csSelect.setHint("请选择" + item.getLabel());
            csSelect.setValue(value);
            csSelect.setSearchOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onDateClick(csSelect, item);
                    }
                }
            });
            csSelect.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onLongClick(csSelect, item);
                    }
                    return true;
                }
            });
        } else {
            csSelect.setVisibility(View.GONE);
            ciInput.setVisibility(View.VISIBLE);
            ciInput.setCaption(item.getLabel());
            // A recycled row may come from the other kind, so the input state is set both ways.
            EditText editText = ciInput.getEditText();
            if ("uneditable".equals(item.getUi_type())) {
                ciInput.setValue(StringUtils.getString(item.getValue()));
                editText.setEnabled(false);
                editText.setFocusable(false);
            } else {
                ciInput.setHint("请输入" + item.getLabel());
                ciInput.setValue(value);
                editText.setEnabled(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        }
    }

    public interface OnButtonClickListener {
        void onDateClick(CaptionSelectView textView, BaseFieldEntity bean);

        void onLongClick(CaptionSelectView textView, BaseFieldEntity bean);

        void onClick(CaptionSelectView textView, BaseFieldEntity bean);
    }
}
