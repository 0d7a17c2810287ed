/*
 * Declares the contract for the hotel details screen. The Presenter loads hotel info and rooms,
 * checks a rate plan's price, gets its cancellation time, builds share info and handles
 * favourites. Most requests take the HotelQueryDetailsEntity that describes the search. The two
 * booking-related requests take a HotelBookDetailsNewEntity and a nullable rate plan instead, and
 * these reappear in their callbacks.
 */
package com.module.person.melvelin.mvp.contract.hotel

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

interface HotelQueryDetailsContract {

    interface Presenter : AbsPresenter<View> {

        /**
         * hotelInfo defaults to null, and Kotlin overrides inherit that default, so callers may
         * leave it out.
         */
        fun getHotelDetail(queryHotel: HotelQueryDetailsEntity, hotelInfo: HotelInfoNewEntity? = null)

        /**
         * filterType defaults to 0. searchType also appears in getRoomDetailSuccess and
         * getRoomDetailFailed, so the view can tell which search finished.
         */
        fun getRoomDetail(searchType: Int, queryHotel: HotelQueryDetailsEntity, filterList: List<HotelQuickFilterEntity>, filterType: Int = 0)

        fun checkHotelPrice(bookEditingInfo: HotelBookDetailsNewEntity, ratePlan: HotelRoomRatePlanEntity?)

        fun getCancelTime(bookEditingInfo: HotelBookDetailsNewEntity, ratePlan: HotelRoomRatePlanEntity?)

        fun getHotelSharedInfo(hotelInfo: HotelInfoNewEntity?, queryHotel: HotelQueryDetailsEntity)

        fun getFavorites(queryHotel: HotelQueryDetailsEntity, hotelInfo: HotelInfoNewEntity?)

    }

    interface View : IBaseView {

        fun getHotelDetailSuccess(hotelInfoDetails: HotelInfoNewEntity)

        fun getRoomDetailSuccess(searchType: Int, roomsResult: HotelRoomResult)

        /**
         * This is the only failure callback in the contract, and it carries just the searchType.
         */
        fun getRoomDetailFailed(searchType: Int)

        /**
         * Returns the booking entity together with the non-null price check result.
         */
        fun checkHotelPriceSuccess(checkPriceResult: HotelCheckPriceResult, bookEditingInfo: HotelBookDetailsNewEntity)

        /**
         * Receives the same two arguments that getCancelTime takes, with no separate result
         * object.
         */
        fun getCancelTimeSuccess(bookEditingInfo: HotelBookDetailsNewEntity, ratePlan: HotelRoomRatePlanEntity?)

        fun showHotelSuccess(hotelShare: HotelShareEntity)

        /**
         * Reports a single Boolean for the favourite state.
         */
        fun favoritesSuccess(isCollection: Boolean)

    }
}
