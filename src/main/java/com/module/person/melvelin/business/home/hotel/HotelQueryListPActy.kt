/*
 * Shows paged hotel search results and lets the user refine them. The search comes from
 * SettingsStore and is changed in place, along with hotelFilter, by the query, sort, price/star,
 * location, filter and keyword dialogs. Each change calls onRefresh, which asks the presenter for
 * page 1, and reaching the end of the list asks for the next page. The presenter answers through
 * the contract callbacks. List results replace or extend the adapter and reset the quick filters,
 * filter results fill the location and filter tabs and may open the panel that asked for them, and
 * reminders become a list header. Tapping a hotel opens its details, and a result handed back
 * updates that hotel's row.
 */
package com.module.person.melvelin.business.home.hotel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.navigation.PersonRouter
import app.util.ResourceHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.GetIntlHotelInfoResult
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.calendar.util.HotelDateUtils
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDebouncer
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.entity.MapAddressInfo
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.hotel.adapter.HotelItemPAdapter
import com.module.person.melvelin.business.home.hotel.adapter.HotelQuickFilterPAdapter
import com.module.person.melvelin.databinding.PActyHotelQueryListBinding
import com.module.person.melvelin.dialog.home.hotel.HotelFilterLocationPDialog
import com.module.person.melvelin.dialog.home.hotel.HotelFilterPDialog
import com.module.person.melvelin.dialog.home.hotel.HotelFilterSearchDialog
import com.module.person.melvelin.dialog.home.hotel.HotelQueryPDialog
import com.module.person.melvelin.dialog.home.hotel.HotelSortDialog
import com.module.person.melvelin.dialog.home.hotel.HotelStarPriceDialog
import com.module.person.melvelin.mvp.contract.hotel.HotelQueryListNewContract
import com.module.person.melvelin.mvp.presenter.hotel.HotelQueryListNewPresenter

/**
 * 个人：酒店查询列表。PersonRouter.openHotelQueryList stores the query under HotelQueryInfoKey1 and opens this
 * page; a hotel opens its details through PersonRouter.openHotelQueryDetails.
 */
@Route(path = "/person/hotel/domestic/query/list")
class HotelQueryListPActy : BaseMvpActy<PActyHotelQueryListBinding, HotelQueryListNewPresenter>(R.layout.p_acty_hotel_query_list),
    OnLoadMoreListener, HotelQueryListNewContract.View {

    /** The query the search page stored; the dialogs of this page change it in place. */
    private val queryHotel by lazy { SettingsStore.get("HotelQueryInfoKey1", HotelQueryBean()) as HotelQueryBean }

    /** Sort, filters and quick filters of the list, sent with each page. */
    private val hotelFilter = HotelFilterBean()
    /**
     * Last page the presenter reported; load more asks for the one after it, and the details page
     * reuses it.
     */
    private var pageIndex = 1
    /**
     * Search key from the latest result, handed on to the details page.
     */
    private var searchKey: String? = null
    /**
     * Header currently shown on the list, kept so the next reminder can replace it.
     */
    private var remindView: View? = null
    private var domesticCitys: MutableList<CityMultiEntity> = mutableListOf()

    override fun createBinding() = PActyHotelQueryListBinding.inflate(layoutInflater)

    override fun createPresenter() = HotelQueryListNewPresenter()

    /**
     * The loading view and its layout are shown and hidden together.
     */
    override fun customloading(isShow: Boolean) {
        binding.customLoadingView.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.loadingLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Created on first use, which also attaches it to the list and sets its load-more listener, so
     * the first access wires up the RecyclerView. Taps are debounced and open the tapped hotel.
     */
    private val hotelAdapter by lazy {
        HotelItemPAdapter(ArrayList()).apply {
            loadMoreModule.setOnLoadMoreListener(this@HotelQueryListPActy)
            setOnItemClickListener { _, _, position -> ClickDebouncer.checkRapidClick { openDetails(data[position]) } }
            binding.hotelsList.layoutManager = LinearLayoutManager(context2)
            binding.hotelsList.adapter = this
        }
    }

    /**
     * Tapping a chip flips it, redraws only that row and reloads page 1. The chips are the same
     * objects as hotelFilter.quickFilterList, because toMutableList copies the list but not its
     * elements, so the flip is sent with the next query.
     */
    private val quickFilterAdapter by lazy {
        HotelQuickFilterPAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                data[position].toggleChecked()
                notifyItemChanged(position)
                onRefresh()
            }
            binding.quickFilterList.layoutManager = LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false)
            binding.quickFilterList.adapter = this
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.backIcon.setOnClickListener { finish() }
        // The overlay takes the taps while a page loads.
        binding.customLoadingView.setOnClickListener { }
        // These start hidden; list results show the quick filters and the empty view again when
        // they apply.
        binding.mapViewContainer.visibility = View.GONE
        binding.mapButton.visibility = View.GONE
        binding.listButton.visibility = View.GONE
        binding.quickFilterContainer.visibility = View.GONE
        binding.nullView.visibility = View.GONE
        // The city, dates and rooms of the search change in place.
        binding.queryContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                HotelQueryPDialog(this) { bean, _ ->
                    val cityChanged = StrUtil.isNotEquals(bean?.checkInCity?.cityId, queryHotel.checkInCity?.cityId)
                    queryHotel.refreshData(bean)
                    showQuery()
                    setSearchKey(queryHotel.filterKey)
                    if (cityChanged) {
                        // Filters belong to a city, so a new city clears and re-fetches them
                        // before the list reloads.
                        reloadFilters()
                    }
                    onRefresh()
                }.showWithQuery(binding.searchContainer, queryHotel)
            }
        }
        binding.searchKeyLayout.setOnClickListener { ClickDebouncer.checkRapidClick { showSearch() } }
        binding.keyDeleteContainer.setOnClickListener {
            setSearchKey(null)
            onRefresh()
        }
        // The tabs' names.
        binding.sortArrow.setDefaultTabName(getString(string.Recommended))
        // International searches use a different name for the price tab.
        binding.priceStarArrow.setDefaultTabName(getString(if (queryHotel.isIntl) string.PriceRating_1 else string.PriceRating))
        binding.locationDistanceArrow.setDefaultTabName(getString(string.Location_2))
        binding.filterArrow.setDefaultTabName(getString(string.Filters))
        binding.sortArrow.setOnClickListener {
            // The arrow stays open while the dialog shows; the dismiss callback closes it.
            binding.sortArrow.setExtend(true)
            HotelSortDialog(this) { type, entity ->
                hotelFilter.sortId = type
                binding.sortArrow.setValueKey(entity.title)
                onRefresh()
            }.withSelectedType(hotelFilter.sortId).withDismissCallback { binding.sortArrow.setExtend(false) }
                .showWithItems(binding.filterContainer, HsUtil.getIntlHotelSortList())
        }
        binding.priceStarArrow.setOnClickListener {
            binding.priceStarArrow.setExtend(true)
            HotelStarPriceDialog(this) {
                setPriceStar(it)
                onRefresh()
            }.setDismissListener { binding.priceStarArrow.setExtend(false) }.show(binding.filterContainer, queryHotel.filterPriceStar)
        }
        // 1 opens the location panel, 2 the filter panel.
        binding.locationDistanceArrow.setOnClickListener { ClickDebouncer.checkRapidClick { showFilter(1) } }
        binding.filterArrow.setOnClickListener { ClickDebouncer.checkRapidClick { showFilter(2) } }
    }

    override fun initData() {
        // The header, price tab and key are drawn from the stored query first; setFilterCondition
        // then hides both filter tabs, since no filters are loaded yet.
        showQuery()
        setPriceStar(queryHotel.filterPriceStar)
        setSearchKey(queryHotel.filterKey)
        setFilterCondition()
        // This first use of the adapter attaches it to the list, empty, before any result arrives.
        hotelAdapter.updateData(queryHotel, ArrayList())
        // -1 fetches the city's filters without opening a panel when they arrive.
        mPresenter.getHotelFilterList(queryHotel, -1, queryHotel.checkInCity?.cityId ?: "")
        onRefresh()
    }

    /** The city, dates and rooms of the search at the top. */
    private fun showQuery() {
        binding.checkInCityText.text = queryHotel.checkInCity?.cityNameShow
        binding.checkInDateText.text = HotelDateUtils.getCheckInDateMD(queryHotel.checkInDate, queryHotel.isIntl)
        // Check-out shows as month-day.
        binding.checkOutDateText.text = DateTools.convertToStr(queryHotel.checkOutDate, "MM-dd")
        // Missing room info counts as one room and one person.
        binding.occupantsRoomText.text = ResourceHelper.formatResWithNumber(string.Room_x, queryHotel.roomNumberInfo?.roomNumber ?: 1)
        binding.occupantsNumberText.text = ResourceHelper.formatResWithNumber(string.People_x, queryHotel.roomNumberInfo?.peopleNumber ?: 1)
    }

    private fun setSearchKey(filterKey: HotelFilterSearchEntity?) {
        // The key is kept on the query so the next page request sends it; an empty name shows the
        // search icon instead of the delete button.
        queryHotel.filterKey = filterKey
        val hasKey = StrUtil.isNotEmpty(filterKey?.name)
        binding.keyDeleteContainer.visibility = if (hasKey) View.VISIBLE else View.GONE
        binding.searchIcon.visibility = if (hasKey) View.GONE else View.VISIBLE
        binding.hotelKeyText.text = filterKey?.name ?: ""
    }

    private fun setPriceStar(priceStar: HotelFilterPriceStarEntity?) {
        // Null becomes an empty entity so the query never holds a null price/star filter, and the
        // tab then shows no values.
        queryHotel.filterPriceStar = priceStar ?: HotelFilterPriceStarEntity(false)
        binding.priceStarArrow.setValueArr(priceStar?.getFilterValueArr() ?: arrayListOf())
    }

    /** The titles of the chosen filters on the location and filter tabs; a tab shows when the city has filters of its kind. */
    private fun setFilterCondition() {
        val filterList = hotelFilter.filterList.orEmpty()
        // A tab shows only when some filter is of its type, so an empty or cleared list hides
        // both. Its value lists the chosen items of that type across all filters.
        binding.locationDistanceArrow.visibility = if (filterList.any { it.filterType == 1 }) View.VISIBLE else View.GONE
        binding.locationDistanceArrow.setValueArr(filterList.flatMap { it.getSelectItemAll(1) })
        binding.filterArrow.visibility = if (filterList.any { it.filterType == 2 }) View.VISIBLE else View.GONE
        binding.filterArrow.setValueArr(filterList.flatMap { it.getSelectItemAll(2) })
    }

    /** Opens the location (1) or filter (2) panel; without the city's filters they are fetched first, and their answer opens it. */
    private fun showFilter(filterType: Int) {
        val filterList = hotelFilter.filterList.orEmpty()
        // With no filters yet, the request carries the panel type, and getHotelFilterListSuccess
        // calls back here with the list filled to open it.
        if (filterList.isEmpty()) {
            mPresenter.getHotelFilterList(queryHotel, filterType, queryHotel.checkInCity?.cityId ?: "")
        } else if (filterType == 1) {
            binding.locationDistanceArrow.setExtend(true)
            // The answer replaces the filter list and calls setLocation(false) on the city before
            // the tabs and the list reload.
            HotelFilterLocationPDialog(this, filterType, filterList) { _, list ->
                queryHotel.checkInCity?.setLocation(false)
                hotelFilter.filterList = list
                setFilterCondition()
                onRefresh()
            }.setDismissListener { binding.locationDistanceArrow.setExtend(false) }.showAtView(binding.filterContainer)
        } else {
            binding.filterArrow.setExtend(true)
            // The panel works on a copy of the list; its answer replaces both the tax type and the
            // filters.
            HotelFilterPDialog(this, filterList.toMutableList(), hotelFilter.includedTaxType) { taxType, list ->
                hotelFilter.includedTaxType = taxType
                hotelFilter.filterList = list
                setFilterCondition()
                onRefresh()
            }.setDismissListener { binding.filterArrow.setExtend(false) }.show(binding.filterContainer, queryHotel.isIntl)
        }
    }

    private fun showSearch() {
        // The dialog gets a copy of the city's filters, or null when none are loaded.
        HotelFilterSearchDialog(this, hotelFilter.filterList?.toMutableList()) { _, entity ->
            // A key in another city moves the search there.
            if (StrUtil.isNotEmpty(entity.cityId) && StrUtil.isNotEquals(entity.cityId, queryHotel.checkInCity?.cityId)) {
                queryHotel.setHotelCheckInCity(CheckInCityBean(entity))
                showQuery()
                reloadFilters()
            }
            // The key is set after any city change, so it lands on the new city's query.
            setSearchKey(entity)
            onRefresh()
        }.setSearchKey(queryHotel.filterKey).setIntl(queryHotel.isIntl).build(queryHotel.checkInCity)
    }

    /** A new city's filters: the old ones are cleared and the city's list is asked for again. */
    private fun reloadFilters() {
        // Clearing first hides the tabs, and it makes showFilter fetch rather than show the old
        // city's filters while the new list is on its way.
        hotelFilter.filterList = null
        setFilterCondition()
        mPresenter.getHotelFilterList(queryHotel, -1, queryHotel.checkInCity?.cityId ?: "")
    }

    private fun onRefresh() {
        // Page 1 with isLoadMore false makes the answer replace the list rather than add to it.
        binding.nullView.visibility = View.GONE
        mPresenter.getHotelList(queryHotel, IntlHotelQueryParams(queryHotel, 1, hotelFilter), false, false)
    }

    override fun onLoadMore() {
        // Asks for the page after the last reported one; the answer is appended.
        mPresenter.getHotelList(queryHotel, IntlHotelQueryParams(queryHotel, pageIndex + 1, hotelFilter), true, false)
    }

    override fun getHotelListSuccess(hotelResult: GetIntlHotelInfoResult, pageIndex: Int?, isLoadMore: Boolean) {
        this.pageIndex = pageIndex ?: 1
        searchKey = hotelResult.searchKey
        // On each page, the server's price type replaces the one chosen in the filter panel.
        hotelFilter.includedTaxType = hotelResult.showPriceType
        // Quick filters are replaced only with page 1, so appended pages leave the chips and their
        // checked state alone.
        if (!isLoadMore) {
            hotelFilter.quickFilterList = hotelResult.shortcutFilters
            quickFilterAdapter.setNewInstance(hotelResult.shortcutFilters.toMutableList())
            binding.quickFilterContainer.visibility = if (hotelResult.shortcutFilters.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Merging and then distinctBy keeps the first row for each hotel ID: with [A, B] shown and
        // a page of [B, C], the list becomes [A, B, C]. The end check below counts the page as
        // received, before duplicates are dropped.
        val hotels = (if (isLoadMore) hotelAdapter.data else mutableListOf()) + hotelResult.hotels
        hotelAdapter.updateData(queryHotel, hotels.distinctBy { it.hotelID }.toMutableList())
        // A page holds 20 hotels; a shorter one is the last.
        if (hotelResult.hotels.size < 20) hotelAdapter.loadMoreModule.loadMoreEnd() else hotelAdapter.loadMoreModule.loadMoreComplete()
        // The empty view shows only when the merged list is empty, with the server's tip.
        binding.nullView.visibility = if (hotelAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        if (hotelAdapter.data.isEmpty()) binding.nullView.setup(2, hotelResult.noMatchHotelsTip)
    }

    override fun getHotelFailed(isLoadMore: Boolean, listener: (() -> Unit)?) {
        // A failed next page marks the footer failed; a failed page 1 shows the empty view with a
        // retry that calls onRefresh.
        if (isLoadMore) {
            hotelAdapter.loadMoreModule.loadMoreFail()
        } else {
            binding.nullView.visibility = View.VISIBLE
            binding.nullView.showWithRetry(-1, listener = { onRefresh() })
        }
    }

    override fun showRemind(remindResult: RemindResult) {
        // The old header is removed first, so at most one reminder shows; empty tips leave none.
        remindView?.let { hotelAdapter.removeHeaderView(it) }
        remindView = null
        if (remindResult.travelTips.orEmpty().isNotEmpty()) {
            remindView = HsViewTools.buildHeadRemindViewNew(this, remindResult).also { hotelAdapter.addHeaderView(it) }
        }
    }

    override fun getHotelFilterListSuccess(filterType: Int, filterList: List<HotelFilterEntity>) {
        hotelFilter.filterList = filterList
        setFilterCondition()
        // -1 only refreshes the tabs, 0 opens the keyword search, and any other type opens its
        // panel.
        if (filterType == 0) showSearch() else if (filterType != -1) showFilter(filterType)
    }

    override fun getCheckInCityByAddressSuccess(address: MapAddressInfo, checkInOfCity: CheckInCityBean?) {
        // Without a matching city the search stays as it was.
        if (checkInOfCity == null) return
        queryHotel.setHotelCheckInCity(checkInOfCity)
        showQuery()
        onRefresh()
    }

    override fun getDomesticCityListSuccess(domesticCitys: MutableList<CityMultiEntity>) {
        this.domesticCitys = domesticCitys
    }

    private fun openDetails(hotelInfo: HotelInfoNewEntity) {
        // The details page gets the hotel and the query for the current page and filters. It also
        // gets the search's city, dates, rooms, tax type and key.
        val entity = HotelQueryDetailsEntity(0, hotelInfo, IntlHotelQueryParams(queryHotel, pageIndex, hotelFilter))
        entity.setIncludedTaxType(hotelFilter.includedTaxType)
        entity.setIntl(queryHotel.isIntl)
        entity.setTravelType(queryHotel.getTravelType())
        entity.setSearchKey(searchKey)
        entity.setCityID(queryHotel.checkInCity?.cityId)
        entity.setCityName(queryHotel.checkInCity?.cityName)
        entity.setCheckInDate(queryHotel.checkInDate)
        entity.setCheckOutDate(queryHotel.checkOutDate)
        entity.setRoomNumberInfo(queryHotel.roomNumberInfo)
        PersonRouter.openHotelQueryDetails(this, hotelInfo, entity)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The details page hands back the hotel's latest low price and whether it still sells.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val info: HotelPriceInfoEntity? = IntentExtras.getObject(data, "hotelLowPriceInfo", HotelPriceInfoEntity::class.java, null)
            // The row with the returned hotel ID gets the new price; a missing isSale counts as
            // still on sale.
            hotelAdapter.updateHotel(IntentExtras.getString(data, "hotelId"), info, IntentExtras.getBoolean(data, "isSale", true))
        }
    }
}
