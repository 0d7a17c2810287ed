/*
 * Declares the booking screen's presenter and view: Presenter extends BaseHsBookContract.Presenter
 * bound to this file's View, and View extends BaseHsBookContract.View. Nearly every presenter call
 * takes the nullable HotelBookDetailsNewEntity being edited plus a parameter object, so
 * implementations must accept null for either. The View's callbacks take nullable results. The
 * check and submit callbacks also take the IntlHotelOrderParams again, so the view can match each
 * outcome to the order it belongs to.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.book.HotelMemberCardEntity
import com.base.app.core.model.entity.hotel.book.HotelSaveEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelOrderParams
import com.module.unit.melvelin.mvp.contract.BaseHsBookContract

interface HotelBookNewContract {
    interface Presenter : BaseHsBookContract.Presenter<View> {
        fun remindHotel(
            bookEditingInfo: HotelBookDetailsNewEntity?,
            bookInitParams: IntlHotelBookInitParams?
        )

        /**
         * Takes a nullable list of TravelerEntity instead of the init params that the neighbouring
         * calls take.
         */
        fun getHotelTravelStandard(
            bookEditingInfo: HotelBookDetailsNewEntity?,
            rankPList: List<TravelerEntity>?
        )

        fun getHotelMemberCards(
            bookEditingInfo: HotelBookDetailsNewEntity?,
            bookInitParams: IntlHotelBookInitParams?
        )

        fun getHotelBookInitInfo(
            bookEditingInfo: HotelBookDetailsNewEntity?,
            bookInitParams: IntlHotelBookInitParams?
        )

        /**
         * guests defaults to null, so callers may recalculate without per-room guests, and a null
         * list here is a normal case.
         */
        fun reCalculateFee(
            bookEditingInfo: HotelBookDetailsNewEntity?,
            bookInitParams: IntlHotelBookInitParams?,
            guests: List<HotelGuestByRoomEntity>? = null
        )

        /**
         * Takes two parameter objects of different types: the order parameters and an
         * IntlHotelBookInitParams named checkBookParams.
         */
        fun checkHotelBook(
            bookEditingInfo: HotelBookDetailsNewEntity?,
            orderParams: IntlHotelOrderParams?,
            checkBookParams: IntlHotelBookInitParams?
        )

        fun submitOrder(
            bookEditingInfo: HotelBookDetailsNewEntity?,
            orderParams: IntlHotelOrderParams?,
        )

        fun getApprovalInitInfo(
            bookEditingInfo: HotelBookDetailsNewEntity?,
            approvalParams: IntlHotelBookInitParams?
        )
    }

    interface View : BaseHsBookContract.View {
        fun getHotelMemberCardsSuccess(memberCards: List<HotelMemberCardEntity>?)
        fun getHotelBookInitSuccess(bookInit: HotelBookNewInitEntity?)
        fun reCalculateFeeSuccess(chargeInfo: HotelChargeInfoEntity?)
        fun checkHotelBookSuccess(orderParams: IntlHotelOrderParams?, checkResult: CheckBookingResult?)
        fun submitOrderSuccess(orderParams: IntlHotelOrderParams?, saveResult: HotelSaveEntity?)
        fun getApprovalInitInfoSuccess(vettingInfoResult: CheckVettingResult?)
        fun showBookNotice(pageInfo: StaticPageInfoResult?)
        /**
         * Unlike the other View members it returns a Boolean, so the view answers the caller for
         * the given errorCode and message; message may be null.
         */
        fun verifyInput(errorCode: Int, message: String?): Boolean
    }
}
