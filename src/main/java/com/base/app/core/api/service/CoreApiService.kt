/*
 * Declares the suspend Retrofit calls for sign-in (by password, phone code, verify code or oa
 * login), password recovery and change, sign-out and account closure, the payment start, and home
 * data such as the map key, notices, theme, lowest route prices, to-dos, version and currencies.
 * Retrofit builds the implementation at runtime from the annotations. Each method issues one POST
 * under the service's base URL and returns the decoded BaseResp, whose status the caller checks
 * before reading its data. Calls with a body take a RequestBody that the caller has already
 * encoded, so field names and format are fixed at the call site.
 */
package com.base.app.core.api.service

import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.entity.login.CloseUserResult
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.LoginUserInfoEntity
import com.base.app.core.model.entity.login.OaLoginResult
import com.base.app.core.model.entity.login.VerificationCodeResult
import com.base.app.core.model.entity.other.CalendarInfoEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.other.ToDoEntity
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.CurrencyInfo
import com.lib.app.core.entity.MapInfoEntity
import com.lib.app.core.entity.VersionEntity
import com.soldelio.melvelinLive.data.PayStartResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CoreApiService {
    //获取地图key
    @POST("home/getUnionInfo")
    suspend fun getMapKey(): BaseResp<MapInfoEntity>

    //获取找回密码验证码
    @POST("user/getForgotPasswordVerificationCode")
    suspend fun getForgotPasswordCode(@Body info: RequestBody): BaseResp<VerificationCodeResult>

    //校验找回密码验证码
    @POST("user/checkVerificationCode")
    suspend fun checkVerificationCode(@Body info: RequestBody): BaseResp<Boolean>

    //重置密码
    @POST("user/resetPassword/v2")
    suspend fun resetPassword(@Body info: RequestBody): BaseResp<Boolean>

    //修改密码
    @POST("user/modifyPasswordByEmail/v2")
    suspend fun modifyPasswordByEmail(@Body info: RequestBody): BaseResp<Boolean>

    //获取手机验证码
    @POST("Login/GetPhoneVerifyCode")
    suspend fun getMobileCode(@Body info: RequestBody): BaseResp<VerificationCodeResult>

    //获取验证码
    @POST("Login/GetVerifyCodeV2")
    suspend fun getVerifyCode(@Body info: RequestBody): BaseResp<VerificationCodeResult>

    //校验用户名
    @POST("Login/CheckUserName")
    suspend fun checkUserName(@Body info: RequestBody): BaseResp<Boolean>

    //登录
    @POST("Login/UserLogin/v2")
    suspend fun login(@Body info: RequestBody): BaseResp<LoginResult>

    //oa登录
    @POST("login/oaLogin")
    suspend fun oaLogin(@Body info: RequestBody): BaseResp<OaLoginResult>

    //退出登录
    @POST("user/logout")
    suspend fun loginExit(@Body info: RequestBody): BaseResp<Boolean>

    //手机验证码登录
    @POST("Login/SignInWithPhoneVerifyCode")
    suspend fun loginWithMobileCode(@Body info: RequestBody): BaseResp<LoginResult>

    //验证码登录
    @POST("Login/SignInWithVerifyCode")
    suspend fun loginWithVerifyCode(@Body info: RequestBody): BaseResp<LoginResult>

    //注销初始化
    @POST("Login/InitializationCloseUser")
    suspend fun initializationCloseUser(): BaseResp<CloseUserResult>

    //发起注销
    @POST("Login/CloseUser")
    suspend fun closeAccount(): BaseResp<Any>

    //获取支付流水号
    @POST("Pay/homsompaystart")
    suspend fun getPayStart(@Body info: RequestBody): BaseResp<PayStartResult>

    //获取用户信息
    @POST("Login/GetLoginUserDetail")
    suspend fun getLoginUserDetail(): BaseResp<LoginUserInfoEntity>

    //获取公告列表
    @POST("notice/list")
    suspend fun getNoticeList(@Body map: RequestBody): BaseResp<NoticeResult>

    //获取主题
    @POST("theme/current")
    suspend fun getTheme(): BaseResp<ThemeEntity>

    //获取日历数据
    @POST("routeLowestPrice/get")
    suspend fun getRouteLowestPrice(@Body map: RequestBody): BaseResp<List<CalendarInfoEntity>>

    //首页切换快捷登录
    @POST("Login/ToggleApp")
    suspend fun switchLogin(@Body info: RequestBody): BaseResp<Any>

    //获取待办事项
    @POST("home/getToDoList")
    suspend fun getToDoList(): BaseResp<List<ToDoEntity>>

    //获取版本信息
    @POST("home/GetVersionInfo")
    suspend fun getVersionInfo(): BaseResp<VersionEntity>

    //获取货币信息
    @POST("systemInfo/getCurrencyInfos")
    suspend fun getCurrencyInfos(): BaseResp<List<CurrencyInfo>>
}
