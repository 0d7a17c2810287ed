/*
 * Declares the client's hotel backend calls as a Retrofit service; Retrofit builds the
 * implementation, and each method sends one POST to a path relative to the client's base URL. Most
 * methods take a ready-built OkHttp RequestBody, so callers serialize the request themselves, and
 * every result comes wrapped in BaseResp. The calls come in two parallel groups that share result
 * types: domestic paths under hotel or hotelv2, and international paths under intlHotelv2 or
 * intlhotel. The interface keeps no state and enforces no call order, so callers must chain
 * search, detail, rooms, booking checks and save, or order and refund actions, themselves.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.confirm.OrderSendInfoResult
import com.base.app.core.model.entity.hotel.book.CreditCardResult
import com.base.app.core.model.entity.hotel.book.GetIntlHotelInfoResult
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.book.HotelCheckPriceResult
import com.base.app.core.model.entity.hotel.book.HotelCommentResult
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelMemberCardInfoResult
import com.base.app.core.model.entity.hotel.book.HotelRoomResult
import com.base.app.core.model.entity.hotel.book.HotelSaveEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchResult
import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.entity.hotel.order.HotelOrderListResult
import com.base.app.core.model.entity.hotel.order.HotelRefundFeeEntity
import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult
import com.base.app.core.model.entity.hotel.other.HotelShareEntity
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity
import com.base.app.core.model.entity.map.HotelCityAddressDTO
import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.oa.OAHotelQueryInit
import com.base.app.core.model.entity.order.CancelResult
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.entity.voucher.VoucherResult
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Because every method is a suspend function returning the decoded body, Retrofit runs the request
 * without blocking the caller's thread. A non-2xx HTTP status throws HttpException rather than
 * returning a BaseResp, so callers must catch it alongside IO errors. The two city-list methods
 * take no body; all others require one. The keyword city searches return a raw Gson JsonArray,
 * leaving parsing to the caller. Several endpoints reuse types: both hotel list searches decode
 * into GetIntlHotelInfoResult, the cancel-time calls reuse the pre-check HotelCheckPriceResult,
 * and the older refund-init call returns HotelOrderDetails.
 */
interface HotelApiService {
    /**
     * 国内酒店查询初始化信息
     */
    @POST("hotelv2/getHotelAuthorizationInfo")
    suspend fun getOAHotelQueryInit(@Body map: RequestBody): BaseResp<OAHotelQueryInit>

    /**
     * 国际酒店查询初始化信息
     */
    @POST("intlHotelv2/getHotelAuthorizationInfo")
    suspend fun getOAIntlHotelQueryInit(@Body map: RequestBody): BaseResp<OAHotelQueryInit>

    /**
     * 国内酒店城市列表
     */
    @POST("hotel/getHotelCityList")
    suspend fun getHotleCityList(): BaseResp<List<CityHotelResult>>

    /**
     * 搜索国内城市接口
     */
    @POST("hotel/getHotelCityByKeyword")
    suspend fun getHotelCityByKeyword(@Body map: RequestBody): BaseResp<JsonArray>

    /**
     * 检查国内城市是否可以搜索
     */
    @POST("hotelv2/canSearch")
    suspend fun checkSearchHotel(@Body map: RequestBody): BaseResp<CanSearchResult>
    /**
     * International counterpart of checkSearchHotel, which sits on the domestic hotelv2 path. It
     * takes the same kind of caller-built body and decodes into the same CanSearchResult, so one
     * handler can read either answer. Only the path prefix decides which backend checks the
     * request. Calling the domestic method with an international destination would get the
     * domestic service's verdict instead.
     */
    @POST("intlHotelv2/canSearch")
    suspend fun checkSearchIntlHotel(@Body map: RequestBody): BaseResp<CanSearchResult>

    /**
     * 国内酒店获取筛选条件
     */
    @POST("hotel/getHotelFilterListV2")
    suspend fun getHotelFilterList(@Body map: RequestBody): BaseResp<List<HotelFilterEntity>>

    /**
     * 获取国内搜索引擎数据
     */
    @POST("hotel/getHotelSearchEngineV3")
    suspend fun getHotelSearchEngine(@Body map: RequestBody): BaseResp<HotelFilterSearchResult>

    /**
     * 国内酒店列表
     */
    @POST("hotelv2/searchHotels")
    suspend fun getHotelNewList(@Body info: RequestBody): BaseResp<GetIntlHotelInfoResult>

    /**
     * 国内酒店详情
     */
    @POST("hotelv2/getHotelDetail")
    suspend fun getHotelNewDetail(@Body info: RequestBody): BaseResp<HotelInfoNewEntity>

    /**
     * 国内酒店房型
     */
    @POST("hotelv2/getHotelRooms")
    suspend fun getHotelNewRoom(@Body info: RequestBody): BaseResp<HotelRoomResult>

    /**
     * 国内酒店预订信息
     */
    @POST("hotelv2/loadBookingInfo")
    suspend fun getHotelNewBookInitInfo(@Body info: RequestBody): BaseResp<HotelBookNewInitEntity>

    /**
     * 国内酒店预校验
     */
    @POST("hotelv2/preCheck")
    suspend fun checkHotelPrice(@Body info: RequestBody): BaseResp<HotelCheckPriceResult>

    /**
     * 国内酒店预订审核检查
     */
    @POST("hotelv2/checkBooking")
    suspend fun checkHotelNewBooking(@Body info: RequestBody): BaseResp<CheckBookingResult>

    /**
     * 获取入住人会员号码列表
     */
    @POST("hotelv2/guestChanges")
    suspend fun getHotelMemberCards(@Body info: RequestBody): BaseResp<HotelMemberCardInfoResult>

    /**
     * 获取位置信息
     */
    @POST("map/getLocationInfo")
    suspend fun getLocationInfo(@Body info: RequestBody): BaseResp<HotelCityAddressDTO>

    /**
     * 国内校验并保存订单
     */
    @POST("hotelv2/booking")
    suspend fun saveHotelNewOrder(@Body info: RequestBody): BaseResp<HotelSaveEntity>

    /**
     * 国内取消预订时间接口
     */
    @POST("hotelv2/getCancelTime")
    suspend fun getHotelCancelTime(@Body info: RequestBody): BaseResp<HotelCheckPriceResult>

    /**
     * 国内酒店重新计算费用（返回费用信息）
     */
    @POST("hotelv2/reCalculateFee")
    suspend fun reCalculateFeeHotelNew(@Body info: RequestBody): BaseResp<HotelChargeInfoEntity>

    /**
     * 国际校验并保存订单
     */
    @POST("intlHotelv2/booking")
    suspend fun saveIntlHotelOrder(@Body info: RequestBody): BaseResp<HotelSaveEntity>

    /**
     * 国际酒店详情
     */
    @POST("intlHotelv2/getHotelDetail")
    suspend fun getIntlHotelDetail(@Body info: RequestBody): BaseResp<HotelInfoNewEntity>

    /**
     * 国际酒店预校验
     */
    @POST("intlHotelv2/preCheck")
    suspend fun checkIntlHotelPrice(@Body info: RequestBody): BaseResp<HotelCheckPriceResult>

    /**
     * 国际酒店预订审核检查
     */
    @POST("intlHotelv2/checkBooking")
    suspend fun checkIntlHotelBooking(@Body info: RequestBody): BaseResp<CheckBookingResult>

    /**
     * 国际酒店取消预订时间接口
     */
    @POST("intlHotelv2/getCancelTime")
    suspend fun getIntlHotelCancelTime(@Body info: RequestBody): BaseResp<HotelCheckPriceResult>

    /**
     * 国际酒店列表
     */
    @POST("intlHotelv2/searchHotels")
    suspend fun getIntlHotelList(@Body info: RequestBody): BaseResp<GetIntlHotelInfoResult>

    /**
     * 获取国内酒店优惠券列表
     */
    @POST("hotelv2/getVouchers")
    suspend fun getHotelNewVoucher(@Body info: RequestBody): BaseResp<VoucherResult>

    /**
     * 国际酒店预订信息
     */
    @POST("intlHotelv2/loadBookingInfo")
    suspend fun getIntlHotelBookInitInfo(@Body info: RequestBody): BaseResp<HotelBookNewInitEntity>

    /**
     * 获取国际酒店入住人会员号码列表
     */
    @POST("intlHotelv2/guestChanges")
    suspend fun getIntlHotelMemberCards(@Body info: RequestBody): BaseResp<HotelMemberCardInfoResult>

    /**
     * 获取OA审批
     */
    @POST("hotelv2/getVettingInfo")
    suspend fun getHotelApprovalInitInfo(@Body info: RequestBody): BaseResp<CheckVettingResult>

    /**
     * 订单提醒列表
     */
    @POST("travelTips/hotel")
    suspend fun remindHotel(@Body map: RequestBody): BaseResp<RemindResult>

    /**
     * 酒店订单列表
     */
    @POST("hotelv2/getOrderList")
    suspend fun getHotelOrderList(@Body map: RequestBody): BaseResp<HotelOrderListResult>

    /**
     * 酒店取消订单
     */
    @POST("hotelv2/cancelOrder")
    suspend fun cancelHotelOrder(@Body map: RequestBody): BaseResp<CancelResult>

    /**
     * 酒店订单详情
     */
    @POST("hotelv2/getOrderDetail/v2")
    suspend fun getHotelOrderDetail(@Body map: RequestBody): BaseResp<HotelOrderDetails>

    /**
     * 发送酒店确认信息
     */
    @POST("hotel/sendConfirmInfo")
    suspend fun sendHotelConfirmInfo(@Body map: RequestBody): BaseResp<OrderSendInfoResult>

    /**
     * 国际酒店房型
     */
    @POST("intlHotelv2/getHotelRooms")
    suspend fun getIntlHotelRoom(@Body info: RequestBody): BaseResp<HotelRoomResult>

    /**
     * 国际酒店评论
     */
    @POST("intlHotelv2/getHotelComments")
    suspend fun getHotelComments(@Body info: RequestBody): BaseResp<HotelCommentResult>

    /**
     * 国际酒店 重新计算费用
     */
    @POST("intlHotelv2/reCalculateFee")
    suspend fun reCalculateFeeIntlHotel(@Body info: RequestBody): BaseResp<HotelChargeInfoEntity>

    /**
     * 国际酒店快捷筛选条件
     */
    @POST("intlHotelv2/getHotelFilterList")
    suspend fun getIntlHotelFilterList(@Body map: RequestBody): BaseResp<List<HotelFilterEntity>>

    /**
     * 国际酒店搜索引擎
     */
    @POST("intlHotelv2/getHotelSearchEngine")
    suspend fun getIntlHotelSearchEngine(@Body map: RequestBody): BaseResp<HotelFilterSearchResult>

    /**
     * 国际酒店城市列表
     */
    @POST("intlHotelv2/getCityListV2")
    suspend fun getIntlHotleCityList(): BaseResp<List<CityHotelResult>>

    /**
     * 搜索国际城市接口
     */
    @POST("intlhotel/getIntlHotelCityByKeyword")
    suspend fun getIntlHotelCityByKeyword(@Body map: RequestBody): BaseResp<JsonArray>

    /**
     * 检查酒店订单是否可以退订
     */
    @POST("hotelRefundOrder/checkOrderCanRefund")
    suspend fun checkOrderCanRefund(@Body map: RequestBody): BaseResp<CancelResult>

    /**
     * 验证信用卡信息
     */
    @POST("hotelv2/validateCreditCard")
    suspend fun validateCreditCardInfo(@Body map: RequestBody): BaseResp<CreditCardResult>

    /**
     * 获取收藏国内酒店列表
     */
    @POST("hotelv2/favorites")
    suspend fun getFavoritesHotelList(@Body info: RequestBody): BaseResp<FavoritesHotelNewResult>

    /**
     * 国内添加收藏接口 新
     */
    @POST("hotelv2/addFavorites")
    suspend fun addHotelFavorites(@Body map: RequestBody): BaseResp<Boolean>

    /**
     * 国内取消收藏接口 新
     */
    @POST("hotelv2/cancelFavorites")
    suspend fun cancelHotelFavorites(@Body map: RequestBody): BaseResp<Boolean>

    /**
     * 获取收藏国际酒店列表
     */
    @POST("intlHotelv2/favorites")
    suspend fun getFavoritesIntlHotelList(@Body info: RequestBody): BaseResp<FavoritesHotelNewResult>

    /**
     * 国际添加收藏接口 新
     */
    @POST("intlHotelv2/addFavorites")
    suspend fun addIntlHotelFavorites(@Body map: RequestBody): BaseResp<Boolean>

    /**
     * 国际取消收藏接口 新
     */
    @POST("intlHotelv2/cancelFavorites")
    suspend fun cancelIntlHotelFavorites(@Body map: RequestBody): BaseResp<Boolean>

    /**
     * 获取国际酒店优惠券列表
     */
    @POST("intlHotelv2/getVouchers")
    suspend fun getIntlHotelVoucher(@Body info: RequestBody): BaseResp<VoucherResult>

    /**
     * 国内酒店退订申请Init基础信息接口(新版)
     */
    @POST("hotelRefundOrder/v2/CompanyRefundInitInfo")
    suspend fun getHotelRefundInitInfoNew(@Body map: RequestBody): BaseResp<HotelRefundInitInfo>

    /**
     * 国内酒店退订申请Init基础信息接口
     */
    @POST("hotelRefundOrder/getRefundInitInfo")
    suspend fun getHotelRefundInitInfo(@Body map: RequestBody): BaseResp<HotelOrderDetails>

    /**
     * 国内酒店退订提交退单接口
     */
    @POST("hotelRefundOrder/saveRefundOrder")
    suspend fun saveHotelRefundOrder(@Body map: RequestBody): BaseResp<HotelRefundResult>

    /**
     * 国内酒店获取退款费用接口
     *
     */
    @POST("hotelRefundOrder/checkRefundOrderFee")
    suspend fun checkHotelRefundOrderFee(@Body map: RequestBody): BaseResp<HotelRefundFeeEntity>

    /**
     * 国内酒店退款订单详情
     *
     */
    @POST("hotelRefundOrder/getHotelRefundOrderDetail")
    suspend fun getHotelRefundOrderDetail(@Body map: RequestBody): BaseResp<HotelRefundOrderDetails>

    /**
     * 国内酒店退单取消
     *
     */
    @POST("hotelRefundOrder/cancelRefundOrder")
    suspend fun cancelHotelRefundOrder(@Body map: RequestBody): BaseResp<CancelResult>

    /**
     * 国内酒店一键分享信息接口
     */
    @POST("hotelv2/getHotelSharedInfo")
    suspend fun getHotelSharedInfo(@Body map: RequestBody): BaseResp<HotelShareEntity>

    /**
     * 国际酒店订单列表
     */
    @POST("intlHotelv2/getIntlOrderList")
    suspend fun getIntlHotelOrderList(@Body map: RequestBody): BaseResp<HotelOrderListResult>

    /**
     * 国际酒店取消订单
     */
    @POST("intlHotelv2/cancelOrder")
    suspend fun cancelIntlHotelOrder(@Body map: RequestBody): BaseResp<CancelResult>


    /**
     * 国际酒店订单详情
     */
    @POST("intlHotelv2/getOrderDetail/v2")
    suspend fun getIntlHotelOrderDetail(@Body map: RequestBody): BaseResp<HotelOrderDetails>

    /**
     * 获取国际酒店审核信息
     */
    @POST("intlHotelv2/getVettingInfo")
    suspend fun getIntlHotelApprovalInitInfo(@Body info: RequestBody): BaseResp<CheckVettingResult>
}
