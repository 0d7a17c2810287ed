/*
 * Drives the train booking and rescheduling form: it reads a saved query from SettingsStore, asks
 * the presenter for booking init data and fee quotes, and renders routes, snatch options, seat
 * picks, prices and the submit bar. Control flows from initData to presenter.getTrainBookInitInfo
 * and back through getTrainInitInfoSuccess, which stores changeInit, fills the form and completes
 * priceReady so that fee requests made earlier can run. Fee results land in reCalculateFeeSuccess,
 * which redraws prices and seat options through refreshAuthState. Submission runs
 * validateAndSubmit, then presenter.checkBooking, then a chain of dialogs (first booking,
 * itinerary conflict, check results, payment, enterprise sign, password). The chain ends in
 * presenter.submitOrder and submitOrderSuccess, which navigates and closes the screen.
 */
package com.module.unit.melvelin.business.home.train

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lib.app.core.tool.event.XEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.compose.BookingRewardsUI
import com.base.app.core.compose.BookingRewardsUiState
import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.other.SelectTimeEntity
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.SnatchDeadlineEntity
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainBookChangeInit
import com.base.app.core.model.entity.train.book.TrainCheckBookingResult
import com.base.app.core.model.entity.train.book.TrainSaveResult
import com.base.app.core.model.entity.train.book.TrainSeatRowEntity
import com.base.app.core.model.entity.train.book.TrainSeatSectionEntity
import com.base.app.core.model.entity.train.book.TrainSeatSelectEntity
import com.base.app.core.model.entity.train.order.TrainPassengerEntity
import com.base.app.core.model.entity.train.price.TrainChargeNewResult
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.entity.vetting.VettingTemplateBean
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.train.SnatchInfoParams
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.model.params.train.TrainCheckBookParams
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.model.params.train.ZalraLioParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.lib.app.core.extensions.isFastDoubleClick
import com.custom.extensions.setComposeContent
import com.custom.util.ClickDebouncer
import com.custom.util.XUtils
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R as MelvelinR
import com.module.unit.melvelin.business.base.BaseBookHsActivity
import com.module.unit.melvelin.business.home.train.adapter.SnatchDeadlineAdapter
import com.module.unit.melvelin.business.home.train.adapter.TrainSeatSelectAdapter
import com.module.unit.melvelin.databinding.ActyTrainBookNewBinding
import com.module.unit.melvelin.dialog.home.alipay.code.AlipayCodeDialog
import com.module.unit.melvelin.dialog.home.book.PaymentItemDialog
import com.module.unit.melvelin.dialog.home.book.ReasonAlertDialog
import com.module.unit.melvelin.dialog.home.book.ScheduleConflictDialog
import com.module.unit.melvelin.dialog.home.train.EvnoFenPassengerListDialog
import com.module.unit.melvelin.dialog.home.train.TrainInfoDialog
import com.module.unit.melvelin.dialog.home.train.TrainSnatchCodesDialog
import com.module.unit.melvelin.dialog.home.train.TrainSnatchDateDialog
import com.module.unit.melvelin.dialog.home.train.TrainSnatchSeatsDialog
import com.module.unit.melvelin.dialog.home.train.TrainTableTimeDialog
import com.module.unit.melvelin.dialog.home.train.book.TrainFirstBookDialog
import com.module.unit.melvelin.dialog.vetting.VettingTemplateDialog
import com.module.unit.melvelin.mvp.presenter.train.TrainBookNewPresenter
import com.lib.app.core.widget.HsAlertDialog
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.module.unit.melvelin.mvp.contract.train.TrainBookNewContract
import com.lib.app.core.event.MessageEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import router.OaNavigator
import router.OrderNavigator
import app.navigation.OrderRouter
import app.richtext.ClickableLinkSpan
import app.richtext.TextSpanFactory
import com.base.app.core.widget.calendar.util.DateTools
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import app.flight.ui.TrainRouteViews

/**
 * The shown code takes its input only from SettingsStore through queryBean, not from the launching
 * Intent.
 */
@Route(path = "/train/query/book")
class TrainBookNewActy :
    BaseBookHsActivity<ActyTrainBookNewBinding, TrainBookNewPresenter>(MelvelinR.layout.acty_train_book_new),
    TrainBookNewContract.View {

    /**
     * Booking init result, null until getTrainInitInfoSuccess runs. While it is null, the submit
     * button only expands the price details, fee requests wait on priceReady, and refreshAuthState
     * builds no seat rows.
     */
    private var changeInit: TrainBookChangeInit? = null

    /**
     * Latest fee quote. It comes from reCalculateFeeSuccess, or from the init result when no quote
     * has arrived yet, and refreshAuthState builds the price breakdown from it.
     */
    private var chargeInfo: TrainChargeNewResult? = null      //预订服务费用
    /**
     * Total shown in the bottom bar and sent as the order total. refreshAuthState sets it only
     * when a quote and at least one passenger exist; otherwise it keeps its earlier value.
     */
    private var totalPrice = 0.0

    /**
     * Loaded on first access from SettingsStore under "TrainQueryKey1", falling back to a fresh
     * QueryTrainBean. The account callback in initEvent writes it back under the same key, so the
     * stored copy follows the account chosen here.
     */
    val queryBean: QueryTrainBean by lazy {
        SettingsStore.get("TrainQueryKey1", QueryTrainBean())
    }   //查询数据

    // 抢票日期、车次、座位
    val snatchContainer: LinearLayout by bindView(MelvelinR.id.ll_train_snatch_container)
    val snatchView: LinearLayout by bindView(MelvelinR.id.ll_train_snatch_view)
    val snatchDateLayout: LinearLayout by bindView(MelvelinR.id.ll_train_snatch_date)
    val snatchDateText: TextView by bindView(MelvelinR.id.tv_train_snatch_date)
    val snatchCodeLayout: LinearLayout by bindView(MelvelinR.id.ll_train_snatch_code)
    val snatchCodeText: TextView by bindView(MelvelinR.id.tv_train_snatch_code)
    val snatchSeatsLayout: LinearLayout by bindView(MelvelinR.id.ll_train_snatch_seats)
    val snatchSeatsText: TextView by bindView(MelvelinR.id.tv_train_snatch_seats)
    /**
     * Trains picked in TrainSnatchCodesDialog. The dialog callback replaces the whole list, and
     * every snatch request reads train codes and route IDs from it.
     */
    private var snatchTrains: List<TrainLinkRouteEntity> = ArrayList()
    /**
     * Seat sections for the picked trains, filled by getSnatchTrainSeatsSuccess. While it is
     * empty, tapping the seat row fetches sections instead of opening the dialog.
     */
    private var snatchSeats: MutableList<TrainSeatSectionEntity> = ArrayList()
    /**
     * Candidate snatch dates with their selected flags. It is seeded from bookInit.snatchDateList
     * and replaced by the date dialog's result.
     */
    private val snatchDates: MutableList<SelectTimeEntity> = ArrayList()

    // 抢票时间
    val snatchDeadlineLayout: LinearLayout by bindView(MelvelinR.id.ll_train_snatch_deadline)
    val snatchDeadlineList: RecyclerView by bindView(MelvelinR.id.rv_train_snatch_deadline)
    /**
     * Builds the deadline choices from the outbound departure time: a threshold is added only if
     * departure is later than now plus that many minutes, and the 30-minute entry starts selected.
     * Example: a departure 90 minutes away passes the 30 and 60 checks but not 120, giving 10, 30
     * (selected) and 60. A departure 20 minutes away, or no departure time, yields an empty list,
     * and the deadline section stays hidden.
     */
    val snatchDeadlines: MutableList<SnatchDeadlineEntity> by lazy {
        mutableListOf<SnatchDeadlineEntity>().apply {
            val start = queryBean.selectedRouteGo?.departureDateTime
            if (StrUtil.isNotEmpty(start)) {
                val time = DateTools.convertToMillis(start)
                // The 10-minute entry shares the 30-minute check, so both entries appear or
                // neither does.
                if (time > DateTools.currentTimeAddMin(30)) {
                    add(
                        SnatchDeadlineEntity(
                            10,
                            ResUtils.getIntX(R.string.SnatchDeadlineMinute_x, 10)
                        )
                    )
                    add(SnatchDeadlineEntity(
                        30,
                        ResUtils.getIntX(R.string.SnatchDeadlineMinute_x, 30)
                    ).apply {
                        isSelected = true
                    })
                }
                if (time > DateTools.currentTimeAddMin(60)) {
                    add(SnatchDeadlineEntity(
                        60,
                        ResUtils.getIntX(R.string.SnatchDeadlineHour_x, 1)
                    ))
                }
                if (time > DateTools.currentTimeAddMin(120)) {
                    add(SnatchDeadlineEntity(
                        120,
                        ResUtils.getIntX(R.string.SnatchDeadlineHour_x, 2)
                    ))
                }
                if (time > DateTools.currentTimeAddMin(180)) {
                    add(SnatchDeadlineEntity(
                        180,
                        ResUtils.getIntX(R.string.SnatchDeadlineHour_x, 3)
                    ))
                }
            }
        }
    }
    /**
     * Creating the adapter also wires the horizontal RecyclerView. Its only first access is in
     * refreshRouteSection, after the layout exists.
     */
    val snatchDeadlineAdapter: SnatchDeadlineAdapter by lazy {
        val acty = this@TrainBookNewActy
        SnatchDeadlineAdapter(mutableListOf()).apply {
            // A tap marks only the tapped index selected and clears every other entry, so
            // getSnatchDeadline sees at most one selection. The adapter is then reloaded from the
            // same list.
            setOnItemClickListener { _, _, position ->
                ClickDebouncer.checkRapidClick {
                    var index = 0
                    for (deadline in acty.snatchDeadlines) {
                        deadline.isSelected = index == position
                        index++
                    }
                    this.setNewData(acty.snatchDeadlines)
                }
            }
            acty.snatchDeadlineList.layoutManager =
                LinearLayoutManager(acty.context2).apply { orientation = LinearLayoutManager.HORIZONTAL }
            acty.snatchDeadlineList.setHasFixedSize(true)
            acty.snatchDeadlineList.isNestedScrollingEnabled = false
            acty.snatchDeadlineList.adapter = this
        }
    }

    // 乘客、座位信息
    private var selectedSeats: MutableList<TrainSeatSelectEntity> = ArrayList()
    /**
     * Seat rows that refreshAuthState rebuilds from changeInit for the current passenger count.
     */
    private var seatRows: MutableList<TrainSeatRowEntity> = ArrayList()
    /**
     * Traveler count recorded at the last seat pick. refreshAuthState clears all picks when the
     * current traveler count differs from it.
     */
    private var passengerCount = 0

    /**
     * Lazily created on first use, which also attaches it to rvSelectSeat; refreshAuthState and
     * toggleSeatSelection are its users.
     */
    val seatAdapter: TrainSeatSelectAdapter by lazy {
        val acty = this@TrainBookNewActy
        TrainSeatSelectAdapter(mutableListOf()).apply {
            // Each seat checkbox id maps to one seat letter. The traveler count and the adapter's
            // seat count for the tapped row's trip are read at tap time and passed to
            // toggleSeatSelection.
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as TrainSeatRowEntity?
                if (item != null) {
                    val passengerCountCurrent = acty.selectedTravelers.size
                    val seatCountCurrent =
                        getTripSeatCount(item.isBackTrip)
                    when (view.id) {
                        MelvelinR.id.cb_seat_a -> acty.toggleSeatSelection(
                            item,
                            passengerCountCurrent,
                            seatCountCurrent,
                            "A"
                        )

                        MelvelinR.id.cb_seat_b -> acty.toggleSeatSelection(
                            item,
                            passengerCountCurrent,
                            seatCountCurrent,
                            "B"
                        )

                        MelvelinR.id.cb_seat_c -> acty.toggleSeatSelection(
                            item,
                            passengerCountCurrent,
                            seatCountCurrent,
                            "C"
                        )

                        MelvelinR.id.cb_seat_d -> acty.toggleSeatSelection(
                            item,
                            passengerCountCurrent,
                            seatCountCurrent,
                            "D"
                        )

                        MelvelinR.id.cb_seat_f -> acty.toggleSeatSelection(
                            item,
                            passengerCountCurrent,
                            seatCountCurrent,
                            "F"
                        )
                    }
                }
            }
            acty.binding.rvSelectSeat.layoutManager = LinearLayoutManager(acty.context2)
            acty.binding.rvSelectSeat.isNestedScrollingEnabled = false
            acty.binding.rvSelectSeat.adapter = this
        }
    }

    /**
     * Completed by getTrainInitInfoSuccess once a non-null init result has been applied; fee
     * requests made earlier suspend on it in reGetPriceAndSetting. A CompletableDeferred completes
     * only once, so later complete calls change nothing.
     */
    private val priceReady = CompletableDeferred<Unit>()

    /**
     * Uses the return leg when one is selected, so a round trip reports the return departure.
     * Otherwise it uses the outbound leg, or an empty string when neither leg exists.
     */
    override fun getDepartDate(): String {
        val routeBack = queryBean.selectedRouteBack
        if (routeBack != null) {
            return routeBack.departureDateTime
        }
        return queryBean.selectedRouteGo?.departureDateTime ?: ""
    }


    /**
     * Follows the same precedence as getDepartDate, but for arrival times.
     */
    override fun getArriveDate(): String {
        val routeBack = queryBean.selectedRouteBack
        if (routeBack != null) {
            return routeBack.arrivalDateTime
        }
        return queryBean.selectedRouteGo?.arrivalDateTime ?: ""
    }

    /**
     * Calls setAllChecked(true), then scrolls so that the target's top sits bottomBarH pixels
     * below the visible top. The scroll Y is view.top minus the offset: a top of 1500 with an
     * offset of 400 scrolls to 1100. Passing 0 puts the view at the very top.
     */
    private fun scrollToView(view: View?, bottomBarH: Int = XUtils.getScreenHeight(0.2)) {
        setAllChecked(true)
        val top = view?.top ?: 0
        binding.nsvContainer.smoothScrollTo(0, top - bottomBarH)
    }

    override fun createBinding(): ActyTrainBookNewBinding {
        return ActyTrainBookNewBinding.inflate(layoutInflater)
    }
    override fun createPresenter(): TrainBookNewPresenter {
        return TrainBookNewPresenter()
    }

    override fun setAllChecked(isCheck: Boolean) {
        super.setAllChecked(isCheck)
    }

    /**
     * Puts every section into its empty state before data arrives. getTrainInitInfoSuccess,
     * refreshRouteSection and refreshAuthState later reveal the parts that apply.
     */
    override fun initEvent() {
        val acty = this@TrainBookNewActy

        binding.customTravelerSelect.setScrollView(binding.nsvContainer)
        binding.customTravelerSelect.setTravelerSubTitleShow(!acty.isChangeMode())
        binding.llTipContainer.visibility = View.GONE
        binding.llTrainOriginContainer.visibility = View.GONE
        binding.llTrainOriginView.removeAllViews()
        binding.tvChangeTag.visibility = View.GONE
        binding.llTrainContainer.visibility = View.GONE
        binding.llTrainDetailsSkip.visibility = View.GONE
        binding.llTrainDetailsView.removeAllViews()
        binding.llTrainTransferView.visibility = View.GONE
        binding.llTrainTransferView.removeAllViews()

        // The account picker can be edited only when booking, not when rescheduling.
        val editable = !acty.isChangeMode()
        binding.customEvnoFen.visibility = View.GONE
        // When the chosen account has a non-empty id, it is saved into queryBean, persisted and
        // announced with a MessageEvent. The fee is recalculated in either case, and the two
        // omitted arguments take the defaults of the overridden declaration.
        binding.customEvnoFen.bindAccount(
            acty.context2,
            editable,
            1
        ) { account: EvnoFenEntity? ->
            if (StrUtil.isNotEmpty(account?.accountId)) {
                acty.queryBean.selectOfficialUser = account
                SettingsStore.put("TrainQueryKey1", acty.queryBean)
                XEventBus.getDefault().post(MessageEvent())
            }
            acty.reGetPriceAndSetting(false, false)
        }

        snatchContainer.visibility = View.GONE
        snatchDeadlineLayout.visibility = View.GONE
        binding.llBookNoticeContainer.setOnClickListener {
            binding.cbBookNotice.isChecked = !binding.cbBookNotice.isChecked
        }

        // The composable reads rewardsState, so assigning a new state in reCalculateFeeSuccess
        // recomposes this view. The composition is disposed with the view tree's lifecycle.
        binding.composeBookingRewards.apply {
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setComposeContent {
                BookingRewardsUI(
                    state = rewardsState,
                    onAction = {
                        presenter.loadLxdRule()
                    }
                )
            }
        }
        binding.llSelectSeatContainer.visibility = View.GONE
        binding.llAcceptNoSeat.visibility = View.GONE
        binding.llAcceptNoSeat.setOnClickListener {
            binding.cbAcceptNoSeat.isChecked = !binding.cbAcceptNoSeat.isChecked
        }
        // Colors the quiet-coach key phrase inside the longer quiet-coach text with the theme
        // color.
        TextSpanFactory.newBuilder(ResUtils.getString(R.string.TrainPreferQuietCoach))
            .applyColor(ResUtils.getString(R.string.TrainQuietCoachKey), ContextCompat.getColor(context2, WidgetR.color.color_theme_300))
            .applyTo(binding.tvQuietCoach)
        binding.llQuietCoach.visibility = View.GONE
        binding.llQuietCoach.setOnClickListener {
            binding.cbQuietCoach.isChecked = !binding.cbQuietCoach.isChecked
        }

        // The date dialog opens on the current snatchDates. Its result replaces that list before
        // the summary texts and the fee are refreshed.
        snatchDateLayout.isFastDoubleClick {
            TrainSnatchDateDialog(acty.context2) { dates ->
                acty.apply {
                    snatchDates.clear()
                    snatchDates.addAll(dates)
                    refreshSnatchViews()
                }
            }
                .showDates(snatchDates)
        }
        snatchCodeText.text = ""
        snatchCodeLayout.isFastDoubleClick {
            showSnatchCodes()
        }
        // Opens the seat dialog when sections are loaded. Otherwise it requests them with isShow
        // true, so getSnatchTrainSeatsSuccess opens the dialog when they arrive.
        snatchSeatsLayout.isFastDoubleClick {
            if (snatchSeats.size > 0) {
                showSnatchSeats()
            } else {
                presenter.getSnatchTrainSeats(
                    queryBean,
                    snatchTrains,
                    getSelectedSeatTypeCodes(false),
                    true
                )
            }
        }
        binding.bottomPriceDetails.visibility = View.VISIBLE
        // Title and button text depend on change mode here; refreshAuthState later resets the
        // button text, taking book type into account as well.
        binding.bottomPriceDetails.setTtile(ResUtils.getString(if (isChangeMode()) R.string.ChangeDetails_1 else R.string.PriceDetails))
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.visibility = View.VISIBLE
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.setButton(ResUtils.getString(if (isChangeMode()) R.string.SubmitOrderForChange_1 else R.string.SubmitOrder))
        // The button expands the price details and starts validation only once changeInit has
        // loaded.
        binding.bottomPriceNextStep.setNextStepListener { _ ->
            binding.bottomPriceDetails.toggleDetails(true)

            if (acty.changeInit != null) {
                acty.hideKeyboard()
                validateAndSubmit()
            }
        }
    }

    /**
     * Change mode comes solely from queryBean.isTrainChange. It switches titles, stops
     * reGetPriceAndSetting from requesting fees, hides the seat and quiet-coach options, and takes
     * travelers from the init result.
     */
    fun isChangeMode(): Boolean {
        return queryBean.isTrainChange
    }

    /**
     * In booking mode, travelers come straight from queryBean.beforeTravelers when an apply code
     * is present, and from presenter.quickFrequentTraveler otherwise. In change mode they arrive
     * later through getTrainInitInfoSuccess. The route section is drawn before the init request is
     * sent.
     */
    override fun initData() {
        val acty = this@TrainBookNewActy
        acty.apply {
            if (isChangeMode()) {
                binding.topBarContainer.setTitle(
                    HsUtil.getTravelTitle(getBookType(), ResUtils.getString(R.string.ApplyReschedule_1))
                )
            } else {
                binding.topBarContainer.setTitle(
                    HsUtil.getTravelTitle(getBookType(), ResUtils.getString(R.string.BookTrain))
                )
                val beforeTravelers = queryBean.beforeTravelers?.toMutableList() ?: ArrayList()
                if (StrUtil.isNotEmpty(getBookApplyCode())) {
                    super.setTravelers(beforeTravelers, false)
                } else {
                    presenter.quickFrequentTraveler(getBookType(), getRescheduleType(), beforeTravelers)
                }
            }
            refreshRouteSection()
            presenter.getTrainBookInitInfo(queryBean)
        }
    }

    /**
     * Lets the base class handle the result first, then passes it on to the account view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.customEvnoFen.onActivityResult(requestCode, resultCode, data)
    }


    override fun getPageTitle(): String {
        return binding.topBarContainer.getTitle() ?: ""
    }

    /**
     * The book type is queryBean.travelType. The value 1 adds a confirmation before checkBooking,
     * shows the GoToPay label, uses the default pay type and submits without the payment dialog.
     */
    override fun getBookType(): Int {
        return queryBean.travelType
    }


    /**
     * Returns -16 in change mode and 10 otherwise. The value feeds the auth-code params,
     * travel-standard requests, the vetting template and the payment dialog.
     */
    override fun getRescheduleType(): Int {
        return if (isChangeMode()) -16 else 10
    }

    /**
     * Segments are added only when querySegmentList is non-null; the travelers are the current
     * selection.
     */
    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val params = CheckAuthCodeSettingsParams(getRescheduleType())
        if (queryBean.querySegmentList != null) {
            params.setSegment(queryBean.querySegmentList)
        }
        params.setTravelers(selectedTravelers)
        return params
    }

    override fun getTravelerMode(): Int {
        return 9
    }

    /**
     * A non-empty code sets the OA flag on the order and skips the frequent-traveler lookup in
     * initData.
     */
    override fun getBookApplyCode(): String {
        return queryBean.oaAuthCode ?: ""
    }


    // 预订须知
    override fun showBookNotice(pageInfo: StaticPageInfoResult?) {
        // Each static page whose title appears in the notice becomes a link over the title's first
        // occurrence only, because indexOf is used. Example: a title of length 5 found at index 12
        // spans 12 to 17. A null pageInfo leaves tvWarn untouched.
        if (pageInfo != null) {
            binding.cbBookNotice.isChecked = pageInfo.isChecked
            SpannableStringBuilder(pageInfo.bookNotice).apply {
                for (item in pageInfo.staticPageList) {
                    if (pageInfo.bookNotice.contains(item.title)) {
                        val index = pageInfo.bookNotice.indexOf(item.title)
                        val end = item.title.length + index
                        setSpan(
                            ClickableLinkSpan(
                                { _ ->
                                    if (!ClickDebouncer.isRapidClick()) {
                                        // Opens the page's URL only when isRapidClick reports
                                        // false.
                                        HWebViweDialog(context2, item.url).build()
                                    }
                                },
                                ContextCompat.getColor(this@TrainBookNewActy.context2, WidgetR.color.color_theme_300),
                                ContextCompat.getColor(this@TrainBookNewActy.context2, WidgetR.color.transparent)
                            ), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                binding.tvWarn.text = this
                binding.tvWarn.visibility = View.VISIBLE
                // LinkMovementMethod routes touches to the clickable spans; without it the links
                // render but do not respond.
                binding.tvWarn.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Rebuilds the trip header in one of three modes. Snatch mode shows one outbound view that
     * opens the timetable dialog, plus the deadline picker. Transfer mode shows a head view and
     * one numbered view per leg, and the default mode shows one head view per query segment. The
     * details and notice-title listeners are set again on every call.
     */
    fun refreshRouteSection() {
        val acty = this@TrainBookNewActy
        acty.apply {
            binding.llTrainContainer.visibility = View.VISIBLE
            binding.vTicketRestrictions.visibility = View.VISIBLE
            if (queryBean.isSnatch()) {
                snatchContainer.visibility = View.VISIBLE
                snatchView.removeAllViews()
                snatchView.addView(
                    TrainRouteViews.createSnatchView(
                        context2,
                        queryBean.selectedRouteGo
                    ) {
                        TrainTableTimeDialog(
                            context2, TrainGetTableTimeParams(queryBean.selectedRouteGo)
                        ).build()
                    })
                // Ticket restrictions and the deadline picker appear only when at least one
                // deadline fits before departure.
                binding.vTicketRestrictions.visibility = if (snatchDeadlines.size > 0)  View.VISIBLE else  View.GONE
                snatchDeadlineLayout.visibility =
                    if (snatchDeadlines.size > 0)  View.VISIBLE else  View.GONE
                snatchDeadlineAdapter.setNewData(snatchDeadlines)
            } else if (queryBean.isTransfer) {
                // getSelectedTrain(1) supplies the head view and the leg list for transfer mode; a
                // null train leaves the leg list empty.
                val trainBean = queryBean.getSelectedTrain(1)
                binding.llTrainDetailsSkip.visibility = View.VISIBLE
                binding.tvChangeTag.visibility = View.GONE
                binding.llTrainDetailsView.removeAllViews()
                binding.llTrainDetailsView.addView(
                    TrainRouteViews.createTransferHeadView(
                        context2,
                        trainBean
                    )
                )
                binding.llTrainTransferView.visibility = View.VISIBLE
                binding.llTrainTransferView.removeAllViews()
                // Legs are numbered from 1 because the counter is incremented before use.
                var i = 0
                for (selectRouteBean in trainBean?.routeList ?: ArrayList()) {
                    binding.llTrainTransferView.addView(
                        TrainRouteViews.createTransferView(
                            context2,
                            ++i,
                            selectRouteBean
                        )
                    )
                }
            } else {
                binding.llTrainDetailsSkip.visibility = View.VISIBLE
                // The change tag appears only for a reschedule.
                binding.tvChangeTag.visibility = if (isChangeMode())  View.VISIBLE else  View.GONE
                binding.llTrainDetailsView.removeAllViews()
                val routeType = queryBean.routeType
                for (selectRouteBean in queryBean.querySegmentList ?: ArrayList()) {
                    binding.llTrainDetailsView.addView(
                        TrainRouteViews.createBookHeadView(
                            context2,
                            routeType,
                            selectRouteBean
                        )
                    )
                }
            }
            // Both listeners are replaced on each call, so repeated refreshes do not stack
            // handlers.
            binding.llTrainDetailsSkip.setOnClickListener { _ ->
                ClickDebouncer.checkRapidClick {
                    TrainInfoDialog(context2, queryBean).build()
                }
            }
            binding.tvBookNoticeTitle.setOnClickListener {
                ClickDebouncer.checkRapidClick {
                    HWebViweDialog(context2, ApiHost.buildTrainBookNoticeURL()).build()
                }
            }
        }
    }

    /**
     * Updates the three summary texts, then reloads traveler data. reGetPriceAndSetting reads these
     * same snatch fields to build its fee request, so they must be set first.
     */
    fun refreshSnatchViews(isLoading: Boolean = false) {
        // Each summary joins display values with "/": two selected seat types named First and
        // Second read First/Second. The fee request uses the codes and ymd values of the same
        // selections instead.
        snatchDateText.text = StrUtil.join("/", getSelectedSnatchDates(true))
        snatchSeatsText.text = StrUtil.join("/", getSelectedSeatTypeCodes(true))
        snatchCodeText.text = StrUtil.join(
            "/",
            ArrayList<String>().apply {
                for (bean in snatchTrains) {
                    add(bean.trainCode)
                }
            }
        )
        // isLoading is passed on to the fee request. It is true from the seat dialog and false
        // from the date dialog, the code dialog and a seat fetch result.
        reGetPriceAndSetting(false, isLoading)
    }


    /**
     * Redraws everything that depends on the fee quote and the traveler list: the price breakdown,
     * button label, total and seat options. It runs after every quote and after init, so
     * changeInit or chargeInfo may be null here.
     */
    override fun refreshAuthState() {
        val passengerList = buildPassengers()
        binding.bottomPriceDetails.detailsShowContainer().apply {
            removeAllViews()
            // Breakdown rows appear only when a quote exists and at least one passenger is
            // selected. They show the group header, its items, then any Lxd items, each of which
            // loads the Lxd rule on tap.
            if (chargeInfo != null && passengerList.size > 0) {
                val priceGroupInfo = chargeInfo?.buildPriceGroup()
                if (priceGroupInfo != null) {
                    addView(HsPriceViewFactory.createPriceGroupView(context2, priceGroupInfo))
                    if (priceGroupInfo.itemList != null && priceGroupInfo.itemList.size > 0) {
                        for (priceItem in priceGroupInfo.itemList) {
                            addView(HsPriceViewFactory.createPriceItemView(
                                context2,
                                priceItem
                            ))
                        }
                    }
                }
                val lxdList = chargeInfo?.buildLxd() ?: ArrayList()

                if (lxdList.size > 0) {
                    for (priceItem in lxdList) {
                        addView(HsPriceViewFactory.createPriceItemView(
                            context2,
                            priceItem
                        ) { presenter.loadLxdRule() })
                    }
                }
                // The group price becomes the total; a missing group gives 0.0.
                totalPrice = priceGroupInfo?.price ?: 0.0
            }
        }

        when {
            // Label precedence: change mode first, then book type 1, then the plain submit label.
            isChangeMode() -> binding.bottomPriceNextStep.setButton(
                ResUtils.getString(R.string.SubmitOrderForChange_1)
            )

            getBookType() == 1 -> binding.bottomPriceNextStep.setButton(
                ResUtils.getString(R.string.GoToPay)
            )

            else -> binding.bottomPriceNextStep.setButton(ResUtils.getString(R.string.SubmitOrder))
        }
        // With no passengers the bar shows "--" and hides the currency symbol.
        if (passengerList.size > 0) {
            binding.bottomPriceNextStep.setTotalPrice(totalPrice)
        } else {
            binding.bottomPriceNextStep.setPriceWithPrefix("--")
        }
        binding.bottomPriceNextStep.setShowCurrencySymbol(passengerList.size > 0)
        binding.bottomPriceNextStep.setShowPrice(true)
        // The "total amount" title appears only once a quote exists.
        if (chargeInfo == null) {
            binding.bottomPriceNextStep.setPriceTitle("")
        } else {
            binding.bottomPriceNextStep.setPriceTitle(ResUtils.getString(R.string.TotalAmount))
        }
        binding.bottomPriceDetails.resetDetails()

        // Clears the seat picks when the traveler count differs from the count saved at the last
        // pick, so picks made for two travelers do not carry over to three.
        if (passengerCount != passengerList.size) {
            selectedSeats = ArrayList()
        }

        // Rows are built from changeInit for the current passenger count. Before init they are
        // empty, which hides seat selection.
        seatRows =
            changeInit?.buildSeatRowList(
                isChangeMode(),
                queryBean.isTransfer,
                passengerList.size
            ) ?: ArrayList()
        seatAdapter.updateSelect(seatRows, selectedSeats)
        // Seat picking appears only outside change mode, with 1 to 5 passengers and at least one
        // row. For example, 6 passengers hide it.
        val showSeat =
            !isChangeMode() && passengerList.size >= 1 && passengerList.size < 6 && seatRows.size > 0
        val showStandingSeat =
            !isChangeMode() && changeInit?.isDisplayAcceptStandingSeat == true
        val officialUsername = binding.customEvnoFen.getAccountName()
        // Quiet-coach support depends on the chosen account name, so switching accounts can show
        // or hide the option at the next refresh.
        val showQuietSeat = !isChangeMode() && changeInit?.isSupportChooseAdvanceQuietCoach(
            officialUsername
        ) == true

        binding.llSelectSeat.visibility = if (showSeat)  View.VISIBLE else  View.GONE
        binding.tvSeatTicketExplain.visibility = if (showSeat)  View.VISIBLE else  View.GONE
        binding.llAcceptNoSeat.visibility = if (showStandingSeat)  View.VISIBLE else  View.GONE
        binding.llQuietCoach.visibility = if (showQuietSeat)  View.VISIBLE else  View.GONE
        // INVISIBLE keeps the divider's space when seats are hidden, unlike the GONE used for the
        // other views.
        binding.vSeatCheckboxLine.visibility = if (showSeat)  View.VISIBLE else View.INVISIBLE
        binding.llSeatCheckboxContainer.visibility =
            if (showStandingSeat || showQuietSeat) View.VISIBLE else  View.GONE
        // The container shows when any of the three options applies.
        binding.llSelectSeatContainer.visibility =
            if (showSeat || showStandingSeat || showQuietSeat) View.VISIBLE else  View.GONE
    }

    /**
     * Wraps each traveler in a TrainPassengerEntity, using the current selection when no list is
     * given. An empty selection yields an empty list.
     */
    private fun buildPassengers(travelerList: List<TravelerEntity>? = null): List<TrainPassengerEntity> {
        val list = travelerList ?: selectedTravelers
        return mutableListOf<TrainPassengerEntity>().apply {
            for (traveler in list) {
                add(
                    TrainPassengerEntity(
                        traveler
                    )
                )
            }
        }
    }

    /**
     * Reads whether the details background is showing before calling toggleDetails(true), and
     * returns that earlier state.
     */
    override fun isUnfilledWarningEnabled(): Boolean {
        val showing = !binding.bottomPriceDetails.isBackgroundHidden()
        binding.bottomPriceDetails.toggleDetails(true)
        return showing
    }

    /**
     * Stores the quote and builds a new rewards state, which recomposes the rewards view. It then
     * refreshes the limits and the price area; refreshAuthState must run after chargeInfo is set.
     */
    override fun reCalculateFeeSuccess(chargeInfoResult: TrainChargeNewResult?) {
        chargeInfo = chargeInfoResult
        rewardsState = BookingRewardsUiState().fromSession(chargeInfo?.bookingRewards)
        refreshLimitCondition()
        refreshAuthState()
    }

    /**
     * Quick traveler selection is offered only when booking, not when rescheduling.
     */
    override fun isQuickSelectMode(): Boolean {
        return !isChangeMode()
    }

    /**
     * Applies the init result. In change mode the account view shows only when there is a default
     * official user name, the apply code and original route are filled in, and travelers come from
     * the result. In booking mode, officialUserType 0 hides the account view and 1 allows skipping
     * it. A null bookInit still sets changeInit to null and runs the shared settings, but leaves
     * priceReady incomplete.
     */
    override fun getTrainInitInfoSuccess(bookInit: TrainBookChangeInit?) {
        val acty = this@TrainBookNewActy
        acty.apply {
            changeInit = bookInit
            if (isChangeMode()) {
                binding.customEvnoFen.visibility =
                    if (StrUtil.isNotEmpty(bookInit?.defaultOfficialUser?.officialUsername)
                    )  View.VISIBLE else  View.GONE
                binding.customEvnoFen.setOfficialUser(
                    bookInit?.defaultOfficialUser
                )
                // The saved apply code is shown together with the base class's isApplyCodeValid
                // flag.
                binding.customApplyCode.setDefaultApplyCode(bookInit?.authorizationCode, isApplyCodeValid)
                showOriginRoute(bookInit?.originRoute)
                super.setTravelers(
                    bookInit?.getChangeTravelers(
                        getBookType(), getRescheduleType()
                    ), true
                )
                binding.llContactSelect.visibility = View.GONE
            } else {
                binding.customEvnoFen.visibility =
                    if (bookInit?.officialUserType == 0
                    )  View.GONE else  View.VISIBLE
                binding.customEvnoFen.setOfficialUser(
                    bookInit?.defaultOfficialUser
                )
                // Only officialUserType 1 lets the user skip the account; the value 2 is enforced
                // in validateAndSubmit.
                binding.customEvnoFen.supportSkip = bookInit?.officialUserType == 1
                binding.llContactSelect.visibility = View.VISIBLE
            }

            bindBookSettings(bookInit)
            binding.customOtherInfo.setBusinessItemByType(1, bookInit?.customItem)
            // Takes the init quote only when no recalculated quote has arrived, so a newer result
            // is not overwritten.
            if (chargeInfo == null) {
                reCalculateFeeSuccess(bookInit?.chargeInfo)
            }
            if (bookInit != null) {
                snatchDates.clear()
                snatchDates.addAll(bookInit.snatchDateList)
                initDefaultContact(bookInit.defaultContact)
                val remindList = bookInit.bookRemind?.remindList ?: ArrayList()
                // The reminder sheet opens by itself only when the remind block asks for a prompt
                // and has items; tapping the tip bar opens it again.
                if (bookInit.bookRemind != null && bookInit.bookRemind.isPrompt && remindList.size > 0) {

                    RemindBottomNewDialog(context2)
                        .withTitle(ResUtils.getString( if (isChangeMode()) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook))
                        .showReminders( StrUtil.buildList( remindList))

                }
                binding.llTipContainer.visibility =
                    if (remindList.size > 0) View.VISIBLE else  View.GONE
                binding.tvTip.text = bookInit.bookRemind?.remindItemStr ?: ""
                binding.llTipContainer.setOnClickListener {
                    if (remindList.size > 0) {
                        ClickDebouncer.checkRapidClick {
                            RemindBottomNewDialog(context2)
                                .withTitle(ResUtils.getString(if (isChangeMode()) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook))
                                .showReminders(StrUtil.buildList(remindList))
                        }
                    }
                }
                // Redraws the price area and seat options now that changeInit supplies seat rows
                // and option flags.
                refreshAuthState()
                // Releases any fee recalculation waiting in reGetPriceAndSetting. This must come
                // after changeInit is set and refreshAuthState has run.
                acty.priceReady.complete(Unit)
            }
        }
    }

    /**
     * Builds fee params from the query, account, apply code, travelers and snatch selections, then
     * asks the presenter to recalculate; change mode skips all of this. The snatch block matches
     * the ones in validateAndSubmit and onApproverCustomized, so the three must change together to
     * send the same data.
     */
    override fun reGetPriceAndSetting(
        isInit: Boolean,
        isLoading: Boolean,
        travelers: MutableList<TravelerEntity>?,
        quickTravelers: MutableList<TravelerEntity>?,
    ) {
        if (!isChangeMode()) {
            TrainBookInitParams(queryBean).apply {
                setSelectOfficialUserName(binding.customEvnoFen.getAccountName())
                setAuthorizationCode(getBookApplyCode())
                setSelectPassengers(travelers ?: selectedTravelers)
                val isSnatch = queryBean.isSnatch()
                val snatchInfo = SnatchInfoParams()
                snatchInfo.setSnatchTrainDates(getSelectedSnatchDates(false))
                snatchInfo.setSnatchSeatTypeCodes(getSelectedSeatTypeCodes(false))
                snatchInfo.setSnatchTrainCodes(ArrayList<String>().apply { for (bean in snatchTrains) add(bean.trainCode) })
                snatchInfo.setSnatchTrainRouteIds(ArrayList<String>().apply { for (bean in snatchTrains) add(bean.routeID) })
                snatchInfo.setSnatchDeadlineInfo(getSnatchDeadline())
                setSnatchInfo(isSnatch, snatchInfo)

                // With init loaded, the request goes out at once; otherwise it waits until
                // priceReady completes.
                if (changeInit != null) {
                    presenter.reCalculateFee(
                        isLoading,
                        this, travelers, quickTravelers
                    )
                } else {
                    // 等待预订初始化完成后再计算费用
                    launch {
                        // Suspends until getTrainInitInfoSuccess completes priceReady, which happens only
                        // when it receives a non-null init result. If init never arrives, this
                        // coroutine stays suspended and no fee is calculated.
                        priceReady.await()
                        // The account name and authorization code are read again after the wait,
                        // because the account view and apply code may have been filled in by
                        // getTrainInitInfoSuccess while this call was waiting.
                        this@apply.setSelectOfficialUserName(binding.customEvnoFen.getAccountName())
                        this@apply.setAuthorizationCode(getBookApplyCode())
                        // changeInit is assigned before priceReady completes, so this loading flag
                        // is true when the wait ends after init, whatever isLoading was.
                        presenter.reCalculateFee(
                            changeInit != null,
                            this@apply, travelers, quickTravelers
                        )
                    }
                }
            }
        }
    }

    /**
     * First step after the booking check. If the result lists first-booking passengers, a dialog
     * offers two choices: 0 scrolls to the first listed passenger, any other choice continues to
     * the conflict check. Without such passengers the conflict check runs at once.
     */
    override fun checkBookingSuccess(
        orderParams: ZalraLioParams?,
        checkResult: TrainCheckBookingResult?,
    ) {
        val first = checkResult?.FirstBookPassengers ?: ArrayList()
        if (first.size > 0) {
            TrainFirstBookDialog(context2) { which ->
                if (which == 0) {
                    binding.customTravelerSelect.scrollToTravelerById(first[0] ?: "")
                } else {
                    checkItineraryConflict(orderParams, checkResult)
                }
            }.showPassengers(
                orderParams?.buildFirstBookPsgs(first)
            )
        } else {
            checkItineraryConflict(orderParams, checkResult)
        }
    }

    /**
     * A conflict opens the conflict dialog, whose callback continues to checkBookingResult; with
     * no conflict, checkBookingResult runs directly.
     */
    fun checkItineraryConflict(
        orderParams: ZalraLioParams?,
        checkResult: TrainCheckBookingResult?,
    ) {
        if (checkResult != null && checkResult.CheckItineraryConflictResult != null && checkResult.CheckItineraryConflictResult?.isConflict == true) {
            ScheduleConflictDialog(
                context2,
                checkResult.CheckItineraryConflictResult
            ) {
                checkBookingResult(orderParams, checkResult)
            }.build()
        } else {
            checkBookingResult(orderParams, checkResult)
        }
    }

    // 提交结果前的静态检查
    fun checkBookingResult(
        orderParams: ZalraLioParams?,
        checkResult: TrainCheckBookingResult?,
    ) {
        // Checks run in a fixed order and the first match wins. commonResult 2 blocks with
        // reasons. Official user results 1, 2 or 3, and 4 start the matching login or
        // passenger-list flow, each retrying validateAndSubmit afterwards. A rank result of 2
        // shows reasons whose confirm requests the travel standard. commonResult 1 asks for
        // confirmation before submitBooking, and anything else submits.
        val commonResult = (checkResult?.CommonCheckResult ?: 0)
        val commonMessage = checkResult?.buildCommonCheckContentList() ?: ArrayList()
        val officialUserResult = checkResult?.OfficialUserValidResult
        if (commonResult == 2) {
            ReasonAlertDialog(context2).setReasons(commonMessage).showReason()
        } else if (officialUserResult != null && officialUserResult == 1) {
            binding.customEvnoFen.startLogin(0) { validateAndSubmit() }
        } else if (officialUserResult != null && (officialUserResult == 2 || officialUserResult == 3)) {
            binding.customEvnoFen.startLogin(2) { validateAndSubmit() }
        } else if (officialUserResult != null && officialUserResult == 4) {
            EvnoFenPassengerListDialog(context2) {
                validateAndSubmit()
            }.withDeleteFailedCount(checkResult?.TrainFrequentPassengerOverCount ?: 0)
                .showFor(orderParams?.selectOfficialUserName)
        } else if (checkResult?.CheckReasonCodeResult != null && checkResult.CheckReasonCodeResult?.violateRankResult == 2) {
            ReasonAlertDialog(context2)
                .setReasons(checkResult.CheckReasonCodeResult?.violateRankInfoList)
                .setOnConfirm {
                    presenter.getTravelStandard(getRescheduleType(), RankTravelerParams(selectedTravelers))
                }
                .showReason(checkResult.CheckReasonCodeResult?.violateRankTitle)
        } else if (commonResult == 1) {
            HsAlertDialog(context2,  StrUtil.join("\n", commonMessage))
                .setConfirmListener {
                    submitBooking(orderParams, checkResult)
                }
                .setGravity(if (commonMessage.size <= 1) 17 else 3)
                .build()
        } else {
            submitBooking(orderParams, checkResult)
        }
    }

    // 提交API
    fun validateAndSubmit(type: Int = 0) {
        // Validation stops at the first failing check, scrolling to that section and often showing
        // a toast. The helpers checkValid, validateSelection, validateFiles, isIncompleteOtherInfo
        // and isApproverMissing stop submission when they return true.
        val travelerInvalid = binding.customTravelerSelect.validateTravelers(context2) {
            scrollToView(binding.llTravelerSelect)
        }
        val accountName = binding.customEvnoFen.getAccountName()
        if (travelerInvalid) {
            setAllChecked(true)
            return
        }
        // Seat picks must be a whole multiple of the traveler count. Example: 2 travelers with 3
        // seats leaves remainder 1 and stops; 4 seats, 2 outbound and 2 return, passes. No picks
        // at all also passes.
        if (selectedSeats.size > 0 && selectedSeats.size % selectedTravelers.size > 0) {
            scrollToView(binding.llSelectSeatContainer)
            ToastUtils.showShort(R.string.YouHaveUnselectedPassengersPleaseSubmitAfterSeatSelection)
            return
        }
        // officialUserType 2 makes an account name mandatory once init has loaded.
        if ( changeInit != null
            && changeInit?.officialUserType == 2
            && StrUtil.isEmpty(accountName)
        ) {
            scrollToView(binding.customEvnoFen)
            ToastUtils.showShort( R.string.PleaseContactTheAccountNumber12306)
            return
        }
        if (binding.customApplyCode.checkValid()) {
            scrollToView(binding.customApplyCode)
            return
        }
        if (binding.customOtherInfo.isIncompleteOtherInfo()) {
            scrollToView(binding.llOtherInfoContainer, 0)
            return
        }
        if (!isChangeMode() && binding.customContactSelect.validateSelection()) {
            scrollToView(binding.llContactSelect)
            return
        }
        if (binding.customAttachFileSelect.validateFiles()) {
            scrollToView(binding.llAttachFileSelect)
            return
        }
        if (binding.customVettingInfo.isApproverMissing()) {
            scrollToView(binding.llVettingContainer)
            ToastUtils.showShort(R.string.PleaseSelectApprover)
            return
        }
        if (!binding.cbBookNotice.isChecked) {
            scrollToView(binding.llBookNoticeContainer)
            ToastUtils.showShort(R.string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions)
            return
        }

        // Order params gather the form data. The quiet-coach flag is sent only when the account
        // supports it and the box is checked.
        val customItemList = binding.customOtherInfo.getDatas()
        val orderFileList = binding.customAttachFileSelect.uploadImgList
        val contactList = binding.customContactSelect.getSelectContactList()
        val approverEntity = binding.customVettingInfo.approverCustomItem
        val supportQuietCoach = changeInit?.isSupportChooseAdvanceQuietCoach(accountName) == true
        val orderParams = ZalraLioParams(queryBean, customItemList).apply {
            setAcptStanding(binding.cbAcceptNoSeat.isChecked)
            setChooseAdvanceQuietCoach(supportQuietCoach && binding.cbQuietCoach.isChecked)
            setPassengers(buildPassengers())
            setContacts(contactList)
            setAppointVettingPersonID(approverEntity?.id ?: "")
            setAppointVettingPersonName(approverEntity?.name ?: "")
            setTotalPrice(this@TrainBookNewActy.totalPrice)
            setOA(StrUtil.isNotEmpty(this@TrainBookNewActy.getBookApplyCode()))
            setAuthorizationCode(getBookApplyCode())
            setUploadAttachFiles(orderFileList)
            // 抢票参数
            val isSnatch = queryBean.isSnatch()
            val snatchInfos = SnatchInfoParams()
            snatchInfos.setSnatchTrainDates(getSelectedSnatchDates(false))
            snatchInfos.setSnatchSeatTypeCodes(getSelectedSeatTypeCodes(false))
            snatchInfos.setSnatchTrainCodes(ArrayList<String>().apply { for (bean in snatchTrains) add(bean.trainCode) })
            snatchInfos.setSnatchTrainRouteIds(ArrayList<String>().apply { for (bean in snatchTrains) add(bean.routeID) })
            snatchInfos.setSnatchDeadlineInfo(getSnatchDeadline())
            setSnatchInfo(isSnatch, snatchInfos)
            setSelectOfficialUserName(accountName)
            // Seat picks are split by trip: getTripSeat(false) goes to the outbound train and
            // getTripSeat(true) to the return train, when each exists.
            goSelectedTrainInfo?.setChooseSeats(seatAdapter.getTripSeat(false))
            backSelectedTrainInfo?.setChooseSeats(seatAdapter.getTripSeat(true))
        }
        // The check params reuse values already set on orderParams, so the check and the later
        // submit send the same custom item, approver, account and snatch data.
        val bookParams = TrainCheckBookParams(queryBean)
        bookParams.setPassengers(buildPassengers())
        bookParams.setCustomItem(orderParams.customItem)
        bookParams.setAppointVettingPersonID(orderParams.appointVettingPersonID)
        bookParams.setAppointVettingPersonName(orderParams.appointVettingPersonName)
        bookParams.setAuthorizationCode(getBookApplyCode())
        bookParams.setSelectOfficialUserName(orderParams.selectOfficialUserName)
        bookParams.setSnatch(orderParams.isSnatch)
        bookParams.setSnatchInfo(orderParams.snatchInfo)
        // For book type 1 the user confirms before the check runs; the type argument is passed
        // unchanged to checkBooking.
        if (getBookType() == 1) {
            HsAlertDialog(context2, R.string.AreYouSureToSubmitYourOrder)
                .setConfirmListener { presenter.checkBooking(type, queryBean, orderParams, bookParams) }
                .build()
        } else {
            presenter.checkBooking(type, queryBean, orderParams, bookParams)
        }
    }

    /**
     * Replaces the section list and opens the dialog when asked, or when a non-empty list grew.
     * Example: 3 sections becoming 5 opens it; 0 becoming 5 with isShow false does not. The texts
     * and the fee are refreshed in every case.
     */
    override fun getSnatchTrainSeatsSuccess(snatchSeatList: MutableList<TrainSeatSectionEntity>?, isShow: Boolean) {
        val oldSize = snatchSeats.size
        snatchSeats = snatchSeatList ?: ArrayList()
        if (isShow || (oldSize > 0 && snatchSeats.size > oldSize)) {
            showSnatchSeats()
        }
        refreshSnatchViews(false)
    }

    /**
     * The dialog's result replaces snatchSeats in place, then the texts refresh and the fee is
     * recalculated with isLoading true.
     */
    fun showSnatchSeats() {
        TrainSnatchSeatsDialog(context2) {
            snatchSeats.clear()
            snatchSeats.addAll(it)
            refreshSnatchViews(true)
        }.showSeats(snatchSeats)
    }

    /**
     * Runs the base handling first. It then stops with a prompt when the init requires a custom
     * item for vetting and none is chosen. Otherwise it builds check params like
     * validateAndSubmit, but with the given item and approver, and requests approval info, which
     * getApprovalInitInfoSuccess shows.
     */
    override fun onApproverCustomized(
        customItem: BookCellInfoEntity?,
        approverCustom: ApproversEntity?,
    ) {
        super.onApproverCustomized(customItem, approverCustom)
        if (changeInit?.isBookNeedCustomItemVetting == true
            && customItem?.businessItem == null
        ) {
            ToastUtils.showText( ResUtils.getStrX(R.string.PleaseSelect_x, customItem?.title))
            return
        }
        val bookParams = TrainCheckBookParams(queryBean)
        bookParams.setPassengers(buildPassengers())
        bookParams.setCustomItem(customItem?.businessItem)
        bookParams.setAppointVettingPersonID(approverCustom?.id ?: "")
        bookParams.setAppointVettingPersonName(approverCustom?.name ?: "")
        bookParams.setAuthorizationCode(getBookApplyCode())
        bookParams.setSelectOfficialUserName(binding.customEvnoFen.getAccountName())
        val isSnatch = queryBean.isSnatch()
        val snatchInfos = SnatchInfoParams()
        snatchInfos.setSnatchTrainDates(getSelectedSnatchDates(false))
        snatchInfos.setSnatchSeatTypeCodes(getSelectedSeatTypeCodes(false))
        snatchInfos.setSnatchTrainCodes(ArrayList<String>().apply { for (bean in snatchTrains) add(bean.trainCode) })
        snatchInfos.setSnatchTrainRouteIds(ArrayList<String>().apply { for (bean in snatchTrains) add(bean.routeID) })
        snatchInfos.setSnatchDeadlineInfo(getSnatchDeadline())
        bookParams.setSnatchInfo(isSnatch, snatchInfos)
        presenter.getApprovalInitInfo(bookParams)
    }

    /**
     * Opens the vetting template with the traveler names, the need-vetting flag (false when
     * absent) and the flow list (empty when absent).
     */
    override fun getApprovalInitInfoSuccess(vettingInfoResult: CheckVettingResult?) {
        VettingTemplateDialog(context2)
            .initVetting(
                VettingTemplateBean(getRescheduleType()).apply {
                    setPsgNames(selectedTravelers)
                    setNeedVetting(vettingInfoResult?.isNeedVetting ?: false)
                    setTemplateList(
                        vettingInfoResult?.approvalFlowInfos ?: ArrayList()
                    )
                }
            )
    }

    /**
     * Routes after a save. Application form type 1 opens the auth code details when a code was
     * sent. Failing that, a required payment opens the pay center; failing that, several orders
     * toast their count and open the order list; otherwise a single order opens its detail. Every
     * branch then reaches finishAfterSave.
     */
    override fun submitOrderSuccess(orderParams: ZalraLioParams?, saveResult: TrainSaveResult?) {
        hideLoading()
        val idList = saveResult?.orderIdList ?: ArrayList()
        if (saveResult != null && saveResult.applicationFormType == 1) {
            if (StrUtil.isNotEmpty(orderParams?.authorizationCode)) {
                OaNavigator.openAuthCodeDetails(orderParams?.authorizationCode)
            }
        } else if (saveResult != null && saveResult.isNeedPay) {
            // The payment IDs come from getOrderIdList(true), not from orderIdList.
            val payIdList = saveResult.getOrderIdList(true)
            AppNavigator.openPayCenterWithOrders(10, payIdList, 0)
        } else if (idList.size > 1) {
            ToastUtils.showDeduplicated(
                ResUtils.getIntX(R.string.CurrentOrderGeneratedOrder_x, idList.size)
            )
            OrderNavigator.openOrderList(10)
        } else {
            OrderNavigator.openOrderDetail(10, saveResult?.orderID)
        }
        finishAfterSave()
    }

    /**
     * Finishes the other activities on the stack, records the event, then closes this screen.
     */
    private fun finishAfterSave() {
        ActivityStack.getInstance().finishOthers(context2)
        EventTracker.trackEvent(context2, "ZalraLio")
        finish()
    }

    /**
     * Shows the original-trip block only when an origin route exists, and clears its views on each
     * call.
     */
    fun showOriginRoute(originOrderInfo: TrainOperateRouteInfoEntity?) {
        binding.llTrainOriginContainer.visibility = if (originOrderInfo != null) View.VISIBLE else View.GONE
        binding.llTrainOriginView.removeAllViews()
        if (originOrderInfo != null) {
            binding.llTrainOriginView.addView(TrainRouteViews.createOriginSegmentView(context2, originOrderInfo))
        }
    }

    // 返回当前选中的时间
    fun getSelectedSnatchDates(isDisplay: Boolean): MutableList<String> {
        // isDisplay true gives the shown name and false gives the ymd value used in request
        // params; unselected dates are skipped.
        return mutableListOf<String>().apply {
            for (timeEntity in snatchDates) {
                if (timeEntity.isSelected) {
                    add(if (isDisplay) timeEntity.name else timeEntity.ymd)
                }
            }
        }
    }

    // 返回座位的名称或data值
    fun getSelectedSeatTypeCodes(isDisplay: Boolean): MutableList<String> {
        // isDisplay true gives typeName for the summary text and false gives typeCode for
        // requests; unchecked sections are skipped.
        return mutableListOf<String>().apply {
            for (sectionInfo in snatchSeats) {
                if (sectionInfo.isChecked) {
                    add(
                        if (isDisplay) sectionInfo.typeName else sectionInfo.typeCode
                    )
                }
            }
        }
    }

    /**
     * Returns the first selected deadline, or null when the list is empty or nothing is selected.
     * The click handler keeps at most one entry selected.
     */
    fun getSnatchDeadline(): SnatchDeadlineEntity? {
        if (snatchDeadlines.size > 0) {
            for (item in snatchDeadlines) {
                if (item.isSelected) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * The code dialog opens with the current picks. Its result replaces snatchTrains and refreshes
     * the texts and fee. It then refetches seats for those trains with isShow false, so the seat
     * dialog opens only if a non-empty list grows.
     */
    fun showSnatchCodes(snatchRouteList: List<TrainLinkRouteEntity> = ArrayList()) {
        TrainSnatchCodesDialog(context2) {
            this.snatchTrains = it
            refreshSnatchViews()
            presenter.getSnatchTrainSeats(
                queryBean,
                snatchTrains,
                getSelectedSeatTypeCodes(false),
                false
            )
        }
            .withSelectedRoutes(snatchTrains)
            .showWithRoutes(snatchRouteList, queryBean)
    }

    /**
     * Adds one seat pick, or only redraws when that letter in that row and trip is already picked.
     * When the trip already holds as many seats as passengers, the first pick for that trip in
     * list order is dropped first. Example: with 2 passengers, 1A and 1B picked outbound, tapping
     * 2C removes 1A and adds 2C. The traveler count is saved so refreshAuthState can clear picks
     * when it changes.
     */
    fun toggleSeatSelection(
        seatItem: TrainSeatRowEntity,
        passengerCount: Int,
        seatCount: Int,
        seatType: String,
    ) {
        // 已选中，则只刷新
        for (selectSeat in selectedSeats) {
            if (StrUtil.equals(selectSeat.selectSeat, seatType)) {
                if (selectSeat.rowCount == seatItem.rowCount
                    && selectSeat.isBackTrip == seatItem.isBackTrip) {
                    seatAdapter.updateSelect(seatRows, selectedSeats)
                    return
                }
            }
        }

        // 已达到最大限制
        if (passengerCount > 0 && seatCount == passengerCount) {
            // Removal happens only when passengerCount is above 0 and seatCount equals it; with 0
            // travelers nothing is removed.
            for (selectedSeat in selectedSeats) {
                if (selectedSeat.isBackTrip == seatItem.isBackTrip) {
                    selectedSeats.remove(selectedSeat)
                    break
                }
            }
        }
        this.passengerCount = selectedTravelers.size
        selectedSeats.add(TrainSeatSelectEntity(seatItem, seatType))
        seatAdapter.updateSelect(seatRows, selectedSeats)
    }

    /**
     * Compose state read by BookingRewardsUI. reCalculateFeeSuccess replaces it rather than
     * mutating it, which triggers recomposition.
     */
    private var rewardsState by mutableStateOf(BookingRewardsUiState())

    // 提交结果
    fun submitBooking(
        orderParams: ZalraLioParams?,
        checkResult: TrainCheckBookingResult?,
    ) {
        // Book type 1 takes the default pay type from the check result and goes straight to the
        // sign check. Other types pick a pay type in PaymentItemDialog, and that choice also sets
        // the violation reason. For other types, a null checkResult ends the flow here.
        if (getBookType() == 1) {
            orderParams?.setPayTypeInfo(checkResult?.getDefaultPayType())
            checkEnterpriseSign(orderParams, checkResult, null)
        } else {
            checkResult?.let {
                PaymentItemDialog(
                    context2,
                    { _, payType ->
                        orderParams?.setPayTypeInfo(payType)
                        orderParams?.setViolationRankReason(payType?.reasonCodeStr)
                        checkEnterpriseSign(orderParams, checkResult, payType)
                    },
                    checkResult
                ).setExtraCallback {
                    // The dialog's extra action requests the travel standard for the current
                    // travelers.
                    presenter.getTravelStandard(getRescheduleType(), RankTravelerParams(selectedTravelers))
                }.showForType(getRescheduleType())
            }
        }
    }

    fun checkEnterpriseSign(
        orderParams: ZalraLioParams?, checkResult: TrainCheckBookingResult?, payType: PayTypeEntity? = null) {
        // When the check result requires an enterprise payment sign, submission continues only
        // after the sign dialog reports success; a false result stops here.
        if (checkResult != null && checkResult.IsNeedEnterpriseCodePaymentSign) {
            AlipayCodeDialog(context2) { signed ->
                if (signed) {
                    submitWithPayType(orderParams, checkResult, payType)
                }
            }.showDialog()
        } else {
            submitWithPayType(orderParams, checkResult, payType)
        }
    }

    fun submitWithPayType(
        orderParams: ZalraLioParams?, checkResult: TrainCheckBookingResult?, selectedPayTypeInfo: PayTypeEntity?) {
        // Book type 1 submits directly. A pay type that needs a reservation password runs the
        // password flow, given the amount as a string and whether a password must first be set.
        // Every other case submits directly.
        if (getBookType() == 1) {
            presenter.submitOrder(queryBean, orderParams)
        } else if (selectedPayTypeInfo != null && selectedPayTypeInfo.isNeedReservationPassword) {
            startPasswordFlow(
                StrUtil.doubleToStr(selectedPayTypeInfo.reservationPasswordDisplayAmount),
                checkResult != null && checkResult.IsNeedSetReservationPassword,
                {
                    // This lambda clears any password on the params; the trailing lambda submits
                    // with the entered password.
                    orderParams?.setReservationPassword(null)
                }
            ) { password ->
                savePassword(orderParams, password)
            }
        } else {
            presenter.submitOrder(queryBean, orderParams)
        }
    }

    /**
     * Stores the password string from the password flow on the params, then submits the order.
     */
    fun savePassword(orderParams: ZalraLioParams?, encryptedPassword: String?) {
        orderParams?.setReservationPassword(encryptedPassword)
        presenter.submitOrder(queryBean, orderParams)
    }

}
