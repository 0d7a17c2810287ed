/*
 * Fetches the saved favorite addresses; the call sends no parameters and returns the raw response.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.FavoriteAddressResult
import com.base.hs.net.base.BaseResp

suspend fun AMapSearchDialog.collectionAddressApi(): BaseResp<FavoriteAddressResult> {
    return NetHelper.getInstance().apiKt().getFavoriteAddress()
}
