/*
 * Bundles the two callbacks for the first change step: going back, and moving on with a chosen
 * TrainOperateRouteInfoEntity.
 */
package com.module.unit.melvelin.business.home.train.change.ui

import app.callback.VoidAction
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity

data class TrainChangeStep1Actions(
    val onBack: VoidAction,
    val onNextStep: (TrainOperateRouteInfoEntity) -> Unit,
)
