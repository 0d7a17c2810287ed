/*
 * Clears the dialog's name field and hides its delete button.
 */
package com.module.unit.melvelin.widget

import android.view.View

private class ClearNameAction(private val dialog: TravelerListHsDialog) : () -> Unit {
    override fun invoke() {
        dialog.nameDelete.setVisibility(View.GONE);
        dialog.nameEdit.setText("");
    }
}
