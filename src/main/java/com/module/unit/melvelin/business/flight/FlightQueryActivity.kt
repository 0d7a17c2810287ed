/*
 * Drives the flight search form. The user picks one-way, round-trip or multi-city routes, dates,
 * cabin class, and either a passenger count or the passengers themselves; the form then validates
 * them and opens either the domestic or the international result screen. Tab selection sets
 * tabPostion, which decides whether the shared querySegmentGo or the queryMulti list is drawn by
 * buildSegmentView and later checked by judgeSegment in nextStep. City and date picks are written
 * back through SPUtil so the form reopens with them. The presenter supplies setup data, ads,
 * notices, city lists and permissions through the View callbacks. Any chosen city with nationType
 * 2 switches the cabin, traveler and result path to the international one.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.TripEntity
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.configlayer.data.WebEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.anim.ViewTabHelper
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.QuickTripAdapter
import com.module.unit.melvelin.databinding.ActyFlightQueryNewBinding
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightQueryPresenter
import com.youth.banner.Banner

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList

/**
 * Implements FlightQueryContract.View, so presenter results arrive in the Success callbacks below.
 * travelType and bookType are read once in initData and then control caching, history filtering
 * and widget visibility.
 */
class FlightQueryActivity : BaseMvpActy<ActyFlightQueryNewBinding, FlightQueryPresenter>(R.layout.acty_flight_query_new), FlightQueryContract.View {
    /**
     * Read from SPUtil.getTravelType in initData. A value of 1 makes isNeedTraveler false and
     * always shows the children/baby row.
     */
    private var travelType = 0
    /**
     * Taken from the launching intent's "bookType" extra, default 0. A value of 1 drops cached and
     * historical cities whose nationType is 2. It is also passed to the presenter for the notice
     * list and the city list.
     */
    private var bookType = 0

    /**
     * Both lists stay null until getFlightCityListSuccess fills them. selectCity opens the picker
     * only when both are set; otherwise it asks the presenter to load them.
     */
    private var domesticCityList: List<CityMultiEntity>? = null
    private var intlCityList: List<IntlCityMultiEntity>? = null

    private val mBanner by bindView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)//Banner广告栏
    private val llNotice by bindView<LinearLayout>(R.id.ll_notice)//公告
    private val bannerNotice by bindView<Banner<NoticeResult.NoticesBean, NoticeBannerAdapter>>(R.id.banner_notice)//公告列表
    private val llTabLayer by bindView<LinearLayout>(com.lib.app.core.R.id.ll_tab_layer)//Tab
    private val llQuerySegmentContainer by bindView<LinearLayout>(R.id.ll_query_segment_container)//单程和往返的container
    private val llMultiSegmentContainer by bindView<LinearLayout>(R.id.ll_multi_segment_container)//多程的容器
    /**
     * Built on first use in initData, and building it also attaches it to rvHistoryTrip, so the
     * horizontal list gets its adapter exactly once. A row whose isDelete() is true is the
     * trailing clear entry that is appended after the real trips.
     */
    private val historyTripAdapter by lazy {
        QuickTripAdapter(ArrayList()).apply tripAdapter@{
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                // The clear entry stores an empty history, empties the adapter and hides the
                // section. Any other entry copies its depart and arrive cities into the
                // one-way/round-trip segment and redraws that segment.
                if (item?.isDelete() == true) {
                    //删除
                    SPUtil.put("historyTripsByFlight", ArrayList<TripEntity>())
                    this.setNewData(null)
                    binding.historyTrip.visibility = View.GONE
                } else {
                    item?.let {
                        querySegmentGo.setCityInfo(it.getDepartCityInfo(), true)
                        querySegmentGo.setCityInfo(it.getArriveCityInfo(), false)
                        // The history list is hidden on tab 3 (see setTabPostion), so here
                        // tabPostion is 1 or 2 and the fixed segment container is rebound in place
                        // with index 0.
                        buildSegmentView(tabPostion, 0, querySegmentGo)
                    }
                }
            }
            binding.rvHistoryTrip.apply {
                layoutManager = LinearLayoutManager(this@FlightQueryActivity.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                setHasFixedSize(true)
                // Nested scrolling is off so the outer NestedScrollView keeps control of vertical
                // scrolling.
                isNestedScrollingEnabled = false

                adapter = this@tripAdapter
            }
        }
    }
    /**
     * The single segment shared by the one-way and round-trip tabs, seeded from the cached go date
     * and cities. handCacheCity reads bookType, so this must not be touched before initData has
     * set bookType.
     */
    private val querySegmentGo by lazy {
        QuerySegmentBaseBean(
            1,
            HsUtil.getDefaultGoTime(SPUtil.get("FlightGoDate", 0L) as Long),
            handCacheCity(SPUtil.get("FlightDepartCity", null)),
            handCacheCity(SPUtil.get("FlightArriveCity", null))
        )
    }
    /**
     * Multi-city segments loaded from the "QueryMulti" cache. If the cache is missing or holds one
     * segment or fewer, the list starts with two segments with empty cities, dated tomorrow and
     * three days after that (now + 1 day and now + 4 days).
     */
    val queryMulti by lazy {
        ArrayList<QuerySegmentBaseBean>().apply {
            val multiCities = SPUtil.get("QueryMulti", ArrayList<QuerySegmentBaseBean>()) as ArrayList<QuerySegmentBaseBean>?
            if (multiCities == null || multiCities.size <= 1) {
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day. The three-day offset below is
                // 259,200,000 ms. Both fit in Int before being added to the Long time.
                val currentTimeMillis = DateUtils.currentTimeMillis() + 24 * 60 * 60 * 1000
                add(QuerySegmentBaseBean(1, currentTimeMillis, null, null))
                add(QuerySegmentBaseBean(2, currentTimeMillis + 3 * 24 * 60 * 60 * 1000, null, null))
            } else {
                val todayTime = DateUtils.currentTimeMillis()
                // When isGreaterThanDay(today, first cached departDay) holds, every segment's date
                // is recomputed from HsUtil.getDefaultMultiTime using its index. Otherwise each
                // cached date is kept as it is.
                val greaterThanDay = DateUtils.isGreaterThanDay(todayTime, multiCities[0].departDay)
                val defaultDepartTimeMulti = HsUtil.getDefaultGoTime(multiCities[0].departDay)
                multiCities.forEachIndexed { index, multi ->
                    val departStr = if (greaterThanDay) HsUtil.getDefaultMultiTime(index, defaultDepartTimeMulti) else multi.departDay
                    multi.departDay = departStr
                    multi.departCityInfo = handCacheCity(multi.departCityInfo)
                    multi.arriveCityInfo = handCacheCity(multi.arriveCityInfo)
                    // Segments are renumbered 1..n by position. Cities pass through handCacheCity,
                    // so with bookType 1 international ones are cleared.
                    add(QuerySegmentBaseBean(index + 1, multi))
                }
            }
        }
    }
    /**
     * Round-trip return date in milliseconds. 0 means unset: it shows the ReturnDate hint and
     * makes judgeSegment fail on tab 2.
     */
    private var backDate: Long = 0
    /**
     * Chosen from 1 to 9 in selectPeople. It feeds only the international search, and only when
     * passengers need not be picked first.
     */
    private var adultCount = 1// 成人数量
    /**
     * Set either by CabinSelectAction from the dialog or by the default in
     * getFlightQueryInitSuccess. While it is null, skipDomesticAction stops early.
     */
    var domesticLimitsCabin: FlightSearchLimitsEntity? = null//国内仓位等级类型
    var intlLimitsCabin: FlightSearchLimitsEntity? = null//国际仓位等级类型

    var userInfo: UserInfoEntity? = null
    /**
     * Null until the presenter returns. Meanwhile selectCabin asks for it again and setting falls
     * back to a fresh QueryInitSettingEntity.
     */
    private var queryInit: FlightQueryInit? = null
    /**
     * Tab id: 1 is one-way, 2 is round-trip and 3 is multi-city, matching the ids given to the
     * tabs in initData. Most rendering and validation branches on it.
     */
    var tabPostion = 1

    override fun createPresenter() = FlightQueryPresenter()

    override fun createBinding(): ActyFlightQueryNewBinding {
        return ActyFlightQueryNewBinding.inflate(layoutInflater)
    }

    /**
     * Example: when bookType is 1, a cached depart city with nationType 2 becomes null, so the
     * field shows empty. Domestic cities, and all cities under any other bookType, pass through
     * unchanged.
     */
    private fun handCacheCity(city: CityEntity?): CityEntity? {
        if (bookType == 1) {
            //bookType为1时不使用缓存的国际城市
            return if (city != null && city.nationType == 2) {
                null
            } else city
        }
        return city
    }

    /**
     * Re-evaluated on every read. While queryInit or its query setting is missing, a new default
     * QueryInitSettingEntity is returned, so callers never receive null.
     */
    private val setting: QueryInitSettingEntity
        get() = if (queryInit != null && queryInit!!.getQuerySetting() != null) queryInit!!.getQuerySetting() else QueryInitSettingEntity()

    /**
     * 是否需要先选择乘机人
     */
    private fun isNeedTraveler(isIntl: Boolean): Boolean {
        // travelType 1 never requires picking passengers first. For other travel types, the
        // setting decides separately for domestic and international.
        return travelType != 1 && setting.isBeforeTraveler(isIntl)
    }

    /**
     * 是否显示儿童政策
     */
    private fun disPlayChildrenBabyExplain() {
        // The explanation link shows only while the children/baby row is visible and at least one
        // of the two boxes is ticked. It is refreshed on each toggle and once in initEvent.
        val condition = binding.llChildrenBaby.visibility == View.VISIBLE && (binding.cbChildrenSelect.isChecked || binding.cbBabySelect.isChecked)
        binding.llChildrenBabyExplain.visibility = if (condition) View.VISIBLE else View.GONE
    }

    /**
     * Three days after the last multi segment's date, or the current time when the list is empty.
     */
    val lastGoTime: Long
        get() = if (queryMulti.size > 0) queryMulti[queryMulti.size - 1].departDay + 3 * 24 * 60 * 60 * 1000 else DateUtils.currentTimeMillis()

    /**
     * Arrival city (getCityInfo(2)) of the last multi segment, or null for an empty list.
     */
    val lastCity: CityEntity?
        get() = if (queryMulti.size > 0) queryMulti[queryMulti.size - 1].getCityInfo(2) else null


    override fun initEvent() {
        super.initEvent()
        // Each handler here wraps its action object in ClickDelayUtils.isFastDoubleClick, the same
        // repeat-tap check used throughout this class.
        binding.topBarContainer.setRightClickListener { ClickDelayUtils.isFastDoubleClick(TopBarRightAction(this)) }
        // The notice bar and the apply-code view start hidden. getNoticeListSuccess and
        // getApplyCodeUnHandleListSuccess reveal them once data arrives.
        llNotice.visibility = View.GONE
        binding.customQueryApplyCode.visibility = View.GONE
        binding.myOrder.setOnClickListener { ClickDelayUtils.isFastDoubleClick(MyOrderAction(this)) }
        binding.orderEnquiry.setOnClickListener {ClickDelayUtils.isFastDoubleClick(OrderEnquiryAction()) }
        binding.myKefu.setOnClickListener { ClickDelayUtils.isFastDoubleClick(MyKefuAction(this)) }

        ResUtils.initBannerWidth(mBanner)
        ResUtils.initBannerWidth(binding.vBg, 25)


        // On each selection the indicator layer is animated to the tab's position, and then the
        // form is rebuilt for that tab.
        val tab1Helper = ViewTabHelper(llTabLayer, 3f)
        binding.tlTabs.setonTabSelected {
            tab1Helper.startAnimation(it.position)
            setTabPostion(it)
        }
        binding.slContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val alpha: Int = (SizeUtils.px2dp(scrollY) / 50f * 10).toInt()
            binding.topBarContainer.bgAlpha = alpha
            binding.topBarContainer.setTitleTextColor(ContextCompat.getColor(context, if (alpha < 10) com.custom.widget.R.color.white else com.custom.widget.R.color.black))
            binding.topBarContainer.setBackImgResource(if (alpha < 10) com.custom.widget.R.mipmap.back_white else com.custom.widget.R.mipmap.back_black)
        })
        // Tapping the whole row toggles its checkbox. The checkbox listeners below then refresh
        // the explanation link.
        binding.llChildren.setOnClickListener { binding.cbChildrenSelect.isChecked = !binding.cbChildrenSelect.isChecked }
        binding.llBaby.setOnClickListener { binding.cbBabySelect.isChecked = !binding.cbBabySelect.isChecked }
        binding.llChildrenBabyExplain.setOnClickListener { HWebViweDialog(context as Activity, ResUtils.getStr(com.base.app.core.R.string.ChildrenAndBabyExplain), "https://h5.example/static/html/childAndBaby.html").build() }
        disPlayChildrenBabyExplain()
        binding.cbChildrenSelect.setOnCheckedChangeListener { compoundButton, isChecked -> disPlayChildrenBabyExplain() }
        binding.cbBabySelect.setOnCheckedChangeListener { compoundButton, isChecked -> disPlayChildrenBabyExplain() }

        // Each cabin row passes its own text view, which receives the chosen cabin name.
        binding.llCabinDomestic.setOnClickListener { selectCabin(false, binding.tvCabinDomestic) }
        binding.llCabinIntl.setOnClickListener { selectCabin(true, binding.tvCabinIntl) }
        binding.llAdultCount.setOnClickListener { selectPeople() }
        binding.addSegment.setOnClickListener {ClickDelayUtils.isFastDoubleClick( AddSegmentAction(this)) }

        binding.tvSearch.setOnClickListener { ClickDelayUtils.isFastDoubleClick(SearchAction(this)) }
        // Hidden at first. initData and initOperation later set it from
        // PermissionsManage.isEnableIntlFlightEnquiry.
        binding.intlFlightEnquiry.visibility = View.GONE //国际机票询价入口
        binding.intlFlightEnquiry.setOnClickListener {ClickDelayUtils.isFastDoubleClick(IntlFlightEnquiryAction(this)) }

    }

    /**
     * 是否需要查询国际机票
     */
    fun isNeedQueryIntlFlight(): Boolean {
        // On the multi tab, the result is true as soon as any segment's depart or arrive city has
        // nationType 2; one international city anywhere is enough, and empty cities count as
        // domestic. Other tabs defer to querySegmentGo.
        return if (tabPostion == 3) {
            queryMulti.forEach { multi ->
                val departCity = multi.getCityInfo(1)
                val departIntl = departCity != null && departCity.nationType == 2
                val arriveCity = multi.getCityInfo(2)
                val arriveIntl = arriveCity != null && arriveCity.nationType == 2
                if (departIntl || arriveIntl) {
                    return true
                }
            }
            false
        } else {
            querySegmentGo.isNeedQueryIntlFlight()
        }
    }

    /**
     * Re-run after every city change (through initCityInfo), every tab change and every setup
     * load. Whether the cities are international, together with the setting, decides which cabin,
     * count and traveler widgets appear.
     */
    private fun setVisibility() {
        val isNeedQueryIntlFlight = isNeedQueryIntlFlight()
        //仓位等级
        binding.llCabinDomestic.isVisible = !isNeedTraveler(false) && !isNeedQueryIntlFlight
        binding.llCabinIntl.isVisible = isNeedQueryIntlFlight
        //人数
        binding.llAdultCount.isVisible = !isNeedTraveler(true)
        //条件设置横线
        binding.vCabinLine.isVisible = isNeedQueryIntlFlight || !isNeedTraveler(false)
        //选择乘机人米有的情况
        binding.customTravelerSelectDomestic.isVisible = !isNeedQueryIntlFlight
        binding.customTravelerSelectIntl.isVisible = isNeedQueryIntlFlight
        // The traveler block follows the traveler-first rule of whichever market the current
        // cities fall in.
        binding.llSelectTraveler.isVisible = isNeedTraveler(isNeedQueryIntlFlight)
        //儿童，婴儿选择
        binding.llChildrenBaby.isVisible = travelType == 1 || setting.isDisplayFlightChildAndInfantPrice
    }


    private fun setTabPostion(tab: TabLayout.Tab?) {
        // A null tab falls back to one-way (1).
        tabPostion = tab?.id ?: 1
        llMultiSegmentContainer.isVisible = tabPostion == 3
        llQuerySegmentContainer.isVisible = tabPostion != 3


        // Non-multi tabs rebind the fixed container with querySegmentGo. The multi tab rebuilds
        // every row and writes queryMulti back to the cache.
        if (tabPostion != 3) {
            buildSegmentView(tabPostion, 0, querySegmentGo)
        } else {
            initSegment()
        }
        binding.rvHistoryTrip.isVisible = tabPostion != 3

        setVisibility()

    }

    /**
     * Order matters here: bookType must be set before the first setTabPostion touches
     * querySegmentGo and queryMulti, because their lazy initializers read it through
     * handCacheCity.
     */
    override fun initData() {
        bookType = intent.getIntExtra("bookType", 0)
        travelType = SPUtil.getTravelType()

        binding.topBarContainer.setTitle(HsUtil.getTravelType(travelType))
        binding.topBarContainer.setRightTextVisibility(HsUtil.getVisibility(travelType))
        binding.tlTabs.removeAllTabs()
        binding.tlTabs.addTab(binding.tlTabs.newTab().setId(1).setText(ResUtils.getStr(com.base.app.core.R.string.OneWay)))
        binding.tlTabs.addTab(binding.tlTabs.newTab().setId(2).setText(ResUtils.getStr(com.base.app.core.R.string.RoundTrip)))
        binding.tlTabs.addTab(binding.tlTabs.newTab().setId(3).setText(ResUtils.getStr(com.base.app.core.R.string.OverseasMultiCity)))
        binding.customTravelerSelectDomestic.init(context as Activity, 1, 9, true, travelType, null)
        binding.customTravelerSelectIntl.init(context as Activity, 6, 9, true, travelType, null)
        // After removeAllTabs, TabLayout already selects the first tab it adds, so select() need
        // not reach the selection listener. setTabPostion is therefore called directly to build
        // the first form.
        binding.tlTabs.getTabAt(0)?.select()
        setTabPostion(binding.tlTabs.getTabAt(0))


        // Derived by HsUtil.getDefaultBackTime from the go date and the cached "FlightBackDate".
        backDate = HsUtil.getDefaultBackTime(querySegmentGo!!.departDay, SPUtil.get("FlightBackDate", 0L) as Long)

        val flightHistoryTrips = SPUtil.get("historyTripsByFlight", ArrayList<TripEntity>()) as ArrayList<TripEntity>
        val realFlightHistoryTrip = ArrayList<TripEntity>()
        // With bookType 1, international trips are filtered out. The clear entry TripEntity(true)
        // is appended only if at least one trip remains. Example: 3 stored trips, one of them
        // international, under bookType 1 give 2 trips plus the clear entry.
        if (flightHistoryTrips.size > 0) {
            flightHistoryTrips.forEach {
                if (this.bookType != 1 || !it.isIntl()) {
                    realFlightHistoryTrip.add(it)
                }
            }
            if (realFlightHistoryTrip.size > 0) {
                realFlightHistoryTrip.add(TripEntity(true))
            }
        }
        historyTripAdapter.setNewData(realFlightHistoryTrip)
        binding.historyTrip.isVisible = realFlightHistoryTrip.size > 0

        val isEnableIntlFlightEnquiry = PermissionsManage.getInstance().isEnableIntlFlightEnquiry(travelType)
        binding.intlFlightEnquiry.isVisible = isEnableIntlFlightEnquiry

        // Three independent loads. Their results arrive in getFlightQueryInitSuccess,
        // getAdImgListSuccess and getNoticeListSuccess.
        getMPresenter().getFlightQueryInitInfo(travelType)
        getMPresenter().getAdImgList()
        getMPresenter().getNoticeList(bookType)

    }

    /**
     * Without setup data this only requests it again, and the user must tap once more after it
     * loads. With data but an empty cabin list, nothing opens.
     */
    private fun selectCabin(intl: Boolean, tvCabin: TextView?) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        if (queryInit != null && tvCabin != null) {
            val cabinTypes = java.util.ArrayList<SelectEntity<FlightSearchLimitsEntity>>()
            val cabins = queryInit?.getSearchLimtsCabinList(travelType, intl) ?: arrayListOf()
            if (cabins.size > 0) {
                cabins.forEach {
                    cabinTypes.add(SelectEntity<FlightSearchLimitsEntity>(it.name, it))
                }
                // The row's current text preselects the matching entry, and CabinSelectAction
                // receives the user's pick.
                BottomSelectDialog<SelectEntity<FlightSearchLimitsEntity>>(context as Activity, CabinSelectAction(intl, this, tvCabin))
                        .setTitleId(com.base.app.core.R.string.CabinLevel)
                        .setClose(true)
                        .setDefault(ResUtils.getText(tvCabin))
                        .build(cabinTypes)
            }
        } else {
            getMPresenter().getFlightQueryInitInfo(travelType)
        }
    }

    private fun selectPeople() {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        val list = ArrayList<SelectEntity<Int>>()
        // Offers 1 to 9 people. SelectEntity's type holds the count: i = 0 yields count 1 with the
        // People_x label for 1.
        for (i in 0..8) {
            list.add(SelectEntity((i + 1), ResUtils.getIntX(com.base.app.core.R.string.People_x, i + 1)))
        }
        BottomSelectDialog<SelectEntity<Int>>(context as Activity, { position, item ->
            adultCount = item.type
            binding.tvAdultCount.text = adultCount.toString()
        }).setDefault(ResUtils.getIntX(com.base.app.core.R.string.People_x, adultCount))
                .build(list)
    }


    /**
     * Persists queryMulti first, then rebuilds every row from scratch. The add button hides once
     * there are 6 segments.
     */
    fun initSegment() {
        SPUtil.put("QueryMulti", queryMulti)
        binding.addSegment.isVisible = queryMulti.size < 6
        binding.multiSegment.removeAllViews()
        queryMulti.forEachIndexed { index, multi ->
            binding.multiSegment.addView(buildSegmentView(3, index, multi))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results go to whichever traveler widget is currently shown, judged by
        // isNeedQueryIntlFlight at the moment the result returns.
        if (isNeedQueryIntlFlight()) binding.customTravelerSelectIntl.onActivityResult(requestCode, resultCode, data) else binding.customTravelerSelectDomestic.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Multi rows get a freshly inflated view that the caller must add to the layout. Other tabs
     * rebind the fixed llQuerySegmentContainer in place, so callers ignore the returned view.
     * Nullable holder fields may be absent from a layout and are then skipped.
     */
    private fun buildSegmentView(tabPostion: Int, index: Int, segment: QuerySegmentBaseBean): View {
        val view = if (tabPostion == 3) {
            //多程
            LayoutInflater.from(context).inflate(R.layout.view_multi_query_flight, null)
        } else {
            llQuerySegmentContainer
        }
        val holder = ViewHolder(view)

        // Shows the 1-based position: index 0 is shown as "1".
        holder.tvIndex?.text = (index + 1).toString()
        //出发日期
        if (segment.departDay > 0) {
            holder.tvGoDate.hint = ""
            holder.tvGoDate.text = DateUtils.convertToStr(segment.departDay, "MM月dd日")
            holder.tvGoDateWeek.text = if (tabPostion == 3) ResUtils.getStrX(com.base.app.core.R.string.DepartureWeek_x, DateUtils.getWeekStr(segment.departDay)) else DateUtils.getWeekStr(segment.departDay)
        } else {
            holder.tvGoDate.hint = ResUtils.getStr(com.base.app.core.R.string.DepartureDate)
            holder.tvGoDate.text = ""
            holder.tvGoDateWeek.text = ""
        }
        // The delete control shows only while more than two multi segments exist, so rows cannot
        // remove the list below two.
        holder.llClose?.visibility = if (queryMulti.size > 2) View.VISIBLE else View.GONE

        //返程日期
        val differentDays = DateUtils.differentDays(segment.departDay, backDate)
        holder.tvTotalDay?.text = if (differentDays > 0) ResUtils.getIntX(com.base.app.core.R.string.TotalOfDay_x, differentDays + 1) else ""
        holder.tvTotalDay?.isVisible = tabPostion == 2
        holder.llBackDateContainer?.isVisible = tabPostion == 2
        holder.tvBackDate?.text = if (backDate > 0) DateUtils.convertToStr(backDate, "MM月dd日") else ""
        holder.tvBackDate?.hint = if (backDate > 0) "" else ResUtils.getStr(com.base.app.core.R.string.ReturnDate)
        holder.tvBackDateWeek?.text = if (backDate > 0) DateUtils.getWeekStr(backDate) else ""
        holder.tvBackDateWeek?.isVisible = backDate > 0
        //出发城市，到达城市
        val departCityInfo = segment.getCityInfo(1)
        initCityInfo(holder.tvDepartCity, departCityInfo)
        val arriveCityInfo = segment.getCityInfo(2)
        initCityInfo(holder.tvArriveCity, arriveCityInfo)
        // The listener captures this row's segment and text view, so a city pick writes straight
        // into the bound segment.
        holder.tvDepartCity.setOnClickListener {
            selectCity(PickerCityEntity(false, tabPostion, holder.tvDepartCity, segment, true))
        }
        holder.tvArriveCity.setOnClickListener {
            selectCity(PickerCityEntity(false, tabPostion, holder.tvArriveCity, segment, false))
        }
        holder.ivChangeFlight.setOnClickListener { ClickDelayUtils.isFastDoubleClick(ChangeFlightAction(this, segment, holder)) }

        // The go date area always opens the picker. The outer date area does so only on the
        // round-trip tab.
        holder.llGoDateContainer.setOnClickListener { selectDate(tabPostion, index, segment) }
        holder.llDateContainer?.setOnClickListener {
            if (tabPostion == 2) {
                selectDate(tabPostion, index, segment)
            }
        }
        // CloseSegmentAction receives the index captured when the row was built. initSegment
        // rebuilds all rows, which keeps those indices aligned with queryMulti.
        holder.llClose?.setOnClickListener { ClickDelayUtils.isFastDoubleClick(CloseSegmentAction(this, index)) }
        return view
    }

    /**
     * Carries one pending city pick through a possible city-list load. isShow is set to true
     * before the request, and getFlightCityListSuccess reopens the picker only when it is true.
     */
    class PickerCityEntity constructor(
            var isShow: Boolean,
            val tabPoston: Int,
            val tvCityName: TextView,
            val segment: QuerySegmentBaseBean,
            val isDepart: Boolean
    )

    /**
     * Looks up each segment widget once per built row. The nullable ones may be missing in a given
     * layout.
     */
    class ViewHolder(view: View) {
        var tvDepartCity: TextView = view.findViewById(R.id.tv_depart_city)
        var tvArriveCity: TextView = view.findViewById(R.id.tv_arrive_city)
        var ivChangeFlight: ImageView = view.findViewById(R.id.iv_change_flight)
        var tvGoDate: TextView = view.findViewById(R.id.tv_go_date)
        var tvGoDateWeek: TextView = view.findViewById(R.id.tv_go_date_week)
        var llGoDateContainer: LinearLayout = view.findViewById(R.id.ll_go_date_container)
        var tvTotalDay: TextView? = view.findViewById(R.id.tv_total_day)
        var tvBackDate: TextView? = view.findViewById(R.id.tv_back_date)
        var tvBackDateWeek: TextView? = view.findViewById(R.id.tv_back_date_week)
        var llBackDateContainer: LinearLayout? = view.findViewById(R.id.ll_back_date_container)
        var llDateContainer: LinearLayout? = view.findViewById(R.id.ll_date_container)
        var llClose: LinearLayout? = view.findViewById(R.id.ll_close)
        var tvIndex: TextView? = view.findViewById(R.id.tv_index)
    }

    /**
     * Opens the city picker only when both city lists are loaded. The picker starts on its
     * international side when this field of the segment needs an international query.
     */
    private fun selectCity(pickerCity: PickerCityEntity) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        if (domesticCityList != null && intlCityList != null) {
            PickerCity.instance
                    .setDomesticCityList(domesticCityList!!)
                    .setIntlCityList(intlCityList!!)
                    .setIntlInit(pickerCity.segment.isNeedQueryIntlFlight(pickerCity.isDepart))
                    .setBusinessType(1)
                    .setCityPopListener {
                        // Writes the city into the segment, refreshes the label and visibility,
                        // then caches it: the whole queryMulti on tab 3, otherwise just the depart
                        // or arrive city.
                        pickerCity.segment.setCityInfo(it, pickerCity.isDepart)
                        initCityInfo((pickerCity.tvCityName), it)
                        //缓存到本地

                        if (pickerCity.tabPoston == 3) {
                            SPUtil.put("QueryMulti", queryMulti)
                        } else {
                            SPUtil.put(if (pickerCity.isDepart) "FlightDepartCity" else "FlightArriveCity", it)
                        }
                    }
                    .show(context, if (pickerCity.isDepart) ResUtils.getStr(com.base.app.core.R.string.DepartureCity) else ResUtils.getStr(com.base.app.core.R.string.ArrivalCity))
        } else {
            //城市列表为需要同步
            if (!pickerCity.isShow) {
                // The flag blocks a second load request for the same pick and tells the callback
                // to reopen the picker.
                pickerCity.isShow = true
                getMPresenter().getCityList(pickerCity, bookType)
            }
        }

    }

    /**
     * Swaps the segment's two cities and redraws both labels with a rotate animation. It does
     * nothing when holder is null, and nothing is written to the cache here.
     */
    fun exchangeAction(segment: QuerySegmentBaseBean, holder: ViewHolder?) {
        holder?.let {
            AnimUtil.startAnimRotate(context as Activity, it.ivChangeFlight)
            segment.exchangeCity()
            initCityInfo(holder.tvDepartCity, segment.getCityInfo(1))
            initCityInfo(holder.tvArriveCity, segment.getCityInfo(2))
        }

    }

    /**
     * A null city shows an empty name. Each call also runs setVisibility, because the new city's
     * nationType can switch between the domestic and international widgets.
     */
    private fun initCityInfo(tvCityName: TextView, cityInfo: CityEntity?) {
        val cityName = cityInfo?.displayName ?: ""
        tvCityName.text = cityName
        setVisibility()
    }

    /**
     * Earliest date offered to a multi segment: the previous segment's date when index > 0,
     * otherwise the current time. Example: index 2 returns queryMulti[1].departDay.
     */
    private fun getPreviousDateTime(index: Int): Long {
        return if (index > 0 && queryMulti.size > index - 1) queryMulti[index - 1].departDay else DateUtils.currentTimeMillis()

    }

    /**
     * The next segment's date, or the current time when index is the last position.
     */
    private fun getNextDateTime(index: Int): Long {
        return if (index >= 0 && queryMulti.size > index + 1) queryMulti[index + 1].departDay else DateUtils.currentTimeMillis()

    }

    private fun selectDate(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        // On the multi tab the calendar starts at the previous segment's date, so segments cannot
        // be picked out of order.
        if (tabPoston == 3) {
            CalendarPicker.getInstance().initCalendar()
                    .setStartDate(getPreviousDateTime(index))
                    .setCurDate(segment.departDay)
                    .setTitle(ResUtils.getStr(com.base.app.core.R.string.DepartureDate))
                    .setOnCalendarItemSelectListener {
                        segment.setDepartDay(it.timeInMillis)
                        // If the new date passes the next segment's date, every later segment is
                        // pushed out 3 days per step. Example: picking day D for index 1 of four
                        // segments moves index 2 to D + 3 days and index 3 to D + 6 days.
                        if (DateUtils.isGreaterThanDay(it.timeInMillis, getNextDateTime(index))) {
                            for (i in (index + 1)..(queryMulti.size - 1)) {
                                // The 1000L literal makes the product a Long, so large gaps are
                                // computed without Int overflow.
                                queryMulti[i].setDepartDay(it.timeInMillis + (i - index) * 24 * 60 * 60 * 1000L * 3) //多程后面每段航程比前一段多3天
                            }
                        }
                        initSegment()
                    }
                    .show(context, 1)
        } else {
            // Non-multi calendar: -1 is passed as the start date, and prices are requested only
            // for domestic segments.
            CalendarPicker.getInstance().initCalendar()
                    .setStartDate(-1L)
                    .setCurDate(segment.departDay)
                    .setNeedPrice(!segment.isNeedQueryIntlFlight())
                    .setOnCalendarItemSelectListener {
                        segment.setDepartDay(it.timeInMillis)
                        // If the go date passes the return date, the return date is moved to one
                        // day after the go date, keeping the return from preceding the departure.
                        if (DateUtils.isGreaterThanDay(segment.departDay, backDate)) {
                            backDate = segment.departDay + 24 * 60 * 60 * 1000
                        }
                        buildSegmentView(tabPoston, index, segment)
                        SPUtil.put("FlightGoDate", segment.departDay)
                        SPUtil.put("FlightBackDate", backDate)
                    }
                    .setTitle(getString(com.base.app.core.R.string.Calendar))
                    .setLeaveDate(if (tabPoston == 2) backDate else 0L)
                    .setRoundTrip(tabPoston == 2)
                    .setCityCode(querySegmentGo)
                    .setOnCalendarRangeChooseListener { startDate, endDate ->
                        segment.setDepartDay(startDate.timeInMillis)
                        backDate = endDate.timeInMillis
                        buildSegmentView(tabPoston, index, segment)
                        SPUtil.put("FlightGoDate", segment.departDay)
                        SPUtil.put("FlightBackDate", backDate)
                    }
                    .show(context, 1)
        }

    }

    override fun isStatusBarEnabled(): Boolean = true


    /**
     * Both banners run only while the screen is visible: they start in onStart and stop in onStop.
     */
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
        // Any loading indicator is dismissed when the screen leaves the foreground.
        hideLoading()
    }

    /**
     * Picks the domestic or international order and customer-service permissions according to the
     * current cities. The operation strip shows if any one of its three entries is enabled. Called
     * only from getPermissionAndUserinfoSuccess.
     */
    private fun initOperation() {
        val isNeedQueryIntlFlight = isNeedQueryIntlFlight()

        val orderPermission = PermissionsManage.getInstance().getOrderPermission()
        val customerServicePermissionsInfo = PermissionsManage.getInstance().customerServicePermissionsInfo
        val isEnableInquirySheet = orderPermission != null && orderPermission.isEnableIntlFlightInquirySheet
        var isEnableFlight = orderPermission != null && orderPermission.isEnableFlight
        var isEnableCsFlight = customerServicePermissionsInfo != null && customerServicePermissionsInfo.isEnableFlight
        // With international cities, both flight flags switch to their international counterparts.
        // The inquiry-sheet flag is the same in both cases.
        if (isNeedQueryIntlFlight) {
            isEnableFlight = orderPermission != null && orderPermission.isEnableIntlFlight
            isEnableCsFlight = customerServicePermissionsInfo != null && customerServicePermissionsInfo.isEnableIntlFlight
        }
        binding.slOperation.isVisible = isEnableFlight || isEnableInquirySheet || isEnableCsFlight
        binding.myOrder.isVisible = isEnableFlight
        binding.orderEnquiry.isVisible = isEnableInquirySheet
        binding.myKefu.isVisible = isEnableCsFlight
        val isEnableIntlFlightEnquiry = PermissionsManage.getInstance().isEnableIntlFlightEnquiry(travelType)
        binding.intlFlightEnquiry.isVisible = isEnableIntlFlightEnquiry
    }

    //广告栏广告
    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>) {
        // A click hands the ad item straight to ARouterCenter.toWeb, after the repeat-tap check.
        mBanner.setAdapter(AdImgBannerAdapter(adImgList))
        mBanner.run {
            // The banner is tied to this activity's lifecycle.
            addBannerLifecycleObserver(this@FlightQueryActivity)
            indicator = BannerCustomIndicator(this@FlightQueryActivity.context)
            setOnBannerListener { data, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnBannerListener
                }

                ARouterCenter.toWeb(data)
            }
        }
    }


    /**
     * 获取通知列表
     */
    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        // A null result leaves the banner untouched and hides the bar. Otherwise notices rotate
        // vertically every 6 seconds.
        noticeResult?.let {
            bannerNotice.setAdapter(NoticeBannerAdapter(it.notices))
            bannerNotice.orientation = Banner.VERTICAL
            bannerNotice.loopTime = 6 * 1000L
            bannerNotice.run {
                addBannerLifecycleObserver(this@FlightQueryActivity)
                setOnBannerListener { data, position ->
                    if (ClickDelayUtils.isFastDoubleClick()) {
                        return@setOnBannerListener
                    }
                    val noticesBean = data as NoticeResult.NoticesBean
                    var webEntity = WebEntity(noticesBean.noticeDetailUrl)
                    // The title prefers the notice's tag and falls back to the Announcement string
                    // when the tag is empty.
                    webEntity.title = if (StrUtil.isNotEmpty(noticesBean.tag)) noticesBean.tag else ResUtils.getStr(com.base.app.core.R.string.Announcement)
                    webEntity.desc = noticesBean.title
                    webEntity.shareType = noticesBean.shareType
                    ARouterCenter.toWeb(webEntity)
                    EventUtils.clickEvent(this@FlightQueryActivity.context, "Announcement")
                }
            }
        }
        llNotice.isVisible = (noticeResult != null && noticeResult.notices.size > 0)
    }

    override fun getFlightTravelStandardsSuccess(travelRank: TravelRankResult?, isIntl: Boolean) {
        // 6 for international, 1 for domestic: the same codes given to the two traveler widgets in
        // initData.
        TravelRankDialog(context as Activity, travelRank).build(if (isIntl) 6 else 1)
    }

    override fun getApplyCodeUnHandleListSuccess(authList: MutableList<AuthOrderItemEntity>) {
        // Shown only when there are pending items. bookType is set before the list is handed over.
        binding.customQueryApplyCode.isVisible = authList.size > 0
        binding.customQueryApplyCode.bookType = bookType
        binding.customQueryApplyCode.setApplyCodeList(this, 1, authList)
    }

    override fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity) {
        this.userInfo = userInfo
        initOperation()
    }

    override fun quickFrequentTravelerSuccess(quickTravels: MutableList<TravelerEntity>, isIntl: Boolean) {
        if (isIntl) {
            binding.customTravelerSelectIntl.setQuickSelectedTraveler(quickTravels)
        } else {
            binding.customTravelerSelectDomestic.setQuickSelectedTraveler(quickTravels)
        }
    }

    /**
     * Stores both lists for later picks, then replays a pending pick whose isShow flag is set.
     */
    override fun getFlightCityListSuccess(pickerCity: PickerCityEntity?, domesticCityList: List<CityMultiEntity>, intlCityList: List<IntlCityMultiEntity>) {
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList
        if (pickerCity != null && pickerCity.isShow) {
            selectCity(pickerCity)
        }
    }

    override fun getFlightQueryInitSuccess(queryInit: FlightQueryInit?) {
        this.queryInit = queryInit
        // Default cabins are filled only when none is chosen yet, so a reload keeps the user's
        // choice. A null queryInit leaves both values unchanged.
        if (queryInit != null && domesticLimitsCabin == null) {
            //国内默认选中
            domesticLimitsCabin = queryInit.getDefaultCabin(travelType, false, "")
        }
        binding.tvCabinDomestic.text = domesticLimitsCabin?.name ?: ""

        if (queryInit != null && intlLimitsCabin == null) {
            //国际默认选中
            intlLimitsCabin = queryInit.getDefaultCabin(travelType, true, "")
        }
        binding.tvCabinIntl.text = intlLimitsCabin?.name ?: ""

        // Both traveler widgets get the same setting, flagged domestic and international
        // respectively.
        binding.customTravelerSelectDomestic.setSettings(false, setting)
        binding.customTravelerSelectIntl.setSettings(true, setting)
        setVisibility()
    }

    /**
     * Checks, in order: depart city, arrive city, different city codes, go date, and a return date
     * on round-trip. The first failure shows a toast and returns false. Multi-city messages use
     * the index passed in, which nextStep makes 1-based.
     */
    fun judgeSegment(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean): Boolean {
        val departCityInfo = segment.getCityInfo(1)
        val arriveCityInfo = segment.getCityInfo(2)

        if (departCityInfo == null) {
            if (tabPoston == 3) {
                ToastUtils.showShort(ResUtils.getIntX(com.base.app.core.R.string.PleaseChooseRouteDepartCity_x, index))
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectTheDepartureCity)
            }
            return false
        }
        if (arriveCityInfo == null) {
            if (tabPoston == 3) {
                ToastUtils.showShort(ResUtils.getIntX(com.base.app.core.R.string.PleaseChooseRouteArrivalCity_x, index))
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectArrivalCity)
            }
            return false
        }
        if (StrUtil.equals(departCityInfo.cityCode, arriveCityInfo.cityCode)) {
            ToastUtils.showShort(com.base.app.core.R.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (segment.departDay == 0L) {
            if (tabPoston == 3) {
                ToastUtils.showShort(ResUtils.getIntX(com.base.app.core.R.string.PleaseChooseRouteGoDate_x, index))
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADepartureDate)
            }
            return false
        }
        if (tabPostion == 2 && backDate == 0L) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectBackDate)
            return false
        }

        // For non-multi searches the route is put at the front of the stored history. Duplicates
        // by key are removed, keeping the newest, and the list is capped at 10, saved and shown.
        if (tabPostion != 3) {
            val flightHistoryTrips = SPUtil.get("historyTripsByFlight", ArrayList<TripEntity>()) as MutableList<TripEntity>
            flightHistoryTrips.add(0, TripEntity(segment.departCityInfo, segment.arriveCityInfo))
            // No scheduler is set, so this chain runs synchronously on the calling thread before
            // true is returned. take(10) does the capping; the 10 in toList only sizes the list.
            addSubscribe(Observable.fromIterable(flightHistoryTrips)
                    .distinct { it.key }
                    .take(10)
                    .toList(10)
                    .subscribe(Consumer {
                        SPUtil.put("historyTripsByFlight", it)
                        if (it.isNotEmpty()) {
                            it.add(TripEntity(true))
                        }
                        historyTripAdapter.setNewData(it)
                        binding.historyTrip.isVisible = it.isNotEmpty()
                    }))
        }
        return true
    }

    /**
     * Validates every segment of the active tab and stops at the first failure. Round-trip then
     * adds a return segment numbered 2, dated backDate, with the go segment's cities swapped.
     * Finally, whether any city is international picks the result path.
     */
    fun nextStep() {
        val segments = java.util.ArrayList<QuerySegmentBaseBean>()
        if (tabPostion == 3) {
            queryMulti.forEachIndexed { index, multi ->
                if (!judgeSegment(tabPostion, index + 1, multi)) {
                    // Returns from nextStep itself, because forEachIndexed is inline.
                    return
                }
            }
            segments.addAll(queryMulti)
        } else {
            if (judgeSegment(tabPostion, 0, querySegmentGo)) {
                segments.add(querySegmentGo)
            } else {
                return
            }
        }
        if (tabPostion == 2) {
            segments.add(QuerySegmentBaseBean(2, backDate, querySegmentGo!!.arriveCityInfo, querySegmentGo!!.departCityInfo))
        }

        if (isNeedQueryIntlFlight()) {
            skipIntlAction(segments)
        } else {
            skipDomesticAction(segments)
        }
    }

    /**
     * Gates, in order: a cabin is required when the setup lists cabins; a missing cabin without
     * traveler-first requests setup again; traveler-first needs at least one traveler with
     * complete information.
     */
    private fun skipDomesticAction(queryList: java.util.ArrayList<QuerySegmentBaseBean>) {
        val flightData = QueryFlightBean(queryList)
        val isNeedTraveler = isNeedTraveler(false)
        val searchLimtsCabinList = queryInit?.getSearchLimtsCabinList(travelType, false) ?: arrayListOf()
        if (searchLimtsCabinList.size > 0 && domesticLimitsCabin == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseChoosesCabinLevel)
            return
        }
        if (!isNeedTraveler && domesticLimitsCabin == null) {
            getMPresenter().getFlightQueryInitInfo(travelType)
            return
        }
        val travelerList = binding.customTravelerSelectDomestic.getSelectTravelerList()
        if (isNeedTraveler && (travelerList.isEmpty())) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)))
            return
        }
        if (isNeedTraveler && binding.customTravelerSelectDomestic.isIncompleteInformation(context as Activity)) {
            return
        }
        // The cabin value is sent only without traveler-first, and the traveler list only with it.
        // The two modes are exclusive.
        val domesticCabinValue = if (isNeedTraveler) "" else this@FlightQueryActivity.domesticLimitsCabin?.value
        val finalTravelerList = if (isNeedTraveler) travelerList else arrayListOf()
        // Children and baby flags come from the two checkboxes, whatever the row's visibility.
        flightData.children = binding.cbChildrenSelect.isChecked
        flightData.baby = binding.cbBabySelect.isChecked
        RouterCenter.toQueryFlight(context as Activity, flightData, domesticCabinValue, finalTravelerList, false)
    }

    /**
     * Same gates as the domestic path. The children and baby flags are not set on this bean.
     */
    private fun skipIntlAction(queryList: java.util.ArrayList<QuerySegmentBaseBean>) {
        val flightData = QueryIntlBean(queryList)
        val isNeedTraveler = isNeedTraveler(true)
        val searchLimtsCabinList = queryInit?.getSearchLimtsCabinList(travelType, true) ?: arrayListOf()
        if (searchLimtsCabinList.size > 0 && intlLimitsCabin == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseChoosesCabinLevel)
            return
        }
        if (!isNeedTraveler && intlLimitsCabin == null) {
            getMPresenter().getFlightQueryInitInfo(travelType)
            return
        }
        val travelerList = binding.customTravelerSelectIntl.getSelectTravelerList()
        if (isNeedTraveler && (travelerList.isEmpty())) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)))
            return
        }
        if (isNeedTraveler && binding.customTravelerSelectIntl.isIncompleteInformation(context as Activity)) {
            return
        }
        val finalTravelerList = if (isNeedTraveler) travelerList else arrayListOf()
        // Example: with traveler-first and 3 chosen travelers, 3 adults are sent regardless of
        // adultCount. Without traveler-first, the selectPeople value (default 1) is sent.
        val adultCount = if (isNeedTraveler) travelerList.size else this.adultCount
        RouterCenter.toQueryIntlFlight(context as Activity, flightData, intlLimitsCabin?.value, finalTravelerList, adultCount)
    }


}
