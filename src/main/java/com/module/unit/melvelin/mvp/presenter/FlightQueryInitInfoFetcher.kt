/*
 * Fetches the domestic and international flight query-init data concurrently in the presenter's
 * coroutine scope. It then merges both payloads into one new FlightCabinLimitEntity.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

/**
 * 文件描述：
 * 机票初始化信息获取（国内+国际）
 */
internal class FlightQueryInitInfoFetcher(
    private val presenter: HomePresenter,
) : suspend () -> BaseResp<FlightCabinLimitEntity> {

    override suspend fun invoke(): BaseResp<FlightCabinLimitEntity> {
        // Both requests are started before either is awaited, so they run in parallel rather than
        // one after the other.
        val deferred1 = presenter.async { presenter.requestFlightQueryInit() }
        val deferred2 = presenter.async { presenter.requestIntlQueryInit() }
        val respInit = deferred1.await()
        // The returned wrapper is built from the domestic response; the international response
        // contributes only its resultData.
        val data = BaseResp<FlightCabinLimitEntity>(respInit)
        val cabinLimitEntity = FlightCabinLimitEntity()
        val flightQueryInit = respInit.resultData
        val intlFlightQueryInit = deferred2.await().resultData
        cabinLimitEntity.refreshData(flightQueryInit, intlFlightQueryInit)
        data.resultData = cabinLimitEntity
        return data
    }

}
