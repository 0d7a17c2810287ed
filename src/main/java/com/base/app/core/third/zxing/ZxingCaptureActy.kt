/*
 * Scans a QR code and asks the server whether its content is a login code for this app, sending
 * the text as "qrCodeContent". If the server says yes, it opens the ZxingLogin screen for a result
 * (request code 101). If the answer is no, it finishes. On failure it shows a dialog or a toast,
 * then calls pause() and init(). The activity is its own coroutine scope: a SupervisorJob is made
 * in onCreate and cancelled in onDestroy. Window flags give a transparent status bar with dark
 * icons.
 */
package com.base.app.core.third.zxing

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.google.zxing.activity.CaptureActivity
import com.lib.app.core.tool.JsonUtil
import app.dialog.AlertDialog2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils

@Route(path = "/project/ZxingCapture")
class ZxingCaptureActy : CaptureActivity(), CoroutineScope {
    /**
     * Work runs on the main thread and is tied to job, so cancelling job in onDestroy cancels all
     * of it; reading this before onCreate assigns job throws, since job is lateinit.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    lateinit var job: Job

    /**
     * The base class calls this with the scanned text; the screen this opens gets the same url as
     * "zxingUrl".
     */
    override fun checkZixingLogin(url: String?) {
        retrofit {
            api {
                val pam = mutableMapOf("qrCodeContent" to url)
                val body = TravelUtils.createRequestBody(JsonUtil.toJson(pam))
                NetHelper.instance.apiAuth().checkScanQRCode(body)
            }
            onSuccess {
                // A true resultData means the code is a login code for this app; false closes the
                // scanner and starts nothing.
                if (it.resultData as Boolean) {
                    ARouter.getInstance()
                        .build("/project/ZxingLogin")
                        .withString("zxingUrl", url)
                        .navigation(this@ZxingCaptureActy, 101)
                } else {
                    finish()
                }
            }
            // Error code 111 with a non-empty url gets a dialog that shows the server's message;
            // any other failure shows a toast and calls pause() then init().
            onFailed { e, h ->
                if (e.errorCode == 111 && StringUtils.isNotEmpty(url)) {
                    val urlIsOur = url != null && url.startsWith("http")
                    val msgYes = if (urlIsOur) {
                        R.string.BrowserOpens
                    } else {
                        R.string.CopyToClipboard
                    }
                    AlertDialog2(
                        this@ZxingCaptureActy,
                        ResourceHelper.formatResWithString(R.string.TheNextPageIsNotUnderOuControl_x, e.message)
                    )
                        .setRightListener {
                            pause()
                            init()
                        }
                        .setLeftListener {
                            // Left button: a link opens in the in-app web page and the scanner is
                            // not restarted; other text is copied to the clipboard, then pause()
                            // and init() are called.
                            if (urlIsOur) {
                                AppNavigator.goWeb(url)
                            } else {
                                TravelUtils.copyToClipboard(url)
                                pause()
                                init()
                            }
                        }
                        .setRightText(msgYes)
                        .build()
                } else {
                    ToastUtils.showText(e.message)
                    pause()
                    init()
                }
            }
        }
    }

    // Transparent status bar with dark icons; content is laid out behind it
    fun setStatusBarTranslucent() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This adds FLAG_TRANSLUCENT_STATUS and the next line clears it again, so the flag ends up
        // cleared; the status bar is made transparent by the layout flags and statusBarColor
        // instead.
        setTranslucentFlag(true)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit and leaves the other flags as they are;
     * e.g. clearing ANDs with the bit's inverse.
     */
    fun setTranslucentFlag(on: Boolean) {
        val win = window
        val winParams = win.attributes
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // The change takes effect only when the changed params are written back to the window.
        win.attributes = winParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A SupervisorJob means one failed child does not cancel the other coroutines.
        job = SupervisorJob()
        setStatusBarTranslucent()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
