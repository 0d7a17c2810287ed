package com.module.unit.melvelin.business.home.train.order.ui

import app.callback.VoidAction

/**
 * Both handlers must be supplied. Unlike ZalraLioActions, this class has no no-op defaults.
 */
data class TrainBottomActions(
    val onChangeClick: VoidAction,
    val onRefundClick: VoidAction,
)
