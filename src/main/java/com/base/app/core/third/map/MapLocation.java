/*
 * Gets one device location fix through the AMap location SDK and hands the result to a caller's
 * listener. getInstance builds a new instance on every call, and its client is configured at once.
 * startLocation stores the listener and starts the client, rebuilding it if an earlier fix
 * released it. onLocationChanged then destroys the client and reports either an address from the
 * fix or, after a toast, a fallback entity.
 */
package com.base.app.core.third.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.app.core.R;
import com.base.app.core.third.map.entity.MapAddressEntity;
import com.lib.app.core.tool.ToastUtils;

public class MapLocation implements AMapLocationListener {
    private AMapLocationClient locationClient;
    private final Context context;
    private MapSearchListener mapListener;

    private MapLocation(Context context) {
        this.context = context;
        initClient();
    }

    private void initClient() {
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption defaultOption = getDefaultOption();
        locationClient.setLocationOption(defaultOption);
        locationClient.setLocationListener(this);
    }

    public static MapLocation getInstance(Context context) {
        return new MapLocation(context);
    }

    // Battery-saving mode, a single fix with address information, requested over HTTPS
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // This protocol setter is static, so it applies to every location client in the process,
        // not just to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        return option;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The single fix is done, so the client is released; startLocation builds a new one if needed.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        // Only error code 0 counts as a usable fix. A fix that arrives with no listener set also
        // falls through to the failure branch.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            if (mapListener != null) {
                mapListener.success(new MapAddressEntity(aMapLocation));
                return;
            }
        }
        // On failure the caller is still notified through success, with an entity built from true
        // instead of from a fix, so listeners have to tell the two cases apart.
        ToastUtils.showShort(R.string.SystemPermissionLocation);
        mapListener.success(new MapAddressEntity(true));
    }

    public void startLocation(MapSearchListener listener) {
        mapListener = listener;
        if (locationClient == null) {
            initClient();
        }
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    public interface MapSearchListener {
        void success(MapAddressEntity entity);
    }
}
