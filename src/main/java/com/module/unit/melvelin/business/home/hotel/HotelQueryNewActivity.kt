/*
 * Drives the hotel search form: a domestic/international tab pair, check-in city, dates, room and
 * guest counts, a price/star filter and a keyword filter, ending in a search request passed to the
 * presenter. Most form state is held twice, once per mode, and isIntl picks which copy the shared
 * refresh methods read and write, so switchBookingTab re-renders all of them on a tab change. The
 * presenter answers through the View callbacks, which cache loaded lists and settings and
 * sometimes reopen the dialog that asked for them. A non-empty oaAuthCode switches to an approval
 * mode: the app book type becomes 0, the city, date limits and travelers come from the
 * OAHotelQueryInit, and a traveler dialog comes before each search. Cities and dates are persisted
 * in SettingsStore and read back in initData outside approval mode and on every event-bus message.
 */
package com.module.unit.melvelin.business.home.hotel

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.tool.anim.TabHelper
import app.router.business.BusinessRouter
import calendar.CalendarController
import com.base.app.core.widget.city.PickerCity
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryNewContract
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.dialog.TopTitleDialog
import event.EventMessage
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import router.OrderNavigator
import app.permission.PermissionUtils
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.StrUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.db.CityEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.module.unit.melvelin.business.hotel.HotelCollectionActity
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.model.entity.oa.OAHotelQueryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.permissions.CustomerServiceQAPermissionEntity
import com.base.app.core.model.manage.permissions.MyMelvelinPermissionEntity
import com.base.app.core.model.manage.permissions.OrderPermissionEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.HotelCityTools
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.city.view.CityChooseNewDialog
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.KefuEntry
import com.base.hs.configlayer.data.NoticeEntity
import com.custom.util.ClickDebouncer
import com.custom.util.UiUtils
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.R.mipmap
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyHotelQueryNewBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.hotel.HotelFilterSearchDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelOccupantsDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelStarPriceFilterDialog
import com.module.unit.melvelin.mvp.presenter.hotel.HotelQueryNewPresenter
import com.module.unit.melvelin.widget.TravelerListHsDialog
import com.youth.banner.Banner

/**
 * 酒店查询
 */
@Route(path = "/hotel/query/index")
class HotelQueryNewActivity: BaseMvpActy<ActyHotelQueryNewBinding, HotelQueryNewPresenter>(R.layout.acty_hotel_query_new), HotelQueryNewContract.View {

    /**
     * Configured only once ads arrive in getAdImgListSuccess; started in onStart, stopped in
     * onStop and destroyed in onDestroy.
     */
    private val adBanner by lazyView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)

    /**
     * Set up in getNoticeListSuccess as a vertical banner rotating every 6000 ms; started and
     * stopped with adBanner.
     */
    private val noticeBanner by lazyView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(R.id.banner_notice)

    /**
     * Hidden in initEvent and shown again only when a non-null notice result holds at least one
     * notice; the close icon hides it for the rest of this screen.
     */
    private val noticeContainer by lazyView<LinearLayout>(R.id.ll_notice)

    private val noticeCloseIcon by lazyView<ImageView>(R.id.iv_notice_close)

    /**
     * Holds two tabs whose ids, 2 and 11, are the same values getBookingType returns, so a tab id
     * can be compared directly with the current mode.
     */
    private val tabLayout by lazyView<MyTabLayout>(R.id.tl_query_tabs)

    /**
     * Read from SettingsStore in initData; most code reads getAppBookType instead, which overrides
     * this with 0 in approval mode.
     */
    var bookType = 0

    /**
     * Defaults to 2 when the intent has no extra; only read in approval mode, where it decides
     * which single tab is offered.
     */
    var businessType = 0

    /**
     * Selects which of each paired field (city, city list, filter result, keyword, price/star) is
     * in use; set in initData and by switchBookingTab.
     */
    private var isIntl = false

    /**
     * Empty unless the intent carries "oaAuthCode"; hasOaAuthCode tests this to switch between
     * normal and approval behaviour throughout the class.
     */
    private var oaAuthCode=""

    /**
     * Filled by getOaHotelQueryInitSuccess; while null, city limits and date limits are absent and
     * the traveler dialog starts with no travelers.
     */
    var oaQueryInit: OAHotelQueryInit? = null

    /**
     * Loaded in initData and reloaded after getInitSettingSuccess and the approval init; supplies
     * the traveler-requirement flag and notice info.
     */
    private var querySetting: QueryInitSettingEntity? = null

    /**
     * Kept so onActivityResult can forward traveler-detail results to it and so skipSearchSuccess
     * and skipSearchFailed can dismiss it.
     */
    private var travelerDialog: TravelerListHsDialog? = null

    /**
     * Milliseconds; 0 means no date chosen, which hides the date labels and blocks processSubmit.
     */
    private var checkInDate: Long = 0

    private var checkOutDate: Long = 0

    /**
     * Written by applyCheckInCity, which also persists it, and filled from SettingsStore by
     * restoreSavedDates only while still null.
     */
    private var domesticCity: CheckInCityBean? = null
    private var intlCity: CheckInCityBean? = null
    /**
     * One instance shared by both modes and never replaced; all updates go through setNumberData
     * so dialogs holding this reference see the new counts.
     */
    private val roomNumberInfo = RoomNumberInfoEntity()

    /**
     * Null until the presenter delivers the list; showCitySelectDialog uses null as the signal to
     * request it first.
     */
    private var domesticCityList: List<CityMultiEntity>? = null
    private var intlCityList: List<IntlCityMultiEntity>? = null

    /**
     * Cached filter options per mode, set to null whenever that mode's city changes;
     * showFilterSearchDialog reuses one only if its cityId matches the current city.
     */
    private var domesticFilterResult: HotelFilterResult? = null
    private var intlFilterResult: HotelFilterResult? = null

    /**
     * The chosen keyword per mode; it is sent with the search as filterKey and shown in
     * tvSearchKey.
     */
    private var domesticFilterSearch: HotelFilterSearchEntity? = null
    private var intlFilterSearch: HotelFilterSearchEntity? = null

    /**
     * Null means "no choice yet"; getPriceStarFilter then supplies a fresh default entity without
     * storing it.
     */
    private var domesticPriceStarFilter: HotelFilterPriceStarEntity? = null
    private var intlPriceStarFilter: HotelFilterPriceStarEntity? = null

    /**
     * Container the TabHelper indicator animates in when a tab is selected.
     */
    private val tabLayerView by lazyView<FrameLayout>(com.lib.app.core.R.id.fl_query_tab_layer)

    /**
     * Visible only when just one tab is allowed; its empty click listener set in initEvent absorbs
     * taps so the hidden tab cannot be picked.
     */
    val tabMaskView by lazyView<View>(R.id.v_tab_masking)

    /**
     * Cleared only when the user closes the charge tip; set back to true on a tab switch or city
     * change, so the tip can show again then.
     */
    private var chargeTipEnabled = true

    /**
     * Maps the mode to the id used for tabs, order lists and customer-service entries: 11
     * international, 2 domestic.
     */
    private fun getBookingType(): Int = if (isIntl) 11 else 2

    private fun hasOaAuthCode(): Boolean = StringUtils.isNotEmpty(oaAuthCode)

    /**
     * Approval mode always uses book type 0, whatever the stored travel type is.
     */
    private fun getAppBookType(): Int = if (hasOaAuthCode()) 0 else bookType

    override fun createBinding(): ActyHotelQueryNewBinding = ActyHotelQueryNewBinding.inflate(layoutInflater)

    override fun createPresenter() = HotelQueryNewPresenter()

    /**
     * Order matters: the book type and oaAuthCode must be read before the setting, title and
     * permission checks, which all depend on getAppBookType.
     */
    override fun initData() {
        bookType = SettingsStore.getTravelType()
        oaAuthCode = IntentExtras.getString(intent, "oaAuthCode")
        businessType = IntentExtras.getInt(intent, "businessType", 2)
        //setting
        querySetting = SettingManage.getInstance().getQueryInitSetting(getAppBookType(), 2)
        //UI
        binding.topBarContainer.setTitle( TravelUtils.getTripTypeName(getAppBookType()))
        binding.ibvTravelStandard.setVisibility(TravelUtils.getVisibilityFromType(getAppBookType()))
        //table layout
        tabLayout.removeAllTabs()
        tabLayout.addTabWithId(2, ResourceHelper.getAppString(string.ChinaRegion))
        tabLayout.addTabWithId(11, ResourceHelper.getAppString(string.International))

        val isApply = hasOaAuthCode()

        // Value 1 shows only the domestic tab, 2 only the international tab, anything else both.
        // For example, 1 gives isDisplayChina true and isDisplayIntl false, blanks the
        // international label, shows the mask and starts in domestic mode.
        val bookingTypePermission =
            if (isApply) {
                // In approval mode the tab comes from businessType instead of permissions: a hotel
                // business type limits to domestic, any other to international.
                if (businessType == BusinessOptions.Hotel) 1 else 2
            } else {
                PermissionsManage.getInstance().getBookType(getAppBookType(), 2)
            }
        val isDisplayChina = bookingTypePermission != 2
        val isDisplayIntl = bookingTypePermission != 1
        tabLayout.setTabText(0, if (isDisplayChina) ResourceHelper.getAppString(string.ChinaRegion) else "")
        tabLayout.setTabText(1, if (isDisplayIntl) ResourceHelper.getAppString(string.International) else "")
        tabMaskView.setVisibility(if (isDisplayChina && isDisplayIntl) View.GONE else View.VISIBLE)
        //
        isIntl = bookingTypePermission == 2
        switchBookingTab(getBookingType())
        // Since switchBookingTab has already run with this mode, the tab listener in initEvent
        // finds the ids equal and does not switch again.
        tabLayout.getTabAt(if (isIntl) 1 else 0)?.select()
        //
        refreshRoomText()
        //data
        presenter.getAdImgList()
        presenter.getNoticeList(bookingTypePermission)
        // The second argument is true only outside approval mode.
        presenter.getInitSetting(getAppBookType(), StringUtils.isEmpty(oaAuthCode))
        //
        if (isApply) {
            val canClose = IntentExtras.getBoolean(intent, "isCanClose", false)
            binding.llLocation.setVisibility(View.GONE)
            val oaRouteId = IntentExtras.getString(intent, "oARouteId")
            presenter.getOaHotelQueryInit(isIntl, oaAuthCode, oaRouteId)
            binding.customQueryApplyCode.setVisibility(View.VISIBLE)
            binding.customQueryApplyCode.bind(oaAuthCode, canClose) {
                ActivityStack.getInstance().finishAllExceptMain(context)
                OrderNavigator.openQuery(2, context)
                finish()
            }
        } else {
            // Outside approval mode the saved cities and dates are restored immediately; the
            // apply-code bar appears only when order applications are enabled for this book type.
            restoreSavedDates()
            binding.customQueryApplyCode.setVisibility(View.GONE)
            // Tapping the bar asks for unhandled applications with true, which
            // getApplyCodeUnHandleListSuccess passes on as the isShow flag.
            binding.customQueryApplyCode.bind("", false) { presenter.getApplyCodeUnHandleList(true) }
            if (PermissionsManage.getInstance().isEnableOrderApply(getAppBookType())) {
                binding.customQueryApplyCode.setVisibility(View.VISIBLE)
                // The first fetch passes false, so the list is loaded without the dialog being
                // shown.
                presenter.getApplyCodeUnHandleList(false)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Gives the notice banner's inner first child the id 10003; any exception here is printed
        // and setup continues.
        try {
            val recyclerViewField = noticeBanner.viewPager2?.let { ViewPager2::class.java.getDeclaredField("mRecyclerView") }
            recyclerViewField?.isAccessible = true
            noticeBanner.viewPager2?.getChildAt(0)?.id = 10003
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //title bar
        binding.ibvTravelStandard.setOnClickListener { view -> presenter.getHotelTravelStandards(if (isIntl) intlCity else domesticCity, ArrayList(), isIntl) }
        //滑动监听
        binding.slContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val h = DensityUtils.dpToPxAppContext(scrollY.toFloat())
            val f = h / 50f
            val i = (f * 10).toInt()
            val textColor = ContextCompat.getColor(context, if (i < 10) color.white else color.color_text_0)
            binding.topBarContainer.setBgAlpha(i)
            binding.topBarContainer.setTitleTextColor(textColor)
            binding.topBarContainer.setBackImgResource(if (i < 10) mipmap.back_white_old else mipmap.back_black_old)
            binding.ibvTravelStandard.setTextColor(textColor)
            binding.ibvTravelStandard.setImgTint(
                    ContextCompat.getColor(context, if (i < 10) color.white else color.black))
        })
        // Sizes the ad banner and the background from a 0.6 ratio, the background also reduced by
        // 54 dp.
        ResourceHelper.setHeightRatio(adBanner, 0.6f)
        ResourceHelper.setHeightRatioThenSubtractDp(binding.vBg, 0.6f, 54)
        binding.customQueryApplyCode.setVisibility(View.GONE)
        // The entrance row stays hidden until refreshEntranceVisibility first runs.
        binding.llOperationContainer.setVisibility(View.GONE)
        bindEntranceClicks()
        noticeContainer.visibility = View.GONE
        noticeCloseIcon.setOnClickListener { ClickDebouncer.checkRapidClick { noticeContainer.visibility = View.GONE } }
        val tabIndicator = TabHelper(24f, tabLayerView, 2, 1, 36f)
        tabLayout.setTabSelected { tab ->
            tabIndicator.startAnimation(tab.position)

            // Only a change of mode resets the charge tip and re-runs switchBookingTab;
            // reselecting the current mode just animates the indicator.
            if (getBookingType() != tab.id) {
                chargeTipEnabled = true
                switchBookingTab(tab.id)
            }

        }
        tabMaskView.setOnClickListener { }
        //
        binding.llLocation.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The explanation dialog is shown only if the stored LOCATION_PERMISSION flag is
                // still true and the fine-location permission is missing; the flag is set false
                // once the system asks for a reason, and the dialog is dismissed when the request
                // completes either way.
                val permissionPreDialog = TopTitleDialog(context, string.LocationContent).setTitleRes(string.LocationTitle)
                if (SettingsStore.get("LOCATION_PERMISSION", true) &&
                    AndroidUtils.lacksPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) permissionPreDialog.build()
                //permissions
                PermissionUtils.forActivity(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .onExplainRequestReason { scope, deniedList -> SettingsStore.put("LOCATION_PERMISSION", false) }
                    .request { allGranted, _, _ ->
                        permissionPreDialog.dismiss()
                        // With all permissions granted, the located address goes to
                        // applyMapAddress; otherwise a toast explains the missing location
                        // permission.
                        if (allGranted) {
                            MapLocatorFactory.createLocator(context).startLocation(2) { location: MapAddressInfo -> applyMapAddress(location) }
                        } else ToastUtils.showResource(string.SystemPermissionLocation)
                    }
            }
        }
        // Goes through showCitySelectDialogOA, which uses the restricted city list only when
        // approval rules demand it.
        binding.tvCheckInCity.setOnClickListener { ClickDebouncer.checkRapidClick { showCitySelectDialogOA() } }
        binding.llWarnIsMorning.setVisibility(View.GONE)
        binding.llHotelDate.setOnClickListener { ClickDebouncer.checkRapidClick { showDatePicker() } }
        binding.llStarPrice.setOnClickListener { v0 ->
            ClickDebouncer.checkRapidClick {
                // The dialog reports which mode its result belongs to, and refreshPriceStarFilter
                // stores it for that mode.
                HotelStarPriceFilterDialog(context) { isIntl, entity -> refreshPriceStarFilter(isIntl, entity) }
                    .setOverseas(isIntl).bindAndShow(getPriceStarFilter())
            }
        }

        binding.llStarPriceClear.setVisibility(View.GONE)
        // Clearing stores a fresh default entity for the current mode rather than null, so the
        // label becomes that default's display text.
        binding.llStarPriceClear.setOnClickListener { v0 ->
            ClickDebouncer.checkRapidClick { refreshPriceStarFilter(isIntl, HotelFilterPriceStarEntity(isIntl)) }
        }
        binding.llSearchKey.setOnClickListener { ClickDebouncer.checkRapidClick { showFilterSearchDialog(true) } }
        binding.llSearchKeyClear.setVisibility(View.GONE)
        // Passing null clears the current mode's keyword without touching the city.
        binding.llSearchKeyClear.setOnClickListener { v -> ClickDebouncer.checkRapidClick { applyFilterSearch(isIntl, null) } }
        //
        binding.llOccupants.setOnClickListener { v ->
            HotelOccupantsDialog(context, { numberInfo -> applyRoomNumberInfo(numberInfo) })
                .withCheckInCity(isIntl, domesticCity).display(this.roomNumberInfo)

        }
        binding.llOccupantsTip.setVisibility(View.GONE)
        binding.llOccupantsTip.setOnClickListener { }
        // Closing the tip disables it until chargeTipEnabled is set again by a tab switch or city
        // change.
        binding.ivOccupantsTipClose.setOnClickListener {
            chargeTipEnabled = false
            refreshChargeTip(false)
        }
        binding.tvSearchHotel.setOnClickListener {
            ClickDebouncer.checkRapidClick { processSubmit() }
        }

    }
    /**
     * The collection screen receives the current dates and mode as extras; the order list and
     * customer service entries receive the booking type 2 or 11.
     */
    private fun bindEntranceClicks() {
        binding.llMyCollection.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                val intent = Intent(context, HotelCollectionActity::class.java)
                intent.putExtra("CheckInDate", checkInDate)
                intent.putExtra("CheckOutDate", checkOutDate)
                intent.putExtra("isInternational", isIntl)
                startActivity(intent)
            }
        }
        binding.llMyOrder.setOnClickListener {
            ClickDebouncer.checkRapidClick { OrderNavigator.openOrderList(getBookingType()) }
        }
        binding.llHotelVip.setOnClickListener {
            ClickDebouncer.checkRapidClick { BusinessRouter.openHotelVipList(1) }
        }
        binding.llMyKefu.setOnClickListener {
            ClickDebouncer.checkRapidClick { ModuleNavigator.openKefuByEntry(KefuEntry(getBookingType())) }
        }
    }

    /**
     * Each ad opens through AppNavigator unless ClickDebouncer reports a rapid repeat click.
     */
    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?) {
        adBanner.run {
            setAdapter(AdImgBannerAdapter(adImgList))
            addBannerLifecycleObserver(this@HotelQueryNewActivity)
            setIndicator(BannerCustomIndicator(this@HotelQueryNewActivity.context))
            setOnBannerListener { entity, i ->
                if (ClickDebouncer.isRapidClick()) return@setOnBannerListener
                AppNavigator.openAdImage(entity)
            }
        }
    }

    /**
     * The adapter is replaced only for a non-null result, but the container visibility is
     * recomputed every time, so an empty or null result hides the strip.
     */
    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        if (noticeResult != null) {
            noticeBanner.apply {
                setAdapter(NoticeNewBannerAdapter(noticeResult.notices))
                setOrientation(Banner.VERTICAL)
                setLoopTime(6000)
                addBannerLifecycleObserver(this@HotelQueryNewActivity)
                setOnBannerListener { notice: NoticeEntity, i: Int ->
                    if (ClickDebouncer.isRapidClick()) {return@setOnBannerListener }
                    AppNavigator.openNotice(notice)
                    EventTracker.trackEvent(this@HotelQueryNewActivity.context, "Announcement")
                }
            }
        }
        noticeContainer.visibility = if (noticeResult != null && noticeResult.notices.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Both this and getInitSettingSuccess only refresh entrance buttons from the permission
     * managers.
     */
    override fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity) = refreshEntranceVisibility()

    /**
     * Re-reads the query setting now that the presenter has loaded it, so later traveler checks
     * use fresh values.
     */
    override fun getInitSettingSuccess() {
        querySetting = SettingManage.getInstance().getQueryInitSetting(getAppBookType(), 2)
        refreshEntranceVisibility()
    }

    /**
     * isDisplay is true when showCitySelectDialog triggered the load, so the picker reopens as
     * soon as the list is stored.
     */
    override fun getIntlCityListSuccess(intlCitys: List<CityEntity>?, isDisplay: Boolean) {
        intlCityList = CityDataParser.buildIntlCityMulti(intlCitys)
        if (isDisplay) showCitySelectDialog()
    }

    override fun getDomesticCityListSuccess(domesticCitys: List<CityEntity>?, isDisplay: Boolean) {
        domesticCityList = CityDataParser.buildCityList(domesticCitys)
        if (isDisplay) showCitySelectDialog()
    }

    /**
     * The dialog is reopened with research false, so if the result still does not match the
     * current city a toast appears instead of another request.
     */
    override fun getHotelFilterListSuccess(filterResult: HotelFilterResult?, isIntl: Boolean, isDisplay: Boolean) {
        saveFilterResult(isIntl, filterResult)
        if (isDisplay) showFilterSearchDialog(false)
    }

    override fun getHotelTravelStandardsSuccess(travelRank: TravelStandardResult?, isIntl: Boolean) {
        TravelRankNewDialog(context, travelRank).showForType(getBookingType())
    }

    /**
     * Navigates to the result list and closes the traveler dialog if one was used.
     */
    override fun skipSearchSuccess(queryHotel: HotelQueryBean?) {
        BusinessRouter.openHotelQueryList(context, queryHotel)
        travelerDialog?.dismiss()
    }

    /**
     * The location button stays visible only in domestic mode when the approval does not lock
     * cities (cityCtrlLevel 1).
     */
    override fun getOaHotelQueryInitSuccess(queryOaInit: OAHotelQueryInit?) {
        oaQueryInit = queryOaInit
        querySetting = SettingManage.getInstance().getQueryInitSetting(getAppBookType(), 2)
        binding.llLocation.setVisibility(if (!isIntl && (queryOaInit == null || queryOaInit.cityCtrlLevel != 1)) View.VISIBLE else View.GONE)
        //房间数 条件
        val intl = isIntl
        val hotel = queryOaInit?.hotelInfo
        val rnInfo = RoomNumberInfoEntity()
        // Missing hotel info falls back to 1 room and 2 adults.
        rnInfo.setRoomNumber(hotel?.roomAmount ?: 1)
        rnInfo.setAdultNumber(hotel?.guestAmount ?: 2)
        roomNumberInfo.setNumberData(rnInfo)
        refreshRoomText()
        //city
        val defaultCityInfo = hotel?.getDefaultCityInfo(intl)
        // A null default city returns early in applyCheckInCity, leaving any current city in
        // place.
        applyCheckInCity(true, if (defaultCityInfo != null) CheckInCityBean(intl, defaultCityInfo) else null)
        //date
        checkInDate = hotel?.defaultCheckInDate ?: 0
        checkOutDate = hotel?.defaultCheckOutDate ?: 0
        updateDates(checkInDate, checkOutDate)
    }

    /**
     * The default arguments let a call with no arguments re-render the current dates, which
     * switchBookingTab does in approval mode.
     */
    private fun updateDates(checkInDate: Long = this.checkInDate, checkOutDate: Long = this.checkOutDate) {
        //set
        this.checkInDate = checkInDate
        this.checkOutDate = checkOutDate
        //state
        binding.llWarnIsMorning.setVisibility(if (CheckInTimes.isBeforeStartHour(isIntl)) View.VISIBLE else View.GONE)
        CheckInTimes.saveCheckInState(checkInDate)
        //UI
        binding.tvCheckInDate.setText(if (checkInDate > 0) CheckInTimes.formatChineseDate(checkInDate, isIntl) else "")
        binding.tvCheckInDate.setHint(if (checkInDate > 0) "" else ResourceHelper.getAppString(string.CheckInDate))

        binding.tvCheckInWeek.setText(CheckInTimes.getGreeting(true, checkInDate, isIntl))
        binding.tvCheckInWeek.setVisibility(if (checkInDate > 0) View.VISIBLE else View.GONE)
        binding.tvCheckOutDate.setText(if (checkOutDate > 0) DateHelper.formatLocalized(checkOutDate, "MM月dd日") else "")
        binding.tvCheckOutDate.setHint(if (checkOutDate > 0) "" else ResourceHelper.getAppString(string.CheckOutDate))
        binding.tvCheckOutWeek.setText(CheckInTimes.getGreeting(false, checkOutDate, isIntl))
        binding.tvCheckOutWeek.setVisibility(if (checkOutDate > 0) View.VISIBLE else View.GONE)

        // The night label is visible only for a count above 0, and its text stays empty unless
        // both dates are set.
        val nights = DateUtils.absDaysBetween(checkInDate, checkOutDate)
        binding.tvNights.setVisibility(if (nights > 0) View.VISIBLE else View.GONE)
        binding.tvNights.setText(if (checkInDate > 0 && checkOutDate > 0) ResourceHelper.formatResWithNumber(string.TotalNights, nights) else "")
    }

    /**
     * Acts as a two-step loader: if the current mode's list is missing it requests it (2 for
     * international, 1 for domestic) with display set, and the success callback calls back into
     * this method once the list is stored.
     */
    fun showCitySelectDialog() {
        val intl = isIntl
        // 城市列表未加载时先请求，加载完成后再显示
        if (intl && intlCityList == null) {
            presenter.getCityList(2, true)
            return
        }
        if (!intl && domesticCityList == null) {
            presenter.getCityList(1, true)
            return
        }
        val hotelEntity = oaQueryInit?.hotelInfo
        // Outside approval mode this list is empty, so no city limit is applied.
        var cityList: List<CitySearchEntity>? = hotelEntity?.buildLimitCityList(isIntl)
        if (cityList == null) cityList = ArrayList()
        PickerCity.instance.setCityList(isIntl, domesticCityList, intlCityList) //国内、国际城市列表
                .setApplyCityList(cityList.mapNotNull { it.cityInfo }) //入住城市限制
                .setBusinessType(getBookingType())
                .setCityPopListener { checkInCity -> applyCheckInCity(true, CheckInCityBean(isIntl, checkInCity)) } //入住城市选择回调
                .setHotelSearchListener { dialog, filterResult -> if (dialog != null) dialog.dismiss()
                    applyFilterSearch(isIntl, filterResult) } //关键词过滤搜索回调
                .setSelectCity(if (isIntl) intlCity else domesticCity) //默认针对入住城市
                .show(this, ResourceHelper.getAppString(string.SelectCity))
    }

    /**
     * The restricted chooser is used only when the approval gives a non-empty limit list and
     * cityCtrlLevel is 1; every other case falls through to the general picker.
     */
    private fun showCitySelectDialogOA() {
        val intl = isIntl
        val hotelEntity = oaQueryInit?.hotelInfo
        val cityList: List<CitySearchEntity> = hotelEntity?.buildLimitCityList(isIntl) ?: ArrayList()
        if (cityList.size > 0 && oaQueryInit != null && oaQueryInit!!.cityCtrlLevel == 1) {
            //处理单据限制城市过程
            val dialog = CityChooseNewDialog(context, intl) { cityInfo: CityEntity -> applyCheckInCity(true, CheckInCityBean(isIntl, cityInfo)) }
            dialog.withTitle(UiUtils.getString(string.SelectCity)).withCityList(cityList).applyGravity(BusinessOptions.Hotel)
        } else showCitySelectDialog()
    }

    /**
     * The argument is a tab id, 2 or 11, not a position. In approval mode the existing dates are
     * only redrawn; otherwise they are rebuilt from the stored dates for the new mode's rules.
     */
    private fun switchBookingTab(tabPosition: Int) {
        isIntl = tabPosition == 11
        refreshCityDisplay()
        //date
        if(hasOaAuthCode()){
            updateDates()
        }else{
            val checkIn0 = CheckInTimes.getCheckInTime(SettingsStore.get("CheckInDate", 0L), isIntl)
            updateDates(checkIn0, CheckInTimes.nextDay(checkIn0, SettingsStore.get("CheckOutDate", 0L)))
        }
        //city
        binding.llLocation.setVisibility(if (!isIntl && (oaQueryInit == null || oaQueryInit!!.cityCtrlLevel != 1)) View.VISIBLE else View.GONE)
        //price
        binding.tvStarPrice.setHint(if (isIntl) ResourceHelper.getAppString(string.PriceRating_1) else ResourceHelper.getAppString(string.PriceRating))
        //city
        refreshFilterSearchView()
        //price star
        refreshPriceStarFilter(isIntl, getPriceStarFilter())

        refreshEntranceVisibility()
    }

    /**
     * The order and customer service buttons follow the domestic flags, replaced by the
     * international ones in international mode; collection is shown whenever this runs, VIP
     * follows its own flag in both modes.
     */
    private fun refreshEntranceVisibility() {
        val orderPermission: OrderPermissionEntity? = PermissionsManage.getInstance().getOrderPermission()
        val customerServicePermission: CustomerServiceQAPermissionEntity? =
                PermissionsManage.getInstance().customerServicePermissionsInfo
        val myMelvelinPermission: MyMelvelinPermissionEntity? = PermissionsManage.getInstance().getMyMelvelinPermission()
        var isShowOrder = orderPermission != null && orderPermission.isEnableHotel
        var isShowKefu = customerServicePermission != null && customerServicePermission.isEnableHotel
        if (isIntl) {
            isShowOrder = orderPermission != null && orderPermission.isEnableIntlHotel
            isShowKefu = customerServicePermission != null && customerServicePermission.isEnableIntlHotel
        }
        val isShowVip = myMelvelinPermission != null && myMelvelinPermission.isDisplayLinkLogin
        binding.llOperationContainer.setVisibility(View.VISIBLE)
        binding.llMyCollection.setVisibility(View.VISIBLE)
        binding.llMyOrder.setVisibility(if (isShowOrder) View.VISIBLE else View.GONE)
        binding.llHotelVip.setVisibility(if (isShowVip) View.VISIBLE else View.GONE)
        binding.llMyKefu.setVisibility(if (isShowKefu) View.VISIBLE else View.GONE)
    }

    /**
     * Passes the unhandled application list to the apply-code bar, which shows its dialog only
     * when isShow is true.
     */
    override fun getApplyCodeUnHandleListSuccess(isShow: Boolean, authList: MutableList<AuthOrderItemEntity>) {
        binding.customQueryApplyCode.setupQueryDialog(isShow, this, 2, authList)
    }

    /**
     * Date limits come from the approval; -1 is passed when there is none. A choice persists both
     * dates before updating the screen, so a later tab switch or restore starts from them.
     */
    private fun showDatePicker() {
        //OA单据限制入住、退房时间
        CalendarController.getInstance().reset()
                .setStartTime(oaQueryInit?.ctrlDateCheckIn ?: -1L)
                .setEndTime(oaQueryInit?.ctrlDateCheckOut ?: -1L)
                .setBaseTime(checkInDate)
                .setSelectedTime(checkOutDate)
                .setHint(ResourceHelper.getAppString(string.SelectDate))
                .setRangeSelect(false)
                .setSingleDay(isIntl)
                .setHandler { startDate: CalendarEntity, endDate: CalendarEntity ->
                    val startTime = startDate.getTimeInMillis()
                    val endTime = endDate.getTimeInMillis()
                    SettingsStore.put("CheckInDate", startTime)
                    SettingsStore.put("CheckOutDate", endTime)
                    updateDates(startTime, endTime)
                }
                .show(this, 2)
    }

    /**
     * The located city is always stored as a domestic city, and the current mode's keyword is
     * cleared.
     */
    private fun applyMapAddress(address: MapAddressInfo?) {
        val checkInCity = address?.checkInCity
        if (checkInCity != null) {
            applyCheckInCity(true, checkInCity, false)
            applyFilterSearch(isIntl, null)
        }
    }

    /**
     * isIntl defaults to the current mode but may differ, choosing which city slot and storage key
     * are written. Example: old domestic cityId A and new A gives isChange false, so cached
     * filters and keyword stay; new B clears the filter cache, and the keyword too when
     * isChooseCity is true.
     */
    private fun applyCheckInCity(isChooseCity: Boolean, cityQuery: CheckInCityBean?, isIntl: Boolean = this.isIntl) {
        if (cityQuery == null) {
            return
        }
        chargeTipEnabled = true
        // The city is persisted before the comparison, so it is saved even when unchanged.
        SettingsStore.put(if (isIntl) "IntlCheckInCityNewKey1" else "HotelCheckInCityKey1", cityQuery)
        // 城市变化时清空已有的筛选结果
        var isChange = true
        if (isIntl) {
            if (intlCity != null && !StringUtils.notEqualsNullSafe(intlCity?.cityId, cityQuery.cityId)) isChange = false
            intlCity = cityQuery
        } else {
            if (domesticCity != null && !StringUtils.notEqualsNullSafe(domesticCity?.cityId, cityQuery.cityId)) isChange = false
            domesticCity = cityQuery
        }
        if (isChange) saveFilterResult(isIntl, null)
        if (isChange && isChooseCity) applyFilterSearch(isIntl, null)
        //
        refreshCityDisplay()
    }

    /**
     * International mode appends the nation name in grey 12 sp after the city; domestic mode has
     * an empty suffix, so plain text is set.
     */
    private fun refreshCityDisplay() {
        //
        val cityStr = if (isIntl) intlCity?.buildCityNameShow() else domesticCity?.disPlayNameShow()
        val cityDisplay = if (isIntl) intlCity?.buildNationNameShow() else ""
        if (StringUtils.isNotEmpty(cityDisplay)) {
            TextSpanFactory.newBuilder()
                .appendText(cityStr ?: "")
                .appendText(" ")
                .appendText(cityDisplay)
                .applyColorId(cityDisplay, ColorTokens.greyMid4)
                .applyAbsoluteSize(cityDisplay, DensityUtils.spToPx(12f))
                .applyTo(binding.tvCheckInCity)
        } else {
            binding.tvCheckInCity.setText(cityStr ?: "")
        }
        binding.tvCheckInCity.setHint(ResourceHelper.getAppString(if (isIntl) string.IntlDestination else string.China_1))
        //state
        refreshChargeTip(isIntl || domesticCity?.isGat == true)

        HotelCityTools.handleCityIsShowTip(isIntl, domesticCity?.cityId) { isGatCity: Boolean -> refreshChargeTip(isGatCity) }
    }

    /**
     * Checks run in order: both dates set, then the CheckInTimes check on the check-in date, then
     * a city with a non-empty id; any failure shows a toast and stops.
     */
    private fun processSubmit() {
        val currentCheckInDate = checkInDate
        if (currentCheckInDate <= 0 || checkOutDate <= 0) {
            ToastUtils.showResource(string.PleaseSelectedTheCheckInDate)
            return
        }
        if (CheckInTimes.isCheckInValid(currentCheckInDate, isIntl)) {
            ToastUtils.showResource(string.PleaseReselectYourCheckInDate)
            return
        }
        val queryHotel = HotelQueryBean(getAppBookType(), isIntl, checkInDate, checkOutDate)
        // The query gets its own RoomNumberInfoEntity filled from the shared one, so the traveler
        // dialog's room changes are written there instead.
        val queryRoomNumberInfo = RoomNumberInfoEntity()
        queryRoomNumberInfo.setNumberData(roomNumberInfo)
        queryHotel.roomNumberInfo = queryRoomNumberInfo
        queryHotel.filterPriceStar = getPriceStarFilter()
        queryHotel.oaAuthCode=oaAuthCode
        queryHotel.oaHotelQuery= oaQueryInit?.hotelInfo
        //city
        if (isIntl) {
            queryHotel.checkInCity = intlCity
            queryHotel.filterKey = intlFilterSearch
        } else {
            queryHotel.checkInCity = domesticCity
            queryHotel.filterKey = domesticFilterSearch
        }
        if (queryHotel.checkInCity == null || StringUtils.isEmpty(queryHotel.checkInCity?.cityId)) {
            ToastUtils.showResource(string.PleaseSelectADestination)
            return
        }

        // Approval mode or a setting requiring travelers first opens the traveler dialog; its
        // selection fills travelers and room counts before the presenter checks the search.
        if (hasOaAuthCode() || isBeforeTravelerRequired(isIntl)) {
            showTravelerDialog(context) { beforeTravelers: List<TravelerEntity>, entity: RoomNumberInfoEntity? ->
                queryHotel.beforeTravelers = beforeTravelers
                queryHotel.roomNumberInfo?.setNumberData(entity)
                presenter.checkSearch(isIntl, queryHotel)
            }
            return
        }

        presenter.checkSearch(isIntl, queryHotel)

    }

    /**
     * Never required for app book type 1 or before any setting has loaded.
     */
    fun isBeforeTravelerRequired(isIntl: Boolean): Boolean =
        getAppBookType() != 1 && querySetting?.isBeforeTraveler(isIntl) ?: false

    private fun applyRoomNumberInfo(roomNumberInfo: RoomNumberInfoEntity) {
        this.roomNumberInfo.setNumberData(roomNumberInfo)
        refreshRoomText()
    }

    /**
     * Uses the three-value room/adult/child string when there are children, otherwise the
     * two-value room/adult string.
     */
    private fun refreshRoomText() {
        binding.tvOccupants.setText(
            if (roomNumberInfo.childNumber > 0) ResourceHelper.formatResWithThreeStrings(
                string.RoomAdult_x_x_x, roomNumberInfo.roomNumber.toString(),
                roomNumberInfo.adultNumber.toString(), roomNumberInfo.childNumber.toString()
            ) else ResourceHelper.formatResWithTwoStrings(
                string.RoomAdult_x_x,
                roomNumberInfo.roomNumber.toString(), roomNumberInfo.adultNumber.toString()
            )
        )
    }

    /**
     * The clear button appears only when the keyword has a non-empty name.
     */
    private fun refreshFilterSearchView() {
        val keyword = if (isIntl) intlFilterSearch else domesticFilterSearch
        binding.tvSearchKey.setText(keyword?.name ?: "")
        binding.llSearchKeyClear.setVisibility(if (StringUtils.isNotEmpty(keyword?.name)) View.VISIBLE else View.GONE)
    }

    /**
     * Stores under the mode given, but the label always shows the current mode's filter, so a
     * result for the other mode is saved without being displayed.
     */
    private fun refreshPriceStarFilter(isIntl: Boolean, filter: HotelFilterPriceStarEntity?) {
        if (isIntl) intlPriceStarFilter = filter else domesticPriceStarFilter = filter
        val priceStar = getPriceStarFilter().filterValueShow
        binding.tvStarPrice.setText(priceStar)
        binding.llStarPriceClear.setVisibility(if (StringUtils.isNotEmpty(priceStar)) View.VISIBLE else View.GONE)
    }

    /**
     * Never returns null; the default entity is built fresh on each call while no filter is
     * stored.
     */
    private fun getPriceStarFilter(): HotelFilterPriceStarEntity {
        return if (isIntl) {
            if (intlPriceStarFilter != null) intlPriceStarFilter!! else HotelFilterPriceStarEntity(true)
        } else {
            if (domesticPriceStarFilter != null) domesticPriceStarFilter!! else HotelFilterPriceStarEntity(false)
        }
    }

    /**
     * Uses the cached options only if they belong to the current city. Otherwise, with research
     * true and a city chosen, it requests them and the success callback calls back with research
     * false; without a city it shows a toast.
     */
    private fun showFilterSearchDialog(research: Boolean) {
        //
        val intl = isIntl
        val filterResult = if (intl) intlFilterResult else domesticFilterResult
        val requestCity = if (intl) intlCity else domesticCity
        if (filterResult != null && filterResult.filterList != null && requestCity != null) {
            if (StringUtils.equalsNullSafe(requestCity.cityId, filterResult.cityId)) {
                val dialog = HotelFilterSearchDialog(context, filterResult.filterList) { isIntl, filterSearch -> applyFilterSearch(isIntl, filterSearch) }
                    .setIntl(isIntl)
                dialog.setCtrlLevelCity(oaQueryInit?.hotelInfo?.ctrlLevelCityList)
                    .setSearchKey(if (isIntl) intlFilterSearch else domesticFilterSearch)
                    .build(requestCity)
                return
            }
        }
        if (!research || requestCity == null) {
            ToastUtils.showResource(string.PleaseSelectADestination)
            return
        }
        presenter.getHotelFilterList(isIntl, requestCity.cityId ?: "", true)
    }

    /**
     * Type 11 clears the keyword slot instead of storing it. A filter carrying a cityId also moves
     * the city without clearing the keyword, and type 1 starts a search at once. Example: a type 1
     * entry with a cityId is stored, switches the city, then submits.
     */
    private fun applyFilterSearch(isIntl: Boolean, filterStr: HotelFilterSearchEntity?) {
        val isDirectKey =
                if (filterStr != null && filterStr.type == 11) true else false
        //
        if (isIntl) intlFilterSearch = if (isDirectKey) null else filterStr else domesticFilterSearch =
            if (isDirectKey) null else filterStr
        refreshFilterSearchView()
        //city
        if (StringUtils.isNotEmpty(filterStr?.cityId) ) applyCheckInCity(false,
            CheckInCityBean(isIntl, filterStr), isIntl
        )
        //key word
        if (filterStr != null && filterStr.type == 1) processSubmit()
    }

    /**
     * Null is stored when the city changes, forcing a reload before the filter dialog can open
     * again.
     */
    private fun saveFilterResult(isIntl: Boolean, filterResult: HotelFilterResult?) {
        if (isIntl) intlFilterResult = filterResult else domesticFilterResult = filterResult
    }

    /**
     * Visible only when the user has not closed it and the caller asks to show it; the text names
     * International or the domestic city.
     */
    private fun refreshChargeTip(isShow: Boolean) {
        val visibility = chargeTipEnabled && isShow
        binding.llOccupantsTip.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        binding.ivOccupantsTipArrowUp.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    color.color_yellow_50
                )
            )
        )
        val cityName = if (isIntl) ResourceHelper.getAppString(string.International) else domesticCity?.buildCityNameShow()
        binding.tvOccupantsTip.setText(ResourceHelper.formatResWithString(string.HotelChargeByPersonCountTip_x, cityName) )
    }

    /**
     * Any event-bus message restores saved cities and dates.
     */
    override fun onEventMessage(eventMessage: EventMessage?) {
        super.onEventMessage(eventMessage)
        restoreSavedDates()
    }

    /**
     * Cities are filled from storage only while still null; the dates are always rebuilt from the
     * stored check-in and check-out values for the current mode.
     */
    private fun restoreSavedDates() {
        if (domesticCity == null) domesticCity = SettingsStore.get<CheckInCityBean?>("HotelCheckInCityKey1", null)
        if (intlCity == null) intlCity = SettingsStore.get<CheckInCityBean?>("IntlCheckInCityNewKey1", null)
        refreshCityDisplay()
        val start = CheckInTimes.getCheckInTime(SettingsStore.get("CheckInDate", 0L), isIntl)
        updateDates(start, CheckInTimes.nextDay(start, SettingsStore.get("CheckOutDate", 0L)))
    }

    /**
     * The loading text reuses the title set in initData.
     */
    override fun getLoadingText(): String = binding.topBarContainer.getTitle()

    override fun skipSearchFailed() {
        travelerDialog?.dismiss()
    }

    override fun isEventBusEnable() = true

    override fun isStatusBarEnabled() = true

    override fun onDestroy() {
        super.onDestroy()
        adBanner.destroy()
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        adBanner.start()
        noticeBanner.start()
    }

    /**
     * Banners are paused while hidden and resumed in onStart.
     */
    override fun onStop() {
        super.onStop()
        noticeBanner.stop()
        adBanner.stop()
    }

    /**
     * Only the traveler-details request code is forwarded, and only while a traveler dialog
     * exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val dialog = travelerDialog
        if (dialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            dialog.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Approval travelers are preselected only when their count equals the current people count;
     * otherwise the dialog starts empty. The credential limit differs by mode: 0 international, -1
     * domestic.
     */
    fun showTravelerDialog(activity: FragmentActivity, selectListener: (List<TravelerEntity>, RoomNumberInfoEntity?) -> Unit) {
        //旅客详细信息
        val noticeInfo: ConfigureNoticeInfo? = querySetting?.getNoticeInfo(isIntl)
        var travelers: MutableList<TravelerEntity>? = oaQueryInit?.getTravelers(isIntl)
        if (travelers == null) travelers = ArrayList()
        for (traveler in travelers) traveler.setNotice(noticeInfo)
        //
        travelerDialog = TravelerListHsDialog(activity, true)
                .setSelectTravelerAndNumberListener { selectedTravelers, numberInfo ->
                    selectListener(StrUtil.buildList(selectedTravelers), numberInfo)
                }
                .setSelectedTravelers(if (travelers.size != roomNumberInfo.getPeopleNumber()) ArrayList() else travelers)
                .setApplyCode(oaAuthCode)
                .setConfigureInfo(querySetting?.configureInfo)
                .setTravelType(getAppBookType())
                .setNoticeInfo(noticeInfo)
                .setMustChoose(true)
                .setRoomNumberInfo(roomNumberInfo)
                .setLimitCondition(TravelerLimitEntity().also {l ->
                    l.limitCredentialType = if (isIntl) 0 else -1
                })
                .setRoomNumberListener { roomNumberInfo: RoomNumberInfoEntity ->
                    HotelOccupantsDialog(activity, { numberInfo: RoomNumberInfoEntity ->
                        setRoomNumberInfo(numberInfo)
                        updateRoomText()
                    }).withCheckInCity(isIntl, domesticCity).display(roomNumberInfo)
                }
        // The dialog is shown with the booking type 2 or 11.
        travelerDialog?.showWithDefaults(getBookingType(), true)
    }


}
