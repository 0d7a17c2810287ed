/*
 * Lets the user edit a hotel search (check-in city, stay dates, rooms and occupants) in a
 * bottom-anchored popup and returns the result through onResult on confirm. showQuery builds a new
 * HotelQueryBean from the caller's bean, sets the intl mode and shows the layout. The view and
 * event hooks then bind rows to the pickers, and each picker writes into queryBean and refreshes
 * its own row. City lists load lazily, from the local city table first and then from the network,
 * and are kept in domesticCities or intlCities. Each load carries a showType so the selector or
 * location request that needed the data runs once it arrives.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.Manifest
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import calendar.CalendarController
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.R as CoreR
import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.CityDataParser
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.city.view.CityChooseNewDialog
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HSThrowable
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.base.widget.BasePopupWindow
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.permission.PermissionUtils
import app.dialog.TopTitleDialog
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * onResult gets the edited query and whether the last city change came from device location; when
 * it is null, confirming only dismisses the popup.
 */
class HotelQueryDialog(context: FragmentActivity, private val onResult: ((HotelQueryBean?, Boolean) -> Unit)?) : BasePopupWindow(context) {
    /**
     * Set only in showQuery. It picks the city table type, picker type, calendar single-day mode,
     * location row visibility and the city label format.
     */
    private var intl = false

    private val tvTitle: XmlTitleBar by bindPopupView(R.id.top_bar_view)
    private val tvCheckInCity: MyTextView by bindPopupView(R.id.tv_check_in_city)
    private val llLocation: LinearLayout by bindPopupView(R.id.ll_location)
    private val llHotelDate: LinearLayout by bindPopupView(R.id.ll_hotel_date)

    //入住时间
    private val tvCheckInDate: MyTextView by bindPopupView(R.id.tv_check_in_date)

    //周几入住
    private val tvCheckInWeek: TextView by bindPopupView(R.id.tv_check_in_week)

    //共几晚
    private val tvNights: TextView by bindPopupView(R.id.tv_nights)

    //离店时间
    private val tvCheckOutDate: MyTextView by bindPopupView(R.id.tv_check_out_date)

    //周几离店
    private val tvCheckOutWeek: TextView by bindPopupView(R.id.tv_check_out_week)

    //最晚凌晨入住提示
    private val llWarnIsMorning: LinearLayout by bindPopupView(R.id.ll_warn_is_morning)

    //房间人数
    private val tvOccupants: TextView by bindPopupView(R.id.tv_occupants)
    private val tvConfirm: TextView by bindPopupView(R.id.tv_confirm)

    //分别代表国内，国际
    private var domesticCities: List<CityMultiEntity>? = null
    /**
     * A null list means not loaded yet; showCitySelector and requestLocationPermission check for
     * null and start a load instead of continuing.
     */
    private var intlCities: List<IntlCityMultiEntity>? = null

    /**
     * Each call to updateCheckInCity overwrites this, so it reflects only the most recent city
     * change; any picker selection resets it to false.
     */
    private var cityChanged = false //是否通过定位选择了城市

    /**
     * A new bean filled from the caller's bean in showQuery; all edits in this popup are made on
     * it and it is what confirmSelection hands back.
     */
    private var queryBean: HotelQueryBean? = null

    /**
     * intl and isIntl are set before refreshData and setContentLayout, so the copy and the hooks
     * that run after inflation already see the right mode; a null bean gives domestic mode.
     */
    fun showQuery(view: View?, bean: HotelQueryBean?) {
        intl = bean != null && bean.isIntl
        val tmpBean = HotelQueryBean()//临时对象
        tmpBean.isIntl = bean != null && bean.isIntl
        tmpBean.refreshData(bean)
        queryBean = tmpBean

        setContentLayout(R.layout.u_dialog_hotel_query)
        showAsDropDownOn(view)
    }

    override fun initData() {
        // The location row is hidden in intl mode and when the OA query's cityCtrlLevel is 1; with
        // no OA query it stays visible.
        llLocation.setVisibility(
            if (intl) View.GONE //国际取消定位能力
            else queryBean?.oaHotelQuery?.let { oa -> if (oa.cityCtrlLevel == 1) View.GONE else View.VISIBLE } ?: View.VISIBLE
        )
        // Passing false marks the starting city as not chosen by location and keeps filterKey as
        // it was.
        updateCheckInCity(queryBean?.checkInCity, false) //刷新城市选择
        refreshDateViews()
        updateOccupantsText()
    }

    override fun initEvent() {
        tvCheckInCity.setOnClickListener(View.OnClickListener { v: View ->
            ClickDebouncer.checkRapidClick { showCityPickerOrSelector() }
        })
        llLocation.setOnClickListener(View.OnClickListener { v: View ->
            ClickDebouncer.checkRapidClick { requestLocationPermission() }
        }) //选择当地位置
        // refreshDateViews sets this row's visibility again each time it runs, based on
        // CheckInTimes.isBeforeStartHour.
        llWarnIsMorning.setVisibility(View.GONE) //取消这个提示
        llHotelDate.setOnClickListener(View.OnClickListener { v: View ->
            ClickDebouncer.checkRapidClick { showDatePicker() }
        })
        tvOccupants.setOnClickListener(View.OnClickListener { v: View ->
            ClickDebouncer.checkRapidClick { showOccupantsDialog() }
        })
        tvConfirm.setOnClickListener(View.OnClickListener { v: View ->
            ClickDebouncer.checkRapidClick { confirmSelection() }
        })
    }

    override fun initView(view: View) {
        // The title bar and the background both close the popup without calling onResult, so edits
        // are dropped unless confirmed.
        tvTitle.setOnClickListener(View.OnClickListener { v: View? -> this.dismiss() })
        view.findViewById<View?>(R.id.v_bg).setOnClickListener(View.OnClickListener { v: View? -> this.dismiss() })
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun isDimmed(): Boolean = false

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onClick(v: View) {
    }

    /**
     * type 2 loads the international list (table type 4), anything else the domestic list (table
     * type 2). showType is passed through: 1 reopens the city selector, 2 resumes the location
     * request, and other values only load.
     */
    private fun loadCityList(type: Int, showType: Int) {
        setLoadingVisible(true) //如果未获取到城市数据时，显示loading
        if (type == 2) {
            fetchIntlCityList(showType)
        } else {
            fetchDomesticCityList(showType)
        }
    }

    private fun fetchDomesticCityList(showType: Int) {
        // The table query runs on Dispatchers.IO. An empty result falls back to the network, which
        // keeps the loading state on until its callback hides it.
        launch {
            val cities = withContext(Dispatchers.IO) {
                CityTableUtils.query(2)
            }
            if (cities.size > 0) {
                hideLoading()
                handleDomesticCities(cities, showType)
            } else {
                loadDomesticCitiesFromNet(showType)
            }
        }
    }

    private fun fetchIntlCityList(showType: Int) {
        launch {
            val cities = withContext(Dispatchers.IO) {
                CityTableUtils.query(4)
            }
            if (cities.size > 0) {
                hideLoading()
                handleIntlCities(cities, showType)
            } else {
                loadIntlCitiesFromNet(showType)
            }
        }
    }

    private fun handleDomesticCities(cities: List<CityEntity>, showType: Int) {
        // Once this list is assigned, the null check in showCitySelector or
        // requestLocationPermission passes, so calling them again here does not start another
        // load.
        domesticCities = CityDataParser.buildCityList(cities)
        when (showType) {
            1 -> showCitySelector()
            2 -> requestLocationPermission()
            else -> {}
        }
    }

    private fun handleIntlCities(cities: List<CityEntity>, showType: Int) {
        intlCities = CityDataParser.buildIntlCityMulti(cities)
        when (showType) {
            1 -> showCitySelector()
            2 -> requestLocationPermission()
            else -> {}
        }
    }

    /**
     * On failure the loading state is hidden and the error is shown; domesticCities stays null, so
     * the next tap on the city row or location row tries again.
     */
    private fun loadDomesticCitiesFromNet(showType: Int) {
        showDefaultLoading()
        retrofit {
            api { NetHelper.instance.apiHotel().getHotleCityList() }
            onSuccess { resp: BaseResp<List<CityHotelResult>> ->
                handleCityList(false, resp.resultData, showType)
            }
            onFailed { e: HSThrowable, _: Boolean ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Same flow as the domestic network load, with the international endpoint; handleCityList
     * receives isIntl = true.
     */
    private fun loadIntlCitiesFromNet(showType: Int) {
        showDefaultLoading()
        retrofit {
            api { NetHelper.instance.apiHotel().getIntlHotleCityList() }
            onSuccess { resp: BaseResp<List<CityHotelResult>> ->
                handleCityList(true, resp.resultData, showType)
            }
            onFailed { e: HSThrowable, _: Boolean ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Converts the server list on Dispatchers.IO, then saves it under the same table type that the
     * fetch methods read (4 intl, 2 domestic). The list is used at once without waiting for the
     * save, so the next open can read it locally.
     */
    private fun handleCityList(isIntl: Boolean, cityList: List<CityHotelResult>?, showType: Int) {
        launch {
            val data = withContext(Dispatchers.IO) {
                CityDataParser.hotelCityEntities(isIntl, cityList)
            }
            hideLoading()
            ThreadUtil.execute(Runnable { CityTableUtils.saveCitys(data, if (isIntl) 4 else 2) })
            if (isIntl) {
                handleIntlCities(data, showType)
            } else {
                handleDomesticCities(data, showType)
            }
        }
    }

    /**
     * 跳到入住日期选择器
     */
    private fun showDatePicker() {
        // The OA control dates limit the selectable range, and -1 is passed when there is no OA
        // query. The current check-in and check-out dates preselect the range.
        CalendarController.getInstance()
            .reset()
            .setStartTime(queryBean?.oaHotelQuery?.ctrlDateCheckIn ?: -1L)
            .setEndTime(queryBean?.oaHotelQuery?.ctrlDateCheckOut ?: -1L)
            .setBaseTime(queryBean?.checkInDate ?: -1L)
            .setSelectedTime(queryBean?.checkOutDate ?: -1L)
            .setHint(ResourceHelper.getAppString(CoreR.string.SelectDate))
            .setRangeSelect(false)
            .setSingleDay(intl)
            .setHandler { start: CalendarEntity, end: CalendarEntity ->
                val beginTime = start.timeInMillis
                val endTime = end.timeInMillis
                // The chosen check-in time is saved to CheckInTimes before the bean is updated;
                // the labels are then rebuilt from the bean.
                CheckInTimes.saveCheckInState(beginTime)
                queryBean?.setHotelCheckInDate(beginTime, endTime)
                refreshDateViews()
            }
            .show(fragmentActivity, 2)
    }

    //刷新入住日期
    private fun refreshDateViews() {
        // Runs on first display and after each calendar pick, so the early-morning warning follows
        // the current time rule rather than the initial hide in initEvent.
        llWarnIsMorning.setVisibility(if (CheckInTimes.isBeforeStartHour(intl)) View.VISIBLE else View.GONE) //是否显示凌晨时提示
        // Missing dates fall back to 0, so a bean without dates still formats without a null
        // check.
        val inDate = queryBean?.checkInDate ?: 0L
        val outDate = queryBean?.checkOutDate ?: 0L
        tvCheckInDate.setHint("")
        tvCheckInDate.setText(CheckInTimes.formatChineseDate(inDate, intl)) //刷新入住时间
        val inWeek = CheckInTimes.getGreeting(true, inDate, intl)
        tvCheckInWeek.text = inWeek
        tvCheckOutDate.setHint("")
        // Check-out uses a month/day pattern only, unlike check-in, which goes through
        // CheckInTimes.formatChineseDate.
        tvCheckOutDate.setText(DateHelper.formatLocalized(outDate, "MM月dd日")) //离店不显示时分
        val outWeek = CheckInTimes.getGreeting(false, outDate, intl)
        tvCheckOutWeek.text = outWeek
        // The night count is the absolute day difference, e.g. check-in on the 10th and check-out
        // on the 12th gives 2, and swapped dates give the same 2.
        tvNights.text = ResourceHelper.formatResWithNumber(CoreR.string.TotalNights, DateUtils.absDaysBetween(inDate, outDate))
    }

    /**
     * 显示城市选择器
     */
    private fun showCitySelector() {
        // Missing data starts a load with showType 1 and returns; handleDomesticCities or
        // handleIntlCities calls this method again after the list is set.
        if (intl && intlCities == null) {
            loadCityList(2, 1)
            return
        } else if (!intl && domesticCities == null) {
            loadCityList(1, 1)
            return
        }
        // Cities allowed by the OA query, or an empty list when there is none; only their cityInfo
        // values reach the picker.
        val limitCities: MutableList<CitySearchEntity> = queryBean?.oaHotelQuery?.buildLimitCityList(intl) ?: ArrayList()

        // 根据国内外类型确定筛选器类型
        val pickerType = if (intl) 11 else 2

        // Picking a plain city only updates the city and leaves filterKey unchanged. Picking a
        // hotel search result stores it as filterKey first and then sets the city from it.
        PickerCity.instance
            .setCityList(intl, domesticCities, intlCities)
            .setApplyCityList(limitCities.mapNotNull { it.cityInfo })
            .setBusinessType(pickerType)
            .setCityPopListener { entity: CityEntity -> updateCheckInCity(CheckInCityBean(intl, entity), false) }
            .setHotelSearchListener { dialog: BaseDialog?, entity: HotelFilterSearchEntity? ->
                dialog?.dismiss()
                queryBean?.filterKey = entity
                updateCheckInCity(CheckInCityBean(intl, entity), false) //刷新城市
            }
            .setSelectCity(queryBean?.checkInCity)
            .show(fragmentActivity, ResourceHelper.getAppString(CoreR.string.SelectCity))
    }

    /**
     * 显示城市选择器查询
     */
    private fun showCityPickerOrSelector() {
        // The short dialog limited to allowed cities is used only when that list is non-empty and
        // cityCtrlLevel is 1; every other case opens the full selector.
        val limitCities = queryBean?.oaHotelQuery?.buildLimitCityList(intl) ?: ArrayList()
        if (limitCities.size > 0 && queryBean?.oaHotelQuery != null && queryBean?.oaHotelQuery?.cityCtrlLevel == 1) {
            CityChooseNewDialog(fragmentActivity, intl) { cityEntity: CityEntity -> updateCheckInCity(CheckInCityBean(intl, cityEntity), false) }
                .withTitle(UiUtils.getString(CoreR.string.SelectCity))
                .withCityList(limitCities)
                .applyGravity(BusinessOptions.Hotel)
        } else {
            showCitySelector() //否则全部展示
        }
    }

    /**
     * 请求定位权限
     */
    private fun requestLocationPermission() {
        // Location needs the city list loaded first; showType 2 brings control back here after the
        // load.
        if (intl && intlCities == null) {
            loadCityList(2, 2) //先加载城市数据，再定位
            return
        } else if (!intl && domesticCities == null) {
            loadCityList(1, 2) //先加载城市数据，再定位
            return
        }

        //申请定位权限
        val topDialog = TopTitleDialog(fragmentActivity, CoreR.string.LocationContent).setTitleRes(CoreR.string.LocationTitle)
        // The explanatory dialog is built only while the LOCATION_PERMISSION flag is still true
        // and the permission is missing. The onExplainRequestReason callback sets the flag to false, so after that it
        // is never shown again. The request callback dismisses it whether or not it was built.
        if (SettingsStore.get("LOCATION_PERMISSION", true) && AndroidUtils.lacksPermissions(fragmentActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            topDialog.build() //需要的时候再展示
        }

        // The result callback closes the explanation dialog. On success it starts location, and
        // only a result with a non-null checkInCity updates the city. That update passes true,
        // which sets cityChanged and clears filterKey.
        PermissionUtils.forActivity(fragmentActivity)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .onExplainRequestReason { scope, deniedList -> SettingsStore.put("LOCATION_PERMISSION", false) }
            .request { allGranted, grantedList, deniedList ->
                topDialog.dismiss()
                if (allGranted) {
                    MapLocatorFactory.createLocator(fragmentActivity).startLocation(2) { addressInfo: MapAddressInfo ->
                        if (null != addressInfo.checkInCity) {
                            updateCheckInCity(addressInfo.checkInCity, true)
                        }
                    }
                } else {
                    // A denied permission leaves the city unchanged and only shows a message.
                    ToastUtils.showResource(CoreR.string.SystemPermissionLocation)
                }
            }
    }

    /**
     * 刷新城市显示
     */
    private fun updateCheckInCity(cityInfo: CheckInCityBean?, isMap: Boolean) {
        // isMap true means the city came from location. That is the only case that clears
        // filterKey, because the earlier search filter no longer matches the place.
        cityChanged = isMap
        queryBean?.checkInCity = cityInfo
        if (isMap) queryBean?.filterKey = null //位置改变，筛选数据也要清空
        // Intl mode shows the city name plus a nation label. Domestic mode uses the display name
        // and an empty nation, which skips the styled branch.
        val name = if (intl) queryBean?.checkInCity?.buildCityNameShow() else queryBean?.checkInCity?.disPlayNameShow()
        val nation = if (intl) queryBean?.checkInCity?.buildNationNameShow() else ""
        if (StringUtils.isNotEmpty(nation)) {
            // The nation text is drawn grey at 12sp after the city name, e.g. city name, a space,
            // then the smaller nation.
            TextSpanFactory.newBuilder()
                .appendText(name ?: "")
                .appendText(" ")
                .appendText(nation)
                .applyColorId(nation, ColorTokens.getGreyMid4())
                .applyAbsoluteSize(nation, DensityUtils.spToPx(12f))
                .applyTo(tvCheckInCity)
            // Returning here keeps the plain setText below from overwriting the styled text.
            return
        }
        tvCheckInCity.setText(name ?: "")
    }

    /**
     * 显示人数弹窗
     */
    private fun showOccupantsDialog() {
        // With no earlier travelers the list is empty, so both count arguments are 0.
        val traveller: MutableList<TravelerEntity> = queryBean?.beforeTravelers ?: ArrayList()
        HotelOccupantsDialog(fragmentActivity) { numData: RoomNumberInfoEntity ->
            queryBean?.getRoomNumberInfo()?.setNumberData(numData)
            updateOccupantsText() //更新修改
        }
            .withCheckInCity(queryBean?.isIntl, queryBean?.checkInCity)
            .display(queryBean?.roomNumberInfo, traveller.size, traveller.size)
    }

    //房/成/儿
    private fun updateOccupantsText() {
        // A missing entity falls back to a default one. With children, e.g. 1 room, 2 adults, 1
        // child, the three-value string is used; with 0 children the two-value string shows only
        // rooms and adults.
        val numberInfo = queryBean?.getRoomNumberInfo() ?: RoomNumberInfoEntity()
        if (numberInfo.childNumber > 0) {
            tvOccupants.setText(
                ResourceHelper.formatResWithThreeStrings(
                    CoreR.string.RoomAdult_x_x_x,
                    numberInfo.roomNumber.toString(),
                    numberInfo.adultNumber.toString(),
                    numberInfo.childNumber.toString()
                )
            )
        } else {
            tvOccupants.setText(
                ResourceHelper.formatResWithTwoStrings(
                    CoreR.string.RoomAdult_x_x,
                    numberInfo.roomNumber.toString(),
                    numberInfo.adultNumber.toString()
                )
            )
        }
    }

    private fun confirmSelection() {
        // Hands back the same working bean edited above together with the location flag, then
        // closes the popup.
        onResult?.invoke(queryBean, cityChanged)
        dismiss()
    }
}
