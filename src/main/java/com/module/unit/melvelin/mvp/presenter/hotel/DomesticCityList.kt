/*
 * Reads cities from the local city table as a suspend call; loadDomesticCityList runs it on the IO
 * dispatcher.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity

/**
 * 入口：[HotelQueryNewPresenter.getDomesticCityList]
 * 用途：获取国内城市列表
 * 所在文件：com/module/unit/melvelin/mvp/presenter/hotel/HotelQueryNewPresenter.kt
 * 说明：从本地城市仓库读取类型为 2 的国内城市列表
 */
internal suspend fun domesticCityList(): List<CityEntity> {
    return CityTableUtils.query(2)
}
