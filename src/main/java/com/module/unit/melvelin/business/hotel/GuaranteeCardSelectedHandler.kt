/*
 * Applies a guarantee card chosen in a dialog by storing it on the activity, showing its masked
 * number and then calling the activity's initErrorInfo.
 */
package com.module.unit.melvelin.business.hotel

import com.base.app.core.model.entity.hotel.CreditCardEntity
import com.lib.app.core.tool.CodeUtil

class GuaranteeCardSelectedHandler(private val activity: HotelBookNewActivity) :
    (CreditCardEntity?) -> Unit {
    override fun invoke(card: CreditCardEntity?) {
        activity.guaranteeInfo = card
        activity.binding.includeArrivalGuarantee.hotelGuaranteeText.text = CodeUtil.buildMask(card?.cardNumberShow)
        activity.initErrorInfo()
    }
}
