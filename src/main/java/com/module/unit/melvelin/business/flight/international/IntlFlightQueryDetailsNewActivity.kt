/*
 * Lists the fare and cabin options for an international flight query and lets the user book one or
 * open its refund and change rules. The query is read lazily from SPUtil under
 * "IntlFlightQueryInfo", and the same object is changed and written back when a fare is booked, so
 * that stored entry is state shared with the booking screen. initData reads the includedTax extra,
 * sets up the title and route header, asks the presenter for cabins and draws the selected flight
 * legs. Presenter callbacks then fill the adapter or open the rule and travel-standard dialogs.
 * includedTax is set before cabins are requested, and bulidPrice reads it for every row it binds.
 */
package com.module.unit.melvelin.business.flight.international

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.flight.intlflight.IntlQueryCabinParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.ProductExplainNewDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.common.widget.dialog.flight.FlightCabinRuleNewDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyIntlFlightQueryDetailsNewBinding
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightQueryDetailsContract
import com.module.unit.melvelin.mvp.presenter.flight.intlFlight.IntlFlightQueryDetailsPresenter
import com.module.unit.melvelin.util.view.IntlFlightViewTools

/**
 * description ：国际机票舱位查询详情
 */
class IntlFlightQueryDetailsNewActivity :
    BaseMvpActy<ActyIntlFlightQueryDetailsNewBinding, IntlFlightQueryDetailsPresenter>(R.layout.acty_intl_flight_query_details_new),
    IntlFlightQueryDetailsContract.View {

    /**
     * Set from the intent extra in initData. When true, bulidPrice shows avgPriceWithTax and hides
     * the separate tax line; when false, it shows avgPrice with the tax line visible.
     */
    private var includedTax = false//是否含税
    private val tvNoMoreCabin by bindView<TextView>(R.id.tv_no_more)
    private val llNotCabin by bindView<LinearLayout>(R.id.ll_not_cabin)
    /**
     * Lazy, so the adapter is created and attached to rvCabins only on first access, which is the
     * first getFlightCabinsSuccess call. Until then the list has no adapter.
     */
    private val cabinItemAdapter: CabinItemAdapter by lazy {
        CabinItemAdapter(ArrayList()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // Ignores a position past the end of the current data, for example a click that
                // arrives after the list was replaced with a shorter one.
                if (adapter.data.size > position) {
                    val item = adapter.getItem(position) as FareInfoEntity
                    when (view.id) {
                        R.id.ll_book -> {
                            nextStep(item)
                        }
                        R.id.ll_withdrawal_policy -> {
                            // Uses the stored query together with the clicked fare. The result
                            // comes back through showFlightCabinRule, which opens the rule dialog.
                            mPresenter.getFlightCabinRule(queryFlight, item)
                        }
                    }
                }
            }
            // The RecyclerView setup sits inside the lazy block, so it runs only once, together
            // with creating the adapter.
            binding.rvCabins.run {
                layoutManager = LinearLayoutManager(this@IntlFlightQueryDetailsNewActivity.context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    /**
     * true means collapsed: the row label reads FlightDetails, the arrow is turned 90 degrees, and
     * multi-leg segments get the compact view.
     */
    internal var isPackUp = true//是否收起
    /**
     * Falls back to an empty QueryIntlBean when nothing is stored. nextStep changes this same
     * instance and saves it back.
     */
    internal val queryFlight: QueryIntlBean by lazy {
        SPUtil.get("IntlFlightQueryInfo", QueryIntlBean())//本地的查询信息
    }

    override fun createBinding(): ActyIntlFlightQueryDetailsNewBinding {
        return ActyIntlFlightQueryDetailsNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntlFlightQueryDetailsPresenter {
        return IntlFlightQueryDetailsPresenter()
    }

    override fun customloading(isShow: Boolean) {
        binding.llLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        super.initEvent()

        //差标说明
        binding.ibvTravelStandard.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                mPresenter.getFlightTravelStandard(queryFlight)
            }
        }

        // Both empty-state views start hidden; getFlightCabinsSuccess decides which one to show
        // once the list arrives.
        tvNoMoreCabin.visibility = View.GONE
        llNotCabin.visibility = View.GONE

        //航班信息
        binding.llLegDetails.run {
            // Hidden at first. initData makes it visible only when the stored query starts
            // collapsed.
            visibility = View.GONE
            setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // Each tap passes the opposite of the current state, and showFlightDetails
                    // stores it, so taps switch between collapsed and expanded.
                    showFlightDetails(!isPackUp)
                }
            }
        }

    }

    override fun initData() {
        // Read before the cabin request so the flag is already set when rows are bound.
        includedTax = intent.getBooleanExtra("includedTax", false)

        // Route type 2 gets a cabin-selection title with the change key and hides the route header
        // row. Other types get an empty title and show the header instead. The arrow icon is
        // arrow_trip_type_5 only for type 1.
        val tripType = queryFlight?.routeType ?: 0
        binding.topBarContainer.setTitle(
            if (tripType == 2) {
                StrUtil.appendTo(
                    ResUtils.getStr(com.base.app.core.R.string.SelectYourCabin),
                    queryFlight.getChangeTitleKey()
                )
            } else ""
        )
        binding.llRouteTitleContainer.visibility =
            if (tripType == 2) View.GONE else View.VISIBLE
        binding.ivTagTitle.setImageResource(
            if (tripType == 1) com.lib.app.core.R.mipmap.arrow_trip_type_5
            else com.lib.app.core.R.mipmap.arrow_trip_type_3
        )

        //防止取值处为空
        val itemSegment = queryFlight.getQuerySegment(1)
        // The safe calls leave the city text null when segment 1 is missing.
        binding.tvDepartCity.text = itemSegment?.getCityName(1)
        // The arrival city carries the same change-title suffix that route type 2 uses in the top
        // bar.
        binding.tvArriveCity.text = StrUtil.appendTo(
            itemSegment?.getCityName(2),
            queryFlight.getChangeTitleKey()
        )

        binding.ibvTravelStandard.visibility = HsUtil.getVisibility(queryFlight.travelType)
        // Asynchronous; the fares arrive later through getFlightCabinsSuccess.
        mPresenter.getFlightCabins(IntlQueryCabinParams(queryFlight))
        // The starting state comes from the query. When the query starts expanded, the toggle row
        // stays hidden, so the legs cannot be collapsed.
        isPackUp = queryFlight.isPackUp()
        binding.llLegDetails.visibility = if (isPackUp) View.VISIBLE else View.GONE
        showFlightDetails(isPackUp)
    }

    //显示航班信息
    internal fun showFlightDetails(isPackUp: Boolean) {
        // Stores the state so the next tap on the toggle row flips from it.
        this@IntlFlightQueryDetailsNewActivity.isPackUp = isPackUp
        binding.tvLegDetails.text =
            ResUtils.getStr(if (isPackUp) com.base.app.core.R.string.FlightDetails else com.base.app.core.R.string.PackUp)
        // The arrow is turned 90 degrees while collapsed and -90 degrees while expanded.
        binding.ivLegDetails.rotation = if (isPackUp) 90f else -90f

        val tripType = queryFlight.routeType
        val segmentList = queryFlight.querySegmentList ?: ArrayList<QueryIntlSegmentBean>()
        // Cleared first so each toggle rebuilds the leg views instead of adding to them.
        binding.llFlightInfo.removeAllViews()
        // Segments without a selectedFlight add no view.
        segmentList.forEach { segmentBean ->
            if (segmentBean.selectedFlight != null) {
                var flightLegList = segmentBean.selectedFlight?.flightLegs
                if (flightLegList == null) {
                    flightLegList = ArrayList()
                }
                // Only a segment with more than one leg gets the compact view, and only while
                // collapsed. A segment with 2 legs gets the compact view when collapsed and the
                // booking view when expanded. A single-leg segment always gets the booking view.
                if (isPackUp && flightLegList.size > 1) {//经停（自己收起）
                    binding.llFlightInfo.addView(
                        IntlFlightViewTools.buildFlightInfoDetailsPackUpView(
                            context as Activity,
                            tripType,
                            segmentBean
                        )
                    )
                } else {//订票材料
                    binding.llFlightInfo.addView(
                        IntlFlightViewTools.buildFlightInfoDetailsViewForBook(
                            context as Activity,
                            tripType,
                            segmentBean
                        )
                    )
                }
            }
        }
    }

    override fun getFlightCabinsSuccess(cabinList: List<FareInfoEntity>) {
        // The first call here creates the adapter and attaches it to the list.
        cabinItemAdapter.setNewData(cabinList)
        // With an empty list, llNotCabin is shown and the "no more" footer is hidden; with any
        // fares, it is the other way round.
        llNotCabin.visibility = if (cabinList.size > 0) View.GONE else View.VISIBLE
        tvNoMoreCabin.visibility = if (cabinList.size > 0) View.VISIBLE else View.GONE
    }

    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult) {
        FlightCabinRuleNewDialog(context as Activity, ruleResult).build()
    }

    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult) {
        TravelRankDialog(context as Activity, travelRank).build(1)
    }

    /**
     * 预订
     */
    private fun nextStep(fareInfo: FareInfoEntity?) {
        //存舱位数据
        queryFlight.fareInfoID = fareInfo?.fareInfoID
        //存本地使用
        SPUtil.put("IntlFlightQueryInfo", queryFlight)
        // No extras are put on this intent. The chosen fare reaches the next screen only through
        // the fareInfoID saved in the stored query just above.
        Intent().apply {
            setClass(context, IntlFlightBookNewActivity::class.java)
            startActivity(this)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    private inner class CabinItemAdapter(data: List<FareInfoEntity>) :
        BaseQuickAdapter<FareInfoEntity, BaseViewHolder>(
            R.layout.adapter_intlflight_cabin_item,
            data
        ) {
        /**
         * Evaluated once when the adapter is created. When false, every row's book button is made
         * invisible.
         */
        private val canBook = HsUtil.canBook(6)

        init {
            // Registers the two views whose clicks reach the listener set up in cabinItemAdapter.
            addChildClickViewIds(R.id.ll_withdrawal_policy, R.id.ll_book)
        }

        override fun convert(holder: BaseViewHolder, item: FareInfoEntity) {
            // With BRVAH's setGone(viewId, isGone), the seat count is hidden when fewer than 9
            // tickets remain. A count of 5 hides it, and a count of 9 shows "Remaining 9".
            holder.setVisible(R.id.ll_book, canBook)
                .setText(
                    R.id.tv_book,
                    ResUtils.getStr(if (queryFlight.isChange) com.base.app.core.R.string.Rescheduled else com.base.app.core.R.string.Booking)
                )//预订按钮文字
                .setGone(
                    R.id.tv_seat_count,
                    item.ticketCount < 9
                )//7：剩余票数<9
                .setText(
                    R.id.tv_seat_count, ResUtils.getIntX(com.base.app.core.R.string.Remaining_x, item.ticketCount)
                )//7：剩余票数

            //7：折后价格
            val priceView = holder.getView<FlexboxLayout>(R.id.flex_price_view).apply {
                // Recycled holders still hold views from an earlier item, so the price flexbox is
                // emptied before the new price view is added.
                removeAllViews()
                addView(bulidPrice(item))
            }

            //9：标签和描述信息
            val tagView = holder.getView<FlexboxLayout>(R.id.flex_tag_view).apply {
                removeAllViews()
                // Tags of type 1 are appended to the price flexbox after the price, and tags of
                // type 2 go into the tag flexbox. Tags of any other type, and tags with an empty
                // name, add nothing.
                item.tagInfos?.forEach { tag ->
                    if (tag.tagType == 1) {//9：标签（操作按钮），放在价格区域
                        if (StrUtil.isNotEmpty(tag.tagName)) {
                            val tagView = TextUtil.buildTag(this@CabinItemAdapter.context, tag.tagName) {
                                // Tapping a tag opens the explanation dialog only when the tag has
                                // a description.
                                if (StrUtil.isNotEmpty(tag.tagDesc)) {
                                    ProductExplainNewDialog(this@IntlFlightQueryDetailsNewActivity)
                                        .build(tag)
                                }
                            }.apply {
                                setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_1)
                                setTextColor(Color.parseColor(Colors.color_text_20))
                            }
                            priceView.addView(tagView)
                        }
                    } else if (tag.tagType == 2) {//9：标签（展示）
                        if (StrUtil.isNotEmpty(tag.tagName)) {
                            val tagView = TextUtil.buildTag(this@CabinItemAdapter.context, tag.tagName, 4F) {
                                if (StrUtil.isNotEmpty(tag.tagDesc)) {
                                    ProductExplainNewDialog(this@IntlFlightQueryDetailsNewActivity)
                                        .build(tag)
                                }
                            }.apply {
                                setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_3)
                                setTextColor(Color.parseColor(Colors.color_orange_300))
                            }
                            addView(tagView)
                        }
                    }
                }
            }

            //7舱位名称
            holder.setText(R.id.tv_cabin_name, item.cabinType)

            //5舱位行李信息/退订规则
            val cabinRuleBuilder = StringBuilder().apply {
                // Baggage text comes first, followed by a space, then the refund and change rule.
                // Either part may be missing; if both are, the text is empty.
                if (StrUtil.isNotEmpty(item.baggageDesc)) {
                    append(item.baggageDesc)
                    append(" ")
                }
                if (StrUtil.isNotEmpty(item.refundAndChangeRuleDesc)) {
                    append(item.refundAndChangeRuleDesc)
                }
            }
            holder.setText(R.id.tv_withdrawal_policy, cabinRuleBuilder)

            //9:舱位提示
            holder.setGone(
                R.id.ll_tips,
                item.violateRankItemDescs != null && item.violateRankItemDescs.size > 0
            )
                .setText(
                    R.id.tv_tips,
                    item.violateRankDescs
                )
        }

        //构造价格
        private fun bulidPrice(item: FareInfoEntity): View =
            LayoutInflater.from(context).inflate(R.layout.view_cabin_price, null).apply {
                // The price view is inflated without a parent, so each call builds a new view for
                // this row.
                val flexCurrency = findViewById<TextView>(R.id.tv_currency)
                val flexPrice = findViewById<TextView>(R.id.tv_price)
                val flexOriginalPrice = findViewById<TextView>(R.id.tv_origin_price)
                val flexTaxservicePrice = findViewById<TextView>(R.id.tv_tax_price)
                // For example, with includedTax false the row shows avgPrice and a visible
                // TaxPrice_x line built from avgTax.
                val priceText = if (includedTax) item.avgPriceWithTax else item.avgPrice

                // The currency symbol comes from SPUtil, not from the fare item.
                flexCurrency.text = SPUtil.getCurrencySymbol()
                flexPrice.text = StrUtil.doubleToStr(priceText)
                // The original-price field is hidden for every fare.
                flexOriginalPrice.visibility = View.GONE
                flexTaxservicePrice.text = ResUtils.getStrX(
                    com.base.app.core.R.string.TaxPrice_x,
                    HsUtil.showPriceToStr(item.avgTax)
                )
                flexTaxservicePrice.visibility = if (includedTax) View.GONE else View.VISIBLE
            }!!
    }

}
