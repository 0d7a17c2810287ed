/*
 * A row model for a city picker list: each instance is one row, and multiType, returned through
 * itemType, decides how the adapter lays it out. Rows are built from a CityEntity, from a hotel
 * filter search item, or from just a type and a title. The constructors that take a city pass it
 * to refreshCityInfo, which copies the city's display fields into plain strings so the row can be
 * bound without reading the entity again. The getters at the end still read cityItem directly.
 */
package com.base.app.core.widget.city.entity

import com.custom.util.ResUtils
import com.custom.util.StrUtil as StrUtils
import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.custom.util.StringUtils
import com.custom.util.UiUtils
import java.io.Serializable

/**
 * Description:城市选择器
 */
class CityMultiEntity : MultiItemEntity, Serializable {
    var multiType: Int = 0
    var selectType = 0

    //真实城市信息
    var cityItem: CityEntity? = null

    //额外的酒店搜索
    var filterSearchItem: HotelFilterSearchEntity? = null

    //是否机场
    var isAirport: Boolean = false

    //是否附近
    var isNear: Boolean = false

    //历史城市
    var isHistory: Boolean = false

    //类型标题
    var tagTitle: String = ""

    //排序
    var sortRank: Int = 0

    //标准显示
    var longNameShow: String = ""
    var cityTagShow = ""
    var distanceShow = ""
    var codeShow = ""
    var cityNameShow = ""
    var nameShow = ""
    var nationNameShow: String = ""

    //搜索位置
    var searchIndex: Int = 0

    /**
     * With a null city, isAirport ends false and every display string ends empty. isNear is set by
     * comparing expand1 with the localized Near text.
     */
    private fun refreshCityInfo(cityInfo: CityEntity?) {
        val airport = cityInfo != null && cityInfo.isAirport
        isNear = StrUtils.isEquals(cityInfo?.expand1, UiUtils.getStringOrEmpty(R.string.Near))
        isAirport = airport
        cityItem = cityInfo
        longNameShow = cityInfo?.longNameShow.orEmpty()

        cityTagShow = cityInfo?.expand1.orEmpty()
        distanceShow = cityInfo?.expand2.orEmpty()
        // Airport rows show the entity's code and other rows show its cityCode. The !! is reached
        // only when airport is true, and that requires cityInfo to be non-null.
        codeShow = if (airport) cityInfo!!.code.orEmpty() else cityInfo?.cityCode.orEmpty()

        cityNameShow = cityInfo?.cityNameShow.orEmpty()
        nameShow = cityInfo?.nameShow.orEmpty()
        nationNameShow = cityInfo?.nationName.orEmpty()
    }

    constructor()

    constructor(itemType: Int)  {
        this.multiType = itemType
    }

    constructor(itemType: Int, titleName: String) {
        multiType = itemType
        tagTitle = titleName
    }

    constructor(itemType: Int, titleName: String, cityItem: CityEntity?) {
        this.multiType = itemType
        this.tagTitle = titleName
        refreshCityInfo(cityItem)
    }

    /** 搜索类型，增加搜索位置 */
    constructor(searchIndex: Int, itemType: Int, titleName: String, cityItem: CityEntity?) {
        this.searchIndex = searchIndex
        this.multiType = itemType
        this.tagTitle = titleName
        refreshCityInfo(cityItem)
    }

    /**
     * Filter-search rows use item type 10 and carry no city, so the city-based getters below
     * return empty strings for them.
     */
    constructor(filterSearchItem: HotelFilterSearchEntity) {
        this.multiType = 10
        this.filterSearchItem = filterSearchItem
    }

    override val itemType: Int get() {
        return multiType
    }

    /**
     * Reads nameShow from cityItem on each call rather than using the nameShow field copied at
     * construction.
     */
    val displayCityName: String get() {
        val nameShow = cityItem?.nameShow.orEmpty()
        return if (StrUtils.isNotEmpty(nameShow)) nameShow else ""
    }

    val code: String get() {
        return cityItem?.code.orEmpty()
    }

    val imagerUrl: String get() {
        return cityItem?.cityImgURl.orEmpty()
    }

    /** 定位城市名称 */
    val locationCityName: String get() {
        // Falls back to the localized location-off text when there is no city or its nameShow is
        // null. An empty nameShow is returned unchanged.
        return cityItem?.nameShow ?: ResUtils.getStr(R.string.LocationNotTurnOn)
    }

}
