/*
 * Shows where the hotel is. International queries open a web map page through the router, passing
 * the coordinates and an encoded name. Other queries open the native map dialog at the hotel's
 * coordinates.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.net.Uri

import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.dialog.hotel.HotelMapDialog

internal class HotelMapClickAction(private val activity: HotelQueryDetailsNewActivity, private val hotelName: String?) : Function0<Unit> {

    override fun invoke() {
        // International hotels open the web map, domestic ones the native map dialog
        if (activity.queryDetails.isIntl) {
            // The English name is used when the app language is English or no hotel name was
            // passed in. Otherwise the Chinese name is used.
            var hotelNameTmp = if (SPUtil.isLanguageEN() || StrUtil.isEmpty(hotelName)) {
                activity.hotelInfo?.enName
            } else {
                activity.hotelInfo?.chName
            }
            ARouterCenter.toWeb(1, StrUtil.appendTo("https://h5.travel-portal.example/intlHotelMap", "?latitude=", activity.hotelInfo?.latitude, "&longitude=", activity.hotelInfo?.longitude, "&name=", Uri.encode(hotelNameTmp)))
            return

        }
        // The non-null assertion throws if hotel info is absent when a non-international query
        // reaches this line.
        HotelMapDialog(activity.context2 as Activity, activity.hotelInfo!!.latLng, activity.hotelInfo?.chName).build()
    }

}
