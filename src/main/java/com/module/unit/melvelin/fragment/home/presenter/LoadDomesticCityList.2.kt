package com.module.unit.melvelin.fragment.home.presenter

import app.kefu.CityListRepository

// 国内酒店城市
fun HomePresenter.loadDomesticCityList() = CityListRepository.getCityList(2)
