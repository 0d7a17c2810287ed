/*
 * Holds an employee's cost-center display and required flags plus up to five optional
 * extended-field settings, all read from JSON through the SerializedName keys.
 * buildExtendFieldSettingsList turns the five fixed slots into an ordered list of only the
 * displayed ones. It stamps each entry with its slot number 1–5, the same numbering that
 * OrderPsgDetailsBean.getExtendFieldValue switches on to fetch the matching value.
 */
package com.base.app.core.model.entity.traveler

import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EmployeeFieldSettingsEntity : Serializable {
    /**
     * The JvmName annotations keep the Java accessors as
     * getIsDisplayCostCenter/setIsDisplayCostCenter instead of the
     * isDisplayCostCenter/setDisplayCostCenter pair Kotlin would generate for an "is" property.
     */
    @SerializedName("IsDisplayCostCenter") @get:JvmName("getIsDisplayCostCenter") @set:JvmName("setIsDisplayCostCenter")
    var isDisplayCostCenter: Boolean = false
    @SerializedName("IsRequiredCostCenter") @get:JvmName("getIsRequiredCostCenter") @set:JvmName("setIsRequiredCostCenter")
    var isRequiredCostCenter: Boolean = false
    /**
     * A null slot is skipped by buildExtendFieldSettingsList exactly like a slot whose
     * isDisplayExtendField is false.
     */
    @SerializedName("ExtendFieldSettings1") var extendFieldSettings1: ExtendFieldSettingsEntity? = null
    @SerializedName("ExtendFieldSettings2") var extendFieldSettings2: ExtendFieldSettingsEntity? = null
    @SerializedName("ExtendFieldSettings3") var extendFieldSettings3: ExtendFieldSettingsEntity? = null
    @SerializedName("ExtendFieldSettings4") var extendFieldSettings4: ExtendFieldSettingsEntity? = null
    @SerializedName("ExtendFieldSettings5") var extendFieldSettings5: ExtendFieldSettingsEntity? = null

    /**
     * Builds a new list on each call, in slot order, but the entries are this entity's own
     * objects, so setting type changes them here too. Example: slot 1 and slot 3 displayed, slot 2
     * hidden, slots 4–5 null gives two entries with type 1 and type 3. No displayed slot gives an
     * empty list.
     */
    fun buildExtendFieldSettingsList(): List<ExtendFieldSettingsEntity> {
        val list = ArrayList<ExtendFieldSettingsEntity>()

        extendFieldSettings1?.apply {
            if (isDisplayExtendField) {
                // The slot number is written onto the entry so that a later lookup by type finds
                // the value from the same slot.
                type = 1
                list.add(this)
            }
        }

        extendFieldSettings2?.apply {
            if (isDisplayExtendField) {
                type = 2
                list.add(this)
            }
        }

        extendFieldSettings3?.apply {
            if (isDisplayExtendField) {
                type = 3
                list.add(this)
            }
        }

        extendFieldSettings4?.apply {
            if (isDisplayExtendField) {
                type = 4
                list.add(this)
            }
        }

        extendFieldSettings5?.apply {
            if (isDisplayExtendField) {
                type = 5
                list.add(this)
            }
        }

        return list
    }


}
