/*
 * Handles a cabin choice by storing it on the activity and in SPUtil under a key chosen by isIntl,
 * then showing its name in the cabin field.
 */
package com.module.unit.melvelin.business.flight

import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.lib.app.core.tool.SPUtil

/** 选舱位回调，按国际/国内分别保存。 */
internal class CabinSelectedListener(
    private val isIntl: Boolean,
    private val activity: FlightQueryNewActivity
) : (FlightSearchLimitsEntity) -> Unit {
    override fun invoke(limits: FlightSearchLimitsEntity) {
        // International and domestic choices use separate fields and keys, so setting one leaves
        // the other unchanged.
        if (isIntl) {
            activity.intlLimitsCabin = limits
            SPUtil.put("IntlCabinType", limits.value)
        } else {
            activity.domesticLimitsCabin = limits
            SPUtil.put("CabinType", limits.value)
        }
        activity.binding.tvCabin.text = limits.name
    }
}
