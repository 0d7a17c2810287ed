/*
 * Configures a RetrofitDSL request that saves an address as a favorite of the given collection
 * type, then updates the dialog with the outcome. The request body is the JSON of a
 * FavoriteAddress built from that type and address.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.FavoriteAddress
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.RetrofitDSL
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils

internal class AMapSearchDialogSetCollectionAddress(
    private val collectionType: Int,
    private val address: MapAddressEntity,
    private val dialog: AMapSearchDialog
) : (RetrofitDSL<Boolean>) -> Unit {
    override fun invoke(strategy: RetrofitDSL<Boolean>) {
        strategy.api {
            val model = FavoriteAddress(collectionType, address)
            val body = HsUtil.getRequestBody(JSONTools.objectToJson(model))
            NetHelper.getInstance().apiKt().setFavoriteAddress(body)
        }
        // Both outcomes hide the dialog's loading indicator. Only success shows the address under
        // its collection type and a success toast.
        strategy.onSuccess {
            dialog.hideLoading()
            dialog.showAddress(collectionType, address)
            ToastUtils.showShort(com.base.app.core.R.string.SetSuccessfully)
        }
        // On failure the error message appears as a toast, and showAddress is not called.
        strategy.onFailed { error, _ ->
            dialog.hideLoading()
            ToastUtils.showShort(error.message)
        }
    }
}
