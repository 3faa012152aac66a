/*
 * Builds a captioned select row that, when tapped, opens a ListSelectHeadDialog over a list of
 * ListItem choices and writes the pick back into the value text. Choices come from setData, which
 * splits a pipe-separated string, or from the setDataList and setDataTitleList overloads, which
 * also set the iSearch mode key, the dialog title or the person list. When a search listener is
 * set, a tap calls it and opens the dialog only for three fixed titles; with no search listener,
 * every tap opens the dialog. Results reach callers through onEventListener and
 * OnConfirmClickListener, or by reading getValue.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectHeadDialog;

import java.util.ArrayList;
import java.util.List;

public class CaptionInputSelectView extends LinearLayout {
    TextView tvCaption;
    ImageView IvHelp;
    TextView tvValue;
    LinearLayout llRoot;
    View line;
    TextView tvAsterisk;
    private View.OnClickListener OnClickListener;
    private View.OnClickListener searchOnClickListener;
    private OnEventListener onEventListener;
    private OnConfirmClickListener OnConfirmClickListener;
    /**
     * Starts empty and is replaced, not appended to, by each data setter. The dialog callbacks
     * index into it by click position.
     */
    private List<ListItem> datalist = new ArrayList<>();
    /**
     * Null unless the three-argument setDataTitleList is used. It is passed to the dialog only in
     * the general branch.
     */
    private List<DeptUserRes> mPersonList;

    public void setOnConfirmClickListener(OnConfirmClickListener OnConfirmClickListener) {
        this.OnConfirmClickListener = OnConfirmClickListener;
    }

    public void setSearchOnClickListener(View.OnClickListener searchOnClickListener) {
        this.searchOnClickListener = searchOnClickListener;
    }

    /**
     * Stored for the help icon only, so this does not make the row clickable.
     */
    @Override
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.OnClickListener = OnClickListener;
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * Rebuilds the list from a "|"-separated string, passing each piece as both of the first two
     * ListItem arguments. "A|B" yields two items and an empty string yields an empty list. split
     * takes a regex, hence the escaped pipe.
     */
    public void setData(String DataStr) {
        datalist = new ArrayList<>();
        if (!DataStr.equals("")) {
            String[] strings = DataStr.split("\\|");
            for (String string : strings) {
                datalist.add(new ListItem(string, string, false));
            }

        }
    }

    /**
     * iSearch picks the dialog mode in the row click handler; the title is left unchanged.
     */
    public void setDataList(List<ListItem> datalist, String iSearch) {
        this.datalist = datalist;
        this.iSearch = iSearch;
    }

    /**
     * Sets the dialog title without touching iSearch or the person list.
     */
    public void setDataTitleList(List<ListItem> datalist, String iTitle) {
        this.datalist = datalist;
        this.title = iTitle;
    }
    public void setDataTitleList(List<ListItem> datalist,List<DeptUserRes> mPersonList, String iTitle) {
        this.datalist = datalist;
        this.mPersonList = mPersonList;
        this.title = iTitle;
    }

    /**
     * Held for callers only; the view never reads it.
     */
    private String selectId = "";
    /**
     * Mode key compared with "dictionary_select" and with the role-permission prompt string. Any
     * other value, including the empty default, takes the general dialog branch.
     */
    private String iSearch = "";
    /**
     * Serves as the dialog title and, when a search listener exists, as the gate that decides
     * whether the dialog opens at all.
     */
    private String title;

    public CaptionInputSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //读取组件
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CaptionInput, 0, 0);
        // Same CaptionInput indices and defaults as the sibling caption views.
        CharSequence caption = a.getText(0);
        CharSequence value = a.getText(15);
        CharSequence hint = a.getText(6);
        int captionColor = a.getColor(1, Color.parseColor("#333333"));
        int captionSize = a.getInt(3, 14);
        int valueSize = a.getInt(8, 14);
        boolean showLine = a.getBoolean(9, true);
        boolean mustInput = a.getBoolean(11, false);
        a.recycle();
        //给组件连接布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_selectview, this, true);
        tvCaption = (TextView) view.findViewById(R.id.tvCaption);
        IvHelp = (ImageView) view.findViewById(R.id.iv_help);
        tvValue = (TextView) view.findViewById(R.id.tvValue);
        llRoot = (LinearLayout) view.findViewById(R.id.llRoot);
        line = view.findViewById(R.id.line);
        tvAsterisk = (TextView) view.findViewById(R.id.tvAsterisk);
        tvCaption.setText(caption);
        tvCaption.setTextSize(captionSize);
        tvCaption.setTextColor(captionColor);
        tvValue.setText(value);
        tvValue.setTextSize(valueSize);
        tvValue.setHint(hint);
        line.setVisibility(showLine ? VISIBLE : GONE);
        tvAsterisk.setVisibility(mustInput ? VISIBLE : INVISIBLE);


        IvHelp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (OnClickListener != null) {
                    OnClickListener.onClick(view);
                }
            }
        });

        // Listeners are read at tap time, so setters may run after construction. setNoOnClick
        // removes this whole handler.
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchOnClickListener!=null){
                    searchOnClickListener.onClick(view);
                    // With a search listener, the dialog opens only when title is exactly one of
                    // these three prompts. For any other title, the tap ends after the search
                    // callback.
                    if (StringUtils.getString(title).equals("请选择统计权限") || StringUtils.getString(title).equals("请选择收费权限") || StringUtils.getString(title).equals("请选择可见部门范围")) {
                        // final so the item and button callbacks can dismiss this same dialog.
                        final ListSelectHeadDialog dialog;
                        if (iSearch.equals("dictionary_select")) {
                            String titles = "请选择编号规则";
                            // This mode needs a non-empty list, because the first item's item_id
                            // picks the title: 1 and 2 give the two specific rule prompts, and
                            // anything else keeps the general one.
                            if (datalist.get(0).getItem_id() == 1) {
                                titles = "请选择正评编号规则";
                            } else if (datalist.get(0).getItem_id() == 2) {
                                titles = "请选择预评编号规则";
                            }
                            dialog = new ListSelectHeadDialog(getContext(), titles, datalist, iSearch, false, false);
                        } else if (iSearch.equals("请选择角色权限")) {
                            // Only role-permission mode passes true as the last flag, and it also
                            // hides the free-text input.
                            dialog = new ListSelectHeadDialog(getContext(), "请选择角色权限", datalist, iSearch, false, true);
                            dialog.setInputVisibility(false);
                        } else {
                            // Writes the default into the field itself, so later taps reuse it
                            // instead of a missing title.
                            if (title == null || title.equals("")) {
                                title = "请输入或选择";
                            }
                            dialog = new ListSelectHeadDialog(getContext(), title, datalist, iSearch,false,false,mPersonList);
                            // Input is visible only when the title is the default prompt; any
                            // caller-supplied title hides it.
                            dialog.setInputVisibility(title.equals("请输入或选择"));
                            if (mPersonList!=null && mPersonList.size()>0){
                                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        String name = "";
                                        for (int i = 0; i < mPersonList.size(); i++) {
                                            name = name + mPersonList.get(i).getName() + ",";
                                        }

                                    }
                                });

                            }
                        }
                        // When an onEventListener is set, it receives the clicked item and the
                        // value text is left unchanged. Without one, the item's name is shown.
                        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (onEventListener != null) {
                                    onEventListener.onItemLickListener(datalist.get(position));
                                } else {
                                    tvValue.setText(datalist.get(position).getName());
                                }
                                dialog.dismiss();
                            }
                        });
                        // In role-permission mode, the whole selection goes to
                        // OnConfirmClickListener and the value text is cleared. Other modes show
                        // only the first selected item's name.
                        dialog.setOnButtonClickListener(new ListSelectHeadDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> listItems) {
                                if (iSearch.equals("请选择角色权限")) {
                                    if (OnConfirmClickListener != null) {
                                        OnConfirmClickListener.onClick(listItems);
                                    }
                                    tvValue.setText("");
                                } else {
                                    tvValue.setText(listItems.get(0).getName());
                                }

                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }else {
                    // Same dialog setup as the gated branch above, but reached on every tap
                    // because no search listener is set. The general case skips the cancel
                    // listener.
                    final ListSelectHeadDialog dialog;
                    if (iSearch.equals("dictionary_select")) {
                        String titles = "请选择编号规则";
                        if (datalist.get(0).getItem_id() == 1) {
                            titles = "请选择正评编号规则";
                        } else if (datalist.get(0).getItem_id() == 2) {
                            titles = "请选择预评编号规则";
                        }
                        dialog = new ListSelectHeadDialog(getContext(), titles, datalist, iSearch, false, false);
                    } else if (iSearch.equals("请选择角色权限")) {
                        dialog = new ListSelectHeadDialog(getContext(), "请选择角色权限", datalist, iSearch, false, true);
                        dialog.setInputVisibility(false);
                    } else {
                        // Same default-title write as above, which also shows the input field on
                        // first and later taps.
                        if (title == null || title.equals("")) {
                            title = "请输入或选择";
                        }
                        dialog = new ListSelectHeadDialog(getContext(), title, datalist, iSearch,false,false,mPersonList);
                        dialog.setInputVisibility(title.equals("请输入或选择"));
                    }
                    dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (onEventListener != null) {
                                onEventListener.onItemLickListener(datalist.get(position));
                            } else {
                                tvValue.setText(datalist.get(position).getName());
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnButtonClickListener(new ListSelectHeadDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmButtonClick(List<ListItem> listItems) {
                            if (iSearch.equals("请选择角色权限")) {
                                if (OnConfirmClickListener != null) {
                                    OnConfirmClickListener.onClick(listItems);
                                }
                                tvValue.setText("");
                            } else {
                                tvValue.setText(listItems.get(0).getName());
                            }

                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }


            }
        });
    }

    /**
     * Held for callers only; the view never reads it.
     */
    private String vid = "";

    public String getValue() {
        return tvValue.getText().toString();
    }

    public String getTitle() {
        return tvCaption.getText().toString();
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    /**
     * Sets the hint to the select prompt plus the caption, whereas setHint below stores its
     * argument verbatim with no prefix.
     */
    public void setCaption(String caption) {
        tvValue.setHint("请选择" + caption);
        tvCaption.setText(caption);
    }

    /**
     * Drops the root handler, so taps neither call the search listener nor open the dialog. The
     * help icon keeps working.
     */
    public void setNoOnClick() {
        llRoot.setOnClickListener(null);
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

    /**
     * Greys both the caption and the value.
     */
    public void setCaptionColor() {
        tvCaption.setTextColor(getResources().getColor(R.color.c_999));
        tvValue.setTextColor(getResources().getColor(R.color.c_999));
    }

    public void setHint(String Hint) {
        tvValue.setHint(Hint);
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

    /**
     * Called with a single clicked item in place of updating the value text.
     */
    public interface OnEventListener {
        void onItemLickListener(ListItem listItems);
    }

    /**
     * Receives the multi-item selection, but only in role-permission mode.
     */
    public interface OnConfirmClickListener{
        void onClick(List<ListItem> listItems);

    }

    public void setHelp(boolean visible) {
        IvHelp.setVisibility(visible ? VISIBLE : GONE);
    }


}
