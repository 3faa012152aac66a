package com.welnerix.appraisal_assistant.main.survey;

import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter> implements ProjectAddContract.View {
    private String TAG = ProjectInfoFragment.class.getSimpleName();

    @BindView(R.id.ciDABH)
    CaptionInputView ciDABH;//档案编号
    @BindView(R.id.csGJRQ)
    CaptionSelectView csGJRQ;//估价日期
    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ;//出具日期
    @BindView(R.id.etAuditContent)
    EditText etAuditContent;

    private int id;
    private int mAction = 0x00;
    private int mSaveAction = 1;

    private BizProjectReqRes mRequest;

    public void onSave() {
        // Only a new record (id 0) outside action 0x0C asks for confirmation first; every other
        // case submits at once.
        if (mAction != 0x0C && id == 0) {
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("您正在新增评估对象，点击确认后将创建一条新的查勘，且当前项目状态会变更为待查勘。")
                    .setConfirmText("确定")
                    .showCancelButton(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            submitData();
                        }
                    })
                    .show();
        } else submitData();

    }

    //更新提交申请状态
    private void updateStatus(String user_id) {
        Log.d(TAG, "updateStatus: " + "======================");
        // Maps mSaveAction to the status sent: 2→1, 3→0, 4→2, 5→3, 6→4, 7→5, 8→9, so the status is
        // not simply mSaveAction minus one. Values outside 1–8 do nothing.
        switch (mSaveAction) {
            case 1: //项目编辑更新操作

                // Case 1 sends no status request. It only reports success and closes the host
                // activity, so the fragment must still be attached.
                ToastUtil.showShortToast("更新提交成功！");
                getActivity().finish();
                break;
            case 2:
                // Cases 2–8 read mRequest.getId(), so mRequest must be set before mSaveAction goes
                // above 1.
                BizProjectStatusReqRes mProjectStatus = new BizProjectStatusReqRes();
                mProjectStatus.setProject_id(mRequest.getId());
                mProjectStatus.setStatus(1);
                mProjectStatus.setContent(etAuditContent.getText().toString());
                // An empty user_id leaves the user unset. Any other value must parse as an int, or
                // parseInt throws NumberFormatException. The same rule holds in every branch
                // below.
                if (!user_id.equals(""))
                    mProjectStatus.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mProjectStatus);
                break;
            case 3:
                BizProjectStatusReqRes mStatus2 = new BizProjectStatusReqRes();
                mStatus2.setProject_id(mRequest.getId());
                mStatus2.setStatus(0);
                mStatus2.setContent(etAuditContent.getText().toString());
                if (!user_id.equals(""))
                    mStatus2.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mStatus2);
                break;
            case 4:
                BizProjectStatusReqRes mStatus3 = new BizProjectStatusReqRes();
                mStatus3.setProject_id(mRequest.getId());
                mStatus3.setStatus(2);
                mStatus3.setContent(etAuditContent.getText().toString());
                // Only case 4 sends both the appraisal date and the issue date. Case 5 sends the
                // issue date alone.
                mStatus3.setWorth_time(csGJRQ.getValue()); //评估时间
                mStatus3.setIssue_time(csCJRQ.getValue()); //出具时间
                if (!user_id.equals(""))
                    mStatus3.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mStatus3);
                break;
            case 5:
                BizProjectStatusReqRes mStatus4 = new BizProjectStatusReqRes();
                mStatus4.setProject_id(mRequest.getId());
                mStatus4.setStatus(3);
                mStatus4.setContent(etAuditContent.getText().toString());
                mStatus4.setIssue_time(csCJRQ.getValue()); //出具时间
                if (!user_id.equals(""))
                    mStatus4.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mStatus4);
                break;
            case 6:
                BizProjectStatusReqRes mStatus5 = new BizProjectStatusReqRes();
                mStatus5.setProject_id(mRequest.getId());
                mStatus5.setStatus(4);
                mStatus5.setContent(etAuditContent.getText().toString());
                if (!user_id.equals(""))
                    mStatus5.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mStatus5);
                break;
            case 7:
                BizProjectStatusReqRes mStatus6 = new BizProjectStatusReqRes();
                mStatus6.setProject_id(mRequest.getId());
                mStatus6.setStatus(5);
                mStatus6.setContent(etAuditContent.getText().toString());
                if (!user_id.equals(""))
                    mStatus6.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mStatus6);
                break;
            case 8: //设置档案编号
                // Case 8 sends the file number from ciDABH instead of the audit content.
                BizProjectStatusReqRes mLastStatus = new BizProjectStatusReqRes();
                mLastStatus.setProject_id(mRequest.getId());
                mLastStatus.setStatus(9);
                mLastStatus.setFile_number(ciDABH.getValue());
                if (!user_id.equals(""))
                    mLastStatus.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mLastStatus);
                break;
        }
    }

}
