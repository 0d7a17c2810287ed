/*
 * Shows the flight results for one segment of a saved flight query and lets the user re-sort,
 * filter, page through results and change the date. The query is read lazily from SettingsStore,
 * initData builds the list header and starts a search through the presenter, and the presenter
 * answers through showFlightResult, showDateOptions, showRemindResult, showLoadFailed and
 * setListLoading. Sort and filter changes go through reloadFlights, and date changes go through
 * saveAndReload; both empty the list, restart paging at page 1 and query again, and date changes
 * are written back to SettingsStore first. Tapping a flight opens FlightQueryDetailsPActy with a
 * cabin query built for this segment.
 */
package com.module.person.melvelin.business.home.flight.domestic

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback.VoidAction
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.flight.FlightViewFactory
import app.flight.check.DepartureTimeChecker
import app.order.navigation.PersonRouter
import app.util.ResourceHelper
import app.util.StringUtils
import calendar.CalendarController

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.FlightFilterBean
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.model.params.flight.domestic.FlightQueryFilterParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.adapter.QuickFilterAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.containr.SharedScrollListener
import com.custom.widget.empty.NullView
import com.lib.app.core.R.mipmap
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.person.melvelin.R.id
import com.module.person.melvelin.R.layout
import com.module.person.melvelin.business.home.flight.adapter.FlightItemPAdapter
import com.module.person.melvelin.databinding.PActyFlightQueryListBinding
import com.module.person.melvelin.dialog.home.flight.FlightFilterDialog
import com.module.person.melvelin.dialog.home.flight.FlightQueryPDialog
import com.module.person.melvelin.model.params.flight.domestic.PersonFlightQueryCabinParams
import com.module.person.melvelin.mvp.presenter.flight.domestic.FlightQueryListPresenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import contract.OnScrollAdapterListener

/**
 * 国内航班查询列表
 */
@Route(path = "/person/flight/query/list/common")
class FlightQueryListPActy : BaseMvpActy<PActyFlightQueryListBinding, FlightQueryListPresenter>(layout.p_acty_flight_query_list), View.OnClickListener, OnLoadMoreListener, OnScrollAdapterListener {

    /**
     * Assigned by createHeadView when initData attaches the list header; they are null until then,
     * which is why every use goes through a safe call.
     */
    private var headLayout: LinearLayout? = null
    private var remindContainer: LinearLayout? = null
    private var tripContainer: LinearLayout? = null
    private var quickFilterContainer: LinearLayout? = null

    /**
     * Empty state views; emptyViewLayout gets the header height as top padding in
     * updateEmptyPadding, so the empty message sits below the header.
     */
    private val emptyViewLayout by lazyView<LinearLayout>(id.ll_empty_view)
    private val vNullView by lazyView<View>(id.v_null_view)
    private val nullView by lazyView<NullView>(id.null_view)

    /*头部悬浮布局*/
    private val quickFilterStickyLayout: LinearLayout? by lazyView<LinearLayout>(id.ll_quick_filter_sticky)
    /**
     * Sticky copies of the filter button shown above the list; updateFilterUi styles them exactly
     * like the inline button created in createFilterHead.
     */
    private val filterStickyLayout: LinearLayout? by lazyView<LinearLayout>(id.ll_filter_sticky)
    private val filterStickyText: TextView? by lazyView<TextView>(id.tv_filter_sticky)
    private val filterStickyIcon: ImageView? by lazyView<ImageView>(id.iv_filter_sticky)
    private val filterCountStickyText: TextView? by lazyView<TextView>(id.tv_filter_count_sticky)

    /**
     * Uses the same quickFilterAdapter as the inline quick filter row, so both rows show the same
     * chips and checked state.
     */
    private val quickFilterStickyRecycler: RecyclerView? by lazyView<RecyclerView>(id.rv_quick_filter_sticky)
    /**
     * Bound to both quick filter rows in createFilterHead; it keeps their horizontal offsets in
     * step and can restore the sticky row's position.
     */
    private val scrollListener: SharedScrollListener by lazy { SharedScrollListener() }

    /**
     * Measured height of the whole list header; it serves as top padding for the empty and loading
     * layouts and as part of the scroll threshold for the sticky row.
     */
    private var headHeight = 0
    /**
     * Height of the inline quick filter block, measured after each result; subtracting it from
     * headHeight makes the sticky row appear as the inline row scrolls off.
     */
    private var quickFilterHeight = 0

    private val centerLayoutManager by lazy { CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }
    private val filterBean by lazy { FlightFilterBean() }
    /**
     * Running sum of the flight list's vertical scroll from each dy; it is set back to 0 whenever
     * the list is emptied, because an empty list starts at the top again.
     */
    private var scrollY = 0

    // 搜索相关
    private var searchKey: String? = null
    /**
     * Message from the last result, shown instead of opening a flight that departs earlier than
     * the previous leg's arrival; without a tip the tap goes through.
     */
    private var earlyTip: String? = null
    /**
     * Set to 1 for every fresh query and to the returned page in showFlightResult; onLoadMore asks
     * for currentPage + 1.
     */
    private var currentPage = 0 // 当前页码
    /**
     * Read once from SettingsStore on first use and then changed in place; saveAndReload writes it
     * back under the same key.
     */
    private val queryFlight: QueryFlightBean by lazy {
        SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean()) as QueryFlightBean
    }
    /**
     * Segment shown on this page, taken from the intent with 1 as the default; segmentIndex - 1
     * and segmentIndex + 1 address the neighbouring segments.
     */
    private var segmentIndex = 1


    /**
     * Quick filter chips; a tap toggles the chip in a copy of the bean's list, shows that copy,
     * calls resetFilter on the bean and re-queries from page 1.
     */
    private val quickFilterAdapter: QuickFilterAdapter by lazy {
        QuickFilterAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position ->
                var data = filterBean.quickFilterList?.toMutableList() ?: mutableListOf()
                // Ignores a tap whose position is past the end of the bean's current list.
                if (data.size > position) {
                    ClickDebouncer.instance.checkRapidClick(onClick = {
                        data[position].toggleChecked()
                        setNewData(data)//手动调用刷新
                        filterBean.resetFilter()
                        reloadFlights()
                    })
                }
            }
            LinearLayoutManager(this@FlightQueryListPActy.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        }
    }

    /**
     * The first access, which is addHeaderView in initData, also attaches this adapter and a
     * vertical layout manager to binding.flightsRecycler.
     */
    private val flightAdapter: FlightItemPAdapter by lazy {
        FlightItemPAdapter(ArrayList()).apply {
            loadMoreModule.setOnLoadMoreListener(this@FlightQueryListPActy)
            // Taps are dropped while ClickDebouncer reports a rapid click; otherwise the item goes
            // to onFlightClick, which returns early for a null item.
            setOnItemClickListener { adapter, view, position ->
                if (!ClickDebouncer.instance.isRapidClick()) {
                    val item = getItem(position)
                    onFlightClick(item)
                }
            }
            binding.flightsRecycler.layoutManager = LinearLayoutManager(this@FlightQueryListPActy.context)
            binding.flightsRecycler.isNestedScrollingEnabled = false
            binding.flightsRecycler.adapter = this
        }
    }

    /**
     * Horizontal strip of day options; a tapped day is checked against the neighbouring segments
     * before it is stored and a new search starts.
     */
    private val dateAdapter by lazy {
        DateItemAdapter(ArrayList<Long>()).apply {
            setOnItemClickListener { adapter, view, position ->
                if (!ClickDebouncer.instance.isRapidClick()) {
                    val item = adapter.getItem(position) as Long?
                    if (item == null || DateHelper.isDayAfter(prevSegmentDepartDay(), item)) return@setOnItemClickListener
                    // A null day, or a day for which isDayAfter(previous segment day, day) holds,
                    // was already ignored; DateItemAdapter greys out exactly those days. -1 means
                    // there is no next segment. A day past the next segment's day opens the
                    // calendar on segment 1 of a query with segment type 1, and only shows a toast
                    // otherwise.
                    if (nextSegmentDepartDay() != -1L && DateHelper.isDayAfter(item, nextSegmentDepartDay())) {
                        if (isSingleFirstSegment()) {
                            openDatePicker()
                            return@setOnItemClickListener
                        } else {
                            ToastUtils.showResource(string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                            return@setOnItemClickListener
                        }
                    }
                    // Stores the day on this segment; saveAndReload then persists the query and
                    // runs a fresh search.
                    queryFlight.setQuerySegmentDateIndex(segmentIndex, item)
                    saveAndReload()
                }
            }
            binding.dateRecycler.adapter = this
            binding.dateRecycler.layoutManager = centerLayoutManager
        }
    }

    override fun initData() {
        // Read before anything calls currentSegment, because every segment lookup depends on it.
        segmentIndex = intent.getIntExtra("segmentIndex", 1)
        val routeType = queryFlight?.routeType ?: 0/*行程类型(单行程、往返、多段*/
        // Drops any flight already selected for this segment; previousSelectedFlight still reads
        // the selection at segmentIndex - 1.
        queryFlight.removeSelectFlightIndex(segmentIndex)

        // The numbered tag is visible only for routeType 2, and the arrow icon differs when
        // routeType is 1.
        binding.tagTitleText.text = segmentIndex.toString() + ". "
        binding.tagTitleText.visibility = if (routeType == 2) View.VISIBLE else View.GONE
        binding.tagTitleIcon.setImageResource(if (routeType == 1) mipmap.arrow_trip_type_5 else mipmap.arrow_trip_type_3)
        val querySegment = currentSegment()
        binding.departCityText.text = querySegment?.getCityName(1)
        binding.arriveCityText.text = StringUtils.concatNonEmpty(querySegment?.getCityName(2), queryFlight.changeTitleKey)

        // createHeadView assigns headLayout and the three containers used below, so it must run
        // first; this is also where flightAdapter is first created.
        flightAdapter.addHeaderView(createHeadView())
        //行程头部替换头部
        val segmentList: MutableList<QueryFlightSegmentBean> = queryFlight.querySegmentList ?: mutableListOf()
        tripContainer?.removeAllViews()
        // Each segment that already has a selected flight gets a summary row, and the row's
        // callback re-measures the header padding.
        if (segmentList.size > 0) {
            for (segment in segmentList) {
                if (segment != null && segment.selectedFlight != null) {
                    tripContainer?.addView(FlightViewFactory.createQueryHeadView(context, segment, routeType) {
                        headLayout?.post { updateEmptyPadding() }
                    })
                }
            }
        }
        // Stays hidden until showFlightResult knows whether there are filter options.
        quickFilterContainer?.visibility = View.GONE//没数据,后面可能会换,先不占位置
        quickFilterContainer?.removeAllViews()
        quickFilterContainer?.addView(createFilterHead())
        // Posted so the header has been laid out and has a real height when it is measured.
        headLayout?.post { updateEmptyPadding() }


        // Starts the flight search and, separately, loads the date strip for the current departure
        // day.
        resetAndQuery()
        presenter.loadDateOptions(currentDepartDay())

    }

    override fun initEvent() {
        super.initEvent()
        nullView.visibility = View.GONE
        /*底部排序默认不显示*/
        binding.bottomContainer.visibility = View.GONE

        binding.sortTimeLayout.setOnClickListener(this)
        binding.sortPriceLayout.setOnClickListener(this)

        //变更不支持
        val showExpandIcon = !queryFlight.isChange && (queryFlight?.getSegmentType() != 2)
        // The title opens the query dialog only for a query that is not a change and whose segment
        // type is not 2; otherwise taps do nothing.
        binding.titleExpendIcon.visibility = if (showExpandIcon) View.VISIBLE else View.GONE
        binding.titleLayout.setOnClickListener {
            ClickDebouncer.instance.checkRapidClick(onClick = {
                if (showExpandIcon) {
                    FlightQueryPDialog(context, onFinished = {
                        PersonRouter.openFlightQuery(context)
                    }).setFlightQuery(queryFlight).formatDialogContent()
                }
            })
        }

        /*吸附在顶部的头部*/
        quickFilterStickyLayout?.visibility = View.GONE
        // The sticky row uses the same adapter as the inline row, so toggling a chip in either row
        // updates both.
        quickFilterStickyRecycler?.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        quickFilterStickyRecycler?.setHasFixedSize(true)
        quickFilterStickyRecycler?.isNestedScrollingEnabled = false
        quickFilterStickyRecycler?.adapter = quickFilterAdapter
        updateFilterUi()
        filterStickyLayout?.setOnClickListener {
            ClickDebouncer.instance.checkRapidClick(onClick = {
                showFilterDialog()
            })
        }

        //中间列表滑动滑动
        binding.flightsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Shows the sticky row once scrollY exceeds headHeight - quickFilterHeight. For
            // example, a 600 px header with a 120 px filter block gives 480, so the row appears
            // after 481 px of scroll and hides again below that.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                // Records whether the row was hidden before this step, so the saved horizontal
                // position is restored only when the row goes from hidden to visible, not on every
                // scroll event.
                val scope = quickFilterStickyLayout?.visibility == View.GONE
                quickFilterStickyLayout?.visibility = if (scrollY > headHeight - quickFilterHeight) View.VISIBLE else View.GONE
                if (scope && quickFilterStickyLayout?.visibility == View.VISIBLE) {
                    // 只有当悬浮头部处于收起状态时，先恢复上次悬浮筛选头部的滑动位置
                    scrollListener.restorePosition(quickFilterStickyRecycler)
                }
            }
        })

        binding.moreDateLayout.setOnClickListener {
            ClickDebouncer.instance.checkRapidClick(onClick = {
                openDatePicker()
            })
        }

    }


    /**
     * Re-filters the current search from page 1 using searchKey, filterBean and the previous leg's
     * selection. Unlike resetAndQuery, it keeps the sort and the quick filter block, and it calls
     * presenter.filterFlights instead of queryFlights.
     */
    private fun reloadFlights() {
        scrollY = 0
        flightAdapter.setNewData(mutableListOf())
        nullView.visibility = View.GONE
        currentPage = 1
        updateFilterUi()
        presenter.filterFlights(currentSegment(), FlightQueryFilterParams(queryFlight, searchKey, filterBean, previousSelectedFlight()), currentPage)
    }

    private fun showFilterDialog() {
        // The dialog opens only when the last result supplied filter options; confirming copies
        // the choices into filterBean and re-queries.
        var filterList: MutableList<FilterEntity> = filterBean.filterList?.toMutableList() ?: mutableListOf()
        if (filterList.isNotEmpty() == true) {
            FlightFilterDialog(context, onConfirm = {
                filterBean.refreshData(it)
                reloadFlights()
            }).showWithFilter(filterBean)
        }
    }

    /**
     * Replaces the date options, waits 200 ms off the main thread, then scrolls on the main thread
     * to centre curDatePostion, giving the new items time to be laid out.
     */
    private fun setDataPickAdapter(dateList: MutableList<Long>, curDatePostion: Int) {
        dateAdapter?.setNewData(dateList)
        //延迟滚动到指定位置
        launch(Dispatchers.IO) {
            delay(200)

            withContext(Dispatchers.Main) {
                centerLayoutManager.smoothScrollToPosition(binding.dateRecycler, RecyclerView.State(), curDatePostion)
            }
        }
    }

    /**
     * Null when queryFlight has no segment at segmentIndex; currentDepartDay turns that into -1
     * and onFlightClick returns early.
     */
    private fun currentSegment(): QueryFlightSegmentBean? {
        return queryFlight!!.getQuerySegment(segmentIndex)
    }

    /**
     * Gives -1 when there is no current segment; this value is passed on to loadDateOptions and
     * the calendar.
     */
    private fun currentDepartDay(): Long {
        return currentSegment()?.departDay ?: -1
    }

    /**
     * Presenter callback; curDatePostion is the strip position to centre.
     */
    override fun showDateOptions(dateList: MutableList<Long>, curDatePostion: Int) {
        setDataPickAdapter(dateList, curDatePostion)
    }

    /*页面跳转要传递参数*/
    private fun nextSegmentDepartDay(): Long {
        // Next segment's departure day, or -1 when there is none; callers check for -1 (or > 0)
        // before using it as an upper bound.
        return queryFlight!!.getQuerySegment(segmentIndex + 1)?.departDay ?: -1
    }

    /**
     * Selection made for the previous segment, sent with every search and with the cabin request.
     */
    private fun previousSelectedFlight(): SelectedFlightBean? {
        return queryFlight?.getSelectedFlight(segmentIndex - 1)
    }

    /**
     * Opens cabin details for a tapped flight. A missing flight number or segment stops here, and
     * an early flight shows earlyTip instead; DepartureTimeChecker then decides whether the
     * callback runs.
     */
    fun onFlightClick(item: FlightInfoEntity?) {
        val querySegment = currentSegment()
        if (StringUtils.isEmpty(item?.getFlightNo()) || item == null || querySegment == null) {
            return
        }
        if (item.isEarlyThanLastFlightArrivalDate() && StringUtils.isNotEmpty(earlyTip)) {
            ToastUtils.showText(earlyTip);
            return
        }

        DepartureTimeChecker.instance.checkTicketChangeTime(context, item.getDepartDateTime(), {
            val cabinQuery = PersonFlightQueryCabinParams(queryFlight, item, filterBean)
            // The cabin params are built from the whole query, so the route codes and date are
            // overwritten here with this segment's values.
            cabinQuery.setSort(filterBean.sort)
            //【！！！】需要重新赋值
            cabinQuery.setDepartCode(querySegment.getCode(1))
            cabinQuery.setArrivalCode(querySegment.getCode(2))
            cabinQuery.setDepartDate(DateHelper.formatMillis(querySegment.departDay))
            previousSelectedFlight()?.let { cabinQuery.setLastSelectedFlight(SelectedBaseFlightParams(it)) }//上一航班
            // Added only when a next segment exists, since the fallback value is -1.
            if (nextSegmentDepartDay() > 0) {
                //下一程去程
                cabinQuery.setBackDepartDate(DateHelper.formatMillis(nextSegmentDepartDay()));
            }
            // Both objects travel as JSON strings together with segmentIndex, so the details page
            // knows which segment it is completing.
            val intent = Intent(context, FlightQueryDetailsPActy::class.java)
            intent.putExtra("flightInfo", JsonUtil.toJson3(item))
            intent.putExtra("queryCabinInfo", JsonUtil.toJson3(cabinQuery))
            intent.putExtra("segmentIndex", segmentIndex)
            startActivity(intent)

        }, 1)

    }

    /*获取前一程去程*/
    private fun prevSegmentDepartDay(): Long {
        // Previous segment's departure day, or 0 when there is none; it is the lower bound for the
        // date strip and the start of the calendar.
        return queryFlight!!.getQuerySegment(segmentIndex - 1)?.departDay ?: 0
    }

    /*多程单程第一段才有*/
    private fun isSingleFirstSegment(): Boolean {
        // True only on segment 1 of a query whose segment type is 1; it changes the calendar's
        // selected time and choice mode, and lets an out-of-range strip day open the calendar.
        return segmentIndex == 1 && (queryFlight?.getSegmentType() == 1)
    }

    /*首次和重新查询都要置顶*/
    private fun resetAndQuery() {
        // Full reset before a new search: the extra header parts are hidden, the list is emptied,
        // paging restarts at 1, and sort -1 matches no branch in applySort, so both sort buttons
        // show neutral text.
        scrollY = 0
        quickFilterContainer?.visibility = View.GONE
        quickFilterStickyLayout?.visibility = View.GONE
        binding.bottomContainer.visibility = View.GONE
        flightAdapter.setNewData(mutableListOf())
        nullView.visibility = View.GONE
        currentPage = 1
        applySort(false, -1)
        // Uses queryFlights rather than filterFlights, with this segment and the previous leg's
        // selection.
        presenter.queryFlights(queryFlight, segmentIndex, previousSelectedFlight())
    }

    /**
     * Takes searchKey and earlyTip from each result and refreshes filterBean, so later filter and
     * load-more calls continue the same search.
     */
    override fun showFlightResult(isSearch: Boolean, flightResult: FlightQueryResult, pageIndex: Int) {
        currentPage = pageIndex
        searchKey = flightResult.searchKey
        earlyTip = flightResult.getEarlyThanLastTripArrivalDateTip()
        filterBean.setFlightFilter(flightResult)

        val list = ArrayList<FlightInfoEntity>()
        val flights = flightAdapter.data
        // Pages after the first keep the rows already shown and append the new ones; page 1
        // replaces them.
        if (pageIndex > 1) {
            list.addAll(flights)
            flightAdapter.loadMoreModule.loadMoreComplete()
        }
        // Connecting flights of this page are appended after its direct flights.
        list.addAll(flightResult.getFlights())
        val connectingFlightList = flightResult.getConnectingFlightList()
        list.addAll(connectingFlightList)

        flightAdapter.setNewData(list)
        //不足一页，即加载完成
        if (flightResult.getFlights().size != 20 && flightAdapter.data.size > 0) {
            // Only direct flights are counted, and 20 counts as a full page. For example, page 2
            // returning 12 direct flights ends load-more, while 20 keeps the footer active.
            flightAdapter.loadMoreModule.loadMoreEnd()
        }
        val flightFilters = flightResult.getFlightFilters() ?: mutableListOf()
        // The bottom sort bar appears only when the result carries filters; the result's sort is
        // then shown without triggering another reload.
        binding.bottomContainer.visibility = TravelUtils.getVisibility(flightFilters.size > 0)
        applySort(false, flightResult.getSort())
        //筛选
        updateFilterUi()
        val filterList = filterBean.filterList ?: mutableListOf()
        // Shows the inline filter block only when there are filter options, then re-measures it
        // after layout for the sticky threshold.
        quickFilterContainer?.visibility = if (filterList.size > 0) View.VISIBLE else View.GONE
        quickFilterAdapter.setNewData(filterBean.quickFilterList?.toMutableList())
        quickFilterContainer?.post { updateQuickFilterPadding() }

        // The empty view covers the list only if the merged list has no rows.
        updateEmptyState()
    }

    /*状态才变化-样式、图标、显示文案*/
    private fun applySort(filter: Boolean, type: Int) {
        // Resets both buttons to neutral, then highlights one: 0 and 1 are earliest and latest
        // departure, 4 and 5 are lowest and highest price. When filter is true it also re-queries.
        filterBean.sort = type
        binding.sortTimeIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color.color_text_0))
        binding.sortTimeText.text = ResourceHelper.getAppString(string.Departure)
        binding.sortTimeText.setTextColor(ContextCompat.getColor(context, color.color_text_0))

        binding.sortPriceIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color.color_text_0))
        binding.sortPriceText.text = ResourceHelper.getAppString(string.Price)
        binding.sortPriceText.setTextColor(ContextCompat.getColor(context, color.color_text_0))
        when (type) {
            0 -> {
                binding.sortTimeIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color.color_theme_300))
                binding.sortTimeText.text = ResourceHelper.getAppString(string.DepartureEarliest)
                binding.sortTimeText.setTextColor(ContextCompat.getColor(context, color.color_theme_300))
            }
            1 -> {
                binding.sortTimeIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color.color_theme_300))
                binding.sortTimeText.text = ResourceHelper.getAppString(string.DepartureLatest)
                binding.sortTimeText.setTextColor(ContextCompat.getColor(context, color.color_theme_300))
            }
            4 -> {
                binding.sortPriceIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color.color_theme_300))
                binding.sortPriceText.text = ResourceHelper.getAppString(string.PriceLowest)
                binding.sortPriceText.setTextColor(ContextCompat.getColor(context, color.color_theme_300))
            }
            5 -> {
                binding.sortPriceIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color.color_theme_300))
                binding.sortPriceText.text = ResourceHelper.getAppString(string.PriceHighest)
                binding.sortPriceText.setTextColor(ContextCompat.getColor(context, color.color_theme_300))
            }
        }
        if (filter) {
            reloadFlights()
        }
    }

    /**
     * Ignores rapid taps; only the two sort buttons are handled.
     */
    override fun onClick(v: View) {
        if (!ClickDebouncer.instance.isRapidClick()) {
            when (v.id) {
                // Each button flips its own pair: time goes from 0 to 1 and from any other value
                // to 0, and price goes from 4 to 5 and from any other value to 4. For example,
                // from sort 4 a time tap gives 0.
                id.ll_sort_time -> applySort(true, if (filterBean.sort == 0) 1 else 0)
                id.ll_sort_price -> applySort(true, if (filterBean.sort == 4) 5 else 4)
            }

        }
    }

    /**
     * Asks for the next page with the same search key and filters; showFlightResult appends it
     * because its pageIndex is above 1.
     */
    override fun onLoadMore() {
        presenter.filterFlights(queryFlight!!.getQuerySegment(segmentIndex), FlightQueryFilterParams(queryFlight, searchKey, filterBean, previousSelectedFlight()), currentPage + 1)
    }

    /**
     * Inline filter button views, assigned in createFilterHead; updateFilterUi skips them while
     * they are null.
     */
    private var filterLayout: LinearLayout? = null
    private var filterText: TextView? = null
    private var filterIcon: ImageView? = null
    private var filterCountText: TextView? = null

    /**
     * Inflates the inline filter header and wires its quick filter row to the shared adapter and
     * scroll listener; the sticky row gets the same listener.
     */
    private fun createFilterHead(): View {
        val view = LayoutInflater.from(context).inflate(layout.p_view_filter_head, null)
        filterLayout = view.findViewById(id.ll_filter)
        filterText = view.findViewById(id.tv_filter)
        filterIcon = view.findViewById(id.iv_filter)
        filterCountText = view.findViewById(id.tv_filter_count)

        val quickFilterRecycler = view.findViewById<RecyclerView>(id.rv_quick_filter)
        quickFilterRecycler.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        quickFilterRecycler.setHasFixedSize(true)
        quickFilterRecycler.isNestedScrollingEnabled = false
        quickFilterRecycler.adapter = quickFilterAdapter

        /*悬浮和列表头部的快捷筛选同步滑动*/
        scrollListener.bind(quickFilterStickyRecycler, quickFilterRecycler)
        quickFilterStickyRecycler?.addOnScrollListener(scrollListener)
        quickFilterRecycler.addOnScrollListener(scrollListener)
        updateFilterUi()
        filterLayout?.setOnClickListener {
            ClickDebouncer.instance.checkRapidClick(onClick = {
                showFilterDialog()
            })
        }
        return view
    }

    /**
     * Styles the inline and sticky filter buttons the same way from filterBean.getFilterCount(); a
     * count above 0 switches both to the highlighted look and shows the number.
     */
    fun updateFilterUi() {
        val filterCount = filterBean.getFilterCount()
        val selected = filterCount > 0
        filterText?.setTextColor(ContextCompat.getColor(context, if (selected) color.color_theme_300 else color.color_hs_600))
        filterIcon?.setImageResource(if (selected) com.base.app.core.R.mipmap.filter_small_red else com.base.app.core.R.mipmap.filter_small)
        filterLayout?.setBackgroundResource(if (selected) drawable.bg_red_304_r_4_2 else drawable.bg_white_r_4)
        filterCountText?.visibility = if (filterCount > 0) View.VISIBLE else View.GONE
        filterCountText?.text = filterCount.toString()

        filterStickyText?.setTextColor(ContextCompat.getColor(context, if (selected) color.color_theme_300 else color.color_hs_600))
        filterStickyIcon?.setImageResource(if (selected) com.base.app.core.R.mipmap.filter_small_red else com.base.app.core.R.mipmap.filter_small)
        filterStickyLayout?.setBackgroundResource(if (selected) drawable.bg_red_304_r_4_2 else drawable.bg_white_r_4)
        filterCountStickyText?.visibility = if (filterCount > 0) View.VISIBLE else View.GONE
        filterCountStickyText?.text = filterCount.toString()
        quickFilterAdapter.setNewData(filterBean.quickFilterList?.toMutableList())
    }

    /**
     * A failed page load keeps the rows already shown and marks load-more as failed; a failed
     * first load shows the empty state.
     */
    override fun showLoadFailed(isLoadMore: Boolean, callback: VoidAction?) {
        if (isLoadMore) {
            flightAdapter.loadMoreModule.loadMoreFail()
        } else {
            updateEmptyState()
        }
    }

    /**
     * The loading layout is padded by the header height after layout, like the empty view.
     */
    override fun setListLoading(isState: Boolean) {
        binding.loadingLayout.visibility = if (isState) View.VISIBLE else View.GONE
        headLayout?.post { updateLoadingPadding() }
    }

    /**
     * Rebuilds the remind area: a tips view is added only when there is at least one travel tip,
     * and the header is then re-measured.
     */
    override fun showRemindResult(remindResult: RemindResult?) {
        remindContainer?.removeAllViews()
        val travelTips = remindResult?.getTravelTips() ?: mutableListOf()
        if (travelTips.size > 0) {
            remindContainer?.addView(HsPriceViewFactory.createRemindHeadView(context, remindResult))
        }
        headLayout?.post { updateEmptyPadding() }
    }

    /**
     * 无航班时展示空视图，有筛选条件时可清除筛选
     * */
    private fun updateEmptyState() {
        // With active filters, the empty view gets an extra action that changes the query's cabin
        // type and runs saveAndReload; without filters it has no extra action.
        if (filterBean.getFilterCount() > 0) {
            nullView.showWithRetry(2, ResourceHelper.getAppString(string.NoAvailableFlight), ResourceHelper.getAppString(string.NoAvailableFlightDesc), {
                queryFlight.cabinType = ""//筛选后重新查询失败也清除机型条件
                saveAndReload()
            }, ResourceHelper.getAppString(string.ClearFilters))
        } else {
            nullView.showWithRetry(2, ResourceHelper.getAppString(string.NoAvailableFlight), ResourceHelper.getAppString(string.NoAvailableFlightDesc))
        }
        // vNullView shows only while quick filter chips exist.
        vNullView.visibility = if (quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE
        nullView.visibility = if (flightAdapter.data.size == 0) View.VISIBLE else View.GONE//列表没有数据再覆盖
        headLayout?.post { updateEmptyPadding() }
    }

    /**
     * Also refreshes headHeight, which the scroll listener reads for the sticky threshold.
     */
    private fun updateEmptyPadding() {
        headHeight = headLayout?.height ?: 0
        emptyViewLayout.setPadding(0, headHeight, 0, 0)
    }

    private fun updateLoadingPadding() {
        headHeight = headLayout?.height ?: 0
        binding.loadingLayout.setPadding(0, headHeight, 0, 0)
    }

    /**
     * Stored for the sticky threshold in the scroll listener.
     */
    private fun updateQuickFilterPadding() {
        quickFilterHeight = quickFilterContainer?.height ?: 0
    }

    override fun createBinding(): PActyFlightQueryListBinding {
        return PActyFlightQueryListBinding.inflate(layoutInflater)
    }

    override fun createPresenter() = FlightQueryListPresenter()
    /**
     * Draws each date option. The current departure day is highlighted, and days before the
     * previous segment's day are greyed out using the same isDayAfter check as the tap handler.
     */
    inner class DateItemAdapter(data: MutableList<Long>) : BaseQuickAdapter<Long, BaseViewHolder>(layout.p_adapter_date_item_new, data) {
        override fun convert(holder: BaseViewHolder, dateMillis: Long) {
            val isOutBounds = DateHelper.isDayAfter(prevSegmentDepartDay(), dateMillis)
            var dateStr = DateHelper.formatLocalized(dateMillis, "MM-dd")
            val weekStr = DateUtils.weekdayOfMillis(dateMillis)
            // The month-day label may be replaced by a title from queryFlight for this segment and
            // the current departure day.
            if (queryFlight != null) {
                dateStr = queryFlight.getDateMdTitle(segmentIndex, dateMillis, currentDepartDay(), dateStr!!)
            }

            holder.setText(id.tv_date, dateStr).setText(id.tv_week, weekStr)
            if (DateHelper.isSameDay(currentDepartDay(), dateMillis)) {
                holder.setBackgroundResource(id.ll_date_container, drawable.bg_red_300_r_4).setTextColor(id.tv_date, ContextCompat.getColor(context, color.white)).setTextColor(id.tv_week, ContextCompat.getColor(context, color.white))
            } else {
                holder.setBackgroundResource(id.ll_date_container, color.transparent).setTextColor(id.tv_date, ContextCompat.getColor(context, if (isOutBounds) color.gray_5 else color.color_hs_600)).setTextColor(id.tv_week, ContextCompat.getColor(context, if (isOutBounds) color.gray_5 else color.color_hs_600))
            }
        }
    }

    /**
     * The calendar starts at the previous segment's day and is based on the current day. The
     * callback writes one day to this segment and refuses days after the next segment; the handler
     * writes a start day to this segment and an end day to the next. Both paths end in
     * saveAndReload.
     */
    private fun openDatePicker() {
        CalendarController.getInstance().reset().setStartTime(prevSegmentDepartDay()).setBaseTime(currentDepartDay()).setCallback { calendarEntity ->
            if (nextSegmentDepartDay() != -1L && DateHelper.isDayAfter(calendarEntity.timeInMillis, nextSegmentDepartDay())) {
                ToastUtils.showResource(string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                return@setCallback
            }
            queryFlight.setQuerySegmentDateIndex(segmentIndex, calendarEntity.timeInMillis)
            saveAndReload()
        }.setSelectedTime(if (isSingleFirstSegment()) nextSegmentDepartDay() else 0).setSingleChoice(isSingleFirstSegment()).setHandler { startDate, endDate ->
            queryFlight!!.setQuerySegmentDateIndex(segmentIndex, startDate.timeInMillis)
            queryFlight!!.setQuerySegmentDateIndex(segmentIndex + 1, endDate.timeInMillis)
            saveAndReload()
        }.show(this, 1)
    }

    /**
     * Persists the query under the key it was read from, reloads the date options for the possibly
     * new day, and starts a fresh search.
     */
    private fun saveAndReload() {
        SettingsStore.put("FlightQueryInfoKey1", queryFlight)
        presenter.loadDateOptions(currentDepartDay())
        resetAndQuery()
    }

    /**
     * Inflates the list header and keeps references to its containers for initData, the remind
     * view and the padding code.
     */
    private fun createHeadView(): View {
        val headView = LayoutInflater.from(context).inflate(layout.p_view_filght_head, null)
        headLayout = headView.findViewById<LinearLayout>(id.ll_head_view)
        remindContainer = headView.findViewById<LinearLayout>(id.ll_head_remind_container)
        tripContainer = headView.findViewById<LinearLayout>(id.ll_head_trip_container)
        quickFilterContainer = headView.findViewById<LinearLayout>(id.ll_head_quick_filter_container)
        return headView
    }
}
