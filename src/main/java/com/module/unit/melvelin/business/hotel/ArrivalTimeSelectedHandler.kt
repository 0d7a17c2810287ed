/*
 * Applies an arrival time chosen in a dialog to the booking screen by storing it on the activity,
 * showing its name and then recalculating the fee.
 */
package com.module.unit.melvelin.business.hotel

import androidx.core.view.isVisible
import com.base.app.core.model.entity.hotel.other.HotelArrivalTimeEntity

class ArrivalTimeSelectedHandler(private val activity: HotelBookNewActivity) :
    (HotelArrivalTimeEntity?) -> Unit {
    override fun invoke(arrivalTime: HotelArrivalTimeEntity?) {
        activity.selectArriveTime = arrivalTime
        activity.binding.includeArrivalGuarantee.hotelArrivalTimeText.text = arrivalTime?.name
        // A null selection or a null flag both hide the guarantee row.
        activity.binding.includeArrivalGuarantee.hotelGuaranteeLayout.isVisible = arrivalTime?.isNeedGuarantee == true
        activity.reCalculateFee()
    }
}
