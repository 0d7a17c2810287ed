/*
 * Shows where the hotel is. International hotels open a web map page through the router, with the
 * coordinates and an encoded display name in the query string. Other hotels open the in-app
 * HotelMapDialog.
 */
package com.module.person.melvelin.business.home.hotel

import android.app.Activity
import android.net.Uri

import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil
import com.module.person.melvelin.dialog.home.hotel.HotelMapDialog

/**
 * show: 地图
 */
internal class HotelMapAction(
    private val activity: HotelQueryDetailsPActy,
    private val inChName: String
) : () -> Unit {
    override fun invoke() {
        if (activity.queryDetails.isIntl) {
            var name: String? = activity.hotelInfo?.chName
            // The English name is used when the app language is English or inChName is empty.
            // Otherwise the Chinese name is kept.
            if (SPUtil.isLanguageEN() || StrUtil.isEmpty(inChName)) {
                name = activity.hotelInfo?.enName
            }
            // Uri.encode stops spaces and symbols in the name from breaking the query string.
            val url = StrUtil.appendTo(
                "https://maps.example/intlHotelMap",
                "?latitude=",
                activity.hotelInfo?.latitude,
                "&longitude=",
                activity.hotelInfo?.longitude,
                "&name=",
                Uri.encode(name)
            )
            ARouterCenter.APP.toWebUrl(url)
        } else {
            HotelMapDialog(activity.activityContext as Activity, false).showHotel(activity.hotelInfo)
        }
    }
}
