/*
 * Action that asks the dialog to submit the current selection.
 */
package com.module.unit.melvelin.widget

private class ConfirmAction(private val dialog: TravelerListHsDialog) : () -> Unit {
    override fun invoke() {
        dialog.submitSelection();
    }
}
