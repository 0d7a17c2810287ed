/*
 * Draws the first refund step as a full-screen column: a title bar, then a scrolling list of route
 * cards. Back taps go to actions.onBack. Each card is the change flow's TrainStepItem, and a tap
 * hands its route to actions.onNextStep. Cards appear in the order of state.routeInfos.
 */
package com.module.unit.melvelin.business.home.train.refund.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.theme.ComposeColors
import com.base.app.core.R
import com.custom.util.ResCompose
import com.module.unit.melvelin.business.home.train.change.ui.TrainStepItem
import common.ui.HsTitleBar
import state.TrainRefundStep1State

/**
 * Refund step 1: the order's routes, one card each, as the change step 1 screen shows them; a
 * card's button passes its route to onNextStep. Written from its caller (TrainRefundStep1Acty).
 */
@Composable
fun TrainRefundStep1Screen(
    state: TrainRefundStep1State,
    actions: TrainRefundStep1Actions
) {
    // The flag is read once here and passed to every card as isPreview.
    val isPreview = LocalInspectionMode.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ComposeColors.glow)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        HsTitleBar(
            title = ResCompose.resString(R.string.RefundTrip),
            titleColor = ComposeColors.titleBar,
            onLeadingClick = actions.onBack
        )
        // Inside the column, fillMaxSize takes the height left below the title bar. The bottom
        // content padding keeps the last card 12dp off the edge once it is scrolled into view.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            contentPadding = PaddingValues(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(state.routeInfos) { item ->
                TrainStepItem(item = item, isPreview = isPreview, onItemClick = actions.onNextStep)
            }
        }
    }
}
