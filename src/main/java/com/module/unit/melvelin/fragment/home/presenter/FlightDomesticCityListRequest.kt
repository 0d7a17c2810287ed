/*
 * Fetches flight cities through getFlightCityListNew; the suspending invoke operator lets a
 * coroutine call the instance like a function.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.hs.net.base.BaseResp

class FlightDomesticCityListRequest() {
    suspend operator fun invoke(): BaseResp<List<CityFlightResult>> {
        return NetHelper.getInstance().apiCity().getFlightCityListNew()
    }
}
