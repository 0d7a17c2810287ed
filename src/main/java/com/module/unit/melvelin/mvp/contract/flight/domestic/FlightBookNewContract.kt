/*
 * Declares the presenter and view pair for booking a domestic flight. The presenter side takes
 * booking inputs such as the query bean, check-book and order params, and traveler lists. The view
 * side receives each result through its own callback. Presenter extends
 * BaseHsBookContract.Presenter typed with this contract's View, so a presenter built on it can
 * only drive this View. Nothing in these declarations enforces an order among the check, approval
 * and submit calls, so the sequence is set by the implementations.
 */
package com.module.unit.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.FlightVettingResult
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
import com.module.unit.melvelin.mvp.contract.BaseHsBookContract

/**
 * Description: 国内机票预订契约类
 */
interface FlightBookNewContract {

    /**
     * Nearly every parameter is nullable, so implementations must cope with a null query bean,
     * null params or null traveler lists. reCalculateFee takes a regular and a quick traveler list
     * together with the isInit and isLoading flags and the check-book params.
     * checkIsExistsNoUseTicket adds an isChange flag to the same order and check-book params that
     * checkBooking takes.
     */
    interface Presenter : BaseHsBookContract.Presenter<View> {

        /**获取初始数据*/
        fun getFlightBookInitInfo(bookEditingInfo: QueryFlightBean?)

        /**刷新保险信息*/
        fun refreshInsurances(bookEditingInfo: QueryFlightBean?)

        /**重新计算费用*/
        fun reCalculateFee(isInit: Boolean, isLoading: Boolean, initParams: FlightCheckBookParams?,
                          travelers: List<TravelerEntity>?, quickTravelers: List<TravelerEntity>?)

        /**
         * 乘机人预提交预订
         */
        fun checkBooking(orderParams: FlightOrderParams?, checkBookParams: FlightCheckBookParams?)

        /**
         * 校验极速预订出票时员工已存在未出票的订单
         */
        fun checkIsExistsNoUseTicket(isChange: Boolean, orderParams: FlightOrderParams?, checkBookParams: FlightCheckBookParams?)

        /**
         * 提交机票预订
         */
        fun submitOrder(orderParams: FlightOrderParams?)

        /**
         * 获取机票审批的初始化信息
         */
        fun getApprovalInitInfo(approvalParams: FlightCheckBookParams?)

        /**
         * 仓位小贴士点击显示规则接口
         */
        fun getFlightCabinRule(ruleParams: FlightCabinRuleParams?)

        /**
         * 行前确认
         */
        fun remindFlight(bookEditingInfo: QueryFlightBean?)
    }

    /**
     * refreshInsurancesSuccess declares isReCalculateFee = false. Kotlin does not let an
     * overriding function restate a default, so callers going through this interface get false
     * unless they pass true. Changing this default changes every such call.
     * checkIsExistsNoUseTicketSuccess returns the order and check-book params with the result, so
     * the view has the request data needed to continue.
     */
    interface View : BaseHsBookContract.View {

        /**获取初始数据完成*/
        fun getFlightBookInitSuccess(bookInit: FlightBookChangeInit?)

        /**刷新保险信息成功*/
        fun refreshInsurancesSuccess(insuranceInfo: InsuranceInfoEntity?, isReCalculateFee: Boolean = false)

        /**重新计算费用成功*/
        fun reCalculateFeeSuccess(chargeInfoResult: FlightChargeResult?)

        /**提交机票预订*/
        fun submitOrderSuccess(orderParams: FlightOrderParams?, saveResult: FlightSaveResult?)

        /**预提交后显示小贴士*/
        fun showBookNotice(pageInfo: FlightStaticPageInfoResult?)

        /**
         * 乘机人预提交预订完成
         */
        fun checkBookingSuccess(orderParams: FlightOrderParams?, checkResult: CheckBookingResult?)

        /**
         * 校验极速预订出票时员工已存在未出票的订单
         */
        fun checkIsExistsNoUseTicketSuccess(orderParams: FlightOrderParams?, checkBookParams: FlightCheckBookParams?,
                                            segmentNoUseTicket: SegmentNoUseTicketResult?)

        /**
         * 获取机票审批的初始化信息
         */
        fun getApprovalInitInfoSuccess(vettingInfoResult: FlightVettingResult?)

        /**
         * 仓位小贴士点击显示规则接口成功
         */
        fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?)

        /**
         * Unlike the other View callbacks, verifyInput returns a Boolean for an integer error code
         * and a nullable message, so the caller can branch on the view's answer.
         */
        fun verifyInput(errorCode: Int, message: String?): Boolean
    }

}
