package com.welnerix.appraisal_assistant.main.project;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectAddContract;
import com.welnerix.appraisal_assistant.main.survey.adapter.AttachmentTagAdapter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Project info page. It builds the status-change and re-issue dialogs and turns the chosen action
 * into status requests for the presenter.
 */
public class NewProjectInfoFragment extends BaseFragment<NewProjectAddContract.View, NewProjectAddContract.Presenter>
        implements NewProjectAddContract.View {
    private BizProjectReqRes mRequest;
    private int mSaveAction = 1;

    private List<DictEntity> mRenameTagList=new ArrayList<>();
    /**
     * Not bound by BindView. It is looked up again from the dialog layout each time stopDialog
     * runs, so it refers to the most recent dialog.
     */
    CaptionSelectView csBAR;
    private List<DeptUserRes> deptList = new ArrayList<>();

    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ;
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;
    @BindView(R.id.etAuditContent)
    EditText etAuditContent;

    // 审核备注弹框
    public void stopDialog(String title, String hint, final String type) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false); // 点击外部不可取消
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM leaves it and FLAG_NOT_FOCUSABLE both
        // off, so the EditTexts in the custom layout can bring up the soft keyboard. This is done
        // after show() so it applies to the window that is actually showing.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The content view is set after show() because show() installs the default alert layout
        // first. Setting it here replaces that layout with the remark layout.
        window.setContentView(R.layout.dialog_office_audit_remark);

        final EditText editText = window.findViewById(R.id.edit_result);
        final EditText etArchive = window.findViewById(R.id.etArchive);
        final EditText etLandFiling = window.findViewById(R.id.etLandFiling);
        final RecyclerView tagView = window.findViewById(R.id.rvTag);
        csBAR = window.findViewById(R.id.csBAR);
        TextView textView = window.findViewById(R.id.tv_title);
        textView.setText(title);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setHint(hint);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);

        TextView tvSure = window.findViewById(R.id.tvSure);
        // The tag panel appears only when there are tags. Tapping a tag appends its remark to the
        // end of the current text.
        if(mRenameTagList.size()>0){
            window.findViewById(R.id.llTag).setVisibility(View.VISIBLE);
            final AttachmentTagAdapter attachmentTagAdapter=new AttachmentTagAdapter(mRenameTagList);
            tagView.setLayoutManager(new FlowLayoutManager(mContext,true));
            tagView.setNestedScrollingEnabled(false);
            tagView.setAdapter(attachmentTagAdapter);
            attachmentTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    editText.setText(StringUtils.getString(editText.getText().toString())+attachmentTagAdapter.
                            getItem(position).getRemark());
                }
            });
        }

        csBAR.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any earlier selection in App.SelectData is cleared before picking. If the
                // department list is already loaded, the selector opens with it. Otherwise
                // initList gets the same request code, 1013.
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                if (deptList != null && deptList.size() != 0) {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    startActivityForResult(intent, 1013);
                } else {
                    initList(1013);
                }
            }
        });

        // The land filing field and the filing person selector show only for land appraisal
        // projects in the archive step. In every other case both are hidden.
        if (csPJLX.getValue().contains("土地评估")) {
            if (type.equals("archive_status")) {
                // 土地评估
                editText.setHint("请输入归档备注");
                etLandFiling.setVisibility(View.VISIBLE);
                csBAR.setVisibility(View.VISIBLE);
                // The stored archives number has the form "archive,landFiling", as built when
                // confirming. Only the text after the last comma is prefilled, so "A1,B2" gives
                // "B2". With no comma, lastIndexOf is -1 and the whole string is used.
                if (!mRequest.getArchives_number().isEmpty()) {
                    int last = StringUtils.getString(mRequest.getArchives_number()).lastIndexOf(",");
                    etLandFiling.setText(StringUtils.getString(StringUtils.getString(mRequest.getArchives_number()).substring(last + 1)));
                }
            } else {
                etLandFiling.setVisibility(View.GONE);
                csBAR.setVisibility(View.GONE);
            }
        } else {
            etLandFiling.setVisibility(View.GONE);
            csBAR.setVisibility(View.GONE);
        }

        if (type.equals("archive_status")) {
            etArchive.setVisibility(View.VISIBLE);
            etArchive.setText(StringUtils.getString(mRequest.getArchives_number()));
        }


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The archive number is required only when its field is visible, which happens
                // only for archive_status.
                if (etArchive.getText().toString().isEmpty() && etArchive.getVisibility() == View.VISIBLE) {
                    ToastUtil.showShortToast("档案编号不能为空");
                    return;
                }
                // The filing person is required only when the land filing text is exactly 13
                // characters, contains "36084", and the field is visible. Any other value passes
                // without a filing person.
                if (!StringUtils.getString(etLandFiling.getText().toString()).equals("")
                        && StringUtils.getString(etLandFiling.getText().toString()).contains("36084")
                        && etLandFiling.length() == 13) {
                    if (etLandFiling.getVisibility() == View.VISIBLE) {
                        if (StringUtils.getString(csBAR.getValue()).equals("")) {
                            ToastUtil.showShortToast("备案人员不能为空");
                            return;
                        }
                    }
                }
                BizProjectStatusReqRes request = new BizProjectStatusReqRes();
                request.setProject_id(mRequest.getProject_id());
                request.setContent(editText.getText().toString());
                // The dialog type decides the status sent: archive_status 4, pass_type 0,
                // reject_type 1, and any other type -1.
                if (type.equals("archive_status")) {
                    request.setStatus(4);
                    request.setUser_id(StringUtils.toInt(csBAR.getVid()));
                    // Both parts are joined with a comma even when land filing is empty, so "A1"
                    // and "" give "A1,". The prefill above relies on this comma.
                    request.setArchives_number(etArchive.getText().toString() + "," + etLandFiling.getText().toString());
                } else if (type.equals("pass_type")) {
                    request.setStatus(0);
                    // A reviewer may not be the report author. On layer 2 they also may not be the
                    // first reviewer, and on layer 3 neither the first nor the second reviewer.
                    // Preview projects check the yu_ fields and formal projects the zheng_ fields.
                    // Any other layer gets only the author check.
                    if (mRequest.getAuthor_id() == StringUtils.toInt(getUserId())) {
                        ToastUtil.showShortToast("审核人员不能是报告撰写人!");
                        return;
                    }
                    if (mRequest.isIs_preview()) {
                        if (mRequest.getReviewer_layer() == 2) {
                            if (mRequest.getYu_chu_audit_user_id() == StringUtils.toInt(getUserId())) {
                                ToastUtil.showShortToast("预评复审人员不能是预评初审人员!");
                                return;
                            }
                        } else if (mRequest.getReviewer_layer() == 3) {
                            if (mRequest.getYu_chu_audit_user_id() == StringUtils.toInt(getUserId())
                                    || mRequest.getYu_fu_audit_user_id() == StringUtils.toInt(getUserId())) {
                                ToastUtil.showShortToast("预评复审人员不能是预评初审人员/预评复审人员!");
                                return;
                            }
                        }
                    } else {
                        if (mRequest.getReviewer_layer() == 2) {
                            if (mRequest.getZheng_chu_audit_user_id() == StringUtils.toInt(getUserId())) {
                                ToastUtil.showShortToast("正评复审人员不能是正评初审人员!");
                                return;
                            }
                        } else if (mRequest.getReviewer_layer() == 3) {
                            if (mRequest.getZheng_chu_audit_user_id() == StringUtils.toInt(getUserId())
                                    || mRequest.getZheng_fu_audit_user_id() == StringUtils.toInt(getUserId())) {
                                ToastUtil.showShortToast("正评复审人员不能是正评初审人员/正评复审人员!");
                                return;
                            }
                        }
                    }
                    // Text in the page's audit field replaces the remark typed in the dialog, but
                    // only when it is not empty.
                    if (!etAuditContent.getText().toString().isEmpty()) {
                        request.setContent(etAuditContent.getText().toString());
                    }
                    request.setUser_id(StringUtils.toInt(""));
                } else if (type.equals("reject_type")) {
                    request.setStatus(1);
                    if (!etAuditContent.getText().toString().isEmpty()) {
                        request.setContent(etAuditContent.getText().toString());
                    }
                    request.setUser_id(0);
                } else {
                    request.setStatus(-1);
                }
                // The dialog closes as soon as the request is handed to the presenter, without
                // waiting for the result.
                mPresenter.updatestatus(request);
                downloadDialog.dismiss();
            }
        });
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * 确认重发布
     *
     * @param title 标题
     * @param item  实体
     */
    public void confirmInfo(String title, final BizProjectReqRes item) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false); // 点击外部不可取消
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_confirm_info);
        WindowManager.LayoutParams p = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            p.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8; // 设置dialog屏幕比例的宽度
        } else {
            p.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8; // 设置dialog屏幕比例的宽度
        }
        window.setAttributes(p);

        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvZp = window.findViewById(R.id.tvZp);
        TextView tvYp = window.findViewById(R.id.tvYp);
        tvZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 正评
                IdReqRes request = new IdReqRes();
                request.setId(item.getProject_id());
                // Type 2 re-issues as a formal appraisal. The preview button below sends type 1.
                request.setType(2);
                mPresenter.ReIssue(request);
                downloadDialog.dismiss();
            }
        });
        tvYp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 预评
                IdReqRes request = new IdReqRes();
                request.setId(item.getProject_id());
                request.setType(1);
                mPresenter.ReIssue(request);
                downloadDialog.dismiss();
            }
        });
        TextView tvCancel = window.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
    }

    // 修改项目状态
    private void updateStatus(String userId) {
        // mSaveAction picks which status request is sent. Action 1, the default, sends nothing and
        // only shows a toast and finishes the activity. Actions with no matching case do nothing.
        switch (mSaveAction) {
            case 1:
                // 已确认保存
                ToastUtil.showShortToast("更新提交成功！");
                getActivity().finish();
                break;
            case 2:
                // 确认为无效项目
                BizProjectStatusReqRes reqNo = new BizProjectStatusReqRes();
                reqNo.setProject_id(mRequest.getProject_id());
                reqNo.setStatus(1);
                reqNo.setContent(etAuditContent.getText().toString());
                reqNo.setUser_id(0);
                mPresenter.updatestatus(reqNo);
                break;
            case 3:
                // 项目分配
                BizProjectStatusReqRes reqYes = new BizProjectStatusReqRes();
                reqYes.setProject_id(mRequest.getProject_id());
                reqYes.setStatus(0);
                reqYes.setContent(etAuditContent.getText().toString());
                reqYes.setUser_id(StringUtils.toInt(userId));
                mPresenter.updatestatus(reqYes);
                break;
            // Preview projects are sent with status 2 and formal projects with status 3, the same
            // code that action 5 uses.
            case 4:
                // 项目审核
                if (mRequest.isIs_preview()) {
                    // 预评项目审核
                    BizProjectStatusReqRes yu = new BizProjectStatusReqRes();
                    yu.setProject_id(mRequest.getProject_id());
                    yu.setStatus(2);
                    yu.setContent(etAuditContent.getText().toString());
                    yu.setUser_id(StringUtils.toInt(userId));
                    mPresenter.updatestatus(yu);
                } else {
                    // 正评项目审核
                    BizProjectStatusReqRes zheng = new BizProjectStatusReqRes();
                    zheng.setProject_id(mRequest.getProject_id());
                    zheng.setStatus(3);
                    zheng.setContent(etAuditContent.getText().toString());
                    zheng.setUser_id(StringUtils.toInt(userId));
                    mPresenter.updatestatus(zheng);
                }
                break;
            case 5:
                // 发文操作
                BizProjectStatusReqRes saveSendRequest = new BizProjectStatusReqRes();
                saveSendRequest.setProject_id(mRequest.getProject_id());
                saveSendRequest.setStatus(3);
                saveSendRequest.setContent(etAuditContent.getText().toString());
                saveSendRequest.setIssue_time(csCJRQ.getValue());
                // In actions 5 to 8, user_id is set only when a user was chosen. With an empty id
                // the field is left at the request's own default.
                if (!userId.equals("")) {
                    saveSendRequest.setUser_id( StringUtils.toInt(userId));
                }
                mPresenter.updatestatus(saveSendRequest);
                break;
            case 6:
                // 填写发文信息
                BizProjectStatusReqRes business = new BizProjectStatusReqRes();
                business.setProject_id(mRequest.getProject_id());
                business.setStatus(4);
                business.setContent(etAuditContent.getText().toString());
                if (!userId.equals("")) {
                    business.setUser_id( StringUtils.toInt(userId));
                }
                mPresenter.updatestatus(business);
                break;
            case 7:
                // 项目归档
                BizProjectStatusReqRes busines = new BizProjectStatusReqRes();
                busines.setProject_id(mRequest.getProject_id());
                busines.setStatus(5);
                busines.setContent(etAuditContent.getText().toString());
                if (!userId.equals("")) {
                    busines.setUser_id( StringUtils.toInt(userId));
                }
                mPresenter.updatestatus(busines);
                break;
            case 8:
                // 再次发文操作
                BizProjectStatusReqRes reIssueSendRequest = new BizProjectStatusReqRes();
                reIssueSendRequest.setProject_id(mRequest.getProject_id());
                reIssueSendRequest.setStatus(9);
                if (!userId.equals("")) {
                    reIssueSendRequest.setUser_id(StringUtils.toInt(userId));
                }
                mPresenter.updatestatus(reIssueSendRequest);
                break;
            default:
                break;
        }
    }

    /**
     * 页面保存
     */
    public void onSave() {
        submitData();
    }
}
