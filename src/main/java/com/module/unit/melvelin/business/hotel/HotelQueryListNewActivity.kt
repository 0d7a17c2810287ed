/*
 * Shows the hotel search results screen: a paged list of hotels that can be narrowed by keyword,
 * sort order, star and price, location and other filters, quick filters and a map. The shared
 * query state lives in queryHotel, along with filterList, sortId and includedTaxType. Every user
 * change edits that state and then calls onRefresh. onRefresh packs the state into
 * IntlHotelQueryParams and asks the presenter for page 1; load-more asks for the next page. The
 * presenter answers through the View callbacks. getHotelListSuccess merges and de-duplicates
 * hotels and re-renders the filter tabs. getHotelFilterListSuccess stores the filter tree and may
 * open the filter dialog that was waiting for it.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.GetIntlHotelInfoResult
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.calendar.util.HotelDateUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils.isFastDoubleClick
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.business.hotel.adapter.HotelItemNewAdapter
import com.module.unit.melvelin.business.hotel.adapter.HotelQuickFilterAdapter
import com.module.unit.melvelin.databinding.ActyHotelQueryListNewBinding
import com.module.unit.melvelin.dialog.hotel.HotelFilterDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelFilterLocationDialog
import com.module.unit.melvelin.dialog.hotel.HotelFilterSearchDialog
import com.module.unit.melvelin.dialog.hotel.HotelListMapNewDialog
import com.module.unit.melvelin.dialog.hotel.HotelQueryDialog
import com.module.unit.melvelin.dialog.hotel.HotelSortDialog
import com.module.unit.melvelin.dialog.hotel.HotelStarPriceDialog
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryListNewContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelQueryListNewPresenter
import com.base.app.core.R
import com.custom.widget.R as CUSTOMR
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import io.reactivex.rxjava3.core.Observable

/**
 * 新酒店列表
 * */
class HotelQueryListNewActivity : BaseMvpActy<ActyHotelQueryListNewBinding, HotelQueryListNewPresenter>(com.module.unit.melvelin.R.layout.acty_hotel_query_list_new), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, HotelQueryListNewContract.View {
    private val llEmpty: LinearLayout by bindView(com.module.unit.melvelin.R.id.ll_empty)
    private val tvEmptyResult: TextView by bindView(com.module.unit.melvelin.R.id.tv_message)

    override fun createBinding() = ActyHotelQueryListNewBinding.inflate(layoutInflater)
    override fun createPresenter() = HotelQueryListNewPresenter()
    /**
     * Shows or hides both parts of the loading overlay together; the quick-filter click handler
     * reads ivCustomLoading's visibility to tell whether a request is running.
     */
    override fun customloading(isShow: Boolean) {
        binding.ivCustomLoading.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.vCustomLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Sort type sent with every list request; initSort changes it, and the map search sets it to 5
     * with the distance-ascending title.
     */
    var sortId = 0
    /**
     * The query state read once from SPUtil under "hotelQueryInfo", with an empty HotelQueryBean
     * as the default, and then changed in place by this screen; here only the check-in and
     * check-out dates are written back to SPUtil.
     */
    val queryHotel by lazy { SPUtil.get("hotelQueryInfo", HotelQueryBean()) }

    /**
     * Page number the presenter last reported as loaded; onRefresh resets it to 1 and load-more
     * asks for one past it.
     */
    private var pageIndex = 0
    /**
     * Set by refreshHotelQueryInfo and cleared by the first showRemind after it, so the reminder
     * header is rebuilt only once per change of city, date or room info.
     */
    private var initLoading = false
    /**
     * Filter tree from the presenter; null before the first load, and an empty list after
     * setFilterCondition(null) when the city changes, until the new tree arrives.
     */
    private var filterList: List<HotelFilterEntity>? = null
    /**
     * Search key returned with the last hotel list; it is forwarded unchanged to the details
     * screen.
     */
    private var searchKey: String? = null
    /**
     * Held only after the map dialog first calls back, so later list pages and price updates can
     * be pushed into it while it is showing.
     */
    var mapDialog: HotelListMapNewDialog? = null

    /**
     * Price display mode, taken from each list result and from the filter dialog and sent with
     * every request; the value 2 adds the excluding-tax label to the filter tab.
     */
    private var includedTaxType = 0
    private var llheadRemindContainer: LinearLayout? = null

    /**
     * Inflates the list header with no parent, because the adapter owns it as a header view, and
     * keeps its reminder container for showRemind to fill.
     */
    private fun buildHeadCommonView(): View {
        val view = LayoutInflater.from(context).inflate(com.module.unit.melvelin.R.layout.layout_head_common, null)
        llheadRemindContainer = view.findViewById<View>(com.module.unit.melvelin.R.id.ll_head_remind_container) as LinearLayout
        return view
    }

    override fun initEvent() {
        super.initEvent()
        llEmpty.visibility = View.GONE
        binding.flHotelKeyDelete.visibility = View.GONE
        binding.refreshLayout.apply {
            setOnRefreshListener(this@HotelQueryListNewActivity)
            setColorSchemeResources(CUSTOMR.color.color_theme_300)
            setProgressBackgroundColorSchemeResource(CUSTOMR.color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }
        // An empty listener makes the overlay absorb taps, so views under it cannot be pressed
        // while loading.
        binding.vCustomLoading.setOnClickListener { }
        binding.ivBarBack.setOnClickListener { finish() }
        // Passing true asks the presenter to show the result, which getHotelTravelStandardsSuccess
        // turns into the rank dialog.
        binding.ibvTravelStandard.setOnClickListener { mPresenter.getHotelTravelStandards(queryHotel, true) }
        // Hidden until initData decides, from city and market, whether the map applies.
        binding.ibvMap.visibility = View.GONE
        binding.ibvMap.setOnClickListener { showMapFilter() }
        //搜索
        binding.llQueryContainer.setOnClickListener {
            isFastDoubleClick {
                HotelQueryDialog(context) { entity, isEdit ->
                    if (StrUtil.isNotEquals(entity?.checkInCity?.cityId, queryHotel.checkInCity?.cityId) || isEdit) {
                        if (StrUtil.equals(entity?.filterKey?.id, queryHotel.filterKey?.id) && entity != null) entity.filterKey = null
                        setCheckInCity(entity?.checkInCity, entity?.filterKey)
                    }
                    // refreshData runs after setCheckInCity, so the rest of the dialog's choices
                    // (dates, rooms) are merged into the query that already has the new city.
                    queryHotel.refreshData(entity)
                    SPUtil.put("CheckInDate", queryHotel.checkInDate)
                    SPUtil.put("CheckOutDate", queryHotel.checkOutDate)
                    refreshHotelQueryInfo()
                    onRefresh()
                }.build(binding.llSearchContainer, queryHotel)
            }
        }
        // Type 0 opens the keyword dialog, or first loads filters if none are held yet.
        binding.llSearchKey.setOnClickListener { isFastDoubleClick { showHotelFilter(0) } }
        binding.flHotelKeyDelete.setOnClickListener {
            isFastDoubleClick {
                // Clearing with type 0 also deselects every filter item, because no item matches a
                // null key.
                setSearchKey(0, null)
                onRefresh()
            }
        }
        binding.taSort.setOnClickListener {
            isFastDoubleClick {
                binding.taSort.setExtend(true)
                // On selection the sort id and tab title are stored before the refresh, so the
                // request carries the new sort.
                HotelSortDialog(context, { _, entity ->
                    initSort(entity.type, entity.title)
                    onRefresh()
                }).setDismissListener { binding.taSort.setExtend(false) }.setDefault(sortId).build(binding.llFilterContainer, HsUtil.getIntlHotelSortList())
            }
        }
        // International and domestic searches use different default labels for this tab.
        binding.taPriceStar.setDefaultTabName(ResUtils.getStr(if (queryHotel.isIntl) R.string.PriceRating_1 else R.string.PriceRating))
        binding.taPriceStar.setOnClickListener {
            binding.taPriceStar.setExtend(true)
            isFastDoubleClick {
                HotelStarPriceDialog(context) {
                    setFilterStarPrice(it)
                    onRefresh()
                }.setDismissListener { binding.taPriceStar.setExtend(false) }.setIntl(queryHotel.isIntl).build(binding.llFilterContainer, queryHotel.filterPriceStar)
            }
        }
        binding.taLocationDistance.setOnClickListener {
            isFastDoubleClick {
                binding.taLocationDistance.setExtend(true)
                showHotelFilter(1)
            }
        }
        binding.taFilter.setOnClickListener {
            isFastDoubleClick {
                binding.taFilter.setExtend(true)
                showHotelFilter(2)
            }
        }
        binding.llQuickFilterContainer.visibility = View.GONE
        // Touching hotelItemAdapter here creates it lazily, which also binds it to rvHotels before
        // the header is added.
        hotelItemAdapter.addHeaderView(buildHeadCommonView())
    }

    override fun initData() {
        // The travel-standard button is shown only for travel type 0.
        binding.ibvTravelStandard.visibility = HsUtil.getVisibility(queryHotel.getTravelType() == 0)
        refreshHotelQueryInfo()
        setFilterStarPrice(queryHotel.filterPriceStar)
        setSearchKey(-1)
        // The map is offered only for domestic searches whose city control level is not 1.
        binding.ibvMap.visibility = if (!queryHotel.isIntl && queryHotel.oaHotelQuery?.cityCtrlLevel != 1) View.VISIBLE else View.GONE
        // filterType -1 loads the filter tree without opening any dialog once it arrives.
        mPresenter.getHotelFilterList(queryHotel, -1, queryHotel.checkInCity?.cityId ?: "")
        onRefresh()
    }

    /**
     * Copies the query into the header views; room and people counts show 1 when room info is
     * missing.
     */
    fun refreshHotelQueryInfo() {
        initLoading = true
        binding.tvCheckInCity.text = queryHotel.checkInCity?.cityNameShow
        binding.tvCheckInDate.text = HotelDateUtils.getCheckInDateMD(queryHotel.checkInDate, queryHotel.isIntl)
        binding.tvCheckOutDate.text = DateTools.convertToStr(queryHotel.getCheckOutDate(), "MM-dd")
        binding.tvOccupantsRoom.text = ResUtils.getIntX(R.string.Room_x, queryHotel.roomNumberInfo?.roomNumber ?: 1)
        binding.tvOccupantsNumber.text = ResUtils.getIntX(R.string.People_x, queryHotel.roomNumberInfo?.peopleNumber ?: 1)
    }

    /**
     * Applies a search key and keeps the filter tree consistent with it. filterType tells who
     * calls: -1 only sets the key, 0 is a keyword search, 1 or 2 comes from the location or filter
     * dialog, 3 or 4 means a time or city switch. The default key is the current one, so
     * setSearchKey(0) just re-syncs selections.
     */
    fun setSearchKey(filterType: Int, filterKey: HotelFilterSearchEntity? = queryHotel.filterKey) {
        val filterList1 = filterList ?: arrayListOf()
        queryHotel.filterKey = filterKey
        binding.flHotelKeyDelete.visibility = if (StrUtil.isNotEmpty(filterKey?.name)) View.VISIBLE else View.GONE
        binding.ivHotelKeySearch.visibility = if (!StrUtil.isNotEmpty(filterKey?.name)) View.VISIBLE else View.GONE
        binding.tvHotelKey.text = filterKey?.name ?: ""
        // A key of filter type 1 (a location) means the city no longer stands for the device's
        // current position.
        if (queryHotel.filterKey?.filterType == 1) {
            queryHotel.checkInCity?.setLocation(false) //非当前定位
        }
        if (filterType == 3 || filterType == 4) setFilterCondition(null) //切换时间或城市后刷新筛选项
        // Marks as selected only the item or sub-item whose group typeName and id both equal the
        // key. For example, with key typeName "Brand" and id "12", only item 12 under group
        // "Brand" stays selected, and every other item is cleared.
        if (filterType == 0 && filterList1.size > 0) { //输入搜索后刷新筛选项
            filterList1.forEach { entity ->
                entity.childItemList.forEach {
                    it.setSelect(StrUtil.equals(entity.typeName, filterKey?.typeName) && StrUtil.equals(it.id, filterKey?.id))
                    if (it.childChildItemList != null && it.childChildItemList.size > 0) {
                        it.childChildItemList.forEach { itChild ->
                            itChild.setSelect(StrUtil.equals(entity.typeName, filterKey?.typeName) && StrUtil.equals(itChild.id, filterKey?.id))
                        }
                    }
                }
            }
            setFilterCondition(filterList)
        }
        // After the location or filter dialog, if the user unselected the item that the current
        // key points to, the key is dropped by recursing with -1 and a null key, and the tabs are
        // redrawn.
        if ((filterType == 1 || filterType == 2) && filterKey != null && filterKey.filterType == filterType && filterList1.size > 0) {//筛选项
            for (entity in filterList1) {
                for (item in entity.childItemList) {
                    if (StrUtil.equals(entity.typeName, filterKey.typeName) && StrUtil.equals(item.id, filterKey.id)) {
                        if (!item.isSelect) {
                            setSearchKey(-1, null)
                            setFilterCondition(filterList)
                        }
                        break
                    }
                    if (item.childChildItemList != null && item.childChildItemList.size > 0) {
                        for (itChild in item.childChildItemList) {
                            if (StrUtil.equals(entity.typeName, filterKey.typeName) && StrUtil.equals(itChild.id, filterKey.id)) {
                                if (!itChild.isSelect) {
                                    setSearchKey(-1, null)
                                    setFilterCondition(filterList)
                                }
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /** 刷新筛选项显示文字 */
    private fun setFilterCondition(filterList: List<HotelFilterEntity>? = this@HotelQueryListNewActivity.filterList) {
        // The parameter shadows the field: the field gets the given list, or an empty one, while
        // the loop below reads the parameter directly.
        this.filterList = filterList ?: arrayListOf()
        val listFilterTitle = mutableListOf<String>()
        val listFilterPrice = mutableListOf<HotelFilterEntity>()
        val listLocationDistanceTitle = mutableListOf<String>()
        val listLocationDistance = mutableListOf<HotelFilterEntity>()
        // Selected titles of type 2 feed the filter tab and those of type 1 feed the location tab;
        // each tab is visible only if at least one group of its type exists, even when nothing in
        // it is selected.
        if (filterList != null && filterList.size > 0) {
            filterList.forEach {
                listFilterTitle.addAll(it.getSelectItemAll(2))
                listLocationDistanceTitle.addAll(it.getSelectItemAll(1))
                if (it.filterType == 2) listFilterPrice.add(it) else if (it.filterType == 1) listLocationDistance.add(it)
            }
        }
        if (includedTaxType == 2) {
            listFilterTitle.add(ResUtils.getStr(R.string.LookAtThePriceExcludingTax))
        }
        binding.taLocationDistance.visibility = if (listLocationDistance.size > 0) View.VISIBLE else View.GONE
        binding.taLocationDistance.setValueArr(listLocationDistanceTitle)
        binding.taFilter.visibility = if (listFilterPrice.size <= 0) View.GONE else View.VISIBLE
        binding.taFilter.setValueArr(listFilterTitle)
    }

    /** 星级 & 价格 */
    fun setFilterStarPrice(filterPriceStar: HotelFilterPriceStarEntity? = queryHotel.filterPriceStar) {
        // A null argument is stored as HotelFilterPriceStarEntity(false), so
        // queryHotel.filterPriceStar is non-null afterwards; the tab still shows an empty value
        // list in that case.
        queryHotel.filterPriceStar = filterPriceStar ?: HotelFilterPriceStarEntity(false)
        binding.taPriceStar.setValueArr(filterPriceStar?.getFilterValueArr() ?: arrayListOf())
    }

    /** 排序 */
    fun initSort(sortType: Int, title: String) {
        sortId = sortType
        binding.taSort.setValueKey(title)
    }

    /** 城市以及范围设置 */
    fun setCheckInCity(city: CheckInCityBean?, filterKey: HotelFilterSearchEntity?) {
        // Type 4 clears the held filter tree, so the old city's filters are never sent; the tree
        // is then reloaded with -1, so no dialog opens.
        queryHotel.setHotelCheckInCity(city)
        setSearchKey(4, filterKey)
        mPresenter.getHotelFilterList(queryHotel, -1, queryHotel.checkInCity?.cityId)
    }

    /**
     * Opens filter dialog 0, 1 or 2. If no filters are held, it requests them first, and
     * getHotelFilterListSuccess calls back with ishow true. That flag opens the dialog even when
     * the tree came back empty, so an empty response does not trigger another request.
     */
    private fun showHotelFilter(filterType: Int, ishow: Boolean = false) {
        val filterList1 = filterList ?: arrayListOf()
        if (!ishow && filterList1.size <= 0) {
            mPresenter.getHotelFilterList(queryHotel, filterType, queryHotel.checkInCity?.cityId ?: "")
        } else {
            when (filterType) {
                0 -> {
                    HotelFilterSearchDialog(context, filterList1) { isEdit, entity ->
                        if (StrUtil.isNotEmpty(entity?.cityId) && StrUtil.isNotEquals(entity?.cityId, queryHotel.checkInCity?.cityId)) {
                            setCheckInCity(CheckInCityBean(entity!!), entity)
                            refreshHotelQueryInfo()
                            onRefresh()
                        } else {
                            setSearchKey(0, entity)
                            onRefresh()
                        }
                    }.setSearchKey(queryHotel.filterKey).setCtrlLevelCity(queryHotel.ctrlLevelCityList).setIntl(queryHotel.isIntl).build(queryHotel.checkInCity)
                }
                1 -> {
                    HotelFilterLocationDialog(context, filterType, filterList1) { isEdit, list ->
                        queryHotel.checkInCity?.setLocation(false)
                        setFilterCondition(list)
                        // Type 1 drops the search key if the dialog unselected the location it
                        // named.
                        setSearchKey(filterType)
                        onRefresh()
                    }.setDismissListener { binding.taLocationDistance.setExtend(false) }.build(binding.llFilterContainer)
                }
                2 -> {
                    HotelFilterDialog(context, filterList1, includedTaxType) { showPriceType, list ->
                        includedTaxType = showPriceType
                        setFilterCondition(list)
                        setSearchKey(filterType)
                        onRefresh()
                    }.setDismissListener { binding.taFilter.setExtend(false) }.build(binding.llFilterContainer, queryHotel.isIntl)
                }
            }
        }
    }

    private fun showMapFilter() {
        isFastDoubleClick {
            HotelListMapNewDialog(context, object : HotelListMapNewDialog.ClickListener {
                override fun skipHotel(hotel: HotelInfoNewEntity?, dialog: HotelListMapNewDialog) {
                    this@HotelQueryListNewActivity.mapDialog = dialog
                    skipHotelDetails(hotel)
                }

                override fun search(address: MapAddressEntity?, city: CheckInCityBean?, dialog: HotelListMapNewDialog) {
                    this@HotelQueryListNewActivity.mapDialog = dialog
                    if (city != null) {
                        // A picked address becomes a location key in the chosen city; without an
                        // address the city is set with no key.
                        val filterKey: HotelFilterSearchEntity? = if (address != null) HotelFilterSearchEntity(address, city) else null
                        setCheckInCity(city, filterKey)
                        // Map searches always switch to sort type 5, ordered by distance.
                        initSort(5, ResUtils.getString(R.string.DistanceLowToHigh))
                        refreshHotelQueryInfo()
                        onRefresh()
                    }
                }

            }).setHotelList(hotelItemAdapter.data).build(queryHotel.checkInCity)
        }
    }

    override fun onRefresh() {
        llEmpty.visibility = View.GONE
        // The pull spinner is stopped at once; progress is shown by the custom overlay instead.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        val model = IntlHotelQueryParams(queryHotel, pageIndex, sortId, filterList, quickFilterAdapter.data)
        model.setShowPriceType(includedTaxType)
        mPresenter.getHotelList(queryHotel, model, false, false)
    }

    override fun onLoadMore() {
        // pageIndex is not advanced here; it changes only when getHotelListSuccess reports the
        // page that was loaded, so a failed load-more retries the same page.
        val model = IntlHotelQueryParams(queryHotel, pageIndex + 1, sortId, filterList, quickFilterAdapter.data)
        model.setShowPriceType(includedTaxType)
        mPresenter.getHotelList(queryHotel, model, true, false)
    }

    override fun getHotelListSuccess(hotelResult: GetIntlHotelInfoResult?, pageIndex: Int?, isLoadMore: Boolean) {
        val result = hotelResult ?: GetIntlHotelInfoResult()
        // A null page from the presenter is treated as page 1.
        this@HotelQueryListNewActivity.pageIndex = pageIndex ?: 1
        searchKey = hotelResult?.searchKey
        includedTaxType = hotelResult?.showPriceType ?: 0
        quickFilterAdapter.setNewData(result.shortcutFilters)
        binding.llQuickFilterContainer.visibility = if (result.shortcutFilters.size > 0) View.VISIBLE else View.GONE

        val newList = mutableListOf<HotelInfoNewEntity>()
        // Load-more keeps the shown hotels and appends the new page; a refresh replaces them.
        if (isLoadMore) {
            newList.addAll(hotelItemAdapter.data)
            hotelItemAdapter.loadMoreModule.loadMoreComplete()
        }
        newList.addAll(result.hotels)
        // Rx distinct keeps the first hotel for each hotelID. With no scheduler this runs
        // synchronously, so the adapter already holds the merged list when the next lines read it.
        // For example, 20 shown plus 20 new with 2 repeated ids gives 38 rows.
        addSubscribe(Observable.fromIterable(newList).distinct { it.hotelID }.toList().subscribe { list ->
            hotelItemAdapter.updateData(queryHotel, list)
        })
        // Any page that does not hold exactly 20 hotels, for example 13, is taken as the last one
        // and ends load-more; an empty list shows the empty view instead.
        if (result.hotels.size != 20 && hotelItemAdapter.data.size > 0) hotelItemAdapter.loadMoreModule.loadMoreEnd()
        llEmpty.visibility = if (hotelItemAdapter.data.size == 0) View.VISIBLE else View.GONE
        tvEmptyResult.text = result.getNoMatchHotelsTip()
        if (mapDialog?.isShowing == true) mapDialog?.setHotelList(hotelItemAdapter.data)?.initData()
        // After a first-page load the list scrolls back to the top, so new results are not shown
        // mid-scroll.
        if (this@HotelQueryListNewActivity.pageIndex == 1 && hotelItemAdapter.data.size > 0) binding.rvHotels.smoothScrollToPosition(0)
        // Redraws the tabs, because includedTaxType may have changed with this result.
        setFilterCondition()
    }

    override fun showRemind(remindResult: RemindResult?) {
        if (initLoading) {
            initLoading = false
            llheadRemindContainer?.removeAllViews()
            // The header is cleared first; a new reminder view is added only when the result has
            // travel tips.
            val remindList = remindResult?.travelTips ?: arrayListOf()
            if (remindList.size > 0) {
                llheadRemindContainer?.addView(HsViewTools.buildHeadRemindViewNew(context, remindResult))
            }
        }
    }

    override fun getHotelFailed(isLoadMore: Boolean) {
        // Only a failed load-more needs resetting, so that the footer can be tapped to retry.
        if (isLoadMore) hotelItemAdapter.loadMoreModule.loadMoreFail()
    }

    override fun getHotelTravelStandardsSuccess(travelStandard: TravelRankResult?, isDisplay: Boolean) {
        if (isDisplay) {
            TravelRankDialog(context, travelStandard).build(2)
        }
    }

    override fun getHotelFilterListSuccess(filterType: Int, filterList: List<HotelFilterEntity>?) {
        // Storing the tree and then calling setSearchKey(0) marks the current key's item as
        // selected in the new tree.
        this@HotelQueryListNewActivity.filterList = filterList ?: arrayListOf()
        setSearchKey(0)
        // -1 comes from initData and city changes and opens nothing; other types come from a tab
        // click that was waiting for this data.
        if (filterType != -1) showHotelFilter(filterType, true)
    }

    private val hotelItemAdapter: HotelItemNewAdapter by lazy {
        HotelItemNewAdapter(arrayListOf()).apply {
            loadMoreModule.setOnLoadMoreListener(this@HotelQueryListNewActivity)
            setOnItemClickListener { adapter, _, position ->
                if (isFastDoubleClick()) return@setOnItemClickListener
                skipHotelDetails(adapter.getItem(position) as HotelInfoNewEntity)
            }
            binding.rvHotels.layoutManager = LinearLayoutManager(context)
            binding.rvHotels.isNestedScrollingEnabled = false
            binding.rvHotels.adapter = this
            // The adapter keeps queryHotel with each data update, for use when showing rows.
            updateData(queryHotel, arrayListOf())
        }
    }

    private val quickFilterAdapter: HotelQuickFilterAdapter by lazy {
        HotelQuickFilterAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                val list: MutableList<HotelQuickFilterEntity> = data
                // Taps are ignored while the loading overlay is visible or the position is out of
                // range, so a selection cannot change during a request.
                if (binding.ivCustomLoading.visibility == View.GONE && list.size > position) {
                    isFastDoubleClick {
                        // The selected flag is toggled in place, and the whole list is sent with
                        // the next request.
                        list[position].setSelected()
                        setNewData(list)
                        onRefresh()
                    }
                }
            }
            binding.rvQuickFilter.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            binding.rvQuickFilter.setHasFixedSize(true)
            binding.rvQuickFilter.isNestedScrollingEnabled = false
            binding.rvQuickFilter.adapter = this
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 100 and RESULT_OK updates a row. It carries the hotel
        // id, optional lowest-price info, and a sale flag that defaults to true.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val info: HotelPriceInfoEntity? = IntentHelper.getJsonExtra(data, "hotelLowPriceInfo", HotelPriceInfoEntity::class.java, null)
            val hotelId = IntentHelper.getString(data, "hotelId")
            val isSale = IntentHelper.getBoolean(data, "isSale", true)
            if (StrUtil.isNotEmpty(hotelId)) {
                // Stops at the first hotel whose id matches. The price is replaced only when info
                // was sent, and the map dialog is updated too if it is open.
                if (hotelItemAdapter.data.size <= 0) return
                for (index in hotelItemAdapter.data.indices) {
                    val hotel = hotelItemAdapter.data[index]
                    if (StrUtil.equals(hotel.hotelID, hotelId)) {
                        if (info != null) hotel.setPriceInfo(info)
                        hotel.setSale(isSale)
                        hotelItemAdapter.notifyDataSetChanged()
                        if (mapDialog?.isShowing == true) mapDialog?.updateHotel(hotelId, info, isSale)
                        break
                    }
                }
            }
        }
    }

    fun skipHotelDetails(hotelInfo: HotelInfoNewEntity?) {
        // This local value shadows the queryHotel property, so the lines below use the this@
        // qualifier to reach the stored query.
        val queryHotel = IntlHotelQueryParams(queryHotel, pageIndex, sortId, filterList, quickFilterAdapter.data)
        val entity = HotelQueryDetailsEntity(0, hotelInfo, queryHotel)
        entity.setIncludedTaxType(includedTaxType)
        entity.setIntl(this@HotelQueryListNewActivity.queryHotel.isIntl)
        entity.setTravelType(this@HotelQueryListNewActivity.queryHotel.getTravelType())
        entity.setSearchKey(searchKey)
        entity.setCityID(this@HotelQueryListNewActivity.queryHotel.checkInCity?.cityId)
        entity.setCityName(this@HotelQueryListNewActivity.queryHotel.checkInCity?.cityName)
        entity.setCheckInDate(this@HotelQueryListNewActivity.queryHotel.checkInDate)
        entity.setCheckOutDate(this@HotelQueryListNewActivity.queryHotel.checkOutDate)
        entity.setRoomNumberInfo(this@HotelQueryListNewActivity.queryHotel.roomNumberInfo)
        entity.setOaAuthCode(this@HotelQueryListNewActivity.queryHotel.oaAuthCode)
        // Without an OA query, both control dates are sent as -1.
        entity.setOaStartDate(this@HotelQueryListNewActivity.queryHotel.oaHotelQuery?.ctrlDateCheckIn ?: -1)
        entity.setOaEndDate(this@HotelQueryListNewActivity.queryHotel.oaHotelQuery?.ctrlDateCheckOut ?: -1)
        CRouterCenter.toQueryHotelDetails(context, hotelInfo, entity, false)
    }
}
