/*
 * Shows the fare and cabin choices for one international flight query and routes the user on to
 * booking. The query is read once from SettingsStore into queryBean. The fares come either from
 * the presenter or, in low-price mode, from a JSON intent extra. Presenter callbacks
 * (getFlightCabinsSuccess, checkLeftSeatSuccess and the others) drive the views. A book tap goes
 * through checkLeftSeat and then a warning, a reason dialog or jumpToBook, which writes the
 * updated queryBean under a second store key before opening the booking screen. includedTax and
 * queryBean are shared by the activity, the low-price card and the inner adapter, so includedTax
 * must be read before any price is bound.
 */
package com.module.unit.melvelin.business.home.flight.international

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertWarnDialog
import app.flight.ui.IntlFlightViews
import app.richtext.TagViewFactory
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.TripRemindEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlCablinResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightCheckCabinResult
import com.base.app.core.model.entity.flight.intlFlight.IntlLowPriceInfoEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.flight.intlflight.LastSelectIntlFlightParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.ProductExplainDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.HostUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setComposeContent
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.custom.widget.empty.NullView
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.adapter.CablinInsuranceAdapter
import com.module.unit.melvelin.business.home.flight.compose.FlightLowPriceItem
import com.module.unit.melvelin.business.home.flight.compose.FlightLowPriceUI
import com.module.unit.melvelin.databinding.ActyIntlFlightQueryDetailsNewBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.book.ReasonCodeHsDialog
import com.module.unit.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.unit.melvelin.mvp.presenter.flight.intlFlight.IntlFlightQueryDetailsPresenter
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightQueryDetailsContract

class IntlFlightQueryDetailsNewActivity :
    BaseMvpActy<ActyIntlFlightQueryDetailsNewBinding, IntlFlightQueryDetailsPresenter>(R.layout.acty_intl_flight_query_details_new),
    IntlFlightQueryDetailsContract.View {
    /**
     * Loaded lazily a single time, so later changes made by jumpToBook or
     * setSelectRecommendFlights live only in this object until they are written to the book key.
     */
    private val queryBean: QueryIntlBean by lazy {
       SettingsStore.get("IntlFlightQueryInfoKey1",QueryIntlBean())
    }

    /**
     * Passed to updateSegments from initData; true gives the FlightDetails label and a 90° arrow,
     * false gives PackUp and -90°.
     */
    private var packUp = true
    /**
     * Read from the intent in initData. When true, prices include tax and no separate tax line is
     * shown; when false, the average price is shown with its tax beside it.
     */
    private var includedTax = false

    private val nullView by lazyView<NullView>(R.id.null_view)
    private val noMoreText by lazyView<TextView>(R.id.tv_no_more)
    /**
     * Creating the adapter also attaches it to rvCabins. The first access, normally setNewData in
     * getFlightCabinsSuccess, therefore wires the list. canBook is computed a single time, from
     * the permission check and queryBean.travelType.
     */
    val cabinAdapter: CabinItemAdapter by lazy {
        CabinItemAdapter(PermissionsManage.canBook(6, queryBean.travelType), mutableListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.instance.isRapidClick() || adapter.data.size <= position) return@setOnItemChildClickListener
                val fareItem = adapter.getItem(position) as FareInfoEntity
                when (view.id) {
                    R.id.ll_book -> { //预定
                        // Yields null when the extra is absent; openLowPriceFlight is the shown
                        // caller that puts it.
                        val lastSelectIntlFlightParams = IntentExtras.getObject(
                            intent,
                            "lastSelectedFlight",
                            LastSelectIntlFlightParams::class.java,
                            null
                        )
                        // The presenter's answer comes back through checkLeftSeatSuccess, which
                        // decides between a warning, a reason dialog and booking.
                        presenter.checkLeftSeat(queryBean, fareItem, lastSelectIntlFlightParams)
                    }

                    R.id.ll_withdrawal_policy -> { //退改规则
                        // showFlightCabinRule is the View callback that puts a rule result in a
                        // FlightCabinRuleDialog.
                        presenter.getFlightCabinRule(queryBean, fareItem)
                    }
                }
            }
            binding.rvCabins.apply {
                layoutManager = LinearLayoutManager(context2)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
            }.adapter = this
        }
    }

    override fun createPresenter() = IntlFlightQueryDetailsPresenter()

    /**
     * The retry callback just invokes the presenter-supplied listener; hiding nullView again is
     * left to later callbacks such as getFlightCabinsSuccess.
     */
    override fun showLoadFailed(listener: () -> Unit) {
        nullView.isVisible = true
        nullView.showRetry(listener = { listener() })
    }

    override fun createBinding() = ActyIntlFlightQueryDetailsNewBinding.inflate(layoutInflater)

    /**
     * A null result is treated like an empty one: the low-price card and top info view are hidden,
     * the container becomes transparent and the empty view is shown.
     */
    override fun getFlightCabinsSuccess(cabinResult: IntlCablinResult?) {
        binding.composeFlightLowPrice.isVisible = cabinResult?.recommendFlight != null
        //绑定国际机票推荐低价
        cabinResult?.recommendFlight?.let { recommendFlight ->
            binding.composeFlightLowPrice.setComposeContent {
                val flightLowPriceItems = mutableListOf<FlightLowPriceItem>()
                // One row is built per segment of the recommended flight. The price and tax are
                // the same on every row because they come from the flight-wide fareInfo.
                recommendFlight.segments?.forEachIndexed { index, seg ->
                    val dateChange = if (seg.addDays > 0) "+${seg.addDays}" else ""
                    val price = recommendFlight.fareInfo?.getPrice(includedTax) ?: ""
                    // With includedTax false and avgTax 120.0, the row shows getPrice(false) and
                    // the formatted 120.0 as tax. With includedTax true the tax text is empty.
                    val tax = if (!includedTax) TravelUtils.formatPrice(recommendFlight.fareInfo?.avgTax ?: 0.0) else ""
                    // The segment label uses a 1-based position, so the first segment is passed as
                    // 1 to getSegmentTypeText.
                    flightLowPriceItems.add(
                        FlightLowPriceItem(
                            TravelUtils.getSegmentTypeText(queryBean.routeType, index + 1),
                            "${seg.getCityName(1)}-${seg.getCityName(2)}",
                            "${seg.getTimeHM(1)}-${seg.getTimeHM(2)}", dateChange, price, tax
                        )
                    )
                }
                FlightLowPriceUI(
                    onClick = {
                        openLowPriceFlight(recommendFlight)
                    }, flightItems = flightLowPriceItems, title = recommendFlight.getRecommendFlightTitle(),
                    currency = AppPreferences.getCurrencySymbol(),
                )
            }
        }
        //没有低价推荐则隐藏背景
        binding.llFlightInfoContainer.setBackgroundResource(
            if (cabinResult?.recommendFlight != null) com.custom.widget.R.drawable.bg_white_top_hs
            else com.custom.widget.R.drawable.bg_transparent
        )
        binding.vTopFlightInfo.isVisible = cabinResult?.recommendFlight != null

        // With zero fares the empty view is shown and the "no more" footer is hidden; with one or
        // more, the reverse.
        val fareInfos = cabinResult?.fareInfos ?: mutableListOf()
        cabinAdapter.setNewData(fareInfos)
        nullView.isVisible = fareInfos.size <= 0
        noMoreText.isVisible = fareInfos.size > 0
    }

    override fun customloading(isShow: Boolean) {
        binding.llLoading.isVisible = isShow
    }

    /**
     * Only the first remind's text is shown. A tap opens a web dialog that receives the whole list
     * as JSON. The listener is also set when the list is empty, but the row is then hidden.
     */
    override fun getTripRemindsSuccess(tripReminds: List<TripRemindEntity>) {
        binding.llRemind.isVisible = tripReminds.size > 0
        binding.tvRemind.text = if (tripReminds.size > 0) tripReminds[0].getContentStr() else ""
        binding.llRemind.setThrottledClick{
            HWebViweDialog(context2, HostUrl.getTripRemindsUrl())
                .setJsData(JsonUtil.toJson3(tripReminds)).build()
        }
    }

    /**
     * The reason the user confirms is passed on, together with cabinResult, so that jumpToBook can
     * store the floor time range and the recommended flight.
     */
    fun showReasonDialog(fareInfo: FareInfoEntity?, cabinResult: IntlFlightCheckCabinResult) {
        ReasonCodeHsDialog(context2, cabinResult.reasons) { dialog, otherReason ->
            jumpToBook(fareInfo, otherReason, cabinResult)
        }.setConfirmText(resources.getString(com.base.app.core.R.string.ContinueBooking))
            .setReasonTitle(resources.getString(com.base.app.core.R.string.AccordingToYourCompanysTravelPolicy))
            .showReasonDialog(cabinResult.isDisplayOtherItem)
    }

    /**
     * The cases are checked in order. A null cabinResult fails both tests and books directly. The
     * reason dialog appears only when the lowest-price rule is broken and a recommended flight
     * exists.
     */
    override fun checkLeftSeatSuccess(fareInfo: FareInfoEntity?, cabinResult: IntlFlightCheckCabinResult?) {
        when {
            cabinResult?.isBookable == false -> {
                AlertWarnDialog(context2, cabinResult.message).build()
            }
            cabinResult?.isViolateLowestPrice == true && cabinResult.recommendFlight != null -> {
                showReasonDialog(fareInfo, cabinResult)
            }

            else -> {
                jumpToBook(fareInfo)
            }
        }
    }

    /**
     * Every call overwrites all four booking fields. Defaults therefore clear a reason and a
     * recommended flight left from an earlier attempt, and set lowPriceTimeRange to 0. The book
     * screen reads the saved copy, so the put must come before startActivity.
     */
    fun jumpToBook(fareInfo: FareInfoEntity?, unChoosedReason: String? = null, cabinResult: IntlFlightCheckCabinResult? = null) {
        queryBean?.fareInfoID = fareInfo?.fareInfoID
        queryBean.lowPriceTimeRange = cabinResult?.floorTimeRange ?: 0
        queryBean?.unChoosedReason = unChoosedReason
        queryBean.recommendFlight = cabinResult?.recommendFlight
        SettingsStore.put("IntlFlightBookInfoKey1",queryBean)
        Intent().apply {
            setClass(context2, IntlFlightBookNewActivity::class.java)
            startActivity(this)
        }
    }

    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?) {
        FlightCabinRuleDialog(context2, ruleResult).build()
    }

    override fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?) {
        TravelRankNewDialog(context2, travelRank).showForType(6)
    }

    /**
     * includedTax is read first because the low-price branch binds prices synchronously. The title
     * is set only for routeType 2, and the route header is shown for every other type.
     */
    override fun initData() {
        includedTax = IntentExtras.getBoolean(intent, "includedTax", false)
        binding.topBarContainer.setTitle(if (queryBean?.routeType == 2)
            StringUtils.concatNonEmpty(ResourceHelper.getAppString(com.base.app.core.R.string.SelectYourCabin), queryBean?.getChangeTitleKey())
        else "")
        binding.llRouteTitleContainer.isVisible = queryBean?.routeType != 2
        binding.ivTagTitle.setImageResource(
            if (queryBean?.routeType == 1)
                com.lib.app.core.R.mipmap.arrow_trip_type_5
            else com.lib.app.core.R.mipmap.arrow_trip_type_3
        )
        // The header uses the first query segment. The arrival text has the change-title key
        // appended when concatNonEmpty finds it non-empty.
        val querySegment = queryBean.getQuerySegment(1)
        binding.tvDepartCity.text = querySegment?.getCityName(1)
        binding.tvArriveCity.text =
            StringUtils.concatNonEmpty(querySegment?.getCityName(2), queryBean.getChangeTitleKey())
        binding.ibvTravelStandard.visibility = TravelUtils.getVisibilityFromType(queryBean.travelType)
        // Low-price mode fills the list from the intent instead of the network and stops the
        // loader by hand. The top info view is hidden after this branch runs, so in this mode it
        // ends up hidden even if getFlightCabinsSuccess showed it.
        if (IntentExtras.getBoolean(intent, "lowPriceFlight", false)) {
            //低价航班的子舱位数据
            val intLowPriceInfoEntity = IntentExtras.getObject(
                intent,
                "lowPriceFlightInfo",
                IntlLowPriceInfoEntity::class.java,
                null
            )
            //保存推荐低价航班数据
            queryBean.setSelectRecommendFlights(intLowPriceInfoEntity?.segments)
            //显示舱位数据
            getFlightCabinsSuccess(IntlCablinResult(intLowPriceInfoEntity.buildFareInfos()))
            //停止加载loading
            customloading(false)
        } else {
            // In the normal path the fares arrive later through getFlightCabinsSuccess.
            presenter.getFlightCabins(queryBean)
        }
        //隐藏低价航班提示
        binding.vTopFlightInfo.isVisible = false
        //更新航班显示
        updateSegments(packUp)
        //获取提醒信息
        presenter.getTripReminds(queryBean)
    }

    /**
     * Rebuilds the flight list from scratch on each call and adds a view only for segments that
     * have a selectedFlight. The last flag compares against the full querySegmentList: with three
     * segments, only index 2 is marked last.
     */
    private fun updateSegments(isPackUp: Boolean) {
        this.packUp = isPackUp
        binding.tvLegDetails.text = ResourceHelper.getAppString(
            if (isPackUp) com.base.app.core.R.string.FlightDetails
            else com.base.app.core.R.string.PackUp
        )
        binding.ivLegDetails.rotation = if (isPackUp) 90f else -90f
        val routeType = queryBean.routeType
        val querySegmentList = queryBean.querySegmentList ?: mutableListOf()
        binding.llFlightInfo.removeAllViews()
        querySegmentList.forEachIndexed { index, segment ->
            if (segment.selectedFlight != null) {
                binding.llFlightInfo.addView(
                    IntlFlightViews.createQueryDetailsView(
                        context2,
                        routeType,
                        segment,
                        index,
                        querySegmentList.size - 1 == index
                    )
                )
            }
        }
    }

    /**
     * The travel-standard tap is debounced, and its result is shown by
     * getFlightTravelStandardSuccess with a TravelRankNewDialog. The views hidden here are later
     * shown by the callbacks that have data for them.
     */
    override fun initEvent() {
        super.initEvent()
        binding.ibvTravelStandard.setOnClickListener {
            ClickDebouncer.instance.checkRapidClick {
                presenter.getFlightTravelStandard(queryBean)
            }
        }
        binding.llRemind.isVisible = false
        binding.composeFlightLowPrice.isVisible = false
        noMoreText.isVisible = false
        nullView.isVisible = false
        binding.llLegDetails.isVisible = false
    }

    /**
     * Opens another instance of this activity in low-price mode and carries over the current tax
     * setting. selectedSegmentIDs are read from the stored query rather than from the in-memory
     * queryBean, so changes that were not saved are not passed on.
     */
    fun openLowPriceFlight(recommendFlightInfo: IntlLowPriceInfoEntity?) {
        if (recommendFlightInfo == null) return
        startActivity(Intent(context2, IntlFlightQueryDetailsNewActivity::class.java).apply {
            putExtra("includedTax", includedTax)
            putExtra("lowPriceFlight", true)
            putExtra("lowPriceFlightInfo", JsonUtil.toJson3(recommendFlightInfo))
            val lastSelectedFlight = LastSelectIntlFlightParams()
            lastSelectedFlight.selectedSegmentIDs = SettingsStore.get("IntlFlightQueryInfoKey1",QueryIntlBean()).selectedSegmentIDs
            putExtra("lastSelectedFlight", JsonUtil.toJson3(lastSelectedFlight))
        })
    }

    /**
     * Inner so that it can read the activity's includedTax and queryBean. canBook only toggles the
     * book button, and its label reads Rescheduled for change queries.
     */
    inner class CabinItemAdapter(private val canBook: Boolean, data: MutableList<FareInfoEntity>) :
        BaseQuickAdapter<FareInfoEntity, BaseViewHolder>(R.layout.u_adapter_intlflight_cabin_item, data) {
        init {
            addChildClickViewIds(R.id.ll_withdrawal_policy, R.id.ll_book)
        }

        /**
         * Inflated without a parent. The original-price view is always hidden, and the tax line
         * appears only when tax is excluded. For example, with includedTax false the average price
         * is shown next to a TaxPrice line built from avgTax.
         */
        private fun bulidPrice(item: FareInfoEntity): View {
            val priceView = LayoutInflater.from(context).inflate(R.layout.u_view_cabin_price, null).apply {
                findViewById<TextView>(R.id.tv_currency).text = AppPreferences.getCurrencySymbol()
                findViewById<TextView>(R.id.tv_price).text = StringUtils.formatMoney(if (this@IntlFlightQueryDetailsNewActivity.includedTax)
                    item.getAvgPriceWithTax()
                else item.getAvgPrice())
                findViewById<TextView>(R.id.tv_origin_price).apply {
                    isVisible = false
                }
                findViewById<TextView>(R.id.tv_tax_price).apply {
                    text = ResourceHelper.formatResWithString(
                        com.base.app.core.R.string.TaxPrice_x,
                        TravelUtils.formatPrice(item.avgTax)
                    )
                    isVisible = !this@IntlFlightQueryDetailsNewActivity.includedTax
                }
            }
            return priceView
        }

        /**
         * The remaining-seat count is hidden below 9 tickets: 5 is hidden, while 9 or more shows
         * the Remaining text.
         */
        override fun convert(holder: BaseViewHolder, item: FareInfoEntity) {
            holder
                .setVisible(R.id.ll_book, canBook)
                .setText(
                    R.id.tv_book, ResourceHelper.getAppString(
                        if (queryBean.isChange) com.base.app.core.R.string.Rescheduled
                        else com.base.app.core.R.string.Booking
                    )
                )
                .setGone(R.id.tv_seat_count, item.ticketCount < 9)
                .setText(
                    R.id.tv_seat_count, ResourceHelper.formatResWithNumber(
                        com.base.app.core.R.string.Remaining_x,
                        item.ticketCount
                    )
                )

            // Cleared on every bind because recycled holders keep the child views of their
            // previous fare.
            val priceViews = holder.getView<FlexboxLayout>(R.id.flex_price_view)
            priceViews.removeAllViews()
            priceViews.addView(bulidPrice(item))

            //绑定flexBoxLayout标签
            val flexTagViews = holder.getView<FlexboxLayout>(R.id.flex_tag_view)
            flexTagViews.removeAllViews()
            (item?.tagInfos ?: mutableListOf()).forEach { tag ->
                when (tag.tagType) {
                    // Type 1 tags go into the price row after the price view, and type 2 tags go
                    // into the tag row. Other types and tags with empty names are skipped, and a
                    // tap opens the explanation only when tagDesc is non-empty.
                    1 -> { //带跳转弹窗
                        if (StringUtils.isNotEmpty(tag.tagName)) {
                            priceViews.addView(TagViewFactory.createClickableTag(context, tag.tagName) {
                                if (StringUtils.isNotEmpty(tag.tagDesc)) ProductExplainDialog(this@IntlFlightQueryDetailsNewActivity).showFlightTag(tag)
                            }.apply {
                                setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_1)
                                setTextColor(Color.parseColor(ColorTokens.instance.orangeDeep))
                            })
                        }
                    }
                    2 -> {
                        if (StringUtils.isNotEmpty(tag.tagName)) {
                            flexTagViews.addView(TagViewFactory.createClickableTag(context, tag.tagName, 4f) {
                                if (StringUtils.isNotEmpty(tag.tagDesc)) ProductExplainDialog(this@IntlFlightQueryDetailsNewActivity).showFlightTag(tag)
                            }.apply {
                                setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_3)
                                setTextColor(Color.parseColor(ColorTokens.instance.orangeBrightAlt))
                            })
                        }
                    }
                }
            }
            holder.setText(R.id.tv_cabin_name, item.cabinType)
            // When baggage is not free, the baggageDesc portion of the policy text is coloured
            // with the main orange token.
            if (item.isFreeBaggage()) {
                holder.setText(R.id.tv_withdrawal_policy, item.getWithdrawalPolicyStr())
            } else {
                TextSpanFactory.instance.newBuilder(item.getWithdrawalPolicyStr()).applyColorId(
                    item.baggageDesc,
                    ColorTokens.instance.getOrangeMain()
                ).applyTo(holder.getView<TextView>(R.id.tv_withdrawal_policy))
            }
            holder.setGone(R.id.ll_tips, !(item.getViolateRankItemDescs() == null || item.getViolateRankItemDescs().size <= 0))
                .setText(R.id.tv_tips, item.getViolateRankDescs())

            //保险搜索结果数据
            val insuranceCabinResults = item.buildInsurances()
            val rvInsurance = holder.getView<RecyclerView>(R.id.rv_insurance)
            // The span count equals the number of insurances, so they all share one row. It falls
            // back to 1 because a grid needs a span of at least 1, and the list is hidden when
            // empty. A new adapter is made on each bind.
            rvInsurance.layoutManager = GridLayoutManager(context, if (insuranceCabinResults.size > 0) insuranceCabinResults.size else 1)
            rvInsurance.setHasFixedSize(true)
            rvInsurance.isNestedScrollingEnabled = false
            rvInsurance.adapter = CablinInsuranceAdapter(insuranceCabinResults)
            rvInsurance.isVisible = insuranceCabinResults.size > 0
        }
    }

    override fun isStatusBarEnabled() = true
}
