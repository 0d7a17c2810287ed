/*
 * Shows the details of one enquiry order: the order status, the passengers, the requested routes
 * and the quoted schemes, which can be booked. initData reads the order id from the intent and
 * then calls onRefresh, which asks the presenter for the order. When the presenter calls
 * showOrderDetails, the result is stored in orderDetails and every section is rebuilt from it.
 * Route, scheme, trip-route and leg views are inflated by hand and nested three levels deep. The
 * cancel button, the bus events and the pull-to-refresh gesture all lead back to the presenter
 * with the stored order id or serial number.
 */
package com.module.unit.melvelin.business.home.enquiry

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.AlertDialog2
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.enquiry.EnquiryDemandSchemeEntity
import com.base.app.core.model.entity.enquiry.EnquiryOrderDetails
import com.base.app.core.model.entity.enquiry.EnquiryTripEntity
import com.base.app.core.model.entity.enquiry.EnquiryTripLegEntity
import com.base.app.core.model.entity.enquiry.EnquiryTripRouteEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.TravelUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.ExpandableTextView
import com.custom.widget.R as CustomR
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R as MelvelinR
import com.module.unit.melvelin.business.base.BaseOrderDetailsActivity
import com.module.unit.melvelin.business.home.enquiry.adapter.EnquiryPassengerAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightEnquiryOrderDetailsBinding
import com.module.unit.melvelin.mvp.presenter.enquiry.EnquiryOrderDetailsPresenter
import app.checkin.DateHelper
import router.OrderNavigator
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus as EventBus2
import contract.EnquiryOrderDetailsView

/**
 * 功能：需求下单订单详情
 */

@Route(path = "/intlflight/enquiry/orderdetails")
class EnquiryOrderDetailsActivity :
    BaseOrderDetailsActivity<ActyIntlFlightEnquiryOrderDetailsBinding, EnquiryOrderDetailsPresenter>(MelvelinR.layout.acty_intl_flight_enquiry_order_details),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, EnquiryOrderDetailsView {

    /**
     * The title view and recycler are looked up only on first access; the adapter lazy also wires
     * the recycler's layout manager and adapter the first time passengerAdapter is read.
     */
    private val passengerTitleLazy: Lazy<TextView> = lazyView(MelvelinR.id.tv_passenger_title)
    private val passengerRecyclerLazy: Lazy<RecyclerView> = lazyView(MelvelinR.id.rv_passenger)
    private val passengerAdapterLazy = lazy { createPassengerAdapter(this) }

    /**
     * Stays empty until initData copies the "orderID" intent extra; every detail request sends
     * this value.
     */
    private var orderId = ""

    /**
     * Stays null until the first showOrderDetails call, and returns to null if a later call passes
     * null; getOrderNo, the cancel click and navigateToBook read it through null-safe calls.
     */
    private var orderDetails: EnquiryOrderDetails? = null

    override fun createBinding(): ActyIntlFlightEnquiryOrderDetailsBinding =
        ActyIntlFlightEnquiryOrderDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): EnquiryOrderDetailsPresenter = EnquiryOrderDetailsPresenter()

    override fun getOrderType(): Int = 10006

    /**
     * Gives an empty string while no details are loaded, so callers in the base class never see
     * null.
     */
    override fun getOrderNo(): String = orderDetails?.serialNo.orEmpty()

    /**
     * On success this only broadcasts an empty EventMessage and does not touch the views; on
     * failure it shows a toast and leaves the page as it was.
     */
    override fun onCancelResult(isSuccess: Boolean) {
        if (isSuccess) {
            EventBus2.getDefault()
                .post(EventMessage())
        } else {
            ToastUtils.showResource(R.string.OrderCancelFailed)
        }
    }

    // 初始化数据
    override fun initData() {
        // orderId must be set before onRefresh, because onRefresh sends it straight to the
        // presenter.
        showContainer()
        orderId = IntentExtras.getString(intent, "orderID")
        // The action bar stays hidden until showOrderDetails shows it, so the cancel button cannot
        // be tapped before the order is known.
        binding.llOrderBtn.isVisible = false
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvCancelOrder.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(CustomR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(CustomR.color.white)
        binding.refreshLayout.setSize(1)

        // These sections start hidden and are revealed only by showOrderDetails when the loaded
        // data calls for them.
        binding.llOrder.isVisible = false
        binding.llPassengerInfoContainer.isVisible = false
        binding.llEnquirySchemeContainer.isVisible = false
        binding.customOrderApplyCode.isVisible = false

        // Reading passengerTitleView here triggers its lazy lookup. That means the view must
        // already exist at this point.
        passengerTitleView.text = ResourceHelper.getAppString(R.string.PassengerFlight)

        presenter.loadInitData()
    }

    private val passengerTitleView: TextView get() = passengerTitleLazy.value
    private val passengerRecycler: RecyclerView get() = passengerRecyclerLazy.value
    private val passengerAdapter: EnquiryPassengerAdapter get() = passengerAdapterLazy.value
    /**
     * Called only from the passengerAdapterLazy initializer, so the recycler is set up once.
     * Nested scrolling is turned off so the list scrolls with the outer page instead of on its
     * own.
     */
    private fun createPassengerAdapter(activity: EnquiryOrderDetailsActivity): EnquiryPassengerAdapter {
        val passengerAdapter = EnquiryPassengerAdapter(ArrayList())
        passengerRecycler.layoutManager = LinearLayoutManager(activity.context2)
        passengerRecycler.isNestedScrollingEnabled = false
        passengerRecycler.adapter = passengerAdapter
        return passengerAdapter
    }

    // 显示内容
    override fun showOrderDetails(details: EnquiryOrderDetails?) {
        // The field is assigned before the null check, so a null result clears the stored order
        // while leaving the views from the previous load on screen.
        this.orderDetails = details
        details ?: return

        binding.topBarContainer.setTitle(
            TravelUtils.getTripTypeWithName(
                details.travelType,
                ResourceHelper.getAppString(R.string.OrderDetails)
            )
        )
        binding.tvOrderState.text = details.statusDesc
        binding.tvOrderCancelReason.text =
            ResourceHelper.formatLabelWithRes(R.string.CancelReason, details.reason)
        // The cancel-reason line is hidden when reason is empty, even though its text was
        // formatted above.
        binding.tvOrderCancelReason.isVisible = StringUtils.isNotEmpty(details.reason)
        binding.tvOrderNo.text =
            ResourceHelper.formatLabelWithRes(R.string.EnquiryOrderNumber, details.serialNo)
        binding.tvOrderDate.text =
            ResourceHelper.formatLabelWithRes(R.string.OrderDateBookTime, details.createTimeYMDHM)
        // The visibility check uses createTime, while the text shows createTimeYMDHM.
        binding.tvOrderDate.isVisible = StringUtils.isNotEmpty(details.createTime)
        // This is the only place that shows the action bar; inside it, the cancel button follows
        // the server's isCancelBtn flag.
        binding.llOrderBtn.isVisible = true
        binding.tvCancelOrder.isVisible = details.isCancelBtn
        passengerAdapter.setNewData(details.passengers)
        // An empty passenger list hides the whole passenger block, while the adapter still
        // receives the empty list.
        binding.llPassengerInfoContainer.isVisible = details.passengers.size > 0
        binding.cellSmallCabinType.setValue(details.cabinName)
        binding.cellSmallPreference.setValue(details.preferenceStr)
        binding.llSmallBusinessConsultant.isVisible =
            StringUtils.isNotEmpty(details.operaterTravelInfo)
        binding.cellSmallBusinessConsultant.setValue(details.operaterTravelInfo)
        // The right arrow appears only when a mobile number exists, and the click listener checks
        // the same condition again before dialling, so tapping without a number does nothing.
        binding.cellSmallBusinessConsultant.setShowRightImg(
            StringUtils.isNotEmpty(details.operaterTravelMobile)
        )
        binding.cellSmallBusinessConsultant.setOnClickListener {
            if (StringUtils.isNotEmpty(details.operaterTravelMobile)) {
                TravelUtils.dialPhone(context2, details.operaterTravelMobile)
            }
        }
        // Both processing-time cells are always hidden here, but their values are still filled in.
        binding.cellSmallProcessingTime.isVisible = false
        binding.cellSmallProcessingTime.setValue(details.handleTime)
        binding.cellSmallProcessingCompleteTime.isVisible = false
        binding.cellSmallProcessingCompleteTime.setValue(details.handleFinishTime)

        //行程的航线信息
        binding.llFlightRoute.removeAllViews()
        // The container is cleared first, so a refresh never adds duplicate rows; a null or empty
        // trips list leaves the route area empty.
        if (details.trips != null && details.trips.isNotEmpty()) {
            val routeType = details.routeType
            details.trips.forEachIndexed { index, trip ->
                val isHideLine = index == details.trips.size - 1
                binding.llFlightRoute.addView(
                    createSegmentView(
                        TravelUtils.getSegmentTypeText(routeType, index + 1),
                        trip,
                        isHideLine
                    )
                )
            }
        }

        //定制方案信息
        binding.llEnquirySchemeContainer.removeAllViews()
        if (details.demandSchemes != null && details.demandSchemes.isNotEmpty()) {
            // The container is made visible here but is not hidden again in this method when a
            // later load has no schemes.
            binding.llEnquirySchemeContainer.isVisible = true
            details.demandSchemes.forEachIndexed { index, enquiryDemandSchemeEntity ->
                val isHideLine = index == details.demandSchemes.size - 1
                // A scheme's title is hidden when its name matches the previous scheme's name, and
                // two empty names count as equal. For example, names A, A, B show titles only at
                // index 0 and index 2.
                val isHideTitle = if (index > 0) {
                    StringUtils.isEqualOrBothEmpty(
                        enquiryDemandSchemeEntity.schemeName,
                        details.demandSchemes[index - 1].schemeName
                    )
                } else {
                    false
                }
                binding.llEnquirySchemeContainer.addView(
                    createSchemeView(
                        isHideTitle,
                        enquiryDemandSchemeEntity,
                        isHideLine
                    ) {
                        // The booking tap is debounced. If the scheme has tipContent, a dialog is
                        // shown first and booking goes ahead only from its left button; otherwise
                        // the app goes straight to booking.
                        ClickDebouncer.checkRapidClick {
                            if (StringUtils.isNotEmpty(enquiryDemandSchemeEntity.tipContent)) {
                                AlertDialog2(context2, enquiryDemandSchemeEntity.tipContent)
                                    .setLeftCallback {
                                        navigateToBook(enquiryDemandSchemeEntity)
                                    }
                                    .build()
                            } else {
                                navigateToBook(enquiryDemandSchemeEntity)
                            }
                        }

                    }
                )
                // Only a selected scheme (isSelected == 1) with a business number shows the
                // linked-order row. If several schemes qualify, the last one's number and click
                // target win, because each one overwrites the same views.
                if (enquiryDemandSchemeEntity.isSelected == 1 && StringUtils.isNotEmpty(
                        enquiryDemandSchemeEntity.businessNo
                    )
                ) {
                    binding.llOrder.isVisible = true
                    binding.tvOrder.text = enquiryDemandSchemeEntity.businessNo
                    binding.llOrder.setOnClickListener {
                        ClickDebouncer.checkRapidClick {
                            // The tap opens the linked order's detail page through the router,
                            // using the business number captured for this scheme.
                            OrderNavigator.openOrderDetail(
                                6,
                                enquiryDemandSchemeEntity.businessNo,
                            )
                        }

                    }
                }
            }
        }

        // The display config for this travel type decides whether the authorization-code widget is
        // shown, and both branches set its visibility explicitly.
        if (SettingManage.getInstance().getDisplayConfig(details.travelType, 6)
                .isDisplayAuthorizationCode
        ) {
            binding.customOrderApplyCode.isVisible = true
            binding.customOrderApplyCode.bindApplyCode(
                details.authorizationCode,
                details.isAllowJumpTripApplicationForm
            )
        } else {
            binding.customOrderApplyCode.isVisible = false
        }
    }

    // 跳转到机票预订页面
    fun navigateToBook(scheme: EnquiryDemandSchemeEntity) {
        // Sends the scheme id, the page's orderId under the key "serialNo", and the travel type,
        // which is null if no details are loaded yet.
        val intent = Intent(context2, EnquiryBookActivity::class.java)
        intent.putExtra("schemeId", scheme.schemeId)
        intent.putExtra("serialNo", orderId)
        intent.putExtra("travelType", orderDetails?.travelType)
        startActivity(intent)
    }

    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        // Any event this activity receives, whatever its content, reloads the order.
        onRefresh()
    }

    override fun onClick(view: View) {
        // Rapid repeat taps are dropped before the id is checked; only the cancel button is
        // handled, and it sends an empty serial number if no order is loaded.
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        when (view.id) {
            MelvelinR.id.tv_cancel_order -> presenter.loadCancelReasons(
                orderDetails?.serialNo ?: ""
            )
        }
    }

    override fun onRefresh() {
        // The spinner is stopped at once, so it does not wait for the request to finish.
        binding.refreshLayout.isRefreshing = false
        presenter.loadOrderDetail(orderId)
    }

    override fun isEventBusEnable(): Boolean = true

    // 创建行程信息布局
    fun createSegmentView(
        title: String?,
        trip: EnquiryTripEntity,
        isHideLine: Boolean,
    ): View {
        // The row is inflated with no parent, and its views are filled from a single trip.
        val itemView = LayoutInflater.from(context2).inflate(MelvelinR.layout.u_view_enquiry_segment_info, null)
        val tvTitle = itemView.findViewById<TextView>(MelvelinR.id.tv_index)
        val tvSegmentInfo = itemView.findViewById<TextView>(MelvelinR.id.tv_segment_info)
        val tvDifferentOriginAirport = itemView.findViewById<TextView>(MelvelinR.id.tv_different_origin_airport)
        val vLine = itemView.findViewById<View>(MelvelinR.id.v_line)
        tvSegmentInfo.text = trip.segmentTimeAndCity
        // A null title becomes an empty label rather than the text "null".
        tvTitle.text = title ?: ""
        vLine.isVisible = !isHideLine
        // The different-origin-airport notice is always hidden in this view.
        tvDifferentOriginAirport.isVisible = false
        return itemView
    }

    //创建报价信息布局
    fun createSchemeView(
        isHideTitle: Boolean,
        scheme: EnquiryDemandSchemeEntity,
        isHideLine: Boolean,
        onClickListener: View.OnClickListener
    ): View {
        // Builds one scheme card with its title, recommendation, price and confirm button, then
        // nests one trip-route view per route; each route view in turn nests its leg views.
        val itemView = LayoutInflater.from(context2).inflate(MelvelinR.layout.u_view_enquiry_scheme_info, null)
        val llTitleContainer = itemView.findViewById<LinearLayout>(MelvelinR.id.ll_title_container)
        val tvIndex = itemView.findViewById<TextView>(MelvelinR.id.tv_index)
        val llRecommend = itemView.findViewById<LinearLayout>(MelvelinR.id.ll_recommend)
        val llRecommendDesc = itemView.findViewById<LinearLayout>(MelvelinR.id.ll_recommend_desc)
        val etvRecommendDesc = itemView.findViewById<ExpandableTextView>(MelvelinR.id.etv_recommend_desc)
        val llSchemeSegmentContainer = itemView.findViewById<LinearLayout>(MelvelinR.id.ll_scheme_segment_container)
        val tvCurrency = itemView.findViewById<TextView>(MelvelinR.id.tv_currency)
        val tvPrice = itemView.findViewById<TextView>(MelvelinR.id.tv_price)
        val tvConfirm = itemView.findViewById<TextView>(MelvelinR.id.tv_confirm)
        val vLine = itemView.findViewById<View>(MelvelinR.id.v_line)
        llTitleContainer.isVisible = !isHideTitle
        tvIndex.text = scheme.schemeName
        llRecommend.isVisible = scheme.isRecommend
        // The recommendation-reason row is hidden when the reason is empty, but the expandable
        // text is still given the value.
        llRecommendDesc.isVisible = StringUtils.isNotEmpty(scheme.recommendReason)
        etvRecommendDesc.setExpandableText(scheme.recommendReason)
        tvCurrency.text = AppPreferences.getCurrencySymbol()
        tvPrice.text = StringUtils.formatMoney(scheme.amount)
        // INVISIBLE hides the divider of the last card but keeps its space, unlike the GONE
        // behaviour used by isVisible elsewhere.
        vLine.visibility = if (isHideLine) View.INVISIBLE else View.VISIBLE
        // The listener is attached even when the button is hidden, and the button's visibility
        // follows the scheme's isBooking flag.
        tvConfirm.isVisible = scheme.isBooking
        tvConfirm.setOnClickListener(onClickListener)

        //航程
        llSchemeSegmentContainer.removeAllViews()
        // Every route in the scheme receives the same passengerStr, so each route shows the same
        // passenger line.
        if (scheme.trips != null && scheme.trips.isNotEmpty()) {
            scheme.trips.forEach {
                llSchemeSegmentContainer.addView(
                    createTripRouteView(
                        it,
                        scheme.passengerStr
                    )
                )
            }
        }

        return itemView
    }

    // 创建行程布局
    fun createLegView(
        leg: EnquiryTripLegEntity,
        isEnglish: Boolean
    ): View {
        // Builds one flight leg row. Departure and arrival are each split into a date part and a
        // time part by formatting the same timestamp twice with different patterns.
        val itemView = LayoutInflater.from(context2).inflate(MelvelinR.layout.u_view_enquiry_scheme_leg, null)
        val tvGoDate = itemView.findViewById<TextView>(MelvelinR.id.tv_go_date)
        val tvGoTime = itemView.findViewById<TextView>(MelvelinR.id.tv_go_time)
        val tvGoAirport = itemView.findViewById<TextView>(MelvelinR.id.tv_go_airport)
        val tvArriveDate = itemView.findViewById<TextView>(MelvelinR.id.tv_arrive_date)
        val tvArriveTime = itemView.findViewById<TextView>(MelvelinR.id.tv_arrive_time)
        val tvArriveAirport = itemView.findViewById<TextView>(MelvelinR.id.tv_arrive_airport)
        val tvFlightNo = itemView.findViewById<TextView>(MelvelinR.id.tv_flight_no)
        val tvMiddleAir = itemView.findViewById<TextView>(MelvelinR.id.tv_middle_air)
        val tvStopCity = itemView.findViewById<TextView>(MelvelinR.id.tv_stop_city)
        tvGoDate.text = DateHelper.formatDateString(leg.departureTime, "MM月dd日")
        tvGoTime.text = DateHelper.formatDateString(leg.departureTime, "HH:mm")
        tvGoAirport.text = leg.getDepartureAirPortInfo(isEnglish)
        // The stop marker shows only when stopInfo is not empty; the stop city text is set either
        // way.
        tvMiddleAir.isVisible = !StringUtils.isEmpty(leg.stopInfo)
        tvStopCity.text = leg.stopInfo
        tvFlightNo.text = leg.flightNo
        tvArriveDate.text = DateHelper.formatDateString(leg.arrivalTime, "MM月dd日")
        tvArriveTime.text = DateHelper.formatDateString(leg.arrivalTime, "HH:mm")
        tvArriveAirport.text = leg.getArrivalAirPortInfo(isEnglish)
        return itemView
    }

    // 创建航程布局
    fun createTripRouteView(segment: EnquiryTripRouteEntity, passengerStr: String?): View {
        // Builds one route of a scheme and appends a row for each of its legs.
        val itemView = LayoutInflater.from(context2).inflate(MelvelinR.layout.u_view_enquiry_scheme_segment, null)
        val tvIndex = itemView.findViewById<TextView>(MelvelinR.id.tv_index)
        val tvSegmentInfo = itemView.findViewById<TextView>(MelvelinR.id.tv_segment_info)
        val tvSegmentTime = itemView.findViewById<TextView>(MelvelinR.id.tv_segment_time)
        val tvBaggageAllowance = itemView.findViewById<TextView>(MelvelinR.id.tv_baggage_allowance)
        val tvPassenger = itemView.findViewById<TextView>(MelvelinR.id.tv_passenger)
        val llSchemeLegContainer = itemView.findViewById<LinearLayout>(MelvelinR.id.ll_scheme_leg_container)
        // The language is read once and passed to every leg, so a route and all its legs use the
        // same language for city and airport names.
        val isEnglish = SettingsStore.isEnglish()
        tvIndex.text = segment.segementName
        tvSegmentInfo.text = if (isEnglish) segment.cityRouteEn else segment.cityRoute
        tvSegmentTime.text = segment.flightTime
        tvBaggageAllowance.text =
            ResourceHelper.formatResWithString(R.string.BaggageAllowance_x, segment.baggageAllowance)
        // The baggage line is hidden when the allowance is empty, so an empty value never shows a
        // bare label.
        tvBaggageAllowance.isVisible = StringUtils.isNotEmpty(segment.baggageAllowance)

        tvPassenger.isVisible = StringUtils.isNotEmpty(passengerStr)
        tvPassenger.text = ResourceHelper.formatLabelWithRes(R.string.PassengerFlight, passengerStr)
        llSchemeLegContainer.removeAllViews()
        // The leg container is cleared first, and a null or empty legs list leaves it empty.
        if (segment.legs != null && segment.legs.isNotEmpty()) {
            segment.legs.forEach {
                llSchemeLegContainer.addView(createLegView(it, isEnglish))
            }
        }
        return itemView
    }

}
