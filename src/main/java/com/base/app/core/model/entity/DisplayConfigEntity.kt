/*
 * Gathers which optional booking-form fields to show, and their custom titles, as Serializable
 * flags that Gson can also fill by their SerializedName keys. The no-argument constructor leaves
 * every flag false and every title null. The two-source constructor copies from one business
 * line's settings and from the common settings. The travelType constructor reads a whole
 * SettingEntity for one business type. In every path, a null source leaves its fields at their
 * defaults.
 */
package com.base.app.core.model.entity

import com.base.app.core.model.manage.setting.BaseBookInitEntity
import com.base.app.core.model.manage.setting.BaseExtendFieldResult
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DisplayConfigEntity : Serializable {

    @SerializedName("IsDisplayPurpose")
    var isDisplayPurpose: Boolean = false
    @SerializedName("IsDisplayAuthorizationCode")
    var isDisplayAuthorizationCode: Boolean = false
    @SerializedName("IsDisplayBookMessage")
    var isDisplayBookMessage: Boolean = false
    @SerializedName("IsDisplayCustomItem")
    var isDisplayCustomItem: Boolean = false
    @SerializedName("CustomItemTitle")
    var customItemTitle: String? = null
    @SerializedName("IsDisplayEmployeeNo")
    var isDisplayEmployeeNo: Boolean = false
    @SerializedName("IsDisplayDepartment")
    var isDisplayDepartment: Boolean = false
    @SerializedName("IsDisplayBusinessUnit")
    var isDisplayBusinessUnit: Boolean = false
    @SerializedName("BusinessUnitTitle")
    var businessUnitTitle: String? = null
    @SerializedName("IsDisplayChangeReason")
    var isDisplayChangeReason: Boolean = false
    @SerializedName("IsDisplayRefundReason")
    var isDisplayRefundReason: Boolean = false
    @SerializedName("IsDisplayTicketNo")
    var isDisplayTicketNo: Boolean = false
    @SerializedName("IsDisplayTotalBudget")
    var isDisplayTotalBudget: Boolean = false
    @SerializedName("IsDisplayBusinessBudget")
    var isDisplayBusinessBudget: Boolean = false
    @SerializedName("OrderExtendFields")
    var orderExtendFields: BaseExtendFieldResult? = null

    @SerializedName("UploadAttachFileTitle")

    var uploadAttachFileTitle: String? = null
    @SerializedName("IsDisplayUploadAttachFile")
    var isDisplayUploadAttachFile : Boolean = false


    constructor()

    /**
     * From one business line's settings and the booking init's common settings, read the way the
     * constructor below reads them for travelType 0 (BaseOrderSettingEntity.initSetting).
     */
    constructor(setting: BaseSettingsEntity?, bookInit: BaseBookInitEntity?) : this(setting, bookInit?.commonSettings)

    /** The same, with the common settings given (a new-form booking init holds none: SettingManage's). */
    constructor(setting: BaseSettingsEntity?, commonSettings: CommonSettingsEntity?) {
        // The per-business settings supply the custom item, purpose, authorization code,
        // attachment upload and extend fields; this constructor never sets the change or refund
        // reason, ticket number or budget flags, so they stay false.
        setting?.let {
            customItemTitle = it.customItemName
            isDisplayCustomItem = it.isDisplayCustomItem
            isDisplayPurpose = it.isDisplayPurpose
            isDisplayAuthorizationCode = it.isDisplayAuthorizationCode
            uploadAttachFileTitle = it.uploadAttachFileName
            // The display flag takes the source's isRequiredUploadAttachFile value, not a separate
            // display setting.
            isDisplayUploadAttachFile = it.isRequiredUploadAttachFile
            orderExtendFields = it.orderExtendFields
        }
        // The common settings supply the book message, employee number, department and business
        // unit flags, plus the business unit title.
        commonSettings?.let {
            isDisplayBookMessage = it.isDisplayBookMessage
            isDisplayEmployeeNo = it.isDisplayEmployeeNo
            businessUnitTitle = it.businessUnitName
            isDisplayBusinessUnit = it.isDisplayBusinessUnit
            isDisplayDepartment = it.isDisplayDepartment
        }
    }

    /**
     * Everything comes from itemData, so a null itemData leaves every field at its default.
     */
    constructor(travelType: Int, itemData: SettingEntity?, businessType: Int) {
        itemData?.let {
            //基本数据
            val commonEntity = it.getBaseSetting(businessType)

            //通用
            if (travelType == 0) {
                // This is the same copy the two-source constructor makes from its setting
                // argument.
                commonEntity?.let {
                    customItemTitle = it.customItemName
                    isDisplayCustomItem = it.isDisplayCustomItem
                    isDisplayPurpose = it.isDisplayPurpose

                    isDisplayAuthorizationCode = it.isDisplayAuthorizationCode

                    uploadAttachFileTitle = commonEntity.uploadAttachFileName
                    isDisplayUploadAttachFile = it.isRequiredUploadAttachFile

                    orderExtendFields = it.orderExtendFields
                }

                itemData.commonSettings?.let {
                    isDisplayBookMessage = it.isDisplayBookMessage
                    isDisplayEmployeeNo = it.isDisplayEmployeeNo
                    businessUnitTitle = it.businessUnitName
                    isDisplayBusinessUnit = it.isDisplayBusinessUnit
                    isDisplayDepartment = it.isDisplayDepartment
                }

                // The change and refund reasons come from this businessType's flight settings; a
                // missing budget sub-setting reads as false.
                itemData.getFlightSettings(businessType)?.let {
                    isDisplayChangeReason = it.isDisplayChangeReason
                }
                itemData.getFlightRefundSettings(businessType)?.let {
                    isDisplayRefundReason = it.isDisplayRefundReason
                }

                itemData.tripApplicationFormSettings?.let {
                    isDisplayTotalBudget = it.totalBudgetSettings?.isDisplayTotalBudget ?: false
                    isDisplayBusinessBudget =
                        it.businessBudgetSettings?.isDisplayBusinessBudget ?: false
                }
            }

            // This is set for every travelType, unlike the block above.
            isDisplayTicketNo = itemData.isDisplayTicketNo(businessType)

            // The attachment title and flag are copied again so that a travelType other than 0
            // still gets them; for example, with travelType 1 only these two and isDisplayTicketNo
            // can leave their defaults, and for 0 this repeats the same values.
            commonEntity?.let {
                uploadAttachFileTitle = it.uploadAttachFileName
                isDisplayUploadAttachFile = it.isRequiredUploadAttachFile
            }
        }

    }

}
