/*
 * Shows one category's search results as a list in which tapping an item toggles its checked mark.
 * `initViews` parses the JSON from the "result" argument, fills the adapter with it and wires the
 * toggle. `getCheckList` later reads back the checked items for the enclosing dialog. Views are
 * bound after the base class inflates the layout and unbound when the view is destroyed.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.survey.adapter.PoiResultAdpter;
import com.welnerix.appraisal_assistant.main.survey.adapter.PoiResultEntity;
import com.welnerix.appraisal_assistant.request.BaiDuMapSearchInfoReqRes;

import java.util.ArrayList;
import java.util.List;

public class PoiResultFragment extends BaseFragment {

    private PoiResultAdpter mAdapter;

    private SurveyMapActivity.OnPoiAddressItemClickListener mOnItemClickListener;
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Set in `onCreateView` and used in `onDestroyView` to release the bound views.
     */
    Unbinder unbinder;
    int type;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter and no view, because this page talks to no presenter.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    public void setOnPoiAddressItemClickListener(SurveyMapActivity.OnPoiAddressItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Stores the keyword, a parcelable result list and a tag, under the keys "keyword", "reulst"
     * and "tag".
     */
    public static PoiResultFragment newInstance(String category, ArrayList<PoiResultEntity> mPoiResults, String tag) {
        PoiResultFragment fragment = new PoiResultFragment();
        Bundle args = new Bundle();
        args.putString("keyword", category);
        args.putParcelableArrayList("reulst", mPoiResults);
        args.putString("tag", tag);
        Gson gson = new Gson();
        Log.w("data", gson.toJson(mPoiResults));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the results as a JSON string under "result", which is the key `initViews` reads.
     */
    public static PoiResultFragment newInstance(String mPoiResults) {
        PoiResultFragment fragment = new PoiResultFragment();
        Bundle args = new Bundle();
        args.putString("result", mPoiResults);

        fragment.setArguments(args);
        return fragment;
    }

    private List<BaiDuMapSearchInfoReqRes> mDataList = null;
    private int mCategoryId = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_poi_result;

    }


    @Override
    public void initViews() {
        Gson gson = new Gson();

        // The JSON arrives from the dialog with `checked` flags already set, so pre-selected items
        // appear checked on first display.
        mDataList = gson.fromJson(getArguments().getString("result"), new TypeToken<List<BaiDuMapSearchInfoReqRes>>() {
        }.getType());

        mAdapter = new PoiResultAdpter(getActivity(), mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Change animations are turned off so that toggling an item and refreshing the whole list
        // does not fade every row; the cast assumes the default item animator.
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (BaiDuMapSearchInfoReqRes dictDataRes : mAdapter.getData()) {
                    // Toggles every item whose uid equals the tapped item's uid, so duplicate
                    // entries for the same place change together; a null uid on any item would
                    // throw here.
                    if (dictDataRes.getUid().equals(mAdapter.getData().get(position).getUid())) {
                        dictDataRes.setChecked(!dictDataRes.isChecked());
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setNewData(mDataList);
        mAdapter.setEnableLoadMore(true);
    }

    public void initData() {

    }

    @Override
    public void initListeners() {
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
        mErrorView.setOnClickListener(retryListener);
        mNoDataView.setOnClickListener(retryListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after `super.onCreateView`, because the root view must exist before
        // `@BindView` fields can be looked up in it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown clears the bound view fields, so they are not used
        // between `onDestroyView` and a later recreation.
        unbinder.unbind();
    }

    public List<BaiDuMapSearchInfoReqRes> getCheckList() {
        List<BaiDuMapSearchInfoReqRes> list = new ArrayList<>();
        // Before `initViews` has run there is no adapter, so an empty list is returned instead of
        // failing.
        if (mAdapter == null) {
            return list;
        }
        if (mAdapter.getData() == null) {
            return list;
        }
        for (BaiDuMapSearchInfoReqRes baiDuMapSearchInfoReqRes : mAdapter.getData()) {
            if (baiDuMapSearchInfoReqRes.isChecked()) {
                list.add(baiDuMapSearchInfoReqRes);
            }
        }
        return list;
    }

    private void initList() {

    }

}
