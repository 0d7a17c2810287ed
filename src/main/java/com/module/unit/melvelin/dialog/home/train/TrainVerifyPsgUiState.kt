package com.module.unit.melvelin.dialog.home.train

/**
 * UI state of the train passenger verification.
 */
internal data class TrainVerifyPsgUiState(
    val remindContents: List<TrainVerifyPsgRemindContentEntity> = emptyList(),
    val psgList: List<TrainVerifyPsgItemEntity> = emptyList()
)
