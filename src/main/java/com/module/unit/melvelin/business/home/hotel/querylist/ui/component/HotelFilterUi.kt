/*
 * Draws a full-width bar of filter headers for sort, optional location, price/star and filters.
 * Each header reads one group of HotelFilterState fields and calls the matching
 * HotelFilterCallbacks lambda. The caller owns both objects and must pass a new state to change
 * the display.
 */
package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.theme.ComposeColors
import com.base.app.core.R
import com.custom.compose.basic.HsTextArrow
import com.custom.util.ResCompose

@Composable
public fun HotelFilterUI(
    state: HotelFilterState,
    callbacks: HotelFilterCallbacks,
    modifier: Modifier = Modifier,
) {
    // Every header has weight 1f, so the width is split equally and SpaceEvenly has no space left
    // to spread. heightIn lets the bar grow taller than 40.dp when a header needs more room.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ComposeColors.blueDarkTranslucent)
            .heightIn(min = 40.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // HsTextArrow shows each entry on a single line.
        HsTextArrow(
            defaultTabName = ResCompose.resString(R.string.Recommended),
            tabs = state.sortValues,
            expanded = state.isSortExtended,
            onClick = callbacks.onSortClick,
            modifier = Modifier.Companion.weight(1f),
        )

        // When showLocation is false this header is left out, and each of the other three widens
        // from a quarter of the row to a third.
        if (state.showLocation) {
            HsTextArrow(
                defaultTabName = ResCompose.resString(R.string.Location_2),
                tabs = state.locationValues,
                expanded = state.isLocationExtended,
                onClick = callbacks.onLocationClick,
                modifier = Modifier.Companion.weight(1f),
            )
        }

        // This default label comes from the state, not from a string resource, so the caller
        // chooses it.
        HsTextArrow(
            defaultTabName = state.priceStarDefaultName,
            tabs = state.priceStarValues,
            expanded = state.isPriceStarExtended,
            onClick = callbacks.onPriceStarClick,
            modifier = Modifier.Companion.weight(1f),
        )

        // Each header's expanded flag is a separate field, so the caller must close the others if
        // only one should be open at a time.
        HsTextArrow(
            defaultTabName = ResCompose.resString(R.string.Filters),
            tabs = state.filterValues,
            expanded = state.isFilterExtended,
            onClick = callbacks.onFilterClick,
            modifier = Modifier.Companion.weight(1f),
        )
    }
}
