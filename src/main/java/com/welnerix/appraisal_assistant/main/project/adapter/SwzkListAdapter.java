/*
 * Binds each physical field to one editor in the item_qyzk row and sends user actions to a single
 * OnButtonClickListener, which is read when an event fires. A bind first hides every editor and
 * detaches the watchers and checkbox listener, then shows the editor picked by the first matching
 * ui_type branch. Unlike the rights list, it keeps no reference to any row's input, and the button
 * of a "button|shuru" row reports a bare tap with no text or field.
 */
package com.welnerix.appraisal_assistant.main.project.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import java.util.List;

/**
 * Physical (实物状况) fields of one part of an appraisal object. Each row shows the editor of its ui_type and
 * reports edits through OnButtonClickListener, which writes them into the field: "bool" a
 * checkbox, "button|shuru" an input with a button, the "shuru" types an
 * input, "date"/"datetime" a date picker, "uneditable" the value only, the others a select.
 */
public class SwzkListAdapter extends BaseQuickAdapter<BaseFieldEntity, BaseViewHolder> {

    Context mContext;

    private OnButtonClickListener mListener;

    public SwzkListAdapter(Context context, List<BaseFieldEntity> data) {
        // Reuses the rights list's row layout, so the two adapters share view ids, editors and tag
        // keys.
        super(R.layout.item_qyzk, data);
        this.mContext = context;
    }

    /**
     * One listener only; a later call replaces it, and null makes every callback a no-op.
     */
    public void setOnItemClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaseFieldEntity item) {
        LinearLayout llReuse = helper.getView(R.id.llReuse);
        final EditText etLocationNo = helper.getView(R.id.etLocationNo);
        TextView tvReuse = helper.getView(R.id.tvReuse);
        CaptionInputView ciInput = helper.getView(R.id.ciInput);
        final CaptionSelectView csSelect = helper.getView(R.id.csSelect);
        LinearLayout llCheck = helper.getView(R.id.llCheck);
        CheckBox chkDW = helper.getView(R.id.chkDW);

        // Only the editor picked below becomes visible again; chkGSRQ and chkBLDN are never shown
        // by this adapter.
        llReuse.setVisibility(View.GONE);
        ciInput.setVisibility(View.GONE);
        csSelect.setVisibility(View.GONE);
        llCheck.setVisibility(View.GONE);
        helper.getView(R.id.chkGSRQ).setVisibility(View.GONE);
        helper.getView(R.id.chkBLDN).setVisibility(View.GONE);
        // Watchers and listeners of an earlier bind of this row are dropped first, so setting the
        // value below reports nothing and edits go to this row's field only.
        setWatcher(etLocationNo, null);
        setWatcher(ciInput.getEditText(), null);
        chkDW.setOnCheckedChangeListener(null);

        String type = StringUtils.getString(item.getUi_type());
        String caption = item.getLabel() + "：";
        if (type.equals("bool")) {
            llCheck.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvCheckCaption, caption);
            chkDW.setVisibility(View.VISIBLE);
            // Only "true" in any letter case checks the box; null or any other value leaves it
            // unchecked.
            chkDW.setChecked(Boolean.parseBoolean(item.getValue()));
            chkDW.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mListener != null) {
                        mListener.onCheckClick(isChecked, item);
                    }
                }
            });
        } else if (type.equals("button|shuru")) {
            // Checked before the contains("shuru") branch, which would also match "button|shuru".
            llReuse.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvReuseCaption, caption);
            etLocationNo.setHint("请输入" + item.getLabel());
            etLocationNo.setText(StringUtils.getString(item.getValue()));
            // The button shows the first piece stringAnalytical returns for the first option with
            // ","; with no options it uses home_qyzk_reuse.
            if (item.getClassList() != null && item.getClassList().size() > 0) {
                tvReuse.setText(StringUtils.stringAnalytical(item.getClassList().get(0), ",")[0]);
            } else {
                tvReuse.setText(R.string.home_qyzk_reuse);
            }
            // Edits here go to onReuseEditClick rather than onEditClick, so the host can handle
            // this input on its own.
            setWatcher(etLocationNo, new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (mListener != null) {
                        mListener.onReuseEditClick(s.toString(), item);
                    }
                }
            });
            tvReuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Unlike the rights list, the tap carries neither the typed text nor the
                        // field.
                        mListener.onReuseClick();
                    }
                }
            });
        } else if (type.contains("shuru") && !type.startsWith("danxuan")) {
            // A type such as danxuan_shuru skips this branch and gets a select, while shuru,
            // shuru_num and the like get the input.
            ciInput.setVisibility(View.VISIBLE);
            ciInput.setCaption(caption);
            EditText etInput = ciInput.getEditText();
            // The layout's own input type is saved once, on this EditText's first bind as an
            // input, and never overwritten.
            if (etInput.getTag(R.id.ciInput) == null) {
                etInput.setTag(R.id.ciInput, etInput.getInputType());
            }
            if (type.equals("shuru_num")) {
                ciInput.setNumValue();
            } else {
                // Puts back the saved input type so a view last bound as shuru_num does not keep
                // what setNumValue gave it.
                etInput.setInputType((Integer) etInput.getTag(R.id.ciInput));
            }
            ciInput.setValue(StringUtils.getString(item.getValue()));
            setWatcher(ciInput.getEditText(), new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (mListener != null) {
                        mListener.onEditClick(s.toString(), item);
                    }
                }
            });
        } else {
            csSelect.setVisibility(View.VISIBLE);
            csSelect.setCaption(caption);
            csSelect.setValue(StringUtils.getString(item.getValue()));
            // Cleared before the uneditable return, so an uneditable row ends with no handlers at
            // all.
            csSelect.setSearchOnClickListener(null);
            csSelect.setOnLongClickListener(null);
            if (type.equals("uneditable")) {
                return;
            }
            csSelect.setHint("请选择" + item.getLabel());
            // Covers date and datetime; these rows get a tap handler only, with no long press.
            if (type.startsWith("date")) {
                csSelect.setSearchOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onDateClick(csSelect, item);
                        }
                    }
                });
            } else {
                csSelect.setSearchOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClick(csSelect, item);
                        }
                    }
                });
                csSelect.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mListener != null) {
                            mListener.onLongClick(csSelect, item);
                        }
                        // Consumes the long press so no tap follows it.
                        return true;
                    }
                });
            }
        }
    }

    private void setWatcher(EditText editText, TextWatcher watcher) {
        // The watcher lives in the tag R.id.etLocationNo of each EditText; the old one is removed
        // before the new one is attached, and null only detaches.
        Object old = editText.getTag(R.id.etLocationNo);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setTag(R.id.etLocationNo, watcher);
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    /**
     * Row watchers only need to implement afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * onReuseClick takes no arguments, while every other callback receives the field of the row
     * that fired it.
     */
    public interface OnButtonClickListener {
        void onReuseClick();

        void onReuseEditClick(String result, BaseFieldEntity field);

        void onClick(CaptionSelectView view, BaseFieldEntity field);

        void onLongClick(CaptionSelectView view, BaseFieldEntity field);

        void onDateClick(CaptionSelectView view, BaseFieldEntity field);

        void onEditClick(String result, BaseFieldEntity field);

        void onCheckClick(boolean isChecked, BaseFieldEntity field);
    }
}
