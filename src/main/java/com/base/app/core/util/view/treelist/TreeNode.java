// A node of the tree list (this package's LayoutItemType is the first commit's; the node was written from its
// callers): it holds its content, its parent and its children, and whether its children show.
package com.base.app.core.util.view.treelist;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode<?> parent;
    private final List<TreeNode<?>> childList = new ArrayList<>();
    private boolean isExpand;
    private int height;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public TreeNode<?> getParent() {
        return parent;
    }

    public List<TreeNode<?>> getChildList() {
        return childList;
    }

    /** Depth below the root: 0 for a root, one more per level. */
    public int getHeight() {
        return height;
    }

    public TreeNode<T> addChild(TreeNode<?> node) {
        node.parent = this;
        node.setHeight(height + 1);
        childList.add(node);
        return this;
    }

    private void setHeight(int height) {
        this.height = height;
        for (TreeNode<?> child : childList) child.setHeight(height + 1);
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** @return the new state */
    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }
}
