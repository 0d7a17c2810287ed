package com.zenvevan.melvelin.view.multilevel.treelist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of the old app's choice trees (cost centres, customisations), missing from the tree;
 * written from its callers: id, parent id (a parent that no node has makes a root), the name shown
 * and the bean it stands for.
 */
public class Node<T, B> implements Serializable {

    private T id;
    private T pId;
    private String name;
    public B bean;
    private int icon = -1;
    private boolean isExpand;
    private Node<T, B> parent;
    private List<Node<T, B>> children = new ArrayList<>();

    public Node(T id, T pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public Node(T id, T pId, String name, B bean) {
        this(id, pId, name);
        this.bean = bean;
    }

    public T getId() {
        return id;
    }

    public T getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    void setIcon(int icon) {
        this.icon = icon;
    }

    boolean isExpand() {
        return isExpand;
    }

    void setExpand(boolean expand) {
        isExpand = expand;
    }

    Node<T, B> getParent() {
        return parent;
    }

    void setParent(Node<T, B> parent) {
        this.parent = parent;
    }

    List<Node<T, B>> getChildren() {
        return children;
    }

    boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 0 for a root, its parent's level + 1 otherwise.
     */
    int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * Shown when every ancestor is expanded.
     */
    boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
