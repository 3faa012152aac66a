package com.welnerix.appraisal_assistant.main.project;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectPgdxAdapter;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectAddContract;
import com.welnerix.appraisal_assistant.main.survey.SurveyMapActivity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import java.util.ArrayList;
import java.util.List;

/**
 * Project info screen whose two action buttons change meaning with mAction; btnButton2 records the
 * chosen step in mSaveAction.
 */
public class NewProjectInfoFragment extends BaseFragment<NewProjectAddContract.View, NewProjectAddContract.Presenter> implements NewProjectAddContract.View {
    private String TAG = NewProjectInfoFragment.class.getSimpleName();

    private int mAction = 0;
    private List<DictListEntity.PjTypeListDTO> certificateList = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> appraisal_purpose_list = new ArrayList<>();
    /**
     * Keeps its last value across clicks, because the btnButton2 cases 11 and 16 do not assign it.
     */
    private int mSaveAction = 1;

    @BindView(R.id.ciYSJE)
    CaptionInputView ciYSJE;
    @BindView(R.id.ciPgJg)
    CaptionInputView ciPgJg;

    @BindView(R.id.chkCJSBG)
    CheckBox chkCJSBG;
    public boolean is_cjsbg;
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;
    private BizProjectReqRes mRequest;
    @BindView(R.id.llPgDx)
    LinearLayout llPgDx;
    @BindView(R.id.tvPgDx)
    TextView tvPgDx;
    @BindView(R.id.tvPgdxAdd)
    ImageView tvPgdxAdd;
    private ProjectPgdxAdapter mPgdxAdapter;
    private List<bizObjectList> mPgdxDataList;

    @BindView(R.id.llYWJCXX)
    LinearLayout llYWJCXX;
    @BindView(R.id.tvYWJCXX)
    TextView tvYWJCXX;
    @BindView(R.id.llPGJG)
    LinearLayout llPGJG;
    @BindView(R.id.tvPGJG)
    TextView tvPGJG;
    @BindView(R.id.llTSSXBZ)
    LinearLayout llTSSXBZ;
    @BindView(R.id.tvTSSXBZ)
    TextView tvTSSXBZ;
    @BindView(R.id.btnStop)
    Button btnStop;
    @BindView(R.id.llAuditOpinion)
    LinearLayout llAuditOpinion;
    @BindView(R.id.tvAuditOpinion)
    TextView tvAuditOpinion;
    @BindView(R.id.llPGS)
    LinearLayout llPGS;
    @BindView(R.id.tvPGS)
    TextView tvPGS;
    @BindView(R.id.btnArchive)
    Button btnArchive;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.btnButton2)
    Button btnButton2;
    @BindView(R.id.btnButton1)
    Button btnButton1;
    private String mType;
    private List<DictListEntity.PjTypeListDTO> mPglxList3Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList4Data = new ArrayList<>();


    @OnClick({R.id.tvTSSXBZ, R.id.btnStop, R.id.ivScan, R.id.tvPGS, R.id.tvAuditOpinion, R.id.btnArchive, R.id.tvPgDx, R.id.tvPgdxAdd, R.id.btnButton2, R.id.btnButton1, R.id.tvPGJG, R.id.tvYWJCXX, R.id.chkCJSBG})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnArchive:

                // Asset projects, matched by substring of the selected type, cannot be archived
                // until the fee is recorded.
                if (csPJLX.getValue().contains("资产评估") && !mRequest.isIs_fee()) {
                    ToastUtil.showShortToast("未完成收费的资产项目不允许归档!");
                    return;
                }


                stopDialog("请确认是否归档当前项目【" + mRequest.getProject_no() + "】吗?", "请输入归档备注", "archive_status");
                break;
            case R.id.ivScan:
                // Request code 1005 marks the scan result when it comes back.
                startActivityForResult(new Intent(getActivity(), QRCodeScanActivity.class), 1005);
                break;
            case R.id.btnButton1:


                // Repeated taps are dropped before any dialog can open twice.
                if (!checkDoubleClick()) return;


                switch (mAction) {
                    case 1:
                        //审核 驳回
                        mSaveAction = 2;
                        stopDialog("填写驳回意见", "填写驳回意见", "reject_type");
                        break;
                    case 19:
                        //项目审核-项目删除
                        new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("确定删除当前项目吗？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        // The project id is read from the fragment arguments, not
                                        // from mRequest.
                                        int project_id = getArguments().getInt("project_id");
                                        IdReqRes request = new IdReqRes();
                                        request.setId(project_id);
                                        mPresenter.project_delete(request);
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();
                                    }
                                })
                                .show();
                        break;
                }
                break;
            case R.id.btnButton2:
                if (!checkDoubleClick()) return;

                // Ids are joined with a trailing comma each; ids 3 and 12 give "3,12,".
                String Example1 = "";
                for (int i = 0; i < mPglxList3Data.size(); i++) {
                    Example1 += mPglxList3Data.get(i).getId() + ",";
                }

                String Example2 = "";
                for (int i = 0; i < mPglxList4Data.size(); i++) {
                    Example2 += mPglxList4Data.get(i).getId() + ",";
                }
                // Mode 12 skips these checks so adjusted information can be saved without complete
                // appraisal data.
                if (mAction != 12) {

                    // Every evaluation object must match both joined lists; the first mismatch
                    // stops the submit and refreshes the list so the marked rows redraw.
                    for (int i = 0; i < mPgdxDataList.size(); i++) {
                        if (!Example1.contains(mPgdxDataList.get(i).getAppraisal_purpose_id() + "")) {
                            ToastUtil.showShortToast("被标红的评估对象所选评估用途与评估类型不匹配");
                            mPgdxAdapter.notifyDataSetChanged();
                            return;
                        }

                        if (!Example2.contains(mPgdxDataList.get(i).getCertificate_type_id() + "")) {
                            ToastUtil.showShortToast("被标红的评估对象所选证书类型与评估类型不匹配");
                            mPgdxAdapter.notifyDataSetChanged();
                            return;
                        }

                    }
                    // Both appraisers must already be stored on the request, not only picked on
                    // screen.
                    if (StringUtils.getString(mRequest.getAppraiser1_code()).equals("")) {
                        ToastUtil.showShortToast("请选择第一位评估师，并点击保存！");
                        return;
                    }
                    if (StringUtils.getString(mRequest.getAppraiser2_code()).equals("")) {
                        ToastUtil.showShortToast("请选择第二位评估师，并点击保存！");
                        return;
                    }
                    // A computed result of zero blocks submission.
                    if (StringUtils.parseDouble(ciPgJg.getValue()) == 0) {
                        ToastUtil.showShortToast("当前项目未曾计算评估结果,请到评估对象中修改相应数据！");
                        return;
                    }

                }
                // Only mSaveAction 1, 4 and 5 save right here; the other steps go through a dialog
                // or do nothing further.
                switch (mAction) {
                    case 1:
                        //审核-通过
                        mSaveAction = 3;
                        stopDialog("填写通过意见", "填写通过意见", "pass_type");
                        break;
                    case 17:
                        //审核-重新撰写
                        confirmInfo("请确认是否重新撰写(状态变更为待撰写)项目编号" + mRequest.getProject_no() + "?,该操作不可逆！！！", mRequest);
                        // Assigned after confirmInfo is called, so the value is set once the
                        // dialog has been shown.
                        mSaveAction = 17;
                        break;
                    case 18:
                        confirmInfo("请确认是否重新撰写(状态变更为待撰写)项目编号" + mRequest.getProject_no() + "?,该操作不可逆！！！", mRequest);
                        //报告人-重新编辑报告
                        mSaveAction = 10;
                        break;
                    case 8:
                        //报告人-现场调查
                        mSaveAction = 7;
                        break;
                    case 9:
                        //报告人-调查完成
                        mSaveAction = 6;

                        break;
                    case 5:
                        //项目定价-应收金额提交

                        //判断应收金额是否为0
                        if (ciYSJE.getValue().isEmpty()) {
                            ToastUtil.showShortToast("应收金额不可为空");
                            return;
                        } else {
                            if (StringUtils.parseDouble(ciYSJE.getValue()) == 0) {
                                ToastUtil.showShortToast("应收金额不可为0");
                                return;

                            }
                        }

                        mSaveAction = 5;
                        break;
                    // No assignment here, so a value left by an earlier click is kept and may
                    // still trigger the save below.
                    case 11:
                        break;
                    case 15:
                        //报告人-文件提交
                        mSaveAction = 8;
                        break;
                    case 4:
                        //项目派遣-派遣提交
                        mSaveAction = 4;
                        break;
                    case 12:
                        //项目审核-调整信息保存
                        mSaveAction = 1;
                        break;
                    case 16:
                        break;
                    default:
                        mSaveAction = 1;
                        break;
                }

                Log.d(TAG, "mSaveAction==" + mSaveAction);
                Log.d(TAG, "mAction==" + mAction);

                // Mode 12 and the default case both land on 1 and save.
                if (mSaveAction == 1 || mSaveAction == 5|| mSaveAction == 4) {
                    onSave();
                }


                break;

            case R.id.btnStop:
                if (!checkDoubleClick()) return;
                // A full-width parenthesis in the preview or official number, or a status above 2,
                // sends the user to the termination request screen (request code 1001) instead of
                // ending the project directly.
                if (mRequest.getPreview_no().contains("（") | mRequest.getOfficial_no().contains("（") | mRequest.getProject_to_do_status() > 2) {

                    Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
                    intent.putExtra("pj_no", mRequest.getProject_no());
                    intent.putExtra("type", 15);//15:申请终止

                    startActivityForResult(intent, 1001);

                    return;
                }
                stopDialog("请确认是否终止当前项目【" + mRequest.getProject_no() + "】吗?", "请输入终止原因", "stop_status");
                break;
            case R.id.tvPgdxAdd:
                // In mode 12 a business type must be chosen before an evaluation object can be
                // added.
                if (mAction == 12 && csPJLX.getValue().equals("")) {
                    ToastUtil.showShortToast("请选择业务类型");
                    return;
                }
                Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
                // Object id 0 together with type "add" asks the map screen for a new object;
                // result code 1011.
                intent.putExtra("project_object_id", 0);
                intent.putExtra("project_to_do_status", mRequest.getProject_to_do_status());
                intent.putExtra("project_id", mRequest.getProject_id());
                // The dictionary lists travel as JSON strings in the Intent extras.
                intent.putExtra("certificateList", new Gson().toJson(certificateList));
                intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
                intent.putExtra("type", "add");
                intent.putExtra("entrance_type", mType);
                startActivityForResult(intent, 1011);
                break;
            case R.id.tvPgDx:
                // Each header toggles the section it is paired with.
                showContent(llPgDx, tvPgDx);
                break;
            case R.id.tvPGJG:
                showContent(llPGJG, tvPGJG);
                break;
            case R.id.tvYWJCXX:
                showContent(llYWJCXX, tvYWJCXX);

                break;
            case R.id.tvTSSXBZ:
                showContent(llTSSXBZ, tvTSSXBZ);
                break;
            case R.id.tvPGS:
                showContent(llPGS, tvPGS);
                break;
            case R.id.tvAuditOpinion:
                showContent(llAuditOpinion, tvAuditOpinion);
                break;

            case R.id.chkCJSBG:

                // The checkbox updates the request only outside mode 12 and when the data_type
                // argument is 0; otherwise the check changes on screen but mRequest keeps its old
                // flag.
                if (mAction != 12) {
                    if (getArguments().getInt("data_type") == 0) {
                        mRequest.setIs_technical(chkCJSBG.isChecked());
                        checkId(chkCJSBG, is_cjsbg);
                    }
                }
                break;
        }
    }

}
