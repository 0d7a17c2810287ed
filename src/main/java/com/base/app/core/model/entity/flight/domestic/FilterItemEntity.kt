/*
 * Holds one option of a domestic flight filter, mapped to and from JSON by Gson, together with its
 * lowest price and whether it is checked.
 */
package com.base.app.core.model.entity.flight.domestic

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FilterItemEntity : Serializable {
    @SerializedName("ItemName")
    var itemName: String? = null
    @SerializedName("ItemValue")
    var itemValue: String? = null
    @SerializedName("LowestPrice")
    var lowestPrice = 0.0
    /**
     * The JvmName pair gives Java callers getIsChecked and setIsChecked instead of Kotlin's
     * default isChecked and setChecked.
     */
    @SerializedName("IsChecked")
    @get:JvmName("getIsChecked")
    @set:JvmName("setIsChecked")
    var isChecked = false

    /**
     * Copies each field, so toggling isChecked on the copy leaves this item unchanged.
     */
    fun copy(): FilterItemEntity {
        val entity = FilterItemEntity()
        entity.itemName = itemName
        entity.itemValue = itemValue
        entity.lowestPrice = lowestPrice
        entity.isChecked = isChecked
        return entity
    }
}
