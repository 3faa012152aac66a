/*
 * Shows each location field as a captioned text input and passes every change of its text,
 * together with the field, to the one listener set through setOnItemClickListener. A recycled row
 * must not carry its old watcher, so each bind keeps exactly one watcher per EditText, stored in
 * that EditText's tag under R.id.ciInput. Because the value is loaded while no watcher is
 * attached, filling a row never reports the loaded text and never writes into the field the view
 * showed before.
 */
package com.welnerix.appraisal_assistant.main.project.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

import java.util.List;

/**
 * Location (区位状况) fields of an appraisal object: one text input per field, each edit reported
 * through OnButtonClickListener.onEditClick.
 */
public class QwzkListAdapter extends BaseQuickAdapter<BaseFieldEntity, BaseViewHolder> {

    Context mContext;

    private OnButtonClickListener mListener;

    public QwzkListAdapter(Context context, List<BaseFieldEntity> data) {
        super(R.layout.item_qwzk, data);
        this.mContext = context;
    }

    /**
     * Takes this adapter's own listener type, not BaseQuickAdapter's item click listener; a later
     * call replaces the earlier one.
     */
    public void setOnItemClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaseFieldEntity item) {
        CaptionInputView ciInput = helper.getView(R.id.ciInput);
        EditText editText = ciInput.getEditText();
        // The watcher of an earlier bind of this row is dropped before the value is set.
        Object old = editText.getTag(R.id.ciInput);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // The caption is the label followed by a full-width colon.
        ciInput.setCaption(item.getLabel() + "：");
        ciInput.setValue(StringUtils.getString(item.getValue()));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is read when the text changes rather than at bind time, so one set
                // after binding still gets edits; while it is null, edits are dropped.
                if (mListener != null) {
                    mListener.onEditClick(s.toString(), item);
                }
            }
        };
        // The tag is how the next bind of this view finds and removes this watcher.
        editText.setTag(R.id.ciInput, watcher);
        editText.addTextChangedListener(watcher);
    }

    public interface OnButtonClickListener {
        void onEditClick(String result, BaseFieldEntity field);
    }
}
