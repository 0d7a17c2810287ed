/*
 * Opens the picker dialog that matches an extend field's type when its cell is tapped, so the user
 * can fill that field. Type 1 opens an item list dialog, and type 2 opens a reason dialog with
 * setShowOther enabled. Any other type does nothing.
 */
package com.module.unit.melvelin.business.common.traveler

import android.app.Activity
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.activity.AbsBaseActy
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.home.book.ReasonItemNewDialog

class ExtendFieldClickAction(
    private val extend: ExtendFieldSettingsEntity,
    // TravelerDetailsActivity or TravelerManageDetailsActivity
    private val activity: AbsBaseActy,
    private val cellSmall: CellTextView
) : () -> Unit {
    override fun invoke() {
        if (extend.extendFieldType == 1) {
            // The cast throws unless activity.activityContext is an Activity; both dialogs write their
            // result back into cellSmall.
            ItemManageNewDialog(activity.activityContext as Activity, BusinessItemNameHandler(cellSmall))
                .setExtendType(extend.type)
                .setTitle(extend.extendFieldName)
                .build(6)
        } else if (extend.extendFieldType == 2) {
            // The cell's current text is passed as the default, so an earlier answer appears
            // preselected when the dialog opens again.
            ReasonItemNewDialog(activity.activityContext as Activity, ReasonValueHandler(cellSmall))
                .setTitle(extend.extendFieldName)
                .setShowOther(true)
                .setDefaultValue(cellSmall.value)
                .setExtendType(extend.type)
                .build(6)
        }
    }
}
