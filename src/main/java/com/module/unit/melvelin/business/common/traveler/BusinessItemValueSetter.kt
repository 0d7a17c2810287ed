/*
 * Writes a business item's name into a cell; a null item or name gives an empty string.
 */
package com.module.unit.melvelin.business.common.traveler

import com.base.app.core.model.entity.other.BusinessItemEntity
import com.custom.widget.cel.CellTextView

class BusinessItemValueSetter(private val cellSmall: CellTextView) : (BusinessItemEntity<*>?) -> Unit{
    override fun invoke(item: BusinessItemEntity<*>?) {
        cellSmall.value = item?.name ?: ""
    }
}
