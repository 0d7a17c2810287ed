/*
 * Holds the hotel favorites screen state as an immutable value, and every method returns a
 * modified copy instead of changing fields. Before a request, callers use resetForRefresh for a
 * first-page reload or withLoading for a further page. When the request ends, withFavoritesResult
 * merges the server result, while withLoadResult only settles the loading flags. selectCity and
 * withDateRange change the filters that later requests read. withHotelPrice and removeHotel patch
 * single list entries.
 */
package app.hotel.collection

import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult
import com.base.app.core.model.entity.hotel.other.HotelCityEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.custom.compose.page.LoadMoreState
import com.lib.app.core.tool.JsonUtils

/**
 * 酒店收藏页 UI 状态。
 */
internal data class HotelCollectionUiState(
    /** 当前页码 */
    val pageIndex: Int = 1,
    /** 入住日期(毫秒) */
    val checkInDate: Long = 0L,
    /** 离店日期(毫秒) */
    val checkOutDate: Long = 0L,
    /** 选中的入住城市（null=全部收藏） */
    val checkInCity: HotelCityEntity? = null,
    /** 搜索关键字 */
    val searchKey: String? = null,
    /** 含税类型 */
    val includedTaxType: Int = 0,
    /** 入住日期展示文本 */
    val checkInDateStr: String = "",
    /** 离店日期展示文本 */
    val checkOutDateStr: String = "",
    /** 入离店总天数展示文本 */
    val nightsStr: String = "",
    /** 快捷筛选城市列表 */
    val quickFilterList: List<HotelCityEntity> = emptyList(),
    /** 快捷筛选可见性 */
    val showQuickFilter: Boolean = false,
    /** 列表源数据 */
    val hotelList: List<HotelInfoNewEntity> = emptyList(),
    /** 是否国际 */
    val isIntl: Boolean = false,
    /** 入离店总天数（整数） */
    val nights: Int = 0,
    /** 加载更多状态 */
    val loadMoreState: LoadMoreState = LoadMoreState.Complete,
    val nullViewVisible: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshLoading: Boolean = false,
) {

    // ── 选中城市（快捷筛选） ───────────────────────────────────────────────────

    /**
     * 选中快捷筛选城市并矫正 checkInCity。
     * @param index 列表下标；越界时返回原状态。
     */
    fun selectCity(index: Int): HotelCollectionUiState {
        // An out-of-range index, including any index on an empty quick-filter list, returns the
        // same instance without changes.
        if (index !in quickFilterList.indices) return this
        val city = quickFilterList[index]
        // An entry without a cityID clears the city filter. withFavoritesResult then reads a null
        // checkInCity as the leading "all" entry being selected.
        val newCity = if (city.cityID != null) city else null
        // Exactly one entry ends up with isSelected set, so the highlight always matches the
        // chosen index.
        return copy(
            checkInCity = newCity,
            quickFilterList = quickFilterList.mapIndexed { i, it -> it.copy(isSelected = i == index) },
        )
    }

    // ── 日期 + 天数联动 ────────────────────────────────────────────────────────

    /**
     * 入住/离店日期确认后重算日期文本与间夜数。
     */
    fun withDateRange(checkIn: Long, checkOut: Long, isIntl: Boolean): HotelCollectionUiState {
        // Saving the check-in state is a side effect that happens on every call, before any text
        // is built.
        CheckInTimes.saveCheckInState(checkIn)
        val startDateBucket = CheckInTimes.getGreeting(true, checkIn, isIntl)
        val endDateBucket = CheckInTimes.getGreeting(false, checkOut, isIntl)
        // The day count is absolute, so swapped arguments still give a positive value; a check-in
        // and check-out two days apart gives nights = 2.
        val nightsInt = DateUtils.absDaysBetween(checkIn, checkOut)
        return copy(
            checkInDate = checkIn,
            checkOutDate = checkOut,
            checkInDateStr = "${CheckInTimes.formatChineseDate(checkIn, isIntl)} $startDateBucket",
            // checkOut 固定按中文日期格式拼接
            checkOutDateStr = "${DateHelper.formatLocalized(checkOut, "MM月dd日")} $endDateBucket",
            nightsStr = ResourceHelper.formatResWithNumber(R.string.TotalNights_1, nightsInt),
            isIntl = isIntl,
            nights = nightsInt,
        )
    }

    /**
     * 价格回写：克隆对应项 → 设置 priceInfo(非 null) + sale → 回写 set。
     * @param priceEntity null 时保留原价格，仅更新 sale。
     */
    fun withHotelPrice(
        hotelId: String,
        priceEntity: HotelPriceInfoEntity?,
        sale: Boolean,
    ): HotelCollectionUiState {
        val newList = hotelList.toMutableList()
        // Only the first entry with a matching hotel ID is updated, which is enough because
        // withFavoritesResult removes duplicate IDs.
        val index = newList.indexOfFirst { it.getHotelID() == hotelId }
        if (index >= 0) {
            // The setters below run on this converted object rather than on the element held in
            // the current list, so the previous state's entry is not modified by them.
            val hotelInfoEntity = JsonUtils.convert(newList[index], HotelInfoNewEntity::class.java)
            // If the conversion yields null, the list keeps its old entry, but a new state copy is
            // still returned.
            if (hotelInfoEntity != null) {
                if (priceEntity != null) {
                    hotelInfoEntity.setPriceInfo(priceEntity)
                }
                hotelInfoEntity.setSale(sale)
                newList[index] = hotelInfoEntity
            }
        }
        // When the ID is not found, the result is a copy with an equal list.
        return copy(hotelList = newList)
    }

    /**
     * 加载结束：失败时置 Fail；否则置 Complete，列表为空时显示空页面。
     * @param isFailOrEmpty 是否失败
     */
    fun withLoadResult(isFailOrEmpty: Boolean): HotelCollectionUiState {
        // On failure, nullViewVisible keeps its previous value; only the success branch recomputes
        // it from the list.
        return if (isFailOrEmpty) {
            copy(
                loadMoreState = LoadMoreState.Fail,
                isRefreshing = false,
                isLoading = false,
                isRefreshLoading = false,
            )
        } else {
            copy(
                loadMoreState = LoadMoreState.Complete,
                nullViewVisible = hotelList.isEmpty(),
                isRefreshing = false,
                isLoading = false,
                isRefreshLoading = false,
            )
        }
    }

    /**
     * 服务器结果组装：基于当前状态与 [result] 产出新状态。
     *
     * @param pageIndex 请求时的页码
     * @param showLoading 为 true 时追加到现有列表之后，否则以本次结果覆盖
     */
    fun withFavoritesResult(
        result: FavoritesHotelNewResult?,
        pageIndex: Int,
        showLoading: Boolean,
    ): HotelCollectionUiState {
        // 城市列表非空时，在首位插入"全部收藏"项
        val hotelCityList: MutableList<HotelCityEntity> = result?.getCities() ?: ArrayList()
        val isCityEmpty: Boolean = hotelCityList.isEmpty()
        if (!isCityEmpty) {
            val countrySelect = checkInCity == null
            // Inserting at position 0 makes the "all" entry quick-filter index 0. It is selected
            // only while no city filter is set.
            hotelCityList.add(0, HotelCityEntity(ResourceHelper.getAppString(R.string.AllCollection), countrySelect))
        }
        val hotelInfoList: List<HotelInfoNewEntity> = result?.getHotels() ?: emptyList()
        val listSize = hotelInfoList.size
        // On append, existing entries come first, so distinctBy keeps the old copy of any hotel
        // that appears again.
        val newHotelList = if (showLoading) hotelList + hotelInfoList else hotelInfoList
        // 按酒店 ID 去重，保留首次出现的项
        val distinctList = newHotelList.distinctBy { it.getHotelID() }.toMutableList()
        // loadMoreState depends on the size of this page, not the merged list: 20 new hotels gives
        // Complete, while 7 or 0 gives End.
        return copy(
            pageIndex = pageIndex,
            searchKey = result?.getSearchKey(),
            includedTaxType = result?.getShowPriceType() ?: 0,
            quickFilterList = hotelCityList,
            showQuickFilter = hotelCityList.isNotEmpty(),
            hotelList = distinctList,
            loadMoreState = if (listSize != 20) LoadMoreState.End else LoadMoreState.Complete,
            nullViewVisible = distinctList.isEmpty(),
            isRefreshing = false,
            isLoading = false,
            isRefreshLoading = false,
        )
    }

    /**
     * Marks a further-page load in progress and leaves the current list and page index unchanged.
     */
    fun withLoading(): HotelCollectionUiState {
        return copy(
            loadMoreState = LoadMoreState.Loading,
            isRefreshing = false,
            isLoading = true,
            isRefreshLoading = false,
        )
    }

    /**
     * Goes back to page 1 and hides the empty view so the refresh starts from a neutral state.
     * isLoading and isRefreshLoading are both set to true.
     */
    fun resetForRefresh(): HotelCollectionUiState {
        return copy(
            pageIndex = 1,
            loadMoreState = LoadMoreState.Complete,
            nullViewVisible = false,
            isRefreshing = false,
            isLoading = true,
            isRefreshLoading = true,
        )
    }

    /**
     * 取消收藏成功后移除条目。
     */
    fun removeHotel(position: Int): HotelCollectionUiState {
        val newList = hotelList.toMutableList()
        // An out-of-range position leaves the list unchanged, but nullViewVisible is still
        // recomputed from it.
        if (position in newList.indices) {
            newList.removeAt(position)
        }
        return copy(
            hotelList = newList,
            nullViewVisible = newList.isEmpty(),
        )
    }
}
