/*
 * Shows a bottom sheet for picking one city, or several when multi-select is on, from domestic and
 * international lists passed in by the caller. The constructor fixes which tabs exist and which
 * one opens first. The chain setters store listeners and preselected data, and build then shows
 * the dialog. initData prepends history or approval cities and then loads the active tab through
 * initCitys. Taps on list rows, search results or the location entry all end in
 * onSelectCityDismiss, which either adds a chip to multiCitys or saves history, notifies
 * cityPopListener and closes. Typing runs a per-business remote search whose replies fill the
 * search list.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchResult
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.CityHandleUtil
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
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.tab.MyTabLayout
import com.custom.widget.text.MyEditView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.lib.app.core.base.widget.BaseDialog
import com.base.app.core.model.entity.map.MapAddressInfo
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertTopDialog
import com.lihang.ShadowLayout
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor only derives tab mode and flags from its arguments. Views, adapters and history
 * are set up later, in the initView, initEvent and initData overrides and in the lazy adapters.
 */
class CityPopupNewWindow(activity: FragmentActivity
                         , domesticCityList: MutableList<CityMultiEntity>?
                         , intlCityList: MutableList<IntlCityMultiEntity>?
                         , isIntlInit: Boolean
                         , businessType: Int) : BaseDialog(activity, com.lib.app.core.R.style.NotFloatingTheme) {

    /**
     * Values used for tabCityType. AllCity is the only mode that shows the tab bar, as initData
     * shows.
     */
    interface Tabs {
        companion object {
            const val AllCity = 0
            const val OnlyDomesticCity = 1
            const val OnlyIntlCity = 2
        }
    }

    /**
     * Fixed once in init. An empty or null domestic list gives OnlyIntlCity, even when the
     * international list is also empty. Otherwise an empty international list gives
     * OnlyDomesticCity, and anything else gives AllCity.
     */
    internal val tabCityType: Int
    /**
     * Tracks the tab now on screen. It changes on every tab switch, and initCitys forces it back
     * to false in OnlyDomesticCity mode.
     */
    private var isInternational = false

    /**
     * Computed once from the starting value of isInternational and does not follow later tab
     * switches. Hotel with an international start or IntlHotel gives true. It picks the
     * international hotel search endpoint and marks selections as international history.
     */
    internal val onlyIntHotel: Boolean//是否国际酒店
    internal val businessType: Int

    private var cityPopListener: CityPopListener? = null
    internal var multiPopListener: MultiCityListener? = null
    private var hotelSearchListener: HotelSearchListener? = null

    /**
     * When true, selections become chips in multiCitys and are reported together by the confirm
     * button instead of closing the dialog.
     */
    private var isSupportMultiCity = false// 是否支持添加多个地点
    internal var multiCitys = mutableListOf<CityEntity>()// 已选择的多个地点

    /**
     * Adapter index of the domestic header titled "A". The to-top button shows once the first
     * visible row reaches it. It stays at its last value, 0 at first, when no such header exists.
     */
    private var showTopPostion = 0

    /**
     * Handed to the domestic adapter on each refresh so it can mark the current choice.
     */
    private var selectCity: CityEntity? = null

    private var applyTitle = ""
    /**
     * Approval cities. When any match the current nation type, initHistory lists them in place of
     * location and history.
     */
    private var applyCityList = mutableListOf<CityEntity>()

    internal var originDomesticCityList = mutableListOf<CityMultiEntity>()
    private var originIntlCityList = mutableListOf<IntlCityMultiEntity>()

    /**
     * Example: both lists non-empty and isIntlInit true gives AllCity with isInternational true. A
     * Hotel business then gets onlyIntHotel true.
     */
    init {
        tabCityType = when {
            domesticCityList.isNullOrEmpty() -> {
                Tabs.OnlyIntlCity
            }
            intlCityList.isNullOrEmpty() -> {
                Tabs.OnlyDomesticCity
            }
            else -> {
                Tabs.AllCity
            }
        }
        // OnlyIntlCity always opens international. AllCity follows isIntlInit. OnlyDomesticCity
        // always opens domestic.
        isInternational = (tabCityType != Tabs.OnlyDomesticCity && isIntlInit) || tabCityType == Tabs.OnlyIntlCity
        onlyIntHotel = (businessType == BusinessOptions.Hotel && isInternational) || businessType == BusinessOptions.IntlHotel
        this.businessType = businessType
        originDomesticCityList = domesticCityList ?: mutableListOf()
        originIntlCityList = intlCityList ?: mutableListOf()
    }

    /**
     * The setters store state and return this, so they chain ahead of build.
     */
    fun setMultiCitys(multiCitys: MutableList<CityEntity>?): CityPopupNewWindow {
        this.multiCitys = multiCitys ?: ArrayList()
        return this
    }

    fun setCityPopListener(cityPopListener: CityPopListener?): CityPopupNewWindow {
        this.cityPopListener = cityPopListener
        return this
    }

    fun setMultiPopListener(isSupportMultiCity: Boolean, multiPopListener: MultiCityListener?): CityPopupNewWindow {
        this.isSupportMultiCity = isSupportMultiCity
        this.multiPopListener = multiPopListener
        return this
    }

    fun setHotelSearchListener(hotelSearchListener: HotelSearchListener?): CityPopupNewWindow {
        this.hotelSearchListener = hotelSearchListener
        return this
    }

    fun setApplyCitys(applyTitle: String?, applyCityList: MutableList<CityEntity>?): CityPopupNewWindow {
        this.applyTitle = applyTitle ?: ""
        this.applyCityList = applyCityList ?: ArrayList()
        return this
    }

    fun setSelectCity(selectCity: CityEntity?): CityPopupNewWindow {
        this.selectCity = selectCity
        return this
    }

    /**
     * Sets the layout before touching topBar, because the views below are bound from that layout.
     * Then it shows the dialog.
     */
    fun build(title: String?) {
        setContentView(R.layout.hs_dialog_city_choose_new)

        topBar.title = title ?: ""

        show()
    }

    private val slSearch: HorizontalScrollView by bindView(R.id.sl_search)
    private val ivSearch: ImageView by bindView(R.id.iv_search)
    private val etSearch: MyEditView by bindView(R.id.et_search)
    private val ivSearchDelete: ImageView by bindView(R.id.iv_search_delete)
    private val rlSearchView: RelativeLayout by bindView(R.id.rl_search_view)

    private val rvSearchCity: RecyclerView by bindView(R.id.rv_search_city)
    internal val llDialog: LinearLayout by bindView(R.id.ll_dialog)
    private val nullView: NullView by bindView(R.id.null_view)
    private val vContainer: View by bindView(R.id.v_container)

    private val rvMultiCity: RecyclerView by bindView(R.id.rv_multi_city)
    private val tvMultiCityConfirm: TextView by bindView(R.id.tv_multi_city_confirm)

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val tabCity: MyTabLayout by bindView(R.id.tab_city)

    private val rvDomesticCity: RecyclerView by bindView(R.id.rv_domestic_city)
    private val rvIntlMenu: RecyclerView by bindView(R.id.rv_intl_menu)
    private val rvIntlCity: RecyclerView by bindView(R.id.rv_intl_city)

    private val flToTop: ShadowLayout by bindView(R.id.fl_to_top)

    // ============ select city start ============
    private val selectCityAdapter: SelectCityAdapter by lazy {
        val adapter = SelectCityAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            removeMultiCitys(adapter.getItem(position))
        }
        rvMultiCity.layoutManager = LinearLayoutManager(activity).apply { orientation = RecyclerView.HORIZONTAL }
        rvMultiCity.setHasFixedSize(true)
        rvMultiCity.isNestedScrollingEnabled = false
        rvMultiCity.adapter = adapter

        adapter
    }
    // ============ select city end ============

    // ============ Domestic and internaltional city start ============

    internal val locationCityMulti: CityMultiEntity by lazy {
        CityMultiEntity(5, "")
    }
    /**
     * Domestic list in an 8-span grid. Its click handler covers index jumps, the location request
     * and clearing history, and then selects whatever city the tapped row carries.
     */
    private val domesticCityAdapter: CityMultiNewAdapter by lazy {
        val adapter = CityMultiNewAdapter(activity, businessType, ArrayList())
        adapter.setOnItemClickListener { ada, _, position ->
            val multiEntity = adapter.getItem(position) ?: return@setOnItemClickListener
            // A type-4 row jumps to the type-1 header with the same tagTitle. scrollToPosition
            // alone only brings the header into view. scrollToPositionWithOffset with 0 pins it to
            // the top, and handleToTopView updates the button for that index.
            if (multiEntity.itemType == 4) {
                // 直接先跳到正确位置
                val size = ada.data.size
                for (index in 0 until size) {
                    val cityMulti = ada.data[index] as CityMultiEntity
                    if (cityMulti.itemType == 1 && StrUtil.equals(cityMulti.tagTitle, multiEntity.tagTitle)) {
                        rvDomesticCity.scrollToPosition(index)
                        handleToTopView(index)

                        val layoutManager: GridLayoutManager? = rvDomesticCity.layoutManager as GridLayoutManager?
                        layoutManager?.scrollToPositionWithOffset(index, 0)

                        break
                    }
                }
            } else if (multiEntity.itemType == 5 && multiEntity.cityItem == null) {// 定位
                // Only a type-5 row without a resolved city asks for location, with isAuto false,
                // so a denial shows a toast.
                startLocationCity(false, adapter.data)
            } else if (multiEntity.itemType == 1 && multiEntity.isHistory) {// 清空历史
                HsAlertDialog(activity, R.string.ClearHistorySearchRecordConfirmTip)
                    .setTitle(ResUtils.getStr(R.string.ClearHistorySearchRecord))
                    .setRightId(R.string.Clear)
                    .setListener {
                        // Drops every history row and the location row from the origin list. The
                        // stored history is reset through HsUtil, then initHistory rebuilds the
                        // top block from what is stored now and puts it back at index 0.
                        val deleteItems = ArrayList<CityMultiEntity>()
                        if (originDomesticCityList.isNotEmpty()) {
                            for (item in originDomesticCityList) {
                                if (item.isHistory || item.itemType == 5) {
                                    deleteItems.add(item)
                                }
                            }
                        }
                        originDomesticCityList.removeAll(deleteItems)
                        HsUtil.setHistoryCitys(businessType)
                        val resetData = initHistory(false)
                        originDomesticCityList.addAll(0, resetData)
                        adapter.setNewData(originDomesticCityList)
                    }.build()
            }
            // Runs after the branches above, so any row carrying a city, including the location
            // row once it is resolved, selects it and closes the dialog.
            if (multiEntity.cityItem != null) {
                onSelectCityDismiss(true, multiEntity.cityItem!!)
            }
        }
        val gridLayoutManager = GridLayoutManager(activity, 8)
        rvDomesticCity.layoutManager = gridLayoutManager
        rvDomesticCity.adapter = adapter
        // Span widths out of 8. Types 1 and 8 fill a row, type 4 takes one span, type 6 takes
        // half, and all other types take 2, giving four cities per row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when (adapter.getItemViewType(position)) {
                    1 -> return 8
                    4 -> return 1
                    6 -> return 4
                    8 -> return 8
                }
                return 2
            }
        }

        adapter
    }

    /**
     * International region menu. A tap marks only the tapped entry as selected, redraws the menu
     * and reloads the city grid from that entry.
     */
    private val intlMenuAdapter: IntlMenuNewAdapter by lazy {
        val adapter = IntlMenuNewAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data
            if (data.size > 0) {
                for (i in data.indices) {
                    data[i].isSelect = i == position
                }
            }
            adapter.notifyDataSetChanged()
            refreshIntlCityData(data)
        }
        rvIntlMenu.layoutManager = LinearLayoutManager(activity)
        rvIntlMenu.adapter = adapter

        adapter
    }

    /**
     * International cities in a 6-span grid. Types 1 and 8 fill a row, type 6 takes half and the
     * rest take 2, giving three per row. Tapping any row with a city selects it and closes the
     * dialog.
     */
    private val intlCityAdapter: CityMultiNewAdapter by lazy {
        val adapter = CityMultiNewAdapter(activity, businessType, ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            val multiEntity = adapter.getItem(position) ?: return@setOnItemClickListener
            if (multiEntity.cityItem != null) {
                onSelectCityDismiss(true, multiEntity.cityItem!!)
            }
        }
        val gridLayoutManager = GridLayoutManager(activity, 6)
        rvIntlCity.layoutManager = gridLayoutManager
        rvIntlCity.adapter = adapter
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when (adapter.getItemViewType(position)) {
                    1 -> return 6
                    6 -> return 3
                    8 -> return 6
                }
                return 2
            }
        }
        adapter
    }

    // ============ Domestic and internaltional city end ============

    // ============ City search city start ============

    private val citySearchAdapter: CitySearchNewAdapter by lazy {
        val adapter = CitySearchNewAdapter(activity, businessType, data = ArrayList())
        rvSearchCity.layoutManager = LinearLayoutManager(activity)
        rvSearchCity.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position)
            if (model != null && model.filterSearchItem != null) {
                // Without a hotel listener, or for result type 11, the result becomes a CityEntity
                // and closes the dialog. Other hotel results are recorded without closing and also
                // passed raw to hotelSearchListener.
                if (hotelSearchListener == null || model.filterSearchItem?.type == 11) {
                    val cityClone = CityEntity(model.filterSearchItem!!)
                    onSelectCityDismiss(true, cityClone)
                } else {
                    onSelectCityDismiss(false, CityEntity(model.filterSearchItem!!))
                    hotelSearchListener?.onSelectCity(this, model.filterSearchItem!!)
                    return@setOnItemClickListener
                }
            } else if (model != null && model.cityItem != null && model.selectType == 0) {
                onSelectCityDismiss(true, model.cityItem!!)
                return@setOnItemClickListener
            }
        }
        adapter
    }

    // ============ City search city end ============

    override fun initView() {
        rvDomesticCity.visibility = View.GONE
        rvIntlMenu.visibility = View.GONE
        rvIntlCity.visibility = View.GONE
        rlSearchView.visibility = View.GONE
        nullView.visibility = View.GONE
        llDialog.visibility = View.GONE
        flToTop.visibility = View.GONE
    }

    /**
     * Hides the keyboard and moves focus to vContainer, so the search field loses focus.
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
        // Returns false, so the touch still reaches the views underneath after focus is taken.
        vContainer.setOnTouchListener { _, event ->
            forcefullyTakeFocus()
            false
        }
        flToTop.setOnClickListener {
            rvDomesticCity.scrollToPosition(0)
        }
        tvMultiCityConfirm.setOnClickListener {
            // Hands the whole multiCitys list to multiPopListener and closes the dialog, inside
            // ClickDelayUtils.isFastDoubleClick.
            ClickDelayUtils.isFastDoubleClick {
                multiPopListener?.onSelectCity(multiCitys)
                dismiss()
            }
        }
        rvDomesticCity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Uses the first visible adapter position. A layout manager that is not a grid
                // gives -1, which hides the button.
                val visibleItemPosition = if (recyclerView.layoutManager is GridLayoutManager) {
                    val layoutManager: GridLayoutManager? = recyclerView.layoutManager as GridLayoutManager?
                    layoutManager?.findFirstVisibleItemPosition() ?: 0
                } else {
                    -1
                }
                handleToTopView(visibleItemPosition)
            }
        })
        // Tab index 1 means international. The to-top button is hidden first, then the lists for
        // that tab are loaded.
        tabCity.setTabSelected { tab ->
            isInternational = tab.position == 1
            handleToTopView(-1)
            initCitys(isInternational)
        }

        // 搜索业务
        if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {// 酒店
            etSearch.hint = ResUtils.getStr(R.string.PleaseEnterTheHotelCity)
        } else {
            etSearch.hint = ResUtils.getStrX(R.string.Search_1_x, R.string.City)
        }
        // Called with the field text. Empty text closes the search overlay. Hotel and IntlHotel
        // share one search path, and any other business type shows an empty result list with
        // loading hidden. The final block drops focus through forcefullyTakeFocus.
        etSearch.bindClearButton({
            if (StrUtil.isEmpty(it)) {
                cancelSearch()
            } else if (businessType == BusinessOptions.Flight) {
                searchFlightCityWeb(it)
            } else if (businessType == BusinessOptions.Apply) {
                searchApplyCityWeb(it)
            } else if (businessType == BusinessOptions.Hotel) {
                searchHotelCityWeb(it)
            } else if (businessType == BusinessOptions.IntlHotel) {
                searchHotelCityWeb(it)
            } else if (businessType == BusinessOptions.Train) {
                searchTrainCityWeb(it)
            } else if (businessType == BusinessOptions.Car) {
                searchCarCityWeb(it)
            } else {
                llDialog.visibility = View.GONE
                refreshSearchAdapter(ArrayList())
            }
        }, false, ivSearchDelete) {
            forcefullyTakeFocus()
        }
    }

    fun viewLoading(isShow: Boolean) {
        llDialog.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Clears old results and hides the to-top button, then focuses the field and forces the
     * keyboard open.
     */
    private fun startSearch() {
        val imm = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        flToTop.visibility = View.GONE
        refreshSearchAdapter(ArrayList())
        etSearch.requestFocus()
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED)
    }

    private fun cancelSearch() {
        llDialog.visibility = View.GONE
        rlSearchView.visibility = View.GONE
        refreshSearchAdapter(mutableListOf())
    }

    /**
     * Hidden in international mode, for -1, or above the "A" header. Example: with showTopPostion
     * 12, first visible 15 shows the button and 5 hides it.
     */
    private fun handleToTopView(position: Int) {
        flToTop.visibility = if ((isInternational || position == -1) || position < showTopPostion) View.GONE else View.VISIBLE
    }

    /**
     * Keeps approval cities whose nationType is 2 for international or 1 for domestic. Any other
     * nationType is dropped from both.
     */
    private fun getApplyCityList(isIntl: Boolean): MutableList<CityEntity> {
        val cityList = mutableListOf<CityEntity>()
        if (applyCityList.size > 0) {
            for (item in applyCityList) {
                if (item.nationType == if (isIntl) 2 else 1) {
                    cityList.add(item)
                }
            }
        }
        return cityList
    }

    /**
     * The order matters. Chips are drawn first, then history is prepended into the origin lists,
     * and only then is a tab loaded, so the first render already includes history.
     */
    override fun initData() {
        tabCity.visibility = if (tabCityType == Tabs.AllCity) View.VISIBLE else View.GONE

        refreshMultiCitys(multiCitys)
        if (multiCitys.size > 0) {
            // The scroll runs 100 ms later instead of at once, giving the chip row time to lay out
            // before jumping to its right end.
            RxUtils.timer(100) { slSearch.fullScroll(HorizontalScrollView.FOCUS_RIGHT) }
        }

        if (tabCityType != Tabs.OnlyIntlCity) {
            originDomesticCityList.addAll(0, initHistory(false))
        }
        if (tabCityType != Tabs.OnlyDomesticCity) {
            for (multiEntity in originIntlCityList) {
                // History goes into the hot-and-history group, and that group becomes the only
                // selected menu entry, which refreshIntlCityData then shows.
                if (multiEntity.isHotAndHistory) {
                    multiEntity.cityList.addAll(0, initHistory(true))
                    multiEntity.isSelect = true
                } else {
                    multiEntity.isSelect = false
                }
            }
        }

        if (businessType == BusinessOptions.Apply) {
            tabCity.setTabText(1, ResUtils.getStr(R.string.Intl_1))
        }
        // Selecting tab 1 calls the tab listener, which calls initCitys. Otherwise initCitys is
        // called directly with the starting mode.
        if (isInternational && tabCity.tabCount > 1) {
            tabCity.getTabAt(1)?.select()
        } else {
            initCitys(isInternational)
        }
    }

    /**
     * Replaces multiCitys with the given list. Chips and the confirm button show only when
     * multi-select is on and at least one city is chosen, and the search icon is hidden in that
     * case.
     */
    private fun refreshMultiCitys(multiCityList: MutableList<CityEntity>?) {
        multiCitys = multiCityList ?: ArrayList()
        ivSearch.visibility = if (isSupportMultiCity && multiCitys.size > 0) View.GONE else View.VISIBLE
        rvMultiCity.visibility = if (isSupportMultiCity && multiCitys.size > 0) View.VISIBLE else View.GONE
        tvMultiCityConfirm.visibility = if (isSupportMultiCity && multiCitys.size > 0) View.VISIBLE else View.GONE

        selectCityAdapter.setNewData(multiCitys)
    }

    /**
     * Does nothing unless multi-select is on. A city whose code is already chosen only shows a
     * toast. Otherwise a new list with the city appended replaces the old one.
     */
    private fun addMultiCitys(city: CityEntity) {
        if (isSupportMultiCity) {
            for (item in multiCitys) {
                if (StrUtil.isEquals(item.code, city.code)) {
                    ToastUtils.showShort(R.string.TheCityHasBeenSelected)
                    return
                }
            }
            val citys = ArrayList<CityEntity>().apply {
                addAll(multiCitys)
                add(city)
            }
            refreshMultiCitys(citys)

            // 延期滑动列表
            RxUtils.timer(100) { slSearch.fullScroll(HorizontalScrollView.FOCUS_RIGHT) }
        }
    }

    /**
     * Does nothing when there are no chips. Otherwise it scrolls to index itemCount - 1.
     */
    private fun smoothScrollToBottom() {
        val itemCount = selectCityAdapter.itemCount
        if (itemCount == 0) return
        rvMultiCity.smoothScrollToPosition(itemCount - 1)
    }

    /**
     * Keeps every city whose code differs from the given one. A null city compares against a null
     * code.
     */
    private fun removeMultiCitys(city: CityEntity?) {
        val citys = ArrayList<CityEntity>()
        for (item in multiCitys) {
            if (StrUtil.isNotEquals(item.code, city?.code)) {
                citys.add(item)
            }
        }
        refreshMultiCitys(citys)
    }

    /**
     * Shows only the lists for the chosen mode. The location lookup runs with the domestic list on
     * every call, whichever tab is active.
     */
    private fun initCitys(isInternational: Boolean) {
        this.isInternational = tabCityType != Tabs.OnlyDomesticCity && isInternational

        rvDomesticCity.visibility = if (isInternational) View.GONE else View.VISIBLE
        rvIntlMenu.visibility = if (isInternational) View.VISIBLE else View.GONE
        rvIntlCity.visibility = if (isInternational) View.VISIBLE else View.GONE

        if (!isInternational) {
            refreshDomesticCityData(originDomesticCityList)
        }
        if (isInternational) {
            refreshIntlMenuData(originIntlCityList)
        }

        startLocationCity(true, originDomesticCityList)
    }

    /**
     * The return inside the inline forEachIndexed leaves the whole method, so showTopPostion takes
     * the index of the first "A" header.
     */
    internal fun refreshDomesticCityData(cityList: MutableList<CityMultiEntity>?) {
        domesticCityAdapter.setSelectCity(selectCity)
        domesticCityAdapter.setNewData(cityList)

        // 计算 A 位置，用于滑动到 A 位置出现置顶
        cityList?.forEachIndexed { index, cityMulti ->
            if (cityMulti.itemType == 1 && StrUtil.equals(cityMulti.tagTitle, "A")) {
                showTopPostion = index
                return
            }
        }
    }

    private fun refreshIntlMenuData(intlMenuCityList: MutableList<IntlCityMultiEntity>?) {
        intlMenuAdapter.setNewData(intlMenuCityList)
        refreshIntlCityData(intlMenuCityList)
    }

    /**
     * Shows the cities of the first selected menu entry only. If that entry has no cities, the
     * grid is cleared and later entries are not checked.
     */
    private fun refreshIntlCityData(intlMenuCityList: MutableList<IntlCityMultiEntity>?) {
        val cityList = mutableListOf<CityMultiEntity>()
        if (intlMenuCityList != null && intlMenuCityList.size > 0) {
            for (intlCityMulti in intlMenuCityList) {
                if (intlCityMulti.isSelect) {
                    if (intlCityMulti.cityList.size > 0) {
                        cityList.addAll(intlCityMulti.cityList)
                    }
                    break
                }
            }
        }
        intlCityAdapter.setNewData(cityList)
    }

    /**
     * The overlay uses the raw text and the empty view uses trimmed text. Example: "  " with no
     * results shows the overlay but not the empty view.
     */
    internal fun refreshSearchAdapter(searchCityList: MutableList<CitySearchEntity>) {
        rlSearchView.visibility = if (StrUtil.isNotEmpty(etSearch.text.toString())) View.VISIBLE else View.GONE
        citySearchAdapter.updateData(etSearch.text.toString(), searchCityList)

        val isNull = searchCityList.size == 0 && StrUtil.isNotEmpty(etSearch.text.toString().trim())
        nullView.visibility = if (isNull) View.VISIBLE else View.GONE
        nullView.updateState()
    }

    /**
     * Builds the rows placed before the main list: a type-1 header followed by type-7 city rows.
     */
    internal fun initHistory(isIntl: Boolean): MutableList<CityMultiEntity> {
        val applyCityList = getApplyCityList(isIntl)
        val multiCityList = mutableListOf<CityMultiEntity>()

        // 审批功能专享
        if (applyCityList.size > 0) {
            multiCityList.add(CityMultiEntity(1, applyTitle))
            for (item in applyCityList) {
                multiCityList.add(CityMultiEntity(7, "", item))
            }
        } else {
            val local = HsUtil.getHistoryCitys(businessType, isIntl)

            // 国内加入定位
            if (!isIntl && businessType != BusinessOptions.IntlHotel) {
                val locationDecrypt = CityMultiEntity(1, getString(R.string.HistoryOrLocation))
                locationDecrypt.isHistory = local.size > 0
                multiCityList.add(locationDecrypt)
                multiCityList.add(locationCityMulti)
            }

            if (local.size > 0) {
                // 国际或国际酒店加入历史搜索
                if (isIntl || businessType == BusinessOptions.IntlHotel) {
                    val decrypt = CityMultiEntity(1, getString(R.string.RecentSearches))
                    decrypt.isHistory = true
                    multiCityList.add(decrypt)
                }

                for (item in local) {
                    val cityMulti = CityMultiEntity(7, "", item)
                    cityMulti.isHistory = true
                    multiCityList.add(cityMulti)
                }
            }
        }
        return multiCityList
    }

    /**
     * Two steps happen here. The explanation dialog appears only when the list is non-empty, the
     * stored flag still allows it, and fine location permission is missing. Then permission is
     * requested whenever the list is non-empty.
     */
    private fun startLocationCity(isAuto: Boolean, cityList: MutableList<CityMultiEntity>?) {
        val fragmentActivity = getFragmentActivity()
        if (fragmentActivity != null) {
            val dialog = HsAlertTopDialog(getActivity(), R.string.LocationContent).setTitleId(R.string.LocationTitle)
            if (!cityList.isNullOrEmpty() && SPUtil.get("LOCATION_PERMISSION", true) && AppUtils.lacksPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                launch {
                    // 自动定位时延迟 200ms 再显示提示
                    if (isAuto) {
                        // An automatic request waits 200 ms on the IO dispatcher before showing
                        // the explanation dialog.
                        withContext(Dispatchers.IO) {
                            delay(200)
                        }
                    }
                    dialog.build()
                }
            }
            if (cityList.isNullOrEmpty()) return
            // When the user is sent to settings, the stored flag becomes false, so later calls
            // skip the explanation dialog.
            PermissionX.init(fragmentActivity).permissions(Manifest.permission.ACCESS_FINE_LOCATION).onForwardToSettings { _, _ ->
                SPUtil.put("LOCATION_PERMISSION", false)
            }.request { allGranted, _, _ ->
                dialog.dismiss()
                // A granted request starts the locator and applies a non-null result. A denied
                // manual request shows a toast, and a denied automatic one stays silent.
                if (allGranted) {
                    MapLocatorFactory.createLocator(getActivity()).startLocation(businessType, isAuto) { result ->
                        if (result != null) refreshLocationData(result)
                    }
                } else if (!isAuto) {
                    ToastUtils.showShort(R.string.SystemPermissionLocation)
                }
            }
        }
    }

    /**
     * Takes the first domestic row whose city name matches the location and is not an airport, and
     * copies that city into the shared location row. Rows that are airports are skipped and the
     * search goes on.
     */
    internal fun refreshLocationData(location: MapAddressInfo) {
        val cityMultiList = domesticCityAdapter.data
        cityMultiList.forEach { cityItem ->
            if (location.isSameCity(cityItem.cityItem?.cityName)) {
                val isCityCode = cityItem.cityItem != null && !cityItem.cityItem!!.isAirport
                if (isCityCode) {
                    locationCityMulti.cityItem = cityItem.cityItem
                    MyLog.i("locationCityMulti==${locationCityMulti.displayCityName}")
                    refreshDomesticCityData(cityMultiList)
                    return
                }
            }
        }
    }

    /**
     * Every search method follows the same pattern: show loading, hide it on both success and
     * failure, turn a null parse into an empty list, and show the failure message as a toast.
     */
    private fun searchFlightCityWeb(filterStr: String) {
        llDialog.visibility = View.VISIBLE
        retrofit<JsonArray> {
            api(SearchFlightCityApiCall(this@CityPopupNewWindow, filterStr))
            onSuccess {
                llDialog.visibility = View.GONE
                // The reply's rows are parsed as the search endpoint writes them; a null reply gives an empty list.
                val searchList: MutableList<CitySearchEntity>? = CityHandleUtil.handleFlightCityJSONObject(it.resultData)
                refreshSearchAdapter(searchList ?: ArrayList())
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun searchApplyCityWeb(filterStr: String) {
        llDialog.visibility = View.VISIBLE
        retrofit<JsonArray> {
            api(SearchApplyCityApiCall(filterStr))
            onSuccess {
                llDialog.visibility = View.GONE
                val searchList: MutableList<CitySearchEntity>? = CityHandleUtil.handleApplyCityJSONObject(it.resultData)
                refreshSearchAdapter(searchList ?: ArrayList())
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun searchHotelCityWeb(filterStr: String) {
        llDialog.visibility = View.VISIBLE
        retrofit<HotelFilterSearchResult> {
            api {
                val formMap = mutableMapOf<String, Any>()
                formMap["KeyWord"] = filterStr
                formMap["SearchType"] = 0
                formMap["MapSource"] = SPUtil.getMapSource()
                // onlyIntHotel or IntlHotel uses the international endpoint. All other cases use
                // the domestic hotel endpoint.
                when {
                    onlyIntHotel || businessType == BusinessOptions.IntlHotel -> NetHelper.getInstance().apiHotel().getIntlHotelSearchEngine(HsUtil.getRequestBody(formMap))
                    else -> NetHelper.getInstance().apiHotel().getHotelSearchEngine(HsUtil.getRequestBody(formMap))
                }
            }
            onSuccess {
                llDialog.visibility = View.GONE
                // Each hotel result is wrapped in a CitySearchEntity. A missing result or list
                // gives an empty list.
                refreshSearchAdapter(it.resultData?.hotelSearchList?.mapTo(ArrayList()) { item -> CitySearchEntity(item) } ?: ArrayList())
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun searchTrainCityWeb(filterStr: String) {
        llDialog.visibility = View.VISIBLE
        retrofit<JsonArray> {
            api { NetHelper.getInstance().apiTrain().searchTrainStations(HsUtil.getRequestBody(mutableMapOf<String, Any>("Keyword" to filterStr))) }
            onSuccess {
                llDialog.visibility = View.GONE
                val searchList: MutableList<CitySearchEntity>? = CityHandleUtil.handleTrainCityJSONObject(it.resultData)
                refreshSearchAdapter(searchList ?: ArrayList())
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun searchCarCityWeb(filterStr: String) {
        llDialog.visibility = View.VISIBLE
        retrofit<JsonArray> {
            api(SearchCarCityApiCall(filterStr))
            onSuccess {
                llDialog.visibility = View.GONE
                val searchList: MutableList<CitySearchEntity>? = CityHandleUtil.handleCarCityJSONObject(it.resultData)
                refreshSearchAdapter(searchList ?: ArrayList())
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * In multi-select mode the city only becomes a chip and the dialog stays open. Otherwise the
     * city is stored as history under the domestic or international key, the listener is notified,
     * and the dialog closes when isDismiss is true.
     */
    private fun onSelectCityDismiss(isDismiss: Boolean, cityInfo: CityEntity) {
        hideInput()
        if (isSupportMultiCity) {
            addMultiCitys(cityInfo)
        } else {
            val isIntl = cityInfo.nationType == 2 || onlyIntHotel
            val history: MutableList<CityEntity> = HsUtil.getHistoryCitys(businessType, isIntl).apply {
                add(0, cityInfo)
            }
            // The new city is placed first. Entries with the location row's code are dropped,
            // duplicates by cityCode keep their first copy so the new city stays at the front, and
            // at most 6 are kept.
            val filterCurrent = history.filter { !StrUtil.equals(it.code, locationCityMulti.code) }
                .distinctBy { it.cityCode }
                .take(6).toMutableList()
            HsUtil.setHistoryCitys(businessType, filterCurrent, isIntl)

            cityPopListener?.onSelectCity(cityInfo)
            if (isDismiss) dismiss()
        }
    }

    /**
     * 95%高度
     */
    override fun setHeight(): Int {
        return fullHeight(0.95)
    }

    /**
     * 底部弹出
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
