package com.base.app.core.model.entity.train.filter

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TrainFilterEntity : Serializable {
    @SerializedName("Name")
    var name: String? = null
    @SerializedName("TrainFilterType")
    var trainFilterType = 0
    @SerializedName("Items")
    var items: MutableList<TrainFilterItemEntity> = ArrayList()

    /**
     * The items are copied too, so checking an item through the copy leaves this filter alone.
     */
    fun copy(): TrainFilterEntity {
        val entity = TrainFilterEntity()
        entity.name = name
        entity.trainFilterType = trainFilterType
        entity.items = items.map { it.copy() }.toMutableList()
        return entity
    }

    /**
     * False when items is empty.
     */
    fun haveSelect(): Boolean {
        if (items.isNotEmpty()) {
            for (item in items) {
                if (item.isChecked) {
                    return true
                }
            }
        }
        return false
    }
}
