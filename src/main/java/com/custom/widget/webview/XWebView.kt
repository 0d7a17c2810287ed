package com.custom.widget.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject

/**
 * Missing from the tree; written from its callers (the web pages, web dialogs and hotel maps that
 * use the "webview" view of their layouts): a WebView with JavaScript and DOM storage on, callbacks
 * for page loads and URL overrides, localStorage writes, file choosing and release.
 */
@SuppressLint("SetJavaScriptEnabled")
open class XWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var pageFinishedListener: ((WebView, String?) -> Unit)? = null
    private var overrideUrlListener: ((WebView, String?) -> Boolean)? = null
    private var localeResetCallback: (() -> Unit)? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                overrideUrlListener?.invoke(view, request.url?.toString()) ?: false

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Loading a page can reset the app's locale to the system one.
                localeResetCallback?.invoke()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                pageFinishedListener?.invoke(view, url)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                callback: ValueCallback<Array<Uri>>,
                params: FileChooserParams
            ): Boolean {
                val activity = context as? Activity ?: return false
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                return try {
                    activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER)
                    true
                } catch (e: ActivityNotFoundException) {
                    filePathCallback = null
                    false
                }
            }
        }
    }

    fun setPageFinishedListener(listener: ((WebView, String?) -> Unit)?) {
        pageFinishedListener = listener
    }

    fun setShouldOverrideUrlLoadingListener(listener: ((WebView, String?) -> Boolean)?) {
        overrideUrlListener = listener
    }

    fun setLocaleResetCallback(callback: (() -> Unit)?) {
        localeResetCallback = callback
    }

    fun setDebuggingEnabled(enabled: Boolean) {
        setWebContentsDebuggingEnabled(enabled)
    }

    /** Stores value (as text) under key in the page's localStorage. */
    fun saveLocalStorage(key: String, value: Any?) {
        val script = "javascript:window.localStorage.setItem(${JSONObject.quote(key)}, ${JSONObject.quote(value?.toString() ?: "")})"
        evaluateJavascript(script, null)
    }

    /** Hands the result of the file chooser started by the page back to it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_FILE_CHOOSER) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        filePathCallback = null
    }

    /** Stops the page, detaches the view and destroys it; the view is not used again. */
    fun release() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        pageFinishedListener = null
        overrideUrlListener = null
        localeResetCallback = null
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }

    /** The car page's name for [release]. */
    fun destroyWebView() = release()

    companion object {
        const val REQUEST_FILE_CHOOSER = 0x5C1
    }
}
