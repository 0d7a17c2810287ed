package com.module.unit.melvelin.fragment.mine.ui

import com.base.app.core.model.entity.menu.OrderMenuItemEntity

/**
 * Click callbacks for the mine screen; item handlers receive the tapped menu entry.
 */
data class MineActions(
  val onTest: () -> Unit,                    // 点击测试按钮
  val onRefresh: () -> Unit,                 // 刷新
  val onSettingClick: () -> Unit,            // 设置
  val onKefuClick: () -> Unit,               // 在线客服
  val onZxingClick: () -> Unit,              // 扫一扫
  val onSwitchClick: () -> Unit,             // 切换
  val onOrderItemClick: (OrderMenuItemEntity) -> Unit,     // 订单项点击
  val onOperateItemClick: (OrderMenuItemEntity) -> Unit, // 运营项点击
)
