/*
 * Holds the immutable state of a hotel search screen, covering the result list, the map, the
 * filter bar and paging, and derives each new state through copy-based methods that callers chain
 * as requests start, succeed or fail. A search usually runs withRefreshLoading or withLoading,
 * then withHotelInfo with the server result, or updateLoadMoreState when the request fails. Filter
 * edits are made on a copy of the current HotelFilterBean rather than on the one held by this
 * state. withFilterList rebuilds the display values in filterState from the filter, and
 * toggleQuickFilter ends by calling it so chip selections and bar labels stay in step.
 */
package querylist.state

import com.base.app.core.model.entity.hotel.book.GetIntlHotelInfoResult
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.custom.compose.page.LoadMoreState
import com.custom.util.StringUtils
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.HotelFilterState

/**
 * Defaults describe an idle first page: pageIndex 1, no hotels, loadMoreState Complete and the
 * location section of the filter bar hidden.
 */
data class HotelQueryListUiState(
    val checkInCityName: String = "",
    val checkInDate: String = "",
    val checkOutDate: String = "",
    val occupantsRoom: String = "",
    val occupantsNumber: String = "",
    val showTravelStandard: Boolean = false,
    val searchKey: String? = null,
    val hotelKeyText: String? = null,

    val filter: HotelFilterBean = HotelFilterBean(),
    val filterState: HotelFilterState = HotelFilterState(showLocation = false),

    val showRemindHeader: Boolean = false,
    val remindResult: RemindResult? = null,

    val hotelList: List<HotelInfoNewEntity> = emptyList(),
    val hotelIsIntl: Boolean = false,
    val hotelNights: Int = 0,
    val hotelRoomNumber: Int = 1,
    val isMap: Boolean = false,
    val firstMapShow: Boolean = false,
    val mapReady: Boolean = false,
    val hotelMapList: List<HotelInfoNewEntity> = listOf(),
    val pendingScrollPosition: Int? = null,
    val nullViewVisible: Boolean = false,
    val nullViewMessage: String? = null,

    val isLoading: Boolean = false,
    val isRefreshLoading: Boolean = false,
    val loadMoreState: LoadMoreState = LoadMoreState.Complete,
    val pageIndex: Int = 1,

    val canUseMap: Boolean = false,
) {
    /**
     * Replaces only the header and query fields, so the list, the filter and the loading flags
     * carry over unchanged.
     */
    fun withQueryParams(
        checkInCityName: String,
        checkInDate: String,
        checkOutDate: String,
        occupantsRoom: String,
        occupantsNumber: String,
        showTravelStandard: Boolean,
        canUseMap: Boolean,
    ): HotelQueryListUiState =
        copy(
            checkInCityName = checkInCityName,
            checkInDate = checkInDate,
            checkOutDate = checkOutDate,
            occupantsRoom = occupantsRoom,
            occupantsNumber = occupantsNumber,
            showTravelStandard = showTravelStandard,
            canUseMap = canUseMap,
        )

    fun withIsMap(isMap: Boolean): HotelQueryListUiState =
        copy(isMap = isMap)

    fun withFirstMapShow(firstMapShow: Boolean): HotelQueryListUiState =
        copy(firstMapShow = firstMapShow)

    fun withMapReady(mapReady: Boolean): HotelQueryListUiState =
        copy(mapReady = mapReady)

    fun withCanUseMap(canUseMap: Boolean): HotelQueryListUiState =
        copy(canUseMap = canUseMap)

    /**
     * Starts a new search from page 1 and hides the empty view; isLoading is always set, and the
     * argument only decides whether the refresh indicator is shown.
     */
    fun withRefreshLoading(isRefreshLoading: Boolean): HotelQueryListUiState =
        copy(
            isLoading = true,
            isRefreshLoading = isRefreshLoading,
            pageIndex = 1,
            loadMoreState = LoadMoreState.Default,
            nullViewVisible = false,
        )

    /**
     * Marks a next-page load but leaves pageIndex alone, so the caller must pass the requested
     * page to withHotelInfo.
     */
    fun withLoading(): HotelQueryListUiState =
        copy(
            isLoading = true,
            isRefreshLoading = false,
            loadMoreState = LoadMoreState.Loading,
        )

    /**
     * Swaps both lists without touching paging, loading or the empty-view flag.
     */
    fun withHotelList(
        hotelList: List<HotelInfoNewEntity>,
        hotelMapList: List<HotelInfoNewEntity>,
    ): HotelQueryListUiState =
        copy(
            hotelList = hotelList,
            hotelMapList = hotelMapList,
        )

    fun withRemindResult(
        result: RemindResult?,
        showHeader: Boolean,
    ): HotelQueryListUiState =
        copy(
            remindResult = result,
            showRemindHeader = showHeader,
        )

    fun withPendingScrollPosition(
        pendingScrollPosition: Int?,
    ): HotelQueryListUiState =
        copy(pendingScrollPosition = pendingScrollPosition)

    fun withHotelKeyText(hotelKeyText: String?): HotelQueryListUiState =
        copy(hotelKeyText = hotelKeyText)

    /**
     * The list defaults to the filter's current list, and a null list becomes empty; quick filters
     * are reset on the copy before the labels are collected.
     */
    fun withFilterList(
        list: List<HotelFilterEntity>? = filter.filterList,
        noTaxText: String,
    ): HotelQueryListUiState {
        val updatedFilter = filter.copy().apply {
            filterList = list ?: ArrayList()
            resetQuickFilter()
        }
        val filterValues = ArrayList<String>()
        val locationValues = ArrayList<String>()
        var showLocation = false
        // Each entry adds its selections for argument 2 to the filter values and for argument 1 to
        // the location values; the location section is shown only if some entry has filterType 1.
        updatedFilter.filterList?.forEach {
            filterValues.addAll(it.getSelectItemAll(2))
            locationValues.addAll(it.getSelectItemAll(1))
            if (it.filterType == 1) {
                showLocation = true
            }
        }
        // Tax type 2 shows the no-tax label among the selected filter values
        if (updatedFilter.includedTaxType == 2) {
            filterValues.add(noTaxText)
        }
        return copy(
            filter = updatedFilter,
            filterState = filterState.copy(
                showLocation = showLocation,
                filterValues = filterValues.toList(),
                locationValues = locationValues.toList(),
            ),
        )
    }

    /**
     * A null entity or a null value array gives an empty label list.
     */
    fun withPriceStarFilter(entity: HotelFilterPriceStarEntity?): HotelQueryListUiState =
        copy(
            filterState = filterState.copy(
                priceStarValues = entity?.filterValueArr?.toList() ?: emptyList(),
            ),
        )

    fun withDefaultFilterName(defaultName: String): HotelQueryListUiState =
        copy(
            filterState = filterState.copy(
                priceStarDefaultName = defaultName,
            ),
        )

    /**
     * The sort label list is replaced by the single given title.
     */
    fun withSort(
        sortId: Int,
        title: String,
    ): HotelQueryListUiState {
        val updatedFilter = filter.copy().apply {
            this.sortId = sortId
        }
        return copy(
            filter = updatedFilter,
            filterState = filterState.copy(sortValues = listOf(title)),
        )
    }

    /**
     * Only the filter changes here, so the no-tax label in filterState appears only after
     * withFilterList runs again.
     */
    fun withIncludedTaxType(type: Int): HotelQueryListUiState {
        val updatedFilter = filter.copy().apply {
            includedTaxType = type
        }
        return copy(filter = updatedFilter)
    }

    /**
     * Each omitted argument keeps its current flag, so a caller can open or close one panel
     * without naming the others.
     */
    fun withFilterFlags(
        sort: Boolean = filterState.isSortExtended,
        location: Boolean = filterState.isLocationExtended,
        priceStar: Boolean = filterState.isPriceStarExtended,
        filter: Boolean = filterState.isFilterExtended,
    ): HotelQueryListUiState =
        copy(
            filterState = filterState.copy(
                isSortExtended = sort,
                isLocationExtended = location,
                isPriceStarExtended = priceStar,
                isFilterExtended = filter,
            ),
        )

    fun toggleQuickFilter(
        index: Int,
        noTaxText: String,
    ): HotelQueryListUiState {
        val updatedFilter = filter.copy()
        // Entities are copied before toggling so the quick filter list of the previous state is
        // not changed.
        val quickList = updatedFilter.quickFilterList?.map { entity -> entity.copy() }?.toMutableList()
            ?: ArrayList()
        updatedFilter.quickFilterList = quickList
        // An out-of-range index returns the current state unchanged and drops the copied list.
        if (index < 0 || index >= quickList.size) {
            return this
        }
        val current = quickList[index]
        current.toggleChecked()
        // For a single-select entry that has just turned on, each entry of the same conditionType
        // stays selected only if its conditionId matches or both ids are blank; for example, with
        // ids "a" and "b" of one type, turning on "b" turns "a" off. Multi-select entries and
        // entries being turned off change only themselves.
        if (current.isSelected && !current.isMuitSelect) {
            quickList.forEach {
                if (it.conditionType == current.conditionType) {
                    it.isSelected = StringUtils.isSameOrBothBlank(it.conditionId, current.conditionId)
                }
            }
        }
        updatedFilter.resetFilter()
        return copy(filter = updatedFilter).withFilterList(noTaxText = noTaxText)
    }

    /**
     * A null result is read as an empty result and a null pageIndex as page 1.
     */
    fun withHotelInfo(
        result: GetIntlHotelInfoResult?,
        pageIndex: Int?,
        isLoadMore: Boolean,
        hotelIsIntl: Boolean,
        hotelNights: Int,
        hotelRoomNumber: Int,
        nullViewMessage: String?,
    ): HotelQueryListUiState {
        val safeResult = result ?: GetIntlHotelInfoResult()
        val page = pageIndex ?: 1
        // Quick filters and the tax type come from the server result and replace the current ones;
        // a missing showPriceType becomes 0.
        val updatedFilter = filter.copy().apply {
            quickFilterList = safeResult.shortcutFilters ?: ArrayList()
            includedTaxType = result?.showPriceType ?: 0
            resetFilter()
        }
        val hotels = safeResult.hotels ?: ArrayList()
        // On load-more, the new page is appended and distinctBy keeps the first hotel with each
        // hotelID, so a hotel repeated on a later page keeps its earlier position.
        val mergedList = if (isLoadMore) hotelList + hotels else hotels
        val distinctList = mergedList.distinctBy { it.hotelID }
        // The map list is replaced only on page 1 with the map enabled; later pages keep the
        // existing map markers.
        val nextMapList = if (page == 1 && canUseMap) hotels.toList() else hotelMapList
        // A full page of 20 means more results may follow
        val nextLoadMoreState = if (hotels.size == 20) LoadMoreState.Complete else LoadMoreState.End
        // For example, 20 hotels give Complete and 7 or 0 give End; searchKey is read straight
        // from the result, so a null result clears it.
        return copy(
            searchKey = result?.searchKey,
            filter = updatedFilter,
            hotelList = distinctList,
            hotelIsIntl = hotelIsIntl,
            hotelNights = hotelNights,
            hotelRoomNumber = hotelRoomNumber,
            nullViewMessage = nullViewMessage,
            hotelMapList = nextMapList,
            nullViewVisible = distinctList.isEmpty(),
            isLoading = false,
            isRefreshLoading = false,
            loadMoreState = nextLoadMoreState,
            pageIndex = page,
        )
    }

    /**
     * A failure sets Fail and leaves the empty-view flag as it was, while success keeps
     * loadMoreState and shows the empty view only if the current list is empty.
     */
    fun updateLoadMoreState(isFail: Boolean): HotelQueryListUiState =
        if (isFail) {
            copy(
                isLoading = false,
                isRefreshLoading = false,
                loadMoreState = LoadMoreState.Fail,
            )
        } else {
            copy(
                isLoading = false,
                isRefreshLoading = false,
                nullViewVisible = hotelList.isEmpty(),
            )
        }
}
