/*
 * Suspending request that sends a JSON body holding only adType = 1 to the ad image list endpoint
 * and returns the response unchanged.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.BaseResp

internal suspend fun fetchAdImgList(): BaseResp<MutableList<AdImgEntity>?> {
    val map = linkedMapOf<String, Int>()
    map["adType"] = 1
    return NetHelper.getInstance().apiKt().getAdImgList(TravelUtils.mapToJsonRequestBody(map))
}
