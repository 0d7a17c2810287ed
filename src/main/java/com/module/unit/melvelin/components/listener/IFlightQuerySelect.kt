/*
 * Declares the flight query picker's side of a two-way contract: init takes a nullable activity
 * and IFlightQueryOperation to call back into. City lists come back through setCityList, which
 * receives a FlightPickerCityEntity as getFlightCityList does.
 */
package com.module.unit.melvelin.components.listener

import androidx.fragment.app.FragmentActivity

import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.module.unit.melvelin.components.query.FlightPickerCityEntity

/**
 * Extends IActivityResult, so implementers also take forwarded activity results;
 * updateCabinLimit's isFirst defaults to false.
 */
interface IFlightQuerySelect : IActivityResult {
    //初始化提供访问权
    fun init(activity: FragmentActivity?, iFlightQueryOperation: IFlightQueryOperation?)

    //设置行程类型(多程调用)
    fun setTravelType(travelType: Int)

    //皮肤设置
    fun setThemeStyle(themeStyle: ThemeEntity?)

    //权限设置
    fun setSetting(permissions: PermissionsEntity?)

    //获取城市列表回调
    fun setCityList(pickerCity: FlightPickerCityEntity?, domesticCityList: List<CityMultiEntity>,
                                 intlCityList: List<IntlCityMultiEntity>)

    //设置查询模块
    fun updateCabinLimit(cabinLimits: FlightCabinLimitEntity?, isFirst: Boolean = false)

    //刷新配置,清除查询配置
    fun refreshQueryData()

}
