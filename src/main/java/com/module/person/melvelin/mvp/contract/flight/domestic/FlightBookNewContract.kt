package com.module.person.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightSaveResult
import com.base.app.core.model.entity.flight.domestic.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.domestic.InsuranceInfoEntity
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.flight.domestic.FlightCabinRuleParams
import com.base.app.core.model.params.flight.domestic.FlightCheckBookParams
import com.base.app.core.model.params.flight.domestic.FlightOrderParams
import com.module.person.melvelin.mvp.contract.BaseHsBookContract

/**
 * 机票预订
 */
interface FlightBookNewContract {

    /**
     * Booking presenter built on BaseHsBookContract. checkBooking and checkIsExistsNoUseTicket
     * both take the order params together with the cabin-check params, and their success callbacks
     * hand the same order params back with the result. reCalculateFee accepts null traveler lists
     * for both selected and quick travelers.
     */
    interface Presenter : BaseHsBookContract.Presenter<View> {
        /**
         * 获取机票预订初始信息
         * @param bookEditingInfo 预订初始化参数
         */
        fun getFlightBookInitInfo(bookEditingInfo: QueryFlightBean?)

        /**
         *  提交订单 获取订单信息
         * @param orderParams 订单参数
         */
        fun submitOrder(orderParams: FlightOrderParams)

        /**
         * 预定检查
         * @param orderParams 订单参数
         * @param checkBookParams 验舱参数
         */
        fun checkBooking(orderParams: FlightOrderParams, checkBookParams: FlightCheckBookParams)

        /**
         * 验舱，并弹出剩余废票弹窗
         * @param isChange 是否是改签
         * @param orderParams 订单参数
         * @param checkBookParams 验舱参数
         */
        fun checkIsExistsNoUseTicket(
            isChange: Boolean,
            orderParams: FlightOrderParams,
            checkBookParams: FlightCheckBookParams
        )

        /**
         * 根据选中航段获取舱位政策
         * @param ruleParams 舱位政策查询参数
         */
        fun getFlightCabinRule(ruleParams: FlightCabinRuleParams)

        /**
         * 提醒航班
         * @param bookEditingInfo 预订初始化参数
         */
        fun remindFlight(bookEditingInfo: QueryFlightBean?)

        /**
         * 刷新保险
         * @param bookEditingInfo 预订初始化参数
         */
        fun refreshInsurances(bookEditingInfo: QueryFlightBean?)

        /**
         * 计算订单价格
         * @param isLoading 是否显示loading
         * @param initParams 价格查询参数
         * @param travelers 选中的乘机人列表
         * @param quickTravelers 快捷乘机人列表
         */
        fun reCalculateFee(
            isLoading: Boolean,
            initParams: FlightCheckBookParams,
            travelers: List<TravelerEntity>?,
            quickTravelers: List<TravelerEntity>?
        )
    }

    /**
     * Booking view. In Kotlin an override may not redeclare a default value, so the false default
     * of isReCalculateFee is fixed here for every implementation; callers that omit it pass false.
     * submitOrderSuccess and checkBookingSuccess receive the order params alongside the result.
     */
    interface View : BaseHsBookContract.View {
        /**
         * 获取机票预订初始化信息 成功
         * @param bookInit 预订初始化信息
         */
        fun getFlightBookInitSuccess(bookInit: FlightBookChangeInit?)

        /**
         * 提交订单 成功
         * @param orderParams 订单参数
         * @param saveResult 订单保存结果
         */
        fun submitOrderSuccess(orderParams: FlightOrderParams, saveResult: FlightSaveResult?)

        /**
         * 预定检查 成功
         * @param orderParams 订单参数
         * @param checkResult 预定检查结果
         */
        fun checkBookingSuccess(orderParams: FlightOrderParams, checkResult: CheckBookingResult?)

        /**
         * 验舱 成功
         * @param orderParams 订单参数
         * @param checkBookParams 验舱参数
         * @param segmentNoUseTicket 验舱结果，废票检查
         */
        fun checkIsExistsNoUseTicketSuccess(
            orderParams: FlightOrderParams,
            checkBookParams: FlightCheckBookParams,
            segmentNoUseTicket: SegmentNoUseTicketResult
        ) {}

        /**
         * 展示舱位政策
         * @param ruleResult 舱位政策
         */
        fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?)

        /**
         * 刷新保险 成功
         * @param insuranceInfo 保险信息
         * @param isReCalculateFee 是否重新计算价格
         */
        fun refreshInsurancesSuccess(insuranceInfo: InsuranceInfoEntity?, isReCalculateFee: Boolean = false)

        /**
         * 计算订单价格 成功
         * @param chargeInfoResult 价格信息
         */
        fun reCalculateFeeSuccess(chargeInfoResult: FlightChargeResult?)

        /**
         * 展示预定须知
         * @param pageInfo 页面静态信息
         */
        fun showBookNotice(pageInfo: FlightStaticPageInfoResult?)
    }
}
