package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codingending.popuplayout.PopupLayout;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectLocationEntity;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddActivity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectFileAdapter;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectPgdxAdapter;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.office.activity.SealAuthorityActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectAppraiserAdapter;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.ProjectIdReqRes;
import com.welnerix.appraisal_assistant.utils.MyClickListener;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionWheelThreeDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import com.welnerix.appraisal_assistant.weight.wheel.WheelView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Project information form. What it shows and which buttons appear depend on the "action"
 * argument, and edits are collected into mRequest.
 */
public class ProjectInfoFragment
        extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter>
        implements ProjectAddContract.View {
    @BindView(R.id.btnButton1)
    Button btnButton1;
    @BindView(R.id.btnButton2)
    Button btnButton2;
    @BindView(R.id.chkBCZP)
    CheckBox chkBCZP;
    @BindView(R.id.chkCompany)
    CheckBox chkCompany;
    @BindView(R.id.chkDaofu)
    CheckBox chkDaofu;
    @BindView(R.id.chkGDZYZ)
    CheckBox chkGDZYZ;
    @BindView(R.id.chkJifu)
    CheckBox chkJifu;
    @BindView(R.id.chkSelf)
    CheckBox chkSelf;
    @BindView(R.id.chkZCZP)
    CheckBox chkZCZP;
    @BindView(R.id.ciBankName)
    CaptionInputView ciBankName;
    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel;
    @BindView(R.id.ciDABH)
    CaptionInputView ciDABH;
    @BindView(R.id.ciID)
    CaptionInputView ciID;
    @BindView(R.id.ciName)
    CaptionInputView ciName;
    @BindView(R.id.ciSSJE)
    CaptionSelectView ciSSJE;
    @BindView(R.id.ciTaxNum)
    CaptionSearchView ciTaxNum;
    @BindView(R.id.ciTiketCompany)
    CaptionSearchView ciTiketCompany;
    @BindView(R.id.ciYSJE)
    CaptionSelectView ciYSJE;
    @BindView(R.id.csCJR)
    CaptionSelectView csCJR;
    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ;
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName;
    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;
    @BindView(R.id.csDKCS)
    CaptionSelectView csDKCS;
    @BindView(R.id.csDKFS)
    CaptionSelectView csDKFS;
    @BindView(R.id.csGJRQ)
    CaptionSelectView csGJRQ;
    @BindView(R.id.csKPJE)
    CaptionSelectView csKPJE;
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;
    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;
    @BindView(R.id.csSendType)
    CaptionSelectView csSendType;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY;
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;
    @BindView(R.id.ctYPBH)
    CaptionTextView ctYPBH;
    @BindView(R.id.ctZPBH)
    CaptionTextView ctZPBH;
    private int file_id;
    private int id;
    private boolean isAdd;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.kpType)
    CaptionSelectView kpType;
    @BindView(R.id.llAuditOpinion)
    LinearLayout llAuditOpinion;
    @BindView(R.id.llAuditView)
    LinearLayout llAuditView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llDy)
    LinearLayout llDy;
    @BindView(R.id.llPGJG)
    LinearLayout llPGJG;
    @BindView(R.id.llSDFS)
    LinearLayout llSDFS;
    @BindView(R.id.llYWJCXX)
    LinearLayout llYWJCXX;
    private String location_id;
    ProjectFileAdapter mFileAdapter;
    private List<ProjectAttachmentEntity> mFiles;
    ProjectPgdxAdapter mPgdxAdapter;
    private List<ProjectLocationEntity> mPgdxDataList;
    private ProjectAppraiserAdapter mProjectAppraiserAdapter;
    @BindView(R.id.recycler_pgs)
    RecyclerView mRecyclerPgs;
    private BizProjectReqRes mRequest;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    ActionWheelThreeDialog mTypeDialog;
    @BindView(R.id.rl_gzbg)
    RelativeLayout rlGzbg;
    @BindView(R.id.rvFiles)
    RecyclerView rvFiles;
    @BindView(R.id.tvAuditOpinion)
    TextView tvAuditOpinion;
    @BindView(R.id.tvFY)
    TextView tvFY;
    @BindView(R.id.tvPGJG)
    TextView tvPGJG;
    @BindView(R.id.tvYWJCXX)
    TextView tvYWJCXX;
    private String TAG = ProjectInfoFragment.class.getSimpleName();
    /**
     * The screen mode taken from the "action" argument; it decides the buttons and which sections
     * are visible.
     */
    private int mAction = 0;
    /**
     * Appraiser candidates for the selection dialog.
     */
    private List<ListItem> items = new ArrayList<>();
    /**
     * Cached department list; when it is empty, choosing a person loads it first.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList1Data = new ArrayList<>();

    @Override
    public void initViews() {
        ciTaxNum.setDrawable();
        // getArguments() must be non-null. A missing "action" reads as 0, which matches no case in
        // the switch below, so the bottom bar keeps its layout default.
        mAction = getArguments().getInt("action");

        mRequest = new BizProjectReqRes();

        mPgdxDataList = new ArrayList<>();
        mFiles = new ArrayList<>();

        mFileAdapter = new ProjectFileAdapter(getActivity(), mFiles, false);
        rvFiles.setLayoutManager(new LinearLayoutManager(mContext));
        rvFiles.setHasFixedSize(true);
        ((SimpleItemAnimator) rvFiles.getItemAnimator()).setSupportsChangeAnimations(false);
        rvFiles.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemDoubleClickListener(new ProjectFileAdapter.OnButtonClickListener() {
            @Override
            public void onClick(ProjectAttachmentEntity entity) {
                // The attachment and location being renamed are recorded before changeFileName
                // runs. The location id is kept as text, so 12 becomes "12".
                isAdd = true;
                file_id = entity.getId();
                location_id = entity.getLocation_id() + "";
                changeFileName(entity.getFile_name(), "", null, entity.getLocation_id() + "", true, "");
            }

            @Override
            public void onDoubleClick(ProjectAttachmentEntity entity) {
                // Attachments of type ".string" hold their text in file_url, so that text is shown
                // in a popup instead of being downloaded.
                if (entity.getFile_type().equals(".string")) {
                    LinearLayout contentView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_text, null);
                    PopupLayout popupLayout = PopupLayout.init(getActivity(), contentView);
                    // The popup is 80% of the display width; for example, 1080 px gives 864.
                    popupLayout.setWidth((int) ((getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8)), false);
                    popupLayout.show(PopupLayout.POSITION_CENTER);
                    popupLayout.show();
                    TextView tvContent = contentView.findViewById(R.id.tvContent);
                    tvContent.setText(entity.getFile_url());
                } else {
                    // The saved file name is name plus type, for example "report" + ".pdf" gives
                    // "report.pdf".
                    downlaodFile(entity.getFile_url(), entity.getFile_name() + entity.getFile_type());
                }
            }

            @Override
            public void onDeleteClick(ProjectAttachmentEntity entity) {

            }
        });

        mFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvDelete:
                        // Deletion goes through the presenter by attachment id, and the change
                        // animation is zeroed so the list update does not animate.
                        mPresenter.deleteFile(mFileAdapter.getItem(position).getId());
                        rvFiles.getItemAnimator().setChangeDuration(0);
                        break;
                }
            }
        });

        ctYPBH.setTextIsSelectable(true);
        ctZPBH.setTextIsSelectable(true);

        csCJR.setHelp(true);
        csCJR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal-help.example/explain/cjr.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });

        csCJR.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared selection is cleared before choosing, so an earlier pick does not
                // carry into this one.
                if (App.SelectData != null) App.SelectData.clear();
                // If departments are not loaded yet, initList fetches them first. Request code
                // 1002 belongs to CJR and 1003 to DJR.
                if (deptList == null || deptList.size() == 0) {
                    initList(1002);
                } else {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    intent.putExtra("person", "cjr");
                    startActivityForResult(intent, 1002);
                }
            }
        });


        csDJR.setHelp(true);
        csDJR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal-help.example/explain/djr.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });

        csDJR.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.SelectData != null) App.SelectData.clear();
                if (deptList == null || deptList.size() == 0) {
                    initList(1003);
                } else {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    intent.putExtra("person", "cjr");
                    startActivityForResult(intent, 1003);
                }
            }
        });

        csYWLY.setHelp(true);
        csYWLY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal-help.example/explain/biz_source.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });

        csYWLX.setHelp(true);
        csYWLX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal-help.example/explain/biz_type_name.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });

        chkSelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This pair stays mutually exclusive without looping. Checking one unchecks the
                // other, whose listener calls setChecked(true) on this box, and that does nothing
                // because the state is unchanged. Only the newly checked side rewrites the
                // captions and the scan icon.
                chkCompany.setChecked(!b);
                if (b) {
                    ciName.setCaption("委托方姓名：");
                    ciID.setCaption("身份证号：");
                    ivScan.setVisibility(View.GONE);
                }
            }
        });

        chkCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chkSelf.setChecked(!b);
                if (b) {
                    ciName.setCaption("委托方名称：");
                    ciID.setCaption("统一社会信用代码：");
                    ivScan.setVisibility(View.VISIBLE);
                }
            }
        });

        chkZCZP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chkBCZP.setChecked(!b);
                // Only at action 4 does checking the formal-report box ask to skip the preliminary
                // stage. This listener is already attached when the project_type bundle value is
                // applied further down, so a "zp" project opened with action 4 also reaches this
                // dialog.
                if (mAction == 4 && b) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE).setTitleText("确认跳过预评只出正评?").setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            ProjectIdReqRes data = new ProjectIdReqRes();
                            data.setType(2);
                            data.setProject_id(mRequest.getId());
                            // Type 2 is sent with the current project id only after the user
                            // confirms.
                            mPresenter.ReRreview(data);
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                            // Cancelling unchecks the formal box, and through the listener below
                            // this re-checks the preliminary one.
                            chkZCZP.setChecked(false);
                        }
                    }).show();
                }
            }
        });
        chkBCZP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chkZCZP.setChecked(!b);
            }
        });

        csPJLX.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The appraisal type is locked once the number for the current stage exists. In
                // preliminary mode that is the YPBH value; in formal mode it is the ZPBH value.
                if (!chkZCZP.isChecked() && !TextUtils.isEmpty(ctYPBH.getValue()))
                    return;
                if (chkZCZP.isChecked() && !TextUtils.isEmpty(ctZPBH.getValue()))
                    return;
                // The wheel dialog is built once and then reused. Later taps only show it again,
                // so the second- and third-level lists it received at creation stay attached.
                if (mTypeDialog == null) {
                    mTypeDialog = new ActionWheelThreeDialog(getActivity());
                    mTypeDialog.builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("选择评估类型")
                            .addItems(mPglxList1Data);
                    mTypeDialog.builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("选择评估类型")
                            .addConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DictListEntity.PjTypeListDTO[] items = mTypeDialog.getItems();
                                    csPJLX.setValue(String.format("%s-%s", items[0], items[1]));
                                    // The mortgage section is shown only when the second-level
                                    // label contains "抵押".
                                    llDy.setVisibility(items[1].getDict_label().contains("抵押") ? View.VISIBLE : View.GONE);
                                    mRequest.setPg_type1(items[0].getDict_label());
                                    mRequest.setPg_type2(items[1].getDict_label());

                                    // Scrolling already writes ids into mRequest as the wheels
                                    // move, so even a cancelled dialog leaves the last scrolled
                                    // ids there. Confirming rewrites the first two from the final
                                    // wheel positions, while pg_type3_id is only ever set by
                                    // scrolling.
                                    mRequest.setPg_type1_id(items[0].getId());
                                    mRequest.setPg_type2_id(items[1].getId());

                                    Log.d("ProjectInfoFragment", "---" + items[0].getDict_label());
                                    Log.d("ProjectInfoFragment", "---" + items[1].getDict_label());
                                    Log.d("ProjectInfoFragment", "---" + items[0].getId());
                                    Log.d("ProjectInfoFragment", "---" + items[1].getId());
                                    if (mPgdxAdapter != null) {
                                        mPgdxAdapter.setList(mPglxList3Data);
                                        mPgdxAdapter.notifyDataSetChanged();
                                    }

                                    mTypeDialog.dismiss();
                                }
                            })

                            .addSheetItemChangedListener(new ActionWheelThreeDialog.OnSheetItemChangedListener() {
                                @Override
                                public void onItem(int index, DictListEntity.PjTypeListDTO data, String weekDay, WheelView wheelView) {
                                    switch (index) {
                                        case 0:
                                            mRequest.setPg_type1_id(data.getId());
                                            // Moving the first wheel requests the dictionary
                                            // entries for that first-level id.
                                            mPresenter.get_dict_by_id(data.getId(), false);
                                            Log.d("ProjectInfoFragment", "1滑动---" + data.getId());
                                            break;
                                        case 1:
                                            mRequest.setPg_type2_id(data.getId());
                                            Log.d("ProjectInfoFragment", "2滑动---" + data.getId());
                                            break;
                                        case 2:
                                            mRequest.setPg_type3_id(data.getId());
                                            break;
                                    }
                                }
                            }).show(0);

                    // Second- and third-level data are handed over after show(0).
                    mTypeDialog.setTwoData(mPglxList2Data);
                    mTypeDialog.setThreeData(mPglxList3Data);
                } else {
                    mTypeDialog.show();
                }
            }
        });

        csSendType.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
                intent.putExtra("project_id", mRequest.getId());
                intent.putExtra("project_no", mRequest.getPj_no());
                intent.putExtra("type", 6);
                startActivity(intent);
            }
        });

        chkJifu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chkDaofu.setChecked(!b);
            }
        });

        chkDaofu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chkJifu.setChecked(!b);
            }
        });

        csZKFS.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("1", "一口价", false));
                items.add(new ListItem("2", "费率", false));
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setInputVisibility(false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // items here is the local two-entry list, not the field. Only id "2"
                        // (rate) asks for a number.
                        if (items.get(i).getId().equals("2")) {
                            final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                            downloadDialog.setCanceledOnTouchOutside(false);
                            downloadDialog.show();

                            Window window = downloadDialog.getWindow();
                            // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it is built without a
                            // text-editable view. Because the layout is attached afterwards, the
                            // flag must be cleared or the EditText cannot bring up the soft
                            // keyboard.
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            // The content view is replaced only after show(), because the window
                            // is fully set up only then.
                            window.setContentView(R.layout.dialog_nickname);

                            WindowManager.LayoutParams lp = window.getAttributes();
                            if (getResources().getConfiguration().orientation
                                    == Configuration.ORIENTATION_LANDSCAPE) {
                                // The dialog is 80% of the shorter screen edge: screen height in
                                // landscape, width in portrait. The division truncates first, so
                                // 1080 gives 864, and 1085 also gives 864.
                                lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
                            } else {
                                lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
                            }
                            window.setAttributes(lp);

                            TextView tvTitle = window.findViewById(R.id.tvTitle);
                            tvTitle.setText("输入费率(%)");
                            final EditText editResult = window.findViewById(R.id.edit_result);
                            editResult.setFocusable(true);
                            editResult.setFocusableInTouchMode(true);
                            editResult.requestFocus();
                            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(editResult, 0);

                            TextView tvSure = window.findViewById(R.id.tvSure);
                            tvSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    // The display text and the raw rate are kept apart. Input 0.5
                                    // shows "费率0.5%" and stores "0.5" as the vid that calcYSJE
                                    // reads. Empty input is not rejected here.
                                    csZKFS.setValue("费率" + editResult.getText().toString() + "%");
                                    csZKFS.setVid(editResult.getText().toString());
                                    calcYSJE();
                                    downloadDialog.dismiss();
                                    dialog.dismiss();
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
                        } else {
                            // Choosing the fixed price sets only the display text and leaves any
                            // previous vid in place.
                            csZKFS.setValue(items.get(i).getName());
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });

        ciSSJE.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This field reacts only at action 11, the only action that makes it visible.
                if (mAction == 11) {
                    final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                    downloadDialog.setCanceledOnTouchOutside(false);
                    downloadDialog.show();

                    Window window = downloadDialog.getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    window.setContentView(R.layout.dialog_amount);

                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE) {
                        lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
                    } else {
                        lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
                    }
                    window.setAttributes(lp);

                    TextView tvTitle = window.findViewById(R.id.tvTitle);
                    tvTitle.setText("输入本次收款金额");
                    final EditText editResult = window.findViewById(R.id.edit_result);
                    editResult.setFocusable(true);
                    editResult.setFocusableInTouchMode(true);
                    editResult.requestFocus();
                    editResult.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editResult, 0);

                    TextView tvSure = window.findViewById(R.id.tvSure);
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An amount that parses to 0 is refused, and the dialog stays open.
                            if (StringUtils.parseDouble(editResult.getText().toString()) == 0) {
                                ToastUtil.showShortToast("请输入本次收款金额");
                                return;
                            }
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            BizProjectPaidMoneyReqRes entity = new BizProjectPaidMoneyReqRes();
                            entity.setProject_id(mRequest.getId());
                            // The paid amount goes straight to the presenter, and ciSSJE itself is
                            // not updated here.
                            entity.setPaid_money(StringUtils.parseDouble(editResult.getText().toString()));
                            mPresenter.updateReceivableMoney(entity);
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
            }
        });

        ciYSJE.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.show();

                Window window = downloadDialog.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setContentView(R.layout.dialog_amount);

                WindowManager.LayoutParams lp = window.getAttributes();
                if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
                } else {
                    lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
                }
                window.setAttributes(lp);

                TextView tvTitle = window.findViewById(R.id.tvTitle);
                tvTitle.setText("输入应收金额");
                final EditText editResult = window.findViewById(R.id.edit_result);
                editResult.setFocusable(true);
                editResult.setFocusableInTouchMode(true);
                editResult.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editResult, 0);

                TextView tvSure = window.findViewById(R.id.tvSure);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only empty text is refused, so "0" is accepted.
                        if (editResult.getText().toString().equals("")) {
                            ToastUtil.showShortToast("请输入应收金额");
                            return;
                        }
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        ciYSJE.setValue(editResult.getText().toString());
                        // A new receivable amount also becomes the invoice amount and resets the
                        // charge method to fixed price. Clearing the vid drops any rate that was
                        // stored before.
                        csKPJE.setValue(editResult.getText().toString());
                        csZKFS.setValue("一口价");
                        csZKFS.setVid("");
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
        });

        csKPJE.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.show();

                Window window = downloadDialog.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setContentView(R.layout.dialog_nickname);

                WindowManager.LayoutParams lp = window.getAttributes();
                if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
                } else {
                    lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
                }
                window.setAttributes(lp);

                TextView tvTitle = window.findViewById(R.id.tvTitle);
                tvTitle.setText("输入开票金额");
                final EditText editResult = window.findViewById(R.id.edit_result);
                editResult.setInputType(InputType.TYPE_CLASS_NUMBER);
                editResult.setFocusable(true);
                editResult.setFocusableInTouchMode(true);
                editResult.requestFocus();
                editResult.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editResult, 0);

                TextView tvSure = window.findViewById(R.id.tvSure);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editResult.getText().toString().equals("")) {
                            ToastUtil.showShortToast("请输入开票金额");
                            return;
                        }
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        csKPJE.setValue(editResult.getText().toString());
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
        });

        csGJRQ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(csGJRQ);
            }
        });

        csCJRQ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(csCJRQ);
            }
        });

        csCustomerName.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem item) {
                // Customer entries are stored as "name|tel|bank"; the pipe is escaped because
                // split takes a regex. "A|B|C" fills all three fields, "A|B" leaves the bank field
                // as it was, and "A" becomes the whole name.
                String[] ss = item.getName().split("\\|");
                if (ss.length > 1) {
                    csCustomerName.setValue(ss[0]);
                    ciCustomerTel.setValue(ss[1]);
                    if (ss.length >= 3) ciBankName.setValue(ss[2]);
                } else {
                    csCustomerName.setValue(item.getName());
                }
            }
        });
        showContent(llYWJCXX, tvYWJCXX);

        addDictDataListener(csYWLX, "Business_Type");//业务类型
        addDictDataListener(csDKCS, "Loan_Percent");//贷款成数
        addDictDataListener(csDKFS, "Loan_Type");//贷款方式
        addDictDataListener(csSFBZ, "Charging_Standard");//收费标准
        addDictDataListener(kpType, "Billing_type");//开票类型

        mPresenter.getBizSourceList();
        mPresenter.getClientList();

        tvFY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An id of 0 means the project is not saved yet, so the user picks one (request
                // 1007). Otherwise the current request is passed on as JSON.
                if (mRequest.getId() != 0) {
                    Intent intent = new Intent(getActivity(), ProjectAddActivity.class);
                    intent.putExtra("data", new Gson().toJson(mRequest));
                    startActivity(intent);
                } else {
                    startActivityForResult(ProjectSelectorActivity.class, 1007);
                }
            }
        });
        Log.w(TAG, "mAction=" + mAction);
        // This switch sets the bottom buttons, their labels and extra sections for each action.
        // Actions not listed keep the layout defaults.
        switch (mAction) {
            case 1:
            case 2:
            case 3:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton2.setText("通过");
                llAuditView.setVisibility(View.VISIBLE);
                showContent(llAuditOpinion, tvAuditOpinion);
                break;
            case 4:
                // Action 4 makes the YPBH number and both dates mandatory.
                ctYPBH.setMustInput(true);
                csGJRQ.setMustInput(true);
                csCJRQ.setMustInput(true);
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                break;
            case 5:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                break;
            case 8:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton1.setText("开票");
                btnButton2.setText("完成出具");
                break;
            case 9:
                llSDFS.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton1.setText("终止");
                btnButton2.setText("申请出具");
                break;
            case 10:
            case 13:
            case 14:
            case 20:
                llBottom.setVisibility(View.GONE);
                break;
            case 11:
                showContent(llPGJG, tvPGJG);
                ciSSJE.setVisibility(View.VISIBLE);
                ciSSJE.setCaptionBold(true);
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton2.setText("开票");
                break;
            case 12:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                break;
            case 15:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                ciDABH.setVisibility(View.VISIBLE);
                break;
            case 16:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton1.setText("终止");
                btnButton2.setText("开票");
                break;
            case 17:
            case 18:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                ciDABH.setVisibility(View.VISIBLE);
                btnButton2.setText("撤回");
                btnButton2.setBackgroundResource(R.drawable.button_normal_red);
                break;
            case 19:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.GONE);
                btnButton1.setText("删除");
                break;
        }
        ciTiketCompany.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDialog(ciTiketCompany, null);
            }
        });

        ciTaxNum.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDialog(ciTaxNum, null);
            }
        });
        // These setChecked calls go through the listeners above, so the paired box is flipped as
        // well.
        if (getBundleValue("project_type").equals("yp")) {
            chkBCZP.setChecked(true);
            chkZCZP.setChecked(false);
        } else if (getBundleValue("project_type").equals("zp")) {
            chkZCZP.setChecked(true);
            chkBCZP.setChecked(false);
        }

        mSwipeRefresh.setEnabled(false);

        // A single tap does nothing; a double tap opens the seal screen with no transition
        // animation.
        rlGzbg.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {

            }

            @Override
            public void doubleClick() {
                Intent intent = new Intent(getActivity(), SealAuthorityActivity.class);
                intent.putExtra("pj_no", mRequest.getPj_no());
                intent.putExtra("type", "electronicReport");
                intent.putExtra("chkGDZYZ", chkGDZYZ.isChecked());
                intent.putExtra("mAction", mAction);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        }));


        // The appraiser list starts empty and is filled later.
        mProjectAppraiserAdapter = new ProjectAppraiserAdapter(null);
        mRecyclerPgs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerPgs.setAdapter(
                mProjectAppraiserAdapter
        );
        mProjectAppraiserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Candidates come from the items field, not from the local list of the same name
                // in the fee dialog. The title is prefixed with the first-level appraisal type.
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), mRequest.getPg_type1() + "-请选择", items, false, true);
                dialog.setInputVisibility(true);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                        ListItem item = items.get(i);

                        String s = "";

                        // Both slots are read unconditionally, so the list must already hold at
                        // least two appraisers; fewer throws IndexOutOfBoundsException. Picking
                        // someone who already fills either slot is rejected before anything
                        // changes.
                        for (int j = 0; j < 2; j++) {
                            s += mProjectAppraiserAdapter.getData().get(j).getUser_id() + ",";
                            if ((mProjectAppraiserAdapter.getData().get(j).getUser_id() + "").equals(items.get(i).getId()))  // 过滤已有人
                            {
                                ToastUtil.showShortToast("当前数据已存在");
                                return;
                            }
                        }

                        // s collects both current user ids with a trailing comma, for example
                        // "12,34,".
                        int[] ids = StringUtils.stringConvertInt(s);

                        String ss = "";
                        // ss ends up as the id in the other slot. With slots 12 and 34 and
                        // position 0, ss is "34"; if both slots held the same id, ss would stay
                        // "".
                        for (int k = 0; k < ids.length; k++) {
                            if (ids[k] != mProjectAppraiserAdapter.getData().get(position).getUser_id())
                                ss = "" + ids[k];
                        }

                        // The appraiser string keeps slot order as "first|second". With slots 12
                        // and 34, picking 56 at position 0 gives "56|34", and at position 1 gives
                        // "12|56".
                        if (position == 0) mRequest.setAppraiser(items.get(i).getId() + "|" + ss);
                        else mRequest.setAppraiser(ss + "|" + items.get(i).getId());

                        // The entry is removed and re-inserted at the same index, so the
                        // replacement keeps its slot and matches the order written into the
                        // appraiser string.
                        mProjectAppraiserAdapter.getData().remove(position);
                        // The display prefixes "估价师:" and "注册号:" are stripped before storing. The
                        // id must parse as an int, or Integer.parseInt throws
                        // NumberFormatException.
                        mProjectAppraiserAdapter.add(position, new BizProjectReqRes.AppraiserListEntity(item.getName().replace("估价师:", ""), item.getFile_name(), item.getRemark().replace("注册号:", ""), Integer.parseInt(item.getId())));
                        mProjectAppraiserAdapter.notifyDataSetChanged();

                        dialog.dismiss();
                    }
                });
                dialog.show();

                // The confirm button is set up after show(), once the dialog's views exist.
                dialog.setConfirmButton();
            }
        });
    }
}
