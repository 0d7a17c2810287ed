/*
 * Draws a bottom sheet where the user types an Alipay account and then either authorizes or
 * declines. The screen holds no state of its own. The account text comes in as accountInput, edits
 * go out through onAccountChange, and each button forwards to the caller's AlipayCodeActions.
 * AlipayCodeTitleRow supplies the heading with a close icon, and the signing-guide and pay screens
 * in these files reuse it, so a change to it alters all three.
 */
package com.module.unit.melvelin.dialog.home.alipay.code

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callback.VoidAction
import app.theme.ComposeColors
import com.base.app.core.R
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextField
import com.custom.compose.basic.TextStylePresets
import com.custom.util.ResCompose

/**
 * First step of enterprise-code signing: the user enters the Alipay account and authorizes, or
 * cancels. Written from its caller (AlipayCodeDialog).
 */
@Composable
fun AlipayCodeScreen(
    accountInput: String,
    onAccountChange: (String) -> Unit,
    actions: AlipayCodeActions,
    enterpriseMode: Boolean,
) {
    // Filling the screen and aligning to BottomCenter pins the sheet to the bottom, whatever
    // height its content needs.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The white rounded background comes before navigationBarsPadding and padding in the
        // modifier chain. The sheet therefore extends under the navigation bar, while its content
        // stays above the bar and 16dp inside the edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeColors.white, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .navigationBarsPadding()
                .padding(16.dp)
        ) {
            // With enterpriseMode true the title is OpenEnterpriseCode, and with false it is
            // EnterpriseCodeBind. Nothing else on this screen depends on the flag.
            AlipayCodeTitleRow(
                ResCompose.resString(if (enterpriseMode) R.string.OpenEnterpriseCode else R.string.EnterpriseCodeBind),
                actions.onCloseClick,
            )
            Text(ResCompose.resString(R.string.AlipayAuthDescription), color = ComposeColors.purpleLight, fontSize = 13.sp)
            Spacer(Modifier.height(16.dp))
            Text(ResCompose.resString(R.string.AlipayAccount), color = ComposeColors.purpleDark, fontSize = 14.sp)
            // The field shows exactly accountInput and reports edits through onAccountChange. What
            // appears on screen is the caller's state.
            HsTextField(
                value = accountInput,
                onValueChange = onAccountChange,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                placeholder = ResCompose.resString(R.string.PleaseFillInAlipayAccount),
            )
            Spacer(Modifier.height(24.dp))
            // Both buttons get weight 1f, so they split the row's width equally after the 12dp
            // gap.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                HsButton(
                    text = ResCompose.resString(R.string.NotAuthorizedForNow),
                    onClick = actions.onCancelClick,
                    modifier = Modifier.weight(1f),
                    style = TextStylePresets.instance.tonalStyle(),
                )
                // The lambda sends the accountInput of the current composition. No trimming or
                // empty check happens here, so an empty account is passed on as it is.
                HsButton(
                    text = ResCompose.resString(R.string.AlipayAuthorization),
                    onClick = { actions.onAuthorizeClick(accountInput) },
                    modifier = Modifier.weight(1f),
                    style = TextStylePresets.instance.largeStyle(),
                )
            }
        }
    }
}

/** Title with the close icon on its right, shared by both signing screens. */
@Composable
internal fun AlipayCodeTitleRow(title: String, onClose: VoidAction) {
    // The title's weight 1f takes all width left after the 8dp spacer and the icon, which keeps
    // the icon at the right edge even for long titles.
    Row(modifier = Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, modifier = Modifier.weight(1f), color = ComposeColors.purpleDark, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(8.dp))
        // The whole Box is the touch target for onClose. The icon drawn inside it comes from
        // AlipayCodeComposableSingletons.closeIconLambda.
        Box(modifier = Modifier.clickable { onClose() }) { AlipayCodeComposableSingletons.closeIconLambda() }
    }
}
