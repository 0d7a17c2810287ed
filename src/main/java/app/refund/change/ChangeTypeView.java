package app.refund.change;

import com.base.app.core.model.entity.flight.refundChange.change.ChangeTypeInfoResult;

import view.BaseView;

/**
 * View that receives the info result for a change type.
 */
public interface ChangeTypeView extends BaseView {
    void showChangeTypeInfo(ChangeTypeInfoResult changeTypeInfoResult);
}
