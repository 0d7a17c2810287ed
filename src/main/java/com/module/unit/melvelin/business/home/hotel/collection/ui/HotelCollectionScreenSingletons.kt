/*
 * Holds one shared lazy-list item lambda that draws NullState at the top center of a box filling
 * the list viewport.
 */
package com.module.unit.melvelin.business.home.hotel.collection.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import emptystate.NullState

object HotelCollectionScreenSingletons {
    /**
     * Declared in an object, so every use gets the same lambda instance.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillParentMaxSize(), Alignment.TopCenter) { NullState() }
    }
}
