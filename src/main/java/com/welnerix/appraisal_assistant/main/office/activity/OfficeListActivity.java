/*
 * Hosts a list screen whose pages are OfficeListFragment instances in a ViewPager, chosen by the
 * bundle int "type", with radio buttons acting as tab headers. The pager and radio group drive
 * each other: a page change checks and enlarges its radio, and a radio click moves the pager.
 * Fragment refresh callbacks report item counts, which update the count labels, the countStatusNum
 * fields and a toast. The FragmentMainContract presenter is used only for getAllRead, and its
 * success refreshes the first page. Leaving by the back icon or back key always sets RESULT_OK.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class OfficeListActivity extends BaseFragmentActivity<FragmentMainContract.View, FragmentMainContract.Presenter> implements FragmentMainContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.button_rg)
    MultiLineRadioGroup buttonRg;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.radio2)
    RadioButton radio2;
    /**
     * Pager page order follows insertion order, so page 0 is always mFragment1 and page 1, when
     * present, is mFragment2.
     */
    private List<Fragment> mList = new ArrayList<>();

    TabFragmentPagerAdapter mAdapter;
    @BindView(R.id.reRadio1)
    RelativeLayout reRadio1;
    @BindView(R.id.reRadio2)
    RelativeLayout reRadio2;
    @BindView(R.id.reRadio0)
    RelativeLayout reRadio0;

    /**
     * mFragment2 is created only for type 1 and stays null for the other types.
     */
    private OfficeListFragment mFragment1, mFragment2;

    @BindView(R.id.tvRadioNum0)
    TextView radioCount0;
    @BindView(R.id.tvRadioNum1)
    TextView radioCount1;
    @BindView(R.id.tvRadioNum2)
    TextView radioCount2;

    /**
     * The last size reported by the first and second fragment respectively; both start at 0, so a
     * toast shown before the first refresh reads 0.
     */
    private int countStatusNum1 = 0;
    private int countStatusNum2 = 0;

    @Override
    public FragmentMainContract.Presenter createPresenter() {
        return new FragmentMainPresenter(mContext);
    }

    @Override
    public FragmentMainContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar sits over bar0View and uses light (non-dark) text.
        mImmersionBar.statusBarView(bar0View)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    // type: 1 approvals, 2 started by me, 3 copied to me
    @Override
    public void initViews() {
        // Only types 1, 2 and 3 add pages; any other value leaves mList empty and the pager
        // without content.
        int type = getBundleIntValue("type");
        switch (type) {
            case 1:
                // Type 1 gets two pages from the same fragment class, told apart by the second
                // argument, 0 for the first tab and 1 for the second.
                mFragment1 = OfficeListFragment.newInstance(type, 0, "");
                mFragment2 = OfficeListFragment.newInstance(type, 1, "");
                mList.add(mFragment1);
                mList.add(mFragment2);
                radio0.setText("待审批");
                radio1.setText("已审批");
                mFragment1.setOnRefreshListener(new OfficeListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Marks the result OK so the caller sees RESULT_OK even if the activity
                        // later finishes some other way.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onRefreshWithSize(int size) {
                        // The count label is hidden at zero; for example, size 3 shows "3"
                        // visibly, while size 0 sets it GONE.
                        radioCount0.setText("" + size);
                        radioCount0.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum1 = size;
                        ToastUtil.showShortToast("待审批总数" + countStatusNum1);
                    }
                });
                mFragment2.setOnRefreshListener(new OfficeListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onRefreshWithSize(int size) {
                        radioCount1.setText("" + size);
                        radioCount1.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                        countStatusNum2 = size;
                    }
                });
                break;
            case 2:
                mFragment1 = OfficeListFragment.newInstance(type, 0, "");
                mList.add(mFragment1);
                radio0.setText("我发起的");
                // Type 2 has a single page, so the second tab is hidden and the count label starts
                // hidden; only a listener later installed by toastAutoRefresh toggles it again.
                reRadio1.setVisibility(View.GONE);
                radioCount0.setVisibility(View.GONE);
                mFragment1.setOnRefreshListener(new OfficeListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onRefreshWithSize(int size) {
                        radioCount0.setText("" + size);
                        countStatusNum1 = size;
                        ToastUtil.showShortToast("我发起的总数" + countStatusNum1);
                    }
                });
                break;
            case 3:
                mFragment1 = OfficeListFragment.newInstance(type, 0, getBundleValue("project_no"));
                mList.add(mFragment1);
                radio0.setText("抄送我的");
                radioCount0.setVisibility(View.GONE);
                reRadio1.setVisibility(View.GONE);
                // The badge number comes from the bundle "count". Dragging the badge off
                // (STATE_SUCCEED) asks the presenter to mark all as read, and getAllReadSuccess
                // then reloads the first page.
                new QBadgeView(this).bindTarget(reRadio0)
                        .setBadgeNumber(getBundleIntValue("count"))
                        .setBadgeTextSize(7.0f, true)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                                if (dragState == STATE_SUCCEED) {
                                    mPresenter.getAllRead();
                                }
                            }
                        });

                mFragment1.setOnRefreshListener(new OfficeListFragment.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onRefreshWithSize(int size) {
                        radioCount0.setText("" + size);
                        countStatusNum1 = size;
                        ToastUtil.showShortToast("抄送我的总数" + countStatusNum1);
                    }
                });
                break;
        }

        // The adapter is built after the switch, so mList already holds every page it will show.
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        // The selected tab is drawn at size 20 and the others at 14; the page and radio listeners
        // below repeat this pattern.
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
                        // type is the local read above, captured by this listener, so the toast
                        // prefix matches the screen's mode.
                        if (type == 1) {
                            // Returning to page 0 replaces mFragment1's refresh listener through
                            // toastAutoRefresh, overriding the one set in the switch above.
                            toastAutoRefresh("我审批的总数");
                        } else if (type == 2) {
                            toastAutoRefresh("我发起的总数");
                        } else {
                            toastAutoRefresh("抄送我的总数");
                        }
                        break;
                    case 1:
                        itemSelect(radio1);
                        radio0.setTextSize(14);
                        radio1.setTextSize(20);
                        radio2.setTextSize(14);
                        if (type == 1) {
                            // Only type 1 has a second page, so only it calls toastRefresh, which
                            // dereferences mFragment2.
                            toastRefresh("已审批总数");
                        }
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

        // The listener is assigned straight to the group's public field rather than through a
        // setter; each radio id maps to the pager index of the same number.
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
     * Shows the cached first-page count at once, then replaces mFragment1's refresh listener so
     * each later refresh updates label, visibility, count and toast with the given prefix.
     */
    public void toastAutoRefresh(String str) {
        ToastUtil.showShortToast(str + countStatusNum1);
        // Each call installs a new listener, so only the most recent prefix is used for later
        // refresh toasts.
        mFragment1.setOnRefreshListener(new OfficeListFragment.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setResult(RESULT_OK);
            }

            @Override
            public void onRefreshWithSize(int size) {
                radioCount0.setText("" + size);
                radioCount0.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                countStatusNum1 = size;
                ToastUtil.showShortToast(str + countStatusNum1);
            }
        });
    }

    /**
     * The same as toastAutoRefresh for the second page and countStatusNum2; it needs mFragment2,
     * which exists only for type 1.
     */
    public void toastRefresh(String str) {
        ToastUtil.showShortToast(str + countStatusNum2);
        mFragment2.setOnRefreshListener(new OfficeListFragment.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setResult(RESULT_OK);
            }

            @Override
            public void onRefreshWithSize(int size) {
                radioCount1.setText("" + size);
                radioCount1.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                countStatusNum2 = size;
                ToastUtil.showShortToast(str + countStatusNum2);
            }
        });
    }

    /**
     * Unchecks radio0 and radio1, but not radio2, before checking the given button.
     */
    private void itemSelect(RadioButton radio) {
        radio0.setChecked(false);
        radio1.setChecked(false);
        radio.setChecked(true);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // RESULT_OK is set before finishing, so the caller can reload its own data.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back behaves like the back icon; it returns without calling super, so the default
            // handling of this key is skipped.
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_OK);
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These FragmentMainContract.View callbacks are empty; this screen uses its presenter only for
     * getAllRead.
     */
    @Override
    public void setOrganization(List<OrganizationEntity> organizationEntity) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void searchData(List<ChannelEntity> mPlantChannelList) {

    }

    @Override
    public void open_stream(String url, StreamEntity streamEntity) {

    }

    @Override
    public void setBillingByNoS_ok(String str) {

    }

    @Override
    public void getError(int reqCode) {

    }

    @Override
    public void getChannel(List<ChannelEntity> plantChannelListEntities) {

    }

    @Override
    public void getAllReadSuccess(String str) {
        // The first page is reloaded with a null argument after all items are marked read.
        mFragment1.onRefresh(null);//初始化数据
    }

    @Override
    public void project_list(List<BizProjectReqRes> list, int type) {

    }

    @Override
    public void initData() {

    }

    /**
     * Presenters pass this transformer into model calls, so it comes from the activity's own
     * bindToLifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
