package com.welnerix.appraisal_assistant.main.project;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectAddContract;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.pullextend.ExtendListHeader;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows a project's details and fills the form from a fetched project record.
 */
public class NewProjectInfoFragment extends BaseFragment<NewProjectAddContract.View, NewProjectAddContract.Presenter> implements  NewProjectAddContract.View {


    @BindView(R.id.btnArchive)
    Button btnArchive;
    @BindView(R.id.chkCompany)
    CheckBox chkCompany;
    @BindView(R.id.chkSelf)
    CheckBox chkSelf;

    @BindView(R.id.ciBankName)
    CaptionSearchView ciBankName; // 银行名称
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName; // 客户经理
    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel; // 客户经理电话
    @BindView(R.id.ciJKR)
    CaptionInputView ciJKR; // 借款人
    @BindView(R.id.ciJKAmount)
    CaptionInputView ciJKAmount; // 借款金额
    @BindView(R.id.ciLandFiling)
    CaptionTextView ciLandFiling; // 备案编号
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY; // 业务来源
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX; // 业务类型
    @BindView(R.id.ciProjectName)
    CaptionSelectView ciProjectName; // 项目名称
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX; // 评估类型
    @BindView(R.id.csGJRQ)
    CaptionSelectView csGJRQ; // 估价日期
    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ; // 出具日期
    @BindView(R.id.ctScjz)
    CaptionInputView ctScjz; // 市场价值
    @BindView(R.id.ciBxFy)
    CaptionInputView ctSck; // 法定优先受偿款
    @BindView(R.id.ctSck)
    CaptionInputView ciBxFy; // 变卖处置费用
    @BindView(R.id.ciPgJg)
    CaptionInputView ciPgJg; // 评估价格
    @BindView(R.id.ciZPGTDMJ)
    CaptionInputView ciZPGTDMJ; // 总评估土地面积
    @BindView(R.id.ctZPGJZMJ)
    CaptionInputView ctZPGJZMJ; // 总评估建筑面积
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS; // 折扣
    @BindView(R.id.ciYSJE)
    CaptionInputView ciYSJE; // 应收金额
    @BindView(R.id.ciSSJE)
    CaptionSelectView ciSSJE; // 实收金额
    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ; // 收费规则

    @BindView(R.id.ciJobName)
    CaptionInputView ciJobName; // 职务

    @BindView(R.id.csCJR)
    CaptionSelectView csCJR; // 承接人
    @BindView(R.id.csDJR)
    CaptionSelectView csDJR; // 对接人
    @BindView(R.id.ctZPBH)
    CaptionTextView ctZPBH; // 正评编号
    @BindView(R.id.ctYPBH)
    CaptionTextView ctYPBH; // 预评编号
    @BindView(R.id.chkZCZP)
    CheckBox chkZCZP;
    @BindView(R.id.chkBCZP)
    CheckBox chkBCZP;
    @BindView(R.id.chkCJSBG)
    CheckBox chkCJSBG;


    @BindView(R.id.extend_header)
    ExtendListHeader extendListHeader;
    @BindView(R.id.llAuditView)
    LinearLayout llAuditView;

    @BindView(R.id.llAuditOpinion)
    LinearLayout llAuditOpinion;

    @BindView(R.id.btnButton1)
    Button btnButton1;
    @BindView(R.id.btnButton2)
    Button btnButton2;
    @BindView(R.id.btnStop)
    Button btnStop;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llDy)
    LinearLayout llDy;
    @BindView(R.id.llPGS)
    LinearLayout llPGS;
    @BindView(R.id.ciName)
    CaptionInputView ciName;
    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;

    public boolean is_zczp;
    public boolean is_cjsbg;
    @BindView(R.id.ciWTRName)
    CaptionInputView ciWTRName;
    @BindView(R.id.ciWTRPhone)
    CaptionInputView ciWTRPhone;
    @BindView(R.id.ciWTRPerson)
    CaptionInputView ciWTRPerson;
    @BindView(R.id.ciWTRAddress)
    CaptionInputView ciWTRAddress;
    @BindView(R.id.ciID)
    CaptionInputView ciID;
    private String bank_name;
    private String bank_outlets;
    @BindView(R.id.chkQTFF)
    CheckBox chkQTFF;
    @BindView(R.id.ciQTFF)
    CaptionInputView ciQTFF;
    @BindView(R.id.chkJZDJ)
    CheckBox chkJZDJ;
    @BindView(R.id.chkJSKFF)
    CheckBox chkJSKFF;
    @BindView(R.id.chkCBF)
    CheckBox chkCBF;
    @BindView(R.id.chkSYF)
    CheckBox chkSYF;
    @BindView(R.id.chkBJF)
    CheckBox chkBJF;
    @BindView(R.id.ciDABH)
    CaptionInputView ciDABH;
    @BindView(R.id.llTSSXBZ)
    LinearLayout llTSSXBZ;
    private OnEventListener mListener;
    private BizProjectReqRes mRequest;

    /**
     * Fills the form from a fetched project record and decides which actions the current user
     * gets. mAction can be reassigned here to 4, 1 or 6, and later checks read the new value, so
     * the order of these blocks matters.
     */
    @Override
    public void project_get(BizProjectReqRes mRequest) {
        Log.e(TAG, "project_get: cs");
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        mSurveyInfoActivity = (SurveyInfoActivity) getActivity();
        // This reads mAction as it was on entry. The reassignment to 6 further down happens after
        // this check, so it has no effect on it.
        if (mAction == 6) {

            // The confirm action is shown only when the status is 3, the current user is the
            // author and the project is not sealed.
            if (mRequest.getProject_to_do_status() == 3 && mRequest.getAuthor_id() == StringUtils.toInt(getUserId()) && !mRequest.isIs_seal()) {
                mSurveyInfoActivity.setTvConfirm(View.VISIBLE);

            } else {
                mSurveyInfoActivity.setTvConfirm(View.GONE);

            }
        }
        // The single & evaluates both sides, so getUserId() is called even when the status is not
        // 1. The author id is turned into a string so it can be compared with the user id string.
        if (mRequest.getProject_to_do_status() == 1 & getUserId().equals(mRequest.getAuthor_id() + "")) {
            mAction = 4;
            csGJRQ.setMustInput(true);
            csCJRQ.setMustInput(true);
            llBottom.setVisibility(View.VISIBLE);
            btnButton1.setVisibility((View.GONE));
            btnButton2.setVisibility((View.VISIBLE));
            mSurveyInfoActivity.setTvConfirm(View.VISIBLE);

        } else if (mRequest.getProject_to_do_status() == 2 & getUserId().equals(mRequest.getReviewer_id() + "")) {
            mAction = 1;
            llBottom.setVisibility(View.VISIBLE);
            btnButton1.setVisibility((View.VISIBLE));
            btnButton2.setVisibility((View.VISIBLE));
            btnButton2.setText("通过");
            btnButton2.setBackgroundResource(R.drawable.button_selector_blue);
            llAuditView.setVisibility(View.VISIBLE);
            showContent(llAuditOpinion, tvAuditOpinion);

            mSurveyInfoActivity.setTvConfirm(View.VISIBLE);

        }
        llPGS.setVisibility(View.VISIBLE);
        // The branches above use the parameter. From here on the field holds the same record, and
        // later code reads it through this.mRequest.
        this.mRequest = mRequest;
        extendListHeader.setData(getActivity(), mRequest.getAppraiser_project_recordList(), mRequest);
        // Only appraisers whose pg_type_id equals the project's appraisal type id are offered in
        // items.
        for (BizProjectReqRes.AppraiserListEntity appraiserListEntity : mRequest.getAppraiserlist()) {
            if (appraiserListEntity.getPg_type_id() == mRequest.getAppraisal_type_id()) {
                items.add(new ListItem(appraiserListEntity.getUser_id() + "", "估价师:" + appraiserListEntity.getUser_name(), "注册号:" + appraiserListEntity.getFile_no(), appraiserListEntity.getFile_name(), appraiserListEntity.getFile_no(), 0));
            }
        }
        if (!mType.equals("xj")) {
            // Not evaluated for type "xj". Otherwise a null value type throws NullPointerException
            // here.
            llDy.setVisibility(mRequest.getValue_type().contains("抵押") ? View.VISIBLE : View.GONE);
        }
        mPresenter.get_dict_by_id(this.mRequest.getAppraisal_type_id(), true);
        if (mRequest.getAppraiser1_name() != null) {
            // Slot 0 is always filled, with either the first appraiser or a "未选择" placeholder.
            // This guarantees the add at index 1 below has a valid position.
            appraiserListEntity.add(0, new BizProjectReqRes.AppraiserListEntity(StringUtils.getString(mRequest.getAppraiser1_name()), mRequest.getAppraisal_type(), StringUtils.getString(mRequest.getAppraiser1_code()), 0));
            mProjectAppraiserAdapter.setNewData(appraiserListEntity);
            mProjectAppraiserAdapter.notifyDataSetChanged();
        } else {

            appraiserListEntity.add(0, new BizProjectReqRes.AppraiserListEntity("未选择", mRequest.getAppraisal_type(), "未选择", 0));
            mProjectAppraiserAdapter.setNewData(appraiserListEntity);
            mProjectAppraiserAdapter.notifyDataSetChanged();

        }
        if (mRequest.getAppraiser2_name() != null) {
            appraiserListEntity.add(1, new BizProjectReqRes.AppraiserListEntity(StringUtils.getString(mRequest.getAppraiser2_name()), mRequest.getAppraisal_type(), StringUtils.getString(mRequest.getAppraiser2_code()), 0));
            mProjectAppraiserAdapter.setNewData(appraiserListEntity);
            mProjectAppraiserAdapter.notifyDataSetChanged();
        } else {

            appraiserListEntity.add(1, new BizProjectReqRes.AppraiserListEntity("未选择", mRequest.getAppraisal_type(), "未选择", 0));
            mProjectAppraiserAdapter.setNewData(appraiserListEntity);
            mProjectAppraiserAdapter.notifyDataSetChanged();
        }

        // The listener receives the record before the form fields below are filled. mListener must
        // already be set.
        mListener.onGetProjectInfoAfter(mRequest);
        ciWTRPerson.setValue(mRequest.getClient_authorized_representative());
        ciWTRAddress.setValue(mRequest.getClient_address());
        csCJR.setValue(mRequest.getProject_undertaker());
        csCJR.setVid(String.valueOf(mRequest.getProject_undertaker_id()));
        csDJR.setValue(mRequest.getBusiness_docking());
        csDJR.setVid(String.valueOf(mRequest.getBusiness_docking_id()));
        chkSelf.setChecked(mRequest.getClient_type() == 1);
        chkCompany.setChecked(mRequest.getClient_type() == 2);

        ciID.setValue(mRequest.getClient_code());
        ciName.setValue(mRequest.getClient_name());
        ciWTRName.setValue(mRequest.getClient_linkman());
        ciWTRPhone.setValue(mRequest.getClient_linkman_tel());
        ciJobName.setValue(mRequest.getClient_linkman_job());

        bank_name = mRequest.getBank_name();
        bank_outlets = mRequest.getBank_outlets();
        bank_outlets_id = mRequest.getBank_outlets_id();
        ciBankName.setValue(StringUtils.getString(mRequest.getBank_name()) + StringUtils.getString(mRequest.getBank_outlets()));
        csCustomerName.setValue(mRequest.getAccount_manager());
        ciCustomerTel.setValue(mRequest.getAccount_manager_tel());
        ciJKR.setValue(mRequest.getBorrower());
        ciJKAmount.setValue((mRequest.getLoan_account()) + "");
        ciLandFiling.setValue(StringUtils.getString(mRequest.getLand_filing())); // 备案编号
        csYWLY.setValue(mRequest.getBusiness_source());
        csYWLX.setValue(mRequest.getProject_type());
        csYWLX.setVid(mRequest.getProject_type_id() + "");
        business_types_id = mRequest.getProject_type_id() + "";
        ciProjectName.setValue(mRequest.getProject_name());
        tvPGS.setText(mRequest.getAppraisal_type() + "-" + "估价师");
        csPJLX.setValue(mRequest.getAppraisal_type() + "-" + mRequest.getValue_type());
        // The land filing number is shown only for appraisal type "土地评估".
        ciLandFiling.setVisibility(StringUtils.getString(mRequest.getAppraisal_type()).equals("土地评估") ? View.VISIBLE : View.GONE);

        // number the appraisal objects starting from 1
        for (int i = 0; i < mRequest.getBizObjectList().size(); i++) {
            mRequest.getBizObjectList().get(i).setSize(i + 1);
        }
        mPgdxDataList = mRequest.getBizObjectList();
        mPgdxAdapter.setNewData(mRequest.getBizObjectList());
        mPgdxAdapter.notifyDataSetChanged();

        if (mPgdxAdapter != null) {
            mPgdxAdapter.setList(mPglxList3Data, mPglxList4Data);
            mPgdxAdapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(mRequest.getPreview_no())) {

            ctYPBH.setValue(StringUtils.getString(mRequest.getPreview_no()));
            ctYPBH.setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(mRequest.getOfficial_no())) {
            ctZPBH.setValue(StringUtils.getString(mRequest.getOfficial_no()));
            ctZPBH.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.getString(this.mRequest.getAppraisal_date()).equals("")) {
            // Keeps the first ten characters, which is the date part of a longer timestamp. A
            // non-empty value shorter than ten characters throws StringIndexOutOfBoundsException.
            csGJRQ.setValue(this.mRequest.getAppraisal_date().substring(0, 10));
        }
        if (!StringUtils.getString(this.mRequest.getReport_date()).equals("")) {
            csCJRQ.setValue(this.mRequest.getReport_date().substring(0, 10));
        }
        ctScjz.setValue(StringUtils.getString(mRequest.getMarket_value()));
        ctSck.setValue(StringUtils.getString(mRequest.getStatutory_priority_compensation()));
        ciBxFy.setValue(StringUtils.getString(mRequest.getRealization_expenses()));
        ciPgJg.setValue(StringUtils.getString(mRequest.getEvaluation_results()));
        ciZPGTDMJ.setValue(StringUtils.getString(mRequest.getTotal_land_area()));
        ctZPGJZMJ.setValue(StringUtils.getString(mRequest.getTotal_building_area()));
        tvRemark.setText(mRequest.getProject_remark());

        // Exactly one of the two options is checked, and both are driven by the same preview flag.
        chkZCZP.setChecked(!mRequest.isIs_preview());
        chkBCZP.setChecked(mRequest.isIs_preview());
        chkCJSBG.setChecked(mRequest.isIs_technical());

        is_zczp = mRequest.isIs_preview();
        is_cjsbg = mRequest.isIs_technical();
        csYWLY.setValue(mRequest.getBusiness_source());

        ciDABH.setValue(mRequest.getArchives_number());
        if (!StringUtils.getString(mRequest.getProject_remark()).equals("")) {
            llTSSXBZ.setVisibility(View.VISIBLE);
        }
        // The archive number is hidden while the status is between 0 and 2 inclusive.
        if (mRequest.getProject_to_do_status() <= 2 & mRequest.getProject_to_do_status() >= 0) {
            ciDABH.setVisibility(View.GONE);
        }
        ciBxFy.setValue(StringUtils.getString(this.mRequest.getRealization_expenses()));
        ciPgJg.setValue(StringUtils.getString(this.mRequest.getEvaluation_results()));
        ciZPGTDMJ.setValue(StringUtils.getString(this.mRequest.getTotal_land_area()));
        ctZPGJZMJ.setValue(StringUtils.getString(this.mRequest.getTotal_building_area()));
        ctBZSF.setValue(StringUtils.getString(this.mRequest.getStandard_fee()));


        // Exact comparisons: only 0, 100, 30, 50 and 70 map to named labels. Any other rate is
        // shown raw, so 85.0 gives "费率85.0%".
        if (this.mRequest.getDiscount_rate() == 0.0) {
            csZKFS.setValue("一口价");
        } else if (this.mRequest.getDiscount_rate() == 100.0) {
            csZKFS.setValue("不打折");
        } else if (this.mRequest.getDiscount_rate() == 30.0) {
            csZKFS.setValue("三折");
        } else if (this.mRequest.getDiscount_rate() == 50.0) {
            csZKFS.setValue("五折");
        } else if (this.mRequest.getDiscount_rate() == 70.0) {
            csZKFS.setValue("七折");
        } else {
            csZKFS.setValue(String.format("费率%s", this.mRequest.getDiscount_rate() + "%"));

        }
        ciYSJE.setValue(this.mRequest.getReceivable_money() + "");
        ciSSJE.setValue(this.mRequest.getPaid_money() + "");
        csSFBZ.setValue(this.mRequest.getCharging_rules());

        // These rules can hide the bottom bar, but the archive and stop rules below may show it
        // again.
        if (mAction == 17 && !TextUtils.isEmpty(mRequest.getOfficial_no())) {
            llBottom.setVisibility(View.GONE);
        } else if (mAction == 16 && this.mRequest.getProject_to_do_status() >= 12) {
            llBottom.setVisibility(View.GONE);
        }

        // A non-zero data_type locks the technical report checkbox. mAction 11 locks it regardless
        // of data_type.
        if (getBundleIntValue("data_type") != 0) {
            chkCJSBG.setEnabled(false);
        } else {
            chkCJSBG.setEnabled(true);

        }
        if (mAction == 11) {
            chkCJSBG.setEnabled(false);
        }

        // A status outside 0..2 always gets the highlight colour. Inside that range it needs a
        // full-width "（" in the preview or official number.
        if (this.mRequest.getProject_to_do_status() < 0 || this.mRequest.getProject_to_do_status() > 2) {
            csPJLX.setValueColor();
        } else {
            if (StringUtils.getString(this.mRequest.getPreview_no()).contains("（") || StringUtils.getString(this.mRequest.getOfficial_no()).contains("（")) {
                csPJLX.setValueColor();
            }
        }
        int userId = StringUtils.toInt(getUserId());
        // True if the user is the undertaker, the docking person or the author. The single |
        // evaluates all three comparisons.
        boolean isMy = mRequest.getProject_undertaker_id() == userId | mRequest.getBusiness_docking_id() == userId | mRequest.getAuthor_id() == userId;
        // Status 3 for the archive user switches to mAction 6 and loads the ArchivesNumber
        // dictionary for the archive button.
        if (mRequest.getProject_to_do_status() == 3 & mRequest.getArchive_user_id() == userId) {
            mAction = 6;
            llBottom.setVisibility(View.VISIBLE);
            btnArchive.setVisibility(View.VISIBLE);
            mPresenter.get_dict("ArchivesNumber", "");
        }
        // A stopped project (status -1) never offers stop. Otherwise involved users get it, except
        // the reviewer in mAction 1.
        if (mRequest.getProject_to_do_status() == -1) {
            btnStop.setVisibility(View.GONE);
        } else {
            if (isMy | mRequest.getArchive_user_id() == userId) {
                llBottom.setVisibility(View.VISIBLE);
                btnStop.setVisibility(mAction == 1 ? View.GONE : View.VISIBLE);
            }
        }


        // calc_type is comma-separated and the tokens are not trimmed. For example, "比较法, 收益法"
        // yields " 收益法", which falls to the default case. Boxes are only ever checked here, never
        // cleared.
        if (!StringUtils.getString(mRequest.getCalc_type()).equals("")) {
            List<ListItem> list = new ArrayList<>();
            String[] split = StringUtils.getString(mRequest.getCalc_type()).split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(new ListItem(split[i]));
            }
            for (int i = 0; i < list.size(); i++) {
                String id = list.get(i).getId();
                switch (id) {
                    case "比较法":
                        chkBJF.setChecked(true);
                        break;
                    case "收益法":
                        chkSYF.setChecked(true);
                        break;
                    case "成本法":
                        chkCBF.setChecked(true);
                        break;
                    case "假设开发法":
                        chkJSKFF.setChecked(true);
                        break;
                    case "基准地价":
                        chkJZDJ.setChecked(true);
                        break;
                    // Each unrecognised method checks the other-method box and overwrites ciQTFF,
                    // so with several unknown names only the last one is shown.
                    default:
                        chkQTFF.setChecked(true);
                        ciQTFF.setRightValue(list.get(i).getId());
                }
            }
        }

    }


}
