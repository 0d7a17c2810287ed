/*
 * Fetches the flight city list from the city API service.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper

suspend fun networkDomesticCityList() = NetHelper.getInstance().apiCity().getFlightCityListNew()
