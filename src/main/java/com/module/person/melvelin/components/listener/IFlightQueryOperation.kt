/*
 * Declares the flight search requests: the initial query info, and the city list for one picker
 * entity.
 */
package com.module.person.melvelin.components.listener

import com.module.person.melvelin.components.query.PFlightPickerCityEntity

interface IFlightQueryOperation {
    /**
     * 获取机票查询初始信息
     */
    fun getFlightQueryInitInfo()

    /**
     * 获取机票城市列表
     */
    fun getFlightCityList(pickerCity: PFlightPickerCityEntity)
}
