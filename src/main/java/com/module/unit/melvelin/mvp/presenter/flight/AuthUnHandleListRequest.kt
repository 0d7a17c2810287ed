/*
 * Sends a request body built from a one-entry map, with business type 1, and returns the unhandled
 * authorization list response.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp

internal suspend fun requestAuthUnHandleList(): BaseResp<AuthOrderListResult?> =
    mutableMapOf<String, Any>().apply {
        this["BusinessType"] = 1 // 业务类型
    }.run {
        NetHelper.getInstance().apiKt().getAuthUnHandleList(HsUtil.getRequestBody(this))
    }
