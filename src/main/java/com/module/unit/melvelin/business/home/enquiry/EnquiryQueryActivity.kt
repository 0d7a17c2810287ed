/*
 * Drives an international flight enquiry form. The user picks one-way, round-trip or multi-leg,
 * fills cities and dates for each leg, chooses a cabin, travelers, an optional authorization code
 * and a travel preference, then submits an enquiry order. initData fires the presenter requests,
 * and the answers come back through the EnquiryQueryView callbacks (onQueryInit, onCabinLimit,
 * onAuthorizationCodeSetting, onCityList, onNoticeList). Data goes out through
 * presenter.saveEnquiryOrder once validateAndSubmit passes. The one-way/round-trip leg lives in
 * singleSegment plus backDate, and the multi-leg legs live in segmentList; a tab change only
 * switches which of them is shown and used. City, date and traveler changes re-run the
 * authorization-code check with the current legs, and leg views are rebound from the beans rather
 * than edited piecemeal.
 */
package com.module.unit.melvelin.business.home.enquiry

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
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightEnquiryInit
import com.base.app.core.model.entity.flight.intlFlight.PreferencesEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.enquiry.EnquirySaveParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyIntlFlightEnquiryQueryNewBinding
import com.module.unit.melvelin.mvp.presenter.enquiry.EnquiryQueryPresenter
import com.youth.banner.Banner
import app.anim.AnimationUtil
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import calendar.CalendarController
import app.citypicker.CityPickerBuilder
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.util.CityDataParser
import contract.EnquiryQueryView
import router.OrderNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 国际机票-询价
 */
@SuppressLint("NotifyDataSetChanged")
@Route(path = "/intlflight/enquiry/query/index")
class EnquiryQueryActivity : BaseMvpActy<ActyIntlFlightEnquiryQueryNewBinding, EnquiryQueryPresenter>(R.layout.acty_intl_flight_enquiry_query_new), EnquiryQueryView {

    /** 行程类型 1:单程 2:往返 3:多程 */
    private var tripType: Int = 0

    /** 国内城市 */
    private var domesticCityList: List<CityEntity>? = null

    /** 返程日期 */
    private var backDate: Long = 0

    /** 国际城市 */
    private var intlCityList: List<CityEntity>? = null

    /** 国际航班-舱等 */
    private var selectedCabin: FlightSearchLimitsEntity? = null

    /** 商旅类型 */
    private var accountType = 0

    /** 国际机票 */
    private var intlFlightInit: IntlFlightEnquiryInit? = null

    /** 账户配置 */
    private var queryInitSetting: QueryInitSettingEntity? = null

    /** 预订基础配置 */
    private var bookBaseSettings: BaseSettingsEntity? = null

    /**出差偏好-其他code*/
    private val otherPreferenceCode = "5"

    //region 界面
    /** 公告容器 */
    private val noticeContainer by lazyView<LinearLayout>(R.id.ll_notice)
    /** 公告 */
    private val noticeBanner by lazyView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(R.id.banner_notice)
    /** 单程 往返 */
    private val singleSegmentContainer by lazyView<LinearLayout>(R.id.ll_query_segment_container)
    /** 多程 */
    private val multiSegmentContainer by lazyView<LinearLayout>(R.id.ll_multi_segment_container)
    /** 单程 往返信息 */
    private val singleSegment by lazy {
        // Defaults the single leg to one day (86,400,000 ms) from now, with both cities empty.
        val departDay = DateUtils.currentMillis() + 86400000L
        QuerySegmentBaseBean(1, departDay, null, null)
    }

    /** 多程 航段信息 */
    private val segmentList by lazy {
        // Multi-leg mode opens with two legs numbered 1 and 2, which is also the smallest count
        // the close buttons allow.
        val segmentList = mutableListOf<QuerySegmentBaseBean>()
        val departDay = DateUtils.currentMillis()
        segmentList.add(
            QuerySegmentBaseBean(
                1,
                departDay + 86400000L,
                null,
                null
            )
        )
        // The second leg departs four days (345,600,000 ms) from now, three days after the first
        // leg's default date.
        segmentList.add(
            QuerySegmentBaseBean(
                2,
                departDay + 345600000L,
                null,
                null
            )
        )
        return@lazy segmentList
    }

    /** 选中的出差偏好 */
    private var preferenceCode: String = ""
    //endregion

    /**出差偏好Adapter*/
    val preferenceAdapter by lazy {
        // Built lazily and attached to rvPreferences on first access; in this code that first
        // access is the setNewData call in onQueryInit.
        val preferenceAdapter = PreferenceAdapter(mutableListOf())
        preferenceAdapter.setOnItemClickListener { adapter, _, postion ->
            preferenceAdapter.getItem(postion)?.let {
                // Tapping the already selected item clears the selection to an empty code; tapping
                // any other item selects its code.
                val selectCode = if (StringUtils.equalsNullSafe(preferenceCode, it.code)) "" else it.code

                // Only the preference whose code equals otherPreferenceCode opens the free-text
                // reason field.
                val isOtherPreference = StringUtils.equalsNullSafe(selectCode, otherPreferenceCode)

                preferenceCode = selectCode!!
                binding.llPreferencesOther.visibility = if (isOtherPreference) View.VISIBLE else View.GONE
                // A full refresh is needed because both the newly selected row and the previously
                // selected row change their check state.
                adapter.notifyDataSetChanged()
                hideKeyboard()

                //自动往下滑
                this@EnquiryQueryActivity.launch(Dispatchers.IO) {
                    // The short delay off the main thread lets the freshly shown reason field be
                    // laid out before vBottom's position is read; the scroll itself runs back on
                    // Main because it touches views.
                    delay(100L)
                    withContext(Dispatchers.Main) {
                        binding.run {
                            if (isOtherPreference) {
                                // Scrolls the page container to vBottom's top edge, and only when
                                // the other preference was picked.
                                slContainer.smoothScrollTo(0, vBottom.top)
                            }
                        }
                    }
                }
            }
        }
        binding.rvPreferences.run {
            layoutManager = LinearLayoutManager(context2)
            setHasFixedSize(true)
            // Nested scrolling is off so the list moves with the outer page instead of scrolling
            // on its own.
            isNestedScrollingEnabled = false
            adapter = preferenceAdapter
        }
        preferenceAdapter
    }

    override fun getLoadingText(): String {
        // The loading indicator reuses the page title text.
        return binding.topBarContainer.getTitle()
    }

    override fun createBinding(): ActyIntlFlightEnquiryQueryNewBinding {
        return ActyIntlFlightEnquiryQueryNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EnquiryQueryPresenter {
        return EnquiryQueryPresenter()
    }

    override fun initViews() {
        super.initViews()
        // initData and onQueryInit pass accountType to every settings lookup and presenter call,
        // so it is loaded here from the stored travel type.
        this.accountType = SettingsStore.getTravelType()
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun isFinishOnBackPressed(): Boolean {
        return true
    }

    override fun initData() {
        // Reads the query and booking settings for the current account type; onQueryInit reads
        // them again when the init data arrives.
        queryInitSetting =
            SettingManage.getInstance().getQueryInitSetting(accountType, 10006)
        bookBaseSettings = SettingManage.getInstance().getBookBaseSettings(accountType, 6)

        //标题
        binding.topBarContainer.setTitle(TravelUtils.getTripTypeName(accountType))
        //商旅后台配置项
        binding.topBarContainer.setRightTextVisibility(TravelUtils.getVisibilityFromType(accountType))

        //常用旅客
        binding.customTravelerSelect.bind(
            context2,
            10006,
            9,
            true,
            accountType
        ) { dataList, atdList ->
            if (bookBaseSettings?.isDisplayAuthorizationCode == true) {
                // When the authorization code is displayed, a traveler change goes through the
                // presenter first. Its onAuthorizationCodeSetting callback then applies the
                // travelers and requests cabin limits, so both branches end in the same two steps.
                val params = CheckAuthCodeSettingsParams(6)
                params.setFlight(buildSegmentList())
                presenter.getAuthorizationCodeSetting(dataList, atdList, params)
                return@bind
            }
            // Without authorization codes the new travelers are applied at once and cabin limits
            // are requested for them.
            binding.customTravelerSelect.applyTravelers(dataList, atdList)
            presenter.getCabinLimit(dataList)
        }

        //设置选中单程
        binding.tlTabs.getTabAt(0)?.select()
        // Sets tripType and binds the single-leg view directly, in addition to selecting the first
        // tab.
        selectTripTab(0)

        //往返日期
        backDate = TravelUtils.getNextValidDate(
            singleSegment.departDay,
            SettingsStore.get("FlightBackDate", 0L) as Long
        )

        // Three independent requests go out here: quick travelers, query init info and notices.
        // Each one answers through its own view callback.
        presenter.getQuickFrequentTraveler(accountType)
        presenter.getFlightQueryInitInfo(accountType)
        //获取公告
        presenter.getNoticeList()
    }

    override fun initEvent() {
        super.initEvent()
        //公告
        noticeContainer.visibility = View.GONE
        // Tab positions 0, 1 and 2 map to trip types 1, 2 and 3 in selectTripTab.
        binding.tlTabs.setTabSelected { selectTripTab(it.position) }
        //选择舱位
        binding.llCabinIntl.setOnClickListener { showCabinDialog() }
        //选择申请码
        binding.customApplyCode.setActivity(this)
        binding.customApplyCode.setMarginBottom(0)
        // The code picker stays hidden until onQueryInit finds authorization codes enabled in the
        // booking settings.
        binding.customApplyCode.visibility = View.GONE
        //添加航程
        binding.llAddSegment.setOnClickListener { ClickDebouncer.checkRapidClick { addSegment() } }
        //出差偏好
        binding.llPreferencesContainer.visibility = View.GONE
        // The preference block stays hidden until onQueryInit supplies a non-empty list, and the
        // reason field until the other preference is picked.
        binding.llPreferencesOther.visibility = View.GONE
        //提交
        binding.tvSearch.setOnClickListener {
            hideKeyboard()
            // The keyboard is closed first, then validation and submission run through the click
            // debouncer.
            ClickDebouncer.checkRapidClick { validateAndSubmit() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the traveler widget receives activity results.
        binding.customTravelerSelect.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // Any loading indicator left from a pending request is dismissed when the page pauses.
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        // Banner autoplay follows visibility: it is started in onStart and stopped in onStop.
        noticeBanner.start()
    }

    override fun onStop() {
        super.onStop()
        noticeBanner.stop()
    }

    //region presenter 返回数据
    override fun onCityList(
        pickerCity: CityPickerParams?,
        domesticCityList: MutableList<CityEntity>,
        intlCityList: MutableList<CityEntity>
    ) {
        // The lists are cached so later picker taps open at once without another load.
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList

        // isShow is set only by showCityPicker when it triggered this load, so the picker opens
        // for the tapped field once the lists arrive.
        if (pickerCity?.isShow == true) {
            showCityPicker(pickerCity)
        }
    }

    override fun onAuthorizationCodeSetting(
        travelers: MutableList<TravelerEntity>,
        quickTravelers: MutableList<TravelerEntity>,
        isRequiredAuthCode: Boolean,
        authList: MutableList<AuthBriefEntity>?
    ) {
        // Runs after the presenter has checked authorization codes for the current legs. It
        // updates the code widget, then applies the travelers and refreshes cabin limits.
        binding.customApplyCode.applyAuthList(true, isRequiredAuthCode, authList)
        binding.customTravelerSelect.applyTravelers(travelers, quickTravelers)
        presenter.getCabinLimit(travelers)
    }

    override fun onEnquirySaved() {
        // After a saved enquiry, opens the order list and closes this form.
        OrderNavigator.openOrderList(10006)
        finish()
    }

    override fun onQueryInit(queryInit: IntlFlightEnquiryInit?) {
        intlFlightInit = queryInit
        // Settings are re-read before the cabin, code and traveler widgets below are configured.
        queryInitSetting =
            SettingManage.getInstance().getQueryInitSetting(accountType, 10006)
        bookBaseSettings = SettingManage.getInstance().getBookBaseSettings(accountType, 6)
        //舱位
        selectedCabin = queryInit?.getDefaultCabin(accountType, selectedCabin?.value)
        // getDefaultCabin receives the current cabin value; the label is empty when no cabin
        // results.
        binding.tvCabinIntl.text = selectedCabin?.name ?: ""
        //申请码（重置和显示状态）
        binding.customApplyCode.applyAuthSettings(
            true,
            bookBaseSettings?.authorizationCodeSettings
        )
        //隐藏申请码
        binding.customApplyCode.visibility =
            if (bookBaseSettings?.isDisplayAuthorizationCode == true) View.VISIBLE else View.GONE
        //常用旅客设置
        binding.customTravelerSelect.setInitSetting(true, queryInitSetting)

        //设置出差偏好
        val preferencesList = queryInit?.getPreferencesList() ?: mutableListOf()
        // The preference block shows only for a non-empty list; a null init yields an empty list
        // and hides it.
        binding.llPreferencesContainer.visibility =
            if (preferencesList.isNotEmpty()) View.VISIBLE else View.GONE
        // This first access to preferenceAdapter also attaches it to the RecyclerView.
        preferenceAdapter.setNewData(preferencesList)
    }

    override fun onNoticeList(noticeResult: NoticeResult?) {
        noticeResult?.let {
            // The banner is configured only for a non-null result; a null result just leaves the
            // container hidden.
            noticeBanner.setAdapter(NoticeNewBannerAdapter(it.notices))
            noticeBanner.setOrientation(1)
            noticeBanner.setLoopTime(6000)
            //设置轮播需要一个LifecycleOwner
            noticeBanner.addBannerLifecycleObserver(this)
            // Rapid repeated taps on a notice are ignored; otherwise the notice opens and an
            // "Announcement" event is tracked.
            noticeBanner.setOnBannerListener { data, _ ->
                if (ClickDebouncer.isRapidClick()) {
                    return@setOnBannerListener
                }
                AppNavigator.openNotice(data)
                EventTracker.trackEvent(context2, "Announcement")
            }
        }
        // Visible only when there is at least one notice.
        noticeContainer.visibility =
            if (noticeResult != null && noticeResult.notices.size > 0) View.VISIBLE else View.GONE
    }

    override fun onQuickTravelers(quickTravelers: MutableList<TravelerEntity>?) {
        //常用旅客设置
        binding.customTravelerSelect.setQuickSelectedTraveler(quickTravelers)
    }

    override fun onCabinLimit(cabinLimitResult: FlightCabinLimitResult?) {
        // Cabin limits for the chosen travelers are merged into the init data and the default
        // cabin is recomputed. With no init loaded yet, selectedCabin becomes null and the label
        // is cleared.
        intlFlightInit?.updateData(cabinLimitResult)
        selectedCabin = intlFlightInit?.getDefaultCabin(accountType, selectedCabin?.value)
        binding.tvCabinIntl.text = selectedCabin?.name ?: ""
    }
    //endregion

    private fun validateAndSubmit() {
        // Checks run in a fixed order and stop at the first failure, each with a toast: legs,
        // cabin, authorization code, travelers, preference reason, then that some city is
        // international.
        val querySegmentList = mutableListOf<QuerySegmentBaseBean>()

        if (tripType == 3) {
            // Multi-leg legs are checked in list order with 1-based numbers for the messages; the
            // return leaves the whole method on the first bad leg.
            segmentList.forEachIndexed { index, item ->
                if (!validateSegment(tripType, index + 1, item)) {
                    return
                }
                querySegmentList.add(item)
            }
        } else {
            // One-way and round-trip share singleSegment; index 0 is passed because single-leg
            // messages take no number.
            if (!validateSegment(tripType, 0, singleSegment)) {
                return
            }
            querySegmentList.add(singleSegment)
        }

        // Round trip appends a return leg numbered 2 on backDate with the cities swapped. For
        // example, A→B on the 1st with backDate on the 5th adds B→A on the 5th.
        if (tripType == 2) {
            querySegmentList.add(
                QuerySegmentBaseBean(
                    2,
                    backDate,
                    singleSegment.arriveCityInfo,
                    singleSegment.departCityInfo
                )
            )
        }

        // A cabin is required only once init data exists; before that the form can pass with no
        // cabin, and cabinType is then sent as null.
        if (intlFlightInit != null && selectedCabin == null) {
            ToastUtils.showResource(CoreR.string.PleaseChoosesCabinLevel)
            return
        }

        val authCode = binding.customApplyCode.applyCode
        // The code is required only when the widget says so for this account type; the message
        // uses the configured code title.
        if (binding.customApplyCode.isAuthRequiredForType(accountType) && StringUtils.isEmpty(authCode)) {
            ToastUtils.showText(
                ResourceHelper.formatResWithString(
                    CoreR.string.PleaseFill_x,
                    SettingManage.getApplyCodeTitle()
                )
            )
            return
        }

        val selectTravelerList = binding.customTravelerSelect.getSelectTravelerList()
        // At least one traveler must be selected.
        if (selectTravelerList.isEmpty()) {
            val passenger = ResourceHelper.getAppString(CoreR.string.PassengerFlight)
            ToastUtils.showText(
                ResourceHelper.formatResWithString(
                    CoreR.string.PleaseSelect_x,
                    passenger
                )
            )
            return
        }

        //大交通超标偏好是否必填说明
        if (!binding.customTravelerSelect.validateTravelers(context2)) {
            // The reason text is required only when the selected preference is the other
            // preference.
            val reason = binding.etPreferencesReason.text.toString()
            if (StringUtils.equalsNullSafe(preferenceCode, otherPreferenceCode) && StringUtils.isEmpty(
                    reason
                )
            ) {
                ToastUtils.showDeduplicated(
                    ResourceHelper.formatResWithRes(
                        CoreR.string.PleaseFill_x,
                        CoreR.string.FlightPreference
                    )
                )
                return
            }

            // The enquiry is saved only when at least one city is international; otherwise a toast
            // asks for an overseas city.
            if (isIntlQueryNeeded) {
                val queryIntlBean = QueryIntlBean(accountType, querySegmentList)
                val params =
                    EnquirySaveParams(
                        accountType,
                        queryIntlBean,
                        selectTravelerList
                    )
                // preference holds the selected code or an empty string. preferenceDesc carries
                // the reason only for the other preference and is empty otherwise, so text typed
                // under an earlier pick is not sent.
                params.preference = preferenceCode
                params.authorizationCode = authCode
                params.preferenceDesc = if (!StringUtils.equalsNullSafe(preferenceCode, otherPreferenceCode)) "" else reason
                //设置舱位
                params.cabinType = selectedCabin?.value
                // On success the presenter calls onEnquirySaved.
                presenter.saveEnquiryOrder(params)
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectAtLeastOneCityOverseas)
            }
        }
    }

    private val isIntlQueryNeeded: Boolean
        get() = if (tripType == 3) {
            segmentList.any {
                val depart = it.getCityInfo(1)
                val arrive = it.getCityInfo(2)
                (depart != null && depart.nationType == 2) || (arrive != null && arrive.nationType == 2)
            }
        } else {
            singleSegment.isNeedQueryIntlFlight()
        }


    private fun showCabinDialog() {
        // Rapid taps are ignored.
        if (ClickDebouncer.isRapidClick()) {
            return
        }

        // Without init data the tap only requests cabin limits for the current travelers and shows
        // no dialog.
        if (intlFlightInit == null) {
            presenter.getCabinLimit(binding.customTravelerSelect.getSelectTravelerList())
            return
        }

        val cabinList = mutableListOf<SelectEntity<*>>()
        // Options come from the init data for this account type; with an empty list no dialog
        // opens.
        val searchLimits = intlFlightInit?.getIntlFlightSearchLimits(accountType) ?: mutableListOf()
        if (searchLimits.isNotEmpty()) {
            searchLimits.forEach { item ->
                cabinList.add(SelectEntity(item.name, item))
            }
            BottomSelectDialog(context2, { postion, item ->
                if (item.data != null) {
                    // The picked option replaces selectedCabin and its label; an option without
                    // data changes nothing.
                    selectedCabin = item.data as FlightSearchLimitsEntity
                    binding.tvCabinIntl.text = selectedCabin?.name ?: ""
                }
            })
                .setTitleRes(CoreR.string.CabinLevel)
                .setHideArrow(true)
                .setKeyword(ResourceHelper.getTrimmedText(binding.tvCabinIntl))
                .showWithItems(cabinList)
        }

    }

    fun showCityPicker(pickerCity: CityPickerParams) {
        // Opens the picker only when both city lists are cached. Otherwise it loads them first,
        // and onCityList calls this method again.
        if (domesticCityList != null && intlCityList != null) {
            CityPickerBuilder.instance
                .setDomesticCities(CityDataParser.buildSortedCityList(domesticCityList))
                .setIntlCities(CityDataParser.buildIntlCityMulti(intlCityList))
                .setIntlMode(pickerCity.segment.isNeedQueryIntlFlight(pickerCity.isDepart))
                .setLayoutType(1)
                .setSelectListener {
                    // The chosen city goes into the bean the tapped label belongs to, and the
                    // label is updated directly without rebuilding views.
                    pickerCity.segment.setCityInfo(it, pickerCity.isDepart)
                    setCityName(pickerCity.tvCityName, it)

                    // Multi-leg saves the whole leg list; single-leg saves only the changed side,
                    // under separate departure and arrival keys.
                    if (pickerCity.tabPoston == 3) {
                        //保存多程信息
                        SettingsStore.put("QueryMultiKey1", segmentList)
                    } else {
                        SettingsStore.put(
                            if (pickerCity.isDepart) "FlightDepartCityInfoKey1" else "FlightArriveCityInfoKey1",
                            it
                        )
                    }

                    //校验申请码配置
                    checkAuthCodeSettings()
                }
                .showPopup(context2, ResourceHelper.getAppString(if (pickerCity.isDepart) CoreR.string.DepartureCity else CoreR.string.ArrivalCity))
        } else {
            // The flag lets onCityList open the picker for this field once the lists arrive, and
            // stops a second load for the same params.
            if (!pickerCity.isShow) {
                pickerCity.isShow = true
                //获取国内、国际城市列表
                presenter.loadDomesticCities(pickerCity)
            }
        }
    }

    /**
     * Carries a picker request through the city-list load: the label and bean to update, the tab,
     * the side, and whether a load was started.
     */
    class CityPickerParams(
        var isShow: Boolean,
        val tabPoston: Int,
        val tvCityName: TextView,
        val segment: QuerySegmentBaseBean,
        val isDepart: Boolean
    )

    /**
     * 顶部Tab切换
     *
     * @param postion 0,1,2
     */
    private fun selectTripTab(postion: Int) {
        /**
         * Tab position 0, 1 or 2 becomes tripType 1, 2 or 3.
         */
        tripType = postion + 1
        multiSegmentContainer.visibility = if (tripType == 3) View.VISIBLE else View.GONE
        singleSegmentContainer.visibility = if (tripType == 3) View.GONE else View.VISIBLE

        if (tripType == 3) {
            // Multi-leg rebuilds one row per leg; the single modes rebind the existing container
            // to singleSegment, so each mode keeps its own state across tab switches.
            refreshSegmentViews()
        } else {
            createSegmentView(tripType, 0, singleSegment)
        }
    }

    private fun refreshSegmentViews() {
        // Every rebuild also stores the legs under QueryMultiKey1.
        SettingsStore.put("QueryMultiKey1", segmentList)
        // Adding is hidden at six legs, the same limit addSegment enforces.
        binding.llAddSegment.visibility = if (segmentList.size >= 6) View.GONE else View.VISIBLE

        // Rows are rebuilt from scratch so that each close button and date picker captures the
        // leg's current index after adds and removes.
        binding.llMultiSegment.removeAllViews()

        segmentList.forEachIndexed { index, item ->
            val view = createSegmentView(3, index, item)
            binding.llMultiSegment.addView(view)
        }
    }

    /**
     * Looks up the leg widgets in either the single container or a multi-leg row. The lookups
     * typed nullable are for views a layout may lack, so they are used with ?. calls.
     */
    class SegmentViewHolder(view: View) {
        val departCityView = view.findViewById<TextView>(R.id.tv_depart_city)
        val arriveCityView = view.findViewById<TextView>(R.id.tv_arrive_city)
        val changeFlightView = view.findViewById<ImageView>(R.id.iv_change_flight)
        val goDateView = view.findViewById<TextView>(R.id.tv_go_date)
        val goDateWeekView = view.findViewById<TextView>(R.id.tv_go_date_week)
        val goDateContainer = view.findViewById<LinearLayout>(R.id.ll_go_date_container)
        val totalDayView = view.findViewById<TextView?>(R.id.tv_total_day)
        val backDateView = view.findViewById<TextView?>(R.id.tv_back_date)
        val backDateWeekView = view.findViewById<TextView?>(R.id.tv_back_date_week)
        val backDateContainer = view.findViewById<LinearLayout?>(R.id.ll_back_date_container)
        val dateContainer = view.findViewById<LinearLayout?>(R.id.ll_date_container)
        val closeView = view.findViewById<LinearLayout?>(R.id.ll_close)
        val indexView = view.findViewById<TextView?>(R.id.tv_index)
    }

    /**
     * 创建 航程信息View （单程 往返 由view替换成多程 航程view）
     */
    private fun createSegmentView(
        tabPoston: Int,
        index: Int,
        segment: QuerySegmentBaseBean
    ): View {
        val segmentView = if (tabPoston == 3) {
            // Multi-leg inflates a fresh row left unattached so that refreshSegmentViews can add
            // it; single modes reuse singleSegmentContainer, and rebinding it replaces the earlier
            // listeners.
            LayoutInflater.from(context2)
                .inflate(R.layout.u_view_flight_enquiry_query_multi, null)
        } else {
            singleSegmentContainer
        }

        val holder = SegmentViewHolder(segmentView)

        // The row number is shown 1-based.
        holder.indexView?.text = (index + 1).toString()
        //去程日期
        holder.goDateView.hint =
            if (segment.departDay > 0L) "" else ResourceHelper.getAppString(CoreR.string.DepartureDate)
        // A zero departDay shows the hint instead of a date.
        holder.goDateView.text =
            if (segment.departDay > 0L) DateHelper.formatLocalized(
                segment.departDay,
                "MM月dd日"
            ) else ""
        // Multi-leg rows wrap the weekday in a departure label; single rows show it bare.
        holder.goDateWeekView.text =
            if (tabPoston == 3) {
                ResourceHelper.formatResWithString(
                    CoreR.string.Departure_x,
                    DateUtils.weekdayOfMillis(segment.departDay)
                )
            } else {
                DateUtils.weekdayOfMillis(segment.departDay)
            }
        // Close is offered only with more than two legs, so the UI never goes below two.
        holder.closeView?.visibility = if (segmentList.size > 2) View.VISIBLE else View.GONE

        //往返
        val totalDay = DateUtils.absDaysBetween(segment.departDay, backDate) + 1
        // The count includes both ends: the 1st to the 3rd gives 3, while the same day gives 1 and
        // shows nothing.
        holder.totalDayView?.text =
            if (totalDay > 1) ResourceHelper.formatResWithNumber(
                CoreR.string.TotalOfDay_x,
                totalDay
            ) else ""

        //往返显示 返程日期
        holder.totalDayView?.visibility = if (tabPoston == 2) View.VISIBLE else View.GONE
        // Return-date widgets show only for round trip, though their text is filled in every mode.
        holder.backDateContainer?.visibility = if (tabPoston == 2) View.VISIBLE else View.GONE
        holder.backDateView?.text = DateHelper.formatLocalized(backDate, "MM月dd日")
        holder.backDateWeekView?.text = DateUtils.weekdayOfMillis(backDate)

        //出发城市
        val departCity = segment.getCityInfo(1)
        setCityName(holder.departCityView, departCity)
        //到达城市
        val arriveCity = segment.getCityInfo(2)
        setCityName(holder.arriveCityView, arriveCity)

        // Each tap builds fresh params with isShow false, bound to this row's label and bean.
        holder.departCityView.setOnClickListener {
            showCityPicker(
                CityPickerParams(
                    false,
                    tabPoston,
                    holder.departCityView,
                    segment,
                    true
                )
            )
        }
        holder.arriveCityView.setOnClickListener {
            showCityPicker(
                CityPickerParams(
                    false,
                    tabPoston,
                    holder.arriveCityView,
                    segment,
                    false
                )
            )
        }
        //城市交换
        holder.changeFlightView.setOnClickListener { exchangeCities(segment, holder) }
        // The departure-date area always opens the picker; the wider date container does so only
        // for round trip.
        holder.goDateContainer.setOnClickListener { showDatePicker(tabPoston, index, segment) }
        holder.dateContainer?.setOnClickListener {
            if (tabPoston == 2) {
                showDatePicker(tabPoston, index, segment)
            }
        }
        // Uses the index captured when the row was built; refreshSegmentViews rebuilds all rows
        // after each removal, so it stays current.
        holder.closeView?.setOnClickListener { removeSegment(index) }

        return segmentView
    }

    /**
     * 交换 出发地、目的地
     *
     * @param segment
     * @param holder
     */
    fun exchangeCities(segment: QuerySegmentBaseBean, holder: SegmentViewHolder?) {
        holder?.let {
            // Swaps the bean's cities, relabels both fields from the bean, and re-checks codes
            // because the route changed; a null holder does nothing.
            AnimationUtil.rotateImage(context2, it.changeFlightView)
            segment.exchangeCity()
            setCityName(it.departCityView, segment.getCityInfo(1))
            setCityName(it.arriveCityView, segment.getCityInfo(2))
            checkAuthCodeSettings()
        }
    }

    private fun checkAuthCodeSettings() {
        // Sends the current travelers and the legs from buildSegmentList, including the round-trip
        // return leg. The answer comes back through onAuthorizationCodeSetting.
        val params = CheckAuthCodeSettingsParams(6)
        params.setFlight(buildSegmentList())
        presenter.getAuthorizationCodeSetting(
            binding.customTravelerSelect.getSelectTravelerList(),
            binding.customTravelerSelect.getQuickTravelerList(), params
        )
    }

    /**
     * 获取最后一个航段的到达城市
     *
     * @return
     */
    private fun getLastArriveCity(): CityEntity? {
        if (segmentList.size > 0) {
            // Returns the last leg's arrival city, or null for an empty list.
            return segmentList[segmentList.size - 1].getCityInfo(2)
        }
        return null
    }

    /**
     * 下一航段出发日期为，最后一个航段出发日期3天后
     */
    private fun getNextDepartDay(): Long {
        if (segmentList.size > 0) {
            // Returns the last leg's departure plus three days (259,200,000 ms), so a last leg on
            // the 10th gives the 13th; with no legs it returns now.
            return segmentList[segmentList.size - 1].departDay + 259200000L
        }
        return DateUtils.currentMillis()
    }

    private fun getNextSegmentDepartDay(index: Int): Long {
        // Returns the departure of the leg after index, or now when index is the last leg or
        // negative.
        if (index >= 0 && segmentList.size > (index + 1)) {
            return segmentList[index + 1].departDay
        }
        return DateUtils.currentMillis()
    }

    /**
     * 上一航段出发日期，没有则为当前日期
     *
     * @param index
     * @return
     */
    fun getPreviousSegmentDepartDay(index: Int): Long {
        // Returns the departure of the leg before index, used as the earliest date the calendar
        // offers; index 0 falls back to now.
        if (index > 0 && segmentList.size > (index - 1)) {
            return segmentList[index - 1].departDay
        }
        return DateUtils.currentMillis()
    }

    //region   多程
    private fun removeSegment(index: Int) {
        // An out-of-range index is ignored, but rows are rebuilt and the list is stored either
        // way.
        if (segmentList.size > index) {
            segmentList.removeAt(index)
        }
        refreshSegmentViews()
    }

    /**
     * Every existing leg must pass validation before a new one is added; the first failure shows a
     * toast and stops.
     */
    private fun addSegment() {
        //校验航程
        segmentList.forEachIndexed { index, item ->
            if (!validateSegment(tripType, index + 1, item)) {
                return
            }
        }
        // The new leg's number is one more than the list size before it is added.
        if (segmentList.size < 6) {
            // The new leg starts at the previous leg's arrival city, three days after its
            // departure, with no arrival city.
            segmentList.add(
                QuerySegmentBaseBean(
                    segmentList.size + 1,
                    getNextDepartDay(),
                    getLastArriveCity(),
                    null
                )
            )
        }
        refreshSegmentViews()
    }

    private fun buildSegmentList(): MutableList<QuerySegmentBaseBean> {
        // Builds the same leg list as validateAndSubmit but with no validation, so
        // authorization-code checks can run while the form is incomplete.
        val querySegmentList = mutableListOf<QuerySegmentBaseBean>()
        if (tripType == 3) {
            querySegmentList.addAll(segmentList)
        } else {
            querySegmentList.add(singleSegment)
        }

        if (tripType == 2) {
            querySegmentList.add(
                QuerySegmentBaseBean(
                    2,
                    backDate,
                    singleSegment.arriveCityInfo,
                    singleSegment.departCityInfo
                )
            )
        }
        return querySegmentList
    }

    private fun validateSegment(
        tabPoston: Int,
        index: Int,
        segment: QuerySegmentBaseBean
    ): Boolean {
        // Checks in order: departure city, arrival city, same city code, departure date, then the
        // round-trip return date; multi-leg messages include the 1-based leg number.
        val departCity = segment.getCityInfo(1)
        val arriveCity = segment.getCityInfo(2)

        if (departCity == null) {
            if (tabPoston == 3) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(
                        CoreR.string.PleaseChooseRouteDepartCity_x,
                        index
                    )
                )
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectTheDepartureCity)
            }
            return false
        }
        if (arriveCity == null) {
            if (tabPoston == 3) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(
                        CoreR.string.PleaseChooseRouteArrivalCity_x,
                        index
                    )
                )
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectArrivalCity)
            }
            return false
        }
        // Cities are compared by cityCode, so two entries with one code count as the same city.
        if (StringUtils.equalsNullSafe(departCity.cityCode, arriveCity.cityCode)) {
            ToastUtils.showResource(CoreR.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        // Only an unset date of exactly 0 fails; past dates are not checked here.
        if (segment.departDay == 0L) {
            if (tabPoston == 3) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(
                        CoreR.string.PleaseChooseRouteGoDate_x,
                        index
                    )
                )
            } else {
                ToastUtils.showResource(CoreR.string.PleaseSelectADepartureDate)
            }
            return false
        }
        // This reads the tripType field, not tabPoston, so it applies to whichever tab is active.
        if (tripType == 2 && backDate == 0L) {
            ToastUtils.showResource(CoreR.string.PleaseSelectBackDate)
            return false
        }
        return true
    }

    private fun setCityName(tvCityName: TextView, cityInfo: CityEntity?) {
        // A null city clears the label.
        tvCityName.text = cityInfo?.displayName ?: ""
    }

    private fun showDatePicker(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean) {
        if (tabPoston == 3) {
            // The multi-leg calendar starts at the previous leg's date, so a leg cannot be picked
            // earlier than the one before it.
            CalendarController.getInstance().reset()
                .setStartTime(getPreviousSegmentDepartDay(index))
                .setBaseTime(segment.departDay)
                .setHint(ResourceHelper.getAppString(CoreR.string.DepartureDate))
                .setCallback {
                    segment.departDay = it.timeInMillis
                    // If the new date falls after the next leg's date, every later leg is moved to
                    // three days per step after it. For example, moving index 0 to day D puts
                    // index 1 at D+3 and index 2 at D+6; otherwise later legs keep their dates.
                    if (DateHelper.isDayAfter(
                            it.timeInMillis, getNextSegmentDepartDay(index)
                        )
                    ) {
                        //后面航段日期修改
                        segmentList.forEachIndexed { segmentIndex, querySegmentBaseBean ->
                            if (segmentIndex > index) {
                                querySegmentBaseBean.departDay =
                                    it.timeInMillis + (segmentIndex - index) * 86400000L * 3
                            }
                        }
                    }
                    // The rebuild shows the new dates and stores the list.
                    refreshSegmentViews()
                    //校验申请码配置
                    checkAuthCodeSettings()
                }
                .show(context2, 1)
        } else {
            CalendarController.getInstance().reset()
                .setStartTime(-1L)
                .setBaseTime(segment.departDay)
                .setCallback {
                    // This callback sets only the departure. If it now lies after backDate,
                    // backDate moves to the departure plus one day, so a departure on the 8th with
                    // a return on the 5th gives a return on the 9th.
                    segment.departDay = it.timeInMillis
                    //起程日期晚于返程日期时，返程日期自动设为起程日期后1天
                    if (DateHelper.isDayAfter(
                            segment.departDay, backDate
                        )
                    ) {
                        backDate = segment.departDay + 86400000L
                    }

                    // Rebinding the single container refreshes the labels and day count; both
                    // dates are stored, and FlightBackDate is read back in initData.
                    createSegmentView(tabPoston, index, segment)

                    SettingsStore.put("FlightGoDate", segment.departDay)
                    SettingsStore.put("FlightBackDate", backDate)
                    //校验申请码配置
                    checkAuthCodeSettings()
                }
                .setSelectedTime(
                    if (tabPoston == 2) backDate else 0L
                )
                .setSingleChoice(tabPoston == 2)
                .setHandler { startDay, endDay ->
                    segment.departDay = startDay.timeInMillis
                    // The handler receives a start day and an end day and takes them as the
                    // departure and return dates as given.
                    backDate = endDay.timeInMillis

                    createSegmentView(tabPoston, index, segment)

                    SettingsStore.put("FlightGoDate", segment.departDay)
                    SettingsStore.put("FlightBackDate", backDate)
                    //校验申请码配置
                    checkAuthCodeSettings()
                }.show(context2, 1)
        }
    }
    //endregion

    /**出差偏好-Adapter*/
    inner class PreferenceAdapter(data: MutableList<PreferencesEntity>?) :
        BaseQuickAdapter<PreferencesEntity, BaseViewHolder>(
            R.layout.u_adapter_preference_item,
            data
        ) {

        override fun convert(holder: BaseViewHolder, item: PreferencesEntity) {
            // Row state mirrors preferenceCode: the icon and the checkbox mark the selected code,
            // and the divider shows only on the other-preference row.
            holder.setText(R.id.tv_title, item.name)
                .setVisible(R.id.iv_select, item.code == preferenceCode)
                .setGone(R.id.v_line, StringUtils.notEqualsNullSafe(item.code, otherPreferenceCode))

            holder.getView<CheckBox>(R.id.cb_select).isChecked = StringUtils.equalsNullSafe(item.code, preferenceCode)
        }

    }

}
