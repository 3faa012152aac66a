package com.welnerix.appraisal_assistant.main.survey;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.request.BizProjectInvoiceReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.ProjectIdReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionSheetDialog;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

/**
 * Project information screen: handles the action buttons, the invoice and
 * status dialogs, the toggling of the detail sections and the attachment
 * upload sheet.
 */
public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter> implements ProjectAddContract.View {
    @BindView(R.id.btnButton1)
    Button btnButton1;
    @BindView(R.id.btnButton2)
    Button btnButton2;
    @BindView(R.id.ciTaxNum)
    CaptionSearchView ciTaxNum;
    @BindView(R.id.ciComBankName)
    CaptionInputView ciComBankName;
    @BindView(R.id.ciComAccount)
    CaptionInputView ciComAccount;
    @BindView(R.id.ciComAddr)
    CaptionInputView ciComAddr;
    @BindView(R.id.ciComTel)
    CaptionInputView ciComTel;
    @BindView(R.id.ciTiketCompany)
    CaptionSearchView ciTiketCompany;
    @BindView(R.id.csKPJE)
    CaptionSelectView csKPJE;
    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ;
    @BindView(R.id.csGJRQ)
    CaptionSelectView csGJRQ;
    @BindView(R.id.ctPGJG)
    CaptionTextView ctPGJG;
    @BindView(R.id.ctYPBH)
    CaptionTextView ctYPBH;
    @BindView(R.id.ctZPBH)
    CaptionTextView ctZPBH;

    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.ivNumScan)
    ImageView ivNumScan;
    @BindView(R.id.tvPGWZ)
    TextView tvPGWZ;
    @BindView(R.id.tvPGS)
    TextView tvPGS;

    @BindView(R.id.tvTSSXBZ)
    TextView tvTSSXBZ;
    @BindView(R.id.tvQTXX)
    TextView tvQTXX;
    @BindView(R.id.tvYWJCXX)
    TextView tvYWJCXX;
    @BindView(R.id.tvPgdxAdd)
    ImageView tvPgdxAdd;

    @BindView(R.id.llPGWZ)
    LinearLayout llPGWZ;
    @BindView(R.id.llPGS)
    LinearLayout llPGS;

    @BindView(R.id.llPGJG)
    LinearLayout llPGJG;
    @BindView(R.id.tvPGJG)
    TextView tvPGJG;
    @BindView(R.id.llAuditOpinion)
    LinearLayout llAuditOpinion;
    @BindView(R.id.tvAuditOpinion)
    TextView tvAuditOpinion;

    @BindView(R.id.llTSSXBZ)
    LinearLayout llTSSXBZ;
    @BindView(R.id.llQTXX)
    LinearLayout llQTXX;
    @BindView(R.id.llFJXX)
    LinearLayout llFJXX;
    @BindView(R.id.llYWJCXX)
    LinearLayout llYWJCXX;

    @BindView(R.id.iv_FJXX)
    ImageView iv_FJXX;
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;

    /**
     * mAction selects what the two buttons do. mSaveAction holds the save or status action picked
     * by button 2 and starts at 1, the plain save.
     */
    private int mAction = 0;
    private BizProjectReqRes mRequest;
    private int mSaveAction = 1;
    private int id;
    private String TAG = ProjectInfoFragment.class.getSimpleName();
    private boolean isAdd;
    @BindView(R.id.ivAddAtta)
    ImageView ivAddAtta;
    @BindView(R.id.kpType)
    CaptionSelectView kpType;
    @BindView(R.id.ciYSJE)
    CaptionSelectView ciYSJE;

    /**
     * One handler for all clickable views. The two action buttons do different things depending on
     * mAction, and button 2 maps mAction to mSaveAction before saving or updating status.
     */
    @OnClick({R.id.tvPGWZ, R.id.tvPGS, R.id.ivScan, R.id.ivNumScan, R.id.tvTSSXBZ, R.id.tvQTXX, R.id.tvPGJG, R.id.tvAuditOpinion, R.id.btnButton1,R.id.btnButton2,
            R.id.rl_FJXX, R.id.ivAddAtta, R.id.tvPgdxAdd, R.id.tvYWJCXX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPgdxAdd:
                // In action 12 an object cannot be added until a business type is selected.
                if (mAction == 12 && csPJLX.getValue().equals("")) {
                    ToastUtil.showShortToast("请选择业务类型");
                    return;
                }
                addPgdx(null, false, false);
                break;
            case R.id.rl_FJXX:
                showContent(llFJXX, iv_FJXX);
                break;
            case R.id.ivAddAtta:
                // isAdd is reset to false each time the upload sheet is opened from this button.
                isAdd = false;
                showFileUpload();
                break;
            case R.id.tvPGJG:
                showContent(llPGJG, tvPGJG);
                break;
            case R.id.tvAuditOpinion:
                showContent(llAuditOpinion, tvAuditOpinion);
                break;
            case R.id.tvTSSXBZ:
                showContent(llTSSXBZ, tvTSSXBZ);
                break;
            case R.id.tvQTXX:
                showContent(llQTXX, tvQTXX);
                break;
            case R.id.tvYWJCXX:
                showContent(llYWJCXX, tvYWJCXX);
                break;
            case R.id.tvPGWZ:
                showContent(llPGWZ, tvPGWZ);
                break;
            case R.id.tvPGS:
                showContent(llPGS, tvPGS);
                break;
            case R.id.ivScan:
                // Request codes 1005 and 1010 open the same scanner. Only the code tells the
                // result handler which field the scan belongs to.
                startActivityForResult(new Intent(getActivity(), QRCodeScanActivity.class), 1005);
                break;
            case R.id.ivNumScan:
                startActivityForResult(new Intent(getActivity(), QRCodeScanActivity.class), 1010);
                break;
            case R.id.btnButton2:
                // A click rejected by checkDoubleClick is dropped before any state changes. Both
                // buttons rely on this so one tap does not send two requests.
                if (!checkDoubleClick())
                    return;
                // mRequest is used on every path of this button, so the project must be loaded
                // before the button can be clicked.
                Log.w("status:=", mRequest.getStatus() + "");
                switch (mAction) {
                    case 1:
                    case 2:
                    case 3:
                        mSaveAction = 3;
                        break;
                    case 4:
                        // The checks run in this order and stop at the first failure:
                        // pre-evaluation number, valuation date, issue date, then an assessment
                        // result that parses to 0. Only when all pass does the action become save
                        // action 4.
                        if (TextUtils.isEmpty(ctYPBH.getValue())) {
                            ToastUtil.showShortToast("请先生成预评编号");
                            return;
                        }
                        if (TextUtils.isEmpty(csGJRQ.getValue())) {
                            ToastUtil.showShortToast("请选择估价日期");
                            return;
                        }
                        if (TextUtils.isEmpty(csCJRQ.getValue())) {
                            ToastUtil.showShortToast("请选择出具时间");
                            return;
                        }
                        // A result of 0 means the total on the survey page has not been set. The
                        // message sends the user there instead of saving.
                        if (StringUtils.parseDouble(ctPGJG.getValue()) == 0) {
                            ToastUtil.showShortToast("评估结果为0，请先到查勘信息页修改合计总价！");
                            return;
                        }
                        mSaveAction = 4;
                        break;
                    case 5:
                        if (TextUtils.isEmpty(ctZPBH.getValue())) {
                            ToastUtil.showShortToast("请先生成正评编号");
                            return;
                        }
                        // The valuation date, issue date and non-zero result are rechecked here
                        // only for projects flagged is_only_out_comment. The receivable amount
                        // below is checked for every project.
                        if (mRequest.isIs_only_out_comment()) {
                            if (TextUtils.isEmpty(csGJRQ.getValue())) {
                                ToastUtil.showShortToast("请选择估价日期");
                                return;
                            }
                            if (TextUtils.isEmpty(csCJRQ.getValue())) {
                                ToastUtil.showShortToast("请选择出具时间");
                                return;
                            }
                            if (StringUtils.parseDouble(ctPGJG.getValue()) == 0) {
                                ToastUtil.showShortToast("评估结果为0，请先到查勘信息页修改合计总价！");
                                return;
                            }
                        }
                        if (StringUtils.parseDouble(ciYSJE.getValue()) == 0) {
                            ToastUtil.showShortToast("应收金额不可为0");
                            return;
                        }
                        mSaveAction = 5;
                        break;
                    case 18:
                        Log.d(TAG, "onViewClicked: ======业绩正评==");
                        new SweetAlertDialog(mContext, SweetAlertDialog.BASIC_TYPE).setTitleText("确定重新正评吗？")
                                .setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                ProjectIdReqRes request = new ProjectIdReqRes();
                                request.setProject_id(mRequest.getId());
                                mPresenter.ReIssue(request);
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                        // This is set right after show(), not on confirm, because the dialog does
                        // not block. Value 10 keeps the branch after the switch from also saving
                        // or updating status; the re-issue request is sent only from the confirm
                        // listener.
                        mSaveAction = 10;
                        break;
                    case 8:
                        mSaveAction = 7;
                        break;
                    case 9:
                        mSaveAction = 6;
                        break;
                    case 11:
                    case 16:
                        // The invoice cannot be saved while the invoice type still reads "未开具发票".
                        // The request below copies the form fields, but is_invoice and its name
                        // come from mRequest, not from the form.
                        if(kpType.getValue().contains("未开具发票")){
                            ToastUtil.showShortToast("请选择开票类型，及填写开票信息");
                            return;
                        }
                        BizProjectInvoiceReqRes savereq = new BizProjectInvoiceReqRes();
                        savereq.setProject_id(mRequest.getId());
                        savereq.setInvoice_account(ciComAccount.getValue());
                        savereq.setInvoice_addr(ciComAddr.getValue());
                        savereq.setInvoice_bank(ciComBankName.getValue());
                        savereq.setInvoice_name(ciTiketCompany.getValue());
                        savereq.setInvoice_num(ciTaxNum.getValue());
                        savereq.setInvoice_tel(ciComTel.getValue());
                        // The invoice amount is sent as the parsed double of the amount field.
                        savereq.setInvoice_money(StringUtils.parseDouble(csKPJE.getValue()));
                        savereq.setIs_invoice(mRequest.getIs_invoice());
                        savereq.setIs_invoice_name(mRequest.getIs_invoice_name());
                        mPresenter.updateInvoice(savereq);
                        break;
                    case 15:
                        mSaveAction = 8;
                        break;
                    case 17:
                        new SweetAlertDialog(mContext, SweetAlertDialog.BASIC_TYPE).setTitleText("确定重新预评吗？")
                                .setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                ProjectIdReqRes request = new ProjectIdReqRes();
                                request.setProject_id(mRequest.getId());
                                request.setType(1);
                                mPresenter.ReRreview(request);
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                        // Same pattern as the re-issue case: 9 stops the shared branch below from
                        // acting while the re-review dialog is still open.
                        mSaveAction = 9;
                        break;
                    default:
                        mSaveAction = 1;
                        break;
                }
                // Only save actions 1, 4 and 5 go through onSave(). Actions 9 and 10 were already
                // handed to their confirmation dialogs, which send the request only on confirm, so
                // nothing must happen here. Every other value is sent as a plain status update.
                if (mSaveAction == 1 || mSaveAction == 4 || mSaveAction == 5) {
                    /*保存*/
                    onSave();
                } else {
                    // 9 and 10 are handled by their confirmation dialogs
                    if (mSaveAction == 9 || mSaveAction == 10) {

                    } else {
                        updateStatus("");
                    }
                }
                break;
            case R.id.btnButton1:
                if (!checkDoubleClick())
                    return;
                switch (mAction) {
                    case 8:
                        // Same invoice guard and request as the invoice case of the other button,
                        // here for action 8.
                        if(kpType.getValue().contains("未开具发票")){
                            ToastUtil.showShortToast("请选择开票类型，及填写开票信息");
                            return;
                        }
                        BizProjectInvoiceReqRes req = new BizProjectInvoiceReqRes();
                        req.setProject_id(mRequest.getId());
                        req.setInvoice_account(ciComAccount.getValue());
                        req.setInvoice_addr(ciComAddr.getValue());
                        req.setInvoice_bank(ciComBankName.getValue());
                        req.setInvoice_name(ciTiketCompany.getValue());
                        req.setInvoice_num(ciTaxNum.getValue());
                        req.setInvoice_tel(ciComTel.getValue());
                        req.setInvoice_money(StringUtils.parseDouble(csKPJE.getValue()));
                        req.setIs_invoice(mRequest.getIs_invoice());
                        req.setIs_invoice_name(mRequest.getIs_invoice_name());
                        mPresenter.updateInvoice(req);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // Actions 1 to 3 map to save action 2 on this button and to 3 on the
                        // other. Both go straight to updateStatus.
                        mSaveAction = 2;
                        updateStatus("");
                        break;
                    case 19:
                        new SweetAlertDialog(mContext, SweetAlertDialog.BASIC_TYPE).setTitleText("确定删除当前项目吗？")
                                .setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // The delete request takes the id from the fragment arguments
                                // under "project_id", not from mRequest.
                                int projectId = getArguments().getInt("project_id");
                                IdReqRes request = new IdReqRes();
                                request.setId(projectId);
                                mPresenter.project_delect(request);
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                        break;
                    case 16:
                    case 9:
                        //                        终止项目
                        if (mRequest.getStatus() >= 10) {
                            new SweetAlertDialog(mContext, SweetAlertDialog.BASIC_TYPE).setTitleText("此时终止项目，需要领导审核？")
                                    .setCancelText("取消").setConfirmText("确定终止").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
                                    intent.putExtra("type", 15);
                                    intent.putExtra("biz_no", mRequest.getPj_no());
                                    startActivityForResult(intent, 1008);
                                }
                            }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            }).show();
                            break;
                        }
                        // Below status 10, confirming terminates at once by posting status 7.
                        new SweetAlertDialog(mContext, SweetAlertDialog.BASIC_TYPE).setTitleText("确定终止当前项目吗？")
                                .setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                BizProjectStatusReqRes request = new BizProjectStatusReqRes();
                                request.setProject_id(mRequest.getId());
                                request.setStatus(7);
                                mPresenter.updatestatus(request);
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                        break;
                }
                break;
        }
    }
    /**
     * Bottom sheet with three upload sources. Each starts its own request code: 188 for photos,
     * 1004 for a text file, 1006 for a scanned code.
     */
    private void showFileUpload() {
                                new ActionSheetDialog(getActivity())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(
                        "拍照上传",
                        ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The gallery opens in single selection mode, so one image comes
                                // back per pick.
                                PictureSelector.create(ProjectInfoFragment.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isUseCustomCamera(false)
                                        .isWithVideoImage(false)
                                        .maxSelectNum(9)
                                        .minSelectNum(1)
                                        .maxVideoSelectNum(1)
                                        .imageSpanCount(4)
                                        .isReturnEmpty(false)
                                        .closeAndroidQChangeWH(true)
                                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .isPreviewImage(true)
                                        .isPreviewVideo(true)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .imageFormat(getImageFormat())
                                        .compressQuality(50)
                                        .synOrAsy(false)
                                        .recordVideoSecond(60)
                                        .cutOutQuality(90)
                                        .minimumCompressSize(100)
                                        .videoQuality(1)
                                        .forResult(188);
                            }
                        })
                .addSheetItem(
                        "文件上传",
                        ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // CATEGORY_OPENABLE limits the picker to items whose returned URI
                                // can be opened as a stream. Only the text/plain type is offered.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("text/plain");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(intent, 1004);
                            }
                        })
                .addSheetItem(
                        "扫一扫",
                        ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                                startActivityForResult(intent, 1006);
                            }
                        }).show();
    }
}
