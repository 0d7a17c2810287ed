/*
 * Declares the hotel booking contract, extending the BaseHsBookContract pair. The Presenter loads
 * init data, reminders and member cards, recalculates fees, checks the booking and submits the
 * order. Every request takes the same HotelBookDetailsNewEntity, and most also take
 * IntlHotelBookInitParams. Unlike the flight booking contract, every View callback here takes
 * non-null values, so a presenter must not pass null to them. IntlHotelOrderParams appears in both
 * the check and submit requests and in both of their callbacks.
 */
package com.module.person.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.book.HotelMemberCardEntity
import com.base.app.core.model.entity.hotel.book.HotelSaveEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelOrderParams
import com.module.person.melvelin.mvp.contract.BaseHsBookContract

interface HotelBookContract {

    /**
     * reCalculateFee's updateGuestInfo defaults to null. Overriding implementations inherit that
     * default, since Kotlin forbids redeclaring it, so callers may leave it out.
     */
    interface Presenter : BaseHsBookContract.Presenter<View> {
        /** 获取预订页面初始化数据 */
        fun getHotelBookInitInfo(bookEditingInfo: HotelBookDetailsNewEntity, initParams: IntlHotelBookInitParams)

        /** 获取酒店提示信息 */
        fun remindHotel(bookEditingInfo: HotelBookDetailsNewEntity, initParams: IntlHotelBookInitParams)

        /** 获取积分会员卡信息 */
        fun getHotelMemberCards(bookEditingInfo: HotelBookDetailsNewEntity, initParams: IntlHotelBookInitParams)

        /** 重新计算费用 */
        fun reCalculateFee(bookEditingInfo: HotelBookDetailsNewEntity, initParams: IntlHotelBookInitParams, updateGuestInfo: List<HotelGuestByRoomEntity>? = null)

        /**
         * Takes three inputs. checkParams has the same IntlHotelBookInitParams type as the init
         * and fee requests. checkHotelBookSuccess returns orderParams together with a non-null
         * CheckBookingResult.
         */
        fun checkHotelBook(bookEditingInfo: HotelBookDetailsNewEntity, orderParams: IntlHotelOrderParams, checkParams: IntlHotelBookInitParams)

        fun submitOrder(bookEditingInfo: HotelBookDetailsNewEntity, orderParams: IntlHotelOrderParams)

    }

    interface View : BaseHsBookContract.View {

        fun getHotelBookInitSuccess(bookInit: HotelBookNewInitEntity)

        fun getHotelMemberCardsSuccess(memberCards: List<HotelMemberCardEntity>)

        fun reCalculateFeeSuccess(chargeInfo: HotelChargeInfoEntity)

        /**
         * Takes a non-null StaticPageInfoResult, whereas the flight booking contract's
         * showBookNotice accepts null.
         */
        fun showBookNotice(pageInfo: StaticPageInfoResult)

        fun checkHotelBookSuccess(orderParams: IntlHotelOrderParams, checkResult: CheckBookingResult)

        /**
         * Gets both the order params and a non-null save result.
         */
        fun submitOrderSuccess(orderParams: IntlHotelOrderParams, saveResult: HotelSaveEntity)

    }

}
