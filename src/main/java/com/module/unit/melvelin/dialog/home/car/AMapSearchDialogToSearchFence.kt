/*
 * Configures a RetrofitDSL request that looks up fences around an address that may be null. It
 * then passes the address to the dialog's history step along with a flag for whether any fence was
 * found.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.api.NetHelper
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.RetrofitDSL
import com.lib.app.core.tool.ToastUtils

internal class AMapSearchDialogToSearchFence(
    private val mapAddress: MapAddressEntity?,
    private val dialog: AMapSearchDialog
) : (RetrofitDSL<MapAddressEntity>) -> Unit {
    override fun invoke(strategy: RetrofitDSL<MapAddressEntity>) {
        strategy.api {
            val map = LinkedHashMap<String, Any?>()
            // CityCode is also filled from cityName, so it matches CityName. A null address sends
            // null for all four location fields.
            map["CityCode"] = mapAddress?.cityName
            map["CityName"] = mapAddress?.cityName
            map["Latitude"] = mapAddress?.latitude
            map["Longitude"] = mapAddress?.longitude
            map["SearchType"] = 0
            NetHelper.getInstance().apiKt().searchFence(HsUtil.getRequestBody(map))
        }
        strategy.onSuccess { result ->
            dialog.hideLoading()
            // A missing result or child list counts as zero. For example, null childs gives size
            // 0, and false is passed.
            val size = result.resultData?.childs?.size ?: 0
            dialog.toSetHistoryAddress(size > 0, mapAddress)
        }
        strategy.onFailed { error, _ ->
            dialog.hideLoading()
            ToastUtils.showShort(error.message)
            // Failure still hands the address to the history step with the flag set to false,
            // after the error toast.
            dialog.toSetHistoryAddress(false, mapAddress)
        }
    }
}
