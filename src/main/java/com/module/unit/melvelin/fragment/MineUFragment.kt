/*
 * Renders the "mine" tab as a Compose screen driven by a single mutable state holding a
 * MineUiState, and every network callback writes an updated state back into it. Two requests feed
 * that state. getUserCountInfo fetches counts and writes them into the operate-menu items.
 * getUserCenterInitInfo fetches permissions and user-center info in parallel, then rebuilds both
 * menus through updateUserCenterInfo. The lifecycle hooks and the refresh action decide when each
 * request runs, and menu clicks are dispatched by each item's numeric type code to the navigators.
 */
package com.module.unit.melvelin.fragment

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalDensity
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.app.HsApplication
import com.base.app.core.model.entity.company.UserCenterInitEntity
import com.base.app.core.model.entity.menu.OrderMenuItemEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.MyMelvelinPermissionEntity
import com.base.app.core.model.manage.permissions.OrderPermissionEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HostUrl
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.UiUtils as RUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.fragment.compose.BaseComposeFragment
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.AppUtils
import com.module.unit.melvelin.business.mine.setting.SettingActivity
import com.module.unit.melvelin.fragment.mine.ui.MineActions
import com.module.unit.melvelin.fragment.mine.ui.MineScreen
import app.dialog.TopTitleDialog
import kotlinx.coroutines.async
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import com.permissionx.guolindev.PermissionX as PermissionRequester
import router.OaNavigator
import router.OrderNavigator
import state.MineUiState
import listener.TabPageListener

/**
 * ARouter resolves this fragment by this exact path string, so any navigation to it must use the
 * path exactly as written.
 */
@Route(path = "/mine/fragmnet")
class MineUFragment : BaseComposeFragment() {
    companion object

    /**
     * Compose recomposes MineScreen whenever a new MineUiState is assigned here, which is why
     * every update below assigns the result of a with… call back to uiState.value.
     */
    private val uiState = mutableStateOf(MineUiState())

    @Composable
    override fun BuildComposeUI() {
        // The status bar height in pixels is turned into the top padding passed to MineScreen.
        val statusBarHeight = AppGlobals.getStatusBarHeight(activity)
        // toDp divides by the current density, so for example 72 px at density 3.0 becomes 24 dp
        // of top padding.
        val topPaddingDp = with(LocalDensity.current) { statusBarHeight.toDp() }

        MineScreen(
            state = getUiState(),
            topPadding = topPaddingDp,
            actions =
                MineActions(
                    onTest = {},
                    onRefresh = { onRefresh() },
                    onSettingClick = { startActivity(Intent(activity, SettingActivity::class.java)) },
                    onKefuClick = {
                        ModuleNavigator.openKefu()
                        EventTracker.trackEvent(activityContext, "Personal_Goto_CustomService")
                    },
                    onZxingClick = { openScan() },
                    onSwitchClick = { AppNavigator.openPage() },
                    onOrderItemClick = { item ->
                        if (item.isClick) {
                            // item.type is the order category code set in buildOrderMenuItems, for
                            // example 1 for domestic flights or 20 for visas.
                            OrderNavigator.openOrderList(item.type)
                        }
                    },
                    onOperateItemClick = { item -> onOperateMenuClick(item) },
                ),
        )
    }

    override fun initViews() {
        // Menus are built from whatever user info the state already holds, so items allowed by
        // PermissionsManage can appear before any request returns.
        updateUserCenterInfo(getUiState().userInfo)
        if (getUiState().userInfo == null) {
            // With no user info yet, onRefresh starts both requests and shows the loading
            // indicator.
            onRefresh()
        }
    }

    override fun onFragmentShown() {
        // Init info is refetched here only once user info exists. Otherwise the request started
        // from initViews is left to fill it in.
        if (getUiState().userInfo != null) {
            getUserCenterInitInfo()
        }
        // Counts are fetched on every show, whether or not user info is loaded.
        getUserCountInfo()
    }

    fun onRefresh() {
        // The state's loading flag is cleared while the base class indicator is shown. Only
        // getUserCenterInitInfo's callbacks hide that indicator; getUserCountInfo does not.
        uiState.value = uiState.value.withLoading(false)
        showLoading(true)
        getUserCenterInitInfo()
        getUserCountInfo()
    }

    override fun onResume() {
        super.onResume()
        // Marks this page as tab index 5 in the host activity, when the host is a TabPageListener.
        getThemeView()?.refreshTabPage(5)

        // Counts are refetched on every resume, independent of the user-info check below.
        getUserCountInfo()

        // Init info is refetched on resume only when the application state equals 5 and user info
        // is already loaded. hideLoading first clears any indicator still showing.
        if (HsApplication.getState() == 5 && getUiState().userInfo != null) {
            hideLoading()
            getUserCenterInitInfo()
        }
    }

    fun getUiState(): MineUiState {
        return uiState.value
    }

    fun updateUiState(state: MineUiState) {
        uiState.value = state
    }

    private fun getThemeView(): TabPageListener? {
        // The safe cast yields null when the host activity does not implement TabPageListener, and
        // the tab refresh in onResume is then skipped.
        return activity as? TabPageListener
    }

    /**
     * 扫码，需要相机权限
     */
    fun openScan() {
        // The explanation dialog is created on every call but built only while the camera
        // permission is missing. The request callback dismisses it either way.
        val dialog = TopTitleDialog(activityContext, R.string.StorageContent).setTitleRes(R.string.StorageTitle)
        if (AppUtils.lacksPermission(activityContext, "android.permission.CAMERA")) {
            dialog.build()
        }
        PermissionRequester.init(activityContext).permissions("android.permission.CAMERA").request { allGranted, _, _ ->
            dialog.dismiss()
            if (allGranted) {
                // The scanner is opened with this fragment only when every requested permission
                // was granted. Otherwise a toast explains the camera permission.
                AppNavigator.openScanner(this)
            } else {
                ToastUtils.showResource(R.string.SystemPermissionCamera)
            }
        }
        // The event is tracked on every tap, before and regardless of the permission outcome.
        EventTracker.trackEvent(activityContext, "Personal_Goto_ScanQRCode")
    }

    fun getUserCountInfo() {
        retrofit {
            api {
                // An empty map is serialized into the JSON request body, so this request carries
                // no parameters.
                val params = mutableMapOf<String, Any>()
                NetHelper.getInstance().apiKt()
                    .getUserCountInfo(TravelUtils.mapToJsonRequestBody(params))
            }
            onSuccess { data ->
                uiState.value = uiState.value.withCount(data.resultData)

                // toMutableList copies only the list. Setting count changes the same item objects
                // the previous state still references, and assigning a new list afterwards is what
                // makes the state change visible.
                val menus = uiState.value.toolItems.toMutableList()
                menus.forEach {
                    // When resultData is null, every item's count becomes an empty string.
                    it.count = data.resultData?.buildCountItem(it) ?: ""
                }

                uiState.value = uiState.value.withOperateMenus(menus)
            }
        }
    }

    /**
     * 请求用户信息相关数据
     */
    private fun getUserCenterInitInfo() {
        retrofit {
            api {
                //并行请求权限与用户中心信息
                val permissinsApi = async { NetHelper.getInstance().apiKt().getPermissions() }
                val initApi = async { NetHelper.getInstance().apiKt().getUserCenterInitInfo() }
                val result = initApi.await()
                // refreshData runs before onSuccess, so updateUserCenterInfo there reads
                // permissions through PermissionsManage after this refresh.
                PermissionsManage.getInstance().refreshData(permissinsApi.await())
                result
            }
            onSuccess { data ->
                hideLoading()
                uiState.value = uiState.value.withLoading(false)

                //保存用户信息
                val userRoot = data.resultData
                // saveUserInfo receives null when the response has no resultData.
                TravelUtils.saveUserInfo(userRoot?.userInfo)

                // Rebuilds both menus after the user info is stored.
                updateUserCenterInfo(data.resultData)
            }
            onFailed { e, _ ->
                hideLoading()
                uiState.value = uiState.value.withLoading(false)
                // e.message may be null, and it is passed to the toast as it is.
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 更新用户信息相关数据
     */
    fun updateUserCenterInfo(userCenterInfo: UserCenterInitEntity?) {
        // The user info is stored first, so the menu builders below read the new state.
        uiState.value = uiState.value.withUserInfo(userCenterInfo)

        //构建主项目与订单相关菜单
        val myMelvelinPermissionEntity = PermissionsManage.getInstance().getMyMelvelinPermission()
        // A null permission entity makes every condition in buildMineMenuItems false, so the
        // operate menu becomes empty.
        buildMineMenuItems(myMelvelinPermissionEntity)

        // A null order permission leaves buildOrderMenuItems with no items, so the order menu
        // becomes empty too.
        buildOrderMenuItems(myMelvelinPermissionEntity?.orderPermission)
    }

    /**
     * 构建旅行相关的所有菜单
     */
    fun buildMineMenuItems(myPermission: MyMelvelinPermissionEntity?) {
        // The order of the checks below sets the display order. The negative type codes keep these
        // items apart from the positive order category codes and must match the branches in
        // onOperateMenuClick.
        val menuList = arrayListOf<OrderMenuItemEntity>()

        // Comparing with true treats a null permission entity or a null flag the same as disabled.
        if (myPermission?.isEnableAuthorizationCode == true) {
            menuList.add(
                OrderMenuItemEntity(
                    -1,
                    RUtils.getStringOrEmpty(R.string.MyApplyTravel),
                    R.mipmap.application,
                    true,
                ),
            )
        }

        if (myPermission?.isDisplayMyTravelPolicy == true) { //我的差标
            menuList.add(
                OrderMenuItemEntity(
                    -8,
                    RUtils.getStringOrEmpty(R.string.TravelStandard_1),
                    R.mipmap.my_travel_standard,
                    true,
                ),
            )
        }

        if (myPermission?.vettingManagePermission?.isEnable == true) { //我的审批
            menuList.add(
                OrderMenuItemEntity(
                    -2,
                    RUtils.getStringOrEmpty(R.string.Approvals_1),
                    R.mipmap.approvals,
                    true,
                ),
            )
        }

        if (myPermission?.isDisplayTravelBean == true) {
            menuList.add(
                OrderMenuItemEntity(
                    -3,
                    RUtils.getStringOrEmpty(R.string.Lxd),
                    R.mipmap.lxd,
                    true,
                ),
            )
        }

        if (myPermission?.isDisplayFLD == true) { //风乐达
            menuList.add(
                OrderMenuItemEntity(
                    -11,
                    RUtils.getStringOrEmpty(R.string.Fld),
                    R.mipmap.fld,
                    true,
                ),
            )
        }

        if (myPermission?.isDisplayVoucher == true) { //代金券
            menuList.add(
                OrderMenuItemEntity(
                    -4,
                    RUtils.getStringOrEmpty(R.string.Voucher),
                    R.mipmap.voucher,
                    true,
                ),
            )
        }

        if (myPermission?.travelerManagePermission?.isEnable == true) {
            menuList.add(
                OrderMenuItemEntity(
                    -5,
                    RUtils.getStringOrEmpty(R.string.FrequentTraveler),
                    R.mipmap.frequent_traveler,
                    true,
                ),
            )
        }

        if (myPermission?.contactManagePermission?.isEnable == true) { //联系人管理
            menuList.add(
                OrderMenuItemEntity(
                    -6,
                    RUtils.getStringOrEmpty(R.string.FrequentContacts),
                    R.mipmap.frequent_contacts,
                    true,
                ),
            )
        }

        if (myPermission?.toolManagePermission?.isEnableInvoice == true) {
            menuList.add(
                OrderMenuItemEntity(
                    -7,
                    RUtils.getStringOrEmpty(R.string.Invoice),
                    R.mipmap.invoices,
                    true,
                ),
            )
        }

        if (myPermission?.toolManagePermission?.isEnableInvoiceByOrder == true) {
            menuList.add(
                OrderMenuItemEntity(
                    -10,
                    RUtils.getStringOrEmpty(R.string.ReimbursementVoucher),
                    R.mipmap.invoices_by_order,
                    true,
                ),
            )
        }

        if (myPermission?.isDisplayIdentityVerify == true) {
            menuList.add(
                OrderMenuItemEntity(
                    -9,
                    RUtils.getStringOrEmpty(R.string.EvnoFenIdVerify),
                    R.mipmap.train_verify,
                    true,
                ),
            )
        }

        //获取订单统计数
        val countInfo = getUiState().countInfo
        // Counts are applied only when countInfo is already loaded. Otherwise the items keep their
        // default count until getUserCountInfo's callback fills them in.
        countInfo?.run {
            menuList.forEach {
                it.count = countInfo.buildCountItem(it)
            }
        }

        // The new operate list replaces the previous one entirely, including any counts set on the
        // old items.
        uiState.value = uiState.value.withOperateMenus(menuList)
    }

    fun buildOrderMenuItems(orderPermission: OrderPermissionEntity?) {
        val originMenu = mutableListOf<OrderMenuItemEntity>()
        orderPermission?.run {
            // Each entry's fourth argument is its enable flag, and the list order here is the
            // display order.
            originMenu.add(OrderMenuItemEntity(1, RUtils.getStringOrEmpty(R.string.DomesticFlights), R.mipmap.mine_order_plane_type_1, this.isEnableFlight))
            originMenu.add(OrderMenuItemEntity(6, RUtils.getStringOrEmpty(R.string.IntlFlights), R.mipmap.mine_order_intlplane_type_1, this.isEnableIntlFlight))
            originMenu.add(OrderMenuItemEntity(2, RUtils.getStringOrEmpty(R.string.DomesticHotel), R.mipmap.mine_order_hotel_type_1, this.isEnableHotel))
            originMenu.add(OrderMenuItemEntity(11, RUtils.getStringOrEmpty(R.string.IntlHotel), R.mipmap.mine_order_intlhotel_type_1, this.isEnableIntlHotel))
            originMenu.add(OrderMenuItemEntity(10, RUtils.getStringOrEmpty(R.string.TrainTicket), R.mipmap.mine_order_train_type_1, this.isEnableTrain))
            originMenu.add(OrderMenuItemEntity(14, RUtils.getStringOrEmpty(R.string.Car), R.mipmap.mine_order_car_type_1, this.isEnableCar))
            originMenu.add(OrderMenuItemEntity(10006, RUtils.getStringOrEmpty(R.string.IntlFlightEnquiry), R.mipmap.mine_order_enquiry_type_1, this.isEnableIntlFlightInquirySheet))
            originMenu.add(OrderMenuItemEntity(20, RUtils.getStringOrEmpty(R.string.Visa), R.mipmap.mine_order_visa_type_1, this.isEnableVisa))
        }

        // Disabled categories are dropped. For example, with only flights and hotels enabled, the
        // menu holds types 1 and 2 in that order.
        uiState.value = uiState.value.withOrderMenus(originMenu.filter { it.isClick })
    }

    /**
     * 申请出差单的处理 -1
     * 我的审批的处理 -2
     * 联旅点的处理 -3
     * 代金券管理的处理-4
     * 常旅客管理的处理-5
     * 常用联系人管理的处理-6
     * 我的发票菜单处理-7
     * 出差标准的处理 -8
     * 车次铁路账号认证-9
     * 填写发票单号-10
     * 风乐达-11
     */
    fun onOperateMenuClick(operateMenu: OrderMenuItemEntity) {
        // Items with isClick false are ignored.
        if (!operateMenu.isClick) {
            return
        }
        // Navigation is skipped when the fragment has no host activity, since several branches
        // below pass activityContext.
        if (activity == null) {
            return
        }

        // Type codes map to targets as listed in the comment above this method. Any other code
        // does nothing.
        when (operateMenu.type) {
            -11 -> {
                AppNavigator.openWebPage(HostUrl.getFldURl())
            }

            -10 -> {
                AppNavigator.openWebPage(HostUrl.Invoice.getInvoiceUrl())
            }

            -9 -> {
                ModuleNavigator.openEvnoFenVerify(activityContext)
            }

            -8 -> {
                ModuleNavigator.openStandardManage()
            }

            -7 -> {
                ModuleNavigator.openInvoiceList()
            }

            -6 -> {
                AppNavigator.openWebPage(HostUrl.getContactManageUrl())
            }

            -5 -> {
                ModuleNavigator.openTravelerManage()
            }

            -4 -> {
                ModuleNavigator.openVoucherManage()
            }

            -3 -> {
                // The true argument is passed to getLxdURl unchanged, and the resulting URL opens
                // in the web page navigator.
                AppNavigator.openWebPage(HostUrl.getLxdURl(true))
            }

            -2 -> {
                ModuleNavigator.openVettingOrders()
            }

            -1 -> {
                OaNavigator.openTravelApply()
            }

            else -> {
            }
        }
    }
}
