/*
 * Shows a bottom-anchored, 95%-height dialog for picking a city, either from a domestic grid, from
 * an international region menu with a city grid beside it, or from keyword search results fetched
 * over the network for flight or hotel business. The constructor works out which tabs exist and
 * which one opens first, and the chained setters store the listeners, the preselected city and the
 * multi-select chips. build() sets the layout and shows the dialog, and initData then prepends
 * saved history, fills the visible list and may start location lookup. A single pick saves
 * history, notifies cityPopListener and dismisses, while in multi-select mode each pick becomes a
 * chip until confirm hands the chips to multiPopListener.
 */
package com.module.person.melvelin.widget.city.view

import android.Manifest
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.R as BaseR
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchResult
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.city.adapter.CityMultiNewAdapter
import com.base.app.core.widget.city.adapter.CitySearchNewAdapter
import com.base.app.core.widget.city.adapter.IntlMenuNewAdapter
import com.base.app.core.widget.city.adapter.SelectCityAdapter
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.city.listeners.CityPopListener
import com.base.app.core.widget.city.listeners.HotelSearchListener
import com.base.app.core.widget.city.listeners.MultiCityListener
import com.base.app.core.util.CityHandleUtil
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.tab.MyTabLayout
import com.custom.widget.text.MyEditView
import com.google.gson.JsonArray
import com.lib.app.core.base.widget.BaseDialog
import com.base.app.core.model.entity.map.MapAddressInfo
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertTopDialog
import com.lihang.ShadowLayout
import com.module.person.melvelin.R
import com.module.person.melvelin.api.NetPersonHelper
import com.permissionx.guolindev.PermissionX

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The domestic and international lists decide the tabs: if either is null or empty, that tab is
 * dropped. isIntlInit asks for the international tab first. businessType chooses the search
 * endpoint, the search hint and the bucket that history is saved in.
 */
class CityPopupNewPWindow(activity: FragmentActivity, domesticCityList: MutableList<CityMultiEntity>?,
                                intlCityList: MutableList<IntlCityMultiEntity>?,
                                isIntlInit: Boolean, private val businessType: Int
) : BaseDialog(activity, com.lib.app.core.R.style.NotFloatingTheme) {

    /**
     * 选择城市后回调
     */
    private var cityPopListener: CityPopListener? = null

    /**
     * 选择酒店搜索引擎后回调
     */
    private var hotelSearchListener: HotelSearchListener? = null

    /**
     * When true, a picked city is added as a chip and no history is saved or cityPopListener
     * called. It is set only through setMultiPopListener.
     */
    private var isSupportMultiCity: Boolean = false //是否支持多选
    /**
     * Index of the domestic header row titled "A", used as the threshold in handleToTopView. If no
     * such header is found, it keeps its previous value (0 at start), so any first visible
     * position from 0 up shows the button.
     */
    private var showTopPostion: Int = 0 //展示回到顶部按钮的位置
    /**
     * The chip list. refreshMultiCitys replaces this reference with each new list rather than
     * editing it in place.
     */
    private var multiCitys: MutableList<CityEntity> = mutableListOf()

    /**
     * 已选的多个城市回调
     */
    private var multiPopListener: MultiCityListener? = null

    /**
     * 已选的国内城市数据
     */
    private var originDomesticCityList: MutableList<CityMultiEntity> = mutableListOf() //已选的国内城市数据

    /**
     * 已选的国际城市数据
     */
    private var originIntlCityList: MutableList<IntlCityMultiEntity> = mutableListOf() //已选的国际城市数据

    /**
     * 已选择的城市
     */
    private var selectCity: CityEntity? = null

    /**
     * Tracks which list is shown. It is set in init, by the tab listener and by initCitys, and
     * while true the back-to-top button is always hidden.
     */
    private var isInternational: Boolean = false //是否选择国际城市

    /**
     * 城市Tab配置
     */
    private val tabCityType: Int

    /**
     * True for Hotel business while international, or for IntlHotel. It picks the international
     * hotel search endpoint and the international history bucket when a city is saved.
     */
    private val onlyIntHotel: Boolean

    /**
     * Possible values of tabCityType. Only AllCity makes the tab layout visible.
     */
    interface Tabs {
        companion object {
            const val AllCity = 0
            const val OnlyDomesticCity = 1
            const val OnlyIntlCity = 2
        }
    }

    /**
     * These views come from the layout that build() sets as the content view, so they are used
     * only after build().
     */
    private val ivSearch by bindView<ImageView>(R.id.iv_search)
    private val etSearch by bindView<MyEditView>(R.id.et_search)
    private val ivSearchDelete by bindView<ImageView>(R.id.iv_search_delete)
    private val rlSearchView by bindView<RelativeLayout>(R.id.rl_search_view)
    private val rvSearchCity by bindView<RecyclerView>(R.id.rv_search_city)
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)
    private val nullView by bindView<NullView>(R.id.null_view)
    private val vContainer by bindView<View>(R.id.v_container)
    private val slSearch by bindView<HorizontalScrollView>(R.id.sl_search)
    private val rvMultiCity by bindView<RecyclerView>(R.id.rv_multi_city)
    private val tvMultiCityConfirm by bindView<TextView>(R.id.tv_multi_city_confirm)
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val tabCity by bindView<MyTabLayout>(R.id.tab_city)
    private val rvDomesticCity by bindView<RecyclerView>(R.id.rv_domestic_city)
    private val rvIntlMenu by bindView<RecyclerView>(R.id.rv_intl_menu)
    private val rvIntlCity by bindView<RecyclerView>(R.id.rv_intl_city)
    private val flToTop by bindView<ShadowLayout>(R.id.fl_to_top)

    /**
     * On first access it attaches itself to rvMultiCity as a horizontal list. Tapping a chip
     * removes every chip with that city's code.
     */
    private val selectCityAdapter: SelectCityAdapter by lazy {
        SelectCityAdapter(mutableListOf())
                .apply {
                    setOnItemClickListener { adapter, _, position -> removeMultiCitys(getItem(position)) }
                }
                .also {
                    rvMultiCity.apply {
                        layoutManager = LinearLayoutManager(activity)
                                .apply {
                                    orientation = LinearLayoutManager.HORIZONTAL
                                }
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = false
                        adapter = it
                    }
                }
    }

    /**
     * 定位城市
     */
    private val locationCityMulti: CityMultiEntity by lazy {
        // A single shared location row (item type 5). refreshLocationData fills its cityItem, and
        // the same instance is put into the domestic history block each time buildHistoryCitys
        // builds it.
        CityMultiEntity(5)
    }

    /**
     * 国内城市适配器
     */
    internal val domesticCityAdapter: CityMultiNewAdapter by lazy {
        // Adapter for the domestic grid, which holds history, location, index and header rows as
        // well as cities. It is built and attached to rvDomesticCity on first access.
        CityMultiNewAdapter(activity, businessType, mutableListOf())
                .apply {
                    // Type 4 jumps to the matching header, type 5 with no city starts a manual
                    // location request, and a type 1 history header opens the clear dialog. After
                    // that, any row that carries a cityItem is selected and the dialog is
                    // dismissed.
                    setOnItemClickListener { _, view, position ->
                        val  cityMulti = getItem(position)
                        if (cityMulti==null)return@setOnItemClickListener
                        when (cityMulti.itemType) {
                            4 -> {
                                // Looks for the type 1 header whose tagTitle equals the tapped
                                // index entry. For example, tapping "B" finds the "B" header at
                                // index 40, moves the list there and refreshes the back-to-top
                                // button for position 40.
                                for ((index, it) in data.withIndex()) {
                                    if (it.itemType == 1 && StrUtil.equals(it.tagTitle, cityMulti.tagTitle)) {
                                        rvDomesticCity.scrollToPosition(index)
                                        handleToTopView(index)
                                        (rvDomesticCity.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(index, 0)
                                        break
                                    }
                                }
                            }
                            5 -> {
                                //自己手动加载定位城市
                                if (cityMulti.cityItem == null) {
                                    startLocationCity(false, data)
                                }
                            }
                            1 -> {
                                if (cityMulti.isHistory) {
                                    clearHistory()
                                }
                            }
                        }
                        // Placed after the when, so a location row that already has a city is also
                        // selected.
                        cityMulti.cityItem?.also { onSelectCityDismiss(true, it) }
                    }
                }
                .also {
                    // An 8-column grid. Types 5 and 7 take 2 spans (four per row), type 6 takes 4
                    // (two per row), types 1 and 8 fill the whole row, and every other type takes
                    // 1 (eight per row).
                    val layoutManager = GridLayoutManager(activity, 8)
                    rvDomesticCity.apply {
                        setLayoutManager(layoutManager)
                        adapter = it
                    }

                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            when (it.getItemViewType(position)) {
                                5, 7 -> return 2
                                6 -> return 4
                                1, 8 -> return 8
                                else -> return 1
                            }
                        }
                    }
                }
    }

    /**
     * 国际城市父级适配器
     */
    private val intlMenuAdapter: IntlMenuNewAdapter by lazy {
        // Region menu for the international tab. A tap marks only the tapped entry as selected,
        // redraws the menu and refills the city grid from that entry's list.
        IntlMenuNewAdapter(mutableListOf<IntlCityMultiEntity>())
                .apply {
                    setOnItemClickListener { _, _, position ->
                        val datas = data
                        //更新点击状态
                        if (datas.size > 0) {
                            datas
                                    .indices
                                    .forEach { datas[it].isSelect = it == position }
                        }
                        notifyDataSetChanged()

                        refreshIntlCityData(datas)
                    }
                }
                .also {
                    rvIntlMenu.apply {
                        layoutManager = LinearLayoutManager(activity)
                        adapter = it
                    }
                }
    }

    /**
     * 国际城市适配器
     */
    internal val intlCityAdapter: CityMultiNewAdapter by lazy {
        // Adapter for the international grid. A history header opens the clear dialog for
        // international history; any other row with a city is selected and the dialog is
        // dismissed.
        CityMultiNewAdapter(activity, businessType, mutableListOf())
                .apply {
                    setOnItemClickListener { adapter, view, position ->
                        val cityMulti = getItem(position)

                        if (cityMulti != null && cityMulti.itemType == 1 && cityMulti.isHistory) {
                            clearHistory(true)
                        } else {
                            cityMulti?.cityItem?.also { onSelectCityDismiss(true, it) }
                        }
                    }
                }
                .also {
                    // A 6-column grid. Types 1 and 8 fill the row, type 6 takes half, and every
                    // other type takes 2 spans, so three fit in a row.
                    val layoutManager = GridLayoutManager(activity, 6)
                    rvIntlCity.apply {
                        setLayoutManager(layoutManager)
                        adapter = it
                    }

                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            when (it.getItemViewType(position)) {
                                1, 8 -> return 6
                                6 -> return 3
                                else -> return 2
                            }
                        }
                    }
                }
    }

    /**
     * 搜索适配器
     */
    private val citySearchAdapter: CitySearchNewAdapter by lazy {
        // Search results. A result with a filterSearchItem came from hotel search: if
        // hotelSearchListener is set and the type is not 11, the selection is saved without
        // dismissing and the item goes to the listener; otherwise it is selected and the dialog is
        // dismissed. A plain city result is selected only when selectType is 0.
        CitySearchNewAdapter(activity, businessType, data = ArrayList())
                .apply {
                    setOnItemClickListener { adapter, view, position ->
                        val item = getItem(position)
                        if (item != null && item.filterSearchItem != null) {
                            if (hotelSearchListener != null && item.filterSearchItem?.type != 11) {
                                onSelectCityDismiss(false, CityEntity(item.filterSearchItem))
                                hotelSearchListener?.onSelectCity(this@CityPopupNewPWindow, item.filterSearchItem)
                            } else {
                                onSelectCityDismiss(true, CityEntity(item.filterSearchItem))
                            }
                        } else {
                            val cityInfo = if (item != null) item.cityItem else null
                            if (cityInfo != null && item?.selectType == 0)
                                onSelectCityDismiss(true, cityInfo)
                        }
                    }
                }
                .also {
                    rvSearchCity.apply {
                        layoutManager = LinearLayoutManager(activity);
                        adapter = it
                    }
                }
    }

    /**
     * An empty domestic list gives OnlyIntlCity even when the international list is also empty.
     * Otherwise an empty international list gives OnlyDomesticCity; for example, 3 domestic cities
     * with a null international list is OnlyDomesticCity.
     */
    init {
        //自动判断tab的类型
        tabCityType = if (domesticCityList == null || domesticCityList.size == 0) {
            CityPopupNewPWindow.Tabs.OnlyIntlCity
        } else if (intlCityList == null || intlCityList.size == 0) CityPopupNewPWindow.Tabs.OnlyDomesticCity else CityPopupNewPWindow.Tabs.AllCity

        // Opens international only if an international tab exists and isIntlInit is set, or if
        // international is the only tab. For example, OnlyDomesticCity with isIntlInit true gives
        // false.
        isInternational = tabCityType != CityPopupNewPWindow.Tabs.OnlyDomesticCity && isIntlInit || tabCityType == CityPopupNewPWindow.Tabs.OnlyIntlCity

        // Groups as (Hotel and isInternational) or IntlHotel.
        this.onlyIntHotel = businessType == BusinessOptions.Hotel && isInternational || businessType == BusinessOptions.IntlHotel
        // The caller's lists are kept as the same objects, so the history rows added later and the
        // rows removed by clearHistory change the caller's lists too.
        originDomesticCityList = domesticCityList ?: mutableListOf()
        originIntlCityList = intlCityList ?: mutableListOf()
    }

    /**
     * 设置已选中城市
     *
     * @param multiCitys 已选中城市
     * @return
     */
    fun setMultiCitys(multiCitys: MutableList<CityEntity>?): CityPopupNewPWindow {
        // Read when initData calls refreshMultiCitys. Null becomes an empty list.
        this.multiCitys = multiCitys ?: mutableListOf()
        return this
    }

    /**
     * 设置单选城市回调
     *
     * @param cityPopListener 城市回调
     * @return
     */
    fun setCityPopListener(cityPopListener: CityPopListener?): CityPopupNewPWindow {
        this.cityPopListener = cityPopListener
        return this
    }

    /**
     * 设置多选城市回调
     *
     * @param multiPopListener 多个城市回调
     * @return
     */
    fun setMultiPopListener(isSupportMultiCity: Boolean, multiPopListener: MultiCityListener?): CityPopupNewPWindow {
        // Also switches onSelectCityDismiss between adding chips and picking a single city.
        this.isSupportMultiCity = isSupportMultiCity
        this.multiPopListener = multiPopListener
        return this
    }

    /**
     * When set, hotel search results other than type 11 are passed here and the dialog stays open.
     */
    fun setHotelSearchListener(hotelSearchListener: HotelSearchListener?): CityPopupNewPWindow {
        this.hotelSearchListener = hotelSearchListener
        return this
    }

    /**
     * Passed to both city adapters through setSelectCity each time a list is refreshed.
     */
    fun setSelectCity(selectCity: CityEntity?): CityPopupNewPWindow {
        this.selectCity = selectCity
        return this
    }

    /**
     * 展示城市选择框
     *
     * @param title 标题
     */
    fun build(title: String?) {
        // Sets the content view before anything reads the bound views. A null title is shown as an
        // empty string.
        setContentView(R.layout.p_dialog_city_choose_new)
        topBar.setTitle(title ?: "")
        show()
    }

    /**
     * Asks for confirmation first; the lists change only inside the confirm listener.
     */
    private fun clearHistory(isIntl: Boolean = false) {
        val builder = HsAlertDialog(getActivity(), BaseR.string.ClearHistorySearchRecordConfirmTip)
                .setTitle(ResUtils.getStr(BaseR.string.ClearHistorySearchRecord))
                .setRightId(BaseR.string.Clear)
                .setListener {
                    val removeCitys: MutableList<CityMultiEntity> = mutableListOf()
                    // International case: finds the hot/history menu entry (and stops if there is
                    // none), drops its history rows, saves an empty international history and
                    // shows that entry's remaining cities in the grid.
                    if (isIntl) {
                        val internationalHistoryHotList = originIntlCityList
                                .firstOrNull { it.isHotAndHistory } ?: return@setListener
                        // A null list becomes an empty one and is written back with setCityList.
                        val cityList = internationalHistoryHotList.getCityList() ?: mutableListOf()
                        for (info in cityList) {
                            if (info.isHistory) {
                                removeCitys.add(info)
                            }
                        }

                        cityList.removeAll(removeCitys)
                        internationalHistoryHotList.setCityList(cityList)

                        HsUtil.setHistoryCitys(businessType, mutableListOf(), true)
                        intlCityAdapter.setNewData(cityList)
                    } else {
                        // Domestic case: removes every history-flagged row, including the header
                        // and the shared location row, saves an empty history and rebuilds the
                        // block. The rebuilt header gets isHistory false, because the saved list
                        // is now empty, so tapping it no longer opens this dialog.
                        if (originDomesticCityList.isNotEmpty()) {
                            for (info in originDomesticCityList) {
                                if (info.isHistory) {
                                    removeCitys.add(info)
                                }
                            }
                        }
                        originDomesticCityList.removeAll(removeCitys)

                        HsUtil.setHistoryCitys(businessType, mutableListOf(), false)
                        originDomesticCityList.addAll(0, buildHistoryCitys())
                        domesticCityAdapter.setNewData(originDomesticCityList)
                    }

                }
        builder.build()
    }

    /**
     * Hides every list, the search panel, the empty view, the loading overlay and the back-to-top
     * button; initCitys later shows the list that applies.
     */
    override fun initView() {
        rvDomesticCity.visibility = View.GONE
        rvIntlMenu.visibility = View.GONE
        rvIntlCity.visibility = View.GONE
        rlSearchView.visibility = View.GONE
        nullView.visibility = View.GONE
        hideLoadingView()
        flToTop.visibility = View.GONE
    }

    /**
     * Hides the keyboard and moves focus onto vContainer, which takes focus away from the search
     * field.
     */
    private fun forcefullyTakeFocus() {
        hideInput()
        vContainer.visibility = View.VISIBLE
        vContainer.isFocusable = true
        vContainer.isFocusableInTouchMode = true
        vContainer.requestFocus()
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        topBar.setOnClickListener { forcefullyTakeFocus() }

        vContainer.visibility = View.VISIBLE
        // Returns false so the touch still reaches the views underneath.
        vContainer.setOnTouchListener { v, event ->
            forcefullyTakeFocus()
            false
        }
        // Scrolls only the domestic list, since the button is never shown on the international
        // tab.
        flToTop.setOnClickListener { rvDomesticCity.scrollToPosition(0) }

        // Hands the current chips to multiPopListener and dismisses. No history is saved on this
        // path.
        tvMultiCityConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (multiPopListener != null) {
                    multiPopListener!!.onSelectCity(multiCitys)
                }

                dismiss()
            }
        }

        // Passes the first visible position to handleToTopView, or -1 (hide) if the layout manager
        // is not a grid.
        rvDomesticCity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleToTopView(if (recyclerView.getLayoutManager() is GridLayoutManager)
                    (recyclerView.getLayoutManager() as GridLayoutManager).findFirstVisibleItemPosition()
                else
                    -1)
            }
        })

        // Tab 1 is international and any other tab is domestic. The button is hidden before the
        // list is swapped.
        tabCity.setTabSelected { tab ->
            isInternational = tab.position == 1
            handleToTopView(-1)
            initCitys(isInternational)
        }
        if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
            etSearch.setHint(ResUtils.getStr(BaseR.string.PleaseEnterTheHotelCity))
        } else {

            etSearch.setHint(ResUtils.getStrX(BaseR.string.Search_1_x, BaseR.string.City))
        }
        // Empty text cancels the search. Flight uses the airport/city search, Hotel and IntlHotel
        // use the hotel engine, and any other business gets an empty result, which shows the empty
        // view because the text is not empty.
        etSearch.bindClearButton({ s ->
            if (StrUtil.isEmpty(s)) {
                cancelSearch()
            } else {
                if (businessType == BusinessOptions.Flight) {
                    searchFlightCityWeb(s)
                } else if (businessType == BusinessOptions.Hotel) {
                    searchHotelCityWeb(s)
                } else if (businessType == BusinessOptions.IntlHotel) {
                    searchHotelCityWeb(s)
                } else {
                    hideLoadingView()
                    refreshSearchAdapter(mutableListOf())
                }
            }
        }, false, ivSearchDelete) { forcefullyTakeFocus() }
    }

    /**
     * llDialog is the loading overlay, shown while a search request is running.
     */
    private fun showLoadingView() {
        llDialog.visibility = View.VISIBLE
    }

    internal fun hideLoadingView() {
        llDialog.visibility = View.GONE
    }

    /**
     * 取消搜索状态
     */
    private fun cancelSearch() {
        hideLoadingView()
        rlSearchView.visibility = View.GONE
        refreshSearchAdapter(mutableListOf())
    }

    /**
     * The parameter hides the field of the same name, and the field is the threshold. For example,
     * with the "A" header at 12, a first visible position of 15 shows the button and 5 hides it;
     * -1 or the international tab always hides it.
     */
    private fun handleToTopView(showTopPostion: Int) {
        if (isInternational || showTopPostion == -1) {
            flToTop.visibility = View.GONE
        } else {
            flToTop.visibility = if (showTopPostion >= this@CityPopupNewPWindow.showTopPostion) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows tabs only for AllCity and draws the chips. When chips exist, it scrolls the chip row
     * to its end after 100 ms so the chips are laid out before fullScroll runs.
     */
    override fun initData() {
        tabCity.setVisibility(if (tabCityType == CityPopupNewPWindow.Tabs.AllCity) View.VISIBLE else View.GONE)
        refreshMultiCitys(multiCitys)
        if (multiCitys.size > 0) {
            launch {
                delay(100)
                slSearch.fullScroll(View.FOCUS_RIGHT)
            }
        }

        //构造国内历史搜索城市数据
        if (tabCityType != CityPopupNewPWindow.Tabs.OnlyIntlCity) {
            // The domestic history block (header, location row, saved cities) goes in front of the
            // caller's list.
            originDomesticCityList.addAll(0, buildHistoryCitys())
        }

        //初始化国际历史搜索城市和热门城市
        if (tabCityType != CityPopupNewPWindow.Tabs.OnlyDomesticCity) {
            // The international history is added to the front of the hot/history menu entry, which
            // becomes the only selected entry. If there is no such entry and history exists, a new
            // one is added first, for example [Asia, Europe] with 2 saved cities becomes
            // [HistoryOrHot(2), Asia, Europe]. Otherwise the first entry is selected.
            val history = buildHistoryCitys(true)
            var hasHisAndHotCities = false
            originIntlCityList.forEach {
                if (it.isHotAndHistory) {
                    it.cityList.addAll(0, history)
                    it.isSelect = true
                    hasHisAndHotCities = true
                } else it.isSelect = false
            }

            if (!hasHisAndHotCities && history.size > 0) {
                originIntlCityList.add(0, IntlCityMultiEntity(ResUtils.getStr(BaseR.string.HistoryOrHot), true, history).apply { isSelect = true })
            } else if (!hasHisAndHotCities && originIntlCityList.size > 0) {
                originIntlCityList[0].isSelect = true
            }
        }

        // Apply business renames the international tab.
        if (businessType == BusinessOptions.Apply) {
            tabCity.setTabText(1, ResUtils.getStr(BaseR.string.Intl_1))
        }

        // Selecting tab 1 leaves initCitys to the setTabSelected listener; otherwise the list is
        // filled here.
        if (isInternational && tabCity.tabCount > 1) {
            tabCity.getTabAt(1)?.select()
        } else {
            //默认展示国内，如果没数据展示国际
            initCitys(isInternational)
        }
    }

    /**
     * The search icon is hidden and the chip row and confirm button are shown only when
     * multi-select is on and at least one chip exists.
     */
    private fun refreshMultiCitys(multiCityList: MutableList<CityEntity>?) {
        multiCitys = multiCityList ?: mutableListOf()
        ivSearch.visibility = if (isSupportMultiCity && multiCitys.size > 0) View.GONE else View.VISIBLE
        rvMultiCity.visibility = if (isSupportMultiCity && multiCitys.size > 0) View.VISIBLE else View.GONE
        tvMultiCityConfirm.visibility = if (isSupportMultiCity && multiCitys.size > 0) View.VISIBLE else View.GONE
        selectCityAdapter.setNewData(multiCitys)
    }

    /**
     * Ignored outside multi-select. A city whose code is already a chip shows a toast and is not
     * added; otherwise a new list with the city at the end replaces the chips, and the row scrolls
     * right after 100 ms.
     */
    private fun addMultiCitys(city: CityEntity) {
        if (isSupportMultiCity){
            for (it in multiCitys) {
                if (StrUtil.isEquals(it.code, city.code)) {
                    ToastUtils.showShort(BaseR.string.TheCityHasBeenSelected)
                    return
                }
            }

            val newMultiCities = mutableListOf<CityEntity>()
            newMultiCities.addAll(multiCitys)
            newMultiCities.add(city)

            //选择城市后，自动滚动到尾部
            refreshMultiCitys(newMultiCities)
            launch {
                delay(100)
                slSearch.fullScroll(View.FOCUS_RIGHT);
            }
        }
     }

    private fun smoothScrollToBottom() {
        // With no chips, itemCount - 1 would be -1, so it returns early.
        if (selectCityAdapter.itemCount == 0) {
            return
        }
        rvMultiCity.smoothScrollToPosition(selectCityAdapter.itemCount - 1)
    }

    /**
     * Keeps every chip whose code differs, so all chips sharing the code go. For a null city, its
     * code is compared as null.
     */
    private fun removeMultiCitys(city: CityEntity?) {
        val newMultiCities = mutableListOf<CityEntity>()
        for (it in multiCitys) {
            if (StrUtil.isNotEquals(it.code, city?.code)) {
                newMultiCities.add(it)
            }
        }

        refreshMultiCitys(newMultiCities)
    }

    /**
     * 展示城市选择列表
     *
     * @param isInternational 国家类型
     */
    private fun initCitys(isInternational: Boolean) {
        // OnlyDomesticCity forces the field to false. Visibility, the list to fill and
        // auto-location are driven by the parameter.
        this.isInternational = tabCityType != Tabs.OnlyDomesticCity && isInternational
        rvDomesticCity.visibility = if (isInternational) View.GONE else View.VISIBLE
        rvIntlMenu.visibility = if (isInternational) View.VISIBLE else View.GONE
        rvIntlCity.visibility = if (isInternational) View.VISIBLE else View.GONE
        if (isInternational) {
            refreshIntlMenuData(originIntlCityList)
        } else {
            refreshDomesticCityData(originDomesticCityList)
        }

        // Automatic location runs only for the domestic list.
        if (!isInternational) {
            startLocationCity(true, originDomesticCityList)
        }
    }

    /**
     * After loading, records the index of the first type 1 header titled "A" as the back-to-top
     * threshold.
     */
    private fun refreshDomesticCityData(cityList: MutableList<CityMultiEntity>?) {
        domesticCityAdapter.setSelectCity(selectCity)
        domesticCityAdapter.setNewData(cityList)

        if (cityList != null && cityList.size > 0) {
            for ((index, it) in cityList.withIndex()) {
                if (it.itemType == 1 && StrUtil.equals(it.tagTitle, "A")) {
                    showTopPostion = index
                    break
                }
            }
        }
    }

    private fun refreshIntlMenuData(intlMenuCityList: MutableList<IntlCityMultiEntity>) {
        intlMenuAdapter.setNewData(intlMenuCityList)
        refreshIntlCityData(intlMenuCityList)
    }

    /**
     * Copies the selected menu entry's cities into a new list. If nothing is selected or the menu
     * is empty, the grid is empty.
     */
    private fun refreshIntlCityData(intlMenuCityList: MutableList<IntlCityMultiEntity>?) {
        val intlCityList = mutableListOf<CityMultiEntity>()
        if (intlMenuCityList != null && intlMenuCityList.size > 0) {
            val selectIntlMenuCity = intlMenuCityList.firstOrNull { it.isSelect }
            if (selectIntlMenuCity != null) {
                intlCityList.addAll(selectIntlMenuCity.getCityList())
            }
        }

        intlCityAdapter.setSelectCity(selectCity)
        intlCityAdapter.setNewData(intlCityList)
    }

    /**
     * The search panel is visible while the text is not empty, and the empty view shows when there
     * are no results for non-blank text. searchCityList must not be null, because the !! throws on
     * null.
     */
    internal fun refreshSearchAdapter(searchCityList: MutableList<CitySearchEntity>?) {
        rlSearchView.setVisibility(if (StrUtil.isNotEmpty(etSearch.text.toString())) View.VISIBLE else View.GONE)
        citySearchAdapter.updateData(etSearch.text.toString(), searchCityList)
        nullView.setVisibility(if (searchCityList!!.size == 0 && StrUtil.isNotEmpty(etSearch.text.toString().trim())) View.VISIBLE else View.GONE)
        nullView.updateState()
    }

    /**
     * 历史搜索城市
     *
     * @param isIntl
     */
    private fun buildHistoryCitys(isIntl: Boolean = false): MutableList<CityMultiEntity> {
        val historyCitys = HsUtil.getHistoryCitys(businessType, isIntl)

        val cityList = mutableListOf<CityMultiEntity>()
        if (!isIntl && businessType != BusinessOptions.IntlHotel) {
            cityList.add(CityMultiEntity(1, getString(BaseR.string.HistoryOrLocation))
                    .apply { isHistory = historyCitys.size > 0 })
            locationCityMulti.isHistory = true
            cityList.add(locationCityMulti)
        }

        val noLocationCity = historyCitys
                .filter { !StrUtil.equals(it.displayName, locationCityMulti.displayCityName) }
                .toMutableList()
        if (noLocationCity.size > 0) {
            if (isIntl || businessType == BusinessOptions.IntlHotel) {
                cityList.add(CityMultiEntity(1, getString(BaseR.string.RecentSearches))
                        .apply { isHistory = true })
            }
            for (item in noLocationCity) {
                cityList.add(CityMultiEntity(7, "", item)
                        .apply { isHistory = true })
            }
        }

        return cityList
    }

    /**
     * 启动定位
     *
     * @param isAuto 是否自动定位
     */
    private fun startLocationCity(isAuto: Boolean, cityList: MutableList<CityMultiEntity>?) {
        // Stops if there is no FragmentActivity.
        val activity = getFragmentActivity() ?: return
        val dialog = HsAlertTopDialog(this.getActivity(), BaseR.string.LocationContent)
                .setTitleId(BaseR.string.LocationTitle)

        // The explanatory top dialog shows only for a non-empty list while the LOCATION_PERMISSION
        // preference (default true) is still set and fine location is missing. Automatic runs wait
        // 200 ms first.
        if (!cityList.isNullOrEmpty() && SPUtil.get("LOCATION_PERMISSION", true) as Boolean && AppUtils.lacksPermission(this.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            launch {
                if (isAuto) {
                    delay(200)
                }
                dialog.build();
            }
        }

        if (cityList != null && cityList.size > 0) {
            // Going to settings clears LOCATION_PERMISSION so the top dialog stops appearing. On
            // the result the dialog is closed; if granted, a location is requested and fed to
            // refreshLocationData, and a manual denial shows a toast.
            PermissionX.init(activity)
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .onForwardToSettings { scope, deniedList -> SPUtil.put("LOCATION_PERMISSION", false) }
                    .request { allGranted, _, _ ->
                        dialog.dismiss()
                        if (allGranted) {
                            MapLocatorFactory.createLocator(this@CityPopupNewPWindow.getActivity())
                                    .startLocation(businessType, isAuto) { mapAddressInfo -> if (mapAddressInfo != null) refreshLocationData(mapAddressInfo) }
                        } else if (!isAuto) {
                            ToastUtils.showShort(BaseR.string.SystemPermissionLocation)
                        }
                    }
        }
    }

    /**
     * Finds the first non-airport domestic city matching the location and stores it in the
     * location row. It then removes one history row (not type 5) with the same code and reloads
     * the list.
     */
    internal fun refreshLocationData(location: MapAddressInfo) {
        val cityList = domesticCityAdapter.data
        for (cityMulti in cityList) {
            val city = cityMulti.cityItem
            if (location.isSameCity(city?.cityName) && city != null && !city.isAirport) {
                locationCityMulti.cityItem = city
                MyLog.i("locationCityMulti==" + locationCityMulti.displayCityName)
                for (it in cityList) {

                    if (it.itemType == 5 || !it.isHistory)
                        continue

                    val oldCity = it.cityItem
                    if (oldCity != null && !oldCity.isAirport && StrUtil.equals(it.code, city.code)) {
                        cityList.remove(it)
                        // Breaking right after remove stops the for loop from going on over the
                        // list it just changed.
                        break
                    }
                }

                refreshDomesticCityData(cityList)
                break
            }
        }
    }

    /**
     * 城市搜索
     *
     * @param filterStr 输入字段
     */
    private fun searchFlightCityWeb(filterStr: String) {
        showLoadingView()
        retrofit<JsonArray?>{
            api {
                val params = LinkedHashMap<String, Any>()
                params["CountryType"] = if (tabCityType == CityPopupNewPWindow.Tabs.OnlyDomesticCity) 1 else 0
                params["KeyWord"] = filterStr
                NetPersonHelper.getInstance().apiCity().searchAirportCity(HsUtil.getRequestBody(params))
            }
            onSuccess {
                hideLoadingView()
                refreshSearchAdapter(CityHandleUtil.handleFlightCityJSONObject(it.resultData))
            }
            onFailed { e, _ ->
                hideLoadingView()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 酒店搜索
     *
     * @param filterStr 输入字段
     */
    private fun searchHotelCityWeb(filterStr: String) {
        showLoadingView()
        retrofit<HotelFilterSearchResult> {
            api {
                val params = LinkedHashMap<String, Any>()
                params["KeyWord"] = filterStr
                params["SearchType"] = 0
                params["MapSource"] = SPUtil.getMapSource()
                if (onlyIntHotel || businessType == BusinessOptions.IntlHotel) {
                    NetPersonHelper.getInstance().apiHotel().getIntlHotelSearchEngine(HsUtil.getRequestBody(params))
                } else {
                    NetPersonHelper.getInstance().apiHotel().getHotelSearchEngine(HsUtil.getRequestBody(params))
                }
            }
            onSuccess {
                hideLoadingView()
                val hotelFilterSearchResult = it.resultData

                val searchCityList: MutableList<CitySearchEntity>
                val hotelSearchList = hotelFilterSearchResult?.hotelSearchList ?: mutableListOf()

                searchCityList = ArrayList()
                if (hotelSearchList.size > 0) {
                    for (item in hotelSearchList) {
                        if (StrUtil.isNotEmpty(item.cityId) && StrUtil.isNotEmpty(item.cityName)) {
                            searchCityList.add(CitySearchEntity(item))
                        }
                    }
                }

                refreshSearchAdapter(searchCityList)
            }
            onFailed { e, _ ->
                hideLoadingView()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 选择城市后的回调
     *
     * @param cityInfo 城市信息
     */
    private fun onSelectCityDismiss(isDismiss: Boolean, cityInfo: CityEntity) {
        hideInput()

        if (isSupportMultiCity) {
            addMultiCitys(cityInfo)
        } else {
            val finalCityInfo: CityEntity = cityInfo
            val isIntl = finalCityInfo.nationType == 2 || onlyIntHotel
            val historyCitys = HsUtil.getHistoryCitys(businessType, isIntl)
            historyCitys.add(0, finalCityInfo)

            // Deduplicates on code plus isAirport, keeping the first copy, then caps at 6. For
            // example, picking A with history [B, C, A] stores [A, B, C]. A city and an airport
            // with the same code are both kept.
            val uniqueKeys = HashSet<String>()
            var newSearch : MutableList<CityEntity> = mutableListOf()
            historyCitys.forEach {
                val key = it.code + it.isAirport
                if (uniqueKeys.add(key)) {
                    newSearch.add(it)
                }
            }
            newSearch = newSearch.take(6).toMutableList()
            HsUtil.setHistoryCitys(businessType, newSearch, isIntl)
            // The listener is called before any dismissal, including when isDismiss is false for
            // hotel search results.
            if (cityPopListener != null)
                cityPopListener!!.onSelectCity(cityInfo)

            if (isDismiss)
                dismiss()
        }
    }

    /**
     * The dialog is 95% of full height and sits at the bottom.
     */
    override fun setHeight(): Int {
        return fullHeight(0.95)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
