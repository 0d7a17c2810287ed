/*
 * Draws a bottom sheet for an enterprise-code payment from nullable texts and forwards button taps
 * to AlipayPayActions. The screen holds no state. Each optional text is emitted only when it is
 * non-null, and primaryActionTitle replaces the default copy-link label when present. The title
 * row and close icon come from AlipayCodeTitleRow, shared with the signing screens.
 */
package com.module.unit.melvelin.dialog.home.alipay.pay

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.base.app.core.R
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.util.ResCompose
import com.module.unit.melvelin.dialog.home.alipay.code.AlipayCodeTitleRow

/**
 * Enterprise-code payment of a train order: amount, status, notice, copy-link and pay-now
 * buttons. Written from its caller (AlipayPayDialog); absent texts show nothing.
 */
@Composable
fun AlipayPayScreen(
    priceText: String?,
    statusTitle: String?,
    statusDesc: String?,
    primaryActionTitle: String?,
    noticeTitle: String?,
    noticeDesc: String?,
    orderNumber: String?,
    actions: AlipayPayActions,
) {
    // Uses the same bottom-pinned sheet layout as the signing screens, so the sheet is only as
    // tall as its content.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeColors.white, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .navigationBarsPadding()
                .padding(16.dp)
        ) {
            AlipayCodeTitleRow(ResCompose.resString(R.string.EnterpriseCodePay), actions.onCloseClick)
            // A null value removes the whole Text, not just its content. The Spacers below are
            // unconditional, so with every text null the sheet still shows the title, 12 + 12 + 24
            // = 48dp of blank space and the two buttons.
            orderNumber?.let { Text(it, color = ComposeColors.purpleLight, fontSize = 13.sp) }
            priceText?.let { Text(it, color = ComposeColors.purpleDark, fontSize = 24.sp, fontWeight = FontWeight.Bold) }
            Spacer(Modifier.height(12.dp))
            statusTitle?.let { Text(it, color = ComposeColors.purpleDark, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            statusDesc?.let { Text(it, color = ComposeColors.purpleLight, fontSize = 13.sp) }
            Spacer(Modifier.height(12.dp))
            noticeTitle?.let { Text(it, color = ComposeColors.purpleDark, fontSize = 14.sp) }
            noticeDesc?.let { Text(it, color = ComposeColors.purpleLight, fontSize = 13.sp) }
            Spacer(Modifier.height(24.dp))
            // Each button takes weight 1f, so they share the width equally beside the 12dp gap.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Only the label can change. Whatever primaryActionTitle says, a tap still calls
                // onCopyLinkClick.
                HsButton(
                    text = primaryActionTitle ?: ResCompose.resString(R.string.CopyLinkToBrowserForPay),
                    onClick = actions.onCopyLinkClick,
                    modifier = Modifier.weight(1f),
                    style = TextStylePresets.instance.tonalStyle(),
                )
                // Unlike the first button, this label is always the PayNow resource.
                HsButton(
                    text = ResCompose.resString(R.string.PayNow),
                    onClick = actions.onPayNowClick,
                    modifier = Modifier.weight(1f),
                    style = TextStylePresets.instance.largeStyle(),
                )
            }
        }
    }
}
