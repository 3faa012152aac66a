/*
 * Shows one project's information in a ViewPager that holds a single NewProjectInfoFragment, and
 * adds a floating ball whose menu opens related project screens. There are two start paths: unless
 * the "pr_push" extra equals "pr_push", initViews builds the fragment straight from the intent
 * extras; otherwise initViews asks the presenter for the project, and project_get builds the
 * fragment once the response arrives. In both paths the fragment's onGetProjectInfoAfter callback
 * fills performance_summaryList and fileListEntityList, and the menu items later pass these lists
 * to other activities. initData creates mFloatBallManager, and window attach and detach show and
 * hide it, so it must exist before the window attaches.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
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

import com.azhon.appupdate.utils.DensityUtil;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.CaseListEntity;
import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.login.FindPasswordContract;
import com.welnerix.appraisal_assistant.main.login.FindPasswordPresenter;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeListActivity;
import com.welnerix.appraisal_assistant.main.office.activity.SealAuthorityActivity;
import com.welnerix.appraisal_assistant.main.project.NewProjectInfoFragment;
import com.welnerix.appraisal_assistant.main.project.SumMaryListActivity;
import com.welnerix.appraisal_assistant.main.project.entity.FileListEntity;
import com.welnerix.appraisal_assistant.main.project.entity.summaryListEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.floatball.FloatBallManager;
import com.welnerix.appraisal_assistant.weight.floatball.ball.FloatBallCfg;
import com.welnerix.appraisal_assistant.weight.floatball.menu.FloatMenuCfg;
import com.welnerix.appraisal_assistant.weight.floatball.menu.MenuItem;
import com.welnerix.appraisal_assistant.weight.floatball.utils.BackGroudSeletor;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SurveyInfoActivity extends BaseActivity<FindPasswordContract.View, FindPasswordContract.Presenter> implements FindPasswordContract.View, ProjectTimeFragment.CallBackValue {

    /**
     * Log tag, used only by the Log.d calls in initViews.
     */
    private final String TAG = SurveyInfoActivity.class.getSimpleName();

    @BindView(R.id.viewpager)
    ViewPager viewpager;//Tab容纳
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvProjectInfo)
    TextView tvProjectInfo;
    @BindView(R.id.tvPerformance)
    TextView tvPerformance;
    @BindView(R.id.tvTimeCard)
    TextView tvTimeCard;
    @BindView(R.id.tvSurveyInfo)
    TextView tvSurveyInfo;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.lin)
    LinearLayout lin;

    private TabFragmentPagerAdapter mPageAdapter;
    private NewProjectInfoFragment projectInfoFragment;
    /**
     * Read from the "action" extra; passed to the fragment and forwarded as "mAction" by the
     * report menu item.
     */
    private int mAction = 0;
    /**
     * Set only on the direct path; the push path passes the fixed status "0" to the fragment
     * instead.
     */
    private String mStatus = "";
    private int mDataType = 0;
    /**
     * Project number from the project_get response; the report and finance items use it on the
     * push path instead of the "project_no" extra.
     */
    private String pj_no = "";
    /**
     * When true, the save button is hidden after the fragment is built.
     */
    private Boolean isSearch;

    private List<Fragment> mList = new ArrayList<>();
    /**
     * Stays null until the fragment's first callback, then keeps the first response's list; it is
     * passed as "summaryList" to SumMaryListActivity.
     */
    private List<summaryListEntity> performance_summaryList;
    /**
     * Cleared and rebuilt on every fragment callback; passed to ProjectFileListActivity by the
     * file menu item.
     */
    private List<FileListEntity> fileListEntityList = new ArrayList<>();


    @Override
    public FindPasswordContract.Presenter createPresenter() {
        return new FindPasswordPresenter(mContext);
    }

    @Override
    public FindPasswordContract.View createView() {
        return this;
    }

    /**
     * Sets a light-text status bar with keyboard handling, shows a back arrow that closes the
     * activity, and hides the save button until setTvConfirm shows it.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(R.id.bar_0_view)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mTvConfirm.setVisibility(View.GONE);
        mIvTitle.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets the save label, then applies the given View visibility constant; onViewClicked only
     * saves while the button is VISIBLE.
     */
    public void setTvConfirm(int visible) {
        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(visible);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_info;
    }

    @Override
    public void initViews() {
        // Raises lin above its sibling views so it draws on top of them.
        lin.bringToFront();
        // Any value other than "pr_push" takes the direct path, which builds the page at once from
        // the extras.
        if (!getBundleValue("pr_push").equals("pr_push")) {
            mAction = getBundleIntValue("action");
            mStatus = getBundleValue("status");
            mDataType = getBundleIntValue("data_type");
            Log.d(TAG, "mAction"+mAction );
            Log.d(TAG, "mStatus"+mStatus );
            isSearch = getBundleBoolValue("isSearch");
            // The fragment gets the project id, status, action and data type from the extras, plus
            // an empty final string.
            projectInfoFragment = NewProjectInfoFragment.newInstance(getBundleIntValue("project_id"), mStatus, getBundleIntValue("action"), mDataType, "");
            projectInfoFragment.setOnEventListener(new NewProjectInfoFragment.OnEventListener() {
                        @Override
                        public void onGetProjectInfoAfter(BizProjectReqRes res) {

                            // Only the first response fills the summary list; if the fragment
                            // reports again, the first list is kept.
                            if (performance_summaryList == null) {
                                performance_summaryList = new ArrayList<>();
                                performance_summaryList = res.getPerformance_summaryList();
                            }
                            // The file groups are rebuilt from scratch each time. With two objects
                            // whose ids are 11 and 12, the list becomes (11, "评估对象1") and (12,
                            // "评估对象2"); with no objects it holds the single entry (0, "未分组").
                            fileListEntityList.clear();
                            if (res.getBizObjectList().size() == 0) {
                                fileListEntityList.add(new FileListEntity(0, "未分组"));
                            }
                            if (res.getBizObjectList().size() > 0) {
                                for (int i = 0; i < res.getBizObjectList().size(); i++) {
                                    fileListEntityList.add(new FileListEntity(res.getBizObjectList().get(i).getProject_object_id(), "评估对象" + (i + 1)));
                                }
                            }
                        }
                    }
            );
            mList.add(projectInfoFragment);
            mPageAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
            viewpager.setAdapter(mPageAdapter);
            viewpager.setCurrentItem(2);

            mTvTitle.setText("立项信息");
            if (isSearch) {
                mTvConfirm.setVisibility(View.GONE);
            }

        } else {
            // On the push path nothing is built yet; the page appears only when the presenter
            // calls project_get.
            mPresenter.project_get(new IdReqRes(getBundleIntValue("project_id")));
        }
    }


    @Override
    public void updateUI() {

    }

    @Override
    public void initData() {
        // Builds the ball with its four-item menu; the toast listener is attached only when the
        // manager reports no menu items.
        initSinglePageFloatBall(true);
        if (mFloatBallManager.getMenuItemSize() == 0) {
            mFloatBallManager.setOnFloatBallClickListener(new FloatBallManager.OnFloatBallClickListener() {
                @Override
                public void onFloatBallClick() {
                    ToastUtil.showShortToast("点击了悬浮球");
                }
            });
        }
    }

    @Override
    public void SendMessageValue(String strValue) {

    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.mTvConfirm})
    public void onViewClicked(View view) {
        // The click is handled only when checkDoubleClick returns true.
        if (checkDoubleClick()) {
            switch (view.getId()) {
                case R.id.mTvConfirm:
                    // Saving is delegated to the fragment, and a hidden button never triggers it.
                    if (mTvConfirm.getVisibility() == View.VISIBLE) {
                        projectInfoFragment.onSave();
                    }
                    break;
            }
        }
    }


    /**
     * Presenter callback for the project request. It always stores the project number, but builds
     * the page only on the push path, with status "0" and data type 0 in place of the extras.
     */
    @Override
    public void project_get(BizProjectReqRes res) {
        pj_no = res.getProject_no();
        if (getBundleValue("pr_push").equals("pr_push")) {
            mAction = getBundleIntValue("action");
            isSearch = getBundleBoolValue("isSearch");
            projectInfoFragment = NewProjectInfoFragment.newInstance(getBundleIntValue("project_id"), "0", mAction, 0, "");
            projectInfoFragment.setOnEventListener(new NewProjectInfoFragment.OnEventListener() {
                        @Override
                        public void onGetProjectInfoAfter(BizProjectReqRes res) {

                            if (performance_summaryList == null) {
                                performance_summaryList = new ArrayList<>();
                                performance_summaryList = res.getPerformance_summaryList();
                            }
                            fileListEntityList.clear();
                            if (res.getBizObjectList().size() == 0) {
                                fileListEntityList.add(new FileListEntity(0, "未分组"));
                            }
                            if (res.getBizObjectList().size() > 0) {
                                for (int i = 0; i < res.getBizObjectList().size(); i++) {
                                    fileListEntityList.add(new FileListEntity(res.getBizObjectList().get(i).getProject_object_id(), "评估对象" + (i + 1)));
                                }
                            }
                        }
                    }
            );
            mList.add(projectInfoFragment);
            mPageAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
            viewpager.setAdapter(mPageAdapter);
            viewpager.setCurrentItem(2);

            mTvTitle.setText("立项信息");
            if (isSearch) {
                mTvConfirm.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void editSuccess(String msg) {

    }

    @Override
    public void getById(List<SurveyListEntity> res) {

    }

    @Override
    public void getByType(SurveyListEntity res) {

    }

    @Override
    public void send_sms(String msg) {

    }

    @Override
    public void get_evaluation(String msg, String msg2) {

    }

    @Override
    public void user_info(UserEntity res) {

    }

    @Override
    public void getError(int flag) {

    }

    @Override
    public void getCaseList(List<CaseListEntity> res) {

    }


    /**
     * Hands the presenter the activity's bindToLifecycle transformer, so its Rx streams follow
     * this activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The ball appears only while the window is attached, and it is hidden again in
        // onDetachedFromWindow.
        mFloatBallManager.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mFloatBallManager.hide();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Created by initSinglePageFloatBall from initData; the window attach and detach callbacks
     * depend on it.
     */
    private FloatBallManager mFloatBallManager;

    /**
     * Ball, menu and item sizes are given in dp (45, 180 and 40) and converted to pixels for the
     * current screen. The ball is docked at the left centre; with withMenu false no menu is built.
     */
    private void initSinglePageFloatBall(boolean withMenu) {
        int ballSize = DensityUtil.dip2px(this, 45);
        Drawable ballIcon = BackGroudSeletor.getdrawble("ic_floatball", this);
        FloatBallCfg ballCfg = new FloatBallCfg(ballSize, ballIcon, FloatBallCfg.Gravity.LEFT_CENTER);
        if (withMenu) {
            int menuSize = DensityUtil.dip2px(this, 180);
            int itemSize = DensityUtil.dip2px(this, 40);
            FloatMenuCfg menuCfg = new FloatMenuCfg(menuSize, itemSize);
            mFloatBallManager = new FloatBallManager(this, ballCfg, menuCfg);
            // Items are added right after the manager that owns them is created.
            addFloatMenuItem();
        } else {
            mFloatBallManager = new FloatBallManager(this, ballCfg);
        }

    }

    /**
     * Builds the four menu items in display order: report, files, summaries, finance. Each item
     * starts its activity without a transition animation and then closes the menu.
     */
    private void addFloatMenuItem() {
        MenuItem reportItem = new MenuItem(BackGroudSeletor.getdrawble("ic_report", this)) {

            @Override
            public void action() {

                Intent intent = new Intent(SurveyInfoActivity.this, SealAuthorityActivity.class);
                // The project number comes from the "project_no" extra on the direct path and from
                // the server response on the push path.
                if (!getBundleValue("pr_push").equals("pr_push")) {
                    intent.putExtra("pj_no", getBundleValue("project_no"));
                } else {
                    intent.putExtra("pj_no", pj_no);
                }
                intent.putExtra("type", "electronicReport");
                intent.putExtra("mAction", mAction);

                startActivity(intent);
                overridePendingTransition(0, 0);
                mFloatBallManager.closeMenu();

            }
        };

        MenuItem fileItem = new MenuItem(BackGroudSeletor.getdrawble("ic_file", this)) {

            @Override
            public void action() {

                Intent intent = new Intent(SurveyInfoActivity.this, ProjectFileListActivity.class);
                intent.putExtra("project_id", getBundleIntValue("project_id"));
                // Passes the list from the latest fragment callback; before any callback it is
                // still empty.
                intent.putExtra("fileListEntityList", (Serializable) fileListEntityList);

                startActivity(intent);
                overridePendingTransition(0, 0);
                mFloatBallManager.closeMenu();

            }
        };

        MenuItem SumMaryItem = new MenuItem(BackGroudSeletor.getdrawble("ic_sum_mary", this)) {

            @Override
            public void action() {

                Intent intent = new Intent(SurveyInfoActivity.this, SumMaryListActivity.class);
                // Before the fragment's first callback this list is null.
                intent.putExtra("summaryList", (Serializable) performance_summaryList);
                intent.putExtra("project_id", getBundleIntValue("project_id"));
                startActivity(intent);
                overridePendingTransition(0, 0);
                mFloatBallManager.closeMenu();

            }
        };


        MenuItem FinanceItem = new MenuItem(BackGroudSeletor.getdrawble("ic_finance", this)) {

            @Override
            public void action() {
                Intent intent = new Intent(SurveyInfoActivity.this, OfficeListActivity.class);
                // OfficeListActivity receives type 3 together with the project number.
                intent.putExtra("type", 3);
                if (!getBundleValue("pr_push").equals("pr_push")) {
                    intent.putExtra("project_no", getBundleValue("project_no"));
                } else {
                    intent.putExtra("project_no", pj_no);
                }
                startActivity(intent);
                overridePendingTransition(0, 0);
                mFloatBallManager.closeMenu();

            }
        };

        // buildMenu runs only after all four items have been added.
        mFloatBallManager//
                .addMenuItem(reportItem)//
                .addMenuItem(fileItem)//
                .addMenuItem(SumMaryItem)//
                .addMenuItem(FinanceItem)//
                .buildMenu();
    }
}
