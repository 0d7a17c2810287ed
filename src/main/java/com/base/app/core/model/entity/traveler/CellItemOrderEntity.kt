package com.base.app.core.model.entity.traveler

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A row of an order's passenger or contact details: the adapters' view type is the row's fieldType
 * (2 text, 3 switch, 8 travel cards), type tells the rows apart (e.g. -8 refund mail, -7 refund SMS). A row is
 * text unless its maker sets another field type; the frequent-traveller card row (type 21) lists the cards.
 */
class CellItemOrderEntity(var type: Int) : MultiItemEntity, Serializable {
    var title: String? = null
    var value: String? = null
    var fieldType = if (type == 21) 8 else 2
    var isChecked = false
    var isDisplay = true

    override val itemType: Int
        get() = fieldType
}
