package com.module.unit.melvelin.components.listener

import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.module.unit.melvelin.components.query.FlightPickerCityEntity

/**
 * getFlightCityList pairs with IFlightQuerySelect.setCityList, which also receives a
 * FlightPickerCityEntity.
 */
interface IFlightQueryOperation {
    //初始化查询配置信息（也可刷新做配置清空）
    fun getFlightQueryInitInfo()

    //获取查询的城市列表
    fun getFlightCityList(pickerCity: FlightPickerCityEntity?, requestType: Int)

    //获取查询仓位等级的列表
    fun getFlightCabinClass(businessType: Int, travelers: List<TravelerEntity>?, cabinLimit: FlightCabinLimitEntity?)

}
