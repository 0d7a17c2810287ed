/*
 * Requests the ad image list from the hs service, sending a JSON request body whose only field is
 * adType set to 101.
 */
package com.module.person.melvelin.mvp.presenter

import app.api.ApiServices

import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.BaseResp

suspend fun HomePresenter.fetchAdImgList(): BaseResp<List<AdImgEntity>> =
    ApiServices.instance.hsService.getAdImgList(
        TravelUtils.mapToJsonRequestBody(mapOf("adType" to 101))
    )
