/*
 * Turns a loaded train order into the ready-to-render state of its details screen, as one
 * immutable value that each change replaces with a copy. The caller sets orderId and fromType
 * first, because fromDetails reads this state's fromType to gate buttons, vetting and read-only
 * flags. withDetails rebuilds everything through fromDetails but keeps the live status name and
 * seat-holding progress while the status value is unchanged. The smaller with* methods each
 * replace one slice (contact info, refreshing flag, official account) and leave the rest as it
 * was.
 */
package zalralio.ui

import app.biz.apply.BizApplyCodeOrderState
import app.checkin.DateHelper
import app.util.ResourceHelper
import app.util.StringUtils
import sytenex.attach.BizFileAttachUiState
import com.base.app.core.R
import com.base.app.core.model.entity.company.HSContactInfoEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.order.TrainButtonInfoEntity
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.TravelUtils
import com.custom.util.StringUtils as TextHelper
import app.evnofen.state.EvnoFenState

/**
 * 火车票订单详情页 UI 状态
 */
data class ZalraLioDetailsUiState(
    val isEnOrJaLanguage: Boolean = false,
    val title: String = "",
    val fromType: Int = 0,
    val orderId: String = "",
    val isRefreshing: Boolean = false,
    val isShowKefu: Boolean = false,

    val details: ZalraLioDetails? = null,
    val hsContactInfo: HSContactInfoEntity? = null,

    val topInfoState: ZalraLioTopInfoUiState = ZalraLioTopInfoUiState(),
    val evnoFenState: EvnoFenState = EvnoFenState(),
    val applyCodeState: BizApplyCodeOrderState = BizApplyCodeOrderState(),
    val attachFileState: BizFileAttachUiState = BizFileAttachUiState(),

    val orderInfoList: List<OrderCellInfoEntity> = emptyList(),
    val otherInfoList: List<OrderCellInfoEntity> = emptyList(),
    val snatchInfoList: List<OrderCellInfoEntity> = emptyList(),
    val contactList: List<ContactEntity> = emptyList(),

    val trainTripState: ZalraLioTripUiState = ZalraLioTripUiState(),
    val orderPriceState: ZalraLioPriceUiState = ZalraLioPriceUiState(),

    val isShowOperationContainer: Boolean = false,
    val isShowChangeBtn: Boolean = false,
    val isShowRefundBtn: Boolean = false,
    val isNeedVetting: Boolean = false
) {
    /**
     * A null orderId is stored as an empty string, so later code never sees null here.
     */
    fun withOrderId(
        orderId: String?,
        fromType: Int
    ) = copy(
        fromType = fromType,
        orderId = orderId.orEmpty()
    )

    /**
     * Call this for every new details payload rather than fromDetails directly, so the top
     * banner's transient fields survive a refresh.
     */
    fun withDetails(
        details: ZalraLioDetails,
        displayType: Int
    ): ZalraLioDetailsUiState {
        // fromDetails copies this instance, so orderId, fromType, isEnOrJaLanguage and
        // hsContactInfo carry over and isRefreshing is reset to false.
        val freshState = fromDetails(
            details = details,
            displayType = displayType
        )
        // Compares the old and new status values. If the old state showed status 35 and the new
        // details are also 35, the previous displayStatusName and seatHoldingProgress are kept. If
        // the status moved to 33, the fresh values from the payload are used as is.
        return if (topInfoState.displayStatusValue == freshState.topInfoState.displayStatusValue) freshState.copy(
            topInfoState = freshState.topInfoState.copy(
                displayStatusName = topInfoState.displayStatusName,
                seatHoldingProgress = topInfoState.seatHoldingProgress
            )
        ) else freshState
    }

    fun withContactInfo(contactInfo: HSContactInfoEntity?) = copy(
        hsContactInfo = contactInfo
    )

    fun withRefreshing(isRefreshing: Boolean) = copy(
        isRefreshing = isRefreshing
    )

    /**
     * A null entity clears accountId and accountName to null and the password to an empty string.
     * A later fromDetails rebuilds evnoFenState from the details and discards these values.
     */
    fun withEvnoFen(evnoFen: EvnoFenEntity?) = copy(
        evnoFenState = evnoFenState.copy(
            accountId = evnoFen?.accountId,
            accountName = evnoFen?.accountName,
            accountPwd = evnoFen?.accountPwd.orEmpty()
        )
    )

    /**
     * Derives every list and sub-state from one details object in one pass. Results depend on the
     * current fromType, which must already be set.
     */
    fun fromDetails(
        details: ZalraLioDetails,
        displayType: Int
    ): ZalraLioDetailsUiState {
        // An order with an origin order hides purpose, extend fields, attachments and contacts,
        // and marks the price block as a change.
        val hasOriginOrder = StringUtils.isNotEmpty(details.originOrderID)
        // The display config for this travel type and display type drives purpose, custom item,
        // extend fields, authorization code and attachment title.
        val config = SettingManage.instance.getDisplayConfig(details.travelType, displayType)
        // Used both to decide whether the order number is shown for status 35 and as the banner's
        // remaining time.
        val holdSeatSeconds = DateHelper.secondsUntil(details.occupySeatPayDeadline)
        // Vetting is needed only when all three hold: fromType is 1, vettingStatus is 1 and handle
        // info is present. When it is needed, the change, refund and operation container are
        // hidden.
        val isNeedVetting = fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null
        // Missing button info and routes fall back to a default entity and an empty list, so the
        // checks below need no null handling.
        val btnInfo = details.pageBtnInfo ?: TrainButtonInfoEntity()
        val routeList = details.routes ?: ArrayList()

        // One route gives one untitled item. Two or more routes give titled items for the first
        // two routes only: segment 1 and 2 for a transfer, otherwise going and return. No routes
        // give an empty list, which hides the trip card.
        val tripInfoList = buildList {
            when {
                routeList.size == 1 -> add(ZalraLioTripItem(title = "", route = routeList[0]))
                routeList.size > 1 && details.isTransfer -> {
                    add(ZalraLioTripItem(title = ResourceHelper.formatResWithNumber(R.string.NoXSegment_x, 1), route = routeList[0]))
                    add(ZalraLioTripItem(title = ResourceHelper.formatResWithNumber(R.string.NoXSegment_x, 2), route = routeList[1]))
                }
                else -> {
                    if (routeList.size > 1) {
                        add(ZalraLioTripItem(title = ResourceHelper.getAppString(R.string.Going), route = routeList[0]))
                        add(ZalraLioTripItem(title = ResourceHelper.getAppString(R.string.Return), route = routeList[1])
                        )
                    }
                }
            }
        }

        val isSnatch = details.isSnatch
        // Builds four snatch cells only when the order is a snatch order and snatchInfo is
        // present. Otherwise the list stays empty.
        val snatchInfoList = buildList {
            if (isSnatch && details.snatchInfo != null) {
                add(element = OrderCellInfoEntity(15).apply {
                    title = ResourceHelper.getAppString(R.string.TrainSnatchCode)
                    // Joins the non-empty codes with "/". The arrow appears only if the joined
                    // text is non-empty, and the same holds for the seats and dates cells.
                    value = StringUtils.joinNonEmpty("/", details.snatchInfo?.snatchTrainCodes)
                    isDisplayArrow = StringUtils.isNotEmpty(value)
                    isSingleLine = true
                    isHideDetails = true
                })
                add(OrderCellInfoEntity(15).apply {
                    title = ResourceHelper.getAppString(R.string.TrainSnatchSeats)
                    value = StringUtils.joinNonEmpty("/", details.snatchInfo?.snatchSeatTypeCodes)
                    isDisplayArrow = StringUtils.isNotEmpty(value)
                    isSingleLine = true
                    isHideDetails = true
                })
                add(OrderCellInfoEntity(15).apply {
                    title = ResourceHelper.getAppString(R.string.TrainSnatchDate)
                    value = StringUtils.joinNonEmpty("/", details.snatchInfo?.snatchTrainDates)
                    isDisplayArrow = StringUtils.isNotEmpty(value)
                    isSingleLine = true
                    isHideDetails = true
                })
                // The deadline cell shows the description as given, with no arrow and no
                // hidden-details flag.
                add(OrderCellInfoEntity(15).apply {
                    title = ResourceHelper.getAppString(R.string.TrainSnatchDeadline)
                    value = details.snatchInfo?.snatchDeadlineDesc
                    isSingleLine = true
                })
            }
        }

        val orderInfo = buildList {
            // && binds tighter than ||, so this reads 33 || (35 && seconds > 0). For example,
            // status 35 with 0 seconds left shows no order-number row.
            if (details.displayStatusValue == 33
                || details.displayStatusValue == 35 && holdSeatSeconds > 0
            ) {
                add(OrderCellInfoEntity(21).apply {
                    title = ResourceHelper.getAppString(R.string.OrderNumber)
                    value = details.orderNo.orEmpty()
                    isCopy = true
                })
            }
            // The payment-way and booking-time rows are always added, whatever the status.
            add(OrderCellInfoEntity(1).apply {
                title = ResourceHelper.getAppString(R.string.PaymentWay)
                value = TravelUtils.getPaymentTypeName(details.payType)
                isDisplayArrow = details.isPayInfo()
            })
            add(OrderCellInfoEntity(2).apply {
                title = ResourceHelper.getAppString(R.string.OrderDateBookTime)
                value = details.createDate
            })
        }

        val otherInfoList = buildList {
            // Each row in the other-info list is added only when its own condition holds, so the
            // list can be empty.
            if (!hasOriginOrder && config.isDisplayPurpose) {
                add(OrderCellInfoEntity(6).apply {
                    title = ResourceHelper.getAppString(R.string.TravelPurpose)
                    value = details.purpose
                })
            }
            if (details.orderApprovalFlowNodeInfos.orEmpty().isNotEmpty()) {
                add(OrderCellInfoEntity(7).apply {
                    title = ResourceHelper.getAppString(R.string.ApprovalInformation)
                    value = details.vettingStatusDesc
                    isDisplayArrow = true
                })
            }
            // The violation row appears when a reason code exists. It gets an arrow only if there
            // are violation results to open.
            if (StringUtils.isNotEmpty(details.reasonCode)) {
                add(OrderCellInfoEntity(8).apply {
                    title = ResourceHelper.getAppString(R.string.ViolationOfRank)
                    value = details.reasonCode
                    isDisplayArrow = !details.violateRankResults.isNullOrEmpty()
                })
            }
            if (config.isDisplayCustomItem) {
                add(OrderCellInfoEntity(9).apply {
                    title = config.customItemTitle
                    value = details.customItem.orEmpty()
                })
            }
            val extendFields = config.orderExtendFields?.extendFieldSettingsList ?: ArrayList()
            // Adds one cell of type -1 per configured extend field, in configured order, with its
            // value looked up by field type. It is skipped for orders with an origin order.
            if (!hasOriginOrder && extendFields.isNotEmpty()) {
                extendFields.forEach { field ->
                    add(OrderCellInfoEntity(-1).apply {
                        title = field.extendFieldName
                        value = details.getExtendField(field.type).orEmpty()
                    })
                }
            }
        }

        // Customer service shows when the new service is not enabled, or when the permission check
        // for 10 returns true.
        val newKefuPermission =
            if (PermissionsManage.instance.customerServicePermissionsInfo?.isEnableNewCustomerService == true) 1 else 0
        val hasKefuPermission = PermissionsManage.instance.getKeftPermissionsInfo(
            10
        )

        // Every action button except video verify needs fromType 0 as well as its flag from the
        // button info. Video verify depends only on its flag.
        val topInfo = ZalraLioTopInfoUiState(
            isVisible = true,
            displayStatusValue = details.displayStatusValue,
            displayStatusName = details.displayStatusName.orEmpty(),
            displayStatusDesc = details.displayStatusDesc.orEmpty(),
            orderNo = details.orderNo.orEmpty(),
            showOriginOrderSkip = fromType == 0 && hasOriginOrder,
            isShowCancelOrderBtn = fromType == 0 && btnInfo.isAllowCancel,
            isShowInvoiceBtn = fromType == 0 && btnInfo.isAllowInvoice,
            isShowGoInvoiceBtn = fromType == 0 && btnInfo.isAllowInvoiceByOrder,
            isShowConfirmNumberBtn = fromType == 0 && btnInfo.canLookConfirmation,
            isShowStartOccupySeatBtn = fromType == 0 && btnInfo.canStartOccupySeat,
            isShowCanReOccupySeatBtn = fromType == 0 && btnInfo.canReOccupySeat,
            isShowStartEnterpriseCodePayBtn = fromType == 0 && btnInfo.canStartEnterpriseCodePay,
            isShowSubmitIssuingBtn = fromType == 0 && btnInfo.canSubmitIssuing,
            isShowVideoVerifyBtn = btnInfo.canVideoVerify,
            remainingTime = holdSeatSeconds,
            seatHeldSeatInfos = buildList {
                // Seat lines come from the first route only. groupBy keeps the order in which each
                // passenger first appears.
                details.routes?.firstOrNull()?.let { route ->
                    val trainCode = route.trainCode.orEmpty()
                    route.tickets?.groupBy { it.psgName }?.forEach { (passenger, tickets) ->
                        if (TextHelper.hasText(passenger) && tickets.isNotEmpty()) {
                            // Passengers with no named text, or whose tickets all lack a seat
                            // position, produce no line. For example, a passenger with seats 05A
                            // and 05B on G1 gives "name：G1/05A、05B".
                            val seats = tickets.filter { TextHelper.hasText(it.seatPosition) }
                                .takeIf { it.isNotEmpty() }
                                ?.joinToString(separator = "、") { it.seatPosition }
                            if (seats != null) add("$passenger：$trainCode/$seats")
                        }
                    }
                }
            }
        )

        // Payment is offered only for fromType 0. Totals fall back to 0.0 when charge info or its
        // unissued part is missing.
        val orderPriceState = ZalraLioPriceUiState(
            isVisible = true,
            isPay = fromType == 0 && btnInfo.isCanPayNew,
            isChange = hasOriginOrder,
            totalPrice = details.chargeInfo?.totalPrice ?: 0.0,
            companyPayPrice = details.companyPayPrice,
            exceedStandardPayPrice = details.exceedStandardPayPrice,
            isExceedStandardPay = details.isExceedStandardPay,
            unIssuedPrice = details.chargeInfo?.unIssuedPriceInfo?.totalPrice ?: 0.0,
            lxdRewardDesc = details.chargeInfo?.lxdRewardDesc,
            reminds = details.bookRemind?.remindList ?: emptyList(),
            remindItemStr = details.bookRemind?.remindItemStr,
            chargeInfo = details.chargeInfo
        )

        // Replaces every derived field in one copy. The official-account state is rebuilt from the
        // details, with canOperateOfficialUser requiring a non-empty name and visibility requiring
        // the name to have text. Contacts are emptied for orders with an origin order. The snatch
        // list is used only for snatch orders. The operation container shows only without vetting
        // and when change, refund or online check-in is allowed.
        return copy(
            title = TravelUtils.getTripTypeWithName(
                details.travelType,
                ResourceHelper.getAppString(R.string.OrderDetails)
            ),
            isRefreshing = false,
            isShowKefu = newKefuPermission == 0 || hasKefuPermission,
            details = details,
            topInfoState = topInfo,
            evnoFenState = EvnoFenState(
                accountId = details.selectOfficialUser?.id,
                accountName = details.selectOfficialUserName,
                type = 3,
                canOperateOfficialUser = StringUtils.isNotEmpty(details.selectOfficialUserName) && details.canOperateOfficialUser,
                validateBookMethod = details.validateOrderType,
                orderID = details.orderID,
                isVisible = TextHelper.hasText(details.selectOfficialUserName)
            ),
            applyCodeState = BizApplyCodeOrderState(
                applyCode = details.authorizationCode,
                applyTitle = SettingManage.getApplyCodeTitle(),
                isAllowJump = details.isAllowJumpTripApplicationForm && config.isDisplayAuthorizationCode,
                readOnly = fromType == 1,
                isDisplay = config.isDisplayAuthorizationCode
            ),
            attachFileState = BizFileAttachUiState(
                files = details.attachFiles ?: emptyList(),
                title = config.uploadAttachFileTitle.orEmpty(),
                isDisplay = !hasOriginOrder && !details.attachFiles.isNullOrEmpty()
            ),
            orderInfoList = orderInfo,
            otherInfoList = otherInfoList,
            snatchInfoList = if (isSnatch) snatchInfoList else emptyList(),
            contactList = if (hasOriginOrder) emptyList() else details.contacts ?: emptyList(),
            trainTripState = ZalraLioTripUiState(
                isVisible = tripInfoList.isNotEmpty(),
                routes = tripInfoList,
                isTransfer = details.isTransfer,
                transferInfo = details.transferInfo
            ),
            orderPriceState = orderPriceState,
            isShowOperationContainer = !isNeedVetting && (btnInfo.canChange || btnInfo.canRefund || btnInfo.canCheckInOnline),
            isShowChangeBtn = !isNeedVetting && btnInfo.canChange,
            isShowRefundBtn = !isNeedVetting && btnInfo.canRefund,
            isNeedVetting = isNeedVetting
        )
    }
}
