/*
 * Shows a department-and-member tree one level at a time and lets the user pick one entry or
 * several, keeping the picks in the static list App.SelectData, which is shared by every level and
 * outlives each screen. initViews builds the current level from the flat "deptList" extra by
 * parent_id, seeds App.SelectData from the "list" extra, and wires tapping, keyword search and
 * drill-down. Drill-down starts another instance of this activity with request code 1001.
 * Single-entry toggles go through addSelecteData and whole-level toggles through addSelectData,
 * and each refreshes the count text. conFirm, reached from the bottom button or the selection
 * dialog, returns either just the choice mode or the first selected entry's fields, and a child's
 * RESULT_OK is passed straight up so every level above it closes too.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.office.adapter.DepartmentDeleteAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.DepartmentSelectorAdapter;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepartmentSelectorActivity extends BaseActivity<DepartmentSelectorContract.View, DepartmentSelectorContract.Presenter>
        implements DepartmentSelectorContract.View {

    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;

    @BindView(R.id.tvSelectCount)
    TextView tvSelectCount;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;

    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;

    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Adapter for the main list; it shows either the current level (Deptlist) or the search
     * results (DeptSearchList).
     */
    private DepartmentSelectorAdapter mAdapter;
    /**
     * Adapter of the bottom selection dialog, recreated on every showSelectDialog call.
     */
    private DepartmentDeleteAdapter mSelectAdapter;
    /**
     * From the "chooseMode" extra: when true, taps toggle entries in App.SelectData; when false, a
     * tap replaces the selection with at most one member.
     */
    private boolean mMultipleChoice = false;
    /**
     * From the "entry_type" extra; "office" and "seal" make selection depend on the entry's
     * role_key, and any other value skips the check.
     */
    private String entry_type = "";
    private String mKeyword = "";
    /**
     * Flat list of every level from the "deptList" extra; it is handed unchanged to child screens,
     * scanned by search, and used by deselect-all.
     */
    private List<DeptUserRes> mdatalist = new ArrayList<>();
    /**
     * Copies of the entries whose parent is the shown id; they are restored into the adapter
     * whenever the search is cleared.
     */
    private List<DeptUserRes> Deptlist = new ArrayList<>();

    private List<DeptUserRes> DeptSearchList = new ArrayList<>();
    /**
     * Flipped by the title-bar "全选" text on each tap: true selects everything shown, false
     * deselects every entry of mdatalist.
     */
    private boolean isSelect = false;
    /**
     * From the "type" extra: 1 makes the counter count departments, 3 enables leader matching and
     * lets departments be toggled.
     */
    int type;

    @Override
    public DepartmentSelectorContract.Presenter createPresenter() {
        return new DepartmentSelectorPresenter(mContext);
    }

    @Override
    public DepartmentSelectorContract.View createView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_department_selector;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The title-bar image acts as a back button that just finishes, leaving App.SelectData as
        // it is.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("请选择");
        mTvConfirm.setText("全选");

    }

    @Override
    public void initViews() {
        // App.SelectData is static and may not exist yet on the first screen, so it is created
        // before anything reads it.
        if (App.SelectData == null) {
            App.SelectData = new ArrayList<>();
        }
        type = getBundleIntValue("type");
        mMultipleChoice = getBundleBoolValue("chooseMode");
        // The loops below call mdatalist.size() directly, so callers are expected to supply this
        // extra.
        mdatalist = (List<DeptUserRes>) getIntent().getSerializableExtra("deptList");
        List<DeptUserRes> ADeptlist = (List<DeptUserRes>) getIntent().getSerializableExtra("list");
        // When the caller passes "list", the previous selection is replaced by what
        // StringUtils.getDeptList builds from it.
        if (ADeptlist != null) {
            App.SelectData = StringUtils.getDeptList(ADeptlist);
        }
        // Collects the mdatalist objects that match selected entries, so App.SelectData ends up
        // holding this screen's objects rather than the caller's.
        List<DeptUserRes> list = new ArrayList<>();
        // Mode 3 matches on both id and type. A match whose stored flag is set is flagged in
        // mdatalist and inserted at index 0, and every match is also appended. For example,
        // SelectData [A(id 5, type 2, flagged)] gives list [A, A] before removeDuplicate, so the
        // flagged leader stays first.
        if (type == 3) {
            for (int i = 0; i < mdatalist.size(); i++) {
                for (int j = 0; j < App.SelectData.size(); j++) {
                    if (mdatalist.get(i).getId() == App.SelectData.get(j).getId()
                            && mdatalist.get(i).getType() == App.SelectData.get(j).getType()
                            && App.SelectData.get(j).isSelect() == true) {
                        mdatalist.get(i).setSelect(true);

                        list.add(0, mdatalist.get(i));
                    }
                    if (mdatalist.get(i).getId() == App.SelectData.get(j).getId()
                            && mdatalist.get(i).getType() == App.SelectData.get(j).getType()
                    ) {
                        list.add(mdatalist.get(i));
                    }
                }
            }
        } else {
            // Other modes match on id alone, so entries of different type that share an id all
            // match.
            for (int i = 0; i < mdatalist.size(); i++) {
                for (int j = 0; j < App.SelectData.size(); j++) {
                    if (mdatalist.get(i).getId() == App.SelectData.get(j).getId()) {
                        list.add(mdatalist.get(i));
                    }
                }
            }
        }

        StringUtils.removeDuplicate(list);
        // The selection is replaced only when something matched; with no matches, App.SelectData
        // keeps whatever the "list" extra or an earlier screen put there.
        if (list.size() > 0) {
            App.SelectData.clear();
            App.SelectData.addAll(list);
        }

        entry_type = getBundleValue("entry_type");

        // "id" names the parent whose children are listed; 0 means the top level, where every
        // entry with parent_id 0 is shown regardless of type.
        int dept_id = getBundleIntValue("id");
        if (mdatalist != null) {
            if (dept_id == 0) {
                for (int i = 0; i < mdatalist.size(); i++) {
                    if (mdatalist.get(i).getParent_id() == 0) {
                        // New objects are built from seven fields, so the select flags of the
                        // mdatalist entries are not carried into Deptlist.
                        Deptlist.add(new DeptUserRes(mdatalist.get(i).getId(), mdatalist.get(i).getParent_id(), mdatalist.get(i).getType(),
                                mdatalist.get(i).getName(), mdatalist.get(i).getCount(), mdatalist.get(i).getHead_portrait(), mdatalist.get(i).getRole_key()));
                    }
                }
            } else {
                // Children are gathered in two passes so type 1 entries come first and type 2
                // entries follow. For example, children [M1 (type 2), D1 (type 1)] are listed as
                // [D1, M1].
                for (int i = 0; i < mdatalist.size(); i++) {
                    if (mdatalist.get(i).getParent_id() == dept_id && mdatalist.get(i).getType() == 1) {
                        Deptlist.add(new DeptUserRes(mdatalist.get(i).getId(), mdatalist.get(i).getParent_id(), mdatalist.get(i).getType(),
                                mdatalist.get(i).getName(), mdatalist.get(i).getCount(), mdatalist.get(i).getHead_portrait(), mdatalist.get(i).getRole_key()));
                    }
                }
                for (int i = 0; i < mdatalist.size(); i++) {
                    if (mdatalist.get(i).getParent_id() == dept_id && mdatalist.get(i).getType() == 2) {
                        DeptUserRes res;
                        Deptlist.add(Deptlist.size(), res = new DeptUserRes(mdatalist.get(i).getId(), mdatalist.get(i).getParent_id(), mdatalist.get(i).getType(),
                                mdatalist.get(i).getName(), mdatalist.get(i).getCount(), mdatalist.get(i).getHead_portrait(), mdatalist.get(i).getRole_key()));
                    }
                }
            }
        }


        // The adapter starts empty and gets Deptlist below; the listener handles the per-row
        // drill-down button.
        mAdapter = new DepartmentSelectorAdapter(null, type, getBundleBoolValue("is_leader"), new DepartmentSelectorAdapter.ButtonClickListener() {
            @Override
            public void XiajiButtonClick(DeptUserRes deptUserRes) {
                // No child screen is opened for a type 1 entry with count 0 or a type 2 entry with
                // count 1.
                if (deptUserRes.getType() == 1 && deptUserRes.getCount() == 0) {
                    return;
                }
                if (deptUserRes.getType() == 2 && deptUserRes.getCount() == 1) {
                    return;
                }

                // The child gets the same mode, leader flag, choice mode, entry_type and the whole
                // flat list, and the tapped id as "id" to pick its children; its result arrives in
                // onActivityResult under 1001.
                Intent intent = new Intent(DepartmentSelectorActivity.this, DepartmentSelectorActivity.class);
                intent.putExtra("dept_id", deptUserRes.getId());
                intent.putExtra("type", type);
                intent.putExtra("is_leader", getBundleBoolValue("is_leader"));
                intent.putExtra("chooseMode", mMultipleChoice);
                intent.putExtra("deptList", (Serializable) mdatalist);
                intent.putExtra("entry_type", entry_type);
                intent.putExtra("id", deptUserRes.getId());
                startActivityForResult(intent, 1001);
            }
        });
        mAdapter.setNewData(Deptlist);
        mAdapter.setmContext(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes whatever list is currently shown, which may be the search
                // results rather than Deptlist.
                DeptUserRes accountListRes = mAdapter.getData().get(position);

                if (mMultipleChoice) {
                    // Outside mode 3, type 1 entries cannot be picked in multi-choice; in mode 3
                    // they toggle like members.
                    if (type != 3) {
                        if (accountListRes.getType() == 1) {
                            return;
                        }
                    }

                    addSelecteData(accountListRes);

                } else {
                    // Single choice clears first, so tapping a type 1 entry leaves the selection
                    // empty, and tapping a member leaves exactly that member.
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }

                    if (accountListRes.getType() == 2) {
                        App.SelectData.add(accountListRes);
                    }
                }
                // Every row is redrawn, since one tap may change which rows count as selected.
                mAdapter.notifyDataSetChanged();

            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning true consumes it, and
                // other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Search runs over the whole mdatalist, not just the current level, and only
                    // type 2 entries whose name contains the keyword are kept. Results are added
                    // to DeptSearchList, which is emptied before each search, when the text becomes
                    // empty or when the close icon is tapped.
                    DeptSearchList.clear();
                    for (int i = 0; i < mdatalist.size(); i++) {
                        // String.contains is case-sensitive, and an empty keyword matches every
                        // name, so searching with blank text lists all type 2 entries of every
                        // level.
                        boolean bName = mdatalist.get(i).getName().contains(mKeyword);
                        boolean bType = mdatalist.get(i).getType() == 2;
                        if (bName & bType) {
                            DeptSearchList.add(new DeptUserRes(mdatalist.get(i).getId(), mdatalist.get(i).getParent_id(), mdatalist.get(i).getType(),
                                    mdatalist.get(i).getName(), mdatalist.get(i).getCount(), mdatalist.get(i).getHead_portrait(), mdatalist.get(i).getRole_key()));
                        }

                    }
                    // After this the adapter shows DeptSearchList while Deptlist stays untouched
                    // for restoring.
                    StringUtils.removeDuplicate(DeptSearchList);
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
                // The close icon is visible only while there is text, and emptying the field puts
                // the current level back.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
                if (s.toString().equals("")) {
                    mAdapter.setNewData(Deptlist);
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
                // Setting empty text also fires the watcher above, which restores Deptlist as
                // well; the steps below repeat that restore explicitly.
                tvKeyword.setText("");
                mKeyword = "";
                mAdapter.setNewData(Deptlist);
                mAdapter.notifyDataSetChanged();
                DeptSearchList.removeAll(DeptSearchList);
            }
        });

        // The counter shows only in multi-choice, and the select-all text is made visible only
        // when the current level holds at least one type 2 entry.
        tvSelectCount.setVisibility(mMultipleChoice ? View.VISIBLE : View.GONE);
        if (mMultipleChoice) {
            for (DeptUserRes model : mAdapter.getData()) {
                if (model.getType() == 2) mTvConfirm.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Toggles one entry by id: an entry already in App.SelectData is removed, a new one is
     * appended. Under "office" the role_key must contain ",0,", and under "seal" it must contain
     * both ",0," and ",19,"; otherwise a toast is shown. For example, tapping id 7 twice adds and
     * then removes it.
     */
    private void addSelecteData(DeptUserRes model) {
        int flag = 0;
        DeptUserRes userRes = null;

        switch (entry_type) {
            case "office":
                if (StringUtils.getString(model.getRole_key()).contains(",0,")) {
                    for (DeptUserRes model1 : App.SelectData) {
                        if (model1.getId() == model.getId()) {
                            userRes = model1;
                            flag = 1;
                        }
                    }
                } else {
                    ToastUtil.showLongToast("当前用户没有审批权限");
                    // The refusal sets flag to 1 with userRes still null, so the remove below has
                    // nothing to match and the selection stays unchanged.
                    flag = 1;
                }
                break;
            case "seal":
                if (StringUtils.getString(model.getRole_key()).contains(",0,")) {
                    if (StringUtils.getString(model.getRole_key()).contains(",19,")) {
                        for (DeptUserRes model1 : App.SelectData) {
                            if (model1.getId() == model.getId()) {
                                userRes = model1;
                                flag = 1;
                            }
                        }
                    } else {
                        ToastUtil.showLongToast("当前用户没有盖章审批权限");
                        flag = 1;
                    }
                } else {
                    ToastUtil.showLongToast("当前用户没有审批权限");
                    flag = 1;
                }
                break;
            default:
                for (DeptUserRes model1 : App.SelectData) {
                    if (model1.getId() == model.getId()) {
                        userRes = model1;
                        flag = 1;
                    }
                }
                break;
        }

        // flag 0 means no entry with this id was found and the role check passed; flag 1 means
        // remove the found entry, or nothing if it was refused.
        if (flag == 0) {
            App.SelectData.add(model);
        } else {
            App.SelectData.remove(userRes);
        }

        // Mode 1 counts the selection as departments, and every other mode counts it as people.
        if (type == 1) {
            tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));
        } else {
            tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
        }

    }

    /**
     * true adds every shown entry (current level or search results) not yet selected, applying the
     * same role checks as addSelecteData, with one toast per refused entry. Unlike a single tap,
     * type 1 entries are added here in any mode. false removes, by id, every entry of the whole
     * flat list, so selections made on other levels are dropped too.
     */
    private void addSelectData(boolean isSelect) {
        if (isSelect) {
            for (DeptUserRes model : mAdapter.getData()) {
                int flag = 0;

                switch (entry_type) {
                    case "office":
                        if (StringUtils.getString(model.getRole_key()).contains(",0,")) {
                            for (DeptUserRes model1 : App.SelectData) {
                                if (model.getId() == model1.getId()) {
                                    flag = 1;
                                }
                            }
                        } else {
                            ToastUtil.showLongToast("当前用户没有审批权限");
                            flag = 1;
                        }
                        break;
                    case "seal":
                        if (StringUtils.getString(model.getRole_key()).contains(",0,")) {
                            if (StringUtils.getString(model.getRole_key()).contains(",19,")) {
                                for (DeptUserRes model1 : App.SelectData) {
                                    if (model.getId() == model1.getId()) {
                                        flag = 1;
                                    }
                                }
                            } else {
                                ToastUtil.showLongToast("当前用户没有盖章审批权限");
                                flag = 1;
                            }
                        } else {
                            ToastUtil.showLongToast("当前用户没有审批权限");
                            flag = 1;
                        }
                        break;
                    default:
                        for (DeptUserRes model1 : App.SelectData) {
                            if (model.getId() == model1.getId()) {
                                flag = 1;
                            }
                        }
                        break;
                }

                if (flag == 0) {
                    App.SelectData.add(model);
                }
            }
        } else {
            // Only entries from mdatalist are removed; ones that came from the "list" extra but do
            // not appear in deptList stay selected.
            for (DeptUserRes model : mdatalist) {
                int flag = 0;
                DeptUserRes userRes = null;
                for (DeptUserRes model1 : App.SelectData) {
                    if (model.getId() == model1.getId()) {
                        userRes = model1;
                        flag = 1;
                    }
                }
                if (flag != 0) {
                    App.SelectData.remove(userRes);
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

    public void conFirm() {
        // With nothing selected the screen stays open and no result is set.
        if (App.SelectData.size() == 0) {
            ToastUtil.showShortToast("请先选择");
            return;
        }
        // Leader mode needs both mode 3 and is_leader. The leader is the entry with its select
        // flag set, and the bottom dialog puts it at index 0. When no entry has the flag, the
        // "choose a leader" toast is shown instead.
        boolean isMode3 = type == 3;
        boolean isLeader = getBundleBoolValue("is_leader");
        if (isMode3 & isLeader) {
            boolean hasLeader = false;
            for (int i = 0; i < App.SelectData.size(); i++) {
                if (App.SelectData.get(i).isSelect()) {
                    hasLeader = true;
                    break;
                }
            }
                if (hasLeader) {

                    // Multi-choice returns only the mode flag; the chosen entries travel to the
                    // caller through the static App.SelectData.
                    if (mMultipleChoice) {
                        Intent intent = new Intent();
                        intent.putExtra("selectMode", mMultipleChoice);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        DeptUserRes model = App.SelectData.get(0);
                        Intent intent = new Intent();
                        intent.putExtra("userid", model.getId());
                        intent.putExtra("name", model.getName());
                        intent.putExtra("head_portrait", model.getHead_portrait());
                        intent.putExtra("type", model.getType());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    ToastUtil.showShortToast("请先选择组长");
                }

        } else {
            {
                if (mMultipleChoice) {
                    Intent intent = new Intent();
                    intent.putExtra("selectMode", mMultipleChoice);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Single choice sends the first selected entry's id, name, avatar and type as
                    // separate extras.
                    DeptUserRes model = App.SelectData.get(0);
                    Intent intent = new Intent();
                    intent.putExtra("userid", model.getId());
                    intent.putExtra("name", model.getName());
                    intent.putExtra("head_portrait", model.getHead_portrait());
                    intent.putExtra("type", model.getType());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * The bottom bar opens the selection dialog only in multi-choice, and the title-bar text
     * toggles select-all through isSelect.
     */
    @OnClick({R.id.mTvConfirm, R.id.rlBottom, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                conFirm();
                break;
            case R.id.rlBottom:
                Log.d("TAG", "rlBottom: ===========");
                if (mMultipleChoice) {
                    showSelectDialog();
                }
                break;
            case R.id.mTvConfirm:
                isSelect = !isSelect;
                addSelectData(isSelect);
                break;
        }
    }

    /**
     * The Dialog object is reused across calls, but its content view is rebuilt each time it is
     * shown.
     */
    private Dialog mSelectDialog = null;

    public void showSelectDialog() {
        if (mSelectDialog == null) {
            mSelectDialog = new Dialog(mContext, R.style.BottomDialog);
        }
        final RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.bottom_select_department, null);
        TextView tvSelectCount = (TextView) root.findViewById(R.id.tvSelectCount);
        tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
        RecyclerView mRecyclerView = (RecyclerView) root.findViewById(R.id.rvAccount);
        // The dialog adapter is given App.SelectData itself, so removals and reorderings of the
        // shared list are what it displays.
        mSelectAdapter = new DepartmentDeleteAdapter(App.SelectData, type, new DepartmentDeleteAdapter.ButtonClickListener() {
            @Override
            public void DeleteSelectButtonClick(DeptUserRes bean) {
                // Both the dialog's counter and the screen's counter are updated, and the main
                // list is redrawn so removed entries lose their selected look.
                if (App.SelectData.contains(bean)) {
                    App.SelectData.remove(bean);
                }
                mSelectAdapter.setNewData(App.SelectData);
                TextView tvSelectCount = (TextView) root.findViewById(R.id.tvSelectCount);
                tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
                DepartmentSelectorActivity.this.tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
                mAdapter.notifyDataSetChanged();
                mSelectAdapter.notifyDataSetChanged();
            }
        });
        mSelectAdapter.setmContext(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isMode3 = type == 3;
                boolean isLeader = getBundleBoolValue("is_leader");
                // Designating a leader is allowed when either mode 3 or is_leader holds; conFirm
                // later needs both before it checks for a flagged leader.
                if (isMode3 | isLeader) {
                    DeptUserRes accountListRes = mSelectAdapter.getData().get(position);
                    if (accountListRes.getType() == 1) {
                        ToastUtil.showShortToast("部门不能指定为组长");
                    } else {
                        // Make the tapped member the group leader and move it to the front
                        for (int i = 0; i < App.SelectData.size(); i++) {
                            // Clearing every flag first keeps at most one entry marked as leader.
                            App.SelectData.get(i).setSelect(false);
                        }
                        accountListRes.setSelect(true);
                        // Position also indexes App.SelectData because the adapter was built on
                        // that list. For example, tapping C in [A, B, C] gives [C', A, B], where
                        // C' is a new five-field copy with its flag set.
                        App.SelectData.remove(position);
                        App.SelectData.add(0, new DeptUserRes(accountListRes.getId(),
                                accountListRes.getName(), accountListRes.getType(),
                                accountListRes.getHead_portrait(), accountListRes.isSelect()));
                        ToastUtil.showShortToast("将" + accountListRes.getName() + "指定为组长");
                        mSelectAdapter.notifyDataSetChanged();
                    }
                } else {
                    return;
                }

            }
        });

        Button btnConfirm = (Button) root.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // conFirm may finish the activity or only show a toast; the dialog is dismissed in
                // both cases.
                conFirm();
                mSelectDialog.dismiss();
            }
        });

        mSelectDialog.setContentView(root);
        Window dialogWindow = mSelectDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        lp.width = screenWidth;
        root.measure(0, 0);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Integer division runs first, so a 2340-pixel-high screen gives 2340 / 10 * 6 = 1404
        // pixels, about 60% of the height, while the width spans the full screen.
        lp.height = screenHeight / 10 * 6;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mSelectDialog.show();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int error) {
        // Error code 1 shows the error view; any other code shows the no-data view, and in both
        // cases the list is emptied.
        mAdapter.setNewData(null);
        if (error == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a child level confirms, its single-pick fields are forwarded with this screen's
        // choice mode, and this screen finishes too, unwinding level by level to the first caller.
        // Missing extras fall back to userid 0 and type 2. A cancelled child leaves this level
        // open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:

                    Intent intent = new Intent();
                    intent.putExtra("userid", data.getIntExtra("userid", 0));
                    intent.putExtra("name", data.getStringExtra("name"));
                    intent.putExtra("head_portrait", data.getStringExtra("head_portrait"));
                    intent.putExtra("type", data.getIntExtra("type", 2));
                    intent.putExtra("selectMode", mMultipleChoice);
                    setResult(RESULT_OK, intent);
                    finish();

                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Child levels change the shared App.SelectData, so the counter is recomputed whenever
        // this screen comes back into view.
        if (mMultipleChoice) {
            if (type == 1) {
                tvSelectCount.setText(String.format("已选择：%d个部门", App.SelectData.size()));
            } else {
                tvSelectCount.setText(String.format("已选择：%d人", App.SelectData.size()));
            }
        }
    }

}
