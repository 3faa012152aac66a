/*
 * Shows two survey lists, created with arguments "1" and "2", as the two pages of a ViewPager, and
 * keeps the pager, two radio buttons and two count badges in step. Swiping checks the matching
 * radio and enlarges its text to 20 while the other drops to 14; checking a radio moves the pager
 * the same way. Each list's refresh is passed on to the listener given to setOnRefreshListener,
 * and its item count appears in a badge that is hidden at zero. Views and the EventBus
 * registration live from onCreateView to onDestroyView, and a "signSuccess" SignEvent switches to
 * the second page.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.ChannelEntity;
import com.welnerix.appraisal_assistant.entitys.OrganizationEntity;
import com.welnerix.appraisal_assistant.entitys.StreamEntity;
import com.welnerix.appraisal_assistant.event.SignEvent;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.tab1.FragmentMainContract;
import com.welnerix.appraisal_assistant.main.tab1.FragmentMainPresenter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurveyFragment extends BaseFragment<FragmentMainContract.View, FragmentMainContract.Presenter>
        implements FragmentMainContract.View {

    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.button_rg)
    MultiLineRadioGroup buttonRg;
    @BindView(R.id.layTop)
    RelativeLayout layTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    Unbinder unbinder;
    @BindView(R.id.tvRadioNum0)
    TextView radioCount0;
    @BindView(R.id.tvRadioNum1)
    TextView radioCount1;

    /**
     * Index 0 holds the "1" list and index 1 holds the "2" list. The page numbers used in
     * onPageSelected, onCheckedChanged and onEvent depend on this order.
     */
    private List<Fragment> mList = new ArrayList<>();
    private SurveyListFragment surveyListFragment1;
    private SurveyListFragment surveyListFragment2;
    private int mCategoryId = 0;
    int type;

    TabFragmentPagerAdapter mAdapter;
    //fragment刷新回调
    private SurveyListFragment.OnRefreshListener onRefreshListener;

    //设置刷新回调
    public void setOnRefreshListener(SurveyListFragment.OnRefreshListener onRefreshListener) {
        // Both list callbacks call this listener without a null check, so it must be set before
        // either list reports a refresh.
        this.onRefreshListener = onRefreshListener;
    }

    public static SurveyFragment newInstance() {
        // An empty Bundle is attached so getArguments returns a bundle rather than null.
        Bundle args = new Bundle();
        SurveyFragment fragment = new SurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public FragmentMainContract.Presenter createPresenter() {
        return new FragmentMainPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    public void initData() {
    }

    @Override
    public void initViews() {
        // Passing null still makes the view clickable, so taps on the top bar are consumed instead
        // of reaching views beneath it.
        layTop.setOnClickListener(null);
        // The two lists get the same 0 and "push" arguments and differ only in the first argument.
        surveyListFragment1 = SurveyListFragment.newInstance("1", 0, "push");
        surveyListFragment2 = SurveyListFragment.newInstance("2", 0, "push");

        mList.add(surveyListFragment1);
        mList.add(surveyListFragment2);
        surveyListFragment1.setOnRefreshListener(new SurveyListFragment.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshListener.onRefresh();
            }

            @Override
            public void onRefreshWith(int itemCount) {
                // Concatenating with "" turns the count into its decimal text, e.g. 3 becomes "3"
                // and the badge shows. A count of 0 hides the badge instead.
                radioCount0.setText(itemCount + "");
                radioCount0.setVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);//隐藏或显示小红点
            }
        });
        surveyListFragment2.setOnRefreshListener(new SurveyListFragment.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshListener.onRefresh();
            }

            @Override
            public void onRefreshWith(int itemCount) {
                radioCount1.setText(itemCount + "");
                radioCount1.setVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);//隐藏或显示小红点
            }
        });
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mList);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled. Any other position matches no case and
                // leaves the radios unchanged.
                switch (position) {
                    case 0: {
                        // The same 20/14 sizes are set in the group listener below, so the
                        // selected tab ends at 20 whether the change came from a swipe or a tap.
                        itemSelect(radio0);
                        radio0.setTextSize(20);
                        radio1.setTextSize(14);
                        break;
                    }
                    case 1: {
                        itemSelect(radio1);
                        radio0.setTextSize(14);
                        radio1.setTextSize(20);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is stored directly in the group's field. It maps radio0 to page 0 and
        // radio1 to page 1, and ignores any other id.
        buttonRg.mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio0: {
                        viewpager.setCurrentItem(0);
                        radio0.setTextSize(20);
                        radio1.setTextSize(14);
                        break;
                    }
                    case R.id.radio1: {
                        viewpager.setCurrentItem(1);
                        radio0.setTextSize(14);
                        radio1.setTextSize(20);
                        break;
                    }
                }
            }
        };

        ibSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SurveySearchActivity.class);
                // The search screen receives page_index 0 no matter which page is showing.
                intent.putExtra("page_index", 0);
                startActivity(intent);
            }
        });
    }

    private void itemSelect(RadioButton radioButton) {
        // Both buttons are cleared first, so only the given button ends up checked.
        radio0.setChecked(false);
        radio1.setChecked(false);
        radioButton.setChecked(true);
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.ibAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibAdd: {
                break;
            }
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which lets it change the ViewPager
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignEvent Event) {
        // Any other message is ignored. A match moves to the second page, which holds the "2"
        // list.
        if (Event.getMessage().equals("signSuccess")) {
            viewpager.setCurrentItem(1);
        }
    }

    @Override
    public void getAllReadSuccess(String msg) {

    }

    @Override
    public void project_list(List<BizProjectReqRes> project_list, int total) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class returns the inflated view. The Unbinder is kept so
        // onDestroyView can clear these fields.
        unbinder = ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime. EventBus throws if the same subscriber is registered twice without
        // unregistering in between.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so nothing may touch them until the view is created
        // and bound again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public FragmentMainContract.View createView() {
        return this;
    }

    @Override
    public void getChannel(List<ChannelEntity> result) {

    }

    @Override
    public void open_stream(String productKey, StreamEntity streamEntity) {

    }

    @Override
    public void setBillingByNoS_ok(String type) {

    }

    @Override
    public void searchData(List<ChannelEntity> result) {

    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void setOrganization(List<OrganizationEntity> organization) {

    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey;
    }
}
