package com.base.app.core.model.entity.menu

import com.chad.library.adapter.base.entity.MultiItemEntity

class ActivityEntity(
    var menuType: Int,
    var name: String?,
    var describe: String?,
    var drawable: Int
) : MultiItemEntity {
    /**
     * The home tab's layout for this tile, its item type there: 0 one tile a row, 2 several a row.
     */
    var orientation: Int = 0
    override val itemType: Int
        get() = orientation

    /**
     * Title and URl are not constructor parameters and start as null.
     */
    var Title: String? = null
    var URl: String? = null
}
