/*
 * Builds a captioned text-entry row with a search label, configured from the CaptionInput
 * styleable attributes. Besides caption styling, those attributes can set an input type, an
 * allowed-character set and a maximum length on the EditText. Only the search label triggers the
 * stored search listener. Typed text is read back through getValue, isEmpty or the exposed
 * EditText.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.StringUtils;

public class CaptionInputSearchView extends LinearLayout {
    TextView tvCaption;
    EditText etValue;
    View line;
    TextView tvAsterisk;
    TextView tvSearch;
    private Context context;
    private View.OnClickListener searchOnClickListener;


    public void setSearchOnClickListener(OnClickListener searchOnClickListener) {
        this.searchOnClickListener = searchOnClickListener;
    }

    public CaptionInputSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //读取组件
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CaptionInput, 0, 0);
        CharSequence caption = a.getText(0);
        CharSequence value = a.getText(15);
        CharSequence hint = a.getText(6);
        int captionColor = a.getColor(1, Color.parseColor("#333333"));
        int captionSize = a.getInt(3, 14);
        int valueSize = a.getInt(8, 14);
        // -1 and 0 act as "not set" markers. inputMode -1 keeps the layout's input type, and a
        // maxLength of 0 or less adds no length filter.
        int inputMode = a.getInt(7, -1);
        int maxLength = a.getInt(10, 0);
        String digits = a.getString(4);
        boolean mustInput = a.getBoolean(11, false);
        boolean showLine = a.getBoolean(9, true);
        a.recycle();
        //给组件连接布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_edit_searchview, this, true);
        tvCaption = (TextView) view.findViewById(R.id.tvCaption);
        etValue = (EditText) view.findViewById(R.id.etValue);
        line = view.findViewById(R.id.line);
        tvAsterisk = (TextView) view.findViewById(R.id.tvAsterisk);
        tvSearch = (TextView) view.findViewById(R.id.tvSearch);
        tvCaption.setText(caption);
        tvCaption.setTextSize(captionSize);
        tvCaption.setTextColor(captionColor);
        etValue.setText(value);
        etValue.setTextSize(valueSize);
        etValue.setHint(hint);
        if (inputMode != -1) {
            etValue.setInputType(inputMode);
        }
        // Applied after setInputType, so the digits key listener replaces the one chosen for the
        // input type, and only the listed characters can be typed.
        if (digits != null) {
            etValue.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        if (maxLength > 0) {
            // setFilters replaces any filters from the layout with just this length cap.
            etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        line.setVisibility(showLine ? VISIBLE : GONE);
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);

        // Checked at tap time, so the search listener may be assigned after construction.
        tvSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchOnClickListener != null){
                    searchOnClickListener.onClick(v);
                }
            }
        });

    }

    public String getValue() {
        return etValue.getText().toString();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(etValue.getText().toString());
    }

    public void setValue(String value) {
        // A value that StringUtils.getString turns into exactly "0.0" is shown as an empty field
        // so the hint appears. For example, "0.0" clears the field, while "0" or "0.00" is shown
        // as given.
        if (StringUtils.getString(value).equals("0.0")){
            etValue.setText("");
        }else {
            etValue.setText(value);
        }

    }

    public void setCaption(String caption) {
        // The hint drops the required marker and the fullwidth colon: "Name(*)：" becomes the input
        // prompt plus "Name". The longer pattern must be removed first, because stripping "："
        // alone would leave "(*)" behind.
        etValue.setHint("请输入" + caption.replace("(*)：","").replace("：",""));
        tvCaption.setText(caption);
    }

    public String getCaption() {
        return tvCaption.getText().toString();
    }
    public EditText getEditText(){
        return  etValue;
    }

    public String getHintText() {
        return etValue.getHint().toString();
    }

}
