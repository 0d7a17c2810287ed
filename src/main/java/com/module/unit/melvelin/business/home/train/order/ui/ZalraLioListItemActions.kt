/*
 * Supplies click handlers for list rows; three take an OrderCellInfoEntity and one takes a
 * ContactEntity.
 */
package com.module.unit.melvelin.business.home.train.order.ui

import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.user.ContactEntity

/**
 * Every handler defaults to an empty lambda, so a handler that is not set ignores the clicked
 * item.
 */
data class ZalraLioListItemActions(
    val onOrderInfoItemClick: (OrderCellInfoEntity) -> Unit = {},

    val onOtherInfoItemClick: (OrderCellInfoEntity) -> Unit = {},

    val onContactItemClick: (ContactEntity) -> Unit = {},

    val onSnatchItemClick: (OrderCellInfoEntity) -> Unit = {},
)
