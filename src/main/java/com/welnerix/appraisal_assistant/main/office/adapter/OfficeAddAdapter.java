/*
 * Renders a form from BaseFieldEntity rows: each row shows its label plus one value widget chosen
 * by ui_type, which is an editable field, a read-only text or a tap-to-select text. Initial values
 * come from StringUtils.getValue using the field key and the dataDTOS bill. Typed text is pushed
 * to the hosting Context through SaveEditListener. A non-empty project_no overrides the biz_no
 * row. The view fields are overwritten on every bind, so they always point at the most recently
 * bound row.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.request.OfficeBillInfoRes;
import com.welnerix.appraisal_assistant.utils.EditInputFilter;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.AutoLineTextView;

import java.util.List;

public class OfficeAddAdapter extends BaseQuickAdapter<BaseFieldEntity, BaseViewHolder> {
    /**
     * An empty string means no preset project; the value must not be null because convert calls
     * equals on it.
     */
    private String project_no;

    /**
     * These refer to the views of the last row convert bound, and setNumFilters acts on them.
     */
    EditText rightEdText;
    TextView rightText;
    TextView rightSelectText;
    AutoLineTextView autoLineTextView;
    private OfficeBillInfoRes.OfficeDataDTO dataDTOS;

    public OfficeAddAdapter(List<BaseFieldEntity> data, String project_no, OfficeBillInfoRes.OfficeDataDTO dataDTOS) {
        super(R.layout.item_office_add, data);
        this.project_no = project_no;
        this.dataDTOS = dataDTOS;
    }


    /**
     * Every bind first hides the multi-line text, then shows one widget per ui_type, then applies
     * the biz_no override, and finally hides the time rows.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseFieldEntity officeAddEntity) {
        LinearLayout llRoot = helper.getView(R.id.llRoot);
        autoLineTextView = helper.getView(R.id.tvSelectAutoValue);
        rightText = helper.getView(R.id.tvSelectValue);
        rightEdText = helper.getView(R.id.etValue);
        rightSelectText = helper.getView(R.id.tvValue);
        autoLineTextView.setVisibility(View.GONE);

        // The preset is written into both selection views of every row; branches below overwrite
        // or hide them for rows that are not biz_no.
        if (!project_no.equals("")) {
            rightText.setText(project_no);
            autoLineTextView.setText(project_no);

        }
        helper.setText(R.id.tvCaption, officeAddEntity.getLabel());
        //ui_type
        if (officeAddEntity.getUi_type().equals("shuru")) {
            // A recycled EditText would keep the watcher of the row it showed before. The previous
            // watcher is stored in a tag and removed first, so a single edit does not fire
            // callbacks for several rows.
            TextWatcher oldWatcher = (TextWatcher) rightEdText.getTag(R.id.etValue);
            if (oldWatcher != null) {
                rightEdText.removeTextChangedListener(oldWatcher);
            }
            TextWatcher watcher;
            // The basic_wage field reports through SaveText; every other input field reports
            // through SaveEdit.
            if (officeAddEntity.getValue().equals("basic_wage")) {
                watcher = new TextSwitcher1();
            } else {
                watcher = new TextSwitcher();
            }
            rightEdText.addTextChangedListener(watcher);
            rightEdText.setTag(R.id.etValue, watcher);
            rightEdText.setVisibility(View.VISIBLE);
            rightEdText.setHint("请输入" + officeAddEntity.getLabel());
            rightText.setVisibility(View.GONE);
            rightSelectText.setVisibility(View.GONE);
            // The field's original filters are saved once in a tag and restored on each bind, so
            // an amount row's numeric filter does not carry over to a recycled text row.
            if (rightEdText.getTag(R.id.tvValue) == null) {
                rightEdText.setTag(R.id.tvValue, rightEdText.getFilters());
            }
            rightEdText.setFilters((InputFilter[]) rightEdText.getTag(R.id.tvValue));
            // list_class is split on "|". For "2|0|100", three parts give EditInputFilter(100, 0,
            // 2), that is max 100, min 0 and 2 decimals. Four parts ignore the first, and other
            // counts keep the restored filters. The parts must parse as integers or parseInt
            // throws.
            if (officeAddEntity.getValue().equals("amount")) {
                rightEdText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                String[] strs = StringUtils.stringAnalytical(officeAddEntity.getList_class(), "|");
                if (strs.length == 3) {
                    InputFilter[] filters = {new EditInputFilter(Integer.parseInt(strs[2]), Integer.parseInt(strs[1]), Integer.parseInt(strs[0]))};
                    rightEdText.setFilters(filters);
                }
                if (strs.length == 4) {
                    InputFilter[] filters = {new EditInputFilter(Integer.parseInt(strs[3]), Integer.parseInt(strs[2]), Integer.parseInt(strs[1]))};
                    rightEdText.setFilters(filters);
                }
            } else {
                rightEdText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // The watcher is already attached, so this setText sends the stored value to the host
            // on every bind.
            rightEdText.setText(StringUtils.getValue(officeAddEntity.getValue(), dataDTOS));
        } else if (officeAddEntity.getUi_type().equals("uneditable")) {
            rightSelectText.setVisibility(View.VISIBLE);
            rightEdText.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            rightSelectText.setText(StringUtils.getValue(officeAddEntity.getValue(), dataDTOS));
        } else {
            rightEdText.setInputType(InputType.TYPE_CLASS_TEXT);
            rightText.setVisibility(View.VISIBLE);
            rightText.setHint("请选择" + officeAddEntity.getLabel());
            rightSelectText.setVisibility(View.GONE);
            rightEdText.setVisibility(View.GONE);
            rightText.setText(StringUtils.getValue(officeAddEntity.getValue(), dataDTOS));
        }
        // For biz_no, a preset project_no wins over the stored value. ui_type "list_biz_no"
        // switches display to the multi-line text view.
        if (officeAddEntity.getValue().equals("biz_no")) {
            if (!project_no.equals("")) {
                rightSelectText.setVisibility(View.GONE);
                rightEdText.setVisibility(View.GONE);
                rightText.setVisibility(View.VISIBLE);
                rightText.setText(project_no);
                autoLineTextView.setText(project_no);
            } else {
                rightText.setHint("请选择" + officeAddEntity.getLabel());
                rightSelectText.setVisibility(View.GONE);
                rightEdText.setVisibility(View.GONE);
                rightText.setVisibility(View.VISIBLE);
                rightText.setText(StringUtils.getValue(officeAddEntity.getValue(), dataDTOS));
            }
            if (officeAddEntity.getUi_type().equals("list_biz_no")) {
                autoLineTextView.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
                autoLineTextView.setHint("请选择" + officeAddEntity.getLabel());
                autoLineTextView.setText(StringUtils.getValue(officeAddEntity.getValue(), dataDTOS));
            } else {
                autoLineTextView.setVisibility(View.GONE);
                rightText.setVisibility(View.VISIBLE);
                rightText.setHint("请选择" + officeAddEntity.getLabel());
                rightText.setText(project_no.equals("") ? StringUtils.getValue(officeAddEntity.getValue(), dataDTOS) : project_no);
            }
        }

        // Start time, end time and duration rows are still bound but fully hidden.
        if ((officeAddEntity.getValue().equals("start_time")) | (officeAddEntity.getValue().equals("end_time")) | (officeAddEntity.getValue().equals("times"))) {
            llRoot.setVisibility(View.GONE);
        } else {
            llRoot.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 为 rightText 设置数值输入过滤
     */
    public void setNumFilters(int maxValue, int minValue, int decimalDigits) {
        // Applies to the selection text of whichever row was bound last; before any bind that
        // field is null.
        InputFilter[] filters = {new EditInputFilter(maxValue, minValue, decimalDigits)};
        rightText.setFilters(filters);
    }

    /**
     * 实时 输入框TextWatcher 监听
     * 只要输入框内容有变化就会调用 afterTextChanged
     */
    class TextSwitcher implements TextWatcher {
        /**
         * Sends the whole text, including an empty string, to SaveEdit after each change.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The hosting Context must implement SaveEditListener, or this cast throws on the
            // first edit.
            SaveEditListener textSwitcherListener = (SaveEditListener) mContext;
            if (s != null) {
                textSwitcherListener.SaveEdit(s.toString());
            }
        }
    }

    /**
     * The same as TextSwitcher, but reports through SaveText; it is used only for the basic_wage
     * field.
     */
    class TextSwitcher1 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            SaveEditListener textSwitcherListener = (SaveEditListener) mContext;
            if (s != null) {
                textSwitcherListener.SaveText(s.toString());
            }
        }
    }

    /**
     * 输入内容保存回调
     */
    public interface SaveEditListener {

        /**
         * Called with the full current text of an input field on each change and on each bind.
         */
        void SaveEdit(String s);

        void SaveText(String s);

    }
}
