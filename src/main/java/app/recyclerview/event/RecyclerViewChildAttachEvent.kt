package app.recyclerview.event

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 子 View 的 attach 事件。
 */
data class RecyclerViewChildAttachEvent(
    val view: RecyclerView,
    val child: View
) : RecyclerViewChildEvent()
