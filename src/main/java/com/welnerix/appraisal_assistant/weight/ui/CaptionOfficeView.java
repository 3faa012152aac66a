/*
 * Shows a captioned row whose right side is one of three widgets, chosen by typeShowHidden: an
 * editable field, a plain value text or a selectable text. Each widget has its own accessors.
 * setEtValue and getEtValue serve the field, setValue serves the plain text, and setRightValue,
 * getRightValue and the two keyed getters serve the selectable text. Only the constructor that
 * takes attributes inflates layout_office_view and binds the child views.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welnerix.appraisal_assistant.R;

public class CaptionOfficeView extends LinearLayout {
    TextView tvLeftCaption, tvRightValue, tvSelectValue;
    EditText etValue;
    View line;
    private Context mContext;
    private String etValues;

    /**
     * Inflates nothing and leaves every child view field null, and the accessors below dereference
     * those fields.
     */
    public CaptionOfficeView(Context context) {
        super(context);
    }

    public CaptionOfficeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CaptionOfficeView, 0, 0);
        CharSequence caption = typedArray.getText(0);
        CharSequence value = typedArray.getText(12);
        CharSequence hint = typedArray.getText(6);

        int captionColor = typedArray.getColor(1, Color.parseColor("#333333"));
        int captionSize = typedArray.getInt(3, 14);
        int valueSize = typedArray.getInt(8, 14);

        boolean showLine = typedArray.getBoolean(9, true);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_office_view, this, true);

        this.tvLeftCaption = view.findViewById(R.id.tvCaption);
        this.tvRightValue = view.findViewById(R.id.tvValue);
        this.tvSelectValue = view.findViewById(R.id.tvSelectValue);
        this.etValue = view.findViewById(R.id.etValue);
        this.line = view.findViewById(R.id.line);

    }

    public String getLeftValue() {
        return tvLeftCaption.getText().toString();
    }

    public void setLeftValue(String value) {
        tvLeftCaption.setText(value);
    }


    /**
     * Returns the selectable text only for the key "start_time" and null for any other key. A null
     * key throws, because equals is called on it.
     */
    public String getRightStartValue(String startTime) {
        if (startTime.equals("start_time")) {
            return tvSelectValue.getText().toString();
        } else {
            return null;
        }
    }

    /**
     * Follows the same rule with "end_time". Both keyed getters read the same tvSelectValue, so
     * they return the same text.
     */
    public String getRightEndValue(String endTime) {
        if (endTime.equals("end_time")) {
            return tvSelectValue.getText().toString();
        } else {
            return null;
        }
    }

    public void setRightValue(String value) {
        tvSelectValue.setText(value);
    }

    public String getRightValue() {
        return tvSelectValue.getText().toString();
    }

    public String getEtValue() {
        return etValue.getText().toString();
    }
    public void setEtValue(String value){
        etValue.setText(value);
    }

    public void setValue(String value) {
        tvRightValue.setText(value);
    }

    /**
     * type must be non-null. "shuru" shows the editable field with the input prompt plus the
     * caption as hint. "times" shows the plain value text. Any other type shows the selectable
     * text with the select prompt as hint. Each branch hides the other two widgets, so
     * typeShowHidden("shuru", "Name") leaves only the field visible.
     */
    public void typeShowHidden(String type, String caption) {
        if (type.equals("shuru")) {
            etValue.setVisibility(View.VISIBLE);
            etValue.setHint("请输入" + caption);
            tvSelectValue.setVisibility(View.GONE);
            tvRightValue.setVisibility(View.GONE);
        } else if (type.equals("times")) {
            tvRightValue.setVisibility(View.VISIBLE);
            tvSelectValue.setVisibility(View.GONE);
            etValue.setVisibility(View.GONE);
        } else {
            tvSelectValue.setVisibility(View.VISIBLE);
            tvSelectValue.setHint("请选择" + caption);
            tvRightValue.setVisibility(View.GONE);
            etValue.setVisibility(View.GONE);
        }
    }
}
