/*
 * Holds one quick filter choice for train results, with its filter type, key, value and checked
 * state, mapped by Gson; copy returns a separate object.
 */
package com.base.app.core.model.entity.train.filter

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TrainQuickFilterEntity : Serializable {
    @SerializedName("TrainFilterType")
    var trainFilterType = 0
    @SerializedName("Key")
    var key: String? = null
    @SerializedName("Value")
    var value: String? = null
    /**
     * JvmName keeps the Java accessor names getIsChecked and setIsChecked rather than isChecked
     * and setChecked.
     */
    @SerializedName("IsChecked")
    @get:JvmName("getIsChecked")
    @set:JvmName("setIsChecked")
    var isChecked = false
    /**
     * Copies every field, including trainFilterType, so later isChecked changes on either object
     * stay separate.
     */
    fun copy(): TrainQuickFilterEntity {
        val entity = TrainQuickFilterEntity()
        entity.trainFilterType = trainFilterType
        entity.key = key
        entity.value = value
        entity.isChecked = isChecked
        return entity
    }
}
