/*
 * Receives an item chosen in a picker dialog and shows its name in the given cell, or empty text
 * when the pick is null.
 */
package com.module.unit.melvelin.business.common.traveler

import com.base.app.core.model.entity.other.BusinessItemEntity
import com.custom.widget.cel.CellTextView

class BusinessItemNameHandler(
    private val cellSmall: CellTextView
) : (BusinessItemEntity<*>?) -> Unit {
    override fun invoke(it: BusinessItemEntity<*>?) {
        cellSmall.value = it?.name ?: ""
    }
}
