/*
 * Contract for a location source: startLocation sends a MapAddressInfo to mapListener and takes an
 * optional failure callback; stopLocation ends locating.
 */
package com.base.app.core.third.map

import com.lib.app.core.entity.MapAddressInfo

interface IMapLocation {

    /**
     * 开始定位
     * @param isAddressDetails 是否获取详细地址
     * @param mapListener Function1<MapAddressInfo, Unit>
     */
    fun startLocation(
        isAuto: Boolean = false,
        isAddressDetails: Boolean = true,
        failedListener: (() -> Unit)? = null,
        mapListener: (MapAddressInfo) -> Unit
    )

    fun stopLocation()
}
