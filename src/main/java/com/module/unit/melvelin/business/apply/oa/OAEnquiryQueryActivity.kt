/*
 * Builds a flight enquiry form tied to an approval code: the user picks one-way, round-trip or
 * multi-city, then fills in cities, dates, cabin class, travellers and an optional preference, and
 * submits an enquiry order. Data arrives through presenter callbacks that store the approval query
 * init, city lists and cabin list. The init callback builds the trip tabs, and setTabPostion then
 * renders either the shared single-segment view or the rebuilt multi-segment rows. Edits write
 * back into querySegmentGo and backDate, or into queryMulti, before the views are redrawn. Each
 * city or date change re-requests authorization-code settings from queryList, and nextAction
 * validates everything before saving.
 */
package com.module.unit.melvelin.business.apply.oa

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.model.entity.flight.intlFlight.PreferencesEntity
import com.base.app.core.model.entity.oa.DateRangeEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.other.BusinessItemEntity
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
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.picker.BottomChooseDialog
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
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyOaIntlFlightEnquiryQueryBinding
import com.module.unit.melvelin.mvp.contract.oa.OaIntlFlightEnquiryQueryContract
import com.module.unit.melvelin.mvp.presenter.oa.OaIntlFlightEnquiryQueryPresenter
import com.youth.banner.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 机票询价
 */
class OAEnquiryQueryActivity :
    BaseMvpActy<ActyOaIntlFlightEnquiryQueryBinding, OaIntlFlightEnquiryQueryPresenter>(R.layout.acty_oa_intl_flight_enquiry_query),
    OaIntlFlightEnquiryQueryContract.View {

    /**
     * Describes one pending city choice: the segment to update, whether its departure side is
     * being set, and the text view to refresh afterwards. isShow becomes true once a city-list
     * request has been sent for this pick, so getFlightCityListSuccess reopens the picker only for
     * a pick that asked for it. A fresh entity is created on every click, so each click made
     * before the lists arrive can request them again.
     */
    class PickerCityEntity(
        var isShow: Boolean,
        val tvCityName: TextView,
        val tvArriveCity: TextView,
        val segment: QuerySegmentBaseBean,
        val isDepart: Boolean
    )

    private val llNotice: LinearLayout by bindView(R.id.ll_notice)
    /**
     * Started in onStart and stopped in onStop; its adapter and click handling are set in
     * getNoticeListSuccess.
     */
    private val bannerNotice: Banner<NoticeResult.NoticesBean, NoticeBannerAdapter> by bindView(R.id.banner_notice)
    private val llQuerySegmentContainer: LinearLayout by bindView(R.id.ll_query_segment_container)
    private val llMultiSegmentContainer: LinearLayout by bindView(R.id.ll_multi_segment_container)//多段布局控件

    /**
     * Read from the "oaAuthCode" intent extra in initData. It is shown read-only, sent with the
     * query-init request and set on the save params.
     */
    var applyCode = ""//申请编码

    /**
     * Both settings are loaded in initData and loaded again in getOaFlightQueryInitSuccess.
     * bookSetting's isDisplayAuthorizationCode decides whether authorization-code settings are
     * requested at all.
     */
    private var querySetting: QueryInitSettingEntity? = null//查询设置
    private var bookSetting: BaseSettingsEntity? = null//预订设置

    /**
     * Null until getOaFlightQueryInitSuccess runs. While it is null, the city and date control
     * levels read as 0, calendars open without limits, and nextAction skips the cabin check.
     */
    private var queryOaInit: OAFlightQueryInit? = null

    /**
     * Built on first access as segment number 1, with a departure time derived by HsUtil from the
     * stored "FlightGoDate". The apply block sets backDate from that go time and the stored
     * "FlightBackDate". getOaFlightQueryInitSuccess later overwrites both the departure day and
     * backDate with the init defaults.
     */
    private val querySegmentGo: QuerySegmentBaseBean by lazy {
        val goDate = HsUtil.getDefaultGoTime(SPUtil.get("FlightGoDate", 0L) as Long).apply {
            backDate = HsUtil.getDefaultBackTime(this, SPUtil.get("FlightBackDate", 0L) as Long)
        }
        QuerySegmentBaseBean(1, goDate, null, null)
    }
    /**
     * Multi-city segments in route order. A segment's position is its index for date limits, row
     * deletion and the route numbers in messages. initSegment seeds two entries when the list is
     * empty, and the add button is hidden once there are 6.
     */
    internal val queryMulti: MutableList<QuerySegmentBaseBean> by lazy { ArrayList<QuerySegmentBaseBean>() } //多程对象

    /**
     * Return date in milliseconds; 0 means not chosen, so the return views show a hint. It is
     * pushed forward whenever a later departure is picked, so the return never sits before the
     * departure.
     */
    private var backDate = 0L //返程时间
    /**
     * Set from the selected tab's id in setTabPostion and falls back to 1 when the tab is null.
     * Several methods read this field instead of their tab parameter.
     */
    var tabPostion = 1//1单程2往返3多程

    //cityList
    private var domesticCityList: List<CityMultiEntity>? = null
    /**
     * Both city lists stay null until getFlightCityListSuccess runs. selectCity opens the full
     * picker only when both are non-null.
     */
    private var intlCityList: List<IntlCityMultiEntity>? = null

    //客舱等级
    private var searchCabinLimits: List<FlightSearchLimitsEntity>? = null //舱位类型：国际机票
    /**
     * Defaults to the first entry of the cabin list on load. Its value is sent as the cabin type,
     * and nextAction stops while it is null once the query init has arrived.
     */
    private var intlLimitsCabin: FlightSearchLimitsEntity? = null //舱位：国际机票

    //偏好设置相关
    private var preferenceCode: String = ""
    /**
     * preferenceCode is empty when nothing is selected. Selecting the entry whose code equals
     * otherCode reveals the free-text reason field, and nextAction then requires that field to be
     * filled.
     */
    private val otherCode: String = "5"// 其他偏好码

    /**
     * Created lazily on first use, which is the setNewData call in getOaFlightQueryInitSuccess;
     * that first use also attaches it to rvPreferences. A click toggles the selection: tapping the
     * selected code clears preferenceCode to empty, and tapping any other code selects it.
     */
    private val preferenceAdapter: PreferenceAdapter by lazy {
        PreferenceAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position: Int ->
                getItem(position)?.let {
                    // Example: with preferenceCode "5", tapping the "5" row gives "" and hides the
                    // reason field, while tapping a "2" row gives "2".
                    val code = it.code.let { realCode ->
                        if (StrUtil.equals(preferenceCode, realCode)) "" else realCode
                    }

                    // bool is true only when the resulting selection is the "other" code, so
                    // clearing "other" also hides the reason field.
                    val bool = StrUtil.equals(code, otherCode)
                    preferenceCode = code
                    binding.llPreferencesOther.isVisible = bool

                    // Every row is refreshed because convert reads preferenceCode for each row, so
                    // both the previously selected row and the newly selected row must redraw.
                    adapter.notifyDataSetChanged()
                    hideKeyboard()

                    //点击其他偏好
                    launch(Dispatchers.IO) {
                        val pre: PreferencesEntity? =
                            oaFlightQuery?.let { oaFlightQueryInit: OAFlightQueryInit ->
                                if (bool) {
                                    var preEntity: PreferencesEntity? = null
                                    val list = oaFlightQueryInit.getPreferencesList()
                                    var j = 0
                                    val len: Int = list.size
                                    // Linear scan that stops at the first entry whose code matches
                                    // otherCode; preEntity stays null if there is no match.
                                    while (j < len) {
                                        if (otherCode == list[j].code) {
                                            val preferencesEntity =
                                                list[j]
                                            preEntity = preferencesEntity
                                            break
                                        }
                                        j++
                                    }

                                    return@let preEntity
                                } else {
                                    return@let null
                                }
                            }

                        pre?.let { t: PreferencesEntity ->
                            if (StrUtil.isNotEmpty(t.tip)) {
                                // The dialog is posted back to the Main dispatcher because the
                                // scan ran on IO. An empty tip shows no dialog.
                                launch(Dispatchers.Main) { customAlertDialog().showBookTips(t.tip) }
                            }
                        }
                    }
                }
            }

            // The RecyclerView setup runs once, inside the lazy initializer, on the adapter's
            // first access.
            binding.rvPreferences.setLayoutManager(LinearLayoutManager(context))
            binding.rvPreferences.setHasFixedSize(true)
            binding.rvPreferences.setNestedScrollingEnabled(false)
            binding.rvPreferences.setAdapter(this)
        }
    }

    override fun createBinding() = ActyOaIntlFlightEnquiryQueryBinding.inflate(layoutInflater)

    override fun createPresenter() = OaIntlFlightEnquiryQueryPresenter()

    override fun isStatusBarEnabled() = false

    override fun isFinishOnBackPressed() = true

    /**
     * The notice, preferences, form body and search button start hidden. getNoticeListSuccess and
     * getOaFlightQueryInitSuccess reveal them once their data arrives.
     */
    override fun initEvent() {
        super.initEvent()

        llNotice.isVisible = false
        binding.llPreferencesContainer.visibility = View.GONE
        binding.llPreferencesOther.visibility = View.GONE

        // Asks the presenter for the travel standard of the currently selected travellers; the
        // reply is shown by getFlightTravelStandardSuccess.
        binding.topBarContainer.setRightClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                mPresenter.getFlightTravelStandard(binding.customTravelerSelect.selectTravelerList)
            }
        }

        binding.slContainer.visibility = View.INVISIBLE
        binding.llMultiSegment.removeAllViews()

        binding.llAddSegment.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                // 上一段填写完整后再追加一段，新段从上一段的到达城市出发
                val lastSegment = queryMulti[queryMulti.size - 1]
                // isAdd=true skips the same-city check. queryMulti.size doubles as the 1-based
                // route number of the last segment in messages: with two segments, failures name
                // route 2 and the new segment is number 3 with no date.
                if (judgeSegment(tabPostion, queryMulti.size, lastSegment, true)) {
                    queryMulti.add(
                        QuerySegmentBaseBean(queryMulti.size + 1, 0L, lastSegment.getArriveCityInfo(), null)
                    )
                    // Redraws every row. It also hides the add button when this addition reached 6
                    // segments.
                    initSegment()
                }
            }
        }

        // The cabin row is always shown, and tapping it opens selectCabin.
        binding.llCabinIntl.visibility = View.VISIBLE
        binding.llCabinIntl.setOnClickListener { v: View? -> selectCabin() }

        binding.customApplyCode.init(this)
        binding.customApplyCode.setMarginBottom(0)

        // Stays invisible until getOaFlightQueryInitSuccess shows it, so nextAction cannot run
        // before the init arrives.
        binding.llSearch.visibility = View.INVISIBLE
        binding.tvSearch.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                nextAction()
            }
        }
    }

    /**
     * 选择舱位(仅支持国际机票)
     */
    private fun selectCabin() {
        // Once the cabin list is loaded, a non-empty list opens a bottom dialog, and an empty list
        // does nothing. Before it is loaded, the tap only re-requests the list, and the reply sets
        // the default cabin without opening the dialog. getIntlFlightCabinSuccess stores an empty
        // list in place of null, so after the first reply this method never requests again.
        if (ClickDelayUtils.isFastDoubleClick()) return
        if (searchCabinLimits != null) {
            val list = ArrayList<SelectEntity<*>>()
            val cabinLimits = searchCabinLimits ?: ArrayList()

            if (cabinLimits.size > 0) {
                for (searchCabinLimitsEntity in cabinLimits) {
                    list.add(
                        SelectEntity<Any?>(
                            searchCabinLimitsEntity.name,
                            searchCabinLimitsEntity
                        )
                    )
                }

                // The picked entry becomes intlLimitsCabin and its name is shown. setDefault
                // preselects the row matching the current label text.
                BottomSelectDialog(
                    context, { _, bean ->
                        if (bean.data != null) {
                            intlLimitsCabin = bean.data as FlightSearchLimitsEntity
                            binding.tvCabinIntl.text = intlLimitsCabin!!.name
                        }
                    }
                )
                    .setTitleId(com.base.app.core.R.string.CabinLevel)
                    .setClose(true)
                    .setDefault(ResUtils.getText(binding.tvCabinIntl))
                    .build(list)
            }
        } else {
            mPresenter.getIntlFlightCabin()
        }
    }

    /**
     * 设置选中旅程类型
     */
    private fun setTabPostion(tab: TabLayout.Tab?) {
        // Tab ids 1 to 3 are assigned in getOaFlightQueryInitSuccess. Only id 3 shows the
        // multi-segment container, and the other ids share the single container.
        tabPostion = tab?.id ?: 1
        llMultiSegmentContainer.isVisible = tabPostion == 3
        llQuerySegmentContainer.isVisible = tabPostion != 3
        if (tabPostion == 3) {
            initSegment()
        } else {
            // For one-way and round-trip, buildSegmentView binds into the fixed
            // llQuerySegmentContainer rather than a new row. Calling it again just rebinds texts
            // and listeners on the same views.
            buildSegmentView(tabPostion, 0, querySegmentGo)
        }
    }

    private val oaFlightQuery: OAFlightQueryInit?
        get() = queryOaInit


    /**
     * 获取城市控制等级
     */
    private val ctrlLevelCity: Int
        get() {
            // Falls back to 0 when there is no init. selectCity restricts the choice to the
            // approval's city list only when this is 1.
            return oaFlightQuery?.cityCtrlLevel ?: 0
        }

    /**
     * 获取日期控制等级
     */
    private val ctrlLevelDate: Int
        get() {
            // Falls back to 0 when there is no init. Only a value of 1 turns on the calendar range
            // limits in selectDate.
            return oaFlightQuery?.dateCtrlLevel ?: 0
        }


    /**
     * Loads settings, shows the approval code read-only and configures the traveller selector. The
     * selector callback asks for authorization-code settings built from the current queryList when
     * bookSetting displays the code. Otherwise it calls getAuthorizationCodeSettingSuccess
     * directly with an empty list, so the selector refreshes either way. The three presenter
     * requests then start; requesting the cabin list here means selectCabin usually finds it
     * ready.
     */
    override fun initData() {
        querySetting =
            SettingManage.getInstance().getQueryInitSetting(0, 1)
        bookSetting = SettingManage.getInstance().getBookBaseSettings(0, 6)

        applyCode = IntentHelper.getString(intent, "oaAuthCode")
        binding.customApplyCode.setApplyCode(applyCode)
        binding.customApplyCode.textNoEditing()

        binding.customApplyCode.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                hideKeyboard()
            }
        }

        // Clears any existing tabs so that the three added in getOaFlightQueryInitSuccess are the
        // only ones.
        binding.tlTabs.removeAllTabs()

        binding.customTravelerSelect.init(
            context, -13, 9, false,
            0
        ) { travelers, quickTravelers ->
            var isRequiredAuthCode = bookSetting?.isDisplayAuthorizationCode ?: false
            // queryList reflects the tab that is current at the moment the traveller selection
            // changes.
            if (isRequiredAuthCode) {
                val init = CheckAuthCodeSettingsParams(6)
                init.flight = queryList
                mPresenter.getAuthorizationCodeSetting(travelers, quickTravelers, init)
            } else {
                getAuthorizationCodeSettingSuccess(
                    travelers, quickTravelers, false,
                    mutableListOf()
                )
            }


        }
        binding.customTravelerSelect.setTravelerSubTitleShow(true)

        mPresenter.getOaFlightQueryInit(applyCode)
        mPresenter.getNoticeList()// 初始化请求公告列表
        mPresenter.getIntlFlightCabin()// 初始化请求舱等级列表（国际）
    }

    /**
     * Called after every city pick, city swap and date change. It does nothing when bookSetting is
     * null or its flag is off. It passes the selector's current traveller lists so that the
     * success callback can refresh them.
     */
    private fun getApplyCodeSetting() {
        bookSetting?.let {
            if (it.isDisplayAuthorizationCode) {
                val init = CheckAuthCodeSettingsParams(6)
                init.flight = this.queryList
                mPresenter.getAuthorizationCodeSetting(
                    binding.customTravelerSelect.selectTravelerList, binding.customTravelerSelect.quickTravelerList, init
                )
            }
        }
    }

    /**
     * When queryMulti is empty, segment 1 is built from the query init and segment 2 is blank.
     * getOaFlightQueryInitSuccess calls this after storing queryOaInit, so the first segment gets
     * the init. Every call rebuilds all rows, which keeps each row's captured index equal to its
     * list position; deletion and date limits rely on that.
     */
    internal fun initSegment() {
        if (queryMulti.size == 0) {
            queryMulti.add(QuerySegmentBaseBean(1, oaFlightQuery))// 创建第一程国际机票查询
            queryMulti.add(QuerySegmentBaseBean(2, 0L, null, null))// 创建第二程国际机票查询
        }

        // Visible only while there are fewer than 6 segments, so the add button can create at most
        // 6.
        binding.llAddSegment.isVisible = queryMulti.size < 6
        binding.llMultiSegment.removeAllViews()
        for (i in queryMulti.indices) {
            val segment = queryMulti[i]
            val segmentView = buildSegmentView(3, i, segment)
            binding.llMultiSegment.addView(segmentView)
        }
    }

    /**
     * Forwards results so the traveller selector can handle the screens it launched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.customTravelerSelect.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * 单段查询布局View
     */
    private fun buildSegmentView(
        tabPoston: Int,
        index: Int,
        segment: QuerySegmentBaseBean
    ): View {
        // Multi-city inflates a fresh row that initSegment adds to llMultiSegment. Other trip
        // types reuse the fixed container, so the returned view is ignored there.
        val view =
            if (tabPoston == 3) LayoutInflater.from(context).inflate(
                R.layout.view_flight_enquiry_query_multi,
                null,
            ) else llQuerySegmentContainer
        val holder = ViewHolder(view)
        // Safe call because the single layout may lack the index view; rows show 1-based numbers.
        holder.tvIndex?.text = "${index + 1}"

        // A departDay of 0 means no date, so a hint is shown. Multi-city rows wrap the weekday in
        // the DepartureWeek_x text, and single rows show it bare.
        if (segment.departDay > 0L) {
            holder.tvGoDate.hint = ""
            holder.tvGoDate.text = DateTools.convertToStr(
                segment.departDay,
                "MM月dd日"
            )
            holder.tvGoDateWeek.text =
                if (tabPoston == 3) ResUtils.getStrX(
                    com.base.app.core.R.string.DepartureWeek_x,
                    DateTools.getWeekStr(segment.departDay)
                ) else DateTools.getWeekStr(segment.departDay)
        } else {
            holder.tvGoDate.hint = ResUtils.getStr(com.base.app.core.R.string.DepartureDate)
            holder.tvGoDate.text = ""
            holder.tvGoDateWeek.text = ""
        }
        // Delete buttons appear only when more than 2 segments exist, so a multi-city trip never
        // drops below two rows.
        holder.llClose?.isVisible = queryMulti.size > 2
        // 根据不同tabPosition显示相应界面
        val differentDays = DateTools.differentDays(segment.departDay, backDate)
        holder.tvTotalDay?.text = if (differentDays > 0) ResUtils.getIntX(
            com.base.app.core.R.string.TotalOfDay_x,
            differentDays + 1
        ) else "" // 显示飞行天数
        // The total-days label and the return date block apply only to round-trip (tab 2).
        holder.tvTotalDay?.isVisible = tabPoston == 2 // 1单程，2往返，3境外多站，显示往返日期和飞行总天数
        holder.llBackDateContainer?.isVisible = tabPoston == 2 // 1单程，2往返，3多程，显示往返日期
        // With backDate 0, the text is cleared and the ReturnDate hint is shown instead.
        holder.tvBackDate?.text = if (backDate > 0) DateTools.convertToStr(
            backDate,
            "MM月dd日"
        ) else ""
        holder.tvBackDate?.hint =
            if (backDate > 0) "" else ResUtils.getStr(com.base.app.core.R.string.ReturnDate)
        holder.tvBackDateWeek?.text = if (backDate > 0) DateTools.getWeekStr(backDate) else ""
        holder.tvBackDateWeek?.isVisible = backDate > 0

        // Index 1 reads the departure city and index 2 the arrival city, the same convention
        // judgeSegment uses.
        val cityInfo = segment.getCityInfo(1)
        initCityInfo(holder.tvDepartCity, cityInfo)

        val cityInfo2 = segment.getCityInfo(2)
        initCityInfo(holder.tvArriveCity, cityInfo2)

        // 选择出发城市
        holder.tvDepartCity.setOnClickListener { v: View? ->
            selectCity(
                PickerCityEntity(false, holder.tvDepartCity, holder.tvArriveCity, segment, true)
            )
        }
        // 选择目的城市
        holder.tvArriveCity.setOnClickListener { v: View? ->
            selectCity(
                PickerCityEntity(false, holder.tvArriveCity, holder.tvArriveCity, segment, false)
            )
        }
        // 交换出发城市和目的城市
        holder.ivChangeFlight.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                // The bean is swapped first, and then both city texts are redrawn from it.
                exchangeAction(
                    segment,
                    holder
                )
            }
        }

        // 选择日期
        holder.llGoDateContainer.setOnClickListener { v: View? ->
            selectDate(
                tabPoston,
                index,
                segment
            )
        }

        // The date container opens the same calendar but only reacts in round-trip mode.
        holder.llDateContainer?.setOnClickListener { v: View? ->
            if (tabPoston == 2) selectDate(
                tabPoston,
                index,
                segment
            )
        }

        // Removes by the index captured when this row was built. That index is correct because
        // initSegment rebuilds every row after each add, delete or multi-city date change.
        holder.llClose?.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                // 删除当前行程段
                queryMulti.removeAt(index)
                initSegment()
            }
        }
        // Only initSegment uses the returned view; for single segments it is the existing
        // container.
        return view
    }

    /**
     * Chooses between three paths. With a non-empty approval city list and city control level 1,
     * the choice is limited to that list. Otherwise, once both full city lists are loaded, the
     * full picker opens with the approval cities attached. Failing both, the lists are requested
     * once per pick.
     */
    private fun selectCity(pickerCity: PickerCityEntity) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        val list = ArrayList<BusinessItemEntity<*>>()
        val depart = pickerCity.isDepart
        val str = ResUtils.getStr(
            if (depart) com.base.app.core.R.string.DepartureCity else com.base.app.core.R.string.ArrivalCity
        )
        // Picks the approval's departure or arrival city list according to the side being set;
        // null becomes an empty list.
        var cityList = oaFlightQuery?.getLimitCityList(depart)

        var cityList2 = cityList ?: ArrayList()

        if (cityList2.size > 0) {
            for (addCityEntity in cityList2) {
                list.add(
                    BusinessItemEntity(
                        addCityEntity.code, addCityEntity.name,
                        addCityEntity
                    )
                )
            }
        }

        val domesticList = domesticCityList
        val intlList = intlCityList
        if (list.size > 0 && ctrlLevelCity == 1) {
            // Only items whose data is a CityEntity are applied; anything else is ignored.
            BottomChooseDialog(context, { info ->
                (info?.data as? CityEntity)?.let { selectCityEntity ->
                    selectCityInfo(pickerCity, selectCityEntity)
                }
            }, true)
                .setItemList(list)
                .build(str)
        } else if (domesticList != null && intlList != null) {
            PickerCity.getInstance()
                .setDomesticCityList(domesticList)
                .setIntlCityList(intlList)
                .setIntlInit(pickerCity.segment.isNeedQueryIntlFlight(pickerCity.isDepart))
                .setApplyCityList(cityList2)
                .setBusinessType(1)
                .setCityPopListener { info ->
                    selectCityInfo(pickerCity, info)
                }
                .show(context, str)
        } else if (!pickerCity.isShow) {  // 获取城市列表
            // Marked before the request so that getFlightCityListSuccess reopens the picker for
            // this pick.
            pickerCity.isShow = true
            mPresenter.getCityList(pickerCity)
        }
    }

    /**
     * Only this segment's bean and text change. Picking a multi-city arrival does not alter the
     * next segment's departure, which was copied only when that segment was added.
     */
    private fun selectCityInfo(pickerCity: PickerCityEntity, info: CityEntity) {
        pickerCity.segment.setCityInfo(info, pickerCity.isDepart)
        initCityInfo(pickerCity.tvCityName, info)
        getApplyCodeSetting()
    }

    /**
     * 交换出发城市和目的城市
     */
    internal fun exchangeAction(segment: QuerySegmentBaseBean, holder: ViewHolder?) {
        // A null holder does nothing. Otherwise the icon spins, the bean swaps its cities, and
        // both texts are redrawn before settings are refreshed.
        holder?.let {
            AnimUtil.startAnimRotate(context, holder.ivChangeFlight)
            segment.exchangeCity()
            initCityInfo(holder.tvDepartCity, segment.getCityInfo(1))
            initCityInfo(holder.tvArriveCity, segment.getCityInfo(2))
            getApplyCodeSetting()
        }
    }

    private fun initCityInfo(tvCityName: TextView, cityInfo: CityEntity?) {
        // A missing city clears the text.
        val cityName = cityInfo?.displayName ?: ""

        tvCityName.text = cityName
    }


    /**************************************Date****************************************/
    /**
     * 计算可选的最早日期
     *
     * @param index           滑块的顺序
     */
    private fun getLimitStartTime(index: Int, limitDate: DateRangeEntity?): Long {
        // For a later segment whose previous segment has a date, that date is the earliest choice.
        // Example: segment 3 (index 2) cannot precede segment 2's day. Otherwise the approval's
        // start date is used, or -1, the value this file also passes when no limit applies.
        if (index > 0) {
            if (queryMulti.size > (index - 1) && queryMulti[index - 1].departDay > 0) {
                // 2个或2个以上的多程，第N段的最小日期限制为第N-1段的日期
                return queryMulti[index - 1].departDay
            }
            return limitDate?.limitStartDate ?: -1
        } else {
            // 单程、往返、多程，第1段的最小日期为后台返回的日期区间开始
            return limitDate?.limitStartDate ?: -1
        }
    }

    /**
     * 获取上一段的出发日期（多程）
     *
     * @return
     */
    private fun getLastDateTime(index: Int): Long {
        // Returns 0 for index 0 or for a previous segment without a date.
        var goDate = 0L
        if ((index - 1) >= 0 && queryMulti.size > index - 1) {
            goDate = queryMulti[index - 1].departDay
        }
        return goDate
    }

    /**
     * 获取下一段的出发日期；没有下一段时返回当前时间
     *
     * @return
     */
    private fun getNextDateTime(index: Int): Long {
        // For the last segment this returns the current time. selectDate's push-forward then finds
        // no later segments to change.
        return if (index >= 0 && queryMulti.size > (index + 1)) {
            queryMulti[index + 1].departDay
        } else DateTools.currentTimeMillis()
    }

    /**
     * 选择日期
     *
     * @param index             滑块的顺序
     */
    private fun selectDate(tabPoston: Int, index: Int, segment: QuerySegmentBaseBean) {
        // isCalendar is true only when the init exists and the date control level is 1; otherwise
        // every limit passed below is -1.
        if (ClickDelayUtils.isFastDoubleClick()) return

        val isCalendar = oaFlightQuery?.let { return@let ctrlLevelDate == 1 } ?: run { false }
        val limitDate = oaFlightQuery?.limitDate

        if (tabPoston == 3) {
            if (index > 0) {
                // If the previous segment lacks a date, every segment is scanned and the first
                // undated one is named with a 1-based number. Example: with segments 1 and 2
                // empty, tapping segment 3 asks for route 1.
                if (getLastDateTime(index) <= 0) {
                    for ((lastIndex, lastSegment) in queryMulti.withIndex()) {
                        if (lastSegment.departDay <= 0) {
                            ToastUtils.showShort(
                                ResUtils.getIntX(
                                    com.base.app.core.R.string.PleaseChooseRouteGoDate_x,
                                    lastIndex + 1
                                )
                            )
                            return
                        }
                    }
                }
            }

            // Multi-city calendar: the start is bounded by the previous segment or the approval
            // start, and the end by getLimitEndDate(false).
            CalendarPicker.getInstance().initCalendar()
                .setStartDate(
                    if (isCalendar) getLimitStartTime(
                        index,
                        limitDate
                    ) else -1 // 因为有去程日期，所以根据当前滑块顺序限制选择的日期最小日期为上一个滑块的日期
                )
                .setEndDate(if (isCalendar && limitDate != null) limitDate.getLimitEndDate(false) else -1) // 限制选择的最大日期
                .setCurDate(segment.departDay)
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.DepartureDate))
                .setOnCalendarItemSelectListener { c: CalendarEntity ->
                    segment.departDay = c.getTimeInMillis()

                    // When the choice is later than the next segment's date, every following
                    // segment is set to the chosen day. Example: days 5, 8, 9 with the first
                    // changed to 10 become 10, 10, 10. Changing it to 6 leaves the others alone.
                    if (DateTools.isGreaterThanDay(
                            c.getTimeInMillis(),
                            getNextDateTime(index)
                        )
                    ) {
                        // 后面的滑块日期比当前滑块日期小时，将后面所有滑块的日期设为当前日期
                        var i = index + 1
                        val size = queryMulti.size
                        while (i < size) {
                            queryMulti[i].departDay = c.getTimeInMillis()
                            i++
                        }
                    }

                    // 重新刷新
                    initSegment()
                    getApplyCodeSetting()
                }
                .show(context, 1)
        } else {
            // One-way and round-trip calendar with departure and return ranges. The end limit
            // comes from getLimitEndDate with a round-trip flag.
            CalendarPicker.getInstance().initCalendar()
                .setStartDate(if (isCalendar && limitDate != null) limitDate.limitStartDate else -1) // 起飞、返程、增加时间区间限制
                .setEndDate(
                    if (isCalendar && limitDate != null) limitDate.getLimitEndDate(
                        tabPostion == 2
                    ) else -1
                )
                .setStartBackDate(if (isCalendar && limitDate != null) limitDate.limitReturnStartDate else -1)
                .setEndBackDate(if (isCalendar && limitDate != null) limitDate.limitReturnEndDate else -1)
                .setCurDate(segment.departDay) // 设置当前去程日期
                .setOnCalendarItemSelectListener { c: CalendarEntity ->
                    segment.departDay = c.getTimeInMillis()
                    // Keeps return not before departure. Example: return on the 5th and departure
                    // picked on the 7th moves the return to the 7th.
                    if (DateTools.isGreaterThanDay(segment.departDay, backDate)) {
                        backDate = segment.departDay
                    }
                    // Rebinds the shared single-segment container with the new date.
                    buildSegmentView(tabPoston, index, segment)
                    getApplyCodeSetting()
                }
                .setTitle(getString(com.base.app.core.R.string.Calendar))
                .setLeaveDate(if (tabPostion == 2) backDate else 0).setRoundTrip(tabPostion == 2)
                .setOnCalendarRangeChooseListener { first: CalendarEntity, end: CalendarEntity ->
                    segment.departDay = first.getTimeInMillis()
                    backDate = end.getTimeInMillis()
                    buildSegmentView(tabPoston, index, segment)
                    getApplyCodeSetting()
                }
                .show(context, 1)
        }
    }

    /**
     * The notice banner scrolls only while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        bannerNotice.start()
    }

    override fun onStop() {
        super.onStop()
        bannerNotice.stop()
    }

    /**
     * Clears any loading indicator when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    /**
     * Stores the init and reloads settings; a null init leaves the form hidden. Otherwise it shows
     * the form, overwrites the default dates and cities, seeds the multi-city list, adds tabs 1 to
     * 3 and selects the default one. It then prefills travellers and preferences from the init.
     */
    override fun getOaFlightQueryInitSuccess(queryInit: OAFlightQueryInit?) {
        queryOaInit = queryInit
        querySetting =
            SettingManage.getInstance().getQueryInitSetting(0, 1)
        bookSetting = SettingManage.getInstance().getBookBaseSettings(0, 6)

        queryInit?.run {
            binding.slContainer.visibility = View.VISIBLE
            binding.llSearch.visibility = View.VISIBLE
            // 设置航班默认查询日期、起降城市
            querySegmentGo.departDay = this.getDefaultDate(1)
            querySegmentGo.setDepartCityInfo(this.getDefaultCity(1))
            querySegmentGo.setArriveCityInfo(this.getDefaultCity(2))
            // The return date comes from getDefaultDate(2), replacing whatever the lazy go segment
            // set.
            backDate = this.getDefaultDate(2)

            // 初始化多程行程
            initSegment()

            // 设置行程类型tab
            binding.tlTabs.addTab(
                binding.tlTabs.newTab().setId(1).setText(ResUtils.getStr(com.base.app.core.R.string.OneWay))
            )
            binding.tlTabs.addTab(
                binding.tlTabs.newTab().setId(2).setText(ResUtils.getStr(com.base.app.core.R.string.RoundTrip))
            )
            binding.tlTabs.addTab(
                binding.tlTabs.newTab().setId(3).setText(ResUtils.getStr(com.base.app.core.R.string.OverseasMultiCity))
            )
            // The listener handles later tab changes; the default tab is rendered by the direct
            // setTabPostion call below.
            binding.tlTabs.setTabSelected { tab -> setTabPostion(tab) }
            binding.customApplyCode.isVisible =
                this@OAEnquiryQueryActivity.bookSetting?.isDisplayAuthorizationCode
                    ?: false  //初始化 申请编码显示
            // defaultSelect is a tab position, used both to select the tab and to fetch it for
            // rendering.
            val defaultSelect =
                this.getDefaultSegmentType(binding.tlTabs.getTabCount())
            binding.tlTabs.setDefaultSelect(defaultSelect)
            setTabPostion(binding.tlTabs.getTabAt(defaultSelect))

            // 自动填入自己默认常旅客id
            val list = ArrayList<TravelerEntity>()
            // Travellers from the init are set as the selector's quick selection after its
            // settings are applied.
            list.addAll(
                this.getTravelers(
                    true,
                    querySetting?.noticeInfo
                )
            )
            binding.customTravelerSelect.setSettings(true, querySetting)
            binding.customTravelerSelect.setQuickSelectedTraveler(list)
            // A null or empty preferences list hides the whole preferences section.
            val preferencesList = this.preferencesList ?: ArrayList()
            binding.llPreferencesContainer.visibility =
                if (preferencesList.size <= 0) View.GONE else View.VISIBLE
            preferenceAdapter.setNewData(preferencesList)
        }
    }

    /**
     * Notices rotate vertically every 6000 ms. A tap opens the notice URL in a web page titled by
     * its tag, or by the Announcement text when the tag is empty. Visibility is set outside the
     * run block, so a null result or an empty list hides the notice area.
     */
    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        // 设置公告轮播
        noticeResult?.run {
            bannerNotice.setAdapter(NoticeBannerAdapter(this.notices))
            bannerNotice.setOrientation(Banner.VERTICAL)
            bannerNotice.setLoopTime(6000)
            bannerNotice.addBannerLifecycleObserver(this@OAEnquiryQueryActivity)
            bannerNotice.setOnBannerListener { notice: NoticeResult.NoticesBean, _: Int ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                val webBean = WebEntity(notice.noticeDetailUrl)
                webBean.title =
                    if (StrUtil.isNotEmpty(notice.getTag())) notice.getTag() else ResUtils.getStr(
                        com.base.app.core.R.string.Announcement
                    )

                webBean.desc = notice.title
                webBean.shareType = notice.getShareType()
                ARouterCenter.toWeb(webBean)
                EventUtils.clickEvent(context, "Announcement")
            }
        }
        llNotice.isVisible = (noticeResult != null && noticeResult.notices.size > 0)
    }

    /**
     * The lists are cached for every later pick. The picker reopens only when the reply carries a
     * pick marked isShow.
     */
    override fun getFlightCityListSuccess(
        pickerCity: PickerCityEntity?,
        domesticCityList: MutableList<CityMultiEntity>,
        intlCityList: MutableList<IntlCityMultiEntity>
    ) {
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList
        pickerCity?.run {
            if (this.isShow) selectCity(this)
        }
    }

    /**
     * Null is stored as an empty list, which stops selectCabin from re-requesting. The first entry
     * becomes the default cabin. When the list is empty and nothing was chosen before, the label
     * is blank and nextAction blocks once the init is present.
     */
    override fun getIntlFlightCabinSuccess(searchCabinLimits: List<FlightSearchLimitsEntity>?) {
        this.searchCabinLimits = searchCabinLimits ?: ArrayList()
        if (this.searchCabinLimits!!.size > 0) {
            intlLimitsCabin = this.searchCabinLimits!![0]
        }
        binding.tvCabinIntl.text = intlLimitsCabin?.name ?: ""
    }

    /**
     * Shows the travel standard returned for the selected travellers.
     */
    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?) {
        TravelRankDialog(context, travelRank).build(1)
    }

    /**
     * Passes the returned authorization options to the approval-code view and refreshes the
     * selector with the traveller lists that came with the request.
     */
    override fun getAuthorizationCodeSettingSuccess(
        travelers: MutableList<TravelerEntity>?,
        quickTravelers: MutableList<TravelerEntity>?,
        isRequiredAuthCode: Boolean,
        authList: List<AuthBriefEntity>?
    ) {
        binding.customApplyCode.setApplySetting(
            false,
            false,
            authList
        )
        binding.customTravelerSelect.refreshTraveler(travelers, quickTravelers)
    }


    /**
     * 查询验证
     */
    internal fun judgeSegment(
        tabPoston: Int,
        index: Int,
        segment: QuerySegmentBaseBean,
        isAdd: Boolean = false
    ): Boolean {
        val departCity = segment.getCityInfo(1)
        val arrivalCity = segment.getCityInfo(2)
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

        if (arrivalCity == null) {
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

        // Cities are compared by cityCode only.
        if (!isAdd && StrUtil.equals(departCity.cityCode, arrivalCity.cityCode)) {
            ToastUtils.showShort(com.base.app.core.R.string.DepartureCityAndArrivalCityCannotBeSame)
            return false
        }

        if (segment.departDay <= 0) {
            if (tabPoston == 3) {
                ToastUtils.showShort(
                    ResUtils.getIntX(
                        com.base.app.core.R.string.PleaseChooseRouteGoDate_x,
                        index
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
     * 是否包含境外城市（需要查询国际机票）
     */
    private val isNeedQueryIntlFlight: Boolean
        get() {
            // In multi-city mode, any segment with a departure or arrival nationType of 2 makes
            // this true. Other modes delegate to the go segment; a round trip's return reuses the
            // same cities.
            if (tabPostion == 3) {// 多程查询
                for (i in queryMulti.indices) {
                    val segment = queryMulti[i]
                    val departCity = segment.getCityInfo(1)
                    val arrivalCity = segment.getCityInfo(2)

                    if ((departCity != null && departCity.nationType == 2) || (arrivalCity != null && arrivalCity.nationType == 2)) {
                        return true
                    }
                }
                return false
            }

            return querySegmentGo.isNeedQueryIntlFlight
        }

    /**
     * Builds a new list on each read. Round-trip adds a return segment numbered 2, dated backDate,
     * with the go segment's cities reversed. This matches what nextAction submits, minus the
     * validation.
     */
    private val queryList: MutableList<QuerySegmentBaseBean>
        get() {
            val list = ArrayList<QuerySegmentBaseBean>()
            if (tabPostion == 3) {
                list.addAll(queryMulti)
            } else {
                list.add(querySegmentGo)
            }

            if (tabPostion == 2) {
                list.add(
                    QuerySegmentBaseBean(
                        2,
                        backDate,
                        querySegmentGo.getArriveCityInfo(),
                        querySegmentGo.getDepartCityInfo()
                    )
                )
            }
            return list
        }

    /**************************************搜索****************************************/
    /**
     * 下一步
     */
    internal fun nextAction() {
        val list = ArrayList<QuerySegmentBaseBean>()
        if (tabPostion == 3) {
            for (i in queryMulti.indices) {
                val segment = queryMulti[i]
                // i + 1 turns the list index into the route number used in messages.
                if (!judgeSegment(tabPostion, i + 1, segment)) return

                // A segment dated earlier than its predecessor is rejected. Example: route 2
                // before route 1 produces the message filled with "2" and "1".
                if (i > 0 && DateTools.isGreaterThanDay(
                        queryMulti[i - 1].departDay, segment.departDay
                    )
                ) {
                    ToastUtils.show(
                        ResUtils.getStrXX(
                            com.base.app.core.R.string.RouteDepartDateCannotBeLessThanLastRoute_x_x,
                            (i + 1).toString(), "$i"
                        )
                    )
                    return
                }
            }

            list.addAll(queryMulti)
        } else {
            if (!judgeSegment(tabPostion, 0, querySegmentGo)) return

            list.add(querySegmentGo)
        }

        if (tabPostion == 2) {
            list.add(
                QuerySegmentBaseBean(
                    2,
                    backDate,
                    querySegmentGo.getArriveCityInfo(),
                    querySegmentGo.getDepartCityInfo()
                )
            )
        }

        // The cabin is required only once the approval init has loaded.
        if (oaFlightQuery != null && intlLimitsCabin == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseChoosesCabinLevel)
            return
        }

        val selectTravelerList = binding.customTravelerSelect.selectTravelerList
        if (selectTravelerList.isEmpty()) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x,
                    ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)
                )
            )
            return
        }

        if (binding.customTravelerSelect.isIncompleteInformation(context)) return

        val s = binding.etPreferencesReason.text.toString()
        // 其他偏好未填空项
        if (StrUtil.equals(preferenceCode, otherCode) && StrUtil.isEmpty(s)) {
            ToastUtils.show(
                ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, com.base.app.core.R.string.FlightPreference)
            )
            return
        }

        // This runs before the overseas-city check, so it happens even when nothing is saved.
        SPUtil.setTravelType(0)

        val traveler = binding.customTravelerSelect.selectTravelerList
        if (isNeedQueryIntlFlight) {
            val params = EnquirySaveParams(
                0, QueryIntlBean(
                    0,
                    list,
                ), traveler
            )
            params.setPreference(preferenceCode)
            // The free-text description is sent only for the "other" preference and is empty
            // otherwise.
            params.setPreferenceDesc(if (StrUtil.equals(preferenceCode, otherCode)) s else "")
            params.setCabinType(intlLimitsCabin?.value)
            params.setAuthorizationCode(applyCode)
            mPresenter.saveEnquiryOrder(params)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectAtLeastOneCityOverseas)
        }
    }

    /**
     * After a successful save, the order list opens and this screen closes.
     */
    override fun saveEnquiryOrderSuccess() {
        OrderCenter.HSU.toOrderList(-13)
        finish()
    }

    /**
     * Declared as an inner class so convert reads the activity's current preferenceCode while
     * binding. The tick and checkbox mark the selected code. The divider is hidden on every row
     * except the "other" one.
     */
    inner class PreferenceAdapter(data: MutableList<PreferencesEntity>) :
        BaseQuickAdapter<PreferencesEntity, BaseViewHolder>(
            com.module.unit.common.R.layout.u_adapter_preference_item,
            data,
        ) {
        override fun convert(holder: BaseViewHolder, item: PreferencesEntity) {
            holder.setText(R.id.tv_title, item.name)
                .setVisible(R.id.iv_select, item.code == preferenceCode)
                .setGone(R.id.v_line, StrUtil.notEquals(item.code, otherCode))
                .getView<CheckBox>(R.id.cb_select).isChecked =
                StrUtil.equals(item.code, preferenceCode)
        }

    }

    /**************************************ViewHolder************************************/
    class ViewHolder {
        var tvDepartCity: TextView
        var tvArriveCity: TextView
        var ivChangeFlight: ImageView
        var tvGoDate: TextView
        var tvGoDateWeek: TextView
        var llGoDateContainer: LinearLayout
        /**
         * The nullable views are used only through safe calls, so a layout without them, such as
         * the single-segment container, simply skips those parts.
         */
        var tvTotalDay: TextView?
        var tvBackDate: TextView?
        var tvBackDateWeek: TextView?
        var llBackDateContainer: LinearLayout?
        var llDateContainer: LinearLayout?
        var llClose: LinearLayout?
        var tvIndex: TextView?

        constructor(view: View) {
            tvDepartCity = view.findViewById(R.id.tv_depart_city)
            tvArriveCity = view.findViewById(R.id.tv_arrive_city)
            ivChangeFlight = view.findViewById(R.id.iv_change_flight)

            tvGoDate = view.findViewById(R.id.tv_go_date)
            tvGoDateWeek = view.findViewById(R.id.tv_go_date_week)
            llGoDateContainer = view.findViewById(R.id.ll_go_date_container)

            tvTotalDay = view.findViewById(R.id.tv_total_day)
            tvBackDate = view.findViewById(R.id.tv_back_date)
            tvBackDateWeek = view.findViewById(R.id.tv_back_date_week)
            llBackDateContainer = view.findViewById(R.id.ll_back_date_container)
            llDateContainer = view.findViewById(R.id.ll_date_container)

            llClose = view.findViewById(R.id.ll_close)
            tvIndex = view.findViewById(R.id.tv_index)
        }
    }
}
