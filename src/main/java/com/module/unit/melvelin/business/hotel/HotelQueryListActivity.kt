/*
 * Shows a paged, filterable list of hotels for one city and date range, acting as the view of an
 * MVP pair whose presenter fetches hotels, filter lists, reminders and travel standards. The query
 * state lives in fields: dates, city, sort id, the filter lists, the search key and a map key.
 * Each query builds a fresh HotelQueryParams from those fields. So a change is written into the
 * fields first, and then onRefresh asks for page 1 or onLoadMore asks for the next page. Results
 * return through getHotelListSuccess, which merges pages, drops repeated hotel ids and keeps an
 * open map dialog in step. The sort, price, filter, search, map and date dialogs each write their
 * choice back into the fields and then refresh.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.GetHotelInfoResult
import com.base.app.core.model.entity.hotel.HotelFilterEntity
import com.base.app.core.model.entity.hotel.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity as HotelInfoEntity
import com.base.app.core.model.entity.hotel.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.hotel.HotelQueryParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.CalendarUtils
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.entity.MapAddressInfo
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.hotel.adapter.HotelItemAdapter
import com.module.unit.melvelin.databinding.ActyHotelQueryListBinding
import com.module.unit.melvelin.dialog.hotel.GuideImgDialog
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelFilterDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelFilterLocationDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelListMapNewDialog as HotelListMapDialog
import com.module.unit.melvelin.dialog.hotel.HotelFilterSearchDialog
import com.module.unit.melvelin.dialog.hotel.HotelSortDialog
import com.module.unit.melvelin.dialog.hotel.HotelStarPriceDialog
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryListContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelQueryListPresenter

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * Acts as the screen and as every listener it needs: swipe refresh, load more at the end of the
 * list, clicks on the filter bar, and the callbacks the presenter makes through
 * HotelQueryListContract.View.
 */
class HotelQueryListActivity :
    BaseMvpActy<ActyHotelQueryListBinding, HotelQueryListPresenter>(R.layout.acty_hotel_query_list),
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener,
    View.OnClickListener,
    HotelQueryListContract.View {

    /**
     * Check-in time in milliseconds. It is read from SPUtil on start and after request 100
     * returns, and written back there when the calendar changes it. It is 0 when nothing is
     * stored.
     */
    private var checkInDate: Long = 0
    private var checkOutDate: Long = 0
    /**
     * When 1, the map button is hidden and the keyword search dialog is limited to the current
     * city's id. It comes from the intent and defaults to 0.
     */
    private var ctrlLevelCity: Int = 0
    /**
     * Cached travel standards. The top bar's right button fetches them while this is null and
     * shows the dialog from the cache afterwards.
     */
    private var travelRank: TravelStandardResult? = null
    /**
     * The page the presenter last reported back. onRefresh resets it to 1, and onLoadMore asks for
     * pageIndex + 1 without changing it. getHotelListSuccess stores whatever page came back.
     */
    private var pageIndex: Int = 0
    /**
     * Null until the presenter delivers it. showHotelFilter fetches it first whenever it is null
     * or empty, and setFilterCondition replaces it with each dialog's selection.
     */
    private var filterList: List<HotelFilterEntity>? = null
    /**
     * Holds the star entries (type 1) plus at most one price entry (type 2), and all of them go
     * into every query. setFilterStarPrice stores an empty list in place of null.
     */
    private var filterStarPriceList: List<FilterStarPriceEntity>? = null
    /**
     * The keyword or place chosen in the search dialog. Null means no key. Only setSearchKey
     * writes it, so the search box views stay in step with it.
     */
    private var filterKey: HotelFilterSearchEntity? = null
    /**
     * The place picked in the map dialog. It is dropped when a search key arrives with type 0 or
     * 4, or when any location or distance filter is selected, so those two never go into one query
     * together.
     */
    private var mapKey: HotelFilterSearchEntity? = null

    private var checkInCity: CheckInCityBean? = null
    /**
     * Kept so the previous header can be removed before a new one is added. Without it, each call
     * would stack another header above the list.
     */
    private var headRemindView: View? = null
    private var headRemindMixedView: View? = null

    /**
     * 0 leaves the sort label plain, and any value above 0 colours it red. It is set only through
     * initSort.
     */
    private var sortId: Int = 0

    /**
     * The OA values come from the intent. Both dates default to -1 when absent, and they bound the
     * calendar picker.
     */
    private var oaAuthCode: String? = null
    private var oaStartDate: Long = 0
    private var oaEndDate: Long = 0

    /**
     * Set only when the map dialog calls back. While it is showing, refreshes pass isMap = true
     * and new results are pushed into it.
     */
    private var mapDialog: HotelListMapDialog? = null
    private val llEmpty: LinearLayout by bindView(R.id.ll_empty)
    private val tvEmptyResult: TextView by bindView(R.id.tv_message)

    /**
     * Created and attached to the horizontal quick-filter list on first access, which is the first
     * onRefresh reading its data. From then on, every query sends its items along, with their
     * selection.
     */
    private val quickFilterAdapter: QuickFilterAdapter by lazy {
        QuickFilterAdapter(ArrayList()).also {
            it.setOnItemClickListener { _, _, position ->
                val items = it.data
                // Ignores taps while the loading overlay is up, so a quick filter cannot change
                // mid-query. It also ignores a position past the end of the data.
                if (binding.llCustomLoading.visibility == View.GONE && items.size > position) {
                    ClickDelayUtils.isFastDoubleClick {
                        // Toggles the item and re-sets the list so it redraws. onRefresh then
                        // reads the same items, so the new selection goes into the query.
                        items[position].setSelected()
                        it.setNewData(items)
                        onRefresh()
                    }
                }
            }

            binding.rvQuickFilter.apply {
                layoutManager =
                    LinearLayoutManager(this@HotelQueryListActivity.context, LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = it
            }
        }
    }

    /**
     * Created lazily, with the load-more listener and the vertical recycler attached in the same
     * step. The first onRefresh triggers this.
     */
    private val hotelItemAdapter: HotelItemAdapter by lazy {
        val hotelItemAdapter = HotelItemAdapter(ArrayList())

        hotelItemAdapter.loadMoreModule.setOnLoadMoreListener(this)

        binding.rvHotels.apply {
            layoutManager = LinearLayoutManager(this@HotelQueryListActivity.context)
            isNestedScrollingEnabled = false
            adapter = hotelItemAdapter
        }

        hotelItemAdapter.setOnItemClickListener { adapter, _, position ->
            if (!ClickDelayUtils.isFastDoubleClick()) {
                // A double tap within the click delay is dropped, so the details screen opens
                // once.
                skipHotelDetails(adapter.getItem(position) as HotelInfoEntity?)
            }
        }
        hotelItemAdapter
    }

    override fun createBinding(): ActyHotelQueryListBinding =
        ActyHotelQueryListBinding.inflate(layoutInflater)

    override fun createPresenter(): HotelQueryListPresenter = HotelQueryListPresenter()

    /**
     * Shows or hides the full-screen loading overlay. When shown, it plays the loading image and
     * shows the first stored tip. It then shows a random tip every 2 seconds through a
     * subscription that is cleared on hide. hideLoading runs in both cases so the base loading
     * indicator never shows next to this overlay.
     */
    override fun customloading(isShow: Boolean) {
        if (isShow) {
            binding.llCustomLoading.visibility = View.VISIBLE
            XGlide.getDefault().with(context)
                .show(binding.ivLoading, com.base.app.core.R.drawable.loading)
            val labelList = SPUtil.get<MutableList<String>>("HotelLoadingTips", ArrayList())
            // With no stored tips, no timer starts and the message text is left as it is.
            if (!labelList.isNullOrEmpty()) {
                binding.tvMsg.text = labelList[0]
                addBeSubscribe(
                    Observable.interval(2000L, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe {
                            binding.tvMsg.text = StrUtil.randomStr(labelList, "")
                        })
            }
        } else {
            // The timer is cleared before the overlay is hidden, so it cannot rewrite the tip on a
            // hidden view.
            clearBeSubscribe()
            binding.llCustomLoading.visibility = View.GONE
        }
        hideLoading()
    }

    /**
     * Wires the filter bar, the search box, the date box and the map button to onClick, and styles
     * the swipe refresh. Every label and count starts hidden or plain until data arrives.
     */
    override fun initEvent() {
        super.initEvent()

        llEmpty.visibility = View.GONE

        binding.apply {
            flHotelKeyDelete.visibility = View.GONE

            llDateContainer.setOnClickListener(this@HotelQueryListActivity)
            llSearchKey.setOnClickListener(this@HotelQueryListActivity)
            flHotelKeyDelete.setOnClickListener(this@HotelQueryListActivity)
            llSort.setOnClickListener(this@HotelQueryListActivity)
            llStarPrice.setOnClickListener(this@HotelQueryListActivity)
            llLocationDistance.setOnClickListener(this@HotelQueryListActivity)
            llFilter.setOnClickListener(this@HotelQueryListActivity)
            llMap.setOnClickListener(this@HotelQueryListActivity)

            refreshLayout.apply {
                setOnRefreshListener(this@HotelQueryListActivity)
                setColorSchemeResources(com.custom.widget.R.color.red_0)
                setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
                setSize(SwipeRefreshLayout.DEFAULT)
            }

            // Each of the four filter bar labels gets a quarter of the screen minus 26dp. For
            // example, a 1080px screen at density 3 gives 270 - 78 = 192px, so a long joined label
            // is cut off instead of pushing the other labels aside.
            tvSort.maxWidth = XUtils.getScreenWidth(0.25) - SizeUtils.dp2px(26f)

            tvLocationDistanceCount.visibility = View.GONE
            tvLocationDistance.maxWidth = XUtils.getScreenWidth(0.25) - SizeUtils.dp2px(26f)
            tvStarPrice.maxWidth = XUtils.getScreenWidth(0.25) - SizeUtils.dp2px(26f)
            tvFilter.maxWidth = XUtils.getScreenWidth(0.25) - SizeUtils.dp2px(26f)

            topBarContainer.setRightClickListener {
                // With nothing cached, the standards are fetched with isDisplay = true, and
                // getHotelTravelStandardsSuccess opens the dialog once they arrive.
                if (travelRank == null)
                    mPresenter.getHotelTravelStandards(true)
                else TravelRankNewDialog(context, travelRank).showForType(2)
            }

            // Stays hidden until a result carries shortcut filters.
            llQuickFilterContainer.visibility = View.GONE
        }
    }

    /**
     * The order matters here. Dates, the star and price list, and the search key are loaded before
     * the first onRefresh, so the first query already carries them. The filter list is requested
     * with -1, so it is only stored when it arrives, and no dialog opens.
     */
    override fun initData() {

        checkInDate = SPUtil.get("CheckInDate", 0L)
        checkOutDate = SPUtil.get("CheckOutDate", 0L)

        binding.topBarContainer.setRightTextVisibility(HsUtil.getVisibility(SPUtil.getTravelType()))

        val intent = intent
        oaAuthCode = intent.getStringExtra("oaAuthCode")
        // -1 marks an absent OA date.
        oaStartDate = intent.getLongExtra("oaStartDate", -1)
        oaEndDate = intent.getLongExtra("oaEndDate", -1)
        ctrlLevelCity = intent.getIntExtra("ctrlLevelCity", 0)
        checkInCity = IntentHelper.getSerializableExtra(
            intent, "hotelCheckInCity", CheckInCityBean()
        )
        // Without a list in the intent, the default star list from
        // HotelFilterPriceStarEntity(false) is used.
        filterStarPriceList = IntentHelper.getSerializableExtra(
            intent, "hotelStarPriceFilterList", HotelFilterPriceStarEntity(false).starRateArr
        )
        setFilterStarPrice(filterStarPriceList)

        filterKey = IntentHelper.getSerializableExtra(intent, "hotelSearchKey", null)
        // Type -1 matches none of setSearchKey's branches, so this only stores the key and updates
        // the search box.
        setSearchKey(-1, filterKey)

        binding.topBarContainer.setTitle(
            HsUtil.getHotelTitle(
                checkInCity?.cityNameShow,
                resources.getString(com.base.app.core.R.string.Hotel)
            )
        )

        // The map button only appears when there is no city-level control.
        binding.llMap.visibility = if (ctrlLevelCity == 1) View.GONE else View.VISIBLE

        initHotelDateInfo()

        mPresenter.getHotelFilterList(-1, checkInCity?.cityId ?: "")

        onRefresh()
    }

    /**
     * Writes both date labels from the current fields, with the first convertToStr flag true for
     * check-in and false for check-out. Call it after every date change.
     */
    private fun initHotelDateInfo() {
        binding.tvCheckInDate.text = StrUtil.appendTo(
            resources.getString(com.base.app.core.R.string.In) + " ",
            CalendarUtils.convertToStr(
                true,
                checkInDate,
                "MM\u6708dd\u65e5",
                false
            )
        )
        binding.tvCheckOutDate.text = StrUtil.appendTo(
            resources.getString(com.base.app.core.R.string.Out) + " ",
            CalendarUtils.convertToStr(
                false,
                checkOutDate,
                "MM\u6708dd\u65e5",
                false
            )
        )
    }

    /**
     * Stores the key and updates the search box, then applies the rules for the caller's type.
     * Type 0 or 4 with a key drops mapKey. Type 3 or 4 (a change of city) clears all filters. Type
     * 0 with a loaded list ticks only the child that matches the key. Type 1 or 2 drops the key
     * when the dialog of the same kind left a child selected.
     */
    private fun setSearchKey(
        filterType: Int,
        filterKey: HotelFilterSearchEntity?
    ) {
        this.filterKey = filterKey
        binding.apply {
            // Exactly one of the two icons shows: delete when the key has a non-empty name, search
            // otherwise.
            flHotelKeyDelete.isVisible = filterKey != null && StrUtil.isNotEmpty(filterKey.name)
            ivHotelKeySearch.isVisible = filterKey == null || !StrUtil.isNotEmpty(filterKey.name)
            tvHotelKey.text = filterKey?.name ?: ""
        }

        // For example, a keyword typed while a map place is active: type 0 with a key, so the map
        // place is dropped from the next query.
        if ((filterType == 0 || filterType == 4) && filterKey != null) {
            mapKey = null
        }
        if (filterType == 3 || filterType == 4) {
            setFilterCondition(null)
        }
        // For example, a key with typeName A and id 5 ticks only the child with id 5 in group A.
        // Every other child, and every child's own children, is unticked, and then the filter bar
        // is redrawn.
        if (filterType == 0 && filterList?.isNotEmpty() == true) {
            filterList!!.forEach {
                it.childItemList.forEach { child ->
                    child.toggleChecked =
                        StrUtil.equals(it.typeName, filterKey?.typeName) && StrUtil.equals(
                            child.id,
                            filterKey?.id
                        )

                    child.buildChildChildItemList().forEach { childChild ->
                        childChild.toggleChecked = false
                    }
                }
            }

            setFilterCondition(filterList)
        }

        // The inner call passes -1, which only clears the key, so it cannot recurse further. The
        // list is then re-applied to redraw the filter bar.
        if ((filterType == 1 || filterType == 2) && filterKey != null &&
            filterKey.filterType == filterType && filterList?.isNotEmpty() == true
        )
            for (it in filterList!!)
                for (child in it.childItemList) {
                    if (child.isSelect) {
                        setSearchKey(-1, null)
                        setFilterCondition(filterList)
                        break
                    }
                }
    }

    /**
     * Stores the list, or an empty one for null. For each group, it collects what
     * getSelectItemAll(2) returns for the Filters label and what getSelectItemAll(1) returns for
     * the location label and count. Both labels are then redrawn.
     */
    private fun setFilterCondition(filterList: List<HotelFilterEntity>?) {
        this.filterList = filterList ?: ArrayList()

        val listTitleFilter = ArrayList<String>()
        val listLocationDistanceFilter = ArrayList<String>()
        filterList?.let {
            for (entity in filterList) {
                val typeList = entity.getSelectItemAll(2)
                listTitleFilter.addAll(typeList)
                val trafficItems = entity.getSelectItemAll(1)
                listLocationDistanceFilter.addAll(trafficItems)
            }
        }

        // Any location or distance selection replaces a map place.
        if (listLocationDistanceFilter.size > 0) {
            this.mapKey = null
        }

        binding.run {
            ivLocationDistance.setImageResource(
                if (listLocationDistanceFilter.size > 0) com.lib.app.core.R.mipmap.arrow_down_red else com.lib.app.core.R.mipmap.arrow_down
            )
            tvLocationDistance.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (listLocationDistanceFilter.size > 0) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default
                )
            )
            // For example, two location selections show "2"; none hides the count.
            tvLocationDistanceCount.text = listLocationDistanceFilter.size.toString()
            tvLocationDistanceCount.visibility =
                if (listLocationDistanceFilter.size > 0) View.VISIBLE else View.GONE

            ivFilter.setImageResource(
                if (listTitleFilter.size > 0) com.lib.app.core.R.mipmap.arrow_down_red else com.lib.app.core.R.mipmap.arrow_down
            )
            tvFilter.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (listTitleFilter.size > 0) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default
                )
            )

            // For example, two selections with names a and b show "a,b". None shows the default
            // Filters text.
            tvFilter.text = if (listTitleFilter.size > 0) StrUtil.join(
                ",",
                listTitleFilter
            ) else resources.getString(com.base.app.core.R.string.Filters)
        }
    }

    /**
     * Stores the list, or an empty one for null, and redraws the price and rating label. Any
     * selected entry counts except the one whose name is the Any string.
     */
    private fun setFilterStarPrice(starPriceList: List<FilterStarPriceEntity>?) {
        filterStarPriceList = starPriceList ?: ArrayList()

        val starPriceSelect = ArrayList<String>()
        starPriceList?.let {
            for (filter in starPriceList)
                if (filter.isSelect && !StrUtil.equals(
                        filter.name,
                        ResUtils.getStr(com.base.app.core.R.string.Any)
                    )
                )
                    starPriceSelect.add(filter.name)
        }

        binding.ivStarPrice.setImageResource(
            if (starPriceSelect.size > 0) com.lib.app.core.R.mipmap.arrow_down_red else com.lib.app.core.R.mipmap.arrow_down
        )
        binding.tvStarPrice.setTextColor(
            ContextCompat.getColor(
                context,
                if (starPriceSelect.size > 0) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default
            )
        )

        binding.tvStarPrice.text = if (starPriceSelect.size > 0) StrUtil.join(
            ",",
            starPriceSelect
        ) else resources.getString(com.base.app.core.R.string.PriceRating)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_date_container -> {
                chooseHotelDate()
            }
            R.id.ll_sort -> {
                // The dialog opens at the current sortId. Its choice sets the sort id and label,
                // then the list reloads from page 1.
                HotelSortDialog(context, { _, entity ->
                    initSort(entity.type, entity.title.orEmpty())
                    onRefresh()
                })
                    .setDefault(sortId)
                    .build(binding.llFilterContainer, HsUtil.getIntlHotelSortList())
            }
            R.id.ll_star_price -> {
                // The dialog hands back the price range apart from the stars; it travels in the
                // list as the selected type 2 entry that HotelQueryParams reads.
                val price = filterStarPriceList?.firstOrNull { it.type == 2 && it.isSelect }
                HotelStarPriceDialog(context) { starPrice ->
                    setFilterStarPrice(starPrice.starRateArr + FilterStarPriceEntity(starPrice.filterValueShow, starPrice.lowPrice, starPrice.highPrice, 2)
                        .apply { isSelect = starPrice.lowPrice > 0 || starPrice.highPrice > 0 })
                    onRefresh()
                }
                    .build(binding.llFilterContainer, HotelFilterPriceStarEntity(price?.lowPrice ?: 0, price?.highPrice ?: -1,
                        filterStarPriceList?.filter { it.type == 1 }))
            }
            R.id.ll_search_key -> {
                showHotelFilter(0)
            }
            R.id.fl_hotel_key_delete -> {
                // Runs the type-0 rules with no key. The filter ticks are re-checked against the
                // empty key, and mapKey is kept because the key is null.
                setSearchKey(0, null)
                onRefresh()
            }
            R.id.ll_filter -> {
                showHotelFilter(2)
            }
            R.id.ll_location_distance -> {
                showHotelFilter(1)
            }
            R.id.ll_map -> {
                HotelListMapDialog(context, object : HotelListMapDialog.ClickListener {
                    override fun search(
                        address: MapAddressInfo?,
                        checkInOfCity: CheckInCityBean,
                        dialog: HotelListMapDialog
                    ) {
                        // Remembered so later results and price updates reach the open dialog.
                        mapDialog = dialog

                        // The place picked, as HotelFilterSearchEntity(MapAddressEntity) reads one: a location (1) that is clicked (2).
                        address?.let {
                            // With no address, mapKey keeps its previous value.
                            mapKey = HotelFilterSearchEntity().apply {
                                name = it.shortAddress
                                type = 2
                                filterType = 1
                                latitude = it.latitude.toString()
                                longitude = it.longitude.toString()
                            }
                        }
                        if (checkInOfCity != null) {
                            checkInCity = checkInOfCity
                            binding.topBarContainer.setTitle(
                                HsUtil.getHotelTitle(
                                    checkInCity?.cityNameShow,
                                    resources.getString(com.base.app.core.R.string.Hotel)
                                )
                            )

                            // A city from the map sets sort 4 with the distance label. Type 3
                            // clears the key and all filters, since they belonged to the old city.
                            // The filters are then refetched with -1 for the new city and the list
                            // reloads.
                            initSort(4, resources.getString(com.base.app.core.R.string.DistanceLowToHigh))
                            setSearchKey(3, null)
                            mPresenter.getHotelFilterList(-1, checkInCity!!.cityId)
                            onRefresh()
                        }
                    }

                    override fun skipHotel(
                        hotelInfo: HotelInfoNewEntity,
                        dialog: HotelListMapDialog
                    ) {
                        mapDialog = dialog

                        // Looks up the list row by hotel id. With no match, null is passed on.
                        skipHotelDetails(hotelItemAdapter.data.firstOrNull { StrUtil.equals(it.hotelId, hotelInfo.hotelID) })
                    }
                }).setHotelList(hotelItemAdapter.data.map { HotelInfoNewEntity(it) })
                    .build(checkInCity)
            }
            else -> {
            }
        }
    }

    /**
     * Opens the range calendar bounded by the OA dates and preset to the current stay. A chosen
     * range is stored in the fields and in SPUtil, which initData and onActivityResult read back.
     * The labels are then redrawn and the list reloads. A MessageEvent is posted so other
     * listeners can pick up the new dates.
     */
    private fun chooseHotelDate() {
        CalendarPicker.getInstance()
            .initCalendar()
            .setStartDate(oaStartDate)
            .setEndDate(oaEndDate)
            .setCurDate(checkInDate)
            .setLeaveDate(checkOutDate)
            .setTitle(resources.getString(com.base.app.core.R.string.SelectDate))
            .setNeedPrice(false)
            .setOnCalendarRangeChooseListener { startDate, endDate ->
                checkInDate = startDate.timeInMillis
                checkOutDate = endDate.timeInMillis
                CalendarUtils.setCheckInIsMorning(checkInDate)
                SPUtil.put("CheckInDate", checkInDate)
                SPUtil.put("CheckOutDate", checkOutDate)

                initHotelDateInfo()

                onRefresh()

                XEventBus.getDefault().post(MessageEvent())
            }
            .show(this, 2)
    }

    /**
     * Opens the search (0), location (1) or filter (2) dialog. If the filter list is not loaded,
     * it is fetched with the same type, and getHotelFilterListSuccess reopens this method once the
     * list arrives. An empty fetched list opens nothing.
     */
    private fun showHotelFilter(filterType: Int) {
        if (filterList.isNullOrEmpty()) {
            mPresenter.getHotelFilterList(filterType, checkInCity?.cityId ?: "")
        } else {
            when (filterType) {
                0 -> {
                    HotelFilterSearchDialog(context, readAs(filterList, Array<com.base.app.core.model.entity.hotel.filter.HotelFilterEntity>::class.java)) { _, searched ->
                        val entity = JSONTools.jsonToBean(JSONTools.objectToJson(searched), HotelFilterSearchEntity::class.java)
                        // Only a result whose city id is non-empty and differs from the current
                        // one counts as a change of city.
                        if (StrUtil.isNotEmpty(entity?.cityId) && StrUtil.isNotEquals(
                                entity?.cityId,
                                checkInCity?.cityId
                            )
                        ) {
                            // A new city switches the title. setSearchKey type 4 drops mapKey and
                            // clears the old city's filters. The filters are then refetched with
                            // -1 and the list reloads.
                            checkInCity = CheckInCityBean(searched)
                            binding.topBarContainer.setTitle(
                                HsUtil.getHotelTitle(
                                    checkInCity!!.cityNameShow,
                                    resources.getString(com.base.app.core.R.string.Hotel)
                                )
                            )

                            setSearchKey(4, entity)
                            mPresenter.getHotelFilterList(-1, checkInCity?.cityId ?: "")
                            onRefresh()
                        } else {
                            // Same city: type 0 drops mapKey and ticks the filter child that
                            // matches the key.
                            setSearchKey(0, entity)
                            onRefresh()
                        }
                    }.setIntl(false)
                        .setSearchKey(JSONTools.jsonToBean(JSONTools.objectToJson(filterKey), com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity::class.java))
                        // A city-level control keeps the search to the city being queried.
                        .setCtrlLevelCity(if (ctrlLevelCity == 1) listOfNotNull(checkInCity?.cityId) else null)
                        .build(checkInCity)
                }
                1 -> {
                    // The dialog gets a copy of the list converted to its model, and its result is
                    // converted back.
                    HotelFilterLocationDialog(context, filterType, readAs(filterList, Array<com.base.app.core.model.entity.hotel.filter.HotelFilterEntity>::class.java).toMutableList()) { empty, located ->
                        if (empty) {
                            // The dialog reports an empty selection, so the map place is dropped
                            // too.
                            mapKey = null
                        }
                        val list = readAs(located, Array<HotelFilterEntity>::class.java)
                        // This runs before the dialog's list is stored, so the type-1 check looks
                        // at the list held before this selection.
                        setSearchKey(filterType, filterKey)
                        setFilterCondition(list)
                        onRefresh()
                    }.setLayoutAndGravity(filterBarBottom())
                }

                2 -> {
                    HotelFilterDialog(context, readAs(filterList, Array<com.base.app.core.model.entity.hotel.filter.HotelFilterEntity>::class.java), 0) { _, chosen ->
                        setFilterCondition(readAs(chosen, Array<HotelFilterEntity>::class.java))
                        setSearchKey(filterType, filterKey)
                        onRefresh()
                    }.show(false, filterBarBottom())
                }

                else -> {}
            }
        }
    }

    /** The filter dialogs drop down from the window's top by this much: to the filter bar's bottom. */
    private fun filterBarBottom(): Int =
        IntArray(2).also { binding.llFilterContainer.getLocationInWindow(it) }[1] + binding.llFilterContainer.height

    /** The filter dialogs hold the newer filter models: the lists cross over through JSON, as the presenter reads them. */
    private fun <T> readAs(list: List<*>?, type: Class<Array<T>>): List<T> =
        if (list == null) ArrayList() else JSONTools.jsonToList(JSONTools.objectToJson(list), type)

    /**
     * Values above 0 turn the sort arrow and label red. The label always takes the title passed
     * in.
     */
    private fun initSort(sortType: Int, title: String) {
        sortId = sortType
        binding.ivSortDown.setImageResource(
            if (sortId > 0) com.lib.app.core.R.mipmap.arrow_down_red else com.lib.app.core.R.mipmap.arrow_down
        )
        binding.tvSort.setTextColor(
            ContextCompat.getColor(
                context,
                if (sortId > 0) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default
            )
        )
        binding.tvSort.text = title
    }

    /**
     * Starts over from page 1. It empties the list, hides the empty view and stops the swipe
     * spinner. The mixed-payment header is removed because the next result may or may not bring it
     * back through showMixedPayment. The query asks for map mode only while the map dialog is
     * open.
     */
    override fun onRefresh() {
        hotelItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        this.pageIndex = 1
        if (headRemindMixedView != null) {
            hotelItemAdapter.removeHeaderView(headRemindMixedView!!)
        }
        val hotelQueryParams = HotelQueryParams(
            oaAuthCode,
            pageIndex,
            checkInCity,
            checkInDate,
            checkOutDate,
            sortId,
            filterList,
            filterStarPriceList,
            filterKey,
            mapKey,
            quickFilterAdapter.data
        )
        mPresenter.getHotelList(
            checkInCity ?: CheckInCityBean(), hotelQueryParams,
            isLoadMore = false, isMap = mapDialog?.isShowing == true
        )
    }

    /**
     * Asks for the page after the last one reported. pageIndex changes only when the result comes
     * back, so a failed load can be retried with the same page. Paging never asks for map mode.
     */
    override fun onLoadMore() {
        val hotelQueryParams = HotelQueryParams(
            oaAuthCode,
            pageIndex + 1,
            checkInCity,
            checkInDate,
            checkOutDate,
            sortId,
            filterList,
            filterStarPriceList,
            filterKey,
            mapKey,
            quickFilterAdapter.data
        )
        mPresenter.getHotelList(
            checkInCity ?: CheckInCityBean(), hotelQueryParams,
            isLoadMore = true, isMap = false
        )
    }

    /**
     * A null result is treated as an empty GetHotelInfoResult. The quick filters are replaced on
     * every response, including further pages.
     */
    override fun getHotelListSuccess(
        hotelResult: GetHotelInfoResult?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        var hotelResult = hotelResult
        if (hotelResult == null) {
            hotelResult = GetHotelInfoResult()
        }
        this.pageIndex = pageIndex

        quickFilterAdapter.setNewData(hotelResult.shortcutFilters)
        binding.llQuickFilterContainer.visibility =
            if (hotelResult.shortcutFilters.size > 0) View.VISIBLE else View.GONE

        val hotels = ArrayList<HotelInfoEntity>()
        // On a further page, the rows already shown go first and the load-more footer is reset.
        if (isLoadMore) {
            hotels.addAll(hotelItemAdapter.data)
            hotelItemAdapter.loadMoreModule.loadMoreComplete()
        }
        hotels.addAll(hotelResult.hotels)
        // distinct keeps the first row for each hotelId. For example, page 1 with A, B and page 2
        // with B, C gives A, B, C. With no scheduler, this runs at once, so the checks below
        // already see the merged list.
        addSubscribe(
            Observable.fromIterable(hotels)
                .distinct { it.hotelId }
                .toList()
                .subscribe {
                    hotelItemAdapter.setNewData(it)
                })

        // A page of fewer than 20 hotels means there is nothing more to load
        if (hotelResult.hotels.size != 20 && hotelItemAdapter.data.size > 0) {
            hotelItemAdapter.loadMoreModule.loadMoreEnd()
        }

        llEmpty.visibility = if (hotelItemAdapter.data.size == 0) View.VISIBLE else View.GONE

        // The empty view's message comes from the result.
        tvEmptyResult.text = hotelResult.noMatchHotelsTip

        // An open map dialog is handed the merged list and redrawn.
        if (mapDialog?.isShowing == true) {
            mapDialog!!.setHotelList(hotelItemAdapter.data.map { HotelInfoNewEntity(it) }).initData()
        }

    }

    /**
     * Replaces the reminder header with one built from the new result.
     */
    override fun showRemind(remindResult: RemindResult?) {
        if (headRemindView != null) {
            hotelItemAdapter.removeHeaderView(headRemindView!!)
        }
        headRemindView = HsViewTools.buildHeadRemindViewNew(context, remindResult)
        hotelItemAdapter.addHeaderView(headRemindView!!)
    }

    /**
     * The old header is always removed. A new one is added only when the service reports the
     * option open and the travel type is 0, and tapping it opens the guide dialog.
     */
    override fun showMixedPayment(isOpen: Boolean) {
        if (headRemindMixedView != null) {
            hotelItemAdapter.removeHeaderView(headRemindMixedView!!)
        }
        if (isOpen && SPUtil.getTravelType() == 0) {
            headRemindMixedView =
                LayoutInflater.from(context).inflate(R.layout.view_remind_mixed_payment, null)
            hotelItemAdapter.addHeaderView(headRemindMixedView!!)
            headRemindMixedView!!.setOnClickListener { GuideImgDialog(context).build() }
        }
    }

    /**
     * A failed further page shows the load-more failure footer. A failed first page changes
     * nothing here.
     */
    override fun getHotelFailed(isLoadMore: Boolean) {
        if (isLoadMore)
            hotelItemAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * Always caches the result. The dialog opens only when the caller asked for it and standards
     * exist.
     */
    override fun getHotelTravelStandardsSuccess(travelStandard: TravelStandardResult?, isDisplay: Boolean) {
        this.travelRank = travelStandard
        if (isDisplay && travelStandard != null)
            TravelRankNewDialog(context, travelRank).showForType(2)
    }

    /**
     * Stores the list and re-applies the current key with type 0. This ticks the matching child in
     * the new list, redraws the filter bar and drops mapKey when a key is set. A type other than
     * -1 means showHotelFilter asked for it, so the dialog opens as long as the list is not empty.
     */
    override fun getHotelFilterListSuccess(filterType: Int, filterList: MutableList<HotelFilterEntity>) {
        this.filterList = filterList ?: ArrayList()
        setSearchKey(0, filterKey)
        if (filterList?.isNotEmpty() == true && filterType != -1) {
            showHotelFilter(filterType)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 with result 200 means the dates were stored in SPUtil by the other screen.
        // The same steps as a calendar pick then apply: reread, redraw, reload and post.
        if (requestCode == 100 && resultCode == 200) {
            checkInDate = SPUtil.get("CheckInDate", 0L)
            checkOutDate = SPUtil.get("CheckOutDate", 0L)
            CalendarUtils.setCheckInIsMorning(checkInDate)
            initHotelDateInfo()
            onRefresh()
            XEventBus.getDefault().post(MessageEvent())
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val hotelLowPrice = IntentHelper.getDouble(data, "hotelLowPrice", 0.0)
            val hotelId = IntentHelper.getString(data, "hotelId")

            if (StrUtil.isNotEmpty(hotelId) && hotelItemAdapter.data.size > 0) {
                if (mapDialog != null && mapDialog!!.isShowing) {
                    mapDialog!!.updateHotel(hotelId, null, hotelLowPrice != 0.0)
                }

                // Only the first row with that id changes, and the whole list is redrawn.
                for (it in hotelItemAdapter.data)
                    if (StrUtil.equals(it.hotelId, hotelId)) {
                        it.lowRate = hotelLowPrice
                        if (hotelLowPrice == 0.0) it.isSale = false
                        hotelItemAdapter.notifyDataSetChanged()
                        break
                    }
            }
        }
    }

    /**
     * Builds the same query the list uses and wraps it with the hotel in HotelQueryDetailsEntity.
     * The city, dates, travel type and OA values are filled in, and the result is copied through
     * JSON into the book package's HotelQueryDetailsEntity, which the router takes. A null hotel
     * sends null for the hotel model.
     */
    private fun skipHotelDetails(hotelInfo: HotelInfoEntity?) {
        val hotelQueryParams = HotelQueryParams(
            oaAuthCode,
            pageIndex,
            checkInCity,
            checkInDate,
            checkOutDate,
            sortId,
            filterList,
            filterStarPriceList,
            filterKey,
            mapKey,
            quickFilterAdapter.data
        )
        CRouterCenter.toQueryHotelDetails(
            context, hotelInfo?.let { HotelInfoNewEntity(it) },
            JSONTools.jsonToBean(JSONTools.objectToJson(HotelQueryDetailsEntity(0, hotelInfo, hotelQueryParams).apply {
                setCityID(checkInCity?.cityId)
                setCityName(checkInCity?.cityName)
                setCheckInDate(checkInDate)
                setCheckOutDate(checkOutDate)
                setTravelType(SPUtil.getTravelType())
                setOaAuthCode(oaAuthCode)
                // Reads the OA dates from the intent again, with the same -1 default that initData
                // used.
                setOaStartDate(intent.getLongExtra("oaStartDate", -1))
                setOaEndDate(intent.getLongExtra("oaEndDate", -1))
            }), com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity::class.java), false
        )
    }

    /**
     * Draws each quick filter's name, using the selected text colour and background resources when
     * the item is selected and the default ones otherwise.
     */
    class QuickFilterAdapter(data: MutableList<HotelQuickFilterEntity>) :
        BaseQuickAdapter<HotelQuickFilterEntity, BaseViewHolder>(
            R.layout.adapter_hotel_quick_filter_item,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: HotelQuickFilterEntity) {
            holder.setText(R.id.tv_name, item.filterName)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (item.isSelected) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_0
                    )
                )
                .setBackgroundResource(
                    R.id.tv_name,
                    if (item.isSelected) com.base.app.core.R.drawable.bg_red_2_r_3 else com.base.app.core.R.drawable.bg_gray_default_r_3
                )
        }
    }
}
