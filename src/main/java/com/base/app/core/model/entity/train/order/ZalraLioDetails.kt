/*
 * Holds the data of a train booking or completed order, with Gson matching each PascalCase JSON
 * key to a camelCase property through @SerializedName. Most members are plain nullable fields. The
 * methods derive views from them: whether payment info exists, from payInfos; passenger names and
 * identity-verification entries, from passengers and videoVerifyInfo; a ticket refresh per route,
 * from routes and passengers; and extension text looked up by number. isPayInfo, buildPsgNameList,
 * buildVerifyPsgList and refreshTickets treat a null list as empty rather than failing.
 */
package com.base.app.core.model.entity.train.order

import com.google.gson.annotations.SerializedName

import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.entity.order.TrainButtonInfoEntity
import com.base.app.core.model.entity.other.BookRemindEntity
import com.base.app.core.model.entity.price.PayInfoEntity
import com.base.app.core.model.entity.rank.OrderTravelRankEntity
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity
import com.base.app.core.model.entity.train.book.TrainTransferEntity
import com.base.app.core.model.entity.train.price.ZalraLioChargeInfoEntity
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.vetting.VettingFlowNodeEntity
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity
import com.base.app.core.model.params.train.SnatchInfoParams

/**
 * 描述: 预订或订单完成后的数据
 */
class ZalraLioDetails {
    // 订单id
    @SerializedName("OrderID")
    var orderID: String? = null

    /// <summary>
    /// 原订单ID
    /// </summary>
    @SerializedName("OriginOrderID")
    var originOrderID: String? = null
    /**
     * buildVerifyPsgList stamps orderID onto each verification entry, not this order number.
     */
    @SerializedName("OrderNo")
    var orderNo: String? = null
    @SerializedName("Purpose")
    var purpose: String? = null
    @SerializedName("TravelType")
    var travelType // 1因公  2因私
            = 0
    @SerializedName("ReasonCode")
    var reasonCode: String? = null
    @SerializedName("AuthorizationCode")
    var authorizationCode: String? = null
    @SerializedName("BookingSource")
    var bookingSource // 0：12306
            = 0
    @SerializedName("CreateDate")
    var createDate: String? = null
    @SerializedName("AttachFiles")
    var attachFiles: List<OrderFileEntity>? = null
    @SerializedName("ViolateRankResults")
    var violateRankResults: List<OrderTravelRankEntity>? = null
    @SerializedName("Contacts")
    var contacts: List<ContactEntity>? = null
    /**
     * buildPsgNameList, buildVerifyPsgList and refreshTickets all read this list. A null list
     * gives empty results.
     */
    @SerializedName("Passengers")
    var passengers: List<TrainPassengerEntity>? = null
    /**
     * refreshTickets goes through these routes and passes each one the whole passenger list.
     */
    @SerializedName("Routes")
    var routes: List<ZalraLioRouteEntity>? = null

    /**
     * 行程附加操作上的按钮（比如候补预订 有恢复 终止预订 查看通知等）
     */
    @SerializedName("PageBtnInfo")
    var pageBtnInfo: TrainButtonInfoEntity? = null

    /**
     * 行程附件界面上的提示(比如订单下候补中行程存在 XXXX次列车的恢复单)
     */
    @SerializedName("RemindContents")
    var remindContents: List<String>? = null

    /**
     * 改签占座提示信息
     */
    @SerializedName("BookRemind")
    var bookRemind: BookRemindEntity? = null

    @SerializedName("TransferInfo")
    var transferInfo: TrainTransferEntity? = null
    @SerializedName("SnatchInfo")
    var snatchInfo: SnatchInfoParams? = null
    @SerializedName("PayType")
    var payType // 0：公司统付   1：个人支付  2：未支付
            = 0
    @SerializedName("VettingHandleInfo")
    var vettingHandleInfo: VettingHandleInfoEntity? = null
    /**
     * Approval flow nodes are held as given and nothing here reads them.
     */
    @SerializedName("OrderApprovalFlowNodeInfos")
    var orderApprovalFlowNodeInfos: List<VettingFlowNodeEntity>? = null
    @SerializedName("VettingStatus")
    var vettingStatus // /是否审批过   1后续可审批 2 已审批 3激活有审批流
            = 0
    @SerializedName("VettingStatusDesc")
    var vettingStatusDesc: String? = null
    /**
     * Defaults to -1, which is outside the 0 and 1 values listed.
     */
    @SerializedName("ApplicationFormType")
    var applicationFormType = -1 // 自定义行留空或默认订单差旅申请单 0：出差申请单 1：事由单
    @SerializedName("CustomItem")
    var customItem: String? = null

    // 支付信息
    @SerializedName("PayInfos")
    var payInfos: List<PayInfoEntity>? = null
    @SerializedName("PayInfo")
    var payInfo: PayInfoEntity? = null
    @SerializedName("ExceedStandardPayInfo")
    var exceedStandardPayInfo: PayInfoEntity? = null
    @SerializedName("TravelBeanPayInfo")
    var travelBeanPayInfo: PayInfoEntity? = null

    // 改签金额
    @SerializedName("ChargeInfo")
    var chargeInfo: ZalraLioChargeInfoEntity? = null

    /// <summary>
    /// 视频验证信息
    /// </summary>
    @SerializedName("VideoVerifyInfo")
    var videoVerifyInfo: VideoVerifyInfoEntity? = null
    @SerializedName("CompanyPayPrice")
    var companyPayPrice = 0.0 // 单程公司统付金额
    @SerializedName("ExceedStandardPayPrice")
    var exceedStandardPayPrice = 0.0 // 超标个人支付金额
    @SerializedName("IsExceedStandardPay")
    var isExceedStandardPay = false // 是否已超标准应付（未支付）

    /// <summary>
    /// 能否操作12306账号
    /// </summary>
    @SerializedName("CanOperateOfficialUser")
    var canOperateOfficialUser = false

    // 是否允许跳转出差申请单
    @SerializedName("IsAllowJumpTripApplicationForm")
    var isAllowJumpTripApplicationForm = false

    /**
     * 是否候补抢票
     */
    @SerializedName("IsSnatch")
    var isSnatch = false

    /// <summary>
    /// 选择的12306账号名
    /// </summary>
    @SerializedName("SelectOfficialUserName")
    var selectOfficialUserName: String? = null

    /// <summary>
    /// 选择的12306账号的实体
    /// </summary>
    @SerializedName("SelectOfficialUser")
    var selectOfficialUser: TrainOfficialUserEntity? = null

    /**
     * getExtendField(1) through getExtendField(5) read extendField1 through extendField5.
     */
    @SerializedName("ExtendField1")
    var extendField1: String? = null
    @SerializedName("ExtendField2")
    var extendField2: String? = null
    @SerializedName("ExtendField3")
    var extendField3: String? = null
    @SerializedName("ExtendField4")
    var extendField4: String? = null
    @SerializedName("ExtendField5")
    var extendField5: String? = null

    /// <summary>
    /// 是否改签（记录当前单据是 改签单 或者 普通订票单）
    /// </summary>
    @SerializedName("IsTransfer")
    var isTransfer = false

    /// <summary>
    /// 支付截止时间
    /// </summary>
    @SerializedName("OccupySeatPayDeadline")
    var occupySeatPayDeadline: String? = null

    /// <summary>
    /// 超过取消提醒占座单数量（取消该单后就不能提醒占座了）
    /// </summary>
    @SerializedName("IsCancelRemindOccupySeatOverCount")
    var isCancelRemindOccupySeatOverCount = false

    /// <summary>
    /// 订单审批状态（0处理中 1可审批  2审批通过  9  无需审批或已审批）
    /// </summary>
    @SerializedName("DisplayStatusValue")
    var displayStatusValue = 0

    /// <summary>
    /// 订单审批状态
    /// </summary>
    @SerializedName("DisplayStatusName")
    var displayStatusName: String? = null

    /// <summary>
    /// 订单状态描述
    /// </summary>
    @SerializedName("DisplayStatusDesc")
    var displayStatusDesc: String? = null

    // 验证订单类型
    @SerializedName("ValidateOrderType")
    var validateOrderType = 0

    /**
     * Returns payInfos as stored, so the result can be null or empty.
     */
    fun buildPayInfos(): List<PayInfoEntity>? {
        return payInfos
    }

    fun isPayInfo(): Boolean {
        val payList = buildPayInfos()
        // True only for a non-null, non-empty list. Both null and an empty list give false.
        return !(payList == null || payList.isEmpty())
    }

    /**
     * Gives the non-null passenger names in passenger order. A passenger with a null name is
     * skipped, so the list can be shorter than passengers.
     */
    fun buildPsgNameList(): List<String> {
        val psgNames: MutableList<String> = ArrayList()
        // When passengers is null the result is an empty list, never null.
        if (passengers != null) {
            for (passenger in passengers!!) {
                if (passenger.name != null) {
                    psgNames.add(passenger.name!!)
                }
            }
        }
        return psgNames
    }

    /**
     * Builds the entries shown for identity verification. The entry from videoVerifyInfo comes
     * first, then passengers in order.
     */
    fun buildVerifyPsgList(): List<TrainIdentityVerifyPsgInfoEntity> {
        val verifyList: MutableList<TrainIdentityVerifyPsgInfoEntity> = ArrayList()

        // The video-verification entry is added only when videoVerifyInfo exists and its
        // IsVideoVerify flag is true.
        if (videoVerifyInfo != null && videoVerifyInfo!!.IsVideoVerify) {
            val psgInfo = videoVerifyInfo!!.buildTrainIdentityVerifyPsgInfo(orderID)
            verifyList.add(psgInfo)
        }
        if (passengers != null) {
            for (passenger in passengers!!) {
                // Only statuses 1 and 2 are listed. Status 0 (pending) and any other value are
                // left out. For example, with video verification on and passenger statuses 0, 1,
                // 2, the result has three entries: the video entry, then the passengers with 1 and
                // 2.
                if (passenger.identityVerifyStatus == 1 || passenger.identityVerifyStatus == 2) {
                    verifyList.add(TrainIdentityVerifyPsgInfoEntity(orderID, passenger))
                }
            }
        }
        return verifyList
    }

    // 用乘客信息刷新各行程的票
    fun refreshTickets(fromType: Int) {
        // When routes is null, nothing is refreshed. When passengers is null, each route still
        // receives null.
        if (routes != null) {
            for (route in routes!!) {
                route.refreshTickets(fromType, passengers)
            }
        }
    }

    /**
     * Maps 1 to 5 onto extendField1 to extendField5, turning null into an empty string. Any other
     * number, such as 0 or 6, also gives an empty string, so the result is never null.
     */
    fun getExtendField(extendType: Int): String {
        return when (extendType) {
            1 -> if (extendField1 == null) "" else extendField1!!
            2 -> if (extendField2 == null) "" else extendField2!!
            3 -> if (extendField3 == null) "" else extendField3!!
            4 -> if (extendField4 == null) "" else extendField4!!
            5 -> if (extendField5 == null) "" else extendField5!!
            else -> ""
        }
    }
}
