/*
 * Pairs an icon resource with a default title for one empty-state layout.
 */
package emptystate

data class NullConfig(val iconRes: Int, val title: String)
