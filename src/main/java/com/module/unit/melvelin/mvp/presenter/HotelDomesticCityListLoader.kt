/*
 * Loads the domestic hotel city list from the local city table off the main thread. If the table
 * is empty, it falls back to a network request through the presenter.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.third.db.CityTableUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HotelDomesticCityListLoader(
    private val isDisplay: Boolean,
    private val presenter: HomePresenter,
    private val listener: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The table query runs on the IO dispatcher, and execution resumes on the caller's context
        // before the view is touched.
        val list = withContext(Dispatchers.IO) {
            CityTableUtils.query(2)
        }
        if (list.isNotEmpty()) {
            // Loading is hidden only on the local path, since no network call follows it.
            if (isDisplay) {
                presenter.view?.hideLoading()
            }
            presenter.view?.getHotelDomesticCityListSuccess(list, isDisplay, listener)
        } else {
            presenter.getNetworkHotelDomesticCityList(isDisplay, listener)
        }
    }

}
