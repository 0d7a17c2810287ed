/*
 * Loads the start-up data for the flight query by running three requests concurrently: settings
 * and permissions, domestic init and international init. It then merges both init payloads into
 * one FlightCabinLimitEntity, wrapped in a response built from the domestic reply.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.manage.ConfigResp
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

internal suspend fun FlightQueryNewPresenter.loadFlightQueryInit(): BaseResp<FlightCabinLimitEntity> {
    val settingAndPermissionApi = async { fetchSettingAndPermission() }
    val respQueryInitApi = async { fetchFlightIndexInitInfo() }
    val respIntlQueryInitApi = async { fetchIntlFlightQueryInit() }

    // Settings reach ConfigResp before the merged entity is built, and an exception from any
    // awaited request is rethrown here.
    ConfigResp.refreshData(settingAndPermissionApi.await())
    return respQueryInitApi.await().let {
        BaseResp<FlightCabinLimitEntity>(it).apply {
            resultData = FlightCabinLimitEntity().apply {
                refreshData(it.resultData, respIntlQueryInitApi.await().resultData)
            }
        }
    }
}
