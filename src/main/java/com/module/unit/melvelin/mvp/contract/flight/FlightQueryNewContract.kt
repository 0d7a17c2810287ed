/*
 * Declares the flight query screen's MVP pair: a plain IBaseView with ten callbacks and an
 * AbsPresenter with ten requests. These cover query init, travel standards, notices, city lists,
 * search checks, user info, pending apply codes, OA query init, cabin limits and ad images. City
 * picking ties the contract to FlightQueryNewActivity through its nested PickerCityEntity type.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.business.flight.FlightQueryNewActivity

interface FlightQueryNewContract {
    interface View : IBaseView {
        /**
         * Carries an isIntl flag, as getFlightTravelStandard also takes one, so the view can tell
         * which kind of standard a result belongs to.
         */
        fun getFlightTravelStandardsSuccess(travelRank: TravelStandardResult, isIntl:Boolean)

        fun getNoticeListSuccess(noticeResult: NoticeResult?)

        fun getFlightCityListSuccess(
            pickerCity: FlightQueryNewActivity.PickerCityEntity,
            domesticCityList: List<CityMultiEntity>,
            intlCityList: List<IntlCityMultiEntity>
        )

        /**
         * Takes the businessType, segment list and traveler list types that checkSearch receives,
         * but not its applyCode.
         */
        fun skipSearchSuccess(
            businessType: Int,
            queryList: List<QuerySegmentBaseBean>,
            beforeTravelers: List<TravelerEntity>
        )

        fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity)

        fun getApplyCodeUnHandleListSuccess(authList: MutableList<AuthOrderItemEntity>)

        fun getOaFlightQueryInitSuccess(queryOaInit: OAFlightQueryInit?)

        /**
         * isInit defaults to false. Overrides in Kotlin inherit this default and cannot declare
         * their own, so any caller that omits the argument passes false.
         */
        fun getFlightCabinLimitSuccess(
            queryCabinLimit: FlightCabinLimitEntity,
            isInit: Boolean = false
        )

        /**
         * The element type is nullable, so an implementation has to handle null AdImgEntity
         * entries in the list.
         */
        fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity?>)

        fun getInitSettingSuccess(querySetting: QueryInitSettingEntity?);
    }

    interface Presenter : AbsPresenter<View> {

        fun getFlightQueryInitInfo(travelType: Int)

        fun getFlightTravelStandard(travelers: List<TravelerEntity>, isIntl: Boolean)

        fun getNoticeList(bookType: Int)

        /**
         * requestType is passed in addition to the PickerCityEntity, and the matching callback
         * receives both domestic and international lists.
         */
        fun getCityList(pickerCity: FlightQueryNewActivity.PickerCityEntity, requestType: Int)

        fun checkSearch(
            businessType: Int,
            applyCode: String,
            queryList: List<QuerySegmentBaseBean>,
            beforeTravelers: List<TravelerEntity>
        )

        fun getPermissionAndUserinfo()

        fun getApplyCodeUnHandleList()

        /**
         * authCode and routeId are non-null Strings here, while the callback's OAFlightQueryInit
         * may be null.
         */
        fun getOaFlightQueryInit(businessType: Int, authCode: String, routeId: String)

        fun getFlightCabinClass(
            businessType: Int,
            travelers: MutableList<TravelerEntity>,
            cabinLimit: FlightCabinLimitEntity
        )

        fun getAdImgList()
    }
}
