/*
 * Opens the guarantee-card dialog with the init card info, the charge's guarantee description and
 * the current card, then routes the chosen card to GuaranteeCardSelectedHandler.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import com.module.unit.melvelin.dialog.home.hotel.HotelGuaranteeDialog

class ShowGuaranteeDialogAction(private val activity: HotelBookNewActivity) :
    () -> Unit {
    override fun invoke() {
        HotelGuaranteeDialog(
            activity.context2 as Activity, GuaranteeCardSelectedHandler(activity)
        ).setBookInfo(activity.bookInit?.guaranteeCreditCardInfo).setGuaranteeDesc(activity.chargeInfo?.guaranteeInfo?.guaranteeDesc).build(activity.guaranteeInfo)
    }
}
