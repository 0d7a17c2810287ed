package com.module.unit.melvelin.mvp.presenter.enquiry

import app.kefu.CityListRepository

/**
 * Reads back what dealCityResult saves under key 1 after a network load.
 */
internal suspend fun domesticCityList() =
    CityListRepository.instance.getCityList(1)
