/*
 * Declares the requests and callbacks for the flight booking screen. Loading starts with
 * getFlightBookInitInfo, using a travel type and an optional query. Notices, travel standard,
 * cabin rule and reminders each have a matching view callback. The order checks (checkOrderRepeat,
 * checkIsExistsNoUseTicket and checkReasonCode) all take FlightOrderParams, and their success
 * callbacks receive it again. This lets the view pass the same order to the next check or to
 * skipFlightSubmit.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.FlightBookInit
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightChargeInfoResult
import com.base.app.core.model.entity.flight.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.SegmentNoUseTicketResult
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
interface FlightBookContract {
    /**
     * The presenter is bound to this file's View. reCalculateFee has two overloads. One takes an
     * isNext flag and the base fee params. The other takes an isLoading flag, the passenger list,
     * the ticket-buyer list and the auth-code settings.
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
         * @param isNext 是否下一步
         */
        fun reCalculateFee(isNext: Boolean, initParams: FlightReCalculateFeeParams)

        /**
         * 机票重新计算价格
         * @param isLoading 是否显示加载框
         * @param initParams
         * @param travelers 乘机人列表
         * @param quickTravelers 购票人列表
         * @param checkAuthParams 是否需要授权码
         */
        fun reCalculateFee(isLoading: Boolean, initParams: FlightReCalculateFeeParams, travelers: List<TravelerEntity>, quickTravelers: List<TravelerEntity>, checkAuthParams: CheckAuthCodeSettingsParams)

        /**
         * 提醒查询
         */
        fun remindFlight(flightQuery: QueryFlightBean?)

        /**
         * Takes the order being built and the vetting process list; View.checkOrderRepeatSuccess
         * gets both back together with the repeat-check result.
         */
        fun checkOrderRepeat(orderParams: FlightOrderParams, vettingProcessList: List<VettingProcessToFlightEntity>)

        /**
         * 检查是否存在空废票
         */
        fun checkIsExistsNoUseTicket(orderParams: FlightOrderParams, checkReasonParams: FlightCheckReasonParams)

        /**
         * 接口验证需要输入原因码
         * @param orderParams
         * @param checkReasonParams 检查原因码参数
         */
        fun checkReasonCode(orderParams: FlightOrderParams, checkReasonParams: FlightCheckReasonParams)
    }

    /**
     * Every result typed as a nullable entity may arrive as null, so each callback must handle a
     * missing result.
     */
    interface View : BaseBookContract.View {
        /**
         * 显示预定页面初始化数据
         * @param bookInit
         */
        fun getFlightBookInitSuccess(bookInit: FlightBookInit?)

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
         * Receives the result of Presenter.remindFlight, which may be null.
         */
        fun showRemind(remindResult: RemindResult?)

        /**
         * orderParams stays non-null so the order can continue to skipFlightSubmit; the repeat
         * result and vetting list are nullable here.
         */
        fun checkOrderRepeatSuccess(orderParams: FlightOrderParams, repeatResult: CheckOrderRepeatResult?, vettingProcessList: List<VettingProcessToFlightEntity>?)

        /**
         * 跳转机票提交页面
         */
        fun skipFlightSubmit(orderParams: FlightOrderParams, vettingProcessList: List<VettingProcessToFlightEntity>?)

        /**
         * 检查是否存在空废票成功
         */
        fun checkIsExistsNoUseTicketSuccess(orderParams: FlightOrderParams, checkReasonParams: FlightCheckReasonParams, segmentNoUseTicket: SegmentNoUseTicketResult?)

        /**
         * 接口验证需要输入原因码成功
         */
        fun checkReasonCodeSuccess(orderParams: FlightOrderParams, checkBook: CheckBookResult?)
    }
}
