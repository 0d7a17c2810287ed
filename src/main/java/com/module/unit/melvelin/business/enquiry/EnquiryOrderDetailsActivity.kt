/*
 * Shows the details of an enquiry order and lets the user cancel it or book one of its quoted
 * schemes. The order number comes from the launching intent, and the presenter loads it through
 * getOrderDetail. getOrderDetailSuccess then fills the header, the passenger list, the trip rows
 * and the schemes, building each scheme from nested inflated views: scheme, then segment, then
 * leg. Pull-to-refresh and every event-bus message reload the same number. A successful cancel
 * posts an event that comes back as such a reload. The serialNo and details fields are shared by
 * loading, cancelling and booking.
 */
package com.module.unit.melvelin.business.enquiry

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.enquiry.EnquiryDemandSchemeEntity
import com.base.app.core.model.entity.enquiry.EnquiryOrderDetails
import com.base.app.core.model.entity.enquiry.EnquiryTripEntity
import com.base.app.core.model.entity.enquiry.EnquiryTripLegEntity
import com.base.app.core.model.entity.enquiry.EnquiryTripRouteEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.ExpandableTextView
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderDetailsOldActivity
import com.module.unit.melvelin.business.enquiry.adapter.EnquiryPassengerAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightEnquiryOrderDetailsBinding
import com.module.unit.melvelin.mvp.contract.enquiry.EnquiryOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.enquiry.EnquiryOrderDetailsPresenter

/** 询价订单详情 */
class EnquiryOrderDetailsActivity :
    BaseOrderDetailsOldActivity<ActyIntlFlightEnquiryOrderDetailsBinding, EnquiryOrderDetailsPresenter>(
        R.layout.acty_intl_flight_enquiry_order_details
    ),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
    EnquiryOrderDetailsContract.View {

    private val tvPassengerTitle by bindView<TextView>(R.id.tv_passenger_title)
    private val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)
    /**
     * Lazy, so the RecyclerView gets its layout manager and this adapter only on first access,
     * which happens in getOrderDetailSuccess. Nested scrolling is turned off so the list scrolls
     * with the enclosing page rather than on its own.
     */
    private val passengerAdapter by lazy {
        EnquiryPassengerAdapter(arrayListOf()).apply {
            rvPassenger.layoutManager = LinearLayoutManager(context)
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = this
        }
    }

    /**
     * Order number read from the intent in initData. It is used for every reload and is passed to
     * the booking screen.
     */
    private var serialNo = ""
    /**
     * Result of the latest load, or null if that load returned nothing. The cancel button and
     * toBook read their order data from here.
     */
    private var details: EnquiryOrderDetails? = null

    override fun createBinding() =
        ActyIntlFlightEnquiryOrderDetailsBinding.inflate(layoutInflater)

    override fun createPresenter() = EnquiryOrderDetailsPresenter()

    /**
     * Starts with every optional section hidden, including the top-bar right text, the
     * linked-order row, passengers, schemes and the authorization code. getOrderDetailSuccess then
     * shows only the sections the loaded data has content for.
     */
    override fun initEvent() {
        super.initEvent()
        binding.tvCancelOrder.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.topBarContainer.setRightTextVisibility(View.GONE)
        binding.llOrder.visibility = View.GONE

        binding.llPassengerInfoContainer.visibility = View.GONE
        binding.llEnquirySchemeContainer.visibility = View.GONE

        binding.customOrderApplyCode.visibility = View.GONE

        tvPassengerTitle.text = ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)
    }

    /**
     * Hides the content container first, so nothing shows until a non-null result arrives and
     * getOrderDetailSuccess calls showContainer. The action bar stays hidden until then as well.
     */
    override fun initData() {
        super.hideContainer()
        serialNo = IntentHelper.getString(intent, "orderID")
        binding.llOrderBtn.visibility = View.GONE
        onRefresh()
    }

    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (view.id) {
            // If nothing has loaded yet, details is null and the presenter is asked to cancel an
            // empty order number.
            R.id.tv_cancel_order -> mPresenter.cancelOrder(details?.serialNo ?: "")
        }
    }

    /**
     * Clears the swipe spinner before the request is sent, so the spinner does not wait for the
     * reply. The reply is drawn by getOrderDetailSuccess.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOrderDetail(serialNo)
    }

    /**
     * The result is stored even when it is null. In that case nothing is redrawn and the container
     * stays as it was, so a null first load leaves the page hidden.
     */
    override fun getOrderDetailSuccess(details: EnquiryOrderDetails?) {
        this.details = details
        details?.apply {
            super.showContainer()
            binding.topBarContainer.setTitle(
                HsUtil.getTravelTitle(travelType, ResUtils.getStr(com.base.app.core.R.string.OrderDetails))
            )
            binding.tvOrderState.text = statusDesc
            binding.tvOrderCancelReason.text =
                ResUtils.subColon(com.base.app.core.R.string.CancelReason, details.reason)
            binding.tvOrderCancelReason.visibility =
                if (StrUtil.isNotEmpty(details.reason)) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = ResUtils.subColon(com.base.app.core.R.string.EnquiryOrderNumber, details.serialNo)
            binding.tvOrderDate.text =
                ResUtils.subColon(com.base.app.core.R.string.OrderDateBookTime, details.createTimeYMDHM)
            // Visibility is decided by createTime, while the displayed text comes from
            // createTimeYMDHM.
            binding.tvOrderDate.visibility =
                if (StrUtil.isNotEmpty(details.createTime)) View.VISIBLE else View.GONE
            binding.llOrderBtn.visibility = View.VISIBLE
            binding.tvCancelOrder.visibility = if (details.isCancelBtn) View.VISIBLE else View.GONE

            // Touching passengerAdapter here is what first attaches the passenger RecyclerView.
            passengerAdapter.setNewData(details.passengers)
            binding.llPassengerInfoContainer.visibility =
                if (details.passengers.size > 0) View.VISIBLE else View.GONE

            binding.cellSmallCabinType.setValue(details.cabinName)
            binding.cellSmallPreference.setValue(details.preferenceStr)
            binding.llSmallBusinessConsultant.visibility =
                if (StrUtil.isNotEmpty(details.operaterTravelInfo)) View.VISIBLE else View.GONE
            binding.cellSmallBusinessConsultant.setValue(details.operaterTravelInfo)
            binding.cellSmallBusinessConsultant.setShowRightImg(StrUtil.isNotEmpty(details.operaterTravelMobile))
            // The listener is always attached, but it dials only when a mobile number is present,
            // which matches the right-arrow icon shown on the line above.
            binding.cellSmallBusinessConsultant.setOnClickListener {
                if (StrUtil.isNotEmpty(details.operaterTravelMobile)) {
                    HsUtil.callPhone(context, details.operaterTravelMobile)
                }
            }
            binding.cellSmallProcessingTime.visibility = View.GONE
            binding.cellSmallProcessingTime.setValue(details.handleTime)
            binding.cellSmallProcessingCompleteTime.visibility = View.GONE
            binding.cellSmallProcessingCompleteTime.setValue(details.handleFinishTime)

            // Rows are cleared before rebuilding so a refresh does not append duplicates. Each
            // trip is labelled by HsUtil.getRouteName with a 1-based index. The last trip passes
            // true, which hides its divider line.
            binding.llFlightRoute.removeAllViews()
            details.trips?.apply {
                if (details.trips != null && details.trips.size > 0) {
                    val routeType = details.routeType
                    forEachIndexed { i, node ->
                        binding.llFlightRoute.addView(
                            buildOrderSegmentView(
                                HsUtil.getRouteName(routeType, i + 1), node,
                                i == details.trips.size - 1
                            )
                        )
                    }
                }
            }

            // Cleared for the same reason as the route rows. The container is made visible only
            // when there is at least one scheme.
            binding.llEnquirySchemeContainer.removeAllViews()
            details.demandSchemes?.apply {
                if (details.demandSchemes != null && details.demandSchemes.size > 0) {
                    binding.llEnquirySchemeContainer.visibility = View.VISIBLE
                    // A scheme hides its title when the scheme just before it has the same name,
                    // so a run of same-named schemes shows one heading. For names A, A, B, the
                    // titles appear at index 0 and index 2 and are hidden at index 1.
                    forEachIndexed { i, node ->
                        binding.llEnquirySchemeContainer.addView(
                            buildSchemeInfoView(
                                i > 0 && StrUtil.isEquals(
                                    node.schemeName,
                                    details.demandSchemes[i - 1].schemeName
                                ), node,
                                i == details.demandSchemes.size - 1,
                                View.OnClickListener {
                                    //立即预订
                                    ClickDelayUtils.isFastDoubleClick {
                                        // When the scheme carries a tip, the dialog is shown first
                                        // and booking starts only from the dialog's listener.
                                        // Otherwise booking starts at once.
                                        if (StrUtil.isNotEmpty(node.tipContent)) {
                                            HsAlertDialog(context, node.tipContent)
                                                .setListener { toBook(node) }
                                                .build()
                                        } else {
                                            toBook(node)
                                        }

                                    }

                                }))

                        // A selected scheme that has a business number fills the linked-order row.
                        // If several schemes match, each one overwrites the text and the listener,
                        // so the last match wins.
                        if (node.isSelected == 1 && StrUtil.isNotEmpty(node.businessNo)) {
                            binding.llOrder.visibility = View.VISIBLE
                            binding.tvOrder.text = node.businessNo
                            binding.llOrder.setOnClickListener {
                                ClickDelayUtils.isFastDoubleClick {
                                    OrderCenter.HSU.toOrderDetails(
                                        6,
                                        node.businessNo
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The code widget is shown only when the order says to display it, and it receives
            // both the code and the flag that allows jumping to the trip application form.
            if (details.isDisplayAuthorizationCode) {
                binding.customOrderApplyCode.visibility = View.VISIBLE
                binding.customOrderApplyCode.setOrderApply(
                    details.authorizationCode,
                    details.isAllowJumpTripApplicationForm
                )
            } else {
                binding.customOrderApplyCode.visibility = View.GONE
            }
        }
    }

    /**
     * Opens EnquiryBookActivity with the chosen scheme's id, the order number taken from the
     * intent rather than from details, and the travel type. The travel type is null if no details
     * have loaded.
     */
    fun toBook(scheme: EnquiryDemandSchemeEntity) {
        val intent = Intent(context, EnquiryBookActivity::class.java)
        intent.putExtra("schemeId", scheme.schemeId)
        intent.putExtra("serialNo", serialNo)
        intent.putExtra("travelType", details?.travelType)
        startActivity(intent)
    }

    /**
     * Builds one trip row. The view is inflated with no parent, so the row takes its size from the
     * LinearLayout it is added to rather than from its layout root. isHide removes the divider
     * entirely (GONE). The different-origin-airport label is always hidden here.
     */
    private fun buildOrderSegmentView(
        routeName: String?,
        node: EnquiryTripEntity,
        isHide: Boolean
    ): View {
        val footer = LayoutInflater.from(context).inflate(R.layout.view_enquiry_segment_info, null)
        val tvIndex = footer.findViewById(R.id.tv_index) as TextView
        val tvSegmentInfo = footer.findViewById(R.id.tv_segment_info) as TextView
        val tvDifferentOriginAirport = footer.findViewById(R.id.tv_different_origin_airport) as TextView
        val vLine = footer.findViewById(R.id.v_line) as View
        node.apply {
            tvSegmentInfo.text = segmentTimeAndCity
            tvIndex.text = routeName ?: ""
            vLine.visibility = if (isHide) View.GONE else View.VISIBLE
            tvDifferentOriginAirport.visibility = View.GONE
        }
        return footer
    }

    /**
     * Builds one quoted scheme, including its segment views. The currency symbol comes from SPUtil
     * and the amount is formatted by StrUtil.doubleToStr. On the last scheme the divider is
     * INVISIBLE, which keeps its space, unlike the GONE divider on trip rows. The book button
     * shows only when isBooking is set, and it runs the listener passed in by
     * getOrderDetailSuccess.
     */
    private fun buildSchemeInfoView(
        isHideTitle: Boolean,
        node: EnquiryDemandSchemeEntity,
        isHide: Boolean,
        listener: View.OnClickListener
    ): View {
        val footer = LayoutInflater.from(context).inflate(R.layout.view_enquiry_scheme_info, null)
        val llTitleContainer = footer.findViewById(R.id.ll_title_container) as LinearLayout
        val tvIndex = footer.findViewById(R.id.tv_index) as TextView
        val llRecommend = footer.findViewById(R.id.ll_recommend) as LinearLayout
        val llRecommendDesc = footer.findViewById(R.id.ll_recommend_desc) as LinearLayout
        val etvRecommendDesc = footer.findViewById(R.id.etv_recommend_desc) as ExpandableTextView
        val llSchemeSegmentContainer = footer.findViewById(R.id.ll_scheme_segment_container) as LinearLayout
        val tvCurrency = footer.findViewById(R.id.tv_currency) as TextView
        val tvPrice = footer.findViewById(R.id.tv_price) as TextView
        val tvConfirm = footer.findViewById(R.id.tv_confirm) as TextView
        val vLine = footer.findViewById(R.id.v_line) as View
        node.apply {
            llTitleContainer.visibility = if (isHideTitle) View.GONE else View.VISIBLE
            tvIndex.text = schemeName
            llRecommend.visibility = if (isRecommend) View.VISIBLE else View.GONE
            llRecommendDesc.visibility =
                if (StrUtil.isNotEmpty(recommendReason)) View.VISIBLE else View.GONE
            etvRecommendDesc.setExpandableText(recommendReason)
            tvCurrency.text = SPUtil.getCurrencySymbol()
            tvPrice.text = StrUtil.doubleToStr(amount)
            vLine.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
            tvConfirm.visibility = if (isBooking) View.VISIBLE else View.GONE

            tvConfirm.setOnClickListener(listener)

            llSchemeSegmentContainer.removeAllViews()
            // Every segment of this scheme is given the same scheme-level passenger string.
            if (node.trips != null && node.trips.size > 0) {
                node.trips.forEach { segment ->
                    llSchemeSegmentContainer.addView(
                        buildSchemeSegmentView(
                            segment,
                            node.passengerStr
                        )
                    )
                }
            }
        }
        return footer
    }

    /**
     * Fills one scheme segment, then appends one leg view per leg. Baggage and passenger texts are
     * always set but are shown only when their source string is non-empty.
     */
    private fun buildSchemeSegmentView(
        node: EnquiryTripRouteEntity,
        passengerStr: String?
    ): View {
        val footer = LayoutInflater.from(context).inflate(R.layout.view_enquiry_scheme_segment, null)

        val tvIndex = footer.findViewById(R.id.tv_index) as TextView
        val tvSegmentInfo = footer.findViewById(R.id.tv_segment_info) as TextView
        val tvSegmentTime = footer.findViewById(R.id.tv_segment_time) as TextView
        val tvBaggageAllowance = footer.findViewById(R.id.tv_baggage_allowance) as TextView
        val tvPassenger = footer.findViewById(R.id.tv_passenger) as TextView

        val llSchemeLegContainer = footer.findViewById(R.id.ll_scheme_leg_container) as LinearLayout

        node.apply {
            tvIndex.text = segementName
            tvSegmentInfo.text = cityRoute
            tvSegmentTime.text = flightTime
            tvBaggageAllowance.text =
                ResUtils.getStrX(com.base.app.core.R.string.BaggageAllowance_x, baggageAllowance)
            tvBaggageAllowance.visibility =
                if (StrUtil.isNotEmpty(baggageAllowance)) View.VISIBLE else View.GONE
            tvPassenger.visibility =
                if (StrUtil.isNotEmpty(passengerStr)) View.VISIBLE else View.GONE
            tvPassenger.text = ResUtils.subColon(com.base.app.core.R.string.PassengerFlight, passengerStr)

            llSchemeLegContainer.removeAllViews()
            if (legs != null && legs.size > 0) {
                legs.forEach { leg ->
                    llSchemeLegContainer.addView(buildSchemeLegView(leg))
                }
            }
        }

        return footer
    }

    /**
     * Fills one flight leg. The departure and arrival times are each formatted twice by
     * DateTools.convertForStr, once as a month-day date with Chinese unit characters and once as
     * 24-hour HH:mm.
     */
    private fun buildSchemeLegView(
        node: EnquiryTripLegEntity
    ): View {
        val footer = LayoutInflater.from(context).inflate(R.layout.view_enquiry_scheme_leg, null)

        val tvGoDate = footer.findViewById(R.id.tv_go_date) as TextView
        val tvGoTime = footer.findViewById(R.id.tv_go_time) as TextView
        val tvGoAirport = footer.findViewById(R.id.tv_go_airport) as TextView
        val tvArriveDate = footer.findViewById(R.id.tv_arrive_date) as TextView
        val tvArriveTime = footer.findViewById(R.id.tv_arrive_time) as TextView
        val tvArriveAirport = footer.findViewById(R.id.tv_arrive_airport) as TextView
        val tvFlightNo = footer.findViewById(R.id.tv_flight_no) as TextView
        val tvMiddleAir = footer.findViewById(R.id.tv_middle_air) as TextView
        val tvStopCity = footer.findViewById(R.id.tv_stop_city) as TextView

        node.apply {
            tvGoDate.text = DateTools.convertForStr(departureTime, "MM月dd日")
            tvGoTime.text = DateTools.convertForStr(departureTime, "HH:mm")
            tvGoAirport.text = departureAirPortInfo
            // The stop-over row is hidden when there is no stop information.
            tvMiddleAir.visibility = if (StrUtil.isEmpty(stopInfo)) View.GONE else View.VISIBLE
            tvStopCity.text = stopInfo
            tvFlightNo.text = flightNo
            tvArriveDate.text = DateTools.convertForStr(arrivalTime, "MM月dd日")
            tvArriveTime.text = DateTools.convertForStr(arrivalTime, "HH:mm")
            tvArriveAirport.text = arrivalAirPortInfo
        }
        return footer
    }

    /**
     * Registers this screen on the event bus, which is what lets onEventMessage receive the event
     * posted after a cancel.
     */
    override fun isEventBusEnable() = true

    /**
     * Every message reloads the order, whatever its content, including the event this screen posts
     * itself after a successful cancel.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // No local refresh here; the details reload when this posted event comes back through
            // onEventMessage.
            XEventBus.getDefault().post(MessageEvent())
        } else {
            // On failure only a toast is shown, and the displayed order is left unchanged.
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }
}
