package app.refund.change;

import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult;

import view.BaseView;

/**
 * View that receives the init result for the refund/change edit screen.
 */
public interface RefundChangeEditView extends BaseView {
    void showRefundChangeEdit(RefundChangeEditInitResult initialData);
}
