/*
 * Defines the presenter and view roles of the domestic hotel booking page on top of the shared
 * booking contract. Each presenter request has a view callback for its outcome. Most callbacks
 * repeat the request's own arguments, such as orderParams, bookInitParams and isNext, so the view
 * can carry the booking forward from the callback alone.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.CheckBookableResult
import com.base.app.core.model.entity.hotel.HotelBookInitEntity
import com.base.app.core.model.entity.hotel.HotelChargeInfoEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.hotel.HotelBookInitParams
import com.base.app.core.model.params.hotel.HotelOrderParams
import com.module.unit.melvelin.mvp.contract.BaseBookContract

/**
 * Only a namespace: the two roles are nested, so implementers write HotelBookContract.Presenter
 * and HotelBookContract.View.
 */
interface HotelBookContract {
    /**
     * 酒店预订页面  P
     */
    interface Presenter : BaseBookContract.Presenter<View> {
        /** 获取预订初始化信息 */
        fun getHotelBookInitInfo(bookInitParams: HotelBookInitParams)
        /** 获取每人差标 */
        fun getHotelTravelStandard(rankPList: List<TravelerEntity>)
        /** 重新计算费用 */
        fun reCalculateFee(bookInitParams: HotelBookInitParams, travelers: List<TravelerEntity>?, quickTravelers: List<TravelerEntity>?, checkAuthParams: CheckAuthCodeSettingsParams)
        /**
         * Overload taking just a flag and the init params; reCalculateFeeSuccess hands the same
         * isNext back, so the view can branch on the value it started with.
         */
        fun reCalculateFee(isNext: Boolean, bookInitParams: HotelBookInitParams)
        /** 检查订单是否重复 */
        fun checkOrderRepeat(orderParams: HotelOrderParams, vettingAndReason: VettingAndReasonResult?)
        /** 检查是否可以预订 */
        fun checkHotelBook(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams)

        /**
         * The view's reminder callback, showRemind, takes a nullable RemindResult, so a view
         * implementation has to cope with null.
         */
        fun remindHotel(bookInitParams: HotelBookInitParams)

        /**
         * Takes the same orderParams and bookInitParams pair as checkHotelBook.
         */
        fun checkHotelReasonCode(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams)
    }

    /**
     * 酒店预订页面 V
     */
    interface View : BaseBookContract.View {
        /** 获取预订初始化信息成功 */
        fun getHotelBookInitSuccess(bookInit: HotelBookInitEntity)
        /** 获取每人差标成功 */
        fun getHotelTravelStandardSuccess(travelRank: TravelRankResult?)
        /** 重新计算费用成功 */
        fun reCalculateFeeSuccess(isNext: Boolean, chargeInfo: HotelChargeInfoEntity)

        fun showRemind(remindResult: RemindResult?)
        /** 订单重复 */
        fun checkOrderRepeatSuccess(orderParams: HotelOrderParams, repeatResult: CheckOrderRepeatResult, vettingAndReason: VettingAndReasonResult?)
        /** 可以预订之后的操作，有无重复订单的处理 */
        fun checkHotelBookSuccess(orderParams: HotelOrderParams, bookInitParams: HotelBookInitParams, checkResult: CheckBookableResult)

        /** 跳过提交订单,需要重新计算费用 */
        fun skipHotelSubmit(orderParams: HotelOrderParams, vettingAndReason: VettingAndReasonResult?)
        /**
         * Unlike checkOrderRepeatSuccess and skipHotelSubmit, this callback receives a non-null
         * VettingAndReasonResult, so no null check is needed on it.
         */
        fun checkHotelReasonCodeSuccess(orderParams: HotelOrderParams, vettingAndReason: VettingAndReasonResult)

        /** The travelers re-priced with the code settings, applied together as the booking base does. */
        fun getAuthorizationCodeSettingSuccess(
            travelers: List<TravelerEntity>?, quickTravelers: List<TravelerEntity>?,
            isRequiredAuthCode: Boolean, authList: List<AuthBriefEntity>?
        )
    }
}
