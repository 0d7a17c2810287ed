package com.module.unit.melvelin.business.home.hotel.querylist.ui

import app.callback.VoidAction

/**
 * 酒店查询顶部栏回调集合
 */
data class HotelQueryTopBarCallbacks(
    val onBackClick: VoidAction,
    val onQueryClick: VoidAction,
    val onTravelStandardClick: VoidAction,
    val onMapClick: VoidAction,
    val onListClick: VoidAction,
    val onSearchKeyClick: VoidAction,
    val onSearchKeyDelete: VoidAction
)
