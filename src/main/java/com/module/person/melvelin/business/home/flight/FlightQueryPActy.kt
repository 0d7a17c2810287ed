/*
 * Drives the personal flight search screen, where a user builds a one-way, round-trip or
 * multi-segment query, picks cities, dates, cabin, travelers and passenger counts, and opens the
 * domestic or international result list. The presenter loads banners, notices, cabin limits and
 * city lists asynchronously and answers through the View callbacks, which fill the activity's
 * fields. The current one-way/round-trip segment and the multi-segment list are read lazily from
 * SettingsStore, and edits are written back there so they survive restarts. Whether the query is
 * domestic or international is recomputed from the chosen cities on every read, and the traveler
 * list is cleared when that result changes.
 */
package com.module.person.melvelin.business.home.flight

import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.anim.AnimationUtil
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.tool.anim.TabHelper
import calendar.CalendarController
import app.citypicker.CityPickerBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.model.entity.history.TripEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.tab.MyTabLayout
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.R as LibR
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.adapter.QuickHistoryAdapter
import com.module.person.melvelin.databinding.PActyFlightQueryBinding
import com.module.person.melvelin.dialog.home.flight.FlightCabinPDialog
import com.module.person.melvelin.dialog.home.flight.PassengerNumberDialog
import com.module.person.melvelin.dialog.home.order.MelvelinCallPDialog
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity
import com.module.person.melvelin.mvp.presenter.flight.FlightQueryPersonPresenter
import com.module.person.melvelin.widget.TravelerListHsPDialog
import com.youth.banner.Banner
import com.module.person.melvelin.mvp.contract.flight.FlightQueryPersonContract
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.dialog.AlertDialog2
import app.navigation.AppNavigator
import app.order.navigation.PersonRouter
import com.base.app.core.third.router.HsOrderCenter
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.java.StrJavaUtil

@Route(path = "/person/flight/query/index")
class FlightQueryPActy : BaseMvpActy<PActyFlightQueryBinding, FlightQueryPersonPresenter>(R.layout.p_acty_flight_query), FlightQueryPersonContract.View {
    /**
     * Views looked up by id on first access rather than through the binding, so they must not be
     * touched before the content view exists.
     */
    private val bannerView by lazyView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)
    private val noticeLayout by lazyView<LinearLayout>(R.id.ll_notice)
    private val noticeBanner by lazyView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(R.id.banner_notice)
    private val noticeCloseView by lazyView<ImageView>(R.id.iv_notice_close)
    private val tabLayer by lazyView<FrameLayout>(LibR.id.fl_query_tab_layer)
    private val tabLayout by lazyView<MyTabLayout>(R.id.tl_query_tabs)
    private val segmentContainer by lazyView<LinearLayout>(R.id.ll_query_segment_container)
    private val multiSegmentContainer by lazyView<LinearLayout>(R.id.ll_multi_segment_container)
    /**
     * Holds the selected tab id: 1 one-way, 2 round trip, 3 multi-segment. It is written by
     * switchTripType and read by nearly every branch below.
     */
    private var tripType: Int = 1
    /**
     * Cabins are kept separately for each mode, so switching between domestic and international
     * cities restores that mode's last choice instead of reusing one value.
     */
    private var domesticCabin: FlightSearchLimitsEntity? = null
    private var intlCabin: FlightSearchLimitsEntity? = null
    /**
     * Round-trip return date in epoch millis; 0 means none chosen. It is shared by the single
     * segment view, the validation and the return leg built in getSegmentsForQuery.
     */
    private var backDate: Long = 0L

    // 航班查询历史记录
    private val historyAdapter: QuickHistoryAdapter by lazy {
        QuickHistoryAdapter(mutableListOf<TripEntity>()).apply {
            setOnItemClickListener { _, _, i ->
                getItem(i)?.let {
                    // Captures the mode before the history entry overwrites the cities, so that a
                    // domestic/international switch can be detected afterwards.
                    val lastBusinessType = businessType
                    currentSegment.refreshHistoryCityInfo(it)
                    // Travelers and passenger counts are tied to the mode they were picked in, so
                    // both are reset whenever the history entry flips the mode.
                    if (lastBusinessType != businessType) {
                        travelers.clear()
                        numberInfo.setNumberData(PersonNumberInfoEntity())
                    }
                    // Rebinds the shared single-segment view with tripType, so a history tap while
                    // in round trip keeps the return-date part visible.
                    createSegmentView(tripType, 0, currentSegment)
                }
            }
            // The adapter wires itself into the RecyclerView when it is first built, so the first
            // access (in initData) also sets up the horizontal list.
            val layoutManager = LinearLayoutManager(this@FlightQueryPActy.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.historyTripList.layoutManager = layoutManager
            binding.historyTripList.setHasFixedSize(true)
            binding.historyTripList.isNestedScrollingEnabled = false
            binding.historyTripList.adapter = this
        }
    }
    /**
     * The single one-way/round-trip segment, built once from the cached date and cities. It stays
     * the same object for the activity's lifetime and is edited in place.
     */
    private val currentSegment by lazy { loadDefaultSegment() }
    /**
     * The multi-segment list is mutated in place by add, remove and date cascades, and
     * refreshSegments persists it after each change.
     */
    private val segments: ArrayList<QuerySegmentBaseBean> by lazy { loadSegmentsFromCache() }
    /**
     * One instance is kept and refilled through setNumberData, never replaced, so the dialog and
     * the label always read the same object.
     */
    private val numberInfo: PersonNumberInfoEntity = PersonNumberInfoEntity()

    override fun createPresenter() = FlightQueryPersonPresenter()

    override fun createBinding() = PActyFlightQueryBinding.inflate(layoutInflater)

    /**
     * Multi-segment mode returns 6 as soon as any segment's departure or arrival city has
     * nationType 2, otherwise 1. The other modes decide from currentSegment alone. Because it is
     * computed on each read, city edits change it immediately.
     */
    private val businessType: Int
        get() {
            if (tripType == 3) {
                segments.indices.forEach {
                    val segment = segments[it]
                    val departCity = segment.getCityInfo(1)
                    val arriveCity = segment.getCityInfo(2)
                    if (departCity?.nationType == 2
                        || arriveCity?.nationType == 2
                    ) {
                        return 6
                    }
                }
                return 1
            } else {
                if (currentSegment.isNeedQueryIntlFlight()) {
                    return 6
                } else {
                    return 1
                }
            }
        }

    private val isDomesticMode get() = businessType == BusinessOptions.Flight

    val isIntlMode get() = businessType == BusinessOptions.IntlFlight

    private var domesticCities: List<CityMultiEntity>? = null
    private var intlCities: List<IntlCityMultiEntity>? = null
    private var cabinLimit: PersonFlightCabinLimitEntity? = null
    private var travelerDialog: TravelerListHsPDialog? = null
    /**
     * Fires the three presenter loads and builds the tabs, then shows saved search history.
     * Results arrive later through the get...Success callbacks.
     */
    override fun initData() {
        binding.queryTabs.removeAllTabs()
        presenter.getAdImgList()
        presenter.getNoticeList()
        presenter.getFlightQueryInitInfo()
        initTabs()
        // Copied into a fresh list so the adapter does not hold the exact list instance returned
        // by SettingsStore.
        val historyTrips = SettingsStore.get("PersonHistoryTripsByFlightKey1", ArrayList<TripEntity>())
        val trips = ArrayList<TripEntity>()
        if (historyTrips.size > 0) {
            historyTrips.forEach {
                trips.add(it)
            }
        }
        historyAdapter.setNewData(trips)
        refreshHistoryVisibility()
    }

    override fun initEvent() {
        super.initEvent()

        // Give the notice banner's inner RecyclerView a fixed id
        try {
            val recyclerviewField = if (noticeBanner.viewPager2 != null) ViewPager2::class.java.getDeclaredField("mRecyclerView") else null
            recyclerviewField?.isAccessible = true
            noticeBanner.viewPager2?.getChildAt(0)?.id = 10003
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fades the title bar in as the page scrolls. Example: if the converted scroll value is
        // 60, the scale is 60 / 50 = 1.2 and alpha is 12, so the title and back icon turn black;
        // any alpha below 10 keeps them white.
        binding.scrollContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scale = DensityUtils.dpToPxAppContext(scrollY.toFloat()) / 50f
            val alpha: Int = (scale * 10).toInt()
            binding.titleBar.setBgAlpha(alpha)
            binding.titleBar.setTitleTextColor(ContextCompat.getColor(context, if (alpha < 10) WidgetR.color.white else WidgetR.color.black))
            binding.titleBar.setBackImgResource(if (alpha < 10) WidgetR.mipmap.back_white_old else WidgetR.mipmap.back_black_old)
        })
        // The banner and the background behind it are sized from the same 0.6 ratio, and the
        // background is 54 dp shorter so the form overlaps the banner's bottom.
        ResourceHelper.setHeightRatio(bannerView, 0.6f)
        ResourceHelper.setHeightRatioThenSubtractDp(binding.bgView, 0.6f, 54)
        binding.operationContainer.visibility = View.VISIBLE
        initTravelerButtons()
        noticeLayout.visibility = View.GONE
        noticeCloseView.setOnClickListener {
            ClickDebouncer.checkRapidClick { hideNoticeLayout(this) }
        }
        // The page stays invisible until initTabs runs; initData calls initTabs, which shows it
        // again.
        binding.scrollContainer.visibility = View.INVISIBLE
        binding.multiSegmentListContainer.removeAllViews()
        // The indicator animates by tab position, while switchTripType is given the tab id; both
        // are wired in onTabSelected.
        val indicator = TabHelper(24f, tabLayer, 3, 1, 36f)

        tabLayout.setTabSelected { tab -> onTabSelected(indicator, this, tab) }
        binding.addSegmentContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick { addSegment(this) }
        }

        binding.travelerContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick { openTravelerDialog(this) }
        }
        binding.travelerClearContainer.visibility = View.GONE
        binding.travelerArrowImage.visibility = View.VISIBLE
        // Clearing travelers has no rapid-click guard, unlike the other buttons here.
        binding.travelerClearContainer.setOnClickListener {
            clearTravelers(this)
        }
        binding.cabinText.setOnClickListener {
            ClickDebouncer.checkRapidClick { showCabinDialog(this) }
        }

        binding.numberText.text = numberInfo.showNumberInfo()
        binding.numberContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick { showPassengerDialog(this) }
        }
        binding.historyClearText.setOnClickListener {
            ClickDebouncer.checkRapidClick { clearHistory(this) }
        }
        binding.searchFlightText.setOnClickListener {
            ClickDebouncer.checkRapidClick { submitQuery(this) }
        }
    }

    override fun getUserContactInfoSuccess(personContactList: List<HSContactItemEntity>) {
        MelvelinCallPDialog(context, personContactList.toMutableList()).build()
    }

    /**
     * Caches both city lists. When the load was started by a picker request, isShow is already
     * true, so the picker that was waiting for the data opens now.
     */
    override fun getFlightCityListSuccess(cityPickerState: CityPickerState?, domesticCityList: List<CityMultiEntity>, intlCityList: List<IntlCityMultiEntity>) {
        domesticCities = domesticCityList
        intlCities = intlCityList
        if (cityPickerState?.isShow == true) {
            showCityPicker(cityPickerState)
        }
    }

    override fun getAdImgListSuccess(adImgList: List<AdImgEntity>?) {
        bannerView.setAdapter(AdImgBannerAdapter(adImgList))
        bannerView.addBannerLifecycleObserver(this)
        bannerView.setIndicator(BannerCustomIndicator(context))
        bannerView.setOnBannerListener { data, position -> onAdBannerClick(data, position) }
    }

    /**
     * The notice strip is shown only when at least one notice came back; a null result or an empty
     * list hides it, even though the banner adapter is still created for an empty list.
     */
    override fun getNoticeListSuccess(result: NoticeResult?) {
        if (result != null) {
            noticeBanner.setAdapter(NoticeNewBannerAdapter(result.notices))
            noticeBanner.setOrientation(Banner.VERTICAL)
            noticeBanner.setLoopTime(3000)
            noticeBanner.addBannerLifecycleObserver(this)
            noticeBanner.setOnBannerListener { data, position -> onNoticeClick(this, data, position) }
        }
        noticeLayout.visibility = if (result != null && result.notices.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Sets a default cabin only for a mode that has no choice yet, so a cabin the user picked
     * earlier is kept when this callback runs again from showCabinPicker.
     */
    override fun getFlightQueryInitSuccess(cabinTypeLimits: PersonFlightCabinLimitEntity) {
        cabinLimit = cabinTypeLimits
        if (domesticCabin == null) {
            domesticCabin = cabinTypeLimits?.getDefaultCabin(false, "")
        }
        if (intlCabin == null) {
            intlCabin = cabinTypeLimits?.getDefaultCabin(true, "")
        }

        refreshTravelerSummary()
    }

    /**
     * Recomputes passenger counts from the selected travelers just before querying. With no
     * travelers the counts set by the passenger dialog are left as they are. The listener runs in
     * both branches.
     */
    fun applyTravelerSelection(listener: () -> Unit) {
        val personNumberInfo = PersonNumberInfoEntity()
        personNumberInfo.setNumberData(businessType, getLastDepartDate(), travelers)
        if (travelers.size > 0) {
            numberInfo.setNumberData(personNumberInfo)
            binding.numberText.text = numberInfo.showNumberInfo()
            listener.invoke()
        } else {
            listener.invoke()
        }
    }

    /**
     * Checks in order: segments valid, a cabin chosen when the current mode has cabin options,
     * every traveler complete. It stops at the first problem and only queries when all pass.
     */
    private fun checkAndQuery() {
        val list = getSegmentsForQuery()
        if (list.size == 0) {
            return
        }
        val isIntl = isIntlMode
        // A missing or empty cabin list means the cabin is optional for this mode.
        val cabins = cabinLimit?.getSearchLimtsCabinList(isIntl) ?: mutableListOf()
        if (cabins.size > 0 && (if (isIntl) intlCabin else domesticCabin) == null) {
            ToastUtils.showResource(CoreR.string.PleaseChoosesCabinLevel)
            return
        }
        // Only the first incomplete traveler is reported; the dialog's left button opens that
        // traveler's editor at its index in the list.
        if (travelers.size > 0) {
            travelers.forEachIndexed { index, traveler ->
                if (traveler.isBeforeIncompleteInformation(businessType)) {
                    AlertDialog2(context, ResourceHelper.formatResWithString(CoreR.string.BasicInformationIsIncompletePleaseEdit_x, traveler.displayName))
                        .setLeftCallback { openTravelerEdit(this, traveler, index) }.setRightText(CoreR.string.Edit).build()
                    return
                }
            }
        }
        applyTravelerSelection { startQueryWith(this, list) }
    }

    /**
     * Replaced with a fresh list by the traveler dialog and by onActivityResult, but cleared in
     * place on a mode change or by the clear button.
     */
    private var travelers: ArrayList<TravelerEntity> = ArrayList()

    fun initTravelerButtons() {
        binding.myOrderContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick { logTripType(this) }
        }
        binding.myKefuContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick { requestQuery(this) }
        }
    }

    /**
     * In multi mode each call inflates a new view that the caller must add to the container.
     * Otherwise it rebinds the one shared segmentContainer, replacing its earlier listeners, and
     * the returned view can be ignored.
     */
    fun createSegmentView(tabPosition: Int, segmentIndex: Int, segment: QuerySegmentBaseBean): View {
        val containerView = if (tabPosition == 3) LayoutInflater.from(context).inflate(
            R.layout.p_view_flight_query_multi, null
        ) else segmentContainer
        val holder =  SegmentViewHolder(containerView)

        // Views found only in the multi layout are nullable, so these calls do nothing when
        // binding the single layout.
        holder.getVMultiLine()?.visibility = if (segmentIndex > 0) View.VISIBLE else View.GONE
        holder.getTvIndex()?.text = (segmentIndex + 1).toString()
        holder.getTvGoDate().hint = if (segment.departDay > 0) "" else ResourceHelper.getAppString(CoreR.string.DepartureDate)
        holder.getTvGoDate().text = if (segment.departDay > 0) DateHelper.formatLocalized(segment.departDay, "MM月dd日") else ""
        holder.getTvGoDateWeek().text = if (segment.departDay > 0) if (tabPosition == 3) ResourceHelper.formatResWithString(CoreR.string.Departure_x, DateUtils.weekdayOfMillis(segment.departDay)) else DateUtils.weekdayOfMillis(segment.departDay) else ""
        // The close button only appears above two segments, so the multi list can never be reduced
        // below two.
        holder.getLlClose()?.visibility = if (segments.size > 2) View.VISIBLE else View.GONE
        // Counts both ends. Example: depart on the 1st and return on the 3rd gives 2 + 1 = 3 days.
        val days = DateUtils.absDaysBetween(segment.departDay, backDate) + 1
        holder.getTvTotalDay()?.text = if (days > 0) ResourceHelper.formatResWithNumber(CoreR.string.TotalOfDay_x, days) else ""
        // The day count is only shown for round trips with both dates set and a trip longer than
        // one day.
        holder.getTvTotalDay()?.visibility = if (days > 1 && tabPosition == 2 && segment.departDay > 0 && backDate > 0) View.VISIBLE else View.GONE
        holder.getLlBackDateContainer()?.visibility = if (tabPosition == 2) View.VISIBLE else View.GONE
        holder.getTvBackDate()?.text = if (backDate > 0) DateHelper.formatLocalized(backDate, "MM月dd日") else ""
        holder.getTvBackDate()?.hint = if (backDate > 0) "" else ResourceHelper.getAppString(CoreR.string.ReturnDate)
        holder.getTvBackDateWeek()?.text = if (backDate > 0) DateUtils.weekdayOfMillis(backDate) else ""
        holder.getTvBackDateWeek()?.visibility = if (backDate > 0) View.VISIBLE else View.GONE
        val departCity = segment.getCityInfo(1)
        setCityName(holder.getTvDepartCity(), departCity)
        val arriveCity = segment.getCityInfo(2)
        setCityName(holder.getTvArriveCity(), arriveCity)

        holder.getTvDepartCity().setOnClickListener {
            ClickDebouncer.checkRapidClick { selectDepartCity(this, tabPosition, holder, segment) }
        }
        holder.getTvArriveCity().setOnClickListener {
            ClickDebouncer.checkRapidClick { selectArriveCity(this, tabPosition, holder, segment) }
        }
        holder.getIvChangeFlight().setOnClickListener {
            ClickDebouncer.checkRapidClick { runExchangeCity(this, segment, holder) }
        }
        holder.getLlGoDateContainer().setOnClickListener {
            onPickDateClick(this, tabPosition, segmentIndex, segment, it)
        }
        holder.getLlDateContainer()?.setOnClickListener {
            onRoundDateClick(tabPosition, this, segmentIndex, segment, it)
        }
        holder.getLlClose()?.setOnClickListener {
            ClickDebouncer.checkRapidClick { removeSegmentAt(this, segmentIndex) }
        }
        return containerView
    }

    /**
     * History is hidden in multi mode because a history entry fills only the single segment.
     */
    fun refreshHistoryVisibility() {
        binding.historyTripContainer.visibility = if (tripType == 3 || historyAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds every multi row from scratch, which reassigns row indexes after a removal, and
     * persists the list. The add button disappears at six segments.
     */
    fun refreshSegments() {
        binding.addSegmentContainer.visibility = if (segments.size < 6) View.VISIBLE else View.GONE
        binding.multiSegmentListContainer.removeAllViews()
        segments.forEachIndexed { index, querySegment ->
            binding.multiSegmentListContainer.addView(createSegmentView(3, index, querySegment))
        }
        SettingsStore.put("PersonQueryMultiKey1", segments)
    }

    /**
     * Multi mode opens a single-day calendar whose earliest day is the previous segment's date.
     * The other modes open a calendar that can report a departure and a return date together
     * through the handler.
     */
    fun pickDate(tabPosition: Int, segmentIndex: Int, segment: QuerySegmentBaseBean) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        if (tabPosition == 3) {
            CalendarController.getInstance().reset().setStartTimeValid(getPreviousDepartDay(segmentIndex)).setBaseTime(segment.departDay)
                .setHint(ResourceHelper.getAppString(CoreR.string.DepartureDate)).setCallback { calendar ->
                    segment.departDay = calendar.timeInMillis
                    // getSegmentDepartDay returns the next segment's date, so later segments are
                    // only adjusted when the new date passes it. For the last segment it returns
                    // the current time, and there is nothing after it to adjust.
                    if (DateHelper.isDayAfter(calendar.timeInMillis, getSegmentDepartDay(segmentIndex))) {
                        var nextDay = segment.departDay
                        var index = segmentIndex + 1
                        val count = segments.size
                        // Walks the following segments. Example: dates D1, D3, D5; moving the
                        // first segment to D4 sets the second to D4 + 3 days = D7, which is after
                        // D5, so the third becomes D10. A cleared date (0) clears every later
                        // segment.
                        while (index < count) {
                            val next = segments[index]
                            if (nextDay == 0L) {
                                next.departDay = 0L
                            } else if (DateHelper.isDayAfter(nextDay, next.departDay)) {
                                next.departDay = nextDay + 259200000L
                            }
                            nextDay = next.departDay
                            index++
                        }
                    }
                    refreshSegments()
                }.show(context, 1)
        } else {
            // A return date is preselected and single-choice is set only in round trip.
            val isRoundSelected = tripType == 2
            // Range selection is disabled when currentSegment needs an international query.
            CalendarController.getInstance().reset().setStartTime(-1L).setBaseTime(segment.departDay)
                .setRangeSelect(!segment.isNeedQueryIntlFlight()).setCallback { calendar ->
                    if (DateHelper.isDayAfter(calendar.timeInMillis, backDate)) {
                        backDate = calendar.timeInMillis + 86400000L
                    }
                    // A departure later than the current return date pushes the return date to the
                    // day after the departure, keeping the trip ordered.
                    applyDates(tabPosition, segmentIndex, segment, calendar.timeInMillis, backDate)
                }.setSelectedTime(if (isRoundSelected) backDate else 0L)
                .setSingleChoice(isRoundSelected).setCityCodes(currentSegment).setHandler { departureDate, returnDate ->
                    applyDates(tabPosition, segmentIndex, segment, departureDate.timeInMillis, returnDate.timeInMillis)
                }.show(context, 1)
        }
    }

    /**
     * Saves both dates to SettingsStore so loadDefaultSegment and initTabs restore them next time.
     * The parameter shadows the field, so this.backDate is the field.
     */
    fun applyDates(tabPosition: Int, segmentIndex: Int, segment: QuerySegmentBaseBean, departDay: Long, backDate: Long) {
        segment.departDay = departDay
        this.backDate = backDate
        createSegmentView(tabPosition, segmentIndex, segment)
        SettingsStore.put("PersonFlightGoDate", segment.departDay)
        SettingsStore.put("PersonFlightBackDate", backDate)
    }

    /**
     * Also refreshes the traveler summary, because a new city can change the mode and therefore
     * which cabin is shown.
     */
    fun setCityName(tvCityName: TextView?, cityInfo: CityEntity?) {
        tvCityName?.let {
            it.text = cityInfo?.displayName ?: ""
        }
        refreshTravelerSummary()
    }

    /**
     * If the city lists are loaded, opens the picker at once. Otherwise it requests them only
     * once: isShow marks the request as pending, and getFlightCityListSuccess reopens the picker
     * with the same state.
     */
    fun showCityPicker(pickerCity: CityPickerState) {
        if (domesticCities != null && intlCities != null) {
            CityPickerBuilder.instance.setDomesticCities(domesticCities).setIntlCities(intlCities)
                .setIntlMode(pickerCity.segment.isNeedQueryIntlFlight(pickerCity.isDepart))
                .setLayoutType(1).setSelectListener {
                    setCityAndRefresh(pickerCity, it)
                    if (pickerCity.tabPoston == 3) {
                        // Multi mode saves the whole segment list; the single segment saves just
                        // the changed city under its departure or arrival key.
                        SettingsStore.put("PersonQueryMultiKey1", segments)
                    } else {
                        SettingsStore.put(if (pickerCity.isDepart) "PersonFlightDepartCityInfoKey1" else "PersonFlightArriveCityInfoKey1", it)
                    }
                }.showPopup(context, ResourceHelper.getAppString(if (pickerCity.isDepart) CoreR.string.DepartureCity else CoreR.string.ArrivalCity))
            return
        }
        if (!pickerCity.isShow) {
            pickerCity.isShow = true
            presenter.getCityList(pickerCity)
        }
    }

    /**
     * Applies the picked city and resets travelers and counts when that city flips the mode, as a
     * history tap does.
     */
    fun setCityAndRefresh(pickerCity: CityPickerState, cityInfo: CityEntity?) {
        val lastBusinessType = businessType
        pickerCity.segment.setCityInfo(cityInfo, pickerCity.isDepart)
        if (lastBusinessType != businessType) {
            travelers.clear()
            numberInfo.setNumberData(PersonNumberInfoEntity())
        }
        setCityName(pickerCity.tvCityName, cityInfo)
    }

    /**
     * With limits loaded, opens the cabin dialog for the current mode, and does nothing if that
     * mode has no options. Without limits it only triggers a reload; the dialog is not opened
     * after the reload.
     */
    fun showCabinPicker() {
        if (cabinLimit != null) {
            val isIntl = isIntlMode
            val cs = cabinLimit?.getSearchLimtsCabinList(isIntl) ?: mutableListOf()
            if (cs.size > 0) {
                FlightCabinPDialog(context) { cabin: FlightSearchLimitsEntity -> onCabinSelected(isIntl, this, cabin) }
                    .withSelectedValue(ResourceHelper.getTrimmedText(binding.cabinText)).showWith(cs)
            }
            return
        }
        presenter.getFlightQueryInitInfo()
    }

    /**
     * The default list is new on every call and is filled with getSegmentsForQuery(false), so
     * nothing is validated, no toast is shown and no history is written. In round trip the last
     * entry is the return leg, so its date is the return date.
     */
    fun getLastDepartDate(queryList: MutableList<QuerySegmentBaseBean> = ArrayList()): String {
        if (queryList.size == 0) {
            queryList.addAll(getSegmentsForQuery(false))
        }
        // Only domestic mode yields a date; international mode and unset dates give an empty
        // string.
        if (isDomesticMode && queryList.size > 0 && queryList[queryList.size - 1].departDay > 0L) {
            return DateHelper.formatMillis(queryList[queryList.size - 1].departDay)
        }
        return ""
    }

    /**
     * With isJudeg true, segments are validated in order and the first failure returns an empty
     * list, which callers treat as a stop. Validation for a one-way or round-trip segment also
     * records it in search history.
     */
    fun getSegmentsForQuery(isJudeg: Boolean = true): MutableList<QuerySegmentBaseBean> {
        val list = mutableListOf<QuerySegmentBaseBean>()
        if (tripType == 3) {
            segments.indices.forEach {
                val segment = segments[it]
                if (isJudeg) {
                    if (!validateSegment(tripType, it + 1, segment)) {
                        return mutableListOf()
                    }
                    if (it > 0) {
                        val lastSegment = segments[it - 1]
                        // A segment dated before the previous one is rejected; the toast shows the
                        // 1-based numbers of both segments.
                        if (DateHelper.isDayAfter(lastSegment.departDay, segment.departDay)) {
                            ToastUtils.showDeduplicated(ResourceHelper.formatResWithTwoStrings(CoreR.string.RouteDepartDateCannotBeLessThanLastRoute_x_x, (it + 1).toString(), it.toString()))
                            return mutableListOf()
                        }
                    }
                }
            }
            list.addAll(segments)
        } else {
            if (isJudeg && !validateSegment(tripType, 0, currentSegment)) {
                return mutableListOf()
            }
            list.add(currentSegment)
        }

        // Round trip appends a reversed second leg using backDate, with the cities swapped.
        if (tripType == 2) {
            list.add(
                QuerySegmentBaseBean(
                    2, backDate, currentSegment.arriveCityInfo, currentSegment.departCityInfo
                )
            )
        }
        return list
    }

    /**
     * Shows a toast for the first missing or wrong field and returns false. The multi messages use
     * segmentIndex as a 1-based route number. Passing validation outside multi mode also saves the
     * trip to history.
     */
    fun validateSegment(tabPosition: Int, segmentIndex: Int, segment: QuerySegmentBaseBean): Boolean {
        val departCity = segment.getCityInfo(1)
        val arriveCity = segment.getCityInfo(2)
        if (departCity == null) {
            if (tabPosition == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(CoreR.string.PleaseChooseRouteDepartCity_x, segmentIndex))
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectTheDepartureCity)
            }
            return false
        }
        if (arriveCity == null) {
            if (tabPosition == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(CoreR.string.PleaseChooseRouteArrivalCity_x, segmentIndex))
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectArrivalCity)
            }
            return false
        }
        // Cities are compared by cityCode, so two entries with the same code count as the same
        // city.
        if (StringUtils.equalsNullSafe(departCity.cityCode, arriveCity.cityCode)) {
            ToastUtils.showResource(CoreR.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (segment.departDay == 0L) {
            if (tabPosition == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(CoreR.string.PleaseChooseRouteGoDate_x, segmentIndex))
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectADepartureDate)
            }
            return false
        }
        if (tripType == 2 && backDate == 0L) {
            ToastUtils.showResource(CoreR.string.PleaseSelectBackDate)
            return false
        }
        // Adds the trip at the front and keeps the first occurrence of each trip code, then at
        // most six. Example: history [B, A] plus a new A becomes [A, B, A] and then [A, B].
        if (tripType != 3) {
            val list = SettingsStore.get("PersonHistoryTripsByFlightKey1", ArrayList<TripEntity>())
            list.add(0, TripEntity(segment.departCityInfo, segment.arriveCityInfo))
            val seen = HashSet<Any?>()
            val distinct = list.filter { seen.add(it.getTripCode()) }
            val history = distinct.take(6).toMutableList()
            SettingsStore.put("PersonHistoryTripsByFlightKey1", history)
            historyAdapter.setNewData(history)
            refreshHistoryVisibility()
        }
        return true
    }

    /**
     * Domestic queries carry child and baby flags and the domestic cabin and are saved before the
     * list opens. International queries carry the adult count and the international cabin.
     */
    fun startQuery(businessType: Int, queryList: MutableList<QuerySegmentBaseBean>, beforeTravelers: MutableList<TravelerEntity>) {
        if (businessType == BusinessOptions.Flight) {
            val queryFlightBean = QueryFlightBean(queryList)
            queryFlightBean.isChildren = isDomesticMode && numberInfo.childNumber > 0
            queryFlightBean.isBaby = isDomesticMode && numberInfo.babyNumber > 0
            queryFlightBean.beforeTravelers = beforeTravelers
            queryFlightBean.cabinType = domesticCabin?.value
            PersonRouter.saveFlightQueryAndOpenList(context, queryFlightBean)
        } else {
            val queryIntlBean = QueryIntlBean(queryList)
            queryIntlBean.beforeTravelers = beforeTravelers
            queryIntlBean.adultCount = numberInfo.adultNumber
            queryIntlBean.cabinType = intlCabin?.value
            PersonRouter.openIntlFlightQueryList(context, queryIntlBean)
        }
    }

    /**
     * A new segment is dated three days after the last one, or now when the list is empty.
     */
    fun getNextDepartDay(): Long {
        if (segments.size > 0) {
            return segments[segments.size - 1].departDay + 259200000L
        }
        return DateUtils.currentMillis()
    }

    fun getLastArriveCity(): CityEntity? {
        if (segments.size > 0) {
            return segments[segments.size - 1].getCityInfo(2)
        }
        return null
    }

    /**
     * Returns the previous segment's date to use as the calendar's earliest day, or -1 when there
     * is no earlier segment or it has no date.
     */
    fun getPreviousDepartDay(segmentIndex: Int): Long {
        if (segmentIndex > 0 && segments.size > segmentIndex - 1 && segments[segmentIndex - 1].departDay > 0) {
            return segments[segmentIndex - 1].departDay
        }
        return -1L
    }

    fun getSegmentDepartDay(segmentIndex: Int): Long {
        if (segmentIndex >= 0 && segments.size > segmentIndex + 1) {
            return segments[segmentIndex + 1].departDay
        }
        return DateUtils.currentMillis()
    }

    /**
     * Redraws the traveler names, clear button, cabin name and passenger counts from state. The
     * count row is hidden while travelers are chosen, since the counts then come from the
     * travelers.
     */
    fun refreshTravelerSummary() {
        val isIntl = isIntlMode
        val list = mutableListOf<String>()
        for (traveler in travelers) {
            list.add(traveler.displayName)
        }
        binding.travelerNameText.text = StringUtils.joinNonEmpty(
            "\u3001", list
        )
        binding.travelerClearContainer.visibility = if (list.size > 0) View.VISIBLE else View.GONE
        binding.travelerArrowImage.visibility = if (list.size == 0) View.VISIBLE else View.GONE
        val cabin = if (isIntl) intlCabin else domesticCabin
        binding.cabinText.text = cabin?.name ?: ""
        binding.numberText.text = this.numberInfo.showNumberInfo()
        binding.numberContainer.visibility = if (travelers.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * Tab ids 1 to 3 are the trip types; onTabSelected passes tab.id, not the position, to
     * switchTripType.
     */
    fun initTabs() {
        binding.scrollContainer.visibility = View.VISIBLE
        binding.queryTabs.removeAllTabs()
        binding.queryTabs.addTabWithId(1, ResourceHelper.getAppString(CoreR.string.OneWay))
        binding.queryTabs.addTabWithId(2, ResourceHelper.getAppString(CoreR.string.RoundTrip))
        binding.queryTabs.addTabWithId(3, ResourceHelper.getAppString(CoreR.string.OverseasMultiCity))
        binding.queryTabs.getTabAt(0)?.select()
        switchTripType(1)

        // The return date is restored from SettingsStore and run through
        // TravelUtils.getNextValidDate together with the departure day, after switchTripType(1)
        // has already drawn the segment.
        backDate = TravelUtils.getNextValidDate(
            currentSegment.departDay, SettingsStore.get("PersonFlightBackDate", 0L)
        )
    }

    /**
     * Toggles between the single and multi containers and rebuilds whichever is shown, then
     * refreshes history visibility and the summary for the new type.
     */
    fun switchTripType(tabPosition: Int) {
        tripType = tabPosition
        multiSegmentContainer.visibility = if (tripType == 3) View.VISIBLE else View.GONE
        segmentContainer.visibility = if (tripType == 3) View.GONE else View.VISIBLE
        if (tripType == 3) {
            refreshSegments()
        } else {
            createSegmentView(tripType, 0, currentSegment)
        }
        binding.multiSegmentContainer.visibility = if (tripType == 3) View.GONE else View.VISIBLE
        refreshHistoryVisibility()
        refreshTravelerSummary()
    }

    /**
     * The dialog is kept in travelerDialog so onActivityResult can forward traveler-detail results
     * to it. At most 9 travelers can be selected.
     */
    fun showTravelerDialog() {
        val noticeInfo = SettingManage.getInstance().getPersonNoticeInfo(businessType)
        travelerDialog = TravelerListHsPDialog(context, false)
            .setSelectListener { list ->
                travelers = StrJavaUtil.buildList(list)
                refreshTravelerSummary()
            }
            .setSelectedList(travelers)
            .setNoticeInfo(noticeInfo)
            .setLimitCount(9)
        travelerDialog?.showDialog(businessType, true)
    }

    /**
     * Does nothing without a holder; otherwise it animates the swap icon, swaps the cities in the
     * segment and redraws both labels.
     */
    fun exchangeCity(segment: QuerySegmentBaseBean, holder: SegmentViewHolder?) {
        if (holder != null) {
            AnimationUtil.rotateImage(context, holder.getIvChangeFlight())
            segment.exchangeCity()
            setCityName(holder.getTvDepartCity(), segment.getCityInfo(1))
            setCityName(holder.getTvArriveCity(), segment.getCityInfo(2))
        }
    }

    /**
     * Banner autoplay is tied to onStart/onStop so it runs only while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        bannerView.start()
        noticeBanner.start()
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun onStop() {
        super.onStop()
        noticeBanner.stop()
        bannerView.stop()
    }

    override fun isStatusBarEnabled(): Boolean = true

    /**
     * Results for the traveler-detail code go to the open dialog. Request 120 is handled here only
     * when resultCode equals the current businessType.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (travelerDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            travelerDialog?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 120 && resultCode == businessType) {
            val traveler = IntentExtras.getObject(data, "selectTraveler", TravelerEntity::class.java, null)
            if (traveler != null) {
                val position = IntentExtras.getInt(data, "position", -1)
                val list = StrJavaUtil.buildList(travelers)
                // An out-of-range position leaves the list unchanged, although the returned
                // traveler is still marked selected.
                if (position >= 0 && position < list.size) {
                    list[position] = traveler
                }
                traveler.isSelect = true
                travelers = StrJavaUtil.buildList(list)
                refreshTravelerSummary()
            }
        }
    }

    /**
     * Wraps one segment layout. The single and multi layouts share the non-null ids; the nullable
     * ones are missing from one of them, where findViewById returns null.
     */
    class SegmentViewHolder(containerView: View) {
        private val departCity: TextView = containerView.findViewById(R.id.tv_depart_city)
        private val arriveCity: TextView = containerView.findViewById(R.id.tv_arrive_city)
        private val changeFlightIcon: ImageView = containerView.findViewById(R.id.iv_change_flight)
        private val goDate: TextView = containerView.findViewById(R.id.tv_go_date)
        private val goDateWeek: TextView = containerView.findViewById(R.id.tv_go_date_week)
        private val goDateContainer: LinearLayout = containerView.findViewById(R.id.ll_go_date_container)
        private val totalDay: TextView? = containerView.findViewById(R.id.tv_total_day)
        private val backDate: TextView? = containerView.findViewById(R.id.tv_back_date)
        private val backDateWeek: TextView? = containerView.findViewById(R.id.tv_back_date_week)
        private val backDateContainer: LinearLayout? = containerView.findViewById(R.id.ll_back_date_container)
        private val dateContainer: LinearLayout? = containerView.findViewById(R.id.ll_date_container)
        private val closeLayout: LinearLayout? = containerView.findViewById(R.id.ll_close)
        private val indexText: TextView? = containerView.findViewById(R.id.tv_index)
        private val multiLine: View? = containerView.findViewById(R.id.v_multi_line)

        fun getTvDepartCity(): TextView = departCity

        fun getTvArriveCity(): TextView = arriveCity

        fun getIvChangeFlight(): ImageView = changeFlightIcon

        fun getTvGoDate(): TextView = goDate

        fun getTvGoDateWeek(): TextView = goDateWeek

        fun getLlGoDateContainer(): LinearLayout = goDateContainer

        fun getTvTotalDay(): TextView? = totalDay

        fun getTvBackDate(): TextView? = backDate

        fun getTvBackDateWeek(): TextView? = backDateWeek

        fun getLlBackDateContainer(): LinearLayout? = backDateContainer

        fun getLlDateContainer(): LinearLayout? = dateContainer

        fun getLlClose(): LinearLayout? = closeLayout

        fun getTvIndex(): TextView? = indexText

        fun getVMultiLine(): View? = multiLine
    }

    /**
     * isShow is mutable because showCityPicker sets it to mark a pending city-list load for this
     * same request.
     */
    class CityPickerState(
        var isShow: Boolean,
        val tabPoston: Int,
        val tvCityName: TextView,
        val segment: QuerySegmentBaseBean,
        val isDepart: Boolean
    )

    companion object {

        @JvmStatic
        fun runExchangeCity(acty: FlightQueryPActy, segment: QuerySegmentBaseBean, holder: SegmentViewHolder?) {
            acty.exchangeCity(segment, holder)
        }

        @JvmStatic
        fun requestQuery(acty: FlightQueryPActy) {
            acty.presenter.getUserContactInfo()
        }

        @JvmStatic
        fun startQueryWith(acty: FlightQueryPActy, segments: MutableList<QuerySegmentBaseBean>) {
            // Queries with the mode in force at submit time and the activity's current traveler
            // list.
            acty.startQuery(acty.businessType, segments, acty.travelers)
        }

        @JvmStatic
        fun clearTravelers(acty: FlightQueryPActy) {
            acty.travelers.clear()
            acty.refreshTravelerSummary()
        }

        @JvmStatic
        fun showPassengerDialog(acty: FlightQueryPActy) {
            // Extra passenger fields are offered only in domestic mode; the dialog starts from and
            // writes back into the shared numberInfo.
            PassengerNumberDialog(acty.context) {
                applyPassengerNumber(acty, it)
            }.setShowExtras(acty.isDomesticMode).showWithEntity(acty.numberInfo)
        }

        @JvmStatic
        fun clearHistory(acty: FlightQueryPActy) {
            // Clears both the stored history and the adapter, then hides the empty section.
            SettingsStore.put("PersonHistoryTripsByFlightKey1", ArrayList<TripEntity>())
            acty.historyAdapter.setNewData(null)
            acty.refreshHistoryVisibility()
        }

        @JvmStatic
        fun submitQuery(acty: FlightQueryPActy) {
            acty.checkAndQuery()
        }

        @JvmStatic
        fun logTripType(acty: FlightQueryPActy) {
            HsOrderCenter.HSP.toOrderList(acty.businessType)
        }

        /**
         * Every existing segment must be valid before another can be added. The first failure
         * shows its toast and stops, and validateSegment's history write does not apply in multi
         * mode.
         */
        @JvmStatic
        fun addSegment(acty: FlightQueryPActy) {
            acty.segments.indices.forEach {
                if (!acty.validateSegment(acty.tripType, it + 1, acty.segments[it])) {
                    return
                }
            }
            val size = acty.segments.size
            // The new segment continues from the last one's arrival city, three days after its
            // date; at six segments nothing is added but the list is still redrawn.
            if (size < 6) {
                acty.segments.add(
                    QuerySegmentBaseBean(
                        size + 1, acty.getNextDepartDay(), acty.getLastArriveCity(), null
                    )
                )
            }
            acty.refreshSegments()
        }

        @JvmStatic
        fun showCabinDialog(acty: FlightQueryPActy) {
            acty.showCabinPicker()
        }

        @JvmStatic
        fun openTravelerDialog(acty: FlightQueryPActy) {
            acty.showTravelerDialog()
        }

        /**
         * Each mode stores its cabin value under its own key and only the cabin label is redrawn;
         * the rest of the summary is untouched.
         */
        @JvmStatic
        fun onCabinSelected(isIntl: Boolean, acty: FlightQueryPActy, cabin: FlightSearchLimitsEntity) {
            if (isIntl) {
                acty.intlCabin = cabin
                SettingsStore.put("PersonIntlCabinType", cabin.value)
            } else {
                acty.domesticCabin = cabin
                SettingsStore.put("PersonCabinType", cabin.value)
            }
            acty.binding.cabinText.text = cabin.name
        }

        /**
         * A cache with fewer than two segments is replaced by two empty segments dated one and
         * four days from now.
         */
        @JvmStatic
        fun loadSegmentsFromCache(): ArrayList<QuerySegmentBaseBean> {
            val segments = ArrayList<QuerySegmentBaseBean>()
            val cache = SettingsStore.get<List<QuerySegmentBaseBean>?>("PersonQueryMultiKey1", ArrayList<QuerySegmentBaseBean>())
            // Rebases all segments when the first date is already past. Example: three cached
            // segments whose first date is last week become baseDate, baseDate + 1 day and
            // baseDate + 2 days.
            if (cache != null && cache.size > 1) {
                val now = DateUtils.currentMillis()
                // A first date already in the past moves the whole trip to consecutive days from today
                val staleFirstDate = DateHelper.isDayAfter(now, cache[0].departDay)
                val baseDate = TravelUtils.getTodayOrTomorrow(cache[0].departDay)
                var fallbackDayOffset = 0
                // Each cached segment is wrapped in a new bean numbered from 1 in list order.
                cache.forEachIndexed { index, segment ->
                    val normalizedDepartDay = if (staleFirstDate) TravelUtils.addDaysMillis(
                        fallbackDayOffset++, baseDate
                    ) else segment.departDay
                    segment.departDay = normalizedDepartDay
                    segment.departCityInfo = segment.departCityInfo
                    segment.arriveCityInfo = segment.arriveCityInfo
                    segments.add(QuerySegmentBaseBean(index + 1,  segment  ))
                }
            } else {
                val current = DateUtils.currentMillis()
                segments.add(QuerySegmentBaseBean(1, current + 86400000L, null, null))
                segments.add(QuerySegmentBaseBean(2, current + 345600000L, null, null))
            }
            return segments
        }

        @JvmStatic
        fun hideNoticeLayout(acty: FlightQueryPActy) {
            acty.noticeLayout.visibility = View.GONE
        }

        @JvmStatic
        fun selectDepartCity(acty: FlightQueryPActy, tabPosition: Int, holder: SegmentViewHolder, segment: QuerySegmentBaseBean) {
            acty.showCityPicker(CityPickerState(false, tabPosition, holder.getTvDepartCity(), segment, true))
        }

        @JvmStatic
        fun onAdBannerClick(data: AdImgEntity, pos: Int) {
            if (ClickDebouncer.isRapidClick()) {
                return
            }
            AppNavigator.openAdImage(data)
        }

        @JvmStatic
        fun selectArriveCity(acty: FlightQueryPActy, tabPosition: Int, holder: SegmentViewHolder, segment: QuerySegmentBaseBean) {
            acty.showCityPicker(CityPickerState(false, tabPosition, holder.getTvArriveCity(), segment, false))
        }

        @JvmStatic
        fun onRoundDateClick(tabPosition: Int, acty: FlightQueryPActy, segmentIndex: Int, segment: QuerySegmentBaseBean, it: View) {
            if (tabPosition == 2) {
                acty.pickDate(tabPosition, segmentIndex, segment)
            }
        }

        @JvmStatic
        fun onNoticeClick(acty: FlightQueryPActy, data: NoticeEntity, pos: Int) {
            if (ClickDebouncer.isRapidClick()) {
                return
            }
            AppNavigator.openNotice(data)
            EventTracker.trackEvent(acty.context, "Announcement")
        }

        @JvmStatic
        fun onTabSelected(indicator: TabHelper, acty: FlightQueryPActy, tab: TabLayout.Tab) {
            indicator.startAnimation(tab.position)
            // The tab id, not its position, is the trip type.
            acty.switchTripType(tab.id)
        }

        @JvmStatic
        fun removeSegmentAt(acty: FlightQueryPActy, segmentIndex: Int) {
            // An index past the end is ignored, but the list is still redrawn and persisted.
            if (acty.segments.size > segmentIndex) {
                acty.segments.removeAt(segmentIndex)
            }
            acty.refreshSegments()
        }

        /**
         * Opens the detail editor flagged as a pre-query edit, carrying the traveler's list
         * position.
         */
        @JvmStatic
        fun openTravelerEdit(acty: FlightQueryPActy, traveler: TravelerEntity, position: Int) {
            val details = SkipDetailsBean(acty.businessType, traveler)
            details.position = position
            details.isBeforeQuery = true
            PersonRouter.openTravelerDetails(acty.context, details)
        }

        @JvmStatic
        fun onPickDateClick(acty: FlightQueryPActy, tabPosition: Int, segmentIndex: Int, segment: QuerySegmentBaseBean, it: View) {
            acty.pickDate(tabPosition, segmentIndex, segment)
        }

        /**
         * Replaces the counts with the dialog's result and updates only the count label.
         */
        @JvmStatic
        fun applyPassengerNumber(acty: FlightQueryPActy, entity: PersonNumberInfoEntity) {
            acty.numberInfo.setNumberData(entity)
            acty.binding.numberText.text = entity.showNumberInfo()
        }

        /**
         * Builds the single segment from the saved date and cities. A saved date of 0 or one
         * already past is passed to getTodayOrTomorrow, and cities may be null if none were saved.
         */
        @JvmStatic
        fun loadDefaultSegment(): QuerySegmentBaseBean {
            val cachedDepartDay = SettingsStore.get("PersonFlightGoDate", 0L)
            val departDay = TravelUtils.getTodayOrTomorrow(cachedDepartDay)
            val departCity = SettingsStore.get<CityEntity?>("PersonFlightDepartCityInfoKey1", null)
            val arriveCity = SettingsStore.get<CityEntity?>("PersonFlightArriveCityInfoKey1", null)
            return QuerySegmentBaseBean(1, departDay, departCity, arriveCity)
        }
    }
}
