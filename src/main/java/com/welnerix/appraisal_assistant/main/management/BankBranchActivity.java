/*
 * Shows a searchable, pull-to-refresh list of bank branch records and lets the user add, edit or
 * delete them through a dialog. Requests go to BankBranchPresenter, and results come back through
 * the BankBranchContract.View callbacks. onResume, the error and no-data views, and each
 * successful edit or delete all go through onRefresh, which starts the refresh header so that its
 * listener callback runs the real load in initList. The search field sets mKeyword only on the
 * keyboard's search action or the clear button, and initList sends that keyword in a
 * KeywordReqRes. GetBankListSuccess replaces the adapter data and ends load-more.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.BankBranchAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.BankBranchContract;
import com.welnerix.appraisal_assistant.main.management.prsesnter.BankBranchPresenter;
import com.welnerix.appraisal_assistant.main.project.entity.BankInfoRes;
import com.welnerix.appraisal_assistant.request.BankReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Implements SmartRefresh's OnRefreshListener by full name because the nested OnRefreshListener
 * interface declared below would otherwise shadow it.
 */
public class BankBranchActivity extends BaseActivity<BankBranchContract.View, BankBranchPresenter> implements BankBranchContract.View, com.scwang.smartrefresh.layout.listener.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;

    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    /**
     * Created in initViews with no data; filled only by GetBankListSuccess.
     */
    private BankBranchAdapter mAdapter;
    private static final String TAG = "BankBranchActivity";
    /**
     * Starts at 1, is reset to 1 by onRefresh and is raised by onLoadMoreRequested.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Changed only by the search action and the clear button, so text typed without pressing
     * search is not used by a refresh.
     */
    private String mKeyword = "";

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Also called directly from onResume, the error and no-data views, and after edits.
        // autoRefresh plays the header animation with no delay, over 500 ms, at drag rate 0.5;
        // the header calls this again when it opens, and that call loads.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        // Reached only when autoRefresh declines, as during the refresh it started itself; the
        // page count returns to the first page before loading.
        pageno = 1;
        initList(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.seal_authority_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public BankBranchPresenter createPresenter() {
        return new BankBranchPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar moves the toolbar below the status bar, and the status bar icons stay light.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        // This screen has no sort row, so it is hidden.
        rlSort.setVisibility(View.GONE);
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "Add" action opens the dialog with no record, which puts it in add mode.
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBankInfo("新增银行网点",null);
            }
        });
        mTvTitle.setText("银行网点");
    }

    @Override
    public void initViews() {
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        // px2dp turns 220 px into dp for setHeaderHeight; on a density-2 screen this gives 110 dp.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        mAdapter = new BankBranchAdapter(this, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BankBranchAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteClick(BankInfoRes bean) {
                // Delete sends only the record id; the list is reloaded in DeleteBankListSuccess.
                mPresenter.DeleteBankList(new IdReqRes(bean.getBank_outlets_id()));
            }

            @Override
            public void onEditClick(BankInfoRes bean) {
                addBankInfo("编辑银行网点",bean);
            }
        });
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the search action is handled and consumed; any other action returns false
                // so the system handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    // Passing false sets the soft input mode to always hidden before the keyboard
                    // is closed.
                    setSoftInputMode(false);
                    KeyboardUtils.hideKeyboard(BankBranchActivity.this, tvKeyword);
                    initList(false);
                    flag = true;
                }
                return flag;
            }
        });
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon appears only while the field has text.
                ivSearchClose.setVisibility(charSequence.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also triggers onTextChanged, which hides the clear icon.
                tvKeyword.setText("");
                mKeyword = "";
                initList(false);
            }
        });
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });
        // The floating button becomes visible on the listener's hide callback and gone on its show
        // callback, and tapping it scrolls back to the top.
        mRecyclerView.addOnScrollListener(new MyScrollListener(new MyScrollListener.HideAndShowListener() {
            @Override
            public void hide() {
                mFloatingActionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void show() {
                mFloatingActionButton.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * true forces the keyboard visible and false forces it hidden; this class only passes false.
     */
    private void setSoftInputMode(boolean isDown) {
        if (isDown) {
            if (getWindow() != null) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            if (getWindow() != null) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };

        // Tapping the base screen's error or empty view retries by starting a refresh.
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    /**
     * Pass null to add a record; a non-null info pre-fills both fields and makes the request carry
     * its id.
     */
    public void addBankInfo(String title,BankInfoRes info){
        AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        // Touching outside the dialog does not close it, so input is lost only through Cancel or
        // Confirm.
        downloadDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before setContentView because showing it installs the AlertDialog's
        // own layout, which would replace content set earlier.
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Clearing this flag lets the input fields inside the dialog bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_bank_branch);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the screen's portrait width, so landscape uses the height; for a
        // 1080 px width, 1080 / 10 * 8 = 864 px, with integer division done first.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = StringUtils.getScreenHeight(this) / 10 * 8;
        } else {
            lp.width = StringUtils.getScreenWidth(this) / 10 * 8;
        }
        window.setAttributes(lp);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        CaptionInputView ciYhMc = window.findViewById(R.id.ciYhMc);
        CaptionInputView ciYhWd = window.findViewById(R.id.ciYhWd);
        TextView tvCancel = window.findViewById(R.id.tvCancel);
        TextView tvConfirm = window.findViewById(R.id.tvConfirm);

        if(info!=null){
            ciYhMc.setValue(StringUtils.getString(info.getBank_name()));
            ciYhWd.setValue(StringUtils.getString(info.getBank_outlets()));
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are required; an empty one shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(ciYhMc.getValue())) {
                    ToastUtil.showShortToast("银行名称不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(ciYhWd.getValue())) {
                    ToastUtil.showShortToast("银行网点不能为空!");
                    return;
                }
                BankReqRes bankReqRes = new BankReqRes();
                bankReqRes.setBank_name(StringUtils.getString(ciYhMc.getValue()));
                bankReqRes.setBank_outlets(StringUtils.getString(ciYhWd.getValue()));
                // The id is set only when editing; for a new record it stays unset.
                if(info!=null){
                    bankReqRes.setBank_outlets_id(info.getBank_outlets_id());
                }
                mPresenter.EditBankList(bankReqRes);

                // The dialog closes right after the request is sent, before any result; the list
                // refreshes in EditBankListSuccess.
                downloadDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Sends the current keyword and passes flag through to the presenter unchanged; every call in
     * this class passes false.
     */
    public void initList(boolean flag) {
        KeywordReqRes reqRes = new KeywordReqRes();
        reqRes.setKeyword(mKeyword);
        mPresenter.GetBankList(reqRes,flag);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page and issues the same keyword request, then turns pull-to-refresh
        // back on.
        pageno++;
        initList(false);
        mSmartRefresh.setEnabled(true);
    }

    @Override
    public void getError(int tag) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, including the first start, so the list is
        // loaded here rather than in initData.
        onRefresh(mSmartRefresh);
    }

    @Override
    public void GetBankListSuccess(List<BankInfoRes> data,int total) {
        // Shows the server-reported total as a toast on each successful load.
        ToastUtil.showShortToast("总数"+total);
        mSmartRefresh.finishRefresh();
        mAdapter.setNewData(data);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Each success ends load-more, so the adapter treats each response as the complete list.
        mAdapter.loadMoreEnd();
        // An empty result shows mNoDataView, but only while the layout still reports the
        // Refreshing state.
        if (mSmartRefresh.getState() == RefreshState.Refreshing && data.size() == 0) {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void EditBankListSuccess(String message) {
        ToastUtil.showShortToast(message);
        // Reloads the list so that the added or edited record appears.
        onRefresh(mSmartRefresh);
    }

    @Override
    public void DeleteBankListSuccess(String message) {
        ToastUtil.showShortToast(message);
        onRefresh(mSmartRefresh);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public BankBranchContract.View createView() {
        return this;
    }

    /**
     * A refresh callback that takes a page number; it is separate from SmartRefresh's listener,
     * which this class implements.
     */
    public interface OnRefreshListener {
        void onRefresh(int pageNum);
    }
}
