package com.base.app.core.model.entity.train.filter

import java.io.Serializable

class TrainFilterItemEntity : Serializable {
    var Key: String? = null
    var Value: String? = null
    var IsChecked = false
    /**
     * New item with the same fields, so changing IsChecked on it leaves this one alone.
     */
    fun copy(): TrainFilterItemEntity {
        val entity = TrainFilterItemEntity()
        entity.Key = Key
        entity.Value = Value
        entity.IsChecked = IsChecked
        return entity
    }
}
