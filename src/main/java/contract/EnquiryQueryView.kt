/*
 * Declares the callbacks through which the enquiry query screen's presenter hands each finished
 * request back to the view. It extends IBaseView, and a nullable parameter type marks an answer
 * that may be absent.
 */
package contract

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightEnquiryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.business.home.enquiry.EnquiryQueryActivity.CityPickerParams

/**
 * View of the intl flight enquiry query screen: the answers of its presenter's requests.
 */
interface EnquiryQueryView : IBaseView {
    /**
     * pickerCity may be null, while both city lists are always non-null and mutable.
     */
    fun onCityList(pickerCity: CityPickerParams?, domesticCityList: MutableList<CityEntity>, intlCityList: MutableList<CityEntity>)

    /**
     * The traveler and quick-traveler lists arrive together with the auth-code requirement flag,
     * and only authList may be null.
     */
    fun onAuthorizationCodeSetting(travelers: MutableList<TravelerEntity>, quickTravelers: MutableList<TravelerEntity>, isRequiredAuthCode: Boolean, authList: MutableList<AuthBriefEntity>?)

    fun onEnquirySaved()

    fun onQueryInit(queryInit: IntlFlightEnquiryInit?)

    fun onNoticeList(noticeResult: NoticeResult?)

    fun onQuickTravelers(quickTravelers: MutableList<TravelerEntity>?)

    fun onCabinLimit(cabinLimitResult: FlightCabinLimitResult?)
}
