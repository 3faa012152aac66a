/*
 * Shows one salary record: the actual-pay total, a month label and a list of field rows drawn by
 * MyPayAdapter, with controls to hide the amount and to sign for the record. initData builds an
 * IdTimeReqRes from the launch extras and asks the presenter for the record. The presenter answers
 * through getUserSalaryInfo, which caches the entity, restores the saved hide setting and fills
 * the adapter. mEyeClosed is shared by initViews, the eye click and that callback, and it is saved
 * in PreferencesManager. The read button calls updateUserSalaryStatus, and updateUI hides the
 * button once that succeeds.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.my.adapter.MyPayAdapter;
import com.welnerix.appraisal_assistant.main.my.entity.UserSalaryListEntity;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.request.IdTimeReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.utils.share.LocationUtil;

import io.reactivex.ObservableTransformer;

public class MyPayActivity extends BaseActivity<MyPayContract.View, MyPayContract.Presenter> implements MyPayContract.View {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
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
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.ivEye)
    ImageView ivEye;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.tvRead)
    TextView tvRead;
    @BindView(R.id.tv_amount_time)
    TextView tvAmountTime;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    private MyPayAdapter mAdapter;

    private int pageno = 1, pageTotal = 1;
    /**
     * When true, the amount is masked as "****". It is overwritten from the saved preference each
     * time a record arrives.
     */
    private boolean mEyeClosed = false;
    /**
     * Stays null until the first response arrives, so both click branches check it before reading
     * the record.
     */
    private UserSalaryListEntity mUserSalaryEntity;
    private UserSalaryListEntity.UserSalaryDTO salaryDTO;

    @Override
    public MyPayContract.Presenter createPresenter() {
        return new MyPayPresenter(mContext);
    }

    @Override
    public MyPayContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2F).init();

        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opened from the management list, the title uses the passed real_name. Otherwise it uses
        // the signed-in user's name.
        if (getBundleValue("type").equals("pay_management_list")) {
            mTvTitle.setText(getBundleValue("real_name") + "-薪酬");
        } else {
            mTvTitle.setText(PreferencesManager.getInstance().getUserName() + "-薪酬");
        }

        // The history button shows only when the "date" extra is the empty string. Otherwise it is
        // hidden.
        mTvConfirm.setVisibility(getBundleValue("date").equals("") ? View.VISIBLE : View.GONE);
        mTvConfirm.setText("历史");
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyPayListActivity.class);
            }
        });
    }

    @Override
    public void initViews() {
        // The adapter starts without rows. Rows are supplied later by setNewData in
        // getUserSalaryInfo.
        mAdapter = new MyPayAdapter(null);
        mAdapter.setmContext(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // Sets the initial placeholder: "0.00元" or the mask, until the record loads.
        if (mEyeClosed) {
            ivEye.setImageResource(R.drawable.eye_0);
            tvAmount.setText("****");
        } else {
            ivEye.setImageResource(R.drawable.eye_4);
            tvAmount.setText("0.00元");
        }
    }

    @Override
    public void initListeners() {
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        mErrorView.setOnClickListener(mOnClickListener);
        mNoDataView.setOnClickListener(mOnClickListener);
    }

    @Override
    public void initData() {

        String type_ = getBundleValue("push");

        IdTimeReqRes idTimeReqRes = new IdTimeReqRes();
        boolean ss = getBundleValue("type").equals("pay_list");
        boolean sss = getBundleValue("type").equals("pay_management_list");

        // All three flags are evaluated, since the operator is the non-short-circuit |. For
        // example, type "pay_list" with no push sets ss, so the "id" extra is sent and the bottom
        // bar is hidden. Without any of the three flags, id 0 is sent and the bottom bar stays
        // visible.
        if ((type_.equals("push")) | sss | ss) {
            idTimeReqRes.setId(getBundleIntValue("id"));
            llBottom.setVisibility(View.GONE);
        } else {
            idTimeReqRes.setId(0);
            llBottom.setVisibility(View.VISIBLE);
        }

        mPresenter.getUserSalaryInfo(idTimeReqRes);
    }

    /**
     * Called by the debouncing listeners that the view binding attaches to ivEye and tvRead.
     */
    @OnClick({R.id.ivEye, R.id.tvRead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEye:
                // Each tap flips the mask and saves the new state, so the next loaded record opens
                // the same way. The month label is still set while the amount is masked.
                mEyeClosed = !mEyeClosed;
                if (mEyeClosed) {
                    ivEye.setImageResource(R.drawable.eye_0);
                    tvAmount.setText("****");

                    if (mUserSalaryEntity != null)
                        tvAmountTime.setText(DateUtils.reduceMouth(mUserSalaryEntity.getUser_salary().getSalary_date()) + "");

                    PreferencesManager.getInstance().setSalaryHide(true);
                } else {
                    ivEye.setImageResource(R.drawable.eye_4);

                    if (mUserSalaryEntity != null) {
                        // actual_pay arrives as a string. It is parsed to a double, formatted by
                        // retain2, and then given the 元 suffix.
                        tvAmount.setText(LocationUtil.retain2(StringUtils.parseDouble(mUserSalaryEntity.getUser_salary().getActual_pay())) + "元");
                        tvAmountTime.setText(DateUtils.reduceMouth(mUserSalaryEntity.getUser_salary().getSalary_date()) + "");
                    } else {
                        tvAmount.setText("0.00元");
                    }

                    PreferencesManager.getInstance().setSalaryHide(false);
                }
                break;
            case R.id.tvRead:
                // Signing is possible only after a record has loaded, and it sends that record's
                // id.
                if (mUserSalaryEntity != null)
                    mPresenter.updateUserSalaryStatus(mUserSalaryEntity.getUser_salary().getId());
                break;
        }
    }

    @Override
    public void getUserSalaryInfo(UserSalaryListEntity mUserSalaryEntity) {
        this.mUserSalaryEntity = mUserSalaryEntity;
        this.salaryDTO = mUserSalaryEntity.getUser_salary();

        // A record that already has a sign-for time gets one extra uneditable "签收时间" row keyed to
        // sign_for_time. It is appended to the end of the list the adapter is about to receive.
        if (mUserSalaryEntity.getUser_salary().getSign_for_time()!=null){
            mUserSalaryEntity.getDatalist().add(new UserSalaryListEntity.DatalistDTO("uneditable","sign_for_time","签收时间"));
        }

        // The saved preference, not the current toggle, decides whether the new amount is masked.
        mEyeClosed = PreferencesManager.getInstance().isSalaryHide();
        if (mEyeClosed) {
            ivEye.setImageResource(R.drawable.eye_0);
            tvAmount.setText("****");

            if (this.mUserSalaryEntity != null)
                tvAmountTime.setText(DateUtils.reduceMouth(this.mUserSalaryEntity.getUser_salary().getSalary_date()) + "");
        } else {
            ivEye.setImageResource(R.drawable.eye_4);

            if (this.mUserSalaryEntity != null) {
                tvAmount.setText(LocationUtil.retain2(StringUtils.parseDouble(mUserSalaryEntity.getUser_salary().getActual_pay())) + "元");
                tvAmountTime.setText(DateUtils.reduceMouth(this.mUserSalaryEntity.getUser_salary().getSalary_date()) + "");
            } else {
                tvAmount.setText("0.00元");
            }
        }

        // The adapter receives both the row list and the salary record itself.
        // notifyDataSetChanged then redraws every row.
        mAdapter.setNewData(mUserSalaryEntity.getDatalist());
        mAdapter.setData(mUserSalaryEntity.getUser_salary());
        mAdapter.notifyDataSetChanged();

        // The sign button stays visible only while is_sign_for is false.
        tvRead.setVisibility(mUserSalaryEntity.getUser_salary().getIs_sign_for() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateUI() {
        ToastUtil.showShortToast("签收成功！");
        tvRead.setVisibility(View.GONE);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int pager) {
        // A failure on page 1 shows the error view as the list's empty view. Any other page shows
        // the no-data view.
        if (pager == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
