/*
 * Carries one city pick: a mutable show flag, tab position, optional target TextView, query
 * segment and departure flag.
 */
package com.module.unit.melvelin.components.query

import android.widget.TextView

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

class FlihgtPickerCityEntity(
    var isShow:Boolean,
    val tabPoston:Int,
    val tvCityName:TextView?,
    val segment: QuerySegmentBaseBean,
    val isDepart:Boolean
    ) {

}
