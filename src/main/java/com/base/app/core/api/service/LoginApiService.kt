/*
 * Declares the Retrofit endpoints for sign-in, verification codes, password changes, user
 * switching, sign-out and account closure, along with notices, price calendars, to-do items, hotel
 * card and joint-login binding, and app settings such as version, map key, currency and theme.
 * Every method is a POST. Where a method takes a body, it is an OkHttp RequestBody the caller has
 * already encoded. All methods except getBusCityList are suspend functions that return BaseResp
 * directly; getBusCityList returns an RxJava Observable that sends nothing until it is subscribed.
 * No path starts with a slash, so each one resolves under the Retrofit instance's base URL.
 */
package com.base.app.core.api.service

import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.entity.city.CityBusResult
import com.base.app.core.model.entity.hotel.other.HotelVipEntity
import com.base.app.core.model.entity.login.CloseUserResult
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.LoginToggleResult
import com.base.app.core.model.entity.login.LoginUserInfoEntity
import com.base.app.core.model.entity.login.OaLoginResult
import com.base.app.core.model.entity.login.VerificationCodeResult
import com.base.app.core.model.entity.order.BindingJoinCredentialEntity
import com.base.app.core.model.entity.order.BindingJointLoginResult
import com.base.app.core.model.entity.other.CalendarInfoEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.other.ToDoEntity
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.CurrencyInfo
import com.lib.app.core.entity.MapInfoEntity
import com.lib.app.core.entity.VersionEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds this interface's implementation at runtime from the annotations, and each call
 * issues one POST. A suspend call waits until the reply is parsed into BaseResp with the declared
 * payload type. A non-2xx status or a network failure is thrown from the call rather than
 * returned. Several routes share a reply type: loginCheck, loginConfirm, loginWithMobileCode and
 * loginWithVerifyCode all yield LoginResult, while getToggleUserInfo and getLoginUserDetailV2 both
 * yield LoginToggleResult. One parser can therefore serve each group.
 */
interface LoginApiService {
    /**
     * 用户名登录校验
     */
    @POST("Login/UserLogin/v4")
    suspend fun loginCheck(@Body info: RequestBody): BaseResp<LoginResult>

    /**
     * Uses the same request and LoginResult reply types as loginCheck but posts to the confirm
     * form of the v4 login path. The fields the server expects are set entirely by the caller's
     * body, not here.
     */
    @POST("Login/UserLogin/v4confirm")
    suspend fun loginConfirm(@Body info: RequestBody): BaseResp<LoginResult>

    /**
     * This is the only sign-in route whose reply is OaLoginResult rather than LoginResult, so its
     * result needs its own handling.
     */
    @POST("login/oaLogin")
    suspend fun oaLogin(@Body info: RequestBody): BaseResp<OaLoginResult>

    /**
     * 校验用户名是否存在
     */
    @POST("Login/CheckUserName")
    suspend fun checkUserName(@Body info: RequestBody): BaseResp<Boolean>

    /**
     * 生成邮箱验证码
     */
    @POST("Login/GetVerifyCodeV2")
    suspend fun sendEmailVerifyCode(@Body info: RequestBody): BaseResp<VerificationCodeResult>

    /**
     *生成短信验证码
     */
    @POST("Login/GetPhoneVerifyCodeV2")
    suspend fun sendMobileCode(@Body info: RequestBody): BaseResp<VerificationCodeResult>

    /**
     *短信验证码登录
     */
    @POST("Login/SignInWithPhoneVerifyCodeV2")
    suspend fun loginWithMobileCode(@Body info: RequestBody): BaseResp<LoginResult>

    /**
     * Unlike loginWithMobileCode, this path has no V2 suffix. Both return LoginResult, so either
     * can be used without changing how the reply is read.
     */
    @POST("Login/SignInWithVerifyCode")
    suspend fun loginWithVerifyCode(@Body info: RequestBody): BaseResp<LoginResult>

    /**
     * Like checkVerificationCode and resetPassword below, this route returns only a Boolean inside
     * BaseResp, with no user data.
     */
    @POST("user/modifyPasswordByEmail/v2")
    suspend fun modifyPasswordByEmail(@Body info: RequestBody): BaseResp<Boolean>

    //校验验证码
    @POST("user/checkVerificationCode")
    suspend fun checkVerificationCode(@Body info: RequestBody): BaseResp<Boolean>

    /**
     * 重置密码
     */
    @POST("user/resetPassword/v2")
    suspend fun resetPassword(@Body info: RequestBody): BaseResp<Boolean>

    /**
     * 获取切换用户信息
     */
    @POST("user/getToggleUserInfo")
    suspend fun getToggleUserInfo(@Body info: RequestBody): BaseResp<LoginToggleResult>

    //获取登录用户信息
    @POST("Login/GetLoginUserDetail")
    suspend fun getLoginUserDetail(): BaseResp<LoginUserInfoEntity>

    //获取完整个人信息
    @POST("Login/GetLoginUserDetailV2")
    suspend fun getLoginUserDetailV2(): BaseResp<LoginToggleResult>

    //获取注销信息
    @POST("Login/InitializationCloseUser")
    suspend fun initializationCloseUser(): BaseResp<CloseUserResult>

    //注销
    @POST("Login/CloseUser")
    suspend fun closeAccount(): BaseResp<Any>

    //退出
    @POST("user/logout")
    suspend fun loginExit(@Body info: RequestBody): BaseResp<Boolean>

    //切换账号
    @POST("Login/ToggleAppV2")
    suspend fun switchLogin(@Body info: RequestBody): BaseResp<Any>

    //获取公告列表
    @POST("notice/list")
    suspend fun getNoticeList(@Body map: RequestBody): BaseResp<NoticeResult>

    /** The older bus query screen's cities, in the train cities' path form. */
    @POST("bus/getBusCityList")
    fun getBusCityList(): Observable<BaseResp<List<CityBusResult>>>

    /**
     * 获取日历最低价格
     */
    @POST("routeLowestPrice/get")
    suspend fun getRouteLowestPrice(@Body map: RequestBody): BaseResp<List<CalendarInfoEntity>>

    /**
     *  获取待办项目列表
     */
    @POST("home/getToDoList")
    suspend fun getToDoList(): BaseResp<MutableList<ToDoEntity>>

    /**
     *  获取酒店会员卡列表
     */
    @POST("hotelgroupmembercard/getHotelGroupMemberCardList")
    suspend fun getJointLoginList(@Body map: RequestBody): BaseResp<MutableList<HotelVipEntity>>

    /**
     *  获取酒店会员卡联登信息
     */
    @POST("hotelgroupmembercard/getHotelGroupMemberCardDetail")
    suspend fun getHotelGroupMemberCardDetail(@Body map: RequestBody): BaseResp<HotelVipEntity>

    /**
     *获取证件list
     */
    @POST("jointlogin/getHZJointLoginContactIdTypeList")
    suspend fun getHsJointLoginContactIdTypeList(): BaseResp<MutableList<BindingJoinCredentialEntity?>?>

    /**
     *发送手机验证码
     */
    @POST("jointlogin/sendMobileVerificationCode")
    suspend fun sendMobileVerificationCode(@Body map: RequestBody): BaseResp<String>

    /**
     * 华住联登绑定
     */
    @POST("jointlogin/huazhuJointLoginBind")
    suspend fun huazhuJointLoginBind(@Body map: RequestBody): BaseResp<String>

    /**
     * 华住联登解绑
     */
    @POST("jointlogin/deleteHuaZhuJointLoginBind")
    suspend fun huazhuJointLoginRemoveBind(@Body map: RequestBody): BaseResp<String>

    /**
     * 美团联登绑定
     */
    @POST("jointlogin/meituanJointLoginBind")
    suspend fun meituanJointLoginBind(@Body map: RequestBody): BaseResp<String>

    /**
     * 美团联登解绑
     */
    @POST("jointlogin/meituanJointLoginRemoveBind")
    suspend fun meituanJointLoginRemoveBind(@Body map: RequestBody): BaseResp<String>

    /**
     * 酒店卡绑定
     */
    @POST("hotelgroupmembercard/HotelGroupMemberCardBind")
    suspend fun hotelGroupMemberCardBind(@Body map: RequestBody): BaseResp<String>

    /**
     * 酒店卡解绑
     */
    @POST("hotelgroupmembercard/HotelGroupMemberCardRemoveBind")
    suspend fun hotelGroupMemberCardRemoveBind(@Body map: RequestBody): BaseResp<String>

    /**
     * 携程联登绑定
     */
    @POST("jointlogin/ctripJointLoginBind")
    suspend fun ctripJointLoginBind(@Body map: RequestBody): BaseResp<String>

    /**
     * 携程联登解绑
     */
    @POST("jointlogin/ctripJointLoginRemoveBind")
    suspend fun ctripJointLoginRemoveBind(@Body map: RequestBody): BaseResp<BindingJointLoginResult>

    /**
     * app版本更新
     */
    @POST("home/GetVersionInfo")
    suspend fun getVersionInfo(): BaseResp<VersionEntity>

    /**
     * 获取地图配置信息
     */
    @POST("home/getUnionInfo")
    suspend fun getMapKey(): BaseResp<MapInfoEntity>

    //货币信息
    @POST("systemInfo/getCurrencyInfos")
    suspend fun getCurrencyInfos(): BaseResp<List<CurrencyInfo?>>

    /**
     * 主题色获取
     */
    @POST("theme/current")
    suspend fun getTheme(): BaseResp<ThemeEntity>

    /**
     * 忘记密码验证码
     */
    @POST("user/getForgotPasswordVerificationCode")
    suspend fun getForgotPasswordCode(@Body info: RequestBody): BaseResp<VerificationCodeResult>
}
