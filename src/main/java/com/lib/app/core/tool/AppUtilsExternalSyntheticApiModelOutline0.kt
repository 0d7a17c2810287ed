/*
 * Gives three static forwarders: one builds an API 26+ NotificationChannel from id, name and
 * importance, one does nothing, and one passes a resource id to setTextCursorDrawable.
 */
package com.lib.app.core.tool

import android.app.NotificationChannel
import com.custom.widget.text.MyEditView

object AppUtilsExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun createNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun noOp(): Unit {}

    @JvmStatic
    fun setCursorDrawable(view: MyEditView, i: Int): Unit {
        view.setTextCursorDrawable(i)
    }
}
