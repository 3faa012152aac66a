/*
 * Builds an administration screen: a pull-to-refresh page with a three-page finance header pager,
 * a horizontal bar chart, and a grid of management tiles filtered by the current role's permission
 * keys. initList asks the presenter for role data, and get_by_id rebuilds the grid from the
 * comma-separated role_key it returns. The chosen period and user scope are held in
 * mStatisticsType, mYear, mMonth, time and mSelectUserIds. Each change is passed to the host
 * through OnManageRefreshListener, which the host must set. Picked users live in the static
 * deptUserRes list, refilled from App.SelectData when the selector activity returns with request
 * code 1000.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.OfficeFilterEntity;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.management.adapter.ManagementAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.ManagementContract;
import com.welnerix.appraisal_assistant.main.management.prsesnter.ManagementPresenter;
import com.welnerix.appraisal_assistant.main.my.KqMessageListActivity;
import com.welnerix.appraisal_assistant.main.my.MessageListActivity;
import com.welnerix.appraisal_assistant.main.office.activity.SealAuthorityActivity;
import com.welnerix.appraisal_assistant.main.office.activity.StatisticsDepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.BillListActivity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.HomeDataRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.GridSpaceItemDecoration;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.ActionWheelDialog;
import com.welnerix.appraisal_assistant.weight.ActionWheelTwoDialog;
import com.welnerix.appraisal_assistant.weight.CustomClassicsHeader;
import com.welnerix.appraisal_assistant.weight.HorizontalBarView;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.ListAlertDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Acts as the presenter's view. The presenter calls back into get_by_id, and the class has no
 * other data path from the presenter.
 */
public class ManagementFragment
        extends BaseFragment<ManagementContract.View, ManagementContract.Presenter>
        implements ManagementContract.View {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    CustomClassicsHeader mSmartRefreshHead;
    @BindView(R.id.HbView)
    HorizontalBarView mHbView;
    @BindView(R.id.recyclerManagement)
    RecyclerView recyclerManagement;

    /**
     * Full tile catalogue, rebuilt on every get_by_id call. Each tile's remark holds its
     * permission key wrapped in commas, such as ",5,".
     */
    private List<ListItem> listItems = new ArrayList<>();
    /**
     * Subset of listItems whose key appears in the role's role_key. This is the list handed to the
     * adapter.
     */
    private List<ListItem> listItems1 = new ArrayList<>();
    private ManagementAdapter mManagementAdapter;

    @BindView(R.id.rlFinance)
    RelativeLayout rlFinance;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    /**
     * Pages are built with arguments 1, 4 and 2, the same codes as the first three period ids in
     * the date-range dialog.
     */
    private FinanceHeadFragment financeHeadFragment1;
    private FinanceHeadFragment financeHeadFragment2;
    private FinanceHeadFragment financeHeadFragment3;

    private TabFragmentPagerAdapter mAdapter;
    private List<Fragment> mList = new ArrayList<>();

    @BindView(R.id.tvDateRange)
    TextView tvDateRange;
    @BindView(R.id.tvHZDX)
    TextView tvHZDX;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Host callback, null-checked at every use. When it is unset, period and user changes only
     * update the labels.
     */
    public OnManageRefreshListener onRefreshListener;

    /**
     * Static, so it is shared by every instance of this fragment. Index 0 is reserved for a
     * DeptUserRes with id -1 while the user-picking dialog is open.
     */
    public static List<DeptUserRes> deptUserRes = new ArrayList<>();
    /**
     * Holds "" for the default scope, "0" for the "all" scope, or the picked user ids joined with
     * commas, for example "12,15".
     */
    private String mSelectUserIds = "";
    /**
     * Set to a first-of-month or first-of-year string only for types 2 and 4. For the other types
     * it keeps whatever value it last held.
     */
    private String time = "";
    /**
     * Starts at 3, the id of the seven-day option in the date-range dialog. The values 1 to 4 come
     * from those dialog ids.
     */
    private int mStatisticsType = 3;
    /**
     * Characters 5 and 6 of the stored current time, so a month keeps any leading zero here, such
     * as "03". Months picked later from the wheel are unpadded, such as "3".
     */
    private String mMonth = StringUtils.getString(PreferencesManager.getInstance(getActivity()).getCurrentTime().substring(5, 7));
    private String mYear = StringUtils.getString(PreferencesManager.getInstance(getActivity()).getCurrentTime().substring(0, 4));
    /**
     * Upper bound of the year wheels. showMonth offers mNowYear-2 to mNowYear, and showYear offers
     * mNowYear-10 to mNowYear.
     */
    private int mNowYear = StringUtils.toInt(PreferencesManager.getInstance(getActivity()).getCurrentTime().substring(0, 4));

    @Override
    public int getLayoutId() {
        return R.layout.fragment_management;
    }

    @Override
    public ManagementContract.View createView() {
        return this;
    }

    @Override
    public ManagementContract.Presenter createPresenter() {
        return new ManagementPresenter(mContext);
    }

    public void setOnManageRefreshListener(OnManageRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }


    /**
     * Wires the refresh layout, the finance pager and the tile grid. The grid stays empty until
     * the presenter answers the request made by initList.
     */
    @Override
    public void initViews() {
        mTvTitle.setText("后台管理");
        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        // Converts 220 pixels to dp with the library helper before setting the header height.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh notifies the host with isShowDialog false and reloads the role
                // tiles, but only when a listener is set. The spinner is closed straight away
                // either way, without waiting for any reply.
                if (onRefreshListener != null) {
                    onRefreshListener.onManageRefresh(time, mSelectUserIds, mStatisticsType, false);
                    initList();
                }
                mSmartRefresh.finishRefresh();
            }
        });

        initList();

        financeHeadFragment1 = FinanceHeadFragment.newInstance(1, true);
        financeHeadFragment2 = FinanceHeadFragment.newInstance(4, true);
        financeHeadFragment3 = FinanceHeadFragment.newInstance(2, true);
        mList.add(financeHeadFragment1);
        mList.add(financeHeadFragment2);
        mList.add(financeHeadFragment3);
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mList);
        viewpager.setAdapter(mAdapter);
        // Opens on the third page. The page listener is added afterwards, so this first selection
        // does not refresh that page. get_by_id refreshes it instead when the finance area is
        // visible.
        viewpager.setCurrentItem(2);
        indicator.setViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Each time a page is selected, its fragment is refreshed with true. The switch
                // covers exactly the three pages added to mList.
                switch (arg0) {
                    case 0:
                        financeHeadFragment1.onRefrsh(true);
                        break;
                    case 1:
                        financeHeadFragment2.onRefrsh(true);
                        break;
                    case 2:
                        financeHeadFragment3.onRefrsh(true);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });

        // Created with null data. get_by_id supplies the filtered list through setNewData.
        mManagementAdapter = new ManagementAdapter(getActivity(), null);
        recyclerManagement.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with 18 spacing on both axes, matching the three-column GridLayoutManager
        // above.
        recyclerManagement.addItemDecoration(new GridSpaceItemDecoration(3, 18, 18));
        recyclerManagement.setAdapter(mManagementAdapter);
        mManagementAdapter.notifyDataSetChanged();
        mManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListItem item = mManagementAdapter.getItem(position);
                // Dispatches on the tile's visible label, so it must match the names set in
                // get_by_id exactly. A renamed label with no matching case does nothing, since
                // there is no default branch.
                switch (item.getName()) {
                    case "账号管理":
                        startActivity(UserManagementActivity.class);
                        break;
                    case "组织架构":
                        startActivity(OrganizationActivity.class);
                        break;
                    case "角色权限":
                        startActivity(RoleAuthorizationActivity.class);
                        break;
                    case "数据字典":
                        startActivity(DictionaryActivity.class);
                        break;
                    case "操作日志":
                        startActivity(OperationLogActivity.class);
                        break;
                    case "登录日志":
                        Intent intent = new Intent(getActivity(), LoginLogActivity.class);
                        // The login log screen is given an id extra of -1.
                        intent.putExtra("id", -1);
                        startActivity(intent);
                        break;
                    case "背景分析":
                        startActivity(BgAnalysisActivity.class);
                        break;
                    case "资质管理":
                        startActivity(QualificationManagementActivity.class);
                        break;
                    case "编号规则":
                        startActivity(ReportRulesActivity.class);
                        break;
                    case "案例管理":
                        startActivity(CaseManagementActivity.class);
                        break;
                    case "分组设置":
                        startActivity(GroupSettingActivity.class);
                        break;
                    case "页面配置":
                        startActivity(PageSettingActivity.class);
                        break;
                    case "考勤管理":
                        startActivity(KqMessageListActivity.class);
                        break;
                    case "消息公告":
                        Intent intent3 = new Intent(getActivity(), MessageListActivity.class);
                        // Opens the message list with a "type" extra of "management".
                        intent3.putExtra("type", "management");
                        startActivity(intent3);
                        break;
                    case "薪酬管理":
                        startActivity(CompensationActivity.class);
                        break;
                    case "考勤统计":
                        startActivity(AttendanceStatisticsActivity.class);
                        break;
                    case "测算模版":
                        startActivity(MeasuringTemplateActivity.class);
                        break;
                    case "盖章管理":
                        startActivity(SealAuthorityActivity.class);
                        break;
                    case "假期管理":
                        startActivity(HolidayManagemessActivity.class);
                        break;
                    case "财务管理":
                        // The finance tile opens the bill list with billType "DSF" and a fixed
                        // title extra, rather than a finance screen of its own.
                        Intent intent2 = new Intent(getActivity(), BillListActivity.class);
                        intent2.putExtra("billType", "DSF");
                        intent2.putExtra("title", "待收费");
                        startActivity(intent2);
                        break;
                    case "银行网点":
                        startActivity(BankBranchActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Sends the stored role id to the presenter. The answer comes back through get_by_id, which
     * rebuilds the tiles.
     */
    public void initList() {
        IdReqRes idReqRes = new IdReqRes();
        idReqRes.setId(PreferencesManager.getInstance().getRoleId());
        mPresenter.get_by_id(idReqRes);
    }

    /**
     * Handles three labels: the period type (tvDateRange), the user scope (tvHZDX), and the month
     * or year value (tvMonth).
     */
    @OnClick({R.id.tvHZDX, R.id.tvMonth, R.id.tvDateRange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDateRange:
                // The option ids double as statistics types: 1, 4, 2 and 3, in display order.
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("1", "累计", false));
                items.add(new ListItem("4", "按年", false));
                items.add(new ListItem("2", "按月", false));
                items.add(new ListItem("3", "近七天", false));
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        tvDateRange.setText(items.get(i).getName());
                        // The month/year label is shown only for types 2 and 4, the only types for
                        // which tvMonth opens a picker.
                        tvMonth.setVisibility(items.get(i).getId().equals("2") || items.get(i).getId().equals("4") ? View.VISIBLE : View.GONE);
                        mStatisticsType = StringUtils.toInt(items.get(i).getId());
                        if (items.get(i).getId().equals("2")) {
                            // Fallback for when mMonth is empty: it is refilled from getYear and
                            // getMonth. These give ints, so the month text has no leading zero.
                            if (mMonth.equals("")) {
                                Calendar.getInstance().setTime(new Date(System.currentTimeMillis()));
                                mYear = getYear() + "";
                                mMonth = getMonth() + "";
                                mNowYear = getYear();
                            }
                            tvMonth.setText(mYear+"年"+mMonth+"月");
                        } else if (items.get(i).getId().equals("4")) {
                            if (mYear.equals("")) {
                                Calendar.getInstance().setTime(new Date(System.currentTimeMillis()));
                                mYear = getYear() + "";
                                mNowYear = getYear();
                            }
                            tvMonth.setText(mYear+"年");
                        }
                        // Builds time only for types 2 and 4. With mYear "Y" and mMonth "7", type
                        // 2 gives "Y-7-01" and type 4 gives "Y-01-01".
                        if (onRefreshListener != null) {
                            if (mStatisticsType == 2) {
                                time = mYear + "-" + mMonth+"-01";
                            } else if (mStatisticsType == 4) {
                                time = mYear + "-01-01";
                            }
                            onRefreshListener.onManageRefresh(time, mSelectUserIds, mStatisticsType, true);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tvHZDX:
                // Scope ids: "1" is self, "2" opens the user selector, and "3" is everyone.
                List<ListItem> items1 = new ArrayList<>();
                items1.add(new ListItem("1", "本人", false));
                items1.add(new ListItem("2", "用户", false));
                items1.add(new ListItem("3", "全部", false));
                // The entry with id -1 at the head of the list opens the user selector
                if (deptUserRes.size() == 0) {
                    deptUserRes.add(0, new DeptUserRes(-1));
                }
                // Guarantees the id -1 entry sits at index 0 exactly once. An empty list gets it
                // from the first check, so the second check finds it already in place and adds
                // nothing.
                if (deptUserRes.size() > 0) {
                    if (deptUserRes.get(0).getId() != -1) {
                        deptUserRes.add(0, new DeptUserRes(-1));
                    }
                }

                ListAlertDialog alertDialog = new ListAlertDialog(getActivity(), "请选择", R.layout.dialog_list_alert, items1, deptUserRes);
                alertDialog.HomeView();
                // The picked-user list is shown only when it holds more than the id -1 entry.
                alertDialog.setShow(deptUserRes.size() <= 1 ? View.GONE : View.VISIBLE);
                alertDialog.setOnHomeDialogClickListener(new ListAlertDialog.OnHomeDialogClickListener() {
                    @Override
                    public void onItemClick(ListItem listItem) {
                        tvHZDX.setText(listItem.getName());
                        // Clears App.SelectData before launching the selector, so onActivityResult
                        // reads only what the selector put there. The current ids and list are
                        // passed in.
                        if (listItem.getId().equals("2")) {
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            Intent intent = new Intent(getActivity(), StatisticsDepartmentSelectorActivity.class);
                            intent.putExtra("user_id", mSelectUserIds);
                            intent.putExtra("list", ((Serializable) deptUserRes));
                            intent.putExtra("chooseMode", true);
                            startActivityForResult(intent, 1000);
                        } else if (listItem.getId().equals("3")) {
                            deptUserRes.clear();
                            mSelectUserIds = "0";
                            if (onRefreshListener != null) {
                                String year = "";
                                if (mStatisticsType == 2) {
                                    year = mYear + "-" + mMonth+"-01";
                                } else if (mStatisticsType == 4) {
                                    year = mYear + "-01-01";
                                }
                                onRefreshListener.onManageRefresh(year, mSelectUserIds, mStatisticsType, true);
                            }
                        } else {
                            deptUserRes.clear();
                            mSelectUserIds = "";
                            if (onRefreshListener != null) {
                                String year = "";
                                if (mStatisticsType == 2) {
                                    year = mYear + "-" + mMonth+"-01";
                                } else if (mStatisticsType == 4) {
                                    year = mYear + "-01-01";
                                }
                                onRefreshListener.onManageRefresh(year, mSelectUserIds, mStatisticsType, true);
                            }
                        }
                    }

                    @Override
                    public void onItemPersonClick(int position) {
                        // Tapping the id -1 entry opens the selector and closes this dialog. Any
                        // other entry asks for confirmation before it is removed.
                        DeptUserRes deptUserRes1 = deptUserRes.get(position);
                        if (deptUserRes1.getId() == -1) {
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            Intent intent = new Intent(getActivity(), StatisticsDepartmentSelectorActivity.class);
                            intent.putExtra("user_id", mSelectUserIds);
                            intent.putExtra("list", ((Serializable) deptUserRes));
                            intent.putExtra("chooseMode", true);
                            startActivityForResult(intent, 1000);
                            alertDialog.dismiss();
                        } else {
                            InfoDialog dialog1 = new InfoDialog(mContext, "", "删除点击的内容吗？");
                            dialog1.setCancelButtonText("取消");
                            dialog1.setConfirmButtonText("确认");
                            dialog1.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog1.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Removes the first entry with the tapped id, then breaks at
                                    // once, so the for-each does not go on after the list has
                                    // changed. mSelectUserIds is not rebuilt here, and no refresh
                                    // is sent.
                                    for (DeptUserRes res : deptUserRes) {
                                        if (res.getId() == deptUserRes1.getId()) {
                                            deptUserRes.remove(res);
                                            break;
                                        }
                                    }
                                    alertDialog.refreshAdapter();
                                }
                            });
                            dialog1.show();
                        }
                    }
                });
                break;
            case R.id.tvMonth:
                if (mStatisticsType == 2) {
                    showMonth();
                } else if (mStatisticsType == 4) {
                    showYear();
                }
                break;
        }
    }

    /**
     * Two-wheel picker: three years ending at mNowYear, and months "1" to "12". It opens on mYear
     * and on the stored current month, not on mMonth.
     */
    private void showMonth() {
        int nowMonth = StringUtils.toInt(PreferencesManager.getInstance().getCurrentTime().substring(5, 7));
        String[] arrs1 = new String[]{(mNowYear - 2) + "", (mNowYear - 1) + "", (mNowYear) + ""};
        String[] arrs2 = new String[12];
        for (int i = 0; i < arrs2.length; i++) {
            int index = i + 1;
            arrs2[i] = index + "";
        }

        ActionWheelTwoDialog dialog = new ActionWheelTwoDialog(getActivity());
        dialog
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle("请选择")
                .addItems1(arrs1)
                .addItems2(arrs2)
                .addConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both values are taken as the wheel strings. A month is therefore stored
                        // unpadded and lands in time as, for example, "Y-7-01".
                        tvMonth.setText(dialog.getItem1() + "年" + dialog.getItem2() + "月");
                        mYear = dialog.getItem1();
                        mMonth = dialog.getItem2();
                        dialog.dismiss();
                        if (onRefreshListener != null) {
                            if (mStatisticsType == 2) {
                                time = mYear + "-" + mMonth+ "-01";
                            } else if (mStatisticsType == 4) {
                                time = mYear + "-01-01";
                            }
                            onRefreshListener.onManageRefresh(time, mSelectUserIds, mStatisticsType, true);
                        }
                    }
                })
                .show(mYear, nowMonth + "");
    }


    /**
     * Eleven-entry year wheel from mNowYear-10 to mNowYear, opening on mYear.
     */
    private void showYear() {
        String[] arrs1 = new String[]{(mNowYear - 10) + "", (mNowYear - 9) + "", (mNowYear - 8) + "",
                (mNowYear - 7) + "", (mNowYear - 6) + "", (mNowYear - 5) + "", (mNowYear - 4) + "",
                (mNowYear - 3) + "", (mNowYear - 2) + "", (mNowYear - 1) + "", mNowYear + ""};

        ActionWheelDialog dialog = new ActionWheelDialog(getActivity());
        dialog
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle("请选择")
                .addItems(arrs1)
                .addConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvMonth.setText(dialog.getItem() + "年");
                        mYear = dialog.getItem();
                        dialog.dismiss();
                        // Only reached from tvMonth while mStatisticsType is 4, so time becomes
                        // the first day of the chosen year.
                        if (onRefreshListener != null) {
                            if (mStatisticsType == 4) {
                                time = mYear + "-01-01";
                            } else if (mStatisticsType == 4) {
                                time = mYear + "-01-01";
                            }
                            onRefreshListener.onManageRefresh(time, mSelectUserIds, mStatisticsType, true);
                        }
                    }
                })
                .show(mYear);
    }

    /**
     * Reads the first four characters of the stored current time as the year. The stored string
     * must be at least seven characters long for both getYear and getMonth.
     */
    public static int getYear() {
        String mYear = PreferencesManager.getInstance().getCurrentTime().substring(0, 4);
        return StringUtils.toInt(mYear);
    }

    /**
     * Reads characters 5 and 6 as the month and returns it as an int, so a padded "03" comes back
     * as 3.
     */
    public static int getMonth() {
        String mMonth = PreferencesManager.getInstance().getCurrentTime().substring(5, 7);
        return StringUtils.toInt(mMonth);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * Copies the name, count and colour of each filter entry into the bar view. The bar is hidden
     * when the response is null or has no filter entries.
     */
    public void initHbViewData(HomeDataRes homeDataRes) {
        if (homeDataRes != null) {
            mHbView.setVisibility(homeDataRes.getFilter().size() == 0 ? View.GONE : View.VISIBLE);
            ArrayList<OfficeFilterEntity> list = new ArrayList<>();
            for (int i = 0; i < homeDataRes.getFilter().size(); i++) {
                OfficeFilterEntity filterEntity = new OfficeFilterEntity();
                filterEntity.setName(homeDataRes.getFilter().get(i).getName());
                filterEntity.setNum(homeDataRes.getFilter().get(i).getNum());
                filterEntity.setColor(homeDataRes.getFilter().get(i).getColor());
                list.add(filterEntity);
            }
            mHbView.setHoBarData(list);
        } else {
            mHbView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the catalogue with keys 1 to 23, with 7 and 20 not used. It then keeps each tile
     * whose key, with commas stripped, equals a token of role_key. If a key appears twice in
     * role_key, the tile is added twice.
     */
    @Override
    public void get_by_id(SurveySearchEntity homeDataRes) {
        listItems.clear();
        listItems1.clear();
        listItems.add(new ListItem(R.drawable.ic_user_management, "账号管理", ",1,"));
        listItems.add(new ListItem(R.drawable.ic_organization, "组织架构", ",2,"));
        listItems.add(new ListItem(R.drawable.ic_role, "角色权限", ",3,"));
        listItems.add(new ListItem(R.drawable.ic_dictionary, "数据字典", ",4,"));
        listItems.add(new ListItem(R.drawable.ic_operation_log, "操作日志", ",5,"));
        listItems.add(new ListItem(R.drawable.ic_login_log, "登录日志", ",6,"));
        listItems.add(new ListItem(R.drawable.ic_bg_analysis, "背景分析", ",8,"));
        listItems.add(new ListItem(R.drawable.ic_quali_fication, "资质管理", ",9,"));
        listItems.add(new ListItem(R.drawable.ic_report_rules, "编号规则", ",10,"));
        listItems.add(new ListItem(R.drawable.ic_case_management, "案例管理", ",11,"));
        listItems.add(new ListItem(R.drawable.ic_group, "分组设置", ",12,"));
        listItems.add(new ListItem(R.drawable.ic_page_setting, "页面配置", ",13,"));
        listItems.add(new ListItem(R.drawable.ic_sign_in, "考勤管理", ",14,"));
        listItems.add(new ListItem(R.drawable.ic_management_message, "消息公告", ",15,"));
        listItems.add(new ListItem(R.drawable.ic_management_salary, "薪酬管理", ",16,"));
        listItems.add(new ListItem(R.drawable.ic_attendance, "考勤统计", ",17,"));
        listItems.add(new ListItem(R.drawable.ic_lltemplate, "测算模版", ",18,"));
        listItems.add(new ListItem(R.drawable.ic_seal, "盖章管理", ",19,"));
        listItems.add(new ListItem(R.drawable.ic_holiday, "假期管理", ",21,"));
        listItems.add(new ListItem(R.drawable.ic_financial_management, "财务管理", ",22,"));
        listItems.add(new ListItem(R.drawable.ic_bank, "银行网点", ",23,"));
        // Ends any pull-to-refresh spinner still running when the role data arrives.
        mSmartRefresh.finishRefresh();

        // The finance header needs the key with commas on both sides. For example, ",1,22," shows
        // it, but "22," does not match ",22,".
        rlFinance.setVisibility(StringUtils.getString(homeDataRes.getRole_key()).contains(",22,") ? View.VISIBLE : View.GONE);
        if (rlFinance.getVisibility() == View.VISIBLE) {
            financeHeadFragment3.onRefrsh(false);
        }
        // Tokens come from StringUtils.stringAnalytical with a comma separator. For role_key
        // ",1,22,", the matching tiles are the account tile (",1,") and the finance tile (",22,").
        String[] strings = StringUtils.stringAnalytical(homeDataRes.getRole_key(), ",");
        for (int i = 0; i < listItems.size(); i++) {
            for (int j = 0; j < strings.length; j++) {
                if (listItems.get(i).getRemark().replace(",", "").equals(strings[j])) {
                    listItems1.add(listItems.get(i));
                }
            }
        }
        mManagementAdapter.setRole_key(homeDataRes.getRole_key());
        mManagementAdapter.setNewData(listItems1);
        // The empty view is attached only when role_key is empty. A non-empty key that matches no
        // tile leaves a blank grid.
        if (StringUtils.getString(homeDataRes.getRole_key()).equals("")) {
            mManagementAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Only a successful result for request 1000, the user selector, is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            deptUserRes.clear();
            mSelectUserIds = "";
            // Rebuilds both the shared list and the id string from App.SelectData. For example,
            // ids 12 then 15 give "12,15". The id -1 entry is dropped and is put back the next
            // time the scope dialog opens.
            for (DeptUserRes res : App.SelectData) {
                mSelectUserIds += mSelectUserIds.equals("") ? (res.getId() + "") : ("," + res.getId());
                deptUserRes.add(res);
            }

            if (onRefreshListener != null) {
                // Recomputes time only for type 2. For the other types, the current value of time
                // is sent as it stands.
                if (mStatisticsType == 2) {
                    time = mYear + "-" + mMonth+ "-01";
                }
                onRefreshListener.onManageRefresh(time, mSelectUserIds, mStatisticsType, true);
            }
        }
    }

    @Override
    public void initListeners() {

    }

    /**
     * Hands the presenter the base fragment's bindToLifecycle transformer, so its streams are tied
     * to this fragment's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int type) {

    }


    /**
     * Implemented by the host to reload statistics. time is a first-of-month or first-of-year
     * string, or whatever time last held. mSelectUserIds and mStatisticsType are passed as held in
     * the fragment. isShowDialog is true for user choices and false for pull-to-refresh.
     */
    public interface OnManageRefreshListener {
        void onManageRefresh(String time, String mSelectUserIds, int mStatisticsType, boolean isShowDialog);
    }
}
