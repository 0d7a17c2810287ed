/*
 * Declares the search-entry screen contract: ads, user permissions, init settings, notices, city
 * lists, filters, travel standards, search validation, pending authorization items and on-behalf
 * booking init. Several requests take a display flag or isIntl that the matching view callback
 * also takes. The view can use this to decide whether to show the result and whether it is
 * domestic or international.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.OAHotelQueryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelQueryNewContract {
    interface Presenter : AbsPresenter<View> {
        fun getAdImgList()
        fun getPermissionAndUserinfo()
        /**
         * isLoading defaults to true, so callers must pass false explicitly to opt out.
         */
        fun getInitSetting(travelType: Int, isLoading: Boolean = true)
        fun getNoticeList(bookType: Int)
        /**
         * A single call with requestType has two view callbacks, one for domestic and one for
         * international lists, and both take isDisplay.
         */
        fun getCityList(requestType: Int, isDisplay: Boolean)

        /**
         * 查询筛选类型
         */
        fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean)
        /**
         * checkInCity and travelers are both nullable.
         */
        fun getHotelTravelStandards(checkInCity: CheckInCityBean?, travelers: MutableList<TravelerEntity>?, isIntl: Boolean)
        /**
         * The view has two outcomes for this check: skipSearchSuccess with the query, and
         * skipSearchFailed with no arguments.
         */
        fun checkSearch(isIntl: Boolean, queryHotel: HotelQueryBean?)

        fun getApplyCodeUnHandleList(isShowLoading: Boolean)

        /**
         * 代订 初始化条件数据
         */
        fun getOaHotelQueryInit(isIntl: Boolean, authCode: String?, routeId: String?)

    }

    interface View : IBaseView {
        fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?)
        fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity)
        fun getInitSettingSuccess()
        fun getNoticeListSuccess(noticeResult: NoticeResult?)
        /**
         * Both list arguments are nullable.
         */
        fun getDomesticCityListSuccess(domesticCitys: List<CityEntity>?, isDisplay: Boolean)
        fun getIntlCityListSuccess(intlCitys: List<CityEntity>?, isDisplay: Boolean)

        /**
         * Takes a nullable filter result plus the same isIntl and isDisplay passed to
         * getHotelFilterList.
         */
        fun getHotelFilterListSuccess(filterResult: HotelFilterResult?, isIntl: Boolean, isDisplay: Boolean)
        fun getHotelTravelStandardsSuccess(travelRank: TravelStandardResult?, isIntl: Boolean)
        fun skipSearchFailed()
        fun skipSearchSuccess(queryHotel: HotelQueryBean?)

        /**
         * authList is a non-null MutableList, so an empty list, not null, stands for no items.
         */
        fun getApplyCodeUnHandleListSuccess(isShow: Boolean, authList: MutableList<AuthOrderItemEntity>)

        /**
         *  代订 初始化条件数据
         */
        fun getOaHotelQueryInitSuccess(queryOaInit: OAHotelQueryInit?)
    }
}
