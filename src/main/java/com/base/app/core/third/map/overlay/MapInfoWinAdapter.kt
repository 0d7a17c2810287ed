package com.base.app.core.third.map.overlay

import android.content.Context
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker

/**
 * Info window of the route's markers: one line showing the title that RouteOverlay sets.
 */
class MapInfoWinAdapter(private val context: Context) : AMap.InfoWindowAdapter {

    private var title: String? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    override fun getInfoWindow(marker: Marker): View = TextView(context).apply { text = title }

    override fun getInfoContents(marker: Marker): View? = null
}
