package com.module.unit.melvelin.dialog.home.book

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.torrotia.TorroTiaSetFormData
import app.theme.ComposeColors

import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.widget.R
import com.module.unit.melvelin.compose.torrotia.TorroTiaSetMode
import com.module.unit.melvelin.compose.torrotia.ui.TorroTiaSetForm

/**
 * Holds no state of its own: every value and change comes from the caller and flows back through
 * the callbacks, so the defaults only give an empty SET form.
 */
@Composable
fun TorroTiaSetDialogScreen(
    mode: TorroTiaSetMode = TorroTiaSetMode.SET,
    password: String = "",
    confirmPassword: String = "",
    isInputting: Boolean = true,
    countdownSeconds: Int = 0,
    isCodeEnabled: Boolean = false,
    onClose: () -> Unit = {},
    onInputChange: (String) -> Unit = {},
    onData: (TorroTiaSetFormData) -> Unit = {},
) {
    // The weighted Spacer takes whatever height the fixed panel leaves, so the panel stays
    // anchored to the bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        // Pushes the panel to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(649.dp)
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(ComposeColors.dialogBackground)
        ) {
            TorroTiaSetDialogHeader(mode, onClose)
            // Arguments are positional, so their order must match TorroTiaSetForm's parameters
            // exactly; the SET comparison and the literal true are unnamed flags.
            TorroTiaSetForm(
                password,
                confirmPassword,
                isInputting,
                countdownSeconds,
                isCodeEnabled,
                mode == TorroTiaSetMode.SET,
                true,
                onInputChange,
                onData,
                Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
fun TorroTiaSetDialogHeader(
    mode: TorroTiaSetMode,
    onClose: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
        Text(
            text = ResCompose.getString(mode.titleRes),
            modifier = Modifier.align(Alignment.Center),
            color = ComposeColors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
        )
        // With a null contentDescription, screen readers announce no label for the close icon.
        Image(
            painter = painterResource(R.mipmap.close_type_1),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 12.dp)
                .size(24.dp)
                .clicks(500L) { onClose() },
        )
    }
}
