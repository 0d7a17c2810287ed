/*
 * Drives a hotel search form: a domestic/international tab pair, destination city, check-in and
 * check-out dates, a keyword filter, a price/star filter and room occupants. Each search input is
 * kept as a domestic and an international field, and the `overseas` flag picks which one every
 * reader and writer uses. applyOverseas is the central refresh: it enforces bookType, restores
 * saved cities and dates from SettingsStore and redraws every row. The host must call
 * initOperation to supply the activity and the CityListView before the dialogs work, and it feeds
 * lazily loaded data back through setDomesticCities, setIntlCities and onFilterResultLoaded.
 * search builds a HotelQueryBean and routes to the hotel list, sometimes through a
 * traveler-picking dialog first.
 */
package com.module.unit.melvelin.components.query

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.dialog.TopTitleDialog
import app.router.business.BusinessRouter
import com.base.app.core.R as CoreR
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.HotelCityTools
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.tab.MyTabLayout
import com.custom.widget.text.MyTextView
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.hotel.HotelFilterSearchDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelOccupantsDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelStarPriceFilterDialog
import com.module.unit.melvelin.widget.TravelerListHsDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import calendar.CalendarController
import app.callback.VoidAction
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.citypicker.CityPickerBuilder
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.anim.TabHelper
import app.booking.ui.ActivityResultListener
import app.booking.ui.CityListView
import app.permission.PermissionUtils
import app.richtext.TextSpanFactory

/**
 * Acts as a CoroutineScope with its own job, and as an ActivityResultListener so a host can
 * forward activity results to the open traveler dialog.
 */
@SuppressLint("CustomViewStyleable")
class HotelQueryView constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet), CoroutineScope, ActivityResultListener {
    /**
     * Created on first read of coroutineContext. Coroutines launched in this scope take it as
     * their parent job.
     */
    private val job: Job by lazy { Job() }

    /**
     * Coroutines in this scope run on the Default pool, not the main thread, so any view update
     * made from them would have to switch dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * Set only by initOperation. While it is null, most click handlers return without opening
     * anything.
     */
    private var activity: FragmentActivity? = null
    /**
     * Read from SettingsStore at init, in initOperation and in setSetting, or passed to
     * setTravelType. The value 1 makes isBeforeTraveler2 false, so search skips the traveler
     * dialog.
     */
    private var travelType = 0
    /**
     * initOperation resets this to 0. setSetting and setTravelType read it from the permissions
     * info, and applyOverseas enforces it by overriding the requested side.
     */
    private var bookType = 0 // 0：国内国际都可以查，1：只能查国内，2：只能查国际
    /**
     * Stays null until setSetting or setTravelType runs. Readers go through querySetting, which
     * falls back to a default instance.
     */
    private var queryInitSetting: QueryInitSettingEntity? = null
    /**
     * Replaced each time showTravelerDialog runs. It is kept so onActivityResult can forward
     * traveler-detail results to the latest dialog.
     */
    private var travelerDialog: TravelerListHsDialog? = null
    /**
     * Reset to true on a tab change, a city choice or a located address. The tip's close button
     * sets it to false. updateOccupantsTip ANDs it with the per-city condition, so a closed tip
     * stays hidden until one of those resets.
     */
    private var occupantsTipVisible = true // 占用类型提示是否应展示

    /**
     * Written only in applyOverseas, after bookType has been applied.
     */
    private var overseas: Boolean = false//国内国际
    /**
     * Epoch millis taken from the calendar result. A value of 0 or less counts as unset, and
     * showDates then shows the hint text instead.
     */
    private var checkInDate: Long = 0L
    private var checkOutDate: Long = 0L
    /**
     * Filled from SettingsStore by applyOverseas when null, and persisted again by onCityChosen or
     * applyMapAddress.
     */
    private var domesticCity: CheckInCityBean? = null
    private var intlCity: CheckInCityBean? = null
    /**
     * Stays null until the host calls setDomesticCities. While null, showCityDialog asks the
     * operation to load the list instead of opening the picker.
     */
    private var domesticCities: List<CityMultiEntity>? = null
    private var intlCities: List<IntlCityMultiEntity>? = null
    /**
     * A cached filter result belongs to a single city. showSearchKeyDialog uses it only when its
     * city id matches the current city. It is cleared on an explicit city change, on a located
     * address and in setSetting.
     */
    private var domesticFilterResult: HotelFilterResult? = null
    private var intlFilterResult: HotelFilterResult? = null
    /**
     * When null, the priceStarFilter getter substitutes a fresh default entity for that side.
     */
    private var domesticPriceStar: HotelFilterPriceStarEntity? = null
    private var intlPriceStar: HotelFilterPriceStarEntity? = null
    /**
     * Keyword filter for each side. Entries of type 11 are never stored here; setSearchEntity only
     * uses them to switch the city.
     */
    private var domesticSearch: HotelFilterSearchEntity? = null
    private var intlSearch: HotelFilterSearchEntity? = null
    /**
     * Supplied by initOperation. It receives loadHotelCityList and onCityChanged requests; when it
     * is null those requests do nothing.
     */
    private var operation: CityListView? = null
    /**
     * A single mutable instance, updated in place through setNumberData so it is never replaced.
     * search copies it into a new entity, so later edits here don't change a query already built.
     */
    private val roomNumberInfo: RoomNumberInfoEntity = RoomNumberInfoEntity()

    // Lazily resolved child views
    private val flTabContainer by lazy { findViewById<FrameLayout>(R.id.fl_tab_hotel_container) }
    /**
     * Indicator view that TabHelper animates to the selected tab position.
     */
    private val vTabHotel by lazy { findViewById<View>(R.id.v_tab_hotel) }
    private val tlHotelTabs by lazy { findViewById<MyTabLayout>(R.id.tl_tabs_hotel) }
    private val tvCheckInCity by lazy { findViewById<MyTextView>(R.id.tv_check_in_city) }
    private val llLocation by lazy { findViewById<LinearLayout>(R.id.ll_location) }
    private val llHotelDate by lazy { findViewById<LinearLayout>(R.id.ll_hotel_date) }
    private val tvCheckInDate by lazy { findViewById<MyTextView>(R.id.tv_check_in_date) }
    private val tvCheckInWeek by lazy { findViewById<TextView>(R.id.tv_check_in_week) }
    private val tvNights by lazy { findViewById<TextView>(R.id.tv_nights) }
    private val tvCheckOutDate by lazy { findViewById<MyTextView>(R.id.tv_check_out_date) }
    private val tvCheckOutWeek by lazy { findViewById<TextView>(R.id.tv_check_out_week) }
    private val llWarnIsMorning by lazy { findViewById<LinearLayout>(R.id.ll_warn_is_morning) }
    private val llSearchKey by lazy { findViewById<LinearLayout>(R.id.ll_search_key) }
    private val tvSearchKey by lazy { findViewById<TextView>(R.id.tv_search_key) }
    private val llSearchKeyClear by lazy { findViewById<LinearLayout>(R.id.ll_search_key_clear) }
    private val llStarPrice by lazy { findViewById<LinearLayout>(R.id.ll_star_price) }
    private val tvStarPrice by lazy { findViewById<TextView>(R.id.tv_star_price) }
    private val llStarPriceClear by lazy { findViewById<LinearLayout>(R.id.ll_star_price_clear) }
    private val llOccupants by lazy { findViewById<LinearLayout>(R.id.ll_occupants) }
    private val tvOccupants by lazy { findViewById<TextView>(R.id.tv_occupants) }
    private val llOccupantsTip by lazy { findViewById<LinearLayout>(R.id.ll_occupants_tip) }
    private val ivOccupantsTipArrowUp by lazy { findViewById<ImageView>(R.id.iv_occupants_tip_arrow_up) }
    private val tvOccupantsTip by lazy { findViewById<TextView>(R.id.tv_occupants_tip) }
    private val ivOccupantsTipClose by lazy { findViewById<ImageView>(R.id.iv_occupants_tip_close) }
    private val tvSearch by lazy { findViewById<TextView>(R.id.tv_search_hotel) }

    /**
     * Evaluates to 11 when overseas and 2 otherwise. It is passed as the city picker layout type
     * and to the traveler dialog.
     */
    private val businessType: Int
        get() = if (overseas) 11 else 2

    /**
     * Never null: when the current side has no filter, this builds a new default entity flagged
     * with that side.
     */
    private val priceStarFilter: HotelFilterPriceStarEntity
        get() = if (overseas) {
            intlPriceStar ?: HotelFilterPriceStarEntity(true)
        } else {
            domesticPriceStar ?: HotelFilterPriceStarEntity(false)
        }

    /**
     * Every read without a loaded setting builds a new default instance.
     */
    private val querySetting: QueryInitSettingEntity
        get() = queryInitSetting ?: QueryInitSettingEntity()

    /**
     * Runs inside the constructor, before the host has called initOperation, so activity is still
     * null and the dialogs stay inert.
     */
    init {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attributeSet: AttributeSet?) {
        // Inflating with this view as the parent attaches the children, so the lazy findViewById
        // lookups only resolve after this line.
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_hotel_query, this)
        bindListeners()
        // Must follow inflation, because applyOverseas touches almost every child view.
        initTravelType()
    }

    /**
     * Uses bookType 0 at this point, so the initial side is the default `overseas` value of false.
     */
    private fun initTravelType() {
        // 初始化差旅类型
        travelType = SettingsStore.getTravelType()
        applyOverseas()
        // Shows the defaults of the freshly created roomNumberInfo.
        updateOccupantsText()
    }

    private fun bindListeners() {
        // Moves the indicator view under the tab selected by position.
        val tabIndicator = TabHelper(60f, vTabHotel, 2)
        // Position 1 is the international tab and any other position is domestic. applyOverseas
        // may still override the choice through bookType.
        tlHotelTabs.setTabSelected { tab: TabLayout.Tab ->
            tabIndicator.startAnimation(tab.position)
            // Switching tabs re-enables an occupants tip that the user closed earlier.
            occupantsTipVisible = true
            applyOverseas(tab.position == 1)
        }
        llLocation.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                onLocationClick()
            }
        }
        tvCheckInCity.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCityDialog()
            }
        }
        // Initial state only. showDates later sets this from the current hour and side.
        llWarnIsMorning.visibility = View.GONE
        llHotelDate.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showDatePicker()
            }
        }
        llStarPrice.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                //设置酒店星级
                val activity: FragmentActivity = activity ?: return@checkRapidClick
                // The dialog reports which side its result belongs to, and applyStarPrice stores
                // it on that side.
                HotelStarPriceFilterDialog(activity) { overseas1, priceStarFilter1 ->
                    applyStarPrice(overseas1, priceStarFilter1)
                }
                    .setOverseas(overseas)
                    .bindAndShow(priceStarFilter)
            }
        }
        llStarPriceClear.visibility = View.GONE
        llStarPriceClear.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                clearStarPrice()
            }
        }
        llSearchKey.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showSearchKeyDialog(true)
            }
        }
        llSearchKeyClear.visibility = View.GONE
        llSearchKeyClear.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                clearSearchKey()
            }
        }
        // Passes the shared roomNumberInfo to the dialog. The chosen values are copied into it by
        // onOccupantsSelected.
        llOccupants.setOnClickListener {
            val activity: FragmentActivity = activity ?: return@setOnClickListener
            HotelOccupantsDialog(activity) { numberInfo ->
                onOccupantsSelected(numberInfo)
            }
                .withCheckInCity(overseas, domesticCity)
                .display(roomNumberInfo)
        }
        tvSearch.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                search()
            }
        }
    }

    /**
     * Needs the domestic city list before locating. If the list is missing, the permission request
     * is deferred to the completion callback of loadHotelCityList.
     */
    private fun onLocationClick() {
        val activity = activity ?: return
        // A null list is handled like an empty one through the empty ArrayList fallback, so both
        // trigger a load.
        if ((domesticCities ?: ArrayList<Any>()).size == 0) {
            // If operation is null, nothing happens at all, not even the permission request.
            operation?.loadHotelCityList(1, true) {
                requestLocationPermission(activity)
            }
        } else {
            requestLocationPermission(activity)
        }
    }

    private fun onOccupantsSelected(numberInfo: RoomNumberInfoEntity) {
        // Copies into the existing instance instead of replacing it, so any object already holding
        // the reference sees the new counts.
        roomNumberInfo.setNumberData(numberInfo)
        updateOccupantsText()
    }

    /**
     * Clears only the keyword of the current side; the other side keeps its own.
     */
    private fun clearSearchKey() {
        setSearchEntity(overseas, null)
    }

    private fun onOccupantsTipClick() {
        // Consumes clicks on the tip so they don't reach the views beneath it
    }

    private fun onOccupantsTipCloseClick() {
        // Hides the tip until a tab change, a city choice or a located address turns the flag back
        // on.
        occupantsTipVisible = false
        updateOccupantsTip(false)
    }

    private fun onLocationPermissionDenied() {
        // Records the refusal, so requestLocationPermission skips building the explanation dialog
        // next time.
        SettingsStore.put("LOCATION_PERMISSION", false)
    }

    private fun onMapLocationSelected(mapAddressBook: MapAddressInfo?) {
        applyMapAddress(mapAddressBook)
    }

    /**
     * The explanation dialog is dismissed in both branches. On grant, the located address is
     * applied to the domestic city; on refusal, a toast asks for the location permission.
     */
    private fun onLocationPermissionResult(
        dialog: TopTitleDialog,
        allGranted: Boolean,
    ) {
        dialog.dismiss()
        if (allGranted) {
            MapLocatorFactory.createLocator(context)
                .startLocation(2) { addressInfo: MapAddressInfo ->
                    onMapLocationSelected(addressInfo)
                }
            return
        }
        ToastUtils.showResource(CoreR.string.SystemPermissionLocation)
    }

    /**
     * Pushes occupants chosen in the nested dialog into the traveler dialog and refreshes its room
     * text. This view's roomNumberInfo is left unchanged.
     */
    private fun applyRoomNumberDialog(
        travelersDialog: TravelerListHsDialog,
        numberInfo: RoomNumberInfoEntity,
    ) {
        travelersDialog.setRoomNumberInfo(numberInfo)
        travelersDialog.updateRoomText()
    }

    private fun onTravelersSelected(
        function: (List<TravelerEntity>, RoomNumberInfoEntity?) -> Unit,
        dialog: TravelerListHsDialog, list: List<TravelerEntity>?, entity: RoomNumberInfoEntity?,
    ) {
        // The dialog is closed before the continuation runs, which may navigate away.
        dialog.dismiss()
        val travelers = StrUtil.buildList(list)
        function(travelers, entity)
    }

    /**
     * True when the travel type is not 1 and the query setting, or a default one if none is
     * loaded, asks for travelers before the search on this side.
     */
    private fun isBeforeTraveler2(overseas: Boolean): Boolean =
        this@HotelQueryView.travelType != 1 && this@HotelQueryView.querySetting.isBeforeTraveler(
            overseas
        )

    private fun startHotelQuery(
        queryBean: HotelQueryBean, activity: FragmentActivity,
        list: List<TravelerEntity>, numberInfo: RoomNumberInfoEntity?,
    ) {
        // Attaches the travelers chosen in the dialog, then copies the dialog's room counts into
        // the query's own room entity when the query has one.
        queryBean.setBeforeTravelers(list)
        queryBean.getRoomNumberInfo()?.setNumberData(numberInfo)
        BusinessRouter.openHotelQueryList(activity, queryBean)
    }

    private fun showTravelerDialog(
        activity: FragmentActivity,
        selectListener: (List<TravelerEntity>, RoomNumberInfoEntity?) -> Unit,
    ) {
        // Inside these builder lambdas `this` is the traveler dialog itself, which is why it is
        // passed as the dialog argument. The dialog starts with an empty selection, requires a
        // choice and shows the current occupants.
        val travelersDialog = TravelerListHsDialog(activity, true)
            .setSelectTravelerAndNumberListener { list, numberInfo ->
                onTravelersSelected(selectListener, this, list, numberInfo)
            }
            .setSelectedTravelers(ArrayList())
            .setTravelType(travelType)
            .setConfigureInfo(queryInitSetting?.configureInfo)
            .setNoticeInfo(queryInitSetting?.getNoticeInfo(overseas))
            .setMustChoose(true)
            .setRoomNumberInfo(roomNumberInfo)
        val limitEntity = TravelerLimitEntity()
        // Sets the credential limit to 0 for the international side and -1 for domestic.
        limitEntity.limitCredentialType = if (overseas) 0 else -1
        val limitedDialog = travelersDialog.setLimitCondition(limitEntity)
            .setRoomNumberListener { numberInfo ->
                showOccupantsDialog(activity, this@HotelQueryView, this, numberInfo)
            }
        // Stored so onActivityResult can reach the dialog.
        travelerDialog = limitedDialog
        travelerDialog?.showWithDefaults(businessType, true)
    }

    private fun showCityDialog() {
        // The first tap while the current side's list is null only requests a load: 2 for
        // international, 1 for domestic, with no callback. The picker opens later when
        // setDomesticCities or setIntlCities is called with isDisplay. Only null counts as missing
        // here, so an empty list still opens the picker.
        if (overseas && intlCities == null) {
            operation?.loadHotelCityList(2, true, null)
        } else if (!overseas && domesticCities == null) {
            operation?.loadHotelCityList(1, true, null)
        } else if (activity != null) {
            val builder = CityPickerBuilder.instance
                .setCities(overseas, domesticCities, intlCities)
                .setLayoutType(businessType)
                .setSelectListener { city -> onCityEntitySelected(city) }
                .setFilterListener { dialog, entity -> onSearchEntitySelected(dialog, entity) }
                .setCurrentCity(if (overseas) intlCity else domesticCity)
            // The else-if condition just above checked that activity is not null.
            builder.showPopup(activity!!, ResourceHelper.getString(CoreR.string.SelectCity))
        }
    }

    /**
     * Opens the keyword dialog only when the current side has a cached filter result for the
     * currently selected city. Otherwise, with reSearch and a city, it asks the operation to
     * reload filters for that city; without a city it shows a toast.
     */
    private fun showSearchKeyDialog(reSearch: Boolean) {
        val activity = activity ?: return

        val result: HotelFilterResult? = if (overseas) this.intlFilterResult else this.domesticFilterResult
        val query: CheckInCityBean? = if (overseas) this.intlCity else this.domesticCity
        // For example, a result cached for city id "A" while the current city is "B" skips the
        // dialog and falls through to a reload.
        if (result != null && result.getFilterList() != null && query != null && StringUtils.equalsNullSafe(query.getCityId(), result.getCityId())) {
            HotelFilterSearchDialog(activity, result.getFilterList()) { overseas1, entity1 ->
                onSearchFilterSelected(overseas1, entity1)
            }
                .setIntl(overseas)
                .setSearchKey(if (overseas) intlSearch else domesticSearch)
                .build(query)
            return
        }
        // onFilterResultLoaded calls this with reSearch false, so a result that still doesn't
        // match ends in a toast rather than another load.
        if (reSearch && query != null) {
            // A null city id is sent as an empty string.
            operation?.onCityChanged(overseas, query.getCityId() ?: "", true)
        } else {
            ToastUtils.showResource(CoreR.string.PleaseSelectADestination)
        }
    }

    private fun onCityEntitySelected(city: CityEntity) {
        // Counts as an explicit pick, so the cached filter result is dropped if the city id
        // changed.
        onCityChosen(
            true,
            CheckInCityBean(overseas, city)
        )
        // A newly picked city always clears the current side's keyword.
        setSearchEntity(overseas, null as HotelFilterSearchEntity?)
    }

    private fun onSearchFilterSelected(overseas: Boolean, entity: HotelFilterSearchEntity?) {
        setSearchEntity(overseas, entity)
    }

    private fun setSearchEntity(
        isIntl: Boolean,
        filterStr: HotelFilterSearchEntity?,
    ) {
        // A type 11 entry is not kept as a keyword and clears the stored one. Its city id can
        // still switch the city below.
        val searchStr: HotelFilterSearchEntity? = if (filterStr?.type == 11) {
            null
        } else {
            filterStr
        }
        if (isIntl) {
            this.intlSearch = searchStr
        } else {
            this.domesticSearch = searchStr
        }
        this.refreshSearchKey()
        // The city change is passed with isChooseCity false, so the cached filter result survives.
        // onCityChosen stores the city on the side given by the `overseas` field, not by isIntl.
        if (filterStr != null && StringUtils.isNotEmpty(filterStr.cityId)) {
            val query = CheckInCityBean(isIntl, filterStr)
            this.onCityChosen(false, query)
        }
        // A type 1 entry with a city id starts the search at once, using the same check-in gate
        // that search applies again.
        if (StringUtils.isNotEmpty(filterStr?.cityId) && filterStr?.type == 1) {
            if (!CheckInTimes.isCheckInValid(this.checkInDate, isIntl)) {
                this.search()
            }
        }
    }

    /**
     * Builds the query from the current side only. It needs a city with a non-empty id, then
     * either opens the traveler dialog or routes directly to the list.
     */
    private fun search() {
        val activity = activity ?: return
        // Continues only when CheckInTimes.isCheckInValid returns false; when it returns true, a
        // toast asks the user to pick the check-in date again.
        if (!CheckInTimes.isCheckInValid(checkInDate, overseas)) {
            val queryBean = HotelQueryBean(travelType, overseas, checkInDate, checkOutDate)
            val numberInfo = RoomNumberInfoEntity()
            // Copies the counts so the query doesn't share the view's mutable instance.
            numberInfo.setNumberData(roomNumberInfo)
            queryBean.setRoomNumberInfo(numberInfo)
            queryBean.setFilterPriceStar(priceStarFilter)
            if (overseas) {
                queryBean.setCheckInCity(intlCity)
                queryBean.setFilterKey(intlSearch)
            } else {
                queryBean.setCheckInCity(domesticCity)
                queryBean.setFilterKey(domesticSearch)
            }
            if (queryBean.getCheckInCity() == null || StringUtils.isEmpty(queryBean.getCheckInCity()?.cityId)) {
                ToastUtils.showResource(CoreR.string.PleaseSelectADestination)
                return
            }
            val isBeforeTraveler2 = isBeforeTraveler2(overseas)
            if (isBeforeTraveler2) {
                showTravelerDialog(activity) { beforeTravelers, roomNumberInfo ->
                    startHotelQuery(queryBean, activity, beforeTravelers, roomNumberInfo)
                }
            } else {
                BusinessRouter.openHotelQueryList(activity, queryBean)
            }
        } else {
            ToastUtils.showResource(CoreR.string.PleaseReselectYourCheckInDate)
        }
    }

    private fun onCityChosen(isChooseCity: Boolean, city: CheckInCityBean?) {
        // Clears the keyword-free path: a null city is ignored, and nothing is persisted or
        // redrawn.
        if (city == null) {
            return
        }
        occupantsTipVisible = true
        var isCityChanged = true
        // Persisted under the key of the current side before the change check runs.
        SettingsStore.put(if (overseas) "IntlCheckInCityNewKey1" else "HotelCheckInCityKey1", city)
        if (overseas) {
            // A change is assumed when no city was set before. Otherwise it follows
            // StringUtils.isNotEqualOrBothEmpty on the two ids.
            isCityChanged = intlCity == null || StringUtils.isNotEqualOrBothEmpty(intlCity?.cityId, city.cityId)
            intlCity = city
        } else {
            isCityChanged = domesticCity == null || StringUtils.isNotEqualOrBothEmpty(domesticCity?.cityId, city.cityId)
            domesticCity = city
        }
        // Only an explicit pick of a different city drops the cached filter result. Cities that
        // come from keyword entries keep it.
        if (isCityChanged && isChooseCity) {
            setFilterResult(overseas, null)
        }
        refreshCheckInCity(overseas)
    }

    private fun setFilterResult(
        isIntl: Boolean,
        filterResult: HotelFilterResult?,
    ) {
        if (isIntl) {
            this.intlFilterResult = filterResult
        } else {
            this.domesticFilterResult = filterResult
        }
    }

    private fun onSearchEntitySelected(
        dialog: BaseDialog?,
        entity: HotelFilterSearchEntity?,
    ) {
        dialog?.dismiss()
        setSearchEntity(overseas, entity)
    }

    private fun refreshCheckInCity(overseas: Boolean) {
        // International cities show the city name followed by the nation name. Domestic cities
        // show the display name only, with no suffix.
        val cityTitle = if (overseas) intlCity?.buildCityNameShow() else domesticCity?.disPlayNameShow()
        val country = if (overseas) intlCity?.buildNationNameShow() ?: "" else ""
        if (StringUtils.isNotEmpty(country)) {
            // Renders the country part in grey at 12dp after a space, so it reads as a subtitle of
            // the city.
            TextSpanFactory.newBuilder()
                .appendText(cityTitle ?: "")
                .appendText(" ")
                .appendText(country)
                .applyColorId(country, ColorTokens.getGreyMid4())
                .applyAbsoluteSize(country, DensityUtils.dpToPx(12f))
                .applyTo(tvCheckInCity)
        } else {
            tvCheckInCity.text = cityTitle ?: ""
        }
        tvCheckInCity.hint = ResourceHelper.getString(if (overseas) CoreR.string.IntlDestination else CoreR.string.China_1)
        // Shown right away for the international side or a domestic city whose isGat() is true.
        // HotelCityTools may then decide again for that city id, and whichever updateOccupantsTip
        // call runs last sets the visibility.
        val hasTip = overseas || domesticCity?.isGat() == true
        updateOccupantsTip(hasTip)
        HotelCityTools.handleCityIsShowTip(overseas, domesticCity?.cityId) { show ->
            applyOccupantsTip(this, show)
        }
    }

    private fun applyOccupantsTip(view: HotelQueryView, show: Boolean) {
        view.updateOccupantsTip(show)
    }

    /**
     * A located address always becomes the domestic city, whatever the tab; the location row is
     * hidden on the international side. A null address or a null city changes nothing.
     */
    private fun applyMapAddress(mapAddress: MapAddressInfo?) {
        val city = mapAddress?.checkInCity
        if (city != null) {
            occupantsTipVisible = true
            domesticCity = city
            refreshCheckInCity(overseas)
            // Drops the cached domestic filter result, since it belonged to the previous city. The
            // keyword is left as it is.
            setFilterResult(false, null)
            SettingsStore.put("HotelCheckInCityKey1", domesticCity!!)
        }
    }

    private fun applyStarPrice(overseas: Boolean, priceStarFilter: HotelFilterPriceStarEntity?) {
        setPriceStar(overseas, priceStarFilter)
    }

    /**
     * A null filter resets the side to the getter's default. The label and the clear button then
     * follow the effective filter, and the button shows only when the label is not empty.
     */
    private fun setPriceStar(
        overseas: Boolean,
        filterPriceStar: HotelFilterPriceStarEntity?,
    ) {
        if (overseas) {
            this.intlPriceStar = filterPriceStar
        } else {
            this.domesticPriceStar = filterPriceStar
        }
        val show: String? = this.priceStarFilter.filterValueShow
        tvStarPrice.text = show
        llStarPriceClear.visibility = if (StringUtils.isNotEmpty(show)) View.VISIBLE else View.GONE
    }

    /**
     * Opens the calendar with check-in as the base time and check-out as the selection. Single-day
     * mode is used on the international side. The picked range is handled by onDateSelected.
     */
    private fun showDatePicker() {
        val activity = activity ?: return
        CalendarController.getInstance().reset()
            .setStartTime(-1L)
            .setBaseTime(checkInDate)
            .setSelectedTime(checkOutDate)
            .setHint(ResourceHelper.getString(CoreR.string.SelectDate))
            .setRangeSelect(false)
            .setSingleDay(overseas)
            .setHandler { startDate, endDate ->
                onDateSelected(startDate, endDate)
            }
            .show(activity, 2)
    }

    private fun onDateSelected(startDate: CalendarEntity, endDate: CalendarEntity) {
        checkInDate = startDate.getTimeInMillis()
        checkOutDate = endDate.getTimeInMillis()
        // Persisting is required because applyOverseas calls restoreDates on every refresh.
        // Without these writes, a tab switch would reset the dates.
        SettingsStore.put("CheckInDate", checkInDate)
        SettingsStore.put("CheckOutDate", checkOutDate)
        showDates(checkInDate, checkOutDate)
    }

    private fun showDates(checkInDate: Long, checkOutDate: Long) {
        // The early-hours warning depends only on the current time and the side, not on the chosen
        // dates.
        llWarnIsMorning.visibility = if (CheckInTimes.isBeforeStartHour(overseas)) View.VISIBLE else View.GONE
        CheckInTimes.saveCheckInState(checkInDate)
        tvCheckInDate.text = CheckInTimes.formatChineseDate(checkInDate, overseas)
        // A date of 0 or less shows the hint text in place of the date.
        tvCheckInDate.hint = if (checkInDate <= 0) ResourceHelper.getString(CoreR.string.CheckInDate) else ""
        val checkInWeekText = CheckInTimes.getGreeting(true, checkInDate, overseas)
        tvCheckInWeek.text = checkInWeekText
        tvCheckOutDate.text = DateHelper.formatLocalized(checkOutDate, "MM月dd日")
        tvCheckOutDate.hint = if (checkOutDate <= 0) ResourceHelper.getString(CoreR.string.CheckOutDate) else ""
        val checkOutWeekText = CheckInTimes.getGreeting(false, checkOutDate, overseas)
        tvCheckOutWeek.text = checkOutWeekText
        // Uses the absolute day difference, so the order doesn't matter. For example, check-in on
        // the 10th and check-out on the 12th give 2 nights.
        tvNights.text =
            ResourceHelper.formatResWithNumber(CoreR.string.TotalNights, DateUtils.absDaysBetween(checkInDate, checkOutDate))
    }

    /**
     * Defaults to the current side. bookType 1 forces domestic and 2 forces international. For
     * example, tapping tab 1 with bookType 1 stores false and selects tab 0 again. The tab row is
     * shown only when bookType is 0.
     */
    private fun applyOverseas(isOverseas: Boolean = this.overseas) {
        var overseas = isOverseas
        when (this.bookType) {
            1 -> overseas = false
            2 -> overseas = true
        }
        this@HotelQueryView.overseas = overseas
        val tab = tlHotelTabs.getTabAt(if (overseas) 1 else 0)
        tab?.select()
        flTabContainer.visibility = if (bookType == 0) View.VISIBLE else View.GONE
        if (this@HotelQueryView.overseas) {
            // Restores a saved city only when the side has none in memory, so an in-session choice
            // takes priority over the stored one.
            if (intlCity == null) intlCity = SettingsStore.get("IntlCheckInCityNewKey1", null) as CheckInCityBean?
        } else {
            if (domesticCity == null) domesticCity = SettingsStore.get("HotelCheckInCityKey1", null) as CheckInCityBean?
        }
        llLocation.visibility = if (this@HotelQueryView.overseas) View.GONE else View.VISIBLE
        tvStarPrice.hint = ResourceHelper.getString(if (this@HotelQueryView.overseas) CoreR.string.PriceRating_1 else CoreR.string.PriceRating)
        refreshCheckInCity(this@HotelQueryView.overseas)
        restoreDates()
        refreshSearchKey()
        // Stores the getter's effective value, so after any refresh the current side's price/star
        // field is no longer null.
        setPriceStar(this@HotelQueryView.overseas, priceStarFilter)
    }

    private fun restoreDates() {
        // Both stored values default to 0 and are read as Number, so Int and Long entries both
        // work. The check-in time is adjusted per side by getCheckInTime, and check-out is derived
        // from it through nextDay.
        checkInDate = CheckInTimes.getCheckInTime((SettingsStore.get("CheckInDate", 0L) as Number).toLong(), this@HotelQueryView.overseas)
        checkOutDate = CheckInTimes.nextDay(checkInDate, (SettingsStore.get("CheckOutDate", 0L) as Number).toLong())
        showDates(checkInDate, checkOutDate)
    }

    private fun refreshSearchKey() {
        // An absent entity or name shows an empty label, and the clear button is hidden.
        val key = (if (overseas) intlSearch else domesticSearch)?.name ?: ""
        tvSearchKey.text = key
        llSearchKeyClear.visibility = if (StringUtils.isNotEmpty((if (overseas) intlSearch else domesticSearch)?.name)) View.VISIBLE else View.GONE
    }

    private fun updateOccupantsText() {
        // Children are shown only when there is at least one. For example, 1 room, 2 adults and 0
        // children use the two-value string.
        if (roomNumberInfo.getChildNumber() > 0) {
            tvOccupants.text = ResourceHelper.formatResWithThreeStrings(CoreR.string.RoomAdult_x_x_x, roomNumberInfo.getRoomNumber().toString(), roomNumberInfo.getAdultNumber().toString(), roomNumberInfo.getChildNumber().toString())
        } else {
            tvOccupants.text = ResourceHelper.formatResWithTwoStrings(CoreR.string.RoomAdult_x_x, roomNumberInfo.getRoomNumber().toString(), roomNumberInfo.getAdultNumber().toString())
        }
    }

    private fun clearStarPrice() {
        // Stores a fresh default entity for the side instead of null; setPriceStar treats both the
        // same way.
        setPriceStar(overseas, HotelFilterPriceStarEntity(overseas))
    }

    /**
     * 更新按人数计费提示展示与城市文案
     */
    private fun updateOccupantsTip(isVisible_: Boolean) {
        // The tip is shown only when the caller's condition and the close flag are both true.
        var isVisible = isVisible_
        isVisible = this.occupantsTipVisible && isVisible
        llOccupantsTip.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The tint, the text and both listeners are set again on every call, even when the tip
        // stays hidden.
        ContextCompat.getColor(context, WidgetR.color.color_yellow_50).let(
            ColorStateList::valueOf
        )
            .let { ivOccupantsTipArrowUp.imageTintList = it }
        // The international side names the region generically, while domestic names the selected
        // city or nothing.
        val cityName = if (overseas) ResourceHelper.getString(CoreR.string.International) else domesticCity?.buildCityNameShow() ?: ""
        tvOccupantsTip.text = ResourceHelper.formatResWithString(CoreR.string.HotelChargeByPersonCountTip_x, cityName)
        // The empty handler still consumes taps on the tip, so they don't reach the views
        // underneath.
        llOccupantsTip.setOnClickListener { onOccupantsTipClick() }
        ivOccupantsTipClose.setOnClickListener { onOccupantsTipCloseClick() }
    }

    private fun showOccupantsDialog(
        activity: FragmentActivity,
        view: HotelQueryView,
        travelersDialog: TravelerListHsDialog,
        numberInfo: RoomNumberInfoEntity,
    ) {
        // `view` is always this instance. Its side and domestic city give the occupants dialog its
        // context.
        HotelOccupantsDialog(activity) { info ->
            applyRoomNumberDialog(travelersDialog, info)
        }
            .withCheckInCity(view.overseas, view.domesticCity)
            .display(numberInfo)
    }

    /**
     * The explanation dialog is built only when no refusal has been recorded and fine location is
     * still missing. The system request is made either way, and its result dismisses the dialog.
     */
    private fun requestLocationPermission(activity: FragmentActivity) {
        // 权限申请对话框
        val dialog: TopTitleDialog =
            TopTitleDialog(activity, CoreR.string.LocationContent).setTitleRes(CoreR.string.LocationTitle)
        if ((SettingsStore.get("LOCATION_PERMISSION", true) as Boolean) && AndroidUtils.lacksPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            dialog.build()
        }
        // The explain-reason callback records a refusal, so the next request skips the explanation
        // dialog.
        PermissionUtils.forActivity(activity)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .onExplainRequestReason { _, _ -> onLocationPermissionDenied() }
            .request { allGranted, _, _ ->
                onLocationPermissionResult(dialog, allGranted)
            }
    }

    /**
     * The two call paths differ. showCityDialog loads with no listener and relies on isDisplay to
     * open the picker. onLocationClick loads with a listener, which then runs instead of the
     * picker.
     */
    fun setDomesticCities(domesticCitys: List<CityEntity>?, isDisplay: Boolean, listener: VoidAction?) {
        domesticCities = CityDataParser.buildCityList(domesticCitys)
        if (isDisplay && listener == null) {
            showCityDialog()
        }
        listener?.invoke()
    }

    /**
     * The result is cached even when it is null or for another city. showSearchKeyDialog checks
     * the city id before using it.
     */
    fun onFilterResultLoaded(filterResult: HotelFilterResult?, isIntl: Boolean, isDisplay: Boolean) {
        setFilterResult(isIntl, filterResult)
        if (isDisplay) {
            showSearchKeyDialog(false)
        }
    }

    /**
     * Unlike the domestic setter, there is no listener; isDisplay alone opens the picker.
     */
    fun setIntlCities(intlCitys: List<CityEntity>?, isDisplay: Boolean) {
        intlCities = CityDataParser.buildIntlCityMulti(intlCitys)
        if (isDisplay) {
            showCityDialog()
        }
    }

    /**
     * Must be called before any interaction works. bookType goes back to 0, allowing both sides,
     * until setSetting or setTravelType narrows it.
     */
    fun initOperation(activity: FragmentActivity?, iHotelQueryOperation: CityListView) {
        this.activity = activity
        travelType = SettingsStore.getTravelType()
        bookType = 0
        operation = iHotelQueryOperation
        applyOverseas()
    }

    fun setSetting(setting: PermissionsEntity?) {
        travelType = SettingsStore.getTravelType()
        // Takes bookType from the given permissions for the current travel type with 2 as the
        // second argument, or 0 when no permissions are given.
        bookType = setting?.getBookType(travelType, 2) ?: 0
        queryInitSetting =
            SettingManage.instance.getQueryInitSetting(travelType, 2)
        // Both cached filter results are dropped, so the next keyword tap reloads them under the
        // new settings.
        this.domesticFilterResult = null
        this.intlFilterResult = null
        applyOverseas()
    }

    /**
     * 设置差旅类型
     */
    fun setTravelType(travelType: Int) {
        // Unlike setSetting, this reads permissions from PermissionsManage and keeps the cached
        // filter results.
        this.travelType = travelType
        bookType = PermissionsManage.instance.getPermissionsInfo()?.getBookType(travelType, 2) ?: 0
        queryInitSetting = SettingManage.instance.getQueryInitSetting(travelType, 2)
        applyOverseas()
    }

    /**
     * 主题色
     */
    fun applyTheme(theme: ThemeEntity?) {
        // A non-empty selectedColor gives a rounded background in that colour, falling back to
        // color_theme_300 when parsing fails. Otherwise the stock red button drawable is used.
        if (StringUtils.isNotEmpty(theme?.selectedColor)) {
            val themeColor = ResourceHelper.parseColorOrResource(theme?.selectedColor, context, WidgetR.color.color_theme_300)
            tvSearch.background = ResourceHelper.createRoundedDrawable(8, themeColor)
        } else {
            tvSearch.background = ResourceHelper.getDrawableRes(CoreR.drawable.bg_btn_red)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the traveler-detail request code is forwarded, and only after a traveler dialog has
        // been shown; other results are ignored.
        if (travelerDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            travelerDialog?.handleActivityResult(requestCode, resultCode, data)
        }
    }
}
