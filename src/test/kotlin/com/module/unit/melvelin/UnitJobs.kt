package com.module.unit.melvelin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.widget.web.HWebViewActivity
import com.base.hs.configlayer.data.WebEntity
import com.lib.app.core.tool.IntentExtras
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.nextStarted
import com.module.app.launch.business.login.LoginJobs.nodes
import com.module.app.launch.business.login.LoginJobs.press
import com.module.app.launch.business.login.LoginJobs.signIn
import com.module.app.launch.business.login.LoginJobs.startApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.server.ApiStubServer
import java.util.concurrent.TimeUnit

/**
 * What the corporate-mode jobs' tests share: the API stand-in of the test class, the app started with
 * a test user signed in, the screens the app opens as it opens them, and the texts a screen shows.
 */
abstract class UnitJobs {

    /** Starts the app with [userName] (demo: manager, lina: staff) signed in. */
    fun signedIn(userName: String) {
        startApp()
        signIn(server, userName, if (userName == "demo") "Demo@1234" else "Lina@1234")
    }

    private var main: ActivityController<MainUnitActy>? = null
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Opens the main screen with [userName] signed in. */
    fun openMain(userName: String): MainUnitActy {
        signedIn(userName)
        return showMain(null)
    }

    /** Opens the main screen with the app's own [intent] (or none), the user signed in already. */
    fun showMain(intent: Intent?): MainUnitActy {
        // frames come as the clock moves (await() moves it): Robolectric's own vsync answers at once, and the
        // home tab's endless animation would never let the looper go idle
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainUnitActy::class.java, intent).setup().also { main = it }.get()
    }

    /**
     * The main screen and the screens opened from it go away after each test, and the frames they asked for run:
     * Compose's main-thread dispatcher (one for the JVM) waits for such a frame, and Robolectric's reset between
     * tests drops it from the choreographer, so no later test's Compose screen would recompose.
     */
    @After
    fun closeMain() {
        (screens.asReversed() + listOfNotNull(main)).forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Forgets the screens the app has opened so far. */
    fun forgetStarted() {
        while (nextStarted() != null) continue
    }

    /** Waits for the app to open [type] and starts it with the app's own intent. */
    fun <T : Activity> opened(type: Class<T>): T {
        val intent = awaitStarted(type.simpleName)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    /** Waits for the app to open the web container and returns the address it is to load. */
    fun webPageOpened(what: String): String? {
        val intent = awaitStarted(what)
        assertEquals(HWebViewActivity::class.java.name, intent.component!!.className)
        return IntentExtras.getObject(intent, "webData", WebEntity::class.java, null)!!.url
    }

    /** The row of [list] that shows [text], if any. The list is laid out at a phone screen's size first, so its rows are bound. */
    fun row(list: RecyclerView, text: String): View? {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.contains(text) } }
    }

    /** The texts that [view] shows. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts that [screen]'s Compose content shows, laid out at the window's size first. */
    fun composed(screen: Activity): List<String> {
        laidOut(screen.window.decorView)
        return nodes(screen.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }

    /** The view of [id] under [view] that is on screen (of the rows that share the id, the first shown), if any. */
    fun shown(view: View, id: Int): View? = when {
        view.id == id && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), id) }
        else -> null
    }

    /** Waits for the app to show [text] as a toast. */
    fun toasted(text: String) = await("the toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    /** Taps a city field of a query form and picks [city] in the city picker it opens. */
    fun pickCity(field: View, city: String) {
        ShadowDialog.reset()
        press(field)
        // the picker may open under the app's location prompt: the city is picked in the dialog that lists it
        var picker: View? = null
        await("the city picker") {
            val dialogs = ShadowDialog.getShownDialogs().map { it.window!!.decorView }
            picker = dialogs.firstOrNull { laidOut(it); texts(it).contains(city) }
            if (picker == null) dialogs.forEach { swiped(it) }
            picker != null
        }
        tapped(picker!!, city)
    }

    /** Waits for the latest dialog to show [text] (a loading dialog may show before it) and taps it there. */
    fun tappedInDialog(text: String) {
        await("the dialog with \"$text\"") { ShadowDialog.getLatestDialog()?.let { it.isShowing && text in texts(it.window!!.decorView) } == true }
        tapped(ShadowDialog.getLatestDialog().window!!.decorView, text)
    }

    /** Swipes each list shown under [view] a page on, as a user looks further down it. */
    fun swiped(view: View) {
        if (view is RecyclerView && view.isShown) view.scrollBy(0, view.height)
        else if (view is ViewGroup) (0 until view.childCount).forEach { swiped(view.getChildAt(it)) }
    }

    /** Lays [view] out again, as the next frame of a device does once its lists' rows have changed. */
    fun laidOut(view: View) {
        fun request(v: View) {
            v.requestLayout()
            if (v is ViewGroup) (0 until v.childCount).forEach { request(v.getChildAt(it)) }
        }
        request(view)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Taps the view that shows [text] as a user does: after the app's double-tap guard has let go of the last tap, on the text or the row that holds it. */
    fun tapped(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = find(root) ?: error("no \"$text\" on screen")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        Thread.sleep(650)
        view.performClick()
    }

    companion object {
        lateinit var server: ApiStubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiStubServer.start()
            System.setProperty("melvelin.api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("melvelin.api.host")
        }
    }
}
