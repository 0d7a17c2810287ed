/*
 * Runs the hotel search screen for an approved request: it asks the presenter for an init payload,
 * fills the default city, dates and travelers or room guests from it, and lets the user change the
 * city, dates, nationality, star/price filter and keyword. The shared fields (queryInit,
 * hotelCity, the two dates, filterKey, filterStarPriceList, hotelNation) are read when
 * searchAction or toHotelQuery builds a HotelQueryBean for presenter.checkSearch, and
 * skipSearchSuccess then opens the result list. City lists, nationalities and filter options are
 * loaded only when first needed; each success callback stores the data and calls the chooser again
 * with its isDisplay flag, so the dialog opens once the data arrives. businessType decides whether
 * the Hotel path (traveler selector) or the other path (room guest selector, nationality) is used.
 */
package com.module.unit.melvelin.business.apply.oa

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.OAHotelQueryInit
import com.base.app.core.model.entity.oa.OaHotelQueryEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.NationEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.CalendarUtils
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HSThrowable
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.base.app.core.model.manage.SettingManage
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.traveler.NationalityDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.databinding.ActyOaHotelQueryBinding
import com.module.unit.melvelin.dialog.hotel.HotelFilterSearchDialog
import com.module.unit.melvelin.dialog.hotel.HotelStarPriceFilterDialog
import com.module.unit.melvelin.mvp.contract.oa.OaHotelQueryContract
import com.module.unit.melvelin.mvp.presenter.oa.OaHotelQueryPresenter
import io.reactivex.rxjava3.core.Observable
import com.base.app.core.R as CoreR

/**
 * Acts as the presenter's view and as the single click listener for the layout rows handled in
 * onClick.
 */
class OaHotelQueryActivity : BaseMvpActy<ActyOaHotelQueryBinding, OaHotelQueryPresenter>(R.layout.acty_oa_hotel_query), View.OnClickListener, OaHotelQueryContract.View {
    /**
     * Stays null until getOaHotelQueryInitSuccess, so the city and date control levels, default
     * values and room/guest amounts all fall back to defaults before then.
     */
    private var queryInit: OAHotelQueryInit? = null

    //国内城市
    private var domesticCityList: List<CityMultiEntity>? = null

    //国际城市
    private var intlCityList: List<CityMultiEntity>? = null

    // 国际酒店国籍
    private var nationOriginList: List<CountryEntity>? = null

    /**
     * 当前选择的城市
     */
    private var hotelCity: CheckInCityBean? = null

    /**
     * 入住日期
     */
    private var checkInDate: Long = 0

    /**
     * 离店日期
     */
    private var checkOutDate: Long = 0

    /**
     * 业务类型
     */
    private var businessType: Int = 0

    /**
     * 快捷审批码
     */
    private var applyCode = ""

    /**
     * 筛选条件
     */
    private var hotelFilterResult: HotelFilterResult? = null

    /**
     * 搜索条件
     */
    private var filterKey: HotelFilterSearchEntity? = null

    /**
     * 筛选星级价格
     */
    private var filterStarPriceList: List<FilterStarPriceEntity>? = null

    /**
     * 酒店国籍
     */
    private var hotelNation: NationEntity? = NationEntity("中国")

    override fun createBinding(): ActyOaHotelQueryBinding {
        return ActyOaHotelQueryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OaHotelQueryPresenter {
        return OaHotelQueryPresenter()
    }

    /**
     * Hides the main container until the init call succeeds (see getOaHotelQueryInitSuccess), and
     * hides the clear buttons until a value exists to clear.
     */
    override fun initEvent() {
        super.initEvent()
        binding.scContainer.visibility = View.INVISIBLE
        binding.llCheckInCity.setOnClickListener(this)
        binding.llHotelDate.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        binding.llNationality.setOnClickListener(this)
        binding.llStarPrice.setOnClickListener(this)
        binding.llStarPriceClear.setOnClickListener(this)
        binding.llStarPriceClear.visibility = View.GONE
        binding.customQueryApplyCode.visibility = View.GONE
        binding.llSearchKeyClear.visibility = View.GONE

        // Passing a null window and a null entity only clears the keyword: no city change, no
        // jump, and no dialog to dismiss.
        binding.llSearchKeyClear.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                setFilterKey(null, null)
            }
        }
        binding.llSearchKey.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                showHotelFilter(true)
            }
        }
        // The travel-standard request needs TravelerEntity items, so outside the Hotel type the
        // guest selector's list is converted by a JSON round trip first.
        binding.topBarContainer.setRightClickListener {
            val list = if (businessType == BusinessOptions.Hotel) {
                binding.customTravelerSelect.selectTravelerList
            } else {
                JSONTools.jsonToList(JSONTools.objectToJson(binding.customGuestSelect.selectTravelerList), Array<TravelerEntity>::class.java)
            }
            mPresenter.getHotelTravelStandard(businessType, list)
        }
        ResUtils.initBannerWidth(binding.banner)
        ResUtils.initBannerWidth(binding.vBg, 22)
    }

    private fun getHotelQuery(): OaHotelQueryEntity? {
        return queryInit?.hotelInfo
    }

    /**
     * Falls back to 0 without init data; only a value of 1 limits the city choice to the approved
     * list in selectCity.
     */
    private val ctrlLevelCity: Int
        get() = queryInit?.hotelInfo?.cityCtrlLevel ?: 0
    /**
     * Falls back to 0 without init data; only a value of 1 bounds the calendar to the approved
     * dates in chooseHotelDate.
     */
    private val ctrlLevelDate: Int
        get() = queryInit?.hotelInfo?.dateCtrlLevel ?: 0

    /**
     * Reads the business type, with 2 when the extra is missing; every later branch depends on it,
     * so it must be set before the views are set up and before any presenter call.
     */
    override fun initData() {
        businessType = intent.getIntExtra("businessType", 2)
        binding.tvCheckInCityTitle.text =
            resources.getString(if (businessType == BusinessOptions.Hotel) CoreR.string.China_1 else CoreR.string.IntlDestination)
        binding.llNationality.visibility = if (businessType == BusinessOptions.Hotel) View.GONE else View.VISIBLE
        binding.llSelectTraveler.visibility = if (businessType == BusinessOptions.Hotel) View.VISIBLE else View.GONE
        binding.customTravelerSelect.init(context as Activity, businessType, 9, false, 0, null)
        binding.llSelectGuest.visibility = if (businessType != BusinessOptions.Hotel) View.VISIBLE else View.GONE
        binding.customGuestSelect.init(context as Activity, 0, null)
        // filterKey is still null here, so this clears the keyword text and hides its clear
        // button.
        refreshFilterKey()
        applyCode = IntentHelper.getString(intent, "oaAuthCode")
        mPresenter.getOaHotelQueryInit(businessType, applyCode)
        mPresenter.getApplyCodeUnHandleList()
        val bookType = intent.getIntExtra("bookType", 0)
        // Shown here first; getApplyCodeUnHandleListSuccess later hides it again when the pending
        // list is empty.
        binding.customQueryApplyCode.visibility = View.VISIBLE
        // The callback clears the activity stack back to home, opens the regular hotel query
        // screen with the same bookType, and finishes this one.
        binding.customQueryApplyCode.setApplyCode(bookType, applyCode) {
            ActyCollector.getInstance().removeToHome(context)
            ARouter.getInstance().build("/hotel/query/index")
                .withInt("bookType", bookType)
                .withTransition(com.lib.app.core.R.anim.anim_scale_enter, com.lib.app.core.R.anim.anim_slide_still)
                .navigation(this)
            finish()
        }
        mPresenter.getAdImgList()
    }

    /**
     * An input of zero or less leaves that date's text empty and hides its week label. Check-in
     * goes through CalendarUtils.getCheckInDate before formatting, while check-out is formatted
     * directly.
     */
    private fun initDateInfo(checkInDate: Long, checkOutDate: Long) {
        val isInternational: Boolean = businessType == BusinessOptions.IntlHotel
        CalendarUtils.setCheckInIsMorning(checkInDate)
        binding.tvCheckInDate.text =
            if (checkInDate > 0) DateUtils.convertToStr(CalendarUtils.getCheckInDate(checkInDate, isInternational), "MM月dd日") else ""
        binding.tvCheckInWeek.text = ResUtils.getStrX(CoreR.string.CheckIn_x,
            CalendarUtils.getWeekStr(true, checkInDate, isInternational)
        )
        binding.tvCheckInWeek.visibility = if (checkInDate <= 0) View.GONE else View.VISIBLE

        binding.tvCheckOutDate.text =
            if (checkOutDate > 0) DateUtils.convertToStr(checkOutDate, "MM月dd日") else ""
        binding.tvCheckOutWeek.text = ResUtils.getStrX(CoreR.string.CheckOut_x,
            CalendarUtils.getWeekStr(false, checkOutDate, isInternational)
        )
        binding.tvCheckOutWeek.visibility = if (checkOutDate <= 0) View.GONE else View.VISIBLE
        // Nights are shown only when both dates are positive; for example, dates two calendar days
        // apart pass 2 into the TotalNights string.
        binding.tvTotalDay.text = if (checkInDate <= 0 || checkOutDate <= 0) {
            ""
        } else ResUtils.getIntX(
            CoreR.string.TotalNights,
            DateUtils.differentDays(checkInDate, checkOutDate)
        )
    }

    /**
     * 筛选条件查询的结果
     */
    private fun setFilterCondition(filterResult: HotelFilterResult?) {
        hotelFilterResult = filterResult
    }

    /**
     * The clear button follows the displayed text, so a keyword entity with an empty name also
     * hides it.
     */
    private fun refreshFilterKey() {
        binding.tvSearchKey.text = if (filterKey != null) filterKey!!.name else ""
        binding.llSearchKeyClear.visibility = if (StrUtil.isNotEmpty(binding.tvSearchKey.text.toString())) View.VISIBLE else View.GONE
    }

    /**
     * The keyword is stored unless its type is 11. The city and jump checks read the original
     * argument, so a type 11 entry with a cityId still changes the city. A type 1 entry with a
     * cityId searches at once when the travelers are complete; every other case only dismisses the
     * window, if one was given.
     */
    internal fun setFilterKey(window: BaseDialog?, filterStr: HotelFilterSearchEntity?) {
        filterKey = filterStr
        if (filterKey != null && filterKey!!.type == 11) {
            filterKey = null
        }
        refreshFilterKey()
        if (filterStr != null && StrUtil.isNotEmpty(filterStr.cityId)) {
            setCityInfo(CheckInCityBean(filterStr))
        }
        if (filterStr != null && StrUtil.isNotEmpty(filterStr.cityId) && filterStr.type == 1 && !isSelectTraveler()) {
            //跳转到酒店查询页
            toHotelQuery(filterStr)
        } else {
            window?.dismiss()
        }
    }

    /**
     * 设置筛选星级价格条件
     */
    private fun setFilterStarPrice(filterList: List<FilterStarPriceEntity>?) {
        // A null list resets the choice; the starPriceFilters getter then rebuilds the defaults
        // when it is next read.
        filterStarPriceList = filterList
        // The label joins the names of the selected entries other than the Any entry, so selecting
        // two named levels gives "A,B" and shows the clear button, while selecting only Any gives
        // empty text and hides it.
        addSubscribe(
            Observable.fromIterable(starPriceFilters)
                .filter { t: FilterStarPriceEntity -> t.isSelect && !StrUtil.equals(t.name, ResUtils.getStr(CoreR.string.Any)) }
                .map { t: FilterStarPriceEntity -> t.name }
                .toList()
                .subscribe { list: List<String> ->
                    binding.tvStarPrice.text = StrUtil.join(",", list)
                    binding.llStarPriceClear.visibility = if (list != null && list.size > 0) View.VISIBLE else View.GONE
                })
    }

    /**
     * Builds the default list for intl or non-intl on first read and caches it in
     * filterStarPriceList, so callers never get null and a reset returns the defaults.
     */
    private val starPriceFilters: List<FilterStarPriceEntity>
        /**
         * 获取星级价格筛选条件列表
         */
        get() {
            if (filterStarPriceList == null) {
                filterStarPriceList = HotelFilterPriceStarEntity(businessType == BusinessOptions.IntlHotel).starRateArr
            }
            return filterStarPriceList ?: ArrayList()
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both selectors receive every result, whichever one is visible.
        binding.customTravelerSelect.onActivityResult(requestCode, resultCode, data)
        binding.customGuestSelect.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        // Returns early on a fast repeat tap, so no row opens its dialog twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        val id = v.id
        if (id == R.id.ll_check_in_city) {
            selectCity()
        } else if (id == R.id.ll_hotel_date) {
            chooseHotelDate()
        } else if (id == R.id.ll_nationality) {
            chooseNation(true)
        } else if (id == R.id.ll_star_price) {
            // The dialog starts from the current selections; its result replaces the list and
            // refreshes the label.
            HotelStarPriceFilterDialog((context as Activity)) { _, filter -> setFilterStarPrice(filter.starRateArr)
            }.setIntl(businessType == BusinessOptions.IntlHotel).build(HotelFilterPriceStarEntity(0, -1, starPriceFilters))
        } else if (id == R.id.ll_star_price_clear) {
            setFilterStarPrice(null)
        } else if (id == R.id.tv_search) {
            searchAction()
        }
    }

    /**
     * Opens the keyword dialog only when cached filter options exist for the current city.
     * Otherwise, when reSearch is true and a city is set, it fetches them with isDisplay true;
     * getHotelFilterListSuccess then calls back with reSearch false, so a second mismatch shows a
     * toast and does not fetch again.
     */
    internal fun showHotelFilter(reSearch: Boolean) {
        if (hotelFilterResult == null || hotelFilterResult!!.filterList == null || hotelCity == null || !StrUtil.equals(hotelCity?.cityId,
                hotelFilterResult?.cityId)) {
            if (reSearch && hotelCity != null) {
                mPresenter.getHotelFilterList(isIntl(), hotelCity?.cityId ?: "", true)
            } else {
                ToastUtils.showShort(CoreR.string.PleaseSelectADestination)
            }
            return
        }
        // Passes a null window, so picking a keyword does not dismiss this dialog through
        // setFilterKey.
        HotelFilterSearchDialog((context as Activity?)!!, hotelFilterResult!!.filterList) { _, filterStr -> setFilterKey(null, filterStr)
        }.setIntl(isIntl())
            .setSearchKey(filterKey)
            .setCtrlLevelCity(getHotelQuery()?.ctrlLevelCityList)
            .build(hotelCity)
    }

    /**
     * The first call only starts the fetch. getNationalitySuccess caches the list and calls back
     * with the same flag, and the dialog opens when that flag is true.
     */
    private fun chooseNation(isDisplay: Boolean) {
        if (nationOriginList == null) {
            mPresenter.getNationList(isDisplay)
        } else if (isDisplay) {
            // Dismissing without a choice passes null, which clears both the stored nationality
            // and its label.
            NationalityDialog((context as Activity?)!!, { bean: NationEntity? ->
                MyLog.i("国籍=" + if (bean == null) "" else bean.toString())
                hotelNation = bean
                binding.tvNationality.text = if (bean == null) "" else bean.name
            }, nationOriginList).showWithSelection(hotelNation)
        }
    }

    /**
     * When dates are controlled, the calendar is bounded by the approved check-in and check-out;
     * otherwise both bounds are passed as -1.
     */
    private fun chooseHotelDate() {
        val useCtrl = getHotelQuery() != null && ctrlLevelDate == 1
        CalendarPicker.getInstance()
            .initCalendar()
            .setOAStartDate(if (useCtrl) getHotelQuery()!!.ctrlDateCheckIn else -1L)
            .setEndDate(if (useCtrl) getHotelQuery()!!.ctrlDateCheckOut else -1L)
            .setCurDate(checkInDate)
            .setLeaveDate(checkOutDate)
            .setTitle(resources.getString(CoreR.string.SelectDate))
            .setNeedPrice(false)
            .setOnCalendarRangeChooseListener { startDate, endDate ->
                checkInDate = startDate.timeInMillis
                // Both dates are stored before initDateInfo runs, so the total nights are taken
                // from the new pair.
                checkOutDate = endDate.timeInMillis
                initDateInfo(checkInDate, checkOutDate)
            }
            .show(this, 2)
    }

    /**
     * Builds the approved cities from the init data, skipping entries without cityInfo. A plain
     * bottom list restricted to them is shown only when that list is non-empty and city control is
     * 1; otherwise the full picker opens.
     */
    private fun selectCity() {
        val cityEntities: MutableList<BusinessItemEntity<*>> = ArrayList()
        if (getHotelQuery() != null) {
            val cityList: MutableList<CityEntity> = getHotelQuery()!!.buildLimitCityList(isIntl()).mapNotNull { it.cityInfo }.toMutableList()
            if (cityList.size > 0) {
                for (bean: CityEntity? in cityList) {
                    val entity = BusinessItemEntity(bean?.code, bean?.name, bean)
                    cityEntities.add(entity)
                }
            }
        }
        if (cityEntities.size > 0 && ctrlLevelCity == 1) {
            var chooseDialog: BottomChooseDialog? = null
            chooseDialog = BottomChooseDialog((context as Activity?)!!, { bean ->
                if (bean.data != null) {
                    setCityInfo(CheckInCityBean(bean.data as CityEntity))
                }
            })
            chooseDialog.setItems(cityEntities)
            chooseDialog.showWithTitle(resources.getString(CoreR.string.SelectCity))
        } else {
            chooseChickInCity()
        }
    }

    /**
     * Compares the city id before overwriting it. A different city, or no previous city, drops the
     * cached filter options, so showHotelFilter fetches them again for the new city.
     */
    private fun setCityInfo(cityQuery: CheckInCityBean?) {
        if (cityQuery == null) {
            return
        }
        val isEquals = hotelCity != null && !StrUtil.notEquals(hotelCity?.cityId, cityQuery.cityId)
        hotelCity = cityQuery
        binding.tvCheckInCity.text = hotelCity?.cityNameShow

        if (!isEquals) {
            setFilterCondition(null)
        }
    }

    /**
     * Loads the needed city list on first use (2 for intl, 1 otherwise) with isDisplay true; the
     * success callback stores it and calls this method again to open the picker.
     */
    private fun chooseChickInCity() {
        val isInternational: Boolean = businessType == BusinessOptions.IntlHotel
        if (isInternational && intlCityList == null) {
            mPresenter.getCityList(2, true)
        } else if (!isInternational && domesticCityList == null) {
            mPresenter.getCityList(1, true)
        } else {
            val cityList = getHotelQuery()?.buildLimitCityList(isInternational)?.mapNotNull { it.cityInfo } ?: ArrayList()
            PickerCity.instance
                .setDomesticCityList(if (isInternational) intlCityList else domesticCityList)
                .setIntlInit(isInternational)
                .setApplyCityList(cityList)
                .setBusinessType(if (isInternational) 11 else 2)
                .setCityPopListener { bean ->
                    setCityInfo(CheckInCityBean(bean))
                    setFilterKey(null, null)
                }
                .setHotelSearchListener { window, filterEntity -> setFilterKey(window as BaseDialog?, filterEntity)
                }
                .show(this, resources.getString(CoreR.string.SelectCity))
        }
    }

    /**
     * Stores the payload, reveals the form, and fills the city and dates before the traveler or
     * guest selector receives its settings and preset people.
     */
    override fun getOaHotelQueryInitSuccess(queryInit: OAHotelQueryInit) {
        this.queryInit = queryInit
        if (queryInit != null) {
            binding.scContainer.visibility = View.VISIBLE
            initCityAndDate()
            if (businessType == BusinessOptions.Hotel) {
                val list = ArrayList<TravelerEntity>()
                // The travelers are copied through JSON into a new TravelerEntity list before
                // being handed to the selector.
                list.addAll(JSONTools.jsonToList(JSONTools.objectToJson(queryInit.getTravelers(false)), Array<TravelerEntity>::class.java))
                binding.customTravelerSelect.setSettings(false, SettingManage.getInstance().getQueryInitSetting(0, businessType))
                binding.customTravelerSelect.setQuickSelectedTraveler(list)
            } else {
                binding.customGuestSelect.setSettings(SettingManage.getInstance().getQueryInitSetting(0, businessType))
                // One room per approved room, numbered from 1, holding that room's passengers.
                binding.customGuestSelect.beforeTraveler(queryInit.guestToRoomInfos.mapIndexed { i, room ->
                    IntlHotelGuestByRoomEntity(i + 1).apply { roomGuestList = room.passengers.orEmpty().mapIndexed { p, guest -> IntlHotelGuestByRoomEntity.RoomGuestEntity(p, guest) } }
                }, true)
            }
        }
    }

    /**
     * Without hotel info both dates become 0, so initDateInfo leaves the date fields empty.
     */
    private fun initCityAndDate() {
        if (getHotelQuery() != null) {
            hotelCity = CheckInCityBean(getHotelQuery()?.getDefaultCityInfo(isIntl()))
            binding.tvCheckInCity.text = hotelCity?.cityNameShow
            checkInDate = getHotelQuery()!!.defaultCheckInDate
            checkOutDate = getHotelQuery()!!.defaultCheckOutDate
        } else {
            checkInDate = 0
            checkOutDate = 0
        }
        initDateInfo(checkInDate, checkOutDate)
    }

    override fun getOaHotelQueryInitFail(error: HSThrowable) {
        // The retry reads the auth code from the intent again, with an empty string when it is
        // absent.
        super.showErrorView(error) { mPresenter.getOaHotelQueryInit(businessType, intent.getStringExtra("oaAuthCode") ?: "") }
    }

    /**
     * Hides loading, caches the list so later chooseNation calls skip the fetch, then opens the
     * dialog if requested.
     */
    override fun getNationalitySuccess(nationList: MutableList<CountryEntity>, isDisplay: Boolean) {
        hideLoading()
        nationOriginList = nationList
        chooseNation(isDisplay)
    }

    override fun getApplyCodeUnHandleListSuccess(authList: MutableList<AuthOrderItemEntity>) {
        // Overrides the visibility set in initData, depending on whether any pending requests
        // exist.
        binding.customQueryApplyCode.visibility = if (authList.size > 0) View.VISIBLE else View.GONE
        binding.customQueryApplyCode.setApplyCodeList(this@OaHotelQueryActivity, 2, authList)
    }

    override fun getDomesticCityListSuccess(domesticCityList: MutableList<CityEntity>, isDisplay: Boolean) {
        this.domesticCityList = CityHandleUtil.handleDomesticCityList(domesticCityList, 0)
        if (isDisplay) {
            chooseChickInCity()
        }
    }

    override fun getIntlCityListSuccess(intlCityList: MutableList<CityEntity>, isDisplay: Boolean) {
        // The intl list goes through the same CityHandleUtil helper as the domestic list.
        this.intlCityList = CityHandleUtil.handleDomesticCityList(intlCityList, 0)
        if (isDisplay) {
            chooseChickInCity()
        }
    }

    override fun getHotelFilterListSuccess(filterResult: HotelFilterResult, isDisplay: Boolean) {
        // Caches the options first, so showHotelFilter(false) finds them when the city id matches.
        setFilterCondition(filterResult)
        if (isDisplay) {
            showHotelFilter(false)
        }
    }

    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>) {
        binding.banner.setAdapter(AdImgBannerAdapter(adImgList))
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.setIndicator(BannerCustomIndicator(context))
        // Taps are guarded against fast repeats; the clicked item is passed as an AdImgEntity to
        // the web router.
        binding.banner.setOnBannerListener { data: Any, position: Int ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
            ARouterCenter.APP.toWeb(data as AdImgEntity?)
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner's auto-play is started in onResume and stopped in onPause, following the
        // screen's visibility.
        binding.banner.start()
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stop()
        // Also hides any loading indicator left from a pending request when the screen goes to the
        // background.
        hideLoading()
    }

    override fun getHotelTravelStandardSuccess(rankResult: TravelStandardResult?) {
        TravelRankNewDialog((context as Activity?)!!, rankResult).showForType(21)
    }

    private fun isIntl(): Boolean {
        return businessType == BusinessOptions.IntlHotel
    }

    /**
     * Returns true when the selector for the current business type reports incomplete information;
     * the callers then stop without searching.
     */
    private fun isSelectTraveler(): Boolean {
        if (businessType == BusinessOptions.Hotel && binding.customTravelerSelect.isIncompleteInformation(
                context as Activity?)) {
            return true
        }
        return businessType != BusinessOptions.Hotel && binding.customGuestSelect.isIncompleteInformation(
            context as Activity?)
    }

    /**
     * 酒店查询
     */
    private fun searchAction() {
        val oaAuthCode: String = IntentHelper.getString(intent, "oaAuthCode")
        val bean = HotelQueryBean(isIntl(), checkInDate, checkOutDate)
        bean.checkInCity = hotelCity
        bean.filterKey = filterKey
        bean.filterPriceStar = HotelFilterPriceStarEntity(0, -1, starPriceFilters)
        bean.oaHotelQuery = getHotelQuery()
        bean.oaAuthCode = oaAuthCode
        if (businessType == BusinessOptions.Hotel) {
            bean.beforeTravelers = JSONTools.jsonToList(JSONTools.objectToJson(binding.customTravelerSelect.selectTravelerList), Array<com.base.app.core.model.entity.traveler.TravelerEntity>::class.java)
        } else {
            bean.setIntlHotelCondition(queryInit?.hotelInfo?.roomAmount ?: 1,
                queryInit?.hotelInfo?.guestAmount ?: 1,
                hotelNation
            )
            bean.beforeTravelers = binding.customGuestSelect.selectTravelerList
        }
        if (bean.checkInCity == null || StrUtil.isEmpty(bean.checkInCity?.cityId)) {
            ToastUtils.showShort(CoreR.string.PleaseSelectADestination)
            return
        }
        if (checkInDate <= 0 || checkOutDate <= 0) {
            ToastUtils.showShort(CoreR.string.PleaseSelectedTheCheckInDate)
            return
        }
        if (isSelectTraveler()) {
            return
        }
        mPresenter.checkSearch(businessType, applyCode, bean)
    }

    /**
     * Does the same as searchAction, but takes the city from the picked keyword entity, leaves the
     * keyword off the bean, and relies on setFilterKey having already checked the travelers.
     */
    private fun toHotelQuery(filterStr: HotelFilterSearchEntity) {
        val bean: HotelQueryBean = HotelQueryBean(isIntl(), checkInDate, checkOutDate)
        bean.checkInCity = CheckInCityBean(filterStr)
        bean.filterPriceStar = HotelFilterPriceStarEntity(0, -1, starPriceFilters)
        bean.oaHotelQuery = getHotelQuery()
        bean.oaAuthCode = applyCode
        if (businessType == BusinessOptions.Hotel) {
            bean.beforeTravelers = JSONTools.jsonToList(JSONTools.objectToJson(binding.customTravelerSelect.selectTravelerList), Array<com.base.app.core.model.entity.traveler.TravelerEntity>::class.java)
        } else {
            bean.setIntlHotelCondition(queryInit?.hotelInfo?.roomAmount ?: 1,
                queryInit?.hotelInfo?.guestAmount ?: 1,
                hotelNation
            )
            bean.beforeTravelers = binding.customGuestSelect.selectTravelerList
        }
        mPresenter.checkSearch(businessType, applyCode, bean)
    }

    override fun skipSearchSuccess(queryHotel: HotelQueryBean) {
        // Sets the stored travel type to 0 before routing to the hotel result list with the
        // checked query.
        SPUtil.setTravelType(0)
        CRouterCenter.toQueryHotel(context as Activity?, queryHotel)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
