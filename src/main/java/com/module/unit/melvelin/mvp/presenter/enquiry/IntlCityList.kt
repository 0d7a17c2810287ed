/*
 * Reads locally stored city records through one table query, with no network call.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity

/**
 * 读取国际机票城市列表
 */
fun intlCityList(): List<CityEntity> {
    return CityTableUtils.query(5)
}
