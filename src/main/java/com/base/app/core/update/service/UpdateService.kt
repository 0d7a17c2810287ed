/*
 * Keeps an UpdateReceiver registered while the service lives, for the action formed by the package
 * name directly followed by "app.update". It registers in onCreate and unregisters in onDestroy,
 * and onBind returning null disallows binding.
 */
package com.base.app.core.update.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

class UpdateService: Service() {

    //用于接收安装更新的广播
    private val updateReceiver = UpdateReceiver()

    override fun onCreate() {
        super.onCreate()
        //注册广播
        val intent = IntentFilter(packageName+"app.update")
        registerReceiver(updateReceiver,intent)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()

        //注销广播
        unregisterReceiver(updateReceiver)
    }

}
