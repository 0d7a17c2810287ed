/*
 * Builds the screen for setting a booking password as a Scaffold, with a white title bar on top
 * and the password form below. Every value the screen shows, including the mobile, country code,
 * countdown and sending flag, comes in as a parameter. User actions leave only through onBack,
 * onSend and onConfirm. The caller must therefore feed the updated countdown and sending values
 * back in for the form to show them. The second function takes the same parameters and only
 * forwards them.
 */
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
import com.module.unit.melvelin.compose.torrotia.ui.BookingPasswordSetForm

import app.theme.ComposeColors
import common.ui.HsTitleBar
import app.torrotia.BookingPasswordSetFormData

/**
 * Renders the booking-password screen from caller-held state: a title bar with back navigation
 * above the password form. The form keeps its own input; the code request and the filled form go
 * out through the callbacks.
 */
@Composable
fun BookingPasswordSetScreen(
    mobile: String,
    countryCode: String,
    mobileValid: Boolean,
    countdown: Int,
    sending: Boolean,
    onBack: () -> Unit,
    onSend: (String) -> Unit,
    onConfirm: (BookingPasswordSetFormData) -> Unit
) {
    // The Scaffold hands the body paddingValues sized to the top bar, and the body Column applies
    // them so the form starts below the title bar instead of under it.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .background(ComposeColors.white)
                    .statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title text is read from a string resource. The leading click goes straight
                // to onBack, so the screen never closes itself and leaves navigation to the
                // caller.
                HsTitleBar(
                    title = ResCompose.resString(R.string.SetBookingPwd),
                    onLeadingClick = onBack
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
            // The form receives countdown as countdownSeconds and sending as isCounting, so the
            // get-code button's timer state is whatever the caller passes on each recomposition.
            // The countryCode is passed as the notice and is always shown because showNotice is
            // true.
            Spacer(Modifier.height(12.dp))
            // A mobile handed in by the caller is shown read-only, after its country code.
            BookingPasswordSetForm(
                initialMobile = mobile,
                notice = countryCode,
                isMobileReadOnly = mobileValid,
                countdownSeconds = countdown,
                isCounting = sending,
                showNotice = true,
                showNavBarPadding = true,
                onGetCodeClick = onSend,
                onConfirmClick = onConfirm,
                modifier = Modifier.fillMaxSize(),
                horizontalPadding = 24.dp,
                buttonHeight = 60.dp
            )
        }
    }
}

/**
 * Forwards every argument unchanged to BookingPasswordSetScreen.
 */
@Composable
fun showBookingPasswordSetScreen(
    mobile: String,
    countryCode: String,
    mobileValid: Boolean,
    countdown: Int,
    sending: Boolean,
    onBack: () -> Unit,
    onSend: (String) -> Unit,
    onConfirm: (BookingPasswordSetFormData) -> Unit
) = BookingPasswordSetScreen(
    mobile = mobile,
    countryCode = countryCode,
    mobileValid = mobileValid,
    countdown = countdown,
    sending = sending,
    onBack = onBack,
    onSend = onSend,
    onConfirm = onConfirm
)
