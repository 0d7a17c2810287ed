/*
 * Hosts a flight search form that switches between one-way (tab 1), round-trip (tab 2) and
 * multi-city (tab 3) layouts and opens the domestic or international result list. The form keeps
 * the entered cities, dates, travelers, passenger counts, cabin and recent routes. A host feeds it
 * the activity, permissions, city lists and cabin policy through init, setSetting, setCityList and
 * updateCabinLimit, and gets requests back through IFlightQueryOperation. Tabs 1 and 2 share one
 * segment, with backDate as the return day, while queryMulti holds the multi-city legs; both are
 * written to SettingsStore after edits. Whether the search is domestic or international is
 * recomputed from the cities on each read, and when an edit flips it the selected travelers and
 * counts are cleared.
 */
package com.module.unit.melvelin.components.query

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.db.CityEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.model.entity.history.TripEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.tab.MyTabLayout
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.adapter.QuickHistoryAdapter
import com.module.unit.melvelin.dialog.home.flight.FlightCabinDialog
import com.module.unit.melvelin.dialog.home.flight.PersonNumberDialog
import com.module.unit.melvelin.widget.TravelerListHsDialog
import app.anim.AnimationUtil
import com.lib.app.core.tool.anim.TabHelper
import calendar.CalendarController
import app.callback.VoidAction
import app.citypicker.CityPickerBuilder
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.StrUtil
import app.booking.ui.ActivityResultListener
import com.module.unit.melvelin.components.listener.IFlightQueryOperation
import com.module.unit.melvelin.components.listener.IFlightQuerySelect
import com.module.unit.melvelin.components.query.FlightPickerCityEntity as CityPickRequest
import app.router.business.BusinessRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * 机票查询表单视图。
 *
 * 覆盖国内单程、往返与国际多程搜索入口，负责维护城市、日期、旅客、舱位与历史记录等查询状态。
 */
@SuppressLint("CustomViewStyleable")
class FlightQueryView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), CoroutineScope, ActivityResultListener, IFlightQuerySelect {
    /**
     * Job behind coroutineContext. Because it is a SupervisorJob, one failing child coroutine does
     * not cancel the others started in this scope.
     */
    private val job: Job by lazy { SupervisorJob() }
    /**
     * Each view lookup is lazy, so findViewById runs once on first access, which comes after
     * initView has inflated the layout into this view.
     */
    private val vBgTab by findView<View>(R.id.v_tab_flight)
    private val tlTabs by findView<MyTabLayout>(R.id.tl_tabs_flight)
    private val llQuerySegmentContainer by findView<LinearLayout>(R.id.ll_query_segment_container)
    private val llMultiSegmentContainer by findView<LinearLayout>(R.id.ll_multi_segment_container)
    private val llMultiSegment by findView<LinearLayout>(R.id.ll_multi_segment)
    private val llAddSegment by findView<LinearLayout>(R.id.ll_add_segment)
    private val llTravelerContainer by findView<LinearLayout>(R.id.ll_traveler_container)
    private val tvTravelerName by findView<TextView>(R.id.tv_traveler_name)
    private val llTravelerClear by findView<LinearLayout>(R.id.ll_traveler_clear)
    private val ivTravelerArrow by findView<ImageView>(R.id.iv_traveler_arrow)
    private val vTraveler by findView<View>(R.id.v_traveler)
    private val tvCabin by findView<TextView>(R.id.tv_cabin)
    private val llNumber by findView<LinearLayout>(R.id.ll_number)
    private val tvNumber by findView<TextView>(R.id.tv_number)
    private val llHistoryTrip by findView<LinearLayout>(R.id.ll_history_trip)
    private val rvHistoryTrip by findView<RecyclerView>(R.id.rv_history_trip)
    private val tvHistoryClear by findView<TextView>(R.id.tv_history_clear)
    private val tvSearch by findView<TextView>(R.id.tv_search_flight)

    /**
     * Host activity set in init. Search, the traveler, cabin and count dialogs, and the calendar
     * are all skipped while it is null.
     */
    private var activity: FragmentActivity? = null
    /**
     * Last traveler dialog opened, kept so onActivityResult can forward REQUEST_TRAVELER_DETAIL
     * results to it.
     */
    private var travelerDialog: TravelerListHsDialog? = null
    /**
     * Selected tab id: 1 one-way, 2 round-trip, 3 multi-city, matching the ids given to the tabs
     * in setSupportMulti.
     */
    private var tabPosition = 1
    /**
     * Indicator animator, rebuilt in setSupportMulti with the current tab count.
     */
    private var tabIndicator: TabHelper? = null
    /**
     * Passenger counts shown in tvNumber. They are reset when travelers are reset, or when child
     * and infant pricing is not allowed for the current mode.
     */
    private val numberInfo = PersonNumberInfoEntity()
    /**
     * Selected travelers. They are only replaced through setTravelers, so the display and the
     * host's cabin callback stay in step.
     */
    private val travelers = arrayListOf<TravelerEntity>()
    /**
     * travelType comes from SettingsStore and bookType from permissions. When bookType is 1,
     * international cities and trips are filtered out (see getCityOrNull and fillHistoryData).
     */
    private var travelType = 0
    private var bookType = 0
    private var querySetting: QueryInitSettingEntity? = null
    /**
     * cabinLimit is the policy from updateCabinLimit. cabinDomestic and cabinIntl are the chosen
     * cabins for each mode, and the one shown follows isIntlBusiness.
     */
    private var cabinLimit: FlightCabinLimitEntity? = null
    private var cabinIntl: FlightSearchLimitsEntity? = null
    private var cabinDomestic: FlightSearchLimitsEntity? = null

    /**
     * City lists from setCityList. While either is null, showCityPopView asks the host to load
     * them instead of opening the picker.
     */
    private var intlCityList: List<IntlCityMultiEntity>? = null
    private var domesticCityList: List<CityMultiEntity>? = null
    /**
     * Return day in millis for the round-trip tab. The value 0 means not chosen, which validation
     * rejects on tab 2.
     */
    private var backDate = 0L

    /**
     * Single segment used by tabs 1 and 2, built on first use from the cached go date and cities.
     * It is first read in initData, while bookType is still 0, so getCityOrNull drops nothing at
     * that point.
     */
    private val querySegmentGo: QuerySegmentBaseBean by lazy {
        QuerySegmentBaseBean(
            1, TravelUtils.getTodayOrTomorrow(SettingsStore.get("FlightGoDate", 0L)),
            getCityOrNull(SettingsStore.get<CityEntity>("FlightDepartCityInfoKey1", null)),
            getCityOrNull(SettingsStore.get<CityEntity>("FlightArriveCityInfoKey1", null))
        )
    }

    /**
     * Multi-city legs, restored from cache on first use. addQuerySegments writes them back after
     * every change.
     */
    private val queryMulti: MutableList<QuerySegmentBaseBean> by lazy { buildQuerySegments() }
    /**
     * Creating the adapter also wires it into rvHistoryTrip, so the first access (fillHistoryData
     * from initData) sets up the horizontal RecyclerView.
     */
    private val historyTripAdapter: QuickHistoryAdapter by lazy {
        val adapter = QuickHistoryAdapter(arrayListOf())
        // Tapping a history trip copies its cities into the shared segment and redraws it. If that
        // changes domestic versus international, the travelers and counts are cleared.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.also { item ->
                val lastType = businessType
                querySegmentGo.refreshHistoryCityInfo(item)
                if (lastType != businessType) setTravelers(null, true)
                createSegmentView(querySegments = querySegmentGo)
            }
        }
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rvHistoryTrip.layoutManager = manager
        rvHistoryTrip.setHasFixedSize(true)
        rvHistoryTrip.isNestedScrollingEnabled = false
        rvHistoryTrip.adapter = adapter
        adapter
    }

    /**
     * Null until the first setSupportMulti call, so that call always builds the tabs.
     */
    private var supportMulti: Boolean? = null
    private var operationListener: IFlightQueryOperation? = null
    /**
     * Coroutines launched in this scope run on the main thread under job.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    companion object {
        /**
         * Codes checked in onActivityResult: 121 is forwarded to the open traveler dialog, and 120
         * carries one picked traveler to replace in the list.
         */
        private const val REQUEST_TRAVELER_DETAIL = 121
        private const val REQUEST_TRAVELER_SELECT = 120
    }

    /**
     * 初始化布局、默认日期、历史记录和标签行为。
     */
    init {
        initView(context, attrs)
    }

    /**
     * Wraps findViewById in a lazy delegate so each view is looked up once, on first use.
     */
    private fun <T : View> findView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    /**
     * 绑定视图中的互动控件与回调。
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflation must come first, since setListener and initData both read child views.
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_flight_query, this)
        setListener()
        initData()
    }

    private fun initData() {
        travelType = SettingsStore.getTravelType()
        // Cached return date, passed through getNextValidDate against the go date so it fits the
        // current departure.
        backDate = TravelUtils.getNextValidDate(querySegmentGo.departDay, SettingsStore.get("FlightBackDate", 0L))
        fillHistoryData()
        // Tabs are emptied here and built later by setSupportMulti, once the host calls init or
        // setSetting.
        tlTabs.removeAllTabs()
    }

    /**
     * 注册页面交互监听，包括标签切换、乘客、舱位、人数和搜索点击。
     */
    private fun setListener() {
        // The tab's id (1 to 3) drives the layout, while its position only moves the indicator.
        tlTabs.setTabSelected {
            tabIndicator?.startAnimation(it.position)
            setTabPostion(it.id)
        }
        llTravelerContainer.setOnClickListener { ClickDebouncer.checkRapidClick { showTravelerDialog() } }
        llTravelerClear.visibility = View.GONE
        ivTravelerArrow.visibility = View.VISIBLE
        // Clearing calls setTravelers without reset, so manually entered passenger counts are
        // kept.
        llTravelerClear.setOnClickListener { setTravelers() }
        tvCabin.setOnClickListener { ClickDebouncer.checkRapidClick { showCabinDialog() } }
        tvNumber.text = numberInfo.showNumberInfo()
        // Count dialog. Child and infant options appear only when isChildInfantPriceShown allows
        // them, and the chosen counts are copied into numberInfo.
        llNumber.setOnClickListener {
            activity?.let { act ->
                ClickDebouncer.checkRapidClick {
                    PersonNumberDialog(act) {
                        numberInfo.setNumberData(it)
                        tvNumber.text = it.showNumberInfo()
                    }.setShowChildAndBaby(isChildInfantPriceShown()).showWithEntity(numberInfo)
                }
            }
        }
        llAddSegment.setOnClickListener { ClickDebouncer.checkRapidClick { addSegment() } }
        tvHistoryClear.setOnClickListener { ClickDebouncer.checkRapidClick { clearHistory() } }
        tvSearch.setOnClickListener { ClickDebouncer.checkRapidClick { activity?.let { search(it) } } }
    }

    /**
     * 切换单程、往返或多程布局，并同步城市、日期和旅客状态。
     */
    private fun setTabPostion(tabId: Int) {
        // The business type is read before and after the change. Moving between the shared segment
        // and the multi-city legs can switch domestic and international, and then travelers are
        // cleared.
        val lastType = businessType
        tabPosition = tabId
        if (lastType != businessType) setTravelers(null, true)
        llMultiSegmentContainer.visibility = if (tabPosition == 3) View.VISIBLE else View.GONE
        llQuerySegmentContainer.visibility = if (tabPosition == 3) View.GONE else View.VISIBLE
        // Tab 3 rebuilds every leg into llMultiSegment. Tabs 1 and 2 bind the shared segment into
        // the inline container.
        if (tabPosition == 3) {
            addQuerySegments()
        } else createSegmentView(tabPosition, querySegments = querySegmentGo)
        vTraveler.visibility = if (tabPosition != 3) View.VISIBLE else View.GONE
        updateHistoryVisibility()
        updateTraveler()
    }

    /**
     * 按主题色设置搜索按钮背景，无主题色时使用默认背景。
     */
    override fun setThemeStyle(themeStyle: ThemeEntity?) {
        // A non-empty selectedColor gives a rounded button in that color, with color_theme_300
        // when parsing fails. Otherwise the red default background is used.
        if (StringUtils.isNotEmpty(themeStyle?.selectedColor)) {
            val color = ResourceHelper.parseColorOrResource(themeStyle?.selectedColor, context, WidgetR.color.color_theme_300)
            tvSearch.background = ResourceHelper.createRoundedDrawable(8, color)
            return
        }
        tvSearch.background = ResourceHelper.getDrawableRes(CoreR.drawable.bg_btn_red)
    }

    /**
     * 从缓存重新读取城市、日期、多程与历史航线，并重置默认舱位。
     */
    override fun refreshQueryData() {
        // Reloads the shared segment from cache with the same date adjustment and bookType city
        // filter as its first build.
        querySegmentGo.departCityInfo = getCityOrNull(SettingsStore.get<CityEntity>("FlightDepartCityInfoKey1", null))
        querySegmentGo.arriveCityInfo = getCityOrNull(SettingsStore.get<CityEntity>("FlightArriveCityInfoKey1", null))
        querySegmentGo.departDay = TravelUtils.getTodayOrTomorrow(SettingsStore.get("FlightGoDate", 0L))
        backDate = TravelUtils.getNextValidDate(querySegmentGo.departDay, SettingsStore.get("FlightBackDate", 0L))
        // queryMulti is a read-only reference, so its contents are swapped rather than the list
        // itself.
        queryMulti.clear()
        queryMulti.addAll(buildQuerySegments())
        // History without international trips when bookType is 1, matching fillHistoryData.
        val history = SettingsStore.get("HistorySegmentsByFlightKey1", arrayListOf<TripEntity>())!!
            .filter { !(bookType == 1 && it.isIntl()) }.toMutableList()
        historyTripAdapter.setNewData(StrUtil.buildList(history))
        // Defaults are picked with an empty current value, unlike setTravelType and
        // updateCabinLimit, which pass the previous choice.
        cabinDomestic = cabinLimit?.getDefaultCabin(travelType, false, "")
        cabinIntl = cabinLimit?.getDefaultCabin(travelType, true, "")
        // Redraws the current tab so the views show the reloaded data.
        setTabPostion(tabPosition)
    }

    /**
     * 保存城市列表，若有等待中的城市选择则打开选择器。
     */
    override fun setCityList(pickerCity: CityPickRequest?, domesticCityList: List<CityMultiEntity>, intlCityList: List<IntlCityMultiEntity>) {
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList
        // Resumes a city pick that was waiting for these lists. showCityPopView set isShow before
        // asking the host to load them.
        if (pickerCity != null && pickerCity.isShow) showCityPopView(pickerCity)
    }

    /**
     * 注入宿主 Activity 与查询操作回调并初始化查询表单。
     */
    override fun init(activity: FragmentActivity?, listener: IFlightQueryOperation?) {
        this.activity = activity
        this.travelType = SettingsStore.getTravelType()
        // bookType restarts at 0, so no domestic-only filtering applies until setSetting or
        // setTravelType reads permissions.
        this.bookType = 0
        this.operationListener = listener
        setSupportMulti()
        updateTraveler()
    }

    /**
     * 处理当前页面发起的系统返回结果。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Detail results go to the dialog only while one exists. Otherwise only the select code is
        // handled.
        if (travelerDialog != null && requestCode == REQUEST_TRAVELER_DETAIL) {
            travelerDialog?.handleActivityResult(requestCode, resultCode, data)
            return
        } else if (requestCode == REQUEST_TRAVELER_SELECT) {
            // The result code is compared with businessType, so a pick made for the other
            // domestic/international mode is ignored.
            if (resultCode == businessType) {
                val traveler = IntentExtras.getObject(data, "selectTraveler", TravelerEntity::class.java, null)
                if (traveler != null) {
                    // A position outside the list leaves it unchanged, but the traveler is still
                    // marked selected and the list is re-applied.
                    val position = IntentExtras.getInt(data, "position", -1)
                    val newList = StrUtil.buildList(travelers)
                    if (position in newList.indices) newList[position] = traveler
                    traveler.isSelect = true
                    setTravelers(StrUtil.buildList(newList))
                }
            }
        }
    }

    /**
     * 应用权限配置，更新预订类型与查询初始化设置。
     */
    override fun setSetting(permissions: PermissionsEntity?) {
        this.travelType = SettingsStore.getTravelType()
        // With no permissions, bookType is 0 and no domestic-only filtering applies.
        this.bookType = permissions?.getBookType(travelType, 1) ?: 0
        this.querySetting = SettingManage.getInstance().getQueryInitSetting(travelType, 1)
        // Tabs are rebuilt only if multi-city support has changed since the last call.
        setSupportMulti()
        updateTraveler()
    }

    /**
     * 切换出行类型并刷新权限、查询设置与默认舱位。
     */
    override fun setTravelType(travelType: Int) {
        // Compared before assigning, so a change of travel type clears travelers and counts.
        if (this.travelType != travelType) setTravelers(null, true)
        this.travelType = travelType
        bookType = PermissionsManage.getInstance().getPermissionsInfo()?.getBookType(travelType, 1) ?: 0
        querySetting = SettingManage.getInstance().getQueryInitSetting(travelType, 1)
        // The previously chosen cabin value is passed as a hint when picking the new defaults.
        cabinDomestic = cabinLimit?.getDefaultCabin(travelType, false, cabinDomestic?.value)
        cabinIntl = cabinLimit?.getDefaultCabin(travelType, true, cabinIntl?.value)
        setSupportMulti()
        fillHistoryData()
        updateTraveler()
    }

    /**
     * 应用机票舱位策略，填充国内与国际舱位默认选项。
     */
    override fun updateCabinLimit(cabinLimits: FlightCabinLimitEntity?, isFirst: Boolean) {
        // travelType is reloaded from SettingsStore before the policy defaults are picked.
        travelType = SettingsStore.getTravelType()
        this.cabinLimit = cabinLimits
        cabinDomestic = cabinLimits?.getDefaultCabin(travelType, false, cabinDomestic?.value)
        cabinIntl = cabinLimits?.getDefaultCabin(travelType, true, cabinIntl?.value)
        fillHistoryData()
        updateTraveler()
        // The host is asked for cabin classes here only on the first policy load, with travelType
        // 0 and travelers already chosen. Later traveler changes trigger it through setTravelers.
        if (isFirst && travelType == 0 && travelers.size > 0)
            operationListener?.getFlightCabinClass(businessType, travelers, cabinLimits)
    }

    /**
     * 根据是否支持多程查询重建标签。
     */
    fun setSupportMulti(isSupportMulti: Boolean = SettingManage.isSupportMultiSearch()) {
        if (supportMulti != isSupportMulti) {
            supportMulti = isSupportMulti
            tlTabs.removeAllTabs()
            tlTabs.addTabWithId(1, ResourceHelper.getAppString(CoreR.string.OneWay))
            tlTabs.addTabWithId(2, ResourceHelper.getAppString(CoreR.string.RoundTrip))
            if (isSupportMulti) tlTabs.addTabWithId(3, ResourceHelper.getAppString(CoreR.string.OverseasMultiCity))
            // The first tab is selected and tab 1's layout is forced, so rebuilding the tabs
            // always returns to one-way.
            tlTabs.getTabAt(0)?.select()
            setTabPostion(1)
            // Indicator sized for three tabs or two.
            tabIndicator = TabHelper(60f, vBgTab, if (isSupportMulti) 3 else 2)
        }
    }

    /**
     * 从缓存恢复多程航段，缓存不足两段时生成默认的两段。
     */
    fun buildQuerySegments(): MutableList<QuerySegmentBaseBean> {
        val querySegment = arrayListOf<QuerySegmentBaseBean>()
        val list = SettingsStore.get("QueryMultiKey1", arrayListOf<QuerySegmentBaseBean>())
        // A cached list of two or more legs is restored. Anything shorter falls back to two empty
        // default legs.
        if (list?.size ?: 0 > 1) {
            val today = DateUtils.currentMillis()
            var index = 0
            // If today is after the first leg's day, the cached dates are stale, and every leg is
            // redated from goDate by passing its 0-based position to addDaysMillis. Otherwise each
            // leg keeps its date.
            val isOldDate = DateHelper.isDayAfter(today, list?.get(0)?.departDay ?: 0L)
            val goDate = TravelUtils.getTodayOrTomorrow(list?.get(0)?.departDay ?: 0L)
            list?.forEach {
                it.departDay = if (isOldDate) TravelUtils.addDaysMillis(index, goDate) else it.departDay
                // Cities pass through getCityOrNull, so domestic-only booking drops international
                // ones.
                it.departCityInfo = getCityOrNull(it.departCityInfo)
                it.arriveCityInfo = getCityOrNull(it.arriveCityInfo)
                // ++index numbers the legs from 1 and also advances the offset used for the next
                // leg.
                querySegment.add(QuerySegmentBaseBean(++index, it))
            }
        } else {
            val today = DateUtils.currentMillis()
            // Default legs: the first at now plus 86,400,000 ms (one day), the second at now plus
            // 345,600,000 ms (four days), both without cities.
            querySegment.add(QuerySegmentBaseBean(1, today + 86400000L, null, null))
            querySegment.add(QuerySegmentBaseBean(2, today + 345600000L, null, null))
        }
        return querySegment
    }

    /**
     * 打开国内或国际城市选择器，并将选择结果写回查询来源对象。
     */
    private fun showCityPopView(pickerCity: CityPickRequest) {
        val domestic = domesticCityList
        val intl = intlCityList
        if (domestic == null || intl == null) {
            // isShow keeps the host from being asked twice. setCityList reopens the picker for
            // this request once the lists arrive.
            if (!pickerCity.isShow) {
                pickerCity.isShow = true
                operationListener?.getFlightCityList(pickerCity, 0)
            }
            return
        }
        CityPickerBuilder.instance
            .setDomesticCities(domestic)
            .setIntlCities(if (bookType == 1) arrayListOf() else intl)
            .setIntlMode(pickerCity.segment.isNeedQueryIntlFlight(pickerCity.isDepart))
            .setLayoutType(1)
            .setSelectListener { cityInfo ->
                val lastType = businessType
                // The city is written to the segment before the type is rechecked, so a pick that
                // changes domestic versus international resets travelers.
                pickerCity.segment.setCityInfo(cityInfo, pickerCity.isDepart)
                if (lastType != businessType) setTravelers(null, true)
                setCityName(pickerCity.tvCityName, cityInfo)
                // Multi-city edits save the whole leg list. Other tabs save only the changed city
                // under its departure or arrival key.
                if (pickerCity.tabPoston == 3) SettingsStore.put("QueryMultiKey1", queryMulti)
                else SettingsStore.put(if (pickerCity.isDepart) "FlightDepartCityInfoKey1" else "FlightArriveCityInfoKey1", cityInfo)
            }.showPopup(activity, ResourceHelper.getAppString(if (pickerCity.isDepart) CoreR.string.DepartureCity else CoreR.string.ArrivalCity))
    }

    private fun setCityName(tvCityName: TextView?, cityInfo: CityEntity?) {
        // updateTraveler follows because a new city can change the mode, and with it the cabin and
        // count shown.
        tvCityName?.text = cityInfo?.displayName ?: ""
        updateTraveler()
    }

    /**
     * 仅国内预订时不使用国际城市。
     */
    private fun getCityOrNull(city: CityEntity?): CityEntity? {
        return if (bookType == 1 && city != null && city.nationType == 2) null else city
    }

    /**
     * 交换航段的出发地与目的地。
     */
    fun exchangCity(segment: QuerySegmentBaseBean, segmentHolder: SegmentHolder?) {
        // Does nothing without a holder. Otherwise it swaps the cities on the segment and redraws
        // both names from it.
        if (segmentHolder != null) {
            AnimationUtil.rotateImage(activity, segmentHolder.ivChangeFlight)
            segment.exchangeCity()
            setCityName(segmentHolder.tvDepartCity, segment.getCityInfo(1))
            setCityName(segmentHolder.tvArriveCity, segment.getCityInfo(2))
        }
    }

    /**
     * 创建返程、多程等每一段日期与城市布局。
     */
    private fun createSegmentView(tabPoston: Int = tabPosition, legIndex: Int = 0, querySegments: QuerySegmentBaseBean): View {
        // Multi-city inflates a fresh leg view on each call. Other tabs rebind the inline
        // container, so the holder finds its views already there. Holder fields are nullable where
        // a layout may not have that view.
        val removeLine = legIndex > 0
        val isMultiTab = tabPoston == 3
        val segmentView: View = if (isMultiTab) LayoutInflater.from(context).inflate(R.layout.u_view_flight_query_multi, null) else llQuerySegmentContainer
        val segmentHolder = SegmentHolder(segmentView)
        // Divider shown above every leg except the first. The index label is 1-based.
        segmentHolder.vMultiLine?.visibility = if (removeLine) View.VISIBLE else View.GONE
        segmentHolder.tvIndex?.text = (legIndex + 1).toString()
        // A departDay of 0 means no date, so the hint shows and the texts are cleared.
        if (querySegments.departDay > 0) {
            segmentHolder.tvGoDate.hint = ""
            segmentHolder.tvGoDate.text = DateHelper.formatLocalized(querySegments.departDay, "MM月dd日")
            segmentHolder.tvGoDateWeek.text =
                if (isMultiTab) ResourceHelper.formatResWithString(CoreR.string.Departure_x, DateUtils.weekdayOfMillis(querySegments.departDay))
                else DateUtils.weekdayOfMillis(querySegments.departDay)
        } else {
            segmentHolder.tvGoDate.hint = ResourceHelper.getAppString(CoreR.string.DepartureDate)
            segmentHolder.tvGoDate.text = ""
            segmentHolder.tvGoDateWeek.text = ""
        }
        // Close buttons appear only when there are more than two legs, so the UI cannot remove
        // legs below two.
        segmentHolder.llClose?.visibility = if (queryMulti.size > 2) View.VISIBLE else View.GONE
        // Counts both ends. For example, leaving on the 10th and returning on the 12th gives 2 + 1
        // = 3 days. The label shows only on tab 2 and only for more than one day.
        val computedTripDays = DateUtils.absDaysBetween(querySegments.departDay, backDate) + 1
        segmentHolder.tvTotalDay?.text = if (computedTripDays > 0) ResourceHelper.formatResWithNumber(CoreR.string.TotalOfDay_x, computedTripDays) else ""
        segmentHolder.tvTotalDay?.visibility = if (computedTripDays > 1 && tabPoston == 2) View.VISIBLE else View.GONE
        segmentHolder.llBackDateContainer?.visibility = if (tabPoston == 2) View.VISIBLE else View.GONE
        segmentHolder.tvBackDate?.text = if (backDate > 0) DateHelper.formatLocalized(backDate, "MM月dd日") else ""
        segmentHolder.tvBackDate?.hint = if (backDate > 0) "" else ResourceHelper.getAppString(CoreR.string.ReturnDate)
        segmentHolder.tvBackDateWeek?.text = if (backDate > 0) DateUtils.weekdayOfMillis(backDate) else ""
        segmentHolder.tvBackDateWeek?.visibility = if (backDate > 0) View.VISIBLE else View.GONE
        var cityInfo = querySegments.getCityInfo(1)
        setCityName(segmentHolder.tvDepartCity, cityInfo)
        cityInfo = querySegments.getCityInfo(2)
        setCityName(segmentHolder.tvArriveCity, cityInfo)
        // Each listener captures this segment and leg index. That is why addQuerySegments rebuilds
        // every leg view after legs are added or removed.
        segmentHolder.tvDepartCity.setOnClickListener { ClickDebouncer.checkRapidClick { showCityPopView(CityPickRequest(false, tabPoston, segmentHolder.tvDepartCity, querySegments, true)) } }
        segmentHolder.tvArriveCity.setOnClickListener { ClickDebouncer.checkRapidClick { showCityPopView(CityPickRequest(false, tabPoston, segmentHolder.tvArriveCity, querySegments, false)) } }
        segmentHolder.ivChangeFlight.setOnClickListener { ClickDebouncer.checkRapidClick { exchangCity(querySegments, segmentHolder) } }
        segmentHolder.llGoDateContainer.setOnClickListener { activity?.apply { onOpenCalendarClick(tabPoston, legIndex, querySegments) } }
        // The wider date area opens the calendar only on the round-trip tab.
        segmentHolder.llDateContainer?.setOnClickListener { if (tabPoston == 2) activity?.apply { onOpenCalendarClick(tabPoston, legIndex, querySegments) } }
        segmentHolder.llClose?.setOnClickListener { ClickDebouncer.checkRapidClick { removeSegment(legIndex) } }
        return segmentView
    }

    /**
     * 打开日历选择出发或往返日期。
     */
    private fun FragmentActivity.onOpenCalendarClick(tabPoston: Int, legIndex: Int, querySegments: QuerySegmentBaseBean) {
        // Debounced here because the date listeners call this method directly.
        if (ClickDebouncer.isRapidClick()) return
        if (tabPoston == 3) {
            // The earliest selectable day is the previous leg's date, or now for the first leg.
            CalendarController.getInstance().reset()
                .setStartTime(getPrevSegmentDate(legIndex))
                .setBaseTime(querySegments.departDay)
                .setHint(ResourceHelper.getAppString(CoreR.string.DepartureDate))
                .setCallback {
                    querySegments.departDay = it.timeInMillis
                    // If the new date passes the next leg's, later legs are pushed so that leg i
                    // gets the new day plus 3 × (i − legIndex) days. For example, moving leg 0
                    // past leg 1 puts leg 1 three days and leg 2 six days after it.
                    if (DateHelper.isDayAfter(it.timeInMillis, getNextSegmentDate(legIndex))) {
                        val size = queryMulti.size
                        // 之后各段依次顺延三天
                        for (i in legIndex + 1 until size) queryMulti[i].departDay = it.timeInMillis + (i - legIndex) * 86400000L * 3
                    }
                    // Rebuilds all leg views and saves the legs.
                    addQuerySegments()
                }.show(this, 1)
        } else {
            CalendarController.getInstance().reset()
                .setStartTime(-1L)
                .setBaseTime(querySegments.departDay)
                .setRangeSelect(!querySegments.isNeedQueryIntlFlight())
                .setCallback { startDate ->
                    querySegments.departDay = startDate.timeInMillis
                    // A single day was picked. If it lands after the return day, the return moves
                    // to one day after it.
                    if (DateHelper.isDayAfter(querySegments.departDay, backDate))
                        backDate = querySegments.departDay + 86400000L
                    // The segment is redrawn, and then both dates are saved for the next build.
                    createSegmentView(tabPoston, legIndex, querySegments)
                    SettingsStore.put("FlightGoDate", querySegments.departDay)
                    SettingsStore.put("FlightBackDate", backDate)
                }.setSelectedTime(if (tabPoston == 2) backDate else 0L)
                .setSingleChoice(tabPoston == 2)
                .setCityCodes(querySegmentGo)
                .setHandler { startDate, endDate ->
                    querySegments.departDay = startDate.timeInMillis
                    backDate = endDate.timeInMillis
                    createSegmentView(tabPoston, legIndex, querySegments)
                    SettingsStore.put("FlightGoDate", querySegments.departDay)
                    SettingsStore.put("FlightBackDate", backDate)
                }.show(this, 1)
        }
    }

    /**
     * 移除指定多程航段。
     */
    private fun removeSegment(legIndex: Int) {
        val lastType = businessType
        // The index is checked first, so a stale index does not remove anything.
        if (queryMulti.size > legIndex) queryMulti.removeAt(legIndex)
        addQuerySegments()
        // Removing a leg with an international city can make the search domestic, and the
        // travelers are then cleared.
        if (lastType != businessType) setTravelers(null, true)
    }

    /**
     * 校验已有航段后在末尾新增一段多程。
     */
    private fun addSegment() {
        // Every existing leg must pass validation before a new one is added. legIndex counts from
        // 1 for the messages.
        var legIndex = 0
        queryMulti.forEach {
            if (!validatePassenger(tabPosition, ++legIndex, it)) return
        }
        val size = queryMulti.size
        // At most six legs. A new leg starts from the last leg's arrival city, three days after
        // its date.
        if (size < 6) queryMulti.add(QuerySegmentBaseBean(size + 1, getLastGoTime(), getLastCity(), null))
        addQuerySegments()
    }

    /**
     * 清空历史航线。
     */
    private fun clearHistory() {
        // Stores an empty history and empties the adapter, after which updateHistoryVisibility
        // hides the row.
        SettingsStore.put("HistorySegmentsByFlightKey1", ArrayList<TripEntity>())
        historyTripAdapter.setNewData(null)
        updateHistoryVisibility()
    }

    private fun search(activity: FragmentActivity) {
        // An empty result means a check failed and has already shown its message.
        val querySegments = getPassengers()
        if (querySegments.size == 0) return
        val isInter = isIntlBusiness()
        val cabinList: List<FlightSearchLimitsEntity> = cabinLimit?.getSearchLimtsCabinList(travelType, isInter) ?: ArrayList()
        // When the policy lists any cabin for this trip, a cabin of the trip's mode must have
        // been chosen before searching.
        if (cabinList.size > 0 && (if (isInter) cabinIntl else cabinDomestic) == null) {
            ToastUtils.showResource(CoreR.string.PleaseChoosesCabinLevel)
            return
        } else if (validatesBeforeTraveler(isInter) && travelers.size == 0) {
            ToastUtils.showText(ResourceHelper.formatResWithString(CoreR.string.PleaseSelect_x, ResourceHelper.getAppString(CoreR.string.PassengerFlight)))
            return
        }

        // Counts are first synced from the selected travelers, then the query is built.
        checkPassengerNumber {
            // Domestic queries carry child and infant flags only when that pricing applies.
            // International queries carry the adult count instead.
            if (businessType == BusinessOptions.Flight) {
                val query = QueryFlightBean(travelType, querySegments)
                query.isChildren = isChildInfantPriceShown() && numberInfo.childNumber > 0
                query.isBaby = isChildInfantPriceShown() && numberInfo.babyNumber > 0
                query.beforeTravelers = travelers
                query.cabinType = cabinDomestic?.value
                BusinessRouter.saveFlightQueryAndOpenList(activity, query)
            } else {
                val query = QueryIntlBean(travelType, querySegments)
                query.beforeTravelers = travelers
                query.adultCount = numberInfo.adultNumber
                query.cabinType = cabinIntl?.value
                BusinessRouter.openIntlFlightQueryList(activity, query)
            }
        }
    }

    /**
     * 按已选旅客同步人数信息后继续。
     */
    private fun checkPassengerNumber(checked: VoidAction) {
        val selectdNumber = PersonNumberInfoEntity()
        // Counts are derived from the business type, the last segment's date text and the
        // travelers. They replace numberInfo only when travelers exist, so manual counts stand
        // otherwise.
        selectdNumber.setNumberData(businessType, getLastDateText(), travelers)
        if (travelers.size > 0) {
            numberInfo.setNumberData(selectdNumber)
            tvNumber.text = numberInfo.showNumberInfo()
        }
        // Runs synchronously, so search goes on within the same call.
        checked.invoke()
    }

    /**
     * 校验航段城市与日期，非多程时记录历史航线。
     */
    private fun validatePassenger(tabPoston: Int, legIndex: Int, querySegment: QuerySegmentBaseBean): Boolean {
        // Checks run in order and stop at the first failure: departure city, arrival city, same
        // city code, go date, then return date on tab 2. Multi-city messages name the 1-based leg.
        val cityFrom = querySegment.getCityInfo(1)
        val cityTo = querySegment.getCityInfo(2)
        if (cityFrom == null) {
            if (tabPoston == 3)
                ToastUtils.showText(ResourceHelper.formatResWithNumber(CoreR.string.PleaseChooseRouteDepartCity_x, legIndex))
            else ToastUtils.showResource(CoreR.string.PleaseSelectTheDepartureCity)
            return false
        } else if (cityTo == null) {
            if (tabPoston == 3) ToastUtils.showText(ResourceHelper.formatResWithNumber(CoreR.string.PleaseChooseRouteArrivalCity_x, legIndex))
            else ToastUtils.showResource(CoreR.string.PleaseSelectArrivalCity)
            return false
        } else if (StringUtils.equalsNullSafe(cityFrom.cityCode, cityTo.cityCode)) {
            ToastUtils.showResource(CoreR.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        } else if (querySegment.departDay == 0L) {
            if (tabPoston == 3)
                ToastUtils.showText(ResourceHelper.formatResWithNumber(CoreR.string.PleaseChooseRouteGoDate_x, legIndex))
            else ToastUtils.showResource(CoreR.string.PleaseSelectADepartureDate)
            return false
        } else if (tabPosition == 2 && backDate == 0L) {
            ToastUtils.showResource(CoreR.string.PleaseSelectBackDate)
            return false
        }
        // Outside multi-city, a passing segment goes to the front of history. Duplicates by trip
        // code are dropped keeping the first, which is the newest, and six are kept. For example,
        // [A–B, C–D] plus A–B becomes [A–B, A–B, C–D], then [A–B, C–D].
        if (tabPosition != 3) {
            SettingsStore.get("HistorySegmentsByFlightKey1", arrayListOf<TripEntity>())!!.apply {
                add(0, TripEntity(querySegment.departCityInfo, querySegment.arriveCityInfo))
                val temp = HashSet<Any>()
                val all = arrayListOf<TripEntity>()
                forEach { trip -> if (temp.add(trip.getTripCode())) all.add(trip) }
                SettingsStore.put("HistorySegmentsByFlightKey1", all.take(6).toMutableList())
            }
            // Reloads the adapter from the updated store, with the bookType filter applied.
            fillHistoryData()
        }
        return true
    }

    /**
     * 收集查询航段，isJudeg 为 true 时逐段校验。
     */
    private fun getPassengers(isJudeg: Boolean = true): MutableList<QuerySegmentBaseBean> {
        // Returns an empty list on any failed check. With isJudeg false nothing is validated, so
        // history is not written either.
        val querySegment = arrayListOf<QuerySegmentBaseBean>()
        if (tabPosition == 3) {
            queryMulti.forEachIndexed { index, segment ->
                val legIndex = index + 1
                if (isJudeg && !validatePassenger(tabPosition, legIndex, segment)) return arrayListOf()
                // A leg dated before the previous one is refused. The message names the current
                // leg and the previous one, both 1-based.
                if (isJudeg && index > 0 && DateHelper.isDayAfter(queryMulti[index - 1].departDay, segment.departDay)) {
                    ToastUtils.showDeduplicated(ResourceHelper.formatResWithTwoStrings(CoreR.string.RouteDepartDateCannotBeLessThanLastRoute_x_x, legIndex.toString(), index.toString()))
                    return arrayListOf()
                }
            }
            querySegment.addAll(queryMulti)
        } else {
            if (isJudeg && !validatePassenger(tabPosition, 0, querySegmentGo))
                return arrayListOf()
            querySegment.add(querySegmentGo)
        }
        // Round trip appends a return leg with the cities swapped and backDate as its day.
        if (tabPosition == 2) querySegment.add(QuerySegmentBaseBean(2, backDate, querySegmentGo.arriveCityInfo, querySegmentGo.departCityInfo))
        return querySegment
    }

    /**
     * 含国际城市时为国际机票（6），否则为国内机票（1）。
     */
    private val businessType: Int
        get() {
            // Multi-city counts as international if any leg has a city with nationType 2. Tabs 1
            // and 2 ask the shared segment instead.
            if (tabPosition == 3) {
                queryMulti.forEach {
                    if (it.getCityInfo(1)?.nationType == 2 || it.getCityInfo(2)?.nationType == 2)
                        return 6
                }
                return 1
            } else if (querySegmentGo.isNeedQueryIntlFlight())
                return 6
            return 1
        }

    /**
     * 最后一段的到达城市。
     */
    private fun getLastCity(): CityEntity? {
        // Used by addSegment, so a new leg starts where the last one arrives.
        if (queryMulti.size > 0) return queryMulti[queryMulti.size - 1].getCityInfo(2)
        return null
    }

    /**
     * 最后一段出发日期后三天。
     */
    private fun getLastGoTime(): Long {
        // 259,200,000 ms is three days after the last leg. With no legs, the time is now.
        if (queryMulti.size > 0) return (queryMulti[queryMulti.size - 1].departDay + 259200000L)
        return DateUtils.currentMillis()
    }

    /**
     * 最后一段的出发日期，仅在显示儿童婴儿价格时返回。
     */
    private fun getLastDateText(list: MutableList<QuerySegmentBaseBean> = arrayListOf()): String {
        // The default argument is a fresh list, so when it is empty it is filled from unvalidated
        // segments.
        val temp = list
        if (temp.size == 0) temp.addAll(getPassengers(false))
        // Returns empty text unless child and infant pricing applies and the last segment has a
        // date.
        if (isChildInfantPriceShown() && temp.size > 0 && temp[temp.size - 1].departDay > 0)
            return DateHelper.formatWithPattern(temp[temp.size - 1].departDay, "yyyy-MM-dd")
        return ""
    }

    /**
     * 下一段的出发日期。
     */
    private fun getNextSegmentDate(legIndex: Int): Long {
        // Falls back to now when there is no later leg.
        if (legIndex >= 0 && queryMulti.size > legIndex + 1) return queryMulti[legIndex + 1].departDay
        return DateUtils.currentMillis()
    }

    /**
     * 上一段的出发日期。
     */
    private fun getPrevSegmentDate(legIndex: Int): Long {
        // Falls back to now for the first leg.
        if (legIndex > 0 && queryMulti.size > legIndex - 1) return queryMulti[legIndex - 1].departDay
        return DateUtils.currentMillis()
    }

    private fun isIntlBusiness(): Boolean {
        return businessType == BusinessOptions.IntlFlight
    }

    /**
     * 按查询设置判断是否需先选择旅客。
     */
    private fun validatesBeforeTraveler(isIntl: Boolean): Boolean {
        // Never required when travelType is 1. Otherwise querySetting decides for the current
        // mode, and a missing setting means not required.
        return travelType != 1 && querySetting?.isBeforeTraveler(isIntl) == true
    }

    /**
     * 国内机票且可显示儿童婴儿价格。
     */
    private fun isChildInfantPriceShown(): Boolean {
        // Only domestic searches qualify. travelType 1 always allows it, and otherwise
        // querySetting decides.
        return businessType == BusinessOptions.Flight && (travelType == 1 || querySetting?.isDisplayFlightChildAndInfantPrice() == true)
    }

    /**
     * 打开旅客选择弹窗。
     */
    private fun showTravelerDialog() {
        activity?.let { act ->
            TravelerListHsDialog(act, false).setSelectTravelerListener {
                setTravelers(StrUtil.buildList(it))
            }.setSelectedTravelers(travelers)
                .setTravelType(travelType)
                .setNoticeInfo(querySetting?.getNoticeInfo(isIntlBusiness()))
                .setConfigureInfo(querySetting?.configureInfo)
                .setLimitCount(9)
                .also { travelerDialog = it }.showWithDefaults(businessType, true)
        }
    }

    /**
     * 打开舱位选择弹窗，没有可选舱位时交给查询操作回调处理。
     */
    private fun showCabinDialog() {
        activity?.let { act ->
            if (cabinLimit == null) {
                operationListener?.getFlightQueryInitInfo()
                return
            }
            val isInter = isIntlBusiness()
            val cabinList: List<FlightSearchLimitsEntity> = cabinLimit?.getSearchLimtsCabinList(travelType, isInter) ?: ArrayList()
            if (cabinList.isEmpty()) {
                operationListener?.getFlightQueryInitInfo()
                return
            }
            // The pick is stored for the current mode only and saved under that mode's key.
            FlightCabinDialog(act) {
                if (isInter) {
                    cabinIntl = it
                    SettingsStore.put("IntlCabinType", it.value)
                } else {
                    cabinDomestic = it
                    SettingsStore.put("CabinType", it.value)
                }
                tvCabin.text = it.name
            }.setCabinCode(ResourceHelper.getTrimmedText(tvCabin))
                .showWith(cabinList.toMutableList())
        }
    }

    /**
     * 刷新旅客、舱位与人数展示。
     */
    private fun updateTraveler() {
        val isInter = isIntlBusiness()
        val names = arrayListOf<String>()
        // Names are joined with 、, and the clear button replaces the arrow once any traveler is
        // set.
        travelers.forEach { names.add(it.displayName) }
        tvTravelerName.text = StringUtils.joinList("、", names)
        llTravelerClear.visibility = if (names.size > 0) View.VISIBLE else View.GONE
        ivTravelerArrow.visibility = if (names.size == 0) View.VISIBLE else View.GONE
        val cabinName = (if (isInter) cabinIntl else cabinDomestic)?.name
        tvCabin.text = cabinName.orEmpty()
        // Child and infant counts are dropped when the current mode does not allow them.
        if (!isChildInfantPriceShown() && (numberInfo.childNumber > 0 || numberInfo.babyNumber > 0))
            numberInfo.setNumberData(PersonNumberInfoEntity())
        tvNumber.text = numberInfo.showNumberInfo()
        // The count row hides once travelers are chosen, since checkPassengerNumber then takes
        // counts from them.
        llNumber.visibility = if (travelers.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * 多程下或无历史时隐藏历史航线。
     */
    private fun updateHistoryVisibility() {
        // History is shown only outside multi-city and only when there are entries.
        llHistoryTrip.visibility = if (tabPosition != 3 && historyTripAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 重建多程航段视图并缓存。
     */
    private fun addQuerySegments() {
        // The add button is hidden at six legs, the same limit addSegment enforces.
        llAddSegment.visibility = if (queryMulti.size < 6) View.VISIBLE else View.GONE
        // All leg views are rebuilt so each listener carries its current index, and then the list
        // is saved.
        llMultiSegment.removeAllViews()
        var index = 0
        queryMulti.forEach { llMultiSegment.addView(createSegmentView(3, index++, it)) }
        SettingsStore.put("QueryMultiKey1", queryMulti)
    }

    /**
     * 替换已选旅客并刷新展示。
     */
    private fun setTravelers(travelers: List<TravelerEntity>? = arrayListOf(), reset: Boolean = false) {
        // A null list counts as empty. Counts reset only when reset is true and no travelers
        // remain.
        this.travelers.clear()
        this.travelers.addAll(travelers ?: arrayListOf())
        if (reset && this.travelers.size == 0) numberInfo.setNumberData(PersonNumberInfoEntity())
        updateTraveler()
        // With travelType 0, the host gets the new list so it can supply cabin classes.
        if (travelType == 0)
            operationListener?.getFlightCabinClass(businessType, this.travelers, cabinLimit)
    }

    /**
     * 仅国内预订时移除国际城市，并刷新历史航线。
     */
    private fun fillHistoryData() {
        // Domestic-only booking strips international data from every segment and drops the
        // international city list, so the next picker asks the host again. The current tab is then
        // redrawn.
        if (bookType == 1) {
            queryMulti.forEach { segment -> segment.refreshSegmntInfo(bookType) }
            querySegmentGo.refreshSegmntInfo(bookType)
            intlCityList = null
            setTabPostion(tabPosition)
        }
        val history = arrayListOf<TripEntity>()
        // Trips marked international are skipped when bookType is 1.
        SettingsStore.get("HistorySegmentsByFlightKey1", arrayListOf<TripEntity>())!!.forEach {
            if (!(bookType == 1 && it.isIntl()))
                history.add(it)
        }
        historyTripAdapter.setNewData(StrUtil.buildList(history.toMutableList()))
        updateHistoryVisibility()
    }

    /**
     * 航段视图中的控件。
     */
    class SegmentHolder(view: View) {

        /**
         * Views of one leg. Non-null fields exist in both leg layouts, while the nullable ones are
         * absent from one of them.
         */
        val tvDepartCity: MyTextView = view.findViewById(R.id.tv_depart_city)
        val tvArriveCity: MyTextView = view.findViewById(R.id.tv_arrive_city)
        val ivChangeFlight: ImageView = view.findViewById(R.id.iv_change_flight)
        val tvGoDate: MyTextView = view.findViewById(R.id.tv_go_date)
        val tvGoDateWeek: TextView = view.findViewById(R.id.tv_go_date_week)
        val llGoDateContainer: LinearLayout = view.findViewById(R.id.ll_go_date_container)
        val tvTotalDay: TextView? = view.findViewById(R.id.tv_total_day)
        val tvBackDate: MyTextView? = view.findViewById(R.id.tv_back_date)
        val tvBackDateWeek: TextView? = view.findViewById(R.id.tv_back_date_week)
        val llBackDateContainer: LinearLayout? = view.findViewById(R.id.ll_back_date_container)
        val llDateContainer: LinearLayout? = view.findViewById(R.id.ll_date_container)
        val llClose: LinearLayout? = view.findViewById(R.id.ll_close)
        val tvIndex: TextView? = view.findViewById(R.id.tv_index)
        val vMultiLine: View? = view.findViewById(R.id.v_multi_line)

    }
}
