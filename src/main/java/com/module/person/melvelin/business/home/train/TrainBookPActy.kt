/*
 * Runs train booking and ticket change on one screen. It reads the saved query, draws the train
 * header (grab-ticket, transfer or plain segments) and asks the presenter for init data. Fees are
 * then recalculated whenever travelers, the official account, grab-ticket dates, trains, seats or
 * deadline change. Price requests made before init data arrives wait on a one-shot deferred that
 * the init callback completes. Submitting follows one chain: next-step button, nextAction checks,
 * confirm dialog, presenter checkBooking, checkBookingSuccess branches, selectPaymentMethod,
 * submitOrder, and finally submitOrderSuccess, which routes onward and closes the screen.
 */
package com.module.person.melvelin.business.home.train

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.other.SelectTimeEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.SnatchDeadlineEntity
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.entity.train.book.TrainBookChangeInit
import com.base.app.core.model.entity.train.book.TrainCheckBookingResult
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainSaveResult
import com.base.app.core.model.entity.train.book.TrainSeatRowEntity
import com.base.app.core.model.entity.train.book.TrainSeatSectionEntity
import com.base.app.core.model.entity.train.book.TrainSeatSelectEntity
import com.base.app.core.model.entity.train.order.TrainPassengerEntity
import com.base.app.core.model.entity.train.price.TrainChargeNewResult
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.train.SnatchInfoParams
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.model.params.train.TrainCheckBookParams
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.model.params.train.ZalraLioParams
import com.base.app.core.third.router.SkipOrderCenter
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.hs.net.ApiHost
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.util.XUtils
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.extensions.isFastDoubleClick
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.text.Clickable
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseBookHsActivity
import com.module.person.melvelin.business.home.train.adapter.SnatchDeadlinePAdapter
import com.module.person.melvelin.business.home.train.adapter.TrainSeatSelectPAdapter
import com.module.person.melvelin.databinding.PActyTrainBookBinding
import com.module.person.melvelin.dialog.home.book.ReasonAlertDialog
import com.module.person.melvelin.dialog.home.train.EvnoFenPassengerListDialog
import com.module.person.melvelin.dialog.home.train.TrainSnatchCodesDialog
import com.module.person.melvelin.dialog.home.train.TrainSnatchDateDialog
import com.module.person.melvelin.dialog.home.train.TrainSnatchSeatsDialog
import com.module.person.melvelin.dialog.home.train.TrainTableTimeDialog
import com.module.person.melvelin.mvp.contract.train.TrainBookNewContract
import com.module.person.melvelin.mvp.presenter.train.TrainBookNewPresenter
import com.module.person.melvelin.util.view.TrainViewTools

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * Acts as the contract View, so the presenter reports results through the override callbacks below
 * (init info, fee, seats, check, submit, notice).
 */
class TrainBookPActy : BaseBookHsActivity<PActyTrainBookBinding, TrainBookNewPresenter>(R.layout.p_acty_train_book),
    TrainBookNewContract.View {

    /**
     * Loaded lazily from SPUtil under "TrainQueryNew", with an empty QueryTrainBean as fallback.
     * Every request uses this one instance, and the official-account callback writes it back under
     * the same key.
     */
    internal val bookEditingInfo: QueryTrainBean by lazy { SPUtil.get("TrainQueryNew", QueryTrainBean()) }

    override fun createBinding(): PActyTrainBookBinding = PActyTrainBookBinding.inflate(layoutInflater)
    override fun createPresenter(): TrainBookNewPresenter = TrainBookNewPresenter()
    //region 票种限制
    private val llSnatchContainer by this.bindView<LinearLayout>(R.id.ll_train_snatch_container)
    private val llSnatchView by this.bindView<LinearLayout>(R.id.ll_train_snatch_view)

    private val llSnatchDate by this.bindView<LinearLayout>(R.id.ll_train_snatch_date)
    private val tvSnatchDate by this.bindView<TextView>(R.id.tv_train_snatch_date)
    private val llSnatchCode by this.bindView<LinearLayout>(R.id.ll_train_snatch_code)
    private val tvSnatchCode by this.bindView<TextView>(R.id.tv_train_snatch_code)
    private val llsnatchSeat by this.bindView<LinearLayout>(R.id.ll_train_snatch_seats)
    private val tvsnatchSeat by this.bindView<TextView>(R.id.tv_train_snatch_seats)
    /**
     * Replaced as a whole by the train-codes dialog. Its trainCode and routeID values go into both
     * the price and the order parameters.
     */
    private var selectSnatchTrains: List<TrainBaseRouteEntity> = arrayListOf()
    /**
     * Filled by getSnatchTrainSeatsSuccess and edited by the seats dialog. Only entries with
     * isChecked set are sent or shown.
     */
    private var snatchSeatList: MutableList<TrainSeatSectionEntity> = arrayListOf()
    /**
     * Seeded from bookInit.snatchDateList and replaced by the date dialog. Only entries with
     * isSelected set are used.
     */
    internal val snatchDateList = arrayListOf<SelectTimeEntity>()
    //endregion

    private val llSnatchDeadline by this.bindView<LinearLayout>(R.id.ll_train_snatch_deadline)
    private val rvSnatchDeadline by this.bindView<RecyclerView>(R.id.rv_train_snatch_deadline)

    //region 选择座位
    private var selectSeatList: MutableList<TrainSeatSelectEntity> = ArrayList()
    /**
     * Rebuilt from bookInit each time displayPriceDetails runs, sized for the current passenger
     * count, then handed to the seat adapter together with selectSeatList.
     */
    private var seatRowList: MutableList<TrainSeatRowEntity> = ArrayList()
    /**
     * The adapter is created on first access, and that first access also attaches it to
     * rvSelectSeat. A tap on one of the seat check boxes in a row goes to operationSeat with that
     * seat's letter.
     */
    private val seatSelectAdapter by lazy {
        TrainSeatSelectPAdapter(mutableListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                (adapter.getItem(position) as? TrainSeatRowEntity)?.let { seatSelectItem ->
                    val passengerCount = selectTravelerList.size
                    run {
                        // Seat count the adapter reports for the trip of the tapped row (go or
                        // back), used to decide whether that trip is already full.
                        val seatCount = this.getTripSeatCount(seatSelectItem.isBackTrip)
                        when (view.id) {
                            // Only these five child ids are handled; a tap on any other child view
                            // of the row does nothing.
                            R.id.cb_seat_a -> operationSeat(seatSelectItem, passengerCount, seatCount, "A")
                            R.id.cb_seat_b -> operationSeat(seatSelectItem, passengerCount, seatCount, "B")
                            R.id.cb_seat_c -> operationSeat(seatSelectItem, passengerCount, seatCount, "C")
                            R.id.cb_seat_d -> operationSeat(seatSelectItem, passengerCount, seatCount, "D")
                            R.id.cb_seat_f -> operationSeat(seatSelectItem, passengerCount, seatCount, "F")
                        }
                    }
                }
            }
            // The RecyclerView is wired here, inside the lazy block, so nothing binds it until the
            // adapter is first used.
            binding.rvSelectSeat.layoutManager = LinearLayoutManager(context)
            binding.rvSelectSeat.isNestedScrollingEnabled = false
            binding.rvSelectSeat.adapter = this
        }
    }
    /**
     * Passenger count at the time of the last seat pick. displayPriceDetails clears all seat picks
     * once the current count differs from it.
     */
    private var selestSeatCountPerson = 0
    //endregion

    private var chargeInfo: TrainChargeNewResult? = null
    /**
     * Set from the price group in displayPriceDetails and copied into the order parameters. It
     * keeps its last value when no fee can be shown.
     */
    private var totalPrice = 0.00
    /**
     * Stays null until getTrainInitInfoSuccess. While it is null, the next-step button does
     * nothing and price requests are queued.
     */
    private var bookInit: TrainBookChangeInit? = null

    /**
     * Single choice: a tap clears every isSelected flag, marks the tapped entry and redraws. It
     * then recalculates the price without a loading indicator, passing null travelers so the
     * selected traveler list is used.
     */
    private val snatchDeadlineAdapter by lazy {
        SnatchDeadlinePAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                ClickDelayUtils.isFastDoubleClick {
                    snatchDeadlines.forEach {
                        it.isSelected = false
                    }
                    snatchDeadlines[position].isSelected = true
                    notifyDataSetChanged()
                    reGetPriceAndSetting(false, null, null)
                }
            }

            // Horizontal strip of deadline chips with a fixed size, not scrolling with the outer
            // container.
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rvSnatchDeadline.layoutManager = layoutManager
            rvSnatchDeadline.setHasFixedSize(true)
            rvSnatchDeadline.isNestedScrollingEnabled = false
            rvSnatchDeadline.adapter = this
        }
    }

    //锚点定位
    private fun anchor(targetView: View?, offset: Int = XUtils.getScreenHeight(0.2)) {
        initErrorInfo(true)
        binding.nsvContainer.smoothScrollTo(0, (targetView?.top ?: 0) - offset)
    }

    /**
     * Built once, from the go route's departure time, and never rebuilt while the screen is open.
     * Each option is added only when departure is later than now plus that many minutes, and 30
     * minutes is preselected. Example: departure 90 minutes away gives 10, 30 and 60, with 30
     * selected. Departure 20 minutes away, or no departure time, gives an empty list, and the
     * section stays hidden.
     */
    internal val snatchDeadlines: MutableList<SnatchDeadlineEntity> by lazy {
        val list = arrayListOf<SnatchDeadlineEntity>()
        val departureDate = bookEditingInfo.selectedRouteGo?.departureDateTime
        if (StrUtil.isNotEmpty(departureDate)) {
            val dateTime = DateTools.convertToMillis(departureDate)
            // The 10-minute and 30-minute options share this one check, so neither is offered
            // unless there is more than 30 minutes left.
            if (dateTime > DateTools.currentTimeAddMin(30)) {
                list.add(
                    SnatchDeadlineEntity(
                        10,
                        ResUtils.getIntX(com.base.app.core.R.string.SnatchDeadlineMinute_x, 10)
                    )
                )
                list.add(SnatchDeadlineEntity(30, ResUtils.getIntX(com.base.app.core.R.string.SnatchDeadlineMinute_x, 30)).apply {
                    isSelected = true
                })
            }

            if (dateTime > DateTools.currentTimeAddMin(60)) {
                list.add(SnatchDeadlineEntity(60, ResUtils.getIntX(com.base.app.core.R.string.SnatchDeadlineHour_x, 1)))
            }

            if (dateTime > DateTools.currentTimeAddMin(120)) {
                list.add(SnatchDeadlineEntity(120, ResUtils.getIntX(com.base.app.core.R.string.SnatchDeadlineHour_x, 2)))
            }

            if (dateTime > DateTools.currentTimeAddMin(180)) {
                list.add(SnatchDeadlineEntity(180, ResUtils.getIntX(com.base.app.core.R.string.SnatchDeadlineHour_x, 3)))
            }
        }
        list
    }

    override fun initErrorInfo(isCheck: Boolean) {
        super.initErrorInfo(isCheck)
    }

    /**
     * Hides every optional section and wires listeners. The sections are shown again later by
     * showTrainDetails, getTrainInitInfoSuccess and displayPriceDetails.
     */
    override fun initEvent() {
        binding.customTravelerSelect.apply {
            setScrollView(binding.nsvContainer)
            // The traveler subtitle shows only when booking, not when changing a ticket.
            setTravelerSubTitleShow(!isTrainChange)
        }

        binding.llTipContainer.visibility = View.GONE
        //改签原票信息
        binding.llTrainOriginContainer.visibility = View.GONE
        binding.llTrainOriginView.removeAllViews()


        binding.tvChangeTag.visibility = View.GONE
        binding.llTrainContainer.visibility = View.GONE
        binding.llTrainDetailsSkip.visibility = View.GONE
        binding.llTrainDetailsView.removeAllViews()
        binding.llTrainTransferView.visibility = View.GONE
        binding.llTrainTransferView.removeAllViews()

        binding.customEvnoFen.visibility = View.GONE
        // The account-selection callback stores a result with a non-empty accountId into
        // bookEditingInfo, persists it under the same key and posts a MessageEvent. The price is
        // recalculated with the base defaults whether or not an account was stored.
        binding.customEvnoFen
            .init(context, !isTrainChange, 1) { evnoFenEntity ->
                if (StrUtil.isNotEmpty(evnoFenEntity?.accountId)) {
                    bookEditingInfo.selectOfficialUser = evnoFenEntity
                    SPUtil.put("TrainQueryNew", bookEditingInfo)
                    XEventBus.getDefault().post(MessageEvent())
                }
            reGetPriceAndSetting()
        }

        //购票须知
        llSnatchContainer.visibility = View.GONE
        llSnatchDeadline.visibility = View.GONE
        binding.llBookNoticeContainer.setOnClickListener {
            binding.cbBookNotice.isChecked = !binding.cbBookNotice.isChecked
        }

        //选择座位
        binding.llSelectSeatContainer.visibility = View.GONE
        binding.llAcceptNoSeat.setOnClickListener {
            binding.cbAcceptNoSeat.isChecked = !binding.cbAcceptNoSeat.isChecked
        }

        // The date dialog starts from the current list. On confirm the list is replaced with the
        // returned dates, and refreshSnatchData updates the label and the price.
        llSnatchDate.isFastDoubleClick {
            TrainSnatchDateDialog(context) { selectDates ->
                snatchDateList.clear()
                snatchDateList.addAll(selectDates)
                refreshSnatchData()
            }.build(snatchDateList)


        }

        tvSnatchCode.text = ""
        llSnatchCode.isFastDoubleClick {
            chooseSnatchCodes()
        }

        // When seats are already loaded the dialog opens at once. Otherwise they are fetched with
        // isShow true, so getSnatchTrainSeatsSuccess opens the dialog once they arrive.
        llsnatchSeat.isFastDoubleClick {
            if (snatchSeatList.size > 0) {
                chooseSnatchSeats()
            } else {
                mPresenter.getSnatchTrainSeats(bookEditingInfo, selectSnatchTrains, buildSelectSnatchSeats().toMutableList(), true)
            }
        }


        //底部金额详情组件
        binding.apply {
            bottomPriceDetails.visibility = View.VISIBLE
            // The title and button text depend on change mode; displayPriceDetails later replaces
            // the button text.
            bottomPriceDetails.setTtile(
                ResUtils.getStr(if (isTrainChange) com.base.app.core.R.string.ChangeDetails_1 else com.base.app.core.R.string.PriceDetails)
            )
            bottomPriceDetails.setBottomDetailsView(
                bottomPriceNextStep
            )
            bottomPriceNextStep.visibility = View.VISIBLE
            bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
            bottomPriceNextStep.setButton(ResUtils.getStr(if (isTrainChange) com.base.app.core.R.string.SubmitOrderForChange_1 else com.base.app.core.R.string.SubmitOrder))
            // Collapses the price details first. The submit checks run only after init info has
            // arrived.
            bottomPriceNextStep.setNextStepListener {
                bottomPriceDetails.toggleDetails(true)
                if (null != bookInit) {
                    hideKeyboard()
                    nextAction()
                }
            }
        }
    }

    /**
     * Returns -16 in change mode and 10 when booking. The value is passed to quickFrequentTraveler
     * and getChangeTravelers.
     */
    override val businessType: Int get() = if (isTrainChange) -16 else 10

    /**
     * False in change mode, so the base class is told not to re-fetch settings there.
     */
    override val isReGetSettings: Boolean get() = !isTrainChange

    /**
     * Each read also collapses the price details. The returned value reflects the background state
     * from before the collapse.
     */
    override val isHidePrice: Boolean get() {
        val isGray = binding.bottomPriceDetails.isBackgroundHidden()
        binding.bottomPriceDetails.toggleDetails(true)
        return isGray
    }

    /**
     * 重新请求结算价
     */
    override fun reGetPriceAndSetting(isLoading: Boolean, travelers: List<TravelerEntity>?, quickTravelers: List<TravelerEntity>?) {
        if (!isTrainChange) {
            val params = TrainBookInitParams(bookEditingInfo)
            params.selectOfficialUserName = binding.customEvnoFen.accountName
            params.setSelectPassengers(travelers ?: selectTravelerList)
            val isSnatch = bookEditingInfo.isSnatch()

            params.setSnatchInfo(isSnatch, SnatchInfoParams().apply {
                snatchTrainDates = buildSelectSnatchDates()
                snatchSeatTypeCodes = buildSelectSnatchSeats()
                snatchTrainCodes = selectSnatchTrains.map { item ->
                    item.trainCode
                }
                snatchTrainRouteIds = selectSnatchTrains.map { item ->
                    item.routeID
                }
                setSnatchDeadlineInfo(buildSnatchDeadlineInfo())
            })
            if (null != bookInit) {
                mPresenter.reCalculateFee(isLoading, params, travelers?.toMutableList(), quickTravelers?.toMutableList())
            } else {
                // 等初始信息返回后再计算
                launch {
                    delayGetPrice.await()
                    // The account name is read again after the wait, because init data may have
                    // refreshed the account view in the meantime.
                    params.selectOfficialUserName = binding.customEvnoFen.accountName
                    // Since delayGetPrice is completed only after bookInit has been set, this
                    // normally passes true and shows loading.
                    mPresenter.reCalculateFee(null != bookInit, params, travelers?.toMutableList(), quickTravelers?.toMutableList())
                }
            }
        }
    }

    /**
     * The booking path also loads quick frequent travelers from beforeTravelers. In both modes the
     * train header is drawn before the init request is sent.
     */
    override fun initData() {
        if (isTrainChange) {
            binding.topBarContainer.title = ResUtils.getStr(com.base.app.core.R.string.ApplyReschedule_1)
        } else {
            binding.topBarContainer.title = ResUtils.getStr(com.base.app.core.R.string.BookTrain)
            mPresenter.quickFrequentTraveler(businessType, bookEditingInfo.beforeTravelers?.toMutableList() ?: arrayListOf())
        }

        showTrainDetails()

        mPresenter.getTrainBookInitInfo(bookEditingInfo)
    }

    /**
     * Ignores a seat already chosen (same letter, row and trip) apart from a redraw, so tapping a
     * chosen seat does not deselect it here. When the adapter reports the trip as full, the
     * earliest pick for that trip is dropped before the new one is added. Example: with 2
     * passengers, and the go trip holding 1A then 1B, tapping 2C drops 1A and adds 2C.
     */
    private fun operationSeat(
        seatSelectItem: TrainSeatRowEntity,
        passengerCount: Int,
        seatCount: Int,
        seatKey: String,
    ) {
        // 判断有没有选这个座位，选了直接返回
        var hasThis = false
        for (item in selectSeatList) {
            if (StrUtil.equals(item.selectSeat, seatKey) && item.rowCount == seatSelectItem.rowCount && item.isBackTrip == seatSelectItem.isBackTrip) {
                hasThis = true
                break
            }
        }

        if (hasThis) {
            seatSelectAdapter.updateSelect(seatRowList, selectSeatList)
            return
        }

        // 没有选这个座位
        if (passengerCount > 0 && seatCount == passengerCount) {
            // 该行程座位已选满时，先取消该行程原选中的一个座位
            selectSeatList.remove(selectSeatList.find { item -> item.isBackTrip == seatSelectItem.isBackTrip })
        }

        // 更新人员选择数量
        selestSeatCountPerson = selectTravelerList.size

        // 添加新选择的座位到选择列表
        selectSeatList.add(TrainSeatSelectEntity(seatSelectItem, seatKey))
        seatSelectAdapter.updateSelect(seatRowList, selectSeatList)
    }

    /**
     * Returns the return leg's departure if a return leg exists, otherwise the go leg's departure,
     * and an empty string if neither is set.
     */
    override val departDate: String get() {
        var querySegmentBean = bookEditingInfo.selectedRouteBack
        if (null != querySegmentBean) return querySegmentBean.departureDateTime
        querySegmentBean = bookEditingInfo.selectedRouteGo
        return querySegmentBean?.departureDateTime ?: ""
    }

    internal val isTrainChange: Boolean
        get() = bookEditingInfo.isTrainChange

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.customEvnoFen.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Draws one of three headers. A grab-ticket booking gets a head view with a timetable link
     * plus the deadline strip. A transfer gets a summary view plus one numbered view per leg.
     * Anything else gets one head view per query segment.
     */
    private fun showTrainDetails() {
        binding.llTrainContainer.visibility = View.VISIBLE
        binding.vTicketRestrictions.visibility = View.VISIBLE

        if (bookEditingInfo.isSnatch()) {
            llSnatchContainer.visibility = View.VISIBLE
            llSnatchView.removeAllViews()
            llSnatchView.addView(
                TrainViewTools.buildBookSnatchHeadInfo(context, bookEditingInfo.selectedRouteGo) {
                    TrainTableTimeDialog(context, TrainGetTableTimeParams(bookEditingInfo.selectedRouteGo))
                        .build()
                }
            )
            // The ticket-restriction block and the deadline strip show only when at least one
            // deadline option exists.
            binding.vTicketRestrictions.visibility = if (snatchDeadlines.size > 0) View.VISIBLE else View.GONE
            llSnatchDeadline.visibility = if (snatchDeadlines.size > 0) View.VISIBLE else View.GONE
            snatchDeadlineAdapter.setNewData(snatchDeadlines)

        } else if (bookEditingInfo.isTransfer) {
            // The transfer header is taken from getSelectedTrain(1) and must be non-null here.
            val transferTrain = bookEditingInfo.getSelectedTrain(1)!!
            binding.llTrainDetailsSkip.visibility = View.VISIBLE
            binding.tvChangeTag.visibility = View.GONE
            binding.llTrainDetailsView.removeAllViews()
            binding.llTrainDetailsView.addView(TrainViewTools.buildBookHeadViewByTransfer(context, transferTrain))
            binding.llTrainTransferView.visibility = View.VISIBLE
            binding.llTrainTransferView.removeAllViews()
            var transferIndex = 0
            for (item in transferTrain.routeList ?: arrayListOf()) {
                // Legs are numbered from 1 in routeList order; a null routeList adds no leg views.
                transferIndex += 1
                binding.llTrainTransferView.addView(TrainViewTools.buildBookHeadViewByTransfer(context, transferIndex, item))
            }
        } else {
            binding.llTrainDetailsSkip.visibility = View.VISIBLE
            // The change tag shows only in change mode.
            binding.tvChangeTag.visibility = if (isTrainChange) View.VISIBLE else View.GONE
            binding.llTrainDetailsView.removeAllViews()
            val routeType = bookEditingInfo.routeType
            for (item in bookEditingInfo.querySegmentList ?: arrayListOf()) {
                binding.llTrainDetailsView.addView(TrainViewTools.buildBookHeadView(context, routeType, item))
            }
        }

        //区间
        binding.llTrainDetailsSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                TrainTableTimeDialog(context, TrainGetTableTimeParams(bookEditingInfo.selectedRouteGo)).build()
            }
        }
        binding.llTicketRestrictionsRule.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HWebViweDialog(context, ApiHost.buildTrainBookNoticeURL()).build()
            }
        }
    }

    /**
     * The original-ticket block is visible only when init data supplies an originRoute; otherwise
     * it is hidden and emptied.
     */
    private fun showOriginTrainDetails(originOrderInfo: TrainOperateRouteInfoEntity?) {
        binding.llTrainOriginContainer.visibility = if (originOrderInfo != null) View.VISIBLE else View.GONE
        binding.llTrainOriginView.removeAllViews()
        originOrderInfo?.let {
            binding.llTrainOriginView.addView(TrainViewTools.bulidTrainOriginView(context, originOrderInfo))
        }
    }

    /**
     * 抢票车次
     */
    private fun chooseSnatchCodes(snatchRouteList: List<TrainLinkRouteEntity> = arrayListOf()) {
        TrainSnatchCodesDialog(context) {
            selectSnatchTrains = it
            refreshSnatchData()

            //重新请求带座席
            mPresenter.getSnatchTrainSeats(bookEditingInfo, selectSnatchTrains, buildSelectSnatchSeats().toMutableList(), false)

        }.setSelectSnatchTrains(selectSnatchTrains).build(snatchRouteList, bookEditingInfo)
    }

    /**
     * Replaces the list contents with the dialog result (null becomes empty) and refreshes with a
     * loading indicator.
     */
    private fun chooseSnatchSeats() {
        TrainSnatchSeatsDialog(context) {
            snatchSeatList.clear()
            snatchSeatList.addAll(it ?: listOf())
            refreshSnatchData(isLoading = true)
        }.build(snatchSeatList)
    }

    /**
     * Labels join the display names with "/"; the price is then recalculated with the given
     * loading flag.
     */
    internal fun refreshSnatchData(isLoading: Boolean = false) {
        tvSnatchDate.text = StrUtil.joinStrNotEmpty("/", buildSelectSnatchDates(isDisplay = true))
        tvsnatchSeat.text = StrUtil.joinStrNotEmpty("/", buildSelectSnatchSeats(isDisplay = true))
        tvSnatchCode.text = StrUtil.joinStrNotEmpty("/", selectSnatchTrains.map { item -> item.trainCode })
        reGetPriceAndSetting(isLoading)
    }


    /**
     * Keeps checked seats in list order. It returns typeName for display and typeCode for
     * requests. Example: A checked, B unchecked, C checked gives A and C only.
     */
    private fun buildSelectSnatchSeats(isDisplay: Boolean = false): List<String> {
        val list = mutableListOf<String>()
        snatchSeatList.forEach { seatItem ->
            if (seatItem.isChecked) {
                if (isDisplay) {
                    list.add(seatItem.typeName)
                } else {
                    list.add(seatItem.typeCode)
                }
            }
        }
        return list
    }

    /**
     * Same filter for dates on isSelected: name for display, ymd for requests.
     */
    private fun buildSelectSnatchDates(isDisplay: Boolean = false): List<String> {
        val list = mutableListOf<String>()
        snatchDateList.forEach { item ->
            if (item.isSelected) {
                if (isDisplay) {
                    list.add(item.name)
                } else {
                    list.add(item.ymd)
                }
            }
        }
        return list
    }

    /**
     * 选中的抢票截止时间
     */
    private fun buildSnatchDeadlineInfo(): SnatchDeadlineEntity? {
        if (snatchDeadlines.size > 0) {
            for (snatchDeadline in snatchDeadlines) {
                if (snatchDeadline.isSelected) {
                    return snatchDeadline
                }
            }
        }
        return null
    }

    /**
     * 乘车人
     */
    private fun buildPassengers(travelerList: List<TravelerEntity>? = null): List<TrainPassengerEntity> {
        val travelers = travelerList ?: selectTravelerList
        val list: MutableList<TrainPassengerEntity> = mutableListOf()
        for (traveler in travelers) {
            val queryTrainPassenger = TrainPassengerEntity(traveler)
            list.add(queryTrainPassenger)
        }

        return list
    }

    /**
     * 显示金额详情
     */
    override fun displayPriceDetails() {
        val passengers = buildPassengers()

        //基础票价和服务费
        val layout = binding.bottomPriceDetails.detailsShowContainer().apply {
            removeAllViews()
        }
        // Local copy of the field, so the nullable value can be smart-cast inside the check.
        val chargeInfo = chargeInfo
        if (null != chargeInfo && passengers.isNotEmpty()) {
            val priceGroup = chargeInfo.buildPriceGroup()
            priceGroup?.let {
                layout.addView(HsViewTools.buildPriceBigTitle(context, priceGroup))
                if (priceGroup.getItemList()?.isNotEmpty() == true) {
                    for (priceItemEntity in priceGroup.getItemList()) {
                        layout.addView(HsViewTools.buildPriceItemTitle(context, priceItemEntity))
                    }
                }
            }

            // Falls back to 0.0 when the fee result yields no price group.
            totalPrice = priceGroup?.price ?: 0.0
        }

        if (isTrainChange) {
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(com.base.app.core.R.string.SubmitOrderForChange_1))
        } else {
            // Booking mode switches the button from the submit text set in initEvent to the pay
            // text.
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(com.base.app.core.R.string.GoToPay))
        }

        if (passengers.isNotEmpty()) {
            binding.bottomPriceNextStep.setTotalPrice(totalPrice)
        } else {
            binding.bottomPriceNextStep.setPriceWithPrefix("--")
        }

        binding.bottomPriceNextStep.setShowCurrencySymbol(passengers.isNotEmpty())
        binding.bottomPriceNextStep.setShowPrice(true)
        // Checks the field itself, so the price title stays empty until some fee result has
        // arrived.
        if (null == this.chargeInfo) {
            binding.bottomPriceNextStep.setPriceTitle("")
        } else {
            binding.bottomPriceNextStep.setPriceTitle(ResUtils.getStr(com.base.app.core.R.string.TotalAmount))
        }
        binding.bottomPriceDetails.resetDetails()

        //选择座位
        if (selestSeatCountPerson != passengers.size) selectSeatList = arrayListOf()
        seatRowList = bookInit?.buildSeatRowList(isTrainChange, bookEditingInfo.isTransfer, passengers.size)?.toMutableList() ?: arrayListOf()
        seatSelectAdapter.updateSelect(seatRowList, selectSeatList)

        // The seat map shows only when booking, with 1 to 5 passengers, and only if seat rows
        // exist. With 6 passengers both this and the standing option are hidden.
        val showSeat = !isTrainChange && passengers.size in 1..5 && seatRowList.isNotEmpty()
        val showAcceptNoSeat = !isTrainChange && passengers.size in 1..5 && (bookInit?.isDisplayAcceptStandingSeat == true)

        binding.llSelectSeat.visibility = if (showSeat) View.VISIBLE else View.GONE
        binding.llAcceptNoSeat.visibility = if (showAcceptNoSeat) View.VISIBLE else View.GONE
        binding.vAcceptNoSeatLine.visibility = if (showSeat) View.VISIBLE else View.GONE
        binding.tvSeatTicketExplain.visibility = if (showSeat) View.VISIBLE else View.GONE
        binding.llSelectSeatContainer.visibility = if (showSeat || showAcceptNoSeat) View.VISIBLE else View.GONE
    }

    /**
     * 重新计算费用结果
     */
    override fun reCalculateFeeSuccess(chargeInfoResult: TrainChargeNewResult?) {
        chargeInfo = chargeInfoResult

        refreshTravelerSupportType()

        displayPriceDetails()
    }

    /**
     * 获取预约初始信息成功
     */
    override fun getTrainInitInfoSuccess(bookInit: TrainBookChangeInit?) {
        this.bookInit = bookInit

        if (isTrainChange) {//改签
            val userName = bookInit?.defaultOfficialUser?.officialUsername
            val officialUserName = StrUtil.isNotEmpty(userName)
            // In change mode the account view shows only when the default official username is
            // non-empty.
            binding.customEvnoFen.visibility = if (officialUserName) View.VISIBLE else View.GONE
            binding.customEvnoFen.refreshAccountData(bookInit?.defaultOfficialUser)

            showOriginTrainDetails(bookInit?.originRoute)

            super.beforeTraveler(bookInit?.getChangeTravelers(businessType))
            binding.llContactSelect.visibility = View.GONE

        } else {
            // Booking hides the account view only for officialUserType 0; a null bookInit leaves
            // it visible.
            binding.customEvnoFen.visibility = if (bookInit?.officialUserType != 0) View.VISIBLE else View.GONE
            binding.customEvnoFen.refreshAccountData(bookInit?.defaultOfficialUser)


            // Type 1 sets bind type 4 on the account view.
            if (bookInit?.officialUserType == 1) {
                binding.customEvnoFen.refreshBindType(4)
            }

            binding.llContactSelect.visibility = View.VISIBLE
        }

        // A fee result that came from an earlier recalculation is kept; the init fee is used only
        // when none exists yet.
        if (null == chargeInfo) {//重新计算结算价覆盖
            reCalculateFeeSuccess(bookInit?.chargeInfo)
        }

        if (null != bookInit) {
            snatchDateList.clear()
            snatchDateList.addAll(bookInit.snatchDateList)

            addDefaultContact(bookInit.defaultContact)

            val remindList = bookInit.bookRemind?.remindList ?: arrayListOf()
            // Reminders pop up automatically only when isPrompt is set and the list is non-empty.
            // The tip bar can reopen them later.
            if (null != bookInit.bookRemind && bookInit.bookRemind!!.isPrompt && remindList.size > 0) {
                RemindBottomNewDialog(context)
                    .withTitle(ResUtils.getStr(if (isTrainChange) com.base.app.core.R.string.RequiredReadingForChange else com.base.app.core.R.string.RequiredReadingForBook))
                    .showReminders(StrUtil.buildList(remindList))
            }
            binding.llTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = bookInit.bookRemind?.remindItemStr ?: ""
            binding.llTipContainer.setOnClickListener {
                if (remindList.size > 0) {
                    ClickDelayUtils.isFastDoubleClick {
                        RemindBottomNewDialog(context)
                            .withTitle(ResUtils.getStr(if (isTrainChange) com.base.app.core.R.string.RequiredReadingForChange else com.base.app.core.R.string.RequiredReadingForBook))
                            .showReminders(StrUtil.buildList(remindList))
                    }
                }
            }

            displayPriceDetails()
            // Completing the deferred resumes every parked recalculation. It happens only inside
            // this non-null branch, and a second completion has no effect.
            delayGetPrice.complete(Unit)
        }
    }

    /**
     * One-shot gate shared by reGetPriceAndSetting and getTrainInitInfoSuccess.
     */
    private val delayGetPrice: CompletableDeferred<Unit> = CompletableDeferred()

    /**
     * Sets the agree box from the server. Each static page title found in the notice text becomes
     * a tappable span that opens its URL. Only the first occurrence of each title is linked.
     */
    override fun showBookNotice(pageInfo: StaticPageInfoResult?) {
        pageInfo?.let {
            binding.cbBookNotice.isChecked = it.isChecked
            val spannableString = SpannableStringBuilder(it.bookNotice)
            for (entity in it.staticPageList) {
                if (it.bookNotice.contains(entity.title)) {
                    val start = it.bookNotice.indexOf(entity.title)
                    val end = start + entity.title.length
                    val clickTextColor = ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300)
                    val unClickTextColor = ContextCompat.getColor(context, com.custom.widget.R.color.transparent)
                    // The span's listener ignores fast repeat taps before opening the page.
                    spannableString.setSpan(Clickable({ _ ->
                        if (!ClickDelayUtils.isFastDoubleClick()) {
                            HWebViweDialog(context, entity.url).build()
                        }
                    }, clickTextColor, unClickTextColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvWarn.text = spannableString
            binding.tvWarn.visibility = View.VISIBLE
            // LinkMovementMethod is needed for the clickable spans to receive taps.
            binding.tvWarn.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Replaces the seat list (null becomes empty). The dialog opens when the caller asked for it,
     * or when a previously non-empty list grew. Example: 3 seats becoming 5 after choosing more
     * trains opens it; a first load with isShow false does not. Labels and price refresh either
     * way.
     */
    override fun getSnatchTrainSeatsSuccess(
        snatchSeatList: MutableList<TrainSeatSectionEntity>?,
        isShow: Boolean
    ) {
        val oldSize = this.snatchSeatList.size
        this.snatchSeatList = snatchSeatList ?: arrayListOf()
        // Read as isShow || (oldSize > 0 && newSize > oldSize), because && binds tighter than ||.
        if (isShow || oldSize > 0 && this.snatchSeatList.size > oldSize) {
            chooseSnatchSeats()
        }

        refreshSnatchData()
    }


    /**
     * 预约验证结果
     */
    override fun checkBookingSuccess(orderParams: ZalraLioParams?, checkResult: TrainCheckBookingResult?) {
        val isPass = checkResult?.CommonCheckResult ?: 0
        val passList = checkResult?.buildCommonCheckContentList() ?: arrayListOf()
        val validResult = checkResult?.OfficialUserValidResult

        when {
            isPass == 2 -> {//预订打回
                ReasonAlertDialog(context)
                    .setItems(passList.toMutableList())
                    .showMessage()
            }

            validResult == 1 -> {
                binding.customEvnoFen.nextStep(0) { nextAction() }
            }

            validResult == 2 || validResult == 3 -> {
                binding.customEvnoFen.nextStep(2) { nextAction() }
            }

            validResult == 4 -> {
                EvnoFenPassengerListDialog(context) {
                    nextAction()
                }.setPassengerOverCount(checkResult?.TrainFrequentPassengerOverCount ?: 0)
                    .build(orderParams?.selectOfficialUserName)
            }

            isPass == 1 -> {//预订提醒
                // Centered for a single message, left-aligned for several.
                HsAlertDialog(context, StrUtil.joinStrIndex(passList))
                    .setListener {
                        selectPaymentMethod(orderParams, checkResult)
                    }
                    .setGravity(if (passList.size <= 1) Gravity.CENTER else Gravity.LEFT)
                    .build()
            }

            else -> {//预订通过
                selectPaymentMethod(orderParams, checkResult)
            }
        }
    }

    /**
     * Puts the check result's default pay type into the order parameters before submitting.
     */
    private fun selectPaymentMethod(orderParams: ZalraLioParams?, checkResult: CheckBookingResult?) {
        orderParams?.setPayTypeInfo(checkResult?.getDefaultPayType())

        mPresenter.submitOrder(bookEditingInfo, orderParams)
    }

    /**
     * 确认预订
     */
    private fun nextAction() {
        val isMistake = binding.customTravelerSelect.validateTravelers(context) {
            anchor(binding.llTravelerSelect)
        }
        val userName = binding.customEvnoFen.accountName
        when {
            isMistake -> {//乘机人信息不完整
                initErrorInfo(true)
                return
            }

            // The seat count must be a whole multiple of the passenger count. Example: 2
            // passengers on a round trip can have 4 seats; 3 seats stops here.
            selectSeatList.isNotEmpty() && selectSeatList.size % selectTravelerList.size > 0 -> {
                anchor(binding.llSelectSeatContainer)
                ToastUtils.showShort(com.base.app.core.R.string.YouHaveUnselectedPassengersPleaseSubmitAfterSeatSelection)
                return
            }

            // Type 2 requires a bound 12306 account name.
            bookInit?.officialUserType == 2 && StrUtil.isEmpty(userName) -> {
                anchor(binding.customEvnoFen)
                ToastUtils.showShort(com.base.app.core.R.string.PleaseContactTheAccountNumber12306)
                return
            }

            // The contact check applies only while the contact area is visible. A true result from
            // check() stops submission.
            binding.llContactSelect.visibility == View.VISIBLE
                    && binding.customContactSelect.check() -> {
                anchor(binding.llContactSelect)
                return
            }

            !binding.cbBookNotice.isChecked -> {
                anchor(binding.llBookNoticeContainer)
                ToastUtils.showShort(com.base.app.core.R.string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions)
                return
            }
        }

        val contactList = binding.customContactSelect.selectContactList
        val orderParams = ZalraLioParams(bookEditingInfo, mutableListOf())
        // Standing-ticket acceptance comes from its check box even when that row is hidden.
        orderParams.isAcptStanding = binding.cbAcceptNoSeat.isChecked
        orderParams.passengers = this.buildPassengers()
        orderParams.contacts = contactList
        orderParams.totalPrice = totalPrice

        //抢票选择
        val isSnatch = bookEditingInfo.isSnatch()

        // Built from the same sources as the price request, so check and submit carry the
        // selections that were priced.
        orderParams.setSnatchInfo(isSnatch, SnatchInfoParams().apply {
            snatchTrainDates = buildSelectSnatchDates()
            snatchSeatTypeCodes = buildSelectSnatchSeats()
            snatchTrainCodes = selectSnatchTrains.map { item ->
                item.trainCode
            }
            snatchTrainRouteIds = selectSnatchTrains.map { item ->
                item.routeID
            }
            setSnatchDeadlineInfo(buildSnatchDeadlineInfo())
        })
        orderParams.selectOfficialUserName = userName

        //附加信息
        orderParams.goSelectedTrainInfo?.apply {
            chooseSeats = seatSelectAdapter.getTripSeat(false)
        }

        orderParams.backSelectedTrainInfo?.apply {
            chooseSeats = seatSelectAdapter.getTripSeat(true)
        }

        // Copies fields this method does not set (customItem, vetting person) from the order
        // parameters as constructed from bookEditingInfo.
        TrainCheckBookParams(bookEditingInfo).apply {
            this.passengers = buildPassengers()
            this.customItem = orderParams.customItem
            this.appointVettingPersonID = orderParams.appointVettingPersonID
            this.appointVettingPersonName = orderParams.appointVettingPersonName
            this.selectOfficialUserName = orderParams.selectOfficialUserName
            this.isSnatch = orderParams.isSnatch
            this.snatchInfo = orderParams.snatchInfo
        }.run {
            HsAlertDialog(context, com.base.app.core.R.string.AreYouSureToSubmitYourOrder)
                .setListener {
                    mPresenter.checkBooking(bookEditingInfo, orderParams, this)
                }
                .build()
        }
    }

    /**
     * 提交订单
     */
    override fun submitOrderSuccess(saveResult: TrainSaveResult?) {
        val orderIdList = saveResult?.orderIdList ?: arrayListOf()

        if (saveResult?.isNeedPay == true) {
            val bookSuccessBean = BookSuccessBean(10).apply {
                displayStatusName = saveResult.getDisplayStatusName()
                orderIds = saveResult.getOrderIdList(true)
                orderNumber = StrUtil.join(",", saveResult.getOrderNoList())
                isBookRecommend = true
                // Falls back to 0 when orderResults is null.
                orderQuantity = saveResult.orderResults?.size ?: 0
            }

            ARouterCenter.APP.toUnitSDKPay(10, ArrayList(bookSuccessBean.orderIds), JSONTools.objectToJson(bookSuccessBean))
        } else if (orderIdList.size > 1) {
            ToastUtils.show(ResUtils.getIntX(com.base.app.core.R.string.CurrentOrderGeneratedOrder_x, orderIdList.size))
            SkipOrderCenter.HSP.toOrderList(10)
        } else {
            SkipOrderCenter.HSP.toOrderDetails(10, saveResult?.orderID)
        }

        closeActivity()
    }

    /**
     * Clears the activity stack back to home, logs the "ZalraLio" click event, then finishes this
     * screen.
     */
    private fun closeActivity() {
        ActyCollector.getInstance().removeToHome(context)
        EventUtils.clickEvent(
            context,
            "ZalraLio"
        )
        finish()
    }

    /**
     * Constant 9, exposed to the base class through the limitCount override.
     */
    override val limitCount: Int = 9
}
