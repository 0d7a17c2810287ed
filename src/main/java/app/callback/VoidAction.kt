package app.callback

/**
 * A callback that takes nothing and returns nothing. It is a function type too, so it can be
 * passed where `() -> Unit` is wanted, and Java callers run it with invoke().
 */
fun interface VoidAction : () -> Unit
