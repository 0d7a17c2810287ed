/*
 * Function object that copies a given string unchanged into the wrapped cell's value.
 */
package com.module.unit.common.business.traveler

import com.custom.widget.cel.CellTextView

internal class CellValueSetter(private val cell: CellTextView) : (String) -> Unit{
    override fun invoke(s: String) {
        cell.value = s
    }

}
