/*
 * Failure handler for the searchAirportCity request. It hides window.llDialog and shows the error
 * message as a short toast. The Boolean argument is ignored.
 */
package com.base.app.core.widget.city.view

import android.view.View
import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

class SearchFlightCityFailed(private val window: CityPopupNewWindow) : (HSThrowable, Boolean) -> Unit {

    override fun invoke(view: HSThrowable, b: Boolean) {
        window.llDialog.visibility = View.GONE
        ToastUtils.showShort(view.message)
    }
}
