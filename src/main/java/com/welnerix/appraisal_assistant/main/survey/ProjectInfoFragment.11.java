package com.welnerix.appraisal_assistant.main.survey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectLocationEntity;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectPgdxAdapter;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import java.util.ArrayList;
import java.util.List;

public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter>
        implements ProjectAddContract.View {
    @BindView(R.id.ciJobName)
    CaptionInputView ciJobName;
    @BindView(R.id.ciWTRName)
    CaptionInputView ciWTRName;
    @BindView(R.id.ciWTRPhone)
    CaptionInputView ciWTRPhone;
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;
    private int id;
    @BindView(R.id.llPGWZ)
    LinearLayout llPGWZ;
    ProjectPgdxAdapter mPgdxAdapter;
    /**
     * This list must be set before a submit or delete, since both read and change it directly.
     */
    private List<ProjectLocationEntity> mPgdxDataList;
    @BindView(R.id.rvPgdx)
    RecyclerView rvPgdx;
    @BindView(R.id.tvPGWZ)
    TextView tvPGWZ;
    private int mAction = 0;
    /**
     * These are the choices for the survey type picker. Stored type labels are matched against
     * them when an entry is opened.
     */
    private List<DictListEntity.PjTypeListDTO> mPglxList3Data = new ArrayList<>();

    /**
     * 增加查勘对象
     */
    public void addPgdx(ProjectLocationEntity details, boolean isadd, boolean isClick) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM leaves both flags off. That lets the
        // inputs in the custom layout raise the soft keyboard. An AlertDialog built without its
        // own text field would otherwise block input focus.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The content is replaced only after show(), because AlertDialog installs its own layout
        // when it is first shown. Setting it earlier would be overwritten.
        window.setContentView(R.layout.layout_evaluation_object);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(details == null || isadd ? "新增查勘对象" : "编辑查勘对象");
        CaptionInputView etZDZLQZ = window.findViewById(R.id.etZDZLQZ);
        etZDZLQZ.getEditText().setFocusable(true);
        etZDZLQZ.getEditText().setFocusableInTouchMode(true);
        etZDZLQZ.getEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etZDZLQZ.getEditText(), 0);
        CaptionSelectView csCKPGFL = window.findViewById(R.id.csCKPGFL);
        CaptionInputView etZDZL = window.findViewById(R.id.etZDZL);
        CaptionInputView etFWZL = window.findViewById(R.id.etFWZL);
        CaptionInputView etName = window.findViewById(R.id.etName);
        CaptionInputView etJobName = window.findViewById(R.id.etJobName);
        CaptionInputView etPhone = window.findViewById(R.id.etPhone);
        // The house location field is only hidden, not cleared. Its value still goes into the
        // duplicate key and into the saved entry.
        if (csPJLX.getValue().contains("房地产评估")) {
            etFWZL.setVisibility(View.VISIBLE);
        } else {
            etFWZL.setVisibility(View.GONE);
        }
        show(etZDZLQZ, "located_prefix");
        show(etZDZL, "located");
        show(etFWZL, "located_houses");
        List<ListItem> items = new ArrayList<>();
        csCKPGFL.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPglxList3Data == null) {
                    ToastUtil.showShortToast("请选择业务类型");
                    return;
                }
                for (DictListEntity.PjTypeListDTO item : mPglxList3Data) {
                    items.add(new ListItem("" + item.getId(), item.getDict_label(), false));
                }
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        csCKPGFL.setValue(items.get(position).getName());
                        csCKPGFL.setVid(items.get(position).getId());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        if (details != null) {
            csCKPGFL.setVid(details.getPg_type3_id() + "");
            csCKPGFL.setValue(details.getPg_type3());
            etZDZLQZ.setValue(details.getLocated_prefix());
            etZDZL.setValue(details.getLocated());
            etFWZL.setValue(details.getLocated_houses());
            etName.setValue(details.getName());
            etJobName.setValue(details.getJob());
            etPhone.setValue(details.getPhone());
        } else {
            // A new entry starts with the client name, job and phone already entered on the page.
            etName.setValue(ciWTRName.getValue());
            etJobName.setValue(ciJobName.getValue());
            etPhone.setValue(ciWTRPhone.getValue());
        }
        View ivClose = window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏键盘
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });

        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        TextView btnDelete = window.findViewById(R.id.btnDelete);
        // The delete button only appears when editing an existing entry.
        btnDelete.setVisibility(details == null || isadd ? View.GONE : View.VISIBLE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏键盘
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The checks run in this order and stop at the first empty required field. The
                // first name prefix and the job are optional.
                if (csCKPGFL.getValue().equals("")) {
                    ToastUtil.showShortToast("请选择查勘类型");
                    return;
                }
                if (etZDZL.getValue().equals("")) {
                    ToastUtil.showShortToast("请输入宗地坐落");
                    return;
                }
                if (etName.getValue().equals("")) {
                    ToastUtil.showShortToast("请输入姓名");
                    return;
                }
                if (etPhone.getValue().equals("")) {
                    ToastUtil.showShortToast("请输入联系电话");
                    return;
                }

                // Only the length is checked here. Any value of 11 or more characters passes.
                if (etPhone.getValue().length() < 11) {
                    ToastUtil.showShortToast("联系电话输入不正确，请检查您的输入");
                    return;
                }
                // Only add mode checks for duplicates; edits are saved without this check. The key
                // is the plain concatenation of prefix, land location and house location. For
                // example "A"+"1"+"" matches an existing "A"+"1"+"", and the add is refused.
                if (details == null || isadd) {
                    //在这里判断查勘对象的相同字段
                    String value = etZDZLQZ.getValue() + etZDZL.getValue() + etFWZL.getValue();
                    for (ProjectLocationEntity pg : mPgdxDataList) {
                        String value2 = pg.getLocated_prefix() + pg.getLocated() + pg.getLocated_houses();
                        if (value2.equals(value)) {
                            ToastUtil.showShortToast("坐落前缀+宗地坐落+房屋坐落的组合字段在同一个项目中不允许重复,请检查您的输入");
                            return;
                        }
                    }
                    ProjectLocationEntity detail = new ProjectLocationEntity();
                    detail.setLocated_prefix(etZDZLQZ.getValue());
                    detail.setLocated(etZDZL.getValue());
                    detail.setLocated_houses(etFWZL.getValue());
                    detail.setName(etName.getValue());
                    detail.setJob(etJobName.getValue());
                    detail.setPhone(etPhone.getValue());
                    detail.setPg_type3(csCKPGFL.getValue());
                    detail.setPg_type3_id(Integer.parseInt(csCKPGFL.getVid()));
                    // The index equals the list size before the append, so appended entries are
                    // numbered 0, 1, 2 and so on in order.
                    detail.setIndex(mPgdxDataList.size());
                    mPgdxDataList.add(detail);
                    llPGWZ.setVisibility(View.VISIBLE);
                    Drawable drawable_up = getResources().getDrawable(R.mipmap.icon_up);
                    drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                    tvPGWZ.setCompoundDrawables(null, null, drawable_up, null);
                    if (mPgdxDataList.size() == 0) {
                        tvPGWZ.setText("查勘对象（至少添加一个）");
                    } else {
                        tvPGWZ.setText("查勘对象(共有" + mPgdxDataList.size() + "个)");
                    }
                } else {
                    details.setLocated_prefix(etZDZLQZ.getValue());
                    details.setLocated(etZDZL.getValue());
                    details.setLocated_houses(etFWZL.getValue());
                    details.setName(etName.getValue());
                    details.setJob(etJobName.getValue());
                    details.setPhone(etPhone.getValue());
                    details.setPg_type3(csCKPGFL.getValue());
                    details.setPg_type3_id(Integer.parseInt(csCKPGFL.getVid()));

                }

                // Mode 12 rebuilds the adapter over the same list on every submit and binds its
                // listeners again. In any other mode, mPgdxAdapter must already be set, because it
                // is used below without a check.
                if (mAction == 12) {
                    mPgdxAdapter = new ProjectPgdxAdapter(getActivity(), mPgdxDataList, csPJLX.getValue(), mPglxList3Data);
                    rvPgdx.setLayoutManager(new LinearLayoutManager(mContext));
                    rvPgdx.setHasFixedSize(true);
                    rvPgdx.setNestedScrollingEnabled(false);
                    ((SimpleItemAnimator) (rvPgdx.getItemAnimator())).setSupportsChangeAnimations(false);
                    rvPgdx.setAdapter(mPgdxAdapter);
                    mPgdxAdapter.setOnItemDoubleClickListener(new ProjectPgdxAdapter.OnButtonClickListener() {
                        @Override
                        public void onClick(ProjectLocationEntity detail) {
                            // A single click edits the entry in place. Submit writes into this
                            // same object.
                            addPgdx(detail, false, true);
                        }

                        @Override
                        public void onDoubleClick(ProjectLocationEntity data) {
                            // A double click opens an existing entry in add mode. Its values are
                            // prefilled, but submit appends a new entry and leaves the original
                            // untouched.
                            addPgdx(data, true, true);
                        }
                    });


                    mPgdxAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                            // A long press opens the read-only dialog for starting the survey of
                            // that entry.
                            ProjectLocationEntity details = mPgdxAdapter.getItem(position);
                            addStartPgdx(details);
                            return true;
                        }
                    });
                }
                mPgdxAdapter.notifyDataSetChanged();
                downloadDialog.dismiss();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("确定删除吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // position counts through the adapter data but is used to remove
                                // from mPgdxDataList, so both must hold the same entries in the
                                // same order. The first entry whose id matches is removed.
                                int position = 0;
                                for (ProjectLocationEntity pgxdData : mPgdxAdapter.getData()) {
                                    // At least one survey object must remain, so deletion is
                                    // refused while the list holds a single entry.
                                    if (mPgdxAdapter.getData().size() == 1) {
                                        ToastUtil.showShortToast("至少保留一个");
                                        return;
                                    }
                                    if (pgxdData.getId() == details.getId()) {
                                        mPgdxDataList.remove(position);
                                        break;
                                    }
                                    position++;
                                }
                                tvPGWZ.setText("查勘对象(共有" + mPgdxDataList.size() + "个)");
                                mPgdxAdapter.notifyDataSetChanged();
                                downloadDialog.dismiss();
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
        });

        // If the stored type label is no longer among the current choices, the shown value is
        // cleared. The submit check then refuses to save until a type is picked again. When
        // details is null, the value is always cleared.
        boolean isNull = false;
        for (int i = 0; i < mPglxList3Data.size(); i++) {
            if (details != null) {
                if (mPglxList3Data.get(i).getDict_label().equals(details.getPg_type3())) {
                    isNull = true;
                }
            }
        }
        if (!isNull) {
            //经过循环判断,如果查勘详情和类型列表里面找不到对应的字段，则清空详情里面的查勘类型
            csCKPGFL.setValue("");
        }
    }

    /**
     * 开始查勘
     */
    public void addStartPgdx(ProjectLocationEntity details) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.layout_evaluation_long_object);
        CaptionTextView etName = window.findViewById(R.id.etName);
        CaptionTextView etJobName = window.findViewById(R.id.etJobName);
        LinearLayout llPhone = window.findViewById(R.id.llPhone);
        LinearLayout llCaption = window.findViewById(R.id.llCaption);
        TextView tvNamePhone = window.findViewById(R.id.tvNamePhone);
        TextView tvValue = window.findViewById(R.id.tvValue);
        etName.setValue(details.getName());
        etJobName.setValue(details.getJob());
        tvNamePhone.setText(details.getPhone());
        tvValue.setText(details.getLocated_prefix() + details.getLocated() + details.getLocated_houses());
        llCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("点击确定拨打电话？\n" + ciWTRPhone.getValue())
                        .setCancelText("点错了")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                StringUtils.callPhone((Activity) mContext, ciWTRPhone.getValue());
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
        });

        llPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //跳转到手机通讯录新增联系人界面
                Intent intent = new Intent(Intent.ACTION_INSERT);
                // Each setType replaces the previous type, so the intent is sent with the
                // raw_contact type only.
                intent.setType("vnd.android.cursor.dir/person");
                intent.setType("vnd.android.cursor.dir/contact");
                intent.setType("vnd.android.cursor.dir/raw_contact");
                // The new contact is filled from the page's client fields, not from this survey
                // object.
                intent.putExtra("name", ciWTRName.getValue());
                intent.putExtra("phone", ciWTRPhone.getValue());
                intent.putExtra("job_title", ciJobName.getValue());
                startActivity(intent);

                // Returning false leaves the long press unconsumed. Lifting the finger then also
                // runs the click listener on llPhone.
                return false;
            }
        });

        View ivClose = window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Marks the field as having help and opens its explanation page on click. The URL is built
     * from the key; for example, "located" opens .../explain/located.html.
     */
    public void show(CaptionInputView ciView, final String value) {
        ciView.setHelp(true);
        ciView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal.example/explain/" + value + ".html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
    }
}
