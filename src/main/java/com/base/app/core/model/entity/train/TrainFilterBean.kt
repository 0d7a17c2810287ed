/*
 * Holds the train list's sort value, the filter groups from a query result, the quick-filter chips
 * and the has-seats switch, and keeps the two filter views in step. setTrainFilter loads both
 * lists from a TrainQueryResult. resetFilter pushes chip checks into the matching filter items,
 * and resetQuickFilter pulls item checks back into the chips. A chip matches items by filter type
 * and by item key against its itemValue, while the type-9 chip maps to isOnlyHasSeats instead of
 * an item. copy and refreshData let edits happen on a separate bean and then hand its state back.
 */
package com.base.app.core.model.entity.train

import com.base.app.core.model.entity.flight.domestic.QuickFilterEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.entity.train.filter.TrainFilterEntity
import com.base.app.core.model.entity.train.filter.TrainFilterItemEntity
import com.custom.util.StringUtils
import java.io.Serializable

class TrainFilterBean: Serializable {
    var sort = 0
    var filterList: MutableList<TrainFilterEntity>? = null
    var quickFilterList: MutableList<QuickFilterEntity>? = null
    var isOnlyHasSeats = false// 是否有票

    /**
     * Copies the lists but not their elements, so the copy shares every TrainFilterEntity and
     * QuickFilterEntity. Toggling isChecked on an item in the copy also changes it here, while
     * adding or removing list entries does not.
     */
    fun copy(): TrainFilterBean {
        val flightFilter = TrainFilterBean()
        flightFilter.sort = this.sort
        flightFilter.filterList = if (filterList != null) ArrayList(filterList!!) else null
        flightFilter.quickFilterList =
            if (quickFilterList != null) ArrayList(quickFilterList!!) else null
        flightFilter.isOnlyHasSeats = this.isOnlyHasSeats

        return flightFilter
    }

    /**
     * 筛选中的数量（每个选中的筛选项各算一条，有票筛选另算一条）
     */
    val filterCount: Int
        get() {
            // Counts checked items across all groups; for example, two checked items plus
            // isOnlyHasSeats gives 3. Null or empty groups add nothing.
            val has: MutableList<TrainFilterItemEntity> = ArrayList()
            if (filterList != null && !filterList!!.isEmpty()) {
                if (filterList != null) {
                    for (entity in filterList!!) {
                        if (entity.items != null && !entity.items!!.isEmpty()) {
                            for (itemEntity in entity.items!!) {
                                if (itemEntity.isChecked) {
                                    has.add(itemEntity)
                                }
                            }
                        }
                    }
                }
            }
            return has.size + (if(isOnlyHasSeats) 1 else 0)
        }

    /**
     * Takes the other bean's filterList as the same list object, not a copy, and keeps this bean's
     * own chips, re-deriving their checked state from the adopted filters. A null argument changes
     * nothing.
     */
    fun refreshData(flightFilter: TrainFilterBean?) {
        if (flightFilter != null) {
            filterList = flightFilter.filterList
            isOnlyHasSeats = flightFilter.isOnlyHasSeats
            resetQuickFilter()
        }
    }

    /**
     * Does nothing unless both lists are non-empty, so even the seats chip is ignored when there
     * are no filter groups. Each matching item takes the chip's checked state.
     */
    fun resetFilter() {
        if (filterList == null || filterList!!.isEmpty()) {
            return
        }

        if (quickFilterList == null || quickFilterList!!.isEmpty()) {
            return
        }

        if (quickFilterList != null) {
            for (quickFilterEntity in quickFilterList!!) {
                // 9：只看有票
                if (quickFilterEntity.filterType == 9) {
                    isOnlyHasSeats = quickFilterEntity.isChecked
                    continue
                }

                if (filterList != null) {
                    for (entity in filterList!!) {
                        if (entity.trainFilterType == quickFilterEntity.filterType) {
                            if (entity.items != null && !entity.items!!.isEmpty()) {
                                for (filterItemEntity in entity.items!!) {
                                    if (StringUtils.isSameOrBothBlank(
                                            filterItemEntity.key,
                                            quickFilterEntity.itemValue
                                        )
                                    ) {
                                        filterItemEntity.isChecked = quickFilterEntity.isChecked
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
     * Works in the opposite direction to resetFilter. When several items in groups of the chip's
     * type match, the last one visited decides the chip's state, and a chip with no match keeps
     * its state.
     */
    fun resetQuickFilter() {
        if (filterList == null || filterList!!.isEmpty()) {
            return
        }

        if (quickFilterList == null || quickFilterList!!.isEmpty()) {
            return
        }

        if (quickFilterList != null) {
            for (quickFilterEntity in quickFilterList!!) {
                // 9：只看有票
                if (quickFilterEntity.filterType == 9) {
                    quickFilterEntity.isChecked = isOnlyHasSeats
                    continue
                }

                if (filterList != null) {
                    for (entity in filterList!!) {
                        if (entity.trainFilterType == quickFilterEntity.filterType) {
                            if (entity.items != null && !entity.items!!.isEmpty()) {
                                for (filterItemEntity in entity.items!!) {
                                    if (StringUtils.isSameOrBothBlank(
                                            filterItemEntity.key,
                                            quickFilterEntity.itemValue
                                        )
                                    ) {
                                        quickFilterEntity.isChecked = filterItemEntity.isChecked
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
     * A non-null result replaces filterList by reference and always rebuilds quickFilterList,
     * which is empty when the result has no quick filters. A null result leaves both lists
     * unchanged and only sets isOnlyHasSeats.
     */
    fun setTrainFilter(result: TrainQueryResult?, onlySeats: Boolean) {
        if (result != null) {
            filterList = result.filters

            quickFilterList = ArrayList<QuickFilterEntity>()
            if (result.quickFilters != null && !result.quickFilters!!.isEmpty()) {
                if (result.quickFilters != null) {
                    for (trainQuickFilterEntity in result.quickFilters!!) {
                        quickFilterList!!.add(QuickFilterEntity(trainQuickFilterEntity))
                    }
                }
            }
        }

        isOnlyHasSeats = onlySeats
    }
}
