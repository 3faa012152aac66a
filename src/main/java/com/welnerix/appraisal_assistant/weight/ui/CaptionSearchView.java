/*
 * Shows a captioned, non-editable value row from layout_selectview, styled from the CaptionInput
 * attributes. A tap anywhere on the row is passed to the listener given to
 * setSearchOnClickListener. The view also keeps caller-set state: a selected id, a vid and a list
 * of ListItem options, filled either from a pipe-separated string or from a ready-made list. None
 * of that state changes what is displayed; callers read it back through the getters.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.ArrayList;
import java.util.List;

public class CaptionSearchView extends LinearLayout {

    TextView tvCaption, tvValue;
    LinearLayout llRoot;
    View line;
    TextView tvAsterisk;
    private View.OnClickListener searchOnClickListener;

    private OnEventListener onEventListener;
    /**
     * These start as empty strings, so the getters return "" until a setter is called.
     */
    private String selectId = "";
    private String iSearch = "";
    private List<ListItem> datalist = new ArrayList<>();
    private String vid = "";
    private Context _context;

    public CaptionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        // Uses the same CaptionInput attributes and indices as the input row, so the same XML
        // attributes style both.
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

        // The whole row is the tap target; with no listener set, a tap does nothing.
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchOnClickListener != null) {
                    searchOnClickListener.onClick(v);
                }
            }
        });

    }

    public void setSearchOnClickListener(View.OnClickListener listener) {
        searchOnClickListener = listener;
    }

    public interface OnEventListener {
        void onItemLickListener(ListItem item);

    }

    public void setOnEventListener(OnEventListener listener) {
        this.onEventListener = listener;
    }

    /**
     * Always starts a new list. An empty string leaves it empty, and "a|b" yields two items, each
     * with its part as both of the first two arguments and false as the third. value must be
     * non-null, and the pipe is escaped because split takes a regular expression.
     */
    public void setData(String value) {
        datalist = new ArrayList<>();
        if (!value.equals("")) {
            String[] s = value.split("\\|");
            for (int i = 0; i < s.length; i++) {
                datalist.add(new ListItem(s[i], s[i], false));
            }
        }
    }

    public void setDataList(List<ListItem> datalist) {
        // Stores the caller's list itself, so any later changes the caller makes to it are seen
        // here.
        this.datalist = datalist;
    }


    public void setMustInput(boolean mustInput) {
        //非必填的所有文本不显示红星
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);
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

    public void setCaption(String caption) {
        // The hint is the select prompt followed by the caption.
        tvValue.setHint("请选择" + caption);
        tvCaption.setText(caption);
    }

    public void setDrawable() {
        // Removes the left, top, right and bottom drawables from the value text.
        tvValue.setCompoundDrawables(null, null, null, null);
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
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
        // Needs a hint to have been set, because toString is called on the result of getHint.
        return tvValue.getHint().toString();
    }

}
