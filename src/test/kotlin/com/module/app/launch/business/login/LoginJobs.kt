package com.module.app.launch.business.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.log.LogTracker
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.base.BaseApplication
import com.base.app.core.model.manage.PermissionsManage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.SettingsStore
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.server.ApiStubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * What the login jobs' tests share: the app started as after the consent, waiting on the main looper
 * while the API stand-in answers, the activities the app started, and taps and typing on Compose screens
 * through their semantics (the build has no Compose test library).
 */
object LoginJobs {

    /** As the launcher does once the consent is stored: the application's init (ARouter, database). */
    fun startApp() {
        // ARouter (its first test's application and main-thread handler) and LogTracker (whether a
        // login-expired alert was raised) keep static state; each test is a new start of the app
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        LogTracker.reset()
        // and so do the permissions that an earlier test's user signed in with
        PermissionsManage.getInstance().refreshPermissions(null)
        SettingsStore.put("IsAgreeYSAndXY", true)
        BaseApplication.getInstance()!!.init()
    }

    /** Signs [userName] in on the API stand-in and stores the token and login type as a password login does. */
    fun signIn(server: ApiStubServer, userName: String, password: String) {
        val answer = post(server, "Login/UserLogin/v4", JsonObject().apply {
            addProperty("UserName", userName)
            addProperty("Password", CryptoUtils.sha1Hex(password))
            addProperty("Biological", true)
        })
        AppPreferences.setUserToken(answer.getAsJsonObject("ResultData").get("ResponseData").asString)
        SettingsStore.setLoginType(1)
    }

    /** POSTs [body] to the API stand-in's [path] (with [token] if given) and returns its answer. */
    fun post(server: ApiStubServer, path: String, body: JsonObject, token: String? = null): JsonObject {
        val http = URL(server.baseUrl() + "api/" + path).openConnection() as HttpURLConnection
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        token?.let { http.setRequestProperty("Token", it) }
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        return http.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
    }

    /** Runs the main looper (network answers arrive on it) until [done] holds, or fails after 30 s (a loaded or slower machine). */
    fun await(what: String, done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30)
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
    }

    /** The next activity the app started (from any context), or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the app to start an activity and returns its intent. */
    fun awaitStarted(what: String): Intent {
        var intent: Intent? = null
        await(what) { intent = nextStarted(); intent != null }
        return intent!!
    }

    fun nodes(root: View): List<SemanticsNode> {
        val owner = composeRoot(root) ?: error("no Compose content under $root")
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return walk(owner.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The node that shows [text] (or one of its clickable ancestors' node when it is a plain text). */
    fun node(root: View, text: String): SemanticsNode = nodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    } ?: error("no \"$text\" on screen")

    fun isEnabled(node: SemanticsNode): Boolean = clickable(node).config.getOrNull(SemanticsProperties.Disabled) == null

    private fun clickable(node: SemanticsNode): SemanticsNode {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n ?: error("${node.config} is not clickable")
    }

    fun click(root: View, text: String) {
        Thread.sleep(650)   // the double-tap guard of the app's Compose buttons, in wall-clock time
        clickable(node(root, text)).config[SemanticsActions.OnClick].action?.invoke()
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
    }

    /** Taps [view] again as a user does: after the app's double-tap guard (600 ms of wall-clock time) has let go. */
    fun press(view: View) {
        Thread.sleep(650)
        view.performClick()
    }

    /** Taps the view that shows [text] on a View-based screen or dialog. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        (find(root) ?: error("no \"$text\" on screen")).performClick()
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
    }

    /** Types into the [index]th text field of the screen. */
    fun type(root: View, index: Int, text: String) {
        val fields = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }
}
