/*
 * Carries the RecyclerView and the child View detached from it.
 */
package app.recyclerview.event

import android.view.View
import androidx.recyclerview.widget.RecyclerView

data class RecyclerViewChildDetachEvent(
    val view: RecyclerView,
    val child: View
) : RecyclerViewChildEvent()
