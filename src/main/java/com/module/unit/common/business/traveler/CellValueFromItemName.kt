/*
 * Writes an item's name into the cell, or an empty string when the item or its name is null.
 */
package com.module.unit.common.business.traveler

import com.base.app.core.model.entity.other.BusinessItemEntity
import com.custom.widget.cel.CellTextView

internal class CellValueFromItemName(private val cell: CellTextView) : (BusinessItemEntity<*>?) -> Unit{
    override fun invoke(entity: BusinessItemEntity<*>?) {
        cell.value = entity?.name ?: ""
    }

}
