package com.welnerix.appraisal_assistant.main.survey;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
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
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.request.BizProjectGenerateNoReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter> implements ProjectAddContract.View {
    private BizProjectReqRes mRequest;

    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;

    @BindView(R.id.ciYSJE)
    CaptionSelectView ciYSJE;
    @BindView(R.id.csKPJE)
    CaptionSelectView csKPJE;

    @BindView(R.id.tvProcessing)
    ProgressBar tvProcessing;

    private double percenter;

    @BindView(R.id.tv_Processing)
    TextView tv_Processing;

    private String TAG = ProjectInfoFragment.class.getSimpleName();

    /**
     * Recomputes the receivable amount from the standard fee and the discount choice, and always
     * copies the result into the invoice amount so the two fields stay equal.
     */
    private void calcYSJE() {
        // With the fixed-price option the fee text is copied as typed, with no parsing or
        // rounding.
        if (csZKFS.getValue().equals("一口价")) {
            StringUtils.parseDouble(ctBZSF.getValue());
            ciYSJE.setValue(ctBZSF.getValue());
            csKPJE.setValue(ciYSJE.getValue());
        } else {
            double YSJE = StringUtils.parseDouble(ctBZSF.getValue());
            // An empty discount id leaves the parsed fee unchanged and unrounded. Otherwise the id
            // is read as a percentage: a fee of 1234.5 with id 50 gives 617.25.
            if (!TextUtils.isEmpty(csZKFS.getVid())) {
                YSJE = YSJE * (StringUtils.parseDouble(csZKFS.getVid()) / 100.0);
                BigDecimal bigDecimal = new BigDecimal(YSJE);
                // Rounds half-up to two decimal places.
                YSJE = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            // Concatenation with a double always yields a decimal point, so 1700 is shown as
            // "1700.0".
            ciYSJE.setValue("" + YSJE);
            csKPJE.setValue(ciYSJE.getValue());
        }
    }

    private void downlaodFile(String url, final String fileName) {
        // Files go into a folder named after the package at the root of external storage. mkdir
        // creates only that last level.
        String dirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.welnerix.appraisal_assistant";
        Log.w(TAG, dirPath);
        Log.w(TAG, fileName);
        final File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdir();
        }

        // The read timeout is in milliseconds, so 180000 is three minutes.
        PRDownloader.download(url, dirPath, fileName)
                .setReadTimeout(180000)
                .build()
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
                // This is a percentage, so 512 of 1024 bytes gives 50.
                percenter = ((double) progress.currentBytes / (double) progress.totalBytes) * 100;

                Log.w("download currentBytes：", Long.toString(progress.currentBytes));
                Log.w("download totalBytes：", Long.toString(progress.totalBytes));
                // The bar and label hide only when every byte has arrived. Until then the label
                // shows the whole-number part of the percentage.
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
                Log.w(TAG, dirPath + "\\" + fileName);
                // java.io.File collapses the doubled slash, so this opens the file just saved to
                // dirPath.
                OpenFileUtils.openFile(getActivity(), new File(dirPath + "//" + fileName));
                ToastUtil.showShortToast("下载成功");
                // Resetting here means the next download's first progress update starts from zero.
                percenter = 0;
            }

            @Override
            public void onError(com.downloader.Error error) {
                ToastUtil.showShortToast("下载地址无法访问，保存失败");
            }

        });

    }

    /**
     * Offers only year, month and day, starts from the date already in the field, and writes the
     * choice back as yyyy-MM-dd.
     */
    private void showTimePicker(CaptionSelectView tvTime) {
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xff02458c)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        pvCustomTime.show();
    }

    private String formatDate = "";
    /**
     * 开始日期
     */
    Calendar startTime = DateUtils.getStringToCalendarType(PreferencesManager.getInstance(getActivity()).getStartTime());
    /**
     * 结束日期
     */
    Calendar endTime = DateUtils.getStringToCalendarType(Integer.parseInt(DateUtils.getSystemDateYYYY()) - 1 + "-12-31 00:00:00");

    /**
     * The chosen date is kept in formatDate so the confirm dialog can read it. Only after
     * confirmation does the presenter receive the project id, that date and the type to generate a
     * number.
     */
    private void showTimePicker(final String param, final int type, final String dialog_title) {

        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                formatDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(dialog_title)
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                BizProjectGenerateNoReqRes res = new BizProjectGenerateNoReqRes();
                                res.setProject_id(mRequest.getId());
                                res.setDate(formatDate);
                                res.setType(type);
                                mPresenter.generateNo(res);
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .show();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(startTime, endTime)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xff02458c)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        pvCustomTime.show();

    }

    @Override
    public ProjectAddContract.View createView() {
        return this;
    }

    @Override
    public void getError(int i) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_view;
    }

    public interface OnEventListener {
        void onGetProjectInfoAfter(BizProjectReqRes project);
    }
}
