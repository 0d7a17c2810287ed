/*
 * Holds one quick-filter option's code, name, selection flag and condition data, read from JSON
 * through Gson or built from a HotelFilterItemEntity, and lets callers flip its selection or take
 * an independent copy.
 */
package com.base.app.core.model.entity.hotel.filter

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HotelQuickFilterEntity : Serializable {
    @SerializedName("FilterCode")
    var filterCode: String? = null
    @SerializedName("FilterName")
    var filterName: String? = null
    @SerializedName("IsSelected")
    var isSelected = false
    /**
     * Only stored and copied here; toggleChecked flips isSelected whatever this flag holds.
     */
    @SerializedName("IsMuitSelect")
    var isMuitSelect = false
    @SerializedName("ConditionType")
    var conditionType = 0
    @SerializedName("ConditionId")
    var conditionId: String? = null

    fun toggleChecked() {
        isSelected = isSelected.not()
    }

    constructor()

    /**
     * filterCode and conditionId both take the item's Id. isSelected is read once here and does
     * not follow later changes to filterItem.
     */
    constructor(isMuitSelect: Boolean, filterItem: HotelFilterItemEntity) {
        this.isMuitSelect = isMuitSelect
        filterCode = filterItem.id
        filterName = filterItem.name
        isSelected = filterItem.isSelect
        conditionType = filterItem.type
        conditionId = filterItem.id
    }

    /**
     * Every field is a String, Int or Boolean, so the copy shares no mutable state with this
     * object.
     */
    fun copy(): HotelQuickFilterEntity {
        val newValue= HotelQuickFilterEntity()
        newValue.filterCode = filterCode
        newValue.filterName = filterName
        newValue.isSelected = isSelected
        newValue.isMuitSelect = isMuitSelect
        newValue.conditionType = conditionType
        newValue.conditionId = conditionId
        return newValue
    }
}
