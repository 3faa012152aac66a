/*
 * Screen for adding or editing one salary record for a user. It builds a list of form rows from
 * intent extras, shows them in a RecyclerView through CompensationAddAdapter, and on confirm
 * copies the on-screen values into a CompensationAddEntity that it hands to the presenter. The
 * bundle value "type" selects the mode: "edit" preloads the adapter with the passed salary record,
 * "add" submits through addList, and any other value submits through editList together with the
 * bundle "id". Date rows open a year-month-day picker that writes its result back into the row.
 * When the presenter reports success through getListSuccess, the screen returns RESULT_OK and
 * closes.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.CompensationAddAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.CompensationAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationAddEntity;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.CompensationAddPresenter;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompensationAddActivity extends BaseActivity<CompensationAddContract.View,
        CompensationAddContract.Presenter> implements CompensationAddContract.View {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_input)
    RecyclerView mRecyclerInput;
    /**
     * A single request object that getRequestValue fills; each confirm overwrites only the fields
     * whose rows it reads.
     */
    private CompensationAddEntity mRequest = new CompensationAddEntity();
    private CompensationAddAdapter mCompensationAddAdapter;
    /**
     * 维度值List集合
     */
    private List<BaseFieldEntity> dataList = new ArrayList<>();
    /**
     * Replaced in initViews by the "salary_data" and "user_data" intent extras.
     */
    private CompensationEntity.UserSalaryListDTO salaryDataList = new CompensationEntity.UserSalaryListDTO();
    private CompensationEntity.UsermodelDTO userDataList = new CompensationEntity.UsermodelDTO();

    @Override
    public CompensationAddContract.Presenter createPresenter() {
        return new CompensationAddPresenter(mContext);
    }

    @Override
    public CompensationAddContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_compensation_add;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // The form rows arrive as the serializable extra "data". A name row is then inserted at
        // index 0 and a date row at index 1, so an incoming list of N fields becomes N+2 rows,
        // with the passed fields starting at index 2.
        dataList = (List<BaseFieldEntity>) intent.getSerializableExtra("data");
        userDataList = (CompensationEntity.UsermodelDTO) intent.getSerializableExtra("user_data");
        // The first row shows the user's real name under the label for name.
        dataList.add(0, new BaseFieldEntity("uneditable", userDataList.getReal_name(), "姓名"));
        salaryDataList = (CompensationEntity.UserSalaryListDTO) intent.getSerializableExtra("salary_data");
        // The adapter receives the same "type" bundle value that drives this screen's mode.
        mCompensationAddAdapter = new CompensationAddAdapter(dataList, getBundleValue("type"));
        mRecyclerInput.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerInput.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerInput.getItemAnimator()).setSupportsChangeAnimations(false);

        mRecyclerInput.setAdapter(mCompensationAddAdapter);
        // Both branches insert the salary-date row at index 1 under the key "salary_date"; only
        // edit mode first gives the existing salary record to the adapter.
        if (getBundleValue("type").equals("edit")) {
            mCompensationAddAdapter.setData(salaryDataList);
            dataList.add(1, new BaseFieldEntity("date", "salary_date", "薪酬日期"));
        } else {
            dataList.add(1, new BaseFieldEntity("date", "salary_date", "薪酬日期"));
        }
        // The date row is added after setAdapter, so the adapter is told to redraw the whole list.
        mCompensationAddAdapter.notifyDataSetChanged();
        // Only date clicks have an effect, opening the picker for that row; long clicks and plain
        // clicks are ignored.
        mCompensationAddAdapter.setOnItemClickListener(new CompensationAddAdapter.OnButtonClickListener() {
            @Override
            public void onDateClick(CaptionSelectView textView, BaseFieldEntity enter) {
                showTimePicker(textView);
            }

            @Override
            public void onLongClick(CaptionSelectView textView, BaseFieldEntity bean) {
            }

            @Override
            public void onClick(CaptionSelectView captionSelectView, BaseFieldEntity baseFieldEntity) {
            }
        });
    }

    /**
     * 初始化弹框选择时间
     *
     * @param tvTime
     */
    private void showTimePicker(CaptionSelectView tvTime) {
        // When a date is confirmed, it is written into the row as yyyy-MM-dd text.
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        pvCustomTime.show();
    }

    public void getRequestValue() {
        // Walks every adapter row but reads only rows that have a laid-out view;
        // findViewByPosition returns null for rows that are not laid out, and those rows are
        // skipped.
        for (int position = 0; position < mCompensationAddAdapter.getData().size(); position++) {
            View view = mRecyclerInput.getLayoutManager().findViewByPosition(position);
            if (view == null) {
                continue;
            }
            // This local mRequest is the row's text input and hides the field of the same name, so
            // the field is written as this.mRequest inside the switch.
            CaptionInputView mRequest = view.findViewById(R.id.ciInput);
            CaptionSelectView mSelect = view.findViewById(R.id.csSelect);
            // Each row's value string is the key that names the request field it fills. Every key
            // except salary_date takes the text input's value, while salary_date takes the select
            // view's value. A key that matches no case leaves the request unchanged.
            if (mCompensationAddAdapter.getData().get(position).getValue() != null) {
                switch (mCompensationAddAdapter.getData().get(position).getValue()) {
                    case "basci_pay":
                        this.mRequest.setBasci_pay(mRequest.getValue());
                        break;
                    case "parameter_1":
                        this.mRequest.setParameter_1(mRequest.getValue());
                        break;
                    case "parameter_2":
                        this.mRequest.setParameter_2(mRequest.getValue());
                        break;
                    case "parameter_3":
                        this.mRequest.setParameter_3(mRequest.getValue());
                        break;
                    case "parameter_4":
                        this.mRequest.setParameter_4(mRequest.getValue());
                        break;
                    case "performance":
                        this.mRequest.setPerformance(mRequest.getValue());
                        break;
                    case "parameter_5":
                        this.mRequest.setParameter_5(mRequest.getValue());
                        break;
                    case "parameter_6":
                        this.mRequest.setParameter_6(mRequest.getValue());
                        break;
                    case "food_stay_cost":
                        this.mRequest.setFood_stay_cost(mRequest.getValue());
                        break;
                    case "parameter_7":
                        this.mRequest.setParameter_7(mRequest.getValue());
                        break;
                    case "payable":
                        this.mRequest.setPayable(mRequest.getValue());
                        break;
                    case "social_security":
                        this.mRequest.setSocial_security(mRequest.getValue());
                        break;
                    case "personal_tax":
                        this.mRequest.setPersonal_tax(mRequest.getValue());
                        break;
                    case "actual_pay":
                        this.mRequest.setActual_pay(mRequest.getValue());
                        break;
                    case "remark":
                        this.mRequest.setRemark(mRequest.getValue());
                        break;
                    case "sign_for_time":
                        this.mRequest.setSign_for_time(mRequest.getValue());
                        break;
                    case "salary_date":
                        this.mRequest.setSalary_date(mSelect.getValue());
                        break;
                }
            }
        }
        // The local has gone out of scope by here, so mRequest again refers to the field.
        mRequest.setDel_flag(false);
        // The user id comes from the bundle, not from the passed user model.
        mRequest.setUser_id(getBundleIntValue("user_id"));
        // An empty salary date stops the submit with a toast saying the salary date cannot be
        // empty, and the presenter is not called.
        if (mRequest.getSalary_date().isEmpty()) {
            ToastUtil.showShortToast("薪酬日期不能为空");
            return;
        }
        // Only "add" calls addList; any other type sets the bundle "id" on the request and sends
        // it as an edit.
        if (getBundleValue("type").equals("add")) {
            mPresenter.addList(mRequest);
        } else {
            mRequest.setId(getBundleIntValue("id"));
            mPresenter.editList(mRequest);
        }
    }


    @Override
    public void initListeners() {
        // Places the toolbar below the status bar and sets light status-bar text.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mTvConfirm.setVisibility(View.VISIBLE);
        // Confirm collects the visible row values and submits them through getRequestValue.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRequestValue();
            }
        });
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title and confirm label follow the same "add" versus other-type split that decides
        // the submit path.
        if (getBundleValue("type").equals("add")) {
            mTvTitle.setText("新增薪酬");
            mTvConfirm.setText("保存");
        } else {
            mTvTitle.setText("编辑薪酬");
            mTvConfirm.setText("编辑完成");
        }

    }

    /**
     * Does nothing, so a failed request leaves the form open with no message from this class.
     */
    @Override
    public void getError(int code) {
    }

    @Override
    public void getListSuccess(String d) {
        // Gives RESULT_OK to the screen that opened this one, shows the message string it
        // received, and closes; this is the only place that sets a result.
        setResult(Activity.RESULT_OK);
        ToastUtil.showShortToast(d);
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base activity's lifecycle transformer so the presenter can tie its streams
        // to this screen's lifecycle.
        return bindToLifecycle();
    }
}
