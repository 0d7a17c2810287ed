/*
 * Runs a round-trip flight search screen that shows outbound and return flights in two half-width
 * lists side by side, each with a date strip in its header. initData loads the saved
 * QueryFlightBean, adds the date headers and calls reQueryFlight, which saves the query and asks
 * the presenter to search. Results come back through getFlightsSuccess; the first page of outbound
 * results selects the first outbound flight and triggers a return-list filter keyed by that
 * flight's number. The two selections, the two filter-info entities and the two page indices are
 * shared by the lists, dialogs and bottom price bar. Once both flights are chosen, the next-step
 * button sends both as JSON to FlightRoundTripQueryDetailsActivity.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.flight.FlightAgedPrice
import com.base.app.core.model.entity.flight.FlightInfoEntity
import com.base.app.core.model.entity.flight.FlightRoundTripFilterInfoEntity
import com.base.app.core.model.entity.flight.FlightRoundTripQueryResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.SelectedFlightBean
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.CabinRoundTripFilterParams
import com.base.app.core.model.params.flight.FlightRoundTripFilterParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.BigDecimalUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.flight.adapter.FlightItemAdapter
import com.module.unit.melvelin.databinding.ActyFlightRoundTripQuerylistBinding
import com.module.unit.melvelin.dialog.flight.FlightRoundTripFilterConditionDialog
import com.module.unit.melvelin.dialog.flight.FlightSortDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightRoundTripQueryListContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightRoundTripQueryListPresenter
import com.module.unit.melvelin.util.view.FlightViewBuild

/**
 * Description: 机票 - 往返
 */
class FlightRoundTripQueryListActivity :
    BaseMvpActy<ActyFlightRoundTripQuerylistBinding, FlightRoundTripQueryListPresenter>(R.layout.acty_flight_round_trip_querylist), View.OnClickListener,
    FlightRoundTripQueryListContract.View {
    /**
     * Last page loaded into the outbound list. Fresh queries reset it to 1, load-more asks for
     * this value plus 1, and getFlightsSuccess stores the page it actually received.
     */
    private var pageIndexGo = 0
    /**
     * Same paging counter for the return list; it is reset whenever the return list is refiltered.
     */
    private var pageIndexBack = 0

    /**
     * Horizontal date strips inside the header views; they stay null until buildDateHeadView runs
     * from initData, so setDateSuccess must come after that.
     */
    private var rvDateGo: RecyclerView? = null
    private var rvDateBack: RecyclerView? = null
    /**
     * Height of the date strip plus 1dp, rewritten by every setDataPickAdapter call. The scroll
     * listeners use it to keep the floating selected-flight bar below the header while the header
     * is still partly on screen.
     */
    private var overDateHeight = 0

    //选中
    private var llSelectGo: LinearLayout? = null
    /**
     * Placeholder rows inside the date headers. The scroll listeners show them alongside the
     * floating selected-flight bars.
     */
    private var llSelectBack: LinearLayout? = null
    /**
     * Current outbound and return selections. Both must be non-null for the total price, the
     * detail views and the next step. The outbound flight number is also the search key for
     * filtering the return list.
     */
    private var selectedFlightGo: FlightInfoEntity? = null
    private var selectedFlightBack: FlightInfoEntity? = null
    /**
     * Filter and sort state for each segment. Every successful response replaces both, the sort
     * and filter dialogs change them, and each filter or load-more request wraps both in new
     * params.
     */
    private var flightFilterInfoGo: FlightRoundTripFilterInfoEntity? = null
    private var flightFilterInfoBack: FlightRoundTripFilterInfoEntity? = null

    //查询条件
    private var flightQuery: QueryFlightBean? = null


    /**
     * 去程列表适配器
     */
    private val flightItemAdapterGo: FlightItemAdapter by lazy {
        // Type 1 marks the outbound list. The first access to this lazy property also attaches it
        // to rvFlightsGo, so it must not be touched before the binding exists.
        FlightItemAdapter(1, ArrayList()).apply {
            loadMoreModule.setOnLoadMoreListener {
                // Requests the next outbound page with the current filters.
                onLoadMore(1)
            }
            //1.绑定数据
            binding.rvFlightsGo.layoutManager = LinearLayoutManager(this@FlightRoundTripQueryListActivity.context)
            // Nested scrolling is turned off for this list.
            binding.rvFlightsGo.isNestedScrollingEnabled = false
            binding.rvFlightsGo.adapter = this
            //2.点击事件
            setOnItemClickListener { _, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                // The click position indexes the data list; the date header is not counted.
                val flightGo = getItem(position)
                //初始化当前选中
                initSelectFlightInfo(1, flightGo)
                if (null != flightGo) {
                    val selectFlightInfo = SelectedFlightBean(flightGo, flightGo.cabin)
                    // Records the chosen outbound flight in the query. filterWebDataFlights(2)
                    // then clears the return selection and reloads the return list, using this
                    // flight number as the key.
                    flightQuery?.setSelectFlightIndex(selectFlightInfo, 1)//保存当前选中
                    //筛选回程列表
                    filterWebDataFlights(2)
                }
            }
        }
    }

    /**
     * 回程程列表适配器
     */
    private val flightItemAdapterBack: FlightItemAdapter by lazy {
        // Type 2 marks the return list. Clicking a return flight only changes the selection and
        // the totals; it sends no new request.
        FlightItemAdapter(2, ArrayList()).apply {
            loadMoreModule.setOnLoadMoreListener {
                onLoadMore(2)
            }
            //1.绑定数据
            binding.rvFlightsBack.itemAnimator = null
            binding.rvFlightsBack.layoutManager = LinearLayoutManager(this@FlightRoundTripQueryListActivity.context)
            binding.rvFlightsBack.isNestedScrollingEnabled = false
            binding.rvFlightsBack.adapter = this
            //2.点击事件
            setOnItemClickListener { _, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                val flightBack = getItem(position)
                // The highlight is set here only when an outbound flight is already selected.
                // initSelectFlightInfo below sets it again in every case.
                if (selectedFlightGo != null && flightBack != null) {
                    //改变选中状态，且去程选中过按钮否则会变成普通图标
                    setFlightNo(flightBack.flightNo)
                }
                //初始化当前选中
                initSelectFlightInfo(2, flightBack)
            }
        }
    }

    override fun createBinding(): ActyFlightRoundTripQuerylistBinding {
        return ActyFlightRoundTripQuerylistBinding.inflate(layoutInflater)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun createPresenter(): FlightRoundTripQueryListPresenter {
        return FlightRoundTripQueryListPresenter()
    }

    /**
     * For segment 1, both spinners are shown or hidden together, and the return list is emptied
     * while loading, because the return list depends on the outbound selection. For segment 2,
     * only the return spinner changes. hideLoading is called after either branch.
     */
    override fun customloading(segmentIndex: Int, isShow: Boolean) {
        if (segmentIndex == 1) {
            XGlide.getDefault().with(context)
                .show(binding.ivLoadingGo, com.base.app.core.R.drawable.loading_flight_query)
            binding.ivLoadingGo.visibility = if (isShow) View.VISIBLE else View.GONE
            if (isShow) flightItemAdapterBack.setNewData(ArrayList())
            XGlide.getDefault().with(context)
                .show(binding.ivLoadingBack, com.base.app.core.R.drawable.loading_flight_query)
            binding.ivLoadingBack.visibility = if (isShow) View.VISIBLE else View.GONE
        } else {
            XGlide.getDefault().with(context)
                .show(binding.ivLoadingBack, com.base.app.core.R.drawable.loading_flight_query)
            binding.ivLoadingBack.visibility = if (isShow) View.VISIBLE else View.GONE
        }

        hideLoading()
    }

    override fun initEvent() {
        super.initEvent()
        // Empty-state views start hidden; getFlightsSuccess shows them when a list comes back
        // empty.
        binding.llEmptyGo.visibility = View.GONE
        binding.llSortGo.setOnClickListener(this)
        binding.flFilterGo.setOnClickListener(this)

        binding.llEmptyBack.visibility = View.GONE
        binding.llSortBack.setOnClickListener(this)
        binding.flFilterBack.setOnClickListener(this)

        // Reminder views are added later by showRemind.
        binding.llRemindContainer.removeAllViews()

        //去程、回程各占半屏宽度
        val layoutParamsGo = binding.llFlightGoContaienr.layoutParams
        // Each list container takes half the screen width, so the two lists fit side by side.
        layoutParamsGo.width = XUtils.getScreenWidth(0.5)
        binding.llFlightGoContaienr.layoutParams = layoutParamsGo
        val layoutParamsBack = binding.llFlightBackContaienr.layoutParams
        layoutParamsBack.width = XUtils.getScreenWidth(0.5)
        binding.llFlightBackContaienr.layoutParams = layoutParamsBack
        binding.rvFlightsGo.itemAnimator = null

        //去程列表滑动
        binding.tvFilterCountGo.visibility = View.GONE
        // Shows a floating bar for the selected outbound flight while that flight's row is
        // scrolled out of view. totalDy is the summed vertical scroll since the listener was
        // added.
        binding.rvFlightsGo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var totalDy = 0
            private var selectFirstPosition = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?//获取线性布局管理器
                var firstVisibleItemPosition = 0
                if (null != layoutManager) {
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()//获取第一个可见的Item位置
                }

                if (selectedFlightGo != null && layoutManager != null && flightItemAdapterGo.data.size > 0) {
                    val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition() // 获取当前屏幕最后完全可见的Item的位置
                    //1.判断选中Item是否显示完全
                    val selectFlightIndex = getSelectedFlightPostion(1, selectedFlightGo!!.flightNo) + 1
                    val isShowSelectItem: Boolean = firstVisibleItemPosition > selectFlightIndex || selectFlightIndex > lastItemPosition
                    //2.设置当前顶部选中Item可见状态
                    if (isShowSelectItem && binding.llSelectInfoGo.visibility == View.GONE) selectFirstPosition = firstVisibleItemPosition
                    binding.llSelectInfoGo.visibility = if (isShowSelectItem) View.VISIBLE else View.GONE
                } else {
                    binding.llSelectInfoGo.visibility = View.GONE//当前顶部省选中Item不可见
                }

                // Leaves 30dp for the bar only when it is visible and was first shown after
                // position 0.
                val selectHeight = if (selectFirstPosition > 0 && binding.llSelectInfoGo.visibility == View.VISIBLE) SizeUtils.dp2px(30f) else 0
                llSelectGo?.visibility = binding.llSelectInfoGo.visibility
                // While the header is still on screen, the bar sits just under it. Example:
                // overDateHeight 120, totalDy 40, selectHeight 0 gives y = 80. Once the scroll
                // passes the header, the bar is pinned at y = 0.
                if (overDateHeight >= (totalDy + selectHeight) && binding.llSelectInfoGo.visibility == View.VISIBLE) {

                    binding.llSelectInfoGo.y = (overDateHeight - totalDy - selectHeight).toFloat()
                } else {
                    binding.llSelectInfoGo.y = 0f
                }
            }
        })

        //回程列表
        binding.tvFilterCountBack.visibility = View.GONE
        binding.rvFlightsBack.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var totalDy = 0
            private var selectFirstPosition = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?//获取线性布局管理器
                var firstVisibleItemPosition = 0
                if (null != layoutManager) {
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()//获取第一个可见的Item位置
                }
                if (selectedFlightBack != null && layoutManager != null && flightItemAdapterBack.data.size > 0) {
                    val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition() // 获取当前屏幕最后完全可见的Item的位置
                    //1.判断选中Item是否显示完全
                    val selectFlightIndex: Int = getSelectedFlightPostion(2, selectedFlightBack!!.flightNo) + 1
                    // Same test as the outbound list: the bar is shown when the selected row is
                    // outside the range from first visible to last fully visible.
                    val isShowSelectItem: Boolean = !(firstVisibleItemPosition <= selectFlightIndex && selectFlightIndex <= lastItemPosition)
                    //2.设置当前顶部选中Item可见状态
                    if (isShowSelectItem && binding.llSelectInfoBack.visibility == View.GONE) selectFirstPosition = firstVisibleItemPosition
                    binding.llSelectInfoBack.visibility = if (firstVisibleItemPosition <= selectFlightIndex && selectFlightIndex <= lastItemPosition) View.GONE else View.VISIBLE
                } else {
                    binding.llSelectInfoBack.visibility = View.GONE//当前顶部省选中Item不可见
                }

                val selectHeight = if (selectFirstPosition > 0 && binding.llSelectInfoBack.visibility == View.VISIBLE) SizeUtils.dp2px(30f) else 0
                // Unlike the outbound header, the return placeholder is shown only when the 30dp
                // reserve applies.
                llSelectBack?.visibility =
                    if (selectHeight <= 0) View.GONE else View.VISIBLE
                if (overDateHeight >= (totalDy + selectHeight) && binding.llSelectInfoBack.visibility == View.VISIBLE) {
                    binding.llSelectInfoBack.y = (overDateHeight - totalDy - selectHeight).toFloat()
                } else {
                    binding.llSelectInfoBack.y = 0f
                }
            }
        })

        //3.选中航班信息和下一步
        binding.bottomFlightDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomFlightDetails.hideDetails(true)
            skipCabinDetail()//舱位详情
        }
    }

    /**
     * 航班信息显示
     */
    private fun initSelectFlightInfo(segmentIndex: Int, selectFlightInfo: FlightInfoEntity?) {
        // Stores the selection for one segment and hides that segment's floating bar and
        // placeholder. Passing null clears the text to "" and the price to "--". After either
        // branch, the total and the details panel are rebuilt from both selections.
        if (segmentIndex == 1) {//去程
            selectedFlightGo = selectFlightInfo
            binding.llSelectInfoGo.visibility = View.GONE
            llSelectGo?.visibility = View.GONE
            //航班信息
            binding.tvSelectFlightInfoGo.text =
                if (null == selectFlightInfo) ""
                else {
                    // Text is departure time, "-", arrival time, a space, then the airline short
                    // name.
                    StrUtil.appendTo(
                        selectFlightInfo.getTimeHM(1), "-",
                        selectFlightInfo.getTimeHM(2), " ",
                        selectFlightInfo.airLineAbbrName
                    )
                }
            //航班价格
            binding.tvSelectPriceGo.text = if (null == selectFlightInfo) "--" else HsUtil.showPriceToStr(selectFlightInfo.roundTripPrice)
            //航班选中状态 //设置adapter选中状态否则会变成普通图标
            flightItemAdapterGo.setFlightNo(
                if (null != selectFlightInfo) selectFlightInfo.flightNo else ""
            )
        } else { //回程
            selectedFlightBack = selectFlightInfo
            binding.llSelectInfoBack.visibility = View.GONE
            llSelectBack?.visibility = View.GONE
            //航班信息
            binding.tvSelectFlightInfoBack.text =
                if (null == selectFlightInfo) ""
                else {
                    StrUtil.appendTo(
                        selectFlightInfo.getTimeHM(1), "-",
                        selectFlightInfo.getTimeHM(2), " ",
                        selectFlightInfo.airLineAbbrName
                    )
                }
            //航班价格，差价为负时显示负号
            val isAdd = selectFlightInfo != null && selectFlightInfo.roundTripPrice >= 0.0
            binding.tvSelectPriceBack.text =
                if (null == selectFlightInfo) "--"
                else (if (isAdd) "+" else "-") + HsUtil.showPriceToStr(if (isAdd) selectFlightInfo.roundTripPrice else -selectFlightInfo.roundTripPrice)
            //航班选中状态 //设置adapter选中状态否则会变成普通图标
            flightItemAdapterBack.setFlightNo(
                if (null != selectFlightInfo) selectFlightInfo.flightNo else ""
            )
        }

        //总价
        binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.Total_3))

        //显示总价格
        if (selectedFlightGo != null && selectedFlightBack != null) {
            // The total is the sum of both roundTripPrice values. Example: 800 and -50 give 750.
            val totalPrice = BigDecimalUtils.addDouble(selectedFlightGo!!.roundTripPrice, selectedFlightBack!!.roundTripPrice)
            binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))

            //儿童、婴儿的合计价格显示
            if (selectedFlightGo!!.isChildren || selectedFlightGo!!.isBaby) {
                if (selectedFlightGo!!.salePriceInfo != null && selectedFlightBack!!.salePriceInfo != null) {
                    val price = FlightAgedPrice()
                    price.adult = selectedFlightGo!!.salePriceInfo.adult + selectedFlightBack!!.salePriceInfo.adult
                    if (selectedFlightGo!!.salePriceInfo != null && selectedFlightGo!!.salePriceInfo.chd > 0 && selectedFlightBack!!.salePriceInfo.chd > 0) {
                        price.chd = selectedFlightGo!!.salePriceInfo.chd + selectedFlightBack!!.salePriceInfo.chd
                    }
                    if (selectedFlightGo!!.salePriceInfo != null && selectedFlightGo!!.salePriceInfo.inf > 0 && selectedFlightBack!!.salePriceInfo.inf > 0) {
                        price.inf = selectedFlightGo!!.salePriceInfo.inf + selectedFlightBack!!.salePriceInfo.inf
                    }
                    // Child and infant text are joined with "｜" when both apply.
                    val sbTitle = StringBuilder()
                    if (selectedFlightGo!!.isChildren) {
                        sbTitle.append(price.getChildrenShow())
                    }
                    if (selectedFlightGo!!.isChildren && selectedFlightGo!!.isBaby) {
                        sbTitle.append("｜")
                    }
                    if (selectedFlightGo!!.isBaby) {
                        sbTitle.append(price.getBabyShow())
                    }
                    binding.bottomPriceNextStep.setSmallTitle(sbTitle.toString())
                }
            }
        } else {
            // Shows "--" until both segments are selected.
            binding.bottomPriceNextStep.setTotalPrice("--")
        }

        //调用合成价格底栏数据更新
        showFlightDetails()
    }

    /**
     * Rebuilds the details panel. It holds one view per segment when both are selected and is
     * empty otherwise. It relies on flightQuery having been set by initData, and its height is
     * reset each time.
     */
    private fun showFlightDetails() {
        binding.bottomFlightDetails.showContainer.removeAllViews()
        if (selectedFlightGo != null && selectedFlightBack != null) {
            binding.bottomFlightDetails.showContainer.addView(
                FlightViewBuild.buildQueryFlightInfoView(
                    context as Activity,
                    selectedFlightGo,
                    flightQuery!!.getSegmentType(),
                    1
                )
            )

            binding.bottomFlightDetails.showContainer.addView(
                FlightViewBuild.buildQueryFlightInfoView(
                    context as Activity,
                    selectedFlightBack,
                    flightQuery!!.getSegmentType(),
                    2
                )
            )
        }
        binding.bottomFlightDetails.reSetHeight()
    }

    /**
     * 指定段截止日期
     */
    fun getCurDateDay(segmentIndex: Int): Long {
        // Gives the departure day of the segment, or -1 when the query or segment is missing.
        val curQuerySegment = getCurQuerySegment(segmentIndex)
        return curQuerySegment?.departDay ?: -1L
    }

    private fun getCurQuerySegment(segmentIndex: Int): QueryFlightSegmentBean? {
        return flightQuery?.getQuerySegment(segmentIndex)
    }

    /**
     * 拉取历史数据
     */
    override fun initData() {
        // Loads the saved query, or a new QueryFlightBean if none is stored, and drops any stored
        // outbound selection before searching.
        flightQuery = SPUtil.get("FlightQuery", QueryFlightBean())//查询条件
        flightQuery?.removeSelectFlightIndex(1)//删除指定段
        val travelType = SPUtil.getTravelType()
        val curQuerySegment = getCurQuerySegment(1)
        binding.topBarContainer.setTitle(if (null == curQuerySegment) "" else curQuerySegment.cityNameTitle)
        // The right-hand top-bar text is shown only when the travel type is 0.
        binding.topBarContainer.setRightTextVisibility(if (travelType == 0) View.VISIBLE else View.GONE)
        // Building the headers fills rvDateGo and rvDateBack, which setDateSuccess needs. It also
        // touches the lazy adapters, which attaches them to their lists.
        flightItemAdapterGo.addHeaderView(buildDateHeadView(1))
        flightItemAdapterBack.addHeaderView(buildDateHeadView(2))

        reQueryFlight()//请求接口
        mPresenter.setDateList(getCurDateDay(1), getCurDateDay(2))//日期列表
    }

    /**
     * 筛选网页数据去、回程
     */
    private fun filterWebDataFlights(segmentIndex: Int) {
        // Clears the selection for the requested segment first. A request for segment 2 with no
        // outbound selection is sent as an outbound request instead. The outbound search key is
        // "", while the return key is the selected outbound flight number.
        initSelectFlightInfo(segmentIndex, null)//初始化选中

        val queryFilterInfo = FlightRoundTripFilterParams(flightFilterInfoGo, flightFilterInfoBack)
        if (segmentIndex == 1 || selectedFlightGo == null) {//去程
            flightItemAdapterGo.setNewData(ArrayList())
            binding.llEmptyGo.visibility = View.GONE
            // Page 1 with an emptied list means getFlightsSuccess will replace the data rather
            // than append to it.
            pageIndexGo = 1//页码
            queryFilterInfo.setSearchKey(1, "")
            mPresenter.filterFlights(1, getCurQuerySegment(1), queryFilterInfo, pageIndexGo)
        } else { //回程
            flightItemAdapterBack.setNewData(ArrayList())
            binding.llEmptyBack.visibility = View.GONE
            pageIndexBack = 1
            queryFilterInfo.setSearchKey(2, if (selectedFlightGo != null) selectedFlightGo!!.flightNo else "")
            mPresenter.filterFlights(segmentIndex, getCurQuerySegment(2), queryFilterInfo, pageIndexBack)
        }
    }

    /**
     * 重新查询列表数据
     */
    private fun reQueryFlight() {
        // Saves the query before searching, so the next initData reads the same dates.
        SPUtil.put("FlightQuery", flightQuery)//查询条件

        //1.日期
        mPresenter.setDateList(getCurDateDay(1), getCurDateDay(2))//日期列表
        //2.去程
        initSelectFlightInfo(1, null)
        initSelectFlightInfo(2, null)
        flightItemAdapterGo.setNewData(ArrayList())
        binding.llEmptyGo.visibility = View.GONE
        pageIndexGo = 1
        initSort(1, false, 0)

        //3.回程
        flightItemAdapterBack.setNewData(ArrayList())
        binding.llEmptyBack.visibility = View.GONE
        pageIndexBack = 1
        initSort(2, false, 0)
        //4.查询
        mPresenter.queryFlights(flightQuery)//往返查询
    }

    /**
     * 加载更多
     */
    private fun onLoadMore(segmentIndex: Int) {
        // Builds params from the current filters and asks for the page after the stored one. The
        // stored index changes only when getFlightsSuccess runs, so a retry after a failure asks
        // for the same page.
        val queryFilterInfo = FlightRoundTripFilterParams(flightFilterInfoGo, flightFilterInfoBack)
        if (segmentIndex == 1) { //去程
            queryFilterInfo.setSearchKey(1, "")
            mPresenter.filterFlights(segmentIndex, getCurQuerySegment(1), queryFilterInfo, pageIndexGo + 1)
        } else { //回程
            queryFilterInfo.setSearchKey(2, if (selectedFlightGo != null) selectedFlightGo!!.flightNo else "")
            mPresenter.filterFlights(
                segmentIndex,
                getCurQuerySegment(2),
                queryFilterInfo,
                pageIndexBack + 1
            )
        }
    }

    override fun onClick(view: View) {
        // Sort dialogs open only when that segment's filter info has arrived. Choosing a sort sets
        // it and refilters that segment only.
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (view.id) {
            R.id.ll_sort_go -> { //去程排序
                if (flightFilterInfoGo != null) {
                    FlightSortDialog(context as Activity) { _, item ->
                        //排序
                        initSort(1, false, item!!.type)
                        filterWebDataFlights(1)
                    }.setDefault(flightFilterInfoGo!!.sort)
                        .build(HsUtil.flightSortList)
                }
            }

            // One dialog edits the filters for both segments. Confirming updates both filter infos
            // and count badges, then refilters the outbound list. Its page-1 result selects the
            // first outbound flight and refilters the return list. The dialog gets true when
            // opened from the return filter button.
            R.id.fl_filter_go, R.id.fl_filter_back -> { //筛选
                FlightRoundTripFilterConditionDialog(context as Activity, flightFilterInfoGo, flightFilterInfoBack) { selectedMapGo, isDirectFlyGo,
                                                                                                                     filterGoCount, selectedMapBack, isDirectFlyBack,
                                                                                                                     filterBackCount ->
                    //去程
                    flightFilterInfoGo?.setFlightFilters(selectedMapGo)
                    flightFilterInfoGo?.setDirectFlyFilter(isDirectFlyGo)
                    binding.tvFilterCountGo.text = "$filterGoCount"
                    binding.tvFilterCountGo.visibility =
                        if (filterGoCount <= 0) View.GONE else View.VISIBLE
                    //回程
                    flightFilterInfoBack?.setFlightFilters(selectedMapBack)
                    flightFilterInfoBack?.setDirectFlyFilter(isDirectFlyBack)
                    binding.tvFilterCountBack.text = "$filterBackCount"
                    binding.tvFilterCountBack.visibility =
                        if (filterBackCount <= 0) View.GONE else View.VISIBLE

                    //筛选
                    filterWebDataFlights(1)
                }.build(if (view.id == R.id.fl_filter_back) true else false)
            }

            R.id.ll_sort_back -> { //回程排序
                if (flightFilterInfoBack != null) {
                    FlightSortDialog(context as Activity) { _, item ->
                        //排序
                        initSort(2, false, item!!.type)
                        filterWebDataFlights(2)
                    }.setDefault(flightFilterInfoBack!!.sort)
                        .build(HsUtil.flightSortList)
                }
            }
        }
    }

    /**
     * 初始化排序文字
     */
    private fun initSort(segmentIndex: Int, isRequest: Boolean, type: Int) {
        // Writes the sort type into the segment's filter info and updates its label. isRequest
        // triggers a refilter, but every call in this class passes false.
        val flightFilterInfo = flightFilterInfoGo
        if (segmentIndex == 1 && flightFilterInfo != null) {//去程
            flightFilterInfoGo?.sort = type
            binding.tvSortGo.text = HsUtil.getFlightSort(type)
        } else {//回程
            if (flightFilterInfoBack != null) {
                flightFilterInfoBack?.sort = type
                binding.tvSortBack.text = HsUtil.getFlightSort(type)
            }
        }

        if (isRequest) {
            filterWebDataFlights(segmentIndex)//筛选
        }
    }

    /**
     * 获取当前列表选中位置
     */
    private fun getSelectedFlightPostion(segmentIndex: Int, flightNo: String?): Int {
        // Linear search by flight number using StrUtil.equals. It returns the data index, or -1
        // when the list is empty or has no match.
        if (segmentIndex == 1 && flightItemAdapterGo.data.size > 0) {
            var j = 0
            val length = flightItemAdapterGo.data.size
            while (j < length) {
                val flightInfo = flightItemAdapterGo.data[j] as FlightInfoEntity?
                if (flightInfo != null && StrUtil.equals(flightNo, flightInfo.flightNo)) return j
                j++
            }
        }

        if (segmentIndex == 2 && flightItemAdapterBack.data.size > 0) {
            var j = 0
            val length = flightItemAdapterBack.data.size
            while (j < length) {
                val flightInfo = flightItemAdapterBack.data[j] as FlightInfoEntity?
                if (flightInfo != null && StrUtil.equals(flightNo, flightInfo.flightNo)) return j
                j++
            }
        }
        return -1
    }

    /**
     * 请求回调
     */
    override fun getFlightsSuccess(segmentIndex: Int, queryResult: FlightRoundTripQueryResult?, pageIndex: Int) {
        // A null result becomes an empty FlightRoundTripQueryResult, so the fields below are read
        // with defaults.
        var queryInfo = queryResult
        if (null == queryInfo) queryInfo = FlightRoundTripQueryResult()

        // Every response, for either segment, replaces both filter infos and refreshes both count
        // badges and sort labels.
        flightFilterInfoGo = queryInfo.goFlightAddInfo
        binding.tvFilterCountGo.text = flightFilterInfoGo?.filterCount.toString()
        binding.tvFilterCountGo.visibility =
            if ((flightFilterInfoGo?.filterCount ?: 0) > 0) View.VISIBLE else View.GONE
        initSort(1, false, flightFilterInfoGo?.sort ?: 0)

        flightFilterInfoBack = queryInfo.backFlightAddInfo
        binding.tvFilterCountBack.text = flightFilterInfoBack?.filterCount.toString()
        binding.tvFilterCountBack.visibility =
            if ((flightFilterInfoBack?.filterCount ?: 0) > 0) View.VISIBLE else View.GONE
        initSort(2, false, flightFilterInfoBack?.sort ?: 0)

        if (segmentIndex == 1) { //去程
            pageIndexGo = pageIndex
            val flightList: MutableList<FlightInfoEntity> = ArrayList()
            // Pages after the first are appended to the current data and finish the load-more
            // state. Page 1 replaces the list.
            if (pageIndex > 1) {
                flightList.addAll(flightItemAdapterGo.data)
                flightItemAdapterGo.loadMoreModule.loadMoreComplete()
            }

            flightList.addAll(queryInfo!!.flights)
            flightItemAdapterGo.setNewData(flightList)
            // Load-more is ended when a page returns any count other than 2000 and the list is not
            // empty. Example: a page of 350 flights ends paging.
            if (queryInfo.flights.size != 2000 && flightItemAdapterGo.data.size > 0) {
                flightItemAdapterGo.loadMoreModule.loadMoreEnd()
            }

            //显示提示信息
            binding.llEmptyGo.visibility = HsUtil.getVisibility(flightItemAdapterGo.data.size == 0)
            binding.tvMessageGo.text = queryInfo.noMatchFlightsTip
            // On the first outbound page, the first flight is selected, the return selection is
            // cleared and the return list is filtered for it. With no outbound flights, the return
            // spinner is hidden and the return list shows the same empty message.
            if (pageIndex == 1) {
                if (flightItemAdapterGo.data.size > 0) {//选中第一个
                    initSelectFlightInfo(1, flightItemAdapterGo.data[0] as FlightInfoEntity)
                    initSelectFlightInfo(2, null)
                    filterWebDataFlights(2)//回程筛选
                } else {
                    customloading(2, false)
                    flightItemAdapterBack.setNewData(ArrayList())
                    binding.llEmptyBack.visibility = View.VISIBLE
                    binding.tvMessageBack.text = queryInfo.noMatchFlightsTip
                }
            }
        } else { //回程
            // The return branch only pages and shows messages; it never changes the selections.
            pageIndexBack = pageIndex
            val flightList: MutableList<FlightInfoEntity> = ArrayList()
            if (pageIndex > 1) {
                flightList.addAll(flightItemAdapterBack.data)
                flightItemAdapterBack.loadMoreModule.loadMoreComplete()
            }
            flightList.addAll(queryInfo!!.flights)
            flightItemAdapterBack.setNewData(flightList)
            if (queryInfo.flights.size != 2000 && flightItemAdapterBack.data.size > 0) {
                flightItemAdapterBack.loadMoreModule.loadMoreEnd()
            }

            //显示提示信息
            binding.llEmptyBack.visibility = HsUtil.getVisibility(flightItemAdapterBack.data.size == 0)
            binding.tvMessageBack.text = queryInfo.noMatchFlightsTip
        }
    }

    /**
     * Replaces any earlier reminder with one view built from the result.
     */
    override fun showRemind(remindResult: RemindResult) {
        binding.llRemindContainer.removeAllViews()
        binding.llRemindContainer.addView(HsViewBuild.buildHeadRemindView(context as Activity, remindResult))
    }

    /**
     * Only load-more failures are handled here, by marking that list's load-more as failed.
     */
    override fun getFlightsFailed(segmentIndex: Int, isLoadMore: Boolean) {
        if (segmentIndex == 1 && isLoadMore) {//失败
            flightItemAdapterGo.loadMoreModule.loadMoreFail()
        } else if (segmentIndex == 2 && isLoadMore) {//失败
            flightItemAdapterBack.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * 日期
     */
    override fun setDateSuccess(dateListGo: List<Long>, curDatePostionGo: Int, dateListBack: List<Long>, curDatePostionBack: Int) {
        // The outbound strip is set up before the return strip, so overDateHeight ends up measured
        // from the return strip.
        setDataPickAdapter(1, rvDateGo, dateListGo, curDatePostionGo)
        setDataPickAdapter(2, rvDateBack, dateListBack, curDatePostionBack)
    }

    /**
     * 头部日期选择视图
     */
    fun buildDateHeadView(segmentIndex: Int): View {
        // Inflates one date header and attaches a horizontal layout manager to its strip. The
        // strip and placeholder are stored in the fields for the given segment. Both segments use
        // the same layout and ids, so each header is looked up inside its own view.
        val mView = LayoutInflater.from(context).inflate(R.layout.layout_date_head_round_trip, null)
        //更多日期
        mView.findViewById<LinearLayout>(R.id.ll_more_date).setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { selectDate() }
        }

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        if (segmentIndex == 1) {
            rvDateGo = mView.findViewById(R.id.rv_date)
            rvDateGo?.layoutManager = manager
            llSelectGo = mView.findViewById(R.id.ll_select)
            llSelectGo?.visibility = View.GONE
        } else {
            rvDateBack = mView.findViewById(R.id.rv_date)
            rvDateBack?.layoutManager = manager
            llSelectBack = mView.findViewById(R.id.ll_select)
            llSelectBack?.visibility = View.GONE
        }
        return mView
    }

    /**
     * 选择日期
     */
    internal fun selectDate() {
        // Opens a round-trip range calendar starting from the current outbound and return dates.
        // Choosing a range writes both dates into the query and runs a full new search.
        CalendarPicker.getInstance().initCalendar().setStartDate(-1L)
            .setCurDate(getCurDateDay(1))
            .setLeaveDate(getCurDateDay(2))
            .setRoundTrip(true)
            .setOnCalendarRangeChooseListener { startCalendar, endCalendar ->
                flightQuery?.setQuerySegmentDateIndex(1, startCalendar.timeInMillis)
                flightQuery?.setQuerySegmentDateIndex(2, endCalendar.timeInMillis)
                reQueryFlight()
            }.show(this, 1)
    }

    /**
     * Holds one day timestamp per item; the list is cast so that BaseQuickAdapter<Any> can take
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    private inner class DateItemAdapter(private val segmentIndex: Int, data: List<Long>) : BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.adapter_date_item_round_trip, data as MutableList<Any>
    ) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            // Unboxes the item as a Number and calls the Long overload.
            convert(holder, (item as Number).toLong())
        }

        protected fun convert(holder: BaseViewHolder, item: Long) {
            // Shows the day as "MM-dd" with its weekday.
            val str_date = DateUtils.convertToStr(item, "MM-dd")
            val str_week = DateUtils.getWeekStr(item)
            holder.setText(R.id.tv_date, str_date).setText(R.id.tv_week, str_week)

            //1.选择样式
            if (DateUtils.isSameDay(getCurDateDay(segmentIndex), item)) {
                // The day equal to the segment's current departure day gets red text and its own
                // setting of the select line; all other days use the default text color.
                holder.setGone(R.id.v_select_line, true)
                    .setTextColor(
                        R.id.tv_date, resources.getColor(
                            com.custom.widget.R.color
                                .red_0
                        )
                    )
                    .setTextColor(R.id.tv_week, resources.getColor(com.custom.widget.R.color.red_0))
            } else {
                holder.setGone(R.id.v_select_line, false)
                    .setTextColor(
                        R.id.tv_date, ContextCompat.getColor(
                            context,
                            com.custom.widget.R.color.text_default
                        )
                    )
                    .setTextColor(
                        R.id.tv_week, ContextCompat.getColor(
                            context,
                            com.custom.widget.R.color.text_default
                        )
                    )
            }
        }
    }

    private fun setDataPickAdapter(segmentIndex: Int, rvDate: RecyclerView?, dateList: List<Long>, curDatePostion: Int) {
        val dataPickAdapter = DateItemAdapter(segmentIndex, dateList)
        // An outbound date later than the return date opens the full calendar instead. Otherwise
        // the date is written into the query. An outbound change reruns the whole search, while a
        // return change redraws the strip so the highlight moves and refilters only the return
        // list.
        dataPickAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            val date = adapter.getItem(position) as Long?
            if (date != null) {
                if (segmentIndex == 1 && DateUtils.isGreaterThanDay(date, getCurDateDay(2))) {
                    selectDate()
                    return@setOnItemClickListener
                }

                flightQuery?.setQuerySegmentDateIndex(segmentIndex, date)//更新参数
                if (segmentIndex == 1) { //去程
                    reQueryFlight()
                } else { //回程：重新筛选
                    adapter.notifyDataSetChanged()
                    filterWebDataFlights(2)
                }
            }
        }
        // Scrolls the strip so the current date is in view.
        rvDate?.adapter = dataPickAdapter
        rvDate?.scrollToPosition(curDatePostion)

        // Strip height plus 1dp. A null strip is passed straight to SizeUtils.getHeight.
        overDateHeight = SizeUtils.getHeight(rvDate) + SizeUtils.dp2px(1f)
    }

    /**
     * ------------------总价点击事件----------------------------
     */
    override fun skipCabinDetail() {
        // Both selections are required; a toast names the missing segment and no screen is opened.
        if (selectedFlightGo == null) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, resources.getString(com.base.app.core.R.string.GoFlight)))
            return
        }
        if (selectedFlightBack == null) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, resources.getString(com.base.app.core.R.string.BackFlight)))
            return
        }
        // The cabin params carry both filter infos plus each selection's search key and flight
        // number.
        val queryCabinInfo = CabinRoundTripFilterParams(flightFilterInfoGo, flightFilterInfoBack)
        queryCabinInfo.setGoSearchKey(if (selectedFlightGo != null) selectedFlightGo!!.searchKey else null)//存储key
        queryCabinInfo.setGoSelectedFlightNo(if (selectedFlightGo != null) selectedFlightGo!!.flightNo else null)//选中航班号
        queryCabinInfo.setBackSearchKey(if (selectedFlightBack != null) selectedFlightBack!!.searchKey else null)
        queryCabinInfo.setBackSelectedFlightNo(if (selectedFlightBack != null) selectedFlightBack!!.flightNo else null)

        val intent = Intent(context, FlightRoundTripQueryDetailsActivity::class.java)
        // Both flights and the params go as JSON strings under the keys flightInfoGo,
        // flightInfoBack and queryCabinInfo.
        intent.putExtra("flightInfoGo", JSONTools.objectToJson(selectedFlightGo))
        intent.putExtra("flightInfoBack", JSONTools.objectToJson(selectedFlightBack))
        intent.putExtra("queryCabinInfo", JSONTools.objectToJson(queryCabinInfo))
        startActivity(intent)
    }
}
