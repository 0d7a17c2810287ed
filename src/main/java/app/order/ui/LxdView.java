package app.order.ui;

import com.base.app.core.model.entity.order.LxdResult;

import baseview.BaseView;

/**
 * View contract taking an LxdResult with its list position, plus dismiss().
 */
public interface LxdView extends BaseView {

    void showLxdResult(LxdResult result, int position);

    void dismiss();
}
