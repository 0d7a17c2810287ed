/*
 * Holds the flight list's search key, sort, full filter list, quick-filter chips, direct-flight
 * filter and tax flag, and keeps the chips and full filters in step. A query result seeds it
 * through setFlightFilter or setIntlFlightFilter. resetQuickFilter copies check states from
 * filterList into quickFilterList, and resetFilter pushes them back the other way. Quick filter
 * type 10 has no filterList counterpart and mirrors isIncludedTax, inverted. The count methods
 * total the selected items.
 */
package com.base.app.core.model.entity.flight

import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.domestic.FilterItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripFilterInfoEntity
import com.base.app.core.model.entity.flight.domestic.QuickFilterEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.custom.util.StringUtils

class FlightFilterBean {

    var searchKey: String? = null

    var sort = 0

    var filterList: List<FilterEntity>? = null

    var quickFilterList: List<QuickFilterEntity>? = null

    /**
     * Filled from directFlyFilter. getFilterCount counts it, but neither reset method touches it.
     */
    var filterOnly: FilterEntity? = null

    /**
     * Inverse of the type-10 quick filter: when that chip is checked, isIncludedTax is false.
     */
    var isIncludedTax = false

    /**
     * Takes filterList, filterOnly and isIncludedTax from the other bean by reference, and keeps
     * this bean's searchKey, sort and quickFilterList. It then re-syncs the chips. A null argument
     * does nothing.
     */
    fun refreshData(flightFilter: FlightFilterBean?) {
        flightFilter?.apply {
            this@FlightFilterBean.filterList = this.filterList
            this@FlightFilterBean.filterOnly = this.filterOnly
            this@FlightFilterBean.isIncludedTax = this.isIncludedTax
            this@FlightFilterBean.resetQuickFilter()
        }

    }

    /**
     * Copies chip states into the full filters. For each non-tax chip, every item in a same-type
     * filter whose itemValue matches the chip takes the chip's check state. For example, a checked
     * type-3 chip "X" checks item "X" in the type-3 filter, and the "全部" item there is then
     * unchecked.
     */
    fun resetFilter() {
        if (StringUtils.hasContent(filterList) && StringUtils.hasContent(quickFilterList)) {
            quickFilterList?.forEach {
                if (it.filterType == 10) {//是否含税
                    isIncludedTax = !it.isChecked;
                } else {
                    filterList?.forEach { filterEntity ->
                        if (filterEntity.filterType == it.filterType && StringUtils.hasContent(
                                filterEntity.items
                            )
                        ) {
                            var resetItem: FilterItemEntity? = null
                            filterEntity.items.forEach { item ->
                                if (StringUtils.isSameOrBothBlank(item.itemValue, it.itemValue)) {
                                    item.isChecked = it.isChecked;
                                    resetItem = item;
                                }
                            }
                            // Runs only when some item matched the chip, so a chip with no match
                            // leaves the filter's "全部" item alone.
                            resetItem?.let { reset ->
                                filterEntity.items.forEach { item ->
                                    if (StringUtils.isSameOrBothBlank(
                                            item.itemValue,
                                            "全部"
                                        )
                                    ) {
                                        item.isChecked = false
                                    }
                                }
                                /**
                                 * 如果选中的不是全部，就看有没有选中过
                                 */
                                if (filterEntity.selectItemAll.isEmpty()) {
                                    // If selectItemAll is empty after the toggle, only the
                                    // "全部" item ends up checked.
                                    filterEntity.items.forEach { item ->
                                        item.isChecked =
                                            StringUtils.isSameOrBothBlank(item.itemValue, "全部")
                                    }
                                }
                            }

                        }
                    }
                }

            }
        }
    }

    /**
     * 重置快速筛选
     */
    fun resetQuickFilter() {
        // Copies full-filter states onto the chips. When several items match one chip, the last
        // match in items decides the chip's state. Nothing changes unless hasContent accepts both
        // lists.
        if (StringUtils.hasContent(filterList) && StringUtils.hasContent(quickFilterList)) {
            quickFilterList?.forEach {
                if (it.filterType == 10) {//是否含税
                    it.isChecked = !isIncludedTax;
                } else {
                    filterList?.forEach { filterEntity ->
                        if (filterEntity.filterType == it.filterType && StringUtils.hasContent(
                                filterEntity.items
                            )
                        ) {
                            filterEntity.items.forEach { item ->
                                if (StringUtils.isSameOrBothBlank(item.itemValue, it.itemValue)) {
                                    it.isChecked = item.isChecked;
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Unlike the domestic overload, this leaves searchKey and filterOnly holding whatever they
     * held before.
     */
    fun setIntlFlightFilter(queryResult: IntlFlightQueryResult?) {
        queryResult?.apply {
            this@FlightFilterBean.sort = this.sort
            this@FlightFilterBean.filterList = this.intlFlightFilters
            this@FlightFilterBean.quickFilterList = this.quickFilters
        }

    }

    fun setFlightFilter(queryResult: FlightQueryResult?) {
        queryResult?.apply {
            this@FlightFilterBean.searchKey = this.searchKey
            this@FlightFilterBean.sort = this.sort
            this@FlightFilterBean.filterList = this.flightFilters
            this@FlightFilterBean.quickFilterList = this.quickFilters
            this@FlightFilterBean.filterOnly = this.directFlyFilter
        }

    }

    /**
     * quickFilterList is not set here and keeps its old value.
     */
    fun setFlightFilter(queryfilter: FlightRoundTripFilterInfoEntity?) {
        queryfilter?.apply {
            this@FlightFilterBean.searchKey = this.searchKey
            this@FlightFilterBean.sort = this.sort
            this@FlightFilterBean.filterList = this.flightFilters
            this@FlightFilterBean.filterOnly = this.directFlyFilter
        }
    }

    /**
     * The copy is shallow. Both lists are new, but the entities inside them and filterOnly are
     * shared, so checking an item through the copy also changes the original.
     */
    fun copy(): FlightFilterBean {
        val copyBean = FlightFilterBean()
        copyBean.searchKey = this.searchKey
        copyBean.sort = this.sort
        copyBean.filterList = this.filterList?.toMutableList()
        copyBean.quickFilterList = this.quickFilterList?.toMutableList()
        copyBean.filterOnly = this.filterOnly
        copyBean.isIncludedTax = this.isIncludedTax
        return copyBean
    }

    /**
     * Adds up the sizes of every filter's selectItemAll, plus filterOnly's when it has items. It
     * collects into a list, not a set, so repeats count. For example, selections of 2 and 1 plus 1
     * direct-flight selection give 4.
     */
    fun getFilterCount(): Int {
        val selectItems = mutableListOf<String>()
        if (StringUtils.hasContent(filterList)) {
            filterList?.forEach {
                selectItems.addAll(it.selectItemAll)
            }
        }
        if (filterOnly != null && StringUtils.hasContent(filterOnly?.items)) {
            filterOnly?.selectItemAll?.let {
                selectItems.addAll(it)
            }
        }
        return selectItems.size
    }

    /**
     * Adds 1 when tax is excluded, so 4 selections with isIncludedTax false give 5. With no
     * filterList content the result is 0, even if filterOnly had selections.
     */
    fun getIntlFilterCount(): Int {
        var count = getFilterCount()
        if (StringUtils.hasContent(filterList)) {
            count += if (!isIncludedTax) 1 else 0//是否含税
        } else {
            count = 0
        }
        return count
    }
}
