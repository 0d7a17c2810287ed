/*
 * A bottom-gravity popup that lets the user edit a hotel query's city, stay dates and room and
 * occupant counts, then hands the edited query back on confirm. showWithQuery builds a fresh
 * HotelQueryBean filled by refreshData from the caller's query, sets the layout and shows the
 * popup; initData then renders the city, dates and occupants from that bean. Picking a city and
 * locating the user both need a city list. When the list is missing, loadCityList reads the local
 * city table, falls back to the network, caches the result in the table, stores the list and
 * re-runs the action that asked for it, chosen by showType.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.Manifest
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.dialog.TopTitleDialog

import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.CityDataParser
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.base.widget.BasePopupWindow
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R as MelvelinR
import com.permissionx.guolindev.request.ExplainScope

import app.api.ApiServices
import app.citypicker.CityPickerBuilder
import com.base.app.core.third.db.CityTableUtils
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper
import app.util.StringUtils
import app.util.DensityUtils
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.permission.PermissionUtils
import calendar.CalendarController


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * resultCallback is invoked only from the confirm button, with the edited queryBean and the
 * clearFilter flag; closing through the top bar or background never calls it.
 */
class HotelQueryPDialog(
    context: FragmentActivity,
    private val resultCallback: ((HotelQueryBean?, Boolean) -> Unit)?
) : BasePopupWindow(context) {

    /**
     * Holds the isMove value of the latest updateCheckInCity call: true after a location fix,
     * false after a picker choice or the first render.
     */
    private var clearFilter: Boolean = false
    /**
     * Stays null until showWithQuery runs; every access uses ?., so edits made before that are
     * silently skipped.
     */
    private var queryBean: HotelQueryBean? = null
    /**
     * Set once in showWithQuery; it decides which city list and table key are used, the picker
     * layout, the date formatting and how the city name is shown.
     */
    private var isIntl: Boolean = false
    /**
     * A null list means not loaded yet; openCitySelector and requestLocation start a load instead
     * of acting while their list is null.
     */
    private var domesticCityList: List<CityMultiEntity>? = null
    private var intlCityList: List<IntlCityMultiEntity>? = null

    private val topBarView: XmlTitleBar by bindPopupView(MelvelinR.id.top_bar_view)
    private val checkInCityView: MyTextView by bindPopupView(MelvelinR.id.tv_check_in_city)
    private val locationLayout: LinearLayout by bindPopupView(MelvelinR.id.ll_location)
    private val dateLayout: LinearLayout by bindPopupView(MelvelinR.id.ll_hotel_date)
    private val checkInDateView: MyTextView by bindPopupView(MelvelinR.id.tv_check_in_date)
    private val checkInWeekView: TextView by bindPopupView(MelvelinR.id.tv_check_in_week)
    private val nightsView: TextView by bindPopupView(MelvelinR.id.tv_nights)
    private val checkOutDateView: MyTextView by bindPopupView(MelvelinR.id.tv_check_out_date)
    private val checkOutWeekView: TextView by bindPopupView(MelvelinR.id.tv_check_out_week)
    private val warnMorningLayout: LinearLayout by bindPopupView(MelvelinR.id.ll_warn_is_morning)
    private val occupantsView: TextView by bindPopupView(MelvelinR.id.tv_occupants)
    private val confirmView: TextView by bindPopupView(MelvelinR.id.tv_confirm)

    override fun isDimmed(): Boolean = false

    /**
     * Both the top bar and the background close the popup without reporting a result.
     */
    override fun initView(view: View) {
        topBarView.setOnClickListener { dismiss() }
        view.findViewById<View>(MelvelinR.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initData() {
        // The location row is shown only for domestic queries.
        locationLayout.visibility = if (isIntl) View.GONE else View.VISIBLE
        // Passing false keeps any filterKey the caller set and leaves clearFilter false until the
        // user changes the city.
        updateCheckInCity(queryBean?.checkInCity, false)
        refreshDateViews()
        updateRoomNumberText()
    }

    override fun initEvent() {
        checkInCityView.setOnClickListener {
            ClickDebouncer.checkRapidClick { openCitySelector() }
        }
        locationLayout.setOnClickListener {
            ClickDebouncer.checkRapidClick { requestLocation() }
        }
        warnMorningLayout.visibility = View.GONE
        dateLayout.setOnClickListener {
            ClickDebouncer.checkRapidClick { openDatePicker() }
        }
        occupantsView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The size of beforeTravelers is passed as both trailing count arguments; with no
                // travelers it is 0.
                val travelerEntityList: List<TravelerEntity> = queryBean?.beforeTravelers ?: ArrayList()
                HotelOccupantsPDialog(fragmentActivity) { numberInfo: RoomNumberInfoEntity ->
                    queryBean?.roomNumberInfo?.setNumberData(numberInfo)
                    updateRoomNumberText()
                }
                    .withCheckInCity(queryBean?.isIntl, queryBean?.checkInCity)
                    .showDialog(queryBean?.roomNumberInfo, travelerEntityList.size, travelerEntityList.size)
            }
        }
        confirmView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The callback gets the same bean instance this popup edited, not a copy.
                resultCallback?.invoke(queryBean, clearFilter)
                dismiss()
            }
        }
    }

    override fun getPopupHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getAnimationStyle(): Int = 0

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onClick(v: View) {
        // Clicks are handled by the listeners set in initView and initEvent
    }

    /**
     * Missing dates become 0L. Nights is the absolute day difference, so check-in on the 10th and
     * check-out on the 12th shows 2 nights, and reversed dates give the same count.
     */
    private fun refreshDateViews() {
        val intl = isIntl
        warnMorningLayout.visibility = if (CheckInTimes.isBeforeStartHour(intl)) View.VISIBLE else View.GONE
        checkInDateView.setHint("")
        val checkOut = queryBean?.checkOutDate ?: 0L
        val checkIn = queryBean?.checkInDate ?: 0L
        checkInDateView.setText(CheckInTimes.formatChineseDate(checkIn, intl))
        checkInWeekView.text = CheckInTimes.getGreeting(true, checkIn, intl)
        checkOutDateView.setHint("")
        checkOutDateView.setText(DateHelper.formatLocalized(checkOut, "MM月dd日"))
        checkOutWeekView.text = CheckInTimes.getGreeting(false, checkOut, intl)
        nightsView.text = ResourceHelper.formatResWithNumber(
            R.string.TotalNights,
            DateUtils.absDaysBetween(checkIn, checkOut)
        )
    }

    /**
     * A missing date is passed as -1. The handler saves the check-in state before writing both
     * dates into queryBean, then redraws the date row.
     */
    private fun openDatePicker() {
        CalendarController.getInstance().reset()
            .setBaseTime(queryBean?.checkInDate ?: -1)
            .setSelectedTime(queryBean?.checkOutDate ?: -1)
            .setHint(getString(R.string.SelectDate))
            .setRangeSelect(false)
            .setSingleDay(isIntl)
            .setHandler { startDate: CalendarEntity, endDate: CalendarEntity ->
                val startMillis = startDate.timeInMillis
                val endMillis = endDate.timeInMillis
                CheckInTimes.saveCheckInState(startMillis)
                queryBean?.setHotelCheckInDate(startMillis, endMillis)
                refreshDateViews()
            }
            .show(fragmentActivity, 2)
    }

    /**
     * Chooses a format by the child count: 1 room, 2 adults and 1 child fills RoomAdult_x_x_x with
     * "1", "2", "1", while 0 children uses RoomAdult_x_x with "1", "2".
     */
    fun updateRoomNumberText() {
        val numberInfo = queryBean?.roomNumberInfo ?: RoomNumberInfoEntity()
        if (numberInfo.childNumber > 0) {
            occupantsView.text = ResourceHelper.formatResWithThreeStrings(
                R.string.RoomAdult_x_x_x,
                numberInfo.roomNumber.toString(),
                numberInfo.adultNumber.toString(),
                numberInfo.childNumber.toString()
            )
        } else {
            occupantsView.text = ResourceHelper.formatResWithTwoStrings(
                R.string.RoomAdult_x_x,
                numberInfo.roomNumber.toString(),
                numberInfo.adultNumber.toString()
            )
        }
    }

    /**
     * When the needed list is missing, this loads it with showType 1 and returns; once the list is
     * stored, setDomesticCities or setIntlCities calls this method again, so the picker never
     * opens without its list.
     */
    private fun openCitySelector() {
        val intl = isIntl
        if (intl && intlCityList == null) {
            loadCityList(2, 1)
            return
        }
        if (!intl && domesticCityList == null) {
            loadCityList(1, 1)
            return
        }
        CityPickerBuilder.instance.setCities(isIntl, domesticCityList, intlCityList)
            .setLayoutType(if (isIntl) 11 else 2)
            .setSelectListener { city: CityEntity ->
                updateCheckInCity(CheckInCityBean(isIntl, city), false)
            }
            .setFilterListener { filterDialog: BaseDialog?, searchEntity: HotelFilterSearchEntity? ->
                filterDialog?.dismiss()
                queryBean?.filterKey = searchEntity
                updateCheckInCity(CheckInCityBean(isIntl, searchEntity), false)
            }
            .setCurrentCity(queryBean?.checkInCity)
            .showPopup(fragmentActivity, ResourceHelper.getAppString(R.string.SelectCity))
    }

    /**
     * Uses the same lazy-load guard as openCitySelector, with showType 2, so control comes back
     * here after the list loads.
     */
    private fun requestLocation() {
        if (isIntl && intlCityList == null) {
            loadCityList(2, 2)
            return
        }
        if (!isIntl && domesticCityList == null) {
            loadCityList(1, 2)
            return
        }

        val dialog: TopTitleDialog = TopTitleDialog(fragmentActivity, R.string.LocationContent)
            .setTitleRes(R.string.LocationTitle)
        // The explanation dialog is built only while the stored flag is still true and fine
        // location is not granted. The flag turns false when the explain-reason callback runs, so
        // later requests skip the dialog.
        val isFirst = SettingsStore.get("LOCATION_PERMISSION", true)
        if (isFirst && AndroidUtils.lacksPermissions(fragmentActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            dialog.build()
        }

        PermissionUtils.forActivity(fragmentActivity)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                SettingsStore.put("LOCATION_PERMISSION", false)
            }.request { allGranted: Boolean, _: List<String>, _: List<String> ->
                dialog.dismiss()
                if (allGranted) {
                    MapLocatorFactory.createLocator(fragmentActivity)
                        .startLocation(2) { location: MapAddressInfo ->
                            if (location.checkInCity != null) {
                                // Only a fix that carries a city is applied. isMove true clears
                                // filterKey and sets clearFilter, so the caller is told to drop
                                // its filters.
                                updateCheckInCity(location.checkInCity, true)
                            }
                        }
                } else {
                    ToastUtils.showResource(R.string.SystemPermissionLocation)
                }
            }
    }

    /**
     * isIntl and queryBean are assigned before the layout is set and the popup shown, so the init
     * callbacks read the new query.
     */
    fun showWithQuery(view: View, query: HotelQueryBean?) {
        isIntl = query?.isIntl == true
        queryBean = HotelQueryBean().apply {
            setIntl(query?.isIntl == true)
            refreshData(query)
        }
        setContentLayout(MelvelinR.layout.p_dialog_hotel_query)
        showAsDropDownOn(view)
    }

    /**
     * Type 2 loads international cities and any other value loads domestic ones. showType 1
     * reopens the picker, showType 2 resumes location, and any other value only stores the list.
     */
    fun loadCityList(type: Int, showType: Int) {
        // The loading indicator is hidden once a list is ready or a network fetch fails.
        setLoadingVisible(true)
        if (type == 2) {
            loadIntlCities(showType)
        } else {
            loadDomesticCities(showType)
        }
    }

    fun loadDomesticCities(showType: Int) {
        launch {
            // The table is read off the main thread. Key 2 is the domestic table and key 4 the
            // international one, the same keys handleNetHotelCityList uses when saving.
            val cityList = withContext(Dispatchers.IO) {
                CityTableUtils.query(2)
            }
            // An empty table falls through to the network, which shows its own loading state.
            if (cityList.size > 0) {
                hideLoading()
                setDomesticCities(cityList, showType)
            } else {
                fetchDomesticCities(showType)
            }
        }
    }

    fun setDomesticCities(list: List<CityEntity>?, showType: Int) {
        // The list is stored before re-entering the caller, so the null check there now passes.
        domesticCityList = CityDataParser.buildCityList(list)
        when (showType) {
            1 -> openCitySelector()
            2 -> requestLocation()
        }
    }

    fun setIntlCities(list: List<CityEntity>?, showType: Int) {
        intlCityList = CityDataParser.buildIntlCityMulti(list)
        when (showType) {
            1 -> openCitySelector()
            2 -> requestLocation()
        }
    }

    fun loadIntlCities(showType: Int) {
        launch {
            val cityList: List<CityEntity> = withContext(Dispatchers.IO) {
                CityTableUtils.query(4)
            }
            if (cityList.size > 0) {
                hideLoading()
                setIntlCities(cityList, showType)
            } else {
                fetchIntlCities(showType)
            }
        }
    }

    private fun fetchDomesticCities(showType: Int) {
        showDefaultLoading()
        retrofit {
            api {
                ApiServices.instance.hotelService.getHotleCityList()
            }
            onSuccess { data ->
                val result = data.resultData
                handleNetHotelCityList(false, result, showType)
            }
            // On failure the list stays null, so the next tap starts a new load.
            onFailed { e, isNetFailed ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    private fun fetchIntlCities(showType: Int) {
        showDefaultLoading()
        retrofit {
            api {
                ApiServices.instance.hotelService.getIntlHotleCityList()
            }
            onSuccess { data ->
                val result = data.resultData
                handleNetHotelCityList(true, result, showType)
            }
            onFailed { e, isNetFailed ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Converts the server result off the main thread and hides loading. It saves the cities to the
     * table on a background thread without waiting, then stores the list and resumes the pending
     * action.
     */
    fun handleNetHotelCityList(intl: Boolean, cityCarList: List<CityHotelResult>?, showType: Int) {
        launch {
            val cityList: List<CityEntity> = withContext(Dispatchers.IO) {
                CityDataParser.hotelCityEntities(intl, cityCarList)
            }
            hideLoading()
            ThreadUtil.execute { CityTableUtils.saveCitys(cityList, if (intl) 4 else 2) }
            if (intl) {
                setIntlCities(cityList, showType)
            } else {
                setDomesticCities(cityList, showType)
            }
        }
    }

    /**
     * Every call resets clearFilter to isMove, so a later picker choice undoes the clear request
     * left by a location fix.
     */
    fun updateCheckInCity(city: CheckInCityBean?, isMove: Boolean = false) {
        clearFilter = isMove
        val cityName: String?
        val nationName: String?
        queryBean?.checkInCity = city
        if (isMove) {
            queryBean?.filterKey = null
        }
        // International cities show a city name plus a nation name. Domestic cities use their
        // display name with an empty nation, which leads to the plain-text branch below.
        if (isIntl) {
            cityName = queryBean?.checkInCity?.buildCityNameShow()
            nationName = queryBean?.checkInCity?.buildNationNameShow()
        } else {
            cityName = queryBean?.checkInCity?.disPlayNameShow()
            nationName = ""
        }

        // With a nation, the text reads "city nation" with only the nation part in blue at 12sp;
        // an empty city name leaves just " nation".
        if (StringUtils.isNotEmpty(nationName)) {
            TextSpanFactory
                .newBuilder()
                .appendText(cityName ?: "")
                .appendText(" ")
                .appendText(nationName)
                .applyColorId(nationName, ColorTokens.blueMain)
                .applyAbsoluteSize(nationName, DensityUtils.spToPx(12f))
                .applyTo(checkInCityView)
        } else {
            checkInCityView.text = cityName ?: ""
        }
    }
}
