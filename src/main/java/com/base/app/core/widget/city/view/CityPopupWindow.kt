/*
 * Shows a bottom dialog for picking a city from a domestic grid, an international menu-and-grid
 * pair, or keyword search results fetched from a remote endpoint chosen by cityType. The two
 * constructor lists decide dataMode, which controls whether the tab bar appears and which side
 * starts visible. initData prepends preset or history/location rows and then hands control to
 * setVisibilityForIntl, which fills the adapters and asks for location. Every tap on a city,
 * whether in a list or in search results, ends in selectCity. In multi-select mode that adds a
 * chip, and the confirm button later passes multiCitys to multiSelectListener; otherwise
 * selectCity saves history and notifies selectListener.
 */
package com.base.app.core.widget.city.view

import android.Manifest
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchResult
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.city.adapter.SelectCityAdapter
import com.base.app.core.widget.city.adapter.old.CityMultiAdapter
import com.base.app.core.widget.city.adapter.old.CitySearchAdapter
import com.base.app.core.widget.city.adapter.old.IntlMenuAdapter
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.TitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.tab.MyTabLayout
import com.custom.widget.text.MyEditView
import com.google.gson.JsonArray
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import app.dialog.TopTitleDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.CityFilterListener
import listener.CityMultiSelectListener
import listener.CitySelectListener
import app.permission.PermissionUtils
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * A non-null cityList or cityIntlList is used as the same list instance, so initData's prepended
 * rows also appear in the caller's list. A null list is replaced by an empty one. isIntlSelected
 * sets the starting side and, with cityType, hotelMode.
 */
class CityPopupWindow(
    activity: FragmentActivity,
    cityList: MutableList<CityMultiEntity>?,
    cityIntlList: MutableList<IntlCityMultiEntity>?,
    isIntlSelected: Boolean,
    cityType: Int
) : BaseDialog(activity, com.lib.app.core.R.style.NotFloatingTheme) {

    /**
     * Search overlay holding the input field and results; onClick shows it and resetSearch hides
     * it.
     */
    val searchContainer by bindView<LinearLayout>(R.id.ll_search_container)

    /**
     * This row, searchScroll and searchText all route to the same onClick branch that opens the
     * search overlay.
     */
    private val searchStartLayout by bindView<LinearLayout>(R.id.ll_search_start)

    /**
     * Holds the selected-city chips and is scrolled fully right after chips are added, so the
     * newest chip stays visible.
     */
    private val searchScroll by bindView<HorizontalScrollView>(R.id.sl_search)

    /**
     * Empty-state view, shown by showSearchResults only when a non-blank query produced no
     * results.
     */
    private val nullView by bindView<NullView>(R.id.null_view)

    /**
     * Hidden while multi-select chips are shown and visible otherwise; updateMultiCitys keeps it
     * opposite to the chip row.
     */
    private val searchIcon by bindView<ImageView>(R.id.iv_search)

    val searchText by bindView<TextView>(R.id.tv_search)

    private val searchEdit by bindView<MyEditView>(R.id.et_search)

    val searchCancel by bindView<TextView>(R.id.tv_search_cancel)

    private val searchCityList by bindView<RecyclerView>(R.id.rv_search_city)

    /**
     * Made visible when a search request starts, and hidden on success, on failure or when the
     * query is cleared.
     */
    private val dialogContainer by bindView<LinearLayout>(R.id.ll_dialog)

    private val multiCityList by bindView<RecyclerView>(R.id.rv_multi_city)

    /**
     * Visible only in multi-select mode with at least one chosen city.
     */
    private val multiCityConfirm by bindView<TextView>(R.id.tv_multi_city_confirm)

    private val titleBar by bindView<TitleBar>(R.id.top_bar_container)

    /**
     * Shown only when dataMode is 0, i.e. both domestic and international data were supplied.
     */
    private val cityTab by bindView<MyTabLayout>(R.id.tab_city)

    private val domesticCityList by bindView<RecyclerView>(R.id.rv_domestic_city)

    private val intlMenuList by bindView<RecyclerView>(R.id.rv_intl_menu)

    private val intlCityList by bindView<RecyclerView>(R.id.rv_intl_city)

    /**
     * Scroll-to-top control for the domestic grid; updateToTop decides its visibility.
     */
    val toTopContainer by bindView<LinearLayout>(R.id.ll_to_top)

    /**
     * First access attaches a horizontal LinearLayoutManager and this adapter to multiCityList.
     * Tapping a chip removes that city from the selection.
     */
    private val selectAdapter by lazy {
        SelectCityAdapter(ArrayList()).apply {
            multiCityList.layoutManager = LinearLayoutManager(this@CityPopupWindow.getActivity()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            multiCityList.setHasFixedSize(true)
            multiCityList.isNestedScrollingEnabled = false
            multiCityList.adapter = this
            setOnItemClickListener { _, _, position ->
                removeMultiCity(getItem(position))
            }
        }
    }

    // 定位城市项
    private val locationEntity by lazy {
        // Single location row that buildCityList inserts into the domestic list. Its cityItem
        // stays null until updateLocationCity fills it, and a tap while it is still null starts a
        // manual location request.
        CityMultiEntity(5)
    }

    /**
     * Header text used above preset cities; set by setPresetCitys.
     */
    private var headerTitle = ""

    // 国内城市列表
    private var domesticList: MutableList<CityMultiEntity> = cityList ?: ArrayList()

    // 国际城市列表
    private var intlList: MutableList<IntlCityMultiEntity> = cityIntlList ?: ArrayList()

    /**
     * Lays out domestic rows on an 8-column grid. Types 1 and 8 take the full row and type 6 takes
     * half. Types 5 and 7 take 2 columns in grid mode (four per row) or the full row otherwise,
     * and every other type takes 1 column (eight per row).
     */
    val domesticCityAdapter by lazy {
        CityMultiAdapter(this@CityPopupWindow.getActivity(), cityType, ArrayList()).apply {
            val manager = GridLayoutManager(this@CityPopupWindow.getActivity(), 8)
            domesticCityList.layoutManager = manager
            domesticCityList.adapter = this
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        1, 8 -> 8

                        5, 7 -> when {
                            SettingsStore.isCityGridMode() -> 2
                            else -> 8
                        }

                        6 -> 4
                        else -> 1
                    }
                }
            }
            // A type-4 row jumps to the type-1 row with the same tagTitle. A location row that has
            // no city yet triggers locating, and any row carrying a cityItem is selected and
            // closes the dialog unless multi-select is on.
            setOnItemClickListener { _, _, position ->
                val multiEntity = getItem(position) ?: return@setOnItemClickListener
                // 点击字母索引时滚动到对应分组
                if (multiEntity.itemType == 4) {
                    // Linear scan for the first type-1 row whose tagTitle matches, using a
                    // null-safe comparison. If nothing matches, the list does not move.
                    val data = data
                    var i = 0
                    val len = data.size
                    while (i < len) {
                        val m: CityMultiEntity = data[i]
                        if (m.itemType == 1 &&
                            StringUtils.equalsNullSafe(m.tagTitle, multiEntity.tagTitle)
                        ) {
                            // scrollToPositionWithOffset(i, 0) pins the header to the top edge,
                            // which scrollToPosition alone does not guarantee. updateToTop(i)
                            // refreshes the button without waiting for a scroll callback.
                            domesticCityList.scrollToPosition(i)
                            updateToTop(i)
                            val layoutManager =
                                domesticCityList.layoutManager as GridLayoutManager?
                            layoutManager?.scrollToPositionWithOffset(i, 0)
                            break
                        }
                        i++
                    }
                } else if (multiEntity.itemType == 5 && multiEntity.cityItem == null) {
                    startLocationCity(false, data)
                }

                // Checked after the branches above, so a row carrying a cityItem is selected
                // whatever its type.
                multiEntity.cityItem?.let {
                    selectCity(true, it)
                }
            }
        }
    }

    private val cityType = cityType

    /**
     * Cities shown instead of history/location; buildCityList keeps only those whose nationType
     * matches the side.
     */
    private var presetCitys: List<CityEntity> = ArrayList()

    // 字母A分组的下标
    private var alphaIndex = 0

    // 国际
    val intlMenuAdapter by lazy {
        // Behaves as single-choice: a tap marks only the tapped group selected, redraws the menu,
        // and then refills the right-hand grid from the selected group.
        IntlMenuAdapter(ArrayList()).apply {
            intlMenuList.layoutManager = LinearLayoutManager(this@CityPopupWindow.getActivity())
            intlMenuList.adapter = this
            setOnItemClickListener { _, _, position ->
                data.apply {
                    var i = 0
                    val len = size
                    while (i < len) {
                        get(i).isSelect = i == position
                        i++
                    }
                    notifyDataSetChanged()
                    updateIntlCitys(this)
                }
            }
        }
    }

    /**
     * Lays out international rows on a 6-column grid. Types 1 and 8 take the full row and type 6
     * takes half. Every other type takes 2 columns (three per row) in grid mode or the full row
     * otherwise.
     */
    val intlCityAdapter by lazy {
        CityMultiAdapter(this@CityPopupWindow.getActivity(), cityType, ArrayList()).apply {
            val manager = GridLayoutManager(this@CityPopupWindow.getActivity(), 6)
            intlCityList.layoutManager = manager
            intlCityList.adapter = this
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        1, 8 -> 6
                        6 -> 3
                        else -> when {
                            SettingsStore.isCityGridMode() -> 2
                            else -> 6
                        }
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                getItem(position)?.cityItem?.let {
                    selectCity(true, it)
                }
            }
        }
    }

    // 数据模式：0 国内和国际，1 仅国内，2 仅国际
    private val dataMode = when {
        // An empty or null domestic list gives mode 2 even when the international list is also
        // empty. For example, null and [x] gives 2, [a] and null gives 1, and [a] and [x] gives 0.
        cityList == null || cityList.size == 0 -> 2
        cityIntlList == null || cityIntlList.size == 0 -> 1
        else -> 0
    }

    // 当前选中的是不是国际
    private var intlSelected = (dataMode != 1 && isIntlSelected)
            || (dataMode == 2)

    // 多选城市列表
    private var multiCitys: List<CityEntity> = ArrayList()

    private var selectListener: CitySelectListener? = null

    private var filterListener: CityFilterListener? = null

    private var multiSelectListener: CityMultiSelectListener? = null

    private var multiSelect = false

    /**
     * When true, hotel search uses the international endpoint and selectCity stores history under
     * the international key.
     */
    private val hotelMode = (cityType == 2 && isIntlSelected)
            || cityType == 11

    /**
     * A filter-search result goes to filterListener, without closing the dialog, when a listener
     * exists and its type is not 11. Otherwise it is selected as a city and the dialog closes. A
     * plain city result is selected only when its selectType is 0.
     */
    val searchAdapter by lazy {
        CitySearchAdapter(this@CityPopupWindow.getActivity(), cityType, ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.apply {
                    if (filterSearchItem != null) {
                        if (filterListener != null && filterSearchItem?.type != 11) {
                            selectCity(false, CityEntity(filterSearchItem))
                            filterListener?.onFilterSelected(this@CityPopupWindow, filterSearchItem)
                        } else {
                            selectCity(true, CityEntity(filterSearchItem))
                        }
                        return@setOnItemClickListener
                    }
                    val city = cityItem
                    if (city != null && selectType == 0) {
                        selectCity(true, city)
                    }
                }
            }

            searchCityList.layoutManager = LinearLayoutManager(this@CityPopupWindow.getActivity())
            searchCityList.adapter = this
        }
    }

    /**
     * The layout must be set before titleBar is used, since titleBar is one of its views. A null
     * title becomes an empty title.
     */
    fun showDialog(title: String?) {
        setContentView(R.layout.hs_dialog_city_choose)
        titleBar.setTitle(title ?: "")
        show()
    }

    /**
     * The setters only store values and return this for chaining; initData, buildCityList and the
     * click handlers read them later.
     */
    fun setSelectListener(listener: CitySelectListener?): CityPopupWindow {
        selectListener = listener
        return this
    }

    fun setFilterListener(listener: CityFilterListener?): CityPopupWindow {
        filterListener = listener
        return this
    }

    fun setMultiCitys(cityList: List<CityEntity>?): CityPopupWindow {
        multiCitys = cityList ?: ArrayList()
        return this
    }

    fun setMultiSelect(multiSelect: Boolean, listener: CityMultiSelectListener?): CityPopupWindow {
        this.multiSelect = multiSelect
        multiSelectListener = listener
        return this
    }

    fun setPresetCitys(title: String?, cityList: List<CityEntity>?): CityPopupWindow {
        headerTitle = title ?: ""
        presetCitys = cityList ?: ArrayList()
        return this
    }

    /**
     * Anchors the dialog to the bottom; setHeight asks fullHeight for a factor of 0.95.
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.95)
    }

    /**
     * Starts with every list and overlay hidden; initData and setVisibilityForIntl then show the
     * side that applies.
     */
    override fun initView() {
        domesticCityList.visibility = View.GONE
        intlMenuList.visibility = View.GONE
        intlCityList.visibility = View.GONE
        searchContainer.visibility = View.GONE
        nullView.visibility = View.GONE
        dialogContainer.visibility = View.GONE
        toTopContainer.visibility = View.GONE
    }

    override fun initData() {
        // 显示tab
        cityTab.visibility =
            if (dataMode == 0) View.VISIBLE else View.GONE
        // Shows any preselected chips before the lists are filled.
        updateMultiCitys(multiCitys)
        // Waits 100 ms before scrolling so the chips just added are laid out and the scroll can
        // reach the real right edge.
        if (multiCitys.size > 0) {
            launch {
                delay(100)
                searchScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
            }
        }
        // 设置地址数据
        if (dataMode != 2) {
            // Inserts the preset or history/location rows ahead of the caller's domestic rows.
            domesticList.addAll(0, buildCityList(false))
        }

        if (dataMode != 1) {
            // The hot-and-history group receives the international preset or history rows and
            // becomes the selected menu entry, while every other group is deselected. If no group
            // has the flag, the grid stays empty until the user taps a menu entry.
            intlList.forEach {
                if (it.isHotAndHistory) {
                    it.cityList.apply {
                        addAll(0, buildCityList(true))
                    }
                    it.isSelect = true
                } else {
                    it.isSelect = false
                }
            }
        }
        // For cityType 17 the second tab gets its own label.
        if (cityType == 17) {
            cityTab.setTabText(
                1,
                ResourceHelper.getString(R.string.Intl_1)
            )
        }
        // 初始化触发
        when {
            // With two tabs the international side is opened by selecting tab 1, whose listener in
            // initEvent switches the lists. In every other case the lists are set up directly.
            intlSelected && cityTab.tabCount > 1 -> cityTab.getTabAt(1)?.select()

            else -> setVisibilityForIntl(intlSelected)
        }
    }

    /**
     * Chips, the confirm button and the hidden search icon all require both multiSelect and a
     * non-empty list. The adapter receives a copy of the list, not multiCitys itself.
     */
    private fun updateMultiCitys(cityList: List<CityEntity>?) {
        multiCitys = cityList ?: ArrayList()
        searchIcon.visibility =
            if (multiSelect && multiCitys.size > 0) View.GONE else View.VISIBLE
        multiCityList.visibility =
            if (multiSelect && multiCitys.size > 0) View.VISIBLE else View.GONE
        multiCityConfirm.visibility =
            if (multiSelect && multiCitys.size > 0) View.VISIBLE else View.GONE
        selectAdapter.setNewData(multiCitys.toMutableList())
    }

    /**
     * Preset cities replace history and location entirely. For example, two matching presets give
     * [header(headerTitle), 7, 7]. Without presets the domestic side (cityType not 11) gets a
     * "HistoryOrLocation" header plus the location row, followed by history rows with no extra
     * header. The international side or cityType 11 gets a "RecentSearches" header only when
     * history exists.
     */
    fun buildCityList(isIntl: Boolean): MutableList<CityMultiEntity> {
        val cityList = filterPresetCitys(isIntl)
        // 存在优先选择列表
        if (cityList.isNotEmpty()) {
            val result: MutableList<CityMultiEntity> = ArrayList()
            result.add(
                CityMultiEntity(
                    1,
                    headerTitle
                )
            )
            cityList.forEach {
                result.add(CityMultiEntity(7, "", it))
            }
            return result
        }

        // 获取最新的历史地址
        val historyList = TravelUtils.getHistoryList(
            cityType,
            isIntl
        )
        val result: MutableList<CityMultiEntity> = ArrayList()

        // 非国际时加入定位
        if (!isIntl && cityType != 11) {
            result.add(
                CityMultiEntity(
                    1,
                    getString(R.string.HistoryOrLocation)
                )
            )
            result.add(locationEntity)
        }

        if (historyList.size > 0) {
            // 国际时加入最近搜索标题
            if (isIntl || cityType == 11) {
                result.add(
                    CityMultiEntity(
                        1,
                        getString(R.string.RecentSearches)
                    )
                )
            }
            historyList.forEach {
                result.add(CityMultiEntity(7, "", it))
            }
        }
        return result
    }

    /**
     * Keeps presets with nationType 2 for the international side and 1 for the domestic side; any
     * other nationType is dropped from both.
     */
    private fun filterPresetCitys(isIntl: Boolean): List<CityEntity> {
        return ArrayList<CityEntity>().apply {
            if (presetCitys.size > 0) {
                presetCitys.forEach {
                    if (it.nationType == if (isIntl) 2 else 1) {
                        add(it)
                    }
                }
            }
        }
    }

    /**
     * 获取位置
     */
    private fun startLocationCity(isAuto: Boolean, domesticList: List<CityMultiEntity>?) {
        // The explanation dialog appears only while the stored LOCATION_PERMISSION flag is true,
        // the permission is missing and the list is non-empty. Automatic calls wait 200 ms before
        // showing it.
        val fragmentActivity = getFragmentActivity() ?: return
        val topDialog = TopTitleDialog(getActivity(), R.string.LocationContent)
            .setTitleRes(R.string.LocationTitle)
        if (SettingsStore.get(
                "LOCATION_PERMISSION", true
            ) && AndroidUtils.lacksPermissions(
                getActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) && !domesticList.isNullOrEmpty()
        ) {
            launch {
                if (isAuto) {
                    delay(200)
                }
                topDialog.build()
            }
        }
        // With a null or empty list no permission request is made. Otherwise the request runs even
        // when the permission is already granted, so locating starts from its callback.
        domesticList?.apply {
            if (size > 0) {
                // Asking for an explanation stores LOCATION_PERMISSION as false, which stops the
                // top dialog on later calls. The result callback dismisses the dialog whether or
                // not permission was granted.
                PermissionUtils.forActivity(fragmentActivity)
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .onExplainRequestReason { _, _ ->
                        SettingsStore.put("LOCATION_PERMISSION", false)
                    }.request { allGranted, _, _ ->
                        topDialog.dismiss()
                        if (allGranted) {
                            MapLocatorFactory.createLocator(getActivity()).startLocation(cityType, isAuto) { info ->
                                if (info != null) {
                                    updateLocationCity(info)
                                }
                            }
                        } else if (!isAuto) {
                            ToastUtils.showResource(R.string.SystemPermissionLocation)
                        }
                    }
            }
        }
    }

    /**
     * Looks only at rows the domestic adapter currently holds and takes the first non-airport city
     * that info reports as the same city. It reuses that entity as the location row's city and
     * then resets the adapter data to redraw. Without a match nothing changes.
     */
    private fun updateLocationCity(info: MapAddressInfo) {
        val data = domesticCityAdapter.data
        for (entity in data) {
            val cityItem = entity.cityItem
            if (info.isSameCity(cityItem?.cityName) && cityItem != null && !cityItem.isAirport) {
                locationEntity.cityItem = cityItem
                LogUtils.logInfo("locationCityMulti==${locationEntity.displayCityName}")
                setDomesticData(data)
                break
            }
        }
    }

    /**
     * 更新国际城市菜单
     */
    fun updateIntlMenu(cityIntlList: List<IntlCityMultiEntity>?) {
        // Replaces the menu rows, then refreshes the grid from whichever group is marked selected.
        intlMenuAdapter.setNewData(cityIntlList?.toMutableList())
        updateIntlCitys(cityIntlList)
    }

    /**
     * Shows the city rows of the first selected group only. A null or empty list, or one with no
     * selected group, leaves the grid empty.
     */
    fun updateIntlCitys(cityIntlList: List<IntlCityMultiEntity>?) {
        val list = mutableListOf<CityMultiEntity>()
        if (!cityIntlList.isNullOrEmpty()) {
            for (math in cityIntlList) {
                if (math.isSelect) {
                    list.addAll(math.cityList)
                    break
                }
            }
        }
        intlCityAdapter.setNewData(list)
    }

    /**
     * intlSelected cannot become true in mode 1, even though the views still follow isIntl.
     * Location is requested on each switch, including to the international side, because the
     * domestic list is always passed.
     */
    private fun setVisibilityForIntl(isIntl: Boolean) {
        intlSelected = dataMode != 1 && isIntl
        domesticCityList.visibility = if (isIntl) View.GONE else View.VISIBLE
        intlCityList.visibility = if (isIntl) View.VISIBLE else View.GONE
        intlMenuList.visibility = if (isIntl) View.VISIBLE else View.GONE
        if (!isIntl) {
            setDomesticData(domesticList)
        }
        if (isIntl) {
            updateIntlMenu(intlList)
        }
        // 请求定位
        startLocationCity(true, domesticList)
    }

    /**
     * The return inside forEachIndexed leaves setDomesticData itself once the first "A" header is
     * found. When no such header exists, alphaIndex keeps its previous value.
     */
    private fun setDomesticData(domesticList: List<CityMultiEntity>?) {
        domesticCityAdapter.setNewData(domesticList?.toMutableList())
        if (domesticList != null && domesticList.size > 0) {
            domesticList.forEachIndexed { index, item ->
                if (item.itemType == 1 && StringUtils.equalsNullSafe(
                        item.tagTitle,
                        "A"
                    )
                ) {
                    alphaIndex = index
                    return
                }
            }
        }
    }

    override fun initEvent() {
        titleBar.apply {
            setRightClickListener {
                dismiss()
            }
        }

        // 搜索相关
        searchStartLayout.setOnClickListener(this)
        searchScroll.setOnClickListener(this)
        searchText.setOnClickListener(this)
        searchCancel.setOnClickListener(this)
        toTopContainer.setOnClickListener(this)
        // 确定
        multiCityConfirm.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                multiSelectListener?.onSelectCity(multiCitys)
                dismiss()
            }
        }

        // A layout manager other than GridLayoutManager yields -1, which hides the to-top button.
        domesticCityList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val position =
                    if (recyclerView.layoutManager is GridLayoutManager) {
                        (recyclerView.layoutManager as GridLayoutManager?)?.findFirstVisibleItemPosition()
                            ?: 0
                    } else
                        -1
                updateToTop(position)
            }
        })

        // Tab position 1 is the international side. The button is hidden first because updateToTop
        // only hides it while intlSelected is true.
        cityTab.setTabSelected {
            intlSelected = it.position == 1
            updateToTop(-1)
            setVisibilityForIntl(intlSelected)
        }
        // 酒店搜索提示
        when (cityType) {
            2, 11 -> {
                searchText.hint = ResourceHelper.getString(R.string.PleaseEnterTheHotelCity)
                searchEdit.hint = ResourceHelper.getString(R.string.PleaseEnterTheHotelCity)
            }
        }

        // 搜索监听
        searchEdit.bindDebounceListener(this) {
            if (StringUtils.isEmpty(it)) {
                dialogContainer.visibility = View.GONE
                showSearchResults(ArrayList())
            } else {
                when (cityType) {
                    1 -> {
                        searchFlightCityWeb(it)
                    }
                    17 -> {
                        searchApplyCityWeb(it)
                    }
                    2, 11 -> {
                        searchHotelCityWeb(it)
                    }
                    10 -> {
                        searchTrainCityWeb(it)
                    }
                    14 -> {
                        searchCarCityWeb(it)
                    }
                    else -> {
                        dialogContainer.visibility = View.GONE
                        showSearchResults(ArrayList())
                    }
                }
            }
        }
    }

    /**
     * For example, with alphaIndex 12 a first visible position of 11 hides the button and 12 shows
     * it. The button is always hidden on the international side or for -1.
     */
    private fun updateToTop(position: Int) {
        if (intlSelected || position == -1) {
            toTopContainer.visibility = View.GONE
        } else {
            toTopContainer.visibility = if (position >= alphaIndex) View.VISIBLE else View.GONE
        }
    }

    /**
     * Uses the international hotel endpoint in hotelMode or for cityType 11, and the domestic one
     * otherwise. Only results with both a non-empty cityId and a non-empty cityName are shown.
     */
    private fun searchHotelCityWeb(filterStr: String) {
        dialogContainer.visibility = View.VISIBLE
        retrofit {
            api {
                val mapRequest = mutableMapOf<String, Any?>()
                mapRequest["KeyWord"] = filterStr
                mapRequest["SearchType"] = 0
                mapRequest["MapSource"] = SettingsStore.getMapSource()
                if (hotelMode || cityType == 11) {
                    NetHelper.instance
                        .apiHotel()
                        .getIntlHotelSearchEngine(TravelUtils.mapToJsonRequestBody(mapRequest))
                } else {
                    NetHelper.instance
                        .apiHotel()
                        .getHotelSearchEngine(TravelUtils.mapToJsonRequestBody(mapRequest))
                }
            }
            onSuccess {
                dialogContainer.visibility = View.GONE
                val cityResult = it.resultData as HotelFilterSearchResult?
                val cityList = ArrayList<CitySearchEntity>()
                val result = cityResult?.hotelSearchList ?: ArrayList<HotelFilterSearchEntity>()
                if (result.size > 0) {
                    result.forEach { cityItem ->
                        if (StringUtils.isNotEmpty(cityItem.cityId)
                            && StringUtils.isNotEmpty(cityItem.cityName)
                        ) {
                            cityList.add(CitySearchEntity(cityItem))
                        }
                    }
                }
                showSearchResults(cityList)
            }
            onFailed { it, isNetwork ->
                dialogContainer.visibility = View.GONE
                ToastUtils.showText(it.message)
            }
        }
    }

    /**
     * CountryType is 1 when only domestic data exists and 0 otherwise.
     */
    private fun searchFlightCityWeb(filterStr: String) {
        dialogContainer.visibility = View.VISIBLE
        retrofit {
            api {
                val mapRequest = mutableMapOf<String, Any?>()
                mapRequest["CountryType"] = if (dataMode == 1) 1 else 0
                mapRequest["KeyWord"] = filterStr
                NetHelper.instance
                    .apiCity()
                    .searchAirportCity(TravelUtils.mapToJsonRequestBody(mapRequest))
            }
            onSuccess {
                dialogContainer.visibility = View.GONE
                showSearchResults(
                    CityDataParser.parseCityTree(it.resultData as JsonArray?)
                )
            }
            onFailed { it, isNetwork ->
                dialogContainer.visibility = View.GONE
                ToastUtils.showText(it.message)
            }
        }
    }

    private fun searchCarCityWeb(filterStr: String) {
        dialogContainer.visibility = View.VISIBLE
        retrofit {
            api {
                val mapRequest = mutableMapOf<String, Any?>()
                mapRequest["CityName"] = filterStr
                NetHelper.instance.apiCity().searchCarCity(
                    TravelUtils.mapToJsonRequestBody(
                        mapRequest
                    )
                )
            }

            onSuccess {
                dialogContainer.visibility = View.GONE
                showSearchResults(
                    CityDataParser.parseIntlCities(it.resultData as JsonArray?)
                )
            }

            onFailed { it, isNetwork ->
                dialogContainer.visibility = View.GONE
                ToastUtils.showText(it.message)
            }
        }
    }

    /**
     * A failed request only hides the progress container, with no toast.
     */
    private fun searchTrainCityWeb(filterStr: String) {
        dialogContainer.visibility = View.VISIBLE
        retrofit {
            api {
                val mapRequest = mutableMapOf<String, Any?>()
                mapRequest["Keyword"] = filterStr
                NetHelper.instance.apiTrain().searchTrainStations(
                    TravelUtils.mapToJsonRequestBody(mapRequest)
                )
            }
            onSuccess {
                dialogContainer.visibility = View.GONE
                showSearchResults(
                    CityDataParser.parseTrainStations(it.resultData as JsonArray?)
                )
            }
            onFailed { it, isNetwork ->
                dialogContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Closes the search overlay, empties the results, hides the keyboard and clears the query
     * text.
     */
    private fun resetSearch() {
        val imm = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        dialogContainer.visibility = View.GONE
        searchContainer.visibility = View.GONE
        showSearchResults(ArrayList())
        imm.hideSoftInputFromWindow(searchEdit.windowToken, 0)
        searchEdit.setText("")
    }

    private fun searchApplyCityWeb(filterStr: String) {
        dialogContainer.visibility = View.VISIBLE
        retrofit {
            api {
                val mapRequest = mutableMapOf<String, Any?>()
                mapRequest["KeyWord"] = filterStr
                NetHelper.instance.apiApply().searchApplyCity(
                    TravelUtils.mapToJsonRequestBody(mapRequest)
                )
            }
            onSuccess {
                dialogContainer.visibility = View.GONE
                showSearchResults(
                    CityDataParser.parseSearchCities(it.resultData as JsonArray?)
                )
            }
            onFailed { it, isNetwork ->
                dialogContainer.visibility = View.GONE
                ToastUtils.showText(it.message)
            }
        }
    }

    /**
     * The query text goes to the adapter with the rows. The empty view needs both zero rows and a
     * non-blank trimmed query, so a cleared field never shows it.
     */
    private fun showSearchResults(cityList: List<CitySearchEntity>) {
        searchAdapter.updateData(searchEdit.text.toString(), cityList.toMutableList())
        val showNull = (cityList.size == 0 && StringUtils.isNotEmpty(
            searchEdit.text.toString().trim()
        ))
        nullView.visibility = if (showNull) View.VISIBLE else View.GONE
        nullView.updateState()
    }

    /**
     * In multi-select mode the city becomes a chip and search resets, with no history saved and no
     * close. Otherwise the city is prepended to the stored history and entries matching the
     * location row's code are dropped. Duplicates by cityCode keep only the newest, and at most 6
     * are kept. For example, [B, C] with A chosen gives [A, B, C], and choosing B again gives [B,
     * A, C].
     */
    private fun selectCity(finish: Boolean, city: CityEntity) {
        hideInput()
        if (multiSelect) {
            addMultiCitys(city)
            resetSearch()
        } else {
            val isIntl = city.nationType == 2 || hotelMode
            val recentList = TravelUtils.getHistoryList(cityType, isIntl)
            recentList.add(0, city)
            val historyList = recentList.filterNot {
                StringUtils.equalsNullSafe(
                    it.code,
                    locationEntity.code
                )
            }.distinctBy {
                it.cityCode
            }.take(6).toMutableList()
            TravelUtils.saveHistoryCitys(cityType, historyList, isIntl)
            selectListener?.onCitySelected(city)
            // finish is false only for filter-search results that go to filterListener, which
            // keeps the dialog open.
            if (finish) {
                dismiss()
            }
        }

    }

    /**
     * A city whose code is already selected shows a toast and changes nothing. A new city is
     * appended to a fresh copy of the list, and the chip row then scrolls to the end.
     */
    private fun addMultiCitys(city: CityEntity) {
        if (multiSelect) {
            for (multi in multiCitys) {
                if (StringUtils.equalsNullSafe(
                        multi.code,
                        city.code
                    )
                ) {
                    ToastUtils.showResource(R.string.TheCityHasBeenSelected)
                    return
                }
            }
            val cityList = ArrayList<CityEntity>()
            cityList.addAll(multiCitys)
            cityList.add(city)
            updateMultiCitys(cityList)
            launch {
                delay(100)
                searchScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
            }
        }
    }

    /**
     * Rebuilds the chip list without the tapped city, compared by code. Passing it through
     * updateMultiCitys means removing the last chip also hides the chip row and the confirm
     * button.
     */
    private fun removeMultiCity(city: CityEntity?) {
        val cityList = ArrayList<CityEntity>()
        multiCitys.forEach {
            if (StringUtils.isNotEqualOrBothEmpty(it.code, city?.code)) {
                cityList.add(it)
            }
        }
        updateMultiCitys(cityList)
    }

    /**
     * Opening search starts from empty results, hides the to-top button, focuses the field and
     * forces the keyboard. The to-top control only scrolls the domestic grid.
     */
    override fun onClick(v: View) {
        val imm = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        when (v.id) {
            R.id.ll_search_start, R.id.tv_search, R.id.sl_search -> {
                showSearchResults(ArrayList())
                searchContainer.visibility = View.VISIBLE
                toTopContainer.visibility = View.GONE
                searchEdit.requestFocus()
                imm.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED)
            }
            R.id.tv_search_cancel -> resetSearch()
            R.id.ll_to_top -> {
                domesticCityList.scrollToPosition(0)
            }
        }
    }
}
