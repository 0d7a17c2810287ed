package com.module.person.melvelin.business.mine.setting

import android.widget.EditText
import android.widget.Switch
import com.lib.app.core.R as LibR
import com.lib.app.core.tool.AppPreferences
import com.module.app.launch.business.login.LoginHsActy
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.nextStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.person.melvelin.business.mine.bind.ChangeBindPhoneStep1PActy
import com.module.person.melvelin.business.mine.bind.ChangeBindPhoneStep2PActy
import com.module.person.melvelin.business.mine.bind.ChangeBindPhoneStep3PActy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingPActyTest : PersonJobs() {

    /** K1 personal: signing out, once confirmed, clears the login and opens the sign-in screen. */
    @Test
    fun signOutOpensTheSignInScreen() {
        val settings = openSettings()
        forgetStarted()
        press(settings.findViewById(R.id.tv_login_out))
        press(ShadowDialog.getLatestDialog().findViewById(LibR.id.tv_right))
        // a request of the main screen's tabs still in flight when the session ends may raise the login-expired alert first
        await("the sign-in screen") { generateSequence { nextStarted() }.any { it.component?.className == LoginHsActy::class.java.name } }
        assertEquals("", AppPreferences.getUserToken())
    }

    /** K4 personal: the bound phone is changed with the code sent to the new number. */
    @Test
    fun boundPhoneIsChangedWithTheCode() {
        press(openSettings().findViewById(R.id.ll_bind_phone))
        press(opened(ChangeBindPhoneStep1PActy::class.java).findViewById(R.id.tv_change_phone))
        val step2 = opened(ChangeBindPhoneStep2PActy::class.java)
        step2.findViewById<EditText>(R.id.et_phone).setText("13900000009")
        press(step2.findViewById(R.id.tv_next))
        val step3 = opened(ChangeBindPhoneStep3PActy::class.java)
        step3.findViewById<EditText>(R.id.et_verification_code).setText(server.sentCode("bind:13900000009"))
        press(step3.findViewById(R.id.tv_next))
        toasted(step3.getString(com.base.app.core.R.string.ModifiedSuccess))
    }

    /** K5 personal: the privacy settings store the personalised-recommendation switch. */
    @Test
    fun privacySwitchIsStored() {
        press(openSettings().findViewById(R.id.ll_setting_privacy))
        val privacy = opened(PrivacySettingPActy::class.java)
        val switch = privacy.findViewById<Switch>(R.id.sw_personalized_recommendation)
        val before = AppPreferences.isPushEnabled()
        switch.performClick()
        assertEquals(!before, AppPreferences.isPushEnabled())
    }
}
