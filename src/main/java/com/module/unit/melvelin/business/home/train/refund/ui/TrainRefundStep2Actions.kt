package com.module.unit.melvelin.business.home.train.refund.ui

import app.callback.VoidAction
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity

/**
 * 火车票退票第二步页面的操作回调
 */
data class TrainRefundStep2Actions(
    val onBackClick: VoidAction,
    val onNoticeClick: VoidAction,
    val onPassengerClick: (TrainOperatePsgEntity) -> Unit,
    val onTripSelectClick: VoidAction,
    val onNextStepClick: VoidAction,
    val onManualRefund: VoidAction,
    val onSelfServiceRefund: VoidAction,
)
