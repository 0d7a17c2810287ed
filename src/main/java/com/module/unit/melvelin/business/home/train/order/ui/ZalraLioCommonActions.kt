/*
 * Carries four shared handlers, all of them required; only onCopyClick receives an argument, a
 * String.
 */
package com.module.unit.melvelin.business.home.train.order.ui

import app.callback.VoidAction

data class ZalraLioCommonActions(
    val onBackClick: VoidAction,
    val onRefresh: VoidAction,
    val onKefuClick: VoidAction,
    val onCopyClick: (String) -> Unit,
)
