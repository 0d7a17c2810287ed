/*
 * Holds one leg's price differences for adults, children and infants, and turns the child and
 * infant ones into display text.
 */
package com.base.app.core.model.entity.flight.domestic

import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.util.TravelUtils

/**
 * @desc 一个航程（去程或回程）：成人、儿童、婴儿的关键差价。
 */
class FlightPricePackage {

    var Adult = 0.0

    var CHD = 0.0

    var INF = 0.0

    /**
     * A positive INF fills the Baby_x string with the formatted price. Zero or a negative value
     * shows the non-bookable text instead.
     */
    val babyShow: String
        get() {
            return if (INF > 0)
                ResourceHelper.formatResWithString(R.string.Baby_x, TravelUtils.formatPrice(INF))!!
            else ResourceHelper.getAppString(R.string.BabyNonBookable)!!
        }

    /**
     * Uses the same rule as babyShow, applied to CHD with the children strings.
     */
    val childrenShow: String
        get() {
            return if (CHD > 0)
                ResourceHelper.formatResWithString(R.string.Children_x, TravelUtils.formatPrice(CHD))!!
            else ResourceHelper.getAppString(R.string.ChildrenNonBookable)!!
        }
}
