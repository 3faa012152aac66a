/*
 * Shows a captioned selection row on layout_selectview, styled from the CaptionInput attributes,
 * with three separate listener routes. A tap on the row goes to the search listener, a tap on the
 * help icon goes to the listener from setOnClickListener, and a long press on the row goes to the
 * long-click listener. The view also holds caller-set strings (selected id, vid and no) that the
 * display does not use. Further setters change the value colour, the caption weight and the
 * caption colour.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;

public class CaptionSelectView extends LinearLayout {
    ImageView IvHelp;
    TextView tvCaption, tvValue;
    LinearLayout llRoot;
    View line;
    TextView tvAsterisk;
    private String selectId = "";
    private String vid = "";
    /**
     * All three start as "", so their getters return "" until a setter is called.
     */
    private String no = "";
    private Context _context;
    private View.OnClickListener searchOnClickListener;
    private View.OnClickListener OnClickListener;
    private View.OnLongClickListener onLongClickListener;

    /**
     * Overrides View's setOnClickListener without calling super; this listener fires only from the
     * help icon.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        OnClickListener = listener;
    }
    public void setSearchOnClickListener(View.OnClickListener listener) {
        searchOnClickListener = listener;
    }

    public CaptionSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CaptionInput, 0, 0);
        CharSequence caption = typedArray.getText(0);
        CharSequence value = typedArray.getText(15);
        CharSequence hint = typedArray.getText(6);

        int captionColor = typedArray.getColor(1, Color.parseColor("#333333"));
        int captionSize = typedArray.getInt(3, 14);
        int valueSize = typedArray.getInt(8, 14);

        boolean showLine = typedArray.getBoolean(9, true);
        boolean mustInput = typedArray.getBoolean(11, false);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_selectview, this, true);

        this.tvCaption = view.findViewById(R.id.tvCaption);
        this.IvHelp = view.findViewById(R.id.iv_help);
        this.tvValue = view.findViewById(R.id.tvValue);
        this.llRoot = view.findViewById(R.id.llRoot);
        this.line = view.findViewById(R.id.line);
        this.tvAsterisk = view.findViewById(R.id.tvAsterisk);

        tvCaption.setText(caption);
        tvCaption.setTextSize(captionSize);
        tvCaption.setTextColor(captionColor);


        tvValue.setText(value);
        tvValue.setTextSize(valueSize);
        tvValue.setHint(hint);

        line.setVisibility(showLine ? VISIBLE : GONE);
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);

        // A tap anywhere on llRoot takes the search route; with no listener set, a tap does
        // nothing.
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchOnClickListener!=null) {
                    searchOnClickListener.onClick(v);
                }
            }
        });
        IvHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnClickListener!=null)
                    OnClickListener.onClick(v);
            }
        });
        llRoot.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener, the long press still returns true, marking it as handled, so
                // no click is delivered for that press.
                if (onLongClickListener!=null){
                    return onLongClickListener.onLongClick(v);
                }
                return true;
            }
        });

    }

    /**
     * Like setOnClickListener, this overrides View's method and stores the listener for llRoot's
     * long press only.
     */
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    public String getValue() {
        return tvValue.getText().toString();
    }

    public String getTitle() {
        return tvCaption.getText().toString();
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public void setValueColor() {
       // Replaces the value colour with the c_BBB resource; nothing in this class sets it back.
       tvValue.setTextColor(getResources().getColor(R.color.c_BBB));
    }
    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setCaption(String caption) {
        // setCaption and setHint both build the hint as the select prompt plus the caption; only
        // setCaption changes the caption text.
        tvValue.setHint("请选择" + caption);
        tvCaption.setText(caption);
    }
    public void setHint(String caption) {
        tvValue.setHint("请选择" + caption);
    }

    public String getCaption() {
        return tvCaption.getText().toString();
    }

    public TextView getTextView() {
        return tvValue;
    }

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String sid) {
        this.selectId = sid;
    }

    public String getHintText() {
        return tvValue.getHint().toString();
    }

    public void setCaptionBold(boolean isB){
        // true selects the bold default typeface and false the normal one.
        tvCaption.setTypeface(Typeface.defaultFromStyle(isB ? Typeface.BOLD : Typeface.NORMAL));
    }

    public void setCaptionColor() {
        // Copies the value text's hint colour list onto the caption, so both use the same colours.
        ColorStateList textColor = tvValue.getHintTextColors();
        tvCaption.setTextColor(textColor);
    }

    public void setMustInput(boolean mustInput) {
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);
    }

    public void setHelp(boolean help) {
        IvHelp.setVisibility(help ? VISIBLE : GONE);
    }
}
