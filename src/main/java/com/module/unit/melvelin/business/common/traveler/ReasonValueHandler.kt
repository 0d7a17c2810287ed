/*
 * Writes the dialog's returned text into the cell; null is passed through as is.
 */
package com.module.unit.melvelin.business.common.traveler

import com.custom.widget.cel.CellTextView

class ReasonValueHandler(
    private val cellSmall: CellTextView
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        cellSmall.value = it
    }
}
