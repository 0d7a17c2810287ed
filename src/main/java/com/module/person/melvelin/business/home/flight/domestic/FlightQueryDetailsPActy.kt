/*
 * Shows the cabin options for one segment of a flight search and moves the user on once a cabin is
 * picked. initData reads the segment number, the flight and the cabin query from the intent, and
 * the saved search from SettingsStore; it then draws the header and asks the presenter for cabins.
 * getFlightCabinsSuccess turns the returned groups into tabs, and choosing a tab loads that
 * group's cabins into CabinItemAdapter. Booking a cabin goes through the presenter's seat check to
 * checkLeftSeatSuccess, which warns, offers a reload, or saves the choice and opens the next
 * segment's list or the booking page. The query bean, flightInfo and cabinParams are shared across
 * all of these steps.
 */
package com.module.person.melvelin.business.home.flight.domestic

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertDialog2
import app.dialog.AlertWarnDialog
import app.flight.FlightViewFactory
import app.richtext.TagViewFactory
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinGroup
import com.base.app.core.model.entity.flight.domestic.FlightCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.user.FlightTagEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.ProductExplainDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.tool.AppPreferences
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.adapter.CablinInsuranceAdapter
import com.module.person.melvelin.databinding.PActyFlightQueryDetailsBinding
import com.module.person.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.person.melvelin.model.params.flight.domestic.PersonFlightQueryCabinParams
import com.module.person.melvelin.mvp.presenter.flight.domestic.FlightQueryDetailsPresenter
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightQueryDetailsContract

class FlightQueryDetailsPActy : BaseMvpActy<PActyFlightQueryDetailsBinding, FlightQueryDetailsPresenter>(R.layout.p_acty_flight_query_details), FlightQueryDetailsContract.View {
    /**
     * 选中下标
     */
    private var selectedTabIndex = 0
    /**
     * Sent to the presenter on every cabin load; each result that carries a search key overwrites
     * its key.
     */
    private var cabinParams: PersonFlightQueryCabinParams? = null
    /**
     * The flight whose cabins are listed. If it is null, initData closes the screen; its child and
     * infant flags decide each cabin's extra price line.
     */
    private var flightInfo: FlightInfoEntity? = null
    /**
     * Read from the intent, with 1 when absent. It selects the segment in the query, drives the
     * button text and is the slot the chosen cabin is stored in.
     */
    private var segmentIndex = 0 // 当前航段

    val noMoreView by lazyView<TextView>(R.id.tv_no_more)
    val moreCabinLayout by lazyView<LinearLayout>(R.id.ll_more_cabin)
    val notCabinLayout by lazyView<LinearLayout>(R.id.ll_not_cabin)

    /**
     * Latest groups from getFlightCabinsSuccess. The tab listener looks a group up here by name,
     * so this must be set before the tabs are rebuilt.
     */
    private var cabinGroups: List<FlightCabinGroup> = ArrayList()
    /**
     * Built on first use, which is also the moment the cabin list gets its layout manager and
     * adapter. Both tap targets are debounced and send the flight plus the tapped cabin to the
     * presenter: book starts the seat check, policy fetches the rules.
     */
    val cabinAdapter by lazy {
        CabinItemAdapter(ArrayList()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (!ClickDebouncer.isRapidClick()) {
                    val item = adapter.getItem(position) as FlightCabinEntity
                    when (view.id) {
                        R.id.ll_book ->
                            presenter.checkLeftSeat(
                                queryFlight,
                                SelectedFlightBean(flightInfo, item)
                            )
                        R.id.ll_withdrawal_policy ->
                            presenter.getFlightCabinRule(
                                queryFlight,
                                SelectedFlightBean(flightInfo, item)
                            )
                    }
                }
            }
            binding.cabinsRecycler.layoutManager = LinearLayoutManager(context2)
            binding.cabinsRecycler.setHasFixedSize(true)
            binding.cabinsRecycler.isNestedScrollingEnabled = false
            binding.cabinsRecycler.adapter = this
        }
    }
    /**
     * Label for every cabin's action button. initData replaces it per segment, and convert falls
     * back to Booking when it is empty.
     */
    private var buttonText: String = ResourceHelper.getAppString(CoreR.string.Booking)

    /**
     * 航班查询信息，从本地存储读取
     */
    val queryFlight by lazy {
        // Read once, under the same key that jumpToNextStep writes back to, with a new empty bean
        // when nothing is stored.
        SettingsStore.get(
            "FlightQueryInfoKey1",
            QueryFlightBean()
        )
    }

    override fun createPresenter(): FlightQueryDetailsPresenter {
        return FlightQueryDetailsPresenter()
    }

    override fun createBinding(): PActyFlightQueryDetailsBinding {
        return PActyFlightQueryDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val intent = intent
        segmentIndex = intent.getIntExtra("segmentIndex", 1)
        val type = queryFlight.getSegmentType()
        binding.tagTitleText.text = TravelUtils.getSegmentLabel(type, segmentIndex)
        // A segment type of 0 hides the segment tag; any other type shows it.
        binding.tagTitleText.visibility = if (type != 0) View.VISIBLE else View.GONE
        val segment = queryFlight.getQuerySegment(segmentIndex)
        binding.departCityText.text = segment?.getCityName(1)
        binding.arriveCityText.text = StringUtils.concatNonEmpty(
            segment?.getCityName(2),
            queryFlight.changeTitleKey
        )
        val total = queryFlight.segmentCount
        // Rescheduling always wins. Otherwise, with segmentCount 2, segment 1 gets Choose because
        // another segment follows, and segment 2 gets Booking; a single-segment search always gets
        // Booking.
        buttonText =
            if (queryFlight.isChange) ResourceHelper.getAppString(CoreR.string.Rescheduled) else if (total > 1 && total > segmentIndex) ResourceHelper.getAppString(
                CoreR.string.Choose
            ) else ResourceHelper.getAppString(CoreR.string.Booking)
        cabinParams = IntentExtras.getObject(
            intent,
            "queryCabinInfo",
            PersonFlightQueryCabinParams::class.java,
            null
        )
        flightInfo = IntentExtras.getObject(
            intent,
            "flightInfo",
            FlightInfoEntity::class.java,
            null
        )
        // 航班
        if (flightInfo == null) {
            // Without a flight there is nothing to list, and the return also skips the cabin
            // request below.
            finish()
            return
        }
        binding.flightInfoType1Layout.visibility = View.VISIBLE
        binding.flightInfoType1Layout.removeAllViews()
        val segmentTitle = TravelUtils.getSegmentTypeText(type, segmentIndex)
        // Built with no cabin, so the header describes only the flight itself.
        val detailEntity = SelectedFlightBean(flightInfo, null).getFlightDetails()
        binding.flightInfoType1Layout.addView(
            FlightViewFactory.createDetailsView(
                context2,
                detailEntity,
                segmentTitle
            )
        )
        // First load with isMore false; the result comes back through getFlightCabinsSuccess.
        presenter.getFlightCabins(queryFlight, cabinParams, false)
    }

    override fun initEvent() {
        super.initEvent()
        // All result views start hidden; getFlightCabinsSuccess decides which ones to show once a result
        // arrives.
        binding.flightInfoType1Layout.visibility = View.GONE
        binding.cabinTypeView.visibility = View.GONE
        notCabinLayout.visibility = View.GONE
        moreCabinLayout.visibility = View.GONE
        noMoreView.visibility = View.GONE
        binding.cabinTypeTabs.visibility = View.GONE
        // Stores the position so reloads can reselect it, then fills the list with the group whose
        // name equals the tab text before the first '|'. For 'A|B' it looks for a group named 'A';
        // if the split is empty, the whole text is used. If no group matches, the list keeps its
        // previous rows.
        binding.cabinTypeTabs.setTabSelected { tab ->
            selectedTabIndex = tab.position
            val title = StringUtils.splitToList(
                "\\|",
                tab.text?.toString()
            )
            var text: String? = null
            if (title.size > 0) {
                text = title[0]
            } else if (tab.text != null) {
                text = tab.text!!.toString()
            }
            if (cabinGroups.size > 0) {
                for (i in cabinGroups.indices) {
                    val group = cabinGroups[i]
                    if (StringUtils.equalsNullSafe(text, group.name)) {
                        cabinAdapter.setNewData(group.cabinList)
                        break
                    }
                }
            }
        }
        // Loads again with isMore true, which makes getFlightCabinsSuccess hide this button and
        // show the no-more text.
        moreCabinLayout.setOnClickListener { v ->
            presenter.getFlightCabins(
                queryFlight,
                cabinParams,
                true
            )
        }
    }

    override fun getFlightCabinsSuccess(cabinResult: FlightCabinResult?, isMore: Boolean) {
        // A non-empty search key from the result is copied into both flightInfo and cabinParams,
        // so later cabin loads and the SelectedFlightBean sent on booking carry it.
        if (StringUtils.isNotEmpty(cabinResult?.getSearchKey())) {
            if (flightInfo != null) flightInfo!!.setSearchKey(cabinResult?.getSearchKey())
            if (cabinParams != null) cabinParams!!.setSearchKey(cabinResult?.getSearchKey())
        }
        cabinGroups = cabinResult?.getCabinCategorys() ?: ArrayList()
        // Tabs are rebuilt from scratch on every result, including the more-load.
        binding.cabinTypeTabs.removeAllTabs()
        if (cabinGroups.isEmpty().not()) {
            val size = cabinGroups.size
            var selectedIndex = selectedTabIndex
            // Keeps the earlier tab if it still exists. For example, tab 2 selected and a reload
            // that returns 2 groups falls back to tab 0.
            selectedIndex = if (size > selectedTabIndex) selectedIndex else 0
            for (cabinGroup in cabinGroups) {
                binding.cabinTypeTabs.addTabWithText(cabinGroup.getTitle())
            }
            binding.cabinTypeTabs.setDefaultSelect(selectedIndex)
        } else {
            // With no groups, no tab can fill the list, so it is cleared here.
            cabinAdapter.setNewData(ArrayList())
        }
        binding.cabinTypeView.visibility =
            if (cabinResult?.recommendFlightInfo != null) View.VISIBLE else View.GONE
        // The tab bar is shown only for two or more groups; with one group the tab is still added
        // but hidden.
        binding.cabinTypeTabs.visibility = if (cabinGroups.size > 1) View.VISIBLE else View.GONE
        notCabinLayout.visibility = if (cabinGroups.size > 0) View.GONE else View.VISIBLE
        // No-more text appears only after a more-load that has groups, and the more button only
        // after a first load that has groups, so each load shows at most one of the two.
        noMoreView.visibility = if (isMore && cabinGroups.size > 0) View.VISIBLE else View.GONE
        moreCabinLayout.visibility = if (isMore || cabinGroups.size == 0) View.GONE else View.VISIBLE
    }

    override fun showLoadingView(isShow: Boolean) {
        binding.loadingLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun checkLeftSeatSuccess(
        selectedFlight: SelectedFlightBean?,
        cabinResult: FlightCheckCabinResult?
    ) {
        // A missing result or no seats left ends this screen once the warning is confirmed.
        if (cabinResult == null || !cabinResult.isHaveLeftSeat) {
            AlertWarnDialog(context2, CoreR.string.InsufficientRemainingTicketsChooseOtherFlight)
                .setConfirmAction { this.finish() }
                .build()
            return
        }
        // Seats exist but the cabin cannot be booked: the server message is shown, and the left
        // button reloads the cabins; no action is attached to the right button here.
        if (!cabinResult.isBookable) {
            AlertDialog2(context2, cabinResult.getMessage())
                .setLeftText(CoreR.string.ReElection)
                .setRightText(CoreR.string.RefreshFlight)
                .setLeftCallback { this.reloadCabins() }
                .build()
            return
        }
        // Only reached when both checks pass.
        jumpToNextStep(selectedFlight)
    }

    private fun reloadCabins() {
        // Same request as the first load, so the tabs, the more/no-more state and the list are all
        // rebuilt.
        presenter.getFlightCabins(queryFlight, cabinParams, false)
    }

    /**
     * 继续下一步：选择下一程航班或进入预订页面
     */
    private fun jumpToNextStep(selectedFlight: SelectedFlightBean?) {
        val intent = Intent()
        // The choice is recorded at this segment's slot and written back under the shared key
        // before either screen is started, so the stored search includes it.
        queryFlight?.setSelectFlightIndex(selectedFlight, segmentIndex)
        // 航班
        SettingsStore.put("FlightQueryInfoKey1", queryFlight)

        // 后续航班暂未选择
        if (queryFlight?.isNext(segmentIndex) == true) {
            // More segments remain, so the list opens for the next one; from segment 1 it opens
            // segment 2.
            intent.setClass(context2, FlightQueryListPActy::class.java)
            intent.putExtra("segmentIndex", segmentIndex + 1)
        } else {
            intent.setClass(context2, FlightBookPActy::class.java)
        }
        startActivity(intent)
    }

    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult) {
        // Rules come from the presenter after a tap on a cabin's policy area.
        FlightCabinRuleDialog(context2, ruleResult).build()
    }

    /**
     * Inner class, so binding reads the activity's buttonText and flightInfo directly. The child
     * ids registered in init are what make taps on the book and policy views reach the listener
     * set on cabinAdapter.
     */
    inner class CabinItemAdapter(data: MutableList<FlightCabinEntity>) :
        BaseQuickAdapter<FlightCabinEntity, BaseViewHolder>(
            R.layout.p_adapter_cabin_item_new,
            data
        ) {
        init {
            addChildClickViewIds(R.id.ll_withdrawal_policy, R.id.ll_book)
        }

        /**
         * 创建价格视图
         */
        private fun bulidPrice(entity: FlightCabinEntity): View {
            // A new view is inflated on every bind. The tax line is always hidden, and the
            // struck-through original price shows only when the policy's adult eco price is above
            // 0. A missing policy or eco price gives 0.0, so the original price stays hidden.
            val view =
                LayoutInflater.from(context).inflate(R.layout.p_view_cabin_price, null)
            val tvCurrency = view.findViewById<TextView>(R.id.tv_currency)
            val tvPrice = view.findViewById<TextView>(R.id.tv_price)
            val tvOriginPrice = view.findViewById<TextView>(R.id.tv_origin_price)
            val tvTaxPrice = view.findViewById<TextView>(R.id.tv_tax_price)
            tvCurrency.text = AppPreferences.getCurrencySymbol()
            tvPrice.text = StringUtils.formatMoney(entity.getSalePrice())
            tvTaxPrice.visibility = View.GONE
            val policyInfo = entity.getPolicyInfo()
            val priceEntity =
                if (policyInfo != null) policyInfo.getEcoPrice() else null
            val savePrice =
                if (priceEntity != null) priceEntity.getAdult() else 0.0

            // 显示原价
            tvOriginPrice.text =
                TravelUtils.formatPrice(entity.getOriginPrice())
            // Or-ing keeps the paint's existing flags and adds strikethrough.
            tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOriginPrice.visibility =
                if (savePrice > 0) View.VISIBLE else View.GONE
            return view
        }

        /**
         * 类型1标签点击，显示标签说明
         */
        private fun onTagClickFirst(tag: FlightTagEntity) {
            // Tags without a description do nothing when tapped.
            if (StringUtils.isNotEmpty(tag.getTagDesc()))
                ProductExplainDialog(this@FlightQueryDetailsPActy).showFlightTag(
                    tag
                )
        }

        /**
         * 类型2标签点击，显示标签说明
         */
        private fun onTagClickSecond(tag: FlightTagEntity) {
            if (StringUtils.isNotEmpty(tag.getTagDesc()))
                ProductExplainDialog(this@FlightQueryDetailsPActy).showFlightTag(
                    tag
                )
        }

        override fun convert(holder: BaseViewHolder, entity: FlightCabinEntity) {
            // 是否预订
            holder.setVisible(R.id.ll_book, true)
            holder.setText(
                R.id.tv_book,
                if (StringUtils.isNotEmpty(buttonText)) buttonText else ResourceHelper.getAppString(
                    CoreR.string.Booking
                )
            )

            // 剩余票量
            val tvSeatCount = StringUtils.isNotEmpty(entity.getTicketsCount()) && StringUtils.parseIntSafe(
                entity.getTicketsCount()
            ) < 9
            holder.setGone(R.id.tv_seat_count, tvSeatCount)
                .setText(
                    R.id.tv_seat_count,
                    ResourceHelper.formatResWithString(CoreR.string.Remaining_x, entity.getTicketsCount())
                )

            // 价格
            val flexPriceView = holder.getView<FlexboxLayout>(R.id.flex_price_view)
            // Rows are reused, so both flex containers are emptied before being refilled;
            // otherwise tags would pile up across binds.
            flexPriceView.removeAllViews()
            flexPriceView.addView(bulidPrice(entity))
            // 标签
            val flexTagView = holder.getView<FlexboxLayout>(R.id.flex_tag_view)
            flexTagView.removeAllViews()
            val tags = entity.tagInfos ?: ArrayList()
            for (tag in tags) {
                // Type 1 tags go into the price row beside the price, and type 2 tags go into the
                // tag row. Tags of any other type, or with an empty name, are skipped.
                if (tag.getTagType() == 1) {
                    // 类型1
                    if (StringUtils.isNotEmpty(tag.getTagName())) {
                        val textView = TagViewFactory.createClickableTag(
                            context, tag.getTagName()
                        ) { onTagClickFirst(tag) }
                        textView.setBackgroundResource(CoreR.drawable.bg_tag_type_1)
                        textView.setTextColor(Color.parseColor(ColorTokens.getOrangeDeep()))
                        flexPriceView.addView(textView)
                    }
                } else if (tag.getTagType() == 2 && StringUtils.isNotEmpty(
                        tag.getTagName()
                    )
                ) {
                    // 类型2
                    val textView = TagViewFactory.createClickableTag(
                        context, tag.getTagName(), 4f
                    ) { onTagClickSecond(tag) }
                    textView.setBackgroundResource(CoreR.drawable.bg_tag_type_3)
                    textView.setTextColor(Color.parseColor(ColorTokens.getOrangeBrightAlt()))
                    flexTagView.addView(textView)
                }
            }


            // 已节省
            val policyInfo = entity.getPolicyInfo()
            // Same saved-amount rule as bulidPrice, so the Save tag and the struck-through
            // original price appear together.
            val priceEntity =
                if (policyInfo != null) policyInfo.getEcoPrice() else null
            val savePrice =
                if (priceEntity != null) priceEntity.getAdult() else 0.0
            if (savePrice > 0) {
                val text = StringUtils.concatNonEmpty(
                    ResourceHelper.getAppString(CoreR.string.Save_1),
                    TravelUtils.formatPrice(savePrice)
                )
                val textView = TagViewFactory.createTag(
                    context, text
                )
                textView.setBackgroundResource(CoreR.drawable.bg_tag_type_5)
                textView.setTextColor(Color.parseColor(ColorTokens.getWhite()))
                flexPriceView.addView(textView)
            }

            // 儿童价和婴儿价格
            val flag = entity.getChildrenAndBabyPriceShow(
                flightInfo != null && flightInfo!!.isCarryChild,
                flightInfo != null && flightInfo!!.isCarryInfant
            )
            holder.setText(R.id.tv_children_boby_price, flag)
                .setGone(R.id.tv_children_boby_price, StringUtils.isNotEmpty(flag))


            // 仓位等级
            holder.setText(R.id.tv_cabin_name, entity.getCabinName())

            // 免费行李提示与退改签政策
            if (entity.isFreeBaggage()) {
                holder.setText(R.id.tv_withdrawal_policy, entity.getWithdrawalPolicyStr())
            } else {

                TextSpanFactory.newBuilder(
                    entity.getWithdrawalPolicyStr()
                )
                    .appendColorIdText(
                        entity.getBaggageAndRefundRuleDesc(),
                        ColorTokens.getOrangeMain()
                    )
                    .applyTo(
                        holder.getView<TextView>(
                            R.id.tv_withdrawal_policy
                        )
                    )
            }

            // 保险选项
            val list = entity.buildInsurances()
            val rvInsurance = holder.getView<RecyclerView>(R.id.rv_insurance)
            // One column per insurance option, so 3 options give 3 columns. An empty list still
            // passes 1, because GridLayoutManager rejects a span count below 1.
            val layoutManager =
                GridLayoutManager(context, if (list.size > 0) list.size else 1)
            rvInsurance.layoutManager = layoutManager
            rvInsurance.setHasFixedSize(true)
            rvInsurance.isNestedScrollingEnabled = false
            // A new adapter is set on each bind, so a reused row never keeps another cabin's
            // options.
            rvInsurance.adapter =
                CablinInsuranceAdapter(list)
            rvInsurance.visibility = if (list.size <= 0) View.GONE else View.VISIBLE
        }
    }
}
