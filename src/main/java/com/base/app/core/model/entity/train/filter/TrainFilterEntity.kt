package com.base.app.core.model.entity.train.filter

import java.io.Serializable

class TrainFilterEntity : Serializable {
    var Name: String? = null
    var TrainFilterType = 0
    var Items: MutableList<TrainFilterItemEntity> = ArrayList()

    /**
     * The Items list is shared, so checking an item through the copy also changes this filter.
     */
    fun copy(): TrainFilterEntity {
        val entity = TrainFilterEntity()
        entity.Name = Name
        entity.TrainFilterType = TrainFilterType
        entity.Items = Items
        return entity
    }

    /**
     * False when Items is empty.
     */
    fun haveSelect(): Boolean {
        if (Items.isNotEmpty()) {
            for (item in Items) {
                if (item.IsChecked) {
                    return true
                }
            }
        }
        return false
    }
}
