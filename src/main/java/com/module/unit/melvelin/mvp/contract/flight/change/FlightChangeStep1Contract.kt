/*
 * Declares the first step of the flight change flow as one MVP pair. getChangeInit takes an intl
 * flag, a travel type and a nullable order id, and the View receives a nullable
 * ChangeTripInitResult.
 */
package com.module.unit.melvelin.mvp.contract.flight.change

import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description:改签步骤1 接口
 */
interface FlightChangeStep1Contract {
    interface View : IBaseView {
        fun getChangeInitSuccess(changeInit:ChangeTripInitResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getChangeInit(isIntl: Boolean,travelType:Int,orderId: String?)
    }
}
