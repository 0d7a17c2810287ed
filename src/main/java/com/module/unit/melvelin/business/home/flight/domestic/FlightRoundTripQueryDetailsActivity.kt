/*
 * Shows the cabin choices for a chosen round-trip flight pair and lets the user open cabin rules,
 * view the travel standard or start a booking. initData reads the filter params and
 * selected-flight info from the Intent, draws one detail view per flight segment and asks the
 * presenter for cabins. The presenter answers through the contract callbacks:
 * getFlightCabinsSuccess rebuilds one tab per cabin group, and the tab listener fills cabinAdapter
 * with that group's items. Booking runs ll_book, then checkLeftSeat, then checkLeftSeatSuccess,
 * which writes both selections into the QueryFlightBean held in SettingsStore before opening the
 * booking screen.
 */
package com.module.unit.melvelin.business.home.flight.domestic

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
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinGroup
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightSelectInfoBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.flight.domestic.CabinRoundTripFilterParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.ProductExplainDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.UiUtils
import com.custom.widget.empty.NullView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.tool.AppPreferences
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.flight.domestic.FlightBookNewActivity
import com.module.unit.melvelin.business.home.flight.adapter.CablinInsuranceAdapter
import com.module.unit.melvelin.databinding.ActyFlightRoundTripQueryDetailsNewBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.unit.melvelin.mvp.presenter.flight.domestic.FlightRoundTripQueryDetailsPresenter
import app.util.ResourceHelper
import app.util.DensityUtils
import app.util.StringUtils
import app.richtext.TagViewFactory
import app.richtext.TextSpanFactory
import app.richtext.StarRatingViews
import app.theme.ColorTokens
import app.flight.ui.FlightViewFactory
import app.callback.VoidAction
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightRoundTripQueryDetailsContract

/**
 * 舱位
 * @params queryCabinInfo:CabinRoundTripFilterParams
 * @params flightInfoSelect:FlightSelectInfoBean
 */
class FlightRoundTripQueryDetailsActivity : BaseMvpActy<ActyFlightRoundTripQueryDetailsNewBinding, FlightRoundTripQueryDetailsPresenter>(R.layout.acty_flight_round_trip_query_details_new), FlightRoundTripQueryDetailsContract.View {
    /**
     * Shown when a cabin result has no groups, or by showNullView with a retry callback.
     */
    private val nullView by lazyView<NullView>(R.id.null_view)
    private val moreCabinLayout by lazyView<LinearLayout>(R.id.ll_more_cabin)
    private val noMoreView by lazyView<TextView>(R.id.tv_no_more)

    /**
     * Index of the last tab the user picked. getFlightCabinsSuccess reselects it after a reload,
     * or falls back to 0 when the new result has fewer groups.
     */
    private var tabPosition = 0
    var filterParams: CabinRoundTripFilterParams? = null
    var flightSelectInfo: FlightSelectInfoBean? = null
    /**
     * Replaced as a whole by each getFlightCabinsSuccess. The tab listener finds the group to show
     * in it by name.
     */
    var cabinGroups: List<FlightRoundTripCabinGroup> = mutableListOf()

    /**
     * The first access also binds the adapter to rvCabins, so binding must already exist. canBook
     * is read once from the permission check for the stored travel type and does not change later.
     */
    val cabinAdapter by lazy {
        CabinItemAdapter(PermissionsManage.canBook(1, queryFlight.travelType), mutableListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick()) return@setOnItemChildClickListener
                // The item may be null and is passed on as nullable to the presenter and builders.
                val itemInfo = adapter.getItem(position) as FlightRoundTripCabinEntity?
                when (view.id) {
                    R.id.ll_book -> {
                        // The presenter reports success through checkLeftSeatSuccess.
                        presenter.checkLeftSeat(queryFlight, flightSelectInfo, itemInfo)
                    }

                    R.id.tv_cabin_info_go -> {
                        // Segment index 1 selects the outbound cabin. It matches the index used
                        // with setSelectFlightIndex in checkLeftSeatSuccess.
                        presenter.getFlightCabinRule(queryFlight, flightSelectInfo?.buildSelectedFlight(1, itemInfo?.goCabin))
                    }

                    R.id.tv_cabin_info_back -> {
                        // Segment index 2 selects the return cabin, matching
                        // setSelectFlightIndex(…, 2) in checkLeftSeatSuccess.
                        presenter.getFlightCabinRule(queryFlight, flightSelectInfo?.buildSelectedFlight(2, itemInfo?.backCabin))
                    }
                }
            }
            // The RecyclerView is wired here, inside the lazy block, rather than in initEvent, so
            // it gets its layout manager and adapter on first use.
            binding.rvCabins.run {
                layoutManager = LinearLayoutManager(this@FlightRoundTripQueryDetailsActivity.context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }
    /**
     * Loaded once from SettingsStore and then shared by every presenter call. checkLeftSeatSuccess
     * changes this same instance and writes it back.
     */
    private val queryFlight by lazy { loadQueryFlight() }

    override fun createPresenter() = FlightRoundTripQueryDetailsPresenter()

    /**
     * Called by the presenter. onReload becomes the empty view's retry action.
     */
    override fun showNullView(onReload: VoidAction?) {
        nullView.visibility = View.VISIBLE
        nullView.showRetry(listener = onReload)
    }

    override fun createBinding() = ActyFlightRoundTripQueryDetailsNewBinding.inflate(layoutInflater)

    /**
     * Toggles the inline loading layout in the page instead of opening a dialog.
     */
    override fun customloading(isShow: Boolean) {
        binding.llLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun showFlightCabinRule(cabinRule: FlightCabinRuleResult?) {
        FlightCabinRuleDialog(
                context,
                cabinRule
        ).build()
    }

    /**
     * The dialog is built from the presenter's travel-standard result and opened with type 1, as
     * passed.
     */
    override fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?) {
        TravelRankNewDialog(
                context,
                travelRank
        ).showForType(
                1
        )
    }

    /**
     * A null result counts as empty. The adapter is filled only by the tab listener from
     * initEvent. This method clears it itself only when no groups came back.
     */
    override fun getFlightCabinsSuccess(roundTripCabinResult: FlightRoundTripCabinResult?, isMore: Boolean) {
        cabinGroups = roundTripCabinResult?.cabinGroups ?: mutableListOf()

        binding.tlCabinType.removeAllTabs()
        if (cabinGroups.isNotEmpty()) {
            // Example: tabPosition 2 with a new result of two groups gives index 0, and with three
            // groups it stays 2.
            val tabIndex = if (cabinGroups.size > tabPosition) tabPosition else 0
            cabinGroups.forEach {
                binding.tlCabinType.addTabWithText(it.name)
            }
            binding.tlCabinType.setDefaultSelect(tabIndex)
        } else {
            cabinAdapter.setNewData(mutableListOf())
        }
        // With a single group the tab bar stays hidden, and its tab remains the selected one.
        binding.tlCabinType.visibility = if (cabinGroups.size > 1) View.VISIBLE else View.GONE
        nullView.visibility = if (cabinGroups.size > 0) View.GONE else View.VISIBLE
        // isMore false with groups shows the more-cabins button. isMore true with groups shows the
        // no-more text instead. With no groups both are hidden and the empty view is shown.
        noMoreView.visibility = if (isMore && cabinGroups.size > 0) View.VISIBLE else View.GONE
        moreCabinLayout.visibility = if (isMore || cabinGroups.size == 0) View.GONE else View.VISIBLE
    }

    override fun initData() {
        val intent = intent
        // The travel-standard button's visibility depends on the stored travel type.
        binding.ibvTravelStandard.setVisibility(TravelUtils.getVisibilityFromType(queryFlight.travelType))
        filterParams = IntentExtras.getObject(intent, "queryCabinInfo", CabinRoundTripFilterParams::class.java, null)
        // Without the selected-flight info the screen finishes and returns before any cabin query.
        flightSelectInfo = IntentExtras.getObject(intent, "flightInfoSelect", FlightSelectInfoBean::class.java, null) ?: kotlin.run {
            finish()
            return
        }
        binding.llFlightInfoType1View.visibility = View.VISIBLE
        binding.llFlightInfoType1View.removeAllViews()
        flightSelectInfo?.flightInfoList?.forEachIndexed { i, flightInfo ->
            val segmentLabel = TravelUtils.getSegmentLabel(1, i + 1)
            // SelectedFlightBean wraps the flight with no cabin, only to reach its flightDetails
            // for the view factory.
            binding.llFlightInfoType1View.addView(FlightViewFactory.createFlightDetailsView(context, SelectedFlightBean(flightInfo, null).flightDetails, segmentLabel).also { view ->
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // The first segment gets no top margin and each later one gets 12dp.
                layoutParams.setMargins(0, if (i == 0) 0 else DensityUtils.dpToPx(12f), 0, 0)
                view.layoutParams = layoutParams
            })
        }
        // false asks for the first cabin list. The reply arrives in getFlightCabinsSuccess with
        // isMore false.
        presenter.getFlightCabins(queryFlight, filterParams, false)
    }

    override fun initEvent() {
        super.initEvent()
        // The click is debounced and fetches the travel standard through retryQuery.
        binding.ibvTravelStandard.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                retryQuery()
            }
        }

        binding.llFlightInfoType1View.visibility = View.GONE
        nullView.visibility = View.GONE
        moreCabinLayout.visibility = View.GONE
        noMoreView.visibility = View.GONE
        binding.tlCabinType.visibility = View.GONE
        // The text before the first "|" in the tab label is used as the group name. For a label
        // "A|B", the group named "A" is looked up. If the split yields nothing, the whole label is
        // used. If no group matches, the list keeps its current items.
        binding.tlCabinType.setTabSelected { tab: Any ->
            val tabTag = (tab as TabLayout.Tab)
            tabPosition = tabTag.position
            val infoTag = StringUtils.splitToList("\\|", tabTag.text?.toString()).let { if (it.size > 0) it[0] else tabTag.text?.toString() }
            if (cabinGroups.size > 0) {
                cabinGroups.find { StringUtils.equalsNullSafe(infoTag, it.name) }?.run {
                    cabinAdapter.setNewData(cabinItems)
                }
            }
        }

        moreCabinLayout.setOnClickListener {
            // true asks the presenter for the additional cabins. The reply comes back through
            // getFlightCabinsSuccess with isMore set.
            presenter.getFlightCabins(queryFlight, filterParams, true)
        }
    }

    override fun isStatusBarEnabled() = true

    /**
     * Stores RESULT_OK with the Intent that launched this screen, finishes, and returns false.
     */
    override fun isFinishOnBackPressed(): Boolean {
        setResult(RESULT_OK, intent)
        finish()
        return false
    }

    /**
     * 重试查询差标
     */
    private fun retryQuery() {
        // The result arrives in getFlightTravelStandardSuccess and is shown there as a dialog.
        presenter.getFlightTravelStandard(queryFlight)
    }

    /**
     * 获取航班信息
     */
    private fun loadQueryFlight(): QueryFlightBean {
        // The same key is written back in checkLeftSeatSuccess. When nothing is stored, a new
        // QueryFlightBean is returned.
        return SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean())
    }

    /**
     * Index 1 takes the outbound selection and index 2 the return one. The bean is persisted
     * before the booking screen starts, and that Intent carries no extras.
     */
    override fun checkLeftSeatSuccess(selectedFlightGo: SelectedFlightBean?, selectedFlightBack: SelectedFlightBean?, response: FlightCheckCabinResult?) {
        queryFlight?.setSelectFlightIndex(selectedFlightGo, 1)
        queryFlight?.setSelectFlightIndex(selectedFlightBack, 2)
        SettingsStore.put("FlightQueryInfoKey1", queryFlight)
        startActivity(Intent().apply {
            setClass(context, FlightBookNewActivity::class.java)
        })
    }

    /**
     * Inner class, so binding can read flightSelectInfo and open dialogs on the activity. canBook
     * decides whether each row's booking area is visible.
     */
    inner class CabinItemAdapter(private val canBook: Boolean, data: MutableList<FlightRoundTripCabinEntity>) :
            BaseQuickAdapter<FlightRoundTripCabinEntity, BaseViewHolder>(R.layout.u_adapter_cabin_round_trip_item, data) {

        init {
            // Only these ids are forwarded to the activity's setOnItemChildClickListener.
            addChildClickViewIds(R.id.tv_cabin_info_go, R.id.tv_cabin_info_back, R.id.ll_book)
        }

        /**
         * Inflates a new price view on each bind. The adult sale price defaults to 0.0 when
         * missing. The struck-through original price shows only when the adult eco price is
         * positive, so an eco price of 0 hides it even if an original price exists.
         */
        private fun bulidPrice(item: FlightRoundTripCabinEntity): View {
            val inflate = LayoutInflater.from(context).inflate(R.layout.u_view_cabin_price, null)
            val tvCurrency = inflate.findViewById<TextView>(R.id.tv_currency)
            val tvPrice = inflate.findViewById<TextView>(R.id.tv_price)
            val tvOriginPrice = inflate.findViewById<TextView>(R.id.tv_origin_price)
            val tvTaxPrice = inflate.findViewById<TextView>(R.id.tv_tax_price)
            tvCurrency.text = AppPreferences.getCurrencySymbol()
            tvPrice.text = StringUtils.formatMoney(item.salePriceInfo?.Adult ?: 0.0)

            tvTaxPrice.visibility = View.GONE
            val originPrice = item.originPriceInfo?.Adult ?: 0.0
            val ecoPrice = item.ecoPriceInfo?.Adult ?: 0.0
            tvOriginPrice.text = TravelUtils.formatPrice(originPrice)
            tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOriginPrice.visibility = if (ecoPrice > 0) View.VISIBLE else View.GONE
            return inflate
        }

        override fun convert(helper: BaseViewHolder, item: FlightRoundTripCabinEntity) {
            // Subtracting headerLayoutCount gives the item's index in the data, which drives the
            // divider.
            val position = helper.layoutPosition - headerLayoutCount
            // 分割线
            helper.setGone(R.id.v_line, position > 0)

            // 操作栏显示
            helper.setVisible(R.id.ll_book, canBook)
            // 预定按钮
            helper.setText(R.id.tv_book, ResourceHelper.getAppString(CoreR.string.Booking))
            // 剩余机票数
            helper.setGone(R.id.tv_seat_count, StringUtils.isNotEmpty(item.ticketsCount) && StringUtils.parseIntSafe(item.ticketsCount) < 9)
            // The remaining-count text is set every time, while its visibility is decided on the
            // line above.
            helper.setText(R.id.tv_seat_count, ResourceHelper.formatResWithString(CoreR.string.Remaining_x, item.ticketsCount))
            // 价格
            val flexPriceView = helper.getView<FlexboxLayout>(R.id.flex_price_view)
            // Holders are recycled, so old price and tag views must be removed before adding new
            // ones, or they would pile up.
            flexPriceView.removeAllViews()
            flexPriceView.addView(bulidPrice(item))

            // 标签
            val flexTagView = helper.getView<FlexboxLayout>(R.id.flex_tag_view)
            flexTagView.removeAllViews()
            // tagType 1 tags go into the price row and tagType 2 into the tag row. Other types and
            // empty names are skipped. A tap opens the explain dialog only when tagDesc is
            // non-empty.
            item.tagInfos?.forEach {
                if (it.tagType == 1) {
                    if (StringUtils.isNotEmpty(it.tagName)) {
                        val view = TagViewFactory.createClickableTag(context, it.tagName) {
                            if (StringUtils.isNotEmpty(it.tagDesc)) {
                                ProductExplainDialog(this@FlightRoundTripQueryDetailsActivity).showFlightTag(it)
                            }
                        }.also {
                            it.setBackgroundResource(CoreR.drawable.bg_tag_type_1)
                            it.setTextColor(Color.parseColor(ColorTokens.orangeDeep))
                        }
                        flexPriceView.addView(view)
                    }
                } else if (it.tagType == 2) {
                    if (StringUtils.isNotEmpty(it.tagName)) {
                        val view = TagViewFactory.createClickableTag(context, it.tagName, 4f) {
                            if (StringUtils.isNotEmpty(it.tagDesc)) {
                                ProductExplainDialog(this@FlightRoundTripQueryDetailsActivity).showFlightTag(it)
                            }
                        }.also {
                            it.setBackgroundResource(CoreR.drawable.bg_tag_type_3)
                            it.setTextColor(Color.parseColor(ColorTokens.orangeBrightAlt))
                        }
                        flexTagView.addView(view)
                    }
                }
            }
            // 节省金额
            val savePrice = item.ecoPriceInfo?.Adult ?: 0.0
            // The savings tag is added to the price row only for a positive adult eco price.
            if (savePrice > 0) {
                val saveText = StringUtils.concatNonEmpty(ResourceHelper.getAppString(CoreR.string.Save_1), TravelUtils.formatPrice(savePrice))
                val view = TagViewFactory.createClickableTag(context, saveText).also {
                    it.setBackgroundResource(CoreR.drawable.bg_tag_type_5)
                    it.setTextColor(Color.parseColor(ColorTokens.white))
                }
                flexPriceView.addView(view)
            }

            // 儿童及婴儿票价
            val showText = item.buildChildrenAndBabyPriceShow(flightSelectInfo?.isCarryChild() == true, flightSelectInfo?.isCarryInfant() == true)
            helper.setText(R.id.tv_children_boby_price, showText).setGone(R.id.tv_children_boby_price, StringUtils.isNotEmpty(showText))

            // 去程舱位
            val goCabin = item.goCabin
            val mTvGoCabinInfo = helper.getView<TextView>(R.id.tv_cabin_info_go)
            // Builds styled cabin info, a grey " | " separator and a corner-badge bitmap. The
            // badge is drawn from a newly created view on each bind.
            TextSpanFactory.newBuilder()
                    .appendStyledText(goCabin?.buildCablnInfo(), ColorTokens.brownDark)
                    .applyClickable(" | ", ColorTokens.greyMidLight)
                    .appendCenteredImage(context, UiUtils.measureViewToBitmap(StarRatingViews.createCornerBadge(context)))
                    .applyTo(mTvGoCabinInfo)

            // 返程舱位
            val backCabin = item.backCabin
            val mTvBackCabinInfo = helper.getView<TextView>(R.id.tv_cabin_info_back)
            TextSpanFactory.newBuilder()
                    .appendStyledText(backCabin?.buildCablnInfo(), ColorTokens.brownDark)
                    .applyClickable(" | ", ColorTokens.greyMidLight)
                    .appendCenteredImage(context, UiUtils.measureViewToBitmap(StarRatingViews.createCornerBadge(context)))
                    .applyTo(mTvBackCabinInfo)

            // 差标
            helper.setGone(R.id.cl_tips, (item.violateRankItemDescs?.size ?: 0) > 0)
            // The tip text comes from buildViolateRankDescs, while the tips block's visibility
            // depends on the count of violateRankItemDescs.
            helper.setText(R.id.tv_tips, item.buildViolateRankDescs())

            // 保险
            val insurances = item.buildInsurances()
            helper.getView<RecyclerView>(R.id.rv_insurance).run {
                // The span count equals the insurance count, so all insurances share one row;
                // three insurances give three columns. An empty list uses 1, because
                // GridLayoutManager rejects a span count below 1.
                layoutManager = GridLayoutManager(this@CabinItemAdapter.context, if (insurances.size > 0) insurances.size else 1)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                // Each bind sets a new adapter for this row's insurance list.
                adapter = CablinInsuranceAdapter(insurances)
                visibility = if (insurances.size <= 0) View.GONE else View.VISIBLE
            }
        }
    }
}
