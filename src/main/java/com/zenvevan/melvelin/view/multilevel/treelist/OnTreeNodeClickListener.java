/*
 * Callback given a clicked Node and its int position.
 */
package com.zenvevan.melvelin.view.multilevel.treelist;

public interface OnTreeNodeClickListener {
    public void onClick(Node node, int position);
}
