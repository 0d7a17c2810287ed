/*
 * Shows a bottom city picker dialog: domestic cities in an 8-column grid, and international cities
 * as a left group menu beside a 6-column grid, plus a keyword search that queries flight or hotel
 * endpoints. Callers configure it with the chained setters, then call show(title), which sets the
 * layout before showing. initData prepends stored history rows to both lists and picks the
 * starting tab, and showTabContent fills the adapters and, on the domestic side, starts location
 * lookup. Every tap ends in selectCity, which either adds the city to the multi-select chips or
 * saves it at the front of a six-entry history, notifies the select listener and closes.
 */
package com.module.person.melvelin.widget.city.view

import android.Manifest
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServices
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.city.adapter.CityMultiNewAdapter
import com.base.app.core.widget.city.adapter.CitySearchNewAdapter
import com.base.app.core.widget.city.adapter.IntlMenuNewAdapter
import com.base.app.core.widget.city.adapter.SelectCityAdapter
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.tab.MyTabLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.lihang.ShadowLayout
import com.module.person.melvelin.R
import app.dialog.AlertDialog2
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
 * Null city lists are replaced by empty lists, and their emptiness fixes listType. cityType picks
 * the search endpoint, the search hint, the grid click rules and the history bucket.
 */
class CityPopupPWindow(
    activity: FragmentActivity,
    domesticCities: MutableList<CityMultiEntity>?,//国内数据
    intlCities: MutableList<IntlCityMultiEntity>?,//国际数据
    isIntlData: Boolean,//当前显示的是否为国际数据
    private val cityType: Int
) : BaseDialog(activity, com.lib.app.core.R.style.NotFloatingTheme) {

    /**
     * 列表类型 0国内国际都有  1国内数据 2国际数据
     */
    private val listType = if (domesticCities.isNullOrEmpty()) {
        // An empty domestic list gives type 2 whatever the international list holds, so with both
        // lists empty the picker behaves as international-only.
        2
    } else {
        if (intlCities.isNullOrEmpty()) 1 else 0
    }
    /**
     * && binds tighter than ||, so this reads (listType != 1 && isIntlData) || listType == 2; for
     * example, listType 1 with isIntlData true gives false and the domestic grid is used.
     */
    private var isUseIntl = listType != 1 && isIntlData || listType == 2//是否使用国际数据
    /**
     * Evaluates as (cityType == 2 && isIntlData) || cityType == 11, and it routes both the history
     * bucket in selectCity and the hotel search endpoint.
     */
    private val hotelMode = cityType == 2 && isIntlData || cityType == 11//国际酒店模式
    private var multiSelect = false
    private var selectedCity: CityEntity? = null
    private var multiCitys: List<CityEntity> = ArrayList()
    /**
     * When the caller passes a list, this property holds that same list object, so the in-place
     * inserts and removals done by initData and clearHistory act on the caller's list.
     */
    private var domesticCities = domesticCities ?: ArrayList()
    private var intlCities = intlCities ?: ArrayList()
    private val ivSearch: ImageView by bindView(R.id.iv_search)
    private val etSearch: MyEditView by bindView(R.id.et_search)
    private val ivSearchDelete: ImageView by bindView(R.id.iv_search_delete)
    private val rlSearchView: RelativeLayout by bindView(R.id.rl_search_view)
    private val rvSearchCity: RecyclerView by bindView(R.id.rv_search_city)
    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)
    private val nullView: NullView by bindView(R.id.null_view)
    private val vContainer: View by bindView(R.id.v_container)
    private val llSearchStart: LinearLayout by bindView(com.base.app.core.R.id.ll_search_start)
    private val slSearch: HorizontalScrollView by bindView(R.id.sl_search)
    private val rvMultiCity: RecyclerView by bindView(R.id.rv_multi_city)
    private val tvMultiCityConfirm: TextView by bindView(R.id.tv_multi_city_confirm)
    private val topBarContainer: XmlTitleBar by bindView(R.id.top_bar_container)
    private val tabCity: MyTabLayout by bindView(R.id.tab_city)//国内国际tab
    private val rvDomesticCity: RecyclerView by bindView(R.id.rv_domestic_city)
    private val rvIntlMenu: RecyclerView by bindView(R.id.rv_intl_menu)
    private val rvIntlCity: RecyclerView by bindView(R.id.rv_intl_city)
    private val flToTop: ShadowLayout by bindView(R.id.fl_to_top)

    /**
     * First access, from applyMultiCitys, attaches the adapter to rvMultiCity as a horizontal
     * strip, so it must not happen before the layout is set. Tapping a chip removes every selected
     * city with that code through filterMultiCities.
     */
    private val selectCityAdapter: SelectCityAdapter by lazy {
        SelectCityAdapter(ArrayList()).also {
            it.setOnItemClickListener { _, _, position ->
                //点击已选城市，过滤多选数据
                filterMultiCities(it.getItem(position))
            }
            val linearLayoutManager = LinearLayoutManager(this.getActivity())
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rvMultiCity.layoutManager = linearLayoutManager
            rvMultiCity.setHasFixedSize(true)
            rvMultiCity.isNestedScrollingEnabled = false
            rvMultiCity.adapter = it
        }
    }

    /**
     * Set by buildCityGroups to the index of the first "A" header. If no such header exists it
     * keeps its previous value, starting at 0, so the to-top button shows for any scroll position.
     */
    private var alphaSectionIndex = 0//"A"类型数据开始对应的位置
    private var selectListener: CitySelectListener? = null
    private var multiSelectListener: CityMultiSelectListener? = null
    private var filterListener: CityFilterListener? = null
    /**
     * One shared row of type 5 that is reused on every rebuild. applyLocationCity fills its
     * cityItem, and buildHistoryList compares its display name to drop the located city from the
     * history rows.
     */
    private val locationEntity: CityMultiEntity by lazy { CityMultiEntity(5) }

    /*--------------------国内---------------------*/
    private val domesticCityAdapter: CityMultiNewAdapter by lazy {
        // Click order matters: a type 4 tag first scrolls to its header, then a type 5 row without
        // a city requests location, and a history header asks to clear history. Finally any row
        // carrying a city is selected and the dialog closes.
        CityMultiNewAdapter(this.getActivity(), cityType, ArrayList()).also {
            it.setOnItemClickListener { _, _, position ->
                val multiEntity = it.getItem(position) ?: return@setOnItemClickListener
                //点击tag。跳转对应的item
                if (multiEntity.itemType == 4) {
                    run {
                        // The run block with return@run stops at the first header whose tagTitle
                        // matches the tapped tag. scrollToPositionWithOffset(index, 0) then pins
                        // that header to the top, and the to-top button is refreshed for the new
                        // position.
                        it.data.forEachIndexed { index, cityMultiEntity ->
                            if (cityMultiEntity.itemType == 1 && StringUtils.equalsNullSafe(cityMultiEntity.tagTitle, multiEntity.tagTitle)) {
                                rvDomesticCity.scrollToPosition(index)
                                updateFloatingButton(index)
                                (rvDomesticCity.layoutManager as GridLayoutManager?)?.scrollToPositionWithOffset(index, 0)
                                return@run
                            }
                        }
                    }
                }
                // A location row that already holds a city skips this branch and is selected
                // below. An empty one relocates with isAuto false, so a denied permission shows a
                // toast.
                if (multiEntity.itemType == 5 && multiEntity.cityItem == null) {
                    //点击我的位置,加载定位
                    startLocationCity(false, it.data)//重新定位
                } else if (multiEntity.itemType == 1 && multiEntity.isHistory) {
                    //点击历史
                    showClearHistoryDialog()
                }
                //点击城市
                multiEntity.cityItem?.let { city -> selectCity(true, city) }
            }
            // 8 spans per row: types 1 and 8 fill a row, type 6 takes half (2 per row), types 5
            // and 7 take a quarter (4 per row), and all other types take one span (8 per row). For
            // example, the location row and three history rows of type 7 share one row.
            val gridLayoutManager = GridLayoutManager(this.getActivity(), 8)
            rvDomesticCity.layoutManager = gridLayoutManager
            rvDomesticCity.adapter = it
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    when (it.getItemViewType(position)) {
                        1 -> {
                            return 8
                        }

                        6 -> {
                            return 4
                        }

                        5, 7 -> {
                            return 2
                        }

                        8 -> {
                            return 8
                        }

                        else -> {
                            return 1
                        }
                    }
                }
            }
        }
    }

    /*--------------------国际---------------------*/
    private val intlMenuAdapter: IntlMenuNewAdapter by lazy {
        // Only the tapped group keeps isSelect true, and the other groups are cleared.
        // updateIntlSelection then shows the cities of the first selected group, which is the
        // tapped one.
        IntlMenuNewAdapter(ArrayList()).also {
            it.setOnItemClickListener { _, _, position ->
                //点击左侧标题
                val items = it.data
                items.forEachIndexed { index, cityGroupEntity ->
                    cityGroupEntity.isSelect = index == position
                }
                it.notifyDataSetChanged()
                //对应类型显示的数据
                updateIntlSelection(items)
            }
            rvIntlMenu.layoutManager = LinearLayoutManager(this.getActivity())
            rvIntlMenu.adapter = it
        }
    }
    private val intlCityAdapter: CityMultiNewAdapter by lazy {
        CityMultiNewAdapter(this.getActivity(), cityType, ArrayList()).also {
            // A tap on an international history header asks to clear the international history and
            // stops there. Any other row with a city is selected and closes the dialog.
            it.setOnItemClickListener { _, _, position ->
                val multiEntity = it.getItem(position)
                if (multiEntity != null && multiEntity.itemType == 1 && multiEntity.isHistory) {
                    //点击历史
                    showClearHistoryDialog(true)
                    return@setOnItemClickListener
                }
                //点击城市
                multiEntity?.cityItem?.let { city -> selectCity(true, city) }
            }
            // 6 spans per row: types 1 and 8 fill the row, type 6 takes half, and every other type
            // takes 2 spans, giving three cities per row.
            val gridLayoutManager = GridLayoutManager(this.getActivity(), 6)
            rvIntlCity.layoutManager = gridLayoutManager
            rvIntlCity.adapter = it
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    when (it.getItemViewType(position)) {
                        1, 8 -> {
                            return 6
                        }

                        6 -> {
                            return 3
                        }

                        else -> {
                            return 2
                        }
                    }
                }
            }
        }
    }

    /*-----------------------搜索--------------------------*/
    private val searchAdapter: CitySearchNewAdapter by lazy {
        CitySearchNewAdapter(this.getActivity(), cityType, true).also {
            // Rows with a filterSearchItem take priority. Plain city rows are selected only when
            // their selectType is 0, and other rows do nothing.
            it.setOnItemClickListener { _, _, position ->
                val multiEntity = it.getItem(position)
                if (multiEntity?.filterSearchItem != null) {
                    //有过滤回调且不是类型11时，只回调过滤数据，不关闭
                    if (filterListener != null && multiEntity.filterSearchItem?.type != 11) {
                        // With a filter listener and a type other than 11, the city still goes
                        // through selectCity, so it is added to history or to the chips. The
                        // dialog stays open while the filter listener receives the raw item.
                        selectCity(false, CityEntity(multiEntity.filterSearchItem))
                        filterListener?.onFilterSelected(this, multiEntity.filterSearchItem)
                        return@setOnItemClickListener
                    }
                    selectCity(true, CityEntity(multiEntity.filterSearchItem))
                    return@setOnItemClickListener
                }
                //点击城市
                if (multiEntity?.cityItem != null && multiEntity.selectType == 0) {
                    selectCity(true, multiEntity.cityItem)
                }
            }
            rvSearchCity.layoutManager = LinearLayoutManager(this.getActivity())
            rvSearchCity.adapter = it
        }
    }

    /**
     * 选择城市
     */
    private fun selectCity(isFinish: Boolean, item: CityEntity?) {
        // Hides the keyboard even when the item is null, so a tap on an empty row still closes the
        // input.
        hideInput()
        if (item == null) return
        if (multiSelect) {
            //多选模式
            addMultiCitys(item)
        } else {
            // Chooses the history bucket through the same boolean that buildHistoryList passes as
            // isInternational. It is true for items with nationType 2 or whenever hotelMode is on.
            val isHotelHistory = item.nationType == 2 || hotelMode
            //单选模式更新历史
            val historyList = TravelUtils.getHistoryList(cityType, isHotelHistory).apply {
                // Putting the new city at index 0 makes it the first occurrence, so the dedup
                // below keeps it and drops its older copy.
                add(0, item) // 在最前面添加元素
            }
            // 过滤掉含有重复编码的城市实体，确保列表中的城市编码唯一
            val seenCodes = HashSet<String>()
            val filteredHistoryList = ArrayList<CityEntity>()
            for (city in historyList) {
                // The key joins the code and the airport flag, so the same code can appear once as
                // an airport and once as a city. For example, picking X with stored history [Y, X]
                // gives [X, Y, X], which is kept as [X, Y].
                if (seenCodes.add(city.code + city.isAirport)) {
                    filteredHistoryList.add(city)
                }
            }
            // Keeps at most the six newest distinct entries before saving.
            val saveList = filteredHistoryList.take(6).toMutableList()
            TravelUtils.saveHistoryCitys(cityType, saveList, isHotelHistory) // 保存最新的列表（最多包含6个城市实体）
            //点击回调
            selectListener?.onCitySelected(item)
            //关闭
            if (isFinish) {
                dismiss()
            }
        }
    }

    /**
     * 选中城市
     */
    fun setSelectedCity(selectCity: CityEntity?): CityPopupPWindow {
        // Only stored here. buildCityGroups and updateIntlSelection pass it to the adapters when
        // they rebuild, so it must be set before the data is shown.
        selectedCity = selectCity
        return this
    }

    /**
     * 根据左侧选中的菜单更新国际城市
     */
    fun updateIntlSelection(items: List<IntlCityMultiEntity>?) {
        // Null input, empty input or no selected group yields an empty list, which clears the
        // international grid. Otherwise only the first selected group's cities are shown.
        val cityLists = ArrayList<CityMultiEntity>()
        if (items != null && items.size > 0)
            for (i in items) {
                if (i.isSelect) {
                    cityLists.addAll(i.cityList)
                    break
                }
            }

        intlCityAdapter.setSelectCity(selectedCity)
        intlCityAdapter.setNewData(cityLists)
    }

    /*--------------------国内结束---------------------*/
    /*--------------------------公共--------------------*/

    /**
     * 更新回到顶部按钮
     */
    private fun updateFloatingButton(firstPosition: Int) {
        // Shown only on the domestic tab for a real position, once the first visible row reaches
        // the "A" section. For example, with "A" at index 12, position 15 shows the button and
        // position 3 hides it. -1 always hides it.
        if (!isUseIntl && firstPosition != -1) {
            flToTop.visibility = if (firstPosition >= alphaSectionIndex) View.VISIBLE else View.GONE
        } else {
            flToTop.visibility = View.GONE
        }
    }

    private fun hideSearchLoading() {
        llDialog.visibility = View.GONE
    }

    private fun showEmptySearch() {
        // Passing an empty list lets updateSearchResult recompute the overlay and empty-view
        // visibility from the current text.
        hideSearchLoading()
        rlSearchView.visibility = View.GONE
        updateSearchResult(ArrayList())
    }

    /**
     * 收起键盘并让输入框失去焦点
     */
    private fun clearSearchFocus() {
        // Focus is moved to vContainer, which makes it focusable so it can take the focus away
        // from the edit text.
        hideInput()
        vContainer.visibility = View.VISIBLE
        vContainer.isFocusable = true // 禁用输入框获取焦点
        vContainer.isFocusableInTouchMode = true // 禁用输入框在触摸模式下获取焦点
        vContainer.requestFocus()
    }

    /**
     * Builds the rows that are prepended to a list. For domestic data outside cityType 11 it adds
     * a header and the location row, and then the stored cities become type 7 rows unless they
     * match the located name. For example, three stored cities with one equal to the location give
     * a header, the location row and two city rows.
     */
    private fun buildHistoryList(isInternational: Boolean = false): List<CityMultiEntity> {
        val historyList = TravelUtils.getHistoryList(cityType, isInternational)
        val multiList = ArrayList<CityMultiEntity>()
        if (!isInternational && cityType != 11) {
            //国内
            //【第1个tab】历史/定位
            CityMultiEntity(1, getString(com.base.app.core.R.string.HistoryOrLocation))
                .apply {
                    // The header counts as history only when stored cities exist, which is what
                    // makes a tap on it open the clear-history prompt.
                    this.isHistory = historyList.size > 0
                }
                .let { multiList.add(it) }
            //【第1个tab】定位数据
            locationEntity!!.let {
                // The location row is flagged as history so that clearHistory removes it with the
                // other history rows. buildHistoryList then adds it back once.
                it.isHistory = true
                multiList.add(it)
            }
        }
        //【第1个tab】历史
        val distinctHistoryList = historyList.filter { city ->
            !StringUtils.equalsNullSafe(city.displayName, locationEntity.displayCityName)
        }.toMutableList()
        if (distinctHistoryList.isNotEmpty()) {
            // Only the international or cityType 11 lists get a "recent searches" header, and only
            // when history rows remain after filtering.
            if (isInternational || cityType == 11) {
                //国际热门城市/历史
                CityMultiEntity(1, getString(com.base.app.core.R.string.RecentSearches))
                    .apply {
                        this.isHistory = true
                    }
                    .let { multiList.add(it) }
            }
            distinctHistoryList.forEach { item ->
                CityMultiEntity(7, "", item)
                    .apply {
                        this.isHistory = true
                    }
                    .let { multiList.add(it) }
            }
        }
        return multiList
    }

    /**
     * 添加多选城市
     */
    private fun addMultiCitys(item: CityEntity) {
        // Duplicates are detected by code alone, so an airport and a city sharing a code count as
        // the same. A duplicate shows a toast and changes nothing.
        if (multiSelect) {
            //多选模式
            //添加到多选
            multiCitys.forEach { i ->
                if (StringUtils.equalsNullSafe(i.code, item.code)) {
                    ToastUtils.showResource(com.base.app.core.R.string.TheCityHasBeenSelected)
                    return
                }
            }
            val list = ArrayList<CityEntity>()
            list.addAll(multiCitys)
            list.add(item)
            // A fresh list is built and handed over, so the chip adapter and multiCitys never
            // share the previous list object.
            applyMultiCitys(list)
            launch {
                // Waits 100 ms before scrolling the search strip to its right end so the newest
                // chip is in view.
                delay(100)
                slSearch?.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
            }
        }
    }

    fun show(title: String?) {
        // The title bar is read from this layout right after it is set, so this overload is the
        // entry point that carries a title.
        setContentView(R.layout.p_dialog_city_choose_new)
        topBarContainer.setTitle(title ?: "")
        show()
    }

    override fun setHeight(): Int {
        return fullHeight(0.95)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        // Everything data-dependent starts hidden. showTabContent, the search flow and the scroll
        // listener reveal only what applies.
        rvDomesticCity.visibility = View.GONE
        rvIntlMenu.visibility = View.GONE
        rvIntlCity.visibility = View.GONE
        rlSearchView.visibility = View.GONE
        nullView.visibility = View.GONE
        hideSearchLoading()
        flToTop.visibility = View.GONE
    }

    override fun initEvent() {
        //顶部
        topBarContainer.setRightClickListener {
            dismiss()
        }
        topBarContainer.setOnClickListener {
            clearSearchFocus()
        }
        vContainer.visibility = View.VISIBLE
        // Returning false leaves the touch unconsumed, so the touch still reaches the usual
        // handling after focus is cleared.
        vContainer.setOnTouchListener { _, _ ->
            clearSearchFocus()
            false
        }
        //回到顶部按钮
        flToTop.setOnClickListener { rvDomesticCity.scrollToPosition(0) }
        //多选
        tvMultiCityConfirm.setOnClickListener {
            // Debounced so that a double tap does not report the selection twice. The listener
            // receives the current multiCitys before the dialog closes.
            ClickDebouncer.checkRapidClick {
                multiSelectListener?.onSelectCity(multiCitys)
                dismiss()
            }
        }
        //滚动
        rvDomesticCity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Stays -1 when the manager is not a GridLayoutManager, which hides the button.
                var index = -1
                if (recyclerView.layoutManager is GridLayoutManager) {
                    val linearLayoutManager = (recyclerView.layoutManager as GridLayoutManager?)
                    index = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
                }
                updateFloatingButton(index)
            }
        })
        //国际数据
        tabCity.setTabSelected { tab ->
            isUseIntl = tab.position == 1
            // Tab position 1 is international. The button is hidden before the content switches.
            updateFloatingButton(-1)//立即隐藏
            showTabContent(isUseIntl)
        }
        //搜索
        if (cityType == 2 || cityType == 11) {
            etSearch.hint = ResourceHelper.getAppString(com.base.app.core.R.string.PleaseEnterTheHotelCity)
        } else {
            etSearch.hint = ResourceHelper.formatResWithRes(com.base.app.core.R.string.Search_1_x, com.base.app.core.R.string.City)
        }
        llSearchStart.setOnClickListener {
            LogUtils.logInfo("获取焦点")
            etSearch.showInput()
        }
        // Empty text clears the results. cityType 1 runs the flight city search, 2 and 11 run the
        // hotel search, and any other type shows an empty result list without a request.
        etSearch.bindClearButton({ s ->
            if (StringUtils.isEmpty(s)) {
                showEmptySearch()
                return@bindClearButton
            }
            when (cityType) {
                1 -> searchFlightCityWeb(s)//机票
                2 -> searchHotelCityWeb(s)
                11 -> searchHotelCityWeb(s)//酒店
                else -> {
                    hideSearchLoading()
                    updateSearchResult(ArrayList())
                }
            }
        }, false, ivSearchDelete) {
            clearSearchFocus()
        }
    }

    override fun initData() {
        //tab
        tabCity.visibility = if (listType == 0) View.VISIBLE else View.GONE
        //多选
        applyMultiCitys(multiCitys)
        //有多选数据时候，滚到最右边
        if (multiCitys.isNotEmpty()) {
            launch {
                delay(100)
                slSearch?.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
            }
        }
        //国内数据
        if (listType != 2) {
            // History rows are inserted at the head of the domestic list in place, which is where
            // clearHistory later finds them by their isHistory flag.
            domesticCities.addAll(0, buildHistoryList())
        }
        //国际数据
        if (listType != 1) {
            // International history goes into every hot-and-history group, and those groups become
            // selected. Without such a group, a new history group is put first when history
            // exists, and otherwise the first group is selected. For example, with no hot group
            // and no history, the first group is selected.
            val historyList = buildHistoryList(true)
            var isSelect = false
            intlCities.forEach { it ->
                if (it.isHotAndHistory) {
                    it.cityList.addAll(0, historyList)
                    it.isSelect = true
                    isSelect = true
                } else {
                    it.isSelect = false
                }
            }
            if (!isSelect && historyList.isNotEmpty()) {
                //没有M热门，则添加M历史记录
                IntlCityMultiEntity(ResourceHelper.getAppString(com.base.app.core.R.string.HistoryOrHot), true, historyList).apply {
                    this.isSelect = true
                    intlCities.add(0, this)
                }
            } else if (!isSelect && intlCities.isNotEmpty()) {
                intlCities[0].isSelect = true
            }
        }
        if (cityType == 17) {
            tabCity.setTabText(1, ResourceHelper.getAppString(com.base.app.core.R.string.Intl_1))
        }
        //使用国际数据时选中国际tab
        if (isUseIntl && tabCity.tabCount > 1) {
            tabCity.getTabAt(1)?.select()
        } else {
            showTabContent(isUseIntl)
        }
    }

    /**
     * 显示需要展示的视图
     */
    private fun showTabContent(isIntl: Boolean) {
        // listType 1 forces isUseIntl to false, while the visibility below follows the isIntl
        // argument.
        isUseIntl = listType != 1 && isIntl
        rvDomesticCity.visibility = if (isIntl) View.GONE else View.VISIBLE
        rvIntlMenu.visibility = if (isIntl) View.VISIBLE else View.GONE
        rvIntlCity.visibility = if (isIntl) View.VISIBLE else View.GONE
        if (!isIntl) {
            // Each time the domestic tab is shown, its grid is rebuilt and an automatic location
            // request follows.
            buildCityGroups(domesticCities)
        }
        if (isIntl) {
            updateSearchList(intlCities)
        }
        if (!isIntl) {
            //定位
            startLocationCity(true, domesticCities)
        }
    }

    /**
     * 设置国内城市列表
     */
    private fun buildCityGroups(builtGroups: List<CityMultiEntity>?) {
        // The return inside forEachIndexed leaves the whole method at the first "A" header, so
        // later headers are never checked.
        domesticCityAdapter.setSelectCity(selectedCity)
        domesticCityAdapter.setNewData(builtGroups?.toMutableList())
        //记录"A"开始的位置
        builtGroups?.forEachIndexed { index, builtGroupsItem ->
            if (builtGroupsItem.itemType == 1 && StringUtils.equalsNullSafe(builtGroupsItem.tagTitle, "A")) {
                alphaSectionIndex = index
                return
            }
        }
    }

    /**
     * 更新当前定位的数据
     */
    private fun applyLocationCity(mapAddressInfo: MapAddressInfo) {
        // Finds the first non-airport domestic row whose city matches the located city and puts
        // that city into the location row. It then drops one history row with the same code so the
        // city does not appear twice, and rebuilds the grid. When nothing matches, the list is
        // left unchanged.
        val domesticDataList = domesticCityAdapter.data
        domesticDataList.forEach { domesticData ->
            //国内数据，且定位的城市一致
            val domesticCity = domesticData.cityItem
            if (mapAddressInfo.isSameCity(domesticCity?.cityName) && domesticCity != null && !domesticCity.isAirport) {
                //将定位更改为对应的数据
                locationEntity.cityItem = domesticCity
                LogUtils.logInfo("locationCityMulti==" + locationEntity.displayCityName)
                //如果存在历史数据，则将历史的删除
                run {
                    domesticDataList.forEach { data ->
                        if (data.itemType == 5 || !data.isHistory) {
                            return@forEach
                        }
                        val city = data.cityItem
                        if (city != null && !city.isAirport && StringUtils.equalsNullSafe(data.code, domesticCity.code)) {
                            domesticDataList.remove(data)
                            // Iteration stops right after the removal, and the outer loop is also
                            // left by the return below, so the changed list is not traversed
                            // further.
                            return@run
                        }
                    }
                }
                buildCityGroups(domesticDataList)
                return
            }
        }
    }
    /**
     * 搜索城市 国内国际
     */
    private fun searchFlightCityWeb(filterStr: String) {
        showSearchLoading()
        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>().apply {
                    // Sends CountryType 1 only when the picker holds domestic data alone, and 0
                    // otherwise. The response is turned into search rows by
                    // CityDataParser.parseCityTree.
                    this["CountryType"] = if (listType == 1) 1 else 0
                    this["KeyWord"] = filterStr
                }
                val service = ApiServices.instance.cityService
                service.searchAirportCity(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess { data ->
                hideSearchLoading()
                updateSearchResult(CityDataParser.parseCityTree(data.resultData))
            }
            onFailed { e, _ ->
                hideSearchLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 搜索更新 国内国际
     */
    private fun updateSearchResult(arrayList: List<CitySearchEntity>) {
        // The overlay follows the untrimmed text, while the empty view needs non-blank text. For
        // example, text "  " with no results shows the overlay but keeps the empty view hidden.
        rlSearchView.visibility = if (StringUtils.isNotEmpty(etSearch.text.toString())) View.VISIBLE else View.GONE
        searchAdapter.updateData(etSearch.text.toString(), arrayList.toMutableList())
        nullView.visibility = if (arrayList.size == 0 && StringUtils.isNotEmpty(etSearch.text.toString().trim())) {
            View.VISIBLE
        } else {
            View.GONE
        }
        nullView.updateState()
    }

    /**
     * 搜索酒店城市 国内国际
     */
    private fun searchHotelCityWeb(filterStr: String) {
        showSearchLoading()
        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>().apply {
                    this["KeyWord"] = filterStr
                    this["SearchType"] = 0
                    this["MapSource"] = SettingsStore.getMapSource()
                }
                // hotelMode already includes cityType 11. Both branches send the same body and
                // differ only in the hotel service method called.
                if (hotelMode || cityType == 11) {
                    val service = ApiServices.instance.hotelService
                    service.getIntlHotelSearchEngine(TravelUtils.mapToJsonRequestBody(map))
                } else {
                    val service = ApiServices.instance.hotelService
                    service.getHotelSearchEngine(TravelUtils.mapToJsonRequestBody(map))
                }
            }
            onSuccess { data ->
                hideSearchLoading()
                val result = data.resultData
                val list = ArrayList<CitySearchEntity>()
                val hotelSearchList = result?.hotelSearchList ?: ArrayList()
                if (hotelSearchList.isNotEmpty()) {
                    for (city in hotelSearchList) {
                        // Entries missing either a cityId or a cityName are dropped before
                        // display.
                        if (StringUtils.isNotEmpty(city.cityId) && StringUtils.isNotEmpty(city.cityName)) {
                            list.add(CitySearchEntity(city))
                        }
                    }
                }
                updateSearchResult(list)
            }
            onFailed { e, _ ->
                hideSearchLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    private fun showSearchLoading() {
        llDialog.visibility = View.VISIBLE
    }

    /**
     * 更新国际菜单数据
     */
    private fun updateSearchList(intlCities: List<IntlCityMultiEntity>?) {
        // Fills the international menu and then shows the cities of its selected group.
        intlMenuAdapter.setNewData(intlCities?.toMutableList())
        //更新右侧当前选中的城市
        updateIntlSelection(intlCities)
    }

    /**
     * 多选城市过滤
     */
    private fun filterMultiCities(city: CityEntity?) {
        val newList = ArrayList<CityEntity>()
        // Keeps every city whose code differs from the tapped one. A null or empty code removes
        // the cities whose code is also empty.
        multiCitys?.forEach {
            if (!StringUtils.isEqualOrBothEmpty(it.code, city?.code)) {
                newList.add(it)
            }
        }
        applyMultiCitys(newList)
    }

    /**
     * 请求定位
     */
    private fun startLocationCity(isAuto: Boolean, domesticDataList: List<CityMultiEntity>?) {
        //显示提示弹窗
        val fragmentActivity = getFragmentActivity() ?: return
        // The explanation dialog appears only when rows exist, the stored LOCATION_PERMISSION flag
        // is still true, and the permission is missing. Automatic requests wait 200 ms first.
        // After permission is refused with an explanation prompt, the flag becomes false and the
        // dialog no longer appears.
        val topDialog = TopTitleDialog(getActivity(), com.base.app.core.R.string.LocationContent)
            .setTitleRes(com.base.app.core.R.string.LocationTitle)
        if (!domesticDataList.isNullOrEmpty() && SettingsStore.get("LOCATION_PERMISSION", true) && AndroidUtils.lacksPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            launch {
                if (isAuto) {
                    delay(200)
                }
                topDialog.build()
            }
        }
        //系统权限框
        //添加定位数据
        if (domesticDataList == null || domesticDataList.isEmpty()) return//数据不存在
        // Permission is requested on every call that has rows. The result closes the explanation
        // dialog. A grant starts the locator, whose result goes to applyLocationCity, and a
        // refusal shows a toast only for a request started by a tap.
        PermissionUtils.forActivity(fragmentActivity)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .onExplainRequestReason { _, _ ->
                //记录定位权限被拒绝
                SettingsStore.put("LOCATION_PERMISSION", false)
            }
            .request { isAllGranted: Boolean, _, _ ->
                topDialog.dismiss()
                if (isAllGranted) {
                    MapLocatorFactory.createLocator(getActivity())
                        .startLocation(cityType, isAuto) {
                            it?.let { applyLocationCity(it) }//对应数据
                        }
                } else {
                    //权限拒绝
                    if (!isAuto) {
                        ToastUtils.showResource(com.base.app.core.R.string.SystemPermissionLocation)
                    }
                }
            }
    }

    /**
     * 清除历史记录确认
     */
    private fun showClearHistoryDialog(isInternational: Boolean = false) {
        // The history is cleared from the left-button callback. isInternational chooses which
        // store and which list are emptied.
        AlertDialog2(getActivity(), com.base.app.core.R.string.ClearHistorySearchRecordConfirmTip)
            .setContent(ResourceHelper.getAppString(com.base.app.core.R.string.ClearHistorySearchRecord))
            .setRightText(com.base.app.core.R.string.Clear)
            .setLeftCallback { clearHistory(isInternational) }
            .build()
    }

    private fun clearHistory(isInternational: Boolean) {
        // International: history rows are removed only from the first hot-and-history group, its
        // empty history is saved, and that group's list is shown. Domestic: every isHistory row is
        // removed, including the header and location rows, then the rebuilt history block is put
        // back and the grid reloaded.
        val removeList = ArrayList<CityMultiEntity>()
        if (isInternational) {
            //国际
            for (i in intlCities) {
                if (i.isHotAndHistory) {
                    val newList = i.cityList ?: ArrayList()
                    for (c in newList) {
                        if (c.isHistory) {
                            removeList.add(c)
                        }
                    }
                    newList.removeAll(removeList)
                    i.cityList = newList
                    TravelUtils.saveHistoryCitys(cityType, ArrayList<CityEntity>(), true)
                    intlCityAdapter.setNewData(newList)
                    return
                }
            }
        } else {
            //国内
            if (domesticCities.isNotEmpty()) {
                for (c in domesticCities) {
                    if (c.isHistory) {
                        removeList.add(c)
                    }
                }
            }
            domesticCities.removeAll(removeList)
            TravelUtils.saveHistoryCitys(cityType, ArrayList<CityEntity>(), false)
            domesticCities.addAll(0, buildHistoryList())
            domesticCityAdapter.setNewData(domesticCities)
        }
    }

    /**
     * 设置多选城市
     */
    fun setMultiCitys(multiCitys: List<CityEntity>?): CityPopupPWindow {
        // Stored as the initial chip selection. initData shows it through applyMultiCitys.
        this.multiCitys = multiCitys ?: ArrayList()
        return this
    }

    /**-----------------------国际------------------------**/
    /*------------------------公共--------------------------*/
    /**
     * 选中或添加之后
     */
    private fun applyMultiCitys(newCitys: List<CityEntity>?) {
        // Chips and the confirm button appear only in multi-select mode with at least one city,
        // and the search icon is hidden then. With multiSelect false the strip stays hidden even
        // when cities are stored.
        multiCitys = newCitys ?: ArrayList()
        ivSearch.visibility = if (multiSelect && multiCitys.size > 0) View.GONE else View.VISIBLE
        rvMultiCity.visibility = if (multiSelect && multiCitys.size > 0) View.VISIBLE else View.GONE
        tvMultiCityConfirm.visibility = if (!multiSelect || multiCitys.size <= 0) View.GONE else View.VISIBLE
        selectCityAdapter.setNewData(multiCitys.toMutableList())
    }

    /**
     * 设置是否多选
     */
    fun setMultiSelect(multiSelect: Boolean, multiSelectListener: CityMultiSelectListener?): CityPopupPWindow {
        // Read when initData applies the initial chips and again on every tap in selectCity, which
        // decides between collecting cities and single selection.
        this.multiSelect = multiSelect
        this.multiSelectListener = multiSelectListener
        return this
    }

    /**
     * 设置城市选中回调
     */
    fun setSelectListener(selectListener: CitySelectListener?): CityPopupPWindow {
        this.selectListener = selectListener
        return this
    }

    /**
     * 选择城市过滤 标准更新
     */
    fun setFilterListener(filterListener: CityFilterListener?): CityPopupPWindow {
        // When set, filter-type search results no longer close the dialog unless their type is 11.
        this.filterListener = filterListener
        return this
    }
    /*------------------------公共--------------------------*/
    /**-----------------------公共----------------------------**/
}
