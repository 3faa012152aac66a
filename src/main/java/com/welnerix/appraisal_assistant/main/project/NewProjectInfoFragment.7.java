package com.welnerix.appraisal_assistant.main.project;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import butterknife.BindView;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.AppraiserProjectRecordEntity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectPgdxAdapter;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.project.adapter.BankSearchAdapter;
import com.welnerix.appraisal_assistant.main.project.entity.BankInfoRes;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectAddContract;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionWheelThreeDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.pullextend.ExtendListHeader;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewProjectInfoFragment extends BaseFragment<NewProjectAddContract.View, NewProjectAddContract.Presenter> implements NewProjectAddContract.View {

    private String mType;
    private String remark;

    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;
    @BindView(R.id.ctYPBH)
    CaptionTextView ctYPBH;
    @BindView(R.id.ctZPBH)
    CaptionTextView ctZPBH;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY;
    @BindView(R.id.chkZCZP)
    CheckBox chkZCZP;
    @BindView(R.id.chkBCZP)
    CheckBox chkBCZP;
    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;
    @BindView(R.id.ciPgJg)
    CaptionInputView ciPgJg;
    @BindView(R.id.ciSSJE)
    CaptionSelectView ciSSJE;
    @BindView(R.id.extend_header)
    ExtendListHeader extendListHeader;

    private List<DictListEntity.PjTypeListDTO> BusinessList = new ArrayList<>();

    private List<DictListEntity.PjTypeListDTO> certificateList  = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> appraisal_purpose_list  = new ArrayList<>();
    private List<DeptUserRes> deptList = new ArrayList<>();
    private ProjectPgdxAdapter mPgdxAdapter;
    ActionWheelThreeDialog mTypeDialog;
    private BizProjectReqRes mRequest;
    private String mStatus_type = "";
    private String business_types_id = "";
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName;

    @Override
    public void update_status_err(int type, String mStatus_type) {
        // Only type -99 goes on to choose a reviewer. The status text is kept because it becomes
        // the title of the person dialog in get_groupperson_list.
        if (type == -99) {
            this.mStatus_type = mStatus_type;
            GroupPersonnelUserReqRes req = new GroupPersonnelUserReqRes();
            req.setDict_data_id(StringUtils.toInt(business_types_id));
            req.setProject_id(mRequest.getProject_id());
            // group_type is picked by substring, pre-appraisal first, second and final review
            // giving 3 to 5 and formal ones 6 to 8. A status matching none of them leaves
            // group_type unset.
            if (mStatus_type.contains("预评初审"))
                req.setGroup_type(3);
            else if (mStatus_type.contains("预评复审"))
                req.setGroup_type(4);
            else if (mStatus_type.contains("预评终审"))
                req.setGroup_type(5);
            else if (mStatus_type.contains("正评初审"))
                req.setGroup_type(6);
            else if (mStatus_type.contains("正评复审"))
                req.setGroup_type(7);
            else if (mStatus_type.contains("正评终审"))
                req.setGroup_type(8);
            mPresenter.get_groupperson_list(req);
            ToastUtil.showShortToast(mStatus_type);
        } else {
            ToastUtil.showShortToast(mStatus_type);
        }
    }

    @Override
    public void downloadFile(FileDownloadEntity fileDownloadEntity) {
        // The server name has no extension, so ".pdf" is appended for the saved file.
        downlaodFile(fileDownloadEntity.getFile_url(),fileDownloadEntity.getFile_name() + ".pdf");
    }

    @Override
    public void getBizSourceList(List<ListItem> list) {
        // The source list is also cached as JSON in preferences under the data-list setting.
        csYWLY.setDataList(list,"kh_data");
        PreferencesManager.getInstance().setDataList(new Gson().toJson(list));
    }

    @Override
    public void generateNo(String no, int type) {
        // Once a pre-appraisal number exists, both checkboxes are locked so that choice can no
        // longer change. Type 2 only fills the formal number; other types are ignored.
        if (type == 1){
            ctYPBH.setValue(no);
            chkZCZP.setEnabled(false);
            chkBCZP.setEnabled(false);
        } else if (type == 2){
            ctZPBH.setValue(no);
        }
    }

    @Override
    public void getChargeCalculate(String money,String process) {
        ctBZSF.setValue(money);
        this.process = process;
        calcYSJE();
    }

    @Override
    public void updateReceivableMoney(String money) {
        ciSSJE.setValue(money);
        ToastUtil.showShortToast("收款保存成功");
    }

    @Override
    public void getClientList(List<ListItem> list) {
        // The client list is cached as JSON the same way, in the yw data-list setting.
        csCustomerName.setDataList(list,"yw_data");
        PreferencesManager.getInstance().setYwDataList(new Gson().toJson(list));
    }

    private BankSearchAdapter mBankSearchAdapter;
    private List<BankInfoRes> bankInfoResList = new ArrayList<>();
    @Override
    public void getInvoiceList_ok(List<BankInfoRes> bankInfoResList) {
        // The list is kept even when the adapter does not exist yet. An existing adapter is
        // emptied before the new data is set.
        this.bankInfoResList = bankInfoResList;
        if (mBankSearchAdapter != null){
            mBankSearchAdapter.getData().clear();
            mBankSearchAdapter.setNewData(bankInfoResList);
            mBankSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reIssue_ok() {
        ToastUtil.showShortToast("处理成功！");
        // The host activity is closed after a successful reissue.
        getActivity().finish();
    }

    @Override
    public void project_delete_ok(String msg) {
        ToastUtil.showShortToast(msg);
        // The host activity is closed after the project is deleted.
        getActivity().finish();
    }

    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> list) {
        List<ListItem> items = new ArrayList<>();
        for (SurveyPersonEntity data : list) {
            // Group leaders get a "(组长)" suffix in the shown name only; the item id stays the
            // person id.
            items.add(new ListItem(data.getId(), data.getReal_name() + (data.isIs_group_leader() ? "(组长)" : ""), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), mStatus_type, items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int authoId = StringUtils.toInt(items.get(position).getId());
                // Only when a reviewer layer is set may the picked person not be the report
                // author. Every rejection returns before updateStatus, so the dialog stays open
                // for another pick.
                if (mRequest.getReviewer_layer() > 0 && mRequest.getAuthor_id() == authoId) {
                    ToastUtil.showShortToast("审核人员不能是报告撰写人!");
                    return;
                }
                // is_preview picks which audit chain to check against. At layer 1 the first-review
                // person is excluded; at layer 2 both first- and second-review persons are.
                if (mRequest.isIs_preview()) {
                    if (mRequest.getReviewer_layer() == 1) {
                        if (mRequest.getYu_chu_audit_user_id() == authoId) {
                            ToastUtil.showShortToast("预评复审人员不能是预评初审人员!");
                            return;
                        }
                    }
                    if (mRequest.getReviewer_layer() == 2) {
                        if (mRequest.getYu_chu_audit_user_id() == authoId || mRequest.getYu_fu_audit_user_id() == authoId) {
                            ToastUtil.showShortToast("预评终审人员不能是预评初审人员/预评复审人员!");
                            return;
                        }
                    }
                } else {
                    if (mRequest.getReviewer_layer() == 1) {
                        if (mRequest.getZheng_chu_audit_user_id() == authoId) {
                            ToastUtil.showShortToast("正评复审人员不能是正评初审人员!");
                            return;
                        }
                    }
                    if (mRequest.getReviewer_layer() == 2) {
                        if (mRequest.getZheng_chu_audit_user_id() == authoId || mRequest.getZheng_fu_audit_user_id() == authoId) {
                            ToastUtil.showShortToast("正评终审人员不能是正评初审人员/正评复审人员!");
                            return;
                        }
                    }
                }
                // The dialog is dismissed only after a pick passes every rule above.
                updateStatus(items.get(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private String process = "";
    private List<DictListEntity.PjTypeListDTO> mPglxList1Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList2Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList3Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList4Data = new ArrayList<>();
    private List<DictEntity> mRenameTagList = new ArrayList<>();//重命名

    @Override
    public void get_dict_by_id_ok(DictListEntity dictListEntity) {
        mPglxList1Data = dictListEntity.getAppraisal_type_list();
        mPglxList2Data = dictListEntity.getValue_type_list();
        BusinessList = dictListEntity.getProject_type_list();
        certificateList = dictListEntity.getCertificate_type_list();
        appraisal_purpose_list = dictListEntity.getAppraisal_purpose_list();
        if (mTypeDialog != null)
            mTypeDialog.setTwoData(mPglxList2Data);
        mPglxList3Data = dictListEntity.getAppraisal_purpose_list();
        if (mTypeDialog != null)
            mTypeDialog.setThreeData(mPglxList3Data);
        if (mPgdxAdapter != null) {
            mPgdxAdapter.setList(mPglxList3Data,mPglxList4Data);
            mPgdxAdapter.notifyDataSetChanged();
        }
        mPglxList4Data = dictListEntity.getCertificate_type_list();
        // Each value type whose id equals the project's value_type_id asks for the dictionary
        // named by its remark, tagged "remark".
        for (int i = 0;i < dictListEntity.getValue_type_list().size();i++){
            if (mRequest.getValue_type_id() == dictListEntity.getValue_type_list().get(i).getId()){
                mPresenter.get_dict(dictListEntity.getValue_type_list().get(i).getRemark(),"remark");
            }
        }
    }

    @Override
    public void get_dict_init_id(DictListEntity dictListEntity) {
        mPglxList1Data = dictListEntity.getAppraisal_type_list();
        mPglxList2Data = dictListEntity.getValue_type_list();
        BusinessList = dictListEntity.getProject_type_list();
        certificateList = dictListEntity.getCertificate_type_list();
        appraisal_purpose_list = dictListEntity.getAppraisal_purpose_list();
        if (mTypeDialog != null)
            mTypeDialog.setTwoData(mPglxList2Data);
        mPglxList3Data = dictListEntity.getAppraisal_purpose_list();
        if (mTypeDialog != null)
            mTypeDialog.setThreeData(mPglxList3Data);
        mPglxList4Data = dictListEntity.getCertificate_type_list();
        if (mPgdxAdapter != null) {
            mPgdxAdapter.setList(mPglxList3Data,mPglxList4Data);
            mPgdxAdapter.notifyDataSetChanged();
        }
        // Same lookup as in get_dict_by_id_ok: each value type matching the project's
        // value_type_id requests the dictionary named by its remark.
        for (int i = 0;i < dictListEntity.getValue_type_list().size();i++){
            if (mRequest.getValue_type_id() == dictListEntity.getValue_type_list().get(i).getId()){
                mPresenter.get_dict(dictListEntity.getValue_type_list().get(i).getRemark(),"remark");
            }
        }
    }

    /**
     * The caller's request code goes through the presenter and comes back in dept_user_list, where
     * it becomes the activity request code.
     */
    private void initList(int requestCode) {
        DeptReq req = new DeptReq();
        req.setParent_id(0);
        req.setPage(1);
        req.setKeyword("");
        req.setType(1);
        mPresenter.dept_user_list(req, requestCode);
    }

    @Override
    public void delete_object_ok(String msg) {
        ToastUtil.showShortToast(msg);
        // After a deletion the survey list is reloaded for the project_id from the fragment
        // arguments.
        mPresenter.project_survey_get(new IdReqRes(getArguments().getInt("project_id")));//执行勘察
    }

    @Override
    public void add_survey_ok(bizObjectList.SurveyObjectDTO surveyObjectDTO, bizObjectList obj) {
        // The new survey id is copied onto obj before it is serialized, so SurveyActivity receives
        // it.
        obj.setSurvey_id(surveyObjectDTO.getSurvey_id());
        //跳转勘察
        Intent intent = new Intent(getActivity(), SurveyActivity.class);
        intent.putExtra("data", new Gson().toJson(obj));
        intent.putExtra("project_no", mRequest.getProject_no());
        intent.putExtra("project_to_do_status", mRequest.getProject_to_do_status());
        // The lists travel as JSON strings rather than Serializable extras.
        intent.putExtra("certificateList", new Gson().toJson(certificateList));
        intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
        startActivityForResult(intent, 1011);
    }

    @Override
    public void update_project_type_ok(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void dept_user_list(List<DeptUserRes> list, int data) {
        //走部门人员选择流程
        if (list == null || list.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
        } else {
            deptList = list;
            Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
            intent.putExtra("deptList", (Serializable) list);
            intent.putExtra("person", "cjr");
            // data is the request code passed to initList, so the result can be told apart in
            // onActivityResult.
            startActivityForResult(intent, data);
        }
    }
    @Override
    public void refresh_line_success(List<AppraiserProjectRecordEntity> list) {
        extendListHeader.setData(getActivity(),list, mRequest);
    }


    @Override
    public void get_dict(String label, List<DictEntity> list) {
        // Only labels containing "ArchivesNumber" are kept as rename tags; other labels are
        // dropped.
        if (label.contains("ArchivesNumber")){
            mRenameTagList = list;
        }
    }

    @Override
    public void get_dict_type(String type, List<DictEntity> list) {
        // The type argument is not used; any result opens the fee-standard dialog.
        showSFBZDialog(list);
    }

    @Override
    public void get_project_popup_ok(DictListEntity dictListEntity, String type) {
        BusinessList = dictListEntity.getProject_type_list();
        certificateList = dictListEntity.getCertificate_type_list();
        appraisal_purpose_list = dictListEntity.getAppraisal_purpose_list();
        if (type == "Business_Type"){
            showSelectorDialog(BusinessList, csYWLX);
        }
        // For mType "xj", business type defaults to the first entry when the list is not empty.
        if (mType.equals("xj")) {
            if (dictListEntity.getProject_type_list().size() != 0) {
                csYWLX.setValue(StringUtils.getString(dictListEntity.getProject_type_list().get(0).getDict_label()));
                csYWLX.setVid(StringUtils.getString(dictListEntity.getProject_type_list().get(0).getId()));
            }
        }
    }

    /**
     * 弹出选择框
     *
     * @param list
     */
    private void showSelectorDialog(List<DictListEntity.PjTypeListDTO> list, CaptionSelectView selectView) {
        List<ListItem> items = new ArrayList<>();
        for (DictListEntity.PjTypeListDTO data : list) {
            // Ids are turned into strings because ListItem carries them as text; setVid stores
            // that string.
            items.add(new ListItem(data.getId() + "", data.getDict_label(), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectView.setValue(items.get(position).getName());
                selectView.setVid(items.get(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showSFBZDialog(List<DictEntity> list) {
        List<ListItem> items = new ArrayList<>();
        for (DictEntity dictEntity : list) {
            items.add(new ListItem(dictEntity.getId() + "", dictEntity.getDict_label(), dictEntity.getRemark(), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setInputVisibility(true);
        //设置自定义输入框的内容，选择是否需要
        dialog.setInputValue(ciPgJg.getValue());
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only an empty amount is rejected here; the text is then parsed with
                // StringUtils.parseDouble and sent as the assessment total.
                if (TextUtils.isEmpty(dialog.getInputValue())){
                    ToastUtil.showShortToast("注意！！！，你还没有输入评估总额，请确认：0 ＜ 输入值 ≤ 9999999900000");
                    return;
                }
                csSFBZ.setValue(items.get(position).getName());
                csSFBZ.setVid(items.get(position).getId());
                ciPgJg.setValue(dialog.getInputValue());
                // The selected item's remark holds the charge rule. It is kept in remark and sent
                // with the total to compute the standard fee.
                remark = items.get(position).getRemark();
                ChargeCalculateReqRes res = new ChargeCalculateReqRes();
                res.setAssessTotal(StringUtils.parseDouble(dialog.getInputValue()));
                res.setCharges(items.get(position).getRemark());
                mPresenter.getChargeCalculate(res);
                dialog.dismiss();
            }
        });
        dialog.show();
        // With the confirm button hidden, picking an item is the only way to apply the input.
        dialog.showConfirmButton(false);
        dialog.setInputHint("请输入计费基准");
        // The input unit is ten thousand yuan (万元).
        dialog.setInputCaption("计费基准(万元)：");//评估总额
        dialog.setNumValue();
    }
}
