/*
 * Lists DeptUserRes departments and people for selection. A row's checkbox is checked when
 * App.SelectData holds an entry with the same id, and drill-down taps are reported through
 * ButtonClickListener. Adapter type 3 follows its own path: every row gets the avatar treatment
 * and a visible checkbox, and a non-leader cannot drill into a checked department. For other
 * types, department rows (item type 1) show no avatar and a checkbox only when the adapter type is
 * 1, while person rows show an avatar and a checkbox. setType changes the mode and the leader flag
 * together.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class DepartmentSelectorAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {
    Context mContext;
    int type;
    /**
     * Read only by the drill-down guard on the type 3 path.
     */
    boolean is_leader;

    public void setType(int type, boolean is_leader) {
        this.type = type;
        this.is_leader = is_leader;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public DepartmentSelectorAdapter(List<DeptUserRes> list, int type, boolean is_leader, ButtonClickListener l) {
        super(R.layout.item_department, list);
        this.mListener = l;
        this.setType(type, is_leader);

    }

    @Override
    protected void convert(BaseViewHolder helper, final DeptUserRes item) {

        LinearLayout llXiaji = helper.getView(R.id.llXiaji);
        TextView tvUserCount = helper.getView(R.id.tvUserCount);
        CheckBox chkSelect = helper.getView(R.id.chkSelect);
        CircleImageView imgHead = helper.getView(R.id.imgHead);
        CharAvatarView mCharAvatarView = helper.getView(R.id.mCharAvatarView);
        // The letter avatar starts hidden on every bind so a reused row does not keep one. A
        // branch below turns it back on only when there is no portrait.
        mCharAvatarView.setVisibility(View.GONE);
        // Drill-down and count are hidden for people and for empty departments on every path. For
        // example, a department with count 0 shows neither, while one with count 4 shows (4) and
        // the drill-down control.
        if (item.getCount() == 0 || item.getType() == 2) {
            llXiaji.setVisibility(View.GONE);
            tvUserCount.setVisibility(View.GONE);
        } else {
            llXiaji.setVisibility(View.VISIBLE);
            tvUserCount.setVisibility(View.VISIBLE);
        }


        // Type 3 returns early, so none of the per-type layout below applies to it.
        if (type == 3) {
            helper.setText(R.id.tvDepartmentName, item.getName());
            helper.setText(R.id.tvUserCount, "(" + item.getCount() + ")");
            helper.getView(R.id.llXiaji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The checkbox is read when the tap happens, not at bind time. A
                        // non-leader who has ticked this department gets a toast saying a selected
                        // department already includes its sub-departments and users, and the
                        // listener is not called.
                        if (!is_leader & item.getType() == 1 & chkSelect.isChecked() == true) {
                            ToastUtil.showShortToast("选中部门时已包含子部门和归属用户");
                        } else {
                            mListener.XiajiButtonClick(item);
                        }

                    }
                }
            });

            helper.setGone(R.id.imgHead, true);
            helper.setText(R.id.tvDepartmentName, item.getName());
            // An empty string from StringUtils.getString selects the letter avatar built from the
            // name. The launcher icon load still replaces any portrait request pending on the
            // hidden image.
            if (StringUtils.getString(item.getHead_portrait()).equals("")) {
                Picasso.with(mContext).load(R.mipmap.ic_launcher).into(imgHead);
                imgHead.setVisibility(View.GONE);
                mCharAvatarView.setVisibility(View.VISIBLE);
                mCharAvatarView.setText(item.getName());
            } else {
                Picasso.with(mContext).load(item.getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(imgHead);
                imgHead.setVisibility(View.VISIBLE);
                mCharAvatarView.setVisibility(View.GONE);
            }
            chkSelect.setVisibility(View.VISIBLE);
            chkSelect.setChecked(isExit_deptUserRes(item));
            return;
        }


        // Department rows forward drill-down taps with no leader check, and their checkbox shows
        // only when the adapter type is 1.
        if (item.getType() == 1) {
            helper.setGone(R.id.imgHead, false);
            helper.setText(R.id.tvDepartmentName, item.getName());
            helper.setText(R.id.tvUserCount, "(" + item.getCount() + ")");
            helper.getView(R.id.llXiaji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.XiajiButtonClick(item);
                    }
                }
            });
            chkSelect.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            chkSelect.setChecked(isExit_deptUserRes(item));
        } else {
            helper.setGone(R.id.imgHead, true);
            helper.setText(R.id.tvDepartmentName, item.getName());
            if (StringUtils.getString(item.getHead_portrait()).equals("")) {
                Picasso.with(mContext).load(R.mipmap.ic_launcher).into(imgHead);
                imgHead.setVisibility(View.GONE);
                mCharAvatarView.setVisibility(View.VISIBLE);
                mCharAvatarView.setText(item.getName());
                // The cs1 and cs2 suffixes tell the two portrait branches apart in the debug log.
                LogUtils.d("item.getHead_portrait()", item.getHead_portrait() + "cs2");
            } else {
                Picasso.with(mContext).load(item.getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(imgHead);
                imgHead.setVisibility(View.VISIBLE);
                mCharAvatarView.setVisibility(View.GONE);
                LogUtils.d("item.getHead_portrait()", item.getHead_portrait() + "cs1");
            }
            chkSelect.setVisibility(View.VISIBLE);
            chkSelect.setChecked(isExit_deptUserRes(item));
        }
    }

    public interface ButtonClickListener {
        void XiajiButtonClick(DeptUserRes item);

    }

    private ButtonClickListener mListener;

    /**
     * Scans App.SelectData by id without stopping at the first match. It returns false for an
     * empty list.
     */
    private boolean isExit_deptUserRes(DeptUserRes deptUserRes) {
        boolean exists = false;
        for (DeptUserRes user : App.SelectData) {
            if (user.getId() == deptUserRes.getId()) {
                exists = true;
            }
        }
        return exists;
    }
}
