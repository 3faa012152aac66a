/*
 * Shows a bottom sheet of map search results grouped into categories. A horizontal strip of
 * categories stays in step with a pager that holds one result-list fragment per category. Clicking
 * a category or swiping the pager moves the checked mark and scrolls the strip. Tapping a single
 * result forwards it and closes the sheet. Submit gathers the checked results of every category,
 * paired by index with the category ids.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.PoiResultCategoryAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.PoiResultCategoryEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.PoiResultEntity;
import com.welnerix.appraisal_assistant.request.BizSurveyAreaConditionReqRes;
import com.welnerix.appraisal_assistant.request.SysDictDataMapSearchReqRes;

import java.util.ArrayList;
import java.util.List;

public class PoiResultDialogFragment extends DialogFragment {
    private View mRootView;//缓存Fragment view
    /**
     * Filled by neither factory nor view code here; the displayed data comes from `mDataList`.
     */
    private List<PoiResultEntity> mPoiResults;
    private boolean mShouldScroll;
    /**
     * Together with `mShouldScroll`, records a strip scroll target that lay beyond the last
     * visible item when it was requested.
     */
    private int mToPosition;
    private PoiResultCategoryAdapter mPoiResultCategoryAdapter = null;
    private TabFragmentPagerAdapter mPoiResultAdapter;
    /**
     * Pager pages, one per entry of `mDataList` and in the same order, which `getCheckList` relies
     * on to pair pages with categories by index.
     */
    private List<Fragment> mList = new ArrayList<>();
    private SurveyMapActivity.OnPoiAddressItemClickListener mOnItemClickListener;
    private OnButtonClickListener onButtonClickListener;
    private List<PoiResultCategoryEntity> mSearchKeys = null;
    private List<SysDictDataMapSearchReqRes> mDataList = null;

    public void setOnPoiAddressItemClickListener(SurveyMapActivity.OnPoiAddressItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    /**
     * Stores both lists as parcelable arrays, under the keys "searchkey" and "result".
     */
    public static PoiResultDialogFragment newInstance(ArrayList<PoiResultCategoryEntity> searchKeys, ArrayList<PoiResultEntity> results) {
        PoiResultDialogFragment fragment = new PoiResultDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("searchkey", searchKeys);
        args.putParcelableArrayList("result", results);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the results as a JSON string under "result", which is the form `onCreateView` parses.
     */
    public static PoiResultDialogFragment newInstance(String result) {
        PoiResultDialogFragment fragment = new PoiResultDialogFragment();
        Bundle args = new Bundle();
        args.putString("result", result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in `onStart` rather than at creation, once the dialog has a
        // window whose attributes can be overridden.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置显示位置
        params.gravity = Gravity.BOTTOM;
        //设置Dialog宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
        //去除背景间距
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        Gson gson = new Gson();
        // Parses the "result" argument as a JSON list of categories; the code below reads element
        // 0, so the list must hold at least one category.
        mDataList = gson.fromJson(getArguments().getString("result"), new TypeToken<List<SysDictDataMapSearchReqRes>>() {
        }.getType());

        // The inflated view is cached, so a second `onCreateView` reuses the same root instead of
        // inflating a new one.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.bottom_map_poiresult, container, false);
        }
        slideToUp(mRootView);
        RecyclerView rvCategory = mRootView.findViewById(R.id.rvCategory);
        ViewPager viewPager = mRootView.findViewById(R.id.viewpager);
        TextView tvTitle = mRootView.findViewById(R.id.tvTitle);
        // `getTag()` is the tag given when the dialog was shown; the near-search tag swaps in a
        // title that asks the user to choose a property.
        if (getTag().equals("tagNearSearch")) {
            tvTitle.setText("请选择楼盘");
        }

        //分类数据
        mDataList.get(0).setChecked(true);
        mPoiResultCategoryAdapter = new PoiResultCategoryAdapter(mDataList);
        mPoiResultCategoryAdapter.setmContext(getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCategory.setLayoutManager(linearLayoutManager);
        rvCategory.setAdapter(mPoiResultCategoryAdapter);
        mPoiResultCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the clicked category by id and clears the others, then shows the pager
                // page at the same index, so categories and pages must stay in matching order.
                SysDictDataMapSearchReqRes clickBean = mPoiResultCategoryAdapter.getData().get(position);
                for (SysDictDataMapSearchReqRes bean : mPoiResultCategoryAdapter.getData()) {
                    if (bean.getId() == clickBean.getId()) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                }
                viewPager.setCurrentItem(position);
                mPoiResultCategoryAdapter.notifyDataSetChanged();
            }
        });

        for (SysDictDataMapSearchReqRes res : mDataList) {
            // 默认勾选每个分类的前三项
            if(res.getMapSearchList() != null) {
                // Checks at most the first three results of each category; for example, a category
                // with 2 results gets items 0 and 1 checked, and one with 5 results gets items 0
                // to 2.
                for(int i = 0; i < 3; i++) {
                    if(res.getMapSearchList().size() > i) {
                        res.getMapSearchList().get(i).setChecked(true);
                    }
                }
            }
            // Each page receives its category's results as JSON, which now carry the pre-checked
            // flags set just above.
            PoiResultFragment poiResultFragment = PoiResultFragment.newInstance(gson.toJson(res.getMapSearchList()));
            poiResultFragment.setOnPoiAddressItemClickListener(new SurveyMapActivity.OnPoiAddressItemClickListener() {
                @Override
                public void onItemClick(PoiResultEntity bean) {
                    // Forwards the tapped result and then dismisses the sheet; the item listener
                    // must be set before a result can be tapped.
                    mOnItemClickListener.onItemClick(bean);
                    PoiResultDialogFragment.this.dismiss();
                }
            });
            mList.add(poiResultFragment);
        }

        mPoiResultAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mList);
        viewPager.setAdapter(mPoiResultAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //修改分类
                for (SysDictDataMapSearchReqRes bean : mPoiResultCategoryAdapter.getData()) {
                    bean.setChecked(false);
                }
                // Every category is unchecked first, and only then is the selected page's category
                // checked when its index is in range, so at most one category ends up checked.
                if (position < mPoiResultCategoryAdapter.getData().size()) {
                    mPoiResultCategoryAdapter.getData().get(position).setChecked(true);
                    mPoiResultCategoryAdapter.notifyDataSetChanged();
                }

                smoothMoveToPosition(rvCategory, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        TextView tvSubmit = mRootView.findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null) {
                    // Submit does nothing unless a button listener has been set.
                    onButtonClickListener.onSubmitClick(getCheckList());
                }
            }
        });
        return mRootView;
    }

    public static void slideToUp(View view) {
        // Slides the view up from one full height of itself below its resting place to its resting
        // place over 400 ms; fill-after keeps it there when the animation ends.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(400);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * Brings the category strip to `position` based on which items are currently laid out. For
     * example, with items 2 to 5 visible, position 4 gives `movePosition` 2, and the strip scrolls
     * by that child's left offset so item 4 lands at the left edge. Position 0 is before the first
     * visible item, and position 7 is after the last, so both go to `smoothScrollToPosition`.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {

        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards against an index that no longer matches a laid-out child before reading its
            // left edge.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int left = mRecyclerView.getChildAt(movePosition).getLeft();
                mRecyclerView.smoothScrollBy(left, 0);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // A scroll past the last visible item only reaches the edge of the strip, so the
            // target is saved as pending.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    public interface OnButtonClickListener {
        public void onSubmitClick(List<BizSurveyAreaConditionReqRes> list);
    }


    /**
     * Builds one entry per page, pairing page i with category i of `mDataList`; each entry carries
     * the category id and the results checked on that page, which may be empty.
     */
    public List<BizSurveyAreaConditionReqRes> getCheckList() {
        List<BizSurveyAreaConditionReqRes> mlist = new ArrayList<>();
        int i = 0;
        for (Fragment fragment : mList) {
            SysDictDataMapSearchReqRes categoryEntity = mDataList.get(i);
            BizSurveyAreaConditionReqRes bizSurveyAreaConditionReqRes = new BizSurveyAreaConditionReqRes();
            bizSurveyAreaConditionReqRes.setDict_data_id(mDataList.get(i).getId());
            bizSurveyAreaConditionReqRes.setMapSearchList(((PoiResultFragment) fragment).getCheckList());
            mlist.add(bizSurveyAreaConditionReqRes);
            i++;
        }
        return mlist;
    }



}
