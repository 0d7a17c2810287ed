// The tree list's row binder, written from its callers: one binder draws the nodes whose content has the
// binder's layout id.
package com.base.app.core.util.view.treelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode<?> node);
}
