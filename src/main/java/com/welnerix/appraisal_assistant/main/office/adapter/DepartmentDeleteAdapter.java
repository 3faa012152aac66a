/*
 * Lists already chosen DeptUserRes entries, each with an avatar, a name and a delete control that
 * hands the entry back through ButtonClickListener. The avatar is a remote image when a portrait
 * URL exists, and a letter avatar built from the name otherwise. When the adapter type is 3, a
 * small label marks each entry as leader, member or department.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 已选DepartmentDeleteAdapter
 */

public class DepartmentDeleteAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {

    /**
     * Must be set through setmContext before rows bind, because this is the context given to
     * Picasso.with.
     */
    Context mContext;
    int type;


    public void setType(int type) {
        this.type = type;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }


    public DepartmentDeleteAdapter(List<DeptUserRes> list, int type, ButtonClickListener l) {
        super(R.layout.item_department_delete, list);
        this.mListener = l;
        this.setType(type);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeptUserRes item) {

        CircleImageView imgHead = helper.getView(R.id.imgHead);
        CharAvatarView mCharAvatarView = helper.getView(R.id.mCharAvatarView);

        TextView tv_type = helper.getView(R.id.tv_type);
        helper.setGone(R.id.imgHead, true);
        helper.setText(R.id.tvDepartmentName, item.getName());
        // The launcher icon is still loaded into the hidden image. Picasso's into replaces any
        // portrait request pending on this view, so a late download cannot reappear there.
        if (TextUtils.isEmpty(item.getHead_portrait()) || item.getHead_portrait() == null) {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).into(imgHead);
            imgHead.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(item.getName());
        } else {
            Picasso.with(mContext).load(item.getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(imgHead);
            imgHead.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvDepartmentName, item.getName());
        helper.setGone(R.id.lldelete, true);
        helper.getView(R.id.lldelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional. Without one, the delete tap does nothing.
                if (mListener != null) {
                    mListener.DeleteSelectButtonClick(item);
                }

            }
        });

        // Selection wins over item type, so a selected entry of type 2 gets the leader label. An
        // entry that is neither selected nor type 1 or 2 keeps whatever text and background the
        // label already had.
        if(type==3) {
            tv_type.setVisibility(View.VISIBLE);
            if(item.isSelect()){
                tv_type.setText("组长");
                tv_type.setBackgroundResource(R.drawable.bg_red_group_type);
            }else if(item.getType()==2){
                tv_type.setBackgroundResource(R.drawable.bg_group_type);
                tv_type.setText("组员");
            }else if(item.getType()==1){//部门
                tv_type.setText("部门");
                tv_type.setBackgroundResource(R.drawable.bg_yellow_group_type);
            }
        }
    }

    public interface ButtonClickListener {

        void DeleteSelectButtonClick(DeptUserRes item);

    }

    private ButtonClickListener mListener;

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
