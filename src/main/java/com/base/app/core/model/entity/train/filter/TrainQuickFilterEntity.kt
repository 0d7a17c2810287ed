package com.base.app.core.model.entity.train.filter

import java.io.Serializable

class TrainQuickFilterEntity : Serializable {
    var TrainFilterType = 0
    var Key: String? = null
    var Value: String? = null
    var IsChecked = false
    /**
     * Copies every field, including TrainFilterType, so later IsChecked changes on either object
     * stay separate.
     */
    fun copy(): TrainQuickFilterEntity {
        val entity = TrainQuickFilterEntity()
        entity.TrainFilterType = TrainFilterType
        entity.Key = Key
        entity.Value = Value
        entity.IsChecked = IsChecked
        return entity
    }
}
