/*
 * Lists departments or users with a checkbox and a "next level" button. A row is checked when
 * App.SelectData holds an entry with the same id, and tapping the button hands the row's item to
 * ButtonClickListener so the screen can open the lower level.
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

import java.util.List;

public class OfficeDepartmentSelectorAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {

    private ButtonClickListener mListener;
    Context mContext;//上下文
    int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public OfficeDepartmentSelectorAdapter(List<DeptUserRes> data, ButtonClickListener listener) {
        super(R.layout.item_department, data);
        mListener = listener;
        setType(type);
    }



    /**
     * The head image and user count stay hidden: the later setGone(tvUserCount, false) wins over
     * the earlier true.
     */
    @Override
    protected void convert(BaseViewHolder helper, DeptUserRes item) {
        CheckBox chkSelect = helper.getView(R.id.chkSelect);
        helper.setGone(R.id.imgHead, false);
        helper.setText(R.id.tvDepartmentName, item.getName());
        helper.setGone(R.id.tvUserCount, true);
        helper.setVisible(R.id.llXiaji, true);
        // The listener is set on every bind, so a recycled row always reports its current item.
        helper.getView(R.id.llXiaji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.XiajiButtonClick(item);
            }
        });


        helper.setGone(R.id.tvUserCount, false);
        chkSelect.setVisibility(View.VISIBLE);
        // The checked state is recomputed from the shared selection on every bind.
        chkSelect.setChecked(isExit_deptUserRes(item));


    }



    /**
     * Scans all of App.SelectData by id without stopping early. An empty list gives false, and
     * duplicate ids still give true.
     */
    private boolean isExit_deptUserRes(DeptUserRes deptData) {
        boolean isExisi = false;

        for (DeptUserRes deptUserData : App.SelectData) {
            if (deptUserData.getId() == deptData.getId()) {
                isExisi = true;
            }
        }


        return isExisi;
    }


    /**
     * XiajiButtonClick receives the item whose lower level should be shown.
     */
    public interface ButtonClickListener {
        void XiajiButtonClick(DeptUserRes item);


    }
}
