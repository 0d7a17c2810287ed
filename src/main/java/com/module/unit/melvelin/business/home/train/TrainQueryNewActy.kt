/*
 * Shows the train ticket query screen, where the user picks cities, dates, travelers and one-way
 * or round-trip, then hands a QueryTrainBean to the result list. initData reads the travel mode
 * and an optional OA authorization code from the intent and asks the presenter for init data. The
 * presenter answers through the *Success callbacks, which fill the fields the pickers and the
 * search read later. Searching runs submitSearch → buildQuerySegments/validateSegment →
 * presenter.checkSearch → skipSearchSuccess → submitQuery. The outbound leg lives in a single
 * segment object and the return date in the separate backDate field, and SettingsStore keeps the
 * last dates, cities and up to six recent trips across visits.
 */
package com.module.unit.melvelin.business.home.train

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.anim.AnimationUtil
import com.base.hs.configlayer.constant.HsConstant
import com.lib.app.core.tool.anim.TabHelper
import app.router.business.BusinessRouter
import calendar.CalendarController
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.history.TripEntity
import com.base.app.core.model.entity.oa.DateRangeEntity
import com.base.app.core.model.entity.oa.OATrainQueryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainQueryInitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.permissions.MyMelvelinPermissionEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.custom.util.StrUtil
import com.module.unit.melvelin.mvp.contract.train.TrainQueryNewContract
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.view.CityChooseNewDialog
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.KefuEntry
import com.base.hs.configlayer.data.NoticeEntity
import com.custom.extensions.setThrottledClickListener
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.tab.MyTabLayout
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.R as LibR
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.adapter.QuickHistoryAdapter
import com.module.unit.melvelin.databinding.ActyTrainQueryNewBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.alipay.code.AlipayCodeDialog
import com.module.unit.melvelin.mvp.presenter.train.TrainQueryNewPresenter
import com.module.unit.melvelin.widget.TravelerListHsDialog
import com.youth.banner.Banner
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.dialog.AlertDialog2
import event.EventMessage
import router.OrderNavigator
import com.base.app.core.widget.city.PickerCity
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import java.util.Calendar

/**
 * Query activity that implements the contract's View, so the presenter reports its results through
 * the *Success overrides below.
 */
@Route(path = "/train/query/index")
class TrainQueryNewActy : BaseMvpActy<ActyTrainQueryNewBinding, TrainQueryNewPresenter>(
    R.layout.acty_train_query_new,
), TrainQueryNewContract.View {

    /**
     * The adapter and click handling are set only in getAdImgListSuccess; scrolling is started and
     * stopped in onStart/onStop.
     */
    private val adBanner by lazyView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)

    //公告
    private val noticeContainer by lazyView<LinearLayout>(R.id.ll_notice)
    /**
     * Configured in getNoticeListSuccess as a vertical banner with a 3000 ms loop; its container
     * starts hidden in initEvent.
     */
    private val noticeBanner by lazyView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(R.id.banner_notice)
    /**
     * Hides the notice container on click; nothing brings it back on this screen except a later
     * getNoticeListSuccess.
     */
    private val noticeCloseButton by lazyView<ImageView>(R.id.iv_notice_close)

    /**
     * Holds the tab indicator that the TabHelper built in initEvent animates on each tab change.
     */
    private val tabLayerContainer by lazyView<FrameLayout>(LibR.id.fl_query_tab_layer)
    private val queryTabs by lazyView<MyTabLayout>(R.id.tl_query_tabs)
    /**
     * Root from which every SegmentViewHolder looks up the city and date views; bindSegmentView
     * wraps this same container again on each call.
     */
    private val segmentContainer by lazyView<LinearLayout>(R.id.ll_query_segment_container)

    /**
     * Lazy, so the first getHistoryAdapter() call (from initData) both creates the adapter and
     * attaches it to rvHistoryTrip.
     */
    private val quickHistoryAdapter by lazy { createHistoryAdapter() }

    /**
     * The only outbound segment: getCurrentSegment always returns it. Its date and cities are
     * seeded once from SettingsStore on first access, and later edits change this object in place.
     */
    private val defaultSegment by lazy { createDefaultSegment() }

    /**
     * Current tab id: 1 is one-way and 2 is round trip, matching the ids given to addTabWithId.
     * bindSegmentView, validateSegment and buildQuerySegments branch on it.
     */
    private var selectedTab = 1
    /**
     * Read from SettingsStore.getTravelType in initData. Callers should use getQueryMode(), which
     * replaces it with 0 on OA entry.
     */
    private var queryMode = 0
    /**
     * Empty means normal entry. Non-empty switches to the OA flow (forced mode 0, OA init,
     * travelers required) and is sent with every search.
     */
    private var oaAuthCode: String = ""

    /**
     * Null outside OA entry. Once set by getOaTrainQueryInitSuccess, it supplies the date control
     * level and range, the allowed city lists and the default segment values.
     */
    private var oaQueryInit: OATrainQueryInit? = null

    /**
     * Holds the latest init result; its tip goes to the calendar and the query bean, and it
     * decides whether transfer and snatch-ticket are offered.
     */
    private var trainQueryInit: TrainQueryInitResult? = null
    private var querySetting: QueryInitSettingEntity? = null

    /**
     * Return date in milliseconds, where 0 means not chosen. It is kept outside the segment and
     * copied into the second segment only when a round-trip search is built.
     */
    private var backDate = 0L

    /**
     * Bookable window in days, 30 until getTrainQueryInitSuccess sets it. pickDate uses it for the
     * default calendar end, and it is passed on in the query bean.
     */
    private var canBookDays = 30

    /**
     * The dialog listener, OA init and traveler detail results replace this list with a rebuilt
     * copy; only the clear button empties it in place.
     */
    private var selectedTravelers: MutableList<TravelerEntity> = mutableListOf()

    /**
     * Sorted city list, null until the presenter returns it. showCityList uses null to decide
     * whether to fetch first.
     */
    private var cityList: List<CityMultiEntity>? = null

    /**
     * Kept after showTravelerDialog so onActivityResult can forward traveler detail results to the
     * open dialog.
     */
    private var travelerDialog: TravelerListHsDialog? = null

    /**
     * Business type code for this screen. Several calls below pass the literal 10 directly instead
     * of calling this method.
     */
    private fun getBizType(): Int {
        return 10
    }

    override fun createBinding(): ActyTrainQueryNewBinding = ActyTrainQueryNewBinding.inflate(layoutInflater)

    /**
     * 是否有oaAuthCode
     */
    private fun hasOaAuthCode() = StringUtils.isNotEmpty(oaAuthCode)


    /**
     * 获取预订模式
     *
     * @return OA 进入时为 0，否则为当前预订模式
     */
    private fun getQueryMode(): Int {
        // OA entry always uses mode 0, whatever travel type is stored.
        if (hasOaAuthCode()) {
            return 0
        }

        return queryMode
    }

    private fun getCurrentSegment(): QuerySegmentBaseBean = defaultSegment

    /**
     * 创建历史行程适配器
     */
    private fun createHistoryAdapter() = QuickHistoryAdapter(mutableListOf()).apply historyAdapter@{
        // Copies the tapped trip's cities into the current segment, then rebinds so the city
        // labels show the change.
        setOnItemClickListener { _, _, p ->
            getItem(p)?.let { trip ->
                getCurrentSegment().refreshHistoryCityInfo(trip)
                bindSegmentView(selectedTab, getCurrentSegment())
            }
        }
        // The RecyclerView is wired inside the lazy initializer, so the list only gets its adapter
        // when the adapter is first requested. Nested scrolling is off so the outer
        // NestedScrollView handles scrolling.
        binding.rvHistoryTrip.apply {
            layoutManager = LinearLayoutManager(context2).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = this@historyAdapter
        }
    }

    override fun initEvent() {
        super.initEvent()

        // 取 ViewPager2 内部的 RecyclerView
        try {
            val mRecyclerView = noticeBanner.viewPager2?.let { ViewPager2::class.java.getDeclaredField("mRecyclerView") }
            mRecyclerView?.isAccessible = true
            noticeBanner.viewPager2?.getChildAt(0)?.id = 10086//给RecyclerView 设置的ID
        }catch (e:Exception){
            e.printStackTrace()
        }

        // The presenter looks up the standard for the current travelers, and
        // getTrainTravelStandardSuccess shows it in a dialog.
        binding.ibvTravelStandard.setOnClickListener {
            presenter.getTrainTravelStandard(selectedTravelers)
        }
        // Fades the top bar with scroll position. alpha2 = (px / 50 * 10) truncated, roughly px /
        // 5: px 30 gives 6, which keeps white text and the white back icon, while px 50 or more
        // gives 10 or above and switches to dark colors.
        binding.slContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
           v: NestedScrollView,
           scrollX: Int,
           scrollY: Int,
           oldScrollX: Int,
           oldScrollY: Int ->
            val px = DensityUtils.dpToPxAppContext(scrollY.toFloat())
            val alpha = px / 50f
            val alpha2 = (alpha * 10).toInt()
            // The same alpha2 < 10 threshold picks white or dark for the title, back icon,
            // travel-standard text and its tint, so all of them switch together.
            val color = ContextCompat.getColor(context2, if (alpha2 < 10) WidgetR.color.white else WidgetR.color.color_text_0)
            binding.topBarContainer.setBgAlpha(alpha2)
            binding.topBarContainer.setTitleTextColor(color)
            binding.topBarContainer.setBackImgResource(if (alpha2 < 10) WidgetR.mipmap.back_white_old else WidgetR.mipmap.back_black_old)
            binding.ibvTravelStandard.setTextColor(color)
            binding.ibvTravelStandard.setImgTint(ContextCompat.getColor(context2, if (alpha2 < 10) WidgetR.color.white else WidgetR.color.black))
        })

        // Sets the ad banner height ratio to 0.6, and the background to the same ratio minus 54
        // dp.
        ResourceHelper.setHeightRatio(adBanner, 0.6f)
        ResourceHelper.setHeightRatioThenSubtractDp(binding.vBg, 0.6f, 54)
        // These views start hidden. initData decides on the apply-code widget, and
        // getTrainQueryInitSuccess decides on the account binding views.
        binding.customQueryApplyCode.isGone = true
        binding.llEvnoFen.isGone = true
        binding.customEvnoFen.isGone = true
        binding.customEvnoFen.bindAccount(context2, true)
        initEntranceEvent()
        noticeContainer.isGone = true
        noticeCloseButton.setOnClickListener {
            ClickDebouncer.checkRapidClick { noticeContainer.isGone = true }
        }
        // INVISIBLE rather than GONE keeps the layout measured. setupTabs (normal entry) or
        // getOaTrainQueryInitSuccess (OA entry, only when the init is non-null) shows it.
        binding.slContainer.visibility = View.INVISIBLE

        val tabIndicator = TabHelper(24f, tabLayerContainer, 2, 1, 36f)
        // The indicator moves by tab position, while selectTab receives the tab's id (1 or 2), not
        // its index.
        queryTabs.setTabSelected { tab: TabLayout.Tab ->
            tabIndicator.startAnimation(tab.position)
            selectTab(tab.id)
        }
        binding.llTravelerContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick { showTravelerDialog() }
        }
        binding.llTravelerClear.isGone = true
        binding.ivTravelerArrow.isVisible = true
        // Empties the list in place. refreshTravelerNames then hides this clear button and shows
        // the arrow again.
        binding.llTravelerClear.setOnClickListener {
            selectedTravelers.clear()
            refreshTravelerNames()
        }
        // Writes an empty list under the same key that initData and validateSegment read. The
        // adapter is emptied, and updateClearButton then hides the whole history row.
        binding.tvHistoryClear.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                SettingsStore.put("historyTripsByTrainKey1", ArrayList<TripEntity>())
                getHistoryAdapter().setNewData(null)
                updateClearButton()
            }
        }
        // Tapping the row toggles the checkbox; submitQuery reads its state as isOnlyHighSpeed.
        binding.llHighSpeedRail.setThrottledClickListener {
            binding.cbHighSpeedRail.isChecked = !binding.cbHighSpeedRail.isChecked
        }
        binding.tvSearchTrain.setThrottledClickListener {
            // Throttled, so repeated taps do not start several checks; the whole search chain
            // starts in submitSearch.
            submitSearch()
        }
    }

    override fun initData() {
        // queryMode and oaAuthCode must be set before any getQueryMode() call below, or the title,
        // standard button and settings would use the wrong mode.
        queryMode = SettingsStore.getTravelType()
        oaAuthCode = IntentExtras.getString(intent, "oaAuthCode")
        binding.topBarContainer.setTitle(TravelUtils.getTripFilterName(getQueryMode()))
        binding.ibvTravelStandard.visibility = TravelUtils.getVisibilityFromType(getQueryMode())

        binding.tlQueryTabs.removeAllTabs()
        // Loaded before any presenter call, because the traveler checks and the dialog read it. It
        // is reloaded in getOaTrainQueryInitSuccess and getInitSettingSuccess.
        querySetting = SettingManage.getInstance().getQueryInitSetting(getQueryMode(), getBizType())

        presenter.getAdImgList()
        presenter.getNoticeList()
        // oa进入查询初始化
        if (hasOaAuthCode()) {
            val isCanClose = IntentExtras.getBoolean(intent,"isCanClose", false)
            val oaRouteId = IntentExtras.getString(intent,"oARouteId")
            presenter.getOaTrainQueryInit(oaAuthCode,oaRouteId)
            binding.customQueryApplyCode.isVisible = true
            binding.customQueryApplyCode.bind(
                oaAuthCode,
                isCanClose
            ) {
                ActivityStack.getInstance().finishAllExceptMain(context2)
                OrderNavigator.openQuery(10, context2)
                finish()
            }
        } else {
            // Normal branch: tabs are built at once with one-way selected. The widget callback
            // asks for the unhandled list with true, and when the permission is on, the list is
            // also fetched now with false.
            presenter.getTrainQueryInit(getQueryMode())
            setupTabs()
            binding.customQueryApplyCode.isVisible = false
            binding.customQueryApplyCode.bind("", false) {
                presenter.getApplyCodeUnHandleList(true)
            }
            //OA权限判断 是否开启 显示审批单
            if (PermissionsManage.getInstance().isEnableOrderApply(getQueryMode())) {
                binding.customQueryApplyCode.isVisible = true
                presenter.getApplyCodeUnHandleList(false)
            }
        }
        // Loads saved trips into a new list; an empty store simply gives the adapter an empty
        // list.
        val historyList: List<TripEntity> = SettingsStore.get("historyTripsByTrainKey1", ArrayList<TripEntity>())
        val trips = ArrayList<TripEntity>()
        if (historyList.size > 0) {
            historyList.forEach {
                trips.add(it)
            }
        }
        getHistoryAdapter().setNewData(trips)
        updateClearButton()
    }

    /**
     * Shows the operation row and the order and customer service entries; two presenter callbacks
     * call it.
     */
    private fun showTabsAndActions() {
        binding.llOperationContainer.isGone = false

        binding.llMyOrder.isGone = false
        binding.llMyKefu.isGone = false
    }

    override fun isEventBusEnable() = true

    override fun isStatusBarEnabled() = true

    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)

        // Events of type 12306 are ignored. Any other event, and a null event, reloads the init
        // data.
        if (event != null && event.type == 12306) {
            return
        }

        // Uses getQueryMode(), so OA entry reloads with mode 0.
        presenter.getTrainQueryInit(getQueryMode())
    }

    /**
     * Branches are tested in order and only the first match runs. A login result is forwarded only
     * on RESULT_OK. Traveler detail results go to the dialog only if one was opened. Request 120
     * with resultCode equal to getBizType() (10) replaces the traveler at "position"; for -1 or an
     * index out of range, the list keeps its contents, yet the returned traveler is still marked
     * selected and the list is rebuilt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HsConstant.ACCOUNT_LOGIN && resultCode == RESULT_OK) {
            binding.customEvnoFen.onActivityResult(requestCode, resultCode, data)
        } else if (travelerDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            travelerDialog?.handleActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 120 && resultCode == getBizType()) {
            val traveler: TravelerEntity? = IntentExtras.getObject(data, "selectTraveler", TravelerEntity::class.java, null)
            traveler?.let {
                val index = IntentExtras.getInt(data, "position", -1)
                val list = StrUtil.buildList(selectedTravelers)
                if (index >= 0 && index < list.size) {
                    list[index] = it
                }
                it.isSelect = true
                selectedTravelers = StrUtil.buildList(list)
                refreshTravelerNames()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any loading indicator when the screen leaves the foreground.
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        // Both banners scroll only between onStart and onStop.
        adBanner.start()
        noticeBanner.start()
    }

    override fun onStop() {
        super.onStop()
        noticeBanner.stop()
        adBanner.stop()
    }

    override fun createPresenter() = TrainQueryNewPresenter()

    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?) {
        // Each success call installs a new adapter. Rapid repeated banner taps are ignored before
        // opening the ad.
        adBanner.apply {
            setAdapter(AdImgBannerAdapter(adImgList))
            addBannerLifecycleObserver(this@TrainQueryNewActy)
            setIndicator(BannerCustomIndicator(context2))
            setOnBannerListener { data, position ->
                if (ClickDebouncer.isRapidClick()) return@setOnBannerListener
                AppNavigator.openAdImage(data)
            }
        }
    }

    /**
     * 公告Banner
     */
    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        // A null result leaves the banner untouched, and the visibility line below then hides the
        // container. A non-null but empty notices list also hides it.
        noticeResult?.let {
            noticeBanner.setAdapter(NoticeNewBannerAdapter(it.notices))
                .setOrientation(Banner.VERTICAL)
                .setLoopTime(3000)
                .addBannerLifecycleObserver(this@TrainQueryNewActy)
            noticeBanner.setOnBannerListener { data, position ->
                    if (ClickDebouncer.isRapidClick()) return@setOnBannerListener
                    AppNavigator.openNotice(data)
                    EventTracker.trackEvent(context2, "Announcement")
                }
        }
        noticeContainer.isVisible = noticeResult != null && noticeResult.notices.size > 0
    }

    override fun getApplyCodeUnHandleListSuccess(isShow: Boolean, authList: MutableList<AuthOrderItemEntity>?) {
        binding.customQueryApplyCode.setupQueryDialog(isShow, this, 10, authList)
    }

    override fun getTrainQueryInitSuccess(result: TrainQueryInitResult?) {
        this.trainQueryInit = result
        // Falls back to 30 when the result or its value is null, which matches the field's initial
        // value.
        this.canBookDays = result?.canBookDays ?: 30
        // Both account-binding views follow isDisplayBindAccount and are hidden when the result is
        // null.
        binding.llEvnoFen.isVisible = result != null && result.isDisplayBindAccount
        binding.customEvnoFen.isVisible = result != null && result.isDisplayBindAccount
        binding.customEvnoFen.setOfficialUser(result?.defaultOfficialUser)
        val myMelvelinPermission: MyMelvelinPermissionEntity? = PermissionsManage.getInstance().getMyMelvelinPermission()
        // Visibility of the identity verification row comes from the stored permissions, not from
        // this result.
        binding.llTrainIdVerify.isVisible = myMelvelinPermission != null && myMelvelinPermission.isDisplayIdentityVerify

        // Re-renders the traveler row, which may already hold travelers chosen earlier.
        refreshTravelerNames()
        // Shows a reminder only when the result flags missing identity verification; the left
        // callback opens the verification page.
        if (result?.isRemindIdentityVerify == true) {
            AlertDialog2(context2, CoreR.string.YouNotCompletedTheTrainTicketIdentityVerification)
                .setLeftCallback { ModuleNavigator.openEvnoFenVerify(context2) }
                .setRightText(CoreR.string.GoToVerify).build()
        }
    }

    override fun getTrainCityListSuccess(pickerCity: CityPickerState?, cityList: List<CityEntity>?) {
        // Replaces the cached list. If this fetch came from showCityList, its state has isShow
        // set, so the picker opens right away.
        this.cityList = CityDataParser.buildSortedCityList(cityList, 0)
        pickerCity?.let { if (it.isShow) showCityPicker(it) }
    }

    override fun getTrainTravelStandardSuccess(travelStandard: TravelStandardResult?) {
        // Shows the standard dialog for type 10 only when a result came back.
        travelStandard?.let { TravelRankNewDialog(context2,it).showForType(10) }
    }

    override fun getOaTrainQueryInitSuccess(oaInit: OATrainQueryInit?) {
        oaQueryInit = oaInit
        // Settings are reloaded before getPassengers, which reads their noticeInfo; the reverse
        // order would read stale settings.
        querySetting = SettingManage.getInstance().getQueryInitSetting(getQueryMode(), getBizType())
        oaInit?.let {
            binding.slContainer.isVisible = true
            // OA defaults overwrite the stored segment values: argument 1 gives the departure date
            // and city, 2 gives the arrival city and the return date.
            selectedTravelers = StrUtil.buildList(it.getPassengers(querySetting?.noticeInfo))
            getCurrentSegment().departDay = it.getDefaultDate(1)
            getCurrentSegment().departCityInfo = it.getDefaultCity(1)
            getCurrentSegment().arriveCityInfo = it.getDefaultCity(2)
            backDate = it.getDefaultDate(2)

            // defaultRouteType is used as a tab index, and the selected tab's id is passed on. For
            // example, 1 picks the second tab, whose id 2 means round trip; a missing tab falls
            // back to id 1.
            binding.tlQueryTabs.removeAllTabs()
            binding.tlQueryTabs.addTabWithId(1,  ResourceHelper.getAppString(CoreR.string.OneWay))
            binding.tlQueryTabs.addTabWithId(2,  ResourceHelper.getAppString(CoreR.string.RoundTrip))
            binding.tlQueryTabs.setDefaultSelect(it.defaultRouteType)
            binding.tlQueryTabs.getTabAt(it.defaultRouteType)?.select()
            selectTab(binding.tlQueryTabs.getTabAt(it.defaultRouteType)?.id ?: 1)
        }
    }

    /**
     * Leg index 1, with the departure day taken through getTodayOrTomorrow from the stored
     * "TrainGoDate" (0 if never saved). Either city is null when nothing was stored.
     */
    private fun createDefaultSegment() = QuerySegmentBaseBean(
        1,
        TravelUtils.getTodayOrTomorrow(SettingsStore.get("TrainGoDate", 0L)),
        SettingsStore.get("TrainDepartCityKey1", null) as CityEntity?,
        SettingsStore.get("TrainArriveCityKey1", null) as CityEntity?
    )

    /**
     * selectTab runs before backDate is computed, so its first bind still sees the previous
     * backDate (0 on first open). The one-way tab hides the return date anyway.
     */
    private fun setupTabs() {
        binding.slContainer.isGone = false
        binding.tlQueryTabs.removeAllTabs()
        binding.tlQueryTabs.addTabWithId(1, ResourceHelper.getAppString(CoreR.string.OneWay))
        binding.tlQueryTabs.addTabWithId(2, ResourceHelper.getAppString(CoreR.string.RoundTrip))
        binding.tlQueryTabs.getTabAt(0)?.select()
        selectTab(1)
        // The return date comes from the departure day and the stored "TrainBackDate" through
        // getNextValidDate.
        backDate = TravelUtils.getNextValidDate(getCurrentSegment().departDay, SettingsStore.get("TrainBackDate", 0L))
    }

    private fun selectTab(tabId: Int) {
        // Stores the id first, because bindSegmentView, updateClearButton and later validation all
        // read selectedTab.
        selectedTab = tabId
        bindSegmentView(selectedTab, getCurrentSegment())
        updateClearButton()
        refreshTravelerNames()
    }

    /**
     * 更新清空按钮显示状态
     */
    private fun updateClearButton() {
        // History shows only when the adapter has trips and the tab is not 3.
        val visible = selectedTab != 3 && getHistoryAdapter().data.isNotEmpty()
        binding.llHistoryTrip.isGone = !visible
    }

    /**
     * 刷新旅客列表
     */
    private fun refreshTravelerNames() {
        // Display names are joined with "、". With no travelers the text is empty, the clear button
        // is hidden and the arrow is shown.
        val list = mutableListOf<String>()
        selectedTravelers.forEach {
            list.add(it.getDisplayName())
        }
        val show = StringUtils.joinList("、", list)
        binding.tvTravelerName.text = show
        binding.llTravelerClear.isGone = list.isEmpty()
        binding.ivTravelerArrow.isGone = list.isNotEmpty()
    }

    fun bindSegmentView(pos: Int, bean: QuerySegmentBaseBean): View {
        // A new holder is created over the same container on each call. The click listeners set
        // below replace the earlier ones, so they always capture the latest pos and bean.
        val container = getMessageSegmentContainer()
        val item = SegmentViewHolder(container)

        //出发日期
        item.getDepartDateView().hint =
            if (bean.departDay > 0L) "" else ResourceHelper.getAppString(CoreR.string.DepartureDate)
        // A departure day of 0 shows the hint and empty text; any positive day is formatted as
        // month and day.
        item.getDepartDateView().text =
            if (bean.departDay > 0L) DateHelper.formatLocalized(
                bean.departDay,
                "MM月dd日"
            ) else ""
        item.getGoDateWeekView().text = if (bean.departDay > 0L) {
            // Only pos 3 wraps the weekday in the Departure_x format; every other tab shows the
            // bare weekday.
            if (pos == 3) {
                ResourceHelper.formatResWithString(CoreR.string.Departure_x, DateUtils.weekdayOfMillis(bean.departDay))
            } else {
                DateUtils.weekdayOfMillis(bean.departDay)
            }
        } else {
            ""
        }

        //结束时间
        var days = DateUtils.absDaysBetween(bean.departDay, backDate) + 1
        // days counts both ends: a departure and return two days apart give 2 + 1 = 3. This text
        // is only visible under the condition below.
        item.getTotalDayView()?.let {
            it.text = if (days > 0) ResourceHelper.formatResWithNumber(CoreR.string.TotalOfDay_x, days) else ""
        }

        // Shown only on the round-trip tab with both dates set and days above 1, so a same-day
        // return (days 1) hides it.
        item.getTotalDayView()?.isGone =
            !(days > 1 && pos == 2 && bean.departDay > 0L && backDate > 0L)
        // The return-date block appears only on tab 2.
        item.getBackDateContainer()?.isGone = pos != 2

        item.getBackDateView()?.text = if (backDate > 0L) DateHelper.formatLocalized(
            backDate,
            "MM月dd日"
        ) else ""
        item.getBackDateView()?.hint = if (backDate > 0L) "" else ResourceHelper.getAppString(CoreR.string.ReturnDate)
        item.getBackDateWeekView()?.text = if (backDate > 0) DateUtils.weekdayOfMillis(backDate) else ""
        // With no return date, the weekday is hidden and the hint is shown instead.
        item.getBackDateWeekView()?.isGone = backDate <= 0L

        //出发城市
        val departCity = bean.getCityInfo(1)
        setCityText(item.getDepartCityView(), departCity)

        //到达城市
        val arriveCity = bean.getCityInfo(2)
        setCityText(item.getArriveCityView(), arriveCity)

        // isShow starts false, so the first showCityList call for this state may trigger a city
        // list fetch.
        item.getDepartCityView().setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCityPicker(CityPickerState(false, item.getDepartCityView(), bean, true))
            }
        }
        item.getArriveCityView().setOnClickListener {
            ClickDebouncer.checkRapidClick { showCityPicker(CityPickerState(false, item.getArriveCityView(), bean, false)) }
        }
        item.getChangeTrainIcon().setOnClickListener {
            ClickDebouncer.checkRapidClick { exchangeCity(bean, item) }
        }
        // The outbound date always opens the calendar; the outer date container opens it only on
        // the round-trip tab.
        item.getGoDateContainer().setOnClickListener { pickDate(pos, bean) }
        item.getDateContainer()?.setOnClickListener { if (pos == 2) pickDate(pos, bean) }

        return container
    }

    fun exchangeCity(
        bean: QuerySegmentBaseBean,
        item: SegmentViewHolder?
    ) {
        // Does nothing without a holder. Otherwise it rotates the icon, swaps the cities inside
        // the bean and relabels both views. The swap is not saved to SettingsStore.
        if (item != null) {
            AnimationUtil.rotateImage(context2, item.getChangeTrainIcon())
            bean.exchangeCity()
            setCityText(item.getDepartCityView(), bean.getCityInfo(1))
            setCityText(item.getArriveCityView(), bean.getCityInfo(2))
        }
    }

    private fun getMessageSegmentContainer() = segmentContainer

    private fun setCityText(tvCityName: TextView?, cityInfo: CityEntity?) {
        // Also re-renders the traveler row, so every city label change refreshes traveler names
        // too.
        tvCityName?.text = cityInfo?.displayName ?: ""
        refreshTravelerNames()
    }

    fun updateSegmentDate(pos: Int, bean: QuerySegmentBaseBean, departDay: Long, backDate: Long) {
        // Writes the bean and the shared return date, rebinds, then saves both dates under the
        // keys that createDefaultSegment and setupTabs read.
        bean.departDay = departDay
        this.backDate = backDate
        bindSegmentView(pos, bean)
        SettingsStore.put("TrainGoDate", bean.departDay)
        SettingsStore.put("TrainBackDate", backDate)
    }

    private fun calcDateWithOffset(
        level: Int,
        dateRange: DateRangeEntity?,
        departDay: Long,
        dayOffset: Int = 1,
    ): Long {
        // Returns departDay plus dayOffset days (86,400,000 ms per day), or 0 when a range exists
        // and does not contain that return date at the given level. A 0 forces the user to pick a
        // return date again.
        if (dateRange != null && !dateRange.isContainsReturnDate(level, departDay + dayOffset * 1000L * 60 * 60 * 24)) return 0L
        return departDay + dayOffset * 1000L * 60 * 60 * 24
    }

    fun pickDate(pos: Int, bean: QuerySegmentBaseBean) {
        // Level 0 outside OA. Without an OA limit, a fresh range ends canBookDays - 1 days from
        // now, for example today + 29 days with the default 30, so the range here is never null.
        val dateCtrlLevel = oaQueryInit?.dateCtrlLevel ?: 0
        val dateRange = oaQueryInit?.limitDate ?: DateRangeEntity().also { dateRange ->
            dateRange.endDate = DateHelper.formatMillis(Calendar.getInstance().timeInMillis + (canBookDays - 1) * 1000L * 60 * 60 * 24)
        }
        // On round trip the calendar preselects backDate and runs in its single-choice mode. The
        // callback handles a single picked date, and the handler saves a start/end pair straight
        // into both dates.
        val isRoundTrip = selectedTab == 2
        CalendarController.getInstance().reset()
            .setStartTime(-1L)
            .setStartTimeValid(dateRange.limitStartDate)
            .setEndTime(dateRange.getLimitEndDate(isRoundTrip, canBookDays))
            .setMinTimeValid(dateRange.limitReturnStartDate)
            .setMaxTime(dateRange.getLimitReturnEndDate(canBookDays))
            .setBaseTime(bean.departDay)
            .setRangeSelect(false)
            .setTag(trainQueryInit?.tip)
            .setCallback { date: CalendarEntity ->
                val timeInMillis = date.timeInMillis
                // 出发日期不早于返程日期时，返程日期顺延
                if (DateHelper.isDayNotBefore(timeInMillis, backDate)) {
                    // For example, a new departure day on or after the old return day moves the
                    // return to the next day. If that day falls outside the allowed range it
                    // becomes 0, and validateSegment then asks for a return date.
                    backDate = calcDateWithOffset(dateCtrlLevel, dateRange, timeInMillis)
                }
                updateSegmentDate(pos, bean, date.timeInMillis, backDate)
            }
            .setSelectedTime(if (isRoundTrip) backDate else 0L)
            .setSingleChoice(isRoundTrip)
            .setHandler { start: CalendarEntity, end: CalendarEntity ->
                updateSegmentDate(pos, bean, start.timeInMillis, end.timeInMillis)
            }
            .show(context2, 3)
    }

    fun showCityPicker(pickerCity: CityPickerState) {
        // With a non-empty OA city list and city control level 1, only the restricted dialog is
        // offered, and that choice is not saved to SettingsStore. Every other case uses the full
        // city list.
        val title = ResourceHelper.getAppString(if (pickerCity.isDepart) CoreR.string.DepartureCity else CoreR.string.ArrivalCity)
        val limitCityList = oaQueryInit?.buildLimitCityList(pickerCity.isDepart) ?: mutableListOf()
        if (limitCityList.size > 0 && oaQueryInit?.cityCtrlLevel == 1) {
            CityChooseNewDialog(context2) { data: CityEntity ->
                onCityPicked(pickerCity, data)
            }.withTitle(title).withCityList(limitCityList).showDialog()
            return
        }
        showCityList(pickerCity)
    }

    private fun onCityPicked(
        pickerCity: CityPickerState,
        data: CityEntity,
    ) {
        setSelectedCity(pickerCity, data)
    }

    fun showCityList(pickerCity: CityPickerState) {
        // Without a loaded list, only the first request for this state fetches, and
        // getTrainCityListSuccess opens the picker once it arrives. With the list, the picker
        // shows domestic cities only and marks the OA apply cities.
        if (cityList == null) {
            if (!pickerCity.isShow) {
                pickerCity.isShow = true
                presenter.getTrainCityList(pickerCity)
            }
        } else {
            val title = ResourceHelper.getAppString(if (pickerCity.isDepart) CoreR.string.DepartureCity else CoreR.string.ArrivalCity)
            val limitCityList = oaQueryInit?.buildLimitCityList(pickerCity.isDepart) ?: mutableListOf()
            PickerCity.instance.setDomesticCityList(cityList).setIntlCityList(mutableListOf()).setIntlInit(false)
                .setBusinessType(10).setApplyCityList(limitCityList.mapNotNull { it.cityInfo }).setCityPopListener { data: CityEntity -> onDepartCityPickedSaved(pickerCity, data) }
                .show(context2, title)
        }
    }

    private fun onDepartCityPickedSaved(pickerCity: CityPickerState, data: CityEntity) {
        // Saves the pick under the departure or arrival key that createDefaultSegment reads next
        // time.
        setSelectedCity(pickerCity, data)
        SettingsStore.put(if (pickerCity.isDepart) "TrainDepartCityKey1" else "TrainArriveCityKey1", data)
    }

    fun setSelectedCity(pickerCity: CityPickerState, data: CityEntity?) {
        // Writes the city into the segment held by the state and updates that state's own label.
        pickerCity.segment.setCityInfo(data, pickerCity.isDepart)
        setCityText(pickerCity.tvCityName, data)
    }

    private fun getHistoryAdapter() = quickHistoryAdapter

    fun submitQuery(list: List<QuerySegmentBaseBean>, beforeTravelers: List<TravelerEntity>) {
        // Mode, authorization code, OA limits, high-speed flag, bookable days and tip all come
        // from fields set earlier. Transfer and snatch-ticket need a single segment, so a round
        // trip (size 2) always sends false for both.
        val bean = QueryTrainBean(getQueryMode(), list)
        bean.selectOfficialUser = binding.customEvnoFen.buildAccountEntity()
        bean.oaAuthCode = oaAuthCode
        bean.setOAQueryLimit(oaQueryInit)
        bean.isOnlyHighSpeed = binding.cbHighSpeedRail.isChecked
        bean.canBookDays = canBookDays
        bean.dateTip = trainQueryInit?.tip
        //单程 && 支持中转
        bean.isSupportTransfer = list.size == 1 && trainQueryInit?.isSupportTransfer == true
        bean.isSupportSnatchTicket = list.size == 1 && trainQueryInit?.isSupportSnatchTicket == true
        bean.beforeTravelers = beforeTravelers
        BusinessRouter.openTrainQueryList(context2, bean)
    }

    /**
     * 提交整个列表
     */
    override fun skipSearchSuccess(isNeedSign: Boolean, list: List<QuerySegmentBaseBean>, beforeTravelers: List<TravelerEntity>) {
        // When signing is required, the query is sent only from the dialog's callback; otherwise
        // it is sent at once.
        if (isNeedSign) {
            AlipayCodeDialog(context2, true) {
                submitQuery(list, beforeTravelers)
            }.showDialog()
        } else {
            submitQuery(list, beforeTravelers)
        }
    }

    /**
     * 提交前的检查逻辑
     */
    private fun submitSearch() {
        // An empty list means validation failed and already showed a toast. Validation also
        // records the trip in history, even when the checks below stop the search.
        val queryList = buildQuerySegments()
        if (queryList.size == 0) {
            return
        }
        //OA进入 || 预订模式不为1 && 开启了旅客必填
        if ((hasOaAuthCode() || (getQueryMode() != 1 && querySetting?.isBeforeTraveler(false) == true)) && selectedTravelers.size == 0) {
            ToastUtils.showText(
                ResourceHelper.formatResWithString(
                    CoreR.string.PleaseSelect_x,
                    ResourceHelper.getAppString(CoreR.string.PassengerVehicle)
                )
            )
            return
        } else if (selectedTravelers.size > 0) {
            selectedTravelers.forEach {
                if (it.isBeforeIncompleteInformation(getBizType())) {
                    showTravelerDialog()
                    return
                }
            }
        }
        // The presenter decides whether the search may go ahead and replies through
        // skipSearchSuccess.
        presenter.checkSearch(oaAuthCode,queryList,selectedTravelers)
    }


    /**
     * 显示旅客列表
     */
    private fun showTravelerDialog() {
        // A new dialog is built on each open and stored for onActivityResult. It allows at most 9
        // travelers and replaces the selection with a rebuilt copy.
        travelerDialog = TravelerListHsDialog(context2, false)
            .setSelectTravelerListener { travelers: List<TravelerEntity> ->
                selectedTravelers = StrUtil.buildList(travelers)
                refreshTravelerNames()
            }.setSelectedTravelers(selectedTravelers)
            .setApplyCode(oaAuthCode)
            .setConfigureInfo(querySetting?.configureInfo)
            .setTravelType(getQueryMode())
            .setNoticeInfo(querySetting?.noticeInfo)
            .setLimitCount(9)
        travelerDialog?.showWithDefaults(getBizType(), true)
    }

    /**
     * 检查选择城市、日期
     */
    fun validateSegment(bean: QuerySegmentBaseBean): Boolean {
        // Checks run in order and the first failure shows a toast and returns false. Cities count
        // as the same when their codes match, compared with equalsNullSafe.
        val departCity = bean.getCityInfo(1)
        val arriveCity = bean.getCityInfo(2)
        if (departCity == null) {
            ToastUtils.showResource(CoreR.string.PleaseSelectTheDepartureCity)
            return false
        }
        if (arriveCity == null) {
            ToastUtils.showResource(CoreR.string.PleaseSelectArrivalCity)
            return false
        }
        if (StringUtils.equalsNullSafe(departCity.code, arriveCity.code)) {
            ToastUtils.showResource(CoreR.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (bean.departDay == 0L) {
            ToastUtils.showResource(CoreR.string.PleaseSelectADepartureDate)
            return false
        }
        if (selectedTab == 2 && backDate == 0L) {
            ToastUtils.showResource(CoreR.string.PleaseSelectBackDate)
            return false
        }
        //记录历史行程
        val list: MutableList<TripEntity> = SettingsStore.get("historyTripsByTrainKey1", ArrayList<TripEntity>())
        // The new trip goes first, later duplicates by trip code are dropped so the newest copy
        // stays, and the list is cut to 6. For example, [A-B, C-D] plus a new C-D search gives
        // [C-D, A-B].
        val trip = TripEntity(bean.departCityInfo, bean.arriveCityInfo)
        list.add(0, trip)
        val seen = HashSet<String?>()
        val unique = mutableListOf<TripEntity>()
        list.forEach { if (seen.add(it.getTripCode())) unique.add(it) }
        val newList = unique.take(6).toMutableList()
        SettingsStore.put("historyTripsByTrainKey1", newList)
        getHistoryAdapter().setNewData(newList)
        updateClearButton()
        return true
    }

    /**
     * 构建查询行程
     *
     */
    private fun buildQuerySegments(isJudeg: Boolean = true): MutableList<QuerySegmentBaseBean> {
        val out = mutableListOf<QuerySegmentBaseBean>()
        // Passing false skips validation and its history side effect. The returned list holds the
        // live segment object, not a copy.
        if (isJudeg && !validateSegment(getCurrentSegment())) return mutableListOf()
        out += getCurrentSegment()
        if (selectedTab == 2) {
            // The return leg is leg 2: it uses backDate and the outbound cities swapped, and is
            // built only on the round-trip tab.
            out += QuerySegmentBaseBean(
                2,
                backDate,
                getCurrentSegment().arriveCityInfo,
                getCurrentSegment().departCityInfo
            )
        }
        return out
    }

    /**
     * 在线客服
     */
    private fun openCustomerService() {
        // Opens customer service for this screen's business type.
        ModuleNavigator.openKefuByEntry(KefuEntry(getBizType()))
    }

    /**
     * 我的订单
     */
    private fun openHelpCenter() = OrderNavigator.openOrderList(10)

    /**
     * The presenter's permission and user info reply only reveals the action entries.
     */
    override fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity) = showTabsAndActions()

    override fun getInitSettingSuccess() {
        // Settings are reloaded for the current mode before the entries are shown.
        querySetting = SettingManage.getInstance().getQueryInitSetting(getQueryMode(), getBizType())
        showTabsAndActions()
    }

    private fun initEntranceEvent() {
        // Every entry goes through the rapid-click check, so a double tap opens its page once.
        binding.llMyOrder.setOnClickListener { ClickDebouncer.checkRapidClick { openHelpCenter() } }
        binding.llMyKefu.setOnClickListener { ClickDebouncer.checkRapidClick { openCustomerService() } }
        binding.llEvnoFen.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                binding.customEvnoFen.startLogin()
            }
        }
        // Stays hidden until getTrainQueryInitSuccess checks the permission.
        binding.llTrainIdVerify.isGone = true
        binding.llTrainIdVerify.setOnClickListener {
            ClickDebouncer.checkRapidClick { ModuleNavigator.openEvnoFenVerify(context2) }
        }
    }

    override fun getLoadingText(): String {
        // The loading text reuses the title that initData set from the query mode.
        return binding.topBarContainer.getTitle()
    }

    /**
     * Links a city pick to the label and segment it updates and to the departure or arrival side.
     * isShow marks that a city list fetch was already requested for this state, so the picker
     * opens when the list arrives.
     */
    class CityPickerState(
        var isShow: Boolean,
        val tvCityName: TextView,
        val segment: QuerySegmentBaseBean,
        val isDepart: Boolean,
    )

    /**
     * Looks up the segment views inside the given container. The return-date, total-day and
     * date-container views are nullable, and bindSegmentView reaches them with ?., so a layout
     * without them skips those steps.
     */
    class SegmentViewHolder(view: View) {
        var departCityText: TextView = view.findViewById(R.id.tv_depart_city)
        var arriveCityText: TextView = view.findViewById(R.id.tv_arrive_city)
        var changeTrainImage: ImageView = view.findViewById(R.id.iv_change_train)
        var goDateText: TextView = view.findViewById(R.id.tv_go_date)
        var goDateWeekText: TextView = view.findViewById(R.id.tv_go_date_week)
        var goDateLayout: LinearLayout = view.findViewById(R.id.ll_go_date_container)
        var backDateText: TextView? = view.findViewById(R.id.tv_back_date)
        var backDateWeekText: TextView? = view.findViewById(R.id.tv_back_date_week)
        var backDateLayout: LinearLayout? = view.findViewById(R.id.ll_back_date_container)
        var totalDayText: TextView? = view.findViewById(R.id.tv_total_day)
        var dateLayout: LinearLayout? = view.findViewById(R.id.ll_date_container)

        fun getChangeTrainIcon(): ImageView = changeTrainImage

        fun getBackDateContainer(): LinearLayout? = backDateLayout

        fun getDateContainer(): LinearLayout? = dateLayout

        fun getGoDateContainer(): LinearLayout = goDateLayout

        fun getArriveCityView(): TextView = arriveCityText

        fun getBackDateView(): TextView? = backDateText

        fun getBackDateWeekView(): TextView? = backDateWeekText

        fun getDepartCityView(): TextView = departCityText

        fun getDepartDateView(): TextView = goDateText

        fun getGoDateWeekView(): TextView = goDateWeekText

        fun getTotalDayView(): TextView? = totalDayText
    }

}
