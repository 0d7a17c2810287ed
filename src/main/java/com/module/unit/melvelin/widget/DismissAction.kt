/*
 * Action that dismisses the dialog and does nothing else.
 */
package com.module.unit.melvelin.widget

private class DismissAction(private val dialog: TravelerListHsDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss();
    }
}
