/*
 * Shows a paged, filterable list of international hotels for one check-in city and stay, and opens
 * the hotel details screen for a tapped hotel. initData reads the city, dates, approval window and
 * starting filters from the intent and shared preferences, asks the presenter for the filter tree,
 * then runs onRefresh. Each filter bar control opens a dialog whose callback updates one piece of
 * shared state (sortId, filterStarPriceList, filterList, filterKey or the dates) and calls
 * onRefresh again. onRefresh and onLoadMore build an IntlHotelQueryParams from that state plus the
 * quick filter chips. The presenter answers through the Contract.View callbacks, which merge
 * pages, drop repeated hotel IDs and redraw the adapters.
 */
package com.module.unit.melvelin.business.intlHotel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity
import com.base.app.core.model.entity.hotel.HotelFilterEntity
import com.base.app.core.model.entity.hotel.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity
import com.base.app.core.model.entity.intlHotel.GetIntlHotelInfoResult
import com.base.app.core.model.entity.intlHotel.IntlHotelInfoEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.hotel.IntlHotelQueryParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.CalendarUtils
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyHotelQueryListBinding
import com.module.unit.melvelin.dialog.hotel.GuideImgDialog
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelFilterDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelFilterLocationDialog
import com.module.unit.melvelin.dialog.hotel.HotelFilterSearchDialog
import com.module.unit.melvelin.dialog.hotel.HotelSortDialog
import com.module.unit.melvelin.dialog.hotel.HotelStarPriceDialog
import com.module.unit.melvelin.mvp.contract.intlHotel.IntlHotelQueryListContract
import com.module.unit.melvelin.mvp.presenter.intlHotel.IntlHotelQueryListPresenter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import com.base.app.core.R as AppCoreR
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibCoreR

/**
 * describe：国际酒店列表
 */
class IntlHotelQueryListActivity : BaseMvpActy<ActyHotelQueryListBinding, IntlHotelQueryListPresenter>(R.layout.acty_hotel_query_list),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener, IntlHotelQueryListContract.View {

    /**
     * Only passed on to the details screen in skipHotelDetails; the list query does not use it.
     */
    private var oaAuthCode: String? = null //审批单号验证码
    /**
     * Lower bound of the calendar's selectable range; initData sets it to -1 when the intent
     * carries no value, so the 0 here never reaches the picker.
     */
    private var oaStartDate: Long = 0 //审批单开始时间
    private var oaEndDate: Long = 0 //审批单结束时间
    /**
     * When 1, the keyword search dialog is limited to the current check-in city's ID; any other
     * value leaves the search open.
     */
    private var ctrlLevelCity = 0 //管控城市
    /**
     * City of the query; a keyword search that picks an item in another city replaces it and
     * reloads the filter tree for that city.
     */
    private var checkInCity //入住城市
            : CheckInCityBean? = null
    /**
     * Epoch milliseconds, read from shared preferences under "CheckInDate" and written back there
     * when the user picks new dates.
     */
    private var checkInDate: Long = 0 //入住时间
    private var checkOutDate: Long = 0 //离店时间
    /**
     * Sort type sent with each query, taken from the sort dialog's entries (0, 2, 3 or 1); any
     * value above 0 tints the sort control red.
     */
    private var sortId = 0 //排序方式
    /**
     * Last page the presenter confirmed through getHotelListSuccess; onRefresh sets it to 1 and
     * onLoadMore asks for the page after it.
     */
    private var pageIndex = 0 //第几页
    /**
     * Filter tree from the presenter with the user's ticks stored inside its child items; the
     * location control and the general filter control both read and write this one list.
     */
    private var filterList //条件筛选集合
            : List<HotelFilterEntity>? = null
    /**
     * Star entries are type 1; the single price range is a type 2 entry appended after them by the
     * star and price dialog.
     */
    private var filterStarPriceList //星级价格筛选
            : List<FilterStarPriceEntity>? = null
    private val llEmpty: LinearLayout by bindView(R.id.ll_empty)
    private val tvEmptyResult: TextView by bindView(R.id.tv_message)
    /**
     * Current keyword or picked place; when it came from the filter tree, its type name and ID
     * match the one ticked item in filterList.
     */
    private var filterKey //搜索关键字
            : HotelFilterSearchEntity? = null
    /**
     * Each header view is kept so it can be removed before a replacement is added, which keeps the
     * list from stacking copies of the same header.
     */
    private var headRemindView // 提醒
            : View? = null
    private var headRemindMixedView // 混合支付营销提醒
            : View? = null
    private var travelRank //差标
            : TravelStandardResult? = null

    override fun createBinding(): ActyHotelQueryListBinding {
        return ActyHotelQueryListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntlHotelQueryListPresenter {
        return IntlHotelQueryListPresenter()
    }

    /**
     * Shows a full-screen loading panel with rotating tips: the first stored tip appears at once,
     * then every 3000 ms a random tip from the same list replaces it. Hiding stops that timer and
     * removes the panel. hideLoading runs in both branches, so the base class's own loading
     * indicator is dismissed either way.
     */
    override fun customloading(isShow: Boolean) {
        if (isShow) {
            binding.llCustomLoading.visibility = View.VISIBLE
            XGlide.getDefault().with(context).show(binding.ivLoading, AppCoreR.drawable.loading)
            // With no stored tips only the animated image shows and no timer starts.
            val labelList = SPUtil.get("HotelLoadingTips", ArrayList<String>())
            if (labelList != null && labelList.isNotEmpty()) {
                binding.tvMsg.text = labelList[0]
                addBeSubscribe(Observable.interval(3000, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe { binding.tvMsg.text = StrUtil.randomStr(labelList, "") })
            }
        } else {
            // Stops the tip timer before the panel goes away.
            clearBeSubscribe()
            binding.llCustomLoading.visibility = View.GONE
        }
        hideLoading()
    }


    /**
     * Wires the filter bar controls to onClick and sets the starting hidden state; the quick
     * filter row stays hidden until a result brings shortcut filters.
     */
    override fun initEvent() {
        super.initEvent()
        llEmpty.visibility = View.GONE
        binding.flHotelKeyDelete.visibility = View.GONE
        binding.llMap.visibility = View.GONE

        binding.flHotelKeyDelete.setOnClickListener(this)
        binding.llDateContainer.setOnClickListener(this)
        binding.llSearchKey.setOnClickListener(this)
        binding.llSort.setOnClickListener(this)
        binding.llStarPrice.setOnClickListener(this)
        binding.llLocationDistance.setOnClickListener(this)
        binding.llFilter.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.tvStarPrice.text = resources.getString(AppCoreR.string.PriceRating_1)
        // The first tap fetches the travel standards with show set to true, so
        // getHotelTravelStandardsSuccess opens the dialog when they arrive; later taps reuse the
        // cached travelRank.
        binding.topBarContainer.setRightClickListener {
            if (travelRank == null) {
                mPresenter.getHotelTravelStandards(true)
            } else
                TravelRankNewDialog(context, travelRank).showForType(11)
        }
        binding.llQuickFilterContainer.visibility = View.GONE
    }

    override fun initData() {
        val type = SPUtil.getTravelType()
        // Both dates default to 0 when nothing has been stored yet.
        checkInDate = SPUtil.get("CheckInDate", 0L) as Long
        checkOutDate = SPUtil.get("CheckOutDate", 0L) as Long
        // The right top-bar action is shown or hidden by the current travel type.
        binding.topBarContainer.setRightTextVisibility(HsUtil.getVisibility(type))
        oaAuthCode = intent.getStringExtra("oaAuthCode")
        // -1 marks an approval bound the intent did not supply.
        oaStartDate = intent.getLongExtra("oaStartDate", -1)
        oaEndDate = intent.getLongExtra("oaEndDate", -1)
        ctrlLevelCity = intent.getIntExtra("ctrlLevelCity", 0)
        checkInCity = IntentHelper.getSerializableExtra(intent, "hotelCheckInCity", CheckInCityBean())

        // Without a list in the intent, HotelFilterPriceStarEntity(true) supplies the default star
        // entries.
        filterStarPriceList = IntentHelper.getSerializableExtra(
            intent,
            "hotelStarPriceFilterList",
            HotelFilterPriceStarEntity(true).starRateArr
        )
        setFilterStarPrice(filterStarPriceList)
        // A missing extra leaves the keyword null; setSearchKey with -1 then only redraws the
        // keyword row, because -1 matches none of its type branches.
        filterKey = IntentHelper.getSerializableExtra<HotelFilterSearchEntity>(
            intent,
            "hotelSearchKey",
            null as HotelFilterSearchEntity?
        )
        setSearchKey(-1, filterKey)

        binding.topBarContainer.setTitle(
            HsUtil.getHotelTitle(
                checkInCity?.getCityNameShow(),
                resources.getString(AppCoreR.string.Hotel)
            )
        )

        // The filter tree and the first page are requested one after the other;
        // getHotelFilterListSuccess syncs the keyword with the tree whenever its answer comes.
        initHotelInfo()
        mPresenter.getHotelFilterList(0, checkInCity?.getCityId() ?: "")
        onRefresh()
    }


    private fun initHotelInfo() {
        // Each label is the localized prefix, a space and the date formatted as month and day;
        // this runs again after every date change.
        binding.tvCheckInDate.text = StrUtil.appendTo(
            resources.getString(AppCoreR.string.In) + " ",
            CalendarUtils.convertToStr(true, checkInDate, "MM月dd日", false)
        )
        binding.tvCheckOutDate.text = StrUtil.appendTo(
            resources.getString(AppCoreR.string.Out) + " ",
            CalendarUtils.convertToStr(true, checkOutDate, "MM月dd日", false)
        )
    }

    /**
     * 更新关键字显示
     */
    private fun setSearchKey(type: Int, searchKey: HotelFilterSearchEntity?) {
        // type picks the side effect: -1 only redraws the keyword row, 3 (city changed) clears
        // every filter, 0 re-ticks the tree to match the key, and 1 or 2 (after the location or
        // filter dialog) may drop the key in favour of the dialog's choice.
        filterKey = searchKey
        // The delete button and the search icon never show together: the delete button shows when
        // the key has a non-empty name, the icon otherwise.
        binding.flHotelKeyDelete.visibility =
            if (filterKey != null && StrUtil.isNotEmpty(filterKey!!.getName())) View.VISIBLE else View.GONE
        binding.ivHotelKeySearch.visibility =
            if (filterKey == null || !StrUtil.isNotEmpty(filterKey!!.getName())) View.VISIBLE else View.GONE
        binding.tvHotelKey.text = if (filterKey != null) filterKey!!.getName() else ""

        if (type == 3) {
            setFilterCondition(null)
        }
        if (type == 0) {
            if (filterList != null && filterList!!.size > 0) {
                for (filter in filterList!!) {
                    for (item in filter.getChildItemList()) {
                        // Every child item is rewritten, so the previously ticked item is cleared
                        // when the key changes or becomes null, and only an item whose group type
                        // name and ID both match the key stays checked.
                        item.toggleChecked =
                            filterKey != null && StrUtil.equals(
                                filter.getTypeName(),
                                filterKey!!.getTypeName()
                            ) && StrUtil.equals(filterKey!!.getId(), item.id)
                    }
                }
                setFilterCondition(filterList)
            }
        }
        if (type == 1 || type == 2) {
            // Example: a key picked from filter type 1, followed by a location chosen in the type
            // 1 dialog, finds a selected item, so the key is cleared and the bar redrawn with the
            // dialog's choice alone.
            if (filterKey != null && filterKey!!.getFilterType() == type && filterList != null && filterList!!.size > 0) {
                for (filter in filterList!!) {
                    for (item in filter.getChildItemList()) {
                        if (item.isSelect) {
                            setSearchKey(-1, null)
                            setFilterCondition(filterList)
                            break
                        }
                    }
                }
            }
        }
    }


    /**
     * 条件刷选更新显示
     */
    private fun setFilterCondition(filters: List<HotelFilterEntity>?) {
        // Null becomes an empty list, which returns both controls to their default labels.
        filterList = if (filters == null) ArrayList() else filters
        val filterConditionNames: MutableList<String> = ArrayList()
        val filterLocationNames: MutableList<String> = ArrayList()
        if (filterList != null) {
            for (entity in filterList!!) {
                // Names gathered with argument 2 label the filter control and those with 1 label
                // the location control.
                val conditionNames = entity.getSelectItemAll(2)
                filterConditionNames.addAll(conditionNames)
                val locationNames = entity.getSelectItemAll(1)
                filterLocationNames.addAll(locationNames)
            }
        }
        // Example: two gathered location names "A" and "B" give the label "A,B" with a red arrow
        // and red text; none gives the default text in the default colour.
        binding.ivLocationDistance.setImageResource(if (filterLocationNames.size > 0) LibCoreR.mipmap.arrow_down_red else LibCoreR.mipmap.arrow_down)
        binding.tvLocationDistance.setTextColor(
            ContextCompat.getColor(
                context,
                if (filterLocationNames.size > 0) WidgetR.color.red_0 else WidgetR.color.text_default
            )
        )
        binding.tvLocationDistance.text = if (filterLocationNames.size > 0) StrUtil.join(",", filterLocationNames) else
            resources.getString(AppCoreR.string.Location_2)
        binding.ivFilter.setImageResource(if (filterConditionNames.size > 0) LibCoreR.mipmap.arrow_down_red else LibCoreR.mipmap.arrow_down)
        binding.tvFilter.setTextColor(
            ContextCompat.getColor(
                context,
                if (filterConditionNames.size > 0) WidgetR.color.red_0 else WidgetR.color.text_default
            )
        )
        binding.tvFilter.text =
            if (filterConditionNames.size > 0) StrUtil.join(",", filterConditionNames) else resources.getString(AppCoreR.string.Filters)
    }

    /**
     * 星级价格筛选更新显示
     */
    private fun setFilterStarPrice(starPriceList: List<FilterStarPriceEntity>?) {
        // Keeps the list, or an empty one for null, so later queries and the dialog read the same
        // state.
        filterStarPriceList = if (starPriceList == null) ArrayList() else starPriceList
        val list: MutableList<String> = ArrayList()
        if (starPriceList != null && starPriceList.size > 0) {
            for (entity in starPriceList) {
                // An entry counts only when selected and not named with the localized "Any" text,
                // so selecting only "Any" leaves the default label.
                if (entity.isSelect && !StrUtil.equals(entity.getName(), ResUtils.getStr(AppCoreR.string.Any))) {
                    list.add(entity.getName())
                }
            }
        }
        // Example: two counted entries are joined with commas and tinted red; none shows the
        // default text and colour.
        binding.ivStarPrice.setImageResource(if (list.size > 0) LibCoreR.mipmap.arrow_down_red else LibCoreR.mipmap.arrow_down)
        binding.tvStarPrice.setTextColor(
            ContextCompat.getColor(
                context,
                if (list.size > 0) WidgetR.color.red_0 else WidgetR.color.text_default
            )
        )
        binding.tvStarPrice.text = if (list.size > 0) StrUtil.join(",", list) else resources.getString(AppCoreR.string.PriceRating_1)
    }

    override fun onClick(view: View) {
        val i = view.id
        if (i == R.id.ll_date_container) {

            chooseHotelDate()

        } else if (i == R.id.ll_sort) {

            // Entries are listed in display order and carry their sort type, so the choice is
            // identified by type rather than position; setDefault marks the current sortId.
            val sortList: MutableList<SelectEntity<*>> = ArrayList()
            sortList.add(SelectEntity<Any?>(0, resources.getString(AppCoreR.string.Recommended)))
            sortList.add(SelectEntity<Any?>(2, resources.getString(AppCoreR.string.PriceLowToHigh)))
            sortList.add(SelectEntity<Any?>(3, resources.getString(AppCoreR.string.PriceHighToLow)))
            sortList.add(SelectEntity<Any?>(1, resources.getString(AppCoreR.string.RatingHighToLow)))
            HotelSortDialog(
                context,
                { position, entity ->
                    initSort(
                        entity!!.type,
                        entity.title
                    )
                    // A new sort redraws the sort control and reloads from page 1.
                    onRefresh()
                })
                .setDefault(sortId)
                .build(binding.llFilterContainer, sortList)

        } else if (i == R.id.ll_star_price) {

            // The dialog hands back the price range apart from the stars; it travels in the list
            // as the selected type 2 entry that IntlHotelQueryParams reads.
            val price = filterStarPriceList?.firstOrNull { it.type == 2 && it.isSelect }
            // The dialog opens on the current price bounds (0 and -1 when no price entry is
            // selected) and the current star entries. Its result replaces the whole list with the
            // stars followed by one new price entry, selected only when a bound is above 0: low 0
            // and high 500 gives a selected range, while 0 and 0 leaves it unselected.
            HotelStarPriceDialog(context) { starPrice ->
                setFilterStarPrice(starPrice.starRateArr + FilterStarPriceEntity(starPrice.filterValueShow, starPrice.lowPrice, starPrice.highPrice, 2)
                    .apply { isSelect = starPrice.lowPrice > 0 || starPrice.highPrice > 0 })
                onRefresh()
            }
                .setIntl(true)
                .build(binding.llFilterContainer, HotelFilterPriceStarEntity(price?.lowPrice ?: 0, price?.highPrice ?: -1,
                    filterStarPriceList?.filter { it.type == 1 }))

        } else if (i == R.id.fl_hotel_key_delete) {

            // Type 0 with a null key also unticks the key's item in the filter tree before the
            // reload.
            setSearchKey(0, null)
            onRefresh()

        } else if (i == R.id.ll_search_key) {

            // 0 opens keyword search, 1 the location filters and 2 the general filters.
            showHotelFilter(0)

        } else if (i == R.id.ll_filter) {

            showHotelFilter(2)

        } else if (i == R.id.ll_location_distance) {

            showHotelFilter(1)

        }
    }

    /**
     * 选择住离店日期
     */
    private fun chooseHotelDate() {
        // The picker limits the choice to the approval window (bounds of -1 when absent) and opens
        // on the current stay. A pick updates the dates in memory and in shared preferences,
        // redraws the labels and reloads the list.
        CalendarPicker.getInstance().initCalendar()
            .setStartDate(oaStartDate)
            .setEndDate(oaEndDate)
            .setCurDate(checkInDate)
            .setLeaveDate(checkOutDate)
            .setTitle(resources.getString(AppCoreR.string.SelectDate))
            .setNeedPrice(false)
            .setInternational(true)
            .setOnCalendarRangeChooseListener { start, end ->
                checkInDate = start.timeInMillis
                checkOutDate = end.timeInMillis
                CalendarUtils.setCheckInIsMorning(checkInDate)
                SPUtil.put("CheckInDate", checkInDate)
                SPUtil.put("CheckOutDate", checkOutDate)
                initHotelInfo()
                onRefresh()
            }
            .show(this, 2)
    }

    /**
     * 显示搜索关键字、地理位置、筛选条件
     */
    private fun showHotelFilter(type: Int) {

        // Each dialog receives filterList re-read through JSON into its own filter model; its
        // choices reach this screen only through the callback, which reads the list back and
        // passes it to setFilterCondition.
        when (type) {
            0 -> {
                HotelFilterSearchDialog(
                    context,
                    readAs(filterList, Array<com.base.app.core.model.entity.hotel.filter.HotelFilterEntity>::class.java),
                    onSearchChoose@{ _, searched ->
                        val item = JSONTools.jsonToBean(JSONTools.objectToJson(searched), HotelFilterSearchEntity::class.java)
                        // A searched item with a non-empty city ID other than the current city's
                        // switches the city: title redrawn, filters cleared through setSearchKey
                        // with type 3, the filter tree requested with type -1 for the new city,
                        // then the list reloaded. Any other item is applied to the current tree
                        // with type 0.
                        if (StrUtil.isNotEmpty(item?.getCityId()) &&
                            StrUtil.isNotEquals(item?.getCityId(), checkInCity?.getCityId())
                        ) {
                            //选择不同一个城市
                            checkInCity = CheckInCityBean(true, searched)
                            binding.topBarContainer.setTitle(
                                HsUtil.getHotelTitle(
                                    checkInCity?.getCityNameShow(),
                                    resources.getString(AppCoreR.string.Hotel)
                                )
                            )
                            setSearchKey(3, item)
                            mPresenter.getHotelFilterList(
                                -1,
                                if (checkInCity != null) checkInCity!!.getCityId() else ""
                            )
                            onRefresh()
                            return@onSearchChoose
                        }
                        setSearchKey(0, item)
                        onRefresh()
                    })
                    .setIntl(true)
                    .setSearchKey(JSONTools.jsonToBean(JSONTools.objectToJson(filterKey), com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity::class.java))
                    // A city-level control keeps the search to the city being queried.
                    .setCtrlLevelCity(if (ctrlLevelCity == 1) listOfNotNull(checkInCity?.cityId) else null)
                    .build(checkInCity)
            }
            1 -> {
                // The location dialog drops down to the filter bar's bottom edge.
                HotelFilterLocationDialog(
                    context,
                    type,
                    readAs(filterList, Array<com.base.app.core.model.entity.hotel.filter.HotelFilterEntity>::class.java).toMutableList()
                ) { _, list ->
                        setFilterCondition(readAs(list, Array<HotelFilterEntity>::class.java))
                        // Type 1 drops a keyword that came from the location group once a location
                        // item is selected.
                        setSearchKey(1, filterKey)
                        onRefresh()
                    }
                    .setLayoutAndGravity(filterBarBottom())
            }
            2 -> {
                // The general filter dialog also opens below the filter bar.
                HotelFilterDialog(
                    context,
                    readAs(filterList, Array<com.base.app.core.model.entity.hotel.filter.HotelFilterEntity>::class.java),
                    0
                ) { _, list ->
                        setFilterCondition(readAs(list, Array<HotelFilterEntity>::class.java))
                        // Type 2 drops a keyword that came from the filter group once a filter
                        // item is selected.
                        setSearchKey(2, filterKey)
                        onRefresh()
                    }
                    .show(false, filterBarBottom())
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
     * 初始排序显示
     */
    private fun initSort(type: Int, title: String?) {
        // Only 0 (Recommended) keeps the default colours; every other sort type tints the control
        // red.
        sortId = type
        binding.ivSortDown.setImageResource(if (sortId > 0) LibCoreR.mipmap.arrow_down_red else LibCoreR.mipmap.arrow_down)
        binding.tvSort.setTextColor(
            ContextCompat.getColor(
                context,
                if (sortId > 0) WidgetR.color.red_0 else WidgetR.color.text_default
            )
        )
        binding.tvSort.text = title
    }

    /**
     * 初次加载列表
     */
    override fun onRefresh() {
        // Clears the list and the empty view, stops the swipe spinner, resets to page 1 and
        // removes the mixed-payment header before querying with isLoadMore false. The remind
        // header stays until showRemind replaces it.
        hotelItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        if (headRemindMixedView != null) hotelItemAdapter.removeHeaderView(headRemindMixedView!!)
        // The chips' selection state travels with the query through quickFilterAdapter.data.
        val params = IntlHotelQueryParams(
            pageIndex,
            checkInCity,
            checkInDate,
            checkOutDate,
            sortId,
            filterList,
            filterStarPriceList,
            filterKey,
            quickFilterAdapter.data
        )
        mPresenter.getHotelList(params, false)
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // pageIndex is left unchanged here and only advances when getHotelListSuccess reports the
        // page, so a failed load asks for the same page again. Example: after page 2 arrives, the
        // next load asks for page 3.
        val params = IntlHotelQueryParams(
            pageIndex + 1,
            checkInCity,
            checkInDate,
            checkOutDate,
            sortId,
            filterList,
            filterStarPriceList,
            filterKey,
            quickFilterAdapter.data
        )
        mPresenter.getHotelList(params, true)
    }

    /**
     * 酒店列表查询成功
     */
    override fun getHotelListSuccess(
        hotelResult: GetIntlHotelInfoResult?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        // A null result is treated as an empty one, so a refresh still clears the list and shows
        // the empty view.
        val result: GetIntlHotelInfoResult = hotelResult ?: GetIntlHotelInfoResult()
        this.pageIndex = pageIndex
        // The quick filter chips are replaced with each response, so the row hides when a response
        // brings none.
        quickFilterAdapter.setNewData(result.getShortcutFilters())
        binding.llQuickFilterContainer
            .setVisibility(if (result.getShortcutFilters().size > 0) View.VISIBLE else View.GONE)

        // On load-more the hotels already shown come first and the new page follows; on refresh
        // only the new page is used.
        val hotels: MutableList<IntlHotelInfoEntity> = ArrayList()
        if (isLoadMore) {
            hotels.addAll(hotelItemAdapter.data)
            hotelItemAdapter.loadMoreModule.loadMoreComplete()
        }
        hotels.addAll(result.getHotels())
        // distinct keeps the first copy of each hotelID, so a hotel repeated on a later page keeps
        // its earlier place: shown A and B plus a page of B and C gives A, B, C. No scheduler is
        // applied, so the chain completes before the checks below read the adapter.
        addSubscribe(Observable.fromIterable(hotels)
            .distinct(Function<IntlHotelInfoEntity, Any> { smoHotel: IntlHotelInfoEntity -> smoHotel.hotelID })
            .toList()
            .subscribe { hotelList: List<IntlHotelInfoEntity> ->
                hotelItemAdapter.setNewData(hotelList.toMutableList())
            }
        )


        // A page holding other than 20 hotels is taken as the last one and ends load-more, unless
        // the list is empty: a full page of 20 leaves load-more on, while 13 ends it.
        if (result.getHotels().size != 20 && hotelItemAdapter.data.size > 0) {
            hotelItemAdapter.loadMoreModule.loadMoreEnd(false)
        }
        // The empty view and its message from the result show only when no hotel remains in the
        // list.
        llEmpty.visibility = HsUtil.getVisibility(hotelItemAdapter.data.size == 0)
        tvEmptyResult.text = result.getNoMatchHotelsTip()

    }

    /**
     * Built on first use, which also attaches it to rvQuickFilter as a horizontal list.
     */
    private val quickFilterAdapter: QuickFilterAdapter by lazy {
        val adapter = QuickFilterAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data
            // Taps are ignored while the custom loading panel is showing or when the position is
            // past the end; ClickDelayUtils filters fast double taps.
            if (binding.llCustomLoading.visibility == View.GONE && data.size > position)
                ClickDelayUtils.isFastDoubleClick {
                    // setSelected changes the chip's state; the same list is set again so the chip
                    // is redrawn before the reload.
                    data[position].setSelected()
                    // The same list is set again to redraw the toggled chip. The query reads the
                    // selection through quickFilterAdapter.data.
                    adapter.setNewData(data)
                    onRefresh()
                }
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvQuickFilter.layoutManager = linearLayoutManager
        binding.rvQuickFilter.setHasFixedSize(true)
        binding.rvQuickFilter.isNestedScrollingEnabled = false
        binding.rvQuickFilter.adapter = adapter
        adapter
    }

    /**
     * Built on first use, the first onRefresh from initData, which attaches the recycler and
     * registers this screen for load-more.
     */
    private val hotelItemAdapter: HotelItemAdapter by lazy {
        val adapter = HotelItemAdapter(ArrayList())
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.rvHotels.layoutManager = LinearLayoutManager(context)
        binding.rvHotels.isNestedScrollingEnabled = false
        binding.rvHotels.adapter = adapter
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            // A fast double tap is ignored; otherwise the tapped hotel goes to skipHotelDetails.
            skipHotelDetails(itemAdapter.getItem(position) as IntlHotelInfoEntity?)
        }
        adapter
    }

    /**
     * 展示搜索关键字、地理位置、筛选条件并在各自维护总显示
     */
    override fun getHotelFilterListSuccess(filterType: Int, filters: MutableList<HotelFilterEntity>) {
        // Shows the location and filter controls only when the tree offers any item in that group,
        // counting all items, not only selected ones. A tree with no group 1 items hides the
        // location control. setSearchKey with type 0 then re-ticks the key's item and redraws the
        // labels.
        filterList = if (filters == null) ArrayList() else filters
        val conditionNames: MutableList<String> = ArrayList()
        val locationNames: MutableList<String> = ArrayList()
        if (filterList != null) {
            for (entity in filterList!!) {
                val list = entity.getItemAll(2)
                conditionNames.addAll(list)
                val locationList = entity.getItemAll(1)
                locationNames.addAll(locationList)
            }
        }
        binding.llFilter.visibility = if (conditionNames.size > 0) View.VISIBLE else View.GONE
        binding.llLocationDistance.visibility = if (locationNames.size > 0) View.VISIBLE else View.GONE
        setSearchKey(0, filterKey)
    }

    /**
     * Only a failed load-more changes the list; a failed refresh leaves the list cleared by
     * onRefresh.
     */
    override fun getHotelFailed(isLoadMore: Boolean) {
        if (isLoadMore) hotelItemAdapter.loadMoreModule.loadMoreFail()
    }

    override fun showRemind(remindResult: RemindResult?) {
        // The old remind header is removed first, so at most one remind header is shown.
        if (headRemindView != null) hotelItemAdapter.removeHeaderView(headRemindView!!)
        headRemindView = HsViewTools.buildHeadRemindViewNew(context, remindResult)
        hotelItemAdapter.addHeaderView(headRemindView!!)
    }

    /**
     * 混合支付营销提醒
     */
    @SuppressLint("InflateParams")
    override fun showMixedPayment(isOpen: Boolean) {
        // The old header is always removed; a new one is added only when the feature is open and
        // the travel type is 0, and tapping it opens the guide dialog.
        if (headRemindMixedView != null) hotelItemAdapter.removeHeaderView(headRemindMixedView!!)
        if (isOpen && SPUtil.getTravelType() == 0) {
            headRemindMixedView = LayoutInflater.from(context).inflate(R.layout.view_remind_mixed_payment, null)
            hotelItemAdapter.addHeaderView(headRemindMixedView!!)
            if (headRemindMixedView != null) headRemindMixedView!!.setOnClickListener {
                GuideImgDialog(context as Activity).build()
            }
        }
    }

    override fun getHotelTravelStandardsSuccess(travelStandard: TravelStandardResult?, isShow: Boolean) {
        // The standards are cached for later taps; the dialog opens only when it was asked for and
        // a result exists.
        travelRank = travelStandard
        if (isShow && travelStandard != null) TravelRankNewDialog(context, travelRank).showForType(11)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 with result 200: dates changed on the next screen are re-read from shared
        // preferences, the labels and list refreshed, and a MessageEvent posted.
        if (requestCode == 100 && resultCode == 200) {
            checkInDate = SPUtil.get("CheckInDate", 0L) as Long
            checkOutDate = SPUtil.get("CheckOutDate", 0L) as Long
            CalendarUtils.setCheckInIsMorning(checkInDate)
            initHotelInfo()
            onRefresh()
            XEventBus.getDefault().post(MessageEvent())
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK only the matching row's price is updated in place, without a reload;
            // a price of 0.0 marks the hotel as not for sale, which greys its row.
            val lowPrice = IntentHelper.getDouble(data, "hotelLowPrice", 0.0)
            val hotelID = IntentHelper.getString(data, "hotelId")
            if (StrUtil.isNotEmpty(hotelID) && hotelItemAdapter.data.size > 0) {
                for (entity in hotelItemAdapter.data) {
                    // Only the first hotel with that ID is updated.
                    if (StrUtil.equals(entity.hotelID, hotelID)) {
                        entity.lowRate = lowPrice
                        if (lowPrice == 0.0) entity.isSale = false
                        hotelItemAdapter.notifyDataSetChanged()
                        break
                    }
                }
            }
        }
    }

    /**
     * 跳转到酒店详情
     */
    private fun skipHotelDetails(hotelInfo: IntlHotelInfoEntity?) {
        if (hotelInfo != null) {
            // The query carries the chips' selection, the city, the dates, the travel type and the
            // approval data; the approval bounds are re-read from the intent with -1 as the
            // default, as in initData.
            val params = HotelQueryDetailsEntity(
                0,
                hotelInfo,
                quickFilterAdapter.data
            )
            params.cityID = checkInCity?.getCityId()
            params.cityName = checkInCity?.getCityName()
            params.checkInDate = checkInDate
            params.checkOutDate = checkOutDate
            params.travelType = SPUtil.getTravelType()
            params.oaAuthCode = oaAuthCode
            params.oaStartDate = intent.getLongExtra("oaStartDate", -1)
            params.oaEndDate = intent.getLongExtra("oaEndDate", -1)
            // The hotel details screen shows international hotels too: the hotel and the query
            // cross over into its forms (through the older hotel form, and through JSON).
            CRouterCenter.toQueryHotelDetails(context, HotelInfoNewEntity(HotelInfoOldEntity(hotelInfo)),
                JSONTools.jsonToBean(JSONTools.objectToJson(params), com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity::class.java)
                    ?.apply { setIntl(true) }, false)
        }
    }


    /**
     * Binds one hotel row. Tags and stars are rebuilt on each bind because rows are recycled and
     * would otherwise keep views from an earlier hotel.
     */
    private class HotelItemAdapter(data: MutableList<IntlHotelInfoEntity>) :
        LoadMoreAdapter<IntlHotelInfoEntity, BaseViewHolder>(R.layout.adapter_hotel_list_item, data) {
        override fun convert(holder: BaseViewHolder, item: IntlHotelInfoEntity) {
            val ivHotel = holder.getView<ImageView>(R.id.iv_hotel)
            XGlide.getDefault().with(context).setRadius(3).setDefaulImg(AppCoreR.mipmap.hotel_error)
                .show(ivHotel, item.getThumbNailUrl())
            // The distance text and collection view are fixed for this list; the top spacer is
            // hidden only on the first hotel row, counted after the header views.
            holder.setText(R.id.tv_hotel_name, item.getNameChn())
                .setText(R.id.tv_hotel_address, item.getAddress())
                .setText(R.id.tv_hotel_distance, "")
                .setGone(R.id.tv_hotel_distance, false)
                .setText(R.id.tv_price, StrUtil.doubleToStr(item.getLowRate()))
                .setGone(R.id.ll_price, item.isSale)
                .setGone(R.id.v_top, holder.getLayoutPosition() - headerLayoutCount == 0)
                .setGone(R.id.rl_collection, false)
                .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_tax_title, item.getHotelTaxes()?.getTaxesName() ?: "")
                .setGone(
                    R.id.tv_tax_title, StrUtil.isNotEmpty(item.getHotelTaxes()?.getTaxesName()) && item.getHotelTaxes() != null
                            && item.getHotelTaxes()!!.isShowHotelTaxes
                )

            val flexTagContainer = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
            // Cleared before adding, so a recycled row does not keep the tags of the hotel it
            // showed before.
            flexTagContainer.removeAllViews()
            if (item.getTags() != null && item.getTags().size > 0) {
                for (tag in item.getTags()) {
                    flexTagContainer.addView(
                        TextUtil.buildHotelTag(
                            context,
                            tag.getName(),
                            tag.getColor()
                        )
                    )
                }
            }

            val flexStartContainer = holder.getView<FlexboxLayout>(R.id.flex_hotel_start)
            // A star rate of 0 or less hides the star container.
            flexStartContainer.setVisibility(if (item.getStarRate() <= 0) View.GONE else View.VISIBLE)
            flexStartContainer.removeAllViews()
            TextUtil.setHotelStar(
                context,
                flexStartContainer,
                item.getStarRate(),
                item.getHotelStarLicence()
            )

            // A hotel on sale uses the normal colours; otherwise every text turns gray_3 and the
            // sold-out label shows.
            val sold = item.isSale
            holder.setTextColor(
                R.id.tv_hotel_name,
                ContextCompat.getColor(context, if (sold) WidgetR.color.text_default else WidgetR.color.gray_3)
            )
                .setTextColor(
                    R.id.tv_hotel_address,
                    ContextCompat.getColor(context, if (sold) WidgetR.color.gray_0 else WidgetR.color.gray_3)
                )
                .setTextColor(
                    R.id.tv_hotel_distance,
                    ContextCompat.getColor(context, if (sold) WidgetR.color.gray_0 else WidgetR.color.gray_3)
                )
                .setTextColor(
                    R.id.tv_currency,
                    ContextCompat.getColor(context, if (sold) WidgetR.color.red_0 else WidgetR.color.gray_3)
                )
                .setTextColor(R.id.tv_price, ContextCompat.getColor(context, if (sold) WidgetR.color.red_0 else WidgetR.color.gray_3))
                .setTextColor(R.id.tv_from, ContextCompat.getColor(context, if (sold) WidgetR.color.gray_0 else WidgetR.color.gray_3))
                .setVisible(R.id.tv_sold_out, !sold)
        }

    }

    /**
     * Binds the quick filter chips: a selected chip shows white text on the red background, an
     * unselected one grey text on the grey background.
     */
    private class QuickFilterAdapter(data: MutableList<HotelQuickFilterEntity>) :
        BaseQuickAdapter<HotelQuickFilterEntity, BaseViewHolder>(R.layout.adapter_hotel_quick_filter_item, data) {
        override fun convert(holder: BaseViewHolder, item: HotelQuickFilterEntity) {
            holder.setText(R.id.tv_name, item.getFilterName())
                .setTextColor(
                    R.id.tv_name, ContextCompat.getColor(
                        context,
                        if (item.isSelected()) WidgetR.color.white else WidgetR.color.gray_0
                    )
                )
                .setBackgroundResource(
                    R.id.tv_name,
                    if (item.isSelected()) AppCoreR.drawable.bg_red_2_r_3 else AppCoreR.drawable.bg_gray_default_r_3
                )
        }

    }
}
