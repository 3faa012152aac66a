package com.welnerix.appraisal_assistant.main.survey;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectFileAdapter;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Project information screen: handles attachment uploads and their results,
 * loads dictionary lists into selector fields, and shows the dialogs used to
 * pick billing, invoice and charging-standard values.
 */
public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter> implements ProjectAddContract.View {

    @BindView(R.id.kpType)
    CaptionSelectView kpType;
    @BindView(R.id.ciComAddr)
    CaptionInputView ciComAddr;
    @BindView(R.id.ciComTel)
    CaptionInputView ciComTel;
    @BindView(R.id.ciComBankName)
    CaptionInputView ciComBankName;
    @BindView(R.id.ciComAccount)
    CaptionInputView ciComAccount;
    @BindView(R.id.llInvoice)
    LinearLayout llInvoice;
    @BindView(R.id.csDKCS)
    CaptionSelectView csDKCS;
    @BindView(R.id.csDKFS)
    CaptionSelectView csDKFS;
    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;
    @BindView(R.id.ctPGJG)
    CaptionTextView ctPGJG;
    @BindView(R.id.llPGWZ)
    LinearLayout llPGWZ;
    @BindView(R.id.rvFiles)
    RecyclerView rvFiles;
    @BindView(R.id.tvFJHint)
    TextView tvFJHint;
    @BindView(R.id.tv_FJxx_hint)
    TextView tv_FJxx_hint;
    private List<ProjectAttachmentEntity> mFiles;
    private BizProjectReqRes mRequest;
    private List<DictEntity> BusinessList = new ArrayList<>();
    private List<DictEntity> LoanTypeList = new ArrayList<>();
    private List<DictEntity> LoanPercentList = new ArrayList<>();
    private List<DictEntity> ChargingStandardList = new ArrayList<>();
    private List<DictEntity> BillingTypeList = new ArrayList<>();

    @Override
    public void deleteFile_ok(String data) {
        ToastUtil.showShortToast(data);
        // This reloads the project after a delete, then empties the adapter's list at once so the
        // removed file disappears before the reload returns.
        mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
        mFileAdapter.getData().clear();
        mFileAdapter.notifyDataSetChanged();
    }

    @Override
    public void update_project_type_ok(String data) {
        ToastUtil.showShortToast(data);
    }

    public List<DeptUserRes> deptList = new ArrayList<>();

    @Override
    public void dept_user_list(List<DeptUserRes> data, int requestCode) {
        // On a null or empty list the user sees a toast and no selector is opened.
        if (data == null || data.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
        } else {
            deptList = data;
            Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
            // The extra can only be written if the list instance is Serializable. The "cjr" value
            // is passed through to the selector unchanged.
            intent.putExtra("deptList", (Serializable) data);
            intent.putExtra("person", "cjr");
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The fields from MD5 to file_id hold the file currently being sent. They are read by the MD5
     * and upload callbacks below to build the request and the attachment record.
     */
    private String MD5 = "";

    private String file_base64 = "";
    private String file_name = "";
    private String csPGDX_id = "";
    private String csPGDX_no = "";
    private String file_ext = "";
    /**
     * This is the id of the attachment being replaced in the change flow. Only the *_change
     * callbacks read it.
     */
    private int file_id;

    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {
        // No stored file for this MD5 yet: upload the content; otherwise reuse the stored URL
        if (data.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> multiFile = new ArrayList<>();
            if (!TextUtils.isEmpty(csPGDX_id)) {
                // When an evaluation location is chosen, the file is uploaded with type 5 and the
                // location number. Otherwise it uses type 1 with no location. The two constructors
                // take their arguments in different orders.
                AllFileUploadReq.MultiFileDTO oneFile = new AllFileUploadReq.MultiFileDTO(5, file_name, file_base64, mRequest.getPj_no(), csPGDX_no);
                multiFile.add(oneFile);
            } else {
                AllFileUploadReq.MultiFileDTO oneFile = new AllFileUploadReq.MultiFileDTO(file_name, 1, file_base64, mRequest.getPj_no());
                multiFile.add(oneFile);
            }

            AllFileUploadReq req = new AllFileUploadReq();
            req.setMultiFile(multiFile);
            mPresenter.upload(req);
        } else {
            rvFiles.setVisibility(View.VISIBLE);
            tvFJHint.setVisibility(View.GONE);
            llPGWZ.setVisibility(View.VISIBLE);
            tv_FJxx_hint.setVisibility(View.GONE);
            ProjectAttachmentEntity entity = new ProjectAttachmentEntity();
            entity.setFile_type(file_ext);
            // The display name is the stored table name with the extension removed, so
            // "report.pdf" with file_ext ".pdf" becomes "report".
            entity.setFile_name(data.get(0).getTable_name().replaceAll(file_ext, ""));
            entity.setFile_url(data.get(0).getFile_url());
            // The location id comes from csPGDX_id, so it is the same selection that picked the
            // upload form above.
            entity.setLocation_id(StringUtils.toInt(csPGDX_id));
            entity.setMD5(MD5);
            entity.setPj_id(getArguments().getInt("project_id"));
            mFiles.add(entity);
            mFileAdapter.notifyDataSetChanged();
            mPresenter.uploadFile(entity);
        }
    }

    /**
     * This does the same as get_md5, but for replacing an existing attachment. The record carries
     * file_id and goes to editFile instead of uploadFile, and a missing stored file is sent
     * through upload_change.
     */
    @Override
    public void get_md5_change(List<UploadMd5Entity.DataDTO> data) {
        if (data.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> multiFile = new ArrayList<>();
            if (!TextUtils.isEmpty(csPGDX_id)) {
                AllFileUploadReq.MultiFileDTO multiFileDTO = new AllFileUploadReq.MultiFileDTO(5, file_name, file_base64, mRequest.getPj_no(), csPGDX_no);
                multiFile.add(multiFileDTO);
            } else {
                AllFileUploadReq.MultiFileDTO multiFileDTO = new AllFileUploadReq.MultiFileDTO(file_name, 1, file_base64, mRequest.getPj_no());
                multiFile.add(multiFileDTO);
            }

            AllFileUploadReq req = new AllFileUploadReq();
            req.setMultiFile(multiFile);
            mPresenter.upload_change(req);
        } else {
            tv_FJxx_hint.setVisibility(View.GONE);
            ProjectAttachmentEntity entity = new ProjectAttachmentEntity();
            entity.setFile_type(file_ext);
            entity.setFile_name(data.get(0).getTable_name().replaceAll(file_ext, ""));
            entity.setFile_url(data.get(0).getFile_url());
            entity.setLocation_id(StringUtils.toInt(csPGDX_id));
            entity.setMD5(MD5);
            entity.setPj_id(getArguments().getInt("project_id"));
            // Setting the id makes editFile update this attachment rather than create a new one.
            entity.setId(file_id);
            mFiles.add(entity);
            mFileAdapter.notifyDataSetChanged();
            rvFiles.setVisibility(View.VISIBLE);
            tvFJHint.setVisibility(View.GONE);
            llPGWZ.setVisibility(View.VISIBLE);
            mPresenter.editFile(entity);

        }
    }

    /**
     * This runs after the content has been stored. It registers the attachment with uploadFile
     * just as the reuse branch of get_md5 does, and also shows the file list in place of the empty
     * hints.
     */
    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> data) {
        rvFiles.setVisibility(View.VISIBLE);
        tvFJHint.setVisibility(View.GONE);
        llPGWZ.setVisibility(View.VISIBLE);
        tv_FJxx_hint.setVisibility(View.GONE);
        ProjectAttachmentEntity entity = new ProjectAttachmentEntity();
        entity.setFile_type(file_ext);
        entity.setFile_name(data.get(0).getTable_name().replaceAll(file_ext, ""));
        entity.setFile_url(data.get(0).getFile_url());
        entity.setLocation_id(StringUtils.toInt(csPGDX_id));
        entity.setMD5(MD5);
        entity.setPj_id(getArguments().getInt("project_id"));
        mFiles.add(entity);
        mFileAdapter.notifyDataSetChanged();
        mPresenter.uploadFile(entity);
    }

    /**
     * This is the change-flow counterpart of upload_ok. It keeps file_id and calls editFile.
     */
    @Override
    public void upload_change_ok(List<UploadMd5Entity.DataDTO> data) {
        tv_FJxx_hint.setVisibility(View.GONE);
        ProjectAttachmentEntity entity = new ProjectAttachmentEntity();
        entity.setFile_type(file_ext);
        entity.setFile_name(data.get(0).getTable_name().replaceAll(file_ext, ""));
        entity.setFile_url(data.get(0).getFile_url());
        entity.setLocation_id(StringUtils.toInt(csPGDX_id));
        entity.setMD5(MD5);
        entity.setPj_id(getArguments().getInt("project_id"));
        entity.setId(file_id);
        mFiles.add(entity);
        mFileAdapter.notifyDataSetChanged();
        rvFiles.setVisibility(View.VISIBLE);
        tvFJHint.setVisibility(View.GONE);
        llPGWZ.setVisibility(View.VISIBLE);
        mPresenter.editFile(entity);

    }



    private List<DictEntity> mRenameTagList = new ArrayList<>();

    @Override
    public void get_dict(String dictType, List<DictEntity> data) {
        // Only dict types whose name contains "_Project_" replace the rename tag list, and other
        // types are dropped.
        if (dictType.contains("_Project_")) {
            mRenameTagList = data;
        }

    }

    @Override
    public void get_project_popup_ok(String dictType, List<DictEntity> data) {
        // This sorts the entries by dict_type into the five lists, and entries of any other type
        // are ignored. The match is exact and case-sensitive, so "Billing_type" with a lower-case
        // t is the only key that fills BillingTypeList.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDict_type().equals("Business_Type")) {
                BusinessList.add(new DictEntity(data.get(i).getDict_label(), data.get(i).getDict_sort(), data.get(i).getId(), data.get(i).getRemark()));
            } else if (data.get(i).getDict_type().equals("Charging_Standard")) {
                ChargingStandardList.add(new DictEntity(data.get(i).getDict_label(), data.get(i).getDict_sort(), data.get(i).getId(), data.get(i).getRemark()));
            } else if (data.get(i).getDict_type().equals("Loan_Type")) {
                LoanTypeList.add(new DictEntity(data.get(i).getDict_label(), data.get(i).getDict_sort(), data.get(i).getId(), data.get(i).getRemark()));
            } else if (data.get(i).getDict_type().equals("Loan_Percent")) {
                LoanPercentList.add(new DictEntity(data.get(i).getDict_label(), data.get(i).getDict_sort(), data.get(i).getId(), data.get(i).getRemark()));
            } else if (data.get(i).getDict_type().equals("Billing_type")) {
                BillingTypeList.add(new DictEntity(data.get(i).getDict_label(), data.get(i).getDict_sort(), data.get(i).getId(), data.get(i).getRemark()));
            }
        }

        // A dialog opens only for the five known dict types, and any other dictType just fills the
        // lists.
        if (dictType == "Billing_type") {
            showSelectorDialog(BillingTypeList, kpType, dictType);
        } else if (dictType == "Business_Type") {
            showSelectorDialog(BusinessList, csYWLX, dictType);
        } else if (dictType == "Loan_Percent") {
            showSelectorDialog(LoanPercentList, csDKCS, dictType);
        } else if (dictType == "Loan_Type") {
            showSelectorDialog(LoanTypeList, csDKFS, dictType);
        } else if (dictType == "Charging_Standard") {
            showSFBZDialog(ChargingStandardList);
        }
    }

    private void showSelectorDialog(List<DictEntity> list, CaptionSelectView selectView, String dictType) {
        List<ListItem> items = new ArrayList<>();
        // Billing_type items use dict_sort as their id, while every other list uses the entry id.
        // The Billing_type id is later parsed with Integer.parseInt into is_invoice, so its
        // dict_sort must be a whole number.
        if (dictType == "Billing_type") {
            for (DictEntity bean : list) {
                items.add(new ListItem(bean.getDict_sort() + "", bean.getDict_label(), false));
            }

        } else {
            for (DictEntity bean : list) {

                items.add(new ListItem(bean.getId() + "", bean.getDict_label(), false));
            }
        }


        ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectView.setValue(items.get(position).getName());
                selectView.setVid(items.get(position).getId());
                dialog.dismiss();
                // Only the billing-type selector updates the invoice fields on the request, and
                // the other selectors just set the view's value and id.
                if (dictType == "Billing_type") {
                    // Invoice details are only needed for special or ordinary invoices
                    if (items.get(position).getName().contains("专票") || items.get(position).getName().contains("普票")) {
                        llInvoice.setVisibility(View.VISIBLE);
                        ciComAddr.setCaption("单位地址");
                        ciComAddr.setHint("请输入购买方单位地址");

                        ciComTel.setCaption("联系电话");
                        ciComTel.setHint("请输入购买方单位电话");

                        ciComBankName.setCaption("开户支行");
                        ciComBankName.setHint("请输入购买方开户支行");

                        ciComAccount.setCaption("开户账号");
                        ciComAccount.setHint("请输入购买方开户账号");

                    } else {
                        // With any other billing type, the buyer invoice fields are hidden.
                        llInvoice.setVisibility(View.GONE);

                    }
                    // This throws NumberFormatException if the selected id is not a plain integer
                    // string.
                    mRequest.setIs_invoice(Integer.parseInt(items.get(position).getId()));
                    mRequest.setIs_invoice_name(items.get(position).getName());
                }

            }
        });
        dialog.show();
    }

    private void showSFBZDialog(List<DictEntity> list) {
        List<ListItem> items = new ArrayList<>();
        for (DictEntity bean : list) {
            items.add(new ListItem(bean.getId() + "", bean.getDict_label(), bean.getRemark(), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setInputVisibility(true);
        // The dialog input is pre-filled with the current evaluation amount.
        dialog.setInputValue(ctPGJG.getValue());
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // With no amount entered, the dialog stays open and nothing is chosen.
                if (TextUtils.isEmpty(dialog.getInputValue())) {
                    ToastUtil.showShortToast("注意！！！，你还没有输入评估总额，请确认：0 ＜ 输入值 ≤ 9999999900000");
                } else {

                    csSFBZ.setValue(items.get(position).getName());
                    csSFBZ.setVid(items.get(position).getId());
                    ChargeCalculateReqRes req = new ChargeCalculateReqRes();
                    // The amount is in ten-thousand yuan, as the input caption says. The charging
                    // standard is passed as its remark text, and the fee itself comes back through
                    // the presenter.
                    req.setAssessTotal(StringUtils.parseDouble(dialog.getInputValue()));
                    req.setCharges(items.get(position).getRemark());
                    req.setType(0);
                    mPresenter.getChargeCalculate(req);
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
        dialog.showConfirmButton(false);
        dialog.setInputHint("请输入计费基准");
        dialog.setInputCaption("计费基准(万元)：");
        dialog.setNumValue();
    }

    ProjectFileAdapter mFileAdapter;


}
