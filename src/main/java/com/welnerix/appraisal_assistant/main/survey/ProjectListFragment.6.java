package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.main.adapter.ProjectSearchAdapter;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View , OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    CaptionInputView ciComAddr;
    CaptionInputView ciComTel;
    CaptionInputView ciComBankName;
    CaptionInputView ciComAccount;
    CaptionInputView csKPJE;
    CaptionSearchView ciTaxNum;
    CaptionSearchView ciTiketCompany;

    LinearLayout llInvoice;

    private PopupWindow popupWindow;

    private List<DictEntity> dictEntityList1 = new ArrayList<>(); // 所在区域
    private List<DictEntity> dictEntityList2 = new ArrayList<>(); // 收款账户
    private List<DictEntity> dictEntityList3 = new ArrayList<>(); // 营销结算账户
    private List<DictEntity> dictEntityList4 = new ArrayList<>(); // 开票类型

    /**
     * Asks for free text in a dialog and sends it to GetInvoiceNoByIDS on confirm; cancel only
     * closes it.
     */
    public void showEditDialog(String title, String hint) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is set up, so the layout set below replaces the
        // default alert layout instead of being overwritten on show.
        downloadDialog.show();
        Window window = downloadDialog.getWindow();


        // Clearing both flags lets this dialog take the soft keyboard; without it the text field
        // set below can get focus but the keyboard stays down.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        window.setContentView(R.layout.dialog_office_audit_remark);
        EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        //自动打开软键盘
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        editResult.setHint(hint);
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);

        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager immHide = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // 2 is InputMethodManager.HIDE_NOT_ALWAYS; the keyboard is hidden before dismiss
                // so it does not stay up over the fragment.
                immHide.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), 2);// 隐藏软键盘
                KeywordReqRes keywordReq = new KeywordReqRes();
                // Spaces are dropped, ASCII brackets become full-width, and each line becomes one
                // "|"-ended entry. For example "A (1)\nB" is sent as "A（1）|B|", and empty input is
                // sent as "|".
                keywordReq.setKeyword(editResult.getText().toString().replace(" ", "").replace("(", "（").replace(")", "）").replace("\n", "|") + "|");
                mPresenter.GetInvoiceNoByIDS(keywordReq);
                downloadDialog.dismiss();
            }
        });

        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager immHide = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                immHide.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), 2);// 隐藏软键盘
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Opens a date-only picker at the bottom of the screen and writes the chosen date back as
     * yyyy-MM-dd.
     */
    private void showTime(CaptionSelectView tvTime) {
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)//是否显示标签
                .setDividerColor(-7829368)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier((float) 2.0)
                .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(0xffff0000)
                .setTitleColor(0xffffffff)
                .setTitleBgColor(0xff02458c)
                .setTitleText("选择日期")
                .setDecorView(null)
                .isDialog(true)
                .build();

        //弹出框位置
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        // Because the picker is built with isDialog(true), it has a dialog whose container is
        // stretched to full width with no side margins.
        pvTime.getDialogContainerLayout().setLayoutParams(params);
        Dialog dialog = pvTime.getDialog();
        Window dialogWindow = dialog.getWindow();
        // The window gravity is also set to bottom, because the container gravity alone does not
        // move the dialog window.
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        dialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        pvTime.show();
    }

    private void addDictDataListener(final CaptionSelectView selectView, final String dict_type) {

        selectView.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each dictionary type has its own list; while that list is empty a tap does
                // nothing, and an unknown type is ignored.
                if (dict_type.equals("Billing_type") ) {
                    if(dictEntityList4.size()>0){
                        showSelectorDialog(dictEntityList4, selectView, dict_type);
                    }
                } else if (dict_type.equals("所在地区") ) {
                    if(dictEntityList1.size()>0){
                        showSelectorDialog(dictEntityList1, selectView, dict_type);
                    }
                } else if (dict_type.equals("收款账户")) {
                    if(dictEntityList2.size()>0){
                        showSelectorDialog(dictEntityList2, selectView, dict_type);
                    }
                } else if (dict_type.equals("营销结算账户")) {
                    if(dictEntityList3.size()>0){
                        showSelectorDialog(dictEntityList3, selectView, dict_type);
                    }
                }


            }
        });

    }

    /**
     * Builds the choices from dictionary entries, with the sort number as id and the label as
     * text; both branches build the same items.
     */
    private void showSelectorDialog(List<DictEntity> Entitys, final CaptionSelectView selectView, String dict_type) {
        List<ListItem> items = new ArrayList<>();
        if(dict_type =="Billing_type"){
            for (DictEntity o : Entitys) {
                items.add(new ListItem(o.getDict_sort()+"", o.getDict_label(), false));
            }
        }else{
            for (DictEntity o : Entitys) {
                items.add(new ListItem(o.getDict_sort()+"", o.getDict_label(), false));
            }
        }

        final ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field shows the label and keeps the sort number, as text, as its id.
                selectView.setValue(items.get(position).getName());
                selectView.setVid(items.get(position).getId());
                dialog.dismiss();
                if(dict_type =="Billing_type"){
                    // 判断选中公司 显示隐藏公司信息
                    if(items.get(position).getName().contains("公司")) {
                        // A label containing 公司 shows the buyer-company block and resets its
                        // captions and hints; any other label hides it.
                        llInvoice.setVisibility(View.VISIBLE);
                        ciComAddr.setCaption("单位地址");
                        ciComAddr.setHint("请输入购买方单位地址");
                        ciComTel.setCaption("联系电话");
                        ciComTel.setHint("请输入购买方单位电话");
                        ciComBankName.setCaption("开户支行");
                        ciComBankName.setHint("请输入购买方开户支行");
                        ciComAccount.setCaption("开户账号");
                        ciComAccount.setHint("请输入购买方开户账号");

                    }else{
                        llInvoice.setVisibility(View.GONE);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * This changes the soft input mode of the whole activity window, not only the dialog; a null
     * window is skipped.
     */
    private void setSoftInputMode(boolean isShow) {
        // 设置页面软键盘的显示状态
        if (isShow) {
            if (getActivity().getWindow() !=null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            if (getActivity().getWindow() !=null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }

        }
    }
    private Dialog mSearchDialog = null;

    public void searchDialog(final CaptionSearchView captionSearchView) {
        // The dialog object is reused across calls, but its content, listeners and adapter are
        // rebuilt on every call.
        if (mSearchDialog == null) {
            mSearchDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }

        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_map_search, null);
        final  EditText etKeyword = root.findViewById(R.id.etKeyword);

        View img_close = root.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        RecyclerView rvResult = root.findViewById(R.id.rvResult);
        TextView tvSearch = root.findViewById(R.id.tvSearch);

        final RelativeLayout rl_search = root.findViewById(R.id.rl_search);
        rl_search.setAlpha(0.8f);
        tvSearch.setText("确定");

        // A new adapter replaces the previous one each time the dialog opens, so search results
        // land in the list of the dialog that was opened last.
        mProjectSearchAdapter= new ProjectSearchAdapter(getActivity(),null);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator) rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(mProjectSearchAdapter);
        // Picking a result fills the amount and every buyer field from that entry, then closes the
        // dialog and hides the keyboard.
        mProjectSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceEntity demo = (InvoiceEntity) mProjectSearchAdapter.getData().get(position);

                csKPJE.setValue(demo.getTaxes_included() + "");

                ciTiketCompany.setValue(StringUtils.getString(demo.getInvoice_name()));
                ciTaxNum.setValue(StringUtils.getString(demo.getInvoice_num()));
                ciComAddr.setValue(StringUtils.getString(demo.getInvoice_addr()));
                ciComTel.setValue(StringUtils.getString(demo.getInvoice_tel()));
                ciComBankName.setValue(StringUtils.getString(demo.getInvoice_bank()));
                ciComAccount.setValue(StringUtils.getString(demo.getInvoice_account()));


                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        // Each opening loads the list with an empty keyword before the user types anything.
        KeywordReqRes keywordReq = new KeywordReqRes();
        keywordReq.setKeyword("");
        mPresenter.GetInvoiceList(keywordReq);

        // Confirm copies the typed text into the given search field as is, without querying and
        // without filling the other fields.
        root.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = etKeyword.getText().toString();
                captionSearchView.setValue(result + "");
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, and it returns true to consume
                // that action; other editor actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showProgress("正在努力检索...");
                    String result = etKeyword.getText().toString();
                    KeywordReqRes keywordReq = new KeywordReqRes();
                    keywordReq.setKeyword(result);
                    mPresenter.GetInvoiceList(keywordReq);
                    return true;
                }
                return false;
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        mSearchDialog.setContentView(root);
        Window dialogWindow = mSearchDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // The dialog fills the whole display, centered at offset 0,0.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = getResources().getDisplayMetrics().heightPixels; // 高度
        lp.alpha = 1.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mSearchDialog.show();
    }
    private ProjectSearchAdapter mProjectSearchAdapter= null;


    // 获取PopupWindow实例
    private void getPopupWindow() {
        // If a popup already exists it is only dismissed; a new one is built only when there is
        // none.
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

}
