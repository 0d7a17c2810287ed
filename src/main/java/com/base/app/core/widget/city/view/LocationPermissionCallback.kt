/*
 * Handles the answer to a location permission request made for the city popup. The top dialog is
 * dismissed first in every case. If permission is granted, a location fix is started. The first
 * non-airport city whose name equals the located city name becomes the window's location city, and
 * the domestic list is redrawn. If permission is denied, a toast appears only when the request was
 * not automatic.
 */
package com.base.app.core.widget.city.view

import com.base.app.core.R
import com.base.app.core.third.map.MapLocation
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.custom.util.StrUtil
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertTopDialog

import io.reactivex.rxjava3.functions.Consumer

internal class LocationPermissionCallback(
    private val topDialog: HsAlertTopDialog,
    private val window: CityPopupNewWindow,
    private val isAuto: Boolean,
    private val cityList: List<CityMultiEntity>
) : Consumer<Boolean> {

    override fun accept(granted: Boolean) {
        topDialog.dismiss()
        if (granted) {
            MapLocation.getInstance(window.getActivity()).startLocation { mapAddressEntity ->
                if (mapAddressEntity != null && StrUtil.isNotEmpty(mapAddressEntity.cityName)) {
                    for (cityItem in cityList) {
                        if (cityItem.cityItem != null) {
                            val city = cityItem.cityItem
                            // Airport entries are skipped even when the name matches, so a city
                            // and an airport with the same name resolve to the city.
                            if (StrUtil.equals(city!!.cityName, mapAddressEntity.cityName) && !city.isAirport) {
                                window.locationCityMulti.cityItem = city
                                MyLog.i("locationCityMulti==" + window.locationCityMulti.displayCityName)
                                window.refreshDomesticCityData(cityList.toMutableList())
                                // Only the first match is used; if nothing matches, neither the
                                // location city nor the list changes.
                                break
                            }
                        }
                    }
                }
            }
        } else {
            if (!isAuto) {
                ToastUtils.showShort(R.string.SystemPermissionLocation)
            }
        }
    }
}
