/*
 * Screen for creating a new project. The type comes from the intent's data string or, failing
 * that, a bundle value. The type chooses the toolbar title and is passed into the single
 * NewProjectInfoFragment shown in the ViewPager, which also handles saving. For the "xj" type,
 * leaving after the fragment reports a nonzero project id first asks the presenter for group
 * personnel, then shows a person picker. The chosen person goes to updatePersonnel, and either
 * success or cancelling the picker finishes the activity. Without a stored token the user is sent
 * to login instead.
 */
package com.welnerix.appraisal_assistant.main.project;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.login.LoginActivity;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectContract;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectPresenter;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectHeadDialog;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class NewProjectAddActivity extends BaseActivity<NewProjectContract.View, NewProjectContract.Presenter> implements NewProjectContract.View {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private TabFragmentPagerAdapter mPageAdapter;;

    private NewProjectInfoFragment projectInfoFragment;

    private List<Fragment> mList=new ArrayList<>();

    /**
     * Stays empty until initViews resolves it. While empty, every "xj" check is false, so back
     * navigation just finishes the screen.
     */
    private String mType = "";   //项目类型：zp/yp/xj

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the status-bar styling to the toolbar and turns the title image into a back
        // arrow.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an "xj" project whose fragment reports a nonzero id goes through leader
                // selection. That id becomes both the request's project id and the project_id
                // passed back to get_groupperson_list. Any other case closes the screen directly.
                if(mType.equals("xj") && projectInfoFragment.updateUI() != 0){

                GroupPersonnelUserReqRes req = new GroupPersonnelUserReqRes();
                req.setProject_id(projectInfoFragment.updateUI());
                req.setGroup_type(2);
                mPresenter.get_groupperson_list(req,projectInfoFragment.updateUI());}
                else {
                    finish();
                }
            }
        });
    }

    @Override
    public NewProjectContract.View createView() {
        return this;
    }

    @Override
    public NewProjectContract.Presenter createPresenter() {
        return new NewProjectPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_project_add;
    }

    @Override
    public void initViews() {
        // Without a token the method returns early, leaving mType empty and projectInfoFragment
        // null. The back handlers then take the finish() branch, because the "xj" test
        // short-circuits before the fragment is touched.
        if (StringUtils.getString(PreferencesManager.getInstance(this).getToken()).equals("")) {
            ToastUtil.showShortToast("请先登录在操作!");
            startActivity(LoginActivity.class);
            return;
        }
        Intent intent = getIntent();
        // A data string such as "xj" wins. When StringUtils.getString of the data string is empty,
        // the "project_type" bundle value is used instead.
        mType = StringUtils.getString(intent.getDataString()).equals("")?getBundleValue("project_type"):intent.getDataString();

        // Any type other than these three leaves the title text as the layout set it.
        switch (mType) {
            case "zp":
                mTvTitle.setText("正评立项");
                break;
            case "yp":
                mTvTitle.setText("预评立项");
                break;
            case "xj":
                mTvTitle.setText("询价");
                break;
        }

        // mType must be resolved before this call, because the fragment receives it as its last
        // argument.
        projectInfoFragment =
                NewProjectInfoFragment.newInstance(
                        0,
                        "0",
                        12,
                        0,
                        mType);

        // The pager holds only this fragment, so page 0 is its only page.
        mList.add(projectInfoFragment);
        mPageAdapter=new TabFragmentPagerAdapter(getSupportFragmentManager(),mList);
        viewpager.setAdapter(mPageAdapter);
        viewpager.setCurrentItem(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @OnClick({R.id.ibHome, R.id.mTvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibHome:
                finish();
                break;
            // Saving is delegated to the fragment. The null check covers the not-logged-in path,
            // where the fragment was never built.
            case R.id.mTvConfirm:  //保存
                if (projectInfoFragment != null) {
                    projectInfoFragment.onSave();
                }
                break;
        }
    }


    /**
     * Mirrors the toolbar back arrow. After handling the back key it returns false, and every
     * other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mType.equals("xj") && projectInfoFragment.updateUI() != 0){
                GroupPersonnelUserReqRes req = new GroupPersonnelUserReqRes();
                req.setProject_id(projectInfoFragment.updateUI());
                req.setGroup_type(2);
                mPresenter.get_groupperson_list(req,projectInfoFragment.updateUI());
            }
            else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Presenter callback. It turns the returned people into list items, appending a suffix for
     * group leaders, and stores the items as JSON in preferences before showing the picker.
     */
    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> rowBean, int project_id) {

        List<ListItem> items = new ArrayList<>();
        for (SurveyPersonEntity personnel : rowBean) {
            ListItem item = null;
            // Each item carries the id, the display name, an unselected flag, the work number, the
            // portrait and the sex.
            item = new ListItem(personnel.getId(), personnel.getReal_name() + (personnel.isIs_group_leader()?"(组长)":""), false,personnel.getWork_no(),personnel.getHead_portrait(),personnel.getSex());
            items.add(item);
        }
        // One request object is created per dialog and filled only when an item is clicked.
        BizProjectPersonnelReqRes req = new BizProjectPersonnelReqRes();
        PreferencesManager.getInstance().setNameList(new Gson().toJson(items));
        ListSelectHeadDialog dialog = new ListSelectHeadDialog(this, "请选择询价负责人", items, "name", true,false);
        dialog.setInputVisibility(true);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                req.setProject_id(project_id);
                req.setType(1);
                // The item id is parsed back to an int, so a non-numeric id throws
                // NumberFormatException here.
                req.setUser_id(Integer.parseInt(items.get(i).getId()));
                req.setStatus("");
                mPresenter.updatePersonnel(req);
                dialog.dismiss();
            }
        });

        // Cancelling the picker skips the assignment and closes the screen.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Reached after updatePersonnel succeeds. It shows the returned message and closes the screen.
     */
    @Override
    public void updatePersonnelSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        finish();
    }
}
