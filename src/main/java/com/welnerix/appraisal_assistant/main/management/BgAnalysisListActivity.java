/*
 * Shows the background analysis entries for an id passed to this screen and opens the detail
 * screen to add or edit one. initViews asks the presenter for the list, and the presenter answers
 * through getListSuccess, which swaps the adapter's data. Both the toolbar "新增" action and a row
 * tap start the detail screen with request code 1001, and an OK result for that code loads the
 * list again. createPresenter and createView supply the presenter and this activity as its view to
 * the base class.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.contract.BgAnalysisListContract;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisListEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.BgAnalysisListPresenter;
import com.welnerix.appraisal_assistant.main.my.adapter.BgListAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class BgAnalysisListActivity extends BaseActivity<BgAnalysisListContract.View, BgAnalysisListContract.Presenter> implements BgAnalysisListContract.View {

    /**
     * These annotated fields are filled by the binding class from the layout ids and are null
     * before binding and after unbind.
     */
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;

    /**
     * Created in initViews; the add button and getListSuccess both read it, so it must exist
     * before either runs.
     */
    private BgListAdapter mBgListAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bg_analysis_list;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BgAnalysisListContract.Presenter createPresenter() {
        return new BgAnalysisListPresenter(mContext);
    }


    @Override
    public BgAnalysisListContract.View createView() {
        // The activity implements the view contract itself, so presenter callbacks such as
        // getListSuccess land here.
        return this;
    }


    @Override
    public void initData() {
    }

    /**
     * Error codes from the presenter are ignored, so a failed load leaves whatever rows are
     * already shown.
     */
    @Override
    public void getError(int code) {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes the toolbar the immersion title bar and keeps status bar text light to suit the
        // white back icon.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("背景分析列表");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add path passes type "add" and the name from this screen's own launch
                // extras.
                Intent intent = new Intent(BgAnalysisListActivity.this, BgAnalysisDetailsActivity.class);
                intent.putExtra("type", "add");
                intent.putExtra("name", getBundleValue("name"));
                // district_id is copied from the first row only when the list has entries; with an
                // empty list the detail screen gets no district_id extra.
                if (mBgListAdapter.getData().size() > 0) {
                    intent.putExtra("district_id", mBgListAdapter.getData().get(0).getDistrict_id());
                }
                // Request code 1001 is the one onActivityResult checks to decide whether to
                // reload.
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    public void initViews() {
        // Loads the rows for the "id" extra of the launching intent; the answer arrives through
        // getListSuccess.
        mPresenter.getList(getBundleIntValue("id"));
        mBgListAdapter = new BgListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mBgListAdapter);
        mBgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's entity is sent whole as the "list" extra, along with its own
                // lat/lng and type "edit", so the detail screen can edit it in place.
                BgAnalysisListEntity entity = mBgListAdapter.getData().get(position);
                Intent intent = new Intent(BgAnalysisListActivity.this, BgAnalysisDetailsActivity.class);
                intent.putExtra("list", entity);
                intent.putExtra("name", getBundleValue("name"));
                intent.putExtra("latitude", entity.getLat());
                intent.putExtra("longitude", entity.getLng());
                intent.putExtra("type", "edit");
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 reloads; a cancelled detail screen leaves the list
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1001) {
                mPresenter.getList(getBundleIntValue("id"));
            }
        }
    }


    @Override
    public void getListSuccess(List<BgAnalysisListEntity> list) {
        // setNewData replaces the adapter's list with the new one; notifyDataSetChanged then
        // redraws every row.
        mBgListAdapter.setNewData(list);
        mBgListAdapter.notifyDataSetChanged();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the base class's lifecycle transformer so its observable chains are
        // tied to this activity's lifecycle.
        return bindToLifecycle();
    }


}
