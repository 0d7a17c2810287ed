package com.module.unit.melvelin.dialog.home.train

import app.callback.VoidAction
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity

/**
 * Actions of the train passenger verification.
 */
data class TrainVerifyPsgActions(
    val onCloseClick: VoidAction,
    val onVerifyClick: (TrainIdentityVerifyPsgInfoEntity?) -> Unit,
    val onShareClick: (TrainIdentityVerifyPsgInfoEntity?) -> Unit
)
