package com.base.app.core.model.manage.setting

import java.io.Serializable

/**
 * Serializable, and every field has a default, so unset values read as false, null or 0.
 */
class ExtendFieldSettingsEntity:Serializable{
    var IsAllowAdd : Boolean = false
    var ExtendFieldName : String? = null
    var ExtendFieldType : Int = 0
    var type : Int = 0
    var IsDisplayExtendField : Boolean = false
    var IsRequiredExtendField : Boolean = false
    var bookType : Int = 0

}
