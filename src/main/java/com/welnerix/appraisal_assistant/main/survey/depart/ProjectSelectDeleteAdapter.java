/*
 * Binds BizProjectReqRes projects into item_delete_project rows that show the project's name,
 * initial time and number, along with a delete area. Tapping that area passes the row's project to
 * the ButtonClickListener given at construction.
 */
package com.welnerix.appraisal_assistant.main.survey.depart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;

import java.util.List;

public class ProjectSelectDeleteAdapter extends BaseQuickAdapter<BizProjectReqRes, BaseViewHolder> {

    private ButtonClickListener mListener;
    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public ProjectSelectDeleteAdapter(List<BizProjectReqRes> datas, ButtonClickListener listener) {
        super(R.layout.item_delete_project, datas);
        this.mListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, BizProjectReqRes item) {
        TextView tvCUSTOMER_NAME = helper.getView(R.id.tvAddress);
        TextView tvSTATE_NAME = helper.getView(R.id.tvTransfer);
        TextView tvPROPERTY_TYPE_NAME = helper.getView(R.id.tvType);
        helper.setText(R.id.tvTitle, item.getProject_name());
        helper.setText(R.id.tvDate, item.getInitial_time());
        helper.setText(R.id.tvProjectNo, "No." + item.getProject_no());
        // The layout also has address, transfer and type fields, and all three are hidden so the
        // row shows only the title, date and number.
        tvCUSTOMER_NAME.setVisibility(View.GONE);
        tvSTATE_NAME.setVisibility(View.GONE);
        tvPROPERTY_TYPE_NAME.setVisibility(View.GONE);


        // setGone with true shows the delete area. The click handler is set again on every bind,
        // so it acts on the item shown now. With a null listener, a tap does nothing.
        helper.setGone(R.id.lldelete, true);
        helper.getView(R.id.lldelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.DeleteSelectButtonClick(item);
                }
            }
        });
    }


    /**
     * Returning the position gives each row its own view type, so RecyclerView never reuses a
     * holder from one position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface ButtonClickListener {
        void DeleteSelectButtonClick(BizProjectReqRes item);
    }

}
