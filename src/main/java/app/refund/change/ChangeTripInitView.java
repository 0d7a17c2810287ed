package app.refund.change;

import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult;

import view.BaseView;

/**
 * View that receives the init result for a trip change.
 */
public interface ChangeTripInitView extends BaseView {
    void showChangeTripInit(ChangeTripInitResult initialData);
}
