package com.base.app.core.third.map;

import android.content.Context;

import com.lib.app.core.tool.SettingsStore;

public final class MapLocatorFactory {

  public static final MapLocatorFactory INSTANCE = new MapLocatorFactory();

  // Uses the configured map source when the mask flags it as defaulted
  public static MapLocator create$default(MapLocatorFactory factory, Context context, int mapSource, int mask, Object marker) {
    // Only bit 2 is read and marker is ignored. With mask 0 the given mapSource is used as is.
    return factory.create(context, (mask & 2) != 0 ? SettingsStore.getMapSource() : mapSource);
  }

  public MapLocator create(Context context, int mapSource) {
    // Only 1 selects GdMapLocation. Every other value falls back to the shared AndroidMapLocation
    // bound to this context.
    switch (mapSource) {
      case 1:
        return new GdMapLocation(context);
      default:
        return AndroidMapLocation.Companion.getLazyInstance().withContext(context);
    }
  }

}
