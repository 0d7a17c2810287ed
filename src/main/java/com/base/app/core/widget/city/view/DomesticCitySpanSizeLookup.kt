package com.base.app.core.widget.city.view

import androidx.recyclerview.widget.GridLayoutManager

import com.base.app.core.widget.city.adapter.CityMultiNewAdapter

class DomesticCitySpanSizeLookup(private val cityAdapter: CityMultiNewAdapter) :
    GridLayoutManager.SpanSizeLookup() {

    // Column span for each item view type of the domestic city grid
    override fun getSpanSize(position: Int): Int {
        // Span follows the adapter's view type at this position; unlisted types take one column.
        return when (cityAdapter.getItemViewType(position)) {
            1, 8 -> 8
            5, 7 -> 2
            6 -> 4
            else -> 1
        }
    }
}
