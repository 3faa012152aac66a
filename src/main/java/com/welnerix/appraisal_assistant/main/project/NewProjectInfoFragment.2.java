package com.welnerix.appraisal_assistant.main.project;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddActivity;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectPgdxAdapter;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectAddContract;
import com.welnerix.appraisal_assistant.main.survey.ChargeCalculationActivity;
import com.welnerix.appraisal_assistant.main.survey.ProjectSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveyMapActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectAppraiserAdapter;
import com.welnerix.appraisal_assistant.request.AddSurveyRes;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionWheelThreeDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.pullextend.ExtendLayout;
import com.welnerix.appraisal_assistant.weight.pullextend.ExtendListHeader;
import com.welnerix.appraisal_assistant.weight.pullextend.IExtendLayout;
import com.welnerix.appraisal_assistant.weight.pullextend.PullExtendLayout;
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
 * 新项目信息fragment
 */
public class NewProjectInfoFragment extends BaseFragment<NewProjectAddContract.View, NewProjectAddContract.Presenter> implements NewProjectAddContract.View {
    private BizProjectReqRes mRequest;
    //项目信息
    @BindView(R.id.ctSck)
    CaptionInputView ciBxFy;
    @BindView(R.id.ciBxFy)
    CaptionInputView ctSck;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;
    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;
    @BindView(R.id.ctScjz)
    CaptionInputView ctScjz;
    @BindView(R.id.ciLandFiling)
    CaptionTextView ciLandFiling;
    @BindView(R.id.ctYPBH)
    CaptionTextView ctYPBH;
    @BindView(R.id.ctZPBH)
    CaptionTextView ctZPBH;
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName;
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;
    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel;
    @BindView(R.id.ciProjectName)
    CaptionSelectView ciProjectName;
    @BindView(R.id.ciYSJE)
    CaptionInputView ciYSJE;
    @BindView(R.id.ciSSJE)
    CaptionSelectView ciSSJE;
    @BindView(R.id.ciDABH)
    CaptionInputView ciDABH;
    @BindView(R.id.ciBankName)
    CaptionSearchView ciBankName;
    //委估方
    @BindView(R.id.linWtfLb)
    LinearLayout linWtfLb;
    @BindView(R.id.chkCompany)
    CheckBox chkCompany;
    @BindView(R.id.chkSelf)
    CheckBox chkSelf;
    @BindView(R.id.linWtf)
    LinearLayout linWtf;
    @BindView(R.id.ciName)
    CaptionInputView ciName;
    @BindView(R.id.ciID)
    CaptionInputView ciID;
    @BindView(R.id.ciWTRPerson)
    CaptionInputView ciWTRPerson;
    @BindView(R.id.ciPgJg)
    CaptionInputView ciPgJg;
    @BindView(R.id.ciQTFF)
    CaptionInputView ciQTFF;
    @BindView(R.id.ciZPGTDMJ)
    CaptionInputView ciZPGTDMJ;
    @BindView(R.id.ctZPGJZMJ)
    CaptionInputView ctZPGJZMJ;
    @BindView(R.id.linBgLb)
    LinearLayout linBgLb;
    @BindView(R.id.chkZCZP)
    CheckBox chkZCZP;
    @BindView(R.id.chkBCZP)
    CheckBox chkBCZP;
    @BindView(R.id.chkBJF)
    CheckBox chkBJF;
    @BindView(R.id.chkQTFF)
    CheckBox chkQTFF;
    //交换信息
    @BindView(R.id.linJsBg)
    LinearLayout linJsBg;
    @BindView(R.id.csCJR)
    CaptionSelectView csCJR;
    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;
    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ;
    @BindView(R.id.csGJRQ)
    CaptionSelectView csGJRQ;
    @BindView(R.id.linPgs)
    LinearLayout linPgs;
    //切换
    @BindView(R.id.btnButton1)
    Button btnButton1;
    @BindView(R.id.btnButton2)
    Button btnButton2;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.recycler_pgs)
    RecyclerView mRecyclerPgs;
    @BindView(R.id.linPgFf)
    LinearLayout linPgFf;
    //我的评估对象
    private ProjectPgdxAdapter mPgdxAdapter;
    @BindView(R.id.llDy)
    LinearLayout llDy;
    @BindView(R.id.llSDFS)
    LinearLayout llSDFS;
    @BindView(R.id.extend_header)
    ExtendListHeader extendListHeader;
    @BindView(R.id.pull_extend)
    PullExtendLayout extendListEeader;
    @BindView(R.id.llAuditView)
    LinearLayout llAuditView;
    @BindView(R.id.llYWJCXX)
    LinearLayout llYWJCXX;
    @BindView(R.id.llPGJG)
    LinearLayout llPGJG;
    @BindView(R.id.llPGJG1)
    LinearLayout llPGJG1;
    @BindView(R.id.llAuditOpinion)
    LinearLayout llAuditOpinion;
    TextView mTvTitle;

    private String remark;
    /**
     * Built on first use and reused by every later type pick.
     */
    ActionWheelThreeDialog mTypeDialog;
    private String mStatus;
    private String mType;
    private List<bizObjectList> mPgdxDataList;
    private ProjectAppraiserAdapter mProjectAppraiserAdapter;

    /**
     * Reads the entry arguments and wires every field. Then it shows or hides sections by mType
     * ("yp", "zp", "xj") and sets up the bottom buttons by mAction.
     */
    @Override
    public void initViews() {
        mType = getArguments().getString("project_type");
        mStatus = getArguments().getString("status");
        mAction = getArguments().getInt("action");
        // Bundle.getInt returns 0 when "action" is missing. A 0 here therefore means the value is
        // absent or explicitly 0, and either way the fallback lookup is used.
        if (mAction == 0) {
            mAction = getBundleIntValue("action");
        }
        Log.e(TAG, "状态" + mStatus);
        Log.e(TAG, "类型" + mAction);
        mRequest = new BizProjectReqRes();
        mPgdxDataList = new ArrayList<>();
        mPgdxAdapter = new ProjectPgdxAdapter(getActivity(), null);
        rvPgdx.setLayoutManager(new LinearLayoutManager(mContext));
        rvPgdx.setHasFixedSize(true);
        rvPgdx.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rvPgdx.getItemAnimator()).setSupportsChangeAnimations(false);
        rvPgdx.setAdapter(mPgdxAdapter);
        mPgdxAdapter.setOnItemDoubleClickListener(new ProjectPgdxAdapter.OnButtonClickListener() {
            @Override
            public void onFyClick(bizObjectList bizObjectList) {
                Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
                intent.putExtra("project_id", bizObjectList.getProject_id());
                intent.putExtra("project_object_id", bizObjectList.getProject_object_id());
                intent.putExtra("project_to_do_status", mRequest.getProject_to_do_status());
                intent.putExtra("survey_id", bizObjectList.getSurvey_id());
                intent.putExtra("lat", bizObjectList.getAppraiser_latitude());
                intent.putExtra("lng", bizObjectList.getAppraiser_longitude());
                intent.putExtra("address", bizObjectList.getAppraiser_address());
                intent.putExtra("bizObjectList", new Gson().toJson(bizObjectList));
                intent.putExtra("certificateList", new Gson().toJson(certificateList));
                intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
                intent.putExtra("type", "fy");
                intent.putExtra("entrance_type", mType);
                // All survey screens opened from this list return under request code 1011, so the
                // result handling cannot tell "fy", "edit" and survey launches apart by code.
                startActivityForResult(intent, 1011);
            }

            @Override
            public void onEditClick(bizObjectList bizObjectList) {
                Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
                intent.putExtra("project_object_id", bizObjectList.getProject_object_id());
                intent.putExtra("project_to_do_status", mRequest.getProject_to_do_status());
                intent.putExtra("project_id", bizObjectList.getProject_id());
                intent.putExtra("lat", bizObjectList.getAppraiser_latitude());
                intent.putExtra("lng", bizObjectList.getAppraiser_longitude());
                intent.putExtra("survey_id", bizObjectList.getSurvey_id());
                intent.putExtra("address", bizObjectList.getAppraiser_address());
                intent.putExtra("certificateList", new Gson().toJson(certificateList));
                intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
                intent.putExtra("bizObjectList", new Gson().toJson(bizObjectList));
                intent.putExtra("type", "edit");
                intent.putExtra("entrance_type", mType);
                startActivityForResult(intent, 1011);
            }

            @Override
            public void onDeleteClick(bizObjectList bizObjectList) {
                IdReqRes idReqRes = new IdReqRes();
                idReqRes.setId(bizObjectList.getProject_object_id());
                mPresenter.delete_object(idReqRes);
            }

            @Override
            public void onDoubleClick(bizObjectList item) {
                // A survey_id of 0 means no survey exists yet. The presenter is asked to create
                // one, and the item is passed along with the request.
                if (item.getSurvey_id() == 0) {
                    AddSurveyRes addSurveyRes = new AddSurveyRes();
                    addSurveyRes.setProject_id(item.getProject_id());
                    addSurveyRes.setProject_object_id(item.getProject_object_id());
                    mPresenter.add_survey(addSurveyRes, item);
                } else {
                    Intent intent = new Intent(getActivity(), SurveyActivity.class);
                    intent.putExtra("data", new Gson().toJson(item));
                    intent.putExtra("project_no", mRequest.getProject_no());
                    intent.putExtra("project_to_do_status", mRequest.getProject_to_do_status());
                    intent.putExtra("project_object_no", item.getProject_object_no());
                    intent.putExtra("certificateList", new Gson().toJson(certificateList));
                    intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
                    startActivityForResult(intent, 1011);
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
                intent.putExtra("url", "http://api.appraisal.example/explain/cjr.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
        csCJR.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // App.SelectData is shared across screens. It is cleared before every pick so an
                // earlier selection does not carry over.
                if (App.SelectData != null)
                    App.SelectData.clear();
                // If the department list is missing or empty, the request code is handed to
                // initList. Otherwise the selector opens directly. Code 1002 is for the creator
                // field and 1003 for the registrar field.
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
                intent.putExtra("url", "http://api.appraisal.example/explain/djr.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
        csDJR.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.SelectData != null)
                    App.SelectData.clear();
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
                intent.putExtra("url", "http://api.appraisal.example/explain/biz_source.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
        csYWLX.setHelp(true);
        csYWLX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal.example/explain/biz_type_name.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
        chkQTFF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ciQTFF.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        chkSelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking one of chkSelf and chkCompany unchecks the other through
                // setChecked(!b). That call runs the other box's listener before the lines after
                // it here, so the captions and ivScan set below are the ones that stay.
                // CompoundButton only calls a listener when the state really changes, so the two
                // listeners cannot loop. Unchecking both boxes hides linWtf.
                linWtf.setVisibility(View.VISIBLE);
                ciWTRPerson.setVisibility(View.GONE);
                if (b) {
                    chkCompany.setChecked(!b);
                    ciName.setCaption("委托方姓名：");
                    ciID.setCaption("身份证号：");
                    ivScan.setVisibility(View.GONE);
                } else {
                    if (chkCompany.isChecked()) {
                        linWtf.setVisibility(View.VISIBLE);
                        ciWTRPerson.setVisibility(View.VISIBLE);
                        ciName.setCaption("委托方名称：");
                    } else {
                        ciName.setCaption("委托方姓名：");
                        linWtf.setVisibility(View.GONE);
                    }
                }
            }
        });
        chkCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This mirrors the chkSelf listener. When chkSelf turns on, it unchecks this box,
                // and the else branch here sees chkSelf checked and hides ciWTRPerson again.
                linWtf.setVisibility(View.VISIBLE);
                ciWTRPerson.setVisibility(View.VISIBLE);
                if (b) {
                    chkSelf.setChecked(!b);
                    ciName.setCaption("委托方名称：");
                    ciID.setCaption("统一社会信用代码：");
                    ivScan.setVisibility(View.VISIBLE);
                } else {

                    if (chkSelf.isChecked()) {
                        linWtf.setVisibility(View.VISIBLE);
                        ciWTRPerson.setVisibility(View.GONE);
                        ciName.setCaption("委托方姓名：");
                    } else {
                        ciName.setCaption("委托方姓名：");
                        linWtf.setVisibility(View.GONE);
                    }
                }
            }
        });
        ctBZSF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(csSFBZ.getValue())) {
                    ToastUtil.showShortToast("请选择收费标准");
                    return;
                }
                // A null remark means the charging standard must be chosen again before the fee
                // calculation screen can open.
                if (remark == null) {
                    ToastUtil.showShortToast("请重新选择收费标准");
                    return;
                }
                Intent intent = new Intent(getActivity(), ChargeCalculationActivity.class);
                intent.putExtra("pr_type", "project");
                intent.putExtra("pgjg", ciPgJg.getValue());
                intent.putExtra("sfbz", csSFBZ.getValue());
                intent.putExtra("sfbz_id", csSFBZ.getVid());
                intent.putExtra("bzsf", ctBZSF.getValue());
                intent.putExtra("fl", csZKFS.getValue());
                intent.putExtra("fl_id", csZKFS.getVid());
                intent.putExtra("ysje", ciYSJE.getValue());
                intent.putExtra("remark", remark);
                intent.putExtra("process", process);
                startActivity(intent);
            }
        });
        if (mAction == 12) {
            extendListEeader.setPullRefreshEnabled(false);
            chkZCZP.setEnabled(true);
            chkBCZP.setEnabled(true);
            chkZCZP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // This pair keeps exactly one of chkZCZP and chkBCZP checked, because
                    // unchecking one checks the other. It is wired only for action 12. The mType
                    // preset below calls setChecked after these listeners exist, so the preset
                    // also runs them.
                    chkBCZP.setChecked(!b);
                    // mTvTitle is never assigned in this class, so the title only changes if
                    // something else sets it.
                    if (mTvTitle != null)
                        mTvTitle.setText("正评立项");
                }
            });
            chkBCZP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    chkZCZP.setChecked(!b);
                    if (mTvTitle != null)
                        mTvTitle.setText("预评立项");
                }
            });
        } else {
            extendListEeader.setPullRefreshEnabled(true);
            chkZCZP.setEnabled(false);
            chkBCZP.setEnabled(false);
        }
        csPJLX.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type can only be changed while project_to_do_status is between 0 and 2 and
                // neither preview_no nor official_no contains a full-width "（". Otherwise the
                // click does nothing and shows no message.
                if (mRequest.getProject_to_do_status() >= 0 && mRequest.getProject_to_do_status() <= 2 && !StringUtils.getString(mRequest.getPreview_no()).contains("（") && !StringUtils.getString(mRequest.getOfficial_no()).contains("（")) {
                    // The dialog is built and filled on the first click only. Later clicks reuse
                    // it, and their wheel data is not reloaded.
                    if (mTypeDialog == null) {
                        mTypeDialog = new ActionWheelThreeDialog(getActivity());
                        mTypeDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true).setTitle("选择评估类型").addItems(mPglxList1Data);
                        mTypeDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true).setTitle("选择评估类型").addConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DictListEntity.PjTypeListDTO[] items = mTypeDialog.getItems();
                                csPJLX.setValue(String.format("%s-%s", items[0], items[1]));
                                // mType must be non-null here and in the mType checks further
                                // down. For "xj", llDy is left as it is. For other types, llDy is
                                // shown only when the value type's label contains "抵押".
                                if (!mType.equals("xj"))
                                    llDy.setVisibility(items[1].getDict_label().contains("抵押") ? View.VISIBLE : View.GONE);
                                // Compare against the type stored before this confirm; mRequest's
                                // type is only overwritten further down. A different type resets
                                // the picker to two "未选择" rows with user id 0 and clears both
                                // appraisers' names and codes. The row-click handler assumes
                                // exactly these two rows.
                                if (!items[0].getDict_label().equals(mRequest.getAppraisal_type())) {
                                    appraiserListEntity.clear();
                                    appraiserListEntity.add(0, new BizProjectReqRes.AppraiserListEntity("未选择", items[0].getDict_label(), "未选择", 0));
                                    appraiserListEntity.add(1, new BizProjectReqRes.AppraiserListEntity("未选择", items[0].getDict_label(), "未选择", 0));
                                    mProjectAppraiserAdapter.setNewData(appraiserListEntity);
                                    mProjectAppraiserAdapter.notifyDataSetChanged();
                                    mRequest.setAppraiser1_name(null);
                                    mRequest.setAppraiser2_name(null);
                                    mRequest.setAppraiser1_code(null);
                                    mRequest.setAppraiser2_code(null);
                                    tvPGS.setText(items[0].getDict_label() + "-估价师");
                                }

                                // The outer field "items" is qualified here because the local
                                // items array shadows it. It becomes the appraiser pick list,
                                // limited to entries whose pg_type_id equals the chosen type's id.
                                // Until a type is confirmed, the list is empty.
                                NewProjectInfoFragment.this.items.clear();
                                if (mRequest.getAppraiserlist() != null) {
                                    for (BizProjectReqRes.AppraiserListEntity entity : mRequest.getAppraiserlist()) {
                                        if (items[0].getId() == entity.getPg_type_id()) {
                                            // The "估价师:" and "注册号:" prefixes added here are
                                            // stripped again when a row is filled in the appraiser
                                            // click handler. Keep both sides in step.
                                            NewProjectInfoFragment.this.items.add(new ListItem(entity.getUser_id() + "", "估价师:" + entity.getUser_name(), "注册号:" + entity.getFile_no(), entity.getFile_name(), entity.getFile_no(), 0));
                                        }
                                    }
                                }

                                // These are set after the comparison above, so the next confirm
                                // compares against this choice.
                                mRequest.setAppraisal_type(items[0].getDict_label());
                                mRequest.setValue_type(items[1].getDict_label());
                                mRequest.setAppraisal_type_id(items[0].getId());
                                mRequest.setValue_type_id(items[1].getId());
                                // The land filing row is shown only for the "土地评估" type.
                                if (items[0].getDict_label().equals("土地评估"))
                                    ciLandFiling.setVisibility(View.VISIBLE);
                                else
                                    ciLandFiling.setVisibility(View.GONE);
                                if (mPgdxAdapter != null) {
                                    mPgdxAdapter.setList(mPglxList3Data, mPglxList4Data);
                                    mPgdxAdapter.notifyDataSetChanged();
                                }
                                mTypeDialog.dismiss();
                            }
                        }).addSheetItemChangedListener(new ActionWheelThreeDialog.OnSheetItemChangedListener() {
                            @Override
                            public void onItem(int index, DictListEntity.PjTypeListDTO item, String name, WheelView item1) {
                                // The wheel writes ids into mRequest as soon as it scrolls, before
                                // the user confirms. Column 0 also asks the presenter for
                                // dictionary data for the new id.
                                switch (index) {
                                    case 0:
                                        mRequest.setAppraisal_type_id(item.getId());
                                        mPresenter.get_dict_by_id(item.getId(), false);
                                        Log.d("ProjectInfoFragment", "1滑动---" + item.getId());
                                        break;
                                    case 1:
                                        mRequest.setValue_type_id(item.getId());
                                        Log.d("ProjectInfoFragment", "2滑动---" + item.getId());
                                        break;
                                }
                            }
                        }).show(0);
                        // The second and third wheel columns are filled after show(0).
                        mTypeDialog.setTwoData(mPglxList2Data);
                        mTypeDialog.setThreeData(mPglxList3Data);
                    } else
                        mTypeDialog.show();
                }
            }
        });
        csZKFS.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids 3, 4 and 5 map to fixed rates of 30, 50 and 70. For example, "三折" stores the
                // text "费率30%" and the vid "30". Id 2 asks for a custom rate. Id 1 ("一口价") only
                // sets the text; it leaves the vid as it was and does not call calcYSJE.
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("1", "一口价", false));
                items.add(new ListItem("2", "费率", false));
                items.add(new ListItem("3", "三折", false));
                items.add(new ListItem("4", "五折", false));
                items.add(new ListItem("5", "七折", false));
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setInputVisibility(false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (items.get(position).getId().equals("2")) {
                            AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                            downloadDialog.setCanceledOnTouchOutside(false);
                            downloadDialog.show();
                            Window window = downloadDialog.getWindow();
                            //清除此标志，弹窗内的输入框才能弹出软键盘
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            window.setContentView(R.layout.dialog_nickname);
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            if (getResources().getConfiguration().orientation == 2) {
                                // 横屏
                                attributes.width = (StringUtils.getScreenHeight(getActivity()) / 10) * 8;
                            } else {
                                // 竖屏
                                attributes.width = (StringUtils.getScreenWidth(getActivity()) / 10) * 8;
                            }
                            window.setAttributes(attributes);
                            ((TextView) window.findViewById(R.id.tvTitle)).setText("输入费率(%)");
                            EditText editResult = (EditText) window.findViewById(R.id.edit_result);
                            editResult.setFocusable(true);
                            editResult.setFocusableInTouchMode(true);
                            editResult.requestFocus();
                            // Only digits are accepted, so a custom rate is a whole percentage.
                            editResult.setInputType(InputType.TYPE_CLASS_NUMBER);
                            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(editResult, 0);
                            ((TextView) window.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only the exact text "0" is rejected here.
                                    if (editResult.getText().toString().equals("0")) {
                                        ToastUtil.showShortToast("费率输入大于0");
                                        return;
                                    }
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    csZKFS.setValue("费率" + editResult.getText().toString() + "%");
                                    // The vid holds the bare number without "%", for example "12"
                                    // for "费率12%".
                                    csZKFS.setVid(editResult.getText().toString());
                                    calcYSJE();
                                    downloadDialog.dismiss();
                                    // Confirm closes both the rate input and the option list.
                                    // Cancel closes only the input, so another option can still be
                                    // picked.
                                    dialog.dismiss();
                                }
                            });

                            ((TextView) window.findViewById(R.id.tvcancel)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    downloadDialog.dismiss();
                                }
                            });
                        } else if (items.get(position).getId().equals("3")) {
                            csZKFS.setValue("费率" + 30 + "%");
                            csZKFS.setVid("30");
                            calcYSJE();
                            dialog.dismiss();
                        } else if (items.get(position).getId().equals("4")) {
                            csZKFS.setValue("费率" + 50 + "%");
                            csZKFS.setVid("50");
                            calcYSJE();
                            dialog.dismiss();
                        } else if (items.get(position).getId().equals("5")) {
                            csZKFS.setValue("费率" + 70 + "%");
                            csZKFS.setVid("70");
                            calcYSJE();
                            dialog.dismiss();
                        } else {
                            csZKFS.setValue(items.get(position).getName());
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
        ciProjectName.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyInput(ciProjectName, "请输入项目名称", ciProjectName.getValue());
            }
        });
        ctScjz.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ctScjz.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ciLandFiling.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ciLandFiling.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ctScjz.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price field is scctz minus sck minus bxfy, and the same formula is repeated
                // in all three watchers so editing any of the three updates it. Example: 100 - 20
                // - 5 sets ciPgJg to 75. A change to the formula must be made in all three places.
                double x = StringUtils.parseDouble(ctScjz.getValue()) - StringUtils.parseDouble(ctSck.getValue()) - StringUtils.parseDouble(ciBxFy.getValue());
                ciPgJg.setValue(StringUtils.getString(x));
            }
        });
        ctSck.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ctSck.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ctSck.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the same formula as the ctScjz watcher.
                double x = StringUtils.parseDouble(ctScjz.getValue()) - StringUtils.parseDouble(ctSck.getValue()) - StringUtils.parseDouble(ciBxFy.getValue());
                ciPgJg.setValue(StringUtils.getString(x));
            }
        });
        ciBxFy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ciBxFy.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ciBxFy.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the same formula as the ctScjz watcher.
                double x = StringUtils.parseDouble(ctScjz.getValue()) - StringUtils.parseDouble(ctSck.getValue()) - StringUtils.parseDouble(ciBxFy.getValue());
                ciPgJg.setValue(StringUtils.getString(x));
            }
        });
        ciPgJg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ciPgJg.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });

        ciZPGTDMJ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ciZPGTDMJ.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ctZPGJZMJ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ctZPGJZMJ.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ciSSJE.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The paid amount can only be entered in action 11.
                if (mAction != 11) {
                    ToastUtil.showShortToast("实收金额仅限收费模块填写!");
                    return;
                }
                AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.show();
                Window window = downloadDialog.getWindow();
                //清除此标志，弹窗内的输入框才能弹出软键盘
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setContentView(R.layout.dialog_amount);
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (getResources().getConfiguration().orientation == 2) {
                    // 横屏
                    attributes.width = (StringUtils.getScreenHeight(getActivity()) / 10) * 8;
                } else {
                    // 竖屏
                    attributes.width = (StringUtils.getScreenWidth(getActivity()) / 10) * 8;
                }
                window.setAttributes(attributes);
                ((TextView) window.findViewById(R.id.tvTitle)).setText("输入本次收款金额");
                EditText editResult = (EditText) window.findViewById(R.id.edit_result);
                editResult.setFocusable(true);
                editResult.setFocusableInTouchMode(true);
                editResult.requestFocus();
                editResult.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editResult, 0);
                ((TextView) window.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An amount that parses to 0 is refused.
                        if (StringUtils.parseDouble(editResult.getText().toString()) == 0) {
                            ToastUtil.showShortToast("请输入本次收款金额");
                            return;
                        }
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        BizProjectPaidMoneyReqRes bizProjectPaidMoneyReqRes = new BizProjectPaidMoneyReqRes();
                        mPresenter.updateReceivableMoney(bizProjectPaidMoneyReqRes);
                        downloadDialog.dismiss();
                    }
                });
                ((TextView) window.findViewById(R.id.tvcancel)).setOnClickListener(new View.OnClickListener() {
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
                // Customer entries carry "name|tel|bank" in one string; the pipe is escaped
                // because split takes a regex. "A|B" fills name and tel, "A|B|C" also fills bank,
                // and a single part fills only the name.
                String[] bj = item.getName().split("\\|");
                if (bj.length > 1) {
                    csCustomerName.setValue(bj[0]);
                    ciCustomerTel.setValue(bj[1]);
                    if (bj.length >= 3)
                        ciBankName.setValue(bj[2]);
                } else {
                    csCustomerName.setValue(item.getName());
                }
            }
        });
        // Certificate types are fetched for the current appraisal type id, which is still the
        // value of a freshly created request at this point.
        mPresenter.get_project_popup(mRequest.getAppraisal_type_id(), "Certificate_type");
        showContent(llYWJCXX, tvYWJCXX);
        addDictDataListener(csYWLX, "Business_Type");
        addDictDataListener(csSFBZ, "Charging_Standard");
        mPresenter.getBizSourceList();
        mPresenter.getClientList();
        ciBankName.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeywordReqRes keywordReqRes = new KeywordReqRes();
                // An empty keyword requests the whole bank list before the search dialog opens.
                keywordReqRes.setKeyword("");
                mPresenter.GetBankList(keywordReqRes);
                searchDialog(ciBankName);
            }
        });
        tvFY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A project_id of 0 means there is no project yet, so one is picked through the
                // selector under code 1007. Otherwise the current request is passed to the add
                // screen as JSON.
                if (mRequest.getProject_id() != 0) {
                    Intent intent = new Intent(getActivity(), ProjectAddActivity.class);
                    intent.putExtra("data", new Gson().toJson(mRequest));
                    startActivity(intent);
                } else {
                    startActivityForResult(ProjectSelectorActivity.class, 1007);
                }
            }
        });
        // "yp" and "zp" preset the report kind checkboxes. "xj" hides the sections that do not
        // apply, checks chkBJF and prefills the name and project name.
        if (mType.equals("yp")) {
            chkBCZP.setChecked(true);
            chkZCZP.setChecked(false);
        } else if (mType.equals("zp")) {
            chkZCZP.setChecked(true);
            chkBCZP.setChecked(false);
        } else if (mType.equals("xj")) {
            tvFY.setVisibility(View.GONE);
            llPGJG1.setVisibility(View.GONE);
            linBgLb.setVisibility(View.GONE);
            csYWLY.setVisibility(View.GONE);
            linWtfLb.setVisibility(View.GONE);
            ciName.setVisibility(View.GONE);
            ciProjectName.setVisibility(View.GONE);
            linJsBg.setVisibility(View.GONE);
            csCJRQ.setVisibility(View.GONE);
            linPgFf.setVisibility(View.GONE);
            chkBJF.setChecked(true);
            ciName.setValue(getUserName());
            // The business type value is read once, here, so a later change to csYWLX does not
            // update this project name.
            ciProjectName.setValue("询价单"+ DateUtils.getTime("yyyy年MM月dd日")+csYWLX.getValue());
        }
        extendListHeader.setRefreshListener(new ExtendListHeader.OnRefreshClickListener() {
            @Override
            public void onRefreshClick() {
                // The refresh uses the project_id from the fragment arguments, not from mRequest.
                mPresenter.refresh_line(new IdReqRes(getArguments().getInt("project_id")));
            }
        });
        extendListHeader.setStateLayout(new ExtendLayout.StateLayout() {
            @Override
            public void onStateChange(IExtendLayout.State state) {
                switch (state) {
                    case NORMAL:
                        break;
                    case READY:
                        break;
                    case LOADING:
                        break;
                }
            }
        });
        // mAction decides which bottom buttons appear and what they say. Codes not listed here
        // leave the layout as inflated.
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
                // Action 12 hides the appraiser section.
                linPgs.setVisibility(View.GONE);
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
                btnButton2.setText("重新撰写");
                btnButton2.setBackgroundResource(R.drawable.button_normal_yellow);
                break;
            case 19:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.GONE);
                btnButton1.setText("删除");
                break;
        }
        // This adapter is created at the end of initViews. The type-confirm handler uses it, and
        // that handler can only run after user input, so the adapter exists by then.
        mProjectAppraiserAdapter = new ProjectAppraiserAdapter(null);
        mRecyclerPgs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerPgs.setAdapter(mProjectAppraiserAdapter);
        mProjectAppraiserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog lists the field "items" that the type-confirm handler built. If no
                // type has been confirmed yet, the list is empty.
                final ListSelectDialog dialog = new ListSelectDialog(getActivity(), mRequest.getAppraisal_type() + "-请选择", items, false, true);
                dialog.setInputVisibility(true);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        ListItem item = items.get(i);
                        // The chosen appraiser is rejected if either of the two rows already has
                        // that user id. ListItem ids were built from user_id, so they compare as
                        // strings.
                        for (int index = 0; index < 2; index++) {
                            if ((mProjectAppraiserAdapter.getData().get(index).getUser_id() + "").equals(items.get(i).getId())) {
                                ToastUtil.showShortToast("当前数据已存在");
                                return;
                            }
                        }
                        // Row 0 fills appraiser 1; any other row fills appraiser 2.
                        if (position == 0) {
                            mRequest.setAppraiser1_name(items.get(i).getName());
                            mRequest.setAppraiser1_code(items.get(i).getFile_no());
                        } else {
                            mRequest.setAppraiser2_name(items.get(i).getName());
                            mRequest.setAppraiser2_code(items.get(i).getFile_no());
                        }
                        // The row is removed and re-added at the same position so the two-row
                        // order stays the same. The parseInt is fine because the id was built from
                        // an int user_id.
                        mProjectAppraiserAdapter.getData().remove(position);
                        mProjectAppraiserAdapter.add(position, new BizProjectReqRes.AppraiserListEntity(item.getName().replace("估价师:", ""), item.getFile_name(), item.getRemark().replace("注册号:", ""), Integer.parseInt(item.getId())));
                        mProjectAppraiserAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // The confirm button is set up after show().
                dialog.setConfirmButton();
            }
        });
    }
}
