/*
 * Shows a read-only captioned value row inflated from layout_textview. It is styled from the
 * CaptionInput attributes, including the required marker, help icon visibility, divider and
 * single-line setting. Help icon taps are forwarded to the listener given to setOnClickListener,
 * and the value is set and read as plain text.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;

public class CaptionTextView extends LinearLayout {
    ImageView IvHelp;
    TextView tvCaption, tvValue;
    View line;
    TextView tvAsterisk;
    private Context _context;

    public CaptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CaptionInput, 0, 0);
        CharSequence caption = typedArray.getText(0);
        CharSequence value = typedArray.getText(15);
        CharSequence hint = typedArray.getText(6);

        int captionColor = typedArray.getColor(1, Color.parseColor("#333333"));
        int valueColor = typedArray.getColor(2, Color.parseColor("#333333"));
        int captionSize = typedArray.getInt(3, 14);
        int valueSize = typedArray.getInt(8, 14);

        boolean showLine = typedArray.getBoolean(9, true);
        boolean singleLine = typedArray.getBoolean(12, true);
        boolean mustInput = typedArray.getBoolean(11, false);
        // The help icon starts hidden unless this attribute is true, and no method here changes
        // its visibility later.
        boolean showHelp = typedArray.getBoolean(14, false);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_textview, this, true);

        this.tvCaption = view.findViewById(R.id.tvCaption);
        this.tvValue = view.findViewById(R.id.tvValue);
        this.line = view.findViewById(R.id.line);
        this.IvHelp = view.findViewById(R.id.iv_help);
        this.tvAsterisk = view.findViewById(R.id.tvAsterisk);

        // INVISIBLE keeps the marker's space when the value is not required, while GONE removes
        // the help icon's space entirely.
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);
        IvHelp.setVisibility(showHelp ? VISIBLE : GONE);

        tvCaption.setText(caption);
        tvCaption.setTextSize(captionSize);
        tvCaption.setTextColor(captionColor);


        tvValue.setText(value);
        tvValue.setTextSize(valueSize);
        tvValue.setHint(hint);
        tvValue.setTextColor(valueColor);

        line.setVisibility(showLine ? VISIBLE : GONE);
        tvValue.setSingleLine(singleLine);

        IvHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after construction still
                // receives help clicks; with none set, the tap does nothing.
                if (OnClickListener!=null)
                    OnClickListener.onClick(v);
            }
        });

    }
    /**
     * Overrides View's setOnClickListener without calling super; only help icon taps reach this
     * listener, not taps on the row.
     */
    private View.OnClickListener OnClickListener;
    public void setOnClickListener(View.OnClickListener listener) {
        OnClickListener = listener;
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

    public void setTextIsSelectable(boolean textIsSelectable) {
        // true lets the user select the value text; false turns selection off again.
        tvValue.setTextIsSelectable(textIsSelectable);
    }
    public void setMustInput(boolean mustInput) {
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);
    }

}
