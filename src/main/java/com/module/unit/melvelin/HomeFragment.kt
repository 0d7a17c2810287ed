/*
 * Drives a home screen. It asks HomePresenter for settings, permissions and home init data, and
 * the presenter's callbacks fill the travel-type tabs, booking menus, pending-application list,
 * banners, car-order bar and flight and hotel query views. The travel type stored in SPUtil (0
 * business, 1 private) is shared state: the travel tab listener and initMelvelinPermissions write
 * it, and refreshBookTravel, skipQueryBook and onResume read it. refreshBookTravel recomputes most
 * section visibility from that type, the permissions, homeInit and unHandleApplyList, and it runs
 * again after each data callback, tab change or expand toggle. The banner and list adapters are
 * created lazily on first use, and the ad and to-do banners start and stop with onStart and
 * onStop.
 */
package com.module.unit.melvelin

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
import app.booking.ui.CityListView
import app.callback.VoidAction
import com.base.app.core.app.HsApplication
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.apply.ApplyBookEntity
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.company.HomeBasicInfoEntity
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.menu.ActivityEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.other.ToDoEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter as NoticeHomeBannerAdapter
import com.base.app.core.util.banner.VettingBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.ARouterCenter.APP.toWeb
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.base.hs.configlayer.data.WebEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils.isFastDoubleClick
import com.custom.util.ResUtils
import com.custom.util.ResUtils.getStr
import com.custom.util.ResUtils.initBannerHeight
import com.custom.util.ResUtils.subColon
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.fragment.BaseMvpFragment
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.anim.TabHelper
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.common.listener.SendCallBack
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.home.apply.ApplyBookActivity
import com.module.unit.melvelin.business.home.car.CarWebViewActivity
import com.module.unit.melvelin.components.listener.IFlightQueryOperation
import com.module.unit.melvelin.components.query.FlightPickerCityEntity
import com.module.unit.melvelin.databinding.FragmentHomeBinding
import com.module.unit.melvelin.dialog.home.apply.BookApplyNewDialog
import com.module.unit.melvelin.mvp.contract.HomeContract
import com.module.unit.melvelin.mvp.presenter.HomePresenter
import com.umeng.analytics.MobclickAgent
import com.youth.banner.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * description：首页
 */
class HomeFragment : BaseMvpFragment<FragmentHomeBinding, HomePresenter>(R.layout.fragment_home),
    SwipeRefreshLayout.OnRefreshListener, HomeContract.View {
    /**
     * Travel-type tabs whose tab ids are the travel types 0 and 1, added by
     * initMelvelinPermissions; tabCount > 0 is used across the fragment as the gate for showing
     * banners, the welcome block and pending applications.
     */
    private val tlTravelTabs by bindView<MyTabLayout>(R.id.tl_travel_tabs)

    /**
     * 出差业务集合
     */
    private var businessTravelList: MutableList<ActivityEntity>? = null

    /**
     * 因私出行
     */
    private var privateTravelList: MutableList<ActivityEntity>? = null
    /**
     * Horizontal ad carousel filled by getAdImgListSuccess; shown only when travel tabs exist and
     * the adapter holds real items.
     */
    private val adImgBanner by bindView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.ad_img_banner)

    /**
     * 待审批
     */
    private val llDoVettingBanner by bindView<LinearLayout>(R.id.ll_do_banner_vetting)
    /**
     * Vertical to-do carousel; its row llDoVettingBanner is shown only when the to-do list is
     * non-empty, and initTheme reads that visibility to choose the welcome background variant.
     */
    private val toDoVettingBanner by bindView<Banner<ToDoEntity, VettingBannerAdapter>>(R.id.to_do_banner_vetting)
    /**
     * 公告
     */
    private val llNoticeBanner by bindView<LinearLayout>(R.id.ll_notice_banner)
    /**
     * Vertical notice carousel whose current item also drives the "more" link on llNoticeMore.
     */
    private val noticeBanner by bindView<Banner<NoticeEntity, NoticeHomeBannerAdapter>>(R.id.notice_banner)

    /**
     * 机票、酒店查询Tab
     */
    private val flQueryTabLayer by bindView<FrameLayout>(com.lib.app.core.R.id.fl_query_tab_layer)
    /**
     * Flight and hotel query tabs created in initData with ids 1 and 2 at indices 0 and 1;
     * refreshBookTravel blanks a tab's text when that booking is not permitted.
     */
    private val tlQueryTabs by bindView<MyTabLayout>(R.id.tl_query_tabs)
    /**
     * Made visible whenever flight or hotel booking is not permitted; the empty click listener set
     * in initListener makes it consume taps itself.
     */
    private val vTabMasking by bindView<View>(R.id.v_tab_masking)
    /**
     * Last tab id passed to refreshTabView: 0 means no query tab, 1 flight, 2 hotel. It starts at
     * 0, so the first refreshBookTravel with any permission picks a default tab.
     */
    private var tabQueryPosition = 0
    /**
     * True when the current travel type may book flights or hotels; refreshTabView hides the query
     * container while it is false.
     */
    private var isQueryPermission = false

    /**
     * 待审批
     */
    private var isUnHandleApplyOrderList = false


    /**
     * 首页通用配置
     */
    private var homeInit: HomeBasicInfoEntity? = null
    /**
     * Stored by getUnImportantInitInfoSuccess; it holds the same HomeInitEntity that
     * getHomeInitInfoSuccess received.
     */
    private var homeUnImportInit: HomeInitEntity? = null

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    /**
     * 跳转预订
     */
    internal fun skipQueryBook(item: ActivityEntity) {
        // The book type comes from the permissions for the stored travel type and the menu type,
        // and falls back to 0 when permissions are not loaded yet. Menu types map to query codes
        // 1→1, 2→2, 5→10 and 71→14; only flight and hotel pass the book type. Menu 81 opens its
        // URL only when it is non-empty, and any other menu type does nothing.
        val bookType = PermissionsManage.getInstance().permissionsInfo?.getBookType(SPUtil.getTravelType(), item.menuType) ?: 0
        if (item.menuType == 1) { //航班
            OrderCenter.HSU.toQuery(1, bookType)
            MobclickAgent.onEvent(activity, "Flight")
        } else if (item.menuType == 2) { //酒店
            OrderCenter.HSU.toQuery(2, bookType)
            MobclickAgent.onEvent(activity, "Hotel")
        } else if (item.menuType == 5) { //火车票
            OrderCenter.HSU.toQuery(10)
            MobclickAgent.onEvent(activity, "Train")
        } else if (item.menuType == 71) { //用车
            OrderCenter.HSU.toQuery(14)
            MobclickAgent.onEvent(activity, "Car")
        } else if (item.menuType == 81) { //出差会议

            //跳H5
            if (StrUtil.isNotEmpty(item.URl)) { //URL地址
                ARouterCenter.APP.toWebUrl(item.URl, 2)
                MobclickAgent.onEvent(activity, "TourismConference")
            }
        }
    }

    /**
     * Every result goes to both query views, so whichever of them started the picker receives its
     * answer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.customFlightQuery.onActivityResult(requestCode, resultCode, data)
        binding.customHotelQuery.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On first access this sets up rvTravelMenuSmall with a five-column grid that
     * refreshBookTravel later replaces. A click is dropped when it is a fast repeat or when the
     * position yields no item; otherwise it goes to skipQueryBook.
     */
    private val samllMenuTravelAdapter: MenuSmallTravelAdapter by lazy {
        val menuSmallTravelAdapter = MenuSmallTravelAdapter(ArrayList())
        binding.rvTravelMenuSmall.layoutManager = GridLayoutManager(activity, 5)
        binding.rvTravelMenuSmall.setHasFixedSize(true)
        binding.rvTravelMenuSmall.isNestedScrollingEnabled = false
        binding.rvTravelMenuSmall.adapter = menuSmallTravelAdapter
        menuSmallTravelAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            isFastDoubleClick { val item = adapter.getItem(position) as ActivityEntity? ?: return@isFastDoubleClick
                skipQueryBook(item)
            }
        }
        menuSmallTravelAdapter
    }

    /**
     * Registers item type 0 with the horizontal layout and item type 2 with the small layout. It
     * is an inner class so convert can use the fragment's activity for Glide.
     */
    inner class MenuSmallTravelAdapter(
        data: MutableList<ActivityEntity>
    ) :
        BaseMultiItemQuickAdapter<ActivityEntity, BaseViewHolder>(data) {
        init {
            //活动菜单一行多个显示
            addItemType(0, R.layout.layout_travel_main_item_small_horizontal)
            addItemType(2, R.layout.layout_travel_main_item_samll)
        }

        override fun convert(holder: BaseViewHolder, item: ActivityEntity) {
            holder.setText(R.id.tv_name, item.name).setText(R.id.tv_describe, item.describe)
            val imageView = holder.getView<ImageView>(R.id.iv_travel)
            // The local drawable is set first and is also Glide's default image, so the icon still
            // shows while the theme's module image for this menu type loads or when there is no
            // theme style and the URL is empty.
            imageView.setImageResource(item.drawable)
            val themeStyle =
                HsApplication.getThemeStyle()
            XGlide.getDefault().with(activity)
                .setDefaulImg(item.drawable)
                .show(
                    imageView,
                    themeStyle?.getMoudleImgUrl(item.menuType) ?: ""
                )
        }
    }

    /**
     * 待审批
     */
    private var unHandleApplyList: List<AuthOrderItemEntity> = ArrayList()
    /**
     * Created on first use by refreshBookTravel. A tap on tv_go_book books under the application,
     * and a tap on the item container opens its details by code; taps on a missing item or fast
     * repeats are ignored.
     */
    private val unHandleApplyAdapter: UnHandleApplyOrderAdapter by lazy {

        val unHandleApplyOrderAdapter = UnHandleApplyOrderAdapter(ArrayList())

        unHandleApplyOrderAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            isFastDoubleClick { val item = unHandleApplyOrderAdapter.getItem(position)
                if (item != null) {
                    if (view?.id == R.id.tv_go_book) {
                        bookApply(item)
                    } else if (view?.id == R.id.ll_apply_item_container) {
                        OrderCenter.OA.toApplyOrderDetails(item.code)
                    }
                }
            }
        }
        binding.rvApplyHandle.layoutManager = LinearLayoutManager(context)
        binding.rvApplyHandle.setHasFixedSize(true)
        binding.rvApplyHandle.isNestedScrollingEnabled = false
        binding.rvApplyHandle.adapter = unHandleApplyOrderAdapter
        return@lazy unHandleApplyOrderAdapter
    }

    /**
     * Books under a pending application: straight to the query when it has one business to book,
     * else through the choice of its businesses.
     */
    private fun bookApply(item: AuthOrderItemEntity) {
        // A non-null default book entry goes straight to toOAQuery with its business type and the
        // application code. Otherwise a dialog lists getBookList(0), and the chosen entry makes
        // the same call. The dialog needs the fragment's context to be an Activity.
        val mApplyBook = item.getApplyBook(0)
        if (mApplyBook != null) {
            OrderCenter.OA.toOAQuery(mApplyBook.businessType, item.code)
        } else {
            //没有默认的话，进行选择
            val dialog = BookApplyNewDialog(
                context as Activity, item.getBookList(0)
            ) { applyBook: ApplyBookEntity ->
                OrderCenter.OA.toOAQuery(
                    applyBook.businessType,
                    item.code
                )
            }
            dialog.build(ResUtils.getStr(com.base.app.core.R.string.ApplicationForBook))
        }
    }

    /**
     * A nested class without a fragment reference; registering the two child ids in init is what
     * lets the fragment's child click listener receive taps on them.
     */
    class UnHandleApplyOrderAdapter(data: MutableList<AuthOrderItemEntity>) :
        BaseQuickAdapter<AuthOrderItemEntity, BaseViewHolder>(R.layout.adapter_apply_handle_item, data) {
        init {
            addChildClickViewIds(R.id.tv_go_book, R.id.ll_apply_item_container)
        }

        /**
         * Empty travel time, destination and purpose each show "--"; the code line is the
         * configured title joined to the code by subColon.
         */
        override fun convert(holder: BaseViewHolder, item: AuthOrderItemEntity) {
            //出行时间
            val applyTravelTime =
                item.applyTravelTime
            //类型（目的地）
            val purpose = item.ctiyStr
            holder.setText(R.id.tv_apply_traveler, item.nameStr)
                .setText(
                    R.id.tv_apply_time,
                    if (StrUtil.isNotEmpty(applyTravelTime)) applyTravelTime else "--"
                )
                .setText(
                    R.id.tv_apply_location,
                    if (StrUtil.isNotEmpty(purpose)) purpose else "--"
                )
                .setText(
                    R.id.tv_apply_purpose,
                    if (StrUtil.isNotEmpty(item.purpose)) item.purpose else "--"
                )
                .setText(
                    R.id.tv_apply_code,
                    subColon(SettingManage.getApplyCodeTitle(), item.code)
                )


            // setGone shows the view when its argument is true. The codes 1, 2, 10 and 14 are the
            // flight, hotel, train and car business types also used by toQuery.
            holder.setGone(R.id.tv_go_book, item.isBookSegment)

            // One row per business type, each toggled by isBookSegment for that code, so an
            // application covering only hotel and car shows just those two rows.
            holder.setGone(R.id.ll_apply_segment, item.isBookSegment)
            holder.setGone(R.id.ll_apply_flight, item.isBookSegment(1))
            holder.setGone(R.id.ll_apply_hotel, item.isBookSegment(2))
            holder.setGone(R.id.ll_apply_train, item.isBookSegment(10))
            holder.setGone(R.id.ll_apply_car, item.isBookSegment(14))
        }
    }

    /**
     * 待审批
     */
    private val toDoVettingBannerAdapter: VettingBannerAdapter by lazy {
        // Vertical carousel that advances every 3000 ms and follows the fragment's lifecycle. A
        // tap opens the order details for the item's business type and id with a third argument of
        // 1, and fast repeats are ignored.
        val vettingBannerAdapter = VettingBannerAdapter(ArrayList())
        toDoVettingBanner.setAdapter(vettingBannerAdapter)
        toDoVettingBanner.setOrientation(Banner.VERTICAL)
        toDoVettingBanner.setLoopTime(3000)
        toDoVettingBanner.addBannerLifecycleObserver(this)
        toDoVettingBanner.setOnBannerListener { item: ToDoEntity, _: Int ->
            if (isFastDoubleClick()) return@setOnBannerListener
            OrderCenter.HSU.toOrderDetails(
                item.orderBusinessType,
                item.id, 1
            )
        }
        vettingBannerAdapter
    }

    /**
     * 公告
     */
    private val noticeBannerAdapter: NoticeHomeBannerAdapter by lazy {
        // A notice tap opens its detail URL in the web view. The title is the notice tag, or the
        // Announcement string when the tag is empty, and the description is the notice title. The
        // "more" link below does the same for whichever notice is showing.
        val noticeHomeBannerAdapter = NoticeHomeBannerAdapter(ArrayList())
        noticeBanner.setAdapter(noticeHomeBannerAdapter)
        noticeBanner.setOrientation(Banner.VERTICAL)
        noticeBanner.setLoopTime(3000)
        noticeBanner.addBannerLifecycleObserver(this)
        //banner 点击
        noticeBanner.setOnBannerListener { item: NoticeEntity, _: Int ->
            if (isFastDoubleClick()) return@setOnBannerListener
            val entity = WebEntity(item.noticeDetailUrl)
            entity.title = if (StrUtil.isNotEmpty(item.tag)) item.tag else getStr(com.base.app.core.R.string.Announcement)
            entity.desc = item.title
            entity.shareType = item.shareType
            toWeb(entity)
            EventUtils.clickEvent(context, "Announcement")
        }
        //查看更多
        binding.llNoticeMore.setOnClickListener {
            // Subtracts one from the banner's current item before asking for real data, so
            // currentItem 3 opens real notice 2; a null result does nothing.
            isFastDoubleClick { val item = noticeHomeBannerAdapter.getRealData(noticeBanner.currentItem - 1)
                if (item != null) {
                    val entity = WebEntity(item.noticeDetailUrl)
                    entity.title =
                        if (StrUtil.isNotEmpty(item.tag)) item.tag else getStr(com.base.app.core.R.string.Announcement)
                    entity.desc = item.title
                    entity.shareType = item.shareType
                    toWeb(entity)
                    EventUtils.clickEvent(context, "Announcement")
                }
            }
        }
        noticeHomeBannerAdapter
    }

    /**
     * 轮播
     */
    private val adImgBannerAdapter: AdImgBannerAdapter by lazy {
        // Horizontal carousel with a custom indicator; a tap passes the ad entity itself to toWeb,
        // and fast repeats are ignored.
        val bannerAdapter = AdImgBannerAdapter(ArrayList())
        adImgBanner.setAdapter(bannerAdapter)
        adImgBanner.addBannerLifecycleObserver(this)
        //Indicator
        adImgBanner.setIndicator(BannerCustomIndicator(requireActivity()))
        //banner 点击
        adImgBanner.setOnBannerListener { item: AdImgEntity?, _: Int ->
            if (isFastDoubleClick()) return@setOnBannerListener
            toWeb(item)
        }
        bannerAdapter
    }

    /**
     * Hides every data-driven section until the callbacks decide, and wires all listeners,
     * including the callbacks that let the query views reach the presenter.
     */
    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        //预订行程申请
        binding.llBookApply.visibility = View.GONE
        //没有数据后显示
        binding.rvTravelMenuSmall.visibility = View.GONE

        // 给 ViewPager2 内部的 RecyclerView 设置固定 id
        try {
            // Gives the first child of the notice banner's ViewPager2 the fixed id 10001 (the ad
            // banner below gets 10002). Any exception is printed and ignored, so setup continues
            // either way.
            val recyclerView = noticeBanner.viewPager2?.javaClass?.getDeclaredField("mRecyclerView")
            recyclerView?.isAccessible = true
            val mRecyclerView = noticeBanner.viewPager2?.getChildAt(0)
            mRecyclerView?.id = 10001
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ViewPager2 ->  RecyclerView
        try {
            val recyclerView = adImgBanner.viewPager2?.javaClass?.getDeclaredField("mRecyclerView")
            recyclerView?.isAccessible = true
            val mRecyclerView = adImgBanner.viewPager2?.getChildAt(0)
            mRecyclerView?.id = 10002
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Business travel, type 0, is assumed until permissions arrive and initMelvelinPermissions
        // may override it.
        SPUtil.setTravelType(0)
        tlTravelTabs.visibility = View.GONE
        tlTravelTabs.removeAllTabs()
        // The selected tab's id is the travel type. It is stored, pushed to both query views, and
        // the whole screen is recomputed for that type.
        tlTravelTabs.setTabSelected { tab ->
            val type = tab.id
            SPUtil.setTravelType(type)
            binding.customFlightQuery.setTravelType(type)
            binding.customHotelQuery.setTravelType(type)
            //刷新业务栏
            refreshBookTravel()
        }
        binding.flWelcomeContainer.visibility = View.GONE
        llDoVettingBanner.visibility = View.GONE
        binding.ivBgWelcome.visibility = View.GONE
        binding.llCarDrivingContainer.visibility = View.GONE
        binding.llNoticeBanner.visibility = View.GONE
        binding.tvCompanyName.setOnClickListener { }
        binding.llBookApply.setOnClickListener {
            isFastDoubleClick { //预订申请类型
                // Review type 1 starts ApplyBookActivity with applyType 1, and any other value
                // uses 0.
                val type = SettingManage.getInstance().getApplySettings().tripApplicationFormReviewType
                val isIntl = type == 1
                val intent = Intent(activity, ApplyBookActivity::class.java)
                intent.putExtra("applyType", if (isIntl) 1 else 0)
                startActivity(intent)
            }
        }
        //待审批
        binding.llApplyHandle.visibility = View.GONE
        binding.llApplyExpend.setOnClickListener {
            // Rotation 0 is the collapsed state with the Unfold label. Tapping it sets PackUp and
            // 180°, and refreshBookTravel then lists up to three applications instead of one.
            // Tapping again restores the collapsed state.
            isFastDoubleClick { if (binding.ivApplyExpend.rotation == 0f) {
                    binding.tvApplyExpend.text = getStr(com.base.app.core.R.string.PackUp)
                    binding.ivApplyExpend.rotation = 180f
                } else {
                    binding.tvApplyExpend.text = getStr(com.base.app.core.R.string.Unfold)
                    binding.ivApplyExpend.rotation = 0f
                }
                refreshBookTravel()
            }

        }
        binding.llApplyMore.setOnClickListener {
            isFastDoubleClick { OrderCenter.OA.toOAOrderList()
            }
        }
        //广告
        initBannerHeight(adImgBanner, 0.36f, 24)

        //出差会议入口
        initBannerHeight(binding.ivTravelerEntry, 0.23f, 24)

        //机票、酒店查询
        val helper = TabHelper(
            24f,
            flQueryTabLayer, 2, 1,
            36f
        )
        // Animates to the tab's index, then passes the tab's id (1 flight, 2 hotel) to
        // refreshTabView.
        tlQueryTabs.setTabSelected { tab ->
            helper.startAnimation(tab.position)
            refreshTabView(tab.id)
        }
        // Only makes the masking view consume taps.
        vTabMasking.setOnClickListener { }
        //机票查询
        binding.customFlightQuery.visibility = View.VISIBLE
        // Routes the flight query view's data needs to the presenter; answers come back through
        // getFlightCabinLimitSuccess, getFlightCityListSuccess and the other flight callbacks
        // below.
        binding.customFlightQuery.init(activity, object : IFlightQueryOperation {
            override fun getFlightQueryInitInfo() {
                mPresenter.getFlightQueryInitInfo()
            }

            override fun getFlightCityList(pickerCity: FlightPickerCityEntity?, requestType: Int) {
                mPresenter.getFlightCityList(pickerCity, requestType)
            }

            override fun getFlightCabinClass(businessType: Int, travelers: List<TravelerEntity>?, cabinLimit: FlightCabinLimitEntity?) {
                // Cabin classes are requested only when a cabin limit exists, and null travelers
                // are sent as an empty list.
                if (cabinLimit != null) mPresenter.getFlightCabinClass(businessType, travelers.orEmpty(), cabinLimit)
            }
        })
        binding.customHotelQuery.visibility = View.GONE
        // Routes hotel city lists and filter lookups to the presenter; the hotel callbacks below
        // feed results back to this view.
        binding.customHotelQuery.initOperation(activity, object : CityListView {
            override fun loadHotelCityList(requestType: Int, isDisplay: Boolean, listener: VoidAction?) {
                mPresenter.getHotelCityList(requestType, isDisplay, listener)
            }

            override fun onCityChanged(isIntl: Boolean, cityId: String, isDisplay: Boolean) {
                mPresenter.getHotelFilterList(isIntl, cityId, isDisplay)
            }
        })
    }

    /**
     * 刷新查询航班、酒店Tab
     */
    internal fun refreshTabView(position: Int) {
        // Position 1 shows the flight query and 2 the hotel query. The final assignment then sets
        // the container's visibility in every case: it is hidden while pending applications show,
        // while no query permission exists, or before homeInit arrives. For example, with
        // permission, homeInit loaded and no pending list, the container is visible.
        tabQueryPosition = position
        if (position == 1) {
            binding.customFlightQuery.visibility = View.VISIBLE
            binding.customHotelQuery.visibility = View.GONE
        } else if (position == 2) {
            binding.customFlightQuery.visibility = View.GONE
            binding.customHotelQuery.visibility = View.VISIBLE
        } else {
            binding.llQueryContainer.visibility = View.GONE
        }
        binding.llQueryContainer
            .visibility =
            if (isUnHandleApplyOrderList || !isQueryPermission || homeInit == null) View.GONE else View.VISIBLE
    }

    /**
     * Starts with empty menu lists and builds the query tabs in the fixed order flight (id 1,
     * index 0) then hotel (id 2, index 1), which refreshBookTravel's index choice relies on.
     */
    override fun initData() {
        businessTravelList = ArrayList()
        privateTravelList = ArrayList()
        //关于航班、酒店查询
        tlQueryTabs.removeAllTabs()
        var itemTab = tlQueryTabs.newTab().setId(1).setText(getStr(com.base.app.core.R.string.FlightTicket))
        tlQueryTabs.addTab(itemTab)
        itemTab = tlQueryTabs.newTab().setId(2).setText(getStr(com.base.app.core.R.string.Hotel))
        tlQueryTabs.addTab(itemTab)
    }

    /**
     * 刷新展示状态
     */
    internal fun refreshBookTravel() {
        // Recomputes the screen for the stored travel type. It runs after data callbacks, travel
        // tab changes and the expand toggle, and it reads homeInit, unHandleApplyList and the
        // current permissions without changing the data lists.
        val travelType =
            SPUtil.getTravelType()
        //关于刷新出行type
        binding.flWelcomeContainer.visibility =
            if (travelType == 0 && tlTravelTabs.tabCount > 0) View.VISIBLE else View.GONE
        //预订申请层
        val managePermission = PermissionsManage.getInstance().permissionsInfo
        // The trip-application entry shows only for business travel when permissions exist and
        // enable trip applications.
        val isBookApply =
            travelType == 0 && managePermission != null && managePermission.getBusinessPermission()
                ?.isEnableTripApplication == true
        binding.llBookApply.visibility = if (isBookApply) View.VISIBLE else View.GONE
        val isExpand = binding.ivApplyExpend.rotation == 0f
        // The pending count from home init, or 0 before it arrives. Pending applications show for
        // business travel when travel tabs exist and either this count or the loaded list is
        // non-zero.
        val i = if (homeInit == null) 0 else homeInit!!.unHandleAuthCodeInfoCount
        isUnHandleApplyOrderList =
            tlTravelTabs.tabCount > 0 && travelType == 0 && (i > 0 || unHandleApplyList.size > 0)

        //如果是折叠状态，仅显示一个
        val handleApplyList: MutableList<AuthOrderItemEntity> = ArrayList()
        // Example with five pending applications: collapsed (rotation 0) shows only the first.
        // Expanded shows the first three through StrUtil.subList, and the "more" link appears
        // because 5 > 3. An empty list yields no rows in either state.
        if (isExpand && unHandleApplyList.size > 0) {
            handleApplyList.add(unHandleApplyList[0])
        } else {
            //超过3条仅展示3条
            handleApplyList.addAll(StrUtil.subList(unHandleApplyList, 3))
        }
        unHandleApplyAdapter.setNewData(handleApplyList)
        binding.llApplyHandle.visibility =
            if (isUnHandleApplyOrderList) View.VISIBLE else View.GONE
        // The expand toggle is offered only when there are at least two applications to switch
        // between.
        binding.llApplyExpend.visibility = if (unHandleApplyList.size > 1) View.VISIBLE else View.GONE
        //查看更多
        binding.llApplyMore.visibility =
            if (!isExpand && unHandleApplyList.size > 3) View.VISIBLE else View.GONE

        //差旅菜单
        val activityEntityList = buildTravelList(travelType)
        // The grid gets one column per menu item so they fill a single row; for example, four
        // items give four columns. An empty list keeps five columns and the list is hidden.
        samllMenuTravelAdapter.setNewData(activityEntityList)
        binding.rvTravelMenuSmall.layoutManager =
            GridLayoutManager(activity, if (activityEntityList.size > 0) activityEntityList.size else 5)
        binding.rvTravelMenuSmall.visibility =
            if (activityEntityList.size > 0) View.VISIBLE else View.GONE

        //差旅会议入口
        val travelingPermission =
            managePermission?.getBusinessPermission()?.travelConferencePermission
        // The conference entry needs an enabled permission with a non-empty URL, plus loaded
        // homeInit and business travel.
        val isTravelEntry =
            travelingPermission != null && travelingPermission.isEnable && StrUtil.isNotEmpty(travelingPermission.url)
        binding.ivTravelerEntry.visibility =
            if (homeInit != null && travelType == 0 && isTravelEntry) View.VISIBLE else View.GONE
        // The listener is replaced on each refresh and opens the URL read during that refresh; an
        // empty URL makes the tap do nothing.
        binding.ivTravelerEntry.setOnClickListener {
            isFastDoubleClick {
                if (StrUtil.isNotEmpty(travelingPermission?.url)) {
                    ARouterCenter.APP.toWebUrl(travelingPermission?.url, 2)
                    MobclickAgent.onEvent(activity, "TourismConference")
                }
            }
        }

        // The entry image is reloaded with radius 12 on every refresh.
        XGlide.getDefault().with(XUtils.getApp())
            .setRadius(12).showCopyBitmap(binding.ivTravelerEntry, com.base.app.core.R.mipmap.bg_traveler)

        //机票、酒店权限菜单
        val isFlightPermission = managePermission != null &&
                managePermission.isCanBook(
                    travelType,
                    1
                )
        val isHotelPermission = managePermission != null &&
                managePermission.isCanBook(
                    travelType,
                    2
                )
        // Chooses the query tab from the permissions and the last position. Starting from 0,
        // flight wins when allowed, else hotel. If only flight is allowed and hotel was showing,
        // it moves to 1. If neither is allowed it becomes 0. If only hotel is allowed it is always
        // 2. Otherwise the last position stays; for example, both allowed with position 2 keeps 2.
        var position = 2
        if (tabQueryPosition == 0 && (isFlightPermission || isHotelPermission)) {
            position = if (isFlightPermission) 1 else 2
        } else if (isFlightPermission || !isHotelPermission) {
            if (!isHotelPermission && isFlightPermission && tabQueryPosition == 2) {
                position = 1
            } else if (!isFlightPermission && !isHotelPermission) {
                position = 0
            } else {
                position = tabQueryPosition
            }
        } else if (tabQueryPosition == 1) {
            position = 2
        }
        isQueryPermission = isFlightPermission || isHotelPermission
        // A tab whose booking is not permitted gets empty text; index 0 is flight and index 1 is
        // hotel.
        tlQueryTabs.setTabText(
            0,
            if (isFlightPermission) getStr(com.base.app.core.R.string.FlightTicket) else ""
        )
        tlQueryTabs.setTabText(
            1,
            if (isHotelPermission) getStr(com.base.app.core.R.string.Hotel) else ""
        )
        // Shown when either booking is denied, and also when both are.
        vTabMasking.visibility =
            if (!isFlightPermission || !isHotelPermission) View.VISIBLE else View.GONE
        // When permission exists and the position changes, the tab is both refreshed and selected.
        // Otherwise refreshTabView receives the position as is, which may be 0 when nothing is
        // permitted.
        if (isQueryPermission && tabQueryPosition != position) {
            refreshTabView(position)
            // Tab ids 1 and 2 sit at indices 0 and 1, so the index is the id minus one. Selecting
            // the tab runs the listener set in initListener, which calls refreshTabView again with
            // the tab id.
            val tab = tlQueryTabs.getTabAt(if (position == 1) 0 else 1)
            tab?.select()
        } else {
            refreshTabView(position)
        }
    }

    /**
     * Type 0 uses the business list and any other type the private list, with a null list becoming
     * a new empty one. Every item's orientation is set in place, 0 for a lone item and 2 otherwise
     * (three items each get 2), and that same list is returned.
     */
    private fun buildTravelList(travelType: Int): MutableList<ActivityEntity> {
        var attendanceCount: MutableList<ActivityEntity>? =
            if (travelType == 0) businessTravelList else privateTravelList
        if (attendanceCount == null) {
            attendanceCount = ArrayList()
        }
        val orientation = if (attendanceCount.size == 1) 0 else 2
        if (attendanceCount.size > 0) {
            for (item in attendanceCount) {
                item.orientation = orientation
            }
        }
        return attendanceCount
    }

    /**
     * 设置出行Type 业务
     */
    private fun initMelvelinPermissions(managePermission: PermissionsEntity?) {
        // Null permissions change nothing. The tabs are rebuilt unless both trip kinds are enabled
        // and two tabs already exist, so repeated callbacks do not duplicate them; business uses
        // tab id 0 and private uses id 1.
        if (managePermission != null) {
            val travelType =
                SPUtil.getTravelType()
            if (!(managePermission.isEnableBusiness && managePermission.isEnablePrivate
                        && tlTravelTabs.tabCount == 2)
            ) {
                tlTravelTabs.removeAllTabs()
                if (managePermission.isEnableBusiness) tlTravelTabs.addTabWithId(
                    0,
                    getStr(com.base.app.core.R.string.BusinessTrip)
                )
                if (managePermission.isEnablePrivate) tlTravelTabs.addTabWithId(
                    1,
                    getStr(com.base.app.core.R.string.PersonalTrip)
                )
            }
            tlTravelTabs.visibility =
                if (tlTravelTabs.tabCount > 0) View.VISIBLE else View.GONE
            // With only one kind enabled the stored type is forced: private alone gives 1,
            // business alone or neither gives 0. The index below still uses the type read before
            // this step; for example, stored 1 with both kinds and two tabs selects index 1.
            if (!managePermission.isEnableBusiness || !managePermission.isEnablePrivate) {
                SPUtil.setTravelType(if (managePermission.isEnablePrivate) 1 else 0)
            }
            val position =
                if (travelType == 1 && tlTravelTabs.tabCount == 2) 1 else 0
            tlTravelTabs.getTabAt(position)?.select()

            //出差业务
            businessTravelList = ArrayList()
            // The menu lists are rebuilt from the permissions each time. Each item's description
            // comes from HsUtil.getBookDesc for its menu type and the current homeInit, which may
            // still be null when permissions arrive first.
            if (managePermission.getBusinessPermission() != null) {
                businessTravelList =
                    managePermission.getBusinessPermission()!!.buildBusinessMenuList()
            }
            if (businessTravelList != null) {
                for (item in businessTravelList!!) {
                    item.describe = HsUtil.getBookDesc(item.menuType, homeInit)
                }
            }
            //因私
            privateTravelList = ArrayList()
            if (managePermission.privatePermission != null) {
                privateTravelList =
                    managePermission.privatePermission!!.buildPrivateMenuList()
            }
            if (privateTravelList != null) {
                for (item in privateTravelList!!) {
                    item.describe = HsUtil.getBookDesc(item.menuType, homeInit)
                }
            }
            //刷新业务栏
            refreshBookTravel()
        }
    }

    /**
     * The swipe spinner stops at once, and a full reload with the loading dialog follows.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        requestData(true)
    }

    override fun onHidden() {
        super.onHidden()
    }

    /**
     * Becoming visible again reloads only the home init, not the settings and permissions.
     */
    override fun onShown() {
        mPresenter.getHomeInitInfo()
    }

    /**
     * Only the ad and to-do carousels are started and stopped here; the notice carousel relies on
     * its lifecycle observer.
     */
    override fun onStart() {
        super.onStart()
        //开启轮播
        adImgBanner.start()
        toDoVettingBanner.start()
    }

    /**
     * The travel tab is reselected from the stored type, with index 1 only when two tabs exist.
     * Data is requested after a 200 ms wait on the IO dispatcher, with the loading dialog shown
     * only when permissions have not been loaded yet.
     */
    override fun onResume() {
        super.onResume()
        hideLoading()
        val position =
            if (SPUtil.getTravelType() == 1 && tlTravelTabs.tabCount == 2) 1 else 0
        tlTravelTabs.getTabAt(position)?.select()
        launch {
            //延迟200ms后请求数据
            withContext<Unit>(Dispatchers.IO) { delay(200); }
            requestData(PermissionsManage.getInstance().permissionsInfo == null)
        }
        initTheme()
    }

    override fun onStop() {
        super.onStop()
        adImgBanner.stop()
        toDoVettingBanner.stop()
        hideLoading()
    }

    /**
     * 是否显示加载框
     */
    private fun requestData(isLoading: Boolean) {
        // The dialog is shown only on request; nothing here hides it, but onResume and onStop both
        // call hideLoading.
        if (isLoading) showLoading(true)
        // The settings and permissions, then the home init: its sections (pending applications,
        // notices, ads, to-dos, calendar, unread count, car in use) go to the callbacks below.
        mPresenter.getSettingsAndPermission()
        mPresenter.getHomeInitInfo()
    }


    override fun setupViews() {}

    override fun getApplyDetiasInfoSuccess(applyItem: AuthOrderItemEntity?, details: ApplyOrderDetailsEntity) {
        bookApply(details)
    }

    /**
     * Permissions come from PermissionsManage after the presenter has stored them, and they
     * rebuild the tabs and menus.
     */
    override fun getSettingsAndPermissionSuccess() {
        initMelvelinPermissions(PermissionsManage.getInstance().permissionsInfo)
    }

    /**
     * Fans one response out to every section. Ad and notice visibility is first set from the
     * adapters' current data, then set again by getNoticeListSuccess and getAdImgListSuccess once
     * the new data is in.
     */
    override fun getHomeInitInfoSuccess(init: HomeInitEntity) {
        val entity = init.basicInfo
        // homeInit must be set first, because initMelvelinPermissions and refreshBookTravel read it
        // for menu descriptions and visibility.
        homeInit = entity
        binding.tvCompanyName.text = entity?.companyName ?: ""
        val managePermission = PermissionsManage.getInstance().permissionsInfo
        //设置出行Type 业务
        initMelvelinPermissions(managePermission)
        //用户配置
        binding.customFlightQuery.setSetting(managePermission)
        binding.customHotelQuery.setSetting(managePermission)
        //主题初始化
        initTheme()
        getListener()?.setManagePermission(PermissionsManage.getInstance().permissionsInfo)
        adImgBanner.visibility =
            if (tlTravelTabs.tabCount > 0 && adImgBannerAdapter.realCount > 0) View.VISIBLE else View.GONE
        llNoticeBanner.visibility =
            if (tlTravelTabs.tabCount > 0 && noticeBannerAdapter.realCount > 0) View.VISIBLE else View.GONE
        // Missing lists are passed on as empty lists and a missing unread count as 0, so each
        // section is cleared rather than left stale.
        getAuthUnHandleListSuccess(init.unHandleAuthCodeListResult?.unHandleAuthCodeInfos.orEmpty())
        getNoticeListSuccess(init.systemNoticeCollection)
        getAdImgListSuccess(init.carouselAds.orEmpty())
        getUnImportantInitInfoSuccess(init)
        getToDoListSuccess(init.toDoList.orEmpty())
        getMessageUnreadSuccess(init.messageStatistics?.totalCount ?: 0)
    }

    private fun getAuthUnHandleListSuccess(authList: List<AuthOrderItemEntity>) {
        // A new list resets the expander to collapsed, so the refresh that follows shows a single
        // row.
        unHandleApplyList = authList
        binding.tvApplyExpend.text = getStr(com.base.app.core.R.string.Unfold)
        binding.ivApplyExpend.rotation = 0f
        //刷新业务栏
        refreshBookTravel()
    }

    private fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        noticeBannerAdapter.setDatas(noticeResult?.notices)
        llNoticeBanner.visibility =
            if (tlTravelTabs.tabCount > 0 && noticeBannerAdapter.realCount > 0) View.VISIBLE else View.GONE
    }

    private fun getAdImgListSuccess(adImgList: List<AdImgEntity>) {
        adImgBannerAdapter.setDatas(adImgList)
        adImgBanner.visibility =
            if (tlTravelTabs.tabCount > 0 && adImgBannerAdapter.realCount > 0) View.VISIBLE else View.GONE
    }

    private fun getUnImportantInitInfoSuccess(entity: HomeInitEntity?) {
        homeUnImportInit = entity
        // The car bar appears only when a car order in use has a non-empty id.
        val isCarOrder = StrUtil.isNotEmpty(entity?.travelingCarOrder?.id)
        binding.llCarDrivingContainer.visibility = if (isCarOrder) View.VISIBLE else View.GONE
        if (isCarOrder) {
            // 0->H5 1-> 原生
            val pageBtnInfo =
                entity?.travelingCarOrder?.pageBtnInfo
            val isShowPay = pageBtnInfo?.isShowPay == true
            val isShowPath = pageBtnInfo?.isShowPath == true
            val orderID = entity?.travelingCarOrder?.id
            binding.tvCarOrderInfo.text =
                entity?.travelingCarOrder?.description ?: ""
            // The label is GoToPay when payment is offered, and ViewOrder otherwise.
            binding.tvCarLook.text =
                getStr(if (isShowPay) com.base.app.core.R.string.GoToPay else com.base.app.core.R.string.ViewOrder)
            binding.tvCarLook.setOnClickListener {
                // Checked in order: pay with operation type 0 opens the web page with type 3; path
                // with jump type 0 opens type 1; path with jump type 1 opens the map; anything
                // else opens order details for business 14. The !! is reached only after isShowPay
                // or isShowPath was true, which requires pageBtnInfo to be non-null. For example,
                // pay shown with type 1 and no path opens order details.
                if (isShowPay && pageBtnInfo!!.payOperationType == 0) {
                    mPresenter.skipCarWebUrl(orderID.orEmpty(), 3)
                } else if (isShowPath && pageBtnInfo!!.pathJumpType == 0) {
                    mPresenter.skipCarWebUrl(orderID.orEmpty(), 1)
                } else if (isShowPath && pageBtnInfo!!.pathJumpType == 1) {
                    RouterCenter.toMapDrive(
                        context as Activity?,
                        entity?.travelingCarOrder?.id
                    )
                } else {
                    OrderCenter.HSU.toOrderDetails(
                        14,
                        entity?.travelingCarOrder?.id
                    )
                }
            }
        }
    }

    /**
     * The to-do row shows only for a non-empty list. The welcome background spans full width and
     * is 110 dp tall with to-dos or 94 dp without. initTheme runs afterwards, so the background
     * URL picks up the new row visibility.
     */
    private fun getToDoListSuccess(toDoList: List<ToDoEntity>) {
        toDoVettingBannerAdapter.setDatas(toDoList)
        llDoVettingBanner.visibility = if (toDoList.size > 0) View.VISIBLE else View.GONE
        val layoutParams = binding.ivBgWelcome.layoutParams
        layoutParams.width = -1
        layoutParams.height =
            SizeUtils.dp2px(if (toDoList.size > 0) 110f else 94f)
        binding.ivBgWelcome.layoutParams = layoutParams
        initTheme()
    }

    private fun getMessageUnreadSuccess(count: Int) {
        // Passes 4 and the unread count to the host activity through getListener; nothing happens
        // when the host does not implement SendCallBack.
        getListener()?.setMsgCount(4, count)
    }

    override fun getFlightCabinLimitSuccess(cabinLimitEntity: FlightCabinLimitEntity, isInit: Boolean) {
        binding.customFlightQuery.updateCabinLimit(cabinLimitEntity, isInit)
    }

    override fun getFlightCityListSuccess(
        pickerCity: FlightPickerCityEntity?,
        domesticCitys: List<CityMultiEntity>?,
        intlCitys: List<IntlCityMultiEntity>?
    ) {
        binding.customFlightQuery
            .setCityList(pickerCity, domesticCitys.orEmpty(), intlCitys.orEmpty())
    }

    override fun getHotelDomesticCityListSuccess(domesticCitys: List<CityEntity>, isDisplay: Boolean, listener: (() -> Unit)?) {
        // The Kotlin callback is wrapped in a VoidAction for the hotel view; a null callback stays
        // null.
        binding.customHotelQuery.setDomesticCities(domesticCitys, isDisplay, listener?.let { VoidAction(it) })
    }

    override fun getHotelIntlCityListSuccess(intlCitys: MutableList<CityEntity>, isDisplay: Boolean) {
        binding.customHotelQuery.setIntlCities(intlCitys, isDisplay)
    }

    override fun getHotelFilterListSuccess(filterResult: HotelFilterResult, isIntl: Boolean, isDisplay: Boolean) {
        binding.customHotelQuery.onFilterResultLoaded(filterResult, isIntl, isDisplay)
    }

    /**
     * Opens the car web page for the URL the presenter resolved, with an empty title, fromType 2
     * and the order id.
     */
    override fun skipCarWebUrlSuccess(orderID: String, openWebUrl: String) { //仅支付、查看行程
        val intent = Intent(context, CarWebViewActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", openWebUrl)
        intent.putExtra("fromType", 2)
        intent.putExtra("orderID", orderID)
        startActivity(intent)
    }

    /**
     * 主题
     */
    private fun initTheme() {
        // Does nothing while the fragment has no activity. It applies the theme to both query
        // views, re-binds the menu icons, loads the welcome background and colors the title texts,
        // falling back to the default colors when the theme values are missing.
        if (activity != null) {
            //设置主题色
            val hsThemeStyleEntity = HsApplication.getThemeStyle()
            binding.customFlightQuery.setThemeStyle(hsThemeStyleEntity)
            binding.customHotelQuery.applyTheme(hsThemeStyleEntity)
            // Re-binding makes each menu item load the current theme's module image.
            samllMenuTravelAdapter.notifyDataSetChanged()
            // A themed background URL gets "?&" plus 1 when the to-do row is visible, or 2
            // otherwise (for example, base URL?&1). Without a themed URL the local bg_welcom image
            // is used; both branches make the background visible.
            if (StrUtil.isNotEmpty(hsThemeStyleEntity?.indexWelcomePartBackgroundImageUrl)) {
                binding.ivBgWelcome.visibility = View.VISIBLE
                val type: Int = if (llDoVettingBanner.getVisibility() == View.VISIBLE) 1 else 2
                XGlide.getDefault().with(XUtils.getApp()).setRadius(12)
                    .show(
                        binding.ivBgWelcome, hsThemeStyleEntity?.indexWelcomePartBackgroundImageUrl + "?&" + type
                    )
            } else {
                binding.ivBgWelcome.visibility = View.VISIBLE
                XGlide.getDefault().with(XUtils.getApp()).setRadius(12)
                    .show(binding.ivBgWelcome, com.base.app.core.R.mipmap.bg_welcom)
            }
            binding.tvWelcome.setTextColor(
                ResUtils.parseColor(
                    hsThemeStyleEntity?.indexMainTitleColor,
                    Colors.color_text_0
                )
            )
            binding.tvCompanyName.setTextColor(
                ResUtils.parseColor(
                    hsThemeStyleEntity?.indexSubTitleColor,
                    Colors.color_text_0_60
                )
            )
            binding.tvBookApply.setTextColor(
                ResUtils.parseColor(
                    hsThemeStyleEntity?.indexSubTitleColor,
                    Colors.color_text_0_60
                )
            )
        }
    }

    override fun onEventReceived(event: MessageEvent) {
        super.onEventReceived(event)
    }

    /**
     * Returns the host activity only when it is attached and implements SendCallBack, so callers
     * skip their calls when this returns null.
     */
    private fun getListener(): SendCallBack? {
        return if (activity != null && activity is SendCallBack) activity as SendCallBack? else null
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
