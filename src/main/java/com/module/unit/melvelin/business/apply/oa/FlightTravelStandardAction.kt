/*
 * Passes the travelers selected in the activity's traveler picker to its presenter, cast to
 * OaIntlFlightEnquiryQueryPresenter, to fetch the flight travel standard.
 */
package com.module.unit.melvelin.business.apply.oa

import com.module.unit.melvelin.mvp.presenter.oa.OaIntlFlightEnquiryQueryPresenter

/**
 * 按已选出行人获取机票差旅标准。
 */
internal class FlightTravelStandardAction(
    private val activity: OAEnquiryQueryActivity,
) : () -> Unit {
    override fun invoke() {
        (activity.mPresenter as OaIntlFlightEnquiryQueryPresenter)
            .getFlightTravelStandard(activity.binding.customTravelerSelect.selectTravelerList)
    }
}
