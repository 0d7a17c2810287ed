/*
 * View contract that receives the initial data for the refund and change edit screen.
 */
package app.refund.change;

import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult;

import com.lib.app.core.base.activity.view.IBaseView;

public interface RefundChangeEditView extends IBaseView {
    void showRefundChangeEdit(RefundChangeEditInitResult initialData);
}
