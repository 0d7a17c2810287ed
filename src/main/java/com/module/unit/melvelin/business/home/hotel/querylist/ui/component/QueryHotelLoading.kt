/*
 * Shows a fixed placeholder for the hotel query list: one header image, then five copies of a row
 * image, stacked from the top at full width. It takes no data and holds no state, so callers
 * decide when to show or hide it.
 */
package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.base.app.core.R

@Composable
fun QueryHotelLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.mipmap.loading_query_hotel_top),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        // The count of five is fixed. With FillWidth each copy scales to the column width and
        // keeps its aspect ratio, so the stack's height follows the image proportions, and the
        // column does not scroll.
        repeat(5) {
            Image(
                painter = painterResource(id = R.mipmap.loading_query_hotel),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
