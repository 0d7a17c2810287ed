/*
 * Groups the click handlers for the second change step; only onPassengerClick receives data, a
 * TrainOperatePsgEntity, and every other handler takes no argument.
 */
package com.module.unit.melvelin.business.home.train.change.ui

import app.callback.VoidAction
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity

/**
 * None of the nine handlers has a default, so a caller must supply all of them.
 */
data class TrainChangeStep2Actions(
    val onBackClick: VoidAction,
    val onNoticeClick: VoidAction,
    val onArrivalStationClick: VoidAction,
    val onDepartDateClick: VoidAction,
    val onPassengerClick: (TrainOperatePsgEntity) -> Unit,
    val onTripSelectClick: VoidAction,
    val onNextStepClick: VoidAction,
    val onManualChange: VoidAction,
    val onSelfServiceChange: VoidAction,
)
