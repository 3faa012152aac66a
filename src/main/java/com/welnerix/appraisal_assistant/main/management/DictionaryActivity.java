/*
 * Shows dictionary entries in a swipeable list and lets the user add, edit, delete and open them.
 * initData and pull-to-refresh both call initList, which asks the presenter for a page of entries;
 * the presenter answers through getListSuccess, which replaces the adapter's data. The toolbar
 * button and the adapter's edit callback both open showDialog, whose submit sends an add or edit
 * request, and deletes go through a confirmation dialog first. Every add, edit or delete success
 * shows the returned message and reloads the whole list, so the screen is rebuilt from the
 * presenter's result rather than patched locally.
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
 * Acts as the presenter's view and as the adapter's delete, click and edit listener; initViews
 * registers this instance for all three adapter callbacks.
 */
public class DictionaryActivity extends BaseActivity<DictionaryContract.View, DictionaryContract.Presenter>
        implements DictionaryContract.View, DictionaryRecAdapter.DeletedItemListener,DictionaryRecAdapter.OnclickItemListener,DictionaryRecAdapter.EditOnclickItemListener{


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;

    @BindView(R.id.recycler_dictionary)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    private DictionaryRecAdapter mDictionaryRecAdapter;
    /**
     * Page number sent by initList; nothing in this class changes it, so every load asks for page
     * 1.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Sort value sent on the next submit. Each dialog resets it when opened, and the amount
     * view's change listener updates it.
     */
    private int dict_sort=0;

    @Override
    public DictionaryContract.Presenter createPresenter() {
        return new DictionaryPresenter(mContext);
    }

    @Override
    public DictionaryContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dictionary;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is passed to the immersion bar as the title bar, with light status-bar text
        // over it.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("数据字典");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode the id 0 and the null entity are never read, because showDialog only
                // uses them when isType is false.
                showDialog(0, true, null);
            }
        });
    }

    @Override
    public void initViews() {
        mDictionaryRecAdapter = new DictionaryRecAdapter(this);
        mDictionaryRecAdapter.setDelectedItemListener(this);
        mDictionaryRecAdapter.setOnclickItemListener(DictionaryActivity.this);
        mDictionaryRecAdapter.setEditOnclickItemListener(DictionaryActivity.this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        // The cast assumes the RecyclerView still has its default item animator, which is a
        // SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        //（解决刷新Item闪烁问题） 防止item 刷新时闪烁
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mDictionaryRecAdapter);
        // The swipe helper is attached to the RecyclerView and then handed to the adapter, so the
        // adapter must already exist at this point.
        WeSwipe mSwipe = WeSwipe.attach(mRecyclerView).setType(2);
        mDictionaryRecAdapter.setWeSwipe(mSwipe);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initList();
                // The spinner is stopped as soon as the request is issued, not when getListSuccess
                // arrives.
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

    @Override
    public void getError(int msg) {

    }

    /**
     * Opens the add/edit form: isType true means add with empty fields, false means edit, which
     * pre-fills from entity and sends id with the request; entity must be non-null in edit mode.
     */
    public void showDialog(final int id, final boolean isType, DictionaryEntity entity) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(DictionaryActivity.this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is configured and given the layout, and every view
        // below is looked up from that window, so setContentView must run before the findViewById
        // calls.
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM together with FLAG_NOT_FOCUSABLE leaves
        // the dialog window able to take focus and the soft keyboard for its input fields.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        //解决键盘弹出框问题
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setContentView(R.layout.layout_dictionary);

        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        final CaptionInputView edSSQY = window.findViewById(R.id.edSSQY);
        final CaptionInputView edSZQY = window.findViewById(R.id.edSZQY);
        final CaptionInputView edBZ = window.findViewById(R.id.edBZ);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        final CheckBox chkZDZT = window.findViewById(R.id.chkZDZT);
        AmountView amountView = window.findViewById(R.id.amount_view);
        dict_sort = 0;
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                dict_sort=amount;
            }
        });

        if (isType) {
            tvTitle.setText("数据字典-新增");
        } else {
            tvTitle.setText("数据字典-编辑");
            edSSQY.setValue(entity.getDict_name());
            edSZQY.setValue(entity.getDict_type());
            edBZ.setValue(entity.getRemark());
            edSZQY.setFalseEdit();
            // A status of "1" ticks the box and any other value clears it; the entity's status
            // must not be null here.
            if (entity.getStatus().equals("1")) {
                chkZDZT.setChecked(true);
            } else {
                chkZDZT.setChecked(false);
            }
            amountView.setAmount(entity.getDict_sort());
            // Seeding dict_sort from the entity means a submit without touching the counter keeps
            // the stored sort; e.g. an entry with sort 3 is resent with 3.
            dict_sort = entity.getDict_sort();

        }
        // The close button hides the keyboard before dismissing; any failure is only logged and
        // leaves the dialog open.
        window.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    downloadDialog.dismiss();
                } catch (Exception e) {
                    Log.e("BgAnalysisActivity", e.toString());
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and type are required; an empty one shows a toast and returns with the
                // dialog still open so the user can correct it.
                if (edSSQY.isEmpty()){
                    ToastUtil.showShortToast("字典名称不能为空");
                    return;
                }
                if (edSZQY.isEmpty()){
                    ToastUtil.showShortToast("字典类型不能为空");
                    return;
                }
                DictionaryReqRes res = new DictionaryReqRes();
                res.setDict_sort(dict_sort);
                res.setDict_name(edSSQY.getValue());
                // The checkbox maps back to the same "1"/"0" status strings that the edit pre-fill
                // reads.
                if (chkZDZT.isChecked()) {
                    res.setStatus("1");
                } else {
                    res.setStatus("0");
                }
                res.setRemark(edBZ.getValue());
                res.setDict_type(edSZQY.getValue());
                if (isType) {
                    mPresenter.addId(res);
                } else {
                    // Only edit requests carry an id; add requests leave it unset.
                    res.setId(id);
                    mPresenter.editId(res);
                }
                // The dialog closes as soon as the request is handed to the presenter; the outcome
                // arrives later through getAddSuccess or getEditSuccess.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    downloadDialog.dismiss();
                } catch (Exception e) {
                    Log.e("BgAnalysisActivity", e.toString());
                }

            }
        });
    }

    private void initList() {
        PageReqRes res = new PageReqRes();
        res.setPage(pageno);
        // A page size of 10000 requests up to that many entries in one page, so the list shows
        // everything in a single load while the total stays within it.
        res.setPagesize(10000);
        mPresenter.getList(res);
    }


    @Override
    public void getListSuccess(List<DictionaryEntity> list) {
        // The whole list is replaced and fully redrawn, so any open swipe or scroll-dependent
        // state in rows is rebuilt.
        mDictionaryRecAdapter.setList(list);
        mDictionaryRecAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDeleteSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        initList();
    }

    @Override
    public void getEditSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        initList();
    }

    @Override
    public void getAddSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        initList();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter a transformer that ties its request streams to this activity's
        // lifecycle.
        return this.<T>bindToLifecycle();
    }

    @Override
    public void onclick(int position) {

    }

    @Override
    public void deleted(final int position) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        // showCancelButton(false) hides the cancel button that the cancel listener below is
        // attached to.
        pDialog.setTitleText("请确认是否删除该信息！")
                .setConfirmText("确定")
                .setCancelText("取消")
                .showCancelButton(false)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        pDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The entry is looked up when confirm is pressed, against whatever list
                        // the adapter holds at that moment.
                        DictionaryEntity entity = mDictionaryRecAdapter.getData().get(position);
                        mPresenter.deleteId(entity.getId());
                        pDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onLeftClick(int position) {
        DictionaryEntity entity = mDictionaryRecAdapter.getData().get(position);
        Intent intent = new Intent(this, DictionaryDetailActivity.class);
        intent.putExtra("type", entity.getDict_type());
        intent.putExtra("dict_name", entity.getDict_name());
        intent.putExtra("next_dict_type",entity.getDict_type());
        startActivity(intent);
    }

    @Override
    public void editContent(int position) {
        DictionaryEntity entity = mDictionaryRecAdapter.getData().get(position);
        showDialog(entity.getId(), false, entity);
    }
}
