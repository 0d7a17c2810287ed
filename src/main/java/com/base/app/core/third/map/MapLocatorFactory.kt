package com.base.app.core.third.map

import android.content.Context

import com.lib.app.core.tool.SettingsStore

object MapLocatorFactory {

  // Uses the configured map source when none is given
  fun createLocator(context: Context?, mapSource: Int = SettingsStore.getMapSource()): MapLocator {
    // Only 1 selects GdMapLocation. Every other value falls back to the shared AndroidMapLocation
    // bound to this context.
    return when (mapSource) {
      1 -> GdMapLocation(context!!)
      else -> AndroidMapLocation.getInstance().withContext(context)
    }
  }

}
