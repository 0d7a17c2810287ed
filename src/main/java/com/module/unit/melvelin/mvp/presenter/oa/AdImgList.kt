/*
 * Builds a request body whose only field is adType = 1, calls getAdImgList with it and returns the
 * wrapped response as received.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.BaseResp

suspend fun adImgList(): BaseResp<MutableList<AdImgEntity>?> {
    val map: MutableMap<String, Any?> = LinkedHashMap()
    map["adType"] = 1

    return NetHelper.getInstance().apiKt().getAdImgList(HsUtil.getRequestBody(map))
}
