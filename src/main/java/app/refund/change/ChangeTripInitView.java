/*
 * View contract that receives the loaded change-trip initialization result to display.
 */
package app.refund.change;

import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult;

import com.lib.app.core.base.activity.view.IBaseView;

public interface ChangeTripInitView extends IBaseView {
    void showChangeTripInit(ChangeTripInitResult initialData);
}
