package com.base.app.core.model.entity.train.filter

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TrainFilterItemEntity : Serializable {
    @SerializedName("Key")
    var key: String? = null
    @SerializedName("Value")
    var value: String? = null
    @SerializedName("IsChecked")
    @get:JvmName("getIsChecked")
    @set:JvmName("setIsChecked")
    var isChecked = false
    /**
     * New item with the same fields, so changing isChecked on it leaves this one alone.
     */
    fun copy(): TrainFilterItemEntity {
        val entity = TrainFilterItemEntity()
        entity.key = key
        entity.value = value
        entity.isChecked = isChecked
        return entity
    }
}
