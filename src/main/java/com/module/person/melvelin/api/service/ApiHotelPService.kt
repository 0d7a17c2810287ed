/*
 * Declares the Retrofit endpoints for the hotel module. They cover searching cities, hotels,
 * filters and rooms, managing favorites, pricing and booking, listing and cancelling orders, and
 * the offline refund flow. Every method is a suspend call whose relative @POST path is resolved
 * against the base URL of whatever Retrofit instance creates this interface. Each reply is
 * converted into a BaseResp wrapping the typed payload. Request data arrives as a prebuilt okhttp3
 * RequestBody, so the caller chooses its encoding and Retrofit sends it unchanged. Methods with no
 * @Body parameter, such as the two city-list calls, still issue a POST, with an empty body. The
 * interface holds no state and enforces no call order; each method is one independent request.
 */
package com.module.person.melvelin.api.service

import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.confirm.OrderSendInfoResult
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
import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult
import com.base.app.core.model.entity.hotel.other.HotelShareEntity
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity
import com.base.app.core.model.entity.map.HotelCityAddressDTO
import com.base.app.core.model.entity.order.CancelResult
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.hs.net.base.BaseResp

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Domestic and international variants mostly mirror each other. The international one adds an
 * intl/ path prefix and usually returns the same entity type, so one model class parses both
 * replies. These suspend functions return the body type directly. A non-2xx HTTP status therefore
 * surfaces as a thrown retrofit2.HttpException, and a network failure as an IOException, rather
 * than as a BaseResp. Callers must catch both, in addition to checking the BaseResp contents. The
 * methods can be called from any coroutine, because Retrofit runs the network I/O off the caller's
 * thread.
 */
interface ApiHotelPService {

    /** 搜索取城市 */
    @POST("intl/getCityListV2")
    suspend fun getIntlHotleCityList(): BaseResp<List<CityHotelResult>>
    /** 搜索取城市 */
    @POST("getHotelCityList")
    suspend fun getHotleCityList(): BaseResp<List<CityHotelResult>>
    /** 选设备定位 */
    @POST("map/getLocationInfo")
    suspend fun getLocationInfo(@Body info: RequestBody): BaseResp<HotelCityAddressDTO>
    /** 筛选条数（国内） */
    @POST("getHotelFilterListV2")
    suspend fun getHotelFilterList(@Body map: RequestBody): BaseResp<List<HotelFilterEntity>>
    /** 搜索酒店 */
    @POST("searchHotels")
    suspend fun getHotelNewList(@Body info: RequestBody): BaseResp<GetIntlHotelInfoResult>
    /** 搜索酒店组件检索 */
    @POST("getHotelSearchEngineV3")
    suspend fun getHotelSearchEngine(@Body map: RequestBody): BaseResp<HotelFilterSearchResult>
    /** 获取收藏列表 */
    @POST("favorites")
    suspend fun getFavoritesHotelList(@Body info: RequestBody): BaseResp<FavoritesHotelNewResult>
    /** 添加酒店收藏列表 */
    @POST("addFavorites")
    suspend fun addHotelFavorites(@Body map: RequestBody): BaseResp<Boolean>
    /** 取消酒店收藏列表 */
    @POST("cancelFavorites")
    suspend fun cancelHotelFavorites(@Body map: RequestBody): BaseResp<Boolean>
    /**
     * Requests the share payload for a hotel, returned as HotelShareEntity. Only this domestic
     * path is declared here. Unlike favorites, search and details, it has no intl/ counterpart in
     * this interface, so there is no separate international method to call for it.
     */
    @POST("getHotelSharedInfo")
    suspend fun getHotelSharedInfo(@Body map: RequestBody): BaseResp<HotelShareEntity>
    /** 国际酒店参数初始化 */
    @POST("intl/loadBookingInfo")
    suspend fun getIntlHotelBookInitInfo(@Body info: RequestBody): BaseResp<HotelBookNewInitEntity>
    /** 国际酒店房间搜索 */
    @POST("intl/getHotelRooms")
    suspend fun getIntlHotelRoom(@Body info: RequestBody): BaseResp<HotelRoomResult>
    /** 国际酒店评论 */
    @POST("intl/getHotelComments")
    suspend fun getHotelComments(@Body info: RequestBody): BaseResp<HotelCommentResult>
    /** 国际酒店详情搜索 */
    @POST("intl/getHotelDetail")
    suspend fun getIntlHotelDetail(@Body info: RequestBody): BaseResp<HotelInfoNewEntity>
    /** 国际酒店搜索组件检索 */
    @POST("intl/getHotelSearchEngine")
    suspend fun getIntlHotelSearchEngine(@Body map: RequestBody): BaseResp<HotelFilterSearchResult>
    /** 国际添加酒店收藏列表 */
    @POST("intl/addFavorites")
    suspend fun addIntlHotelFavorites(@Body map: RequestBody): BaseResp<Boolean>
    /** 国际取消酒店收藏列表 */
    @POST("intl/cancelFavorites")
    suspend fun cancelIntlHotelFavorites(@Body map: RequestBody): BaseResp<Boolean>
    /** 国际获取收藏列表 */
    @POST("intl/favorites")
    suspend fun getFavoritesIntlHotelList(@Body info: RequestBody): BaseResp<FavoritesHotelNewResult>
    /** 筛选条数（国际） */
    @POST("intl/getHotelFilterList")
    suspend fun getIntlHotelFilterList(@Body map: RequestBody): BaseResp<List<HotelFilterEntity>>
    /** 获取国际搜索酒店 */
    @POST("intl/searchHotels")
    suspend fun getIntlHotelList(@Body info: RequestBody): BaseResp<GetIntlHotelInfoResult>

    /** 国内酒店订单确认信息发送 */
    @POST("sendConfirmInfo")
    suspend fun sendHotelConfirmInfo(@Body map: RequestBody): BaseResp<OrderSendInfoResult>
    /** 国内酒店预定选择记录详情 */
    @POST("getOrderDetail")
    suspend fun getHotelOrderDetail(@Body map: RequestBody): BaseResp<HotelOrderDetails>
     /** 国际酒店预定选择记录详情new */
    @POST("intl/getOrderDetail")
    suspend fun getIntlHotelOrderDetailNew(@Body map: RequestBody): BaseResp<HotelOrderDetails>
    /** 获取订单列表 */
    @POST("getOrderList/v3")
    suspend fun getHotelOrderList(@Body map: RequestBody): BaseResp<HotelOrderListResult>

    /**
     * Fetches the international order list. Its path, intl/getIntlOrderList/v2, does not mirror
     * the domestic getOrderList/v3. Yet it decodes into the same HotelOrderListResult, so
     * list-rendering code can treat both replies alike. Any paging or filter values must be
     * encoded by the caller into the body, since the method adds no parameters of its own.
     */
    @POST("intl/getIntlOrderList/v2")
    suspend fun getIntlHotelOrderList(@Body map: RequestBody): BaseResp<HotelOrderListResult>

    /**
     * Cancels an international hotel order. This call and the domestic cancelHotelOrder below both
     * yield CancelResult, so one result handler can serve both. The refund calls
     * cancelHotelRefundOrder and checkOrderCanRefund also return CancelResult. A caller reading
     * that type must therefore know which request produced it.
     */
    @POST("intl/cancelOrder")
    suspend fun cancelIntlHotelOrder(@Body map: RequestBody): BaseResp<CancelResult>
    /** 取消订单 */
    @POST("cancelOrder")
    suspend fun cancelHotelOrder(@Body map: RequestBody): BaseResp<CancelResult>

    /***********************新版订单 *************************/

    /** 酒店价格确认 */
    @POST("preCheck")
    suspend fun checkHotelPrice(@Body info: RequestBody): BaseResp<HotelCheckPriceResult>
    /** 酒店参数初始化 */
    @POST("loadBookingInfo")
    suspend fun getHotelNewBookInitInfo(@Body info: RequestBody): BaseResp<HotelBookNewInitEntity>
    /** 获取酒店信息 */
    @POST("getHotelDetail")
    suspend fun getHotelNewDetail(@Body info: RequestBody): BaseResp<HotelInfoNewEntity>
    /** 获取酒店房间信息 */
    @POST("getHotelRooms")
    suspend fun getHotelNewRoom(@Body info: RequestBody): BaseResp<HotelRoomResult>
    /** 国际价格确认 */
    @POST("intl/preCheck")
    suspend fun checkIntlHotelPrice(@Body info: RequestBody): BaseResp<HotelCheckPriceResult>
    /** 检查订单 */
    @POST("checkBooking")
    suspend fun checkHotelNewBooking(@Body info: RequestBody): BaseResp<CheckBookingResult>
    /** 国际检查订单 */
    @POST("intl/checkBooking")
    suspend fun checkIntlHotelBooking(@Body info: RequestBody): BaseResp<CheckBookingResult>
    /** 保存新订单 */
    @POST("booking")
    suspend fun saveHotelNewOrder(@Body info: RequestBody): BaseResp<HotelSaveEntity>
    /** 国际保存新订单 */
    @POST("intl/booking")
    suspend fun saveIntlHotelOrder(@Body info: RequestBody): BaseResp<HotelSaveEntity>
    /**  客人变更 */
    @POST("guestChanges")
    suspend fun getHotelMemberCards(@Body info: RequestBody): BaseResp<HotelMemberCardInfoResult>
    /**  客人变更 */
    @POST("guestChanges")
    suspend fun getIntlHotelMemberCards(@Body info: RequestBody): BaseResp<HotelMemberCardInfoResult>
    /**  重新计算费用明细 */
    @POST("reCalculateFee")
    suspend fun reCalculateFeeHotelNew(@Body info: RequestBody): BaseResp<HotelChargeInfoEntity>
    /**  国际重新计算费用明细 */
    @POST("intl/reCalculateFee")
    suspend fun reCalculateFeeIntlHotel(@Body info: RequestBody): BaseResp<HotelChargeInfoEntity>


    /*********************** 离线退票流程 *************************/

    /** 退订申请Init基础信息 */
    @POST("refund/getRefundInitInfo")
    suspend fun getHotelRefundInitInfo(@Body map: RequestBody): BaseResp<HotelOrderDetails>

    /** 初始化退款单 */
    @POST("refund/v2/getRefundInitInfo")
    suspend fun getHotelRefundInitInfoNew(@Body map: RequestBody): BaseResp<HotelRefundInitInfo>

    /** 校验订单是否可以退票 */
    @POST("refund/checkOrderCanRefund")
    suspend fun checkOrderCanRefund(@Body map: RequestBody): BaseResp<CancelResult>

    /** 保存退票订单数据 */
    @POST("refund/saveRefundOrder")
    suspend fun saveHotelRefundOrder(@Body map: RequestBody): BaseResp<HotelRefundResult>

    /** 取消退票申请 */
    @POST("refund/cancelRefundOrder")
    suspend fun cancelHotelRefundOrder(@Body map: RequestBody): BaseResp<CancelResult>

    /** 退票详情 */
    @POST("refund/getHotelRefundOrderDetail")
    suspend fun getHotelRefundOrderDetail(@Body map: RequestBody): BaseResp<HotelRefundOrderDetails>

}
