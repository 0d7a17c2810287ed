package com.module.unit.melvelin.fragment.home.ui.component

/**
 * Groups the home list handlers; item payloads are passed untyped as Any.
 */
data class ApplyHandleCallbacks(
    val onToggleExpand: () -> Unit,
    val onItemClick: (Any) -> Unit,
    val onGoBook: (Any) -> Unit,
    val onMoreClick: () -> Unit,
)
