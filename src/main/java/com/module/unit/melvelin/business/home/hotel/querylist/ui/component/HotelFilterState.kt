/*
 * Holds what the filter bar shows: the selected labels for each header and whether it is expanded,
 * plus a flag that hides location and the price/star default label.
 */
package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

public data class HotelFilterState(
    val sortValues: List<String> = emptyList(),
    val isSortExtended: Boolean = false,
    val locationValues: List<String> = emptyList(),
    val isLocationExtended: Boolean = false,
    val showLocation: Boolean = true,
    val priceStarValues: List<String> = emptyList(),
    val isPriceStarExtended: Boolean = false,
    val priceStarDefaultName: String = "",
    val filterValues: List<String> = emptyList(),
    val isFilterExtended: Boolean = false,
)
