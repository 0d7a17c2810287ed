/*
 * Shows the cabin choices for a chosen outbound and return flight pair and lets the user book one.
 * initData restores the query from shared preferences and reads both flights and the filter from
 * intent JSON. It then draws both flight headers and asks the presenter for cabins.
 * getFlightCabinsSuccess rebuilds the tabs, one per cabin group, and selecting a tab fills the
 * list adapter with that group's items. Row clicks go back to the presenter, either to check
 * remaining seats, whose result leads to skipBook or to a closing warning, or to load fare rules
 * shown in a dialog.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.FlightInfoEntity
import com.base.app.core.model.entity.flight.FlightRoundTripCabinEntity
import com.base.app.core.model.entity.flight.FlightRoundTripCabinGroup
import com.base.app.core.model.entity.flight.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.SelectedFlightBean
import com.base.app.core.model.params.flight.CabinRoundTripFilterParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.ProductExplainOldDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.listener.IMyCallback
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyFlightRoundTripQueryDetailsBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightRoundTripQueryDetailsContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightRoundTripQueryDetailsPresenter
import com.module.unit.melvelin.util.view.FlightViewBuild

import java.util.ArrayList

/**
 * 往返航班查询详情-舱等
 */
class FlightRoundTripQueryDetailsActivity : BaseMvpActy<ActyFlightRoundTripQueryDetailsBinding, FlightRoundTripQueryDetailsPresenter>(R.layout.acty_flight_round_trip_query_details), FlightRoundTripQueryDetailsContract.View {
    /**
     * The two selected legs, parsed in initData; both must be present or the screen closes, and
     * each cabin click pairs one of them with the tapped row's cabin.
     */
    private var selectedFlightGo: FlightInfoEntity? = null
    private var selectedFlightBack: FlightInfoEntity? = null
    private var flightQuery: QueryFlightBean? = null
    /**
     * Passenger flags taken from the outbound flight only and passed to every row's child and
     * infant price text.
     */
    private var isChildren = false
    private var isBaby = false
    /**
     * Filter sent unchanged to both the first cabin request and the "more" request.
     */
    private var queryCabinInfo: CabinRoundTripFilterParams? = null
    /*     舱等select     */
    private var cabinGroups: List<FlightRoundTripCabinGroup>? = null
    /**
     * Position of the last selected tab; it survives a reload, so the same tab is reselected when
     * the new result still has that many groups.
     */
    private var curTagIndex = 0
    /**
     * Created on first access, which also attaches it and a vertical layout manager to rvCabins;
     * the first access is a tab-selection callback calling setNewData.
     */
    private val cabinItemAdapter: CabinItemAdapter by lazy {
        val adapter = CabinItemAdapter(ArrayList())
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as FlightRoundTripCabinEntity?
            val goCabin = item?.goCabin
            //回程舱位
            val backCabin = item?.backCabin
            // ll_book sends both legs, each paired with its cabin from this row, to the seat
            // check; the two policy views request the fare rule for one leg only.
            when (view.id) {
                R.id.ll_book ->                     //预订
                    mPresenter.checkLeftSeat(SelectedFlightBean(selectedFlightGo, goCabin), SelectedFlightBean(selectedFlightBack, backCabin))
                R.id.tv_withdrawal_policy_go ->                     //改签规则
                    mPresenter.getFlightCabinRule(SelectedFlightBean(selectedFlightGo, goCabin))
                R.id.tv_withdrawal_policy_back ->                     //改签规则
                    mPresenter.getFlightCabinRule(SelectedFlightBean(selectedFlightBack, backCabin))
            }
        }
        // The list is wired here rather than in initEvent, so view and adapter are bound together
        // on first use; nested scrolling is turned off on the list.
        binding.rvCabins.layoutManager = LinearLayoutManager(context)
        binding.rvCabins.setHasFixedSize(true)
        binding.rvCabins.isNestedScrollingEnabled = false
        binding.rvCabins.adapter = adapter
        adapter
    }

    private val llMoreCabin: LinearLayout by bindView(R.id.ll_more_cabin)
    private val llMoreCabinEnd: LinearLayout by bindView(R.id.ll_more_end)
    override fun createBinding(): ActyFlightRoundTripQueryDetailsBinding {
        return ActyFlightRoundTripQueryDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightRoundTripQueryDetailsPresenter {
        return FlightRoundTripQueryDetailsPresenter()
    }

    /**
     * The loading animation is loaded on every call, whether showing or hiding; only the
     * visibility follows isShow.
     */
    override fun customloading(isShow: Boolean) {
        XGlide.getDefault().with(context).show(binding.ivLoading, com.base.app.core.R.drawable.loading_cabin_query)
        binding.ivLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        super.initEvent()
        // All result areas start hidden; getFlightCabinsSuccess decides which ones to reveal.
        binding.rlCabin.visibility = View.GONE
        binding.llNotCabin.visibility = View.GONE
        llMoreCabin.visibility = View.GONE
        llMoreCabinEnd.visibility = View.GONE
        // Tapping the more row hides the end marker and repeats the query with isMore true; the
        // result then replaces the groups and tabs rather than appending to them.
        llMoreCabin.setOnClickListener {
            llMoreCabinEnd.visibility = View.GONE
            mPresenter.getFlightCabins(queryCabinInfo, true)
        }
    }

    /**
     * Returns the city title of the segment at index, or an empty string when the query has no
     * such segment.
     */
    private fun getQueryTitle(query: QueryFlightBean?, index: Int): String {
        val querySegment = query?.getQuerySegment(index)
        return if (querySegment != null) querySegment.cityNameTitle else ""
    }

    override fun initData() {
        val intent = intent
        // The query comes from shared preferences under "FlightQuery", the same key skipBook
        // writes back to, while the flights and filter arrive as JSON strings in the intent.
        flightQuery = SPUtil.get("FlightQuery", QueryFlightBean())
        binding.topBarContainer.setTitle(getQueryTitle(flightQuery, 1))
        // Each extra is parsed only when present and non-null, so a missing extra leaves its field
        // null and triggers the check below.
        if (intent.hasExtra("queryCabinInfo") && intent.getStringExtra("queryCabinInfo") != null) queryCabinInfo = JSONTools.jsonToBean(intent.getStringExtra("queryCabinInfo"), CabinRoundTripFilterParams::class.java)
        if (intent.hasExtra("flightInfoGo") && intent.getStringExtra("flightInfoGo") != null) selectedFlightGo = JSONTools.jsonToBean(intent.getStringExtra("flightInfoGo"), FlightInfoEntity::class.java)
        if (intent.hasExtra("flightInfoBack") && intent.getStringExtra("flightInfoBack") != null) selectedFlightBack = JSONTools.jsonToBean(intent.getStringExtra("flightInfoBack"), FlightInfoEntity::class.java)
        // Without both legs and the query nothing can be drawn or booked, so the screen closes
        // before any view is built or request is made.
        if (selectedFlightGo == null || selectedFlightBack == null || flightQuery == null) {
            finish()
            return
        }
        isChildren = selectedFlightGo!!.isChildren
        isBaby = (selectedFlightGo != null && selectedFlightGo!!.isBaby)
        // The return leg is flagged as a stopover when the outbound departure code differs from
        // the return arrival code, e.g. depart from A and arrive back at B gives true.
        val isStopover = StrUtil.notEquals(selectedFlightGo?.departAirportCode, selectedFlightBack?.arrivalAirportCode)
        // segmentType falls back to 0 with no query; the two headers are built with leg numbers 1
        // and 2.
        val segmentType = if (flightQuery != null) flightQuery!!.getSegmentType() else 0
        //航班信息
        binding.llFlightContainerGo.removeAllViews()
        binding.llFlightContainerGo.addView(FlightViewBuild.buildQueryDetailsView(context as Activity?, false, selectedFlightGo, segmentType, 1))
        binding.llFlightContainerBack.removeAllViews()
        binding.llFlightContainerBack.addView(FlightViewBuild.buildQueryDetailsView(context as Activity?, isStopover, selectedFlightBack, segmentType, 2))
        // First load; isMore false keeps the more row visible after the result arrives.
        mPresenter.getFlightCabins(queryCabinInfo, false)
    }

    override fun getFlightCabinsSuccess(cabinResult: FlightRoundTripCabinResult?, isMore: Boolean) {
        // After a normal load the more row is shown; after a "more" load it is hidden, and the end
        // marker appears only if that load returned at least one group.
        llMoreCabin.visibility = if (isMore) View.GONE else View.VISIBLE
        llMoreCabinEnd.visibility = if (isMore) if ((cabinResult?.cabinGroups?.size ?: 0) > 0) View.VISIBLE else View.GONE else View.GONE
        // A null result becomes an empty list, which later hides the tab bar and shows the empty
        // view.
        cabinGroups = if (cabinResult != null) cabinResult.cabinGroups else ArrayList()
        binding.tlTabs.removeAllTabs()
        // The listener is set before tabs are added and matches the tab's text against group
        // names, taking the first group with that name, so groups sharing a name always show the
        // first one's items.
        binding.tlTabs.setonTabSelected { tab ->
            curTagIndex = tab.position
            val curTagTitle = StrUtil.requireNonNull(tab.text).toString()
            if (cabinGroups != null && cabinGroups!!.isNotEmpty()) {
                for (group in cabinGroups!!) {
                    if (StrUtil.equals(curTagTitle, group.name)) {
                        cabinItemAdapter.setNewData(group.cabinItems)
                        break
                    }
                }
            }
        }
        if (cabinGroups != null && cabinGroups!!.isNotEmpty()) {
            // The earlier tab position is kept if still in range, otherwise the first tab is used;
            // e.g. curTagIndex 2 with three new groups selects tab 2, with two groups selects tab
            // 0.
            val index = if (cabinGroups!!.size > curTagIndex) curTagIndex else 0
            for (group in cabinGroups!!) {
                binding.tlTabs.addTab(binding.tlTabs.newTab().setText(group.name))
            }
            binding.tlTabs.setDefaultSelect(index)
        }
        // The tab bar is shown only with two or more groups; with exactly one group its tab is
        // still added but the bar stays hidden.
        binding.rlCabin.visibility = if (cabinGroups != null && cabinGroups!!.size > 1) View.VISIBLE else View.GONE
        // The empty view appears only when there are no groups at all.
        binding.llNotCabin.visibility = if (cabinGroups != null && cabinGroups!!.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun showFlightCabinRule(rule: FlightCabinRuleEntity?) {
        // Each rule result opens a new dialog.
        val flightInfoDialog = FlightCabinRuleDialog(context as Activity, false, rule)
        flightInfoDialog.build()
    }

    override fun checkLeftSeatSuccess(selectedFlightGo: SelectedFlightBean?, selectedFlightBack: SelectedFlightBean?, cabinResult: FlightCheckCabinResult?) {
        // Three outcomes: no result or no seats left shows the generic warning; seats left but not
        // bookable shows the result's message; otherwise booking starts. Both warnings close this
        // screen through their listener.
        if (cabinResult != null && cabinResult.isHaveLeftSeat) {
            if (!cabinResult.isBookable) {
                AlertWarnDialog(context as Activity, cabinResult.message).setListener {
                    finish()
                }.build()
            } else {
                skipBook(selectedFlightGo, selectedFlightBack)
            }
        } else {
            AlertWarnDialog(context as Activity, com.base.app.core.R.string.InsufficientRemainingTicketsChooseOtherFlight).setListener {
                finish()
            }.build()
        }
    }

    /**
     * 跳转至预订页面
     */
    private fun skipBook(selectedFlightGo: SelectedFlightBean?, selectedFlightBack: SelectedFlightBean?) {
        // The target screen depends on the "IsFlightChange" flag in shared preferences, choosing
        // the change-booking screen when true.
        val isFlightChange: Boolean = SPUtil.get("IsFlightChange", false)
        val cls = if (isFlightChange) FlightChangeBookActivity::class.java else FlightBookActivity::class.java
        val intent = Intent()
        // The two selected legs are stored in the query as segments 1 and 2, and the query is
        // saved before the next screen starts, because the intent itself carries no extras.
        if (flightQuery != null) flightQuery!!.setSelectFlightIndex(selectedFlightGo, 1)
        if (flightQuery != null) flightQuery!!.setSelectFlightIndex(selectedFlightBack, 2)
        SPUtil.put("FlightQuery", flightQuery)
        intent.setClass(context, cls)
        startActivity(intent)
    }


    /**
     * 舱等 item Adapter
     */
    private inner class CabinItemAdapter(data: MutableList<FlightRoundTripCabinEntity>?) : BaseQuickAdapter<FlightRoundTripCabinEntity, BaseViewHolder>(R.layout.adapter_cabin_item_round_trip, data) {
        init {
            // Registers the three child views whose clicks reach the listener set up in
            // cabinItemAdapter.
            addChildClickViewIds(R.id.ll_book, R.id.tv_withdrawal_policy_go, R.id.tv_withdrawal_policy_back)
        }

        /**
         * Binds one row holding a paired outbound and return cabin. Because holders are reused,
         * the price views are set in both branches and the flex containers are cleared before tags
         * are added.
         */
        override fun convert(holder: BaseViewHolder, item: FlightRoundTripCabinEntity) {
            val childrenBabyPriceStr = item.getChildrenAndBabyPriceShow(isChildren, isBaby)
            // The adult sale price is shown, or 0 when salePriceInfo is null; the seat count text
            // is converted with strToInt and compared with 9.
            holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol()).setText(R.id.tv_price, StrUtil.doubleToStr(if (item.salePriceInfo != null) item.salePriceInfo.adult else 0.0)).setText(R.id.tv_children_boby_price, childrenBabyPriceStr).setGone(R.id.tv_children_boby_price, StrUtil.isNotEmpty(childrenBabyPriceStr)).setGone(R.id.tv_seat_count, StrUtil.isNotEmpty(item.ticketsCount) && StrUtil.strToInt(item.ticketsCount) < 9)
                    .setText(R.id.tv_seat_count, ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, item.ticketsCount)).setGone(R.id.tv_limit_credential_type, false)
                    .setGone(R.id.ll_limits_container, false)
            val tv_save_price = holder.getView<TextView>(R.id.tv_save_price)
            val tv_origin_price = holder.getView<TextView>(R.id.tv_origin_price)
            // The saving line and the struck-through original price appear only when the eco adult
            // price is above zero; otherwise both are emptied and hidden so a reused row does not
            // keep old values.
            if (item.ecoPriceInfo != null && item.ecoPriceInfo.adult > 0) {
                tv_save_price.text = StrUtil.appendTo(resources.getString(com.base.app.core.R.string.Save_1), HsUtil.showPriceToStr(item.ecoPriceInfo.adult))
                tv_save_price.visibility = View.VISIBLE
                tv_origin_price.text = HsUtil.showPriceToStr(if (item.originPriceInfo != null) item.originPriceInfo.adult else 0.0)
                // Strike-through is added to the existing paint flags.
                tv_origin_price.paint.flags = tv_origin_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                tv_origin_price.visibility = View.VISIBLE
            } else {
                tv_save_price.text = ""
                tv_save_price.visibility = View.GONE
                tv_origin_price.text = ""
                tv_origin_price.visibility = View.GONE
            }
            /** -------------------去程------------------------------------------------- */
            //去程舱位
            val goCabin = item.goCabin
            val flex_container_go = holder.getView<FlexboxLayout>(R.id.flex_container_go)
            // Tags are rebuilt on each bind: cabin name first, then the price type label in the
            // plain yellow style, then product tags in the clickable blue style.
            flex_container_go.removeAllViews()
            //舱位名称
            flex_container_go.addView(getCabinName(goCabin.cabinName))
            // GP、FP等价格属性
            if (StrUtil.isNotEmpty(goCabin.clientCabinPriceTypeDesc)) flex_container_go.addView(getTag(goCabin.clientCabinPriceTypeDesc))
            // 附加标签 可退改等
            if (goCabin.productTags != null) {
                for (entity in goCabin.productTags) {
                    if (entity != null && StrUtil.isNotEmpty(entity.name)) {
                        // Every tag with a name is added, but its click opens the explanation
                        // dialog only when the tag has a description.
                        flex_container_go.addView(getTag(entity.name) {
                            if (StrUtil.isNotEmpty(entity.description)) {
                                ProductExplainOldDialog(this@FlightRoundTripQueryDetailsActivity.context as Activity).build(entity)
                            }
                        })
                    }
                }
            }
            // Rule text is the TicketRestrictions label, then the baggage and refund description
            // after a separator if it is not empty, then " >"; with an empty description it is
            // just the label plus " >".
            val goRules = StringBuilder()
            goRules.append(resources.getString(com.base.app.core.R.string.TicketRestrictions))
            goRules.append(
                if (StrUtil.isNotEmpty(goCabin.baggageAndRefundRuleDesc)) "｜${goCabin.baggageAndRefundRuleDesc}" else ""
            )
            goRules.append(" >")
            holder.setText(R.id.tv_withdrawal_policy_go, goRules.toString())

            /** ------------------返程-------------------------------------------------- */
            //回程舱位
            val backCabin = item.backCabin
            val flex_container_back = holder.getView<FlexboxLayout>(R.id.flex_container_back)
            flex_container_back.removeAllViews()
            //舱位名称
            flex_container_back.addView(getCabinName(backCabin.cabinName))
            // GP、FP等价格属性
            if (StrUtil.isNotEmpty(backCabin.clientCabinPriceTypeDesc)) flex_container_back.addView(getTag(backCabin.clientCabinPriceTypeDesc))
            // 附加标签 可退改等
            if (backCabin.productTags != null) {
                for (entity in backCabin.productTags) {
                    if (entity != null && StrUtil.isNotEmpty(entity.name)) {
                        flex_container_back.addView(getTag(entity.name) {
                            if (StrUtil.isNotEmpty(entity.description)) {
                                ProductExplainOldDialog(this@FlightRoundTripQueryDetailsActivity.context as Activity).build(entity)
                            }
                        })
                    }
                }
            }
            // The return rule text is built the same way from the return cabin, with its own
            // separator string.
            val backRules = StringBuilder()
            backRules.append(resources.getString(com.base.app.core.R.string.TicketRestrictions))
            backRules.append(
                if (StrUtil.isNotEmpty(backCabin.baggageAndRefundRuleDesc)) " | ${backCabin.baggageAndRefundRuleDesc}" else ""
            )
            backRules.append(" >")
            holder.setText(R.id.tv_withdrawal_policy_back, backRules.toString())
        }

        /**
         * Builds the cabin name label: wrap_content size, 3dp top and 8dp end margins, and a 14dp
         * size given in pixels, so it does not follow the user's font scale.
         */
        private fun getCabinName(canbinName: String): TextView {
            val canbinNameTV = TextView(context)
            val lp = LPUtil.getLP(-2, -2)
            lp.setMargins(0, SizeUtils.dp2px(3f), SizeUtils.dp2px(8f), 0)
            canbinNameTV.layoutParams = lp
            canbinNameTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(14f).toFloat())
            canbinNameTV.text = canbinName
            canbinNameTV.setIncludeFontPadding(false)
            return canbinNameTV
        }

        /**
         * Clickable tag in blue; its padding is in raw pixels, not dp. A click does nothing when
         * callback is null.
         */
        private fun getTag(tag: String, callback: IMyCallback?): TextView {
            val tagTv = TextView(context)
            val lp = LPUtil.getLP(-2, -2)
            lp.setMargins(0, SizeUtils.dp2px(3f), SizeUtils.dp2px(8f), 0)
            tagTv.layoutParams = lp
            tagTv.setPadding(10, 3, 10, 3)
            tagTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10f).toFloat())
            tagTv.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.blue_bg_2))
            tagTv.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.blue_4))
            tagTv.text = tag
            tagTv.setIncludeFontPadding(false)
            tagTv.setOnClickListener {
                if (callback != null) {
                    callback.callback()
                }
            }
            return tagTv
        }

        /**
         * Non-clickable tag in yellow with the same size, padding and margins, used for the price
         * type label.
         */
        private fun getTag(tag: String): TextView {
            val tagTv = TextView(context)
            val lp = LPUtil.getLP(-2, -2)
            lp.setMargins(0, SizeUtils.dp2px(3f), SizeUtils.dp2px(8f), 0)
            tagTv.layoutParams = lp
            tagTv.setPadding(10, 3, 10, 3)
            tagTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10f).toFloat())
            tagTv.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.yellow_start))
            tagTv.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.text_7))
            tagTv.text = tag
            tagTv.setIncludeFontPadding(false)
            return tagTv
        }
    }
}
