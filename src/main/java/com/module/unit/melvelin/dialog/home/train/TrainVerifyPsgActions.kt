package com.module.unit.melvelin.dialog.home.train

import app.callback.VoidAction
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import kotlin.jvm.functions.Function1

/**
 * Actions of the train passenger verification.
 */
internal data class TrainVerifyPsgActions(
    val onCloseClick: VoidAction,
    val onVerifyClick: Function1<TrainIdentityVerifyPsgInfoEntity?, Unit>,
    val onShareClick: Function1<TrainIdentityVerifyPsgInfoEntity?, Unit>
)
