/*
 * Shows the train search screen, where the user picks departure and arrival cities, a one-way or
 * round-trip date range, an optional high-speed filter and, when settings require it, travelers.
 * searchAction checks these and routes to the results screen with a TrainQueryBean. Chosen cities
 * and dates are saved under SPUtil keys and restored in initData. A history of up to ten recent
 * city pairs is kept and shown in a horizontal list. initData fires several presenter requests,
 * and their results come back through the contract's ...Success callbacks, which fill the banners,
 * booking limits, city list and permission-driven sections.
 */
package com.module.unit.melvelin.business.train

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.TripEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.base.app.core.model.entity.train.TrainQueryBean
import com.base.app.core.model.entity.train.TrainQueryInitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.hs.configlayer.data.NoticeEntity
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.configlayer.data.WebEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.anim.ViewTabHelper
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.business.adapter.QuickTripAdapter
import com.module.unit.melvelin.databinding.ActyTrainQueryBinding
import com.module.unit.melvelin.mvp.contract.train.TrainQueryContract
import com.module.unit.melvelin.mvp.presenter.train.TrainQueryPresenter
import com.youth.banner.Banner

import io.reactivex.rxjava3.core.Observable

import com.google.android.material.tabs.TabLayout

import java.util.ArrayList
import java.util.Calendar

/**
 * Query state lives in this class's fields; the presenter's results arrive through the overridden
 * callbacks, which update those fields and the views.
 */
class TrainQueryActivity : BaseMvpActy<ActyTrainQueryBinding, TrainQueryPresenter>(R.layout.acty_train_query), View.OnClickListener,
    TrainQueryContract.View {
    /**
     * Null until restored from storage or picked; searchAction refuses to go on while either city
     * is null.
     */
    private var departCity: CityEntity? = null
    private var arriveCity: CityEntity? = null
    /**
     * Epoch milliseconds. A backDate of 0 means no return date, which initDateInfo shows as empty
     * text.
     */
    private var goDate: Long = 0L
    private var backDate: Long = 0L
    /**
     * True only while the tab at position 1 is selected; it controls the return-date row, the day
     * count and whether transfer and snatch ticket are sent.
     */
    var isRoundTrip = false
    /**
     * Loaded in initData and may be replaced by getInitSettingSuccess; isNeedTraveler reads it, so
     * a null value means travelers are not required.
     */
    private var querySetting: QueryInitSettingEntity? = null
    var userInfo: UserInfoEntity? = null
    /**
     * Picker data that stays null until getTrainCityListSuccess; while it is null or empty,
     * selectCity fetches it instead of opening the picker.
     */
    private var cityTrainList: List<CityMultiEntity>? = null
    private val mBanner by bindView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)
    private val bannerNotice by bindView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(R.id.banner_notice)
    private val llNotice: LinearLayout by bindView(R.id.ll_notice)
    private val llTabLayer: LinearLayout by bindView(com.lib.app.core.R.id.ll_tab_layer)
    /**
     * Lazy, so the RecyclerView wiring inside runs on first access, which is the setNewData call
     * in initData.
     */
    private val historyTripAdapter by lazy {
        QuickTripAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, i ->
                val trip: TripEntity? = getItem(i)
                when {
                    // The isDelete entry is the trailing item appended after the real trips;
                    // tapping it clears the stored history and the list.
                    trip?.isDelete == true -> {
                        SPUtil.put("historyTripsByTrain", ArrayList<TripEntity>())
                        setNewData(null)
                    }
                    // Tapping a real trip fills both cities from it but does not write them to
                    // storage.
                    trip != null -> initCityInfo(trip.departCityInfo, trip.arriveCityInfo)
                }
            }
            // The list scrolls horizontally and has a fixed size.
            binding.rvHistoryTrip.layoutManager = LinearLayoutManager(this@TrainQueryActivity.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            binding.rvHistoryTrip.setHasFixedSize(true)
            binding.rvHistoryTrip.isNestedScrollingEnabled = false
            binding.rvHistoryTrip.adapter = this
        }
    }
    /**
     * Bookable window in days. It is 30 until getTrainQueryInitSuccess supplies the server value,
     * and selectDate derives the calendar's end date from it.
     */
    private var canBookDays = 30
    private var dateTip: String? = null
    private var isSupportTransfer = false
    /**
     * Both flags reach the query only for one-way trips.
     */
    private var isSupportSnatchTicket = false
    private var queryInit: TrainQueryInitResult? = null
    /**
     * Filled from the OK result of EvnoFenLoginActivity and sent back as extras on its next
     * launch.
     */
    var accountId: String? = null
    var accountName: String? = null
    var accountPwd: String? = null
    override fun createBinding(): ActyTrainQueryBinding {
        return ActyTrainQueryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainQueryPresenter {
        return TrainQueryPresenter()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()
        // Requests the travel standard for the currently selected travelers; the result opens a
        // dialog in getTrainTravelStandardSuccess.
        binding.topBarContainer.setRightClickListener {
            mPresenter.getTrainTravelStandard(binding.customTravelerSelect.selectTravelerList)
        }
        binding.tvDepartCity.setOnClickListener(this)
        binding.tvArriveCity.setOnClickListener(this)
        binding.llDateContainer.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        binding.ivChangeTrain.setOnClickListener(this)
        binding.llHighSpeedRail.setOnClickListener(this)
        // Initial visibility follows isRoundTrip; the tab listener below applies the same rule on
        // every tab change.
        binding.llBackDateContainer.visibility = if (isRoundTrip) View.VISIBLE else View.GONE
        binding.tvTotalDay.visibility = if (!isRoundTrip) View.GONE else View.VISIBLE
        binding.customQueryApplyCode.visibility = View.GONE
        ResUtils.initBannerWidth(mBanner)
        ResUtils.initBannerWidth(binding.vBg, 22)
        val helper = ViewTabHelper(llTabLayer, 2f)
        binding.tlTabs.setTabSelected { tab: TabLayout.Tab ->
            helper.startAnimation(tab.position)
            isRoundTrip = tab.position == 1
            binding.llBackDateContainer.visibility = if (isRoundTrip) View.VISIBLE else View.GONE
            binding.tvTotalDay.visibility = if (!isRoundTrip) View.GONE else View.VISIBLE
        }
        // Stays hidden until getTrainQueryInitSuccess decides from isNeedTraveler.
        binding.llSelectTraveler.visibility = View.GONE
        binding.customTravelerSelect.bind(context as Activity,
                10,
                9,
                true, SPUtil.getTravelType(),
                null)

        // 滑动改变标题栏样式
        binding.slContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = (SizeUtils.px2dp(scrollY) / 50f * 10).toInt()
            // alpha is scrollY in dp divided by 50, times 10, cut to an int: 25dp gives 5 and 50dp
            // gives 10, where the title and back icon switch from white to black.
            binding.topBarContainer.setBgAlpha(alpha)
            binding.topBarContainer.setTitleTextColor(ContextCompat.getColor(context, if (alpha < 10) com.custom.widget.R.color.white else com.custom.widget.R.color.black))
            binding.topBarContainer.setBackImgResource(if (alpha < 10) com.custom.widget.R.mipmap.back_white else com.custom.widget.R.mipmap.back_black)
        })
        // Hidden until getNoticeListSuccess finds at least one notice.
        llNotice.visibility = View.GONE
        binding.llMyOrder.setOnClickListener { ClickDelayUtils.isFastDoubleClick { OrderCenter.HSU.toOrderList(10) } }
        binding.llMyKefu.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // A missing userInfo is replaced by an empty entity and cached, so later taps
                // reuse it.
                val info = userInfo ?: UserInfoEntity()
                userInfo = info
                ARouterCenter.HSU.toKefu(10, info)
            }
        }
        // AndroidX requires result launchers to be registered before the activity is started, so
        // this belongs in setup and not inside the click handler.
        val launcher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
                val data = result.data
                accountId = IntentHelper.getString(data, "evnoFenId")
                accountName = IntentHelper.getString(data, "evnoFenName")
                accountPwd = IntentHelper.getString(data, "evnoFenPwd")
            }
        binding.llEvnoFen.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val intent = Intent(context, EvnoFenLoginActivity::class.java)
                intent.putExtra("evnoFenId", accountId)
                intent.putExtra("evnoFenName", accountName)
                intent.putExtra("evnoFenPwd", accountPwd)
                launcher.launch(intent)
            }
        }
    }

    /**
     * Travelers are required only when the travel type isn't 1 and the setting's
     * isBeforeTraveler(false) is true; a null setting gives false.
     */
    private val isNeedTraveler: Boolean
        get() = SPUtil.getTravelType() != 1 && querySetting?.isBeforeTraveler(false) ?: false

    override fun initData() {
        val travType = SPUtil.getTravelType()
        // Loaded before the presenter calls so that isNeedTraveler has a setting to read when the
        // init result arrives.
        querySetting = SettingManage.getInstance().getQueryInitSetting(travType, 10)
        binding.topBarContainer.setTitle(HsUtil.getTravelType(travType))
        // The right action is hidden when the travel type is 1.
        binding.topBarContainer.setRightTextVisibility(if (travType == 1) View.GONE else View.VISIBLE)
        // Restores the stored dates, with HsUtil supplying defaults; backDate is derived from the
        // resolved goDate.
        goDate = HsUtil.getDefaultGoTime(SPUtil.get("TrainGoDate", 0L))
        backDate = HsUtil.getDefaultBackTime(goDate, SPUtil.get("TrainBackDate", 0L))
        // Each call saves its date again and recomputes the day count from both fields.
        initDateInfo(true, goDate)
        initDateInfo(false, backDate)
        initCityInfo(SPUtil.get<CityEntity>("TrainDepartCity", null),
                SPUtil.get<CityEntity>("TrainArriveCity", null))
        initOperation()
        val trips = SPUtil.get("historyTripsByTrain", ArrayList<TripEntity>())
        // A trailing TripEntity(true) serves as the clear-history item and is added only when at
        // least one stored trip exists.
        if (trips != null && trips.size > 0) trips.add(TripEntity(true))
        historyTripAdapter.setNewData(trips)
        // Each request answers through a matching ...Success callback below; the apply code list
        // is fetched only for travel type 0.
        mPresenter.getTrainQueryInit(travType)
        mPresenter.getAdImgList()
        mPresenter.getNoticeList()
        mPresenter.getPermissionAndUserinfo()
        if (travType == 0) {
            mPresenter.getApplyCodeUnHandleList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the traveler selector widget as well.
        binding.customTravelerSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Sets both city fields and labels without saving; used for restored values and for history
     * taps.
     */
    private fun initCityInfo(departCityInfo: CityEntity?, arriveCityInfo: CityEntity?) {
        departCity = departCityInfo
        arriveCity = arriveCityInfo
        initCityInfo(binding.tvDepartCity, departCity)
        initCityInfo(binding.tvArriveCity, arriveCity)
    }

    /**
     * 初始化产品操作
     * 动态展示和隐藏
     */
    private fun initOperation() {
        // Runs in initData and again after permissions and user info load, so the section is
        // checked a second time then.
        val permission = PermissionsManage.getInstance().getOrderPermission()
        val kefuPermission = PermissionsManage.getInstance().customerServicePermissionsInfo
        val hasAbOk = permission != null && permission.isEnableTrain
        val hasKfOk = kefuPermission != null && kefuPermission.isEnableTrain
        // The whole operation row shows if either entry is enabled, and each entry shows on its
        // own flag.
        binding.slOperation.visibility = if (hasAbOk || hasKfOk) View.VISIBLE else View.GONE
        binding.llMyOrder.visibility = if (hasAbOk) View.VISIBLE else View.GONE
        binding.llMyKefu.visibility = if (hasKfOk) View.VISIBLE else View.GONE
    }

    /**
     * 日期返回数据
     *
     * @param isGoDate   true 去程 false 返程
     * @param selectDate 选择的日期
     */
    private fun initDateInfo(isGoDate: Boolean, selectDate: Long) {
        if (isGoDate) {
            goDate = selectDate
            SPUtil.put("TrainGoDate", selectDate)
            binding.tvGoDate.text = DateTools.convertToStr(goDate, "MM\u6708dd\u65e5")
            binding.tvGoDateWeek.text = DateTools.getWeekStr(goDate)
        } else {
            backDate = selectDate
            SPUtil.put("TrainBackDate", selectDate)
            // The go date always gets text, but the back date text is blanked when it is 0.
            binding.tvBackDate.text = if (backDate > 0L) DateTools.convertToStr(backDate, "MM\u6708dd\u65e5") else ""
            binding.tvBackDateWeek.text = if (backDate > 0L) DateTools.getWeekStr(backDate) else ""
        }
        // Counts both ends: if differentDays returns 2, the label uses 3; a result of 0 or less
        // clears it.
        var days = DateTools.differentDays(goDate, backDate)
        binding.tvTotalDay.text = if (days > 0) ResUtils.getIntX(com.base.app.core.R.string.TotalOfDay_x, ++days) else ""
    }

    private fun initCityInfo(tvCityName: TextView?, cityInfo: CityEntity?) {
        if (cityInfo != null) {
            tvCityName?.text = cityInfo.displayName
        } else {
            tvCityName?.text = ""
        }
    }

    override fun onClick(view: View) {
        // Fast repeat taps are dropped before any dispatch.
        if (ClickDelayUtils.isFastDoubleClick()) return
        val id = view.id
        if (id == R.id.iv_change_train) exchangeAction()
        else if (id == R.id.tv_depart_city) selectCity(true)
        else if (id == R.id.tv_arrive_city) selectCity(false)
        else if (id == R.id.ll_date_container) selectDate()
        else if (id == R.id.ll_high_speed_rail) binding.cbHighSpeedRail.isChecked = !binding.cbHighSpeedRail.isChecked
        else if (id == R.id.tv_search) searchAction()
    }

    private fun selectCity(isDepart: Boolean) {
        // With no city list yet, this only requests it; getTrainCityListSuccess stores the list
        // and the user must tap again to open the picker.
        if (cityTrainList == null || cityTrainList!!.isEmpty()) {
            mPresenter.getTrainCityList()
        } else {
            // Only domestic cities are offered; the international list is set empty.
            PickerCity.instance
                    .setDomesticCityList(cityTrainList)
                    .setIntlCityList(ArrayList())
                    .setIntlInit(false)
                    .setBusinessType(10)
                    .setCityPopListener { bean: CityEntity? ->
                        if (isDepart) {
                            // The picked city is shown and saved under the same key initData
                            // restores from.
                            departCity = bean
                            initCityInfo(binding.tvDepartCity, departCity)
                            SPUtil.put("TrainDepartCity", departCity)
                        } else {
                            arriveCity = bean
                            initCityInfo(binding.tvArriveCity, arriveCity)
                            SPUtil.put("TrainArriveCity", arriveCity)
                        }
                    }
                    .show(this, ResUtils.getStr(if (isDepart) com.base.app.core.R.string.DepartureCity else com.base.app.core.R.string.ArrivalCity))
        }
    }

    private fun exchangeAction() {
        AnimUtil.startAnimRotate(context as Activity, binding.ivChangeTrain)
        // Branches read the labels, not the fields. A departure label alone moves that city to
        // arrival, an arrival label alone moves it to departure, both labels swap, and with
        // neither nothing changes.
        if (!StrUtil.isEmpty(binding.tvDepartCity.text.toString()) && StrUtil.isEmpty(binding.tvArriveCity.text.toString())) {
            arriveCity = departCity
            departCity = null
        } else if (StrUtil.isEmpty(binding.tvDepartCity.text.toString()) && !StrUtil.isEmpty(binding.tvArriveCity.text.toString())) {
            departCity = arriveCity
            arriveCity = null
        } else if (!StrUtil.isEmpty(binding.tvDepartCity.text.toString()) && !StrUtil.isEmpty(binding.tvArriveCity.text.toString())) {
            val city = departCity
            departCity = arriveCity
            arriveCity = city
        }
        initCityInfo(binding.tvDepartCity, departCity)
        initCityInfo(binding.tvArriveCity, arriveCity)
        // Both keys are rewritten, so a moved city also clears its old slot in storage.
        SPUtil.put("TrainDepartCity", departCity)
        SPUtil.put("TrainArriveCity", arriveCity)
    }

    private fun selectDate() {
        // Last selectable day: with canBookDays at 30 the end is now plus 29 days of 86400000 ms,
        // giving today and 29 more days.
        val endDateTime = Calendar.getInstance().timeInMillis + (canBookDays - 1) * 86400000L
        CalendarPicker.getInstance().initCalendar()
                .setStartDate(-1L)
                .setCurDate(goDate)
                .setEndDate(endDateTime)
                .setNeedPrice(false)
                .setOnCalendarItemSelectListener { calendar ->
                    val goDateTime = calendar.timeInMillis
                    initDateInfo(true, goDateTime)
                    // A go date after the current back date pulls the back date to the same day,
                    // keeping the range in order.
                    if (DateTools.isGreaterThanDay(goDateTime, backDate))
                        initDateInfo(false, goDateTime)
                }
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.Calendar))
                .setTip(dateTip)
                .setLeaveDate(if (isRoundTrip) backDate else 0L)
                .setRoundTrip(isRoundTrip)
                .setOnCalendarRangeChooseListener { start, end ->
                    initDateInfo(true, start.timeInMillis)
                    // The second call recomputes the day count with both new dates.
                    initDateInfo(false, end.timeInMillis)
                }
                .show(this, 3)
    }

    override fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity?) {
        this.userInfo = userInfo
        // Checked again now that permissions have loaded.
        initOperation()
    }

    /**
     * A failed init keeps the defaults, such as 30 bookable days and no transfer or snatch ticket.
     */
    override fun getInitInfoFailed() {}
    override fun quickFrequentTravelerSuccess(quickTravels: List<TravelerEntity>?) {
        binding.customTravelerSelect.setQuickSelectedTraveler(quickTravels)
    }

    override fun getTrainCityListSuccess(cityList: List<CityEntity>?) {
        // Stores the list converted by CityHandleUtil for the picker; the next city tap opens it.
        cityTrainList = CityHandleUtil.handleDomesticCityList(cityList, 0)
    }

    override fun getInitSettingSuccess(querySetting: QueryInitSettingEntity?) {
        this.querySetting = querySetting
    }

    override fun getTrainQueryInitSuccess(queryInit: TrainQueryInitResult?) {
        this.queryInit = queryInit
        // A null result keeps the defaults and skips the city fetch and the traveler setup.
        if (this.queryInit != null) {
            canBookDays = this.queryInit!!.canBookDays
            dateTip = this.queryInit!!.tip
            isSupportTransfer = this.queryInit!!.isSupportTransfer
            isSupportSnatchTicket = this.queryInit!!.isSupportSnatchTicket
            // The city list is requested here, so the picker is usually ready before the first
            // city tap.
            mPresenter.getTrainCityList()
            // Traveler row visibility is decided only once the init result is in, using the
            // setting from initData or from getInitSettingSuccess.
            binding.llSelectTraveler.visibility = if (isNeedTraveler) View.VISIBLE else View.GONE
            binding.customTravelerSelect.setInitSetting(false, querySetting)
        }
    }

    override fun getAdImgListSuccess(adImgList: List<AdImgEntity>?) {
        // The lifecycle observer ties the banner to this activity; onStart and onStop also start
        // and stop it.
        mBanner.setAdapter(AdImgBannerAdapter(adImgList)).addBannerLifecycleObserver(this).setIndicator(BannerCustomIndicator(context))
        mBanner.setOnBannerListener { entity, _ ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnBannerListener
            }
            ARouterCenter.APP.toWeb(entity)
        }
    }

    override fun getTrainTravelStandardSuccess(travelRank: TravelStandardResult?) {
        if (travelRank != null) {
            // Nothing is shown for a null result.
            TravelRankNewDialog(this, travelRank).showForType(3)
        }
    }

    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        if (noticeResult != null) {
            bannerNotice.setAdapter(NoticeNewBannerAdapter(noticeResult.notices))
            bannerNotice.setOrientation(1)
            // Notices rotate every 6000 ms.
            bannerNotice.setLoopTime(6000L)
            bannerNotice.addBannerLifecycleObserver(this)
            bannerNotice.setOnBannerListener { data: NoticeEntity, _: Int ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnBannerListener
                }
                val info = WebEntity(data.noticeDetailUrl)
                // Falls back to the Announcement string when the notice has no tag.
                info.title = if (StrUtil.isNotEmpty(data.tag)) data.tag else ResUtils.getStr(com.base.app.core.R.string.Announcement)
                info.desc = data.title
                info.shareType = data.shareType
                ARouterCenter.APP.toWeb(info)
                EventUtils.clickEvent(context, "Announcement")
            }
        }
        // Shown only for a non-null result with at least one notice.
        llNotice.visibility = if (noticeResult != null && noticeResult.notices.size > 0) View.VISIBLE else View.GONE
    }

    override fun getApplyCodeUnHandleListSuccess(authList: List<AuthOrderItemEntity>) {
        // Visible only with at least one pending item, but the list is bound even when empty.
        binding.customQueryApplyCode.visibility = if (authList.size > 0) View.VISIBLE else View.GONE
        binding.customQueryApplyCode.setBookType(0)
        binding.customQueryApplyCode.setApplyCodeList(this, 10, authList.toMutableList())
    }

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
        // Dismisses any loading indicator when the screen is paused.
        hideLoading()
    }

    private fun searchAction() {
        // Checks run in order and stop at the first failure with a toast: departure, arrival, go
        // date (empty or still the placeholder text), back date for round trips, identical city
        // codes, then travelers.
        if (departCity == null || StrUtil.isEmpty(binding.tvDepartCity.text.toString())) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectTheDepartureCity)
        } else if (arriveCity == null || StrUtil.isEmpty(binding.tvArriveCity.text.toString())) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectArrivalCity)
        } else if (StrUtil.isEmpty(binding.tvGoDate.text.toString()) || binding.tvGoDate.text
                        .toString() == ResUtils.getStr(com.base.app.core.R.string.DepartureDate)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADepartureDate)
        } else if (isRoundTrip && (StrUtil.isEmpty(binding.tvBackDate.text.toString()) ||
                binding.tvBackDate.text.toString() ==
                ResUtils.getStr(com.base.app.core.R.string.ReturnDate))) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectBackDate)
        } else if (arriveCity != null && departCity != null &&
                StrUtil.equals(departCity?.code, arriveCity?.code)) {
            ToastUtils.showShort(com.base.app.core.R.string.DepartureCityAndArrivalCityCannotBeSame)
        } else {
            val selectTravelerList = binding.customTravelerSelect.selectTravelerList
            // When travelers are required, an empty selection stops the search.
            if (isNeedTraveler && selectTravelerList.size == 0) {
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)))
                return
            }
            // The search goes on when travelers aren't needed or when validateTravelers returns
            // false.
            if (!isNeedTraveler || !binding.customTravelerSelect.validateTravelers(context as Activity)) {
                // The stored list is read fresh here and so holds no clear-history item.
                val strToSave: MutableList<TripEntity> = SPUtil.get("historyTripsByTrain", ArrayList())
                strToSave.add(0, TripEntity(departCity, arriveCity))
                // The new trip is inserted at index 0, so distinct by tripCode keeps it and drops
                // its older duplicate. The newest 10 trips are kept.
                addSubscribe(Observable.fromIterable(strToSave).distinct { it.tripCode }.take(10).toList(10).subscribe {
                    SPUtil.put("historyTripsByTrain", it)
                    // The clear item is appended after the put call, so it shows in the list.
                    if (it != null && it.size > 0) it.add(TripEntity(true))
                    historyTripAdapter.setNewData(it)
                })
                val queryBean = TrainQueryBean(departCity, arriveCity, isRoundTrip, goDate, backDate, binding.cbHighSpeedRail.isChecked)
                // Round trips always go out with transfer and snatch ticket turned off.
                queryBean.setTransfer(if (isRoundTrip) false else isSupportTransfer)
                queryBean.setSnatchTicket(if (isRoundTrip) false else isSupportSnatchTicket)
                queryBean.travelType = SPUtil.getTravelType()
                // Selected travelers are converted through JSON into the user-package
                // TravelerEntity array type; when travelers aren't required, an empty list is
                // passed.
                RouterCenter.toQueryTrain(context as Activity, queryBean, canBookDays, dateTip, if (isNeedTraveler) JSONTools.jsonToList(JSONTools.objectToJson(selectTravelerList), Array<com.base.app.core.model.entity.user.TravelerEntity>::class.java) else ArrayList(), "")
            }
        }
    }
}
