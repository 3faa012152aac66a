package com.welnerix.appraisal_assistant.main.project.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.project.SumMaryListActivity;
import com.welnerix.appraisal_assistant.main.project.entity.summaryListEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

/**
 * One row per stage the project went through: the stage (pj_status), the person who did it, when,
 * and the performance amount (commission) it earned.
 */
public class SumMaryAdapter extends BaseQuickAdapter<summaryListEntity, BaseViewHolder> {

    private SumMaryListActivity mActivity;
    // pj_status 0-9, in the order of the home tab's performance rows (CJ, DJ, CK, YP, ZP, CS, FS, ZS, DY, GD)
    private static final String[] STAGES = {"承接", "对接", "查勘", "预评撰写", "正评撰写", "初审", "复审", "终审", "打印", "归档"};

    public SumMaryAdapter(SumMaryListActivity activity, List<summaryListEntity> data) {
        super(R.layout.item_sum_mary, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, summaryListEntity item) {
        helper.setText(R.id.tvStage, STAGES[item.getPj_status()]);
        helper.setText(R.id.tvUserName, "人员：" + StringUtils.getString(item.getUser_name()));
        helper.setText(R.id.tvPjTime, "时间：" + StringUtils.getString(item.getPj_time()));
        helper.setText(R.id.tvCommission, "绩效金额：" + StringUtils.getString(item.getCommission()));
    }
}
