/*
 * Declares the hotel query page roles: the presenter loads cities, nationalities, area filters,
 * travel standards, adverts, notices, recent travelers, user info, settings and pending
 * authorization lists, and the view has one success callback per load. Several requests take an
 * isDisplay flag that the matching callback returns unchanged, so the view can act on the flag it
 * passed.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/** 国内酒店  初始化  P */
interface HotelQueryContract {
    /**
     * The view has separate domestic and international city callbacks, but the presenter has one
     * getCityList, taking an Int requestType whose values are not defined in this contract.
     */
    interface Presenter:AbsPresenter<View>{
        // 获取城市列表
        fun getCityList(requestType: Int, isDisplay: Boolean)
        // 获取国籍
        fun getNationList(isDisplay: Boolean)
        // 获取区域和商圈
        fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean)
        // 获取酒店的差标
        fun getHotelTravelStandards(travelers: MutableList<TravelerEntity>?, isIntl:Boolean)
        // 广告栏
        fun getAdImgList()
        // 公告列表
        fun getNoticeList(bookType: Int)
        //最近入住
        fun quickFrequentTraveler(travelType: Int)
        fun getPermissionAndUserinfo()
        /** 获取配置信息 */
        fun getInitSetting(travelType: Int)
        /** 获取待处理加授权单列表*/
        fun getApplyCodeUnHandleList()
    }
    /**
     * The domestic city list is non-null while the international list is nullable, so only the
     * latter needs a null check.
     */
    interface View:IBaseView{
        // 国内城市列表
        fun getDomesticCityListSuccess(domesticCitys:MutableList<CityEntity>,isDisplay: Boolean)
        // 国际城市列表
        fun getIntlCityListSuccess(intlCitys:MutableList<CityEntity>?,isDisplay: Boolean)
        // 国籍
        fun getNationalitySuccess(nationList: MutableList<CountryEntity>,isDisplay: Boolean)
        // 获取区域和商圈
        fun getHotelFilterListSuccess(filterResult: HotelFilterResult, isIntl:Boolean,isDisplay: Boolean)
        // 获取酒店差标
        fun getHotelTravelStandardsSuccess(travelRank: TravelStandardResult?, isIntl:Boolean)
        // 广告栏
        fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>)
        // 公告列表
        fun getNoticeListSuccess(noticeResult: NoticeResult?)
        /**
         * TravelerEntity here is imported from the user entity package, not the traveler package
         * the domestic booking contract uses.
         */
        fun quickFrequentTravelerSuccess(quickTravels: MutableList<TravelerEntity>?)
        fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity?)
        /** 获取配置信息成功 */
        fun getInitSettingSuccess(queryInit: QueryInitSettingEntity)
        /** 获取待处理加授权单列表成功*/
        fun getApplyCodeUnHandleListSuccess(authList: MutableList<AuthOrderItemEntity>?)
    }
}
