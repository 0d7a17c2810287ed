/*
 * Bottom popup that edits a one-way or round-trip flight search, for either a domestic query bean
 * or an international one, and saves the result. A caller picks the mode with setFlightQuery or
 * setIntlQuery, which copy the first segment into defaultSegment and derive backDate, then calls
 * formatDialogContent to inflate and show the popup. Tab changes and picker callbacks write into
 * defaultSegment and backDate and redraw the single segment area through bindSegmentView. City
 * lists are loaded on first use from the local city tables or the network, and are kept in two
 * fields for later picker opens. On confirm the segments are validated, stored in SettingsStore
 * and posted on the event bus, then the popup closes.
 */
package com.module.person.melvelin.dialog.home.flight

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import calendar.CalendarController
import app.callback.VoidAction
import app.citypicker.CityPickerBuilder
import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.model.entity.history.TripEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.widget.BasePopupWindow
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R as PersonR
import app.checkin.DateHelper
import app.checkin.DateUtils
import com.base.app.core.third.db.CityTableUtils
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.event.XEventBus
import app.util.ResourceHelper
import app.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.ApiServices
import com.module.person.melvelin.components.query.PFlightPickerCityEntity
import app.anim.AnimationUtil
import com.lib.app.core.tool.anim.TabHelper

/**
 * onFinished may be null; when set, submitQuery invokes it after every value is persisted and the
 * event is posted, and just before the popup dismisses itself.
 */
class FlightQueryPDialog(
    context: FragmentActivity,
    private val onFinished: VoidAction?
) : BasePopupWindow(context) {
    // 1 = domestic query, 6 = international query
    private var queryType: Int = 0
    /**
     * Anchors the popup to the bottom edge with no dimming, no window animation style and a
     * wrap-content height.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isDimmed(): Boolean = false

    override fun getAnimationStyle(): Int = 0

    override fun getPopupHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Clicks are wired per view in initView, initEvent and bindSegmentView, so the shared handler
     * does nothing.
     */
    override fun onClick(v: View) {}

    /**
     * Both city caches start null and are filled together by applyCityLists; showCityPicker opens
     * the picker directly only once both are non-null.
     */
    private var domesticCityList: List<CityMultiEntity>? = null
    private var intlCityList: List<IntlCityMultiEntity>? = null
    /**
     * Return date in epoch millis shared by every segment redraw and by the round-trip return
     * segment; 0 means no return date chosen.
     */
    private var backDate: Long = 0
    /**
     * Only the bean matching queryType is set by its setter, and confirmSelection and submitQuery
     * read whichever one queryType selects.
     */
    private var flightQuery: QueryFlightBean? = null
    private var intlQuery: QueryIntlBean? = null
    /**
     * Read by initData to choose the starting tab, so it reflects whichever query setter ran last.
     */
    private var isRoundTrip: Boolean = false

    private val topBar: XmlTitleBar by bindView(PersonR.id.top_bar_view)
    private val tabFlightIndicator: View by bindView(PersonR.id.v_tab_flight)
    private val tabLayout: MyTabLayout by bindView(PersonR.id.tl_tabs_flight)
    private val segmentContainer: LinearLayout by bindView(PersonR.id.ll_query_segment_container)
    private val confirmButton: TextView by bindView(PersonR.id.tv_confirm)
    /**
     * Host activity used to show the city and date pickers and to run the swap-button animation.
     */
    private val activity2: FragmentActivity = context

    /**
     * The one outbound segment that every picker writes into and that buildSegments always returns
     * first; the return leg is built from it on demand with 2 in place of this first constructor
     * argument.
     */
    private val defaultSegment by lazy {
        QuerySegmentBaseBean(
            1, 0, null, null
        )
    }

    // 1 = one way, 2 = round trip, 3 = multi segment
    private var tripType: Int = 1

    /**
     * Tapping the title bar or the background view closes the popup without saving anything.
     */
    override fun initView(view: View) {
        topBar.setOnClickListener { dismiss() }
        view.findViewById<View>(PersonR.id.v_bg).setOnClickListener { dismiss() }
    }

    /**
     * Tab ids double as trip types (1 one way, 2 round trip), so a selected tab's id can be passed
     * straight to setTripType.
     */
    override fun initData() {
        tabLayout.removeAllTabs()
        tabLayout.addTabWithId(1, ResourceHelper.getString(R.string.OneWay))
        tabLayout.addTabWithId(2, ResourceHelper.getString(R.string.RoundTrip))
        tabLayout.getTabAt(if (isRoundTrip) 1 else 0)?.select()
        tripType = if (isRoundTrip) 2 else 1
        setTripType(tripType)
    }

    override fun initEvent() {
        // The indicator view is animated to the selected tab position; the arguments 28f and 2 are
        // passed through to TabHelper as they stand.
        val tabIndicator = TabHelper(28f, tabFlightIndicator, 2)

        tabLayout.removeAllTabs()

        tabLayout.setTabSelected { tab ->
            tabIndicator.startAnimation(tab.position)
            setTripType(tab.id)
        }

        confirmButton.setOnClickListener {
            confirmSelection()
        }
    }

    /**
     * An empty list means validateSegment already showed its own toast, so nothing more is
     * reported here. International queries also need at least one overseas city; travelers default
     * to an empty list when the query bean or its list is null.
     */
    private fun confirmSelection() {
        val list = buildSegments()
        if (list.size == 0) return
        if (queryType == 6 && !hasOverseasCity(list)) {
            ToastUtils.showResource(R.string.PleaseSelectAtLeastOneCityOverseas)
            return
        }
        if (queryType == 1) {
            val beforeTravelers = flightQuery?.beforeTravelers ?: ArrayList()
            submitQuery(queryType, list, beforeTravelers)
        } else {
            val beforeTravelers = intlQuery?.beforeTravelers ?: ArrayList()
            submitQuery(queryType, list, beforeTravelers)
        }
    }

    /**
     * Scans every segment and returns true on the first depart or arrive city whose nationType is
     * 2; an empty list yields false.
     */
    private fun hasOverseasCity(list: List<QuerySegmentBaseBean>): Boolean {
        if (list.size <= 0) return false
        for (bean in list) {
            val departCityInfo = bean.getCityInfo(1)
            val arriveCityInfo = bean.getCityInfo(2)
            if ((departCityInfo != null && departCityInfo.nationType == 2) || (arriveCityInfo != null && arriveCityInfo.nationType == 2)) {
                return true
            }
        }
        return false
    }

    /**
     * A null city clears the text to an empty string instead of leaving the previous name visible.
     */
    private fun setCityText(view: android.widget.TextView?, cityInfo: CityEntity?) {
        view?.text = cityInfo?.displayName ?: ""
    }

    /**
     * Both dates are written before the redraw so bindSegmentView sees the new day count; the
     * range handler of the date picker passes its start and end here.
     */
    private fun updateSegmentDate(type: Int, index: Int, item: QuerySegmentBaseBean, departDay: Long, end: Long) {
        item.departDay = departDay
        backDate = end
        bindSegmentView(type, index, item)
    }

    /**
     * When no list is passed, segments are built without validation, which also skips the history
     * write in validateSegment. For a round trip the last segment is the return leg, whose
     * departDay is backDate, so the back date is formatted; for one way it is the outbound date,
     * and 0 gives an empty string.
     */
    private fun formatLastDepartDate(list: MutableList<QuerySegmentBaseBean> = ArrayList()): String {
        if (list.size == 0) {
            list.addAll(buildSegments(false))
        }
        if (list.size > 0 && list[list.size - 1].departDay > 0) {
            return list[list.size - 1].departDay.run { DateHelper.formatMillis(this) }
        }
        return ""
    }

    /**
     * Only defaultSegment is validated, and that check also covers backDate for round trips. The
     * return leg swaps the outbound cities, so Shanghai to Beijing outbound yields Beijing to
     * Shanghai on backDate.
     */
    private fun buildSegments(validate: Boolean = true): MutableList<QuerySegmentBaseBean> {
        val segments = mutableListOf<QuerySegmentBaseBean>()
        if (validate && !validateSegment(tripType, defaultSegment)) {
            return ArrayList()
        }
        segments.add(defaultSegment)
        if (tripType == 2) {
            segments.add(
                QuerySegmentBaseBean(
                    2,
                    backDate,
                    defaultSegment.arriveCityInfo,
                    defaultSegment.departCityInfo
                )
            )
        }
        return segments
    }

    /**
     * Checks run in order depart city, arrive city, same city code ignoring case, depart date,
     * then back date, and the first failure shows one toast and returns false. The type parameter
     * only picks the toast text, with type 3 naming the route by index, while the back-date check
     * and the history step read the tripType field.
     */
    fun validateSegment(type: Int, item: QuerySegmentBaseBean, index: Int = 0): Boolean {
        val departCityInfo = item.getCityInfo(1)
        val arriveCityInfo = item.getCityInfo(2)
        if (departCityInfo == null) {
            if (type == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(R.string.PleaseChooseRouteDepartCity_x, index))
            } else {
                ToastUtils.showResource(R.string.PleaseSelectTheDepartureCity)
            }
            return false
        }
        if (arriveCityInfo == null) {
            if (type == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(R.string.PleaseChooseRouteArrivalCity_x, index))
            } else {
                ToastUtils.showResource(R.string.PleaseSelectArrivalCity)
            }
            return false
        }
        if (StringUtils.equalsIgnoreCaseNullSafe(departCityInfo.cityCode, arriveCityInfo.cityCode)) {
            ToastUtils.showResource(R.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (item.departDay == 0L) {
            if (type == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(R.string.PleaseChooseRouteGoDate_x, index))
            } else {
                ToastUtils.showResource(R.string.PleaseSelectADepartureDate)
            }
            return false
        } else if (tripType == 2 && backDate == 0L) {
            ToastUtils.showResource(R.string.PleaseSelectBackDate)
            return false
        }
        // Each passing validation outside type 3 prepends the route and keeps the first copy per
        // trip code, so the newest wins. With stored A-B, C-D and a new A-B, the list becomes A-B,
        // A-B, C-D, then A-B, C-D, and at most six entries are kept.
        if (tripType != 3) {
            // keep the latest six distinct trips in the search history
            val historyTrips = SettingsStore.get("PersonHistoryTripsByFlightKey1", ArrayList<TripEntity>())
            historyTrips.add(0, TripEntity(item.departCityInfo, item.arriveCityInfo))
            val seen = HashSet<String?>()
            val distinct = historyTrips.filter { seen.add(it.getTripCode()) }
            SettingsStore.put("PersonHistoryTripsByFlightKey1", distinct.take(6).toMutableList())
        }
        return true
    }

    /**
     * Redraws the shared segment area for the new trip type, which shows or hides the return date
     * block.
     */
    private fun setTripType(type: Int) {
        tripType = type
        bindSegmentView(type, 0, defaultSegment)
    }

    /**
     * Route, passenger flags and last-chosen cities and dates are all persisted before the update
     * event is posted once (its class is also the pages' EventMessage, so one post reaches both kinds
     * of receiver). After that the callback runs and the popup closes.
     */
    private fun submitQuery(type: Int, list: List<QuerySegmentBaseBean>, beforeTravelers: List<TravelerEntity>) {
        // For domestic queries the children and infant flags are recalculated from the prior
        // travelers, using the last segment date from formatLastDepartDate, and only when the bean
        // reports support for them. International queries store the bean as it is after updating
        // its routes.
        if (type == 1) {
            flightQuery?.updateRouteList(list)
            if (beforeTravelers.size > 0 && flightQuery?.isSupportChildrenAndBaby == true) {
                val personNumberInfo = PersonNumberInfoEntity()
                personNumberInfo.setNumberData(type, formatLastDepartDate(), beforeTravelers)
                flightQuery?.isChildren = personNumberInfo.childNumber > 0
                flightQuery?.isBaby = personNumberInfo.babyNumber > 0
            }
            SettingsStore.put("FlightQueryInfoKey1", flightQuery)
        } else if (type == 6) {
            intlQuery?.updateRouteList(list)
            SettingsStore.put("IntlFlightQueryInfoKey1", intlQuery)
        }
        // These last-chosen values are written for both query types, so the back date stored here
        // is what later setter calls fall back to when the bean has no second segment.
        SettingsStore.put("PersonFlightDepartCityInfoKey1", defaultSegment.departCityInfo)
        SettingsStore.put("PersonFlightArriveCityInfoKey1", defaultSegment.arriveCityInfo)
        SettingsStore.put("PersonFlightGoDate", defaultSegment.departDay)
        SettingsStore.put("PersonFlightBackDate", backDate)
        XEventBus.getDefault().post(MessageEvent(100))
        onFinished?.invoke()
        dismiss()
    }

    /**
     * segmentContainer itself is the segment view, and a new holder re-finds its children on every
     * call. Each call also replaces the click listeners, so their closures always hold the latest
     * type, index and item.
     */
    private fun bindSegmentView(type: Int, index: Int, item: QuerySegmentBaseBean): View {
        val segmentView = segmentContainer

        val holder = SegmentViewHolder(segmentView)

        holder.goDateView.hint = if (item.departDay > 0) "" else ResourceHelper.getString(R.string.DepartureDate)
        holder.goDateView.text = if (item.departDay > 0) DateHelper.formatLocalized(
            item.departDay,
            "MM月dd日"
        ) else ""
        // For type 3 the weekday is wrapped in the Departure_x string; otherwise the bare weekday
        // is shown, and nothing when no date is set.
        holder.goWeekView.text = if (item.departDay > 0) if (type == 3) ResourceHelper.formatResWithString(
            R.string.Departure_x, DateUtils.weekdayOfMillis(item.departDay)
        ) else DateUtils.weekdayOfMillis(item.departDay) else ""
        // Counts days inclusively: a departure on the 10th and a return on the 12th give
        // daysBetween 2 and a total of 3. The count is shown only for round trips with both dates
        // set and more than one day.
        val totalDays = DateUtils.daysBetween(item.departDay, backDate) + 1
        holder.totalDayView?.text = if (totalDays > 0) ResourceHelper.formatResWithNumber(R.string.TotalOfDay_x, totalDays) else ""
        holder.totalDayView?.visibility = if (totalDays > 1 && type == 2 && item.departDay > 0 && backDate > 0) View.VISIBLE else View.GONE
        holder.backDateContainer?.visibility = if (type == 2) View.VISIBLE else View.GONE
        holder.backDateView?.text = if (backDate > 0) DateHelper.formatLocalized(backDate, "MM月dd日") else ""
        holder.backDateView?.hint = if (backDate > 0) "" else ResourceHelper.getString(R.string.ReturnDate)
        holder.backWeekView?.text = if (backDate > 0) DateUtils.weekdayOfMillis(backDate) else ""
        holder.backWeekView?.visibility = if (backDate > 0) View.VISIBLE else View.GONE

        val departCity = item.getCityInfo(1)
        setCityText(holder.departCityView, departCity)
        val arriveCity = item.getCityInfo(2)
        setCityText(holder.arriveCityView, arriveCity)

        holder.departCityView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCityPicker(PFlightPickerCityEntity(false, type, holder.departCityView, item, true))
            }
        }

        holder.arriveCityView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCityPicker(PFlightPickerCityEntity(false, type, holder.arriveCityView, item, false))
            }
        }

        // Swapping is debounced like the city taps, so rapid taps do not swap the cities back and
        // forth.
        holder.changeImage.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                exchangeCities(item, holder)
            }
        }

        holder.goDateContainer.setOnClickListener {
            showDatePicker(type, index, item)
        }

        // The outer date block responds only in round-trip mode; the go-date block opens the
        // picker in every mode.
        holder.dateContainer?.setOnClickListener {
            if (type == 2) {
                showDatePicker(type, index, item)
            }
        }

        return segmentView
    }

    /**
     * A null holder makes this a no-op. The swap icon rotates, the cities are swapped inside the
     * segment, and both labels are redrawn from the swapped values.
     */
    fun exchangeCities(
        item: QuerySegmentBaseBean,
        holder: SegmentViewHolder?
    ) {
        holder ?: return
        AnimationUtil.rotateImage(activity2, holder.changeImage)
        item.exchangeCity()
        val departCity = item.getCityInfo(1)
        setCityText(holder.departCityView, departCity)
        val arriveCity = item.getCityInfo(2)
        setCityText(holder.arriveCityView, arriveCity)
    }

    /**
     * The picker opens only once both city lists are loaded. Otherwise isShow is set before
     * the first load starts, and applyCityLists calls back in to show the picker once loading
     * finishes.
     */
    fun showCityPicker(pickerCity: PFlightPickerCityEntity) {
        val currentCityList = domesticCityList
        val currentIntlCityList = intlCityList
        if (currentCityList != null && currentIntlCityList != null) {
            // The picker starts in international mode when the segment needs an international
            // search for the tapped side, and the title names the departure or arrival city.
            CityPickerBuilder.instance.setDomesticCities(currentCityList).setIntlCities(currentIntlCityList).setIntlMode(
                pickerCity.segment.isNeedQueryIntlFlight(pickerCity.isDepart)
            ).setLayoutType(
                1
            )
                .setSelectListener { city ->
                    setPickedCity(pickerCity, city)
                }
                .showPopup(activity2, ResourceHelper.getString(if (pickerCity.isDepart) R.string.DepartureCity else R.string.ArrivalCity))
            return
        }
        if (!pickerCity.isShow) {
            pickerCity.isShow = true
            prepareCityPicker(pickerCity)
        }
    }

    /**
     * The loading indicator is shown only when a picker is waiting; the data loaders can also run
     * with a null pickerCity just to fill the caches.
     */
    fun prepareCityPicker(pickerCity: PFlightPickerCityEntity?) {
        if (pickerCity != null && pickerCity.isShow) {
            setLoadingVisible(true)
        }
        getDomesticCityList(pickerCity)
    }

    /**
     * Reads the local domestic table (type 1) off the main thread, and only an empty result falls
     * back to the network request.
     */
    fun getDomesticCityList(pickerCity: PFlightPickerCityEntity?) {
        launch {
            val cachedCities = withContext(Dispatchers.IO) {
                CityTableUtils.query(1)
            }
            if (cachedCities.size > 0) {
                handleCityList(pickerCity, cachedCities, false)
            } else {
                getNetworkDomesticCityList(pickerCity)
            }
        }
    }

    fun getNetworkDomesticCityList(pickerCity: PFlightPickerCityEntity?) {
        // Sends an empty JSON body; on failure the loading indicator is hidden and the error
        // message is shown, so the picker does not open.
        retrofit<MutableList<CityFlightResult>> {
            api {
                val map = LinkedHashMap<String, Any>()
                ApiServices.instance.cityService.getFlightCityListNew(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess { data ->
                handleCityList(pickerCity, CityDataParser.flightCityEntities(false, data.resultData), true)
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Domestic queries finish here with no international list; any other queryType goes on to load
     * the international cities.
     */
    fun handleCityList(
        pickerCity: PFlightPickerCityEntity?,
        cities: List<CityEntity>,
        isNetWork: Boolean
    ) {
        if (queryType == 1) {
            dealCityResult(pickerCity, cities, null, isNetWork)
            return
        }
        getIntlCityList(pickerCity, cities, isNetWork)
    }

    /**
     * Same cache-then-network order as the domestic load, using table type 5; the domestic list
     * and its origin flag are passed through unchanged.
     */
    fun getIntlCityList(pickerCity: PFlightPickerCityEntity?, domesticCityList: List<CityEntity>, isNetWork: Boolean) {
        launch {
            val intlCities = withContext(Dispatchers.IO) {
                CityTableUtils.query(5)
            }
            if (intlCities.size > 0) {
                dealCityResult(pickerCity, domesticCityList, intlCities, isNetWork)
            } else {
                getNetworkIntlCityList(pickerCity, domesticCityList)
            }
        }
    }

    /**
     * A successful result passes isNetWork as true, so dealCityResult also rewrites the domestic
     * table even when the domestic list came from the local cache.
     */
    fun getNetworkIntlCityList(pickerCity: PFlightPickerCityEntity?, domesticCityList: List<CityEntity>) {
        retrofit<MutableList<CityFlightResult>> {
            api {
                val map = LinkedHashMap<String, Any>()
                ApiServices.instance.cityService.getIntlFlightCityList(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess { data ->
                dealCityResult(pickerCity, domesticCityList, CityDataParser.flightCityEntities(true, data.resultData), true)
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Sorting and grouping run on the IO dispatcher, while the table writes are handed to
     * ThreadUtil and not awaited, so the picker may open before the cache is saved.
     */
    fun dealCityResult(
        pickerCity: PFlightPickerCityEntity?,
        domesticCities: List<CityEntity>,
        intlCities: List<CityEntity>?,
        isNetWork: Boolean
    ) {
        launch {
            val builtDomesticCities = withContext(Dispatchers.IO) {
                CityDataParser.buildSortedCityList(domesticCities, 0)
            }
            // cities fetched from the network are cached locally
            if (isNetWork) {
                ThreadUtil.execute {
                    CityTableUtils.saveCitys(domesticCities, 1)
                }
            }
            val builtIntlCities = withContext(Dispatchers.IO) {
                CityDataParser.buildIntlCityMulti(intlCities, 0)
            }
            if (isNetWork) {
                ThreadUtil.execute {
                    CityTableUtils.saveCitys(intlCities, 5)
                }
            }
            if (pickerCity != null && pickerCity.isShow) {
                hideLoading()
            }
            applyCityLists(pickerCity, builtDomesticCities, builtIntlCities)
        }
    }

    /**
     * Fills both caches before calling showCityPicker again, so that call takes the direct-open
     * branch instead of starting another load.
     */
    fun applyCityLists(
        pickerCity: PFlightPickerCityEntity?,
        cityLists: List<CityMultiEntity>,
        intlList: List<IntlCityMultiEntity>
    ) {
        domesticCityList = cityLists
        intlCityList = intlList
        if (pickerCity != null && pickerCity.isShow) {
            showCityPicker(pickerCity)
        }
    }

    /**
     * Writes the chosen city to the depart or arrive side per isDepart and updates only the label
     * that was tapped, without a full redraw.
     */
    fun setPickedCity(
        pickerCity: PFlightPickerCityEntity,
        city: CityEntity
    ) {
        pickerCity.segment.setCityInfo(city, pickerCity.isDepart)
        setCityText(pickerCity.tvCityName, city)
    }

    /**
     * Range selection is on unless the segment needs an international search. A single picked day
     * that lands after backDate pushes the return to one day (86400000 ms) later, so picking the
     * 14th with a return on the 12th moves the return to the 15th at the same time of day.
     */
    private fun showDatePicker(type: Int, index: Int, itemData: QuerySegmentBaseBean) {
        if (ClickDebouncer.isRapidClick()) return
        val isRound = tripType == 2
        CalendarController.getInstance().reset().setStartTime(-1L).setBaseTime(itemData.departDay).setRangeSelect(!itemData.isNeedQueryIntlFlight()).setCallback { calendar ->
            // move the back date one day after departure when it no longer fits
            if (DateHelper.isDayAfter(calendar.timeInMillis, backDate)) {
                backDate = calendar.timeInMillis + 86400000L
            }
            updateSegmentDate(type, index, itemData, calendar.timeInMillis, backDate)
        }.setSelectedTime(if (isRound) backDate else 0L).setSingleChoice(isRound).setCityCodes(defaultSegment).setHandler { startDate, endDate ->
            updateSegmentDate(type, index, itemData, startDate.timeInMillis, endDate.timeInMillis)
        }.show(activity2, 1)
    }

    /**
     * Sets domestic mode; a segment type of 1 marks a round trip. The outbound values overwrite
     * defaultSegment in place. Without a second segment, backDate is derived by getNextValidDate
     * from the departure day and the back date stored by the last submit. Returns this for
     * chaining.
     */
    fun setFlightQuery(queryBean: QueryFlightBean?): FlightQueryPDialog {
        queryType = 1
        this.flightQuery = queryBean
        this.isRoundTrip = queryBean?.getSegmentType() == 1
        val querySegment = queryBean?.getQuerySegment(1)
        defaultSegment.apply {
            this.departDay = querySegment?.departDay ?: 0
            this.departCityInfo = querySegment?.departCityInfo
            this.arriveCityInfo = querySegment?.arriveCityInfo
        }
        val querySegment2 = queryBean?.getQuerySegment(2)
        backDate = querySegment2?.departDay ?: TravelUtils.getNextValidDate(
            defaultSegment.departDay,
            SettingsStore.get("PersonFlightBackDate", 0L)
        )
        return this
    }

    /**
     * International counterpart of setFlightQuery: a routeType of 1 marks a round trip, and
     * backDate uses the same fallback.
     */
    fun setIntlQuery(queryBean: QueryIntlBean?): FlightQueryPDialog {
        queryType = 6
        this.intlQuery = queryBean
        this.isRoundTrip = queryBean?.routeType == 1
        val querySegment = queryBean?.getQuerySegment(1)
        defaultSegment.apply {
            this.departDay = querySegment?.departDay ?: 0
            this.departCityInfo = querySegment?.departCityInfo
            this.arriveCityInfo = querySegment?.arriveCityInfo
        }
        val querySegment2 = queryBean?.getQuerySegment(2)
        backDate = querySegment2?.departDay ?: TravelUtils.getNextValidDate(
            defaultSegment.departDay,
            SettingsStore.get("PersonFlightBackDate", 0L)
        )

        return this
    }

    /**
     * Inflates the popup layout and shows it over the decor view, so the query setters are called
     * first.
     */
    fun formatDialogContent() {
        setContentLayout(PersonR.layout.p_dialog_flight_query)
        showAtDecorView()
    }

    /**
     * Exposes the tab indicator view to callers.
     */
    fun getTabFlightView(): View {
        return tabFlightIndicator
    }

    /**
     * The views typed as nullable are used only through safe calls, so a layout without them
     * simply skips those updates.
     */
    class SegmentViewHolder(segmentView: View) {
        var departCityView: TextView = segmentView.findViewById(PersonR.id.tv_depart_city)
        var arriveCityView: TextView = segmentView.findViewById(PersonR.id.tv_arrive_city)
        var changeImage: ImageView =
            segmentView.findViewById(PersonR.id.iv_change_flight)
        var goDateView: TextView = segmentView.findViewById(PersonR.id.tv_go_date)
        var goWeekView: TextView =
            segmentView.findViewById(PersonR.id.tv_go_date_week)
        var goDateContainer: LinearLayout =
            segmentView.findViewById(PersonR.id.ll_go_date_container)
        var totalDayView: TextView? = segmentView.findViewById(PersonR.id.tv_total_day)
        var backDateView: TextView? =
            segmentView.findViewById(PersonR.id.tv_back_date)
        var backWeekView: TextView? =
            segmentView.findViewById(PersonR.id.tv_back_date_week)
        var backDateContainer: LinearLayout? =
            segmentView.findViewById(PersonR.id.ll_back_date_container)
        var dateContainer: LinearLayout? =
            segmentView.findViewById(PersonR.id.ll_date_container)
    }
}
