/*
 * Runs a hotel search form for two markets, domestic and international, switched by a tab. Most
 * form state (check-in city, city list, filter list, keyword search, price and star filter) is
 * held twice, and the isIntl flag decides which copy is read or written. Pickers and dialogs
 * report back through setters such as setCheckInCity, setFilterSearch and setPriceStar, and each
 * setter redraws its own views. The presenter loads ads, notices, city lists, filter lists and
 * contacts, and answers through the Success callbacks; some of these reopen the picker that asked
 * for the data. Cities and dates are stored in SettingsStore and read back at start and on every
 * event-bus message, and submitQuery checks the form before opening the result list.
 */
package com.module.person.melvelin.business.home.hotel

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import calendar.CalendarController
import app.citypicker.CityPickerBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.CityDataParser
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.util.HotelCityTools
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyHotelQueryBinding
import com.module.person.melvelin.dialog.home.hotel.HotelFilterSearchDialog
import com.module.person.melvelin.dialog.home.hotel.HotelOccupantsPDialog
import com.module.person.melvelin.dialog.home.hotel.HotelStarPriceFilterDialog
import com.module.person.melvelin.dialog.home.order.MelvelinCallPDialog
import com.module.person.melvelin.mvp.contract.hotel.HotelQueryContract
import com.module.person.melvelin.mvp.presenter.hotel.HotelQueryPresenter
import com.youth.banner.Banner
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.dialog.TopTitleDialog
import event.EventMessage
import com.base.app.core.third.router.HsOrderCenter
import com.lib.app.core.tool.anim.TabHelper
import app.navigation.AppNavigator
import app.permission.PermissionUtils
import app.order.navigation.PersonRouter
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibR
import com.custom.util.ResUtils

/**
 * Open through the router path below. The presenter is created by createPresenter, and initEvent
 * wires listeners before initData fills the tabs and loads data.
 */
@Route(path = "/person/hotel/query/index")
class HotelQueryPActy : BaseMvpActy<PActyHotelQueryBinding, HotelQueryPresenter>(
    R.layout.p_acty_hotel_query
), HotelQueryContract.View {
    /**
     * Each domestic/intl pair below holds the same kind of state for one market. Code reads the
     * pair through isIntl, or through an explicit isIntl parameter when it has to write to a
     * particular market.
     */
    var domesticCheckInCity: CheckInCityBean? = null
    var intlCheckInCity: CheckInCityBean? = null
    /**
     * Null until the presenter's city list arrives. showCityPicker treats null as a signal to
     * fetch the list first.
     */
    var domesticCities: List<CityMultiEntity>? = null
    var intlCities: List<IntlCityMultiEntity>? = null
    /**
     * Cached filter list for one city. searchHotels only uses it while its cityId matches the
     * current check-in city, and setCheckInCity clears it when the city changes.
     */
    var domesticFilterResult: HotelFilterResult? = null
    var intlFilterResult: HotelFilterResult? = null
    /**
     * Set only by switchTab, from the tab id. It selects every per-market field and changes how
     * dates and hints are formatted.
     */
    var isIntl: Boolean = false
    /**
     * Epoch milliseconds. A value of 0 or less means no date is chosen, which updateDates shows as
     * a hint and submitQuery rejects.
     */
    var checkInDate: Long = 0
    var checkOutDate: Long = 0

    /**
     * Keyword or destination chosen in the search dialog or the city picker's filter. A null value
     * clears the search field.
     */
    var domesticFilterSearch: HotelFilterSearchEntity? = null
    var intlFilterSearch: HotelFilterSearchEntity? = null
    /**
     * May stay null. getPriceStar then supplies a fresh default for the current market.
     */
    var domesticPriceStar: HotelFilterPriceStarEntity? = null
    var intlPriceStar: HotelFilterPriceStarEntity? = null

    /**
     * Views below are looked up lazily by id, so they are only resolved on first use, after the
     * layout is set.
     */
    private val bannerAd by lazyView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)

    private val llNotice by lazyView<LinearLayout>(R.id.ll_notice)
    private val bannerNotice by lazyView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(R.id.banner_notice)
    private val ivNoticeClose by lazyView<ImageView>(R.id.iv_notice_close)

    private val flQueryTabLayer by lazyView<FrameLayout>(LibR.id.fl_query_tab_layer)
    private val tlQueryTabs by lazyView<MyTabLayout>(R.id.tl_query_tabs)

    /**
     * One room and guest count shared by both markets, edited in place by the occupants dialog.
     */
    val roomNumberInfo = RoomNumberInfoEntity()
    /**
     * Gate for the occupants tip. The tip's close button sets it false; a tab switch or any
     * setCheckInCity call sets it true again.
     */
    var noticeEnabled: Boolean = true

    override fun createBinding(): PActyHotelQueryBinding {
        return PActyHotelQueryBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()

        try {
            // Gives the notice banner's inner RecyclerView a fixed id
            val viewPager2 = bannerNotice.viewPager2
            val mRecyclerView = if (viewPager2 != null) ViewPager2::class.java.getDeclaredField("mRecyclerView") else null
            mRecyclerView?.isAccessible = true
            bannerNotice.viewPager2?.getChildAt(0)?.id = 10003
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.scrollContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = (DensityUtils.dpToPxAppContext(scrollY.toFloat()) / 50f * 10).toInt()
            binding.titleBar.setBgAlpha(alpha)
            binding.titleBar.setTitleTextColor(
                ContextCompat.getColor(
                    context2,
                    if (alpha < 10) WidgetR.color.white else WidgetR.color.black
                )
            )
            binding.titleBar.setBackImgResource(if (alpha < 10) WidgetR.mipmap.back_white_old else WidgetR.mipmap.back_black_old)
        })

        // The ad banner's height follows a 0.6 ratio. The background uses the same ratio minus 54,
        // so the two stay in step.
        ResourceHelper.setHeightRatio(bannerAd, 0.6f)
        ResourceHelper.setHeightRatioThenSubtract(binding.background, 0.6f, 54)
        // Hidden until updateRoomCountVisibility, which the first switchTab in initData calls,
        // shows it again.
        binding.operationContainer.visibility = View.GONE

        bindClickListeners()

        llNotice.visibility = View.GONE
        ivNoticeClose.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                hideNotice()
            }
        }

        // Moves the sliding indicator under the tab layer to the selected tab's position.
        val indicator = TabHelper(24.0f, flQueryTabLayer, 2, 1, 36.0f)
        tlQueryTabs.setTabSelected {
            indicator.startAnimation(it.position)
            // The tab id is compared with the current market so that selecting the already active
            // tab, as initData does, does not run switchTab a second time.
            if (getTabType() != it.id) {
                noticeEnabled = true
                switchTab(it.id)
            }
        }

        binding.locationContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                this.showLocationPermission()
            }
        }

        binding.checkInCity.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                this.showCityPicker()
            }
        }
        binding.warnIsMorningContainer.visibility = View.GONE
        binding.hotelDateContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                this.showDatePicker()
            }
        }

        binding.starPriceContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The dialog returns the market along with the entity, so the result is stored for
                // that market even if it differs from the current one.
                HotelStarPriceFilterDialog(this.context2) { intl, priceStar ->
                    setPriceStar(
                        intl, priceStar
                    )
                }.withOverseas(isIntl).bindEntity(getPriceStar())
            }
        }

        binding.starPriceClearContainer.visibility = View.GONE
        binding.starPriceClearContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Clearing stores an empty entity for the current market rather than null, so
                // getPriceStar returns that entity from then on.
                setPriceStar(isIntl, HotelFilterPriceStarEntity(isIntl))
            }
        }

        binding.searchKeyContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Passing true allows a fetch of the filter list when the cached one is missing or
                // belongs to another city.
                searchHotels(true)
            }
        }

        binding.searchKeyClearContainer.visibility = View.GONE
        binding.searchKeyClearContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                setFilterSearch(isIntl, null)
            }
        }
        binding.occupantsContainer.setOnClickListener {
            // The callback copies the chosen counts into the shared roomNumberInfo and redraws the
            // occupants text. The dialog always gets the domestic city, even on the international
            // tab.
            HotelOccupantsPDialog(this.context2)
                { numberInfo -> this.roomNumberInfo.setNumberData(numberInfo); this.updateRoomText() }
                .withCheckInCity(isIntl, this.domesticCheckInCity)
                .showDialog(this.roomNumberInfo)
        }
        binding.occupantsTipContainer.visibility = View.GONE
        // Empty listener, so taps on the tip are consumed and do not reach views underneath.
        binding.occupantsTipContainer.setOnClickListener { }

        binding.occupantsTipClose.setOnClickListener {
            noticeEnabled = false
            // Hides the tip until noticeEnabled is set true again.
            updateNoticeVisibility(false)
        }

        binding.searchHotel.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                submitQuery()
            }
        }
    }

    override fun initData() {
        // Tabs are rebuilt with ids TAB_CHINA and TAB_INTL. Those ids are what switchTab and
        // getTabType use, while the _POSITION constants pick a tab by index.
        tlQueryTabs.removeAllTabs()
        tlQueryTabs.addTabWithId(TAB_CHINA, ResourceHelper.getAppString(CoreR.string.ChinaRegion))
        tlQueryTabs.addTabWithId(TAB_INTL, ResourceHelper.getAppString(CoreR.string.International))

        intent
        // Sets up the current market's views before the tab is selected. Selecting the tab then
        // only moves the indicator, because the ids already match.
        switchTab(getTabType())

        val tab = tlQueryTabs.getTabAt(if (isIntl) TAB_INTL_POSITION else TAB_CHINA_POSITION)
        tab?.select()

        updateRoomText()

        // Reads saved cities and dates. It runs after switchTab, so the dates are computed for the
        // market already chosen.
        loadCheckInData()

        presenter.getAdImgList()
        presenter.getNoticeList()
    }

    /**
     * Reads a saved city only into a null field, so a city already chosen on the page survives
     * repeated calls, for example on each event message. Dates, by contrast, are recomputed from
     * storage every time.
     */
    private fun loadCheckInData() {
        if (this.domesticCheckInCity == null) {
            this.domesticCheckInCity =
                SettingsStore.get("PersonHotelCheckInCityKey1", null) as CheckInCityBean?
        }
        if (this.intlCheckInCity == null) {
            this.intlCheckInCity =
                SettingsStore.get(
                    "PersonIntlCheckInCityNewKey1", null
                ) as CheckInCityBean?
        }
        updateCityView()

        CheckInTimes
            .getCheckInTime((SettingsStore.get("PersonCheckInDate", 0L) as Number).toLong(), isIntl)
            .also {
                updateDates(
                    it, CheckInTimes.nextDay(
                        it,
                        (SettingsStore.get("PersonCheckOutDate", 0L) as Number).toLong()
                    )
                )
            }
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        // Any event-bus message reloads cities and dates from storage.
        loadCheckInData()
    }

    /**
     * Stores both times, then redraws three groups of views: check-in, check-out and nights. A
     * time of 0 or less leaves its date text empty, shows the hint instead and hides its weekday
     * label.
     */
    fun updateDates(checkInTime: Long, checkOutTime: Long) {
        checkInDate = checkInTime
        checkOutDate = checkOutTime

        val lunarTime = CheckInTimes

        // The early-hours warning depends only on the market and the current hour, not on the
        // dates passed in.
        binding.warnIsMorningContainer.setVisibility(if (lunarTime.isBeforeStartHour(isIntl)) View.VISIBLE else View.GONE)
        // Saves the check-in state from the new check-in time on every update, including the ones
        // switchTab and loadCheckInData trigger.
        lunarTime.saveCheckInState(checkInTime)

        //入住
        binding.checkInDate.text =
            if (checkInTime > 0) lunarTime.formatChineseDate(checkInTime, isIntl) else ""
        binding.checkInDate.hint =
            if (checkInTime > 0) "" else ResourceHelper.getAppString(CoreR.string.CheckInDate)
        binding.checkInWeek.text = lunarTime.getGreeting(true, checkInTime, isIntl)
        binding.checkInWeek.setVisibility(if (checkInTime > 0) View.VISIBLE else View.GONE)

        //离店
        binding.checkOutDate.text =
            if (checkOutTime > 0) DateHelper.formatLocalized(checkOutTime, "MM月dd日") else ""
        binding.checkOutDate.hint =
            if (checkOutTime > 0) "" else ResourceHelper.getAppString(CoreR.string.CheckOutDate)
        binding.checkOutWeek.text = lunarTime.getGreeting(false, checkOutTime, isIntl)
        binding.checkOutWeek.setVisibility(if (checkOutTime > 0) View.VISIBLE else View.GONE)

        //间夜
        val nightNum = DateUtils.absDaysBetween(checkInTime, checkOutTime)
        binding.nights.setVisibility(if (nightNum > 0) View.VISIBLE else View.GONE)
        binding.nights.text =
            if (checkInTime > 0 && checkOutTime > 0) ResUtils.getIntX(
                CoreR.string.TotalNights, nightNum
            ) else ""
    }

    /**
     * A true isDisplay means the list was fetched because the user opened the picker, so the
     * picker is shown now that data exists.
     */
    override fun getIntlCityListSuccess(intlCitys: List<CityEntity>, isDisplay: Boolean) {
        intlCities = CityDataParser.buildIntlCityMulti(intlCitys)
        if (isDisplay) {
            showCityPicker()
        }
    }

    override fun getDomesticCityListSuccess(
        domesticCitys: List<CityEntity>, isDisplay: Boolean
    ) {
        domesticCities = CityDataParser.buildCityList(domesticCitys)
        if (isDisplay) {
            showCityPicker()
        }
    }

    /**
     * The list for the current market is fetched lazily. The presenter calls back into
     * getIntlCityListSuccess or getDomesticCityListSuccess, which call this method again once the
     * list is set.
     */
    fun showCityPicker() {
        if (isIntl && intlCities == null) {
            presenter.getCityList(
                2, true
            )
            return
        }

        if (!isIntl && domesticCities == null) {
            presenter.getCityList(1, true)
            return
        }

        CityPickerBuilder.instance
            .setCities(isIntl, domesticCities, intlCities)
            .setLayoutType(getTabType())
            .setSelectListener { cityEntity -> setCheckInCity(true, CheckInCityBean(isIntl, cityEntity)) }
            .setFilterListener { baseDialog, filterStr ->
                baseDialog?.dismiss()
                // A filter chosen in the picker goes through setFilterSearch. That method may also
                // set the check-in city from the filter's cityId.
                setFilterSearch(isIntl, filterStr)
            }
            .setCurrentCity(if (isIntl) intlCheckInCity else domesticCheckInCity)
            .showPopup(this, ResourceHelper.getAppString(CoreR.string.SelectCity))
    }

    private fun showDatePicker() {
        // The current check-in and check-out seed the calendar, and international picking is put
        // into single-day mode.
        CalendarController.getInstance().reset()
            .setBaseTime(checkInDate)
            .setSelectedTime(checkOutDate)
            .setHint(ResourceHelper.getAppString(CoreR.string.SelectDate))
            .setRangeSelect(false).setSingleDay(isIntl)
            .setHandler { startDate, endDate ->
                val checkInTime = startDate.timeInMillis
                val checkOutTime = endDate.timeInMillis
                // Both times are saved before updateDates, so loadCheckInData and switchTab read
                // the user's choice next time.
                SettingsStore.put("PersonCheckInDate", checkInTime)
                SettingsStore.put("PersonCheckOutDate", checkOutTime)
                updateDates(checkInTime, checkOutTime)
            }.show(this, 2)
    }

    override fun getAdImgListSuccess(entities: List<AdImgEntity>) {
        bannerAd.setAdapter(AdImgBannerAdapter(entities)).addBannerLifecycleObserver(this)
            .setIndicator(BannerCustomIndicator(context2))
        bannerAd.setOnBannerListener { data, _ ->
                if (ClickDebouncer.isRapidClick()) {
                    return@setOnBannerListener
                }
                AppNavigator.openAdImage(data)
            }
    }

    override fun getNoticeListSuccess(noticeResult: NoticeResult) {
        if (noticeResult != null) {
            // Notices scroll vertically and rotate every 6000 ms; the banner is tied to this
            // activity's lifecycle.
            bannerNotice.setAdapter(NoticeNewBannerAdapter(noticeResult.notices))
                .setOrientation(1).setLoopTime(6000L)
                .addBannerLifecycleObserver(this)
            bannerNotice.setOnBannerListener { data, _ ->
                    if (ClickDebouncer.isRapidClick()) {
                        return@setOnBannerListener
                    }
                    AppNavigator.openNotice(data)
                    // Each opened notice is also recorded as an Announcement event.
                    EventTracker.trackEvent(context2, "Announcement")
                }
        }

        // The notice strip stays hidden when the list is empty, even though the adapter has been
        // set.
        llNotice.setVisibility(
            if (noticeResult != null && noticeResult.notices.size > 0) View.VISIBLE else View.GONE
        )
    }

    private fun hideNotice() {
        llNotice.visibility = View.GONE
    }

    override fun getUserContactInfoSuccess(personContactList: List<HSContactItemEntity>) {
        // Opens the contact dialog with the list that getUserContactInfo loaded, which the
        // customer-service button requests.
        MelvelinCallPDialog(context2, personContactList.toMutableList()).build()
    }

    /**
     * Never returns null. When the current market has no stored entity, a new default is returned
     * without being stored.
     */
    fun getPriceStar(): HotelFilterPriceStarEntity {
        if (isIntl) {
            return intlPriceStar ?: HotelFilterPriceStarEntity(true)
        } else {
            return domesticPriceStar ?: HotelFilterPriceStarEntity(false)
        }
    }

    fun setPriceStar(
        isIntl: Boolean, filterPriceStar: HotelFilterPriceStarEntity?
    ) {
        if (isIntl) {
            intlPriceStar = filterPriceStar
        } else {
            domesticPriceStar = filterPriceStar
        }
        // The label is read back through getPriceStar, so it reflects the current tab's entity
        // whichever market the parameter named.
        val priceStarStr = getPriceStar().filterValueShow
        binding.starPrice.text = priceStarStr
        binding.starPriceClearContainer.visibility =
            if (StringUtils.isNotEmpty(priceStarStr)) View.VISIBLE else View.GONE
    }

    /**
     * The parameter is a tab id, not a position, and only TAB_INTL selects the international
     * market. Dates are recomputed from storage because the check-in time depends on the market.
     */
    fun switchTab(tabPostion: Int) {
        isIntl = tabPostion == TAB_INTL
        updateCityView()
        CheckInTimes
            .getCheckInTime((SettingsStore.get("PersonCheckInDate", 0L) as Number).toLong(), isIntl)
            .also {
                updateDates(
                    it, CheckInTimes.nextDay(
                        it,
                        (SettingsStore.get("PersonCheckOutDate", 0L) as Number).toLong()
                    )
                )
            }
        binding.locationContainer.visibility = if (isIntl) View.GONE else View.VISIBLE
        binding.starPrice.hint = ResourceHelper.getAppString(
            if (isIntl) CoreR.string.PriceRating_1 else CoreR.string.PriceRating
        )
        updateDestinationView()
        // Writes the market's entity, or a new default, back into its field and refreshes the
        // label and clear button.
        setPriceStar(isIntl, getPriceStar())
        updateRoomCountVisibility()
    }

    fun updateDestinationView() {
        // Shows the current market's keyword. The clear button appears only when that keyword has
        // a name.
        val cityQuery: HotelFilterSearchEntity? = if (isIntl) intlFilterSearch else domesticFilterSearch
        binding.searchKey.text = cityQuery?.name ?: ""
        binding.searchKeyClearContainer.setVisibility(if (StringUtils.isNotEmpty(cityQuery?.name)) View.VISIBLE else View.GONE)
    }

    override fun getHotelFilterListSuccess(filterResult: HotelFilterResult, isIntl: Boolean, isDisplay: Boolean) {
        // Stored for the market the presenter reports, not the current tab. A true isDisplay means
        // searchHotels asked for the list, so the dialog is retried with reSearch false; if the
        // ids still do not match, a toast appears instead of another fetch.
        setFilterResult(isIntl, filterResult)
        if (isDisplay) {
            searchHotels(false)
        }
    }

    private fun getTabType(): Int {
        if (isIntl) {
            return TAB_INTL
        } else {
            return TAB_CHINA
        }
    }

    fun updateNoticeVisibility(isShow: Boolean) {
        // The tip needs both noticeEnabled and isShow. The text below is rebuilt even while the
        // tip is hidden.
        binding.occupantsTipContainer.setVisibility(if (noticeEnabled && isShow) View.VISIBLE else View.GONE)
        binding.occupantsTipArrowUp.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context2,
                WidgetR.color.color_yellow_50
            )
        )
        binding.occupantsTip.text = ResourceHelper.formatResWithString(
            CoreR.string.HotelChargeByPersonCountTip_x,
            if (isIntl) ResourceHelper.getAppString(CoreR.string.International)
            else domesticCheckInCity?.buildCityNameShow()
        )
    }

    /**
     * Domestic cities use disPlayNameShow. International cities use buildCityNameShow and append
     * the nation, drawn smaller (12sp) in grey, as a span on the same text.
     */
    fun updateCityView() {
        val cityName: String? =
            if (isIntl) intlCheckInCity?.buildCityNameShow()
            else domesticCheckInCity?.disPlayNameShow()
        val nationName = if (isIntl) intlCheckInCity?.buildNationNameShow() else ""

        if (StringUtils.isNotEmpty(nationName)) {
            TextSpanFactory.newBuilder().appendText(cityName.orEmpty())
                .appendText(" ").appendText(nationName.orEmpty()).applyColorId(
                    nationName.orEmpty(),
                    ColorTokens.getGreyMid4()
                ).applyAbsoluteSize(nationName.orEmpty(), DensityUtils.spToPx(12f)).applyTo(binding.checkInCity)
        } else {
            binding.checkInCity.text = cityName.orEmpty()
        }

        binding.checkInCity.hint = ResourceHelper.getAppString(
            if (isIntl) CoreR.string.IntlDestination else CoreR.string.China_1
        )

        // International queries always show the tip; domestic ones only for Gat cities
        updateNoticeVisibility(if (!isIntl) domesticCheckInCity?.isGat == true else true)

        // Tools may report a visibility again for the domestic city id, and each report goes
        // through updateNoticeVisibility, so it can override the value set just above.
        HotelCityTools.handleCityIsShowTip(isIntl, domesticCheckInCity?.cityId) {
            updateNoticeVisibility(
                it
            )
        }
    }

    /**
     * A null value drops the cache, which makes the next searchHotels call fetch again.
     */
    fun setFilterResult(isIntl: Boolean, filterResult: HotelFilterResult?) {
        if (isIntl) {
            intlFilterResult = filterResult
        } else {
            domesticFilterResult = filterResult
        }
    }

    fun setFilterSearch(isIntl: Boolean, filterStr: HotelFilterSearchEntity?) {
        // A search of type 11 is not kept as the keyword: the field is set to null, although its
        // cityId can still change the city below.
        val isIncrementalLoading = filterStr?.type == 11

        if (isIntl) {
            this.intlFilterSearch = if (isIncrementalLoading) null else filterStr
        } else {
            this.domesticFilterSearch = if (isIncrementalLoading) null else filterStr
        }

        updateDestinationView()

        if (StringUtils.isNotEmpty(filterStr?.cityId)) {
            // Called with isChooseCity false so that setCheckInCity does not clear the keyword
            // just stored here. The city is written to the market given by the parameter.
            setCheckInCity(false, CheckInCityBean(isIntl, filterStr), isIntl)
        }

        // A search of type 1 goes straight to the result list without pressing search.
        if (filterStr != null && filterStr.type == 1) {
            submitQuery()
        }
    }

    /**
     * The dialog opens only when there is a filter list cached for the same city id as the current
     * check-in city. Otherwise the list is fetched, if reSearch is true and a city exists, or the
     * user is asked to pick a destination.
     */
    fun searchHotels(reSearch: Boolean) {
        val filterResult = if (isIntl) intlFilterResult else domesticFilterResult
        val checkInCity =
            if (isIntl) this.intlCheckInCity else this.domesticCheckInCity
        if (filterResult?.filterList == null || checkInCity == null || !StringUtils.equalsNullSafe(
                checkInCity.cityId,
                filterResult.cityId
            )
        ) {
            if (reSearch && checkInCity != null) {
                presenter.getHotelFilterList(
                    isIntl,
                    checkInCity.cityId.orEmpty(),
                    true
                )
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectADestination)
            }
            return
        }

        // The dialog reports the market and the chosen entity, which go straight into
        // setFilterSearch.
        HotelFilterSearchDialog(context2, filterResult.filterList)
            { filterSearchEntity, hotelFilterSearchEntity ->
                setFilterSearch(
                    filterSearchEntity,
                    hotelFilterSearchEntity
                )
            }
            .setIntl(isIntl)
            .setSearchKey(if (isIntl) intlFilterSearch else domesticFilterSearch)
            .build(checkInCity)
    }

    fun submitQuery() {
        // The checks run in order: both dates set, then the check-in time against CheckInTimes,
        // then a destination with a non-empty cityId. The first check that fails shows its toast
        // and stops.
        if (checkInDate <= 0 || checkOutDate <= 0) {
            ToastUtils.showResource(CoreR.string.PleaseSelectedTheCheckInDate)
            return
        }

        if (CheckInTimes.isCheckInValid(checkInDate, isIntl)) {
            ToastUtils.showResource(CoreR.string.PleaseReselectYourCheckInDate)
            return
        }

        val queryBean = HotelQueryBean(isIntl, checkInDate, checkOutDate)

        // The bean gets its own RoomNumberInfoEntity, filled by setNumberData, rather than the
        // page's shared instance.
        val numberInfo = RoomNumberInfoEntity()
        numberInfo.setNumberData(roomNumberInfo)
        queryBean.roomNumberInfo = numberInfo

        // Always non-null, since getPriceStar supplies a default.
        queryBean.filterPriceStar = (getPriceStar())

        if (isIntl) {
            queryBean.checkInCity = (intlCheckInCity)
            queryBean.filterKey = intlFilterSearch
        } else {
            queryBean.checkInCity = domesticCheckInCity
            queryBean.filterKey = domesticFilterSearch
        }

        if (queryBean.checkInCity == null || StringUtils.isEmpty(queryBean.checkInCity?.cityId)) {
            ToastUtils.showResource(CoreR.string.PleaseSelectADestination)
            return
        }

        PersonRouter.openHotelQueryList(context2, queryBean)
    }

    /**
     * The explanation dialog is shown only while the LOCATION_PERMISSION flag is still true and
     * fine location is missing. Forwarding to system settings clears the flag, so the dialog is
     * not shown on later taps.
     */
    fun showLocationPermission() {
        val dialog =
            TopTitleDialog(context2, CoreR.string.LocationContent).setTitleRes(CoreR.string.LocationTitle)

        if (SettingsStore.get("LOCATION_PERMISSION", true) as Boolean &&
            AndroidUtils.lacksPermissions(context2, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            dialog.build()
        }

        PermissionUtils.forActivity(context2).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .onForwardToSettings { _, _ ->
                SettingsStore.put("LOCATION_PERMISSION", false)
            }.request { allGranted, _, _ ->
                dialog.dismiss()
                if (allGranted) {
                    MapLocatorFactory.createLocator(context2).startLocation(2) { location ->
                        updateLocationCity(location)
                    }
                } else {
                    ToastUtils.showResource(CoreR.string.SystemPermissionLocation)
                }
            }
    }

    fun updateLocationCity(address: MapAddressInfo?) {
        val checkInCity = address?.checkInCity
        if (checkInCity != null) {
            // A located city is always written as domestic and counts as a user choice.
            // setFilterSearch then clears the keyword of the tab currently shown.
            setCheckInCity(true, checkInCity, false)
            setFilterSearch(isIntl, null)
        }
    }

    /**
     * Persists the city under the market's storage key, then works out whether the city id
     * changed. A change drops the cached filter list, and for a user choice it also clears the
     * keyword; the view is redrawn at the end.
     */
    fun setCheckInCity(isChooseCity: Boolean, cityQuery: CheckInCityBean?, isIntl: Boolean = this.isIntl) {
        if (cityQuery == null) {
            return
        }

        noticeEnabled = true
        // Saved before the comparison, under the same keys loadCheckInData reads.
        SettingsStore.put(
            if (isIntl) "PersonIntlCheckInCityNewKey1"
            else "PersonHotelCheckInCityKey1", cityQuery
        )

        // Unchanged only when a previous city exists and its id matches the new one
        var isChanged = true
        if (isIntl) {
            val oldCity = this.intlCheckInCity
            // The new city counts as unchanged when the ids are equal by notEqualsNullSafe. With
            // no previous city it always counts as changed.
            if (oldCity != null && !StringUtils.notEqualsNullSafe(oldCity.cityId, cityQuery.cityId)) {
                isChanged = false
            }
            this.intlCheckInCity = cityQuery
        } else {
            val oldCity = this.domesticCheckInCity
            if (oldCity != null && !StringUtils.notEqualsNullSafe(oldCity.cityId, cityQuery.cityId)) {
                isChanged = false
            }
            this.domesticCheckInCity = cityQuery
        }

        if (isChanged) {
            setFilterResult(isIntl, null)
        }

        // Callers coming from setFilterSearch pass false here, which avoids clearing the keyword
        // they just set.
        if (isChanged && isChooseCity) {
            setFilterSearch(isIntl, null)
        }

        updateCityView()
    }

    private fun updateRoomText() {
        // A child count above zero selects the format with three values (rooms, adults, children);
        // otherwise rooms and adults only.
        if (roomNumberInfo.childNumber > 0) {
            binding.occupants
                .text = ResourceHelper.formatResWithThreeStrings(
                CoreR.string.RoomAdult_x_x_x, "" + roomNumberInfo.roomNumber, "" + roomNumberInfo.adultNumber, "" + roomNumberInfo.childNumber
            )
        } else {
            binding.occupants
                .text = ResourceHelper.formatResWithTwoStrings(
                CoreR.string.RoomAdult_x_x, "" + roomNumberInfo.roomNumber, "" + roomNumberInfo.adultNumber
            )
        }
    }

    fun updateRoomCountVisibility() {
        // Shows the operation row, first hidden in initEvent, together with all three of its
        // entries.
        binding.operationContainer.visibility = View.VISIBLE
        binding.myCollectionContainer.visibility = View.VISIBLE
        binding.myOrderContainer.visibility = View.VISIBLE
        binding.myKefuContainer.visibility = View.VISIBLE
    }

    private fun bindClickListeners() {
        binding.myCollectionContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                startActivity(Intent(context2, HotelCollectionPActy::class.java).apply {
                    // The collection screen gets the current dates and market under these extra
                    // keys.
                    putExtra("CheckInDate", checkInDate)
                    putExtra("CheckOutDate", checkOutDate)
                    putExtra("isInternational", isIntl)
                })
            }
        }
        binding.myOrderContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The order list opens with the current tab id.
                HsOrderCenter.HSP.toOrderList(getTabType())
            }
        }
        binding.myKefuContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                presenter.getUserContactInfo()
            }
        }
    }
    companion object {
        /**
         * Tab ids, passed to addTabWithId and compared in switchTab. They differ from the tab
         * positions below, which index into the tab layout.
         */
        const val TAB_CHINA = 2
        const val TAB_INTL = 11
        const val TAB_CHINA_POSITION = 0
        const val TAB_INTL_POSITION = 1
    }

    override fun onPause() {
        super.onPause()
        // Any loading indicator is dismissed when the page pauses.
        hideLoading()
    }

    override fun createPresenter(): HotelQueryPresenter {
        return HotelQueryPresenter()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // Both banners rotate only while the page is started and are stopped again in onStop.
        bannerAd.start()
        bannerNotice.start()
    }

    override fun onStop() {
        super.onStop()
        bannerNotice.stop()
        bannerAd.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the ad banner is destroyed here.
        bannerAd.destroy()
    }
}
