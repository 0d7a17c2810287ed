package com.zenvevan.melvelin.util;

import com.lib.app.core.tool.SPUtil;
import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Single-shot AMap location that writes the fix's city name to SPUtils under "CurrentCityName".
 */
public class MapLocation implements AMapLocationListener {

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    /**
     * Holds only the most recently created object. getInstance replaces it on every call.
     */
    private static MapLocation instance;

    public MapLocation(Context context) {
        locationClient = new AMapLocationClient(context);
        // Only the option and the listener are set here. Locating starts from startLocation or
        // from the public locationClient.
        locationClient.setLocationOption(getDefaultOption());

        //设置定位监听
        locationClient.setLocationListener(this);
    }

    /**
     * 功能: 每次调用都创建新的实例
     *
     * @param  context 上下文
     * @result MapLocation
     */
    public static MapLocation getInstance(Context context) {
        instance = new MapLocation(context);
        return instance;
    }


    /**
     * 功能: 获得高德定位参数
     *
     * @result AMapLocationClientOption 获得定位参数设置
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式
        mOption.setGpsFirst(false);//设置是否gps优先
        // Network timeout is 30000 ms, which is 30 s.
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so the protocol applies to every AMap client in the process, not
        // just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//设置网络请求的协议
        return mOption;
    }

    /**
     * Starts one fix; once this object has stored its city, onStored runs.
     */
    public void startLocation(Runnable onStored) {
        locationClient.setLocationListener(aMapLocation -> {
            onLocationChanged(aMapLocation);
            onStored.run();
        });
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.i("123", "定位city name--------> " + aMapLocation.getCity());
        if (StrUtil.isEmpty(aMapLocation.getCity())) {
            return;
        }
        // Each fix overwrites the value stored earlier.
        SPUtil.put("CurrentCityName", aMapLocation.getCity());
    }

}
