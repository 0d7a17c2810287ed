/*
 * Fetches the enquiry preference options from the enquiry API and returns the response wrapper
 * unchanged.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.intlFlight.PreferencesEntity
import com.base.hs.net.base.BaseResp

internal suspend fun enquiryPreferences(): BaseResp<MutableList<PreferencesEntity>> =
    NetHelper.getInstance().apiEnquiry().getEnquiryPreferences()
