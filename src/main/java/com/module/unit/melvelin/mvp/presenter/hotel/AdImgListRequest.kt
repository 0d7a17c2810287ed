/*
 * Builds a one-key JSON request body and sends it through the shared Kotlin API client, returning
 * the response wrapper unchanged for the presenter to unwrap.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.BaseResp
import java.util.LinkedHashMap

/**
 * 入口：[HotelQueryNewPresenter.getAdImgList]
 * 用途：获取广告图片
 * 所在文件：com/module/unit/melvelin/mvp/presenter/hotel/HotelQueryNewPresenter.kt
 * 说明：调用 `KtApiService.getAdImgList(RequestBody)`
 */
internal suspend fun adImgListRequest(): BaseResp<MutableList<AdImgEntity>?> {
    // LinkedHashMap keeps its keys in insertion order.
    val params: MutableMap<String, Any> = LinkedHashMap()
    params["adType"] = 2
    return NetHelper.getInstance().apiKt().getAdImgList(TravelUtils.mapToJsonRequestBody(params))
}
