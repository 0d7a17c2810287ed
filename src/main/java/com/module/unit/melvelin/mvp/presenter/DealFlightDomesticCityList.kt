/*
 * Builds the domestic city picker list on the IO dispatcher so the work stays off the caller's
 * thread.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.model.db.CityEntity
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.widget.city.entity.CityMultiEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dealFlightDomesticCityList(domesticCitys: List<CityEntity>?): List<CityMultiEntity> {
    return withContext(Dispatchers.IO) {
        // A null input is passed to the helper as it is.
        CityHandleUtil.handleDomesticCityList(domesticCitys, 0)
    }
}
