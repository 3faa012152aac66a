/*
 * Binds DeptUserRes people into item_department_delete rows that show a name, an avatar and a
 * delete area. If a portrait value is present, Picasso loads it into the circular image; otherwise
 * a CharAvatarView drawn from the name is shown. When the constructor's type is 3, each row also
 * gets a main or deputy surveyor badge. Tapping the delete area passes the row's person to the
 * ButtonClickListener.
 */
package com.welnerix.appraisal_assistant.main.survey.depart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SurveyDepartmentDeleteAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {

    private ButtonClickListener mListener;
    public Context mContext;
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Set this before rows bind, because convert passes this context to Picasso for every image
     * load.
     */
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }


    public SurveyDepartmentDeleteAdapter(List<DeptUserRes> datas, int type, ButtonClickListener listener) {
        super(R.layout.item_department_delete, datas);
        this.mListener = listener;
        setType(type);
    }


    @Override
    protected void convert(BaseViewHolder helper, DeptUserRes item) {
        CircleImageView img = (CircleImageView) helper.getView(R.id.imgHead);
        CharAvatarView charAvatarView = (CharAvatarView) helper.getView(R.id.mCharAvatarView);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        helper.setGone(R.id.imgHead, true);
        helper.setText(R.id.tvDepartmentName, item.getName());

        // A non-empty portrait value, after StringUtils.getString, loads the remote image and
        // shows the launcher icon until it arrives.
        if (!StringUtils.getString(item.getHead_portrait()).equals("")) {
            Picasso.with(mContext)
                    .load(item.getHead_portrait())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(img);
            img.setVisibility(View.VISIBLE);
            charAvatarView.setVisibility(View.GONE);
        } else {
            // Loading the launcher icon replaces any picture left from an earlier bind. The image
            // view is then hidden, and the character avatar shows the name.
            Picasso.with(mContext)
                    .load(R.mipmap.ic_launcher)
                    .into(img);
            img.setVisibility(View.GONE);
            charAvatarView.setVisibility(View.VISIBLE);
            charAvatarView.setText(item.getName());
        }

        helper.setText(R.id.tvDepartmentName, item.getName());
        helper.setGone(R.id.lldelete, true);
        // The handler is set again on each bind, so it acts on the current item. With a null
        // listener, a tap does nothing.
        helper.getView(R.id.lldelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.DeleteSelectButtonClick(item);
                }
            }
        });

        // Only type 3 changes the badge: a selected person is labelled main surveyor on red, and
        // anyone else deputy surveyor. For other types, the badge keeps its layout visibility.
        if (type == 3) {
            tv_type.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                tv_type.setText("主查勘人");
                tv_type.setBackgroundResource(R.drawable.bg_red_group_type);
            } else {
                tv_type.setText("副查勘人");
                tv_type.setBackgroundResource(R.drawable.bg_group_type);
            }
        }
    }


    /**
     * Each position gets its own view type, so holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface ButtonClickListener {
        void DeleteSelectButtonClick(DeptUserRes item);
    }

}
