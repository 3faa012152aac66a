package com.welnerix.appraisal_assistant.main.survey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeInfoActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.OfficeListAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.SurveryByAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.HomeBizProjectReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.request.UndertakeReqRes;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * View side of the project list. It opens dialogs for office bills, reissue, and batch assignment,
 * and routes selector results back by request code.
 */
public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private int pageTotal = 1;
    private SurveryByAdapter mPersonAdapter;
    private SurveryByAdapter mUndertakePersonAdapter;
    private SurveryByAdapter mDockingPersonAdapter;


    private OfficeFiltrateAdapter mFiltrateAdapter;//筛选

    private List<biz_survey_byEntity> mPersonList = new ArrayList<>();
    private List<biz_survey_byEntity> undertakeList = new ArrayList<>();
    private List<biz_survey_byEntity> dockList = new ArrayList<>();

    public List<DeptUserRes> deptList = new ArrayList<>();
    public List<DeptUserRes> selectUserDeptList = new ArrayList<>();
    public List<DeptUserRes> selectUndertakeList = new ArrayList<>();
    public List<DeptUserRes> selectDockingList = new ArrayList<>();

    @Override
    public void getError(int type) {
        pageTotal = 10;
    }

    @Override
    public void project_list(List<HomeBizProjectReqRes> list, List<FiltrateEntity> filtrateEntities) {
    }

    @Override
    public void project_list(List<HomeBizProjectReqRes> list, List<FiltrateEntity> filtrateEntities, int project_count) {
    }

    @Override
    public void survey_list(List<ProjectSurveyEntity> list, int type) {
    }

    /**
     * Shows the given office bills in a dialog 80% of the screen wide. Tapping one opens
     * OfficeInfoActivity with that item's id and type.
     */
    public void officeList(List<OfficeBillRes> list) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(true);
        // show() comes before setContentView. AlertDialog builds its own content when first shown,
        // which would replace the custom layout if it were set earlier.
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // AlertDialog sets this flag when its own views have no text input. Clearing it lets the
        // soft keyboard open for fields in the custom layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_offcie_list);
        WindowManager.LayoutParams lp = window.getAttributes();
        Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
        int ori = configuration.orientation;//获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            //竖屏
            lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(lp);
        RecyclerView recyclerOfficeList = window.findViewById(R.id.recycler_office_list);


        OfficeListAdapter mOfficeListAdapter = new OfficeListAdapter(getActivity(), list);
        recyclerOfficeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerOfficeList.setAdapter(mOfficeListAdapter);
        mRecyclerView.setHasFixedSize(false);

        mOfficeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OfficeInfoActivity.class);
                intent.putExtra("id", mOfficeListAdapter.getItem(position).getId());
                intent.putExtra("actionType", mOfficeListAdapter.getItem(position).getType());
                startActivity(intent);

            }
        });


    }

    /**
     * Downloads into the AppJnp folder under external storage and opens the file when it
     * completes. Failures only show a toast.
     */
    private void downloadFile(String path, String fileName) {
        // Only the last directory level is created by mkdir, so the external storage root must
        // already exist.
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/AppJnp/";
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdir();
        }
        PRDownloader.download(path, dirPath, fileName)
                .setReadTimeout(180 * 1000)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The doubled slash is harmless because java.io.File collapses repeated
                        // separators.
                        OpenFileUtils.openFile(getActivity(), new File(dirPath + "//" + fileName));
                        ToastUtil.showShortToast("下载成功");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        ToastUtil.showShortToast("下载地址无法访问，保存失败");
                    }
                });
    }


    /**
     * Dialog that asks how to reissue the project. Each choice sends one ReIssue request and
     * closes the dialog.
     */
    public void confirmInfo(String title, BizProjectReqRes item) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        // Touches outside do not close this dialog; only its buttons or the back key do.
        downloadDialog.setCanceledOnTouchOutside(false);

        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_confirm_info);
        WindowManager.LayoutParams lp = window.getAttributes();
        Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
        int ori = configuration.orientation;//获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            //竖屏
            lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(lp);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvZp = window.findViewById(R.id.tvZp);
        TextView tvYp = window.findViewById(R.id.tvYp);
        TextView tvCancel = window.findViewById(R.id.tvCancel);

        tvZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdReqRes idReqRes = new IdReqRes();
                idReqRes.setId(item.getProject_id());
                // Both buttons send the same ReIssue request for the project and differ only in
                // type: 2 here, 1 for tvYp.
                idReqRes.setType(2);
                mPresenter.ReIssue(idReqRes);
                downloadDialog.dismiss();
            }
        });
        tvYp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdReqRes idReqRes = new IdReqRes();
                idReqRes.setId(item.getProject_id());
                idReqRes.setType(1);
                mPresenter.ReIssue(idReqRes);
                downloadDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });


    }

    /**
     * These hold the views of the most recently opened dialog so onActivityResult can write the
     * picked values into them.
     */
    CaptionSelectView csCJZ;
    CaptionSelectView csDJZ;
    CaptionSelectView ciAgent;//代理机构
    CaptionSearchView ciTaxNum;//纳税人识别号
    CaptionSelectView csItemNumber;//项目编号

    // 批量处理财务
    public void batchProcessing(String title, BizProjectReqRes item) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);

        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_financial_handling);
        WindowManager.LayoutParams lp = window.getAttributes();
        Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
        int ori = configuration.orientation;//获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            //竖屏
            lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(lp);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        csCJZ = window.findViewById(R.id.csCJZ);
        csDJZ = window.findViewById(R.id.csDJZ);
        // Clears the shared selection before opening the selector. Request code 1003 routes the
        // pick back to csCJZ in onActivityResult, and 1006 routes it to csDJZ. When deptList is
        // not loaded yet, initDeptList gets the same code.
        csCJZ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                if (deptList != null && deptList.size() != 0) {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    startActivityForResult(intent, 1003);
                } else {
                    initDeptList("dialog", 1003);
                }
            }
        });

        csDJZ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                if (deptList != null && deptList.size() != 0) {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    startActivityForResult(intent, 1006);
                } else {
                    initDeptList("dialog", 1006);
                }
            }
        });

        TextView tvCancel = window.findViewById(R.id.tvCancel);
        TextView tvConfirm = window.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both people must be chosen before any request is sent. If either is empty, the
                // dialog stays open.
                if (TextUtils.isEmpty(csCJZ.getValue())) {
                    ToastUtil.showShortToast("承接者不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(csDJZ.getValue())) {
                    ToastUtil.showShortToast("对接者不能为空!");
                    return;
                }
                String project_ids = StringUtils.getString(item.getProject_ids());
                // Splits the comma-joined ids. Each part is converted with toInt when its request
                // is built below.
                String[] idArray = StringUtils.stringAnalytical(project_ids, ",");

                // Sends one request per id, all with the same undertaker and docking values. The
                // total count goes with every call.
                for (int i = 0; i < idArray.length; i++) {
                    UndertakeReqRes res = new UndertakeReqRes();
                    res.setProject_undertaker(csCJZ.getValue());
                    res.setProject_undertaker_id(StringUtils.toInt(csCJZ.getVid()));
                    res.setUndertaker_type(1);
                    res.setProject_id(StringUtils.toInt(idArray[i]));
                    res.setBusiness_docking(csDJZ.getValue());
                    res.setBusiness_docking_id(StringUtils.toInt(csDJZ.getVid()));
                    // only the last request carries its index, the others pass 0
                    mPresenter.edit_undertake_docking(res, idArray.length, i == idArray.length - 1 ? i : 0);
                }


                downloadDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });


    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code below is handled only on RESULT_OK; a cancelled screen changes
        // nothing.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 1001) {
            onRefresh(mSmartRefresh);
        } else if (requestCode == 1002) {
            selectUserDeptList.clear();
            List<String> relist = new ArrayList<>();
            // App.SelectData holds the picks from the selector screen. The chosen users replace
            // selectUserDeptList entirely.
            for (DeptUserRes deptUserRes : App.SelectData) {
                selectUserDeptList.add(deptUserRes);
                biz_survey_byEntity surveryEntity = new biz_survey_byEntity();
                for (int i = 0; i < mPersonList.size(); i++) {
                    relist.add(mPersonList.get(i).getUser_name());
                }
                // The check is a substring match on the bracketed list text. A name that appears
                // inside a longer name already listed counts as present and is skipped. Names
                // added earlier in this loop are in relist too, so repeats in App.SelectData are
                // added once.
                if (!relist.toString().contains(deptUserRes.getName())) {
                    surveryEntity.setUser_name(deptUserRes.getName());
                    surveryEntity.setUser_id(deptUserRes.getId());
                    surveryEntity.setId(0);
                    // Requires mPersonList to hold at least one entry, because an empty list makes
                    // the index -1 and the add throws. New names go just before the last entry,
                    // which always stays at the end.
                    mPersonList.add(mPersonList.size() - 1, surveryEntity);
                }
            }
            mPersonAdapter.notifyDataSetChanged();
            mFiltrateAdapter.notifyDataSetChanged();
        } else if (requestCode == 1011) {
            selectDockingList.clear();
            List<String> relist = new ArrayList<>();
            for (DeptUserRes deptUserRes : App.SelectData) {
                selectDockingList.add(deptUserRes);
                biz_survey_byEntity surveryEntity = new biz_survey_byEntity();
                for (int i = 0; i < dockList.size(); i++) {
                    relist.add(dockList.get(i).getUser_name());
                }
                if (!relist.toString().contains(deptUserRes.getName())) {
                    surveryEntity.setUser_name(deptUserRes.getName());
                    surveryEntity.setUser_id(deptUserRes.getId());
                    surveryEntity.setId(0);
                    dockList.add(dockList.size() - 1, surveryEntity);
                }
            }
            mDockingPersonAdapter.notifyDataSetChanged();
            mFiltrateAdapter.notifyDataSetChanged();
        } else if (requestCode == 1012) {
            selectUndertakeList.clear();
            List<String> relist = new ArrayList<>();
            for (DeptUserRes deptUserRes : App.SelectData) {
                selectUndertakeList.add(deptUserRes);
                biz_survey_byEntity surveryEntity = new biz_survey_byEntity();
                for (int i = 0; i < undertakeList.size(); i++) {
                    relist.add(undertakeList.get(i).getUser_name());
                }
                if (!relist.toString().contains(deptUserRes.getName())) {
                    surveryEntity.setUser_name(deptUserRes.getName());
                    surveryEntity.setUser_id(deptUserRes.getId());
                    surveryEntity.setId(0);
                    undertakeList.add(undertakeList.size() - 1, surveryEntity);
                }
            }
            mUndertakePersonAdapter.notifyDataSetChanged();
            mFiltrateAdapter.notifyDataSetChanged();

        } else if (requestCode == 1003) {
            csCJZ.setValue(data.getStringExtra("name"));
            csCJZ.setVid("" + data.getIntExtra("userid", 0));
        } else if (requestCode == 1004) {
            ciAgent.setValue(data.getStringExtra("name"));
            ciAgent.setVid("" + data.getIntExtra("userid", 0));
        } else if (requestCode == 1005) {
            boolean selectMode = data.getBooleanExtra("selectMode", false);
            if (selectMode) {
                String project_no = "";
                String project_id = "";
                for (BizProjectReqRes s : App.bizProjectReqRes) {
                    project_no = project_no + s.getProject_no() + ",";
                    project_id = project_id + s.getProject_id() + ",";
                }
                // Drops the trailing comma, so ids 5 and 7 give "5,7," and then "5,7". Needs at
                // least one entry in App.bizProjectReqRes when selectMode is true; with none, the
                // end index is -1 and substring throws.
                project_no = project_no.substring(0, project_no.length() - 1);
                project_id = project_id.substring(0, project_id.length() - 1);
                csItemNumber.setValue(project_no);
                csItemNumber.setVid(project_id);
            }
        } else if (requestCode == 1006) {
            csDJZ.setValue(data.getStringExtra("name"));
            csDJZ.setVid("" + data.getIntExtra("userid", 0));
        } else if (requestCode == 1010) {
            // Needs the "barcode" extra; if it is absent, content is null and contains() throws.
            String content = data.getStringExtra("barcode");
            if (content.contains("uniscid=")) {
                KeywordReqRes keywordReqRes = new KeywordReqRes();
                int j = content.indexOf("uniscid=");
                // Keeps everything from "uniscid=" to the end of the string, then removes the key.
                // "a=1&uniscid=91AB" gives "91AB". Any text after the value stays attached.
                String baddr = content.substring(j);
                String buyername = baddr.replace("uniscid=", "");
                keywordReqRes.setKeyword(buyername);
                mPresenter.GetInvoiceList(keywordReqRes);
                ciTaxNum.setValue(content.substring(content.indexOf("uniscid=")).replace("uniscid=", ""));

            }
        }
    }

    /**
     * Maps a status label to its code, "1" through "14". An unknown label returns an empty string;
     * a null label throws, since switch on a String dereferences it.
     */
    public String getStatus(String queryStatus) {
        String status = "";
        switch (queryStatus) {
            case "待查勘":
                status = "1";
                break;
            case "待预评":
                status = "2";
                break;
            case "预评初审":
                status = "3";
                break;
            case "预评复审":
                status = "4";
                break;
            case "预评终审":
                status = "5";
                break;
            case "待正评":
                status = "6";
                break;
            case "正评初审":
                status = "7";
                break;
            case "正评复审":
                status = "8";
                break;
            case "正评终审":
                status = "9";
                break;
            case "业务出具":
                status = "10";
                break;
            case "技术出具":
                status = "11";
                break;
            case "待归档":
                status = "12";
                break;
            case "结单":
                status = "13";
                break;
            case "终止":
                status = "14";
                break;
        }
        return status;
    }


    @Override
    public ProjectListContract.View createView() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_list;
    }

    public class OfficeFiltrateAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {
        public OfficeFiltrateAdapter(List<FiltrateEntity> list) {
            super(R.layout.item_filtrate, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, FiltrateEntity item) {
            helper.setText(R.id.text, item.getName());
        }
    }


}
