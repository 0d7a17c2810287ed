package com.module.unit.melvelin.dialog.home.train

import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity

/**
 * UI state of the train passenger verification.
 */
data class TrainVerifyPsgUiState(
    val remindContents: List<String> = emptyList(),
    val psgList: List<TrainIdentityVerifyPsgInfoEntity> = emptyList()
)
