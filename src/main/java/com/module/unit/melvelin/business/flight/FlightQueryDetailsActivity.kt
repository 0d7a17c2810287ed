/*
 * Shows one flight's details for a trip segment with its cabin list, and lets the user book a
 * cabin or view its refund rules. initData reads the segment index, the saved query from SPUtil
 * under "FlightQuery", and the cabin filter and flight from intent JSON. It then either shows the
 * cabins carried in the flight or asks the presenter for them. The presenter answers through
 * getFlightCabinsSuccess, checkLeftSeatSuccess and showFlightCabinRule, and the adapter's click
 * handler starts those requests. Booking writes the chosen cabin into the saved query and moves to
 * the next segment's list or to a booking screen.
 */
package com.module.unit.melvelin.business.flight

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.module.unit.melvelin.databinding.ActyFlightQueryDetailsBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.flight.LowPriceDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryDetailsContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightQueryDetailsPresenter
import com.module.unit.melvelin.util.view.FlightViewBuild

/**
 * 查询机票[详情]
 */
class FlightQueryDetailsActivity : BaseMvpActy<ActyFlightQueryDetailsBinding, FlightQueryDetailsPresenter>(R.layout.acty_flight_query_details), FlightQueryDetailsContract.View {
    override fun createPresenter(): FlightQueryDetailsPresenter = FlightQueryDetailsPresenter()
    override fun createBinding(): ActyFlightQueryDetailsBinding = ActyFlightQueryDetailsBinding.inflate(layoutInflater)
    /**
     * Read from the "segmentIndex" extra (default 1). It picks the title and the segment stored on
     * booking, and is raised by one when a later segment still has to be chosen.
     */
    private var curSegmentIndex = 0//(程)段下标
    /**
     * Parsed once from the "queryCabinInfo" extra and reused for every cabin request: first load,
     * "more" and refresh after an unbookable check.
     */
    private var queryCabinInfo: CabinQueryFilterParams? = null
    /**
     * The flight shown on this screen. If it is null, initData finishes the activity before
     * building any view.
     */
    private var selectedFlight: FlightInfoEntity? = null
    /**
     * The cabin groups from the last load. The tab listener looks up its groups here, so it always
     * sees the newest load. A null result is stored as an empty list.
     */
    private var cabinGroups: List<FlightCabinGroup>? = null
    private var flightQuery: QueryFlightBean? = null
    /**
     * The last selected tab position. It is kept across reloads so a refresh or "more" load
     * reopens the same tab when that position still exists.
     */
    private var curTagIndex = 0
    /**
     * Tapping this row requests the next page of cabins. getFlightCabinsSuccess shows it only
     * after a first-page load.
     */
    private val llMoreCabin: LinearLayout by bindView(R.id.ll_more_cabin)
    private val llMoreCabinEnd: LinearLayout by bindView(R.id.ll_more_end)

    /**
     * Copied from the flight in initData and read by the adapter to build the child or infant
     * price line.
     */
    private var isChildren = false
    private var isBaby = false

    /**
     * Loads the loading animation into the image on every call, even when hiding, and then sets
     * visibility from isShow.
     */
    override fun customloading(isShow: Boolean) {
        XGlide
            .getDefault()
            .with(context)
            .show(binding.ivLoading, com.base.app.core.R.drawable.loading_cabin_query) // 加载动画
        binding.ivLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Hides the cabin panels until the first result arrives. The "more" click hides the end marker
     * and asks the presenter with isMore = true.
     */
    override fun initEvent() {
        super.initEvent()
        binding.llNotCabin.visibility = View.GONE
        llMoreCabin.visibility = View.GONE
        llMoreCabinEnd.visibility = View.GONE
        binding.rlCabin.visibility = View.GONE
        llMoreCabin.setOnClickListener {
            llMoreCabinEnd.visibility = View.GONE
            mPresenter.getFlightCabins(queryCabinInfo, true)
        }
    }

    /**
     * Returns an empty string when the query or the segment is missing, and uses segment type 0
     * when the query is null.
     */
    private fun getQueryTitle(query: QueryFlightBean?, segmentIndex: Int): String {
        val queryType: Int = query?.getSegmentType() ?: 0
        return query?.getQuerySegment(segmentIndex)?.getQueryTitle(queryType) ?: ""
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // 获取数据
        curSegmentIndex = intent.getIntExtra("segmentIndex", 1)
        // The saved query is shared between screens through SPUtil. skipBook writes it back after
        // each selection.
        flightQuery = SPUtil.get("FlightQuery", QueryFlightBean())
        binding.topBarContainer.setTitle(getQueryTitle(flightQuery, curSegmentIndex))
        queryCabinInfo = IntentHelper.getJsonExtra(intent, "queryCabinInfo", CabinQueryFilterParams::class.java, null)
        selectedFlight = IntentHelper.getJsonExtra(intent, "flightInfo", FlightInfoEntity::class.java, null)
        //校验航班数据异常情况
        if (selectedFlight == null || flightQuery == null) {
            // The screen cannot render without both the flight and the query, so it closes before
            // drawing anything.
            finish()
            return
        }
        isChildren = selectedFlight?.isChildren == true
        isBaby = selectedFlight?.isBaby == true

        // Both containers are cleared first so the flight view and the low-price banner are not
        // stacked on earlier content.
        binding.llFlightLowPriceContainer.removeAllViews()
        val queryType: Int = flightQuery?.getSegmentType() ?: 0
        binding.llFlightContainer.removeAllViews()
        binding.llFlightContainer.addView(
                FlightViewBuild.buildQueryDetailsView(context, false, selectedFlight,
                        queryType, curSegmentIndex))

        // skipFlightQueryDetails sets this to true. The flight then already holds its cabins, so
        // no request is made. The tab row stays hidden because initEvent hid it.
        val isLowerAirFlight = intent.getBooleanExtra("lowPriceFlight", false)
        if (isLowerAirFlight) {
            binding.llNotCabin.visibility = View.GONE
            cabinItemAdapter.setNewData(selectedFlight?.cabins)
            customloading(false)
        } else {
            // A first-page load. The result arrives in getFlightCabinsSuccess with isMore = false.
            mPresenter.getFlightCabins(queryCabinInfo, false)
        }
    }

    /**
     * 查看最低价
     */
    private fun showLowPrice(selectedFlight: SelectedFlightBean?, result: FlightCheckCabinResult) {
        // initQueryCode must run with the current selection before lowPriceSelectedFlight is read
        // for the dialog.
        result.initQueryCode(selectedFlight)
        val lowPrice = result.lowPriceSelectedFlight
        // The dialog offers three actions. The first opens this screen for the recommended flight
        // and passes the current cabin ID as the last selection. The second asks for a reason
        // before booking the original cabin. The third loads the rules of the low-price offer.
        LowPriceDialog(context, object : LowPriceDialog.DialogClickListener {
            override fun bookLowPrice(lowPrice: SelectedFlightBean, dialog: LowPriceDialog) {
                skipFlightQueryDetails(result.recommendFlightInfo, selectedFlight?.cabinID)
                dialog.dismiss()
            }

            override fun continueBookOrigin() {
                // Guards against a fast double tap that would stack two reason dialogs.
                if (ClickDelayUtils.isFastDoubleClick()) return
                ReasonCodeDialog(context, { _: Dialog, text: String ->
                    val lowestPriceFlight = LowestPriceFlightBean(lowPrice, text, result.floorTimeRange)
                    // The reason text, the low-price offer and the result's floor time range are
                    // bundled and attached to the original selection in skipBook.
                    skipBook(selectedFlight, lowestPriceFlight)
                }, result.reasons)
                        .setTitle(resources.getString(com.base.app.core.R.string.ReasonForNotSelectingTheLowestPrice))
                        .setBookName(resources.getString(com.base.app.core.R.string.ContinueBooking_1))
                        .setReasonTitle(resources.getString(com.base.app.core.R.string.AccordingToYourCompanysTravelPolicy))
                        .build(result.isDisplayOtherItem)
            }

            override fun cabinRule(lowPrice: SelectedFlightBean) {
                mPresenter.getFlightCabinRule(lowPrice)
            }
        }, lowPrice)
                .build()
    }

    /**
     * 获取舱位列表成功 
     */
    override fun getFlightCabinsSuccess(result: FlightCabinResult?, isMore: Boolean) {
        // After a first page, "more" is offered and the end marker is hidden. After a "more" page
        // this is reversed, so only one extra page can be requested.
        llMoreCabin.visibility = if (isMore) View.GONE else View.VISIBLE
        llMoreCabinEnd.visibility = if (isMore) View.VISIBLE else View.GONE
        // Cleared on every load so only the latest recommendation is shown. Tapping it opens the
        // recommended flight with an empty cabin ID.
        binding.llFlightLowPriceContainer.removeAllViews()
        if (result != null && result.recommendFlightInfo != null) {
            result.initQueryCode(selectedFlight)
            val recommendFlight = result.recommendFlightInfo
            binding.llFlightLowPriceContainer.addView(
                FlightViewBuild.buildQueryDetailsLowPriceView(context, result.recommendFlightTitle, recommendFlight) {skipFlightQueryDetails(recommendFlight, "")}
            )
        }
        cabinGroups = result?.cabinCategorys ?: arrayListOf()
        binding.tlTabs.removeAllTabs()
        // The listener matches the tab text against the group names and shows the first matching
        // group. With duplicate names, the earlier group wins.
        binding.tlTabs.setonTabSelected { tab ->
            curTagIndex = tab.position
            val tagName = "${StrUtil.requireNonNull(tab.text)}"
            if (cabinGroups.isNullOrEmpty()) return@setonTabSelected
            for (cabins in cabinGroups.orEmpty()) {
                if (StrUtil.equals(tagName, cabins.name)) {
                    cabinItemAdapter.setNewData(cabins.cabinList)
                    break
                }
            }
        }
        if (!cabinGroups.isNullOrEmpty()) {
            // Keeps the previous tab when it still exists. For example, curTagIndex 2 with only 2
            // groups now gives 0.
            val defaultIndex = if (cabinGroups!!.size <= curTagIndex) 0 else curTagIndex
            for (cabins in cabinGroups!!) {
                binding.tlTabs.addTab(binding.tlTabs.newTab().setText(cabins.name))
            }
            binding.tlTabs.setDefaultSelect(defaultIndex)
        }
        // The tab bar appears only with two or more groups. With one group its tab is still added
        // and selected, but the bar stays hidden.
        binding.rlCabin.visibility = if (cabinGroups != null && cabinGroups!!.size > 1) View.VISIBLE else View.GONE
        // The "no cabin" panel shows when the result was null or had no groups.
        binding.llNotCabin.visibility = if (cabinGroups.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 跳转推荐航班详情
     */
    private fun skipFlightQueryDetails(recommendFlight: FlightInfoEntity, cabinID: String?) {
        // The original extra is parsed again, so changing flightNo on this copy leaves this
        // screen's queryCabinInfo unchanged. If parsing gives null, nothing is started.
        val q = JSONTools.jsonToBean(intent.getStringExtra("queryCabinInfo"), CabinQueryFilterParams::class.java)
        q?.let { qq ->
            qq.flightNo = recommendFlight.flightNo
            val intent = Intent(context, FlightQueryDetailsActivity::class.java)
            intent.putExtra("flightInfo", JSONTools.objectToJson(recommendFlight))
            intent.putExtra("queryCabinInfo", JSONTools.objectToJson(qq))
            intent.putExtra("segmentIndex", curSegmentIndex)
            // Marks the new screen to show the cabins inside the flight instead of requesting
            // them.
            intent.putExtra("lowPriceFlight", true)
            // The new screen reads this when booking and passes it to checkLeftSeat, together with
            // the flight and cabin chosen before the switch.
            intent.putExtra("lastSelectedFlight", SelectedBaseFlightParams(selectedFlight, cabinID))
            startActivity(intent)
        }
    }

    /**
     * 显示舱位退改规则
     */
    override fun showFlightCabinRule(result: FlightCabinRuleEntity?) {
        // The first argument is passed as false.
        FlightCabinRuleDialog(context, false, result).build()
    }

    /**
     * 预订校验空位成功
     */
    override fun checkLeftSeatSuccess(selectedFlight: SelectedFlightBean?, result: FlightCheckCabinResult?) {
        // The checks run in order: no seats left warns and closes the screen, and an unbookable
        // cabin shows the server message. Next, a lowest-price violation with a recommended flight
        // opens the low-price dialog. Otherwise booking goes ahead with no low-price info.
        if (result == null || !result.isHaveLeftSeat) {
            AlertWarnDialog(context, com.base.app.core.R.string.InsufficientRemainingTicketsChooseOtherFlight).setListener { finish() }.build()
            return
        }
        if (!result.isBookable) {
            AlertDialog(context, result.message)
                .setLeftId(com.base.app.core.R.string.ReElection)
                .setRightId(com.base.app.core.R.string.RefreshFlight)
                .setListener {
                    // Tapping the dialog's button reloads the first page of cabins with the same
                    // filter.
                    mPresenter.getFlightCabins(queryCabinInfo, false)
                }
                .build()
            return
        }

        if (result.isViolateLowestPrice && result.recommendFlightInfo != null) {
            showLowPrice(selectedFlight, result)
        } else {
            skipBook(selectedFlight, null)
        }
    }

    /**
     * 跳转预订
     */
    fun skipBook(selectedFlight: SelectedFlightBean?, lowestPriceFlight: LowestPriceFlightBean?) {
        // The "IsFlightChange" flag chooses between the change-booking screen and the normal
        // booking screen.
        val isChangeFlight = SPUtil.get("IsFlightChange", false) as Boolean
        val activityClass = if (isChangeFlight) FlightChangeBookActivity::class.java else FlightBookActivity::class.java
        val intent = Intent().apply {
            // The selection is updated before it is stored in the query. A null argument clears
            // any earlier low-price info on it.
            selectedFlight?.lowestPriceFlightInfo = lowestPriceFlight
            flightQuery?.setSelectFlightIndex(selectedFlight, curSegmentIndex)
            // Saved before startActivity so any screen that reads "FlightQuery", including
            // initData of a later detail screen, sees this segment's choice.
            SPUtil.put("FlightQuery", flightQuery)
            // For example, booking segment 1 when isNext(1) is true opens the flight list with
            // segmentIndex 2 instead of a booking screen.
            if (flightQuery?.isNext(curSegmentIndex) == true) {
                //还有下一程时继续查询下一程航班
                setClass(context, FlightQueryListActivity::class.java)
                putExtra("segmentIndex", curSegmentIndex + 1)
            } else {
                setClass(context, activityClass)
            }
        }
        startActivity(intent)
    }

    /**
     * Created on first use, either by setNewData in initData or by the tab listener. Creating it
     * also wires the RecyclerView.
     */
    private val cabinItemAdapter by lazy {
        CabinItemAdapter(ArrayList()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // Both handled child views map to the cabin at this position.
                val item = adapter.getItem(position) as FlightCabinEntity
                when (view.id) {
                    R.id.ll_book -> {
                        // This extra is set only by skipFlightQueryDetails. On a normal entry the
                        // call passes null.
                        val last = IntentHelper.getSerializableExtra(intent, "lastSelectedFlight", null as SelectedBaseFlightParams?)
                        mPresenter.checkLeftSeat(SelectedFlightBean(selectedFlight, item), last)
                    }

                    R.id.ll_withdrawal_policy -> {
                        mPresenter.getFlightCabinRule(SelectedFlightBean(selectedFlight, item))
                    }
                }
            }
            binding.rvCabins.layoutManager = LinearLayoutManager(this@FlightQueryDetailsActivity.context)
            binding.rvCabins.setHasFixedSize(true)
            // Nested scrolling is turned off so the list scrolls with its parent layout instead of
            // on its own.
            binding.rvCabins.isNestedScrollingEnabled = false
            binding.rvCabins.adapter = this
        }
    }

    //机票舱位列表适配器
    private inner class CabinItemAdapter(data: MutableList<FlightCabinEntity>?) : BaseQuickAdapter<FlightCabinEntity, BaseViewHolder>(R.layout.adapter_cabin_item, data) {
        /**
         * Computed once per adapter and used to set the book button's visibility in every row.
         */
        private val canBook = HsUtil.canBook(1)

        init {
            addChildClickViewIds(R.id.ll_book, R.id.ll_withdrawal_policy)
        }

        override fun convert(holder: BaseViewHolder, item: FlightCabinEntity) {
            // Built from the flags taken from the flight in initData.
            val childPrice = item.getChildrenAndBabyPriceShow(isChildren, isBaby)
            holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_price, StrUtil.doubleToStr(item.salePrice))
                .setText(R.id.tv_children_boby_price, childPrice)
                .setGone(R.id.tv_children_boby_price, StrUtil.isNotEmpty(childPrice))
                .setText(R.id.tv_limit_credential_type, item.limitCredentialTypeDesc)
                .setGone(R.id.ll_limits_container, StrUtil.isNotEmpty(item.limitCredentialTypeDesc))
                .setVisible(R.id.ll_book, canBook)
                .setGone(R.id.tv_seat_count, StrUtil.isNotEmpty(item.ticketsCount) && StrUtil.strToInt(item.ticketsCount) < 9)
                .setText(R.id.tv_seat_count, ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, item.ticketsCount))

            //违背规则tips
            holder.setGone(R.id.ll_tips, item.violateRankItemDescs != null && item.violateRankItemDescs.size > 0)
            // The tips line is built as a red "[Tips] " prefix followed by the rank descriptions
            // in gray.
            TextSpanUtil.create(context)
                .addForeColorSection("[", com.custom.widget.R.color.red_0)
                .addForeColorSection(ResUtils.getStr(com.base.app.core.R.string.Tips), com.custom.widget.R.color.red_0)
                .addForeColorSection("] ", com.custom.widget.R.color.red_0)
                .addForeColorSection(item.violateRankDescs, com.custom.widget.R.color.gray_0)
                .showIn(holder.getView<TextView>(R.id.tv_tips))


            //标签
            val tagContainer = holder.getView<FlexboxLayout>(R.id.flex_container)
            // Row views are reused, so the tag container is emptied before tags are added again.
            tagContainer.removeAllViews()
            // The price-type tag comes first and is not clickable. Product tags follow, and blank
            // or null ones are skipped.
            if (StrUtil.isNotEmpty(item.clientCabinPriceTypeDesc)) {
                tagContainer.addView(bulidTag(item.clientCabinPriceTypeDesc))
            }
            if (item.productTags != null) {
                for (tag in item.productTags) {
                    if (tag == null || !StrUtil.isNotEmpty(tag.name)) continue
                    tagContainer.addView(bulidTag(tag.name) {
                        // The explanation dialog opens only when the tag has a description.
                        // Otherwise tapping does nothing.
                        if (StrUtil.isNotEmpty(tag.description)) {
                            ProductExplainOldDialog(this@FlightQueryDetailsActivity.context).build(tag)
                        }
                    })
                }
            }

            // The cabin line has up to three parts: the cabin name with " | ", the restriction
            // text, and the baggage rule in orange.
            val cabinContainer = holder.getView<FlexboxLayout>(R.id.flex_cablin_container)
            cabinContainer.removeAllViews()
            if (StrUtil.isNotEmpty(item.cabinName)) {
                cabinContainer.addView(bulidCabinName(0, item.cabinName + " | "))
            }
            val tixing = StringBuilder()
            // The restriction text is chosen in this order: a non-refundable cabin with a
            // description shows that description, and a refundable cabin with lowFee > 0 shows the
            // formatted fee. Every other cabin gets the generic text.
            if (!item.isCanChangeOrRefund && StrUtil.isNotEmpty(item.unChangeOrRefundDesc)) {
                tixing.append(item.unChangeOrRefundDesc)
            } else if (item.isCanChangeOrRefund && item.lowFee > 0) {
                val fee = HsUtil.showPriceToStr(item.lowFee)
                tixing.append(ResUtils.getStrX(com.base.app.core.R.string.TicketRestrictions_x, fee))
            } else {
                tixing.append(ResUtils.getStr(com.base.app.core.R.string.TicketRestrictions))
            }
            // The separator depends on whether the baggage part follows: " | " if it does,
            // otherwise the line ends with " >".
            if (StrUtil.isNotEmpty(item.baggageAndRefundRuleDesc)) {
                tixing.append(" | ")
            } else {
                tixing.append(" >")
            }
            cabinContainer.addView(bulidCabinName(1, tixing.toString()))
            if (StrUtil.isNotEmpty(item.baggageAndRefundRuleDesc)) {
                cabinContainer.addView(bulidCabinName(2, item.baggageAndRefundRuleDesc + " >"))
            }

            //划线省钱
            val saveView = holder.getView<TextView>(R.id.tv_save_price)
            val originView = holder.getView<TextView>(R.id.tv_origin_price)
            // The struck-through original price and the saving appear only when an adult eco price
            // above 0 exists. Otherwise both views are cleared and hidden so a reused row shows no
            // old values.
            if (item.policyInfo != null && item.policyInfo.ecoPrice != null && item.policyInfo.ecoPrice.adult > 0) {
                saveView
                    .setText(StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.Save_1), HsUtil.showPriceToStr(item.policyInfo.ecoPrice.adult)))
                saveView.visibility = View.VISIBLE
                originView.text = HsUtil.showPriceToStr(item.originPrice)
                // OR-ing the flag adds the strike-through and keeps the paint's other flags.
                originView.paint.flags = originView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                originView.visibility = View.VISIBLE
            } else {
                saveView.text = ""
                saveView.visibility = View.GONE
                originView.text = ""
                originView.visibility = View.GONE
            }
        }

        /**
         * Type 2 is colored orange. Types 0 and 1 keep the default text color.
         */
        private fun bulidCabinName(type: Int, canbinName: String): TextView {
            val nameView = TextView(context)
            // -2 is the value of WRAP_CONTENT for both width and height.
            nameView.layoutParams = LPUtil.getLP(-2, -2)
            ResUtils.setTextSize(nameView, com.custom.widget.R.dimen.sp_rem_70)
            nameView.text = canbinName
            nameView.includeFontPadding = false
            if (type == 2) {
                nameView.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.orange_1))
            }
            return nameView
        }

        /**
         * A plain tag in yellow with no click action. The padding is given in pixels, while the
         * margins are converted from dp.
         */
        private fun bulidTag(tag: String): TextView {
            val tagView = TextView(context)
            val params = LPUtil.getLP(-2, -2)
            params.setMargins(0, 0, SizeUtils.dp2px(context, 8f), SizeUtils.dp2px(context, 5f))
            tagView.layoutParams = params
            tagView.setPadding(10, 3, 10, 3)
            ResUtils.setTextSize(tagView, com.custom.widget.R.dimen.sp_rem_55)
            tagView.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_border_yellow)
            tagView.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.orange_1))
            tagView.text = tag
            tagView.includeFontPadding = false
            return tagView
        }

        /**
         * The same layout as the plain tag but blue. A tap runs the callback if one was given.
         */
        private fun bulidTag(tag: String, callback: IMyCallback?): TextView {
            val tagView = TextView(context)
            val params = LPUtil.getLP(-2, -2)
            params.setMargins(0, 0, SizeUtils.dp2px(context, 8f), SizeUtils.dp2px(context, 5f))
            tagView.layoutParams = params
            tagView.setPadding(10, 3, 10, 3)
            ResUtils.setTextSize(tagView, com.custom.widget.R.dimen.sp_rem_55)
            tagView.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_border_blue)
            tagView.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.blue_14))
            tagView.text = tag
            tagView.includeFontPadding = false
            tagView.setOnClickListener {
                callback?.callback()
            }
            return tagView
        }
    }
}
