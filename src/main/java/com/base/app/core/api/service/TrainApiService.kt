/*
 * Declares the Retrofit endpoints for train order lists and details, station and route search,
 * seat lookup, booking, change, refund, official-account login and binding, confirmations and
 * travel rules. Every method is a suspend POST that sends a caller-built okhttp RequestBody
 * unchanged and decodes the reply into a BaseResp wrapping a typed result, so the JSON shape of
 * each request is set entirely by the caller. The interface holds no state and each call stands
 * alone. Nothing here makes a check call come before its submit call, so callers own that order.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.confirm.OrderSendInfoResult
import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.oa.OATrainQueryInit
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.model.entity.train.account.EvnoFenPassengerDeleteResult
import com.base.app.core.model.entity.train.account.EvnoFenPassengerResult
import com.base.app.core.model.entity.train.account.TrainFindPasswordInitResult
import com.base.app.core.model.entity.train.account.TrainForgotPasswordCodeResult
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity
import com.base.app.core.model.entity.train.book.McpTrainSeatsResult
import com.base.app.core.model.entity.train.book.StopInfosResult
import com.base.app.core.model.entity.train.book.TrainBookChangeInit
import com.base.app.core.model.entity.train.book.TrainCheckBookingResult
import com.base.app.core.model.entity.train.book.TrainQueryInitResult
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.entity.train.book.TrainRefreshStatusResult
import com.base.app.core.model.entity.train.book.TrainSaveResult
import com.base.app.core.model.entity.train.book.TrainSeatGroupEntity
import com.base.app.core.model.entity.train.book.TrainSeatPriceEntity
import com.base.app.core.model.entity.train.book.TrainSeatResult
import com.base.app.core.model.entity.train.book.TrainStartEnterpriseCodePayResult
import com.base.app.core.model.entity.train.book.TrainStartOccupySeatResult
import com.base.app.core.model.entity.train.book.TrainSubmitIssuingResult
import com.base.app.core.model.entity.train.order.TrainConfirmationDetailsEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationResult
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.base.app.core.model.entity.train.order.ZalraLioListResult
import com.base.app.core.model.entity.train.price.TrainChargeNewResult
import com.base.app.core.model.entity.train.refundChange.TrainOperateChangeEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperateRefundEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundBookInit
import com.base.app.core.model.entity.train.refundChange.TrainRefundCheckBookingResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundSaveResult
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray
import com.soldelio.melvelinLive.data.PayStartResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's own path instead of
 * replacing it. A suspend method that returns the body type throws HttpException on a non-2xx
 * status and IOException on a network failure, rather than returning a BaseResp.
 */
interface TrainApiService {
    /**
     * Version suffixes such as /v2 are part of the literal path, so moving to another version
     * means editing this string and, if the reply differs, the result type.
     */
    @POST("train/getTrainOrderList/v2")
    suspend fun getZalraLioList(@Body map: RequestBody): BaseResp<ZalraLioListResult>
    @POST("train/cancelOrder")
    suspend fun cancelZalraLio(@Body map: RequestBody): BaseResp<Boolean>
    @POST("train/getZalraLioDetail")
    suspend fun getZalraLioDetail(@Body map: RequestBody): BaseResp<ZalraLioDetails>
    @POST("train/getFindPasswordInitInfo")
    suspend fun getFindPasswordInitInfo(): BaseResp<TrainFindPasswordInitResult>
    @POST("train/getFindPasswordCaptcha")
    suspend fun getTrainForgotPasswordCode(@Body info: RequestBody): BaseResp<TrainForgotPasswordCodeResult>
    @POST("train/confirmFindPassword")
    suspend fun confirmTraubFindPassword(@Body info: RequestBody): BaseResp<Boolean>
    /**
     * Returns a raw Gson JsonArray instead of a model, so callers read station fields from the
     * JSON elements themselves and a renamed field is not caught at decode time.
     */
    @POST("domesticTrainv2/searchStations")
    suspend fun searchTrainStations(@Body map: RequestBody): BaseResp<JsonArray>
    /**
     * searchRoutes, filtRoutes, filtLinkRoutes and searchLinkRoutes all decode into
     * TrainQueryResult, so one model serves direct and linked routes, filtered or not, and a
     * change to that class affects all four.
     */
    @POST("domesticTrainv2/searchRoutes")
    suspend fun searchTrainRoutes(@Body map: RequestBody): BaseResp<TrainQueryResult>
    @POST("domesticTrainv2/filtRoutes")
    suspend fun filtTrainRouteList(@Body map: RequestBody): BaseResp<TrainQueryResult>
    @POST("domesticTrainv2/filtLinkRoutes")
    suspend fun filtTrainLinkRoutes(@Body map: RequestBody): BaseResp<TrainQueryResult>
    @POST("domesticTrainv2/searchLinkRoutes")
    suspend fun searchTrainLinkRoutes(@Body map: RequestBody): BaseResp<TrainQueryResult>
    /**
     * The three seat lookups return three different types: TrainSeatResult here,
     * McpTrainSeatsResult for the lookup by train number, and TrainSeatPriceEntity for transfer
     * seats.
     */
    @POST("domesticTrainv2/searchSeats")
    suspend fun searchSeats(@Body map: RequestBody): BaseResp<TrainSeatResult>
    @POST("domesticTrainv2/mcp/train/seats")
    suspend fun searchSeatsByTrainNo(@Body map: RequestBody): BaseResp<McpTrainSeatsResult>
    @POST("domesticTrainv2/searchTransferSeats")
    suspend fun searchTransferSeats(@Body map: RequestBody): BaseResp<TrainSeatPriceEntity>
    /**
     * getTrainChangeBookInitInfo returns this same TrainBookChangeInit, so new bookings and
     * changes build their form from one model.
     */
    @POST("domesticTrainv2/loadBookingInfo")
    suspend fun getTrainBookInitInfoNew(@Body info: RequestBody): BaseResp<TrainBookChangeInit>
    /**
     * Shares TrainCheckBookingResult with checkTrainChangeBook, and submitTrainBooking shares
     * TrainSaveResult with submitTrainChangeBooking, so booking and change use the same check and
     * save models.
     */
    @POST("domesticTrainv2/checkBooking")
    suspend fun checkTrainBook(@Body info: RequestBody): BaseResp<TrainCheckBookingResult>
    @POST("domesticTrainv2/reCalculateFee")
    suspend fun reCalculateFeeTrainNew(@Body info: RequestBody): BaseResp<TrainChargeNewResult>
    @POST("domesticTrainv2/submitBooking")
    suspend fun submitTrainBooking(@Body info: RequestBody): BaseResp<TrainSaveResult>
    /**
     * startOccupySeat, startEnterpriseCodePay, startIdentityVerify, submitIssuing and
     * refreshStatus each take their own body and decode into a separate result type, and this
     * interface sets no order among them.
     */
    @POST("domesticTrainv2/startOccupySeat")
    suspend fun startOccupySeat(@Body info: RequestBody): BaseResp<TrainStartOccupySeatResult>
    @POST("domesticTrainv2/startEnterpriseCodePay")
    suspend fun startEnterpriseCodePay(@Body info: RequestBody): BaseResp<TrainStartEnterpriseCodePayResult>
    @POST("domesticTrainv2/startIdentityVerify")
    suspend fun startIdentityVerify(@Body info: RequestBody): BaseResp<IdentityVerifyInfoEntity>
    @POST("domesticTrainv2/submitIssuing")
    suspend fun submitIssuing(@Body info: RequestBody): BaseResp<TrainSubmitIssuingResult>
    @POST("domesticTrainv2/refreshStatus")
    suspend fun refreshStatus(@Body info: RequestBody): BaseResp<TrainRefreshStatusResult>
    @POST("domesticTrainv2/getVettingInfo")
    suspend fun getTrainVettingInfo(@Body info: RequestBody): BaseResp<CheckVettingResult>
    //手机登录官网
    @POST("domesticTrainv2/loginOfficial/V2")
    suspend fun loginOfficial(@Body info: RequestBody): BaseResp<TrainLoginResult>
    @POST("domesticTrainv2/getIndexInitInfo")
    suspend fun getTrainQueryInit(@Body map: RequestBody): BaseResp<TrainQueryInitResult>
    /**
     * Returns a bare list of TrainSeatGroupEntity inside BaseResp, so an empty list is a valid
     * decoded reply.
     */
    @POST("domesticTrainv2/getSnatchSeats")
    suspend fun getSnatchSeats(@Body info: RequestBody): BaseResp<List<TrainSeatGroupEntity>>
    @POST("domesticTrainv2/getStopInfos")
    suspend fun getTrainStopInfo(@Body map: RequestBody): BaseResp<StopInfosResult>
    /**
     * Uses the train/ prefix with a /v3 suffix, while most booking calls use domesticTrainv2/, so
     * the two prefixes are not interchangeable.
     */
    @POST("train/getTrainAuthorizationInfo/v3")
    suspend fun getOATrainQueryInit(@Body map: RequestBody): BaseResp<OATrainQueryInit>
    @POST("travelTips/train/v2")
    suspend fun remindTrain(@Body map: RequestBody): BaseResp<RemindResult>
    /**
     * List, detail and send each return their own type, and send decodes into OrderSendInfoResult
     * from the confirm package rather than a train model.
     */
    @POST("domesticTrainv2/confirmation/list")
    suspend fun getTrainConfirmationList(@Body info: RequestBody): BaseResp<TrainConfirmationResult>
    @POST("domesticTrainv2/confirmation/detail")
    suspend fun getTrainConfirmationDetails(@Body info: RequestBody): BaseResp<TrainConfirmationDetailsEntity>
    @POST("domesticTrainv2/confirmation/send")
    suspend fun sendTrainConfirmInfo(@Body info: RequestBody): BaseResp<OrderSendInfoResult>
    /**
     * This call goes to the Pay path's train pay start, not a train path, and decodes into the shared
     * PayStartResult model.
     */
    @POST("Pay/trainpaystart")
    suspend fun getTrainPayStart(@Body info: RequestBody): BaseResp<PayStartResult>
    /**
     * The change init, check and submit calls reuse the booking models above, so a field added for
     * one flow also appears in the other flow's decoded data.
     */
    @POST("domesticTrainv2/initChangeApplyInfo")
    suspend fun getTrainChangeBookInitInfo(@Body info: RequestBody): BaseResp<TrainBookChangeInit>
    @POST("domesticTrainv2/checkChange/v2")
    suspend fun checkTrainChangeBook(@Body info: RequestBody): BaseResp<TrainCheckBookingResult>
    @POST("domesticTrainv2/submitChange")
    suspend fun submitTrainChangeBooking(@Body info: RequestBody): BaseResp<TrainSaveResult>
    /**
     * Refund and change lookups are split into route and passenger calls. Both route calls decode
     * into TrainOperateTripInitResult, while the passenger calls use separate refund and change
     * edit types.
     */
    @POST("domesticTrainv2/getRefundApplyInfo")
    suspend fun getTrainRefundInitInfo(@Body map: RequestBody): BaseResp<TrainRefundBookInit>
    @POST("domesticTrainv2/getRefundRouteInfos")
    suspend fun getTrainRefundSegmentInfo(@Body map: RequestBody): BaseResp<TrainOperateTripInitResult>
    @POST("domesticTrainv2/getRefundPassengerInfos")
    suspend fun getTrainRefundPassengerInfo(@Body map: RequestBody): BaseResp<TrainOperateRefundEditInitResult>
    @POST("domesticTrainv2/getChangeRouteInfos")
    suspend fun getTrainChangeSegmentInfo(@Body map: RequestBody): BaseResp<TrainOperateTripInitResult>
    @POST("domesticTrainv2/getChangePassengerInfos/v2")
    suspend fun getTrainChangePassengerInfo(@Body map: RequestBody): BaseResp<TrainOperateChangeEditInitResult>
    /**
     * Refund check and submit use refund-only result types, unlike change, which reuses the
     * booking ones.
     */
    @POST("domesticTrainv2/checkRefund/v2")
    suspend fun checkTrainRefundBook(@Body info: RequestBody): BaseResp<TrainRefundCheckBookingResult>
    @POST("domesticTrainv2/submitRefund/v2")
    suspend fun saveTrainRefundOrder(@Body info: RequestBody): BaseResp<TrainRefundSaveResult>
    /**
     * The travel standard call and canSearch sit outside the domesticTrainv2 prefix and return
     * models from the standard and oa packages.
     */
    @POST("homsomRank/trainv3")
    suspend fun getTrainTravelStandard(@Body info: RequestBody): BaseResp<TravelStandardResult>
    @POST("train/canSearch")
    suspend fun checkSearchTrain(@Body map: RequestBody): BaseResp<CanSearchResult>
    @POST("domesticTrainv2/queryOfficalFrequentPassengers")
    suspend fun queryOfficalFrequentPassengers(@Body info: RequestBody): BaseResp<EvnoFenPassengerResult>
    @POST("domesticTrainv2/deleteOfficalFrequentPassenger")
    suspend fun deleteOfficalFrequentPassenger(@Body info: RequestBody): BaseResp<EvnoFenPassengerDeleteResult>
    //官网账号
    @POST("train/getOfficialUsers")
    suspend fun getOfficialUsers(): BaseResp<List<TrainOfficialUserEntity>>

    /**
     * bindOfficialUser and deleteOfficialUser both decode into TrainLoginResult, the same type
     * loginOfficial returns, so all three share one reply model.
     */
    @POST("train/bindOfficialUser")
    suspend fun bindOfficialUser(@Body info: RequestBody): BaseResp<TrainLoginResult>

    @POST("train/deleteOfficialUser")
    suspend fun deleteOfficialUser(@Body info: RequestBody): BaseResp<TrainLoginResult>
}
