/*
 * Shows one or two pages of project lists picked by the "billType" extra, under a radio-button tab
 * header whose badges show each list's total. initViews reads the extras and builds the fragments
 * for the chosen billType, registering a refresh callback on each that updates that tab's badge
 * and remembered total. It then hands the fragments to the pager and keeps the pager and the radio
 * group in step in both directions. For some billTypes, double-tapping a tab opens a text dialog.
 * Its input becomes a keyword request sent through the presenter, and setBillingByNoS_ok toasts
 * the reply.
 */
package com.welnerix.appraisal_assistant.main.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragmentActivity;
import com.welnerix.appraisal_assistant.entitys.ChannelEntity;
import com.welnerix.appraisal_assistant.entitys.OrganizationEntity;
import com.welnerix.appraisal_assistant.entitys.StreamEntity;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.tab1.FragmentMainContract;
import com.welnerix.appraisal_assistant.main.tab1.FragmentMainPresenter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.keywordReq;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the pager host and as the MVP view for FragmentMainContract. Only
 * setBillingByNoS_ok does visible work among the view callbacks, and the rest are left empty.
 */
public class ProjectListActivity extends BaseFragmentActivity<FragmentMainContract.View, FragmentMainContract.Presenter> implements FragmentMainContract.View {

    private static final String TAG = "ProjectListActivity";
    /**
     * Custom radio group. initViews assigns its public mOnCheckedChangeListener and
     * mOnDoubleListener fields directly, so these listeners take effect only after initViews has
     * run.
     */
    @BindView(R.id.button_rg)
    MultiLineRadioGroup buttonRg;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Each tab is a label radioN paired with a count badge radioCountN, and badges are hidden
     * whenever the reported total is zero.
     */
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.tvRadioNum0)
    TextView radioCount0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.tvRadioNum1)
    TextView radioCount1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.tvRadioNum2)
    TextView radioCount2;
    /**
     * These containers wrap a whole tab. Hiding reRadio1 removes the second tab entirely, which is
     * done for billType 9 and, depending on user_ids, for billType 3.
     */
    @BindView(R.id.reRadio0)
    RelativeLayout reRadio0;
    @BindView(R.id.reRadio1)
    RelativeLayout reRadio1;
    @BindView(R.id.reRadio2)
    RelativeLayout reRadio2;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.layTop)
    LinearLayout layTop;

    /**
     * Built once at the end of initViews from mList, so it must not be created before the switch
     * on billType fills the list.
     */
    TabFragmentPagerAdapter mAdapter;

    /**
     * Page order equals tab order: index 0 belongs to radio0 and index 1 to radio1.
     */
    private List<Fragment> mList = new ArrayList<>();

    /**
     * Filled from the "list" intent extra, then given one extra DeptUserRes(-2) entry before the
     * same list object is passed to each newInstance call.
     */
    public List<DeptUserRes> deptUserRes = new ArrayList<>();
    /**
     * Kept as fields so onPageSelected can register new refresh listeners later.
     * projectListFragment2 stays null for billType 9, which builds a single page.
     */
    private ProjectListFragment projectListFragment1;
    private ProjectListFragment projectListFragment2;

    /**
     * Last totals reported by page 0 and page 1, starting at 0. onPageSelected and
     * toastAutoRefresh read them to show the full number again when the badge only says "999+".
     */
    private int countStatusNum1 = 0;
    private int countStatusNum2 = 0;

    @Override
    public FragmentMainContract.Presenter createPresenter() {
        // The presenter is created with the base class's mContext, and its replies come back
        // through the view callbacks below.
        return new FragmentMainPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the status bar over bar0View with light icons (dark font off), after the base setup
        // in super.initImmersionBar has run.
        mImmersionBar.statusBarView(bar0View)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    String hint = "";

    @Override
    public void initViews() {

        // Shown every time the screen opens. It tells the user the list is view-only here and that
        // changes must be made from the home page's pending-project list.
        ToastUtil.showShortToast("您即将进入业绩汇总,当前项目列表仅供查看，如需修改请从首页待办项目列表进入操作!");
        // type, time and user_ids are passed unchanged to every fragment. Only user_ids is also
        // used here, for the billType 3 visibility check.
        int type = getBundleIntValue("type");
        //时间
        String time = getBundleValue("time");
        //责任人 or 主导人员
        String user_ids = getBundleValue("user_ids");

        int billType = getBundleIntValue("billType");

        // The extra is cast to a list and then appended to in place, so the -2 marker entry is
        // part of whatever each fragment receives.
        deptUserRes = (List<DeptUserRes>) getIntent().getSerializableExtra("list");
        deptUserRes.add(new DeptUserRes(-2));

        // Maps billType to the list codes given to the two fragments: 1→0/1, 2→2/3, 3→4/5, 5 and
        // 6→8/9, 7→10/11, 8→12/13, 11→6/7, 9→14 only, and 10→15/14. Any other billType leaves
        // mList empty, and the pager gets no pages.
        switch (billType) {
            case 1:
                projectListFragment1 = ProjectListFragment.newInstance(type, 0, time, user_ids, "已收费", deptUserRes);
                //增加第二个界面
                projectListFragment2 = ProjectListFragment.newInstance(type, 1, time, user_ids, "待收费", deptUserRes);
                //用集合保存
                mList.add(projectListFragment1);
                mList.add(projectListFragment2);
                radio0.setText("已收费");
                radio1.setText("待收费");
                // Badge update for page 0. For example, num 0 hides the badge, num 42 shows "42",
                // and num 1200 first writes "1200", then replaces it with "999+" and toasts the
                // full total 1200. Only page 0's first listener toasts.
                projectListFragment1.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount0.setText("" + num);
                        radioCount0.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum1 = num;
                        if (num > 999) {
                            radioCount0.setText("999+");
                            ToastUtil.showShortToast("已收费总数" + countStatusNum1);
                        }
                    }
                });
                // Badge update for page 1. It caps the display at "999+" like page 0 but shows no
                // toast until onPageSelected replaces this listener.
                projectListFragment2.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount1.setText("" + num);
                        radioCount1.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum2 = num;
                        if (num > 999) {
                            radioCount1.setText("999+");
                        }
                    }
                });
                break;
            case 2:
                projectListFragment1 = ProjectListFragment.newInstance(type, 2, time, user_ids, "已收费", deptUserRes);
                //增加第二个界面
                projectListFragment2 = ProjectListFragment.newInstance(type, 3, time, user_ids, "待收费", deptUserRes);
                //用集合保存
                mList.add(projectListFragment1);
                mList.add(projectListFragment2);
                radio0.setText("已收费");
                radio1.setText("待收费");
                projectListFragment1.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount0.setText("" + num);
                        radioCount0.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum1 = num;
                        if (num > 999) {
                            radioCount0.setText("999+");
                            ToastUtil.showShortToast("已收费总数" + countStatusNum1);
                        }
                    }
                });
                projectListFragment2.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount1.setText("" + num);
                        radioCount1.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum2 = num;
                        if (num > 999) {
                            radioCount1.setText("999+");
                        }
                    }
                });
                break;
            case 3:
                projectListFragment1 = ProjectListFragment.newInstance(type, 4, time, user_ids, "主导", deptUserRes);
                //增加第二个界面
                projectListFragment2 = ProjectListFragment.newInstance(type, 5, time, user_ids, "协助", deptUserRes);
                //用集合保存
                mList.add(projectListFragment1);
                mList.add(projectListFragment2);
                radio0.setText("主导");
                radio1.setText("协助");
                projectListFragment1.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount0.setText("" + num);
                        radioCount0.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum1 = num;
                        if (num > 999) {
                            radioCount0.setText("999+");
                            ToastUtil.showShortToast("主导总数" + countStatusNum1);
                        }
                    }
                });
                projectListFragment2.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount1.setText("" + num);
                        radioCount1.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum2 = num;
                        if (num > 999) {
                            radioCount1.setText("999+");
                        }
                    }
                });
                //仅未指定人员或本人时可查看协助
                if (user_ids.equals("") || user_ids.equals(getUserId_2()))
                    reRadio1.setVisibility(View.VISIBLE);
                else reRadio1.setVisibility(View.GONE);
                // Only a double-tap on radio0 opens the batch dialog here, with status 2.
                // Double-tapping radio1 matches no case and does nothing.
                buttonRg.mOnDoubleListener = new MultiLineRadioGroup.OnDoubleListener() {
                    @Override
                    public void onDouble(int multiLineRadioButtonId) {
                        switch (multiLineRadioButtonId) {
                            case R.id.radio0:
                                showEditDialog("请确认是否批量导入主导查勘绩效结算?", "", 2);
                                break;
                        }
                    }
                };
                break;
            // billType 5 and 6 fall through to an identical setup.
            case 5:
            case 6:
                projectListFragment1 = ProjectListFragment.newInstance(type, 8, time, user_ids, "预评初审", deptUserRes);
                //增加第二个界面
                projectListFragment2 = ProjectListFragment.newInstance(type, 9, time, user_ids, "正评初审", deptUserRes);
                //用集合保存
                mList.add(projectListFragment1);
                mList.add(projectListFragment2);
                radio0.setText("预评");
                radio1.setText("正评");
                projectListFragment1.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount0.setText("" + num);
                        radioCount0.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum1 = num;
                        if (num > 999) {
                            radioCount0.setText("999+");
                            // This toast builds its prefix from radio0's current text, which at
                            // this point is "预评", so the label always matches the visible tab.
                            ToastUtil.showShortToast(radio0.getText().toString() + "总数" + countStatusNum1);
                        }
                    }
                });
                projectListFragment2.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount1.setText("" + num);
                        radioCount1.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum2 = num;
                        if (num > 999) {
                            radioCount1.setText("999+");
                        }
                    }
                });
                // Each tab maps to its own status code in the batch request: radio0 sends 4 and
                // radio1 sends 8.
                buttonRg.mOnDoubleListener = new MultiLineRadioGroup.OnDoubleListener() {
                    @Override
                    public void onDouble(int multiLineRadioButtonId) {
                        switch (multiLineRadioButtonId) {
                            case R.id.radio0:
                                showEditDialog("请确认是否批量导入预评初审绩效结算?", "", 4);
                                break;
                            case R.id.radio1:
                                showEditDialog("请确认是否批量导入正评初审绩效结算?", "", 8);
                                break;
                        }
                    }
                };
                break;
            case 7:
                projectListFragment1 = ProjectListFragment.newInstance(type, 10, time, user_ids, "预评复审", deptUserRes);
                //增加第二个界面
                projectListFragment2 = ProjectListFragment.newInstance(type, 11, time, user_ids, "正评复审", deptUserRes);
                //用集合保存
                mList.add(projectListFragment1);
                mList.add(projectListFragment2);
                radio0.setText("预评");
                radio1.setText("正评");
                projectListFragment1.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount0.setText("" + num);
                        radioCount0.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum1 = num;
                        if (num > 999) {
                            radioCount0.setText("999+");
                            ToastUtil.showShortToast(radio0.getText().toString() + "总数" + countStatusNum1);
                        }
                    }
                });
                projectListFragment2.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount1.setText("" + num);
                        radioCount1.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum2 = num;
                        if (num > 999) {
                            radioCount1.setText("999+");
                        }
                    }
                });
                // Status codes for this billType: radio0 sends 5 and radio1 sends 9.
                buttonRg.mOnDoubleListener = new MultiLineRadioGroup.OnDoubleListener() {
                    @Override
                    public void onDouble(int multiLineRadioButtonId) {
                        switch (multiLineRadioButtonId) {
                            case R.id.radio0:
                                showEditDialog("请确认是否批量导入预评终审绩效结算?", "", 5);
                                break;
                            case R.id.radio1:
                                showEditDialog("请确认是否批量导入正评终审绩效结算?", "", 9);
                                break;
                        }
                    }
                };
                break;
            // No double-tap listener is assigned for billType 8, so this branch offers no batch
            // dialog.
            case 8:
                projectListFragment1 = ProjectListFragment.newInstance(type, 12, time, user_ids, "预评终审", deptUserRes);
                //增加第二个界面
                projectListFragment2 = ProjectListFragment.newInstance(type, 13, time, user_ids, "正评终审", deptUserRes);
                //用集合保存
                mList.add(projectListFragment1);
                mList.add(projectListFragment2);
                radio0.setText("预评");
                radio1.setText("正评");
                projectListFragment1.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount0.setText("" + num);
                        radioCount0.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum1 = num;
                        if (num > 999) {
                            radioCount0.setText("999+");
                            ToastUtil.showShortToast(radio0.getText().toString() + "总数" + countStatusNum1);
                        }
                    }
                });
                projectListFragment2.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount1.setText("" + num);
                        radioCount1.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum2 = num;
                        if (num > 999) {
                            radioCount1.setText("999+");
                        }
                    }
                });
                break;
            case 11:
                projectListFragment1 = ProjectListFragment.newInstance(type, 6, time, user_ids, "预评", deptUserRes);
                //增加第二个界面
                projectListFragment2 = ProjectListFragment.newInstance(type, 7, time, user_ids, "正评", deptUserRes);
                //用集合保存
                mList.add(projectListFragment1);
                mList.add(projectListFragment2);
                radio0.setText("预评");
                radio1.setText("正评");
                projectListFragment1.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount0.setText("" + num);
                        radioCount0.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum1 = num;
                        if (num > 999) {
                            radioCount0.setText("999+");
                            ToastUtil.showShortToast(radio0.getText().toString() + "总数" + countStatusNum1);
                        }
                    }
                });
                projectListFragment2.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount1.setText("" + num);
                        radioCount1.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum2 = num;
                        if (num > 999) {
                            radioCount1.setText("999+");
                        }
                    }
                });
                // Status codes for billType 11: radio0 sends 3 and radio1 sends 7.
                buttonRg.mOnDoubleListener = new MultiLineRadioGroup.OnDoubleListener() {
                    @Override
                    public void onDouble(int multiLineRadioButtonId) {
                        switch (multiLineRadioButtonId) {
                            case R.id.radio0:
                                showEditDialog("请确认是否批量导入预评撰写绩效结算?", "", 3);
                                break;
                            case R.id.radio1:
                                showEditDialog("请确认是否批量导入正评撰写绩效结算?", "", 7);
                                break;
                        }
                    }
                };
                break;
            // Single-page case. Only one fragment is added and reRadio1 is hidden, so radio1 keeps
            // its layout text and the pager has just one page.
            case 9:
                projectListFragment1 = ProjectListFragment.newInstance(type, 14, time, user_ids, "打印", deptUserRes);
                //用集合保存
                mList.add(projectListFragment1);

                projectListFragment1.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount0.setText("" + num);
                        radioCount0.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum1 = num;
                        if (num > 999) {
                            radioCount0.setText("999+");
                            ToastUtil.showShortToast(radio0.getText().toString() + "总数" + countStatusNum1);
                        }
                    }
                });
                radio0.setText("打印");
                reRadio1.setVisibility(View.GONE);
                break;
            // List code 14 is reused here for the second tab. It is the same code billType 9 uses
            // for its only page.
            case 10:
                projectListFragment1 = ProjectListFragment.newInstance(type, 15, time, user_ids, "归档", deptUserRes);
                //增加第二个界面
                projectListFragment2 = ProjectListFragment.newInstance(type, 14, time, user_ids, "打印", deptUserRes);
                //用集合保存
                mList.add(projectListFragment1);
                mList.add(projectListFragment2);
                projectListFragment1.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount0.setText("" + num);
                        radioCount0.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum1 = num;
                        if (num > 999) {
                            radioCount0.setText("999+");
                            ToastUtil.showShortToast(radio0.getText().toString() + "总数" + countStatusNum1);
                        }
                    }
                });
                projectListFragment2.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh(int num) {
                        radioCount1.setText("" + num);
                        radioCount1.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum2 = num;
                        if (num > 999) {
                            radioCount1.setText("999+");
                        }
                    }
                });
                radio0.setText("归档");
                radio1.setText("打印");
                break;
        }

        // Built only after the switch so the adapter sees the final page list. The page count is
        // 0, 1 or 2 depending on the billType branch taken.
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        // The selected tab uses 20sp and the others 14sp. Page 0 starts selected, so radio0 starts
        // large.
        radio0.setTextSize(20);
        radio1.setTextSize(14);
        radio2.setTextSize(14);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        itemSelect(radio0);
                        radio0.setTextSize(20);
                        radio1.setTextSize(14);
                        radio2.setTextSize(14);
                        // Covers the case where the total arrived while another page was showing.
                        // Returning to page 0 with countStatusNum1 = 1500 toasts that tab's label
                        // followed by 1500.
                        if (countStatusNum1 > 999) {
                            ToastUtil.showShortToast(radio0.getText().toString() + "总数" + countStatusNum1);
                        }
                        projectListFragment1.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                            @Override
                            public void onRefresh(int num) {
                                radioCount0.setText("" + num);
                                radioCount0.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                                countStatusNum1 = num;
                                if (num > 999) {
                                    radioCount0.setText("999+");
                                    ToastUtil.showShortToast(radio0.getText().toString() + "总数" + countStatusNum1);
                                }
                            }
                        });
                        break;
                    case 1:
                        itemSelect(radio1);
                        radio0.setTextSize(14);
                        radio1.setTextSize(20);
                        radio2.setTextSize(14);
                        if (countStatusNum2 > 999) {
                            ToastUtil.showShortToast(radio1.getText().toString() + "总数" + countStatusNum2);
                        }
                        projectListFragment2.setOnRefreshListener(new ProjectListFragment.OnRefreshListener() {
                            @Override
                            public void onRefresh(int num) {
                                radioCount1.setText("" + num);
                                radioCount1.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                                countStatusNum2 = num;
                                if (num > 999) {
                                    radioCount1.setText("999+");
                                    ToastUtil.showShortToast(radio1.getText().toString() + "总数" + countStatusNum2);
                                }
                            }
                        });
                        break;
                    case 2:
                        itemSelect(radio2);
                        radio0.setTextSize(14);
                        radio1.setTextSize(14);
                        radio2.setTextSize(20);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Drives the pager from the tab header. Together with onPageSelected's call to itemSelect,
        // this keeps the checked tab and the visible page the same whichever one the user moves.
        buttonRg.mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio0:
                        viewpager.setCurrentItem(0);
                        radio0.setTextSize(20);
                        radio1.setTextSize(14);
                        radio2.setTextSize(14);
                        break;
                    case R.id.radio1:
                        viewpager.setCurrentItem(1);
                        radio0.setTextSize(14);
                        radio1.setTextSize(20);
                        radio2.setTextSize(14);
                        break;
                    case R.id.radio2:
                        viewpager.setCurrentItem(2);
                        radio0.setTextSize(14);
                        radio1.setTextSize(14);
                        radio2.setTextSize(20);
                        break;
                }
            }
        };
    }

    /**
     * Toasts the message followed by page 0's total, only when that total is over 999. For
     * example, "预评总数" with 1500 gives "预评总数1500", and with 999 nothing is shown.
     */
    public void toastAutoRefresh(String message) {
        if (countStatusNum1 > 999) {
            ToastUtil.showShortToast(message + countStatusNum1);
        }
    }

    /**
     * Left empty. Data loading is done by the fragments built in initViews.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound above, or the bindings fail.
        return R.layout.activity_bill_list;
    }

    /**
     * Clears radio0 and radio1 before checking the given button, so exactly one of those two ends
     * up checked. radio2 is not cleared here.
     */
    private void itemSelect(RadioButton checkButton) {
        //取消所有
        radio0.setChecked(false);
        radio1.setChecked(false);
        //单选
        checkButton.setChecked(true);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the activity's lifecycle binding from the base class, so its Rx
        // streams are tied to this screen's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void project_list(List<BizProjectReqRes> listData, int isBottom) {

    }

    @Override
    public void open_stream(String message, StreamEntity streamEntity) {

    }

    @Override
    public void searchData(List<ChannelEntity> searchResBeanList) {

    }

    @Override
    public void getChannel(List<ChannelEntity> searchResBeanList) {

    }

    @Override
    public void getError(int message) {

    }

    @Override
    public void getAllReadSuccess(String message) {

    }

    @Override
    public void setOrganization(List<OrganizationEntity> organizationEntities) {

    }

    /**
     * Returns the activity itself as the contract view, so presenter replies land in the callbacks
     * of this class.
     */
    @Override
    public FragmentMainContract.View createView() {
        return this;
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Opens a text-entry dialog titled with the given question. The status value is not used for
     * display and is copied unchanged into the request when the user confirms.
     */
    public void showEditDialog(String title, String hint, int status) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        // Outside touches are ignored, so the dialog closes only through the confirm or cancel
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        // show() runs before the content view is set. The window flags below are adjusted after
        // the window exists so the text field can receive keyboard input.
        dialog.show();
        Window window = dialog.getWindow();
        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM together with FLAG_NOT_FOCUSABLE leaves
        // the dialog window focusable for input-method use. Without the clear, the soft keyboard
        // would not attach to etInput.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置焦点
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden by state, and the window resizes instead of being covered
        // when the keyboard does appear.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_office_audit_remark);
        // Views are looked up from the dialog window, not the activity, because they live in the
        // dialog's content view.
        EditText etInput = window.findViewById(R.id.edit_result);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        etInput.setHint(hint);

        // Requests the keyboard explicitly for the focused input, since the hidden soft-input
        // state would otherwise keep it closed.
        InputMethodManager inputMethodManager = (InputMethodManager) ProjectListActivity.this.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etInput, 0);

        //确定
        TextView tvSure = window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) ProjectListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the token of the dialog's focused view before
                // dismissing, so the keyboard does not stay open over the activity.
                inputMethodManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                keywordReq billingNoS = new keywordReq();
                billingNoS.setStatus(status);
                //去空格，括号转全角，按行拼接为以"|"分隔的关键字
                billingNoS.setKeyword(etInput.getText().toString().replace(" ", "")
                        .replace("(", "（").replace(")", "）").replace("\n", "|") + "|");
                // Sends the request through the presenter and dismisses the dialog at once. The
                // outcome arrives later through setBillingByNoS_ok.
                mPresenter.setBillingByNoS(billingNoS);
                dialog.dismiss();
            }
        });
        //取消
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) ProjectListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setBillingByNoS_ok(String message) {
        // Shows the presenter's reply text as-is, whether the batch request succeeded or failed.
        ToastUtil.showShortToast(message);
    }

    /**
     * Asks the presenter for the current user's organization data. Its reply arrives through
     * setOrganization, which does nothing on this screen.
     */
    private void initList() {
        //查询部门用户
        mPresenter.getOrganization(getUserId_2());
    }
}
