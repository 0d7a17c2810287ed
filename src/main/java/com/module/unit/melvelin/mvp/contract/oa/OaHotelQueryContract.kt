/*
 * Declares the OA hotel query screen contract, in which the Presenter fetches init data, banner
 * images, pending authorization orders, nationality and city lists, hotel filters and travel
 * standards, and also checks search conditions. The View receives each result through its own
 * callback. Only the init request has a failure callback declared here, and it takes an
 * HSThrowable. The nationality, city and filter callbacks carry an isDisplay flag that the
 * matching Presenter requests also take.
 */
package com.module.unit.melvelin.mvp.contract.oa

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.OAHotelQueryInit
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.HSThrowable
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface OaHotelQueryContract {
    interface View : IBaseView {
        fun getOaHotelQueryInitSuccess(queryInit: OAHotelQueryInit)
        fun getOaHotelQueryInitFail(error: HSThrowable)
        fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>)
        fun getApplyCodeUnHandleListSuccess(authList: MutableList<AuthOrderItemEntity>)
        fun getNationalitySuccess(nationList: MutableList<CountryEntity>, isDisplay: Boolean)
        /**
         * Domestic and international city lists arrive through separate callbacks, while the
         * Presenter has a single getCityList request that is selected by an Int requestType.
         */
        fun getDomesticCityListSuccess(domesticCityList: MutableList<CityEntity>, isDisplay: Boolean)
        fun getIntlCityListSuccess(intlCityList: MutableList<CityEntity>, isDisplay: Boolean)
        fun getHotelFilterListSuccess(filterResult: HotelFilterResult, isDisplay: Boolean)
        fun getHotelTravelStandardSuccess(rankResult: TravelStandardResult?)
        /**
         * Takes a HotelQueryBean, the same type that checkSearch receives, and has no same-named
         * request in the Presenter.
         */
        fun skipSearchSuccess(queryHotel: HotelQueryBean)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取OA酒店查询初始化数据
         */
        fun getOaHotelQueryInit(businessType: Int, authCode: String)

        /**
         * 获取广告Banner图集合
         */
        fun getAdImgList()

        /**
         * 获取授权单号待处理数据
         */
        fun getApplyCodeUnHandleList()

        /**
         * 获取国籍列表
         */
        fun getNationList(isDisplay: Boolean)

        /**
         * 获取城市列表
         */
        fun getCityList(requestType: Int, isDisplay: Boolean)

        /**
         * 获取酒店筛选列表数据
         */
        fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean)

        /**
         * 获取差标信息
         */
        fun getHotelTravelStandard(businessType: Int, travelers: MutableList<TravelerEntity>)

        /**
         * 验证查询条件
         */
        fun checkSearch(businessType: Int, applyCode: String, queryHotel: HotelQueryBean)
    }
}
