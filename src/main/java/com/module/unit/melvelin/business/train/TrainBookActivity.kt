/*
 * Drives the train-ticket booking form for a one-way, round-trip or transfer journey, with a
 * snatch mode chosen when the outbound route reports zero seats. initViews reads the routes from
 * JSON intent extras, and initData asks the presenter for init data and fees. Each presenter
 * callback stores its result in fields such as bookInit, chargeInfo and selectedPayTypeInfo, then
 * re-renders prices through displayPriceDetails. Submitting runs a fixed chain: nextAction
 * validates, then verifyPassenger, nextStep, checkTrainBook, checkTrainReasonCode and finally
 * skipTrainSubmit, which serializes everything into the extras of TrainSubmitActivity.
 */
package com.module.unit.melvelin.business.train

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.CheckBookableResult
import com.base.app.core.model.entity.map.MapEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.price.PriceGroupEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.train.AdditionProductEntity
import com.base.app.core.model.entity.train.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainBookInitEntity
import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.app.core.model.entity.train.TrainQueryBean
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.model.entity.train.TrainSeatRowEntity
import com.base.app.core.model.entity.train.TrainSeatSelectEntity
import com.base.app.core.model.entity.train.TrainSubmitBean
import com.base.app.core.model.entity.train.order.TrainPassengerEntity
import com.base.app.core.model.entity.train.TrainTransferEntity
import com.base.app.core.model.entity.train.TrainVerifyPassengerResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.base.app.core.model.manage.setting.train.TrainNormalSettings
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.train.SelectedTransferParams
import com.base.app.core.model.params.train.SnatchInfoParams
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.model.params.train.ZalraLioParams
import com.base.app.core.model.params.train.TrainQueryParams
import com.base.app.core.model.params.train.TrainReCalculateFeeParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.util.HsViewTools
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.dialog.RemindBottomDialog
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.common.widget.dialog.book.ReasonCodeOldDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseBookNewActivity
import com.module.unit.melvelin.business.train.adapter.AdditionProductAdapter
import com.module.unit.melvelin.business.train.adapter.TrainSeatSelectAdapter
import com.module.unit.melvelin.databinding.ActyTrainBookBinding
import com.module.unit.melvelin.dialog.train.TrainSnatchDateDialog
import com.module.unit.melvelin.dialog.train.TrainSnatchDeadlineDialog
import com.module.unit.melvelin.dialog.train.TrainSnatchSeatsDialog
import com.module.unit.melvelin.dialog.train.TrainTableTimeDialog
import com.module.unit.melvelin.mvp.contract.train.TrainBookContract
import com.module.unit.melvelin.mvp.presenter.train.TrainBookPresenter
import com.zenvevan.melvelin.util.CommonUtils

import java.io.Serializable
import java.util.ArrayList

class TrainBookActivity : BaseBookNewActivity<ActyTrainBookBinding, TrainBookPresenter>(R.layout.acty_train_book),
    View.OnClickListener, TrainBookContract.View {
    /**
     * Request codes for startActivityForResult. onActivityResult uses these values to tell the
     * account login result apart from the snatch train selection.
     */
    companion object {
        private const val ACCOUNT_LOGIN = 12306
        private const val TRAIN_SNATCH = 1001
    }

    /**
     * Set only when the intent carries a transferInfo extra. Its presence alone makes isTransfer
     * true, and it is forwarded to the submit screen as JSON.
     */
    private var transferInfo: TrainTransferEntity? = null
    /**
     * Once initViews has run, this is an empty string rather than null when there is no transfer.
     * It is sent with the outbound searchKey in every fee, check and order request.
     */
    private var linkRouteID: String? = null
    private var isTransfer: Boolean = false
    /**
     * Decided in initData: true only when an outbound route exists and its seatCount is 0.
     */
    private var isSnatch: Boolean = false//是否是抢票

    /**
     * Null until getTrainInitInfoSuccess runs. While it is null, most dialogs do nothing, settings
     * fall back to defaults, and the next-step button ignores taps.
     */
    private var bookInit: TrainBookInitEntity? = null

    private var trainRouteGo: TrainRouteBean? = null
    private var trainRouteBack: TrainRouteBean? = null
    /**
     * Server fee result, wrapped together with bookInit in reCalculateFeeSuccess. The pay-type
     * picker and the price panel use it only once it is non-null.
     */
    private var chargeInfo: TrainChargeInfoResult? = null

    private var customItem: BusinessItemEntity<*>? = null
    private var approverCustom: ApproversEntity? = null
    private var selectedPayTypeInfo: PayTypeEntity? = null
    /**
     * Seat whose price drives the snatch-mode price panel and the submit bean's price details.
     * initSnatchSeat keeps whichever is pricier: the outbound seat or the highest selected snatch
     * seat.
     */
    private var seatHighPrice: TrainSeatEntity? = null
    private var selectSeatPriceGo: TrainSeatEntity? = null//抢票去程价格

    /**
     * Filled only by initEvnoFen, from the login screen, the init default or auto-login.
     * accountName also feeds fee calculation, the price groups and the order.
     */
    private var accountId: String? = null
    private var accountName: String? = null
    private var accountPwd: String? = null

    /**
     * Group total from the last displayPriceDetails pass that had a charge result. It stays 0.0
     * before the first one, and is used for the mixed-payment split and for the order.
     */
    private var totalPrice: Double = 0.0

    private var productList: MutableList<AdditionProductEntity>? = null

    /**
     * Delivery type code. For 2 and 3 the address cell is hidden and skipTrainSubmit sends an
     * empty address.
     */
    private var deliveryType: Int = 3

    private var seatRowList: MutableList<TrainSeatRowEntity>? = null
    /**
     * Seat picks across both legs, in the order they were made. operationSeat relies on that order
     * to drop the oldest pick of a leg that is full.
     */
    private var selectSeatList: MutableList<TrainSeatSelectEntity> = ArrayList()
    /**
     * Passenger count at the time of the last seat pick. getSeatRowListSuccess clears
     * selectSeatList when the current count differs from it.
     */
    private var selestSeatCountPerson: Int = 0

    /**
     * Snatch-mode options and picks. initData builds them only for a one-way snatch booking; in
     * every other case they stay null.
     */
    private var snatchDateList: MutableList<MapEntity>? = null
    private var selectSnatchSeats: MutableList<TrainSeatEntity>? = null
    private var snatchDeadlineList: MutableList<MapEntity>? = null

    /**
     * Replaced by initSnatchSeat. getSnatchSeatsSuccess compares its type codes with a fresh
     * server list to decide whether to reopen the seats dialog.
     */
    private var snatchSeatList: MutableList<TrainSeatEntity>? = null//所有抢票席别信息
    private var selectSnatchTrainCodes: MutableList<String>? = null
    private var selectSnatchTrainDates: MutableList<String>? = null
    private var selectSnatchDeadline: MapEntity? = null
    /**
     * Created on first use, and creating it also attaches the seat RecyclerView with nested
     * scrolling off. A tap on the A, B, C, D or F checkbox of a row goes to operationSeat with the
     * passenger count and the number of seats already picked on that row's leg.
     */
    private val seatSelectAdapter: TrainSeatSelectAdapter by lazy {
        TrainSeatSelectAdapter(ArrayList()).apply {
            binding.rvSelectSeat.layoutManager = LinearLayoutManager(this@TrainBookActivity.context)
            binding.rvSelectSeat.isNestedScrollingEnabled = false
            binding.rvSelectSeat.adapter = this
            setOnItemChildClickListener { adapter, view, position ->
                (adapter.getItem(position) as? TrainSeatRowEntity)?.let {
                    val passCount = selectTravelerList.size
                    val selectCount = getTripSeatCount(it.isBackTrip())
                    when (view.id) {
                        R.id.cb_seat_a -> {
                            operationSeat(it, passCount, selectCount, "A")
                        }
                        R.id.cb_seat_b -> {
                            operationSeat(it, passCount, selectCount, "B")
                        }
                        R.id.cb_seat_c -> {
                            operationSeat(it, passCount, selectCount, "C")
                        }
                        R.id.cb_seat_d -> {
                            operationSeat(it, passCount, selectCount, "D")
                        }
                        R.id.cb_seat_f -> {
                            operationSeat(it, passCount, selectCount, "F")
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(): ActyTrainBookBinding {
        return ActyTrainBookBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainBookPresenter {
        return TrainBookPresenter()
    }

    /**
     * Hides every optional section until init data or presenter results decide otherwise, and
     * wires the click handlers.
     */
    override fun initEvent() {
        super.initEvent()
        binding.llTipContainer.visibility = View.GONE
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.cellSmallPay.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.cellSmallDeliveryType.setOnClickListener(this)

        binding.llEvnoFenContainer.setOnClickListener(this)
        binding.llEvnoFenContainer.visibility = View.GONE

        binding.llSelectSeat.visibility = View.GONE
        binding.tvSeatTicketExplain.visibility = View.GONE
        binding.vAcceptNoSeatLine.visibility = View.GONE
        binding.llSnatchTrainInfoContainer.visibility = View.GONE
        binding.cellSmallSnatchTrainNumber.setOnClickListener(this)
        binding.cellSmallSnatchSeats.setOnClickListener(this)
        binding.cellSmallSnatchDate.setOnClickListener(this)
        binding.cellSmallSnatchDeadline.setOnClickListener(this)

        // 10 is the same value as businessType. It is passed as the type for contact selection and
        // for attachment upload.
        binding.customContactSelect.setActivityAndType(this, 10)
        binding.customAttachFileSelect.visibility = View.GONE
        binding.customAttachFileSelect.init(context, 10)
        binding.customAttachFileSelect.setUploadAttachFileTitle(
            resources.getString(com.base.app.core.R.string.UploadCertificate)
        )

        // Shows the booking limits in a bottom dialog only when init data supplied a non-empty
        // list; otherwise the tap does nothing.
        binding.tvTipLook.setOnClickListener {
            bookInit?.bookLimits?.takeIf { it.isNotEmpty() }?.let {
                RemindBottomDialog(context as Activity)
                    .setTitle(resources.getString(com.base.app.core.R.string.RequiredReadingForBook))
                    .build(it)
            }
        }

        binding.llAdditionProductContainer.visibility = View.GONE
        // Tapping anywhere on the row flips the checkbox. skipTrainSubmit later reads that
        // checkbox as the accept-standing flag.
        binding.llAcceptNoSeat.setOnClickListener {
            binding.cbAcceptNoSeat.isChecked = !binding.cbAcceptNoSeat.isChecked
        }

        binding.llDeliveryContainer.visibility = View.GONE
        binding.cellSmallDeliveryAddress.visibility = View.GONE
        binding.cellSmallCustomItem.setOnClickListener(this)
        // Deleting the value drops the chosen item, so the required-item check in nextAction
        // applies again.
        binding.cellSmallCustomItem.setDeleteClickListener {
            customItem = null
        }

        binding.llRemindContainer.visibility = View.GONE
        binding.llRemindContainer.removeAllViews()

        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // The button first collapses the price details. It hides the keyboard and runs validation
        // only after bookInit has loaded, so taps made before that are ignored.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            if (bookInit != null) {
                hideKeyboard()
                nextAction()
            }
        }
    }

    /**
     * Asks the presenter to recompute fees from the current routes, pay type, passengers, snatch
     * and transfer flags, account name and apply code. The answer comes back through
     * reCalculateFeeSuccess. Passing isNext as true makes that callback keep the chosen pay type
     * and resume nextAction.
     */
    private fun reCalculateFee(isNext: Boolean = false) {
        mPresenter.reCalculateFee(
            isNext, TrainReCalculateFeeParams(
                trainRouteGo,
                trainRouteBack,
                selectedPayTypeInfo
            ).apply {
                travelType = this@TrainBookActivity.travelType
                setPassengers(selectTravelerList)
                setSnatch(this@TrainBookActivity.isSnatch)
                setTransfer(
                    this@TrainBookActivity.isTransfer,
                    this@TrainBookActivity.trainRouteGo?.searchKey,
                    this@TrainBookActivity.linkRouteID
                )
                selectOfficialUserName = this@TrainBookActivity.accountName
                authorizationCode = customApplyCode.getApplyCode()
            }
        )
    }

    /**
     * Runs when the passenger list changes. It builds the same fee params as reCalculateFee but
     * uses the temporary list, and also passes both temporary lists and the auth-check params. The
     * first flag is true only once init data has loaded.
     */
    override fun reGetPriceAndSetting(
        tempSelectTravelerList: List<TravelerEntity>,
        tempQuickTravelerList: List<TravelerEntity>?
    ) {
        super.reGetPriceAndSetting(tempSelectTravelerList, tempQuickTravelerList)
        mPresenter.reCalculateFee(
            bookInit != null,
            TrainReCalculateFeeParams(
                trainRouteGo,
                trainRouteBack,
                selectedPayTypeInfo
            ).apply {
                travelType = this@TrainBookActivity.travelType
                setPassengers(tempSelectTravelerList)
                setSnatch(this@TrainBookActivity.isSnatch)
                setTransfer(
                    this@TrainBookActivity.isTransfer,
                    this@TrainBookActivity.trainRouteGo?.searchKey,
                    this@TrainBookActivity.linkRouteID
                )
                selectOfficialUserName = this@TrainBookActivity.accountName
                authorizationCode = customApplyCode.getApplyCode()
            },
            tempSelectTravelerList,
            tempQuickTravelerList.orEmpty(),
            getCheckAuthParams()
        )
    }

    /**
     * Reports whether the price details were hidden before this call, then collapses them in
     * either case.
     */
    override fun isHidePrice(): Boolean {
        val isHidePrice = binding.bottomPriceDetails.isDetailsHidden
        binding.bottomPriceDetails.toggleDetails(true)
        return isHidePrice
    }

    /**
     * On a round trip the return leg's departure time is used. Otherwise it is the outbound time,
     * or an empty string when no route was passed.
     */
    override fun getDepartDate(): String {
        trainRouteBack?.let {
            return it.departureDateTime
        }
        return trainRouteGo?.departureDateTime ?: ""
    }

    /**
     * Reads travelType, the routes and the transfer info, and renders one info card per leg, with
     * a route line between the two cards on a round trip. The accept-no-seat row appears when
     * either leg allows it, and the seat container starts with that same visibility.
     */
    override fun initViews() {
        super.initViews()
        travelType = SPUtil.getTravelType()
        transferInfo =
            IntentHelper.getJsonExtra(intent, "transferInfo", TrainTransferEntity::class.java, null)
        isTransfer = transferInfo != null
        linkRouteID = transferInfo?.linkRouteID ?: ""
        binding.llTrainContainer.removeAllViews()

        binding.llAcceptNoSeat.visibility = View.GONE
        trainRouteGo =
            IntentHelper.getJsonExtra(intent, "trainRouteGo", TrainRouteBean::class.java, null)
        trainRouteGo?.let {
            binding.llTrainContainer.addView(buildRouteInfo(it))
            if (it.accepNoSeatShow()) {
                binding.llAcceptNoSeat.visibility = View.VISIBLE
            }
        }

        trainRouteBack =
            IntentHelper.getJsonExtra(intent, "trainRouteBack", TrainRouteBean::class.java, null)
        trainRouteBack?.let {
            binding.llTrainContainer.addView(
                HsViewBuild.buildRouteLine(context, transferInfo)
            )
            binding.llTrainContainer.addView(buildRouteInfo(it))
            if (it.accepNoSeatShow()) {
                binding.llAcceptNoSeat.visibility = View.VISIBLE
            }
        }

        binding.llSelectSeat.visibility = View.GONE
        binding.llSelectSeatContainer.isVisible = binding.llAcceptNoSeat.isVisible

        // When isOAQuery reports true, querySource becomes 1 and the apply code is pre-filled with
        // the intent's code and locked against editing.
        val oaAuthCode = intent.getStringExtra("oaAuthCode")
        this.oaAuthCode = oaAuthCode.orEmpty()
        querySource = if (isOAQuery()) {
            1//OA查询
        } else {
            0//非OA查询
        }
        if (isOAQuery()) {
            customApplyCode.setApplyCode(oaAuthCode)
            customApplyCode.textNoEditing()
        }
    }

    /**
     * Sets the title, restores or fetches travelers, prepares snatch mode and then requests init
     * info.
     */
    override fun initData() {
        binding.topBarContainer.setTitle(
            HsUtil.getTravelTitle(
                travelType,
                ResUtils.getString(com.base.app.core.R.string.TrainTicketsBooking)
            )
        )
        val beforeTravelerList: MutableList<TravelerEntity>? =
            SPUtil.get("BeforeTravelerList", ArrayList())
        // With no saved travelers, the presenter is asked for quick frequent travelers of this
        // travel type. Otherwise the saved ones are restored and seat rows are requested for their
        // count.
        if (beforeTravelerList.isNullOrEmpty()) {
            mPresenter.quickFrequentTraveler(travelType, 10)
        } else {
            beforeTraveler(beforeTravelerList)
            mPresenter.getSeatRowList(
                isTransfer,
                trainRouteGo,
                trainRouteBack,
                selectTravelerList.size
            )
        }

        // A missing outbound route leaves snatch mode off.
        isSnatch = trainRouteGo?.let { it.seatCount == 0 } ?: false
        binding.llSnatchTrainInfoContainer.isVisible = isSnatch
        trainRouteGo?.let {
            // Snatch lists and date and deadline choices are prepared only for a one-way trip. A
            // round trip in snatch mode keeps them null.
            if (isSnatch && trainRouteBack == null) {
                selectSnatchTrainCodes = ArrayList()
                selectSnatchSeats = ArrayList()
                // The outbound seat serves as both the reference seat and the high-price seat
                // until snatch seats are chosen.
                selectSeatPriceGo = it.trainSeatInfo
                seatHighPrice = it.trainSeatInfo
                selectSnatchTrainDates = ArrayList()
                snatchDateList = ArrayList()

                val departureTime = DateTools.convertToMillis(it.departureDateTime)
                val differentDays = DateTools.differentDays(departureTime)
                var startDate = DateTools.currentTimeMillis()
                var halfDays: Int
                // If differentDays is above 3, the list covers 7 days starting 3 days before
                // departure, so departure is the middle entry. Otherwise it starts now and holds 4
                // + differentDays entries. For example, differentDays 5 gives departure minus 3
                // through departure plus 3, and differentDays 2 gives 6 entries starting today.
                if (differentDays > 3) {
                    startDate = departureTime - 3 * 24 * 60 * 60 * 1000
                    halfDays = 7
                } else {
                    halfDays = 4 + differentDays
                }

                // Each entry pairs the DateTools.forYMD value with a month and day label. halfDays
                // is never above 7, so index times the milliseconds in a day peaks at 518,400,000
                // and stays within Int range.
                repeat(halfDays) { index ->
                    val time = startDate + index * 24 * 60 * 60 * 1000
                    snatchDateList?.add(
                        MapEntity(
                            DateTools.forYMD(time),
                            DateTools.convertToStr(time, "MM月dd日")
                        )
                    )
                }

                //截抢时间
                val snatchDeadlineTime = DateTools.convertToMillis(it.departureDateTime)
                // Deadline options depend on the time left before departure. The 10 and 30 minute
                // options need more than 30 minutes left, and 30 is preselected. The 60, 120 and
                // 180 options each need more than that many minutes. For example, 90 minutes left
                // gives 10, 30 and 60 with 30 selected. With 20 minutes left the list stays empty,
                // no deadline is selected and the deadline cell is hidden.
                snatchDeadlineList = ArrayList()
                if (snatchDeadlineTime > DateTools.currentTimeAddMin(30)) {
                    MapEntity(
                        30,
                        ResUtils.getIntX(com.base.app.core.R.string.SnatchDeadlineMinute_x, 30)
                    ).let { mapEntity ->
                        mapEntity.isChecked = true
                        selectSnatchDeadline = mapEntity
                        snatchDeadlineList?.add(
                            MapEntity(
                                10,
                                ResUtils.getIntX(com.base.app.core.R.string.SnatchDeadlineMinute_x, 10)
                            )
                        )
                        snatchDeadlineList?.add(
                            mapEntity
                        )
                    }
                }

                if (snatchDeadlineTime > DateTools.currentTimeAddMin(60)) {
                    snatchDeadlineList?.add(
                        MapEntity(
                            60,
                            ResUtils.getIntX(com.base.app.core.R.string.SnatchDeadlineHour_x, 1)
                        )
                    )
                }
                if (snatchDeadlineTime > DateTools.currentTimeAddMin(120)) {
                    snatchDeadlineList?.add(
                        MapEntity(
                            120,
                            ResUtils.getIntX(com.base.app.core.R.string.SnatchDeadlineHour_x, 2)
                        )
                    )
                }
                if (snatchDeadlineTime > DateTools.currentTimeAddMin(180)) {
                    snatchDeadlineList?.add(
                        MapEntity(
                            180,
                            ResUtils.getIntX(com.base.app.core.R.string.SnatchDeadlineHour_x, 3)
                        )
                    )
                }
                // Renders the empty selections, then loads the snatch seat types with the dialog
                // suppressed (false).
                initSnatchTrainInfo()
                mPresenter.getSnatchSeats(false, trainRouteGo, selectSnatchTrainCodes.orEmpty())
            }
        }

        // Only the flags, transfer keys and passengers are known at this point. The authorization
        // code is read straight from the intent rather than from customApplyCode, which the later
        // requests use.
        val initParams =
            TrainBookInitParams(null, trainRouteGo, trainRouteBack).apply {
                setTransfer(this@TrainBookActivity.isTransfer)
                setSnatch(this@TrainBookActivity.isSnatch)
                setTransferInfo(
                    SelectedTransferParams(
                        this@TrainBookActivity.trainRouteGo?.searchKey,
                        this@TrainBookActivity.linkRouteID
                    )
                )
                setSelectPassengers(selectTravelerList)
                authorizationCode = IntentHelper.getString(intent, "oaAuthCode")
            }
        mPresenter.getTrainInitInfo(initParams)
    }

    /**
     * Collects each seat's typeCode in list order. Null or empty input gives an empty list, so
     * callers can compare or submit the result without null checks.
     */
    private fun getSnatchSeatCodes(snatchSeat: List<TrainSeatEntity>?): MutableList<String> {
        val snatchCodes: MutableList<String> = ArrayList()
        snatchSeat?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { seat ->
                snatchCodes.add(seat.typeCode)
            }
        }
        return snatchCodes
    }

    //初始化抢票信息显示
    private fun initSnatchTrainInfo() {
        //车次
        val snatchCodeStr = StrUtil.join("，", selectSnatchTrainCodes)
        // Each snatch cell shows its chosen values joined by a full-width comma. The right-hand
        // hint switches from the success-rate prompt to plain multiple choice once something is
        // chosen.
        binding.cellSmallSnatchTrainNumber.setValue(snatchCodeStr)
        binding.cellSmallSnatchTrainNumber.setRightValue(
            ResUtils.getStr(
                if (StrUtil.isNotEmpty(snatchCodeStr)) {
                    com.base.app.core.R.string.MultipleChoice
                } else {
                    com.base.app.core.R.string.MultipleChoiceSuccessRate
                }
            )
        )

        //席别
        val seatList: MutableList<String> = ArrayList()
        // The cell shows seat names. The codes reach the order separately, through
        // getSnatchSeatCodes.
        selectSnatchSeats?.let { snatchSeats ->
            if (snatchSeats.size > 0) {
                snatchSeats.forEach {
                    seatList.add(it.typeName)
                }
            }
        }
        val snatchSeatStr = StrUtil.join("，", seatList)
        binding.cellSmallSnatchSeats.setValue(snatchSeatStr)
        binding.cellSmallSnatchSeats.setRightValue(
            ResUtils.getStr(
                if (StrUtil.isNotEmpty(snatchSeatStr)) {
                    com.base.app.core.R.string.MultipleChoice
                } else {
                    com.base.app.core.R.string.MultipleChoiceSuccessRate
                }
            )
        )

        //日期
        val snatchDateStr = StrUtil.join("，", selectSnatchTrainDates)
        binding.cellSmallSnatchDate.setValue(snatchDateStr)
        binding.cellSmallSnatchDate.setRightValue(
            ResUtils.getStr(
                if (StrUtil.isNotEmpty(snatchDateStr)) {
                    com.base.app.core.R.string.MultipleChoice
                } else {
                    com.base.app.core.R.string.MultipleChoiceSuccessRate
                }
            )
        )

        //截抢日期
        binding.cellSmallSnatchDeadline.isGone = (snatchDeadlineList?.size ?: 0) <= 0
        // Shows the selected option's label, or an empty value when none is selected. The outbound
        // departure date appears on the right.
        val snatchDeadline = selectSnatchDeadline?.value ?: ""
        binding.cellSmallSnatchDeadline.setValue(snatchDeadline)
        binding.cellSmallSnatchDeadline.setRightValue(
            DateTools.convertForStr(
                trainRouteGo?.departureDateTime,
                "MM月dd日"
            )
        )
    }

    //操作可选坐席
    private fun operationSeat(
        seatRow: TrainSeatRowEntity,
        passCount: Int,
        selectCount: Int,
        selectKey: String,
    ) {
        // Tapping a seat already picked for the same row and leg adds nothing and only re-renders
        // the adapter, so duplicate picks never enter selectSeatList.
        selectSeatList.forEach {
            if (it.selectSeat == selectKey
                && it.rowCount == seatRow.getRowCount()
                && it.isBackTrip == seatRow.isBackTrip()
            ) {
                seatSelectAdapter.updateSelect(seatRowList, selectSeatList)
                return
            }
        }
        // 该行程座位已选满时，去掉该行程最早选中的一个座位
        if (passCount > 0 && selectCount == passCount) {
            // Example: 2 passengers hold outbound picks on rows 1 and 2. A tap on row 3 removes
            // the row 1 pick and keeps rows 2 and 3. With no passengers (passCount 0) nothing is
            // removed.
            selectSeatList.firstOrNull { it.isBackTrip == seatRow.isBackTrip() }?.let {
                selectSeatList.remove(it)
            }
        }
        // Records the passenger count this pick was made for, so a later change in passengers
        // resets the picks.
        selestSeatCountPerson = selectTravelerList.size
        selectSeatList.add(TrainSeatSelectEntity(seatRow, selectKey))
        seatSelectAdapter.updateSelect(seatRowList, selectSeatList)
    }

    /**
     * Rapid repeat taps are ignored, and the keyboard is hidden before the id is matched.
     */
    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideKeyboard()
        when (v.id) {
            // Opens the account login screen pre-filled with the current account. Its result comes
            // back under ACCOUNT_LOGIN.
            R.id.ll_train_account_container -> {
                val intent = Intent(context, EvnoFenLoginActivity::class.java)
                intent.putExtra("evnoFenId", accountId)
                intent.putExtra("evnoFenName", accountName)
                intent.putExtra("evnoFenPwd", accountPwd)
                startActivityForResult(intent, ACCOUNT_LOGIN)
            }
            R.id.cell_small_custom_item -> {
                // Does nothing until init data supplies the item title and whether adding items is
                // allowed. Picking an item stores it and shows its name.
                bookInit?.let {
                    ItemManageNewDialog(context as Activity) { data ->
                        customItem = data
                        binding.cellSmallCustomItem.setValue(customItem?.name ?: "")
                    }.setTitle(it.setting.customItemName)
                        .setAdd(it.setting.isAllowAddCustomItem)
                        .build(4)
                }
            }
            R.id.cell_small_vetting -> {
                // Approvers can be picked only when init data exists and canSelectVetting allows
                // it. Otherwise a toast asks for approvers to be configured. Only items whose data
                // is an ApproversEntity are accepted.
                if (bookInit != null && bookInit!!.canSelectVetting(bookInit!!.approvers)) {
                    val list: MutableList<BusinessItemEntity<Any?>> = ArrayList()
                    for (entity in bookInit!!.approvers) {
                        list.add(BusinessItemEntity(entity.id, entity.name, entity))
                    }
                    BottomChooseDialog(context as Activity) { data ->
                        if (data?.data is ApproversEntity) {
                            approverCustom = data.data as ApproversEntity
                            binding.cellSmallVetting.setValue(approverCustom?.name)
                        }
                    }.setItems(list)
                        .showWithTitle(resources.getString(com.base.app.core.R.string.Approver))
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseConfigureTheExaminerInTheBackground)
                }
            }
            R.id.cell_small_pay -> {
                // Payment options come from the last charge result, so the picker stays closed
                // until the first fee calculation returns.
                chargeInfo?.let { chargeInfo ->
                    val list: MutableList<SelectEntity<PayTypeEntity?>> = ArrayList()
                    for (entity in chargeInfo.paymentInfos) {
                        list.add(SelectEntity(entity.payType, entity.payTypeName, entity))
                    }
                    BottomSelectDialog(context as Activity) { _, item: SelectEntity<*> ->
                        if (item.data is PayTypeEntity) {
                            // A new choice updates the cell and prices at once, then asks for new
                            // fees under the new pay type.
                            initPayTypeInfo(item.data as PayTypeEntity)
                            displayPriceDetails()
                            reCalculateFee() //切换支付方式重新计算费用
                        }
                    }.setTitleRes(com.base.app.core.R.string.PaymentWay)
                        .setClose(true)
                        .setDefault(binding.cellSmallPay.value)
                        .build(list)
                }
            }
            R.id.cell_small_delivery_type -> {
                bookInit?.let { bookInit ->
                    val deliveryTypeList: MutableList<SelectEntity<Int?>> = ArrayList()
                    // Each delivery type from init data is listed under the name CommonUtils gives
                    // it. The current cell value is preselected.
                    for (deliveryType in bookInit.deliveryTypes) {
                        deliveryTypeList.add(
                            SelectEntity(deliveryType, CommonUtils.getDeliverTypeName(deliveryType))
                        )
                    }
                    BottomSelectDialog(context as Activity) { _, item ->
                        deliveryType = item.type
                        binding.cellSmallDeliveryType.setValue(item.title)
                        // The address cell is hidden for types 2 and 3. This matches
                        // skipTrainSubmit, which sends an empty address for those types.
                        binding.cellSmallDeliveryAddress.isGone =
                            deliveryType == 2 || deliveryType == 3
                    }.setTitleRes(com.base.app.core.R.string.DeliveryMethod)
                        .setClose(true)
                        .setDefault(binding.cellSmallDeliveryType.value)
                        .build(deliveryTypeList)
                }

            }
            R.id.cell_small_snatch_train_number -> {
                // The list is created if missing so it can be passed as a Serializable extra.
                if (selectSnatchTrainCodes == null) {
                    selectSnatchTrainCodes = ArrayList()
                }
                // The query reuses the saved train search with the outbound searchKey and sort 0.
                // The outbound train code is sent alongside the current picks, and the result
                // returns under TRAIN_SNATCH.
                val query = SPUtil.get("TrainQuery", TrainQueryBean())
                val params =
                    TrainQueryParams(query).apply {
                        setSearchKey(this@TrainBookActivity.trainRouteGo?.searchKey)
                        sort = 0
                    }
                val intent = Intent(context, TrainSnatchTrainQueryActivity::class.java)
                intent.putExtra("TrainQueryParams", JSONTools.objectToJson(params))
                intent.putExtra("TrainSnatchTrainCodes", selectSnatchTrainCodes as Serializable)
                intent.putExtra("TrainSnatchTrainCode", trainRouteGo?.trainCode ?: "")
                startActivityForResult(intent, TRAIN_SNATCH)
            }
            R.id.cell_small_snatch_seats -> {
                // Opens with the last known seat list. The dialog returns the full list, the picks
                // and the highest-priced pick, and initSnatchSeat stores all three.
                TrainSnatchSeatsDialog(context as Activity) { snatch, seats, high ->
                    initSnatchSeat(snatch, seats, high)
                }.build(snatchSeatList)
            }
            R.id.cell_small_snatch_date -> {
                // Both the date options and the picks are replaced with what the dialog returns,
                // then the snatch cells are refreshed.
                TrainSnatchDateDialog(context as Activity) { dateList, snatchDates ->
                    snatchDateList = dateList.toMutableList()
                    selectSnatchTrainDates = snatchDates.toMutableList()
                    initSnatchTrainInfo()
                }.build(snatchDateList, trainRouteGo)
            }
            R.id.cell_small_snatch_deadline -> {
                // Same pattern for the deadline: the returned options and the chosen one overwrite
                // the stored values.
                TrainSnatchDeadlineDialog(context as Activity) { deadlineList, deadline ->
                    snatchDeadlineList = deadlineList.toMutableList()
                    selectSnatchDeadline = deadline
                    initSnatchTrainInfo()
                }.build(snatchDeadlineList)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A login result re-runs initEvnoFen, which also refreshes prices.
        if (requestCode == ACCOUNT_LOGIN && resultCode == Activity.RESULT_OK) {
            val accountId = IntentHelper.getString(data, "evnoFenId")
            val accountName = IntentHelper.getString(data, "evnoFenName")
            val accountPwd = IntentHelper.getString(data, "evnoFenPwd")
            initEvnoFen(accountId, accountName, accountPwd)
        } else if (requestCode == TRAIN_SNATCH && resultCode == Activity.RESULT_OK) {
            // New snatch train picks reload the seat types with the dialog allowed, so the seats
            // dialog opens if the available seat types changed.
            selectSnatchTrainCodes =
                IntentHelper.getStringArrayListExtra(data, "TrainSnatchTrainCodes")
            initSnatchTrainInfo()
            mPresenter.getSnatchSeats(true, trainRouteGo, selectSnatchTrainCodes.orEmpty())
        } else {
            // Any other result goes to the attachment picker. It goes to the contact picker only
            // when the result code equals businessType.
            if (resultCode == businessType) {
                binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
            }
            binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Never null; returns an empty list when the contact widget holds none.
     */
    private fun getSelectContactList(): MutableList<ContactEntity> {
        return binding.customContactSelect.selectContactList ?: ArrayList()
    }

    /**
     * Returns a fresh default settings object until init data has loaded.
     */
    fun getCommonSettings(): CommonSettingsEntity {
        return bookInit?.commonSettings ?: CommonSettingsEntity()
    }

    /**
     * Same fallback as getCommonSettings, for employee settings.
     */
    fun getEmployeeSettings(): EmployeeSettingsEntity {
        return bookInit?.employeeSettings ?: EmployeeSettingsEntity()
    }

    /**
     * Without init data the notice info comes back unconfigured. Otherwise it takes the train
     * message settings for passengers or for contacts, depending on isPassenger.
     */
    fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo {
        val info = ConfigureNoticeInfo()
        bookInit?.let {
            info.setSendMessageSettingsTrain(it.setting, isPassenger)
        }
        return info
    }

    /**
     * A one-way trip adds the outbound departure and arrival codes. A round trip adds the outbound
     * departure code and the return arrival code, and also sets the return date. For example,
     * one-way A to B gives A, B; a round trip whose return leg ends at C gives A, C.
     */
    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val authParams = CheckAuthCodeSettingsParams(businessType)
        trainRouteGo?.let {
            authParams.addCityCode(it.departCode)
            if (trainRouteBack==null) {
                authParams.addCityCode(it.arrivalCode)
            }
            authParams.setDepartDate(DateTools.forYMD(it.departureDateTime))
        }
        trainRouteBack?.let {
            authParams.addCityCode(it.arrivalCode)
            authParams.setReturnDate(DateTools.forYMD(it.departureDateTime))
        }
        return authParams
    }

    /**
     * Rebuilds the addition-product list and the price panel from chargeInfo. Without a charge
     * result the panel is emptied and the last total is shown again.
     */
    override fun displayPriceDetails() {
        initAdditionProductAdapater(productList)
        val container: LinearLayout = binding.bottomPriceDetails.showContainer
        container.removeAllViews()
        chargeInfo?.let { chargeInfo ->
            val seatCount: Int = selectTravelerList.size
            // In snatch mode the price comes from seatHighPrice, falling back to the outbound seat
            // when that is null. Outside snatch mode the outbound seat is used directly.
            val snatchPrice = if (isSnatch) {
                seatHighPrice
            } else {
                null
            } ?: trainRouteGo?.trainSeatInfo
            val priceGroup: PriceGroupEntity =
                chargeInfo.getPriceGroups(
                    accountName, isSnatch, isTransfer,
                    snatchPrice,
                    trainRouteBack?.trainSeatInfo,
                    seatCount, productList
                )
            container.addView(HsViewBuild.buildPriceTitleView(context, ""))
            // The first charge row is built with false and every later row with true.
            for (i in priceGroup.chargeList.indices) {
                container.addView(
                    HsViewBuild.buildPriceShowView(
                        context,
                        priceGroup.chargeList[i],
                        i > 0
                    )
                )
            }
            // The per-person service fee shows the snatch seat's snatch charge in snatch mode.
            // Otherwise it shows the base service fee for the current account.
            if (isSnatch && snatchPrice != null) {
                binding.tvBaseServicePrice.text = ResUtils.getStrX(
                    com.base.app.core.R.string.ServiceFeePerPerson_x,
                    HsUtil.showPriceToStr(snatchPrice.snatchServiceCharge)
                )
            } else {
                binding.tvBaseServicePrice.text = ResUtils.getStrX(
                    com.base.app.core.R.string.ServiceFeePerPerson_x,
                    HsUtil.showPriceToStr(chargeInfo.getBaseService(accountName))
                )
            }
            binding.bottomPriceDetails.refreshLayout()
            // Set only while a charge result exists, so the mixed-payment figures and the order
            // use the last computed group total.
            totalPrice = priceGroup.groupTotalPrice
        }

        //差标内外支付
        chargeInfo?.let {
            // With exceed-standard pay supported and pay type 4 selected, the subtitle splits the
            // total into a company part and a personal part. Every other case, including no charge
            // result, shows the plain total label.
            if (it.isSupportExceedStandardPay &&
                selectedPayTypeInfo != null &&
                selectedPayTypeInfo?.payType==4
            ) {
                binding.bottomPriceNextStep.setSmallTitle(
                    ResUtils.getStrXX(
                        com.base.app.core.R.string.CompanyAndPersonalPayment_x_x,
                        HsUtil.showPriceToStr(it.getCompanyPayPrice(totalPrice)),
                        HsUtil.showPriceToStr(it.exceedStandardPayPrice)
                    )
                )
            } else {
                binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.TotalAmount))
            }
        } ?: let {
            binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.TotalAmount))
        }
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))

        // Every price refresh requests seat rows again for the current passenger count.
        // getSeatRowListSuccess then decides whether the existing picks survive.
        mPresenter.getSeatRowList(
            isTransfer,
            trainRouteGo,
            trainRouteBack,
            selectTravelerList.size
        )
    }

    /**
     * Stores the list and creates a new adapter on each call, sized by the number of legs (1 or 2)
     * and of passengers. Tapping a product shows its description in a warning dialog.
     */
    private fun initAdditionProductAdapater(products: MutableList<AdditionProductEntity>?) {
        binding.llAdditionProductContainer.isVisible = !products.isNullOrEmpty()
        productList = products
        AdditionProductAdapter(productList) {
            HsAlertWarnDialog(
                context as Activity,
                it.description
            ).setTitle(it.additionName).build()
        }.also { adapter ->
            adapter.setSegmentCount(if (trainRouteBack == null) 1 else 2)
            adapter.setPasCount(selectTravelerList.size)
            binding.rvAdditionProduct.let {
                it.layoutManager = LinearLayoutManager(context)
                it.isNestedScrollingEnabled = false
                it.adapter = adapter
            }
            adapter.setOnItemClickListener { _, _, position: Int ->
                if (!ClickDelayUtils.isFastDoubleClick()) {
                    // Taps within the list's bounds toggle an unbound product through setSelect
                    // and re-render prices. That re-render rebuilds this adapter. Bound products
                    // ignore taps.
                    if (productList != null && productList!!.size > position) {
                        val entity = productList!![position]
                        if (!entity.isBind) {
                            entity.setSelect()
                            displayPriceDetails()
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates one leg's card without a parent. getTimeMDE and getTimeHM take 1 for the departure
     * side and 2 for the arrival side. The station type colours come from each side's pass-by
     * type.
     */
    private fun buildRouteInfo(item: TrainRouteBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_train_info, null)
        val tvDepartAddress: TextView = view.findViewById(R.id.tv_depart_address)
        val tvDepartTime: TextView = view.findViewById(R.id.tv_depart_time)
        val tvDepartDate: TextView = view.findViewById(R.id.tv_depart_date)
        val tvArriveAddress: TextView = view.findViewById(R.id.tv_arrive_address)
        val tvArriveTime: TextView = view.findViewById(R.id.tv_arrive_time)
        val tvArriveDate: TextView = view.findViewById(R.id.tv_arrive_date)
        val tvTrainCode: TextView = view.findViewById(R.id.tv_train_code)
        val tvTimeTable: TextView = view.findViewById(R.id.tv_time_table)
        val tvRunTime: TextView = view.findViewById(R.id.tv_run_time)
        val vStart: View = view.findViewById(R.id.v_start)
        val vEnd: View = view.findViewById(R.id.v_end)
        val tvSeatName: TextView = view.findViewById(R.id.tv_seat_name)
        val tvBookInstructions: TextView = view.findViewById(R.id.tv_book_instructions)
        tvDepartDate.text = item.getTimeMDE(1)
        tvDepartTime.text = item.getTimeHM(1)
        tvDepartAddress.text = item.departStationName

        tvArriveDate.text = item.getTimeMDE(2)
        tvArriveTime.text = item.getTimeHM(2)
        tvArriveAddress.text = item.arrivalStationName

        tvRunTime.text = item.runTime
        tvTrainCode.text = item.trainCode
        tvSeatName.text = item.seatTypeName
        HsUtil.setTrainStationTypeColor(vStart, item.departPassByType)
        HsUtil.setTrainStationTypeColor(vEnd, item.arrivePassByType)
        // The notice link opens a web dialog with a fixed page. The timetable link opens a dialog
        // whose params are built from this route.
        tvBookInstructions.setOnClickListener{
            HWebViweDialog(
                context as Activity,
                "https://h5.travel.example/static/html/train_notice.html"
            ).build()
        }
        tvTimeTable.setOnClickListener{
            TrainTableTimeDialog(
                context as Activity,
                TrainGetTableTimeParams(item)
            ).build()
        }
        return view
    }

    /**
     * Stores the rows, and drops the seat picks when the passenger count has changed since the
     * last pick.
     */
    override fun getSeatRowListSuccess(seatList: List<TrainSeatRowEntity>?) {
        seatRowList = seatList?.toMutableList()
        if (selestSeatCountPerson != selectTravelerList.size) {
            selectSeatList = ArrayList()
        }
        if (seatList.isNullOrEmpty()) {
            binding.llSelectSeat.visibility = View.GONE
        } else {
            // Seat selection appears only when rows exist and there are fewer than 6 passengers.
            // For example, 5 passengers show it and 6 hide it.
            binding.llSelectSeat.isGone = !(selectTravelerList.size < 6)
        }

        seatSelectAdapter.updateSelect(seatRowList, selectSeatList)
        val tempShow = binding.llSelectSeat.isVisible
        binding.llSelectSeat.isVisible = tempShow
        // The divider and the explanation follow the seat selection's visibility. The outer
        // container stays visible if either the seat selection or the accept-no-seat row is.
        binding.vAcceptNoSeatLine.isVisible = tempShow
        binding.tvSeatTicketExplain.isVisible = tempShow
        binding.llSelectSeatContainer.isVisible = tempShow
            || binding.llAcceptNoSeat.isVisible
    }

    /**
     * Marks the server seats whose codes were picked before as checked, flags the outbound seat
     * type as the default, and rebinds selectSeatPriceGo to the server's instance of that seat.
     */
    override fun getSnatchSeatsSuccess(
        isShow: Boolean,
        snatchSeats: List<TrainSeatEntity>,
    ) {
        val selectSnatchSeat: MutableList<TrainSeatEntity> = ArrayList()
        val highPriceSeat: TrainSeatEntity? = null
        snatchSeats?.takeIf { it.isNotEmpty() }?.let {
            val selected: List<String> = getSnatchSeatCodes(selectSnatchSeats)
            it.forEach { seat ->
                if (selected.contains(seat.typeCode)) {
                    seat.isChecked = true
                    selectSnatchSeat.add(seat)
                }

                seat.isDefault = selectSeatPriceGo?.typeCode == seat.typeCode
                if (selectSeatPriceGo?.typeCode == seat.typeCode) {
                    selectSeatPriceGo = seat
                }
            }
        }

        // When isShow is set and the type codes differ from the stored list, the seats dialog
        // opens.
        val isEquals =
            StrUtil.isListEquals(
                getSnatchSeatCodes(snatchSeatList),
                getSnatchSeatCodes(snatchSeats)
            )
        when {
            isShow && !isEquals -> {
                TrainSnatchSeatsDialog(context as Activity) { snatch, seats, high ->
                    initSnatchSeat(snatch, seats, high)
                }.build(snatchSeats)
            }
        }
        // The result is stored in every case. When any seat was picked, the value from StrUtil.max
        // over the picks is passed as the high-price seat.
        initSnatchSeat(
            snatchSeats.toMutableList(),
            selectSnatchSeat,
            if (selectSnatchSeat.isNotEmpty()) {
                StrUtil.max(selectSnatchSeat, selectSnatchSeat[0]) as TrainSeatEntity
            } else {
                highPriceSeat
            }
        )
    }

    /**
     * Keeps the pricier of the outbound seat and the given high-price seat as seatHighPrice, and a
     * tie goes to the given seat. For example, an outbound seat at 150.0 and a pick at 300.0 keep
     * the 300.0 seat. A null pick keeps the outbound seat. Prices and snatch cells are then
     * re-rendered.
     */
    private fun initSnatchSeat(
        snatch: MutableList<TrainSeatEntity>?,
        seats: MutableList<TrainSeatEntity>?,
        highPriceSeat: TrainSeatEntity?,
    ) {
        snatchSeatList = snatch
        selectSnatchSeats = seats
        seatHighPrice = if (highPriceSeat != null) {
            if (selectSeatPriceGo != null) {
                if (selectSeatPriceGo!!.price > highPriceSeat.price) {
                    selectSeatPriceGo
                } else {
                    highPriceSeat
                }
            } else {
                highPriceSeat
            }
        } else {
            selectSeatPriceGo
        }
        displayPriceDetails()
        initSnatchTrainInfo()
    }

    /**
     * Passing null clears the shown name and description. The cell's visibility follows travelType
     * through HsUtil.getVisibility.
     */
    private fun initPayTypeInfo(payType: PayTypeEntity?) {
        selectedPayTypeInfo = payType
        binding.cellSmallPay.setValue(selectedPayTypeInfo?.payTypeName)
        binding.cellSmallPay.setSubValue(selectedPayTypeInfo?.payTypeDesc)
        binding.cellSmallPay.visibility = HsUtil.getVisibility(travelType)
    }

    override fun reCalculateFeeSuccess(
        isNext: Boolean,
        chargeInfoResult: TrainChargeInfoResult?,
    ) {
        // The server result is wrapped together with bookInit, and the pay type is reset to that
        // result's default each time but one started with isNext, which keeps the chosen one.
        chargeInfo = TrainChargeInfoResult(bookInit, chargeInfoResult)
        initPayTypeInfo(if (isNext) selectedPayTypeInfo else chargeInfo?.defaultPayType)
        displayPriceDetails()
        // With isNext set, validation resumes with isMixedPayment true, so the mixed-payment
        // dialog is not shown a second time.
        if (isNext) {
            nextAction(true)
        }
    }

    /**
     * Stores the init data and applies its settings: the custom item, delivery, approver,
     * attachment, contacts, official account and booking limits.
     */
    override fun getTrainInitInfoSuccess(bookInit: TrainBookInitEntity?) {
        this.bookInit = bookInit
        bookInit?.let { bookInit ->
            super.refreshSettings(bookInit.setting, binding.llExtendFieldContainer)
            bookInit.setting.let {
                // The base info section shows only for travelType 0.
                binding.llBaseInfoContainer.isVisible = travelType == 0
                if (it.isDisplayCustomItem) {
                    binding.cellSmallCustomItem.visibility = View.VISIBLE
                    binding.cellSmallCustomItem.setTitle(it.customItemName)
                    binding.cellSmallCustomItem.setHint(
                        HsUtil.hintSelectText(
                            it.isRequiredCustomItem
                        )
                    )
                } else {
                    binding.cellSmallCustomItem.visibility = View.GONE
                }

                //快递方式
                bookInit.isNeedDelivery = false
                // Because isNeedDelivery is set to false just above, the delivery section stays
                // hidden and the type resets to 3, for which no address is submitted.
                deliveryType = 3
                binding.llDeliveryContainer.isVisible = bookInit.isNeedDelivery
                binding.cellSmallDeliveryType.setValue(
                    CommonUtils.getDeliverTypeName(deliveryType)
                )
                binding.cellSmallDeliveryAddress.setValue(bookInit.defaultDeliveryAddress)

                binding.cellSmallVetting.isVisible = bookInit.isBookNeedDesignatorVetting

                binding.customAttachFileSelect.setUploadAttachFileTitle(
                    bookInit.setting.uploadAttachFileName
                )
                binding.customAttachFileSelect.isVisible =
                    bookInit.setting.isDisplayUploadAttachFile

                // Contact notices use the settings with isPassenger false, and init data's default
                // contact is preselected.
                binding.customContactSelect.setSettings(getNoticeInfo(false))
                binding.customContactSelect.setDefaultContact(bookInit.defaultContact)

                //12306账号
                binding.llEvnoFenContainer.isVisible = bookInit.officialUserType != 0
                // When the account section shows and no account is set yet, the init default
                // account fills it, or empty strings when there is none. The password always
                // starts empty here.
                if (bookInit.officialUserType != 0 && StrUtil.isEmpty(accountName)) {
                    val defaultOfficialUser = bookInit.defaultOfficialUser
                    initEvnoFen(
                        if (defaultOfficialUser != null) defaultOfficialUser.id else "",
                        if (defaultOfficialUser != null) defaultOfficialUser.officialUsername else "",
                        ""
                    )
                }
            }

            // The tip block appears only when the limits list is non-empty, and its rows are
            // rebuilt from scratch each time.
            binding.llTipContainer.isVisible =
                bookInit.bookLimits?.isNotEmpty() == true
            binding.llTipInfo.removeAllViews()
            bookInit.bookLimits?.takeIf { it.isNotEmpty() }?.let {
                it.forEach { remind ->
                    binding.llTipInfo.addView(
                        ViewBuild.buildViewTip(
                            context,
                            remind.title, remind.content, true
                        )
                    )
                }
            }
            initAdditionProductAdapater(bookInit.additionProducts)
            // Passes the current charge result, which may be null, so it is wrapped again with the
            // fresh bookInit and the pay type resets to that result's default.
            reCalculateFeeSuccess(false, chargeInfo)
        }
    }

    /**
     * Replaces any earlier reminder with the new one.
     */
    override fun showRemind(remindResult: RemindResult?) {
        binding.llRemindContainer.visibility = View.VISIBLE
        binding.llRemindContainer.removeAllViews()
        binding.llRemindContainer.addView(
            HsViewTools.buildHeadRemindViewNew(
                context as Activity,
                remindResult,
                false
            )
        )
    }

    /**
     * Stores the account and switches between the real-name prompt and the account view. An empty
     * id or an empty name counts as no account.
     */
    private fun initEvnoFen(
        accountId: String,
        accountName: String,
        accountPwd: String,
    ) {
        this.accountId = accountId
        this.accountName = accountName
        this.accountPwd = accountPwd
        val isEmpty = StrUtil.isEmpty(accountId) || StrUtil.isEmpty(accountName)
        binding.tvEvnoFenRelation.isVisible = isEmpty
        binding.tvEvnoFenDesc.isVisible = isEmpty
        binding.llEvnoFenChange.isGone = isEmpty
        binding.tvEvnoFenName.text = if (isEmpty) {
            ResUtils.getStr(com.base.app.core.R.string.TheRailwayBureauStipulatesThatTicketsMustBeSoldByRealName)
        } else {
            accountName
        }
        // Prices are re-rendered because the price groups and the base service fee both depend on
        // accountName.
        displayPriceDetails()
    }

    /**
     * Auto-login fills the account only when none is set, so an account already chosen is kept.
     */
    override fun autoLoginTrainOfficialSuccess(evnoFen: EvnoFenEntity?) {
        if (StrUtil.isEmpty(accountName)) {
            initEvnoFen(evnoFen?.id ?: "", evnoFen?.officialUsername ?: "", "")
        }
    }

    override fun checkTrainBookSuccess(
        params: TrainBookInitParams,
        checkResult: CheckBookableResult?,
    ) {
        // Result 2 stops the flow with a warning. Result 1 asks for confirmation before going on.
        // Anything else, including a null result, goes straight to the reason-code check with the
        // same params.
        when {
            checkResult?.result == 2 -> {
                HsAlertWarnDialog(context as Activity, checkResult.message).build()
            }
            checkResult?.result == 1 -> {
                    HsAlertDialog(context as Activity, checkResult.message).setListener {
                        mPresenter.checkTrainReasonCode(params)
                    }.build()
            }
            else -> {
                mPresenter.checkTrainReasonCode(params)
            }
        }
    }

    /**
     * A null result does nothing. A failed result with certificate validation types lists them in
     * a warning and stops. Any other failure shows the phone check text and lets the user continue
     * to nextStep.
     */
    override fun verifyPassengerSuccess(verifyResult: TrainVerifyPassengerResult?) {
        if (verifyResult == null) return
        if (verifyResult.isSuccess) {
            nextStep()
        } else if (verifyResult.validationType(-1).isNotEmpty()) {
            HsAlertWarnDialog(
                context as Activity,
                ResUtils.getStrX(
                    com.base.app.core.R.string.ValidationCertificateInformationNotPassed_x,
                    StrUtil.joinStrNotEmpty("，", verifyResult.validationType(-1))
                )
            ).build()
        } else {
            HsAlertDialog(context as Activity, verifyResult.validationPhone(), false)
                .setListener {
                    nextStep()
                }
                .setGravity(Gravity.LEFT)
                .setTitle(resources.getString(com.base.app.core.R.string.ToEnsureThatThePassengerInformationIsCorrect))
                .setRightId(com.base.app.core.R.string.Continue)
                .build()
        }
    }

    /**
     * Opens the travel standard dialog only when the result is non-null.
     */
    override fun getTrainTravelStandardSuccess(travelRank: TravelStandardResult?) {
        travelRank?.let {
            TravelRankNewDialog(this, travelRank).showForType(3)
        }
    }

    override fun checkReasonCodeSuccess(vettingAndReason: VettingAndReasonResult?) {
        // A violating result opens the reason-code dialog. Its confirm handler takes over from
        // here, and its rank link loads the travel standard for the selected travelers.
        vettingAndReason?.takeIf { it.isViolate }?.let { result ->
            ReasonCodeOldDialog(
                context as Activity,
                ReasonCodeConfirmHandler(result, this),
                result
            )
                .setViolateRank {
                    mPresenter.getTrainTravelStandard(selectTravelerList)
                }.build(result.isDisplayOtherItem)
        } ?: let {
            // A non-violating result goes to skipTrainSubmit with its vetting list and flag and
            // empty reason fields. A null result goes there with an empty list and no vetting.
            if (vettingAndReason != null) {
                skipTrainSubmit(
                    vettingAndReason.trainVettingProcessList,
                    "",
                    "",
                    vettingAndReason.isNeedVetting
                )
            } else {
                skipTrainSubmit(ArrayList(), "", "", false)
            }
        }
    }

    /**
     * Runs the form checks in order and stops at the first one that fails, most of them with a
     * toast. Branches with empty bodies stop the flow without a toast here.
     */
    private fun nextAction(isMixedPayment: Boolean = false) {
        val baseSettings = bookInit?.setting ?: TrainNormalSettings()
        val purpose: String = binding.cellSmallPurpose.value
        val applyCode: String = customApplyCode.getApplyCode()
        val files = binding.customAttachFileSelect.getUploadImgList()

        when {
            selectTravelerList.isEmpty() -> {
                ToastUtils.showShort(
                    ResUtils.getStrX(
                        com.base.app.core.R.string.PleaseSelect_x,
                        ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)
                    )
                )
            }
            isIncompleteInformation -> {
            }
            // The pick count must be a multiple of the passenger count. For example, 2 passengers
            // with 3 picks give 3 % 2 = 1 and are rejected, 4 picks pass, and 0 picks skip the
            // check. The earlier empty-traveler branch keeps the divisor from being zero.
            selectSeatList.size > 0
                    && selectSeatList.size % selectTravelerList.size > 0 -> {//必须选择坐席
                ToastUtils.showShort(com.base.app.core.R.string.YouHaveUnselectedPassengersPleaseSubmitAfterSeatSelection)
            }
            // Official user type 2 makes an account mandatory.
            bookInit?.officialUserType == 2 && StrUtil.isEmpty(accountName) -> {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseContactTheAccountNumber12306)
            }
            //基本项验证
            baseSettings.isRequiredCustomItem && customItem == null -> {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x,
                    baseSettings.customItemName
                )
            )
            }
            isRequiredPurpose(baseSettings, purpose) -> {
            }
            isRequiredAuthorizationCode() && StrUtil.isEmpty(applyCode) -> {
                ToastUtils.showShort(
                    ResUtils.getStrX(
                        com.base.app.core.R.string.PleaseFill_x,
                        bookInit?.applyCodeTitle
                    )
                )
            }
            isRequiredExtendField -> {
            }
            bookInit?.isBookNeedDesignatorVetting == true && approverCustom == null -> {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectApprover)
            }
            selectedPayTypeInfo == null -> {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectPaymentWay)
            }
            // Checked only when settings require an attachment. Either a null list or an empty
            // list fails.
            baseSettings.isRequiredUploadAttachFile && (files == null || files.size == 0) -> {
                ToastUtils.showShort(
                    ResUtils.getStrX(
                        com.base.app.core.R.string.PleaseSelect_x,
                        baseSettings.uploadAttachFileName
                    )
                )
            }
            //联系人
            getSelectContactList().size == 0 -> {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseAddContact)
            }
            // Runs only once at least one contact is selected.
            isIncompleteContact(getSelectContactList()) -> {
            }

            else -> {
                //是否能提交订单逻辑

                trainRouteGo?.chooseSeats = seatSelectAdapter.getTripSeat(false) ?: ""
                // Writes the adapter's seat string for each leg, or an empty string when it
                // returns null, before any submit request uses the routes.
                trainRouteBack?.chooseSeats = seatSelectAdapter.getTripSeat(true) ?: ""

                // Mixed payment is offered only for pay types 1 and 3, when exceed-standard pay is
                // supported and the flow is not already on the confirmed path. The dialog shows
                // the total, the company part and the personal part.
                val isMixable: Boolean =
                    selectedPayTypeInfo?.payType == 1 || selectedPayTypeInfo?.payType == 3
                if (!isMixedPayment
                    && chargeInfo != null
                    && chargeInfo!!.isSupportExceedStandardPay && isMixable
                ) {
                    HsAlertDialog(
                        context as Activity,
                        ResUtils.getStrXXX(
                            com.base.app.core.R.string.MixedPaymentContent_x_x_x,
                            StrUtil.showPriceToStr(totalPrice),
                            StrUtil.showPriceToStr(chargeInfo!!.getCompanyPayPrice(totalPrice)),
                            StrUtil.showPriceToStr(chargeInfo!!.exceedStandardPayPrice)
                        )
                    )
                        .setCancleListener {
                            // Cancel keeps the current pay type, so the company covers the whole
                            // amount.
                            mPresenter.verifyPassenger(accountName, selectTravelerList)
                        }
                        .setConfirmListener {
                            // Confirm switches to the exceed-standard pay type and recalculates
                            // with isNext true. reCalculateFeeSuccess then calls nextAction(true).
                            initPayTypeInfo(chargeInfo?.exceedStandardPayType)
                            reCalculateFee(true)
                        }
                        .setLeftId(com.base.app.core.R.string.AllCompanyPayment)
                        .setRightId(com.base.app.core.R.string.MixedPaymentSelfPayment)
                        .build()
                } else {
                    mPresenter.verifyPassenger(accountName, selectTravelerList)
                }
            }
        }
    }

    /**
     * Builds the check params with the init settings when present and with all of the user's
     * choices. checkTrainBookSuccess receives the same params and passes them on to the
     * reason-code check.
     */
    private fun nextStep() {
        val initParams = bookInit?.setting?.let {
            TrainBookInitParams(it, trainRouteGo, trainRouteBack)
        } ?: TrainBookInitParams(null, trainRouteGo, trainRouteBack)
        initParams.setCustomItem(customItem)
        initParams.setAppointVettingPersonID(approverCustom?.id ?: "")
        initParams.setAppointVettingPersonName(approverCustom?.name ?: "")
        initParams.setPayType(selectedPayTypeInfo?.payType ?: 0)
        initParams.setTransfer(isTransfer, trainRouteGo?.searchKey, linkRouteID)
        initParams.setSnatch(isSnatch)
        initParams.setSelectPassengers(selectTravelerList)
        initParams.authorizationCode = customApplyCode.getApplyCode()
        initParams.selectOfficialUserName = accountName
        mPresenter.checkTrainBook(initParams)
    }

    /**
     * Last step: assembles the order params and a display bean, serializes both to JSON and opens
     * TrainSubmitActivity. The attachment list and the transfer info travel as separate extras.
     * This screen is not finished here.
     */
    override fun skipTrainSubmit(
        vettingProcessList: ArrayList<VettingProcessEntity>?,
        resonName: String?,
        reasonCode: String?,
        vetting: Boolean,
    ) {
        // Types 2 and 3 never send an address, even if the cell holds one.
        val deliveryAddress = if (deliveryType == 2 || deliveryType == 3) {
            ""
        } else {
            binding.cellSmallDeliveryAddress.value
        }

        val orderParams =
            ZalraLioParams(
                bookInit?.setting,
                trainRouteGo,
                trainRouteBack,
                travelType,
                productList
            ).apply {
                setPassengers(selectTravelerList.map { TrainPassengerEntity(it) })
                setContacts(getSelectContactList())
                setCustomItem(this@TrainBookActivity.customItem)
                setDeliveryInfo(this@TrainBookActivity.deliveryType, deliveryAddress)
                setPurpose(binding.cellSmallPurpose.value)
                authorizationCode = customApplyCode.getApplyCode()
                // The accept-no-seat checkbox becomes the accept-standing flag of the order.
                setAcptStanding(binding.cbAcceptNoSeat.isChecked)
                appointVettingPersonID = approverCustom?.id ?: ""
                appointVettingPersonName = approverCustom?.name ?: ""
                setViolationRankName(resonName)
                setViolationRankReason(reasonCode)
                selectOfficialUserName = this@TrainBookActivity.accountName
                setTransfer(this@TrainBookActivity.isTransfer)
                setTransferInfo(
                    SelectedTransferParams(
                        this@TrainBookActivity.trainRouteGo?.searchKey,
                        this@TrainBookActivity.linkRouteID
                    )
                )
                setSnatch(this@TrainBookActivity.isSnatch)
                setSnatchInfo(
                    SnatchInfoParams().apply {
                        snatchTrainCodes = selectSnatchTrainCodes
                        snatchTrainDates = selectSnatchTrainDates
                        snatchSeatTypeCodes = getSnatchSeatCodes(selectSnatchSeats)
                        // The deadline's type carries its minutes (10 to 180) and its value
                        // carries the label. With no deadline selected both stay unset.
                        selectSnatchDeadline?.let { snatchDeadlineMinutes = it.type; snatchDeadlineDesc = it.value }
                    }
                )
                payType = selectedPayTypeInfo?.payType ?: 0
                setTotalPrice(this@TrainBookActivity.totalPrice)
                exceedStandardPayPrice =
                    chargeInfo?.exceedStandardPayPrice ?: 0.0
            }

        // seatHighPrice and productList feed the bean's price details, the same inputs
        // displayPriceDetails used. The snatch strings are the texts the cells show.
        val submitBean = TrainSubmitBean(isSnatch, bookInit, orderParams, trainRouteGo, trainRouteBack)
        submitBean.setPriceDetails(isTransfer, bookInit, seatHighPrice, productList)
        submitBean.setPayTypeInfo(selectedPayTypeInfo)
        submitBean.setQuerySource(querySource)
        submitBean.setAuthBrief(customApplyCode.authBriefInfo)
        submitBean.setTravelType(travelType)
        submitBean.setDeliveryType(CommonUtils.getDeliverTypeName(deliveryType))
        submitBean.setDeliveryAddress(deliveryAddress)
        submitBean.setVettingProcessList(vettingProcessList)
        submitBean.setNeedVetting(vetting)
        submitBean.setSnatch(isSnatch)
        submitBean.setSnatchCodeStr(binding.cellSmallSnatchTrainNumber.value)
        submitBean.setSnatchDateStr(binding.cellSmallSnatchDate.value)
        submitBean.setSnatchSeatStr(binding.cellSmallSnatchSeats.value)
        submitBean.setSnatchDeadlineStr(binding.cellSmallSnatchDeadline.value)

        val intent = Intent(context, TrainSubmitActivity::class.java)
        intent.putExtra("trainSubmitInfo", JSONTools.objectToJson(submitBean))
        intent.putExtra("orderParams", JSONTools.objectToJson(orderParams))
        intent.putExtra(
            "uploadAttachFile",
            binding.customAttachFileSelect.getUploadImgList() as Serializable
        )
        transferInfo?.let {
            intent.putExtra("transferInfo", JSONTools.objectToJson(it))
        }
        startActivity(intent)
    }

    /**
     * A back press asks for confirmation and never finishes directly. finish runs only from the
     * dialog's listener.
     */
    override fun isFinishOnBackPressed(): Boolean {
        HsAlertDialog(
            context as Activity,
            com.base.app.core.R.string.YourOrderHasNotBeenFilledOut
        )
            .setListener {
                finish()
            }.build()
        return false
    }

    /**
     * Constant 10. It is also passed as the contact and attachment type and used to filter contact
     * results.
     */
    override val businessType: Int get() = 10

    override val limitCount: Int get() = 9

    /**
     * Replaced from SPUtil in initViews before any request is built.
     */
    override var travelType: Int = 0

    private var oaAuthCode = ""
    /**
     * 1 for an OA query and 0 otherwise. It is set in initViews and sent on the submit bean.
     */
    private var querySource = 0

    /**
     * The OA code taken from the intent, or an empty string when the intent has none.
     */
    override fun defaultApplyCode(): String = oaAuthCode

    override fun isReGetSettings(): Boolean {
        return true
    }
}
