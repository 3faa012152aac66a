// Stand-in for WeSwipe (cn.we.swipe.helper.WeSwipeProxyAdapter), written from the app's calls: a RecyclerView
// adapter whose proxy notifications first close any swiped-open row, so that no row stays moved after a change.
package cn.we.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WeSwipeProxyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private WeSwipe weSwipe;

    public void setWeSwipe(WeSwipe weSwipe) {
        this.weSwipe = weSwipe;
    }

    private void recover() {
        if (weSwipe != null) {
            weSwipe.recoverAll();
        }
    }

    public void proxyNotifyDataSetChanged() {
        recover();
        notifyDataSetChanged();
    }

    public void proxyNotifyItemRemoved(int position) {
        recover();
        notifyItemRemoved(position);
    }
}
