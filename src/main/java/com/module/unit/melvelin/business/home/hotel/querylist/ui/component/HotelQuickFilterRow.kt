/*
 * Draws a horizontally scrolling row of quick-filter chips, one per list entry, each coloured by
 * the entry's own isSelected flag. The row keeps no selection state of its own. A tap only reports
 * the chip's list position through onItemClick, so the highlight changes only when the caller
 * updates the entities and the row recomposes.
 */
package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import com.custom.extensions.clicks

@Composable
fun HotelQuickFilterRow(
    quickFilterList: List<HotelQuickFilterEntity>,
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier.padding(bottom = 2.dp),
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        // The index given to onItemClick is the item's position in quickFilterList, so the caller
        // must resolve it against the same list it passed in.
        itemsIndexed(quickFilterList) { index, item ->
            val isSelected = item.isSelected

            // Padding comes before clip, background and clicks, so the 4dp gap stays outside both
            // the coloured rounded area and the tappable area.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .height(28.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        if (isSelected) ComposeColors.instance.selectedBackground
                        else ComposeColors.instance.yellowGlow
                    )
                    .clicks {
                        onItemClick(index)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.filterName ?: "",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 5.dp),
                    color = if (isSelected) ComposeColors.instance.goldPale
                    else ComposeColors.instance.blueStone,
                    fontSize = 12.sp
                )
            }
        }
    }
}
