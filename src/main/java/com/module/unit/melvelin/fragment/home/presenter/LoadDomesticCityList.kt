package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.model.db.CityEntity

// 1：国内城市
fun loadDomesticCityList(): List<CityEntity> = CityTableUtils.query(1)

// 国内酒店城市
fun HomePresenter.loadDomesticCityList() = CityTableUtils.query(2)
