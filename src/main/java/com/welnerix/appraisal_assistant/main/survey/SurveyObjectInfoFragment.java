/*
 * Shows the details of one survey object, identified by an integer id carried in the fragment's
 * arguments. newInstance stores the id, and initViews reads it back and asks the presenter from
 * createPresenter to load the object. The loaded entity comes back through survey_object_data. The
 * fragment acts as its own contract view, and its bindLifecycle supplies the transformer the
 * contract exposes for requests. The many checkbox and caption fields are bound by ButterKnife
 * from the fragment_survey_object_info layout.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_objectEntity;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

public class SurveyObjectInfoFragment extends BaseFragment<SurveyObjectInfoContract.View, SurveyObjectInfoContract.Presenter> implements SurveyObjectInfoContract.View {

    /**
     * ButterKnife fills each field with the view of the same id once the fragment's view is bound;
     * before that the field is null.
     */
    @BindView(R.id.ciGJQZ2)
    CaptionTextView ciGJQZ2;
    @BindView(R.id.csQTPTSS)
    TextView csQTPTSS;
    @BindView(R.id.chkQTSS_WU)
    CheckBox chkQTSSWU;
    @BindView(R.id.chkQTSS_KT)
    CheckBox chkQTSSKT;
    @BindView(R.id.chkQTSS_GDMQ)
    CheckBox chkQTSSGDMQ;
    @BindView(R.id.chkQTSS_KDWL)
    CheckBox chkQTSSKDWL;
    @BindView(R.id.chkQTSS_NQ)
    CheckBox chkQTSSNQ;
    @BindView(R.id.chkQTSS_YXDS)
    CheckBox chkQTSSYXDS;
    @BindView(R.id.chkQTSS_DH)
    CheckBox chkQTSSDH;
    @BindView(R.id.ciQTFF)
    CaptionTextView ciQTFF;
    @BindView(R.id.chkJZDJ)
    CheckBox chkJZDJ;
    @BindView(R.id.chkCBF)
    CheckBox chkCBF;
    @BindView(R.id.chkSYF)
    CheckBox chkSYF;
    @BindView(R.id.chkJSKFF)
    CheckBox chkJSKFF;
    @BindView(R.id.chkBJF)
    CheckBox chkBJF;
    @BindView(R.id.chkQTFF)
    CheckBox chkQTFF;
    @BindView(R.id.ciPGFF)
    TextView ciPGFF;
    @BindView(R.id.ciBXFY)
    CaptionTextView ciBXFY;
    @BindView(R.id.ciGJCS1)
    CaptionTextView ciGJCS1;
    @BindView(R.id.ciJGCS2)
    CaptionTextView ciJGCS2;
    @BindView(R.id.ciJGQZ1)
    CaptionTextView ciJGQZ1;
    @BindView(R.id.ciPGJJ)
    CaptionTextView ciPGJJ;
    @BindView(R.id.ciPGZJ)
    CaptionTextView ciPGZJ;
    @BindView(R.id.ciZK1)
    CaptionTextView ciZK1;
    @BindView(R.id.ciZK2)
    CaptionTextView ciZK2;
    @BindView(R.id.ciZK3)
    CaptionTextView ciZK3;
    @BindView(R.id.ciZK4)
    CaptionTextView ciZK4;
    @BindView(R.id.ciZK5)
    CaptionTextView ciZK5;
    @BindView(R.id.ciZK6)
    CaptionTextView ciZK6;
    @BindView(R.id.ciZK7)
    CaptionTextView ciZK7;
    @BindView(R.id.ciZK8)
    CaptionTextView ciZK8;
    @BindView(R.id.ciZK9)
    CaptionTextView ciZK9;
    @BindView(R.id.ciZK10)
    CaptionTextView ciZK10;
    @BindView(R.id.ciZK11)
    CaptionTextView ciZK11;
    @BindView(R.id.ciZK12)
    CaptionTextView ciZK12;
    @BindView(R.id.ciZK13)
    CaptionTextView ciZK13;
    @BindView(R.id.ciZK14)
    CaptionTextView ciZK14;
    @BindView(R.id.ciZK15)
    CaptionTextView ciZK15;
    @BindView(R.id.ciZK16)
    CaptionTextView ciZK16;
    @BindView(R.id.ciZK17)
    CaptionTextView ciZK17;
    @BindView(R.id.ciZK18)
    CaptionTextView ciZK18;
    @BindView(R.id.ciZK19)
    CaptionTextView ciZK19;
    @BindView(R.id.ciZK20)
    CaptionTextView ciZK20;
    @BindView(R.id.ciZK21)
    CaptionTextView ciZK21;
    @BindView(R.id.ciZK22)
    CaptionTextView ciZK22;
    @BindView(R.id.ciZK23)
    CaptionTextView ciZK23;
    @BindView(R.id.ciZK24)
    CaptionTextView ciZK24;

    /**
     * initViews depends on this factory. It reads the id back from the arguments under the key
     * "id", so a fragment built with the bare constructor has no arguments for it to read.
     */
    public static SurveyObjectInfoFragment newInstance(int id) {
        SurveyObjectInfoFragment fragment = new SurveyObjectInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SurveyObjectInfoContract.Presenter createPresenter() {
        return new SurveyObjectInfoPresenter(mContext);
    }

    @Override
    public SurveyObjectInfoContract.View createView() {
        // The fragment implements the contract's View, so it serves as its own view.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_object_info;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void getError(int code) {
    }

    @Override
    public void initViews() {
        // getArguments() holds the id only when the fragment came from newInstance. If the key
        // were missing, getInt would return 0 and object 0 would be requested.
        int id = getArguments().getInt("id");
        mPresenter.survey_object_data(id);
    }

    @Override
    public void initListeners() {
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Toggles a collapsible section. A GONE layout becomes VISIBLE with the up icon at the right
     * of textView. Any other state, including INVISIBLE, collapses the layout to GONE with the
     * down icon.
     */
    private void showContent(LinearLayout linearLayout, TextView textView) {
        if (linearLayout.getVisibility() == View.GONE) {
            linearLayout.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            linearLayout.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void survey_object_data(biz_survey_objectEntity entity) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Delegates to the base fragment's bindToLifecycle, so requests built with this
        // transformer follow this fragment's lifecycle.
        return bindToLifecycle();
    }
}
