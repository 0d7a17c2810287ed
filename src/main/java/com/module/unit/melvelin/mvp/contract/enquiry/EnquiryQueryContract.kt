/*
 * Declares the enquiry query screen's MVP pair: a plain IBaseView with eight result callbacks and
 * an AbsPresenter with eight requests. The requests cover init data, travel standards,
 * authorization-code settings, frequent travelers, saving, city lists, notices and cabin class.
 * City picking ties the contract to EnquiryQueryActivity through its nested CityPickerParams type.
 */
package com.module.unit.melvelin.mvp.contract.enquiry

import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightEnquiryInit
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
import com.module.unit.melvelin.business.home.enquiry.EnquiryQueryActivity

interface EnquiryQueryContract {
    interface View : IBaseView {
        fun getFlightQueryInitSuccess(queryInit: IntlFlightEnquiryInit)

        fun getFlightTravelStandardsSuccess(travelRank: TravelStandardResult)

        /**
         * Receives traveler and quick-traveler lists of the same types given to
         * getAuthorizationCodeSetting. It also gets a flag for whether an authorization code is
         * required and a list of AuthBriefEntity entries.
         */
        fun getAuthorizationCodeSettingSuccess(travelers: MutableList<TravelerEntity>, quickTravelers: MutableList<TravelerEntity>, isRequiredAuthCode: Boolean, authList: MutableList<AuthBriefEntity>)

        fun quickFrequentTravelerSuccess(quickTravelers: MutableList<TravelerEntity>)

        /**
         * Takes no arguments, so the view gets no saved-order data back from saveEnquiryOrder.
         */
        fun saveEnquiryOrderSuccess()

        /**
         * Receives a CityPickerParams of the type getCityList takes, together with separate
         * domestic and international city lists.
         */
        fun getFlightCityListSuccess(pickerCity: EnquiryQueryActivity.CityPickerParams, domesticCityList: MutableList<CityMultiEntity>, intlCityList: MutableList<IntlCityMultiEntity>)

        fun getNoticeListSuccess(noticeResult: NoticeResult)

        fun getFlightCabinClassSuccess(cabinLimitResult: FlightCabinLimitResult)
    }

    interface Presenter : AbsPresenter<View> {
        fun getFlightQueryInitInfo(travelType: Int)

        fun getFlightTravelStandard(travelers: MutableList<TravelerEntity>)

        /**
         * CheckAuthCodeSettingsParams is the only non-list argument, and the two traveler lists
         * have the same types the matching callback receives.
         */
        fun getAuthorizationCodeSetting(travelers: MutableList<TravelerEntity>, quickTravelers: MutableList<TravelerEntity>, checkAuthParams: CheckAuthCodeSettingsParams)

        fun quickFrequentTraveler(travelType: Int)

        fun saveEnquiryOrder(enquiryOrderParams: EnquirySaveParams)

        fun getCityList(pickerCity: EnquiryQueryActivity.CityPickerParams)

        fun getNoticeList()

        fun getFlightCabinClass(travelers: MutableList<TravelerEntity>)
    }
}
