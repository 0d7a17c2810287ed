/*
 * Suspends while requesting the international flight city list from the city API.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper

suspend fun fetchIntlCityList() = NetHelper.getInstance().apiCity().getIntlFlightCityList()
