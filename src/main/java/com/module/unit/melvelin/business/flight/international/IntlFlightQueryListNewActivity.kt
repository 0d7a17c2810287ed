/*
 * Lists the international flights for one segment of a multi-segment search and lets the user pick
 * one. The shared search lives in SPUtil under "IntlFlightQueryInfo". initData reads the intent
 * extras, builds a header showing the segments already chosen, then onRefresh starts the query.
 * Results come back through the contract's view callbacks (getFlightsSuccess, getFlightsFailed,
 * showRemind). Sorting, the filter dialog and load-more all request pages through filterFlights.
 * Picking a flight saves it into the shared search and opens either this screen again for the next
 * segment or the details screen; going back removes the current segment's selection.
 */
package com.module.unit.melvelin.business.flight.international

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightSegmentEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.intlflight.IntlQueryParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.flight.adapter.IntlFlightItemNewAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightQuerylistBinding
import com.module.unit.melvelin.dialog.flight.IntlFlightFilterConditionDialog
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightQueryListContract
import com.module.unit.melvelin.mvp.presenter.flight.intlFlight.IntlFlightQueryListPresenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.internal.CancelAdapt

/**
 * 国际机票航班列表
 */
class IntlFlightQueryListNewActivity : BaseMvpActy<ActyIntlFlightQuerylistBinding, IntlFlightQueryListPresenter>(R.layout.acty_intl_flight_querylist),
    View.OnClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
    IntlFlightQueryListContract.View, CancelAdapt {
    /**
     * Views for the empty state, bound through bindView; initEvent hides llEmpty, and
     * getFlightsSuccess shows it when the adapter holds no flights.
     */
    private val llEmpty: LinearLayout by bindView(R.id.ll_empty)
    private val vEmpty: View by bindView(R.id.v_empty)
    private val tvEmptyTitle: TextView by bindView(com.base.app.core.R.id.tv_empty_title)
    private val tvEmptyResult: TextView by bindView(com.base.app.core.R.id.tv_empty_message)
    /**
     * The last page loaded. It is set to 1 when the list is reset and afterwards taken only from
     * the page number passed to getFlightsSuccess, so a failed load-more leaves it unchanged.
     */
    private var pageIndex = 0

    /**
     * 查询接口的参数
     */
    private val queryFlight by lazy { SPUtil.get("IntlFlightQueryInfo", QueryIntlBean()) }

    /**
     * 是否是含税的页面
     */
    private var includedTax = false

    /**
     * Filter options from the last successful response; while this is still null, the filter
     * button does nothing.
     */
    private var filterList: List<FilterEntity>? = null
    private var llheadRemindContainer: LinearLayout? = null
    internal var llHeadFlightContainer: LinearLayout? = null

    /**
     * Header views filled by buildHeadCommonView; they are written through safe calls from
     * initData, showRemind and the filter callback.
     */
    private var tvHeadDepartTime: TextView? = null
    private var llHeadTitle: LinearLayout? = null
    private var tvHeadTax: TextView? = null

    override fun createBinding() = ActyIntlFlightQuerylistBinding.inflate(layoutInflater)

    override fun createPresenter() = IntlFlightQueryListPresenter()

    /**
     * Vertical scroll added up from the scroll listener. It is reset to 0 whenever the list is
     * cleared, so the count starts again from the top.
     */
    private var totalDy = 0
    /**
     * Combined height of the remind and chosen-segment header blocks; once the scroll passes it,
     * the sticky top bar appears. It is computed in initData and computed again in showRemind
     * after reminders are added.
     */
    private var overDateHeight = 0

    /**
     * One-based: the intent default is 1, and nextStep passes the current index plus 1 to the next
     * screen.
     */
    private var curSegmentIndex = 0 //本次请求的下标(默认从第一段开始)
    /**
     * Sort code sent in IntlQueryParams: 0 is direct flights, 1 earliest departure, 2 latest
     * departure, 7 lowest price and 8 highest price, going by the labels that initSort sets.
     */
    private var filterSort = 0

    /**
     * Created lazily. The first access (addHeaderView in initEvent) also attaches the adapter and
     * a LinearLayoutManager to rvFlights, so that access is what wires up the list.
     */
    private val flightItemAdapter: IntlFlightItemNewAdapter by lazy {
        IntlFlightItemNewAdapter(ArrayList()).apply {
            loadMoreModule.setOnLoadMoreListener(this@IntlFlightQueryListNewActivity)
            //启用空布局
            setHeaderWithEmptyEnable(true)
            // Fast double taps are ignored so that one tap cannot open the next screen twice.
            setOnItemClickListener { adapter1, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener

                // Checks the position against the data size before reading the item.
                if (adapter1.data.size > position) {
                    nextStep(getItem(position))
                }
            }

            binding.rvFlights.run {
                layoutManager = LinearLayoutManager(this@IntlFlightQueryListNewActivity.context)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    /**
     *重写显示加载弹窗方法
     */
    override fun customloading(isShow: Boolean) {
        // The top container is shown together with the loader, so the sticky bar stays visible
        // while a request is running.
        binding.sdlTopContainer.isVisible = isShow
        binding.llLoading.isVisible = isShow
    }

    /**
     * Hides the empty views and the bottom filter bar until the first result arrives, then wires
     * the sort and filter buttons, pull-to-refresh, the travel-standard button, the header view
     * and the scroll tracking.
     */
    override fun initEvent() {
        super.initEvent()
        llEmpty.isVisible = false
        vEmpty.isVisible = false
        binding.llBottomContainer.isVisible = false

        binding.llDirectFlight.setOnClickListener(this)
        binding.llTime.setOnClickListener(this)
        binding.llPrice.setOnClickListener(this)
        binding.llScreen.setOnClickListener(this)

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.size = SwipeRefreshLayout.DEFAULT

        binding.ibvTravelStandard.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { mPresenter.getFlightTravelStandard(queryFlight) }
        }

        // Building the header here fills the header view fields that initData, showRemind and the
        // filter dialog later write into.
        flightItemAdapter.addHeaderView(buildHeadCommonView())

        binding.rvFlights.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                val b = binding.llLoading.isVisible //是否加载中
                // Example: with overDateHeight 300 and totalDy 320 the bar is shown; scrolling
                // back to 250 hides it again unless loading is in progress.
                binding.sdlTopContainer.isVisible = totalDy > overDateHeight || b
            }
        })
    }

    private fun buildHeadCommonView(): View {
        // Inflated without a parent because the adapter takes ownership of the header view.
        val headView = LayoutInflater.from(context).inflate(R.layout.layout_head_intl_flight, null)


        llheadRemindContainer = headView.findViewById(R.id.ll_head_remind_container)
        llHeadFlightContainer = headView.findViewById(R.id.ll_head_flight_container)
        tvHeadDepartTime = headView.findViewById(R.id.tv_head_depart_time)
        llHeadTitle = headView.findViewById(R.id.ll_head_title)
        tvHeadTax = headView.findViewById(R.id.tv_head_tax)

        llheadRemindContainer?.removeAllViews()
        llHeadFlightContainer?.removeAllViews()

        return headView
    }

    private fun getCurQuerySegment(): QueryIntlSegmentBean? {
        // Reads the segment for the one-based curSegmentIndex from the shared search.
        return queryFlight.getQuerySegment(curSegmentIndex)
    }

    override fun initData() {
        includedTax = IntentHelper.getBoolean(intent, "includedTax", false)
        curSegmentIndex = IntentHelper.getInt(intent, "segmentIndex", 1)
        val routeType = queryFlight?.routeType ?: 0


        binding.tvTagTitle.text = "$curSegmentIndex. "
        // The numbered tag ("2. ") appears only for routeType 2; routeType 1 gets its own arrow
        // icon, and every other type shares the second icon.
        binding.tvTagTitle.isVisible = routeType == 2
        binding.ivTagTitle.setImageResource(
            if (routeType == 1) com.lib.app.core.R.mipmap.arrow_trip_type_5
            else com.lib.app.core.R.mipmap.arrow_trip_type_3
        )

        // Both city labels come from this segment: city 1 is the departure and city 2 the arrival,
        // with the change-title key added to the arrival.
        var curQuerySegment = getCurQuerySegment()

        binding.tvDepartCity.text = curQuerySegment?.getCityName(1)
        binding.tvArriveCity.text = StrUtil.appendTo(curQuerySegment?.getCityName(2), queryFlight.getChangeTitleKey())

        binding.ibvTravelStandard.visibility = HsUtil.getVisibility(queryFlight.travelType)
        tvHeadTax?.text = queryFlight?.getPriceTitle(includedTax) ?: ""
        binding.tvTopTax.text = queryFlight?.getPriceTitle(includedTax) ?: ""
        MyLog.i("当前下标请求segmentIndex=$curSegmentIndex")


        val querySegmentList = queryFlight.querySegmentList ?: ArrayList()
        val routeType1 = queryFlight.routeType
        if (querySegmentList.size > 0) {
            llHeadFlightContainer?.isVisible = true
            llHeadFlightContainer?.removeAllViews()
            for ((index, querySegment) in querySegmentList.withIndex()) {
                // Adds only the segments before the current one. Example: with curSegmentIndex 3,
                // indices 0 and 1 are shown as already chosen.
                if (index < curSegmentIndex - 1) {
                    llHeadFlightContainer?.addView(buildHeadFlightView(querySegment, routeType1))
                }
            }
        }

        val strX = ResUtils.getStrX(com.base.app.core.R.string.Select_x, HsUtil.getRouteName(routeType, curSegmentIndex))

        binding.tvDepartTime.text = ResUtils.subColon(strX, curQuerySegment?.getYMDWeek() ?: "")
        tvHeadDepartTime?.text = ResUtils.subColon(strX, curQuerySegment?.getYMDWeek() ?: "")

        // Measured before any reminders arrive; showRemind measures again once they are added.
        overDateHeight = SizeUtils.getHeight(llheadRemindContainer) + SizeUtils.getHeight(llHeadFlightContainer)
        // 等头部布局完成后，按已选航段高度下移空布局
        launch(Dispatchers.IO) {
            // Waits 500 ms off the main thread, then applies the padding on Main, giving the
            // header time to lay out so its height is no longer 0.
            delay(500)
            withContext(Dispatchers.Main) {
                llEmpty.setPadding(0, llHeadFlightContainer?.height ?: 0, 0, 0)
            }
        }

        // Starts the first search for this segment.
        onRefresh()
    }

    /**
     * 创建往返行程已选项
     */
    private fun buildHeadFlightView(querySegment: QueryIntlSegmentBean, routeType: Int): View {
        val views = LayoutInflater.from(context).inflate(R.layout.view_flight_query_head, null)
        val tvTag = views.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = views.findViewById<TextView>(R.id.tv_flight_info)

        tvTag.text = HsUtil.getRouteName(routeType, querySegment.segmentIndex)


        tvFlightInfo.text = querySegment.getSegmentHeadInfo()

        return views
    }

    /**
     * Clears the list and scroll state, then asks for page 1 through filterFlights. It keeps the
     * current sort, filters and tax flag, unlike onRefresh, which resets the sort and calls
     * queryFlights.
     */
    private fun filterWebDataFlights() {
        totalDy = 0
        binding.sdlTopContainer.isVisible = false
        flightItemAdapter.setIncludedTax(includedTax)
        flightItemAdapter.setNewData(ArrayList())
        llEmpty.isVisible = false
        pageIndex = 1

        mPresenter.filterFlights(IntlQueryParams(queryFlight, curSegmentIndex, filterSort, includedTax), pageIndex, filterList)
    }

    /**
     * 搜索航班
     */
    override fun onRefresh() {
        totalDy = 0
        binding.sdlTopContainer.isVisible = false
        flightItemAdapter.setIncludedTax(includedTax)
        flightItemAdapter.setNewData(ArrayList())
        llEmpty.isVisible = false
        // The swipe spinner is stopped at once; the loader shown by customloading covers the
        // request instead.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1

        // Puts the sort back to 0 with needfilter false, so no second request is sent before
        // queryFlights.
        initSort(false, 0)

        mPresenter.queryFlights(IntlQueryParams(queryFlight, curSegmentIndex, filterSort, includedTax), queryFlight)
    }

    override fun onLoadMore() {
        // Asks for the next page with the current sort and filters; pageIndex moves forward only
        // when getFlightsSuccess reports the page.
        mPresenter.filterFlights(IntlQueryParams(queryFlight, curSegmentIndex, filterSort, includedTax), pageIndex + 1, filterList)
    }

    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.ll_direct_flight -> initSort(true, 0)

            // Toggles the time sort: from 0, 2 or 7 it goes to 1 (earliest), and from 1 it goes to
            // 2 (latest).
            R.id.ll_time -> initSort(true, if (filterSort != 1) 1 else 2)

            // Toggles the price sort: 7 goes to 8 (highest), and any other code goes to 7
            // (lowest).
            R.id.ll_price -> initSort(true, if (filterSort == 7) 8 else 7)

            R.id.ll_screen -> {
                // The dialog is offered only after a response has supplied filter options.
                if (filterList != null) {
                    IntlFlightFilterConditionDialog(context, filterList, includedTax
                    ) { list: List<FilterEntity?>?, addSelectFlag: Boolean, includedTax1: Boolean ->
                        filterList = StrUtil.buildList(list)
                        includedTax = includedTax1
                        val color = ContextCompat.getColor(context, if (addSelectFlag) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0)
                        binding.ivScreen.imageTintList = ColorStateList.valueOf(color)
                        binding.tvScreen.setTextColor(color)

                        tvHeadTax?.text = queryFlight.getPriceTitle(includedTax)
                        binding.tvTopTax.text = queryFlight.getPriceTitle(includedTax)
                        filterWebDataFlights()
                    }.build()
                }
            }
        }
    }

    /**
     * First paints all three sort buttons as unselected, then highlights the one matching
     * sortType; a code outside 0, 1, 2, 7 or 8 leaves none highlighted.
     */
    private fun initSort(needfilter: Boolean, sortType: Int) {
        filterSort = sortType

        binding.ivDirectFlight.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_text_0))
        binding.tvDirectFlight.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))
        binding.ivTime.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_text_0))
        binding.tvTime.text = ResUtils.getStr(com.base.app.core.R.string.Departure)
        binding.tvTime.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))
        binding.ivPrice.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_text_0))
        binding.tvPrice.text = ResUtils.getStr(com.base.app.core.R.string.Price)
        binding.tvPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))
        when (sortType) {
            0 -> {
                binding.ivDirectFlight.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
                binding.tvDirectFlight.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
            }

            1 -> {
                binding.ivTime.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
                binding.tvTime.text = ResUtils.getStr(com.base.app.core.R.string.DepartureEarliest)
                binding.tvTime.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
            }

            2 -> {
                binding.ivTime.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
                binding.tvTime.text = ResUtils.getStr(com.base.app.core.R.string.DepartureLatest)
                binding.tvTime.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
            }

            7 -> {
                binding.ivPrice.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
                binding.tvPrice.text = ResUtils.getStr(com.base.app.core.R.string.PriceLowest)
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
            }

            8 -> {
                binding.ivPrice.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
                binding.tvPrice.text = ResUtils.getStr(com.base.app.core.R.string.PriceHighest)
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
            }
        }

        // Only user taps pass true; onRefresh passes false because it sends its own query.
        if (needfilter) {
            filterWebDataFlights()
        }
    }

    override fun getFlightsSuccess(intlFlightResult: IntlFlightQueryResult?, pageIndex: Int) {
        val flightResult: IntlFlightQueryResult = intlFlightResult ?: IntlFlightQueryResult()
        // Takes the page number from the callback so that onLoadMore asks for the page after it.
        this@IntlFlightQueryListNewActivity.pageIndex = pageIndex
        // The server flag decides the tax mode, which replaces any choice made in the filter
        // dialog.
        includedTax = !flightResult.isDisplayAvgPriceWithoutTax
        filterList = flightResult.intlFlightFilters


        val list: MutableList<IntlFlightSegmentEntity> = ArrayList()
        // Pages after the first keep the current rows and add the new ones; page 1 replaces the
        // list.
        if (pageIndex > 1) {
            list.addAll(flightItemAdapter.data)
            flightItemAdapter.loadMoreModule.loadMoreComplete()
        }

        list.addAll(flightResult.getSegments())
        flightItemAdapter.setIncludedTax(includedTax)
        flightItemAdapter.setNewData(list)

        // Loading more stops whenever a page does not hold exactly 20 flights, as long as the list
        // is not empty. Example: a page of 12 ends paging, while a page of 20 lets the user scroll
        // for more.
        if (flightResult.getSegments().size != 20 && flightItemAdapter.data.size > 0) {
            flightItemAdapter.loadMoreModule.loadMoreEnd()
        }

        MyLog.i("${flightResult.segments.size}航班=${flightItemAdapter.data.size}")

        llEmpty.isVisible = flightItemAdapter.data.size == 0
        tvEmptyTitle.text = ResUtils.getStr(com.base.app.core.R.string.NoAvailableFlight)
        // The server's no-match tip is used when present; otherwise the default description is
        // shown.
        tvEmptyResult.text = if (StrUtil.isEmpty(flightResult.noMatchFlightsTip)) ResUtils.getStr(com.base.app.core.R.string.NoAvailableFlightDesc) else flightResult.noMatchFlightsTip
        flightItemAdapter.setUseEmpty(true)

        //是否有筛选项
        binding.llBottomContainer.visibility = HsUtil.getVisibility((flightResult.intlFlightFilters ?: ArrayList()).size > 0)
        // The filter button is tinted when the result reports active filters for the current tax
        // mode.
        val color = ContextCompat.getColor(context, if (flightResult.isHaveFilter(includedTax)) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0)
        binding.ivScreen.imageTintList = ColorStateList.valueOf(color)
        binding.tvScreen.setTextColor(color)
    }

    override fun getFlightsFailed(isLoadMore: Boolean) {
        // Only load-more failures are reported to the adapter; a failed first page leaves the
        // cleared list and the empty view as they were.
        if (isLoadMore) flightItemAdapter.loadMoreModule.loadMoreFail()
    }

    override fun showRemind(remindResult: RemindResult?) {
        // Clears any earlier reminder before adding the new one; vEmpty is shown only when there
        // are travel tips.
        llheadRemindContainer?.removeAllViews()

        val travelTips: List<RemindEntity> = remindResult?.travelTips ?: ArrayList()
        vEmpty.isVisible = travelTips.size > 0
        if (travelTips.size > 0) {
            llheadRemindContainer?.addView(HsViewTools.buildHeadRemindViewNew(context, remindResult))
        }
        // The reminder changes the header height, so the sticky-bar threshold is measured again.
        overDateHeight = SizeUtils.getHeight(llheadRemindContainer) + SizeUtils.getHeight(llHeadFlightContainer)
    }

    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?) {
        TravelRankDialog(context, travelRank).build(1)
    }

    override fun isFinishOnBackPressed(): Boolean {
        // Removes this segment's pick from the shared search before closing, so the previous
        // screen's header does not show it.
        queryFlight?.removeSelectIntlFlightIndex(curSegmentIndex)
        finish()
        return false
    }

    /*处理机票下个动作*/
    private fun nextStep(segment: IntlFlightSegmentEntity?) {
        if (segment != null) {
            val intent = Intent()

            // Records the chosen flight for this segment and saves the whole search to SPUtil,
            // where the next screen's lazy queryFlight reads it.
            queryFlight?.setSelectIntlFlightIndex(segment, curSegmentIndex)
            SPUtil.put("IntlFlightQueryInfo", queryFlight)

            // If another segment follows, this screen opens again with the next index; otherwise
            // the details screen opens. The tax flag is passed to either one.
            val next = queryFlight.isNext(curSegmentIndex)
            if (next) {
                intent.setClass(context, IntlFlightQueryListNewActivity::class.java)
                intent.putExtra("segmentIndex", curSegmentIndex + 1)
            } else {
                intent.setClass(context, IntlFlightQueryDetailsNewActivity::class.java)
            }
            intent.putExtra("includedTax", includedTax)
            startActivity(intent)
        }
    }

}
