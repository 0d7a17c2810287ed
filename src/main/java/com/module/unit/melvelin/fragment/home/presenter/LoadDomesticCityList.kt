package com.module.unit.melvelin.fragment.home.presenter

import app.kefu.CityListRepository
import com.base.app.core.model.db.CityEntity

// 1：国内城市
fun loadDomesticCityList(): List<CityEntity> = CityListRepository.instance.getCityList(1)
