/*
 * Declares the requests of the intl flight enquiry screen opened from a travel application:
 * standards, auth-code settings, cities, cabin classes, notices, query init and saving the
 * enquiry.
 */
package presenter

import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.enquiry.EnquirySaveParams
import com.module.unit.melvelin.business.home.apply.oa.OAEnquiryQueryActivity.CityPickerState

/**
 * Requests of the intl flight enquiry screen opened from a travel application.
 */
interface IOaIntlFlightEnquiryQueryPresenter {
    fun getTravelStandard(list: List<TravelerEntity>)

    /**
     * The two traveler lists are mutable, and params may be null.
     */
    fun loadAuthorizationCodeSettings(travelers: MutableList<TravelerEntity>, quickTravelers: MutableList<TravelerEntity>, params: CheckAuthCodeSettingsParams?)

    fun loadDomesticCityList(pickerCity: CityPickerState?)

    fun loadFlightCabinClassList(travelers: List<TravelerEntity>)

    fun loadNoticeList()

    fun loadOaFlightQueryInit(tripCode: String)

    /**
     * Takes the complete EnquirySaveParams in one call.
     */
    fun saveEnquiryOrder(enquiryOrderParams: EnquirySaveParams)
}
