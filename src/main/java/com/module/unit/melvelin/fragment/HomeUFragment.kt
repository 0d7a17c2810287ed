/*
 * Builds a home page from two presenter requests: settings with permissions, and home init data.
 * Each success callback stores its result and rebuilds the page. Permissions decide which
 * travel-type tabs exist (id 0 business, 1 private), and refreshMelvelinPermissions hands the menu
 * lists to refreshBookTravel. refreshBookTravel then recomputes the welcome area, the pending
 * apply orders, the menu grid, the traveler entry and the flight/hotel query tabs. The chosen
 * travel type lives in SPUtil and is read back on every refresh, so anything that changes it must
 * store it before calling refreshBookTravel. The embedded flight and hotel query views send their
 * data needs to the presenter through listener objects and get results back through the matching
 * success methods here.
 */
package com.module.unit.melvelin.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.app.HsApplication
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.car.CarTravelingOrderEntity
import com.base.app.core.model.entity.company.HomeBasicInfoEntity
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.menu.ActivityEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.other.ToDoEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.third.router.HsOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeHomeBannerAdapter
import com.base.app.core.util.banner.VettingBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.arouter.HsRouterCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.base.hs.net.ApiHost
import com.base.hs.net.HostUrl
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.constants.Colors
import com.custom.extensions.isFastDoubleClick
import com.custom.util.ClickDelayUtils
import com.custom.util.ToastUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.fragment.BaseMvpFragment
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.anim.TabHelper
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.car.CarWebViewActivity
import com.module.unit.melvelin.components.listener.IFlightQueryOperation
import com.module.unit.melvelin.components.listener.IHotelQueryOperation
import com.module.unit.melvelin.components.query.FlightPickerCityEntity
import com.module.unit.melvelin.databinding.UFragmentHomeBinding
import com.module.unit.melvelin.dialog.home.apply.ApplyBookDialog
import com.module.unit.melvelin.listener.SendUnitCallBack
import com.module.unit.melvelin.mvp.contract.HomeContract
import com.module.unit.melvelin.mvp.presenter.HomePresenter
import com.umeng.analytics.MobclickAgent
import com.youth.banner.Banner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.base.app.core.R as CoreR
import com.lib.app.core.R as LibR

/**
 * Requests go out through mPresenter; results come back through the HomeContract.View methods
 * below, and the swipe gesture arrives through onRefresh.
 */
class HomeUFragment : BaseMvpFragment<UFragmentHomeBinding, HomePresenter>(R.layout.u_fragment_home),
                         SwipeRefreshLayout.OnRefreshListener,
                         HomeContract.View {
    /**
     * Stays null until the first home init result arrives. onShown and onResume show the loading
     * indicator only while it is null. refreshBookTravel needs it to show the traveler entry, and
     * the menu descriptions are built from it.
     */
    private var homeBasicInfo: HomeBasicInfoEntity? = null
    /**
     * True when the current travel type may book a flight or a hotel. refreshBookTravel sets it
     * just before refreshTabView reads it.
     */
    private var isQueryPermission = false
    /**
     * When true, the pending apply-order block is shown and refreshTabView hides the query
     * container, so the two never appear together.
     */
    private var isUnHandleApplyOrderList = false
    /**
     * Holds the last query tab id: 1 is flight, 2 is hotel, 0 is none. refreshBookTravel starts
     * from it, so a choice survives refreshes unless the permissions no longer allow it.
     */
    private var tabIdQuery = 0

    private val tlTravelTabs: MyTabLayout by bindView(R.id.tl_travel_tabs)
    private val adImgBanner: Banner<AdImgEntity, AdImgBannerAdapter> by bindView(R.id.ad_img_banner)
    private val llDoVettingBanner: LinearLayout by bindView(R.id.ll_do_banner_vetting)
    private val toDoVettingBanner: Banner<ToDoEntity, VettingBannerAdapter> by bindView(R.id.to_do_banner_vetting)
    private val llNoticeBanner: LinearLayout by bindView(R.id.ll_notice_banner)
    private val noticeBanner: Banner<NoticeEntity, NoticeHomeBannerAdapter> by bindView(R.id.notice_banner)
    private val flQueryTabLayer: FrameLayout by bindView(LibR.id.fl_query_tab_layer)
    private val tlQueryTabs: MyTabLayout by bindView(R.id.tl_query_tabs)
    private val vTabMasking: View by bindView(R.id.v_tab_masking)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UFragmentHomeBinding {
        return UFragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun createPresenter() = HomePresenter()

    /**
     * Lazy: the first access wires the menu RecyclerView with a 5-column grid. That first access
     * happens in refreshTheme during initListener. Later, refreshBookTravel replaces the layout
     * manager with one column per item.
     */
    private val samllMenuTravelAdapter by lazy {
        MenuSmallTravelAdapter(mutableListOf()).apply menuAdapter@{
            setOnItemClickListener { _, _, position ->
                ClickDelayUtils.isFastDoubleClick {
                    // getItem gives null for a position outside the data, and the click is then
                    // dropped.
                    val item = getItem(position) ?: return@isFastDoubleClick
                    skipQueryBook(item)
                }
            }
            binding.rvTravelMenuSmall.apply {//小魔方配置
                layoutManager = GridLayoutManager(activity, 5)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@menuAdapter
            }
        }
    }
    /**
     * Holds the full pending list from home init. The adapter only ever receives one or up to
     * three of its entries, chosen in refreshBookTravel.
     */
    private var unHandleApplyList: List<AuthOrderItemEntity> = mutableListOf()
    /**
     * "Go book" asks the presenter for the apply details, which come back in
     * getApplyDetiasInfoSuccess. A tap on the row opens the order's details page by its code.
     */
    private val unHandleApplyAdapter by lazy {
        UnHandleApplyOrderAdapter(mutableListOf()).apply applyAdapter@{
            setOnItemChildClickListener { _, view, position ->
                ClickDelayUtils.isFastDoubleClick {
                    val item = getItem(position)
                    if (item != null) {
                        when (view?.id) {
                            R.id.tv_go_book -> mPresenter.getApplyDetiasInfo(item)
                            R.id.ll_apply_item_container -> HsOrderCenter.OA.toApplyDetails(item.code)
                        }
                    }
                }
            }
            binding.rvApplyHandle.apply {
                layoutManager = LinearLayoutManager(this@HomeUFragment.context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@applyAdapter
            }
        }
    }
    /**
     * Lazy: the first access sets up the to-do banner to scroll vertically every 3000 ms. The
     * banner's start and stop follow this fragment through its lifecycle observer. A tap opens the
     * order details for that to-do's business type and id.
     */
    private val toDoVettingBannerAdapter by lazy {
        VettingBannerAdapter(mutableListOf()).apply vettingAdapter@{
            toDoVettingBanner.apply {
                setAdapter(this@vettingAdapter)
                setOrientation(Banner.VERTICAL)
                setLoopTime(3000)
                addBannerLifecycleObserver(this@HomeUFragment)
                setOnBannerListener { toDo, _ ->
                    if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                    HsOrderCenter.HSU.toOrderDetails(toDo.orderBusinessType, toDo.id, 1)
                }
            }
        }
    }
    /**
     * Built the same way as the to-do banner. The "more" link opens the notice the banner shows at
     * that moment, looked up by currentItem.
     */
    private val noticeBannerAdapter by lazy {
        NoticeHomeBannerAdapter(mutableListOf()).apply noticeAdapter@{
            noticeBanner.apply {
                setAdapter(this@noticeAdapter)
                setOrientation(Banner.VERTICAL)
                setLoopTime(3000)
                addBannerLifecycleObserver(this@HomeUFragment)
                setOnBannerListener { notice, _ ->
                    if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                    HsRouterCenter.APP.toWebNotice(notice)
                    EventUtils.clickEvent(this@HomeUFragment.context, "Announcement")
                }
            }
            binding.llNoticeMore.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    HsRouterCenter.APP.toWebNotice(getDataItem(noticeBanner.currentItem))
                    EventUtils.clickEvent(this@HomeUFragment.context, "Announcement")
                }
            }
        }
    }
    /**
     * Ad carousel with a custom indicator. A tap opens the ad's web page. Like the other banners,
     * nothing is wired until the first access to this property.
     */
    private val adImgBannerAdapter by lazy {
        AdImgBannerAdapter(mutableListOf(), 12).apply adImgAdapter@{
            adImgBanner.apply {//活动广告图
                setAdapter(this@adImgAdapter)
                addBannerLifecycleObserver(this@HomeUFragment)
                setIndicator(BannerCustomIndicator(activity))
                setOnBannerListener { bean, _ ->
                    if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                    HsRouterCenter.APP.toWebAdImg(bean)
                }
            }
        }
    }
    /**
     * Menu entries for business (type 0) and private (type 1) travel. They are replaced on every
     * permissions result, and buildTravelList changes these same objects in place.
     */
    private var businessTravelList: List<ActivityEntity> = mutableListOf()
    private var privateTravelList: List<ActivityEntity> = mutableListOf()

    /**
     * Turns a menu entry into a destination by its menuType. Flight opens query 1, hotel opens
     * query 2, and train (5) opens query 10. Car and visa open web pages; the visa URL depends on
     * the stored travel type. Type 81 needs a non-empty URL. Any other menuType does nothing.
     */
    private fun skipQueryBook(item: ActivityEntity) {
        if (item.menuType == 1) {//机票
            HsOrderCenter.HSU.toQuery(1)
            MobclickAgent.onEvent(activity, "Flight")
        } else if (item.menuType == 2) {//酒店
            HsOrderCenter.HSU.toQuery(2)
            MobclickAgent.onEvent(activity, "Hotel")
        } else if (item.menuType == 5) {//火车
            HsOrderCenter.HSU.toQuery(10)
            MobclickAgent.onEvent(activity, "Train")
        } else if (item.menuType == 71) {//用车
            HsRouterCenter.APP.toWebURl(HostUrl.Car.getCarQueryUrl())
            MobclickAgent.onEvent(activity, "Car")
        } else if (item.menuType == -100) {//签证
            HsRouterCenter.APP.toWebURl(HostUrl.Visa.getUnitVisaQueryUrl(SPUtil.getTravelType()))
        } else if (item.menuType == 81) {//旅游会议
            if (StrJavaUtil.isNotEmpty(item.uRl)) {
                HsRouterCenter.APP.toWebURl(item.uRl)
                MobclickAgent.onEvent(activity, "TourismConference")
            }
        }
    }

    /**
     * Every result goes to both query views, so whichever view started the request gets it back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.customFlightQuery.onActivityResult(requestCode, resultCode, data)
        binding.customHotelQuery.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Most sections start hidden here and only appear once refreshBookTravel or the home-init
     * handlers find data or permission for them.
     */
    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.llBookApply.visibility = View.GONE
        binding.rvTravelMenuSmall.visibility = View.GONE
        //为Banner内部列表设置固定id
        try {
            val field =
                noticeBanner.viewPager2?.javaClass?.getDeclaredField("mRecyclerView")
            field?.setAccessible(true)
            val view = noticeBanner.viewPager2?.getChildAt(0)
            view?.id = 10001
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            adImgBanner.apply {
                val field =
                    viewPager2?.javaClass?.getDeclaredField("mRecyclerView")
                field?.setAccessible(true)
                val view = viewPager2?.getChildAt(0)
                view?.id = 10002
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every call to initListener resets the stored travel type to business.
        // refreshMelvelinPermissions may change it once permissions arrive.
        SPUtil.setTravelType(0)
        // The travel tabs stay empty and hidden until refreshMelvelinPermissions adds one tab per
        // enabled travel type.
        tlTravelTabs.visibility = View.GONE
        tlTravelTabs.removeAllTabs()
        // tab.id is the travel type added in refreshMelvelinPermissions (0 business, 1 private). It
        // is persisted and pushed to both query views before the page is rebuilt.
        tlTravelTabs.setTabSelected { tab ->
            val index = tab.id
            SPUtil.setTravelType(index)
            binding.customFlightQuery.setTravelType(index)
            binding.customHotelQuery.setTravelType(index)
            refreshBookTravel()
        }
        binding.flWelcomeContainer.visibility = View.GONE
        llDoVettingBanner.visibility = View.GONE
        binding.ivBgWelcome.visibility = View.GONE
        binding.llCarDrivingContainer.visibility = View.GONE
        binding.llNoticeBanner.visibility = View.GONE
        binding.tvCompanyName.setOnClickListener { }
        // Applies the app's current theme. This also makes the first access to
        // samllMenuTravelAdapter, which wires the menu grid.
        refreshTheme()

        binding.clEntryAi.visibility = View.GONE
        // Hidden at first; refreshBookTravel shows it only when the AI permission is enabled.
        binding.clEntryAi.isFastDoubleClick {
            HsRouterCenter.APP.toWebURl(HostUrl.melvelinAiUrl())
        }
        binding.llBookApply.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsRouterCenter.HSU.toApplyBook()
            }
        }
        binding.llApplyHandle.visibility = View.GONE
        // The arrow's rotation is the only record of this toggle. At 0 the list shows one order
        // with the Unfold label; at 180 it shows up to three with the PackUp label.
        // refreshBookTravel reads the rotation, so the rotation has to be set before it is called.
        binding.llApplyExpend.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (binding.ivApplyExpend.rotation == 0F) {
                    binding.tvApplyExpend.text = ResJavaUtils.getStr(CoreR.string.PackUp)
                    binding.ivApplyExpend.rotation = 180F
                } else {
                    binding.tvApplyExpend.text = ResJavaUtils.getStr(CoreR.string.Unfold)
                    binding.ivApplyExpend.rotation = 0F
                }
                refreshBookTravel()
            }
        }
        binding.llApplyMore.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsOrderCenter.OA.toOAOrderList()
            }
        }
        ResJavaUtils.initBannerHeight(adImgBanner, 0.36f, 24)
        ResJavaUtils.initBannerHeight(binding.ivTravelerEntry, 0.23f, 24)

        // The helper animates the highlight in flQueryTabLayer to the tab's position.
        // refreshTabView gets the tab id (1 or 2), not the position.
        val helper = TabHelper(24f, flQueryTabLayer, 2, 1, 36f)
        tlQueryTabs.setTabSelected { tab ->
            helper.startAnimation(tab.position)
            refreshTabView(tab.id)
        }
        // An empty listener makes the mask clickable, so taps on it stop there instead of reaching
        // views behind it. refreshBookTravel shows the mask unless both flight and hotel are
        // allowed.
        vTabMasking.setOnClickListener { }
        // Flight starts visible and hotel starts hidden, which matches query tab 1 being the
        // default.
        binding.customFlightQuery.apply {
            visibility = View.VISIBLE
            init(
                activity,
                object : IFlightQueryOperation {
                    override fun getFlightQueryInitInfo() {
                        this@HomeUFragment.mPresenter.getFlightQueryInitInfo()
                    }

                    override fun getFlightCabinClass(
                        businessType: Int,
                        travelers: List<TravelerEntity>?,
                        cabinLimit: FlightCabinLimitEntity?
                    ) {
                        this@HomeUFragment.mPresenter.getFlightCabinClass(businessType, travelers, cabinLimit)
                    }

                    override fun getFlightCityList(
                        pickerCity: FlightPickerCityEntity?,
                        requestType: Int
                    ) {
                        this@HomeUFragment.mPresenter.getFlightCityList(
                            pickerCity,
                            requestType
                        )
                    }
                }
            )
        }
        binding.customHotelQuery.apply {
            visibility = View.GONE
            init(
                activity,
                object : IHotelQueryOperation {
                    override fun getHotelCityList(
                        requestType: Int,
                        isDisplay: Boolean,
                        listener: (() -> Unit)?
                    ) {
                        this@HomeUFragment.mPresenter.getHotelCityList(
                            requestType,
                            isDisplay,
                            listener
                        )
                    }

                    override fun getHotelFilterList(isIntl: Boolean, cityId: String, isDisplay: Boolean) {
                        this@HomeUFragment.mPresenter.getHotelFilterList(
                            isIntl,
                            cityId,
                            isDisplay
                        )
                    }
                }
            )
        }
        binding.tvWelcome.setOnClickListener {
            if (ApiHost.isFat()) {
                launch(Dispatchers.IO) {
                    ToastUtils.showShort(CoreR.string.UpdateFailedTips)
                }
            }
        }
    }

    /**
     * Stores the tab id and swaps which query view is visible. Ids other than 1 and 2 leave both
     * views as they were. The final line then decides the container from the two flags. For
     * example, if isUnHandleApplyOrderList is true, the container is hidden even when booking is
     * allowed.
     */
    private fun refreshTabView(tabId: Int) {
        tabIdQuery = tabId
        when (tabId) {
            1 -> {
                binding.customFlightQuery.visibility = View.VISIBLE
                binding.customHotelQuery.visibility = View.GONE
            }
            2 -> {
                binding.customFlightQuery.visibility = View.GONE
                binding.customHotelQuery.visibility = View.VISIBLE
            }
            else -> {
                binding.llQueryContainer.visibility = View.GONE
            }
        }
        binding.llQueryContainer.visibility =
            if (!isUnHandleApplyOrderList && isQueryPermission) View.VISIBLE else View.GONE
    }

    /**
     * Adds the query tabs with ids 1 and 2 at positions 0 and 1. The tab listener passes the id
     * on, and refreshBookTravel picks tabs by position, so both numbering schemes have to stay in
     * step.
     */
    override fun initData() {
        businessTravelList = mutableListOf()
        privateTravelList = mutableListOf()
        tlQueryTabs.removeAllTabs()
        tlQueryTabs.addTab(1, ResJavaUtils.getStr(CoreR.string.FlightTicket))
        tlQueryTabs.addTab(2, ResJavaUtils.getStr(CoreR.string.Hotel))
    }

    //刷新出行方式，及簇内元素
    private fun refreshBookTravel() {
        // The travel type comes from SPUtil, not from the selected tab. Tab listeners therefore
        // store it first.
        val travelType = SPUtil.getTravelType()
        val sdkPermissions = PermissionsManage.instance.permissionsInfo
        binding.flWelcomeContainer.apply {
            // The welcome area shows only for business travel, and only once at least one travel
            // tab exists.
            visibility = if (travelType == 0 && tlTravelTabs.tabCount > 0) View.VISIBLE else View.GONE
        }
        //AI
        binding.clEntryAi.apply {
            visibility = if (sdkPermissions?.melvelinAIPermission?.isEnableMelvelinAI == true) View.VISIBLE else View.GONE
        }
        //差旅申请按钮
        val canTrip = travelType == 0
            && sdkPermissions?.isEnableTripApply == true
        binding.llBookApply.visibility = if (canTrip) View.VISIBLE else View.GONE
        //判断按钮是否展开
        val isExpanded = binding.ivApplyExpend.rotation == 0F
        // Example: travel type 0 with order apply enabled, tabs present, a server count of 0 and
        // two orders in the list gives true. The elvis operator binds tighter than ">", so a
        // missing basicInfo counts as 0.
        isUnHandleApplyOrderList = PermissionsManage.instance.isEnableOrderApply(travelType)
            && tlTravelTabs.tabCount > 0
            && (homeBasicInfo?.unHandleAuthCodeInfoCount ?: 0 > 0 || unHandleApplyList.size > 0)
        val applyList = arrayListOf<AuthOrderItemEntity>()
        // Example: with 5 orders and rotation 0, the adapter gets only the first order. With
        // rotation 180, it gets StrJavaUtil.subList(list, 3). An empty list always goes through
        // the subList branch.
        if (isExpanded && unHandleApplyList.size > 0) {
            applyList.add(unHandleApplyList[0])
        } else {
            applyList.addAll(StrJavaUtil.subList(unHandleApplyList, 3))
        }
        unHandleApplyAdapter.setNewData(applyList)


        binding.llApplyHandle.visibility = if (isUnHandleApplyOrderList) View.VISIBLE else View.GONE
        // The expand toggle only shows with more than one order. The "more" link only shows in the
        // three-item view, and only when there are more than three orders.
        binding.llApplyExpend.visibility = if (unHandleApplyList.size > 1) View.VISIBLE else View.GONE
        binding.llApplyMore.visibility = if (!isExpanded && unHandleApplyList.size > 3) View.VISIBLE else View.GONE
        //Data
        val travelDataList = buildTravelList(travelType)
        samllMenuTravelAdapter.setNewData(travelDataList)

        // The grid gets one column per menu item so all of them sit in one row; for example, 4
        // items give 4 columns. The fallback of 5 only applies when the list is empty, and the
        // grid is hidden then.
        binding.rvTravelMenuSmall.apply {
            layoutManager = GridLayoutManager(
                activity,
                if (travelDataList.size > 0) travelDataList.size else 5
            )
            visibility = if (travelDataList.size > 0) View.VISIBLE else View.GONE
        }
        //旅客入口
        val travelConference = sdkPermissions?.businessPermission?.travelConferencePermission
        // The traveler entry needs home info, business travel, and an enabled conference
        // permission with a non-empty URL. The click handler checks the URL again when tapped.
        val show = homeBasicInfo != null && travelType == 0
            && travelConference?.isEnable == true && StrJavaUtil.isNotEmpty(travelConference.url)
        binding.ivTravelerEntry.visibility = if (show) View.VISIBLE else View.GONE
        binding.ivTravelerEntry.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (StrJavaUtil.isNotEmpty(travelConference?.url)) {
                    HsRouterCenter.APP.toWebURl(travelConference?.url)
                    MobclickAgent.onEvent(activity, "TourismConference")
                }
            }
        }
        XGlide.getDefault().with(activity).setRadius(12)
            .showCopyBitmap(binding.ivTravelerEntry, CoreR.mipmap.bg_traveler)
        // Rules for the query tab: with no tab chosen yet, flight wins over hotel. A tab that lost
        // permission moves to the other one if that is allowed. With neither allowed, the id
        // becomes 0. Example: tabIdQuery is 1, flight is denied and hotel is allowed, which gives
        // 2.
        val canFlight = sdkPermissions?.isCanBook(travelType, 1) == true
        val canHotel = sdkPermissions?.isCanBook(travelType, 2) == true
        var tabId = tabIdQuery
        if (tabId == 0 && (canFlight || canHotel)) {
            tabId = if (canFlight) 1 else 2
        } else if (!canFlight && canHotel && tabId == 1) {
            tabId = 2
        } else if (canFlight && !canHotel && tabId == 2) {
            tabId = 1
        } else if (!canFlight && !canHotel) {
            tabId = 0
        }
        isQueryPermission = canFlight || canHotel
        tlQueryTabs.updateTabText(1, 0, "")
        tlQueryTabs.updateTabText(2, 1, "")
        if (canFlight && canHotel) {
            tlQueryTabs.updateTabText(0, ResJavaUtils.getStr(CoreR.string.FlightTicket))
            tlQueryTabs.updateTabText(1, ResJavaUtils.getStr(CoreR.string.Hotel))
        } else if (canFlight) {
            tlQueryTabs.updateTabText(0, ResJavaUtils.getStr(CoreR.string.FlightTicket))
        } else if (canHotel) {
            tlQueryTabs.updateTabText(2, 0, ResJavaUtils.getStr(CoreR.string.Hotel))
        }
        // The mask shows whenever only one query type, or none, is allowed.
        vTabMasking.visibility = if (!(canFlight && canHotel)) View.VISIBLE else View.GONE
        // Picks position 0 when the flight tab is chosen or only hotel is allowed, and position 1
        // otherwise. Example: both allowed with tabId 2 gives position 1.
        val index = if (tabId == 1 || (canHotel && !canFlight)) 0 else 1
        // Selecting a tab fires the listener set in initListener, which runs refreshTabView. The
        // position check avoids that extra pass when the right tab is already selected.
        if (isQueryPermission && tlQueryTabs.selectedTabPosition != index) {
            tlQueryTabs.getTabAt(index)?.select()
        }
        // Always runs after the selection step, so visibility is recomputed with the new flags
        // even when selecting a tab fired nothing.
        refreshTabView(tabId)
    }

    /**
     * Returns the stored list itself, after setting each entry's orientation: 0 for a single
     * entry, 2 for any other count. These match the two item types registered in
     * MenuSmallTravelAdapter.
     */
    private fun buildTravelList(index: Int): List<ActivityEntity> {
        val travelList = if (index == 0) businessTravelList else privateTravelList
        val layoutType = if (travelList.size == 1) 0 else 2
        travelList.forEach {
            it.orientation = layoutType//0为横向
        }
        return travelList
    }

    //刷新出行方式，及簇内元素
    private fun refreshMelvelinPermissions(sdkPermissions: PermissionsEntity?) {
        // A null result leaves tabs, menus and the stored type untouched.
        if (sdkPermissions == null) return
        // Read before the store below may overwrite it, so the tab chosen further down follows the
        // type stored before this call.
        val travelType = SPUtil.getTravelType()
        val isBusiness = sdkPermissions.isEnableBusiness
        //出行方式
        if (!isBusiness || !sdkPermissions.isEnablePrivate || tlTravelTabs.tabCount != 2) {
            tlTravelTabs.removeAllTabs()
            if (sdkPermissions.isEnableBusiness) tlTravelTabs.addTab(
                0,
                ResJavaUtils.getStr(CoreR.string.BusinessTrip)
            )
            if (sdkPermissions.isEnablePrivate) tlTravelTabs.addTab(
                1,
                ResJavaUtils.getStr(CoreR.string.PersonalTrip)
            )
        }
        tlTravelTabs.visibility = if (tlTravelTabs.tabCount > 0) View.VISIBLE else View.GONE
        // When only one type is enabled, that type is stored: private-only stores 1, otherwise 0
        // is stored. Neither enabled also stores 0.
        if (!sdkPermissions.isEnableBusiness || !sdkPermissions.isEnablePrivate) {
            SPUtil.setTravelType(if (sdkPermissions.isEnablePrivate) 1 else 0)
        }
        // Selecting can fire the travel-tab listener, which runs refreshBookTravel with the old
        // menu lists. The call at the end of this method runs again with the new lists.
        tlTravelTabs.getTabAt(
            if (travelType == 1 && tlTravelTabs.tabCount == 2) 1 else 0
        )
            ?.select()
        //当前因身份选择金刚橱权限
        businessTravelList = sdkPermissions.businessPermission?.businessMenuList ?: mutableListOf()
        // Descriptions use whatever homeBasicInfo holds right now, which is null before the first
        // home init result.
        businessTravelList.forEach { it.describe = HsUtil.getBookDesc(it.menuType, homeBasicInfo) }
        privateTravelList = sdkPermissions.privatePermission?.privateMenuList ?: mutableListOf()
        privateTravelList.forEach { it.describe = HsUtil.getBookDesc(it.menuType, homeBasicInfo) }
        refreshBookTravel()
    }

    override fun onHiddenView() {}

    //下拉刷新
    override fun onRefresh() {
        // The swipe spinner stops at once. requestData(true) shows the loading indicator in its
        // place.
        binding.refreshLayout.isRefreshing = false
        requestData(true)
    }

    override fun onShown() {
        // A blocking load only happens when no home info has arrived yet; otherwise the data
        // refreshes quietly.
        requestData(homeBasicInfo == null)
    }

    //页面onStart
    override fun onStart() {
        super.onStart()
        // The ad and to-do banners start here and stop in onStop.
        adImgBanner.start()
        toDoVettingBanner.start()
    }

    //页面onResume
    override fun onResume() {
        super.onResume()
        hideLoading()
        // Reselects the travel tab from the stored type: position 1 only when private is stored
        // and both tabs exist.
        val index = if (SPUtil.getTravelType() == 1 && tlTravelTabs.tabCount == 2) 1 else 0
        tlTravelTabs.getTabAt(index)?.select()
        // Waits 200 ms off the main thread, then requests data, with the loading indicator only
        // while homeBasicInfo is null.
        launch {
            withContext(Dispatchers.IO) { delay(200) }
            requestData(homeBasicInfo == null)
        }
    }

    //页面onStop
    override fun onStop() {
        super.onStop()
        adImgBanner.stop()
        toDoVettingBanner.stop()
        hideLoading()
    }

    //请求HTTP
    private fun requestData(isLoading: Boolean) {
        // Sends both requests one after the other. Their results arrive separately, which is why
        // both success handlers recompute the banner visibility.
        if (isLoading) showLoading(true)
        mPresenter.getSettingsAndPermission()
        mPresenter.getHomeInitInfo()
    }

    //getSettingsAndPermission
    override fun getSettingsAndPermissionSuccess() {
        binding.tvCompanyName.text = homeBasicInfo?.companyName ?: ""

        // The permissions are read from PermissionsManage.instance, not passed in.
        val sdkPermissions = PermissionsManage.instance.permissionsInfo
        refreshMelvelinPermissions(sdkPermissions)

        binding.customFlightQuery.setSetting(sdkPermissions)
        binding.customHotelQuery.setSetting(sdkPermissions)
        // listener is null when the host activity is not a SendUnitCallBack, and the call is then
        // skipped.
        listener?.setManagePermission(PermissionsManage.instance.permissionsInfo)

        // A banner shows only when travel tabs exist and its adapter holds data. Reading the
        // adapter here also runs its lazy wiring.
        adImgBanner.apply {
            visibility =
                if (tlTravelTabs.tabCount > 0 && adImgBannerAdapter.realCount > 0) View.VISIBLE else View.GONE
        }
        llNoticeBanner.apply {
            visibility =
                if (tlTravelTabs.tabCount > 0 && noticeBannerAdapter.realCount > 0) View.VISIBLE else View.GONE
        }
    }

    override fun getHomeInitInfoSuccess(homeInit: HomeInitEntity?) {
        homeBasicInfo = homeInit?.basicInfo
        binding.tvCompanyName.text = homeBasicInfo?.companyName ?: ""

        // A missing list becomes empty, which hides the pending block unless the server count is
        // above 0.
        unHandleApplyList = homeInit?.unHandleAuthCodeListResult?.unHandleAuthCodeInfos
            ?: mutableListOf()

        // Resets the toggle to one-item mode before the rebuild, because refreshBookTravel reads
        // the arrow's rotation.
        binding.tvApplyExpend.text = ResJavaUtils.getStr(CoreR.string.Unfold)
        binding.ivApplyExpend.rotation = 0F
        refreshBookTravel()
        //banner
        var toDoList = homeInit?.toDoList ?: mutableListOf()
        // Must run before refreshTheme below: the welcome image's URL suffix depends on whether
        // the to-do banner is visible.
        handleToDoList(toDoList)
        handleCarTravelingOrder(homeInit?.travelingCarOrder)

        noticeBannerAdapter.setDatas(homeInit?.systemNoticeCollection?.notices)
        llNoticeBanner.visibility =
            if (tlTravelTabs.tabCount > 0 && noticeBannerAdapter.realCount > 0) View.VISIBLE else View.GONE
        adImgBannerAdapter.setDatas(homeInit?.carouselAds)
        adImgBanner.visibility =
            if (tlTravelTabs.tabCount > 0 && adImgBannerAdapter.realCount > 0) View.VISIBLE else View.GONE
        val count = homeInit?.messageStatistics?.totalCount ?: 0
        // A missing statistics block sends a count of 0.
        listener?.setMsgCount(4, count)

        val theme = homeInit?.currentTheme
        refreshTheme(theme)
        // The same theme is applied here and passed to the host activity.
        listener?.refreshTheme(theme)
    }

    //申请单下单检测
    override fun getApplyDetiasInfoSuccess(applyItem: AuthOrderItemEntity?, details: ApplyOrderDetailsEntity) {
        // Example: one option that books directly jumps straight to the query page. Two options,
        // or one that doesn't book directly, open the picker dialog. No options does nothing.
        val bookList = details.buildBookList(applyItem?.buildApplyBooks(0))
        if (bookList.size == 1 && bookList[0].isDirectBooking) {
            HsOrderCenter.OA.skipOAQuery(
                bookList[0].businessType,
                details.code,
                details.applicationFormType
            )
        } else if (bookList.size > 0) {
            // Needs the fragment's context to be an Activity. The dialog's callback value goes
            // where the direct path passes businessType.
            ApplyBookDialog(context as Activity, bookList) { position ->
                HsOrderCenter.OA.skipOAQuery(
                    position,
                    details.code,
                    details.applicationFormType
                )
            }.build(ResJavaUtils.getStr(CoreR.string.ApplicationForBook))
        }
    }

    /**
     * The car block shows only for an order with a non-empty id. The button reads "pay" when
     * payment is offered and "view order" otherwise.
     */
    private fun handleCarTravelingOrder(carOrder: CarTravelingOrderEntity?) {
        if (StrJavaUtil.isNotEmpty(carOrder?.id)) {
            binding.llCarDrivingContainer.visibility = View.VISIBLE
            val btnInfo = carOrder?.pageBtnInfo
            val isCarPay = btnInfo?.isShowPay == true
            val isMapDrive = btnInfo?.isShowPath == true
            val orderId = carOrder?.id

            binding.tvCarOrderInfo.text = carOrder?.description ?: ""
            binding.tvCarLook.text =
                ResJavaUtils.getStr(if (isCarPay) CoreR.string.GoToPay else CoreR.string.ViewOrder)
            binding.tvCarLook.setOnClickListener {
                // Checked in order. Pay with operation type 0 asks the presenter for URL type 3;
                // the answer arrives in skipCarWebUrlSuccess. Path jump 0 asks for type 1. Path
                // jump 1 opens the map page directly. Anything else, including pay with another
                // operation type, opens order details with type 14.
                when {
                    isCarPay && btnInfo?.payOperationType == 0 -> {
                        mPresenter.skipCarWebUrl(orderId, 3)
                    }
                    isMapDrive && btnInfo?.pathJumpType == 0 -> {
                        mPresenter.skipCarWebUrl(orderId, 1)
                    }
                    isMapDrive && btnInfo?.pathJumpType == 1 -> {
                        HsRouterCenter.APP.toWebURl(HostUrl.Car.getCarMapDriveUrl(carOrder?.id))
                    }
                    else -> HsOrderCenter.HSU.toOrderDetails(14, carOrder?.id)
                }
            }
        } else binding.llCarDrivingContainer.visibility = View.GONE
    }

    /**
     * The welcome background is 110 dp tall with to-dos and 94 dp without. The width is -1, which
     * is MATCH_PARENT. Assigning layoutParams again applies the new size.
     */
    private fun handleToDoList(toDoList: List<ToDoEntity>) {
        toDoVettingBannerAdapter.setDatas(toDoList)
        llDoVettingBanner.visibility = if (toDoList.size > 0) View.VISIBLE else View.GONE
        binding.ivBgWelcome.layoutParams.apply {
            width = -1
            height = SizeJavaUtils.dp2px(if (toDoList.size > 0) 110f else 94f)
            binding.ivBgWelcome.layoutParams = this
        }
    }

    //getCabinLimit
    override fun getFlightCabinLimitSuccess(cabinLimit: FlightCabinLimitEntity?, isInit: Boolean) {
        binding.customFlightQuery.setFlightQuery(cabinLimit, isInit)
    }

    //getFlightCityList
    override fun getFlightCityListSuccess(
        pickerCity: FlightPickerCityEntity?,        //复用bean
        domesticCityList: List<CityMultiEntity>,
        intlCityList: List<IntlCityMultiEntity>
    ) {
        binding.customFlightQuery.getFlightCityListSuccess(pickerCity, domesticCityList, intlCityList)
    }

    //国内城市列表
    override fun getHotelDomesticCityListSuccess(
        domesticCitys: List<CityEntity>?,
        isDisplay: Boolean,
        listener: (() -> Unit)?
    ) {
        binding.customHotelQuery.getDomesticCityListSuccess(domesticCitys, isDisplay, listener)
    }

    //国际城市列表
    override fun getHotelIntlCityListSuccess(intlCitys: List<CityEntity>?, isDisplay: Boolean) {
        binding.customHotelQuery.getIntlCityListSuccess(intlCitys, isDisplay)
    }

    //酒店筛选条件
    override fun getHotelFilterListSuccess(filterResult: HotelFilterResult?, isIntl: Boolean, isDisplay: Boolean) {
        binding.customHotelQuery.getHotelFilterListSuccess(filterResult, isIntl, isDisplay)
    }

    override fun skipCarWebUrlSuccess(orderId: String?, h5Url: String?) {
        // Opens the car web page with an empty title, the URL from the presenter, fromType 2 and
        // the order id.
        val intent = Intent(context, CarWebViewActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", h5Url)
        intent.putExtra("fromType", 2)
        intent.putExtra("orderID", orderId)
        startActivity(intent)
    }

    //refreshTheme
    private fun refreshTheme(item: ThemeEntity? = HsApplication.getThemeStyle()) {
        activity ?: return
        binding.customFlightQuery.initTheme(item)
        binding.customHotelQuery.initTheme(item)
        // Rebinds the menu so convert reloads each icon from the new theme.
        samllMenuTravelAdapter.notifyDataSetChanged()
        if (StrJavaUtil.isNotEmpty(item?.indexWelcomePartBackgroundImageUrl)) {
            binding.ivBgWelcome.visibility = View.VISIBLE
            // The URL gets "?&1" when the to-do banner shows and "?&2" when it doesn't. The same
            // image therefore gets a distinct URL per layout.
            val type = if (llDoVettingBanner.visibility == View.VISIBLE) 1 else 2
            XGlide.getDefault().with(activity).setRadius(12).show(
                binding.ivBgWelcome, item?.indexWelcomePartBackgroundImageUrl + "?&" + type
            )
        } else {
            // Without a themed URL, the bundled welcome image is used. The view is visible in both
            // branches.
            binding.ivBgWelcome.visibility = View.VISIBLE
            XGlide.getDefault().with(activity).setRadius(12)
                .show(binding.ivBgWelcome, CoreR.mipmap.bg_welcom)
        }
        // Colors fall back to the default text colors when the theme gives none or is null.
        binding.tvWelcome.setTextColor(ResJavaUtils.parseColor(item?.indexMainTitleColor, Colors.color_text_0))
        binding.tvCompanyName.setTextColor(
            ResJavaUtils.parseColor(item?.indexSubTitleColor, Colors.color_text_0_60)
        )
        binding.tvBookApply.setTextColor(
            ResJavaUtils.parseColor(item?.indexSubTitleColor, Colors.color_text_0_60)
        )
    }

    /**
     * EventBus通知
     */
    override fun onEventReceived(event: MessageEvent) {
        super.onEventReceived(event)
        // Event code 100 only refreshes the flight query's cache.
        if (event?.code == 100) {
            binding.customFlightQuery.refreshCache()
        }
    }

    override fun useEventBus() = true

    /**
     * Looked up again on every access, so it follows the current host activity.
     */
    private val listener: SendUnitCallBack?
        get() = if (activity != null && activity is SendUnitCallBack) activity as SendUnitCallBack else null

    /**
     * The child ids registered here are the ones the fragment's child-click listener switches on.
     */
    private class UnHandleApplyOrderAdapter(data: MutableList<AuthOrderItemEntity>) :
        BaseQuickAdapter<AuthOrderItemEntity, BaseViewHolder>(R.layout.u_adapter_apply_handle_item, data) {
        init {
            addChildClickViewIds(R.id.tv_go_book, R.id.ll_apply_item_container)
        }

        override fun convert(holder: BaseViewHolder, item: AuthOrderItemEntity) {
            val time = item.applyTravelTime
            val location = item.ctiyStr
            // Empty time, place or purpose shows "--". setGone hides a view when its flag is true,
            // so each segment row hides according to isBookSegment for business types 1, 2, 10 and
            // 14.
            holder.setText(R.id.tv_apply_traveler, item.nameStr)
                .setText(
                    R.id.tv_apply_time, if (StrJavaUtil.isNotEmpty(time)) time else "--"
                )
                .setText(
                    R.id.tv_apply_location, if (StrJavaUtil.isNotEmpty(location)) location else "--"
                )
                .setText(
                    R.id.tv_apply_purpose,
                    if (StrJavaUtil.isNotEmpty(item.purpose)) item.purpose else "--"
                )
                .setText(
                    R.id.tv_apply_code,
                    ResJavaUtils.subColon(SettingManage.getApplyCodeTitle(), item.code)
                )
                .setGone(R.id.tv_go_book, item.isBookSegment)
                .setGone(R.id.ll_apply_segment, item.isBookSegment)
                .setGone(R.id.ll_apply_flight, item.isBookSegment(1))
                .setGone(R.id.ll_apply_hotel, item.isBookSegment(2))
                .setGone(R.id.ll_apply_train, item.isBookSegment(10))
                .setGone(R.id.ll_apply_car, item.isBookSegment(14))
        }
    }

    /**
     * An inner class so convert can reach the fragment's activity. Item types 0 and 2 match the
     * orientation values that buildTravelList sets.
     */
    private inner class MenuSmallTravelAdapter(data: MutableList<ActivityEntity>) :
        BaseMultiItemQuickAdapter<ActivityEntity, BaseViewHolder>(data) {

        init {
            addItemType(
                0,
                R.layout.u_layout_travel_main_item_small_horizontal
            )
            addItemType(2, R.layout.u_layout_travel_main_item_samll)
        }

        override fun convert(holder: BaseViewHolder, item: ActivityEntity) {
            holder.setText(R.id.tv_name, item.name).setText(R.id.tv_describe, item.describe)
            val imageView = holder.getView<ImageView>(R.id.iv_travel)
            // The local drawable is set first and also serves as the default image. The themed URL
            // for the menuType then replaces it, and an empty URL is passed when there is no
            // theme.
            imageView.setImageResource(item.drawable)
            val themeStyle = HsApplication.getThemeStyle()
            XGlide.getDefault().with(activity)
                .setDefaultImg(item.drawable)
                .show(imageView, if (themeStyle != null) themeStyle.getMoudleImgUrl(item.menuType) else "")
        }
    }

    companion object {
        /**
         * Creates a plain fragment with no arguments; all data comes from the presenter requests.
         */
        fun newInstance(): HomeUFragment = HomeUFragment()
    }
}
