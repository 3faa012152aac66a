package com.welnerix.appraisal_assistant.main.survey;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.main.adapter.ProjectSearchAdapter;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import java.util.ArrayList;
import java.util.List;

public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View,ProjectAddContract.Presenter> implements ProjectAddContract.View {

    @BindView(R.id.ciTaxNum)
    CaptionSearchView ciTaxNum;
    @BindView(R.id.ciTiketCompany)
    CaptionSearchView ciTiketCompany;
    @BindView(R.id.ciComBankName)
    CaptionInputView ciComBankName;
    @BindView(R.id.ciComAccount)
    CaptionInputView ciComAccount;
    @BindView(R.id.ciComAddr)
    CaptionInputView ciComAddr;
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;
    @BindView(R.id.csCJR)
    CaptionSelectView csCJR;
    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;
    @BindView(R.id.csDKFS)
    CaptionSelectView csDKFS;
    @BindView(R.id.csDKCS)
    CaptionSelectView csDKCS;
    @BindView(R.id.ciComTel)
    CaptionInputView ciComTel;
    @BindView(R.id.kpType)
    CaptionSelectView kpType;
    @BindView(R.id.csKPJE)
    CaptionSelectView csKPJE;
    @BindView(R.id.ciSSJE)
    CaptionSelectView ciSSJE;
    @BindView(R.id.tvFY)
    TextView tvFY;
    @BindView(R.id.llFJ)
    LinearLayout llFJ;
    private BizProjectReqRes mRequest;
    private boolean isSearch=true;
    private List<DictEntity> BusinessList=new ArrayList<>();
    private List<DictEntity> LoanTypeList=new ArrayList<>();
    private List<DictEntity> LoanPercentList=new ArrayList<>();
    private List<DictEntity> ChargingStandardList=new ArrayList<>();
    private List<DictEntity> BillingTypeList=new ArrayList<>();
    private int id;
    private String keyword;
    private void setSoftInputMode(boolean open) {
        if (open){
            if (getActivity().getWindow()!=null){
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }else {
            if (getActivity().getWindow()!=null){
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }
    private Dialog mSearchDialog=null;
    private ProjectSearchAdapter mProjectSearchAdapter=null;
    public void searchDialog(CaptionSearchView view, String keywords) {
        // The dialog object is reused across calls, but its content view, adapter and listeners
        // are rebuilt on every call.
        if (mSearchDialog == null){
            mSearchDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout newsearchbottom = (LinearLayout) inflater.inflate(R.layout.bottom_map_search, null);
        EditText etKeyword = newsearchbottom.findViewById(R.id.etKeyword);
        newsearchbottom.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft input mode is forced hidden and the keyboard is closed before
                // dismissing, so the keyboard does not stay open over the fragment.
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        RecyclerView rvResult = newsearchbottom.findViewById(R.id.rvResult);
        TextView tvSearch = newsearchbottom.findViewById(R.id.tvSearch);
        RelativeLayout rlSearch = newsearchbottom.findViewById(R.id.rl_search);
        rlSearch.setAlpha(0.8F);
        tvSearch.setText("确定");
        // A fresh adapter with no data is made on each opening, so results from an earlier search
        // are not shown.
        mProjectSearchAdapter = new ProjectSearchAdapter(getActivity(), null);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator)rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(mProjectSearchAdapter);
        mProjectSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the tapped row must still be
                // in that list. Every invoice field is copied into the form at once.
                InvoiceEntity entity = (InvoiceEntity) mProjectSearchAdapter.getData().get(position);
                csKPJE.setValue(entity.getInvoice_money() + "");
                ciTiketCompany.setValue(entity.getInvoice_name() + "");
                ciTaxNum.setValue(entity.getInvoice_num() + "");
                ciComAddr.setValue(entity.getInvoice_addr() + "");
                ciComTel.setValue(entity.getInvoice_tel() + "");
                ciComBankName.setValue(entity.getInvoice_bank() + "");
                ciComAccount.setValue(entity.getInvoice_account() + "");
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        // The text is set before the watcher is attached, so the initial keywords do not fire a
        // search request.
        etKeyword.setText(keywords);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Old results are cleared on every keystroke before any new request is made.
                if (mProjectSearchAdapter.getData() != null) mProjectSearchAdapter.getData().clear();
                keyword = etKeyword.getText().toString();
                // An empty keyword turns searching back on. While isSearch is false, typing clears
                // the list but sends no request.
                if (keyword==null||keyword.equals(""))
                    isSearch=true;
                if (!isSearch)
                    return;
                KeywordReqRes keywordReqRes = new KeywordReqRes();
                keywordReqRes.setKeyword(keyword);
                 mPresenter.GetInvoiceList(keywordReqRes);
                 // This redraws the list, which has just been emptied. The new results come from
                 // the GetInvoiceList call above.
                 mProjectSearchAdapter.notifyDataSetChanged();
                Log.d("invoiceEntityList", keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Confirming writes the raw typed text into the view passed in, not the values of an
        // invoice row.
        newsearchbottom.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = etKeyword.getText().toString();
                view.setValue(input + "");
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        mSearchDialog.setContentView(newsearchbottom);
        Window dialogWindow = mSearchDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Together with the height below, this makes the dialog cover the whole screen.
        lp.width = getResources().getDisplayMetrics().widthPixels;

        newsearchbottom.measure(0, 0);
        lp.height = getResources().getDisplayMetrics().heightPixels;// 高度

        lp.alpha = 1.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mSearchDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    // Shows the cached dictionary list when it is loaded, otherwise requests it from the presenter.
    private void addDictDataListener( CaptionSelectView view,String dict_type){
        view.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each known type reads its own cached list and fills its own select view. An
                // empty cache means the list is fetched from the presenter instead.
                if (dict_type=="Billing_type"){
                    if (BillingTypeList.size() > 0)
                    showSelectorDialog(BillingTypeList,kpType,dict_type);
                    else
                        mPresenter.get_project_popup(dict_type);
                }else if (dict_type=="Business_Type"){
                    if (BusinessList.size() > 0)
                    showSelectorDialog(BusinessList,csYWLX,dict_type);
                    else
                        mPresenter.get_project_popup(dict_type);
                }else if (dict_type=="Loan_Percent"){
                    if (LoanPercentList.size() > 0)
                    showSelectorDialog(LoanPercentList,csDKCS,dict_type);
                    else
                        mPresenter.get_project_popup(dict_type);
                }else if (dict_type=="Loan_Type"){
                    if (LoanTypeList.size() > 0)
                    showSelectorDialog(LoanTypeList,csDKFS,dict_type);
                    else
                        mPresenter.get_project_popup(dict_type);
                }else if (dict_type=="Charging_Standard"){
                    // Charging_Standard opens a separate dialog and has no target view.
                    if (ChargingStandardList.size() > 0)
                    showSFBZDialog(ChargingStandardList);
                    else
                        mPresenter.get_project_popup(dict_type);
                }else{
                    mPresenter.get_project_popup(dict_type);
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initListeners() {
        // A non-zero project_id loads an existing project and shows extra sections. Zero starts a
        // new project with defaults.
        if (getArguments().getInt("project_id") != 0) {
            mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
            llFJ.setVisibility(View.VISIBLE);
            ciSSJE.setVisibility(View.VISIBLE);

        }else{
            // For a new project, the current user is filled in as both cjr and djr, and mRequest
            // must already exist.
            mPresenter.get_dict_by_id(0,true);
            csZKFS.setValue("不打折");
            csZKFS.setVid("100");
            // getUserId must return a decimal integer string, or parseInt throws a
            // NumberFormatException.
            mRequest.setCjr_id(Integer.parseInt(getUserId()));
            mRequest.setDjr_id(Integer.parseInt(getUserId()));
            mRequest.setCjr(PreferencesManager.getInstance(getActivity()).getUserName());
            mRequest.setDjr(PreferencesManager.getInstance(getActivity()).getUserName());
            csCJR.setValue( PreferencesManager.getInstance(getActivity()).getUserName());
            csDJR.setValue(PreferencesManager.getInstance(getActivity()).getUserName());
            // An optional "data" argument holds a BizProjectReqRes as JSON that pre-fills the
            // form. It is read only for new projects, and it hides tvFY.
            if (!TextUtils.isEmpty(getArguments().getString("data"))) {
                Gson gson = new Gson();
                setData(gson.fromJson(getArguments().getString("data"), BizProjectReqRes.class));
                tvFY.setVisibility(View.GONE);

            }
        }
    }

}
