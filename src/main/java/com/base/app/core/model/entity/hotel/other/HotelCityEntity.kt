package com.base.app.core.model.entity.hotel.other

data class HotelCityEntity(
    var CityID: String? = null,
    var CityName: String? = null,
    var IsSelected: Boolean = false
) {
    constructor(cityName: String?, isSelected: Boolean) : this(null, cityName, isSelected) {}

    /**
     * IsSelected is in the constructor, so toggling it changes equals and hashCode.
     */
    fun toggleChecked() {
        IsSelected = !IsSelected
    }
}
