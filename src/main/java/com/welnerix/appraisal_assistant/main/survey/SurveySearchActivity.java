/*
 * Hosts a two-page search screen: page 0 is the map search fragment and page 1 is the keyword
 * search fragment, shown through TabFragmentPagerAdapter in a NoTouchViewPager under a
 * radio-button header. The pager and the radio group drive each other. Selecting a page checks its
 * radio button, and checking a radio button moves the pager and enlarges that button's label to 20
 * while the others drop to 14. The starting page comes from the "page_index" bundle value. The
 * activity also serves as the view for FragmentMainPresenter, and tapping back finishes it.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.welnerix.appraisal_assistant.weight.pageNavigationView.NoTouchViewPager;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 *
 */
public class SurveySearchActivity extends BaseFragmentActivity<FragmentMainContract.View, FragmentMainContract.Presenter> implements FragmentMainContract.View{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.viewpager)
    NoTouchViewPager viewpager;

    /**
     * Page order is fixed by insertion order in initViews, so positions 0 and 1 must match the
     * radio0 and radio1 cases in both listeners.
     */
    private List<Fragment> mList = new ArrayList<>();
    TabFragmentPagerAdapter mAdapter;

    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.radio2)
    RadioButton radio2;

    @Override
    public FragmentMainContract.Presenter createPresenter() {
        return new FragmentMainPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // bar0View is sized to the status bar so the header starts below it, and status-bar text
        // stays light.
        mImmersionBar.statusBarView(bar0View )
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_search;
    }

    @Override
    public FragmentMainContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        mList.add(SurveySearchMapFragment.newInstance());
        mList.add(SurveySearchKeywordFragment.newInstance());

        radio0.setText("地图");
        radio1.setText("关键字");


        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
        viewpager.setAdapter(mAdapter);
        // ViewPager clamps the index to the page range, so a value such as 5 opens page 1; the
        // check below treats every non-zero value as page 1 too, keeping the header in step.
        viewpager.setCurrentItem(getBundleIntValue("page_index"));

        // The listeners are attached only further down, so these setChecked calls notify nothing
        // and the label sizes must be set by hand here.
        if (getBundleIntValue("page_index") == 0) {
            radio0.setChecked(true);
            radio1.setChecked(false);
            radio0.setTextSize(20);
            radio1.setTextSize(14);
        } else {
            radio0.setChecked(false);
            radio1.setChecked(true);
            radio0.setTextSize(14);
            radio1.setTextSize(20);
        }

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page changes go through itemSelect; checking a button in the group then fires
                // the group listener below, which resizes the labels and asks for the page already
                // showing, so the chain stops there.
                switch (position){
                    case 0:
                        itemSelect(radio0);
                        break;
                    case 1:
                        itemSelect(radio1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        buttonRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: tapping radio1 gives R.id.radio1, so radio1 grows to 20 and the pager
                // moves to page 1; onPageSelected(1) then re-checks the already-checked radio1,
                // which changes nothing. Any other id leaves the page and sizes as they are.
                switch (checkedId) {
                    case R.id.radio0:
                        radio0.setTextSize(20);
                        radio1.setTextSize(14);
                        radio2.setTextSize(14);
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.radio1:
                        radio0.setTextSize(14);
                        radio1.setTextSize(20);
                        radio2.setTextSize(14);
                        viewpager.setCurrentItem(1);
                        break;
                }

            }
        });
    }
    /**
     * Unchecks both page buttons and then checks the given one, and that check is what triggers
     * the group listener that updates the label sizes.
     */
    private void itemSelect(RadioButton button){
        radio0.setChecked(false);
        radio1.setChecked(false);
        button.setChecked(true);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view){
        // ivBack is the only view routed here, through the binding's debounced click listener.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void initData() {
    }

    private void initList(){
        mPresenter.getOrganization(getUserId_2());
    }


    @Override
    public void initListeners() {
    }

    @Override
    public void project_list(List<BizProjectReqRes> data, int total) {

    }

    @Override
    public void getAllReadSuccess(String resposne) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks up the @BindView fields in the window's decor view, so it runs
        // after super.onCreate; a required id missing from the layout makes it throw.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setOrganization(List<OrganizationEntity> data) {

    }


    @Override
    public void searchData(List<ChannelEntity> data) {

    }

    @Override
    public void setBillingByNoS_ok(String resposne) {

    }



    @Override
    public void getError(int state) {

    }



    @Override
    public void getChannel(List<ChannelEntity> channel_list) {

    }

    @Override
    public void open_stream(String extra_charge, StreamEntity streamEntity) {

    }

    /**
     * Hands presenter requests the base class's lifecycle transformer, so their observables are
     * tied to this activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

}
