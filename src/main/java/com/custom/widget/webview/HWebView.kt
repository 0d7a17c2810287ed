package com.custom.widget.webview

import android.content.Context
import android.util.AttributeSet

/**
 * The "webview" view of the web page and web dialog layouts (hs_acty_web_view, hs_dialog_webview,
 * car and meals pages): the same web view as XWebView, under the name those layouts give.
 */
open class HWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : XWebView(context, attrs, defStyleAttr)
