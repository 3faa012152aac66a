package com.welnerix.appraisal_assistant.utils;

/**
 * What a drag-sortable adapter does while TestItemTouchHelperCallback drags its items.
 */
public interface ItemMoveCallback {

    /**
     * The dragged item passed over toPosition.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * The drag ended with the item at position.
     */
    void onEndMove(int position);
}
