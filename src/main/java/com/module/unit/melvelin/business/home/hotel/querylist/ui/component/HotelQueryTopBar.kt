/*
 * Draws the hotel result list's search header from a state object and sends every tap to a
 * callbacks object. It keeps no state of its own, so a new city, new dates or a cleared keyword
 * only shows once the caller passes a new state. The first row holds the back icon, a tappable
 * query summary and up to three optional text switches. The second row holds the keyword entry and
 * its clear mark.
 */
package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ComposeColors
import com.base.app.core.R
import com.custom.util.ResCompose
import com.custom.widget.R as WidgetR
import com.module.unit.melvelin.business.home.hotel.querylist.ui.HotelQueryTopBarCallbacks
import com.module.unit.melvelin.business.home.hotel.querylist.ui.HotelQueryTopBarState

/**
 * Top bar of the hotel result list: back, the query summary (city, dates, rooms; tap to edit),
 * travel standard and map/list switches, then the keyword entry with its clear button.
 */
@Composable
fun HotelQueryTopBar(
    state: HotelQueryTopBarState,
    callbacks: HotelQueryTopBarCallbacks,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().background(ComposeColors.white).padding(horizontal = 12.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(WidgetR.mipmap.back_black),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable { callbacks.onBackClick() },
            )
            // weight(1f) gives the summary whatever width the back icon and the visible switches
            // leave. Padding comes before clickable, so the 8dp side gaps do not respond to taps.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp).clickable { callbacks.onQueryClick() }) {
                Text(text = state.checkInCityName, fontSize = 15.sp)
                // This is a plain template. Check-in "A", check-out "B", rooms "R" and number "N"
                // give "A - B  R N", with two spaces before the occupants.
                Text(
                    text = "${state.checkInDate} - ${state.checkOutDate}  ${state.occupantsRoom} ${state.occupantsNumber}",
                    fontSize = 12.sp,
                )
            }
            // The three flags are checked separately, so any mix of travel standard, map and list
            // can show at once, each 8dp after the one before.
            if (state.showTravelStandard) {
                Text(
                    text = ResCompose.resString(R.string.TravelStandard),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(start = 8.dp).clickable { callbacks.onTravelStandardClick() },
                )
            }
            if (state.showMapBtn) {
                Text(
                    text = ResCompose.resString(R.string.Map),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(start = 8.dp).clickable { callbacks.onMapClick() },
                )
            }
            if (state.showListBtn) {
                Text(
                    text = ResCompose.resString(R.string.List),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(start = 8.dp).clickable { callbacks.onListClick() },
                )
            }
        }
        Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only null falls back to the placeholder text. An empty keyword is shown as empty
            // text, and the row still takes its tap.
            Text(
                text = state.hotelKeyText ?: ResCompose.resString(R.string.KeywordSearch),
                fontSize = 13.sp,
                modifier = Modifier.weight(1f).clickable { callbacks.onSearchKeyClick() },
            )
            // Both null and empty hide the clear mark, so it appears only when there is keyword
            // text to delete.
            if (!state.hotelKeyText.isNullOrEmpty()) {
                Text(text = "×", fontSize = 15.sp, modifier = Modifier.padding(start = 8.dp).clickable { callbacks.onSearchKeyDelete() })
            }
        }
    }
}
