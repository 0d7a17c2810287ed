/*
 * Wraps one ExtendFieldSettingsEntity as an enquiry form field. It copies the type, title,
 * display, required and field-type settings at construction and holds the value the user enters.
 */
package com.base.app.core.model.entity.enquiry

import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity

class EnquiryExtendFieldEntity(extendField: ExtendFieldSettingsEntity) {

    var value: String? = null  //值

    /**
     * 构建字段类型
     */
    fun buldFieldType(): Int {
        // Only 1 (dropdown) and 2 (manual input) pass through. Any other extendFieldType, such as
        // 0 or 5, maps to 0.
        when (extendFieldType) {
            1 //下拉
            -> return 1
            2 //手动输入
            -> return 2
        }
        return 0
    }

    var type: Int = extendField.type

    var title: String? = extendField.extendFieldName //标题

    var isDisplayExtendField: Boolean =
        extendField.isDisplayExtendField  //是否显示 true显示 false不显示

    var isRequiredExtendField: Boolean =
        extendField.isRequiredExtendField  // 是否必填 true必填 false非必填

    var extendFieldType: Int =
        extendField.extendFieldType  //字段类型  0：未知，1：下拉，2：手动输入

}
