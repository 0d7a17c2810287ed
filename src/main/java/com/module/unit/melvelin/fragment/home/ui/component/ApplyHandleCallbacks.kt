/*
 * Bundles four event handlers into one value: two take no argument and two receive an
 * AuthOrderItemEntity.
 */
package com.module.unit.melvelin.fragment.home.ui.component

import com.base.app.core.model.entity.oa.AuthOrderItemEntity

data class ApplyHandleCallbacks(
    val onToggleExpand: () -> Unit,
    val onItemClick: (AuthOrderItemEntity) -> Unit,
    val onGoBook: (AuthOrderItemEntity) -> Unit,
    val onMoreClick: () -> Unit,
)
