/*
 * Runs the settings-and-permission request and the OA query-init request concurrently in the
 * presenter's coroutine scope, refreshes the shared config from the first, then returns the second
 * response.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

/**
 * Loads settings/config and the OA flight query initialization payload for the selected route.
 */
internal suspend fun FlightQueryNewPresenter.fetchOaFlightQueryInit(
    authorizationCode: String?,
    routeId: String?,
    businessType: Int
): BaseResp<OAFlightQueryInit?> {
    val configDeferred = async {
        NetHelper.instance().apiKt().getSettingsAndPermission()
    }
    val initDeferred = async {
        val params = linkedMapOf<String, Any?>(
            "AuthorizationCode" to authorizationCode,
            "RouteId" to routeId
        )
        val requestBody = TravelUtils.mapToJsonRequestBody(params)

        val apiService = NetHelper.instance().apiKt()
        // The domestic flight business type uses the domestic init endpoint; every other type goes
        // to the international one.
        if (businessType == BusinessOptions.Flight) {
            apiService.getOAFlightQueryInit(requestBody)
        } else {
            apiService.getOAIntlFlightQueryInit(requestBody)
        }
    }

    // Awaiting the config first means ConfigResp is refreshed before the caller receives the init
    // result.
    val configResp = configDeferred.await()
    ConfigResp.refreshData(configResp)

    return initDeferred.await()
}
