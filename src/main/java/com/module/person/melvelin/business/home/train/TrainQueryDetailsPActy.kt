/*
 * Shows one train's fare details for one search segment and lets the user pick a seat and move on
 * to the next segment or to booking. initData reads the segment index and route from the Intent,
 * draws the route header, and calls refreshSeatData. For a single route, the presenter's
 * searchSeats result fills bookSeatItemAdapter. For a link route, each leg gets a tab of seats,
 * and searchTransferSeats fills bookPriceItemAdapter. The query state lives in queryTrain, which
 * is loaded from and saved back to SPUtil under "TrainQueryNew". skipBook and the account picker's
 * callback write to it, and MessageEvent keeps the selected account in sync.
 */
package com.module.person.melvelin.business.home.train

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainSeatPriceEntity
import com.base.app.core.model.entity.train.book.TrainSeatResult
import com.base.app.core.model.entity.train.book.TrainTripSeatResult
import com.base.app.core.model.entity.train.query.SelectedTrainBean
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.train.adapter.BookPriceItemPAdapter
import com.module.person.melvelin.business.home.train.adapter.BookSeatItemPAdapter
import com.module.person.melvelin.business.home.train.adapter.TrainSeatItemPAdapter
import com.module.person.melvelin.databinding.PActyTrainQueryDetailsBinding
import com.module.person.melvelin.dialog.home.train.TrainTableTimeDialog
import com.module.person.melvelin.mvp.contract.train.TrainQueryDetailsContract
import com.module.person.melvelin.mvp.presenter.train.TrainQueryDetailsPresenter
import com.module.person.melvelin.util.view.TrainViewTools

/**
 * 列车 票价详情
 */
class TrainQueryDetailsPActy : BaseMvpActy<PActyTrainQueryDetailsBinding, TrainQueryDetailsPresenter>(R.layout.p_acty_train_query_details), TrainQueryDetailsContract.View {
    /**
     * Segment number of this screen, read from the "segmentIndex" extra with 1 as the default. It
     * is compared with segmentCount to tell whether this is the last segment.
     */
    private var curSegmentIndex = 0

    /**
     * Button label passed to both adapters; initData replaces it with Change, Choose or Booking.
     */
    private var bookTitle = ResUtils.getStr(com.base.app.core.R.string.Booking) // 预订
    private var searchKey = ""
    private var trainInfo: TrainLinkRouteEntity? = null //车次信息
    /**
     * Rebuilt from searchKey and trainInfo on every refreshSeatData; for link routes it holds the
     * per-leg seat choices.
     */
    private var selectSeatsInfo: TrainTripSeatResult? = null //余票信息
    private var isSnatch = false

    /**
     * Read from SPUtil once, on first access, and then shared in memory; code that changes it
     * writes it back under the same key.
     */
    private val queryTrain: QueryTrainBean by lazy { SPUtil.get("TrainQueryNew", QueryTrainBean()) }

    /**
     * Used for a single route; the first access attaches it to rvPrice, the list
     * bookPriceItemAdapter also attaches to.
     */
    private val bookSeatItemAdapter: BookSeatItemPAdapter by lazy {
        BookSeatItemPAdapter(ArrayList()).apply {
            setOnItemChildClickListener { _, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.tv_book -> {
                        val seatInfo = getItem(position)
                        // Booking goes ahead only when the seat itself says it can be booked for
                        // the current query.
                        if (seatInfo?.isCanBook(queryTrain) == true) {
                            val selectedTrain = SelectedTrainBean(searchKey, trainInfo as TrainRouteInfoEntity, seatInfo)
                            jumpTypeBook(seatInfo.bookingJumpType, selectedTrain)
                        }
                    }
                }
            }
            binding.rvPrice.layoutManager = LinearLayoutManager(this@TrainQueryDetailsPActy.context)
            binding.rvPrice.setHasFixedSize(true)
            binding.rvPrice.isNestedScrollingEnabled = false
            binding.rvPrice.adapter = this
        }
    }

    /**
     * Used for link routes; the first access attaches it to rvPrice in place of any adapter set
     * earlier.
     */
    private val bookPriceItemAdapter: BookPriceItemPAdapter by lazy {
        BookPriceItemPAdapter(ArrayList()).apply {
            setOnItemChildClickListener { _, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.ll_book -> {
                        val seatInfo = getItem(position)
                        // The whole selectSeatsInfo is sent on, not only the tapped row; a missing
                        // row gives jump type 0, which skips the account step.
                        val selectedTrain = SelectedTrainBean(searchKey, selectSeatsInfo, trainInfo)
                        jumpTypeBook(seatInfo?.bookingJumpType ?: 0, selectedTrain)
                    }
                }
            }
            binding.rvPrice.layoutManager = LinearLayoutManager(this@TrainQueryDetailsPActy.context)
            binding.rvPrice.setHasFixedSize(true)
            binding.rvPrice.isNestedScrollingEnabled = false
            binding.rvPrice.adapter = this
        }
    }

    override fun createBinding() = PActyTrainQueryDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): TrainQueryDetailsPresenter {
        return TrainQueryDetailsPresenter()
    }

    override fun initEvent() {
        super.initEvent()

        // Hidden at first; jumpTypeBook drives it through nextStep when an account still has to be
        // chosen.
        binding.customEvnoFen.visibility = View.GONE
        binding.customEvnoFen.init(context as Activity) {
            // Saves the chosen account into the shared query and broadcasts MessageEvent, so
            // onEventMessage on this and other screens reloads it from SPUtil.
            queryTrain.selectOfficialUser = it
            SPUtil.put("TrainQueryNew", queryTrain)
            XEventBus.getDefault().post(MessageEvent())
        }
        binding.customEvnoFen.refreshAccountData(queryTrain.selectOfficialUser)

        binding.ibvInstructions.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HWebViweDialog(context as Activity, ApiHost.buildTrainBookNoticeURL()).build()
            }
        }

        binding.llTrainExpandDetails.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Flips between the packed and expanded transfer views.
                showTrainTransferDetails(!isPackUp)
            }
        }

    }

    override fun initData() {
        // Must be set first: the tag, city names, bookTitle and the later segment checks all use
        // it.
        curSegmentIndex = intent.getIntExtra("segmentIndex", 1)

        val routeType = queryTrain.routeType
        binding.tvTagTitle.text = HsUtil.getRouteTag(routeType, curSegmentIndex)
        binding.tvTagTitle.visibility = if (routeType != 0) View.VISIBLE else View.GONE
        val segment = queryTrain.getQuerySegment(curSegmentIndex)
        binding.tvDepartCity.text = segment?.getName(1)
        binding.tvArriveCity.text = StrUtil.appendTo(segment?.getName(2), queryTrain.changeTitleKey)

        val segmentCount = queryTrain.segmentCount
        // The label depends on the segment. With segmentCount 2, segment 1 shows Choose and
        // segment 2 shows Booking; a change flow always shows Change.
        bookTitle = if (queryTrain.isTrainChange) {//改签
            ResUtils.getStr(com.base.app.core.R.string.Change)
        } else if (segmentCount > 1 && segmentCount > curSegmentIndex) {
            ResUtils.getStr(com.base.app.core.R.string.Choose)
        } else {//预订
            ResUtils.getStr(com.base.app.core.R.string.Booking)
        }

        searchKey = IntentHelper.getString(intent, "searchKey")
        trainInfo = IntentHelper.getJsonExtra(intent, "trainRouteInfo", TrainLinkRouteEntity::class.java, null)
        // Worked out before the null check; with a null trainInfo, null == false is false, so it
        // stays false.
        isSnatch = queryTrain.isSupportSnatchTicket && trainInfo?.isLinkRoute == false
        // Without route data nothing can be shown, so the screen closes.
        if (trainInfo == null) {
            finish()
            return
        }

        binding.llTrainRouteInfoView.removeAllViews()
        if (trainInfo?.isLinkRoute == true) {
            binding.llTrainRouteInfoView.addView(TrainViewTools.buildTrainInfoDetailsViewLinkRoute(context as Activity, trainInfo))
            binding.llTrainTransferInfoContainer.visibility = View.VISIBLE
            // isPackUp starts true, so a link route opens with the packed view.
            showTrainTransferDetails(isPackUp)
        } else {
            binding.llTrainTransferInfoContainer.visibility = View.GONE
            val routeName = HsUtil.getRouteName(queryTrain.routeType, curSegmentIndex)
            // Single trips get the route view with a timetable dialog on tap; the transfer
            // container stays hidden.
            binding.llTrainRouteInfoView.addView(TrainViewTools.buildTrainInfoDetailsViewTrip(context as Activity, trainInfo as TrainBaseRouteEntity, routeName) {
                TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(trainInfo as TrainBaseRouteEntity)).build()
            }
            )
        }

        refreshSeatData()
    }

    /**
     * Picks the seat source. A link route with legs builds one tab per leg and fetches prices
     * through refreshBook. A non-link route with exactly one leg asks the presenter for seats. Any
     * other case, such as an empty list, leaves both lists untouched.
     */
    private fun refreshSeatData() {
        selectSeatsInfo = TrainTripSeatResult(searchKey, trainInfo)
        val isLink = trainInfo?.isLinkRoute == true
        binding.llTabSeats.visibility = if (isLink) View.VISIBLE else View.GONE
        binding.llTabSeats.removeAllViews()
        val routeList = selectSeatsInfo?.routeList ?: arrayListOf()
        if (isLink && routeList.size > 0) {
            var i = 0
            routeList.forEach {
                // Sets each leg's default seat before its tab is built, so the tab can scroll to
                // that seat.
                it.setDefaultSelectedSeatInfo(isSnatch)
                binding.llTabSeats.addView(buildTabSeatsView(it, i))
                i++
            }
            refreshBook()
        }else if(routeList.size == 1){
            mPresenter.searchSeats(queryTrain, searchKey, trainInfo as TrainRouteInfoEntity)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the account picker, which may have started another activity.
        binding.customEvnoFen.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * True while the transfer details are packed.
     */
    var isPackUp = true
    internal fun showTrainTransferDetails(isPackUp: Boolean) {
        this.isPackUp = isPackUp
        // The arrow points one way when packed (90°) and the opposite way when expanded (-90°).
        binding.ivTrainDetails.rotation = if (isPackUp) 90F else -90F
        val isLink = trainInfo?.isLinkRoute == true
        binding.llTrainTransferInfoView.removeAllViews()
        // For non-link routes the container is only cleared, because initData hides it.
        if (isLink && isPackUp) {
            binding.llTrainTransferInfoView.addView(TrainViewTools.buildTrainInfoDetailsPackUpView(context as Activity, trainInfo))
        } else if (isLink) {
            binding.llTrainTransferInfoView.addView(TrainViewTools.buildTrainInfoDetailsExpandView(context as Activity, trainInfo) {
                TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(it)).build()
            })
        }
    }

    /**
     * Inflates one tab per leg, titled with its 1-based leg number (index 0 shows as 1), with a
     * seat list that updates that leg's chosen seat.
     */
    private fun buildTabSeatsView(routeInfo: TrainRouteInfoEntity, index: Int = 0): View {
        val tabView = LayoutInflater.from(context).inflate(R.layout.p_view_train_query_tab_seats, null)
        val tvTitle = tabView.findViewById<TextView>(R.id.tv_tab_index)
        tvTitle.visibility = if (trainInfo?.isLinkRoute == true) View.VISIBLE else View.GONE
        tvTitle.text = StrUtil.strToNewline(ResUtils.getIntX(com.base.app.core.R.string.NoXSegment_3_x, (index + 1)))

        val rvSeats = tabView.findViewById<RecyclerView>(R.id.rv_tab_seats)
        val adapter = TrainSeatItemPAdapter(isSnatch, routeInfo.seats)
        adapter.setOnItemClickListener { _, _, position ->
            val seats = routeInfo.seats ?: arrayListOf()
            // A tap counts only for a valid position, and only if seats are left or isSnatch is
            // set. A seat with count 0 is ignored unless isSnatch is true.
            if (seats.size > position && (isSnatch || seats[position].count > 0)) {
                routeInfo.setSelectedSeatInfo(position)
                adapter.setNewData(routeInfo.seats)
                // Each seat change fetches prices again for the whole trip.
                refreshBook()
            }
        }
        // A null seat list counts as 1, so the grid never gets zero columns.
        val seatsSize = routeInfo.seats?.size ?: 1
        // With up to three seats and a Chinese locale, seats fill one grid row (3 seats, 3
        // columns); otherwise they scroll in one horizontal row.
        val manager: LinearLayoutManager = if (seatsSize <= 3 && SPUtil.isLanguageCH()) {
            // A size of 0 would give a span count of 0, so it is raised to 1.
            GridLayoutManager(context, if (seatsSize <= 0) 1 else seatsSize)
        } else {
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

        }
        rvSeats.layoutManager = manager
        rvSeats.setHasFixedSize(true)
        rvSeats.isNestedScrollingEnabled = false
        rvSeats.adapter = adapter
        // Brings the leg's chosen seat into view.
        manager.smoothScrollToPosition(rvSeats, RecyclerView.State(), routeInfo.selectedSeatPostion)
        return tabView
    }

    private fun refreshBook() {
        // Fetches prices only when every choice in selectSeatsInfo allows booking; otherwise the
        // price list is cleared.
        if (selectSeatsInfo?.isCanBook == true) {
            mPresenter.searchTransferSeats(queryTrain, searchKey, selectSeatsInfo)
        } else {
            searchTransferSeatsSuccess(null)
        }
    }

    override fun searchSeatsSuccess(seatResult: TrainSeatResult?) {
        // Passes true only when routeType is 0.
        val isChange = queryTrain.routeType == 0
        bookSeatItemAdapter.updateData(isChange, bookTitle, seatResult?.seats)
    }

    override fun searchTransferSeatsSuccess(seatPrices: MutableList<TrainSeatPriceEntity>?) {
        val seats = seatPrices ?: arrayListOf()
        bookPriceItemAdapter.updateData(isSnatch, bookTitle, seats)
        // An empty or null result hides the list, which also happens when refreshBook gives up.
        binding.rvPrice.visibility = if (seats.size > 0) View.VISIBLE else View.GONE
    }

    private fun jumpTypeBook(bookingJumpType: Int, selectedTrain: SelectedTrainBean) {
        // The account check applies only to jump types 1 and 2 on the last segment. Earlier
        // segments and other types go straight to skipBook.
        if ((bookingJumpType == 1 || bookingJumpType == 2) && queryTrain.segmentCount == curSegmentIndex) {
            if (StrUtil.isEmpty(queryTrain.selectOfficialUser?.accountName)) {
                // Type 1 maps to step 0 and type 2 to step 4; booking resumes in the callback once
                // an account is chosen.
                val skipType = if (bookingJumpType == 1) 0 else 4
                binding.customEvnoFen.nextStep(skipType) {
                    skipBook(selectedTrain)
                }
                return
            }
        }
        skipBook(selectedTrain)
    }

    private fun skipBook(selectedTrain: SelectedTrainBean) {
        val intent = Intent()
        queryTrain?.setSelectTrainIndex(selectedTrain, curSegmentIndex)
        // Saved before navigating, because the next screen reads the query back from SPUtil.
        SPUtil.put("TrainQueryNew", queryTrain)
        // If more segments remain, the list screen opens for segment curSegmentIndex + 1;
        // otherwise the booking screen opens.
        if (queryTrain?.isNext(curSegmentIndex) == true) {
            intent.setClass(context, TrainQueryListPActy::class.java)
            intent.putExtra("segmentIndex", curSegmentIndex + 1)
        } else {
            intent.setClass(context, TrainBookPActy::class.java)
        }
        startActivity(intent)
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Copies only the account from the stored query, so other fields in memory stay as they
        // are.
        queryTrain.selectOfficialUser = SPUtil.get("TrainQueryNew", QueryTrainBean()).selectOfficialUser
        binding.customEvnoFen.refreshAccountData(queryTrain.selectOfficialUser)
    }

    override fun isEventBusEnable() = true
    override fun isStatusBarEnabled() = true
    override fun customloading(isShow: Boolean) {}
}
