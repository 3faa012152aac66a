/*
 * Shows the operation log of one survey object in a list. initViews reads the survey_object_id
 * extra, asks the presenter for that object's log and sets up the adapter. The presenter answers
 * through get_log_list, which replaces the adapter's rows. getError does nothing, so a failed
 * request leaves the list as it was.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.SurveyLogCardAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyLogEntity;
import com.welnerix.appraisal_assistant.request.LogReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class SurveyLogActivity extends BaseActivity<SurveyLogContract.View, SurveyLogContract.Presenter> implements SurveyLogContract.View {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SurveyLogCardAdapter mAdapter;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(R.id.bar_0_view).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        // The screen is read-only: the confirm action is hidden, and the only control is a back
        // arrow that finishes the activity.
        mTvConfirm.setVisibility(View.GONE);
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener((c) -> {
            finish();
        });
        mTvTitle.setText("操作记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_survery_log;
    }

    @Override
    public void initViews() {
        // The id from the survey_object_id extra is the only filter sent with the log request.
        int id = getBundleIntValue("survey_object_id");
        LogReqRes entity = new LogReqRes();
        entity.setSurvey_object_id(id);
        mPresenter.get_log_list(entity);

        mAdapter = new SurveyLogCardAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);     // 如果子项View的大小是固定的，设置为true，可以提高性能
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);    // 关闭子项变化时的动画
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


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
    public void getError(int errorCode) {

    }

    @Override
    public SurveyLogContract.Presenter createPresenter() {
        return new SurveyLogPresenter(mContext);
    }

    @Override
    public SurveyLogContract.View createView() {
        return this;
    }

    /**
     * Replaces the rows with the returned entries rather than appending, so the list always shows
     * a single response.
     */
    @Override
    public void get_log_list(List<SurveyLogEntity> data) {
        mAdapter.setNewData(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
