/*
 * Shows a dialog with a list of ListItem entries that the user picks from singly or by toggling
 * checkmarks, plus an optional text row that either filters the list by keyword or returns the
 * typed text. An optional strip of DeptUserRes entries sits above the list, and each entry can be
 * removed after a confirmation prompt. The constructors only store configuration; all views are
 * built in onCreate, so setInputVisibility must be called before the dialog is shown. The dialog
 * and ListItemAdapter share the same mList object: searches clear and refill it in place, and
 * notifyDataSetChanged then redraws. Picks and typed text go back through OnButtonClickListener,
 * and single-mode row taps go to the item click listener.
 */
package com.welnerix.appraisal_assistant.weight.listDailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.office.adapter.ManagePersonAdapter;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 列表选择
 */
public class ListSelectHeadDialog extends Dialog implements View.OnClickListener {
    private Button cancelBtn;
    private Button confirmBtn;
    private Button btnConfirm;
    private RelativeLayout llInput;          //手动输入关键字
    private EditText etContent;
    private TextView tvInputCaption;
    Context context;
    private AdapterView.OnItemClickListener itemClickListener;
    private OnButtonClickListener buttonClickListener;
    private List<DeptUserRes> mPersonList = new ArrayList<>();
    private String title = "";
    private String search = "";
    int layoutRes;// 布局文件
    private String keyWord = "";
    private List<ListItem> mList = new ArrayList<>();
    /**
     * Read only in onCreate, so setInputVisibility has an effect only when it is called before the
     * dialog is first shown.
     */
    private boolean inputVisibile = false;
    /**
     * When true, entries whose id equals PreferencesManager's user id are dropped from the list
     * and from every search result.
     */
    private boolean isUser = false;
    private boolean isMultiple = false;    //多选
    /**
     * Kept so a value set before onCreate can still be copied into etContent once that view
     * exists.
     */
    private String mInputValue = "";
    /**
     * Leaves search as "", so the input row stays hidden unless setInputVisibility(true) is
     * called, and rows use the plain name layout.
     */
    public ListSelectHeadDialog(Context context, String title, List<ListItem> mList, int layoutRes) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = layoutRes;
        this.title = title;
        this.mList = mList;
    }

    /**
     * @param context
     * @param title   标题
     * @param mList   列表数据
     * @param search  搜索类型
     * @param isUser  是否为用户列表。用户列表需过滤用户自己
     */
    public ListSelectHeadDialog(Context context, String title, List<ListItem> mList,
                                String search, boolean isUser, boolean isMultiple) {
        // The same object passed as mList is later handed to the adapter, which may remove the
        // current user from it, so the caller's list is changed.
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = R.layout.layout_list;
        this.title = title;
        this.mList = mList;
        this.search = search;
        this.isUser = isUser;
        this.isMultiple = isMultiple;
    }
    /**
     * @param context
     * @param title   标题
     * @param mList   列表数据
     * @param search  搜索类型
     * @param isUser  是否为用户列表。用户列表需过滤用户自己
     */
    public ListSelectHeadDialog(Context context, String title, List<ListItem> mList,
                                String search, boolean isUser, boolean isMultiple, List<DeptUserRes> mPersonList) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = R.layout.layout_list;
        this.title = title;
        this.mList = mList;
        this.search = search;
        this.isUser = isUser;
        this.isMultiple = isMultiple;
        // A null here hides the person strip; the other constructors keep the empty default list,
        // which shows an empty strip.
        this.mPersonList = mPersonList;
    }

    /**
     * Leaves title, search and mList at their empty defaults; onCreate still needs layoutRes to
     * contain every view id it looks up.
     */
    public ListSelectHeadDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public ListSelectHeadDialog(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /**
     * layoutRes stays 0 here, which setContentView in onCreate cannot inflate.
     */
    public ListSelectHeadDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must be set before a row is tapped in single-select mode, because the row handler calls it
     * without a null check.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.buttonClickListener = onButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        final ListView listView = (ListView) findViewById(R.id.lstItem);
        RecyclerView recyclerView = findViewById(R.id.recycler_list);
        // The field defaults to an empty list, so this branch runs unless the seven-argument
        // constructor received null.
        if (mPersonList != null) {
            recyclerView.setVisibility(View.VISIBLE);
            ManagePersonAdapter mPersonAdapter = new ManagePersonAdapter(mPersonList);
            recyclerView.setLayoutManager(new FlowLayoutManager(context, true));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mPersonAdapter);

            mPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InfoDialog mInfoDialog = new InfoDialog(context, "", "删除点击的内容吗？");
                    mInfoDialog.setCancelButtonText("取消");
                    mInfoDialog.setConfirmButtonText("确认");
                    mInfoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    mInfoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Finds the first entry whose id equals that of the tapped position
                            // and removes it; the break leaves the for-each loop right away, since
                            // continuing after a removal would throw
                            // ConcurrentModificationException.
                            for (DeptUserRes mRes : mPersonList) {
                                if (mRes.getId() == mPersonList.get(position).getId()) {
                                    mPersonList.remove(mRes);
                                    break;
                                }
                            }
                            mPersonAdapter.notifyDataSetChanged();
                        }
                    });
                    mInfoDialog.show();

                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // scanForActivity unwraps the context because getView casts the adapter's context to
        // Activity to get its inflater.
        final ListItemAdapter adapterItem = new ListItemAdapter(scanForActivity(context), mList, listView, isUser, isMultiple);
        listView.setAdapter(adapterItem);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In single mode the tap is forwarded and nothing is marked; in multi mode the tap
                // only toggles state, and results are read later by the confirm button.
                if (!isMultiple)
                    itemClickListener.onItemClick(parent, view, position, id);
                else {
                    // Toggles every item whose id equals the tapped one, so duplicate ids flip
                    // together.
                    for (ListItem bqy : mList) {
                        if (bqy.getId().equals(adapterItem.getItem(position).getId()))
                            bqy.setSelected(!bqy.isSelected());
                    }
                    adapterItem.notifyDataSetChanged();
                }
            }
        });

        LinearLayout llButton = (LinearLayout) findViewById(R.id.llButton);
        TextView tvSelect = (TextView) findViewById(R.id.tvSelect);
        TextView tvAllSelect = (TextView) findViewById(R.id.tvAllSelect);
        llButton.setVisibility(this.isMultiple == true ? View.VISIBLE : View.GONE);
        // The clear-all and select-all links appear only for this exact title; any other title
        // hides them, even in multi-select mode.
        tvSelect.setVisibility(title.equals("请选择角色权限")?View.VISIBLE:View.GONE);
        tvAllSelect.setVisibility(title.equals("请选择角色权限")?View.VISIBLE:View.GONE);

        tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ListItem item : mList) {
                    item.setSelected(true);
                }
                adapterItem.notifyDataSetChanged();
            }
        });

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ListItem item : mList) {
                    item.setSelected(false);
                }
                adapterItem.notifyDataSetChanged();
            }
        });

        if (!this.title.equals(""))
            ((TextView) findViewById(R.id.textViewTitle)).setText(this.title);

        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the selected items in mList order and passes them on, an empty list if
                // none are checked; the dialog stays open, so dismissing is left to the listener.
                if (buttonClickListener != null) {
                    List<ListItem> bqys = new ArrayList<>();
                    for (ListItem bqy : mList) {
                        if (bqy.isSelected()) {
                            bqys.add(bqy);
                        }
                    }
                    buttonClickListener.onConfirmButtonClick(bqys);
                }
            }
        });

        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llInput = (RelativeLayout) findViewById(R.id.llInput);
        etContent = (EditText) findViewById(R.id.etContent);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        tvInputCaption = (TextView) findViewById(R.id.tvInputCaption);

        // The "name" mode makes the input button a search trigger; every other mode makes it
        // submit the typed text.
        if (search.equals("name")) {
            btnConfirm.setText("搜索");
            etContent.setHint("请输入关键字搜索");
        } else {
            btnConfirm.setText("确定");
            etContent.setHint("请输入内容");
        }

        // The input row shows for these three search modes, or when setInputVisibility(true) was
        // called before onCreate.
        if (search.equals("kh_data") || search.equals("yw_data") || search.equals("name") || inputVisibile) {
            llInput.setVisibility(View.VISIBLE);
        } else {
            llInput.setVisibility(View.GONE);
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search path: reloads the full stored name list as JSON, optionally drops the
                // current user, then refills mList with the names containing the keyword
                // (case-sensitive substring).
                if (search.equals("name")) {
                    keyWord = etContent.getText().toString(); //编辑框输入的内容
                    InputMethodManager imm = (InputMethodManager) ListSelectHeadDialog.this.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    List<ListItem> tmpList = null;
                    if (search.equals("yw_data")) {
                        tmpList = new Gson().fromJson(PreferencesManager.getInstance().getYwDataList(), new TypeToken<List<ListItem>>() {
                        }.getType());
                    } else if (search.equals("kh_data")) {
                        tmpList = new Gson().fromJson(PreferencesManager.getInstance().getDataList(), new TypeToken<List<ListItem>>() {
                        }.getType());
                    } else if (search.equals("name")) {
                        tmpList = new Gson().fromJson(PreferencesManager.getInstance().getNameList(), new TypeToken<List<ListItem>>() {
                        }.getType());
                    }
                    if (isUser) {
                        for (int i = 0; i < tmpList.size(); i++) {
                            if (tmpList.get(i).getId().equals(PreferencesManager.getInstance().getUserId())) {
                                tmpList.remove(i);
                            }
                        }
                    }
                    // mList is cleared in place rather than replaced, because the adapter holds
                    // this same object. An empty keyword restores the whole stored list.
                    mList.clear();
                    if (keyWord != null && !keyWord.equals("")) {
                        for (int i = 0; i < tmpList.size(); i++) {
                            if (tmpList.get(i).getName().contains(keyWord))
                                mList.add(tmpList.get(i));
                        }
                        adapterItem.notifyDataSetChanged();
                    } else {
                        mList.addAll(tmpList);
                        adapterItem.notifyDataSetChanged();
                    }
                } else {
                    // Submit path: the typed text, possibly empty, is wrapped as a single ListItem
                    // using it for both of the first two constructor arguments. The dialog closes
                    // even when no listener is set.
                    String inputValue = etContent.getText().toString();
                    if (buttonClickListener != null) {
                        InputMethodManager imm = (InputMethodManager) ListSelectHeadDialog.this.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        List<ListItem> bqys = new ArrayList<>();
                        bqys.add(new ListItem(inputValue, inputValue, false));
                        buttonClickListener.onConfirmButtonClick(bqys);
                    }

                    dismiss();
                }
            }
        });

        Window window = this.getWindow();
        Display d = scanForActivity(context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        // For example, a display 1080 px wide gives a dialog 864 px wide; the cast truncates any
        // fraction.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(lp);

        adapterItem.notifyDataSetChanged();

        // Applies a value stored by setInputValue before the view existed.
        etContent.setText(mInputValue);

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same filter as the search button, and also
                // accepts "ckr_name", which reads the stored name list too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etContent.getText().toString(); //编辑框输入的内容
                    InputMethodManager imm = (InputMethodManager) ListSelectHeadDialog.this.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    List<ListItem> tmpList = null;
                    if (search.equals("yw_data")) {
                        tmpList = new Gson().fromJson(PreferencesManager.getInstance().getYwDataList(), new TypeToken<List<ListItem>>() {
                        }.getType());
                    } else if (search.equals("kh_data")) {
                        tmpList = new Gson().fromJson(PreferencesManager.getInstance().getDataList(), new TypeToken<List<ListItem>>() {
                        }.getType());
                    } else if (search.equals("name")) {
                        tmpList = new Gson().fromJson(PreferencesManager.getInstance().getNameList(), new TypeToken<List<ListItem>>() {
                        }.getType());
                    } else if (search.equals("ckr_name")) {
                        tmpList = new Gson().fromJson(PreferencesManager.getInstance().getNameList(), new TypeToken<List<ListItem>>() {
                        }.getType());
                    }
                    // Search types with no stored list leave the displayed list unchanged and
                    // still consume the key event.
                    if (tmpList == null)
                        return true;
                    if (isUser) {
                        for (int i = 0; i < tmpList.size(); i++) {
                            if (tmpList.get(i).getId().equals(PreferencesManager.getInstance().getUserId())) {
                                tmpList.remove(i);
                            }
                        }
                    }
                    mList.clear();
                    if (keyWord != null && !keyWord.equals("")) {
                        for (int i = 0; i < tmpList.size(); i++) {
                            if (tmpList.get(i).getName().contains(keyWord))
                                mList.add(tmpList.get(i));
                        }
                        adapterItem.notifyDataSetChanged();
                    } else {
                        mList.addAll(tmpList);
                        adapterItem.notifyDataSetChanged();
                    }
                    // Returning true consumes the search action; other editor actions return
                    // false, so default handling continues.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Required by View.OnClickListener; each button here gets its own listener in onCreate
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Receives the checked items from the confirm button, or a one-item list holding the typed
     * text from the input button.
     */
    public interface OnButtonClickListener {
        void onConfirmButtonClick(List<ListItem> selectedList);
    }

    /**
     * 获取这个Context的Activity。
     *
     * @param context context
     * @return Activity
     */
    private static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public void setInputVisibility(boolean isShow) {
        inputVisibile = isShow;
    }

    /**
     * Safe to call before or after onCreate: the value is stored and also pushed into the field
     * when it exists.
     */
    public void setInputValue(String inputValue) {
        mInputValue = inputValue;
        if (etContent != null)
            etContent.setText(mInputValue);
    }

    /**
     * Before onCreate, etContent is null and the hint is dropped; onCreate also sets its own hint
     * from the search type.
     */
    public void setInputHint(String inputHint) {
        if (etContent != null)
            etContent.setHint(inputHint);
    }

    /**
     * Needs onCreate to have run, since etContent is assigned there.
     */
    public String getInputValue() {
        return etContent.getText().toString();
    }

    /**
     * Needs onCreate to have run, since btnConfirm is assigned there.
     */
    public void showConfirmButton(boolean isShow) {
        btnConfirm.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Inner class so getView can read the dialog's search mode and isMultiple flag when choosing
     * the layout and fields for each row.
     */
    public class ListItemAdapter extends ArrayAdapter<ListItem> {
        List<ListItem> mlist = null;
        Activity activity = null;

        boolean mIsMultiple = false;

        public ListItemAdapter(Activity mContext, List<ListItem> mList, ListView lstView, boolean isUser, boolean isMultiple) {
            // ArrayAdapter keeps this list reference rather than copying it, so clearing and
            // refilling mList in the dialog changes what the adapter shows.
            super(mContext, 0, mList);
            mlist = mList;
            // Removes the current user's entries from the shared list before the first display.
            if (isUser) {
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).getId().equals(PreferencesManager.getInstance().getUserId())) {
                        mlist.remove(i);
                    }
                }
            }
            mIsMultiple = isMultiple;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            activity = (Activity) getContext();
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                // The layout is picked only when a new view is inflated; recycled views keep
                // theirs, which works because search never changes after construction.
                if (search.equals("yw_data"))
                    view = inflater.inflate(R.layout.item_list_customer_dialog, null);
                else
                    view = inflater.inflate(R.layout.item_list_search_dialog, null);
            }
            RelativeLayout rl_head = (RelativeLayout) view.findViewById(R.id.rl_head);
            TextView tvItem1 = (TextView) view.findViewById(R.id.lblText);
            ImageView chkSelect = (ImageView) view.findViewById(R.id.chkSelect);
            CharAvatarView mCharAvatarView = view.findViewById(R.id.mCharAvatarView);
            CircleImageView user_head = view.findViewById(R.id.user_head);
            ImageView ivSex = view.findViewById(R.id.ivSex);
            // The checkbox shows only in multi-select mode, and its image follows the item's
            // selected flag, so a toggle appears after notifyDataSetChanged.
            chkSelect.setVisibility(isMultiple == true ? View.VISIBLE : View.GONE);
            chkSelect.setImageResource(this.getItem(position).isSelected() ? R.mipmap.ui_common_checkbox_pressed : R.mipmap.ui_common_checkbox_normal);
            // Person rows show the work number, two spaces, then the name, with a photo or a
            // letter avatar and a sex icon.
            if (search.equals("name") || search.equals("ckr_name")) {
                rl_head.setVisibility(View.VISIBLE);
                ivSex.setVisibility(View.VISIBLE);
                tvItem1.setText(getItem(position).getWork_no()+"  "+ getItem(position).getName());

                // A non-empty user_head is loaded as the photo with the launcher icon as
                // placeholder; otherwise the photo is hidden and a letter avatar is drawn from the
                // name.
                if (!TextUtils.isEmpty(getItem(position).getUser_head())) {
                    Picasso.with(getContext()).load(getItem(position).getUser_head())
                            .placeholder(R.mipmap.ic_launcher)
                            .into(user_head);
                    user_head.setVisibility(View.VISIBLE);
                    mCharAvatarView.setVisibility(View.GONE);
                } else {
                    Picasso.with(getContext()).load(R.mipmap.ic_launcher)
                            .into(user_head);
                    user_head.setVisibility(View.GONE);
                    mCharAvatarView.setVisibility(View.VISIBLE);
                    mCharAvatarView.setText(getItem(position).getName());
                }
                // "女" picks the girl icon and any other non-null value the man icon. A null hides
                // the icon.
                if (getItem(position).getSex()!=null)
                    ivSex.setImageResource(getItem(position).getSex().equals("女") ? R.drawable.ic_girl : R.drawable.ic_man);
                else
                    ivSex.setVisibility(View.GONE);
            } else if (search.equals("yw_data")) {
                // The name is treated as "|"-separated parts: part 0 is the contact name, part 1
                // the phone and parts 2 and 3 the outlet. For example, "A|B|C|C" shows one "C",
                // while "A|B|C|D" shows "CD".
                String[] str = StringUtils.stringAnalytical(getItem(position).getName(), "|");
                TextView tvItem2 = (TextView) view.findViewById(R.id.lblText1);
                TextView tvItem3 = (TextView) view.findViewById(R.id.lblText2);
                tvItem2.setVisibility(View.VISIBLE);
                tvItem3.setVisibility(View.VISIBLE);
                ivSex.setVisibility(View.GONE);
                rl_head.setVisibility(View.GONE);
                try {
                    tvItem1.setText("姓名:  " + str[0]);
                    tvItem2.setText("电话:  " + str[1]);
                    if (str[2].equals(str[3])) {
                        tvItem3.setText("网点:  " + str[2]);
                    } else
                        tvItem3.setText("网点:  " + str[2] + str[3]);
                } catch (NullPointerException e) {

                }
            } else {
                // Every other search mode shows only the item's name with no avatar or sex icon.
                rl_head.setVisibility(View.GONE);
                ivSex.setVisibility(View.GONE);
                tvItem1.setText(getItem(position).getName());
            }

            return view;
        }
    }

}
