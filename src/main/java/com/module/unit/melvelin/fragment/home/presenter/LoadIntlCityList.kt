package com.module.unit.melvelin.fragment.home.presenter

import app.kefu.CityListRepository
import com.base.app.core.model.db.CityEntity

// 5：国际城市
fun loadIntlCityList(): List<CityEntity> = CityListRepository.instance.getCityList(5)
