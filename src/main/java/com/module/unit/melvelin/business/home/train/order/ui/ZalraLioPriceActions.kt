package com.module.unit.melvelin.business.home.train.order.ui

import app.callback.VoidAction

/**
 * Two handlers take a String, and all five must be supplied.
 */
data class ZalraLioPriceActions(
    val onPriceDetailsClick: (String) -> Unit,
    val onLxdClick: VoidAction,
    val onPayClick: VoidAction,
    val onBookInstructionsClick: VoidAction,
    val onTipClick: (String) -> Unit,
)
