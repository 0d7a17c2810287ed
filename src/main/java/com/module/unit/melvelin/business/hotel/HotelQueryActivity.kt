/*
 * Runs a hotel search form with a domestic mode and an international mode, keeping a separate
 * city, keyword, star/price selection and cached filter result for each. The radio group switches
 * modes through refreshData, which redraws every section from the stored state of the chosen mode.
 * Presenter requests are answered by the ...Success callbacks; those that carry isDisplay reopen
 * the picker that asked for the data once it arrives. Chosen cities and dates are saved through
 * SPUtil and read back on later refreshes. toHotelQuery checks the date, city and traveler
 * details, builds a HotelQueryBean from the current mode's state and routes it onward.
 */
package com.module.unit.melvelin.business.hotel

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.NationEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.third.map.MapLocation
import com.base.app.core.third.map.MapSearch
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.CalendarUtils
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.calendar.util.HotelDateUtils
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.configlayer.data.WebEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.entity.MapAddressInfo
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.ViewTabHelper
import com.lib.app.core.widget.AlertTopDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.traveler.NationalityDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.URouterCenter
import com.module.unit.melvelin.databinding.ActyHotelQueryBinding
import com.module.unit.melvelin.dialog.hotel.HotelFilterSearchDialog
import com.module.unit.melvelin.dialog.hotel.HotelStarPriceFilterDialog
import com.module.unit.melvelin.dialog.hotel.OccupantsDialog
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelQueryPresenter
import com.tbruyelle.rxpermissions3.RxPermissions
import com.youth.banner.Banner

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

//酒店查询页面
class HotelQueryActivity : BaseMvpActy<ActyHotelQueryBinding, HotelQueryPresenter>(R.layout.acty_hotel_query), View.OnClickListener,
    HotelQueryContract.View {
    /**
     * Created in initEvent. refreshData reaches it through a safe call, so the tab animation is
     * skipped while it is still null.
     */
    private var viewTabHelper: ViewTabHelper? = null
    private val llTabLayer: LinearLayout by bindView(com.lib.app.core.R.id.ll_tab_layer)

    /**
     * Read from the intent in initData. A value of 2 opens international mode, 0 shows the mode
     * tabs, and any other value opens domestic mode with the tabs hidden.
     */
    private var bookType = 0
    private val mBanner: Banner<AdImgEntity, AdImgBannerAdapter> by bindView(R.id.banner)
    private val bannerNotice: Banner<NoticeEntity, NoticeNewBannerAdapter> by bindView(R.id.banner_notice)
    private val llNotice: LinearLayout by bindView(R.id.ll_notice)

    /**
     * Stays null until the presenter returns the domestic list. chooseChickInCity fetches the list
     * while it is null, and refreshData also fetches it when it is null or empty. locationCity
     * matches the located city against this list.
     */
    var domesticCityList: MutableList<CityMultiEntity>? = null
    /**
     * Null means the default list is rebuilt lazily by getStarPriceFilters, so storing null here
     * acts as a reset to defaults.
     */
    private var filterStarPriceList: MutableList<FilterStarPriceEntity>? = null
    private var intlCityList: MutableList<CityMultiEntity>? = null
    /**
     * Restored from the "HotelCheckInCity" preference on the first domestic refresh. It is
     * replaced by the city picker, by a keyword that carries a city, or by location.
     */
    var checkInCity: CheckInCityBean? = null
    /**
     * Cached filter options for the domestic city. showHotelFilter only uses them while their
     * cityId matches the current city.
     */
    private var hotelFilterResult: HotelFilterResult? = null
    private var intlCheckInCity: CheckInCityBean? = null
    private var intlFilterStarPriceList: MutableList<FilterStarPriceEntity>? = null
    private var intlHotelFilterResult: HotelFilterResult? = null
    var isIntl = false
    /**
     * International occupancy starts at 1 room and 2 adults. OccupantsDialog changes it, and the
     * values go to the guest selector and the query bean.
     */
    private var intlRoomAmount = 1
    private var intlAdultAmount = 2

    /**
     * Keyword entries with type 11 are never stored here; setFilterKey keeps only their city.
     */
    private var filterKey: HotelFilterSearchEntity? = null //国内关键字
    private var intlFilterKey: HotelFilterSearchEntity? = null
    /**
     * Times in milliseconds. refreshDate sets them from saved preferences, and chooseHotelDate
     * sets them from the calendar.
     */
    private var checkInDate: Long = 0
    private var checkOutDate: Long = 0

    /**
     * Defaults to the entity named "中国". It is shown in tvNationality and passed into the
     * international query.
     */
    private var hotelNation: NationEntity? = NationEntity("中国")
    /**
     * Null until getNationalitySuccess; chooseNation fetches the list while it is null.
     */
    private var nationOriginList: List<CountryEntity>? = null
    var userInfo: UserInfoEntity? = null
    /**
     * Null until getInitSettingSuccess. While it is null, isNeedTraveler returns false, so both
     * traveler sections stay hidden.
     */
    private var queryInit: QueryInitSettingEntity? = null

    override fun createBinding(): ActyHotelQueryBinding {
        return ActyHotelQueryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelQueryPresenter {
        return HotelQueryPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setRightClickListener {
            // In international mode the guest selection is turned into JSON and parsed back as
            // TravelerEntity objects, so the presenter receives TravelerEntity items in both
            // modes.
            mPresenter.getHotelTravelStandards(if (isIntl) JSONTools.jsonToList(JSONTools.objectToJson(binding.customGuestSelect.selectTravelerList), Array<TravelerEntity>::class.java) else binding.customTravelerSelect.selectTravelerList, isIntl)
        }
        binding.llLocation.setOnClickListener(this)
        binding.llCheckInCity.setOnClickListener(this)
        binding.llHotelDate.setOnClickListener(this)
        binding.llStarPrice.setOnClickListener(this)
        binding.llStarPriceClear.setOnClickListener(this)
        // Both views start hidden. setFilterStarPrice and getApplyCodeUnHandleListSuccess show
        // them later when there is content.
        binding.llStarPriceClear.visibility = View.GONE
        binding.customQueryApplyCode.visibility = View.GONE
        binding.llOccupants.setOnClickListener(this)
        binding.llNationality.setOnClickListener(this)
        viewTabHelper = ViewTabHelper(llTabLayer, 20f, 11f)
        // Selecting the international button switches to international mode; any other checked id
        // switches to domestic mode.
        binding.rgHotel.setOnCheckedChangeListener { _, id -> refreshData(id == R.id.rb_international) }

        ResUtils.initBannerWidth(mBanner)
        ResUtils.initBannerWidth(binding.vBg, 22)
        binding.llSelectTraveler.visibility = View.GONE
        binding.customTravelerSelect.init(context, 2, 9, true, SPUtil.getTravelType(), null)
        binding.llSelectGuest.visibility = View.GONE
        binding.customGuestSelect.init(context, intlRoomAmount, intlAdultAmount, SPUtil.getTravelType(), null)
        binding.slContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = (SizeUtils.px2dp(scrollY) / 50f * 10).toInt()
            binding.topBarContainer.setBgAlpha(alpha)
            binding.topBarContainer.setTitleTextColor(ContextCompat.getColor(context, if (alpha < 10) com.custom.widget.R.color.white else com.custom.widget.R.color.black))
            binding.topBarContainer.setBackImgResource(if (alpha < 10) com.custom.widget.R.mipmap.back_white else com.custom.widget.R.mipmap.back_black)
        })
        llNotice.visibility = View.GONE
        binding.llSearchKeyClear.visibility = View.GONE
        // Passing a null entity with no dialog clears the keyword for the current mode. It changes
        // no city and starts no search.
        binding.llSearchKeyClear.setOnClickListener { ClickDelayUtils.isFastDoubleClick { setFilterKey(null, isIntl, null) } }
        // reSearch is true, so if no cached filter result matches the current city it is fetched
        // and the dialog opens afterwards.
        binding.llSearchKey.setOnClickListener { ClickDelayUtils.isFastDoubleClick { showHotelFilter(true) } }
        binding.llMyCollection.setOnClickListener { ClickDelayUtils.isFastDoubleClick { startActivity(Intent(context, HotelCollectionActity::class.java)) } }
        // Passes 11 in international mode and 2 in domestic mode; the kefu and city-picker calls
        // use the same pair.
        binding.llMyOrder.setOnClickListener { ClickDelayUtils.isFastDoubleClick { OrderCenter.HSU.toOrderList(if (isIntl) 11 else 2) } }
        binding.llHotelVip.setOnClickListener { ClickDelayUtils.isFastDoubleClick { URouterCenter.toHotelVip(1) } }
        binding.llMyKefu.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // An empty UserInfoEntity is created and kept when user info has not arrived yet,
                // so toKefu never receives null.
                userInfo = userInfo ?: UserInfoEntity()
                ARouterCenter.HSU.toKefu(if (isIntl) 11 else 2, userInfo)
            }
        }
        binding.tvSearch.setOnClickListener { ClickDelayUtils.isFastDoubleClick { toHotelQuery() } }
    }

    /**
     * Switches mode, then fetches the mode's city list without opening the picker when it is null
     * or empty. The saved city is restored only when none is set in memory, so a choice made in
     * memory wins over the preference. Every mode-dependent view is then redrawn.
     */
    private fun refreshData(isIntl: Boolean) {
        this.isIntl = isIntl
        viewTabHelper?.startAnimation(if (isIntl) 11 else 0, if (isIntl) 9f else 11f)
        if (isIntl) {
            if (intlCityList != null) {
                if (intlCityList?.size ?: 0 == 0) mPresenter.getCityList(2, false)
            } else {
                mPresenter.getCityList(2, false)
            }
            if (this.intlCheckInCity == null) {
                this.intlCheckInCity = SPUtil.get("IntlCheckInCity", null)
            }
        } else {
            if (domesticCityList != null) {
                if (domesticCityList?.size ?: 0 == 0) mPresenter.getCityList(1, false)
            } else {
                mPresenter.getCityList(1, false)
            }
            if (this.checkInCity == null) {
                this.checkInCity = SPUtil.get("HotelCheckInCity", null)
            }
        }
        initHotelCity(isIntl)
        binding.llLocation.visibility = if (isIntl) View.GONE else View.VISIBLE
        binding.llNationality.visibility = if (isIntl) View.VISIBLE else View.GONE
        binding.llOccupants.visibility = if (isIntl) View.VISIBLE else View.GONE
        binding.tvStarPrice.hint = ResUtils.getStr(if (isIntl) com.base.app.core.R.string.PriceRating_1 else com.base.app.core.R.string.PriceRating)
        binding.tvCheckInCityTitle.text = ResUtils.getStr(if (isIntl) com.base.app.core.R.string.IntlDestination else com.base.app.core.R.string.China_1)
        initTravelerVisibility()
        refreshDate()
        refreshFilterKey()
        // Passes the mode's current list back in. This stores it again and rebuilds the label,
        // creating the default lists first if they are missing.
        setFilterStarPrice(isIntl, getStarPriceFilters())
        initOperation()
    }

    private fun isNeedTraveler(isIntl: Boolean): Boolean {
        // Returns false when the travel type is 1 or when settings have not loaded; otherwise the
        // settings decide for the given mode.
        return SPUtil.getTravelType() != 1 && queryInit?.isBeforeTraveler(isIntl) ?: false
    }

    override fun initData() {
        bookType = IntentHelper.getInt(intent, "bookType", 0)
        if (bookType == 2) {
            binding.rbInternational.isChecked = true
        } else {
            binding.rbDomestic.isChecked = true
        }
        isIntl = bookType == 2
        // The tabs are visible only for bookType 0; types 1 and 2 lock the page to one mode.
        binding.flTabContainer.visibility = if (bookType == 0) View.VISIBLE else View.GONE
        binding.tvOccupants.text = ResUtils.getStrXX(com.base.app.core.R.string.RoomAdult_x_x, intlRoomAmount.toString(), intlAdultAmount.toString())
        binding.tvNationality.text = hotelNation?.name ?: ""
        val travelType = SPUtil.getTravelType()
        binding.topBarContainer.setTitle(HsUtil.getTravelType(travelType))
        // Runs before the presenter requests, so traveler sections are still hidden here.
        // getInitSettingSuccess later re-runs the traveler visibility and date refresh.
        refreshData(isIntl)
        binding.topBarContainer.setRightTextVisibility(HsUtil.getVisibility(travelType))
        mPresenter.getAdImgList()
        mPresenter.getNoticeList(bookType)
        mPresenter.getNationList(false)
        mPresenter.getInitSetting(travelType)
    }

    /**
     * Reads the hotel order and customer-service flags, then swaps in the international flags in
     * international mode. The operation strip shows when either flag is set. The collection entry
     * is domestic-only, and the VIP entry depends only on isDisplayLinkLogin.
     */
    private fun initOperation() {
        val orderPermissionEntity = PermissionsManage.getInstance().getOrderPermission()
        val customerServiceQAPermissionEntity = PermissionsManage.getInstance().customerServicePermissionsInfo
        val myMelvelinPermission = PermissionsManage.getInstance().getMyMelvelinPermission()
        var isOrder = orderPermissionEntity?.isEnableHotel ?: false
        var isService = customerServiceQAPermissionEntity?.isEnableHotel ?: false
        if (isIntl) {
            isOrder = orderPermissionEntity?.isEnableIntlHotel ?: false
            isService = customerServiceQAPermissionEntity?.isEnableIntlHotel ?: false
        }
        binding.slOperation.visibility = if (isOrder || isService) View.VISIBLE else View.GONE
        binding.llMyCollection.visibility = if (isIntl) View.GONE else View.VISIBLE
        binding.llMyOrder.visibility = if (isOrder) View.VISIBLE else View.GONE
        binding.llHotelVip.visibility = if (myMelvelinPermission?.isDisplayLinkLogin == true) View.VISIBLE else View.GONE
        binding.llMyKefu.visibility = if (isService) View.VISIBLE else View.GONE
    }

    private fun refreshDate() {
        // A saved time of 0 is used when no check-in or check-out is stored. HotelDateUtils
        // derives the check-in, and the check-out is derived from that check-in plus the saved
        // check-out. Runs on mode switch, on settings load and on every event bus message.
        checkInDate = HotelDateUtils.getDefaultCheckInTime(SPUtil.get("CheckInDate", 0L), isIntl)
        checkOutDate = HotelDateUtils.getDefaultCheckOutTime(checkInDate, SPUtil.get("CheckOutDate", 0L))
        initDateInfo(checkInDate, checkOutDate)
    }

    private fun initDateInfo(checkInDate: Long, checkOutDate: Long) {
        // The check-in label is built from CalendarUtils.getCheckInDate rather than the raw time,
        // while the check-out label formats the raw time directly.
        CalendarUtils.setCheckInIsMorning(checkInDate)
        binding.tvCheckInDate.text = DateUtils.convertToStr(CalendarUtils.getCheckInDate(checkInDate, isIntl), "MM月dd日")
        binding.tvCheckInWeek.text = ResUtils.getStrX(com.base.app.core.R.string.CheckIn_x, CalendarUtils.getWeekStr(true, checkInDate, isIntl))
        binding.tvCheckOutDate.text = DateUtils.convertToStr(checkOutDate, "MM月dd日")
        binding.tvCheckOutWeek.text = ResUtils.getStrX(com.base.app.core.R.string.CheckOut_x, CalendarUtils.getWeekStr(false, checkOutDate, isIntl))
        binding.tvTotalDay.text = ResUtils.getIntX(com.base.app.core.R.string.TotalNights, DateUtils.differentDays(checkInDate, checkOutDate))
    }

    /**
     * Stores the filter result for the given mode. Passing null drops the cache, so the next
     * showHotelFilter call with reSearch fetches it again.
     */
    fun setFilterCondition(isIntl: Boolean, filterResult: HotelFilterResult?) {
        if (isIntl) {
            intlHotelFilterResult = filterResult
        } else {
            hotelFilterResult = filterResult
        }
    }

    /**
     * The clear button shows only when the stored keyword has a non-empty name.
     */
    private fun refreshFilterKey() {
        val filter = if (isIntl) intlFilterKey else filterKey
        binding.tvSearchKey.text = filter?.name ?: ""
        binding.llSearchKeyClear.visibility = if (StrUtil.isNotEmpty(filter?.name)) View.VISIBLE else View.GONE
    }

    /**
     * Stores the keyword for the given mode, with type-11 entries stored as null. Any entry with a
     * cityId also becomes the check-in city, using the activity's current mode and without
     * clearing the filter cache. A type-1 entry with a city starts the search at once if the
     * check-in date is still valid and traveler details are complete. Otherwise the given dialog,
     * if any, is dismissed.
     */
    fun setFilterKey(dialog: BaseDialog?, isIntl: Boolean, filterStr: HotelFilterSearchEntity?) {
        val isHandle = !(filterStr != null && filterStr.type == 11)
        if (isIntl) {
            intlFilterKey = if (isHandle) filterStr else null
        } else {
            filterKey = if (isHandle) filterStr else null
        }
        refreshFilterKey()
        if (filterStr != null && StrUtil.isNotEmpty(filterStr.cityId)) {
            setCityInfo(false, CheckInCityBean(filterStr))
        }
        if (StrUtil.isNotEmpty(filterStr?.cityId) && filterStr?.type == 1 && !CalendarUtils.isOverTime(checkInDate, isIntl) && !isSelectTraveler()) {
            toHotelQuery()
        } else if (dialog != null) {
            dialog.dismiss()
        }
    }

    /**
     * Stores the list for the given mode, then reads back the current mode's list, where null is
     * replaced by defaults. The label joins the selected names except the "Any" entry. For
     * example, selecting only "Any" gives an empty label and hides the clear button. With no
     * scheduler set, the label updates synchronously.
     */
    private fun setFilterStarPrice(isIntl: Boolean, filterList: MutableList<FilterStarPriceEntity>?) {
        if (isIntl) {
            intlFilterStarPriceList = filterList
        } else {
            filterStarPriceList = filterList
        }
        addSubscribe(
            Observable.fromIterable(getStarPriceFilters() ?: ArrayList())
                .filter { bean -> bean.isSelect && !StrUtil.equals(bean.name, ResUtils.getStr(com.base.app.core.R.string.Any)) }
                .map { bean -> bean.name }
                .toList()
                .subscribe {
                    binding.tvStarPrice.text = StrUtil.join(",", it)
                    binding.llStarPriceClear.visibility = if (it.size > 0) View.VISIBLE else View.GONE
                })
    }

    /**
     * Lazily creates the default lists for both modes and returns the one for the current mode.
     */
    private fun getStarPriceFilters(): MutableList<FilterStarPriceEntity>? {
        if (filterStarPriceList == null) {
            filterStarPriceList = HotelFilterPriceStarEntity(false).starRateArr
        }
        if (intlFilterStarPriceList == null) {
            intlFilterStarPriceList = HotelFilterPriceStarEntity(true).starRateArr
        }
        return if (isIntl) intlFilterStarPriceList else filterStarPriceList
    }

    override fun onClick(view: View) {
        // Repeated fast clicks are dropped before any branch runs.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        val id = view.id
        when (id) {
            R.id.ll_location -> {  //定位
                locationCity()
            }
            R.id.ll_check_in_city -> chooseChickInCity() //选择入住城市
            R.id.ll_hotel_date -> chooseHotelDate() //选择入住离店日期
            R.id.ll_occupants -> //选择入住人数（国际酒店）
                OccupantsDialog(context) { roomAmount: Int, adultAmount: Int ->
                    intlRoomAmount = roomAmount
                    intlAdultAmount = adultAmount
                    // Re-running the visibility check also pushes the new room and adult counts
                    // into the guest selector.
                    initTravelerVisibility()
                    binding.tvOccupants.text = ResUtils.getStrXX(com.base.app.core.R.string.RoomAdult_x_x, intlRoomAmount.toString(), intlAdultAmount.toString())
                }.build(intlRoomAmount, intlAdultAmount)
            R.id.ll_nationality -> //选择客人国籍（国际酒店）
                chooseNation(true)
            R.id.ll_star_price -> //星级价格筛选
                HotelStarPriceFilterDialog(context) { isIntl, filter -> setFilterStarPrice(isIntl, filter.starRateArr) }.setIntl(isIntl).build(HotelFilterPriceStarEntity(0, -1, getStarPriceFilters()))
            // Storing null makes getStarPriceFilters rebuild fresh defaults, which clears the
            // selection.
            R.id.ll_star_price_clear -> setFilterStarPrice(isIntl, null)
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to both the traveler selector and the guest selector.
        binding.customTravelerSelect.onActivityResult(requestCode, resultCode, data)
        binding.customGuestSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Uses the cached result only if it has a filterList and its cityId equals the current city.
     * Otherwise it fetches the options when reSearch is set, or shows a toast. The fetch callback
     * calls back with reSearch false, so a result that still does not match ends in the toast
     * instead of another fetch.
     */
    fun showHotelFilter(reSearch: Boolean) {
        val filterResult: HotelFilterResult? = if (isIntl) intlHotelFilterResult else hotelFilterResult
        val cityQuery: CheckInCityBean? = if (isIntl) intlCheckInCity else checkInCity
        if (filterResult != null && filterResult.filterList != null && cityQuery != null && StrUtil.equals(cityQuery.cityId, filterResult.cityId)) {
            HotelFilterSearchDialog(context, filterResult.filterList) { isIntl, filterStr -> setFilterKey(null, isIntl, filterStr) }.setIntl(isIntl).setSearchKey(if (isIntl) intlFilterKey else filterKey).build(cityQuery)
        } else if (reSearch && cityQuery != null) {
            mPresenter.getHotelFilterList(isIntl, cityQuery.cityId, true)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADestination)
        }
    }

    //showInfo
    fun initHotelCity(isIntl: Boolean) {
        // Domestic mode shows disPlayNameShow and international mode shows cityNameShow. Names
        // shorter than 10 characters use the larger text size; for example, an 8-character name
        // gets sp_rem_130.
        if (isIntl) {
            binding.tvCheckInCity.text = intlCheckInCity?.cityNameShow ?: ""
        } else {
            binding.tvCheckInCity.text = checkInCity?.disPlayNameShow() ?: ""
        }
        val length = binding.tvCheckInCity.text.toString().length
        ResUtils.setTextSize(binding.tvCheckInCity, if (length < 10) com.custom.widget.R.dimen.sp_rem_130 else com.custom.widget.R.dimen.sp_rem_85)
    }

    /**
     * If the mode's list is null, it is fetched with isDisplay true, and the success callback
     * calls this method again to open the picker. A non-null empty list opens the picker as it is.
     * Picking a city resets the current mode's keyword, while a keyword search in the picker
     * passes its dialog on so it can be dismissed.
     */
    private fun chooseChickInCity() {
        if (isIntl && intlCityList == null) {
            mPresenter.getCityList(2, true)
        } else if (!isIntl && domesticCityList == null) {
            mPresenter.getCityList(1, true)
        } else {
            PickerCity.instance.setDomesticCityList(if (isIntl) intlCityList else domesticCityList).setIntlInit(false).setBusinessType(if (isIntl) 11 else 2).setCityPopListener {
                setCityInfo(true, CheckInCityBean(it))
                setFilterKey(null, isIntl, null)
            }.setHotelSearchListener { dialog, filterStr -> setFilterKey(dialog, isIntl, filterStr) }.show(this, ResUtils.getStr(com.base.app.core.R.string.SelectCity))
        }
    }

    /**
     * Ignores null. Saves the city under the current mode's preference key. The cached filter
     * result is dropped only when the city came from the picker and either no city was set before
     * or the cityId changed.
     */
    private fun setCityInfo(isChooseCity: Boolean, cityQuery: CheckInCityBean?) {
        if (cityQuery != null) {
            SPUtil.put(if (isIntl) "IntlCheckInCity" else "HotelCheckInCity", cityQuery)
            var isReSearch = false
            if (isIntl) {
                isReSearch = intlCheckInCity == null || StrUtil.notEquals(intlCheckInCity?.cityId, cityQuery.cityId)
                intlCheckInCity = cityQuery
            } else {
                isReSearch = checkInCity == null || StrUtil.notEquals(checkInCity?.cityId, cityQuery.cityId)
                checkInCity = cityQuery
            }
            if (isReSearch && isChooseCity) {
                setFilterCondition(isIntl, null)
            }
            initHotelCity(isIntl)
        }
    }

    private fun chooseHotelDate() {
        // When a range is chosen, the new times are shown and saved, so later refreshDate calls
        // start from them.
        CalendarPicker.getInstance().initCalendar().setStartDate(-1L).setCurDate(checkInDate).setLeaveDate(checkOutDate).setTitle(ResUtils.getStr(com.base.app.core.R.string.SelectDate)).setNeedPrice(false).setInternational(isIntl).setOnCalendarRangeChooseListener { CheckInDate, CheckOutDate ->
            checkInDate = CheckInDate.timeInMillis
            checkOutDate = CheckOutDate.timeInMillis
            initDateInfo(checkInDate, checkOutDate)
            SPUtil.put("CheckInDate", checkInDate)
            SPUtil.put("CheckOutDate", checkOutDate)
        }.show(this, 2)
    }

    /**
     * While the list is missing it is fetched, and the success callback calls back here with the
     * same isDisplay. The dialog opens only when isDisplay is true, so initData's prefetch with
     * false shows nothing.
     */
    private fun chooseNation(isDisplay: Boolean) {
        if (nationOriginList == null) {
            mPresenter.getNationList(isDisplay)
        } else if (isDisplay) {
            NationalityDialog(context, { hotelNation = it; binding.tvNationality.text = it?.name ?: "" }, nationOriginList).showWithSelection(hotelNation)
        }
    }

    /**
     * The hint is shown only while the permission is missing and is dismissed when the request
     * answers. When permission is granted, the device is located and the result reverse-geocoded.
     * The address is matched against the domestic city list, and a match becomes the domestic
     * city: it is flagged isLocation, its filter cache is dropped and it is saved. The location
     * button is visible only in domestic mode.
     */
    private fun locationCity() {
        val locationHint = AlertTopDialog(context, com.base.app.core.R.string.LocationContent).setTitleId(com.base.app.core.R.string.LocationTitle)
        if (AppUtils.lacksPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationHint.build()
        }
        addSubscribe(RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
            locationHint.dismiss()
            if (it) {
                MapLocation.getInstance(context).startLocation { amapLocation ->
                    MapSearch.getInstance(context).getFromLocationAsyn(amapLocation.latLonPoint) {
                        CityHandleUtil.queryHotelCity(domesticCityList, MapAddressInfo(false).apply { cityCode = it.cityCode; cityName = it.cityName; districtName = it.district; latitude = it.latitude; longitude = it.longitude; detailAddress = it.addressDetail })?.let { city ->
                            checkInCity = city
                            checkInCity?.isLocation = true
                            initHotelCity(isIntl)
                            setFilterCondition(false, null)
                            SPUtil.put("HotelCheckInCity", checkInCity)
                        }
                    }
                }
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.SystemPermissionLocation)
            }
        })
    }

    /**
     * Re-runs initOperation so the operation strip reflects PermissionsManage after this callback.
     */
    override fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity?) {
        this.userInfo = userInfo
        initOperation()
    }

    /**
     * With settings now present, isNeedTraveler can return true, so visibility and dates are
     * recomputed.
     */
    override fun getInitSettingSuccess(queryInit: QueryInitSettingEntity) {
        this.queryInit = queryInit
        binding.customTravelerSelect.setSettings(false, queryInit)
        binding.customGuestSelect.setSettings(queryInit)
        initTravelerVisibility()
        refreshDate()
    }

    private fun initTravelerVisibility() {
        binding.llSelectTraveler.visibility = if (!isIntl && isNeedTraveler(false)) View.VISIBLE else {
            View.GONE
        }
        binding.llSelectGuest.visibility = if (isIntl && isNeedTraveler(true)) View.VISIBLE else {
            View.GONE
        }
        // The bottom spacer shows only when the current mode needs no traveler section.
        binding.vBottom.visibility = if (isNeedTraveler(isIntl)) View.GONE else {
            View.VISIBLE
        }
        binding.customGuestSelect.intIntlGuest(intlRoomAmount, intlAdultAmount)
    }

    override fun quickFrequentTravelerSuccess(quickTravels: MutableList<TravelerEntity>?) {
        binding.customTravelerSelect.setQuickSelectedTraveler(quickTravels)
    }

    override fun getDomesticCityListSuccess(domesticCitys: MutableList<CityEntity>, isDisplay: Boolean) {
        // Both the domestic and international lists go through handleDomesticCityList with 0. When
        // isDisplay is true, the picker opens once the list arrives.
        domesticCityList = CityHandleUtil.handleDomesticCityList(domesticCitys, 0).toMutableList()
        if (isDisplay) {
            chooseChickInCity()
        }
    }

    override fun getIntlCityListSuccess(intlCitys: MutableList<CityEntity>?, isDisplay: Boolean) {
        intlCityList = CityHandleUtil.handleDomesticCityList(intlCitys, 0).toMutableList()
        if (isDisplay) {
            chooseChickInCity()
        }
    }

    override fun getNationalitySuccess(nationList: MutableList<CountryEntity>, isDisplay: Boolean) {
        // After the list is stored, chooseNation takes its display branch instead of fetching
        // again.
        hideLoading()
        nationOriginList = nationList
        chooseNation(isDisplay)
    }

    /**
     * The notice banner is configured only for a non-null result and rotates every 6000 ms. A
     * tapped notice opens its detail URL, titled with its tag or the default announcement text.
     * The notice row shows only when at least one notice exists.
     */
    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        if (noticeResult != null) {
            bannerNotice.setAdapter(NoticeNewBannerAdapter(noticeResult.notices))
            bannerNotice.setOrientation(1)
            bannerNotice.setLoopTime(6000)
            bannerNotice.addBannerLifecycleObserver(this)
            bannerNotice.setOnBannerListener { data, _ ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                ARouterCenter.APP.toWeb(WebEntity(data.noticeDetailUrl).apply {
                    title = if (StrUtil.isNotEmpty(data.tag)) data.tag else ResUtils.getStr(com.base.app.core.R.string.Announcement)
                    desc = data.title
                    shareType = data.shareType
                })
                EventUtils.clickEvent(context, "Announcement")
            }
        }
        llNotice.visibility = if (noticeResult != null && noticeResult.notices.size > 0) View.VISIBLE else View.GONE
    }

    override fun getApplyCodeUnHandleListSuccess(authList: MutableList<AuthOrderItemEntity>?) {
        // The apply-code view shows only for a non-empty list.
        binding.customQueryApplyCode.visibility = if ((authList?.size ?: 0) > 0) View.VISIBLE else View.GONE
        binding.customQueryApplyCode.setBookType(bookType)
        binding.customQueryApplyCode.setApplyCodeList(this, 2, authList)
    }

    override fun getHotelTravelStandardsSuccess(travelRank: TravelStandardResult?, isIntl: Boolean) {
        // The standards dialog is shown with type 2 whatever isIntl is.
        TravelRankNewDialog(context, travelRank).showForType(2)
    }

    /**
     * Stores the options for the mode they were fetched for. When isDisplay is true, the filter
     * dialog is reopened with reSearch false.
     */
    override fun getHotelFilterListSuccess(filterResult: HotelFilterResult, isIntl: Boolean, isDisplay: Boolean) {
        setFilterCondition(isIntl, filterResult)
        if (isDisplay) {
            showHotelFilter(false)
        }
    }

    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>) {
        mBanner.setAdapter(AdImgBannerAdapter(adImgList))
        mBanner.addBannerLifecycleObserver(this)
        mBanner.setIndicator(BannerCustomIndicator(context))
        mBanner.setOnBannerListener { entity, _ ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnBannerListener
            }
            ARouterCenter.APP.toWeb(entity)
        }
    }

    /**
     * Both banners start on start and stop on stop; each also registered the activity as its
     * lifecycle observer when configured.
     */
    override fun onStart() {
        super.onStart()
        mBanner.start()
        bannerNotice.start()
    }

    override fun onStop() {
        super.onStop()
        bannerNotice.stop()
        mBanner.stop()
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBanner.destroy()
    }

    /**
     * Any event bus message makes the page re-read the saved dates.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        refreshDate()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * Returns true when the current mode needs traveler details and its selector reports them
     * incomplete; a true result blocks the search.
     */
    private fun isSelectTraveler(): Boolean {
        if (!isIntl && isNeedTraveler(false) && binding.customTravelerSelect.isIncompleteInformation(context)) {
            return true
        } else if (isIntl && isNeedTraveler(true) && binding.customGuestSelect.isIncompleteInformation(context)) {
            return true
        }
        return false
    }

    /**
     * Rejects a check-in time that CalendarUtils reports as over. Builds the bean from the current
     * mode's city, keyword, star/price list and, when required, its travelers; international mode
     * also adds occupancy and nationality. The search goes ahead only with a city whose cityId is
     * non-empty and complete traveler details.
     */
    fun toHotelQuery() {
        if (CalendarUtils.isOverTime(checkInDate, isIntl)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseReselectYourCheckInDate)
            return
        }
        //添加查询条件
        val bean = HotelQueryBean(isIntl, checkInDate, checkOutDate)
        if (isIntl) {
            bean.checkInCity = intlCheckInCity
            bean.setIntlHotelCondition(intlRoomAmount, intlAdultAmount, hotelNation)
            bean.filterKey = intlFilterKey
            bean.filterPriceStar = HotelFilterPriceStarEntity(0, -1, getStarPriceFilters())
            bean.beforeTravelers = if (isNeedTraveler(true)) binding.customGuestSelect.selectTravelerList else ArrayList()
        } else {
            bean.checkInCity = checkInCity
            bean.filterKey = filterKey
            bean.filterPriceStar = HotelFilterPriceStarEntity(0, -1, getStarPriceFilters())
            // The domestic selection is turned into JSON and parsed back as TravelerEntity
            // objects, as the standards request does for guests.
            bean.beforeTravelers = if (isNeedTraveler(false)) JSONTools.jsonToList(JSONTools.objectToJson(binding.customTravelerSelect.selectTravelerList), Array<com.base.app.core.model.entity.traveler.TravelerEntity>::class.java) else ArrayList()
        }
        if (bean.checkInCity != null && StrUtil.isNotEmpty(bean.checkInCity?.cityId)) {
            if (isSelectTraveler()) return
            CRouterCenter.toQueryHotel(context, bean)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADestination)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
