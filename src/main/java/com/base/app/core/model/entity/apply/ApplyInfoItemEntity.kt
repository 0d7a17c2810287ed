package com.base.app.core.model.entity.apply

import com.base.app.core.model.entity.other.BusinessItemEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the apply form's basic info (reason 2, custom item 1, budget 14,
 * extension fields 4-8, remarks 13), keyed by type. fieldType 0 is typed in (item type 1, an input
 * field); fieldType 1 picks from a list and 2 fills or chooses a reason (item type 2, shown as text
 * with an arrow that opens the picker).
 */
class ApplyInfoItemEntity(var type: Int) : MultiItemEntity {
    var title: String? = null
    var value: String? = null
    var fieldType = 0
    var isRequired = false
    var isAllowAdd = false
    var extendType = 0
    var businessItem: BusinessItemEntity<*>? = null
    var isDisplay = true

    val isDisplayArrow: Boolean
        get() = fieldType == 1 || fieldType == 2

    override val itemType: Int
        get() = if (fieldType == 0) 1 else 2
}
