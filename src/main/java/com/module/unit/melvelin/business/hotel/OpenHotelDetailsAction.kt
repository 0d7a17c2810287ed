/*
 * Opens the hotel's details as a web page titled with the HotelDetails string.
 */
package com.module.unit.melvelin.business.hotel

import com.base.app.core.R
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ResUtils

/**
 * 打开酒店详情
 */
class OpenHotelDetailsAction(private val activity: HotelBookNewActivity) :
    () -> Unit {
    override fun invoke() {
        // The URL is built from the booking's international flag, hotel ID, city ID and search
        // key, all read when the action runs.
        ARouterCenter.toXWeb(
            ResUtils.getStr(R.string.HotelDetails), HsUtil.getHotelDetailsUrl(
                activity.bookEditingInfo.isIntl,
                activity.bookEditingInfo.hotelID,
                activity.bookEditingInfo.cityID,
                activity.bookEditingInfo.searchKey
            )
        )
    }
}
