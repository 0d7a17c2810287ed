/*
 * Wraps the AMap GeocodeSearch to turn an address into coordinates or coordinates into an address,
 * and passes the first usable result to a MapSearchListener. Each request method stores its
 * listener in a shared field and then starts an asynchronous query. The search reports back
 * through onGeocodeSearched or onRegeocodeSearched on this same object, which reads that field. A
 * second request made before the first callback arrives overwrites the listener, so the earlier
 * result goes to the later listener.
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
import com.lib.app.core.entity.MapAddressInfo;
import com.lib.app.core.tool.GdToast;

//高德搜索
public class GdMapSearch implements GeocodeSearch.OnGeocodeSearchListener {

    private MapSearchListener searchListener;
    private GeocodeSearch geocodeSearch;

    private GdMapSearch(Context context) {
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Each call builds a fresh instance with its own search object and listener.
     */
    public static GdMapSearch getInstance(Context context) {
        return new GdMapSearch(context);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // rCode 1000 means success. A result without a formatted address is dropped with no
        // callback. A failure code shows an error toast even when no listener is set.
        if (searchListener != null && rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                searchListener.success(new MapAddressInfo(result));
            }

        } else if (rCode != 1000) {
            GdToast.showMaperror(rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (searchListener != null && rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is reported. An empty list produces no callback at all.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                searchListener.success(new MapAddressInfo(address));
            }

        } else if (rCode != 1000) {
            GdToast.showMaperror(rCode);
        }
    }

    /**
     *   地址 获取坐标
     * @param targetCode
     * @param searchListener
     */
    public void getFromLocationNameAsyn(String targetCode, MapSearchListener searchListener) {
        this.searchListener = searchListener;
        // targetCode must not be null, because trim() is called on it before the query is built.
        GeocodeQuery query = new GeocodeQuery(targetCode.trim(), "");
        if (geocodeSearch != null) {
            geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
        }
    }

    /**
     * 经纬度 获取搜索地点信息
     *
     * @param latLonPoint
     * @param searchListener
     */
    public void getFromLocationAsyn(LatLonPoint latLonPoint, MapSearchListener searchListener) {
        this.searchListener = searchListener;
        // GeocodeSearch.AMAP marks latLonPoint as being in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 范围200米
        if (geocodeSearch != null) {
            geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }


    public interface MapSearchListener {
        void success(MapAddressInfo addressInfo);
    }
}
