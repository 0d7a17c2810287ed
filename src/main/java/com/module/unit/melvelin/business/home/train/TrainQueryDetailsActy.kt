/*
 * Shows the seat and price options for one train segment and sends the user's choice on to the
 * next step. Data arrives in one of two ways. With AI seat parameters, the presenter loads seats
 * and calls back `onTrainSeatsLoaded`. Otherwise a route taken from intent extras goes through
 * `bindHeader` and `loadSeats`. Direct routes fill `rvPrice` with `seatAdapter` through
 * `searchSeatsSuccess`. Linked routes build one seat tab per leg and fill `rvPrice` with
 * `priceAdapter` through `searchTransferSeatsSuccess`. A book click runs `proceedBooking`, which
 * may require login first, and then `navigateAfterSelect` writes the choice into the shared
 * `queryBean` stored under "TrainQueryKey1" and opens the next screen.
 */
package com.module.unit.melvelin.business.home.train

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.McpTrainSeatsResult
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainSeatPriceEntity
import com.base.app.core.model.entity.train.book.TrainSeatResult
import com.base.app.core.model.entity.train.book.TrainTripSeatResult
import com.base.app.core.model.entity.train.query.SelectedTrainBean
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.train.McpTrainSeatsParams
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.train.adapter.BookPriceItemAdapter
import com.module.unit.melvelin.business.home.train.adapter.BookSeatItemAdapter
import com.module.unit.melvelin.business.home.train.adapter.TrainSeatItemAdapter
import com.module.unit.melvelin.components.train.TranAccountView
import com.module.unit.melvelin.databinding.ActyTrainQueryDetailsBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.train.TrainTableTimeDialog
import com.module.unit.melvelin.mvp.presenter.train.TrainQueryDetailsPresenter
import app.flight.ui.TrainRouteViews
import com.module.unit.melvelin.mvp.contract.train.TrainQueryDetailsContract
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lib.app.core.tool.event.XEventBus
import event.EventMessage

@Route(path = "/train/query/details")
class TrainQueryDetailsActy : BaseMvpActy<ActyTrainQueryDetailsBinding, TrainQueryDetailsPresenter>(R.layout.acty_train_query_details),
    TrainQueryDetailsContract.View {
    /**
     * Read from the intent with a default of 1 and compared with `queryBean.segmentCount` to
     * choose the book label, decide whether login is required and pick the next screen.
     */
    private var segmentIndex: Int = 0
    private var searchKey: String = ""
    private var linkRoute: TrainLinkRouteEntity? = null
    private var trainTripSeatResult: TrainTripSeatResult? = null
    /**
     * True only when the query supports snatch tickets and the route is not a linked route; it
     * lets sold-out seats be selected in leg tabs and is passed to the price adapter.
     */
    private var snatchEnabled: Boolean = false

    /**
     * The first access to either adapter also sets up `rvPrice`'s layout manager and installs that
     * adapter, so touching one has side effects on the shared list.
     */
    private val seatAdapter by lazy { createSeatAdapter(this) }
    private val priceAdapter by lazy { createPriceAdapter(this) }
    /**
     * True shows the compact transfer summary and false shows the per-leg link view; it only
     * matters for linked routes.
     */
    private var packedUp: Boolean = true

    private var bookLabel: String = UiUtils.getStringOrEmpty(CoreR.string.Booking)

    /**
     * Loaded once from `SettingsStore`; the in-memory copy is changed and written back under the
     * same key when the account changes and when a train is chosen.
     */
    private val queryBean by lazy<QueryTrainBean> {
        SettingsStore.get("TrainQueryKey1", QueryTrainBean())
    }

    override fun isEventBusEnable(): Boolean = true

    override fun isStatusBarEnabled(): Boolean = true

    override fun createPresenter(): TrainQueryDetailsPresenter = TrainQueryDetailsPresenter()

    override fun createBinding(): ActyTrainQueryDetailsBinding = ActyTrainQueryDetailsBinding.inflate(layoutInflater)

    /**
     * Handles the AI entry path and sets the same state as `initData`, but it shows the returned
     * seats directly in `seatAdapter` and never builds per-leg tabs. A missing result or route
     * closes the screen.
     */
    override fun onTrainSeatsLoaded(result: McpTrainSeatsResult?) {
        if (result?.Route == null) {
            finish()
            return
        }
        searchKey = result.SearchCacheKey ?: ""
        linkRoute = result.Route
        snatchEnabled = queryBean.isSupportSnatchTicket && linkRoute != null && !linkRoute!!.isLinkRoute
        trainTripSeatResult = TrainTripSeatResult(searchKey, linkRoute)
        bindHeader()

        binding?.rvPrice?.adapter = seatAdapter
        val seats = result.Seats?.toMutableList()
        // A `routeType` of 0 is treated as one-way here and also hides the segment tag in
        // `bindHeader`.
        val isOneWay = queryBean.routeType == 0
        seatAdapter.updateData(isOneWay, this.bookLabel, seats)
        binding?.rvPrice?.visibility = if (seats.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding?.scContainer?.visibility = View.VISIBLE
    }

    /**
     * Result of `searchSeats`, issued by `loadSeats` for a route with exactly one leg; it swaps
     * `seatAdapter` back onto the shared list.
     */
    override fun searchSeatsSuccess(seatResult: TrainSeatResult?) {
        val isOneWay = queryBean.routeType == 0
        val seats = seatResult?.seats
        binding?.rvPrice?.adapter = seatAdapter
        seatAdapter.updateData(isOneWay, bookLabel, seats)
        binding?.rvPrice?.visibility = if (seats.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A null list becomes empty and hides the list; `refreshSeatPrices` relies on this to clear
     * prices when the leg combination cannot be booked.
     */
    override fun searchTransferSeatsSuccess(seatPrices: MutableList<TrainSeatPriceEntity>?) {
        val prices = seatPrices ?: ArrayList()
        binding?.rvPrice?.adapter = priceAdapter
        priceAdapter.updateData(snatchEnabled, bookLabel, prices)
        binding?.rvPrice?.visibility = if (prices.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * `resetViews` runs first so that no route, key or views from earlier state remain. If AI
     * parameters are present they take precedence and the flow continues in `onTrainSeatsLoaded`;
     * JSON that cannot be parsed closes the screen.
     */
    override fun initData() {
        val intent = intent
        resetViews()
        segmentIndex = IntentExtras.getInt(intent, "segmentIndex", 1)

        val aiParamsRaw = IntentExtras.getString(intent, "aiTrainSeatsParams")
        if (StringUtils.hasText(aiParamsRaw)) {
            val params = JsonUtil.fromJson3(aiParamsRaw, McpTrainSeatsParams::class.java)
            if (params == null) {
                finish()
                return
            }
            presenter?.getSeatsByTrainNo(params)
            return
        }

        searchKey = IntentExtras.getString(intent, "searchKey")
        linkRoute =
            IntentExtras.getObject(intent, "trainRouteInfo", TrainLinkRouteEntity::class.java, null)
        // Computed before the null check; a null route yields false and the screen closes anyway.
        snatchEnabled = queryBean.isSupportSnatchTicket && linkRoute != null && !linkRoute!!.isLinkRoute
        if (linkRoute == null) {
            finish()
            return
        }
        bindHeader()
        binding?.scContainer?.visibility = View.VISIBLE
        loadSeats()
    }

    override fun initEvent() {
        super.initEvent()
        // The account view starts hidden. Picking an account saves it into `queryBean`, persists
        // it and posts an `EventMessage`, so listeners, this screen included through
        // `onEventMessage`, reload it.
        binding?.customEvnoFen?.let { customEvnoFen ->
            customEvnoFen.visibility = View.GONE
            customEvnoFen.bindAccount(
                context
            ) { selectOfficialUser ->
                queryBean.selectOfficialUser = selectOfficialUser
                SettingsStore.put("TrainQueryKey1", queryBean)
                XEventBus.getDefault().post(EventMessage())
            }

            customEvnoFen.setAccount(queryBean.selectOfficialUser)
        }

        binding?.ibvInstructions?.setOnClickListener { v ->
            ClickDebouncer.checkRapidClick {
                HWebViweDialog(
                    context,
                    ApiHost.buildTrainBookNoticeURL()
                ).build()
            }
        }

        binding?.ibvTravelStandard?.setOnClickListener { v ->
            ClickDebouncer.checkRapidClick {
                presenter?.getTrainTravelStandard(queryBean)
            }
        }

        // Toggles between the transfer summary and the per-leg view through `updatePackUp`.
        binding?.llTrainExpandDetails?.setOnClickListener { v ->
            ClickDebouncer.checkRapidClick {
                updatePackUp(!packedUp)
            }
        }
    }

    /**
     * Copies only the selected official user from the stored bean, so other in-memory `queryBean`
     * fields keep their values.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)

        val tmpBean = SettingsStore.get("TrainQueryKey1", QueryTrainBean())
        queryBean.selectOfficialUser = tmpBean.selectOfficialUser
        binding?.customEvnoFen?.setAccount(queryBean.selectOfficialUser)
    }

    override fun getTrainTravelStandardSuccess(travelStandard: TravelStandardResult) {
        TravelRankNewDialog(context, travelStandard).showForType(10)
    }

    /**
     * For a linked route with legs, it builds one tab per leg, preselects a seat in each and then
     * asks for a combined price. A non-linked route with exactly one leg requests its seats. In
     * every other case nothing is requested and `rvPrice` stays hidden from `resetViews`.
     */
    private fun loadSeats() {
        trainTripSeatResult = TrainTripSeatResult(searchKey, linkRoute)
        val isLinkRoute = linkRoute != null && linkRoute!!.isLinkRoute

        binding?.llTabSeats?.visibility = if (isLinkRoute) View.VISIBLE else View.GONE
        binding?.llTabSeats?.removeAllViews()
        val routeList = trainTripSeatResult?.routeList ?: ArrayList()

        if (isLinkRoute && routeList.size > 0) {
            var index = 0
            for (routeInfo in routeList) {
                // The default seat has to be set before the tab is built, because the tab's
                // adapter and its scroll target read the selection.
                routeInfo.setDefaultSelectedSeatInfo(snatchEnabled)
                binding?.llTabSeats?.addView(createRouteHeaderView(routeInfo, index))
                index++
            }
            refreshSeatPrices()
            return
        }

        if (routeList.size == 1) {
            presenter?.searchSeats(queryBean, searchKey, linkRoute)
        }
    }

    /**
     * Prices are requested only when the trip result reports that it can be booked; otherwise an
     * empty list is shown, which hides `rvPrice`.
     */
    private fun refreshSeatPrices() {
        val canBook = trainTripSeatResult != null && trainTripSeatResult!!.isCanBook
        if (canBook) {
            presenter?.searchTransferSeats(queryBean, searchKey, trainTripSeatResult)
        } else {
            searchTransferSeatsSuccess(null)
        }
    }

    private fun bindHeader() {
        binding?.llTrainTitle?.visibility = if (linkRoute != null) View.VISIBLE else View.GONE
        val routeType = queryBean.routeType

        binding?.tvTagTitle?.text = TravelUtils.getSegmentLabel(
            routeType,
            segmentIndex
        )
        // Hidden for one-way queries, where a segment tag has no meaning.
        binding?.tvTagTitle?.visibility =
            if (routeType == 0) View.GONE else View.VISIBLE
        binding?.tvDepartCity?.text = linkRoute?.departStationName
        binding?.tvArriveCity?.text = StringUtils.joinNonBlank(
            linkRoute?.arrivalStationName,
            queryBean.changeTitleKey
        )
        binding?.ibvTravelStandard?.visibility =
            TravelUtils.getVisibilityFromType(queryBean.travelType)

        val segmentCount = queryBean.segmentCount
        // Change mode always uses "Change". Otherwise, with segmentCount 2, segment 1 gets
        // "Choose" because a later segment follows, and segment 2 gets "Booking". With a single
        // segment it is always "Booking".
        bookLabel = if (queryBean.isTrainChange) {
            UiUtils.getStringOrEmpty(CoreR.string.Change)
        } else if (segmentCount > 1 && segmentCount > segmentIndex) {
            UiUtils.getStringOrEmpty(CoreR.string.Choose)
        } else {
            UiUtils.getStringOrEmpty(CoreR.string.Booking)
        }


        // Cleared before rebuilding so that repeated calls, such as AI results arriving after
        // `initData`, do not stack route views.
        binding?.llTrainRouteInfoView?.removeAllViews()
        if (linkRoute != null && linkRoute!!.isLinkRoute) {
            binding?.llTrainRouteInfoView
                ?.addView(TrainRouteViews.createLinkRouteDetailView(context, linkRoute))
            binding?.llTrainTransferInfoContainer?.visibility = View.VISIBLE
            // Re-applies the current pack-up state so the transfer area is drawn for the new
            // route.
            updatePackUp(packedUp)
        } else {
            binding?.llTrainTransferInfoContainer?.visibility = View.GONE
            if (linkRoute != null) {
                // The timetable dialog for a direct route takes its parameters from the whole
                // `linkRoute`.
                val segmentLabel = TravelUtils.getSegmentTypeText(
                    queryBean.routeType, segmentIndex
                )
                binding?.llTrainRouteInfoView?.addView(
                    TrainRouteViews.createRouteDetailView(
                        context,
                        linkRoute,
                        segmentLabel
                    ) { routeInfo ->
                        TrainTableTimeDialog(
                            context,
                            TrainGetTableTimeParams(linkRoute)
                        ).build()
                    }
                )
            }
        }
    }

    /**
     * Builds the tab for one leg of a linked route: an index label, plus a seat list whose
     * selection drives `refreshSeatPrices`.
     */
    @SuppressLint("ResourceType")
    private fun createRouteHeaderView(routeInfo: TrainRouteInfoEntity, index: Int): View {
        @SuppressLint("ResourceType")
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.u_view_train_query_tab_seats, null)
        val tabView = headerView.findViewById<TextView>(R.id.tv_tab_index)
        tabView.visibility = if (linkRoute != null && linkRoute!!.isLinkRoute) View.VISIBLE else View.GONE
        // In Chinese the localized "segment N" text is drawn vertically with line breaks between
        // characters; other languages show just the 1-based number, so index 0 shows "1".
        tabView.text = if (SettingsStore.isChinese()) StringUtils.addLineBreaksBetweenChars(
            UiUtils.getInt(CoreR.string.NoXSegment_x, index + 1)
        ) else (index + 1).toString()

        val seatListView = headerView.findViewById<RecyclerView>(R.id.rv_tab_seats)
        val seatAdapter = TrainSeatItemAdapter(snatchEnabled, routeInfo.seats)

        // 选中座位切换时，更新座位数据、刷新票价信息
        seatAdapter.setOnItemClickListener(
            OnItemClickListener { adapter, view, position ->
                val seats = routeInfo.seats ?: ArrayList()

                // A tap counts only if the position is in range and the seat either has tickets
                // left or snatch booking is enabled; other taps change nothing.
                if (seats.size > position && (snatchEnabled || seats[position].count > 0)) {
                    routeInfo.setSelectedSeatInfo(position)
                    seatAdapter.setNewData(routeInfo.seats)
                    refreshSeatPrices()
                }
            })

        val layoutManager: LinearLayoutManager
        // Null seats are treated as 1, giving a one-column grid.
        val seatCount = routeInfo.seats?.size ?: 1
        // With three seats in Chinese, the result is a three-column grid that fits the width. Four
        // or more seats, or any other language, use a horizontal scrolling row.
        if (seatCount <= 3 && SettingsStore.isChinese()) {
            layoutManager = GridLayoutManager(context, if (seatCount <= 0) 1 else seatCount)
        } else {
            layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
        }

        seatListView.layoutManager = layoutManager
        seatListView.setHasFixedSize(true)
        seatListView.isNestedScrollingEnabled = false
        seatListView.adapter = seatAdapter
        // Brings the preselected seat into view.
        layoutManager.smoothScrollToPosition(
            seatListView,
            RecyclerView.State(),
            routeInfo.selectedSeatPostion
        )

        return headerView
    }

    /**
     * The arrow points at 90° when collapsed and at -90° when expanded. For non-linked routes the
     * container is only emptied, since `bindHeader` keeps it hidden.
     */
    private fun updatePackUp(isPackUp: Boolean) {
        this.packedUp = isPackUp
        binding?.ivTrainDetails?.rotation = if (isPackUp) 90f else -90f
        val isLinkRoute = linkRoute != null && linkRoute!!.isLinkRoute
        binding?.llTrainTransferInfoView?.removeAllViews()
        if (isLinkRoute && isPackUp) {
            binding?.llTrainTransferInfoView?.addView(
                TrainRouteViews.createTransferSummaryView(
                    context,
                    linkRoute
                )
            )
        } else if (isLinkRoute) {
            binding?.llTrainTransferInfoView?.addView(
                TrainRouteViews.createTransferLinkView(context, linkRoute) { routeInfo ->
                    TrainTableTimeDialog(
                        context,
                        TrainGetTableTimeParams(routeInfo)
                    ).build()
                })
        }
    }

    /**
     * Jump types 1 and 2 need an official account, but only on the last segment (`segmentCount`
     * equals `segmentIndex`) when no account name is set. In that case the login flow runs, can be
     * skipped only for type 2, and continues to navigation when it finishes.
     */
    private fun proceedBooking(bookingJumpType: Int, selectedTrain: SelectedTrainBean?) {
        val requireAutoLogin =
            bookingJumpType == 1 || bookingJumpType == 2

        if (requireAutoLogin && queryBean.segmentCount == segmentIndex && StringUtils.isBlankOrNull(
                queryBean.selectOfficialUser?.accountName
            )
        ) {
            binding?.customEvnoFen?.supportSkip = bookingJumpType != 1
            binding?.customEvnoFen?.startLogin {
                navigateAfterSelect(selectedTrain)
            }
            return
        }

        navigateAfterSelect(selectedTrain)
    }

    /**
     * The selection is stored in `queryBean` at this segment and persisted before the next screen
     * starts, so that screen reads it from `SettingsStore`. If another segment follows, the list
     * opens for `segmentIndex` + 1; otherwise the booking screen opens.
     */
    private fun navigateAfterSelect(selectedTrain: SelectedTrainBean?) {
        val intent = Intent()
        queryBean?.setSelectTrainIndex(selectedTrain, segmentIndex)
        SettingsStore.put("TrainQueryKey1", queryBean)

        if (queryBean?.isNext(segmentIndex) == true) {
            intent.setClass(context, TrainQueryListNewActy::class.java)
            intent.putExtra("segmentIndex", segmentIndex + 1)
        } else {
            intent.setClass(context, TrainBookNewActy::class.java)
        }
        startActivity(intent)
    }

    /**
     * Returns views and state to their defaults: hidden sections, no route, an empty key, snatch
     * off, and collapsed with the arrow at 90°.
     */
    private fun resetViews() {
        binding?.llTrainTitle?.visibility = View.GONE
        binding?.tvTagTitle?.text = ""
        binding?.tvDepartCity?.text = ""
        binding?.tvArriveCity?.text = ""
        binding?.scContainer?.visibility = View.GONE
        binding?.llTrainRouteInfoView?.removeAllViews()
        binding?.llTrainTransferInfoContainer?.visibility = View.GONE
        binding?.llTrainTransferInfoView?.removeAllViews()
        binding?.llTabSeats?.visibility = View.GONE
        binding?.llTabSeats?.removeAllViews()
        binding?.rvPrice?.visibility = View.GONE
        binding?.rvPrice?.adapter = null
        linkRoute = null
        searchKey = ""
        trainTripSeatResult = null
        snatchEnabled = false
        packedUp = true
        binding?.ivTrainDetails?.rotation = 90f
    }

    /**
     * Forwards results to the account view, which uses them to complete its login flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding?.customEvnoFen?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Booking permission is checked once at creation from the query's travel type. A click
         * goes ahead only on the book button, outside the rapid-click window, and when the seat
         * item says it can be booked for this query.
         */
        private fun createSeatAdapter(acty: TrainQueryDetailsActy): BookSeatItemAdapter {
            val seatAdapter = BookSeatItemAdapter(
                PermissionsManage.canBook(
                    10,
                    acty.queryBean.travelType
                ) , ArrayList()
            )

            seatAdapter.setOnItemChildClickListener(
                OnItemChildClickListener { adapter, view, position ->
                    if (ClickDebouncer.isRapidClick() || view.id != R.id.tv_book) {
                        return@OnItemChildClickListener
                    }

                    val train = seatAdapter.getItem(position)
                    if (train != null && train.isCanBook(acty.queryBean)) {
                        val selectedTrain: SelectedTrainBean =
                            SelectedTrainBean(acty.searchKey, acty.linkRoute, train)
                        acty.proceedBooking(train.bookingJumpType, selectedTrain)
                    }
                })

            // Shares `rvPrice` with the price adapter; whichever adapter is created or assigned
            // last is the one displayed.
            acty.binding?.rvPrice?.layoutManager = LinearLayoutManager(acty.context)
            acty.binding?.rvPrice?.setHasFixedSize(true)
            acty.binding?.rvPrice?.isNestedScrollingEnabled = false
            acty.binding?.rvPrice?.adapter = seatAdapter
            return seatAdapter
        }

        /**
         * Unlike the seat adapter, the selection is built from the whole trip result with every
         * leg's chosen seat. A missing item falls back to jump type 0, which never triggers login.
         */
        private fun createPriceAdapter(acty: TrainQueryDetailsActy): BookPriceItemAdapter {
            val priceAdapter = BookPriceItemAdapter(
                PermissionsManage.canBook(
                    10,
                    acty.queryBean.travelType
                ) , ArrayList()
            )
            priceAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick()) {
                    return@OnItemChildClickListener
                }

                if (view.id == R.id.ll_book) {
                    val item = priceAdapter.getItem(position)
                    val selectedTrain = SelectedTrainBean(
                        acty.searchKey, acty.trainTripSeatResult, acty.linkRoute
                    )
                    acty.proceedBooking(item?.bookingJumpType ?: 0, selectedTrain)
                }
            })
            acty.binding?.rvPrice?.layoutManager = LinearLayoutManager(acty.context)
            acty.binding?.rvPrice?.setHasFixedSize(true)
            acty.binding?.rvPrice?.isNestedScrollingEnabled = false
            acty.binding?.rvPrice?.adapter = priceAdapter
            return priceAdapter
        }
    }
}
