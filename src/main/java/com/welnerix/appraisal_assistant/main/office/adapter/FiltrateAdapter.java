/*
 * Lists filter options by title, each with a checkbox that is checked when an entry with the same
 * title is in the shared App.filtrateEntities list. The check is recomputed on every bind, so
 * changing that list and refreshing the adapter updates the boxes.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;

import java.util.List;

public class FiltrateAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {
    public FiltrateAdapter(List<FiltrateEntity> data) {
        super(R.layout.item_filter_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FiltrateEntity item) {

        CheckBox chkSelect = helper.getView(R.id.chkSelect);
        helper.setText(R.id.tvDepartmentName, item.getTitle());
        chkSelect.setVisibility(View.VISIBLE);
        //判断筛选是否存在
        chkSelect.setChecked(isExit_deptUserRes(item));


    }

    /**
     * Compares titles with equals over the whole list without stopping at a match; an empty list
     * gives false. Example: stored titles "A" and "B", row title "B" gives true.
     */
    private boolean isExit_deptUserRes(FiltrateEntity smallEntity) {
        boolean isExit = false;

        for (FiltrateEntity deptUserRes : App.filtrateEntities) {
            if (deptUserRes.getTitle().equals(smallEntity.getTitle())) {
                isExit = true;
            }

        }
        return isExit;
    }
}
