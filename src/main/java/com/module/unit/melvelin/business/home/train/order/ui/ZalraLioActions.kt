/*
 * Holds eight order-screen click handlers, each defaulting to an empty VoidAction, so callers pass
 * only the handlers they need.
 */
package com.module.unit.melvelin.business.home.train.order.ui

import app.callback.VoidAction

/**
 * With named arguments, a caller can set only onCancelOrderClick, for example, and the other seven
 * handlers stay no-ops.
 */
data class ZalraLioActions(
    val onConfirmNumberClick: VoidAction = VoidAction {},

    val onGoInvoiceClick: VoidAction = VoidAction {},

    val onCancelOrderClick: VoidAction = VoidAction {},

    val onEnterprisePayClick: VoidAction = VoidAction {},

    val onReserveSeatClick: VoidAction = VoidAction {},

    val onVideoVerifyClick: VoidAction = VoidAction {},

    val onSubmitIssueClick: VoidAction = VoidAction {},

    val onInvoiceClick: VoidAction = VoidAction {},
)
