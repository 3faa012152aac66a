package com.welnerix.appraisal_assistant.main.project;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.project.entity.enquiryEntity;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectAddContract;
import com.welnerix.appraisal_assistant.main.survey.SurveyMapActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectAppraiserAdapter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import java.util.ArrayList;
import java.util.List;

public class NewProjectInfoFragment extends BaseFragment<NewProjectAddContract.View, NewProjectAddContract.Presenter> implements NewProjectAddContract.View {

    @BindView(R.id.ciCustomerTel) CaptionInputView ciCustomerTel;
    @BindView(R.id.ciYSJE) CaptionInputView ciYSJE;//应收金额
    @BindView(R.id.ciSSJE) CaptionSelectView ciSSJE;
    @BindView(R.id.csZKFS) CaptionSelectView csZKFS;
    @BindView(R.id.ciZPGTDMJ) CaptionInputView ciZPGTDMJ;//宗地(拟)总面积
    @BindView(R.id.ctZPGJZMJ) CaptionInputView ctZPGJZMJ;//总建筑面积
    @BindView(R.id.csYWLX) CaptionSelectView csYWLX;
    @BindView(R.id.csYWLY) CaptionInputSelectView csYWLY;
    @BindView(R.id.ciDABH) CaptionInputView ciDABH;
    @BindView(R.id.chkZCZP) CheckBox chkZCZP;
    @BindView(R.id.chkCJSBG) CheckBox chkCJSBG;

    @BindView(R.id.chkSelf) CheckBox chkSelf;
    @BindView(R.id.ciName) CaptionInputView ciName; //委托人名称
    @BindView(R.id.ciID) CaptionInputView ciID;
    @BindView(R.id.ciWTRName) CaptionInputView ciWTRName;
    @BindView(R.id.ciWTRPhone) CaptionInputView ciWTRPhone;
    @BindView(R.id.ciJobName) CaptionInputView ciJobName;
    @BindView(R.id.ciWTRAddress) CaptionInputView ciWTRAddress;

    @BindView(R.id.ciProjectName) CaptionSelectView ciProjectName;
    @BindView(R.id.csPJLX) CaptionSelectView csPJLX;
    @BindView(R.id.ciBankName) CaptionSearchView ciBankName;
    @BindView(R.id.csCustomerName) CaptionInputSelectView csCustomerName;
    @BindView(R.id.ciJKR) CaptionInputView ciJKR;

    @BindView(R.id.ciJKAmount) CaptionInputView ciJKAmount;
    @BindView(R.id.ciLandFiling) CaptionTextView ciLandFiling;
    @BindView(R.id.tvRemark) EditText tvRemark;  //备注

    @BindView(R.id.ctScjz) CaptionInputView ctScjz; //市场价值
    @BindView(R.id.ciBxFy) CaptionInputView ctSck; //受偿款
    @BindView(R.id.ctSck) CaptionInputView ciBxFy; //变现费用
    @BindView(R.id.ciPgJg) CaptionInputView ciPgJg; //评估价格

    @BindView(R.id.chkBJF) CheckBox chkBJF;
    @BindView(R.id.chkSYF) CheckBox chkSYF;
    @BindView(R.id.chkCBF) CheckBox chkCBF;
    @BindView(R.id.chkJSKFF) CheckBox chkJSKFF;
    @BindView(R.id.chkJZDJ) CheckBox chkJZDJ;
    @BindView(R.id.chkQTFF) CheckBox chkQTFF;
    @BindView(R.id.ciQTFF) CaptionInputView ciQTFF;//其他评估方法

    @BindView(R.id.csGJRQ) CaptionSelectView csGJRQ;
    @BindView(R.id.csCJRQ) CaptionSelectView csCJRQ;
    @BindView(R.id.csCJR) CaptionSelectView csCJR;
    @BindView(R.id.csDJR) CaptionSelectView csDJR;
    @BindView(R.id.csSFBZ) CaptionSelectView csSFBZ;    // 收费标准
    @BindView(R.id.ctBZSF) CaptionTextView ctBZSF;    // 标准收费

    private ProjectAppraiserAdapter mProjectAppraiserAdapter;

    private String TAG = NewProjectInfoFragment.class.getSimpleName();
    private BizProjectReqRes mRequest;
    /**
     * Value 12 is the only one showDialog acts on.
     */
    private int mAction = 0;
    private String mType;

    //字典项
    private List< DictListEntity.PjTypeListDTO> certificateList = new ArrayList<>();             //证书列表
    private List <DictListEntity.PjTypeListDTO> appraisal_purpose_list = new ArrayList<>();  //估价目的


    /**
     * 0 means no outlet has been picked.
     */
    private int bank_outlets_id = 0;
    private String bank_outlets,bank_name;

    /**
     * Values 4 and 7 trigger follow-up steps after an edit or a status update.
     */
    private int mSaveAction = 1;


    public void submitData(){

        if (csYWLX.getValue().equals("")) {
            ToastUtil.showShortToast("请选择项目类别");
            return;
        }

        if (TextUtils.isEmpty(ciName.getValue())) {
            ToastUtil.showShortToast("请输入姓名/单位名称");
            return;
        }
        // An ID number is checked only when filled in. Shorter than 18 characters is rejected;
        // longer is accepted.
        if(!ciID.isEmpty() && ciID.getValue().length() < 18){
            ToastUtil.showShortToast(ciID.getCaption() + "长度不足请检查您的输入");
            return;
        }
        // Same rule for the phone, with 11 characters as the minimum.
        if(!ciWTRPhone.isEmpty() && ciWTRPhone.getValue().length() < 11){
            ToastUtil.showShortToast(ciWTRPhone.getCaption() + "输入不正确，请检查您的输入");
            return;
        }

        if (TextUtils.isEmpty(ciProjectName.getValue())) {
            ToastUtil.showShortToast("请输入项目名称");
            return;
        }

        if (TextUtils.isEmpty(csPJLX.getValue())) {
            ToastUtil.showShortToast("请选择业务类型");
            return;
        }
        if(!ciCustomerTel.isEmpty() && ciCustomerTel.getValue().length() < 11){
            ToastUtil.showShortToast(ciCustomerTel.getCaption() + "输入不正确，请检查您的输入");
            return;
        }

        // A typed bank name without a picked outlet (id 0) is rejected, and the name and outlet
        // are wiped so the user has to pick from the search results.
        if(!ciBankName.getValue().isEmpty() && mRequest.getBank_outlets_id() == 0){
            ToastUtil.showShortToast("请选择银行网点");
            ciBankName.setValue("");
            mRequest.setBank_name("");
            mRequest.setBank_outlets("");
            return;
        }

        // Both appraiser codes are needed once the project is past status 1, or at status 1 when
        // it is not a preview and has an official number. The check reads codes already stored in
        // mRequest, not the adapter rows copied below, hence "click save" in the message.
        if(mRequest.getProject_to_do_status() > 1 || ( mRequest.getProject_to_do_status() == 1 && !mRequest.isIs_preview() && !StringUtils.getString(mRequest.getOfficial_no()).equals(""))){
            if(StringUtils.getString(mRequest.getAppraiser1_code()).equals("")){
                ToastUtil.showShortToast("请选择第一位评估师，并点击保存！");
                return;
            }
            if(StringUtils.getString(mRequest.getAppraiser2_code()).equals("")){
                ToastUtil.showShortToast("请选择第二位评估师，并点击保存！");
                return;
            }
        }
        //修改评估师信息
        if(mProjectAppraiserAdapter.getData().size() > 0){
            try {
                if (!StringUtils.getString(mProjectAppraiserAdapter.getData().get(0).getUser_name()).equals("未选择")) {
                    mRequest.setAppraiser1_name(mProjectAppraiserAdapter.getData().get(0).getUser_name());
                    mRequest.setAppraiser1_code(mProjectAppraiserAdapter.getData().get(0).getFile_no());
                }
                if (!StringUtils.getString(mProjectAppraiserAdapter.getData().get(1).getUser_name()).equals("未选择")) {
                    mRequest.setAppraiser2_name(mProjectAppraiserAdapter.getData().get(1).getUser_name());
                    mRequest.setAppraiser2_code(mProjectAppraiserAdapter.getData().get(1).getFile_no());
                }
            }catch (Exception e){
                Log.e(TAG, "submitData: "+  e.getMessage());
            }
        }

        checkYSJE();

        mRequest.setClient_type(chkSelf.isChecked() ? 1 : 2);     // 委托人是否本人   1 本人  2 非本人
        mRequest.setClient_name(ciName.getValue());                               // 委托人姓名
        mRequest.setClient_code(ciID.getValue());                                    // 委托人证件号
        mRequest.setClient_address(ciWTRAddress.getValue());                   // 委托人住所地
        mRequest.setClient_linkman(ciWTRName.getValue());                      // 委托人联系人
        mRequest.setClient_linkman_tel(ciWTRPhone.getValue());           // 委托人联系电话
        mRequest.setClient_linkman_job(ciJobName.getValue());                 // 委托人职务

        mRequest.setProject_name(ciProjectName.getValue());                                                              // 项目名称

        mRequest.setBank_outlets(bank_outlets);                               // 金融机构网点
        mRequest.setBank_outlets_id(bank_outlets_id);
        mRequest.setBank_name(bank_name);                                 // 银行名称

        mRequest.setAccount_manager(csCustomerName.getValue());              // 客户经理
        mRequest.setAccount_manager_tel(ciCustomerTel.getValue());         // 客户经理电话
        mRequest.setBorrower(ciJKR.getValue());                               // 借款人/单位名称
        mRequest.setLoan_account(StringUtils.parseDouble(ciJKAmount.getValue()));                                 // 累计借款金额
        mRequest.setLand_filing(ciLandFiling.getValue());                                // 地方备案数额
        mRequest.setProject_remark(tvRemark.getText().toString());                                // 项目备注

        mRequest.setMarket_value(StringUtils.parseDouble(ctScjz.getValue()));                             // 市场价值
        mRequest.setStatutory_priority_compensation(StringUtils.parseDouble(ctSck.getValue()));                        // 法定优先受偿款
        mRequest.setRealization_expenses(StringUtils.parseDouble(ciBxFy.getValue()));                               // 变现费用
        mRequest.setEvaluation_results(StringUtils.parseDouble(ciPgJg.getValue()));                                   // 评估结果

        mRequest.setTotal_land_area(StringUtils.parseDouble(ciZPGTDMJ.getValue()));                                    // 宗地(拟)
        mRequest.setTotal_building_area(StringUtils.parseDouble(ctZPGJZMJ.getValue()));                                // 总建筑面积

        mRequest.setProject_type(csYWLX.getValue());                                             // 项目类别名称
        // The category id comes from the select view's vid, and the name from its shown value.
        mRequest.setProject_type_id(StringUtils.toInt(csYWLX.getVid()));                                                           // 项目类别ID

        mRequest.setBusiness_source(csYWLY.getValue());                                          // 业务来源
        mRequest.setArchives_number(ciDABH.getValue());                                          // 档案编号

        mRequest.setIs_preview(!chkZCZP.isChecked());                                              // 是否预评，勾选时为 false
        mRequest.setIs_technical(chkCJSBG.isChecked());                                            // 是否生成技术报告 true 是

        mRequest.setReceivable_money(StringUtils.parseDouble(ciYSJE.getValue()));                                       // 应收金额
        mRequest.setPaid_money(StringUtils.parseDouble(ciSSJE.getValue()));                                              // 已收金额

        // The discount rate is parsed from the vid of the chosen option, not its shown text.
        mRequest.setDiscount_rate(StringUtils.parseDouble(csZKFS.getVid()));                                                  // 折扣
        mRequest.setCharging_rules_id(StringUtils.toInt(csSFBZ.getVid()));                                                        // 收费标准ID
        mRequest.setCharging_rules(csSFBZ.getValue());
        mRequest.setStandard_fee(StringUtils.parseDouble(ctBZSF.getValue()));                   //标准收费

        // A blank date field keeps whatever date mRequest already holds instead of clearing it.
        if(!TextUtils.isEmpty(csGJRQ.getValue())) {
            mRequest.setAppraisal_date(csGJRQ.getValue());                                       // 估价日期
        }
        if(!TextUtils.isEmpty(csCJRQ.getValue())) {
            mRequest.setReport_date(csCJRQ.getValue());                                          // 出具报告时间
        }


        // Each checked method adds its checkbox label plus a comma; the "other" method adds the
        // free text with no comma. With two boxes labelled A and B plus other text C, the result
        // is "A,B,C"; with only A and B it is "A,B," and the trailing comma is kept.
        String calc_type = "";
        if (chkBJF.isChecked()) { calc_type += chkBJF.getText().toString() + ","; }
        if (chkSYF.isChecked()) { calc_type += chkSYF.getText().toString() + ","; }
        if (chkCBF.isChecked()) { calc_type += chkCBF.getText().toString() + ","; }
        if (chkJSKFF.isChecked()) { calc_type += chkJSKFF.getText().toString() + ","; }
        if (chkJZDJ.isChecked()) { calc_type += chkJZDJ.getText().toString() + ","; }
        if (chkQTFF.isChecked()) { calc_type += ciQTFF.getValue(); }
        // A method is required only for the two appraisal business types. If "other" is checked
        // with empty text and no other box is checked, calc_type is still empty and this rejects.
        // mRequest has already been filled above, so returning here leaves those fields set.
        if((csPJLX.getValue().contains("房地产评估") | csPJLX.getValue().contains("土地评估")) && calc_type.equals("")){
            ToastUtil.showShortToast("请选择评估方法");
            return;
        }
        mRequest.setCalc_type(calc_type);
        // Both lists are left out of every request sent from this fragment.
        mRequest.setAppraiserlist(null);
        mRequest.setProjectLocationList(null);

        // A non-zero project id means the project exists and is edited. A new project with type
        // "xj" is sent straight away. Any other new project gets status 1 and goes through
        // showDialog.
        if (mRequest.getProject_id() != 0) {
            mPresenter.project_edit(mRequest);
        } else {
            if (mRequest.getProject_id() == 0 && mType.equals("xj")){
                addEnquiry();
            }else {
                mRequest.setProject_to_do_status(1);
                showDialog();
            }
        }

    }

    public void addEnquiry(){
        mRequest.setAuthor(getUserName());
        mRequest.setAuthor_id(StringUtils.toInt(getUserId()));
        mRequest.setAppraiserlist(null);
        mRequest.setProjectLocationList(null);

        mPresenter.new_project_add(mRequest);

    }

    /**
     * Nothing is sent unless mAction is 12. For "xj", this only builds a project name from the
     * date and project category; nothing is sent.
     */
    public void showDialog() {
        if(mAction == 12 && mType.equals("xj")){
            mRequest.setProject_name("询价单" + DateUtils.getTime("yyyy年MM月dd日") + csYWLX.getValue());
        }

        if(mAction == 12 && !mType.equals("xj")) {
            // "否" sends the request without touching the author; "是" first sets the author to the
            // current user.
            InfoDialog dialog = new InfoDialog(mContext, "", "是否指定报告撰写人为自己？");
            dialog.setCancelButtonText("否");
            dialog.setConfirmButtonText("是");
            dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mRequest.setAppraiserlist(null);
                    mRequest.setProjectLocationList(null);
                    mPresenter.new_project_add(mRequest);

                    dialog.dismiss();
                }
            });
            dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    mRequest.setAuthor(getUserName());
                    mRequest.setAuthor_id(StringUtils.toInt(getUserId()));
                    mRequest.setAppraiserlist(null);
                    mRequest.setProjectLocationList(null);

                    mPresenter.new_project_add(mRequest);
                }
            });
            dialog.show();
        }
    }

    /**
     * Toggles the section between shown and hidden and swaps the arrow icon to match.
     * setCompoundDrawables draws using the drawable's own bounds, so the bounds are set first.
     */
    private void showContent(View v,TextView textView){
        if (v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);

        }else {
            v.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }


    /**
     * For "xj", the returned id and status are kept in mRequest so a later submit takes the edit
     * branch instead of creating a second project.
     */
    @Override
    public void new_project_add_ok(enquiryEntity entity)
    {
        ToastUtil.showShortToast("立项提交成功！");

        if (mType.equals("xj")) {

            mRequest.setProject_to_do_status(entity.getProject_to_do_status());
            mRequest.setProject_id(entity.getProject_id());

            Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
            intent.putExtra("project_object_id", 0);
            intent.putExtra("project_to_do_status", entity.getProject_to_do_status());
            intent.putExtra("project_id", entity.getProject_id());
            // The dictionary lists travel as JSON strings in the extras.
            intent.putExtra("certificateList", new Gson().toJson(certificateList));
            intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
            intent.putExtra("type", "add");
            intent.putExtra("entrance_type",mType);
            startActivityForResult(intent, 1012);
        }else {
            getActivity().finish();
        }
    }

    /**
     * Returns 0 while the project has not been created yet.
     */
    public int updateUI(){

        return mRequest.getProject_id();
    }

    @Override
    public void project_edit_ok(String msg) {
        ToastUtil.showShortToast(msg);
        // Save action 4 follows a successful edit with updateStatus.
        if(mSaveAction == 4){
            updateStatus("");
        }
    }

    @Override
    public void person_edit_ok(BizProjectReqRes bizProjectReqRes,String saveType) {

        // The refresh uses the project id from the fragment arguments, not the id in mRequest.
        mPresenter.refresh_line(new IdReqRes(getArguments().getInt("project_id")));

        ToastUtil.showShortToast("修改成功");
        // saveType "1" updates the undertaker; any other value updates the docking person.
        if(saveType.equals("1")){
            csCJR.setValue(bizProjectReqRes.getProject_undertaker());
            csCJR.setVid(String.valueOf(bizProjectReqRes.getProject_undertaker_id()));
        }else {
            csDJR.setValue(bizProjectReqRes.getBusiness_docking());
            csDJR.setVid(String.valueOf(bizProjectReqRes.getBusiness_docking_id()));
        }
    }

    @Override
    public void update_status_ok() {

        ToastUtil.showShortToast("处理成功！");

        // Save action 7 opens the office page with type 8. The fragment's activity still finishes
        // with RESULT_OK either way.
        if(mSaveAction == 7){//提交后跳转办公新增页面
            Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
            intent.putExtra("type",8);
            intent.putExtra("project_no", mRequest.getProject_no());
            startActivityForResult(intent, 1008);
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
