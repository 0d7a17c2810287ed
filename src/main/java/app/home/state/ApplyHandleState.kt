/*
 * Immutable flags for the collapsible list of pending approval items.
 */
package app.home.state

data class ApplyHandleState(
    val applyHandleVisible: Boolean = false,
    val applyHandleExpanded: Boolean = false,
    val applyHandleShowExpand: Boolean = false,
    val applyHandleShowMore: Boolean = false,
)
