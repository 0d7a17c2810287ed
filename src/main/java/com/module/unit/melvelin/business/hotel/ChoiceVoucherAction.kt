/*
 * Forwards a no-argument callback to the activity's voucher selection step.
 */
package com.module.unit.melvelin.business.hotel

class ChoiceVoucherAction(private val activity: HotelBookNewActivity) :
    () -> Unit {
    override fun invoke() {
        activity.choiceVoucher()
    }
}
