package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.UpdateInvoiceRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Project list screen that acts as its own contract view and also listens for pull-to-refresh and
 * load-more on its list.
 */
public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /*专门针对开票用的*/
    public List<DeptUserRes> deptList = new ArrayList<>();//部门以及人员
    /**
     * Passed to the project selector as "project_no"; starts empty.
     */
    private String pr_no="";
    CaptionSelectView ciAgent;


    /**
     * Rebound on every modifyInput call, so this field always points at the most recently opened
     * dialog's view.
     */
    CaptionSelectView csItemNumber;

    CaptionSearchView ciTaxNum,ciTiketCompany;

    LinearLayout llInvoice;
    CaptionInputView csKPJE,csFpje,csFjs,ciComAddr,ciComTel,ciComBankName,ciComAccount;

    //修改开票信息

    public void modifyInput(String type, final BizProjectReqRes item){
        // The shared App list is cleared on every open; a null list is simply skipped.
        if (App.bizProjectReqRes!=null){
            App.bizProjectReqRes.clear();
        }
        // The dialog is shown before its window content is replaced, because an AlertDialog
        // installs its own layout when first shown and would overwrite content set earlier.
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Without clearing this flag, a custom-content AlertDialog keeps the soft keyboard from
        // appearing for its input fields.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_invoice_info);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // In landscape the height is used, so the dialog keeps its portrait width. Integer
        // division runs first: 1085 / 10 * 8 = 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            layoutParams.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(layoutParams);

        TextView tvTitle = window.findViewById(R.id.tvTitle);
        TextView tvImport = window.findViewById(R.id.tvImport);
        TextView tvDelete = window.findViewById(R.id.tvDelete);
        tvTitle.setText(type);
        tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog("填写内容", "请填写内容");
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请确认是否删除该项目！")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .showCancelButton(false)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Deletes by revenue id, then closes both the confirm dialog and
                                // the invoice dialog.
                                IdReqRes res = new IdReqRes();
                                res.setId(item.getRevenue_id());
                                mPresenter.financial_Delete(res);
                                sweetAlertDialog.dismiss();
                                downloadDialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        final TextView tvAdd = window.findViewById(R.id.tvAdd);
        TextView tvUpdate = window.findViewById(R.id.tvUpdate);


        final  RelativeLayout btnDialog=window.findViewById(R.id.btnDialog);
        ciAgent = window.findViewById(R.id.ciAgent);

        csItemNumber= window.findViewById(R.id.csItemNumber);
        // These locals are captured by the button listeners below, which read them only when
        // clicked.
        final  CaptionSelectView kpType=window.findViewById(R.id.kpType),csArea=window.findViewById(R.id.csArea),
                csPayment=window.findViewById(R.id.csPayment),csMarketingAccount=window.findViewById(R.id.csMarketingAccount);
        final CaptionSelectView csSKRQ=window.findViewById(R.id.csSKRQ),csKPRQ=window.findViewById(R.id.csKPRQ);
        final CaptionInputView
                ciArrivalAmount=window.findViewById(R.id.ciArrivalAmount),
                ciPaymentAccountName = window.findViewById(R.id.ciPaymentAccountName),
                ciMarketing=window.findViewById(R.id.ciMarketing),
                ciAboutMoney=window.findViewById(R.id.ciAboutMoney),
                ciInvoiceNo=window.findViewById(R.id.ciInvoiceNo);
        llInvoice=window.findViewById(R.id.llInvoice);
        // This is the same view as ciTiketCompany below, since both look up the same id.
        final CaptionSearchView ciUnitCompanyView = window.findViewById(R.id.ciTiketCompany);
        ciTaxNum=window.findViewById(R.id.ciTaxNum);
        ciTiketCompany=window.findViewById(R.id.ciTiketCompany);
        csKPJE=window.findViewById(R.id.csKPJE);
        csFpje=window.findViewById(R.id.csFpje);
        csFjs=window.findViewById(R.id.csFjs);
        ciComAddr=window.findViewById(R.id.ciComAddr);
        ciComTel=window.findViewById(R.id.ciComTel);
        ciComBankName=window.findViewById(R.id.ciComBankName);
        ciComAccount=window.findViewById(R.id.ciComAccount);
        final   ImageView  ivNumScan=window.findViewById(R.id.ivNumScan);

        //设置下拉数据
        addDictDataListener(kpType,"Billing_type");
        addDictDataListener(csArea,"所在地区");
        addDictDataListener(csPayment,"收款账户");
        addDictDataListener(csMarketingAccount,"营销结算账户");

        // Only invoicing types containing "公司" show the buyer block. Hidden fields are still
        // filled below and still sent on save.
        if (StringUtils.getString(item.getType_of_invoicing()) .contains("公司")) {
            llInvoice.setVisibility(View.VISIBLE);
            ciComAddr.setCaption("单位地址");
            ciComAddr.setHint("请输入购买方单位地址");
            ciComTel.setCaption("联系电话");
            ciComTel.setHint("请输入购买方单位电话");
            ciComBankName.setCaption("开户支行");
            ciComBankName.setHint("请输入购买方开户支行");
            ciComAccount.setCaption("开户账号");
            ciComAccount.setHint("请输入购买方开户账号");
        }else{
            llInvoice.setVisibility(View.GONE);
        }

        // An existing record also gets the update and delete buttons; a new one only has tvAdd.
        if (item.getRevenue_id()!=0){//修改
            tvUpdate.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }

        csArea.setValue(StringUtils.getString(item.getRegion()));
        // Ids are stored in the views as strings and turned back into ints with toInt on save.
        csArea.setVid(item.getRegion_id()+"");
        csPayment.setValue(StringUtils.getString(item.getReceiving_account()));
        csPayment.setVid(item.getReceiving_account_id()+"");
        csMarketingAccount.setValue(StringUtils.getString(item.getMarketing_account()));
        csMarketingAccount.setVid(item.getMarketing_account_id()+"");
        ciArrivalAmount.setValue(item.getPayment_amount()+"");

        csSKRQ.setValue(StringUtils.getString(item.getDate_of_payment()));
        ciPaymentAccountName.setValue(StringUtils.getString(item.getPayment_account_name()));
        ciMarketing.setValue(item.getMarketing_expenses()+"");

        ciAboutMoney.setValue(item.getTaxation()+"");
        kpType.setValue(StringUtils.getString(item.getType_of_invoicing()));
        kpType.setVid(item.getType_of_invoicing_id()+"");
        ciInvoiceNo.setValue(StringUtils.getString(item.getInvoice_code()));

        csKPRQ.setValue(StringUtils.getString(item.getInvoice_date()));
        ciTiketCompany.setValue(StringUtils.getString(item.getInvoice_name()));
        ciTaxNum.setValue(StringUtils.getString(item.getInvoice_num()));
        ciComAddr.setValue(StringUtils.getString(item.getInvoice_addr()));
        ciComTel.setValue(StringUtils.getString(item.getInvoice_tel()));
        ciComBankName.setValue(StringUtils.getString(item.getInvoice_bank()));
        ciComAccount.setValue(StringUtils.getString(item.getInvoice_account()));
        csKPJE.setValue(item.getInvoice_amount()+"");
        csFpje.setValue(item.getSurtax()+"");
        csFjs.setValue(item.getInvoice_taxation()+"");

        ciAgent.setValue(StringUtils.getString(item.getManager()));
        ciAgent.setVid(item.getManager_id()+"");

        //拿到所有的项目编号
        if (StringUtils.getString(""+item.getProject_ids()).split(",").length>2)
        {
            KeywordReqRes res=new KeywordReqRes();
            // Spaces are removed, ASCII parentheses become full-width, and newlines become "|",
            // with a trailing "|". For example "A(1)\nB" becomes "A（1）|B|".
            res.setKeyword(item.getProject_ids().replace(" ", "").replace("(", "（").replace(")", "）").replace("\n", "|")+"|");
            mPresenter.GetInvoiceNoByIDS(res);//拿到多个项目信息
        }else {
            // In the single-project case the item's own project id and number fill the field
            // directly.
            csItemNumber.setVid(item.getProject_id()+"");
            csItemNumber.setValue(item.getProject_no()+"");
        }
        ciUnitCompanyView.setSearchOnClickListener(v -> {
            searchDialog(ciUnitCompanyView);
        });


        ciTaxNum.setSearchOnClickListener(v -> searchDialog(ciTaxNum));

        csSKRQ.setSearchOnClickListener(v -> showTime(csSKRQ));
        csKPRQ.setSearchOnClickListener(v -> showTime(csKPRQ));

        /*开票项目流水号选择*/
        csItemNumber.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent=new Intent(getActivity(), ProjectSelectorActivity.class);
                intent.putExtra("type","office_type");
                intent.putExtra("project_no",pr_no);
                // Multiple selection is allowed here; the chosen projects come back under request
                // code 1005.
                intent.putExtra("multiple", true);//true不是单选
                startActivityForResult(intent, 1005);
            }
        });
        ciAgent.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared selection is cleared before picking an agent. If the department list
                // is not loaded yet, it is fetched first through initDeptList with the same
                // request code, 1004.
                if(App.SelectData != null) {
                    App.SelectData.clear();
                }
                if (deptList==null||deptList.size()==0){
                    initDeptList("dialog",1004);
                }else{
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    // The cast is needed because the field is typed as List. The list and its
                    // DeptUserRes elements must be serializable to travel in the Intent.
                    intent.putExtra("deptList", (Serializable) deptList);
                    startActivityForResult(intent, 1004);
                }

            }
        });
        //查询是否有此项目流水号
       btnDialog.setOnClickListener(v -> mPresenter.office_bill_list(csItemNumber.getValue(),item.getRevenue_code()));

        ivNumScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                // The scan result comes back under request code 1010.
                startActivityForResult(intent,1010);
            }
        });


        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateInvoiceRes res=new UpdateInvoiceRes();
                res.setProject_id(item.getProject_id());//项目ID
                // The selected ids are wrapped in commas, e.g. ",12,34,". The split check above
                // expects this format when the record is reopened.
                res.setProject_ids(","+csItemNumber.getVid()+",");

                res.setProject_no(item.getProject_no());//项目编号
                res.setProject_name(item.getProject_name());//项目名称
                res.setRegion(csArea.getValue());//所在地区
                res.setRegion_id(StringUtils.toInt(csArea.getVid()));
                res.setReceiving_account(csPayment.getValue());//收款账户
                res.setReceiving_account_id(StringUtils.toInt(csPayment.getVid()));//收款账户ID

                res.setMarketing_account(csMarketingAccount.getValue());//营销结算账户
                res.setMarketing_account_id(StringUtils.toInt(csMarketingAccount.getVid()));//营销结算账户ID
                res.setPayment_amount(StringUtils.toInt(ciArrivalAmount.getValue()));//到帐金额
                // This guard leaves the rate unset when the original payment amount is zero, so
                // nothing is divided by zero.
                if (item.getPayment_amount()!=0){
                    res.setMarketing_rates(item.getMarketing_expenses()/item.getPayment_amount());//营销费用比例
                }
                if (item.getMarketing_expenses()!=0){
                    res.setNet_collection(item.getMarketing_expenses()/item.getMarketing_expenses());//营销净回款比例
                }
                // An empty date is sent as null, not as an empty string.
                if (csSKRQ.getValue().equals("")){
                    res.setDate_of_payment(null);//收款日期
                }else{
                    res.setDate_of_payment(csSKRQ.getValue());//收款日期
                }
                if (csKPRQ.getValue().equals("")){
                    res.setInvoice_date(null);//开票日期
                }else{
                    res.setInvoice_date(csKPRQ.getValue());//开票日期
                }

                res.setPayment_account_name(ciPaymentAccountName.getValue());//付款账户
                res.setMarketing_expenses(StringUtils.toInt(ciMarketing.getValue()));//营销费用
                res.setTaxation(StringUtils.toInt(ciAboutMoney.getValue()));//营数主税
                res.setType_of_invoicing(kpType.getValue());//开票类型
                res.setType_of_invoicing_id(StringUtils.toInt(kpType.getVid()));//开票类型ID
                res.setInvoice_code(ciInvoiceNo.getValue());//发票号码
                res.setManager(StringUtils.getString(ciAgent.getValue()));//经办人
                res.setManager_id(StringUtils.toInt(ciAgent.getVid()));//经办人ID

                res.setInvoice_name(ciTiketCompany.getValue());//开票单位
                res.setInvoice_num(ciTaxNum.getValue());//单位税号
                res.setInvoice_addr(ciComAddr.getValue());//购买方地址
                res.setInvoice_tel(ciComTel.getValue());//购买方电话
                res.setInvoice_bank(ciComBankName.getValue());//购买方开户支行
                res.setInvoice_account(ciComAccount.getValue());//购买方开户账户
                res.setInvoice_amount(StringUtils.parseDouble(csKPJE.getValue()));//开票金额
                res.setSurtax(StringUtils.parseDouble(csFpje.getValue()));//附加税金额
                res.setInvoice_taxation(StringUtils.parseDouble(csFjs.getValue()));//附加税基数
                // The serial number is checked only after the request is built. On an empty value
                // nothing is sent and the dialog stays open.
                if (csItemNumber.getValue().isEmpty()) {
                    ToastUtil.showShortToast("项目流水号不能为空");
                    return;
                }
                //收入记录保存
                mPresenter.UpdateInvoiceList(res);
                // The dialog closes as soon as the request is issued, without waiting for its
                // result.
                downloadDialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Update requires both dates up front, while add lets them go through as null.
                if (csSKRQ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("收款日期不能为空");
                    return;
                }
                if (csKPRQ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("开票日期不能为空");
                    return;
                }
                UpdateInvoiceRes res=new UpdateInvoiceRes();
                res.setProject_id(item.getProject_id());//项目ID
                res.setProject_ids(","+csItemNumber.getVid()+",");

                res.setProject_no(item.getProject_no());//项目编号
                res.setProject_name(item.getProject_name());//项目名称
                res.setRegion(csArea.getValue());//所在地区
                res.setRegion_id(StringUtils.toInt(csArea.getVid()));
                res.setReceiving_account(csPayment.getValue());//收款账户
                res.setReceiving_account_id(StringUtils.toInt(csPayment.getVid()));//收款账户ID

                res.setMarketing_account(csMarketingAccount.getValue());//营销结算账户
                res.setMarketing_account_id(StringUtils.toInt(csMarketingAccount.getVid()));//营销结算账户ID
                res.setPayment_amount(StringUtils.toInt(ciArrivalAmount.getValue()));//到帐金额
                if (item.getPayment_amount()!=0){
                    res.setMarketing_rates(item.getMarketing_expenses()/item.getPayment_amount());//营销费用比例
                }
                if (item.getMarketing_expenses()!=0){
                    res.setNet_collection(item.getMarketing_expenses()/item.getMarketing_expenses());//营销净回款比例
                }
                if (csSKRQ.getValue().equals("")){
                    res.setDate_of_payment(null);//收款日期
                }else{
                    res.setDate_of_payment(csSKRQ.getValue());//收款日期
                }
                if (csKPRQ.getValue().equals("")){
                    res.setInvoice_date(null);//开票日期
                }else{
                    res.setInvoice_date(csKPRQ.getValue());//开票日期
                }

                res.setPayment_account_name(ciPaymentAccountName.getValue());//付款账户
                res.setMarketing_expenses(StringUtils.toInt(ciMarketing.getValue()));//营销费用
                res.setTaxation(StringUtils.toInt(ciAboutMoney.getValue()));//营数主税
                res.setType_of_invoicing(kpType.getValue());//开票类型
                res.setType_of_invoicing_id(StringUtils.toInt(kpType.getVid()));//开票类型ID
                res.setInvoice_code(ciInvoiceNo.getValue());//发票号码
                res.setManager(StringUtils.getString(ciAgent.getValue()));//经办人
                res.setManager_id(StringUtils.toInt(ciAgent.getVid()));//经办人ID

                res.setInvoice_name(ciTiketCompany.getValue());//开票单位
                res.setInvoice_num(ciTaxNum.getValue());//单位税号
                res.setInvoice_addr(ciComAddr.getValue());//购买方地址
                res.setInvoice_tel(ciComTel.getValue());//购买方电话
                res.setInvoice_bank(ciComBankName.getValue());//购买方开户支行
                res.setInvoice_account(ciComAccount.getValue());//购买方开户账户
                res.setInvoice_amount(StringUtils.toInt(csKPJE.getValue()));//开票金额
                res.setSurtax(StringUtils.parseDouble(csFpje.getValue()));//附加税金额
                res.setInvoice_taxation(StringUtils.parseDouble(csFjs.getValue()));//附加税基数
                // Only update carries the revenue code; add leaves it unset.
                res.setRevenue_code(StringUtils.getString(item.getRevenue_code()));
                if (csItemNumber.getValue().isEmpty()) {
                    ToastUtil.showShortToast("项目流水号不能为空");
                    return;
                }
                //收入记录保存
                mPresenter.UpdateInvoiceList(res);
                downloadDialog.dismiss();
            }
        });


        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
    }

}
