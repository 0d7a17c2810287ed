package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

/**
 * Defaults give empty value lists, all entries collapsed, and location shown.
 */
public data class HotelFilterState(
    val sortValues: List<Any?> = emptyList(),
    val isSortExtended: Boolean = false,
    val locationValues: List<Any?> = emptyList(),
    val isLocationExtended: Boolean = false,
    val showLocation: Boolean = true,
    val priceStarValues: List<Any?> = emptyList(),
    val isPriceStarExtended: Boolean = false,
    val priceStarDefaultName: String = "",
    val filterValues: List<Any?> = emptyList(),
    val isFilterExtended: Boolean = false,
)
