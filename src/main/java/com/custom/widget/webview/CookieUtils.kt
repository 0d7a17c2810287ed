/*
 * Stores cookies for a URL's host in the WebView CookieManager, reads them back, and clears the
 * whole store; all three work on the same process-wide manager. setCookies turns on cookie
 * acceptance, builds one attribute suffix from the URL host, then stores each pair on its own
 * before flushing.
 */
package com.custom.widget.webview

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView

import java.net.URL

object CookieUtils {

    /**
     * 设置Cookie（支持HttpOnly和Secure属性）
     * @param url 目标URL
     * @param cookiePairs Cookie键值对字符串（例如："session_id=abc123; user=demo"）
     * @param isHttpOnly 是否设置HttpOnly（防XSS）
     * @param isSecure 是否设置Secure（仅HTTPS）
     */
    fun setCookies(
        context: Context,
        url: String,
        cookiePairs: String,
        isHttpOnly: Boolean = false,
        isSecure: Boolean = false
    ) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true) // 必须启用Cookie
        // A WebView is built only because setAcceptThirdPartyCookies takes one as its argument,
        // and it is destroyed straight after.
        val webView = WebView(context)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        webView.destroy()

        val domain: String?
        try {
            val urlObj = URL(url)
            domain = urlObj.host
        } catch (e: Exception) {
            e.printStackTrace()
            // If the URL cannot be parsed, no cookie is written.
            return
        }
        var cookieString = "; domain=$domain; path=/"
        // 添加安全属性
        if (isHttpOnly) cookieString += "; HttpOnly"
        if (isSecure) cookieString += "; Secure"

        // "session_id=abc123; user=demo" makes two setCookie calls, each with the suffix added;
        // empty pieces from stray semicolons are skipped.
        cookiePairs.split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { pair ->
            cookieManager.setCookie(url, pair + cookieString) {
            }
        }
        cookieManager.flush() // 强制写入存储
    }

    /**
     * 获取指定URL的所有Cookie
     */
    fun getCookies(url: String): String? {
        return CookieManager.getInstance().getCookie(url)
    }

    /**
     * 清除全部Cookie（不区分url）
     */
    fun clearCookies(url: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
}
