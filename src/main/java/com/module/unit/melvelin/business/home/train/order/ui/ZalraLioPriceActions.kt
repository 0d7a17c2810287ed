package com.module.unit.melvelin.business.home.train.order.ui

import app.callback.VoidAction
import com.base.app.core.model.entity.train.price.ZalraLioChargeInfoEntity

/**
 * The price details and tip handlers take the charge info and the remind list; all five must be supplied.
 */
data class ZalraLioPriceActions(
    val onPriceDetailsClick: (ZalraLioChargeInfoEntity?) -> Unit,
    val onLxdClick: VoidAction,
    val onPayClick: VoidAction,
    val onBookInstructionsClick: VoidAction,
    val onTipClick: (List<*>) -> Unit,
)
