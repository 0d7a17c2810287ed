/*
 * Opens a picker for one extend field and writes the chosen text into the given cell. The dialog
 * used depends on extendFieldType.
 */
package com.module.unit.common.business.traveler

import com.module.unit.melvelin.business.common.traveler.TravelerDetailsActivity

import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity
import com.custom.widget.cel.CellTextView
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.home.book.ReasonItemNewDialog

/*
 * 扩展字段选择动作
 * */
class ExtendFieldAction(extend: ExtendFieldSettingsEntity, activity: TravelerDetailsActivity, cellSmall: CellTextView) : () -> Unit {
    private var extend: ExtendFieldSettingsEntity = extend
    private var activity: TravelerDetailsActivity = activity
    private var cellSmall: CellTextView = cellSmall
    override fun invoke() {
        // Type 1 uses the item list dialog, and a null pick sets the cell to an empty string.
        if (extend.extendFieldType == 1) {
            ItemManageNewDialog(activity) { it: BusinessItemEntity<*>? ->
                val name = it?.name ?: ""
                cellSmall.value = name
            }.setExtendType(extend.type).setTitle(extend.extendFieldName).build(6)
        } else if (extend.extendFieldType == 2) {
            // Type 2 uses the reason dialog, which starts from the cell's current value and allows
            // an other entry. Any other type opens nothing.
            ReasonItemNewDialog(activity) { it ->
                cellSmall.value = it
            }.setTitle(extend.extendFieldName).setShowOther(true).setDefaultValue(cellSmall.value).setExtendType(extend.type).build(6)
        }
    }
}
