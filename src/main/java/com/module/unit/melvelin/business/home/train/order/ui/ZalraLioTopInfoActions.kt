package com.module.unit.melvelin.business.home.train.order.ui

import app.callback.VoidAction

/**
 * Tap on the top info's original-order link.
 */
data class ZalraLioTopInfoActions(
    val onClick: VoidAction,
)
