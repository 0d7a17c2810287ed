/*
 * Sets up a Retrofit DSL so the quick-traveler call and its success and failure handlers all see
 * the same isIntl flag.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.hs.net.base.RetrofitDSL

fun FlightQueryPresenter.quickFrequentTravelerRequest(
    isIntl: Boolean,
    travelType: Int,
    dsl: RetrofitDSL<TravelerResult>
) {
    dsl.apply {
        api {
            quickTravelersApi(isIntl, travelType)
        }

        // isIntl is passed on unchanged to the success handler, which forwards it to the view.
        onSuccess {
            onQuickFrequentTravelerSuccess(it, isIntl)
        }

        onFailed { e, isNetError ->
            onQuickFrequentTravelerFailed(e, isNetError)
        }
    }
}
