/*
 * Sets up five lists for a project's performance data (income, appraisers, expenditure, business,
 * achievements) and lets the user swap an appraiser. On setup it asks the presenter for the
 * project by the id stored in its arguments, then attaches an empty adapter to each list. Picking
 * a replacement appraiser builds a two-slot "first|second" string and sends it through
 * update_appraiser. The success callback requests the project again and empties all five adapters.
 * Tapping an expenditure row opens an office detail screen.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeInfoActivity;
import com.welnerix.appraisal_assistant.main.project.entity.summaryListEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.AppraiserAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.BusinessPerformanceAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ExpenditurePerformanceAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.IncomePerformanceAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.PerformanceAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_performance_Entity;
import com.welnerix.appraisal_assistant.request.AppraiserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class PerformanceFragment extends BaseFragment<PerformanceContract.View, PerformanceContract.Presenter> implements PerformanceContract.View{

    @BindView(R.id.recycler_income)
    RecyclerView InComeRecyclerview;
    @BindView(R.id.recycler_appraiser)
    RecyclerView AppraiserRecyclerview;
    @BindView(R.id.recycler_expenditure)
    RecyclerView ExpenditureRecyclerview;
    @BindView(R.id.recycler_business_performance)
    RecyclerView BusinessRecyclerview;
    @BindView(R.id.recycler_achievements)
    RecyclerView AchievementsRecyclerview;
    @BindView(R.id.tv_standard_fee)
    TextView   tvStandardFee;
    @BindView(R.id.tv_pr_profits)
    TextView   tvPrProfits;
    @BindView(R.id.tv_total_income)
    TextView   tvTotalIncome;
    @BindView(R.id.tv_pay_money)
    TextView   tvPayMoney;
    @BindView(R.id.tv_business_js)
    TextView   tvBusinessJs;
    @BindView(R.id.tv_business_total_jt)
    TextView   tvBusinessTotalJt;
    @BindView(R.id.tv_js_js)
    TextView   tvJsJs;
    @BindView(R.id.tv_js_total_jt)
    TextView   tvJsTotalJt;
    private PerformanceAdapter mPerformanceAdapter;
    private double num;
    private AppraiserAdapter mAppraiserAdapter;
    private IncomePerformanceAdapter mInComePerformanceAdapter;
    private BusinessPerformanceAdapter mBusinessPerformanceAdapter;
    private ExpenditurePerformanceAdapter mExpenditurePerformanceAdapter;
    /**
     * The id is stored under "project_id", the key that initViews, the appraiser dialog and
     * update_appraiser_ok read back with getBundleIntValue.
     */
    public static PerformanceFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("project_id", id);
        PerformanceFragment fragment = new PerformanceFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_performance_view;
    }

    @Override
    public PerformanceContract.Presenter createPresenter() {
        return new PerformancePresenter(mContext);
    }

    @Override
    public PerformanceContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
            // The project is requested with the id from the fragment's arguments, before the
            // adapters below are created.
            IdReqRes idRes=new IdReqRes();
            idRes.setId(getBundleIntValue("project_id"));
            mPresenter.get_by_id(idRes);
        Log.d("PerformanceFragment", "project_id-- " +" "+getBundleIntValue("project_id"));

        // Passing null data gives BaseQuickAdapter an empty list of its own. getData() returns
        // that list, and update_appraiser_ok later clears it in place.
        mAppraiserAdapter = new AppraiserAdapter(null);
        AppraiserRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        AppraiserRecyclerview.setAdapter(mAppraiserAdapter);
        mAppraiserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choices are built from the appraiser rows already in the adapter. Each
                // item's id is the user id as text, and its two text lines are the name and the
                // registration number.
                List<ListItem> lists = new ArrayList<>();
                for (biz_performance_Entity.AppraiserDTO appraiser: mAppraiserAdapter.getData()) {
                    lists.add(new ListItem(appraiser.getUser_id()+"", "估价师:"+appraiser.getUser_name(), "注册号:"+appraiser.getFile_no(), false));
                }
                ListSelectDialog dialog=new ListSelectDialog(getActivity(), "请选择", lists, false, true);
                dialog.setInputVisibility(true);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int Lposition1, long id) {
                        // Only the first two rows are read, so the adapter must hold at least two
                        // appraisers. Their ids are joined as, for example, "7,9," and each is
                        // compared with the chosen id. A match shows a toast and returns with the
                        // dialog still open.
                        String user_ids="";
                        for (int i = 0; i <2; i++) {
                            user_ids += mAppraiserAdapter.getData().get(i).getUser_id()+",";
                            if (
                                     (mAppraiserAdapter.getData().get(i).getUser_id()+"").equals(lists.get(Lposition1).getId())) {
                                ToastUtil.showShortToast("当前数据已存在");
                                return;
                            }
                        }
                        int[] str_1 = StringUtils.stringConvertInt(user_ids);
                        String str = "";
                        // str ends as the last converted id that differs from the tapped row's id,
                        // which is the appraiser being kept. With rows 7 and 9, if the conversion
                        // yields 7 and 9 and row 0 is tapped, str is "9".
                        for (int j = 0; j < str_1.length; j++) {
                            if ( str_1[j] != mAppraiserAdapter.getData().get(position).getUser_id()) {
                                str = str_1[j]+"";
                            }
                        }
                        AppraiserReqRes appraiserReq=new AppraiserReqRes();
                        appraiserReq.setProject_id(getBundleIntValue("project_id"));
                        // The tapped position decides which slot the new appraiser takes. Choosing
                        // 12 on row 0 sends "12|9"; choosing 12 on row 1 (str is "7") sends
                        // "7|12".
                        if(position==0)
                            appraiserReq.setAppraiser(lists.get(Lposition1).getId()+"|"+str);
                        else
                            appraiserReq.setAppraiser(str+"|"+lists.get(Lposition1).getId());
                        // The dialog closes right after the request is sent, not when the request
                        // succeeds.
                        mPresenter.update_appraiser(appraiserReq);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.setConfirmButton();
            }
        });
        mExpenditurePerformanceAdapter = new ExpenditurePerformanceAdapter(null);
        ExpenditureRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ExpenditureRecyclerview.setAdapter(mExpenditurePerformanceAdapter);
        // Tapping an expenditure row opens OfficeInfoActivity, passing the row's getBiil_id()
        // value as the "id" extra.
        mExpenditurePerformanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), OfficeInfoActivity.class);
                intent.putExtra("id", mExpenditurePerformanceAdapter.getItem(position).getBiil_id());
                startActivity(intent);
            }
        });
        // The income, business and achievements lists get no item click listener.
        mInComePerformanceAdapter = new IncomePerformanceAdapter(null);
        InComeRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        InComeRecyclerview.setAdapter(mInComePerformanceAdapter);
        mBusinessPerformanceAdapter = new BusinessPerformanceAdapter(null);
        BusinessRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        BusinessRecyclerview.setAdapter(mBusinessPerformanceAdapter);
        mPerformanceAdapter = new PerformanceAdapter(null);
        AchievementsRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        AchievementsRecyclerview.setAdapter(mPerformanceAdapter);

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void get_by_id_ok(List<summaryListEntity> list) {

    }

    @Override
    public void update_appraiser_ok(String res) {
        // After a successful appraiser change, the project is fetched again and all five adapters
        // are emptied in place, so no old rows stay on screen. notifyDataSetChanged is needed
        // because each list was changed directly rather than through the adapter.
        IdReqRes idRes=new IdReqRes();
        idRes.setId(getBundleIntValue("project_id"));
        mPresenter.get_by_id(idRes);
        mAppraiserAdapter.getData().clear();
        mAppraiserAdapter.notifyDataSetChanged();
        mInComePerformanceAdapter.getData().clear();
        mInComePerformanceAdapter.notifyDataSetChanged();
        mBusinessPerformanceAdapter.getData().clear();
        mBusinessPerformanceAdapter.notifyDataSetChanged();
        mExpenditurePerformanceAdapter.getData().clear();
        mExpenditurePerformanceAdapter.notifyDataSetChanged();
        mPerformanceAdapter.getData().clear();
        mPerformanceAdapter.notifyDataSetChanged();
        // res is shown exactly as given, so the text the user sees comes from the presenter.
        ToastUtil.showShortToast(res);
    }

    @Override
    public void getError(int error) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands out the base fragment's bindToLifecycle transformer through the contract's
        // bindLifecycle.
        return bindToLifecycle();
    }
}
