/*
 * Declares the international hotel details page roles: the presenter loads the hotel with its
 * rooms and checks a chosen room and rate plan, and the view receives the details or the go-ahead.
 */
package com.module.unit.melvelin.mvp.contract.intlHotel

import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity
import com.base.app.core.model.entity.intlHotel.IntlHotelInfoEntity
import com.base.app.core.model.entity.intlHotel.IntlHotelRoomEntity
import com.base.app.core.model.entity.intlHotel.IntlRatePlanEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/** 详情 */
interface IntlHotelQueryDetailsContract {

    interface Presenter: AbsPresenter<View>{

        /** 房型列表 */
        fun getHotelDetail(oaAuthCode:String,
                           hotelInfo: IntlHotelInfoEntity?,
                           checkInDate: Long, checkOutDate: Long, filterList: List<HotelQuickFilterEntity>)

        // 检查房间是否满房
        fun checkHotel(roomInfo: IntlHotelRoomEntity, ratePlan: IntlRatePlanEntity)

    }

    /**
     * checkHotelSuccess takes back the same room and rate plan passed to checkHotel, and this view
     * declares no failure callback for either request.
     */
    interface View: IBaseView{

        /** 详情数据  */
        fun getHotelDetailSuccess(intlHotelInfo: IntlHotelInfoEntity?)

        // 继续下一步操作
        fun checkHotelSuccess(roomInfo: IntlHotelRoomEntity, ratePlan: IntlRatePlanEntity)
    }
}
