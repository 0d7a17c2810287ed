/*
 * Loads the flight enquiry start-up data by running three requests concurrently in the presenter's
 * scope. It refreshes shared config first, then merges the query data and preferences.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.model.entity.flight.intlFlight.IntlFlightEnquiryInit
import com.base.app.core.model.manage.ConfigResp
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

suspend fun EnquiryQueryPresenter.flightQueryInitInfo(): BaseResp<IntlFlightEnquiryInit> {
    val configKt = async { settingsAndPermission() }
    val respPreference = async { enquiryPreferences() }
    val intlFlightEnquiryInit = async { respQueryApi() }
    ConfigResp.refreshData(configKt.await())
    val enquiryInit = intlFlightEnquiryInit.await()
    val baseResp = BaseResp<IntlFlightEnquiryInit>(enquiryInit).apply {
        // Swaps in an empty result object so that refreshData below fills it from the raw response
        // plus the awaited preferences.
        setResultData(IntlFlightEnquiryInit())
    }
    baseResp.resultData?.refreshData(enquiryInit, respPreference.await())
    return baseResp
}
