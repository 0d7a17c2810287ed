/*
 * Defers creating the React host helper until first use, then runs its startup and
 * configuration-change handling only when isMainProcess() reports true. Every process still calls
 * super and initFlutterRoute() in onCreate.
 */
package com.soldelio.melvelinLive

import android.content.res.Configuration
import app.auth.ReactHostInitializer
import com.base.app.core.app.HsApplication

class MyApplication : HsApplication() {

    companion object {
        private var appInstance: MyApplication? = null

    }

    /**
     * Created lazily, so a process other than the main one never builds it.
     */
    private val rnDelegate: ReactHostInitializer by lazy { ReactHostInitializer(this) }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isMainProcess())
            rnDelegate.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        appInstance = this
        if (isMainProcess()) {
            rnDelegate.init()
        }

        initFlutterRoute()
    }

    private fun initFlutterRoute() {
    }
}
