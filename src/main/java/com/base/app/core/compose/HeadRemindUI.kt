/*
 * Shows a 40dp warning strip that scrolls travel tips vertically in a banner. Tapping the strip or
 * any banner item opens a bottom dialog listing every tip. When a new result arrives, any tips
 * pending display are shown in a centered dialog, and setShowTravelTips(true) is called on the
 * result. Both dialogs need an Activity, found by unwrapping the composition's Context.
 */
package com.base.app.core.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ComposeColors
import com.base.app.core.R
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.widget.dialog.RemindTipsBottomDialog
import com.base.app.core.widget.dialog.RemindTipsCenterDialog
import com.custom.compose.banner.BannerConfig
import com.custom.compose.banner.BannerIndicatorConfig
import com.custom.compose.banner.BannerOrientation
import com.custom.compose.banner.HsBanner
import com.custom.util.UiUtils

@Composable
fun HeadRemindUI(
    result: RemindResult?,
    isShow: Boolean = true,
    bannerKey: Any? = null,
    modifier: Modifier = Modifier,
) {
    val travelTips = result?.travelTips.orEmpty()
    // When the result is null or has no travel tips, nothing is composed and the dialog effect is
    // never launched.
    if (travelTips.isEmpty()) return

    val context = LocalContext.current

    // Keyed on result, so the center dialog is relaunched only when a result not equal to the
    // previous one arrives. isShow is read at launch, so changing it alone does not show the
    // dialog.
    LaunchedEffect(result) {
        val showList = result?.showTravelTips.orEmpty()
        if (!isShow || showList.isEmpty()) return@LaunchedEffect
        val activity = context.findActivity() ?: return@LaunchedEffect
        // The pending tips are copied into a mutable list before being handed to the dialog.
        RemindTipsCenterDialog(activity).setItems(showList.toMutableList())
        result?.setShowTravelTips(true)
    }

    // Local function capturing context and travelTips from this composition. The row click and the
    // banner item click share it, so both open the same bottom dialog.
    fun showAnnouncementDialog() {
        val activity = context.findActivity() ?: return
        if (travelTips.isEmpty()) return
        RemindTipsBottomDialog(activity)
            .withTitle(UiUtils.instance.getStringOrEmpty(R.string.AnnouncementInformation))
            .showItems(travelTips.toMutableList())
    }

    // The clickable passes a null indication, so tapping the strip gives no press feedback.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ComposeColors.instance.redWarm)
            .height(40.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { showAnnouncementDialog() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = com.lib.app.core.R.mipmap.warn_orange_type_1),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp)
                .size(16.dp),
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Wrapping the banner in key discards its remembered state whenever bannerKey or the tip
        // count changes. Tips whose text changes but whose count stays the same keep the existing
        // banner state.
        key(bannerKey, travelTips.size) {
            // User scrolling is disabled, so only the banner's own loop advances the tips.
            HsBanner(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                dataList = travelTips,
                config = BannerConfig(
                    orientation = BannerOrientation.Vertical,
                    loopTime = 3000,
                    userScrollEnabled = false
                ),
                indicatorConfig = BannerIndicatorConfig(show = false),
                onItemClick = { _, _ -> showAnnouncementDialog() },
                itemContent = HeadRemindSingletons.remindComposable
            )
        }
        Image(
            painter = painterResource(id = com.custom.widget.R.mipmap.right_hs_type_1),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .size(16.dp),
            colorFilter = ColorFilter.tint(ComposeColors.instance.coralMid),
        )
    }
}

/**
 * Walks the ContextWrapper chain through baseContext until an Activity is found. It returns null
 * once a non-wrapper Context is reached, and both dialogs are then skipped.
 */
private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
