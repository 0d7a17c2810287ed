/*
 * Tree list items report which layout resource should render them.
 */
package com.base.app.core.util.view.treelist;

/**
 * Description： 树节点布局类型
 */
public interface LayoutItemType {

    int getLayoutId();

}
