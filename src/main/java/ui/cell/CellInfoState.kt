package ui.cell

/**
 * What CellInfoItem shows for one title/value cell (OrderCellInfoEntity.toState
 * builds it): whether it opens on click, hides its details link, offers copy, and draws the value
 * bold or on one line.
 */
data class CellInfoState(
    val title: String?,
    val value: String?,
    val clickable: Boolean,
    val detailsHidden: Boolean,
    val copyable: Boolean,
    val bold: Boolean,
    val singleLine: Boolean,
)
