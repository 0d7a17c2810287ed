/*
 * Drives a bus search screen where the user picks a departure city, an arrival city and a travel
 * date, and a search records the trip in a history list and then routes to the bus results with a
 * BusQueryBean. The choices persist in SPUtil under "BusDepartCity", "BusArriveCity" and
 * "BusGoDate", and initData restores them before asking the presenter for ads, notices, the city
 * list and permission and user info. The presenter answers through the BusQueryContract.View
 * callbacks below, which fill the two banners, cache the city list, toggle the order and
 * customer-service entries and open the travel standard dialog. Recent trips appear in a
 * horizontal list kept under "historyTripsByBus".
 */
package com.module.unit.melvelin.business.bus

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.TripEntity
import com.base.app.core.model.entity.bus.BusQueryBean
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.hs.configlayer.data.NoticeEntity
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.configlayer.data.WebEntity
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
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.QuickTripAdapter
import com.module.unit.melvelin.databinding.ActyBusQueryBinding
import com.module.unit.melvelin.mvp.contract.bus.BusQueryContract
import com.module.unit.melvelin.mvp.presenter.bus.BusQueryPresenter
import com.youth.banner.Banner

import io.reactivex.rxjava3.core.Observable

class BusQueryActivity : BaseMvpActy<ActyBusQueryBinding, BusQueryPresenter>(R.layout.acty_bus_query),
        View.OnClickListener, BusQueryContract.View {
    private val mBanner by bindView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)
    private val bannerNotice by bindView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(R.id.banner_notice)
    /**
     * Container of the notice banner; initEvent hides it, and getNoticeListSuccess shows it only
     * when notices exist.
     */
    private val llNotice by bindView<LinearLayout>(R.id.ll_notice)

    /**
     * Null means no city chosen; searchAction refuses to search while either city is null.
     */
    private var departCity: CityEntity? = null
    private var arriveCity: CityEntity? = null
    /**
     * Travel date in epoch milliseconds, as taken from the calendar's timeInMillis and formatted
     * by initDateInfo.
     */
    private var goDate: Long = 0
    /**
     * Stays null until getCityListSuccess runs; selectCity uses it to choose between fetching the
     * list and opening the picker.
     */
    private var cityBusList: List<CityMultiEntity>? = null
    /**
     * The RecyclerView is set up inside the lazy initializer, so the first access, in initData's
     * setNewData, both builds the adapter and attaches it to rvHistoryTrip.
     */
    private val historyTripAdapter: QuickTripAdapter by lazy {
        QuickTripAdapter(ArrayList<TripEntity>()).apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // An item flagged isDelete clears the stored history and empties the list; any
                // other item only refills the city fields and does not write them to SPUtil.
                if (item != null && item.isDelete) {
                    SPUtil.put("historyTripsByBus", ArrayList<TripEntity>())
                    setNewData(null)
                } else if (item != null) {
                    initCityInfo(item.departCityInfo, item.arriveCityInfo)
                }
            }
            binding.rvHistoryTrip.layoutManager = LinearLayoutManager(this@BusQueryActivity.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            binding.rvHistoryTrip.setHasFixedSize(true)
            binding.rvHistoryTrip.isNestedScrollingEnabled = false
            binding.rvHistoryTrip.adapter = this
        }
    }

    /**
     * Filled by getPermissionAndUserinfoSuccess; the customer-service click substitutes an empty
     * UserInfoEntity while it is still null.
     */
    var userInfo: UserInfoEntity? = null //用户信息

    override fun createBinding(): ActyBusQueryBinding {
        return ActyBusQueryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BusQueryPresenter {
        return BusQueryPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        // Requests the travel standards; the result arrives in getBusTravelStandardSuccess.
        binding.topBarContainer.setRightClickListener { v: View? -> mPresenter.getBusTravelStandards() }
        binding.tvDepartCity.setOnClickListener(this)
        binding.tvArriveCity.setOnClickListener(this)
        binding.llDateContainer.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        binding.ivChangeBus.setOnClickListener(this)
        ResUtils.initBannerWidth(mBanner)
        ResUtils.initBannerWidth(binding.vBg, 22)
        llNotice.visibility = View.GONE
        // Both shortcuts pass 18, the same business type given to PickerCity in selectCity, and
        // are wrapped in the fast-click guard so a double tap opens one page.
        binding.llMyOrder.setOnClickListener { v: View? -> ClickDelayUtils.isFastDoubleClick { OrderCenter.HSU.toOrderList(18) } }
        binding.llMyKefu.setOnClickListener { v: View? -> ClickDelayUtils.isFastDoubleClick { if (userInfo == null) userInfo = UserInfoEntity(); ARouterCenter.HSU.toKefu(18, userInfo) } }
    }

    override fun initData() {
        val travelType = SPUtil.getTravelType()
        binding.topBarContainer.setTitle(HsUtil.getTravelType(travelType))
        // When the stored travel type is 1, the right-hand top bar text that opens the travel
        // standards is hidden.
        binding.topBarContainer.setRightTextVisibility(if (travelType == 1) View.GONE else View.VISIBLE)
        // A stored date of 0 (nothing saved yet) goes through HsUtil.getDefaultGoTime like any
        // other value, and initDateInfo then writes the result back.
        goDate = HsUtil.getDefaultGoTime(SPUtil.get("BusGoDate", 0L) as Long)
        initDateInfo(goDate)
        initCityInfo(
                SPUtil.get("BusDepartCity", null) as CityEntity?,
                SPUtil.get("BusArriveCity", null) as CityEntity?
        )
        // Runs with whatever PermissionsManage already holds; getPermissionAndUserinfoSuccess runs
        // it again once fresh data arrives.
        initOperation()
        //初始化搜索记录
        var historyTripEntityList = SPUtil.get("historyTripsByBus", ArrayList<TripEntity>()) as MutableList<TripEntity>?
        if (historyTripEntityList != null && historyTripEntityList.size > 0) {
            // An extra TripEntity(true) entry is appended only when history exists, so an empty
            // history shows no items at all.
            historyTripEntityList.add(TripEntity(true))
        }
        historyTripAdapter.setNewData(historyTripEntityList)
        mPresenter.getAdImgList()
        mPresenter.getNoticeList()
        mPresenter.getCityList(false, false)
        mPresenter.getPermissionAndUserinfo()
    }

    /**
     * Sets both fields and their texts together but, unlike the picker and exchange paths, does
     * not persist the cities.
     */
    private fun initCityInfo(departCityInfo: CityEntity?, arriveCityInfo: CityEntity?) {
        departCity = departCityInfo
        arriveCity = arriveCityInfo
        initCityInfo(binding.tvDepartCity, departCity)
        initCityInfo(binding.tvArriveCity, arriveCity)
    }

    /**
     * The row holding both entries is visible when either permission is on; for example, order
     * enabled and customer service disabled shows slOperation and llMyOrder but hides llMyKefu.
     */
    private fun initOperation() {
        val orderPermission = PermissionsManage.getInstance().getOrderPermission()
        val customerServicePermissionsInfo = PermissionsManage.getInstance().customerServicePermissionsInfo
        val hasOrderAuth = orderPermission != null && orderPermission.isEnableBus
        val hasKeFuQuthor = customerServicePermissionsInfo != null && customerServicePermissionsInfo.isEnableBus
        binding.slOperation.visibility = if (hasOrderAuth || hasKeFuQuthor) View.VISIBLE else View.GONE
        binding.llMyOrder.visibility = if (hasOrderAuth) View.VISIBLE else View.GONE
        binding.llMyKefu.visibility = if (hasKeFuQuthor) View.VISIBLE else View.GONE
    }

    /**
     * 初始化时间参数
     */
    private fun initDateInfo(selectDate: Long) {
        // Every date change is saved immediately, so the next launch restores it in initData.
        goDate = selectDate
        SPUtil.put("BusGoDate", goDate)
        binding.tvGoDate.text = DateUtils.convertToStr(goDate, "MM月dd日")
        binding.tvGoDateWeek.text = DateUtils.getWeekStr(goDate)
    }

    /**
     * 初始化城市参数
     */
    private fun initCityInfo(tvCityName: TextView?, cityInfo: CityEntity?) {
        // A null city blanks the text; exchangeAction and searchAction test these texts, so the
        // text must follow the field.
        if (cityInfo != null) {
            tvCityName?.text = cityInfo.displayName
        } else {
            tvCityName?.text = ""
        }
    }

    override fun onClick(view: View) {
        // Clicks arriving too soon after the previous one are dropped.
        if (ClickDelayUtils.isFastDoubleClick()) return
        if (view.id == R.id.iv_change_bus) {
            exchangeAction()
        } else if (view.id == R.id.tv_depart_city) {
            selectCity(false, true)
        } else if (view.id == R.id.tv_arrive_city) {
            selectCity(false, false)
        } else if (view.id == R.id.ll_date_container) {
            selectDate()
        } else if (view.id == R.id.tv_search) {
            searchAction()
        }
    }

    /**
     * isDisplay is true only when called back from getCityListSuccess after a fetch.
     */
    private fun selectCity(isDisplay: Boolean, isDepart: Boolean) {
        if (cityBusList == null || cityBusList!!.isEmpty()) {
            if (!isDisplay) {
                // The fetch asks to display the picker when the list arrives; if the loaded list
                // is still empty, the isDisplay check here stops a second fetch, so the tap ends
                // with no picker.
                mPresenter.getCityList(true, isDepart)
            }
        } else {
            PickerCity.instance
                    .setDomesticCityList(cityBusList)
                    .setIntlCityList(ArrayList())
                    .setIntlInit(false)
                    .setBusinessType(18)
                    .setCityPopListener { cityInfo: CityEntity? ->
                        if (isDepart) {
                            departCity = cityInfo
                            initCityInfo(binding.tvDepartCity, departCity)
                            SPUtil.put("BusDepartCity", departCity)
                        } else {
                            arriveCity = cityInfo
                            initCityInfo(binding.tvArriveCity, arriveCity)
                            SPUtil.put("BusArriveCity", arriveCity)
                        }
                    }
                    .show(this, ResUtils.getStr(if (isDepart) com.base.app.core.R.string.DepartureCity else com.base.app.core.R.string.ArrivalCity))
        }
    }

    /**
     * 交换出发目的地操作
     */
    private fun exchangeAction() {
        // The case is chosen from the displayed texts, not the fields.
        AnimUtil.startAnimRotate(context, binding.ivChangeBus)
        // Only departure shown moves it to arrival, only arrival shown moves it to departure, and
        // both shown swaps them; for example, Beijing→(empty) becomes (empty)→Beijing. With
        // neither shown nothing changes, but the values are still saved.
        if (StrUtil.isNotEmpty(binding.tvDepartCity.text.toString()) && StrUtil.isEmpty(binding.tvArriveCity.text.toString())) {
            arriveCity = departCity
            departCity = null
        } else if (StrUtil.isEmpty(binding.tvDepartCity.text.toString()) && StrUtil.isNotEmpty(binding.tvArriveCity.text.toString())) {
            departCity = arriveCity
            arriveCity = null
        } else if (StrUtil.isNotEmpty(binding.tvDepartCity.text.toString()) && StrUtil.isNotEmpty(binding.tvArriveCity.text.toString())) {
            val departTem = departCity
            departCity = arriveCity
            arriveCity = departTem
        }
        initCityInfo(binding.tvDepartCity, departCity)
        initCityInfo(binding.tvArriveCity, arriveCity)
        SPUtil.put("BusDepartCity", departCity)
        SPUtil.put("BusArriveCity", arriveCity)
    }

    /**
     * The chosen day goes through initDateInfo, which updates goDate, the labels and the stored
     * date.
     */
    private fun selectDate() {
        CalendarPicker.getInstance()
                .initCalendar()
                .setStartDate(-1L)
                .setCurDate(goDate)
                .setNeedPrice(false)
                .setOnCalendarItemSelectListener { goDateCalendar -> initDateInfo(goDateCalendar.timeInMillis) }
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.Calendar)).show(this, 7)
    }

    override fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity?) {
        this.userInfo = userInfo
        initOperation()
    }

    override fun getCityListSuccess(cityList: List<CityEntity>?, isDisplay: Boolean, isDepart: Boolean) {
        // The raw list is converted into the picker's CityMultiEntity form and cached for later
        // taps.
        cityBusList = CityHandleUtil.handleDomesticCityList(cityList, 0)
        // Only a fetch started from selectCity opens the picker; the initial load from initData
        // just fills the cache.
        if (isDisplay) {
            selectCity(isDisplay, isDepart)
        }
    }

    override fun getBusTravelStandardSuccess(travelRank: TravelRankResult?) {
        // A null result opens no dialog.
        if (travelRank != null) {
            TravelRankDialog(context, travelRank).build(8)
        }
    }

    override fun getAdImgListSuccess(adImgList: List<AdImgEntity>?) {
        // Each ad click opens its AdImgEntity in the web page, subject to the fast-click guard.
        mBanner.setAdapter(AdImgBannerAdapter(adImgList))
        mBanner.addBannerLifecycleObserver(this)
        mBanner.setIndicator(BannerCustomIndicator(context))
        mBanner.setOnBannerListener { data: AdImgEntity, position: Int ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
            ARouterCenter.APP.toWeb(data)
        }
    }

    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        // A null result leaves the banner unconfigured and the container hidden.
        if (noticeResult != null) {
            bannerNotice.setAdapter(NoticeNewBannerAdapter(noticeResult.notices))
            bannerNotice.setOrientation(Banner.VERTICAL)
            bannerNotice.setLoopTime(6000L)
            bannerNotice.addBannerLifecycleObserver(this)
            bannerNotice.setOnBannerListener { data: NoticeEntity, position: Int ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                val web = WebEntity(data.noticeDetailUrl)
                // The page title falls back to the Announcement string when the notice has no tag.
                web.title = if (StrUtil.isNotEmpty(data.tag)) data.tag else ResUtils.getStr(com.base.app.core.R.string.Announcement)
                web.desc = data.title
                web.shareType = data.shareType
                ARouterCenter.APP.toWeb(web)
                EventUtils.clickEvent(context, "Announcement")
            }
        }
        llNotice.visibility = if (noticeResult != null && noticeResult.notices.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * 点击搜索按钮的操作
     */
    private fun searchAction() {
        // Each check looks at both the field and its displayed text, and the checks run in order,
        // so only the first missing value is reported.
        if (departCity == null || StrUtil.isEmpty(binding.tvDepartCity.text.toString())) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectTheDepartureCity)
        } else if (arriveCity == null || StrUtil.isEmpty(binding.tvArriveCity.text.toString())) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectArrivalCity)
        } else if (StrUtil.isEmpty(binding.tvGoDate.text.toString()) || binding.tvGoDate.text.toString() == ResUtils.getStr(com.base.app.core.R.string.DepartureDate)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADepartureDate)
        } else {
            val historyTripEntityList = SPUtil.get("historyTripsByBus", ArrayList<TripEntity>()) as MutableList<TripEntity>?
            // 将新数据插入到首位
            historyTripEntityList!!.add(0, TripEntity(departCity, arriveCity))
            // Without a scheduler the chain runs synchronously, so the history is saved and the
            // list refreshed before routing below. distinct keeps the first entry per tripCode, so
            // the newly inserted trip replaces its older duplicate, and take caps the list at ten;
            // for example, stored [A→B, C→D] plus a search for C→D gives [C→D, A→B, C→D], which
            // becomes [C→D, A→B].
            addSubscribe(
                    Observable.fromIterable(historyTripEntityList)
                    .distinct { it.tripCode }
                    .take(10)
                    .toList(10)
                    .subscribe { historyDatas: MutableList<TripEntity>? ->
                        SPUtil.put("historyTripsByBus", historyDatas)
                        // The TripEntity(true) entry is added after SPUtil.put has been called and
                        // only when the list has items, matching what initData shows on restart.
                        var entityList = historyDatas
                        if (entityList != null && entityList.size > 0) {
                            entityList.add(TripEntity(true))
                        }
                        historyTripAdapter.setNewData(entityList)
                    }
            )
            // Routing uses the current fields and date, not the history list.
            val queryBean = BusQueryBean(departCity, arriveCity, goDate)
            RouterCenter.toQueryBus(context, queryBean)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
