/*
 * Lets the user pick projects from a server list that is paged, searchable, sortable and
 * filterable. The bundle value "type" sets the mode: with "office_type" the picks gather in the
 * shared static list App.bizProjectReqRes (multiple or single choice) and are confirmed from a
 * bottom bar, and any other type returns the tapped project at once as intent extras. onRefresh or
 * onLoadMoreRequested set pageno, and initList then builds a PageReqRes for the presenter's
 * search_list. The project_lists callbacks fill the adapter and add the project whose number
 * matches the bundle's "project_no" to the selection. The filter popup writes chosen user ids into
 * the filter entries before a reload, and the bottom dialog lists the current picks so they can be
 * removed.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.main.adapter.SelectProjectAdapter;
import com.welnerix.appraisal_assistant.main.survey.depart.ProjectSelectDeleteAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FinanceListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.HomeBizProjectReqRes;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the presenter's view, as the pull-to-refresh listener and as the adapter's load-more
 * listener, so the paging callbacks all land in this one class.
 */
public class ProjectSelectorActivity extends BaseActivity<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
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
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;

    /**
     * Holds every loaded page. It is given the bundle type so its rows can draw themselves for the
     * current mode.
     */
    private SelectProjectAdapter mAdapter;
    private ProjectSelectDeleteAdapter mSelectAdapter;
    /**
     * Reset to 1 by onRefresh and raised by onLoadMoreRequested. project_list_error lowers it
     * again after a failed load-more, so the next attempt asks for the same page.
     */
    private int pageno = 1;//第几页
    private int pageTotal = 1;
    /**
     * Changed only by the search key and the clear button, and sent with every page request.
     */
    private String mKeyword = "";
    private int mSort = 1;//排序1=升序,2=降序
    private boolean mMultipleChoice = true;//true=多选,false=单选

    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvSelectCount)
    TextView tvSelectCount;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    @Override
    public ProjectListContract.View createView() {
        return this;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("选择项目");
    }

    @Override
    public ProjectListContract.Presenter createPresenter() {
        return new ProjectListPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_list;
    }


    @Override
    public void initViews() {
        onRefresh(mSmartRefresh);
        // The list is created only when absent, so picks left in it from an earlier use of this
        // screen are kept and counted as already chosen.
        if (App.bizProjectReqRes == null) {
            App.bizProjectReqRes = new ArrayList<BizProjectReqRes>();
        }
        // Only office mode reads the "multiple" flag and shows the bottom selection bar. In other
        // modes mMultipleChoice keeps its default of true.
        if (getBundleValue("type").equals("office_type")) {
            mMultipleChoice = getBundleBoolValue("multiple");
            rlBottom.setVisibility(View.VISIBLE);
        }
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        //初始化recyclerView
        mAdapter = new SelectProjectAdapter(this,null,getBundleValue("type"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);//设置固定大小
        ((SimpleItemAnimator) (mRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);//屏蔽itemview的刷新动画
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // In office mode a tap changes the shared selection and the screen stays open. In other
        // modes the tapped project is returned with its id, number, name and a Gson JSON copy, and
        // the activity finishes.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BizProjectReqRes bizProjectReqRes = mAdapter.getItem(position);
                if (getBundleValue("type").equals("office_type")) {//行政
                    // The required project from the bundle can't be tapped in or out, so taps
                    // never drop it once project_lists has added it.
                    if (bizProjectReqRes.getProject_no().equals(getBundleValue("project_no"))) {
                        ToastUtil.showShortToast("不允许移除限定必选的项目");
                        return;
                    }
                    if (mMultipleChoice) {
                        addSelect(bizProjectReqRes);
                    } else {
                        // Single choice replaces the whole selection with the tapped item, so the
                        // count is always 1 here.
                        if (App.bizProjectReqRes != null) {
                            App.bizProjectReqRes.clear();
                        }
                        App.bizProjectReqRes.add(bizProjectReqRes);
                        tvSelectCount.setText("已选择：" + 1 + "个");
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("pj_id", mAdapter.getItem(position).getProject_id());
                    mIntent.putExtra("pj_no", mAdapter.getItem(position).getProject_no());
                    mIntent.putExtra("pj_nae", mAdapter.getItem(position).getProject_name());
                    mIntent.putExtra("json", new Gson().toJson(mAdapter.getItem(position)));
                    setResult(RESULT_OK, mIntent);
                    finish();
                }

            }
        });
        // A click on the project-number view inside a row takes the same path as a row click, with
        // the same required-project guard and the same result extras.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BizProjectReqRes reqRes = mAdapter.getItem(position);
                if (view.getId() == R.id.tvProjectNo) {
                    if (getBundleValue("type").equals("office_type")) {//行政
                        if (reqRes.getProject_no().equals(getBundleValue("project_no"))) {
                            ToastUtil.showShortToast("不允许移除限定必选的项目");
                            return;
                        }
                        if (mMultipleChoice) {
                            addSelect(reqRes);
                        } else {
                            if (App.bizProjectReqRes != null) {
                                App.bizProjectReqRes.clear();
                            }
                            App.bizProjectReqRes.add(reqRes);
                            tvSelectCount.setText("已选择：" + 1 + "个");
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("pj_id", reqRes.getProject_id());
                        mIntent.putExtra("pj_no", reqRes.getProject_no());
                        mIntent.putExtra("pj_nae", reqRes.getProject_name());
                        mIntent.putExtra("json", new Gson().toJson(reqRes));
                        setResult(RESULT_OK, mIntent);
                        finish();
                    }
                }
            }
        });
        // A long press on the project number copies it to the clipboard. Returning false leaves
        // the event unconsumed.
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                BizProjectReqRes reqRes = mAdapter.getItem(position);
                if (view.getId() == R.id.tvProjectNo) {//复制项目编号
                    StringUtils.CopyToClip(ProjectSelectorActivity.this, reqRes.getProject_no());
                    ToastUtil.showShortToast("已复制到剪切板");
                }
                return false;
            }
        });
        tvSelectCount.setVisibility(View.VISIBLE);
        // The count is read from the shared list and is redrawn after every change to it.
        tvSelectCount.setText("已选择：" + App.bizProjectReqRes.size() + "个");
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //有输入内容时显示清除按钮
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing empties both the field and mKeyword, then reloads from page 1 with no keyword.
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
            }
        });
        // Each tap flips the order between 1 and 2, swaps the arrow icon and reloads from page 1,
        // so pages already loaded in the old order are replaced.
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //排序
                mSort = (mSort == 1 ? 2 : 1);
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
            }
        });
        ivFiltrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopupWindow();
                // getPopupWindow either builds the popup or dismisses the one that exists. In both
                // cases this line then shows that same instance under the filter icon, offset by
                // -75 px on each axis.
                popupWindow.showAsDropDown(findViewById(R.id.iv_filtrate), -75, -75);
            }
        });
        // Only the IME search action is handled here. Returning false for other actions leaves
        // them to the default handling.
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 让软键盘消失
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty search clears the shown list without a request. A non-empty one
                    // reloads from page 1 with the new keyword.
                    if (mKeyword.equals("")) {
                        mAdapter.setNewData(null);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        onRefresh(mSmartRefresh);
                    }
                    return true;
                }
                return false;
            }
        });
        // The button scrolls the list back to the top. MyScrollListener makes it visible on its
        // hide callback and removes it on show.
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);//平缓划动
                }
            }
        });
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
        // Tapping the bottom bar opens the dialog that lists the current picks.
        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });
        // Multiple choice returns only the selectMode flag, so the picks themselves stay in
        // App.bizProjectReqRes. Single choice returns the number and id of the first, and only,
        // entry.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.bizProjectReqRes.size() == 0) {
                    ToastUtil.showShortToast("最少选择一个");
                } else {
                    if (mMultipleChoice) {
                        Intent intent = new Intent();
                        intent.putExtra("selectMode", mMultipleChoice);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        BizProjectReqRes bizProjectReqRes = App.bizProjectReqRes.get(0);
                        Intent mIntent = new Intent();
                        mIntent.putExtra("pj_no", bizProjectReqRes.getProject_no());
                        mIntent.putExtra("pj_id", bizProjectReqRes.getProject_id());
                        setResult(RESULT_OK, mIntent);
                        ProjectSelectorActivity.this.finish();
                    }
                }
            }
        });

    }

    /**
     * Toggles one project in the shared multi-choice list, matching on project number rather than
     * object identity, so an equal item from a later page load still removes the stored instance.
     * Example: with [2101010000] selected, tapping project X reaches the loop, finds 2101010000
     * with size 1 and stops with the toast. With [A, B] selected, tapping 2101010000 fails the
     * first check because the entry at index 0 is A.
     */
    private void addSelect(BizProjectReqRes bizProjectReqRes) {
        boolean isSelect = false;
        // The 2101010000 entry may be added only when the list is empty or already starts with
        // that entry.
        if (bizProjectReqRes.getProject_no().equals("2101010000")) {
            // The selection never mixes, so a first entry other than "2101010000" means other
            // projects are selected.
            if (App.bizProjectReqRes.size() > 0 && !App.bizProjectReqRes.get(0).getProject_no().equals("2101010000")) {
                ToastUtil.showShortToast("部门公共事务不允许与具体项目混选！");
                return;
            }
        }
        BizProjectReqRes bizProjectReqRes1 = null;
        // The loop both checks the single-entry mixing rule and looks for an existing entry with
        // the same number to remove.
        for (BizProjectReqRes bizProjectReqRes2 : App.bizProjectReqRes) {
            if (bizProjectReqRes2.getProject_no().equals("2101010000")) {
                if (App.bizProjectReqRes.size() == 1 && !bizProjectReqRes.getProject_no().equals("2101010000")) {
                    ToastUtil.showShortToast("部门公共事务不允许与具体项目混选！");
                    return;
                }
            }
            if (bizProjectReqRes2.getProject_no().equals(bizProjectReqRes.getProject_no())) {
                isSelect = true;
                bizProjectReqRes1 = bizProjectReqRes2;
            }
        }
        // Adding sets the item's select flag to false and removing sets it to true. The mixing
        // check in addSelectUser reads this flag, so these two values must stay as they are.
        if (!isSelect) {
            bizProjectReqRes.setSelect(false);
            App.bizProjectReqRes.add(bizProjectReqRes);
        } else {
            bizProjectReqRes.setSelect(true);
            App.bizProjectReqRes.remove(bizProjectReqRes1);
        }
        // Called only on the multiple-choice path, so in practice the count stays visible.
        tvSelectCount.setVisibility(!mMultipleChoice ? View.GONE : View.VISIBLE);
        tvSelectCount.setText("已选择：" + App.bizProjectReqRes.size() + "个");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * An add-only form of addSelect, used by project_lists for the required project. It never
     * removes an entry, so repeated page loads leave at most one copy of that project.
     */
    private void addSelectUser(BizProjectReqRes bizProjectReqRes) {
        boolean isSelect = false;
        if (bizProjectReqRes.getProject_no().equals("2101010000")) {
            // Unlike addSelect, this rejects the 2101010000 entry only when the item's select flag
            // is true, which is the value addSelect writes when it removes an item.
            if (App.bizProjectReqRes.size() > 0 && bizProjectReqRes.isSelect()) {
                ToastUtil.showShortToast("部门公共事务不允许与具体项目混选！");
                return;
            }
        }
        for (BizProjectReqRes bizProjectReqRes2 : App.bizProjectReqRes) {
            if (bizProjectReqRes2.getProject_no().equals("2101010000")) {
                if (App.bizProjectReqRes.size() == 1 && !bizProjectReqRes.getProject_no().equals("2101010000")) {
                    ToastUtil.showShortToast("部门公共事务不允许与具体项目混选！");
                    return;
                }
            }
            if (bizProjectReqRes2.getProject_no().equals(bizProjectReqRes.getProject_no())) {
                isSelect = true;
            }
        }
        if (!isSelect) {
            bizProjectReqRes.setSelect(false);
            App.bizProjectReqRes.add(bizProjectReqRes);
        }
        tvSelectCount.setVisibility(!mMultipleChoice ? View.GONE : View.VISIBLE);
        tvSelectCount.setText("已选择：" + App.bizProjectReqRes.size() + "个");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Built once by initPopuptWindow and kept, so its views, listeners and state last across
     * openings.
     */
    private PopupWindow popupWindow;

    //弹窗筛选
    private void getPopupWindow() {
        // The first call builds the popup. Later calls only dismiss it, and the caller shows it
        // again straight after.
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

    /**
     * The filter definitions from the last project_lists response. initList sends null instead
     * when this list is empty.
     */
    private List<FiltrateEntity> filtrateEntityList = new ArrayList<>();
    private List<FiltrateEntity> OldFiltrateEntityList = new ArrayList<>();

    //弹出筛选
    public void initPopuptWindow() {
        View contentView = View.inflate(this, R.layout.fragment_filtrate_list, null);
        // The width is a fixed 800 px and the height wraps the content. The last argument makes
        // the popup focusable, so it can take keyboard input.
        popupWindow = new PopupWindow(contentView, 800, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch reach the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView confirm = contentView.findViewById(R.id.tv_confirm);
        RecyclerView recyclerPerson = contentView.findViewById(R.id.recycler_person);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ids of deptUserRes into a comma list, skipping ids 0 and -2, then cuts
                // the trailing comma. Ids 5, 0, 7 give "5,7," and then "5,7".
                for (int i = 0; i < deptUserRes.size(); i++) {
                    if (deptUserRes.get(i).getId() != 0 && deptUserRes.get(i).getId() != -2) {
                        user_id = user_id + deptUserRes.get(i).getId() + ",";
                    }
                }
                if (!user_id.equals("")) {
                    user_id = user_id.substring(0, user_id.length() - 1);
                }
                // The joined ids become the result of the filter entry keyed "user_id", which
                // initList sends with the next request.
                for (int i = 0; i < filtrateEntityList.size(); i++) {
                    if (filtrateEntityList.get(i).getKey().equals("user_id")) {
                        filtrateEntityList.get(i).setResult(user_id);
                    }
                }
                KeyboardUtils.hideKeyboard(ProjectSelectorActivity.this, confirm);
                // The reload starts from page 1, so the filtered results replace the loaded pages.
                onRefresh(mSmartRefresh);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    user_id = "";
                }
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit Iterator is used so entries can be removed while walking the list.
                // Every entry except those with id -2 is dropped.
                for (Iterator iter = deptUserRes.iterator(); iter.hasNext();) {
                    DeptUserRes entity = (DeptUserRes) iter.next();
                    if (entity.getId() != -2) {
                        iter.remove();
                    }
                }

                user_id = "";
                // Points the filters back at OldFiltrateEntityList and blanks the "user_id" result
                // there. No reload happens until confirm is tapped.
                filtrateEntityList = OldFiltrateEntityList;
                for (int i = 0; i < filtrateEntityList.size(); i++) {
                    if (filtrateEntityList.get(i).getKey().equals("user_id")) {
                        filtrateEntityList.get(i).setResult(user_id);
                    }
                }
                popupWindow.update();
            }
        });
    }

    /**
     * Collects the comma-joined ids while confirm runs, and is blanked again when the popup closes
     * or is reset.
     */
    private String user_id = "";
    /**
     * Static, so its contents outlive this activity. In this class it is only read by confirm and
     * trimmed by reset.
     */
    public static List<DeptUserRes> deptUserRes = new ArrayList<>();
    public List<DeptUserRes> deptList = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // A single listener serves both the error view and the empty view, and each reloads from
        // page 1.
        View.OnClickListener reloadListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(reloadListener);
        mNoDataView.setOnClickListener(reloadListener);
    }

    /**
     * The Dialog object is made once and reused, but showSelectDialog gives it a new content view
     * on every call.
     */
    private Dialog mSelectDialog = null;

    public void showSelectDialog() {
        if (mSelectDialog == null) {
            mSelectDialog = new Dialog(mContext, R.style.BottomDialog);
        }

        // Inflating fresh each time makes the count and the list match the current shared
        // selection.
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.bottom_select_department, null);
        // This local TextView hides the activity field of the same name, so the activity's count
        // is reached through ProjectSelectorActivity.this below.
        TextView tvSelectCount = root.findViewById(R.id.tvSelectCount);
        tvSelectCount.setText("已选择：" + App.bizProjectReqRes.size() + "个");
        RecyclerView rvAccount = root.findViewById(R.id.rvAccount);
        // The delete adapter is built over App.bizProjectReqRes itself. Removals made here are the
        // real selection changes, and both counts and both lists are redrawn after each one.
        mSelectAdapter = new ProjectSelectDeleteAdapter(App.bizProjectReqRes, new ProjectSelectDeleteAdapter.ButtonClickListener() {
            @Override
            public void DeleteSelectButtonClick(BizProjectReqRes res) {
                // The required project from the bundle can't be removed from the dialog either.
                if (res.getProject_no().equals(getBundleValue("project_no"))) {
                    ToastUtil.showShortToast("不允许移除限定必选的项目");
                    return;
                }
                if (App.bizProjectReqRes.contains(res)) {
                    App.bizProjectReqRes.remove(res);
                }
                mSelectAdapter.setNewData(App.bizProjectReqRes);
                tvSelectCount.setText("已选择：" + App.bizProjectReqRes.size() + "个");
                ProjectSelectorActivity.this.tvSelectCount.setText("已选择：" + App.bizProjectReqRes.size() + "个");
                mAdapter.notifyDataSetChanged();
                mSelectAdapter.notifyDataSetChanged();
            }
        });
        mSelectAdapter.setmContext(mContext);
        rvAccount.setLayoutManager(new LinearLayoutManager(mContext));
        rvAccount.setHasFixedSize(true);//设置固定大小
        rvAccount.setAdapter(mSelectAdapter);
        // After a warning, the confirm button rebuilds the selection so it holds only loaded rows
        // whose number matches the bundle's project_no. A required project that isn't on a loaded
        // page is not added back.
        root.findViewById(R.id.ivDeleteAudit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请确认是否移除项目" + getBundleValue("project_no") + "以外的全部项目关联？")
                        .setConfirmText("确定")
                        .setCancelText("取消").showCancelButton(false)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Passing the list to its own removeAll empties it before the
                                // required project is looked for in the loaded data.
                                App.bizProjectReqRes.removeAll(App.bizProjectReqRes);
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    if (mAdapter.getData().get(i).getProject_no().equals(getBundleValue("project_no"))) {
                                        App.bizProjectReqRes.add(mAdapter.getData().get(i));
                                    }
                                }
                                mSelectAdapter.setNewData(App.bizProjectReqRes);
                                tvSelectCount.setText("已选择：" + App.bizProjectReqRes.size() + "个");
                                ProjectSelectorActivity.this.tvSelectCount.setText("已选择：" + App.bizProjectReqRes.size() + "个");
                                mAdapter.notifyDataSetChanged();
                                mSelectAdapter.notifyDataSetChanged();
                                sDialog.dismiss();
                            }
                        }).show();
            }
        });
        // Same result rules as the screen's confirm button, plus closing this dialog.
        root.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.bizProjectReqRes.size() == 0) {
                    ToastUtil.showShortToast("最少选择一个");
                } else {
                    if (mMultipleChoice) {
                        Intent intent = new Intent();
                        intent.putExtra("selectMode", mMultipleChoice);
                        setResult(RESULT_OK, intent);
                        mSelectDialog.dismiss();
                        finish();
                    } else {
                        BizProjectReqRes bizProjectReqRes = App.bizProjectReqRes.get(0);
                        Intent mIntent = new Intent();
                        mIntent.putExtra("pj_no", bizProjectReqRes.getProject_no());
                        mIntent.putExtra("pj_id", bizProjectReqRes.getProject_id());
                        setResult(RESULT_OK, mIntent);
                        finish();
                        // finish() comes before dismiss() here. Both branches dismiss the
                        // dialog.
                        mSelectDialog.dismiss();
                    }
                }
            }
        });
        mSelectDialog.setContentView(root);
        Window dialogWindow = mSelectDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The window is placed at the bottom, runs the full screen width and takes six tenths of
        // the screen height.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        // The division is integer and comes first. With a height of 1920 px: 1920 / 10 = 192, and
        // 192 * 6 = 1152 px. With 1925 px the remainder is dropped and the result is still 1152.
        lp.height = getResources().getDisplayMetrics().heightPixels / 10 * 6; // 高度
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);

        mSelectDialog.show();


    }

    @Override
    public void onLoadMoreRequested() {//上拉加载更多
        // The page number is raised before the request, and project_list_error lowers it again if
        // the request fails.
        pageno++;
        initList();
    }

    /**
     * Builds one request of up to 100 rows from the current page, keyword and sort order. The
     * filters go along only when there are any.
     */
    private void initList() {
        PageReqRes mPageReqRes = new PageReqRes();
        mPageReqRes.setPage(pageno);
        mPageReqRes.setPagesize(100);
        mPageReqRes.setKeyword(mKeyword);
        mPageReqRes.setOrder(mSort);
        // Office mode also sets status "-1" on the request.
        if (getBundleValue("type").equals("office_type")) {
            mPageReqRes.setStatus("-1");
        }
        if (filtrateEntityList.size() == 0) {
            mPresenter.search_list(mPageReqRes, null);
        } else {
            mPresenter.search_list(mPageReqRes, filtrateEntityList);
        }

    }

    /**
     * The presenter's callback with a total count. Filters are replaced, and the filter icon
     * shown, only when a non-empty filter list arrives. The total parameter is not read here.
     */
    @Override
    public void project_lists(List<BizProjectReqRes> projectList, List<FiltrateEntity> list ,int total) {
        mSmartRefresh.finishRefresh();
        if (list != null && list.size() > 0) {
            filtrateEntityList = list;
            OldFiltrateEntityList = list;
            ivFiltrate.setVisibility(View.VISIBLE);
        }
        //刷新或加载更多
        if (pageno == 1) {
            // On page 1 the loaded rows are replaced and load-more is switched back on, which
            // undoes an earlier loadMoreEnd.
            mAdapter.getData().clear();
            mAdapter.setNewData(projectList);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            // An empty later page calls loadMoreEnd, so the adapter stops asking for more pages
            // until the next refresh.
            if (projectList.size() > 0) {
                mAdapter.addData(projectList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
        //限定必选的项目加入到已选择列表中
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // Every loaded row whose number matches the bundle's project_no goes through
            // addSelectUser, which adds it only when it isn't already there.
            if (mAdapter.getData().get(i).getProject_no().equals(getBundleValue("project_no"))) {
                addSelectUser(mAdapter.getData().get(i));
            }
        }
    }

    /**
     * The callback without a total. Any non-null filter list, even an empty one, replaces the
     * filters. A null list hides the filter icon.
     */
    @Override
    public void project_lists(List<BizProjectReqRes> projectList, List<FiltrateEntity> list) {
        mSmartRefresh.finishRefresh();
        if (list != null && list.size() >= 0) {
            filtrateEntityList = list;
            OldFiltrateEntityList = list;
        } else {
            ivFiltrate.setVisibility(View.GONE);
        }
        //刷新或加载更多
        if (pageno == 1) {
            mAdapter.getData().clear();
            mAdapter.setNewData(projectList);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            if (projectList.size() > 0) {
                mAdapter.addData(projectList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
        //限定必选的项目加入到已选择列表中
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getProject_no().equals(getBundleValue("project_no"))) {
                addSelectUser(mAdapter.getData().get(i));
            }
        }
    }


    /**
     * This screen acts on the two project_lists overloads, project_list_error and getError. The
     * other view callbacks below are left empty.
     */
    @Override
    public void getAllDataSuccess(String message) {

    }

    /**
     * A failed load-more lowers pageno and shows the adapter's retry state. If the layout still
     * reports Refreshing, the list is cleared and the empty view shown.
     */
    @Override
    public void project_list_error() {
        mSmartRefresh.finishRefresh();
        if (pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
        }
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            mAdapter.getData().clear();
            mAdapter.setEmptyView(mNoDataView);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void get_dict_ok(List<FinanceListEntity> financeListEntityList) {

    }

    @Override
    public void financial_Delete_ok(String message) {

    }

    @Override
    public void UpdateInvoiceList_ok(String message) {

    }

    @Override
    public void GetInvoiceNoByIDS_ok(List<BizProjectReqRes> bizProjectReqResList) {

    }


    @Override
    public void getInvoiceList_scan_ok(List<InvoiceEntity> invoiceEntityList) {

    }

    @Override
    public void reIssue_ok(String message) {

    }

    @Override
    public void edit_undertake_docking_ok(String message) {

    }

    @Override
    public void edit_undertake_docking_error(String message) {

    }

    @Override
    public void updateUI(String message) {

    }

    @Override
    public void office_bill_list_ok(List<OfficeBillRes> payListType) {

    }

    @Override
    public void update_status_ok(String message) {

    }

    @Override
    public void dept_user_list(List<DeptUserRes> deptUserResList, String message, int type) {

    }


    @Override
    public void project_list(List<HomeBizProjectReqRes> bizProjectReqResList, List<FiltrateEntity> list) {

    }

    @Override
    public void project_list(List<HomeBizProjectReqRes> bizProjectReqResList, List<FiltrateEntity> list, int type) {

    }

    @Override
    public void survey_list(List<ProjectSurveyEntity> surveyEntityList, int type) {

    }

    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> surveyPersonList, int type, BizProjectReqRes bizProjectReqRes) {

    }

    /**
     * Hands the presenter the transformer from bindToLifecycle, so its observables can be tied to
     * this activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int Error_type) {
        pageTotal = 10;
    }

    /**
     * Every reload goes through here: the refresh listener, the sort, clear, search and filter
     * actions, and the error and empty views.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // If autoRefresh starts the pull animation, it returns true and this call stops. The load
        // is then left to the refresh callback that follows, and this activity is the listener for
        // it. When no animation starts, the page resets to 1 and the first page is requested.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        pageno = 1;
        initList();
    }
}
