/*
 * Final presenter that is also its own list view and reuses the default view type.
 */
package com.module.unit.melvelin.mvp.presenter;

import lb.BaseListView;
import lb.BasePresenter;

public final class MvpPresenter extends BasePresenter implements BaseListView {
    public static final int VIEW_TYPE = BasePresenter.DEFAULT_VIEW_TYPE;
}
