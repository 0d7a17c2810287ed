/*
 * View contract that receives a change-type information result to display.
 */
package app.refund.change;

import com.base.app.core.model.entity.flight.refundChange.change.ChangeTypeInfoResult;

import com.lib.app.core.base.activity.view.IBaseView;

public interface ChangeTypeView extends IBaseView {
    void showChangeTypeInfo(ChangeTypeInfoResult changeTypeInfoResult);
}
