/*
 * Shows the train results for one segment of a multi-segment query, with a date strip, sort
 * buttons, filters and a tap-through to train details. The query is a QueryTrainBean read from
 * SettingsStore under "TrainQueryKey1", changed in place when the date changes and written back by
 * saveAndReload. Date and direct/transfer changes go through reloadTrains to
 * presenter.queryTrains, while sort and filter changes go through applyFilter to
 * presenter.filterTrains. The presenter answers through queryTrainSuccess, getTrainsFailed,
 * setDatePickSuccess, showRemind and customloading. The filter bar exists twice, once in the list
 * header and once as a sticky bar. The two copies share one adapter and one scroll listener, and
 * updateFilterUi paints both.
 */
package com.module.unit.melvelin.business.home.train

import android.content.Intent
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.TrainFilterBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.entity.train.query.QueryTrainSegmentBean
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.model.params.train.TrainQueryParams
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
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.unit.melvelin.business.home.train.adapter.TrainItemAdapter
import com.module.unit.melvelin.databinding.ActyTrainQueryListNewBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.train.TrainFilterNewDialog
import com.module.unit.melvelin.mvp.presenter.train.TrainQueryListNewPresenter
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.dialog.AlertDialog2
import app.callback.VoidAction
import app.flight.ui.TrainRouteViews
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import calendar.CalendarController
import com.module.unit.melvelin.util.JudgeUtil
import com.module.unit.melvelin.mvp.contract.train.TrainQueryListNewContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import com.lib.app.core.R as LibR
import com.module.unit.melvelin.R as ModuleR

/**
 * Registered under an ARouter path. The activity is also the click listener for the three sort
 * buttons, the view side of the presenter contract and the load-more listener of the train list.
 */
@Route(path = "/train/query/list")
class TrainQueryListNewActy : BaseMvpActy<ActyTrainQueryListNewBinding, TrainQueryListNewPresenter>(ModuleR.layout.acty_train_query_list_new),
        View.OnClickListener, TrainQueryListNewContract.View, OnLoadMoreListener {

    /**
     * Defaults to 1 when the intent has no "segmentIndex". Neighbouring segments are read at index
     * - 1 and index + 1, and index 1 with routeType 1 counts as the first leg of a round trip.
     */
    private var segmentIndex =0 //航程位置
    /**
     * Taken from the last query result and sent back with filter and load-more requests and to the
     * details screen.
     */
    private var searchKey: String? = null  //搜索关键字
    /**
     * True while the second tab ("Transfer") is selected. It is passed to every presenter query,
     * hides the only-has-seats option in the filter dialog and turns off the snatch-ticket
     * exception when a train is tapped.
     */
    private var transferTab = false //是否中转
    /**
     * Comes from the query result. When it is non-empty, tapping a train flagged
     * isEarlyThanLastFlightArrivalDate shows this text instead of opening the train.
     */
    private var earlyArriveTip:String?=null
    /**
     * Kept in pairs: 0/1 for departure, 2/3 for arrival and 4/5 for duration. reloadTrains sets 6,
     * which highlights no button, until the server's sort arrives in queryTrainSuccess.
     */
    private var sortType =0  //排序方式
    /**
     * The last page loaded. It is reset to 1 by reloadTrains and applyFilter and set from the
     * result in queryTrainSuccess, and onLoadMore asks for pageIndex + 1.
     */
    private var pageIndex =0
    /**
     * Set only when the direct/transfer tab actually changes. It is passed to queryTrains and
     * cleared on the next successful query.
     */
    private var forceRefresh= false
    /**
     * oaStartDate and oaEndDate come from the stored bean for this segment. A value of 0 means no
     * bound, and any positive value greys out and blocks date chips outside it.
     */
    private var oaStartDate=0L
    private var oaEndDate=0L


    /**
     * The header's inner layout. Its height is read in headView.post callbacks, after layout, into
     * headHeight.
     */
    var headView : LinearLayout?=null  //顶部视图
    /**
     * Used as top padding for the empty view and the loading overlay, and as the base of the
     * sticky-bar threshold.
     */
    private var headHeight:Int=0
    var tripContainer : LinearLayout?=null  //行程整体容器
    var remindContainer : LinearLayout?=null //提醒容器
    /**
     * Measured after each successful query. Subtracting it from headHeight makes the sticky bar
     * appear once the header has scrolled up to where its own filter bar begins.
     */
    private var quickFilterHeight = 0

    /**
     * Sum of vertical scroll deltas of the train list, reset to 0 whenever the list is cleared.
     * Example: with headHeight 600 and quickFilterHeight 120, the sticky bar shows once this
     * passes 480.
     */
    var scrollDistance = 0

    /**
     * The header copies of the filter controls, created in createFilterHead; the sticky copies are
     * looked up below by id.
     */
    var quickFilterContainer : LinearLayout?=null
    var filterContainer : LinearLayout?=null
    var filterText : TextView?=null
    var filterIcon : ImageView?=null
    var filterCountText : TextView?=null


    private val emptyViewContainer by lazyView<LinearLayout>(ModuleR.id.ll_empty_view)
    private val nullViewMask by lazyView<View>(ModuleR.id.v_null_view)
    private val nullView by lazyView<NullView>(ModuleR.id.null_view)
    /**
     * The sticky copy of the filter bar. initEvent hides it and the list scroll listener shows it.
     */
    private val quickFilterSticky: LinearLayout? by lazyView(ModuleR.id.ll_quick_filter_sticky)
    private val filterSticky: LinearLayout? by lazyView(ModuleR.id.ll_filter_sticky)
    private val filterStickyText: TextView? by lazyView(ModuleR.id.tv_filter_sticky)
    private val filterStickyIcon: ImageView? by lazyView(ModuleR.id.iv_filter_sticky)
    private val filterCountSticky: TextView? by lazyView(ModuleR.id.tv_filter_count_sticky)
    private val quickFilterRecycler: RecyclerView? by lazyView(ModuleR.id.rv_quick_filter_sticky)

    /**
     * Attached to both horizontal quick-filter lists, and later asked to restorePosition on the
     * sticky list when that list reappears.
     */
    private val scrollListener by lazy { SharedScrollListener() }

    /**
     * 创建筛选头视图
     */
    private fun createFilterHead(): View {
        // Inflated with no parent, so the header keeps no layout params until quickFilterContainer
        // adds it.
        val headView = LayoutInflater.from(context2).inflate(ModuleR.layout.u_view_filter_head, null)
        filterContainer = headView.findViewById(ModuleR.id.ll_filter)
        filterText = headView.findViewById(ModuleR.id.tv_filter)
        filterIcon = headView.findViewById(ModuleR.id.iv_filter)
        filterCountText = headView.findViewById(ModuleR.id.tv_filter_count)
        val headRecycler: RecyclerView = headView.findViewById(ModuleR.id.rv_quick_filter)
        LinearLayoutManager(context2).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            headRecycler.layoutManager = this
        }
        headRecycler.setHasFixedSize(true)
        headRecycler.isNestedScrollingEnabled = false
        // This is the same adapter instance the sticky list uses, so both show the same items and
        // a tap in either toggles the same entry.
        headRecycler.adapter = quickFilterAdapter
        // The lists are bound together before the listener is added to each, so scrolling either
        // one reaches the shared listener.
        scrollListener.bind(quickFilterRecycler,headRecycler)
        quickFilterRecycler?.addOnScrollListener(scrollListener)
        headRecycler.addOnScrollListener(scrollListener)
        // The header controls were just created, so they are painted here with the current filter
        // count.
        updateFilterUi()
        filterContainer?.setOnClickListener { ClickDebouncer.checkRapidClick { showFilterDialog() } }
        return headView
    }

    private fun createTrainHead(): View {
        // Local headView shadows the field, which is why the field is assigned through
        // this.headView.
        val headView: View = LayoutInflater.from(context2).inflate(ModuleR.layout.u_view_train_head, null)
        this.headView = headView.findViewById(ModuleR.id.ll_head_view)
        remindContainer = headView.findViewById(ModuleR.id.ll_head_remind_container)
        tripContainer = headView.findViewById(ModuleR.id.ll_head_trip_container)
        quickFilterContainer = headView.findViewById(ModuleR.id.ll_head_quick_filter_container)
        return headView
    }

    override fun createPresenter(): TrainQueryListNewPresenter = TrainQueryListNewPresenter()

    override fun createBinding(): ActyTrainQueryListNewBinding = ActyTrainQueryListNewBinding.inflate(layoutInflater)

    //日期
    private val centerLayoutManager by lazy { CenterLayoutManager(this,RecyclerView.HORIZONTAL,false) }
    /**
     * Getting this the first time also attaches the adapter and centering layout manager to
     * rvDate. Taps are debounced, and a null item is ignored.
     */
    private val dateAdapter by lazy {
        DateItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position ->
                if(!ClickDebouncer.isRapidClick()) {
                    val item = adapter.getItem(position) as Long?
                    item?.also {
                        // The tapped day is before the OA start date; this applies only when
                        // oaStartDate is set.
                        val isEarlyBackDate = oaStartDate > 0 && DateHelper.isDayAfter(oaStartDate, it)
                        // The tapped day is after this segment's limit date; this applies only
                        // when oaEndDate is set.
                        val isLateForStartDate = oaEndDate > 0 && DateHelper.isDayAfter(it, queryTrainBean.getLimitDate(
                            segmentIndex
                        ))
                        // The tapped day is before the earliest allowed departure, which comes
                        // from minDepartDay.
                        val isBeforetoDay = DateHelper.isDayAfter(minDepartDay(), it)
                        // True when the following segment has a departure day, meaning
                        // nextDepartDay is not -1.
                        val isNextIsNull = nextDepartDay() != -1L
                        val isNextTime = DateHelper.isDayAfter(it, nextDepartDay())
                        // These are the same three tests DateItemAdapter.convert uses to grey a
                        // chip, so greyed chips do nothing when tapped.
                        if (!isEarlyBackDate && !isLateForStartDate && !isBeforetoDay) {
                            // Accepted when there is no next segment or the day is not after it.
                            // Example: the return leg is on day 10 and day 12 is tapped, so the
                            // date is not accepted here.
                            if (!isNextIsNull || !isNextTime) {
                                queryTrainBean.setQuerySegmentDateIndex(segmentIndex, it)
                                saveAndReload()
                            } else {
                                // On the first leg of a round trip the calendar opens so both
                                // dates can change together; on any other segment a toast asks the
                                // user to change the next trip's date from the home page.
                                if (isRoundTripFirstSegment()) {
                                    // 往返-第一段
                                    showCalendar()
                                } else {
                                    ToastUtils.showResource(R.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                                }
                            }
                        }
                    }
                }
            }
            binding.rvDate.adapter = this
            binding.rvDate.layoutManager = centerLayoutManager
        }
    }

    /**
     * Presenter callback with the dates to show and the position of this segment's current date.
     */
    override fun setDatePickSuccess(dateList: MutableList<Long>, curDatePostion: Int) {
        setDataPickAdapter(dateList,curDatePostion)
    }



    /**
     * 日期选择日历
     */
    private fun showCalendar(){
        // The calendar is a shared singleton, so it is reset before this segment's start, end,
        // base and OA bounds are applied.
        CalendarController.getInstance().reset()
            .setStartTime(minDepartDay())
            .setEndTime(queryTrainBean.getLimitDate(segmentIndex))
            .setBaseTime(segmentDepartDay())
            .setMinTime(queryTrainBean.oaStartBackDate)
            .setMaxTime(queryTrainBean.oaEndBackDate)
            .setCallback {
                    // A single picked date is rejected with a toast when it falls after the next
                    // segment's departure; otherwise it is stored and the query reloads.
                    if(nextDepartDay()!=-1L && DateHelper.isDayAfter(it.timeInMillis, nextDepartDay())){
                        ToastUtils.showResource(R.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                    }else {
                        queryTrainBean.setQuerySegmentDateIndex(segmentIndex, it.timeInMillis)
                        saveAndReload()
                    }
            }
            .setSelectedTime(if(isRoundTripFirstSegment())nextDepartDay() else 0L)
            .setSingleChoice(isRoundTripFirstSegment())//往返-第一段
            .setHandler { startDate, endDate ->
                queryTrainBean.setQuerySegmentDateIndex(segmentIndex, startDate.timeInMillis)
                // The range handler also rewrites the following segment's date, so both legs are
                // saved together before reloading.
                queryTrainBean.setQuerySegmentDateIndex(segmentIndex + 1, endDate.timeInMillis)
                saveAndReload()
            }.show(this, 3)
    }

    /**
     * 设置日期数据
     */
    private fun setDataPickAdapter(dateList: MutableList<Long>,curDatePostion:Int){
        // The first call also wires dateAdapter to rvDate through its lazy initializer.
        dateAdapter.setNewData(dateList)
        // The smooth scroll to the current date runs after a 200 ms pause, on the main thread,
        // with a freshly built RecyclerView.State.
        launch(Dispatchers.Default) {
            delay(200)
            withContext(Dispatchers.Main){
                centerLayoutManager.smoothScrollToPosition(binding.rvDate, RecyclerView.State(),curDatePostion)
            }
        }
    }

    //筛选
    private val trainFilter by lazy { TrainFilterBean() }  //筛选类

    //查询数据
    private val queryTrainBean by lazy {
        // Loaded once from SettingsStore, falling back to a new bean. saveAndReload writes it back
        // under the same key, so the two key strings must stay equal.
        SettingsStore.get("TrainQueryKey1", QueryTrainBean())
    }

    /**
     * 显示筛选对话框
     */
    private fun showFilterDialog() {
        // The dialog opens only when the filter list has entries; a null list counts as empty. On
        // confirm the dialog's result is merged into trainFilter and the list is re-filtered.
        if ((trainFilter.filterList ?: ArrayList()).size > 0) {
            TrainFilterNewDialog(context2) {
                trainFilter.refreshData(it)
                applyFilter()
            }.setHideOnlyHasSeats(transferTab)
                .showWithFilter(trainFilter)
        }
    }

    //快捷筛选
    private val quickFilterAdapter by lazy {
        QuickFilterAdapter(ArrayList()).apply {
            // The index is checked against trainFilter's current list, not the adapter's data,
            // before toggling. The adapter is then refilled, resetFilter runs and the list is
            // re-filtered.
            setOnItemClickListener { _, _, position ->
                val quickFilterList=trainFilter.quickFilterList?: arrayListOf()
                if(quickFilterList.size>position) {
                    ClickDebouncer.checkRapidClick({
                        quickFilterList[position].toggleChecked()
                        setNewData(trainFilter.quickFilterList)
                        trainFilter.resetFilter()
                        applyFilter()
                    })
                }
            }
        }.apply {
            LinearLayoutManager(context2).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
    }

    //车次列表
    private val trainItemAdapter by lazy {
        // isSnatchTicket is copied from the bean once, when the adapter is first built.
        TrainItemAdapter(ArrayList()).apply {
            isSnatchTicket = queryTrainBean.isSupportSnatchTicket
            // Load more is not triggered while the first page does not fill the screen. The next
            // page is requested through onLoadMore.
            loadMoreModule.isEnableLoadMoreIfNotFullPage=false
            loadMoreModule.setOnLoadMoreListener(this@TrainQueryListNewActy)
            setOnItemClickListener { _, _, position ->
                if (ClickDebouncer.isRapidClick()){
                    return@setOnItemClickListener
                }
                val selectedTrain: TrainLinkRouteEntity? = getItem(position)
                // Tapping a train that cannot be bought now and has a note shows the note and
                // stops. The exception is when snatch tickets are supported and the direct tab is
                // shown, in which case the tap goes on.
                if (!(queryTrainBean != null
                            && queryTrainBean.isSupportSnatchTicket
                            && !transferTab)
                    && selectedTrain != null
                    && !selectedTrain.isCanBuyNow
                    && StringUtils.isNotEmpty(selectedTrain.getNote())) {
                    ToastUtils.showText(selectedTrain.getNote())
                    return@setOnItemClickListener
                }
                //判断最早出发日期
                if(selectedTrain!=null && selectedTrain.isEarlyThanLastFlightArrivalDate && StringUtils.isNotEmpty(earlyArriveTip)){
                    ToastUtils.showText(earlyArriveTip)
                    return@setOnItemClickListener
                }
                checkChangeStation(selectedTrain)
            }
            // The lazy initializer also attaches the adapter to rvTrains, with nested scrolling
            // turned off.
            binding.rvTrains.layoutManager = LinearLayoutManager(context2)
            binding.rvTrains.setNestedScrollingEnabled(false)
            binding.rvTrains.adapter = this
        }
    }

    /**
     * Order matters here. createTrainHead must run, through addHeaderView, before tripContainer,
     * remindContainer and quickFilterContainer are used, because until then they are null.
     * Touching trainItemAdapter here also attaches it to rvTrains.
     */
    override fun initData() {
        // OA bounds and segment lookups below all depend on this index, so it is read first.
        segmentIndex = IntentExtras.getInt(intent, "segmentIndex", 1)
        oaStartDate=queryTrainBean?.getOAStartDate(segmentIndex)?: 0L
        oaEndDate=queryTrainBean?.getOAEndDate(segmentIndex)?: 0L
        val routeType = queryTrainBean?.routeType ?: 0
        queryTrainBean.removeSelectTrainIndex(segmentIndex)
        // The "n. " prefix is shown only when routeType is 2.
        binding.tvTagTitle.text = "${segmentIndex}. "
        binding.tvTagTitle.visibility = if (routeType == 2) View.VISIBLE else View.GONE
        val tagTitleIcon = if (routeType == 1) LibR.mipmap.arrow_trip_type_5 else LibR.mipmap.arrow_trip_type_3
        binding.ivTagTitle.setImageResource(tagTitleIcon)
        val curQuerySegmentBean= currentSegment()
        binding.tvDepartCity.text = curQuerySegmentBean?.getFullName(1)
        // The arrival name is joined with changeTitleKey through concatNonEmpty.
        binding.tvArriveCity.text = StringUtils.concatNonEmpty(curQuerySegmentBean?.getFullName(2),queryTrainBean.changeTitleKey)
        // 差标费用
        binding.ibvTravelStandard.visibility=TravelUtils.getVisibilityFromType(queryTrainBean.travelType)
        //顶部信息
        trainItemAdapter.addHeaderView(createTrainHead())
        // Tabs exist only when the bean supports transfer. The selected tab follows transferTab.
        binding.tlTabType.visibility = if (queryTrainBean.isSupportTransfer) View.VISIBLE else View.GONE
        if(queryTrainBean.isSupportTransfer){
            binding.tlTabType.removeAllTabs()
            binding.tlTabType.addTabWithText(ResourceHelper.getAppString(R.string.Direct)) //直达
            binding.tlTabType.addTabWithText(ResourceHelper.getAppString(R.string.Transfer)) //中转
            binding.tlTabType.setDefaultSelect(if(transferTab)1 else 0)
        }
        // 已选行程展示
        val querySegmentList = queryTrainBean.querySegmentList ?: ArrayList()
        // The trip header is rebuilt with one route view per segment that already has a selected
        // train. Each view's callback re-measures the header once layout is done.
        tripContainer?.removeAllViews()
        if (querySegmentList.size > 0) {

            for (querySegmentBean in querySegmentList) {
                if (querySegmentBean != null && querySegmentBean.selectedTrain != null) {
                    tripContainer?.addView(TrainRouteViews.createQueryHeadView(context2, querySegmentBean,routeType) {
                        headView?.post {
                            headHeight= headView?.height?:0
                            emptyViewContainer.setPadding(0,headHeight,0,0)
                        }
                    })
                }
            }
        }
        // The quick-filter row stays hidden until queryTrainSuccess finds filters. A fresh filter
        // header replaces the old one on each call.
        quickFilterContainer?.visibility = View.GONE
        quickFilterContainer?.removeAllViews()
        quickFilterContainer?.addView(createFilterHead())
        // Posted so the height is read after layout. The empty view is then padded to sit below
        // the header.
        headView?.post {
            headHeight= headView?.height?:0
            emptyViewContainer.setPadding(0,headHeight,0,0)
        }

        // The train query and the date-strip request go out together; setDatePickSuccess fills the
        // strip.
        reloadTrains()
        presenter.setDatePickList(segmentDepartDay(),queryTrainBean)
    }

    override fun initEvent() {
        super.initEvent()
        // The empty view and bottom bar stay hidden until a query answers.
        nullView.visibility=View.GONE
        binding.llBottomContainer.visibility=View.GONE
        binding.llSortArrive.setOnClickListener(this)
        binding.llSortDepart.setOnClickListener(this)
        binding.llSortTime.setOnClickListener(this)
        binding.llBottomContainer.visibility=View.GONE
        //差标查询
        binding.ibvTravelStandard.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                presenter.getTrainTravelStandard(queryTrainBean)
            }
        }
        //筛选
        quickFilterSticky?.visibility = View.GONE
        // The sticky quick-filter list gets its own horizontal layout manager but shares
        // quickFilterAdapter with the header list.
        quickFilterRecycler?.apply {
            layoutManager = LinearLayoutManager(context2).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = quickFilterAdapter
        }
        updateFilterUi()
        filterSticky?.setOnClickListener { ClickDebouncer.checkRapidClick { showFilterDialog() } }
        binding.rvTrains.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDistance += dy
                val wasHidden = quickFilterSticky?.visibility == View.GONE
                // Shown while scrollDistance exceeds headHeight - quickFilterHeight.
                // restorePosition runs only on the hidden-to-visible change, so the sticky list is
                // aligned once per appearance.
                quickFilterSticky?.visibility = if (scrollDistance > headHeight - quickFilterHeight) View.VISIBLE else View.GONE
                if (wasHidden && quickFilterSticky?.visibility == View.VISIBLE) {
                    scrollListener.restorePosition(quickFilterRecycler)
                }
            }
        })
        //日期选择
        binding.llMoreDate.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCalendar()
            }
        }
        binding.tlTabType.visibility=View.GONE
        // 中转直达切换
        binding.tlTabType.setTabSelected {
            val selectType=it.position==1
            if(transferTab!=selectType){
                forceRefresh=true
                transferTab=selectType
                reloadTrains()
            }
        }
    }



    /**
     * All three buttons are reset to neutral first, then the one matching sortType is highlighted.
     * Any value outside 0..5, such as the 6 from reloadTrains, leaves all three neutral.
     * needfilter decides whether the list is re-queried with the new sort.
     */
    private fun updateSort(needfilter:Boolean,sortType:Int){
        this.sortType =sortType
        binding.ivSortDepart.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, color.color_text_0))
        binding.tvSortDepart.text =ResourceHelper.getAppString(R.string.Departure)
        binding.tvSortDepart.setTextColor(ContextCompat.getColor(context2,color.gray_0))
        binding.ivSortArrive.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, color.color_text_0))
        binding.tvSortArrive.text = ResourceHelper.getAppString(R.string.Arrival)
        binding.tvSortArrive.setTextColor(ContextCompat.getColor(context2,color.gray_0))
        binding.ivSortTime.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, color.color_text_0))
        binding.tvSortTime.text = ResourceHelper.getAppString(R.string.TimeConsuming)
        binding.tvSortTime.setTextColor( ContextCompat.getColor(context2,color.gray_0))
        when(sortType){
            0->{
                binding.ivSortDepart.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, color.color_theme_300))
                binding.tvSortDepart.text =resources.getString(R.string.DepartureEarliest_1)
                binding.tvSortDepart.setTextColor(ContextCompat.getColor(context2,color.color_theme_300))
            }
            1->{
                binding.ivSortDepart.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, color.color_theme_300))
                binding.tvSortDepart.text =resources.getString(R.string.DepartureLatest_1)
                binding.tvSortDepart.setTextColor(ContextCompat.getColor(context2,color.color_theme_300))
            }
            2->{
                binding.ivSortArrive.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, color.color_theme_300))
                binding.tvSortArrive.text = resources.getString(R.string.ArrivalEarliest)
                binding.tvSortArrive.setTextColor(ContextCompat.getColor(context2,color.color_theme_300))
            }
            3->{
                binding.ivSortArrive.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, color.color_theme_300))
                binding.tvSortArrive.text = resources.getString(R.string.ArrivalLatest)
                binding.tvSortArrive.setTextColor(ContextCompat.getColor(context2,color.color_theme_300))
            }
            4->{
                binding.ivSortTime.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, color.color_theme_300))
                binding.tvSortTime.text = resources.getString(R.string.TimeConsumingLeast)
                binding.tvSortTime.setTextColor(ContextCompat.getColor(context2,color.color_theme_300))
            }
            5->{
                binding.ivSortTime.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, color.color_theme_300))
                binding.tvSortTime.text = resources.getString(R.string.TimeConsumingMost)
                binding.tvSortTime.setTextColor(ContextCompat.getColor(context2,color.color_theme_300))
            }
        }
        //加载车次
        if(needfilter) {
            applyFilter()
        }
    }

// 搜索结果
// ----------------

    override fun queryTrainSuccess(isSearch: Boolean, trainResult: TrainQueryResult) {
        // The result page number is clamped to at least 1, so 0 from the server becomes 1.
        forceRefresh=false
        pageIndex = if (trainResult.pageIndex > 0) trainResult.pageIndex else 1
        earlyArriveTip=trainResult.getEarlyThanLastTripArrivalDateTip()
        searchKey = trainResult.getSearchKey()
        // The filter is rebuilt from the result while keeping the current only-has-seats choice.
        trainFilter.setTrainFilter(trainResult, trainFilter.isOnlyHasSeats)
        trainItemAdapter.earlyThanLastTripArrivalDateTip = earlyArriveTip
        trainItemAdapter.setNewData(trainResult.getRoutes())
        // loadMoreComplete is called only for pages after the first, and loadMoreEnd stops further
        // requests when the result has no next page.
        if(pageIndex>1){
            trainItemAdapter.loadMoreModule.loadMoreComplete()
        }
        if(!trainResult.isHasNextPage){
            // 无更多数据
            trainItemAdapter.loadMoreModule.loadMoreEnd()
        }
        val filterList = trainResult.getFilters() ?: ArrayList()
        // The bottom bar shows only when the result has filters. The server's sort is adopted
        // without a second query, since needfilter is false.
        binding.llBottomContainer.visibility =TravelUtils.getVisibility(filterList.size>0)
        updateSort(false,trainResult.getSort())
        updateFilterUi()
        val currentFilters = trainFilter.filterList ?: ArrayList()
        // This checks trainFilter's list, not the result's, to decide whether the quick-filter row
        // shows.
        quickFilterContainer?.visibility = if (currentFilters.size > 0) View.VISIBLE else View.GONE
        quickFilterAdapter.setNewData(trainFilter.quickFilterList)
        // The row height is measured after layout for the sticky-bar threshold.
        quickFilterContainer?.post {
            quickFilterHeight = quickFilterContainer?.height ?: 0
        }
        updateEmptyState()
    }

    /**
     * 车次为空提示
     */
    private fun updateEmptyState() {
        // With active filters, the empty view offers a retry labelled ClearFilters that runs
        // reloadTrains, which queries without the filter params; without filters it shows no
        // button.
        if(trainFilter.filterCount >0){
            nullView.showWithRetry(
                2,
                ResourceHelper.getAppString(R.string.NoAvailableTrain),ResourceHelper.getAppString(R.string.NoAvailableTrainTip),
                { reloadTrains() }, ResourceHelper.getAppString(R.string.ClearFilters) //清除筛选
            )
        }else{
            nullView.showWithRetry(
                2,
                ResourceHelper.getAppString(R.string.NoAvailableTrain),ResourceHelper.getAppString(R.string.NoAvailableTrainTip)
            )
        }
        // The mask is shown when the quick-filter row has items. The empty view shows only when no
        // trains are loaded.
        nullViewMask.visibility = if (quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE
        nullView.visibility = if (trainItemAdapter.data.size == 0) View.VISIBLE else View.GONE
        headView?.post {
            headHeight= headView?.height?:0
            emptyViewContainer.setPadding(0,headHeight,0,0)
        }
    }

    //过滤后
    fun applyFilter() {
        // Keeps the current filters, sort and search key, clears the list and scroll state, and
        // asks for filtered results from page 1.
        scrollDistance = 0
        this.trainItemAdapter.setNewData(ArrayList())
        nullView.visibility = View.GONE
        this.pageIndex = 1
        updateFilterUi()
        val params = TrainQueryFilterParams(segmentIndex,queryTrainBean, trainFilter).apply {
            searchKey=this@TrainQueryListNewActy.searchKey
            sort=sortType
        }
        presenter.filterTrains(transferTab,params)
    }

    /**
     * 重新查询
     */
    fun reloadTrains() {
        // A full fresh query. It hides both filter rows, clears only-has-seats, resets sort to 6,
        // meaning none highlighted, and requests page 1 with the current forceRefresh.
        scrollDistance = 0
        quickFilterContainer?.visibility = View.GONE
        quickFilterSticky?.visibility = View.GONE
        this.trainItemAdapter.setNewData(ArrayList())
        nullView.visibility = View.GONE
        this.pageIndex = 1
        trainFilter.isOnlyHasSeats = false
        updateSort(false,6)
        val params = TrainQueryParams(segmentIndex,queryTrainBean).apply {
            pageIndex=1
        }
        presenter.queryTrains(transferTab,params,pageIndex,forceRefresh)
    }

    /**
     * 保存并重新查询
     */
    fun saveAndReload() {
        // The bean is written first so the stored query already has the new dates. The date strip
        // and the train list then reload.
        SettingsStore.put("TrainQueryKey1", queryTrainBean)
        presenter.setDatePickList(segmentDepartDay(),queryTrainBean)
        reloadTrains()
    }

    /**
     * 更新筛选显示
     */
    private fun updateFilterUi(){
        // One count drives both the header and the sticky copies. Null-aware calls skip copies not
        // yet created. Example: a count of 0 gives the plain background and hides the badge.
        val filterCount = trainFilter.filterCount
        val hasFlight = filterCount >0
        filterText?.setTextColor(ContextCompat.getColor(context2, if (hasFlight) color.color_theme_300 else color.color_hs_600))
        filterIcon?.setImageResource(if (hasFlight) R.mipmap.filter_small_red else R.mipmap.filter_small)
        filterContainer?.setBackgroundResource(if (hasFlight) R.drawable.bg_red_304_r_4_2 else R.drawable.bg_white_r_4)
        filterCountText?.text = filterCount.toString()
        filterCountText?.visibility = if (filterCount > 0) View.VISIBLE else View.GONE
        filterStickyText?.setTextColor(ContextCompat.getColor(context2, if (hasFlight) color.color_theme_300 else color.color_hs_600))
        filterStickyIcon?.setImageResource(if (hasFlight) R.mipmap.filter_small_red else R.mipmap.filter_small)
        filterSticky?.setBackgroundResource(if (hasFlight) R.drawable.bg_red_304_r_4_2 else R.drawable.bg_white_r_4)
        filterCountSticky?.text = filterCount.toString()
        filterCountSticky?.visibility = if (filterCount > 0) View.VISIBLE else View.GONE
        quickFilterAdapter.setNewData(trainFilter.quickFilterList)
    }

    private fun isRoundTripFirstSegment(): Boolean {
        // Matches the existing "round trip - first leg" markers used around the calendar.
        return segmentIndex == 1 && queryTrainBean.routeType == 1
    }

    /**
     * 当前行程
     * @return
     */
    private fun currentSegment(): QueryTrainSegmentBean? {
        return queryTrainBean.getQuerySegment(segmentIndex)
    }

    private fun minDepartDay(): Long {
        // The earliest allowed day is the previous segment's departure, or oaStartDate when no
        // previous segment is returned. For segment 2, a later oaStartDate wins. Example: previous
        // leg on day 5 and OA start on day 7 gives day 7.
        val lastSegment = queryTrainBean.getQuerySegment(segmentIndex - 1)
        val quertSegmentDate = lastSegment?.departDay ?: oaStartDate
        return if(segmentIndex==2 && lastSegment!=null && oaStartDate>0 && DateHelper.isDayAfter(oaStartDate,quertSegmentDate)){
            oaStartDate
        }else{
            quertSegmentDate
        }
    }

    /**
     * 当前开始日期
     * @return
     */
    private fun segmentDepartDay(): Long {
        // Returns -1 when the segment is absent.
        return currentSegment()?.departDay ?: -1L
    }

    /**
     * 下个出发日期
     */
    private fun nextDepartDay(): Long {
        // -1 means there is no following segment, and every caller checks for this before
        // comparing days.
        return queryTrainBean.getQuerySegment(segmentIndex + 1)?.departDay ?: -1L
    }

    override fun getTrainTravelStandardSuccess(travelStandardResult: TravelStandardResult) {
        // Opens the travel-standard dialog for the result the presenter fetched from
        // ibvTravelStandard's click.
        TravelRankNewDialog(context2,travelStandardResult).showForType(10)
    }

    /**
     * 出行提醒
     */
    override fun showRemind(remindResult: RemindResult?) {
        // The remind view is rebuilt only when tips exist. The header is re-measured either way,
        // because its height may have changed.
        remindContainer?.removeAllViews()
        val travelTips: List<RemindEntity> = remindResult?.getTravelTips() ?: ArrayList()
        if (travelTips.size > 0) {
            remindContainer?.addView(HsPriceViewFactory.createRemindHeadView(context2, remindResult))
        }
        headView?.post {
            headHeight= headView?.height?:0
            emptyViewContainer.setPadding(0,headHeight,0,0)
        }
    }

    override fun getTrainsFailed(isLoadMore:Boolean,listener: (() -> Unit)?) {
        // A failed page-2+ load marks load-more as failed and keeps the loaded rows; a failed
        // first load shows the empty state instead.
        if(isLoadMore){
            trainItemAdapter.loadMoreModule.loadMoreFail()
        }else {
            updateEmptyState()
        }
    }

    /**
     * 加载更多监听
     */
    override fun onLoadMore() {
        // Requests the next page with the last search key and a forced refresh. pageIndex itself
        // moves only when queryTrainSuccess reads the result's page.
        val params = TrainQueryParams(segmentIndex,queryTrainBean).apply {
            searchKey=this@TrainQueryListNewActy.searchKey
            pageIndex=(this@TrainQueryListNewActy.pageIndex+1)
        }
        presenter.queryTrains(transferTab,params,pageIndex+1,true)
    }

    /**
     * 显示行程日期加载
     */
    override fun customloading(isShow: Boolean) {
        // The overlay is padded by the header height, measured after layout, so it sits below the
        // header.
        binding.llLoading.visibility = if (isShow) View.VISIBLE else View.GONE
        headView?.post {
            headHeight= headView?.height?:0
            binding.llLoading.setPadding(0,headHeight,0,0)
        }
    }

    /**
     * Chips are greyed using the same three tests as the tap handler, so both must change
     * together. This segment's departure day is highlighted, and getDateMdTitle may replace the
     * MM-dd label.
     */
    inner class DateItemAdapter(data:MutableList<Long>) :
        BaseQuickAdapter<Long, BaseViewHolder>(ModuleR.layout.u_adapter_date_item_type_1, data){

        override fun convert(holder: BaseViewHolder, item: Long) {
                    val isEarlyBackDate = oaStartDate > 0 && DateHelper.isDayAfter(oaStartDate,item)
                    val isLateForStartDate = oaEndDate > 0 && DateHelper.isDayAfter(item, queryTrainBean.getLimitDate(segmentIndex))
                    val isBeforetoDay = DateHelper.isDayAfter(minDepartDay(), item)
                    val isDisabled = (isEarlyBackDate || isLateForStartDate || isBeforetoDay)
                    var date = DateHelper.formatLocalized( item,"MM-dd")
                    val week = DateUtils.weekdayOfMillis(item)
                    if (queryTrainBean != null) {
                        date = queryTrainBean.getDateMdTitle(segmentIndex, item, segmentDepartDay(), date)
                    }
                   val dateText = holder.setText(ModuleR.id.tv_date, date)
                    holder.setText(ModuleR.id.tv_week, week)
                    if (DateHelper.isSameDay(segmentDepartDay(), item)) {
                        dateText
                            .setBackgroundResource(ModuleR.id.ll_date_container, R.drawable.bg_red_300_r_4)
                            .setTextColor(ModuleR.id.tv_date, ContextCompat.getColor(context, color.white))
                            .setTextColor(ModuleR.id.tv_week, ContextCompat.getColor(context, color.white))
                    } else {
                        holder.setBackgroundResource(ModuleR.id.ll_date_container, color.transparent)
                            .setTextColor(ModuleR.id.tv_date, ContextCompat.getColor(context, if(isDisabled)color.gray_5 else color.color_hs_600))
                            .setTextColor(ModuleR.id.tv_week, ContextCompat.getColor(context, if(isDisabled)color.gray_5 else color.color_hs_600))
                    }
        }
    }


    /**
     * 车次详情
     */
    override fun skipRoutDetail(selectedTrain: TrainLinkRouteEntity?) {
        // Does nothing unless both a train and the current segment exist. The details activity
        // opens inside judgeNearTime's callback, with -16 passed for train changes and 10
        // otherwise.
        val segment = currentSegment()

        if (selectedTrain != null && segment != null) {
            val isTrainFlightChange = queryTrainBean != null && queryTrainBean.isTrainChange
            JudgeUtil.judgeNearTime(context2, selectedTrain.getDepartureDateTime(), {
                val intent = Intent(context2, TrainQueryDetailsActy::class.java)
                intent.putExtra("segmentIndex", segmentIndex)
                intent.putExtra("trainRouteInfo", JsonUtil.toJson3(selectedTrain))
                intent.putExtra("searchKey", searchKey)
                startActivity(intent)
            },
                if (isTrainFlightChange) -16 else 10)
        }
    }

    /**
     * 检查是否需要换站
     */
    fun checkChangeStation(selectedTrain:TrainLinkRouteEntity?) {
        //是否换出发站
        val isStartStationChangeWarn = queryTrainBean.queryChangeInfo?.isChangeStationWarn(1, selectedTrain) == true
        //是否换到达站
        val isEndStationChangeWarn = queryTrainBean.queryChangeInfo?.isChangeStationWarn(2, selectedTrain) == true
        // The previous station names are read from queryChangeInfo and used in the warning text.
        val preStartStationName = if (queryTrainBean != null) queryTrainBean.queryChangeInfo?.getDepartStationName() else null
        val preEndStationName = if (queryTrainBean != null) queryTrainBean.queryChangeInfo?.getArrivalStationName() else null
        //行程变更换站
        if (queryTrainBean != null && queryTrainBean.isTrainChange && (isStartStationChangeWarn || isEndStationChangeWarn)) {
            val warnMessage: SpannableStringBuilder?
            if (isStartStationChangeWarn && isEndStationChangeWarn) {
                warnMessage = TextSpanFactory.newBuilder(
                    ResourceHelper.formatResWithFourStrings(R.string.ChangeStationWarn_x_x_x_x,preStartStationName,selectedTrain?.getDepartStationName(),preEndStationName,selectedTrain?.getArrivalStationName()))
                        .applyColorId(selectedTrain?.getDepartStationName(), ColorTokens.redDeep)
                        .applyColorId(selectedTrain?.getArrivalStationName(), ColorTokens.redDeep)
                        .applyColorId(preStartStationName, ColorTokens.redDeep)
                        .applyColorId(preEndStationName, ColorTokens.redDeep).build()
            } else if (isStartStationChangeWarn) {
                warnMessage = TextSpanFactory.newBuilder(ResourceHelper.formatResWithTwoStrings(R.string.ChangeStationWarn_1_x_x,preStartStationName,selectedTrain?.getDepartStationName()))
                        .applyColorId(selectedTrain?.getDepartStationName(), ColorTokens.redDeep)
                        .applyColorId(preStartStationName, ColorTokens.redDeep).build()
            } else {
                warnMessage = TextSpanFactory.newBuilder(ResourceHelper.formatResWithTwoStrings(R.string.ChangeStationWarn_2_x_x,preEndStationName,selectedTrain?.getArrivalStationName()))
                        .applyColorId(selectedTrain?.getArrivalStationName(), ColorTokens.redDeep)
                        .applyColorId(preEndStationName, ColorTokens.redDeep).build()
            }
            AlertDialog2(context2,warnMessage)
                    .setLeftText(R.string.ChangeStationTitle)
                    .setRightText(R.string.ContinueToChange)
                    .setLeftCallback{
                        skipRoutDetail(selectedTrain)
                    }.build()
        } else {
            // No station warning is needed, so the details screen opens directly.
            skipRoutDetail(selectedTrain)
        }
    }

    override fun onClick(v: View) {
       // Each button toggles within its pair, so the first tap picks the earlier option, which is
       // 0, 2 or 4. A second tap on the same button switches to 1, 3 or 5, and the list is then
       // re-filtered.
       when(v.id){
           ModuleR.id.ll_sort_depart ->{
               updateSort(true,if(sortType==0)1 else 0)
           }
           ModuleR.id.ll_sort_arrive ->{
               updateSort(true,if(sortType==2)3 else 2)
           }
           ModuleR.id.ll_sort_time ->{
               updateSort(true,if(sortType==4)5 else 4)
           }
       }
    }

}
