package com.base.app.core.widget.city.view

import androidx.recyclerview.widget.GridLayoutManager

import com.base.app.core.widget.city.adapter.old.CityMultiAdapter

class IntlCitySpanSizeLookup(private val cityAdapter: CityMultiAdapter) :
    GridLayoutManager.SpanSizeLookup() {

    // Column span for each item view type of the international city grid
    override fun getSpanSize(position: Int): Int {
        // Types 1 and 8 both span 6, type 6 spans 3; unlisted types span 2.
        return when (cityAdapter.getItemViewType(position)) {
            1 -> 6
            6 -> 3
            8 -> 6
            else -> 2
        }
    }
}
