/*
 * A hotel search form as a custom LinearLayout, with a domestic tab and an international tab. Each
 * tab keeps its own city, cached filter list, keyword filter and price/star filter in paired
 * fields, and the overseas flag picks which pair every method reads. Room and occupant counts and
 * dates are shared by both tabs. City lists and filter lists are loaded through
 * IHotelQueryOperation, and the results come back through the IHotelQuerySelect callbacks, which
 * may reopen the selector that asked for them. Until init supplies the activity and the operation,
 * handlers that open dialogs or load data return without effect.
 */
package com.module.person.melvelin.components.query

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.lib.app.core.tool.anim.TabHelper
import calendar.CalendarController
import app.callback.VoidAction
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.citypicker.CityPickerBuilder
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.HotelCityTools
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.tab.MyTabLayout
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.dialog.home.hotel.HotelFilterSearchDialog
import com.module.person.melvelin.dialog.home.hotel.HotelOccupantsPDialog
import com.module.person.melvelin.dialog.home.hotel.HotelStarPriceFilterDialog
import com.permissionx.guolindev.request.ForwardScope
import app.dialog.TopTitleDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import com.module.person.melvelin.components.listener.IHotelQueryOperation
import com.module.person.melvelin.components.listener.IHotelQuerySelect
import app.permission.PermissionUtils
import app.richtext.TextSpanFactory
import app.order.navigation.PersonRouter
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * Inflates its own layout in the constructor and implements CoroutineScope, so the view is itself
 * the scope for work bound to the main dispatcher.
 */
@SuppressLint("CustomViewStyleable")
class HotelQueryPView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), CoroutineScope, IHotelQuerySelect {

    /**
     * Built on first access of coroutineContext. Because it is a SupervisorJob, one failing child
     * coroutine does not cancel its siblings.
     */
    private val job: Job by lazy { createJob() }
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private fun createJob(): Job = SupervisorJob()

    //布局
    private val flTabContainer: FrameLayout by lazyFindView(R.id.fl_tab_hotel_container)
    /**
     * Every view property is resolved lazily by id and then cached, so none may be read before the
     * inflate call in initView.
     */
    private val vBgTab: View by lazyFindView(R.id.v_tab_hotel)
    private val tlHotelTabs: MyTabLayout by lazyFindView(R.id.tl_tabs_hotel)
    private val tvCheckInCity: MyTextView by lazyFindView(R.id.tv_check_in_city)
    private val llLocation: LinearLayout by lazyFindView(R.id.ll_location)
    private val llHotelDate: LinearLayout by lazyFindView(R.id.ll_hotel_date)
    private val tvCheckInDate: MyTextView by lazyFindView(R.id.tv_check_in_date)
    private val tvCheckInWeek: TextView by lazyFindView(R.id.tv_check_in_week)
    private val tvNights: TextView by lazyFindView(R.id.tv_nights)
    private val tvCheckOutDate: MyTextView by lazyFindView(R.id.tv_check_out_date)
    private val tvCheckOutWeek: TextView by lazyFindView(R.id.tv_check_out_week)
    private val llWarnIsMorning: LinearLayout by lazyFindView(R.id.ll_warn_is_morning)
    private val llSearchKey: LinearLayout by lazyFindView(R.id.ll_search_key)
    private val tvSearchKey: TextView by lazyFindView(R.id.tv_search_key)
    private val llSearchKeyClear: LinearLayout by lazyFindView(R.id.ll_search_key_clear)
    private val llStarPrice: LinearLayout by lazyFindView(R.id.ll_star_price)
    private val tvStarPrice: TextView by lazyFindView(R.id.tv_star_price)
    private val llStarPriceClear: LinearLayout by lazyFindView(R.id.ll_star_price_clear)
    private val llOccupants: LinearLayout by lazyFindView(R.id.ll_occupants)
    private val tvOccupants: TextView by lazyFindView(R.id.tv_occupants)
    private val llOccupantsTip: LinearLayout by lazyFindView(R.id.ll_occupants_tip)
    private val ivOccupantsTipArrowUp: ImageView by lazyFindView(R.id.iv_occupants_tip_arrow_up)
    private val tvOccupantsTip: TextView by lazyFindView(R.id.tv_occupants_tip)
    private val ivOccupantsTipClose: ImageView by lazyFindView(R.id.iv_occupants_tip_close)
    private val tvSearchHotel: TextView by lazyFindView(R.id.tv_search_hotel)

    //数据
    private var activity: FragmentActivity? = null
    private var hotelOperation: IHotelQueryOperation? = null
    /**
     * Gates the occupants tip. The tip's close button clears it, and a tab switch, a city change
     * or a located city set it back to true, so a dismissed tip can reappear.
     */
    private var occupantsTipEnabled = true
    /**
     * False at construction, so the form starts on the domestic tab.
     */
    private var overseas = false
    /**
     * Epoch milliseconds. A value of 0 counts as unset, and updateDateDisplay then shows the hint
     * in place of a date.
     */
    private var checkInDate = 0L
    private var checkOutDate = 0L
    //房间人数信息
    private val roomNumberInfo = RoomNumberInfoEntity()
    /**
     * Null until a city is restored from SettingsStore, picked, or set by location.
     */
    private var domesticCheckInCity: CheckInCityBean? = null
    private var intlCheckInCity: CheckInCityBean? = null
    private var domesticCitys: List<CityMultiEntity>? = null
    private var intlCitys: List<IntlCityMultiEntity>? = null
    private var domesticFilterResult: HotelFilterResult? = null
    private var intlFilterResult: HotelFilterResult? = null
    private var domesticPriceStarFilter: HotelFilterPriceStarEntity? = null
    private var intlPriceStarFilter: HotelFilterPriceStarEntity? = null
    private var domesticSearchFilter: HotelFilterSearchEntity? = null
    private var intlSearchFilter: HotelFilterSearchEntity? = null


    /**
     * Inflation has to come first, because the listeners and restoreState touch the lazy view
     * properties.
     */
    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_hotel_query, this)
        // 绑定内嵌布局中的控件事件
        bindListeners()
        restoreState()
    }


    /**
     * 恢复状态
     */
    private fun restoreState() {
        // 默认选中国内
        switchOverseas()
        updateOccupantsText()
    }

    /**
     * 设置事件
     */
    private fun bindListeners() {

        // 使用一个实例来管理 Tab 指示条动画
        val tabIndicator = TabHelper(60F, vBgTab, 2)

        // TabLayout 切换监听
        tlHotelTabs.setTabSelected { tab ->
            tabIndicator.startAnimation(tab.position)
            // Re-enabling here brings the occupants tip back for the tab the user has just
            // selected.
            occupantsTipEnabled = true
            // Tab position 1 is the international tab. Any other position is domestic.
            switchOverseas(tab.position == 1)
        }

        // 定位按钮点击
        llLocation.setOnClickListener {
            // Location needs the domestic city list. When that list is null or empty, it is loaded
            // with a callback first, and getDomesticCityListSuccess runs that callback in place of
            // showing the city picker.
            ClickDebouncer.checkRapidClick {
                val currentActivity = activity ?: return@checkRapidClick
                var list = domesticCitys
                if (list == null) {
                    list = ArrayList()
                }
                if (list.size == 0) {
                    hotelOperation?.getHotelCityList(1, true) {
                        requestLocation(currentActivity)
                    }
                } else {
                    requestLocation(currentActivity)
                }
            }
        }

        // 新的选择城市页面
        tvCheckInCity.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCitySelector()
            }
        }

        // Stays hidden until updateDateDisplay decides whether to show it.
        llWarnIsMorning.isGone = true

        // 入住时间范围点击
        llHotelDate.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showDatePicker()
            }
        }

        // 星级/价格选择
        llStarPrice.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                if (activity == null) return@checkRapidClick
                // The dialog reports which tab its result belongs to, and applyPriceStarFilter
                // stores the result under that tab's field.
                HotelStarPriceFilterDialog(activity!!) { isOverseas, obj ->
                    this.applyPriceStarFilter(isOverseas, obj)
                }.withOverseas(overseas).bindEntity(priceStarFilter)
            }
        }
        llStarPriceClear.isGone = true
        llStarPriceClear.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Clearing stores a fresh entity for the current tab instead of null, and then
                // refreshes the text and the clear button.
                this.applyPriceStarFilter(overseas, HotelFilterPriceStarEntity(overseas))
            }
        }

        // 搜索key
        llSearchKey.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // reSearch is true so that a missing filter list is fetched and then shown.
                this.openSearchFilter(true)
            }
        }
        llSearchKeyClear.isGone = true
        llSearchKeyClear.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Passing null removes the current tab's keyword filter.
                this.applySearchFilter(overseas, null)
            }
        }

        // 出行人选择弹窗
        llOccupants.setOnClickListener {
            if (activity == null) return@setOnClickListener
            // The dialog's result is copied into the shared roomNumberInfo instance, not assigned
            // over it, before the summary text is rebuilt.
            HotelOccupantsPDialog(activity!!) { info ->
                roomNumberInfo!!.setNumberData(info)
                this.updateOccupantsText()
            }.withCheckInCity(this.overseas, domesticCheckInCity).showDialog(roomNumberInfo)
        }

        // 查询酒店
        tvSearchHotel.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                searchHotels()
            }
        }
    }

    /**
     * 切换国内/国外 Tab 时更新对应的查询布局和相关控件状态。
     */
    fun switchOverseas(isOverseas: Boolean = overseas) {
        // The flag is set before anything else so that every helper below reads the new tab's
        // fields.
        overseas = isOverseas
        tlHotelTabs.getTabAt(if (isOverseas) 1 else 0)?.select()

        flTabContainer.isVisible = true

        // Each tab's city is read from SettingsStore only while its field is still null, using the
        // same keys that setCheckInCity writes.
        if (overseas) {
            //国际
            if (intlCheckInCity == null) {
                intlCheckInCity = SettingsStore.get<CheckInCityBean>(
                    "PersonIntlCheckInCityNewKey1", null
                )
            }
        } else {
            //国内
            if (domesticCheckInCity == null) {
                domesticCheckInCity = SettingsStore.get<CheckInCityBean>(
                    "PersonHotelCheckInCityKey1", null
                )
            }
        }
        // The locate button appears only on the domestic tab.
        llLocation.isGone = overseas
        tvStarPrice.hint = ResourceHelper.getAppString(if (overseas) string.PriceRating_1 else string.PriceRating)
        this.updateCityDisplay(overseas)
        this.restoreDates()
        this.updateSearchKeyDisplay()
        // Passing the getter's value writes a non-null filter back into the current tab's field,
        // as well as refreshing its text.
        this.applyPriceStarFilter(overseas, priceStarFilter)
    }


    /**
     * Ignores a null city. Otherwise it persists the city under the current tab's key and replaces
     * the stored city. The cached filter list is cleared only when the city comes from the picker
     * (isChooseCity) and its id differs from the previous one, compared with
     * isNotEqualOrBothEmpty. A city taken from a keyword filter keeps the current list.
     */
    fun setCheckInCity(isChooseCity: Boolean, cityQuery: CheckInCityBean?) {
        var isSelectNewCity = false
        if (cityQuery != null) {
            occupantsTipEnabled = true
            SettingsStore.put(if (overseas) "PersonIntlCheckInCityNewKey1" else "PersonHotelCheckInCityKey1", cityQuery)
            if (overseas) {
                if (intlCheckInCity == null || (StringUtils.isNotEqualOrBothEmpty(intlCheckInCity!!.cityId, cityQuery.cityId))) {
                    isSelectNewCity = true
                }
                intlCheckInCity = cityQuery
            } else {
                if (domesticCheckInCity == null || (StringUtils.isNotEqualOrBothEmpty(domesticCheckInCity!!.cityId, cityQuery.cityId))) {
                    isSelectNewCity = true
                }
                domesticCheckInCity = cityQuery
            }
            if (isSelectNewCity && isChooseCity) {
                // A filter list fetched for the old city no longer fits, so dropping it makes
                // openSearchFilter fetch again.
                setFilterResult(overseas, null)
            }
            this.updateCityDisplay(overseas)
        }
    }

    /**
     * 城市选择（国内 / 海外）
     */
    private fun showCitySelector() {
        // 城市列表未加载时先请求加载
        if (overseas && this.intlCitys == null) {
            // 国际
            hotelOperation?.getHotelCityList(2, true)
            return
        } else if (!overseas && this.domesticCitys == null) {
            // 国内
            hotelOperation?.getHotelCityList(1, true)
            return
        }

        if (activity == null) {
            return
        }

        CityPickerBuilder.instance
            .setCities(overseas, domesticCitys, intlCitys)
            .setLayoutType(businessType)
            .setSelectListener { city ->
                this.setCheckInCity(true, CheckInCityBean(overseas, city))
                this.applySearchFilter(overseas, null)
            }
            .setFilterListener { dialog, obj ->
                dialog?.dismiss()
                // A keyword chosen inside the picker goes through applySearchFilter, so it may
                // also change the city and start a search.
                this.applySearchFilter(overseas, obj)
            }
            .setCurrentCity(if (overseas) intlCheckInCity else domesticCheckInCity)
            .showPopup(activity!!, ResourceHelper.getAppString(string.SelectCity))
    }


    /**
     * Passed to the city picker as its layout type, chosen by tab.
     */
    private val businessType: Int
        get() = if (overseas) 11 else 2


    /**
     * A null result removes the tab's cached filter list, so the next openSearchFilter has to
     * fetch it again.
     */
    private fun setFilterResult(
        isOverseas: Boolean, result: HotelFilterResult?
    ) {
        if (isOverseas) {
            intlFilterResult = result
        } else {
            domesticFilterResult = result
        }
    }


    /**
     * Both tabs use the same stored date keys, and a missing value reads as 0L.
     * CheckInTimes.getCheckInTime adjusts the stored check-in for the tab, and nextDay derives
     * check-out from that check-in and the stored check-out.
     */
    private fun restoreDates() {
        checkInDate = CheckInTimes.getCheckInTime(SettingsStore.get("PersonCheckInDate", 0L), overseas)
        checkOutDate = CheckInTimes.nextDay(checkInDate, SettingsStore.get("PersonCheckOutDate", 0L))
        updateDateDisplay(checkInDate, checkOutDate)
    }

    /**
     * 打开关键字/位置筛选弹窗
     */
    private fun openSearchFilter(reSearch: Boolean) {
        if (activity == null) {
            return
        }
        // The cached filter list is usable only if it has a list and was fetched for the city now
        // selected, compared by cityId.
        var filterResult = if (overseas) intlFilterResult else domesticFilterResult
        val cityQuery = if (overseas) intlCheckInCity else domesticCheckInCity
        if (filterResult != null && filterResult.filterList != null && cityQuery != null && StringUtils.equalsNullSafe(
                cityQuery.cityId, filterResult.cityId
            )
        ) {
            // Opens with the current tab's keyword preselected, and the chosen entity goes to
            // applySearchFilter.
            HotelFilterSearchDialog(activity!!, filterResult.filterList) { isIntl, entity ->
                this.onSearchFilterResult(isIntl, entity)
            }.setIntl(overseas).setSearchKey(if (overseas) intlSearchFilter else domesticSearchFilter)
                .build(cityQuery)
        } else if (reSearch && cityQuery != null) {
            hotelOperation?.getHotelFilterList(overseas, cityQuery.cityId ?: "", true)
        } else {
            ToastUtils.showResource(string.PleaseSelectADestination)
        }
    }


    /**
     * A non-null listener means the caller wants something other than the picker, such as the
     * locate flow, so the picker opens only when no listener is given.
     */
    override fun getDomesticCityListSuccess(domesticCitys: MutableList<CityEntity>, isDisplay: Boolean, listener: (() -> Unit)?) {
        this.domesticCitys = CityDataParser.buildCityList(domesticCitys)
        if (isDisplay && listener == null) {
            showCitySelector()
        }
        listener?.invoke()
    }

    override fun getHotelFilterListSuccess(filterResult: HotelFilterResult, isIntl: Boolean, isDisplay: Boolean) {
        // The list is stored under the flag the caller passes, which can differ from the tab shown
        // now.
        setFilterResult(isIntl, filterResult)
        if (isDisplay) {
            openSearchFilter(false)
        }
    }

    override fun getIntlCityListSuccess(intlCitys: MutableList<CityEntity>, isDisplay: Boolean) {
        this.intlCitys = CityDataParser.buildIntlCityMulti(intlCitys)
        if (isDisplay) {
            showCitySelector()
        }
    }

    /**
     * Must be called before the form does useful work. switchOverseas re-renders the current tab
     * now that the activity and operation exist.
     */
    override fun init(activity: FragmentActivity, iHotelQueryOperation: IHotelQueryOperation) {
        this.activity = activity
        hotelOperation = iHotelQueryOperation
        switchOverseas()
    }

    override fun initTheme(themeStyle: ThemeEntity?) {
        // A non-empty theme color gives a rounded background with radius 8, where the color is
        // parsed with a fallback to the theme resource. Otherwise the default red drawable is
        // used.
        if (StringUtils.isNotEmpty(themeStyle?.selectedColor)) {
            val themeColor = ResourceHelper.parseColorOrResource(themeStyle?.selectedColor, context, color.color_theme_300)
            tvSearchHotel.background = ResourceHelper.createRoundedDrawable(8, themeColor)
            return
        }
        tvSearchHotel.background = ResourceHelper.getDrawableRes(drawable.bg_btn_red)
    }

    private fun onOccupantsTipClick(view: View) {
        // 仅消费点击事件
    }

    /**
     * The tip stays hidden until something sets occupantsTipEnabled back to true.
     */
    private fun onOccupantsTipCloseClick(view: View) {
        occupantsTipEnabled = false
        showOccupantsTip(false)
    }


    private fun updateOccupantsText() {
        // With children present the summary uses the three-value string (rooms, adults, children).
        // Otherwise it uses the two-value string without children.
        if (roomNumberInfo!!.childNumber > 0) {
            tvOccupants.text = ResourceHelper.formatResWithThreeStrings(
                string.RoomAdult_x_x_x,
                roomNumberInfo!!.roomNumber.toString(),
                roomNumberInfo!!.adultNumber.toString(),
                roomNumberInfo!!.childNumber.toString()
            )
        } else {
            tvOccupants.text = ResourceHelper.formatResWithTwoStrings(
                string.RoomAdult_x_x,
                roomNumberInfo!!.roomNumber.toString(),
                roomNumberInfo!!.adultNumber.toString()
            )
        }
    }


    private fun showDatePicker() {
        if (activity == null) {
            return
        }
        // The picker starts at the current check-in, with the current check-out selected. The
        // overseas flag is passed to setSingleDay, and the chosen pair arrives in onDatesSelected.
        CalendarController.getInstance().reset().setStartTime(-1L).setBaseTime(checkInDate).setSelectedTime(checkOutDate)
            .setHint(ResourceHelper.getAppString(string.SelectDate)).setRangeSelect(false)
            .setSingleDay(overseas)
            .setHandler { startDate, endDate ->
                this.onDatesSelected(startDate, endDate)
            }.show(activity!!, 2)
    }

    private fun onDatesSelected(
        startDate: CalendarEntity,
        endDate: CalendarEntity
    ) {
        this.checkInDate = startDate.timeInMillis
        this.checkOutDate = endDate.timeInMillis
        // Dates are saved under keys shared by both tabs, so restoreDates on either tab reads them
        // back.
        SettingsStore.put("PersonCheckInDate", checkInDate)
        SettingsStore.put("PersonCheckOutDate", checkOutDate)
        this.updateDateDisplay(checkInDate, checkOutDate)
    }


    private fun onSearchFilterResult(isIntl: Boolean, entity: HotelFilterSearchEntity?) {
        this.applySearchFilter(isIntl, entity)
    }

    private fun searchHotels() {
        if (activity == null) {
            return
        }
        // The search stops here whenever CheckInTimes.isCheckInValid returns true for the check-in
        // date.
        if (CheckInTimes.isCheckInValid(checkInDate, overseas)) {
            ToastUtils.showResource(string.PleaseReselectYourCheckInDate)
            return
        }
        val queryBean = HotelQueryBean(overseas, checkInDate, checkOutDate)
        // The query gets a copy of the counts, so later edits in the occupants dialog do not
        // change a query already built.
        val entity = RoomNumberInfoEntity()
        entity.setNumberData(roomNumberInfo)
        queryBean.setRoomNumberInfo(entity)
        queryBean.filterPriceStar = priceStarFilter
        if (overseas) {
            queryBean.checkInCity = intlCheckInCity
            queryBean.filterKey = intlSearchFilter
        } else {
            queryBean.checkInCity = domesticCheckInCity
            queryBean.filterKey = domesticSearchFilter
        }
        // A missing city or an empty cityId shows the destination prompt instead of opening the
        // list.
        if (queryBean.checkInCity == null || StringUtils.isEmpty(queryBean.checkInCity?.cityId)) {
            ToastUtils.showResource(string.PleaseSelectADestination)
        } else {
            PersonRouter.openHotelQueryList(activity!!, queryBean)
        }

    }


    /**
     * Never null. When the tab has no stored filter, each read returns a new empty entity marked
     * with the tab.
     */
    private val priceStarFilter: HotelFilterPriceStarEntity
        get() {
            return if (overseas) intlPriceStarFilter ?: HotelFilterPriceStarEntity(true) else domesticPriceStarFilter ?: HotelFilterPriceStarEntity(false)
        }

    /**
     * The filter is stored for the given tab, but the text shown always comes from the current
     * tab's filter.
     */
    private fun applyPriceStarFilter(isIntl: Boolean, filterPriceStar: HotelFilterPriceStarEntity?) {
        if (isIntl) {
            intlPriceStarFilter = filterPriceStar
        } else {
            domesticPriceStarFilter = filterPriceStar
        }
        val display = priceStarFilter.filterValueShow
        tvStarPrice.text = display
        llStarPriceClear.isVisible = StringUtils.isNotEmpty(display)
    }


    private fun applySearchFilter(isIntl: Boolean, filterStr: HotelFilterSearchEntity?) {
        // A filter of type 11 is stored as null, yet its city still moves the check-in city below.
        val isAll = filterStr != null && filterStr.type == 11
        if (isIntl) {
            intlSearchFilter = if (isAll) null else filterStr
        } else {
            domesticSearchFilter = if (isAll) null else filterStr
        }
        updateSearchKeyDisplay()
        if (filterStr != null && StringUtils.isNotEmpty(filterStr.cityId)) {
            // Passing false keeps the cached filter list even if the city changes.
            setCheckInCity(false, CheckInCityBean(isIntl, filterStr))
        }
        if (StringUtils.isNotEmpty(filterStr?.cityId)) {
            // A type 1 filter that carries a city searches right away, provided isCheckInValid
            // returns false for the current check-in.
            if (filterStr != null && filterStr.type == 1) {
                if (!CheckInTimes.isCheckInValid(checkInDate, isIntl)) {
                    searchHotels()
                }
            }
        }
    }

    private fun updateSearchKeyDisplay() {
        // An empty keyword name leaves the text blank and hides the clear button.
        val prevFilter = if (overseas) intlSearchFilter else domesticSearchFilter
        tvSearchKey.text = (prevFilter?.name ?: "")!!
        llSearchKeyClear.isVisible = StringUtils.isNotEmpty(prevFilter?.name)
    }


    private fun updateDateDisplay(checkInDate: Long, checkOutDate: Long) {
        // The warning depends only on the time of day for the tab, not on the chosen dates.
        llWarnIsMorning.isVisible = CheckInTimes.isBeforeStartHour(overseas)
        CheckInTimes.saveCheckInState(checkInDate)
        tvCheckInDate.text = CheckInTimes.formatChineseDate(checkInDate, overseas)
        // A hint shows only while the date is 0.
        tvCheckInDate.hint = if (checkInDate > 0) "" else ResourceHelper.getAppString(string.CheckInDate)
        tvCheckInWeek.text = CheckInTimes.getGreeting(true, checkInDate, overseas)
        tvCheckOutDate.text = DateHelper.formatLocalized(checkOutDate, "MM月dd日")
        tvCheckOutDate.hint = if (checkOutDate > 0) "" else ResourceHelper.getAppString(string.CheckOutDate)
        tvCheckOutWeek.text = CheckInTimes.getGreeting(false, checkOutDate, overseas)
        // Example: a check-out three days after check-in gives 3 nights. The day difference is
        // absolute, so the order of the two dates does not change the count.
        tvNights.text = ResourceHelper.formatResWithNumber(string.TotalNights, DateUtils.absDaysBetween(checkInDate, checkOutDate))
    }

    fun updateCityDisplay(isOverseas: Boolean) {
        // International cities show the city name followed by the nation name, with the nation
        // drawn smaller and grey. Domestic cities show only the name.
        val cityName = if (isOverseas) intlCheckInCity?.buildCityNameShow() else domesticCheckInCity?.disPlayNameShow()
        val nation = if (isOverseas) intlCheckInCity?.buildNationNameShow() else ""
        if (StringUtils.isNotEmpty(nation)) {
            TextSpanFactory.newBuilder().appendText(cityName ?: "").appendText(" ").appendText(nation).applyColorId(nation, ColorTokens.getGreyMid4())
                .applyAbsoluteSize(nation, DensityUtils.spToPx(12f)).applyTo(tvCheckInCity)
        } else {
            tvCheckInCity.text = cityName ?: ""
        }
        tvCheckInCity.hint = ResourceHelper.getAppString(if (isOverseas) string.IntlDestination else string.China_1)
        // On the international tab the tip is requested every time. On the domestic tab it is
        // requested only for cities whose isGat is true. HotelCityTools may then set the
        // visibility again through its callback.
        this.showOccupantsTip(if (!isOverseas) (domesticCheckInCity?.isGat ?: false) else true)
        HotelCityTools.handleCityIsShowTip(isOverseas, domesticCheckInCity?.cityId) {
            this.showOccupantsTip(it)
        }
    }

    private fun showOccupantsTip(isShow: Boolean) {
        // The tip shows only when it has not been dismissed and the caller asks for it. Its text
        // names the international label or the domestic city.
        val isTipVisible = occupantsTipEnabled && isShow
        llOccupantsTip.isVisible = isTipVisible
        ivOccupantsTipArrowUp.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color.color_yellow_50))
        tvOccupantsTip.text = ResourceHelper.formatResWithString(
            string.HotelChargeByPersonCountTip_x, if (overseas) ResourceHelper.getAppString(string.International) else domesticCheckInCity?.buildCityNameShow()
        )
        llOccupantsTip.setOnClickListener { this.onOccupantsTipClick(it) }
        ivOccupantsTipClose.setOnClickListener { this.onOccupantsTipCloseClick(it) }
    }


    /**
     * The explanation dialog is built only while the stored LOCATION_PERMISSION flag is still true
     * and the permission is missing. The permission request itself runs on every call.
     */
    fun requestLocation(activity: FragmentActivity) {
        val dialog = TopTitleDialog(activity, string.LocationContent).setTitleRes(string.LocationTitle)
        if (SettingsStore.get("LOCATION_PERMISSION", true) &&
            AndroidUtils.lacksPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            dialog.build()
        }
        PermissionUtils.forActivity(activity).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .onForwardToSettings { scope, deniedList -> this.onLocationPermissionDenied(scope, deniedList) }
            .request { allGranted, grantedList, deniedList ->
                this.onLocationPermissionResult(dialog, allGranted, grantedList, deniedList)
            }
    }

    private fun onLocationPermissionDenied(scope: ForwardScope, deniedList: List<String?>) {
        // Once the user is sent on to the settings screen, the flag turns false, so the
        // explanation dialog is not built again.
        SettingsStore.put("LOCATION_PERMISSION", false)
    }

    private fun onLocationPermissionResult(
        dialog: TopTitleDialog,
        allGranted: Boolean,
        grantedList: List<String?>,
        deniedList: List<String?>
    ) {
        // The dialog is dismissed on every result, before either locating or showing the
        // permission toast.
        dialog.dismiss()
        if (allGranted) {
            MapLocatorFactory.createLocator(context).startLocation(2) { address ->
                this.onLocationResult(address)
            }
        } else {
            ToastUtils.showResource(string.SystemPermissionLocation)
        }
    }

    /**
     * A located city always goes into the domestic fields and the domestic key, and it clears the
     * domestic filter cache. The keyword filter is left unchanged.
     */
    private fun onLocationResult(address: MapAddressInfo?) {
        val guArea = address?.checkInCity
        if (guArea != null) {
            occupantsTipEnabled = true
            domesticCheckInCity = guArea
            this.updateCityDisplay(overseas)
            this.setFilterResult(false, null)
            SettingsStore.put("PersonHotelCheckInCityKey1", domesticCheckInCity)
        }
    }


    /**
     * The first read caches the findViewById result, so reading a property before inflation would
     * cache a missing view.
     */
    private fun <T : View> lazyFindView(viewId: Int): Lazy<T> = lazy { findViewById<T>(viewId) }

}
