/*
 * View contract to show an LxdResult at a position and to dismiss.
 */
package app.order.ui;

import com.base.app.core.model.entity.order.LxdResult;

import com.lib.app.core.base.activity.view.IBaseView;

public interface LxdView extends IBaseView {

    void showLxdResult(LxdResult result, int position);

    void dismiss();
}
