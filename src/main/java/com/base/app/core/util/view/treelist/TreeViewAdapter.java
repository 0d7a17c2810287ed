// The tree list's adapter, written from its callers: shows the roots, and under each expanded node its children,
// indented by depth; a click on a branch row that the listener does not consume expands or collapses it.
package com.base.app.core.util.view.treelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        /** @return true when the click is handled, so the node is not expanded or collapsed */
        boolean onClick(TreeNode<?> node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    /**
     * The indent per depth level, in pixels: a node at height 2 starts 80px in.
     */
    private static final int INDENT_PX = 40;
    /**
     * The flat list of visible rows, in order: each root, then depth-first every descendant whose
     * ancestors are all expanded.
     */
    private final List<TreeNode<?>> displayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder<?>> viewBinders;
    private OnTreeNodeListener onTreeNodeListener;

    /**
     * A null node list gives an empty tree. The nodes are taken as the roots in the given order,
     * each followed by its visible subtree if it starts expanded.
     */
    public TreeViewAdapter(List<? extends TreeNode<?>> nodes, List<? extends TreeViewBinder<?>> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            for (TreeNode<?> node : nodes) {
                displayNodes.add(node);
                if (node.isExpand()) displayNodes.addAll(visibleDescendants(node));
            }
        }
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    /**
     * A collapsed child is listed but its subtree is not. For example, a node with children B
     * (collapsed, with child C) and D yields B, D.
     */
    private static List<TreeNode<?>> visibleDescendants(TreeNode<?> node) {
        List<TreeNode<?>> list = new ArrayList<>();
        for (TreeNode<?> child : node.getChildList()) {
            list.add(child);
            if (child.isExpand()) list.addAll(visibleDescendants(child));
        }
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout id itself, so onCreateViewHolder can inflate it directly and
        // binderFor can match it.
        return displayNodes.get(position).getContent().getLayoutId();
    }

    private TreeViewBinder<?> binderFor(int layoutId) {
        for (TreeViewBinder<?> binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) return binder;
        }
        // Every layout id used by node contents needs a binder with the same id; otherwise
        // creating or binding that row throws.
        throw new IllegalStateException("No binder for layout " + layoutId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).provideViewHolder(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode<?> node = displayNodes.get(position);
        // Only the start padding is replaced, by depth times the indent; the top, end and bottom
        // padding are kept.
        holder.itemView.setPaddingRelative(node.getHeight() * INDENT_PX, holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        ((TreeViewBinder) binderFor(getItemViewType(position))).bindView(holder, position, node);
        // The position is read at click time, because expanding or collapsing other rows moves
        // this holder's row after it was bound.
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            TreeNode<?> clicked = displayNodes.get(index);
            if (onTreeNodeListener != null && onTreeNodeListener.onClick(clicked, holder)) return;
            if (clicked.isLeaf()) return;
            // Collapse: the rows to drop are exactly the visible descendants directly after the
            // clicked row. For a node at 0 showing B and D, rows 1 to 2 go and 2 removals are
            // reported.
            if (clicked.isExpand()) {
                List<TreeNode<?>> shown = visibleDescendants(clicked);
                displayNodes.subList(index + 1, index + 1 + shown.size()).clear();
                clicked.toggle();
                notifyItemRangeRemoved(index + 1, shown.size());
            } else {
                // Expand: children keep their own expand state, so a child that was left open
                // shows its subtree again.
                clicked.toggle();
                List<TreeNode<?>> shown = visibleDescendants(clicked);
                displayNodes.addAll(index + 1, shown);
                notifyItemRangeInserted(index + 1, shown.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
