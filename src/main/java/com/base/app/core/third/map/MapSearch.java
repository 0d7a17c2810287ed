/*
 * Wraps the AMap geocoding service in both directions: from an address string to coordinates, and
 * from coordinates to an address. Each request stores its listener in one shared field and starts
 * an asynchronous query, and the matching callback reports the first usable result to that
 * listener. Because the field is replaced on every request, a callback that arrives after a newer
 * request goes to the newer listener.
 */
package com.base.app.core.third.map;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.base.app.core.third.map.entity.MapAddressEntity;
import com.lib.app.core.tool.ToastUtils;

public class MapSearch implements GeocodeSearch.OnGeocodeSearchListener {
    private MapSearchListener searchListener;
    private GeocodeSearch geocodeSearch;

    private MapSearch(Context context) {
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    public static MapSearch getInstance(Context context) {
        return new MapSearch(context);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only result code 1000 counts as success. A success code with no formatted address calls
        // neither the listener nor the error toast.
        if (searchListener != null && rCode == 1000 && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            searchListener.success(new MapAddressEntity(result));
        } else {
            if (rCode != 1000) {
                ToastUtils.showMaperror(rCode);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (searchListener != null && rCode == 1000 && result != null && result.getGeocodeAddressList() != null
                && result.getGeocodeAddressList().size() > 0) {
            // When several candidates come back, only the first is reported.
            GeocodeAddress address = result.getGeocodeAddressList().get(0);
            searchListener.success(new MapAddressEntity(address));
        } else {
            if (rCode != 1000) {
                ToastUtils.showMaperror(rCode);
            }
        }
    }

    public void getFromLocationNameAsyn(String address, MapSearchListener listener) {
        searchListener = listener;
        // address must be non-null, since it is trimmed before the query is built.
        GeocodeQuery query = new GeocodeQuery(address.trim(), "");
        if (geocodeSearch != null) {
            geocodeSearch.getFromLocationNameAsyn(query);
        }
    }

    public void getFromLocationAsyn(LatLonPoint point, MapSearchListener listener) {
        searchListener = listener;
        // Searches within 200 metres of the point, with the point given in AMap's own coordinate
        // system.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        if (geocodeSearch != null) {
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    public interface MapSearchListener {
        void success(MapAddressEntity entity);
    }
}
