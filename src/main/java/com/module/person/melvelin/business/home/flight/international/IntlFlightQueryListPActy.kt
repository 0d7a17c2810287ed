/*
 * The activity lists international flights for one segment of a stored query, pages the results in
 * from the presenter and lets the user re-sort them. initData reads the segment number and tax
 * flag from the intent, shows the flights already chosen for earlier segments in the list header,
 * and requests page 1. Sort taps and load-more both go through filterFlights with the current sort
 * and filterList. getFlightsSuccess merges pages into the adapter and takes the tax setting and
 * filters from the server. The QueryIntlBean in SettingsStore carries choices between screens:
 * nextStep writes into it before launching the next screen, and going back removes this segment's
 * choice.
 */
package com.module.person.melvelin.business.home.flight.international

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightSegmentEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.adapter.IntlFlightItemNewAdapter
import com.module.person.melvelin.databinding.PActyIntlFlightQuerylistBinding
import com.module.person.melvelin.model.params.flight.intlflight.PersonIntlQueryParams
import com.module.person.melvelin.mvp.contract.flight.intlFlight.IntlFlightQueryListContract
import com.module.person.melvelin.mvp.presenter.flight.intlFlight.IntlFlightQueryListPresenter
import com.module.person.melvelin.util.view.PersonIntlFlightViewTools

/**
 * 国际航班查询列表：one screen per journey segment; picking a flight opens this screen for the next
 * segment, or the cabin details once every segment has its flight.
 */
@Route(path = "/person/intlflight/query/list")
class IntlFlightQueryListPActy : BaseMvpActy<PActyIntlFlightQuerylistBinding, IntlFlightQueryListPresenter>(R.layout.p_acty_intl_flight_querylist),
    View.OnClickListener, OnLoadMoreListener, IntlFlightQueryListContract.View {

    /** The query that PersonRouter.openIntlFlightQueryList stored. */
    private val queryBean: QueryIntlBean by lazy { SettingsStore.get("IntlFlightQueryInfoKey1", QueryIntlBean()) as QueryIntlBean }
    /**
     * Segment numbers start at 1 and default to 1 when the intent has no extra. In the header loop
     * only indexes below segmentIndex - 1 are drawn, so segment 3 shows the picks at indexes 0 and
     * 1.
     */
    private var segmentIndex = 1
    /**
     * The last page shown. The activity sets it to 1 before the first request, and only
     * getFlightsSuccess sets it after that, to the page the presenter reports.
     */
    private var pageIndex = 0
    /**
     * Current sort code, sent with every query. 0 is the state updateSort(0) marks as the
     * direct-flight choice.
     */
    private var sortType = 0
    /**
     * Starts from the intent, but each successful result overwrites it. The value it holds at tap
     * time is what nextStep passes on.
     */
    private var includedTax = false
    /**
     * Filters from the last successful result, resent with every filterFlights call. It becomes an
     * empty list when the result has none.
     */
    private var filterList: MutableList<FilterEntity> = mutableListOf()
    /**
     * These four header views stay null until createHeadView runs. Until then the ?. calls on them
     * do nothing.
     */
    private var remindContainer: LinearLayout? = null
    private var flightContainer: LinearLayout? = null
    private var departTimeView: TextView? = null
    private var taxView: TextView? = null

    /**
     * First touched in initEvent by addHeaderView. Building it also attaches the RecyclerView's
     * layout manager and adapter, so the list is wired up at that point.
     */
    private val flightAdapter: IntlFlightItemNewAdapter by lazy {
        IntlFlightItemNewAdapter(ArrayList()).apply {
            loadMoreModule.setOnLoadMoreListener(this@IntlFlightQueryListPActy)
            headerWithEmptyEnable = true
            // A tap is ignored while clicks are debounced or when the position is not inside data.
            setOnItemClickListener { _, _, position ->
                if (!ClickDebouncer.instance.isRapidClick() && data.size > position) nextStep(getItem(position))
            }
            binding.rvFlights.layoutManager = LinearLayoutManager(this@IntlFlightQueryListPActy)
            binding.rvFlights.adapter = this
        }
    }

    override fun createBinding() = PActyIntlFlightQuerylistBinding.inflate(layoutInflater)

    override fun createPresenter() = IntlFlightQueryListPresenter()

    /**
     * The empty view and the bottom bar stay hidden until a result arrives. getFlightsSuccess
     * shows the bottom bar.
     */
    override fun initEvent() {
        super.initEvent()
        binding.nullView.visibility = View.GONE
        binding.llBottomContainer.visibility = View.GONE
        binding.sdlTopContainer.visibility = View.GONE
        binding.llDirectFlight.setOnClickListener(this)
        binding.llSortTime.setOnClickListener(this)
        binding.llSortPrice.setOnClickListener(this)
        binding.tvDirectFlight.text = ResourceHelper.getAppString(CoreR.string.Direct)
        // Building the header also runs createHeadView, which fills the header view fields that
        // initData and the result callbacks write to.
        flightAdapter.addHeaderView(createHeadView())
    }

    /**
     * The number tag appears only for routeType 2, and routeType 1 gets a different arrow icon.
     * The depart time text is copied into the header.
     */
    override fun initData() {
        includedTax = IntentExtras.getBoolean(intent, "includedTax", false)
        segmentIndex = IntentExtras.getInt(intent, "segmentIndex", 1)
        val routeType = queryBean.routeType
        binding.tvTagTitle.text = "$segmentIndex. "
        binding.tvTagTitle.visibility = if (routeType == 2) View.VISIBLE else View.GONE
        binding.ivTagTitle.setImageResource(
            if (routeType == 1) com.lib.app.core.R.mipmap.arrow_trip_type_5 else com.lib.app.core.R.mipmap.arrow_trip_type_3
        )
        val segment = queryBean.getQuerySegment(segmentIndex)
        binding.tvDepartCity.text = segment?.getCityName(1)
        // The arrival city is joined with the change title key, keeping only the non-empty parts.
        binding.tvArriveCity.text = StringUtils.concatNonEmpty(segment?.getCityName(2), queryBean.getChangeTitleKey())
        val title = ResourceHelper.formatResWithString(CoreR.string.Select_x, TravelUtils.getSegmentTypeText(routeType, segmentIndex))
        binding.tvDepartTime.text = ResourceHelper.joinWithColon(title, segment?.YMDWeek ?: "")
        // The header's depart time repeats the text just set on the top bar.
        departTimeView?.text = binding.tvDepartTime.text
        // The flights already chosen for the earlier segments head the list.
        flightContainer?.removeAllViews()
        queryBean.querySegmentList.orEmpty().forEachIndexed { index, querySegment ->
            if (index < segmentIndex - 1) {
                flightContainer?.addView(PersonIntlFlightViewTools.buildQueryHeadFlightView(this, querySegment, routeType))
            }
        }
        // Resets the bottom bar to sort 0 so the first request goes out with sortType 0.
        updateSort(0)
        pageIndex = 1
        // The first load uses queryFlights with the whole query bean, while later reloads use
        // filterFlights with a page number and filters.
        presenter.queryFlights(PersonIntlQueryParams(queryBean, segmentIndex, sortType, includedTax), queryBean)
    }

    private fun createHeadView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.p_layout_head_intl_flight, null)
        remindContainer = view.findViewById(R.id.ll_head_remind_container)
        flightContainer = view.findViewById(R.id.ll_head_flight_container)
        departTimeView = view.findViewById(R.id.tv_head_depart_time)
        taxView = view.findViewById(R.id.tv_head_tax)
        return view
    }

    override fun onClick(v: View) {
        if (ClickDebouncer.instance.isRapidClick()) return
        when (v.id) {
            R.id.ll_direct_flight -> updateSort(0)
            // Time goes earliest (1) then latest (2); price goes lowest (7) then highest (8).
            R.id.ll_sort_time -> updateSort(if (sortType != 1) 1 else 2)
            R.id.ll_sort_price -> updateSort(if (sortType == 7) 8 else 7)
            else -> return
        }
        // Every sort tap reloads from page 1. Taps on other ids return before this point.
        reloadFlights()
    }

    /** Marks the chosen sort in the bottom bar. */
    private fun updateSort(sort: Int) {
        sortType = sort
        val normal = ContextCompat.getColor(this, WidgetR.color.gray_0)
        val chosen = ContextCompat.getColor(this, WidgetR.color.color_theme_300)
        binding.ivDirectFlight.imageTintList = ColorStateList.valueOf(if (sort == 0) chosen else normal)
        binding.tvDirectFlight.setTextColor(if (sort == 0) chosen else normal)
        binding.ivSortTime.imageTintList = ColorStateList.valueOf(if (sort == 1 || sort == 2) chosen else normal)
        binding.tvSortTime.setTextColor(if (sort == 1 || sort == 2) chosen else normal)
        binding.tvSortTime.text = ResourceHelper.getAppString(
            when (sort) { 1 -> CoreR.string.DepartureEarliest; 2 -> CoreR.string.DepartureLatest; else -> CoreR.string.Departure }
        )
        binding.ivSortPrice.imageTintList = ColorStateList.valueOf(if (sort == 7 || sort == 8) chosen else normal)
        binding.tvSortPrice.setTextColor(if (sort == 7 || sort == 8) chosen else normal)
        binding.tvSortPrice.text = ResourceHelper.getAppString(
            when (sort) { 7 -> CoreR.string.PriceLowest; 8 -> CoreR.string.PriceHighest; else -> CoreR.string.Price }
        )
    }

    private fun reloadFlights() {
        // Clears the old rows and the empty view before the request, so rows from the previous
        // sort are not shown while the new ones load.
        flightAdapter.setNewData(arrayListOf())
        binding.nullView.visibility = View.GONE
        pageIndex = 1
        presenter.filterFlights(PersonIntlQueryParams(queryBean, segmentIndex, sortType, includedTax), pageIndex, filterList)
    }

    override fun onLoadMore() {
        // pageIndex is not advanced here. It changes only when a page succeeds, so after a failure
        // the next load-more asks for the same page again.
        presenter.filterFlights(PersonIntlQueryParams(queryBean, segmentIndex, sortType, includedTax), pageIndex + 1, filterList)
    }

    override fun customloading(isShow: Boolean) {
        // The loading bar is controlled only by the presenter through this callback.
        binding.llLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun getFlightsSuccess(intlFlightResult: IntlFlightQueryResult?, pageIndex: Int) {
        // A null result is handled like an empty one: no segments and default flags.
        val result = intlFlightResult ?: IntlFlightQueryResult()
        // From here on, pageIndex decides whether to append or replace.
        this.pageIndex = pageIndex
        // The server's tax display setting replaces the flag passed by intent.
        includedTax = !result.isDisplayAvgPriceWithoutTax
        filterList = result.intlFlightFilters ?: mutableListOf()
        taxView?.text = queryBean.getPriceTitle(includedTax)
        binding.tvTopTax.text = queryBean.getPriceTitle(includedTax)
        val segments = mutableListOf<IntlFlightSegmentEntity>()
        // Pages after the first are appended to the current rows, and pending load-more is
        // completed. Page 1 replaces the rows. Example: 20 rows plus a page-2 result of 15 gives
        // 35 rows, and since 15 is not 20, load-more ends.
        if (pageIndex > 1) {
            segments.addAll(flightAdapter.data)
            flightAdapter.loadMoreModule.loadMoreComplete()
        }
        segments.addAll(result.segments)
        // The tax flag is set on the adapter before the new data, so the rows bind with the
        // current setting.
        flightAdapter.setIncludedTax(includedTax)
        flightAdapter.setNewData(segments)
        // Pages hold 20 flights; a shorter page is the last.
        if (result.segments.size != 20 && flightAdapter.data.size > 0) flightAdapter.loadMoreModule.loadMoreEnd()
        binding.llBottomContainer.visibility = View.VISIBLE
        // The empty view gets the server's no-match tip, or the default description when the tip
        // is empty. It is set up on every result but shown only when the list has no rows.
        binding.nullView.showWithRetry(
            2, ResourceHelper.getAppString(CoreR.string.NoAvailableFlight),
            if (StringUtils.isEmpty(result.noMatchFlightsTip)) ResourceHelper.getAppString(CoreR.string.NoAvailableFlightDesc) else result.noMatchFlightsTip
        )
        binding.nullView.visibility = if (flightAdapter.data.size == 0) View.VISIBLE else View.GONE
    }

    override fun getFlightsFailed(isLoadMore: Boolean, isNetWorkError: Boolean, listener: (() -> Unit)?) {
        // Only load-more failures change the list state here. A failed first load leaves the view
        // as it was.
        if (isLoadMore) flightAdapter.loadMoreModule.loadMoreFail()
    }

    override fun showRemind(remindResult: RemindResult?) {
        // The remind area is cleared on each call and gets a view only when travelTips has at
        // least one entry.
        remindContainer?.removeAllViews()
        if ((remindResult?.travelTips ?: arrayListOf()).size > 0) {
            remindContainer?.addView(HsPriceViewFactory.createRemindHeadView(this, remindResult))
        }
    }

    /** Going back drops this segment's flight from the stored query. */
    override fun isFinishOnBackPressed(): Boolean {
        // The activity finishes itself here before returning false.
        queryBean.removeSelectIntlFlightIndex(segmentIndex)
        finish()
        return false
    }

    private fun nextStep(segment: IntlFlightSegmentEntity?) {
        // A null item is ignored, so nothing is stored or launched.
        if (segment == null) return
        // The next screen reads the query from the store, so the choice is stored first.
        queryBean.setSelectIntlFlightIndex(segment, segmentIndex)
        SettingsStore.put("IntlFlightQueryInfoKey1", queryBean)
        val intent = Intent()
        // When isNext says more segments remain, this same screen opens for segmentIndex + 1. For
        // example, segment 1 of a two-segment query opens the list for segment 2. Otherwise the
        // details screen opens.
        if (queryBean.isNext(segmentIndex)) {
            intent.setClass(this, IntlFlightQueryListPActy::class.java)
            intent.putExtra("segmentIndex", segmentIndex + 1)
        } else {
            intent.setClass(this, IntlFlightQueryDetailsPActy::class.java)
        }
        // The next screen receives the tax flag this screen holds after the server's setting
        // replaced the intent value.
        intent.putExtra("includedTax", includedTax)
        startActivity(intent)
    }
}
