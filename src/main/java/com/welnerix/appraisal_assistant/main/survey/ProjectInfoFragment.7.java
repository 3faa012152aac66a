package com.welnerix.appraisal_assistant.main.survey;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectLocationEntity;
import com.welnerix.appraisal_assistant.main.adapter.ProjectSearchAdapter;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectFileAdapter;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectPgdxAdapter;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionWheelThreeDialog;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import java.util.ArrayList;
import java.util.List;

public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter> implements ProjectAddContract.View{
    @BindView(R.id.kpType) CaptionSelectView kpType;
    @BindView(R.id.csKPJE) CaptionSelectView csKPJE;
    @BindView(R.id.ciTiketCompany) CaptionSearchView ciTiketCompany;
    @BindView(R.id.ciTaxNum) CaptionSearchView ciTaxNum;
    @BindView(R.id.ciSSJE) CaptionSelectView ciSSJE;
    @BindView(R.id.ciComAddr) CaptionInputView ciComAddr;
    @BindView(R.id.ciComTel) CaptionInputView ciComTel;
    @BindView(R.id.ciComBankName) CaptionInputView ciComBankName;
    @BindView(R.id.ciComAccount) CaptionInputView ciComAccount;
    @BindView(R.id.csPJLX) CaptionSelectView csPJLX;
    private boolean isSearch = true;

    private List<DictListEntity.PjTypeListDTO> mPglxList1Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList2Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList3Data = new ArrayList<>();
    private List<ProjectLocationEntity> mPgdxDataList;
    ProjectPgdxAdapter mPgdxAdapter;
    ProjectFileAdapter mFileAdapter;

    public void showDialog() {
        // With action 12, submission is held back while any location's type-3 id is missing from
        // the current type-3 list. The list view is rebuilt against the new types and the method
        // returns without asking about the surveyor.
        if (mAction==12) {
            // Comma-joined type-3 ids, e.g. ids 3 and 14 give "3,14,". Each location's id is
            // looked up in this text with contains().
            String five = "";
            for (int i=0;i<mPglxList3Data.size();i++){
                five += mPglxList3Data.get(i).getId()+",";
            }
            // An empty location list skips this check and goes straight to the dialog.
            for (int i=0;i<mPgdxDataList.size();i++){
                if (!five.contains(mPgdxDataList.get(i).getPg_type3_id()+"")){
                    ToastUtil.showShortToast("请重新选择业务类型");
                    mPgdxAdapter = new ProjectPgdxAdapter(getActivity(), mPgdxDataList, csPJLX.getValue(), mPglxList3Data);
                    rvPgdx.setLayoutManager(new LinearLayoutManager(mContext));
                    rvPgdx.setHasFixedSize(true);
                    rvPgdx.setNestedScrollingEnabled(false);
                    ((SimpleItemAnimator) rvPgdx.getItemAnimator()).setSupportsChangeAnimations(false);
                    rvPgdx.setAdapter(mPgdxAdapter);
                    mPgdxAdapter.setOnItemDoubleClickListener(new ProjectPgdxAdapter.OnButtonClickListener() {
                        @Override
                        public void onClick(ProjectLocationEntity t) {
                            addPgdx(t, false,true);
                        }

                        @Override
                        public void onDoubleClick(ProjectLocationEntity t) {
                            addPgdx(t, true,true);
                        }
                    });

                    mPgdxAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                            addStartPgdx(mPgdxAdapter.getItem(position));
                            // Returning true consumes the long press so no normal click follows
                            // it.
                            return true;
                        }
                    });
                    return;
                }
            }
        }
        // Both answers submit mRequest. Only "yes" changes the locations first.
        InfoDialog okCancelDialog = new InfoDialog(mContext, "", "是否指定查勘人为自己？");
        okCancelDialog.setCancelButtonText("否");
        okCancelDialog.setConfirmButtonText("是");
        okCancelDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mPresenter.project_add(mRequest);
            }
        });
        okCancelDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Every location gets the current user as surveyor. getUserId() must be a decimal
                // integer string, or parseInt throws NumberFormatException.
                for (ProjectLocationEntity x:mRequest.getProjectLocationList()){
                    x.setSurvey_by(Integer.parseInt(getUserId()));
                }
                mPresenter.project_add(mRequest);
            }
        });
        okCancelDialog.show();
    }

    /**
     * Toggles the section and flips the arrow: up when shown, down when hidden. Any state other
     * than GONE, including INVISIBLE, is treated as shown and collapses.
     */
    private void showContent(View view , TextView textView) {
        if (view.getVisibility() ==View.GONE) {
            view.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
            // setCompoundDrawables draws nothing unless the drawable's bounds are set first.
            drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
            textView.setCompoundDrawables(null , null , drawable , null);
        } else {
            view.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
            textView.setCompoundDrawables(null , null , drawable , null);
        }
    }

    private void showContent(View view , ImageView imageview) {
        if (view.getVisibility() ==View.GONE) {
            view.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
            drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
            imageview.setImageDrawable(drawable);
        } else {
            view.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
            imageview.setImageDrawable(drawable);
        }
    }

    @Override
    public void project_add_ok() {
        ToastUtil.showShortToast("立项提交成功！");
        getActivity().finish();
    }

    @Override
    public void project_edit_ok() {
        // Save actions 4 and 5 continue straight into a status update instead of showing the saved
        // message.
        if (mSaveAction==4 || mSaveAction==5){
            updateStatus("");
        } else {
            // Action 4 stays on screen and reloads the project so the form shows the saved state.
            if (mAction==4){
                ToastUtil.showShortToast("保存成功！");
                mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
            } else {
                ToastUtil.showShortToast("保存成功！");
            }
        }
    }

    @Override
    public void project_edit_ok(String msg) {
        if (mSaveAction==4 || mSaveAction==5){
            updateStatus("");
        } else {
            // Unlike the no-argument variant, action 4 closes the screen here instead of
            // reloading.
            if (mAction==4){
                ToastUtil.showShortToast(msg);
                getActivity().finish();
            } else {
                ToastUtil.showShortToast("保存成功！");
            }
        }
    }

    @Override
    public void update_status_ok() {
        ToastUtil.showShortToast("处理成功！");
        // Save action 7 also opens the office form (type 8) for this project number. The current
        // activity finishes right after either way.
        if (mSaveAction==7){
            Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
            intent.putExtra("type" , 8);
            intent.putExtra("project_no", mRequest.getPj_no());
            startActivityForResult(intent, 1008);
        }
        getActivity().finish();
    }

    private String mStatus_type = "";
    @Override
    public void update_status_err(int code,String msg) {
        // Code -99 asks for a person to be picked. msg becomes the title of the pick list, and the
        // chosen id is resent through updateStatus.
        if (code==-99){
            mStatus_type = msg;
            GroupPersonnelUserReqRes ee = new GroupPersonnelUserReqRes();
            ee.setDict_data_id(mRequest.getBiz_type_id());
            // Group type comes from the save action and, for action 3, the project status: 3→4,
            // 4→5, 5→2, 7→7, 8→8, 9→9. Any other status with action 3, or any other save action,
            // sends the request without a group type.
            if (mSaveAction==3){
                if (mRequest.getStatus()==3){
                    ee.setGroup_type(4);
                } else if (mRequest.getStatus()==4){
                    ee.setGroup_type(5);
                } else if (mRequest.getStatus()==5){
                    ee.setGroup_type(2);
                } else if (mRequest.getStatus()==7){
                    ee.setGroup_type(7);
                } else if (mRequest.getStatus()==8){
                    ee.setGroup_type(8);
                } else if (mRequest.getStatus()==9){
                    ee.setGroup_type(9);
                }
            } else if (mSaveAction==4){
                ee.setGroup_type(3);
            }else if (mSaveAction==5){
                ee.setGroup_type(6);
            }
            ee.setProject_id(mRequest.getId());
            mPresenter.get_groupperson_list(ee);
            ToastUtil.showShortToast(msg);
        } else {
            ToastUtil.showShortToast(msg);
        }
    }

    @Override
    public void downloadFile(FileDownloadEntity fileDownloadEntity) {
        // The server name has no extension, so ".pdf" is always added to the saved file name.
        downlaodFile(fileDownloadEntity.getFile_url(),fileDownloadEntity.getFile_name()+".pdf");
    }

    @Override
    public void getBizSourceList(List<ListItem> list) {
        csYWLY.setDataList(list, "kh_data");
        //将获取到的值放入缓存
        PreferencesManager.getInstance().setDataList(new Gson().toJson((list)));
    }

    @BindView(R.id.ctYPBH) CaptionTextView ctYPBH;
    @BindView(R.id.ctZPBH) CaptionTextView ctZPBH;
    @BindView(R.id.tvCreateYPBH) TextView tvCreateYPBH;
    @BindView(R.id.tvCreateZPBH) TextView tvCreateZPBH;
    @BindView(R.id.csYWLY) CaptionInputSelectView csYWLY;
    @BindView(R.id.linPgs) LinearLayout linPgs;
    @BindView(R.id.chkZCZP) CheckBox chkZCZP;
    @BindView(R.id.chkBCZP) CheckBox chkBCZP;
    @Override
    public void generateNo(String no, int type) {
        // Type 1 fills the first number and locks both checkboxes so the choice can no longer
        // change. Type 2 leaves them alone. Any other type is ignored.
        if (type==1){
            ctYPBH.setValue(no);
            tvCreateYPBH.setVisibility(View.GONE);
            chkZCZP.setEnabled(false);
            chkBCZP.setEnabled(false);
            linPgs.setVisibility(View.VISIBLE);
        } else if (type==2){
            ctZPBH.setValue(no);
            tvCreateZPBH.setVisibility(View.GONE);
            linPgs.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.ctBZSF) CaptionTextView ctBZSF;
    @Override
    public void getChargeCalculate(String money) {
        // Set the standard fee before calcYSJE runs.
        ctBZSF.setValue(money);
        calcYSJE();
    }

    @Override
    public void updateReceivableMoney(String money) {
        ciSSJE.setValue(money);
        ToastUtil.showShortToast("收款保存成功");
    }

    @BindView(R.id.csCustomerName) CaptionInputSelectView csCustomerName;
    @Override
    public void getClientList(List<ListItem> list) {
        csCustomerName.setDataList(list, "yw_data");
        //将获取到的值放入缓存
        PreferencesManager.getInstance().setYwDataList(new Gson().toJson((list)));
    }

    @Override
    public void updateInvoice_ok() {
        Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
        intent.putExtra("type" , 12);
        // One "label：value" line per field, in form order, each ending with a newline, taken from
        // what the fields show now.
        String invoice_content = "项目编号："+mRequest.getPj_no()+"\n"+
                "开票类型："+kpType.getValue()+"\n"+
                "开票金额："+csKPJE.getValue()+"\n"+
                "开票单位："+ciTiketCompany.getValue()+"\n"+
                "开票税号："+ciTaxNum.getValue()+"\n"+
                "单位地址："+ciComAddr.getValue()+"\n"+
                "单位电话："+ciComTel.getValue()+"\n"+
                "单位开户行："+ciComBankName.getValue()+"\n"+
                "单位对公账号："+ciComAccount.getValue()+"\n";
        intent.putExtra("invoice_content", invoice_content);
        intent.putExtra("title" , "开票申请");
        intent.putExtra("action" , "开票");
        intent.putExtra("biz_no" , mRequest.getPj_no());
        startActivityForResult(intent, 1009);
    }

    private ProjectSearchAdapter mProjectSearchAdapter = null;
    //查询开票信息
    @Override
    public void getInvoiceList_ok(List<InvoiceEntity> mInvoiceList) {

        // With no search adapter, the results are dropped.
        if(mProjectSearchAdapter!=null){

            // isSearch is overwritten on each pass, so it only reflects the last invoice. It is
            // false when that invoice's name or tax number contains the keyword. An empty list
            // leaves it unchanged.
            for(int i=0;i<mInvoiceList.size();i++) {

                if(mInvoiceList.get(i).getInvoice_name().contains(keyword)||mInvoiceList.get(i).getInvoice_num().contains(keyword)) {
                    isSearch=false;
                }else {
                    isSearch=true;
                }
            }
            mProjectSearchAdapter.setNewData(mInvoiceList);
            mProjectSearchAdapter.notifyDataSetChanged();
        }
    }

    //扫描查询开票信息
    @Override
    public void getInvoiceList_scan_ok(InvoiceEntity mInvoiceList) {

            // Fills the invoice fields from a single scanned record. Concatenating with "" turns
            // the numeric money into text.
            csKPJE.setValue(mInvoiceList.getInvoice_money() + "");
            ciTiketCompany.setValue(mInvoiceList.getInvoice_name() + "");
            ciTaxNum.setValue(mInvoiceList.getInvoice_num() + "");
            ciComAddr.setValue(mInvoiceList.getInvoice_addr() + "");
            ciComTel.setValue(mInvoiceList.getInvoice_tel() + "");
            ciComBankName.setValue(mInvoiceList.getInvoice_bank() + "");
            ciComAccount.setValue(mInvoiceList.getInvoice_account() + "");

    }

    @Override
    public void reIssue_ok() {
        ToastUtil.showShortToast("处理成功！");
        getActivity().finish();
    }

    @Override
    public void reRreview_ok() {
        ToastUtil.showShortToast("处理成功！");
        getActivity().finish();
    }

    @Override
    public void project_delect_ok() {
        ToastUtil.showShortToast("删除成功！");
        getActivity().finish();
    }

    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> list) {
        final List<ListItem> items = new ArrayList<>();
        for (SurveyPersonEntity x:list){
            // Group leaders get a "(组长)" suffix. Items keep the order of list, so the click
            // position maps straight to the same person.
            items.add(new ListItem(x.getId(), x.getReal_name()+(x.isIs_group_leader()?"(组长)":""), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), mStatus_type, items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateStatus(items.get(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void get_dict_by_id_ok(DictListEntity data) {
        mPglxList1Data = data.getPj_type1_list();
        mPglxList2Data = data.getPj_type2_list();
        // The type dialog may not exist yet. When it does, it gets the new level-2 and level-3
        // options at once.
        if (mTypeDialog!=null){
            mTypeDialog.setTwoData(mPglxList2Data);
        }
        mPglxList3Data = data.getPj_type3_list();
        if (mTypeDialog!=null){
            mTypeDialog.setThreeData(mPglxList3Data);
        }
        // For every level-2 entry whose id equals the request's, a further dictionary fetch is
        // made with that entry's remark.
        for (int i=0;i<data.getPj_type2_list().size();i++){
            if (mRequest.getPg_type2_id()==data.getPj_type2_list().get(i).getId()){
                mPresenter.get_dict(data.getPj_type2_list().get(i).getRemark());
            }
        }
    }

    /**
     * Same as get_dict_by_id_ok, but also points the location adapter at the new type-3 list.
     */
    @Override
    public void get_dict_init_id(DictListEntity data) {
        mPglxList1Data = data.getPj_type1_list();
        mPglxList2Data = data.getPj_type2_list();
        if (mTypeDialog!=null){
            mTypeDialog.setTwoData(mPglxList2Data);
        }
        mPglxList3Data = data.getPj_type3_list();
        if (mTypeDialog!=null){
            mTypeDialog.setThreeData(mPglxList3Data);
        }
        for (int i=0;i<data.getPj_type2_list().size();i++){
            if (mRequest.getPg_type2_id()==data.getPj_type2_list().get(i).getId()){
                mPresenter.get_dict(data.getPj_type2_list().get(i).getRemark());
            }
        }
        if (mPgdxAdapter!=null){
            mPgdxAdapter.setList(mPglxList3Data);
            mPgdxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The request always asks for page 1 with an empty keyword. The page argument is passed to the
     * presenter separately.
     */
    private void initList(int page){
        DeptReq deptMainReq=new DeptReq();
        deptMainReq.setParent_id(0);
        deptMainReq.setPage(1);
        deptMainReq.setKeyword("");
        deptMainReq.setType(1);
        mPresenter.dept_user_list(deptMainReq,page);
    }

    @Override
    public void uploadFile_ok() {
        // Reloads the project and empties the file list on screen.
        mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
        mFileAdapter.getData().clear();
        mFileAdapter.notifyDataSetChanged();
        ToastUtil.showShortToast("上传成功");
    }

    @Override
    public void changeFile_ok() {
        mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
        mFileAdapter.getData().clear();
        mFileAdapter.notifyDataSetChanged();
        ToastUtil.showShortToast("修改成功");
    }

    private String keyword;
    /**
     * Defaults: action 0 and save action 1 take none of the special branches above.
     */
    private int mAction = 0;
    private int mSaveAction = 1;
    private BizProjectReqRes mRequest;

    @BindView(R.id.rvPgdx) RecyclerView rvPgdx;
    ActionWheelThreeDialog mTypeDialog;
}
