/*
 * A bottom-anchored popup for editing a hotel search: check-in city, stay dates, and rooms and
 * occupants. It edits a copy of the caller's query. On confirm it returns that copy, plus a flag
 * saying whether the city came from device location, through the listener. build copies the query,
 * inflates the layout and shows the window. The init overrides wire the click handlers and render
 * the current city, dates and occupants. City picking and location both need the city list for the
 * current side. While that list is null, getCityList loads it from the local table, or from the
 * network when the table is empty. The success handlers then store it and re-enter the picker or
 * the location flow according to showType.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.Manifest
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.third.map.LocationHelper
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.calendar.util.HotelDateUtils
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BasePopupWindow
import com.lib.app.core.entity.MapAddressInfo
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertTopDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.widget.city.PickerPCity
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 功能：酒店搜索
 */
class HotelQueryDialog(context: FragmentActivity, private val listener: ((HotelQueryBean?, Boolean) -> Unit)?) : BasePopupWindow(context) {

    private val tvCheckInCity: MyTextView by bindView(R.id.tv_check_in_city)
    private val llLocation: LinearLayout by bindView(R.id.ll_location)
    private val llHotelDate: LinearLayout by bindView(R.id.ll_hotel_date)
    private val tvCheckInDate: MyTextView by bindView(R.id.tv_check_in_date)
    private val tvCheckInWeek: TextView by bindView(R.id.tv_check_in_week)
    private val tvNights: TextView by bindView(R.id.tv_nights)
    private val tvCheckOutDate: MyTextView by bindView(R.id.tv_check_out_date)
    private val tvCheckOutWeek: TextView by bindView(R.id.tv_check_out_week)
    private val llWarnIsMorning: LinearLayout by bindView(R.id.ll_warn_is_morning)
    private val tvOccupants: TextView by bindView(R.id.tv_occupants)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    /**
     * The working copy created in build. Every picker writes here, and confirm hands it out. It is
     * null until build runs, hence the safe calls throughout.
     */
    private var queryHotel: HotelQueryBean? = null
    /**
     * Set once per build from the passed query. It picks the international or domestic city list,
     * the city text format, the calendar mode and the date-warning rule.
     */
    private var isIntl: Boolean = false;
    /**
     * Cached converted lists. Null means not loaded yet, which makes selectCity or locationCity
     * fetch first and then re-enter.
     */
    private var domesticCityList: List<CityMultiEntity>? = null
    private var intlCityList: List<CityMultiEntity>? = null

    /**
     * A null query yields a default copy with isIntl false. isIntl is set on the copy before
     * refreshData, and the caller's bean is never modified.
     */
    fun build(parent: View, queryHotel: HotelQueryBean?) {
        isIntl = queryHotel?.isIntl ?: false

        // 重新保存一份，不动原列表
        val queryHotelNew = HotelQueryBean()
        queryHotelNew.isIntl = queryHotel?.isIntl ?: false
        queryHotelNew.refreshData(queryHotel)

        this.queryHotel = queryHotelNew
        setContentView(R.layout.p_dialog_hotel_query)
        show(parent)
    }

    override fun initView(view: View) {
        // Dismissing through the background skips the listener, so any edits on the copy are
        // dropped.
        view.findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initEvent() {

        tvCheckInCity.setOnClickListener { ClickDelayUtils.isFastDoubleClick { selectCity() } }
        llLocation.setOnClickListener { ClickDelayUtils.isFastDoubleClick { locationCity() } }
        // Hidden up front; refreshDateInfo decides the real visibility from HotelDateUtils.
        llWarnIsMorning.visibility = View.GONE

        llHotelDate.setOnClickListener { ClickDelayUtils.isFastDoubleClick { chooseHotelDate() } }
        tvOccupants.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick({
                // The traveler count (zero when the list is missing) is passed as both count
                // arguments.
                val travelers = queryHotel?.beforeTravelers ?: ArrayList()
                HotelOccupantsDialog(mContext as Activity) { numberInfo: RoomNumberInfoEntity ->
                    queryHotel?.run {
                        // The picked numbers are copied into the existing roomNumberInfo. If that
                        // is null, nothing is stored, and the refresh falls back to a default
                        // entity.
                        roomNumberInfo?.setNumberData(numberInfo)
                    }
                    refreshRoomNubmer()
                }.build(queryHotel?.roomNumberInfo, travelers.size, travelers.size)
            })
        }
        // The isLocation flag passed out reflects only the most recent city change.
        tvConfirm.setOnClickListener { ClickDelayUtils.isFastDoubleClick({listener?.invoke(queryHotel,isLocation) ;dismiss()}) }
    }

    /************** 定位 **************/
    private var isLocation = false
    override fun initData() {
        // Location is hidden for international searches and when cityCtrlLevel is 1, where the
        // city must come from the controlled list.
        llLocation.visibility = if (isIntl || queryHotel?.oaHotelQuery?.cityCtrlLevel == 1) View.GONE else View.VISIBLE
        refreshHotelCity(queryHotel?.checkInCity)
        refreshDateInfo()
        refreshRoomNubmer()
    }

    // 刷新房间数和入住人数
    internal fun refreshRoomNubmer() {
        val numberInfo = queryHotel?.roomNumberInfo ?: RoomNumberInfoEntity()
        // Child count picks the string. For example, 1 room, 2 adults and 0 children uses the
        // two-value form; 1 child switches to the three-value form.
        if (numberInfo.childNumber > 0) {
            tvOccupants.text = ResUtils.getStrXXX(
                com.base.app.core.R.string.RoomAdult_x_x_x, numberInfo.roomNumber.toString(), numberInfo.adultNumber.toString(),
                numberInfo.childNumber.toString()
            )
        } else {
            tvOccupants.text = ResUtils.getStrXX(com.base.app.core.R.string.RoomAdult_x_x, numberInfo.roomNumber.toString(), numberInfo.adultNumber.toString())
        }
    }

    // 刷新酒店城市
    private fun refreshHotelCity(cityQuery: CheckInCityBean?, isLocation: Boolean = false) {
        // Every city change overwrites the flag. Only refreshLocationData passes true, so a manual
        // pick afterwards clears it.
        this@HotelQueryDialog.isLocation = isLocation
        queryHotel?.checkInCity = cityQuery
        // A located city drops any keyword set by the hotel search in chooseChickInCity.
        if (isLocation) queryHotel?.filterKey = null
        // International shows the city name followed by the nation name in a 12sp tinted span.
        // Domestic leaves textTwo empty, so it takes the plain-text branch.
        val text = if (isIntl) queryHotel?.checkInCity?.cityNameShow else queryHotel?.checkInCity?.disPlayNameShow()
        val textTwo = if (isIntl) queryHotel?.checkInCity?.nationNameShow else ""
        if (StrUtil.isNotEmpty(textTwo)) {
            TextSpanTools.create().addSection(text ?: "").addSection(" ").addSection(textTwo)
                .setTextColorSection(textTwo, Colors.color_hs_100).setTextSizeSection(textTwo, SizeUtils.sp2px(12f)).showIn(tvCheckInCity)
        } else {
            tvCheckInCity.text = text ?: ""
        }
    }

    // 刷新入住结束时间
    private fun refreshDateInfo() {
        // HotelDateUtils holds the morning state that chooseHotelDate updates before calling this
        // method.
        llWarnIsMorning.visibility = if (HotelDateUtils.isHotelLimitHours(isIntl)) View.VISIBLE else View.GONE
        // 获取入住离店时间
        val checkInDate = queryHotel?.checkInDate ?: 0L
        val checkOutDate = queryHotel?.checkOutDate ?: 0L
        // 入住日期
        tvCheckInDate.hint = ""
        tvCheckInDate.text = HotelDateUtils.getCheckInDateCMD(checkInDate, isIntl)
        val inweek = HotelDateUtils.getWeekStr(true, checkInDate, isIntl)
        tvCheckInWeek.text = inweek
        // 离店日期
        tvCheckOutDate.hint = ""
        // The check-out date uses a fixed month-day pattern, while check-in goes through
        // HotelDateUtils with isIntl.
        tvCheckOutDate.text = DateTools.convertToStr(checkOutDate, "MM月dd日")
        val outweek = HotelDateUtils.getWeekStr(false, checkOutDate, isIntl)
        tvCheckOutWeek.text = outweek
        // 间夜
        val different = DateTools.differentDays(checkInDate, checkOutDate)
        tvNights.text = ResUtils.getIntX(com.base.app.core.R.string.TotalNights, different)
    }

    internal fun chooseHotelDate() {
        // Selectable bounds come from the controlled check-in and check-out dates, and the current
        // stay is preset. Each value is -1 when absent.
        CalendarPicker.getInstance().initCalendar().setStartDate(queryHotel?.oaHotelQuery?.ctrlDateCheckIn ?: -1)
            .setEndDate(queryHotel?.oaHotelQuery?.ctrlDateCheckOut ?: -1).setCurDate(queryHotel?.checkInDate ?: -1).setLeaveDate(queryHotel?.checkOutDate ?: -1)
            .setTitle(getString(com.base.app.core.R.string.SelectDate)).setNeedPrice(false).setInternational(isIntl).setOnCalendarRangeChooseListener { startCal, endCal ->
                val chooseInDate: Long = startCal.timeInMillis
                val chooseOutDate: Long = endCal.timeInMillis
                // The morning flag is set before storing the dates and refreshing, so the warning
                // row reflects the new check-in.
                HotelDateUtils.setCheckInIsMorning(chooseInDate)
                queryHotel?.setHotelCheckInDate(chooseInDate, chooseOutDate)
                refreshDateInfo()
            }
            .show(mContext, 2)
    }

    internal fun selectCity() {
        // The short bottom list is used only when cityCtrlLevel is 1 and the controlled list is
        // non-empty. Otherwise the full city picker opens.
        val ctrlList = queryHotel?.oaHotelQuery?.ctrlCityList ?: ArrayList()
        val isCityCtrl = queryHotel?.oaHotelQuery?.cityCtrlLevel == 1
        if (ctrlList.size > 0 && isCityCtrl) {
            val select: MutableList<BusinessItemEntity<*>> = ArrayList()
            for (bean in ctrlList) {
                select.add(BusinessItemEntity(bean.code, bean.name, bean))
            }
            val dialog = BottomChooseDialog(mContext as Activity, { item: BusinessItemEntity<*>? ->
                if (item?.data is CityEntity) {
                    val cityEntity = item.data as CityEntity
                    refreshHotelCity(CheckInCityBean(cityEntity))
                }
            }, true)
            dialog.setItemList(select).build(ResUtils.getStr(com.base.app.core.R.string.SelectCity))

        } else {
            chooseChickInCity()
        }
    }

    /**
     * 选择城市 --> 定位当前城市
     */
    internal fun locationCity() {
        // If the list for the current side is missing, it loads with showType 2, whose success
        // handler calls locationCity again.
        if (isIntl && intlCityList == null) getCityList(2, 2)
        else if (!isIntl && domesticCityList == null) getCityList(1, 2)
        else {
            val oHsAlertDialog = HsAlertTopDialog(mContext as Activity, com.base.app.core.R.string.LocationContent).setTitleId(com.base.app.core.R.string.LocationTitle)
            // The explanatory alert appears only while the stored preference is true and fine
            // location is lacking. Forwarding to settings sets the preference false, so the alert
            // is not shown again.
            val mPermissionBoo = SPUtil.get("LOCATION_PERMISSION", true) as Boolean
            if (mPermissionBoo && AppUtils.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) oHsAlertDialog.build()
            PermissionX.init(mContext).permissions(Manifest.permission.ACCESS_FINE_LOCATION).onForwardToSettings { _, _ ->
                SPUtil.put("LOCATION_PERMISSION", false)
            }.request { allGranted, _, _ ->
                oHsAlertDialog.dismiss()
                if (allGranted) {
                    LocationHelper.init(mContext).startLocation { location -> refreshLocationData(location) }
                } else ToastUtils.showShort(com.base.app.core.R.string.SystemPermissionLocation)
            }
        }
    }

    internal fun refreshLocationData(address: MapAddressInfo) {
        // The located address is matched against the domestic list. With no match it returns,
        // leaving the city and flag untouched.
        val queryCity = CityHandleUtil.queryHotelCity(domesticCityList, address) ?: return
        queryCity.setLocation(true)
        refreshHotelCity(queryCity, true)
    }

    /**
     * 选择入住城市
     */
    private fun chooseChickInCity() {
        // showType 1 makes the success handler reopen this picker once the list arrives.
        if (isIntl && intlCityList == null) getCityList(2, 1)
        else if (!isIntl && domesticCityList == null) getCityList(1, 1)
        else {
            val pCity = PickerPCity.getInstance()
                .setDomesticCityList(if (isIntl) intlCityList else domesticCityList) // 选择城市
                .setIntlInit(false).setBusinessType(if (isIntl) 11 else 2)
                .setCityPopListener { city -> refreshHotelCity(CheckInCityBean(city)) }
                .setHotelSearchListener { pCityDialog, keyword ->
                    pCityDialog?.dismiss()
                    // A keyword search stores the keyword as filterKey and builds the city bean
                    // from the same keyword. The non-location refresh keeps filterKey.
                    queryHotel?.filterKey = keyword
                    refreshHotelCity(CheckInCityBean(keyword))
                }
            pCity.setSelectCity(queryHotel?.checkInCity).show(mContext, ResUtils.getStr(com.base.app.core.R.string.SelectCity))
        }
    }

    internal fun getDomesticCityListSuccess(domesticCitys: List<CityEntity>, showType: Int = 0) {
        // The second argument is 0 for the domestic conversion and 1 for the international one.
        domesticCityList = CityHandleUtil.handleDomesticCityList(domesticCitys, 0)
        // showType 0 only caches the list, 1 continues into the picker and 2 continues into
        // location.
        when (showType) {
            1 -> chooseChickInCity()
            2 -> locationCity()
        }
    }

    internal fun getIntlCityListSuccess(intlCitys: List<CityEntity>, showType: Int = 0) {
        intlCityList = CityHandleUtil.handleDomesticCityList(intlCitys, 1)
        when (showType) {
            1 -> chooseChickInCity()
            2 -> locationCity()
        }
    }

    private fun getCityList(requestType: Int, showType: Int = 0) {
        // The loading indicator is shown before the table read, and the network path shows it
        // again if the table is empty.
        showLoading(true)
        if (requestType == 2) {
            loadDBIntlCityList(showType)
        } else {
            loadDBDomesticCityList(showType)
        }
    }

    /**
     * 加载国内城市数据
     */
    private fun loadDBDomesticCityList(showType: Int = 0) {
        launch {
            // Table key 2 holds domestic cities and 4 holds international ones. The network paths
            // save under the same keys, so later loads are served from the table.
            val dataBaseCityList = withContext(Dispatchers.IO) { CityTableUtils.query(2) }
            if (dataBaseCityList.size > 0) {
                hideLoading()
                getDomesticCityListSuccess(dataBaseCityList, showType)
            } else {
                getNetworkDomesticCityList(showType)
            }
        }
    }

    private fun getNetworkDomesticCityList(showType: Int = 0) {
        showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetPersonHelper.getInstance().apiHotel().getHotleCityList() }
            onSuccess { data ->
                hideLoading()
                val list = CityHandleUtil.handleHotelCityList(false, data.resultData)
                // Saving runs on a background thread while the list is used immediately.
                ThreadUtil.execute { CityTableUtils.saveCitys(list, 2) }
                getDomesticCityListSuccess(list, showType)
            }
            // On failure the list stays null, so the next tap retries the whole load.
            onFailed { error, code -> hideLoading();ToastUtils.showShort(error.message) }
        }
    }

    /**
     * 加载国际城市数据
     */
    private fun loadDBIntlCityList(showType: Int = 0) {
        launch {
            // International counterpart of the domestic load. An empty table falls through to the
            // network.
            val dataBaseCityList = withContext(Dispatchers.IO) { CityTableUtils.query(4) }
            if (dataBaseCityList.size > 0) {
                hideLoading()
                getIntlCityListSuccess(dataBaseCityList, showType)
            } else {
                getNetworkIntlCityList(showType)
            }
        }
    }

    private fun getNetworkIntlCityList(showType: Int = 0) {
        showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetPersonHelper.getInstance().apiHotel().getIntlHotleCityList() }
            onSuccess { data ->
                hideLoading()
                val list = CityHandleUtil.handleHotelCityList(true, data.resultData)
                ThreadUtil.execute { CityTableUtils.saveCitys(list, 4) }
                getIntlCityListSuccess(list, showType)
            }
            onFailed { error, code -> hideLoading();ToastUtils.showShort(error.message) }
        }
    }

    /**
     * The window is not darkened, has no animation, and sits at the bottom with wrap-content
     * height.
     */
    override fun isDarken(): Boolean = false

    /**
     * Clicks are handled by the listeners set in initEvent, so this override does nothing.
     */
    override fun onClick(v: View) {
    }

    override fun setAnimation(): Int = 0

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

}
