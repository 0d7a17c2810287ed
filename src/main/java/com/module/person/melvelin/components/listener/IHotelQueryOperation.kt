/*
 * Declares the hotel search requests: a city list by request type with an optional callback, and
 * the filters for one city.
 */
package com.module.person.melvelin.components.listener

interface IHotelQueryOperation {

    /**
     * 获取城市列表
     */
    fun getHotelCityList(requestType: Int, isDisplay: Boolean, listener: (() -> Unit)? = null)

    /**
     * 获取筛选条件
     */
    fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean)
}
