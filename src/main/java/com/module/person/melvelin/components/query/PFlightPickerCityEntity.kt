/*
 * Has the same fields as KtFlightPickerCity except that tvCityName may be null; isShow is the only
 * var.
 */
package com.module.person.melvelin.components.query

import android.widget.TextView
import com.base.app.core.model.entity.query.QuerySegmentBaseBean

class PFlightPickerCityEntity(
    var isShow: Boolean,
    val tabPoston: Int,  //对应segmentAdapter的item位置
    val tvCityName: TextView?,
    val segment: QuerySegmentBaseBean,
    val isDepart: Boolean
)
