/*
 * Holds one PermissionsEntity snapshot for the whole app and answers booking, editing, order,
 * enquiry and customer-service questions from it. A lazily created singleton stores the snapshot.
 * refreshData or refreshPermissions replaces it wholesale, and the query methods read it at call
 * time through buildPermissions, so their answers change as soon as a refresh lands. The
 * companion's helpers go through that same instance. An unloaded snapshot means different things
 * to different queries: booking checks allow, most feature flags deny, and the traveler and
 * contact managers fall back to newly built empty entities.
 */
package com.base.app.core.model.manage

import com.base.app.core.model.manage.permissions.BookPermissionBean
import com.base.app.core.model.manage.permissions.CustomerServiceQAPermissionEntity
import com.base.app.core.model.manage.permissions.MyMelvelinPermissionEntity
import com.base.app.core.model.manage.permissions.OrderPermissionEntity
import com.base.app.core.model.manage.permissions.ManagePermissionEntity
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.manage.permissions.home.BusinessPermissionEntity
import com.base.app.core.model.manage.permissions.manage.ContactManagePermissionEntity
import com.base.app.core.model.manage.permissions.manage.TravelerManagePermissionEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.ApiHost
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore

class PermissionsManage private constructor() {

    companion object {

        /**
         * 是否可以预订
         * @param businessType 业务类型
         * @param travelType 出行类型
         */
        fun canBook(businessType: Int, travelType: Int?): Boolean {
            // Only business travel consults the flags. A null or private (1) travelType allows
            // booking, and so does an unloaded business permission. For example, canBook(2, 1) is
            // true, while canBook(2, 0) returns the hotel flag.
            val businessPermission = instance.buildPermissions()?.businessPermission
            if (travelType == null || travelType == 1 || businessPermission == null) return true
            val bookPermissionBean = BookPermissionBean(businessPermission)
            // Business types other than 1, 2, 6, 10 and 11 fall through to true, so an unlisted
            // type is never blocked here.
            return when (businessType) {
                1 -> {
                    bookPermissionBean.isEnableBookFlight()
                }
                2 -> {
                    bookPermissionBean.isEnableBookHotel()
                }
                6 -> {
                    bookPermissionBean.isEnableBookIntlFlight()
                }
                10 -> {
                    bookPermissionBean.isEnableBookTrain()
                }
                11 -> {
                    bookPermissionBean.isEnableBookIntlHotel()
                }
                else -> true
            }
        }

        /**
         * 用车预订权限: bookType is the car order's kind (CarQueryBean.getBookType, 0 to 3), the index of the business
         * permission's car flags; permissions not yet loaded allow booking, as canBook does.
         */
        fun canBookCar(bookType: Int): Boolean =
            instance.buildPermissions()?.businessPermission?.isEnableBookCar(bookType) ?: true

        /**
         * 我页面底部的是否是RN且开启RN
         */
        fun isRnMineEnabled(): Boolean {
            // An unloaded snapshot or a missing my-page section means the RN page is off.
            var isRN = instance.getMyMelvelinPermission()?.isEnableNewMyCenter ?: false
            // In mock mode a stored setting overrides the permission, and the permission's value
            // serves as the setting's default.
            if (ApiHost.isMockMode) {
                // mock模式下，可以动态决定
                isRN = SettingsStore.get("UseRnMine", isRN) as Boolean
            }
            return isRN
        }

        @JvmStatic
        val instance: PermissionsManage by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PermissionsManage()
        }

        /** Kotlin callers write getInstance(); Java gets it from the @JvmStatic property. */
        @JvmName("sharedInstance")
        fun getInstance(): PermissionsManage = instance
    }


    /**
     * The renamed accessors keep the default JVM getter name free for the getPermissionsInfo()
     * function below, which would otherwise clash with it.
     */
    var permissionsInfo: PermissionsEntity? = null
        @JvmName("permissionsInfoValue") get
        @JvmName("permissionsInfoValue") set

    private fun buildPermissions(): PermissionsEntity? {
        return permissionsInfo
    }

    /**
     * 刷新数据
     */
    fun refreshData(respPermissions: BaseResp<PermissionsEntity?>?) {
        LogUtils.logInfo("线程==${Thread.currentThread()}")
        // A null response or a null resultData clears the snapshot, so every query returns its
        // fallback value until the next refresh.
        this.permissionsInfo = respPermissions?.resultData
    }

    fun refreshPermissions(permissions: PermissionsEntity?) {
        this.permissionsInfo = permissions
    }

    fun getPermissionsInfo(): PermissionsEntity? {
        return buildPermissions()
    }

    /** The manage tab's permissions: the company and the person sections. */
    fun getManagePermissionsInfo(): ManagePermissionEntity? = getPermissionsInfo()?.managePermission

    /**
     * 根据出行类型（0 因公，1 因私）和业务类型获取预订类型，无对应权限时为 0
     */
    fun getBookType(travelType: Int, businessType: Int): Int {
        // The change types count as flights, so FlightChange looks up the same book type as
        // Flight.
        val isFlightType = businessType == BusinessOptions.Flight || businessType == BusinessOptions.FlightChange || businessType == BusinessOptions.IntlFlight || businessType == BusinessOptions.IntlFlightChange//机票预约类型
        val isHotelType = businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel //酒店预约类型
        val permissions = buildPermissions()
        // Business travel (0) reads the type from the flight or hotel sub-permission, and private
        // travel (1) reads it from privatePermission. For example, travelType 0 with Hotel returns
        // hotelBookType, and travelType 2 or a car business type returns 0.
        return when {
            travelType == 0 && isFlightType -> {
                if (permissions?.businessPermission?.flightPermission == null) return 0
                return permissions.businessPermission?.flightPermission?.flightBookType ?: 0
            }
            travelType == 0 && isHotelType -> {
                if (permissions?.businessPermission?.hotelPermission == null) return 0
                return permissions.businessPermission?.hotelPermission?.hotelBookType ?: 0
            }
            travelType == 1 && isFlightType -> {
                if (permissions?.privatePermission == null) return 0
                return permissions.privatePermission?.flightBookType ?: 0
            }
            travelType == 1 && isHotelType -> {
                if (permissions?.privatePermission == null) return 0
                return permissions.privatePermission?.hotelBookType ?: 0
            }
            else -> 0
        }
    }

    val businessPermission: BusinessPermissionEntity?
        get() = buildPermissions()?.businessPermission

    /**
     * This never returns null. An unloaded snapshot yields a default entity, so its flags come
     * from that class's defaults.
     */
    val travelerPermission: TravelerManagePermissionEntity
        get() = buildPermissions()?.travelerManagePermission ?: TravelerManagePermissionEntity()

    fun isEnableBusinessEdit(): Boolean {
        return buildPermissions()?.travelerManagePermission?.isEnableBusinessEdit ?: false
    }

    fun isEnableNameEdit(): Boolean {
        return buildPermissions()?.travelerManagePermission?.isEnableBusinessTravelNameEdit ?: false
    }

    /**
     * Only company travel (0) can enable order applications, through the authorization-code flag.
     * Private travel and unknown types always return false.
     */
    fun isEnableOrderApply(travelType: Int): Boolean {
        return when (travelType) {
            //公司授权订单申请
            0 -> {
                getOrderPermission()?.isEnableAuthorizationCode ?: false
            }
            //个人出行订单申请
            1 -> {
                false
            }
            else -> {
                false
            }
        }
    }

    fun isAllowAddCustomItem(): Boolean {
        return buildPermissions()?.travelerManagePermission?.isAllowAddCustomItem ?: false
    }


    //我的人租户权限策略
    fun getMyMelvelinPermission(): MyMelvelinPermissionEntity? {
        return buildPermissions()?.myMelvelinPermission
    }

    //订单权限策略
    fun getOrderPermission(): OrderPermissionEntity? {
        // This is null whenever the my-page section is null, which makes isEnableOrderApply(0)
        // false.
        return getMyMelvelinPermission()?.orderPermission
    }

    //国际机票询价单权限策略
    fun isEnableIntlFlightEnquiry(travelType: Int): Boolean {
        // Every travelType other than 1, including unknown values, uses the business flight flag.
        return when (travelType) {
            //个人出行询价单权限
            1 -> {
                return buildPermissions()?.privatePermission?.isEnableIntlFlightInquirySheet ?: false
            }
            //公司授权询价单权限
            else -> {
                return buildPermissions()?.businessPermission?.flightPermission?.isEnableIntlFlightInquirySheet ?: false
            }
        }
    }

    /**
     * 获取联系人管理权限
     */
    fun getContactManagePermission(): ContactManagePermissionEntity {
        // Like travelerPermission, this falls back to a fresh default entity instead of null.
        return buildPermissions()?.contactManagePermission ?: ContactManagePermissionEntity()
    }


    /**
     * 获取客服信息
     */
    val customerServicePermissionsInfo: CustomerServiceQAPermissionEntity?
        get() = buildPermissions()?.customerServiceQAPermission


    /**
     * 对应业务是否支持客服
     */
    fun getKeftPermissionsInfo(businessType: Int): Boolean {
        val customerServicePermissionsInfo = customerServicePermissionsInfo
        // An unloaded customer-service section means no business type offers customer service.
        return customerServicePermissionsInfo != null && customerServicePermissionsInfo.getKefuPermission(businessType)
    }

    fun enableChangeTravelType(): Boolean {
        // This is true only when both private and business travel are enabled, because switching
        // needs both.
        return buildPermissions()?.isEnablePrivate == true && buildPermissions()?.isEnableBusiness == true
    }

    // 1 仅因私，0 仅因公，-1 两者都可
    fun getQueryOrderListTravelType(): Int {
        // Private alone gives 1, private plus business gives -1, and business alone gives 0. An
        // unloaded snapshot or neither flag enabled also gives 0.
        var travelType = if (buildPermissions()?.isEnablePrivate == true) 1 else 0
        if (buildPermissions()?.isEnableBusiness == true && travelType == 1)
            travelType = -1
        return travelType
    }
}
