package com.module.unit.melvelin.business.mine.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.base.app.core.R
import com.custom.util.ResCompose
import com.module.unit.melvelin.compose.torrotia.ui.TorroTiaSetForm

import app.theme.ComposeColors
import titlebar.TitleBarContent

/**
 * Renders the booking-password screen from caller-held state: a title bar with back navigation
 * above the password form. All user input goes out through the callbacks.
 */
@Composable
fun TorroTiaSetActivityScreen(
    mobile: String,
    sendText: String,
    sending: Boolean,
    countdown: Int,
    mobileValid: Boolean,
    onBack: () -> Unit,
    onMobileChanged: (String) -> Unit,
    onSendCode: (String) -> Unit
) {
    // The top bar gets its own white background and status-bar padding, so the title sits below
    // the system bar. The content column applies the scaffold's padding so the form starts below
    // the top bar.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .background(ComposeColors.white)
                    .statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleBarContent(
                    title = ResCompose.resString(R.string.SetBookingPwd),
                    onBack = onBack
                )
            }
        },
        containerColor = ComposeColors.yellowGlow
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(12.dp))
            // Only mobile validity comes from the caller. Code and password validity are always
            // passed as false from this screen.
            TorroTiaSetForm(
                mobile = mobile,
                sendText = sendText,
                sending = sending,
                countdown = countdown,
                mobileValid = mobileValid,
                codeValid = false,
                passwordValid = false,
                onMobileChange = onMobileChanged,
                onSendCode = onSendCode,
                modifier = Modifier.fillMaxSize(),
                contentStart = 24.dp,
                fieldHeight = 46.dp,
                buttonHeight = 60.dp
            )
        }
    }
}

/**
 * Forwards every argument unchanged to TorroTiaSetActivityScreen.
 */
@Composable
fun showTorroTiaSetScreen(
    mobile: String,
    sendText: String,
    sending: Boolean,
    countdown: Int,
    mobileValid: Boolean,
    onBack: () -> Unit,
    onMobileChanged: (String) -> Unit,
    onSendCode: (String) -> Unit
) = TorroTiaSetActivityScreen(
    mobile = mobile,
    sendText = sendText,
    sending = sending,
    countdown = countdown,
    mobileValid = mobileValid,
    onBack = onBack,
    onMobileChanged = onMobileChanged,
    onSendCode = onSendCode
)
