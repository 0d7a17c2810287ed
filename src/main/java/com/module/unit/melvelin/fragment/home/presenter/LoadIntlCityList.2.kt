package com.module.unit.melvelin.fragment.home.presenter

import app.kefu.CityListRepository

// 国际酒店城市
fun HomePresenter.loadIntlCityList() = CityListRepository.getCityList(4)
