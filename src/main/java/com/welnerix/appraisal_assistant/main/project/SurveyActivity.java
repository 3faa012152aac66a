/*
 * Hosts one SurveyInfoFragment inside a ViewPager, with a toolbar holding back and save actions.
 * initViews builds the fragment from the "project_object_no", "project_no" and
 * "project_to_do_status" extras, and the save text calls the fragment's doSave. Leaving through
 * the back icon or the hardware back key sets RESULT_OK, so the caller gets OK whether or not a
 * save happened.
 */
package com.welnerix.appraisal_assistant.main.project;

import android.view.KeyEvent;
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

import java.util.ArrayList;
import java.util.List;

public class SurveyActivity extends BaseActivity {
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

    /**
     * Page list for the pager adapter; initViews adds exactly one fragment.
     */
    private List<Fragment> mList = new ArrayList<>();
    private TabFragmentPagerAdapter mPageAdapter;

    /**
     * Kept in a field so the save click can call doSave on the same fragment the pager shows.
     */
    private SurveyInfoFragment mSurveyInfoFragment;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText("保存");
        mTvTitle.setText("查勘信息");
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so it is delivered to the caller.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey;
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
    public void initViews() {
        // The final argument is passed as 0; its meaning lies in SurveyInfoFragment.
        mSurveyInfoFragment = SurveyInfoFragment.newInstance(getBundleValue("project_object_no"),
                getBundleValue("project_no"), getBundleIntValue("project_to_do_status"), 0);
        mList.add(mSurveyInfoFragment);
        mPageAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
        viewpager.setAdapter(mPageAdapter);
        // The only page is index 0.
        viewpager.setCurrentItem(0);
    }

    @OnClick({R.id.mTvConfirm})
    public void onViewClicked(View view) {
        // When the base class's checkDoubleClick returns false, the click is dropped.
        if (!checkDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.mTvConfirm:
                // initImmersionBar makes the save text visible, so this check only matters if
                // something hides it later.
                if (mTvConfirm.getVisibility() == View.VISIBLE) {
                    mSurveyInfoFragment.doSave();
                }
                break;
            default:
                break;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key sets the result. The super call still runs, so the
        // default back handling continues.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:   //被监听按键
                        setResult(RESULT_OK);
                        break;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
