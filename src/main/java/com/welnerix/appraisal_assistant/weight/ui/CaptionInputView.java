/*
 * Builds a captioned value input row from layout_editview: the constructor reads the CaptionInput
 * attributes, styles the caption, field, divider and required marker, and attaches a text watcher.
 * Every text change reaches the OnEventListener with the field's full text, whether it was typed
 * or set through setValue or setRightValue. The watcher then rewrites integers entered with a
 * leading zero. Later input-type and filter setters replace what the constructor installed, so the
 * last call wins.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.EditInputFilter;
import com.welnerix.appraisal_assistant.utils.StringUtils;

/**
 * 用于数值输入框
 **/

public class CaptionInputView extends LinearLayout {

    ImageView IvHelp;
    TextView tvCaption;
    EditText etValue;
    View line;
    TextView tvAsterisk;
    private OnEventListener mListener;
    private View.OnClickListener OnClickListener;

    /**
     * Overrides View's setOnClickListener without calling super, so the listener is only stored
     * here and fires only when the help icon is tapped, not when the row itself is tapped.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        OnClickListener = listener;
    }

    private View.OnClickListener OnRlClickListener;
    public void setOnRlClickListener(View.OnClickListener listener) {
        OnRlClickListener = listener;
    }
    public CaptionInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each value is read by its position in R.styleable.CaptionInput, so these indices must
        // match that array's order. The array is recycled before any view is touched.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CaptionInput, 0, 0);
        CharSequence caption = typedArray.getText(0);
        CharSequence value = typedArray.getText(15);
        CharSequence hint = typedArray.getText(6);

        int captionColor = typedArray.getColor(1, Color.parseColor("#333333"));
        int valueColor = typedArray.getColor(2, Color.parseColor("#333333"));
        int captionSize = typedArray.getInt(3, 14);
        int valueSize = typedArray.getInt(8, 14);

        int inputType = typedArray.getInt(7, -1);
        int maxLength = typedArray.getInt(10, 0);
        String digits = typedArray.getString(4);

        boolean mustInput = typedArray.getBoolean(11, false);
        boolean singleLine = typedArray.getBoolean(12, true);
        boolean showLine = typedArray.getBoolean(9, true);
        boolean isNumber = typedArray.getBoolean(13, false);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_editview, this, true);

        this.tvCaption = view.findViewById(R.id.tvCaption);
        this.IvHelp = view.findViewById(R.id.iv_help);
        this.etValue = view.findViewById(R.id.etValue);
        this.line = view.findViewById(R.id.line);
        this.tvAsterisk = view.findViewById(R.id.tvAsterisk);

        tvCaption.setText(caption);
        tvCaption.setTextSize(captionSize);
        tvCaption.setTextColor(captionColor);

        IvHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnClickListener!=null)
                    OnClickListener.onClick(v);
            }
        });

        etValue.setTextColor(valueColor);
        etValue.setText(value);
        etValue.setTextSize(valueSize);
        etValue.setHint(hint);
        // -1 means the attribute was not given; in that case the layout's own input type is kept.
        if (inputType != -1) {
            etValue.setInputType(inputType);
        }

        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reports the whole field text rather than the changed span. A rewrite in
                // afterTextChanged fires this again, so typing "0" then "7" reports "07" and then
                // "7".
                if (mListener != null) {
                    mListener.onTotalAmountChanged(etValue.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Leading zeros are removed only when the whole text parses as an int. For
                    // example, "07" becomes "7" and "00" becomes "0". Text such as "0.5", or a
                    // value beyond int range, throws NumberFormatException and is left unchanged.
                    // A rewritten value never starts with '0' unless it is "0" itself, so the
                    // re-entrant call stops after one pass.
                    if (editable.length() > 1 && editable.charAt(0) == '0') {
                        // 获取输入的值
                        String inputValue = editable.toString();
                        // 检查输入的值是否为数字
                        try {
                            Integer number = Integer.valueOf(inputValue);
                            // 移除多余的零
                            etValue.setText(number.toString());
                        } catch (NumberFormatException e) {
                            // 如果输入的不是数字，不执行任何操作
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Any other failure is only logged, so a text change never throws out of the
                    // watcher.
                    Log.e("CaptionInputView", "afterTextChanged: " + e.getMessage());
                }
            }
        });

        if (digits != null) {
            etValue.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        if (maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            // setFilters replaces the whole filter array, so a later setNumFilters call drops this
            // length limit.
            etValue.setFilters(filters);
        }

        line.setVisibility(showLine ? VISIBLE : GONE);

        // The same flags setNumValue uses. It runs after the inputType and digits attributes and
        // installs its own key listener, so it overrides both.
        if (isNumber) etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


        // INVISIBLE rather than GONE keeps the marker's space, so the caption does not shift when
        // the flag changes.
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);

        if (singleLine) {
            etValue.setSingleLine(true);
            etValue.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            etValue.setSingleLine(false);
        }
    }


    /**
     * 设置输入框为私隐形输入框
     */
    public void setPsdType() {
        etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }


    public String getValue() {
        return etValue.getText().toString();
    }


    /**
     * 判断文本输入框是否为空
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(etValue.getText().toString());
    }

    public void setValue(String value) {
        // A value that equals "0.0" after StringUtils.getString clears the field, so the hint
        // shows instead. Other values, such as "0" or "0.00", are shown as given, and each setText
        // here also notifies the OnEventListener.
        if (StringUtils.getString(value).equals("0.0")){
            etValue.setText("");
        }else {
            etValue.setText(value);
        }
    }

    public void setRightValue(String value) {
        etValue.setText(value);
    }


    /**
     * 设置输入框为数字输入框
     */
    public void setNumValue() {
        etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * 设置是否显示输入框前的红星标识
     *
     * @param mustInput true:必填，false:非必填
     */
    public void setMustInput(boolean mustInput) {
        //非必填的所有文本不显示红星
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);
    }

    public void setHint(String s) {
        etValue.setHint(s);
    }


    /**
     * 数字设置
     */
    public void setNumFilters(int q, int h, int f) {
        // Replaces every installed filter, including any maxLength LengthFilter, with a single
        // EditInputFilter built from the three arguments.
        InputFilter[] filters = {new EditInputFilter(q, h, f)};
        etValue.setFilters(filters);
    }

    public void setCaption(String caption) {
        // The hint is built from the raw caption. A caption containing the fixed marker gets a
        // fixed hint. Otherwise "(*)：" and then any remaining "：" are removed, so "Area(*)：" gives
        // the prompt prefix plus "Area". Only the caption is rendered as HTML, so any tags stay in
        // the hint text.
        if (caption.contains("手工取值")) {
            etValue.setHint("请输入合计总价");
        } else {
            etValue.setHint("请输入" + caption.replace("(*)：", "").replace("：", ""));
        }
        tvCaption.setText(Html.fromHtml(caption));
    }

    public String getCaption() {
        return tvCaption.getText().toString();
    }

    public EditText getEditText() {
        return etValue;
    }

    public String getHintText() {
        // Needs a hint to have been set, because toString is called on the result of getHint.
        return etValue.getHint().toString();
    }

    public void setHelp(boolean help) {
        IvHelp.setVisibility(help ? VISIBLE : GONE);
    }

    public void addInput(TextWatcher watcher) {
        etValue.addTextChangedListener(watcher);
    }

    public interface OnEventListener {
        void onTotalAmountChanged(String value);
    }

    public void setOnEventListener(OnEventListener listener) {
        this.mListener = listener;
    }

    public void setFalseEdit() {
        // Disabling the field and removing its focusability stops typing. The value colour
        // switches to the c_666 resource, replacing the attribute colour.
        etValue.setEnabled(false);
        etValue.setFocusable(false);
        etValue.setTextColor(getResources().getColor(R.color.c_666));
    }
}
