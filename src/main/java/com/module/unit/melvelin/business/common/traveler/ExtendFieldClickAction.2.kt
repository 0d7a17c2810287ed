package com.module.unit.melvelin.business.common.traveler

import android.app.Activity

import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity
import com.custom.widget.cel.CellTextView
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.home.book.ReasonItemNewDialog

/**
 * Opens a picker that matches the field type and writes the choice back into this cell.
 */
class ExtendFieldClickAction(private val extend: ExtendFieldSettingsEntity, private val activity: TravelerManageDetailsActivity, private val cellSmall: CellTextView) : () -> Unit{
    override fun invoke() {
        // Type 1 picks from a managed item list; types other than 1 and 2 do nothing.
        if (extend.extendFieldType == 1) {
            // activity.context must be an Activity, or this cast throws.
            ItemManageNewDialog(activity.context as Activity, BusinessItemValueSetter(cellSmall))
                    .setExtendType(extend.type)
                    .setTitle(extend.extendFieldName)
                    .build(6)
        } else if (extend.extendFieldType == 2) {
            ReasonItemNewDialog(activity.context as Activity, StringValueSetter(cellSmall))
                    .setTitle(extend.extendFieldName)
                    .setShowOther(true)
                    .setDefaultValue(cellSmall.value)
                    .setExtendType(extend.type)
                    .build(6)
        }
    }
}
