package com.base.app.core.api.service

import com.base.app.core.model.entity.confirm.OrderSendInfoResult
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.app.core.model.entity.flight.FlightVettingResult
import com.base.app.core.model.entity.flight.TripRemindEntity
import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.flight.domestic.FlightCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails
import com.base.app.core.model.entity.flight.domestic.FlightOrderListResult
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.flight.domestic.FlightSaveResult
import com.base.app.core.model.entity.flight.domestic.IntlFlightSaveResult
import com.base.app.core.model.entity.flight.domestic.PolicyDownloadUrlResult
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.flight.intlFlight.IntlCablinResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightCheckCabinResult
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
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 机票相关
 */
interface FlightApiService {

    //-----国内机票-----
    //机票变更预定
    @POST("domesticFlightv2/loadBookingInfo")
    suspend fun loadFlightBookingInfoNew(@Body info: RequestBody): BaseResp<FlightBookChangeInit>

    /**
     * The RequestBody is sent exactly as the caller built it, content type included, because
     * Retrofit runs no converter on RequestBody parameters. Only the reply is decoded into
     * BaseResp by the registered converter. The result type FlightChargeResult is shared with the
     * international recalculation.
     */
    @POST("domesticFlightv2/reCalculateFee")
    suspend fun reCalculateFeeFlightNew(@Body info: RequestBody): BaseResp<FlightChargeResult>

    /**
     * Domestic booking yields FlightSaveResult, while international booking yields
     * IntlFlightSaveResult. Callers cannot treat the two save results as one type.
     */
    @POST("domesticFlightv2/booking")
    suspend fun submitFlightBookNew(@Body info: RequestBody): BaseResp<FlightSaveResult>

    //预定
    @POST("domesticFlightv2/checkBooking")
    suspend fun checkFlightBookNew(@Body info: RequestBody): BaseResp<CheckBookingResult>

    //国际机票变更预定
    @POST("intlflightv2/loadBookingInfo")
    suspend fun getIntlFlightBookInitInfoNew(@Body info: RequestBody): BaseResp<FlightBookChangeInit>

    /**
     * Returns the same FlightChargeResult as the domestic recalculation, posted under the
     * intlflightv2 prefix.
     */
    @POST("intlflightv2/reCalculateFee")
    suspend fun reCalculateFeeIntlFlightNew(@Body info: RequestBody): BaseResp<FlightChargeResult>

    /**
     * A non-2xx HTTP status surfaces as an exception thrown from this suspend call, not as a
     * returned BaseResp. The same holds for every call here.
     */
    @POST("intlflightv2/booking")
    suspend fun saveIntlOrderAndSubmit(@Body info: RequestBody): BaseResp<IntlFlightSaveResult>

    //预定
    @POST("intlflightv2/checkBooking")
    suspend fun checkIntlFlightBookNew(@Body info: RequestBody): BaseResp<CheckBookingResult>

    // 1.机票列表
    // 1.1机票列表
    @POST("flight/getFlightList")
    suspend fun getFlightList(@Body info: RequestBody): BaseResp<FlightQueryResult>

    // 1.2筛选查询
    @POST("flight/filtFlights")
    suspend fun filtFlights(@Body info: RequestBody): BaseResp<FlightQueryResult>

    // 3.查询初始化
    @POST("flight/getFlightIndexInitInfo")
    suspend fun getFlightIndexInitInfo(): BaseResp<FlightQueryInit>

    // 4按航班号查询舱位
    @POST("flight/getCabinsByFlightNo")
    suspend fun getCabinsByFlightNo(@Body info: RequestBody): BaseResp<FlightCabinResult>

    //5.经济 公务舱 (单程)
    @POST("flight/getCabins/v3")
    suspend fun getFlightCabins(@Body info: RequestBody): BaseResp<FlightCabinResult>

    //5.2 经济 公务舱 (国际)
    @POST("intlflight/getCabinMorePrice")
    suspend fun getIntlFlightCabins(@Body info: RequestBody): BaseResp<IntlCablinResult>

    //6 检测余座 最低价
    @POST("flight/checkLeftSeatAndLowestPrice")
    suspend fun checkLeftSeatAndLowestPrice(@Body info: RequestBody): BaseResp<FlightCheckCabinResult>

    //7 检测最低价 (机票预定初始化)
    @POST("intlflightv2/checkLowestPrice")
    suspend fun checkIntlFlightLowestPrice(@Body info: RequestBody): BaseResp<IntlFlightCheckCabinResult>

    //8 (international flight)国际查询
    @POST("intlflight/list")
    suspend fun getIntlFlightList(@Body info: RequestBody): BaseResp<IntlFlightQueryResult>

    //9 (international flight)筛选查询
    @POST("intlflight/filt")
    suspend fun filtIntlFlightList(@Body info: RequestBody): BaseResp<IntlFlightQueryResult>

    //10 (international flight)查询初始化
    @POST("intlflight/get")
    suspend fun getIntlFlightQueryInit(): BaseResp<FlightQueryInit>

    //国际查询初始化
    @POST("intlflight/get")
    suspend fun getEnquiryQueryInit(): BaseResp<FlightQueryInit>

    //11 国内国际检测是否存在未使用机票
    @POST("flight/checkIsExistsNoUseTicket")
    suspend fun checkIsExistsNoUseTicket(@Body info: RequestBody): BaseResp<SegmentNoUseTicketResult>

    /**
     * International counterpart of the unused-ticket check. Both calls return
     * SegmentNoUseTicketResult and differ only in the path prefix.
     */
    @POST("intlflight/checkIsExistsNoUseTicket")
    suspend fun checkIsExistsNoUseIntlTicket(@Body info: RequestBody): BaseResp<SegmentNoUseTicketResult>

    // 国际机票 预定 - 》检查重复订单
    @POST("intlflight/checkOrderRepeat")
    suspend fun checkIntlFlightOrderRepeat(@Body info: RequestBody): BaseResp<CheckOrderRepeatResult>

    // (domestic flight)获取舱位规则
    @POST("domesticFlightv2/getCabinRules")
    suspend fun getFlightCabinRuleNew(@Body map: RequestBody): BaseResp<FlightCabinRuleResult>

    // (international flight)获取舱位规则
    @POST("intlflight/getIntlFlightCabinRule")
    suspend fun getIntlFlightCabinRule(@Body info: RequestBody): BaseResp<FlightCabinRuleResult>

    /**
     * The international cabin-class lookup returns the same FlightCabinLimitResult as the domestic
     * getFlightCabinClass.
     */
    @POST("intlflightv2/getCabinClass")
    suspend fun getIntlFlightCabinClass(@Body info: RequestBody): BaseResp<FlightCabinLimitResult>

    /**
     * The payload is a bare list of TripRemindEntity rather than a wrapper object.
     */
    @POST("intlflightv2/getTripReminds")  //国际提醒
    suspend fun getIntlFlightTripReminds(@Body info: RequestBody): BaseResp<List<TripRemindEntity>>

    //国内国际审批信息
    @POST("domesticFlightv2/getVettingInfo")
    suspend fun getFlightVettingInfo(@Body info: RequestBody): BaseResp<FlightVettingResult>

    /**
     * Returns CheckVettingResult, whereas the domestic vetting call returns FlightVettingResult.
     * The two payloads are different types and need separate handling.
     */
    @POST("intlflightv2/getVettingInfo")
    suspend fun getIntlFlightVettingInfo(@Body info: RequestBody): BaseResp<CheckVettingResult>

    // (domestic flight)获取订单列表
    @POST("flight/getOrderList/v3")
    suspend fun getFlightOrderList(@Body map: RequestBody): BaseResp<FlightOrderListResult>

    // (domestic flight)获取订单详情
    @POST("flight/getOrderDetail")
    suspend fun getFlightOrderDetail(@Body map: RequestBody): BaseResp<FlightOrderDetails>

    // (international flight)获取订单列表
    @POST("intlflight/orderlist/v3")
    suspend fun getIntlFlightOrderList(@Body map: RequestBody): BaseResp<IntlFlightOrderListResult>

    // (international flight)获取订单详情
    @POST("intlflight/orderdetail")
    suspend fun getIntlFlightOrderDetail(@Body map: RequestBody): BaseResp<IntlFlightOrderDetails>

    /**
     * Both order cancellations carry only a Boolean payload, with no order model returned.
     */
    @POST("flight/cancelOrder") //机票订单取消
    suspend fun cancelFlightOrder(@Body info: RequestBody): BaseResp<Boolean>

    @POST("intlflight/cancelOrder") //国际订单取消
    suspend fun cancelIntlFlightOrder(@Body info: RequestBody): BaseResp<Boolean>

    /**
     * Domestic refund-order cancellation sits under flight/v2, not under domesticFlightv2 like the
     * domestic refund apply, type, segment, passenger, submit and approval calls.
     */
    @POST("flight/v2/cancelRefundOrder")
    suspend fun cancelFlightRefundOrder(@Body info: RequestBody): BaseResp<Boolean>

    /**
     * International refund cancellation uses the intlflight prefix, not intlflightv2.
     */
    @POST("intlflight/cancelRefundOrder")
    suspend fun cancelIntlFlightRefundOrder(@Body info: RequestBody): BaseResp<Boolean>

    /**
     * Posted under the flight prefix and decoded into PolicyDownloadUrlResult. No international
     * variant is declared in this interface.
     */
    @POST("flight/getInsurancePolicyDownloadUrl") //保险保单下载
    suspend fun getInsurancePolicyDownloadUrl(@Body map: RequestBody): BaseResp<PolicyDownloadUrlResult>

    /**
     * Parameters named map are still raw RequestBody values, handled exactly like the info
     * parameters elsewhere.
     */
    @POST("domesticFlightv2/getRefundApplyInfo")
    suspend fun getFlightRefundInitInfo(@Body map: RequestBody): BaseResp<FlightRefundBookInit>

    /**
     * The type, segment and passenger refund calls return RefundTypeInfoResult,
     * RefundTripInitResult and RefundChangeEditInitResult respectively.
     */
    @POST("domesticFlightv2/getRefundTypeInfo")
    suspend fun getFlightRefundTypeInfo(@Body map: RequestBody): BaseResp<RefundTypeInfoResult>

    @POST("domesticFlightv2/getRefundSegmentInfo")
    suspend fun getFlightRefundSegmentInfo(@Body map: RequestBody): BaseResp<RefundTripInitResult>

    @POST("domesticFlightv2/getRefundPassengerInfo")
    suspend fun getFlightRefundPassengerInfo(@Body map: RequestBody): BaseResp<RefundChangeEditInitResult>

    /**
     * Refund submission is typed BaseResp<Any>, so its payload has no declared model. A caller
     * that reads it must inspect or cast it.
     */
    @POST("domesticFlightv2/submitRefund")
    suspend fun saveFlightRefundOrder(@Body info: RequestBody): BaseResp<Any>

    /**
     * The international refund calls mirror the domestic ones path for path under intlflightv2 and
     * share their result types.
     */
    @POST("intlflightv2/getRefundApplyInfo")
    suspend fun getIntlFlightRefundInitInfo(@Body map: RequestBody): BaseResp<FlightRefundBookInit>

    @POST("intlflightv2/getRefundTypeInfo")
    suspend fun getIntlFlightRefundTypeInfo(@Body map: RequestBody): BaseResp<RefundTypeInfoResult>

    @POST("intlflightv2/getRefundSegmentInfo")
    suspend fun getIntlFlightRefundSegmentInfo(@Body map: RequestBody): BaseResp<RefundTripInitResult>

    @POST("intlflightv2/getRefundPassengerInfo")
    suspend fun getIntlFlightRefundPassengerInfo(@Body map: RequestBody): BaseResp<RefundChangeEditInitResult>

    /**
     * Like the domestic submission, the payload is typed Any.
     */
    @POST("intlflightv2/submitRefund")
    suspend fun saveIntlFlightRefundOrder(@Body info: RequestBody): BaseResp<Any>

    /**
     * Refund order detail uses flight/v2 for domestic and intlflight for international, and both
     * decode to FlightRefundOrderDetails.
     */
    @POST("flight/v2/getRefundOrderDetail")
    suspend fun getFlightRefundOrderDetail(@Body map: RequestBody): BaseResp<FlightRefundOrderDetails>

    /**
     * Refund approval info decodes to CheckVettingResult on both routes, unlike the domestic
     * booking vetting call.
     */
    @POST("domesticFlightv2/getRefundVettingInfo")
    suspend fun getFlightRefundApprovalInitInfo(@Body info: RequestBody): BaseResp<CheckVettingResult>

    @POST("intlflightv2/getRefundVettingInfo")
    suspend fun getIntlFlightRefundApprovalInitInfo(@Body info: RequestBody): BaseResp<CheckVettingResult>

    @POST("intlflight/getRefundOrderDetail")
    suspend fun getIntlFlightRefundOrderDetail(@Body map: RequestBody): BaseResp<FlightRefundOrderDetails>

    /**
     * Change-apply init returns FlightBookChangeInit, the same type as loadBookingInfo, so change
     * init and booking init share one model.
     */
    @POST("domesticFlightv2/getChangeApplyInfo")
    suspend fun getFlightChangeBookInitInfo(@Body info: RequestBody): BaseResp<FlightBookChangeInit>

    @POST("intlflightv2/getChangeApplyInfo")
    suspend fun getIntlFlightChangeBookInitInfo(@Body info: RequestBody): BaseResp<FlightBookChangeInit>

    /**
     * Change search reuses FlightQueryResult, the same model as the regular domestic flight list
     * and filter calls.
     */
    @POST("domesticFlightv2/searchChangeFlights") //国内改签列表
    suspend fun getFlightChangeList(@Body map: RequestBody): BaseResp<FlightQueryResult>

    /**
     * The domestic and international change-type calls both return ChangeTypeInfoResult.
     */
    @POST("domesticFlightv2/getChangeTypeInfo") //国内改签
    suspend fun getFlightChangeTypeInfo(@Body map: RequestBody): BaseResp<ChangeTypeInfoResult>

    @POST("intlflightv2/getChangeTypeInfo") //国际改签
    suspend fun getIntlFlightChangeTypeInfo(@Body map: RequestBody): BaseResp<ChangeTypeInfoResult>

    @POST("domesticFlightv2/getChangeSegmentInfo")
    suspend fun getFlightChangeSegmentInfo(@Body map: RequestBody): BaseResp<ChangeTripInitResult>

    /**
     * Change passenger info reuses RefundChangeEditInitResult, the type the refund passenger calls
     * also return.
     */
    @POST("domesticFlightv2/getChangePassengerInfo")
    suspend fun getFlightChangePassengerInfo(@Body map: RequestBody): BaseResp<RefundChangeEditInitResult>

    @POST("intlflightv2/getChangeSegmentInfo")
    suspend fun getIntlFlightChangeSegmentInfo(@Body map: RequestBody): BaseResp<ChangeTripInitResult>

    /**
     * The international change segment and passenger calls match the domestic pair in result types
     * and differ only in the intlflightv2 prefix.
     */
    @POST("intlflightv2/getChangePassengerInfo")
    suspend fun getIntlFlightChangePassengerInfo(@Body map: RequestBody): BaseResp<RefundChangeEditInitResult>

    // (domestic flight)获取舱位等级
    @POST("domesticFlightv2/getCabinClass")
    suspend fun getFlightCabinClass(@Body info: RequestBody): BaseResp<FlightCabinLimitResult>

    /**
     * Confirmation list, detail and send exist for both routes with identical result types. They
     * differ only in the domesticFlightv2 or intlflightv2 prefix.
     */
    @POST("domesticFlightv2/confirmation/list") //国内机票确认单列表
    suspend fun getFlightConfirmationList(@Body info: RequestBody): BaseResp<FlightConfirmationResult>

    @POST("domesticFlightv2/confirmation/detail") //国内机票确认单详情
    suspend fun getFlightConfirmationDetails(@Body info: RequestBody): BaseResp<FlightConfirmationDetailsEntity>

    /**
     * Send returns OrderSendInfoResult rather than a Boolean.
     */
    @POST("domesticFlightv2/confirmation/send") //国内机票确认单发送
    suspend fun sendFlightConfirmInfo(@Body info: RequestBody): BaseResp<OrderSendInfoResult>

    @POST("intlflightv2/confirmation/list") //国际机票确认单列表
    suspend fun getIntlFlightConfirmationList(@Body info: RequestBody): BaseResp<FlightConfirmationResult>

    @POST("intlflightv2/confirmation/detail") //国际机票确认单详情
    suspend fun getIntlFlightConfirmationDetails(@Body info: RequestBody): BaseResp<FlightConfirmationDetailsEntity>

    /**
     * International send shares OrderSendInfoResult with the domestic send.
     */
    @POST("intlflightv2/confirmation/send") //国际机票确认单发送
    suspend fun sendIntlFlightConfirmInfo(@Body info: RequestBody): BaseResp<OrderSendInfoResult>

    /**
     * All round-trip calls sit under flight/v2. The cabin search returns its own
     * FlightRoundTripCabinResult.
     */
    @POST("flight/v2/searchRoundTripCabins")
    suspend fun searchRoundTripCabins(@Body info: RequestBody): BaseResp<FlightRoundTripCabinResult>

    /**
     * Go-flight search and round-trip filtering share FlightRoundTripQueryResult, so filtered
     * results decode into the same model as the initial search.
     */
    @POST("flight/v2/searchRoundTripGoFlights")
    suspend fun searchRoundTripGoFlights(@Body info: RequestBody): BaseResp<FlightRoundTripQueryResult>

    @POST("flight/v2/filtRoundTripFlights")
    suspend fun filtRoundTripFlights(@Body info: RequestBody): BaseResp<FlightRoundTripQueryResult>

    /**
     * The round-trip seat check returns FlightCheckCabinResult, the same type as the one-way
     * checkLeftSeatAndLowestPrice.
     */
    @POST("flight/v2/checkRoundTripLeftSeat")
    suspend fun checkRoundTripLeftSeat(@Body info: RequestBody): BaseResp<FlightCheckCabinResult>

    /**
     * Online check-in returns an AirOnlineEntity and, like every other call here, sends a
     * RequestBody the caller builds.
     */
    @POST("flight/v2/checkInOnline")
    suspend fun checkInOnline(@Body map: RequestBody): BaseResp<AirOnlineEntity>
}
