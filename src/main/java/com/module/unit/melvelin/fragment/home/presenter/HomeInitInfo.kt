/*
 * Fetches the home screen init info from the network API; the result data may be null.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.hs.net.base.BaseResp

suspend fun HomePresenter.getHomeInitInfo(): BaseResp<HomeInitEntity?> {
    return NetHelper.getInstance().apiKt().getHomeInitInfoNew()
}
