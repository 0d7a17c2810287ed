// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// Camera moves to a point, to a point and zoom, or to the centre of a bounding box.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(current -> target == null ? current : new CameraPosition(target, current.zoom));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(current -> new CameraPosition(target == null ? current.target : target, zoom));
    }

    /** Centres on the box; the padding only matters to a drawn map, which there is none of here. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        return new CameraUpdate(current -> {
            if (bounds == null || bounds.southwest == null) {
                return current;
            }
            LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            return new CameraPosition(centre, current.zoom);
        });
    }
}
