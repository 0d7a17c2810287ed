// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// Lets the map views hand BitmapDescriptorFactory a context for decoding resource icons.
package com.amap.api.maps.model;

import android.content.Context;

public final class BitmapDescriptorFactoryAccess {

    private BitmapDescriptorFactoryAccess() {
    }

    public static void init(Context context) {
        BitmapDescriptorFactory.init(context);
    }
}
