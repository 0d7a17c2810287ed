/*
 * Holds one quick-filter choice that points to a FilterEntity group by filterType and to an item
 * by name and value. It can be built from separate fields or from a train quick filter, and copy
 * gives an independent object.
 */
package com.base.app.core.model.entity.flight.domestic

import com.google.gson.annotations.SerializedName

import com.base.app.core.model.entity.train.filter.TrainQuickFilterEntity

class QuickFilterEntity {
    /**
     * Leaves all four properties at their declared defaults.
     */
    constructor()

    constructor(
        filterType: Int = 0, itemName: String? = null, itemValue: String? = null,
        isChecked: Boolean = false,
    ) {
        this.filterType = filterType
        this.itemName = itemName
        this.itemValue = itemValue
        this.isChecked = isChecked
    }

    /**
     * A null train filter leaves the defaults. The train value becomes itemName and the key
     * becomes itemValue.
     */
    constructor(quickFilter: TrainQuickFilterEntity?) {
        if (quickFilter != null) {
            filterType = quickFilter.trainFilterType
            itemName = quickFilter.value
            itemValue = quickFilter.key
            isChecked = quickFilter.isChecked
        }
    }


    @SerializedName("FilterType")
    var filterType = 0//对应FilterEntity的FilterType
    @SerializedName("ItemName")
    var itemName: String? = null//对应sub item的name
    @SerializedName("ItemValue")
    var itemValue: String? = null//对应sub item的value

    /**
     * JvmName makes Java see getIsChecked/setIsChecked instead of the default isChecked/setChecked
     * accessors.
     */
    @SerializedName("IsChecked")
    @get:JvmName("getIsChecked")
    @set:JvmName("setIsChecked")
    var isChecked = false//选中状态
    /**
     * Builds a new object, so toggling the copy's check state leaves this one unchanged.
     */
    fun copy(): QuickFilterEntity {
        return QuickFilterEntity(filterType, itemName, itemValue, isChecked)
    }

    fun toggleChecked() {
        isChecked = !isChecked
    }
}
