/*
 * Builds the form for an international flight enquiry and submits it through
 * EnquiryQueryPresenter, which reports back through the EnquiryQueryContract.View callbacks below.
 * The three tabs edit QuerySegmentBaseBean objects: querySegmentGo for one-way and round-trip, or
 * the queryMulti list for multi-leg. Each city or date edit also stores values under SPUtil keys
 * and calls getApplyCodeSetting so authorisation-code rules follow the current route. Presenter
 * callbacks fill shared state (queryInit, the city lists, the settings) that selectCabin,
 * selectCity and nextAction read. nextAction checks the form in a fixed order and saves the
 * enquiry only when every check passes.
 */
package com.module.unit.melvelin.business.enquiry

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightEnquiryInit
import com.base.app.core.model.entity.flight.intlFlight.PreferencesEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.enquiry.EnquirySaveParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.NoticeBannerAdapter
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.data.WebEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyIntlFlightEnquiryQueryNewBinding
import com.module.unit.melvelin.mvp.contract.enquiry.EnquiryQueryContract
import com.module.unit.melvelin.mvp.presenter.enquiry.EnquiryQueryPresenter
import com.youth.banner.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.base.app.core.R as BaseR
import com.module.unit.common.R as CommonR

/**
 * Views bound by id sit beside the generated binding; llQuerySegmentContainer also serves as the
 * row view for one-way and round-trip in buildSegmentView.
 */
class EnquiryQueryActivity :
    BaseMvpActy<ActyIntlFlightEnquiryQueryNewBinding, EnquiryQueryPresenter>(R.layout.acty_intl_flight_enquiry_query_new),
    EnquiryQueryContract.View {

    private val llNotice by bindView<LinearLayout>(R.id.ll_notice)
    private val bannerNotice by bindView<Banner<NoticeResult.NoticesBean, NoticeBannerAdapter>>(R.id.banner_notice)
    private val llQuerySegmentContainer by bindView<LinearLayout>(R.id.ll_query_segment_container)
    private val llMultiSegmentContainer by bindView<LinearLayout>(R.id.ll_multi_segment_container)

    //出差类型
    private var travelType = 0

    //选择舱位
    private var intlLimitsCabin: FlightSearchLimitsEntity? = null

    //1: 单程 2：往返 3：多程
    private var tabPostion = 0

    /**
     * The single outbound leg shared by the one-way and round-trip tabs, starting with id 1, a
     * departure one day (86400000 ms) from now and no cities.
     */
    private val querySegmentGo by lazy {
        QuerySegmentBaseBean(1, DateTools.currentTimeMillis() + 86400000L, null, null)
    }

    /**
     * Starts multi-leg mode with two empty legs: leg 1 tomorrow and leg 2 three days later. With
     * "today" as day 0, the legs fall on days 1 and 4.
     */
    private val queryMulti by lazy {
        val querySegmentList = ArrayList<QuerySegmentBaseBean>()
        val flightGoDate = DateTools.currentTimeMillis() + 86400000L
        querySegmentList.add(
            QuerySegmentBaseBean(
                1, flightGoDate, null, null
            )
        )
        querySegmentList.add(
            QuerySegmentBaseBean(
                2, flightGoDate + 3 * 86400000L, null, null
            )
        )
        querySegmentList
    }

    //往返返回日期
    private var backDate: Long = 0

    //预订配置
    private var bookSetting: BaseSettingsEntity? = null

    //查询配置
    private var querySetting: QueryInitSettingEntity? = null

    /**
     * Stays null until getFlightQueryInitSuccess runs. While it is null, selectCabin asks for it
     * again and nextAction skips the cabin check.
     */
    private var queryInit: IntlFlightEnquiryInit? = null

    /**
     * Both city lists stay null until getFlightCityListSuccess. selectCity opens the picker only
     * after both have arrived.
     */
    private var domesticCityList: List<CityMultiEntity>? = null

    private var intlCityList: List<IntlCityMultiEntity>? = null
    /**
     * The code of the chosen preference. An empty string means nothing is chosen.
     */
    private var preferenceCode = ""
    /**
     * The preference code that needs a typed reason, shows the reason row, and hides the divider
     * in its list item.
     */
    private val otherCode = "5"
    /**
     * Lazy, so the RecyclerView is only set up the first time getFlightQueryInitSuccess hands it
     * data.
     */
    private val preferenceAdapter by lazy {
        val mAdapter = PreferenceAdapter(ArrayList())
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val beanPer = mAdapter.getItem(position)
            if (beanPer != null) {
                var preferenceType = beanPer.code
                // Tapping the item that is already selected clears the choice, so each item works
                // as a toggle.
                preferenceType = if (StrUtil.equals(preferenceCode, beanPer.code)) "" else preferenceType
                val isOther = StrUtil.equals(preferenceType, otherCode)
                preferenceCode = preferenceType
                // notifyDataSetChanged rebinds every row, so convert redraws the tick and checkbox
                // from the new preferenceCode.
                binding.llPreferencesOther.visibility = if (isOther) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()

                hideKeyboard()
                // The 100 ms pause comes before the scroll, so vBottom.top is read after the
                // reason row has had time to be laid out. The scroll itself runs back on the main
                // thread.
                launch(Dispatchers.IO) {
                    delay(100)
                    withContext(Dispatchers.Main) {
                        if (isOther) {
                            binding.slContainer.smoothScrollTo(0, binding.vBottom.top)
                        }
                    }
                }
            }
        }
        // Nested scrolling is off because the list sits inside slContainer and should scroll with
        // the page.
        binding.rvPreferences.layoutManager = LinearLayoutManager(context)
        binding.rvPreferences.setHasFixedSize(true)
        binding.rvPreferences.isNestedScrollingEnabled = false
        binding.rvPreferences.adapter = mAdapter
        mAdapter
    }

    override fun createBinding(): ActyIntlFlightEnquiryQueryNewBinding {
        return ActyIntlFlightEnquiryQueryNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EnquiryQueryPresenter {
        return EnquiryQueryPresenter()
    }

    /**
     * The default date for a newly added leg: three days after the current last leg. Day 4 becomes
     * day 7, for example. It falls back to now only when the list is empty.
     */
    private val lastGoTime: Long
        get() {
            if (queryMulti.size > 0) {
                return queryMulti[queryMulti.size - 1].departDay + 3 * 86400000L
            }
            return DateTools.currentTimeMillis()
        }

    /**
     * A newly added leg starts from the last leg's arrival city, so the legs chain on from each
     * other.
     */
    private val lastCity: CityEntity?
        get() {
            if (queryMulti.size > 0) {
                return queryMulti[queryMulti.size - 1].getCityInfo(2)
            }
            return null
        }

    override fun initEvent() {
        super.initEvent()
        llNotice.visibility = View.GONE
        // Tab indexes start at 0 and setTabPostion shifts them to the 1–3 mode values.
        binding.tlTabs.setTabSelected { tab -> setTabPostion(tab.position) }

        binding.llCabinIntl.setOnClickListener {
            selectCabin()
        }

        // The authorisation-code widget stays hidden until getFlightQueryInitSuccess finds that
        // bookSetting asks for it.
        binding.customApplyCode.init(this)
        binding.customApplyCode.setMarginBottom(0)
        binding.customApplyCode.visibility = View.GONE
        // 多程添加
        binding.llAddSegment.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The counter is 1-based, so a failing leg's toast names it as route 1, 2 and so
                // on. The first invalid leg stops the add.
                var i = 0
                for (item in queryMulti) {
                    if (!judgeSegment(tabPostion, ++i, item)) {
                        return@isFastDoubleClick
                    }
                }
                // The list is capped at six legs. At six, the tap still revalidates and redraws
                // but adds nothing.
                if (queryMulti.size < 6) {
                    queryMulti.add(
                        QuerySegmentBaseBean(
                            queryMulti.size + 1, lastGoTime, lastCity, null
                        )
                    )
                }
                initSegment()
            }
        }
        binding.llPreferencesContainer.visibility = View.GONE
        binding.llPreferencesOther.visibility = View.GONE
        // The keyboard is hidden before the double-tap guard, so it closes even on a tap the guard
        // ignores.
        binding.tvSearch.setOnClickListener {
            hideKeyboard()
            ClickDelayUtils.isFastDoubleClick {
                nextAction()
            }
        }
    }

    /**
     * Sets the mode, switches between the single-row and multi-row containers, and redraws the
     * rows for that mode.
     */
    private fun setTabPostion(postion: Int) {
        tabPostion = postion + 1
        llMultiSegmentContainer.visibility = if (tabPostion == 3) View.VISIBLE else View.GONE
        llQuerySegmentContainer.visibility = if (tabPostion == 3) View.GONE else View.VISIBLE
        if (tabPostion == 3) {
            initSegment()
        } else {
            // Rebinds the fixed single row in place. The returned view is the container itself, so
            // nothing is added.
            buildSegmentView(tabPostion, 0, querySegmentGo)
        }
    }

    override fun initParam() {
        super.initParam()
        travelType = SPUtil.getTravelType()
    }

    override fun initData() {
        // Settings come from the SettingManage cache and are read again in
        // getFlightQueryInitSuccess after the server init returns.
        querySetting = SettingManage.getInstance().getQueryInitSetting(travelType, -13)
        bookSetting = SettingManage.getInstance().getBookBaseSettings(travelType, 6)
        //初始化视图
        binding.topBarContainer.setTitle(HsUtil.getTravelType(travelType))
        binding.topBarContainer.setRightTextVisibility(HsUtil.getVisibility(travelType))

        // 选择旅客控件初始化
        binding.customTravelerSelect.init(context, -13, 9, true, travelType) { travelerList, quickList ->
            //重新加载对应旅客需要的授权码
            bookSetting?.run {
                // When authorisation codes are shown, the traveler list is refreshed later by
                // getAuthorizationCodeSettingSuccess, after the code rules for these travelers and
                // the current route come back. The return skips the direct refresh below.
                if (isDisplayAuthorizationCode) {
                    val params = CheckAuthCodeSettingsParams(6)
                    params.flight = getQueryList()
                    mPresenter.getAuthorizationCodeSetting(travelerList, quickList, params)
                    return@init
                }
            }
            binding.customTravelerSelect.refreshTraveler(travelerList, quickList)
        }

        //初始化标签
        binding.tlTabs.getTabAt(0)?.select()
        setTabPostion(0)
        // The round-trip return date is derived from the outbound date and the value stored under
        // "FlightBackDate" (0 if absent).
        backDate = HsUtil.getDefaultBackTime(querySegmentGo.departDay, (SPUtil.get("FlightBackDate", 0L) as Number).toLong())
        mPresenter.quickFrequentTraveler(travelType)
        mPresenter.getFlightQueryInitInfo(travelType)
        mPresenter.getNoticeList()
    }

    //获取授权码请求
    private fun getApplyCodeSetting() {
        // Sends the current travelers and the unvalidated leg list from getQueryList. It is called
        // after each city, swap or date change.
        val params = CheckAuthCodeSettingsParams(6)
        params.flight = getQueryList()
        mPresenter.getAuthorizationCodeSetting(
            binding.customTravelerSelect.selectTravelerList,
            binding.customTravelerSelect.quickTravelerList,
            params
        )
    }

    /**
     * Opens a bottom list of the cabin limits for this travel type. The pick is stored in
     * intlLimitsCabin and shown in tvCabinIntl.
     */
    private fun selectCabin() {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        if (queryInit != null) {
            val typeList = ArrayList<SelectEntity<*>>()
            // An empty or missing cabin list shows no dialog at all.
            val cabinList = queryInit?.getIntlFlightSearchLimits(travelType) ?: ArrayList()
            if (cabinList.size > 0) {
                for (item in cabinList) {
                    typeList.add(SelectEntity<Any?>(item.name, item))
                }
                BottomSelectDialog(context) { pos: Int, select: SelectEntity<*> ->
                    if (select.data != null) {
                        intlLimitsCabin = select.data as FlightSearchLimitsEntity
                        binding.tvCabinIntl.text = intlLimitsCabin?.name ?: ""
                    }
                }.setTitleId(BaseR.string.CabinLevel).setClose(true)
                    .setDefault(ResUtils.getText(binding.tvCabinIntl)).build(typeList)
            }
        } else {
            // With no init data yet, this tap only re-requests it. The user must tap again once it
            // arrives.
            mPresenter.getFlightQueryInitInfo(travelType)
        }
    }

    /**
     * Rebuilds every multi-leg row from queryMulti. It runs after any add, remove or date change,
     * so each row's index and close button stay current.
     */
    private fun initSegment() {
        // Stores the whole list under "QueryMulti" on each redraw.
        SPUtil.put("QueryMulti", queryMulti)
        binding.llAddSegment.visibility = if (queryMulti.size < 6) View.VISIBLE else View.GONE
        binding.llMultiSegment.removeAllViews()
        for (i in 0 until queryMulti.size) {
            val s = queryMulti[i]
            binding.llMultiSegment.addView(buildSegmentView(3, i, s))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.customTravelerSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Binds one leg to a row and wires its city, swap, date and close handlers to that segment
     * object. Mode 3 inflates a fresh row. Modes 1 and 2 reuse llQuerySegmentContainer, so calling
     * this again rebinds the same views.
     */
    private fun buildSegmentView(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean): View {
        val view = if (tabPoston == 3) {
            LayoutInflater.from(context).inflate(R.layout.view_flight_enquiry_query_multi, null)
        } else {
            llQuerySegmentContainer
        }
        // Views missing from a layout come back null, which is why the optional ViewHolder fields
        // are reached with ?.
        val holder = ViewHolder(view)
        holder.tvIndex?.let {
            it.text = (index + 1).toString()
        }
        holder.tvGoDate.text = DateTools.convertToStr(segment.departDay, "MM月dd日")
        holder.tvGoDateWeek.text =
            if (tabPoston == 3) ResUtils.getStrX(
                BaseR.string.DepartureWeek_x, DateTools.getWeekStr(segment.departDay)
            ) else DateTools.getWeekStr(segment.departDay)
        // Close buttons appear only with three or more legs, so multi-leg mode never drops below
        // two.
        holder.llClose?.visibility = if (queryMulti.size > 2) View.VISIBLE else View.GONE
        // For example, if differentDays returns 2 for depart and return dates, the text reads a
        // total of 3 days. Zero or negative shows nothing.
        val differentDays: Int = DateTools.differentDays(segment.departDay, backDate)
        holder.tvTotalDay?.text =
            if (differentDays > 0) ResUtils.getIntX(BaseR.string.TotalOfDay_x, differentDays + 1) else ""
        // The day count and return-date block show only in round-trip mode, though their texts are
        // set in every mode.
        holder.tvTotalDay?.visibility = if (tabPoston == 2) View.VISIBLE else View.GONE
        holder.llBackDateContainer?.visibility = if (tabPoston == 2) View.VISIBLE else View.GONE
        holder.tvBackDate?.text = DateTools.convertToStr(backDate, "MM月dd日")
        holder.tvBackDateWeek?.text = DateTools.getWeekStr(backDate)

        val cityDepart = segment.getCityInfo(1)
        initCityInfo(holder.tvDepartCity, cityDepart)
        val cityArrive = segment.getCityInfo(2)
        initCityInfo(holder.tvArriveCity, cityArrive)
        // Each click builds a new PickerCityEntity with isShow false, so a click can start one
        // city-list request.
        holder.tvDepartCity.setOnClickListener {
            selectCity(PickerCityEntity(false, tabPoston, holder.tvDepartCity, segment, true))
        }
        holder.tvArriveCity.setOnClickListener {
            selectCity(PickerCityEntity(false, tabPoston, holder.tvArriveCity, segment, false))
        }

        // 交换 start
        holder.ivChangeFlight.setOnClickListener {
            exchangeAction(segment, holder)
        }
        // 交换 end

        // 出发日期点击事件
        holder.llGoDateContainer.setOnClickListener {
            selectDate(tabPoston, index, segment)
        }
        holder.llDateContainer?.setOnClickListener {
            if (tabPoston == 2) {
                selectDate(tabPoston, index, segment)
            }
        }
        // The bound index can be stale if rows changed without a redraw, so the size check guards
        // removeAt. initSegment then renumbers all rows.
        holder.llClose?.setOnClickListener {
            if (queryMulti.size > index) {
                queryMulti.removeAt(index)
            }
            initSegment()
        }
        return view
    }

    /**
     * Opens the city picker when both city lists are loaded. Otherwise it asks the presenter once,
     * and getFlightCityListSuccess calls back here with the same entity.
     */
    private fun selectCity(pickerCity: PickerCityEntity) {
        val domesticList = domesticCityList
        val intlList = intlCityList
        if (domesticList != null && intlList != null) {
            PickerCity.getInstance().setDomesticCityList(domesticList).setIntlCityList(intlList)
                .setIntlInit(pickerCity.segment.isNeedQueryIntlFlight(pickerCity.isDepart)).setBusinessType(1)
                .setCityPopListener { cityInfo ->
                    pickerCity.segment.setCityInfo(cityInfo, pickerCity.isDepart)
                    initCityInfo(pickerCity.tvCityName, cityInfo)
                    if (pickerCity.tabPoston == 3) {
                        // In multi-leg mode the whole leg list is stored, not the single city.
                        SPUtil.put("QueryMulti", queryMulti)
                    } else {
                        SPUtil.put(
                            if (pickerCity.isDepart) "FlightDepartCity" else "FlightArriveCity", cityInfo
                        )
                    }
                    getApplyCodeSetting()
                }.show(
                    context, ResUtils.getStr(
                        if (pickerCity.isDepart) BaseR.string.DepartureCity else BaseR.string.ArrivalCity
                    )
                )
        } else if (!pickerCity.isShow) {
            // The flag stops repeat requests for this entity and tells getFlightCityListSuccess to
            // reopen the picker.
            pickerCity.isShow = true
            mPresenter.getCityList(pickerCity)
        }
    }

    /**
     * Carries what selectCity needs through the asynchronous city-list request: the mode, the
     * label to update, the leg, and which end of the leg.
     */
    class PickerCityEntity(
        var isShow: Boolean, val tabPoston: Int, val tvCityName: TextView,
        val segment: QuerySegmentBaseBean, val isDepart: Boolean
    )

    /**
     * Swaps the leg's two cities, redraws both labels and refreshes the authorisation-code rules.
     * A null holder does nothing.
     */
    private fun exchangeAction(segment: QuerySegmentBaseBean, holder: ViewHolder?) {
        if (holder != null) {
            AnimUtil.startAnimRotate(context, holder.ivChangeFlight)
            segment.exchangeCity()
            initCityInfo(holder.tvDepartCity, segment.getCityInfo(1))
            initCityInfo(holder.tvArriveCity, segment.getCityInfo(2))
            getApplyCodeSetting()
        }
    }

    private fun initCityInfo(tvCityName: TextView, cityInfo: CityEntity?) {
        tvCityName.text = cityInfo?.displayName ?: ""
    }

    /**
     * Looks up the row widgets by id. Fields typed nullable exist in only some of the row layouts.
     */
    class ViewHolder(view: View) {
        var tvDepartCity: TextView = view.findViewById(R.id.tv_depart_city)  // 出发城市
        var tvArriveCity: TextView = view.findViewById(R.id.tv_arrive_city)  // 到达城市
        var ivChangeFlight: ImageView = view.findViewById(R.id.iv_change_flight)  // 交换
        var tvGoDate: TextView = view.findViewById(R.id.tv_go_date)         // 出发日期
        var tvGoDateWeek: TextView = view.findViewById(R.id.tv_go_date_week) // 出发周
        var llGoDateContainer: LinearLayout = view.findViewById(R.id.ll_go_date_container) //出发日期容器
        var tvTotalDay: TextView? = view.findViewById(R.id.tv_total_day)         // 共X天
        var tvBackDate: TextView? = view.findViewById(R.id.tv_back_date)         // 返回日期
        var tvBackDateWeek: TextView? = view.findViewById(R.id.tv_back_date_week) // 返回周
        var llBackDateContainer: LinearLayout? = view.findViewById(R.id.ll_back_date_container) //返回日期容器
        var llDateContainer: LinearLayout? = view.findViewById(R.id.ll_date_container) //日期容器
        var llClose: LinearLayout? = view.findViewById(R.id.ll_close)            // 删除行程
        var tvIndex: TextView? = view.findViewById(R.id.tv_index)
    }

    //获取上一程的出发时间或当前时间
    private fun getPreviousDateTime(index: Int): Long {
        // The first leg (index 0) has no earlier leg, so its calendar starts from now.
        if (index > 0 && queryMulti.size > index - 1) {
            return queryMulti[index - 1].departDay
        }
        return DateTools.currentTimeMillis()
    }

    //获取下一程的出发时间或当前时间
    private fun getNextDateTime(index: Int): Long {
        // The last leg has no next leg, so the current time comes back instead.
        if (index >= 0 && queryMulti.size > index + 1) {
            return queryMulti[index + 1].departDay
        }
        return DateTools.currentTimeMillis()
    }

    /**
     * Multi-leg picks one date at a time, no earlier than the previous leg. One-way and round-trip
     * use a calendar with no start limit, and round-trip gets range mode with backDate as the
     * second date.
     */
    private fun selectDate(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean) {
        if (tabPoston == 3) {
            CalendarPicker.getInstance().initCalendar().setStartDate(getPreviousDateTime(index))
                .setCurDate(segment.departDay)
                .setTitle(ResUtils.getStr(BaseR.string.DepartureDate))
                .setOnCalendarItemSelectListener { calendar ->
                    segment.departDay = calendar.timeInMillis
                    //修改下面的出发日期
                    if (DateTools.isGreaterThanDay(calendar.timeInMillis, getNextDateTime(index))) {
                        // When the new date passes the next leg's date, every later leg is
                        // respaced three days apart from it. Moving leg 1 (index 0) to day D sets
                        // legs 2 and 3 to D+3 and D+6.
                        for (i in index + 1 until queryMulti.size) {
                            queryMulti[i].departDay = calendar.timeInMillis + 3 * 86400000L * (i - index)
                        }
                    }
                    initSegment()
                    getApplyCodeSetting()
                }.show(context, 1)
        } else {
            CalendarPicker.getInstance().initCalendar().setStartDate(-1L).setCurDate(segment.departDay)
                .setOnCalendarItemSelectListener { calendar ->
                    segment.departDay = calendar.timeInMillis
                    // If a single-date pick lands after the return date, the return moves to one
                    // day after departure.
                    if (DateTools.isGreaterThanDay(
                            segment.departDay, backDate
                        )
                    ) {
                        backDate = segment.departDay + 86400000L
                    }
                    buildSegmentView(tabPoston, index, segment)
                    SPUtil.put("FlightGoDate", segment.departDay)
                    SPUtil.put("FlightBackDate", backDate)
                    getApplyCodeSetting()
                }.setTitle(getString(BaseR.string.Calendar))
                .setLeaveDate(if (tabPoston == 2) backDate else 0L).setRoundTrip(tabPoston == 2)
                .setOnCalendarRangeChooseListener { start, end ->
                    segment.departDay = start.timeInMillis
                    // A range pick sets both dates at once, then redraws and stores them the same
                    // way as a single pick.
                    backDate = end.timeInMillis
                    buildSegmentView(tabPoston, index, segment)
                    SPUtil.put("FlightGoDate", segment.departDay)
                    SPUtil.put("FlightBackDate", backDate)
                    getApplyCodeSetting()
                }.show(context, 1)
        }
    }

    /**
     * The notice banner scrolls only while the screen is started.
     */
    override fun onStart() {
        super.onStart()
        bannerNotice.start()
    }

    override fun onStop() {
        super.onStop()
        bannerNotice.stop()
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    /**
     * Stores the init result and re-reads both settings. Then it fills the cabin,
     * authorisation-code, traveler and preference sections from them.
     */
    override fun getFlightQueryInitSuccess(queryInit: IntlFlightEnquiryInit?) {
        this.queryInit = queryInit
        querySetting = SettingManage.getInstance().getQueryInitSetting(travelType, -13)
        bookSetting = SettingManage.getInstance().getBookBaseSettings(travelType, 6)
        // The default cabin is applied only when the user has not picked one, so a repeat request
        // keeps the user's choice.
        if (queryInit != null && intlLimitsCabin == null) {
            intlLimitsCabin = queryInit.getDefaultCabin(travelType)
        }
        binding.tvCabinIntl.text = intlLimitsCabin?.name ?: ""

        binding.customApplyCode.setApplySetting(true, bookSetting?.authorizationCodeSettings)
        binding.customApplyCode.visibility = if (bookSetting?.isDisplayAuthorizationCode == true) {
            //显示申请码
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.customTravelerSelect.setSettings(true, querySetting)
        val preferencesList = queryInit?.preferencesList ?: ArrayList()
        // The preference section stays hidden when the init has no preferences.
        binding.llPreferencesContainer.visibility = if (preferencesList.size <= 0) View.GONE else View.VISIBLE
        preferenceAdapter.setNewData(preferencesList)
    }

    override fun quickFrequentTravelerSuccess(quickTravelers: MutableList<TravelerEntity>?) {
        //常用旅客
        binding.customTravelerSelect.setQuickSelectedTraveler(quickTravelers)
    }

    /**
     * Sets up the vertical notice banner. A tap opens the notice's detail page, titled with its
     * tag or a default announcement title.
     */
    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        if (noticeResult != null) {
            bannerNotice.setAdapter(NoticeBannerAdapter(noticeResult.notices))
            bannerNotice.setOrientation(Banner.VERTICAL)
            bannerNotice.setLoopTime(6000)
            bannerNotice.addBannerLifecycleObserver(this)
            bannerNotice.setOnBannerListener { data, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                val webEntity = WebEntity(data.noticeDetailUrl)
                webEntity.title = if (StrUtil.isNotEmpty(data.tag)) data.tag else ResUtils.getStr(BaseR.string.Announcement)
                webEntity.desc = data.title
                webEntity.shareType = data.shareType
                ARouterCenter.toWeb(webEntity)
                EventUtils.clickEvent(context, "Announcement")
            }
        }
        // The notice row shows only when at least one notice exists.
        llNotice.visibility = if (noticeResult != null && noticeResult.notices.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun getFlightTravelStandardsSuccess(travelRank: TravelRankResult?) {
        TravelRankDialog(context, travelRank).build(6)
    }

    /**
     * Applies the returned code requirement and list, then redraws the travelers. It pairs with
     * the deferred refresh in the traveler callback.
     */
    override fun getAuthorizationCodeSettingSuccess(
        travelers: MutableList<TravelerEntity>?,
        quickTravelers: MutableList<TravelerEntity>?,
        isRequiredAuthCode: Boolean,
        authList: MutableList<AuthBriefEntity>?
    ) {
        binding.customApplyCode.setApplySetting(true, isRequiredAuthCode, authList)
        binding.customTravelerSelect.refreshTraveler(travelers, quickTravelers)
    }

    /**
     * Caches both city lists for the rest of the screen's life. It then reopens the picker only
     * when the request came from a tap in selectCity.
     */
    override fun getFlightCityListSuccess(
        pickerCity: PickerCityEntity?,
        domesticCityList: List<CityMultiEntity>,
        intlCityList: List<IntlCityMultiEntity>
    ) {
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList
        if (pickerCity != null && pickerCity.isShow) {
            selectCity(pickerCity)
        }
    }

    /**
     * Checks one leg in this order: departure city, arrival city, different city codes, non-zero
     * departure date, then a return date in round-trip mode. It stops at the first failure with a
     * toast. Leg numbers appear only in multi-leg messages.
     */
    private fun judgeSegment(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean): Boolean {
        val cityDepart = segment.getCityInfo(1)
        val cityArrive = segment.getCityInfo(2)
        if (cityDepart == null) {
            if (tabPoston == 3) {
                ToastUtils.showShort(ResUtils.getIntX(BaseR.string.PleaseChooseRouteDepartCity_x, index))
            } else {
                ToastUtils.showShort(BaseR.string.PleaseSelectTheDepartureCity)
            }
            return false
        }
        if (cityArrive == null) {
            if (tabPoston == 3) {
                ToastUtils.showShort(ResUtils.getIntX(BaseR.string.PleaseChooseRouteArrivalCity_x, index))
            } else {
                ToastUtils.showShort(BaseR.string.PleaseSelectArrivalCity)
            }
            return false
        }
        // The cities are compared by cityCode, so two entries sharing a code count as the same
        // city.
        if (StrUtil.equals(cityDepart.cityCode, cityArrive.cityCode)) {
            ToastUtils.showShort(BaseR.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (segment.departDay == 0L) {
            if (tabPoston == 3) {
                ToastUtils.showShort(ResUtils.getIntX(BaseR.string.PleaseChooseRouteGoDate_x, index))
            } else {
                ToastUtils.showShort(BaseR.string.PleaseSelectADepartureDate)
            }
            return false
        }
        // This reads the field tabPostion, not the tabPoston parameter.
        if (tabPostion == 2) {
            if (backDate == 0L) {
                ToastUtils.showShort(BaseR.string.PleaseSelectBackDate)
                return false
            }
        }
        return true
    }

    /**
     * Decides whether the route qualifies for an enquiry. Multi-leg mode needs any city on any leg
     * with nationType 2. Other modes defer to the outbound leg's own check.
     */
    private fun isNeedQueryIntlFlight(): Boolean {
        if (tabPostion == 3) {
            for (segment in queryMulti) {
                val cityDepart = segment.getCityInfo(1)
                val cityArrive = segment.getCityInfo(2)
                if ((cityDepart != null && cityDepart.nationType == 2) || (cityArrive != null && cityArrive.nationType == 2)) {
                    return true
                }
            }
        } else {
            return querySegmentGo.isNeedQueryIntlFlight()
        }
        return false
    }

    //获取所有参数
    private fun getQueryList(): List<QuerySegmentBaseBean> {
        // Builds the same list nextAction submits, without validation, so the authorisation-code
        // request reflects partly filled forms.
        val querySegment: MutableList<QuerySegmentBaseBean> = ArrayList()
        if (tabPostion == 3) {
            querySegment.addAll(queryMulti)
        } else {
            querySegment.add(querySegmentGo)
        }
        // Round-trip adds a second leg with id 2 on backDate, passing the outbound arrival and
        // departure cities in reversed order.
        if (tabPostion == 2) {
            querySegment.add(
                QuerySegmentBaseBean(
                    2,
                    backDate,
                    querySegmentGo.arriveCityInfo,
                    querySegmentGo.departCityInfo
                )
            )
        }
        return querySegment
    }

    /**
     * Checks run in order: legs, cabin, authorisation code, travelers, traveler details,
     * preference reason, route. Each failure shows its own message and returns before the save.
     */
    private fun nextAction() {
        val queryList: MutableList<QuerySegmentBaseBean> = ArrayList()
        if (tabPostion == 3) {
            var i = 0
            for (item in queryMulti) {
                if (!judgeSegment(tabPostion, ++i, item)) {
                    return
                }
            }
            queryList.addAll(queryMulti)
        } else {
            if (!judgeSegment(tabPostion, 0, querySegmentGo)) {
                return
            }
            queryList.add(querySegmentGo)
        }
        if (tabPostion == 2) {
            queryList.add(
                QuerySegmentBaseBean(
                    2,
                    backDate,
                    querySegmentGo.arriveCityInfo,
                    querySegmentGo.departCityInfo
                )
            )
        }
        // A cabin is required only once init data has loaded.
        if (queryInit != null && intlLimitsCabin == null) {
            ToastUtils.showShort(BaseR.string.PleaseChoosesCabinLevel)
            return
        }

        val applyCode = binding.customApplyCode.applyCode
        //是否授权码必填
        if (binding.customApplyCode.isRequiredAuthorizationCode(travelType) && StrUtil.isEmpty(applyCode)) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseFill_x, SettingManage.getApplyCodeTitle()))
            return
        }

        val selectTravelerList = binding.customTravelerSelect.selectTravelerList
        if (selectTravelerList.isEmpty()) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    BaseR.string.PleaseSelect_x, ResUtils.getStr(BaseR.string.PassengerFlight)
                )
            )
            return
        }
        // isIncompleteInformation is expected to give its own feedback, because nothing here shows
        // a message.
        if (binding.customTravelerSelect.isIncompleteInformation(context)) {
            return
        }
        //选择偏好的原因
        var preferenceDesc = binding.etPreferencesReason.text.toString()
        // A typed reason is required only for the preference that opens the reason box.
        if (StrUtil.equals(preferenceCode, otherCode) && StrUtil.isEmpty(preferenceDesc)) {
            ToastUtils.show(ResUtils.getStrX(BaseR.string.PleaseFill_x, BaseR.string.FlightPreference))
            return
        }

        //查询国际机票
        if (isNeedQueryIntlFlight()) {
            // Cabin, preference and authorisation code go on the params. The presenter saves them
            // and, on success, calls saveEnquiryOrderSuccess.
            val params = EnquirySaveParams(travelType, QueryIntlBean(travelType, queryList), selectTravelerList)
            params.preference = preferenceCode
            params.authorizationCode = applyCode
            // A reason typed earlier is dropped when another preference is chosen.
            params.preferenceDesc = if (!StrUtil.equals(preferenceCode, otherCode)) "" else preferenceDesc
            params.cabinType = intlLimitsCabin?.value
            mPresenter.saveEnquiryOrder(params)
        } else {
            ToastUtils.showShort(BaseR.string.PleaseSelectAtLeastOneCityOverseas)
        }
    }


    /**
     * After a save, this opens the order list and closes the form.
     */
    override fun saveEnquiryOrderSuccess() {
        OrderCenter.HSU.toOrderList(-13)
        finish()
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun isFinishOnBackPressed(): Boolean {
        return true
    }

    /**
     * An inner class, so each row reads the activity's current preferenceCode. Changes show only
     * after notifyDataSetChanged.
     */
    inner class PreferenceAdapter(data: MutableList<PreferencesEntity>?) :
        BaseQuickAdapter<PreferencesEntity, BaseViewHolder>(
            CommonR.layout.u_adapter_preference_item,
            data
        ) {
        /**
         * The tick and checkbox both follow the selected code. The divider is hidden only on the
         * item whose code equals otherCode.
         */
        override fun convert(helper: BaseViewHolder, item: PreferencesEntity) {
            helper.setText(R.id.tv_title, item.name)
                .setVisible(R.id.iv_select, item.code == preferenceCode)
                .setGone(R.id.v_line, StrUtil.notEquals(item.code, otherCode))
            helper.getView<CheckBox>(R.id.cb_select).isChecked = StrUtil.equals(item.code, preferenceCode)
        }
    }
}
