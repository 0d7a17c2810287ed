/*
 * Fills in a RetrofitDSL request that loads quick frequent travelers for the given travel type. On
 * success it hands them to the presenter's view, and on failure it shows a short toast with the
 * error message.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.user.TravelerEntity
import com.lib.app.core.tool.JSONTools
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.hs.net.base.RetrofitDSL
import com.lib.app.core.tool.ToastUtils

class QuickFrequentTravelerBuilder(private val travelType: Int, private val presenter: HotelQueryPresenter) : Function1<RetrofitDSL<TravelerResult>, Unit> {
    override fun invoke(retrofit: RetrofitDSL<TravelerResult>) {
        retrofit.api { NetHelper.quickTravelers(travelType, 2) }
        retrofit.onSuccess {
            it.resultData?.let { data ->
                data.initFrequentTravelers()
                // The JSON round trip turns quickTravelers into a mutable list of TravelerEntity,
                // and a null resultData sends nothing.
                presenter.view?.quickFrequentTravelerSuccess(JSONTools.jsonToList(JSONTools.objectToJson(data.quickTravelers), Array<TravelerEntity>::class.java).toMutableList())
            }
        }
        retrofit.onFailed { e, _ ->
            ToastUtils.showShort(e.message)
        }
    }
}
