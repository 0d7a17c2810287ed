/*
 * Deletes a favorite address, sending a FavoriteAddress built from the slot type and address as
 * JSON.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.FavoriteAddress
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

suspend fun AMapSearchDialog.deleteCollectionAddressApi(collectionType: Int, address: MapAddressEntity): BaseResp<Boolean> {
    // This collectionType is the same value the success callback later passes to showAddress to
    // clear that slot.
    val body = HsUtil.getRequestBody(JSONTools.objectToJson(FavoriteAddress(collectionType, address)))
    return NetHelper.getInstance().apiKt().deleteFavoriteAddress(body)
}
