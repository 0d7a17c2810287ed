/*
 * Declares the hotel-detail screen contract: hotel details, favourite state, room lists,
 * cancellation time, price check and sharing. Room-list requests and their success and failure
 * callbacks share a searchType Int, so the view can route each response to the search that asked
 * for it. cancelAllRoomDetailRequests covers dropping outstanding room queries. getCancelTime and
 * checkHotelPrice take a non-null HotelBookDetailsNewEntity, and their callbacks take it again.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelCheckPriceResult
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomResult
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import com.base.app.core.model.entity.hotel.other.HotelShareEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelQueryDetailsNewContract {
    interface Presenter : AbsPresenter<View> {
        /**
         * hotelInfo defaults to null, so a caller may load details from queryHotel alone.
         */
        fun getHotelDetail(queryHotel: HotelQueryDetailsEntity?, hotelInfo: HotelInfoNewEntity? = null)
        fun getFavorites(queryHotel: HotelQueryDetailsEntity?, hotelInfo: HotelInfoNewEntity?)
        /**
         * filterList is non-null, so pass an empty list for no filters; filterType defaults to 0.
         */
        fun getRoomDetail(
            searchType: Int,
            queryHotel: HotelQueryDetailsEntity?,
            filterList: List<HotelQuickFilterEntity>,
            filterType: Int = 0
        )

        fun getCancelTime(bookEditingInfo: HotelBookDetailsNewEntity, ratePlan: HotelRoomRatePlanEntity?)
        fun checkHotelPrice(bookEditingInfo: HotelBookDetailsNewEntity, ratePlan: HotelRoomRatePlanEntity?)
        fun getHotelSharedInfo(hotelInfo: HotelInfoNewEntity?, queryHotel: HotelQueryDetailsEntity?)
        fun cancelAllRoomDetailRequests()
    }

    interface View : IBaseView {
        fun getHotelDetailSuccess(hotelInfoDetails: HotelInfoNewEntity?)
        fun favoritesSuccess(isCollection: Boolean)
        fun getRoomDetailSuccess(searchType: Int, roomsResult: HotelRoomResult?)
        /**
         * Carries only searchType, with no error detail.
         */
        fun getRoomDetailFailed(searchType: Int)
        fun getCancelTimeSuccess(bookEditingInfo: HotelBookDetailsNewEntity, ratePlan: HotelRoomRatePlanEntity?)
        /**
         * The argument order differs from checkHotelPrice: the result comes first and the booking
         * entity second.
         */
        fun checkHotelPriceSuccess(checkPriceResult: HotelCheckPriceResult?, bookEditingInfo: HotelBookDetailsNewEntity)
        fun showHotelSuccess(hotelShare: HotelShareEntity?)
    }
}
