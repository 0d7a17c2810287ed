/*
 * Models one field row of a booking form: a label, a value, a hint, a required flag and an input
 * mode held in fieldType. The input mode drives three things: the warning text from buildErrWarn,
 * the adapter view type and whether an arrow is shown. buildHint prefers the hint that was set and
 * otherwise asks TravelUtils for one. copy gives a shallow duplicate, so a list of rows can be
 * edited without touching the original row objects.
 */
package com.base.app.core.model.entity.menu

import com.base.app.core.R
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.custom.util.UiUtils
import java.io.Serializable
import app.util.StringUtils

class BookCellInfoEntity(var type: Int) : MultiItemEntity, Serializable {
    var title: String? = null
    var value: String? = null
    var hint: String? = null
    var isDisplay: Boolean = true

    /**
     * 是否必填项
     */
    var isRequired: Boolean = false

    /**
     * 是否可以新增
     */
    var isAllowAdd = false

    /**
     * 0->edit
     * 1->选择
     * 2->填写或选择
     */
    var fieldType = 0

    /**
     * 字段对应的业务模型
     */
    var businessItem: BusinessItemEntity<*>? = null

    /**
     * 扩展类型
     */
    var extendType: Int = 0

    var reasons: List<String>? = null

    var initValue: String? = null

    /**
     * fieldType 0 gives the "please fill" text and 2 gives "fill or choose"; any other value,
     * including 1, gives the "please select" text, with title inserted as the single argument.
     */
    fun buildErrWarn(): String {
        if (fieldType == 0) {
            return UiUtils.instance.formatWithOne(R.string.PleaseFill_x, title)
        }
        if (fieldType == 2) {
            return UiUtils.instance.formatWithOne(R.string.PleaseFillOrChoose_x, title)
        }
        return UiUtils.instance.formatWithOne(R.string.PleaseSelect_x, title)
    }

    fun buildHint(): String? {
        if (StringUtils.isNotEmpty(hint)) {
            return hint
        }
        // Reached when hint is null or empty, so the fallback depends only on the input mode and
        // on whether the field is required.
        return TravelUtils.getOptionalHint(fieldType,isRequired)
    }


    /**
     * Copies are shallow: businessItem and the reasons list are the same objects in both entities.
     */
    fun copy(): BookCellInfoEntity {
        val entity = BookCellInfoEntity(type)
        entity.title = title
        entity.value = value
        entity.hint = hint
        entity.isDisplay = isDisplay
        entity.isRequired = isRequired
        entity.isAllowAdd = isAllowAdd
        entity.fieldType = fieldType
        entity.businessItem = businessItem
        entity.extendType = extendType
        entity.reasons = reasons
        entity.initValue = initValue
        return entity
    }

    /**
     * Mode 0 uses view type 1, and every other mode shares view type 2.
     */
    override val itemType: Int
        get() = if (fieldType == 0) 1 else 2

    /**
     * Only modes 1 and 2 show an arrow; mode 0 or any unknown value shows none.
     */
    val isDisplayArrow: Boolean
        get() = fieldType == 1 || fieldType == 2

}
