/*
 * Contract for the flight change-booking screen. An init request answers with
 * FlightBookChangeInit, and the view gets notices, travel standard, cabin rule and reminders
 * through matching lookups. Order params and vetting lists are nullable both in the presenter
 * calls and in the view callbacks. checkOrderRepeat hands its arguments back with the result, so
 * the view can go on to skipFlightSubmit or checkReasonCode with the same order.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.FlightChargeInfoResult
import com.base.app.core.model.entity.flight.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.rank.CheckBookResult
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.flight.FlightCheckReasonParams
import com.base.app.core.model.params.flight.FlightOrderParams
import com.base.app.core.model.params.flight.FlightReCalculateFeeParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.module.unit.melvelin.mvp.contract.BaseBookContract

/**
 * Describe：预订界面
 */
interface FlightChangeBookContract {
    /**
     * Bound to this file's View. One reCalculateFee overload takes passengers, buyers and
     * auth-code settings. The other takes an isNext flag, which matches the flag in
     * View.reCalculateFeeSuccess.
     */
    interface Presenter : BaseBookContract.Presenter<View> {
        /**
         * 查询预定页面初始化数据
         * @param travelType
         */
        fun getFlightBookInitInfo(travelType: Int, flightQuery: QueryFlightBean?)

        /**
         * 机票通知提示
         */
        fun getFlightNoticeHint()

        /**
         * 获取机票商旅标准
         */
        fun getFlightTravelStandard(rankPList: List<TravelerEntity>?)

        /**
         * 获取机票舱位规定
         * @param flightCabinRule
         */
        fun getFlightCabinRule(flightCabinRule: SelectedBaseFlightParams?)

        /**
         * 机票重新计算价格
         */
        fun reCalculateFee(initParams: FlightReCalculateFeeParams, travelers: List<TravelerEntity>, quickTravelers: List<TravelerEntity>, checkAuthParams: CheckAuthCodeSettingsParams)

        /**
         * isNext marks whether the recalculation should lead to the next step, as opposed to a
         * plain price refresh.
         */
        fun reCalculateFee(isNext: Boolean, initParams: FlightReCalculateFeeParams)

        /**
         * 提醒查询
         */
        fun remindFlight(flightQuery: QueryFlightBean?)

        /**
         * Both arguments are nullable, so an implementation has to decide what happens when no
         * order params or vetting list exist.
         */
        fun checkOrderRepeat(orderParams: FlightOrderParams?, vettingProcessList: List<VettingProcessToFlightEntity>?)

        /**
         * 接口验证需要输入原因码
         */
        fun checkReasonCode(orderParams: FlightOrderParams?, checkReasonParams: FlightCheckReasonParams?)
    }

    /**
     * The init callback takes FlightBookChangeInit, the change-booking form of the init data.
     */
    interface View : BaseBookContract.View {
        /**
         * 显示预定页面初始化数据
         * @param bookInit
         */
        fun getFlightBookInitSuccess(bookInit: FlightBookChangeInit?)

        /**
         * 显示机票通知提示
         * @param pageInfo
         */
        fun showFlightNoticeHint(pageInfo: FlightStaticPageInfoResult?)

        /**
         * 获取机票商旅标准
         */
        fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?)

        /**
         * 显示航班舱位规定弹窗
         * @param rule
         */
        fun showFlightCabinRule(rule: FlightCabinRuleEntity?)

        /**
         * 重新计算价格
         * @param isNext 是否下一步
         */
        fun reCalculateFeeSuccess(isNext: Boolean, chargeInfoResult: FlightChargeInfoResult?)

        /**
         * Result of Presenter.remindFlight; may be null.
         */
        fun showRemind(remindResult: RemindResult?)

        /**
         * Returns the order params and vetting list that were given to checkOrderRepeat, along
         * with the repeat result.
         */
        fun checkOrderRepeatSuccess(orderParams: FlightOrderParams?, repeatResult: CheckOrderRepeatResult?, vettingProcessList: List<VettingProcessToFlightEntity>?)

        /**
         * 跳转机票提交页面
         */
        fun skipFlightSubmit(orderParams: FlightOrderParams?, vettingProcessList: List<VettingProcessToFlightEntity>?)

        /**
         * 接口验证需要输入原因码成功
         */
        fun checkReasonCodeSuccess(orderParams: FlightOrderParams?, checkBook: CheckBookResult?)
    }
}
