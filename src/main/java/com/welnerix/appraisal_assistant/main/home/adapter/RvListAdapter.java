/*
 * Shows one mixed list in which each PhotoEntity becomes a full-width group header and every other
 * item becomes a file cell, with the view type chosen per item by instanceof. Binding a file cell
 * loads a type icon or the file's own picture with Picasso, and it routes delete, single tap,
 * double tap and long press to the listener. Dragging comes through ItemMoveCallback: onItemMove
 * reorders the shared list one step at a time while the drag runs, and onEndMove then reports a
 * start and an end position. The start is the pos field written by the long-press handler, so a
 * long press must come before the drop for the report to carry its start.
 */
package com.welnerix.appraisal_assistant.main.home.adapter;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.home.entity.FileContentEntity;
import com.welnerix.appraisal_assistant.request.PhotoEntity;
import com.welnerix.appraisal_assistant.utils.ItemMoveCallback;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Project attachments as a flat list of group header rows (PhotoEntity, one per appraisal
 * object) and file cells (FileContentEntity), with drag moving a file into another group.
 */
public class RvListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemMoveCallback {

    /**
     * Holds items of two kinds; any item that is not a PhotoEntity is cast to FileContentEntity
     * when it is bound, so an item of any other type throws ClassCastException there.
     */
    private List<Object> mList = new ArrayList<>();

    /**
     * View-type ids returned by getItemViewType; HEAD also decides which rows span the full width
     * of a grid.
     */
    private static final int HEAD = 0;
    private static final int FILE = 1;

    /**
     * Position of the last long-pressed file, reported to onDragClick as the drag's start.
     */
    private int pos;

    /**
     * May stay null; every callback checks it before use.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so HEAD inflates the group layout and any other
        // value inflates the file cell.
        if (viewType == HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_group, parent, false);
            return new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
            return new FileHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The holder's class matches the item's type because both come from the same position
        // through getItemViewType.
        if (holder instanceof HeadHolder) {
            PhotoEntity entity = (PhotoEntity) mList.get(position);
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.tvTitle.setText(entity.getDict_label());
        } else {
            FileContentEntity item = (FileContentEntity) mList.get(position);
            FileHolder fileHolder = (FileHolder) holder;
            fileHolder.tvTitle.setText(item.getFile_name());
            // The checks below run in order and use contains, so the first match wins; a type such
            // as ".docx" takes the ".doc" branch and gets the Word icon.
            String fileType = StringUtils.getString(item.getFile_type());
            // Known file types show a type icon; pictures show the file itself.
            if (fileType.contains(".doc")) {
                Picasso.with(fileHolder.image.getContext()).load(R.mipmap.ic_word).into(fileHolder.image);
            } else if (fileType.contains(".pdf")) {
                Picasso.with(fileHolder.image.getContext()).load(R.mipmap.ic_pdf).into(fileHolder.image);
            } else if (fileType.contains(".xls")) {
                Picasso.with(fileHolder.image.getContext()).load(R.mipmap.ic_excel).into(fileHolder.image);
            } else if (fileType.contains(".zip") | fileType.contains(".rar")) {
                Picasso.with(fileHolder.image.getContext()).load(R.mipmap.ic_zip).into(fileHolder.image);
            } else if (!fileType.equals(".string") && !StringUtils.getString(item.getFile_url()).isEmpty()) {
                Picasso.with(fileHolder.image.getContext())
                        .load(item.getFile_url())
                        .placeholder(R.mipmap.ic_launcher)
                        .into(fileHolder.image);
            } else {
                Picasso.with(fileHolder.image.getContext()).load(R.mipmap.ic_launcher).into(fileHolder.image);
            }
            // The position is read when the click happens rather than taken from the bind, so a
            // row moved by a drag reports its current index; NO_POSITION, which a row being
            // removed or not yet laid out returns, is ignored.
            fileHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && fileHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClickListener.onDeleteClick(fileHolder.getAdapterPosition());
                    }
                }
            });
            // Single taps are reported only after the double-tap timeout, so a double tap does
            // not also open the editor.
            GestureDetector gestureDetector = new GestureDetector(fileHolder.rlItem.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (onItemClickListener != null && fileHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(fileHolder.getAdapterPosition());
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (onItemClickListener != null && fileHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemDoubleClick(fileHolder.getAdapterPosition());
                    }
                    return true;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }
            });
            // Returning false lets the long press go on to the drag helper.
            fileHolder.rlItem.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch event goes to the detector first, so it sees the full down/up
                    // sequence it needs to tell single taps from double taps.
                    gestureDetector.onTouchEvent(event);
                    return false;
                }
            });
            // The empty listener makes the row clickable, so the row consumes ACTION_DOWN and
            // keeps receiving the rest of the gesture even though the touch listener returns
            // false; without it, taps and long presses may never arrive.
            fileHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            fileHolder.rlItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Records the position this row had when it was bound, which onEndMove later
                    // reports as the drag's start; returning false leaves the long press
                    // unconsumed.
                    pos = position;
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header or file is decided by the item's class alone, not by where it sits in the list.
        if (mList.get(position) instanceof PhotoEntity) {
            return HEAD;
        } else {
            return FILE;
        }
    }

    /**
     * Keeps the caller's list itself, so moves reorder the caller's list too.
     */
    public void setData(List<Object> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<Object> getData() {
        return mList;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Example: moving 1 to 3 swaps (1,2) and then (2,3), so the dragged item ends at index 3
        // and the old items 2 and 3 shift up to 1 and 2, which is the shift that a single
        // notifyItemMoved describes.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        // Notified after the list has been reordered, so the RecyclerView animates the same move
        // that the data made.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Only a file dropped on a file row is reported, with the long-press position as the start and
     * the drop position as the end.
     */
    @Override
    public void onEndMove(int position) {
        // The size check comes first, so a drop index at or past the end is ignored instead of
        // throwing.
        if (position < mList.size() && mList.get(position) instanceof FileContentEntity) {
            if (onItemClickListener != null) {
                onItemClickListener.onDragClick(pos, position);
            }
        }
    }

    /**
     * In a grid, header rows take the full width.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The layout manager is read at attach time, so it must be set before the adapter; if it
        // is not, or if it is not a grid, no span lookup is installed.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 4, a header takes all 4 spans and sits alone
                    // on its row, while each file takes 1, so four files share a row; the lookup
                    // reads the current list, so moved items keep the right width.
                    return getItemViewType(position) == HEAD ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Looks up its views once, when the holder is created, so binds reuse them.
     */
    static class FileHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View ivDelete;
        /**
         * Receives the touch, click and long-click listeners that drive taps, double taps and
         * dragging.
         */
        LinearLayout rlItem;
        RoundedImageView image;

        FileHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            rlItem = itemView.findViewById(R.id.rl_item);
            image = itemView.findViewById(R.id.image);
        }
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        HeadHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Positions are adapter positions, except for onDragClick's first argument, which is the
     * position recorded at the long press.
     */
    public interface onItemClickListener {

        void onDragClick(int mPos, int tragetPos);

        void onDeleteClick(int pos);

        void onItemClick(int pos);

        void onItemDoubleClick(int pos);
    }
}
