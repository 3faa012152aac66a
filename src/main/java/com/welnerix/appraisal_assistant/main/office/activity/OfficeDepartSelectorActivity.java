/*
 * Lets the user pick departments from a paged, searchable list and returns the choice to the
 * calling screen as a result. The chosen departments live in the static list App.SelectData, which
 * item clicks, the select-all toggle and the bottom dialog all edit, so nested instances of this
 * screen share one selection. Each page request goes through the presenter, and dept_list_ok
 * either replaces or appends the list depending on whether the swipe spinner is showing. Opening a
 * sub-department starts another instance for a result, and its result is passed back up the chain.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.app.Dialog;
import android.content.Intent;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.office.adapter.DepartmentDeleteAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.OfficeDepartmentSelectorAdapter;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own MVP view, and also listens for pull-to-refresh and load-more from the list
 * adapter.
 */
public class OfficeDepartSelectorActivity extends BaseActivity<OfficeDepartmentSelectorContract.View, OfficeDepartmentSelectorContract.Presenter> implements OfficeDepartmentSelectorContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.tvSelectCount)
    TextView tvSelectCount;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    /**
     * Shows the current page of departments; its rows read App.SelectData to draw their checked
     * state, so it is notified after each change to that list.
     */
    private OfficeDepartmentSelectorAdapter mOfficeAdapter;
    /**
     * Rebuilt each time the selected-items dialog opens, over the shared App.SelectData list.
     */
    private DepartmentDeleteAdapter mSelectAdapter;

    /**
     * State of the select-all toggle: true means the next tap removes the loaded rows from the
     * selection. It starts true when the screen opens with a non-empty selection.
     */
    private boolean isSelect = false;
    /**
     * Page number for the next request; reset to 1 on refresh and raised by one on each load-more.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Parent department whose children are listed; 0 when the caller passes no "dept_id".
     */
    private int mDepartmentId = 0;
    /**
     * Read from the "chooseMode" extra. True allows many departments (type 1 rows); false keeps a
     * single one (type 2 rows).
     */
    private boolean mMultipleChoice = false;
    /**
     * Search text sent with every page request; it changes only on the keyboard search action or
     * the clear icon.
     */
    private String mKeyword = "";

    /**
     * Last page received from the presenter, whether it replaced or extended the list.
     */
    private List<DeptUserRes> mdatalist;
    /* 已选择部门 */
    private Dialog mSelectDialog = null;

    /**
     * Sets up the toolbar: the back icon closes the screen without a result, and the right-hand
     * text ("select all") drives the select-all toggle in onViewClicked.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mTvConfirm.setVisibility(View.VISIBLE);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_department_selector;
    }

    @Override
    public OfficeDepartmentSelectorContract.Presenter createPresenter() {
        return new OfficeDepartmentSelectorPresenter(this);
    }

    @Override
    public OfficeDepartmentSelectorContract.View createView() {
        return this;
    }

    /**
     * Restores the selection, reads the mode and parent id from the launch extras, and wires the
     * list, search box and clear icon.
     */
    @Override
    public void initViews() {
        // The shared list may not exist yet on first use, and every later step assumes it is
        // non-null.
        if (App.SelectData == null) {
            App.SelectData = new ArrayList<>();
        }

        // A caller can seed the selection through the "list" extra; if it does, this replaces
        // whatever App.SelectData held before.
        List<DeptUserRes> mDeptData= (List<DeptUserRes>) getIntent().getSerializableExtra("list");
        if (mDeptData!=null){
            App.SelectData = (List<DeptUserRes>) getIntent().getSerializableExtra("list");

            // Walks backwards so removing an entry with id -1 does not shift the indices still to
            // be checked.
            for (int i = App.SelectData.size() - 1; i >= 0; i--) {
                if (App.SelectData.get(i).getId() == -1) {
                    App.SelectData.remove(i);
                }
            }
        }

        String json = new Gson().toJson(App.SelectData);
        Log.e("TAG", "initViews: " + json);
        // Starts the select-all toggle so that the first tap clears when something is already
        // selected, and adds when nothing is.
        if (App.SelectData.size() == 0) {
            isSelect = false;
        } else {
            isSelect = true;
        }
        mMultipleChoice = getBundleBoolValue("chooseMode");
        mDepartmentId = getBundleIntValue("dept_id", 0);
        // The adapter's sub-department button opens the same screen for that department, keeping
        // the same mode. Request code 1001 is what onActivityResult checks to forward the child's
        // result.
        mOfficeAdapter = new OfficeDepartmentSelectorAdapter(null, new OfficeDepartmentSelectorAdapter.ButtonClickListener() {
            @Override
            public void XiajiButtonClick(DeptUserRes res) {
                Intent intent = new Intent(OfficeDepartSelectorActivity.this, OfficeDepartSelectorActivity.class);
                intent.putExtra("dept_id", res.getId());
                intent.putExtra("chooseMode", mMultipleChoice);
                startActivityForResult(intent, 1001);
            }
        });
        mOfficeAdapter.setContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mOfficeAdapter);
        mOfficeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // In multiple mode a tap toggles type 1 rows in or out of the selection. In single mode
        // any tap first clears the selection and then keeps the row only if it is type 2, so a tap
        // on any other type leaves nothing selected.
        mOfficeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeptUserRes res = mOfficeAdapter.getData().get(position);
                if (mMultipleChoice) {
                    if (res.getType() ==1){
                        addSelecteData(res);
                    }
                } else {
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    if (res.getType()== 2){
                        App.SelectData.add(res);
                    }
                }
                mOfficeAdapter.notifyDataSetChanged();
            }
        });
        // The keyboard's search action stores the keyword, hides the keyboard and reloads from
        // page 1. The spinner is set first so that dept_list_ok replaces the list instead of
        // appending to it.
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
                // The clear icon shows only while the box holds text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Clearing also drops the stored keyword, so the reload lists all children again.
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvKeyword.setText("");
                mKeyword = "";
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        // The selection counter at the bottom is only shown in multiple mode.
        tvSelectCount.setVisibility(!mMultipleChoice ? View.GONE : View.VISIBLE);
    }

    /**
     * Toggles one department by id: if an entry with the same id is already selected it is
     * removed, otherwise the row is added. When several entries share the id, the last one found
     * is removed.
     */
    private void addSelecteData(DeptUserRes res) {
        DeptUserRes s = null;
        boolean isSelect = false;
        for (DeptUserRes userRes : App.SelectData) {
            if (userRes.getId() == res.getId()) {
                s = userRes;
                isSelect = true;
            }
        }
        if (!isSelect) {
            App.SelectData.add(res);
        } else {
            App.SelectData.remove(s);
        }
        tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));
    }

    /**
     * Applies select-all to the rows currently loaded in the adapter, not to unloaded pages.
     * Adding skips ids already selected, so there are no duplicates. Removing drops each loaded
     * row's matching entry and leaves selections from other screens in place.
     */
    private void addSelectData(boolean isAddAll) {
        if (isAddAll) {
            for (DeptUserRes res : mOfficeAdapter.getData()) {
                boolean isExit = false;
                for (DeptUserRes userRes : App.SelectData) {
                    if (res.getId() == userRes.getId()) {
                        isExit = true;
                    }
                }
                if (!isExit) {
                    App.SelectData.add(res);
                }
            }
        } else {
            for (DeptUserRes res : mOfficeAdapter.getData()) {
                DeptUserRes s = null;
                boolean isSelect = false;
                for (DeptUserRes userRes : App.SelectData) {
                    if (res.getId() == userRes.getId()) {
                        s = userRes;
                        isSelect = true;
                    }
                }
                if (isSelect) {
                    App.SelectData.remove(s);
                }
            }
        }
        tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));
        mOfficeAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping the error or empty placeholder retries the first page, with the spinner set so the
     * result replaces the list.
     */
    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    /**
     * The same confirm logic also runs from the bottom dialog's button.
     */
    @OnClick({R.id.mTvConfirm, R.id.btnConfirm, R.id.rlBottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvConfirm:
                isSelect = !isSelect;
                Log.e("TAG", "onViewClicked: " + isSelect);
                addSelectData(isSelect);
                break;
            case R.id.btnConfirm:
                // Confirming with nothing selected only shows a toast ("please select first") and
                // keeps the screen open.
                if (App.SelectData.size() == 0) {
                    ToastUtil.showShortToast("请先选择");
                    return;
                }
                String usernames = "";
                String userid = "";
                // Multiple mode packs the selection into strings. For ids 3 and 5 named A and B:
                // "userid" becomes "3,5,*3|A,5|B", "id" is "5" (only the last id), "name" is
                // "A,B", and "selectMode" is true.
                if (mMultipleChoice) {
                    String name = "";
                    String id = "";
                    for (int i = 0; i < App.SelectData.size(); i++) {
                        id = App.SelectData.get(i).getId() + "";
                        name = name + App.SelectData.get(i).getId() + "," + "";
                        usernames += ("" + App.SelectData.get(i).getId() + "" + "|" + App.SelectData.get(i).getName() + ",");
                        userid += (App.SelectData.get(i).getName() + ",");
                    }
                    Intent intent = new Intent();
                    // Only the pipe list loses its trailing comma here; the id list before "*"
                    // keeps its own.
                    intent.putExtra("userid", name + "*" + usernames.substring(0, usernames.length() - 1));
                    intent.putExtra("id", id);
                    intent.putExtra("name", userid.substring(0, userid.length() - 1));
                    intent.putExtra("selectMode", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Single mode returns the first selected entry's id under "userid" and its
                    // name under "name", with no "selectMode" extra.
                    DeptUserRes res = App.SelectData.get(0);
                    Intent intent = new Intent();
                    intent.putExtra("userid", res.getId());
                    intent.putExtra("name", res.getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            // The bottom bar opens the selection dialog only in multiple mode.
            case R.id.rlBottom:
                if (mMultipleChoice) {
                    showSelectDialog();
                }
                break;
        }
    }

    /**
     * Shows the current selection in a bottom sheet where entries can be removed or confirmed. The
     * Dialog object is reused, but its content view and adapter are rebuilt on every call, so
     * counts and rows reflect App.SelectData at the moment it opens.
     */
    public void showSelectDialog() {
        if (mSelectDialog == null) {
            mSelectDialog = new Dialog(mContext, R.style.BottomDialog);
        }
        final RelativeLayout acountdialog = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.bottom_select_department, null);
        TextView tvCount = (TextView) acountdialog.findViewById(R.id.tvSelectCount);
        tvCount.setText(String.format("已选择：%d部门", App.SelectData.size()));
        RecyclerView rvCommonly = (RecyclerView) acountdialog.findViewById(R.id.rvAccount);
        mSelectAdapter = new DepartmentDeleteAdapter(App.SelectData, 1, new DepartmentDeleteAdapter.ButtonClickListener() {
            @Override
            public void DeleteSelectButtonClick(DeptUserRes res) {
                // Removes the entry from the shared list, then refreshes the dialog rows, both
                // counters and the main list, so checkmarks match the new selection.
                if (App.SelectData.contains(res)) {
                    App.SelectData.remove(res);
                }
                mSelectAdapter.setNewData(App.SelectData);
                TextView tvCount = (TextView) acountdialog.findViewById(R.id.tvSelectCount);
                tvCount.setText(String.format("已选择：%d部门", App.SelectData.size()));
                tvSelectCount.setText(String.format("已选择：%d部门", App.SelectData.size()));
                mOfficeAdapter.notifyDataSetChanged();
            }
        });
        mSelectAdapter.setmContext(mContext);
        rvCommonly.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommonly.setHasFixedSize(true);
        rvCommonly.setAdapter(mSelectAdapter);
        // Repeats the result-building of the screen's own confirm button, then closes the dialog
        // after setting the result.
        acountdialog.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.SelectData.size() == 0) {
                    ToastUtil.showShortToast("请先选择");
                    return;
                }
                String usernames = "";
                String userid = "";
                if (mMultipleChoice) {
                    String name = "";
                    String id = "";
                    for (int i = 0; i < App.SelectData.size(); i++) {
                        id = App.SelectData.get(i).getId() + "";
                        name = name + App.SelectData.get(i).getId() + "," + "";
                        usernames += (App.SelectData.get(i).getId() + "" + "|" + App.SelectData.get(i).getName() + ",");
                        userid += (App.SelectData.get(i).getName() + ",");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("userid", name + "*" + usernames.substring(0, usernames.length() - 1));
                    intent.putExtra("id", id);
                    intent.putExtra("name", userid.substring(0, userid.length() - 1));
                    intent.putExtra("selectMode", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    DeptUserRes res = App.SelectData.get(0);
                    Intent intent = new Intent();
                    intent.putExtra("userid", res.getId());
                    intent.putExtra("name", res.getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                mSelectDialog.dismiss();
            }
        });
        mSelectDialog.setContentView(acountdialog);
        Window dialogWindow = mSelectDialog.getWindow();
        // Anchors the sheet to the bottom at full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; //宽度
        acountdialog.measure(0, 0);
        // Integer division happens first: a 1920-pixel-high display gives 1920 / 10 * 6 = 1152
        // pixels.
        lp.height = (getResources().getDisplayMetrics().heightPixels) / 10 * 6;
        lp.alpha = 9.0f; //透明度

        dialogWindow.setAttributes(lp);
        mSelectDialog.show();
    }

    /**
     * Turns pull-to-refresh back on, since a failed load-more would otherwise leave it disabled.
     */
    @Override
    public void getError(int errorCode) {
        mSwipeRefresh.setEnabled(true);
    }

    /**
     * Loads the first page once the view is set up; the spinner marks the response as a
     * replacement.
     */
    @Override
    public void initData() {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Restarts paging from page 1 with the current keyword.
     */
    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    /**
     * Requests one page of 20 children of mDepartmentId, filtered by mKeyword; the presenter
     * answers through dept_list_ok or getError.
     */
    private void initList() {
        PageReqRes pageReqRes = new PageReqRes();
        pageReqRes.setParent_id(mDepartmentId);
        pageReqRes.setPage(pageno);
        pageReqRes.setPagesize(20);
        pageReqRes.setKeyword(mKeyword);
        pageReqRes.setType(1);
        mPresenter.dept_list(pageReqRes);
    }

    /**
     * Pull-to-refresh is disabled while the next page loads, so a refresh cannot start in the
     * middle of an append.
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        pageno += 1;
        initList();
    }

    /**
     * The spinner tells the two cases apart: while it is showing, the page replaces the list and
     * load-more is enabled again. Otherwise this is a load-more reply, so swipe is turned back on
     * and the rows are appended, or paging ends when the page is empty.
     */
    @Override
    public void dept_list_ok(List<DeptUserRes> mdatalist) {
        this.mdatalist = mdatalist;
        if (mSwipeRefresh.isRefreshing()) {
            mOfficeAdapter.setNewData(mdatalist);
            mSwipeRefresh.setRefreshing(false);
            mOfficeAdapter.setEnableLoadMore(true);
        } else {
            mSwipeRefresh.setEnabled(true);
            if (mdatalist.size() > 0) {
                mOfficeAdapter.addData(mdatalist);
                mOfficeAdapter.loadMoreComplete();
            } else {
                mOfficeAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Passes the base activity's lifecycle transformer to the presenter so its requests follow
     * this screen's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.
                <T>bindToLifecycle();
    }

    /**
     * A child screen may have changed the shared selection, so the counter is updated when this
     * screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMultipleChoice) {
            tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));
        }
    }

    /**
     * When a child screen opened for a sub-department confirms, its extras are copied into this
     * screen's result and this screen also finishes. "selectMode" is overwritten with this
     * screen's mode, so the whole chain closes back to the first caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Intent intent = new Intent();
            intent.putExtras(data);
            intent.putExtra("selectMode", mMultipleChoice);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
