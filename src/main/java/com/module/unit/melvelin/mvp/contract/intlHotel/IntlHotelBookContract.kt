/*
 * Declares the international hotel booking page roles. They mirror the domestic booking contract's
 * steps but build directly on the base presenter and view, with guests grouped by room instead of
 * traveler lists. The presenter runs init, standard, fee, repeat, bookability, reminder and
 * reason-code requests. The view gets matching callbacks, most of which repeat the request's
 * orderParams, bookInitParams or isNext.
 */
package com.module.unit.melvelin.mvp.contract.intlHotel

import com.base.app.core.model.entity.CheckBookableResult
import com.base.app.core.model.entity.hotel.HotelBookInitEntity
import com.base.app.core.model.entity.hotel.HotelChargeInfoEntity
import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.hotel.HotelBookInitParams
import com.base.app.core.model.params.hotel.HotelOrderParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 酒店预订页面  P
 */
interface IntlHotelBookContract {
    /**
     * The fee recalculation takes the room guests with the auth code params, and the view's
     * getAuthorizationCodeSettingSuccess receives a guest list of the same type with a nullable
     * AuthCodeSettingsResult.
     */
    interface Presenter : AbsPresenter<View> {
        /** 设置预订界面信息 */
        fun getIntlHotelBookInitInfo(bookInitParams: HotelBookInitParams)
        // 获取差标信息
        fun getHotelTravelStandard(guestList: List<IntlHotelGuestByRoomEntity>)
        // 重新计算酒店费用
        fun reCalculateFee(bookInitParams: HotelBookInitParams, checkAuthParams: CheckAuthCodeSettingsParams, guests: List<IntlHotelGuestByRoomEntity>)
        /**
         * Overload with only a flag and init params; reCalculateFeeSuccess returns the same isNext
         * to the view.
         */
        fun reCalculateFee(isNext: Boolean, bookInitParams: HotelBookInitParams)
        /** 检查订单是否重复 */
        fun checkOrderRepeat(orderParams: HotelOrderParams, vettingAndReason: VettingAndReasonResult?)
        /** 检查是否可以预订 */
        fun checkHotelBook(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams)

        fun remindHotel(bookInitParams: HotelBookInitParams)

        /**
         * Uses the same orderParams and bookInitParams pair as checkHotelBook. Its success
         * callback gets a non-null VettingAndReasonResult, while skipHotelSubmit and
         * checkOrderRepeatSuccess take a nullable one.
         */
        fun checkHotelReasonCode(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams)
    }

    /**
     * 酒店预订页面 V
     */
    interface View : IBaseView {
        /** 设置预订界面信息 */
        fun getIntlHotelBookInitSuccess(bookInit: HotelBookInitEntity)
        // 获取差标信息
        fun getHotelTravelStandardSuccess(travelRank: TravelRankResult?)
        // 授权单页面跳转
        fun getAuthorizationCodeSettingSuccess(guests: List<IntlHotelGuestByRoomEntity>, authCodeSetting: AuthCodeSettingsResult?)
        // 重新计算酒店费用
        fun reCalculateFeeSuccess(isNext: Boolean, chargeInfo: HotelChargeInfoEntity)

        /**
         * The reminder arrives nullable, so the view must accept null.
         */
        fun showRemind(remindResult: RemindResult?)

        /** 订单重复 */
        fun checkOrderRepeatSuccess(orderParams: HotelOrderParams, repeatResult: CheckOrderRepeatResult, vettingAndReason: VettingAndReasonResult?)
        /** 可以预订之后的操作，有无重复订单的处理 */
        fun checkHotelBookSuccess(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams, checkResult: CheckBookableResult)
        fun skipHotelSubmit(orderParams: HotelOrderParams, vettingAndReason: VettingAndReasonResult?)
        fun checkHotelReasonCodeSuccess(orderParams: HotelOrderParams, vettingAndReason: VettingAndReasonResult)
    }
}
