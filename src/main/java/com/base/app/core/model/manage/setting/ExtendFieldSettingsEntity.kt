/*
 * Gson-mapped, serializable settings for one extended field: whether it is shown, required or may
 * be added, its name, numeric type, option list and the value entered for it. Annotated fields
 * read capitalized JSON keys, while type, bookType and value are matched by their own field names.
 */
package com.base.app.core.model.manage.setting

import com.base.app.core.model.entity.other.BusinessItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExtendFieldSettingsEntity:Serializable{
    /**
     * The JvmName pairs keep the Java accessors as getIsAllowAdd and setIsAllowAdd instead of the
     * default isAllowAdd and setAllowAdd.
     */
    @SerializedName("IsAllowAdd") @get:JvmName("getIsAllowAdd") @set:JvmName("setIsAllowAdd")
    var isAllowAdd : Boolean = false
    @SerializedName("ExtendFieldName") var extendFieldName : String? = null
    @SerializedName("ExtendFieldType") var extendFieldType : Int = 0
    var type : Int = 0
    @SerializedName("IsDisplayExtendField") @get:JvmName("getIsDisplayExtendField") @set:JvmName("setIsDisplayExtendField")
    var isDisplayExtendField : Boolean = false
    @SerializedName("IsRequiredExtendField") @get:JvmName("getIsRequiredExtendField") @set:JvmName("setIsRequiredExtendField")
    var isRequiredExtendField : Boolean = false
    var bookType : Int = 0
    //输入或选择的值（预订页填写后随设置提交）
    var value : String? = null
    @SerializedName("ExtendFieldOptionList") var extendFieldOptionList : List<BusinessItemEntity<*>>? = null

}
