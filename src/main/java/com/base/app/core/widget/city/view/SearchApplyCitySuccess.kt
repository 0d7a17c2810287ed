/*
 * Success handler for the searchApplyCity request. It hides window.llDialog, converts the
 * JsonArray result with CityHandleUtil.handleApplyCityJSONObject, and refreshes the window's
 * search adapter with that list.
 */
package com.base.app.core.widget.city.view

import android.view.View
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.base.BaseResp
import com.google.gson.JsonArray

class SearchApplyCitySuccess(private val window: CityPopupNewWindow) : (BaseResp<JsonArray>) -> Unit {

    override fun invoke(data: BaseResp<JsonArray>) {
        window.llDialog.visibility = View.GONE
        window.refreshSearchAdapter(CityHandleUtil.handleApplyCityJSONObject(data.resultData))
    }
}
