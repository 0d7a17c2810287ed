/*
 * Drives a hotel search form with a domestic tab and an international tab, keeping a separate
 * destination, keyword, filter result and star-price entity for each side, while dates and room
 * counts are shared. initData sets up the tabs from the intent. In the normal flow it restores the
 * cached city and dates; when an approval code arrives it waits for getOaHotelQueryInitSuccess to
 * supply them. It also asks the presenter for banners, notices, settings and permissions, whose
 * *Success callbacks store the data and redraw the views. isIntl decides which half of every
 * paired field is read and written, so refreshTabView sets it before redrawing anything. A search
 * is validated in toHotelQuery, optionally routed through the traveler dialog and handed to the
 * presenter, whose skipSearchSuccess opens the results page.
 */
package com.module.unit.melvelin.business.hotel

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.OAHotelQueryInit
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.calendar.util.HotelDateUtils
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.configlayer.data.WebEntity
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.widget.tab.MyTabLayout
import com.youth.banner.Banner
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.TabHelper
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertTopDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.TravelerListHsDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyHotelQueryNewBinding
import com.module.unit.melvelin.dialog.hotel.HotelFilterSearchDialog
import com.module.unit.melvelin.dialog.hotel.HotelOccupantsDialog
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryNewContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelQueryNewPresenter
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 *@describe：酒店查询
 *
 */
class HotelQueryNewActivity : BaseMvpActy<ActyHotelQueryNewBinding, HotelQueryNewPresenter>(R.layout.acty_hotel_query_new), HotelQueryNewContract.View {
    /**
     * Ad image carousel. Its adapter, indicator and click handler are attached only when
     * getAdImgListSuccess arrives, while start, stop and destroy follow the activity lifecycle.
     */
    private val mBanner by bindView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)

    internal val llNotice by bindView<LinearLayout>(R.id.ll_notice)
    private val bannerNotice by bindView<Banner<NoticeResult.NoticesBean, NoticeNewBannerAdapter>>(R.id.banner_notice)
    private val ivNoticeClose by bindView<ImageView>(R.id.iv_notice_close)

    /**
     * The layer, tab layout and masking view together form the domestic/international switch. The
     * masking view is shown when the intent allows only one side, and its empty click listener
     * consumes any tap that reaches it.
     */
    private val flQueryTabLayer by bindView<FrameLayout>(com.lib.app.core.R.id.fl_query_tab_layer)
    private val tlQueryTabs by bindView<MyTabLayout>(R.id.tl_query_tabs)
    private val vTabMasking by bindView<View>(R.id.v_tab_masking)

    /**
     * Selects the active half of every domestic/international pair below. It is set from the
     * intent in initData and from the tab position (11 means international) in refreshTabView.
     */
    internal var isIntl = false;//是否国际酒店
    private var queryOaInit: OAHotelQueryInit? = null//oa审核单配置

    private var checkInCity: CheckInCityBean? = null//国内选择的城市
    private var intlCheckInCity: CheckInCityBean? = null;//国际选择的城市

    /**
     * Epoch milliseconds. 0 means no date is chosen; refreshDateInfo shows it as hint text and
     * toHotelQuery rejects it.
     */
    internal var checkInDate = 0L;//入住日期
    internal var checkOutDate = 0L;//退房日期

    /**
     * A single instance that is updated in place with setNumberData, so every holder of this
     * reference sees the same counts. toHotelQuery copies it before handing it to the query.
     */
    internal val roomNumberInfo = RoomNumberInfoEntity();
    /**
     * A non-empty value switches initData into the approval flow and forces the traveler dialog in
     * toHotelQuery. It is also passed on to the query bean and the traveler dialog.
     */
    private var applyCode: String = "";//默认空，否则代表是申请单流程

    /**
     * Null until the presenter's city-list callback fills it. chooseChickInCity fetches the list
     * first when it is still null.
     */
    internal var domesticCityList: MutableList<CityMultiEntity>? = null//国内城市列表
    private var intlCityList: MutableList<CityMultiEntity>? = null//国际城市列表

    /**
     * Cleared to null whenever the destination on that side changes, so showHotelFilter never
     * reuses filters loaded for another city.
     */
    private var hotelFilterResult: HotelFilterResult? = null;//国内最后一次筛选信息
    private var intlHotelFilterResult: HotelFilterResult? = null;//国际最后一次筛选信息
    /**
     * May stay null; getPriceStarFilter then substitutes a fresh default entity for the active
     * side.
     */
    private var filterPriceStar: HotelFilterPriceStarEntity? = null;//国内最后一次筛选的星价码
    private var intlFilterPriceStar: HotelFilterPriceStarEntity? = null;//国际最后一次筛选的星价码
    /**
     * Keyword entity per side, shown in tvSearchKey. setFilterKey stores null instead when the
     * entity has type 11.
     */
    private var filterKey: HotelFilterSearchEntity? = null;//酒店关键字
    private var intlFilterKey: HotelFilterSearchEntity? = null;//国际酒店关键字

    /*差旅类型，0：因公，1：因私*/
    private val travelType by lazy {
        // Computed once on first use. initData reads it before anything else, and toHotelQuery,
        // isNeedTraveler and the permission lookups rely on the same value.
        travelTypeInit()
    }
    /**
     * Seeded synchronously from SettingManage in initData, then replaced by the result of
     * getInitSettingSuccess. It decides whether travelers are required and supplies their notice
     * text.
     */
    private var querySetting: QueryInitSettingEntity? = null;

    internal var userInfo: UserInfoEntity? = null

    /**
     * Null until addTraveler runs. It is kept so onActivityResult can forward request 121 to it
     * and the search callbacks can dismiss it.
     */
    private var travelerSelectDialog: TravelerListHsDialog? = null;

    override fun createBinding(): ActyHotelQueryNewBinding {
        return ActyHotelQueryNewBinding.inflate(layoutInflater);
    }

    override fun createPresenter(): HotelQueryNewPresenter {
        return HotelQueryNewPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        try {
            // The first child of the notice banner's ViewPager2 gets a fixed id. Any exception
            // from the reflective lookup is printed and swallowed, so the rest of initEvent still
            // runs.
            val field = bannerNotice.viewPager2?.javaClass?.getDeclaredField("mRecyclerView");
            field?.setAccessible(true);
            val mRecyclerView = bannerNotice.viewPager2?.getChildAt(0);//ViewPager2只能用getChildAt修改
            mRecyclerView?.id = 10003
        } catch (e: Exception) {
            e.printStackTrace();
        }
        binding.ibvTravelStandard.setOnClickListener {
            // Requests the travel standard for the active tab's destination with an empty list;
            // the result comes back in getHotelTravelStandardsSuccess.
            mPresenter.getHotelTravelStandards(if (isIntl) intlCheckInCity else checkInCity, ArrayList(), isIntl);
        }
        binding.slContainer.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val alpha = 1f * SizeUtils.px2dp(scrollY) / 50;//充满背景的高度
            // Scroll offset in dp is scaled so that 50 dp maps to showAlpha 10. At 25 dp, alpha is
            // 0.5 and showAlpha is 5, so the title, back icon and travel-standard button stay
            // white; from 50 dp on they turn black. Past 50 dp the value keeps growing beyond 10.
            val showAlpha: Int = (alpha * 10).toInt()
            binding.topBarContainer.bgAlpha = showAlpha
            binding.topBarContainer.setTitleTextColor(ContextCompat.getColor(this, if (showAlpha < 10) com.custom.widget.R.color.white else com.custom.widget.R.color.black))
            binding.topBarContainer.setBackImgResource(if (showAlpha < 10) com.custom.widget.R.mipmap.back_white else com.custom.widget.R.mipmap.back_black);

            binding.ibvTravelStandard.setTextColor(ContextCompat.getColor(this, if (showAlpha < 10) com.custom.widget.R.color.white else com.custom.widget.R.color.black))
            binding.ibvTravelStandard.setImgTint(ContextCompat.getColor(this, if (showAlpha < 10) com.custom.widget.R.color.white else com.custom.widget.R.color.black))
        }
        ResUtils.initBannerHeight(mBanner, 0.6f)
        ResUtils.initReducebHeight(binding.vBg, 0.6f, 222 - 168)
        // The approval banner and the operation panel start hidden. initData and initOperation
        // show them once the flow and the permissions are known.
        binding.customQueryApplyCode.visibility = View.GONE;

        //Operation
        binding.llOperationContainer.visibility = View.GONE;
        initOperationEvent()

        //tabLayout
        llNotice.visibility = View.GONE;
        // Most click handlers below run their action through ClickDelayUtils.isFastDoubleClick.
        // The occupants button is the exception and opens its dialog directly.
        ivNoticeClose.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick(closeNoticeAction(this))
        }
        val tabHelper = TabHelper(24f, flQueryTabLayer, 2, 1, 36f)
        tlQueryTabs.setTabSelected(tabSelectAction(tabHelper, this))
        vTabMasking.setOnClickListener { }

        //city
        binding.llLocation.setOnClickListener { ClickDelayUtils.isFastDoubleClick(locationAction(this)) }
        binding.tvCheckInCity.setOnClickListener { ClickDelayUtils.isFastDoubleClick(checkInCityAction(this)) }

        //Date
        binding.llWarnIsMorning.visibility = View.GONE;//提示时间
        binding.llHotelDate.setOnClickListener { ClickDelayUtils.isFastDoubleClick(hotelDateAction(this)) }

        //priceStar
        binding.llStarPrice.setOnClickListener { ClickDelayUtils.isFastDoubleClick(starPriceAction(this)) }
        binding.llStarPriceClear.visibility = View.GONE;
        binding.llStarPriceClear.setOnClickListener { ClickDelayUtils.isFastDoubleClick(starPriceClearAction(this)) }

        //Keyword
        binding.llSearchKey.setOnClickListener { ClickDelayUtils.isFastDoubleClick(searchKeyAction(this)) }
        binding.llSearchKeyClear.visibility = View.GONE;
        binding.llSearchKeyClear.setOnClickListener { ClickDelayUtils.isFastDoubleClick(searchKeyClearAction(this)) }

        //Occupants
        binding.llOccupants.setOnClickListener {
            // Opens the occupants editor on the shared roomNumberInfo, without the double-click
            // guard used by the other buttons.
            HotelOccupantsDialog(this, occupantsAction(this)).build(roomNumberInfo);
        }
        //Search Hotel
        binding.tvSearchHotel.setOnClickListener { ClickDelayUtils.isFastDoubleClick(searchHotelAction(this)) }
    }

    /*初始化操作面板点击事件*/
    private fun initOperationEvent() {
        binding.llMyCollection.setOnClickListener { ClickDelayUtils.isFastDoubleClick(myCollectionAction(this)) }
        binding.llMyOrder.setOnClickListener { ClickDelayUtils.isFastDoubleClick(myOrderAction(this)) }
        binding.llHotelVip.setOnClickListener { ClickDelayUtils.isFastDoubleClick(hotelVipAction) }
        binding.llMyKefu.setOnClickListener { ClickDelayUtils.isFastDoubleClick(myKefuAction(this)) }
    }

    /*界面Tab切换回调*/
    internal fun refreshTabView(tabPostion: Int) {
        // Tab ids are 2 for domestic and 11 for international, matching getBusinessType, so
        // refreshTabView(businessType) reproduces the current side.
        isIntl = tabPostion == 11;
        if (isIntl) {
            // City lists are fetched at most once per side here, with false as the second
            // argument. chooseChickInCity passes true instead, and the list callbacks reopen the
            // picker only in that case.
            if (intlCityList == null || intlCityList?.isEmpty() == true)//首次加载
                mPresenter.getCityList(2, false);//国际城市不存在去国际接口拉去
        } else {
            if (domesticCityList == null || domesticCityList?.isEmpty() == true)
                mPresenter.getCityList(1, false);//国内城市不存在去国内接口拉去
        }
        // Redraws city, dates, location button, hint, keyword and star price for the side now
        // active; each of these reads isIntl, which was set above.
        refreshHotelCity()
        refreshDateInfo()
        val isCtrlCityLevel = queryOaInit?.cityCtrlLevel == 1
        // Location is hidden on the international tab and when the approval rules lock the
        // destination (cityCtrlLevel 1), the same rule used in getOaHotelQueryInitSuccess.
        binding.llLocation.visibility = if (isIntl || isCtrlCityLevel) View.GONE else View.VISIBLE;//国际屏蔽
        binding.tvStarPrice.hint = ResUtils.getStr(if (isIntl) com.base.app.core.R.string.PriceRating_1 else com.base.app.core.R.string.PriceRating);//星价码提示语
        refreshFilterKey();//根据缓存信息重置筛选影响信息，关键字，星价码

        // Writes back the active side's entity, or a new default when it was null, so the
        // star-price label and its clear button follow the new tab.
        setFilterPriceStar(isIntl, getPriceStarFilter());
        // The operation entries depend on the side, so they are recomputed on every switch.
        initOperation();
    }

    /*刷新出行人人数*/
    internal fun refreshRoomNumberInfo() {
        // With 2 rooms, 3 adults and 1 child, the three-value string is used; with 0 children only
        // rooms and adults are shown.
        if (roomNumberInfo.childNumber > 0)
            binding.tvOccupants.text = ResUtils.getStrXXX(com.base.app.core.R.string.RoomAdult_x_x_x, roomNumberInfo.roomNumber.toString(), roomNumberInfo.adultNumber.toString(), roomNumberInfo.childNumber.toString())
        else
            binding.tvOccupants.text = ResUtils.getStrXX(com.base.app.core.R.string.RoomAdult_x_x, roomNumberInfo.roomNumber.toString(), roomNumberInfo.adultNumber.toString())
    }

    override fun initData() {
        // Settings for this travel type and business argument 2 are read from the local cache
        // first, so querySetting is usable before the presenter's copy arrives.
        querySetting = SettingManage.getInstance().getQueryInitSetting(travelType, 2);
        binding.topBarContainer.setTitle(HsUtil.getTravelType(travelType))
        binding.ibvTravelStandard.visibility = HsUtil.getVisibility(travelType);

        tlQueryTabs.removeAllTabs();
        tlQueryTabs.addTab(2, ResUtils.getStr(com.base.app.core.R.string.ChinaRegion))
        tlQueryTabs.addTab(11, ResUtils.getStr(com.base.app.core.R.string.International))

        val intent = intent
        applyCode = IntentHelper.getString(intent, "oaAuthCode");
        // businessId 0 allows both tabs, 1 allows domestic only, and 2 allows international only.
        // With an approval code, the intent's businessType overrides it: 2 gives 1, anything else
        // gives 2. Example: an approval with businessType 2 gives businessId 1, so canChina is
        // true and canIntl is false; the international tab text is blanked and the masking view is
        // shown.
        var businessId = IntentHelper.getInt(intent, "bookType", 0);
        if (StrUtil.isNotEmpty(applyCode)) businessId =
                if (IntentHelper.getInt(intent, "businessType", 0) == 2) 1 else 2
        val canChina = businessId != 2;
        val canIntl = businessId != 1;
        tlQueryTabs.updateTabText(0, if (canChina) ResUtils.getStr(com.base.app.core.R.string.ChinaRegion) else "");
        tlQueryTabs.updateTabText(1, if (canIntl) ResUtils.getStr(com.base.app.core.R.string.International) else "");
        vTabMasking.visibility = if (canChina && canIntl) View.GONE else View.VISIBLE;
        // isIntl must be set before refreshTabView because businessType is derived from it. For
        // example, businessId 2 gives isIntl true and businessType 11, so refreshTabView stays on
        // the international side and fetches its city list.
        isIntl = businessId == 2;
        refreshTabView(businessType)//特殊申请单可能有选择限制，初始化也要重置
        val postion = if (isIntl) 1 else 0
        tlQueryTabs.getTabAt(postion)?.select()


        refreshRoomNumberInfo()

        mPresenter.getAdImgList()
        // Notices are requested with businessId, not with the tab's business type.
        mPresenter.getNoticeList(businessId)
        // The second argument is true only outside the approval flow.
        mPresenter.getInitSetting(travelType, StrUtil.isEmpty(applyCode))

        //申请流程
        if (StrUtil.isNotEmpty(applyCode)) {
            // A Boolean read from isCanClose, passed to the approval banner as its second
            // argument.
            val bookType = IntentHelper.getBoolean(intent, "isCanClose", false);
            binding.llLocation.visibility = View.GONE;//审批单流程屏蔽定位

            mPresenter.getOaHotelQueryInit(isIntl, applyCode)
            binding.customQueryApplyCode.visibility = View.VISIBLE;
            // The banner's callback returns to home, reopens this search page through the router
            // with the hotel book type permitted for this travel type and a scale/slide
            // transition, then finishes the current instance.
            binding.customQueryApplyCode.setApplyCode(applyCode, bookType) {
                ActyCollector.getInstance().removeToHome(this)
                ARouter.getInstance().build("/hotel/query/index").withInt("bookType", PermissionsManage.getInstance().getBookType(travelType, 2)).withTransition(com.lib.app.core.R.anim.anim_scale_enter, com.lib.app.core.R.anim.anim_slide_still).navigation(this)
                finish();
            }
        } else {
            // Outside the approval flow, the cached city and dates are restored immediately; in
            // the approval flow they come from getOaHotelQueryInitSuccess instead.
            binding.customQueryApplyCode.setApplyCode("", false, null);//普通流程
            initCacheData();//查询条件缓存信息

            //公务类型要查询未处理的申请单
            if (travelType == 0)
                // Only business trips (travelType 0) look for unhandled approval codes; the result
                // drives the banner in getApplyCodeUnHandleListSuccess.
                mPresenter.getApplyCodeUnHandleList();
        }
        // Requested last in both flows; its callback recomputes the operation panel once the
        // permissions are loaded.
        mPresenter.getPermissionAndUserinfo()
    }

    /*缓存初始化酒店查询条件*/
    private fun initCacheData() {
        // Cached cities are loaded only into empty slots, so a city already set by the user or by
        // the approval init is not overwritten when onEventMessage calls this again.
        if (checkInCity == null) {
            checkInCity = SPUtil.get<CheckInCityBean?>("HotelCheckInCity", null);//缓存上次选择的城市
        }
        if (intlCheckInCity == null) {
            intlCheckInCity = SPUtil.get<CheckInCityBean?>("IntlCheckInCityNew", null);//缓存上次选择的城市
        }
        refreshHotelCity()

        //取上一次查询时间
        val checkIn = SPUtil.get("CheckInDate", 0L);
        // The stored dates pass through HsUtil before display, and the check-out default is
        // derived from the adjusted check-in, not the raw one. Unlike the cities, the dates are
        // re-read on every call.
        val checkInTmp = HsUtil.getDefaultCheckInTime(checkIn, isIntl);
        val checkOut = SPUtil.get("CheckOutDate", 0L);
        refreshDateInfo(checkInTmp, HsUtil.getDefaultCheckOutTime(checkInTmp, checkOut))
    }

    /*初始化我的操作面板内容，需要获取权限*/
    private fun initOperation() {//My Melvelin/Personal Center
        val myOrderInfo = PermissionsManage.getInstance().orderPermission
        val myKfPermision = PermissionsManage.getInstance().customerServicePermissionsInfo
        val myMelvelinInfo = PermissionsManage.getInstance().myMelvelinPermission

        // Order and support entries use the hotel flags, replaced by the international flags on
        // that tab. The VIP entry ignores the side, the collection entry is always shown, and a
        // null permission object counts as disabled.
        var isMyOrder = myOrderInfo?.isEnableHotel == true//我的订单
        var isMyKefu = myKfPermision?.isEnableHotel == true//我的客服
        if (isIntl) {
            isMyOrder = myOrderInfo?.isEnableIntlHotel == true//我的订单
            isMyKefu = myKfPermision?.isEnableIntlHotel == true//我的客服
        }
        val isHotelVip = myMelvelinInfo?.isDisplayLinkLogin == true//酒店尊享

        binding.llOperationContainer.visibility = View.VISIBLE
        binding.llMyCollection.visibility = View.VISIBLE
        binding.llMyOrder.visibility = if (isMyOrder) View.VISIBLE else View.GONE
        binding.llHotelVip.visibility = if (isHotelVip) View.VISIBLE else View.GONE
        binding.llMyKefu.visibility = if (isMyKefu) View.VISIBLE else View.GONE
    }

    /*设置酒店目的地信息，国际和国内各一份，isIntl点击切换保存*/
    internal fun setCityInfo(isChooseCity: Boolean, cityQuery: CheckInCityBean?, isIntl: Boolean = this.isIntl) {
        // Null input leaves the city and filters untouched, which is how
        // getOaHotelQueryInitSuccess skips a missing default city.
        if (cityQuery == null) return
        val sKey = if (isIntl) "IntlCheckInCityNew" else "HotelCheckInCity";
        // The choice is cached under the side's key before the comparison, so initCacheData
        // restores it later even when the city is unchanged.
        SPUtil.put(sKey, cityQuery)
        var isDifferent = false;//是否不同的城市，不同要重置所有筛选条件，关键字也重置只保留排序
        if (isIntl) {
            // A city counts as different when none was set before or the ids differ. Picking the
            // same id again keeps both the filters and the keyword.
            isDifferent = intlCheckInCity == null || StrUtil.notEquals(intlCheckInCity?.cityId, cityQuery.cityId)
            intlCheckInCity = cityQuery
        } else {
            isDifferent = checkInCity == null || StrUtil.notEquals(checkInCity?.cityId, cityQuery.cityId)
            checkInCity = cityQuery
        }
        if (isDifferent) setFilterCondition(isIntl, null);//保存最后一次筛选信息
        // The keyword is reset only for a direct pick. setFilterKey calls with isChooseCity false,
        // so the keyword that carried the new city survives while the stale filter result is still
        // cleared.
        if (isDifferent && isChooseCity) setFilterKey(isIntl, null);//tag/历史关键字快捷方式点击切换城市不切换关键字
        refreshHotelCity();
    }

    /*刷新酒店城市*/
    private fun refreshHotelCity() {
        // The international tab shows the city name followed by the nation name in a smaller
        // coloured span. The domestic tab has no nation part and uses plain text; an empty name
        // leaves the hint visible.
        val showName = (if (isIntl) intlCheckInCity?.cityNameShow else checkInCity?.disPlayNameShow) ?: ""
        val nationName = if (isIntl) intlCheckInCity?.nationNameShow else ""
        if (StrUtil.isNotEmpty(nationName))
            TextSpanTools.create().addSection(showName).addSection(" ")
                    .addSection(nationName).setTextColorSection(nationName, Colors.color_hs_100)
                    .setTextSizeSection(nationName, SizeUtils.sp2px(12f)).showIn(binding.tvCheckInCity)
        else
            binding.tvCheckInCity.text = showName;
        binding.tvCheckInCity.hint = ResUtils.getStr(if (isIntl) com.base.app.core.R.string.IntlDestination else com.base.app.core.R.string.China_1)
    }

    /*刷新酒店日期*/
    private fun refreshDateInfo(checkInDate: Long = this.checkInDate, checkOutDate: Long = this.checkOutDate) {
        // The defaults are the current fields, so a call with no arguments just redraws. Passed
        // values are stored first because toHotelQuery and the calendar read these fields.
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;

        binding.llWarnIsMorning.visibility = if (HotelDateUtils.isHotelLimitHours(isIntl)) View.VISIBLE else View.GONE//提示时间
        HotelDateUtils.setCheckInIsMorning(checkInDate)
        // A zero date shows the hint text and hides the matching weekday label.
        binding.tvCheckInDate.text = if (checkInDate > 0) HotelDateUtils.getCheckInDateCMD(checkInDate, isIntl) else "" //入住日期
        binding.tvCheckInDate.hint = if (checkInDate > 0) "" else ResUtils.getStr(com.base.app.core.R.string.CheckInDate)
        val checkInDateInfo = HotelDateUtils.getWeekStr(true, checkInDate, isIntl)//入住星期
        binding.tvCheckInWeek.text = checkInDateInfo
        binding.tvCheckInWeek.visibility = if (checkInDate > 0) View.VISIBLE else View.GONE
        binding.tvCheckOutDate.text = if (checkOutDate > 0) DateTools.convertToStr(checkOutDate, "MM月dd日") else "" //退房日期
        binding.tvCheckOutDate.hint = if (checkOutDate > 0) "" else ResUtils.getStr(com.base.app.core.R.string.CheckOutDate)
        val checkOutDateInfo = HotelDateUtils.getWeekStr(false, checkOutDate, isIntl)//退房星期
        binding.tvCheckOutWeek.text = checkOutDateInfo
        binding.tvCheckOutWeek.visibility = if (checkOutDate > 0) View.VISIBLE else View.GONE

        // The nights label is visible only when DateTools.differentDays gives a positive value,
        // and it gets text only when both dates are set.
        val nights = DateTools.differentDays(checkInDate, checkOutDate)
        binding.tvNights.visibility = if (nights > 0) View.VISIBLE else View.GONE//间夜数
        binding.tvNights.text = if (checkInDate > 0 && checkOutDate > 0) ResUtils.getIntX(com.base.app.core.R.string.TotalNights, nights) else ""
    }

    /**
     * Null clears the side's filter result, which forces showHotelFilter to fetch again.
     */
    private fun setFilterCondition(isIntl: Boolean, filterResult: HotelFilterResult?) {
        if (isIntl)
            this.intlHotelFilterResult = filterResult;
        else
            this.hotelFilterResult = filterResult;
    }

    /*刷新左边关键字信息，关联城市*/
    private fun refreshFilterKey() {
        val searchData = if (isIntl) intlFilterKey else filterKey;//查询关键字
        binding.tvSearchKey.text = searchData?.name ?: ""
        binding.llSearchKeyClear.visibility = if (StrUtil.isNotEmpty(searchData?.name)) View.VISIBLE else View.GONE
    }

    internal fun setFilterKey(isIntl: Boolean, filterStr: HotelFilterSearchEntity?) {
        // Type 11 clears the stored keyword, but the entity is still used below for its city id
        // and type.
        val key = if (filterStr?.type == 11) null else filterStr;//类型11时清空关键字
        if (isIntl)
            this.intlFilterKey = key;
        else
            this.filterKey = key;
        refreshFilterKey()

        // An entity carrying a city id moves the destination of the given side. Passing
        // isChooseCity false keeps the keyword just stored, which a true value would wipe if the
        // city changed.
        if (StrUtil.isNotEmpty(filterStr?.cityId)) {
            setCityInfo(false, CheckInCityBean(filterStr), isIntl);//点击tag或历史记录看坐城市
        }

        // Type 1 submits the search right away, after the key and the city are in place.
        if (filterStr?.type == 1)//点击了筛选直提交查询
            toHotelQuery()
    }

    internal fun setFilterPriceStar(isIntl: Boolean, filterPriceStar: HotelFilterPriceStarEntity?) {
        if (isIntl)
            this.intlFilterPriceStar = filterPriceStar;
        else
            this.filterPriceStar = filterPriceStar;

        // The label and clear button read getPriceStarFilter, that is, the active tab's entity.
        // This is the one just stored only when isIntl matches this.isIntl.
        val text = getPriceStarFilter().filterValueShow
        binding.tvStarPrice.text = text
        binding.llStarPriceClear.visibility = if (StrUtil.isNotEmpty(text)) View.VISIBLE else View.GONE
    }

    /*获取当前类型的星价码筛选类型*/
    internal fun getPriceStarFilter(): HotelFilterPriceStarEntity {
        // Default entities are built fresh on each call and never stored, so only
        // setFilterPriceStar persists a default.
        return if (isIntl) intlFilterPriceStar ?: HotelFilterPriceStarEntity(true)
        else filterPriceStar ?: HotelFilterPriceStarEntity(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 121 is forwarded, and only while the traveler dialog exists.
        if (travelerSelectDialog != null && requestCode == 121) {
            travelerSelectDialog!!.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*显示酒店筛选视图*/
    internal fun showHotelFilter(reSearch: Boolean) {
        val filterInfo = if (isIntl) intlHotelFilterResult else hotelFilterResult//查询筛选条件
        val cityInfo = if (isIntl) intlCheckInCity else checkInCity//查询城市信息
        // Filters are reused only when they exist, have a list and were loaded for the current
        // city id. Otherwise, with reSearch and a city, they are fetched with display true.
        // getHotelFilterListSuccess then calls back with reSearch false, so at most one fetch
        // happens and a second miss shows the destination toast.
        if (filterInfo == null || filterInfo.filterList == null || cityInfo == null || !StrUtil.equals(cityInfo.cityId, filterInfo.cityId)) {
            if (reSearch && cityInfo != null)
                mPresenter.getHotelFilterList(isIntl, cityInfo.cityId, true);//如果是空，重新请求一次filter
            else
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADestination);
        } else {
            // The dialog receives the approval's controlled cities and the current keyword. Its
            // result goes through setFilterKey with the side the dialog reports.
            HotelFilterSearchDialog(this, filterInfo.filterList, { _isIntl, result -> setFilterKey(_isIntl, result) }).setIntl(isIntl)
                    .setCtrlLevelCity(queryOaInit?.hotelInfo?.ctrlLevelCityList).setSearchKey(if (isIntl) intlFilterKey else filterKey).build(cityInfo)
        }
    }

    /*选择城市点击处理，有控制城市显示城市列表*/
    internal fun selectCity() {
        val locationCityList = queryOaInit?.ctrlCityList ?: ArrayList();
        // The bottom list of approval-controlled cities is used only when the rules supply cities
        // and cityCtrlLevel is 1; otherwise the full picker opens.
        if (locationCityList.size > 0 && queryOaInit?.cityCtrlLevel == 1) {
            val dialogList: MutableList<BusinessItemEntity<*>> = ArrayList();
            for (cityEntity in locationCityList)
                dialogList.add(BusinessItemEntity<CityEntity>(cityEntity.code, cityEntity.name, cityEntity))
            // Only items whose data is a CityEntity are applied, each as a direct pick for the
            // active side.
            BottomChooseDialog(this, { data -> if (data?.data is CityEntity) setCityInfo(true, CheckInCityBean((data.data as CityEntity))); }, true)
                    .setItemList(dialogList).build(this.resources.getString(com.base.app.core.R.string.SelectCity));
        } else
            chooseChickInCity();
    }

    private fun chooseChickInCity() {
        // When the side's list is still null, it is fetched with display true and the list
        // callback calls this method again to open the picker. An empty but non-null list goes
        // straight to the picker.
        if (isIntl && intlCityList == null) mPresenter.getCityList(2, true);//城市列表未加载时先拉取
        else if (!isIntl && domesticCityList == null) mPresenter.getCityList(1, true);
        else {
            val locationOrginList = queryOaInit?.ctrlCityList ?: ArrayList();//审批策略有限定城市
            val cities = if (isIntl) intlCityList else domesticCityList;
            // The picker also gets the approval's allowed cities. A city selection becomes a
            // direct pick; a hotel search result closes the picker and becomes the keyword of the
            // active side.
            PickerCity.getInstance().setDomesticCityList(cities).setApplyCityList(locationOrginList)
                    .setIntlInit(false).setBusinessType(businessType)
                    .setCityPopListener { data -> setCityInfo(true, CheckInCityBean(data)); }
                    .setHotelSearchListener { dialog, data -> dialog?.dismiss();setFilterKey(isIntl, data); }
                    .setSelectCity(if (isIntl) intlCheckInCity else checkInCity).show(this, ResUtils.getStr(com.base.app.core.R.string.SelectCity));
        }
    }

    /*选择日历*/
    internal fun chooseHotelDate() {
        // The approval limits bound the selectable range, and -1 is passed when none exists.
        CalendarPicker.getInstance().initCalendar().setStartDate(queryOaInit?.ctrlDateCheckIn
                ?: -1L).setEndDate(queryOaInit?.ctrlDateCheckOut ?: -1L).setCurDate(checkInDate).setLeaveDate(checkOutDate)
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.SelectDate)).setNeedPrice(false).setInternational(isIntl)//是否国际化显示
                .setOnCalendarRangeChooseListener { curDate: CalendarEntity, leaveDate: CalendarEntity ->
                    val checkInDate = curDate.timeInMillis;
                    val checkOutDate = leaveDate.timeInMillis;
                    // The chosen dates are cached before the redraw, so initCacheData and
                    // onEventMessage restore them later.
                    SPUtil.put("CheckInDate", checkInDate);
                    SPUtil.put("CheckOutDate", checkOutDate);
                    refreshDateInfo(checkInDate, checkOutDate)
                }.show(this, 2);
    }

    /*获取定位*/
    internal fun locationCity() {
        val mDialog = HsAlertTopDialog(this, com.base.app.core.R.string.LocationContent).setTitleId(com.base.app.core.R.string.LocationTitle)
        // The explanation dialog is shown only when the permission is still missing. The
        // permission request runs in either case, and its subscription is registered through
        // addSubscribe.
        if (AppUtils.lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) mDialog.build()

        addSubscribe(RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(locationPermissionAction(mDialog, this)))
    }

    override fun getOaHotelQueryInitSuccess(queryOaInit: OAHotelQueryInit?) {
        this.queryOaInit = queryOaInit;
        // Location is hidden on the international tab or when the approval locks the city level.
        binding.llLocation.visibility = if (isIntl || queryOaInit?.cityCtrlLevel == 1) View.GONE else View.VISIBLE;//位置
        val hotelInfo = queryOaInit?.hotelInfo;
        val newRoomInfo = RoomNumberInfoEntity();
        // The counts are copied into the existing roomNumberInfo so the shared instance stays in
        // use. Missing values fall back to 1 room and 2 adults.
        newRoomInfo.roomNumber = hotelInfo?.roomAmount ?: 1;//无返回就用一间房、两个成人
        newRoomInfo.adultNumber = hotelInfo?.guestAmount ?: 2;
        roomNumberInfo.setNumberData(newRoomInfo);
        refreshRoomNumberInfo()

        // setCityInfo ignores a missing default city, keeping whatever city was set. The dates are
        // always overwritten, and a missing one becomes 0 and shows as a hint.
        setCityInfo(true, if (hotelInfo?.defaultCityInfo != null) CheckInCityBean(hotelInfo.defaultCityInfo) else null)
        checkInDate = hotelInfo?.defaultCheckInDate ?: 0;
        checkOutDate = hotelInfo?.defaultCheckOutDate ?: 0;
        refreshDateInfo(checkInDate, checkOutDate)
    }

    override fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity?) {
        this.userInfo = userInfo
        // Recomputed here because initOperation may already have run from refreshTabView before
        // the permissions were loaded.
        initOperation()
    }

    override fun getInitSettingSuccess(querySetting: QueryInitSettingEntity?) {
        this.querySetting = querySetting
    }

    override fun getDomesticCityListSuccess(domesticCitys: List<CityEntity>?, isDisplay: Boolean) {
        // Both callbacks use the same handler, with flag 0 for domestic and 1 for international. A
        // display request reopens the picker now that the list exists.
        domesticCityList = CityHandleUtil.handleDomesticCityList(domesticCitys, 0);
        if (isDisplay) chooseChickInCity();
    }

    override fun getIntlCityListSuccess(intlCitys: List<CityEntity>?, isDisplay: Boolean) {
        intlCityList = CityHandleUtil.handleDomesticCityList(intlCitys, 1);
        if (isDisplay) chooseChickInCity();
    }

    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        if (noticeResult != null) {
            // Scrolls vertically, 6000 ms per notice, tied to the activity lifecycle. A tap that
            // is not a rapid repeat opens the notice URL in a web page, titled with the notice's
            // tag or the default announcement title, and logs a click event.
            bannerNotice.adapter = NoticeNewBannerAdapter(noticeResult.notices);
            bannerNotice.setOrientation(Banner.VERTICAL);
            bannerNotice.setLoopTime(6000L);
            bannerNotice.addBannerLifecycleObserver(this);
            bannerNotice.setOnBannerListener { data: NoticeResult.NoticesBean?, i: Int ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                val webEntity = WebEntity(data?.noticeDetailUrl)
                webEntity.title = if (StrUtil.isNotEmpty(data?.tag)) data?.tag else ResUtils.getStr(com.base.app.core.R.string.Announcement)
                webEntity.desc = data?.title
                webEntity.shareType = data?.shareType
                ARouterCenter.toWeb(webEntity)
                EventUtils.clickEvent(this, "Announcement");
            }
        }
        // The strip shows only when at least one notice exists; a null result leaves the banner
        // without an adapter.
        llNotice.visibility = if (noticeResult != null && noticeResult.notices.size > 0) View.VISIBLE else View.GONE;
    }

    override fun getApplyCodeUnHandleListSuccess(authList: MutableList<AuthOrderItemEntity>) {
        // The banner shows only when there is at least one pending approval; the list is passed on
        // with business argument 2.
        binding.customQueryApplyCode.visibility = if (authList.size > 0) View.VISIBLE else View.GONE;
        binding.customQueryApplyCode.setApplyCodeList(this, 2, authList);
    }

    override fun getHotelTravelStandardsSuccess(travelRank: TravelRankResult?, isIntl: Boolean) {
        TravelRankDialog(this, travelRank).build(2);
    }

    override fun getHotelFilterListSuccess(filterResult: HotelFilterResult?, isIntl: Boolean, isDisplay: Boolean) {
        // The result is stored for the side named in the request, not necessarily the active tab.
        // With display true, the filter dialog opens without another fetch.
        setFilterCondition(isIntl, filterResult)
        if (isDisplay) showHotelFilter(false)
    }

    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?) {
        mBanner.adapter = AdImgBannerAdapter(adImgList)
        mBanner.addBannerLifecycleObserver(this)
        mBanner.setIndicator(BannerCustomIndicator(this))
        mBanner.setOnBannerListener { data, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
            ARouterCenter.toWeb(data)//图片点击地址跳转
        }
    }

    override fun onStart() {
        super.onStart()
        mBanner.start()//开始轮播
        bannerNotice.start()
    }

    override fun onStop() {
        super.onStop()
        bannerNotice.stop()
        mBanner.stop()//停止轮播
    }

    override fun onPause() {
        super.onPause();
        // Any loading indicator is dismissed whenever the page leaves the foreground.
        hideLoading();//取消加载动画
    }

    override fun onDestroy() {
        super.onDestroy()
        mBanner.destroy()//销毁轮播
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Every event bus message triggers this, restoring the dates from cache and filling only
        // empty cities.
        initCacheData()//重置城市+日期
    }

    /*是否需要出行人信息，因私不用管*/
    private fun isNeedTraveler(isIntl: Boolean): Boolean {
        // Private trips never need travelers; business trips need them only when the loaded
        // setting requires it for that side.
        return travelType != 1 && querySetting?.isBeforeTraveler(isIntl) == true;
    }

    //region =来自酒店搜索页面
    /*点击底部搜索处理*/
    internal fun toHotelQuery() {
        // The checks run in order: both dates set, check-in not too late for the side, then a
        // destination with a city id. Each failure shows its own toast and stops.
        if (checkInDate <= 0 || checkOutDate <= 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectedTheCheckInDate);//未选择日期
        } else if (HotelDateUtils.isOverTime(checkInDate, isIntl)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseReselectYourCheckInDate);//选择的日期有问题
        } else {
            val queryModel = HotelQueryBean(travelType, isIntl, checkInDate, checkOutDate);
            val roomNumberInfo = RoomNumberInfoEntity();
            // The bean gets a copy, so later edits to the form's counts do not change a query
            // already built.
            roomNumberInfo.setNumberData(this.roomNumberInfo)//避免影响最初数据
            queryModel.setRoomNumberInfo(roomNumberInfo)
            queryModel.setFilterPriceStar(getPriceStarFilter())
            queryModel.setOaAuthCode(applyCode)
            queryModel.setOaHotelQuery(queryOaInit?.hotelInfo)


            // City and keyword come from the active side; the star-price entity comes from
            // getPriceStarFilter and may be a fresh default.
            if (isIntl) {//国际
                queryModel.checkInCity = intlCheckInCity
                queryModel.filterKey = intlFilterKey;
            } else {
                queryModel.checkInCity = checkInCity
                queryModel.filterKey = filterKey;
            }

            if (queryModel.checkInCity == null || StrUtil.isEmpty(queryModel.checkInCity.cityId)) {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADestination);//未选择目的地
                return
            }

            // The approval flow, or a traveler requirement, routes through the traveler dialog
            // before searching; otherwise the presenter checks the query directly. Both paths end
            // in skipSearchSuccess or skipSearchFailed.
            if (StrUtil.isNotEmpty(applyCode) || isNeedTraveler(isIntl))
            /*申请单流程需要添加出行人*/
                addTraveler(this, toHotelQueryAction(queryModel, this))
            else
                mPresenter.checkSearch(isIntl, queryModel);
        }
    }

    private fun addTraveler(activity: FragmentActivity, selectListener: (List<TravelerEntity>, RoomNumberInfoEntity) -> Unit) {
        val noticeInfo = querySetting?.getNoticeInfo(isIntl)
        // Travelers from the approval, or an empty list, each get the side's notice before being
        // shown.
        val travelerList: MutableList<TravelerEntity?>? = queryOaInit?.getTravelers(isIntl) ?: ArrayList<TravelerEntity?>()
        for (travelerItem in travelerList!!) travelerItem?.notice = noticeInfo;

        // Approval travelers are preset only when their count equals roomNumberInfo.peopleNumber;
        // for example, 2 travelers with 3 people gives an empty list to choose from. Changing
        // rooms inside the dialog opens the occupants editor on the counts the dialog reports.
        travelerSelectDialog = TravelerListHsDialog(activity, true).setTravelerAndNumberInfoListener(travelerInfoAction(selectListener))
                .setTravelerList(if (travelerList.size != roomNumberInfo.peopleNumber) ArrayList() else travelerList)
                .setApplyCode(applyCode).setConfigure(querySetting?.configureInfo).setTravelType(travelType).setNoticeInfo(noticeInfo).setIsMustChoose(true)
                .setRoomNumberInfo(roomNumberInfo).setRoomNumberListener { selectDialog, roomNumberInfo -> HotelOccupantsDialog(this, travelerOccupantsAction(selectDialog)).build(roomNumberInfo) }
        // The instance is kept so onActivityResult and the search callbacks can reach it.
        travelerSelectDialog?.build(businessType, true);
    }

    /*国内酒店2，国际酒店11*/
    internal fun getBusinessType(): Int {
        // Kotlin exposes this getter as businessType, which refreshTabView, the city picker and
        // the traveler dialog use.
        return if (isIntl) 11 else 2;
    }

    override fun skipSearchSuccess(queryHotel: HotelQueryBean?) {
        // The traveler dialog, if open, is closed before navigating to the results page with the
        // bean the presenter returned.
        travelerSelectDialog?.dismiss()
        CRouterCenter.toQueryHotel(this, queryHotel)
    }

    override fun skipSearchFailed() {
        // On failure only the dialog is closed; the form keeps its values.
        travelerSelectDialog?.dismiss()
    }


    //endregion
    override fun isStatusBarEnabled(): Boolean {
        return true;
    }

    override fun isEventBusEnable(): Boolean {
        // Needed for onEventMessage to receive messages.
        return true;
    }
}
