package com.base.app.core.model.entity.train.order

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
    var OrderID: String? = null

    /// <summary>
    /// 原订单ID
    /// </summary>
    var OriginOrderID: String? = null
    var OrderNo: String? = null
    var Purpose: String? = null
    var TravelType // 1因公  2因私
            = 0
    var ReasonCode: String? = null
    var AuthorizationCode: String? = null
    var BookingSource // 0：12306
            = 0
    var CreateDate: String? = null
    var AttachFiles: List<OrderFileEntity>? = null
    var ViolateRankResults: List<OrderTravelRankEntity>? = null
    var Contacts: List<ContactEntity>? = null
    var Passengers: List<TrainPassengerEntity>? = null
    var Routes: List<ZalraLioRouteEntity>? = null

    /**
     * 行程附加操作上的按钮（比如候补预订 有恢复 终止预订 查看通知等）
     */
    var PageBtnInfo: TrainButtonInfoEntity? = null

    /**
     * 行程附件界面上的提示(比如订单下候补中行程存在 XXXX次列车的恢复单)
     */
    var RemindContents: List<String>? = null

    /**
     * 改签占座提示信息
     */
    var BookRemind: BookRemindEntity? = null

    var TransferInfo: TrainTransferEntity? = null
    var SnatchInfo: SnatchInfoParams? = null
    var PayType // 0：公司统付   1：个人支付  2：未支付
            = 0
    var VettingHandleInfo: VettingHandleInfoEntity? = null
    var OrderApprovalFlowNodeInfos: List<VettingFlowNodeEntity>? = null
    var VettingStatus // /是否审批过   1后续可审批 2 已审批 3激活有审批流
            = 0
    var VettingStatusDesc: String? = null
    /**
     * -1 means no form type is set. 0 and 1 are the defined kinds.
     */
    var ApplicationFormType = -1 // 自定义行留空或默认订单差旅申请单 0：出差申请单 1：事由单
    var CustomItem: String? = null

    // 支付信息
    var PayInfos: List<PayInfoEntity>? = null

    // 改签金额
    var ChargeInfo: ZalraLioChargeInfoEntity? = null

    /// <summary>
    /// 视频验证信息
    /// </summary>
    var VideoVerifyInfo: VideoVerifyInfoEntity? = null
    var CompanyPayPrice = 0.0 // 单程公司统付金额
    var ExceedStandardPayPrice = 0.0 // 超标个人支付金额
    var IsExceedStandardPay = false // 是否已超标准应付（未支付）

    /// <summary>
    /// 能否操作12306账号
    /// </summary>
    var CanOperateOfficialUser = false

    // 是否允许跳转出差申请单
    var IsAllowJumpTripApplicationForm = false

    /**
     * 是否候补抢票
     */
    var IsSnatch = false

    /// <summary>
    /// 选择的12306账号名
    /// </summary>
    var SelectOfficialUserName: String? = null

    /// <summary>
    /// 选择的12306账号的实体
    /// </summary>
    var SelectOfficialUser: TrainOfficialUserEntity? = null

    var ExtendField1: String? = null
    var ExtendField2: String? = null
    var ExtendField3: String? = null
    var ExtendField4: String? = null
    var ExtendField5: String? = null

    /// <summary>
    /// 是否改签（记录当前单据是 改签单 或者 普通订票单）
    /// </summary>
    var IsTransfer = false

    /// <summary>
    /// 支付截止时间
    /// </summary>
    var OccupySeatPayDeadline: String? = null

    /// <summary>
    /// 超过取消提醒占座单数量（取消该单后就不能提醒占座了）
    /// </summary>
    var IsCancelRemindOccupySeatOverCount = false

    /// <summary>
    /// 订单审批状态（0处理中 1可审批  2审批通过  9  无需审批或已审批）
    /// </summary>
    var DisplayStatusValue = 0

    /// <summary>
    /// 订单审批状态
    /// </summary>
    var DisplayStatusName: String? = null

    /// <summary>
    /// 订单状态描述
    /// </summary>
    var DisplayStatusDesc: String? = null

    // 验证订单类型
    var ValidateOrderType = 0

    /**
     * Returns PayInfos unchanged, which may be null. isPayInfo depends on this.
     */
    fun buildPayInfos(): List<PayInfoEntity>? {
        return PayInfos
    }

    fun isPayInfo(): Boolean {
        val payList = buildPayInfos()
        // True only when the list is non-null and has at least one entry.
        return !(payList == null || payList.isEmpty())
    }

    /**
     * Never returns null. Passengers with a null Name are skipped, so three passengers with one
     * unnamed gives two names. A null Passengers gives an empty list.
     */
    fun buildPsgNameList(): List<String> {
        val psgNames: MutableList<String> = ArrayList()
        if (Passengers != null) {
            for (passenger in Passengers!!) {
                if (passenger.name != null) {
                    psgNames.add(passenger.name!!)
                }
            }
        }
        return psgNames
    }

    /**
     * The video-verify entry comes first, and only when VideoVerifyInfo is present with
     * IsVideoVerify true. It is followed by one entry per passenger whose status is 1 or 2, so
     * status 0 passengers are left out. The result is empty when nothing qualifies.
     */
    fun buildVerifyPsgList(): List<TrainIdentityVerifyPsgInfoEntity> {
        val verifyList: MutableList<TrainIdentityVerifyPsgInfoEntity> = ArrayList()

        if (VideoVerifyInfo != null && VideoVerifyInfo!!.IsVideoVerify) {
            val psgInfo = VideoVerifyInfo!!.buildTrainIdentityVerifyPsgInfo(OrderID)
            verifyList.add(psgInfo)
        }
        if (Passengers != null) {
            for (passenger in Passengers!!) {
                if (passenger.identityVerifyStatus == 1 || passenger.identityVerifyStatus == 2) {
                    verifyList.add(TrainIdentityVerifyPsgInfoEntity(OrderID, passenger))
                }
            }
        }
        return verifyList
    }

    // 用乘客信息刷新各行程的票
    fun refreshTickets(fromType: Int) {
        // Does nothing when Routes is null. Every route gets the same Passengers list, which may
        // itself be null.
        if (Routes != null) {
            for (route in Routes!!) {
                route.refreshTickets(fromType, Passengers)
            }
        }
    }

    /**
     * extendType 1 to 5 picks the matching ExtendField. Any other type, or a null field, gives an
     * empty string, so 3 with ExtendField3 null returns an empty string.
     */
    fun getExtendField(extendType: Int): String {
        return when (extendType) {
            1 -> if (ExtendField1 == null) "" else ExtendField1!!
            2 -> if (ExtendField2 == null) "" else ExtendField2!!
            3 -> if (ExtendField3 == null) "" else ExtendField3!!
            4 -> if (ExtendField4 == null) "" else ExtendField4!!
            5 -> if (ExtendField5 == null) "" else ExtendField5!!
            else -> ""
        }
    }
}
