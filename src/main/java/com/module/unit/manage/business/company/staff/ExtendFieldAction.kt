/*
 * Opens a picker dialog for one extended field of the staff details screen and writes the choice
 * back into its cell. extendFieldType selects the dialog. Type 1 opens an item dialog that stores
 * the picked item's name. Type 2 opens a reason dialog that allows an "other" entry and starts
 * from the cell's current value. Any other type does nothing.
 */
package com.module.unit.manage.business.company.staff

import android.app.Activity
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity
import com.custom.widget.cel.CellTextView
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.common.widget.dialog.ReasonItemDialog

internal class ExtendFieldAction(private val extend: ExtendFieldSettingsEntity,
                                 private val activity : StaffDetailsActivity,
                                 private val cellSmall : CellTextView
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        if (extend.extendFieldType == 1) {
            // The cast throws if context2 is not an Activity.
            ItemManageDialog(activity.context2 as Activity) {
                cellSmall.value = it.getName()
            }
                .setExtendType(extend.type)
                .setTitle(extend.extendFieldName)
                .build(6)
        } else if (extend.extendFieldType == 2) {
            ReasonItemDialog(activity.context2 as Activity) {
                cellSmall.value = it
            }
                .setTitle(extend.extendFieldName)
                .setShowOther(true)
                .setDefaultValue(cellSmall.value)
                .setExtendType(extend.type)
                .setItemType(6)
                .build(0)
        }
    }
}
