/*
 * Lets the user pick departments or people from a tree that arrives as one flat list in the
 * "deptList" extra. It shows one level at a time: the entries whose parent_id equals the "id"
 * extra, with departments first and then users. Opening an entry starts another instance of this
 * activity with request code 1001, and when a deeper instance returns RESULT_OK each instance
 * passes the result up and finishes, closing every selector started in that chain. The choice
 * itself lives in the static App.SelectData, which every instance reads and changes, so counts are
 * refreshed in onResume. A name search over the whole flat list swaps the shown rows for matching
 * users until the field is cleared, and a bottom dialog lists the selection, removes rows and
 * moves a row to the front as the main surveyor.
 */
package com.welnerix.appraisal_assistant.main.survey.depart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorContract;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorPresenter;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SurveyDepartmentSelectorActivity extends BaseActivity<DepartmentSelectorContract.View, DepartmentSelectorContract.Presenter> implements DepartmentSelectorContract.View {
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
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.tvSelectCount)
    TextView tvSelectCount;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;

    private SurveyDepartmentSelectorAdapter mAdapter;
    /**
     * Read from the "chooseMode" extra and passed unchanged to deeper levels; true lets users be
     * toggled and shows the count label and select-all header, false keeps at most one user in
     * App.SelectData.
     */
    private boolean mMultipleChoice = false;
    private SurveyDepartmentDeleteAdapter mSelectAdapter;

    /**
     * Only read from the extras and handed on to deeper levels; nothing else in this class uses
     * it.
     */
    private String entry_type = "";
    private String mKeyword = "";
    /**
     * Rows of the current level, built as copies in initViews; the adapter is pointed back at this
     * list whenever a search is cleared.
     */
    private List<DeptUserRes> initDeptList = new ArrayList<>();
    /**
     * The whole flat tree from the "deptList" extra; searches, select-all removal and child
     * instances all use it, not just this level.
     */
    private List<DeptUserRes> mDataList = new ArrayList<>();
    /**
     * Holds search hits; during a search the adapter shows this very list, so clearing it also
     * empties what is on screen until the next setNewData.
     */
    private List<DeptUserRes> DeptSearchList = new ArrayList<>();
    /**
     * From the "type" extra and forwarded to children; 1 makes the main count label speak of
     * departments, and 3 lets any user reassign the main surveyor in the dialog.
     */
    int type;
    /**
     * Select-all state for this instance only; it starts false, so the first header tap selects
     * and the next deselects, whatever the real selection is.
     */
    private boolean isSelect = false;
    /**
     * Created once and reused; its content view is rebuilt on every showSelectDialog call.
     */
    private Dialog mSelectDialog = null;

    @Override
    public DepartmentSelectorContract.Presenter createPresenter() {
        return new DepartmentSelectorPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        // The back icon only finishes, so the caller gets RESULT_CANCELED while App.SelectData
        // keeps whatever was toggled here.
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("请选择");
        // Only the text is set here; initViews decides whether this header action is visible.
        mTvConfirm.setText("全选");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_department_selector;
    }

    @Override
    public void initViews() {

        // Makes sure the shared list exists before any click handler touches it; a selection left
        // by an earlier screen is kept.
        if (App.SelectData == null) {
            App.SelectData = new ArrayList<>();
        }

        //选项是否可以多选
        mMultipleChoice = getBundleBoolValue("chooseMode");

        mDataList = (List<DeptUserRes>) getIntent().getSerializableExtra("deptList");
        List<DeptUserRes> selectDataList = (List<DeptUserRes>) getIntent().getSerializableExtra("list");
        // A "list" extra replaces the shared selection; child instances get no such extra, so they
        // go on working on the same App.SelectData as their parent.
        if (selectDataList != null) {
            App.SelectData = (List<DeptUserRes>) getIntent().getSerializableExtra("list");
        }

        entry_type = getBundleValue("entry_type");
        int dept_id = getBundleIntValue("id");
        type = getBundleIntValue("type");
        // Two passes put every department (type 1) of this level ahead of every user (type 2),
        // each group in the flat list's order. Rows are new DeptUserRes objects built from seven
        // fields, so the objects shown here are distinct from those in mDataList.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getParent_id() == dept_id && mDataList.get(i).getType() == 1) {
                initDeptList.add(new DeptUserRes(mDataList.get(i).getId(), mDataList.get(i).getParent_id(), mDataList.get(i).getType(), mDataList.get(i).getName(), mDataList.get(i).getCount(), mDataList.get(i).getHead_portrait(), mDataList.get(i).getRole_key()));
            }
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getParent_id() == dept_id && mDataList.get(i).getType() == 2) {
                initDeptList.add(initDeptList.size(), new DeptUserRes(mDataList.get(i).getId(), mDataList.get(i).getParent_id(), mDataList.get(i).getType(), mDataList.get(i).getName(), mDataList.get(i).getCount(), mDataList.get(i).getHead_portrait(), mDataList.get(i).getRole_key()));
            }
        }
        // The adapter starts with no data and receives initDeptList below; type and the
        // "is_leader" extra go to it, and the callback opens the next level.
        mAdapter = new SurveyDepartmentSelectorAdapter(null, type, getBundleBoolValue("is_leader"), new SurveyDepartmentSelectorAdapter.ButtonClickListener() {
            @Override
            public void XiajiButtonClick(DeptUserRes deptUserRes) {

                //没有可展开的下一级时，不执行下一步
                if (deptUserRes.getType() == 1 && deptUserRes.getCount() == 0) {
                    return;
                }
                if (deptUserRes.getType() == 2 && deptUserRes.getCount() == 1) {
                    return;
                }

                // Reached only when the entry is neither a department with count 0 nor a user with
                // count 1. The new instance gets the clicked id as its parent id plus the same
                // flat list, mode and type; this class reads the parent from "id".
                Intent intent = new Intent(SurveyDepartmentSelectorActivity.this, SurveyDepartmentSelectorActivity.class);
                intent.putExtra("dept_id", deptUserRes.getId());
                intent.putExtra("type", type);
                intent.putExtra("chooseMode", mMultipleChoice);
                intent.putExtra("deptList", (Serializable) mDataList);
                intent.putExtra("entry_type", entry_type);
                intent.putExtra("id", deptUserRes.getId());
                // Request code 1001 is what onActivityResult matches to pass a deeper confirmation
                // upward.
                startActivityForResult(intent, 1001);
            }
        });

        mAdapter.setNewData(initDeptList);
        mAdapter.setmContext(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the search list while a
                // search is shown.
                DeptUserRes deptUserRes = mAdapter.getData().get(position);

                // Multiple mode ignores department taps and toggles users by id. Single mode
                // empties the selection first and keeps the tapped row only if it is a user, so
                // tapping a department leaves nothing selected.
                if (mMultipleChoice) {
                    if (deptUserRes.getType() == 1) {
                        return;
                    }
                    addSelecteData(deptUserRes);
                } else {
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    if (deptUserRes.getType() == 2) {
                        App.SelectData.add(deptUserRes);
                    }
                }
                // Redraws every row after the selection change.
                mAdapter.notifyDataSetChanged();
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning true consumes it, and
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //在滚动列表中向下筛选
                    DeptSearchList.clear();
                    // Matching uses String.contains, which is case-sensitive; an empty keyword
                    // matches every name, so searching with an empty field lists every user.
                    for (int i = 0; i < mDataList.size(); i++) {
                        // Search runs over the whole flat deptList, not just this level, and
                        // returns users only. Results are appended to DeptSearchList, which is
                        // emptied before each search and when the field is cleared.
                        boolean NameContainKeyword = mDataList.get(i).getName().contains(mKeyword);
                        boolean AddUserList = mDataList.get(i).getType() == 2;
                        if (NameContainKeyword & AddUserList) {
                            DeptSearchList.add(new DeptUserRes(mDataList.get(i).getId(), mDataList.get(i).getParent_id(), mDataList.get(i).getType(), mDataList.get(i).getName(), mDataList.get(i).getCount(), mDataList.get(i).getHead_portrait(), mDataList.get(i).getRole_key()));
                        }
                    }
                    StringUtils.removeDuplicate(DeptSearchList);
                    // From here the adapter holds DeptSearchList itself, which is why the clearing
                    // paths switch it back to initDeptList before emptying this list.
                    mAdapter.setNewData(DeptSearchList);
                    mAdapter.notifyDataSetChanged();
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
                // The close icon is visible only while the field has text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);

                // Deleting the text by hand restores this level's rows, so a search ends without
                // the close icon or the search key.
                if (s.toString().equals("")) {
                    mAdapter.setNewData(initDeptList);
                    mAdapter.notifyDataSetChanged();
                    DeptSearchList.removeAll(DeptSearchList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires onTextChanged above, which already restores initDeptList;
                // the lines after it repeat that restore and also reset mKeyword, which the
                // watcher leaves alone.
                tvKeyword.setText("");
                mKeyword = "";
                mAdapter.setNewData(initDeptList);
                mAdapter.notifyDataSetChanged();
                DeptSearchList.removeAll(DeptSearchList);
            }
        });

        // The count label exists only in multiple mode. The select-all header appears when this
        // level shows at least one user; the loop sets it visible once per user, which has the
        // same effect as once.
        tvSelectCount.setVisibility(mMultipleChoice ? View.VISIBLE : View.GONE);
        if (mMultipleChoice) {
            List<DeptUserRes> list = mAdapter.getData();
            for (DeptUserRes deptUserRes : list) {
                if (deptUserRes.getType() == 2) {
                    mTvConfirm.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //处理选择部门/用户集合
    private void addSelecteData(DeptUserRes deptUserRes) {
        // Toggles one row in App.SelectData by id rather than by object, since rows are copies,
        // and remembers the last match found. For example, with ids [5, 7] selected, tapping 7
        // leaves [5] and the label shows 1; tapping 9 then gives [5, 9] and 2. Type 1 labels the
        // count as departments, any other type as people.
        DeptUserRes removeDeptUserRes = null;
        boolean isRemove = false;
        for (DeptUserRes selectDeptUserRes : App.SelectData) {
            if (selectDeptUserRes.getId() == deptUserRes.getId()) {
                removeDeptUserRes = selectDeptUserRes;
                isRemove = true;
            }
        }
        if (!isRemove) {
            App.SelectData.add(deptUserRes);
        } else {
            App.SelectData.remove(removeDeptUserRes);
        }
        if (type == 1) {
            tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));

        } else {
            tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
        }
    }

    /**
     * true adds every row now in the adapter whose id is not selected yet, departments and search
     * hits included. false removes every selected entry whose id appears anywhere in mDataList, so
     * deselecting also clears picks from other levels of the same tree. Both branches compare ids
     * in a nested loop, so cost grows with both list sizes.
     */
    private void addSelectData(boolean isSelect) {
        if (isSelect) {
            List<DeptUserRes> list = mAdapter.getData();
            for (DeptUserRes deptUserRes : list) {
                boolean isRemove = false;
                for (DeptUserRes selectDeptUserRes : App.SelectData) {
                    if (deptUserRes.getId() == selectDeptUserRes.getId()) {
                        isRemove = true;
                    }
                }
                if (!isRemove) {
                    App.SelectData.add(deptUserRes);
                }

                LogUtils.d("role_key==", StringUtils.getString(deptUserRes.getRole_key()));
            }
        } else {
            for (DeptUserRes deptUserRes : mDataList) {
                boolean isRemove = false;
                DeptUserRes removeDeptUserRes = null;
                for (DeptUserRes selectDeptUserRes : App.SelectData) {
                    if (deptUserRes.getId() == selectDeptUserRes.getId()) {
                        removeDeptUserRes = selectDeptUserRes;
                        isRemove = true;
                    }
                }
                if (isRemove) {
                    App.SelectData.remove(removeDeptUserRes);
                }
            }

        }

        if (type == 1) {
            tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));
        } else {
            tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * An empty selection only shows a toast and keeps the screen open.
     */
    public void conFirm() {

        if (App.SelectData.size() == 0) {
            ToastUtil.showShortToast("请先选择");
            return;
        }

        // Multiple mode returns just the mode flag and leaves the chosen rows in App.SelectData.
        // Single mode returns the fields of element 0, which is the row moved to the front as main
        // surveyor if the dialog was used.
        if (mMultipleChoice) {
            Intent intent = new Intent();
            intent.putExtra("selectMode", mMultipleChoice);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            DeptUserRes deptUserRes = App.SelectData.get(0);
            Intent intent = new Intent();
            intent.putExtra("userid", deptUserRes.getId());
            intent.putExtra("name", deptUserRes.getName());
            intent.putExtra("head_portrait", deptUserRes.getHead_portrait());
            intent.putExtra("type", deptUserRes.getType());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
    }

    @Override
    public DepartmentSelectorContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    //请求失败/空数据
    @Override
    public void getError(int type) {
        // Clearing the data lets the adapter's empty view show: error code 1 gets mErrorView, any
        // other code mNoDataView.
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @OnClick({R.id.rlBottom, R.id.btnConfirm, R.id.mTvConfirm})
    public void onViewClicked(View view) {
        // rlBottom opens the selection dialog, the header text toggles select-all, and the bottom
        // button confirms.
        switch (view.getId()) {
            case R.id.rlBottom:
                showSelectDialog();
                break;
            case R.id.mTvConfirm:
                isSelect = !isSelect;
                addSelectData(isSelect);
                break;
            case R.id.btnConfirm:
                conFirm();
                break;
        }
    }

    //已选择弹框
    public void showSelectDialog() {
        // The dialog object is reused, but the layout, adapter and listeners below are rebuilt on
        // each call.
        if (mSelectDialog == null) {
            mSelectDialog = new Dialog(mContext, R.style.BottomDialog);
        }
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.bottom_select_department, null);
        // This local label lives in the dialog layout and shadows the field; both are updated
        // after a delete. It always uses the person wording, even when type is 1.
        TextView tvSelectCount = root.findViewById(R.id.tvSelectCount);
        tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
        RecyclerView rvAccount = root.findViewById(R.id.rvAccount);

        // The dialog adapter is built on App.SelectData, so removals and reordering here act on
        // the shared selection.
        mSelectAdapter = new SurveyDepartmentDeleteAdapter(App.SelectData, type, new SurveyDepartmentDeleteAdapter.ButtonClickListener() {
            @Override
            public void DeleteSelectButtonClick(DeptUserRes deptUserRes) {

                //不能删掉自己
                int account_id = Integer.parseInt(getUserId_2());
                if (deptUserRes.isSelect()) {
                    ToastUtil.showShortToast("主查勘人不允许删除");
                    return;
                }
                if (deptUserRes.getId() == account_id) {
                    ToastUtil.showShortToast("查勘人不允许删除自己");
                    return;
                }

                // contains and remove go through DeptUserRes.equals, unlike the id comparison in
                // addSelecteData.
                if (App.SelectData.contains(deptUserRes)) {
                    App.SelectData.remove(deptUserRes);
                }
                mSelectAdapter.setNewData(App.SelectData);
                tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
                SurveyDepartmentSelectorActivity.this.tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));

                // Both lists are redrawn so the main rows and the dialog agree with the new
                // selection.
                mAdapter.notifyDataSetChanged();
                mSelectAdapter.notifyDataSetChanged();

            }
        });
        mSelectAdapter.setContext(mContext);
        rvAccount.setLayoutManager(new LinearLayoutManager(mContext));
        rvAccount.setHasFixedSize(true);
        rvAccount.setAdapter(mSelectAdapter);

        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //type 不是 3 且不是负责人时，不能修改主查勘人
                if (type != 3 & !getBundleBoolValue("is_leader")) {
                    return;
                }
                DeptUserRes deptUserRes = mSelectAdapter.getData().get(position);
                // Clears the flag on every entry so one main surveyor remains, then moves the
                // tapped row to index 0. For example, [A, B, C] with C tapped at position 2
                // becomes [C, A, B] with only C flagged. The row index is used directly on
                // App.SelectData, the list this dialog was built from.
                for (int i = 0; i < App.SelectData.size(); i++) {
                    App.SelectData.get(i).setSelect(false);
                }
                deptUserRes.setSelect(true);
                App.SelectData.remove(position);
                App.SelectData.add(0, deptUserRes);

                ToastUtil.showShortToast("将" + deptUserRes.getName() + "指定为主查勘人");
                mSelectAdapter.notifyDataSetChanged();
            }
        });

        root.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // conFirm finishes the activity only when something is selected, but the dialog is
                // dismissed in either case.
                conFirm();
                mSelectDialog.dismiss();
            }
        });

        mSelectDialog.setContentView(root);
        Window dialogWindow = mSelectDialog.getWindow();
        // The dialog sits at the bottom and spans the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  /*获取对话框当前的参数值*/
        lp.x = 0; /*新位置X坐标*/
        lp.y = 0; /*新位置Y坐标*/
        lp.width = getResources().getDisplayMetrics().widthPixels;/*宽度*/
        root.measure(0, 0);
        // Integer division happens first, giving about 60 percent with the remainder dropped: a
        // 1917-pixel screen gives 191 * 6 = 1146.
        lp.height = getResources().getDisplayMetrics().heightPixels / 10 * 6;
        lp.alpha = 9.0f; /*透明度*/
        dialogWindow.setAttributes(lp);
        mSelectDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A deeper confirmation is passed upward with this instance's mode, then this instance
        // finishes, so the whole stack of selectors closes. The defaults of 0 for userid and 2 for
        // type apply when the child sent no such extra, as in multiple mode, where it sends only
        // selectMode.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deeper instances change App.SelectData while this one is paused, so the count is
        // refreshed whenever it comes back to the front.
        if (mMultipleChoice) {
            if (type == 1) {
                tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));
            } else {
                tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
            }


        }
    }
}
