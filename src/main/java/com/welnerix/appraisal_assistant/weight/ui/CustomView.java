/*
 * A compound row that inflates a caption, a value text, a search button, an edit field, a checkbox
 * and an asterisk marker into this LinearLayout. The attribute constructor reads the caption and
 * value text, colours and sizes from R.styleable.CustomView and applies them to the caption and
 * value views. It also forwards clicks on the root row to an optional listener. Only that
 * constructor inflates the layout, so the other methods need it to have been used. visible and
 * setButtonVisible choose which value widgets are shown.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welnerix.appraisal_assistant.R;

public class CustomView extends LinearLayout {
    TextView tvCaption;
    TextView tvValue;
    TextView tvSearch;
    EditText etValue;
    LinearLayout llRoot;
    TextView tvAsterisk;
    CheckBox chkDW;
    View line;
    /**
     * Read at click time, so it may be set after construction; while it is null, row clicks do
     * nothing.
     */
    private View.OnClickListener searchOnClickListener;

    public void setSearchOnClickListener(OnClickListener searchOnClickListener) {
        this.searchOnClickListener = searchOnClickListener;
    }

    public CustomView(Context context) {
        super(context);
    }

    public CustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index into the styleable array. Colours default to #333333 and
        // sizes default to 14, which setTextSize treats as sp.
        @SuppressLint("Recycle") TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomView, 0, 0);
        CharSequence captionValue = typedArray.getText(4);//名称
        CharSequence valueValue = typedArray.getText(6);//值
        int captionColor = typedArray.getColor(1, Color.parseColor("#333333"));//名称字体颜色
        int valueColor = typedArray.getColor(2, Color.parseColor("#333333"));//值字体颜色
        int captionSize = typedArray.getInt(5, 14);//名称字体大小
        int valueSize = typedArray.getInt(8, 14);//值字体大小
        typedArray.getBoolean(7, true);
        typedArray.getBoolean(3, true);
        typedArray.getBoolean(0, true);
        typedArray.recycle();

        // attachToRoot is true, so the layout's children are added to this view and the lookups
        // below search this hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_view, this, true);
        tvCaption = view.findViewById(R.id.tvCaption);
        tvValue = view.findViewById(R.id.tvValue);
        tvSearch = view.findViewById(R.id.tvSearch);
        etValue = view.findViewById(R.id.etValue);
        llRoot = view.findViewById(R.id.llRoot);
        chkDW = view.findViewById(R.id.chkDW);
        line = view.findViewById(R.id.line);
        tvAsterisk = view.findViewById(R.id.tvAsterisk);
        tvCaption.setText(captionValue);
        tvCaption.setTextSize(captionSize);
        tvCaption.setTextColor(captionColor);
        tvValue.setText(valueValue);
        tvValue.setTextSize(valueSize);
        tvValue.setTextColor(valueColor);
        // The initial value also becomes the hint, so after setValue("") the attribute value shows
        // again as a hint.
        tvValue.setHint(valueValue);
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchOnClickListener != null)
                    searchOnClickListener.onClick(v);
            }
        });
    }

    public String getValue() {
        return tvValue.getText().toString();
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public void setCaption(String caption) {
        tvCaption.setText(caption);
    }

    public String getCaption() {
        return tvCaption.getText().toString();
    }

    public TextView getTextView() {
        return tvValue;
    }

    /**
     * Exactly "bool" shows the checkbox in place of the value text. Any other string shows the
     * text instead, and null throws from equals.
     */
    public void visible(String type) {
        if (type.equals("bool")) {
            chkDW.setVisibility(VISIBLE);
            tvValue.setVisibility(GONE);
        } else {
            chkDW.setVisibility(GONE);
            tvValue.setVisibility(VISIBLE);
        }
    }

    /**
     * parseBoolean returns true only for "true" in any letter case, so null or any other text
     * unchecks the box.
     */
    public void setCheck(String val) {
        chkDW.setChecked(Boolean.parseBoolean(val));
    }

    public void setButtonText(String str) {
        tvSearch.setText(str);
    }

    public void asteriskVisible(boolean visible) {
        if (visible) {
            tvAsterisk.setVisibility(VISIBLE);
        } else {
            tvAsterisk.setVisibility(GONE);
        }
    }

    public void setEditHint(String str) {
        etValue.setHint(str);
    }

    /**
     * Only the exact string "button|shuru" shows the edit field and the search button and hides
     * the value text. Otherwise both are hidden, and the value text keeps whatever visibility it
     * had.
     */
    public void setButtonVisible(String type) {
        if (type.equals("button|shuru")) {
            etValue.setVisibility(VISIBLE);
            tvSearch.setVisibility(VISIBLE);
            tvValue.setVisibility(GONE);
        } else {
            etValue.setVisibility(GONE);
            tvSearch.setVisibility(GONE);
        }
    }
}
