/*
 * Loads the city lists, notices, frequent travelers, authorization-code settings, cabin limits and
 * query-init data behind the enquiry screen, and saves the enquiry, handing each result to the
 * attached view. City loading is a chain of four steps: domestic cities first, then international,
 * each taken from the local source when it is non-empty and otherwise from the network, and both
 * lists then go to the view together. Every other public method is a single request that shows
 * loading where it does so, hides loading on each outcome, and passes the result to a matching
 * view callback. Failures hide loading and mostly toast the error message.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightEnquiryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.enquiry.EnquirySaveParams
import com.base.app.core.util.CityDataParser
import com.base.hs.net.base.retrofit
import com.module.unit.melvelin.mvp.presenter.enquiry.saveEnquiryOrder as requestSaveEnquiryOrder
import com.custom.util.ToastUtils
import com.module.unit.melvelin.business.home.enquiry.EnquiryQueryActivity.CityPickerParams
import com.base.app.core.model.entity.traveler.TravelerEntity
import contract.EnquiryQueryView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter

/**
 * The view is read through a nullable reference on every callback, so a result that arrives after
 * the view is detached is dropped without a call.
 */
class EnquiryQueryPresenter : BasePresenter<EnquiryQueryView>(), AbsPresenter<EnquiryQueryView> {

    fun loadDomesticCities(pickerCity: CityPickerParams?) {
        // Loading is shown only for a picker that will be displayed, but every failure path in the
        // chain hides it anyway.
        if (pickerCity?.isShow == true) {
            view?.showLoading(true)
        }
        getDomesticCityList(pickerCity)
    }

    private fun getDomesticCityList(pickerCity: CityPickerParams?) = launch {
        val cityResults = withContext(Dispatchers.IO) {
            domesticCityList()
        }
        // An empty local list sends the chain to the network. Both paths carry the domestic list
        // forward to the international step, so the view never gets one list without the other.
        if (cityResults.size > 0) {
            getIntlCityList(pickerCity, cityResults)
        } else {
            getNetworkDomesticCityList(pickerCity)
        }
    }

    private fun intlCityList(): MutableList<CityEntity> {
        return mutableListOf()
    }

    private fun domesticCityList(): MutableList<CityEntity> {
        return mutableListOf()
    }

    /**
     * The parser's false flag marks domestic data. A failure here ends the chain, so the
     * international step never runs.
     */
    private fun getNetworkDomesticCityList(pickerCity: CityPickerParams?) = retrofit {
        api { networkDomesticCityList() }
        onSuccess {
            val resultData = it.resultData
            getIntlCityList(pickerCity, CityDataParser.flightCityEntities(false, resultData))
        }
        onFailed { error, _ ->
            view?.hideLoading()
            ToastUtils.showText(error.message)
        }
    }

    /**
     * Takes the domestic list already resolved, so a network fetch of international cities does
     * not repeat the domestic work.
     */
    private fun getIntlCityList(pickerCity: CityPickerParams?, domesticCityList: List<CityEntity>) =
        launch {
            val intlCityList = withContext(Dispatchers.IO) {
                intlCityList()
            }
            if (intlCityList?.isNotEmpty() == true) {
                dealCityResult(pickerCity, domesticCityList, intlCityList, false)
            } else {
                getNetworkIntlCityList(pickerCity, domesticCityList)
            }
        }

    /**
     * Passes true to the parser for international data and true as the update flag to mark a
     * network origin.
     */
    private fun getNetworkIntlCityList(pickerCity: CityPickerParams?, domesticCityList: List<CityEntity>) =
        retrofit {
            api { networkIntlCityList() }
            onSuccess {
                val resultData = it.resultData
                dealCityResult(pickerCity, domesticCityList,
                    CityDataParser.flightCityEntities(true, resultData), true)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }

    fun getNoticeList() {
        retrofit {
            api { noticeList() }
            onSuccess {
                view?.onNoticeList(it.resultData as NoticeResult?)
            }
            // A notice failure only hides loading and shows no toast, unlike the other requests.
            onFailed { _, _ ->
                view?.hideLoading()
            }
        }
    }

    fun getQuickFrequentTraveler(numberStartLabel: Int) {
        retrofit {
            api { quickFrequentTraveler(numberStartLabel) }
            onSuccess {
                (it.resultData as TravelerResult?)?.apply {
                    initFrequentTravelers()
                    view?.onQuickTravelers(quickTravelers)
                }
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * Loading is hidden on both outcomes before the saved callback, so the view can close or move
     * on without a dialog still showing.
     */
    fun saveEnquiryOrder(enquiryOrderParams: EnquirySaveParams) {
        view?.showLoading()
        retrofit {
            // The import alias keeps this call from resolving to the member method of the same
            // name, which would call itself instead of sending the request.
            api { requestSaveEnquiryOrder(enquiryOrderParams) }
            onSuccess {
                view?.apply {
                    hideLoading()
                    onEnquirySaved()
                }
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * Runs last in the city chain. update is true only when the international list came from the
     * network. A non-empty result hides the loading dialog and goes to the view for a picker that
     * asked for it; an empty combined list only hides the loading dialog.
     */
    private fun dealCityResult(
        pickerCity: CityPickerParams?,
        domesticCityList: List<CityEntity>,
        intlCityList: List<CityEntity>,
        update: Boolean,
    ) = launch {
        val cityResults = domesticCityList + intlCityList
        if (cityResults.isNotEmpty()) {
            if (pickerCity?.isShow == true) {
                view?.hideLoading()
                view?.onCityList(pickerCity, domesticCityList.toMutableList(), intlCityList.toMutableList())
            }
        } else if (cityResults.isEmpty()) {
            view?.hideLoading()
        }
    }

    fun getAuthorizationCodeSetting(
        domesticCityList: MutableList<TravelerEntity>,
        intlCityList: MutableList<TravelerEntity>,
        params: CheckAuthCodeSettingsParams
    ) {
        view?.showLoading()
        retrofit {
            // Only the first list goes with the request. The view gets both lists back unchanged
            // along with the required flag and the applications from the result.
            api { authorizationCodeSetting(params, domesticCityList) }
            onSuccess {
                view?.hideLoading()
                val resultData = it.resultData as AuthCodeSettingsResult
                val applications = resultData.applications
                val requiredAuthorizationCode = resultData.isRequiredAuthorizationCode
                view?.onAuthorizationCodeSetting(domesticCityList, intlCityList,
                    requiredAuthorizationCode, applications)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    fun getCabinLimit(flightCityList: MutableList<TravelerEntity>) {
        view?.showLoading(true)
        retrofit {
            // The traveler list is passed straight to the international cabin-class request, and
            // the result goes to the view as is, possibly null.
            api { intlFlightCabinClassRequest(flightCityList) }
            onSuccess {
                view?.hideLoading()
                view?.onCabinLimit(it.resultData as FlightCabinLimitResult?)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    fun getFlightQueryInitInfo(requestCode: Int) {
        view?.showLoading()
        retrofit {
            api { flightQueryInitInfo() }
            onSuccess {
                view?.hideLoading()
                // Hiding the error view here clears it after a retry succeeds.
                view?.hideErrorView()
                view?.onQueryInit(it.resultData as IntlFlightEnquiryInit?)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                // The retry lambda calls this method again with the same requestCode, which is
                // used only for this retry.
                view?.showErrorView(error) {
                    getFlightQueryInitInfo(requestCode)
                }
                ToastUtils.showText(error.message)
            }
        }
    }
}
