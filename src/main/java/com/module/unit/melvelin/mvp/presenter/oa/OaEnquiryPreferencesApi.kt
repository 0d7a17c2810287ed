/*
 * Suspending call that fetches the list of enquiry preference entries through the shared NetHelper
 * instance.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.intlFlight.PreferencesEntity
import com.base.hs.net.base.BaseResp

suspend fun oaEnquiryPreferencesApi(): BaseResp<MutableList<PreferencesEntity>> {
    return NetHelper.getInstance().apiEnquiry().getEnquiryPreferences()
}
