/*
 * Shows one car order's details and lets the user pay, cancel, upload proof, call the driver, open
 * the route or ask for emergency help. initData reads orderID and fromType from the launching
 * intent and calls onRefresh, which asks the presenter for the order; the presenter answers
 * through getOrderDetailSuccess, cancelOrderSuccess and skipWebUrlSuccess. The last non-null order
 * is kept in details, and every click handler reads it, so buttons act on whatever load last
 * succeeded. fromType decides which button set appears: pay and cancel when it is 0, approval pass
 * and reject only when it is 1. Pull-to-refresh, initData and every MessageEvent all reload
 * through onRefresh.
 */
package com.module.unit.melvelin.business.home.car

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.car.CarCancelResult
import com.base.app.core.model.entity.car.CarOrderDetails
import com.base.app.core.model.entity.car.CarPassengerEntity
import com.base.app.core.model.entity.price.PriceGroupEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.base.BaseOrderDetailsOldActivity
import com.module.unit.melvelin.business.base.adapter.ContactAdapter
import com.module.unit.melvelin.business.home.car.adapter.CarPassengerAdapter
import com.module.unit.melvelin.databinding.ActyCarOrderDetailsBinding
import com.module.unit.melvelin.dialog.home.order.OrderCallDialog
import com.module.unit.common.widget.dialog.OrderTravelRankDialog
import com.module.unit.melvelin.dialog.vetting.ApprovalFlowDialog
import com.module.unit.melvelin.mvp.contract.car.CarOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.car.CarOrderDetailsPresenter

/**
 * Implements the contract's view callbacks itself and is also the click and refresh listener, so
 * initEvent and initData must run before any presenter result arrives for those listeners to be
 * wired.
 */
class CarOrderDetailsActivity : BaseOrderDetailsOldActivity<ActyCarOrderDetailsBinding, CarOrderDetailsPresenter>(R.layout.acty_car_order_details), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CarOrderDetailsContract.View {

    val rvContact by bindView<RecyclerView>(R.id.rv_contact)
    val tvPassengerTitle by bindView<TextView>(R.id.tv_passenger_title)
    val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)
    /**
     * Pay and price title views are written only here, on each successful load.
     */
    private val llPayContainer by bindView<LinearLayout>(R.id.ll_pay_container)
    private val tvPriceTitle by bindView<TextView>(R.id.tv_price_title)
    val tvTotalPrice by bindView<TextView>(R.id.tv_total_price)
    val ivBottomPrice by bindView<ImageView>(R.id.iv_bottom_price)
    val llBottomPrice by bindView<LinearLayout>(R.id.ll_bottom_price)

    override fun createBinding() = ActyCarOrderDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): CarOrderDetailsPresenter {
        return CarOrderDetailsPresenter()
    }

    /**
     * Pay, upload, cancel and both approval buttons share the onClick below; the remaining buttons
     * get their own lambdas.
     */
    override fun initEvent() {
        super.initEvent()
        binding.tvToPay.setOnClickListener(this)
        binding.tvUploadProve.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)

        binding.refreshLayout.setScrollUpChild(binding.bottomPriceDetails)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // The help row stays hidden until getOrderDetailSuccess makes it visible, so emergency and
        // trajectory cannot be tapped before an order is loaded.
        binding.llHelpContainer.visibility = View.GONE

        //紧急求助
        binding.tvEmergencyHelp.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // Before the first load, details is null and the help screen receives an empty
            // orderID.
            startActivity(Intent(context, EmergencyHelpActivity::class.java).putExtra("orderID", details?.id
                    ?: ""))
        }

        binding.tvCarTrajectory.setOnClickListener {
            // pathJumpType 0 asks the presenter for a web URL with action 1, and 1 opens the
            // in-app map; any other value, or a missing pageBtnInfo, makes the tap do nothing.
            if (details?.pageBtnInfo?.pathJumpType == 0) {
                mPresenter.getOperationUrl(details?.id, 1)
            } else if (details?.pageBtnInfo?.pathJumpType == 1) {
                RouterCenter.toMapDrive(this@CarOrderDetailsActivity, details?.id)
            }
        }

        binding.tvKefu.setOnClickListener {
            // serviceContacts may be null when no order has loaded yet; the dialog receives it as
            // is.
            OrderCallDialog(context, details?.serviceContacts).build()
        }
        tvPassengerTitle.text = ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)

        //底部价格明细
        binding.bottomPriceDetails.setIvBottomDetails(ivBottomPrice)
        // Tapping the bottom price bar toggles the price panel registered on the previous line.
        llBottomPrice.setOnClickListener {
            binding.bottomPriceDetails.toggleDetails(false)
        }
    }

    /**
     * Created on first access, which attaches it to rvContact; that first access happens only when
     * an order with non-null contacts arrives.
     */
    private val contactAdapter by lazy {
        ContactAdapter(ArrayList()).apply {
            rvContact.layoutManager = LinearLayoutManager(context)
            rvContact.isNestedScrollingEnabled = false
            rvContact.adapter = this
        }
    }
    /**
     * Same lazy pattern as the contact adapter; the first order with non-null passengers creates
     * it and binds rvPassenger.
     */
    private val passengerAdapter by lazy {
        CarPassengerAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                (adapter.getItem(position) as? CarPassengerEntity)?.let {
                    // Opens passenger details only once an order is loaded, pairing the tapped
                    // passenger with that order's displayConfig.
                    details?.let { details -> RouterCenter.toOrderPassengerDetails(this@CarOrderDetailsActivity, 14, OrderPassengerDetailsBean(it, details.displayConfig)) }
                }
            }
            rvPassenger.layoutManager = LinearLayoutManager(context)
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = this
        }
    }

    /**
     * 1 审批中心 0正常请求
     */
    private var fromType: Int = 0
    /**
     * Read once in initData and reused by every refresh, including event-triggered ones.
     */
    private var orderID: String = ""
    /**
     * Stays null until the first non-null load; later null loads do not clear it.
     */
    private var details: CarOrderDetails? = null

    override fun initData() {
        // The content stays hidden until getOrderDetailSuccess calls showContainer with a non-null
        // order.
        super.hideContainer()
        orderID = IntentHelper.getString(intent, "orderID")
        // Defaults to 0, the branch that shows pay and cancel instead of approval buttons.
        fromType = IntentHelper.getInt(intent, "fromType", 0)

        // Hidden until a result decides which bottom buttons to show.
        binding.llOrderBtn.visibility = View.GONE

        //网络请求
        onRefresh()
    }

    override fun onClick(view: View) {
        // Guards all five buttons at once, so a rapid second tap on any of them is dropped.
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (view.id) {
            R.id.tv_upload_prove -> {
                details?.let {
                    // With no attachment list the upload screen is not opened; the button is also
                    // hidden when the list is null or empty.
                    if (it.attachFiles == null) return@let
                    RouterCenter.toOrderUploadAttachFile(this@CarOrderDetailsActivity, 14, it.getUploadAttachFileTitle(), it.orderNo, it.attachFiles, false)
                }
            }
            R.id.tv_to_pay -> {
                // payOperationType 0 routes through the presenter with action 2's sibling code 3
                // and a web page; any other value, including a missing pageBtnInfo, goes to SDK
                // payment with the order id.
                if (details?.pageBtnInfo?.payOperationType == 0) {
                    mPresenter.getOperationUrl(details?.id, 3)
                } else {
                    ARouterCenter.APP.toUnitSDKPay(14, details?.id)
                }
            }
            R.id.tv_cancel_order -> {
                // cancelOperationType 0 opens a web cancel flow via action 2; otherwise the user
                // must confirm before cancelOrder is sent with an empty reason.
                if (details?.pageBtnInfo?.cancelOperationType == 0) {
                    mPresenter.getOperationUrl(details?.id, 2)
                } else {
                    HsAlertDialog(context, com.base.app.core.R.string.AreYouSureToCancelTheOrder).setListener {
                        mPresenter.cancelOrder(details?.id, "")
                    }.build()
                }
            }

        }
    }

    override fun skipTravelPolicy() {
        super.skipTravelPolicy()
        details?.let {
            // Nothing opens without a violation result; the matching menu row shows its arrow only
            // in that case.
            if (it.orderDetailViolateRankResult == null) return@let
            // The single violation result is wrapped into a list for the dialog, and reasonCode is
            // passed to build.
            OrderTravelRankDialog(context, StrUtil.buildListAdd(it.orderDetailViolateRankResult)).build(it.reasonCode)
        }
    }

    override fun skipApprovalInfo() {
        super.skipApprovalInfo()
        // The bare return exits skipApprovalInfo entirely when there are no approval records, not
        // just the let block.
        details?.let { it ->
            if (it.vettingRecordInfos == null) return
            // Passenger names are collected so the dialog can show them joined by spaces, for
            // example "A B" for two passengers.
            val nameLst = ArrayList<String>()
            if (it.passengers != null) {
                for (bean in it.passengers) {
                    nameLst.add(bean.name)
                }
            }
            val sendVettingParams = SendVettingParams(it.id, 0)
            // The flow is opened in vetting-details mode only when this screen was launched with
            // fromType 1.
            sendVettingParams.isVettingDetails = fromType == 1
            ApprovalFlowDialog(context, it.vettingRecordInfos, StrUtil.joinStrNotEmpty(" ", nameLst), sendVettingParams).build(ResUtils.getStr(com.base.app.core.R.string.Passenger))
        }
    }

    override fun getOrderDetailSuccess(details: CarOrderDetails?) {
        // A null result keeps the previous details that the click handlers read, matching the
        // views, which keep whatever the previous load drew.
        this.details = details ?: this.details
        // Everything below redraws from the new order; with a null order no view changes.
        if (details != null) {
            // Reveals the content hidden in initData.
            super.showContainer()
            //顶部头&订单信息
            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(details.travelType, ResUtils.getStr(com.base.app.core.R.string.OrderDetails)))
            binding.tvOrderState.text = details.displayStatusName
            binding.tvOrderCancelReason.text = ResUtils.subColon(com.base.app.core.R.string.CancelReason, details.displayStatusDesc)
            binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(details.displayStatusDesc)) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = ResUtils.subColon(com.base.app.core.R.string.OrderNumber, details.orderNo)
            binding.tvOrderDate.text = ResUtils.subColon(com.base.app.core.R.string.OrderDateBookTime, details.getBookTimeYMDHM())
            binding.tvOrderDate.visibility = if (StrUtil.isNotEmpty(details.getBookTimeYMDHM())) View.VISIBLE else View.GONE

            //===================================================================
            //底部功能按钮
            val pageBtnInfo = details.pageBtnInfo
            binding.llOrderBtn.visibility = View.VISIBLE
            // Pay and cancel need fromType 0, a non-null pageBtnInfo and their own show flag; any
            // missing piece hides the button.
            binding.tvToPay.visibility = if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isShowPay) View.VISIBLE else View.GONE
            binding.tvCancelOrder.visibility = if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isShowCancel) View.VISIBLE else View.GONE
            binding.tvUploadProve.text = details.getUploadAttachFileTitle()
            // Hidden for both a null and an empty attachment list.
            binding.tvUploadProve.visibility = if (details.attachFiles != null && details.attachFiles.size > 0) View.VISIBLE else View.GONE
            //===================================================================


            //===================================================================
            //用车信息
            val itineraryInfo = details.itineraryInfo
            // A missing itinerary hides the whole block, and its text views keep whatever they
            // last held.
            binding.llCarContainer.visibility = if (itineraryInfo != null) View.VISIBLE else View.GONE
            if (itineraryInfo != null) {
                binding.tvCarType.text = itineraryInfo.vehicleTypeDesc
                binding.tvFromAdress.text = itineraryInfo.departureAddress
                binding.tvFromAdressDesc.text = itineraryInfo.departureDetailAddress
                binding.tvFromAdressDesc.visibility = if (StrUtil.isEmpty(itineraryInfo.departureDetailAddress)) View.GONE else View.VISIBLE
                binding.tvToAdress.text = itineraryInfo.arrivelAddress
                binding.tvToAdressDesc.text = itineraryInfo.arrivelDetailAddress
                binding.tvToAdressDesc.visibility = if (StrUtil.isEmpty(itineraryInfo.arrivelDetailAddress)) View.GONE else View.VISIBLE
                // The departure time is reformatted to year-month-day hour:minute before going
                // into the use-the-car string.
                binding.tvCarInfo.text = ResUtils.getStrX(com.base.app.core.R.string.UseTheCar_x, DateTools.convertForStr(itineraryInfo.departureTime, "yyyy-MM-dd HH:mm"))
                binding.tvCarInfo.visibility = if (StrUtil.isNotEmpty(itineraryInfo.departureTime)) View.VISIBLE else View.GONE
                // The summary row is hidden only when distance and duration are both exactly zero.
                binding.tvCarDesc.visibility = if (itineraryInfo.actualDistance == 0 && itineraryInfo.actualDuration == 0) View.GONE else View.VISIBLE
                // Distance is divided by 1e3 before formatting, so 12500 becomes 12.5 in the
                // distance string.
                val m = if (itineraryInfo.actualDistance > 0) ResUtils.getStrX(com.base.app.core.R.string.CarDistance_x, StrUtil.formatDouble(itineraryInfo.actualDistance / 1e3)) else ""
                val t = if (itineraryInfo.actualDuration > 0) ResUtils.getStrX(com.base.app.core.R.string.CarDuration_x, itineraryInfo.actualDuration.toString()) else ""
                // The full-width comma appears only when both parts are present; with distance 0
                // and duration 30 only the duration text is shown.
                binding.tvCarDesc.text = StrUtil.appendTo(m, if (StrUtil.isNotEmpty(m) && StrUtil.isNotEmpty(t)) "，" else "", t)

                binding.tvSupplierName.text = itineraryInfo.supplierName
                binding.tvSupplierName.visibility = if (StrUtil.isNotEmpty(itineraryInfo.supplierName)) View.VISIBLE else View.GONE
            }
            // Reads the text view rather than the itinerary, so it also settles the case where the
            // itinerary was null.
            binding.tvCarType.visibility = if (StrUtil.isNotEmpty(binding.tvCarType.text.toString())) View.VISIBLE else View.GONE

            //===================================================================


            //===================================================================
            //司机信息
            binding.llHelpContainer.visibility = View.VISIBLE
            // Emergency help depends only on isAllowSendEmergencyMessage being true; a null
            // pageBtnInfo counts as false.
            val isPassDrivingTrackAuth = pageBtnInfo?.isAllowSendEmergencyMessage == true
            binding.tvEmergencyHelp.visibility = if (isPassDrivingTrackAuth) View.VISIBLE else View.GONE

            val isPassDrivingTrack = pageBtnInfo?.isShowPath == true
            // The trajectory button shows when isShowPath is true; otherwise it is INVISIBLE if
            // emergency help is visible, keeping its space, and GONE when neither applies.
            binding.tvCarTrajectory.visibility = if (isPassDrivingTrack) View.VISIBLE else if (isPassDrivingTrackAuth) View.INVISIBLE else View.GONE

            val driver = details.driver
            binding.llDriverContainer.visibility = if (driver != null) View.VISIBLE else View.GONE
            if (driver != null) {
                binding.tvDriverName.text = driver.driverName
                binding.tvVehicleDesc.text = driver.getVehicleInfo()
                binding.ivDriverCall.visibility = if (StrUtil.isNotEmpty(driver.driverMobile)) View.VISIBLE else View.GONE
                // The listener is replaced on each load and dials the mobile of that load's
                // driver.
                binding.ivDriverCall.setOnClickListener {
                    HsUtil.callPhone(context, driver.driverMobile)
                }
            }

            //===================================================================

            //===================================================================
            //审核内容
            if (fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null) {
                // Shown only for fromType 1 with vettingStatus 1 and non-null vettingHandleInfo,
                // so these never appear together with pay or cancel.
                binding.tvVettingPass.visibility = View.VISIBLE
                binding.tvVettingReject.visibility = View.VISIBLE
            } else {
                binding.tvVettingPass.visibility = View.GONE
                binding.tvVettingReject.visibility = View.GONE
            }
            //===================================================================

            //===================================================================
            //乘车人&联系人
            if (details.passengers != null) {
                // A null list leaves the previously shown passengers in place.
                passengerAdapter.setNewData(details.passengers)
            }

            if (details.contacts != null) {
                contactAdapter.setNewData(details.contacts)
            }

            //===================================================================


            //===================================================================
            // 差旅审批编码
            if (details.isDisplayAuthorizationCode) {
                binding.customOrderApplyCode.visibility = View.VISIBLE
                binding.customOrderApplyCode.setOrderApply(details.authorizationCode, details.isAllowJumpTripApplicationForm)
            } else {
                binding.customOrderApplyCode.visibility = View.GONE
            }
            //===================================================================

            //===================================================================
            //其他信息
            val orderInfoMenuLst = ArrayList<OrderInfoMenuEntity>()
            // Rows are added in a fixed order: scene, cancel reason, remarks, custom item, extend
            // fields, approval information, violation rank; each appears only when its value or
            // flag is present.
            if (StrUtil.isNotEmpty(details.sceneName)) {
                orderInfoMenuLst.add(OrderInfoMenuEntity(13).apply {
                    title = ResUtils.getStr(com.base.app.core.R.string.CarScene)
                    value = details.sceneName
                })
            }
            if (StrUtil.isNotEmpty(details.cancelReason)) {
                orderInfoMenuLst.add(OrderInfoMenuEntity(12).apply {
                    title = ResUtils.getStr(com.base.app.core.R.string.CancelReason)
                    value = details.cancelReason
                })
            }

            if (StrUtil.isNotEmpty(details.remark)) {
                orderInfoMenuLst.add(OrderInfoMenuEntity(11).apply {
                    title = ResUtils.getStr(com.base.app.core.R.string.Remarks)
                    value = details.remark
                })
            }
            if (details.isDisplayCustomItem) {
                orderInfoMenuLst.add(OrderInfoMenuEntity(5).apply {
                    title = details.customItemTitle
                    value = details.customItem?.name ?: ""
                })
            }

            //拓展字段
            if (details.extendFieldSettingsList != null && details.extendFieldSettingsList.size > 0) {
                // Each extend field becomes a row titled by its name, with an empty value when
                // getExtendField returns null.
                for (bean in details.extendFieldSettingsList) {
                    orderInfoMenuLst.add(OrderInfoMenuEntity(-1).apply {
                        title = bean.extendFieldName
                        value = details.getExtendField(bean.type) ?: ""
                    })
                }
            }

            // Approval information carries an arrow, matching skipApprovalInfo, which needs
            // non-null records.
            if (details.vettingRecordInfos != null && details.vettingRecordInfos.size > 0) {
                orderInfoMenuLst.add(OrderInfoMenuEntity(9).apply {
                    title = ResUtils.getStr(com.base.app.core.R.string.ApprovalInformation)
                    value = details.vettingStatusDesc
                    isDisplayArrow = true
                })
            }

            if (StrUtil.isNotEmpty(details.reasonCode)) {
                orderInfoMenuLst.add(OrderInfoMenuEntity(10).apply {
                    title = ResUtils.getStr(com.base.app.core.R.string.ViolationOfRank)
                    value = details.reasonCode
                    // The arrow appears only when skipTravelPolicy would have a result to show.
                    isDisplayArrow = details.orderDetailViolateRankResult != null
                })
            }
            // The whole section is hidden when no row qualified, and the adapter still receives
            // the empty list.
            llOtherInfoContainer?.visibility = if (orderInfoMenuLst.size > 0) View.VISIBLE else View.GONE
            orderInfoMenuAdapter.setNewData(orderInfoMenuLst)
            //===================================================================

            HsViewBuild.buildPayInfo(llPayContainer, details.payType, details.payInfo, details.travelType)

            //===================================================================
            //明细金额
            displayPriceDetails(details.priceDetails)
            // Total price and title are set after the detail rows are rebuilt.
            tvTotalPrice.text = HsUtil.showPriceToStr(details.totalPrice)
            // Estimate versus total amount is chosen first, and the next check may override it.
            tvPriceTitle.text = ResUtils.getStr(if (details.isEstimatePrice) com.base.app.core.R.string.Estimate else com.base.app.core.R.string.TotalAmount)
            // A fixed-price order with orderStatus 4 shows the fixed-price title regardless of
            // isEstimatePrice.
            if (details.isFixed && details.orderStatus == 4) {
                tvPriceTitle.text = ResUtils.getStr(com.base.app.core.R.string.FixedPrice)
            }
            //===================================================================
        }
    }

    /**
     * Rebuilds the price panel: a title row per group, then one row per charge.
     */
    private fun displayPriceDetails(priceGroup: List<PriceGroupEntity>?) {
        binding.bottomPriceDetails.getShowContainer().run {
            // Clears earlier rows so repeated refreshes do not stack duplicates.
            removeAllViews()
            if (!priceGroup.isNullOrEmpty()) {
                for (group in priceGroup) {
                    addView(HsViewBuild.buildPriceTitleView(this@CarOrderDetailsActivity.context, group.label))
                    // Indices are used so the first charge of each group gets false and every
                    // later one true in the last builder argument.
                    for (i in group.chargeList.indices) {
                        group.chargeList.get(i).run {
                            // The unit is set to -1 on the charge object itself before its row is
                            // built.
                            setUnit(-1)
                            addView(HsViewBuild.buildPriceShowView(this@CarOrderDetailsActivity.context, this, i > 0))
                        }
                    }
                }
            }
        }
        // Runs even when the list is null or empty, leaving an empty panel.
        binding.bottomPriceDetails.refreshLayout()
    }


    override fun cancelOrderSuccess(cancelResult: CarCancelResult?) {
        // Any non-null result counts as success; its fields are not inspected.
        if (cancelResult != null) {
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    /**
     * Both the trajectory and web pay or cancel flows arrive here, and they all open the same web
     * screen.
     */
    override fun skipWebUrlSuccess(h5Url: String?) {
        // The activity's own launching intent is reused, so its extras travel along; fromType is
        // overwritten with 0 and orderID with the loaded order's id.
        intent.setClass(context, CarWebViewActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", h5Url)
        intent.putExtra("fromType", 0)
        intent.putExtra("orderID", details?.id)
        startActivity(intent)
    }

    override fun onRefresh() {
        // The spinner is cleared right away, so it is not shown while the request is in flight.
        binding.refreshLayout.isRefreshing = false
        // Uses the orderID from the launching intent, not details.id.
        mPresenter.getOrderDetail(orderID)
    }


    override fun isEventBusEnable() = true

    /**
     * Every MessageEvent reloads the order, including the one cancelOrderSuccess posts, since
     * isEventBusEnable returns true.
     */
    override fun onEventMessage(event: MessageEvent?) {
        // The base handler runs before the reload.
        super.onEventMessage(event)
        onRefresh()
    }
}
