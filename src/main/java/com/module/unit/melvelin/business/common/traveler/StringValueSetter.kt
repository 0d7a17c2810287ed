/*
 * Writes the given string, null included, straight into the cell's value.
 */
package com.module.unit.melvelin.business.common.traveler

import com.custom.widget.cel.CellTextView

class StringValueSetter(private val cellSmall: CellTextView) : (String?) -> Unit{
    override fun invoke(value: String?) {
        cellSmall.value = value
    }
}
