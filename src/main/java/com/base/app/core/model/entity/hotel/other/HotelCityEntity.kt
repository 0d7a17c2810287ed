package com.base.app.core.model.entity.hotel.other

import com.google.gson.annotations.SerializedName

data class HotelCityEntity(
    @SerializedName("CityID") var cityID: String? = null,
    @SerializedName("CityName") var cityName: String? = null,
    @SerializedName("IsSelected") var isSelected: Boolean = false
) {
    constructor(cityName: String?, isSelected: Boolean) : this(null, cityName, isSelected) {}

    /**
     * isSelected is in the constructor, so toggling it changes equals and hashCode.
     */
    fun toggleChecked() {
        isSelected = !isSelected
    }
}
