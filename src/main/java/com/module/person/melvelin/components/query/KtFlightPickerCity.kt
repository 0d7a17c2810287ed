/*
 * Ties one flight segment's city choice to its tab position, name TextView and departure flag;
 * isShow is the only mutable field.
 */
package com.module.person.melvelin.components.query

import android.widget.TextView
import com.base.app.core.model.entity.query.QuerySegmentBaseBean

class KtFlightPickerCity(
    var isShow: Boolean,
    val tabPoston: Int,  //对应segmentAdapter的item位置
    val tvCityName: TextView,
    val segment: QuerySegmentBaseBean,
    val isDepart: Boolean
)
