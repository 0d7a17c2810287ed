/*
 * Searches for addresses matching a keyword in the dialog's city, for either the departure or the
 * other address.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.api.NetHelper
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp

suspend fun AMapSearchDialog.searchAddressApi(keyWord: String): BaseResp<MutableList<MapAddressEntity>> {
    val body = LinkedHashMap<String, Any?>()
    body["Keyword"] = keyWord
    body["CityCode"] = cityName
    // 0 when picking the departure address, otherwise 1
    body["SearchType"] = (if (isDepartAddress) 0 else 1)
    // Unlike the hot-spot request, this one sends the keyword and no CityName key.
    return NetHelper.getInstance().apiKt().searchAddress(HsUtil.getRequestBody(body))
}
