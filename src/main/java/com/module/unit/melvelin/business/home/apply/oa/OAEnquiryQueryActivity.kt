/*
 * Drives a screen for building an international flight enquiry under an existing application code
 * and submitting it through the presenter. initData reads settings and the code from the intent,
 * then asks the presenter for query defaults and notices. The presenter answers through the show*
 * callbacks, and showOaFlightQueryInit reveals the form, fills defaults and creates the three
 * trip-type tabs. Segment rows send clicks to the city and date pickers, which change the shared
 * QuerySegmentBaseBean objects in place and re-run checkAuthCode. firstSegment and returnDate hold
 * one-way and round-trip data, segments holds the multi-segment list, and submitQuery validates
 * all of it before building EnquirySaveParams.
 */
package com.module.unit.melvelin.business.home.apply.oa

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.intlFlight.PreferencesEntity
import com.base.app.core.model.entity.oa.DateRangeEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.enquiry.EnquirySaveParams
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.city.view.CityChooseNewDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyOaIntlFlightEnquiryQueryBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.mvp.presenter.oa.OaIntlFlightEnquiryQueryPresenter
import com.youth.banner.Banner

import router.OaNavigator
import router.OrderNavigator

import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper
import app.util.StringUtils
import app.navigation.AppNavigator
import app.anim.AnimationUtil
import calendar.CalendarController
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import contract.OaIntlFlightEnquiryView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reached through this router path. The application code arrives as the "oaAuthCode" intent extra,
 * which initData reads.
 */
@Route(path = "/oa/query/intlflight/enquiry")
@SuppressLint("NotifyDataSetChanged")
class OAEnquiryQueryActivity : BaseMvpActy<ActyOaIntlFlightEnquiryQueryBinding, OaIntlFlightEnquiryQueryPresenter>(R.layout.acty_oa_intl_flight_enquiry_query), OaIntlFlightEnquiryView {
    /**
     * Set only in showOaFlightQueryInit. While it is null, the control-level getters return 0 and
     * the date pickers get no limit dates.
     */
    var queryInit: OAFlightQueryInit? = null //查询初始化配置
        private set
    /**
     * Read in initData and again in showOaFlightQueryInit.
     */
    private var queryInitSetting: QueryInitSettingEntity? = null
    /**
     * Its isDisplayAuthorizationCode flag decides whether the apply-code view is shown and whether
     * auth-code settings are reloaded after each change.
     */
    private var baseSettings: BaseSettingsEntity? = null
    /**
     * Both city lists are cached by showCityList. The full city picker opens only when both are
     * non-null.
     */
    private var domesticCityList: List<CityMultiEntity>? = null
    private var intlCityList: List<IntlCityMultiEntity>? = null
    /**
     * Return day in millis, used only by the round-trip tab. A value of 0 means unset, and
     * validateSegment rejects it when round trip is active.
     */
    private var returnDate = 0L //返回时间
    /**
     * Chosen cabin limit. Its value is sent as cabinType, and submitQuery requires it whenever
     * queryInit exists.
     */
    private var selectedCabin: FlightSearchLimitsEntity? = null

    private val noticeLayout by lazyView<LinearLayout>(R.id.ll_notice)
    private val noticeBanner by lazyView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(R.id.banner_notice)
    private val querySegmentContainer by lazyView<LinearLayout>(R.id.ll_query_segment_container)

    private val multiSegmentContainer by lazyView<LinearLayout>(R.id.ll_multi_segment_container)
    /**
     * Shown read-only in the apply-code view and copied into the save parameters.
     */
    private var authCode: String = "" //申请单号

    /**
     * Shared by the one-way and round-trip tabs. The first read also sets returnDate as a side
     * effect, from the stored FlightBackDate relative to the departure day taken from
     * FlightGoDate. showOaFlightQueryInit later overwrites both values with the init defaults.
     */
    private val firstSegment by lazy {  //第一段航程
        val departDay = TravelUtils.getTodayOrTomorrow(SettingsStore.get("FlightGoDate", 0L))
        returnDate = TravelUtils.getNextValidDate(departDay, SettingsStore.get("FlightBackDate", 0L)) //返回时间
        QuerySegmentBaseBean(1, departDay, null, null)
    }

    /**
     * Used only by the multi-segment tab. refreshSegments seeds two entries when it is empty, and
     * the add button stops adding once it holds 6.
     */
    private val segments: MutableList<QuerySegmentBaseBean> by lazy { mutableListOf<QuerySegmentBaseBean>() }
    private var tabType = 1 //1=单程 2=往返 3=组合
    /**
     * Picking the preference with this code reveals the free-text reason box, and submitQuery then
     * requires that text.
     */
    private val otherPreferenceCode = "5" //其他偏好
    /**
     * An empty string means no preference is selected. This is also the value sent when none is
     * picked.
     */
    private var selectedPreferenceCode: String = "" //选中的偏好代码

    /**
     * First accessed in showOaFlightQueryInit. Creating the adapter also attaches it to
     * rvPreferences, so that list has no adapter until then.
     */
    val preferenceAdapter: PreferenceAdapter by lazy {
        PreferenceAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, _, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                // Tapping the selected row again clears the selection. Example: with "5" selected,
                // tapping "5" gives "", so showOther is false and the reason box is hidden.
                val newCode = if (StringUtils.equalsNullSafe(selectedPreferenceCode, item.code)) {
                    ""
                } else {
                    item.code
                }
                val showOther = StringUtils.equalsNullSafe(newCode, otherPreferenceCode)
                selectedPreferenceCode = newCode!!
                binding.llPreferencesOther.setVisibility(if (showOther) View.VISIBLE else View.GONE)
                // A full refresh is needed because both the old and the new row change their check
                // state.
                adapter.notifyDataSetChanged()
                hideKeyboard()
                // Waits 100 ms before scrolling to vBottom's top. This gives the reason box, just
                // made visible, time to be laid out first.
                launch(Dispatchers.Default) {
                    delay(100)
                    withContext(Dispatchers.Main) {
                        if (showOther) binding.slContainer.smoothScrollTo(0, binding.vBottom.top)
                    }
                }
            }
            binding.rvPreferences.setLayoutManager(LinearLayoutManager(context))
            binding.rvPreferences.setHasFixedSize(true)
            binding.rvPreferences.setNestedScrollingEnabled(false)
            binding.rvPreferences.setAdapter(this)
        }
    }

    override fun createBinding(): ActyOaIntlFlightEnquiryQueryBinding {
        return ActyOaIntlFlightEnquiryQueryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OaIntlFlightEnquiryQueryPresenter {
        return OaIntlFlightEnquiryQueryPresenter()
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun isFinishOnBackPressed(): Boolean {
        return true
    }

    /**
     * Order matters here: settings and the code are read first, and the presenter requests go out
     * last. Tabs are cleared now and added only once the init result arrives.
     */
    override fun initData() {
        queryInitSetting = SettingManage.getInstance().getQueryInitSetting(0, 1)
        baseSettings = SettingManage.getInstance().getBookBaseSettings(0, 6)
        authCode = IntentExtras.getString(intent, "oaAuthCode")
        // The field cannot be edited. A debounced tap opens the application detail for this code.
        binding.customApplyCode.also {
            it.setApplyCode(authCode)
            it.setReadOnly()

            it.setOnClickListener {
                ClickDebouncer.instance.checkRapidClick {
                    OaNavigator.openApplyDetail(authCode, true)
                }
            }
        }
        binding.tlTabs.removeAllTabs() //初始化tab
        // The callback gets the selected travelers and the quick-select travelers. When auth codes
        // are displayed, the presenter loads auth-code settings for the current segments.
        // Otherwise showTravelers runs directly with no required code and an empty auth list.
        binding.customTravelerSelect.bind(context, 10006, 9, false, 0) { selectedTravelers, quickSelectedTravelers ->
            if (baseSettings?.isDisplayAuthorizationCode == true) {
                presenter.loadAuthorizationCodeSettings(
                    selectedTravelers,
                    quickSelectedTravelers,
                    CheckAuthCodeSettingsParams(6).apply { setFlight(buildQuerySegments()) })
            } else {
                showTravelers(selectedTravelers, quickSelectedTravelers, false, arrayListOf())
            }
        }

        binding.customTravelerSelect.setTravelerSubTitleShow(true)
        presenter.loadOaFlightQueryInit(authCode)
        presenter.loadNoticeList()
    }

    /**
     * Applies the auth list and travelers to their views. It then asks the presenter for the cabin
     * classes that fit these travelers.
     */
    override fun showTravelers(
        travelers: MutableList<TravelerEntity>,
        quickTravelers: MutableList<TravelerEntity>,
        isRequiredAuthCode: Boolean,
        authList: MutableList<AuthBriefEntity>?
    ) {
        binding.customApplyCode.applyAuthList(false, false, authList)
        binding.customTravelerSelect.applyTravelers(travelers, quickTravelers)
        presenter.loadFlightCabinClassList(travelers)
    }

    /**
     * Returns a new list holding the live segment objects. Tab 1 gives [firstSegment] and tab 3
     * gives every entry of segments. Tab 2 adds a reversed leg, for example A→B on day D with
     * returnDate R gives [A→B D as 1, B→A R as 2]. submitQuery builds the same shape inline.
     */
    fun buildQuerySegments(): MutableList<QuerySegmentBaseBean> {
        return mutableListOf<QuerySegmentBaseBean>().apply {
            if (tabType == 3) this.addAll(segments) else this.add(firstSegment)
            if (tabType == 2) this.add(
                QuerySegmentBaseBean(
                    2, returnDate, firstSegment.arriveCityInfo, firstSegment.departCityInfo
                )
            )
        }
    }

    /**
     * With a null result, only the cabin is reset, and the form keeps the INVISIBLE state set in
     * initEvent. With a result, the form is shown and filled with defaults, then the tabs are
     * added with ids 1–3. These ids equal tabType values, so onTabChanged can read tab.id
     * directly.
     */
    override fun showOaFlightQueryInit(queryInit: OAFlightQueryInit?) {
        this.queryInit = queryInit
        queryInitSetting = SettingManage.getInstance().getQueryInitSetting(0, 1)
        baseSettings = SettingManage.getInstance().getBookBaseSettings(0, 6)
        if (queryInit != null) {
            binding.slContainer.setVisibility(View.VISIBLE)
            binding.llSearch.setVisibility(View.VISIBLE)
            firstSegment.departDay = queryInit.getDefaultDate(1)
            firstSegment.departCityInfo = queryInit.getDefaultCity(1)
            firstSegment.arriveCityInfo = queryInit.getDefaultCity(2)
            returnDate = queryInit.getDefaultDate(2)
            // Runs before the tabs exist, so an empty segments list gets its two seeded rows from
            // the new queryInit.
            refreshSegments()
            binding.tlTabs.addTab(binding.tlTabs.newTab().setId(1).setText(ResourceHelper.getAppString(CoreR.string.OneWay)))
            binding.tlTabs.addTab(binding.tlTabs.newTab().setId(2).setText(ResourceHelper.getAppString(CoreR.string.RoundTrip)))
            binding.tlTabs.addTab(binding.tlTabs.newTab().setId(3).setText(ResourceHelper.getAppString(CoreR.string.OverseasMultiCity)))
            binding.tlTabs.setTabSelected { tab: TabLayout.Tab -> onTabChanged(tab) }
            binding.customApplyCode.setVisibility(if (baseSettings?.isDisplayAuthorizationCode == true) View.VISIBLE else View.GONE)
            // The default index is passed both to the tab strip and to getTabAt. onTabChanged is
            // then called directly with that tab, so tabType and the visible container match it.
            val defaultSegmentType = queryInit.getDefaultSegmentType(binding.tlTabs.tabCount)
            binding.tlTabs.setDefaultSelect(defaultSegmentType)
            onTabChanged(binding.tlTabs.getTabAt(defaultSegmentType))
            val travelers = mutableListOf<TravelerEntity?>()
            travelers.addAll(queryInit.getTravelers(true, queryInitSetting?.noticeInfo))
            binding.customTravelerSelect.setInitSetting(true, queryInitSetting)
            binding.customTravelerSelect.setQuickSelectedTraveler(travelers)
            val preferencesList = queryInit.preferencesList ?: ArrayList<PreferencesEntity>()
            // The preferences block appears only when at least one preference exists.
            binding.llPreferencesContainer.setVisibility(if (preferencesList.size <= 0) View.GONE else View.VISIBLE)
            preferenceAdapter.setNewData(preferencesList.toMutableList())
        }
        // Runs in both branches and passes the current cabin value, which is null on the first
        // load. With no queryInit, selectedCabin becomes null and the label is cleared.
        selectedCabin = this.queryInit?.getDefaultCabin(selectedCabin?.value)
        binding.tvCabinIntl.setText(selectedCabin?.name ?: "")
    }

    /**
     * After a successful save, the order list opens and this screen closes.
     */
    override fun onSaveEnquirySuccess() {
        OrderNavigator.openOrderList(10006)
        finish()
    }

    /**
     * Caches the lists. It reopens the picker only for a state that showCityPicker flagged with
     * isShow before asking for the lists.
     */
    override fun showCityList(pickerCity: CityPickerState?, domesticCityList: List<CityMultiEntity>, intlCityList: List<IntlCityMultiEntity>) {
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList
        if (pickerCity != null && pickerCity.isShow) {
            showCityPicker(pickerCity)
        }
    }

    /**
     * Sets up a vertical banner (orientation 1) that turns every 6 s and is tied to this
     * activity's lifecycle. The notice area stays hidden when the result is null or holds no
     * notices.
     */
    override fun showNoticeList(noticeResult: NoticeResult?) {
        if (noticeResult != null) {
            noticeBanner.setAdapter(NoticeNewBannerAdapter(noticeResult.notices))
            noticeBanner.setOrientation(1)
            noticeBanner.setLoopTime(6000L)
            noticeBanner.addBannerLifecycleObserver(this)
            // Taps are debounced, then the notice opens and an "Announcement" event is tracked.
            noticeBanner.setOnBannerListener { notice, _ ->
                if (ClickDebouncer.instance.isRapidClick()) return@setOnBannerListener
                AppNavigator.openNotice(notice)
                EventTracker.trackEvent(context, "Announcement")
            }
        }
        noticeLayout.setVisibility(if (noticeResult != null && noticeResult.notices.size > 0) View.VISIBLE else View.GONE)
    }

    override fun showTravelStandard(travelRank: TravelStandardResult?) {
        // Shows the travel standard returned for the travelers requested from the top bar.
        TravelRankNewDialog(context, travelRank).showForType(6)
    }

    /**
     * Merges the new cabin limits into queryInit and picks the default cabin again, keeping the
     * previous value as a hint. With no queryInit, the selection is cleared.
     */
    override fun showFlightCabinLimit(cabinLimitResult: FlightCabinLimitResult?) {
        queryInit?.updateData(cabinLimitResult)
        selectedCabin = queryInit?.getDefaultCabin(selectedCabin?.value)
        binding.tvCabinIntl.setText(selectedCabin?.name ?: "")
    }

    /**
     * Sets the state before any data arrives: notices, preferences, the scroll container and the
     * search bar are hidden until showOaFlightQueryInit. INVISIBLE keeps their layout space, while
     * GONE does not.
     */
    override fun initEvent() {
        super.initEvent()
        noticeLayout.setVisibility(View.GONE)
        binding.llPreferencesContainer.setVisibility(View.GONE)
        binding.llPreferencesOther.setVisibility(View.GONE)

        binding.topBar.setRightClickListener {
            ClickDebouncer.instance.checkRapidClick {
                // Asks for the travel standard of the currently selected travelers.
                presenter.getTravelStandard(binding.customTravelerSelect.getSelectTravelerList())
            }
        }
        binding.slContainer.setVisibility(View.INVISIBLE) //滚动容器
        binding.llMultiSegment.removeAllViews() //初始化组合航程
        binding.llAddSegment.setOnClickListener {//添加航程按钮
            ClickDebouncer.instance.checkRapidClick {
                // Each existing segment is checked in order, with isAdd set so the same-city rule
                // is skipped. The first failure toasts its 1-based number and cancels the add.
                // Example: if segment 2 has no arrival city, the route 2 message shows and nothing
                // is added.
                var index = 0
                for (segment in segments) {
                    index++
                    if (!validateSegment(tabType, index, segment, true)) return@checkRapidClick
                }
                // At 6 segments nothing is added, but the rows are still rebuilt.
                if (segments.size < 6) {
                    // The new segment gets the next number, no cities, and day 0, which means
                    // undated.
                    segments.add(QuerySegmentBaseBean(segments.size + 1, 0L, null, null))
                }
                refreshSegments()
            }
        }

        binding.llCabinIntl.setVisibility(View.VISIBLE)
        binding.llCabinIntl.setOnClickListener {
            showCabinDialog()
        }

        binding.customApplyCode.also {
            it.setActivity(this)
            it.setMarginBottom(0)
        }
        binding.llSearch.setVisibility(View.INVISIBLE)
        binding.tvSearch.setOnClickListener {
            ClickDebouncer.instance.checkRapidClick {
                submitQuery()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        noticeBanner.start()
    }

    override fun onStop() {
        super.onStop()
        noticeBanner.stop()
    }

    override fun onPause() {
        super.onPause()
        // Hides any loading indicator when the screen is paused.
        hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed to the traveler selection view so it can handle the screens it
        // opened.
        binding.customTravelerSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null tab counts as one-way. Tab 3 rebuilds every multi-segment row. Tabs 1 and 2 re-bind
     * firstSegment in place inside querySegmentContainer.
     */
    fun onTabChanged(tab: TabLayout.Tab?) {
        tabType = tab?.id ?: 1
        multiSegmentContainer.setVisibility(if (tabType == 3) View.VISIBLE else View.GONE)
        querySegmentContainer.setVisibility(if (tabType != 3) View.VISIBLE else View.GONE)
        if (tabType == 3) refreshSegments()
        else bindSegmentView(tabType, 0, firstSegment)
    }

    /**
     * If cabin limits are not loaded yet, this only requests them, and the user must tap again to
     * get the dialog. Otherwise each limit becomes a SelectEntity, the current label is passed as
     * the keyword, and the picked entity becomes selectedCabin. An empty list opens nothing.
     */
    private fun showCabinDialog() {
        if (ClickDebouncer.instance.isRapidClick()) return
        if (queryInit?.intlFlightSearchLimits == null) {
            presenter.loadFlightCabinClassList(binding.customTravelerSelect.getSelectTravelerList())
            return
        }
        val cabinDialog = mutableListOf<SelectEntity<*>>()
        val intlLists: List<FlightSearchLimitsEntity> = queryInit?.intlFlightSearchLimits ?: mutableListOf<FlightSearchLimitsEntity>()
        if (intlLists != null && !intlLists.isEmpty()) {
            for (it in intlLists) {
                cabinDialog.add(SelectEntity(it.name, it))
            }
            BottomSelectDialog(context) { id, item ->
                if (item.data != null) {
                    val entity: FlightSearchLimitsEntity = item.data as FlightSearchLimitsEntity
                    selectedCabin = entity
                    binding.tvCabinIntl.setText(entity.name)
                }
            }
                .setTitleRes(CoreR.string.CabinLevel)
                .setHideArrow(true)
                .setKeyword(ResourceHelper.getTrimmedText(binding.tvCabinIntl))
                .showWithItems(cabinDialog)
            return
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker(typePosition: Int, segmentPosition: Int, querySegment: QuerySegmentBaseBean) {
        if (ClickDebouncer.instance.isRapidClick()) return
        // Date limits apply only when dateCtrlLevel is 1. Otherwise every bound passed to the
        // calendar is -1L.
        val dayCtrl = getDateCtrlLevel() == 1 //查询时间控制
        val limitDate = queryInit?.limitDate
        when (typePosition) {
            3 -> { //组合航程
                // For a later segment whose previous one is undated, the loop reports the earliest
                // undated segment. Example: tapping segment 3 when segment 2 has no date shows
                // "route 2" and opens no calendar.
                if (segmentPosition > 0 && getPrevDepartDay(segmentPosition) <= 0L) {
                    val i = intArrayOf(0)
                    for (_it in segments) {
                        i[0]++
                        if (_it.departDay <= 0L) {
                            ToastUtils.showText(ResourceHelper.formatResWithNumber(CoreR.string.PleaseChooseRouteGoDate_x, i[0]))
                            return
                        }
                    }
                }
                // The start bound is the previous segment's day, or the limit start when that day
                // is unset.
                CalendarController.getInstance().reset()
                    .setStartTime(if (dayCtrl) getMinDepartDate(segmentPosition, limitDate) else -1L)
                    .setEndTime(if (dayCtrl && limitDate != null) limitDate.getLimitEndDate(false) else -1L)
                    .setBaseTime(querySegment.departDay)
                    .setHint(ResourceHelper.getAppString(CoreR.string.DepartureDate))
                    .setCallback {
                        querySegment.departDay = it.timeInMillis
                        // If the new day falls after the next segment's day, every later segment
                        // is set to this day. Example: days [10, 12, 15] and segment 1 moved to 13
                        // gives [13, 13, 13]. For the last segment the comparison uses the current
                        // time, and the loop range is empty.
                        val goDate = getNextSegmentDepartDay(segmentPosition)
                        if (DateHelper.isDayAfter(querySegment.departDay, goDate)) {
                            for (i in segmentPosition + 1..<segments.size) {
                                segments[i].departDay = querySegment.departDay
                            }
                        }
                        // Rows are rebuilt so the changed dates show, and auth-code settings are
                        // rechecked for the new dates.
                        refreshSegments()
                        checkAuthCode()
                    }
                    .show(context, 1)
            }

            else -> { //单程、往返
                // Departure limits set the start and end, and return limits set the min and max.
                // The end limit depends on whether round trip is active.
                CalendarController.getInstance().reset()
                    .setStartTime(if (dayCtrl && limitDate != null) limitDate.limitStartDate else -1L)
                    .setEndTime(if (dayCtrl && limitDate != null) limitDate.getLimitEndDate(tabType == 2) else -1L)
                    .setMinTime(if (dayCtrl && limitDate != null) limitDate.limitReturnStartDate else -1L)
                    .setMaxTime(if (dayCtrl && limitDate != null) limitDate.limitReturnEndDate else -1L)
                    .setBaseTime(querySegment.departDay)
                    .setCallback {
                        // This callback receives a single date. A departure after the return day
                        // drags the return along. Example: picking the 20th with return on the
                        // 18th sets the return to the 20th.
                        querySegment.departDay = it.timeInMillis
                        if (DateHelper.isDayAfter(querySegment.departDay, returnDate)) returnDate = querySegment.departDay
                        bindSegmentView(typePosition, segmentPosition, querySegment)
                        checkAuthCode()
                    }
                    .setSelectedTime(if (tabType == 2) returnDate else 0L)
                    .setSingleChoice(tabType == 2)
                    .setHandler { startDate, endDate ->
                        querySegment.departDay = startDate.timeInMillis
                        returnDate = endDate.timeInMillis
                        bindSegmentView(typePosition, segmentPosition, querySegment)
                        checkAuthCode()
                    }.show(context, 1)
            }
        }
    }

    /**
     * Picks one of three paths. A restricted list dialog is used when city control is level 1 and
     * a list exists. The full picker is used when both cached lists exist, with the restricted
     * cities passed as apply cities. Otherwise the state is flagged and the city lists are loaded,
     * and showCityList opens the picker once they arrive.
     */
    fun showCityPicker(pickerCity: CityPickerState) {
        if (ClickDebouncer.instance.isRapidClick()) return
        val title = ResourceHelper.getAppString(if (pickerCity.isDepart) CoreR.string.DepartureCity else CoreR.string.ArrivalCity)
        val list = queryInit?.buildCitySearchList(pickerCity.isDepart) ?: mutableListOf<CitySearchEntity>()
        if (!list.isEmpty() && getCityCtrlLevel() == 1) { //查询城市控制
            CityChooseNewDialog(context, true) {
                applyPickedCity(pickerCity, it)
            }.withTitle(title)
                .withCityList(list)
                .applyGravity(BusinessOptions.Flight)
        } else if (domesticCityList != null && intlCityList != null) {
            PickerCity.instance
                .setDomesticCityList(domesticCityList).setIntlCityList(intlCityList)
                .setIntlInit(pickerCity.segment.isNeedQueryIntlFlight(pickerCity.isDepart))
                .setApplyCityList(list.mapNotNull { it.cityInfo })
                .setBusinessType(1)
                .setCityPopListener {
                    applyPickedCity(pickerCity, it)
                }.show(context, title)
        } else {
            // The flag stops a state object that is already waiting for lists from sending a
            // second load.
            if (!pickerCity.isShow) {
                pickerCity.isShow = true
                presenter.loadDomesticCityList(pickerCity)
            }
        }
    }

    /**
     * Writes the picked city to the side given by isDepart and shows its name, or an empty label
     * for null. It then rechecks auth-code settings.
     */
    fun applyPickedCity(pickerCity: CityPickerState, cityInfo: CityEntity?) {
        pickerCity.segment.setCityInfo(cityInfo, pickerCity.isDepart)
        bindCityName(pickerCity.tvCityName, cityInfo)
        checkAuthCode()
    }

    /**
     * Does nothing without a holder. Otherwise it animates the swap icon, swaps the cities inside
     * the segment, and re-reads both labels from the segment so the views match its new state.
     */
    fun exchangeCities(segment: QuerySegmentBaseBean, titleHolder: SegmentViewHolder?) {
        if (titleHolder != null) {
            AnimationUtil.rotateImage(context, titleHolder.ivChangeFlight)
            segment.exchangeCity()
            bindCityName(titleHolder.tvDepartCity, segment.getCityInfo(1))
            bindCityName(titleHolder.tvArriveCity, segment.getCityInfo(2))
            checkAuthCode()
        }
    }

    fun bindCityName(tvCityName: TextView, cityInfo: CityEntity?) {
        tvCityName.setText(cityInfo?.displayName ?: "")
    }

    /**
     * Rebuilds every multi-segment row from the list, so click handlers always capture current
     * positions. Any change to segments must be followed by this call to show up. An empty list is
     * first seeded with a queryInit-based segment and a blank second one.
     */
    fun refreshSegments() {
        if (segments.size == 0) {
            segments.add(QuerySegmentBaseBean(1, queryInit))
            segments.add(QuerySegmentBaseBean(2, 0L, null, null))
        }
        // The add button hides once 6 segments exist, matching the limit in the add handler.
        binding.llAddSegment.setVisibility(if (segments.size >= 6) View.GONE else View.VISIBLE) //添加航程按钮
        binding.llMultiSegment.removeAllViews()
        val iterator = segments.size
        for (position in 0..<iterator) {
            binding.llMultiSegment.addView(bindSegmentView(3, position, segments[position]))
        }
    }

    /**
     * For multi-segment trips, this returns true as soon as any departure or arrival city has
     * nationType 2. Other tabs defer to firstSegment. submitQuery refuses to save when this is
     * false.
     */
    fun hasIntlCity(): Boolean {
        if (tabType == 3) { //组合航程
            for (cp in 0..<segments.size) {
                val segment = segments[cp]
                val departCity = segment.getCityInfo(1)
                val arriveCity = segment.getCityInfo(2)
                if ((departCity != null && departCity.nationType == 2) || (arriveCity != null && arriveCity.nationType == 2)) {
                    return true
                }
            }
            return false
        } else {
            return firstSegment.isNeedQueryIntlFlight()
        }
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure with a toast. The index is
     * 1-based and appears only in multi-segment messages. isAdd skips the same-city check. The
     * return-date check reads the field tabType, not the parameter, so it applies whenever round
     * trip is active.
     */
    fun validateSegment(tabType: Int, index: Int, segment: QuerySegmentBaseBean, isAdd: Boolean = false): Boolean {
        val departCity = segment.getCityInfo(1)
        val arriveCity = segment.getCityInfo(2)
        if (departCity == null) {
            if (tabType == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(CoreR.string.PleaseChooseRouteDepartCity_x, index))
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectTheDepartureCity)
            }
            return false
        }
        if (arriveCity == null) {
            if (tabType == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(CoreR.string.PleaseChooseRouteArrivalCity_x, index))
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectArrivalCity)
            }
            return false
        }
        if (!isAdd && StringUtils.equalsNullSafe(departCity.cityCode, arriveCity.cityCode)) {
            ToastUtils.showResource(CoreR.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        // A city with expandType -1 is rejected with the message asking for a city with an
        // airport.
        if (departCity.expandType == -1 || arriveCity.expandType == -1) {
            ToastUtils.showResource(CoreR.string.SelectCityWithAirport)
            return false
        }
        if (segment.departDay <= 0L) {
            if (tabType == 3) {
                ToastUtils.showText(ResourceHelper.formatResWithNumber(CoreR.string.PleaseChooseRouteGoDate_x, index))
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectADepartureDate)
            }
            return false
        }
        if (this.tabType == 2 && returnDate <= 0L) {
            ToastUtils.showResource(CoreR.string.PleaseSelectBackDate)
            return false
        }
        return true
    }

    /**
     * Validation runs in this order: segments, cabin, travelers, traveler details, then the
     * other-preference reason. Any failure toasts and returns without saving. The save happens
     * only if at least one city passes hasIntlCity.
     */
    private fun submitQuery() {
        val rqList = mutableListOf<QuerySegmentBaseBean>()
        if (tabType == 3) { //组合航程 需要检测
            var i = 0
            for (segment in segments) {
                val position = ++i
                if (!validateSegment(tabType, position, segment)) return
                // Each segment's day may not come before the previous one. Example: segment 2 on
                // the 10th and segment 3 on the 8th gives position 3, the check is true, and the
                // message names 3 and 2.
                if (position > 1 && DateHelper.isDayAfter(segments[position - 2].departDay, segment.departDay)) {
                    ToastUtils.showDeduplicated(
                        ResourceHelper.formatResWithTwoStrings(CoreR.string.RouteDepartDateCannotBeLessThanLastRoute_x_x, position.toString(), (position - 1).toString())
                    )
                    return
                }
            }
            rqList.addAll(segments)
        } else {
            if (!validateSegment(tabType, 0, firstSegment)) return
            rqList.add(firstSegment)
        }
        if (tabType == 2) {
            // A round trip adds the reversed leg dated returnDate, matching buildQuerySegments.
            rqList.add(QuerySegmentBaseBean(2, returnDate, firstSegment.arriveCityInfo, firstSegment.departCityInfo))
        }

        // A cabin is required only once the init data exists.
        if (queryInit != null && selectedCabin == null) {
            ToastUtils.showResource(CoreR.string.PleaseChoosesCabinLevel)
            return
        }

        var selectTravelerList: MutableList<TravelerEntity> = binding.customTravelerSelect.getSelectTravelerList()
        if (selectTravelerList == null || selectTravelerList.isEmpty()) {
            ToastUtils.showText(ResourceHelper.formatResWithString(CoreR.string.PleaseSelect_x, ResourceHelper.getAppString(CoreR.string.PassengerFlight)))
            return
        }

        // A true result from validateTravelers stops the submit.
        if (binding.customTravelerSelect.validateTravelers(context)) return

        val otherStr = binding.etPreferencesReason.getText().toString()
        if (StringUtils.equalsNullSafe(selectedPreferenceCode, otherPreferenceCode) && StringUtils.isEmpty(otherStr)) {
            ToastUtils.showDeduplicated(ResourceHelper.formatResWithRes(CoreR.string.PleaseFill_x, CoreR.string.FlightPreference))
            return
        }

        // Stored before the overseas-city check, so it is written even when that check then blocks
        // the save.
        SettingsStore.setTravelType(0)
        selectTravelerList = binding.customTravelerSelect.getSelectTravelerList()
        if (hasIntlCity()) {
            val saveParams = EnquirySaveParams(
                0,
                QueryIntlBean(0, rqList),
                selectTravelerList
            )
            saveParams.preference = selectedPreferenceCode
            // The free-text reason is sent only for the other preference. Every other choice sends
            // an empty description.
            saveParams.preferenceDesc = if (!StringUtils.equalsNullSafe(selectedPreferenceCode, otherPreferenceCode)) "" else otherStr
            saveParams.cabinType = selectedCabin?.value
            saveParams.authorizationCode = authCode
            presenter.saveEnquiryOrder(saveParams)
        } else {
            ToastUtils.showResource(CoreR.string.PleaseSelectAtLeastOneCityOverseas)
        }
    }

    /**
     * Called after every city and date change. It reloads auth-code settings for the current
     * travelers and segments, but only when auth codes are displayed.
     */
    fun checkAuthCode() {
        if (baseSettings?.isDisplayAuthorizationCode == true) {
            presenter.loadAuthorizationCodeSettings(
                binding.customTravelerSelect.getSelectTravelerList(),
                binding.customTravelerSelect.getQuickTravelerList(),
                CheckAuthCodeSettingsParams(6).apply { setFlight(buildQuerySegments()) })
        }
    }

    /**
     * Returns 0 without init data. Only level 1 turns on the restricted city list here.
     */
    fun getCityCtrlLevel(): Int {
        return queryInit?.cityCtrlLevel ?: 0
    }

    /**
     * Returns 0 without init data. Only level 1 turns on date limits in showDatePicker.
     */
    fun getDateCtrlLevel(): Int {
        return queryInit?.dateCtrlLevel ?: 0
    }

    /**
     * Returns 0 for the first segment or an index out of range. Example: index 0 gives position -1
     * and returns 0L.
     */
    fun getPrevDepartDay(index: Int): Long {
        val position = index - 1
        if (position < 0 || segments.size <= position) return 0L
        return segments[position].departDay
    }

    /**
     * For the last segment or an index out of range, the current time is returned instead of a
     * segment day.
     */
    private fun getNextSegmentDepartDay(index: Int): Long {
        return if (index < 0 || segments.size <= (index + 1)) DateUtils.currentMillis() else segments[index + 1].departDay
    }

    /**
     * Example: index 2 with segments[1] dated X returns X. The first segment, or one whose
     * previous segment is undated or missing, gets the limit start, or -1L when there is no limit.
     */
    fun getMinDepartDate(index: Int, limitDate: DateRangeEntity?): Long {
        if (index > 0) {
            val position: Int = index - 1
            return if (segments.size <= position || segments[position].departDay <= 0) {
                limitDate?.limitStartDate ?: -1L
            } else {
                segments[position].departDay
            }
        }
        return limitDate?.limitStartDate ?: -1L
    }

    @SuppressLint("SetTextI18n")
    private fun bindSegmentView(typePosition: Int, segmentPosition: Int, querySegment: QuerySegmentBaseBean): View {
        val root: View = if (typePosition == 3) LayoutInflater.from(context).inflate(R.layout.u_view_flight_enquiry_query_multi, null)
        else querySegmentContainer
        val titleHolder = SegmentViewHolder(root)

        // The number shown is 1-based, and only layouts that have tv_index display it.
        titleHolder.tvIndex?.setText((segmentPosition + 1).toString())
        //出发日期
        if (querySegment.departDay > 0L) {
            titleHolder.tvGoDate.setHint("")
            titleHolder.tvGoDate.setText(DateHelper.formatLocalized(querySegment.departDay, "MM月dd日"))
            // Multi-segment rows wrap the weekday in the Departure_x text, while the others show
            // it bare.
            titleHolder.tvGoDateWeek.setText(if (typePosition == 3) ResourceHelper.formatResWithString(CoreR.string.Departure_x, DateUtils.weekdayOfMillis(querySegment.departDay)) else DateUtils.weekdayOfMillis(querySegment.departDay))
        } else {
            titleHolder.tvGoDate.setHint(ResourceHelper.getAppString(CoreR.string.DepartureDate))
            titleHolder.tvGoDate.setText("")
            titleHolder.tvGoDateWeek.setText("")
        }
        // The delete button appears only above two segments, so a multi-segment trip always keeps
        // at least two.
        titleHolder.llClose?.setVisibility(if (segments.size > 2) View.VISIBLE else View.GONE)

        //共几天
        val totalDay = DateUtils.absDaysBetween(querySegment.departDay, returnDate) + 1
        titleHolder.tvTotalDay?.setText(if (totalDay > 1) ResourceHelper.formatResWithNumber(CoreR.string.TotalOfDay_x, totalDay) else "")
        titleHolder.tvTotalDay?.setVisibility(if (typePosition == 2) View.VISIBLE else View.GONE)
        titleHolder.llBackDateContainer?.setVisibility(if (typePosition == 2) View.VISIBLE else View.GONE)
        //返回日期
        titleHolder.tvBackDate?.setText(if (returnDate > 0L) DateHelper.formatLocalized(returnDate, "MM月dd日") else "")
        titleHolder.tvBackDate?.setHint(if (returnDate > 0L) "" else ResourceHelper.getAppString(CoreR.string.ReturnDate))
        titleHolder.tvBackDateWeek?.setText(if (returnDate > 0L) DateUtils.weekdayOfMillis(returnDate) else "")
        titleHolder.tvBackDateWeek?.setVisibility(if (returnDate > 0L) View.VISIBLE else View.GONE)

        //出发城市
        val departCity = querySegment.getCityInfo(1)
        bindCityName(titleHolder.tvDepartCity, departCity)
        //到达城市
        val arriveCity = querySegment.getCityInfo(2)
        bindCityName(titleHolder.tvArriveCity, arriveCity)
        //监听点击事件
        //出发城市
        titleHolder.tvDepartCity.setOnClickListener {
            showCityPicker(CityPickerState(false, titleHolder.tvDepartCity, titleHolder.tvArriveCity, querySegment, true))
        }
        //到达城市
        titleHolder.tvArriveCity.setOnClickListener {
            showCityPicker(CityPickerState(false, titleHolder.tvArriveCity, titleHolder.tvArriveCity, querySegment, false))
        }
        // 交换城市
        titleHolder.ivChangeFlight.setOnClickListener {
            ClickDebouncer.instance.checkRapidClick {
                exchangeCities(querySegment, titleHolder)
            }
        }
        //出发日期
        titleHolder.llGoDateContainer.setOnClickListener {
            showDatePicker(typePosition, segmentPosition, querySegment)
        }
        //返回日期
        titleHolder.llDateContainer?.setOnClickListener {
            // The return-date area opens the same range picker, and only on the round-trip tab.
            if (typePosition == 2) showDatePicker(typePosition, segmentPosition, querySegment)
        }
        //删除行程
        titleHolder.llClose?.setOnClickListener {
            ClickDebouncer.instance.checkRapidClick {
                // The position was captured when this row was built. It still matches because
                // refreshSegments rebuilds every row with new positions after each removal.
                if (segments.size > segmentPosition) {
                    segments.removeAt(segmentPosition)
                }
                refreshSegments()
            }
        }
        return root
    }


    /**
     * Looks up one row's views. The nullable fields may be missing from a layout; findViewById
     * then yields null, and the ?. calls skip them.
     */
    class SegmentViewHolder(root: View) {
        val tvDepartCity: TextView = root.findViewById(R.id.tv_depart_city)
        val tvArriveCity: TextView = root.findViewById(R.id.tv_arrive_city)
        val ivChangeFlight: ImageView = root.findViewById(R.id.iv_change_flight)
        val tvGoDate: TextView = root.findViewById(R.id.tv_go_date)
        val tvGoDateWeek: TextView = root.findViewById(R.id.tv_go_date_week)
        val llGoDateContainer: LinearLayout = root.findViewById(R.id.ll_go_date_container)

        val tvTotalDay: TextView? = root.findViewById(R.id.tv_total_day)
        val tvBackDate: TextView? = root.findViewById(R.id.tv_back_date)
        val tvBackDateWeek: TextView? = root.findViewById(R.id.tv_back_date_week)
        val llBackDateContainer: LinearLayout? = root.findViewById(R.id.ll_back_date_container)
        val llDateContainer: LinearLayout? = root.findViewById(R.id.ll_date_container)

        val llClose: LinearLayout? = root.findViewById(R.id.ll_close)
        val tvIndex: TextView? = root.findViewById(R.id.tv_index)
    }

    /**
     * An inner class, so each row reads the activity's current selectedPreferenceCode. Both the
     * tick icon and the checkbox reflect whether the row's code equals it.
     */
    inner class PreferenceAdapter : BaseQuickAdapter<PreferencesEntity, BaseViewHolder> {
        constructor(data: MutableList<PreferencesEntity>?) : super(R.layout.u_adapter_preference_item, data)

        override fun convert(holder: BaseViewHolder, item: PreferencesEntity) {
            holder.setText(R.id.tv_title, item.name)
            holder.setVisible(R.id.iv_select, item.code == selectedPreferenceCode)
            // The divider is shown on every item but the "other" one.
            holder.setGone(R.id.v_line, StringUtils.isNotEqualOrBothEmpty(item.code, otherPreferenceCode))
            val checkBox = holder.getView<CheckBox>(R.id.cb_select)
            checkBox.setChecked(StringUtils.equalsNullSafe(item.code, selectedPreferenceCode))
        }
    }

    /**
     * Describes one city-pick request: the label to update, the segment to write, and whether the
     * departure side is meant. isShow is flipped to true when this request is waiting for city
     * lists.
     */
    class CityPickerState(var isShow: Boolean, val tvCityName: TextView, val tvArriveCity: TextView, val segment: QuerySegmentBaseBean, val isDepart: Boolean)
}
