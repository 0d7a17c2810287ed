/*
 * Shows the cabin fare choices for an international flight query and lets the user book one or
 * read its rules. The query bean is read lazily from SettingsStore under
 * "IntlFlightQueryInfoKey1", and initData uses it to fill the header and segment views. initData
 * then asks the presenter for cabins and trip reminders, whose results come back through the
 * contract's success callbacks. Cabin rows are bound by the inner CabinItemAdapter, which reads
 * the activity's tax flag and query bean. Booking writes the chosen fareInfoID into that same
 * bean, stores it back under the same key, then opens IntlFlightBookPActy.
 */
package com.module.person.melvelin.business.home.flight.international

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flight.FlightViews
import app.richtext.TagViewFactory
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.TripRemindEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.ProductExplainDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.HostUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.adapter.CablinInsuranceAdapter
import com.module.person.melvelin.databinding.PActyIntlFlightQueryDetailsBinding
import com.module.person.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.person.melvelin.model.params.flight.intlflight.PersonIntlQueryCabinParams
import com.module.person.melvelin.mvp.presenter.flight.intlFlight.IntlFlightQueryDetailsPresenter
import com.module.person.melvelin.mvp.contract.flight.intlFlight.IntlFlightQueryDetailsContract

class IntlFlightQueryDetailsPActy : BaseMvpActy<PActyIntlFlightQueryDetailsBinding,
        IntlFlightQueryDetailsPresenter>(R.layout.p_acty_intl_flight_query_details), IntlFlightQueryDetailsContract.View {

    /**
     * Falls back to a fresh QueryIntlBean when nothing is stored under the key. If some other type
     * is stored there, the cast throws ClassCastException on first access.
     */
    val mQueryBean by lazy {
        SettingsStore.get("IntlFlightQueryInfoKey1", QueryIntlBean()) as QueryIntlBean
    }

    /**
     * 是否含税
     * eg:含税则显示总费用，反之 则显示 费用： + 税
     */
    private var mIncludedTax: Boolean = false

    private val noMoreTextView: TextView by lazyView(R.id.tv_no_more)
    private val notCabinLayout: LinearLayout by lazyView(R.id.ll_not_cabin)
    /**
     * The first access also wires binding.rvCabins to this adapter. In this class that first
     * access happens in getFlightCabinsSuccess, so the list is attached only once cabins arrive.
     */
    val mCabinAdapter by lazy {
        CabinItemAdapter(mutableListOf()).apply {
            // Rapid repeat taps are dropped. A position past the end of the current data is
            // ignored, so getItem is never called with a stale index after the data is replaced.
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.instance.isRapidClick()
                    || position >= adapter.data.size
                ) {
                    return@setOnItemChildClickListener
                }
                val fareInfo = adapter.getItem(position) as FareInfoEntity
                when (view.id) {
                    R.id.ll_book -> jumpToBook(fareInfo)
                    // The withdrawal-policy row only asks the presenter for that fare's rule. A
                    // rule result is displayed in a dialog by showFlightCabinRule.
                    R.id.ll_withdrawal_policy -> presenter.getFlightCabinRule(mQueryBean, fareInfo)
                }
            }
            binding.rvCabins.layoutManager = LinearLayoutManager(context2)
            binding.rvCabins.setHasFixedSize(true)
            binding.rvCabins.isNestedScrollingEnabled = false
            binding.rvCabins.adapter = this
        }
    }

    /**
     * Whether the flight details are collapsed. It starts true, so the toggle first reads
     * FlightDetails.
     */
    private var isPackUp = true

    override fun createPresenter() = IntlFlightQueryDetailsPresenter()

    override fun createBinding() = PActyIntlFlightQueryDetailsBinding.inflate(layoutInflater)

    override fun initData() {
        // Defaults to tax excluded when the extra is absent, so each row shows the base price with
        // a separate tax line.
        mIncludedTax = intent.getBooleanExtra("includedTax", false)
        // A missing routeType counts as 0. That takes the non-2 branch: the title stays empty and
        // the route header stays visible.
        val routeType = mQueryBean?.routeType ?: 0
        binding.topBarContainer.setTitle(
            if (routeType == 2) {
                StringUtils.concatNonEmpty(
                    ResourceHelper.getAppString(CoreR.string.SelectYourCabin),
                    mQueryBean.getChangeTitleKey()
                )
            } else ""
        )
        binding.llRouteTitleContainer.visibility = if (routeType == 2) View.GONE else View.VISIBLE
        // Route type 1 gets the arrow_trip_type_5 icon, and every other value, including 0 and 2,
        // gets arrow_trip_type_3.
        binding.ivTagTitle.setImageResource(
            if (routeType == 1)
                com.lib.app.core.R.mipmap.arrow_trip_type_5 else com.lib.app.core.R.mipmap.arrow_trip_type_3
        )
        // Only the first query segment feeds the header cities, and the change title key is
        // appended to the arrival text.
        val segmentBean = mQueryBean.getQuerySegment(1)
        binding.tvDepartCity.setText(segmentBean?.getCityName(1))
        binding.tvArriveCity.setText(
            StringUtils.concatNonEmpty(segmentBean?.getCityName(2), mQueryBean.getChangeTitleKey())
        )
        // The cabin request goes out before setPackUp builds the segment views, and its result
        // arrives later in getFlightCabinsSuccess.
        presenter.getFlightCabins(PersonIntlQueryCabinParams(mQueryBean))
        setPackUp(isPackUp)
        presenter.getTripReminds(mQueryBean)
    }

    /**
     * Starts the empty-state, end-of-list and reminder views hidden. getFlightCabinsSuccess and
     * getTripRemindsSuccess switch them on as results arrive.
     */
    override fun initEvent() {
        super.initEvent()
        noMoreTextView.visibility = View.GONE
        notCabinLayout.visibility = View.GONE
        binding.llRemind.visibility = View.GONE
        binding.llLegDetails.visibility = View.GONE
    }

    /**
     * 设置航班信息收起
     */
    fun setPackUp(isPackUp: Boolean) {
        // The flag only changes the label and arrow. Collapsed shows FlightDetails with the arrow
        // at 90 degrees, expanded shows PackUp at -90, and the segment views are rebuilt the same
        // way in both states.
        this.isPackUp = isPackUp
        binding.tvLegDetails.setText(
            ResourceHelper.getAppString(if (isPackUp) CoreR.string.FlightDetails else CoreR.string.PackUp)
        )
        binding.ivLegDetails.rotation = (if (isPackUp) 90 else -90).toFloat()
        val routeType = mQueryBean.routeType
        val segmentList = mQueryBean.querySegmentList.orEmpty()
        // Clearing first keeps repeated calls from stacking duplicate segment views. Segments
        // without a selected flight are skipped, but the last-item flag still uses the full list
        // size: with three segments, only index 2 is passed true.
        binding.llFlightInfo.removeAllViews()
        segmentList.forEachIndexed { index, item ->
            if (null != item.selectedFlight) {
                binding.llFlightInfo.addView(
                    FlightViews.createQueryDetailsView(
                        context2, routeType, item, index, segmentList.size - 1 == index
                    )
                )
            }
        }
    }

    override fun getTripRemindsSuccess(tripReminds: List<TripRemindEntity>) {
        // Only the first reminder's text appears in the bar, while a tap opens the web dialog with
        // the whole list serialized as JSON. An empty list hides the bar.
        binding.llRemind.visibility = if (tripReminds.size > 0) View.VISIBLE else View.GONE
        binding.tvRemind.text = if (tripReminds.size > 0) tripReminds[0].getContentStr() else ""
        binding.llRemind.setThrottledClick {
            HWebViweDialog(context2, HostUrl.getTripRemindsUrl("personal"))
                .setJsData(JsonUtil.toJson3(tripReminds)).build()
        }
    }

    override fun customloading(isShow: Boolean) {
        binding.llLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun getFlightCabinsSuccess(cabinList: List<FareInfoEntity>) {
        mCabinAdapter.setNewData(cabinList.toMutableList())
        // An empty list shows the no-cabin layout and hides the end-of-list text, and any
        // non-empty list does the reverse.
        notCabinLayout.visibility = if (cabinList.size > 0) View.GONE else View.VISIBLE
        noMoreTextView.visibility = if (cabinList.size > 0) View.VISIBLE else View.GONE
    }

    fun jumpToBook(fareInfo: FareInfoEntity?) {
        // The chosen fare is recorded by mutating the shared bean and storing it back under the
        // key mQueryBean was read from, before the booking screen starts.
        mQueryBean?.fareInfoID = fareInfo?.fareInfoID
        SettingsStore.put("IntlFlightQueryInfoKey1", mQueryBean)
        startActivity(Intent().apply {
            setClass(context2, IntlFlightBookPActy::class.java)
        })
    }

    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?) {
        FlightCabinRuleDialog(context2, ruleResult).build()
    }

    override fun isStatusBarEnabled(): Boolean = true

    /**
     * Inner so that rows can read mQueryBean.isChange and mIncludedTax and open dialogs on the
     * activity.
     */
    inner class CabinItemAdapter(
        data: MutableList<FareInfoEntity>
    ) : BaseQuickAdapter<FareInfoEntity, BaseViewHolder>(
        R.layout.p_adapter_intlflight_cabin_item, data
    ) {
        init {
            addChildClickViewIds(R.id.ll_withdrawal_policy, R.id.ll_book)
        }

        /**
         * Rows are recycled, so every dynamic container is cleared and refilled on each bind. The
         * book button reads Rescheduled when the query is a change and Booking otherwise.
         */
        override fun convert(holder: BaseViewHolder, item: FareInfoEntity) {
            // The seat count is shown only when ticketCount is below 9. For example, 3 shows it
            // and 9 hides it.
            holder.setVisible(R.id.ll_book, true).setText(
                R.id.tv_book,
                ResourceHelper.getAppString(
                    if (mQueryBean.isChange) CoreR.string.Rescheduled
                    else CoreR.string.Booking
                )
            ).setGone(R.id.tv_seat_count, item.ticketCount < 9)
                .setText(
                    R.id.tv_seat_count, ResourceHelper.formatResWithNumber(
                        CoreR.string.Remaining_x, item.ticketCount
                    )
                )
            // 价格区域，类型 1 的标签也放在这里
            val priceLayout = holder.getView<FlexboxLayout>(R.id.flex_price_view)
            priceLayout.removeAllViews()
            // The price view is added first, so any type 1 tags are appended after it in the same
            // flex row.
            priceLayout.addView(bulidPrice(item))
            // Null tagInfos counts as no tags. Type 1 tags go beside the price, type 2 tags go
            // into this row with the extra 4f argument, other types are dropped, and tags with
            // empty names are skipped.
            holder.getView<FlexboxLayout>(R.id.flex_tag_view).let { flexBoxLayout ->
                flexBoxLayout.removeAllViews()
                (item.tagInfos ?: mutableListOf()).forEach { itTag ->
                    when (itTag.tagType) {
                        1 -> {
                            if (StringUtils.isNotEmpty(itTag.tagName)) {
                                // A tap opens the explanation dialog only when the tag has a
                                // description; otherwise the tag is clickable but does nothing.
                                val tagView = TagViewFactory.createClickableTag(context, itTag.tagName) {
                                    if (StringUtils.isNotEmpty(itTag.tagDesc))
                                        ProductExplainDialog(this@IntlFlightQueryDetailsPActy).showFlightTag(itTag)
                                }
                                tagView.setBackgroundResource(CoreR.drawable.bg_tag_type_1)
                                tagView.setTextColor(Color.parseColor(ColorTokens.instance.orangeDeep))
                                priceLayout.addView(tagView)
                            }
                        }

                        2 -> {
                            if (StringUtils.isNotEmpty(itTag.tagName)) {
                                val tagView = TagViewFactory.createClickableTag(context, itTag.tagName, 4f) {
                                    if (StringUtils.isNotEmpty(itTag.tagDesc))
                                        ProductExplainDialog(this@IntlFlightQueryDetailsPActy).showFlightTag(itTag)
                                }
                                tagView.setBackgroundResource(CoreR.drawable.bg_tag_type_3)
                                tagView.setTextColor(Color.parseColor(ColorTokens.instance.orangeBrightAlt))
                                flexBoxLayout.addView(tagView)
                            }
                        }
                    }
                }
            }
            holder.setText(R.id.tv_cabin_name, item.cabinType)
            // A null isFreeBaggage falls into else just as false does. That branch colours the
            // baggageDesc text inside the policy string with orangeMain.
            when (item.isFreeBaggage) {
                true -> {
                    holder.setText(R.id.tv_withdrawal_policy, item.withdrawalPolicyStr)
                }
                else -> {
                    TextSpanFactory.instance.newBuilder(item.withdrawalPolicyStr)
                        .applyColorId(item.baggageDesc, ColorTokens.instance.orangeMain)
                        .applyTo(holder.getView(R.id.tv_withdrawal_policy))
                }
            }
            item.buildInsurances().let { insurances ->
                holder.getView<RecyclerView>(R.id.rv_insurance).let { recyclerView ->
                    recyclerView.layoutManager = GridLayoutManager(context, if (insurances.size > 0) insurances.size else 1)
                    recyclerView.setHasFixedSize(true)
                    recyclerView.isNestedScrollingEnabled = false
                    // A new adapter is set on each bind, so the insurance list always matches the
                    // item of the current row.
                    recyclerView.adapter = CablinInsuranceAdapter(insurances)
                    recyclerView.visibility = if (insurances.size > 0) View.VISIBLE else View.GONE
                }
            }
        }

        private fun bulidPrice(item: FareInfoEntity): View {
            // Inflated with no parent, and the caller adds the result to the price flex layout.
            return LayoutInflater.from(context).inflate(R.layout.p_view_cabin_price, null).apply {
                val tvCurrency = findViewById<TextView>(R.id.tv_currency)
                val tvPrice = findViewById<TextView>(R.id.tv_price)
                val tvOriginPrice = findViewById<TextView>(R.id.tv_origin_price)
                val tvTaxPrice = findViewById<TextView>(R.id.tv_tax_price)
                tvCurrency.text = AppPreferences.instance.currencySymbol
                // With tax included, the single figure is getAvgPriceWithTax and the tax line is
                // hidden. Otherwise getAvgPrice is shown, with avgTax on its own line.
                tvPrice.text = StringUtils.formatMoney(
                    if (mIncludedTax) item.getAvgPriceWithTax() else item.getAvgPrice()
                )
                // The original price is always hidden in this view.
                tvOriginPrice.visibility = View.GONE
                tvTaxPrice.setText(
                    ResourceHelper.formatResWithString(
                        CoreR.string.TaxPrice_x,
                        TravelUtils.formatPrice(item.avgTax)
                    )
                )
                tvTaxPrice.visibility = (if (mIncludedTax) View.GONE else View.VISIBLE)
            }
        }
    }
}
