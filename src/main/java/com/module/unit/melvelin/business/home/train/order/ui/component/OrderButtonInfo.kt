package com.module.unit.melvelin.business.home.train.order.ui.component

import com.custom.compose.basic.ButtonStyleConfig

/**
 * 订单操作按钮信息
 */
data class OrderButtonInfo(
    val text: String,
    val style: ButtonStyleConfig,
    val onClick: () -> Unit
)
