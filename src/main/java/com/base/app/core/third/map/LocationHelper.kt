/*
 * Chooses the IMapLocation implementation from a map-source code read from SPUtil by default: 1
 * selects GdMapLocation, anything else AndroidMapLocation.
 */
package com.base.app.core.third.map

import android.content.Context

import com.lib.app.core.tool.SPUtil

object LocationHelper {
    fun init(context: Context?, mapSource: Int = SPUtil.getMapSource()): IMapLocation {
        return when (mapSource) {
            1 -> GdMapLocation(context)
            else -> AndroidMapLocation.getInstance().init(context)
        }
    }
}
