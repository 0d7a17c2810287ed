package app.biz.apply

/**
 * Taps on the apply-code block (onShowDialog: the code's info icon); a block with no handler
 * ignores them.
 */
data class ApplyCodeActions(
    val onShowDialog: () -> Unit = {},
)
