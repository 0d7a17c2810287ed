/*
 * Starts the domestic and international init requests concurrently, merges the international
 * result into the domestic data, and returns the domestic response.
 */
package com.module.person.melvelin.mvp.presenter

import com.base.hs.net.base.BaseResp
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity

import kotlinx.coroutines.async

suspend fun HomePresenter.loadFlightQueryInit(): BaseResp<PersonFlightCabinLimitEntity> {
    val domesticDeferred = async { fetchFlightIndexInit() }
    val intlDeferred = async { fetchIntlFlightQueryInit() }

    val domesticResp = domesticDeferred.await()
    // With no domestic data the response is returned unchanged and initQuery is skipped.
    val data = domesticResp.resultData ?: return domesticResp
    data.initQuery(intlDeferred.await())

    return domesticResp
}
