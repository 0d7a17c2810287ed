package com.module.unit.melvelin.mvp.presenter.enquiry

import app.kefu.CityListRepository
import com.base.app.core.model.db.CityEntity

/**
 * 读取国际机票城市列表
 */
fun intlCityList(): List<CityEntity> {
    // Not suspending, so callers receive the list synchronously, unlike networkIntlCityList.
    return CityListRepository.getCityList(5)
}
