/*
 * A RecyclerView adapter that shows a flat list of Nodes as an indented tree. setNodes links the
 * nodes by parent id, walks each root depth-first into mAllNodes and sets the starting expansion.
 * filterVisible then copies into mNodes, in the same order, the nodes whose ancestors are all
 * expanded, and sets their icons. Rows are bound from mNodes. A tap on a parent flips its
 * expansion and rebuilds the visible rows, while a tap on a leaf goes to the listener. Subclasses
 * fill each row's views in the abstract onBindViewHolder.
 */
package com.zenvevan.melvelin.view.multilevel.treelist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a tree of Nodes, missing from the tree; written from its subclass and
 * callers. Nodes are linked by parent id; the visible rows are the nodes whose ancestors are all
 * expanded, roots first. Tapping a node with children expands or collapses it, tapping a leaf
 * reports it to the OnTreeNodeClickListener.
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected RecyclerView mTree;
    /**
     * mAllNodes holds every node in depth-first order; mNodes is its visible subset, and adapter
     * positions index into mNodes.
     */
    protected List<Node> mAllNodes = new ArrayList<>();
    protected List<Node> mNodes = new ArrayList<>();
    /**
     * -1 stands for no icon; a leaf always gets -1.
     */
    private int iconExpand = -1;
    private int iconNoExpand = -1;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        this.mTree = mTree;
        this.mContext = context;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        // No notify call is made here, since the adapter has no observer yet.
        setNodes(datas, defaultExpandLevel);
    }

    /**
     * Replaces the tree with the given nodes; levels below defaultExpandLevel start expanded.
     */
    public void addDataAll(List<Node> datas, int defaultExpandLevel) {
        setNodes(datas, defaultExpandLevel);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void setNodes(List<Node> datas, int defaultExpandLevel) {
        mAllNodes = new ArrayList<>();
        List<Node> nodes = datas == null ? new ArrayList<>() : datas;
        for (Node node : nodes) {
            // Clearing old links first lets the same nodes be passed in again without duplicate
            // children or stale parents.
            node.getChildren().clear();
            node.setParent(null);
        }
        for (Node node : nodes) {
            for (Node other : nodes) {
                // A node whose pId is null, or matches no node's id, gets no parent and becomes a
                // root. Children keep their input order.
                if (other != node && other.getpId() != null && other.getpId().equals(node.getId())) {
                    other.setParent(node);
                    node.getChildren().add(other);
                }
            }
        }
        for (Node node : nodes) {
            // Roots are walked in input order, each followed by its descendants.
            if (node.getParent() == null) addNode(node, defaultExpandLevel);
        }
        filterVisible();
    }

    private void addNode(Node node, int defaultExpandLevel) {
        mAllNodes.add(node);
        // The level is known here because parents were linked first. With defaultExpandLevel 1,
        // roots start expanded, so level-1 nodes show but their children stay hidden; 0 shows only
        // roots.
        node.setExpand(node.getLevel() < defaultExpandLevel);
        for (Object child : node.getChildren()) {
            addNode((Node) child, defaultExpandLevel);
        }
    }

    private void filterVisible() {
        mNodes = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (node.isParentExpand()) {
                // Icons are recomputed on every pass, so a parent's icon follows its current
                // expansion.
                node.setIcon(node.isLeaf() ? -1 : (node.isExpand() ? iconExpand : iconNoExpand));
                mNodes.add(node);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Node node = mNodes.get(position);
        // 30 pixels per level: a level-2 row gets 60 of left padding, and the other sides are set
        // to 3.
        int padding = node.getLevel() * 30;
        holder.itemView.setPadding(padding, 3, 3, 3);
        holder.itemView.setOnClickListener((View v) -> {
            if (node.isLeaf()) {
                // getAdapterPosition gives the row's position at tap time rather than at bind
                // time.
                if (onTreeNodeClickListener != null) onTreeNodeClickListener.onClick(node, holder.getAdapterPosition());
            } else {
                node.setExpand(!node.isExpand());
                filterVisible();
                // The whole list is refreshed because collapsing or expanding shifts every later
                // row.
                notifyDataSetChanged();
            }
        });
        // The subclass hook runs after the padding and click listener are set, so it can override
        // either.
        onBindViewHolder(node, holder, position);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }
}
