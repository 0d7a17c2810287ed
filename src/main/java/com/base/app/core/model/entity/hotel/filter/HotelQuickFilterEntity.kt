package com.base.app.core.model.entity.hotel.filter

import java.io.Serializable

class HotelQuickFilterEntity : Serializable {
    var FilterCode: String? = null
    var FilterName: String? = null
    var IsSelected = false
    var IsMuitSelect = false
    var ConditionType = 0
    var ConditionId: String? = null

    /**
     * Flips only this flag, never the HotelFilterItemEntity it was built from.
     */
    fun toggleChecked() {
        IsSelected = IsSelected.not()
    }

    constructor()

    /**
     * FilterCode and ConditionId both take the item's Id. IsSelected is read once here and does
     * not follow later changes to filterItem.
     */
    constructor(isMuitSelect: Boolean, filterItem: HotelFilterItemEntity) {
        IsMuitSelect = isMuitSelect
        FilterCode = filterItem.Id
        FilterName = filterItem.Name
        IsSelected = filterItem.isSelect
        ConditionType = filterItem.Type
        ConditionId = filterItem.Id
    }

    fun copy(): HotelQuickFilterEntity {
        val newValue= HotelQuickFilterEntity()
        newValue.FilterCode = FilterCode
        newValue.FilterName = FilterName
        newValue.IsSelected = IsSelected
        newValue.IsMuitSelect = IsMuitSelect
        newValue.ConditionType = ConditionType
        newValue.ConditionId = ConditionId
        return newValue
    }
}
