/*
 * Draws the sheet that guides the user to finish signing in Alipay, using the paying enterprise,
 * the employee and the share code from a GetSigningLinkResponse. The tab step is owned by the
 * caller and changed through onStepChange. Step 0 shows the open-Alipay text, and any other value
 * shows the share-code text with a tap-to-copy line. The main button always sends onAction(0) and
 * the confirm button onAction(1), so the caller decides what each means. GuideTab draws the two
 * step tabs.
 */
package com.module.unit.melvelin.dialog.home.alipay.code

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.alipayCode.GetSigningLinkResponse
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.util.ResCompose
import com.custom.util.ToastUtils

/**
 * Second step of enterprise-code signing, once the server has given a signing link: step 0 opens
 * Alipay on the link (action 0), step 1 copies the share code to paste in Alipay; "check" asks the
 * server for the result (action 1). Written from its caller (AlipayCodeDialog).
 */
@Composable
fun AlipaySigningGuideScreen(
    signingLink: GetSigningLinkResponse,
    step: Int,
    onStepChange: (Int) -> Unit,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onAction: (Int) -> Unit,
) {
    // Uses the same bottom-pinned sheet layout as the account-entry screen, with the background
    // applied before the navigation-bar padding.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeColors.white, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .navigationBarsPadding()
                .padding(16.dp)
        ) {
            // The back arrow has no content description. Tapping the 24dp image calls onBack,
            // which is separate from the close icon in the title row.
            Image(
                painterResource(com.custom.widget.R.mipmap.back_black_hs),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable { onBack() }
            )
            AlipayCodeTitleRow(ResCompose.resString(R.string.GoToAlipayOpenEnterpriseCode), onClose)
            // The paying enterprise is inserted into the PayingEnterpriseLabel format string, so
            // the resource decides where it appears.
            Text(
                ResCompose.formatResWithString(R.string.PayingEnterpriseLabel, signingLink.PayingEnterprise),
                color = ComposeColors.purpleLight,
                fontSize = 13.sp
            )
            // StringUtils.concatNonEmpty joins the employee name and the masked account with a
            // single space as the separator.
            Text(
                StringUtils.concatNonEmpty(signingLink.EmployeeName, " ", signingLink.MaskedAlipayAccount),
                color = ComposeColors.purpleLight,
                fontSize = 13.sp
            )
            Spacer(Modifier.height(12.dp))
            // Each tab is highlighted only for its own value. A step of 2 would highlight neither
            // tab, yet the share-code content below would still show, because the branch tests
            // only step == 0.
            Row {
                GuideTab(ResCompose.resString(R.string.DirectlyOpenAlipay), step == 0) { onStepChange(0) }
                GuideTab(ResCompose.resString(R.string.CopyShareCodeToAlipay), step == 1) { onStepChange(1) }
            }
            Spacer(Modifier.height(12.dp))
            // Only 0 picks the open-Alipay text. Every other step value falls to the share-code
            // branch.
            if (step == 0) {
                Text(ResCompose.resString(R.string.StepOneOpenAlipay), color = ComposeColors.purpleDark, fontSize = 14.sp)
            } else {
                Text(ResCompose.resString(R.string.StepOneCopyShareCodeOpenAlipay), color = ComposeColors.purpleDark, fontSize = 14.sp)
                // A null ShareCode is shown as an empty string, so the line then begins with two
                // spaces followed by the copy hint.
                Text(
                    "${signingLink.ShareCode ?: ""}  ${ResCompose.resString(R.string.ClickToCopyShareCode)}",
                    modifier = Modifier.clickable {
                        // The toast appears only when copyToClipboard returns true. Otherwise the
                        // tap gives no feedback.
                        if (StringUtils.copyToClipboard(signingLink.ShareCode)) ToastUtils.showResource(R.string.CopySuccessPasteInAlipay)
                    }.padding(vertical = 8.dp),
                    color = ComposeColors.blueMain,
                    fontSize = 14.sp
                )
            }
            Text(ResCompose.resString(R.string.StepTwoClickAgreeAndUse), color = ComposeColors.purpleDark, fontSize = 14.sp)
            // The padding is applied after the 160dp height, so the image gets 160 − 2 × 8 = 144dp
            // of height.
            Box(modifier = Modifier.fillMaxWidth().height(160.dp).padding(vertical = 8.dp)) {
                // The guide image is supplied by
                // AlipayCodeComposableSingletons.guildTypeImageLambda.
                AlipayCodeComposableSingletons.guildTypeImageLambda()
            }
            // Only the label follows the step; the click always sends 0. The caller must use its
            // own step value to tell opening Alipay apart from going to corporate pay.
            HsButton(
                text = ResCompose.resString(if (step == 0) R.string.DirectlyOpenAlipay else R.string.GoAlipayCorpPay),
                onClick = { onAction(0) },
                modifier = Modifier.fillMaxWidth(),
                style = TextStylePresets.instance.largeStyle(),
            )
            Spacer(Modifier.height(8.dp))
            // Labelled Confirm and always sends 1, whatever the step.
            HsButton(
                text = ResCompose.resString(R.string.Confirm),
                onClick = { onAction(1) },
                modifier = Modifier.fillMaxWidth(),
                style = TextStylePresets.instance.tonalStyle(),
            )
        }
    }
}

/**
 * A selected tab is drawn bold in blueMain and an unselected one in normal-weight purpleLight.
 * clickable precedes padding, so the 16dp end gap and 4dp bottom gap count as part of the touch
 * area.
 */
@Composable
private fun GuideTab(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text,
        modifier = Modifier.clickable { onClick() }.padding(end = 16.dp, bottom = 4.dp),
        color = if (selected) ComposeColors.blueMain else ComposeColors.purpleLight,
        fontSize = 14.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Start
    )
}
