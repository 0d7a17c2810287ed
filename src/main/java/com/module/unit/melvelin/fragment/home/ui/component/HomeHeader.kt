/*
 * Draws a home-screen header row with a scrollable tab strip on the left when the state asks for
 * travel tabs, or else an empty 50 dp spacer of the same weight, plus an optional "RN" entry on
 * the right. Tab selections and entry taps go straight to the caller's callbacks. The composable
 * keeps no state of its own, so the caller must update uiState for a new selection to show.
 */
package com.module.unit.melvelin.fragment.home.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.home.state.HomeHeaderState
import app.theme.ComposeColors
import app.ui.lazylist.HsTabContent
import app.ui.lazylist.TabConfig

import com.custom.compose.tab.TabMode
import com.custom.extensions.clicks

@Composable
fun HomeHeader(
    uiState: HomeHeaderState,
    onTabSelected: (Int) -> Unit,
    showRnEntry: Boolean,
    onRnEntryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Bottom alignment lines up the tab strip and the RN box along their bottom edges when their
    // heights differ.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,

        ) {
        // Both branches use weight(1f), so this slot takes all width left after the RN box, and
        // the RN box stays at the right edge whether or not tabs show.
        if (uiState.showTravelTabs) {
            // Only the second element of each pair becomes the tab list, so the index passed to
            // onTabSelected refers to positions in travelTabItems.
            val tabs = uiState.travelTabItems.map { it.second }
            HsTabContent(
                tabs = tabs,
                selectedIndex = uiState.travelTabSelectedIndex,
                onTabSelected = onTabSelected,
                modifier = Modifier
                    .weight(1.0f)
                    .padding(start = 4.dp),
                mode = TabMode.Scrollable,
                config = TabConfig(
                    indicatorColor = ComposeColors.instance.whiteAlpha20,
                    selectedTextSize = 16.sp,
                    selectedBold = false,
                    selectedTextColor = ComposeColors.instance.cyanSoft,
                    textSize = 16.sp,
                    isBold = true,
                ),
            )
        } else {
            // Keeps the row at least 50 dp tall when tabs are hidden, so the header does not
            // collapse.
            Spacer(
                modifier = Modifier
                    .weight(1.0f)
                    .height(50.dp)
            )
        }

        //  RN Entry
        if (showRnEntry) {
            // The 16 dp horizontal padding widens the tap area around the short label, and a 500
            // ms threshold is passed to the clicks extension along with the callback.
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .clicks(thresholdMs = 500L, onClick = onRnEntryClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "RN",
                    color = ComposeColors.instance.cyanSoft,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
