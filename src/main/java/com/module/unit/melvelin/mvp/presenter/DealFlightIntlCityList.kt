/*
 * Builds the international city picker list on the IO dispatcher, in the same way as the domestic
 * variant, but takes a non-null list.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.model.db.CityEntity
import com.base.app.core.util.CityHandleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dealFlightIntlCityList(intlCitys: List<CityEntity>) =
    withContext(Dispatchers.IO) {
        CityHandleUtil.handleIntlCityList(intlCitys, 0)
    }
