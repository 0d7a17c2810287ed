package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.hs.net.base.BaseResp

/**
 * travelType is passed through unchanged; only the business type code depends on isIntl.
 */
suspend fun quickTravelersApi(isIntl: Boolean, travelType: Int): BaseResp<TravelerResult> {
    // business type depends on whether the flight is international
    return NetHelper.quickTravelers(
        travelType,
        if (isIntl) 6 else 1
    )
}
