/*
 * Pairs an online check-in request for one order's trip item with the view callback that receives
 * the resulting check-in entity, which may be null.
 */
package com.module.person.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightOnlineContract {

    interface View : IBaseView {

        /**
         * 办理值机成功
         */
        fun checkInOnlineSuccess(airOnline: AirOnlineEntity?)
    }

    interface Presenter : AbsPresenter<View> {

        /**
         * 办理值机
         */
        fun checkInOnline(orderId: String?, tripItem: OrderTripItemEntity?)
    }
}
