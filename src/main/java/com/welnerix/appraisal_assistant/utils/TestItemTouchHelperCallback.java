/*
 * Lets a long press drag rows of a RecyclerView's flat list, with swiping off: getMovementFlags
 * picks which rows can be lifted, canDropOver which rows can be passed over, and onMove reorders
 * mData and forwards each move to an adapter that implements ItemMoveCallback.
 */
package com.welnerix.appraisal_assistant.utils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welnerix.appraisal_assistant.request.PhotoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drag sorting for the flattened photo list (group headers and photos): photos can be dragged,
 * headers cannot, and a header is no drop target. The moves go to the adapter through ItemMoveCallback.
 */
public class TestItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private List<Object> mData = new ArrayList<>();

    /**
     * The same flattened sequence the adapter shows, so positions line up.
     */
    public void setData(List<Object> data) {
        // Keeps the caller's list object rather than a copy, so onMove reorders that list in
        // place; null becomes an empty list so the size checks never meet null.
        this.mData = data == null ? new ArrayList<Object>() : data;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // A position of -1 (the row is unbound) or out of range, or a PhotoEntity row, gets no
        // flags and cannot be lifted; every other row drags in all four directions.
        if (position < 0 || position >= mData.size() || mData.get(position) instanceof PhotoEntity) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // A target outside mData, or one holding a PhotoEntity, refuses the drop.
        int to = target.getAdapterPosition();
        return to >= 0 && to < mData.size() && !(mData.get(to) instanceof PhotoEntity);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return false;
        }
        // Adjacent swaps shift the item one slot at a time: from 1 to 4 swaps 1-2, 2-3 and 3-4, so
        // the item lands at 4 and the items at 2..4 each move up one.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // mData is already reordered here, and the adapter hears the same from/to pair only if it
        // implements ItemMoveCallback.
        if (recyclerView.getAdapter() instanceof ItemMoveCallback) {
            ((ItemMoveCallback) recyclerView.getAdapter()).onItemMove(from, to);
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        int position = viewHolder.getAdapterPosition();
        // Runs once the drag ends and reports the row's final position, unless the row is no
        // longer bound.
        if (position >= 0 && recyclerView.getAdapter() instanceof ItemMoveCallback) {
            ((ItemMoveCallback) recyclerView.getAdapter()).onEndMove(position);
        }
    }
}
