/*
 * Each progress step travels as an int extra in a broadcast from send to onReceive. onReceive
 * keeps one notification under a fixed id: a value below 100 replaces it with a low-importance
 * progress bar, and 100 or more removes it. notifyProgress is a second name for send.
 */
package com.base.app.core.update.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.base.app.core.R

/**
 * 下载通知：UpdateDownloader / XUpdate broadcast each progress step ("<package>app.update"), and
 * UpdateService registers this receiver while a download runs, which shows the step as a
 * notification; 100 ends it.
 */
class UpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the extra reads as 0 and shows an empty bar rather than failing.
        val progress = intent.getIntExtra(EXTRA_PROGRESS, 0)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Any value of 100 or more, such as 100 or 120, ends the download display; no bar is drawn
        // for it.
        if (progress >= 100) {
            manager.cancel(NOTIFICATION_ID)
            return
        }
        // Channels exist only from API 26; creating one again with the same id leaves it in place,
        // so calling this on every step is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.Update), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(context.getString(R.string.Downloading_x, progress))
            .setProgress(100, progress, false)
            .setOngoing(true)
            .build()
        // Reusing NOTIFICATION_ID makes each step replace the previous notification instead of
        // adding a new one.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val EXTRA_PROGRESS = "progress"
        private const val CHANNEL_ID = "app.update"
        private const val NOTIFICATION_ID = 1001

        @JvmStatic
        fun send(context: Context?, progress: Int) {
            // With a null context nothing is sent.
            context ?: return
            // setPackage limits delivery to receivers inside this app.
            context.sendBroadcast(
                Intent(context.packageName + "app.update").setPackage(context.packageName).putExtra(EXTRA_PROGRESS, progress)
            )
        }

        @JvmStatic
        fun notifyProgress(context: Context?, progress: Int) = send(context, progress)
    }
}
