/*
 * Wraps the home-screen init request as a suspend function that returns the raw response, whose
 * data may be null.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.hs.net.base.BaseResp

internal class HomeInitInfoFetcher : suspend () -> BaseResp<HomeInitEntity?> {

    override suspend fun invoke(): BaseResp<HomeInitEntity?> {
        return NetHelper.instance.apiKt().getHomeInitInfoNew()
    }

}
