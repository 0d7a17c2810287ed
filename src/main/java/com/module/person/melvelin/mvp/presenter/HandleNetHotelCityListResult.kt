/*
 * Converts network hotel city results into city entities on the IO dispatcher, hides loading only
 * when displaying, caches them in the background, then passes a mutable copy to the view's
 * international or domestic success callback.
 */
package com.module.person.melvelin.mvp.presenter

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.util.CityDataParser
import com.base.hs.net.ThreadUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleNetHotelCityListResult(
    presenter: com.module.person.melvelin.mvp.presenter.HomePresenter,
    isDisplay: Boolean,
    isIntl: Boolean,
    listener: (() -> Unit)?,
    cityCarList: List<CityHotelResult>
) {
    // Parsing runs on the IO dispatcher; the steps after it continue in the caller's context once
    // conversion finishes.
    val cityEntities = withContext(Dispatchers.IO) {
        CityDataParser.hotelCityEntities(isIntl, cityCarList)
    }
    if (isDisplay) {
        presenter.view?.hideLoading()
    }
    // Store the converted cities in the background: type 4 for international hotels, 2 for domestic ones
    ThreadUtil.execute { CityTableUtils.saveCitys(cityEntities, if (isIntl) 4 else 2) }
    if (isIntl) {
        presenter.view?.getHotelIntlCityListSuccess(cityEntities.toMutableList(), isDisplay)
    } else {
        // Only the domestic callback receives the listener; international results ignore it.
        presenter.view?.getHotelDomesticCityListSuccess(cityEntities.toMutableList(), isDisplay, listener)
    }
}
