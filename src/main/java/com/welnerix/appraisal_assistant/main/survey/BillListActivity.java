/*
 * Activity that shows bill lists as ProjectListFragment pages in a ViewPager, under a row of radio
 * tabs whose badges show each list's count. The "billType" extra picks one of four setups, which
 * decide how many fragments are created, what status and action each gets, which tab labels are
 * set and which tabs are hidden. Fragments report counts through refresh listeners that update the
 * badges. The pager and the radio group each drive the other, so a swipe or a tap keeps the
 * checked tab and the enlarged size-20 label in step. The presenter is used only for one total
 * count, shown on the third badge.
 */
package com.welnerix.appraisal_assistant.main.survey;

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

import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragmentActivity;
import com.welnerix.appraisal_assistant.entitys.ChannelEntity;
import com.welnerix.appraisal_assistant.entitys.OrganizationEntity;
import com.welnerix.appraisal_assistant.entitys.StreamEntity;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.tab1.FragmentMainContract;
import com.welnerix.appraisal_assistant.main.tab1.FragmentMainPresenter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseFragmentActivity<FragmentMainContract.View, FragmentMainContract.Presenter> implements FragmentMainContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.button_rg)
    MultiLineRadioGroup buttonRg;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.tvRadioNum0)
    TextView radioCount0;
    @BindView(R.id.tvRadioNum1)
    TextView radioCount1;
    @BindView(R.id.tvRadioNum2)
    TextView radioCount2;
    @BindView(R.id.reRadio2)
    RelativeLayout reRadio2;
    @BindView(R.id.reRadio1)
    RelativeLayout reRadio1;
    @BindView(R.id.reRadio0)
    RelativeLayout reRadio0;
    /**
     * Pages in pager order, filled in initViews before the adapter is built, so its size fixes the
     * page count.
     */
    private List<Fragment> mList = new ArrayList<>();
    TabFragmentPagerAdapter mAdapter;

    /**
     * Held as fields only for the DSF setup, where onPageSelected registers listeners on them
     * again.
     */
    private ProjectListFragment projectListFragment1, projectListFragment2;
    /**
     * Latest totals from the 已收费 and 待收费 fragments, kept so a page switch can repeat the toast for
     * a total above 999.
     */
    private int countYsfNum = 0;
    private int countDsfNum = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public FragmentMainContract.View createView() {
        return this;
    }

    @Override
    public FragmentMainContract.Presenter createPresenter() {
        // mContext comes from the base activity.
        return new FragmentMainPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places bar0View under the status bar and requests light status-bar text.
        mImmersionBar.statusBarView(bar0View).statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    public void initData() {

    }

    //查询指定状态的项目总数，结果在 project_list 中显示
    private void getProjectListFragment3Count(String status) {
        // Only the total in the response is used (see project_list), so the request asks for just
        // the first page of 10 items. The status string picks which projects are counted.
        PageReqRes currentPageReqRes = new PageReqRes();
        currentPageReqRes.setPage(1);
        currentPageReqRes.setPagesize(10);
        currentPageReqRes.setOrder(1);
        currentPageReqRes.setStatus(status);
        mPresenter.project_list(currentPageReqRes);
    }

    @Override
    public void initViews() {
        // equals is called on the value directly, so "billType" must be present in the launch
        // extras. Any value other than the three checked falls through to the 待撰写 setup.
        String billType = getBundleValue("billType");
        if (billType.equals("DSH")) {//待审核
            ProjectListFragment projectListFragment0 = ProjectListFragment.newInstance("2", "", 1);
            mList.add(projectListFragment0);
            radio0.setText("待审核");
            reRadio1.setVisibility(View.GONE);
            reRadio2.setVisibility(View.GONE);
            // Badge rule followed by every count listener: zero hides the badge, and above 999 it
            // shows "999+" plus a toast with the exact total. Example: 1500 first writes "1500"
            // and makes the badge visible, then replaces the text with "999+" and toasts
            // 待审核总数1500.
            projectListFragment0.setOnRefreshListener(new ProjectListFragment.onRefreshCountListener() {
                @Override
                public void onRefresh(int countNum) {
                    radioCount0.setText("" + countNum);
                    radioCount0.setVisibility(countNum == 0 ? View.GONE : View.VISIBLE);
                    if(countNum > 999){
                        ToastUtil.showShortToast("待审核总数" + countNum);
                        radioCount0.setText("999+");
                    }
                }
            });
        } else if (billType.equals("DCJ")) {//待出具调用后台查询出来
            // This single fragment is page 0 of the pager, while its label and badge sit on
            // radio1, with tabs 0 and 2 hidden.
            ProjectListFragment projectListFragment0 = ProjectListFragment.newInstance("3", "", Constants.BillAction.待出具);
            mList.add(projectListFragment0);
            radio1.setText("待出具");
            reRadio0.setVisibility(View.GONE);
            reRadio2.setVisibility(View.GONE);

            projectListFragment0.setOnRefreshListener(new ProjectListFragment.onRefreshCountListener() {
                @Override
                public void onRefresh(int countNum) {
                    radioCount1.setText(""+countNum);
                    radioCount1.setVisibility(countNum == 0 ? View.GONE : View.VISIBLE);
                    if(countNum > 999){
                        ToastUtil.showShortToast("待出具总数" + countNum);
                        radioCount1.setText("999+");
                    }
                }
            });
            // Asks the presenter for the status "3" total. The reply arrives in project_list and
            // fills radioCount2, not radioCount1.
            getProjectListFragment3Count("3");

        } else if (billType.equals("DSF")) {//待收费  已收费
            // Both pages use status "-1" and pass the launch extra "result" through. They differ
            // only in the BillAction constant.
            projectListFragment1 = ProjectListFragment.newInstance("-1", getBundleValue("result"), Constants.BillAction.待收费);
            projectListFragment2 = ProjectListFragment.newInstance("-1", getBundleValue("result"), Constants.BillAction.已收费);
            mList.add(projectListFragment1);
            mList.add(projectListFragment2);

            radio0.setText("待收费");
            radio1.setText("已收费");

            projectListFragment1.setOnRefreshListener(new ProjectListFragment.onRefreshCountListener() {
                @Override
                public void onRefresh(int countNum) {
                    radioCount0.setText(""+countNum);
                    radioCount0.setVisibility(countNum == 0 ? View.GONE : View.VISIBLE);
                    // Stored so onPageSelected can repeat the over-999 toast when the user returns
                    // to this tab.
                    countDsfNum = countNum;
                    if(countNum > 999){
                        radioCount0.setText("999+");
                        ToastUtil.showShortToast("待收费总数" + countDsfNum);
                    }
                }
            });
            projectListFragment2.setOnRefreshListener(new ProjectListFragment.onRefreshCountListener() {
                @Override
                public void onRefresh(int countNum) {
                    radioCount1.setText(""+countNum);
                    radioCount1.setVisibility(countNum == 0 ? View.GONE : View.VISIBLE);
                    // Unlike page 0, this listener shows no toast on refresh. The 已收费 toast
                    // appears only when switching to page 1.
                    countYsfNum = countNum;
                    if(countNum > 999){
                        radioCount1.setText("999+");
                    }
                }
            });
        } else {//待撰写
            // Only reRadio1 is hidden here, so tabs 0 and 2 stay visible.
            ProjectListFragment projectListFragment0 = ProjectListFragment.newInstance("1", "", 4);
            mList.add(projectListFragment0);
            radio0.setText("待撰写");
            reRadio1.setVisibility(View.GONE);
            projectListFragment0.setOnRefreshListener(new ProjectListFragment.onRefreshCountListener() {
                @Override
                public void onRefresh(int countNum) {
                    radioCount0.setText(""+countNum);
                    radioCount0.setVisibility(countNum == 0 ? View.GONE : View.VISIBLE);
                    if(countNum > 999){
                        ToastUtil.showShortToast("待撰写总数" + countNum);
                        radioCount0.setText("999+");
                    }
                }
            });
        }
        // The adapter is built after mList is complete, so page order matches list order.
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        // The "title" extra must also be present. A title of 待出具 or 已收费 opens on page 1 with
        // radio1 enlarged; any other title opens on page 0 with radio0 enlarged.
        if (getBundleValue("title").equals("待出具") || getBundleValue("title").equals("已收费")) {
            viewpager.setCurrentItem(1);
            radio0.setTextSize(14);
            radio1.setTextSize(20);
            radio2.setTextSize(14);
        } else {
            radio0.setTextSize(20);
            radio1.setTextSize(14);
            radio2.setTextSize(14);
        }

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tabs in step with a swipe: the matching radio button is checked and
                // set to text size 20, and the others to 14.
                switch (i) {
                    case 0:
                        itemSelect(radio0);
                        radio0.setTextSize(20);
                        radio1.setTextSize(14);
                        radio2.setTextSize(14);
                        if(billType.equals("DSF")){
                            if(countDsfNum > 999){
                                ToastUtil.showShortToast("待收费总数" + countDsfNum);
                            }
                            // Each time page 0 is selected in the DSF setup, a listener is
                            // registered on the 待收费 fragment that makes the same badge and counter
                            // updates as the one set in initViews.
                            projectListFragment1.setOnRefreshListener(new ProjectListFragment.onRefreshCountListener() {
                                @Override
                                public void onRefresh(int countNum) {
                                    radioCount0.setText("" + countNum);
                                    radioCount0.setVisibility(countNum == 0 ? View.GONE : View.VISIBLE);
                                    countDsfNum = countNum;
                                    if (countNum > 999) {
                                        radioCount0.setText("999+");
                                        ToastUtil.showShortToast("待收费总数" + countDsfNum);
                                    }
                                }
                            });
                        }
                        break;
                    case 1:
                        itemSelect(radio1);
                        radio0.setTextSize(14);
                        radio1.setTextSize(20);
                        radio2.setTextSize(14);
                        if(billType.equals("DSF")){
                            // Repeats the toast from the count stored by the last refresh of the
                            // 已收费 fragment.
                            if(countYsfNum > 999){
                                ToastUtil.showShortToast("已收费总数" + countYsfNum);
                            }
                            projectListFragment2.setOnRefreshListener(new ProjectListFragment.onRefreshCountListener() {
                                @Override
                                public void onRefresh(int countNum) {
                                    radioCount1.setText("" + countNum);
                                    radioCount1.setVisibility(countNum == 0 ? View.GONE : View.VISIBLE);
                                    countYsfNum = countNum;
                                    if (countNum > 999) {
                                        radioCount1.setText("999+");
                                        ToastUtil.showShortToast("已收费总数" + countYsfNum);
                                    }
                                }
                            });
                            break;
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
            public void onPageScrollStateChanged(int i) {

            }
        });
        //radiogroup 点击事件
        buttonRg.mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Taps drive the pager: the checked button's id picks the page, and text sizes are
                // set as in onPageSelected. The listener is assigned straight to the group's
                // mOnCheckedChangeListener field.
                switch (id) {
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
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void initListeners() {

    }

    //item 点击触发事件
    private void itemSelect(RadioButton itemID) {
        // Called from onPageSelected so a swipe updates the checked tab. It unchecks the first two
        // buttons before checking the given one.
        radio0.setChecked(false);
        radio1.setChecked(false);
        itemID.setChecked(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns RESULT_OK to the caller and finishes. Returning false without
        // calling super skips the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Gives the same result as the back key, so the caller sees RESULT_OK either way.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void getError(int error) {

    }

    @Override
    public void getChannel(List<ChannelEntity> channelEntity) {

    }

    @Override
    public void searchData(List<ChannelEntity> dataList) {

    }

    @Override
    public void open_stream(String title, StreamEntity streamEntity) {

    }

    @Override
    public void project_list(List<BizProjectReqRes> data, int total) {
        // Receives the total requested by getProjectListFragment3Count. The data list is ignored,
        // and the badge follows the same zero and 999+ rule as the fragment counts.
        radioCount2.setText(""+total);
        radioCount2.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
        if(total > 999){
            radioCount2.setText("999+");
        }
    }

    @Override
    public void setOrganization(List<OrganizationEntity> dataList) {

    }

    @Override
    public void getAllReadSuccess(String title) {

    }

    @Override
    public void setBillingByNoS_ok(String title) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives presenters the base activity's lifecycle transformer, which they pass with each
        // request.
        return this.bindToLifecycle();
    }

}
