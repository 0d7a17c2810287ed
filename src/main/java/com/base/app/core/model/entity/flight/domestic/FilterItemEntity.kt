package com.base.app.core.model.entity.flight.domestic

import java.io.Serializable

class FilterItemEntity : Serializable {
    var ItemName: String? = null
    var ItemValue: String? = null
    var LowestPrice = 0.0
    var IsChecked = false

    /**
     * Copies each field, so toggling IsChecked on the copy leaves this item unchanged.
     */
    fun copy(): FilterItemEntity {
        val entity = FilterItemEntity()
        entity.ItemName = ItemName
        entity.ItemValue = ItemValue
        entity.LowestPrice = LowestPrice
        entity.IsChecked = IsChecked
        return entity
    }
}
