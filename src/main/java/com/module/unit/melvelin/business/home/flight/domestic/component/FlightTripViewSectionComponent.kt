/*
 * Drives one leg of a domestic round-trip flight screen: a horizontal date strip, a paged flight
 * list with sort and filter controls, and a floating bar for the chosen flight. The host builds it
 * with a shared QueryFlightBean and callbacks, pushes results in through setDateList and
 * bindQueryResult, and hears back via onDateChanged, queryCallback, loadMoreCallback and
 * onEntityChanged. Views are resolved lazily from rootView, and each adapter attaches itself to
 * its RecyclerView on first use. filterState holds the sort code and filter choices, and page
 * holds the last bound page; the re-query and load-more paths both read these.
 */
package com.module.unit.melvelin.business.home.flight.domestic.component

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.image.GlideImageLoader
import app.util.ResourceHelper
import app.util.StringUtils
import calendar.CalendarController
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.FlightFilterBean
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripFilterInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.adapter.FlightRoundTripItemAdapter
import com.module.unit.melvelin.dialog.home.flight.FlightFilterDialog

/**
 * tripType doubles as the segment index into queryFlight; 1 is treated as the outbound leg, and
 * any other value as the return leg.
 */
class FlightTripViewSectionComponent(
    private val activity: FragmentActivity,
    private val rootView: View,
    private val tripType: Int,
    private val queryFlight: QueryFlightBean?,
    private val loadMoreCallback: ((tripType: Int, page: Int) -> Unit)?,
    private val queryCallback: ((tripType: Int) -> Unit)?,
    private val onEntityChanged: (() -> Unit)?,
    private val onDateChanged: (() -> Unit)?,
) {

    /**
     * Sort codes used here are 0/1 for departure time (early/late), 4/5 for price (low/high), and
     * -1 for no sort chosen, which highlights neither label.
     */
    private val filterState = FlightFilterBean()
    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit
     * getSelectedFlight() method declared below.
     */
    @get:JvmName("selectedFlightValue")
    var selectedFlight: FlightInfoEntity? = null
    /**
     * Starts at 0 and is set to 1 by the reset methods and to currentPage by bindQueryResult. It
     * is passed unchanged to loadMoreCallback, so the host decides which page comes next.
     */
    private var page = 0

    private val tvTripType: TextView by lazyFindView(R.id.tv_trip_type)
    private val llFilter: LinearLayout by lazyFindView(R.id.ll_filter)
    private val tvFilterCount: TextView by lazyFindView(R.id.tv_filter_count)
    private val tvSortTime: TextView by lazyFindView(R.id.tv_sort_time)
    private val tvSortPrice: TextView by lazyFindView(R.id.tv_sort_price)
    private val llSelectInfo: LinearLayout by lazyFindView(R.id.ll_select_info)
    private val ivSelectAir: ImageView by lazyFindView(R.id.iv_select_air)
    private val tvSelectFlightInfo: TextView by lazyFindView(R.id.tv_select_flight_info)
    private val tvSelectPrice: TextView by lazyFindView(R.id.tv_select_price)
    private val rvDate: RecyclerView by lazyFindView(R.id.rv_date)
    private val llMoreDate: LinearLayout by lazyFindView(R.id.ll_more_date)
    private val rvFlights: RecyclerView by lazyFindView(R.id.rv_flights)
    private val llLoading: LinearLayout by lazyFindView(R.id.ll_loading)
    private val llSmallNullView: View by lazyFindView(R.id.ll_small_null_view)
    private val tvSmallNullTitle: TextView by lazyFindView(R.id.tv_small_null_title)
    private val tvSmallNullValue: TextView by lazyFindView(R.id.tv_small_null_value)

    /**
     * Shared by the date adapter setup and setDateList, which scrolls the strip to the selected
     * index.
     */
    private val layoutManager by lazy { CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false) }

    /**
     * First access, normally from setDateList, also wires the adapter and layout manager into
     * rvDate.
     */
    private val dateAdapter by lazy {
        DateItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                if (ClickDebouncer.instance.isRapidClick()) return@setOnItemClickListener
                // The cast to Long? lets a null item from getItem end the click quietly.
                val date = adapter.getItem(position) as Long? ?: return@setOnItemClickListener
                // Rebinds every chip so the highlight and grey-out in convert reflect the segment
                // dates once onDateSelected has run.
                adapter.notifyDataSetChanged()
                onDateSelected(date)
            }
        }.also { adapter ->
            rvDate.adapter = adapter
            rvDate.layoutManager = layoutManager
        }
    }

    /**
     * Auto-loading is disabled when the first page does not fill the screen. The load-more
     * listener hands the current page to the host rather than incrementing it.
     */
    private val flightAdapter by lazy {
        FlightRoundTripItemAdapter(tripType, ArrayList()).also { adapter ->
            adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            adapter.loadMoreModule.setOnLoadMoreListener {
                loadMoreCallback?.invoke(tripType, page)
            }
            adapter.setOnItemClickListener { _, _, position ->
                if (ClickDebouncer.instance.isRapidClick()) return@setOnItemClickListener
                val entity = adapter.getItem(position)
                updateSelectedFlight(entity)
                // Picking an outbound flight stores it as the segment-1 choice, then asks for the
                // return leg (trip type 2) to be refreshed.
                if (entity != null && tripType == 1) {
                    val select = SelectedFlightBean(entity, entity.cabin)
                    queryFlight?.setSelectFlightIndex(select, 1)
                    notifyQueryChanged(2)
                }
            }
            rvFlights.layoutManager = LinearLayoutManager(activity)
            rvFlights.adapter = adapter
        }
    }

    /**
     * Touching llFilter and the sort labels here resolves those lazy views at construction, so
     * rootView must already contain them.
     */
    init {
        updateTripTypeText()
        initListeners()
    }

    private fun initListeners() {
        llFilter.setOnClickListener { showFilterDialog() }
        llMoreDate.setOnClickListener { showDatePicker() }
        tvSortTime.setOnClickListener {
            // Any sort other than 0 switches to 0, and 0 switches to 1; for example, tapping time
            // while on price sort 4 gives 0.
            val sort = if (filterState.sort == 0) 1 else 0
            updateSortUi(true, sort)
        }
        tvSortPrice.setOnClickListener {
            // Any sort other than 4 switches to 4, and 4 switches to 5.
            val sort = if (filterState.sort == 4) 5 else 4
            updateSortUi(true, sort)
        }
        // Show the selected-flight bar only while the selected item is not fully visible in the list
        rvFlights.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager?
                if (selectedFlight == null || lm == null || flightAdapter.data.size <= 0) {
                    llSelectInfo.visibility = View.GONE
                    return
                }

                // For example, with first visible row 3 and last fully visible row 7, a selected
                // row of 9 shows the bar and a selected row of 5 hides it.
                val firstVisibleItem = lm.findFirstVisibleItemPosition()
                val lastCompletelyVisibleItem = lm.findLastCompletelyVisibleItemPosition()
                val selectedPosition = flightAdapter.findSelectedFlightPostion()

                var visible = firstVisibleItem <= selectedPosition && selectedPosition <= lastCompletelyVisibleItem
                visible = !visible
                llSelectInfo.visibility = if (visible) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Returns -1 when there is no query or no segment at that index. The next/previous variants
     * below probe tripType±1, so for tripType 1 the previous segment is index 0.
     */
    fun getDepartDay(tripType: Int = this.tripType): Long {
        return queryFlight?.getQuerySegment(tripType)?.departDay ?: -1L
    }

    fun getNextDepartDay(tripType: Int = this.tripType): Long {
        return queryFlight?.getQuerySegment(tripType + 1)?.departDay ?: -1L
    }

    fun getPreviousDepartDay(tripType: Int = this.tripType): Long {
        return queryFlight?.getQuerySegment(tripType - 1)?.departDay ?: -1L
    }

    fun getSelectedFlight(): FlightInfoEntity? {
        return selectedFlight
    }

    fun getFlights(): List<FlightInfoEntity> {
        return flightAdapter.data
    }

    fun getFilterBean(): FlightFilterBean {
        return filterState
    }

    /**
     * Replaces all dates, then smooth-scrolls so the chip at selectIndex comes into view.
     */
    fun setDateList(dates: MutableList<Long>, selectIndex: Int) {
        dateAdapter.setNewData(dates)
        layoutManager.smoothScrollToPosition(rvDate, RecyclerView.State(), selectIndex)
    }

    fun setLoadingVisible(visible: Boolean) {
        llLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateTripTypeText() {
        val tripText = if (tripType == 1) {
            ResourceHelper.getString(CoreR.string.Going)
        } else {
            ResourceHelper.getString(CoreR.string.Return)
        }
        tvTripType.text = tripText
    }

    /**
     * Resets both labels to their neutral text and colour, then highlights the one matching sort.
     * A code outside 0, 1, 4 and 5 leaves both neutral. When query is false, only state and labels
     * change and no callback fires.
     */
    private fun updateSortUi(query: Boolean, sort: Int) {
        filterState.sort = sort
        tvSortTime.text = ResourceHelper.getString(CoreR.string.SortTime)
        tvSortTime.setTextColor(ContextCompat.getColor(activity, WidgetR.color.color_text_2))
        tvSortPrice.text = ResourceHelper.getString(CoreR.string.SortPrice)
        tvSortPrice.setTextColor(ContextCompat.getColor(activity, WidgetR.color.color_text_2))

        when (sort) {
            0 -> {
                tvSortTime.text = ResourceHelper.getString(CoreR.string.SortDepartureEarlyToLate)
                tvSortTime.setTextColor(ContextCompat.getColor(activity, WidgetR.color.color_theme_300))
            }
            1 -> {
                tvSortTime.text = ResourceHelper.getString(CoreR.string.SortDepartureLateToEarly)
                tvSortTime.setTextColor(ContextCompat.getColor(activity, WidgetR.color.color_theme_300))
            }
            4 -> {
                tvSortPrice.text = ResourceHelper.getString(CoreR.string.SortPriceLowToHigh)
                tvSortPrice.setTextColor(ContextCompat.getColor(activity, WidgetR.color.color_theme_300))
            }
            5 -> {
                tvSortPrice.text = ResourceHelper.getString(CoreR.string.SortPriceHighToLow)
                tvSortPrice.setTextColor(ContextCompat.getColor(activity, WidgetR.color.color_theme_300))
            }
        }

        if (query) {
            notifyQueryChanged(tripType)
        }
    }

    /**
     * With a search key, the host re-queries the given trip type. Without one, onDateChanged fires
     * and targetTripType is not used.
     */
    private fun notifyQueryChanged(targetTripType: Int) {
        if (StringUtils.isNotEmpty(filterState.searchKey)) {
            queryCallback?.invoke(targetTripType)
        } else {
            onDateChanged?.invoke()
        }
    }

    /**
     * The texts are always set, but the view is shown only when the flight list holds no items.
     */
    fun showEmptyState() {
        tvSmallNullTitle.text = ResourceHelper.getString(CoreR.string.NoAvailableFlight)
        tvSmallNullValue.text = ResourceHelper.getString(CoreR.string.NoAvailableFlightDesc)
        llSmallNullView.visibility = if (flightAdapter.data.size == 0) View.VISIBLE else View.GONE
    }

    fun refreshEmptyState() {
        showEmptyState()
    }

    /**
     * Does nothing until filterState has a non-empty filterList. On confirm, the result is merged
     * into filterState, the badge is recounted, and this leg is re-queried.
     */
    private fun showFilterDialog() {
        val lists = filterState.filterList
        if (lists.isNullOrEmpty()) return

        FlightFilterDialog(activity) { result ->
            filterState.refreshData(result)
            updateFilterCount()
            notifyQueryChanged(tripType)
        }.setDialogTitle(ResourceHelper.getString(if (tripType == 1) CoreR.string.GoingFilter else CoreR.string.ReturnFilter))
            .showWithFilter(filterState)
    }

    /**
     * Clears list, page and selection but keeps the sort and filter badge; resetAndReload also
     * recounts the badge and clears the sort to -1 without triggering a query.
     */
    fun resetList() {
        page = 1
        flightAdapter.setNewData(ArrayList())
        llSmallNullView.visibility = View.GONE
        updateSelectedFlight(null)
    }

    fun resetAndReload() {
        page = 1
        flightAdapter.setNewData(ArrayList())
        llSmallNullView.visibility = View.GONE
        updateFilterCount()
        updateSelectedFlight(null)
        updateSortUi(false, -1)
    }

    fun onDateSelected(time: Long) {
        // Uses the same check that greys a chip in DateItemAdapter, so greyed dates ignore taps.
        // When no previous segment exists, -1 is passed as the reference day.
        if (DateHelper.isDayAfter(getPreviousDepartDay(), time)) {
            return
        }
        // A date past the next leg's departure is not applied directly; the full calendar opens
        // instead.
        if (getNextDepartDay() != -1L && DateHelper.isDayAfter(time, getNextDepartDay())) {
            showDatePicker()
            return
        }
        queryFlight?.setQuerySegmentDateIndex(tripType, time)
        onDateChanged?.invoke()
    }

    /**
     * The badge is hidden when the count is 0.
     */
    fun updateFilterCount() {
        val count = filterState.getFilterCount()
        tvFilterCount.text = count.toString()
        tvFilterCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * Syncs filter state, badge and sort labels from a server filter description without firing a
     * query.
     */
    fun applyFlightFilter(value: FlightRoundTripFilterInfoEntity?) {
        filterState.setFlightFilter(value)
        updateFilterCount()
        updateSortUi(false, filterState.sort)
    }

    fun bindQueryResult(key: String?, result: FlightRoundTripQueryResult, currentPage: Int) {
        this.page = currentPage
        val resultFlights = result.Flights ?: ArrayList()
        val newFlights = ArrayList<FlightInfoEntity>()
        // Pages after the first append to the rows already shown; page 1 replaces them.
        if (currentPage > 1) {
            newFlights.addAll(flightAdapter.data)
            flightAdapter.loadMoreModule.loadMoreComplete()
        }
        newFlights.addAll(resultFlights)

        // setDatas receives the key and returns the row position used to restore a selection.
        val position = flightAdapter.setDatas(newFlights, key)
        flightAdapter.loadMoreModule.loadMoreEnd()

        // For a match at position 5, that flight is selected and the list scrolls to row 3, so it
        // sits two rows down. A match at position 1 scrolls to 0. Position 0 falls to the branch
        // below, which on page 1 selects the same first flight.
        if (StringUtils.isNotEmpty(key) && position > 0 && newFlights.size > position) {
            updateSelectedFlight(newFlights[position])
            val target = if (position > 2) position - 2 else 0
            rvFlights.scrollToPosition(if (newFlights.size > target) target else position)
        } else if (currentPage == 1 && resultFlights.size > 0) {
            updateSelectedFlight(resultFlights[0])
        }

        showEmptyState()
    }

    /**
     * Hides the bar until the next scroll re-evaluates it, then fills the bar from entity.
     */
    private fun updateSelectedFlight(entity: FlightInfoEntity?) {
        selectedFlight = entity
        llSelectInfo.visibility = View.GONE
        GlideImageLoader.getInstance().withContext(activity).loadUrl(ivSelectAir, entity?.airLineLogoUrl)
        tvSelectFlightInfo.text = entity?.buildRoundTripInfoShow() ?: ""
        val price = entity?.roundTripPrice ?: 0.0
        // A return leg shows a signed difference, so -120.5 becomes "-" plus the formatted 120.5.
        // The outbound leg shows the plain price, and null shows "--".
        val priceSign = if (price >= 0.0) "+" else "-"
        tvSelectPrice.text = when {
            entity == null -> "--"
            tripType == 1 -> TravelUtils.formatPrice(price)
            else -> priceSign + TravelUtils.formatPrice(if (price >= 0.0) price else -price)
        }
        // Lets the adapter mark the chosen row by flight number, then tells the host the selection
        // changed.
        flightAdapter.setFlightNo(entity?.flightNo)
        onEntityChanged?.invoke()
    }

    /**
     * Inner, so convert can read this leg's segment dates. The current departure day gets the
     * underline and theme colour; days before the previous leg are greyed.
     */
    inner class DateItemAdapter(data: MutableList<Long>?) :
        BaseQuickAdapter<Long, BaseViewHolder>(R.layout.u_adapter_date_item_type_2, data) {

        override fun convert(holder: BaseViewHolder, item: Long) {
            val isBefore = DateHelper.isDayAfter(getPreviousDepartDay(), item)
            val text = DateHelper.formatLocalized(item, "MM-dd")
            val week = DateUtils.weekdayOfMillis(item)

            holder.setText(R.id.tv_date, text).setText(R.id.tv_week, week)

            if (DateHelper.isSameDay(getDepartDay(), item)) {
                holder.setVisible(R.id.v_line_bottom, true)
                    .setTextColor(R.id.tv_date, ContextCompat.getColor(context, WidgetR.color.color_theme_300))
                    .setTextColor(R.id.tv_week, ContextCompat.getColor(context, WidgetR.color.color_theme_300))
            } else {
                holder.setVisible(R.id.v_line_bottom, false)
                    .setTextColor(R.id.tv_date, ContextCompat.getColor(context, if (isBefore) WidgetR.color.gray_5 else WidgetR.color.color_hs_600))
                    .setTextColor(R.id.tv_week, ContextCompat.getColor(context, if (isBefore) WidgetR.color.gray_5 else WidgetR.color.color_hs_600))
            }
        }
    }

    private fun showDatePicker() {
        // Always edits both segments regardless of tripType. The calendar opens with the outbound
        // day as base and the return day as selected, and its handler writes start to segment 1
        // and end to segment 2 before calling onDateChanged.
        CalendarController.getInstance()
            .reset()
            .setStartTime(-1L)
            .setBaseTime(getDepartDay(1))
            .setSelectedTime(getDepartDay(2))
            .setSingleChoice(true)
            .setHandler { start: CalendarEntity, end: CalendarEntity ->
                queryFlight?.setQuerySegmentDateIndex(1, start.getTimeInMillis())
                queryFlight?.setQuerySegmentDateIndex(2, end.getTimeInMillis())
                onDateChanged?.invoke()
            }
            .show(activity, 1)
    }

    /**
     * Each view is looked up once, on first access, and then cached by the Lazy.
     */
    private fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { rootView.findViewById<T>(id) }
}
