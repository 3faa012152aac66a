/*
 * Lets the user pick people (and, by drilling down, rows under sub-departments) beneath one parent
 * department, keeping the picks in the static list App.GzData that every stacked instance of this
 * screen reads and writes. initViews reads the launch extras, seeds App.GzData from the server
 * when it is null, and wires up the list, the search box and the clear button. initData then
 * triggers the first onRefresh. initList sends a paged request of 200 rows to the presenter, and
 * its callback getUserGzDeptList either replaces or appends rows, depending on whether the swipe
 * spinner is showing. Drilling into a row starts this same activity for request code 1001, and a
 * confirmed pick travels back through onActivityResult, level by level, to the first caller.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.app.Dialog;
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
import com.welnerix.appraisal_assistant.main.office.adapter.DepartmentGzDeleteAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.DepartmentGzSelectorAdpter;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view for the contract and as the listener for pull-to-refresh and adapter
 * load-more, so the presenter callbacks below decide what the list shows.
 */
public class StatisticsGzSelectorActivity extends BaseActivity<StatisticsDepartmentSelectorContract.View,
        StatisticsDepartmentSelectorContract.Presenter> implements StatisticsDepartmentSelectorContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvSelectCount)
    TextView tvSelectCount;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    /**
     * Main list adapter; notifyDataSetChanged is called on it after each change to App.GzData so
     * the rows can redraw.
     */
    private DepartmentGzSelectorAdpter mAdapter;
    /**
     * Adapter for the bottom dialog, recreated on each showSelectDialog call and built on
     * App.GzData.
     */
    private DepartmentGzDeleteAdapter mSelectAdapter;
    /**
     * Page currently loaded, starting at 1; onRefresh resets it to 1 and onLoadMoreRequested
     * raises it.
     */
    private int pageno = 1;
    /**
     * Page count from the last response, computed in getUserGzDeptList; it starts at 1, so a
     * load-more before any response ends at once.
     */
    private int pageTotal = 1;
    /**
     * Parent department whose children are listed; 0 when the extra is absent.
     */
    private int mDepartmentId = 0;
    /**
     * True for multi-select: taps toggle entries instead of replacing the single pick, the count
     * label and bottom dialog are enabled, and the result carries an id list.
     */
    private boolean mMultipleChoice = false;
    /**
     * Select-all state flipped by the header action; the local isSelect inside addSelecteData
     * shadows this field.
     */
    private boolean isSelect = false;
    private Dialog mSelectDialog = null;
    /**
     * Search text sent with every page request; it is updated only on the keyboard search action
     * or the clear button, not on each keystroke.
     */
    private String mKeyword = "";
    /**
     * Rows of the most recent response only, not the pages accumulated so far.
     */
    private List<SealEntity.DownloadAuthorityUsersObj> mdatalist;

    @Override
    public StatisticsDepartmentSelectorContract.Presenter createPresenter() {
        return new StatisticsDepartmentSelectorPresenter(mContext);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The header reads 'please select' and the right-hand action reads 'select all', which
        // onViewClicked handles as mTvConfirm.
        mTvTitle.setText("请选择");
        mTvConfirm.setText("全选");
    }

    /**
     * A value of 1 makes the count label speak of departments and any other value of people; it is
     * also passed to the adapters and to child screens.
     */
    int type;
    /**
     * Raw 'users' extra, passed unchanged to child screens.
     */
    private String gz_user;
    /**
     * Id used to fetch the existing selection; also passed to child screens.
     */
    private int gz_id;

    @Override
    public void initViews() {
        mMultipleChoice = getBundleBoolValue("chooseMode");
        gz_user = getBundleValue("users");
        gz_id = getBundleIntValue("gz_id");
        // A screen that finds App.GzData null starts with an empty list and requests the saved
        // selection, and the reply in get_by_download swaps in the server's list. Nested screens
        // reuse whatever list is already there.
        if (App.GzData == null) {
            App.GzData = new ArrayList<SealEntity.DownloadAuthorityUsersObj>();
            IdReqRes req = new IdReqRes();
            req.setId(gz_id);
            mPresenter.get_by_download(req);
        }
        mDepartmentId = getBundleIntValue("dept_id", 0);
        type = getBundleIntValue("type");
        // The adapter callback opens a child level for the tapped row, passing that row's id as
        // the new parent and carrying the other extras along so the child behaves the same way.
        mAdapter = new DepartmentGzSelectorAdpter(null, type, new DepartmentGzSelectorAdpter.ButtonClickListener() {
            @Override
            public void XiajiButtonClick(SealEntity.DownloadAuthorityUsersObj winner) {
                Intent intent = new Intent(StatisticsGzSelectorActivity.this, StatisticsGzSelectorActivity.class);
                intent.putExtra("dept_id", winner.getId());
                intent.putExtra("type", type);
                intent.putExtra("users", gz_user);
                intent.putExtra("gz_id", gz_id);
                intent.putExtra("chooseMode",mMultipleChoice);
                // Request code 1001 is what onActivityResult checks before forwarding the child's
                // pick upward.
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SealEntity.DownloadAuthorityUsersObj user = mAdapter.getData().get(position);
                // Only type 2 rows are selectable. In multi mode a tap toggles the row. In single
                // mode the list is cleared first, so a type 2 tap leaves just that row selected
                // and any other tap leaves nothing selected.
                if (mMultipleChoice) {
                    if (user.getType() == 2)
                        addSelecteData(user);
                } else {
                    if (App.GzData != null)
                        App.GzData.clear();
                    if (user.getType() == 2)
                        addSelecteData(user);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs only on the keyboard's search action: it stores the text, hides the
                // keyboard, and shows the spinner before onRefresh so the reply replaces the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(
                            tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
                // The clear icon shows only while the box holds text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing also resets the stored keyword, then reloads page 1 with no filter.
                tvKeyword.setText("");
                mKeyword = "";
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        // The running count is shown only in multi mode.
        tvSelectCount.setVisibility(mMultipleChoice ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles one row in App.GzData by id. It scans the whole list and removes the stored entry
     * with the same id if one exists, otherwise it appends the row, and then it rewrites the count
     * label. It removes the stored object, because entries loaded from the server can be different
     * objects carrying the same id.
     */
    private void addSelecteData(SealEntity.DownloadAuthorityUsersObj winner) {
        SealEntity.DownloadAuthorityUsersObj user = null;
        boolean isSelect = false;
        for (SealEntity.DownloadAuthorityUsersObj s : App.GzData) {
            if (s.getId() == winner.getId()) {
                user = s;
                isSelect = true;
            }
        }
        if (!isSelect)
            App.GzData.add(winner);
        else
            App.GzData.remove(user);
        // Example: three entries with type 1 give '已选择：3个部门'; any other type gives '已选择：3人'.
        if (type == 1)
            tvSelectCount.setText(String.format("已选择：%d个部门", App.GzData.size()));
        else
            tvSelectCount.setText(String.format("已选择：%d人", App.GzData.size()));
    }

    /**
     * Select-all over the rows the adapter holds, which covers every loaded page. Passing true
     * adds each type 2 row whose id is not yet present; passing false removes each entry whose id
     * matches a loaded row. Selections picked at other levels are left alone either way.
     */
    private void addSelectData(boolean isSelect) {
        if (isSelect) {
            for (SealEntity.DownloadAuthorityUsersObj data : mAdapter.getData()) {
                boolean have = false;
                for (SealEntity.DownloadAuthorityUsersObj s : App.GzData) {
                    if (data.getId() == s.getId()) {
                        have = true;
                    }
                }
                if (!have && data.getType() == 2)
                    App.GzData.add(data);
            }
        } else {
            for (SealEntity.DownloadAuthorityUsersObj winner : mAdapter.getData()) {
                SealEntity.DownloadAuthorityUsersObj user = null;
                boolean have = false;
                for (SealEntity.DownloadAuthorityUsersObj s : App.GzData) {
                    if (winner.getId() == s.getId()) {
                        user = s;
                        have = true;
                    }
                }
                if (have)
                    App.GzData.remove(user);
            }
        }
        if (type == 1)
            tvSelectCount.setText(String.format("已选择：%d个部门", App.GzData.size()));
        else
            tvSelectCount.setText(String.format("已选择：%d人", App.GzData.size()));
        mAdapter.notifyDataSetChanged();
    }

    private void addSelecteAllData(boolean isSelect) {
        if (isSelect) {
            for (SealEntity.DownloadAuthorityUsersObj data : mdatalist) {
                data.setSelect(true);
                boolean have = false;
                for (SealEntity.DownloadAuthorityUsersObj s : App.GzData) {
                    if (data.getId() == s.getId()) {
                        have = true;

                    }
                }
                if (!have)
                    App.GzData.add(data);
            }
        } else {
            for (SealEntity.DownloadAuthorityUsersObj winner : mdatalist) {
                SealEntity.DownloadAuthorityUsersObj user = null;
                boolean have = false;
                for (SealEntity.DownloadAuthorityUsersObj s : App.GzData) {
                    if (winner.getId() == s.getId()) {
                        user = s;
                        have = true;
                    }
                }
                if (have)
                    App.GzData.remove(user);
            }
        }
        if (type == 1)
            tvSelectCount.setText(String.format("已选择：%d个部门", App.GzData.size()));
        else
            tvSelectCount.setText(String.format("已选择：%d人", App.GzData.size()));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners() {
        // Tapping the error or empty placeholder retries from page 1 with the spinner showing, so
        // the reply replaces the list.
        View.OnClickListener _listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(_listener);
        mNoDataView.setOnClickListener(_listener);
    }

    @OnClick({R.id.btnConfirm, R.id.rlBottom, R.id.mTvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // With nothing chosen, it shows 'please select first' and the screen stays open.
                if (App.GzData.size() == 0) {
                    ToastUtil.showShortToast("请先选择");
                    return;
                }

                // Ids are joined with a trailing comma; for example, ids 5 and 9 give '5,9,'.
                StringBuilder sb = new StringBuilder();
                for (SealEntity.DownloadAuthorityUsersObj u : App.GzData) {
                    sb.append(u.getId() + ",");
                }
                // Multi mode returns that id string under 'name'. Single mode returns the id,
                // name, avatar and type of the first entry, which after a single-mode tap is the
                // only one.
                if (mMultipleChoice) {
                    Intent intent = new Intent();
                    intent.putExtra("selectMode", mMultipleChoice);
                    intent.putExtra("name", "" + sb);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    SealEntity.DownloadAuthorityUsersObj sealEntity = App.GzData.get(0);
                    Log.d("TAG", "onClick: ============111=" + sealEntity.getId());
                    Intent intent = new Intent();
                    intent.putExtra("userid", sealEntity.getId());
                    intent.putExtra("name", sealEntity.getName());
                    intent.putExtra("head_portrait", sealEntity.getHead_portrait());
                    intent.putExtra("type", sealEntity.getType());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.rlBottom:
                // The bottom tray opens the selection dialog only in multi mode.
                if (mMultipleChoice)
                    showSelectDialog();
                break;
            case R.id.mTvConfirm:
                // Each tap on 'select all' alternates between adding and removing the loaded rows.
                isSelect = !isSelect;
                addSelectData(isSelect);
                break;
        }
    }

    /**
     * Shows a bottom sheet listing App.GzData with a remove button for each entry. Its own confirm
     * button ends the screen the same way btnConfirm does. The Dialog object is created once and
     * reused, but its content is inflated afresh on every call.
     */
    public void showSelectDialog() {
        if (mSelectDialog == null)
            mSelectDialog = new Dialog(mContext, R.style.BottomDialog);
        final RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.bottom_select_department, null);
        TextView tvSelectCount = root.findViewById(R.id.tvSelectCount);
        // The dialog's own counter, worded in people.
        tvSelectCount.setText(String.format("已选择：%d人", App.GzData.size()));
        RecyclerView rvAccount = root.findViewById(R.id.rvAccount);
        mSelectAdapter = new DepartmentGzDeleteAdapter(App.GzData, type, new DepartmentGzDeleteAdapter.ButtonClickListener() {
            @Override
            public void DeleteSelectButtonClick(SealEntity.DownloadAuthorityUsersObj winner) {
                // Removing an entry changes the shared list, so the dialog list, its counter, the
                // screen's counter and the main list are all refreshed.
                if (App.GzData.contains(winner))
                    App.GzData.remove(winner);
                mSelectAdapter.setNewData(App.GzData);
                ((TextView) root.findViewById(R.id.tvSelectCount)).setText(String.format("已选择：%d人", App.GzData.size()));
                StatisticsGzSelectorActivity.this.tvSelectCount.setText(String.format("已选择：%d人", App.GzData.size()));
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

            }
        });
        root.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "onClick: ============btnConfirm=");
                if (App.GzData.size() == 0) {
                    ToastUtil.showShortToast("请先选择");
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (SealEntity.DownloadAuthorityUsersObj u : App.GzData) {
                    sb.append(u.getId() + ",");
                }
                if (mMultipleChoice) {
                    Intent intent = new Intent();
                    intent.putExtra("selectMode", mMultipleChoice);
                    intent.putExtra("name", "" + sb);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    SealEntity.DownloadAuthorityUsersObj sealEntity = App.GzData.get(0);
                    Log.d("TAG", "onClick: =============" + sealEntity.getId());
                    Intent intent = new Intent();
                    intent.putExtra("userid", sealEntity.getId());
                    intent.putExtra("name", sealEntity.getName());
                    intent.putExtra("head_portrait", sealEntity.getHead_portrait());
                    intent.putExtra("type", sealEntity.getType());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                mSelectDialog.dismiss();
            }
        });
        mSelectDialog.setContentView(root);
        Window dialogWindow = mSelectDialog.getWindow();
        // The sheet is anchored to the bottom and spans the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        // Height is 60% of the screen, with the integer division done first: a 1920 px screen
        // gives 1920/10*6 = 1152 px.
        lp.height = getResources().getDisplayMetrics().heightPixels / 10 * 6;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mSelectDialog.show();
    }

    @Override
    public void initData() {
        // The spinner must be showing before onRefresh so that getUserGzDeptList replaces the rows
        // rather than appending them.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Any refresh starts again from the first page.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        // pageno advances only while it is below pageTotal; once they meet, the adapter shows its
        // end-of-list state. Example: with pageTotal 3, pages 2 and 3 load and then the list ends.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno += 1;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    /**
     * 加载部门数据
     */
    private void initList() {
        // Each request asks for up to 200 children of mDepartmentId on page pageno, filtered by
        // mKeyword; the reply arrives in getUserGzDeptList or getError.
        DeptReq req = new DeptReq();
        req.setParent_id(mDepartmentId);
        req.setPage(pageno);
        req.setPagesize(200);
        req.setKeyword(mKeyword);
        mPresenter.getGzDeptList(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getUserViewDeptList(List<DeptUserRes> datalist, int total) {
    }

    @Override
    public void getUserGzDeptList(List<SealEntity.DownloadAuthorityUsersObj> datalist, int total) {
        // Ceiling division by the page size: a total of 450 gives (450+199)/200 = 3 pages, 200
        // gives 1, and 0 gives 0.
        pageTotal = (total + 199) / 200;
        mdatalist = datalist;
        tvSelectCount.setText(String.format("已选择：%d人", App.GzData.size()));
        StringUtils.removeList(datalist);

        // In multi mode, the select-all action becomes visible once any received row is type 2.
        if (mMultipleChoice) {
            for (SealEntity.DownloadAuthorityUsersObj u : datalist) {
                if (u.getType() == 2) {
                    mTvConfirm.setVisibility(View.VISIBLE);
                }
            }
        }
        // A showing spinner marks a refresh, so the page replaces the list and load-more is
        // switched back on. Otherwise the reply is a load-more page and is appended to the
        // existing rows.
        if (mSwipeRefresh.isRefreshing()) {
            mAdapter.setNewData(datalist);
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.addData(datalist);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int state) {
        // On failure the list is emptied. State 1 shows the error placeholder and any other state
        // the no-data placeholder; tapping either one retries.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (state == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child result on request 1001 is handled. A cancelled child leaves this
        // screen open, with App.GzData as the child left it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // Pass the sub-level selection result back to the caller
                Intent intent = new Intent();
                // When the child did not set them, the id defaults to 0 and the type to 2, as with
                // a multi-mode child that returned only 'name' and 'selectMode'.
                intent.putExtra("userid", data.getIntExtra("userid", 0));
                intent.putExtra("name", data.getStringExtra("name"));
                intent.putExtra("head_portrait", data.getStringExtra("head_portrait"));
                intent.putExtra("type", data.getIntExtra("type", 2));
                intent.putExtra("selectMode", mMultipleChoice);
                setResult(RESULT_OK, intent);
                // Finishing here hands the result to this screen's own caller, so it climbs the
                // whole chain.
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the count on return from a child level, which may have changed the shared
        // list.
        tvSelectCount.setText(String.format("已选择：%d人", App.GzData.size()));
    }

    @Override
    public StatisticsDepartmentSelectorContract.View createView() {
        return this;
    }

    @Override
    public void get_by_download(SealEntity sealEntity) {
        // Replaces the shared selection wholesale with the server's list for gz_id.
        App.GzData = sealEntity.getDownload_authority_users_obj();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_department_selector;
    }
}
