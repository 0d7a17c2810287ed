package com.module.person.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 酒店退单: the order's rooms and guests to pick from, then the refund saved.
 */
interface HotelRefundOrderContract {

    interface View : IBaseView {
        fun getHotelRefundInitInfoSuccess(details: HotelOrderDetails?)

        fun saveHotelRefundOrderSuccess(entity: HotelRefundResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getHotelRefundInitInfo(orderID: String)

        fun saveHotelRefundOrder(saveRefundParams: HotelSaveRefundParams)
    }
}
