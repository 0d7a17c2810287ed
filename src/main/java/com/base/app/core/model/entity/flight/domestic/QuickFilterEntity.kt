package com.base.app.core.model.entity.flight.domestic

import com.base.app.core.model.entity.train.filter.TrainQuickFilterEntity

class QuickFilterEntity {
    constructor()

    constructor(
        filterType: Int = 0, itemName: String? = null, itemValue: String? = null,
        isChecked: Boolean = false,
    ) {
        this.FilterType = filterType
        this.ItemName = itemName
        this.ItemValue = itemValue
        this.IsChecked = isChecked
    }

    /**
     * A null train filter leaves the defaults. The train value becomes ItemName and the key
     * becomes ItemValue.
     */
    constructor(quickFilter: TrainQuickFilterEntity?) {
        if (quickFilter != null) {
            FilterType = quickFilter.trainFilterType
            ItemName = quickFilter.value
            ItemValue = quickFilter.key
            IsChecked = quickFilter.isChecked
        }
    }

    var FilterType = 0//对应FilterEntity的FilterType
    var ItemName: String? = null//对应sub item的name
    var ItemValue: String? = null//对应sub item的value

    var IsChecked = false//选中状态
    /**
     * All fields are strings or primitives, so toggling the copy leaves this one unchanged.
     */
    fun copy(): QuickFilterEntity {
        return QuickFilterEntity(FilterType, ItemName, ItemValue, IsChecked)
    }

    fun toggleChecked() {
        IsChecked = !IsChecked
    }
}
