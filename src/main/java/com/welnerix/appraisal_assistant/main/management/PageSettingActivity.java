/*
 * Shows dictionary entries of request type 1 in a swipeable list and lets the user add, edit,
 * delete and open them. Loading starts in initData: initList sends a PageReqRes to the presenter,
 * and the presenter answers in getListSuccess, which replaces the adapter's data. Add and edit
 * share one dialog from showDialog, which builds a DictionaryReqRes and calls addId or editId.
 * Delete asks for confirmation first and then calls deleteId. Each success callback shows the
 * returned message and reloads the full list. The dialog's sort stepper and the submit button
 * communicate through the shared dict_sort field.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.we.swipe.helper.WeSwipe;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.DictionaryRecAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.DictionaryContract;
import com.welnerix.appraisal_assistant.main.management.entity.DictionaryEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.DictionaryPresenter;
import com.welnerix.appraisal_assistant.request.DictionaryReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.AmountView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Serves as the view side of DictionaryContract and as the listener for the delete, click and edit
 * callbacks of DictionaryRecAdapter. Those callbacks report positions, and the activity turns them
 * into entities through the adapter's data.
 */
public class PageSettingActivity extends BaseActivity<DictionaryContract.View, DictionaryContract.Presenter>
        implements DictionaryContract.View,
        DictionaryRecAdapter.DeletedItemListener,
        DictionaryRecAdapter.OnclickItemListener,
        DictionaryRecAdapter.EditOnclickItemListener {

    /**
     * Created in initViews. Every position-based callback reads its entity from this adapter's
     * current data.
     */
    private DictionaryRecAdapter mDictionaryRecAdapter;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_dictionary)
    RecyclerView mRecyclerView;
    /**
     * Nothing in this class changes this value, so each load asks for page 1. Because initList
     * sets a page size of 10000, one request returns up to 10000 entries.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Sort value for whichever dialog is open. showDialog sets it to 0 for a new entry or to the
     * entity's sort for an edit. The stepper listener updates it, and submit reads it.
     */
    private int dict_sort = 0;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        //左侧图标的点击事件
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //标题
        mTvTitle.setText("页面配置");
        // The toolbar's confirm slot is reused as the "add" button. It opens the dialog in add
        // mode, where the id and bean arguments are never read.
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(0, true, null);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dictionary;
    }

    @Override
    public void initViews() {
        mDictionaryRecAdapter = new DictionaryRecAdapter(this);
        mDictionaryRecAdapter.setDelectedItemListener(this);
        mDictionaryRecAdapter.setOnclickItemListener(this);
        mDictionaryRecAdapter.setEditOnclickItemListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Two lines down, the item animator is cast to SimpleItemAnimator. That cast holds for the
        // default animator, but setting an animator of another type would throw ClassCastException
        // there.
        mRecyclerView.setHasFixedSize(true);
        //解决闪烁
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mDictionaryRecAdapter);
        // The swipe helper is attached to the same RecyclerView and then handed to the adapter, so
        // the adapter can work with the swipe state of its rows.
        WeSwipe swipe = WeSwipe.attach(mRecyclerView)
                .setType(2);
        mDictionaryRecAdapter.setWeSwipe(swipe);
        // 刷新动作
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped as soon as the request is sent, not when the data
                // arrives. The list itself changes later, in getListSuccess.
                initList();
                mSwipeRefresh.setRefreshing(false);

            }
        });

    }


    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        initList();
    }

    //创建新增编辑弹窗
    public void showDialog(final int id, boolean isType, DictionaryEntity bean) {
        // show() must run before setContentView. AlertDialog sets up its own content when it is
        // first shown, and that would replace a custom layout set any earlier.
        final AlertDialog alertDialog = new AlertDialog.Builder(PageSettingActivity.this, R.style.dialogStyle).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        // FLAG_ALT_FOCUSABLE_IM is set and then cleared, together with FLAG_NOT_FOCUSABLE. The
        // window ends with neither flag, so the input fields in the dialog can bring up the soft
        // keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //窗口的内容布局
        window.setContentView(R.layout.layout_dictionary);
        TextView btnSubmit = (TextView) window.findViewById(R.id.btnSubmit);
        CaptionInputView edSSQY = (CaptionInputView) window.findViewById(R.id.edSSQY);
        CaptionInputView edSZQY = (CaptionInputView) window.findViewById(R.id.edSZQY);
        CaptionInputView edBZ = (CaptionInputView) window.findViewById(R.id.edBZ);
        TextView tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        CheckBox chkZDZT = (CheckBox) window.findViewById(R.id.chkZDZT);
        AmountView mAmountView = (AmountView) window.findViewById(R.id.amount_view);
        // The stepper only writes into the shared dict_sort. The value reaches the request only
        // when the user presses submit.
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                dict_sort = amount;
            }
        });
        // isType true means add mode. false means edit mode, and then bean must be non-null,
        // because its fields fill the form.
        if (isType) {
            tvTitle.setText("页面配置-新增");

        } else {
            tvTitle.setText("页面配置-编辑");
            edSSQY.setValue(bean.getDict_name());
            edSZQY.setValue(bean.getDict_type());
            // In edit mode the type field is locked, so an edit sends the entity's existing
            // dict_type back unchanged.
            edSZQY.setFalseEdit();
            edBZ.setValue(bean.getRemark());
            // Only the status string "1" ticks the checkbox. Any other value leaves it unticked.
            if (bean.getStatus().equals("1")) {
                chkZDZT.setChecked(true);
            } else {
                chkZDZT.setChecked(false);
            }
            mAmountView.setAmount(bean.getDict_sort());
        }
        // dict_sort is reset after the form is filled, so a value left over from an earlier
        // dialog, or set by the stepper during setup, is not carried over. For example, editing an
        // entity with sort 5 starts at 5, and opening an add dialog afterwards starts at 0.
        dict_sort = isType ? 0 : bean.getDict_sort();
        window.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The keyboard is hidden before the dialog is dismissed. If either step
                    // throws, the exception is only logged and the dialog may stay open.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    alertDialog.dismiss();
                }catch(Exception e){
                    Log.e("BgAnalysisActivity",e.toString());
                }
            }
        });
        //按钮
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                if (edSSQY.isEmpty()) {
                    // Name and type are both required. Submit returns early, and the dialog stays
                    // open, until both are filled in.
                    ToastUtil.showShortToast("字典名称不能为空");
                    return;
                }
                if (edSZQY.isEmpty()) {
                    ToastUtil.showShortToast("字典类型不能为空");
                    return;
                }
                // Uses type 1, the same type that initList requests, so a saved entry appears in
                // the list on reload. The checkbox is sent as the status "1" or "0".
                DictionaryReqRes res=new DictionaryReqRes();
                res.setType(1);
                res.setDict_sort(dict_sort);
                res.setDict_name(edSSQY.getValue());
                if (chkZDZT.isChecked()) {
                    res.setStatus("1");
                } else {
                    res.setStatus("0");
                }
                res.setRemark(edBZ.getValue());
                res.setDict_type(edSZQY.getValue());
                // Only an edit sends the id. An add leaves it unset on the request.
                if (isType) {
                    mPresenter.addId(res);
                } else {
                    res.setId(id);
                    mPresenter.editId(res);
                }
                // The dialog closes right after the request is handed to the presenter, without
                // waiting for the result. The outcome arrives later in getAddSuccess or
                // getEditSuccess.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    alertDialog.dismiss();
                }catch(Exception e){
                    Log.e("BgAnalysisActivity",e.toString());
                }
            }
        });
    }

    /*
    获取列表
     */
    private void initList() {
        // Asks the presenter for the type 1 entries. The answer comes back through getListSuccess.
        PageReqRes pageReqRes=new PageReqRes();
        pageReqRes.setType(1);
        pageReqRes.setPage(pageno);
        pageReqRes.setPagesize(10000);
        mPresenter.getList(pageReqRes);
    }

    @Override
    public void getListSuccess(List<DictionaryEntity> data) {
        // Replaces the whole list and redraws every row. Any entity a later position callback
        // resolves comes from this data.
        mDictionaryRecAdapter.setList(data);
        mDictionaryRecAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDeleteSuccess(String data) {
        // A delete, edit or add success shows the presenter's message and then reloads the full
        // list. The adapter is never patched in place.
        ToastUtil.showShortToast(data);
        initList();
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public void getEditSuccess(String data) {
        ToastUtil.showShortToast(data);
        initList();
    }

    @Override
    public DictionaryContract.View createView() {
        return this;
    }

    @Override
    public DictionaryContract.Presenter createPresenter() {
        return new DictionaryPresenter(mContext);
    }

    @Override
    public void getAddSuccess(String data) {
        ToastUtil.showShortToast(data);
        initList();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns bindToLifecycle so the presenter can tie its observables to this activity's
        // lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void deleted(final int position) {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("请确认是否删除该信息！")
                .setConfirmText("确定")
                .setCancelText("取消")
                .showCancelButton(false)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The entity is looked up when confirm is pressed, not when the dialog
                        // opens, so position must still be valid in the adapter's data at that
                        // moment.
                        DictionaryEntity bean = mDictionaryRecAdapter.getData().get(position);
                        mPresenter.deleteId(bean.getId());
                        sDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onclick(int postion) {

    }

    @Override
    public void onLeftClick(int position) {
        //父page
            DictionaryEntity bean = mDictionaryRecAdapter.getData().get(position);
            Intent intent = new Intent(this, DictionaryDetailActivity.class);
            intent.putExtra("page_type", "page");
            intent.putExtra("type", bean.getDict_type());
            intent.putExtra("dict_name", bean.getDict_name());
            intent.putExtra("next_dict_type", bean.getDict_type());
            startActivity(intent);
    }

    @Override
    public void editContent(int position) {
        // The entity's id becomes the id sent with the edit request when the dialog is submitted.
        DictionaryEntity bean = mDictionaryRecAdapter.getData().get(position);
        showDialog(bean.getId(), false, bean);
    }
}
