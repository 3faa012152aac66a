/*
 * Shows a keyword search over survey projects as a paged, pull-to-refresh list, with optional sort
 * order and person filters. Each reload path (search key, clear icon, sort toggle, filter confirm,
 * error/no-data tap, server success callbacks) goes through onRefresh, which resets to page 1 and
 * calls initList to ask the presenter for a page. Results and failures come back through the
 * SurveyListContract.View callbacks, which fill or extend the adapter and roll back the page
 * counter on failure. Row actions open project details, copy project numbers, reissue a report, or
 * transfer the project to a person picked from a group list. The selected filter people are kept
 * in the static deptUserRes list, which a picker screen fills through onActivityResult and the
 * filter popup reads on confirm.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.survey.adapter.SearchNewProjectAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.HomeSurveyListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_list_Entity;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.ListAlertDialog;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectHeadDialog;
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
 * Acts as its own MVP view, as the refresh listener of the SmartRefreshLayout and as the adapter's
 * load-more listener.
 */
public class SurveySearchKeywordFragment extends BaseFragment<SurveyListContract.View, SurveyListContract.Presenter> implements SurveyListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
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
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    private SearchNewProjectAdapter mAdapter;
    private String TAG = SurveySearchKeywordFragment.class.getSimpleName();
    /**
     * Page to request next: reset to 1 by onRefresh, advanced by onLoadMoreRequested, and stepped
     * back in getError when a later page fails.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Keyword sent with every page request; it changes only on the IME search action or the clear
     * icon, not on each keystroke.
     */
    private String mKeyword = "";
    /**
     * Sort order sent as the request order, toggled between 1 and 2 by the sort icon.
     */
    private int mSort = 1;
    /**
     * Filter popup, built lazily on the first filter tap and then reused.
     */
    private PopupWindow popupWindow;
    /**
     * Scratch buffer for the comma-joined filter user ids; the confirm handler builds it and
     * clears it again after the popup closes.
     */
    private String user_id = "";
    /**
     * Filter entries returned by the server with the list; sent back with each request, and the
     * entry keyed "user_id" carries the chosen people.
     */
    private List<FiltrateEntity> filtrateEntityList = new ArrayList<>();
    private List<FiltrateEntity> OldFiltrateEntityList = new ArrayList<>();
    /**
     * Row whose transfer button was last tapped, read later when the person picked from the group
     * list is submitted.
     */
    private BizProjectReqRes mBizProjectReqRes;
    /**
     * To-do status of that row, captured at tap time; it picks the personnel update type 1, 2 or 3
     * in get_groupperson_list.
     */
    private int mStatus;

    /**
     * Supplies an empty arguments bundle, so the fragment does not throw when it reads
     * getArguments(), though no billType is stored in it here.
     */
    public static SurveySearchKeywordFragment newInstance() {
        Bundle args = new Bundle();
        SurveySearchKeywordFragment fragment = new SurveySearchKeywordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SurveyListContract.Presenter createPresenter() {
        return new SurveyListPresenter(mContext);
    }

    @Override
    public SurveyListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_search_keyword;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        // Requests the record for the stored role id up front; the presenter answers through
        // get_by_id, which stores it in App.surveySearchEntity.
        IdReqRes idReq = new IdReqRes();
        idReq.setId(PreferencesManager.getInstance().getRoleId());
        mPresenter.get_by_id(idReq);
        mAdapter = new SearchNewProjectAdapter(getActivity(), null);
        //刷新
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        // Turning off change animations stops rows from flashing when the adapter refreshes items
        // in place.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new SearchNewProjectAdapter.OnButtonClickListener() {
            @Override
            public void onReissueClick(BizProjectReqRes item) {
                Log.d(TAG, PreferencesManager.getInstance().getUserId() + "");
                Log.d(TAG, item.getAuthor_id() + "");
                // The author id is turned into a string so it can be compared with the stored user
                // id string.
                if (!PreferencesManager.getInstance().getUserId().equals(item.getAuthor_id() + "")) {
                    ToastUtil.showShortToast("重新撰写(状态变更为待撰写)仅限报告撰写人操作!");
                    return;
                }
                if (item.getProject_to_do_status() != 3) {
                    ToastUtil.showShortToast("当前项目未完成审核不可重新出具/预评转正/重新预评！");
                    return;
                }
                confirmInfo("请确认是否重新撰写(状态变更为待撰写)项目编号" + item.getProject_no() + "?,该操作不可逆！！！", item);
            }

            @Override
            public void onClick(BizProjectReqRes item) {
                // Opens the project details in search mode, passing the project id and number and
                // the billType from the fragment arguments.
                Intent intent = new Intent(getActivity(), SurveyInfoActivity.class);
                intent.putExtra("project_id", item.getProject_id());
                intent.putExtra("project_no", item.getProject_no());
                intent.putExtra("billType", getArguments().getString("billType"));
                intent.putExtra("isSearch", true);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BizProjectReqRes item = mAdapter.getData().get(position);
                mBizProjectReqRes = item;
                int id = view.getId();
                switch (id) {
                    case R.id.tvTransfer:
                    case R.id.linTransfer:
                        GroupPersonnelUserReqRes personnelUserReq = new GroupPersonnelUserReqRes();
                        personnelUserReq.setDict_data_id(item.getProject_type_id());
                        personnelUserReq.setProject_id(item.getProject_id());
                        // A group type of -1 is sent for every transfer lookup from this screen.
                        personnelUserReq.setGroup_type(-1);
                        mStatus = item.getProject_to_do_status();
                        mPresenter.get_groupperson_list(personnelUserReq);
                        break;
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                BizProjectReqRes item = mAdapter.getData().get(position);
                int id = view.getId();
                switch (id) {
                    case R.id.tvProjectNo:
                        List<ListItem> list = new ArrayList<>();
                        list.clear();
                        // Each ListItem pairs the number (read back with getId when copying) with
                        // the label shown beside it.
                        list.add(new ListItem(item.getProject_no(), "流水号:"));
                        list.add(new ListItem(item.getOfficial_no(), "正评:"));
                        list.add(new ListItem(item.getPreview_no(), "预评:"));
                        ListAlertDialog alertDialog = new ListAlertDialog(getActivity(), "复制项目编号", R.layout.dialog_list_alert, list);
                        alertDialog.initView();
                        alertDialog.setOnDialogClickListener(new ListAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onCancelClick(List<ListItem> list) {
                                //取消按钮，复制全部
                                StringUtils.CopyToClip(getActivity(), StringUtils.getString(item.getProject_no()) + "\n" + StringUtils.getString(item.getOfficial_no()) + "\n" + StringUtils.getString(item.getPreview_no()));
                                ToastUtil.showShortToast("全部内容已复制到剪切板");
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onConfirmBtnClick(List<ListItem> list) {
                                StringUtils.CopyToClip(getActivity(), item.getProject_no());
                                ToastUtil.showShortToast("流水号已复制到剪切板");
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onItemClick(ListItem listItem) {
                                //item点击事件
                                StringUtils.CopyToClip(getActivity(), listItem.getId());
                                ToastUtil.showShortToast("已复制" + listItem.getName() + "到剪切板");
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onItemCancelClick() {
                                StringUtils.CopyToClip(getActivity(), item.getProject_no());
                                ToastUtil.showShortToast("流水号已复制到剪切板");
                            }
                        });
                        break;
                }
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field has text; editing does not change
                // mKeyword or trigger a search.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both the field and mKeyword before refreshing makes the next request
                // unfiltered by keyword.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
            }
        });
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two orders and switches the icon to match before reloading
                // from page 1.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
            }
        });
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    // The keyboard is hidden before the reload so it does not cover the refreshed
                    // list.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onRefresh(mSmartRefresh);
                    return true;
                } else {
                    return false;
                }
            }
        });
        ivFiltrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the popup on the first tap; after that getPopupWindow dismisses the
                // existing one, and the call below shows it again at the same offset.
                getPopupWindow();
                popupWindow.showAsDropDown(v, -75, -75);
            }
        });

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating button scrolls the list back to the top.
                if (mRecyclerView != null)
                    mRecyclerView.smoothScrollToPosition(0);
            }
        });
        // The button is made visible from hide() and gone from show(), as MyScrollListener reports
        // scrolling.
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
     * Creates the popup only when none exists; an existing one is dismissed so that the caller can
     * show it again without building a second instance.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

    /**
     * Inflates the filter layout into a focusable popup 800 pixels wide, and wires Confirm to
     * apply the selected people and Reset to clear them.
     */
    public void initPopuptWindow() {
        View popupWindowView = View.inflate(getActivity(), R.layout.fragment_filtrate_list, null);      // 创建PopupWindow实例
        popupWindow = new PopupWindow(popupWindowView, 800, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);                                     // 设置PopupWindow可触摸
        // Returning false lets every touch go on to normal popup handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        TextView tvReset = (TextView) popupWindowView.findViewById(R.id.tv_reset);
        TextView confirm = (TextView) popupWindowView.findViewById(R.id.tv_confirm);
        RecyclerView recyclerPerson = (RecyclerView) popupWindowView.findViewById(R.id.recycler_person);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ids of the selected people, skipping the -2 end marker and id 0; for
                // ids 5, 7 and -2 this gives "5,7,", and the trailing comma is cut below to "5,7".
                for (int i = 0; i < deptUserRes.size(); i++) {
                    if (deptUserRes.get(i).getId() != 0 && deptUserRes.get(i).getId() != -2)
                        user_id = user_id + deptUserRes.get(i).getId() + ",";
                }
                // The cut is skipped when nothing was selected, so an empty selection sends an
                // empty user_id filter.
                if (!user_id.equals(""))
                    user_id = user_id.substring(0, user_id.length() - 1);
                // Writes the joined ids into every filter entry keyed "user_id", so the next
                // initList sends them.
                for (int j = 0; j < filtrateEntityList.size(); j++) {
                    if (filtrateEntityList.get(j).getKey().equals("user_id")) {
                        filtrateEntityList.get(j).setResult(user_id);
                    }
                }
                Log.d("user_id_", "" + user_id + "--");
                KeyboardUtils.hideKeyboard(getActivity(), confirm);
                onRefresh(mSmartRefresh);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    // user_id is reset after closing, so the next confirm starts from an empty
                    // string and does not append to old ids.
                    user_id = "";
                }
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every selected person but keeps the -2 end marker, leaving the static
                // list as onActivityResult would leave it for an empty selection.
                Iterator<DeptUserRes> iterator = deptUserRes.iterator();
                while (iterator.hasNext()) {
                    DeptUserRes res = iterator.next();
                    if (res.getId() != -2) {
                        iterator.remove();
                    }
                }
                user_id = "";
                // Points the active filters at OldFiltrateEntityList and blanks their user_id
                // result; the list is not reloaded until the next refresh.
                filtrateEntityList = OldFiltrateEntityList;
                for (FiltrateEntity entity : filtrateEntityList) {
                    if (entity.getKey().equals("user_id")) {
                        entity.setResult(user_id);
                    }
                }
                popupWindow.update();
            }
        });
    }

    /**
     * Shows a custom confirmation dialog for reissuing a project; its two buttons send a ReIssue
     * request with type 2 or type 1 for the project, and the third only closes it.
     */
    public void confirmInfo(String message, BizProjectReqRes item) {
        android.app.AlertDialog downloadDialog = new android.app.AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its content view is set, so the window exists when the layout
        // and size are applied.
        downloadDialog.show();

        Window window = downloadDialog.getWindow();
        // Clearing this flag lets the dialog window take input-method focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setContentView(R.layout.dialog_confirm_info);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 80% as wide as the screen's width, or its height in landscape, with
        // integer division first: a width of 1080 gives 1080 / 10 * 8 = 864, and 1085 gives the
        // same 864.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(lp);
        TextView tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        tvTitle.setText(message);
        TextView tvZp = (TextView) window.findViewById(R.id.tvZp);
        TextView tvYp = (TextView) window.findViewById(R.id.tvYp);
        tvZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdReqRes req = new IdReqRes();
                req.setId(item.getProject_id());
                req.setType(2);
                mPresenter.ReIssue(req);
                downloadDialog.dismiss();
            }
        });
        tvYp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdReqRes req = new IdReqRes();
                req.setId(item.getProject_id());
                req.setType(1);
                mPresenter.ReIssue(req);
                downloadDialog.dismiss();
            }
        });
        TextView tvCancel = (TextView) window.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Static, so the selected people persist across instances of this fragment and can be read by
     * other classes; the -2 entry marks the end of the list.
     */
    public static List<DeptUserRes> deptUserRes = new ArrayList<>();
    public List<DeptUserRes> deptList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 brings back the people picked on another screen through
        // App.SelectData.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    // Rebuilds the list as the picked people followed by the -2 marker: each one
                    // is inserted at size - 1, just before the marker, so picking A then B gives
                    // [-2], [A, -2], [A, B, -2] in pick order.
                    deptUserRes.clear();
                    deptUserRes.add(new DeptUserRes(-2));
                    for (DeptUserRes userRes : App.SelectData) {
                        deptUserRes.add(deptUserRes.size() - 1, userRes);
                    }
                    // App.SelectData is cleared once it has been copied, so a later result cannot
                    // pick up an old selection.
                    App.SelectData = null;
                    break;
            }
        }
    }

    @Override
    public void initListeners() {
        // Tapping either the error view or the no-data view retries by reloading from page 1.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before asking; if the request fails, getError steps it back so a retry
        // asks for the same page.
        pageno += 1;
        initList();
    }

    /**
     * Builds one page request of 10 items with the current page, sort and keyword, and a status of
     * "-1".
     */
    private void initList() {
        PageReqRes req = new PageReqRes();
        req.setPage(pageno);
        req.setPagesize(10);
        req.setOrder(mSort);
        req.setKeyword(mKeyword);
        req.setStatus("-1");
        // An empty filter list is sent as null rather than as an empty list.
        if (filtrateEntityList.size() == 0) {
            mPresenter.search_list(req, null);
        } else {
            mPresenter.search_list(req, filtrateEntityList);
        }
    }

    /**
     * This screen fills its list only through the three-argument survey_list; this overload and
     * the other list callbacks below do nothing here.
     */
    @Override
    public void survey_list(List<BizProjectReqRes> surveyEntities) {

    }

    @Override
    public void survey_list(List<BizProjectReqRes> surveyEntities, List<FiltrateEntity> list, int total) {
        // Shows the server's total match count as a toast on every page that arrives.
        ToastUtil.showShortToast("总数" + total);
        mSmartRefresh.finishRefresh();
        // Filters are replaced only when the response brings some, so a response without them
        // keeps the current selection; the filter icon stays hidden until one does.
        if (list != null && list.size() > 0) {
            filtrateEntityList = list;
            OldFiltrateEntityList = list;
            ivFiltrate.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the adapter data and turns load-more back on; later pages are appended,
        // and an empty later page ends loading so no more requests are made.
        if (pageno == 1) {
            mAdapter.getData().clear();
            mAdapter.setNewData(surveyEntities);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            if (surveyEntities.size() > 0) {
                mAdapter.addData(surveyEntities);
                mAdapter.loadMoreComplete();

            } else {
                mAdapter.loadMoreEnd();

            }
        }
        // The no-data view is set only while a pull refresh is still running and the page came
        // back empty.
        if (mSmartRefresh.getState() == RefreshState.Refreshing && surveyEntities.size() == 0) {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Once the server confirms an update, the change is shown and the list reloads from page 1 to
     * show the new state.
     */
    @Override
    public void updatesurveyby_ok(String msg) {
        ToastUtil.showShortToast(msg);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void updateUI(String msg) {
        ToastUtil.showShortToast(msg);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void home_survey_list(List<HomeSurveyListEntity> surveyEntities, List<FiltrateEntity> list) {


    }

    @Override
    public void home_survey_list(List<HomeSurveyListEntity> surveyEntities, List<FiltrateEntity> list, int total) {

    }

    @Override
    public void end_survey_ok(String msg) {

    }

    @Override
    public void biz_object_list(List<biz_object_list_Entity> biz_object_list_entities, List<FiltrateEntity> list) {

    }

    @Override
    public void biz_object_list(List<biz_object_list_Entity> biz_object_list_entities, List<FiltrateEntity> list, int total) {

    }

    /**
     * Stores the role record requested in initViews in App.surveySearchEntity, where other screens
     * can read it.
     */
    @Override
    public void get_by_id(SurveySearchEntity surveySearchEntity) {
        App.surveySearchEntity = surveySearchEntity;
    }

    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> list) {
        // Builds one picker entry per group member, with "(组长)" added to the group leader's name.
        List<ListItem> items = new ArrayList<>();
        for (SurveyPersonEntity personEntity : list) {
            ListItem listItem;
            listItem = new ListItem(personEntity.getId(), personEntity.getReal_name() + (personEntity.isIs_group_leader() ? "(组长)" : ""), false, personEntity.getWork_no(), personEntity.getHead_portrait(), personEntity.getSex());
            items.add(listItem);
        }
        // 首项不是当前用户时，把当前用户追加到列表末尾
        boolean flag = false;
        // The flag means only the first entry is checked, even though the list grows inside the
        // loop; with an empty list the loop does not run and the current user is not added.
        for (int i = 0; i < items.size(); i++) {
            ListItem listItem = items.get(i);
            if (!flag) {
                if (!listItem.getId().equals(PreferencesManager.getInstance().getAppUserId())) {
                    items.add(new ListItem(PreferencesManager.getInstance().getAppUserId(), PreferencesManager.getInstance().getUserName(), false));
                }
                flag = true;
            }
        }
        // The entries offered are also saved as JSON in preferences before the dialog opens.
        PreferencesManager.getInstance().setNameList(new Gson().toJson(items));
        ListSelectHeadDialog listSelectDialog = new ListSelectHeadDialog(getActivity(), "请选择", items, "name", true, false);
        listSelectDialog.setInputVisibility(true);
        listSelectDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The status captured when the row's transfer button was tapped picks the update
                // type: 1 for status 1, 2 for status 2, and 3 for any other value.
                if (mStatus == 1) {
                    BizProjectPersonnelReqRes req = new BizProjectPersonnelReqRes();
                    // Picker ids are stored as strings and parsed back to an int for the request.
                    req.setUser_id(Integer.parseInt(items.get(position).getId()));
                    req.setProject_id(mBizProjectReqRes.getProject_id());
                    req.setType(1);
                    mPresenter.updatePersonnel(req);
                } else if (mStatus == 2) {
                    BizProjectPersonnelReqRes req = new BizProjectPersonnelReqRes();
                    req.setUser_id(Integer.parseInt(items.get(position).getId()));
                    req.setProject_id(mBizProjectReqRes.getProject_id());
                    req.setType(2);
                    mPresenter.updatePersonnel(req);
                } else {
                    BizProjectPersonnelReqRes req = new BizProjectPersonnelReqRes();
                    req.setUser_id(Integer.parseInt(items.get(position).getId()));
                    req.setProject_id(mBizProjectReqRes.getProject_id());
                    req.setType(3);
                    mPresenter.updatePersonnel(req);
                }
                listSelectDialog.dismiss();
            }
        });
        listSelectDialog.show();
    }

    @Override
    public void reIssue_ok(String msg) {
        ToastUtil.showShortToast(msg);
        onRefresh(mSmartRefresh);
    }

    /**
     * Hands the presenter the base fragment's bindToLifecycle transformer, so its requests are
     * tied to this fragment's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void update_surveyor_ok(String msg) {

    }

    @Override
    public void survey_project_list(List<ProjectSurveyEntity> projectSurveyEntities, List<FiltrateEntity> list) {

    }

    @Override
    public void survey_project_list(List<ProjectSurveyEntity> projectSurveyEntities, List<FiltrateEntity> list, int total) {

    }

    /**
     * Ends the pull refresh and, for a failed later page, undoes the page advance and marks
     * load-more as failed so the user can retry it.
     */
    @Override
    public void getError(int type) {
        mSmartRefresh.finishRefresh();
        if (pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
        }
        // Type 1 shows the error view; any other type shows the no-data view, and either one
        // retries when tapped.
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When autoRefresh starts the header animation it returns true and this call stops; the
        // layout then calls back into onRefresh, where a refresh is already under way, autoRefresh
        // returns false, and page 1 is loaded just once.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        pageno = 1;
        initList();
    }
}
