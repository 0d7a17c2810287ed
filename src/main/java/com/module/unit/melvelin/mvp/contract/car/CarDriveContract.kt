/*
 * Defines the view–presenter pair used while a car trip is in progress: the presenter fetches
 * traveling info for an order or cancels it with a reason, and each call has its own success
 * callback on the view.
 */
package com.module.unit.melvelin.mvp.contract.car

import com.base.app.core.model.entity.car.CarCancelResult
import com.base.app.core.model.entity.rank.TraveInfoResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface CarDriveContract {
    interface View : IBaseView {
        fun getTravelingInfoSuccess(traveInfoResult: TraveInfoResult?)
        fun cancelOrderSuccess(cancelResult: CarCancelResult?)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * count defaults to 0 but comes before orderId, so a caller that passes only orderId must
         * name that argument.
         */
        fun getTravelingInfo(count: Int = 0, orderId: String?)
        fun cancelOrder(orderID: String?, cancelReason: String?)
    }
}
