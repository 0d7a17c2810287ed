/*
 * Models one order menu entry: a type code, a name, a drawable resource id, a count label and a
 * click flag. copy duplicates all five fields. count starts as an empty string rather than null,
 * and the four-argument constructor leaves it empty.
 */
package com.base.app.core.model.entity.menu

class OrderMenuItemEntity {
    var type: Int = 0
    var name: String? = null
    var drawable: Int = 0
    var count: String = ""
    var isClick: Boolean = false

    constructor() {}

    constructor(type: Int, name: String?, drawable: Int, isClick: Boolean) {
        this.type = type
        this.name = name
        this.drawable = drawable
        this.isClick = isClick
    }

    fun copy(): OrderMenuItemEntity {
        val entity = OrderMenuItemEntity()
        entity.type = this.type
        entity.name = this.name
        entity.drawable = this.drawable
        entity.count = this.count
        entity.isClick = this.isClick
        return entity
    }
}
