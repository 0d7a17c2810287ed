/*
 * Requests the flight index init info that queryInitInfo runs alongside the international call.
 */
package com.module.unit.melvelin.fragment.home.presenter

import com.base.app.core.api.NetHelper

suspend fun HomePresenter.respQueryInitApi() = NetHelper.getInstance().apiFlight().getFlightIndexInitInfo()
