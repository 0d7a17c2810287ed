/*
 * Second dismiss action; it closes the dialog exactly as DismissAction does.
 */
package com.module.unit.melvelin.widget

private class DismissSecondAction(private val dialog: TravelerListHsDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss();
    }
}
