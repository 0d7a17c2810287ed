/*
 * An activity that drives a flight search form with one-way, round-trip and multi-city tabs,
 * traveler, cabin and passenger-count pickers, an ad banner and a notice banner. initData reads
 * the intent to choose between an approval-code (OA) mode and a normal mode, then asks the
 * presenter for setup data; the presenter answers through the ...Success overrides, which store
 * results in fields and refresh the views. Shared state lives in fields: querySegmentGo is the
 * one-way/round-trip leg, backDate the return date, queryMulti the multi-city legs, and the
 * tabPostion setter rebuilds segment views on every tab change. nextStep builds and validates the
 * segment list, confirms passenger counts and calls the presenter's checkSearch, whose
 * skipSearchSuccess callback opens the domestic or international result screen. Dates, cities,
 * multi-city legs and recent trips are kept in SPUtil keys, so the form reopens with its last
 * values.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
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
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.TripEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.DateRangeEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.configlayer.data.WebEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.widget.tab.MyTabLayout
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.anim.TabHelper
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.TravelerListHsDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.QuickHistoryAdapter
import com.module.unit.melvelin.databinding.ActyFlightQueryNewBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryNewContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightQueryNewPresenter
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import io.reactivex.rxjava3.core.Observable
import com.base.app.core.R as CR
import com.custom.widget.R as WR
import com.lib.app.core.R as LR

/**
 * Implements the presenter's view contract. The ...Success callbacks arrive after asynchronous
 * requests in no fixed order, so the methods that read queryOaInit, queryCabinLimit, querySetting
 * or the city lists check for null before using them.
 */
class FlightQueryNewActivity :
    BaseMvpActy<ActyFlightQueryNewBinding, FlightQueryNewPresenter>(R.layout.acty_flight_query_new),
    FlightQueryNewContract.View {

    /**
     * The ad banner is filled in getAdImgListSuccess and is started and stopped in onStart and
     * onStop.
     */
    private val mBanner by bindView<Banner<AdImgEntity?, AdImgBannerAdapter?>>(R.id.banner)
    /**
     * The notice row starts hidden. getNoticeListSuccess shows it only when the result has at
     * least one notice, and the close icon hides it again.
     */
    val llNotice by bindView<LinearLayout>(R.id.ll_notice)
    private val bannerNotice by bindView<Banner<NoticeResult.NoticesBean?, NoticeNewBannerAdapter?>>(R.id.banner_notice)
    private val ivNoticeClose by bindView<ImageView>(R.id.iv_notice_close)
    private val flQueryTabLayer by bindView<FrameLayout>(LR.id.fl_query_tab_layer)
    /**
     * The tabs carry ids 1 (one way), 2 (round trip) and 3 (multi-city). The tab listener passes
     * the id, not the position, to tabPostion.
     */
    private val tlQueryTabs by bindView<MyTabLayout>(R.id.tl_query_tabs)
    private val llQuerySegmentContainer by bindView<LinearLayout>(R.id.ll_query_segment_container)
    private val llMultiSegmentContainer by bindView<LinearLayout>(R.id.ll_multi_segment_container)
    var userInfo: UserInfoEntity? = null

    /**
     * In OA mode this is derived from oaBusinessType; otherwise it comes from the intent extra,
     * defaulting to 0. handCacheCity reads it, and it is sent with the notice and city-list
     * requests.
     */
    private var bookType = 0
    /**
     * Read from SPUtil in initData. Code reads it through getTravelType, which returns 0 instead
     * while OA mode is on.
     */
    private var travelType = 0
    /**
     * A non-empty value switches the whole screen into OA mode (see isOAQuery). It also stops the
     * multi-city legs from being written to the "QueryMulti" key.
     */
    private var applyCode = ""
    /**
     * Read from the intent extra "businessType", defaulting to 1. In OA mode the businessType
     * getter returns this value directly, ignoring the chosen cities.
     */
    private var oaBusinessType = 0

    //queryOA
    private var queryOaInit: OAFlightQueryInit? = null
    /**
     * Loaded in initData and reloaded after OA init arrives. It supplies the traveler notice,
     * configure info and the rules for requiring travelers and child prices.
     */
    private var querySetting: QueryInitSettingEntity? = null
    /**
     * domesticCityList and intlCityList must both be non-null before the full city picker can
     * open. Until then, chooseChickInCity requests them from the presenter.
     */
    private var domesticCityList: MutableList<CityMultiEntity>? = null
    private var intlCityList: MutableList<IntlCityMultiEntity>? = null
    /**
     * Stays null until getFlightQueryInitSuccess. selectCabin re-requests it while it is null, and
     * nextStep treats a null value as an empty cabin list, so the cabin check is skipped.
     */
    private var queryCabinLimit: FlightCabinLimitEntity? = null
    /**
     * The domestic and international cabin choices are kept apart, so moving between domestic and
     * international routes shows the cabin last chosen for each. Each gets a default only while it
     * is still null.
     */
    var domesticLimitsCabin: FlightSearchLimitsEntity? = null
    var intlLimitsCabin: FlightSearchLimitsEntity? = null
    /**
     * Kept so that onActivityResult can pass request code 121 results to the open traveler dialog.
     */
    private var travelerSelectDialog: TravelerListHsDialog? = null
    /**
     * The return date in milliseconds, where 0 means not chosen. judgeSegment rejects 0 on the
     * round-trip tab, and buildQueryList uses it for the return leg.
     */
    private var backDate: Long = 0
    override fun createBinding(): ActyFlightQueryNewBinding {
        return ActyFlightQueryNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightQueryNewPresenter {
        return FlightQueryNewPresenter()
    }

    /**
     * Wires the listeners only; data arrives later from initData and the presenter callbacks.
     */
    override fun initEvent() {
        super.initEvent()
        try {
            val viewPager2 = bannerNotice.viewPager2

            val reClock = viewPager2?.javaClass?.getDeclaredField("mRecyclerView")
            reClock?.isAccessible = true
            bannerNotice.viewPager2?.getChildAt(0)?.id = 10003
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }

        // Asks for the travel standard of the current travelers, using whether the current route
        // is international.
        binding.ibvTravelStandard.setOnClickListener {
            mPresenter.getFlightTravelStandard(beforeTravelers, isIntl)
        }
        // The bar fades in as the page scrolls: alpha = px2dp(scrollY) / 50 * 10, truncated. For
        // example, 25dp scrolled gives 5, which keeps white text, back icon and tint; from 50dp
        // the value reaches 10 and everything turns black.
        binding.slContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = (SizeUtils.px2dp(scrollY) / 50f * 10).toInt()
            binding.topBarContainer.setBgAlpha(alpha)

            val ybTextColor = if (alpha < 10) {
                ContextCompat.getColor(context, WR.color.white)
            } else {
                ContextCompat.getColor(context, WR.color.black)
            }
            binding.topBarContainer.setTitleTextColor(ybTextColor)

            val backImg = if (alpha < 10) {
                WR.mipmap.back_white
            } else {
                WR.mipmap.back_black
            }
            binding.topBarContainer.setBackImgResource(backImg)

            val queryImg = if (alpha < 10) {
                ContextCompat.getColor(context, WR.color.white)
            } else {
                ContextCompat.getColor(context, WR.color.black)
            }

            binding.ibvTravelStandard.setTextColor(queryImg)

            val conditionImgColor = if (alpha < 10) {
                ContextCompat.getColor(context, WR.color.white)
            } else {
                ContextCompat.getColor(context, WR.color.black)
            }
            binding.ibvTravelStandard.setImgTint(conditionImgColor)
        })
        ResUtils.initBannerHeight(mBanner, 0.6f)
        ResUtils.initReducebHeight(binding.vBg, 0.6f, 54)

        // The apply-code widget and the operation entries stay hidden until OA mode, the
        // pending-apply list or initOperation shows them.
        binding.customQueryApplyCode.visibility = View.GONE
        binding.operationContainer.visibility = View.GONE
        initOperationEvent()

        //公告
        llNotice.visibility = View.GONE
        ivNoticeClose.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                llNotice.visibility = View.GONE
            }
        }
        // The form stays invisible until initCacheData (normal mode) or
        // getOaFlightQueryInitSuccess (OA mode) has filled the segments.
        binding.slContainer.visibility = View.INVISIBLE

        binding.multiSegment.removeAllViews()

        //初始化选项卡
        val tabHand = TabHelper(24f, flQueryTabLayer, 3, 1, 36f)
        // Animates the tab indicator, then assigns the tab id to tabPostion, whose setter swaps
        // the containers and rebuilds the segment views.
        tlQueryTabs.setTabSelected { tab: TabLayout.Tab ->
            tabHand.startAnim(tab.position)
            tabPostion = tab.id
        }

        // A new multi-city leg is numbered size + 1, departs 3 days after the last leg and starts
        // from the last leg's arrival city. For example, if the last leg departs at D, the new leg
        // departs at D + 259,200,000 ms. refreshMultiTrip hides this button once there are 6 legs.
        binding.addSegment.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                queryMulti.add(
                    QuerySegmentBaseBean(
                        queryMulti.size + 1,
                        getLastGoTime(),
                        getLastCity(),
                        null
                    )
                )
                refreshMultiTrip()
            }
        }

        binding.travelerContainer.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                selectTravelers()
            }
        }
        binding.travelerClear.visibility = View.GONE
        binding.travelerArrow.visibility = View.VISIBLE
        // The clear icon empties the selected travelers; refreshView then hides the icon and shows
        // the arrow again.
        binding.travelerClear.setOnClickListener {
            beforeTravelers.clear()
            refreshView()
        }

        binding.tvCabin.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                selectCabin()
            }
        }

        // Shows the current passenger counts from mNumberInfo.
        binding.tvNumber.text = mNumberInfo.showNumberInfo()
        binding.llNumber.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The count picker opens only when mNumberInfo accepts the child-and-infant
                // support flag. Its callback rewrites the label with the updated counts.
                if (mNumberInfo.isSupportChildrenAndBaby(isSupportChildrenAndBaby())) {
                    LUtil.setPriceNumber(
                        this.context as Activity,
                        userInfo?.isAdultLimitAuth == true,
                        mNumberInfo,
                        null
                    ) {
                        binding.tvNumber.text = mNumberInfo.showNumberInfo()
                    }
                }
            }
        }

        //历史
        binding.tvHistoryClear.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsAlertDialog(this.context as Activity, ResUtils.getStr(CR.string.DoYouYouWantToClearAll))
                    .setListener {
                        // Writes an empty list to the same "historyTripsByFlight" key that
                        // initData and judgeSegment read, then empties the adapter and hides the
                        // history row.
                        val trips: MutableList<TripEntity> = ArrayList<TripEntity>()
                        SPUtil.put("historyTripsByFlight", trips)
                        historyTripAdapter.setNewData(trips)
                        refreshHistoryView()
                    }.build()
            }
        }
        // Runs the full validation and search chain in nextStep.
        binding.tvSearchFlight.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                nextStep()
            }
        }
    }

    /**
     * My-order, customer service and international enquiry send guest users to login validation
     * instead of opening; order enquiry has no guest check. The container stays hidden until
     * initOperation runs.
     */
    private fun initOperationEvent() {
        binding.operationContainer.visibility = View.GONE

        binding.myOrder.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (userInfo?.isGuest == true) {
                    TravelerUtils.loginValidation(this.context, 0)
                } else {
                    ARouterCenter.toOrderList(NameSpaceConfig.ACTIVITY_MAIN, 0, true)
                }
            }
        }

        binding.orderEnquiry.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                BookingRouterCenter.toCheckOrder(0, 1)
            }
        }

        binding.myKefu.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (userInfo?.isGuest == true) {
                    TravelerUtils.loginValidation(this.context, 0)
                } else {
                    toKefuWeb(userInfo?.isNeedTmc() ?: false)
                }
            }
        }

        //国际机票询价
        binding.intlFlightEnquiry.visibility = View.GONE
        binding.intlFlightEnquiry.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (userInfo?.isGuest == true) {
                    TravelerUtils.loginValidation(this.context, 0)
                } else {
                    // Formats the enquiry URL from the NameSpaceConfig template, the business name
                    // for the international enquiry permission, and the TMC flag of the user
                    // (false when unknown).
                    val url = String.format(
                        NameSpaceConfig.MY_ORDER_INTL_FLIGHT,
                        UserUtils.getBusinessName(AuthConst.AUTH_ORDER_DETAIL_INTLFLIGHT_ENQ),
                        userInfo?.isNeedTmc() ?: false
                    )
                    RouterCenter.toWebView("", false, 0, "", url)
                }
            }
        }
    }

    /**
     * Holds the passenger counts shown in tvNumber. judgeNumber may overwrite it with counts
     * derived from the selected travelers.
     */
    private val mNumberInfo: PersonNumberInfoEntity = PersonNumberInfoEntity()
    /**
     * The selected travelers. Most updates replace it with a list built by StrUtil.buildList. It
     * is cleared whenever a city change or history pick flips businessType.
     */
    private var beforeTravelers: MutableList<TravelerEntity> =
        ArrayList<TravelerEntity>()
    /**
     * Syncs the traveler names, the clear/arrow toggle, the cabin label and the passenger label
     * with the current fields. Nearly every state change ends here, including each refreshCityView
     * call.
     */
    private fun refreshView() {
        val isIntl = isIntl
        //常 旅
        val travelerNames: MutableList<String> = ArrayList<String>()
        for (data in beforeTravelers) {
            travelerNames.add(data.displayName)
        }
        binding.tvTravelerName.text = StrUtil.joinStrNotEmpty("、", travelerNames)
        // The clear icon and the arrow are mutually exclusive: the icon shows when at least one
        // traveler is selected, the arrow when none is.
        binding.travelerClear.visibility = if (travelerNames.size > 0) View.VISIBLE else View.GONE
        binding.travelerArrow.visibility =
            if (travelerNames.size == 0) View.VISIBLE else View.GONE

        //舱位
        val limitsCabin = if (isIntl) intlLimitsCabin else domesticLimitsCabin
        binding.tvCabin.text = limitsCabin?.name ?: ""
        binding.tvNumber.text = mNumberInfo.showNumberInfo()
    }

    /**
     * The order of steps matters here. applyCode must be read before bookType, because isOAQuery
     * depends on it. bookType must be set before querySetting, because that call reads
     * businessType, which can trigger the lazy querySegmentGo, and that in turn runs
     * handCacheCity, which reads bookType.
     */
    override fun initData() {
        travelType = SPUtil.getTravelType()
        binding.topBarContainer.setTitle(HsUtil.getTravelTypeStr(getTravelType()))
        binding.ibvTravelStandard.visibility = HsUtil.getVisibility(getTravelType())
        binding.tlQueryTabs.removeAllTabs()
        intent.apply {
            applyCode = IntentHelper.getString(this, "oaAuthCode")
            oaBusinessType = IntentHelper.getInt(this, "businessType", 1)
            // For example, an OA intent with businessType 1 gives bookType 1, and any other OA
            // business type gives 2. Outside OA mode the intent's own "bookType" (default 0) is
            // used.
            bookType = if (isOAQuery) {
                if (oaBusinessType == 1) {
                    1
                } else {
                    2
                }
            } else {
                IntentHelper.getInt(this, "bookType", 0)
            }
        }

        // Outside OA mode businessType comes from querySegmentGo's cities, so this is the first
        // read of the cached one-way segment.
        querySetting = SettingManage.getInstance().getQueryInitSetting(getTravelType(), businessType)

        mPresenter.getAdImgList()
        mPresenter.getNoticeList(bookType)
        mPresenter.getPermissionAndUserinfo()

        // In OA mode the apply-code widget's callback reopens the OA query with a freshly computed
        // book type, clears the stack back to home and finishes this screen.
        if (isOAQuery) {
            val isCanClose = IntentHelper.getBoolean(intent, "isCanClose", false)
            mPresenter.getOaFlightQueryInit(oaBusinessType, applyCode)
            binding.customQueryApplyCode.visibility = View.VISIBLE
            binding.customQueryApplyCode.setApplyCode(applyCode, isCanClose) {
                val bookType = PermissionsManage.getInstance().getBookType(
                    getTravelType(),
                    businessType
                )
                OrderCenter.OA.toOAQuery(this.context as Activity, businessType, "", bookType)
                ActyCollector.getInstance().removeToHome(this.context)
                finish()
            }
        } else {
            // In normal mode the tabs and segments are built at once from cached values, while
            // cabin limits load in the background.
            mPresenter.getFlightQueryInitInfo(getTravelType())
            initCacheData()
            binding.customQueryApplyCode.setApplyCode("", false, null)
            //未申请数量
            if (getTravelType() == 0) {
                mPresenter.getApplyCodeUnHandleList()
            }
        }

        // Copies the saved recent trips into a new list for the adapter. Reading
        // historyTripAdapter here also attaches it to the RecyclerView, through its lazy block.
        val trips: MutableList<TripEntity> =
            SPUtil.get("historyTripsByFlight", arrayListOf<TripEntity>())
        val tempTrips = ArrayList<TripEntity>()
        if (trips.size > 0) {
            for (trip in trips) {
                tempTrips.add(trip)
            }
        }
        this.historyTripAdapter.setNewData(tempTrips)
        refreshHistoryView()
    }

    /**
     * Re-adds the three tabs with ids 1 to 3 and makes the form visible.
     */
    private fun initCacheData() {
        binding.slContainer.visibility = View.VISIBLE
        binding.tlQueryTabs.removeAllTabs()
        binding.tlQueryTabs.addTab(1, ResUtils.getStr(CR.string.OneWay))
        binding.tlQueryTabs.addTab(2, ResUtils.getStr(CR.string.RoundTrip))
        binding.tlQueryTabs.addTab(3, ResUtils.getStr(CR.string.OverseasMultiCity))
        binding.tlQueryTabs.getTabAt(0)?.select()

        // Assigning the field directly runs the setter and builds the one-way view, whether or not
        // selecting the first tab fired the tab listener.
        tabPostion = 1

        // The return date is derived by HsUtil from the one-way depart day and the last saved
        // "FlightBackDate" (0 when none was saved).
        backDate = HsUtil.getDefaultBackTime(
            querySegmentGo.departDay,
            SPUtil.get("FlightBackDate", 0L)!!
        )
    }

    /**
     * The initial value 1 does not run the setter, so a tab is built only after an assignment. Id
     * 3 shows the multi-city container and rebuilds every leg; ids 1 and 2 rebind the fixed
     * container to querySegmentGo. The traveler row is hidden for multi-city.
     */
    var tabPostion = 1
        set(tabId) {
            field = tabId
            // The two containers are mutually exclusive, so exactly one segment layout is visible
            // at a time.
            llMultiSegmentContainer.visibility = if (tabId == 3) View.VISIBLE else View.GONE
            llQuerySegmentContainer.visibility = if (tabId == 3) View.GONE else View.VISIBLE
            if (tabId == 3) {
                refreshMultiTrip()
            } else {
                buildSegmentView(tabId, 0, querySegmentGo)
            }
            binding.vTraveler.visibility = if (tabId == 3) View.GONE else View.VISIBLE
            refreshHistoryView()
            refreshView()
        }

    /**
     * Opens the traveler dialog with the current selection, apply code, configure info and the
     * notice for the current domestic or international mode, limited to 9 travelers.
     */
    fun selectTravelers() {
        val noticeInfo = querySetting?.getNoticeInfo(isIntl)
        // The dialog's result replaces beforeTravelers with a rebuilt list instead of changing the
        // old list in place.
        travelerSelectDialog =
            TravelerListHsDialog(this.context as Activity, false).setSelectTravelerListener {
                beforeTravelers = StrUtil.buildList(it)!!
                refreshView()
            }.setTravelerList(beforeTravelers)
                .setApplyCode(applyCode)
                .setConfigure(querySetting?.configureInfo)
                .setTravelType(getTravelType())
                .setNoticeInfo(noticeInfo)
                .setLimitCount(9)
        // The dialog is built for the current businessType, so it reflects the cities chosen at
        // the moment it opens.
        travelerSelectDialog?.build(businessType, true)
    }

    /**
     * When the cabin limits have not loaded yet, this only requests them again, and the user has
     * to tap once more after they arrive.
     */
    fun selectCabin() {
        if (queryCabinLimit != null) {
            val isIntl = isIntl
            val searchLimitsCabinList = queryCabinLimit?.getSearchLimtsCabinList(
                getTravelType(),
                isIntl
            ) ?: arrayListOf<FlightSearchLimitsEntity>()

            // When there is no cabin list for this travel type and mode, tapping does nothing.
            if (searchLimitsCabinList.size > 0) {
                // The choice is stored in the domestic or international slot according to isIntl
                // as it was when the dialog opened.
                FlightCabinDialog(this.context as Activity) {
                    if (isIntl) {
                        intlLimitsCabin = it
                    } else {
                        domesticLimitsCabin = it
                    }
                    refreshView()
                }.setDefault(ResUtils.getText(binding.tvCabin))
                    .build(searchLimitsCabinList)
            }
        } else {
            mPresenter.getFlightQueryInitInfo(getTravelType())
        }
    }

    /**
     * The add button shows only while there are fewer than 6 legs.
     */
    fun refreshMultiTrip() {
        binding.addSegment.visibility =
            if (queryMulti.size < 6) View.VISIBLE else View.GONE
        // Every leg view is rebuilt from scratch, because each view's close and date listeners
        // capture its index and segment at build time.
        binding.multiSegment.removeAllViews()
        for ((index, trip) in queryMulti.withIndex()) {
            binding.multiSegment.addView(buildSegmentView(3, index, trip))
        }
        // The legs are saved to "QueryMulti" only outside OA mode, so legs restricted by OA never
        // overwrite the saved normal form.
        if (StrUtil.isEmpty(applyCode)) {
            SPUtil.put("QueryMulti", queryMulti)
        }
    }

    /**
     * Tab 3 inflates a new multi-city row for each leg and returns it for the caller to add. Tabs
     * 1 and 2 reuse the single fixed container, so calling this again simply rebinds it. Listeners
     * are set again on every call and capture the segment and index passed in.
     */
    private fun buildSegmentView(
        tabPoston: Int,
        index: Int,
        segment: QuerySegmentBaseBean
    ): View {
        // Fields that exist in only one of the two layouts are nullable in ViewHolder, and the ?.
        // calls below skip them when absent.
        val parentLayout = if (tabPoston == 3) {
            LayoutInflater.from(context).inflate(R.layout.view_flight_query_multi, null)
        } else {
            llQuerySegmentContainer
        }
        val holder = ViewHolder(parentLayout)

        holder.vMultiLine?.visibility = if (index > 0) View.VISIBLE else View.GONE
        holder.tvIndex?.text = "${index + 1}"
        holder.tvGoDate.hint =
            if (segment.departDay > 0) "" else ResUtils.getStr(CR.string.DepartureDate)
        holder.tvGoDate.text =
            if (segment.departDay > 0) DateTools.convertToStr(
                segment.departDay,
                "MM月dd日"
            ) else ""
        holder.tvGoDateWeek.text = if (segment.departDay > 0) {
            if (tabPoston == 3) ResUtils.getStrX(
                CR.string.DepartureWeek_x,
                DateTools.getWeekStr(segment.departDay)
            ) else DateTools.getWeekStr(segment.departDay)
        } else ""
        // The close button appears only when there are more than 2 legs, so this button can never
        // bring multi-city below 2 legs.
        holder.llClose?.visibility = if (queryMulti.size > 2) View.VISIBLE else View.GONE

        // The trip length counts both ends. For example, if differentDays reports 2 between depart
        // and return, the label shows 3 days. It is visible only on the round-trip tab with both
        // dates set.
        val totalDay = DateTools.differentDays(segment.departDay, backDate) + 1
        holder.tvTotalDay?.text =
            if (totalDay > 0) ResUtils.getIntX(CR.string.TotalOfDay_x, totalDay) else ""
        // The label shows only on the round-trip tab, and only when both the depart day and the
        // return date are set.
        holder.tvTotalDay?.visibility =
            if (tabPoston == 2 && segment.departDay > 0 && backDate > 0) View.VISIBLE else View.GONE

        // The return-date block shows only on the round-trip tab. When backDate is 0, its text is
        // cleared and the ReturnDate hint is shown instead.
        holder.llBackDateContainer?.visibility = if (tabPoston == 2) View.VISIBLE else View.GONE
        holder.tvBackDate?.text = if (backDate > 0) DateTools.convertToStr(
            backDate,
            "MM月dd日"
        ) else ""
        holder.tvBackDate?.hint =
            if (backDate > 0) "" else ResUtils.getStr(CR.string.ReturnDate)


        holder.tvBackDateWeek?.text = if (backDate > 0) DateTools.getWeekStr(backDate) else ""
        holder.tvBackDateWeek?.visibility = if (backDate > 0) View.VISIBLE else View.GONE


        refreshCityView(holder.tvDepartCity, segment.getCityInfo(1))
        refreshCityView(holder.tvArriveCity, segment.getCityInfo(2))

        holder.tvDepartCity.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                selectCity(PickerCityEntity(false, tabPoston, holder.tvDepartCity, segment, true))
            }
        }
        holder.tvArriveCity.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                selectCity(PickerCityEntity(false, tabPoston, holder.tvArriveCity, segment, false))
            }
        }
        holder.ivChangeFlight.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                exchangeAction(segment, holder)
            }
        }

        // The go-date block always opens the picker. The wider date block opens it only on the
        // round-trip tab, where picking a date can also move the return date.
        holder.llGoDateContainer.setOnClickListener {
            selectDate(tabPoston, index, segment)
        }

        // Tapping the wider date block opens the picker only on the round-trip tab.
        holder.llDateContainer?.setOnClickListener {
            if (tabPoston == 2) {
                selectDate(tabPoston, index, segment)
            }
        }

        holder.llClose?.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The index was captured when the view was built and the list may have shrunk
                // since, so it is checked against the current size before removal.
                if (index < queryMulti.size) {
                    queryMulti.removeAt(index)
                }
                refreshMultiTrip()
            }
        }
        return parentLayout
    }

    /**
     * Looks up every row view once. The non-null fields must exist in both segment layouts; the
     * nullable ones exist only in the multi-city row or only in the round-trip container.
     */
    class ViewHolder(view: View) {
        var tvDepartCity: TextView = view.findViewById<TextView>(R.id.tv_depart_city)
        var tvArriveCity: TextView = view.findViewById<TextView>(R.id.tv_arrive_city)
        var ivChangeFlight: ImageView = view.findViewById<ImageView>(R.id.iv_change_flight)

        var tvGoDate: TextView = view.findViewById<TextView>(R.id.tv_go_date)
        var tvGoDateWeek: TextView = view.findViewById<TextView>(R.id.tv_go_date_week)
        var llGoDateContainer: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_go_date_container)

        var tvTotalDay: TextView? = view.findViewById<TextView>(R.id.tv_total_day)

        var tvBackDate: TextView? =
            view.findViewById<TextView>(R.id.tv_back_date)
        var tvBackDateWeek: TextView? =
            view.findViewById<TextView>(R.id.tv_back_date_week)
        var llBackDateContainer: LinearLayout? =
            view.findViewById<LinearLayout>(R.id.ll_back_date_container)
        var llDateContainer: LinearLayout? =
            view.findViewById<LinearLayout>(R.id.ll_date_container)

        var llClose: LinearLayout? = view.findViewById<LinearLayout>(R.id.ll_close)
        var tvIndex: TextView? = view.findViewById<TextView>(R.id.tv_index)
        var vMultiLine: View? = view.findViewById<View>(R.id.v_multi_line)
    }

    /**
     * Carries a city-pick request across the asynchronous city-list load. isShow marks a request
     * already sent, which stops duplicate requests, and getFlightCityListSuccess reopens the
     * picker only while it is set.
     */
    class PickerCityEntity(
        var isShow: Boolean,
        val tabPoston: Int,
        val tvCityName: TextView,
        val segment: QuerySegmentBaseBean,
        val isDepart: Boolean
    )

    /**
     * Recent trips are shown only outside the multi-city tab, and only when the adapter holds at
     * least one trip.
     */
    fun refreshHistoryView() {
        binding.historyTrip.visibility =
            if (tabPostion != 3 && historyTripAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Created lazily, and the first access also attaches it to the horizontal RecyclerView.
     * Tapping a trip copies its cities into querySegmentGo and rebinds the one-way/round-trip
     * view. This is reachable only when the row is visible, which never happens on tab 3.
     */
    val historyTripAdapter: QuickHistoryAdapter by lazy {
        val tripAdapter = QuickHistoryAdapter(arrayListOf())
        tripAdapter.setOnItemClickListener { _, _, position ->
            tripAdapter.getItem(position)?.let { trip ->
                val lastBusinessType = businessType
                // Comparing businessType before and after detects a switch between domestic and
                // international; the travelers and passenger counts are then reset.
                querySegmentGo.refreshHistoryCityInfo(trip)
                if (lastBusinessType != businessType) {
                    beforeTravelers.clear()
                    mNumberInfo.setNumberData(PersonNumberInfoEntity())
                }
                buildSegmentView(tabPostion, 0, querySegmentGo)
            }
        }

        // The history row scrolls horizontally and does not take part in the page's nested
        // scrolling.
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvHistoryTrip.layoutManager = manager
        binding.rvHistoryTrip.setHasFixedSize(true)
        binding.rvHistoryTrip.isNestedScrollingEnabled = false
        binding.rvHistoryTrip.adapter = tripAdapter
        tripAdapter
    }

    /**
     * OA data can restrict the cities on offer. Only when the restricted list is non-empty and
     * cityCtrlLevel is 1 does the user pick from the bottom dialog; otherwise the full picker
     * opens.
     */
    fun selectCity(pickerCity: PickerCityEntity) {
        val cityList = mutableListOf<BusinessItemEntity<CityEntity?>>()

        val isDepart = pickerCity.isDepart
        val title =
            ResUtils.getStr(if (isDepart) CR.string.DepartureCity else CR.string.ArrivalCity)

        // Without OA data, or with no limit for this direction, the list stays empty and the full
        // picker is used.
        val limitCityList = queryOaInit?.getLimitCityList(isDepart) ?: arrayListOf()
        if (limitCityList.size > 0) {
            for (cityInfo in limitCityList) {
                val item = BusinessItemEntity<CityEntity?>(
                    cityInfo.code,
                    cityInfo.name,
                    cityInfo
                )
                cityList.add(item)
            }
        }

        // On this path the chosen city updates the segment and view but is not written to the
        // SPUtil city keys.
        val isAddControl = queryOaInit?.cityCtrlLevel == 1
        if (cityList.size > 0 && isAddControl) {
            BottomChooseDialog(
                this.context as Activity, {
                    (it?.data as? CityEntity)?.let { city ->
                        updateCity(pickerCity, city)
                    }
                }, true
            ).setItemList(cityList)
                .build(title)
            return
        }

        // Any other case falls through to the full picker, which loads the city lists first if
        // needed.
        chooseChickInCity(pickerCity)
    }

    /**
     * Needs both city lists. If either is missing and no request is pending, it marks the pick as
     * pending and asks the presenter for them; getFlightCityListSuccess then calls selectCity
     * again.
     */
    private fun chooseChickInCity(pickerCity: PickerCityEntity) {

        // The picker opens in its international section when the segment already needs an
        // international query in this direction.
        if (domesticCityList != null && intlCityList != null) {
            PickerCity.instance
                .setDomesticCityList(domesticCityList)
                .setIntlCityList(intlCityList)
                .setIntlInit(pickerCity.segment.isNeedQueryIntlFlight(pickerCity.isDepart))
                .setBusinessType(1)
                .setCityPopListener {
                    // Apart from updating the segment, a pick is saved: multi-city legs to
                    // "QueryMulti" (normal mode only), and one-way cities to "FlightDepartCity" or
                    // "FlightArriveCity", which the lazy querySegmentGo reads on the next launch.
                    updateCity(pickerCity, it)
                    // Multi-city picks are saved as the whole leg list, and only outside OA mode.
                    if (pickerCity.tabPoston == 3) {
                        if (StrUtil.isEmpty(applyCode)) {
                            SPUtil.put("QueryMulti", queryMulti)
                        }
                    } else {
                        SPUtil.put(
                            if (pickerCity.isDepart) "FlightDepartCity"
                            else "FlightArriveCity", it
                        )
                    }
                    initOperation()
                }
                .show(
                    this.context, ResUtils.getStr(
                        if (pickerCity.isDepart) CR.string.DepartureCity
                        else CR.string.ArrivalCity
                    )
                )
        } else if (!pickerCity.isShow) {
            // Setting the flag before the request stops further taps from sending duplicate
            // requests while the lists load.
            pickerCity.isShow = true
            mPresenter.getCityList(pickerCity, bookType)
        }
    }

    /**
     * Setting a city can move the search between domestic and international. In that case the
     * travelers and counts chosen for the other mode are dropped.
     */
    private fun updateCity(pickerCity: PickerCityEntity, cityEntity: CityEntity) {
        val lastBusinessType = businessType
        pickerCity.segment.setCityInfo(cityEntity, pickerCity.isDepart)

        // A flip of businessType drops the travelers and passenger counts chosen for the other
        // mode.
        if (lastBusinessType != businessType) {
            beforeTravelers.clear()
            mNumberInfo.setNumberData(PersonNumberInfoEntity())
        }
        refreshCityView(pickerCity.tvCityName, cityEntity)
    }

    /**
     * Spins the swap icon, swaps the segment's cities and rebinds both labels. Nothing happens
     * when the holder is null.
     */
    fun exchangeAction(segment: QuerySegmentBaseBean, holder: ViewHolder?) {
        holder?.apply {
            AnimUtil.startAnimRotate(
                this@FlightQueryNewActivity.context as Activity,
                ivChangeFlight
            )
            segment.exchangeCity()
            refreshCityView(tvDepartCity, segment.getCityInfo(1))
            refreshCityView(tvArriveCity, segment.getCityInfo(2))
        }
    }

    /**
     * An empty label is shown for a missing city. refreshView follows because the cabin label can
     * change along with isIntl.
     */
    private fun refreshCityView(tvCityName: TextView?, cityInfo: CityEntity?) {
        tvCityName?.text =
            cityInfo?.displayName ?: ""
        refreshView()
    }

    /**
     * Built on first access from the saved go date and saved cities. HsUtil turns the saved date
     * (0 when none) into a default departure.
     */
    private val querySegmentGo: QuerySegmentBaseBean by lazy {
        val goDate: Long = SPUtil.get("FlightGoDate", 0L)
        QuerySegmentBaseBean(
            1,
            HsUtil.getDefaultGoTime(goDate),
            handCacheCity(SPUtil.get("FlightDepartCity", null)),
            handCacheCity(SPUtil.get("FlightArriveCity", null))
        )
    }

    /**
     * With bookType 1, a saved city whose nationType is 2 is dropped, so the form starts without
     * it.
     */
    private fun handCacheCity(cityInfo: CityEntity?): CityEntity? {
        return if (bookType == 1 && cityInfo?.nationType == 2) {
            null
        } else {
            cityInfo
        }
    }

    /**
     * Restores the saved legs only when at least 2 were saved, numbering them 1 to n again.
     * Otherwise it starts with two empty legs: for example, with the current time T, tomorrow at T
     * + 86,400,000 and the second at T + 345,600,000 (4 days after T).
     */
    val queryMulti: MutableList<QuerySegmentBaseBean> by lazy {
        val trips = ArrayList<QuerySegmentBaseBean>()
        val explode = SPUtil.get(
            "QueryMulti",
            arrayListOf<QuerySegmentBaseBean>()
        )
        // Both restored and default lists hold at least 2 legs, matching the minimum kept by the
        // close button.
        if (explode != null && explode.size > 1) {
            val currentDay = DateTools.currentTimeMillis()
            // If the current time is already past the first saved leg's day, every leg's date is
            // regenerated by HsUtil from its index instead of kept.
            val timeOut = DateTools.isGreaterThanDay(currentDay, explode[0].departDay)
            val defaultDate = HsUtil.getDefaultGoTime(explode[0].departDay)
            for ((index, trip) in explode.withIndex()) {
                // Dates are either all kept or all regenerated, so the original spacing between
                // legs stays intact when none has expired.
                val date = if (timeOut) {
                    HsUtil.getDefaultMultiTime(index, defaultDate)
                } else {
                    trip.departDay
                }
                trip.departDay = date
                trip.setDepartCityInfo(handCacheCity(trip.departCityInfo))
                trip.setArriveCityInfo(handCacheCity(trip.arriveCityInfo))
                trips.add(QuerySegmentBaseBean(index + 1, trip))
            }
        } else {
            // The default legs are tomorrow and 3 days after that.
            val goDate = DateTools.currentTimeMillis() + 86400000L
            trips.add(QuerySegmentBaseBean(1, goDate, null, null))
            trips.add(QuerySegmentBaseBean(2, goDate + 3 * 86400000L, null, null))
        }
        return@lazy trips
    }

    /**
     * The next leg defaults to 3 days after the last leg's date. When there are no legs, the
     * current time is used.
     */
    fun getLastGoTime(): Long {
        return if (queryMulti.size > 0)
            queryMulti[queryMulti.size - 1].departDay + 3 * 86400000L
        else DateTools.currentTimeMillis()
    }

    fun getLastCity(): CityEntity? {
        return if (queryMulti.size > 0) queryMulti[queryMulti.size - 1].getCityInfo(2)
        else null
    }

    /**
     * The earliest date selectable for a leg. The first leg uses the OA limit start, or -1 when
     * there is no limit data; later legs start from the previous leg's date when it is set.
     */
    private fun getLimitStartTime(index: Int, limitDate: DateRangeEntity?): Long {
        return if (index <= 0) {
            limitDate?.limitStartDate ?: -1
        } else {
            // A previous leg with date 0 (cleared) falls back to the OA limit start.
            if (queryMulti.size > index - 1 && queryMulti[index - 1].departDay > 0) {
                queryMulti[index - 1].departDay
            } else {
                limitDate?.limitStartDate ?: -1
            }
        }
    }

    /**
     * Returns the following leg's date, or the current time when the leg is the last one.
     */
    private fun getNextDateTime(index: Int): Long {
        return if (index >= 0 && queryMulti.size > index + 1) {
            queryMulti[index + 1].departDay
        } else {
            DateTools.currentTimeMillis()
        }
    }

    /**
     * The multi-city branch enforces order forward. When the new date is later than the next
     * leg's, each later leg earlier than its predecessor moves to predecessor + 3 days. For
     * example, legs on days 5, 8 and 9 with leg 1 moved to day 10 become 10, 13 and 16. A move
     * outside the OA range gives 0, which clears every later leg.
     */
    private fun selectDate(
        tabPoston: Int,
        index: Int,
        segment: QuerySegmentBaseBean
    ) {
        // Double taps are filtered here instead of at the listener, so both date containers share
        // the guard.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }

        // Control level and date limits come from OA data. Outside OA mode they are 0 and null,
        // and updateDepartDayDay then never returns 0.
        val dateCtrlLevel = queryOaInit?.dateCtrlLevel ?: 0
        val limitDate = queryOaInit?.limitDate

        // Multi-city legs use a single-date calendar bounded by the previous leg and the OA end
        // date.
        if (tabPoston == 3) {
            val calendar = CalendarPicker.getInstance().initCalendar()
                .setOAStartDate(getLimitStartTime(index, limitDate))
                .setEndDate(limitDate?.getLimitEndDate(false) ?: -1)
            calendar.setCurDate(segment.departDay)
                .setTitle(ResUtils.getStr(CR.string.DepartureDate))
                .setOnCalendarItemSelectListener {
                    segment.departDay = it.timeInMillis

                    // Later legs are adjusted only when the chosen date passes the next leg's
                    // date.
                    if (DateTools.isGreaterThanDay(it.timeInMillis, getNextDateTime(index))) {
                        var nextDay = segment.departDay
                        // Each later leg is compared with the already adjusted leg before it,
                        // carried in nextDay.
                        for (i in index + 1 until queryMulti.size) {
                            val data = queryMulti[i]
                            if (nextDay == 0L) {//第一个支持空的
                                data.departDay = 0
                            } else if (DateTools.isGreaterThanDay(nextDay, data.departDay)) {
                                data.departDay =
                                    updateDepartDayDay(
                                        dateCtrlLevel,
                                        limitDate,
                                        nextDay,
                                        3
                                    )
                            }
                            nextDay = data.departDay
                        }
                    }
                    refreshMultiTrip()
                }.show(this.context, 1)
        } else {
            // For tabs 1 and 2, the OA limits bound both the departure and return ranges. Prices
            // are shown only when the segment does not need an international query.
            val isRoundTrip = tabPostion == 2
            val calendar = CalendarPicker.getInstance().initCalendar()
                .setStartDate(-1)
                .setOAStartDate(limitDate?.limitStartDate ?: -1)
                .setEndDate(limitDate?.getLimitEndDate(isRoundTrip) ?: -1)
                .setOAStartBackDate(limitDate?.limitReturnStartDate ?: -1)
                .setEndBackDate(limitDate?.limitReturnEndDate ?: -1)
            calendar.setCurDate(segment.departDay)
                .setNeedPrice(!segment.isNeedQueryIntlFlight())
                .setOnCalendarItemSelectListener {
                    val day = it.timeInMillis
                    // Picking a single departure later than the return date pushes the return to
                    // the next day, or to 0 when that day falls outside the OA return range.
                    if (DateTools.isGreaterThanDay(day, backDate)) {
                        backDate = updateDepartDayDay(dateCtrlLevel, limitDate, day)
                    }
                    setDate(tabPoston, index, segment, it.timeInMillis, backDate)
                }
                .setTitle(getString(CR.string.Calendar))
                .setLeaveDate(if (isRoundTrip) backDate else 0L)
                .setRoundTrip(isRoundTrip)
                .setCityCode(querySegmentGo)
                .setOnCalendarRangeChooseListener { calendar1, calendar2 ->
                    setDate(tabPoston, index, segment, calendar1.getTimeInMillis(), calendar2.timeInMillis)
                }.show(this.context, 1)
        }
    }

    /**
     * Returns day plus addDay days, for example day + 259,200,000 ms when addDay is 3. It returns
     * 0 when a limit range exists and its isContainsReturnDate check rejects the shifted date for
     * this control level.
     */
    private fun updateDepartDayDay(
        ctrlLevel: Int,
        limitDateRangeBean: DateRangeEntity?,
        day: Long,
        addDay: Int = 1
    ): Long {
        // Without a limit range the shifted date is returned unchecked.
        limitDateRangeBean?.apply {
            if (!isContainsReturnDate(ctrlLevel, day + addDay * 86400000L)) {
                return 0L
            }
        }
        return day + addDay * 86400000L
    }

    /**
     * Applies a picked departure and return, rebinds the view at that index, and saves both dates
     * for the next launch. This includes OA mode, unlike the multi-city legs.
     */
    private fun setDate(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean,
                        day: Long, roundTime: Long = backDate) {
        segment.departDay = day
        backDate = roundTime
        buildSegmentView(tabPoston, index, segment)

        // These keys seed querySegmentGo and backDate the next time the screen opens.
        SPUtil.put("FlightGoDate", segment.departDay)
        SPUtil.put("FlightBackDate", backDate)
    }

    /**
     * The banners scroll only while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        mBanner.start()
        bannerNotice.start()
    }

    /**
     * Both banners stop scrolling once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        bannerNotice.stop()
        mBanner.stop()
    }

    /**
     * Hides any loading indicator left showing when the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Request code 121 goes to the traveler dialog while one exists. Request code 120 is accepted
     * only when the result code equals the current businessType; it carries a traveler and a
     * position.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (travelerSelectDialog != null && requestCode == 121) {
            travelerSelectDialog?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 120 && resultCode == businessType) {
            // The traveler replaces the entry at the returned position when that position is in
            // range, and is marked selected. A position out of range leaves the list unchanged.
            IntentHelper.getJsonExtra(data, "selectTraveler", TravelerEntity::class.java, null)?.apply {
                val index = IntentHelper.getInt(data, "position", -1)
                val list = StrUtil.buildList(beforeTravelers)!!
                if (index >= 0 && index < list.size) {
                    list[index] = this
                }
                isSelect = true
                beforeTravelers = StrUtil.buildList(list)!!
                refreshView()
            }
        }
    }

    /**
     * Recomputed on every read from the current cities, so it follows every city change. OA mode
     * returns oaBusinessType. Multi-city returns 6 when any leg has a city with nationType 2,
     * otherwise 1. The other tabs return 6 when querySegmentGo needs an international query,
     * otherwise 1.
     */
    val businessType: Int
        get() {
            // In OA mode the chosen cities are ignored.
            if (isOAQuery) return oaBusinessType
            // One leg with a city of nationType 2 is enough to make the whole multi-city search 6.
            if (tabPostion == 3) {
                for (data in queryMulti) {
                    val departInfo = data.getCityInfo(1)
                    val arriveInfo = data.getCityInfo(2)
                    if ((departInfo != null && departInfo.nationType == 2) ||
                        (arriveInfo != null && arriveInfo.nationType == 2)
                    ) {
                        return 6
                    }
                }
                return 1
            } else {
                // For one-way and round trip, only querySegmentGo decides; the return leg reuses
                // its cities.
                return if (querySegmentGo.isNeedQueryIntlFlight())
                    6
                else 1
            }
        }

    /**
     * Child and infant options apply only to businessType 1, and then only for travel type 1 or
     * when the query setting allows child and infant prices.
     */
    fun isSupportChildrenAndBaby(): Boolean {
        val isIBEEntUserOpChildPrice = businessType == 1 &&
                (getTravelType() == 1
                        || (querySetting?.isDisplayFlightChildAndInfantPrice() ?: false))
        return isIBEEntUserOpChildPrice
    }

    /**
     * True only for businessType 6, the value the getter returns for international routes.
     */
    private val isIntl: Boolean
        get() = businessType == 6

    /**
     * True whenever the intent supplied an apply code.
     */
    private val isOAQuery: Boolean
        get() = StrUtil.isNotEmpty(applyCode)

    /**
     * OA mode always uses travel type 0, whatever SPUtil stored.
     */
    private fun getTravelType(): Int {
        return if (isOAQuery) 0 else travelType
    }

    /**
     * With isJudeg false, validation is skipped and the list is just assembled, as getDepartDate
     * does. Multi-city returns the live queryMulti objects after checking each leg and that no leg
     * is earlier than the one before it. Round trip appends a return leg numbered 2 on backDate
     * with the cities swapped. Any failure returns an empty list.
     */
    private fun buildQueryList(isJudeg: Boolean = true): MutableList<QuerySegmentBaseBean> {
        val queryList = mutableListOf<QuerySegmentBaseBean>()

        // The multi-city legs are checked in order, and the first failure stops the search.
        if (tabPostion == 3) {
            queryMulti.forEachIndexed { index, segment ->
                if (isJudeg && !judgeSegment(tabPostion, index + 1, segment)) {
                    return mutableListOf()
                }
                // The toast names both legs. For example, if leg 3 departs before leg 2, the
                // values are "3" and "2".
                if (isJudeg && index > 0) {
                    if (DateTools.isGreaterThanDay(queryMulti[index - 1].departDay, segment.departDay)) {
                        val indexStr = "${index + 1}"
                        val preStr = "$index"
                        ToastUtils.show(
                            ResUtils.getStrXX(
                                CR.string.RouteDepartDateCannotBeLessThanLastRoute_x_x,
                                indexStr,
                                preStr
                            )
                        )
                        return mutableListOf()
                    }
                }
            }
            // These are the same QuerySegmentBaseBean instances the form edits, not copies.
            queryList.addAll(queryMulti)
        } else {
            val segment = querySegmentGo
            if (isJudeg && !judgeSegment(tabPostion, 0, segment)) {
                return mutableListOf()
            }
            queryList.add(segment)
        }

        // The return leg is built from querySegmentGo even though tabPostion 2 always used it as
        // its outbound leg.
        if (this.tabPostion == 2) {
            //往返
            queryList.add(
                QuerySegmentBaseBean(
                    2,
                    backDate,
                    querySegmentGo.arriveCityInfo,
                    querySegmentGo.departCityInfo
                )
            )
        }
        return queryList
    }

    /**
     * Checks run in this order: depart city, arrive city, different city codes, depart date, then
     * return date on the round-trip tab. Each failure shows a toast and returns false. Multi-city
     * toasts include the leg number passed in.
     */
    fun judgeSegment(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean): Boolean {
        val departCity = segment.getCityInfo(1)
        val arriveCity = segment.getCityInfo(2)
        if (departCity == null) {
            if (tabPoston == 3) {
                ToastUtils.showShort(ResUtils.getIntX(CR.string.PleaseChooseRouteDepartCity_x, index))
            } else {
                ToastUtils.showShort(CR.string.PleaseSelectTheDepartureCity)
            }
            return false
        }

        if (arriveCity == null) {
            if (tabPoston == 3) ToastUtils.showShort(
                ResUtils.getIntX(CR.string.PleaseChooseRouteArrivalCity_x, index)
            )
            else ToastUtils.showShort(CR.string.PleaseSelectArrivalCity)
            return false
        }
        // Cities with the same cityCode are rejected even when their display names differ.
        if (StrUtil.equals(departCity.cityCode, arriveCity.cityCode)) {
            ToastUtils.showShort(CR.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (segment.departDay == 0L) {
            if (tabPoston == 3) {
                ToastUtils.showShort(ResUtils.getIntX(CR.string.PleaseChooseRouteGoDate_x, index))
            } else {
                ToastUtils.showShort(CR.string.PleaseSelectADepartureDate)
            }
            return false
        }
        // The round-trip check reads the field tabPostion, not the parameter; both carry the same
        // tab here.
        if (tabPostion == 2 && backDate == 0L) {
            ToastUtils.showShort(CR.string.PleaseSelectBackDate)
            return false
        }

        // On success for one-way or round trip, the trip is saved to recent trips at once, before
        // nextStep's later checks run.
        if (tabPostion != 3) {
            val trips: MutableList<TripEntity> = SPUtil.get(
                "historyTripsByFlight",
                arrayListOf<TripEntity>()
            )
            trips.add(0, TripEntity(segment.departCityInfo, segment.arriveCityInfo))
            // The new trip is put first, duplicates by depart and arrive city codes keep their
            // first occurrence, and at most 10 are kept. For example, [A-B, C-D] searched again
            // with A-B stays [A-B, C-D], now led by the new entry.
            addSubscribe(Observable.fromIterable(trips).distinct { item ->
                StrUtil.joinStrNotEmpty(
                    "、",
                    item.cityInfo1?.cityCode,
                    item.cityInfo2?.cityCode
                )
            }.take(10).toList()
                .subscribe { tripEntities ->
                    SPUtil.put("historyTripsByFlight", tripEntities)
                    historyTripAdapter.setNewData(tripEntities)
                    refreshHistoryView()
                })
        }

        return true
    }

    /**
     * Returns the last leg's date as a year-month-day string, used for child and infant age rules.
     * It returns "" when child prices are not supported or the last leg has no date.
     */
    private fun getDepartDate(queryList: MutableList<QuerySegmentBaseBean> = mutableListOf())
            : String {
        // With the default empty list, the legs are built without validation, so no toasts or
        // history writes happen here.
        if (queryList.size == 0) queryList.addAll(buildQueryList(false))
        // For round trip the last leg is the return leg, so the return date is used.
        return if (!isSupportChildrenAndBaby() || queryList.size <= 0 ||
            queryList[queryList.size - 1].departDay <= 0L
        ) ""
        else DateTools.forYMD(queryList[queryList.size - 1].departDay)
    }

    /**
     * True when any leg has a depart or arrive city with nationType 2; an empty list gives false.
     */
    private fun isContainIntlCity(queryList: MutableList<QuerySegmentBaseBean> = mutableListOf()): Boolean {
        if (queryList.isNotEmpty()) {
            for (segment in queryList) {
                val departInfo = segment.getCityInfo(1)
                val arriveInfo = segment.getCityInfo(2)
                if ((departInfo != null && departInfo.nationType == 2) ||
                    (arriveInfo != null && arriveInfo.nationType == 2)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Stops at the first failure: segment validation, OA international route check, cabin choice,
     * required travelers, then incomplete traveler info. Only when all pass does judgeNumber
     * confirm counts and call checkSearch.
     */
    fun nextStep() {
        // An empty result means a toast was already shown.
        val queryList = buildQueryList()
        if (queryList.size == 0) return

        //校验OA出行下 是否国内城市
        if (isOAQuery && businessType == 6 &&
            !isContainIntlCity(queryList)
        ) {
            // An OA international search needs at least one city with nationType 2 on its legs.
            ToastUtils.showShort(CR.string.PleaseSelectAtLeastOneCityOverseas)
            return
        }

        val isIntl = isIntl
        //Cabin
        val cabins = queryCabinLimit?.getSearchLimtsCabinList(
            getTravelType(),
            isIntl
        ) ?: arrayListOf<FlightSearchLimitsEntity>()
        // A cabin must be chosen whenever a cabin list exists for this travel type and mode.
        if (cabins.size > 0 && (if (isIntl) intlLimitsCabin else domesticLimitsCabin) == null) {
            ToastUtils.showShort(CR.string.PleaseChoosesCabinLevel)
            return
        } else if (isOAQuery || ((getTravelType() != 1
                    && (querySetting?.isBeforeTraveler(isIntl) ?: false)))
        ) {
            // Travelers are required in OA mode, and otherwise only outside travel type 1 when the
            // setting says travelers come first.
            if (beforeTravelers.size == 0) {
                ToastUtils.showShort(
                    ResUtils.getStrX(CR.string.PleaseSelect_x,
                        ResUtils.getStr(CR.string.PassengerFlight)))
                return
            }
        }

        //判断基本信息是否完善
        for ((index, traveler) in beforeTravelers.withIndex()) {
            // Only the first incomplete traveler is reported. The edit dialog passes its index,
            // which comes back with request code 120 in onActivityResult.
            if (traveler.isBeforeIncompleteInformation(businessType)) {
                HsAlertDialog(
                    this.context as Activity,
                    ResUtils.getStrX(
                        CR.string.BasicInformationIsIncompletePleaseEdit_x, traveler.displayName)
                ).setListener {
                    CRouterCenter.toTravelerDetails(
                        this.context as Activity,
                        businessType,
                        traveler,
                        querySetting?.configureInfo,
                        index,
                        getTravelType(),
                        getDepartDate()
                    )
                }.setRightId(CR.string.Edit)
                    .build()
                return
            }
        }

        // The search starts only after the passenger counts have been confirmed or adopted.
        judgeNumber {
            mPresenter.checkSearch(businessType, applyCode, queryList, beforeTravelers)
        }
    }

    /**
     * Derives counts from the selected travelers. If travelers exist and the counts differ from
     * mNumberInfo, the user must confirm the change before the search runs; cancelling stops it.
     * Equal counts are adopted silently. With no travelers, the manually set counts are kept.
     */
    private fun judgeNumber(listener: () -> Unit) {
        PersonNumberInfoEntity().apply {
            this.setNumberData(businessType, getDepartDate(), beforeTravelers)

            // Confirming adopts the derived counts, updates the label and then runs the search.
            if (beforeTravelers.size > 0 && this.isNotEquals(mNumberInfo)) {
                HsAlertDialog(
                    this@FlightQueryNewActivity,
                    ResUtils.getStrX(
                        CR.string.ChangeTheNumberOfPeople_x,
                        showNumberInfo()
                    )
                )
                    .setListener {
                        mNumberInfo.setNumberData(this)
                        binding.tvNumber.text = mNumberInfo.showNumberInfo()
                        listener.invoke()
                    }.build()
            } else if (beforeTravelers.size > 0) {
                // The counts are equal here, so adopting them only updates the label before
                // searching.
                mNumberInfo.setNumberData(this)
                binding.tvNumber.text = mNumberInfo.showNumberInfo()
                listener()
            } else {
                // With no travelers, the counts set by hand in the number picker are used
                // unchanged.
                listener()
            }
        }
    }

    /**
     * Fills the ad banner with its custom indicator. A tap opens the ad's target through
     * ARouterCenter, with double taps filtered.
     */
    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity?>) {
        mBanner.setAdapter(AdImgBannerAdapter(adImgList))
            .addBannerLifecycleObserver(this)
            .indicator = BannerCustomIndicator(this.context)
        // Tapping an ad opens its target through ARouterCenter.toWeb.
        mBanner.setOnBannerListener { data, _ ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
            ARouterCenter.toWeb(data)
        }
    }

    /**
     * A non-null result sets up a vertical banner that turns every 3000 ms. A tap opens the notice
     * page, titled with its tag or the default announcement title, and logs an "Announcement"
     * click event.
     */
    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        if (noticeResult != null) {
            bannerNotice.setAdapter(NoticeNewBannerAdapter(noticeResult.notices))
            bannerNotice.setOrientation(Banner.VERTICAL)
            // The banner turns to the next notice every 3000 ms.
            bannerNotice.setLoopTime(3000L)
            bannerNotice.addBannerLifecycleObserver(this)
            bannerNotice.setOnBannerListener(OnBannerListener { data: NoticeResult.NoticesBean?, position: Int ->
                if (ClickDelayUtils.isFastDoubleClick()) return@OnBannerListener

                // The page is titled with the notice's tag when one is set, otherwise with the
                // default announcement title.
                val webBean = WebEntity(data?.noticeDetailUrl).apply {
                    title = if (StrUtil.isNotEmpty(data?.tag)) data?.tag else ResUtils.getStr(CR.string.Announcement)
                    desc = data?.title
                    shareType = data!!.shareType
                }
                ARouterCenter.toWeb(webBean)
                EventUtils.clickEvent(this.context, "Announcement")
            })
        }

        // The row shows only when at least one notice came back.
        llNotice.visibility = if (noticeResult != null && noticeResult.notices.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The widget shows only when unhandled apply codes exist.
     */
    override fun getApplyCodeUnHandleListSuccess(authList: MutableList<AuthOrderItemEntity>) {
        binding.customQueryApplyCode.visibility = if (authList.size > 0) View.VISIBLE else View.GONE
        binding.customQueryApplyCode.setApplyCodeList(this, 1, authList)
    }

    /**
     * The dialog's type is chosen from the isIntl value passed with the request: 6 for
     * international, 1 for domestic.
     */
    override fun getFlightTravelStandardsSuccess(
        travelRank: TravelRankResult?,
        isIntl: Boolean
    ) {
        val businessType =
            if (isIntl) 6 else 1
        TravelRankDialog(this.context as Activity, travelRank).build(businessType)
    }

    /**
     * The user info is needed by the guest checks in the operation listeners.
     */
    override fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity) {
        this.userInfo = userInfo
        initOperation()
    }

    /**
     * Shows the operation entries. Order enquiry and international enquiry appear only when their
     * permissions are enabled. Called again after each full-picker city pick.
     */
    private fun initOperation() {
        binding.operationContainer.visibility = View.VISIBLE
        binding.myOrder.visibility = View.VISIBLE
        binding.myKefu.visibility = View.VISIBLE
        // Order enquiry appears only when the order permission enables the international flight
        // inquiry sheet.
        val enableOrderEnquiry = PermissionsManage.getInstance().getOrderPermission()?.
        isEnableIntlFlightInquirySheet() == true
        binding.orderEnquiry.visibility = if (enableOrderEnquiry) View.VISIBLE else View.GONE
        // International enquiry appears only when it is enabled for the current travel type.
        val enableIntlFlightEnquiry = PermissionsManage.getInstance().isEnableIntlFlightEnquiry(getTravelType())
        binding.intlFlightEnquiry.visibility = if (enableIntlFlightEnquiry) View.VISIBLE else View.GONE
    }

    /**
     * Stores both lists, then resumes a pick that was marked pending. It goes through selectCity
     * again, so OA city limits still apply.
     */
    override fun getFlightCityListSuccess(
        pickerCity: PickerCityEntity?,
        domesticCityList: MutableList<CityMultiEntity>,
        intlCityList: MutableList<IntlCityMultiEntity>
    ) {
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList
        // Resumes only a pick still marked pending by isShow.
        pickerCity?.apply {
            if (isShow) selectCity(this)
        }
    }

    /**
     * Replaces the query setting with the one delivered by the presenter.
     */
    override fun getInitSettingSuccess(querySetting: QueryInitSettingEntity?) {
        this.querySetting = querySetting
    }

    /**
     * In OA mode this callback fills the whole form. Travelers come from OA data with at least 1
     * adult, default dates and cities go into querySegmentGo and backDate, multi-city becomes the
     * OA leg plus an empty leg, and the tabs are rebuilt with the default one selected.
     */
    override fun getOaFlightQueryInitSuccess(queryOaInit: OAFlightQueryInit?) {
        this.queryOaInit = queryOaInit
        // Reloaded because querySetting depends on the travel type and businessType, both fixed in
        // OA mode.
        querySetting = SettingManage.getInstance().getQueryInitSetting(getTravelType(), businessType)
        queryOaInit?.apply {
            binding.slContainer.visibility = View.VISIBLE

            // The travelers come from OA data, filtered by the international mode and its notice
            // info.
            val travelerList = getTravelers(
                isIntl,
                querySetting?.getNoticeInfo(isIntl)
            )
            beforeTravelers = StrUtil.buildList(travelerList)!!
            // The adult count matches the traveler count, or 1 when there are no travelers.
            mNumberInfo.adultNumber = if (beforeTravelers.size > 0) {
                beforeTravelers.size
            } else 1

            binding.tvNumber.text = mNumberInfo.showNumberInfo()

            // The one-way segment and return date take the OA defaults: index 1 for departure,
            // index 2 for return.
            querySegmentGo.departDay = getDefaultDate(1)
            querySegmentGo.setDepartCityInfo(getDefaultCity(1))
            querySegmentGo.setArriveCityInfo(getDefaultCity(2))
            backDate = getDefaultDate(2)

            // The second leg starts with date 0 and no cities; refreshMultiTrip does not save it
            // because applyCode is set.
            queryMulti.clear()
            queryMulti.add(QuerySegmentBaseBean(1, this))
            queryMulti.add(
                QuerySegmentBaseBean(2, 0, null, null)
            )
            refreshMultiTrip()

            // The three tabs are rebuilt so the OA default tab can be selected.
            binding.tlQueryTabs.removeAllTabs()
            binding.tlQueryTabs.addTab(1, ResUtils.getStr(CR.string.OneWay))
            binding.tlQueryTabs.addTab(2, ResUtils.getStr(CR.string.RoundTrip))
            binding.tlQueryTabs.addTab(3, ResUtils.getStr(CR.string.OverseasMultiCity))
            // The default segment type is used both as the default selection and as the tab index.
            val defaultSegmentType = getDefaultSegmentType()
            binding.tlQueryTabs.setDefaultSelect(defaultSegmentType)
            binding.tlQueryTabs.getTabAt(defaultSegmentType)?.select()
            // Assigning the id rebuilds the segment views even if selecting the tab fired no
            // listener, falling back to one way.
            tabPostion = binding.tlQueryTabs.getTabAt(defaultSegmentType)?.id ?: 1
        }
    }

    /**
     * Defaults are applied only to a cabin still null, so a request repeated from selectCabin does
     * not override the user's choice.
     */
    override fun getFlightQueryInitSuccess(queryCabinLimit: FlightCabinLimitEntity?) {
        this.queryCabinLimit = queryCabinLimit

        // The domestic and international defaults are filled separately.
        if (domesticLimitsCabin == null) {
            domesticLimitsCabin = queryCabinLimit?.getDefaultCabin(getTravelType(),
                false, "")
        }
        if (intlLimitsCabin == null) {
            intlLimitsCabin = queryCabinLimit?.getDefaultCabin(getTravelType(),
                true, "")
        }
        refreshView()
    }

    /**
     * Uses the businessType returned by the presenter: 1 opens the domestic search, anything else
     * the international one, each with its own cabin choice.
     */
    override fun skipSearchSuccess(
        businessType: Int,
        queryList: MutableList<QuerySegmentBaseBean>,
        beforeTravelers: MutableList<TravelerEntity>
    ) {
        // A value of 1 opens the domestic result screen with the domestic cabin choice.
        if (businessType == 1) {
            QueryFlightBean(getTravelType(), queryList).apply {
                // The child and infant flags are set only when they are supported and the count is
                // above 0. For example, 1 child with support off gives isChildren false.
                isChildren = isSupportChildrenAndBaby() && mNumberInfo.childNumber > 0
                isBaby = isSupportChildrenAndBaby() && mNumberInfo.babyNumber > 0
                oaAuthCode = applyCode
                setOAQueryLimit(queryOaInit)
                setBeforeTravelers(beforeTravelers)
                cabinType = domesticLimitsCabin?.value
                RouterCenter.toQueryFlight(this@FlightQueryNewActivity.context as Activity, this)
            }
        } else {
            // The international search passes the adult count and the international cabin; child
            // and infant counts are not set here.
            QueryIntlBean(getTravelType(), queryList).apply {
                oaAuthCode = applyCode
                setBeforeTravelers(beforeTravelers)
                adultCount = mNumberInfo.adultNumber
                cabinType = intlLimitsCabin?.value
                RouterCenter.toQueryIntlFlight(this@FlightQueryNewActivity.context as Activity, this)
            }
        }
    }
}
