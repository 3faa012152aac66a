// Stand-in for WeSwipe (cn.we.swipe.helper.WeSwipe), written from the app's calls: attaches swipe-to-reveal rows
// (WeSwipeHelper) to a RecyclerView.
package cn.we.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

public class WeSwipe {

    private final WeSwipeHelper helper;
    private int type;

    private WeSwipe(RecyclerView recyclerView) {
        helper = new WeSwipeHelper(recyclerView);
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        return new WeSwipe(recyclerView);
    }

    /** The library's swipe style; this stand-in has one style (rows close when another opens) and keeps the value. */
    public WeSwipe setType(int type) {
        this.type = type;
        return this;
    }

    void recoverAll() {
        helper.recoverAll();
    }
}
