/*
 * Builds a flight search form as a custom LinearLayout with three tabs, identified by tab id: 1
 * for one-way, 2 for round trip and 3 for multi-city. It turns the user's choices into a domestic
 * or international query. Tabs 1 and 2 edit one shared go segment restored from SettingsStore, and
 * the return leg is derived from that segment plus backDate. Tab 3 edits a list of multi-city
 * segments that is capped at six by the add button and saved on every rebuild. Whether the query
 * is domestic or international is recomputed from the chosen cities whenever it matters; a switch
 * caused by a city pick or a history tap clears the selected travelers and passenger counts. The
 * host must call init before dialogs, pickers or search react, and it feeds cabin limits and city
 * lists back through setFlightQuery and getFlightCityListSuccess.
 */
package com.module.person.melvelin.components.query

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
import app.anim.AnimationUtil
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.tool.anim.TabHelper
import calendar.CalendarController
import app.citypicker.CityPickerBuilder
import com.base.app.core.R as CoreR
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.model.entity.history.TripEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.tab.MyTabLayout
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.adapter.QuickHistoryAdapter
import com.module.person.melvelin.dialog.home.flight.FlightCabinPDialog
import com.module.person.melvelin.dialog.home.flight.PassengerNumberDialog
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity
import com.module.person.melvelin.widget.TravelerListHsPDialog
import app.checkin.DateHelper
import app.checkin.DateUtils
import com.module.person.melvelin.components.listener.IFlightQueryOperation
import com.module.person.melvelin.components.listener.IFlightQuerySelect
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.java.StrJavaUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import com.module.person.melvelin.components.query.PFlightPickerCityEntity as CityPickRequest
import app.order.navigation.PersonRouter
import kotlin.coroutines.CoroutineContext

/**
 * 个人版首页国内国际机票查询视图
 * 包含 TAB 切换、出发地/目的地选择、日历选择、旅客信息、舱位等级、查询按钮
 */
@SuppressLint("CustomViewStyleable")
class FlightQueryPView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    CoroutineScope,
    IFlightQuerySelect {
    /**
     * Null until init is called; every click path that needs it goes through activity?.let, so
     * taps before init do nothing.
     */
    private var activity: FragmentActivity? = null
    /**
     * Host callback used to load cabin settings and city lists on demand; null before init, and
     * calls through it are skipped then.
     */
    private var operation: IFlightQueryOperation? = null

    /**
     * Tab ids 1, 2 and 3, not zero-based positions, drive tabPosition; vBgTab is the indicator
     * that TabHelper animates.
     */
    private val tlTabs: MyTabLayout by findView(R.id.tl_tabs_flight)
    private val vBgTab: View by findView(R.id.v_tab_flight)

    /**
     * Segment shared by the one-way and round-trip tabs, built on first read from the stored go
     * date and cities; the return leg is never stored here but created in collectSegments.
     */
    private val querySegmentGo: QuerySegmentBaseBean by lazy { getQuerySegmentOrAddGo() }
    /**
     * Multi-city segments, loaded on first read; refreshMultiSegments and the city picker write
     * the whole list back under the same key it is read from.
     */
    private val queryMulti: MutableList<QuerySegmentBaseBean> by lazy { getSegmentQueryList() }

    private val llQuerySegmentContainer: LinearLayout by findView(R.id.ll_query_segment_container)
    private val llMultiSegmentContainer: LinearLayout by findView(R.id.ll_multi_segment_container)
    private val llMultiSegment: LinearLayout by findView(R.id.ll_multi_segment)
    private val llAddSegment: LinearLayout by findView(R.id.ll_add_segment)

    //旅客信息
    private val llTravelerContainer: LinearLayout by findView(R.id.ll_traveler_container)
    private val tvTravelerName: TextView by findView(R.id.tv_traveler_name)
    private val llTravelerClear: LinearLayout by findView(R.id.ll_traveler_clear)
    private val ivTravelerArrow: ImageView by findView(R.id.iv_traveler_arrow)
    /**
     * Kept so onActivityResult can forward results to the open traveler dialog.
     */
    private var travelerDialog: TravelerListHsPDialog? = null
    private val vTraveler: View by findView(R.id.v_traveler)

    // 舱位等级 个人版
    private val tvCabin: TextView by findView(R.id.tv_cabin)
    /**
     * Cabin options delivered by setFlightQuery; when it is null, showCabinDialog asks the host to
     * load it instead of opening.
     */
    private var cabinLimit: PersonFlightCabinLimitEntity? = null
    /**
     * Domestic and international cabin choices are kept apart; getBusinessType decides which one
     * is shown, checked and sent.
     */
    private var domesticCabin: FlightSearchLimitsEntity? = null
    private var intlCabin: FlightSearchLimitsEntity? = null

    /**
     * Replaced by applySelectedTravelers and cleared when the business type changes; while it is
     * non-empty, the passenger-count row is hidden.
     */
    private var selectedTravelers: MutableList<TravelerEntity> = mutableListOf()
    /**
     * Holds a tab id (1, 2 or 3), not a tab index; it starts as one-way.
     */
    private var tabPosition: Int = 1
    private val llNumber: LinearLayout by findView(R.id.ll_number)
    private val tvNumber: TextView by findView(R.id.tv_number)
    /**
     * Passenger counts shown in tvNumber; this object is updated in place through setNumberData
     * and never reassigned.
     */
    private val numberInfo = PersonNumberInfoEntity()
    /**
     * Return date in millis for round trip; 0 means unset, which makes checkSegment reject a
     * round-trip search.
     */
    private var backDate = 0L

    /**
     * Both city lists stay null until getFlightCityListSuccess runs, and showCityPicker needs both
     * before it opens.
     */
    private var domesticCityList: List<CityMultiEntity>? = null
    private var intlCityList: List<IntlCityMultiEntity>? = null

    /**
     * Creating the adapter also configures rvHistoryTrip, so the list is wired on the first read
     * of this property.
     */
    private val historyTripAdapter: QuickHistoryAdapter by lazy { createHistoryAdapter(context) }
    private val llHistoryTrip: LinearLayout by findView(R.id.ll_history_trip)
    private val rvHistoryTrip: RecyclerView by findView(R.id.rv_history_trip)
    private val tvHistoryClear: TextView by findView(R.id.tv_history_clear)
    private val tvSearch: TextView by findView(R.id.tv_search_flight)
    /**
     * Coroutine scope for this view, running on the main dispatcher under a SupervisorJob, so a
     * failing child does not cancel its siblings.
     */
    private val job: Job by lazy { SupervisorJob() }
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Inflation must happen before any view property is read, because each findView lazy caches
     * whatever its first lookup returns.
     */
    init {
        initView(context, attrs)
    }

    // 首次访问时才查找控件
    private fun <T : View> findView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    /**
     * Order matters: listeners and defaults read the view properties, so the layout is inflated
     * first.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_flight_query, this)
        bindListeners()
        initDefaults()
    }

    /**
     * Restores the multi-city list, or builds two default segments when fewer than two were saved.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getSegmentQueryList(): ArrayList<QuerySegmentBaseBean> {
        val segmentQueryList = ArrayList<QuerySegmentBaseBean>()

        val savedList = SettingsStore.get(
            "PersonQueryMultiKey1", ArrayList<QuerySegmentBaseBean>()
        ) as List<QuerySegmentBaseBean>?
        if (savedList == null || savedList.size <= 1) {
            val today: Long = DateUtils.currentMillis()
            segmentQueryList.add(QuerySegmentBaseBean(1, today + 24 * 60 * 60 * 1000L, null, null))
            segmentQueryList.add(QuerySegmentBaseBean(2, today + 4 * 24 * 60 * 60 * 1000L, null, null))
            return segmentQueryList
        }
        // True when DateHelper.isDayAfter reports the current time as after the first saved
        // departure; only then are all dates rewritten.
        val allBefore = DateHelper.isDayAfter(
            DateUtils.currentMillis(), savedList[0].departDay
        )
        //更新日期
        val goTime = TravelUtils.getTodayOrTomorrow(savedList[0].departDay)
        // i is 0 for the first segment and grows by one per segment, so stale dates become goTime
        // shifted by 0, 1, 2… through addDaysMillis. The pre-increment also renumbers the copied
        // segments from 1.
        var i = 0
        for (item in savedList) {
            var departDay: Long = item.departDay
            if (allBefore) {
                departDay = TravelUtils.addDaysMillis(i, goTime)
            }
            item.departDay = departDay
            item.departCityInfo = item.departCityInfo
            item.arriveCityInfo = item.arriveCityInfo
            segmentQueryList.add(QuerySegmentBaseBean(++i, item))
        }
        return segmentQueryList
    }

    /**
     * The go segment always gets number 1; its date passes through getTodayOrTomorrow starting
     * from the stored value, or 0 when none is stored, and both cities may be null.
     */
    private fun getQuerySegmentOrAddGo(): QuerySegmentBaseBean {
        return QuerySegmentBaseBean(
            1,
            TravelUtils.getTodayOrTomorrow(
                SettingsStore.get("PersonFlightGoDate", 0L) as Long
            ),
            SettingsStore.get("PersonFlightDepartCityInfoKey1", null) as CityEntity?,
            SettingsStore.get("PersonFlightArriveCityInfoKey1", null) as CityEntity?
        )
    }

    /**
     * Wires every click handler once; handlers that open dialogs go through ClickDebouncer to
     * ignore rapid repeat taps.
     */
    private fun bindListeners() {
        val tabIndicator = TabHelper(60f, vBgTab, 3)
        // The indicator animates by the tab position, while form state switches by the tab id.
        tlTabs.setTabSelected { tab ->
            tabIndicator.startAnimation(tab.position)
            setTabPostion(tab.id)
        }
        //旅客信息
        llTravelerContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick { showTravelerDialog() }
        }
        // Starts in the empty-selection state: no clear button, arrow shown.
        llTravelerClear.visibility = GONE
        ivTravelerArrow.visibility = VISIBLE
        // Clearing travelers also shows the passenger-count row again through
        // refreshDomesticTravelerTextView.
        llTravelerClear.setOnClickListener {
            selectedTravelers.clear()
            refreshDomesticTravelerTextView()
        }

        // 舱位等级
        tvCabin.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCabinDialog()
            }
        }

        tvNumber.text = numberInfo.showNumberInfo()
        // Extra passenger types are offered in the count dialog only for domestic searches; the
        // chosen counts are copied into the field rather than replacing it.
        llNumber.setOnClickListener {
            (activity)?.let {
                ClickDebouncer.checkRapidClick {
                    PassengerNumberDialog(
                        it
                    ) { numberInfo ->
                        this.numberInfo.setNumberData(numberInfo)
                        tvNumber.text = numberInfo.showNumberInfo()
                    }.setShowExtras(isDomesticBusiness()).showWithEntity(numberInfo)
                }
            }
        }

        llAddSegment.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                addSegment()
            }
        }

        // Clears both the stored history and the adapter, then hides the history row because the
        // list is now empty.
        tvHistoryClear.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                SettingsStore.put("PersonHistoryTripsByFlightKey1", ArrayList<TripEntity>())
                historyTripAdapter.setNewData(null)
                updateHistoryVisibility()
            }
        }

        tvSearch.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                (activity)?.let {
                    submitQuery(it)
                }
            }
        }
    }

    /**
     * Tabs are added with ids 1–3 so tab.id matches tabPosition. The state is set directly for tab
     * 1, which binds the go segment before backDate is computed.
     */
    private fun initDefaults() {
        tlTabs.removeAllTabs()
        tlTabs.addTabWithId(1, ResourceHelper.getAppString(CoreR.string.OneWay))
        tlTabs.addTabWithId(2, ResourceHelper.getAppString(CoreR.string.RoundTrip))
        tlTabs.addTabWithId(3, ResourceHelper.getAppString(CoreR.string.OverseasMultiCity))
        tlTabs.getTabAt(0)?.select()
        setTabPostion(1)
        // backDate is derived from the go date and the stored return date through
        // TravelUtils.getNextValidDate, with 0 passed when nothing is stored.
        backDate = TravelUtils.getNextValidDate(
            querySegmentGo.departDay,
            SettingsStore.get("PersonFlightBackDate", 0L) as Long
        )
        refreshHistoryTrips()
    }

    /**
     * 刷新历史数据
     */
    @Suppress("UNCHECKED_CAST")
    fun refreshHistoryTrips() {
        // The stored list is handed to the adapter as a MutableList through an unchecked cast.
        val historyTrips = SettingsStore.get("PersonHistoryTripsByFlightKey1", ArrayList<TripEntity>()) as List<TripEntity>
        historyTripAdapter.setNewData(historyTrips as MutableList<TripEntity>?)
        updateHistoryVisibility()
    }

    /**
     * History is shown only in the one-way and round-trip tabs, and only when there is at least
     * one trip.
     */
    private fun updateHistoryVisibility() {
        llHistoryTrip.visibility =
            if (tabPosition != 3 && !historyTripAdapter.data.isEmpty()) VISIBLE else GONE
    }

    /**
     * A non-empty selectedColor gives the search button a radius-8 rounded background in that
     * color, with color_theme_300 as the parse fallback; otherwise the red button drawable is
     * used.
     */
    override fun initTheme(themeStyle: ThemeEntity?) {
        if (StringUtils.isNotEmpty(themeStyle?.selectedColor)) {
            val themeColor = ResourceHelper.parseColorOrResource(
                themeStyle?.selectedColor,
                context,
                WidgetR.color.color_theme_300
            )
            tvSearch.background = ResourceHelper.createRoundedDrawable(8, themeColor)
        } else {
            tvSearch.background = ResourceHelper.getDrawableRes(CoreR.drawable.bg_btn_red)
        }
    }

    /**
     * Rebuilds every row from the list so each row's index and close handler match its position.
     * It then saves the list, so every add, remove or date change in multi-city persists.
     */
    private fun refreshMultiSegments() {
        // The add button hides once six segments exist; addSegment applies the same limit.
        llAddSegment.visibility = if (queryMulti.size < 6) VISIBLE else GONE
        llMultiSegment.removeAllViews()
        var index = 0
        for (segment in queryMulti) {
            llMultiSegment.addView(bindSegmentView(3, index++, segment))
        }
        SettingsStore.put("PersonQueryMultiKey1", queryMulti)
    }

    /**
     * Switches between the multi-city container and the single-segment container. It refreshes
     * history visibility and the traveler, cabin and count labels, because the business type can
     * differ between tabs.
     */
    private fun setTabPostion(tabId: Int) {
        tabPosition = tabId
        llMultiSegmentContainer.visibility = if (tabPosition == 3) VISIBLE else GONE
        llQuerySegmentContainer.visibility = if (tabPosition == 3) GONE else VISIBLE
        if (tabPosition == 3) {
            refreshMultiSegments()
        } else {
            // In tabs 1 and 2 the go segment is re-bound into the existing container, and
            // bindSegmentView shows or hides the return-date part by tab.
            querySegmentGo.apply { bindSegmentView(tabPosition, 0, this) }
        }
        // The traveler row is hidden in multi-city.
        vTraveler.visibility = if (tabPosition != 3) VISIBLE else GONE
        updateHistoryVisibility()
        refreshDomesticTravelerTextView()
    }

    private fun isIntlBusiness(): Boolean {
        return getBusinessType() == BusinessOptions.IntlFlight
    }

    private fun isDomesticBusiness(): Boolean {
        return getBusinessType() == BusinessOptions.Flight
    }

    /**
     * 当前携带的业务类型：1 国内，6 国际。
     */
    private fun getBusinessType(): Int {
        // Multi-city counts as international as soon as any segment has a departure or arrival
        // city with nationType 2; an empty list gives 1.
        if (tabPosition == 3) {

            for (i in 0 until queryMulti.size) {
                val segment = queryMulti[i]
                if (segment.getCityInfo(1)
                        ?.nationType == 2
                    || segment.getCityInfo(2)
                        ?.nationType == 2
                ) {
                    return 6
                }
            }
            return 1
        }
        // Tabs 1 and 2 ask the go segment itself; the return leg has the same two cities swapped,
        // so it needs no separate check.
        return if (querySegmentGo.isNeedQueryIntlFlight()) 6 else 1
    }

    /**
     * 国内业务时返回最后一个航段的出发日期，否则返回空串
     */
    private fun buildHistoryDate(queryList: MutableList<QuerySegmentBaseBean> = ArrayList<QuerySegmentBaseBean>()): String {
        // With the default argument, the list is filled by collectSegments(false), which skips
        // validation, toasts and the history write. In round trip the last entry is the appended
        // return leg, so backDate is what gets formatted.
        if (queryList.size == 0) {
            queryList.addAll(collectSegments(false))
        }
        return if (isDomesticBusiness() && queryList.size > 0 && queryList[queryList.size - 1].departDay > 0) DateHelper.formatMillis(
            queryList[queryList.size - 1].departDay
        ) else ""
    }

    fun submitQuery(activity: FragmentActivity) {
        // An empty list means a check failed and its toast was already shown, or multi-city had no
        // segments.
        val queryList = collectSegments()
        if (queryList.size == 0) return

        // The cabin list is taken for the current business type; when cabins are offered but none
        // is chosen for that type, the search stops. With no cabin settings, the search goes ahead
        // without a cabin.
        val cabinList = cabinLimit?.getSearchLimtsCabinList(isIntlBusiness())
            ?: ArrayList<FlightSearchLimitsEntity?>()
        if (cabinList.isNotEmpty() && (if (isIntlBusiness()) intlCabin else domesticCabin) == null) {
            ToastUtils.showResource(CoreR.string.PleaseChoosesCabinLevel)
            return
        } else {
            // The lambda runs synchronously inside saveNumbersAndSubmit, so the business type is
            // read after counts are refreshed.
            saveNumbersAndSubmit(activity) { startQuery(activity, getBusinessType(), queryList, selectedTravelers) }
        }
    }

    /**
     * 已选旅客时按旅客刷新购票人数，然后执行回调
     */
    fun saveNumbersAndSubmit(activity: FragmentActivity, listener: () -> Unit) {
        // The entity is built even when no travelers are selected, but it only replaces the
        // displayed counts when there are some; the listener runs in both branches.
        val etn = PersonNumberInfoEntity()
        etn.setNumberData(getBusinessType(), buildHistoryDate(), selectedTravelers)
        if (selectedTravelers.size > 0) {
            numberInfo.setNumberData(etn)
            tvNumber.text = numberInfo.showNumberInfo()
            listener.invoke()
        } else {
            listener.invoke()
        }
    }

    /**
     * 收集查询航段，isJudeg 为 true 时逐段校验；往返时末尾追加返程航段
     */
    private fun collectSegments(isJudeg: Boolean = true): MutableList<QuerySegmentBaseBean> {
        // Multi-city validates each segment in order with a 1-based index and compares each date
        // with the previous one. The segment objects themselves, not copies, go into the result.
        val queryList = ArrayList<QuerySegmentBaseBean>()
        var index = 0
        if (tabPosition == 3) {
            for (segment in queryMulti) {
                index++
                if (isJudeg && !checkSegment(tabPosition, index, segment)) return ArrayList()
                // For example, if route 3 departs before route 2, the toast is formatted with "3"
                // and "2" and nothing is returned.
                if (isJudeg && index > 1 && DateHelper.isDayAfter(
                        queryMulti[index - 2].departDay, segment.departDay
                    )
                ) {
                    ToastUtils.showDeduplicated(
                        ResourceHelper.formatResWithTwoStrings(
                            CoreR.string.RouteDepartDateCannotBeLessThanLastRoute_x_x,
                            index.toString(),
                            (index - 1).toString()
                        )
                    )
                    return ArrayList()
                }
            }
            queryList.addAll(queryMulti)
        } else {
            if (isJudeg && !checkSegment(tabPosition, 0, querySegmentGo)) return ArrayList()
            queryList.add(querySegmentGo)
        }

        // Round trip appends a second leg numbered 2, dated backDate, with the go cities swapped;
        // this also happens when validation is skipped.
        if (tabPosition == 2) {
            queryList.add(
                QuerySegmentBaseBean(
                    2,
                    backDate,
                    querySegmentGo.arriveCityInfo,
                    querySegmentGo.departCityInfo
                )
            )
        }

        return queryList
    }

    /**
     * Checks run in a fixed order: departure city, arrival city, identical city codes, missing go
     * date, then missing return date. The first failure shows one toast and returns false. Toast
     * wording follows the tabPoston argument, while the return-date check and the history write
     * read the field tabPosition.
     */
    @Suppress("UNCHECKED_CAST")
    private fun checkSegment(
        tabPoston: Int,
        segmentIndex: Int,
        segment: QuerySegmentBaseBean
    ): Boolean {
        // getCityInfo(1) is the departure side and getCityInfo(2) the arrival side, as the toasts
        // below show.
        val forwardCity: CityEntity? = segment.getCityInfo(1)
        val backwardCity: CityEntity? = segment.getCityInfo(2)

        if (forwardCity == null) {
            when (tabPoston) {
                3 -> ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(
                        CoreR.string.PleaseChooseRouteDepartCity_x,
                        segmentIndex
                    )
                )

                else -> ToastUtils.showResource(CoreR.string.PleaseSelectTheDepartureCity)
            }
            return false
        }
        if (backwardCity == null) {
            when (tabPoston) {
                3 -> ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(
                        CoreR.string.PleaseChooseRouteArrivalCity_x,
                        segmentIndex
                    )
                )

                else -> ToastUtils.showResource(CoreR.string.PleaseSelectArrivalCity)
            }
            return false
        }
        // Two cities with the same city code, compared null-safely, are rejected.
        if (StringUtils.equalsNullSafe(forwardCity.cityCode, backwardCity.cityCode)) {
            ToastUtils.showResource(CoreR.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (segment.departDay == 0L) {
            when (tabPoston) {
                3 -> ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(
                        CoreR.string.PleaseChooseRouteGoDate_x,
                        segmentIndex
                    )
                )

                else -> ToastUtils.showResource(CoreR.string.PleaseSelectADepartureDate)
            }
            return false
        }
        if (tabPosition == 2 && backDate == 0L) {
            ToastUtils.showResource(CoreR.string.PleaseSelectBackDate)
            return false
        }
        // 保存历史数据
        if (tabPosition != 3) {
            // A passing one-way or round-trip segment is pushed to the front of history.
            // distinctBy keeps the first, newest copy of each trip code, and take(6) caps the
            // list. Example: [A,B,C,D,E,F] plus B gives [B,A,C,D,E,F].
            val historyTrips = SettingsStore.get(
                "PersonHistoryTripsByFlightKey1",
                ArrayList<TripEntity>()
            ) as MutableList<TripEntity>
            historyTrips.add(0, TripEntity(segment.departCityInfo, segment.arriveCityInfo))
            SettingsStore.put(
                "PersonHistoryTripsByFlightKey1",
                historyTrips.distinctBy { it.getTripCode() }.take(6).toMutableList()
            )
            refreshHistoryTrips()
        }
        return true
    }


    /**
     * 添加多程的航段
     */
    private fun addSegment() {
        var index = 0
        for (q in queryMulti) {
            index++
            if (!checkSegment(tabPosition, index, q)) {
                return
            }
        }

        // The new segment departs from the previous arrival city, with no arrival set yet.
        val newIndex = queryMulti.size + 1
        if (queryMulti.size < 6) {
            queryMulti.add(
                QuerySegmentBaseBean(
                    newIndex,
                    getLastGoTime(),
                    getLastCity(),
                    null
                )
            )
        }
        refreshMultiSegments()
    }

    /**
     * Returns the last segment's arrival city, or null when the list is empty.
     */
    private fun getLastCity(): CityEntity? {
        if (queryMulti.size > 0) {
            return queryMulti[queryMulti.size - 1].getCityInfo(2)
        }
        return null
    }

    /**
     * Example: if the last segment departs at D, the new one gets D + 259,200,000 ms; with no
     * segments it gets the current time.
     */
    private fun getLastGoTime(): Long {
        if (queryMulti.size > 0) {
            //最后一个航段的出发日期+3天
            return queryMulti[queryMulti.size - 1].departDay + 3 * 24 * 60 * 60 * 1000L
        }
        return DateUtils.currentMillis()
    }


    /**
     * Rotates the swap icon, swaps the segment's two cities and rewrites both labels; a null
     * holder leaves everything unchanged.
     */
    fun exchangeCitiesUnused(segment: QuerySegmentBaseBean, holder: SegmentHolder?) {
        if (holder != null) {
            AnimationUtil.rotateImage(activity, holder.getIvChangeFlight())
            segment.exchangeCity()
            setCityText(holder.getTvDepartCity(), segment.getCityInfo(1))
            setCityText(holder.getTvArriveCity(), segment.getCityInfo(2))
        }
    }

    /**
     * A null city clears the label. The traveler, cabin and count labels are refreshed afterwards
     * because a new city can change the business type.
     */
    private fun setCityText(view: TextView?, city: CityEntity?) {
        view?.let {
            it.text = city?.displayName ?: ""
        }
        refreshDomesticTravelerTextView()
    }

    /**
     * Multi-city inflates a fresh, unattached row that the caller must add. Other tabs re-bind the
     * single container in place, so each call creates a new SegmentHolder and replaces that
     * container's listeners.
     */
    private fun bindSegmentView(
        tabPosition: Int,
        segmentIndex: Int,
        segment: QuerySegmentBaseBean
    ): View {
        val actualView = when (tabPosition) {
            3 -> {
                LayoutInflater.from(context).inflate(R.layout.p_view_flight_query_multi, null)
            }

            else -> {
                llQuerySegmentContainer
            }
        }
        // Views found through the nullable getters may be absent from one of the two layouts, so
        // those calls are null-safe.
        val holder: SegmentHolder = SegmentHolder(actualView)
        // The divider line is shown for every row but the first, and the index label is 1-based.
        holder.getVMultiLine()?.visibility = if (segmentIndex > 0) View.VISIBLE else View.GONE
        holder.getTvIndex()?.text = "${segmentIndex + 1}"
        // A set date is shown as month and day plus weekday, with the weekday wrapped in the
        // Departure_x text in multi-city; an unset date shows only the hint.
        if (segment.departDay > 0) {
            holder.getTvGoDate().hint = ""
            holder.getTvGoDate().text = DateHelper.formatLocalized(
                segment.departDay,
                "MM月dd日"
            )
            holder.getTvGoDateWeek().text =
                if (tabPosition == 3) ResourceHelper.formatResWithString(
                    CoreR.string.Departure_x, DateUtils.weekdayOfMillis(
                        segment.departDay
                    )
                ) else DateUtils.weekdayOfMillis(segment.departDay)
        } else {
            holder.getTvGoDate().hint = ResourceHelper.getAppString(CoreR.string.DepartureDate)
            holder.getTvGoDate().text = ""
            holder.getTvGoDateWeek().text = ""
        }
        // Close buttons appear only with more than two multi-city segments, so rows cannot be
        // removed below two through the UI.
        holder.getLlClose()?.visibility = if (queryMulti.size > 2) View.VISIBLE else View.GONE

        // If absDaysBetween returns 2, dateDiff is 3. The total-days label shows only in round
        // trip and only when dateDiff is above 1, so a same-day return (1) hides it.
        val dateDiff = DateUtils.absDaysBetween(segment.departDay, backDate) + 1
        holder.getTvTotalDay()?.text =
            if (dateDiff > 0) ResourceHelper.formatResWithNumber(CoreR.string.TotalOfDay_x, dateDiff) else ""
        holder.getTvTotalDay()?.visibility =
            if (dateDiff > 1 && tabPosition == 2) View.VISIBLE else View.GONE
        holder.getLlBackDateContainer()?.visibility =
            if (tabPosition == 2) View.VISIBLE else View.GONE
        holder.getTvBackDate()
            ?.setText(if (backDate > 0) DateHelper.formatLocalized(backDate, "MM月dd日") else "")
        holder.getTvBackDate()
            ?.setHint(if (backDate > 0) "" else ResourceHelper.getAppString(CoreR.string.ReturnDate))
        holder.getTvBackDateWeek()?.setText(if (backDate > 0) DateUtils.weekdayOfMillis(backDate) else "")
        holder.getTvBackDateWeek()?.visibility = if (backDate > 0) VISIBLE else GONE

        setCityText(holder.getTvDepartCity(), segment.getCityInfo(1))
        setCityText(holder.getTvArriveCity(), segment.getCityInfo(2))
        // 出发地
        holder.getTvDepartCity().setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCityPicker(
                    CityPickRequest(
                        false,
                        tabPosition,
                        holder.getTvDepartCity(),
                        segment,
                        true
                    )
                )
            }
        }
        // 目的地
        holder.getTvArriveCity().setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCityPicker(
                    CityPickRequest(
                        false,
                        tabPosition,
                        holder.getTvArriveCity(),
                        segment,
                        false
                    )
                )
            }
        }
        // 交换按钮
        holder.getIvChangeFlight().setOnClickListener {
            ClickDebouncer.checkRapidClick {
                exchangeCitiesUnused(segment, holder)
            }
        }

        // 出发日期
        holder.getLlGoDateContainer().setOnClickListener {
            // No debouncer is needed here because showDatePicker checks
            // ClickDebouncer.isRapidClick itself.
            activity?.let { showDatePicker(it, tabPosition, segmentIndex, segment) }
        }
        //往返时点击日期区域
        holder.getLlDateContainer()
            ?.setOnClickListener {
                if (tabPosition == 2) {
                    activity?.let { showDatePicker(it, tabPosition, segmentIndex, segment) }
                }
            }
        holder.getLlClose()?.setOnClickListener {
            // Removes by the index captured at bind time; this stays correct because every removal
            // rebuilds all rows.
            ClickDebouncer.checkRapidClick { removeSegment(segmentIndex) }
        }
        return actualView
    }

    /**
     * If the new date is after the next segment's date, every later segment is moved to the new
     * date plus 3 days per step. Example: picking day D for index 0 sets index 1 to D+3 days and
     * index 2 to D+6 days.
     */
    private fun onMultiDatePicked(
        segment: QuerySegmentBaseBean, segmentIndex: Int, date: CalendarEntity
    ) {
        segment.departDay = date.timeInMillis
        if (DateHelper.isDayAfter(date.timeInMillis, getNextDepartDay(segmentIndex))) {
            for (i in segmentIndex + 1 until queryMulti.size) {
                queryMulti[i].departDay =
                    (date.timeInMillis + (i - segmentIndex) * 86400000L * 3)
            }
        }
        refreshMultiSegments()
    }

    /**
     * A single pick for the go date; if the go date is now after backDate, the return moves to one
     * day (86,400,000 ms) after it. Both dates are re-bound and persisted.
     */
    private fun onGoDatePicked(
        segment: QuerySegmentBaseBean,
        tabPoston: Int,
        segmentIndex: Int,
        date: CalendarEntity
    ) {
        segment.departDay = date.timeInMillis

        if (DateHelper.isDayAfter(segment.departDay, backDate)) {
            backDate = segment.departDay + 86400000L
        }
        bindSegmentView(tabPoston, segmentIndex, segment)
        SettingsStore.put("PersonFlightGoDate", segment.departDay)
        SettingsStore.put("PersonFlightBackDate", backDate)
    }

    /**
     * A range pick sets both the go and return dates at once, then re-binds and persists them.
     */
    private fun onRangeDatePicked(
        segment: QuerySegmentBaseBean,
        tabPoston: Int,
        segmentIndex: Int,
        startDate: CalendarEntity, endDate: CalendarEntity
    ) {
        segment.departDay = startDate.timeInMillis
        backDate = (endDate.timeInMillis)
        bindSegmentView(tabPoston, segmentIndex, segment)
        SettingsStore.put("PersonFlightGoDate", segment.departDay)
        SettingsStore.put("PersonFlightBackDate", backDate)
    }

    /**
     * Multi-city opens a single-date calendar that cannot start before the previous segment's date
     * (the current time for the first segment). Tabs 1 and 2 allow range selection only when the
     * go segment is not international. A single pick goes to onGoDatePicked and a start/end pair
     * goes to onRangeDatePicked.
     */
    fun showDatePicker(
        activity: FragmentActivity,
        tabPoston: Int,
        index: Int,
        segment: QuerySegmentBaseBean
    ) {
        if (ClickDebouncer.isRapidClick()) return
        if (tabPoston == 3) {
            CalendarController.getInstance().reset()
                .setStartTime(getPrevDepartDay(index))
                .setBaseTime(segment.departDay)
                .setHint(ResourceHelper.getAppString(CoreR.string.DepartureDate))
                .setCallback { date -> onMultiDatePicked(segment, index, date) }
                .show(activity, 1)
        } else {
            CalendarController.getInstance().reset()
                .setStartTime(-1L)
                .setBaseTime(segment.departDay)
                .setRangeSelect(!segment.isNeedQueryIntlFlight())
                .setCallback { date ->
                    onGoDatePicked(segment, tabPoston, index, date)
                }
                .setSelectedTime(if (tabPoston == 2) backDate else 0L)
                .setSingleChoice(tabPoston == 2)
                .setCityCodes(querySegmentGo)
                .setHandler { startDate, endDate ->
                    onRangeDatePicked(
                        segment,
                        tabPoston,
                        index,
                        startDate,
                        endDate
                    )
                }
                .show(activity, 1)
        }
    }

    /**
     * Date of the following segment, or the current time when index is the last one.
     */
    private fun getNextDepartDay(index: Int): Long {
        return if (index >= 0 && queryMulti.size > index + 1) {
            queryMulti[index + 1].departDay
        } else DateUtils.currentMillis()
    }

    /**
     * Date of the preceding segment, or the current time for index 0.
     */
    private fun getPrevDepartDay(index: Int): Long {
        return if (index > 0 && queryMulti.size > index - 1) {
            queryMulti[index - 1].departDay
        } else DateUtils.currentMillis()
    }

    /**
     * An out-of-range index is ignored; the rebuild renumbers the remaining rows from their list
     * positions.
     */
    private fun removeSegment(segmentIndex: Int) {
        if (queryMulti.size > segmentIndex) {
            queryMulti.removeAt(segmentIndex)
        }
        refreshMultiSegments()
    }

    /**
     * Lays the history list out horizontally; tapping an item fills the go segment from that trip.
     */
    private fun createHistoryAdapter(context: Context): QuickHistoryAdapter {
        val adapter = QuickHistoryAdapter(ArrayList<TripEntity>())
        adapter.setOnItemClickListener { adapter1, _, index -> onHistoryItemClick(adapter, adapter1, index) }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
        rvHistoryTrip.layoutManager = linearLayoutManager
        rvHistoryTrip.setHasFixedSize(true)
        rvHistoryTrip.setNestedScrollingEnabled(false)
        rvHistoryTrip.adapter = adapter
        return adapter
    }

    private fun onHistoryItemClick(
        adapter: QuickHistoryAdapter,
        adapter1: BaseQuickAdapter<*, *>, index: Int
    ) {
        // The business type is compared before and after applying the trip's cities. A switch
        // clears travelers and counts, and re-binding refreshes their labels through setCityText.
        adapter.getItem(index)?.let {
            val oldObType = getBusinessType()
            querySegmentGo.refreshHistoryCityInfo(it)
            if (oldObType != getBusinessType()) {
                selectedTravelers.clear()
                numberInfo.setNumberData(PersonNumberInfoEntity())
            }
            bindSegmentView(tabPosition, 0, querySegmentGo)
        }
    }

    /**
     * Stores the cabin settings and re-selects defaults for both business types, passing the
     * current choice's value (null if none) to getDefaultCabin.
     */
    override fun setFlightQuery(queryCabinLimit: PersonFlightCabinLimitEntity?) {
        this.cabinLimit = queryCabinLimit
        this.domesticCabin = cabinLimit?.getDefaultCabin(false, domesticCabin?.value)
        this.intlCabin = cabinLimit?.getDefaultCabin(true, intlCabin?.value)
        refreshHistoryTrips()
        refreshDomesticTravelerTextView()
    }

    /**
     * Domestic queries carry child and baby flags derived from the counts, plus the domestic
     * cabin. International queries carry the adult count and the international cabin.
     */
    fun startQuery(
        activity: FragmentActivity,
        businessType: Int,
        queryList: MutableList<QuerySegmentBaseBean>,
        beforeTravelers: MutableList<TravelerEntity>
    ) {
        if (businessType == BusinessOptions.Flight) {
            val etn: QueryFlightBean = QueryFlightBean(queryList)
            etn.isChildren = isDomesticBusiness() && numberInfo.getChildNumber() > 0
            etn.isBaby = isDomesticBusiness() && numberInfo.getBabyNumber() > 0
            etn.beforeTravelers = beforeTravelers
            etn.cabinType = domesticCabin?.value
            PersonRouter.saveFlightQueryAndOpenList(activity, etn)
        } else {
            val e: QueryIntlBean = QueryIntlBean(queryList)
            e.beforeTravelers = beforeTravelers
            e.adultCount = numberInfo.getAdultNumber()
            e.cabinType = intlCabin?.value
            PersonRouter.openIntlFlightQueryList(activity, e)
        }
    }

    /**
     * 旅客信息
     */
    private fun showTravelerDialog() {
        (activity)?.let {
            val noticeInfo = SettingManage.getInstance().getPersonNoticeInfo(getBusinessType())
            travelerDialog = TravelerListHsPDialog(it, false)
                .setSelectListener { travelers ->
                    applySelectedTravelers(travelers)
                }
                .setSelectedList(selectedTravelers)
                .setNoticeInfo(noticeInfo)
                .setLimitCount(9)
            travelerDialog?.showDialog(getBusinessType(), true)
        }
    }

    /**
     * Replaces the field with the list built by StrJavaUtil.buildList, then refreshes the labels.
     */
    private fun applySelectedTravelers(selection: MutableList<TravelerEntity>) {
        this.selectedTravelers = StrJavaUtil.buildList(selection)
        refreshDomesticTravelerTextView()
    }

    /**
     * Only results with TRAVELER_LIST_TO_DETAILS_CODE are forwarded, and only once a traveler
     * dialog has been created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        travelerDialog?.run {
            if (requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
                this.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * 刷新旅客列表
     */
    private fun refreshDomesticTravelerTextView() {
        val names = selectedTravelers.map { v -> v.displayName }
        tvTravelerName.text = StringUtils.joinNonEmpty("、", names)
        llTravelerClear.visibility = if (names.size > 0) VISIBLE else GONE
        ivTravelerArrow.visibility = if (names.isEmpty()) VISIBLE else GONE
        val cbh = if (isIntlBusiness()) {
            intlCabin
        } else {
            domesticCabin
        }
        val cabinName = cbh?.name ?: ""
        tvCabin.text = cabinName

        //重置张数
        if (!isDomesticBusiness() && (numberInfo.getChildNumber() > 0 || numberInfo.getBabyNumber() > 0)) {
            numberInfo.setNumberData(PersonNumberInfoEntity())
        }
        tvNumber.text = numberInfo.showNumberInfo()

        llNumber.visibility = if (selectedTravelers.size == 0) VISIBLE else GONE
    }

    /**
     * 舱等弹框
     */
    private fun showCabinDialog() {
        (activity)?.let {
            cabinLimit?.also { dcc ->
                val isIntl: Boolean = isIntlBusiness()
                val cabinList = dcc.getSearchLimtsCabinList(isIntl) ?: ArrayList<FlightSearchLimitsEntity>()
                if (cabinList.size <= 0) {
                    operation?.run { getFlightQueryInitInfo() }
                    return
                }
                FlightCabinPDialog(it) { selectCabin ->
                    if (isIntl) {
                        intlCabin = (selectCabin)
                        SettingsStore.put("PersonIntlCabinType", selectCabin.value)
                    } else {
                        domesticCabin = (selectCabin)
                        SettingsStore.put("PersonCabinType", selectCabin.value)
                    }
                    tvCabin.text = selectCabin.name
                }
                    .withSelectedValue(ResourceHelper.getTrimmedText(tvCabin))
                    .showWith(cabinList)
            } ?: run {
                operation?.run { getFlightQueryInitInfo() }
            }
        }

    }

    /**
     * 展示城市列表。如未携带城市数据，则交由 operation 请求城市数据。
     */
    fun showCityPicker(pickerCity: CityPickRequest) {
        val domesticCities = domesticCityList
        val intlCities = intlCityList
        if (domesticCities == null || intlCities == null) {
            if (!pickerCity.isShow) {
                pickerCity.isShow = true
                operation?.getFlightCityList(pickerCity)
            }
            return
        }
        CityPickerBuilder.instance
            .setDomesticCities(domesticCities)
            .setIntlCities(intlCities)
            .setIntlMode(pickerCity.segment.isNeedQueryIntlFlight(pickerCity.isDepart))
            .setLayoutType(1)
            .setSelectListener { city ->
                applyPickedCity(pickerCity, city)
                if (pickerCity.tabPoston == 3) {
                    SettingsStore.put("PersonQueryMultiKey1", queryMulti)
                } else {
                    val stroeKey = if (pickerCity.isDepart)
                        "PersonFlightDepartCityInfoKey1"
                    else
                        "PersonFlightArriveCityInfoKey1"
                    SettingsStore.put(stroeKey, city)
                }
            }
            .showPopup(
                activity,
                ResourceHelper.getAppString(if (pickerCity.isDepart) CoreR.string.DepartureCity else CoreR.string.ArrivalCity))
    }

    /**
     * Caches the lists and reopens a pending picker. If a list is still null, showCityPicker
     * returns without asking again, because isShow is already true.
     */
    override fun getFlightCityListSuccess(
        pickerCity: CityPickRequest?,
        domesticCityList: MutableList<CityMultiEntity>?,
        intlCityList: MutableList<IntlCityMultiEntity>?
    ) {
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList
        if (pickerCity != null && pickerCity.isShow) {
            showCityPicker(pickerCity)
        }
    }

    /**
     * The business type is compared before and after setting the city; a switch clears travelers
     * and counts before setCityText refreshes the labels.
     */
    fun applyPickedCity(pickerCity: CityPickRequest, cityInfo: CityEntity) {
        val oldBusinessType = getBusinessType()
        pickerCity.segment.setCityInfo(cityInfo, pickerCity.isDepart)
        if (oldBusinessType != getBusinessType()) {
            selectedTravelers.clear()
            numberInfo.setNumberData(PersonNumberInfoEntity())
        }
        setCityText(pickerCity.tvCityName, cityInfo)
    }

    /**
     * Must run before the view reacts to dialogs, pickers or search; it also refreshes labels now
     * that an activity exists.
     */
    override fun init(activity: FragmentActivity, iFlightQueryOperation: IFlightQueryOperation) {
        this.activity = activity
        this.operation = iFlightQueryOperation
        refreshDomesticTravelerTextView()
    }

    /**
     * Views typed non-null must exist in both the single-segment container and the multi-city row,
     * or construction throws; nullable ones may be missing from one layout.
     */
    class SegmentHolder(ownerView: View) {
        private val tvDepartCityView: MyTextView = ownerView.findViewById(R.id.tv_depart_city)

        private val tvArriveCityView: MyTextView = ownerView.findViewById(R.id.tv_arrive_city)

        private val ivChangeFlightView: ImageView = ownerView.findViewById(R.id.iv_change_flight)

        /****出发日期控件 */
        private val tvGoDateView: MyTextView = ownerView.findViewById(R.id.tv_go_date)

        private val tvGoDateWeekView: TextView = ownerView.findViewById(R.id.tv_go_date_week)

        private val llGoDateContainerView: LinearLayout = ownerView.findViewById(R.id.ll_go_date_container)

        /**** 往返时展示 */
        private val tvTotalDayView: TextView? = ownerView.findViewById(R.id.tv_total_day)

        private val tvBackDateView: MyTextView? = ownerView.findViewById(R.id.tv_back_date)

        private val tvBackDateWeekView: TextView? = ownerView.findViewById(R.id.tv_back_date_week)

        private val llBackDateContainerView: LinearLayout? = ownerView.findViewById(R.id.ll_back_date_container)

        private val llDateContainerView: LinearLayout? = ownerView.findViewById(R.id.ll_date_container)

        private val llCloseView: LinearLayout? = ownerView.findViewById(R.id.ll_close)

        private val tvIndexView: TextView? = ownerView.findViewById(R.id.tv_index)

        private val vMultiLineView: View? = ownerView.findViewById(R.id.v_multi_line)

        /**
         * Each getter returns the view found once when the holder was built.
         */
        fun getTvDepartCity(): MyTextView {
            return tvDepartCityView
        }

        fun getTvArriveCity(): MyTextView {
            return tvArriveCityView
        }

        fun getIvChangeFlight(): ImageView {
            return ivChangeFlightView
        }

        fun getTvGoDate(): MyTextView {
            return tvGoDateView
        }

        fun getTvGoDateWeek(): TextView {
            return tvGoDateWeekView
        }

        fun getLlGoDateContainer(): LinearLayout {
            return llGoDateContainerView
        }

        fun getTvTotalDay(): TextView? {
            return tvTotalDayView
        }

        fun getTvBackDate(): MyTextView? {
            return tvBackDateView
        }

        fun getTvBackDateWeek(): TextView? {
            return tvBackDateWeekView
        }

        fun getLlBackDateContainer(): LinearLayout? {
            return llBackDateContainerView
        }

        fun getLlDateContainer(): LinearLayout? {
            return llDateContainerView
        }

        fun getLlClose(): LinearLayout? {
            return llCloseView
        }

        fun getTvIndex(): TextView? {
            return tvIndexView
        }

        fun getVMultiLine(): View? {
            return vMultiLineView
        }
    }

}
