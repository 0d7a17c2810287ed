package app.recyclerview.event

/**
 * RecyclerView 子 View 的 attach/detach 事件。
 */
sealed class RecyclerViewChildEvent
