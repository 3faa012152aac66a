/*
 * Builds a captioned, tap-to-select row from the CaptionInput styleable attributes, showing its
 * value in an AutoLineTextView. Taps on the row or on the value go to the search listener, and
 * taps on the help icon go to the listener stored by the overridden setOnClickListener. Long
 * presses on the row go to the stored long-click listener. The view opens nothing itself: the
 * caller decides what a tap does and writes the result back through setValue. selectId, vid and no
 * are held only for callers and are never read by the view.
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
import com.welnerix.appraisal_assistant.weight.AutoLineTextView;

public class CaptionAutoSelectView extends LinearLayout {
    /**
     * Each identifier defaults to an empty string, so its getter returns null only if a caller
     * explicitly stores null.
     */
    private String selectId = "";
    private String vid = "";
    private String no = "";
    /**
     * Help-icon listener, filled by the overridden setOnClickListener rather than attached to this
     * view.
     */
    private View.OnClickListener OnClickListener;
    private View.OnLongClickListener onLongClickListener;
    private View.OnClickListener searchOnClickListener;
    private Context context;
    TextView tvCaption;
    ImageView IvHelp;
    AutoLineTextView tvValue;
    LinearLayout llRoot;
    View line;
    TextView tvAsterisk;

    public void setSearchOnClickListener(OnClickListener searchOnClickListener) {
        this.searchOnClickListener = searchOnClickListener;
    }

    public CaptionAutoSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //读取组件
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CaptionInput, 0, 0);
        // Indices are positions in the CaptionInput styleable array shared with the sibling
        // caption views, so the same XML attributes configure all of them. The caption color falls
        // back to #333333 and both sizes fall back to 14.
        CharSequence caption = a.getText(0);
        CharSequence value = a.getText(15);
        CharSequence hint = a.getText(6);
        int captionColor = a.getColor(1, Color.parseColor("#333333"));
        int captionSize = a.getInt(3, 14);
        int valueSize = a.getInt(8, 14);
        boolean showLine = a.getBoolean(9, true);
        boolean mustInput = a.getBoolean(11, false);
        // Recycle only after every value has been read, because the TypedArray must not be used
        // afterwards.
        a.recycle();
        //给组件连接布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_auto_selectview, this, true);
        tvCaption = (TextView) view.findViewById(R.id.tvCaption);
        IvHelp = (ImageView) view.findViewById(R.id.iv_help);
        tvValue = (AutoLineTextView) view.findViewById(R.id.tvValue);
        llRoot = (LinearLayout) view.findViewById(R.id.llRoot);
        line = view.findViewById(R.id.line);
        tvAsterisk = (TextView) view.findViewById(R.id.tvAsterisk);
        tvCaption.setText(caption);
        tvCaption.setTextSize(captionSize);
        tvCaption.setTextColor(captionColor);
        // The initial value goes through setAdaptiveText, while setValue later uses plain setText.
        tvValue.setAdaptiveText(value);
        tvValue.setTextSize(valueSize);
        tvValue.setHint(hint);
        line.setVisibility(showLine ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the asterisk's space, so captions line up whether or
        // not the field is required.
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);
        // Both the row and the value forward to the search listener. The listener is checked at
        // tap time, so it may be assigned after construction.
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchOnClickListener != null){
                    searchOnClickListener.onClick(view);
                }
            }
        });
        tvValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchOnClickListener != null){
                    searchOnClickListener.onClick(view);
                }
            }
        });

        IvHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OnClickListener != null) {
                    OnClickListener.onClick(view);
                }
            }
        });
        // With no long-click listener, the press is still reported as handled by returning true.
        llRoot.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLongClickListener != null) {
                    return onLongClickListener.onLongClick(view);
                } else {
                    return true;
                }
            }
        });

    }

    /**
     * Overrides View's method: the listener is only stored and fired from the help icon, so
     * calling this does not make the whole row clickable.
     */
    @Override
    public void setOnClickListener(OnClickListener OnClickListener) {
        this.OnClickListener = OnClickListener;
    }

    /**
     * Stored for the root's long-press handler instead of being registered on this view.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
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

    /**
     * The caption also becomes the hint, prefixed by a fixed select prompt. setHint applies the
     * same prefix to its own argument.
     */
    public void setCaption(String caption) {
        tvValue.setHint("请选择" + caption);
        tvCaption.setText(caption);
    }


    public void setHint(String hint) {
        tvValue.setHint("请选择" + hint);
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

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public String getHintText() {
        return tvValue.getHint().toString();
    }

    public void setCaptionBold(boolean bold) {
        tvCaption.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Copies the value's hint color list onto the caption, including any state-dependent colors,
     * so the caption matches the placeholder styling.
     */
    public void setCaptionColor(){
        ColorStateList colorStateList = tvValue.getHintTextColors();
        tvCaption.setTextColor(colorStateList);
    }

    public void setMustInput(boolean mustInput) {
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);
    }

    /**
     * GONE also frees the icon's space in the row.
     */
    public void setHelp(boolean visible) {
        IvHelp.setVisibility(visible ? VISIBLE : GONE);
    }
}
