/*
 * Receives the passenger counts chosen in the dialog, copies them into the activity's existing
 * counts object, and shows their summary text in the number field.
 */
package com.module.unit.melvelin.business.flight

import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity

/** 选乘机人回调。 */
internal class OccupantsSelectedListener(private val activity: FlightQueryNewActivity) : (PersonNumberInfoEntity) -> Unit {
    override fun invoke(info: PersonNumberInfoEntity) {
        activity.personNumberInfo.setNumberData(info)
        activity.binding.tvNumber.text = info.showNumberInfo()
    }
}
