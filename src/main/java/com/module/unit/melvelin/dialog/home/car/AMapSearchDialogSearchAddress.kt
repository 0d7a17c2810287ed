/*
 * Configures a RetrofitDSL request that searches addresses for the held keyword through the
 * dialog's search API. It passes success and failure to handler objects that also hold the dialog.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.hs.net.base.RetrofitDSL

internal class AMapSearchDialogSearchAddress(
    private val keyWord: String,
    private val dialog: AMapSearchDialog
) : (RetrofitDSL<MutableList<MapAddressEntity>>) -> Unit {
    override fun invoke(strategy: RetrofitDSL<MutableList<MapAddressEntity>>) {
        strategy.api { dialog.searchAddressApi(keyWord) }
        strategy.onSuccess(SearchAddressSuccess(dialog))
        strategy.onFailed(SearchAddressFailed(dialog))
    }
}
