package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shared composable content for the hotel item card: the sold-out section, padded 12.dp from the top. */
internal object HotelItemCardSingletons {

    /**
     * Held in an object, so every card reuses this one lambda instance with the same fixed 12 dp
     * top padding.
     */
    val soldOutSection = @Composable {
        HotelSoldOutSection(modifier = Modifier.padding(top = 12.dp))
    }
}
