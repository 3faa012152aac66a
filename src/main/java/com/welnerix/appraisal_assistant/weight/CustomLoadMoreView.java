package com.welnerix.appraisal_assistant.weight;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.welnerix.appraisal_assistant.R;

/**
 * Footer of the paged lists: "loading", "load failed, tap to retry" and "no more data" states,
 * from layout view_custom_load_more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.custom_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.custom_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.custom_load_more_end;
    }
}
