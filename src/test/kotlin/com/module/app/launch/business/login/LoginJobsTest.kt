/*
 * Walks the login jobs, with each test starting the app afresh through startApp. It covers
 * password login, SMS code login, WeChat binding, fingerprint login, password reset, registration
 * and switching the login type. Screens the app starts are caught as intents by awaitStarted and
 * opened with open, which first checks that the intent names the expected class. Compose screens
 * are driven through semantics with type and click, and View screens with enter and performClick.
 * One ApiStubServer serves the class, answers the calls and reports the codes it sent; its base
 * URL reaches the app through melvelin.api.host.
 */
package com.module.app.launch.business.login

import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.R as LaunchR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.isEnabled
import com.module.app.launch.business.login.LoginJobs.node
import com.module.app.launch.business.login.LoginJobs.press
import com.module.app.launch.business.login.LoginJobs.signIn
import com.module.app.launch.business.login.LoginJobs.startApp
import com.module.app.launch.business.login.LoginJobs.tap
import com.module.app.launch.business.login.LoginJobs.type
import com.module.unit.melvelin.MainUnitActy
import com.soldelio.melvelinLive.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast
import stub.server.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * The latest dialog's root view, used to find its buttons; it throws if no dialog has been
     * shown.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Fails if the app started a different activity than expected, then builds that activity from
     * the same intent so its extras reach it.
     */
    private fun <T : android.app.Activity> open(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * setText runs the field's text watchers as typing does, so screens that act on input react to
     * it.
     */
    private fun View.enter(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun assertMainOpened() {
        // awaitStarted takes the next started activity, so any other screen started before the
        // main one fails this check.
        assertEquals(MainUnitActy::class.java.name, awaitStarted("the main screen").component!!.className)
        // A non-empty token shows that the login stored the server's answer.
        assertTrue(AppPreferences.getUserToken().isNotEmpty())
    }

    /** A4: an empty password is refused before any call, a wrong one shows the server's error, the right one signs in. */
    @Test
    fun passwordLoginStoresTheTokenAndOpensTheMainScreen() {
        startApp()
        val login = Robolectric.buildActivity(LoginHsActy::class.java).setup().get()
        val screen = login.window.decorView
        // Switches to the account-and-password form; without it, field 0 takes a mobile, as in the
        // SMS test.
        click(screen, login.getString(R.string.LoginByAccountPassword))

        type(screen, 0, "demo")
        // With only the name typed, Login is disabled, and no consent dialog has appeared because
        // nothing was sent.
        assertFalse(isEnabled(node(screen, login.getString(R.string.Login))))
        assertNull(ShadowDialog.getLatestDialog())

        type(screen, 1, "wrong-password")
        click(screen, login.getString(R.string.Login))
        // the privacy consent comes first; agreeing sends the login
        click(dialog(), login.getString(R.string.AgreeAndContinue))
        // The toast text is the server's message for a wrong password, compared exactly as sent.
        await("the server's error") { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        // The refused login leaves the token empty.
        assertEquals("", AppPreferences.getUserToken())

        type(screen, 1, "Demo@1234")
        // No consent tap follows this time: the agreement given above holds for the second login.
        click(screen, login.getString(R.string.Login))
        assertMainOpened()
    }

    /** A5: the SMS code sent to the mobile signs in on the code screen; a wrong code is refused. */
    @Test
    fun smsCodeLoginOpensTheMainScreen() {
        startApp()
        val login = Robolectric.buildActivity(LoginHsActy::class.java).setup().get()
        val screen = login.window.decorView
        type(screen, 0, "13800000001")
        // Asking for the code brings up the privacy consent first, and agreeing sends the request.
        click(screen, login.getString(R.string.VerificationCodeGet))
        click(dialog(), login.getString(R.string.AgreeAndContinue))

        val code = open(awaitStarted("the code screen"), VerificationCodeActy::class.java).window.decorView
        // The code the server sent to this mobile, read from the server itself.
        val sent = server.sentCode("13800000001")
        // The wrong code is chosen so it always differs from the sent one: 111111 when the sent
        // code is 000000, otherwise 000000.
        code.enter(LaunchR.id.et_code, if (sent == "000000") "111111" else "000000")
        await("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误或已失效" }
        // Entering the code is enough to submit it; no button is pressed.
        code.enter(LaunchR.id.et_code, sent)
        assertMainOpened()
    }

    /** A6: an unbound WeChat sign-in asks for the account, binds it and signs in; the bound WeChat then signs in directly. */
    @Test
    fun wechatLoginBindsTheAccount() {
        startApp()
        Robolectric.buildActivity(LoginHsActy::class.java).setup()
        // A successful WeChat auth answer as WXEntryActivity receives it; in the WeChat SDK,
        // errCode 0 marks success.
        val wechat = SendAuth.Resp().apply { code = "wx-7f3a"; state = "demoapp"; errCode = 0 }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(wechat)
        // The entry activity finishes once it has handed the answer on.
        assertTrue(entry.isFinishing)

        // No account is bound to this WeChat code yet, so the app asks for an account to bind.
        val bind = open(awaitStarted("the binding screen"), LoginRelationActy::class.java).window.decorView
        bind.enter(LaunchR.id.et_login_name, "demo")
        bind.enter(LaunchR.id.et_login_pwd, "Demo@1234")
        bind.findViewById<View>(LaunchR.id.tv_login).performClick()
        assertMainOpened()

        // Clearing the token makes the second sign-in set it again, and the same code now signs in
        // directly because it is bound.
        AppPreferences.setUserToken("")
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(wechat)
        assertMainOpened()
    }

    /** A7: without a usable sensor the password login opens; with one, a recognised finger signs in with the stored account. */
    @Test
    fun fingerprintLoginOpensTheMainScreen() {
        startApp()
        // what an earlier password login stored
        SettingsStore.put("LoginName", "demo")
        // Stored as an earlier password login does; the fingerprint login signs in with these.
        SettingsStore.put("LoginPwd", "Demo@1234")
        val screen = Robolectric.buildActivity(LoginFingerprintCActy::class.java).setup().get()
        // With no fingerprint hardware reported, the screen falls back to the password login.
        assertEquals(LoginHsActy::class.java.name, awaitStarted("the password login").component!!.className)

        // The feature, the hardware, an enrolled finger and a secure lock screen are each set, so
        // the screen finds the sensor usable this time.
        shadowOf(screen.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val sensor = Shadow.extract<ShadowFingerprintManager>(screen.getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)
        shadowOf(screen.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        screen.findViewById<View>(LaunchR.id.iv_login).performClick()
        // The tap starts authentication, and authenticationSucceeds then delivers the success
        // callback to it.
        sensor.authenticationSucceeds()
        assertMainOpened()
    }

    /** A8: account, bound mobile and its code, then a new password that the next login takes. */
    @Test
    fun forgottenPasswordIsResetWithTheMobileCode() {
        startApp()
        // Starts on the account step, with the login name lina passed as an extra.
        val byAccount = Robolectric.buildActivity(ForgetStepOneActy::class.java, Intent().putExtra("LoginName", "lina")).setup().get()
        byAccount.findViewById<View>(LaunchR.id.tv_next).performClick()

        // The mobile step is the same activity class, started again by the app.
        val byMobile = open(awaitStarted("the mobile step"), ForgetStepOneActy::class.java)
        byMobile.window.decorView.enter(LaunchR.id.et_mobile, "13800000009")
        byMobile.findViewById<View>(LaunchR.id.tv_next).performClick()
        // 13800000009 is not the mobile bound to lina, so the server refuses it; 13800000002 below
        // is accepted.
        await("the server's error") { ShadowToast.getTextOfLatestToast() == "用户名与手机号不匹配" }
        byMobile.window.decorView.enter(LaunchR.id.et_mobile, "13800000002")
        // press waits out the 600 ms double-tap guard, since tv_next was clicked just before.
        press(byMobile.findViewById(LaunchR.id.tv_next))

        val code = open(awaitStarted("the code screen"), VerificationCodeActy::class.java)
        // Entering the code moves on without a button, as in the SMS test.
        code.window.decorView.enter(LaunchR.id.et_code, server.sentCode("13800000002"))

        val reset = open(awaitStarted("the new password step"), ForgetStepThreeActy::class.java)
        reset.window.decorView.enter(LaunchR.id.et_new_pwd, "Lina@5678")
        reset.window.decorView.enter(LaunchR.id.et_new_pwd_again, "Lina@5678")
        // Both fields hold the same new password, so confirming sends it.
        reset.findViewById<View>(LaunchR.id.tv_confirm).performClick()
        // After the reset, the app returns to the login screen.
        assertEquals(LoginHsActy::class.java.name, awaitStarted("the login screen").component!!.className)
        // the new password signs in (signIn fails on a refusal)
        signIn(server, "lina", "Lina@5678")
    }

    /** A9: a mobile without an account is offered registration; the filled form is sent after the consent. */
    @Test
    fun registerSendsTheCompanyAndShowsSuccess() {
        startApp()
        val login = Robolectric.buildActivity(LoginHsActy::class.java).setup().get()
        // 13900000042 has no account, so asking for a code leads to registration instead of the
        // code screen.
        type(login.window.decorView, 0, "13900000042")
        click(login.window.decorView, login.getString(R.string.VerificationCodeGet))
        click(dialog(), login.getString(R.string.AgreeAndContinue))

        val register = open(awaitStarted("the register screen"), RegisterActy::class.java)
        val rows = register.findViewById<RecyclerView>(LaunchR.id.rv_menu)
        // The form has three rows, filled below in order with company, name and mobile.
        await("the form") { rows.childCount == 3 }
        listOf("Blue Harbor Ltd.", "Wang Fang", "13900000042").forEachIndexed { i, value ->
            rows.getChildAt(i).findViewById<EditText>(LaunchR.id.et_value).setText(value)
        }
        register.findViewById<View>(LaunchR.id.tv_submit).performClick()
        // This consent is a View dialog, so tap finds its button by text instead of through
        // Compose semantics.
        tap(dialog(), register.getString(R.string.AgreeAndContinue))
        assertEquals(RegisterSuccessActy::class.java.name, awaitStarted("the success screen").component!!.className)
        // The register screen finishes once the success screen opens.
        assertTrue(register.isFinishing)
    }

    /** A10: a signed-in user switches from the company account to the personal workbench. */
    @Test
    fun switchingTheLoginTypeOpensThePersonalMain() {
        startApp()
        // The user is signed in first, so the identities list has a user to load for.
        signIn(server, "demo", "Demo@1234")
        val types = Robolectric.buildActivity(LoginTypeActy::class.java).setup().get()
        val list = types.findViewById<RecyclerView>(LaunchR.id.rv_type)
        // Both the adapter count and the laid-out children must reach 2, so each row exists as a
        // view that can be clicked.
        await("the identities") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(LaunchR.id.tv_name).text == types.getString(R.string.PersonalWorkbench) }
            .performClick()

        val main = awaitStarted("the personal main screen")
        // The class is compared by its name as a string.
        assertEquals("com.module.person.melvelin.MainPersonActy", main.component!!.className)
        // signIn stored login type 1; choosing the personal workbench changes it away from type
        // one.
        assertFalse(SettingsStore.isLoginTypeOne())
    }

    companion object {
        private lateinit var server: ApiStubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiStubServer.start()
            // The trailing slash is dropped before the base URL is handed to the app as
            // melvelin.api.host.
            System.setProperty("melvelin.api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // The property is cleared so it does not carry over into test classes run later in the
            // same JVM.
            System.clearProperty("melvelin.api.host")
        }
    }
}
