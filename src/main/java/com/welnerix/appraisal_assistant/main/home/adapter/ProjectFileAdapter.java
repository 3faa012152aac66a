/*
 * Renders project attachment rows with a title and a thumbnail, and turns taps on a row into
 * single-tap or double-tap callbacks. convert first loads the file URL or the launcher icon, then
 * replaces it with a type icon when the file type names a Word, PDF, Excel or archive extension. A
 * GestureDetector per bound row separates single taps from double taps and forwards them to the
 * listener set through setOnItemClickListener. The delete button is reported through the base
 * adapter's child-click mechanism instead.
 */
package com.welnerix.appraisal_assistant.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.NewProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProjectFileAdapter extends BaseQuickAdapter<NewProjectAttachmentEntity, BaseViewHolder> {


    Context mContext;
    public ProjectFileAdapter(Context context, List<NewProjectAttachmentEntity> list, boolean swipeEnable) {
        super(R.layout.item_file, list);
        this.mContext = context;
    }

    private OnItemClickListener OnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.OnItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProjectAttachmentEntity item) {

        helper.setText(R.id.tvTitle, item.getFile_name());


        LinearLayout rl_item = helper.getView(R.id.rl_item);

        RoundedImageView imageView = helper.getView(R.id.image);
        // An empty or null URL falls back to the launcher icon, so a recycled row does not keep a
        // previous file's image.
        if (!TextUtils.isEmpty(item.getFile_url())) {
            Picasso.with(mContext)
                    .load(item.getFile_url())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imageView);
        } else {
            Picasso.with(mContext)
                    .load(R.mipmap.ic_launcher)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imageView);
        }

        // Matching is by substring, so ".doc" already covers ".docx" and ".xls" covers ".xlsx". A
        // later Picasso load into the same view replaces the thumbnail request, and types that
        // match none of these keep the thumbnail.
        if (StringUtils.getString(item.getFile_type()).contains(".doc") | StringUtils.getString(item.getFile_type()).contains(".docx")) {
            Picasso.with(mContext)
                    .load(R.mipmap.ic_word)
                    .into(imageView);
        } else if (StringUtils.getString(item.getFile_type()).contains(".pdf")) {
            Picasso.with(mContext)
                    .load(R.mipmap.ic_pdf)
                    .into(imageView);
        } else if (StringUtils.getString(item.getFile_type()).contains(".xls") | StringUtils.getString(item.getFile_type()).contains(".xlsx")) {
            Picasso.with(mContext)
                    .load(R.mipmap.ic_excel)
                    .into(imageView);
        } else if (StringUtils.getString(item.getFile_type()).contains(".zip") | StringUtils.getString(item.getFile_type()).contains(".rar")) {
            Picasso.with(mContext)
                    .load(R.mipmap.ic_zip)
                    .into(imageView);
        }

        // Taps on the delete icon reach the base adapter's item child click listener, not
        // OnItemClickListener.
        helper.addOnClickListener(R.id.iv_delete);

        // A new detector is built on every bind, so its callbacks read this holder's current
        // adapter position at tap time.
        GestureDetector gestureDetector = new GestureDetector(mContext,new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                OnItemClickListener.onItemClick(helper,rl_item,helper.getAdapterPosition());
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                OnItemClickListener.onItemDoubleClick(helper,rl_item,helper.getAdapterPosition());
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }

            // Returning true from onDown lets the detector receive the rest of the gesture; single
            // taps are confirmed only after the double-tap timeout passes.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        rl_item.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        helper.addOnClickListener(R.id.rl_item);

    }

    public interface OnItemClickListener{
        void onItemClick(BaseViewHolder helper, View view, int position);
        void onItemDoubleClick(BaseViewHolder helper, View view, int position);
    }

}
