/*
 * Drives the flight search form, where the user picks a trip type tab (ids 1 one-way, 2
 * round-trip, 3 multi-city), cities, dates, cabin, passenger counts and travelers, then submits.
 * initData reads intent extras and SettingsStore and asks FlightQueryNewPresenter for banners,
 * notices and init data. The presenter answers through the FlightQueryView2 callbacks such as
 * showOaQueryInit, showCabinLimitInfo, showCityPicker and proceedSearch. Form state lives in
 * singleSegment, multiSegments, backDate, travelers and the two selected cabins; bindSegmentView
 * and refreshSummary render it, and SettingsStore keys save it for createSingleSegment,
 * createMultiSegments and onEventMessage to read back. A non-empty oaAuthCode switches the page
 * into approval mode, where the product and query types come from the intent instead of the chosen
 * cities.
 */
package com.module.unit.melvelin.business.home.flight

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
import com.lib.app.core.tool.event.XEventBus
import calendar.CalendarController
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.model.entity.history.TripEntity
import com.base.app.core.model.entity.oa.DateRangeEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.city.view.CityChooseNewDialog
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.KefuEntry
import com.base.hs.configlayer.data.NoticeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.tab.MyTabLayout
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.adapter.QuickHistoryAdapter
import com.module.unit.melvelin.databinding.ActyFlightQueryNewBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.flight.FlightCabinDialog
import com.module.unit.melvelin.dialog.home.flight.PersonNumberDialog
import com.module.unit.melvelin.mvp.presenter.flight.FlightQueryNewPresenter
import com.module.unit.melvelin.widget.TravelerListHsDialog
import com.youth.banner.Banner
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import contract.FlightQueryView2
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import app.checkin.DateHelper
import com.base.app.core.widget.calendar.util.DateTools
import app.checkin.DateUtils
import event.EventMessage
import com.lib.app.core.event.MessageEvent
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import router.OrderNavigator
import com.base.app.core.widget.city.PickerCity
import app.router.business.BusinessRouter

/**
 * 机票查询页。
 *
 * 支持单程/往返/多程行程填写，并协调国内/国际舱位、审批模式和历史行程。
 */
@Route(path = "/flight/query/index")
class FlightQueryNewActivity : BaseMvpActy<ActyFlightQueryNewBinding, FlightQueryNewPresenter>(R.layout.acty_flight_query_new), FlightQueryView2 {
    private val bannerView by lazyView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)
    private val noticeLayout by lazyView<LinearLayout>(R.id.ll_notice)
    private val noticeBanner by lazyView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(R.id.banner_notice)
    private val noticeCloseIcon by lazyView<ImageView>(R.id.iv_notice_close)
    private val tabLayerContainer by lazyView<FrameLayout>(com.lib.app.core.R.id.fl_query_tab_layer)
    private val queryTabLayout by lazyView<MyTabLayout>(R.id.tl_query_tabs)
    private val segmentContainer by lazyView<LinearLayout>(R.id.ll_query_segment_container)
    private val multiSegmentContainer by lazyView<LinearLayout>(R.id.ll_multi_segment_container)
    /**
     * Null until setupQueryTabs first runs, so that first call always builds the tabs; afterwards
     * it holds the multi-search flag the tabs were built with, and a call with the same flag
     * returns early.
     */
    private var supportMultiSearch: Boolean? = null
    /**
     * Recreated on every tab rebuild with the current tab count (2 or 3), so its indicator
     * animation matches the tabs actually shown.
     */
    private var tabController: TabHelper? = null
    /**
     * Set only by showOaQueryInit in approval mode. While null, city pickers are unrestricted,
     * date pickers get -1 bounds and searches carry no OA init.
     */
    private var oaInit: OAFlightQueryInit? = null
    /**
     * Re-read from SettingManage in initData, showQueryPanel and showOaQueryInit, because the
     * query type and product type it is keyed by can change.
     */
    private var querySetting: QueryInitSettingEntity? = null
    /**
     * Null until the presenter calls showCabinLimitInfo; showCabinDialog re-requests init info
     * while it is still null instead of opening a dialog.
     */
    private var cabinLimit: FlightCabinLimitEntity? = null
    /**
     * Cached by the presenter callback; showCityPickerDialog opens the full picker only once both
     * this list and intlCities are non-null.
     */
    private var domesticCities: List<CityMultiEntity>? = null
    private var intlCities: List<IntlCityMultiEntity>? = null
    /**
     * Return date in epoch millis for the round-trip tab, where 0 means not chosen. It is shared
     * by bindSegmentView, validateSegment, the return leg built in buildQuerySegments and the
     * oaDefaultBackDate sent with a search.
     */
    private var backDate = 0L
    private var selectedDomesticCabin: FlightSearchLimitsEntity? = null
    private var selectedIntlCabin: FlightSearchLimitsEntity? = null
    /**
     * An empty value means normal mode and any other value means approval mode (see isOaMode); it
     * also decides whether multi-segment edits are persisted.
     */
    private var oaAuthCode = ""
    /**
     * Returned by getQueryType outside approval mode; cabin classes are fetched from the presenter
     * only while it is 0.
     */
    private var userType = 0
    /**
     * Holds the selected tab's id (1, 2 or 3), not its index in the tab layout; getProductType,
     * validation and segment building all branch on it.
     */
    private var tabPosition = 1
    private var businessType = 0
    /**
     * When 1, filterCity drops nationType 2 cities and the history list drops international trips;
     * initData sets it before either is used.
     */
    private var bookType = 0
    // 历史行程
    val historyAdapter: QuickHistoryAdapter by lazy { createHistoryAdapter() }
    /**
     * Single segment shared by the one-way and round-trip tabs. The round-trip return leg is never
     * stored; buildQuerySegments derives it from this segment and backDate.
     */
    private val singleSegment by lazy { createSingleSegment() }
    /**
     * Numbered segments for the multi-city tab, capped at 6 by addSegment; removal and the close
     * buttons keep at least two.
     */
    private val multiSegments by lazy { createMultiSegments() }
    /**
     * Mutated in place through setNumberData so every reference keeps seeing the current counts.
     */
    private val personNumberInfo = PersonNumberInfoEntity()
    private val travelers = mutableListOf<TravelerEntity>()
    /**
     * Kept so onActivityResult can forward TRAVELER_LIST_TO_DETAILS_CODE results to the open
     * dialog.
     */
    private var travelerDialog: TravelerListHsDialog? = null

    override fun createPresenter(): FlightQueryNewPresenter {
        return FlightQueryNewPresenter()
    }

    override fun getLoadingText(): String {
        // The loading indicator reuses the page title set in initData.
        return binding.topBarContainer.getTitle()
    }

    override fun initData() {
        userType = SettingsStore.getTravelType()
        oaAuthCode = IntentExtras.getString(intent, "oaAuthCode")
        businessType = IntentExtras.getInt(intent, "businessType", 1)
        // Title and travel-standard button depend only on the query type, which is fixed once
        // userType and oaAuthCode are read above.
        binding.topBarContainer.setTitle(TravelUtils.getTripFilterName(getQueryType()))
        binding.travelStandardBtn.visibility = TravelUtils.getVisibilityFromType(getQueryType())
        binding.tlQueryTabs.removeAllTabs()
        // In approval mode the booking type comes from the intent's business type (1 for Flight, 2
        // otherwise); otherwise permissions decide it, with 1 as the fallback argument.
        bookType = if (isOaMode()) {
            if (businessType == BusinessOptions.Flight) 1 else 2
        } else {
            PermissionsManage.getInstance().getBookType(getQueryType(), 1)
        }

        querySetting = SettingManage.getInstance().getQueryInitSetting(getQueryType(), getProductType())

        // Banner and notice requests go out in both modes; the notice request depends on bookType,
        // so that value must be set first.
        presenter.getAdImgList()
        presenter.getNoticeList(bookType)
        // Approval mode waits for showOaQueryInit to build tabs and show the form. Normal mode
        // builds them at once through initSingleSegment.
        if (isOaMode()) {
            val isCanClose = IntentExtras.getBoolean(intent, "isCanClose", false)
            val oaRouteId = IntentExtras.getString(intent, "oARouteId")
            presenter.getOaFlightQueryInit(businessType, oaAuthCode, oaRouteId)

            binding.customQueryApplyCode.visibility = View.VISIBLE
            // The close callback leaves the approval flow through onBackPressedAction, which
            // clears the activity stack back to a fresh query page.
            binding.customQueryApplyCode.bind(oaAuthCode, isCanClose) { onBackPressedAction() }
        } else {
            presenter.getFlightQueryInitInfo(getQueryType())
            initSingleSegment()

            binding.customQueryApplyCode.visibility = View.GONE
            // Bound with an empty code, so tapping the bar loads the unhandled apply-code list
            // with true; the bar becomes visible only when order apply is enabled, and the list is
            // then preloaded with false.
            binding.customQueryApplyCode.bind("", false) {
                presenter.getApplyCodeUnHandleList(true)
            }
            if (PermissionsManage.getInstance().isEnableOrderApply(getQueryType())) {
                binding.customQueryApplyCode.visibility = View.VISIBLE
                presenter.getApplyCodeUnHandleList(false)
            }
        }

        // 历史行程
        val historyList: MutableList<TripEntity> = SettingsStore.get("HistorySegmentsByFlightKey1", ArrayList<TripEntity>())
        // History is filtered the same way in onEventMessage: each trip is kept unless bookType is
        // 1 and the trip is international. Touching historyAdapter here also creates it lazily and
        // attaches it to the RecyclerView.
        historyAdapter.setNewData(StringUtils.copyList(historyList.filterIndexed { _, item ->
            if (bookType != 1 || !item.isIntl()) {
                return@filterIndexed true
            }
            return@filterIndexed false
        }))
        updateHistoryVisibility()
    }


    override fun initEvent() {
        super.initEvent()
        try {
            val fragmentDeclaredField = if (noticeBanner.viewPager2 != null) {
                ViewPager2::class.java.getDeclaredField("mRecyclerView")
            } else {
                null
            }
            fragmentDeclaredField?.isAccessible = true
            // 为通知轮播内部的列表设置固定 id
            noticeBanner.viewPager2?.getChildAt(0)?.id = 10003
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The standard is requested for the current travelers and product scope;
        // showTravelStandard shows the answer.
        binding.travelStandardBtn.setOnClickListener { presenter.getFlightTravelStandard(travelers, isIntlMode()) }
        binding.slContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            onScrollChanged(scrollY)
        })
        // Banner height and background height follow the same 0.6 ratio, with 54 dp taken off the
        // background.
        ResourceHelper.setHeightRatio(bannerView, 0.6f)
        ResourceHelper.setHeightRatioThenSubtractDp(binding.vBg, 0.6f, 54)
        binding.customQueryApplyCode.visibility = View.GONE
        binding.operationContainer.visibility = View.GONE
        bindViewClicks()
        noticeLayout.visibility = View.GONE
        noticeCloseIcon.setOnClickListener { ClickDebouncer.checkRapidClick { hideNoticeLayout() } }
        queryTabLayout.setTabSelected { tab: TabLayout.Tab -> onTabSelected(tab) }
        // Kept invisible until initSingleSegment or showOaQueryInit (with a non-null entity) makes
        // it visible, so a half-initialized form is never shown.
        binding.slContainer.visibility = View.INVISIBLE
        binding.multiSegment.removeAllViews()
        binding.addSegment.setOnClickListener { ClickDebouncer.checkRapidClick { addSegment() } }
        binding.travelerContainer.setOnClickListener { ClickDebouncer.checkRapidClick { openTravelerDialog() } }
        binding.travelerClear.visibility = View.GONE
        binding.travelerArrow.visibility = View.VISIBLE
        // Calling setTravelers with its default empty list clears travelers but keeps passenger
        // counts, because isReset stays false.
        binding.travelerClear.setOnClickListener { setTravelers() }
        binding.tvCabin.setOnClickListener { ClickDebouncer.checkRapidClick { showCabinDialog() } }
        binding.tvNumber.text = personNumberInfo.showNumberInfo()
        binding.numberContainer.setOnClickListener { ClickDebouncer.checkRapidClick { openPersonNumberDialog() } }
        binding.tvHistoryClear.setOnClickListener { ClickDebouncer.checkRapidClick { clearHistory() } }
        binding.tvSearchFlight.setOnClickListener { ClickDebouncer.checkRapidClick { submitSearch() } }
    }

    private fun createSingleSegment(): QuerySegmentBaseBean {
        // The stored date defaults to 0 when none was saved; getTodayOrTomorrow turns it into the
        // first departure day. Both stored cities pass through filterCity, so bookType must
        // already be set when this lazy value is first read.
        val departDay = TravelUtils.getTodayOrTomorrow(SettingsStore.get("FlightGoDate", 0L))
        return QuerySegmentBaseBean(
            1,
            departDay,
            filterCity(SettingsStore.get<CityEntity?>("FlightDepartCityInfoKey1", null)),
            filterCity(SettingsStore.get<CityEntity?>("FlightArriveCityInfoKey1", null))
        )
    }

    private fun createMultiSegments(): MutableList<QuerySegmentBaseBean> {
        val multiSegments = mutableListOf<QuerySegmentBaseBean>()
        //多段行程
        val m = SettingsStore.get<List<QuerySegmentBaseBean>?>("QueryMultiKey1", ArrayList<QuerySegmentBaseBean>())
        // A stored list is reused only with at least two segments; otherwise the two default
        // segments below are created.
        if (m != null && m.size > 1) {
            val now = DateUtils.currentMillis()
            // True when today is a later day than the stored first departure, meaning the saved
            // itinerary has already started.
            val isBeforeToday = DateHelper.isDayAfter(now, m[0].departDay)
            val tomorrow = TravelUtils.getTodayOrTomorrow(m[0].departDay)
            m.forEachIndexed { index, item ->
                var showDay = item.departDay
                if (isBeforeToday) {
                    // 首段日期已过时，按序号顺延
                    showDay = TravelUtils.addDaysMillis(index, tomorrow)
                }
                item.departDay = showDay
                item.departCityInfo = filterCity(item.departCityInfo)
                item.arriveCityInfo = filterCity(item.arriveCityInfo)
                // Copies are renumbered from 1 so segment ids match their positions.
                multiSegments.add(QuerySegmentBaseBean(index + 1, item))
            }
            return multiSegments
        }
        val now = DateUtils.currentMillis()
        // Defaults to one day ahead (86400000 ms) and four days ahead (345600000 ms) of now, with
        // no cities.
        multiSegments.add(QuerySegmentBaseBean(1, now + 86400000L, null, null))
        multiSegments.add(QuerySegmentBaseBean(2, now + 345600000L, null, null))
        return multiSegments
    }

    override fun onStart() {
        super.onStart()
        bannerView.start()
        noticeBanner.start()
    }


    override fun isEventBusEnable(): Boolean {
        return true
    }


    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        // Code 100 is also what postRefreshEvent posts after form edits. On receipt the single
        // segment, return date and history are reloaded from SettingsStore.
        if (event != null && event.code == 100) {
            singleSegment.departCityInfo = filterCity(SettingsStore.get<CityEntity?>("FlightDepartCityInfoKey1", null))
            singleSegment.arriveCityInfo = filterCity(SettingsStore.get<CityEntity?>("FlightArriveCityInfoKey1", null))
            singleSegment.departDay = TravelUtils.getTodayOrTomorrow(SettingsStore.get("FlightGoDate", 0L))
            // The stored return date is passed through getNextValidDate against the reloaded
            // departure day before it is reused.
            backDate =
                TravelUtils.getNextValidDate(singleSegment.departDay, SettingsStore.get("FlightBackDate", 0L))
            // 历史行程
            val historyList: MutableList<TripEntity> = SettingsStore.get("HistorySegmentsByFlightKey1", ArrayList<TripEntity>())
            historyAdapter.setNewData(StringUtils.copyList(historyList.filterIndexed { _, item ->
                if (bookType != 1 || !item.isIntl()) {
                    return@filterIndexed true
                }
                return@filterIndexed false
            }))
            // The multi-city tab only refreshes history visibility and the summary; other tabs
            // rebind through switchTab, which also re-renders the single segment.
            if (tabPosition == 3) {
                updateHistoryVisibility()
                refreshSummary()
            } else {
                switchTab(tabPosition)
            }
        }
    }

    override fun createBinding(): ActyFlightQueryNewBinding {
        return ActyFlightQueryNewBinding.inflate(layoutInflater)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for the traveler dialog's detail screen go only to that dialog and stop here.
        travelerDialog?.let {
            if (requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
                it.handleActivityResult(requestCode, resultCode, data)
                return
            }
        }

        // Request 120 is accepted only when the result code equals the current product type.
        if (requestCode == 120 && resultCode == getProductType()) {
            IntentExtras.getObject<TravelerEntity?>(data, "selectTraveler", TravelerEntity::class.java, null)?.let {
                val selectTraveler = it
                val position = IntentExtras.getInt(data, "position", -1)
                val mutableList = StringUtils.copyList(travelers)
                // With a position outside the list, the list stays unchanged, but the traveler is
                // still marked selected and setTravelers is still called.
                if (position in 0 until mutableList.size) {
                    mutableList.set(position, selectTraveler)
                }
                selectTraveler.isSelect = true
                setTravelers(StringUtils.copyList(mutableList))
            }
        }
    }

    override fun showNotice(result: NoticeResult?) {
        result?.let {
            // The banner is configured only when a result arrives, but the visibility check below
            // hides the notice row when the result is null or has no notices.
            noticeBanner.setAdapter(NoticeNewBannerAdapter(result.notices))
            noticeBanner.setOrientation(1)
            noticeBanner.setLoopTime(3000)
            noticeBanner.addBannerLifecycleObserver(this)
            noticeBanner.setOnBannerListener { data: NoticeEntity, position: Int ->
                onNoticeClick(
                    data,
                    position
                )
            }
        }
        noticeLayout.visibility = if (result != null && result.notices.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun showTravelStandard(result: TravelStandardResult?, isIntl: Boolean) {
        // The dialog is scoped by getProductType; the isIntl argument is not read here.
        TravelRankNewDialog(context, result).showForType(getProductType())
    }

    /**
     * Presenter callback after showCityPickerDialog asked for city data; the lists are cached for
     * later pickers.
     */
    override fun showCityPicker(entity: CityPickerTarget?, domesticCities: List<CityMultiEntity>, intlCities: List<IntlCityMultiEntity>) {
        this.domesticCities = domesticCities
        this.intlCities = intlCities
        entity?.let {
            // isShow is set by showCityPickerDialog when it had to request data, so only a picker
            // that was actually waiting is reopened.
            if (entity.isShow) {
                showCityPicker(entity)
            }
        }
    }

    override fun showQueryPanel() {
        // Refreshes settings and permission-driven buttons after init info loads in normal mode.
        querySetting = SettingManage.getInstance().getQueryInitSetting(getQueryType(), getProductType())
        refreshPermissionViews()
    }

    override fun showOaQueryInit(entity: OAFlightQueryInit?) {
        oaInit = entity
        querySetting = SettingManage.getInstance().getQueryInitSetting(getQueryType(), getProductType())
        if (entity != null) {
            // A null entity leaves the form invisible and the tabs unbuilt.
            binding.slContainer.visibility = View.VISIBLE
            val isIntl = isIntlMode()
            setTravelers(StringUtils.copyList(entity.getTravelers(isIntl, querySetting?.getNoticeInfo(isIntl))))
            // Adult count follows the number of preset travelers, with at least 1.
            personNumberInfo.adultNumber = (if (travelers.size > 0) travelers.size else 1)
            binding.tvNumber.text = personNumberInfo.showNumberInfo()
            singleSegment.departDay = entity.getDefaultDate(1)
            singleSegment.departCityInfo = entity.getDefaultCity(1)
            singleSegment.arriveCityInfo = entity.getDefaultCity(2)
            backDate = entity.getDefaultDate(2)
            // Multi-city starts from the OA segment plus an empty second segment with day 0, which
            // validation will report until a date is chosen.
            multiSegments.clear()
            multiSegments.add(QuerySegmentBaseBean(1, entity))
            multiSegments.add(QuerySegmentBaseBean(2, 0, null, null))
            refreshMultiSegments()
            // getDefaultSegmentType receives the tab count, which is still 0 here because initData
            // removed all tabs.
            setupQueryTabs(entity.getDefaultSegmentType(binding.tlQueryTabs.tabCount), isMultiSearchSupported())
        }
    }

    override fun proceedSearch(tab: Int, flightList: List<QuerySegmentBaseBean>, tripTravelers: List<TravelerEntity>) {
        // Tab 1 builds a domestic bean with child and infant flags; any other value builds an
        // international bean that carries the adult count instead.
        if (tab == 1) {
            QueryFlightBean(getQueryType(), flightList).let {
                it.isSupportChildrenAndBaby = supportsChildAndInfant()
                // Child and infant flags are set only when supported and the matching count is
                // above 0.
                it.isChildren = supportsChildAndInfant() && personNumberInfo.childNumber > 0
                it.isBaby = supportsChildAndInfant() && personNumberInfo.babyNumber > 0
                it.beforeTravelers = tripTravelers
                // The cabin sent is the one for the matching scope; a null selection sends a null
                // cabin type.
                it.cabinType = selectedDomesticCabin?.value
                it.oaAuthCode = oaAuthCode
                it.queryOaInit = oaInit
                it.oaDefaultBackDate = backDate
                BusinessRouter.saveFlightQueryAndOpenList(context, it)
            }
        } else {
            QueryIntlBean(getQueryType(), flightList).let {
                it.oaAuthCode = oaAuthCode
                it.beforeTravelers = tripTravelers
                it.adultCount = personNumberInfo.adultNumber
                it.cabinType = selectedIntlCabin?.value
                it.queryOaInit = oaInit
                it.oaDefaultBackDate = backDate
                BusinessRouter.openIntlFlightQueryList(context, it)
            }
        }

    }


    override fun showAdImages(data: MutableList<AdImgEntity>?) {
        // A new adapter replaces any earlier one; clicks go to onAdBannerClick, which ignores
        // rapid repeats.
        val bannerApp: AdImgBannerAdapter = AdImgBannerAdapter(data)
        bannerView.setAdapter(bannerApp)
        bannerView.addBannerLifecycleObserver(this)
        bannerView.setIndicator(BannerCustomIndicator(context))
        bannerView.setOnBannerListener { data, position -> onAdBannerClick(data, position) }
    }

    override fun showCabinLimitInfo(data: FlightCabinLimitEntity?, isInit: Boolean) {
        this.cabinLimit = data
        // The current selection's value is passed so getDefaultCabin can keep it. Both scopes are
        // refreshed because the trip type can switch between them later.
        selectedDomesticCabin = data?.getDefaultCabin(getQueryType(), false, selectedDomesticCabin?.value)
        selectedIntlCabin = data?.getDefaultCabin(getQueryType(), true, selectedIntlCabin?.value)
        refreshSummary()
        // Cabin classes per traveler are fetched only on the initial load, for userType 0, and
        // only when travelers are already present.
        if (isInit && userType == 0) {
            if (travelers.size > 0) {
                presenter.getFlightCabinClass(getProductType(), travelers, data)
            }
        }
    }

    override fun showAuthCodeList(visible: Boolean, list: MutableList<AuthOrderItemEntity>) {
        binding.customQueryApplyCode.setupQueryDialog(visible, this, 1, list)
    }
    override fun onStop() {
        super.onStop()
        noticeBanner.stop()
        bannerView.stop()
    }

    override fun onPause() {
        super.onPause()
        // Hides any loading indicator still shown when the page is left.
        hideLoading()
    }

    /**
     * 初始化单程/往返查询。
     */
    private fun initSingleSegment() {
        // Normal-mode counterpart of showOaQueryInit; shows the form and builds tabs with default
        // position 0.
        binding.slContainer.visibility = View.VISIBLE
        setupQueryTabs()
        val departDay = singleSegment.departDay
        // The stored return date (0 when absent) passes through getNextValidDate against the
        // departure day, so a stale return date is not shown as-is.
        backDate = TravelUtils.getNextValidDate(departDay, SettingsStore.get("FlightBackDate", 0L))
    }

    fun setupQueryTabs(defaultPostion: Int = 0, isSupport: Boolean = isMultiSearchSupported()) {
        // Skips rebuilding when the support flag has not changed since the last build.
        if (supportMultiSearch == isSupport) {
            return
        }
        supportMultiSearch = isSupport
        binding.tlQueryTabs.removeAllTabs()
        binding.tlQueryTabs.addTabWithId(1, ResourceHelper.getAppString(com.base.app.core.R.string.OneWay))
        binding.tlQueryTabs.addTabWithId(2, ResourceHelper.getAppString(com.base.app.core.R.string.RoundTrip))
        if (isSupport) {
            binding.tlQueryTabs.addTabWithId(3, ResourceHelper.getAppString(com.base.app.core.R.string.OverseasMultiCity))
        }
        // The indicator is sized for 3 tabs only when the multi-city tab is added.
        tabController = TabHelper(24f, tabLayerContainer, if (isSupport) 3 else 2, 1, 36f)
        var position = defaultPostion
        // Only index 0 or 1 is kept; a negative or larger default falls back to 0, the first tab.
        if (position < 0 || position >= 2) {
            position = 0
        }
        tabController!!.startAnimation(position)
        binding.tlQueryTabs.getTabAt(position)?.select()
        binding.tlQueryTabs.setDefaultSelect(position)
        // switchTab expects a tab id, so the id of the tab at this index is looked up, falling
        // back to 1.
        switchTab(binding.tlQueryTabs.getTabAt(position)?.id ?: 1)
    }

    fun isMultiSearchSupported(): Boolean = SettingManage.isSupportMultiSearch()

    private fun getDefaultNextDepartDay(): Long {
        if (multiSegments.size > 0) {
            // The next segment defaults to 3 days (259200000 ms) after the last one; for example,
            // a last departure at T gives T + 259200000.
            return multiSegments[multiSegments.size - 1].departDay + 259200000L
        }
        return DateUtils.currentMillis()
    }

    private fun addSegment() {
        // Every existing segment must pass validation, numbered from 1 for messages, before a new
        // one is added. validateSegment receives tabPosition 3 here, so it records no history.
        var index = 0
        for (segment in multiSegments) {
            index++
            if (!validateSegment(tabPosition, index, segment)) {
                return
            }
        }
        if (multiSegments.size < 6) {
            // Below the cap of 6, the new segment starts at the previous arrival city with no
            // arrival city yet.
            multiSegments.add(QuerySegmentBaseBean(multiSegments.size + 1, getDefaultNextDepartDay(), getLastArriveCity(), null))
        }
        refreshMultiSegments()
    }

    private fun refreshMultiSegments() {
        // The add button hides once 6 segments exist, matching the cap in addSegment.
        binding.addSegment.visibility = if (multiSegments.size < 6) View.VISIBLE else View.GONE
        // All segment views are rebuilt from scratch, so each listener captures its current index
        // and segment.
        binding.multiSegment.removeAllViews()
        var index = 0
        for (segment in multiSegments) {
            binding.multiSegment.addView(
                bindSegmentView(
                    3,
                    index++,
                    segment
                )
            )
        }

        // Multi-segment state is saved and announced only outside approval mode.
        if (StringUtils.isEmpty(oaAuthCode)) {
            SettingsStore.put("QueryMultiKey1", multiSegments)
            postRefreshEvent()
        }
    }

    private fun getLastArriveCity(): CityEntity? {
        if (multiSegments.size > 0) {
            // getCityInfo(2) is read as the arrival side, matching setCityName in bindSegmentView.
            return multiSegments[multiSegments.size - 1].getCityInfo(2)
        }
        return null
    }

    private fun bindSegmentView(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean): View {
        val segmentView: View
        // Multi-city inflates a fresh row per segment; the one-way and round-trip tabs reuse
        // segmentContainer, so calling this again for them only rebinds texts and listeners.
        if (tabPoston == 3) {
            segmentView = LayoutInflater.from(context).inflate(R.layout.u_view_flight_query_multi, null)
        } else {
            // 单程/往返
            segmentView = segmentContainer
        }
        val holder = SegmentViewHolder(segmentView)
        // The connector line shows for every row after the first; the index label is 1-based.
        holder.multiLineView?.visibility = if (index > 0) View.VISIBLE else View.GONE
        holder.indexView?.text = (index + 1).toString()
        // A departDay of 0 counts as unset and shows the departure hint instead of a date.
        holder.goDateView.hint = if (segment.departDay > 0) "" else ResourceHelper.getAppString(com.base.app.core.R.string.DepartureDate)
        holder.goDateView.text = if (segment.departDay > 0) DateHelper.formatLocalized(
            segment.departDay,
            "MM\u6708dd\u65e5"
        ) else {
            ""
        }
        // Multi-city rows wrap the weekday in a departure phrase; other tabs show the bare
        // weekday.
        holder.goWeekView.text = if (segment.departDay > 0) (if (tabPoston == 3) ResourceHelper.formatResWithString(
            com.base.app.core.R.string.Departure_x,
            DateUtils.weekdayOfMillis(segment.departDay)
        ) else DateUtils.weekdayOfMillis(segment.departDay)) else ""
        // Close buttons show only with more than 2 segments, so removal can never go below two.
        holder.closeContainer?.visibility = if (multiSegments.size > 2) View.VISIBLE else View.GONE
        // 天数
        val days = DateUtils.absDaysBetween(segment.departDay, backDate) + 1
        holder.totalDayView?.text = if (days > 0) (ResourceHelper.formatResWithNumber(
            com.base.app.core.R.string.TotalOfDay_x,
            days
        )) else ""
        // The total is shown only on the round-trip tab, with both dates set and more than one
        // day.
        holder.totalDayView?.visibility = if (days > 1 && tabPoston == 2 && segment.departDay > 0 && backDate > 0) View.VISIBLE else View.GONE
        // 往返
        holder.backDateContainer?.visibility = if (tabPoston == 2) View.VISIBLE else View.GONE
        holder.backDateView?.text = if (backDate > 0) DateHelper.formatLocalized(
            backDate,
            "MM\u6708dd\u65e5"
        ) else ""
        holder.backDateView?.hint = if (backDate > 0) ""
        else ResourceHelper.getAppString(com.base.app.core.R.string.ReturnDate)
        holder.backWeekView?.text = if (backDate > 0) DateUtils.weekdayOfMillis(backDate)
        else ""
        holder.backWeekView?.visibility = if (backDate > 0) View.VISIBLE else View.GONE
        // 城市
        setCityName(holder.departCityView, segment.getCityInfo(1))
        setCityName(holder.arriveCityView, segment.getCityInfo(2))

        // Each tap builds a new CityPickerTarget bound to this row's text view and segment, so the
        // picked city is written back to the right place.
        holder.departCityView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCityPicker(
                    CityPickerTarget(false, tabPoston, holder.departCityView, segment, true)
                )
            }
        }
        holder.arriveCityView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCityPicker(
                    CityPickerTarget(false, tabPoston, holder.arriveCityView, segment, false)
                )
            }
        }
        holder.changeIcon.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                exchangeSegmentCities(
                    segment,
                    holder
                )
            }
        }
        holder.goDateContainer.setOnClickListener { showDatePicker(tabPoston, index, segment) }
        // The wider date area opens the picker only on the round-trip tab, where it covers the
        // return date.
        holder.dateContainer?.setOnClickListener {
            if (tabPoston == 2) {
                showDatePicker(tabPoston, index, segment)
            }
        }
        // index is the one captured when the row was bound; refreshMultiSegments rebuilds all rows
        // after every change, so it stays current.
        holder.closeContainer?.setOnClickListener { ClickDebouncer.checkRapidClick { removeSegment(index) } }
        return segmentView
    }

    /**
     * Nullable fields are views only some layouts contain; the non-null ones must exist in both
     * segmentContainer and the multi-city row layout, or construction throws.
     */
    class SegmentViewHolder(view: View) {
        val departCityView: TextView = view.findViewById(R.id.tv_depart_city)
        val arriveCityView: TextView = view.findViewById(R.id.tv_arrive_city)
        val changeIcon: ImageView = view.findViewById(R.id.iv_change_flight)
        val goDateView: TextView = view.findViewById(R.id.tv_go_date)
        val goWeekView: TextView = view.findViewById(R.id.tv_go_date_week)
        val goDateContainer: LinearLayout = view.findViewById(R.id.ll_go_date_container)
        val totalDayView: TextView? = view.findViewById(R.id.tv_total_day)
        val backDateView: TextView? = view.findViewById(R.id.tv_back_date)
        val backWeekView: TextView? = view.findViewById(R.id.tv_back_date_week)
        val backDateContainer: LinearLayout? = view.findViewById(R.id.ll_back_date_container)
        val dateContainer: LinearLayout? = view.findViewById(R.id.ll_date_container)
        val closeContainer: LinearLayout? = view.findViewById(R.id.ll_close)
        val indexView: TextView? = view.findViewById(R.id.tv_index)
        val multiLineView: View? = view.findViewById(R.id.v_multi_line)
    }

    /**
     * 构建查询行程，可选做表单校验。
     */
    private fun buildQuerySegments(isJudeg: Boolean = true): MutableList<QuerySegmentBaseBean> {
        // An empty result signals a failed check; submitSearch stops on it, and isJudeg false
        // skips all checks.
        val queryList = mutableListOf<QuerySegmentBaseBean>()
        if (tabPosition == 3) {
            for ((index, segment) in multiSegments.withIndex()) {
                if (isJudeg) {
                    // Segments are validated with 1-based numbers for the messages.
                    if (!validateSegment(tabPosition, index + 1, segment)) {
                        return mutableListOf()
                    }

                    if (index > 0) {
                        // A segment dated on a later day than its previous one is accepted; the
                        // reverse shows a message naming both segment numbers and stops the build.
                        if (DateHelper.isDayAfter(multiSegments[index - 1].departDay, segment.departDay)) {
                            ToastUtils.showDeduplicated(
                                ResourceHelper.formatResWithTwoStrings(
                                    com.base.app.core.R.string.RouteDepartDateCannotBeLessThanLastRoute_x_x,
                                    (index + 1).toString(),
                                    index.toString()
                                )
                            )
                            return mutableListOf()
                        }
                    }
                }
            }
            // The live segment objects are added, not copies.
            queryList.addAll(multiSegments)
        } else {
            if (isJudeg) {
                if (!validateSegment(tabPosition, 0, singleSegment)) {
                    return mutableListOf()
                }
            }
            queryList.add(singleSegment)
        }
        if (tabPosition == 2) {
            // The round-trip return leg is created with id 2, backDate and the outbound cities
            // swapped.
            queryList.add(QuerySegmentBaseBean(2, backDate, singleSegment.arriveCityInfo, singleSegment.departCityInfo))
        }
        return queryList
    }

    /**
     * 校验行程的城市与日期，单程/往返校验通过后记录历史行程。
     */
    private fun validateSegment(segmentType: Int, index: Int, segment: QuerySegmentBaseBean): Boolean {
        // Checks run in this order, each showing its own message and returning false: depart city,
        // arrive city, airport availability, same city, departure date, then the round-trip return
        // date.
        val depart = segment.getCityInfo(1)
        val arrive = segment.getCityInfo(2)
        if (depart == null) {
            if (segmentType == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(com.base.app.core.R.string.PleaseChooseRouteDepartCity_x, index))
            } else {
                ToastUtils.showResource(com.base.app.core.R.string.PleaseSelectTheDepartureCity)
            }
            return false
        }
        if (arrive == null) {
            if (segmentType == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(com.base.app.core.R.string.PleaseChooseRouteArrivalCity_x, index))
            } else {
                ToastUtils.showResource(com.base.app.core.R.string.PleaseSelectArrivalCity)
            }
            return false
        }
        // An expandType of -1 on either city is rejected with the airport message.
        if (depart.expandType == -1 || arrive.expandType == -1) {
            ToastUtils.showResource(com.base.app.core.R.string.SelectCityWithAirport)
            return false
        }
        // Cities are compared by code with null-safe equality.
        if (StringUtils.equalsNullSafe(depart.cityCode, arrive.cityCode)) {
            ToastUtils.showResource(com.base.app.core.R.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (segment.departDay == 0L) {
            if (segmentType == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(com.base.app.core.R.string.PleaseChooseRouteGoDate_x, index))
            } else {
                ToastUtils.showResource(com.base.app.core.R.string.PleaseSelectADepartureDate)
            }
            return false
        }
        // Reads the tabPosition field, not segmentType, so the return-date check follows the
        // current tab.
        if (tabPosition == 2 && backDate == 0L) {
            ToastUtils.showResource(com.base.app.core.R.string.PleaseSelectBackDate)
            return false
        }
        // On the one-way and round-trip tabs a passing check also records history: newest first,
        // duplicates removed by trip code, 6 at most. For example, re-validating an existing trip
        // moves it to the front.
        if (tabPosition != 3) {
            val history: MutableList<TripEntity> = SettingsStore.get("HistorySegmentsByFlightKey1", ArrayList<TripEntity>())
            history.add(0, TripEntity(segment.departCityInfo, segment.arriveCityInfo))
            val newHistory = history.distinctBy { it.getTripCode() }.take(6).toMutableList()
            SettingsStore.put("HistorySegmentsByFlightKey1", newHistory)
            historyAdapter.setNewData(newHistory)
            updateHistoryVisibility()
        }
        return true
    }

    fun showCityPicker(entity: CityPickerTarget) {
        val isDepart = entity.isDepart
        val title = UiUtils.getStringOrEmpty(if (isDepart) com.base.app.core.R.string.DepartureCity else com.base.app.core.R.string.ArrivalCity)
        // Outside approval mode oaInit is null, so this list is empty and the full picker is used.
        val cityList = oaInit?.buildCitySearchList(isDepart) ?: ArrayList()
        // The restricted dialog is used only when OA city control level is 1 and the OA list is
        // non-empty.
        if (cityList.isNotEmpty() && oaInit?.cityCtrlLevel == 1) {
            CityChooseNewDialog(context, getProductType() == BusinessOptions.IntlFlight) { city -> applyPickedCity(entity, city) }.withTitle(title).withCityList(cityList).applyGravity(BusinessOptions.Flight)
        } else {
            showCityPickerDialog(entity)
        }
    }

    /**
     * 显示城市选择器弹窗。
     */
    fun showCityPickerDialog(entity: CityPickerTarget) {
        val isDepart = entity.isDepart
        // The OA list is still passed as the picker's apply-city list, with null cityInfo entries
        // removed.
        val cityList = oaInit?.buildCitySearchList(isDepart) ?: ArrayList()
        // Both cached lists are required; otherwise data is requested once per target and
        // showCityPicker reopens the picker when it arrives.
        if (this.domesticCities != null && this.intlCities != null) {
            PickerCity.instance.setDomesticCityList(this.domesticCities)
                .setIntlCityList(this.intlCities)
                .setIntlInit(entity.segment.isNeedQueryIntlFlight(isDepart))
                .setApplyCityList(cityList.mapNotNull { it.cityInfo }).setBusinessType(1).setCityPopListener { city -> onCityPicked(entity, city) }
                .show(context, ResourceHelper.getAppString(if (isDepart) com.base.app.core.R.string.DepartureCity else com.base.app.core.R.string.ArrivalCity))
        } else {
            if (!entity.isShow) {
                entity.isShow = true
                presenter.showDomesticCityPicker(entity, bookType)
            }
        }
    }

    /**
     * 写入所选城市，产品类型变化时重置旅客。
     */
    fun applyPickedCity(entity: CityPickerTarget, city: CityEntity?) {
        // The product type is compared before and after the write, because a different city can
        // switch between domestic and international scope.
        val oldPdoductType = getProductType()
        entity.segment.setCityInfo(city, entity.isDepart)
        val newPdoductType = getProductType()
        if (oldPdoductType != newPdoductType) {
            setTravelers(null, true)
        }
        setCityName(entity.tvCityName, city)
    }

    private fun onCityPicked(entity: CityPickerTarget, city: CityEntity?) {
        // After applying the city it is persisted: the whole multi-city list on tab 3, otherwise
        // only the changed side's key.
        applyPickedCity(entity, city)
        if (entity.tabPoston == 3) {
            SettingsStore.put("QueryMultiKey1", multiSegments)
        } else {
            SettingsStore.put(if (entity.isDepart) "FlightDepartCityInfoKey1" else "FlightArriveCityInfoKey1", city)
        }
        refreshPermissionViews()
        postRefreshEvent()
    }

    private fun setCityName(tvCityName: TextView?, city: CityEntity?) {
        // Every call ends in refreshSummary, so cabin text and traveler rows follow any product
        // type change from the new city.
        if (tvCityName != null) {
            val cityName = city?.displayName ?: ""
            tvCityName.text = cityName
        }
        refreshSummary()
    }

    fun exchangeSegmentCities(segment: QuerySegmentBaseBean, holder: SegmentViewHolder?) {
        // Does nothing without a holder; the swap is not persisted here.
        holder?.let {
            AnimationUtil.rotateImage(context, holder.changeIcon)
            segment.exchangeCity()
            setCityName(holder.departCityView, segment.getCityInfo(1))
            setCityName(holder.arriveCityView, segment.getCityInfo(2))
        }
    }

    private fun removeSegment(index: Int) {
        val oldPdoductType = getProductType()
        // An index past the end removes nothing, but the rows are still rebuilt.
        if (multiSegments.size > index) {
            multiSegments.removeAt(index)
        }
        refreshMultiSegments()
        // Read after the rows are rebuilt; a change of product type clears travelers and resets
        // passenger counts.
        val newPdoductType = getProductType()
        if (oldPdoductType != newPdoductType) {
            setTravelers(null, true)
        }
    }

    /**
     * 多程中某一段可选的最早出发日期。
     */
    private fun getMinDepartDate(index: Int, limitDate: DateRangeEntity?): Long {
        // Segment 0 starts at the OA limit start, and later segments start at the previous
        // segment's day when set. -1 is passed when neither applies.
        if (index <= 0) {
            return limitDate?.limitStartDate ?: -1
        }
        val previousIndex = index - 1
        if (multiSegments.size > previousIndex && multiSegments[previousIndex].departDay > 0) {
            return multiSegments[previousIndex].departDay
        }
        return limitDate?.limitStartDate ?: -1
    }

    private fun showDatePicker(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean) {
        // Checked here and not at the listener, so rapid repeat taps on either date area open only
        // one calendar.
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        // OA limits decide the calendar bounds; without oaInit every bound falls back to -1.
        val dateCtrlLevel = oaInit?.dateCtrlLevel ?: 0
        val limitDate = oaInit?.limitDate
        // Multi-city picks one date per segment, bounded by getMinDepartDate and the OA end limit.
        if (tabPoston == 3) {
            CalendarController.getInstance()
                .reset()
                .setStartTimeValid(getMinDepartDate(index, limitDate))
                .setEndTime(limitDate?.getLimitEndDate(false) ?: -1)
                .setBaseTime(segment.departDay)
                .setHint(ResourceHelper.getAppString(com.base.app.core.R.string.DepartureDate))
                .setCallback { entity -> onMultiDatePicked(segment, dateCtrlLevel, index, limitDate, entity) }
                .show(context, 1)
            return
        }
        // One-way and round-trip share one calendar. Range selection is enabled only when the
        // segment is not international; single choice is set on the round-trip tab, where the
        // current return date is preselected.
        CalendarController.getInstance()
            .reset()
            .setStartTime(-1)
            .setStartTimeValid(limitDate?.limitStartDate ?: -1)
            .setEndTime(limitDate?.getLimitEndDate(tabPosition == 2) ?: -1)
            .setMinTimeValid(limitDate?.limitReturnStartDate ?: -1)
            .setMaxTime(limitDate?.limitReturnEndDate ?: -1)
            .setBaseTime(segment.departDay)
            .setRangeSelect(!segment.isNeedQueryIntlFlight())
            .setCallback { entity -> onSingleDatePicked(dateCtrlLevel, limitDate, tabPoston, index, segment, entity) }
            .setSelectedTime(if (tabPosition == 2) backDate else 0)
            .setSingleChoice(tabPosition == 2)
            .setCityCodes(singleSegment)
            .setHandler { startDate, endDate -> onDateRangePicked(tabPoston, index, segment, startDate, endDate) }
            .show(context, 1)
    }

    fun calcNextDate(dateCtrlLevel: Int, limitDate: DateRangeEntity?, lastDepartDay: Long, addDay: Int = 1): Long {
        // Adds whole days in millis; the result becomes 0 when an OA limit exists and rejects it,
        // which later shows as an unset date.
        var nextDate = lastDepartDay + addDay * 86400000L
        if (limitDate != null && !limitDate.isContainsReturnDate(dateCtrlLevel, nextDate)) {
            nextDate = 0
        }
        return nextDate
    }

    private fun getNextSegmentDepartDay(index: Int): Long {
        // Falls back to the current time when the picked segment is the last one.
        if (index >= 0 && multiSegments.size > index + 1) {
            return multiSegments[index + 1].departDay
        }
        return DateUtils.currentMillis()
    }

    private fun onMultiDatePicked(bean: QuerySegmentBaseBean, dateCtrlLevel: Int, selectIndex: Int, limitDate: DateRangeEntity?, entity: CalendarEntity) {
        bean.departDay = entity.timeInMillis
        // Only a date on a later day than the next segment pushes the later ones. Example with
        // segments on days 10, 12 and 14: picking day 13 for the first moves the second to 13 + 3
        // = 16, then the third from 14 to 16 + 3 = 19.
        if (DateHelper.isDayAfter(entity.timeInMillis, getNextSegmentDepartDay(selectIndex))) {
            var showDay = bean.departDay
            multiSegments.forEachIndexed { index, segment ->
                if (index > selectIndex) {
                    // Once a pushed date falls outside the OA limit and becomes 0, every later
                    // segment is also set to 0.
                    if (showDay == 0L) {
                        segment.departDay = 0
                    } else if (DateHelper.isDayAfter(showDay, segment.departDay)) {
                        segment.departDay = calcNextDate(dateCtrlLevel, limitDate, showDay, 3)
                    }
                    showDay = segment.departDay
                }
            }
        }
        refreshMultiSegments()
    }

    private fun onSingleDatePicked(earliestReturnDays: Int, limitDate: DateRangeEntity?, segmentType: Int, index: Int, segment: QuerySegmentBaseBean, entity: CalendarEntity) {
        // The first parameter receives dateCtrlLevel from showDatePicker and is forwarded to
        // calcNextDate unchanged.
        val departDate = entity.timeInMillis
        // A departure on a later day than the return moves the return to one day after the
        // departure, or to 0 when the OA limit rejects that date.
        if (DateHelper.isDayAfter(departDate, backDate)) {
            backDate = calcNextDate(earliestReturnDays, limitDate, departDate)
        }
        updateSegmentDates(segmentType, index, segment, entity.timeInMillis, backDate)
    }

    private fun onDateRangePicked(segmentType: Int, index: Int, segment: QuerySegmentBaseBean, startDate: CalendarEntity, endDate: CalendarEntity) {
        // Range picks replace both dates at once.
        updateSegmentDates(segmentType, index, segment, startDate.timeInMillis, endDate.timeInMillis)
    }

    private fun updateSegmentDates(segmentType: Int, index: Int, segment: QuerySegmentBaseBean, startTimeInMillis: Long, endTimeInMillis: Long) {
        // Both dates are written before the rebind so the view shows them, then saved under the
        // single-trip keys.
        segment.departDay = startTimeInMillis
        backDate = endTimeInMillis
        bindSegmentView(segmentType, index, segment)
        SettingsStore.put("FlightGoDate", segment.departDay)
        SettingsStore.put("FlightBackDate", endTimeInMillis)
        postRefreshEvent()
    }

    /**
     * 切换行程类型。
     */
    private fun switchTab(tabPosition: Int) {
        // The old product type must be read before tabPosition changes, because getProductType
        // depends on the tab.
        val oldPdoductType = getProductType()
        this.tabPosition = tabPosition
        val newPdoductType = getProductType()
        if (oldPdoductType != newPdoductType) {
            setTravelers(null, true)
        }

        multiSegmentContainer.visibility = if (tabPosition == 3) View.VISIBLE else View.GONE
        segmentContainer.visibility = if (tabPosition == 3) View.GONE else View.VISIBLE

        // Multi-city rebuilds all rows; other tabs rebind the shared single-segment view with
        // their own tab id.
        if (tabPosition == 3) {
            refreshMultiSegments()
        } else {
            bindSegmentView(tabPosition, 0, singleSegment)
        }
        // The traveler row is hidden on the multi-city tab.
        binding.vTraveler.visibility = if (tabPosition != 3) View.VISIBLE else View.GONE
        updateHistoryVisibility()
        refreshSummary()
    }

    /**
     * 旅客列表。
     */
    fun setTravelers(travelers: List<TravelerEntity>? = ArrayList(), isReset: Boolean = false) {
        // A null argument clears the list; with isReset, an empty result also resets passenger
        // counts to defaults.
        this.travelers.clear()
        this.travelers.addAll(travelers ?: ArrayList())
        if (isReset && this.travelers.size == 0) {
            personNumberInfo.setNumberData(PersonNumberInfoEntity())
        }
        refreshSummary()
        // Cabin classes are re-fetched for the new travelers only when userType is 0.
        if (userType == 0) {
            presenter.getFlightCabinClass(getProductType(), this.travelers, cabinLimit)
        }
    }

    private fun openTravelerDialog() {
        val noticeInfo = querySetting?.getNoticeInfo(isIntlMode())
        // The dialog starts from the current travelers and allows at most 9.
        travelerDialog = TravelerListHsDialog(context, false)
            .setSelectTravelerListener { list -> onTravelersSelected(list) }
            .setSelectedTravelers(travelers)
            .setApplyCode(oaAuthCode)
            .setConfigureInfo(querySetting?.configureInfo)
            .setTravelType(getQueryType())
            .setNoticeInfo(noticeInfo)
            .setLimitCount(9)
        travelerDialog?.showWithDefaults(getProductType(), true)
    }

    private fun onTravelersSelected(list: List<TravelerEntity>) {
        // A copy is stored, so later changes in the dialog's list do not reach this page.
        setTravelers(StringUtils.copyList(list), false)
    }

    private fun refreshSummary() {
        // Cabin text is taken from the scope matching the current product type, or left empty
        // without a selection.
        val isIntl = isIntlMode()
        val travelerNames = mutableListOf<String>()
        for (item in travelers) {
            travelerNames.add(item.displayName)
        }
        binding.tvTravelerName.text = StringUtils.joinNonEmpty("、", travelerNames)
        binding.travelerClear.visibility = if (travelerNames.size > 0) View.VISIBLE else View.GONE
        binding.travelerArrow.visibility = if (travelerNames.size == 0) View.VISIBLE else View.GONE
        binding.tvCabin.text = if (isIntl) selectedIntlCabin?.name ?: "" else selectedDomesticCabin?.name
            ?: ""
        binding.tvNumber.text = personNumberInfo.showNumberInfo()
        // The passenger count picker shows only while no travelers are chosen.
        binding.numberContainer.visibility = if (travelers.size == 0) View.VISIBLE else View.GONE
    }

    private fun showCabinDialog() {
        // Opens only when the cabin list for the current scope is non-empty; without loaded
        // limits, init info is requested again.
        cabinLimit?.let {
            val isIntl = isIntlMode()
            val cabinList = cabinLimit?.getSearchLimtsCabinList(getQueryType(), isIntl) ?: ArrayList()
            if (cabinList.size > 0) {
                // The current cabin text is passed as the preselected code.
                FlightCabinDialog(context) { entity -> onCabinSelected(isIntl, entity) }.setCabinCode(ResourceHelper.getTrimmedText(binding.tvCabin)).showWith(cabinList)
            }
        } ?: presenter.getFlightQueryInitInfo(getQueryType())
    }

    private fun onCabinSelected(isIntl: Boolean, entity: FlightSearchLimitsEntity) {
        // Domestic and international choices are stored under separate keys, so switching scope
        // keeps each one.
        if (isIntl) {
            selectedIntlCabin = entity
            SettingsStore.put("IntlCabinType", entity.value)
        } else {
            selectedDomesticCabin = entity
            SettingsStore.put("CabinType", entity.value)
        }
        binding.tvCabin.text = entity.name
        postRefreshEvent()
    }

    private fun openPersonNumberDialog() {
        PersonNumberDialog(context) { entity -> applyPersonNumber(entity) }
            .setShowChildAndBaby(supportsChildAndInfant())
            .showWithEntity(personNumberInfo)
    }

    private fun applyPersonNumber(entity: PersonNumberInfoEntity) {
        personNumberInfo.setNumberData(entity)
        binding.tvNumber.text = entity.showNumberInfo()
    }

    private fun updateHistoryVisibility() {
        // History shows only outside the multi-city tab and when the adapter holds trips.
        binding.historyTrip.visibility = if (tabPosition != 3 && !historyAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun clearHistory() {
        // Clears storage as well as the adapter, so onEventMessage reloads an empty history.
        SettingsStore.put("HistorySegmentsByFlightKey1", ArrayList<TripEntity>())
        historyAdapter.setNewData(null)
        updateHistoryVisibility()
        postRefreshEvent()
    }

    private fun refreshPermissionViews() {
        // Order and service buttons become visible once settings load; the two enquiry entries
        // depend on permissions.
        binding.operationContainer.visibility = View.VISIBLE
        binding.myOrder.visibility = View.VISIBLE
        binding.myKefu.visibility = View.VISIBLE
        binding.orderEnquiry.visibility = if (PermissionsManage.getInstance().getOrderPermission()?.isEnableIntlFlightInquirySheet == true) View.VISIBLE else View.GONE
        val isEnableIntlFlightEnquiry = PermissionsManage.getInstance().isEnableIntlFlightEnquiry(getQueryType())
        binding.intlFlightEnquiry.visibility = if (isEnableIntlFlightEnquiry) View.VISIBLE else View.GONE
    }

    private fun bindViewClicks() {
        // Enquiry and operation views start hidden until refreshPermissionViews runs.
        binding.operationContainer.visibility = View.GONE
        binding.myOrder.setOnClickListener { ClickDebouncer.checkRapidClick { showRules() } }
        binding.orderEnquiry.setOnClickListener { ClickDebouncer.checkRapidClick { openCustomerSheet() } }
        binding.myKefu.setOnClickListener { ClickDebouncer.checkRapidClick { openKefu() } }
        binding.intlFlightEnquiry.visibility = View.GONE
        binding.intlFlightEnquiry.setOnClickListener { ClickDebouncer.checkRapidClick { openCustomerRule() } }
    }

    private fun submitSearch() {
        // Validation messages are shown by buildQuerySegments; an empty list means the user has
        // already been told why.
        val queryList = buildQuerySegments()
        if (queryList.size == 0) {
            return
        }
        // In approval mode an international product needs at least one international city among
        // the built segments.
        if (isOaMode() && getProductType() == BusinessOptions.IntlFlight) {
            if (!hasIntlCity(queryList)) {
                ToastUtils.showResource(com.base.app.core.R.string.PleaseSelectAtLeastOneCityOverseas)
                return
            }
        }
        val isIntl = isIntlMode()
        val cabinList = cabinLimit?.getSearchLimtsCabinList(getQueryType(), isIntl) ?: ArrayList()
        // A cabin is required only when the current scope offers a cabin list.
        if (cabinList.size > 0) {
            if ((if (isIntl) selectedIntlCabin else selectedDomesticCabin) == null) {
                ToastUtils.showResource(com.base.app.core.R.string.PleaseChoosesCabinLevel)
                return
            }
        }
        var hasTraveler = false
        if (!isOaMode()) {
            // Travelers are required in approval mode, or when the query type is not 1 and the
            // setting asks for travelers before search.
            if (getQueryType() != 1 && querySetting?.isBeforeTraveler(isIntl) == true) {
                hasTraveler = true
            }
        } else {
            hasTraveler = true
        }
        if (hasTraveler && travelers.size == 0) {
            ToastUtils.showText(ResourceHelper.formatResWithString(com.base.app.core.R.string.PleaseSelect_x, ResourceHelper.getAppString(com.base.app.core.R.string.PassengerFlight)))
            return
        }
        if (travelers.size > 0) {
            for (item in travelers) {
                // The first traveler with incomplete details opens the traveler dialog instead of
                // searching.
                if (item.isBeforeIncompleteInformation(getProductType())) {
                    openTravelerDialog()
                    return
                }
            }
        }
        ensureTravelers {
            // The presenter checks the search and answers through proceedSearch.
            presenter.checkSearch(getProductType(), oaAuthCode, queryList, travelers)
        }
    }

    /**
     * 最后一段的出发日期（仅支持儿童/婴儿时返回）。
     */
    private fun getLastDepartDate(queryList: MutableList<QuerySegmentBaseBean> = ArrayList()): String {
        // The default argument is a new empty list on each call, so callers without a list get
        // unvalidated segments from buildQuerySegments(false).
        if (queryList.size == 0) {
            queryList.addAll(buildQuerySegments(false))
        }
        // Returns the last segment's date as year-month-day text only when child and infant prices
        // apply; otherwise it returns an empty string.
        if (supportsChildAndInfant() && queryList.size > 0 && queryList[queryList.size - 1].departDay > 0) {
            return DateTools.forYMD(queryList[queryList.size - 1].departDay)
        }
        return ""
    }

    /**
     * 已选旅客时按旅客同步乘客人数，再执行回调。
     */
    private fun ensureTravelers(listener: () -> Unit) {
        // Counts are derived from the travelers and the last departure date, but are copied into
        // personNumberInfo only when travelers exist; the listener runs in both cases.
        val entity = PersonNumberInfoEntity()
        entity.setNumberData(getProductType(), getLastDepartDate(), travelers)
        if (travelers.size > 0) {
            personNumberInfo.setNumberData(entity)
            binding.tvNumber.text = personNumberInfo.showNumberInfo()
            listener.invoke()
            return
        }
        listener.invoke()
    }

    private fun supportsChildAndInfant(): Boolean {
        // Only domestic Flight products qualify, with query type 1 or when the setting allows
        // child and infant prices.
        if (getProductType() == BusinessOptions.Flight && (getQueryType() == 1 || querySetting?.isDisplayFlightChildAndInfantPrice == true)) {
            return true
        }
        return false
    }

    private fun isOaMode() = StringUtils.isNotEmpty(oaAuthCode)

    private fun getProductType(): Int {
        // Approval mode uses the business type from the intent. Otherwise any nationType 2 city on
        // the multi-city tab, or an international single segment, gives 6, and all other cases
        // give 1.
        if (isOaMode()) {
            return businessType
        }
        if (tabPosition == 3) {
            for (i in 0 until multiSegments.size) {
                val segment = multiSegments[i]
                val depart = segment.getCityInfo(1)
                val arrive = segment.getCityInfo(2)
                if ((depart != null && depart.nationType == 2) || (arrive != null && arrive.nationType == 2)) {
                    return 6
                }
            }
        } else if (singleSegment.isNeedQueryIntlFlight()) {
            return 6
        }
        return 1
    }

    fun hasIntlCity(queryList: List<QuerySegmentBaseBean>): Boolean {
        // Returns true on the first segment with a nationType 2 city on either side.
        if (queryList.size > 0) {
            for (item in queryList) {
                val depart = item.getCityInfo(1)
                val arrive = item.getCityInfo(2)
                if ((depart != null && depart.nationType == 2) || (arrive != null && arrive.nationType == 2)) {
                    return true
                }
            }
        }
        return false
    }

    private fun showRules() {
        // Opens the order list for the current product type.
        OrderNavigator.openOrderList(getProductType())
    }

    private fun openCustomerSheet() {
        OrderNavigator.openOrderList(10006)
    }

    private fun openKefu() {
        // Customer service opens for the current product type.
        ModuleNavigator.openKefuByEntry(KefuEntry(getProductType()))
    }

    private fun openCustomerRule() {
        BusinessRouter.openIntlFlightEnquiry(context)
    }

    private fun onTabSelected(tab: TabLayout.Tab) {
        // The tab's position drives the indicator animation, while its id drives the trip type.
        tabController?.startAnimation(tab.position)
        switchTab(tab.id)
    }

    private fun onNoticeClick(data: NoticeEntity, position: Int) {
        // Rapid repeat taps are ignored; a tap opens the notice and tracks an announcement event.
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        AppNavigator.openNotice(data)
        EventTracker.trackEvent(
            context,
            "Announcement"
        )
    }

    private fun hideNoticeLayout() {
        noticeLayout.visibility = View.GONE
    }

    private fun onAdBannerClick(data: AdImgEntity, position: Int) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        AppNavigator.openAdImage(data)
    }

    private fun onBackPressedAction() {
        // Clears the activity stack except the main screen and opens a new query page before
        // finishing this one.
        ActivityStack.getInstance().finishAllExceptMain(context)
        OrderNavigator.openQuery(1, context)
        finish()
    }

    private fun isIntlMode() = getProductType() == BusinessOptions.IntlFlight

    fun filterCity(city: CityEntity?): CityEntity? {
        // With bookType 1, nationType 2 cities are dropped so the form shows no city there.
        if (bookType == 1 && city != null && city.nationType == 2) {
            return null
        }
        return city
    }

    private fun getQueryType(): Int {
        // Approval mode always uses query type 0.
        if (isOaMode()) {
            return 0
        }
        return userType
    }

    private fun onScrollChanged(scrollY: Int) {
        // The converted scroll value divided by 50 and multiplied by 10 gives the alpha: 25 gives
        // 5, keeping white text and icons, while 50 or more gives 10 or more and switches to dark
        // ones.
        val alpha = (DensityUtils.dpToPxAppContext(scrollY.toFloat()) / 50f * 10).toInt()
        val white = ContextCompat.getColor(context, if (alpha < 10) com.custom.widget.R.color.white else com.custom.widget.R.color.color_text_0)
        binding.topBarContainer.setBgAlpha(alpha)
        binding.topBarContainer.setTitleTextColor(white)
        binding.topBarContainer.setBackImgResource(if (alpha < 10) com.custom.widget.R.mipmap.back_white_old else com.custom.widget.R.mipmap.back_black_old)
        binding.travelStandardBtn.setTextColor(white)
        binding.travelStandardBtn.setImgTint(ContextCompat.getColor(context, if (alpha < 10) com.custom.widget.R.color.white else com.custom.widget.R.color.black))
    }

    private fun createHistoryAdapter(): QuickHistoryAdapter {
        // Created lazily on first access, which sets up the horizontal RecyclerView as a side
        // effect, so binding must already exist.
        val historyAdapter = QuickHistoryAdapter(java.util.ArrayList<TripEntity>())
        historyAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int -> onHistoryItemClick(historyAdapter, position) }
        val recyclerViewManger: LinearLayoutManager = LinearLayoutManager(context)
        recyclerViewManger.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.rvHistoryTrip.layoutManager = recyclerViewManger
        binding.rvHistoryTrip.setHasFixedSize(true)
        binding.rvHistoryTrip.isNestedScrollingEnabled = false
        binding.rvHistoryTrip.adapter = historyAdapter
        return historyAdapter
    }

    private fun onHistoryItemClick(historyAdapter: QuickHistoryAdapter, position: Int) {
        val entity = historyAdapter.getItem(position)
        if (entity != null) {
            val old = getProductType()
            // Loads the trip's cities into the single segment, resets travelers if the product
            // scope changes, and rebinds the current tab's view.
            singleSegment.refreshHistoryCityInfo(entity)
            if (old != getProductType()) {
                setTravelers(null, true)
            }
            bindSegmentView(tabPosition, 0, singleSegment)
        }
    }

    private fun postRefreshEvent() {
        // Other pages listening for code 100 reload the query form from SettingsStore.
        XEventBus.getDefault().post(MessageEvent(100))
    }

    /**
     * isShow marks a target waiting for city data; tabPoston decides how onCityPicked saves the
     * choice, and isDepart selects the side to write.
     */
    class CityPickerTarget(var isShow: Boolean, val tabPoston: Int, val tvCityName: TextView, val segment: QuerySegmentBaseBean, val isDepart: Boolean)
}
