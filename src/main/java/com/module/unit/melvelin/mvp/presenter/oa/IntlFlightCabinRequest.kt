package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.intlFlight.IntlFlightQueryInit
import com.base.hs.net.base.BaseResp

class IntlFlightCabinRequest : suspend () -> BaseResp<IntlFlightQueryInit> {
    /**
     * Takes no parameters. The success handler reads flightSearchLimits from this response.
     */
    override suspend fun invoke(): BaseResp<IntlFlightQueryInit> {
        return NetHelper.getInstance().apiKt().getIntlFlightQueryInit()
    }
}
