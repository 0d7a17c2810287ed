/*
 * Declares the flight HTTP endpoints for both domestic and overseas tickets: the domestic ones sit
 * under the domesticFlight/ path and the overseas ones under intlFlight/. The calls cover flight
 * and cabin search, filtering, seat checks, booking load, fee recalculation, price checks and
 * order submission. They also cover order lists, details and cancellation, and the refund, change,
 * insurance-policy, reimbursement-voucher, confirmation-letter and online check-in operations.
 * Several result types are shared across endpoints, so a change to one entity affects every call
 * that returns it. For example, FlightQueryResult is returned by the domestic search, the domestic
 * filter and the change-flight search. RefundChangeEditInitResult serves both refund and change
 * passenger info, domestic and overseas alike.
 */
package com.module.person.melvelin.api.service

import com.base.app.core.model.entity.confirm.OrderSendInfoResult
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.app.core.model.entity.flight.TripRemindEntity
import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails
import com.base.app.core.model.entity.flight.domestic.FlightOrderListResult
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.flight.domestic.FlightSaveResult
import com.base.app.core.model.entity.flight.domestic.IntlFlightSaveResult
import com.base.app.core.model.entity.flight.domestic.PolicyDownloadUrlResult
import com.base.app.core.model.entity.flight.intlFlight.IntlCablinResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderDetails
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderListResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTypeInfoResult
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundBookInit
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTripInitResult
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoResult
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.hs.net.base.BaseResp
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every method is a suspend call, and each one returns a BaseResp whose payload type is fixed
 * here. With a non-Response return type, Retrofit throws an HTTP exception on a non-2xx status
 * instead of returning a BaseResp. getFlightIndexInitInfo has no body parameter, so it posts an
 * empty body. Both refund-submit calls use BaseResp<Any>, so their payload arrives untyped, while
 * the cancel calls expect a Boolean. The path strings must match the server exactly, including
 * their differing forms. For instance, the overseas paths use intlFlight/orderlist and
 * getCabinRule, while the domestic ones use queryOrders and getCabinRules.
 */
interface ApiFlightPService {

    /**
     * 机票首页初始化
     */
    @POST("domesticFlight/getIndexInitInfo")
    suspend fun getFlightIndexInitInfo(): BaseResp<PersonFlightCabinLimitEntity>

    /**
     * 获取国内航班列表
     */
    @POST("domesticFlight/searchFlights")
    suspend fun getFlightList(@Body info: RequestBody): BaseResp<FlightQueryResult>

    /**
     * 国内机票去程选择仓位列表
     */
    @POST("domesticFlight/searchCabins")
    suspend fun getFlightCabins(@Body info: RequestBody): BaseResp<FlightCabinResult>

    /**
     * 国内机票返程选择仓位列表
     */
    @POST("domesticFlight/searchRoundTripCabins")
    suspend fun searchRoundTripCabins(@Body info: RequestBody): BaseResp<FlightRoundTripCabinResult>

    /**
     * 机票剩余数检查
     */
    @POST("domesticFlight/checkLeftTicket")
    suspend fun checkLeftTicket(@Body info: RequestBody): BaseResp<FlightCheckCabinResult>

    /**
     * 机票基本信息   加载提交订单页面对应数据
     */
    @POST("domesticFlight/loadBookingInfo")
    suspend fun loadFlightBookingInfo(@Body info: RequestBody): BaseResp<FlightBookChangeInit>

    /**
     * 创建保存机票订单（保存但不提交）
     */
    @POST("domesticFlight/submitBooking")
    suspend fun submitFlightBook(@Body info: RequestBody): BaseResp<FlightSaveResult>

    /**
     * 订单重新计算费用（只计算机票总计）
     */
    @POST("domesticFlight/reCalculateFee")
    suspend fun reCalculateFeeFlight(@Body info: RequestBody): BaseResp<FlightChargeResult>

    /**
     * 机票价格校验
     */
    @POST("domesticFlight/checkBooking")
    suspend fun checkFlightBook(@Body info: RequestBody): BaseResp<CheckBookingResult>

    /**
     * 海外航班查询初始化
     */
    @POST("intlFlight/indexInit")
    suspend fun getIntlFlightQueryInit(@Body info: RequestBody): BaseResp<FlightQueryInit>

    /**
     * 获取海外航班列表
     */
    @POST("intlFlight/searchFlights")
    suspend fun getIntlFlightList(@Body info: RequestBody): BaseResp<IntlFlightQueryResult>

    /**
     * 海外机票选择仓位列表
     */
    @POST("intlFlight/getCabinMorePrice")
    suspend fun getIntlFlightCabins(@Body info: RequestBody): BaseResp<IntlCablinResult>

    /**
     * 机票基本信息   加载提交订单页面对应数据
     */
    @POST("intlFlight/loadBookingInfo")
    suspend fun getIntlFlightBookInitInfo(@Body info: RequestBody): BaseResp<FlightBookChangeInit>

    /**
     * 创建保存机票订单并提交订单
     */
    @POST("intlFlight/booking")
    suspend fun saveIntlOrderAndSubmit(@Body info: RequestBody): BaseResp<IntlFlightSaveResult>

    /**
     * 海外机票订单重新计算费用（只计算机票总计）
     */
    @POST("intlFlight/reCalculateFee")
    suspend fun reCalculateFeeIntlFlight(@Body info: RequestBody): BaseResp<FlightChargeResult>

    /**
     * 海外机票价格校验
     */
    @POST("intlFlight/checkBooking")
    suspend fun checkIntlFlightBook(@Body info: RequestBody): BaseResp<CheckBookingResult>

    /**
     * 海外机票行程提醒
     */
    @POST("intlFlight/getTripReminds")
    suspend fun getIntlFlightTripReminds(@Body info: RequestBody): BaseResp<MutableList<TripRemindEntity>>

    /**
     * 国内航班筛选
     */
    @POST("domesticFlight/filtFlights")
    suspend fun filtFlights(@Body info: RequestBody): BaseResp<FlightQueryResult>

    /**
     * 海外航班筛选
     */
    @POST("intlFlight/filtFlights")
    suspend fun filtIntlFlightList(@Body info: RequestBody): BaseResp<IntlFlightQueryResult>

    /**
     * 国内机票往返筛选
     */
    @POST("domesticFlight/filtRoundTripFlights")
    suspend fun filtRoundTripFlights(@Body info: RequestBody): BaseResp<FlightRoundTripQueryResult>

    /**
     * 国内机票往返查询-去程
     */
    @POST("domesticFlight/searchRoundTripFlights")
    suspend fun searchRoundTripGoFlights(@Body info: RequestBody): BaseResp<FlightRoundTripQueryResult>

    /**
     * 机票取消
     */
    @POST("domesticFlight/cancelOrder")
    suspend fun cancelFlightOrder(@Body info: RequestBody): BaseResp<Boolean>

    /**
     * 国内机票订单列表
     */
    @POST("domesticFlight/queryOrders")
    suspend fun getFlightOrderList(@Body map: RequestBody): BaseResp<FlightOrderListResult>

    /**
     * 国内机票订单详情
     */
    @POST("domesticFlight/getOrderDetail")
    suspend fun getFlightOrderDetail(@Body map: RequestBody): BaseResp<FlightOrderDetails>

    /**
     * 获取机票退票网上办理初始化信息
     */
    @POST("domesticFlight/getRefundTypeInfo")
    suspend fun getFlightRefundTypeInfo(@Body map: RequestBody): BaseResp<RefundTypeInfoResult>

    /**
     * 获取机票退票网上办理乘机人初始化信息
     */
    @POST("domesticFlight/getRefundPassengerInfo")
    suspend fun getFlightRefundPassengerInfo(@Body map: RequestBody): BaseResp<RefundChangeEditInitResult>

    /**
     * 获取机票退票网上办理行程信息
     */
    @POST("domesticFlight/getRefundSegmentInfo")
    suspend fun getFlightRefundSegmentInfo(@Body map: RequestBody): BaseResp<RefundTripInitResult>

    /**
     * 退票网上办理
     */
    @POST("domesticFlight/submitRefund")
    suspend fun saveFlightRefundOrder(@Body info: RequestBody): BaseResp<Any>

    /**
     * 国内机票退票订单详情
     */
    @POST("domesticFlight/getRefundOrderDetail")
    suspend fun getFlightRefundOrderDetail(@Body map: RequestBody): BaseResp<FlightRefundOrderDetails>

    /***
     * 获取国内机票退票申请信息
     */
    @POST("domesticFlight/getRefundApplyInfo")
    suspend fun getFlightRefundInitInfo(@Body map: RequestBody): BaseResp<FlightRefundBookInit>

    /***
     * 机票退票取消
     */
    @POST("domesticFlight/cancelRefundOrder")
    suspend fun cancelFlightRefundOrder(@Body info: RequestBody): BaseResp<Boolean>

    /***
     * 初始化国内机票改签
     */
    @POST("domesticFlight/getChangeApplyInfo")
    suspend fun getFlightChangeBookInitInfo(@Body info: RequestBody): BaseResp<FlightBookChangeInit>

    /**
     * 获取机票改签网上办理初始化信息
     */
    @POST("domesticFlight/getChangeTypeInfo")
    suspend fun getFlightChangeTypeInfo(@Body map: RequestBody): BaseResp<ChangeTypeInfoResult>

    /**
     * 获取机票改签网上办理乘机人初始化信息
     */
    @POST("domesticFlight/getChangePassengerInfo")
    suspend fun getFlightChangePassengerInfo(@Body map: RequestBody): BaseResp<RefundChangeEditInitResult>

    /**
     * 机票搜索去改签航班
     */
    @POST("domesticFlight/searchChangeFlights")
    suspend fun getFlightChangeList(@Body map: RequestBody): BaseResp<FlightQueryResult>

    /**
     * 获取机票改签网上办理行程信息
     */
    @POST("domesticFlight/getChangeSegmentInfo")
    suspend fun getFlightChangeSegmentInfo(@Body map: RequestBody): BaseResp<ChangeTripInitResult>

    /**
     * This is the overseas counterpart of the domestic getChangeApplyInfo call. It returns the
     * same FlightBookChangeInit type as both loadBookingInfo endpoints and the domestic change
     * init. That single entity therefore has to decode all four responses, so any field added or
     * renamed in it must suit each of them.
     */
    @POST("intlFlight/getChangeApplyInfo")
    suspend fun getIntlFlightChangeBookInitInfo(@Body info: RequestBody): BaseResp<FlightBookChangeInit>

    /**
     * 获取机票改签网上办理初始化信息
     */
    @POST("intlFlight/getChangeTypeInfo")
    suspend fun getIntlFlightChangeTypeInfo(@Body map: RequestBody): BaseResp<ChangeTypeInfoResult>

    /**
     * 获取机票改签网上办理乘机人初始化信息
     */
    @POST("intlFlight/getChangePassengerInfo")
    suspend fun getIntlFlightChangePassengerInfo(@Body map: RequestBody): BaseResp<RefundChangeEditInitResult>

    /**
     * 获取海外机票改签网上办理行程信息
     */
    @POST("intlFlight/getChangeSegmentInfo")
    suspend fun getIntlFlightChangeSegmentInfo(@Body map: RequestBody): BaseResp<ChangeTripInitResult>

    /**
     * 获取国内机票保险单下载地址
     */
    @POST("domesticFlight/getInsurancePolicyDownloadUrl")
    suspend fun getInsurancePolicyDownloadUrl(@Body map: RequestBody): BaseResp<PolicyDownloadUrlResult>

    /**
     * 海外机票订单列表
     */
    @POST("intlFlight/orderlist")
    suspend fun getIntlFlightOrderList(@Body map: RequestBody): BaseResp<IntlFlightOrderListResult>

    /**
     * 海外机票订单取消
     */
    @POST("intlFlight/cancelOrder")
    suspend fun cancelIntlFlightOrder(@Body info: RequestBody): BaseResp<Boolean>

    /**
     * 国内机票报销凭证列表
     */
    @POST("domesticFlight/reimbursementVoucher/list")
    suspend fun getFlightReimbursementVoucherList(@Body info: RequestBody): BaseResp<FlightReimbursementVoucherResult>

    /**
     * 机票发送报销凭证-国内发送
     */
    @POST("domesticFlight/reimbursementVoucher/send")
    suspend fun sendFlightReimbursementVoucher(@Body info: RequestBody): BaseResp<OrderSendInfoResult>

    /**
     * 国内机票确认信列表
     */
    @POST("domesticFlight/confirmation/list")
    suspend fun getFlightConfirmationList(@Body info: RequestBody): BaseResp<FlightConfirmationResult>

    /**
     * 机票确认信列表获取详情信息
     */
    @POST("domesticFlight/confirmation/detail")
    suspend fun getFlightConfirmationDetails(@Body info: RequestBody): BaseResp<FlightConfirmationDetailsEntity>

    /**
     * 机票发送确认信-国内发送
     */
    @POST("domesticFlight/confirmation/send")
    suspend fun sendFlightConfirmInfo(@Body info: RequestBody): BaseResp<OrderSendInfoResult>

    /**
     * 海外机票发送确认信
     */
    @POST("intlFlight/confirmationsend")
    suspend fun sendIntlFlightConfirmInfo(@Body info: RequestBody): BaseResp<OrderSendInfoResult>

    /**
     * 确认信列表
     */
    @POST("intlFlight/confirmationlist")
    suspend fun getIntlFlightConfirmationList(@Body info: RequestBody): BaseResp<FlightConfirmationResult>

    /**
     * 机票确认信列表获取详情信息
     */
    @POST("intlFlight/confirmationdetail")
    suspend fun getIntlFlightConfirmationDetails(@Body info: RequestBody): BaseResp<FlightConfirmationDetailsEntity>

    /**
     * 海外机票订单详情
     */
    @POST("intlFlight/orderdetail")
    suspend fun getIntlFlightOrderDetail(@Body map: RequestBody): BaseResp<IntlFlightOrderDetails>

    /**
     * 获取海外机票退票网上办理初始化信息
     */
    @POST("intlFlight/getRefundTypeInfo")
    suspend fun getIntlFlightRefundTypeInfo(@Body map: RequestBody): BaseResp<RefundTypeInfoResult>

    /**
     * 获取海外机票退票网上办理乘机人初始化信息
     */
    @POST("intlFlight/getRefundPassengerInfo")
    suspend fun getIntlFlightRefundPassengerInfo(@Body map: RequestBody): BaseResp<RefundChangeEditInitResult>

    /**
     * 获取海外机票退票网上办理行程信息
     */
    @POST("intlFlight/getRefundSegmentInfo")
    suspend fun getIntlFlightRefundSegmentInfo(@Body map: RequestBody): BaseResp<RefundTripInitResult>

    /**
     * 海外机票退票订单提交
     */
    @POST("intlFlight/submitRefund")
    suspend fun saveIntlFlightRefundOrder(@Body info: RequestBody): BaseResp<Any>

    /**
     * 海外机票退票订单详情
     */
    @POST("intlFlight/getRefundOrderDetail")
    suspend fun getIntlFlightRefundOrderDetail(@Body map: RequestBody): BaseResp<FlightRefundOrderDetails>

    /**
     * 获取海外机票退票申请信息
     */
    @POST("intlFlight/getRefundApplyInfo")
    suspend fun getIntlFlightRefundInitInfo(@Body map: RequestBody): BaseResp<FlightRefundBookInit>

    /**
     * 海外机票退票取消
     */
    @POST("intlFlight/cancelRefundOrder")
    suspend fun cancelIntlFlightRefundOrder(@Body info: RequestBody): BaseResp<Boolean>

    /**
     * 海外机票报销凭证列表
     */
    @POST("intlFlight/reimbursementVoucher/list")
    suspend fun getIntlFlightReimbursementVoucherList(@Body info: RequestBody): BaseResp<FlightReimbursementVoucherResult>

    /**
     * 海外机票发送报销凭证
     */
    @POST("intlFlight/reimbursementVoucher/send")
    suspend fun sendIntlFlightReimbursementVoucher(@Body info: RequestBody): BaseResp<OrderSendInfoResult>

    /**
     * 国内机票退改签规则
     */
    @POST("domesticFlight/getCabinRules")
    suspend fun getFlightCabinRule(@Body map: RequestBody): BaseResp<FlightCabinRuleResult>

    /**
     * 海外机票退改签规则
     */
    @POST("intlFlight/getCabinRule")
    suspend fun getIntlFlightCabinRule(@Body info: RequestBody): BaseResp<FlightCabinRuleResult>

    /**
     * 国内机票办理值机
     */
    @POST("domesticFlight/checkInOnline")
    suspend fun checkInOnline(@Body map: RequestBody): BaseResp<AirOnlineEntity>
}
