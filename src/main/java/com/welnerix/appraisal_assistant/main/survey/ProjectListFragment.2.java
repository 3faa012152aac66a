package com.welnerix.appraisal_assistant.main.survey;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.TableEntity;
import com.welnerix.appraisal_assistant.main.adapter.NewProjectAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectListContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectListLeftContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizReqRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ShakeUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ListAlertDialog;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.StickHeaderDecoration;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * This fragment lists projects for one action and status. In portrait it is a single card list.
 * Under actions 21 and 11 in landscape it becomes a two-pane table that scrolls together.
 */
public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private String TAG = ProjectListFragment.class.getSimpleName();
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerViewLeft)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.mRecyclerViewContent)
    RecyclerView mRecyclerViewContent;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;
    @BindView(R.id.linHorizontalScreen)
    LinearLayout linHorizontalScreen;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    private PopupWindow popupWindow;
    private ProjectListLeftContentAdapter mProjectListLeftContentAdapter;
    private ProjectListContentAdapter mProjectListContentAdapter;
    private ShakeUtils mShakeUtils;
    private NewProjectAdapter mAdapter;
    private String mStatus = "";
    private int mAction = 0;
    private String mKeyword = "";
    private int mSort = 2;//1:asc 2:desc
    private int num;
    private List<biz_survey_byEntity> mPersonList = new ArrayList<>();
    private List<biz_survey_byEntity> undertakeList = new ArrayList<>();// 承接者
    private List<biz_survey_byEntity> dockList = new ArrayList<>();// 对接者
    private boolean isHorizontalScreen;
    private boolean isOnclick;
    private List<TableEntity> tableEntityList = new ArrayList<>();
    private int clickNum = 0;
    /**
     * Handler() binds to the looper of the thread that builds the fragment. Delayed tap checks run
     * on that thread.
     */
    private Handler handler = new Handler();
    private String pr_no = "";

    /**
     * Sets up the lists, tap gestures, search, sort and the landscape table. It also starts the
     * first load.
     */
    @Override
    public void initViews() {
        // Each list starts with one entry built with -1, so it is never empty before any data is
        // loaded.
        mPersonList.add(new biz_survey_byEntity(-1));
        undertakeList.add(new biz_survey_byEntity(-1));
        dockList.add(new biz_survey_byEntity(-1));
        isHorizontalScreen = StringUtils.isHorizontalScreen(getActivity());
        // Arguments must be set by whoever creates the fragment. A missing "action" reads as 0,
        // and a missing "status" reads as null.
        mStatus = getArguments().getString("status");
        mAction = getArguments().getInt("action");
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);    // 回弹动画时长（毫秒）
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        // The first load is requested here, before mAdapter and the recycler views are set up.
        // Nothing that onRefresh does synchronously may rely on them.
        onRefresh(mSmartRefresh);
        Log.d(TAG, "initViews: ======mStatus=====" + mStatus);
        Log.d(TAG, "initViews: ======mAction=====" + mAction);
        mAdapter = new NewProjectAdapter(getActivity(), null, mAction);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));  //创建默认的线性LayoutManager
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);   //加载更多
        mAdapter.setOnItemClickListener(new NewProjectAdapter.OnButtonClickListener() {
            @Override
            public void onClick(BizProjectReqRes item) {// 单击跳转到项目明细
                Intent intent = new Intent(getActivity(), SurveyInfoActivity.class);
                intent.putExtra("project_id", item.getProject_id());
                intent.putExtra("project_no", item.getProject_no());
                intent.putExtra("action", mAction);
                intent.putExtra("status", mStatus);
                // All three ways of opening the detail screen use request code 1001, so their
                // results cannot be told apart by code.
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onDoubleClick(BizProjectReqRes item) {//财务/合同
                if (mAction == 21 | mAction == 11) {
                    mPresenter.get_dict("FinancialSelectInfo");
                    // The project number is kept in pr_no for the step that follows the dictionary
                    // request.
                    pr_no = item.getProject_no();
                    modifyInput("开票信息", item);
                }
            }

            @Override
            public void onReissueClick(BizProjectReqRes item) {// 重新撰写（状态变更为待撰写）
                // The user id is a string and author_id is converted to a string to compare them.
                // Only the report's author may send it back to drafting.
                if (!PreferencesManager.getInstance().getUserId().equals(item.getAuthor_id() + "")) {
                    ToastUtil.showShortToast("重新撰写(状态变更为待撰写)仅限报告撰写人操作!");
                    return;
                }
                confirmInfo("请确认是否重新撰写(状态变更为待撰写)项目编号" + item.getProject_no() + "?,该操作不可逆！！！", item);
            }

            @Override
            public void onLongClick(BizProjectReqRes item) {// 批量更新承接者与对接者
                if (mAction == 11 | mAction == 21) {
                    // Batch updates are grouped by revenue code, so a row without one cannot start
                    // a batch.
                    if (StringUtils.getString(item.getRevenue_code()).equals("")) {
                        ToastUtil.showShortToast("不存在财务标识，无法进行批量操作！");
                        return;
                    }
                    // The count in the prompt is the number of comma-separated entries in
                    // project_ids.
                    String[] strings = StringUtils.stringAnalytical(StringUtils.getString(item.getProject_ids()), ",");
                    batchProcessing("确认批量更新【" + StringUtils.getString(item.getRevenue_code()) + "】对应的【" + strings.length + "】个项目的承接者与对接者？", item);
                }

            }
        });
        // 非直接点击进行的事件
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // This records that the request came from a long press. The tap handler sets it to
                // true, so code after get_groupperson_list can tell the two gestures apart.
                isOnclick = false;
                BizProjectReqRes item = (BizProjectReqRes) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.linTransfer:
                    case R.id.tvTransfer: // 转派(默认按钮)
                        GroupPersonnelUserReqRes groupPersonnelUserReqRes = new GroupPersonnelUserReqRes();
                        groupPersonnelUserReqRes.setProject_id(item.getProject_id());
                        // The group type comes from the to-do status. Status 1 gives 2. Status 2
                        // gives 2 + reviewer_layer when previewing, or 2 + reviewer_layer + 3
                        // otherwise; for example, layer 1 gives 3 or 6. Status 3 gives 9. Any
                        // other status leaves the group type unset.
                        if (item.getProject_to_do_status() == 1) {
                            groupPersonnelUserReqRes.setGroup_type(2);
                        } else if (item.getProject_to_do_status() == 2) {
                            if (item.isIs_preview()) {
                                groupPersonnelUserReqRes.setGroup_type(item.getProject_to_do_status() + item.getReviewer_layer());
                            } else {
                                groupPersonnelUserReqRes.setGroup_type(item.getProject_to_do_status() + item.getReviewer_layer() + 3);
                            }
                        } else if (item.getProject_to_do_status() == 3) {
                            groupPersonnelUserReqRes.setGroup_type(9);
                        }
                        // A long press goes to the transfer list even under action 11.
                        mPresenter.get_groupperson_list(groupPersonnelUserReqRes, item.getProject_id(), item);
                        break;
                    case R.id.tvProjectNo: // 项目号
                        List<ListItem> list = new ArrayList<>();
                        list.clear();
                        list.add(new ListItem(item.getProject_no(), "流水号:"));
                        list.add(new ListItem(item.getOfficial_no(), "正评:"));
                        list.add(new ListItem(item.getPreview_no(), "预评:"));

                        final ListAlertDialog alertDialog = new ListAlertDialog(getActivity(), "复制项目编号", R.layout.dialog_list_alert, list);
                        alertDialog.initView();
                        alertDialog.setOnDialogClickListener(new ListAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirmBtnClick(List<ListItem> list) {
                                // Confirm and the item-level cancel both copy only the project
                                // number. Only confirm closes the dialog.
                                StringUtils.CopyToClip(getActivity(), item.getProject_no());
                                ToastUtil.showShortToast("流水号已复制到剪切板");
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(List<ListItem> list) {
                                // The cancel button copies all three numbers, one per line.
                                StringUtils.CopyToClip(getActivity(), StringUtils.getString(item.getProject_no())
                                        + "\n" + StringUtils.getString(item.getOfficial_no()) + "\n" + StringUtils.getString(item.getPreview_no()));
                                ToastUtil.showShortToast("全部内容已复制到剪切板");
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onItemCancelClick() {
                                StringUtils.CopyToClip(getActivity(), item.getProject_no());
                                ToastUtil.showShortToast("流水号已复制到剪切板");
                            }

                            @Override
                            public void onItemClick(ListItem listItem) {
                                StringUtils.CopyToClip(getActivity(), listItem.getId());
                                ToastUtil.showShortToast("已复制" + listItem.getName() + "到剪切板");
                                alertDialog.dismiss();
                            }
                        });
                        break;
                }
                // Returning true consumes the long press, so no child click fires after it.
                return true;
            }
        });
        // 直接点击进行的事件按钮事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                isOnclick = true;
                BizProjectReqRes item = (BizProjectReqRes) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.linTransfer:
                    case R.id.tvExpense:
                    case R.id.tvTransfer: // 转派(默认按钮)
                        // Under action 11, a tap on these buttons loads office bills instead of
                        // the transfer list. A long press always goes to the transfer list.
                        if (mAction == 11) {
                            mPresenter.office_bill_list(item.getProject_no(), item.getRevenue_code());
                        } else {
                            GroupPersonnelUserReqRes groupPersonnelUserReqRes = new GroupPersonnelUserReqRes();
                            groupPersonnelUserReqRes.setProject_id(item.getProject_id());
                            // This must stay in step with the same group type mapping in the
                            // long-press handler.
                            if (item.getProject_to_do_status() == 1) {
                                groupPersonnelUserReqRes.setGroup_type(2);
                            } else if (item.getProject_to_do_status() == 2) {
                                if (item.isIs_preview()) {
                                    groupPersonnelUserReqRes.setGroup_type(item.getProject_to_do_status() + item.getReviewer_layer());
                                } else {
                                    groupPersonnelUserReqRes.setGroup_type(item.getProject_to_do_status() + item.getReviewer_layer() + 3);
                                }
                            } else if (item.getProject_to_do_status() == 3) {
                                groupPersonnelUserReqRes.setGroup_type(9);
                            }
                            mPresenter.get_groupperson_list(groupPersonnelUserReqRes, item.getProject_id(), item);
                        }

                        break;
                    case R.id.tvProjectNo: // 项目号
                        // Taps on the project number are counted, and each tap schedules a check
                        // 300 ms later. The first check to run reads the count. One tap opens the
                        // detail screen, two taps ask to download the review sheet, and three or
                        // more do nothing. It then cancels the later checks and resets the count,
                        // so a double tap acts only once.
                        clickNum++;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (clickNum == 1) {
                                    Intent onClick = new Intent(getActivity(), SurveyInfoActivity.class);
                                    onClick.putExtra("project_id", item.getProject_id());
                                    onClick.putExtra("project_no", item.getProject_no());
                                    onClick.putExtra("action", mAction);
                                    onClick.putExtra("status", mStatus);
                                    startActivityForResult(onClick, 1001);
                                } else if (clickNum == 2) {
                                    new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                                            .setTitleText("请确认是否下载审核单").setCancelText("取消").setConfirmText("确定").showCancelButton(true)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    BizReqRes bizReqRes = new BizReqRes();
                                                    bizReqRes.setId(item.getProject_id());
                                                    bizReqRes.setType(4);// 4：审核单
                                                    mPresenter.GetAllDataByID(bizReqRes);
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.cancel();
                                                }
                                            })
                                            .show();
                                }
                                // This clears every pending post on this handler, not only the tap
                                // checks. Anything else posted to handler would be dropped here
                                // too.
                                handler.removeCallbacksAndMessages(null);
                                clickNum = 0;
                            }
                        }, 300);

                        break;
                }
            }
        });
        // The table headers are only built for actions 21 and 11. For other actions
        // tableEntityList stays empty and the landscape table is never set up.
        if (mAction == 21 | mAction == 11) {// 合同/财务
            tableEntityList.add(new TableEntity("序号"));
            tableEntityList.add(new TableEntity("项目流水号"));
            tableEntityList.add(new TableEntity("实时状态"));
            tableEntityList.add(new TableEntity("财务信息标识"));
            tableEntityList.add(new TableEntity("评估类型"));
            tableEntityList.add(new TableEntity("价值类型"));
            tableEntityList.add(new TableEntity("正评编号"));
            tableEntityList.add(new TableEntity("项目名称"));
            tableEntityList.add(new TableEntity("市场价值(元)"));
            tableEntityList.add(new TableEntity("所在地区"));
            tableEntityList.add(new TableEntity("收款日期"));
            tableEntityList.add(new TableEntity("收款账号"));
            tableEntityList.add(new TableEntity("付款账户名称"));
            tableEntityList.add(new TableEntity("标准收费(元)"));
            tableEntityList.add(new TableEntity("应收金额(元)"));
            tableEntityList.add(new TableEntity("累计收款(元)"));
            tableEntityList.add(new TableEntity("收款金额(元)"));
            tableEntityList.add(new TableEntity("税费(元)"));
            tableEntityList.add(new TableEntity("营销结算账户"));
            tableEntityList.add(new TableEntity("营销费用(元)"));
            tableEntityList.add(new TableEntity("营销结算日期"));
            tableEntityList.add(new TableEntity("营销比例(%)"));
            tableEntityList.add(new TableEntity("净回款(元)"));
            tableEntityList.add(new TableEntity("分摊费用(元)"));
            tableEntityList.add(new TableEntity("净利润率(%)"));
            tableEntityList.add(new TableEntity("开票类型"));
            tableEntityList.add(new TableEntity("创办人"));
            tableEntityList.add(new TableEntity("发票号码"));
            tableEntityList.add(new TableEntity("开票日期"));
            tableEntityList.add(new TableEntity("含税价金额(元)"));
            tableEntityList.add(new TableEntity("购买方名称"));
            tableEntityList.add(new TableEntity("购买方税号"));
            tableEntityList.add(new TableEntity("发票税额(元)"));
            tableEntityList.add(new TableEntity("附加税额(元)"));
            tableEntityList.add(new TableEntity("预评编号"));
            tableEntityList.add(new TableEntity("业务来源"));
            tableEntityList.add(new TableEntity("承接者"));
            tableEntityList.add(new TableEntity("对接者"));
            tableEntityList.add(new TableEntity("委托方名称"));
            tableEntityList.add(new TableEntity("估价期日"));
            tableEntityList.add(new TableEntity("出具日期"));
            tableEntityList.add(new TableEntity("建筑面积(m²)"));
            tableEntityList.add(new TableEntity("土地面积(m²)"));
            tableEntityList.add(new TableEntity("报告撰写人"));
            tableEntityList.add(new TableEntity("预评初审人"));
            tableEntityList.add(new TableEntity("预评复审人"));
            tableEntityList.add(new TableEntity("预评终审人"));
            tableEntityList.add(new TableEntity("正评初审人"));
            tableEntityList.add(new TableEntity("正评复审人"));
            tableEntityList.add(new TableEntity("正评终审人"));
            tableEntityList.add(new TableEntity("报告归档人"));
            tableEntityList.add(new TableEntity("备注"));
            tableEntityList.add(new TableEntity("是否收费"));

            mShakeUtils = new ShakeUtils(getActivity());
            mShakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
                @Override
                public void onShake() {
                    // Shaking only switches into landscape. It does nothing once the fragment was
                    // built in landscape, and it never switches back.
                    if (isHorizontalScreen) return;
                    StringUtils.playBeepSoundAndVibrate(getActivity());
                    ToastUtil.showShortToast("切换屏幕方向");
                    if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            });

            // In landscape the two-pane table replaces mRecyclerView. The column-customising
            // button is shown only here.
            if (isHorizontalScreen) {
                ivCustom.setVisibility(View.VISIBLE);
                linHorizontalScreen.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                // 初始化Adapter
                mProjectListLeftContentAdapter = new ProjectListLeftContentAdapter(getActivity(), null);
                mRecyclerViewLeft.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                mRecyclerViewLeft.setAdapter(mProjectListLeftContentAdapter);
                mRecyclerViewLeft.addItemDecoration(new StickHeaderDecoration(mRecyclerViewLeft));
                // All three adapters report load-more to this fragment. onLoadMoreRequested may
                // come from whichever list is visible.
                mProjectListLeftContentAdapter.setOnLoadMoreListener(this, mRecyclerViewLeft);   //加载更多

                mProjectListContentAdapter = new ProjectListContentAdapter(getActivity(), null);
                mRecyclerViewContent.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                mRecyclerViewContent.setAdapter(mProjectListContentAdapter);
                mRecyclerViewContent.addItemDecoration(new StickHeaderDecoration(mRecyclerViewContent));
                mProjectListContentAdapter.setOnLoadMoreListener(this, mRecyclerViewContent);   //加载更多
                // 默认按钮点击事件
                mProjectListContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // In the table, only the tv2 cell opens the project detail.
                            case R.id.tv2:
                                BizProjectReqRes item = (BizProjectReqRes) mProjectListContentAdapter.getData().get(position);
                                Intent onClick = new Intent(getActivity(), SurveyInfoActivity.class);
                                onClick.putExtra("project_id", item.getProject_id());
                                onClick.putExtra("project_no", item.getProject_no());
                                onClick.putExtra("action", mAction);
                                onClick.putExtra("status", mStatus);
                                startActivityForResult(onClick, 1001);
                                break;
                        }
                    }
                });
            } else {
                linHorizontalScreen.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        // 筛选
        ivFiltrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPopupWindow();
                // popupWindow must be built by getPopupWindow before it is shown. The -75 offsets
                // are in pixels.
                popupWindow.showAsDropDown(view, -75, -75);
            }
        });
        // 定制列
        ivCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog("定制列");
            }
        });

        // 输入法搜索键监听
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword only takes effect when the search key is pressed. Typing alone
                    // does not reload.
                    mKeyword = tvKeyword.getText().toString();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onRefresh(mSmartRefresh);
                    // A new search restarts num from 0.
                    num = 0;
                    return true;
                }
                return false;
            }
        });

        // 输入框内容改变监听
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The clear icon is shown only while the box has text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 清空输入框
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also hides the clear icon through the text watcher. The
                // keyword is reset separately because it only changes on search.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
                num = 0;
            }
        });
        // 排序点击
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sort toggles between 1 (ascending) and 2 (descending), and the icon follows
                // the new value.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                // A new sort order restarts num and reloads from the top.
                num = 0;
                onRefresh(mSmartRefresh);
            }
        });
        // 智能悬浮按钮
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                jumpToTheTop();
            }
        });
        // 监听当滑到底部或者顶部的监听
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

        // The lists mirror each other's scroll only while this list is being dragged or flung. The
        // scrollBy call on the other list leaves that list idle, so its listener does not scroll
        // this one back and start a loop.
        mRecyclerViewLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //当手动滚动的时候
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    //两个相同的view一起滚动
                    mRecyclerViewContent.scrollBy(dx, dy);
                }
            }
        });
        mRecyclerViewContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //当手动滚动的时候
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    //两个相同的view一起滚动
                    mRecyclerViewLeft.scrollBy(dx, dy);
                }
            }
        });
    }

}
