package com.base.app.core.model.entity.menu

class ActivityEntity(
    var menuType: Int,
    var name: String?,
    var describe: String?,
    var drawable: Int
) {
    /**
     * Title and URl are not constructor parameters and start as null.
     */
    var Title: String? = null
    var URl: String? = null
}
