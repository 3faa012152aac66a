package com.welnerix.appraisal_assistant.main.office;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeFileActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeListActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeStatisticsActivity;
import com.welnerix.appraisal_assistant.main.office.adapter.HomeMenuAdapter;
import com.welnerix.appraisal_assistant.request.HomeDataRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.CustomClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Office tab: the counts of bills to approve, sent by me and copied to me (each opens its bill
 * list), the attendance cards (cumulative, year, month) in a pager, the grid of bill types to
 * start a bill, and the file library entry. Its data is the Home/HomeMarkData reply that
 * MainActivity requests; a pull to refresh or a return from a changed list asks MainActivity for it
 * again through OnRefreshListener.
 */
public class OfficeFragment extends BaseFragment {

    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibSearchMap)
    ImageButton ibSearchMap;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.llApproval)
    LinearLayout llApproval;
    @BindView(R.id.tvApprovalCount)
    TextView tvApprovalCount;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.tvSendCount)
    TextView tvSendCount;
    @BindView(R.id.laydfh)
    LinearLayout laydfh;
    @BindView(R.id.linFile)
    LinearLayout linFile;
    @BindView(R.id.llCc)
    LinearLayout llCc;
    @BindView(R.id.tvCcCount)
    TextView tvCcCount;
    @BindView(R.id.rlKq)
    RelativeLayout rlKq;
    @BindView(R.id.recycler_office)
    RecyclerView recycler_office;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    CustomClassicsHeader mSmartRefreshHead;

    public OnRefreshListener onRefreshListener;

    private HomeMenuAdapter mHomeMenuAdapter;

    private OfficeHeadFragment officeHeadFragment1;
    private OfficeHeadFragment officeHeadFragment2;
    private OfficeHeadFragment officeHeadFragment3;
    private TabFragmentPagerAdapter mAdapter;
    private List<Fragment> mList = new ArrayList<>();

    /**
     * The filter sent with every office request. The tab has no filter of its own, so these stay
     * at MainActivity's starting values.
     */
    private String time = "";
    private String mSelectUserIds = "";
    private int mStatisticsType = 3;
    /**
     * Unread copies, shown as the badge of the copied-to-me list.
     */
    private int mCcCount = 0;

    /**
     * Listener set by MainActivity. onRefresh(int) reports the pending count for the tab badge;
     * onRefresh(String, String, int, boolean) asks for the data with a progress dialog and
     * onOfficeRefresh without one.
     */
    public interface OnRefreshListener {
        void onRefresh(int count);

        void onRefresh(String time, String ids, int type, boolean isClear);

        void onOfficeRefresh(String time, String ids, int type, boolean isClear);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_office;
    }

    @Override
    public void initViews() {
        mTvTitle.setText("办公");
        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        // A pull asks MainActivity for the counts again without a dialog; the reply ends in
        // onRefresh(false), which closes the spinner.
        mSmartRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (onRefreshListener != null) {
                    onRefreshListener.onOfficeRefresh(time, mSelectUserIds, mStatisticsType, false);
                } else {
                    mSmartRefresh.finishRefresh();
                }
            }
        });

        // Attendance cards: 1 cumulative, 2 this year, 3 this month. The pager opens on the month.
        // The child fragment manager outlives the view and keeps the cards, so they are made and
        // its callback is registered only once.
        boolean firstView = mList.isEmpty();
        if (firstView) {
            officeHeadFragment1 = OfficeHeadFragment.newInstance(time, 1, mSelectUserIds, 1, false);
            officeHeadFragment2 = OfficeHeadFragment.newInstance(time, 2, mSelectUserIds, 2, false);
            officeHeadFragment3 = OfficeHeadFragment.newInstance(time, 3, mSelectUserIds, 3, false);
            mList.add(officeHeadFragment1);
            mList.add(officeHeadFragment2);
            mList.add(officeHeadFragment3);
        }
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mList);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(2);
        indicator.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The card just shown reloads its statistics.
            @Override
            public void onPageSelected(int position) {
                refreshHead(position, true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The card on show also loads once its view exists, as the office reply may come before it.
        if (firstView) {
            getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                    if (mList.indexOf(f) == viewpager.getCurrentItem()) {
                        refreshHead(viewpager.getCurrentItem(), false);
                    }
                }
            }, false);
        }
        // The cards only have data for a user in an attendance group.
        rlKq.setVisibility(PreferencesManager.getInstance(getActivity()).getOfficeKqGroup().equals("") ? View.GONE : View.VISIBLE);

        mHomeMenuAdapter = new HomeMenuAdapter(null);
        recycler_office.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler_office.setNestedScrollingEnabled(false);
        recycler_office.setAdapter(mHomeMenuAdapter);
        mHomeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeDataRes.OfficeTypeDTO item = mHomeMenuAdapter.getItem(position);
                int type = StringUtils.toInt(item.getDict_value());
                if (type >= 1 && type <= 12) {
                    // A new bill of this type.
                    Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1004);
                } else if (type == Constants.OFFICE.补签) {
                    // A re-punch request is made from a day of the attendance calendar.
                    Calendar today = Calendar.getInstance();
                    today.setTime(new Date(System.currentTimeMillis()));
                    Intent intent = new Intent(getActivity(), OfficeStatisticsActivity.class);
                    intent.putExtra("year", today.get(Calendar.YEAR) + "");
                    intent.putExtra("month", (today.get(Calendar.MONTH) + 1) + "");
                    startActivityForResult(intent, 1005);
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.ibSearch, R.id.ibSearchMap, R.id.ibAdd, R.id.llApproval, R.id.llSend, R.id.linFile, R.id.llCc})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.llApproval:
                // type 1: bills waiting for my approval, and those I approved.
                intent = new Intent(getActivity(), OfficeListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1001);
                break;
            case R.id.llSend:
                // type 2: bills I started.
                intent = new Intent(getActivity(), OfficeListActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1002);
                break;
            case R.id.llCc:
                // type 3: bills copied to me; count is the unread badge of that list.
                intent = new Intent(getActivity(), OfficeListActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("count", mCcCount);
                startActivityForResult(intent, 1003);
                break;
            case R.id.linFile:
                startActivity(OfficeFileActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A list or form that changed bills returns RESULT_OK, so the counts are reloaded.
        if (resultCode == Activity.RESULT_OK && onRefreshListener != null) {
            onRefreshListener.onOfficeRefresh(time, mSelectUserIds, mStatisticsType, false);
        }
    }

    /**
     * The office request's reply: notice line, counts, bill-type grid and attendance card.
     */
    public void initBarData(HomeDataRes res) {
        if (tvApprovalCount == null) {
            return;
        }
        tvMessage.setVisibility(StringUtils.getString(res.getMessage()).length() == 0 ? View.GONE : View.VISIBLE);
        tvMessage.setText(res.getMessage());
        initCount(res);
        mHomeMenuAdapter.setNewData(res.getOffice_type());
        rlKq.setVisibility(PreferencesManager.getInstance(getActivity()).getOfficeKqGroup().equals("") ? View.GONE : View.VISIBLE);
    }

    /**
     * The home request's reply while this tab shows: only the counts are taken from it.
     */
    public void initOfficeData(HomeDataRes res) {
        if (tvApprovalCount == null) {
            return;
        }
        initCount(res);
    }

    /**
     * Ends a pull to refresh and reloads the attendance card on show.
     */
    public void onRefresh(boolean refresh) {
        if (viewpager == null) {
            return;
        }
        mSmartRefresh.finishRefresh();
        refreshHead(viewpager.getCurrentItem(), refresh);
    }

    private void refreshHead(int position, boolean refresh) {
        switch (position) {
            case 0:
                officeHeadFragment1.onRefrsh(refresh);
                break;
            case 1:
                officeHeadFragment2.onRefrsh(refresh);
                break;
            case 2:
                officeHeadFragment3.onRefrsh(refresh);
                break;
        }
    }

    /**
     * SDaiShenPi: bills waiting for my approval; FDaiShenPi: bills I sent still pending; ChaoSongW:
     * unread copies. The first two make the tab's badge, as in MainActivity.
     */
    private void initCount(HomeDataRes res) {
        setCount(tvApprovalCount, res.getSDaiShenPi());
        setCount(tvSendCount, res.getFDaiShenPi());
        setCount(tvCcCount, res.getChaoSongW());
        mCcCount = res.getChaoSongW();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(res.getSDaiShenPi() + res.getFDaiShenPi());
        }
    }

    /**
     * Above 999 shows "999+"; zero hides the count.
     */
    private void setCount(TextView textView, int count) {
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        textView.setText(count > 999 ? "999+" : count + "");
    }
}
