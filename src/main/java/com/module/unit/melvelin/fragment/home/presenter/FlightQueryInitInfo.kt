/*
 * Starts the default and international flight init requests concurrently, then merges both result
 * data into one new FlightCabinLimitEntity. That entity is returned inside a response built from
 * the default reply.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

suspend fun HomePresenter.queryInitInfo(): BaseResp<FlightCabinLimitEntity> {
    val defConQueryInit = async {
        respQueryInitApi()
    }
    //国际舱等
    val intlConQueryInit = async {
        fetchIntlQueryInit()
    }

    // Both requests are already running at this point, so awaiting the default one first still
    // lets them overlap.
    val queryInitResp = defConQueryInit.await()
    val resp = BaseResp<FlightCabinLimitEntity>(queryInitResp)
    val data = FlightCabinLimitEntity()
    data.refreshData(
        queryInitResp.resultData,
        intlConQueryInit.await().resultData
    )

    resp.resultData = data
    return resp
}
