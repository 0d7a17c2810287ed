/*
 * Declares the callbacks by which the presenter of the intl flight enquiry screen opened from a
 * travel application returns each result to the view, on top of IBaseView. Most arguments are
 * nullable results, and onSaveEnquirySuccess takes none.
 */
package contract

import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.business.home.apply.oa.OAEnquiryQueryActivity.CityPickerState

/**
 * View of the intl flight enquiry screen opened from a travel application: the answers of its presenter's requests.
 */
interface OaIntlFlightEnquiryView : IBaseView {
    /**
     * Same shape as EnquiryQueryView.onAuthorizationCodeSetting: two mutable traveler lists, the
     * auth-code flag, and an authList that may be null.
     */
    fun showTravelers(travelers: MutableList<TravelerEntity>, quickTravelers: MutableList<TravelerEntity>, isRequiredAuthCode: Boolean, authList: MutableList<AuthBriefEntity>?)

    fun showOaFlightQueryInit(queryInit: OAFlightQueryInit?)

    fun onSaveEnquirySuccess()

    /**
     * Like FlightQueryView2.showCityPicker, it takes a nullable picker state and read-only
     * CityMultiEntity and IntlCityMultiEntity lists.
     */
    fun showCityList(pickerCity: CityPickerState?, domesticCityList: List<CityMultiEntity>, intlCityList: List<IntlCityMultiEntity>)

    fun showNoticeList(noticeResult: NoticeResult?)

    fun showTravelStandard(travelRank: TravelStandardResult?)

    fun showFlightCabinLimit(cabinLimitResult: FlightCabinLimitResult?)
}
