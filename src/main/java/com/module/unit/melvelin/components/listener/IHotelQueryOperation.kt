/*
 * Declares hotel query requests for city lists and filter lists, with an optional callback on
 * city-list completion.
 */
package com.module.unit.melvelin.components.listener

interface IHotelQueryOperation {

    /**
     * [listener]国内外城市列表均请求返回回调
     */
    fun getHotelCityList(requestType: Int, isDisplay: Boolean, listener: (() -> Unit)? = null)

    /**
     * 获取查询所需查询的列表（国际/国内）
     */
    fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean)
}
