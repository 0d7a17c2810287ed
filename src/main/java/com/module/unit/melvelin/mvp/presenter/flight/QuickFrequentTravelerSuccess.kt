/*
 * Prepares a successful traveler result and hands its quick-traveler list to the view.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.hs.net.base.BaseResp

fun FlightQueryPresenter.onQuickFrequentTravelerSuccess(data: BaseResp<TravelerResult>, isIntl: Boolean) {
    // When resultData is null, nothing runs and the view gets no call.
    data.resultData?.let {
        // This runs first, before quickTravelers is read.
        it.initFrequentTravelers()
        view?.quickFrequentTravelerSuccess(it.quickTravelers, isIntl)
    }
}
