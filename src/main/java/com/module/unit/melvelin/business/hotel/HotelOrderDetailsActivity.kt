/*
 * Shows one hotel order and the actions allowed on it. initData reads the order ID, the
 * domestic/international flag and fromType from the intent, then calls onRefresh, which asks the
 * presenter for the details. The result lands in getOrderDetailSuccess, which stores it in details
 * and fills every section. Clicks in onClick read that stored object and either open other screens
 * or call presenter actions. Successful cancel or approval posts a MessageEvent that comes back
 * through onEventMessage and reloads the page. fromType 0 enables the order buttons, while
 * fromType 1 enables only the approve and reject buttons.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.hotel.HotelGuestEntity
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity as HotelInfoEntity
import com.base.app.core.model.entity.hotel.HotelOrderDetails
import com.base.app.core.model.entity.hotel.HotelOrderInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity as GuestEntity
import com.base.app.core.model.entity.order.ButtonInfoEntity
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.util.HsViewTools
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.dialog.RemindBottomDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.approval.ApprovalFlowDialog
import com.module.unit.common.widget.dialog.AlertEditDialog
import com.module.unit.common.widget.dialog.OrderTravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.base.BaseOrderDetailsNewActivity
import com.module.unit.melvelin.business.home.hotel.HotelRefundOrderActivity
import com.module.unit.melvelin.business.hotel.adapter.GuestAdapter
import com.module.unit.melvelin.databinding.ActyHotelOrderDetailsBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelOrderDetailsPresenter

/**
 * 酒店订单详情
 */
class HotelOrderDetailsActivity :
    BaseOrderDetailsNewActivity<ActyHotelOrderDetailsBinding, HotelOrderDetailsPresenter>(R.layout.acty_hotel_order_details),
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener,
    HotelOrderDetailsContract.View {

    /**
     * Read from the intent in initData and left empty until then. Used for every details fetch
     * and, unlike the other actions, for the refund screen.
     */
    private var orderID: String = ""
    private var isInternational = false   //true国际 false国内酒店
    /**
     * Intent extra that defaults to 0. At 0 the pay, invoice, cancel, refund and rebook buttons
     * can show. At 1 only approve and reject can show, and the approval dialog is told it is in
     * vetting mode.
     */
    private var fromType = 0
    /**
     * Latest server response, null before the first load or if a load returns null. Click handlers
     * guard it with ?.let or fall back to an empty order ID, so taps before loading do nothing or
     * send "".
     */
    private var details: HotelOrderDetails? = null

    private val rvContact: RecyclerView                   by bindView(R.id.rv_contact)
    private val tvPassengerTitle: TextView                by bindView(R.id.tv_passenger_title)
    private val rvPassenger: RecyclerView                 by bindView(R.id.rv_passenger)
    private val llRemindContainer: LinearLayout           by bindView(R.id.ll_remid_container)

    //酒店相关
    private val tvHotelName: TextView                     by bindView(R.id.tv_hotel_name)
    private val tvHotelType: TextView                     by bindView(R.id.tv_hotel_type)
    private val tvHotelDate: TextView                     by bindView(R.id.tv_hotel_date)
    private val tvHotelRoomInfo: TextView                 by bindView(R.id.tv_hotel_room_info)
    private val llHotelCancelRule: LinearLayout           by bindView(R.id.ll_hotel_cancel_rule)
    private val tvHotelCancelRule: TextView               by bindView(R.id.tv_hotel_cancel_rule)
    private val llAddressContainer: LinearLayout          by bindView(R.id.ll_address_container)
    private val tvHotelAddress: TextView                  by bindView(R.id.tv_hotel_address)
    private val ivAddress: ImageView                      by bindView(R.id.iv_address)
    private val llMobileContainer: LinearLayout           by bindView(R.id.ll_mobile_container)
    private val tvHotelMobile: TextView                   by bindView(R.id.tv_hotel_mobile)
    private val ivCallMobile: ImageView                   by bindView(R.id.iv_call_mobile)

    //支付相关
    private val llPayContainer: LinearLayout              by bindView(R.id.ll_pay_container)
    private val llLxdPayContainer: LinearLayout           by bindView(R.id.ll_lxd_pay_container)
    private val llExceedStandardPayContainer: LinearLayout by bindView(R.id.ll_exceed_standard_pay_container)   //超标补差明细
    private val tvPriceTitle: TextView                    by bindView(R.id.tv_price_title)//底部支付金额的显示
    /**
     * Resolved from the custom widget module's R class rather than this module's. The other price
     * views use local IDs.
     */
    private val tvPriceDesc: TextView                     by bindView(com.custom.widget.R.id.tv_price_desc)
    private val tvTotalPrice: TextView                    by bindView(R.id.tv_total_price)

    /**
     * Handed to bottomPriceDetails in initEvent, and llBottomPrice toggles that panel on tap.
     */
    private val ivBottomPrice: ImageView                  by bindView(R.id.iv_bottom_price)
    private val llBottomPrice: LinearLayout               by bindView(R.id.ll_bottom_price)

    /**
     * Lazy, so the passenger list is set up on first access, which happens only when a load has a
     * non-null guests list. That first access also sets the section title, layout manager, nested
     * scrolling flag and adapter. If guests is always null, none of this runs.
     */
    private val guestAdapter: GuestAdapter by lazy {
        val adapter = GuestAdapter(arrayListOf())
        adapter.setOnItemClickListener { adapter, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val bean = adapter.getItem(position) as HotelGuestEntity?
            if (bean != null) {
                details?.let {
                    // The guest is converted through a JSON round trip into the GuestEntity alias
                    // type that OrderPassengerDetailsBean takes. Fields carry over only where
                    // their JSON names match.
                    RouterCenter.toOrderPassengerDetails(
                        context as Activity,
                        getBusinessType(),
                        OrderPassengerDetailsBean(JSONTools.jsonToBean(JSONTools.objectToJson(bean), GuestEntity::class.java), details!!.displayConfig)
                    )
                }
            }
        }

        tvPassengerTitle.setText(ResUtils.getString(com.base.app.core.R.string.Roomer))
        rvPassenger.layoutManager = LinearLayoutManager(context)
        rvPassenger.isNestedScrollingEnabled = false
        rvPassenger.adapter = adapter
        adapter
    }

    //国际酒店 11，国内酒店 2
    override fun getBusinessType(): Int {
        // Used for the passenger route and the invoice route. For example, an international order
        // gives 11 and a domestic one gives 2.
        return if (isInternational) 11 else 2
    }

    /**
     * Falls back to 0 while no details are loaded.
     */
    override fun getTravelType(): Int = details?.travelType ?: 0

    override fun createBinding(): ActyHotelOrderDetailsBinding {
        return ActyHotelOrderDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelOrderDetailsPresenter {
        return HotelOrderDetailsPresenter()
    }

    /**
     * Wires listeners once. Data-dependent visibility is set later, in getOrderDetailSuccess.
     */
    override fun initEvent() {
        super.initEvent()
        binding.tvUploadProve.setOnClickListener(this)
        binding.tvToPay.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvInvoice.setOnClickListener(this)
        binding.tvRefundOrder.setOnClickListener(this)
        binding.tvReBook.setOnClickListener(this)
        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)

        binding.refreshLayout.setScrollUpChild(binding.bottomPriceDetails)
        // Pull-to-refresh calls onRefresh on this activity.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        ivCallMobile.setOnClickListener(this)

        // Gives the price panel the arrow image it rotates or updates when details are toggled.
        binding.bottomPriceDetails.setIvBottomDetails(ivBottomPrice)
        llBottomPrice.setOnClickListener {
            binding.bottomPriceDetails.toggleDetails(false)
        }

        // The reminder area stays hidden and empty until a load supplies travel tips.
        llRemindContainer.visibility = View.GONE
        llRemindContainer.removeAllViews()

        binding.cellSmallInvoiceType.visibility = View.GONE
        binding.llTipContainer.visibility = View.GONE
    }

    /**
     * Hides the content container until a successful load calls showContainer, and hides the order
     * buttons until pageBtnInfo is known. A missing isInternational means domestic and a missing
     * fromType means 0. The fetch starts directly from here.
     */
    override fun initData() {
        hideContainer()
        val intent = intent
        isInternational = intent.getBooleanExtra("isInternational", false)
        orderID = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)
        binding.llOrderBtn.visibility = View.GONE
        this.onRefresh()
    }

    override fun onClick(v: View) {
        // One shared double-click guard covers every button below.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.tv_to_pay -> {
                // Sends an empty order ID when details have not loaded.
                ARouterCenter.APP.toUnitSDKPay(2, details?.orderID ?: "")
            }
            R.id.tv_upload_prove -> {
                details?.let {
                    // Only a non-null attachFiles list opens the upload screen. The button itself
                    // is shown only for a non-empty list.
                    if (it.attachFiles != null) {
                        RouterCenter.toOrderUploadAttachFile(
                            context as Activity,
                            2,
                            it.uploadAttachFileTitle,
                            it.orderID,
                            it.attachFiles,
                            false
                        )
                    }
                }
            }
            R.id.tv_cancel_order -> {
                // The order is cancelled only after the user confirms. The result arrives in
                // cancelOrderSuccess.
                AlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                    .setListener {
                        mPresenter.cancelOrder(details?.orderID ?: "", isInternational)
                    }.build()
            }
            R.id.tv_refund_order -> {
                // Only checks eligibility here. On success the presenter path ends in
                // checkOrderCanRefundSuccess, which opens the refund screen.
                mPresenter.checkOrderCanRefund(details?.orderID ?: "")
            }
            R.id.tv_re_book -> {
                details?.let {
                    if (it.hotelInfo != null) {
                        // Rebooking needs a hotel ID. The same condition controls the button's
                        // visibility, so a hidden button matches this guard.
                        if (StrUtil.isNotEmpty(it.hotelInfo.hotelID)) {
                            val hotelInfo: HotelOrderInfoEntity = it.hotelInfo

                            val hotel = HotelInfoEntity()
                            hotel.hotelId = hotelInfo.hotelID
                            // Builds a fresh search for the same hotel, keeping only its ID, city
                            // and travel type from the old order.
                            val query = HotelQueryDetailsEntity(3, HotelInfoNewEntity(hotel), null)
                            query.cityID = hotelInfo.cityCode
                            query.cityName = hotelInfo.cityName
                            // The new stay starts now and ends 24*60*60*1000 = 86,400,000 ms
                            // later, one day on, whatever the original dates were.
                            query.checkInDate = System.currentTimeMillis()
                            query.checkOutDate = System.currentTimeMillis() + 24 * 60 * 60 * 1000
                            query.travelType = it.travelType
                            CRouterCenter.toQueryHotelDetails(context as Activity, HotelInfoNewEntity(hotel), query, true)
                        }
                    }
                }
            }
            R.id.tv_vetting_pass -> {
                // The text entered in the dialog arrives as it and goes to the presenter with
                // decision 1 for approval. The reject branch below sends 0. Either result lands in
                // vettingHandleOrderSuccess.
                AlertEditDialog(
                    context as Activity,
                    ResUtils.getStr(com.base.app.core.R.string.ApprovedPass)
                ) {
                    mPresenter.vettingHandleOrder(details, 1, it, isInternational)
                }.build()
            }
            R.id.tv_vetting_reject -> {
                AlertEditDialog(
                    context as Activity,
                    ResUtils.getStr(com.base.app.core.R.string.ApprovalRejection)
                ) {
                    mPresenter.vettingHandleOrder(details, 0, it, isInternational)
                }.build()
            }
            R.id.iv_call_mobile -> {
                // Dials the hotel telephone from the loaded details. The phone row is shown only
                // for domestic orders with a non-empty number.
                details?.let { HsUtil.callPhone(context as Context, it.hotelInfo.telephone) }
            }
            R.id.tv_invoice -> {
                // Passes the order number, or null if details are missing, with the business type
                // of this order.
                OrderCenter.HSU.toOrderDetails(getBusinessType(), details?.orderNumber, -15)
            }
        }
    }

    /**
     * Opens the travel-rank dialog with the single violation result wrapped in a list, plus the
     * order's reason code. It does nothing when there is no result, which matches the arrow on the
     * violation row being shown only when that result exists.
     */
    override fun skipTravelPolicy() {
        super.skipTravelPolicy()
        details?.let {
            if (it.orderDetailViolateRankResult != null) {
                val list = arrayListOf(it.orderDetailViolateRankResult)
                val dialog = OrderTravelRankDialog(context as Activity, list)
                dialog.build(it.getReasonCode())
            }
        }
    }

    /**
     * Opens the approval flow only when approval records exist. Guest names are joined with a
     * single space, for example "A B". The approval business type is 5 for international and 4 for
     * domestic. Vetting mode is on when fromType is 1.
     */
    override fun skipApprovalInfo() {
        super.skipApprovalInfo()
        details?.let {
            if (it.vettingRecordInfos != null) {
                val nameList: MutableList<String> = mutableListOf()
                if (it.guests != null) {
                    it.guests.forEach { e -> nameList.add(e.name) }
                }
                val sendParams = SendVettingParams(it.orderID)
                sendParams.businessType = if (isInternational) 5 else 4
                sendParams.setVettingDetails(fromType == 1)
                val dialog = ApprovalFlowDialog(
                    context as Activity,
                    it.vettingRecordInfos,
                    StrUtil.joinString(" ", nameList),
                    sendParams
                )
                dialog.build(ResUtils.getStr(com.base.app.core.R.string.Roomer))
            }
        }
    }

    /**
     * Stores the response even when it is null. In that case nothing else runs and the views keep
     * whatever they showed before. Each section below is rebuilt from this object on every load.
     */
    override fun getOrderDetailSuccess(dat: HotelOrderDetails?) {
        details = dat
        dat?.let {
            showContainer()
            binding.topBarContainer
                .setTitle(HsUtil.getTravelTitle(it.travelType, ResUtils.getStr(com.base.app.core.R.string.OrderDetails)))

            /**
             * 订单状态描述
             */
            binding.tvOrderState.text = it.displayStatusName
            // The cancel reason line shows only when displayStatusDesc has text. The booking date
            // and confirmation number follow the same rule.
            binding.tvOrderCancelReason.text = ResUtils.subColon(com.base.app.core.R.string.CancelReason, it.displayStatusDesc)
            binding.tvOrderCancelReason.visibility =
                if (StrUtil.isNotEmpty(it.displayStatusDesc)) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = ResUtils.subColon(com.base.app.core.R.string.OrderNumber, it.orderNumber)
            binding.tvOrderDate.text = ResUtils.subColon(com.base.app.core.R.string.OrderDateBookTime, it.bookTimeYMDHM)
            binding.tvOrderDate.visibility = if (StrUtil.isNotEmpty(it.bookTimeYMDHM)) View.VISIBLE else View.GONE
            binding.tvHotelConfirmNumber.text =
                ResUtils.subColon(com.base.app.core.R.string.HotelConfirmNumber, it.hotelConfirmNumber)
            binding.tvHotelConfirmNumber.visibility =
                if (StrUtil.isNotEmpty(it.hotelConfirmNumber)) View.VISIBLE else View.GONE

            //退单
            binding.topBarContainer.setRightTextVisibility(if (StrUtil.isNotEmpty(it.refundOrderNumber)) View.VISIBLE else View.GONE)
            // The listener captures this load's details and is replaced on every reload.
            binding.topBarContainer.setRightClickListener { _ ->
                if (StrUtil.isNotEmpty(it.refundOrderID)) {
                    val intent = Intent(context as Context, HotelRefundOrderDetailsActivity::class.java)
                    intent.putExtra("orderID", it.refundOrderID)
                    intent.putExtra("isInternational", isInternational)
                    startActivity(intent)
                }
            }

            /**
             * 订单按钮
             */
            val pageBtnInfo: ButtonInfoEntity? = it.pageBtnInfo
            // Revealed here after being hidden in initData. Each order action below needs fromType
            // 0 and its own flag in pageBtnInfo, so a null pageBtnInfo hides all four.
            binding.llOrderBtn.visibility = View.VISIBLE
            binding.tvToPay.visibility =
                if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowPay) View.VISIBLE else View.GONE
            // When excess payment is due, the pay label includes the amount, for example the
            // formatted exceedStandardPayPrice. Otherwise the text set earlier is left unchanged.
            if (it.isExceedStandardPay && it.exceedStandardPayPrice > 0) {
                binding.tvToPay.text =
                    ResUtils.getStrX(com.base.app.core.R.string.GoToPay_x, HsUtil.showPriceToStr(it.exceedStandardPayPrice))
            }
            binding.tvInvoice.visibility =
                if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowInvoice) View.VISIBLE else View.GONE
            binding.tvCancelOrder.visibility =
                if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowCancel) View.VISIBLE else View.GONE
            binding.tvRefundOrder.visibility =
                if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowRefund) View.VISIBLE else View.GONE
            // Rebooking is offered only for domestic orders, with fromType 0 and a non-empty hotel
            // ID.
            binding.tvReBook.visibility =
                if (!isInternational &&
                    fromType == 0 &&
                    it.hotelInfo != null &&
                    StrUtil.isNotEmpty(it.hotelInfo.hotelID)
                ) View.VISIBLE else View.GONE
            // Approve and reject need all of the following: opened with fromType 1, vettingStatus
            // equal to 1, and non-null vettingHandleInfo.
            if (fromType == 1 && it.vettingStatus == 1 && it.vettingHandleInfo != null) {
                binding.tvVettingPass.visibility = View.VISIBLE
                binding.tvVettingReject.visibility = View.VISIBLE
            } else {
                binding.tvVettingPass.visibility = View.GONE
                binding.tvVettingReject.visibility = View.GONE
            }
            binding.tvUploadProve.text = it.uploadAttachFileTitle
            binding.tvUploadProve.visibility =
                if (it.attachFiles != null && it.attachFiles.size > 0) View.VISIBLE else View.GONE

            // A null list leaves the adapter's previous rows in place. The first non-null guests
            // list also triggers the lazy set-up of the passenger list.
            if (it.guests != null) guestAdapter.setNewData(it.guests)
            if (it.contacts != null) contactAdapter.setNewData(it.contacts)

            /**
             * 信用卡信息
             */
            val creditCard = it.creditCard
            // The card row shows only when a card number has text. Tapping it passes the card as
            // JSON and totalRoomPrice as a string to the guarantee screen.
            if (creditCard != null && StrUtil.isNotEmpty(creditCard.cardNumber)) {
                binding.cellSmallCreditCard.visibility = View.VISIBLE
                binding.cellSmallCreditCard.setValue(creditCard.cardNumber)
                binding.cellSmallCreditCard.setOnClickListener { _ ->
                    val intent = Intent(context as Context, HotelGuaranteeInfoActy::class.java)
                    intent.putExtra("creditCardInfo", JSONTools.objectToJson(creditCard))
                    intent.putExtra("totalPrice", StrUtil.doubleToStr(it.totalRoomPrice))
                    startActivity(intent)
                }
            } else {
                binding.cellSmallCreditCard.visibility = View.GONE
            }

            if (it.isDisplayAuthorizationCode) {
                binding.customOrderApplyCode.visibility = View.VISIBLE
                // Shows the authorization code, and whether it may link to the trip application
                // form.
                binding.customOrderApplyCode.setOrderApply(it.authorizationCode, it.isAllowJumpTripApplicationForm)
            } else {
                binding.customOrderApplyCode.visibility = View.GONE
            }

            // Rows for the other-info list. The arrival time row is always added, so the list has
            // at least one row and its container always ends up visible.
            val dataList = arrayListOf<OrderInfoMenuEntity>()
            //到店时间
            val arrivalTime = OrderInfoMenuEntity(14)
            arrivalTime.title = ResUtils.getStr(com.base.app.core.R.string.ETA)
            arrivalTime.value = ResUtils.getStrX(com.base.app.core.R.string.GoToTheStoreBeforeOClock_x, it.arrivalTime)
            dataList.add(arrivalTime)

            //房型备注
            if (StrUtil.isNotEmpty(it.specificRequirements)) {
                val requirements = OrderInfoMenuEntity(11)
                requirements.title = ResUtils.getStr(com.base.app.core.R.string.RoomTypeRemarks)
                requirements.value = it.specificRequirements
                dataList.add(requirements)
            }
            //个性化模板
            if (it.isDisplayCustomItem) {
                val custom = OrderInfoMenuEntity(5)
                custom.title = it.customItemTitle
                custom.value = it.customItem
                dataList.add(custom)
            }
            //出行目的
            if (it.isDisplayPurpose) {
                val proposeEntity = OrderInfoMenuEntity(6)
                proposeEntity.title = ResUtils.getStr(com.base.app.core.R.string.TravelPurpose)
                proposeEntity.value = it.purpose
                dataList.add(proposeEntity)
            }
            //扩展字段
            if (it.extendFieldSettingsList != null && it.extendFieldSettingsList.size > 0) {
                for (entity in it.extendFieldSettingsList) {
                    val extendFiled = OrderInfoMenuEntity(-1)
                    extendFiled.title = entity.extendFieldName
                    extendFiled.value = it.getExtendField(entity.type) ?: ""
                    dataList.add(extendFiled)
                }
            }

            //审批信息
            if (it.vettingRecordInfos != null && it.vettingRecordInfos.size > 0) {
                // Approval row with an arrow. Its value is the status description and it appears
                // only when approval records exist, which is also what skipApprovalInfo needs.
                val vetting = OrderInfoMenuEntity(9)
                vetting.title = ResUtils.getStr(com.base.app.core.R.string.ApprovalInformation)
                vetting.value = it.vettingStatusDesc
                vetting.isDisplayArrow = true
                dataList.add(vetting)
            }

            //违背差标
            if (StrUtil.isNotEmpty(it.reasonCode)) {
                val reason = OrderInfoMenuEntity(10)
                reason.title = ResUtils.getStr(com.base.app.core.R.string.ViolationOfRank)
                reason.value = it.reasonCode
                // The arrow appears only when a violation result exists, the case in which
                // skipTravelPolicy opens its dialog.
                reason.isDisplayArrow = it.orderDetailViolateRankResult != null
                dataList.add(reason)
            }
            llOtherInfoContainer?.visibility = if (dataList.size > 0) View.VISIBLE else View.GONE
            orderInfoMenuAdapter.setNewData(dataList)

            // Shown only when invoiceDesc exists and asks to be shown. The value falls back to ""
            // when invoiceDesc is null.
            binding.cellSmallInvoiceType.visibility =
                if (it.invoiceDesc != null && it.invoiceDesc.isShowInvoiceDesc) View.VISIBLE else View.GONE
            binding.cellSmallInvoiceType.setValue(it.invoiceDesc?.invoiceDesc ?: "")
            //支付方式
            binding.cellSmallPayType.setValue(HsUtil.getPayType(it.payType))
            binding.cellSmallPayType.visibility = HsUtil.getVisibility(it.travelType)

            /**
             * 支付信息
             */
            HsViewBuild.buildPayInfo(llPayContainer, it.payInfo)
            if (it.travelBeanPayInfo != null) {
                llLxdPayContainer.visibility = View.VISIBLE
                HsViewBuild.buildPayInfo(llLxdPayContainer, it.travelBeanPayInfo)
            } else {
                llLxdPayContainer.visibility = View.GONE
            }
            //超标补差
            if (it.isExceedStandardPay && it.exceedStandardPayInfo != null) {
                llExceedStandardPayContainer.visibility = View.VISIBLE
                HsViewBuild.buildPayInfo(llExceedStandardPayContainer, it.exceedStandardPayInfo)
            } else {
                llExceedStandardPayContainer.visibility = View.GONE
            }
            val hotel = it.hotelInfo
            // The hotel section is filled only when hotelInfo exists. Otherwise it keeps the
            // values from an earlier load.
            if (hotel != null) initHotelInfo(it, hotel)

            // Rebuilds the bottom price panel from this load.
            displayPriceDetails(it)

            // Notice views are removed before rebuilding so that repeated loads do not stack
            // duplicates.
            binding.llTipContainer.visibility =
                if (it.importantNotice != null && it.importantNotice.size > 0) View.VISIBLE else View.GONE
            binding.llTipInfo.removeAllViews()

            // Collects the same notices in order, for the full-screen notice dialog.
            val list: MutableList<RemindEntity> = ArrayList()
            //入住须知
            if (it.importantNotice != null && it.importantNotice.size > 0) {
                for (entity in it.importantNotice) {
                    binding.llTipInfo.addView(
                        ViewBuild.buildViewTip(
                            context as Context, entity.category, entity.text, true
                        )
                    )
                    list.add(
                        RemindEntity(
                            entity.category, entity.text
                        )
                    )
                }
            }

            // Opens the dialog with the list from this load, and only when there are notices.
            binding.tvTipLook.setOnClickListener { _ ->
                if (it.importantNotice != null && it.importantNotice.size > 0) {
                    val dialog = RemindBottomDialog(context as Activity)
                    dialog.setTitle(ResUtils.getStr(com.base.app.core.R.string.RequiredReadingForHotel))
                    dialog.build(list)
                }
            }
            // Visibility depends on travelTip, but the container is still cleared and given a
            // newly built view even when it stays hidden.
            llRemindContainer.visibility =
                if (it.travelTip != null && it.travelTip.size > 0) View.VISIBLE else View.GONE
            llRemindContainer.removeAllViews()
            llRemindContainer.addView(
                HsViewTools.buildHeadRemindViewNew(
                    context as Activity,
                    RemindResult(it.travelTip),
                    false
                )
            )
        }
    }

    /**
     * Fills the hotel card from the order and its hotel info. Called from getOrderDetailSuccess
     * only when hotelInfo is present.
     */
    private fun initHotelInfo(dat: HotelOrderDetails, hotel: HotelOrderInfoEntity) {
        /**
         * 酒店信息
         */
        tvHotelName.text = hotel.hotelName

        // For example, roomAmount 2 fills Room_x with 2, then a space and the room type.
        val type = ResUtils.getIntX(com.base.app.core.R.string.Room_x, dat.roomAmount) + " " + hotel.roomType
        tvHotelType.text = type

        tvHotelRoomInfo.text = hotel.roomInfo

        // Five values fill the template in order: check-in date in MM月dd日 form, check-in weekday,
        // check-out date, check-out weekday and the night count as text.
        val dateStr =
            (ResUtils.getStrXXXXX(
                com.base.app.core.R.string.CheckInToCheckoutNight_x_x_x_x_x,
                DateUtils.convertForStr(dat.checkInDate, "MM月dd日"),
                DateUtils.getWeekForStr(dat.checkInDate),
                DateUtils.convertForStr(dat.checkOutDate, "MM月dd日"),
                DateUtils.getWeekForStr(dat.checkOutDate),
                dat.nightAmount.toString()
            ))
        tvHotelDate.text = dateStr

        tvHotelCancelRule.text=dat.cancelRuleDesc
        tvHotelAddress.text = hotel.hotelAddress
        tvHotelMobile.text =
            StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.ContactHotel), "：", hotel.telephone)
        // The phone row is hidden when the number is empty or the order is international.
        llMobileContainer.visibility =
            if (StrUtil.isEmpty(hotel.telephone) || isInternational) View.GONE else View.VISIBLE

    }

    /**
     * 支付明细
     */
    private fun displayPriceDetails(data: HotelOrderDetails) {
        val container = binding.bottomPriceDetails.showContainer
        container.removeAllViews()
        if (data.priceGroupsList != null && data.priceGroupsList.size > 0) {
            for (entity in data.priceGroupsList) {
                container.addView(
                    HsViewBuild.buildPriceTitleView(context as Context, entity.label)
                )
                for (i in 0 until entity.chargeList.size) {
                    // Each charge is cast to PriceDetailsEntity before its view is built.
                    val item: PriceDetailsEntity = entity.chargeList[i] as PriceDetailsEntity
                    container.addView(
                        HsViewBuild.buildPriceShowView(context as Context, item, i > 0)
                    )
                }
            }
        }
        tvTotalPrice.text = data.hotelTotalPrice
        // INVISIBLE rather than GONE, so the description's space stays in the layout when there is
        // no excess payment.
        tvPriceDesc.visibility = if (data.isExceedStandardPay) View.VISIBLE else View.INVISIBLE
        tvPriceDesc.text = ResUtils.getStrXX(
            com.base.app.core.R.string.CompanyAndPersonalPayment_x_x,
            HsUtil.showPriceToStr(data.companyPayPrice),
            HsUtil.showPriceToStr(data.exceedStandardPayPrice)
        )
        // Self-pay orders show the pay-at-store title. All others show the total amount title.
        tvPriceTitle.text =
            ResUtils.getStr(if (data.isSelfPay) com.base.app.core.R.string.PayAtTheStore else com.base.app.core.R.string.TotalAmount)
        // Called after the rows change so the panel can update its layout.
        binding.bottomPriceDetails.refreshLayout()
    }

    /**
     * 取消订单
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // Nothing is updated locally here. The posted event reaches onEventMessage, which
            // calls onRefresh, so the page is rebuilt from the server.
            XEventBus.getDefault().post(MessageEvent())
        } else {
            // On failure the page is not reloaded and only a toast appears.
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    /**
     * 审批处理
     */
    override fun vettingHandleOrderSuccess(isSuccess: Boolean) {
        // Like cancellation, success only posts the event, and the reload happens in
        // onEventMessage.
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.ApprovalFail)
        }
    }

    /**
     * 退单
     */
    override fun checkOrderCanRefundSuccess() {
        // Opens the refund request screen with the orderID from the intent and the same
        // domestic/international flag.
        val intentOrder = Intent(this, HotelRefundOrderActivity::class.java)
        intentOrder.putExtra("orderID", orderID)
        intentOrder.putExtra("isInternational", isInternational)
        startActivity(intentOrder)
    }

    /**
     * Clears the refresh spinner at once instead of waiting for the response. Called from
     * initData, from pull-to-refresh and from every received MessageEvent.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOrderDetail(orderID, isInternational)
    }

    override fun isEventBusEnable(): Boolean {
        // Opts this screen into event delivery, which the reload in onEventMessage depends on.
        return true
    }

    /**
     * Every MessageEvent reloads the order, including the ones this screen posts after a
     * successful cancel or approval.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

}
