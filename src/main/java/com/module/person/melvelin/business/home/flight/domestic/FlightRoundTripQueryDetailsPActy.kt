/*
 * Shows the cabin offers for a chosen round-trip flight pair and lets the user book one. initData
 * reads the filter params and the selected flights from the intent, draws one details card per
 * segment, then asks the presenter for cabins. getFlightCabinsSuccess builds one tab per cabin
 * group, and the tab listener loads the chosen group's rows into CabinItemAdapter. Row clicks go
 * back to the presenter to check seats or fetch a cabin rule. A successful seat check writes both
 * chosen flights into the shared query object under "FlightQueryInfoKey1" and opens the booking
 * screen.
 */
package com.module.person.melvelin.business.home.flight.domestic

import app.flight.FlightViewFactory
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
import app.callback.VoidAction
import app.richtext.StarRatingViews
import app.richtext.TagViewFactory
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as BaseR
import com.base.app.core.model.entity.flight.domestic.FlightCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinGroup
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightSelectInfoBean
import com.base.app.core.model.entity.flight.domestic.InsuranceCabinEntity
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.user.FlightTagEntity
import com.base.app.core.model.params.flight.domestic.CabinRoundTripFilterParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.ProductExplainDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.UiUtils
import com.custom.widget.empty.NullView
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.tool.AppPreferences
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.adapter.CablinInsuranceAdapter
import com.module.person.melvelin.databinding.PActyFlightRoundTripQueryDetailsNewBinding
import com.module.person.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightRoundTripQueryDetailsContract
import com.module.person.melvelin.mvp.presenter.flight.domestic.FlightRoundTripQueryDetailsPresenter

/**
 * Screen of the MVP pair: the presenter calls back into the View methods here, and this class
 * calls presenter.getFlightCabins, checkLeftSeat and getFlightCabinRule.
 */
class FlightRoundTripQueryDetailsPActy : BaseMvpActy<PActyFlightRoundTripQueryDetailsNewBinding, FlightRoundTripQueryDetailsPresenter>(R.layout.p_acty_flight_round_trip_query_details_new), FlightRoundTripQueryDetailsContract.View {
    /**
     * Kept across reloads so a new result reselects the same tab position if the result is long
     * enough.
     */
    private var selectedTabIndex: Int = 0
    /**
     * Stays null when the intent has no "queryCabinInfo" extra; it is passed to the presenter
     * unchanged either way.
     */
    private var filterParams: CabinRoundTripFilterParams? = null
    private var selectInfo: FlightSelectInfoBean? = null
    private val noMoreText: TextView by lazyView(R.id.tv_no_more)
    private val moreCabinLayout: LinearLayout by lazyView(R.id.ll_more_cabin)
    private val nullView: NullView by lazyView(R.id.null_view)

    /**
     * Replaced as a whole by every cabin result; the tab listener looks groups up in it by name.
     */
    private var cabinGroups: List<FlightRoundTripCabinGroup> = ArrayList()
    /**
     * The first access also attaches the adapter and a vertical layout manager to rvCabins, so the
     * list is wired up by whichever call touches the adapter first.
     */
    val cabinItemAdapter by lazy {
        CabinItemAdapter(ArrayList()).also {
            binding.rvCabins.layoutManager = LinearLayoutManager(context)
            binding.rvCabins.setHasFixedSize(true)
            binding.rvCabins.isNestedScrollingEnabled = false
            binding.rvCabins.adapter = it
        }
    }
    /**
     * Read once from SettingsStore, with a fresh QueryFlightBean as the default; goToBooking
     * writes the same instance back after changing it.
     */
    private val queryFlight by lazy {
        SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean())
    }
    override fun isStatusBarEnabled(): Boolean = true
    /**
     * Hands the incoming intent back with RESULT_OK and finishes here, returning false.
     */
    override fun isFinishOnBackPressed(): Boolean {
        setResult(RESULT_OK, intent)
        finish()
        return false
    }

    override fun createPresenter(): FlightRoundTripQueryDetailsPresenter = FlightRoundTripQueryDetailsPresenter()

    override fun createBinding(): PActyFlightRoundTripQueryDetailsNewBinding =
        PActyFlightRoundTripQueryDetailsNewBinding.inflate(layoutInflater)

    /**
     * The listener goes straight to the retry action, so a tap re-runs whatever load the presenter
     * supplied.
     */
    override fun showLoadFailed(listener: VoidAction?) {
        nullView.visibility = View.VISIBLE
        nullView.showRetry(listener = listener)
    }

    override fun initEvent() {
        super.initEvent()
        // Every section starts hidden. getFlightCabinsSuccess decides what shows once the first result
        // arrives.
        binding.llFlightInfoType1View.visibility = View.GONE
        nullView.visibility = View.GONE
        moreCabinLayout.visibility = View.GONE
        noMoreText.visibility = View.GONE
        binding.tlCabinType.visibility = View.GONE
        // Selecting a tab only swaps the list's data; it sends no new request.
        binding.tlCabinType.setTabSelected { tab ->
            selectedTabIndex = tab.position
            // The pipe is escaped because the splitter takes a pattern. A title such as "A|B"
            // gives "A", and a title with no pipe comes back whole.
            val list = StringUtils.splitToList(
                "\\|",
                tab.text?.toString()
            )
            // A tab title may carry extra text after "|"; the group name is the first part
            val tabName = if (list.size > 0) list[0] else tab.text?.toString()
            // If no group matches the name, the list keeps its previous rows.
            if (cabinGroups.size > 0) {
                for (group in cabinGroups) {
                    // Names are compared null-safely, and the first group with a matching name
                    // wins when names repeat.
                    if (StringUtils.equalsNullSafe(tabName, group.name)) {
                        cabinItemAdapter.setNewData(group.cabinItems)
                        break
                    }
                }
            }
        }

        moreCabinLayout.setOnClickListener {
            // Passing true marks this as the "more" query. getFlightCabinsSuccess then replaces the groups
            // with the new result rather than appending to them.
            presenter.getFlightCabins(queryFlight, filterParams, true)
        }
    }

    /**
     * Both extras are read as objects from the intent; only selectInfo is required.
     */
    override fun initData() {
        filterParams = IntentExtras.getObject(intent, "queryCabinInfo", CabinRoundTripFilterParams::class.java, null)
        selectInfo =
            IntentExtras.getObject(intent, "flightInfoSelect", FlightSelectInfoBean::class.java, null)

        // Without selected flights there is nothing to show or price, so the screen closes before
        // any request is sent.
        if (selectInfo == null) {
            finish()
            return
        }

        binding.llFlightInfoType1View.visibility = View.VISIBLE
        // Cleared first so the cards are not added twice if this runs again.
        binding.llFlightInfoType1View.removeAllViews()
        selectInfo?.flightInfoList?.let { flights ->
            flights.forEachIndexed { index, flightInfoEntity ->
                val title = TravelUtils.getSegmentLabel(1, index + 1)
                val flightView = FlightViewFactory
                    .createDetailsView(context, SelectedFlightBean(flightInfoEntity, null).flightDetails, title)

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The first card sits flush at the top and every later card gets a 12dp gap;
                    // with two flights the margins are 0 and 12dp.
                    topMargin = if (index == 0) 0 else DensityUtils.dpToPx(12.0f)
                }

                flightView.layoutParams = params
                binding.llFlightInfoType1View.addView(flightView)
            }
        }
        // The first request passes isMore = false, which lets the "more cabins" row appear
        // afterwards.
        presenter.getFlightCabins(queryFlight, filterParams, false)
    }

    /**
     * A null result is treated like an empty one, and the old tabs are dropped before new ones are
     * added.
     */
    override fun getFlightCabinsSuccess(cabinResult: FlightRoundTripCabinResult?, isMore: Boolean) {
        cabinGroups = cabinResult?.cabinGroups ?: ArrayList()
        binding.tlCabinType.removeAllTabs()
        if (!cabinGroups.isEmpty()) {
            // Falls back to the first tab when the saved index is out of range. For example, saved
            // index 2 with only 2 groups selects 0, but with 3 groups it stays 2.
            val default = if (cabinGroups.size > selectedTabIndex) {
                selectedTabIndex
            } else {
                0
            }
            cabinGroups.forEach {
                binding.tlCabinType.addTabWithText(it.name)
            }
            binding.tlCabinType.setDefaultSelect(default)
        } else {
            // With no groups no tab is selected, so the rows are cleared here directly.
            cabinItemAdapter.setNewData(ArrayList())
        }
        // Tabs show only when there is a choice to make: one group hides the bar and loads its
        // rows through the default selection.
        binding.tlCabinType.setVisibility(if (cabinGroups.size > 1) View.VISIBLE else View.GONE)
        nullView.setVisibility(if (cabinGroups.size > 0) View.GONE else View.VISIBLE)
        // For example, a first query with 1 group shows the "more" row and hides "no more". A
        // later "more" result with 3 groups shows the tabs and "no more" and hides the "more" row.
        noMoreText.setVisibility(if (isMore && cabinGroups.size > 0) View.VISIBLE else View.GONE)
        // The "more" row shows only after a first query that found groups, so at most one "more"
        // request is offered from that row.
        moreCabinLayout.setVisibility(if (isMore || cabinGroups.size == 0) View.GONE else View.VISIBLE)
    }

    override fun customloading(isLoading: Boolean) {
        binding.llLoading.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    /**
     * The rule result goes to the dialog as-is, even when it is null.
     */
    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?) {
        FlightCabinRuleDialog(context, ruleResult).build()
    }

    /**
     * Inner class so that row clicks and binding can reach presenter, queryFlight and selectInfo
     * of the screen.
     */
    inner class CabinItemAdapter(data: MutableList<FlightRoundTripCabinEntity>) :
        BaseQuickAdapter<FlightRoundTripCabinEntity, BaseViewHolder>(
            R.layout.p_adapter_cabin_round_trip_item,
            data
        ) {
        init {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick())
                    return@setOnItemChildClickListener
                // The cast allows null, so the presenter may receive a null item.
                val item = adapter.getItem(position) as FlightRoundTripCabinEntity?
                when (view.id) {
                    // Booking first checks seats through the presenter; only checkLeftSeatSuccess
                    // goes on to goToBooking.
                    R.id.ll_book ->
                        presenter.checkLeftSeat(queryFlight, selectInfo, item)

                    // The outbound leg is built as segment 1 from goCabin, and the return leg
                    // below as segment 2 from backCabin.
                    R.id.tv_cabin_info_go ->
                        presenter.getFlightCabinRule(
                            queryFlight,
                            selectInfo?.buildSelectedFlight(1, item?.goCabin)
                        )

                    R.id.tv_cabin_info_back ->
                        presenter.getFlightCabinRule(
                            queryFlight,
                            selectInfo?.buildSelectedFlight(2, item?.backCabin)
                        )
                }
            }
            // Only these three child views send clicks to the listener above.
            addChildClickViewIds(R.id.tv_cabin_info_go, R.id.tv_cabin_info_back, R.id.ll_book)
        }

        /**
         * Builds a new price view on every bind. The adult sale price falls back to 0.0 when
         * missing, and the tax line stays hidden.
         */
        private fun bulidPrice(item: FlightRoundTripCabinEntity): View {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.p_view_cabin_price, null)
            val tvCurrency = view.findViewById<TextView>(R.id.tv_currency)
            val tvPrice = view.findViewById<TextView>(R.id.tv_price)
            val tvPrice2 = view.findViewById<TextView>(R.id.tv_origin_price)
            val tvPrice3 = view.findViewById<TextView>(R.id.tv_tax_price)
            tvCurrency.text = AppPreferences.getCurrencySymbol()
            tvPrice.text =
                StringUtils.formatMoney(item.salePriceInfo?.Adult ?: 0.0)
            tvPrice3.visibility = View.GONE

            // The struck-through original price shows only when the saving price is above zero.
            // For example, an ecoPriceInfo.Adult of 0.0 hides it even if originAdult is set.
            val originAdult = item.originPriceInfo?.Adult ?: 0.0
            val ecoPrice = item.ecoPriceInfo?.Adult ?: 0.0

            tvPrice2.text = TravelUtils.formatPrice(originAdult)
            // OR-ing the flag keeps the paint's existing flags and adds the strikethrough.
            tvPrice2.paint.flags = tvPrice2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tvPrice2.visibility = if (ecoPrice > 0) View.VISIBLE else View.GONE
            return view
        }

        override fun convert(holder: BaseViewHolder, item: FlightRoundTripCabinEntity) {
            // Subtracting the header count gives the row's index within the data, not within the
            // adapter.
            val position = holder.layoutPosition - headerLayoutCount
            holder.setGone(R.id.v_line, position > 0)
                .setText(R.id.tv_book, ResourceHelper.getAppString(BaseR.string.Booking))
                .setGone(
                    R.id.tv_seat_count, StringUtils.isNotEmpty(item.ticketsCount)
                            && StringUtils.parseIntSafe(item.ticketsCount) < 9
                )
                .setText(
                    R.id.tv_seat_count, ResourceHelper.formatResWithString(
                        BaseR.string.Remaining_x,
                        item.ticketsCount
                    )
                )

            // Rows are recycled, so both flex rows are emptied before they are refilled.
            val priceFlex = holder.getView<FlexboxLayout>(R.id.flex_price_view)
            priceFlex.removeAllViews()
            priceFlex.addView(bulidPrice(item))

            val tagFlex = holder.getView<FlexboxLayout>(R.id.flex_tag_view)
            tagFlex.removeAllViews()

            // Type-1 tags and the saving tag sit in the price row, type-2 tags in the tag row
            (item.tagInfos ?: ArrayList<FlightTagEntity>()).forEach { tag ->
                when (tag.tagType) {
                    // Tag types other than 1 and 2 are ignored, and tags with an empty name are
                    // skipped.
                    1 -> {
                        if (StringUtils.isNotEmpty(tag.tagName)) {
                            val tagView = TagViewFactory.createClickableTag(
                                context,
                                tag.tagName
                            ) {
                                // Tapping a tag opens the explanation dialog only when the tag has
                                // a description; otherwise the tap does nothing.
                                if (StringUtils.isNotEmpty(tag.tagDesc)) {
                                    ProductExplainDialog(this@FlightRoundTripQueryDetailsPActy)
                                        .showFlightTag(tag)
                                }
                            }
                            tagView.setBackgroundResource(BaseR.drawable.bg_tag_type_1)
                            tagView.setTextColor(Color.parseColor(ColorTokens.orangeDeep))
                            priceFlex.addView(tagView)
                        }
                    }

                    // Type-2 tags use an extra size argument and a different background and
                    // colour, and they go into the tag row instead of the price row.
                    2 -> {
                        if (StringUtils.isNotEmpty(tag.tagName)) {
                            val tagView45 = TagViewFactory.createClickableTag(
                                context,
                                tag.tagName,
                                4.0f
                            ) {
                                if (StringUtils.isNotEmpty(tag.tagDesc)) {
                                    ProductExplainDialog(this@FlightRoundTripQueryDetailsPActy)
                                        .showFlightTag(tag)
                                }
                            }
                            tagView45.setBackgroundResource(BaseR.drawable.bg_tag_type_3)
                            tagView45.setTextColor(Color.parseColor(ColorTokens.orangeBrightAlt))
                            tagFlex.addView(tagView45)
                        }
                    }
                }
            }

            // save tag
            val priceSavePriceOfReturnFlight =
                item.ecoPriceInfo?.Adult ?: 0.0
            // Uses the same ecoPriceInfo.Adult value that shows the struck price, so both appear
            // together. For example, 50.0 gives the Save_1 text joined with the formatted 50.0.
            if (priceSavePriceOfReturnFlight > 0) {
                val tag1 = StringUtils.concatNonEmpty(
                    ResourceHelper.getAppString(BaseR.string.Save_1),
                    TravelUtils.formatPrice(priceSavePriceOfReturnFlight)
                )

                // This tag is built without a click action.
                val tagView1 = TagViewFactory.createClickableTag(
                    context,
                    tag1
                )
                tagView1.setBackgroundResource(BaseR.drawable.bg_tag_type_5)
                tagView1.setTextColor(Color.parseColor(ColorTokens.white))
                priceFlex.addView(tagView1)
            }

            // A missing selectInfo counts as travelling without children or infants.
            val withChild =
                selectInfo?.isCarryChild() ?: false
            val withInfant =
                selectInfo?.isCarryInfant() ?: false

            // The entity builds the child and infant price text from these two flags.
            val cbPrice = item.buildChildrenAndBabyPriceShow(withChild, withInfant)
            holder.setText(R.id.tv_children_boby_price, cbPrice)
                .setGone(R.id.tv_children_boby_price, StringUtils.isNotEmpty(cbPrice))

            // The outbound and return cabin descriptions fill the two views whose clicks open each
            // leg's rule.
            entityToView(item.goCabin, holder.getView(R.id.tv_cabin_info_go))
            entityToView(item.backCabin, holder.getView(R.id.tv_cabin_info_back))

            // The span count equals the number of insurances so they share one row. An empty list
            // uses 1 because GridLayoutManager rejects a span count below 1, and the grid is
            // hidden in that case.
            val insuranceList: MutableList<InsuranceCabinEntity> = item.buildInsurances()
            holder.getView<RecyclerView>(R.id.rv_insurance).run {
                layoutManager = GridLayoutManager(
                    this@CabinItemAdapter.context, if (insuranceList.size > 0) insuranceList.size else 1
                )
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                // A new adapter is set on every bind, so recycled rows never show another item's
                // insurances.
                adapter = CablinInsuranceAdapter(insuranceList)
                visibility = if (insuranceList.size > 0) View.VISIBLE else View.GONE
            }
        }

        /**
         * Writes the cabin summary in dark brown and a grey separator, then appends a badge view
         * drawn to a bitmap as a centred image. A null cabin still adds the separator and badge.
         */
        private fun entityToView(cabin: FlightCabinEntity?, view: TextView) {
            val builder = TextSpanFactory
                .newBuilder()
                .appendStyledText(cabin?.buildCablnInfo(), ColorTokens.brownDark)
                .appendStyledText(" | ", ColorTokens.greyMidLight)

            builder.appendCenteredImage(
                context,
                UiUtils.measureViewToBitmap(StarRatingViews.createCornerBadge(context))
            ).applyTo(view)
        }
    }

    /**
     * Passes the choice through SettingsStore instead of intent extras: both legs are set on
     * queryFlight at index 1 and 2, then saved under the same key it was read from. This screen
     * stays open after the booking screen starts.
     */
    fun goToBooking(
        selectedFlightGo: SelectedFlightBean?,
        selectedFlightBack: SelectedFlightBean?
    ) {
        val intent = Intent()
        queryFlight?.setSelectFlightIndex(selectedFlightGo, 1)
        queryFlight?.setSelectFlightIndex(selectedFlightBack, 2)
        SettingsStore.put("FlightQueryInfoKey1", queryFlight)
        intent.setClass(context, FlightBookPActy::class.java)
        startActivity(intent)
    }

    /**
     * Goes straight to booking with the two flights the presenter supplies.
     */
    override fun checkLeftSeatSuccess(
        selectedFlightGo: SelectedFlightBean?,
        selectedFlightBack: SelectedFlightBean?,
        cabinResult: FlightCheckCabinResult?
    ) {
        goToBooking(selectedFlightGo, selectedFlightBack)
    }
}
