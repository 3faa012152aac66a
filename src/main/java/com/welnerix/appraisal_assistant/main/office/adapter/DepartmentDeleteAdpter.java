/*
 * Binds DeptUserRes rows into a removable list where each row shows a photo or a name-letter
 * avatar, the name, and a delete area. The host passes the list, a mode and a ButtonClickListener
 * to the constructor. It must also call setmContext before rows bind, because each Picasso load
 * uses mContext. A tap on a row's delete area passes that row's item to DeleteSelectButtonClick.
 * Only in mode 3 does a row also get a tag marking it as leader, member or department.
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

public class DepartmentDeleteAdpter extends
        BaseQuickAdapter<DeptUserRes, BaseViewHolder> {

    private ButtonClickListener mListener;
    /**
     * Display mode: only the value 3 changes binding, by showing the type tag. Any other value
     * leaves the tag as the layout defines it.
     */
    int type;
    /**
     * The constructor does not set this; it stays null until setmContext is called.
     */
    Context mContext;


    public void setType(int type) {
        this.type = type;

    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public DepartmentDeleteAdpter(List<DeptUserRes> list, int type, ButtonClickListener listener) {
        super(R.layout.item_department_delete, list);
        this.mListener = listener;
        setType(type);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptUserRes item) {
        CircleImageView imgHead = helper.getView(R.id.imgHead);
        CharAvatarView charAvatarView = helper.getView(R.id.mCharAvatarView);
        TextView tvType = helper.getView(R.id.tv_type);


        // Shows the photo view first; the portrait branch below then decides between it and the
        // letter avatar.
        helper.setGone(R.id.imgHead, true);
        helper.setText(R.id.tvDepartmentName, item.getName());
        // With a portrait URL, the photo loads with the launcher icon as placeholder and the
        // avatar is hidden. Otherwise the launcher icon goes into the hidden photo view and the
        // avatar draws from the name.
        if (!TextUtils.isEmpty(item.getHead_portrait()) && item.getHead_portrait() != null) {
            Picasso.with(mContext)
                    .load(item.getHead_portrait())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imgHead);
            imgHead.setVisibility(View.VISIBLE);
            charAvatarView.setVisibility(View.GONE);
        } else {
            Picasso.with(mContext)
                    .load(R.mipmap.ic_launcher)
                    .into(imgHead);
            imgHead.setVisibility(View.GONE);
            charAvatarView.setVisibility(View.VISIBLE);
            charAvatarView.setText(item.getName());
        }

        helper.setText(R.id.tvDepartmentName, item.getName());
        helper.setGone(R.id.lldelete, true);
        // The listener field is read when the tap happens, so a null listener turns the tap into a
        // no-op.
        helper.getView(R.id.lldelete).setOnClickListener((view -> {
            if (mListener != null) {
                mListener.DeleteSelectButtonClick(item);
            }
        }));
        if (type == 3) {
            tvType.setVisibility(View.VISIBLE);
            //选中为组长，否则类型1为部门，2为组员
            if(item.isSelect()){
                tvType.setText("组长");
                tvType.setBackgroundResource(R.drawable.bg_red_group_type);
            }else {
                // An unselected row whose type is neither 1 nor 2 keeps whatever label text the
                // view already had; only its background is reset.
                if (item.getType() == 2) {
                    tvType.setText("组员");
                } else if (item.getType() == 1) {
                    tvType.setText("部门");
                }
                tvType.setBackgroundResource(R.drawable.bg_group_type);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface ButtonClickListener {

        /**
         * Receives the item whose delete area was tapped.
         */
        public void DeleteSelectButtonClick(DeptUserRes item);


        public void ButtonClick(DeptUserRes item);
    }

}
