// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener.OnItemLongClickListener):
// the app only imports this name (its long clicks go through BaseQuickAdapter.OnItemLongClickListener).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemLongClickListener {

    public abstract void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
