package com.base.app.core.model.entity.traveler

import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity

import java.io.Serializable

/**
 * Extend-field settings for up to five slots; slot numbers 1..5 line up with the extendType read
 * by OrderPsgDetailsBean.getExtendFieldValue.
 */
class EmployeeFieldSettingsEntity : Serializable {
    var IsDisplayCostCenter: Boolean = false
    var IsRequiredCostCenter: Boolean = false
    var ExtendFieldSettings1: ExtendFieldSettingsEntity? = null
    var ExtendFieldSettings2: ExtendFieldSettingsEntity? = null
    var ExtendFieldSettings3: ExtendFieldSettingsEntity? = null
    var ExtendFieldSettings4: ExtendFieldSettingsEntity? = null
    var ExtendFieldSettings5: ExtendFieldSettingsEntity? = null

    /**
     * Keeps slot order 1..5 and skips null or hidden slots, so the result can be empty. It writes
     * type onto the stored entities themselves, so each keeps its slot number after this call.
     */
    fun buildExtendFieldSettingsList(): List<ExtendFieldSettingsEntity> {
        val list = ArrayList<ExtendFieldSettingsEntity>()

        ExtendFieldSettings1?.apply {
            if (isDisplayExtendField) {
                type = 1
                list.add(this)
            }
        }

        ExtendFieldSettings2?.apply {
            if (isDisplayExtendField) {
                type = 2
                list.add(this)
            }
        }

        ExtendFieldSettings3?.apply {
            if (isDisplayExtendField) {
                type = 3
                list.add(this)
            }
        }

        ExtendFieldSettings4?.apply {
            if (isDisplayExtendField) {
                type = 4
                list.add(this)
            }
        }

        ExtendFieldSettings5?.apply {
            if (isDisplayExtendField) {
                type = 5
                list.add(this)
            }
        }

        return list
    }


}
