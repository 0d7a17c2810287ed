/*
 * Loads the international hotel city list from the local city table on the IO dispatcher and
 * passes it to the view. If the table is empty, it asks the presenter to fetch the list over the
 * network.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.third.db.CityTableUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HotelIntlCityListLoader(
    private val isDisplay: Boolean,
    private val presenter: HomePresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = withContext(Dispatchers.IO) {
            CityTableUtils.query(4)
        }
        if (list.isNotEmpty()) {
            if (isDisplay) {
                presenter.view?.hideLoading()
            }
            // toMutableList creates a new mutable list for the view, so the queried list is not
            // handed over directly.
            presenter.view?.getHotelIntlCityListSuccess(list.toMutableList(), isDisplay)
        } else {
            presenter.getNetworkHotelIntlCityList(isDisplay)
        }
    }

}
