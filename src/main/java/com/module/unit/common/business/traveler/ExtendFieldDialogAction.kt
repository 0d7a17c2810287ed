/*
 * Opens an editor dialog for one extended field, chosen by its extendFieldType, whose result is
 * written back into the given cell.
 */
package com.module.unit.common.business.traveler

import com.module.unit.melvelin.business.common.traveler.TravelerManageDetailsActivity

import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity
import com.custom.widget.cel.CellTextView
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.home.book.ReasonItemNewDialog

internal class ExtendFieldDialogAction(private val extend: ExtendFieldSettingsEntity,
                                       private val activity: TravelerManageDetailsActivity,
                                       private val cell: CellTextView) : () -> Unit{
    override fun invoke() {
        // Types other than 1 and 2 open nothing.
        when(extend.extendFieldType){
            1 -> {
                // Type 1: item dialog; the chosen entity's name goes to the cell through
                // CellValueFromItemName.
                ItemManageNewDialog(activity, CellValueFromItemName(cell)).setExtendType(extend.type)
                    .setTitle(extend.extendFieldName).build(6)
            }
            2 -> {
                // Type 2: reason dialog with other text allowed, prefilled from the cell's current
                // value and written back unchanged by CellValueSetter.
                ReasonItemNewDialog(activity, CellValueSetter(cell))
                    .setTitle(extend.extendFieldName).setShowOther(true).setDefaultValue(cell.value)
                    .setExtendType(extend.type).build(6)
            }
        }
    }
}
