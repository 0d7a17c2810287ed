package com.module.unit.melvelin.business.home.train.order.ui

import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity

/**
 * 出行人操作回调
 * 包含对出行人进行的操作
 */
data class ZalraLioTripActions(
    val onScheduleClick: (ZalraLioRouteEntity) -> Unit,
    val onVerifyClick: (Int, String?) -> Unit
)
