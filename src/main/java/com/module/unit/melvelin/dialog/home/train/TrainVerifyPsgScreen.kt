package com.module.unit.melvelin.dialog.home.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ComposeColors
import common.ui.HsTitleBar
import com.base.app.core.R
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.base.app.core.util.TravelUtils
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.compose.basic.hsHtmlText
import com.custom.util.ResCompose
import com.lib.app.core.R.mipmap

/**
 * 购票人验证页面
 */

// ─────────────────────────────────────────
// 购票人列表项
// ─────────────────────────────────────────

@Composable
private fun TrainVerifyPsgItem(
    entity: TrainIdentityVerifyPsgInfoEntity,
    hasNamePrefix: Boolean = false,
    onVerifyClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the text all width left after the button, so the button stays at
            // the end and long names wrap instead of pushing it out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = entity.name.orEmpty(),
                    color = ComposeColors.greenDeep,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.defaultMinSize(minHeight = 24.dp),
                )
                // A non-blank official account description takes precedence over the credential;
                // if it is blank and the credential is null, only the name is shown.
                if (!entity.officialAccountDesc.isNullOrBlank()) {
                    Text(
                        text = entity.officialAccountDesc.orEmpty(),
                        color = ComposeColors.greenTranslucent,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(top = 2.dp),
                    )
                } else entity.credential?.let { cre ->
                    Text(
                        text = if (hasNamePrefix) "${cre.credentialName} ${cre.credentialNo}" else
                            TravelUtils.getCredentialDisplay(cre),
                        color = ComposeColors.greenTranslucent,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(top = 2.dp),
                    )
                }
            }
            // Only statuses 1 and 2 show a button; any other value, including null, leaves the row
            // without an action.
            when (entity.identityVerifyStatus) {
                1 -> HsButton(
                    text = ResCompose.resString(R.string.GoToVerify),
                    onClick = { onVerifyClick() },
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStylePresets.smallStyle(),
                )
                2 -> HsButton(
                    text = ResCompose.resString(R.string.GoToShare),
                    onClick = { onShareClick() },
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStylePresets.smallStyle(),
                )
            }
        }
        // Drawn after every item, including the last one.
        HorizontalDivider(thickness = 0.5.dp, color = ComposeColors.peachPale)
    }
}

// ─────────────────────────────────────────
// 购票人列表 Screen
// ─────────────────────────────────────────

@Composable
fun TrainVerifyPsgScreen(
    state: TrainVerifyPsgUiState,
    actions: TrainVerifyPsgActions,
) {
    // True only when rendered by preview or inspection tooling; it is read here so each list item
    // can switch its credential format.
    val inPreview = LocalInspectionMode.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weighted spacer takes all height the sheet does not use, so the white panel always
        // sits against the bottom edge.
        Spacer(Modifier.weight(1F))
        // 底部弹窗文档
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ComposeColors.white,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题栏
            HsTitleBar(
                title = ResCompose.resString(R.string.EvnoFenIdVerify),
                backgroundColor = ComposeColors.blueNavyTranslucent,
                backIcon = mipmap.close_black,
                onLeadingClick = { actions.onCloseClick() }
            )
            // 提示信息
            if (state.remindContents.isNotEmpty()) {
                // The first padding lies outside the background and acts as a margin; the second
                // lies inside the coloured box. Swapping their order changes which space is
                // tinted.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .background(
                            color = ComposeColors.redWarm,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 20dp box matches the text's 20sp line height at default font scale, so
                    // the 16dp icon centres on the first line of the notice, not on the whole
                    // block.
                    Box(
                        modifier = Modifier.height(20.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(mipmap.warn_orange_type_1),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }

                    Spacer(Modifier.width(4.dp))

                    // Entries are joined as HTML line breaks, e.g. ["A", "B"] becomes "A<br/>B";
                    // one entry gets no break. Any markup inside an entry is rendered too.
                    hsHtmlText(
                        htmlText = state.remindContents.joinToString("<br/>"),
                        style = TextStyle(color = ComposeColors.coralMid, fontSize = 14.sp, lineHeight = 20.sp),
                        modifier = Modifier.weight(1f)
                    )
                }
            }
            // The list below is held between 218dp and 500dp, so a short list still reserves space
            // and a long one scrolls inside the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 标题
                Text(
                    ResCompose.resString(R.string.NotCompletedTheIdentityVerificationFor12306_1),
                    color = ComposeColors.blueStone,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 17.sp,
                    modifier = Modifier.padding(top = 12.dp)
                )

                // 列表滚动
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .heightIn(min = 218.dp, max = 500.dp)
                ) {
                    // In inspection mode the credential line joins the raw credentialName and
                    // credentialNo instead of going through TravelUtils.getCredentialDisplay, so a
                    // preview never calls into it.
                    items(state.psgList) { item ->
                        TrainVerifyPsgItem(
                            item,
                            hasNamePrefix = inPreview,
                            onVerifyClick = { actions.onVerifyClick(item) },
                            onShareClick = { actions.onShareClick(item) })
                    }
                }

                // 底部空白，高度为20
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}
