/*
 * Shows a bottom popup where the user edits a one-way or round-trip flight search, for either the
 * domestic query (queryType 1) or the international one (queryType 6), and saves it back. A caller
 * binds a query with bindFlightQuery or bindIntlQuery and then calls showDialog. The bound data is
 * copied into defaultSegment and backDate, which the tabs, city pickers and date picker then edit
 * in place. City lists load the first time a picker needs them, from the local table first and the
 * network second, and the picker then reopens by itself. On confirm the segments are validated,
 * the server may be asked whether the approval code allows the search, and then the query and last
 * choices go to SettingsStore, refresh events are posted and the popup closes.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.anim.AnimationUtil
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.tool.anim.TabHelper
import com.lib.app.core.tool.event.XEventBus
import calendar.CalendarController
import app.callback.VoidAction
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.R.string
import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.model.entity.history.TripEntity
import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.oa.DateRangeEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.apply.ApplyCheckSearchFlightParams
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.city.view.CityChooseNewDialog
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.widget.BasePopupWindow
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import app.checkin.DateHelper
import app.checkin.DateUtils
import com.base.app.core.widget.calendar.util.DateTools
import event.EventMessage
import com.lib.app.core.event.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.module.unit.melvelin.components.query.FlightPickerCityEntity as CityPickRequest
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * onConfirm may be null; when set, it runs after a successful save and just before the popup is
 * dismissed.
 */
class FlightQueryDialog(
    private val context: FragmentActivity,
    private val onConfirm: VoidAction?
) : BasePopupWindow(context) {
    /**
     * Bound domestic query; saveAndReturn calls updateRouteList on this reference and stores it
     * under the domestic key.
     */
    private var flightQuery: QueryFlightBean? = null
    private var intlQuery: QueryIntlBean? = null
    /**
     * Current trip kind: 1 is one-way and 2 is round trip, matching the tab ids. 3 only selects
     * the per-route toast texts in validateSegment and the weekday prefix in bindSegmentView.
     */
    private var tripType = 1
    /**
     * Return day in milliseconds, where 0 means not chosen; every segment view reads it, and
     * buildSegments copies it into the return segment.
     */
    private var backDate: Long = 0
    /**
     * Cached picker lists, null until dealCityResult finishes; showCityPicker treats a null list
     * as the signal to load first.
     */
    private var domesticCityList: List<CityMultiEntity>? = null
    private var intlCityList: List<IntlCityMultiEntity>? = null
    /**
     * OA limits from the bound query: the date range and date control level feed the calendar, and
     * the allowed-city list and city control level feed the pickers.
     */
    private var oaInit: OAFlightQueryInit? = null
    private val topBar: XmlTitleBar by bindView(R.id.top_bar_view)
    private val tabDivider: View by bindView(R.id.v_tab_flight)
    private val tabLayout: MyTabLayout by bindView(R.id.tl_tabs_flight)
    private val segmentContainer: LinearLayout by bindView(R.id.ll_query_segment_container)
    private val confirmButton: TextView by bindView(R.id.tv_confirm)


    /**
     * The single editable outbound segment. Both bind methods overwrite its fields, and the
     * round-trip return segment is always built from its cities in reverse.
     */
    private val defaultSegment: QuerySegmentBaseBean by lazy { createDefaultSegment() }
    /**
     * 1 for the domestic query and 6 for the international one; only the bind methods set it, so
     * it stays 0 before either runs.
     */
    private var queryType = 0
    /**
     * Chooses the tab that initData selects first: true selects the round-trip tab and sets
     * tripType to 2.
     */
    private var isRoundTrip = false


    private fun createDefaultSegment(): QuerySegmentBaseBean {
        return QuerySegmentBaseBean(1, 0L, null, null)
    }

    /**
     * Returns the last segment's depart day as year-month-day text, or an empty string when that
     * day is 0. With the default empty list the segments are rebuilt without validation, so on a
     * round trip the last segment is the return one and backDate is what gets formatted.
     */
    private fun formatLastDepartDate(list: MutableList<QuerySegmentBaseBean> = mutableListOf<QuerySegmentBaseBean>()): String {
        if (list.size == 0) {
            list.addAll(buildSegments(false))
        }
        if (list.size > 0 && list[list.size - 1].departDay > 0) {
            return DateTools.forYMD(list[list.size - 1].departDay)
        }
        return ""
    }

    /**
     * Routes a freshly obtained domestic list. The domestic query needs no international cities
     * and goes straight to dealCityResult with null; any other query first fetches the
     * international list. z2 carries whether the domestic list came from the network.
     */
    private fun applyCityData(picker: CityPickRequest?, list: List<CityEntity>, z2: Boolean) {
        if (queryType == 1) {
            dealCityResult(
                picker,
                list,
                null as List<CityEntity>?, z2
            )
        } else {
            getIntlCityList(picker, list, z2)
        }
    }

    /**
     * Last step of the city loading chain: caches both lists and, when a picker request started
     * the load, reopens the city choice so the user does not have to click again.
     */
    private fun applyCityLists(
        picker: CityPickRequest?,
        domestic: List<CityMultiEntity>?,
        intl: List<IntlCityMultiEntity>?
    ) {
        domesticCityList = domestic
        intlCityList = intl
        if (picker != null && picker.isShow) {
            showCityDialog(picker)
        }
    }

    /**
     * Entry point of the loading chain. Loading is shown only for picker-started loads, which
     * matches dealCityResult hiding it under the same isShow check.
     */
    fun loadCityList(picker: CityPickRequest?) {
        if (picker != null && picker.isShow) {
            setLoadingVisible(true)
        }
        getDomesticCityList(picker)
    }

    /**
     * Reads domestic cities (table type 1) on the IO dispatcher; an empty table falls back to the
     * network request.
     */
    fun getDomesticCityList(picker: CityPickRequest?) {
        launch {
            // 先查本地
            // 后台处理数据耗时操作
            val list = withContext(Dispatchers.IO) {
                CityTableUtils.query(1)
            }
            if (list.size > 0) {
                applyCityData(picker, list, false)
            } else {
                getNetworkDomesticCityList(picker)
            }
        }
    }


    /**
     * Reads international cities (table type 5). When the local table has data, isNetWork passes
     * through unchanged from the domestic step.
     */
    fun getIntlCityList(picker: CityPickRequest?, domesticList: List<CityEntity>, isNetWork: Boolean) {
        launch {
            val intlList = withContext(Dispatchers.IO) {
                CityTableUtils.query(5)
            }

            if (intlList.size > 0) {
                dealCityResult(picker, domesticList, intlList, isNetWork)
            } else {
                getNetworkIntlCityList(picker, domesticList)
            }
        }
    }

    /**
     * Network fallback for domestic cities. Success parses the data with the domestic flag (false)
     * and continues with isNetWork true so the result gets saved locally. Failure hides loading
     * and shows the error; the caches stay null, so a later click starts a new load.
     */
    fun getNetworkDomesticCityList(picker: CityPickRequest?) {
        retrofit<List<CityFlightResult>> {
            api {
                NetHelper.getInstance().apiCity().getFlightCityListNew()
            }

            onSuccess { data ->
                applyCityData(picker, CityDataParser.flightCityEntities(false, data.resultData), true)
            }

            onFailed { t1, _ ->
                hideLoading()
                ToastUtils.showText(t1.message)
            }
        }
    }

    /**
     * Same as the domestic fallback but for international cities (parse flag true); the domestic
     * list already obtained is carried along unchanged.
     */
    fun getNetworkIntlCityList(picker: CityPickRequest?, domesticList: List<CityEntity>) {
        retrofit<List<CityFlightResult>> {
            api {
                NetHelper.getInstance().apiCity().getIntlFlightCityList()
            }

            onSuccess { data ->
                dealCityResult(picker,domesticList, CityDataParser.flightCityEntities(true, data.resultData), true)
            }

            onFailed { t1, _ ->
                hideLoading()
                ToastUtils.showText(t1.message)
            }
        }
    }


    /**
     * Builds the picker structures on the IO dispatcher, domestic first and then international.
     * When the data came from the network, it saves the raw lists on a background thread under the
     * same table types that were read (1 and 5). One isNetWork flag covers both lists, so a
     * domestic list read locally is saved again when only the international list came from the
     * network.
     */
    private fun dealCityResult(
        picker: CityPickRequest?, domesticCitys: List<CityEntity>,
        intlCitys: List<CityEntity>?, isNetWork: Boolean
    ) {
        launch {
            // 后台处理数据耗时操作
            // 国内城市
            val cityList = withContext(Dispatchers.IO) {
                CityDataParser.buildSortedCityList(domesticCitys, 0)
            }
            if (isNetWork) {
                ThreadUtil.execute {
                    CityTableUtils.saveCitys(domesticCitys, 1)
                }
            }


            // 国际城市
            val list2 = withContext(Dispatchers.IO) {
                CityDataParser.buildIntlCityMulti(intlCitys, 0)
            }
            if (isNetWork) {
                ThreadUtil.execute {
                    CityTableUtils.saveCitys(intlCitys, 5)
                }
            }
            // Only picker-started loads showed a loading view, so only those hide it here.
            if (picker != null && picker.isShow) {
                hideLoading()
            }
            applyCityLists(picker, cityList, list2)
        }
    }

    /**
     * With z true the outbound segment is validated first, and an empty list signals failure (its
     * toast has already been shown). A round trip adds a second segment numbered 2 with backDate
     * and the outbound cities swapped, e.g. outbound A to B gives return B to A.
     */
    private fun buildSegments(z: Boolean): MutableList<QuerySegmentBaseBean> {
        val list: MutableList<QuerySegmentBaseBean> = ArrayList<QuerySegmentBaseBean>()
        if (z && !validateSegment(tripType, defaultSegment)) {
            return ArrayList<QuerySegmentBaseBean>()
        }
        list.add(defaultSegment)
        if (tripType == 2) {
            list.add(
                QuerySegmentBaseBean(
                    2,
                    backDate,
                    defaultSegment.arriveCityInfo,
                    defaultSegment.departCityInfo
                )
            )
        }
        return list
    }

    /**
     * Checks in order: departure city, arrival city, distinct city codes, depart day, then the
     * return day on a round trip. The first failure shows its toast and returns false, and for
     * type 3 the message carries index0 as the route number. A passing check also records the
     * route in the history unless tripType is 3.
     */
    private fun validateSegment(type: Int, bean: QuerySegmentBaseBean, index0: Int = 0): Boolean {
        val depart: CityEntity? = bean.getCityInfo(1)
        val arrive: CityEntity? = bean.getCityInfo(2)
        if (depart == null) {
            if (type == 3) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(
                        string.PleaseChooseRouteDepartCity_x,
                        index0
                    )
                )
            } else {
                ToastUtils.showResource(string.PleaseSelectTheDepartureCity)
            }
            return false
        }
        if (arrive == null) {
            if (type == 3) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(
                        string.PleaseChooseRouteArrivalCity_x,
                        index0
                    )
                )
            } else {
                ToastUtils.showResource(string.PleaseSelectArrivalCity)
            }
            return false
        }
        if (StringUtils.equalsNullSafe(depart.cityCode, arrive.cityCode)) {
            ToastUtils.showResource(string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (bean.departDay == 0L) {
            if (type == 3) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(
                        string.PleaseChooseRouteGoDate_x,
                        index0
                    )
                )
            } else {
                ToastUtils.showResource(string.PleaseSelectADepartureDate)
            }
            return false
        }
        // This check reads the tripType field rather than the type argument.
        if (tripType == 2 && backDate == 0L) {
            ToastUtils.showResource(string.PleaseSelectBackDate)
            return false
        }
        // History update: the new route is put first, duplicates by trip code are dropped keeping
        // the first (newest) occurrence, and at most 6 are kept. Example: stored [A-B, C-D] plus a
        // new A-B gives [A-B, A-B, C-D], which dedupes to [A-B, C-D].
        if (tripType != 3) {
            val list: MutableList<TripEntity> = SettingsStore.get(
                "HistorySegmentsByFlightKey1",
                ArrayList<TripEntity>()
            )
            list.add(0, TripEntity(bean.departCityInfo, bean.arriveCityInfo))
            val set = HashSet<Any?>()
            val list2 = ArrayList<TripEntity>()
            for (tripEntity: TripEntity in list) {
                if (set.add(tripEntity.getTripCode())) {
                    list2.add(tripEntity)
                }
            }
            SettingsStore.put(
                "HistorySegmentsByFlightKey1",
                list2.take(6).toMutableList()
            )
        }
        return true
    }

    /**
     * True when any segment has a city with nationType 2 at either end; an empty list gives false.
     */
    private fun hasOverseasCity(list: MutableList<QuerySegmentBaseBean>): Boolean {
        if (list.size > 0) {
            for (bean in list) {
                val depart = bean.getCityInfo(1)
                val arrive = bean.getCityInfo(2)
                if ((depart != null && depart.nationType == 2) ||
                    (arrive != null && arrive.nationType == 2)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Confirm handler: build and validate the segments, enforce the overseas rule for the
     * international query, take the travelers already on the bound query (empty if none), then
     * check and save.
     */
    private fun onSearchClick() {
        val queryList = buildSegments(true)
        if (queryList.size == 0) {
            return
        }
        // The international query needs at least one city with nationType 2, matching the toast
        // text.
        if (queryType == 6 && !hasOverseasCity(queryList)) {
            ToastUtils.showResource(string.PleaseSelectAtLeastOneCityOverseas)
            return
        }
        val beforeTravelers: List<TravelerEntity> = if (queryType == 1) {
            flightQuery?.beforeTravelers ?: ArrayList()
        } else {
            intlQuery?.beforeTravelers ?: ArrayList()
        }

        if (queryType == 1) {
            checkSearchThenGo(queryType, flightQuery?.oaAuthCode, queryList, beforeTravelers)
        } else  // international
        {
            checkSearchThenGo(queryType, intlQuery?.oaAuthCode, queryList, beforeTravelers)
        }
    }

    /**
     * Without an approval code the search is saved at once. With one, the segments and travelers
     * are sent as JSON to the domestic check for type 1 and to the international check otherwise.
     * Only a result with isCanSearch true saves; any other result shows the server's message.
     * Loading is shown before the request and hidden in both callbacks.
     */
    private fun checkSearchThenGo(
        type: Int,
        applyCode: String?, queryList: MutableList<QuerySegmentBaseBean>,
        beforeTravelers: List<TravelerEntity>
    ) {
        if (StringUtils.isEmpty(applyCode)) {
            saveAndReturn(type, queryList, beforeTravelers)
            return
        }
        showDefaultLoading()
        retrofit<CanSearchResult> {
            api {
                val requestBody = TravelUtils.toJsonRequestBody(
                    JsonUtil.toJson(
                        ApplyCheckSearchFlightParams(applyCode, queryList, beforeTravelers)
                    )
                )
                // The if expression is the lambda's value, so the domestic branch yields its call
                // without an explicit return.
                if (type == 1) {
                    NetHelper.getInstance().apiKt().checkSearchFlight(requestBody)

                }else{
                    return@api NetHelper.getInstance().apiKt().checkSearchIntlFlight(requestBody)
                }
            }

            onSuccess { data ->
                hideLoading()
                if (data.resultData != null && data.resultData!!.isCanSearch) {
                    saveAndReturn(type,queryList, beforeTravelers)
                }else{
                    ToastUtils.showText(data.resultData?.message)
                }
            }

            onFailed { t1, _ ->
                hideLoading()
                ToastUtils.showText(t1.message)
            }
        }
    }
    /**
     * Writes the edited query back and closes the popup. Type 1 updates the routes, recomputes the
     * child and infant flags when travelers exist and children are supported, stores backDate as
     * oaDefaultBackDate and saves under the domestic key. Type 6 does the same without the
     * traveler step, under the international key. Any other type saves no query.
     */
    private fun saveAndReturn(
        type: Int,
        queryList: MutableList<QuerySegmentBaseBean>,
        beforeTravelers: List<TravelerEntity>
    ) {
        when (type) {
            1 -> {
                val flight = flightQuery
                flight?.updateRouteList(queryList)
                if (beforeTravelers.size > 0 && flight != null) {
                    if (flight.isSupportChildrenAndBaby) {
                        val childAndBabyNum = PersonNumberInfoEntity()
                        // The date passed is the last segment's day, which on a round trip is the
                        // return day.
                        childAndBabyNum.setNumberData(
                            type,
                            formatLastDepartDate(),
                            beforeTravelers
                        )
                        flight.isChildren = childAndBabyNum.getChildNumber() > 0
                        flight.isBaby = childAndBabyNum.getBabyNumber() > 0
                    }
                }
                flight?.oaDefaultBackDate = backDate
                SettingsStore.put(
                    "FlightQueryInfoKey1",
                    flight
                )
            }

            6 -> {
                val intl = intlQuery
                intl?.updateRouteList(queryList)
                intl?.oaDefaultBackDate = backDate
                SettingsStore.put( "IntlFlightQueryInfoKey1",
                    intl
                )
            }
        }

        // The last choices are stored for every type; the bind methods later read FlightBackDate
        // as the fallback return day.
        SettingsStore.put( "FlightDepartCityInfoKey1",
            defaultSegment.departCityInfo
        )
        SettingsStore.put( "FlightArriveCityInfoKey1",
            defaultSegment.arriveCityInfo
        )
        SettingsStore.put("FlightGoDate", defaultSegment.departDay)
        SettingsStore.put("FlightBackDate", backDate)
        // 全局刷新
        XEventBus.getDefault().post(MessageEvent(100))
        XEventBus.getDefault().post(EventMessage(100))
        onConfirm?.invoke()
        dismiss()
    }

    /**
     * Looks up one segment's views. The return-date views are nullable, so the holder also works
     * with a layout that lacks them.
     */
    internal class SegmentViewHolder(view: View) {
        val departCityView: TextView = view.findViewById(R.id.tv_depart_city)
        val arriveCityView: TextView = view.findViewById(R.id.tv_arrive_city)
        val changeIcon: ImageView = view.findViewById(R.id.iv_change_flight)
        val goDateView: TextView = view.findViewById(R.id.tv_go_date)
        val goWeekView: TextView = view.findViewById(R.id.tv_go_date_week)
        val goDateContainer: LinearLayout = view.findViewById(R.id.ll_go_date_container)
        val totalDayView: TextView? = view.findViewById(R.id.tv_total_day)
        val backDateView: TextView? = view.findViewById(R.id.tv_back_date)
        val backWeekView: TextView? = view.findViewById(R.id.tv_back_date_week)
        val backDateContainer: LinearLayout? = view.findViewById(R.id.ll_back_date_container)
        val dateContainer: LinearLayout? = view.findViewById(R.id.ll_date_container)
    }

    /**
     * Fills the segment views from bean and backDate and attaches every click listener again; it
     * runs after each tab switch and date change. The holder is built over segmentContainer
     * itself. An unset date shows a hint instead of text.
     */
    private fun bindSegmentView(type: Int, index: Int, bean: QuerySegmentBaseBean): View? {
        val container = segmentContainer
        val holder = SegmentViewHolder(container)
        holder.goDateView.hint =
            if (bean.departDay > 0) "" else ResourceHelper.getAppString(string.DepartureDate)
        holder.goDateView.text =
            if (bean.departDay > 0) DateHelper.formatLocalized(
                bean.departDay,
                "MM月dd日"
            ) else ""
        holder.goWeekView.setText(
            if (bean.departDay > 0) if (type == 3) ResourceHelper.formatResWithString(
                string.Departure_x, DateUtils.weekdayOfMillis(bean.departDay)
            ) else DateUtils.weekdayOfMillis(bean.departDay) else ""
        )
        // The trip length counts both ends: depart and return three days apart give 3 + 1 = 4. The
        // line shows only on round trips with both days set and a length above 1, so a same-day
        // return shows nothing.
        val calculateTripDays = DateUtils.absDaysBetween(bean.departDay, backDate) + 1
        holder.totalDayView?.text =
            if (calculateTripDays > 0) ResourceHelper.formatResWithNumber(string.TotalOfDay_x, calculateTripDays) else ""
        holder.totalDayView?.visibility =
            if (calculateTripDays > 1 && type == 2 && bean.departDay > 0 && backDate > 0) View.VISIBLE else View.GONE
        holder.backDateContainer?.visibility =
            if (type == 2) View.VISIBLE else View.GONE
        holder.backDateView?.text =
            if (backDate > 0) DateHelper.formatLocalized(backDate, "MM月dd日") else ""
        holder.backDateView?.hint =
            if (backDate > 0) "" else ResourceHelper.getAppString(string.ReturnDate)
        holder.backWeekView?.text = if (backDate > 0) DateUtils.weekdayOfMillis(backDate) else ""
        holder.backWeekView?.visibility = if (backDate > 0) View.VISIBLE else View.GONE
        val depart = bean.getCityInfo(1)
        bindCityName(holder.departCityView, depart)
        val arrive = bean.getCityInfo(2)
        bindCityName(holder.arriveCityView, arrive)
        // Each click builds a new request for this segment and text view, so any load started by
        // showCityPicker belongs to that click.
        holder.departCityView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCityDialog(
                    CityPickRequest(
                        false,
                        type, holder.departCityView, bean, true
                    )
                )
            }
        }
        holder.arriveCityView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCityDialog(
                    CityPickRequest(
                        false,
                        type, holder.arriveCityView, bean, false
                    )
                )
            }
        }
        holder.changeIcon.setOnClickListener {
            ClickDebouncer.checkRapidClick { exchangeCities(bean, holder) }
        }
        // The go-date area always opens the calendar; the wider date container opens it only on
        // round trips.
        holder.goDateContainer.setOnClickListener { showDatePicker(type, index, bean) }
        holder.dateContainer?.setOnClickListener {
            if (type == 2) {
                showDatePicker(type, index, bean)
            }
        }
        return container
    }

    /**
     * Stores both picked days and redraws; returnMillis replaces backDate even when it is 0.
     */
    private fun updateDates(
        type: Int,
        index: Int,
        bean: QuerySegmentBaseBean,
        departMillis: Long,
        returnMillis: Long
    ) {
        bean.departDay = departMillis
        backDate = returnMillis
        bindSegmentView(type, index, bean)
    }

    /**
     * Opens the shared calendar with the OA limits, passing -1 for each bound that has no limit.
     * Range selection is used when the segment does not need an international query. A single
     * picked day (callback) may move the return day through addDays; a picked pair (handler) sets
     * both days directly.
     */
    private fun showDatePicker(type: Int, index: Int, bean: QuerySegmentBaseBean) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }

        val level: Int = oaInit?.dateCtrlLevel ?: 0
        val limitDate: DateRangeEntity? = oaInit?.limitDate
        val z2 = tripType == 2
        val startTime = limitDate?.limitStartDate ?: -1L
        val endTime = limitDate?.getLimitEndDate(z2) ?: -1L
        val maxBackDate = limitDate?.limitReturnEndDate ?: -1L
        CalendarController.getInstance().reset()
            .setStartTime(-1L)
            .setStartTimeValid(startTime)
            .setEndTime(endTime)
            .setMinTimeValid(limitDate?.limitReturnStartDate ?: -1L)
            .setMaxTime(maxBackDate)
            .setBaseTime(bean.departDay)
            .setRangeSelect(!bean.isNeedQueryIntlFlight())
            .setCallback { calendar ->
                val departDate = calendar.timeInMillis
                // If DateHelper.isDayAfter holds for the new depart day against the current return
                // day, the return day becomes the next day, or 0 when the OA limit rejects that
                // day.
                if (DateHelper.isDayAfter(departDate, backDate)) {
                    backDate = addDays(level, limitDate, departDate)
                }
                updateDates(type, index, bean, calendar.timeInMillis, backDate)
            }
            .setSelectedTime(if (z2) backDate else 0L)
            .setSingleChoice(z2)
            .setCityCodes(defaultSegment)
            .setHandler { startDate, endDate ->
                updateDates(
                    type, index, bean, startDate.timeInMillis,
                    endDate.timeInMillis
                )
            }
            .show(context, 1)
    }

    // check return date is available or not
    private fun addDays(level: Int, limitDate: DateRangeEntity?, millis: Long, days: Int = 1): Long {
        // One day is 86,400,000 ms, so with days 1 a depart of D gives D + 86,400,000. When OA
        // limits exist and isContainsReturnDate rejects that day for the level, 0 is returned and
        // the return day stays unset.
        if (limitDate != null && !limitDate.isContainsReturnDate(level, millis + days * 86400000L)) {
            return 0
        }
        return millis + days * 86400000L
    }

    /**
     * Tab change: records the type and redraws the outbound segment with it, which shows or hides
     * the return-date views.
     */
    private fun switchTripType(type: Int) {
        tripType = type
        bindSegmentView(type, 0, defaultSegment)
    }

    private fun bindCityName(view: TextView?, entity: CityEntity?) {
        if (view != null) {
            val cityName = entity?.displayName ?: ""
            view.text = cityName
        }
    }

    /**
     * When OA provides allowed cities and cityCtrlLevel is 1, the choice is limited to those
     * cities in a separate dialog, in international mode for queryType 6. Otherwise the full
     * picker is used.
     */
    private fun showCityDialog(picker: CityPickRequest) {
        val destination = if (picker.isDepart) {
            string.DepartureCity
        } else {
            string.ArrivalCity
        }
        val title = UiUtils.getStringOrEmpty(destination)
        val searchList = oaInit?.buildCitySearchList(picker.isDepart) ?: ArrayList()
        if (searchList.size > 0 && oaInit != null && oaInit!!.cityCtrlLevel == 1) {
            CityChooseNewDialog(context, queryType == 6) { cityEntity -> setPickedCity(picker, cityEntity) }
                .withTitle(title)
                .withCityList(searchList)
                .applyGravity(BusinessOptions.Flight)
        } else {
            showCityPicker(picker)
        }
    }

    /**
     * Needs both cached lists. If either is missing, the first call for this request marks it
     * shown and starts a load, and applyCityLists calls showCityDialog again when the load is
     * done; later calls with the same request do nothing. OA cities, if any, go in as the applied
     * list, and setIntlInit gets the segment's isNeedQueryIntlFlight result for this end.
     */
    private fun showCityPicker(picker: CityPickRequest) {
        val domesticCityArr = domesticCityList
        val intlCityArr = intlCityList
        if (domesticCityArr == null || intlCityArr == null) {
            if (!picker.isShow) {
                picker.isShow = true
                loadCityList(picker)
            }
            return
        }
        val searchList = oaInit?.buildCitySearchList(picker.isDepart) ?: ArrayList()
        PickerCity.instance.setDomesticCityList(domesticCityArr)
            .setIntlCityList(intlCityArr)
            .setApplyCityList(searchList.mapNotNull { it.cityInfo })
            .setIntlInit(picker.segment.isNeedQueryIntlFlight(picker.isDepart))
            .setBusinessType(1)
            .setCityPopListener { entity -> setPickedCity(picker, entity) }
            .show(context, ResourceHelper.getAppString(if ((picker.isDepart)) string.DepartureCity else string.ArrivalCity))
    }

    /**
     * Writes the choice into the request's segment and its text view. For the outbound segment
     * this also changes what buildSegments copies into the return segment.
     */
    fun setPickedCity(picker: CityPickRequest, entity: CityEntity?) {
        picker.segment.setCityInfo(entity, picker.isDepart)
        bindCityName(picker.tvCityName, entity)
    }

    /**
     * Swaps the cities in the segment and rebinds both names while the icon rotates; a null holder
     * does nothing.
     */
    private fun exchangeCities(bean: QuerySegmentBaseBean, holder: SegmentViewHolder?) {
        if (holder != null) {
            AnimationUtil.rotateImage(context, holder.changeIcon)
            bean.exchangeCity()
            bindCityName(
                holder.departCityView,
                bean.getCityInfo(1)
            )
            bindCityName(
                holder.arriveCityView,
                bean.getCityInfo(2)
            )
        }
    }

    /**
     * Call before showDialog: copies the outbound segment into defaultSegment and derives
     * backDate. With an approval code the return segment's day is used, or else the query's
     * oaDefaultBackDate. Without a code it uses the return segment's day, or else
     * TravelUtils.getNextValidDate from the depart day and the stored FlightBackDate. A null query
     * clears the segment, and backDate then comes from getNextValidDate(0, stored value). Returns
     * this for chaining.
     */
    fun bindFlightQuery(query: QueryFlightBean?): FlightQueryDialog {
        queryType = 1
        flightQuery = query
        // Round trip is taken from segment type 1 here.
        isRoundTrip = (query != null && query.getSegmentType() == 1)
        oaInit = query?.queryOaInit
        val departSegment = query?.getQuerySegment(1)
        defaultSegment.departDay = departSegment?.departDay ?: 0L
        defaultSegment.departCityInfo = departSegment?.departCityInfo
        defaultSegment.arriveCityInfo = departSegment?.arriveCityInfo
        backDate = if (StringUtils.isNotEmpty(query?.oaAuthCode)) {
            val backSegment = query?.getQuerySegment(2)
            if (backSegment != null) backSegment.departDay else if (query != null) query.oaDefaultBackDate else 0L
        } else {
            val backSegment = query?.getQuerySegment(2)
            if (backSegment != null) backSegment.departDay else {
                TravelUtils.getNextValidDate(
                    defaultSegment.departDay,
                    SettingsStore.get("FlightBackDate", 0L)
                )
            }
        }
        return this
    }

    /**
     * Same steps as bindFlightQuery but for the international query, with round trip taken from
     * routeType 1.
     */
    fun bindIntlQuery(query: QueryIntlBean?): FlightQueryDialog {
        queryType = 6
        intlQuery = query
        isRoundTrip = (query != null && query.routeType == 1)
        oaInit = query?.queryOaInit

        val departSegment = query?.getQuerySegment(1)
        defaultSegment.departDay = departSegment?.departDay ?: 0L
        defaultSegment.departCityInfo = departSegment?.departCityInfo
        defaultSegment.arriveCityInfo = departSegment?.arriveCityInfo

        backDate = if (StringUtils.isNotEmpty(query?.oaAuthCode)) {
            val backSegment = query?.getQuerySegment(2)
            if (backSegment != null) backSegment.departDay else if (query != null) query.oaDefaultBackDate else 0L
        } else {
            val backSegment = query?.getQuerySegment(2)
            if (backSegment != null) backSegment.departDay else {
                TravelUtils.getNextValidDate(
                    defaultSegment.departDay,
                    SettingsStore.get("FlightBackDate", 0L)
                )
            }
        }
        return this
    }

    fun showDialog() {
        // The layout is set before the popup is shown.
        super.setContentLayout(R.layout.u_dialog_flight_query)
        super.showAtDecorView()
    }

    override fun isDimmed(): Boolean {
        return false
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    /**
     * Bottom gravity and wrap-content height place the popup at the bottom of the screen, with no
     * dimming and animation style 0.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Rebuilds the two tabs with ids 1 and 2, which switchTripType and the tab listener use
     * directly as tripType. It then selects the tab that matches isRoundTrip and draws the
     * segment.
     */
    public override fun initData() {
        tabLayout.removeAllTabs()
        tabLayout.addTabWithId(
            1,
            ResourceHelper.getAppString(string.OneWay)
        )
        tabLayout.addTabWithId(
            2,
            ResourceHelper.getAppString(string.RoundTrip)
        )
        val selected = tabLayout.getTabAt(if (isRoundTrip) 1 else 0)
        if (selected != null) selected.select()
        tripType = if (isRoundTrip) 2 else 1
        switchTripType(tripType)
    }

    /**
     * Each tab selection moves the indicator to the tab's position and switches to the tab's id;
     * the confirm button runs the validate-check-save chain.
     */
    override fun initEvent() {
        val indicator = TabHelper(28f, tabDivider, 2)
        tabLayout.removeAllTabs()
        tabLayout.setTabSelected { tab ->
            indicator.startAnimation(tab.position)
            switchTripType(tab.id)
        }
        confirmButton.setOnClickListener { onSearchClick() }
    }

    /**
     * Tapping the title bar or the background view dismisses the popup without saving.
     */
    override fun initView(view: View) {
        topBar.setOnClickListener(View.OnClickListener { dismiss() })
        view.findViewById<View>(R.id.v_bg).setOnClickListener(View.OnClickListener { dismiss() })
    }

    override fun onClick(v: View) {
        // Clicks are handled by the listeners set on each view
    }
}
