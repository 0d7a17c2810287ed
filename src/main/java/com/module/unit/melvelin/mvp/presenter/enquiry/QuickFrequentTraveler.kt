/*
 * Fetches frequent travelers for a travel type through the shared network helper, always passing 6
 * as the second argument.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.hs.net.base.BaseResp

suspend fun quickFrequentTraveler(travelType: Int): BaseResp<TravelerResult> {
    return NetHelper.getFrequentTravelers(travelType, 6)
}
