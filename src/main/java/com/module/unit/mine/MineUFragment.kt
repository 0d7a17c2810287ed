/*
 * Drives a user-center screen: a header with the user's name, company and logo, a grid of
 * order-type shortcuts, and a list of operation entries that carry counts. Three requests feed it:
 * user-center info (fetched in parallel with permissions), count info and permissions. Their
 * results land in PermissionsManage and in the userCenterInfo and countInfo fields, and both menus
 * are then rebuilt from scratch out of the permission entity. Counts are merged either when the
 * operation list is rebuilt or when counts arrive later, so either request may finish first. The
 * first load runs from initData or pull-to-refresh, and later visits re-fetch only once user info
 * is cached.
 */
package com.module.unit.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.app.HsApplication
import com.base.app.core.listener.SendCallBack
import com.base.app.core.model.entity.MineCountInfoEntity
import com.base.app.core.model.entity.company.UserCenterInitEntity
import com.base.app.core.model.entity.menu.OrderMenuItemEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.MyMelvelinPermissionEntity
import com.base.app.core.model.manage.permissions.OrderPermissionEntity
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.third.router.HsOrderCenter
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.HostUrl
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.ToastUtils
import com.custom.widget.R as CustomWidgetR
import com.lib.app.core.base.fragment.BaseFragment
import com.lib.app.core.extensions.isFastDoubleClick
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertTopDialog
import com.module.unit.mine.business.setting.SettingActivity
import com.module.unit.mine.databinding.FragmentMineBinding
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.async

/**
 * Acts as its own swipe-refresh listener. onRefresh is also called directly from initData for the
 * first load.
 */
class MineUFragment : BaseFragment<FragmentMineBinding>(R.layout.fragment_mine), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    companion object {
        fun newInstance(): MineUFragment {
            return MineUFragment()
        }
    }

    /**
     * Assigned only in initUserInfo, and only when both the entity and its userInfo are non-null.
     * Its being non-null gates the automatic first refresh in initData and the re-fetches in
     * onResume and onShown.
     */
    private var userCenterInfo: UserCenterInitEntity? = null
    /**
     * Written on every successful count response, including null results.
     * refreshOperatePermissions reads it to fill counts into freshly built entries.
     */
    var countInfo: MineCountInfoEntity? = null

    /**
     * The first access wires rvOrderMenu into a four-column grid, so it must not happen before
     * binding exists; refreshOrderPermissions is where it first gets touched. A click forwards the
     * item's type code to HsOrderCenter.HSU.toOrderList, but only for items whose isClick is true.
     */
    private val orderMenuAdapter by lazy {
        val adapter = OrderMenuAdapter(ArrayList())
        adapter.setOnItemClickListener(
            OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, i: Int ->
                if (ClickDelayUtils.isFastDoubleClick()) return@OnItemClickListener
                // The item is cast to a nullable type because the listener receives the adapter as
                // BaseQuickAdapter<*, *>.
                val menuItemEntity = adapter.getItem(i) as OrderMenuItemEntity?
                if (menuItemEntity?.isClick == true) {
                    HsOrderCenter.HSU.toOrderList(menuItemEntity.type)
                }
            })
        binding.rvOrderMenu.layoutManager = GridLayoutManager(activity, 4)
        binding.rvOrderMenu.setHasFixedSize(true)
        binding.rvOrderMenu.adapter = adapter
        adapter
    }

    /**
     * The first access wires rvOperateMenu as a vertical list with nested scrolling turned off.
     * Clicks are ignored while the fragment is detached from an activity.
     */
    val operateMenuAdapter: OperateMenuAdapter by lazy {
        val adapter = OperateMenuAdapter(ArrayList())
        adapter.setOnItemClickListener(
            OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, i: Int ->
                if (ClickDelayUtils.isFastDoubleClick()) return@OnItemClickListener
                val menuItemEntity = adapter.getItem(i) as OrderMenuItemEntity?
                if (menuItemEntity?.isClick == true && activity != null) {
                    // These negative codes are the ones assigned in refreshOperatePermissions, and
                    // the two places must stay in sync. A code with no branch here does nothing
                    // when clicked.
                    when (menuItemEntity.type) {
                        -1 -> HsOrderCenter.OA.toOAOrderList()
                        -2 -> ARouterCenter.HSU.toVettingMange()
                        -3 -> ARouterCenter.HSU.toLxdDetails()
                        -4 -> ARouterCenter.HSU.toVoucherManage()
                        -5 -> ARouterCenter.HSU.toTravelerManage()
                        -6 -> ARouterCenter.APP.toWebUrl(HostUrl.getContactManageUrl())
                        -7 -> ARouterCenter.HSU.toInvoiceList()
                        -8 -> ARouterCenter.HSU.toTravelStandardMange()
                        -9 -> ARouterCenter.HSU.toTrainIdVerify(context as Activity?)
                    }
                }
            })
        binding.rvOperateMenu.layoutManager = LinearLayoutManager(context)
        binding.rvOperateMenu.setHasFixedSize(true)
        binding.rvOperateMenu.isNestedScrollingEnabled = false
        binding.rvOperateMenu.adapter = adapter
        adapter
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    /**
     * The order container and the switch-login row start out hidden. refreshOrderPermissions and
     * initUserInfo make them visible only when there is something to show.
     */
    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(CustomWidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(CustomWidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.slOrderContainer.setVisibility(View.GONE)
        // The block form of isFastDoubleClick runs the navigation only when the tap is not a rapid
        // repeat.
        binding.ivSettings.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                this.startActivity(
                    Intent(activity, SettingActivity::class.java)
                )
            }
        }
        binding.ivKefu.setOnClickListener {
            ARouterCenter.HSU.toKefu()
            EventUtils.clickEvent(context, "Personal_Goto_CustomService")
        }
        binding.ivZxing.setOnClickListener {
            // The explanatory top dialog is created on every tap but built only when the camera or
            // storage permission is missing. The PermissionX callback dismisses it whatever the
            // outcome.
            val dialog = HsAlertTopDialog(context as Activity, R.string.StorageContent).setTitleId(R.string.StorageTitle)
            if (AppUtils.lacksPermission(context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) dialog.build()
            PermissionX.init(context)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                    dialog.dismiss()
                    // The scanner opens only when both permissions were granted; otherwise a toast
                    // appears.
                    if (allGranted) ARouterCenter.APP.toScanQRcode(this@MineUFragment)
                    else ToastUtils.showShort(R.string.SystemPermissionCamera)
                }
            // This click event is logged on every tap, right after the permission request starts
            // and before its result is known.
            EventUtils.clickEvent(context, "Personal_Goto_ScanQRCode")
        }
        binding.llChangeLoginType.setVisibility(View.GONE)
        // A confirmation dialog comes first, and only its listener calls switchLogin.
        binding.llChangeLoginType.isFastDoubleClick {
            HsAlertDialog(context as Activity, R.string.DoYouWantToSwitchToPerson)
                .setListener { switchLogin() }
                .build()
        }
    }

    /**
     * Renders whatever is cached. On the first call userCenterInfo is null, so the header texts
     * are cleared and the menus come from the permissions already held by PermissionsManage. A
     * full refresh is then started.
     */
    override fun initData() {
        initUserInfo(userCenterInfo)
        if (userCenterInfo == null) onRefresh()
    }

    /**
     * The name, mobile and country code are always written to SPUtil, with empty strings when
     * absent, so a null entity also clears the stored values. The header is filled only when both
     * the entity and its userInfo exist; otherwise the texts are cleared. The menus are rebuilt
     * from PermissionsManage rather than from dataBean, which is why getUserCenterInitInfo stores
     * permissions before returning.
     */
    fun initUserInfo(dataBean: UserCenterInitEntity?) {
        val userInfo = dataBean?.userInfo
        SPUtil.put("MyName", userInfo?.name ?: "")
        SPUtil.put("Mobile", userInfo?.mobile ?: "")
        SPUtil.put("MobileCode", userInfo?.mobileCountryCode ?: "")

        if (dataBean != null && userInfo != null) {
            this.userCenterInfo = dataBean
            // The company logo loads into the head view with corner radius 36, falling back to
            // head_default.
            XGlide.getDefault().with(activity).setDefaulImg(R.mipmap.head_default).setRadius(36).show(binding.ivHead, dataBean.companyLogoUrl)
            binding.tvName.setText(userInfo.name)
            binding.tvCompanyName.setText(userInfo.companyName)
        } else {
            binding.tvName.setText("")
            binding.tvCompanyName.setText("")
        }

        val permissionsEntity = PermissionsManage.getInstance().getMyMelvelinPermission()
        refreshOperatePermissions(permissionsEntity)
        refreshOrderPermissions(permissionsEntity?.orderPermission)
        // The switch-login row is shown only when the entity says switching to personal is
        // allowed. A null entity hides it.
        binding.llChangeLoginType.setVisibility(if (dataBean?.isSwitchToPersonal == true) View.VISIBLE else View.GONE)
    }

    /**
     * Builds the operation list in a fixed order (-1, -8, -2, -3, -4, -5, -6, -7, -9) and adds
     * each entry only when its flag is true. A null permission gives an empty list. For example,
     * with only the voucher flag and traveler-manage enabled, the list is [-4, -5], in that order.
     * Every entry is created clickable.
     */
    fun refreshOperatePermissions(myPermission: MyMelvelinPermissionEntity?) {
        val operateMenu: MutableList<OrderMenuItemEntity> = ArrayList()
        if (myPermission?.isEnableAuthorizationCode == true) operateMenu.add(
            OrderMenuItemEntity(
                -1, ResUtils.getStr(R.string.MyApplyTravel), R.mipmap.application, true
            )
        )
        if (myPermission?.isDisplayMyTravelPolicy == true) operateMenu.add(
            OrderMenuItemEntity(
                -8, ResUtils.getStr(R.string.TravelStandard_1), R.mipmap.my_travel_standard, true
            )
        )
        if (myPermission?.vettingManagePermission?.isEnable == true) operateMenu.add(
            OrderMenuItemEntity(
                -2, ResUtils.getStr(R.string.Approvals_1), R.mipmap.approvals, true
            )
        )
        if (myPermission?.isDisplayTravelBean == true) operateMenu.add(
            OrderMenuItemEntity(
                -3, ResUtils.getStr(R.string.Lxd), R.mipmap.lxd, true
            )
        )
        if (myPermission?.isDisplayVoucher == true) operateMenu.add(
            OrderMenuItemEntity(
                -4,
                ResUtils.getStr(R.string.Voucher),
                R.mipmap.voucher, true
            )
        )
        if (myPermission?.travelerManagePermission?.isEnable == true) operateMenu.add(
            OrderMenuItemEntity(
                -5, ResUtils.getStr(R.string.FrequentTraveler), R.mipmap.frequent_traveler, true
            )
        )
        if (myPermission?.contactManagePermission?.isEnable == true) operateMenu.add(
            OrderMenuItemEntity(
                -6, ResUtils.getStr(R.string.FrequentContacts), R.mipmap.frequent_contacts, true
            )
        )
        if (myPermission?.toolManagePermission?.isEnableInvoice == true) operateMenu.add(
            OrderMenuItemEntity(
                -7, ResUtils.getStr(R.string.Invoice), R.mipmap.invoices, true
            )
        )
        if (myPermission?.isDisplayIdentityVerify == true) operateMenu.add(
            OrderMenuItemEntity(
                -9, ResUtils.getStr(R.string.EvnoFenIdVerify), R.mipmap.train_verify, true
            )
        )

        // A local copy lets the compiler smart-cast the mutable public field.
        val countInfo = this.countInfo
        if (countInfo != null) {
            // Counts come from countInfo.getCountItem for each entry. Without count info, entries
            // keep whatever count OrderMenuItemEntity starts with.
            for (item in operateMenu) item.count = countInfo.getCountItem(item)
        }
        operateMenuAdapter.setNewData(operateMenu)
    }

    /**
     * Always builds eight entries with type codes 1, 6, 2, 11, 10, 14, 10006 and -18, each with
     * isClick set from its matching flag. Only the enabled ones are kept. For example, with just
     * flights and hotels enabled, the grid shows [1, 2]. A null permission empties the grid.
     */
    fun refreshOrderPermissions(orderPermission: OrderPermissionEntity?) {
        if (orderPermission != null) {
            val orderMenu: MutableList<OrderMenuItemEntity> = ArrayList()
            orderMenu.add(
                OrderMenuItemEntity(
                    1,
                    ResUtils.getStr(R.string.DomesticFlights),
                    R.mipmap.mine_order_plane_type_1,
                    orderPermission.isEnableFlight
                )
            )
            orderMenu.add(
                OrderMenuItemEntity(
                    6,
                    ResUtils.getStr(R.string.IntlFlights),
                    R.mipmap.mine_order_intlplane_type_1,
                    orderPermission.isEnableIntlFlight
                )
            )
            orderMenu.add(
                OrderMenuItemEntity(
                    2,
                    ResUtils.getStr(R.string.DomesticHotel),
                    R.mipmap.mine_order_hotel_type_1,
                    orderPermission.isEnableHotel
                )
            )
            orderMenu.add(
                OrderMenuItemEntity(
                    11,
                    ResUtils.getStr(R.string.IntlHotel),
                    R.mipmap.mine_order_intlhotel_type_1,
                    orderPermission.isEnableIntlHotel
                )
            )
            orderMenu.add(
                OrderMenuItemEntity(
                    10,
                    ResUtils.getStr(R.string.TrainTicket),
                    R.mipmap.mine_order_train_type_1,
                    orderPermission.isEnableTrain
                )
            )
            orderMenu.add(
                OrderMenuItemEntity(
                    14,
                    ResUtils.getStr(R.string.Car),
                    R.mipmap.mine_order_car_type_1,
                    orderPermission.isEnableCar
                )
            )
            orderMenu.add(
                OrderMenuItemEntity(
                    10006,
                    ResUtils.getStr(R.string.IntlFlightEnquiry),
                    R.mipmap.mine_order_enquiry_type_1,
                    orderPermission.isEnableIntlFlightInquirySheet
                )
            )
            orderMenu.add(
                OrderMenuItemEntity(
                    -18,
                    ResUtils.getStr(R.string.Visa),
                    R.mipmap.mine_order_visa_type_1,
                    orderPermission.isEnableVisa
                )
            )

            val newOrderMenu: MutableList<OrderMenuItemEntity> = ArrayList()
            for (item in orderMenu) {
                if (item.isClick) newOrderMenu.add(item)
            }
            orderMenuAdapter.setNewData(newOrderMenu)
        } else {
            orderMenuAdapter.setNewData(ArrayList())
        }
        // Visibility is read from the adapter after its data has been replaced, so an empty list
        // hides the whole order container.
        binding.slOrderContainer.setVisibility(if (orderMenuAdapter.data.size > 0) View.VISIBLE else View.GONE)
    }

    override fun onClick(v: View) {
        ClickDelayUtils.isFastDoubleClick()
    }

    /**
     * Asks the host, through SendCallBack, to show tab page 5. The refetch runs only when
     * HsApplication.current is 5 and user info has already been loaded once. The first fetch is
     * left to initData.
     */
    override fun onResume() {
        super.onResume()
        listener?.showTabPage(5)
        if (HsApplication.current == 5) {
            if (this.userCenterInfo != null) {
                hideLoading()
                getUserCenterInitInfo()
            }
        }
        initTheme()
    }

    /**
     * Counts are fetched on every show. User-center info is re-fetched only after it has been
     * loaded once.
     */
    override fun onShown() {
        if (this.userCenterInfo != null) {
            getUserCenterInitInfo()
        }
        getUserCountInfo()
    }

    /**
     * Stops the swipe spinner at once and shows the fragment's own loading indicator instead. The
     * three requests are independent and may complete in any order. The loading indicator is
     * hidden by getUserCenterInitInfo's success or failure handler.
     */
    override fun onRefresh() {
        binding.refreshLayout.setRefreshing(false)
        showLoading(true)
        getUserCenterInitInfo()
        getUserCountInfo()
        getPermissions()
    }

    /**
     * Both requests are started before either is awaited, so they run concurrently. Permissions
     * are pushed into PermissionsManage before the user data is returned, so initUserInfo in
     * onSuccess builds the menus from the fresh permissions.
     */
    private fun getUserCenterInitInfo() {
        retrofit<UserCenterInitEntity> {
            api {
                // Permissions and user center info are requested in parallel in the fragment's scope
                val requestPermissions = async { NetHelper.getInstance().apiKt().getPermissions() }
                val requestUserCenterData =
                    async { NetHelper.getInstance().apiKt().getUserCenterInitInfo() }
                // Awaiting the user data first does not serialize the calls, because both async
                // blocks are already running.
                val userCenterInitInfo = requestUserCenterData.await()
                PermissionsManage.getInstance().refreshData(requestPermissions.await())
                userCenterInitInfo
            }
            onSuccess { data ->
                hideLoading()
                initTheme()
                initUserInfo(data.resultData)
            }
            onFailed { ex, _ ->
                hideLoading()
                ToastUtils.showShort(ex.message)
            }
        }
    }

    /**
     * Sends an empty map as the request body. On success the counts are written into the current
     * operation entries in place and the same list is set again to redraw it. If the list is still
     * empty, the counts are applied later when refreshOperatePermissions runs. A failure leaves
     * countInfo and the displayed counts unchanged.
     */
    private fun getUserCountInfo() {
        retrofit<MineCountInfoEntity> {
            api {
                val dataMap = mutableMapOf<String, Any>()
                val body = HsUtil.getRequestBody(dataMap)
                NetHelper.getInstance().apiKt().getUserCountInfo(body)
            }
            onSuccess { data ->
                val resultData = data.resultData
                countInfo = resultData
                if (resultData != null) {
                    val items = operateMenuAdapter.data
                    for (item in items) item.count = resultData.getCountItem(item)
                    operateMenuAdapter.setNewData(items)
                }
            }
            onFailed { _, _ ->

            }
        }
    }

    /**
     * Stores the response in PermissionsManage, then rebuilds both menus straight from the
     * response's own permission entity. A null resultData clears both menus.
     */
    private fun getPermissions() {
        retrofit<PermissionsEntity> {
            api { NetHelper.getInstance().apiKt().getPermissions() }
            onSuccess { data ->
                PermissionsManage.getInstance().refreshData(data)
                val permissionsEntity = data.resultData?.myMelvelinPermission
                refreshOperatePermissions(permissionsEntity)
                refreshOrderPermissions(permissionsEntity?.orderPermission)
            }
        }
    }

    /**
     * Posts the JSON object {"LoginType": 2}. On success, HsUtil.switchLoginType is called with
     * the same value 2. The loading indicator is hidden on both outcomes.
     */
    fun switchLogin() {
        showLoading()
        retrofit<Any> {
            api {
                val dataJson = JSONTools.objectToJson(LinkedHashMap<String, Any>().also {
                    it["LoginType"] = 2
                })
                val body = HsUtil.getRequestBody(dataJson)
                NetHelper.getInstance().apiCore().switchLogin(body)
            }
            onSuccess {
                hideLoading()
                HsUtil.switchLoginType(activity, 2)
            }
            onFailed { ex, _ ->
                hideLoading()
                ToastUtils.showShort(ex.message)
            }
        }
    }

    /**
     * The safe cast yields null when the host activity does not implement SendCallBack, and
     * onResume then skips the tab call.
     */
    private val listener: SendCallBack?
        get() = activity as? SendCallBack

    fun initTheme() {
    }

    /**
     * Binds only the icon and the name. The clickable check and the type codes are handled by the
     * fragment's click listener.
     */
    class OrderMenuAdapter(data: List<OrderMenuItemEntity>) :
        BaseQuickAdapter<OrderMenuItemEntity, BaseViewHolder>(R.layout.mine_adapter_order_menu_item, data) {

        override fun convert(holder: BaseViewHolder, item: OrderMenuItemEntity) {
            holder.setImageResource(R.id.iv_menu, item.drawable).setText(R.id.tv_menu, item.name)
        }
    }

    class OperateMenuAdapter(data: List<OrderMenuItemEntity>) : BaseQuickAdapter<OrderMenuItemEntity, BaseViewHolder>(R.layout.mine_adapter_operate_menu_item, data) {

        /**
         * The count is shown as text. The visibility of the count view depends on whether the
         * count is positive, and the unit view additionally depends on the entry being type -3.
         */
        override fun convert(holder: BaseViewHolder, item: OrderMenuItemEntity) {
            holder.setImageResource(R.id.iv_oprate, item.drawable)
                .setText(R.id.tv_number, item.count.toString())
                .setGone(R.id.tv_number, item.count > 0)
                .setGone(R.id.tv_unit, item.count > 0 && item.type == -3)
                .setText(R.id.tv_oprate, item.name)
        }
    }
}
