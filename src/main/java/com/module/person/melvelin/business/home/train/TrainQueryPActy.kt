/*
 * Drives the train ticket search screen. It keeps a single outbound segment, `querySegmentGo`,
 * restored from saved preferences, plus a return date `backDate` and a list of chosen travelers.
 * The presenter loads ads, notices, query settings and the city list asynchronously and answers
 * through the `...Success` callbacks. The one-way and round-trip tabs (ids 1 and 2), the city
 * picker and the calendar all write into that shared state, and each change rebuilds the segment
 * view. Search validates the segment, records search history and checks each traveler, then builds
 * a `QueryTrainBean` and routes to the results screen.
 */
package com.module.person.melvelin.business.home.train

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.history.TripEntity
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.model.entity.oa.DateRangeEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.book.TrainQueryInitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.third.router.SkipOrderCenter
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.base.hs.configlayer.data.WebEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.extensions.isFastDoubleClick
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.anim.TabHelper
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.arouter.PRouterCenter
import com.module.person.melvelin.business.base.adapter.QuickHistoryAdapter
import com.module.person.melvelin.databinding.PActyTrainQueryBinding
import com.module.person.melvelin.dialog.home.order.MelvelinCallDialog
import com.module.person.melvelin.mvp.contract.train.TrainQueryNewContract
import com.module.person.melvelin.mvp.presenter.train.TrainQueryNewPresenter
import com.module.person.melvelin.widget.TravelerListHsPDialog
import com.youth.banner.Banner

import io.reactivex.rxjava3.core.Observable

import java.lang.reflect.Field
import java.util.Calendar

/**
 * @desc : 火车票查询
 */
class TrainQueryPActy : BaseMvpActy<PActyTrainQueryBinding, TrainQueryNewPresenter>(R.layout.p_acty_train_query), TrainQueryNewContract.View {

    /**
     * Ad banner. Its adapter, indicator and click routing are attached only in
     * getAdImgListSuccess, and onStart/onStop start and stop it.
     */
    private val mBanner: Banner<AdImgEntity, AdImgBannerAdapter> by bindView(R.id.banner)
    private val llNotice: LinearLayout by bindView(R.id.ll_notice)
    /**
     * Notice banner. It is configured in getNoticeListSuccess to scroll vertically and loop.
     */
    private val bannerNotice: Banner<NoticeEntity, NoticeNewBannerAdapter> by bindView(R.id.banner_notice)
    private val ivNoticeClose: ImageView by bindView(R.id.iv_notice_close)
    private val flQueryTabLayer: FrameLayout by bindView(com.lib.app.core.R.id.fl_query_tab_layer)
    private val tlQueryTabs: MyTabLayout by bindView(R.id.tl_query_tabs)
    private val llQuerySegmentContainer: LinearLayout by bindView(R.id.ll_query_segment_container)

    /**
     * Id of the selected query tab. initCacheData adds only ids 1 (one-way) and 2 (round trip).
     * Rebuilding the segment, showing history and building the query list all branch on this
     * value.
     */
    private var tabPostion = 1

    /**
     * Chosen travelers. The selection dialog and traveler-detail results replace this list, and
     * the clear button empties it. nextStep checks the list and hands it to QueryTrainBean.
     */
    private var beforeTravelers: MutableList<TravelerEntity> = ArrayList()

    /**
     * Held after showing so onActivityResult can forward traveler-detail results to the open
     * dialog.
     */
    private var travelerSelectDialog: TravelerListHsPDialog? = null

    /**
     * Created on first access, which also attaches it to rvHistoryTrip as a horizontal list.
     * Because of that, the first call to refreshHistoryView or initData wires up the history
     * strip.
     */
    private val historyTripAdapter: QuickHistoryAdapter by lazy {
        QuickHistoryAdapter(ArrayList<TripEntity>()).apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    // The tapped trip is applied to the shared outbound segment. The segment view
                    // is then rebuilt so the city and date texts re-read the bean.
                    querySegmentGo.refreshHistoryCityInfo(it)
                    buildSegmentView(tabPostion, querySegmentGo)
                }
            }
            // 初始化
            binding.rvHistoryTrip.run {
                layoutManager = LinearLayoutManager(this@TrainQueryPActy.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                setHasFixedSize(true)
                // Nested scrolling is disabled so this horizontal list does not take scroll events
                // from the surrounding NestedScrollView.
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    /**
     * The one outbound segment, index 1, shared by every view and listener. Its date and cities
     * come from the keys that setDate and the city picker write back. The round-trip return
     * segment is not stored; buildQueryList derives it each time.
     */
    private val querySegmentGo: QuerySegmentBaseBean by lazy {
        // The stored date defaults to 0 when nothing was saved; HsUtil.getDefaultGoTime turns that
        // into the starting departure time.
        val defaultGoTime = HsUtil.getDefaultGoTime(SPUtil.get("TrainGoDate", 0L) as Long)
        val departCity: CityEntity? = SPUtil.get("TrainDepartCity", null)
        val arriveCity: CityEntity? = SPUtil.get("TrainArriveCity", null)
        QuerySegmentBaseBean(1, defaultGoTime, departCity, arriveCity)
    }

    /**
     * Return date in milliseconds, where 0 means none chosen. judgeSegment refuses a round-trip
     * search while it is 0.
     */
    private var backDate = 0L

    private var queryInit: TrainQueryInitResult? = null

    /**
     * Bookable-day window. It starts at 30 and is replaced by the query-init result, falling back
     * to 30 when that result is null. selectDate uses it to cap the calendar.
     */
    private var canBookDays = 30

    /**
     * Stays null until the presenter returns the city list. selectCity treats null as "fetch
     * first".
     */
    private var cityTrainList: List<CityMultiEntity>? = null

    override fun createBinding(): PActyTrainQueryBinding = PActyTrainQueryBinding.inflate(layoutInflater)

    override fun isStatusBarEnabled() = true

    override fun isEventBusEnable() = true

    override fun createPresenter(): TrainQueryNewPresenter = TrainQueryNewPresenter()

    /**
     * Wires the scroll, notice, tab, traveler, history and search listeners. Content stays
     * invisible until initCacheData shows it.
     */
    override fun initEvent() {
        super.initEvent()
        try {
            // 给公告轮播内部的列表指定固定id
            val mRecyclerView: Field? = bannerNotice.viewPager2?.javaClass?.getDeclaredField("mRecyclerView")
            mRecyclerView?.setAccessible(true)
            bannerNotice.viewPager2?.getChildAt(0)?.id = 10086
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 滑动监听
        binding.slContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val px2dp = SizeUtils.px2dp(scrollY.toFloat())
            val scrollYProgress = (px2dp / 50f * 10).toInt()
            val colorwhite = ContextCompat.getColor(context, if (scrollYProgress < 10) com.custom.widget.R.color.white else com.custom.widget.R.color.color_text_0)

            binding.topBarContainer.setBgAlpha(scrollYProgress)
            binding.topBarContainer.setTitleTextColor(colorwhite)
            binding.topBarContainer.setBackImgResource(if (scrollYProgress < 10) com.custom.widget.R.mipmap.back_white else com.custom.widget.R.mipmap.back_black)
        })
        ResUtils.initBannerHeight(mBanner, 0.6f)
        ResUtils.initReducebHeight(binding.vBg, 0.6f, 54)

        // The account-binding row and view stay hidden until getTrainQueryInitSuccess decides from
        // isDisplayBindAccount.
        binding.llEvnoFen.visibility = View.GONE
        binding.customEvnoFen.run {
            visibility = View.GONE
            init(this@TrainQueryPActy.context as Activity, true)
        }

        initOperationEvent()

        // The notice strip stays hidden until a non-empty notice list arrives. Closing it hides it
        // until getNoticeListSuccess runs again.
        llNotice.visibility = View.GONE
        ivNoticeClose.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                llNotice.visibility = View.GONE
            }
        }

        // 数据初始化中
        binding.slContainer.visibility = View.INVISIBLE

        // 绑定Tablayout和ColorView
        val tabHelper = TabHelper(24f, flQueryTabLayer, 2, 1, 36f)
        // The tab position (index) drives the indicator animation, while the tab id (1 or 2)
        // drives the query logic.
        tlQueryTabs.setTabSelected {
            tabHelper.startAnimation(it.position)
            setTabPostion(it.id)
        }

        // 选择出行人
        binding.llTravelerContainer.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { selectTravelers() }
        }
        binding.llTravelerClear.visibility = View.GONE
        binding.ivTravelerArrow.visibility = View.VISIBLE
        // Clearing the travelers and calling refreshView swaps the clear button back to the arrow
        // and empties the name label.
        binding.llTravelerClear.setOnClickListener {
            beforeTravelers.clear()
            refreshView()
        }

        // 清理搜索记录
        binding.tvHistoryClear.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Stored history is overwritten with an empty list and the adapter cleared.
                // refreshHistoryView then hides the strip.
                SPUtil.put("historyTripsByTrain", ArrayList<TripEntity>())
                historyTripAdapter.setNewData(null)
                refreshHistoryView()
            }
        }

        // The whole row toggles the checkbox. nextStep reads its state as isOnlyHighSpeed.
        binding.llHighSpeedRail.isFastDoubleClick {
            binding.cbHighSpeedRail.isChecked = binding.cbHighSpeedRail.isChecked.not()
        }

        binding.tvSearchTrain.isFastDoubleClick { nextStep() }
    }

    /**
     * 初始化操作按钮事件
     */
    private fun initOperationEvent() {
        // 我的订单
        binding.llMyOrder.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { SkipOrderCenter.HSP.toOrderList(10) }
        }

        // 联系客服
        binding.llMyKefu.setOnClickListener {
            // The presenter fetches the contact list, and getUserContactInfoSuccess opens the call
            // dialog with it.
            ClickDelayUtils.isFastDoubleClick { mPresenter.getUserContactInfo() }
        }

        // 12306账号绑定
        binding.llEvnoFen.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Copies the account values currently held by customEvnoFen into the login screen.
                // The result returns as ACCOUNT_LOGIN in onActivityResult, which passes it back to
                // customEvnoFen.
                val accountEntity = EvnoFenEntity().apply {
                    accountId = binding.customEvnoFen.accountId
                    accountName = binding.customEvnoFen.accountName
                    accountPwd = binding.customEvnoFen.accountPwd
                }
                PRouterCenter.toLoginTrainAccout(context as Activity, accountEntity)
            }
        }
    }


    /**
     * Stores the tab id, then rebuilds the segment view so the return-date row follows the tab. It
     * also refreshes the history strip and the traveler labels.
     */
    internal fun setTabPostion(tabId: Int) {
        tabPostion = tabId
        buildSegmentView(tabPostion, querySegmentGo)
        refreshHistoryView()
        refreshView()
    }

    internal fun refreshHistoryView() {
        // The history strip appears only when history exists and the tab id is not 3.
        binding.llHistoryTrip.visibility = if (tabPostion != 3 && !historyTripAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 更新各种视图状态
     */
    private fun refreshView() {
        // 出行人
        val travelerNames = mutableListOf<String>()
        // Names are joined with "、", so two travelers named A and B show as "A、B". With at least
        // one name the clear button replaces the arrow; with none the arrow returns.
        beforeTravelers.forEach { travelerNames.add(it.displayName) }
        binding.tvTravelerName.text = StrUtil.joinStrNotEmpty("、", travelerNames)
        binding.llTravelerClear.visibility = if (travelerNames.size > 0) View.VISIBLE else View.GONE
        binding.ivTravelerArrow.visibility = if (travelerNames.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * The presenter requests run asynchronously. initCacheData then builds the tabs and selects
     * one-way synchronously, and history is loaded last. refreshHistoryView runs again at the end
     * because the earlier call from setTabPostion ran before this history was set.
     */
    override fun initData() {
        binding.tlQueryTabs.removeAllTabs()
        // 广告
        mPresenter.apply {
            getAdImgList()
            getNoticeList()
            getTrainQueryInit()
        }
        initCacheData()

        // Stored history is read with an empty default and copied into a new list before it is
        // handed to the adapter.
        val historyTrips = SPUtil.get("historyTripsByTrain", ArrayList<TripEntity>()) as List<TripEntity>
        val result = ArrayList<TripEntity>()
        historyTrips.run {
            if (isNotEmpty()) {
                forEach { it ->
                    result.add(it)
                }
            }
        }
        historyTripAdapter.setNewData(result)

        refreshHistoryView()
    }

    /**
     * 初始化缓存数据
     */
    private fun initCacheData() {
        // Reveals the content hidden in initEvent, then recreates exactly two tabs: id 1 for
        // one-way and id 2 for round trip.
        binding.slContainer.visibility = View.VISIBLE

        binding.tlQueryTabs.removeAllTabs()
        binding.tlQueryTabs.addTabWithId(1, ResUtils.getStr(com.base.app.core.R.string.OneWay))
        binding.tlQueryTabs.addTabWithId(2, ResUtils.getStr(com.base.app.core.R.string.RoundTrip))

        // 默认Tab选中
        binding.tlQueryTabs.getTabAt(0)?.select()
        // The one-way state is applied directly, not left to the tab-selected listener.
        setTabPostion(1)
        // The default return date is derived from the outbound date and the saved return date.
        backDate = HsUtil.getDefaultBackTime(querySegmentGo.departDay, SPUtil.get("TrainBackDate", 0L) as Long)
    }

    /**
     * 选择出行人
     */
    internal fun selectTravelers() {
        val noticeInfo = SettingManage.getInstance().getPersonNoticeInfo(businessType)
        // The dialog preselects the current travelers and allows at most 9. A confirmed selection
        // replaces beforeTravelers with a list built from the result.
        travelerSelectDialog = TravelerListHsPDialog(context as Activity, false)
            .setSelectListener { list ->
                beforeTravelers = StrUtil.buildList(list)
                refreshView()
            }.setSelectedList(beforeTravelers)
            .setNoticeInfo(noticeInfo)
            .setLimitCount(9)
        travelerSelectDialog?.showDialog(businessType, true)
    }

    /**
     * 时间出发地 以及出发地目的切换
     */
    private fun buildSegmentView(tabPoston: Int, segment: QuerySegmentBaseBean): View {
        val viewHolder = ViewHolder(llQuerySegmentContainer)
        // 出发时间
        viewHolder.tvGoDate.hint = if (segment.departDay > 0) "" else ResUtils.getStr(com.base.app.core.R.string.DepartureDate)
        viewHolder.tvGoDate.text = if (segment.departDay > 0) DateTools.convertToStr(segment.departDay, "MM月dd日") else ""
        viewHolder.tvGoDateWeek.text = if (segment.departDay > 0) {
            // Only tab id 3 wraps the weekday in the DepartureWeek_x format.
            if (tabPoston == 3) ResUtils.getStrX(com.base.app.core.R.string.DepartureWeek_x, DateTools.getWeekStr(segment.departDay)) else DateTools.getWeekStr(segment.departDay)
        } else ""
        // Counts both end days, so a differentDays result of 2 gives a total of 3.
        val dayTotal: Int = DateTools.differentDays(segment.departDay, backDate) + 1
        viewHolder.tvTotalDay?.run { text = if (dayTotal > 0) ResUtils.getIntX(com.base.app.core.R.string.TotalOfDay_x, dayTotal) else "" }
        // The total is shown only for round trip, with both dates set and more than one day.
        viewHolder.tvTotalDay?.visibility = if (dayTotal > 1 && tabPoston == 2 && segment.departDay > 0L && backDate > 0L) View.VISIBLE else View.GONE
        // 返回时间
        viewHolder.llBackDateContainer?.visibility = if (tabPoston == 2) View.VISIBLE else View.GONE
        viewHolder.tvBackDate?.run { text = if (backDate > 0L) DateTools.convertToStr(backDate, "MM月dd日") else "" }
        viewHolder.tvBackDate?.hint = if (backDate > 0L) "" else ResUtils.getStr(com.base.app.core.R.string.ReturnDate)
        viewHolder.tvBackDateWeek?.run { text = if (backDate > 0L) DateTools.getWeekStr(backDate) else "" }
        viewHolder.tvBackDateWeek?.visibility = if (backDate > 0L) View.VISIBLE else View.GONE

        // 列表显示城市信息（1 出发地，2 目的地）
        refreshCityView(viewHolder.tvDepartCity, segment.getCityInfo(1))
        refreshCityView(viewHolder.tvArriveCity, segment.getCityInfo(2))

        // Each tap creates a new PickerCityEntity with isShow false, so the lazy city-list fetch
        // can happen from any tap.
        viewHolder.tvDepartCity.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { selectCity(PickerCityEntity(false, viewHolder.tvDepartCity, segment, true)) }
        }
        viewHolder.tvArriveCity.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { selectCity(PickerCityEntity(false, viewHolder.tvArriveCity, segment, false)) }
        }
        viewHolder.ivChangeTrain.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { exchangeAction(segment, viewHolder) }
        }

        viewHolder.llGoDateContainer.setOnClickListener { selectDate(tabPoston, segment) }
        // The wider date container opens the calendar only on the round-trip tab. The go-date
        // container opens it on any tab.
        viewHolder.llDateContainer?.setOnClickListener { if (tabPoston == 2) selectDate(tabPoston, segment) }
        return llQuerySegmentContainer
    }

    /**
     * 选择城市
     */
    internal fun selectCity(pickerCity: PickerCityEntity) {
        cityTrainList?.run {
            PickerCity.instance.setDomesticCityList(this)
                .setIntlCityList(ArrayList()).setIntlInit(false)
                .setBusinessType(businessType)
                .setCityPopListener { cityEntity ->
                    updateCity(pickerCity, cityEntity)
                    SPUtil.put(if (pickerCity.isDepart) "TrainDepartCity" else "TrainArriveCity", cityEntity)
                }
                .show(context, ResUtils.getStr(if (pickerCity.isDepart) com.base.app.core.R.string.DepartureCity else com.base.app.core.R.string.ArrivalCity))
        } ?: run {
            // The flag stops this entity from starting a second fetch.
            if (!pickerCity.isShow) {
                pickerCity.isShow = true
                mPresenter.getTrainCityList(pickerCity)
            }
        }
    }

    /**
     * 切换地点动画
     */
    internal fun exchangeAction(segment: QuerySegmentBaseBean, holder: ViewHolder?) {
        // Does nothing when the holder is null. Otherwise it rotates the icon, swaps the segment's
        // cities and rewrites both city labels from the bean.
        holder?.let {
            AnimUtil.startAnimRotate(context as Activity, it.ivChangeTrain)
            segment.exchangeCity()
            // 列表显示城市信息
            refreshCityView(it.tvDepartCity, segment.getCityInfo(1))
            refreshCityView(it.tvArriveCity, segment.getCityInfo(2))
        }
    }

    /**
     * Writes the chosen city into the segment side given by isDepart, then shows it on the tapped
     * label.
     */
    private fun updateCity(pickerCity: PickerCityEntity, cityInfo: CityEntity) {
        pickerCity.segment.setCityInfo(cityInfo, pickerCity.isDepart)
        refreshCityView(pickerCity.tvCityName, cityInfo)
    }

    /**
     * 刷新城市列表
     */
    private fun refreshCityView(tvCityName: TextView?, cityInfo: CityEntity?) {
        // A null city or missing name leaves the label empty. refreshView runs too, but it updates
        // only the traveler labels.
        tvCityName?.text = cityInfo?.displayName ?: ""
        refreshView()
    }

    /**
     * 选择时间
     */
    private fun selectDate(tabPoston: Int, segment: QuerySegmentBaseBean) {
        // The last bookable day is today plus (canBookDays - 1) days. With 30 that is now + 29 *
        // 86400000 ms, reduced to a date by forYMD.
        val dateRange = DateRangeEntity()
        dateRange.endDate = DateTools.forYMD(Calendar.getInstance().timeInMillis + ((canBookDays - 1) * 86400000L))
        // Reads the field tabPostion rather than the tabPoston parameter.
        val isRoundTrip = tabPostion == 2
        CalendarPicker.getInstance().initCalendar()
            .setStartDate(-1)
            .setOAStartDate(dateRange.limitStartDate)
            .setEndDate(dateRange.getLimitEndDate(isRoundTrip, canBookDays))
            .setOAStartBackDate(dateRange.limitReturnStartDate)
            .setEndBackDate(dateRange.getLimitReturnEndDate(canBookDays))
            .setCurDate(segment.departDay)
            .setNeedPrice(false)
            .setTip(queryInit?.tip)
            .setOnCalendarItemSelectListener { calendar ->
                if (DateTools.isGreaterThanDay(calendar.timeInMillis, backDate)) {
                    backDate = calendar.timeInMillis + 86400000L
                }
                setDate(tabPoston, segment, calendar.timeInMillis, backDate)
            }
            .setTitle(getString(com.base.app.core.R.string.Calendar))
            .setLeaveDate(if (isRoundTrip) backDate else 0L)
            .setRoundTrip(isRoundTrip)
            .setOnCalendarRangeChooseListener { startRang: CalendarEntity, endRang: CalendarEntity ->
                setDate(tabPoston, segment, startRang.timeInMillis, endRang.timeInMillis)
            }
            .show(context, 3)
    }

    /**
     * 设置时间
     */
    private fun setDate(tabPoston: Int, segment: QuerySegmentBaseBean, departDay: Long, _backDate: Long = backDate) {
        segment.departDay = departDay
        backDate = _backDate

        buildSegmentView(tabPoston, segment)
        SPUtil.put("TrainGoDate", segment.departDay)
        SPUtil.put("TrainBackDate", _backDate)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful account login is handled only by customEvnoFen, and the method stops there.
        if (requestCode == HsConstant.ACCOUNT_LOGIN && resultCode == RESULT_OK) {
            binding.customEvnoFen.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (travelerSelectDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            travelerSelectDialog?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 120 && resultCode == businessType) {
            val traveler: TravelerEntity? = IntentHelper.getJsonExtra(data, "selectTraveler", TravelerEntity::class.java, null)
            traveler?.let {
                //选中的index
                val currentIndex = IntentHelper.getInt(data, "position", -1)
                val list = StrUtil.buildList(beforeTravelers)
                if (currentIndex >= 0 && currentIndex < list.size) {
                    list[currentIndex] = it
                }
                it.isSelect = true
                beforeTravelers = StrUtil.buildList(list)
                refreshView()
            }
        }
    }

    /**
     * Fixed business type. It is passed to the notice lookup, the traveler dialog, the
     * completeness check and the traveler-detail route, and it is compared against result codes.
     */
    private val businessType: Int
        get() = 10

    override fun getUserContactInfoSuccess(personContactList: MutableList<HSContactItemEntity>) {
        MelvelinCallDialog(context as Activity, personContactList).build()
    }

    /**
     * Keeps the init result for the calendar tip and the transfer and snatch flags. The two
     * account-binding views are shown only when the result exists and has isDisplayBindAccount
     * set.
     */
    override fun getTrainQueryInitSuccess(queryInit: TrainQueryInitResult?) {
        this.queryInit = queryInit
        canBookDays = queryInit?.canBookDays ?: 30

        // 未开通这个功能
        binding.llEvnoFen.visibility = if (queryInit == null || !queryInit.isDisplayBindAccount) View.GONE else View.VISIBLE
        binding.customEvnoFen.visibility = if (queryInit != null && queryInit.isDisplayBindAccount) View.VISIBLE else View.GONE
        binding.customEvnoFen.refreshAccountData(queryInit?.defaultOfficialUser)
        refreshView()
    }

    /**
     * A fast repeat tap on an ad is ignored; otherwise the ad entity opens in the web route.
     */
    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?) {
        mBanner.setAdapter(AdImgBannerAdapter(adImgList))
        mBanner.addBannerLifecycleObserver(this)
        mBanner.setIndicator(BannerCustomIndicator(context))
        mBanner.setOnBannerListener { item, _ ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
            ARouterCenter.APP.toWeb(item)
        }
    }

    /**
     * Notices rotate vertically every 3000 ms. A tap opens the notice URL titled by its tag, or by
     * the Announcement string when the tag is empty, and logs a click event.
     */
    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        noticeResult?.let {
            bannerNotice.run {
                setAdapter(NoticeNewBannerAdapter(it.notices))
                setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                setLoopTime(3000)
                addBannerLifecycleObserver(this@TrainQueryPActy)
                setOnBannerListener { item, position ->
                    if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                    val toBrowser = if (StrUtil.isNotEmpty(item.tag)) item.tag else ResUtils.getStr(com.base.app.core.R.string.Announcement)
                    ARouterCenter.APP.toWeb(WebEntity(item.noticeDetailUrl).apply {
                        title = toBrowser
                        desc = item.title
                        shareType = item.shareType
                    })
                    EventUtils.clickEvent(this@TrainQueryPActy.context, "Announcement")
                }
            }
        }
        // Runs even when the result is null, which hides the strip.
        llNotice.visibility = if (noticeResult == null || noticeResult.notices.size <= 0) View.GONE else View.VISIBLE
    }

    /**
     * Converts the raw cities into the picker's domestic list. When the requesting entity is
     * flagged, selectCity runs again and now opens the picker.
     */
    override fun getTrainCityListSuccess(pickerCity: PickerCityEntity, cityList: List<CityEntity>) {
        cityTrainList = CityHandleUtil.handleDomesticCityList(cityList, 0)
        pickerCity?.run { if (isShow) selectCity(pickerCity) }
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

    /**
     * Any loading indicator is dismissed when the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    /**
     * Looks up the segment row's views in a given container. Return-date, total-day and
     * date-container views are nullable, and callers use them with safe calls.
     */
    class ViewHolder(view: View) {
        // 出发地
        var tvDepartCity: TextView = view.findViewById(R.id.tv_depart_city)

        // 目的地
        var tvArriveCity: TextView = view.findViewById(R.id.tv_arrive_city)

        // 切换按钮
        var ivChangeTrain: ImageView = view.findViewById(R.id.iv_change_train)

        // 出发时间
        var tvGoDate: TextView = view.findViewById(R.id.tv_go_date)

        // 出发星期
        var tvGoDateWeek: TextView = view.findViewById(R.id.tv_go_date_week)

        var llGoDateContainer: LinearLayout = view.findViewById(R.id.ll_go_date_container)

        // 返回时间
        var tvBackDate: TextView? = view.findViewById(R.id.tv_back_date)

        // 返回星期
        var tvBackDateWeek: TextView? = view.findViewById(R.id.tv_back_date_week)

        // 返回时间容器
        var llBackDateContainer: LinearLayout? = view.findViewById(R.id.ll_back_date_container)

        // 总天数
        var tvTotalDay: TextView? = view.findViewById(R.id.tv_total_day)

        // 日期容器
        var llDateContainer: LinearLayout? = view.findViewById(R.id.ll_date_container)
    }

    /**
     * Carries one city-pick request: the target label, the segment to update, which side to set,
     * and a mutable flag marking that a city-list fetch was started.
     */
    class PickerCityEntity(var isShow: Boolean,
                           val tvCityName: TextView,
                           val segment: QuerySegmentBaseBean,
                           val isDepart: Boolean) {
    }

    /**
     * Checks in this order and toasts only the first failure: departure city, arrival city, same
     * city code, departure date, then return date on round trip. On success it also updates search
     * history.
     */
    private fun judgeSegment(segment: QuerySegmentBaseBean): Boolean {
        val departCity = segment.getCityInfo(1)
        val arriveCity = segment.getCityInfo(2)
        // 判断城市
        if (departCity == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectTheDepartureCity)
            return false
        }
        if (arriveCity == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectArrivalCity)
            return false
        }
        if (StrUtil.equals(departCity.code, arriveCity.code)) {
            ToastUtils.showShort(com.base.app.core.R.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (segment.departDay == 0L) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADepartureDate)
            return false
        }
        if (tabPostion == 2 && backDate == 0L) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectBackDate)
            return false
        }

        // The new trip is put first, duplicates by trip code are dropped keeping the first
        // occurrence, and at most 6 are kept. For example, searching A-B with history [A-B, C-D]
        // gives [A-B, A-B, C-D], which becomes [A-B, C-D]. The result is saved and shown.
        val historyTrips = SPUtil.get("historyTripsByTrain", ArrayList<TripEntity>()) as MutableList<TripEntity>
        historyTrips.add(0, TripEntity(segment.departCityInfo, segment.arriveCityInfo))
        addSubscribe(
            Observable.fromIterable(historyTrips)
                .distinct { it.getTripCode() }.take(6).toList()
                .subscribe { list ->
                    SPUtil.put("historyTripsByTrain", list)
                    historyTripAdapter.setNewData(list)
                    refreshHistoryView()
                }
        )
        return true
    }

    /**
     * Returns an empty list when validation fails. On round trip it appends a segment with index 2
     * on backDate with the cities reversed, so a trip X to Y gets a return Y to X.
     */
    private fun buildQueryList(isJudeg: Boolean = true): List<QuerySegmentBaseBean> {
        val list = mutableListOf<QuerySegmentBaseBean>()
        if (isJudeg && !judgeSegment(querySegmentGo)) return arrayListOf()
        list.add(querySegmentGo)
        if (tabPostion == 2) {
            list.add(QuerySegmentBaseBean(2, backDate, querySegmentGo.arriveCityInfo, querySegmentGo.departCityInfo))
        }
        return list
    }

    /**
     * Stops on an empty list. Otherwise the first traveler with incomplete details gets an alert
     * whose Edit button opens that traveler's details with their index, and the search stops
     * there.
     */
    private fun nextStep() {
        val list = buildQueryList()
        if (list.size == 0) return

        // 判断基本信息
        if (beforeTravelers.size > 0) {
            var i = 0
            for (traveler in beforeTravelers) {
                if (traveler.isBeforeIncompleteInformation(businessType)) {
                    HsAlertDialog(context as Activity, ResUtils.getStrX(com.base.app.core.R.string.BasicInformationIsIncompletePleaseEdit_x, traveler.displayName))
                        .setListener {
                            PRouterCenter.toTravelerDetails(context as Activity, businessType, traveler, i)
                        }
                        .setRightId(com.base.app.core.R.string.Edit)
                        .build()
                    return
                }
                i++
            }
        }

        QueryTrainBean(list).apply {
            selectOfficialUser = binding.customEvnoFen.buildAccountInfo()
            isOnlyHighSpeed = binding.cbHighSpeedRail.isChecked
            canBookDays = this@TrainQueryPActy.canBookDays
            dateTip = queryInit?.tip
            // Transfer and ticket-snatching are offered only for one-way searches (one segment),
            // and only when the init result enables them.
            isSupportTransfer = if (list.size == 1) queryInit?.isSupportTransfer ?: false else false
            isSupportSnatchTicket = list.size == 1 && queryInit?.isSupportSnatchTicket == true
            beforeTravelers = this@TrainQueryPActy.beforeTravelers
            PRouterCenter.toQueryTrain(context as Activity, this)
        }
    }

    /**
     * Every event-bus message re-requests the query settings, which refreshes canBookDays and the
     * account views.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        mPresenter.getTrainQueryInit()
    }
}
