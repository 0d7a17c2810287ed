/*
 * Keeps the hotel list filter state: sort, tax type, the full filter groups and the quick filters
 * shown on the home page. It also keeps the two selection views in step. resetQuickFilter copies
 * selection from the full filter items into the matching quick filters, and resetFilter copies it
 * the other way. A match needs the group type to equal the quick filter's conditionType and the
 * item id to equal its conditionId, with two blank ids counting as equal. copy is shallow, so both
 * beans share the same lists and items.
 */
package com.base.app.core.model.entity.hotel.filter

import com.custom.util.StringUtils

/**
 * 筛选bean
 * 用于保存筛选条件
 */
class HotelFilterBean {
    /**
     * 排序
     */
    var sortId = 0

    /**
     * 含税类型
     */
    var includedTaxType = 0

    /**
     * 具体筛选项 列表
     */
    var filterList: List<HotelFilterEntity>? = null

    /**
     * 首页快筛 选中项
     */
    var quickFilterList: List<HotelQuickFilterEntity>? = null

    /**
     * 复制
     */
    fun copy(): HotelFilterBean {
        return HotelFilterBean().apply {
            this.sortId = this@HotelFilterBean.sortId
            this.includedTaxType = this@HotelFilterBean.includedTaxType
            this.filterList = this@HotelFilterBean.filterList
            this.quickFilterList = this@HotelFilterBean.quickFilterList
        }
    }

    /**
     * 根据整体对 首页快筛 进行 匹配
     */
    fun resetQuickFilter() {
        // Null lists become empty lists, so nothing happens unless both lists have items.
        val filterList = filterList ?: ArrayList()
        val quickFilterList = quickFilterList ?: ArrayList()
        if (filterList.isNotEmpty() && quickFilterList.isNotEmpty()) {
            quickFilterList.forEach { quick ->
                filterList.forEach { filterEntity ->
                    if (filterEntity.type == quick.conditionType && filterEntity.conditions != null) {
                        filterEntity.conditions?.forEach { child ->
                            if (StringUtils.isSameOrBothBlank(child.id, quick.conditionId)) {
                                // If several items in a group match, the last one visited decides
                                // the quick filter's state.
                                quick.isSelected = child.isSelect
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据首页快筛 对 整体 进行 匹配
     */
    fun resetFilter() {
        val filterList = filterList ?: ArrayList()
        val quickFilterList = quickFilterList ?: ArrayList()
        if (filterList.isNotEmpty() && quickFilterList.isNotEmpty()) {
            quickFilterList.forEach { quick ->
                filterList.forEach { filterEntity ->
                    if (filterEntity.type == quick.conditionType && filterEntity.conditions != null) {
                        var isMatch = false
                        filterEntity.conditions?.forEach { child ->
                            if (StringUtils.isSameOrBothBlank(child.id, quick.conditionId)) {
                                // Every matching item takes the quick filter's state, whether that
                                // is selected or not.
                                child.toggleChecked = quick.isSelected
                                isMatch = true
                            }
                        }
                        // In a single-select group, a selected quick filter also unchecks the
                        // other items. For example, with items A, B and C and quick id B, only B
                        // stays checked.
                        if (quick.isSelected && isMatch && !filterEntity.isMuitSelect) {
                            filterEntity.conditions?.forEach { child ->
                                child.toggleChecked =
                                    StringUtils.isSameOrBothBlank(child.id, quick.conditionId)
                            }
                        }
                    }
                }
            }
        }
    }
}
