// Stand-in for the AMap location SDK (com.amap.api.location), which no Maven registry here serves.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
