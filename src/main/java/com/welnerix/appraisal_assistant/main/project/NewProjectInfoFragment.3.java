package com.welnerix.appraisal_assistant.main.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.main.home.entity.UpdateProjectType;
import com.welnerix.appraisal_assistant.main.project.adapter.BankSearchAdapter;
import com.welnerix.appraisal_assistant.main.project.entity.BankInfoRes;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectAddContract;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.EditUtil;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for a project's basic info. A nonzero "project_id" argument loads an existing project; zero
 * starts a new one with defaults.
 */
public class NewProjectInfoFragment extends BaseFragment<NewProjectAddContract.View, NewProjectAddContract.Presenter> implements NewProjectAddContract.View {
    TextView mTvTitle;

    @BindView(R.id.linPgdx)
    LinearLayout linPgdx;
    @BindView(R.id.ciBankName)
    CaptionSearchView ciBankName;
    @BindView(R.id.tvFY)
    TextView tvFY;
    @BindView(R.id.csCJR)
    CaptionSelectView csCJR;
    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;

    private List<DictListEntity.PjTypeListDTO> BusinessList = new ArrayList<>();

    private BizProjectReqRes mRequest;
    private String bank_name;
    private String bank_outlets;
    private int bank_outlets_id = 0;
    private String pgdx_id = "";

    private BankSearchAdapter mBankSearchAdapter;
    private List<BankInfoRes> bankInfoResList = new ArrayList<>();
    private List<BankInfoRes> bankInfoResSearchList = new ArrayList<>();
    private Dialog mSearchDialog = null;

    public void modifyInput(CaptionSelectView captionSelectView, String text, String value) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // An AlertDialog created without a content view sets this flag, which keeps the soft
        // keyboard away from the custom EditText added below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams params = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Width is 80% of the screen dimension, integer-divided first: 1080 / 10 * 8 = 864,
            // and 1085 also gives 108 * 8 = 864.
            params.width = StringUtils.getScreenHeight(getActivity().getApplicationContext()) / 10 * 8;
        } else {
            params.width = StringUtils.getScreenWidth(getActivity().getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(params);
        ((TextView) window.findViewById(R.id.tvTitle)).setText(text);
        final EditText editProject = (EditText) window.findViewById(R.id.edit_result);
        editProject.setText(value);
        editProject.setFocusable(true);
        editProject.setFocusableInTouchMode(true);
        editProject.requestFocus();
        // Caps input at 180 characters, the same bound the confirm handler checks.
        EditUtil.setEditTextInhibitInputSpeChat(editProject, 180);
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editProject, 0);
        ((TextView) window.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Whitespace-only input counts as empty, but a valid value is stored untrimmed.
                if (editProject.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShortToast("填写信息不能为空");
                } else if (editProject.getText().length() > 180) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("当前项目名称过长，请认真检查是否与评估报告中项目名称一致！")
                            .setConfirmText("确定")
                            .showCancelButton(false)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    // The dialog closes only here; on either error branch it stays open for
                    // editing.
                    captionSelectView.setValue(editProject.getText().toString());
                    downloadDialog.dismiss();
                }
            }
        });
        ((TextView) window.findViewById(R.id.tvcancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });


    }

    /**
     * Changes the host activity's window, so the keyboard state outlives the dialog that set it.
     */
    private void setSoftInputMode(boolean isOpen) {
        if (isOpen) {
            if (getActivity().getWindow() != null) {
                //始终显示软键盘
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            if (getActivity().getWindow() != null) {
                //始终隐藏软键盘
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }

    }

    /**
     * The Dialog is created once and reused, but its content view and adapter are rebuilt on every
     * call.
     */
    public void searchDialog(CaptionSearchView captionSearchView) {
        if (mSearchDialog == null) {
            mSearchDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        // 内容布局
        LinearLayout mDialogView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_map_search, null);
        EditText etKeyword = mDialogView.findViewById(R.id.etKeyword);
        etKeyword.setText(StringUtils.getString(ciBankName.getValue()));
        View imgClose = mDialogView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button also clears the bank choice in the view and local fields.
                // mRequest is not touched, so any bank set there earlier stays.
                ciBankName.setValue("");
                bank_name = "";
                bank_outlets = "";
                bank_outlets_id = 0;
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        RecyclerView rvResult = mDialogView.findViewById(R.id.rvResult);
        RelativeLayout rl_search = mDialogView.findViewById(R.id.rl_search);
        rl_search.setAlpha(0.8f);
        // Each opening binds a fresh adapter to the full loaded bank list.
        mBankSearchAdapter = new BankSearchAdapter(getActivity(), bankInfoResList);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator) rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(mBankSearchAdapter);
        mBankSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, which after a search is the filtered
                // list, so the index matches the row shown.
                BankInfoRes bankInfoRes = mBankSearchAdapter.getData().get(position);
                bank_name = bankInfoRes.getBank_name();
                bank_outlets = bankInfoRes.getBank_outlets();
                bank_outlets_id = bankInfoRes.getBank_outlets_id();
                mRequest.setBank_name(bankInfoRes.getBank_name());
                mRequest.setBank_outlets(bankInfoRes.getBank_outlets());
                mRequest.setBank_outlets_id(bankInfoRes.getBank_outlets_id());
                // The display value joins bank name and outlet with no separator.
                captionSearchView.setValue(bankInfoRes.getBank_name() + bankInfoRes.getBank_outlets());
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        mBankSearchAdapter.notifyDataSetChanged();
        View tvSearch = mDialogView.findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                // An empty keyword asks the presenter for the list with keyword "". Otherwise the
                // list already loaded is filtered locally by substring on name or outlet.
                if (TextUtils.isEmpty(etKeyword.getText().toString())) {
                    KeywordReqRes keywordReqRes = new KeywordReqRes();
                    keywordReqRes.setKeyword("");
                    mPresenter.GetBankList(keywordReqRes);
                } else {
                    for (int i = 0; i < bankInfoResList.size(); i++) {
                        if (bankInfoResList.get(i).getBank_name().contains(etKeyword.getText().toString()) | bankInfoResList.get(i).getBank_outlets().contains(etKeyword.getText().toString())) {
                            // Matches are copied into new BankInfoRes objects rather than shared
                            // with the source list.
                            bankInfoResSearchList.add(new BankInfoRes(bankInfoResList.get(i).getBank_name(), bankInfoResList.get(i).getBank_outlets(), bankInfoResList.get(i).getBank_outlets_id()));
                        }
                    }
                    mBankSearchAdapter.getData().clear();
                    mBankSearchAdapter.setNewData(bankInfoResSearchList);
                    mBankSearchAdapter.notifyDataSetChanged();
                }
            }
        });
        mSearchDialog.setContentView(mDialogView);

        //获得dialog的window窗口
        Window window = mSearchDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //获得window窗口的属性
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.x = 0;
        lp.y = 0;
        // The dialog window takes the full display width and height.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        mDialogView.measure(0, 0);
        //设置窗口高度为屏幕高度
        lp.height = getResources().getDisplayMetrics().heightPixels;
        //将属性设置给窗口
        lp.alpha = 1.0f;
        window.setAttributes(lp);
        mSearchDialog.show();

    }

    /**
     * A location with id 0 has not been saved yet. Its presence means a new evaluation object is
     * being added, which needs confirmation before the project type is updated.
     */
    public void checkId(CheckBox cbID, boolean isSelect) {
        for (int i = 0; i < mRequest.getProjectLocationList().size(); i++) {
            if (mRequest.getProjectLocationList().get(i).getId() == 0) {
                // pgdx_id is only ever set to "0" here and never reset, so once such a location is
                // seen, every later call shows the prompt.
                pgdx_id = "0";
            }
        }
        if (pgdx_id.equals("0")) {
            // While the prompt is open the box shows isSelect. Confirm flips it to !isSelect;
            // cancel leaves it at isSelect.
            cbID.setChecked(isSelect);
            new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("您正在新增评估对象，点击确认后将创建一条新的查勘，且当前项目状态会变更为待查勘")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            UpdateProjectType updateProjectType = new UpdateProjectType();
                            // An empty UpdateProjectType is sent; the presenter gets no fields
                            // from this fragment.
                            mPresenter.update_project_type(updateProjectType);
                            cbID.setChecked(!isSelect);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    })
                    .show();
        } else {
            UpdateProjectType updateProjectType = new UpdateProjectType();
            mPresenter.update_project_type(updateProjectType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void addDictDataListener(CaptionSelectView captionSelectView, String key) {
        captionSelectView.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Business_Type uses the cached list when it is non-empty; an empty cache falls
                // through to the popup request below. Charging_Standard goes to the dictionary
                // call instead. Every other key uses the popup request for the current appraisal
                // type.
                if (key == "Business_Type") {
                    if (BusinessList.size() > 0) {
                        showSelectorDialog(BusinessList, csYWLX);
                        return;
                    }
                } else if (key == "Charging_Standard") {
                    mPresenter.get_dict(key, "Charging_Standard");
                    return;
                }
                mPresenter.get_project_popup(mRequest.getAppraisal_type_id(), key);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The title view is looked up once, and only when the host is NewProjectAddActivity. Under
        // any other host mTvTitle stays null.
        if (activity instanceof NewProjectAddActivity) {
            NewProjectAddActivity newProjectAddActivity = (NewProjectAddActivity) activity;
            if (mTvTitle == null) {
                mTvTitle = (TextView) newProjectAddActivity.findViewById(R.id.mTvTitle);
            }
        }
    }

    @Override
    public void initListeners() {
        // getArguments() must be non-null here. For a new project mRequest must already exist,
        // since defaults are written into it.
        if (getArguments().getInt("project_id") != 0) {
            mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
            linPgdx.setVisibility(View.VISIBLE);
        } else {
            mPresenter.get_dict_by_id(0, true);
            csZKFS.setValue("不打折");
            csZKFS.setVid("100");
            // A new project defaults both the undertaker and the docking person to the current
            // user. The request and the two selectors are kept in step: name shown, user id as
            // vid.
            mRequest.setProject_undertaker_id(StringUtils.toInt(getUserId()));
            mRequest.setBusiness_docking_id(StringUtils.toInt(getUserId()));
            mRequest.setProject_undertaker(getUserName());
            mRequest.setBusiness_docking(getUserName());
            csCJR.setValue(getUserName());
            csDJR.setValue(getUserName());
            csCJR.setVid(getUserId());
            csDJR.setVid(getUserId());
            // Optional JSON in "data" prefills the new project through setData, which runs after
            // the user defaults above. Whatever it sets wins.
            if (!TextUtils.isEmpty(getArguments().getString("data"))) {
                BizProjectReqRes mData = new Gson().fromJson(getArguments().getString("data"), BizProjectReqRes.class);
                setData(mData);
                tvFY.setVisibility(View.GONE);
            }
        }
    }

}
