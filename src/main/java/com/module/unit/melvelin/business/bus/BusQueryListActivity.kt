/*
 * Shows the bus routes matching a stored search and lets the user change the date, sort, filter,
 * page through results and open a route for booking. The search criteria are read from SPUtil
 * under "BusQuery" and written back whenever the date changes. User actions call
 * BusQueryListPresenter. Its callbacks (getBusListSuccess, setDateSuccess,
 * getBusTravelStandardSuccess) refill the route list, the horizontal date strip header and the
 * sort and filter bar. Paging, sort code, filter list and search key are kept in fields between
 * requests, and each result overwrites them.
 */
package com.module.unit.melvelin.business.bus

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.bus.BusQueryBean
import com.base.app.core.model.entity.bus.BusQueryResult
import com.base.app.core.model.entity.bus.BusRouteEntity
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.bus.BusQueryFilterParams
import com.base.app.core.model.params.bus.BusQueryBaseParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.unit.common.widget.dialog.LoadingSpecialDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.bus.adapter.BusItemAdapter
import com.module.unit.melvelin.databinding.ActyBusQueryListBinding
import com.module.unit.melvelin.dialog.bus.BusFilterConditionDialog
import com.module.unit.melvelin.mvp.contract.bus.BusQueryListContract
import com.module.unit.melvelin.mvp.presenter.bus.BusQueryListPresenter
import com.module.unit.melvelin.util.JudgeUtil
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * 汽车查询列表
 */
class BusQueryListActivity : BaseMvpActy<ActyBusQueryListBinding, BusQueryListPresenter>(R.layout.acty_bus_query_list),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener, BusQueryListContract.View {
    /**
     * Empty-state container. It is hidden before every new request and shown by getBusListSuccess
     * only when the adapter holds no rows.
     */
    private val llEmpty: LinearLayout by bindView(R.id.ll_empty)
    private val tvEmptyResult: TextView by bindView(R.id.tv_message)

    private var headRemindView: View? = null
    /**
     * Current search criteria. They are loaded in initData and saved back in reQueryBus. If
     * nothing is stored this is null: the title becomes empty and curDateDay becomes -1.
     */
    private var busQuery: BusQueryBean? = null
    /**
     * Last page shown. onRefresh sets it to 1, getBusListSuccess overwrites it with the page the
     * presenter reports, and onLoadMore asks for this value + 1.
     */
    private var pageIndex = 0
    /**
     * Search key from the last result. It is sent with every filter or paging request and passed
     * on to BusBookActivity.
     */
    private var searchKey: String? = null
    /**
     * Filters from the last result, or the list returned by the filter dialog. While it is null
     * the filter button does nothing.
     */
    private var filterList: List<FilterEntity>? = null
    /**
     * After every refresh this is set to true. The first tap on the time header flips it to false
     * and requests type 2 (latest departure); the next tap requests type 1.
     */
    private var sortTimeBoolean = false
    /**
     * This flag is never reset, so the first tap on the price header requests type 3 (lowest
     * price) and the next requests 4.
     */
    private var sortPriceBoolean = false
    /**
     * Sort code used in initSort: 0 none, 1 earliest, 2 latest, 3 lowest price, 4 highest price.
     * It is sent inside BusQueryFilterParams.
     */
    private var filterSort = 0
    private var rvDatePick: RecyclerView? = null
    /**
     * The result is cached after the first fetch. A later tap on the right top-bar button shows
     * the dialog at once instead of fetching again.
     */
    private var travelRank: TravelRankResult? = null // 差标
    private var centerLayoutManager: CenterLayoutManager? = null
    override fun createBinding(): ActyBusQueryListBinding {
        return ActyBusQueryListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BusQueryListPresenter {
        return BusQueryListPresenter()
    }

    /**
     * hideLoading runs whether show is true or false, so the base activity's own indicator is
     * hidden while the special dialog is used.
     */
    override fun customloading(show: Boolean) {
        if (show) loadingSpecial.show() else loadingSpecial.dismiss()
        hideLoading()
    }

    /**
     * Tapping a date chip sets it as the departure date and reloads everything through reQueryBus.
     * Fast repeat taps and past days are ignored.
     */
    private val datePickAdapter: DateItemAdapter by lazy {
        val adapter = DateItemAdapter(ArrayList())
        adapter.setOnItemClickListener { dateAdapter, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            // If the item is not a Long the cast yields null and the tap is ignored.
            val item = dateAdapter.getItem(position) as? Long
            if (item != null) {
                // 过去的日期不可选
                if (DateUtils.isGreaterThanDay(DateUtils.currentTimeMillis(), item)) return@setOnItemClickListener
                busQuery?.departureDate = item
                reQueryBus()
            }
        }
        adapter
    }
    /**
     * The first access also attaches the adapter, its layout manager and the load-more listener to
     * rvBus. So whichever line touches busItemAdapter first, here addHeaderView in initData, sets
     * up the list.
     */
    private val busItemAdapter: BusItemAdapter by lazy {
        val adapter = BusItemAdapter(ArrayList())
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemClickListener { _, _, position -> skipRoutDetail(adapter.getItem(position)) }
        binding.rvBus.layoutManager = LinearLayoutManager(context)
        binding.rvBus.isNestedScrollingEnabled = false
        binding.rvBus.adapter = adapter
        adapter
    }
    /**
     * Whatever fires this dialog's loading listener closes the whole activity, not just the
     * dialog.
     */
    private val loadingSpecial: LoadingSpecialDialog by lazy {
        LoadingSpecialDialog(this).apply {
            setLoadingListener { finish() }
            setDialogLabel(6)
        }
    }

    override fun initEvent() {
        super.initEvent()
        llEmpty.visibility = View.GONE
        binding.llTime.setOnClickListener(this)
        binding.llPrice.setOnClickListener(this)
        binding.llFilter.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // With no cached travel standard, fetch it with isShow = true so the dialog opens when the
        // result arrives.
        binding.topBarContainer.setRightClickListener { _ ->
            if (travelRank == null) {
                mPresenter.getBusTravelStandard(true)
            } else TravelRankDialog(context as Activity, travelRank).build(8)
        }
    }

    /**
     * busQuery must be read first, because the title, onRefresh and setDateList all use it. The
     * travel standard is preloaded silently only when travelType is 0, the same condition that
     * shows the right button.
     */
    override fun initData() {
        busQuery = SPUtil.get("BusQuery", null as BusQueryBean?)
        val travelType = SPUtil.getTravelType()
        binding.topBarContainer.setTitle(busQuery?.title ?: "")
        binding.topBarContainer.setRightTextVisibility(if (travelType == 0) View.VISIBLE else View.GONE)
        // The date strip becomes the list header before the first query, so it stays above the
        // routes.
        busItemAdapter.addHeaderView(buildDateHeadView())

        onRefresh()
        mPresenter.setDateList(curDateDay)
        if (travelType == 0) {
            mPresenter.getBusTravelStandard(false)
        }
    }

    private val curDateDay: Long
        get() = (busQuery?.departureDate ?: -1L)

    /**
     * Clears the list and asks for page 1 again, keeping the current searchKey, sort and filters.
     * onRefresh instead starts a new base query.
     */
    private fun filterWebDataBus() {
        busItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE
        mPresenter.filterBusList(BusQueryBaseParams(busQuery), BusQueryFilterParams(searchKey, filterSort, filterList), 1)
    }

    /**
     * The new date is saved before the date strip and list are rebuilt, so the stored query always
     * matches what is shown.
     */
    private fun reQueryBus() {
        SPUtil.put("BusQuery", busQuery)
        mPresenter.setDateList(curDateDay)
        onRefresh()
    }

    /**
     * Stops the swipe spinner at once, resets paging to 1 and the sort to type 0 without a filter
     * request, then runs a fresh base query.
     */
    override fun onRefresh() {
        busItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        sortTimeBoolean = true
        initSort(false, 0)
        mPresenter.queryBusList(BusQueryBaseParams(busQuery))
    }

    /**
     * pageIndex is not advanced here. It changes only when getBusListSuccess reports the page it
     * loaded.
     */
    override fun onLoadMore() {
        mPresenter.filterBusList(BusQueryBaseParams(busQuery), BusQueryFilterParams(searchKey, filterSort, filterList), pageIndex + 1)
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.ll_time) {
            sortTimeBoolean = !sortTimeBoolean
            initSort(true, if (sortTimeBoolean) 1 else 2)
        } else if (v.id == R.id.ll_price) {
            sortPriceBoolean = !sortPriceBoolean
            initSort(true, if (sortPriceBoolean) 3 else 4)
        } else if (v.id == R.id.ll_filter && filterList != null) {
            if (filterList!!.isNotEmpty()) BusFilterConditionDialog(context as Activity, filterList) { list, filter ->
                filterList = list
                binding.ivFilter.setImageResource(if (filter) CoreR.mipmap.filter_red else CoreR.mipmap.filter)
                binding.tvFilter.setTextColor(ContextCompat.getColor(context, if (filter) WidgetR.color.red_0 else WidgetR.color.text_default))
                filterWebDataBus()
            }.build()
        }
    }

    /**
     * First resets both headers to neutral, then highlights the one matching type. Type 0 or an
     * unknown value leaves both neutral. needfilter is false when only mirroring a sort the server
     * already applied.
     */
    private fun initSort(needfilter: Boolean, type: Int) {
        filterSort = type
        binding.ivTime.setImageResource(CoreR.mipmap.sort_time)
        binding.tvTime.text = ResUtils.getStr(CoreR.string.Departure)
        binding.tvTime.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_0))
        binding.ivPrice.setImageResource(CoreR.mipmap.sort_price)
        binding.tvPrice.text = ResUtils.getStr(CoreR.string.Price)
        binding.tvPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_0))
        when (type) {
            1 -> {
                binding.ivTime.setImageResource(CoreR.mipmap.sort_time_red)
                binding.tvTime.text = ResUtils.getStr(CoreR.string.DepartureEarliest)
                binding.tvTime.setTextColor(ContextCompat.getColor(context, WidgetR.color.red_0))
            }

            2 -> {
                binding.ivTime.setImageResource(CoreR.mipmap.sort_time_red)
                binding.tvTime.text = ResUtils.getStr(CoreR.string.DepartureLatest)
                binding.tvTime.setTextColor(ContextCompat.getColor(context, WidgetR.color.red_0))
            }

            3 -> {
                binding.ivPrice.setImageResource(CoreR.mipmap.sort_price_red)
                binding.tvPrice.text = ResUtils.getStr(CoreR.string.PriceLowest)
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.red_0))
            }

            4 -> {
                binding.ivPrice.setImageResource(CoreR.mipmap.sort_price_red)
                binding.tvPrice.text = ResUtils.getStr(CoreR.string.PriceHighest)
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.red_0))
            }
        }
        if (needfilter) filterWebDataBus()
    }

    /**
     * The result is cached even when null. The dialog opens only for a user-requested fetch that
     * returned data.
     */
    override fun getBusTravelStandardSuccess(result: TravelRankResult?, isShow: Boolean) {
        travelRank = result
        if (isShow && result != null) TravelRankDialog(context as Activity, travelRank).build(8)
    }

    /**
     * For pages above 1 the new rows are appended to the current data. Otherwise they replace it.
     * The filters, search key and sort code from the server overwrite local state, including a
     * filter list picked in the dialog.
     */
    override fun getBusListSuccess(busList: BusQueryResult, pageIndex: Int) {
        this.pageIndex = pageIndex
        searchKey = busList.searchKey
        filterList = busList.busFilters
        val list = ArrayList<BusRouteEntity>()
        if (pageIndex > 1) {
            list.addAll(busItemAdapter.data)
            busItemAdapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(if (busList.busRecords == null) ArrayList() else busList.busRecords)
        busItemAdapter.setNewData(list)
        // A full page is 20 rows. If page 1 returns 20, more may load. If page 2 then returns 7,
        // the list holds 27 rows and load-more ends. An empty first page skips this and shows the
        // empty view.
        if ((busList.busRecords ?: ArrayList<BusRouteEntity>()).size != 20 && busItemAdapter.data.size > 0) busItemAdapter.loadMoreModule.loadMoreEnd(false)
        llEmpty.visibility = HsUtil.getVisibility(busItemAdapter.data.size == 0)
        //隐藏筛选提示框
        binding.llBottomContainer.visibility = HsUtil.getVisibility(filterList != null && filterList!!.size > 0)
        //更新空数据提示
        tvEmptyResult.text =
            if (StrUtil.isNotEmpty(busList.noMatchTip)) busList.noMatchTip else ResUtils.getStr(CoreR.string.NoData)
        //更新筛选布局
        binding.ivFilter.setImageResource(if (busList.filterCount > 0) CoreR.mipmap.filter_red else CoreR.mipmap.filter)
        binding.tvFilter.setTextColor(ContextCompat.getColor(context, if (busList.filterCount > 0) WidgetR.color.red_0 else WidgetR.color.text_default))
        //更新排序布局
        initSort(false, busList.sort)
    }

    /**
     * Only removes a remind header if one exists. Nothing in this class adds one.
     */
    override fun showRemind(remindResult: RemindResult?) {
        if (headRemindView != null) {
            busItemAdapter.removeHeaderView(headRemindView!!)
        }
    }

    /**
     * A failed page keeps the rows already shown and marks the load-more footer as failed. A
     * failed first query empties the list.
     */
    override fun getBusListFailed(isLoadMore: Boolean) {
        if (isLoadMore) busItemAdapter.loadMoreModule.loadMoreFail()
        else busItemAdapter.setNewData(ArrayList())
    }

    override fun setDateSuccess(occurDays: List<Long>, curDatePostion: Int) {
        setDataPickAdapter(occurDays, curDatePostion)
    }

    /**
     * Inflated with no parent because the adapter owns it as a header. The horizontal
     * CenterLayoutManager lets setDataPickAdapter scroll the chosen day toward the middle.
     */
    private fun buildDateHeadView(): View {
        val dateHeadView = LayoutInflater.from(context).inflate(R.layout.layout_date_head, null)
        rvDatePick = dateHeadView.findViewById(R.id.rv_date)
        val llMoreDate: LinearLayout = dateHeadView.findViewById(R.id.ll_more_date)
        centerLayoutManager = CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        if (rvDatePick != null) rvDatePick!!.layoutManager = centerLayoutManager
        if (rvDatePick != null) rvDatePick!!.adapter = datePickAdapter
        llMoreDate.setOnClickListener { selectDate() }
        return dateHeadView
    }

    /**
     * Opens the calendar on the current departure day. A valid pick follows the same path as a
     * date chip: past days are ignored, then reQueryBus runs.
     */
    private fun selectDate() {
        CalendarPicker.getInstance().initCalendar().setCurDate(curDateDay)
            .setOnCalendarItemSelectListener { calendar ->
                if (DateUtils.isGreaterThanDay(DateUtils.currentTimeMillis(), calendar.timeInMillis)) return@setOnCalendarItemSelectListener
                busQuery?.departureDate = calendar.timeInMillis
                reQueryBus()
            }.show(this, 7)
    }

    /**
     * A new RecyclerView.State is passed because smoothScrollToPosition needs one and this runs
     * outside a layout pass.
     */
    private fun setDataPickAdapter(dateList: List<Long>, curDatePostion: Int) {
        datePickAdapter.setNewData(dateList.toMutableList())
        rvDatePick?.let { centerLayoutManager?.smoothScrollToPosition(it, RecyclerView.State(), curDatePostion) }
    }

    /**
     * JudgeUtil.judgeNearTime receives the departure time and nextBlock. It decides whether and
     * when the booking screen opens with the search key and the route as JSON.
     */
    private fun skipRoutDetail(busRouteInfo: BusRouteEntity?) {
        if (busRouteInfo != null) {
            val nextBlock = {
                val intent = Intent(context, BusBookActivity::class.java)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("busRouteInfo", JSONTools.objectToJson(busRouteInfo))
                startActivity(intent)
            }
            JudgeUtil.judgeNearTime(context as Activity, busRouteInfo.getDepartureTime(), nextBlock, 18)
        }
    }

    /**
     * 日期选择列表适配器
     */
    private inner class DateItemAdapter(data: List<Long>?) :
        BaseQuickAdapter<Long, BaseViewHolder>(R.layout.adapter_date_item, data?.toMutableList()) {
        /**
         * curDateDay is read live during binding, so the red highlight follows busQuery after the
         * strip is refilled. Other days show a white background and grey text once past.
         */
        override fun convert(holder: BaseViewHolder, item: Long) {
            val isPassDay = DateUtils.isGreaterThanDay(DateUtils.currentTimeMillis(), item)
            val date = DateUtils.convertToStr(item, "MM-dd")
            val week = DateUtils.getWeekStr(item)
            holder.setText(R.id.tv_date, date)
                .setText(R.id.tv_week, week)
            if (DateUtils.isSameDay(curDateDay, item)) {
                holder.setBackgroundResource(R.id.ll_date_container, CoreR.drawable.bg_red)
                    .setTextColor(R.id.tv_date, getColor(WidgetR.color.white))
                    .setTextColor(R.id.tv_week, getColor(WidgetR.color.white))
            } else {
                holder.setBackgroundResource(R.id.ll_date_container, CoreR.drawable.bg_white_r_5)
                    .setTextColor(R.id.tv_date, getColor(if (isPassDay) WidgetR.color.gray_5 else WidgetR.color.text_default))
                    .setTextColor(R.id.tv_week, getColor(if (isPassDay) WidgetR.color.gray_5 else WidgetR.color.text_default))
            }
        }
    }
}
