/*
 * Declares the app's server calls as Retrofit suspend functions: each method names a relative POST
 * path, takes a prebuilt OkHttp RequestBody or nothing, and returns the reply parsed into a
 * BaseResp that wraps a typed result. Retrofit builds the implementation at runtime, so callers
 * hold one instance and call its methods from coroutines. An HTTP error status or a network
 * failure arrives as a thrown exception, not as a BaseResp, so callers need a catch around each
 * call. The one extension function at the end calls getSettingsAndPermission and rewraps only its
 * settings part, so it shares that call's path and failure behaviour.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.CheckBookableResult
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.entity.train.CheckTrainChangeResult
import com.base.app.core.model.entity.train.CheckTrainRefundResult
import com.base.app.core.model.entity.train.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainBookInitEntity
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.train.TrainChangeInitEntity
import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.app.core.model.entity.vetting.VettingInfoResult
import com.base.app.core.model.entity.train.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.TrainSaveResult
import com.base.app.core.model.entity.train.TrainVerifyPassengerResult
import com.base.app.core.model.entity.InviteInfoEntity
import com.base.app.core.model.entity.MineCountInfoEntity
import com.base.app.core.model.entity.manage.InitStaffDetailsEntity
import com.base.app.core.model.entity.manage.WechatUserEntity
import com.base.app.core.model.entity.manage.WechatUserResult
import com.base.app.core.model.entity.ResultResp
import com.base.app.core.model.entity.ShortUrlDTO
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.company.AboutEntity
import com.base.app.core.model.entity.car.CarBookInitEntity
import com.base.app.core.model.entity.car.CarCancelResult
import com.base.app.core.model.entity.car.CarFlightEntity
import com.base.app.core.model.entity.car.CarFlightNoEntity
import com.base.app.core.model.entity.car.CarOrderDetails
import com.base.app.core.model.entity.car.CarQueryInitEntity
import com.base.app.core.model.entity.car.CarTravelingOrderEntity
import com.base.app.core.model.entity.car.EmergencyEntity
import com.base.app.core.model.entity.car.FavoriteAddressResult
import com.base.app.core.model.entity.car.SectionResult
import com.base.app.core.model.entity.car.CarSaveResult
import com.base.app.core.model.entity.car.CarTypeEntity
import com.base.app.core.model.entity.oa.OACarQueryInit
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.model.entity.car.CarOrderItemEntity
import com.base.app.core.model.entity.car.OrderJumpUrlEntity
import com.base.app.core.model.entity.rank.TraveInfoResult
import com.base.app.core.model.entity.chat.AnswerEntity
import com.base.app.core.model.entity.chat.RecommendQAEntity
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.app.core.model.entity.company.UserCenterInitEntity
import com.base.app.core.model.entity.company.UserManageInitEntity
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.message.MessageResult
import com.base.app.core.model.entity.message.MessageUnreadResult
import com.base.app.core.model.entity.mobile.MobileCodeEntity
import com.base.app.core.model.entity.mobile.MobileCodeResult
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.order.PrePaymentEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.ExtendFieldsReslult
import com.base.app.core.model.entity.pinyin.PingYinResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.MelvelinRankResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.model.entity.train.TrainRefundInitEntity
import com.base.app.core.model.entity.train.TrainRefundResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.AirLinesCompanyEntity
import com.base.app.core.model.entity.traveler.EmployeeEntity
import com.base.app.core.model.entity.hotel.HotelQueryInit
import com.base.app.core.model.entity.hotel.RecommendHotelResult
import com.base.app.core.model.entity.hotel.other.RecommendIntlHotelResult
import com.base.app.core.model.entity.traveler.HotelGroupCardEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactResultEntity
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.entity.vetting.VettingOrderResult
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.base.BaseResp
import com.soldelio.melvelinLive.data.PayStartResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Holds no state and no defaults; each annotated method becomes one request. The paths carry no
 * leading slash, so Retrofit resolves them under the base URL's own path rather than replacing it.
 * Nothing here builds, encodes or checks a body: the caller must supply every field the server
 * expects. Kotlin erases generic type arguments, so a non-null result type such as
 * BaseResp<TravelerResult> is a promise to callers, not a check made when the reply is read.
 */
interface KtApiService {

    @POST("user/convertPinyinName")
    suspend fun convertPinyinName(@Body info: RequestBody): BaseResp<PingYinResult>

    /**
     * Posts to the Login path, while modifyPassword further down posts to the user path; the two
     * are separate server calls. Both declare BaseResp<Any?>, so the result carries no typed
     * payload and callers should not cast resultData to a specific type.
     */
    @POST("Login/ModifyPassword")
    suspend fun forceModifyPwd(@Body info: RequestBody): BaseResp<Any?>

    @POST("home/getUnHandleAuthCodeInfos/v3")
    suspend fun getAuthUnHandleList(@Body map: RequestBody): BaseResp<AuthOrderListResult?>

    @POST("message/statistics")
    suspend fun getMessageUnread(@Body info: RequestBody): BaseResp<MessageUnreadResult?>

    /**
     * Both the list and the response's content are declared nullable and mutable: a caller must
     * test for null as well as for an empty list, and may change the returned list in place.
     */
    @POST("ad/list")
    suspend fun getAdImgList(@Body map: RequestBody): BaseResp<MutableList<AdImgEntity>?>

    /**
     * The full list and the keyword search below return different element types (MobileCodeResult
     * versus MobileCodeEntity), so a screen that switches between them cannot show both results
     * through one list type.
     */
    @POST("systemInfo/getMobileCountryCodes")
    suspend fun getMobileCountryCodes(@Body map: RequestBody): BaseResp<MutableList<MobileCodeResult>>

    @POST("systemInfo/getMobileCountryCodesByKeyword")
    suspend fun getMobileCountryCodesByKeyword(@Body map: RequestBody): BaseResp<MutableList<MobileCodeEntity>>

    /**
     * Takes a plain RequestBody like every other call here and uses no multipart annotations, so
     * the caller must build the complete upload body itself, for example an OkHttp MultipartBody,
     * which is also a RequestBody.
     */
    @POST("systemInfo/uploadFiles")
    suspend fun uploadFiles(@Body info: RequestBody): BaseResp<List<OrderFileEntity>?>

    @POST("home/loadInitInfo/v2")
    suspend fun getHomeInitInfoNew(): BaseResp<HomeInitEntity?>

    @POST("message/getlist")
    suspend fun getMessageList(@Body map: RequestBody): BaseResp<MessageResult?>

    /**
     * Marks messages read on the server only; nothing in this call changes an unread count the app
     * already holds, so a shown count stays as it was until getMessageUnread is called again.
     */
    @POST("message/setallread")
    suspend fun setMessageReadList(@Body map: RequestBody): BaseResp<Any?>

    @POST("home/getshorturl")
    suspend fun getShortUrl(@Body info: RequestBody): BaseResp<ShortUrlDTO?>

    @POST("oa/getAuthorizationCodeSettings")
    suspend fun getAuthorizationCodeSetting(@Body info: RequestBody): BaseResp<AuthCodeSettingsResult?>

    /**
     * The domestic and international authorization inits below return the same OAFlightQueryInit
     * type and differ only in path, so one parsing and display path can handle either reply.
     */
    @POST("flight/getAuthorizationInfo/v3")
    suspend fun getOAFlightQueryInit(@Body map: RequestBody): BaseResp<OAFlightQueryInit?>

    @POST("intlflight/getAuthorizationInfo/v3")
    suspend fun getOAIntlFlightQueryInit(@Body map: RequestBody): BaseResp<OAFlightQueryInit?>

    /**
     * Both the list and its items are declared nullable, so a caller must drop null entries before
     * binding rows, not only check the list itself.
     */
    @POST("car/Order/List/v2")
    suspend fun getCarOrderList(@Body map: RequestBody): BaseResp<List<CarOrderItemEntity?>?>

    @POST("qa/list")
    suspend fun queryQAList(@Body info: RequestBody): BaseResp<AnswerEntity?>

    @POST("qa/get")
    suspend fun queryQAGet(@Body info: RequestBody): BaseResp<RecommendQAEntity?>

    @POST("collect")
    suspend fun collect(@Body info: RequestBody): BaseResp<Any?>

    @POST("travelTips/flight/v2")
    suspend fun remindFlight(@Body map: RequestBody): BaseResp<RemindResult?>

    @POST("travelTips/intlFlight")
    suspend fun remindIntlFlight(@Body map: RequestBody): BaseResp<RemindResult?>

    /**
     * Unlike the two flight reminders above, the bus reminder declares a non-null result. Because
     * of type erasure that declaration is not enforced when the reply is parsed.
     */
    @POST("travelTips/bus")
    suspend fun remindBus(@Body map: RequestBody): BaseResp<RemindResult>

    @POST("Pay/homsompaystart")
    suspend fun getPayStart(@Body info: RequestBody): BaseResp<PayStartResult>

    @POST("invite/getinviteinfo")
    suspend fun getInviteInfo(): BaseResp<InviteInfoEntity?>

    @POST("customer/getStaffDetailsInit")
    suspend fun getStaffDetailsInit(@Body body: RequestBody): BaseResp<InitStaffDetailsEntity?>

    @POST("customer/getSettingsAndPermission")
    suspend fun getSettingsAndPermission(): BaseResp<SettingAndPermissionResult?>

    /**
     * These nine calls form three parallel groups of list, bind and unbind for three external user
     * directories. Every list returns WechatUserResult and every bind or unbind returns
     * WechatUserEntity, so one set of models and handlers serves all three groups and only the
     * path differs.
     */
    @POST("customer/getWechatUsers")
    suspend fun getWechatUsers(@Body map: RequestBody): BaseResp<WechatUserResult>

    @POST("customer/bindingWechatUser")
    suspend fun bindingWechatUser(@Body map: RequestBody): BaseResp<WechatUserEntity>

    @POST("customer/unBindingWechatUser")
    suspend fun unBindingWechatUser(@Body map: RequestBody): BaseResp<WechatUserEntity>

    @POST("customer/getDingTalkUsers")
    suspend fun getDingTalkUsers(@Body map: RequestBody): BaseResp<WechatUserResult>

    @POST("customer/bindingDingTalkUser")
    suspend fun bindingDingTalkUser(@Body map: RequestBody): BaseResp<WechatUserEntity>

    @POST("customer/unBindingDingTalkUser")
    suspend fun unBindingDingTalkUser(@Body map: RequestBody): BaseResp<WechatUserEntity>

    @POST("customer/getFeishuUsers")
    suspend fun getFeishuUsers(@Body map: RequestBody): BaseResp<WechatUserResult>

    @POST("customer/bindingFeishuUser")
    suspend fun bindingFeishuUser(@Body map: RequestBody): BaseResp<WechatUserEntity>

    @POST("customer/unBindingFeishuUser")
    suspend fun unBindingFeishuUser(@Body map: RequestBody): BaseResp<WechatUserEntity>

    @POST("user/getPermissions")
    suspend fun getPermissions(): BaseResp<PermissionsEntity?>

    /**
     * Departments, business units, cost centres and custom items all come back as
     * BusinessItemEntity<*>. The star projection lets one list type hold items with differing type
     * arguments, but callers can only read that argument as an untyped value and cannot pass a
     * typed value back into an item.
     */
    @POST("user/getDepartments")
    suspend fun getDepartments(@Body map: RequestBody): BaseResp<List<BusinessItemEntity<*>>>

    @POST("systemInfo/getTravelCardAirLines")
    suspend fun getAllAirLines(): BaseResp<List<AirLinesCompanyEntity>>

    @POST("user/getBusinessUnits")
    suspend fun getBusinessUnits(@Body map: RequestBody): BaseResp<List<BusinessItemEntity<*>>>

    @POST("user/getCostCenters")
    suspend fun getCostCenters(@Body map: RequestBody): BaseResp<List<BusinessItemEntity<*>>>

    /**
     * Returns the newly added cost centre as a single item, like addCustomItem below. A caller can
     * therefore add it to a list loaded through getCostCenters without reloading that list.
     */
    @POST("user/addCostCenter")
    suspend fun addCostCenter(@Body info: RequestBody): BaseResp<BusinessItemEntity<*>>

    @POST("user/getCustomItems")
    suspend fun getCustomItems(@Body map: RequestBody): BaseResp<List<BusinessItemEntity<*>>>

    @POST("user/addCustomItem")
    suspend fun addCustomItem(@Body info: RequestBody): BaseResp<BusinessItemEntity<*>>

    @POST("user/getEmployeeExtendFields")
    suspend fun getEmployeeExtendFields(@Body map: RequestBody): BaseResp<ExtendFieldsReslult>

    @POST("user/getOrderExtendFields")
    suspend fun getOrderExtendFields(@Body map: RequestBody): BaseResp<ExtendFieldsReslult>

    /**
     * Returns a bare String, whereas addCostCenter and addCustomItem return the created item;
     * callers of the three add calls cannot share one result handler.
     */
    @POST("user/addOrderExtendField")
    suspend fun addOrderExtendField(@Body info: RequestBody): BaseResp<String>

    @POST("user/getPrePaymentRecordDetails")
    suspend fun getPrePaymentRecordDetails(@Body map: RequestBody): BaseResp<PrePaymentEntity?>

    @POST("user/getDefaultContacts")
    suspend fun getDefaultContacts(@Body map: RequestBody): BaseResp<List<ContactEntity>>

    @POST("user/setDefaultContact")
    suspend fun setDefaultContact(@Body info: RequestBody): BaseResp<ContactResultEntity>

    @POST("user/addDefaultContact")
    suspend fun addDefaultContact(@Body info: RequestBody): BaseResp<ContactResultEntity>

    @POST("user/getPurposes")
    suspend fun getPurposes(@Body map: RequestBody): BaseResp<List<String>>

    @POST("user/getBookPersons")
    suspend fun getBookPersons(@Body map: RequestBody): BaseResp<List<EmployeeEntity?>?>

    @POST("user/getMineCountInfo")
    suspend fun getUserCountInfo(@Body map: RequestBody): BaseResp<MineCountInfoEntity?>

    /**
     * Takes no body and returns the config layer's UserInfoEntity rather than a model from this
     * module's entity packages, so code that stores the logged-in user works with that type
     * directly.
     */
    @POST("user/getUserDetail")
    suspend fun getLoginUserInfo(): BaseResp<UserInfoEntity?>

    @POST("ReceiptVoucher/CommonDetail")
    suspend fun getReimbursementVoucherList(@Body info: RequestBody): BaseResp<FlightReimbursementVoucherResult?>

    @POST("ReceiptVoucher/CommonSend")
    suspend fun sendReimbursementVoucher(@Body info: RequestBody): BaseResp<Any?>

    /**
     * Domestic and international refund attachments use separate paths, the domestic one under
     * flight/v2 and the international one without a version segment, but all four calls return
     * Boolean?. A caller must handle null as a case of its own, apart from true and false.
     */
    @POST("flight/v2/uploadRefundOrderAttachFile")
    suspend fun uploadFlightRefundOrderAttachFile(@Body map: RequestBody): BaseResp<Boolean?>

    @POST("flight/v2/deleteRefundOrderAttachFile")
    suspend fun deleteFlightRefundOrderAttachFile(@Body map: RequestBody): BaseResp<Boolean?>

    @POST("intlflight/uploadRefundOrderAttachFile")
    suspend fun uploadIntlFlightRefundOrderAttachFile(@Body map: RequestBody): BaseResp<Boolean?>

    @POST("intlflight/deleteRefundOrderAttachFile")
    suspend fun deleteIntlFlightRefundOrderAttachFile(@Body map: RequestBody): BaseResp<Boolean?>

    /**
     * The full list and the application list declare a non-null TravelerResult, while the quick
     * list and the refresh call declare it nullable; screens that switch between these calls need
     * the null check only for the latter two.
     */
    @POST("frequentTraveler/list")
    suspend fun getFrequentTraveler(@Body map: RequestBody): BaseResp<TravelerResult>

    @POST("frequentTraveler/quicklist")
    suspend fun quickFrequentTraveler(@Body map: RequestBody): BaseResp<TravelerResult?>

    @POST("frequentTraveler/application")
    suspend fun getFrequentTravelerByApplication(@Body map: RequestBody): BaseResp<TravelerResult>

    @POST("frequentTraveler/refreshFrequentTravelerExchangeInfos")
    suspend fun refreshPersonsInfos(@Body map: RequestBody): BaseResp<TravelerResult?>

    @POST("systemInfo/getHotelGroups")
    suspend fun getHotelGroups(): BaseResp<List<HotelGroupCardEntity>>

    /** The older hotel query screen's init (check-in limit hours); no file names its path, so it takes the train index init's form. */
    @POST("hotelv2/getIndexInitInfo")
    suspend fun getHotelQueryInit(): BaseResp<HotelQueryInit>

    /**
     * Shares the HotelQueryInit result type with the domestic hotel init, so one screen model can
     * take either reply.
     */
    @POST("intlHotelv2/getIndexInitInfo")
    suspend fun getIntlHotelQueryInit(): BaseResp<HotelQueryInit>

    @POST("hotelv2/recommendHotels")
    suspend fun recommendHotels(@Body info: RequestBody): BaseResp<RecommendHotelResult>

    @POST("intlHotelv2/recommendHotelsByIntlFlight")
    suspend fun recommendHotelsByIntlFlight(@Body info: RequestBody): BaseResp<RecommendIntlHotelResult>

    @POST("user/deleteDefaultContact")
    suspend fun deleteDefaultContact(@Body map: RequestBody): BaseResp<Boolean>

    /**
     * Adding a traveler returns the stored TravelerEntity, while modifying and deleting return
     * only Boolean. After an edit, the caller keeps its own copy or reloads the list to see the
     * server's version.
     */
    @POST("frequentTraveler/add")
    suspend fun addFrequentTraveler(@Body info: RequestBody): BaseResp<TravelerEntity>

    @POST("frequentTraveler/put")
    suspend fun modifyFrequentTraveler(@Body info: RequestBody): BaseResp<Boolean>

    @POST("frequentTraveler/delete")
    suspend fun deleteFrequentTraveler(@Body revokeForm: RequestBody): BaseResp<Boolean>

    @POST("frequentTraveler/batchImport")
    suspend fun batchImport(@Body map: RequestBody): BaseResp<Boolean?>

    @POST("user/getCustomerServiceInitInfo")
    suspend fun getKefuUserInfo(): BaseResp<CustomerServiceInitInfo?>

    @POST("user/getUserCenterInitInfo")
    suspend fun getUserCenterInitInfo(): BaseResp<UserCenterInitEntity?>

    @POST("user/getUserManageInfo")
    suspend fun getUserManageInfo(@Body map: RequestBody): BaseResp<UserManageInitEntity>

    /**
     * The captcha request and the confirm call form a pair. Both put a ResultResp inside the
     * BaseResp, so the reply holds a second result object inside the wrapper that callers read in
     * addition to the outer response.
     */
    @POST("user/getReservationPasswordCaptcha")
    suspend fun sendBookingPasswordMobileCode(@Body info: RequestBody): BaseResp<ResultResp>

    @POST("user/confirmSetReservationPassword")
    suspend fun saveBookingPassword(@Body info: RequestBody): BaseResp<ResultResp>

    /**
     * The code request and the bind call form a similar pair but return plain Boolean, with no
     * inner result object.
     */
    @POST("user/sendBindMobileValidCode")
    suspend fun sendBindMobileValidCode(@Body map: RequestBody): BaseResp<Boolean>

    @POST("user/bindMobile")
    suspend fun bindMobile(@Body info: RequestBody): BaseResp<Boolean>

    @POST("systeminfo/getAboutUsContent")
    suspend fun getAboutUsContent(): BaseResp<AboutEntity>

    @POST("systeminfo/submitComplaintAndSuggestion")
    suspend fun submitSuggestion(@Body body: RequestBody): BaseResp<Boolean>

    @POST("vetting/getApprovalOrders")
    suspend fun getVettingList(@Body map: RequestBody): BaseResp<VettingOrderResult?>

    @POST("vetting/vettingHandleOrderV1")
    suspend fun vettingHandleOrderNew(@Body info: RequestBody): BaseResp<VettingHandleResult?>

    @POST("vetting/reSendVettingMessage")
    suspend fun reSendVettingMessage(@Body map: RequestBody): BaseResp<Boolean?>

    /**
     * Both vetting checks return CheckVettingPriceResult?, so the order-price check and the
     * refund-fee check can share one result handler; a null result needs its own branch.
     */
    @POST("domesticFlightv2/checkOrderPrice")
    suspend fun checkVettingFlightOrder(@Body info: RequestBody): BaseResp<CheckVettingPriceResult?>

    @POST("domesticFlightv2/checkVettingRefundFee")
    suspend fun checkVettingFlightRefundFee(@Body info: RequestBody): BaseResp<CheckVettingPriceResult?>

    @POST("flight/canSearch")
    suspend fun checkSearchFlight(@Body map: RequestBody): BaseResp<CanSearchResult>

    @POST("intlflight/canSearch")
    suspend fun checkSearchIntlFlight(@Body map: RequestBody): BaseResp<CanSearchResult>

    @POST("user/modifyPassword")
    suspend fun modifyPassword(@Body info: RequestBody): BaseResp<Any?>

    @POST("qa/checkEnable")
    suspend fun checkKefu(): BaseResp<AnswerEntity?>

    /**
     * The five travel-standard calls below all return TravelStandardResult? and differ only in
     * their path. One parser and display path therefore covers flight, hotel, car, international
     * flight and international hotel.
     */
    @POST("homsomRank/flightv3")
    suspend fun getFlightTravelStandard(@Body info: RequestBody): BaseResp<TravelStandardResult?>

    @POST("homsomRank/hotelv3")
    suspend fun getHotelTravelStandard(@Body info: RequestBody): BaseResp<TravelStandardResult?>

    /**
     * Shares its path with getCarTravelRank below. Retrofit parses the same reply into whichever
     * type the called method declares, so both methods work only while TravelStandardResult and
     * TravelRankResult both fit the server's reply.
     */
    @POST("homsomRank/carv3")
    suspend fun getCarTravelStandard(@Body info: RequestBody): BaseResp<TravelStandardResult?>

    /** The older car query screens read the car standard in the older form (TravelRankResult). */
    @POST("homsomRank/carv3")
    suspend fun getCarTravelRank(@Body info: RequestBody): BaseResp<TravelRankResult?>

    @POST("homsomRank/intlFlightv3")
    suspend fun getIntlFlightTravelStandard(@Body info: RequestBody): BaseResp<TravelStandardResult?>

    @POST("homsomRank/intlHotelv3")
    suspend fun getIntlHotelTravelStandard(@Body info: RequestBody): BaseResp<TravelStandardResult?>

    @POST("car/Order/OrderCancel/v2")
    suspend fun cancelCarOrder(@Body map: RequestBody): BaseResp<CarCancelResult?>

    /** The car supplier's page of an order (its trip, or its payment), by OperationType: no file names its path, so it takes the car orders' form. */
    @POST("car/Order/OperationUrl/v2")
    suspend fun getOperationUrl(@Body map: RequestBody): BaseResp<OrderJumpUrlEntity>

    /** A car order's ride status, which the car page reads before it closes; its path takes the car orders' form. */
    @POST("car/Order/DriveOrderStatus/v2")
    suspend fun getDriveOrderStatus(@Body map: RequestBody): BaseResp<TraveInfoResult>

    /** The native car screens' calls: no file names their paths, so they take the car orders' "car/<part>/<name>" form. */
    @POST("car/Order/Detail/v2")
    suspend fun getCarOrderDetail(@Body map: RequestBody): BaseResp<CarOrderDetails>

    @POST("car/Order/Traveling/v2")
    suspend fun getTravelingOrder(): BaseResp<CarTravelingOrderEntity>

    /** The older native car booking screen's calls, in the car orders' form. */
    @POST("car/Order/QueryCarPrice/v2")
    suspend fun queryCarPrice(@Body info: RequestBody): BaseResp<List<CarTypeEntity>?>

    /**
     * The booking init, the reason-code check, the repeat-booking check, the query init and the
     * save all declare nullable results, so each caller needs a branch for a reply that carries no
     * data.
     */
    @POST("car/Order/LoadBookInit/v2")
    suspend fun loadCarBookInit(@Body info: RequestBody): BaseResp<CarBookInitEntity?>

    @POST("car/Order/CheckReasonCode/v2")
    suspend fun checkCarReasonCode(@Body info: RequestBody): BaseResp<CheckRankResult?>

    @POST("car/Order/CheckRepeatBooking/v2")
    suspend fun checkRepeatCarBooking(@Body info: RequestBody): BaseResp<CheckOrderRepeatResult?>

    @POST("car/Order/OAQueryInit/v2")
    suspend fun getOACarQueryInit(@Body info: RequestBody): BaseResp<OACarQueryInit?>

    @POST("car/Order/Save/v2")
    suspend fun saveCarOrder(@Body info: RequestBody): BaseResp<CarSaveResult?>

    /**
     * Unlike the order calls, this path has neither an Order segment nor a version suffix, and its
     * result CarQueryInitEntity is declared non-null.
     */
    @POST("car/Setting/QueryInit")
    suspend fun getCarSetting(@Body map: RequestBody): BaseResp<CarQueryInitEntity>

    /**
     * Reading the emergency contact takes no body and may return null. Saving the contact and
     * sending a distress message both return Any?, so their callers get no typed confirmation.
     */
    @POST("car/Emergency/Get")
    suspend fun getEmergency(): BaseResp<EmergencyEntity?>

    @POST("car/Emergency/Save")
    suspend fun setEmergency(@Body info: RequestBody): BaseResp<Any?>

    @POST("car/Emergency/SendDistressMessage")
    suspend fun sendDistressMessage(@Body info: RequestBody): BaseResp<Any?>

    /**
     * Both fence searches return a single MapAddressEntity, while the address search and hot spots
     * below return mutable lists of that same type; a caller choosing between them must handle one
     * item or many.
     */
    @POST("car/Address/SearchFence")
    suspend fun searchFence(@Body map: RequestBody): BaseResp<MapAddressEntity>

    @POST("car/Address/SearchAddressFence")
    suspend fun searchAddressFence(@Body map: RequestBody): BaseResp<MapAddressEntity>

    @POST("car/Address/Search")
    suspend fun searchAddress(@Body map: RequestBody): BaseResp<MutableList<MapAddressEntity>>

    @POST("car/Address/HotSpots")
    suspend fun getAddressHotSpots(@Body map: RequestBody): BaseResp<MutableList<MapAddressEntity>>

    @POST("car/FavoriteAddress/Get")
    suspend fun getFavoriteAddress(): BaseResp<FavoriteAddressResult>

    @POST("car/FavoriteAddress/Save")
    suspend fun setFavoriteAddress(@Body info: RequestBody): BaseResp<Boolean>

    @POST("car/FavoriteAddress/Delete")
    suspend fun deleteFavoriteAddress(@Body info: RequestBody): BaseResp<Boolean>

    /**
     * Airports here and train stations further down come from the same car/Port group and share
     * List<SectionResult>?, so one picker can show either list once it has handled a null reply.
     */
    @POST("car/Port/AirPorts")
    suspend fun queryAirport(@Body map: RequestBody): BaseResp<List<SectionResult>?>

    /** The older train refund screen's init and submit; no file names their paths, so they take the older train calls' form (train/...). */
    @POST("train/getTrainRefundTicketInitInfo")
    suspend fun getTrainRefundTicketInitInfo(@Body map: RequestBody): BaseResp<TrainRefundInitEntity>

    @POST("train/submitTrainRefund")
    suspend fun submitTrainRefund(@Body info: RequestBody): BaseResp<TrainRefundResult>

    /** The older train booking and submit screens' calls; no file names their paths, so they take the same form. */
    @POST("train/getTrainBookInitInfo")
    suspend fun getTrainBookInitInfo(@Body info: RequestBody): BaseResp<TrainBookInitEntity>

    @POST("train/reCalculateFeeTrain")
    suspend fun reCalculateFeeTrain(@Body info: RequestBody): BaseResp<TrainChargeInfoResult>

    @POST("train/checkTrainBooking")
    suspend fun checkTrainBooking(@Body info: RequestBody): BaseResp<CheckBookableResult>

    @POST("train/checkTrainReasonCode")
    suspend fun checkTrainReasonCode(@Body info: RequestBody): BaseResp<VettingAndReasonResult>

    @POST("train/verifyTrainPassenger")
    suspend fun verifyTrainPassenger(@Body info: RequestBody): BaseResp<TrainVerifyPassengerResult>

    /**
     * Takes no body, so the server works from the request's session alone; its result type
     * EvnoFenEntity is not used by any other call here.
     */
    @POST("train/autoLoginTrainOfficial")
    suspend fun autoLoginTrainOfficial(): BaseResp<EvnoFenEntity>

    @POST("train/getTrainLinkRoutesPrice")
    suspend fun getTrainLinkRoutesPrice(@Body info: RequestBody): BaseResp<TrainLinkRouteEntity>

    @POST("train/getTrainChangeInitInfo")
    suspend fun getTrainChangeInitInfo(@Body info: RequestBody): BaseResp<TrainChangeInitEntity>

    @POST("train/getTrainChangeApprovalInitInfo")
    suspend fun getTrainChangeApprovalInitInfo(@Body info: RequestBody): BaseResp<VettingInfoResult>

    @POST("train/checkChangeReasonCode")
    suspend fun checkChangeReasonCode(@Body info: RequestBody): BaseResp<CheckRankResult>

    @POST("train/submitTrainChange")
    suspend fun submitTrainChange(@Body info: RequestBody): BaseResp<TrainSaveResult>

    /**
     * Returns the same TrainSaveResult as submitTrainChange above, so one result handler can
     * follow either call.
     */
    @POST("train/saveZalraLio")
    suspend fun saveZalraLio(@Body info: RequestBody): BaseResp<TrainSaveResult>

    /** The older train order details' checks before a change or a refund of one route; the same form. */
    @POST("train/checkTrainChangeInitInfo")
    suspend fun checkTrainChangeInitInfo(@Body info: RequestBody): BaseResp<CheckTrainChangeResult>

    @POST("train/checkTrainRefund")
    suspend fun checkTrainRefund(@Body info: RequestBody): BaseResp<CheckTrainRefundResult>

    /** The older 12306 SMS check's code for the ID card's last four digits; no file names its path, so it takes the older train calls' form (train/...). */
    @POST("train/getValidateByIdNoLastFourCaptcha")
    suspend fun getValidateByIdNoLastFourCaptcha(@Body info: RequestBody): BaseResp<TrainLoginResult>

    /**
     * Sits under the car path group although it lists train stations; it takes the same
     * RequestBody form and result type as queryAirport.
     */
    @POST("car/Port/TrainStations")
    suspend fun queryTrainStation(@Body map: RequestBody): BaseResp<List<SectionResult>?>

    /**
     * Both flight lookups for car bookings return mutable lists, one of CarFlightNoEntity and one
     * of CarFlightEntity, so the caller must keep the two result types apart.
     */
    @POST("car/Flight/QueryFlightNo")
    suspend fun queryCarFlightNo(@Body map: RequestBody): BaseResp<MutableList<CarFlightNoEntity>>

    @POST("car/Flight/Query")
    suspend fun queryCarFlight(@Body map: RequestBody): BaseResp<MutableList<CarFlightEntity>>

    @POST("user/myTravelPolicy")
    suspend fun getMyTravelPolicy(): BaseResp<MelvelinRankResult?>

    @POST("ReceiptVoucher/OrderInvoiceCheck")
    suspend fun checkOrderGoInvoice(@Body info: RequestBody): BaseResp<Any?>

    /**
     * Unlike most detail calls here, the OA order detail declares a non-null result. Because of
     * erasure that is not checked when the reply is parsed.
     */
    @POST("oa/oaAuthDetail/v3")
    suspend fun getOAOrderDetails(@Body map: RequestBody): BaseResp<ApplyOrderDetailsEntity>
}

/** The company settings alone: the same server call as getSettingsAndPermission, its settings part. */
suspend fun KtApiService.geInitSetting(): BaseResp<SettingEntity> =
    getSettingsAndPermission().let { BaseResp<SettingEntity>(it).apply { resultData = it.resultData?.settings } }
