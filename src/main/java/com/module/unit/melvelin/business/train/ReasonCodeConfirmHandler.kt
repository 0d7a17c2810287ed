package com.module.unit.melvelin.business.train

import android.app.Dialog

import com.base.app.core.model.entity.vetting.VettingAndReasonResult

/**
 * 选择违规原因后提交火车票订单
 */
class ReasonCodeConfirmHandler (
    private val vettingAndReason: VettingAndReasonResult,
    activity: TrainBookActivity
) : ((Dialog, String) -> Unit) {

    private val activity = activity

    /**
     * Passes the violation name, vetting process list and vetting flag from the stored result to
     * the submit, with reasonCode unchanged.
     */
    override fun invoke(dialog: Dialog, reasonCode: String) {
        val reason = vettingAndReason.getViolateName(10)
        val list = vettingAndReason.trainVettingProcessList
        val isNeedVetting = vettingAndReason.isNeedVetting
        activity.skipTrainSubmit(list, reason, reasonCode, isNeedVetting)
    }
}
