/*
 * Shows a single-page project screen. It sets up a title bar with a back arrow, puts one
 * NewProjectInfoFragment into a ViewPager, and forwards the confirm action to that fragment's
 * onSave. It has no presenter or view of its own.
 */
package com.welnerix.appraisal_assistant.main.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.project.NewProjectInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectAddActivity extends BaseActivity {
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * projectInfoFragment is kept alongside mList so the confirm click can reach the page directly
     * instead of fetching it from the adapter.
     */
    private TabFragmentPagerAdapter mPageAdapter;
    private List<Fragment> mList = new ArrayList<>();
    private NewProjectInfoFragment projectInfoFragment;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is passed to titleBar so the bar layout accounts for it, and
        // keyboardEnable(true) lets the layout adjust when the soft keyboard opens. init applies
        // these settings.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("立项");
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
        return R.layout.activity_project_add;
    }

    @Override
    public void initViews() {
        // The last argument is the value stored under "project_type" in this activity's bundle;
        // the other arguments are fixed values.
        projectInfoFragment=NewProjectInfoFragment.newInstance(0,"0",12,0,getBundleValue("project_type"));
        mList.add(projectInfoFragment);
        // The adapter's list holds exactly one fragment, so index 0 is the only page the pager can
        // show.
        mPageAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
        viewpager.setAdapter(mPageAdapter);
        viewpager.setCurrentItem(0);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }


    /**
     * The mTvConfirm case uses projectInfoFragment, which is assigned only in initViews, so that
     * click works only after initViews has run. ibHome closes the screen, like the back arrow
     * does.
     */
    @OnClick({R.id.ibHome, R.id.mTvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibHome:
                finish();
                break;
            case R.id.mTvConfirm:
                projectInfoFragment.onSave();
                break;
        }
    }
}
