/*
 * Shows one card per attendance record. Each card has the person's name, work number, six labelled
 * day or occurrence counts, a sex icon and an avatar. The avatar is the photo loaded with Picasso,
 * or a character avatar when there is no photo URL. Taps on the "right" and "content" areas go to
 * one optional OnButtonClickListener, which receives the row's entity.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.AttendanceStatisticsEntity;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AttendanceAdapter extends BaseQuickAdapter<AttendanceStatisticsEntity, BaseViewHolder> {

    /**
     * Context that Picasso uses to load the avatar image.
     */
    Context mContext;

    /**
     * Optional receiver for the two tap kinds; while it is null, taps do nothing.
     */
    private OnButtonClickListener mListener;


    public AttendanceAdapter(Context context, List<AttendanceStatisticsEntity> data) {
        super(R.layout.layout_attendance, data);
        this.mContext = context;
    }



    /**
     * Keeps only one listener; calling this again replaces the previous one.
     */
    public void setOnItemClickListener(OnButtonClickListener mListener) {
        this.mListener = mListener;
    }



    @Override
    protected void convert(BaseViewHolder holder, final AttendanceStatisticsEntity item) {

        ImageView imageView = holder.getView(R.id.mIvCover);
        CharAvatarView mCharAvatarView = holder.getView(R.id.mCharAvatarView);
        CardView mCardView = holder.getView(R.id.mCardView);
        ImageView ivSex = holder.getView(R.id.ivSex);

        holder.setText(R.id.tvName, item.getReal_name());
        holder.setText(R.id.tvWorkNo, item.getWork_no());
        holder.setText(R.id.tv_ljts, "满勤天数" +":" +item.getGrandTotalDays());
        holder.setText(R.id.tvcqts, "出勤天数"+":"+item.getAttendanceDays());
        holder.setText(R.id.tvcd, "迟到" +":" +item.getLateDays());
        holder.setText(R.id.tvzt, "早退" +":" +item.getLeaveEarlyDays());
        holder.setText(R.id.tvqj, "请假"+":"+item.getAskForLeaveDays());
        holder.setText(R.id.tvqk, "缺卡"+":"+item.getMissingCardNum());

      // Only the exact string "女" selects the girl icon; any other value, null included, shows the
      // man icon.
      ivSex.setImageResource("女".equals(item.getSex())?R.drawable.ic_girl:R.drawable.ic_man);

        // TextUtils.isEmpty treats both null and "" as having no photo.
        if (!TextUtils.isEmpty(item.getHead_portrait())) {
            Picasso.with(mContext).load(item.getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(imageView);
            // Both branches set the visibility of the card and of the character avatar, because a
            // reused holder may still show the other one from an earlier row.
            mCardView.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);

        } else {
            // Loads the launcher icon over the hidden image so a reused holder does not keep the
            // previous row's photo.
            Picasso.with(mContext).load(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(imageView);
            mCardView.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(item.getReal_name());
            mCharAvatarView.setType(false);
        }


        // Listeners are created on every bind so that each captures the item now shown, not the
        // one a reused holder showed before.
        holder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onClick(item);
                }
            }
        });
        holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onLeftClick(item);
                }
            }
        });
    }



    /**
     * onClick fires for the "right" view, and onLeftClick fires for the "content" view.
     */
    public interface OnButtonClickListener {
        void onClick(AttendanceStatisticsEntity entity);

        void onLeftClick(AttendanceStatisticsEntity entity);
    }

}
