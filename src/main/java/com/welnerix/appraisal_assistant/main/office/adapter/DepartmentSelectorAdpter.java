/*
 * Binds DeptUserRes rows for picking departments and users. Each row's checkbox is ticked when its
 * id appears in the shared App.SelectData list. In mode 3 every row shows a count, an avatar, a
 * next-level link and a checkbox. In other modes, type 1 rows act as departments with a count and
 * next-level link, and other rows act as users with an avatar and a checkbox. Next-level taps go
 * to XiajiButtonClick, and setmContext must be called before binding because every Picasso load
 * uses mContext.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DepartmentSelectorAdpter extends
        BaseQuickAdapter<DeptUserRes, BaseViewHolder> {

    private ButtonClickListener mListener;
    /**
     * Mode: 3 selects the uniform branch, 1 shows checkboxes on department rows, and other values
     * hide them.
     */
    int type;
    /**
     * Read only in mode 3, where true lifts the block on opening a checked department.
     */
    boolean is_leader;
    Context mContext;


    public void setType(int type, boolean is_leader) {
        this.type = type;
        this.is_leader = is_leader;

    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public DepartmentSelectorAdpter(List<DeptUserRes> list, int type, boolean is_leader, ButtonClickListener listener) {
        super(R.layout.item_department, list);
        this.mListener = listener;
        setType(type, is_leader);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptUserRes item) {
        CheckBox chkSelect = helper.getView(R.id.chkSelect);
        CircleImageView imgHead = helper.getView(R.id.imgHead);
        CharAvatarView charAvatarView = helper.getView(R.id.mCharAvatarView);
        charAvatarView.setVisibility(View.GONE);

        // Mode 3 binds every row the same way regardless of item type. It then returns so the
        // type-based branch below never runs.
        if (type == 3) {
            helper.setText(R.id.tvDepartmentName, item.getName());
            helper.setText(R.id.tvUserCount, "(" + item.getCount() + ")");
            helper.setGone(R.id.tvUserCount, true);
            helper.setGone(R.id.llXiaji, true);

            helper.getView(R.id.llXiaji).setOnClickListener((view -> {
                if (mListener != null) {
                    //非组长时，已勾选的部门不能再进入下级
                    boolean flag = !is_leader & item.getType() == 1 & chkSelect.isChecked();
                    if (flag) {
                        ToastUtil.showShortToast("选中部门时已包含子部门和归属用户");
                        return;
                    } else {
                        mListener.XiajiButtonClick(item);
                    }

                }
            }));

            helper.setGone(R.id.imgHead, true);
            helper.setText(R.id.tvDepartmentName, item.getName());
            if (!StringUtils.getString(item.getHead_portrait()).equals("")) {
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
            chkSelect.setVisibility(View.VISIBLE);
            // Checked state is recomputed from App.SelectData on every bind, so a recycled row
            // does not keep the previous item's tick.
            chkSelect.setChecked(isExit_deptUserRes(item));

            return;
        }

        // Outside mode 3, type 1 marks a department row: neither photo nor letter avatar is shown,
        // but the count and next-level link are. The checkbox appears only in mode 1.
        if (item.getType() == 1) {
            helper.setGone(R.id.imgHead, false);
            helper.setText(R.id.tvDepartmentName, item.getName());
            helper.setText(R.id.tvUserCount, "(" + item.getCount() + ")");
            helper.setGone(R.id.tvUserCount, true);
            helper.setGone(R.id.llXiaji, true);

            helper.getView(R.id.llXiaji).setOnClickListener((view -> {
                if (mListener != null) {
                    mListener.XiajiButtonClick(item);
                }
            }));
            chkSelect.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            chkSelect.setChecked(isExit_deptUserRes(item));
        } else {
            // Any other type is bound as a user: avatar and checkbox shown, count and next-level
            // link hidden.
            helper.setGone(R.id.imgHead, true);
            helper.setText(R.id.tvDepartmentName, item.getName());
            if (!StringUtils.getString(item.getHead_portrait()).equals("")) {
                Picasso.with(mContext)
                        .load(item.getHead_portrait())
                        .placeholder(R.mipmap.ic_launcher)
                        .into(imgHead);
                imgHead.setVisibility(View.VISIBLE);
                charAvatarView.setVisibility(View.GONE);
                LogUtils.d("item.getHead_portrait()", item.getHead_portrait() + "cs1");
            } else {
                Picasso.with(mContext)
                        .load(R.mipmap.ic_launcher)
                        .into(imgHead);
                imgHead.setVisibility(View.GONE);
                charAvatarView.setVisibility(View.VISIBLE);
                charAvatarView.setText(item.getName());
                LogUtils.d("item.getHead_portrait()", item.getHead_portrait() + "cs2");
            }

            helper.setGone(R.id.tvUserCount, false);
            helper.setGone(R.id.llXiaji, false);
            chkSelect.setVisibility(View.VISIBLE);
            chkSelect.setChecked(isExit_deptUserRes(item));

        }
    }

    /** 判断id是否存在于已选列表中
     */
    private boolean isExit_deptUserRes(DeptUserRes entity) {
        // Walks all of App.SelectData without stopping at a match and compares ids with ==. An
        // empty list yields false, and the work grows with the selection size on every bind.
        boolean isExit = false;
        for (DeptUserRes temp : App.SelectData) {
            if (temp.getId() == entity.getId()) isExit = true;
        }
        return isExit;
    }


    public interface ButtonClickListener {

        /**
         * Receives the item whose next-level area was tapped.
         */
        public void XiajiButtonClick(DeptUserRes item);

    }

}
