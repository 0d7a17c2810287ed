/*
 * Draws a horizontally scrolling row of city chips and reports taps by list index. Each chip's
 * colors come from its entity's isSelected flag, and no selection state is kept here. The caller
 * owns the list and must pass updated entities for a highlight change to show. Each chip limits
 * its own taps to one per 500 ms using a remembered timestamp.
 */
package com.module.unit.melvelin.business.home.hotel.collection.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.base.app.core.model.entity.hotel.other.HotelCityEntity

@Composable
fun HotelCollectionQuickFilterRow(
    quickFilterList: List<HotelCityEntity>,
    onItemClick: (index: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(modifier, contentPadding = PaddingValues(horizontal = 8.dp)) {
        // Passes the position rather than the entity, so the index given to onItemClick matches
        // the order of quickFilterList at composition time.
        itemsIndexed(quickFilterList) { index, city ->
            val isSelected = city.isSelected
            Box(
                Modifier
                    .padding(4.dp)
                    .height(28.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(if (isSelected) ComposeColors.goldPale else ComposeColors.greenSky)
                    .composed(
                        inspectorInfo = debugInspectorInfo {
                            // This is inspector metadata only. It names the modifier and its 500
                            // ms window for layout inspection and does not change behavior.
                            name = "clicks"
                            value = 500L
                        }
                    ) {
                        // Remembered inside composed, so each chip keeps its own last-accepted
                        // time. Starting at 0 lets the first tap pass.
                        val lastClickTime = remember { mutableLongStateOf(0L) }
                        Modifier.clickable(
                            interactionSource = null,
                            indication = null,
                            enabled = true,
                            onClickLabel = null,
                            role = null
                        ) {
                            // Ignore clicks arriving within 500 ms of the last accepted one
                            val now = System.currentTimeMillis()
                            // Example: a tap at t=1000 is accepted, a tap at t=1300 is dropped
                            // (300 < 500) without updating the time, and a tap at t=1500 is
                            // accepted.
                            if (now - lastClickTime.longValue >= 500L) {
                                lastClickTime.longValue = now
                                onItemClick(index)
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // A null cityName shows as empty text.
                Text(
                    text = city.cityName ?: "",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    fontSize = 12.sp,
                    color = if (isSelected) Color.White else ComposeColors.blueStone
                )
            }
        }
    }
}
