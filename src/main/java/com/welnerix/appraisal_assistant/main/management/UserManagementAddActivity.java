/*
 * Screen for creating or editing a member account; the bundle value "type" chooses the mode ("add"
 * or "edit"). initViews wires the department chips, permission pickers, date pickers and
 * sub-screen launchers, and in edit mode asks the presenter for the record, which getIdSuccess
 * copies into the form and the id fields. Sub-screens report back through onActivityResult by
 * request code, and department selectors share the static App.SelectData list, which is cleared
 * before each launch and read on return. Saving validates the form, builds a UserManagementEntity
 * and passes it to the presenter's add or edit. A picked head image is first checked by MD5 and
 * uploaded only when the server has no URL for it.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.InitializationEntity;
import com.welnerix.appraisal_assistant.main.login.PasswordActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.DepartmentAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.UserManagementAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.management.entity.UserManagementAddRes;
import com.welnerix.appraisal_assistant.main.management.entity.UserManagementEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.UserManagementAddPresenter;
import com.welnerix.appraisal_assistant.main.my.KqMessageListActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeDepartSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveySignActivity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.WheelTwoDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新增成员
 */
public class UserManagementAddActivity extends BaseActivity<UserManagementAddContract.View, UserManagementAddContract.Presenter> implements UserManagementAddContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.rlUser)
    RelativeLayout rlUser;
    /**
     * Holds only the part of the work number after the fixed prefix shown in tvNum; on save the
     * two texts are joined.
     */
    @BindView(R.id.etUserName)
    EditText etUserName;
    /**
     * Shows the first five characters of the stored work number; getIdSuccess strips the same five
     * characters from a loaded work_no.
     */
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.edName)
    CaptionInputView edName;
    @BindView(R.id.chkMan)
    CheckBox chkMan;
    @BindView(R.id.chkWoMan)
    CheckBox chkWoMan;
    @BindView(R.id.chkSFSGLY)
    Switch chkSFSGLY;
    @BindView(R.id.edPhone)
    CaptionInputView edPhone;
    @BindView(R.id.edWX)
    CaptionInputView edWX;
    @BindView(R.id.edEmail)
    CaptionInputView edEmail;
    @BindView(R.id.edZW)
    CaptionInputView edZW;
    @BindView(R.id.csJBGZ)
    CaptionInputView csJBGZ;
    @BindView(R.id.csZHYXQ)
    CaptionSelectView csZHYXQ;
    @BindView(R.id.csRZSJ)
    CaptionSelectView csRZSJ;
    @BindView(R.id.linEdit)
    LinearLayout linEdit;
    @BindView(R.id.edJHSJ)
    CaptionTextView edJHSJ;
    @BindView(R.id.edZT)
    CaptionTextView edZT;
    @BindView(R.id.edCZSJ)
    CaptionTextView edCZSJ;
    @BindView(R.id.edDLSJ)
    CaptionTextView edDLSJ;
    @BindView(R.id.edPcVersion)
    CaptionTextView edPcVersion;
    @BindView(R.id.tv_pc)
    TextView tvPc;
    @BindView(R.id.rl_pc)
    RelativeLayout rlPc;
    @BindView(R.id.edAppVersion)
    CaptionTextView edAppVersion;
    @BindView(R.id.tv_app)
    TextView tvApp;
    @BindView(R.id.rl_app)
    RelativeLayout rlApp;
    @BindView(R.id.rvBm)
    RecyclerView rvBm;
    @BindView(R.id.csSSBM)
    CaptionSelectView csSSBM;
    @BindView(R.id.csSFQXBM)
    CaptionInputSelectView csSFQXBM;
    @BindView(R.id.csTJQXBM)
    CaptionInputSelectView csTJQXBM;
    @BindView(R.id.edPassword)
    CaptionInputView edPassword;
    @BindView(R.id.edPasswords)
    CaptionInputView edPasswords;
    @BindView(R.id.rlPassword)
    RelativeLayout rlPassword;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.rlSign)
    RelativeLayout rlSign;
    @BindView(R.id.rlHeadImage)
    RelativeLayout rlHeadImage;
    @BindView(R.id.csYjBl)
    CaptionSelectView csYjBl;
    @BindView(R.id.edKqzmc)
    CaptionSelectView edKqzmc;
    @BindView(R.id.edJsqx)
    CaptionSelectView edJsqx;
    /**
     * URL of the head image; set by an MD5 hit, an upload or a loaded record, and sent unchanged
     * on save, so an empty value means no image.
     */
    private String headPicUrl = "";
    /**
     * Options for both permission pickers: id "-1" means all departments, "1" opens a department
     * selector, and "0" means no permission; the id of a fixed choice is stored as the permission
     * value.
     */
    private List<ListItem> listItems1 = new ArrayList<>();
    /**
     * Filled from the first basic-information class list in get_office_info_ok, with each string
     * used as both id and name.
     */
    private List<ListItem> listItems2 = new ArrayList<>();
    /**
     * Filled from one "|"-separated entry of the second class list, chosen by level_star; ids
     * start at 2.
     */
    private List<ListItem> listItems3 = new ArrayList<>();
    /**
     * Only used when it is non-null in get_office_info_ok, to pass listItems3 to the dialog.
     */
    private WheelTwoDialog mTypeDialog;
    /**
     * Primary departments shown as chips; the list always ends with a DeptUserRes(-1) entry, which
     * the click handler treats as the add button and which every id string skips.
     */
    public List<DeptUserRes> deptUserRes = new ArrayList<>();
    /**
     * Departments picked for statistics visibility; a non-empty list overrides authority_dept_id
     * on save.
     */
    public List<DeptUserRes> deptTjQxRes = new ArrayList<>();
    /**
     * Departments picked for fee visibility; a non-empty list overrides fee_dept_id on save.
     */
    public List<DeptUserRes> deptSfTjRes = new ArrayList<>();
    private DepartmentAdapter groupPersonAdapter;
    /**
     * Comma-joined id strings sent as dept_ids and fee_view_dept_ids; dept_id must be non-empty to
     * save.
     */
    private String dept_id, fee_dept_id;
    /**
     * Statistics visibility value: either a fixed option id from listItems1 or a comma-joined
     * department id list.
     */
    private String authority_dept_id = "";
    /**
     * Base64 image and file name kept between picking an image and get_md5, which uploads them
     * only when the MD5 check finds no stored file.
     */
    private String file_base64;
    private String file_name;
    private String signUrl = "";
    /**
     * Device codes loaded in edit mode and sent back on save; tapping tvPc or tvApp sets them to
     * null before saving.
     */
    private String unique_code_pc = "";
    private String app_id = "";
    /**
     * Role and attendance-group ids come from the 1005 and 1004 results or from the loaded record,
     * and stay 0 when neither sets them.
     */
    private int role_id = 0;
    /**
     * Read from the loaded record and sent back unchanged; get_office_info_ok also uses it as an
     * index into a class list, and before getIdSuccess runs it is 0.
     */
    private int level_star;
    /**
     * Stays null in add mode; getIdSuccess sets it, and edit saves send it back.
     */
    private String lastlogin_time = null;
    private int kq_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public UserManagementAddContract.Presenter createPresenter() {
        return new UserManagementAddPresenter(mContext);
    }

    @Override
    public UserManagementAddContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_management_add;
    }

    /**
     * Sets up the whole form before any data arrives; the office-info request and, in edit mode,
     * the record request both answer later through the view callbacks.
     */
    @Override
    public void initViews() {
        mPresenter.get_office_info("10");
        // The prefix is the first five characters of the logged-in user's work number, so new
        // members share that prefix. For example, a stored number "10001007" would show "10001"
        // here.
        tvNum.setText(StringUtils.getString(PreferencesManager.getInstance().getWorkNo().substring(0, 5)));
        // Tapping the row makes the work-number field editable, focuses it and opens the soft
        // keyboard.
        rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etUserName.setEnabled(true);
                etUserName.setFocusable(true);
                etUserName.requestFocus();
                etUserName.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) etUserName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etUserName, 0);
            }
        });
        edPassword.setPsdType();
        edPasswords.setPsdType();
        listItems1.add(new ListItem("-1", "所有部门可见"));
        listItems1.add(new ListItem("1", "选择可见部门"));
        listItems1.add(new ListItem("0", "无权限"));
        // App.SelectData is cleared so the selector starts from the list passed in the intent; the
        // result comes back under request 1000.
        csSSBM.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                Intent intent = new Intent(UserManagementAddActivity.this, OfficeDepartSelectorActivity.class);
                intent.putExtra("chooseMode", true);
                intent.putExtra("list", (Serializable) deptUserRes);
                startActivityForResult(intent, 1000);
            }
        });
        // Performance ratio starts at 0 and is changed only through the 0–100 seek-bar dialog;
        // save sends it as an int.
        csYjBl.setValue("0");
        csYjBl.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog("业绩比例", StringUtils.toInt(csYjBl.getValue()), csYjBl);
            }
        });
        // Appends the trailing add entry; every rebuild of this list re-appends it after the real
        // departments.
        deptUserRes.add(deptUserRes.size(), new DeptUserRes(-1));
        groupPersonAdapter = new DepartmentAdapter(deptUserRes);
        rvBm.setLayoutManager(new FlowLayoutManager(mContext, true));
        rvBm.setNestedScrollingEnabled(false);
        rvBm.setAdapter(groupPersonAdapter);
        // Long-press marks one department as primary and moves its id to the front of dept_id.
        // With chips [5, 8, 9, add], a long press on 8 gives selected "8," and others "5,9,",
        // joined to "8,5,9," and trimmed to "8,5,9".
        groupPersonAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.mTvText) {
                    // the long-clicked department goes first in dept_id
                    String selected = "";
                    dept_id = "";
                    // Only the long-clicked position is marked selected, which clears any earlier
                    // primary mark.
                    for (int i = 0; i < deptUserRes.size(); i++) {
                        if (i == position) {
                            deptUserRes.get(i).setSelect(true);
                        } else {
                            deptUserRes.get(i).setSelect(false);
                        }
                    }
                    for (int i = 0; i < deptUserRes.size(); i++) {
                        // The add entry (id -1) is skipped, so a long press on it marks nothing
                        // into dept_id's first slot and the order stays as listed.
                        if (deptUserRes.get(i).getId() != -1) {
                            if (deptUserRes.get(i).isSelect()) {
                                selected = deptUserRes.get(i).getId() + ",";
                            } else {
                                dept_id += deptUserRes.get(i).getId() + ",";
                            }
                        }
                    }
                    dept_id = selected + dept_id;
                    // Removes the trailing comma; the emptiness check guards the case where only
                    // the add entry remains.
                    if (!dept_id.isEmpty()) {
                        dept_id = dept_id.substring(0, dept_id.length() - 1);
                    }
                    groupPersonAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });
        // A tap on the add entry (id -1) opens the department selector; a tap on any real
        // department asks to confirm its removal.
        groupPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                DeptUserRes userRes = deptUserRes.get(position);
                if (userRes.getId() == -1) {
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    Intent intent = new Intent(UserManagementAddActivity.this, OfficeDepartSelectorActivity.class);
                    intent.putExtra("chooseMode", true);
                    intent.putExtra("list", (Serializable) deptUserRes);
                    startActivityForResult(intent, 1000);
                } else {
                    InfoDialog dialog = new InfoDialog(mContext, "", "删除点击的内容吗？");
                    dialog.setCancelButtonText("取消");
                    dialog.setConfirmButtonText("确认");
                    dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes only the first entry with the matching id; the break also
                            // stops iteration right after the removal.
                            for (DeptUserRes res : deptUserRes) {
                                if (res.getId() == userRes.getId()) {
                                    deptUserRes.remove(res);
                                    break;
                                }
                            }
                            // Rebuilds dept_id in list order without a primary-first reordering,
                            // so after a deletion the first remaining department leads.
                            dept_id = "";
                            for (int i = 0; i < deptUserRes.size(); i++) {
                                if (deptUserRes.get(i).getId() != -1) {
                                    dept_id += deptUserRes.get(i).getId() + ",";
                                }
                            }
                            if (!dept_id.isEmpty()) {
                                dept_id = dept_id.substring(0, dept_id.length() - 1);
                            }
                            csSSBM.setValue("请选择所属部门");
                            groupPersonAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        // The account-expiry picker stores date and time; the hire-date picker below stores only
        // the date.
        csZHYXQ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(csZHYXQ, true);
            }
        });
        csRZSJ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(csRZSJ, false);
            }
        });
        //统计权限
        csTJQXBM.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the field shows one of the fixed option names, no department list is
                // passed; otherwise the picked departments are passed, presumably so the view can
                // show them.
                if (csTJQXBM.getValue().equals("所有部门可见") || csTJQXBM.getValue().equals("无权限")) {
                    csTJQXBM.setDataTitleList(listItems1, null, "请选择统计权限");
                } else {
                    csTJQXBM.setDataTitleList(listItems1, deptTjQxRes, "请选择统计权限");
                }
            }
        });
        csTJQXBM.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem listItem) {
                // The "choose departments" option opens the selector under request 1001; the
                // result fills deptTjQxRes and authority_dept_id.
                if (listItem.getId().equals("1")) {//选择可见部门
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    Intent intent = new Intent(UserManagementAddActivity.this, OfficeDepartSelectorActivity.class);
                    intent.putExtra("chooseMode", true);
                    intent.putExtra("list", (Serializable) deptTjQxRes);
                    startActivityForResult(intent, 1001);
                } else {
                    // A fixed option drops any earlier department picks, so save will not override
                    // authority_dept_id with stale ids.
                    deptTjQxRes.clear();
                    csTJQXBM.setValue(listItem.getName());
                    authority_dept_id = listItem.getId();
                }
            }
        });
        //收费权限
        csSFQXBM.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (csSFQXBM.getValue().equals("所有部门可见") || csSFQXBM.getValue().equals("无权限")) {
                    csSFQXBM.setDataTitleList(listItems1, null, "请选择收费权限");
                } else {
                    csSFQXBM.setDataTitleList(listItems1, deptSfTjRes, "请选择收费权限");
                }
            }
        });
        // Same flow as the statistics picker, for fee visibility under request 1002, writing
        // fee_dept_id.
        csSFQXBM.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem listItem) {
                if (listItem.getId().equals("1")) {//选择可见部门
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    Intent intent = new Intent(UserManagementAddActivity.this, OfficeDepartSelectorActivity.class);
                    intent.putExtra("chooseMode", true);
                    intent.putExtra("list", (Serializable) deptSfTjRes);
                    startActivityForResult(intent, 1002);
                } else {
                    deptSfTjRes.clear();
                    csSFQXBM.setValue(listItem.getName());
                    fee_dept_id = listItem.getId();
                }

            }
        });
        //编辑
        if (getBundleValue("type").equals("edit")) {
            // The record arrives later through getIdSuccess, which overwrites the form and the id
            // fields.
            mPresenter.getByID(getBundleIntValue("id"));
            linEdit.setVisibility(View.VISIBLE);
            // Tapping a device code removes its background and nulls the stored code, so the next
            // edit save sends null for that device.
            tvPc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvPc.setBackground(null);
                    unique_code_pc = null;
                }
            });
            tvApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvApp.setBackground(null);
                    app_id = null;
                }
            });
        }
        // Each box sets the other to the opposite state. The echo call does not change state again
        // and fires no further event, so the pair always ends opposite.
        chkMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chkWoMan.setChecked(!isChecked);
            }
        });
        chkWoMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chkMan.setChecked(!isChecked);
            }
        });
        //考勤
        edKqzmc.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserManagementAddActivity.this, KqMessageListActivity.class);
                intent.putExtra("type", "user_management");
                startActivityForResult(intent, 1004);
            }
        });
        //角色授权
        edJsqx.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserManagementAddActivity.this, RoleAuthorizationActivity.class);
                intent.putExtra("type", "user_management");
                startActivityForResult(intent, 1005);
            }
        });
    }

    /**
     * Shows a 0–100 seek-bar dialog that starts at the given progress and writes the chosen number
     * into selectView as text only when the user confirms.
     */
    public void selectDialog(String title, int progress, CaptionSelectView selectView) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(UserManagementAddActivity.this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);  //点击外部不可取消
        downloadDialog.show();
        final Window window = downloadDialog.getWindow();
        // Clearing this flag lets the dialog window take soft-keyboard input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_group_num);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // In landscape the height is used as the basis. Integer math rounds down first: 1080 / 10
        // * 8 = 864, while 1085 also gives 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏幕竖屏幕两种模式
            attributes.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            attributes.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(attributes);
        final TextView tvTitle = window.findViewById(R.id.tvTitle);
        final TextView tvSeekBarCount = window.findViewById(R.id.tvSeekBarCount);
        final SeekBar seekBar = window.findViewById(R.id.SeekBar);
        seekBar.setMax(100);
        seekBar.setProgress(progress);
        //初始化标题和进度
        tvTitle.setText(title);
        tvSeekBarCount.setText(StringUtils.getString(progress));
        //seekBar监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label tracks the bar, and the confirm handler copies this label, so what is
                // saved is always what was shown.
                tvSeekBarCount.setText(StringUtils.getString(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //确定监听
        TextView tvSure = window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectView.setValue(tvSeekBarCount.getText().toString());
                downloadDialog.dismiss();
            }
        });
        //取消监听
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Sets the title bar and, in add mode, the defaults: both permissions set to "no permission"
     * (id "0"), hire date today and an expiry date from DateUtils. The save handler is wired for
     * both modes.
     */
    @Override
    public void initListeners() {
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getBundleValue("type").equals("edit")) {
            mTvTitle.setText("编辑账号管理");
        } else {
            mTvTitle.setText("新增账号管理");
            csTJQXBM.setValue(listItems1.get(2).getName());
            csSFQXBM.setValue(listItems1.get(2).getName());
            csRZSJ.setValue(DateUtils.getSystemDate());
            csZHYXQ.setValue(DateUtils.getCalendar(DateUtils.getSixYear()));
            fee_dept_id = listItems1.get(2).getId();
            authority_dept_id = listItems1.get(2).getId();
        }
        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order, and the first failure shows a toast and stops the
                // save. The phone check only requires at least 11 characters.
                if (etUserName.getText().toString().length() < 3) {
                    ToastUtil.showShortToast("工号最少输入3位");
                    return;
                }
                if (TextUtils.isEmpty(edName.getValue())) {
                    ToastUtil.showShortToast("请输入姓名");
                    return;
                }
                if (edZW.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请输入职务");
                    return;
                }
                if (TextUtils.isEmpty(dept_id)) {
                    ToastUtil.showShortToast("请选择所属部门");
                    return;
                }
                if (csJBGZ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请输入基本工资");
                    return;
                }
                if (csTJQXBM.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请选择统计权限");
                    return;
                }
                if (csSFQXBM.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请选择收费权限");
                    return;
                }
                if (csZHYXQ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请选择账号到期日");
                    return;
                }
                if (csRZSJ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请选择入职时间");
                    return;
                }
                if (edPhone.getValue().length() < 11) {
                    ToastUtil.showShortToast("您的输入的号码位数不正确，请检查输入的座机号码（含区号）或手机号码！");
                    return;
                }

                // Picked departments override the stored option id. For example, ids 3 and 7
                // become "3,7,", then "3,7" after the last character is dropped.
                if (deptTjQxRes.size() > 0) {
                    authority_dept_id = "";
                    for (int i = 0; i < deptTjQxRes.size(); i++) {
                        authority_dept_id += deptTjQxRes.get(i).getId() + ",";
                    }
                    authority_dept_id = authority_dept_id.substring(0, authority_dept_id.length() - 1);
                }
                if (deptSfTjRes.size() > 0) {
                    fee_dept_id = "";
                    for (int i = 0; i < deptSfTjRes.size(); i++) {
                        fee_dept_id += deptSfTjRes.get(i).getId() + ",";
                    }
                    fee_dept_id = fee_dept_id.substring(0, fee_dept_id.length() - 1);
                }
                // In add mode the entity is built before the password checks, and a failed check
                // just drops it.
                UserManagementEntity entity = new UserManagementEntity();
                entity.setHead_portrait(headPicUrl);
                entity.setReal_name(edName.getValue());
                // Work number sent is prefix plus typed suffix. For example, "10001" + "007" gives
                // "10001007".
                entity.setWork_no(tvNum.getText().toString() + etUserName.getText().toString());
                entity.setSex(chkMan.isChecked() ? "男" : "女");
                entity.setIs_admin(chkSFSGLY.isChecked());
                entity.setPhone(edPhone.getValue());
                entity.setEmail(edEmail.getValue());
                entity.setWeixin(edWX.getValue());
                entity.setJob(edZW.getValue());
                entity.setDept_ids(dept_id);
                entity.setAuthority_view_dept_ids(authority_dept_id);
                entity.setFee_view_dept_ids(fee_dept_id);
                entity.setAccount_times(csZHYXQ.getValue());
                entity.setJob_time(csRZSJ.getValue());
                entity.setSign_url(signUrl);
                entity.setOffice_kq_group_id(kq_id);
                entity.setRole_id(role_id);
                entity.setBasci_pay(csJBGZ.getValue());
                entity.setLevel_star(level_star);
                entity.setLevel(StringUtils.toInt(csYjBl.getValue()));
                if (getBundleValue("type").equals("add")) {
                    // Passwords are required and must match only when adding. The value is
                    // MD5-hashed by StringUtils before it is sent.
                    if (TextUtils.isEmpty(edPassword.getValue())) {
                        ToastUtil.showShortToast("请输入密码");
                        return;
                    }
                    if (TextUtils.isEmpty(edPasswords.getValue())) {
                        ToastUtil.showShortToast("请确认密码");
                        return;
                    }
                    if (!edPassword.getValue().equals(edPasswords.getValue())) {
                        ToastUtil.showShortToast("两次输入的密码不一致，请检查您的输入");
                        return;
                    }
                    entity.setPassword(StringUtils.md5(edPassword.getValue()));
                    mPresenter.add(entity);
                } else {
                    // Edit sends back the read-only values loaded by getIdSuccess, the device
                    // codes (null if tapped away) and the record id from the bundle.
                    entity.setCreate_time(edJHSJ.getValue());
                    entity.setLastlogin_time(lastlogin_time);
                    entity.setUnique_code_pc(unique_code_pc);
                    entity.setApp_ip(app_id);
                    entity.setPc_code(edPcVersion.getValue());
                    entity.setApp_code(edAppVersion.getValue());
                    entity.setId(getBundleIntValue("id"));
                    mPresenter.edit(entity);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Opens the gallery for one image, cropped square at 1:1. The result returns under
        // PictureConfig.CHOOSE_REQUEST.
        rlHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(UserManagementAddActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .isUseCustomCamera(false)// 是否使用自定义相机
                        .isWithVideoImage(false)//是否显示视频
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .maxVideoSelectNum(1)
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)//点击按钮没有数据触发点击事件
                        .closeAndroidQChangeWH(true)//如果裁剪后的图片宽/高都为0，则使用原图的宽高
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 某些相机拍照出来的视频宽高可能出现为0的情况，如果不想使用原视频宽高，可以使用这个方法
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕旋转方向
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(true)// 是否可预览视频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .imageFormat(getImageFormat())// 拍照/裁剪图片格式。
                        .isEnableCrop(true)
                        .compressQuality(50)// 图片压缩后输出质量 0~ 100
                        .synOrAsy(false)// 同步true或异步false 压缩
                        .withAspectRatio(1, 1)//裁剪比例
                        .recordVideoSecond(60)// 录制视频秒数
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .videoQuality(1)//录制质量 0 or 1
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

            }
        });
    }

    /**
     * Chooses the picker's Android Q PNG format constant on API 29 and above, and the plain PNG
     * constant on older versions.
     */
    private String getImageFormat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return PictureMimeType.PNG_Q;
        }
        return PictureMimeType.PNG;
    }

    /**
     * Opens a year-to-minute picker that starts at the date parsed from the view's current text.
     * date_type picks the stored format, "yyyy-MM-dd HH:mm" when true and "yyyy-MM-dd" when false,
     * so minutes picked for a date-only field are dropped.
     */
    private void showTimePicker(final CaptionSelectView tvTime, final boolean date_type) {
        TimePickerView pvTime = new TimePickerBuilder(UserManagementAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date_type) {
                    tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                } else {
                    tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setTitleBgColor(0xFF02458C)//标题背景颜色
                .setTitleText("选择时间")//标题文字
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so every field keeps its previous value.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first picked image is used because of the break. The crop output wins
                // over the real path, which wins over the plain path.
                for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                    String path;
                    if (TextUtils.isEmpty(media.getRealPath())) {
                        path = media.getPath();
                    } else {
                        path = media.getRealPath();
                    }
                    if (!TextUtils.isEmpty(media.getCutPath())) {
                        path = media.getCutPath();
                    }
                    // The encoded image and its name wait in fields until get_md5 learns whether
                    // the server already holds this file.
                    Bitmap bitmap = StringUtils.getBitmapFromFile(path, 1024, 1024);
                    file_base64 = StringUtils.getImageBase64(bitmap);
                    if (TextUtils.isEmpty(media.getFileName())) {
                        file_name = StringUtils.getFileName(path);
                    } else {
                        file_name = media.getFileName();
                    }

                    // The MD5 is computed from the same file that was encoded, so the server check
                    // and any later upload describe one image.
                    String md5s = FileUtils.getFileMD51(new File(path));
                    List<String> list = new ArrayList<>();
                    list.add(md5s);
                    FileCheckReq req = new FileCheckReq();
                    req.setMultiFileMD5(list);
                    mPresenter.CheckFileMD5(req);
                    break;
                }
            } else if (requestCode == 1000) {
                deptUserRes.clear();
                for (DeptUserRes km : App.SelectData) {
                    deptUserRes.add(km);
                }
                deptUserRes.add(deptUserRes.size(), new DeptUserRes(-1));
                String userid = data.getStringExtra("userid");
                dept_id = userid.substring(0, userid.indexOf("*"));
                dept_id = dept_id.substring(0, dept_id.length() - 1);
                csSSBM.setValue("请选择所属部门");
                groupPersonAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) {
                deptTjQxRes.clear();
                for (DeptUserRes km : App.SelectData) {
                    deptTjQxRes.add(km);
                }
                String userid = data.getStringExtra("userid");
                authority_dept_id = userid.substring(0, userid.indexOf("*"));
                authority_dept_id = authority_dept_id.substring(0, authority_dept_id.length() - 1);
                csTJQXBM.setValue("指定选择可见部门");
            } else if (requestCode == 1002) {
                deptSfTjRes.clear();
                for (DeptUserRes km : App.SelectData) {
                    deptSfTjRes.add(km);
                }
                String userid = data.getStringExtra("userid");
                fee_dept_id = userid.substring(0, userid.indexOf("*"));
                fee_dept_id = fee_dept_id.substring(0, fee_dept_id.length() - 1);
                csSFQXBM.setValue("指定选择可见部门");
            } else if (requestCode == 1003) {
                signUrl = data.getStringExtra("url");
                tvSign.setText(TextUtils.isEmpty(signUrl) ? "" : "已有签名");
            } else if (requestCode == 1004) {
                String kq_name = data.getStringExtra("kq_name");
                kq_id = data.getIntExtra("kq_id", 0);
                edKqzmc.setValue(kq_name);
            } else if (requestCode == 1005) {
                String kq_name = data.getStringExtra("role_name");
                role_id = data.getIntExtra("role_id", 0);
                edJsqx.setValue(kq_name);
            }
        }
    }

    /**
     * Returns the activity's RxLifecycle transformer so presenter streams are tied to this
     * activity's lifecycle.
     */
    @Override
    public <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int errorCode) {
    }

    /**
     * Add and edit both report success to the caller with RESULT_OK and close the screen.
     */
    @Override
    public void add_success(String str) {
        ToastUtil.showShortToast(str);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void edit_success(String str) {
        ToastUtil.showShortToast(str);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Copies a loaded record into the form and the id fields that save sends back. Password inputs
     * are hidden because edit saves send no password.
     */
    @Override
    public void getIdSuccess(UserManagementAddRes res) {
        csYjBl.setValue(StringUtils.getString(res.getModel().getLevel()));
        level_star = res.getModel().getLevel_star();
        lastlogin_time = res.getModel().getLastlogin_time();
        dept_id = res.getModel().getDept_ids();
        fee_dept_id = res.getModel().getFee_view_dept_ids();
        authority_dept_id = res.getModel().getAuthority_view_dept_ids();
        kq_id = res.getModel().getOffice_kq_group_id();
        role_id = res.getModel().getRole_id();
        linEdit.setVisibility(View.VISIBLE);
        edPassword.setVisibility(View.GONE);
        edPasswords.setVisibility(View.GONE);
        signUrl = res.getModel().getSign_url();
        unique_code_pc = res.getModel().getUnique_code_pc();
        app_id = res.getModel().getUnique_code_mobile();
        tvSign.setText(TextUtils.isEmpty(signUrl) ? "" : "已有签名");
        if (res.getModel().getHead_portrait() != null && !res.getModel().getHead_portrait().equals("")) {
            headPicUrl = res.getModel().getHead_portrait();
            Picasso.with(mContext).load(res.getModel().getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(image);
        }
        // Drops the five-character prefix that tvNum shows. For example, "10001007" puts "007" in
        // the field.
        etUserName.setText(res.getModel().getWork_no().substring(5, res.getModel().getWork_no().length()));
        edName.setValue(res.getModel().getReal_name());
        chkMan.setChecked(res.getModel().getSex().equals("男"));
        chkWoMan.setChecked(res.getModel().getSex().equals("女"));
        chkSFSGLY.setChecked(res.getModel().getIs_admin());
        edPhone.setValue(res.getModel().getPhone());
        edWX.setValue(res.getModel().getWeixin());
        edEmail.setValue(res.getModel().getEmail());
        edZW.setValue(res.getModel().getJob());
        csJBGZ.setValue(res.getModel().getBasci_pay());
        csZHYXQ.setValue(res.getModel().getAccount_times());
        csRZSJ.setValue(res.getModel().getJob_time());
        edKqzmc.setValue(res.getOffice_kq_group_name());
        edJsqx.setValue(res.getRole_name());
        edJHSJ.setValue(res.getModel().getCreate_time());
        // Status codes map to labels: 0 normal, 1 resigned, 2 disabled, -1 not activated; any
        // other code shows an empty label.
        switch (res.getModel().getStatus()) {
            case 0:
                edZT.setValue("正常");
                break;
            case 1:
                edZT.setValue("离职");
                break;
            case 2:
                edZT.setValue("禁用");
                break;
            case -1:
                edZT.setValue("未激活");
                break;
            default:
                edZT.setValue("");
                break;
        }
        edCZSJ.setValue(res.getModel().getLast_Communication_time());
        edDLSJ.setValue(res.getModel().getLastlogin_time());
        edPcVersion.setValue(res.getModel().getPc_code());
        edAppVersion.setValue(res.getModel().getApp_code());
        // A missing device code hides its clear button, so there is nothing to tap away.
        if (res.getModel().getUnique_code_pc() == null) {
            tvPc.setVisibility(View.GONE);
        }
        if (res.getModel().getUnique_code_mobile() == null) {
            tvApp.setVisibility(View.GONE);
        }
        deptUserRes.clear();
        deptTjQxRes.clear();
        deptSfTjRes.clear();
        // Department ids and names are paired by position. The first one is marked primary, which
        // matches the long-press rule that puts the primary id first in dept_id.
        String[] p = StringUtils.stringAnalytical(dept_id, ",");
        for (int i = 0; i < res.getDept_ids_names().size(); i++) {
            if (i == 0) {
                deptUserRes.add(new DeptUserRes(true, StringUtils.toInt(p[i]), res.getDept_ids_names().get(i)));
            } else {
                deptUserRes.add(new DeptUserRes(false, StringUtils.toInt(p[i]), res.getDept_ids_names().get(i)));
            }

        }
        deptUserRes.add(deptUserRes.size(), new DeptUserRes(-1));
        groupPersonAdapter.notifyDataSetChanged();
        csSSBM.setValue("请选择所属部门");
        List<String> deptIdsName = res.getAuthority_view_dept_ids_names();
        List<String> deptIdsNames = res.getFee_view_dept_ids_names();
        // A first name of null means the stored value is a fixed option id, which is mapped to its
        // listItems1 name; otherwise the ids and names rebuild the picked-department list.
        if (deptIdsName.size() > 0) {
            if (deptIdsName.get(0) == null) {
                for (int i = 0; i < listItems1.size(); i++) {
                    if (listItems1.get(i).getId().equals(res.getModel().getAuthority_view_dept_ids())) {
                        csTJQXBM.setValue(listItems1.get(i).getName());
                    }
                }
            } else {
                String[] m = StringUtils.stringAnalytical(authority_dept_id, ",");
                for (int i = 0; i < res.getAuthority_view_dept_ids_names().size(); i++) {
                    deptTjQxRes.add(new DeptUserRes(StringUtils.toInt(m[i]), StringUtils.getString(res.getAuthority_view_dept_ids_names().get(i))));
                }
                csTJQXBM.setValue("指定选择可见部门");
            }

        } else {
            // With no names, each pass overwrites the label, so only the last option (id "0")
            // decides. Id "0" shows no permission; any other id, such as "-1", ends on the first
            // option's name.
            for (int i = 0; i < listItems1.size(); i++) {
                if (listItems1.get(i).getId().equals(res.getModel().getAuthority_view_dept_ids())) {
                    csTJQXBM.setValue(listItems1.get(i).getName());
                } else {
                    csTJQXBM.setValue(listItems1.get(0).getName());
                }
            }
        }
        // Fee visibility is restored by the same rules as the statistics visibility above, writing
        // deptSfTjRes and csSFQXBM.
        if (deptIdsNames.size() > 0) {
            if (deptIdsNames.get(0) == null) {
                for (int i = 0; i < listItems1.size(); i++) {
                    if (listItems1.get(i).getId().equals(res.getModel().getFee_view_dept_ids())) {
                        csSFQXBM.setValue(listItems1.get(i).getName());
                    }
                }
            } else {
                String[] m = StringUtils.stringAnalytical(fee_dept_id, ",");
                for (int i = 0; i < res.getFee_view_dept_ids_names().size(); i++) {
                    deptSfTjRes.add(new DeptUserRes(StringUtils.toInt(m[i]), StringUtils.getString(res.getFee_view_dept_ids_names().get(i))));
                }
                csSFQXBM.setValue("指定选择可见部门");
            }

        } else {
            for (int i = 0; i < listItems1.size(); i++) {
                if (listItems1.get(i).getId().equals(res.getModel().getFee_view_dept_ids())) {
                    csSFQXBM.setValue(listItems1.get(i).getName());
                } else {
                    csSFQXBM.setValue(listItems1.get(0).getName());
                }
            }
        }
    }

    /**
     * Builds both option lists from the office info. For example, with level_star 0 and a first
     * entry "a|b|c", listItems3 gets ids 2, 3 and 4.
     */
    @Override
    public void get_office_info_ok(InitializationEntity entity) {
        listItems2.clear();
        listItems3.clear();
        int num = 1;
        String[] data = StringUtils.stringAnalytical(entity.getBasic_information().get(1).getClassList().get(level_star), "|");
        for (String str : data) {
            listItems3.add(new ListItem(++num, str, ""));
        }
        for (String str : entity.getBasic_information().get(0).getClassList()) {
            listItems2.add(new ListItem(str, str));
        }
        if (mTypeDialog != null) {
            mTypeDialog.setTwoData(listItems3);
        }
    }

    @Override
    public void get_office_info_error() {

    }

    /**
     * The password row opens the password screen for the record id from the bundle; the sign row
     * opens the signature screen under request 1003.
     */
    @OnClick({R.id.rlPassword, R.id.rlSign})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rlPassword:
                intent = new Intent(this, PasswordActivity.class);
                intent.putExtra("type", "management");
                intent.putExtra("id", getBundleIntValue("id"));
                startActivity(intent);
                break;
            case R.id.rlSign:
                intent = new Intent(this, SurveySignActivity.class);
                intent.putExtra("action", getLocalClassName());
                intent.putExtra("signUrl", signUrl);
                // Only the typed suffix of the work number is passed, not the tvNum prefix.
                intent.putExtra("workno", etUserName.getText().toString());
                startActivityForResult(intent, 1003);
                break;
        }
    }

    /**
     * Second step of the image flow: a null URL means the server lacks this MD5, so the stored
     * base64 is uploaded with type 4; otherwise the existing URL is reused without uploading.
     */
    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> entity) {
        if (entity.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> l = new ArrayList<>();
            l.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(entity.get(0).getMD5()), 4, file_name, file_base64));
            AllFileUploadReq req = new AllFileUploadReq();
            req.setMultiFile(l);
            mPresenter.upload(req);
        } else {
            headPicUrl = entity.get(0).getFile_url();
            Picasso.with(mContext).load(headPicUrl).placeholder(R.mipmap.ic_launcher).into(image);
        }
    }

    /**
     * Final step of the image flow: the uploaded file's URL becomes headPicUrl and is shown in the
     * round image view.
     */
    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> entity) {
        headPicUrl = entity.get(0).getFile_url();
        Picasso.with(mContext).load(headPicUrl).placeholder(R.mipmap.ic_launcher).into(image);
    }
}
