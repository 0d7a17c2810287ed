package com.base.app.core.third.map

import com.base.app.core.model.entity.map.MapAddressInfo

import app.callback.VoidAction

interface MapLocator {

    // Arguments left out default to: no address lookup, GPS on, no cancel action.
    fun startLocation(
        authorizationPoint: Int,
        isGetAddress: Boolean = false,
        openGps: Boolean = true,
        cancel: VoidAction? = null,
        action: (MapAddressInfo) -> Unit
    )
}
