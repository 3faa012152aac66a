/*
 * Shows a paged, searchable list of departments and people under one parent department and lets
 * the user pick entries, in either single or multiple choice mode. Picked entries live in the
 * shared App.SelectData list, which the main list, the bottom dialog and the counters all read and
 * change. initViews reads the intent extras and wires up the adapter and listeners. initData,
 * onRefresh and onLoadMoreRequested build a DeptReq for the presenter, which answers through
 * getUserViewDeptList or getError. Opening a sub-department starts another instance of this
 * activity with request code 1001, and onActivityResult passes that child's result up the chain.
 * Confirming finishes the screen: multiple mode returns only a mode flag, and single mode returns
 * the first selected entry's fields.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.SealEntity;
import com.welnerix.appraisal_assistant.main.office.adapter.DepartmentDeleteAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.DepartmentSelectorAdapter;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own contract View, as the swipe-to-refresh listener and as the adapter's load-more
 * listener, so every paging callback ends in initList.
 */
public class StatisticsDepartmentSelectorActivity
        extends BaseActivity<StatisticsDepartmentSelectorContract.View, StatisticsDepartmentSelectorContract.Presenter>
        implements StatisticsDepartmentSelectorContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @Override
    public StatisticsDepartmentSelectorContract.Presenter createPresenter() {
        return new StatisticsDepartmentSelectorPresenter(mContext);
    }

    @Override
    public StatisticsDepartmentSelectorContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_department_selector;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState,
                                    @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The right-hand toolbar text mTvConfirm set here is the select-all toggle handled in
        // onViewClicked, not a confirm button.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("请选择");
        mTvConfirm.setText("全选");
    }

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;

    /**
     * 1-based page number sent with each request; onRefresh resets it to 1 and load-more raises
     * it.
     */
    private int pageno = 1;
    /**
     * Number of pages, derived from the server total in getUserViewDeptList; load-more stops once
     * pageno reaches it.
     */
    private int pageTotal = 1;
    /**
     * Parent department whose children are listed; it is 0 when the dept_id extra is absent.
     */
    private int mDepartmentId = 0;

    /**
     * Only checked for being non-empty, which decides whether the "list" extra replaces the shared
     * selection.
     */
    private String mSelectUserIds = "";
    /**
     * Read from the chooseMode extra; it is passed on unchanged to child screens and returned as
     * selectMode.
     */
    private boolean mMultipleChoice = false;

    private List<DeptUserRes> mSelectList = new ArrayList<>();
    private DepartmentSelectorAdapter mAdapter;
    private DepartmentDeleteAdapter mSelectAdapter;

    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvSelectCount)
    TextView tvSelectCount;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Flipped on each tap of the select-all text; true means the tap just selected the current
     * page.
     */
    private boolean isSelect = false;
    /**
     * Created on first use and then reused; its content view is replaced on every showing.
     */
    private Dialog mSelectDialog = null;

    @OnClick({R.id.btnConfirm, R.id.mTvConfirm, R.id.rlBottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvConfirm:
                isSelect = !isSelect;
                addSelecteAllData(isSelect);
                break;
            case R.id.btnConfirm:
                // Both confirm paths refuse to finish while nothing is selected.
                if (App.SelectData.size() == 0) {
                    ToastUtil.showShortToast("请先选择");
                } else {
                    // In multiple mode the result carries only the flag; the chosen entries stay
                    // in App.SelectData for the caller to read.
                    if (mMultipleChoice) {
                        Intent intent = new Intent();
                        intent.putExtra("selectMode", mMultipleChoice);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        // Only the first entry is returned, even if the list passed in through the
                        // extras held several.
                        DeptUserRes bean = App.SelectData.get(0);
                        Intent intent = new Intent();
                        intent.putExtra("userid", bean.getId());
                        intent.putExtra("name", bean.getName());
                        intent.putExtra("head_portrait", bean.getHead_portrait());
                        intent.putExtra("type", bean.getType());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case R.id.rlBottom://底部弹窗
                // The bottom bar opens the selection dialog only in multiple mode; in single mode
                // a tap does nothing.
                if (mMultipleChoice) {
                    showSelectDialog();
                }
                break;
        }
    }

    /**
     * Holds only the most recently received page, so select-all affects that page and not rows
     * loaded earlier.
     */
    private List<DeptUserRes> mdatalist;

    public void showSelectDialog() {
        if (mSelectDialog == null) {
            mSelectDialog = new Dialog(mContext, R.style.BottomDialog);
        }
        // Inflated anew on each call so that the dialog's count and list match the current shared
        // selection.
        final RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.bottom_select_department, null);


        TextView tvSelectCount = root.findViewById(R.id.tvSelectCount);
        tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));

        RecyclerView rvAccount = (RecyclerView) root.findViewById(R.id.rvAccount);
        // The delete adapter is backed by App.SelectData itself, so removals in the callback
        // change the shared list directly.
        mSelectAdapter = new DepartmentDeleteAdapter(App.SelectData, type, new DepartmentDeleteAdapter.ButtonClickListener() {
            @Override
            public void DeleteSelectButtonClick(DeptUserRes res) {
                if (App.SelectData.contains(res)) {
                    App.SelectData.remove(res);
                }
                res.setSelect(false);
                // Rows are matched by id, not by object, because entries in App.SelectData may
                // come from the intent extras and be different instances from the list rows.
                for (Object item : mAdapter.getData()) {
                    if (((DeptUserRes) item).getId() == res.getId()) {
                        ((DeptUserRes) item).setSelect(false);
                    }
                }
                mSelectAdapter.setNewData(App.SelectData);
                TextView tvSelectCount = root.findViewById(R.id.tvSelectCount);
                tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
                // Both the dialog's counter and the screen's bottom counter are refreshed, since
                // each shows the same shared count.
                StatisticsDepartmentSelectorActivity.this.tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
                mAdapter.notifyDataSetChanged();
            }
        });
        mSelectAdapter.setmContext(mContext);
        rvAccount.setLayoutManager(new LinearLayoutManager(mContext));
        rvAccount.setHasFixedSize(true);
        rvAccount.setAdapter(mSelectAdapter);

        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeptUserRes bean = mSelectAdapter.getData().get(position);
            }
        });

        /*确认*/
        root.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick: ============btnConfirm=");
                if (App.SelectData.size() == 0) {
                    ToastUtil.showShortToast("请先选择");
                    return;
                } else {
                    if (mMultipleChoice) {
                        Intent intent = new Intent();
                        intent.putExtra("selectMode", mMultipleChoice);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        DeptUserRes bean = App.SelectData.get(0);
                        Log.d("TAG", "onClick: =============" + bean.getId());
                        Intent intent = new Intent();
                        intent.putExtra("userid", bean.getId());
                        intent.putExtra("name", bean.getName());
                        intent.putExtra("head_portrait", bean.getHead_portrait());
                        intent.putExtra("type", bean.getType());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
                mSelectDialog.dismiss();
            }
        });

        mSelectDialog.setContentView(root);
        Window dialogWindow = mSelectDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // The window spans the full screen width and is anchored to the bottom at offset 0,0.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        // The division runs before the multiplication, so a 1920-pixel screen gives 1920 / 10 =
        // 192, times 6 = 1152 pixels tall.
        lp.height = getResources().getDisplayMetrics().heightPixels / 10 * 6;
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mSelectDialog.show();
    }

    @Override
    public void initViews() {
        // Ensures the shared list exists before any selection code adds to it.
        if (App.SelectData == null) {
            App.SelectData = new ArrayList<>();
        }
        mMultipleChoice = getBundleBoolValue("chooseMode");
        mSelectUserIds = getBundleValue("user_id");
        // When a preselected user id string is given, the serializable "list" extra, if present,
        // becomes the shared selection.
        if (!mSelectUserIds.equals("")) {
            List<DeptUserRes> list = (List<DeptUserRes>) getIntent().getSerializableExtra("list");
            if (list != null) {
                App.SelectData = (List<DeptUserRes>) getIntent().getSerializableExtra("list");
                // Walks backwards so that removing an index does not skip the next one; for ids
                // [5, -1, -1, 7] it drops indexes 2 and 1 and leaves [5, 7].
                for (int i = App.SelectData.size() - 1; i >= 0; i--) {
                    if (App.SelectData.get(i).getId() == -1) {
                        App.SelectData.remove(i);
                    }
                }
            }
        }
        mDepartmentId = getBundleIntValue("dept_id", 0);
        // Passed to both adapters and to child screens; a value of 1 switches the counters to
        // department wording.
        type = getBundleIntValue("type");
        // The adapter starts with no data; getUserViewDeptList fills it. Its sub-level button
        // opens this same screen for the tapped department, with the same type and mode.
        mAdapter = new DepartmentSelectorAdapter(null, type, getBundleBoolValue("is_leader"), new DepartmentSelectorAdapter.ButtonClickListener() {
            @Override
            public void XiajiButtonClick(DeptUserRes res) {
                Intent intent = new Intent(StatisticsDepartmentSelectorActivity.this, StatisticsDepartmentSelectorActivity.class);
                intent.putExtra("dept_id", res.getId());
                intent.putExtra("type", type);
                intent.putExtra("chooseMode", mMultipleChoice);
                startActivityForResult(intent, 1001);
            }
        });

        mAdapter.setmContext(mContext);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Only rows of type 2 can be selected. In single mode every earlier selection is cleared
        // first, even when the tapped row is not of type 2.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeptUserRes bean = mAdapter.getData().get(position);
                if (mMultipleChoice) {
                    if (bean.getType() == 2) {
                        addSelecteData(bean);
                    }
                } else {
                    if (App.SelectData != null) {
                        for (DeptUserRes old : App.SelectData) {
                            old.setSelect(false);
                        }
                        App.SelectData.clear();
                    }
                    if (bean.getType() == 2) {
                        addSelecteData(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key stores the keyword, hides the keyboard and reloads from page 1;
                // other editor actions are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets both the field and the stored keyword, then reloads the
                // unfiltered first page.
                tvKeyword.setText("");
                mKeyword = "";
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        // The bottom counter is only meaningful in multiple mode, so it is hidden otherwise.
        tvSelectCount.setVisibility(mMultipleChoice ? View.VISIBLE : View.GONE);
    }

    /**
     * Sent with every request, including load-more pages, so paging stays within the current
     * search.
     */
    private String mKeyword = "";

    int type;

    /**
     * Toggles membership by id: the bean's flag is flipped, then, if an entry with the same id is
     * already shared, that entry is removed and the bean's flag set false; otherwise the bean is
     * appended. For example, tapping id 8 once appends it, and tapping it again removes it.
     */
    private void addSelecteData(DeptUserRes bean) {
        Boolean isSelect = false;

        //判断是否被选中
        if (bean.isSelect()) {
            bean.setSelect(false);
        } else {
            bean.setSelect(true);
        }
        //重新构造被选中的数据
        DeptUserRes deptUserRes = null;
        for (DeptUserRes bean1 : App.SelectData) {
            if (bean1.getId() == bean.getId()) {
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(false);
                }
                deptUserRes = bean1;
                isSelect = true;
            }
        }
        if (!isSelect) {
            App.SelectData.add(bean);
        } else {
            App.SelectData.remove(deptUserRes);
        }
        // A type of 1 counts departments; any other type counts people.
        if (type == 1) {
            tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));
        } else {
            tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
        }
    }

    /**
     * 全选
     */
    private void addSelecteAllData(boolean select) {
        // Selecting flags every row of the page and any matching shared entries, but appends only
        // rows of type 2 that are not yet present, so other rows show as selected without being
        // counted.
        if (select) {
            for (DeptUserRes bean : mdatalist) {
                Boolean isSelect = false;
                //判断是否被选中
                bean.setSelect(true);
                for (DeptUserRes bean1 : App.SelectData) {
                    if (bean.getId() == bean1.getId()) {
                        bean1.setSelect(true);
                        isSelect = true;
                    }
                }
                if (!isSelect && bean.getType() == 2) {
                    App.SelectData.add(bean);
                }
            }
        } else {
            // Deselecting removes each page row's matching shared entry by id and clears that
            // entry's flag.
            for (DeptUserRes bean : mdatalist) {
                Boolean isSelect = false;
                //判断是否被选中
                DeptUserRes deptUserRes = null;
                for (DeptUserRes bean1 : App.SelectData) {
                    if (bean.getId() == bean1.getId()) {
                        bean1.setSelect(false);
                        deptUserRes = bean1;
                        isSelect = true;
                    }
                }
                if (isSelect) {
                    App.SelectData.remove(deptUserRes);
                }
            }
        }
        if (type == 1) {
            tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));
        } else {
            tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
        }
        // The rows hold the select flags themselves, so a full redraw is enough to show the new
        // state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners() {
        // The error view and the empty view both retry with a full refresh from page 1.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    @Override
    public void initData() {
        // The spinner is turned on first because getUserViewDeptList uses it to choose between
        // replacing and appending the data.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the load-more decision is made and turned back on
        // afterwards.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            // On the last page, loadMoreEnd stops the adapter from asking for further pages.
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        DeptReq req = new DeptReq();
        req.setParent_id(mDepartmentId);
        req.setPage(pageno);
        // The page size of 20 must match the 20 used to compute pageTotal in getUserViewDeptList.
        req.setPagesize(20);
        req.setKeyword(mKeyword);
        mPresenter.getUserViewDeptList(req);
    }

    @Override
    @RequiresApi(api = 24)
    public void getUserViewDeptList(List<DeptUserRes> list, int total) {
        // Rounds up: a total of 41 gives (41 + 19) / 20 = 3 pages, and a total of 0 gives 0, so
        // the first load-more ends the list.
        pageTotal = (total + 19) / 20;
        mdatalist = list;
        StringUtils.removeDuplicate(list);
        // The select-all text is made visible only in multiple mode and only when the page has at
        // least one row of type 2; nothing here hides it again.
        if (mMultipleChoice) {
            for (DeptUserRes bean : list) {
                if (bean.getType() == 2) {
                    mTvConfirm.setVisibility(View.VISIBLE);
                }
            }
        }
        // A refresh replaces the rows and re-enables load-more; otherwise the page is appended and
        // the pending load-more is marked done.
        if (mSwipeRefresh.isRefreshing()) {
            mAdapter.setNewData(list);
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);

        } else {
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getUserGzDeptList(List<SealEntity.DownloadAuthorityUsersObj> list, int total) {

    }

    @Override
    public void get_by_download(SealEntity entity) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        // Clearing the data lets the chosen empty view show; an error type of 1 shows the retry
        // error view, and any other type shows the no-data view.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick from a child screen is passed straight up as this screen's result, so a
        // deep pick closes the whole chain of screens. Missing fields default to a userid of 0 and
        // a type of 2.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Intent intent = new Intent();
            intent.putExtra("userid", data.getIntExtra("userid", 0));
            intent.putExtra("name", data.getStringExtra("name"));
            intent.putExtra("head_portrait", data.getStringExtra("head_portrait"));
            intent.putExtra("type", data.getIntExtra("type", 2));
            intent.putExtra("selectMode", mMultipleChoice);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Child screens change App.SelectData directly, so the counter is reread whenever this
        // screen returns to the foreground.
        if (mMultipleChoice) {
            if (type == 1) {
                tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));
            } else {
                tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
            }
        }
    }
}
