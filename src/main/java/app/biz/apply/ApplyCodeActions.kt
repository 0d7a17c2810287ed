package app.biz.apply

/**
 * Taps on the apply-code block's row (onShowDialog: the application's details); a block with no
 * handler ignores them.
 */
data class ApplyCodeActions(
    val onShowDialog: () -> Unit = {},
)
