/*
 * A no-argument callback that hands off to the dialog's confirmTraveler.
 */
package com.module.unit.common.widget

internal class TravelerListHsDialogConfirm(private val dialog: TravelerListHsDialog) : () -> Unit {
    override fun invoke() {
        dialog.confirmTraveler()
    }
}
