/*
 * Declares the contract for the hotel search screen. The Presenter fetches city lists, hotel
 * filters, ad images, notices and the user's contacts. Each result goes to a View callback as a
 * non-null object or list. getCityList is a single request taking an int requestType, but the View
 * has separate domestic and international city callbacks. isDisplay appears on both the requests
 * and their callbacks.
 */
package com.module.person.melvelin.mvp.contract.hotel

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.other.NoticeResult
import com.base.hs.configlayer.data.AdImgEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelQueryContract {

    interface Presenter : AbsPresenter<View> {

        /** 获取国内外城市列表 */
        fun getCityList(requestType: Int, isDisplay: Boolean)

        /** 获取酒店类型和感兴趣区域列表 */
        fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean)

        /** 获取酒店广告图 */
        fun getAdImgList()

        /** 获取信息公告列表 */
        fun getNoticeList()

        /** 获取用户信息 */
        fun getUserContactInfo()

    }

    interface View : IBaseView {

        /**
         * Domestic and international lists come through separate callbacks, though getCityList is
         * one request.
         */
        fun getDomesticCityListSuccess(domesticCitys: List<CityEntity>, isDisplay: Boolean)

        fun getIntlCityListSuccess(intlCitys: List<CityEntity>, isDisplay: Boolean)

        /**
         * Carries back isIntl and isDisplay, the same flags getHotelFilterList takes, so the view
         * can tell which request a result answers.
         */
        fun getHotelFilterListSuccess(filterResult: HotelFilterResult, isIntl: Boolean, isDisplay: Boolean)

        fun getAdImgListSuccess(adImgList: List<AdImgEntity>)

        fun getNoticeListSuccess(noticeResult: NoticeResult)

        fun getUserContactInfoSuccess(personContactList: List<HSContactItemEntity>)

    }

}
