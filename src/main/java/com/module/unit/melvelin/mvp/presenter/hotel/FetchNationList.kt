/*
 * Posts a one-field JSON body to the city API's nationality list call, with the language taken
 * from the app setting, and returns the BaseResp unchanged.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SettingsStore

/**
 * 国籍列表。
 */
suspend fun HotelQueryNewPresenter.fetchNationList(): BaseResp<List<NationalityResult>> {
    val requestMap = LinkedHashMap<String, Any>()
    // 中文传 0，其余传 1
    requestMap["LanguageType"] = if (SettingsStore.isChinese()) 0 else 1
    return NetHelper.getInstance().apiCity().getNationList(TravelUtils.mapToJsonRequestBody(requestMap))
}
