/*
 * Fetches the flight enquiry query-init data that flightQueryInitInfo merges into its start-up
 * response.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper

suspend fun respQueryApi() =
    NetHelper.getInstance().apiFlight().getEnquiryQueryInit()
