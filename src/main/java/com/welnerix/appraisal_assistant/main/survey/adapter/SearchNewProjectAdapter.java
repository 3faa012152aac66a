/*
 * Binds each BizProjectReqRes to a project card showing client, undertaker, receivable amount,
 * name, date and number, and decides per row whether to show a transfer action. Row taps and the
 * reissue button go to an OnButtonClickListener set through setOnItemClickListener. The transfer
 * and project-number views are registered with the adapter's own child click and long-click
 * listeners. Visibility is reset at the start of each bind, so a recycled card does not keep the
 * state of an earlier project.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

/**
 * desc   : 项目列表adapter
 */
public class SearchNewProjectAdapter extends BaseQuickAdapter<BizProjectReqRes, BaseViewHolder> {
    Context mContext;
     /**
      * Takes this class's own OnButtonClickListener. Until it is set, taps on the content and
      * reissue views do nothing.
      */
     public void setOnItemClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    OnButtonClickListener mListener;
    public SearchNewProjectAdapter(Context context, List<BizProjectReqRes> list) {
        super(R.layout.item_project, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BizProjectReqRes item) {
        TextView tvClientName = helper.getView(R.id.tvClientName);
        RelativeLayout rlFinancial = helper.getView(R.id.rlFinancial);
        TextView tvAddress = helper.getView(R.id.tvAddress);
        TextView tvTransfer = helper.getView(R.id.tvTransfer);
        TextView tvType = helper.getView(R.id.tvType);

        tvTransfer.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
        tvAddress.setVisibility(View.GONE);
        tvClientName.setVisibility(View.VISIBLE);
        rlFinancial.setVisibility(View.VISIBLE);
        helper.setText(R.id.tvClientName, "委托方：" + StringUtils.getString(item.getClient_name()));
        helper.setText(R.id.tvCjr, "承接人：" + StringUtils.getString(item.getProject_undertaker()));
        // Formats the amount with two decimals in the default locale, so 1234.5 shows as
        // "1234.50元".
        helper.setText(R.id.tvMoney, "应收金额：" + (String.format("%.02f", item.getReceivable_money())) + "元");
        helper.setText(R.id.tvTitle, item.getProject_name());
        helper.setText(R.id.tvDate, item.getInitial_time());
        helper.setText(R.id.tvProjectNo, "No." + item.getProject_no());

        // A role id of 0 never shows the transfer action. tvTransfer also stays hidden when
        // App.surveySearchEntity is null, because of the reset above.
        if (PreferencesManager.getInstance().getRoleId() != 0) {
            try {
                // role_key is matched with contains, a substring test, and the to-do status must
                // be below 10: a status of 9 shows the action and 10 hides it.
                if (App.surveySearchEntity != null){
                    //role_key 含 20 且项目进度小于10 显示转单
                    if (App.surveySearchEntity.getRole_key().contains("20") && item.getProject_to_do_status() < 10) {
                        tvTransfer.setVisibility(View.VISIBLE);
                    } else {
                        tvTransfer.setVisibility(View.GONE);
                    }
                }

            } catch (NullPointerException e) {
                // The exception is only logged, and tvTransfer keeps the hidden state set earlier
                // in this bind.
                Log.d("error", e.getMessage());
            }
        } else {
            tvTransfer.setVisibility(View.GONE);
        }

        //重新发起
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReissueClick(item);
                }
            }
        });
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(item);
                }
            }
        });

        // The transfer container is registered for taps only when the transfer text is visible, so
        // this check must come after the visibility decision above.
        if (tvTransfer.getVisibility() == View.VISIBLE) {
            helper.addOnClickListener(R.id.linTransfer);
            helper.addOnLongClickListener(R.id.linTransfer);
        }
        // These views are registered on every bind whatever their visibility, so the host's child
        // listeners receive taps from the transfer text and the project number.
        helper.addOnClickListener(R.id.tvTransfer)
                .addOnClickListener(R.id.tvProjectNo)
                .addOnLongClickListener(R.id.tvTransfer)
                .addOnLongClickListener(R.id.tvProjectNo);
    }
/**
 * Callback for a tap on the whole card and for the reissue button; each receives the row's
 * project.
 */
public   interface OnButtonClickListener {
        /**
         * 点击条目
         *
         * @param entity
         */
        void onClick(BizProjectReqRes entity);

        /**
         * 重新发起
         * @param entity
         */
        void onReissueClick(BizProjectReqRes entity);
    }
}
