/*
 * Bundles one city pick: a visibility flag, tabPoston, the city-name TextView, its segment and a
 * departure flag; only isShow can change.
 */
package com.module.unit.melvelin.components.query

import android.widget.TextView

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

class FlightPickerCityEntity(var isShow: Boolean, val tabPoston: Int, val tvCityName: TextView, val segment: QuerySegmentBaseBean
                             , val isDepart: Boolean)
