package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity

// 5：国际城市
fun loadIntlCityList(): List<CityEntity> = CityTableUtils.query(5)

// 国际酒店城市
fun HomePresenter.loadIntlCityList() = CityTableUtils.query(4)
