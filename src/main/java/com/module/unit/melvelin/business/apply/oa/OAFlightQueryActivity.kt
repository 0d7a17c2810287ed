/*
 * Drives a flight search screen tied to an approval code. initData fires presenter requests, and
 * the presenter answers through the *Success callbacks, which fill cached state: the approval
 * init, city lists, cabin limits, adverts and pending approvals. A single form bound to
 * llQuerySegmentContainer serves the one-way and round-trip tabs through querySegmentGo and the
 * shared backDate, while the multi-city tab renders one inflated row per entry of queryMulti. When
 * the init sets its city or date control level to 1, city and date choices are limited to its
 * lists and ranges. nextStep validates the input and calls checkSearch, and skipSearchSuccess then
 * routes to the domestic or international result screen.
 */
package com.module.unit.melvelin.business.apply.oa

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.DateRangeEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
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
import com.module.unit.melvelin.databinding.ActyOaFlightQueryNewBinding
import com.module.unit.melvelin.mvp.contract.oa.OaFlightQueryContract
import com.module.unit.melvelin.mvp.presenter.oa.OAFlightQueryPresenter
import com.youth.banner.Banner

/**
 * Implements the screen side of OaFlightQueryContract; the presenter reports every result through
 * the override methods named *Success below.
 */
class OAFlightQueryActivity :
    BaseMvpActy<ActyOaFlightQueryNewBinding, OAFlightQueryPresenter>(R.layout.acty_oa_flight_query_new),
    OaFlightQueryContract.View {

    override fun createBinding(): ActyOaFlightQueryNewBinding {
        return ActyOaFlightQueryNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OAFlightQueryPresenter {
        return OAFlightQueryPresenter()
    }

    /**
     * The advert carousel; it gets its adapter in getAdImgListSuccess and is started and stopped
     * with the activity's visibility in onStart and onStop.
     */
    private val mBanner: Banner<AdImgEntity, AdImgBannerAdapter> by bindView(R.id.banner)
    /**
     * Result of getOaFlightQueryInit; it stays null until the callback delivers a non-null init,
     * and every limit check reads it through oaFlightQuery.
     */
    private var queryOaInit: OAFlightQueryInit? = null
    private var travelRank: TravelStandardResult? = null

    /**
     * Set from the "businessType" intent extra in initViews, defaulting to 1; compared against
     * BusinessOptions.Flight and BusinessOptions.IntlFlight to choose the domestic or
     * international path.
     */
    var businessType = 0
    /**
     * Cached city lists from getFlightCityListSuccess; selectCity opens the full city picker only
     * once both lists are non-null, and asks the presenter for them otherwise.
     */
    private var domesticCityList: List<CityMultiEntity>? = null
    private var intlCityList: List<IntlCityMultiEntity>? = null

    //搜索仓位数据
    private var searchCabinLimits: List<FlightSearchLimitsEntity>? = null
    /**
     * Cabin currently chosen for international search; it defaults to the first loaded limit, and
     * its value becomes cabinType in skipSearchSuccess.
     */
    private var intlLimitsCabin: FlightSearchLimitsEntity? = null
    /**
     * Container handed to ViewTabHelper, which animates the tab indicator as tabs change.
     */
    private val llTabLayer: LinearLayout by bindView(com.lib.app.core.R.id.ll_tab_layer)
    /**
     * Root view for the one-way and round-trip form; buildSegmentView rebinds this same view
     * instead of inflating a new one for tabs 1 and 2.
     */
    private val llQuerySegmentContainer: LinearLayout by bindView(R.id.ll_query_segment_container)
    private val llMultiSegmentContainer: LinearLayout by bindView(R.id.ll_multi_segment_container)

    /**
     * City control level from the init, or 0 without one; selectCity restricts the user to the
     * init's city list only when this is 1.
     */
    private fun getCtrlLevelCity(): Int {
        return if (oaFlightQuery != null) {
            oaFlightQuery!!.cityCtrlLevel
        } else 0
    }

    /**
     * Date control level from the init, or 0 without one; a value of 1 turns on calendar bounds in
     * selectDate and the limit hand-off in skipSearchSuccess, and the value is also passed into
     * the limit's containment checks.
     */
    private val ctrlLevelDate: Int
        get() = if (oaFlightQuery != null) {
            oaFlightQuery!!.dateCtrlLevel
        } else 0

    /**
     * Approval code from the "oaAuthCode" extra; it is shown in the approval view, sent with
     * checkSearch and stored as oaAuthCode on the outgoing query bean.
     */
    private var applyCode = ""

    override fun initEvent() {
        super.initEvent()
        // The top bar's right button requests the travel standard for the selected travelers; the
        // list is serialised to JSON and parsed back to turn it into the traveler-package
        // TravelerEntity type the presenter takes.
        binding.topBarContainer.setRightClickListener {
            ClickDelayUtils.isFastDoubleClick {
                mPresenter.getFlightTravelStandard(
                    businessType,
                    JSONTools.jsonToList(JSONTools.objectToJson(binding.customTravelerSelect.selectTravelerList), Array<TravelerEntity>::class.java)
                )
            }
        }
        // Both views stay hidden until data arrives: initData shows the approval view again, and
        // getOaFlightQueryInitSuccess shows the scroll content once a non-null init is loaded.
        binding.customQueryApplyCode.setVisibility(View.GONE)
        binding.slContainer.setVisibility(View.INVISIBLE)
        binding.llMultiSegment.removeAllViews()

        ResUtils.initBannerWidth(mBanner)
        ResUtils.initBannerWidth(binding.vBg, 25)
        // Fades the top bar in as the content scrolls, using the vertical scroll offset i1. For
        // example, 25dp of scroll gives 25/50*10 = 5, which keeps a white title and back icon,
        // while 50dp or more gives 10 or more and switches them to black.
        binding.slContainer.setOnScrollChangeListener { nestedScrollView: NestedScrollView?, i: Int, i1: Int, i2: Int, i3: Int ->
            val alphaV = (SizeUtils.px2dp(i1) / 50f * 10f).toInt()
            binding.topBarContainer.setBgAlpha(alphaV)
            binding.topBarContainer.setTitleTextColor(
                ContextCompat.getColor(
                    context, if (alphaV < 10) com.custom.widget.R.color.white else com.custom.widget.R.color.black
                )
            )
            binding.topBarContainer.setBackImgResource(
                if (alphaV < 10) com.custom.widget.R.mipmap.back_white else com.custom.widget.R.mipmap.back_black
            )
        }
        // Before adding a leg, every existing leg is validated with isAdd = true, which skips the
        // same-city check, and with a 1-based index for the toast text; the first incomplete leg
        // aborts the add.
        binding.llAddSegment.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                var i = 0
                for (entity in queryMulti) {
                    i++
                    if (!judgeSegment(tabPostion, i, entity, true)) {
                        return@isFastDoubleClick
                    }
                }
                // Legs are capped at six; once six exist, the click only re-renders the rows, and
                // initSegment hides the add button.
                val size: Int = queryMulti.size
                //最大6程
                if (size < 6) {
                    queryMulti.add(QuerySegmentBaseBean(size, 0L, null, null))
                }
                initSegment()
            }
        }

        //仓位级别
        binding.llCabinIntl.setVisibility(
            if (businessType == BusinessOptions.IntlFlight) View.VISIBLE else View.GONE
        )
        // Opens the cabin picker; the row itself is shown only for international search.
        binding.llCabinIntl.setOnClickListener { v: View? -> selectCabin() }
        binding.tvSearch.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                nextStep()
            }
        }
    }

    /**
     * When the cabin limits are loaded, shows them in a bottom dialog with the label's current
     * text preselected, and a pick updates both intlLimitsCabin and the label. When they are not
     * loaded it only requests them; getIntlFlightCabinSuccess fills the data without opening the
     * dialog, so the user taps again.
     */
    private fun selectCabin() {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        if (searchCabinLimits != null) {
            val list: MutableList<SelectEntity<*>> = ArrayList()
            val cabinList = searchCabinLimits ?: ArrayList()
            // A loaded but empty list opens nothing.
            if (cabinList.size > 0) {
                for (limitsEntity in cabinList) {
                    list.add(SelectEntity(limitsEntity.name, limitsEntity))
                }
                BottomSelectDialog(context as Activity, { idx, entity ->
                    if (entity.data != null) {
                        intlLimitsCabin = entity.data as FlightSearchLimitsEntity?
                        binding.tvCabinIntl.text = (entity.data as FlightSearchLimitsEntity?)!!.name
                    }
                }).setTitleRes(com.base.app.core.R.string.CabinLevel).setClose(true)
                    .setDefault(ResUtils.getText(binding.tvCabinIntl)).showWithItems(list)
            }
        } else {
            mPresenter.getIntlFlightCabin()
        }
    }

    /**
     * 切换Tab
     */
    private var tabPostion = 1

    /**
     * Tab ids are 1 for one-way, 2 for round trip and 3 for multi-city, matching the ids set in
     * getOaFlightQueryInitSuccess; a null tab falls back to 1. Multi-city swaps in the row list
     * and rebuilds it, and the other tabs rebind the shared form with querySegmentGo at index 0.
     */
    private fun setTabPostion(tab: TabLayout.Tab?) {
        tabPostion = tab?.id ?: 1
        llMultiSegmentContainer.setVisibility(if (tabPostion == 3) View.VISIBLE else View.GONE)
        llQuerySegmentContainer.setVisibility(if (tabPostion == 3) View.GONE else View.VISIBLE)
        if (tabPostion == 3) {
            initSegment()
        } else {
            buildSegmentView(tabPostion, 0, querySegmentGo)
        }
    }

    override fun initViews() {
        super.initViews()
        // Runs before initData in this class's use of businessType, so the traveler selector and
        // the init request see the extra's value, defaulting to 1.
        businessType = intent.getIntExtra("businessType", 1)
    }

    override fun initData() {
        // Tabs are cleared here and added only when the init arrives, so no tab exists before
        // getOaFlightQueryInitSuccess.
        binding.tlTabs.removeAllTabs()
        binding.customTravelerSelect.init(
            context as Activity?,
            businessType,
            9,
            false,
            0,
            null
        )
        binding.customTravelerSelect.setTravelerSubTitleShow(businessType == BusinessOptions.IntlFlight)
        applyCode = IntentHelper.getString(intent, "oaAuthCode")
        // Four requests are fired in turn: pending approvals, the approval init, adverts and cabin
        // limits. Their callbacks may return in any order, and each one fills only its own state.
        mPresenter.getApplyCodeUnHandleList()
        mPresenter.getOaFlightQueryInit(businessType, applyCode)
        val bookType = intent.getIntExtra("bookType", 0)
        // Shown here, but getApplyCodeUnHandleListSuccess hides it again when there are no pending
        // approvals.
        binding.customQueryApplyCode.setVisibility(View.VISIBLE)
        // The approval view's callback clears the activity stack back to home, opens the regular
        // flight query screen with the same bookType, and closes this screen.
        binding.customQueryApplyCode.setApplyCode(bookType, applyCode) {
            ActyCollector.getInstance().removeToHome(context)
            ARouter.getInstance()
                .build("/flight/query/index")
                .withInt("bookType", bookType)
                .withTransition(com.lib.app.core.R.anim.anim_scale_enter, com.lib.app.core.R.anim.anim_slide_still)
                .navigation(this)
            finish()
        }
        mPresenter.getAdImgList()
        // Requested eagerly so that searchCabinLimits is usually ready before the first
        // selectCabin tap, and so that a default cabin label is shown.
        mPresenter.getIntlFlightCabin()
    }

    /**
     * ---------------------------多程 begin--------------------------
     */
    private val queryMulti by lazy {
        // Multi-city legs in travel order; a leg's list index is its position in the trip, and
        // date limits read the neighbouring entries.
        ArrayList<QuerySegmentBaseBean>()
    }

    /**
     * Built on first access. Besides the stored go date, the initializer also overwrites backDate
     * from the stored return date. getOaFlightQueryInitSuccess touches this property before it
     * assigns backDate, so the init's default return date wins over the stored one.
     */
    private val querySegmentGo: QuerySegmentBaseBean by lazy {
        var date = (SPUtil.get("FlightGoDate", 0L) as Number).toLong()
        date = HsUtil.getDefaultGoTime(date)
        backDate = HsUtil.getDefaultBackTime(
            date,
            (SPUtil.get("FlightBackDate", 0L) as Number).toLong()
        )
        QuerySegmentBaseBean(1, date, null, null)
    }

    /**
     * The first call seeds two legs, the first built from the approval init and the second empty.
     * Each call then discards and re-inflates all rows, so the index each row's listeners capture
     * matches its list position again after a removal.
     */
    internal fun initSegment() {
        if (queryMulti.size == 0) {
            queryMulti.add(QuerySegmentBaseBean(1, oaFlightQuery))
            queryMulti.add(QuerySegmentBaseBean(2, 0L, null, null))
        }
        // The add button is hidden at six legs, matching the cap in the add listener.
        binding.llAddSegment.setVisibility(if (queryMulti.size < 6) View.VISIBLE else View.GONE)
        binding.llMultiSegment.removeAllViews()
        var i = 0
        for (segment in queryMulti) {
            binding.llMultiSegment.addView(
                buildSegmentView(
                    3, i++, segment
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the traveler selector receives results from the screens it launches.
        binding.customTravelerSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Return date in milliseconds, shared by the round-trip form; 0 means none is chosen, which
     * hides the weekday and the total-day text.
     */
    private var backDate = 0L

    /**
     * For tab 3 it inflates and returns a new row; otherwise it rebinds llQuerySegmentContainer in
     * place, and callers ignore the returned view. The ViewHolder fields that are nullable cover
     * views a layout may lack.
     */
    private fun buildSegmentView(
        tabPoston: Int, index: Int, segment: QuerySegmentBaseBean
    ): View {
        val rootView: View = if (tabPoston == 3) {
            LayoutInflater.from(context)
                .inflate(R.layout.view_multi_query_flight, null)
        } else {
            llQuerySegmentContainer
        }
        val holder = ViewHolder(rootView)
        holder.tvIndex?.text = (index + 1).toString()
        // A departDay of 0 or less counts as no date, so the row shows the hint and clears both
        // texts.
        if (segment.departDay > 0) {
            holder.tvGoDate.hint = ""
            holder.tvGoDate.text =
                DateUtils.convertToStr(
                    segment.departDay, "MM\u6708dd\u65e5"
                )
            // Multi-city rows wrap the weekday in the DepartureWeek_x string, while the single
            // form shows the bare weekday.
            holder.tvGoDateWeek.text =
                if (tabPoston == 3) ResUtils.getStrX(
                    com.base.app.core.R.string.DepartureWeek_x, DateUtils.getWeekStr(segment.departDay)
                ) else DateUtils.getWeekStr(segment.departDay)
        } else {
            holder.tvGoDate.hint = ResUtils.getStr(com.base.app.core.R.string.DepartureDate)
            holder.tvGoDate.text = ""
            holder.tvGoDateWeek.text = ""
        }
        // The delete button appears only with more than two legs, so the multi-city list never
        // drops below two.
        holder.llClose?.setVisibility(if (queryMulti.size > 2) View.VISIBLE else View.GONE)

        // Shown as an inclusive count: if differentDays returns 2 between depart and return, the
        // text reads 3 days. The count is computed only when both dates are set, and the text is
        // empty otherwise.
        var totalDay = 0
        if (segment.departDay > 0 && backDate > 0) {
            totalDay = DateUtils.differentDays(segment.departDay, backDate)
        }
        holder.tvTotalDay?.setText(
            if (totalDay > 0) ResUtils.getIntX(
                com.base.app.core.R.string.TotalOfDay_x, totalDay + 1
            ) else ""
        )
        // The total-day text and the return-date column are shown only on the round-trip tab.
        holder.tvTotalDay?.setVisibility(if (tabPoston == 2) View.VISIBLE else View.GONE)
        holder.llBackDateContainer?.setVisibility(if (tabPoston == 2) View.VISIBLE else View.GONE)
        holder.tvBackDate?.setText(
            if (backDate > 0) DateUtils.convertToStr(
                backDate, "MM\u6708dd\u65e5"
            ) else ""
        )
        holder.tvBackDate?.setHint(if (backDate > 0) "" else ResUtils.getStr(com.base.app.core.R.string.ReturnDate))
        holder.tvBackDateWeek?.setText(if (backDate > 0) DateUtils.getWeekStr(backDate) else "")
        holder.tvBackDateWeek?.setVisibility(if (backDate > 0) View.VISIBLE else View.GONE)
        // getCityInfo takes 1 for the departure city and 2 for the arrival city, the same
        // convention judgeSegment uses.
        initCityInfo(holder.tvDepartCity, segment.getCityInfo(1))
        initCityInfo(holder.tvArriveCity, segment.getCityInfo(2))

        //选择城市
        holder.tvDepartCity.setOnClickListener { v: View? ->
            selectCity(
                PickerCityEntity(
                    false, holder.tvDepartCity, holder.tvArriveCity, segment, true
                )
            )
        }
        // The second argument becomes tvArriveCity on the entity, while selectCityInfo writes only
        // to the first, tvCityName.
        holder.tvArriveCity.setOnClickListener { v: View? ->
            selectCity(
                PickerCityEntity(
                    false, holder.tvArriveCity, holder.tvArriveCity, segment, false
                )
            )
        }

        //切换城市
        holder.ivChangeFlight.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                // Runs through the double-click guard, so a fast second tap does not swap the
                // cities back before the rotate animation shows.
                exchangeAction(segment, holder)
            }
        }
        //选择日期
        holder.llGoDateContainer.setOnClickListener { v: View? ->
            selectDate(
                tabPoston, index, segment
            )
        }
        holder.llDateContainer?.setOnClickListener {
            if (tabPoston == 2) {
                selectDate(
                    tabPoston, index, segment
                )
            }
        }

        //delete
        holder.llClose?.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                if (queryMulti.size > index) {
                    queryMulti.removeAt(index)
                }
                initSegment()
            }
        }
        return rootView
    }

    /**
     * 选择城市
     */
    private fun selectCity(pickerCity: PickerCityEntity) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        val list: MutableList<BusinessItemEntity<*>> = ArrayList()
        val title = ResUtils.getStr(
            if (pickerCity.isDepart) com.base.app.core.R.string.DepartureCity
            else com.base.app.core.R.string.ArrivalCity
        )
        // Entries without cityInfo are dropped, and a missing init gives an empty list, so the
        // restricted dialog is skipped.
        var limitCityList =
            if (oaFlightQuery != null) (oaFlightQuery!!.buildCitySearchList(pickerCity.isDepart).mapNotNull { it.cityInfo }) else null
        if (limitCityList == null) {
            limitCityList = ArrayList()
        }
        if (limitCityList.isNotEmpty()) {
            for (entity in limitCityList) {
                list.add(BusinessItemEntity(entity.code, entity.name, entity))
            }
        }
        if (list.size > 0 && getCtrlLevelCity() == 1) {
            BottomChooseDialog(context as Activity, { entity ->
                if (entity?.data is CityEntity) {
                    selectCityInfo(pickerCity, entity.data as CityEntity)
                }
            }).setItems(list).showWithTitle(title)
        } else if (domesticCityList != null && intlCityList != null) {
            PickerCity.instance.setDomesticCityList(domesticCityList)
                .setIntlCityList(intlCityList).setIntlInit(
                    pickerCity.segment.isNeedQueryIntlFlight(
                        pickerCity.isDepart
                    )
                ).setApplyCityList(limitCityList).setBusinessType(1)
                .setCityPopListener { cityInfo ->
                    selectCityInfo(
                        pickerCity, cityInfo
                    )
                }.show(this, title)
        } else if (!pickerCity.isShow) {
            //初始化调完方法后，显示城市选择框
            pickerCity.isShow = true
            // Passes 1 for domestic flight search and 0 otherwise.
            mPresenter.getCityList(
                pickerCity, if (businessType == BusinessOptions.Flight) 1
                else 0
            )
        }
    }

    /**
     * Stores the city on the segment as departure or arrival according to isDepart, then refreshes
     * the text view the picker entity carries.
     */
    private fun selectCityInfo(pickerCity: PickerCityEntity, cityInfo: CityEntity) {
        pickerCity.segment.setCityInfo(cityInfo, pickerCity.isDepart)
        initCityInfo(pickerCity.tvCityName, cityInfo)
    }

    /**
     * 转换
     *
     * @param holder
     */
    internal fun exchangeAction(segment: QuerySegmentBaseBean, holder: ViewHolder?) {
        if (holder != null) {
            AnimUtil.startAnimRotate(context as Activity?, holder.ivChangeFlight)
            segment.exchangeCity()
            initCityInfo(holder.tvDepartCity, segment.getCityInfo(1))
            initCityInfo(holder.tvArriveCity, segment.getCityInfo(2))
        }
    }

    private fun initCityInfo(tvCityName: TextView?, cityInfo: CityEntity?) {
        val displayName = cityInfo?.displayName ?: ""
        // A null city or display name shows an empty text; the text view itself must not be null.
        tvCityName!!.text = displayName
    }

    /**
     * Departure of the last multi-city leg, or the current time when there are no legs.
     */
    private val lastGoTime: Long
        get() = if (queryMulti.size > 0) queryMulti[queryMulti.size - 1].departDay else DateUtils.currentTimeMillis()

    //上一程起飞时间
    private fun getLimitStartTime(index: Int, limitDate: DateRangeEntity?): Long {
        if (index <= 0) {
            return if (limitDate != null) limitDate.limitStartDate else -1
        }
        val lastIndex = index - 1 //上一程 索引
        return if (queryMulti.size > lastIndex && queryMulti[lastIndex].departDay > 0) queryMulti[lastIndex].departDay else if (limitDate != null) limitDate.limitStartDate else -1
    }

    //下一程 起飞时间
    private fun getNextDateTime(index: Int): Long {
        return if (index >= 0 && queryMulti.size > index + 1) {
            queryMulti[index + 1].departDay
        } else DateUtils.currentTimeMillis()
    }

    /**
     * 选择日期
     *
     * @param tabPostion
     * @param index
     * @param segment
     */
    private fun selectDate(
        tabPostion: Int, index: Int, segment: QuerySegmentBaseBean
    ) {
        // The multi-city branch bounds dates through getLimitStartTime and the end limit, and
        // moves later legs forward when needed. The other branch uses the init's fixed go and
        // return ranges and maintains backDate. All bounds are -1, meaning none, unless the date
        // control level is 1.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        val isCtrlDate = oaFlightQuery != null && ctrlLevelDate == 1
        val limitDate =
            if (oaFlightQuery != null) oaFlightQuery!!.limitDate else null
        if (tabPostion == 3) {
            // A later leg can't get a date while the leg before it has none; the toast names the
            // first leg without a date, counting from 1.
            if (index > 0 && getLastDateTime(index) <= 0) {
                var i = 0
                for (entity in queryMulti) {
                    i++
                    if (entity.departDay <= 0) {
                        ToastUtils.showShort(
                            ResUtils.getIntX(
                                com.base.app.core.R.string.PleaseChooseRouteGoDate_x,
                                i
                            )
                        )
                        return
                    }
                }
            }
            val calendarPicker = CalendarPicker.getInstance().initCalendar().setOAStartDate(
                if (isCtrlDate) getLimitStartTime(
                    index, limitDate
                ) else -1
            ).setEndDate(
                if (isCtrlDate && limitDate != null) limitDate.getLimitEndDate(false) else -1
            )
                .setCurDate(segment.departDay).setTitle(
                    ResUtils.getStr(
                        com.base.app.core.R.string.DepartureDate
                    )
                )
            calendarPicker.setOnCalendarItemSelectListener { calendar: CalendarEntity ->
                segment.departDay = calendar.getTimeInMillis()
                // If the new date is past the next leg's date, later legs are pushed forward in
                // turn. For example, legs on days 10, 12 and 20 with leg 1 moved to day 15: leg 2
                // becomes 15 + 259200000 ms (3 days), which is day 18, or 0 if that falls outside
                // the limit. Leg 3 on day 20 is not before 18, so it stays. Once a leg becomes 0,
                // every later leg is set to 0 as well.
                if (DateUtils.isGreaterThanDay(
                        calendar.timeInMillis, getNextDateTime(index)
                    )
                ) {
                    //修改之后的时间
                    var updateTime = segment.departDay
                    //从本次开始修改
                    for (nextIndex in index + 1 until queryMulti.size) {
                        val segment1 = queryMulti[nextIndex]
                        if (updateTime == 0L) {
                            segment1.departDay = 0
                        } else if (DateUtils.isGreaterThanDay(
                                updateTime, segment1.departDay
                            )
                        ) {
                            segment1.departDay =
                                if (limitDate != null && !limitDate.isContainsDate(
                                        false, ctrlLevelDate, updateTime + 259200000L
                                    )
                                ) 0 else updateTime + 259200000L
                        }
                        updateTime = segment1.departDay
                    }
                }
                // Rebuilds all rows, because the loop above may have changed several legs.
                initSegment()
            }
            calendarPicker.show(context, 1)
        } else {
            // The calendar gets price display only for non-international segments, and it gets the
            // current return date only on the round-trip tab, where range selection is also turned
            // on.
            val calendarPicker = CalendarPicker.getInstance()
            calendarPicker.initCalendar().setOAStartDate(
                if (isCtrlDate && limitDate != null) {
                    limitDate.limitStartDate
                } else -1
            ).setEndDate(
                if (isCtrlDate && limitDate != null) {
                    limitDate.getLimitEndDate(tabPostion == 2)
                } else -1
            ).setOAStartBackDate(
                if (isCtrlDate && limitDate != null) {
                    limitDate.limitReturnStartDate
                } else -1
            ).setEndBackDate(
                if (isCtrlDate && limitDate != null) {
                    limitDate.limitReturnEndDate
                } else -1
            ).setCurDate(segment.departDay).setNeedPrice(!segment.isNeedQueryIntlFlight())
                .setOnCalendarItemSelectListener { calendar: CalendarEntity ->
                    segment.departDay = calendar.getTimeInMillis()
                    // When the new departure is past the return date, the return moves to the
                    // departure plus 86400000 ms (one day), or to 0 if that day fails the return
                    // limit. For example, a return on the 3rd and a departure picked on the 5th
                    // give a return on the 6th.
                    if (DateUtils.isGreaterThanDay(
                            segment.departDay, backDate
                        )
                    ) {
                        backDate = if (limitDate != null && !limitDate.isContainsReturnDate(
                                ctrlLevelDate, segment.departDay + 86400000L
                            )
                        ) 0 else segment.departDay + 86400000L
                    }
                    // Rebinds the shared form in place to show the new date, the return date and
                    // the total days.
                    buildSegmentView(tabPostion, index, segment)
                }.setTitle(getString(com.base.app.core.R.string.Calendar))
                .setLeaveDate(if (tabPostion == 2) backDate else 0).setRoundTrip(
                    tabPostion == 2
                )
                .setCityCode(querySegmentGo)
                .setOnCalendarRangeChooseListener { startDate: CalendarEntity, endDate: CalendarEntity ->
                    segment.departDay = startDate.getTimeInMillis()
                    backDate = endDate.getTimeInMillis()
                    buildSegmentView(tabPostion, index, segment)
                }.show(context, 1)
        }
    }

    //上一程 起飞时间
    private fun getLastDateTime(index: Int): Long {
        return if (index - 1 >= 0 && queryMulti.size > index - 1) {
            queryMulti[index - 1].departDay
        } else 0
    }

    /*
    轮播
     */
    override fun onStart() {
        super.onStart()
        mBanner.start()
    }

    override fun onStop() {
        super.onStop()
        mBanner.stop()
    }

    /**
     * Clears any loading indicator left showing while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    /**
     * The banner is also tied to this activity's lifecycle; a tap opens the advert's web target,
     * and fast repeat taps are ignored.
     */
    override fun getAdImgListSuccess(adImgList: List<AdImgEntity>) {
        mBanner.setAdapter(AdImgBannerAdapter(adImgList))
        mBanner.addBannerLifecycleObserver(this)
        mBanner.setIndicator(BannerCustomIndicator(context))
        mBanner.setOnBannerListener { data, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
            ARouterCenter.APP.toWeb(data)
        }
    }

    override fun getApplyCodeUnHandleListSuccess(authList: List<AuthOrderItemEntity>) {
        // The approval view stays visible only when there are pending approvals.
        binding.customQueryApplyCode.setVisibility(if (authList.size > 0) View.VISIBLE else View.GONE)
        //审批
        binding.customQueryApplyCode.setApplyCodeList(
            this,
            1,
            authList.toMutableList()
        )
    }

    /**
     * The result is stored, and a non-null one opens the travel standard dialog, with a different
     * type code for domestic flights than for other business types.
     */
    override fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?) {
        this.travelRank = travelRank
        if (travelRank != null) {
            TravelRankNewDialog(
                context as Activity,
                travelRank
            ).showForType(if (businessType == BusinessOptions.Flight) 13 else 6)
        }
    }

    override fun getFlightCityListSuccess(
        pickerCity: PickerCityEntity,
        domesticCityList: List<CityMultiEntity>, intlCityList: List<IntlCityMultiEntity>
    ) {
        // The lists are cached first, so the selectCity call that follows takes the full-picker
        // route.
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList
        if (pickerCity != null && pickerCity.isShow) {
            selectCity(pickerCity)
        }
    }

    /**
     * A null result is stored as an empty list, so later cabin taps open nothing instead of
     * requesting again. The first entry becomes the default, and the label is cleared when there
     * is none.
     */
    override fun getIntlFlightCabinSuccess(searchCabinLimits: List<FlightSearchLimitsEntity>?) {
        this.searchCabinLimits = searchCabinLimits ?: ArrayList()
        if (searchCabinLimits != null && searchCabinLimits.size > 0) {
            this.intlLimitsCabin = searchCabinLimits[0]
        }
        binding.tvCabinIntl.text = intlLimitsCabin?.name ?: ""
    }

    /**
     * A null init leaves the screen hidden. A non-null init seeds the go segment and the return
     * date, seeds the multi-city legs and adds the three tabs with ids 1 to 3. It then selects the
     * init's default tab and builds its form directly through setTabPostion, and it preloads the
     * default travelers for domestic or international use.
     */
    override fun getOaFlightQueryInitSuccess(queryInit: OAFlightQueryInit?) {
        queryOaInit = queryInit
        if (queryInit != null) {
            binding.slContainer.setVisibility(View.VISIBLE)
            querySegmentGo.departDay = queryInit.getDefaultDate(1)
            querySegmentGo.departCityInfo =
                queryInit.getDefaultCity(
                    1
                )
            querySegmentGo.arriveCityInfo =
                queryInit.getDefaultCity(
                    2
                )
            backDate = queryInit.getDefaultDate(2)
            initSegment()
            binding.tlTabs.addTab(
                binding.tlTabs.newTab().setId(1)
                    .setText(ResUtils.getStr(com.base.app.core.R.string.OneWay))
            )
            binding.tlTabs.addTab(
                binding.tlTabs.newTab().setId(2)
                    .setText(ResUtils.getStr(com.base.app.core.R.string.RoundTrip))
            )
            binding.tlTabs.addTab(
                binding.tlTabs.newTab().setId(3)
                    .setText(ResUtils.getStr(com.base.app.core.R.string.OverseasMultiCity))
            )
            val tabHelper = ViewTabHelper(llTabLayer, binding.tlTabs.getTabCount().toFloat())
            binding.tlTabs.setonTabSelected { tab ->
                tabHelper.startAnimation(tab.position)
                setTabPostion(tab)
            }
            //设置默认选项
            val defaultSegmentType = queryInit.getDefaultSegmentType(binding.tlTabs.getTabCount())
            binding.tlTabs.setDefaultSelect(defaultSegmentType)
            this.setTabPostion(binding.tlTabs.getTabAt(defaultSegmentType))

            //设置默认乘机人
            val quickTraveler2: MutableList<TravelerEntity?> = ArrayList()
            // The init's travelers and notice info depend on whether the search is international;
            // the list is converted through JSON into the user-package TravelerEntity the selector
            // takes.
            val passengers =
                queryInit.getTravelers(businessType == BusinessOptions.IntlFlight, queryInit.getNoticeInfo(businessType == BusinessOptions.IntlFlight))
            quickTraveler2.addAll(passengers)
            binding.customTravelerSelect.setSettings(
                businessType == BusinessOptions.IntlFlight,
                queryInit
            )
            binding.customTravelerSelect.setQuickSelectedTraveler(JSONTools.jsonToList(JSONTools.objectToJson(quickTraveler2), Array<com.base.app.core.model.entity.user.TravelerEntity>::class.java))
        }
    }

    /**
     * 判断请求值是否完整
     */
    private fun judgeSegment(
        tabPoston: Int, index: Int,
        segment: QuerySegmentBaseBean, isAdd: Boolean = false
    ): Boolean {
        val departCity = segment.getCityInfo(1)
        val arriveCity = segment.getCityInfo(2)
        if (departCity == null) {
            if (tabPoston == 3) {
                ToastUtils.showShort(
                    ResUtils.getIntX(
                        com.base.app.core.R.string.PleaseChooseRouteDepartCity_x,
                        index
                    )
                )
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectTheDepartureCity)
            }
            return false
        }
        if (arriveCity == null) {
            if (tabPoston == 3) {
                ToastUtils.showShort(
                    ResUtils.getIntX(
                        com.base.app.core.R.string.PleaseChooseRouteArrivalCity_x,
                        index
                    )
                )
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectArrivalCity)
            }
            return false
        }
        if (!isAdd && StrUtil.equals(departCity.cityCode, arriveCity.cityCode)) {
            ToastUtils.showShort(com.base.app.core.R.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }
        if (segment.departDay <= 0) {
            if (tabPoston == 3) {
                ToastUtils.showShort(
                    ResUtils.getIntX(
                        com.base.app.core.R.string.PleaseChooseRouteGoDate_x, index
                    )
                )
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADepartureDate)
            }
            return false
        }
        if (tabPostion == 2 && backDate <= 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectBackDate)
            return false
        }
        return true
    }

    /**
     * 筛选行程单
     */
    internal fun nextStep() {
        val queryList = ArrayList<QuerySegmentBaseBean>()
        if (tabPostion == 3) {
            var i = 0
            for (entity in queryMulti) {
                i++
                if (!judgeSegment(tabPostion, i, entity)) {
                    return
                }
                if (i > 1 && DateUtils.isGreaterThanDay(queryMulti[i - 2].departDay, entity.departDay)) {
                    ToastUtils.show(
                        ResUtils.getStrXX(
                            com.base.app.core.R.string.RouteDepartDateCannotBeLessThanLastRoute_x_x,
                            i.toString(), (i - 1).toString()
                        )
                    )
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
                    2, backDate,
                    querySegmentGo.arriveCityInfo,
                    querySegmentGo.departCityInfo
                )
            )
        }
        // Travelers must be selected and complete before searching; the selector reports on
        // incomplete details itself.
        val traveler = binding.customTravelerSelect.selectTravelerList
        if (traveler.isEmpty()) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x,
                    ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)
                )
            )
            return
        }
        if (binding.customTravelerSelect.isIncompleteInformation(context as Activity?)) {
            return
        }
        //国际必须选择一个国际航线
        if (businessType != BusinessOptions.Flight && !QueryIntlBean(queryList).isContainIntlCity) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectAtLeastOneCityOverseas)
            return
        }
        // On success the presenter calls skipSearchSuccess with the legs and travelers.
        mPresenter.checkSearch(
            businessType,
            applyCode,
            queryList,
            JSONTools.jsonToList(JSONTools.objectToJson(binding.customTravelerSelect.selectTravelerList), Array<TravelerEntity>::class.java)
        )
    }

    override fun skipSearchSuccess(
        queryList: List<QuerySegmentBaseBean>,
        travelers: List<TravelerEntity>
    ) {
        // Resets the stored travel type to 0 before each search.
        SPUtil.setTravelType(0) //初始话都为0
        if (businessType == BusinessOptions.Flight) {
            val bean = QueryFlightBean(queryList)
            bean.oaAuthCode = applyCode
            // The init and a route type (1 for round trip, 0 otherwise) are attached only when the
            // date control level is 1 and the init carries a date limit.
            if (oaFlightQuery != null && ctrlLevelDate == 1) {
                val limitDate =
                    if (oaFlightQuery != null) oaFlightQuery!!.limitDate else null
                if (limitDate != null) {
                    val isContain = tabPostion == 2
                    // The bean reads the start, end and (for a round trip) return limits from the init.
                    bean.queryOaInit = oaFlightQuery
                    bean.routeType = if (isContain) 1 else 0
                }
            }
            bean.beforeTravelers = travelers
            RouterCenter.toQueryFlight(
                context as Activity?,
                bean
            )
        } else {
            // International search carries the chosen cabin's value, or null when none is chosen,
            // and counts every traveler as an adult.
            val bean = com.base.app.core.model.entity.flight.QueryIntlBean(queryList.toMutableList())
            bean.oaAuthCode = applyCode
            bean.cabinType = if (intlLimitsCabin != null) intlLimitsCabin!!.value else null
            bean.beforeTravelers = travelers
            bean.adultCount = travelers.size
            RouterCenter.toQueryIntlFlight(
                context as Activity?,
                bean
            )
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Looks up each row view by id. The nullable fields allow a layout that lacks that id, in
     * which case findViewById leaves null and the ?. calls in buildSegmentView skip the view.
     */
    class ViewHolder(rootView: View) {
        var tvDepartCity: TextView = rootView.findViewById<TextView>(R.id.tv_depart_city)
        var tvArriveCity: TextView = rootView.findViewById<TextView>(R.id.tv_arrive_city)
        var ivChangeFlight: ImageView = rootView.findViewById<ImageView>(R.id.iv_change_flight)
        var tvGoDate: TextView = rootView.findViewById<TextView>(R.id.tv_go_date)
        var tvGoDateWeek: TextView = rootView.findViewById<TextView>(R.id.tv_go_date_week)
        var llGoDateContainer: LinearLayout =
            rootView.findViewById<LinearLayout>(R.id.ll_go_date_container)
        var tvTotalDay: TextView? = rootView.findViewById<TextView>(R.id.tv_total_day)
        var tvBackDate: TextView? = rootView.findViewById<TextView>(R.id.tv_back_date)
        var tvBackDateWeek: TextView? = rootView.findViewById<TextView>(R.id.tv_back_date_week)
        var llBackDateContainer: LinearLayout? =
            rootView.findViewById<LinearLayout>(R.id.ll_back_date_container)
        var llDateContainer: LinearLayout? =
            rootView.findViewById<LinearLayout>(R.id.ll_date_container)
        var llClose: LinearLayout? = rootView.findViewById<LinearLayout>(R.id.ll_close)
        var tvIndex: TextView? = rootView.findViewById<TextView>(R.id.tv_index)
    }

    /**
     * -----------------------多程 end------------------------
     */
    class PickerCityEntity(
        var isShow: Boolean,
        val tvCityName: TextView,
        val tvArriveCity: TextView,
        val segment: QuerySegmentBaseBean,
        //是否为选择出发城市
        val isDepart: Boolean
    )

    /**
     * Read-only alias of queryOaInit; all city and date control logic goes through it, so it is
     * null until a non-null init has been delivered.
     */
    private val oaFlightQuery //OA控制
            : OAFlightQueryInit?
        get() = queryOaInit
}
