/*
 * Runs a keyword search for train stations and shows the converted results in the popup window's
 * search list. api sends the keyword. onSuccess hides the loading view and passes the raw JSON
 * array through CityHandleUtil to refreshSearchAdapter.
 */
package com.base.app.core.widget.city.view

import android.view.View

import com.base.app.core.api.NetHelper
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.RetrofitDSL
import com.google.gson.JsonArray

internal class TrainSearchRetrofitConfig(
    private val filterStr: String,
    private val window: CityPopupNewWindow
) : (RetrofitDSL<JsonArray>) -> Unit {

    override fun invoke(retrofit: RetrofitDSL<JsonArray>) {
        retrofit.api {
            val map = mutableMapOf<String, Any>()
            map["Keyword"] = filterStr
            NetHelper.getInstance().apiTrain().searchTrainStations(HsUtil.getRequestBody(map))
        }
        retrofit.onSuccess {
            window.llDialog.visibility = View.GONE
            val resultData = it.resultData
            window.refreshSearchAdapter(CityHandleUtil.handleTrainCityJSONObject(resultData))
        }
        // The error is ignored and no message is shown; only the loading view is hidden, and the
        // previous results stay in the adapter.
        retrofit.onFailed { _, _ ->
            window.llDialog.visibility = View.GONE
        }
    }
}
