/*
 * Defines the personal home screen's presenter requests and the view callbacks for their results,
 * grouped into general data, flight booking and hotel booking. Each presenter fetch has a success
 * callback of similar name, except getCalendar, which has none here. Flags such as isDisplay and
 * isIntl appear on both the request and its callback, so a presenter can carry them through.
 */
package com.module.person.melvelin.mvp.contract

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.person.melvelin.components.query.PFlightPickerCityEntity
import com.module.person.melvelin.model.entity.PersonHomeEntity
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity

/**
 * The outer interface only groups View and Presenter and has no members of its own.
 */
interface HomeContract {

    /**
     * Success callbacks. Only getHotelDomesticCityListSuccess takes an optional listener, matching
     * the listener argument of getHotelCityList; the international hotel callback has none.
     */
    interface View : IBaseView {

        //===================================== 业务状态码数据 =============================================

        /**
         * 获取个人版初始化信息成功
         */
        fun getHomeInitInfoSuccess(homeInit: PersonHomeEntity)

        /**
         * 获取广告列表成功
         */
        fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?)

        /**
         * 获取公告列表成功
         */
        fun getNoticeListSuccess(noticeResult: NoticeResult?)

        /**
         * 获取未读消息标识成功
         *
         * @param count 未读消息数量
         */
        fun getMessageUnreadSuccess(count:Int)

        //===================================== 机票预订业务 ===============================================
        /**
         * 获取到城市数据
         */
        fun getFlightCityListSuccess(
            pickerCity: PFlightPickerCityEntity?,
            domesticCityList: MutableList<CityMultiEntity>,
            intlCityList: MutableList<IntlCityMultiEntity>
        )

        /**
         * 获取机票个人版预定信息成功
         */
        fun getFlightQueryInitInfoSuccess(cabinLimit: PersonFlightCabinLimitEntity)

        //===================================== 酒店预订业务 ===============================================
        /**
         * 获取国内酒店城市列表成功
         */
        fun getHotelDomesticCityListSuccess(
            domesticCitys: MutableList<CityEntity>,
            isDisplay: Boolean,
            listener: (() -> Unit)? = null
        )

        /**
         * 获取国际酒店城市列表成功
         */
        fun getHotelIntlCityListSuccess(
            intlCitys: MutableList<CityEntity>,
            isDisplay: Boolean
        )

        /**
         * 获取酒店查询列表的筛选项成功
         */
        fun getHotelFilterListSuccess(
            filterResult: HotelFilterResult,
            isIntl: Boolean,
            isDisplay: Boolean
        )
    }

    /**
     * Bound directly to this View rather than generic like BaseOrderContract's Presenter.
     * requestType is passed to getFlightCityList and getHotelCityList but does not reach their
     * callbacks. getFlightQueryInitInfo shows the loading state by default, and getHotelFilterList
     * accepts a null cityId.
     */
    interface Presenter : AbsPresenter<View> {

        //===================================== 通用数据接口 ===============================================

        /**
         * 获取个人版首页初始化信息
         */
        fun getHomeInitInfo()

        /**
         * 获取日历
         */
        fun getCalendar()

        /**
         * 获取广告列表
         */
        fun getAdImgList()

        /**
         * 获取公告列表
         */
        fun getNoticeList()

        /**
         * 获取未读消息
         */
        fun getMessageUnread()

        //===================================== 机票预订业务 ===============================================
        /**
         * 查询对应的城市列表
         *
         * @param pickerCity            获取城市时所需参数
         * @param requestType           请求类型
         */
        fun getFlightCityList(
            pickerCity: PFlightPickerCityEntity?,
            requestType: Int,
        )

        /**
         * 获取机票预订查询初始化信息
         *
         * @param isLoading             是否显示数据加载状态提示
         */
        fun getFlightQueryInitInfo(isLoading: Boolean = true)

        //===================================== 酒店预订业务 ===============================================
        /**
         * 查询酒店城市列表
         *
         * @param requestType           请求类型
         * @param isDisplay             是否显示
         * @param listener              请求完成后回调
         */
        fun getHotelCityList(
            requestType: Int,
            isDisplay: Boolean,
            listener: (() -> Unit)? = null
        )

        /**
         * 获取酒店搜索页面的筛选内容
         *
         * @param isIntl                是否是国际酒店的筛选内容
         * @param cityId                城市ID
         * @param isDisplay             是否显示
         */
        fun getHotelFilterList(
            isIntl: Boolean,
            cityId: String?,
            isDisplay: Boolean
        )
    }
}
