/*
 * Shows the cabin (fare class) list for one chosen flight segment, next to a flight list fragment,
 * and leads the user from picking a cabin to booking. initData reads the intent extras and calls
 * refreshQueryDetails, which clears the screen, draws the chosen flight and asks the presenter for
 * cabins. The presenter answers through getFlightCabinsSuccess, which builds one tab per cabin
 * group in two mirrored tab bars, and the selected tab fills CabinItemAdapter. Tapping Book goes
 * through checkLeftSeat and checkLeftSeatSuccess, then to an alert, the low-price dialog or
 * skipBook. skipBook writes the selection back into the shared "FlightQuery" preference before it
 * navigates. The fields curSegmentIndex, selectedFlight, queryCabinInfo, cabinGroups and
 * curTagIndex carry state between these steps, and isChildren and isBaby are read by the adapter.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.flight.FlightCabinEntity
import com.base.app.core.model.entity.flight.FlightCabinGroup
import com.base.app.core.model.entity.flight.FlightCabinResult
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.FlightInfoEntity
import com.base.app.core.model.entity.flight.LowestPriceFlightBean
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.SelectedFlightBean
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.model.params.flight.CabinQueryFilterParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.ProductExplainOldDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.listener.IMyCallback
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanUtil
import com.lib.app.core.widget.AlertDialog
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.common.widget.dialog.book.ReasonCodeDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.flight.fragment.FragmentQueryListActivity
import com.module.unit.melvelin.business.flight.listener.FlightQueryListListener
import com.module.unit.melvelin.databinding.ActyFlightQueryDetailsNewBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.flight.LowPriceDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryDetailsContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightQueryDetailsPresenter
import com.module.unit.melvelin.util.view.FlightViewBuild
import java.io.Serializable

/**
 * 机票-舱位列表
 */
class FlightQueryDetailsNewActivity : BaseMvpActy<ActyFlightQueryDetailsNewBinding, FlightQueryDetailsPresenter>(R.layout.acty_flight_query_details_new),
        FlightQueryDetailsContract.View, FlightQueryListListener {
    /**
     * Loaded again from the "FlightQuery" preference on every refresh; skipBook records the chosen
     * cabin in it and saves it back, so later screens read the updated query.
     */
    private var flightQuery: QueryFlightBean? = null
    /**
     * "Load more cabins" row: shown after a first-page load succeeds; tapping it asks for cabins
     * again with isMore = true.
     */
    private val llMoreCabin: LinearLayout by bindView(R.id.ll_more_cabin)
    /**
     * End marker: shown only after a more-cabins result, at the same moment llMoreCabin is hidden.
     */
    private val llMoreCabinEnd: LinearLayout by bindView(R.id.ll_more_end)
    private var selectedFlight: FlightInfoEntity? = null // 已选航班信息
    private var cabinGroups: List<FlightCabinGroup>? = null // 舱位信息
    private var curSegmentIndex = 0  // 当前航段索引
    /**
     * Position of the last selected cabin tab; kept across reloads so getFlightCabinsSuccess can
     * select the same tab again when it still exists.
     */
    private var curTagIndex = 0
    /**
     * Set in refreshQueryDetails from the chosen flight and read by CabinItemAdapter.convert to
     * pick the child or infant price text.
     */
    private var isChildren = false
    private var isBaby = false
    /**
     * Reused for load-more and for the refresh after a fare turns out not to be bookable, so those
     * requests use the same filter as the first query.
     */
    private var queryCabinInfo: CabinQueryFilterParams? = null  // 舱位查询参数

    // 舱位列表适配器，首次使用时绑定到列表
    private val cabinItemAdapter: CabinItemAdapter by lazy {
        val cabinItemAdapter = CabinItemAdapter(ArrayList())
        // Receives clicks only for the two child views registered in the adapter's init block; the
        // fast double click guard drops repeated taps before any presenter call.
        cabinItemAdapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val it = baseAdapter.getItem(position) as FlightCabinEntity
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.ll_book -> {
                    // Uses the serializable "lastSelectedFlight" extra when the launching intent
                    // has one, or null when it does not, and passes it on with the new selection
                    // to the seat check.
                    val lastSelected = IntentHelper.getSerializableExtra(
                            intent,
                            "lastSelectedFlight",
                            null
                    )
                    val selectFlight = SelectedFlightBean(selectedFlight, it)
                    mPresenter.checkLeftSeat(
                            selectFlight,
                            lastSelected
                    )
                }
                R.id.ll_withdrawal_policy -> {
                    mPresenter.getFlightCabinRule(
                            SelectedFlightBean(
                                    selectedFlight,
                                    it
                            )
                    )
                }
                else -> {}
            }
        }
        // The lazy block attaches the adapter to rvCabins on first access, which happens when
        // refreshQueryDetails clears the list. Nested scrolling is turned off because the list
        // sits inside slContainer, whose scroll listener drives the sticky tabs.
        binding.rvCabins.layoutManager = LinearLayoutManager(context)
        binding.rvCabins.setHasFixedSize(true)
        binding.rvCabins.isNestedScrollingEnabled = false
        binding.rvCabins.adapter = cabinItemAdapter
        cabinItemAdapter
    }

    override fun createBinding(): ActyFlightQueryDetailsNewBinding {
        return ActyFlightQueryDetailsNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightQueryDetailsPresenter {
        return FlightQueryDetailsPresenter()
    }

    /**
     * Loads the loading animation into ivLoading on every call, whether it is being shown or
     * hidden, and then only switches visibility.
     */
    override fun customloading(isShow: Boolean) {
        XGlide.getDefault().with(context).show(binding.ivLoading, com.base.app.core.R.drawable.loading_cabin_query)
        binding.ivLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        super.initEvent()
        // Every result section starts hidden; refreshQueryDetails and getFlightCabinsSuccess
        // decide later which ones to show.
        binding.llNotCabin.visibility = View.GONE
        llMoreCabin.visibility = View.GONE
        llMoreCabinEnd.visibility = View.GONE
        binding.rlCabin.visibility = View.GONE
        binding.rlCabinFixed.visibility = View.GONE
        llMoreCabin.setOnClickListener {
            llMoreCabinEnd.visibility = View.GONE
            mPresenter.getFlightCabins(queryCabinInfo, true)
        }
        binding.vCover.visibility = View.GONE
        // The empty listener makes the cover clickable, so while reQueryLoading shows it, touches
        // are consumed instead of reaching the list below.
        binding.vCover.setOnClickListener {}
        // Sticky tabs: the fixed copy appears only when there are at least two groups and the
        // scroll has passed the top of rlCabin. For example, with rlCabin.top 600, scrollY 650
        // shows it and scrollY 500 hides it. With one group or none it is always hidden.
        binding.slContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            cabinGroups?.let {
                if (cabinGroups!!.size > 1) {
                    if (scrollY >= binding.rlCabin.top) {
                        binding.rlCabinFixed.visibility = View.VISIBLE
                        return@OnScrollChangeListener
                    }
                }
            }
            binding.rlCabinFixed.visibility = View.GONE
        })
    }

    /**
     * Returns an empty title when the query or the segment at that index is missing; a missing
     * query counts as segment type 0.
     */
    private fun getQueryTitle(query: QueryFlightBean?, index: Int): String {
        val segmentType = query?.getSegmentType() ?: 0
        val segment = query?.getQuerySegment(index)
        return if (segment != null) segment.getQueryTitle(segmentType) else ""
    }

    override fun reQueryLoading(isShow: Boolean) {
        binding.vCover.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Resets the whole screen for a new flight: it stores the three arguments, rebuilds the header
     * and clears old cabins before requesting new ones, so cabins from an earlier flight never
     * show under the new one. With no selected flight it requests nothing and the screen stays
     * empty apart from the title.
     */
    override fun refreshQueryDetails(curSegmentIndex: Int, selectedFlight: FlightInfoEntity?, queryCabinInfo: CabinQueryFilterParams?) {
        this.curSegmentIndex = curSegmentIndex
        this.selectedFlight = selectedFlight
        this.queryCabinInfo = queryCabinInfo

        // Read again each time, so changes that skipBook or other screens saved under
        // "FlightQuery" are used for the title and the segment type.
        flightQuery = SPUtil.get("FlightQuery", QueryFlightBean())
        binding.topBarContainer.setTitle(getQueryTitle(flightQuery, curSegmentIndex))
        // 列表页选中的机票信息
        isChildren = selectedFlight != null && selectedFlight.isChildren
        isBaby = selectedFlight != null && selectedFlight.isBaby

        // 已选机票信息
        binding.llFlightLowPriceContainer.removeAllViews()
        binding.llFlightContainer.removeAllViews()
        binding.llFlightContainer.visibility = View.GONE
        // Calling with null resets the cabin area: it removes the low-price card, sets cabinGroups
        // to an empty list, removes all tabs and hides rlCabin. It also shows llNotCabin, which
        // the next two lines hide again until real data arrives.
        getFlightCabinsSuccess(null, false)
        llMoreCabin.visibility = View.GONE
        binding.llNotCabin.visibility = View.GONE
        cabinItemAdapter.setNewData(ArrayList())
        if (selectedFlight != null) {
            binding.llFlightContainer.visibility = View.VISIBLE
            val segmentType = flightQuery?.getSegmentType() ?: 0
            binding.llFlightContainer.addView(
                    FlightViewBuild.buildQueryDetailsView(
                            context as Activity,
                            false,
                            selectedFlight,
                            segmentType,
                            curSegmentIndex
                    )
            )
            // 获取舱位信息
            mPresenter.getFlightCabins(queryCabinInfo, false)
        }
    }

    /**
     * The segment index defaults to 1 when the extra is missing. The left fragment gets the same
     * index and the chosen flight number, or an empty string when no flight was passed.
     */
    override fun initData() {
        val segmentIndex = IntentHelper.getInt(intent, "segmentIndex", 1) // 航段索引
        val queryCabinInfo = IntentHelper.getJsonExtra(intent, "queryCabinInfo", CabinQueryFilterParams::class.java, null) // 查询条件
        val flightInfo = IntentHelper.getJsonExtra(intent, "flightInfo", FlightInfoEntity::class.java, null) // 选择机票航段信息
        refreshQueryDetails(segmentIndex, flightInfo, queryCabinInfo)

        // 加载左侧航班列表页
        val t = supportFragmentManager.beginTransaction()
        t.add(R.id.fl_left, FragmentQueryListActivity.newInstance(segmentIndex, flightInfo?.flightNo
                ?: "") as Fragment)
        t.commit()
    }

    /**
     * 显示机票低价规则弹窗
     */
    private fun showLowPrice(selectedFlightBean: SelectedFlightBean?, cabinResult: FlightCheckCabinResult) {
        // initQueryCode is called with the user's selection before lowPriceSelectedFlight is read,
        // so the dialog gets the low-price choice prepared for that selection.
        cabinResult.initQueryCode(selectedFlightBean)
        val lowPriceFlight = cabinResult.lowPriceSelectedFlight
        LowPriceDialog(
                context as Activity, object : LowPriceDialog.DialogClickListener {
            override fun bookLowPrice(lowPrice: SelectedFlightBean, dialog: LowPriceDialog) {
                // Booking the low fare opens the details screen for the recommended flight and
                // passes along the cabin ID the user first picked.
                skipFlightQueryDetails(cabinResult.recommendFlightInfo, selectedFlightBean?.cabinID)
                dialog.dismiss()
            }

            override fun continueBookOrigin() {
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return
                }
                // Keeping the original fare needs a reason code. The callback wraps the low-price
                // flight, the chosen code and the floor time range in a LowestPriceFlightBean and
                // books the original selection with it.
                ReasonCodeDialog(context as Activity, { _, code ->
                    // 预订
                    val lowestPriceFlight = LowestPriceFlightBean(
                            lowPriceFlight,
                            code,
                            cabinResult.floorTimeRange
                    )
                    skipBook(selectedFlightBean, lowestPriceFlight)
                }, cabinResult.reasons).setTitle(resources.getString(com.base.app.core.R.string.ReasonForNotSelectingTheLowestPrice)).setBookName(resources.getString(com.base.app.core.R.string.ContinueBooking_1)).setReasonTitle(resources.getString(com.base.app.core.R.string.AccordingToYourCompanysTravelPolicy)).build(cabinResult.isDisplayOtherItem)
            }

            // Shows the change and refund rules for the suggested low-price cabin through the same
            // presenter call as the list rows.
            override fun cabinRule(lowPrice: SelectedFlightBean) {
                // 低价舱位退改规则
                mPresenter.getFlightCabinRule(lowPrice)
            }
        },
                lowPriceFlight
        ).build()
    }

    /**
     * 成功获取舱位列表
     */
    override fun getFlightCabinsSuccess(cabinResult: FlightCabinResult?, isMore: Boolean) {
        // Two cases: a first-page result shows "more" and hides the end marker, and an isMore call
        // hides "more" and shows the end marker, even when its result is null. A null first-page
        // call hides both.
        llMoreCabin.visibility = if (cabinResult != null && !isMore) View.VISIBLE else View.GONE
        llMoreCabinEnd.visibility = if (isMore) View.VISIBLE else View.GONE

        // 推荐的低价机票
        binding.llFlightLowPriceContainer.removeAllViews()
        // The recommended cheaper flight card opens its details with an empty cabin ID, unlike the
        // dialog path, which passes the chosen cabin's ID.
        if (cabinResult != null && cabinResult.recommendFlightInfo != null) {

            cabinResult.initQueryCode(selectedFlight)
            val recommendFlightInfo = cabinResult.recommendFlightInfo
            binding.llFlightLowPriceContainer.addView(FlightViewBuild.buildQueryDetailsLowPriceView(
                    context,
                    true,
                    cabinResult.recommendFlightTitle,
                    recommendFlightInfo
            ) { skipFlightQueryDetails(recommendFlightInfo, "") })
        }
        // Replaces the previous groups completely, with no merge; a null result gives an empty
        // list, so later checks mostly meet an empty list rather than null.
        cabinGroups = if (cabinResult != null) cabinResult.cabinCategorys else ArrayList()
        binding.rlCabinFixed.visibility = View.GONE
        binding.tlCabinFixedTabs.removeAllTabs()
        // Both tab bars have listeners that copy the selection to each other. The position check
        // stops them from calling each other endlessly. Only the main bar's listener records
        // curTagIndex and fills the list.
        binding.tlCabinFixedTabs.setonTabSelected { tab: TabLayout.Tab? ->
            if (binding.tlCabinTabs.selectedTabPosition != tab!!.position) {
                binding.tlCabinTabs.setDefaultSelect(tab.position)
            }
        }
        binding.rlCabin.visibility =
                if (cabinGroups != null && cabinGroups!!.size > 1) View.VISIBLE else View.GONE
        binding.tlCabinTabs.removeAllTabs()
        binding.tlCabinTabs.setonTabSelected { tab: TabLayout.Tab? ->
            if (binding.tlCabinFixedTabs.selectedTabPosition != tab!!.position) {
                binding.tlCabinFixedTabs.setDefaultSelect(tab.position)
            }
            curTagIndex = tab.position
            val text = StrUtil.requireNonNull(tab.text).toString()
            // Matches the tab to a group by its visible text, and the first group with that name
            // wins. If two groups share a name, both tabs show the first group's cabins.
            if (cabinGroups == null || cabinGroups!!.isEmpty()) return@setonTabSelected
            for (cabinGroup in cabinGroups!!) {
                if (StrUtil.equals(text, cabinGroup.name)) {
                    cabinItemAdapter.setNewData(cabinGroup.cabinList)
                    break
                }
            }
        }
        if (cabinGroups != null && cabinGroups!!.isNotEmpty()) {
            // Keeps the earlier tab when it is still in range; otherwise it falls back to 0. For
            // example, curTagIndex 2 with two groups selects tab 0.
            var index = curTagIndex
            index = if (cabinGroups!!.size > index) index else 0
            for (cabinGroup in cabinGroups!!) {
                binding.tlCabinTabs.addTab(binding.tlCabinTabs.newTab().setText(cabinGroup.name))
                binding.tlCabinFixedTabs.addTab(binding.tlCabinFixedTabs.newTab().setText(
                        cabinGroup.name
                ))
            }
            // The adapter is not filled directly here; the cabins shown come from the
            // tab-selection listener set up above.
            binding.tlCabinTabs.setDefaultSelect(index)
            binding.tlCabinFixedTabs.setDefaultSelect(index)
        }
        // The "no cabins" view appears whenever the groups are null or empty, including after the
        // reset call in refreshQueryDetails.
        binding.llNotCabin.visibility =
                if (cabinGroups != null && cabinGroups!!.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Parses the original "queryCabinInfo" extra again instead of using the queryCabinInfo field,
     * so changing flightNo does not change this screen's own query. If parsing gives null, nothing
     * happens. It opens FlightQueryDetailsActivity with the low-price flag and the current flight
     * plus cabinID as "lastSelectedFlight".
     */
    private fun skipFlightQueryDetails(recommendFlightInfo: FlightInfoEntity, cabinID: String?) {

        val queryCabinParams =
                JSONTools.jsonToBean(intent.getStringExtra("queryCabinInfo"), CabinQueryFilterParams::class.java)
        if (queryCabinParams != null) {
            queryCabinParams.flightNo = recommendFlightInfo.flightNo
            val intent = Intent(context, FlightQueryDetailsActivity::class.java)
            intent.putExtra("flightInfo", JSONTools.objectToJson(recommendFlightInfo))
            intent.putExtra("queryCabinInfo", JSONTools.objectToJson(queryCabinParams))
            intent.putExtra("segmentIndex", curSegmentIndex)
            intent.putExtra("lowPriceFlight", true)
            intent.putExtra(
                    "lastSelectedFlight",
                    SelectedBaseFlightParams(selectedFlight, cabinID) as Serializable
            )
            startActivity(intent)
        }
    }

    /**
     * 成功获取机票退改签信息
     */
    override fun showFlightCabinRule(rule: FlightCabinRuleEntity?) {
        FlightCabinRuleDialog(context as Activity, false, rule).build()
    }

    /**
     * 下一步
     */
    override fun checkLeftSeatSuccess(selectedFlight: SelectedFlightBean?, cabinResult: FlightCheckCabinResult?) {
        // A null result is handled like a result with no seats left, so the warning shows and the
        // screen closes.
        if (cabinResult != null && cabinResult.isHaveLeftSeat) {
            // 库存足够
            /**
             * 运价判断
             * 1、如果 isBookable（运价可用） 等于 false 弹出提示语 message 客户点击重选/刷新 按钮进行处理
             * 2、如果 isBookable（运价可用） 等于 true 是否有低价，如果有低价按现有逻辑处理，如果无低价调用下一步接口
             */
            if (!cabinResult.isBookable) {
                // When the fare cannot be booked, the dialog shows the server message, and its
                // listener requests the first page of cabins again with the saved query.
                AlertDialog(context as Activity, cabinResult.message)
                        .setLeftId(com.base.app.core.R.string.ReElection)
                        .setRightId(com.base.app.core.R.string.RefreshFlight)
                        .setListener {
                            // 走刷新逻辑
                            mPresenter.getFlightCabins(queryCabinInfo, false)
                        }
                        .build()
            } else {
                // The low-price dialog needs both the violation flag and a recommended flight; if
                // either is missing, booking goes ahead straight away with no lowest-price data.
                if (cabinResult.isViolateLowestPrice && cabinResult.recommendFlightInfo != null) {
                    // 展示低价弹窗
                    showLowPrice(selectedFlight, cabinResult)
                } else {
                    skipBook(selectedFlight, null)
                }
            }
        } else {
            // 库存不足
            AlertWarnDialog(
                    context as Activity, com.base.app.core.R.string.InsufficientRemainingTicketsChooseOtherFlight
            ).setListener {
                // With no seats left, confirming the warning closes this screen and returns to the
                // previous one.
                finish()
            }.build()
        }
    }

    // 预订
    fun skipBook(selectedFlightBean: SelectedFlightBean?, lowestPriceFlightBean: LowestPriceFlightBean?) {
        // The "IsFlightChange" preference picks the change-booking screen instead of the normal
        // booking screen when there are no more segments to choose.
        val isChange = SPUtil.get("IsFlightChange", false) as Boolean
        val clazz = if (isChange) FlightChangeBookActivity::class.java else FlightBookActivity::class.java
        val intent = Intent()
        // The selection is written into flightQuery at the current segment and saved before
        // navigating, because the next list or booking screen reads the query from preferences and
        // gets no selection extra.
        selectedFlightBean?.setLowestPriceFlightInfo(lowestPriceFlightBean)
        flightQuery?.setSelectFlightIndex(selectedFlightBean, curSegmentIndex)
        SPUtil.put("FlightQuery", flightQuery)
        // When more segments remain, the flight list opens for the next segment (curSegmentIndex +
        // 1). Otherwise, or when flightQuery is null, the booking screen opens.
        if (flightQuery != null && flightQuery!!.isNext(curSegmentIndex)) {
            intent.setClass(context, FlightQueryListActivity::class.java)
            intent.putExtra("segmentIndex", curSegmentIndex + 1)
        } else {
            intent.setClass(context, clazz)
        }
        startActivity(intent)
    }

    // 舱位列表
    private inner class CabinItemAdapter(data: MutableList<FlightCabinEntity>?) : BaseQuickAdapter<FlightCabinEntity, BaseViewHolder>(R.layout.adapter_cabin_item_min, data) {
        /**
         * Worked out once when the adapter is created; when false, the Book button is hidden on
         * every row.
         */
        private val canBook = HsUtil.canBook(1)

        init {
            addChildClickViewIds(R.id.ll_book, R.id.ll_withdrawal_policy)
        }

        override fun convert(helper: BaseViewHolder, item: FlightCabinEntity) {
            // The child or infant price line is hidden when this text is empty.
            val priceStr = item.getChildrenAndBabyPriceShow(isChildren, isBaby)
            helper.setText(R.id.tv_currency, SPUtil.getCurrencySymbol()).setText(
                    R.id.tv_price,
                    StrUtil.doubleToStr(item.salePrice)
            ).setText(R.id.tv_children_boby_price, priceStr).setGone(
                            R.id.tv_children_boby_price,
                            StrUtil.isNotEmpty(priceStr)
                    ).setText(
                            R.id.tv_limit_credential_type,
                            item.limitCredentialTypeDesc
                    ).setGone(
                            R.id.ll_limits_container,
                            StrUtil.isNotEmpty(item.limitCredentialTypeDesc)
                    ).setVisible(R.id.ll_book, canBook).setGone(
                            R.id.tv_seat_count,
                            StrUtil.isNotEmpty(item.ticketsCount) && StrUtil.strToInt(item.ticketsCount) < 9
                    ).setText(
                            R.id.tv_seat_count,
                            ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, item.ticketsCount)
                    ).setText(R.id.tv_cabin_name, item.cabinName).setGone(
                            R.id.tv_baggage_refund_rule,
                            StrUtil.isNotEmpty(item.baggageAndRefundRuleDesc)
                    )

            //退改列表显示
            val ruleBuilder = StringBuilder()
            // Picks one rule line: the server's text when changes and refunds are not allowed; a
            // formatted lowest fee when they are allowed and lowFee > 0 (for example, 200 fills
            // TicketRestrictions_x); otherwise the plain restrictions string.
            if (!item.isCanChangeOrRefund && StrUtil.isNotEmpty(item.unChangeOrRefundDesc)) {
                ruleBuilder.append(item.unChangeOrRefundDesc)
            } else if (item.isCanChangeOrRefund && item.lowFee > 0) {
                ruleBuilder.append(ResUtils.getStrX(com.base.app.core.R.string.TicketRestrictions_x, HsUtil.showPriceToStr(item.lowFee.toDouble())))
            } else {
                ruleBuilder.append(resources.getString(com.base.app.core.R.string.TicketRestrictions))
            }
            val cabinRule = helper.getView<TextView>(R.id.tv_withdrawal_policy)
            cabinRule.text = ruleBuilder.toString()
            cabinRule.visibility =
                    if (StrUtil.isNotEmpty(ruleBuilder.toString())) View.VISIBLE else View.GONE
            // The orange baggage and refund text is followed by a grey " >" marker; the row is
            // hidden earlier when that text is empty.
            TextSpanUtil.create(context)
                    .addForeColorSection(item.baggageAndRefundRuleDesc, com.custom.widget.R.color.orange_1)
                    .addForeColorSection(" >", com.custom.widget.R.color.gray_23)
                    .showIn(helper.getView(R.id.tv_baggage_refund_rule))
            // The row is shown when violateRankItemDescs has entries, but its text comes from
            // violateRankDescs, drawn as a red "[Tips] " prefix followed by grey text.
            helper.setGone(
                    R.id.ll_tips,
                    item.violateRankItemDescs != null && item.violateRankItemDescs.size > 0
            )
            TextSpanUtil.create(context)
                    .addForeColorSection("[", com.custom.widget.R.color.red_0)
                    .addForeColorSection(resources.getString(com.base.app.core.R.string.Tips), com.custom.widget.R.color.red_0).addForeColorSection(
                            "] ",
                            com.custom.widget.R.color.red_0
                    ).addForeColorSection(item.violateRankDescs, com.custom.widget.R.color.gray_0)
                    .showIn(helper.getView(R.id.tv_tips))

            // 标签
            val flexContainer = helper.getView<FlexboxLayout>(R.id.flex_container)
            // Holders are recycled, so old tags are removed before new ones are added; otherwise
            // tags would pile up when rows are reused.
            flexContainer.removeAllViews()
            // The price-type tag is a yellow tag with no click action; product tags after it are
            // blue and clickable.
            if (StrUtil.isNotEmpty(item.clientCabinPriceTypeDesc)) {
                flexContainer.addView(bulidTag(item.clientCabinPriceTypeDesc))
            }
            if (item.productTags != null) {
                for (tag in item.productTags) {
                    // Tags that are null or have no name are skipped, so a tag list with no named
                    // entries adds nothing.
                    if (tag == null || !StrUtil.isNotEmpty(tag.name)) {
                        continue
                    }

                    // 可以点击
                    flexContainer.addView(
                            bulidTag(
                                    tag.name
                            ) { showTagDescription(tag, this@FlightQueryDetailsNewActivity) })
                }
            }
            val tvSavePrice = helper.getView<TextView>(R.id.tv_save_price) // 节省X钱
            val tvOriginPrice = helper.getView<TextView>(R.id.tv_origin_price) // 原销售价
            // The saving line and the struck-through original price are shown only when the policy
            // has an adult economy price above zero; any missing level hides both.
            if (item.policyInfo == null || item.policyInfo.ecoPrice == null || item.policyInfo.ecoPrice.adult <= 0) {
                tvSavePrice.text = ""
                tvSavePrice.visibility = View.GONE
                tvOriginPrice.text = ""
                tvOriginPrice.visibility = View.GONE
            } else {
                tvSavePrice.text = StrUtil.appendTo(
                        resources.getString(com.base.app.core.R.string.Save_1),
                        HsUtil.showPriceToStr(item.policyInfo.ecoPrice.adult)
                )
                tvSavePrice.visibility = View.VISIBLE
                tvOriginPrice.text = HsUtil.showPriceToStr(item.originPrice)
                // Strike-through is added to the existing paint flags.
                tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                tvOriginPrice.visibility = View.VISIBLE
            }
        }

        // 显示标签描述
        private fun showTagDescription(entity: ProductTagEntity, activity: FlightQueryDetailsNewActivity) {
            // Opens the explanation dialog only when the tag has a description; a tap on a tag
            // without one does nothing.
            if (StrUtil.isNotEmpty(entity.description)) ProductExplainOldDialog(activity.context as Activity).build(
                    entity
            )
        }

        /**
         * Builds a wrap-content label in the smaller text size; type 2 turns it orange, and other
         * types keep the default text colour.
         */
        private fun bulidCabinName(type: Int, name: String): TextView {
            val textView = TextView(context)
            textView.layoutParams = LPUtil.getLP(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ResUtils.setTextSize(textView, com.custom.widget.R.dimen.sp_rem_70)
            textView.text = name
            textView.includeFontPadding = false
            if (type == 2) {
                textView.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.orange_1))
            }
            return textView
        }

        /**
         * Yellow tag with no click action. Its margins are converted from dp, but setPadding takes
         * raw pixels, so the inner padding does not scale with screen density.
         */
        private fun bulidTag(tag: String): TextView {
            val textView = TextView(context)
            val lp = LPUtil.getLP(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(
                    0,
                    0,
                    SizeUtils.dp2px(context, 8f),
                    SizeUtils.dp2px(context, 5f)
            )
            textView.layoutParams = lp
            textView.setPadding(10, 3, 10, 3)
            ResUtils.setTextSize(textView, com.custom.widget.R.dimen.sp_rem_55)
            textView.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_border_yellow)
            textView.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.orange_1))
            textView.text = tag
            textView.includeFontPadding = false
            return textView
        }

        /**
         * Same layout as the yellow tag, but blue with smaller text. A tap calls the callback when
         * one is given and otherwise does nothing.
         */
        private fun bulidTag(tag: String, callback: IMyCallback?): TextView {
            val textView = TextView(context)
            val lp = LPUtil.getLP(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(
                    0,
                    0,
                    SizeUtils.dp2px(context, 8f),
                    SizeUtils.dp2px(context, 5f)
            )
            textView.layoutParams = lp
            textView.setPadding(10, 3, 10, 3)
            ResUtils.setTextSize(textView, com.custom.widget.R.dimen.sp_rem_50)
            textView.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_border_blue)
            textView.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.blue_14))
            textView.text = tag
            textView.includeFontPadding = false
            textView.setOnClickListener { v: View? -> callback?.callback() }
            return textView
        }
    }
}
