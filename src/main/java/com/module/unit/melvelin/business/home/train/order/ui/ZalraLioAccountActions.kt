package com.module.unit.melvelin.business.home.train.order.ui

import com.base.app.core.model.entity.train.account.EvnoFenEntity

/**
 * The 12306 account chosen on the login page (null when none came back).
 */
data class ZalraLioAccountActions(
    val onSelect: (EvnoFenEntity?) -> Unit,
)
