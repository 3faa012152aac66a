/*
 * Shows qualification files as grid cells with an effective date, an optional type and file
 * number, and either a remote image or an icon chosen by file type. Cells can show a check box,
 * and its states are kept per position in a sparse array that callers read through
 * getSparseBooleanArray. Taps on a cell are counted through one shared Handler and reported to the
 * single listener as a click or a double click after a 300 ms window, while long presses go
 * straight through. Set the listener before the list takes input, because each path calls it
 * without a null check.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualificationAdapter extends RecyclerView.Adapter<QualificationAdapter.MyViewHolder> {
    private Context context;
    private Uri uri;

    List<QualificationEntity> list = new ArrayList<>();
    private GridLayoutManager.LayoutParams params;
    private int screenWidth;

    /**
     * Click-burst state shared by all cells: the number of taps, and the position and view of the
     * cell tapped last. Only one burst is open at a time, and the pending checks for it are queued
     * on handler.
     */
    private int clickNum = 0;
    private int clickPosition = -1;
    private View clickView;
    private Handler handler = new Handler();

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    /**
     * Only sets the flag. Cells change only when they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    private boolean showCheckBox;

    /**
     * Holds the positions whose box is checked. An unchecked position is deleted rather than
     * stored as false. Keys are adapter positions, so they do not follow items if the list is
     * reordered.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    private Map<Integer, Boolean> map = new HashMap<>();

    public QualificationAdapter(Context context, List<QualificationEntity> list, int screenWidth) {
        this.context = context;
        this.list = list;
        this.screenWidth = screenWidth;
        initMap();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_qualification_photo, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView mImgvItem;
        private CheckBox mCbItem;
        private LinearLayout mRlItem;
        private TextView mTitle,tvFileNo,tvPgType;

        public MyViewHolder(View itemView) {
            super(itemView);
            mRlItem = itemView.findViewById(R.id.rl_item);
            mImgvItem = itemView.findViewById(R.id.image);
            mCbItem = itemView.findViewById(R.id.cb_item);
            mTitle = itemView.findViewById(R.id.tvTitle);
            tvFileNo = itemView.findViewById(R.id.tvFileNo);
            tvPgType = itemView.findViewById(R.id.tvPgType);
        }
    }


    private void initMap() {
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The tag is set before setChecked below. A listener left from an earlier binding of this
        // recycled holder therefore records the change under the new position, and it only writes
        // back the state just read.
        holder.mCbItem.setTag(position);


        if (showCheckBox) {
            holder.mCbItem.setVisibility(View.VISIBLE);
            holder.mCbItem.setChecked(mCheckStates.get(position, false));
        }else {
            holder.mCbItem.setVisibility(View.GONE);
            holder.mCbItem.setChecked(false);
            // Binding any cell while boxes are hidden wipes every stored check, so turning the
            // boxes back on starts with none checked.
            mCheckStates.clear();
        }

        holder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showCheckBox) {
                    // Toggling the box fires its change listener, which updates mCheckStates, so a
                    // tap on the cell selects the same way as a tap on the box.
                    holder.mCbItem.setChecked(!holder.mCbItem.isChecked());
                }

                // A click on another cell first ends the pending burst of the previous cell
                if (clickNum > 0 && clickPosition != position) {
                    handler.removeCallbacksAndMessages(null);
                    if (clickNum == 1) {
                        onItemClickListener.onClick(clickView, clickPosition);
                    } else if (clickNum == 2) {
                        onItemClickListener.onDoubleClick(clickView, clickPosition);
                    }
                    clickNum = 0;
                }
                clickPosition = position;
                clickView = view;
                // Count clicks within 300 ms to tell single from double clicks
                clickNum += 1;
                // Worked case: taps at 0 and 200 ms on one cell post checks for 300 and 500 ms.
                // The check at 300 sees clickNum 2, reports a double click, and removes the check
                // at 500. Three quick taps leave clickNum at 3, which reports nothing and resets.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickNum == 1) {
                            onItemClickListener.onClick(view, position);
                        } else if (clickNum == 2) {
                            onItemClickListener.onDoubleClick(view, position);
                        }
                        // This clears every pending check on this adapter's handler, so the later
                        // checks from the same burst do not report again.
                        handler.removeCallbacksAndMessages(null);
                        clickNum = 0;
                    }
                }, 300);
            }
        });

        holder.mRlItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returns the listener's result, so the listener decides whether the press is
                // consumed and a following click is suppressed.
                return onItemClickListener.onLongClick(view, position);
            }
        });

        holder.mCbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads the position from the tag rather than the captured value, so the current
                // binding decides where the state is stored.
                int p = (Integer) compoundButton.getTag();
                if (b) {
                    mCheckStates.put(p, true);
                } else {
                    mCheckStates.delete(p);
                }

            }
        });
        // parse reads a leading yyyy-MM-dd and ignores the rest, so a value with a trailing time
        // still parses. If parsing fails, date stays null and %tF prints the word null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(list.get(position).getEffective_date());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.mTitle.setText(String.format("%tF", date));
        // Both labels are first made visible because a recycled holder may still be GONE from an
        // earlier item. Each is then hidden when its text is null or empty.
        holder.tvPgType.setVisibility(View.VISIBLE);
        holder.tvFileNo.setVisibility(View.VISIBLE);

        if (list.get(position).getPg_type_name() == null ||  list.get(position).getPg_type_name().equals(""))
        {
            holder.tvPgType.setVisibility(View.GONE);
        }
        if (list.get(position).getFile_no() == null || list.get(position).getFile_no().equals(""))
        {
            holder.tvFileNo.setVisibility(View.GONE);
        }
        holder.tvPgType.setText(list.get(position).getPg_type_name());
        holder.tvFileNo.setText(list.get(position).getFile_no());


        // An empty file_url loads null, which leaves the placeholder shown. A later into() on the
        // same view replaces this request, so Word, PDF, Excel and archive types show their icon
        // instead of the file.
        Picasso.with(context).load(StringUtils.getString(list.get(position).getFile_url()).isEmpty() ? null : list.get(position).getFile_url()).placeholder(R.mipmap.icon_default).into(holder.mImgvItem);
        if (StringUtils.getString(list.get(position).getFile_type()).contains(".doc") | StringUtils.getString(list.get(position).getFile_type()).contains(".docx")) {
            Picasso.with(context).load(R.mipmap.ic_word).into(holder.mImgvItem);
        } else if (StringUtils.getString(list.get(position).getFile_type()).contains(".pdf")) {
            Picasso.with(context).load(R.mipmap.ic_pdf).into(holder.mImgvItem);
        } else if (StringUtils.getString(list.get(position).getFile_type()).contains(".xls") | StringUtils.getString(list.get(position).getFile_type()).contains(".xlsx")) {
            Picasso.with(context).load(R.mipmap.ic_excel).into(holder.mImgvItem);
        } else if (StringUtils.getString(list.get(position).getFile_type()).contains(".zip") | StringUtils.getString(list.get(position).getFile_type()).contains(".rar")) {
            Picasso.with(context).load(R.mipmap.ic_zip).into(holder.mImgvItem);
        }

    }

    /**
     * Returns the adapter's own array, not a copy. Its keys are the positions checked when it is
     * read, and changes made to it affect later bindings.
     */
    public SparseBooleanArray getSparseBooleanArray() {
        return mCheckStates;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //创建接口实例
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives taps from the burst logic above: onClick for one tap, onDoubleClick for two within
     * the window, and onLongClick, whose return value is passed back to the view.
     */
    public interface onItemClickListener {
        void onClick(View view, int position);

        boolean onLongClick(View view, int position);

        void onDoubleClick(View view, int position);
    }
}
