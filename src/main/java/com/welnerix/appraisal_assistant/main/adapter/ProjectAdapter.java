/*
 * Declares a BaseQuickAdapter over BizProjectReqRes items using the R.layout.item_project row.
 * convert binds no fields, so each row shows the layout as inflated.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;

import java.util.List;

public class ProjectAdapter extends BaseQuickAdapter<BizProjectReqRes, BaseViewHolder> {
    String imageUrl2 = "";
    Context mContext;

    int mAction = 0;

    public ProjectAdapter(Context mContext, List<BizProjectReqRes> list) {
        super(R.layout.item_project, list);
        this.mContext = mContext;
    }

    /**
     * Same as the two-argument constructor, but also stores action in mAction, which otherwise
     * stays 0.
     */
    public ProjectAdapter(Context mContext, List<BizProjectReqRes> list, int action) {
        super(R.layout.item_project, list);
        this.mContext = mContext;
        mAction = action;
    }

    @Override
    protected void convert(BaseViewHolder helper, BizProjectReqRes item) {
    }
}
