/*
 * Shows a bottom popup where the user edits a hotel search (check-in city, stay dates and
 * room/occupant counts) and returns the edited query through the listener on confirm. build copies
 * the incoming query into a private working bean before inflating and showing the layout. Every
 * picker writes its result into that bean and then redraws the matching row. City picking and
 * location need a city list for the current mode. When that list is missing, it is loaded from the
 * local table or the network, and the requested action is run again, chosen by showType.
 */
package com.module.unit.melvelin.dialog.hotel

import android.Manifest
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.third.map.MapLocation
import com.base.app.core.third.map.MapSearch
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.calendar.util.HotelDateUtils
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BasePopupWindow
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertTopDialog
import com.module.unit.melvelin.R
import com.tbruyelle.rxpermissions3.RxPermissions
import com.base.app.core.R as CoreR
import com.base.app.core.util.CityHandleUtil as CityHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The listener receives the working query and whether the chosen city came from device location.
 * It is only invoked from the confirm button.
 */
class HotelQueryDialog(context: FragmentActivity, private val listener: ((HotelQueryBean?, Boolean) -> Unit)?) :
    BasePopupWindow(context) {


    private val tvCheckInCity by bindView<MyTextView>(R.id.tv_check_in_city)
    private val llLocation by bindView<LinearLayout>(R.id.ll_location)

    private val llHotelDate by bindView<LinearLayout>(R.id.ll_hotel_date)
    private val tvCheckInDate by bindView<MyTextView>(R.id.tv_check_in_date)
    private val tvCheckInWeek by bindView<TextView>(R.id.tv_check_in_week)

    private val tvNights by bindView<TextView>(R.id.tv_nights)

    private val tvCheckOutDate by bindView<MyTextView>(R.id.tv_check_out_date)
    private val tvCheckOutWeek by bindView<TextView>(R.id.tv_check_out_week)

    private val llWarnIsMorning by bindView<LinearLayout>(R.id.ll_warn_is_morning)


    private val tvOccupants by bindView<TextView>(R.id.tv_occupants)

    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    /**
     * Chooses between international and domestic handling for city lists, city display, date text
     * and the calendar.
     */
    private var isIntl = false

    private var domesticCityList: List<CityMultiEntity>? = null //国内城市列表
    private var intlCityList: List<CityMultiEntity>? = null //国际城市列表

    private var queryHotel: HotelQueryBean? = null
    /**
     * True only while the current city was set by locationCity; any other city change resets it,
     * because refreshHotelCity defaults the flag to false.
     */
    private var isLocation = false


    fun build(mParentView: View?, query: HotelQueryBean?) {
        this.isIntl = query?.isIntl == true
        // Edits go to this new bean rather than to query itself. isIntl is set on it before
        // refreshData fills it.
        val oldData = HotelQueryBean()
        oldData.isIntl = query?.isIntl == true
        oldData.refreshData(query)
        queryHotel = oldData
        setContentView(R.layout.dialog_hotel_query)
        show(mParentView)
    }

    override fun setAnimation(): Int {
        return 0
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun isDarken(): Boolean {
        return false
    }

    /**
     * Left empty; every click is handled by the lambdas set in initEvent.
     */
    override fun onClick(v: View) {
    }

    override fun initView(view: View) {
        // Tapping the background dismisses without calling the listener, so the caller gets
        // nothing back.
        view.findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initEvent() {
        tvCheckInCity.setOnClickListener { ClickDelayUtils.isFastDoubleClick { selectCity() } }
        llLocation.setOnClickListener { ClickDelayUtils.isFastDoubleClick { locationCity() } }

        // Hidden at first; refreshDateInfo decides its real visibility.
        llWarnIsMorning.visibility = View.GONE
        llHotelDate.setOnClickListener { ClickDelayUtils.isFastDoubleClick { chooseHotelDate() } }

        tvOccupants.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Only the size of the stored traveler list is used, passed twice; a missing entry
                // falls back to an empty list and gives 0.
                val addTravelerList: List<*> = SPUtil.get("BeforeTravelerList", ArrayList<Any>())
                val dialog = HotelOccupantsDialog(mContext as Activity) {
                    // If roomNumberInfo is null, the picked counts are not stored and the row is
                    // redrawn from a default entity.
                    queryHotel?.roomNumberInfo?.setNumberData(it)
                    refreshRoomNubmer()
                }
                dialog.build(queryHotel?.roomNumberInfo, addTravelerList.size, addTravelerList.size)
            }
        }

        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Hands over the working copy itself, then closes the popup.
                listener?.invoke(queryHotel, isLocation)
                dismiss()
            }
        }
    }

    override fun initData() {
        // The location shortcut is hidden in international mode, and when cityCtrlLevel is 1,
        // where selectCity limits the user to the control list.
        llLocation.visibility = if (isIntl || queryHotel?.oaHotelQuery?.cityCtrlLevel == 1) View.GONE else View.VISIBLE
        refreshHotelCity(queryHotel?.checkInCity)
        refreshDateInfo()
        refreshRoomNubmer()
    }

    private fun refreshRoomNubmer() {
        val roomInfo = queryHotel?.roomNumberInfo ?: RoomNumberInfoEntity()
        // The child count picks the format. For example, 1 room, 2 adults and 1 child use the
        // three-value RoomAdult_x_x_x string, while 0 children use the two-value string.
        if (roomInfo.childNumber > 0) {
            tvOccupants.text = ResUtils.getStrXXX(
                CoreR.string.RoomAdult_x_x_x,
                roomInfo.roomNumber.toString(),
                roomInfo.adultNumber.toString(),
                roomInfo.childNumber.toString()
            )
        } else {
            tvOccupants.text = ResUtils.getStrXX(
                CoreR.string.RoomAdult_x_x,
                roomInfo.roomNumber.toString(),
                roomInfo.adultNumber.toString()
            )
        }
    }


    //初始化入住城市
    private fun refreshHotelCity(city: CheckInCityBean?, isLocation: Boolean = false) {
        // Stores the flag that confirm later reports to the listener, so a manual pick clears an
        // earlier located city.
        this.isLocation = isLocation
        queryHotel?.checkInCity = city
        //城市名+国家
        val cityName = if (isIntl) queryHotel?.checkInCity?.cityNameShow else queryHotel?.checkInCity?.disPlayNameShow()

        val nationName = if (isIntl) queryHotel?.checkInCity?.nationNameShow else ""
        // A nation name can only be non-empty in international mode. It is appended after a space
        // in a smaller, different color.
        if (StrUtil.isNotEmpty(nationName)) {
            TextSpanTools.create().addSection(cityName ?: "").addSection(" ").addSection(nationName)
                .setTextColorSection(nationName, Colors.color_hs_100)
                .setTextSizeSection(nationName, SizeUtils.sp2px(12f)).showIn(tvCheckInCity)
        } else {
            tvCheckInCity.text = cityName ?: ""
        }
    }


    //初始化入住和离店时间;
    private fun refreshDateInfo() {
        llWarnIsMorning.visibility = if (HotelDateUtils.isHotelLimitHours(isIntl)) View.VISIBLE else View.GONE
        // A missing date is formatted as 0 instead of being skipped.
        val checkInDate = queryHotel?.checkInDate ?: 0L
        val checkOutDate = queryHotel?.checkOutDate ?: 0L
        tvCheckInDate.hint = ""
        tvCheckInDate.text = HotelDateUtils.getCheckInDateCMD(checkInDate, isIntl)
        tvCheckInWeek.text = HotelDateUtils.getWeekStr(true, checkInDate, isIntl)

        tvCheckOutDate.hint = ""
        tvCheckOutDate.text = DateTools.convertToStr(checkOutDate, "MM月dd日")
        tvCheckOutWeek.text = HotelDateUtils.getWeekStr(false, checkOutDate, isIntl)
        // The nights count comes from differentDays. For example, checking in on the 10th and out
        // on the 12th shows 2 nights.
        tvNights.text = ResUtils.getIntX(CoreR.string.TotalNights, DateTools.differentDays(checkInDate, checkOutDate))
    }


    //选择入住和离店时间
    private fun chooseHotelDate() {
        // -1 is passed wherever a control date or a chosen date is absent.
        CalendarPicker.getInstance()
            .initCalendar()
            .setStartDate(queryHotel?.oaHotelQuery?.ctrlDateCheckIn ?: -1L) //设置开始日期
            .setEndDate(queryHotel?.oaHotelQuery?.ctrlDateCheckOut ?: -1L) //设置结束日期
            .setCurDate(queryHotel?.checkInDate ?: -1L) //设置入住日期
            .setLeaveDate(queryHotel?.checkOutDate ?: -1L) //选择的离店日期
            .setTitle(getString(CoreR.string.SelectDate))
            .setNeedPrice(false)
            .setInternational(isIntl)
            .setOnCalendarRangeChooseListener { start, end ->
                val startTime = start.timeInMillis
                val endTime = end.timeInMillis
                // The start time is handed to HotelDateUtils before the dates are stored and the
                // rows are redrawn.
                HotelDateUtils.setCheckInIsMorning(startTime)
                queryHotel?.setHotelCheckInDate(startTime, endTime)
                refreshDateInfo()
            }.show(mContext, 2)
    }

    //选择入住城市
    private fun selectCity() {
        val selectCityList = queryHotel?.oaHotelQuery?.ctrlCityList ?: ArrayList()
        // When cityCtrlLevel is 1 and there is a control list, only the listed cities are offered
        // in a bottom list, and the full picker is skipped.
        if (selectCityList.size > 0 && queryHotel?.oaHotelQuery?.cityCtrlLevel == 1) {
            val list: ArrayList<BusinessItemEntity<*>> = ArrayList()
            for (city in selectCityList) {
                list.add(BusinessItemEntity(city.code, city.name, city))
            }
            BottomChooseDialog(mContext as Activity, {
                val city = it?.data
                // Only a CityEntity payload changes the city; any other selection is ignored.
                if (city is CityEntity) {
                    refreshHotelCity(CheckInCityBean(city))
                }
            }, true).setItemList(list).build(ResUtils.getStr(CoreR.string.SelectCity))
            return
        } else {
            chooseChickInCity()
        }
    }

    //定位城市
    private fun locationCity() {
        // Lists are loaded lazily. showType 2 makes the load callback call locationCity again, so
        // the else branch runs once a list is present.
        if (isIntl && intlCityList == null) {
            getCityList(2, 2)
        } else if ((!isIntl && domesticCityList == null)) {
            getCityList(1, 2)
        } else {
            val alertPermissionTop =
                HsAlertTopDialog(mContext as Activity, CoreR.string.LocationContent).setTitleId(CoreR.string.LocationTitle)
            // The explanation dialog appears only while the permission is missing. It is dismissed
            // as soon as the request resolves, whether granted or not.
            if (AppUtils.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                alertPermissionTop.build()
            }
            RxPermissions(mContext)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { granted: Boolean ->
                    alertPermissionTop.dismiss()
                    if (granted) {
                        val mapLocation = MapLocation.getInstance(mContext)
                        mapLocation.startLocation { location ->
                            //定位成功
                            MapSearch.getInstance(mContext)
                                .getFromLocationAsyn(location.latLonPoint) { entity ->
                                    val cityBean = CityHandle.queryHotelCity(domesticCityList, entity)
                                    if (cityBean != null) {
                                        cityBean.isLocation = true
                                        refreshHotelCity(cityBean, true)
                                    }
                                }
                        }
                    } else {
                        ToastUtils.showShort(CoreR.string.SystemPermissionLocation)
                    }
                }
        }
    }

    //选择城市处理
    private fun chooseChickInCity() {
        // Same lazy load as locationCity, but showType 1 returns here once the list is present.
        if (isIntl && intlCityList == null) {
            getCityList(2, 1)
        } else if ((!isIntl && domesticCityList == null)) {
            getCityList(1, 1)
        } else {
            // The control list is passed as the picker's apply list; an empty list is used when
            // none exists.
            val economyCityList = queryHotel?.oaHotelQuery?.ctrlCityList ?: ArrayList()

            PickerCity.getInstance()
                .setDomesticCityList(if (isIntl) intlCityList else domesticCityList)
                .setApplyCityList(economyCityList)//可用城市列表
                .setIntlInit(false)
                .setBusinessType(if (isIntl) 11 else 2)
                .setCityPopListener {
                    val cityBean = CheckInCityBean(it)
                    refreshHotelCity(cityBean)
                }
                .setHotelSearchListener { dialog, keyword ->
                    dialog?.dismiss()
                    // A keyword search stores the keyword as filterKey and also builds the city
                    // bean from that keyword.
                    queryHotel?.filterKey = keyword
                    val cityBean = CheckInCityBean(keyword)
                    refreshHotelCity(cityBean)
                }
                .setSelectCity(queryHotel?.checkInCity)
                .show(mContext, ResUtils.getStr(CoreR.string.SelectCity))

        }
    }

    //获取国内城市列表成功
    private fun getDomesticCityListSuccess(domesticCitys: List<CityEntity>, showType: Int = 0) {
        // The same handler is used for both lists, with flag 0 here and 1 for international.
        domesticCityList = CityHandle.handleDomesticCityList(domesticCitys, 0)

        // showType 0 only caches the list. 1 reopens the city picker and 2 retries location.
        if (showType == 1) {
            chooseChickInCity()
        } else if (showType == 2) {
            locationCity()
        }
    }

    //获取国际城市列表成功
    private fun getIntlCityListSuccess(intlCitys: List<CityEntity>, showType: Int = 0) {
        intlCityList = CityHandle.handleDomesticCityList(intlCitys, 1)
        if (showType == 1) {
            chooseChickInCity()
        } else if (showType == 2) {
            locationCity()
        }
    }

    /**
     * requestType 2 loads international cities; any other value loads domestic cities.
     */
    private fun getCityList(requestType: Int, showType: Int = 0) {
        showLoading(true)
        if (requestType == 2) {
            getIntlCityList(showType)
        } else {
            getDomesticCityList(showType)
        }
    }

    //从本地获取国内酒店城市列表
    private fun getDomesticCityList(showType: Int = 0) {
        // The table read runs on the IO dispatcher, and the result is handled back in the
        // launching scope.
        launch {
            val localCityList = withContext(Dispatchers.IO) {
                CityTableUtils.query(2)
            }
            // A null or empty table result falls through to the network request.
            if (localCityList != null && localCityList.size > 0) {
                hideLoading()
                getDomesticCityListSuccess(localCityList, showType)
            } else {
                getNetworkDomesticCityList(showType)
            }
        }
    }

    private fun getNetworkDomesticCityList(showType: Int = 0) {
        showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetHelper.getInstance().apiHotel().getHotleCityList() }
            onSuccess {
                hideLoading()
                val domesticCityList = CityHandle.handleHotelCityList(false, it.resultData)
                // A freshly fetched list replaces the stored hotel city history with an empty
                // list.
                SPUtil.put("HistoryHotel", ArrayList<CityEntity>())
                // The list is saved in the background under table key 2, which getDomesticCityList
                // reads. The flow continues without waiting for the save.
                ThreadUtil.execute { CityTableUtils.saveCitys(domesticCityList, 2) }
                getDomesticCityListSuccess(domesticCityList, showType)
            }
            // On failure the list stays null and the pending showType action is dropped, so the
            // user must tap again.
            onFailed { error, _ ->
                hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    //从本地获取国际酒店城市列表
    private fun getIntlCityList(showType: Int = 0) {
        launch {
            //国际城市的缓存从数据库获取
            val localCityList = withContext(Dispatchers.IO) {
                // International cities are read from table key 4, the same key
                // getNetworkIntlCityList saves under.
                CityTableUtils.query(4)
            }
            if (localCityList != null && localCityList.size > 0) {
                hideLoading()
                getIntlCityListSuccess(localCityList, showType)
            } else {
                getNetworkIntlCityList(showType)
            }
        }
    }

    private fun getNetworkIntlCityList(showType: Int = 0) {
        showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetHelper.getInstance().apiHotel().getIntlHotleCityList() }
            onSuccess {
                hideLoading()
                val intlCityList = CityHandle.handleHotelCityList(true, it.resultData)
                // Clears the international hotel city history in the same way as the domestic
                // path.
                SPUtil.put("HistoryIntlHotelNew", ArrayList<CityEntity>())
                //国际城市缓存
                ThreadUtil.execute { CityTableUtils.saveCitys(intlCityList, 4) }
                // Continues with the fetched list immediately, while the table save runs
                // separately.
                getIntlCityListSuccess(intlCityList, showType)
            }
            onFailed { error, _ ->
                hideLoading()
                // Only the error message is shown; no retry is scheduled.
                ToastUtils.showShort(error.message)
            }
        }
    }


}
