package com.welnerix.appraisal_assistant.main.project;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectPgdxAdapter;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectAddContract;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Project-info tab of the new-project screen. It keeps the shared request mRequest in step with
 * the pickers and input views, and it shows survey results returned by the presenter.
 */
public class NewProjectInfoFragment extends BaseFragment<NewProjectAddContract.View, NewProjectAddContract.Presenter> implements NewProjectAddContract.View {

    private String TAG = NewProjectInfoFragment.class.getSimpleName();


    private int bank_outlets_id = 0;
    private String bank_outlets;
    private String bank_name;
    private String business_types_id = "";


    private BizProjectReqRes mRequest;


    private double percenter;
    private String mType;


    /**
     * The field names and the bound view ids are crossed at ctSck and ciBxFy further down.
     * project_survey_get writes through the field names, so renaming either binding changes which
     * box shows which value.
     */
    @BindView(R.id.ctScjz)
    CaptionInputView ctScjz;
    @BindView(R.id.ctSck)
    CaptionInputView ciBxFy;
    @BindView(R.id.ciPgJg)
    CaptionInputView ciPgJg;

    @BindView(R.id.ciZPGTDMJ)
    CaptionInputView ciZPGTDMJ;

    @BindView(R.id.ctZPGJZMJ)
    CaptionInputView ctZPGJZMJ;
    @BindView(R.id.btnButton2)
    Button btnButton2;
    @BindView(R.id.linPgdx)
    LinearLayout linPgdx;


    private ProjectPgdxAdapter mPgdxAdapter;
    private List<bizObjectList> mPgdxDataList;

    @BindView(R.id.chkSelf)
    CheckBox chkSelf;
    @BindView(R.id.chkCompany)
    CheckBox chkCompany;

    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;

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

    @BindView(R.id.ciBankName)
    CaptionSearchView ciBankName;

    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName;

    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel;

    @BindView(R.id.ciJKR)
    CaptionInputView ciJKR;

    @BindView(R.id.ciJKAmount)
    CaptionInputView ciJKAmount;

    @BindView(R.id.ciLandFiling)
    CaptionTextView ciLandFiling;

    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY;

    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;

    @BindView(R.id.csCJR)
    CaptionSelectView csCJR;

    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;

    CaptionSelectView csBAR;


    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;

    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;

    @BindView(R.id.llDy)
    LinearLayout llDy;


    @BindView(R.id.ciYSJE)
    CaptionInputView ciYSJE;


    @BindView(R.id.tv_Processing)
    TextView tv_Processing;
    @BindView(R.id.tvProcessing)
    ProgressBar tvProcessing;


    /**
     * Bound to R.id.ciBxFy, while the field ciBxFy is bound to R.id.ctSck. See the note at the top
     * of these bindings.
     */
    @BindView(R.id.ciBxFy)
    CaptionInputView ctSck;


    private List<DictListEntity.PjTypeListDTO> mPglxList3Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList4Data = new ArrayList<>();


    private String mStatus;

    @Override
    public void getInvoiceList_scan_ok(InvoiceEntity response) {


    }

    @Override
    public NewProjectAddContract.View createView() {
        return this;
    }


    /**
     * Ties presenter Rx streams to this fragment's lifecycle so they stop when it is destroyed.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    @Override
    public void getError(int code) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_project_view;
    }


    /**
     * Only RESULT_OK results are handled. Each request code belongs to one picker or scan screen
     * started from this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                startActivity(MainActivity.class);
            } else if (requestCode == 1002) {
                // With status "-1" the change is not applied locally. It goes through a
                // confirmation dialog and a server edit instead.
                if (mStatus.equals("-1")) {
                    changePersonDialog("1", "承接者修改", "是否将【" + csCJR.getValue() + "】修改为【" + data.getStringExtra("name") + "】", data.getStringExtra("name"), data.getIntExtra("userid", 0));
                } else {
                    csCJR.setValue(data.getStringExtra("name"));
                    csCJR.setVid(String.valueOf(data.getIntExtra("userid", 0)));
                    mRequest.setProject_undertaker(data.getStringExtra("name"));
                    mRequest.setProject_undertaker_id(data.getIntExtra("userid", 0));
                }
            } else if (requestCode == 1003) {
                // The picker's type is mapped inversely: type 2 becomes undertaker_type 1, and any
                // other value, including a missing extra, becomes 2.
                if (data.getIntExtra("type", 1) == 2) {
                    mRequest.setUndertaker_type(1);
                } else {
                    mRequest.setUndertaker_type(2);
                }
                if (mStatus.equals("-1")) {
                    changePersonDialog("2", "对接者修改", "是否将【" + csDJR.getValue() + "】修改为【" + data.getStringExtra("name") + "】", data.getStringExtra("name"), data.getIntExtra("userid", 0));
                } else {
                    csDJR.setValue(data.getStringExtra("name"));
                    csDJR.setVid(String.valueOf(data.getIntExtra("userid", 0)));
                    mRequest.setBusiness_docking(data.getStringExtra("name"));
                    mRequest.setBusiness_docking_id(data.getIntExtra("userid", 0));
                }
            } else if (requestCode == 1005) {
                String str = data.getStringExtra("barcode");
                // Keeps everything after the first "uniscid=". For "x?uniscid=91AB&k=1" the value
                // is "91AB&k=1", so any trailing text is kept too. A barcode without the marker is
                // ignored.
                if (str.contains("uniscid=")) {
                    ciID.setValue(str.substring(str.indexOf("uniscid=")).replace("uniscid=", ""));
                }
            } else if (requestCode == 1010) {
                String str = data.getStringExtra("barcode");
                if (str.contains("uniscid=")) {
                    KeywordReqRes res1 = new KeywordReqRes();
                    res1.setKeyword(str.substring(str.indexOf("uniscid=")).replace("uniscid=", ""));
                    mPresenter.GetScanInvoiceList(res1);
                }
            } else if (requestCode == 1007) {
                // Gson returns null for a null JSON string, and the check keeps setData from
                // running on it.
                BizProjectReqRes requestRes = new Gson().fromJson(data.getStringExtra("json"), BizProjectReqRes.class);
                if (requestRes != null) {
                    setData(requestRes);
                }
            } else if (requestCode == 1008) {
                getActivity().finish();
            } else if (requestCode == 1011) {
                mPresenter.project_survey_get(new IdReqRes(mRequest.getProject_id()));
            } else if (requestCode == 1012) {
                // Reloads the survey and swaps the add button for the object list.
                mPresenter.project_survey_get(new IdReqRes(mRequest.getProject_id()));
                linPgdx.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.GONE);
            } else if (requestCode == 1013) {
                csBAR.setValue(data.getStringExtra("name"));
                csBAR.setVid(String.valueOf(data.getIntExtra("userid", 0)));
            }
        }
    }


    /**
     * Shows survey totals and the appraisal-object list. Items are numbered from 1 through setSize
     * before the adapter gets them.
     */
    @Override
    public void project_survey_get(BizProjectReqRes response) {
        ctScjz.setValue(StringUtils.getString(response.getMarket_value()));
        ctSck.setValue(StringUtils.getString(response.getStatutory_priority_compensation()));
        ciBxFy.setValue(StringUtils.getString(response.getRealization_expenses()));
        ciPgJg.setValue(StringUtils.getString(response.getEvaluation_results()));
        ciZPGTDMJ.setValue(StringUtils.getString(response.getTotal_land_area()));
        ctZPGJZMJ.setValue(StringUtils.getString(response.getTotal_building_area()));
        for (int i = 0; i < response.getBizObjectList().size(); i++) {
            response.getBizObjectList().get(i).setSize(i + 1);
        }
        mPgdxDataList = response.getBizObjectList();
        mPgdxAdapter.setNewData(response.getBizObjectList());
        mPgdxAdapter.notifyDataSetChanged();
        if (mPgdxAdapter != null) {
            mPgdxAdapter.setList(mPglxList3Data, mPglxList4Data);
            mPgdxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies selected fields into the existing mRequest rather than replacing it, so fields not
     * listed here keep their current values. mRequest must already be set.
     */
    public void setData(BizProjectReqRes response) {
        mRequest.setAppraiser1_name(response.getAppraiser1_name());
        mRequest.setAppraiser2_name(response.getAppraiser2_name());
        mRequest.setAppraiser1_code(response.getAppraiser1_code());
        mRequest.setAppraiser2_code(response.getAppraiser2_code());

        mRequest.setUndertaker_type(response.getUndertaker_type());
        mRequest.setProject_undertaker(response.getProject_undertaker());
        mRequest.setProject_undertaker_id(response.getProject_undertaker_id());
        mRequest.setAppraisal_type(response.getAppraisal_type());
        mRequest.setValue_type(response.getValue_type());
        mRequest.setAppraisal_type_id(response.getAppraisal_type_id());
        mRequest.setValue_type_id(response.getValue_type_id());
        mRequest.setBusiness_docking(response.getBusiness_docking());
        mRequest.setBusiness_docking_id(response.getBusiness_docking_id());

        csCJR.setValue(response.getProject_undertaker());
        csCJR.setVid(String.valueOf(response.getProject_undertaker_id()));

        csDJR.setValue(response.getBusiness_docking());
        csDJR.setVid(String.valueOf(response.getBusiness_docking_id()));

        chkSelf.setChecked(response.getClient_type() == 1);
        chkCompany.setChecked(response.getClient_type() == 2);

        csPJLX.setValue(response.getAppraisal_type() + "-" + response.getValue_type());

        ciID.setValue(response.getClient_code());
        ciName.setValue(response.getClient_name());
        ciWTRName.setValue(response.getClient_linkman());
        ciWTRPhone.setValue(response.getClient_linkman_tel());
        ciJobName.setValue(response.getClient_linkman_job());
        bank_name = response.getBank_name();
        bank_outlets = response.getBank_outlets();

        bank_outlets_id = response.getBank_outlets_id();
        // Bank name and outlet are shown joined with no separator, for example "BankA" + "Branch1"
        // gives "BankA Branch1" without the space.
        ciBankName.setValue(StringUtils.getString(response.getBank_name()) + StringUtils.getString(response.getBank_outlets()));
        csCustomerName.setValue(response.getAccount_manager());
        ciCustomerTel.setValue(response.getAccount_manager_tel());
        ciJKR.setValue(response.getBorrower());
        ciJKAmount.setValue(response.getLoan_account() + "");
        ciLandFiling.setValue(StringUtils.getString(response.getLand_filing()));
        csYWLY.setValue(response.getBusiness_source());
        csYWLX.setValue(response.getProject_type());
        csYWLX.setVid(response.getProject_type_id() + "");
        business_types_id = response.getProject_type_id() + "";


        // In every mode except "xj", the mortgage section is shown only when the value type
        // contains "抵押".
        if (!mType.equals("xj")) {
            llDy.setVisibility(response.getValue_type().contains("抵押") ? View.VISIBLE : View.GONE);
        }


    }


    public interface OnEventListener {
        void onGetProjectInfoAfter(BizProjectReqRes requestRes);
    }


    //type 承接者1或者对接者2 title：标题，message：提示内容
    public void changePersonDialog(String type, String title, String message, String name, int id) {
        InfoDialog dialog = new InfoDialog(mContext, title, message);
        dialog.setCancelButtonText("取消");
        dialog.setConfirmButtonText("确认");
        dialog.setTitle(title);
        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int which) {
                BizProjectReqRes res = new BizProjectReqRes();
                if (type.equals("1")) {
                    res.setProject_undertaker(name);
                    res.setProject_undertaker_id(id);
                    res.setBusiness_docking(csDJR.getValue());
                    res.setBusiness_docking_id(StringUtils.toInt(csDJR.getVid()));
                    res.setProject_id(mRequest.getProject_id());
                    res.setUndertaker_type(mRequest.getUndertaker_type());
                    mPresenter.person_edit(res, "1");
                } else {
                    res.setProject_undertaker(csCJR.getValue());
                    res.setProject_undertaker_id(StringUtils.toInt(csCJR.getVid()));
                    res.setBusiness_docking(name);
                    res.setBusiness_docking_id(id);
                    res.setProject_id(mRequest.getProject_id());
                    res.setUndertaker_type(mRequest.getUndertaker_type());
                    mPresenter.person_edit(res, "2");
                }
                dlg.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Marks the field as having help; tapping it opens the explanation page named by value.
     */
    public void show(CaptionInputView view, String value) {
        view.setHelp(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.docs.example/explain/" + value + ".html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
    }

    /**
     * With "一口价" the standard fee is copied unchanged as the receivable amount. Otherwise the
     * discount vid is a percentage, for example a fee of 1000 with vid "85" gives 850.0. The
     * result is rounded half-up to 2 decimals, and an empty vid leaves the fee unchanged.
     */
    private void calcYSJE() {
        if (csZKFS.getValue().equals("一口价")) {
            ciYSJE.setValue(ctBZSF.getValue());
        } else {
            double dValue = StringUtils.parseDouble(ctBZSF.getValue());
            if (!TextUtils.isEmpty(csZKFS.getVid())) {
                dValue = dValue * (StringUtils.parseDouble(csZKFS.getVid()) / 100);
                BigDecimal bg = new BigDecimal(dValue);
                dValue = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            ciYSJE.setValue(dValue + "");
        }
    }

    /**
     * Recomputes the discounted amount the same way calcYSJE does. If the entered amount differs,
     * the mode switches to "一口价" with vid "1".
     */
    public void checkYSJE() {
        double dValue1 = StringUtils.parseDouble(ciYSJE.getValue());
        double dValue = StringUtils.parseDouble(ctBZSF.getValue());
        if (!TextUtils.isEmpty(csZKFS.getVid())) {
            dValue = dValue * (StringUtils.parseDouble(csZKFS.getVid()) / 100);
            BigDecimal bg = new BigDecimal(dValue);
            dValue = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        // Exact comparison is reliable for values written by calcYSJE, because the double is
        // written with +"" and parses back to the same value.
        if (dValue1 != dValue) {
            csZKFS.setValue("一口价");
            // With vid "1", a later check computes 1% of the fee, so the mode stays "一口价" unless
            // the amount equals that figure.
            csZKFS.setVid("1");
        }
    }

    /**
     * Downloads into a folder under external storage and opens the file when the download
     * completes. mkdir creates only the last folder level.
     */
    private void downlaodFile(String url, String file_name) {
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.welnerix.appraisal_assistant";
        Log.w(TAG, path);
        Log.w(TAG, file_name);
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }


        // The read timeout is 180000 ms, which is 3 minutes.
        PRDownloader.download(url, path, file_name).setReadTimeout(180000).build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                }).setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {

            }
        }).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                // If totalBytes is 0, this gives NaN or infinity and the bar stays visible. The
                // label truncates, so 99.7 shows as "99%".
                percenter = ((double) progress.currentBytes / (double) progress.totalBytes) * 100;

                Log.w("download currentBytes：", Long.toString(progress.currentBytes));
                Log.w("download totalBytes：", Long.toString(progress.totalBytes));

                // The bar hides only when currentBytes exactly equals totalBytes.
                if (percenter == 100) {
                    tvProcessing.setVisibility(View.GONE);
                    tv_Processing.setVisibility(View.GONE);
                } else {
                    tvProcessing.setVisibility(View.VISIBLE);
                    tv_Processing.setVisibility(View.VISIBLE);
                    tv_Processing.setText(Integer.toString((int) percenter) + "%");
                }
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.w(TAG, path + "\\" + file_name);
                OpenFileUtils.openFile(getActivity(), new File(path + "//" + file_name));
                ToastUtil.showShortToast("下载成功");
                // Reset so the next download starts from zero.
                percenter = 0;
            }

            @Override
            public void onError(com.downloader.Error error) {
                ToastUtil.showShortToast("下载地址无法访问，保存失败");
            }
        });
    }

    /**
     * Shows year, month and day columns only. The picker starts from the view's current text and
     * writes back as yyyy-MM-dd.
     */
    private void showTimePicker(CaptionSelectView tvTime) {
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)  // 间距
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        pvTime.show();
    }
}
