/*
 * Binds DeptUserRes rows into item_department cells, choosing the layout by item.getType(). A type
 * of 1 gives a department row with its name, its count in parentheses and a drill-down area whose
 * tap goes to ButtonClickListener. Any other type gives a person row with a photo or a character
 * avatar and a checkbox. A person's checkbox is ticked when an entry with the same id is in the
 * shared App.SelectData, so it follows whatever selection other code keeps there. Picasso loads
 * person photos through the mContext set by setmContext.
 */
package com.welnerix.appraisal_assistant.main.survey.depart;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SurveyDepartmentSelectorAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {

    /**
     * May be null, in which case drill-down taps are ignored.
     */
    private ButtonClickListener mListener;
    Context mContext;
    /**
     * A value of 1 makes department rows show their checkbox; person rows show it whatever the
     * value.
     */
    int type;
    boolean is_leader;


    /**
     * Only rows bound after this call see the new values. Cells already on screen keep their state
     * until they are rebound.
     */
    public void setType(int type,boolean is_leader) {
        this.type = type;
        this.is_leader = is_leader;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public SurveyDepartmentSelectorAdapter(List<DeptUserRes> data, int type,boolean is_leader, ButtonClickListener listener) {
        super(R.layout.item_department, data);
        this.mListener = listener;
        this.setType(type,is_leader);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeptUserRes item) {

        CheckBox checkBox = helper.getView(R.id.chkSelect);
        CircleImageView Imghead = helper.getView(R.id.imgHead);
        CharAvatarView charAvatarView = helper.getView(R.id.mCharAvatarView);
        // Hidden first on every bind because holders are recycled. Only the person branch with an
        // empty photo path shows it again.
        charAvatarView.setVisibility(View.GONE);


        // Head-image visibility is reset on every bind so a recycled holder does not keep the
        // previous row's choice. Department rows and person rows pass opposite flags.
        if(item.getType()==1){
            helper.setGone(R.id.imgHead, false);
        }else {
            helper.setGone(R.id.imgHead, true);
        }

        if (item.getType() == 1) {


            helper.setText(R.id.tvDepartmentName, item.getName());
                // For a count of 12 the cell reads (12).
                helper.setText(R.id.tvUserCount, "(" + item.getCount() + ")");
            helper.setGone(R.id.tvUserCount, true);
            helper.setGone(R.id.llXiaji, true);

            // The listener is replaced on each bind, so it captures the item now in this holder
            // rather than the one bound before.
            helper.getView(R.id.llXiaji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.XiajiButtonClick(item);
                    }
                }
            });

            checkBox.setVisibility(type == 1 ? View.VISIBLE : View.GONE);



        } else {

            helper.setText(R.id.tvDepartmentName, item.getName());

            //判断头像路径是否为空（空用图片）
            if(!StringUtils.getString(item.getHead_portrait()).equals("")){
                // The photo loads with the launcher icon as a placeholder while it downloads, and
                // the character avatar stays hidden.
                Picasso.with(mContext).load(item.getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(Imghead);
                Imghead.setVisibility(View.VISIBLE);
                charAvatarView.setVisibility(View.GONE);
            }else{
                // Loading the launcher icon into the hidden image replaces any photo a recycled
                // holder still shows. The avatar draws from the name instead.
                Picasso.with(mContext).load(R.mipmap.ic_launcher).into(Imghead);
                Imghead.setVisibility(View.GONE);
                charAvatarView.setVisibility(View.VISIBLE);
                charAvatarView.setText(item.getName());
            }

            helper.setGone(R.id.tvUserCount, false);
            helper.setGone(R.id.llXiaji, false);

            checkBox.setVisibility(View.VISIBLE);

            // The checked state is recomputed from App.SelectData on each bind, so a row scrolled
            // back into view shows the current selection.
            checkBox.setChecked(isExit_deptUserRes(item));

        }

    }

    /**
     * Scans every entry of App.SelectData without stopping at the first match and returns true if
     * any id equals the item's id. The cost grows with the selection size for each person row
     * bound.
     */
    private boolean isExit_deptUserRes(DeptUserRes deptUserRes) {
        boolean r = false;
        for (DeptUserRes item : App.SelectData) {
            if (item.getId() == deptUserRes.getId()) {
                r = true;
            }
        }
        return r;
    }

    /**
     * Callback for a tap on a department row's drill-down area; it receives that row's item.
     */
    public interface ButtonClickListener {
        void XiajiButtonClick(DeptUserRes item);

    }


}
