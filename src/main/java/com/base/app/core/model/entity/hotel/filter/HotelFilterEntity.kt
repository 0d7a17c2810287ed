/*
 * Describes one filter group from the hotel filter data, read by Gson through the SerializedName
 * keys. It holds its items in conditions, a single- or multi-select flag, and city and country
 * names. Items can have a second level of children, which each item's buildChildChildItemList
 * returns, and the methods here read through both levels. The selection readers skip any top-level
 * item whose name equals the localized All string. When an item has children, only the children's
 * selection counts, not the item's own.
 */
package com.base.app.core.model.entity.hotel.filter

import com.google.gson.annotations.SerializedName
import com.base.app.core.R
import com.custom.util.StringUtils
import com.custom.util.UiUtils

import java.io.Serializable

/**
 * 列表筛选具体项
 */
class HotelFilterEntity : Serializable {
    /**
     * 筛选项类型
     */
    @SerializedName("Type")
    var type = 0

    /**
     * 筛选项类型Code
     */
    @SerializedName("TypeCode")
    var typeCode: String? = null

    /**
     * 筛选项类型name
     */
    @SerializedName("TypeName")
    var typeName: String? = null

    /**
     * 筛选项Item的类型
     */
    @SerializedName("FilterType")
    var filterType = 0

    /**
     * 筛选项
     */
    @SerializedName("Conditions")
    var conditions: List<HotelFilterItemEntity>? = null
    /**
     * 是否是多选
     */
    @SerializedName("IsMuitSelect")
    var isMuitSelect = false

    /**
     * 城市Id
     */
    @SerializedName("CityId")
    var cityId: String? = null

    /**
     * 城市名称
     */
    @SerializedName("CityName")
    var cityName: String? = null

    /**
     * 城市英文名称
     */
    @SerializedName("CityName_En")
    var cityName_En: String? = null

    /**
     * 城市日文名称
     */
    @SerializedName("CityName_Jp")
    var cityName_Jp: String? = null

    /**
     * 国家名称
     */
    @SerializedName("CountryName")
    var countryName: String? = null

    /**
     * 国家英文名称
     */
    @SerializedName("CountryName_EN")
    var countryName_EN: String? = null

    /**
     * 国家日文名称
     */
    @SerializedName("CountryName_JP")
    var countryName_JP: String? = null

    /**
     * 复制方法
     */
    fun copy(): HotelFilterEntity {
        val newBean = HotelFilterEntity()
        newBean.apply {
            this.type = this@HotelFilterEntity.type
            this.typeCode = this@HotelFilterEntity.typeCode
            this.typeName = this@HotelFilterEntity.typeName

            this.filterType = this@HotelFilterEntity.filterType
            // The conditions list is shared, not copied, so changes to items show up in both
            // objects.
            this.conditions = this@HotelFilterEntity.conditions

            this.isMuitSelect = this@HotelFilterEntity.isMuitSelect

            this.cityId = this@HotelFilterEntity.cityId
            this.cityName = this@HotelFilterEntity.cityName
            this.cityName_En = this@HotelFilterEntity.cityName_En
            this.cityName_Jp = this@HotelFilterEntity.cityName_Jp
            this.countryName = this@HotelFilterEntity.countryName
            this.countryName_EN = this@HotelFilterEntity.countryName_EN
            this.countryName_JP = this@HotelFilterEntity.countryName_JP
        }
        return newBean
    }

    /**
     * 获取child的所有child
     */
    fun buildChildChildItemList(postion: Int): List<HotelFilterItemEntity> {
        // Any index out of range, including a negative one, returns a new empty list instead of
        // throwing.
        val list = conditions ?: ArrayList()
        return if (postion >= 0 && list.size > postion) {
            // A null child list becomes empty, and ifEmpty then swaps in a new empty list, so the
            // result is never null.
            val subList = list[postion].buildChildChildItemList() ?: ArrayList()
            subList.ifEmpty {
                ArrayList()
            }
        } else {
            val blankList = ArrayList<HotelFilterItemEntity>()
            blankList
        }
    }

    /**
     * 获取所有child
     * 构建childItem
     */
    fun buildChildItemList(): List<HotelFilterItemEntity> {
        // Returns the conditions list object itself, not a copy, so any change to it also changes
        // this group.
        return conditions ?: ArrayList()
    }

    /**
     * 判断是否是多级联动，即是否有child还有child
     */
    fun isChildChild(): Boolean {
        // Stops at the first item that has children. An empty or null conditions list gives false.
        var isCC = false
        val list = conditions ?: ArrayList()
        if (list.isNotEmpty()) {
            for (child in list) {
                val subList = child.buildChildChildItemList() ?: ArrayList()
                if (subList.isNotEmpty()) {
                    isCC = true
                    break
                }
            }
        }
        return isCC
    }

    /**
     * 取选中的所有项
     */
    fun getSelectItemAll(filterType: Int): List<String> {
        val newList = ArrayList<String>()
        val list = conditions ?: ArrayList()
        if (list.isNotEmpty()) {
            // The group's own filterType is compared on every item, so a mismatch returns an empty
            // list without reading any selection. Selected names are collected, and a null name is
            // added as an empty string.
            list.forEach { child ->
                if (this.filterType == filterType && StringUtils.isDifferent(
                        child.name,
                        UiUtils.getStringOrEmpty(R.string.All)
                    )
                ) {
                    // For an item with children, only its selected children are added. For
                    // example, an item with two selected children adds those two names and not its
                    // own.
                    val subList = child.buildChildChildItemList() ?: ArrayList()
                    if (subList.isNotEmpty()) {
                        subList.forEach {
                            if (it.isSelect == true) {
                                newList.add(it.name ?: "")
                            }
                        }
                    } else {
                        if (child.isSelect == true) {
                            newList.add(child.name ?: "")
                        }
                    }
                }
            }
        }
        return newList
    }

    /**
     * 取选中的所有项
     */
    fun getSelectItemAll(): List<String> {
        // Walks the items the same way as the overload above but skips the filterType check and
        // collects ids instead of names. A null id is added as an empty string.
        val newList = ArrayList<String>()
        val list = conditions ?: ArrayList()
        if (list.isNotEmpty()) {
            list.forEach { child ->
                if (StringUtils.isDifferent(
                        child.name,
                        UiUtils.getStringOrEmpty(R.string.All)
                    )
                ) {
                    val subList = child.buildChildChildItemList() ?: ArrayList()
                    if (subList.isNotEmpty()) {
                        subList.forEach {
                            if (it.isSelect == true) {
                                newList.add(it.id ?: "")
                            }
                        }
                    } else {
                        if (child.isSelect == true) {
                            newList.add(child.id ?: "")
                        }
                    }
                }
            }
        }
        return newList
    }

    /**
     * 获取数据源 选中的某项
     */
    fun getSelectPosition(filterType: Int): Int {
        // Returns the index of the first selected top-level condition. It returns -1 if nothing is
        // selected, the list is empty, or this.filterType differs from filterType. Selection in nested
        // children is not checked.
        val list = conditions ?: ArrayList()
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, child ->
                if (this.filterType == filterType && child.isSelect == true) {
                    return index
                }
            }
        }
        return -1
    }
}
