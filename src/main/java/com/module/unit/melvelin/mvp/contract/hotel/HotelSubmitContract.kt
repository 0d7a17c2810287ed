/*
 * Declares the roles of the simplified domestic hotel order page: the presenter fetches the travel
 * standard and submits the order, both for the given orderParams and isIntl flag.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.book.HotelSaveEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.hotel.HotelOrderParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/** 国内酒店简化订单 */
interface HotelSubmitContract {

    interface Presenter: AbsPresenter<View>{

        /** 获取差标 */
        fun getHotelTravelStandard(orderParams: HotelOrderParams, isIntl: Boolean)

        /** 预订 */
        fun submitOrder(orderParams: HotelOrderParams, isIntl:Boolean)
    }

    interface View: IBaseView{

        fun getHotelTravelStandardSuccess(travelStandard: TravelStandardResult?)

        /**
         * The save result is nullable, so the view must handle null.
         */
        fun submitOrderSuccess(saveResult: HotelSaveEntity?)
    }
}
