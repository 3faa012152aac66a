/*
 * Shows one operation-log entry from the extras set by the log list: operator name, content and
 * time as text, and the new and original JSON payloads in two colour-coded JSON views. Each JSON
 * panel is hidden when its extra is exactly a pair of double quotes. The screen has no presenter
 * or view contract, and all its data comes from the intent extras.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dandan.jsonhandleview.library.JsonViewLayout;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.utils.StringUtils;

public class OperationLogDetailActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;

    @BindView(R.id.llTitle)
    LinearLayout llTitle;

    @BindView(R.id.tvLoginName)
    TextView tvLoginName;

    @BindView(R.id.tvLoginContent)
    TextView tvLoginContent;

    @BindView(R.id.tvLoginTime)
    TextView tvLoginTime;

    @BindView(R.id.newJson)
    JsonViewLayout newJsonViewLayout;

    @BindView(R.id.oldJson)
    JsonViewLayout oldJsonViewLayout;

    @BindView(R.id.linNew)
    LinearLayout linNew;

    @BindView(R.id.linOld)
    LinearLayout linOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("日志详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_log_detail;
    }

    @Override
    public void initViews() {
        // Only the exact text of two double-quote characters counts as empty. Any other value,
        // whitespace included, is passed to the JSON view.
        if(getBundleValue("newJson").equals("\"\"")){
            linNew.setVisibility(View.GONE);
        }else{
            linNew.setVisibility(View.VISIBLE);
            newJsonViewLayout.bindJson(getBundleValue("newJson"));
        }
        if(getBundleValue("oldJson").equals("\"\"")){
            linOld.setVisibility(View.GONE);
        }else{
            linOld.setVisibility(View.VISIBLE);
            // The original payload goes through StringUtils.getString before binding, while the
            // new payload is bound as read.
            oldJsonViewLayout.bindJson(StringUtils.getString(getBundleValue("oldJson")));
        }
        //newJson设置颜色
        newJsonViewLayout.setKeyColor(getResources().getColor(R.color.left_key));
        newJsonViewLayout.setValueBooleanColor(getResources().getColor(R.color.left_boolean));
        newJsonViewLayout.setValueNullColor(getResources().getColor(R.color.left_null));
        newJsonViewLayout.setValueNumberColor(getResources().getColor(R.color.array_value));
        newJsonViewLayout.setValueTextColor(getResources().getColor(R.color.array_text));
        newJsonViewLayout.setObjectKeyColor(getResources().getColor(R.color.array_object));

        //oldJson设置颜色
        oldJsonViewLayout.setKeyColor(getResources().getColor(R.color.left_key));
        oldJsonViewLayout.setValueBooleanColor(getResources().getColor(R.color.left_boolean));
        oldJsonViewLayout.setValueNullColor(getResources().getColor(R.color.left_null));
        oldJsonViewLayout.setValueNumberColor(getResources().getColor(R.color.array_value));
        oldJsonViewLayout.setValueTextColor(getResources().getColor(R.color.array_text));
        oldJsonViewLayout.setObjectKeyColor(getResources().getColor(R.color.array_object));

        // The three text values are shown as passed; the list screen already ran the name and time
        // through StringUtils.getString, and built the content from the title and method.
        tvLoginName.setText(getBundleValue("name"));
        tvLoginContent.setText(getBundleValue("content"));
        tvLoginTime.setText(getBundleValue("time"));

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null for both the presenter and the view, so this screen loads nothing itself.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
