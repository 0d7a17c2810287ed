/*
 * Declares the Retrofit endpoints for the home screen and the personal centre. They cover version
 * and home initialisation data, ads, travel tips, messages, frequent travellers, complaints,
 * mobile-number binding and its verification code, notices, about-us content, calendars, the theme
 * and user-centre initialisation. Each suspend method posts to a relative path resolved against
 * the creating Retrofit instance's base URL and returns a BaseResp around the typed payload.
 * Request bodies are supplied prebuilt by the caller as okhttp3 RequestBody. The interface holds
 * no state and imposes no order between calls.
 */
package com.module.person.melvelin.api.service

import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.entity.company.AboutEntity
import com.base.app.core.model.entity.message.MessageResult
import com.base.app.core.model.entity.message.MessageUnreadResult
import com.base.app.core.model.entity.other.CalendarInfoEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.BaseResp
import com.lib.app.core.entity.VersionEntity
import com.module.person.melvelin.model.entity.PersonHomeEntity
import com.module.person.melvelin.model.entity.PersonUserCenterInitEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiHsPService {
    /** 获取版本信息 */
    @POST("home/GetVersionInfo")
    suspend fun getVersionInfo(@Body map: RequestBody): BaseResp<VersionEntity>
    /** 首页初始化信息 */
    @POST("home/gethomeinitinfo")
    suspend fun getHomeInitInfo(): BaseResp<PersonHomeEntity>
    /**
     * Loads the advertisement image list as List<AdImgEntity>. Any selection criteria travel in
     * the caller-built body, because the method itself adds none.
     */
    @POST("systeminfo/getAds")
    suspend fun getAdImgList(@Body map: RequestBody): BaseResp<List<AdImgEntity>>

    /** 获取机票退改签须知 */
    @POST("systeminfo/getFlightTravelTips")
    suspend fun remindFlight(@Body map: RequestBody): BaseResp<RemindResult>
    /** 获取酒店退改签须知 */
    @POST("systeminfo/getHotelTravelTips")
    suspend fun remindHotel(@Body map: RequestBody): BaseResp<RemindResult>
    /** 获取消息未读数量统计 */
    @POST("message/statistics")
    suspend fun getMessageUnread(@Body info: RequestBody): BaseResp<MessageUnreadResult>
    /** 获取查询消息 */
    @POST("message/getlist")
    suspend fun getMessageList(@Body map: RequestBody): BaseResp<MessageResult>
    /** 消息设为已读 */
    @POST("message/setallread")
    suspend fun setMessageReadList(@Body map: RequestBody): BaseResp<Any>

    /** 成员常用区分获取 */
    @POST("customer/getFrequentTravelers")
    suspend fun getFrequentTraveler(@Body map: RequestBody): BaseResp<TravelerResult>
    /** 成员常用区快速获取 */
    @POST("customer/quickFrequentTravelers")
    suspend fun quickFrequentTraveler(@Body map: RequestBody): BaseResp<TravelerResult>
    /** 成员添加常用联系人 */
    @POST("customer/addFrequentTraveler")
    suspend fun addFrequentTraveler(@Body info: RequestBody): BaseResp<TravelerEntity>
    /** 成员修改常用联系人 */
    @POST("customer/updateFrequentTraveler")
    suspend fun modifyFrequentTraveler(@Body info: RequestBody): BaseResp<Boolean>
    /** 成员删除常用联系人 */
    @POST("customer/deleteFrequentTraveler")
    suspend fun deleteFrequentTraveler(@Body revokeForm: RequestBody): BaseResp<Boolean>
    /** 投诉与建议 */
    @POST("systeminfo/submitComplaintAndSuggestion")
    suspend fun submitSuggestion(@Body bady: RequestBody): BaseResp<Boolean>
    /** 更改当前用户手机号 */
    @POST("user/bindMobile")
    suspend fun bindMobile(@Body info: RequestBody): BaseResp<Boolean>
    /** 获取手机验证码 */
    @POST("user/sendBindMobileValidCode")
    suspend fun sendBindMobileValidCode(@Body map: RequestBody): BaseResp<Boolean>
    /** 获取公告列表 */
    @POST("systeminfo/getNotices")
    suspend fun getNoticeList(@Body map: RequestBody): BaseResp<NoticeResult>
      /** 获取关于我们内容 */
    @POST("systeminfo/getAboutUsContent")
    suspend fun getAboutUsContent(): BaseResp<AboutEntity>
    /** 获取日历列表 */
    @POST("systeminfo/getCalendars")
    suspend fun getCalendar(@Body map: RequestBody): BaseResp<List<CalendarInfoEntity>>
    /**
     * Fetches the current theme as ThemeEntity through a POST with an empty body, so no request
     * parameter can influence which theme comes back.
     */
    @POST("systeminfo/getCurrentTheme")
    suspend fun getTheme(): BaseResp<ThemeEntity>
    /** 获取个人中心初始化 */
    @POST("user/getUserCenterInitInfo")
    suspend fun getUserCenterInitInfo(): BaseResp<PersonUserCenterInitEntity>

}
