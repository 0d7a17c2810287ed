/*
 * Combines nine action groups into one object, and each group is required, so a caller must build
 * every group, even one whose fields all have defaults.
 */
package com.module.unit.melvelin.business.home.train.order.ui

data class ZalraLioDetailsActions(
    val common: ZalraLioCommonActions,
    val topInfo: ZalraLioTopInfoActions,
    val trip: ZalraLioTripActions,
    val account: ZalraLioAccountActions,
    val price: ZalraLioPriceActions,
    val listItem: ZalraLioListItemActions,
    val order: ZalraLioActions,
    val bottom: TrainBottomActions,
    val vetting: ZalraLioVettingActions,
)
