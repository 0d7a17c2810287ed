package com.module.person.melvelin

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.module.app.launch.R as LaunchR
import com.module.app.launch.business.login.LoginTypeActy
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.nodes
import com.module.person.melvelin.business.mine.setting.SettingPActy
import com.module.person.melvelin.fragment.MinePFragment
import com.module.unit.melvelin.UnitJobs
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowChoreographer

/** What the personal-mode jobs' tests share: a user signed in who has switched to the personal workbench as LoginTypeActy does. */
abstract class PersonJobs : UnitJobs() {

    /** Signs demo in, picks the personal workbench and opens the personal main screen the app starts. */
    fun openPersonMain(): MainPersonActy {
        signedIn("demo")
        val types = Robolectric.buildActivity(LoginTypeActy::class.java).setup().get()
        val list = types.findViewById<RecyclerView>(LaunchR.id.rv_type)
        await("the identities") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(LaunchR.id.tv_name).text == types.getString(CoreR.string.PersonalWorkbench) }
            .performClick()
        ShadowChoreographer.setPaused(true)
        val intent = com.module.app.launch.business.login.LoginJobs.awaitStarted("the personal main screen")
        return Robolectric.buildActivity(MainPersonActy::class.java, intent).setup().also { personMain = it }.get()
    }

    private var personMain: ActivityController<MainPersonActy>? = null

    /** As UnitJobs.closeMain: the personal main screen goes away after each test and its last frame runs. */
    @After
    fun closePersonMain() {
        personMain?.pause()?.stop()?.destroy() ?: return
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Opens the personal main screen, turns to the mine tab and waits for the user centre to load. */
    fun mineTab(): View {
        val main = openPersonMain()
        await("the home tab") { main.supportFragmentManager.fragments.any { it.isVisible } }
        main.findViewById<RadioButton>(R.id.main_rb_bottom_mine).performClick()
        var page: View? = null
        await("the user's page") { page = main.supportFragmentManager.fragments.firstOrNull { it is MinePFragment && it.isVisible }?.view; page != null }
        await("the user centre") { nodes(page!!).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "张伟" } == true } }
        forgetStarted()
        return page!!
    }

    /** Opens the settings as a user does: the first icon at the top of the mine tab. */
    fun openSettings(): SettingPActy {
        nodes(mineTab()).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action?.invoke()
        return opened(SettingPActy::class.java)
    }
}
