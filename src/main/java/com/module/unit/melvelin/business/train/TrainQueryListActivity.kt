/*
 * Shows the train search results for one leg of a trip, either outbound or return, and lets the
 * user change the date, sort, filter and arrival station. initData reads the saved TrainQueryBean
 * from SPUtil, adds header rows to the list and starts a page-1 query through the presenter. The
 * presenter answers through the View callbacks, which refill the list and restore sort, filter
 * state and searchKey from each result. Date changes write the query back to SPUtil and query
 * again. Sort and filter changes go through filterWebDataTrains, which reuses the stored
 * searchKey.
 */
package com.module.unit.melvelin.business.train

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.filter.TrainFilterEntity
import com.base.app.core.model.entity.train.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.TrainQueryBean
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.model.params.train.TrainQueryParams
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.unit.common.widget.dialog.LoadingSpecialDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.train.adapter.TrainItemAdapter
import com.module.unit.melvelin.databinding.ActyTrainQueryListBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.train.TrainFilterDialog
import com.module.unit.melvelin.dialog.train.TrainTableTimeDialog
import com.module.unit.melvelin.mvp.contract.train.TrainQueryListContract
import com.module.unit.melvelin.mvp.presenter.train.TrainQueryListPresenter
import com.module.unit.melvelin.util.JudgeUtil

import java.util.Calendar

/**
 * 列车查询列表
 *
 */
class TrainQueryListActivity : BaseMvpActy<ActyTrainQueryListBinding, TrainQueryListPresenter>(R.layout.acty_train_query_list), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener, TrainQueryListContract.View {
    /**
     * Empty-state panel. queryTrainSuccess shows it when the adapter holds no rows, and every
     * reload hides it first.
     */
    private val llEmpty by bindView<LinearLayout>(R.id.ll_empty)
    private val tvEmptyResult by bindView<TextView>(R.id.tv_message)       //搜索结果为空提示

    /**
     * Set only by buildDateHeadView. It stays null until that header is built, so showRemind does
     * nothing before then.
     */
    private var llheadRemindContainer: LinearLayout? = null
    private var rvDatePick: RecyclerView? = null
    private var centerLayoutManager: CenterLayoutManager? = null

    /**
     * Taken from each result's pageIndex, and reset to 1 by onRefresh. onLoadMore asks for the
     * page after it.
     */
    private var pageIndex = 0 //页数
    /**
     * Starts as an empty list in initEvent, so the filter button works before any result arrives.
     * Each result's filters, or the dialog's choice, then replaces it.
     */
    private var trainFilters: List<TrainFilterEntity>? = null //搜索结果过滤条件
    /**
     * Comes back with each query result. Load-more, filtering and the detail screen send it so
     * that they refer to the same search. onRefresh leaves it out to start a fresh search.
     */
    private var searchKey: String? = null //搜索结果的查询key
    private var dateTip: String? = null
    private var trainQuery: TrainQueryBean? = null
    /**
     * Booking window length in days, read from SPUtil with a default of 30. limitDate uses it to
     * find the last date the user can pick.
     */
    private var canBookDays = 0
    /**
     * Read from the saved query for the current leg. Zero means no start limit, and both date
     * checks skip it then.
     */
    private var oaStartDate = 0L //出差开始时间
    private var oaEndDate = 0L //出差结束时间
    private var travelRank: TravelStandardResult? = null //差标
    private var cityTrainList: List<CityMultiEntity>? = null //选择城市
    private var isBack = false //是否是回程查询
    private var trainRouteGo: TrainRouteBean? = null   //去程列车
    private var isOnlyHasSeats = false // 只显示有票的
    /**
     * Sort code sent to the server. Codes 0 to 5 are listed on initSort, and onRefresh sets 6,
     * which highlights no sort button.
     */
    private var filterSort = 0 //搜索结果排序
    /**
     * One flag shared by all three sort buttons. Each tap flips it and picks the even or the odd
     * code. After onRefresh it is true, so the first tap flips it to false and picks the odd code:
     * tapping Departure gives sort 1.
     */
    private var sortBoolean = false
    /**
     * Set by the tab header (tab index 1). It switches the query, the filter dialog and item
     * clicks between direct trains and linked routes.
     */
    private var isLinkRoute = false

    /**
     * Built lazily the first time the presenter sends a date list. It attaches itself to
     * rvDatePick, so buildDateHeadView must run before then.
     */
    private val datePickAdapter by lazy {
        val sa = DateItemAdapter(ArrayList())
        sa.setOnItemClickListener { adapter, view, i ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }

            // Each item is a timestamp for one day of the strip.
            val date = adapter.getItem(i) as Long? ?: return@setOnItemClickListener

            // These three checks are the same ones DateItemAdapter.convert uses to grey out a
            // cell, so a greyed day never starts a query.
            val isPreDate = oaStartDate > 0 && DateTools.isGreaterThanDay(oaStartDate, date) //早于出差开始时间不可选择 （差标时间限制）
            val beyondDate = DateTools.isGreaterThanDay(date, limitDate) //超过可预定日期
            val isBackFrom = DateTools.isGreaterThanDay(lastDateDay, date) //早于最早可选日期

            if (isPreDate || beyondDate || isBackFrom) return@setOnItemClickListener

            // On the outbound leg of a round trip, a day after the return date cannot be set
            // alone. The calendar opens instead so that both dates can be chosen together.
            if (isRoundTrip && DateTools.isGreaterThanDay(date, backDateDay)) {
                selectDate()
                return@setOnItemClickListener
            }

            // Writes the date into the leg being viewed. reQueryTrain then saves the query and
            // reloads.
            trainQuery?.setTrainDate(isBack, date)

            reQueryTrain()
        }

        rvDatePick?.adapter = sa

        sa
    }

    /**
     * Creating this adapter also sets up rvTrains: its layout manager, the adapter, the scroll
     * listener and click handling. The first access, in initGoTrainInfo or initData, does all of
     * this.
     */
    private val trainItemAdapter by lazy {
        val sa = TrainItemAdapter(ArrayList())

        sa.loadMoreModule.setOnLoadMoreListener(this)

        binding.rvTrains.layoutManager = LinearLayoutManager(context)
        binding.rvTrains.isNestedScrollingEnabled = false
        binding.rvTrains.adapter = sa
        binding.rvTrains.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Running total of vertical scroll in pixels since the listener was added.
                // Scrolling down adds and scrolling up subtracts.
                mSlipY += dy

                //回程查询时滚动超过120后显示去程车次信息
                binding.llTrainGoInfoContainer.visibility = arrayOf(View.INVISIBLE, View.VISIBLE)[if (isBack && trainRouteGo != null && mSlipY >= 120) 1 else 0]
            }

            // Field of the anonymous listener, so the total belongs to this one RecyclerView.
            private var mSlipY = 0
        })
        sa.setOnItemClickListener { adapter, view, i ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }

            // Guards against a click index beyond the data list before the item is read.
            if (sa.data.size > i) {
                val itemData = sa.getItem(i) as TrainLinkRouteEntity?
                if (isLinkRoute && itemData != null) {
                    // In linked-route mode, a tap asks the presenter for the route price and does
                    // not open details here.
                    mPresenter.queryLinkTrainPrice(searchKey, itemData)
                } else {
                    val isSnatchTicker = trainQuery != null && trainQuery!!.isSnatchTicket

                    // Outside snatch-ticket mode, a train that cannot be bought now and has a note
                    // shows that note as a toast instead of opening. In snatch-ticket mode every
                    // train opens.
                    if (trainQuery != null && !isSnatchTicker && itemData != null && !itemData.isCanBuyNow && StrUtil.isNotEmpty(itemData.note)) {
                        ToastUtils.showShort(itemData.note)
                    } else {
                        skipRoutDetail(itemData)
                    }
                }
            }
        }
        sa.setOnItemChildClickListener { adapter, view, i ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            val data = sa.getItem(i) as TrainLinkRouteEntity?

            if (view!!.id == R.id.ll_train_middle && data != null) {
                // Tapping the middle section of a direct train opens its timetable dialog. Linked
                // routes ignore this tap.
                if (!data.isLinkRoute) TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(data)).build()
            }
        }

        sa
    }


    /**
     * Created on first use. Its loading listener closes the whole screen.
     */
    private val loadingSpecial by lazy {
        val ld = LoadingSpecialDialog((this as Activity)!!)!!
        ld.setLoadingListener {
            finish()
        }
        ld.setDialogLabel(3)
        ld
    }


    override fun createPresenter(): TrainQueryListPresenter {
        return TrainQueryListPresenter()
    }

    /**
     * Uses the special dialog for this screen and then calls hideLoading, so the base loading
     * indicator does not show at the same time.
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

        binding.llSortDepart.setOnClickListener(this)
        binding.llSortArrive.setOnClickListener(this)
        binding.llSortTime.setOnClickListener(this)
        binding.llScreen.setOnClickListener(this)
        // Pull-to-refresh calls onRefresh, which reloads page 1.
        binding.refreshLayout.setOnRefreshListener(this)
        //设置进度条颜色
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        //设置进度View样式的背景颜色
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        //设置刷新图标大小
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // Hidden until a result says there is something to show. See queryTrainSuccess.
        binding.llBottomContainer.visibility = View.GONE

        trainFilters = ArrayList()
    }

    /**
     * True only while viewing the outbound leg of a round-trip query. On the return leg it is
     * always false.
     */
    private val isRoundTrip: Boolean
        get() = !isBack && trainQuery != null && trainQuery!!.isRoundTrip

    /**
     * Date of the leg being viewed, or -1 when there is no query.
     */
    private val curDateDay: Long
        get() = trainQuery?.getTrainDate(isBack) ?: -1

    /**
     * Return date stored in the query, read whichever leg is showing.
     */
    private val backDateDay: Long
        get() = trainQuery?.getTrainDate(true) ?: -1

    override fun initData() {
        // Sent by the screen that opened this one. When true, the list shows the return leg and
        // trainRouteGo carries the chosen outbound train.
        isBack = intent.getBooleanExtra("isBack", false)

        val trainTravelType = SPUtil.getTravelType()

        trainRouteGo = IntentHelper.getJsonExtra(intent, "trainRouteGo", TrainRouteBean::class.java, null)


        // Runs before trainQuery is loaded, because it depends only on isBack and trainRouteGo. It
        // also creates trainItemAdapter, so the outbound header comes before the date header.
        initGoTrainInfo()

        // The screen works on the saved query. Edits made here are written back under the same
        // key.
        trainQuery = SPUtil.get("TrainQuery", TrainQueryBean()) as TrainQueryBean?
        oaStartDate = if (trainQuery != null) trainQuery!!.getOAStartDate(isBack) else 0
        oaEndDate = if (trainQuery != null) trainQuery!!.getOAEndDate(isBack) else 0

        trainItemAdapter.isSnatchTicket = trainQuery != null && trainQuery!!.isSnatchTicket

        binding.topBarContainer.setTitle(trainQuery?.getTrainCity(isBack))
        val isTransfer = trainQuery != null && trainQuery!!.isTrainChange
        val isCanChangeStation = trainQuery != null && trainQuery!!.isCanChangeStation
        var rightStr = resources.getString(com.base.app.core.R.string.ChangeStation)
        // Picks the top-right label. A transfer that allows a station change shows ChangeStation.
        // A transfer that does not shows an empty label. Any other query shows TravelPolicy.
        rightStr = if (isTransfer) if (isCanChangeStation) rightStr else "" else resources.getString(com.base.app.core.R.string.TravelPolicy)
        binding.topBarContainer.setRightText(rightStr)
        binding.topBarContainer.setRightTextVisibility(if (trainTravelType == 1) View.GONE else View.VISIBLE)
        binding.topBarContainer.setRightClickListener {
            if (isTransfer && isCanChangeStation) {
                chooseCity(true)
            } else if (!isTransfer) {
                // The travel standard is fetched once. getTrainTravelStandardSuccess caches it
                // and, because isShow is true here, opens the dialog.
                if (travelRank == null) {
                    mPresenter.getTrainTravelStandard(true)
                } else {
                    TravelRankNewDialog(this, travelRank).showForType(3)
                }
            }
        }


        canBookDays = SPUtil.get("TrainCanBookDays", 30) as Int
        dateTip = SPUtil.get("TrainDateTip", "") as String?


        trainItemAdapter.addHeaderView(buildDateHeadView())
        // The direct/linked-route tab header appears only for transfer queries. Without it,
        // isLinkRoute stays false.
        if (trainQuery != null && trainQuery!!.isTransfer) {
            trainItemAdapter.addHeaderView(buildTabHeadView())
        }

        // Starts the first page query. The date strip list is then asked for around the current
        // date.
        onRefresh()

        mPresenter.setDatePickList(curDateDay, canBookDays)
    }

    /**
     * Re-queries with the user's filters, seat-only flag and sort, and sends the stored searchKey.
     * Page 1 is not set here.
     */
    private fun filterWebDataTrains() {
        trainItemAdapter.removeAllFooterView()
        trainItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE

        val arrivalTime = trainRouteGo?.arrivalDateTime ?: ""

        // The arrival time of the chosen outbound train is sent. On the outbound leg it is an
        // empty string.
        val params = TrainQueryParams(isBack, trainQuery, isOnlyHasSeats, filterSort, trainFilters, arrivalTime)
        params.searchKey = searchKey

        mPresenter.filtTrain(isLinkRoute, params)
    }


    private fun reQueryTrain() {
        // Saves the edited dates first, so the stored query matches what is loaded and shown.
        SPUtil.put("TrainQuery", trainQuery)

        mPresenter.setDatePickList(curDateDay, canBookDays)

        onRefresh()
    }


    /**
     * Clears the list and footers. Resets sort to 6 (nothing highlighted), turns off seat-only and
     * sets page 1. Then it queries without searchKey or filters, so each refresh is a fresh
     * search.
     */
    override fun onRefresh() {
        trainItemAdapter.removeAllFooterView()
        trainItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE

        // The presenter's own loading indicator covers the wait, so the swipe spinner stops at
        // once.
        binding.refreshLayout.isRefreshing = false

        sortBoolean = true
        initSort(false, 6)
        isOnlyHasSeats = false
        pageIndex = 1

        val arrivalTime = trainRouteGo?.arrivalDateTime ?: ""
        val params = TrainQueryParams(isBack, trainQuery, arrivalTime)
        params.sort = filterSort
        mPresenter.queryTrain(isLinkRoute,1, params)
    }

    /**
     * Asks for the page after the last one loaded, with the same searchKey and sort, so the server
     * continues the same result set.
     */
    override fun onLoadMore() {
        val arrivalTime = trainRouteGo?.arrivalDateTime ?: ""
        val params = TrainQueryParams(isBack, trainQuery, arrivalTime)
        params.searchKey = searchKey
        params.sort = filterSort
        mPresenter.queryTrain(isLinkRoute, pageIndex + 1, params)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_sort_depart -> {
                sortBoolean = !sortBoolean
                initSort(true, if (sortBoolean) 0 else 1)
            }
            R.id.ll_sort_arrive -> {
                sortBoolean = !sortBoolean
                initSort(true, if (sortBoolean) 2 else 3)
            }
            R.id.ll_sort_time -> {
                sortBoolean = !sortBoolean
                initSort(true, if (sortBoolean) 4 else 5)
            }

            R.id.ll_screen -> {
                // trainFilters is null only if a result brought no filters. In that case the
                // button does nothing.
                if (trainFilters != null) {
                    TrainFilterDialog(
                            context as Activity,
                            trainFilters!!,
                            isOnlyHasSeats,
                            isLinkRoute
                    ) {
                        // The dialog returns the chosen filters, the seat-only flag, and whether
                        // any filter is active. That last flag only changes the icon colour.
                        result: List<TrainFilterEntity>?,
                        only: Boolean,
                        select: Boolean ->
                        trainFilters = StrUtil.buildList(result)

                        isOnlyHasSeats = only
                        binding.ivScreen.setImageResource(if (select) com.base.app.core.R.mipmap.filter_red else com.base.app.core.R.mipmap.filter)
                        binding.tvScreen.setTextColor(ContextCompat.getColor(context, if (select) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))

                        filterWebDataTrains()
                    }.build()
                }
            }
        }
    }

    /**
     * 初始化排序
     *
     * @param sort 0-出发时间早到晚 1-出发时间晚到早 2-抵达时间早到晚 3-抵达时间晚到早 4-耗时最短 5-耗时最长
     */
    private fun initSort(needfilter: Boolean, sort: Int) {
        // First resets all three buttons to their neutral icon, label and grey colour. Then it
        // highlights the one that matches the code. Codes outside 0 to 5, such as 6 from
        // onRefresh, leave all three neutral.
        filterSort = sort

        binding.ivSortDepart.setImageResource(com.base.app.core.R.mipmap.sort_depart)
        binding.tvSortDepart.text = resources.getString(com.base.app.core.R.string.Departure)
        binding.tvSortDepart.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))

        binding.ivSortArrive.setImageResource(com.base.app.core.R.mipmap.sort_arrive)
        binding.tvSortArrive.text = resources.getString(com.base.app.core.R.string.Arrival)
        binding.tvSortArrive.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))

        binding.ivSortTime.setImageResource(com.base.app.core.R.mipmap.sort_time)
        binding.tvSortTime.text = resources.getString(com.base.app.core.R.string.TimeConsuming)
        binding.tvSortTime.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))

        when (sort) {
            0 -> {
                binding.ivSortDepart.setImageResource(com.base.app.core.R.mipmap.sort_depart_red)
                binding.tvSortDepart.text = resources.getString(com.base.app.core.R.string.DepartureEarliest_1)
                binding.tvSortDepart.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            }
            1 -> {
                binding.ivSortDepart.setImageResource(com.base.app.core.R.mipmap.sort_depart_red)
                binding.tvSortDepart.text = resources.getString(com.base.app.core.R.string.DepartureLatest_1)
                binding.tvSortDepart.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            }
            2 -> {
                binding.ivSortArrive.setImageResource(com.base.app.core.R.mipmap.sort_arrive_red)
                binding.tvSortArrive.text = resources.getString(com.base.app.core.R.string.ArrivalEarliest)
                binding.tvSortArrive.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            }
            3 -> {
                binding.ivSortArrive.setImageResource(com.base.app.core.R.mipmap.sort_arrive_red)
                binding.tvSortArrive.text = resources.getString(com.base.app.core.R.string.ArrivalLatest)
                binding.tvSortArrive.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            }
            4 -> {
                binding.ivSortTime.setImageResource(com.base.app.core.R.mipmap.sort_time_red)
                binding.tvSortTime.text = resources.getString(com.base.app.core.R.string.TimeConsumingLeast)
                binding.tvSortTime.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            }
            5 -> {
                binding.ivSortTime.setImageResource(com.base.app.core.R.mipmap.sort_time_red)
                binding.tvSortTime.text = resources.getString(com.base.app.core.R.string.TimeConsumingMost)
                binding.tvSortTime.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            }
            else -> {
            }
        }

        // Only user taps send true. Calls from onRefresh and from result handling only redraw the
        // buttons, so they do not start another query.
        if (needfilter) {
            filterWebDataTrains()
        }
    }

    /**
     * Always caches the standard. The dialog opens only when the fetch came from the top-bar tap.
     */
    override fun getTrainTravelStandardSuccess(travelStandard: TravelStandardResult?, isShow: Boolean) {
        this.travelRank = travelStandard
        if (isShow && travelStandard != null) {
            TravelRankNewDialog(this, travelRank).showForType(3)
        }
    }

    override fun queryTrainSuccess(isQuery: Boolean, trainQueryResult: TrainQueryResult?) {
        // A null result is treated as an empty one, so the UI still resets (page index, sort,
        // filters) and shows the empty state.
        val trainResult = trainQueryResult ?: TrainQueryResult()

        pageIndex = trainResult.pageIndex
        val sort = trainResult.sort
        // The server can return a different sort than the one asked for, and the buttons follow
        // the result.
        initSort(false, sort)
        val isSelect = trainResult.isSelect
        binding.ivScreen.setImageResource(if (isSelect) com.base.app.core.R.mipmap.filter_red else com.base.app.core.R.mipmap.filter)
        binding.tvScreen.setTextColor(ContextCompat.getColor(context, if (isSelect) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
        searchKey = trainResult.searchKey
        trainFilters = trainResult.filters

        // The routes replace the whole list on every page, not only on the first. They are read into
        // the route entity this list shows.
        trainItemAdapter.setNewData(JSONTools.jsonToList(JSONTools.objectToJson(trainResult.routes), Array<TrainLinkRouteEntity>::class.java))

        // Ends the load-more spinner only for later pages. Page 1 came from a refresh or a filter.
        if (pageIndex > 1) {
            trainItemAdapter.loadMoreModule.loadMoreComplete()
        }

        // With no next page, the list stops asking for more. On page 1 this marks the end at once.
        if (!trainResult.isHasNextPage) {
            trainItemAdapter.loadMoreModule.loadMoreEnd()
        }

        llEmpty.visibility = HsUtil.getVisibility(trainItemAdapter.data.size == 0)
        // Shows the server's no-match text when there is one, and the generic no-data text
        // otherwise.
        if (StrUtil.isNotEmpty(trainResult.noMatchTrainsTip)) {
            tvEmptyResult.text = trainResult.noMatchTrainsTip
        } else {
            tvEmptyResult.text = ResUtils.getStr(com.base.app.core.R.string.NoData)
        }

        // The bottom bar stays hidden only when this was a query and it returned nothing. Other
        // empty results still show it.
        binding.llBottomContainer.visibility = if (isQuery && trainItemAdapter.data.size == 0) View.GONE else View.VISIBLE
    }

    /**
     * A failed page-1 query leaves the cleared list as it is. Only a failed load-more resets the
     * load-more footer, so the user can retry.
     */
    override fun queryTrainFailed(isLoadMore: Boolean) {
        binding.llBottomContainer.visibility = View.GONE
        if (isLoadMore) {
            trainItemAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun showRemind(remindResult: RemindResult?) {
        // Old reminders are always removed, so a result without tips clears the header.
        llheadRemindContainer?.removeAllViews()

        if (remindResult?.travelTips?.size ?: 0 > 0) {
            llheadRemindContainer?.addView(HsViewTools.buildHeadRemindViewNew(context as Activity, remindResult))
        }
    }

    /**
     * 选择到达城市
     */
    private fun chooseCity(isNetWork: Boolean) {
        // Uses the cached station list when there is one. Otherwise it fetches only if isNetWork
        // is true. The callback passes false, so an empty server list cannot cause repeated
        // fetches.
        if (cityTrainList != null && cityTrainList!!.size > 0) {
            PickerCity.instance.setDomesticCityList(cityTrainList!!)
                    .setIntlCityList(ArrayList())
                    .setIntlInit(false)
                    .setBusinessType(10)
                    .setCityPopListener {
                        if (it != null) {
                            // The picked city becomes the arrival station and is saved, and the
                            // title is updated. Then the search runs again from page 1.
                            trainQuery?.arrivalStationCode = it.cityCode
                            trainQuery?.arrivalStationName = it.cityNameShow

                            SPUtil.put("TrainQuery", trainQuery)

                            binding.topBarContainer.setTitle(trainQuery?.getTrainCity(isBack))

                            onRefresh()
                        }
                    }
                    .show(this as FragmentActivity, resources.getString(com.base.app.core.R.string.ArrivalCity))
        } else if (isNetWork) {
            mPresenter.getTrainCityList()
        }
    }

    override fun getTrainCityListSuccess(cityList: List<CityEntity>?) {
        // The list is cached for later taps before the picker opens.
        cityTrainList = CityHandleUtil.handleDomesticCityList(cityList, 0)

        chooseCity(false)
    }

    override fun setDatePickSuccess(dateList: List<Long>?, curDatePostion: Int) {
        setDataPickAdapter(dateList, curDatePostion)
    }

    private fun buildTabHeadView(): View {
        val headView = LayoutInflater.from(context).inflate(R.layout.layout_tab_head, null)

        val mtScreen = headView.findViewById<MyTabLayout>(R.id.tl_tabs)

        // Tab 0 is direct trains and tab 1 is linked routes. Changing tab reloads from page 1.
        mtScreen?.setTabSelected { tab ->
            isLinkRoute = tab.position == 1

            onRefresh()
        }

        return headView
    }

    private fun buildDateHeadView(): View {
        val headView = LayoutInflater.from(context).inflate(R.layout.layout_date_head_old, null)

        // Fills the shared fields that the date adapter, the reminders and setDataPickAdapter use
        // later.
        rvDatePick = headView.findViewById(R.id.rv_date) as RecyclerView?
        llheadRemindContainer = headView.findViewById(R.id.ll_head_remind_container) as LinearLayout?
        val llMoreDate = headView.findViewById<LinearLayout?>(R.id.ll_more_date)

        // Horizontal layout that lets the presenter's current position be scrolled to the centre.
        centerLayoutManager = CenterLayoutManager(this@TrainQueryListActivity, LinearLayoutManager.HORIZONTAL, false)
        rvDatePick?.layoutManager = centerLayoutManager

        llMoreDate.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                selectDate()
            }
        }

        return headView
    }

    /**
     * Last day that can be picked: today plus canBookDays − 1 days. With 30 days that is today +
     * 29. It is pulled back to oaEndDate when the trip end falls on an earlier day than that.
     */
    private val limitDate: Long
        get() {
            var limitDate = Calendar.getInstance().timeInMillis + (canBookDays - 1) * 24L * 60 * 60 * 1000
            if (oaEndDate > 0 && DateTools.isGreaterThanDay(limitDate, oaEndDate)) {
                limitDate = oaEndDate
            }
            return limitDate
        }

    /**
     * Earliest day that can be picked. On the outbound leg it is oaStartDate, which may be 0 and
     * then blocks nothing. On the return leg it is the later of the outbound date and oaStartDate.
     * For example, outbound on the 10th with oaStartDate on the 12th gives the 12th.
     */
    private val lastDateDay: Long
        get() {
            val goDate = if (isBack && trainQuery != null) trainQuery!!.trainGoDate else oaStartDate

            return if (!isBack || oaStartDate <= 0 || !DateTools.isGreaterThanDay(oaStartDate, goDate)) {
                goDate
            } else {
                oaStartDate
            }
        }

    /**
     * Full calendar bounded by lastDateDay and limitDate. A single pick sets the current leg's
     * date. On the outbound leg of a round trip, range mode sets both dates. Either way,
     * reQueryTrain saves and reloads.
     */
    fun selectDate() {
        CalendarPicker.getInstance().initCalendar()
                .setStartDate(lastDateDay)
                .setEndDate(limitDate)
                .setCurDate(curDateDay)
                .setStartBackDate(trainQuery?.oaStartBackDate ?: -1)
                .setEndBackDate(trainQuery?.oaEndBackDate ?: -1)
                .setTitle(resources.getString(com.base.app.core.R.string.DepartureDate))
                .setNeedPrice(false)
                .setOnCalendarItemSelectListener { calendar ->
                    trainQuery?.setTrainDate(isBack, calendar.timeInMillis)

                    reQueryTrain()
                }
                .setTip(dateTip)
                .setLeaveDate(if (isRoundTrip) backDateDay else 0)
                .setRoundTrip(isRoundTrip)
                .setOnCalendarRangeChooseListener { startCalendar, endCalendar ->
                    trainQuery?.setTrainDate(false, startCalendar.timeInMillis)
                    trainQuery?.setTrainDate(true, endCalendar.timeInMillis)

                    reQueryTrain()
                }
                .show(this as FragmentActivity, 3)
    }

    /**
     * rvDatePick must already exist. In initData the date header is built before the date list is
     * asked for.
     */
    private fun setDataPickAdapter(dateList: List<Long>?, curDatePostion: Int) {
        datePickAdapter.setNewData(dateList?.toMutableList())
        // curDatePostion comes from the presenter. It is an index into dateList, and the strip
        // centres on it.
        centerLayoutManager?.smoothScrollToPosition(rvDatePick!!, RecyclerView.State(), curDatePostion)
    }

    /**
     * On the return leg with a known outbound train, the same summary appears twice. One copy is a
     * list header that scrolls away. The other is the fixed container, which the scroll listener
     * shows after 120 pixels of scroll.
     */
    private fun initGoTrainInfo() {
        binding.llTrainGoInfoContainer.visibility = View.GONE
        if (!isBack || trainRouteGo == null) return

        val detailStr = getGoTrainStr(trainRouteGo)

        //去程车次
        binding.tvTrainInfoGo.text = StrUtil.toDBC(detailStr)

        val headTrainView = LayoutInflater.from(context).inflate(R.layout.layout_train_go_head, null)
        headTrainView.findViewById<TextView>(R.id.tv_train_info_go).text = detailStr

        trainItemAdapter.addHeaderView(headTrainView)
    }

    override fun createBinding(): ActyTrainQueryListBinding {
        return ActyTrainQueryListBinding.inflate(layoutInflater)
    }

    /**
     * 拼接去程车次信息
     */
    private fun getGoTrainStr(trainRouteGo: TrainRouteBean?): String {
        // Joins the date, station pair, time pair and seat type of the outbound train, with two
        // spaces between groups.
        return "${trainRouteGo?.timeDepartMD}  ${trainRouteGo?.departStationName}-${trainRouteGo?.arrivalStationName}  ${trainRouteGo?.getTimeHM(1)}-${trainRouteGo?.getTimeHM(2)}  ${trainRouteGo?.seatTypeName}"
    }

    /**
     * Cells of the horizontal date strip. They use the activity's date limits, so a cell drawn
     * before a limit changes keeps its old greying until the data is set again.
     */
    private inner class DateItemAdapter(data: MutableList<Long>)
        : BaseQuickAdapter<Long, BaseViewHolder>(R.layout.adapter_date_item_old, data) {
        override fun convert(holder: BaseViewHolder, item: Long) {
            val isPreDate = oaStartDate > 0 && DateTools.isGreaterThanDay(oaStartDate, item)

            val beyondDate = DateTools.isGreaterThanDay(item, limitDate)
            val isBackFrom = DateTools.isGreaterThanDay(lastDateDay, item)

            val unClick = isPreDate || beyondDate || isBackFrom

            val date = DateTools.convertToStr(item, "MM-dd")
            val week = DateTools.getWeekStr(item)

            holder.setText(R.id.tv_date, getDateMdTitle(item, date))
                    .setText(R.id.tv_week, week)

            // The current leg's day gets the red background and white text. Other days are grey
            // when not selectable, and default-coloured otherwise.
            if (DateTools.isSameDay(curDateDay, item)) {
                holder.setBackgroundResource(R.id.ll_date_container, com.base.app.core.R.drawable.bg_red)
                        .setTextColor(R.id.tv_date, getColor(com.custom.widget.R.color.white))
                        .setTextColor(R.id.tv_week, getColor(com.custom.widget.R.color.white))
            } else {
                holder.setBackgroundResource(R.id.ll_date_container, com.base.app.core.R.drawable.bg_white_r_5)
                        .setTextColor(R.id.tv_date, getColor(if (unClick) com.custom.widget.R.color.gray_5 else com.custom.widget.R.color.text_default))
                        .setTextColor(R.id.tv_week, getColor(if (unClick) com.custom.widget.R.color.gray_5 else com.custom.widget.R.color.text_default))
            }

        }

        /**
         * On the outbound leg of a round trip, the return day's cell shows Return instead of its
         * date. It shows GoAndReturn when both legs fall on the same day.
         */
        private fun getDateMdTitle(time: Long, defaultMd: String): String {
            return if (isRoundTrip && DateTools.isSameDay(time, backDateDay))
                ResUtils.getStr(if (DateTools.isSameDay(curDateDay, backDateDay))
                    com.base.app.core.R.string.GoAndReturn
                else
                    com.base.app.core.R.string.Return
                )
            else
                defaultMd
        }
    }


    /**
     * 跳转车次详情
     */
    override fun skipRoutDetail(trainRouteInfo: TrainLinkRouteEntity?) {
        if (trainRouteInfo != null) {
            // Transfer queries use -16 as the time value passed to judgeNearTime, and other
            // queries use 10. The navigation below runs only through its callback.
            val isNeedLogin = trainQuery != null && trainQuery!!.isTrainChange
            JudgeUtil.judgeNearTime(
                    context as Activity,
                    trainRouteInfo.departureDateTime,
                    {

                        // Linked routes and direct trains open different detail screens. Both get
                        // the same extras. The auth code and travel type are passed on from this
                        // screen's intent.
                        val intent = Intent(context, if (trainRouteInfo.isLinkRoute) TrainQueryLinkRouteDetailsActivity::class.java else TrainQueryDetailsActivity::class.java)
                        intent.putExtra("searchKey",searchKey)
                        intent.putExtra("trainRouteInfo", JSONTools.objectToJson(trainRouteInfo))
                        intent.putExtra("isBack", isBack)
                        if (isBack && trainRouteGo != null) {
                            intent.putExtra("trainRouteGo",JSONTools.objectToJson(trainRouteGo))

                        }
                        intent.putExtra("oaAuthCode", this@TrainQueryListActivity.intent.getStringExtra("oaAuthCode"))
                        intent.putExtra("travelType", this@TrainQueryListActivity.intent.getIntExtra("travelType", 0))
                        startActivity(intent)
                        overridePendingTransition(com.lib.app.core.R.anim.anim_scale_show, com.lib.app.core.R.anim.anim_slide_still)
                    },
                    if (isNeedLogin) -16 else 10
            )
        }
    }
}
