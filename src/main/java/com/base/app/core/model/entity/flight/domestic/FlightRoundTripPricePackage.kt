/*
 * Holds round-trip price differences and builds child and infant labels for a chosen leg. Whether
 * a price is bookable comes from the Has* flags, not from the amount.
 */
package com.base.app.core.model.entity.flight.domestic

import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.util.TravelUtils

/**
 * @desc 往返票：成人、儿童、婴儿的关键差价。
 */
class FlightRoundTripPricePackage {
    private var Adult = 0.0

    private var CHD = 0.0

    private var INF = 0.0

    /**
     * Held as a one-leg package, so its own babyShow and childrenShow rules apply to it.
     */
    var TotalPrice: FlightPricePackage? = null

    private var HasInfantPrice = false

    private var HasChildPrice = false

    /**
     * For flightType 1 the plain formatted INF is shown, and any other type shows a signed amount.
     * For example, INF 30 gives "+" and formatted 30, while INF -30 is negated to 30 and prefixed
     * with "-". Without HasInfantPrice the non-bookable text is returned whatever INF holds.
     */
    fun getBabyShow(flightType: Int): String {
        return if (HasInfantPrice) if (flightType == 1) ResourceHelper.formatResWithString(R.string.Baby_x, TravelUtils.formatPrice(INF))!! else {
            if (INF >= 0) ResourceHelper.formatResWithString(R.string.Baby_x, "+" + TravelUtils.formatPrice(INF))!! else ResourceHelper.formatResWithString(
                R.string.Baby_x,
                "-" + TravelUtils.formatPrice(-INF)
            )!!
        } else ResourceHelper.getAppString(R.string.BabyNonBookable)!!
    }

    /**
     * Uses the same branching as getBabyShow, applied to CHD with the children strings.
     */
    fun getChildrenShow(flightType: Int): String {
        return if (HasChildPrice) if (flightType == 1) ResourceHelper.formatResWithString(R.string.Children_x, TravelUtils.formatPrice(CHD))!! else {
            if (CHD >= 0) ResourceHelper.formatResWithString(R.string.Children_x, "+" + TravelUtils.formatPrice(CHD))!! else ResourceHelper.formatResWithString(
                R.string.Children_x,
                "-" + TravelUtils.formatPrice(-CHD)
            )!!
        } else ResourceHelper.getAppString(R.string.ChildrenNonBookable)!!
    }
}
