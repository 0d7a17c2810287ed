/*
 * Handles the location-permission result as an RxJava Consumer. When permission is granted, it
 * gets a GPS fix, reverse-geocodes the point, matches it against the domestic hotel city list and
 * applies the match to the query page. When permission is denied, it only shows a toast.
 */
package com.module.unit.melvelin.business.hotel

import com.base.app.core.R
import com.base.app.core.third.map.MapLocation
import com.base.app.core.third.map.MapSearch
import com.base.app.core.util.CityHandleUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertTopDialog

import io.reactivex.rxjava3.functions.Consumer

class LocationPermissionListener(
    private val topDialog: HsAlertTopDialog,// 顶部alert dialog
    private val activity: HotelQueryNewActivity,
) : Consumer<Boolean> {

    override fun accept(isGranted: Boolean) {
        // The top alert dialog is closed first, whether or not permission was granted.
        topDialog.dismiss()
        // The callbacks nest in a fixed order: location result, then geocoding, then city lookup.
        // Each step starts only after the previous one returns.
        if (isGranted) {
            // 开启定位模块 将位置信息反馈到UI进行更新
            // 初始化地图定位 start location
            MapLocation.getInstance(activity.context2!!)
                .startLocation { result ->
                    // 根据定位坐标反查城市
                    MapSearch.getInstance(activity.context2!!)
                        .getFromLocationAsyn(result.latLonPoint) {
                            // Matching uses only domesticCityList, even when isIntl is true.
                            val item = CityHandleUtil.queryHotelCity(activity.domesticCityList, it)
                            // If no city matches, nothing changes and no message is shown.
                            if (item != null) {
                                item.setLocation(true)
                                // The city is applied first, and the filter key is then cleared
                                // because it belonged to the previous city.
                                activity.setCityInfo(true, item, false)
                                activity.setFilterKey(activity.isIntl, null)
                            }
                        }
                }
        } else {
            // The denial message is the only feedback the user gets.
            ToastUtils.showShort(R.string.SystemPermissionLocation)
        }
    }
}
