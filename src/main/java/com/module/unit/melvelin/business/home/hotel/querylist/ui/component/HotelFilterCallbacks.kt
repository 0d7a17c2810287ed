/*
 * Bundles the four click handlers of the hotel list's filter bar, one per header.
 */
package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

public data class HotelFilterCallbacks(
    val onSortClick: () -> Unit,
    val onLocationClick: () -> Unit,
    val onPriceStarClick: () -> Unit,
    val onFilterClick: () -> Unit,
)
