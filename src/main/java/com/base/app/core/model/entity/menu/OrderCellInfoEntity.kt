/*
 * Holds one display row of an order detail screen, made of a title, a value and flags for arrow,
 * hidden details, read-only, single line, copy and bold. toState turns the row into a
 * CellInfoState, which gets only the title, the value and five of the flags. type,
 * authorizationCode and isReadOnly stay on the entity and are not passed to the state. The
 * constructors set subsets of the fields, and every other field keeps its default of null, 0 or
 * false.
 */
package com.base.app.core.model.entity.menu

import ui.cell.CellInfoState

class OrderCellInfoEntity {
    var type: Int = 0
    var title: String? = null
    var value: String? = null
    var isDisplayArrow: Boolean = false

    /**
     * 是否隐藏详情
     */
    var isHideDetails: Boolean = false

    /**
     * 授权码
     */
    var authorizationCode: String? = null

    /**
     * 是否只读
     */
    var isReadOnly: Boolean = false

    /**
     * 是否只显示单行
     */
    var isSingleLine: Boolean = false

    /**
     * 是否复制
     */
    var isCopy: Boolean = false

    /**
     * 是否加粗
     */
    var isBold: Boolean = false

    fun copy(): OrderCellInfoEntity {
        val entity = OrderCellInfoEntity()
        entity.type = this.type
        entity.title = this.title
        entity.value = this.value
        entity.isDisplayArrow = this.isDisplayArrow
        entity.isHideDetails = this.isHideDetails
        entity.authorizationCode = this.authorizationCode
        entity.isReadOnly = this.isReadOnly
        entity.isSingleLine = this.isSingleLine
        entity.isCopy = this.isCopy
        entity.isBold = this.isBold
        return entity
    }

    /**
     * CellInfoState takes these arguments by position, so reordering them would move flags into
     * the wrong slots.
     */
    fun toState(): CellInfoState {
        return CellInfoState(
            this.title,
            this.value,
            this.isDisplayArrow,
            this.isHideDetails,
            this.isCopy,
            this.isBold,
            this.isSingleLine
        )
    }

    constructor(type: Int) {
        this.type = type
    }

    constructor()

    constructor(type: Int, title: String?, value: String?, displayArrow: Boolean) {
        this.type = type
        this.title = title
        this.value = value
        this.isDisplayArrow = displayArrow
    }

    /**
     * isDisplayArrow keeps its default false here, unlike the four-argument form.
     */
    constructor(type: Int, title: String?, value: String?) {
        this.type = type
        this.title = title
        this.value = value
    }
}
