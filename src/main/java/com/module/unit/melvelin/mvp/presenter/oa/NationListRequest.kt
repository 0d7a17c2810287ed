/*
 * Suspending call that posts the current language setting as a request body and returns the
 * nationality list response.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SPUtil

internal suspend fun nationListRequest(): BaseResp<List<NationalityResult>> {
    // LanguageType is 0 when SPUtil reports Chinese and 1 for any other language.
    val params = mutableMapOf<String, Any?>("LanguageType" to if (SPUtil.isLanguageCH()) 0 else 1)
    val service = NetHelper.instance.apiCity()
    val body = HsUtil.getRequestBody(params)
    return service.getNationList(body)
}
