/*
 * Drives a home screen whose whole Compose UI is drawn from one `HomeUiState` held in `uiState`.
 * The `HomePresenter` loads home data, permissions, city lists and cabin limits, and calls back
 * through the `HomeView` methods. Those callbacks replace `uiState` with derived copies, then call
 * `updateHomeLayout`, which recomputes the visible sections from the travel type and the current
 * permissions. Two classic views, `FlightQueryView` and `HotelQueryView`, are created by factory
 * lambdas passed to `HomeScreen` and kept in fields, so presenter results, themes, settings and
 * activity results can be forwarded to them. `applyPermissions` must write the travel tabs before
 * `selectTravelType` reads them, and `onResume` reloads the data after a short delay.
 */
package com.module.unit.melvelin.fragment.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.app.HsApplication
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.car.CarTravelingOrderEntity
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.menu.ActivityEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.other.ToDoEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.base.hs.net.ApiHost
import com.base.hs.net.HostUrl
import com.custom.util.AppGlobals
import app.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.AbsBaseActy
import com.lib.app.core.base.fragment.compose.BaseMvpComposeFragment
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.components.query.FlightQueryView
import com.module.unit.melvelin.components.query.HotelQueryView
import com.module.unit.melvelin.dialog.home.apply.ApplyBookDialog
import com.module.unit.melvelin.fragment.home.presenter.HomePresenter
import com.module.unit.melvelin.fragment.home.ui.HomeScreen
import com.module.unit.melvelin.fragment.home.ui.component.ApplyHandleCallbacks
import com.umeng.analytics.MobclickAgent
import com.lib.app.core.event.MessageEvent
import com.module.unit.melvelin.components.query.FlightPickerCityEntity as CityPickRequest
import oh.HomeView
import app.home.state.HomeUiState
import listener.TabPageListener
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import app.navigation.RnPageLauncher
import app.theme.ColorTokens
import com.module.unit.melvelin.components.listener.IFlightQueryOperation
import app.booking.ui.CityListView
import app.callback.VoidAction
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import router.OaNavigator
import router.OrderNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/unit/fragmnet/home")
@SuppressLint("CheckResult")
class HomeUFragment : BaseMvpComposeFragment<HomePresenter>(), HomeView {

    /**
     * One-shot flag. It is set only when the RN home page is launched from the test dialog, and it
     * is consumed by `checkPendingStatusBar` on the next resume.
     */
    private var pendingStatusBarReset = false

    // ── Compose state ─────────────────────────────────────────────────────────
    private val uiState = mutableStateOf(HomeUiState())
    /**
     * Both query views stay null until Compose calls the factories, so every forwarding call uses
     * `?.` and drops data that arrives earlier.
     */
    private var flightQueryView: FlightQueryView? = null
    private var hotelQueryView: HotelQueryView? = null

    @Composable
    override fun BuildComposeUI() {
        // `getStatusBarHeight` returns pixels, and `toDp` converts them with the current density
        // so `HomeScreen` can pad its header.
        val statusBarHeight = with(LocalDensity.current) { AppGlobals.getStatusBarHeight(activity).toDp() }
        // Reading `uiState.value` here subscribes this composable, so every later assignment to
        // `uiState` triggers recomposition.
        val c = uiState.value
        val fatEnv = ApiHost.isFat()
        HomeScreen(
            c,
            statusBarHeight,
            fatEnv,
            { showRnTestDialog() },
            { checkFatEnvironment() },
            { onRefresh() },
            { showNumberOrTravelType(it) },
            { onMelvelinAiClick() },
            { onHotTopicClick() },
            { onToDoClick(it) },
            { onCarOrderButtonClick() },
            { index, key -> onTravelTypeSelect(index, key) },
            ApplyHandleCallbacks(
                { reloadMenus() },
                { onAuthOrderClick(it) },
                { onAuthOrderApprove(it) },
                { onAuthOrderMore() }
            ),
            { onMenuItemClick(it) },
            { onNoticeClick(it) },
            { onAdClick(it) },
            { onTourismConferenceClick() },
            { ctx -> createFlightQueryView(ctx) },
            { ctx -> createHotelQueryView(ctx) }
        )
    }

    override fun initViews() {
        // Seeds the travel type from the persisted setting before any permissions arrive.
        // `onResume` and `applyPermissions` can change it later.
        uiState.value = uiState.value.withTravelType(SettingsStore.getTravelType())
    }

    override fun beforeFirstViewCreated() {
        super.beforeFirstViewCreated()
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun onEventReceived(event: MessageEvent) {
        super.onEventReceived(event)
        // Only this event code is handled, by asking the flight query view to reload its query
        // data. Other codes are left to the base class.
        if (event.code == 100) {
            flightQueryView?.refreshQueryData()
        }
    }


    override fun onFragmentShown() {
        // The loading indicator is shown only while no basic info has been loaded yet. Later shows
        // reload silently.
        loadHomeData(uiState.value.rawBasicInfo == null)
    }

    override fun onFragmentHidden() {}

    // ── Presenter factory ─────────────────────────────────────────────────────

    override fun createPresenter(): HomePresenter = HomePresenter()

    // ── Business setters ──────────────────────────────────────────────────────

    fun updateToDoList(list: List<ToDoEntity>) {
        // The to-do list is stored first, and then the app's current theme is reapplied. In
        // `onHomeInit`, `applyTheme` runs again afterwards with the home-init theme, so that later
        // call decides the final header colours.
        uiState.value = uiState.value.withVettingToDoList(list)
        applyTheme(HsApplication.getCurrentTheme())
    }

    fun updateCarOrder(entity: CarTravelingOrderEntity?) {
        // An order whose id is null or empty is stored as null, which makes
        // `onCarOrderButtonClick` return early.
        val order = if (StringUtils.isNotEmpty(entity?.getId())) entity else null
        uiState.value = uiState.value.withCarTravelingOrder(order)
    }

    fun applyPermissions(permissions: PermissionsEntity?) {
        if (permissions == null) return
        var cachedType = SettingsStore.getTravelType()
        var tabNames: List<Pair<Int, String>> = uiState.value.headerUiState.travelTabItems
        // When both trip kinds are enabled and two tabs already exist, the existing tab list is
        // kept. In every other case the list is rebuilt, so it has one or two entries, or none
        // when neither kind is enabled.
        if (permissions.isEnableBusiness && permissions.isEnablePrivate && uiState.value.headerUiState.travelTabItems.size == 2) {
            // keep existing
        } else {
            val newTabs = ArrayList<Pair<Int, String>>()
            if (permissions.isEnableBusiness) newTabs.add(Pair(0, UiUtils.getStringOrEmpty(R.string.BusinessTrip)))
            if (permissions.isEnablePrivate) newTabs.add(Pair(1, UiUtils.getStringOrEmpty(R.string.PersonalTrip)))
            tabNames = newTabs
        }
        // With only one kind enabled, the cached type is forced to it, e.g. private only gives 1.
        // With neither enabled it becomes 0 and the tab list is empty.
        if (!permissions.isEnableBusiness || !permissions.isEnablePrivate) {
            cachedType = if (permissions.isEnablePrivate) 1 else 0
        }
        // The private tab is index 1 only when both tabs exist. Example: with cached type 1 and
        // only the private tab shown, the index is 0, the single tab.
        val selectedIndex = if (cachedType == 1 && tabNames.size == 2) 1 else 0
        // Menu subtitles come from `TravelUtils.getHomeTitle` using whatever `rawBasicInfo` is
        // present at this moment. They are only recomputed on the next `applyPermissions`.
        var menus = permissions.businessPermission?.buildBusinessMenuList() ?: ArrayList()
        for (item in menus) {
            item.describe = (
                TravelUtils.getHomeTitle(
                    item.menuType,
                    uiState.value.rawBasicInfo
                )
            )
        }
        var pmMenus = permissions.privatePermission?.buildPrivateMenuList() ?: ArrayList()
        for (item in pmMenus) {
            item.describe = (
                TravelUtils.getHomeTitle(
                    item.menuType,
                    uiState.value.rawBasicInfo
                )
            )
        }
        uiState.value = uiState.value.withTravelTabsAndMenus(cachedType, selectedIndex, tabNames, menus, pmMenus)
        // `selectTravelType` looks the index up in the tab list of the state just written. With no
        // tabs it returns without change, so `updateHomeLayout` is called again here.
        selectTravelType(selectedIndex)
        updateHomeLayout()
    }

    fun selectTravelType(index: Int) {
        // An index outside the tab list is ignored. Otherwise the tab's type, not its index,
        // becomes the travel type, is persisted for `onResume`, and is pushed to both query views.
        val pair = uiState.value.headerUiState.travelTabItems.getOrNull(index) ?: return
        val travelType = pair.first
        uiState.value = uiState.value.withTravelType(travelType)
        SettingsStore.setTravelType(travelType)
        flightQueryView?.setTravelType(travelType)
        hotelQueryView?.setTravelType(travelType)
        updateHomeLayout()
    }

    fun getUiState(): HomeUiState = uiState.value

    /**
     * The presenter callbacks below only forward results to the matching query view. If that view
     * has not been created yet, the result is dropped.
     */
    override fun onHotelFilter(filterResult: HotelFilterResult?, isIntl: Boolean, isDisplay: Boolean) {
        hotelQueryView?.onFilterResultLoaded(filterResult, isIntl, isDisplay)
    }

    override fun onFlightCities(pickerCity: CityPickRequest?, domesticCityList: List<CityMultiEntity>, intlCityList: List<IntlCityMultiEntity>) {
        flightQueryView?.setCityList(pickerCity, domesticCityList, intlCityList)
    }

    override fun onCabinLimit(cabinLimit: FlightCabinLimitEntity?, isInit: Boolean) {
        flightQueryView?.updateCabinLimit(cabinLimit, isInit)
    }

    override fun onDomesticCities(domesticCitys: List<CityEntity>?, isDisplay: Boolean, listener: VoidAction?) {
        hotelQueryView?.setDomesticCities(domesticCitys, isDisplay, listener)
    }

    override fun onIntlCities(intlCitys: List<CityEntity>?, isDisplay: Boolean) {
        hotelQueryView?.setIntlCities(intlCitys, isDisplay)
    }

    // ── Internal helpers ──────────────────────────────────────────────────────

    private fun applyTheme(themeEntity: ThemeEntity?) {
        // Without an attached activity nothing is themed, including the header colours in
        // `uiState`.
        if (activity == null) return
        flightQueryView?.setThemeStyle(themeEntity)
        hotelQueryView?.applyTheme(themeEntity)
        updateHomeLayout()
        // The background is either the theme image URL with a mode suffix (1 in night mode, 2
        // otherwise) or the bundled drawable id. It is typed `Any` so `HomeScreen` receives either
        // form.
        val bg: Any = if (StringUtils.isNotEmpty(themeEntity?.indexWelcomePartBackgroundImageUrl)) {
            val isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val themeInt = if (isDarkMode) 1 else 2
            "${themeEntity?.indexWelcomePartBackgroundImageUrl}?&$themeInt"
        } else {
            R.mipmap.bg_welcom
        }
        // Title and subtitle colours fall back to the `ColorTokens` defaults when the theme is
        // null or its colour string cannot be parsed.
        uiState.value = uiState.value.withHeaderTheme(
            bg,
            Color(
                UiUtils.parseColorOr(
                    themeEntity?.indexMainTitleColor,
                    ColorTokens.indexTextColor
                )
            ),
            Color(
                UiUtils.parseColorOr(
                    themeEntity?.indexSubTitleColor,
                    ColorTokens.indexSubTitleColor
                )
            )
        )
    }

    /**
     * Recomputes every layout flag and list from the permissions, the travel type and the current
     * state, then writes them in one state copy. Callers invoke it after any change to these
     * inputs.
     */
    fun updateHomeLayout() {
        val permissionsJson = PermissionsManage.getInstance().getPermissionsInfo()
        val basicInfo = uiState.value.rawBasicInfo
        val travelType = uiState.value.travelType
        // The trip-apply entry is enabled only for business travel (type 0) with the trip-apply
        // permission.
        val isEnableBusTrip = travelType == 0 && permissionsJson != null && permissionsJson.isEnableTripApply
        val showStaisTed = uiState.value.ApplyHandleState.applyHandleExpanded
        val unJoinedCount = basicInfo?.unHandleAuthCodeInfoCount ?: 0
        val unJoinedCodes = uiState.value.rawUnHandleApplyList
        // The apply section needs order-apply permission for this travel type, at least one tab,
        // and either a positive pending count or a non-empty pending list.
        val showOrderApplyLayout = PermissionsManage.getInstance()
            .isEnableOrderApply(travelType) && uiState.value.headerUiState.travelTabItems.isNotEmpty() && (unJoinedCount > 0 || unJoinedCodes.size > 0)
        val applyOrderList = ArrayList<AuthOrderItemEntity>()
        // Expanded shows up to three pending applications and collapsed shows only the first. An
        // empty list takes this branch, so `[0]` is never read on an empty list.
        if (showStaisTed || unJoinedCodes.size <= 0) {
            applyOrderList.addAll(unJoinedCodes.take(3))
        } else {
            applyOrderList.add(unJoinedCodes[0])
        }
        val shouldShowTourismConference = getTravelConferenceUrl(permissionsJson) != null
        val currentMenuData = uiState.value
        // Business travel shows the business menu and any other type shows the private menu.
        val menuData = if (travelType == 0) currentMenuData.rawBusinessMenuItems else currentMenuData.rawPrivateMenuItems

        val bookTabArrayString: ArrayList<String> = ArrayList()
        val isEnableFlightBook = permissionsJson?.isCanBook(travelType, 1) == true
        val isEnableHotelBook = permissionsJson?.isCanBook(travelType, 2) == true
        var showLayout = uiState.value.selectedQueryTabId
        // The query tab (0 none, 1 flight, 2 hotel) is moved to one that can be booked. From 0 it
        // goes to flight if allowed, else hotel. On 1 with only hotel allowed it becomes 2, and on
        // 2 with only flight allowed it becomes 1. With neither allowed it becomes 0.
        if (showLayout == 0 && (isEnableFlightBook || isEnableHotelBook)) {
            if (isEnableFlightBook) showLayout = 1 else showLayout = 2
        } else if (!isEnableFlightBook && isEnableHotelBook && uiState.value.selectedQueryTabId == 1) {
            showLayout = 2
        } else if (isEnableFlightBook && !isEnableHotelBook && uiState.value.selectedQueryTabId == 2) {
            showLayout = 1
        } else if (!isEnableFlightBook && !isEnableHotelBook) {
            showLayout = 0
        }
        val shouldShowBookLayout = isEnableFlightBook || isEnableHotelBook
        // The tab labels follow the same order as the ids: flight first, then hotel.
        if (isEnableFlightBook) bookTabArrayString.add(UiUtils.getStringOrEmpty(R.string.FlightTicket))
        if (isEnableHotelBook) bookTabArrayString.add(UiUtils.getStringOrEmpty(R.string.Hotel))
        uiState.value = uiState.value.withTravelAndQueryState(
            showLayout,
            uiState.value.headerUiState.travelTabItems.isNotEmpty(),
            permissionsJson?.melvelinAIPermission?.isEnableMelvelinAI ?: false,
            travelType == 0 && uiState.value.headerUiState.travelTabItems.isNotEmpty(),
            isEnableBusTrip,
            showOrderApplyLayout,
            menuData,
            applyOrderList,
            shouldShowTourismConference,
            bookTabArrayString,
            shouldShowBookLayout
        )
    }

    fun showRnTestDialog() {
        // The default for "use RN mine" comes from the backend permission, with false when it or
        // the manager is missing.
        val enableNewMyCenter = PermissionsManage.getInstance()?.getMyMelvelinPermission()?.isEnableNewMyCenter == true
        val options = arrayOf(
            "进入RN首页",
            "使用RN我的",
            "使用原生我的",
            "使用后端默认${if (enableNewMyCenter) "RN" else "原生"}我的"
        )
        // The preselected option is 1 or 2 in mock mode depending on the stored `UseRnMine`, and 3
        // otherwise. Option 0 is never preselected because it is an action, not a setting.
        val currentSelected = when {
            ApiHost.isMockMode && SettingsStore.get("UseRnMine", enableNewMyCenter) as Boolean -> 1
            ApiHost.isMockMode -> 2
            else -> 3
        }
        AlertDialog.Builder(activityContext)
            .setTitle("选择RN测试功能")
            .setSingleChoiceItems(options, currentSelected) { dialog, which ->
                when (which) {
                    0 -> {
                        // The flag is set before the RN home opens, so the status bar is restored
                        // when this fragment resumes.
                        pendingStatusBarReset = true
                        RnPageLauncher.openHome(requireContext())
                    }
                    1 -> {
                        // Options 1 to 3 switch the API mock mode and persist `UseRnMine`. Option
                        // 3 turns mock off and stores the backend default.
                        ApiHost.setMock(true)
                        SettingsStore.put("UseRnMine", true)
                        ToastUtils.show("已配置使用RN我的")
                    }
                    2 -> {
                        ApiHost.setMock(true)
                        SettingsStore.put("UseRnMine", false)
                        ToastUtils.show("已配置使用原生我的")
                    }
                    3 -> {
                        ApiHost.setMock(false)
                        SettingsStore.put("UseRnMine", enableNewMyCenter)
                        ToastUtils.show("已恢复后端默认配置")
                    }
                }
                // Any choice closes the dialog at once. Cancel only closes it.
                dialog.dismiss()
            }
            .setNegativeButton("取消", null)
            .show()
    }


    // ── Travel conference ─────────────────────────────────────────────────────

    fun getTravelConferenceUrl(
        permissions: PermissionsEntity? = PermissionsManage.getInstance().getPermissionsInfo()
    ): String? {
        // Each step is null-safe, so missing permissions at any level give a null URL.
        val jsonPermissions = permissions?.getBusinessPermission()
        val travelConferencePermission = jsonPermissions?.getTravelConferencePermission()
        val url = travelConferencePermission?.getUrl()
        // A URL is returned only once basic info is loaded, for business travel, with the
        // conference permission enabled and a non-empty URL. `updateHomeLayout` uses this to show
        // or hide the entry.
        return if (uiState.value.rawBasicInfo != null && uiState.value.travelType == 0 &&
            travelConferencePermission != null &&
            travelConferencePermission.isEnable && StringUtils.isNotEmpty(url)
        ) url else null
    }

    // ── Apply booking ─────────────────────────────────────────────────────────

    override fun onApplyDetails(applyItem: AuthOrderItemEntity?, details: ApplyOrderDetailsEntity) {
        // Apply books are built only when an item was given. `buildBookList` receives null
        // otherwise.
        val applyBooks = applyItem?.buildApplyBooks(0)
        val bookList = details.buildBookList(applyBooks)
        // Book directly when the only item allows it
        if (bookList.size == 1 && bookList[0].isDirectBooking) {
            // With exactly one bookable entry marked for direct booking, the chooser dialog is
            // skipped. An empty list does nothing.
            OaNavigator.bookByApply(
                bookList[0].businessType,
                details.code, details.applicationFormType
            )
            return
        }
        // Otherwise let the user pick what to book
        if (bookList.size > 0) {
            // The dialog passes back the chosen business type and books it against the same
            // application code and form type.
            val dialog = ApplyBookDialog(activityContext, bookList) { bookType ->
                OaNavigator.bookByApply(
                    bookType,
                    details.code, details.applicationFormType
                )
            }
            dialog.showWithTitle(UiUtils.getStringOrEmpty(R.string.ApplicationForBook))
        }
    }

    // ── Show number or travelType ─────────────────────────────────────────────

    private fun showNumberOrTravelType(index: Int) {
        val pair = uiState.value.headerUiState.travelTabItems.getOrNull(index) ?: return
        val travelType = pair.first
        // The tab index is stored along with the type, and `selectTravelType` then persists and
        // propagates the type and refreshes the layout.
        uiState.value = uiState.value.withTravelTypeAndTabIndex(travelType, index)
        selectTravelType(index)
    }

    // ── User interactions ──────────────────────────────────────────────────────

    private fun onMelvelinAiClick() {
        AppNavigator.openUrl(HostUrl.melvelinAiUrl())
    }

    private fun onHotTopicClick() {
        ModuleNavigator.openApplyBook()
    }

    private fun onToDoClick(entity: ToDoEntity) {
        OrderNavigator.openOrderDetail(entity.orderBusinessType, entity.getId(), 1)
    }

    private fun onCarOrderButtonClick() {
        // Nothing happens without an active car order. `updateCarOrder` stores null for orders
        // without an id.
        val carOrder = uiState.value.carTravelingOrder ?: return
        val pageBtnInfo = carOrder.getPageBtnInfo()
        val isShowPayButton = pageBtnInfo != null && pageBtnInfo.isShowPay()
        val isShowPathButton = pageBtnInfo != null && pageBtnInfo.isShowPath()
        when {
            // The `!!` holds because both flags are false when `pageBtnInfo` is null. Pay is
            // checked before path, and anything else opens the order detail.
            isShowPayButton && pageBtnInfo!!.payOperationType == 0 ->
                OrderNavigator.openCarTrip(carOrder.getId(), 3)
            isShowPathButton && pageBtnInfo!!.pathJumpType == 0 ->
                OrderNavigator.openCarTrip(carOrder.getId(), 1)
            isShowPathButton && pageBtnInfo!!.pathJumpType == 1 ->
                OrderNavigator.openCarMap(carOrder.getId())
            else ->
                OrderNavigator.openOrderDetail(
                    14,
                    carOrder.getId()
                )
        }
    }

    private fun onTravelTypeSelect(index: Int, travelType: Int) {
        // Only the query tab selection changes here, and the layout is not recomputed.
        uiState.value = uiState.value.withQueryTabSelection(index, travelType)
    }

    private fun onAuthOrderClick(item: AuthOrderItemEntity) {
        OaNavigator.openApplyDetail(item.code)
    }

    private fun onAuthOrderApprove(item: AuthOrderItemEntity) {
        // The presenter loads the application details and answers through `onApplyDetails`.
        presenter.loadApplyDetails(item)
    }

    private fun onAuthOrderMore() {
        OaNavigator.openApplyList()
    }

    private fun onMenuItemClick(item: ActivityEntity) {
        navigateToMenuItem(item)
    }

    private fun onNoticeClick(noticeInfosBean: NoticeEntity) {
        AppNavigator.openNotice(noticeInfosBean)
        EventTracker.trackEvent(activityContext, "Announcement")
    }

    private fun onAdClick(entity: AdImgEntity) {
        AppNavigator.openAd(entity)
    }

    private fun onTourismConferenceClick() {
        val url = getTravelConferenceUrl()
        if (url != null) {
            AppNavigator.openUrl(url)
            MobclickAgent.onEvent(activity, "TourismConference")
        }
    }

    // ── Host activity access ──────────────────────────────────────────────────

    private fun reloadMenus() {
        // Toggling expansion alone does not change the list, so `updateHomeLayout` rebuilds it
        // with three items or one.
        uiState.value = uiState.value.toggleApplyHandleExpanded()
        updateHomeLayout()
    }

    // ── Internal helpers ──────────────────────────────────────────────────────

    private fun loadHomeData(isShowLoading: Boolean) {
        if (isShowLoading) showLoading(true)
        // Both loads start together, and their results arrive through `onHomeInit` and
        // `onPermissionsChanged` in whatever order the presenter delivers them.
        presenter.loadHomeInit()
        presenter.loadSettingsAndPermission()
    }

    private fun navigateToMenuItem(item: ActivityEntity) {
        val travelType = uiState.value.travelType
        // Menu types without a matching branch do nothing. Type 81 also needs a non-empty `URl`,
        // and the visa page receives the current travel type.
        when {
            item.menuType == 1 -> {
                OrderNavigator.openQuery(1)
                MobclickAgent.onEvent(activity, "Flight")
            }

            item.menuType == 2 -> {
                OrderNavigator.openQuery(2)
                MobclickAgent.onEvent(activity, "Hotel")
            }

            item.menuType == 5 -> {
                OrderNavigator.openQuery(10)
                MobclickAgent.onEvent(activity, "Train")
            }

            item.menuType == 71 -> {
                AppNavigator.openUrl(HostUrl.Car.getCarQueryUrl())
                MobclickAgent.onEvent(activity, "Car")
            }

            item.menuType == -100 -> {
                AppNavigator.openUrl(HostUrl.Visa.getUnitVisaQueryUrl(travelType))
            }
            item.menuType == 81 &&
                    StringUtils.isNotEmpty(item.URl) -> {
                AppNavigator.openUrl(item.URl)
                MobclickAgent.onEvent(activity, "TourismConference")
            }

        }
    }

    override fun onPermissionsChanged() {
        // The menus are cleared before `applyPermissions` rebuilds the tabs and menus from the
        // latest permissions.
        uiState.value = uiState.value.withTravelTypeAndEmptyMenus(uiState.value.travelType)
        val permissions = PermissionsManage.getInstance().getPermissionsInfo()
        applyPermissions(permissions)
        // Both query views get the new settings after the home state is rebuilt. Views not yet
        // created miss this update.
        flightQueryView?.setSetting(permissions)
        hotelQueryView?.setSetting(permissions)
        // The host activity is notified only if it implements TabPageListener.
        getHomeCallback()?.showPermissions(PermissionsManage.getInstance().getPermissionsInfo())
    }

    override fun onHomeInit(homeInit: HomeInitEntity?) {
        val basicInfo = homeInit?.basicInfo
        val authOrderList = homeInit?.unHandleAuthCodeListResult?.unHandleAuthCodeInfos ?: ArrayList()
        // Basic info and pending applications are stored first, so the layout and the conference
        // check below can see them.
        uiState.value = uiState.value.withBasicInfoAndApplyList(
            basicInfo, authOrderList
        )
        updateHomeLayout()
        val todoList = homeInit?.toDoList ?: ArrayList()
        val travelingCarOrder = homeInit?.travelingCarOrder
        val notices = homeInit?.systemNoticeCollection?.notices ?: emptyList()
        // the splash ad that the launcher shows at the next start (none: the stored one goes)
        SettingsStore.put("RecommendAd", homeInit?.systemNoticeCollection?.recommendAd)
        val carouselAds = homeInit?.carouselAds ?: emptyList()

        // The to-do list, car order, notices and ads are each written as separate state copies.
        updateToDoList(todoList)
        updateCarOrder(travelingCarOrder)
        uiState.value = uiState.value.withNoticesAndAds(
            notices,
            carouselAds
        )
        val unReadCount = homeInit?.messageStatistics?.totalCount ?: 0
        // The unread total defaults to 0 when there are no message statistics. It is sent to the
        // host only if the host implements `TabPageListener`.
        getHomeCallback()?.setTabMsgCount(4, unReadCount)

        val currentTheme = homeInit?.currentTheme
        // The theme is applied locally and then passed to the host activity, both with null when
        // home init has no theme.
        applyTheme(currentTheme)
        getHomeCallback()?.applyTheme(currentTheme)
    }


    private fun onRefresh() {
        // The refresh flag is cleared at once, and the reload then shows the loading indicator.
        uiState.value = uiState.value.withRefreshing(false)
        loadHomeData(true)
    }

    /**
     * Returns null when there is no activity or it does not implement the listener, so every host
     * call is skipped.
     */
    private fun getHomeCallback(): TabPageListener? =
        if (activity is TabPageListener) activity as TabPageListener else null

    private fun checkFatEnvironment() {
        ApiHost.isFat()
    }

    fun checkPendingStatusBar() {
        // Runs only while the flag is set and the app mode is 1. The flag is cleared before
        // posting, so a second resume does not post again.
        if (!pendingStatusBarReset) return
        if (HsApplication.getAppMode() != 1) return
        pendingStatusBarReset = false

        val acty = activity as? AbsBaseActy ?: return
        val decorView = acty.window.decorView
        // Posting to the decor view runs the restore after the current resume work finishes.
        decorView.post { restoreStatusBar(decorView, acty) }
    }

    private fun restoreStatusBar(view: View, acty: AbsBaseActy) {
        // The check is repeated because the posted task can run after the fragment is detached.
        if (!isAdded || HsApplication.getAppMode() != 1) return
        // The insets listener is removed, the base activity's status-bar handling is re-enabled,
        // the status bar is shown, and insets are dispatched again so the layout picks up the bar.
        view.setOnApplyWindowInsetsListener(null)
        acty.setStatusBar(true)
        val window = acty.window
        WindowCompat.getInsetsController(window, view).let {
            it.show(WindowInsetsCompat.Type.statusBars())
        }
        ViewCompat.requestApplyInsets(view)
    }

    override fun onResume() {
        super.onResume()
        checkPendingStatusBar()
        hideLoading()
        // The persisted travel type is re-read on every resume and mapped to a tab index the same
        // way `applyPermissions` does it.
        val type = SettingsStore.getTravelType()
        val selectedIndex =
            if (type == 1 && uiState.value.headerUiState.travelTabItems.size == 2) 1 else 0
        uiState.value = uiState.value.withTravelTypeAndHeaderIndex(
            type,
            selectedIndex
        )
        selectTravelType(selectedIndex)
        launch {
            // The 200 ms wait runs on the IO dispatcher and then returns to the launching context
            // before loading. The spinner is shown only if basic info is still missing.
            withContext(Dispatchers.IO) { delay(200) }
            loadHomeData(uiState.value.rawBasicInfo == null)
        }
    }

    override fun onStop() {
        super.onStop()
        // The loading indicator is cleared whenever the fragment stops, whether or not a load
        // finished.
        hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results go to both query views, which pick out their own request codes.
        flightQueryView?.onActivityResult(requestCode, resultCode, data)
        hotelQueryView?.onActivityResult(requestCode, resultCode, data)
    }

    // ── View factories for AndroidView ─────────────────────────────────────────

    private fun createFlightQueryView(ctx: Context): FlightQueryView = FlightQueryView(ctx, null).also {
        // The field is overwritten each time Compose runs the factory, so forwarding always
        // targets the newest view.
        flightQueryView = it
        // The view's requests for city lists, cabin classes and init info go to the presenter,
        // whose answers come back through `onFlightCities` and `onCabinLimit`. Null travelers
        // become an empty list.
        it.init(activity, object : IFlightQueryOperation {
            override fun getFlightCityList(pickerCity: CityPickRequest?, requestType: Int) {
                presenter.showFlightDomesticCityPicker(pickerCity, requestType)
            }

            override fun getFlightCabinClass(
                businessType: Int,
                travelers: List<TravelerEntity>?,
                cabinLimit: FlightCabinLimitEntity?
            ) {
                presenter.loadFlightCabinClass(businessType, travelers.orEmpty(), cabinLimit)
            }

            override fun getFlightQueryInitInfo() {
                presenter.loadFlightQueryInit(true)
            }
        })
    }

    private fun createHotelQueryView(ctx: Context): HotelQueryView = HotelQueryView(ctx, null).also {
        hotelQueryView = it
        // Hotel city-list and city-change requests go to the presenter, whose answers come back
        // through `onDomesticCities`, `onIntlCities` and `onHotelFilter`.
        it.initOperation(activity, object : CityListView {
            override fun loadHotelCityList(type: Int, isDisplay: Boolean, listener: VoidAction?) {
                presenter.loadHotelCityList(type, isDisplay, listener)
            }

            override fun onCityChanged(isIntl: Boolean, cityId: String, isDisplay: Boolean) {
                presenter.requestHotelFilterList(isIntl, cityId, isDisplay)
            }
        })
    }

    companion object
}
