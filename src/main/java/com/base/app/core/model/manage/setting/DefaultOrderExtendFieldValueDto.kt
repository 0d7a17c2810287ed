/*
 * Holds five default values for order extension fields and maps a numeric booking-info type to one
 * of them. Both secondary constructors first run the empty constructor and then copy the five
 * values from a source entity. A null source, or a null field in it, becomes an empty string.
 * Reads through the mapper are therefore never null for types 4 to 8.
 */
package com.base.app.core.model.manage.setting

class DefaultOrderExtendFieldValueDto() {
    //	默认订单扩展信息字段值1
    var DefaultOrderExtendFieldValue1: String? = ""

    //	默认订单扩展信息字段值2
    var DefaultOrderExtendFieldValue2: String? = ""

    //	默认订单扩展信息字段值3
    var DefaultOrderExtendFieldValue3: String? = ""

    //	默认订单扩展信息字段值4
    var DefaultOrderExtendFieldValue4: String? = ""

    //	默认订单扩展信息字段值5
    var DefaultOrderExtendFieldValue5: String? = ""

    /**
     * Types 4 to 8 map in order to values 1 to 5. For example, 6 returns
     * DefaultOrderExtendFieldValue3, and any other type returns null.
     */
    fun getDefaultOrderExtendFieldValue(bookInfoType: Int): String? {
        return when (bookInfoType) {
            4 -> DefaultOrderExtendFieldValue1
            5 -> DefaultOrderExtendFieldValue2
            6 -> DefaultOrderExtendFieldValue3
            7 -> DefaultOrderExtendFieldValue4
            8 -> DefaultOrderExtendFieldValue5
            else -> null
        }
    }

    /**
     * A null bookInit leaves all five values as empty strings, not null.
     */
    constructor(bookInit: BaseBookInitNewEntity?) : this() {
        DefaultOrderExtendFieldValue1 = bookInit?.defaultOrderExtendFieldValue1 ?: ""
        DefaultOrderExtendFieldValue2 = bookInit?.defaultOrderExtendFieldValue2 ?: ""
        DefaultOrderExtendFieldValue3 = bookInit?.defaultOrderExtendFieldValue3 ?: ""
        DefaultOrderExtendFieldValue4 = bookInit?.defaultOrderExtendFieldValue4 ?: ""
        DefaultOrderExtendFieldValue5 = bookInit?.defaultOrderExtendFieldValue5 ?: ""
    }

    /**
     * Performs the same copy as the booking-init constructor, but reads from the authorization
     * entity.
     */
    constructor(applyInfo: AuthBriefEntity?) : this() {
        DefaultOrderExtendFieldValue1 = applyInfo?.defaultOrderExtendFieldValue1 ?: ""
        DefaultOrderExtendFieldValue2 = applyInfo?.defaultOrderExtendFieldValue2 ?: ""
        DefaultOrderExtendFieldValue3 = applyInfo?.defaultOrderExtendFieldValue3 ?: ""
        DefaultOrderExtendFieldValue4 = applyInfo?.defaultOrderExtendFieldValue4 ?: ""
        DefaultOrderExtendFieldValue5 = applyInfo?.defaultOrderExtendFieldValue5 ?: ""
    }
}
