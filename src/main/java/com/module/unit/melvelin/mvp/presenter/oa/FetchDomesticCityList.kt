/*
 * Suspends while requesting the domestic flight city list from the city API.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper

suspend fun fetchDomesticCityList() = NetHelper.getInstance().apiCity().getFlightCityListNew()
