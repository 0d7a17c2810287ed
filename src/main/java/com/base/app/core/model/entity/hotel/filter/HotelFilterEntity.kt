package com.base.app.core.model.entity.hotel.filter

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
    var Type = 0

    /**
     * 筛选项类型Code
     */
    var TypeCode: String? = null

    /**
     * 筛选项类型name
     */
    var TypeName: String? = null

    /**
     * 筛选项Item的类型
     */
    var FilterType = 0

    /**
     * 筛选项
     */
    var Conditions: List<HotelFilterItemEntity>? = null
    /**
     * 是否是多选
     */
    var IsMuitSelect = false

    /**
     * 城市Id
     */
    var CityId: String? = null

    /**
     * 城市名称
     */
    var CityName: String? = null

    /**
     * 城市英文名称
     */
    var CityName_En: String? = null

    /**
     * 城市日文名称
     */
    var CityName_Jp: String? = null

    /**
     * 国家名称
     */
    var CountryName: String? = null

    /**
     * 国家英文名称
     */
    var CountryName_EN: String? = null

    /**
     * 国家日文名称
     */
    var CountryName_JP: String? = null

    /**
     * 复制方法
     */
    fun copy(): HotelFilterEntity {
        val newBean = HotelFilterEntity()
        newBean.apply {
            this.Type = this@HotelFilterEntity.Type
            this.TypeCode = this@HotelFilterEntity.TypeCode
            this.TypeName = this@HotelFilterEntity.TypeName

            this.FilterType = this@HotelFilterEntity.FilterType
            // The Conditions list is shared, not copied, so changes to items show up in both
            // objects.
            this.Conditions = this@HotelFilterEntity.Conditions

            this.IsMuitSelect = this@HotelFilterEntity.IsMuitSelect

            this.CityId = this@HotelFilterEntity.CityId
            this.CityName = this@HotelFilterEntity.CityName
            this.CityName_En = this@HotelFilterEntity.CityName_En
            this.CityName_Jp = this@HotelFilterEntity.CityName_Jp
            this.CountryName = this@HotelFilterEntity.CountryName
            this.CountryName_EN = this@HotelFilterEntity.CountryName_EN
            this.CountryName_JP = this@HotelFilterEntity.CountryName_JP
        }
        return newBean
    }

    /**
     * 获取child的所有child
     */
    fun buildChildChildItemList(postion: Int): List<HotelFilterItemEntity> {
        val list = Conditions ?: ArrayList()
        // An out-of-range position gives an empty list, never an exception. A null child list also
        // gives an empty list.
        return if (list.size > postion) {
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
        return Conditions ?: ArrayList()
    }

    /**
     * 判断是否是多级联动，即是否有child还有child
     */
    fun isChildChild(): Boolean {
        // True as soon as any condition has a non-empty child list, meaning the group is at least
        // two levels deep.
        var isCC = false
        val list = Conditions ?: ArrayList()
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
        val list = Conditions ?: ArrayList()
        if (list.isNotEmpty()) {
            list.forEach { child ->
                if (FilterType == filterType && StringUtils.isDifferent(
                        child.name,
                        UiUtils.getStringOrEmpty(R.string.All)
                    )
                ) {
                    val subList = child.buildChildChildItemList() ?: ArrayList()
                    // When a condition has children, only its selected children are collected; the
                    // condition's own flag is then ignored.
                    if (subList.isNotEmpty()) {
                        subList.forEach {
                            if (it.isSelect == true) {
                                // Null names are added as empty strings, so the list keeps one
                                // entry per selected item.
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
        val newList = ArrayList<String>()
        val list = Conditions ?: ArrayList()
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
                                // Null ids are added as empty strings, so the count matches the
                                // number of selected items.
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
        // selected, the list is empty, or FilterType differs from filterType. Selection in nested
        // children is not checked.
        val list = Conditions ?: ArrayList()
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, child ->
                if (FilterType == filterType && child.isSelect == true) {
                    return index
                }
            }
        }
        return -1
    }
}
