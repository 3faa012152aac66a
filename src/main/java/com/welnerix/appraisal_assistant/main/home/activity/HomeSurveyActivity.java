/*
 * Hosts a single-tab pager of survey items. initViews creates one SurveyListFragment, places it in
 * a TabFragmentPagerAdapter on the ViewPager, and mirrors the count the fragment reports on a
 * badge next to radio0. The radio group and the page listener keep radio0 checked, with its text
 * size at 20, while page 0 is shown. The activity implements FragmentMainContract.View with a
 * FragmentMainPresenter, though most contract callbacks are empty here. Back, from either the icon
 * or the hardware key, finishes the activity with RESULT_OK, and a SignEvent on the main thread
 * can move the pager.
 */
package com.welnerix.appraisal_assistant.main.home.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragmentActivity;
import com.welnerix.appraisal_assistant.entitys.ChannelEntity;
import com.welnerix.appraisal_assistant.entitys.OrganizationEntity;
import com.welnerix.appraisal_assistant.entitys.StreamEntity;
import com.welnerix.appraisal_assistant.event.SignEvent;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.survey.SurveyListFragment;
import com.welnerix.appraisal_assistant.main.tab1.FragmentMainContract;
import com.welnerix.appraisal_assistant.main.tab1.FragmentMainPresenter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.MultiLineRadioGroup;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSurveyActivity extends BaseFragmentActivity<FragmentMainContract.View, FragmentMainContract.Presenter> implements FragmentMainContract.View {

  @Override
  public void getChannel(List<ChannelEntity> data) {

  }

  @Override
  public void getError(int id) {

  }

  @Override
  public void getAllReadSuccess(String data) {
    // This is the only contract callback with behaviour here: the returned text is shown as a
    // short toast.
    ToastUtil.showShortToast(data);
  }

  @Override
  public void setOrganization(List<OrganizationEntity> data) {

  }

  @Override
  public void searchData(List<ChannelEntity> data) {

  }

  @BindView(R.id.bar_0_view) View bar0View;
  @BindView(R.id.ivBack) ImageView ivBack;
  @BindView(R.id.radio0) RadioButton radio0;
  @BindView(R.id.tvRadioNum0) TextView radioCount0;
  @BindView(R.id.button_rg) MultiLineRadioGroup buttonRg;
  @BindView(R.id.layTop) RelativeLayout layTop;
  @BindView(R.id.viewpager) ViewPager viewpager;

  /**
   * Pages for the adapter. The list is filled in initViews before the adapter is created, so
   * insertion order sets the page indices.
   */
  private List<Fragment> mList = new ArrayList<>();
  private TabFragmentPagerAdapter mAdapter;
  private SurveyListFragment surveyListFragment1;
  private SurveyListFragment.OnRefreshListener onRefreshListener;

  public void setOnRefreshListener(SurveyListFragment.OnRefreshListener onRefreshListener) {
    this.onRefreshListener = onRefreshListener;
  }

  @Override
  public void project_list(List<BizProjectReqRes> data, int type) {

  }

  @Override
  public void open_stream(String key, StreamEntity data) {

  }

  @Override
  public void setBillingByNoS_ok(String data) {

  }

  @Override
  public void initListeners() {

  }

  @Override
  public FragmentMainContract.Presenter createPresenter() {
    // The presenter is built from the base activity's mContext.
    return new FragmentMainPresenter(mContext);
  }

  @Override
  public void initData() {

  }

  @Override
  public <T> ObservableTransformer<T, T> bindLifecycle() {
    // Delegates to the base activity's bindToLifecycle so presenter streams are composed with this
    // activity's lifecycle.
    return bindToLifecycle();
  }

  @Override
  public FragmentMainContract.View createView() {
    return this;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_home_survey;
  }

  @Override
  public void initViews() {
    // Passing null still marks layTop as clickable, so taps on it are consumed instead of reaching
    // the views behind it.
    layTop.setOnClickListener(null);
    // The arguments are passed to newInstance as given, and this fragment becomes page 0.
    surveyListFragment1 = SurveyListFragment.newInstance("1", 0, "push");
    mList.add(surveyListFragment1);
    surveyListFragment1.setOnRefreshListener(new SurveyListFragment.OnRefreshListener() {
      @Override
      public void onRefreshWith(int count) {
        // Example: a count of 0 hides the badge and 42 shows "42". A count of 1500 first shows
        // "1500", then the text is replaced by "999+" and a toast reports the full total.
        radioCount0.setText("" + count);
        radioCount0.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (count > 999) {
          radioCount0.setText("999+");
          ToastUtil.showShortToast("待查勘总数" + count);
        }
      }

      @Override
      public void onRefresh() {

      }
    });
    mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
    viewpager.setAdapter(mAdapter);
    viewpager.setCurrentItem(0);
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float v, int i1) {

      }

      @Override
      public void onPageSelected(int position) {
        // mList holds one fragment, so page 0 is the only case. It re-checks radio0 through
        // itemSelect and enlarges its text.
        if (position == 0) {
          itemSelect(radio0);
          radio0.setTextSize(20f);
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });

    // Assigned directly to the group's field rather than through a setter. Checking radio0 pages
    // back to 0.
    buttonRg.mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.radio0) {
          viewpager.setCurrentItem(0);
          radio0.setTextSize(20f);
        }
      }
    };

    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
      }
    });

  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key reports RESULT_OK and finishes without calling super, so the default back
    // handling never runs. Other keys fall through to super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      setResult(RESULT_OK);
      finish();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }
  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar.statusBarView(bar0View).statusBarDarkFont(false, 0.2f).init();
  }

  /**
   * Unchecks radio0 and then checks the given button, so when radio0 itself is passed it ends up
   * checked.
   */
  private void itemSelect(RadioButton radio) {
    radio0.setChecked(false);
    radio.setChecked(true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SignEvent event) {
    // Acts only when the message equals "signSuccess". getMessage must not return null, because
    // equals is called on its result.
    if (event.getMessage().equals("signSuccess")) {
      viewpager.setCurrentItem(1);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes this activity from the default EventBus so onEvent stops receiving events once the
    // activity is destroyed.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Nested listener with a single onRefresh method. The listener field in this class uses
   * SurveyListFragment's own type, not this one.
   */
  public interface OnRefreshListener {
    void onRefresh();
  }

}
