package com.module.person.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.person.melvelin.business.home.flight.FlightQueryPActy
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity

/**
 * Flight query screen contract. It uses FlightQueryPActy.CityPickerState, nullable like
 * HomeContract's PFlightPickerCityEntity.
 */
interface FlightQueryPersonContract {

    /**
     * The contact list itself is non-null.
     */
    interface View : IBaseView {

        //===================================== 业务状态码数据 =============================================
        /**
         * 获取到城市数据
         */
        fun getFlightCityListSuccess(
            pickerCity: FlightQueryPActy.CityPickerState?,
            domesticCityList: List<CityMultiEntity>,
            intlCityList: List<IntlCityMultiEntity>
        )

        /**
         * 获取广告列表成功
         */
        fun getAdImgListSuccess(adImgList: List<AdImgEntity>?)

        /**
         * 获取公告列表成功
         */
        fun getNoticeListSuccess(noticeResult: NoticeResult?)

        /**
         * 获取当前用户联系人信息
         */
        fun getUserContactInfoSuccess(personContactList: List<HSContactItemEntity>)

        /**
         * 获取机票个人版预定信息成功
         */
        fun getFlightQueryInitSuccess(queryCabinLimit: PersonFlightCabinLimitEntity)
    }

    /**
     * getCityList takes the same picker state that getFlightCityListSuccess returns.
     * getFlightQueryInitInfo has no isLoading flag, unlike the HomeContract version.
     */
    interface Presenter : AbsPresenter<View> {

        //===================================== 通用数据接口 ===============================================

        /**
         *获取广告列表
         */
        fun getAdImgList()

        /**
         * 获取公告列表
         */
        fun getNoticeList()

        /**
         * 查询对应的城市列表
         *
         * @param pickerCity            获取城市时所需参数
         */
        fun getCityList(pickerCity: FlightQueryPActy.CityPickerState?)

        /**
         * 获取个人版联系人信息
         */
        fun getUserContactInfo()

        //===================================== 机票预订业务 ===============================================
        /**
         * 获取机票查询初始化信息
         */
        fun getFlightQueryInitInfo()
    }
}
