package com.base.app.core.model.entity

import com.base.app.core.model.manage.setting.BaseExtendFieldResult
import com.base.app.core.model.manage.setting.SettingEntity
import java.io.Serializable

class DisplayConfigEntity : Serializable {

    var IsDisplayPurpose: Boolean = false
    var IsDisplayAuthorizationCode: Boolean = false
    var IsDisplayBookMessage: Boolean = false
    var IsDisplayCustomItem: Boolean = false
    var CustomItemTitle: String? = null
    var IsDisplayEmployeeNo: Boolean = false
    var IsDisplayDepartment: Boolean = false
    var IsDisplayBusinessUnit: Boolean = false
    var BusinessUnitTitle: String? = null
    var IsDisplayChangeReason: Boolean = false
    var IsDisplayRefundReason: Boolean = false
    var IsDisplayTicketNo: Boolean = false
    var IsDisplayTotalBudget: Boolean = false
    var IsDisplayBusinessBudget: Boolean = false
    var OrderExtendFields: BaseExtendFieldResult? = null

    var UploadAttachFileTitle: String? = null
    var IsDisplayUploadAttachFile : Boolean = false


    constructor()

    /**
     * A null itemData leaves every flag false and every title null.
     */
    constructor(travelType: Int, itemData: SettingEntity?, businessType: Int) {
        itemData?.let {
            //基本数据
            val commonEntity = it.getBaseSetting(businessType)

            //通用
            if (travelType == 0) {
                // Only travelType 0 reads the common, booking, flight, refund and budget settings.
                // Other types get only the ticket number and attachment fields set below.
                commonEntity?.let {
                    CustomItemTitle = it.customItemName
                    IsDisplayCustomItem = it.isDisplayCustomItem
                    IsDisplayPurpose = it.isDisplayPurpose

                    IsDisplayAuthorizationCode = it.isDisplayAuthorizationCode

                    UploadAttachFileTitle = commonEntity.uploadAttachFileName
                    // The display flag comes from the "required" setting, so an optional upload is
                    // not shown.
                    IsDisplayUploadAttachFile = it.isRequiredUploadAttachFile

                    OrderExtendFields = it.orderExtendFields
                }

                // These come from commonSettings, independent of businessType.
                itemData.commonSettings?.let {
                    IsDisplayBookMessage = it.isDisplayBookMessage
                    IsDisplayEmployeeNo = it.isDisplayEmployeeNo
                    BusinessUnitTitle = it.businessUnitName
                    IsDisplayBusinessUnit = it.isDisplayBusinessUnit
                    IsDisplayDepartment = it.isDisplayDepartment
                }

                itemData.getFlightSettings(businessType)?.let {
                    IsDisplayChangeReason = it.isDisplayChangeReason
                }
                itemData.getFlightRefundSettings(businessType)?.let {
                    IsDisplayRefundReason = it.isDisplayRefundReason
                }

                itemData.tripApplicationFormSettings?.let {
                    // Missing budget sub-settings count as hidden.
                    IsDisplayTotalBudget = it.totalBudgetSettings?.isDisplayTotalBudget ?: false
                    IsDisplayBusinessBudget =
                        it.businessBudgetSettings?.isDisplayBusinessBudget ?: false
                }
            }

            // The ticket number applies to every travel type.
            IsDisplayTicketNo = itemData.isDisplayTicketNo(businessType)

            // The attachment fields are set again here so that non-zero travel types get them too.
            // For type 0 this repeats the same values.
            commonEntity?.let {
                UploadAttachFileTitle = it.uploadAttachFileName
                IsDisplayUploadAttachFile = it.isRequiredUploadAttachFile
            }
        }

    }

}
