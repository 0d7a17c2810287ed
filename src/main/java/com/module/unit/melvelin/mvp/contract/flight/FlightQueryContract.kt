/*
 * Contract for the flight search screen, covering domestic and international search. The presenter
 * loads picker city lists, init data for a travel type, travel standards, quick-matched travelers,
 * notices, unhandled apply codes, ad images, and permissions with user info. Calls that take
 * isIntl return it in their view callback, so one view can keep domestic and international results
 * apart.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.business.flight.FlightQueryActivity

/**
 * Describe：机票查询界面
 */
interface FlightQueryContract {
    /**
     * getCityList hands its PickerCityEntity back in getFlightCityListSuccess but not its
     * requestType. The view therefore identifies which picker a result belongs to by that entity.
     * The result carries domestic and international city lists together.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取城市列表数据
         * @param pickerCity
         * @param requestType
         */
        fun getCityList(pickerCity: FlightQueryActivity.PickerCityEntity, requestType: Int)

        /**
         * 查询机票页面初始化数据
         * @param travelType
         */
        fun getFlightQueryInitInfo(travelType: Int)

        /**
         * 获取机票商旅标准
         * @param isIntl 是否是国际机票
         */
        fun getFlightTravelStandard(travelers: List<TravelerEntity>?, isIntl: Boolean)

        /**
         * 随机匹配常旅
         * @param isIntl 是否是国际机票
         * @param travelType
         */
        fun quickFrequentTraveler(isIntl: Boolean, travelType: Int)

        /**
         * 获取机票通知
         * @param bookType
         */
        fun getNoticeList(bookType: Int)

        /**
         * 获取当前登录用户旧申请单
         */
        fun getApplyCodeUnHandleList()

        /**
         * Takes no arguments; the images arrive in View.getAdImgListSuccess.
         */
        fun getAdImgList()

        /**
         * 权限初始化
         */
        fun getPermissionAndUserinfo()
    }

    /**
     * Init and notice results are nullable, while the list callbacks take non-null mutable lists.
     */
    interface View : IBaseView {
        /**
         * 显示机票商旅标准
         * @param isIntl 是否是国际机票
         */
        fun getFlightTravelStandardsSuccess(travelRank: TravelRankResult?, isIntl: Boolean)

        /**
         * 显示城市列表数据
         * @param pickerCity
         * @param domesticCityList
         * @param intlCityList
         */
        fun getFlightCityListSuccess(pickerCity: FlightQueryActivity.PickerCityEntity, domesticCityList: MutableList<CityMultiEntity>, intlCityList: MutableList<IntlCityMultiEntity>)

        /**
         * 显示机票页面初始化数据
         * @param queryInit
         */
        fun getFlightQueryInitSuccess(queryInit: FlightQueryInit?)

        /**
         * 随机匹配常旅
         * @param quickTravels
         * @param isIntl 是否是国际机票
         */
        fun quickFrequentTravelerSuccess(quickTravels: MutableList<TravelerEntity>, isIntl: Boolean)

        /**
         * 显示通知
         */
        fun getNoticeListSuccess(noticeResult: NoticeResult?)

        /**
         * authList is non-null, so having no pending apply codes must arrive as an empty list
         * rather than null.
         */
        fun getApplyCodeUnHandleListSuccess(authList: MutableList<AuthOrderItemEntity>)

        /**
         * Also non-null, so having no ads means an empty list.
         */
        fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>)

        /**
         * 获取权限和用户信息
         * @param userInfo 用户信息实体
         */
        fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity)
    }
}
