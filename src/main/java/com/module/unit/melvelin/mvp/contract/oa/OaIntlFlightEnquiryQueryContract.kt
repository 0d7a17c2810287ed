/*
 * Defines the contract behind OAEnquiryQueryActivity's flight enquiry query. The Presenter fetches
 * authorization-code settings, notices, travel standards, cabin class limits, city lists and an OA
 * query init, and finally saves an enquiry order. Each Presenter call has a View callback named
 * for it. Traveler lists go into the request and come back with the auth-code result. The city
 * picker state type is nested in that activity, so this contract depends on the activity class.
 */
package com.module.unit.melvelin.mvp.contract.oa

import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.enquiry.EnquirySaveParams
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.business.home.apply.oa.OAEnquiryQueryActivity

interface OaIntlFlightEnquiryQueryContract {

    interface View : IBaseView {
        /**
         * Receives traveler and quick-traveler lists shaped like the Presenter call's parameters,
         * together with whether an auth code is required and the auth entries. The View can pair
         * the answer with the travelers it asked about.
         */
        fun getAuthorizationCodeSettingSuccess(
            travelers: MutableList<TravelerEntity>?,
            quickTravelers: MutableList<TravelerEntity>?,
            isRequiredAuthCode: Boolean,
            authList: MutableList<AuthBriefEntity>?
        )
        fun getNoticeListSuccess(noticeResult: NoticeResult)
        /**
         * travelRank is non-null here, unlike the cabin class result, so implementers need no null
         * check for it.
         */
        fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult)
        fun getFlightCabinClassSuccess(cabinLimitResult: FlightCabinLimitResult?)
        /**
         * The picker state comes back beside both domestic and international lists, so one
         * callback serves either picker. Any of the three arguments may be null.
         */
        fun getFlightCityListSuccess(
            pickerCity: OAEnquiryQueryActivity.PickerCityEntity?,
            domesticCityList: MutableList<CityMultiEntity>?,
            intlCityList: MutableList<IntlCityMultiEntity>?
        )
        fun getOaFlightQueryInitSuccess(queryInit: OAFlightQueryInit?)
        fun saveEnquiryOrderSuccess()
    }

    interface Presenter : AbsPresenter<View> {
        /**[获取授权单号设置信息]*/
        fun getAuthorizationCodeSetting(
            travelers: MutableList<TravelerEntity>?,
            quickTravelers: MutableList<TravelerEntity>?,
            checkAuthParams: CheckAuthCodeSettingsParams
        )
        fun getNoticeList()
        /**
         * The standard and cabin lookups each take the traveler list, which may be null.
         */
        fun getFlightTravelStandard(travelers: MutableList<TravelerEntity>?)
        fun getFlightCabinClass(travelers: MutableList<TravelerEntity>?)
        /**
         * Takes the same nullable picker state type that getFlightCityListSuccess receives.
         */
        fun getCityList(pickerCity: OAEnquiryQueryActivity.PickerCityEntity?)
        /**
         * authCode is non-null here, unlike the train query screen's OA init call.
         */
        fun getOaFlightQueryInit(authCode: String)
        /**
         * Its View callback carries no data, so the View learns only that the save finished.
         */
        fun saveEnquiryOrder(enquiryOrderParams: EnquirySaveParams)
    }
}
