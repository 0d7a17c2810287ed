/*
 * Requests the nationality list, sending a language type of 0 when the app language is Chinese and
 * 1 for any other language.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SPUtil

suspend fun nationListApi(): BaseResp<List<NationalityResult>>? {
    val param = mutableMapOf<String, Any>()
    param["LanguageType"] = if (SPUtil.isLanguageCH()) 0 else 1
    // The response is returned directly, and the declared type allows it to be null.
    return NetHelper.getInstance().apiCity().getNationList(HsUtil.getRequestBody(param))
}
