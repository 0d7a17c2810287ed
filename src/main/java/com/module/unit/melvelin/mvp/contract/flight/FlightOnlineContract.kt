/*
 * Declares online check-in as a single MVP request and result pair. checkInOnline takes a nullable
 * order id and a nullable trip item, and the View gets back a nullable AirOnlineEntity.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightOnlineContract {

    interface View : IBaseView {
        fun checkInOnlineSuccess(airOnline: AirOnlineEntity?)
    }

    interface Presenter : AbsPresenter<View> {
        fun checkInOnline(orderId:String?,tripItem:OrderTripItemEntity?)
    }
}
