/*
 * Shows the search results for one segment of an international flight query as a list that loads
 * page by page and can be sorted and filtered, and opens the next step when a flight is tapped.
 * initData reads the shared query from SPUtil under "IntlFlightQueryInfo" and starts onRefresh,
 * which calls queryFlights. Sort taps, the filter dialog and load-more call filterFlights with a
 * page number and the current filterList. The presenter replies through getFlightsSuccess or
 * getFlightsFailed, which rebuild the adapter data and update pageIndex, includedTax and
 * filterList. Tapping a flight writes the choice back to the shared query before the next screen
 * starts, and Back removes this segment's choice.
 */
package com.module.unit.melvelin.business.intlFlight

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.flight.FilterEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.intlFlight.QueryIntlSegmentBean
import com.base.app.core.model.entity.intlFlight.SegmentEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.intlflight.IntlQueryParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.calendar.util.DateUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.module.unit.common.widget.dialog.LoadingSpecialDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.intlFlight.adapter.IntlFlightItemNewAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightQuerylistBinding
import com.module.unit.melvelin.dialog.flight.IntlFlightFilterConditionDialog
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightQueryListContract
import com.module.unit.melvelin.mvp.presenter.intlFlight.IntlFlightQueryListPresenter
import com.module.unit.melvelin.util.view.IntlFlightViewBuild
import com.base.app.core.R as CoreR
import com.custom.widget.R as CR

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntlFlightQueryListActivity : BaseMvpActy<ActyIntlFlightQuerylistBinding, IntlFlightQueryListPresenter>(R.layout.acty_intl_flight_querylist), View.OnClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, IntlFlightQueryListContract.View {

    private val llEmpty by bindView<LinearLayout>(R.id.ll_empty)
    private val tvEmptyResult by bindView<TextView>(R.id.tv_message)

    //国际航班搜索信息
    private var intlFlightQuery: QueryIntlBean? = null

    //当前请求的SegmentIndex
    private var curSegmentIndex = 0

    //列表数据
    private val flightItemAdapter: IntlFlightItemNewAdapter by lazy {
        // The RecyclerView gets its layout manager and adapter on the first access to this
        // property, which is in onRefresh during initData. The empty view stays off until a
        // success or failure callback turns it on, so no empty state shows before the first
        // response.
        val adapter = IntlFlightItemNewAdapter(ArrayList())
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setUseEmpty(false)
        binding.rvFlights.layoutManager = LinearLayoutManager(context)
        binding.rvFlights.isNestedScrollingEnabled = false
        binding.rvFlights.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            // Only positions still inside adapter.data reach nextStep.
            if (adapter.data.size > position) {
                nextStep(adapter.getItem(position))
            }
        }
        adapter
    }

    /**
     * This stays null until the first successful response. The screen button returns early while
     * it is null, so the filter dialog cannot open before results exist.
     */
    private var filterList: List<FilterEntity>? = null
    /**
     * This starts from the intent extra. Each success response (as !isDisplayAvgPriceWithoutTax)
     * and each filter dialog result overwrites it.
     */
    private var includedTax = false
    /**
     * These are the sort codes that initSort sets: 0 direct flights, 1 earliest departure, 2
     * latest, 7 lowest price, 8 highest price.
     */
    private var filterSort = 0
    /**
     * This is the last page loaded. It is reset to 1 before each new query, onLoadMore asks for
     * pageIndex + 1, and only a success callback stores the page that was returned.
     */
    private var pageIndex = 0
    private var sortBoolean = false
    private var travelRank: TravelRankResult? = null
    /**
     * The current remind header is kept so that showRemind can remove it before it adds a
     * replacement.
     */
    private var headRemindView: View? = null

    //加载框
    private val loadingSpecial by lazy {
        val dialog = LoadingSpecialDialog(context)
        // The dialog's loading listener closes the whole screen.
        dialog.setLoadingListener { finish() }
        dialog.setDialogLabel(1)
        dialog
    }

    override fun createBinding() = ActyIntlFlightQuerylistBinding.inflate(layoutInflater)

    override fun createPresenter() = IntlFlightQueryListPresenter()

    /**
     * hideLoading runs in both branches, after the special dialog is shown or dismissed.
     */
    override fun customloading(isShow: Boolean) {
        if (isShow) {
            loadingSpecial.show()
        } else {
            loadingSpecial.dismiss()
        }
        hideLoading()
    }

    override fun initEvent() {
        super.initEvent()
        // The containers stay hidden until there is data: initData shows the segment container
        // when earlier segments exist, and the first success shows the top container.
        llEmpty.visibility = View.GONE
        binding.llSegmentContainer.visibility = View.GONE
        binding.llTopContainer.visibility = View.GONE
        binding.llDirectFlight.setOnClickListener(this)
        binding.llTime.setOnClickListener(this)
        binding.llPrice.setOnClickListener(this)
        binding.llScreen.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(CR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(CR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // The first tap fetches the travel standard with isShow = true, so the dialog opens when
        // it arrives. Later taps reuse the cached travelRank.
        binding.topBarContainer.setRightClickListener {
            if (travelRank == null) mPresenter.getFlightTravelStandard(true)
            else TravelRankDialog(context as Activity, travelRank).build(1)
        }
    }

    /**
     * This returns null when no query is loaded. Otherwise it looks up curSegmentIndex, which
     * defaults to 1 when the intent has no value.
     */
    private fun getCurQuerySegment(): QueryIntlSegmentBean? {
        return if (intlFlightQuery != null) intlFlightQuery!!.getQuerySegment(curSegmentIndex) else null
    }

    override fun initData() {
        includedTax = IntentHelper.getBoolean(intent, "includedTax", false)
        curSegmentIndex = IntentHelper.getInt(intent, "segmentIndex", 1)
        // The stored query is rebuilt from only its segmentType, querySegmentList and
        // originOrderID, and saved again before the normal read below.
        if (IntentHelper.getBoolean(intent, "isBeOverdue", false)) {
            val query = SPUtil.get("IntlFlightQueryInfo", QueryIntlBean())
            val queryInfo = QueryIntlBean(query.segmentType, query.querySegmentList).apply { originOrderID = query.originOrderID }
            SPUtil.put("IntlFlightQueryInfo", queryInfo)
        }
        intlFlightQuery = SPUtil.get("IntlFlightQueryInfo", QueryIntlBean())
        val travelType = SPUtil.getTravelType()
        val segment = getCurQuerySegment()
        binding.topBarContainer.setTitle(segment?.cityNameTitle ?: "")
        // The travel standard button and the fetch at the end of initData both depend on
        // travelType being 0.
        binding.topBarContainer.setRightTextVisibility(if (travelType == 0) View.VISIBLE else View.GONE)
        binding.tvPriceTitle.text = intlFlightQuery?.getPriceTitle(context, includedTax) ?: ""
        MyLog.i("当前下标请求segmentIndex=$curSegmentIndex")
        // The title and price title above were computed while the query might still be null. After
        // this fallback, the !! reads and the requests below always have an object.
        if (intlFlightQuery == null) intlFlightQuery = QueryIntlBean()
        binding.llSegmentContainer.removeAllViews()
        for (i in 0 until intlFlightQuery!!.querySegmentList.size) {
            // This adds the segments before the current one. For example, with curSegmentIndex =
            // 3, list indices 0 and 1 are added and index 2 is skipped.
            if (i < curSegmentIndex - 1) {
                val segment = intlFlightQuery!!.querySegmentList[i]
                binding.llSegmentContainer.addView(IntlFlightViewBuild.buildSegmentQueryView(context, intlFlightQuery!!.segmentType, segment))
                binding.llSegmentContainer.visibility = View.VISIBLE
            }
        }
        binding.tvIndex.text = curSegmentIndex.toString()
        // segment was read before the fallback, so it can still be null here, and then the route
        // name and date are cleared.
        if (intlFlightQuery == null || segment == null) {
            binding.tvRouteName.text = ""
            binding.tvRouteTime.text = ""
        } else {
            binding.tvRouteName.text = ResUtils.getStrX(CoreR.string.Select_x, HsUtil.getSegmentTitle(intlFlightQuery!!.segmentType, segment.segmentIndex, true))
            binding.tvRouteTime.text = StrUtil.appendTo(DateUtils.convertToStr(segment.departDay, "MM月dd日"), " ", DateUtils.getWeekStr(segment.departDay))
        }
        onRefresh()
        if (travelType == 0) mPresenter.getFlightTravelStandard(false)
    }

    /**
     * This starts a new page-1 filter request with the current sort and filterList, after clearing
     * the list. Sort taps and the filter dialog use it.
     */
    private fun filterWebDataFlights() {
        flightItemAdapter.setIncludedTax(includedTax)
        flightItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE
        pageIndex = 1
        mPresenter.filterFlights(IntlQueryParams(intlFlightQuery, curSegmentIndex, filterSort, includedTax), pageIndex, filterList)
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        // Both pull-to-refresh and initData run this path. The spinner is cleared at once.
        flightItemAdapter.setIncludedTax(includedTax)
        flightItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        // After a refresh sortBoolean is false, so the first tap on time or price flips it to true
        // and asks for 1 (earliest) or 7 (lowest). The flag is shared by both buttons.
        sortBoolean = false
        // needfilter = false resets the sort to the direct-flight highlight without sending a
        // second request alongside queryFlights.
        initSort(false, 0)
        mPresenter.queryFlights(IntlQueryParams(intlFlightQuery, curSegmentIndex, filterSort, includedTax), intlFlightQuery)
    }

    override fun onLoadMore() {
        // pageIndex is not changed here; it moves forward only when getFlightsSuccess receives the
        // page.
        mPresenter.filterFlights(IntlQueryParams(intlFlightQuery, curSegmentIndex, filterSort, includedTax), pageIndex + 1, filterList)
    }

    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.ll_direct_flight -> {
                // Resetting the shared flag makes the next time or price tap start again with code
                // 1 or 7.
                sortBoolean = false
                initSort(true, 0)
            }
            R.id.ll_time -> {
                sortBoolean = !sortBoolean
                // Because the flag is shared, a time tap that yields 1 sets it to true, and a
                // price tap right after flips it back to false and sends 8 (highest) instead of 7.
                initSort(true, if (sortBoolean) 1 else 2)
            }
            R.id.ll_price -> {
                sortBoolean = !sortBoolean
                initSort(true, if (sortBoolean) 7 else 8)
            }
            R.id.ll_screen -> {
                if (filterList == null || binding.refreshLayout == null) return
                // The callback stores the new filters and tax flag, updates the filter icon and
                // the price title, and then reloads from page 1.
                IntlFlightFilterConditionDialog(context as Activity, filterList, includedTax) { it, isFilter, tax ->
                    filterList = it
                    includedTax = tax
                    binding.ivScreen.setImageResource(if (isFilter) CoreR.mipmap.filter_red else CoreR.mipmap.filter)
                    binding.tvScreen.setTextColor(ContextCompat.getColor(context, if (isFilter) CR.color.red_0 else CR.color.text_default))
                    binding.tvPriceTitle.text = intlFlightQuery?.getPriceTitle(context, tax) ?: ""
                    filterWebDataFlights()
                }.build()
            }
            else -> {}
        }
    }

    /**
     * All three buttons are first reset to gray, and then only the one that matches sortType is
     * highlighted. A code outside 0, 1, 2, 7 and 8 leaves all of them gray but is still stored in
     * filterSort.
     */
    private fun initSort(needfilter: Boolean, sortType: Int) {
        filterSort = sortType
        binding.ivDirectFlight.setImageResource(CoreR.mipmap.nonstop)
        binding.tvDirectFlight.setTextColor(ContextCompat.getColor(context, CR.color.gray_0))
        binding.ivTime.setImageResource(CoreR.mipmap.sort_time)
        binding.tvTime.text = resources.getString(CoreR.string.Departure)
        binding.tvTime.setTextColor(ContextCompat.getColor(context, CR.color.gray_0))
        binding.ivPrice.setImageResource(CoreR.mipmap.sort_price)
        binding.tvPrice.text = resources.getString(CoreR.string.Price)
        binding.tvPrice.setTextColor(ContextCompat.getColor(context, CR.color.gray_0))
        when (sortType) {
            0 -> {
                binding.ivDirectFlight.setImageResource(CoreR.mipmap.nonstop_red)
                binding.tvDirectFlight.setTextColor(ContextCompat.getColor(context, CR.color.red_0))
            }
            1 -> {
                binding.ivTime.setImageResource(CoreR.mipmap.sort_time_red)
                binding.tvTime.text = resources.getString(CoreR.string.DepartureEarliest)
                binding.tvTime.setTextColor(ContextCompat.getColor(context, CR.color.red_0))
            }
            2 -> {
                binding.ivTime.setImageResource(CoreR.mipmap.sort_time_red)
                binding.tvTime.text = resources.getString(CoreR.string.DepartureLatest)
                binding.tvTime.setTextColor(ContextCompat.getColor(context, CR.color.red_0))
            }
            7 -> {
                binding.ivPrice.setImageResource(CoreR.mipmap.sort_price_red)
                binding.tvPrice.text = resources.getString(CoreR.string.PriceLowest)
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, CR.color.red_0))
            }
            8 -> {
                binding.ivPrice.setImageResource(CoreR.mipmap.sort_price_red)
                binding.tvPrice.text = resources.getString(CoreR.string.PriceHighest)
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, CR.color.red_0))
            }
        }
        if (needfilter) filterWebDataFlights()
    }

    /**
     * 返回航班数据
     */
    override fun getFlightsSuccess(intlFlightResult: IntlFlightQueryResult?, pageIndex: Int) {
        // A null result is treated as an empty one, so the list and empty view still update.
        val flightResult = intlFlightResult ?: IntlFlightQueryResult()
        binding.llTopContainer.visibility = View.VISIBLE
        this.pageIndex = pageIndex
        includedTax = !flightResult.isDisplayAvgPriceWithoutTax
        filterList = flightResult.intlFlightFilters
        val items: MutableList<SegmentEntity> = ArrayList()
        // Pages after the first are appended to the rows already shown. Page 1 replaces them.
        if (pageIndex > 1) {
            items.addAll(flightItemAdapter.data)
            flightItemAdapter.loadMoreModule.loadMoreComplete()
        }
        items.addAll(flightResult.segments)
        flightItemAdapter.setIncludedTax(includedTax)
        flightItemAdapter.setNewData(items)
        // Any page whose size is not 20 ends load-more, if rows exist. For example, 20 rows
        // followed by a second page of 12 gives 32 rows and no further load-more.
        if (flightResult.segments.size != 20 && flightItemAdapter.data.size > 0) {
            flightItemAdapter.loadMoreModule.loadMoreEnd()
        }
        MyLog.i(flightResult.segments.size.toString() + "航班=" + flightItemAdapter.data.size)
        llEmpty.visibility = HsUtil.getVisibility(flightItemAdapter.data.size == 0)
        tvEmptyResult.text = flightResult.noMatchFlightsTip
        flightItemAdapter.setUseEmpty(true)
        // The filter icon and label turn red when the response reports an active filter for the
        // current tax setting.
        binding.ivScreen.setImageResource(if (flightResult.isHaveFilter(includedTax)) CoreR.mipmap.filter_red else CoreR.mipmap.filter)
        binding.tvScreen.setTextColor(ContextCompat.getColor(context, if (flightResult.isHaveFilter(includedTax)) CR.color.red_0 else CR.color.text_default))
    }

    override fun getFlightsFailed(isLoadMore: Boolean) {
        // A failed load-more keeps the loaded pages. Otherwise the list is cleared and the empty
        // layout shown.
        if (isLoadMore) {
            flightItemAdapter.loadMoreModule.loadMoreFail()
            return
        }
        flightItemAdapter.setUseEmpty(true)
        flightItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.VISIBLE
    }

    override fun showRemind(remindResult: RemindResult?) {
        // The old header is removed at once, so no remind header shows during the delay.
        if (headRemindView != null) {
            flightItemAdapter.removeHeaderView(headRemindView!!)
        }
        //新的提醒数据200毫秒后再显示
        headRemindView = HsViewBuild.buildHeadRemindView(context as Activity, remindResult)
        // The delay runs on the IO dispatcher, and the header is added after returning to the
        // launching context. The view added is whatever headRemindView holds when the delay ends.
        launch {
            withContext(Dispatchers.IO) {
                delay(200)
            }
            flightItemAdapter.addHeaderView(headRemindView!!)
        }
    }

    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?, isShow: Boolean) {
        this.travelRank = travelRank
        // The result is always cached, but the dialog opens only for a request made from the top
        // bar button.
        if (isShow && travelRank != null) TravelRankDialog(context as Activity, this.travelRank).build(1)
    }

    override fun isFinishOnBackPressed(): Boolean {
        // This clears the choice for this segment from the in-memory query before the screen
        // closes.
        intlFlightQuery?.removeSelectIntlFlightIndex(curSegmentIndex)
        finish()
        return false
    }

    /**
     * 下一步
     */
    private fun nextStep(segment: SegmentEntity?) {
        // The choice is stored in the query and the whole query is saved under
        // "IntlFlightQueryInfo", which the next screen's initData reads.
        if (intlFlightQuery == null || segment == null) return
        val intent = Intent()
        intlFlightQuery?.setSelectIntlFlightIndex(segment, curSegmentIndex)
        SPUtil.put("IntlFlightQueryInfo", intlFlightQuery)
        // If isNext is true, another list screen opens for curSegmentIndex + 1. Otherwise the
        // details screen opens. includedTax is passed on in both cases.
        if (intlFlightQuery!!.isNext(curSegmentIndex)) {
            intent.setClass(context, IntlFlightQueryListActivity::class.java)
            intent.putExtra("segmentIndex", curSegmentIndex + 1)
        } else {
            intent.setClass(context, IntlFlightQueryDetailsActivity::class.java)
        }
        intent.putExtra("includedTax", includedTax)
        startActivity(intent)
    }

}
