/*
 * Serves as a base for calendar dialogs that load flight low prices. getFlightLowPrice checks the
 * route and then starts a retrofit request whose api and success steps are set up by
 * fetchFlightLowPrice. On success the result is cached in HsApplication before onPriceLoaded()
 * runs, so a subclass can redraw using the cached prices.
 */
package com.base.app.core.widget.calendar.view

import android.app.Activity

import com.base.app.core.app.HsApplication
import com.base.app.core.model.entity.other.CalendarInfoEntity
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.base.app.core.widget.calendar.view.requestFlightLowPrice
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

import app.util.StringUtils

abstract class CalendarBaseDialog(context: Activity) : BaseDialog(context, R.style.NotFloatingTheme) {

    /**
     * The dialog height is 0.95 of what fullHeight computes.
     */
    override fun setHeight(): Int = fullHeight(0.95)

    /**
     * Empty hook; it runs only after fetched prices have been cached.
     */
    open fun onPriceLoaded() {}

    /**
     * 請求最低價
     */
    fun getFlightLowPrice(
        curDate: Long,
        isRoundTrip: Boolean,
        departCode: String?,
        arrivalCode: String?,
    ) {
        // No request is sent when either code is null or empty, or when the two codes are equal.
        if (StringUtils.isNotEmpty(departCode) && StringUtils.isNotEmpty(arrivalCode) &&
            !StringUtils.equalsNullSafe(departCode, arrivalCode)){
            retrofit<List<CalendarInfoEntity>> {
                fetchFlightLowPrice(departCode, arrivalCode, curDate, isRoundTrip, this@CalendarBaseDialog, this)
            }
        }
    }

    companion object {
        /**
         * Caching comes first so that onPriceLoaded sees the new data.
         */
        fun handleLowPriceResult(dialog: CalendarBaseDialog, data: BaseResp<List<CalendarInfoEntity>>) {
            HsApplication.cacheLowPrice(data.resultData)
            dialog.onPriceLoaded()
        }

        fun fetchFlightLowPrice(
            departCode: String?,
            arrivalCode: String?,
            curDate: Long,
            isRoundTrip: Boolean,
            dialog: CalendarBaseDialog,
            dsl: RetrofitDSL<List<CalendarInfoEntity>>,
        ) {
            dsl.apply {
                api {
                    requestFlightLowPrice(departCode, arrivalCode, curDate, isRoundTrip)
                }
                onSuccess { data ->
                    handleLowPriceResult(dialog, data)
                }
            }
        }
    }
}
