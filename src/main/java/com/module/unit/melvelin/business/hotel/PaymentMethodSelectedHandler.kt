/*
 * Handles the payment type chosen in a dialog by filling in the international order parameters and
 * then submitting the order through the activity's presenter.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Dialog
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.params.hotel.overseas.IntlHotelOrderParams

class PaymentMethodSelectedHandler(
    private val orderParams: IntlHotelOrderParams?,
    private val checkResult: CheckBookingResult,
    private val activity: HotelBookNewActivity
) : (Dialog, PayTypeEntity?) -> Unit {
    override fun invoke(dialog: Dialog, entity: PayTypeEntity?) {
        // When orderParams is null every setter is skipped, yet submitOrder still runs with null
        // params.
        orderParams?.setPayTypeInfo(entity)
        orderParams?.setViolationRankName(checkResult.checkReasonCodeResult?.getViolateName(2))
        orderParams?.setViolationRankReason(entity?.reasonCodeStr)
        activity.presenter.submitOrder(activity.bookEditingInfo, orderParams)
    }
}
