package com.module.unit.melvelin.business.home.train.order.ui

/**
 * 订单审批操作回调
 * 包含通过和驳回的回调
 */
data class ZalraLioVettingActions(
    val onVettingPassClick: () -> Unit = { },
    val onVettingRejectClick: () -> Unit = { }
)
