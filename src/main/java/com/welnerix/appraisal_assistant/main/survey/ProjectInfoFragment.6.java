package com.welnerix.appraisal_assistant.main.survey;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectLocationEntity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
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

public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter> implements ProjectAddContract.View {


    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel;
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName;

    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;
    @BindView(R.id.csGJRQ)
    CaptionSelectView csGJRQ;
    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ;
    @BindView(R.id.ciName)
    CaptionInputView ciName;
    @BindView(R.id.ciID)
    CaptionInputView ciID;
    @BindView(R.id.chkSelf)
    CheckBox chkSelf;
    @BindView(R.id.ciJobName)
    CaptionInputView ciJobName;

    @BindView(R.id.ciWTRName)
    CaptionInputView ciWTRName;
    @BindView(R.id.ciWTRPhone)
    CaptionInputView ciWTRPhone;
    @BindView(R.id.ciBankName)
    CaptionInputView ciBankName;
    @BindView(R.id.ciJKR)
    CaptionInputView ciJKR;
    @BindView(R.id.ciJKAmount)
    CaptionInputView ciJKAmount;
    @BindView(R.id.tvRemark)
    EditText tvRemark;

    @BindView(R.id.ciSendLinkman)
    CaptionInputView ciSendLinkman;
    @BindView(R.id.ciSendLinkTel)
    CaptionInputView ciSendLinkTel;
    @BindView(R.id.ciSendAddress)
    CaptionInputView ciSendAddress;

    @BindView(R.id.ciTiketCompany)
    CaptionSearchView ciTiketCompany;
    @BindView(R.id.ciTaxNum)
    CaptionSearchView ciTaxNum;
    @BindView(R.id.ciComAddr)
    CaptionInputView ciComAddr;
    @BindView(R.id.ciComTel)
    CaptionInputView ciComTel;
    @BindView(R.id.ciComBankName)
    CaptionInputView ciComBankName;
    @BindView(R.id.ciComAccount)
    CaptionInputView ciComAccount;


    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY;
    @BindView(R.id.ciDABH)
    CaptionInputView ciDABH;
    @BindView(R.id.csDKFS)
    CaptionSelectView csDKFS;
    @BindView(R.id.csDKCS)
    CaptionSelectView csDKCS;

    @BindView(R.id.ciPaperCount)
    CaptionInputView ciPaperCount;
    @BindView(R.id.ciElectronicCount)
    CaptionInputView ciElectronicCount;
    @BindView(R.id.chkZCZP)
    CheckBox chkZCZP;
    @BindView(R.id.chkGDZYZ)
    CheckBox chkGDZYZ;
    @BindView(R.id.chkCJSBG)
    CheckBox chkCJSBG;

    @BindView(R.id.ciYSJE)
    CaptionSelectView ciYSJE;
    @BindView(R.id.ciSSJE)
    CaptionSelectView ciSSJE;
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;
    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;
    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;
    @BindView(R.id.csKPJE)
    CaptionSelectView csKPJE;

    @BindView(R.id.ciProjectName)
    CaptionInputView ciProjectName;
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;

    @BindView(R.id.llPGWZ)
    LinearLayout llPGWZ;

    @BindView(R.id.llDy)
    LinearLayout llDy;

    private BizProjectReqRes mRequest;
    private List<ProjectLocationEntity> mPgdxDataList;
    private List<DictListEntity.PjTypeListDTO> mPglxList3Data=new ArrayList<>();
    private List<ProjectAttachmentEntity> mFiles;


    /**
     * Validates the form, copies the input into the request and then either checks the existing
     * project or asks for confirmation before creating a new one.
     */
    public void submitData() {
        // Joins the allowed type ids into one comma-terminated string. For example, ids 3 and 12
        // give "3,12,".
        String id="";
        for (int i=0;i<mPglxList3Data.size();i++){
            id+=mPglxList3Data.get(i).getId()+",";
        }
        // Each location's type3 id must occur in that joined string, or submission stops. This
        // runs before the empty-list check further down, so mPgdxDataList must already be non-null
        // here. An empty list passes this loop.
        for (int i=0;i<mPgdxDataList.size();i++){
            if (!id.contains(mPgdxDataList.get(i).getPg_type3_id()+"")){
                ToastUtil.showShortToast("请重新选择业务类型");
                return;
            }
        }

        // The stricter checks apply only when status is above 6, or when status is exactly 6 and a
        // positive number has been filled in.
        if (mRequest.getStatus()>6||(mRequest.getStatus()==6&&!StringUtils.getString(mRequest.getPositive_no()).isEmpty())){
            if (mRequest.getProjectLocationList()!=null){
                for (int i=0;i<mRequest.getProjectLocationList().size();i++){
                    // A null survey object list counts the same as an empty one. Either one stops
                    // submission.
                    if (mRequest.getProjectLocationList().get(i).getSurveyObjectList()==null||mRequest.getProjectLocationList().get(i).getSurveyObjectList().size()==0){
                        ToastUtil.showShortToast("至少添加一个实物状况");
                        return;
                    }
                }
            }

            if (mRequest.getAppraiser() == null||mRequest.getAppraiser().equals("") ) {
                ToastUtil.showShortToast("请选择两名评估师，并点击保存");
                return;
            }
            else {
                // The appraiser value is read as "first|second". For example, "A|B" gives pgs1 "A"
                // and pgs3 "B", and "|B" leaves the first appraiser empty.
                String pgs1 = mRequest.getAppraiser().substring(0, mRequest.getAppraiser().indexOf("|"));
                String pgs2 = mRequest.getAppraiser().substring(0, mRequest.getAppraiser().indexOf("|"));
                String pgs3 = mRequest.getAppraiser().substring(pgs2.length() + 1, mRequest.getAppraiser().length());

                if (pgs1.equals("")){
                    ToastUtil.showShortToast("请选择第一位评估师，并点击保存！");
                    return;
                }
                if (pgs3.equals("")){
                    ToastUtil.showShortToast("请选择第二位评估师，并点击保存！");
                    return;
                }
            }
        }
        if(csDJR.getValue().equals("")){
            ToastUtil.showShortToast("请选择对接人");
            return;
        }
        if(csYWLX.getValue().equals("")){
            ToastUtil.showShortToast("请选择业务类别");
            return;
        }



        // These length checks run only when a field has content. The ID needs at least 18
        // characters and the phone fields at least 11. Only length is tested, not the characters.
        if (!ciID.isEmpty()&&ciID.getValue().length()<18){
            ToastUtil.showShortToast(ciID.getCaption()+"长度不足请检查您的输入");
            return;
        }
        if (!ciWTRPhone.isEmpty()&&ciWTRPhone.getValue().length()<11){
            ToastUtil.showShortToast(ciWTRPhone.getCaption()+"输入不正确，请检查您的输入");
            return;
        }
        if (!ciCustomerTel.isEmpty()&&ciCustomerTel.getValue().length()<11){
            ToastUtil.showShortToast(ciCustomerTel.getCaption()+"输入不正确，请检查您的输入");
            return;
        }
        if (!ciComTel.isEmpty()&&ciComTel.getValue().length()<11){
            ToastUtil.showShortToast(ciComTel.getCaption()+"输入不正确，请检查您的输入");
            return;
        }


        if (TextUtils.isEmpty(ciName.getValue())) {
            ToastUtil.showShortToast("请输入姓名/单位名称");
            return;
        }

        if (TextUtils.isEmpty(ciWTRName.getValue())) {
            ToastUtil.showShortToast("请输入委托联系人");
            return;
        }
        // The contact phone was optional in the check above, but here it becomes mandatory.
        if (TextUtils.isEmpty(ciWTRPhone.getValue())) {
            ToastUtil.showShortToast("请输入委托联系人电话");
            return;
        }
        if (ciWTRPhone.getValue().length()<11){
            ToastUtil.showShortToast(ciWTRPhone.getCaption()+"输入不正确，请检查您的输入");
            return;
        }

        if (TextUtils.isEmpty(csPJLX.getValue())) {
            ToastUtil.showShortToast("请选择业务类型");
            return;
        }

        // The manager name, manager phone and bank are required only while llDy is shown. Each
        // field's hint text doubles as the error message, and whitespace-only input counts as
        // empty.
        if (llDy.getVisibility()== View.VISIBLE) {
            if (TextUtils.isEmpty(csCustomerName.getValue().trim())) {
                ToastUtil.showShortToast(csCustomerName.getHintText());
                return;
            }
            if (TextUtils.isEmpty(ciCustomerTel.getValue().trim())) {
                ToastUtil.showShortToast(ciCustomerTel.getHintText());
                return;
            }
            if (TextUtils.isEmpty(ciBankName.getValue().trim())) {
                ToastUtil.showShortToast(ciBankName.getHintText());
                return;
            }

        }

        // Shows llPGWZ so the user can see where evaluation objects are added.
        if (mPgdxDataList.size() == 0) {
            ToastUtil.showShortToast("请添加评估对象（至少添加一个）");
            llPGWZ.setVisibility(View.VISIBLE);
            return;
        }

        // A checked chkSelf is sent as 1, and anything else as 2.
        mRequest.setWtlx(chkSelf.isChecked() ? 1 : 2);
        mRequest.setCpy_name(ciName.getValue());
        mRequest.setId_card_no(ciID.getValue());

        mRequest.setWtr(ciWTRName.getValue());
        mRequest.setWtr_tel(ciWTRPhone.getValue());
        mRequest.setWtr_job(ciJobName.getValue());

        mRequest.setPj_name(ciProjectName.getValue());

        mRequest.setBank_name(ciBankName.getValue());
        mRequest.setAccount_mgr(csCustomerName.getValue());
        mRequest.setAccount_mgr_tel(ciCustomerTel.getValue());
        mRequest.setBorrower(ciJKR.getValue());
        mRequest.setLoan_account(ciJKAmount.getValue());
        mRequest.setRemark(tvRemark.getText().toString());


        mRequest.setRecv_man(ciSendLinkman.getValue());
        mRequest.setRecv_tel(ciSendLinkTel.getValue());
        mRequest.setRecv_address(ciSendAddress.getValue());

        mRequest.setInvoice_name(ciTiketCompany.getValue());
        mRequest.setInvoice_num(ciTaxNum.getValue());
        mRequest.setInvoice_addr(ciComAddr.getValue());
        mRequest.setInvoice_tel(ciComTel.getValue());
        mRequest.setInvoice_bank(ciComBankName.getValue());
        mRequest.setInvoice_account(ciComAccount.getValue());

        mRequest.setBiz_type_name(csYWLX.getValue());


        mRequest.setBiz_type_id(StringUtils.toInt(csYWLX.getVid()));


        mRequest.setBiz_source(csYWLY.getValue());
        mRequest.setFile_number(ciDABH.getValue());
        mRequest.setLoan_type(csDKFS.getValue());
        mRequest.setLoan_percent(csDKCS.getValue());

        mRequest.setSend_num(ciPaperCount.getValue());
        mRequest.setEdition_num(StringUtils.toInt(ciElectronicCount.getValue()));
        mRequest.setIs_only_out_comment(chkZCZP.isChecked());
        mRequest.setIs_electronic_stamp(chkGDZYZ.isChecked());
        mRequest.setIs_technical_reports(chkCJSBG.isChecked());

        mRequest.setProjectLocationList(mPgdxDataList);
        mRequest.setAttachmentList(mFiles);

        // The invoice checks below read their values back from mRequest, so these setters must run
        // first. If an invoice check fails, mRequest keeps the values already written.
        mRequest.setReceivable_money(StringUtils.parseDouble(ciYSJE.getValue()));
        mRequest.setPaid_money(StringUtils.parseDouble(ciSSJE.getValue()));
        mRequest.setDiscount_rate(StringUtils.parseDouble(csZKFS.getVid()));
        mRequest.setStandard_fee_id(StringUtils.toInt(csSFBZ.getVid()));
        mRequest.setStandard_fee_name(csSFBZ.getValue());
        mRequest.setStandard_fee(StringUtils.parseDouble(ctBZSF.getValue()));

        mRequest.setInvoice_money(StringUtils.parseDouble(csKPJE.getValue()));

        // An is_invoice value above 0 means an invoice is requested. A name containing "专" also
        // requires the buyer address, phone, bank and account. Any other invoice type needs only
        // the amount, the company and the tax number.
        if (mRequest.getIs_invoice()>0){
            if (mRequest.getIs_invoice_name().contains("专")){
                // This is an exact comparison with zero on the parsed double amount.
                if (mRequest.getInvoice_money()==0){
                    ToastUtil.showShortToast("开票金额不能为0");
                    return;
                }
                if (mRequest.getInvoice_name().equals("")){
                    ToastUtil.showShortToast("请选择或输入开票单位");
                    return;
                }


                if (mRequest.getInvoice_num().equals("")){
                    ToastUtil.showShortToast("请选择或输入开票税号");
                    return;
                }
                if (mRequest.getInvoice_addr().equals("")){
                    ToastUtil.showShortToast("请输入购买方单位地址");
                    return;
                }
                if (mRequest.getInvoice_tel().equals("")){
                    ToastUtil.showShortToast("请输入购买方单位电话");
                    return;
                }
                if (mRequest.getInvoice_bank().equals("")){
                    ToastUtil.showShortToast("请输入购买方开户支行");
                    return;
                }
                if (mRequest.getInvoice_account().equals("")){
                    ToastUtil.showShortToast("请输入购买方开户账号");
                    return;
                }

            }else{
                if (mRequest.getInvoice_money()==0){
                    ToastUtil.showShortToast("开票金额不能为0");
                    return;
                }
                if (mRequest.getInvoice_name().equals("")){
                    ToastUtil.showShortToast("请选择或输入开票单位");
                    return;
                }


                if (mRequest.getInvoice_num().equals("")){
                    ToastUtil.showShortToast("请选择或输入开票税号");
                    return;
                }
            }
        }


        // The dates are overwritten only when one is chosen, so an empty selection keeps the value
        // already in mRequest.
        if (!TextUtils.isEmpty(csGJRQ.getValue()))
            mRequest.setWorth_time(csGJRQ.getValue());
        if (!TextUtils.isEmpty(csCJRQ.getValue()))
            mRequest.setIssue_time(csCJRQ.getValue());
        // A non-zero id marks an existing project, which goes through Pgdx_checkId. Only a new
        // project gets status 1 and a generated name.
        if (mRequest.getId() != 0) {
            Pgdx_checkId(mRequest);

        } else {
            mRequest.setStatus(1);

            // Builds the name from the locations, comma-separated, and replaces the ciProjectName
            // value set earlier. For example, entries "AB1" and "CD2" with type1 "X" and type2 "Y"
            // give "AB1,CD2XY", since the types are appended with no separator.
            String bdh="";
            for (ProjectLocationEntity entity : mRequest.getProjectLocationList()) {
                String aa = entity.getLocated_prefix() + entity.getLocated() + entity.getLocated_houses() + (entity.getPg_type3());
                bdh += (bdh.equals("")) ? aa : "," + aa;
            }

            bdh+=mRequest.getPg_type1()+mRequest.getPg_type2();

            mRequest.setPj_name(bdh);


            // With two or more objects the user must first confirm the count. Cancel only closes
            // the dialog, and confirm continues to showDialog. A single object goes straight to
            // showDialog.
            if (mPgdxDataList.size() >= 2) {
                InfoDialog dialog = new InfoDialog(mContext, "", "当前创建查勘对象共有" + mPgdxDataList.size() + "个");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确定");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialog();
                        dialog.dismiss();
                    }
                });
                dialog.show();

            } else {
                showDialog();
            }
        }

    }
}
