/*
 * Callbacks the step-one refund screen calls for going back and for choosing a route.
 */
package com.module.unit.melvelin.business.home.train.refund.ui

import app.callback.VoidAction

import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity

data class  TrainRefundStep1Actions(
    val onBack: VoidAction,
    val onNextStep: (TrainOperateRouteInfoEntity) -> Unit
)
