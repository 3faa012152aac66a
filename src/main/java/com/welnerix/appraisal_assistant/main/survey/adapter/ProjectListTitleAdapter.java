/*
 * Binds each TableEntity to a title cell showing its title text, and shows or hides the whole cell
 * based on the entity's select value. convert picks the case and passes it to setVisibility.
 * setVisibility rebuilds the cell's layout params on every call, so a recycled cell never keeps
 * the size or visibility it had for an earlier row.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.TableEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.floatball.utils.DensityUtil;

import java.util.List;

/**
 * desc   : 项目列表头adapter
 */
public class ProjectListTitleAdapter extends BaseQuickAdapter<TableEntity, BaseViewHolder> {
    Context mContext;

    public ProjectListTitleAdapter(Context context, List<TableEntity> list) {
        super(R.layout.item_title, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TableEntity item) {
        LinearLayout mLlRoot = helper.getView(R.id.ll_root);
        helper.setText(R.id.tv_title, StringUtils.getString(item.getTitle()));

        // Select values 0 and 2 show the cell. Any other value, such as 1, collapses it.
        if (item.getSelect() == 0|| item.getSelect() == 2) {
            setVisibility(true, mLlRoot);
        } else {
            setVisibility(false, mLlRoot);
        }

    }


    public void setVisibility(boolean visible, View view) {
        // A new params object is built on each call instead of editing the existing one. Its
        // MATCH_PARENT/WRAP_CONTENT starting size is always overwritten by one of the branches
        // below.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (visible) {
            // The shown size is a fixed 90 by 40 dp, converted to pixels through DensityUtil for
            // the stored context.
            linearParams.width = DensityUtil.dip2px(mContext, 90f);
            linearParams.height = DensityUtil.dip2px(mContext, 40f);
            view.setVisibility(View.VISIBLE);
        } else {
            // Setting zero width and height as well as GONE makes a hidden cell take no room in
            // its parent.
            linearParams.width = 0;
            linearParams.height = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(linearParams);
    }

}
