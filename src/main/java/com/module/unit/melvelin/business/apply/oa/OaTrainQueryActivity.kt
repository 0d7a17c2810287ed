/*
 * Runs the train-ticket query screen opened from an OA travel application, with the application
 * code read from the intent. initData asks the presenter for the OA init data, for the list of
 * unhandled application codes and for banner ads. The presenter answers through the *Success
 * callbacks, which fill the shared querySegmentGo and backDate and redraw through initRouteInfo.
 * City and date pickers write to the same state and redraw in the same way. searchAction checks
 * the form, builds a TrainQueryBean that carries the OA limits and passes it to checkSearch, and
 * skipSearchSuccess then opens the result screen.
 */
package com.module.unit.melvelin.business.apply.oa

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.OATrainQueryInit
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.TrainQueryBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.view.CityChooseDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.anim.ViewTabHelper
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.databinding.ActyOaTrainQueryBinding
import com.module.unit.melvelin.mvp.contract.oa.OaTrainQueryContract
import com.module.unit.melvelin.mvp.presenter.oa.OaTrainQueryPresenter
import com.base.app.core.R as CoreR
import com.lib.app.core.R as LibR

import java.util.ArrayList
import java.util.Calendar

/**
 * 功能：OA-查询-火车
 */
class OaTrainQueryActivity : BaseMvpActy<ActyOaTrainQueryBinding, OaTrainQueryPresenter>(
    R.layout.acty_oa_train_query
), View.OnClickListener, OaTrainQueryContract.View {
    /**
     * Filled in initData from the "oaAuthCode" extra and passed to the init request, to
     * checkSearch and to the result screen.
     */
    private var applyCode: String = "" // OA申请单号
    /**
     * True only when tab position 1 is selected. It controls whether the return-date views show,
     * the calendar's range mode and whether transfer or snatch-ticket can be enabled.
     */
    private var isRoundTrip = false // 是否来回程
    private val llTabLayer by bindView<LinearLayout>(LibR.id.ll_tab_layer)
    /**
     * Stays null until getTrainCityListSuccess runs. While it is null or empty, selectCity only
     * starts a fetch instead of opening the picker.
     */
    private var cityTrainList: List<CityMultiEntity>? = null // 火车票城市列表
    /**
     * Stays null until the init callback runs, and the getters below fall back to 0 while it is
     * missing.
     */
    private var queryOaInit: OATrainQueryInit? = null // OA火车票查询初始化信息
    private var querySetting // 查询初始化配置相关内容
            : QueryInitSettingEntity? = null
    /**
     * The block runs on the first read of .value, which happens in initRouteInfo from initData. It
     * builds the departure segment from the saved "TrainGoDate" and, as a side effect, sets
     * backDate from "TrainBackDate", so backDate reads 0 until that first read.
     */
    private val querySegmentGo = lazy {
        val defaultGoTime =
            HsUtil.getDefaultGoTime((SPUtil.get("TrainGoDate", 0L) as Number).toLong())
        backDate = HsUtil.getDefaultBackTime(
            defaultGoTime,
            (SPUtil.get("TrainBackDate", 0L) as Number).toLong()
        )
        // The cities start as null. They are filled later by the server defaults or by the city
        // picker.
        QuerySegmentBaseBean(1, defaultGoTime, null, null)
    }
    private var backDate: Long = 0 // 返程日期
    private var dateTip: String? = null // 日期提示

    /**
     * The default of 30 is replaced by the init response. It sets the calendar's end date when no
     * OA limit applies and is also passed to the OA limit calculations.
     */
    private var canBookDays = 30 // 可订几天内

    override fun createBinding(): ActyOaTrainQueryBinding {
        return ActyOaTrainQueryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OaTrainQueryPresenter {
        return OaTrainQueryPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        // The form stays hidden until getOaTrainQueryInitSuccess makes it visible.
        binding!!.scContainer!!.visibility = View.INVISIBLE
        binding!!.tvDepartCity!!.setOnClickListener(this)
        binding!!.tvArriveCity!!.setOnClickListener(this)
        binding!!.llDateContainer!!.setOnClickListener(this)
        binding!!.tvSearch!!.setOnClickListener(this)
        binding!!.ivChangeTrain!!.setOnClickListener(this)
        binding!!.llHighSpeedRail!!.setOnClickListener(this)
        // isRoundTrip is still false at this point, so the return-date row and the day count start
        // hidden.
        binding!!.llBackDateContainer!!.visibility = if (this.isRoundTrip) View.VISIBLE else View.GONE
        binding!!.tvTotalDay!!.visibility = if (this.isRoundTrip) View.VISIBLE else View.GONE

        binding!!.customQueryApplyCode!!.visibility = View.GONE

        ResUtils.initBannerWidth(binding!!.banner!!)
        ResUtils.initBannerWidth(binding!!.vBg!!, 22)
        val helper = ViewTabHelper(llTabLayer, 2f)
        binding!!.tlTabs!!.setTabSelected { tab: TabLayout.Tab ->
            helper.startAnimation(tab.getPosition())
            // Any tab other than position 1 means a one-way trip, and the return-date views follow
            // this flag at once.
            this.isRoundTrip = tab.getPosition() == 1
            binding!!.llBackDateContainer!!.visibility = if (this.isRoundTrip) View.VISIBLE else View.GONE
            binding!!.tvTotalDay!!.visibility = if (this.isRoundTrip) View.VISIBLE else View.GONE
        }
        binding!!.customTravelerSelect!!.bind(context as Activity?, 10, 9, false, 0, null)
        // The top-bar action asks for the travel standard of the travelers currently selected. The
        // answer is shown by getTrainTravelStandardSuccess.
        binding!!.topBarContainer!!.setRightClickListener(View.OnClickListener { view: View? ->
            mPresenter!!.getTrainTravelStandard(
                binding!!.customTravelerSelect!!.getSelectTravelerList()
            )
        })
    }

    /**
     * OA火车票查询初始化信息
     */
    private fun getOATrainQuery(): OATrainQueryInit? {
        return queryOaInit
    }

    /**
     * 获取限制城市类型
     */
    private fun getCtrlLevelCity(): Int {
        // A city control level of 1 turns off search in the restricted city dialog. A missing init
        // counts as level 0.
        return if (getOATrainQuery() != null) getOATrainQuery()!!.getCityCtrlLevel() else 0
    }

    /**
     * 获取日期控制等级
     */
    private fun getCtrlLevelDate(): Int {
        // Only level 1 applies the OA date limits, in both selectDate and searchAction.
        return if (getOATrainQuery() != null) getOATrainQuery()!!.getDateCtrlLevel() else 0
    }

    override fun initData() {
        querySetting = SettingManage.getInstance().getQueryInitSetting(0, 10)
        // Runs before any server data arrives, so the first values shown come from the dates saved
        // in SPUtil.
        initRouteInfo()
        this.applyCode = IntentHelper.getString(
            getIntent(),
            "oaAuthCode"
        )
        // The call is asynchronous. Its result overwrites the dates and cities in
        // getOaTrainQueryInitSuccess.
        mPresenter!!.getOaTrainQueryInit(this.applyCode)
        mPresenter!!.getApplyCodeUnHandleList()
        val bookType = getIntent().getIntExtra("bookType", 0)
        // Shown here even though initEvent hid it. getApplyCodeUnHandleListSuccess hides it again
        // when the list comes back empty.
        binding!!.customQueryApplyCode!!.visibility = View.VISIBLE
        // The callback clears the stack back to home, opens the plain train query with the same
        // bookType and closes this screen.
        binding!!.customQueryApplyCode!!.setApplyCode(bookType, this.applyCode) {
            ActyCollector.getInstance().removeToHome(context)
            ARouter.getInstance().build("/train/query/index")
                .withInt(
                    "bookType",
                    bookType
                )
                .withTransition(
                    LibR.anim.anim_scale_enter,
                    LibR.anim.anim_slide_still
                )
                .navigation(this@OaTrainQueryActivity)
            finish()
        }
        mPresenter!!.getAdImgList()
    }

    private fun initRouteInfo() {
        // A missing city shows as an empty string, and searchAction checks both the entity and
        // this text.
        binding!!.tvDepartCity!!.text = if (querySegmentGo.value.departCityInfo != null) querySegmentGo.value
            .departCityInfo!!.displayName else ""
        binding!!.tvArriveCity!!.text =
            if (querySegmentGo.value.arriveCityInfo != null) querySegmentGo.value.arriveCityInfo!!
                .displayName else ""
        binding!!.tvGoDate!!.text = if (querySegmentGo.value.departDay > 0) DateTools.convertToStr(
            querySegmentGo.value.departDay,
            "MM月dd日"
        ) else ""
        binding!!.tvGoDateWeek!!.text =
            if (querySegmentGo.value.departDay > 0) DateTools.getWeekStr(querySegmentGo.value.departDay) else ""

        binding!!.tvBackDate!!.text = if (backDate > 0) DateTools.convertToStr(backDate, "MM月dd日") else ""
        binding!!.tvBackDateWeek!!.text = if (backDate > 0) DateTools.getWeekStr(backDate) else ""
        binding!!.tvBackDateWeek!!.visibility = if (backDate > 0) View.VISIBLE else View.GONE


        // One is added so that both end days are counted. If differentDays gives 2, the label
        // shows 3 days. A difference of 0 leaves the label blank.
        var totalDay = 0
        if (querySegmentGo.value.departDay > 0 && backDate > 0) totalDay =
            DateTools.differentDays(querySegmentGo.value.departDay, backDate)
        binding!!.tvTotalDay!!.text =
            if (totalDay > 0) ResUtils.getIntX(CoreR.string.TotalOfDay_x, totalDay + 1) else ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so the traveler widget can handle answers from the screens it opened.
        binding!!.customTravelerSelect!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        // A second tap that comes too soon after the first is ignored for every control on the
        // screen.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        val id = view.id
        if (id == R.id.iv_change_train) {
            exchangeAction()
        } else if (id == R.id.tv_depart_city) {
            selectCity(true)
        } else if (id == R.id.tv_arrive_city) {
            selectCity(false)
        } else if (id == R.id.ll_date_container) {
            selectDate()
        } else if (id == R.id.ll_high_speed_rail) {
            // Tapping the row flips the checkbox. searchAction reads the checkbox state.
            binding!!.cbHighSpeedRail!!.setChecked(!binding!!.cbHighSpeedRail!!.isChecked)
        } else if (id == R.id.tv_search) {
            searchAction()
        }
    }

    /**
     * 交换起降城市
     */
    private fun exchangeAction() {
        AnimUtil.startAnimRotate(context, binding!!.ivChangeTrain)
        // Only the segment's cities are swapped, and the rotation animation is purely visual.
        querySegmentGo.value.exchangeCity()
        initRouteInfo()
    }

    /**
     * Returns now plus (canBookDays - 1) days in milliseconds. For example, 30 gives now + 29 ×
     * 86,400,000 ms. The 1000L term makes the product a Long.
     */
    private val limitDate: Long
        /**
         * 获取最大可选日期
         */
        get() = Calendar.getInstance().timeInMillis + (canBookDays - 1) * 1000L * 60 * 60 * 24

    /**
     * 选择日期
     */
    private fun selectDate() {
        // Limits apply only when init data exists and the date control level is 1. Otherwise the
        // start values are -1 and the end comes from the limitDate getter.
        val useLimit = getOATrainQuery() != null && getCtrlLevelDate() == 1
        // This local shadows the limitDate property, so the getter has to be reached through
        // this.limitDate.
        val limitDate = if (getOATrainQuery() != null) getOATrainQuery()!!.getLimitDate() else null
        CalendarPicker.getInstance().initCalendar()
            .setOAStartDate(if (useLimit && limitDate != null) limitDate.getLimitStartDate() else -1)
            .setEndDate(if (useLimit && limitDate != null) limitDate.getLimitEndDate(this.isRoundTrip, canBookDays) else this.limitDate) //设置去程时间范围
            .setOAStartBackDate(if (useLimit && limitDate != null) limitDate.getLimitReturnStartDate() else -1)
            .setEndBackDate(if (useLimit && limitDate != null) limitDate.getLimitReturnEndDate(canBookDays) else -1) //设置返程时间范围
            .setCurDate(querySegmentGo.value.departDay) //设置起始时间
            .setNeedPrice(false)
            .setTip(dateTip)
            .setOnCalendarItemSelectListener { startDate ->
                querySegmentGo.value.departDay = startDate!!.getTimeInMillis(
                )
                //去返程日期判断
                if (DateTools.isGreaterThanDay(querySegmentGo.value.departDay, backDate)) {
                    // When the new departure day is after the return day, the return moves to the
                    // next day. If an OA limit exists and does not contain that day, the return is
                    // cleared to 0 instead, and searchAction then asks for a return date. For
                    // example, a departure on the 10th with a return on the 8th moves the return
                    // to the 11th.
                    backDate =
                        if (limitDate != null && !limitDate.isContainsReturnDate(
                                getCtrlLevelDate(),
                                querySegmentGo.value.departDay + 24 * 60 * 60 * 1000
                            )
                        ) 0 else querySegmentGo.value.departDay + 24 * 60 * 60 * 1000
                }
                initRouteInfo()
            }
            .setTitle(resources.getString(CoreR.string.SelectDate))
            .setLeaveDate(if (this.isRoundTrip) backDate else 0) //设置返程时间包括
            .setRoundTrip(this.isRoundTrip) //来回程
            .setOnCalendarRangeChooseListener { startDate, endDate ->
                //起始范围选择事件
                querySegmentGo.value.departDay = startDate!!.getTimeInMillis()
                // In range mode the two chosen dates replace the departure and return dates
                // together.
                backDate = endDate.getTimeInMillis()
                initRouteInfo()
            }
            .show(this, 3)
    }

    /**
     * 选择城市
     */
    private fun selectCity(isDepart: Boolean) {
        // A non-empty list means the OA application restricts cities, so the restricted dialog is
        // used instead of the full picker.
        val limitCityList =
            getOATrainQuery()?.buildLimitCityList(isDepart) ?: ArrayList()
        if (limitCityList.size > 0) {
            CityChooseDialog(context as Activity) { cityInfo: CityEntity? ->
                selectCityInfo(
                    isDepart,
                    cityInfo
                )
            }
                .setCityList(limitCityList)
                .setCanSearch(getCtrlLevelCity() != 1)
                .setTitleName(
                    getString(
                        if (isDepart) CoreR.string.DepartureCity else CoreR.string.ArrivalCity
                    )
                )
                .build(10)
        } else {
            // When the list has not arrived yet, only a fetch starts. getTrainCityListSuccess only
            // stores the list, so the user has to tap again to open the picker.
            if (cityTrainList != null && !cityTrainList!!.isEmpty()) {
                PickerCity.instance
                    .setDomesticCityList(cityTrainList)
                    .setIntlCityList(ArrayList())
                    .setIntlInit(false)
                    .setBusinessType(10)
                    .setCityPopListener { cityInfo: CityEntity? ->
                        selectCityInfo(
                            isDepart,
                            cityInfo
                        )
                    }
                    .show(
                        this,
                        resources.getString(
                            if (isDepart) CoreR.string.DepartureCity else CoreR.string.ArrivalCity
                        )
                    )
            } else {
                mPresenter!!.getTrainCityList()
            }
        }
    }

    private fun selectCityInfo(isDepart: Boolean, cityInfo: CityEntity?) {
        if (isDepart) {
            querySegmentGo.value.departCityInfo = cityInfo
        } else {
            querySegmentGo.value.arriveCityInfo = cityInfo
        }
        initRouteInfo()
    }

    override fun getOaTrainQueryInitSuccess(queryInit: OATrainQueryInit) {
        // From here the OA data drives the date limits, city limits and search flags until the
        // screen closes.
        this.queryOaInit = queryInit
        this.querySetting = SettingManage.getInstance().getQueryInitSetting(0, 10)
        if (queryInit != null) {
            this.canBookDays = queryInit.getCanBookDays()
            this.dateTip = queryInit.getDateTip()
            binding!!.scContainer!!.visibility = View.VISIBLE
            binding!!.flTabContainer!!.visibility = View.VISIBLE
            // Index 1 gives the departure values and index 2 gives the return date or arrival
            // city. These replace the dates that came from SPUtil.
            querySegmentGo.value.departDay = queryInit.getDefaultDate(1)
            querySegmentGo.value.departCityInfo = queryInit.getDefaultCity(1)
            querySegmentGo.value.arriveCityInfo = queryInit.getDefaultCity(2)
            backDate = queryInit.getDefaultDate(2)
            initRouteInfo()

            // Sets the starting tab from the init data's route type.
            binding!!.tlTabs!!.setDefaultSelect(queryInit.getDefaultRouteType())
            val travelerEntitys: MutableList<TravelerEntity?> = ArrayList()
            travelerEntitys.addAll(queryInit.getPassengers(querySetting?.getNoticeInfo()))
            // The traveler widget is configured before the default passengers are preselected.
            binding!!.customTravelerSelect!!.setInitSetting(false, querySetting)
            binding!!.customTravelerSelect!!.setQuickSelectedTraveler(travelerEntitys)
        }
        // When either default city is missing, the city list is loaded ahead of time so that the
        // first tap on a city opens the picker.
        if (querySegmentGo.value.departCityInfo == null || querySegmentGo.value.arriveCityInfo == null) {
            mPresenter!!.getTrainCityList()
        }
    }

    override fun getTrainCityListSuccess(cityList: List<CityEntity>) {
        // The converted list is cached for every later call to selectCity.
        this.cityTrainList = CityHandleUtil.handleDomesticCityList(cityList, 0)
    }

    override fun getAdImgListSuccess(adImgList: List<AdImgEntity>) {
        binding!!.banner!!.setAdapter(AdImgBannerAdapter(adImgList))
        binding!!.banner!!.addBannerLifecycleObserver(this)
        binding!!.banner!!.setIndicator(BannerCustomIndicator(context))
        // Tapping an ad opens its web page, and quick repeat taps are dropped.
        binding!!.banner!!.setOnBannerListener { item: Any?, position: Int ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnBannerListener
            }
            ARouterCenter.APP.toWeb(item as AdImgEntity)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The banner auto-plays only while the screen is in the foreground.
        binding!!.banner!!.start()
    }

    override fun onPause() {
        super.onPause()
        binding!!.banner!!.stop()
        // A loading indicator still open when the screen pauses is closed here.
        hideLoading()
    }

    override fun getTrainTravelStandardSuccess(travelRank: TravelStandardResult) {
        TravelRankNewDialog(context as Activity, travelRank).showForType(10)
    }

    override fun getApplyCodeUnHandleListSuccess(authList: List<AuthOrderItemEntity>) {
        // When no unhandled applications come back, the code selector is hidden.
        binding!!.customQueryApplyCode!!.visibility = if (authList.size > 0) View.VISIBLE else View.GONE
        binding!!.customQueryApplyCode!!.setApplyCodeList(this, 10, authList.toMutableList())
    }

    private fun searchAction() {
        // The checks run in a fixed order and stop at the first failure, which shows a toast:
        // departure city, arrival city, departure date, return date for round trips, identical
        // cities, then travelers.
        if (querySegmentGo.value.departCityInfo == null || StrUtil.isEmpty(
                binding!!.tvDepartCity!!.text.toString()
            )
        ) {
            ToastUtils.showShort(CoreR.string.PleaseSelectTheDepartureCity)
            return
        }
        if (querySegmentGo.value.arriveCityInfo == null || StrUtil.isEmpty(
                binding!!.tvArriveCity!!.text.toString()
            )
        ) {
            ToastUtils.showShort(CoreR.string.PleaseSelectArrivalCity)
            return
        }
        if (querySegmentGo.value.departDay <= 0) {
            ToastUtils.showShort(CoreR.string.PleaseSelectADepartureDate)
            return
        }
        if (this.isRoundTrip && backDate <= 0) {
            ToastUtils.showShort(CoreR.string.PleaseSelectBackDate)
            return
        }
        // Two cities count as the same when their codes are equal.
        if (querySegmentGo.value.departCityInfo != null && querySegmentGo.value.arriveCityInfo != null && StrUtil.equals(
                querySegmentGo.value.departCityInfo!!.code,
                querySegmentGo.value.arriveCityInfo!!.code
            )
        ) {
            ToastUtils.showShort(CoreR.string.DepartureCityAndArrivalCityCannotBeSame)
            return
        }
        val selTravelerList = binding!!.customTravelerSelect!!.getSelectTravelerList()
        if (selTravelerList == null || selTravelerList.size == 0) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    CoreR.string.PleaseSelect_x,
                    ResUtils.getStr(CoreR.string.PassengerVehicle)
                )
            )
            return
        }

        // The search stops whenever validateTravelers returns true.
        if (binding!!.customTravelerSelect!!.validateTravelers(context as Activity)) {
            return
        }

        //记录出行类型
        SPUtil.setTravelType(0)

        // The departure segment itself goes into the bean, together with the return date and the
        // high-speed-rail flag.
        val trainQueryBean = TrainQueryBean(
            querySegmentGo.value, this.isRoundTrip,
            backDate, binding!!.cbHighSpeedRail!!.isChecked
        )

        // Transfer and snatch-ticket are turned on only for one-way trips, and only when the OA
        // init data supports them.
        trainQueryBean.setTransfer(!this.isRoundTrip && getOATrainQuery() != null && getOATrainQuery()!!.isSupportTransfer())
        trainQueryBean.setSnatchTicket(!this.isRoundTrip && getOATrainQuery() != null && getOATrainQuery()!!.isSupportSnatchTicket())
        trainQueryBean.setTravelType(0)

        // The same OA date limits used by the calendar are passed on, with the return range added
        // only for round trips.
        if (getOATrainQuery() != null && getCtrlLevelDate() == 1) {
            val limitDate = getOATrainQuery()!!.getLimitDate()
            if (limitDate != null) {
                trainQueryBean.setOALimtDate(
                    limitDate.getLimitStartDate(),
                    limitDate.getLimitEndDate(this.isRoundTrip, canBookDays)
                )
                if (this.isRoundTrip) trainQueryBean.setOALimtBackDate(
                    limitDate.getLimitReturnStartDate(),
                    limitDate.getLimitReturnEndDate(canBookDays)
                )
            }
        }
        // The presenter checks the search. When the check succeeds, it calls skipSearchSuccess.
        mPresenter!!.checkSearch(this.applyCode, trainQueryBean, selTravelerList)
    }

    override fun skipSearchSuccess(trainQuery: TrainQueryBean, travelers: List<TravelerEntity>) {
        SPUtil.setTravelType(0)
        // The travelers go through a JSON round trip into the user.TravelerEntity type, which is a
        // different class from the traveler.TravelerEntity used on this screen.
        RouterCenter.toQueryTrain(
            context as Activity, trainQuery,
            canBookDays,
            dateTip,
            JSONTools.jsonToList(JSONTools.objectToJson(travelers), Array<com.base.app.core.model.entity.user.TravelerEntity>::class.java),
            applyCode
        )
    }
}
