/*
 * Holds a statistics panel of ten rows, each with count, day and percent text, a level image and
 * level text, all bound by Butter Knife from layout_home_statistics. The fragment acts as the view
 * of the office-head contract: createPresenter builds an OfficeHeadPresenter with mContext, and
 * createView returns the fragment itself. Presenter results therefore arrive in get_kq_statistics,
 * and failures arrive in get_kq_error or getError. newInstance stores the requested category in
 * the arguments bundle.
 */
package com.welnerix.appraisal_assistant.main.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.office.OfficeHeadContract;
import com.welnerix.appraisal_assistant.main.office.OfficeHeadPresenter;
import com.welnerix.appraisal_assistant.main.office.entity.OfficeKqStatisticsEntity;

import io.reactivex.ObservableTransformer;

public class HomeStatisticsFragment extends BaseFragment<OfficeHeadContract.View, OfficeHeadContract.Presenter> implements OfficeHeadContract.View {
    /**
     * Starting values are category 0 and empty year and month strings. newInstance passes the
     * category through the arguments bundle rather than through this field.
     */
    private int mCategory = 0;
    private String mYear = "";
    private String mMonth = "";
    /**
     * All ten rows use the same five views: Count, Day and Percent TextViews, an ivLevelN
     * ImageView and a Level TextView. Rows differ only by their two-letter prefix and by the index
     * N, which runs from 1 to 10 in declaration order.
     */
    @BindView(R.id.tvCJCount)
    TextView tvCJCount;
    @BindView(R.id.tvCJDay)
    TextView tvCJDay;
    @BindView(R.id.tvCJPercent)
    TextView tvCJPercent;
    @BindView(R.id.ivLevel1)
    ImageView ivLevel1;
    @BindView(R.id.tvCJLevel)
    TextView tvCJLevel;
    @BindView(R.id.tvDJCount)
    TextView tvDJCount;
    @BindView(R.id.tvDJDay)
    TextView tvDJDay;
    @BindView(R.id.tvDJPercent)
    TextView tvDJPercent;
    @BindView(R.id.ivLevel2)
    ImageView ivLevel2;
    @BindView(R.id.tvDJLevel)
    TextView tvDJLevel;
    @BindView(R.id.tvCKCount)
    TextView tvCKCount;
    @BindView(R.id.tvCKDay)
    TextView tvCKDay;
    @BindView(R.id.tvCKPercent)
    TextView tvCKPercent;
    @BindView(R.id.ivLevel3)
    ImageView ivLevel3;
    @BindView(R.id.tvCKLevel)
    TextView tvCKLevel;
    @BindView(R.id.tvYPCount)
    TextView tvYPCount;
    @BindView(R.id.tvYPDay)
    TextView tvYPDay;
    @BindView(R.id.tvYPPercent)
    TextView tvYPPercent;
    @BindView(R.id.ivLevel4)
    ImageView ivLevel4;
    @BindView(R.id.tvYPLevel)
    TextView tvYPLevel;
    @BindView(R.id.tvZPCount)
    TextView tvZPCount;
    @BindView(R.id.tvZPDay)
    TextView tvZPDay;
    @BindView(R.id.tvZPPercent)
    TextView tvZPPercent;
    @BindView(R.id.ivLevel5)
    ImageView ivLevel5;
    @BindView(R.id.tvZPLevel)
    TextView tvZPLevel;
    @BindView(R.id.tvCSCount)
    TextView tvCSCount;
    @BindView(R.id.tvCSDay)
    TextView tvCSDay;
    @BindView(R.id.tvCSPercent)
    TextView tvCSPercent;
    @BindView(R.id.ivLevel6)
    ImageView ivLevel6;
    @BindView(R.id.tvCSLevel)
    TextView tvCSLevel;
    @BindView(R.id.tvFSCount)
    TextView tvFSCount;
    @BindView(R.id.tvFSDay)
    TextView tvFSDay;
    @BindView(R.id.tvFSPercent)
    TextView tvFSPercent;
    @BindView(R.id.ivLevel7)
    ImageView ivLevel7;
    @BindView(R.id.tvFSLevel)
    TextView tvFSLevel;
    @BindView(R.id.tvZSCount)
    TextView tvZSCount;
    @BindView(R.id.tvZSDay)
    TextView tvZSDay;
    @BindView(R.id.tvZSPercent)
    TextView tvZSPercent;
    @BindView(R.id.ivLevel8)
    ImageView ivLevel8;
    @BindView(R.id.tvZSLevel)
    TextView tvZSLevel;
    @BindView(R.id.tvDYCount)
    TextView tvDYCount;
    @BindView(R.id.tvDYDay)
    TextView tvDYDay;
    @BindView(R.id.tvDYPercent)
    TextView tvDYPercent;
    @BindView(R.id.ivLevel9)
    ImageView ivLevel9;
    @BindView(R.id.tvDYLevel)
    TextView tvDYLevel;
    @BindView(R.id.tvGDCount)
    TextView tvGDCount;
    @BindView(R.id.tvGDDay)
    TextView tvGDDay;
    @BindView(R.id.tvGDPercent)
    TextView tvGDPercent;
    @BindView(R.id.ivLevel10)
    ImageView ivLevel10;
    @BindView(R.id.tvGDLevel)
    TextView tvGDLevel;

    /**
     * Stores the category under the "category" key of the fragment's arguments. Android keeps
     * arguments when it recreates a fragment, so the value survives recreation.
     */
    public static HomeStatisticsFragment newInstance(int category) {
        Bundle bundle = new Bundle();
        bundle.putInt("category", category);
        HomeStatisticsFragment fragment = new HomeStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }
    /**
     * Pairs this fragment with OfficeHeadPresenter. Because createView returns this, the fragment
     * itself receives the presenter's callbacks.
     */
    @Override
    public OfficeHeadContract.Presenter createPresenter() {
        return new OfficeHeadPresenter(mContext);
    }
    @Override
    public OfficeHeadContract.View createView() {
        return this;
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_home_statistics;
    }
    @Override
    public void initViews() {

    }
    @Override
    public void initListeners() {

    }
    /**
     * Exposes the base fragment's bindToLifecycle transformer so the presenter can tie its
     * observables to this fragment's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Success callback of the office-head contract; get_kq_error and getError are its two failure
     * paths.
     */
    @Override
    public void get_kq_statistics(OfficeKqStatisticsEntity message) {

    }

    @Override
    public void get_kq_error() {

    }

    @Override
    public void getError(int errorCode) {

    }
}
