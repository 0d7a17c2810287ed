/*
 * Drives a hotel search results screen that shows a paged hotel list and, when the city may be
 * changed, a map drawn in a WebView. Query settings come from a HotelQueryBean loaded lazily from
 * SettingsStore and then changed in place, while everything the Compose screen draws lives in one
 * HotelQueryListUiState that is swapped whole through setUiState. Screen callbacks and the filter,
 * sort, price-star and query dialogs update the bean and the state, then call reloadList, which
 * asks the presenter for page 1. The presenter answers through the HotelQueryListView overrides
 * such as showHotelList and showHotelFilterList. The map page calls back through two JavaScript
 * interface methods, and the activity sends hotels and map positions to it with
 * evaluateJavascript.
 */
package com.module.unit.melvelin.business.home.hotel

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.GetIntlHotelInfoResult
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelMapInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.WebHotelInfoEntiy
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryParams
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.HostUrl
import com.custom.util.AppGlobals
import com.custom.util.ToastUtils
import com.custom.widget.webview.XWebView
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.entity.WebMapKeyInfo
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.JsonUtils
import com.lib.app.core.tool.LocaleUtil
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.HotelFilterCallbacks
import com.module.unit.melvelin.business.home.hotel.querylist.ui.HotelQueryTopBarCallbacks
import com.module.unit.melvelin.business.home.hotel.querylist.ui.HotelQueryListScreenCallbacks
import com.module.unit.melvelin.business.home.hotel.querylist.ui.HotelQueryListScreen
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelFilterDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelFilterLocationDialog
import com.module.unit.melvelin.dialog.hotel.HotelFilterSearchDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelQueryDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelSortDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelStarPriceDialog
import com.module.unit.melvelin.mvp.presenter.hotel.HotelQueryListNewPresenter
import hotelview.HotelQueryListView
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.permission.PermissionUtils
import app.router.business.BusinessRouter
import querylist.state.HotelQueryListUiState
import app.util.ResourceHelper
import app.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 酒店查询列表页。
 */
@Route(path = "/hotel/domestic/query/list")
class HotelQueryListNewActivity : BaseMvpComposeActy<HotelQueryListNewPresenter>(), HotelQueryListView {

    // region 属性
    /**
     * 地图 WebView 实例
     */
    var webView: XWebView? = null

    /**
     * 地图卡片滚动后同步地图位置的任务
     */
    var mapJob: Job? = null

    /**
     * 筛选栏位置，用于弹窗定位
     */
    var sortIndex: Int = 0

    /**
     * 是否为初始加载，用于控制提醒信息的展示
     */
    var initLoading: Boolean = false

    /**
     * 地图中心点查询时提交给 Presenter 的酒店列表
     */
    var mapHotelList: List<HotelInfoNewEntity>? = null

    /**
     * 页面唯一 UI 状态
     */
    private val uiStateHolder = mutableStateOf(HotelQueryListUiState())

    /**
     * 酒店列表滚动状态。
     */
    val hotelListState = LazyListState()

    /**
     * 筛选栏滚动状态。
     */
    val filterListState = LazyListState()

    /**
     * 查询参数，首次使用时从缓存读取
     */
    private val queryBeanLazy: Lazy<HotelQueryBean> = lazy { loadQueryBean() }

    /**
     * Reads the stored query under "HotelQueryInfoKey1" and falls back to a new HotelQueryBean;
     * the as-cast throws if a value of another type is stored under that key.
     */
    private fun loadQueryBean(): HotelQueryBean =
        SettingsStore.get("HotelQueryInfoKey1", HotelQueryBean()) as HotelQueryBean

    /**
     * Every reader goes through this accessor, so the bean is loaded on first use and the same
     * instance is then changed in place by the filter, city and query handlers.
     */
    private fun getQueryBean(): HotelQueryBean = queryBeanLazy.value

    /**
     * 国内酒店且未限制城市时返回 true。
     */
    private fun canChangeCity(): Boolean = getQueryBean()?.let {
        // True for a non-international query unless the OA city control level is exactly 1. A
        // domestic query with no OA query gives true, and an international query gives false.
        // initEvent also uses this result to decide whether the map is enabled.
        !it.isIntl && !(it.getOaHotelQuery()?.getCityCtrlLevel() == 1)
    } ?: false
    // endregion


    /**
     * 筛选结果返回后同步筛选状态、更新筛选列表并按类型触发后续筛选弹窗。
     */
    override fun showHotelFilterList(filterType: Int, filterList: List<HotelFilterEntity>?) {
        // A null list from the presenter is stored as empty, so later size checks see zero
        // entries.
        updateFilterList(filterList ?: ArrayList())
        // Type 0 re-applies the current keyword to the new list and marks the matching child items
        // as checked.
        applyFilterKey(0)
        applyFilterKey(0)
        // -1 means the list was fetched with no pending dialog. Any other type opens that dialog
        // with ishow true, so an empty list cannot start another fetch.
        if (filterType != -1) {
            openFilterDialog(filterType, true)
        }
    }

    override fun createPresenter(): HotelQueryListNewPresenter = HotelQueryListNewPresenter()

    /**
     * 读取 Compose 唯一页面状态。
     */
    fun getUiState(): HotelQueryListUiState = uiStateHolder.value

    /**
     * 切换排序条件，供排序弹窗业务回调复用。
     */
    private fun sortBy(sortType: Int, title: String) {
        // Sort is kept only in the UI state. Callers reload the list themselves afterwards.
        setUiState(getUiState().withSort(sortType, title))
    }

    /**
     * 将酒店列表推送到地图 WebView
     */
    private fun pushHotelsToWeb(newHotelList: List<HotelInfoNewEntity>) {
        // Sends nothing when the map is disabled, because webView is created only when it is
        // enabled.
        if (getUiState().canUseMap) {
            // The JSON is placed inside single quotes in the script text, so the page function
            // receives it as one string argument.
            val json = JsonUtil.toJson3(WebHotelInfoEntiy(newHotelList))
            webView?.evaluateJavascript("javascript:jsMelveLinHandleUpdateHotel('$json')", null)
        }
    }

    /**
     * 当选择城市后，更新城市与距离排序，并重新拉取列表
     */
    private fun applyCheckInCity(checkInOfCity: CheckInCityBean?) {
        // A located city gets a null keyword, which clears the keyword filter. A picked city
        // becomes the keyword itself.
        val key: HotelFilterSearchEntity? = if (checkInOfCity != null && !checkInOfCity.isLocation) HotelFilterSearchEntity(checkInOfCity) else null
        val hasChangeCity = applyCityChange(checkInOfCity, key)
        val defLableName: String = ResourceHelper.getString(R.string.DistanceLowToHigh)
        // Type 5 with the distance-low-to-high title runs after applyCityChange, so it replaces
        // the recommended sort that a city change sets.
        sortBy(5, defLableName)
        // initLoading follows whether the city changed, so the remind info is shown only in that
        // case.
        updateQueryHeader(hasChangeCity)
        reloadList()
    }

    /**
     * 更新顶部查询条件展示
     */
    private fun updateQueryHeader(initLoading: Boolean = true) {
        // showRemindInfo reads this flag and clears it, so each call that sets it allows at most
        // one remind update.
        this.initLoading = initLoading
        val state = getUiState()
        val cityNameShow = getQueryBean()?.getCheckInCity()?.buildCityNameShow().orEmpty()
        // The check-in date format depends on the international flag, while the check-out date is
        // always shown as "MM-dd".
        val time = CheckInTimes.formatChineseDate(getQueryBean().getCheckInDate(), getQueryBean().isIntl())
        val date = DateHelper.formatLocalized(getQueryBean().getCheckOutDate(), "MM-dd")
        // Room and people counts default to 1 when no room info is set.
        val room = ResourceHelper.formatResWithNumber(
            R.string.Room_x,
            getQueryBean().getRoomNumberInfo()?.getRoomNumber() ?: 1
        )
        val people = ResourceHelper.formatResWithNumber(
            R.string.People_x,
            getQueryBean().getRoomNumberInfo()?.getPeopleNumber() ?: 1
        )
        val canChangeCity = canChangeCity()
        // travelType 0 is passed as a boolean, together with the result of canChangeCity.
        setUiState(state.withQueryParams(cityNameShow, time, date, room, people, getQueryBean().getTravelType() == 0, canChangeCity))
    }

    /**
     * 列表滚动到指定酒店
     */
    private fun scrollToHotel(hotelId: String?) {
        // The index is looked up in hotelMapList, the list behind the map cards, not in hotelList.
        val list = getUiState().hotelMapList
        val selectedIndex = list.indexOfFirst { it.getHotelID() == hotelId }
        // An ID that is not found gives -1 and leaves the state unchanged. Otherwise the screen
        // uses pendingScrollPosition and resets it through onScrollPositionConsumed.
        if (selectedIndex >= 0) {
            setUiState(getUiState().withPendingScrollPosition(selectedIndex))
        }
    }

    /**
     * 切换地图模式并同步状态
     */
    private fun setMapMode(isMap: Boolean) {
        setUiState(getUiState().withIsMap(isMap))
    }

    /**
     * 应用城市变更并同步相关筛选请求
     *
     * @param city      当前查询城市对象
     * @param filterKey 默认筛选条件
     * @return 是否发生城市变化
     */
    private fun applyCityChange(city: CheckInCityBean?, filterKey: HotelFilterSearchEntity?): Boolean {
        val cityId = city?.cityId
        // The result of this check drives the whole reset below and is returned to the caller.
        val hasChangeCity = StringUtils.isNotEqualOrBothEmpty(cityId, getQueryBean().getCheckInCity()?.cityId)
        // The new city is stored before the branch, so the filter fetch below already uses the new
        // city ID.
        getQueryBean().setHotelCheckInCity(city)
        return if (hasChangeCity) {
            // Type 4 stores the key and drops the old city's filter list. The refetch passes -1,
            // so no dialog opens when the new list arrives.
            applyFilterKey(4, filterKey)
            presenter.fetchHotelFilterList(getQueryBean(), -1, getQueryBean().getCheckInCity()?.cityId)
            // 城市变化需要将推荐排序标签切换至默认
            val defLableName: String = ResourceHelper.getString(R.string.Recommended)
            sortBy(0, defLableName)
            // 重置价星筛选
            applyPriceStarFilter(null)
            true
        } else {
            // For the same city, type 0 keeps the filter list and re-marks its checked items to
            // match the new key.
            applyFilterKey(0, filterKey)
            false
        }
    }

    /**
     * 更新筛选列表
     */
    private fun updateFilterList(filterList: List<HotelFilterEntity>? = getUiState().filter.filterList) {
        // The default argument sends the current list again; a null argument clears it. The
        // excluding-tax label string is passed along each time.
        val state = getUiState()
        setUiState(
            state.withFilterList(
                filterList,
                ResourceHelper.getStr(R.string.LookAtThePriceExcludingTax)
            )
        )
    }

    /**
     * 写入或清空价星筛选条件
     *
     * @param filterPriceStar 为空表示重置价星筛选
     */
    private fun applyPriceStarFilter(filterPriceStar: HotelFilterPriceStarEntity?) {
        // A null argument stores an empty HotelFilterPriceStarEntity(false) in the bean but null
        // in the UI state.
        getQueryBean().setFilterPriceStar(filterPriceStar ?: HotelFilterPriceStarEntity(false))
        setUiState(getUiState().withPriceStarFilter(filterPriceStar))
    }

    /**
     * 统一写入或重置各类筛选条件
     *
     * @param filterType 筛选类型
     * @param filterKey  关键词
     */
    private fun applyFilterKey(filterType: Int, filterKey: HotelFilterSearchEntity? = getQueryBean().getFilterKey()) {
        // The list is captured once when the method starts, and the checks below walk this
        // captured list.
        val filterList: List<HotelFilterEntity> = getUiState().filter.filterList ?: ArrayList()
        getQueryBean().setFilterKey(filterKey)
        setUiState(getUiState().withHotelKeyText(filterKey?.name))
        // A keyword of filterType 1 marks the city as having no location.
        if (getQueryBean().getFilterKey()?.filterType == 1) {
            getQueryBean().getCheckInCity()?.setHasLocation(false)
        }
        // Types 3 and 4 remove the filter list from the state.
        if (filterType == 3 || filterType == 4) {
            updateFilterList(null)
        }
        if (filterType == 0 && filterList.size > 0) {
            for (entity in filterList) {
                for (sunEntity in entity.buildChildItemList()) {
                    // Type 0 marks a child or grandchild as checked only when its parent typeName
                    // and its own id both equal the key's. A null key unchecks every item. The
                    // entities are changed in place.
                    sunEntity.toggleChecked = (
                        StringUtils.equalsNullSafe(entity.typeName, filterKey?.typeName)
                                && StringUtils.equalsNullSafe(sunEntity.id, filterKey?.id)
                    )
                    if (sunEntity.buildChildChildItemList().size > 0) {
                        for (sEntity in sunEntity.buildChildChildItemList()) {
                            sEntity.toggleChecked = (
                                StringUtils.equalsNullSafe(entity.typeName, filterKey?.typeName)
                                        && StringUtils.equalsNullSafe(sEntity.id, filterKey?.id)
                            )
                        }
                    }
                }
            }
            // The same list instance is sent again so the state is rebuilt with the changed flags.
            updateFilterList(getUiState().filter.filterList)
        }
        // Only types 1 and 2 go on to check that the keyword is still selected.
        if (filterType != 1 && filterType != 2) return
        // Stops when there is no key, when the key belongs to another filter type, or when the
        // list is empty.
        if (filterKey == null || filterKey.filterType != filterType || filterList.size <= 0) return
        for (entity in filterList) {
            // 判断所有选中项中是否存在筛选项
            for (sunEntity in entity.buildChildItemList()) {
                // If the first matching child is no longer selected, the keyword is cleared by
                // calling this method again with -1 and null. That call stores the null key and
                // stops at the type check.
                if (StringUtils.equalsNullSafe(entity.typeName, filterKey.typeName)
                    && StringUtils.equalsNullSafe(sunEntity.id, filterKey.id)
                ) {
                    if (!sunEntity.isSelect) {
                        applyFilterKey(-1, null)
                        updateFilterList(getUiState().filter.filterList)
                    }
                    // This break leaves only this parent's child loop; the remaining parents are
                    // still walked.
                    break
                }
                // Grandchildren are checked the same way. Their break leaves only the grandchild
                // loop.
                if (sunEntity.buildChildChildItemList().size > 0) {
                    for (sEntity in sunEntity.buildChildChildItemList()) {
                        if (StringUtils.equalsNullSafe(entity.typeName, filterKey.typeName)
                            && StringUtils.equalsNullSafe(sEntity.id, filterKey.id)
                        ) {
                            if (!sEntity.isSelect) {
                                applyFilterKey(-1, null)
                                updateFilterList(getUiState().filter.filterList)
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据筛选类型弹出对应筛选弹窗
     *
     * @param filterType 筛选类型
     * @param ishow      筛选数据为空时是否仍直接弹窗
     */
    private fun openFilterDialog(filterType: Int, ishow: Boolean = false) {
        val filterList = getUiState().filter.filterList ?: ArrayList()
        // With no filters loaded and ishow false, the filters are fetched instead. filterType is
        // passed along so showHotelFilterList opens this dialog once the data arrives.
        if (!ishow && filterList.size <= 0) {
            presenter.fetchHotelFilterList(getQueryBean(), filterType, getQueryBean().getCheckInCity()?.cityId ?: "")
            return
        }
        // Types other than 0, 1 and 2 open nothing.
        when (filterType) {
            0 -> {
                // Keyword dialog. It starts from the current key, the controlled cities, the
                // international flag and the current city.
                HotelFilterSearchDialog(this@HotelQueryListNewActivity, filterList) { _, filterKey ->
                    onSearchFilterConfirmed(filterKey)
                }
                    .setSearchKey(getQueryBean().getFilterKey())
                    .setCtrlLevelCity(getQueryBean().getCtrlLevelCityList())
                    .setIntl(getQueryBean().isIntl)
                    .build(getQueryBean().getCheckInCity())
            }

            1 -> {
                // The location dialog gets a mutable copy of the list. Its dismiss resets the
                // location flag that the filter bar callback raised.
                HotelFilterLocationDialog(this@HotelQueryListNewActivity, filterType, filterList.toMutableList()) { _, list ->
                    onLocationFilterConfirmed(list)
                }
                    .setDismissListener { setUiState(getUiState().withFilterFlags(location = false)) }
                    .setLayoutAndGravity(sortIndex)
            }

            2 -> {
                // The combined filter dialog gets the current included-tax type and returns the
                // chosen one along with the list.
                HotelFilterDialog(
                    this@HotelQueryListNewActivity,
                    filterList, getUiState().filter.includedTaxType
                ) { includedTax, list ->
                    onCountFilterConfirmed(includedTax, list)
                }
                    .setDismissListener { setUiState(getUiState().withFilterFlags(filter = false)) }
                    .show(getQueryBean()?.isIntl == true, sortIndex)
            }
        }
    }

    /**
     * 关键词筛选确认：城市变化时切换城市，否则只更新关键词
     */
    private fun onSearchFilterConfirmed(filterKey: HotelFilterSearchEntity?) {
        // If the key has a city ID that differs from the current city, the city is switched, the
        // header is updated and the list reloads with the refresh animation. Otherwise only the
        // key changes and the list reloads without the animation.
        if (StringUtils.isNotEmpty(filterKey?.cityId)) {
            if (StringUtils.isNotEqualOrBothEmpty(filterKey?.cityId, getQueryBean().getCheckInCity()?.cityId)) {
                // The new CheckInCityBean is built from the key, using the current international
                // flag.
                applyCityChange(CheckInCityBean(getQueryBean().isIntl, filterKey), filterKey)
                updateQueryHeader()
                reloadList()
            } else {
                applyFilterKey(0, filterKey)
                reloadList(false)
            }
        } else {
            applyFilterKey(0, filterKey)
            reloadList(false)
        }
    }

    /**
     * 位置筛选确认
     */
    private fun onLocationFilterConfirmed(filterList: List<HotelFilterEntity>?) {
        // The location flag is cleared before type 1 is applied, whatever item was picked.
        getQueryBean().getCheckInCity()?.setHasLocation(false)
        updateFilterList(filterList)
        // Type 1 drops a location keyword that is no longer selected in the returned list.
        applyFilterKey(1)
        reloadList(false)
    }

    /**
     * 综合筛选确认
     */
    private fun onCountFilterConfirmed(includedTax: Int, filterList: List<HotelFilterEntity>?) {
        // The tax type is stored before the list, so applyFilterKey(2) and the reload see both.
        setUiState(getUiState().withIncludedTaxType(includedTax))
        updateFilterList(filterList)
        applyFilterKey(2)
        reloadList(false)
    }

    /**
     * 显示查询条件弹窗
     */
    private fun openQueryDialog() {
        HotelQueryDialog(this@HotelQueryListNewActivity) { bean, isChange ->
            onQueryConfirmed(bean, isChange)
        }
            .showQuery(null, getQueryBean())
    }

    /**
     * 查询条件确认：同步城市、关键词与日期后刷新列表
     */
    private fun onQueryConfirmed(bean: HotelQueryBean?, isChange: Boolean) {
        val cityId = bean?.getCheckInCity()?.cityId
        val hasChangeCity: Boolean
        // When the city is the same and isChange is false, only a different keyword name is
        // applied, through type -1, which leaves the filter list alone. Otherwise the city path
        // runs even if only isChange is set, and applyCityChange may still return false.
        if (!StringUtils.isNotEqualOrBothEmpty(cityId, getQueryBean().getCheckInCity()?.cityId) && !isChange) {
            if (StringUtils.isNotEqualOrBothEmpty(bean?.getFilterKey()?.name, getQueryBean().getFilterKey()?.name)) {
                applyFilterKey(-1, bean?.getFilterKey())
            }
            hasChangeCity = false
        } else {
            hasChangeCity = applyCityChange(bean?.getCheckInCity(), bean?.getFilterKey())
        }
        // isChangeDate compares bean with the stored query before refreshData(bean) is applied, so
        // without a city change a date change alone sets initLoading.
        val needInitLoading = if (!hasChangeCity) getQueryBean().isChangeDate(bean) else hasChangeCity
        getQueryBean().refreshData(bean)
        updateQueryHeader(needInitLoading)
        reloadList()
    }

    /**
     * 切换到地图模式，延迟后标记地图就绪
     */
    private fun onMapOpenRequested() {
        setMapMode(true)
        // mapReady becomes true 2000 ms after the switch. Until then onMapCenterUpdated ignores
        // center updates from the page.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(2000L)
            }
            // The state is set after withContext returns to the lifecycleScope dispatcher.
            setUiState(getUiState().withMapReady(true))
        }
    }

    /**
     * 清空关键词筛选并刷新列表
     */
    private fun onFilterReset() {
        // A null key with type 0 unchecks every item in the filter list.
        applyFilterKey(0, null)
        reloadList(false)
    }

    /**
     * 显示排序弹窗
     */
    private fun openSortDialog() {
        // The sort flag is raised while the dialog is open and reset by its dismiss listener.
        setUiState(getUiState().withFilterFlags(sort = true))
        HotelSortDialog(this@HotelQueryListNewActivity) { _, item ->
            onSortSelected(item)
        }
            .setDismissListener { setUiState(getUiState().withFilterFlags(sort = false)) }
            .setSelectedType(getUiState().filter.sortId)
            .showItems(HsUtil.getIntlHotelSortList(), sortIndex)
    }

    private fun onSortSelected(item: SelectEntity<*>) {
        // A null title becomes an empty string.
        sortBy(item.type, item.title.orEmpty())
        reloadList(false)
    }

    /**
     * 显示价星筛选弹窗并更新确认与取消联动
     */
    private fun openStarPriceDialog() {
        setUiState(getUiState().withFilterFlags(priceStar = true))
        HotelStarPriceDialog(this@HotelQueryListNewActivity) { entity ->
            onPriceStarConfirmed(entity)
        }
            .setDismissListener {
                setUiState(getUiState().withFilterFlags(priceStar = false))
            }
            .setOverseas(getQueryBean().isIntl)
            .setFilterEntity(getQueryBean().getFilterPriceStar(), sortIndex)
    }

    /**
     * 打开酒店详情页并构造统一的跳转参数
     */
    private fun openHotelDetail(hotelInfo: HotelInfoNewEntity) {
        // The detail parameters use the current page index and filter, so the detail screen gets
        // the same query context as the list.
        val mParams = IntlHotelQueryParams(getQueryBean(), getUiState().pageIndex, getUiState().filter)
        val entity = HotelQueryDetailsEntity(0, hotelInfo, mParams)
        entity.setIncludedTaxType(getUiState().filter.includedTaxType)
        entity.setIntl(getQueryBean().isIntl)
        entity.setTravelType(getQueryBean().getTravelType())
        entity.setSearchKey(getUiState().searchKey)
        entity.setCityID(getQueryBean().getCheckInCity()?.cityId)
        entity.setCityName(getQueryBean().getCheckInCity()?.cityName)
        entity.setCheckInDate(getQueryBean().getCheckInDate())
        entity.setCheckOutDate(getQueryBean().getCheckOutDate())
        entity.setRoomNumberInfo(getQueryBean().getRoomNumberInfo())
        entity.setOaAuthCode(getQueryBean().getOaAuthCode())
        // -1 is passed for either OA date when there is no OA query.
        entity.setOaStartDate(getQueryBean().getOaHotelQuery()?.getCtrlDateCheckIn() ?: -1L)
        entity.setOaEndDate(getQueryBean().getOaHotelQuery()?.getCtrlDateCheckOut() ?: -1L)
        entity.setBeforeTravelers(getQueryBean().getBeforeTravelers())

        BusinessRouter.openHotelQueryDetails(this@HotelQueryListNewActivity, hotelInfo, entity)
    }

    /**
     * 价星确认回调：同步 UI 状态并刷新列表
     */
    private fun onPriceStarConfirmed(entity: HotelFilterPriceStarEntity?) {
        applyPriceStarFilter(entity)
        reloadList(false)
    }

    /**
     * 切换含税价展示，状态变化时刷新列表
     */
    private fun onSortChanged(index: Int) {
        // toggleQuickFilter is expected to return the same instance when nothing changes. The
        // identity check (!==) then skips the state update and the reload.
        val state = getUiState().toggleQuickFilter(index, ResourceHelper.getStr(R.string.LookAtThePriceExcludingTax))
        if (state !== getUiState()) {
            setUiState(state)
            // Type 2 checks that a combined-filter keyword is still selected after the toggle.
            applyFilterKey(2)
            reloadList(false)
        }
    }

    /**
     * 地图卡片滑动后，延迟将对应酒店同步到地图
     */
    private fun scrollToMapHotel(index: Int) {
        // Runs only with the map enabled and an index inside hotelMapList.
        if (getUiState().canUseMap && index >= 0 && getUiState().hotelMapList.size > index) {
            // Cancelling the previous job means quick card swipes send only the last card's hotel,
            // 200 ms after the last swipe.
            mapJob?.cancel()
            mapJob = lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    delay(200L)
                }
                // The index was range-checked before the delay, and the list is read and checked
                // again here after it.
                val hotel = getUiState().hotelMapList.getOrNull(index) ?: return@launch
                // The hotel is wrapped as map info and sent to the page as a quoted JSON string.
                val json = JsonUtil.toJson3(HotelMapInfoEntity(hotel))
                LogUtils.logInfo("地图卡片移动$json")
                webView?.evaluateJavascript("javascript:jsMelveLinScrollToHotel('$json')", null)
            }
        }
    }

    /**
     * 申请定位权限，通过后发起定位
     */
    private fun requestLocationPermission() {
        // Asks only for fine location. If it is granted, a locator starts with argument 2 and
        // reports to onLocationPicked; if not, a toast is shown.
        PermissionUtils.forActivity(this@HotelQueryListNewActivity)
            .permissions("android.permission.ACCESS_FINE_LOCATION")
            .request { allGranted, _, _ ->
                if (allGranted) {
                    MapLocatorFactory.createLocator(this@HotelQueryListNewActivity)
                        .startLocation(2) { location -> onLocationPicked(location) }
                } else {
                    ToastUtils.showShort(R.string.SystemPermissionLocation)
                }
            }
    }

    /**
     * 定位结果：更新地图中心点，定位到城市时切换城市
     */
    private fun onLocationPicked(location: MapAddressInfo) {
        val json = JsonUtil.toJson3(HotelMapInfoEntity(location))
        // The map is recentered first. A result that carries a city then takes the same path as a
        // presenter city result, which switches to distance sort and reloads.
        webView?.evaluateJavascript("javascript:jsMelveLinHandleUpdateCenter('$json')", null)
        if (location.checkInCity != null) {
            showCheckInCity(location.checkInCity)
        }
    }

    /**
     * 加载下一页酒店数据
     */
    fun loadNextPage() {
        // Differs from reloadList only in the page index, the loading state and the true third
        // argument to fetchHotelList.
        val nextPageIndex = getUiState().pageIndex + 1
        setUiState(getUiState().withLoading())
        val params = IntlHotelQueryParams(getQueryBean(), nextPageIndex, getUiState().filter)
        params.setShowPriceType(getUiState().filter.includedTaxType)
        presenter.fetchHotelList(getQueryBean(), params, true, false)
    }

    @Composable
    override fun BuildComposeUI() {
        // getUiState reads a mutableStateOf, so every setUiState call recomposes this screen.
        // onFilterBarPositioned stores a height in sortIndex, and the dialogs use it for
        // placement.
        HotelQueryListScreen(
            state = getUiState(),
            listState = hotelListState,
            mapListState = filterListState,
            webView = webView,
            callbacks = HotelQueryListScreenCallbacks(
                topBarCallbacks = HotelQueryTopBarCallbacks(
                    onBackClick = event@{ finish() },
                    onQueryClick = event@{ openQueryDialog() },
                    onTravelStandardClick = event@{ presenter.fetchHotelTravelStandards(getQueryBean(), true) },
                    onMapClick = event@{ onMapOpenRequested() },
                    onListClick = event@{ setMapMode(false) },
                    onSearchKeyClick = event@{ openFilterDialog(0) },
                    onSearchKeyDelete = event@{ onFilterReset() }
                ),
                filterCallbacks = HotelFilterCallbacks(
                    onSortClick = event@{ openSortDialog() },
                    onLocationClick = event@{
                        // The location and filter flags are raised here before the dialog opens,
                        // and the dialog's dismiss listener resets them.
                        setUiState(getUiState().withFilterFlags(location = true))
                        openFilterDialog(1)
                    },
                    onPriceStarClick = event@{ openStarPriceDialog() },
                    onFilterClick = event@{
                        setUiState(getUiState().withFilterFlags(filter = true))
                        openFilterDialog(2)
                    }
                ),
                onQuickFilterClick = { index: Int -> onSortChanged(index) },
                onHotelItemClick = { entity: HotelInfoNewEntity -> openHotelDetail(entity) },
                onLoadMore = event@{ loadNextPage() },
                onMapHotelItemClick = { entity: HotelInfoNewEntity -> openHotelDetail(entity) },
                onMapScrollItemVisible = { index: Int -> scrollToMapHotel(index) },
                onMapLocationClick = event@{ requestLocationPermission() },
                onScrollPositionConsumed = event@{ setUiState(getUiState().withPendingScrollPosition(null)) },
                onFilterBarPositioned = { height: Int -> sortIndex = height }
            )
        )
    }

    /**
     * 重新拉取列表数据
     *
     * @param isRefreshLoading 是否展示刷新动画
     */
    fun reloadList(isRefreshLoading: Boolean = true) {
        // Always asks for page 1; the argument only controls the refresh animation.
        setUiState(getUiState().withRefreshLoading(isRefreshLoading))
        val params = IntlHotelQueryParams(getQueryBean(), 1, getUiState().filter)
        params.setShowPriceType(getUiState().filter.includedTaxType)
        presenter.fetchHotelList(getQueryBean(), params, false, false)
    }

    // region 接口回调
    override fun showHotelList(
        hotelResult: GetIntlHotelInfoResult?,
        pageIndex: Int?,
        isLoadMore: Boolean
    ) {
        // A null result is treated as empty and a null page as page 1.
        val _hotelInfo = hotelResult ?: GetIntlHotelInfoResult()
        val _pageIndex = pageIndex ?: 1
        setUiState(
            getUiState().withHotelInfo(
                _hotelInfo,
                _pageIndex,
                isLoadMore,
                getQueryBean().isIntl,
                getQueryBean().nights,
                getQueryBean().roomNumber,
                ResourceHelper.getStr(R.string.NoAvailableHotelTip)
            )
        )
        val newHotelList = _hotelInfo.getHotels() ?: ArrayList()
        // Only the first page is sent to the map and scrolls the list back to the top. Later pages
        // extend the list without moving it.
        if (_pageIndex == 1 && getUiState().canUseMap) {
            pushHotelsToWeb(newHotelList)
        }
        if (_pageIndex == 1 && getUiState().hotelList.isNotEmpty()) {
            lifecycleScope.launch {
                hotelListState.scrollToItem(0)
            }
        }
        // Sends the current filter list again through the default argument.
        updateFilterList()
    }

    override fun showLoadError(isLoadMore: Boolean, listener: (() -> Unit)?) {
        // The state records the failure, split by whether it came from a load-more request.
        setUiState(getUiState().updateLoadMoreState(isLoadMore))
    }

    override fun showRemindInfo(remindResult: RemindResult?) {
        // The flag is cleared on first use, so later remind results are ignored until
        // updateQueryHeader sets it again. The remind banner is flagged only when travel tips
        // exist.
        if (initLoading) {
            initLoading = false
            val travelTips = remindResult?.getTravelTips() ?: ArrayList()
            setUiState(getUiState().withRemindResult(remindResult, travelTips.size > 0))
        }
    }
    // endregion 接口回调

    fun setUiState(state: HotelQueryListUiState) {
        // Every UI change ends here: the whole state object is replaced, not mutated.
        uiStateHolder.value = state
    }

    // region JSInterface
    /**
     * JavaScript 地图选中酒店回调
     */
    @JavascriptInterface
    fun hsMelveLinHandleSelectHotel(jsData: String?) {
        // JavaScript interface calls arrive on a WebView background thread, so the work is posted
        // with runOnUiThread.
        LogUtils.logInfo("地图移动酒店 $jsData")
        if (getUiState().canUseMap) {
            runOnUiThread { onHotelMapSelected(jsData) }
        }
    }

    /**
     * JavaScript 查询当前中心点酒店回调
     */
    @JavascriptInterface
    fun hsMelveLinUpdateCenter(jsData: String?) {
        LogUtils.logInfo("地图查询酒店 $jsData")
        if (getUiState().canUseMap) {
            runOnUiThread { onMapCenterUpdated(jsData) }
        }
    }

    private fun onHotelMapSelected(jsData: String?) {
        // The parsed hotel ID picks the card to scroll to. An ID that is not in hotelMapList
        // changes nothing.
        val entity = JsonUtil.fromJson3(jsData, HotelMapInfoEntity::class.java)
        scrollToHotel(entity?.getHotelID())
    }

    private fun onMapCenterUpdated(jsData: String?) {
        // Center updates count only in map mode once mapReady is set, which is at least 2000 ms
        // after the map opens.
        if (getUiState().isMap && getUiState().mapReady) {
            val entity = JsonUtil.fromJson3(jsData, HotelMapInfoEntity::class.java)
            // The presenter gets the parsed center together with mapHotelList as it stands.
            presenter.fetchAddressDetails(entity, mapHotelList)
        }
    }
    // endregion JSInterface

    // region 初始化
    override fun initData() {
        // The default filter label depends on the international flag.
        setUiState(getUiState()
            .withDefaultFilterName(
                ResourceHelper.getStr(if (getQueryBean().isIntl) R.string.PriceRating_1 else R.string.PriceRating)
            )
        )
        // Order of startup: the header is set first with initLoading true, so the first remind
        // shows. Then the stored price-star and keyword go into the state, list mode is set,
        // filters are fetched with -1 and page 1 is loaded.
        updateQueryHeader()
        applyPriceStarFilter(getQueryBean().getFilterPriceStar())
        // -1 only stores the saved keyword and its text and leaves the filter list alone, since
        // that list is not loaded yet.
        applyFilterKey(-1)
        setMapMode(false)
        presenter.fetchHotelFilterList(getQueryBean(), -1, getQueryBean().getCheckInCity()?.cityId ?: "")
        reloadList()
    }

    override fun initEvent() {
        super.initEvent()
        // The map follows the same rule as city changes. webView is created only when the map is
        // enabled and stays null otherwise.
        setUiState(getUiState().withCanUseMap(canChangeCity()))
        if (getUiState().canUseMap) {
            webView = XWebView(this@HotelQueryListNewActivity).apply {
                // The page calls back into the hsMelveLin methods of this activity through the name
                // "melvelin".
                addJavascriptInterface(this@HotelQueryListNewActivity, "melvelin")
                loadUrl(HostUrl.Hotel.getHotelMapUrl())
                // Once the page has loaded, onMapPageFinished opens the map on this view.
                setPageFinishedListener { _, url -> onMapPageFinished(this, url) }
                // The locale is applied again to both the application context and this view's
                // context.
                setLocaleResetCallback {
                    LocaleUtil.applyLocale(AppGlobals.getAppContext())
                    LocaleUtil.applyLocale(context)
                }
            }
        }
    }

    /**
     * 地图页面加载完成后打开酒店地图，成功后推送当前地图酒店
     */
    private fun onMapPageFinished(view: XWebView, url: String?) {
        // The open call carries no hotels, only a default map key. Hotels are sent once the script
        // returns a non-null result.
        val info = WebHotelInfoEntiy(null)
        info.setMapKey(WebMapKeyInfo())
        val json = JsonUtil.toJson3(info)
        LogUtils.logInfo("地图初始化加载$url = $json")
        view.evaluateJavascript("javascript:jsMelveLinOpenHotelMap('$json')") { result ->
            if (result != null) {
                LogUtils.logInfo("地图初始化成功 返回值: $result")
                // Sends hotelMapList so that hotels which arrived before the page finished loading
                // also reach the map.
                pushHotelsToWeb(getUiState().hotelMapList)
            } else {
                LogUtils.logInfo("地图初始化失败")
            }
        }
    }

    override fun showTravelStandards(
        travelStandard: TravelStandardResult?,
        isDisplay: Boolean
    ) {
        // Nothing is shown when isDisplay is false. The dialog type passed is 11 or 2, depending
        // on the international flag.
        if (isDisplay) {
            TravelRankNewDialog(this@HotelQueryListNewActivity, travelStandard)
                .showForType(if (getQueryBean().isIntl) 11 else 2)
        }
    }

    override fun showCheckInCity(checkInOfCity: CheckInCityBean?) {
        // Presenter city results go through applyCheckInCity, the same path as located cities.
        applyCheckInCity(checkInOfCity)
    }


    /**
     * 处理酒店低价详情和可售状态在详情页返回后的本地增量更新。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled. isSale defaults to true when the extra
        // is absent.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val hotelLowPriceInfo =
                IntentExtras.getObject(
                    data,
                    "hotelLowPriceInfo",
                    HotelPriceInfoEntity::class.java,
                    null
                )
            val hotelId = IntentExtras.getString(data, "hotelId")
            val canBooking = IntentExtras.getBoolean(data, "isSale", true)

            // Stops when no hotel ID came back.
            if (!StringUtils.isNotEmpty(hotelId)) return
            // 按酒店 ID 更新列表
            val newList: MutableList<HotelInfoNewEntity> = getUiState().hotelList.toMutableList()
            var updated = false
            var index = -1
            for (i in newList.indices) {
                if (StringUtils.equalsNullSafe(newList[i].getHotelID(), hotelId)) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                // JsonUtils.convert builds a HotelInfoNewEntity from the stored entry. The changes
                // are applied to that object, which then replaces the entry in the copied list.
                val sourceHotel: HotelInfoNewEntity? = JsonUtils.convert(newList[index], HotelInfoNewEntity::class.java)
                if (sourceHotel != null) {
                    // Price info is replaced only when some came back; the sale flag is set either
                    // way.
                    hotelLowPriceInfo?.let { sourceHotel.setPriceInfo(it) }
                    sourceHotel.setSale(canBooking)
                    newList[index] = sourceHotel
                    updated = true
                }
            }

            // 同步更新地图数据
            val newMapList: MutableList<HotelInfoNewEntity> = getUiState().hotelMapList.toMutableList()
            var mapIndex = -1
            for (i in newMapList.indices) {
                if (StringUtils.equalsNullSafe(newMapList[i].getHotelID(), hotelId)) {
                    mapIndex = i
                    break
                }
            }
            // The map list is searched on its own, so each list is updated only where it holds
            // that hotel ID.
            if (mapIndex >= 0) {
                val sourceMapHotel: HotelInfoNewEntity? = JsonUtils.convert(newMapList[mapIndex], HotelInfoNewEntity::class.java)
                if (sourceMapHotel != null) {
                    hotelLowPriceInfo?.let { sourceMapHotel.setPriceInfo(it) }
                    sourceMapHotel.setSale(canBooking)
                    newMapList[mapIndex] = sourceMapHotel
                    updated = true
                }
            }
            // The state is replaced only when at least one list changed.
            if (updated) {
                setUiState(getUiState().withHotelList(newList, newMapList))
            }
        }
    }
    // endregion 初始化

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is released after super.onDestroy. It is null when the map was never
        // enabled.
        webView?.release()
    }
}
