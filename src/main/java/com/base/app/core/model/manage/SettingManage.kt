/*
 * Holds the app's single copy of the loaded settings and turns it into the per-screen setting
 * objects that booking, query, notice and traveler code ask for. refreshSettings (or refreshData,
 * which unwraps a response) stores a SettingEntity, publishes it on settingStateFlow and records
 * the privacy-protect flag in SettingsStore. Every getter reads that stored value at call time.
 * Before any refresh, or after a null one, the getters fall back to default-constructed entities,
 * null, false or 0. Most getters honour settings only when travelType is 0; any other travelType
 * gets defaults.
 */
package com.base.app.core.model.manage

import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.DisplayConfigEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.traveler.EmployeeFieldSettingsEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.app.core.model.manage.setting.apply.ApplyNormalSettings
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SettingsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class SettingManage {
    companion object {
        @JvmStatic
        val instance: SettingManage by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SettingManage()
        }

        /** Kotlin callers write getInstance(); Java gets it from the @JvmStatic property. */
        @JvmName("sharedInstance")
        fun getInstance(): SettingManage = instance

        /**获取差旅申请编号*/
        fun getApplyCodeTitle(): String = instance.getApplyCodeTitle()

        /**支持多程*/
        fun isSupportMultiSearch(): Boolean = instance.getCommonSettings()?.isDisplayFlightMultSegments ?: false
    }

    /**
     * The value every getter reads; only refreshSettings writes it, and it is kept equal to the
     * state flow's value.
     */
    private var settingInfo: SettingEntity? = null

    private val _settingStateFlow = MutableStateFlow<SettingEntity?>(null)
    /**
     * A read-only view, so collectors can observe setting changes but only refreshSettings can
     * push them.
     */
    val settingStateFlow: StateFlow<SettingEntity?> = _settingStateFlow.asStateFlow()

    /**
     * Private, so the only instance is the one built by the companion's lazy property.
     */
    private constructor()

    /**
     * Falls back to the localized resource string when no settings are loaded or the title is
     * null.
     */
    private fun getApplyCodeTitle(): String = settingInfo?.applyCodeTitle ?: ResourceHelper.getStr(R.string.TravelApplicationCode)

    /**
     * Builds a new entity only for travelType 0 and returns null otherwise. The cost-center flags
     * become false and the five extend-field settings become null when their sections are missing.
     */
    fun buildEmployeeFieldSettings(travelType: Int): EmployeeFieldSettingsEntity? {
        if (travelType != 0) return null
        return EmployeeFieldSettingsEntity()?.run {
            this.isDisplayCostCenter = settingInfo?.commonSettings?.isDisplayCostCenter ?: false
            this.isRequiredCostCenter = settingInfo?.commonSettings?.isRequiredCostCenter ?: false
            this.extendFieldSettings1 = settingInfo?.employeeSettings?.extendFieldSettings1
            this.extendFieldSettings2 = settingInfo?.employeeSettings?.extendFieldSettings2
            this.extendFieldSettings3 = settingInfo?.employeeSettings?.extendFieldSettings3
            this.extendFieldSettings4 = settingInfo?.employeeSettings?.extendFieldSettings4
            this.extendFieldSettings5 = settingInfo?.employeeSettings?.extendFieldSettings5

            this
        }
    }

    fun getApplySettings(): ApplyNormalSettings {
        return settingInfo?.tripApplicationFormSettings ?: ApplyNormalSettings()
    }

    /**
     * For travelType 0 the lookup is delegated to SettingEntity by businessType. A missing
     * setting, or any other travelType, yields a fresh default entity, so callers never get null.
     */
    fun getBookBaseSettings(travelType: Int, businessType: Int): BaseSettingsEntity {
        return when (travelType) {
            0 -> settingInfo?.getBaseSetting(businessType) ?: BaseSettingsEntity()
            else -> BaseSettingsEntity()
        }
    }

    /**
     * reasons is passed through unchanged to SettingEntity. Each call returns a new mutable list,
     * so callers may modify the result without affecting later calls.
     */
    fun getBookOtherInfoList(travelType: Int, businessType: Int, reasons: List<String>? = mutableListOf()): MutableList<BookCellInfoEntity> {
        return when (travelType) {
            0 -> settingInfo?.getBookOtherInfoList(businessType, reasons) ?: mutableListOf()
            else -> mutableListOf()
        }
    }

    fun getCommonSettings(): CommonSettingsEntity? {
        return settingInfo?.commonSettings
    }

    /**
     * For travelType 0 the entity wraps the common and employee sections, either of which may be
     * null; otherwise it uses the no-argument constructor.
     */
    fun getConfigureSetting(travelType: Int): ConfigureEntity {
        return when (travelType) {
            0 -> ConfigureEntity(settingInfo?.commonSettings, settingInfo?.employeeSettings)
            else -> ConfigureEntity()
        }
    }

    /**
     * Passes the possibly null settingInfo straight through, so DisplayConfigEntity must handle
     * the not-loaded case itself.
     */
    fun getDisplayConfig(travelType: Int, businessType: Int) = DisplayConfigEntity(travelType, settingInfo, businessType)

    /**
     * The two branches differ on missing data: travelType 0 can return null when settings or the
     * flight section are absent, while any other travelType always returns a new default instance.
     */
    fun getFlightSettings(travelType: Int, businessType: Int): FlightNormalSettings? {
        return when (travelType) {
            0 -> settingInfo?.getFlightSettings(businessType)
            else -> FlightNormalSettings()
        }
    }

    /**
     * Each case builds a fresh ConfigureNoticeInfo and feeds it the matching settings subsection,
     * which may be null, plus isPassenger. Domestic normal and change share one setter,
     * international normal and change share another, and both refund cases share a third. Unlisted
     * types get an untouched default.
     */
    fun getNoticeSetting(businessType: Int, isPassenger: Boolean): ConfigureNoticeInfo {
        return when (businessType) {
            // car
            14 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsCar(settingInfo?.carSettings, isPassenger)
                }
            }

            // domestic hotel
            2 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsHotel(settingInfo?.hotelSettings, isPassenger)
                }
            }

            // international hotel
            11 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsHotel(settingInfo?.intlHotelSettings, isPassenger)
                }
            }

            // domestic flight
            1 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsFlightForDomestic(settingInfo?.flightSettings?.normalSettings, isPassenger)
                }
            }

            // international flight
            6 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsFlightForIntl(settingInfo?.intlFlightSettings?.normalSettings, isPassenger)
                }
            }

            // domestic flight refund
            12 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsFlightForRefund(settingInfo?.flightSettings?.refundSettings, isPassenger)
                }
            }

            // international flight refund
            16 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsFlightForRefund(settingInfo?.intlFlightSettings?.refundSettings, isPassenger)
                }
            }

            // domestic flight change
            13 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsFlightForDomestic(settingInfo?.flightSettings?.changeSettings, isPassenger)
                }
            }

            // international flight change
            19 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsFlightForIntl(settingInfo?.intlFlightSettings?.changeSettings, isPassenger)
                }
            }

            // train
            10 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsTrain(settingInfo?.trainSettings?.normalSettings, isPassenger)
                }
            }

            // train change
            -16 -> {
                ConfigureNoticeInfo().apply {
                    setSendMessageSettingsTrain(settingInfo?.trainSettings?.changeSettings, isPassenger)
                }
            }

            else -> ConfigureNoticeInfo()
        }
    }

    /**
     * Ignores the loaded settings and sets one flag per group. For example, 16 gets
     * isSendRefundSms, 11 gets isSendConfirmSms, 19 gets isSendIssuedSms, and any other value,
     * such as 3, gets a default entity.
     */
    fun getPersonNoticeInfo(businessType: Int): ConfigureNoticeInfo {
        return when (businessType) {
            12, 16 -> {
                ConfigureNoticeInfo().apply {
                    isSendRefundSms = true
                }
            }

            2, 11, 14 -> {
                ConfigureNoticeInfo().apply {
                    isSendConfirmSms = true
                }
            }

            10, -16, 1, 13, 6, 19 -> {
                ConfigureNoticeInfo().apply {
                    isSendIssuedSms = true
                }
            }

            else -> ConfigureNoticeInfo()
        }
    }

    /**
     * initSetting receives the possibly null settingInfo and does the travelType and businessType
     * handling itself.
     */
    fun getQueryInitSetting(travelType: Int, businessType: Int): QueryInitSettingEntity {
        return QueryInitSettingEntity().apply {
            initSetting(travelType, settingInfo, businessType)
        }
    }

    fun getSettingInfo(): SettingEntity? = settingInfo

    /**
     * @description 获取差旅申请审批类型（1 或 0）
     */
    fun getTripApplyType(): Int {
        val result = settingInfo?.tripApplicationFormSettings?.tripApplicationFormReviewType ?: 0
        // Normalizes to 0 or 1, so a stored 2, or no settings at all, gives 0.
        return if (result == 1) 1 else 0
    }


    fun refreshSettings(setting: SettingEntity?) {
        settingInfo = setting
        // StateFlow skips values equal to its current one, so refreshing with an equal entity
        // notifies no collectors.
        _settingStateFlow.value = setting
        // Skipped for null, so clearing the settings leaves the last stored IsPrivacyProtect value
        // in SettingsStore. A null or absent flag stores false.
        if (settingInfo != null) {
            SettingsStore.put("IsPrivacyProtect", settingInfo?.commonSettings?.isEnablePrivacyProtect == true)
        }
    }

    /** A null response or missing resultData clears the stored settings, as refreshSettings(null) does. */
    fun refreshData(respSetting: BaseResp<out SettingEntity?>?) = refreshSettings(respSetting?.resultData)
}
