/*
 * Binds project records to the item_project row layout for a RecyclerView. Each row shows the
 * name, the creation time and the project number prefixed with "No.", and the address is always
 * hidden. The mode given at construction decides whether the transfer button and the type tag
 * appear and what the tag says, using either the record's status or its two issue flags. Taps on
 * the transfer button are passed to the adapter's child-click listener.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;

import java.util.List;

public class ProjectAdpter extends BaseQuickAdapter<BizProjectReqRes, BaseViewHolder> {

    Context mContext;
    /**
     * Display mode. It stays 0 with the two-argument constructor, which falls to the default
     * branch and hides both the transfer button and the type tag.
     */
    int mAction = 0;
    String imageUrl2 = "";

    public ProjectAdpter(Context mContext, List<BizProjectReqRes> mData) {
        super(R.layout.item_project, mData);
        this.mContext = mContext;
    }

    public ProjectAdpter(Context mContext, List<BizProjectReqRes> mData, int mAction) {
        super(R.layout.item_project, mData);
        this.mContext = mContext;
        this.mAction = mAction;
    }

    @Override
    protected void convert(BaseViewHolder helper, BizProjectReqRes item) {

        helper.setText(R.id.tvTitle, item.getPj_name());
        helper.setText(R.id.tvDate, item.getCreate_time());
        helper.setText(R.id.tvProjectNo, "No." + item.getPj_no());

        TextView tvAddress = helper.getView(R.id.tvAddress);
        tvAddress.setVisibility(View.GONE);

        TextView transferTextView = helper.getView(R.id.tvTransfer);

        TextView tvType = helper.getView(R.id.tvType);

        // Every branch sets the visibility of both views, because row holders are recycled and
        // would otherwise keep the state of the last record bound to them.
        switch (mAction) {
            case 1:
            case 2:
            case 3:
                transferTextView.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.VISIBLE);
                // Example: mode 2 with status 4 shows the first label, status 7 shows the second,
                // and status 9 hides the tag.
                switch (item.getStatus()) {
                    case 3:
                    case 4:
                    case 5:
                        helper.setText(R.id.tvType, "预评");
                        break;
                    case 6:
                    case 7:
                    case 8:
                        helper.setText(R.id.tvType, "正评");
                        break;
                    default:
                        tvType.setVisibility(View.GONE);
                        break;
                }
                break;
            case 4:
            case 5:
                transferTextView.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.GONE);
                break;
            case 6:
                transferTextView.setVisibility(View.GONE);
                tvType.setVisibility(View.VISIBLE);
                // With neither flag set the tag shows the first label. With only the business flag
                // set it shows the second label. Whenever the technology flag is set, the tag is
                // hidden.
                if (!item.isIs_business_issue() && !item.isIs_technology_issue()) {
                    helper.setText(R.id.tvType, "业务");
                } else if (item.isIs_business_issue() && !item.isIs_technology_issue()) {
                    helper.setText(R.id.tvType, "技术");
                } else {
                    tvType.setVisibility(View.GONE);
                }
                break;
            default:
                transferTextView.setVisibility(View.GONE);
                tvType.setVisibility(View.GONE);
                break;
        }

        helper.addOnClickListener(R.id.tvTransfer);
    }
}
