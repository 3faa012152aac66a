package com.welnerix.appraisal_assistant.main.survey;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectLocationEntity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectFileAdapter;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectPgdxAdapter;
import com.welnerix.appraisal_assistant.request.BizProjectGenerateNoReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.ProjectIdReqRes;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter> implements ProjectAddContract.View {
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName;
    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel;
    @BindView(R.id.ciSendLinkman)
    CaptionInputView ciSendLinkman;
    @BindView(R.id.ciSendLinkTel)
    CaptionInputView ciSendLinkTel;
    @BindView(R.id.ciSendAddress)
    CaptionInputView ciSendAddress;
    @BindView(R.id.ciPaperCount)
    CaptionInputView ciPaperCount;
    @BindView(R.id.ciElectronicCount)
    CaptionInputView ciElectronicCount;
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
    @BindView(R.id.csDKFS)
    CaptionSelectView csDKFS;
    @BindView(R.id.csDKCS)
    CaptionSelectView csDKCS;
    @BindView(R.id.csGJRQ)
    CaptionSelectView csGJRQ;
    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ;
    @BindView(R.id.ctYPBH)
    CaptionTextView ctYPBH;
    @BindView(R.id.ctZPBH)
    CaptionTextView ctZPBH;
    @BindView(R.id.llBH)
    LinearLayout llBH;
    @BindView(R.id.ctPGJG)
    CaptionTextView ctPGJG;
    @BindView(R.id.ctJZJG)
    CaptionTextView ctJZJG;
    @BindView(R.id.ctZPGJZMJ)
    CaptionTextView ctZPGJZMJ;
    @BindView(R.id.ciBankName)
    CaptionInputView ciBankName;
    @BindView(R.id.ciDABH)
    CaptionInputView ciDABH;
    @BindView(R.id.ciZPGTDMJ)
    CaptionTextView ciZPGTDMJ;

    @BindView(R.id.ciProjectName)
    CaptionInputView ciProjectName;

    private int id;

    public boolean is_zczp;
    public boolean is_cdzbg;
    public boolean is_cjsbg;

    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;

    @BindView(R.id.csCJR)
    CaptionSelectView csCJR;
    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;
    @BindView(R.id.chkSelf)
    CheckBox chkSelf;
    @BindView(R.id.chkCompany)
    CheckBox chkCompany;
    @BindView(R.id.ciJKR)
    CaptionInputView ciJKR;
    @BindView(R.id.ciID)
    CaptionInputView ciID;
    @BindView(R.id.ciName)
    CaptionInputView ciName;
    @BindView(R.id.ciWTRName)
    CaptionInputView ciWTRName;
    @BindView(R.id.ciWTRPhone)
    CaptionInputView ciWTRPhone;
    @BindView(R.id.ciJobName)
    CaptionInputView ciJobName;
    @BindView(R.id.ciJKAmount)
    CaptionInputView ciJKAmount;
    @BindView(R.id.kpType)
    CaptionSelectView kpType;
    @BindView(R.id.csKPJE)
    CaptionSelectView csKPJE;
    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;
    @BindView(R.id.ciYSJE)
    CaptionSelectView ciYSJE;
    @BindView(R.id.ciSSJE)
    CaptionSelectView ciSSJE;
    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;
    //待上传文件
    ProjectFileAdapter mFileAdapter;
    @BindView(R.id.llDy)
    LinearLayout llDy;
    @BindView(R.id.chkZCZP)
    CheckBox chkZCZP;
    @BindView(R.id.chkBCZP)
    CheckBox chkBCZP;
    @BindView(R.id.linPgs)
    LinearLayout linPgs;
    @BindView(R.id.chkGDZYZ)
    CheckBox chkGDZYZ;
    @BindView(R.id.chkCJSBG)
    CheckBox chkCJSBG;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.llInvoice)
    LinearLayout llInvoice;
    @BindView(R.id.llZPBH)
    LinearLayout llZPBH;

    @Override
    public void project_get(BizProjectReqRes data) {
        // mRequest and data are the same object from here on, so the mRequest getters below read
        // the same values as the data getters.
        mRequest = data;
        mPresenter.get_dict_by_id(mRequest.getPg_type1_id(), true);
        LogUtils.d("Project_Pg", data.getPg_type1_id() + "");
        //初始化评估师数据
        for (BizProjectReqRes.AppraiserListEntity bean:data.getAppraiserlist()) {
            // Each appraiser becomes a selectable entry keyed by user id. The list is appended to
            // and not cleared here.
            items.add(new ListItem(bean.getUser_id()+"","估价师:"+bean.getUser_name(),"注册号:"+bean.getFile_no(),bean.getFile_name(),bean.getFile_no()));
        }

        // Existing file entries are dropped before the attachments are appended further down.
        mFileAdapter.getData().clear();
        kpType.setValue(data.getIs_invoice_name());
        // Any nonzero is_invoice shows the invoice section.
        if (data.getIs_invoice() != 0) {
            llInvoice.setVisibility(View.VISIBLE);
        } else {
            llInvoice.setVisibility(View.GONE);
        }
        // After this loop, id holds the id of the last location only. An empty list leaves id
        // unchanged.
        for(int i=0;i<data.getProjectLocationList().size();i++){
            id = data.getProjectLocationList().get(i).getId();
        }
        mListener.onGetProjectInfoAfter(data);
        // wtlx 1 checks 个人 and 2 checks 单位. Any other value leaves both unchecked.
        chkSelf.setChecked(data.getWtlx() == 1);
        chkCompany.setChecked(data.getWtlx() == 2);
        csCJR.setValue(data.getCjr());
        csDJR.setValue(data.getDjr());
        ciProjectName.setValue(data.getPj_name());
        ciProjectName.setVisibility(View.VISIBLE);
        tvPGS.setText(data.getPg_type1() + "-评估师");
        csPJLX.setValue(data.getPg_type1() + "-" + data.getPg_type2());
        ciID.setValue(data.getId_card_no());
        ciName.setValue(data.getCpy_name());
        ciWTRName.setValue(data.getWtr());
        ciWTRPhone.setValue(data.getWtr_tel());
        ciJobName.setValue(data.getWtr_job());

        ciBankName.setValue(data.getBank_name());

        csCustomerName.setValue(data.getAccount_mgr());
        ciCustomerTel.setValue(data.getAccount_mgr_tel());
        ciJKR.setValue(data.getBorrower());
        ciJKAmount.setValue(data.getLoan_account());

        // The mortgage block is shown only when the second-level type contains "抵押".
        llDy.setVisibility(data.getPg_type2().contains("抵押") ? View.VISIBLE : View.GONE);

        mPgdxAdapter = new ProjectPgdxAdapter(getActivity(), mPgdxDataList, csPJLX.getValue(), mPglxList3Data);
        rvPgdx.setLayoutManager(new LinearLayoutManager(mContext));
        rvPgdx.setHasFixedSize(true);
        rvPgdx.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rvPgdx.getItemAnimator()).setSupportsChangeAnimations(false);
        rvPgdx.setAdapter(mPgdxAdapter);
        mPgdxAdapter.setOnItemDoubleClickListener(new ProjectPgdxAdapter.OnButtonClickListener() {
            @Override
            public void onClick(ProjectLocationEntity item) {
                addPgdx(item, false, true);
            }

            @Override
            public void onDoubleClick(ProjectLocationEntity item) {
                addPgdx(item, true, true);
            }
        });
        mPgdxAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                addStartPgdx(mPgdxAdapter.getItem(position));
                // Returning true consumes the long press, so it does not also count as a click.
                return true;
            }
        });

        ciPaperCount.setValue(String.valueOf(data.getSend_num()));
        ciElectronicCount.setValue(String.valueOf(data.getEdition_num()));
        ciSendLinkman.setValue(data.getRecv_man());
        ciSendLinkTel.setValue(data.getRecv_tel());
        ciSendAddress.setValue(data.getRecv_address());

        ciTiketCompany.setValue(mRequest.getInvoice_name());
        ciTaxNum.setValue(mRequest.getInvoice_num());
        ciComAddr.setValue(mRequest.getInvoice_addr());
        ciComTel.setValue(mRequest.getInvoice_tel());
        ciComBankName.setValue(mRequest.getInvoice_bank());
        ciComAccount.setValue(mRequest.getInvoice_account());

        csGJRQ.setValue(mRequest.getWorth_time_str());
        csCJRQ.setValue(mRequest.getIssue_time_str());
        tvRemark.setText(data.getRemark());

        chkZCZP.setChecked(data.isIs_only_out_comment());
        chkBCZP.setChecked(!data.isIs_only_out_comment());
        chkGDZYZ.setChecked(data.isIs_electronic_stamp());
        chkCJSBG.setChecked(data.isIs_technical_reports());
        is_zczp = data.isIs_only_out_comment();
        is_cdzbg = data.isIs_electronic_stamp();
        is_cjsbg = data.isIs_technical_reports();
        //底部开票信息
        ciTiketCompany.setValue(data.getInvoice_name());
        ciTaxNum.setValue(data.getInvoice_num());


        csYWLX.setValue(data.getBiz_type_name());
        csYWLX.setVid(data.getBiz_type_id() + "");

        csYWLY.setValue(data.getBiz_source());
        ciDABH.setValue(data.getFile_number());

        // The archive number field is only ever made visible here, never hidden, so an empty value
        // keeps its layout default.
        if (!TextUtils.isEmpty(data.getFile_number())) {
            ciDABH.setVisibility(View.VISIBLE);
        }

        csDKFS.setValue(data.getLoan_type());
        csDKCS.setValue(data.getLoan_percent());

        //查勘对象
        mPgdxDataList = data.getProjectLocationList();

        // An empty location list shows the prompt to add at least one location instead of a count.
        if (mPgdxDataList.size() == 0) {
            tvPGWZ.setText("查勘对象（至少添加一个）");
        } else {
            tvPGWZ.setText("查勘对象(共有" + mPgdxDataList.size() + "个)");
        }
        int i = 0;
        // Indexes are assigned 0..n-1 in list order before the list is handed to the adapter.
        for (ProjectLocationEntity projectLocationEntity : mPgdxDataList) {
            projectLocationEntity.setIndex(i++);
        }
        mPgdxAdapter.setNewData(data.getProjectLocationList());
        mPgdxAdapter.notifyDataSetChanged();
        // When there are no attachments, the file list and hint stay in their layout defaults.
        if (data.getAttachmentList().size() > 0) {
            for (ProjectAttachmentEntity entity : data.getAttachmentList()) {
                mFiles.add(entity);
            }
            mFileAdapter.notifyDataSetChanged();
            rvFiles.setVisibility(View.VISIBLE);
            tvFJHint.setVisibility(View.GONE);
        }

        ctYPBH.setValue(data.getPreview_no());
        ctZPBH.setValue(data.getPositive_no());

        // Outside actions 4 and 5, the number row appears only when at least one number is
        // present.
        if (!TextUtils.isEmpty(data.getPreview_no()) || !TextUtils.isEmpty(data.getPositive_no())) {
            llBH.setVisibility(View.VISIBLE);
        }

        // In actions 4 and 5 the number row is always visible, even before any number exists, so
        // the generate buttons can be reached.
        if (mAction == 4 || mAction == 5) {
            llBH.setVisibility(View.VISIBLE);
            tvCreateYPBH.setVisibility(!TextUtils.isEmpty(data.getPreview_no()) && !data.getPreview_no().equals("当前项目未出预评") ? View.GONE : View.VISIBLE);
            tvCreateZPBH.setVisibility(TextUtils.isEmpty(data.getPositive_no()) ? View.VISIBLE : View.GONE);
            // The newlines put the project type on its own line inside each confirmation title.
            final String titleText = "\n" + mRequest.getPg_type1() + "-" + mRequest.getPg_type2() + "\n";
            // A null preview_no arms the generate-number button. The sentinel arms the re-preview
            // checkbox instead. Any other non-null value, including an empty string, gets neither
            // listener.
            if (data.getPreview_no() != null) {
                if (data.getPreview_no().equals("当前项目未出预评")) {
                    tvCreateYPBH.setVisibility(View.GONE);
                    chkBCZP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            final boolean sweetChecked = isChecked;
                            chkZCZP.setChecked(false);
                            if (sweetChecked) {
                                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("确定重新预评吗？").setCancelText("取消").setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                ProjectIdReqRes reqRes = new ProjectIdReqRes();
                                                // Type 1 asks the presenter to redo the preview for
                                                // this project id.
                                                reqRes.setType(1);
                                                reqRes.setProject_id(data.getId());
                                                mPresenter.ReRreview(reqRes);
                                            }
                                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();
                                        // Unchecking here runs the listener again, which clears
                                        // chkZCZP. So chkZCZP must be set back to checked
                                        // afterwards, as the next line does.
                                        chkBCZP.setChecked(false);
                                        chkZCZP.setChecked(true);
                                    }
                                }).show();
                            }
                        }
                    });
                }
            } else {
                tvCreateYPBH.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("请确认是否生成预评编号" + titleText + "当前操作不可逆，请认真核实！！！").setCancelText("取消").setConfirmText("确定")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        dialog.dismiss();
                                        BizProjectGenerateNoReqRes generateNoReqRes = new BizProjectGenerateNoReqRes();
                                        generateNoReqRes.setProject_id(mRequest.getId());
                                        // Type 1 requests a preview number.
                                        generateNoReqRes.setType(1);
                                        mPresenter.generateNo(generateNoReqRes);
                                    }
                                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                            }
                        }).show();
                    }
                });
            }
            tvCreateZPBH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("请确认是否生成正评编号" + titleText + "当前操作不可逆，请认真核实！！！").setCancelText("取消").setConfirmText("确定")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    BizProjectGenerateNoReqRes generateNoReqRes = new BizProjectGenerateNoReqRes();
                                    generateNoReqRes.setProject_id(mRequest.getId());
                                    // Type 2 requests a positive number. The long-press pickers
                                    // below use the same 1 and 2.
                                    generateNoReqRes.setType(2);
                                    mPresenter.generateNo(generateNoReqRes);
                                }
                            }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    }).show();
                }
            });
            //生成历史日期预评编号
            tvCreateYPBH.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showTimePicker(titleText, 1, "是否生成历史日期预评编号" + titleText + "当前操作不可逆，请认真核实！！！");
                    // Returning true keeps the long press from also firing the normal click, which
                    // would open the generate dialog too.
                    return true;
                }
            });
            //生成历史日期正评编号
            tvCreateZPBH.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showTimePicker(titleText, 2, "是否生成历史日期正评编号" + titleText + "当前操作不可逆，请认真核实！！！");
                    return true;
                }
            });
        }
        // The two date fields appear only after status 1.
        if (data.getStatus() > 1) {
            csGJRQ.setVisibility(View.VISIBLE);
            csCJRQ.setVisibility(View.VISIBLE);
        }
        // From status 2 the report-path choice is locked. The two checks below reopen it in
        // specific cases.
        if (data.getStatus() >= 2) {
            chkZCZP.setEnabled(false);
            chkBCZP.setEnabled(false);
        }

        if (data.getStatus() == 2 && data.getPreview_no() == null && mAction == 4) {
            chkZCZP.setEnabled(true);
        }

        // This reopens 补出正评 at status 6 in action 5, but only when the preview number is the
        // sentinel "当前项目未出预评".
        if (data.getStatus() == 6 && data.getPreview_no().equals("当前项目未出预评") && mAction == 5) {
            chkBCZP.setEnabled(true);
        }

        // The positive-number row appears from status 6.
        if (data.getStatus() >= 6) {
            llZPBH.setVisibility(View.VISIBLE);
        }

        ctPGJG.setValue(mRequest.getAssess_result() + "");
        ctJZJG.setValue(mRequest.getNet_value_result() + "");
        ciZPGTDMJ.setValue(mRequest.getTotal_assess_land_area() + "");
        ctZPGJZMJ.setValue(mRequest.getTotal_assess_building_area() + "");
        ctBZSF.setValue(mRequest.getStandard_fee() + "");
        // A rate of 0 means a fixed price and 100 means no discount. Any other rate is shown as
        // Java prints the number, followed by "%".
        if (mRequest.getDiscount_rate() == 0) {
            csZKFS.setValue("一口价");
        } else if (mRequest.getDiscount_rate() == 100.0) {
            csZKFS.setValue("不打折");
        } else {
            csZKFS.setValue(String.format("费率%s", mRequest.getDiscount_rate() + "%"));
        }
        ciYSJE.setValue(mRequest.getReceivable_money() + "");
        ciSSJE.setValue(mRequest.getPaid_money() + "");

        csKPJE.setValue(mRequest.getInvoice_money() + "");
        // A zero result or area hides its row rather than showing 0.
        ctPGJG.setVisibility(mRequest.getAssess_result() == 0 ? View.GONE : View.VISIBLE);
        ctJZJG.setVisibility(mRequest.getNet_value_result() == 0 ? View.GONE : View.VISIBLE);
        ciZPGTDMJ.setVisibility(mRequest.getTotal_assess_land_area() == 0 ? View.GONE : View.VISIBLE);
        ctZPGJZMJ.setVisibility(mRequest.getTotal_assess_building_area() == 0 ? View.GONE : View.VISIBLE);
        csSFBZ.setValue(mRequest.getStandard_fee_name());

        // In action 16 the bottom bar is hidden once the status reaches 12.
        if (mAction == 16 && mRequest.getStatus() >= 12) {
            llBottom.setVisibility(View.GONE);
        }

        // In action 17 the bottom bar is hidden once a positive number exists.
        if (mAction == 17 && !TextUtils.isEmpty(data.getPositive_no())) {
            llBottom.setVisibility(View.GONE);
        }
        // Only a data_type of 0 enables these two boxes. The checks after this one can only
        // disable them, so a status of 10 or more, or action 11, always wins.
        if (getBundleIntValue("data_type") != 0) {
            chkCJSBG.setEnabled(false);
            chkGDZYZ.setEnabled(false);
        } else {
            chkCJSBG.setEnabled(true);
            chkGDZYZ.setEnabled(true);
        }

        if (mRequest.getStatus() >= 10) {
            chkCJSBG.setEnabled(false);
            chkGDZYZ.setEnabled(false);
        }

        if (mAction == 11) {
            chkCJSBG.setEnabled(false);
            chkGDZYZ.setEnabled(false);
        }
        Log.d("project_status", mRequest.getStatus() + "");

        //多评估师
        LogUtils.d("appraiserss", data.getAppraiser() + "==");
        // When no appraiser is set, two "未选择" placeholders are inserted at positions 0 and 1 so
        // the list always shows two slots to fill.
        if (data.getAppraiser() != null) {
            mProjectAppraiserAdapter.setNewData(data.getAppraiserlist());
            mProjectAppraiserAdapter.notifyDataSetChanged();
        } else {
            appraiserListEntity.add(0, new BizProjectReqRes.AppraiserListEntity("未选择", "评估师", "未选择", 0));
            appraiserListEntity.add(1, new BizProjectReqRes.AppraiserListEntity("未选择", "评估师", "未选择", 0));
            mProjectAppraiserAdapter.setNewData(appraiserListEntity);
            mProjectAppraiserAdapter.notifyDataSetChanged();
        }

        // The type field is highlighted and linPgs shown only when the number matching the chosen
        // path exists: the preview number when 正出正评 is unchecked, the positive number when it is
        // checked.
        if (!chkZCZP.isChecked() && !TextUtils.isEmpty(ctYPBH.getValue())) {
            csPJLX.setValueColor();
            linPgs.setVisibility(View.VISIBLE);
        } else {
            if (chkZCZP.isChecked() && !TextUtils.isEmpty(ctZPBH.getValue())) {
                csPJLX.setValueColor();
                linPgs.setVisibility(View.VISIBLE);
            }
        }
    }

}
