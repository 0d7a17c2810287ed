package com.module.unit.melvelin.business.home.train.order.ui

/**
 * 出行人操作回调
 * 包含对出行人进行的操作
 */
data class ZalraLioTripActions(
    val onScheduleClick: (OrderPassengerEntity) -> Unit,
    val onVerifyClick: (ZalraLioTicketListEntity, OrderVerifyEntity) -> Unit
)
