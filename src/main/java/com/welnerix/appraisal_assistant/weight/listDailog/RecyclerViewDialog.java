/*
 * Builds its whole layout in code from the constructor; the adapter and the drag callback share
 * the caller's item list. An ItemTouchHelper moves rows up or down, reordering that list step by
 * step, and a flag set in onMove lets clearView tell a real drop from a long press released in
 * place. Only a drop with a move dismisses the dialog and reports the position, so a listener set
 * any time before the drop receives it.
 */
package com.welnerix.appraisal_assistant.weight.listDailog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Dialog with a title and a list of RecyclerViewItems ("sort - name"). A row is dragged (long
 * press) to another place: the items list given in is reordered with it, and on the drop the
 * dialog closes and reports the position the row was dropped at through
 * OnItemClickListener.onItemDragClick. Tapping a row only closes the dialog.
 */
public class RecyclerViewDialog extends Dialog {

    private final String mTitle;
    /**
     * The caller's list itself; drags reorder it in place, so the caller sees the new order.
     */
    private final List<RecyclerViewItem> mItems;
    private OnItemClickListener mListener;

    /**
     * @param cancelable whether a tap outside the dialog or the back key closes it
     */
    public RecyclerViewDialog(Context context, String title, List<RecyclerViewItem> items, boolean cancelable) {
        super(context);
        mTitle = title;
        mItems = items;
        // Both use the same flag, so the outside tap and the back key behave alike.
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        // Runs in the constructor because requestWindowFeature must come before setContentView,
        // which would otherwise throw.
        build();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private void build() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText(mTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(12), 0, dp(12));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new ItemAdapter());
        // Drag flags are up and down; swipe flags are 0, so rows cannot be swiped away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            // True once at least one step of the current drag has moved a row.
            private boolean moved;

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // Called once each time the row passes a neighbour. Remove-then-add moves one
                // element: with [A, B, C], a = 0 and b = 1 give [B, A, C].
                int a = from.getAdapterPosition();
                int b = to.getAdapterPosition();
                mItems.add(b, mItems.remove(a));
                // Keeps the adapter's positions in step with the reordered list.
                rv.getAdapter().notifyItemMoved(a, b);
                moved = true;
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
                super.clearView(rv, holder);
                // The holder's position after the last step is where the row was dropped.
                // NO_POSITION means the holder is no longer bound, and nothing is reported.
                int pos = holder.getAdapterPosition();
                if (moved && pos != RecyclerView.NO_POSITION) {
                    // Reset before dismissing, so this drop is reported only once.
                    moved = false;
                    dismiss();
                    if (mListener != null) {
                        // The position is in the reordered list: dragging A down two places in [A,
                        // B, C] gives [B, C, A] and reports 2.
                        mListener.onItemDragClick(pos);
                    }
                }
            }
        }).attachToRecyclerView(recyclerView);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Four fifths of the screen width, for example 864 px on a 1080 px screen.
            lp.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, which becomes
        // 32.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(0xFF333333);
            textView.setPadding(dp(16), dp(12), dp(16), dp(12));
            // An empty anonymous subclass, because ViewHolder is abstract.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            RecyclerViewItem item = mItems.get(position);
            ((TextView) holder.itemView).setText(item.getGroup_sort() + " - " + item.getName());
            // A tap only closes the dialog and reports nothing; the listener is set again on each
            // bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return mItems == null ? 0 : mItems.size();
        }
    }

    public interface OnItemClickListener {
        void onItemDragClick(int scrollPosition);
    }
}
