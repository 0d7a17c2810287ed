package com.module.unit.melvelin.dialog.home.train

import app.callback.VoidAction
import kotlin.jvm.functions.Function1

/**
 * Actions of the train passenger verification.
 */
internal data class TrainVerifyPsgActions(
    val onCloseClick: VoidAction,
    val onVerifyClick: Function1<TrainVerifyPsgItemEntity?, Unit>,
    val onShareClick: Function1<TrainVerifyPsgItemEntity?, Unit>
)
