/*
 * Shows the file-sharing menu of three entries; tapping one opens OfficeFileDetailActivity with an
 * int extra named type set to 1, 2 or 3 for the first, second or third entry. The title bar gets a
 * back arrow that closes the screen, and the activity supplies no presenter or view of its own.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;

public class OfficeFileActivity extends BaseActivity {
    /**
     * These fields are filled by OfficeFileActivity_ViewBinding during ButterKnife.bind, so they
     * are null before that call.
     */
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.llFile1)
    LinearLayout llFile1;
    @BindView(R.id.llFile2)
    LinearLayout llFile2;
    @BindView(R.id.llFile3)
    LinearLayout llFile3;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads the toolbar below the status bar, and false keeps the status bar icons
        // light.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false,0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("文件共享");

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the window, so binding only works once the layout is in place; a
        // missing id throws.
        ButterKnife.bind(this);

    }

    /**
     * One handler for all three rows; the detail screen can tell the entries apart only by the
     * type number set here.
     */
    @OnClick({R.id.llFile1,R.id.llFile2,R.id.llFile3})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llFile1:
                Intent intent1=new Intent(this, OfficeFileDetailActivity.class);
                intent1.putExtra("type",1);
                startActivity(intent1);
                break;
            case R.id.llFile2:
                Intent intent2=new Intent(this, OfficeFileDetailActivity.class);
                intent2.putExtra("type",2);
                startActivity(intent2);
                break;
            case R.id.llFile3:
                Intent intent3=new Intent(this, OfficeFileDetailActivity.class);
                intent3.putExtra("type",3);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_office_file;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }



    /**
     * Returns null; the activity has no presenter, and createView below likewise returns null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }


}
