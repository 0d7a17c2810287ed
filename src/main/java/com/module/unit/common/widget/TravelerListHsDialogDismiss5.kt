/*
 * When invoked, this parameterless callback closes the dialog passed to it.
 */
package com.module.unit.common.widget

internal class TravelerListHsDialogDismiss5(private val dialog: TravelerListHsDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
