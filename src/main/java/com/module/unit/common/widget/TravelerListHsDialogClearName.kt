/*
 * Hides the name field's delete icon and empties the name text when invoked.
 */
package com.module.unit.common.widget

import android.view.View

internal class TravelerListHsDialogClearName(private val dialog: TravelerListHsDialog) : () -> Unit {
    override fun invoke() {
        dialog.ivNameDelete.visibility = View.GONE
        dialog.etName.setText("")
    }
}
