/*
 * Builds the personal-center screen: a header with name, company and logo, a vertical list of
 * quick operations, and a horizontally paged strip of order menus. All of it is driven by a
 * user-center response, a cached permission object and per-item counts. onRefresh fires the loads.
 * The combined user-center call stores permissions through PermissionsManage before initUserInfo
 * reads them back, so both menus are rebuilt from the newest cache. Counts arrive in a separate
 * request and are merged into whatever quick-operation rows exist, so counts end up applied
 * whichever response lands first.
 */
package com.module.unit.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.api.NetHelper
import com.base.app.core.app.HsApplication
import com.base.app.core.model.entity.MineCountInfoEntity
import com.base.app.core.model.entity.OrderMenuItemEntity
import com.base.app.core.model.entity.company.HSContactInfoEntity
import com.base.app.core.model.entity.company.UserCenterInitEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.MyMelvelinPermissionEntity
import com.base.app.core.model.manage.permissions.OrderPermissionEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.indicator.CustomIndicator
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.lib.app.core.base.fragment.BaseFragment
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.manager.HorizontalPageLayoutManager
import com.lib.app.core.tool.manager.PagingScrollHelper
import com.lib.app.core.widget.HsAlertTopDialog
import com.module.unit.common.listener.SendCallBack
import com.module.unit.mine.business.setting.SettingActivity
import com.module.unit.mine.databinding.FragmentMineBinding
import com.tbruyelle.rxpermissions3.RxPermissions

import kotlinx.coroutines.async
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class MineFragment : BaseFragment<FragmentMineBinding>(R.layout.fragment_mine), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Last count response, null until getUserCountInfo succeeds. initOperatePermissions reapplies
     * it whenever the quick-operation rows are rebuilt, so badges survive a permission refresh.
     */
    internal var countInfo: MineCountInfoEntity? = null

    private var hsContactInfo: HSContactInfoEntity? = null
    /**
     * Set only when a response carries a non-null userInfo. It also serves as the "loaded once"
     * flag that initData, onResume and onShown check before choosing between a full refresh and a
     * lighter reload.
     */
    private var userCenterInfo: UserCenterInitEntity? = null

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    //初始化view
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // The order strip stays hidden until initOrderPermissions finds at least one enabled
        // entry.
        binding.slOrderContainer.visibility = View.GONE

        binding.ivSettings.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                startActivity(Intent(activity, SettingActivity::class.java))
            }
        }
        binding.ivKefu.setOnClickListener {
            ARouterCenter.HSU.toKefu()
            EventUtils.clickEvent(context, "Personal_Goto_CustomService")
        }
        binding.ivZxing.setOnClickListener {
            val dialog: HsAlertTopDialog = HsAlertTopDialog(
                context as Activity, CoreR.string.StorageContent
            )
                .setTitleId(CoreR.string.StorageTitle)
            // The storage explanation dialog is built only while camera or storage access is still
            // missing. The permission request below runs in every case and dismisses the dialog
            // when the result arrives.
            if (AppUtils.lacksPermission(
                    context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) dialog.build()
            // RxPermissions emits true only when both permissions are granted. In that case the
            // scanner opens with this fragment as the caller; otherwise a toast explains the
            // camera permission.
            addSubscribe(RxPermissions(this@MineFragment)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { aBoolean ->
                    dialog.dismiss()
                    if (aBoolean) {
                        ARouterCenter.APP.toScanQRcode(this@MineFragment)
                    } else ToastUtils.showShort(CoreR.string.SystemPermissionCamera)
                })
            EventUtils.clickEvent(context, "Personal_Goto_ScanQRCode")
        }
    }

    override fun setupViews() {}

    override fun initData() {
        // Runs even with a null cache, so the labels are blanked and the menus are built from
        // whatever permissions PermissionsManage already holds.
        initUserInfo(userCenterInfo)
        // On first load the cache is empty, so a full refresh runs. Later, data comes from
        // onResume and onShown.
        if (userCenterInfo == null) {
            onRefresh()
        }
    }

    /**
     * 初始化用户数据
     */
    internal fun initUserInfo(userCenterInfo: UserCenterInitEntity?) {
        // Each stored field falls back to an empty string, so a null response overwrites earlier
        // values instead of keeping them.
        SPUtil.put("MyName", userCenterInfo?.userInfo?.name ?: "")
        SPUtil.put("Mobile", userCenterInfo?.userInfo?.mobile ?: "")
        SPUtil.put("MobileCode", userCenterInfo?.userInfo?.mobileCountryCode ?: "")
        //联系人信息
        hsContactInfo = userCenterInfo?.contactInfo
        // The cache and header change only when userInfo is usable. Otherwise the labels are
        // blanked, but the cached userCenterInfo keeps its previous value.
        if (userCenterInfo != null && userCenterInfo.userInfo != null) {
            val companyLogo = userCenterInfo.companyLogoUrl
            this.userCenterInfo = userCenterInfo
            // The header image is the company logo URL, drawn with the default head placeholder
            // and radius 36.
            XGlide.getDefault()
                .with(activity)
                .setDefaulImg(CoreR.mipmap.head_default)
                .setRadius(36)
                .show(binding.ivHead, companyLogo)
            binding.tvName.text = userCenterInfo.userInfo?.name
            binding.tvCompanyName.text = userCenterInfo.userInfo?.companyName
        } else {
            binding.tvName.text = ""
            binding.tvCompanyName.text = ""
        }
        // Menus are built from the PermissionsManage cache, not from the argument.
        // getUserCenterInitInfo refreshes that cache before it calls here.
        val permissions = PermissionsManage.getInstance().getMyMelvelinPermission()
        initOperatePermissions(permissions)
        initOrderPermissions(permissions?.orderPermission)
    }

    /**
     * 初始化快捷操作
     */
    internal fun initOperatePermissions(myPermission: MyMelvelinPermissionEntity?) {
        // Each enabled flag adds one row in a fixed order, and the negative first argument is the
        // type the click handler in operateMenuAdapter switches on. A null permission object gives
        // an empty list. Example: only travel bean and invoice enabled gives rows -3 then -7.
        val operateList = ArrayList<OrderMenuItemEntity>()
        if (myPermission?.isEnableAuthorizationCode == true)
            operateList.add(
                OrderMenuItemEntity(
                    -1, ResUtils.getStr(CoreR.string.MyApplyTravel), CoreR.mipmap.application, true
                )
            )
        if (myPermission?.vettingManagePermission?.isEnable == true)
            (operateList.add(
                OrderMenuItemEntity(
                    -2, ResUtils.getStr(CoreR.string.Approvals_1), CoreR.mipmap.approvals, true
                )
            ))
        if (myPermission?.isDisplayTravelBean == true)
            operateList.add(
                OrderMenuItemEntity(
                    -3, ResUtils.getStr(CoreR.string.Lxd), CoreR.mipmap.lxd, true
                )
            )
        if (myPermission?.isDisplayVoucher == true)
            operateList.add(
                OrderMenuItemEntity(
                    -4, ResUtils.getStr(CoreR.string.Voucher), CoreR.mipmap.voucher, true
                )
            )
        if (myPermission?.travelerManagePermission?.isEnable == true)
            operateList.add(
                OrderMenuItemEntity(
                    -5, ResUtils.getStr(CoreR.string.FrequentTraveler), CoreR.mipmap.frequent_traveler, true
                )
            )
        if (myPermission?.contactManagePermission?.isEnable == true)
            operateList.add(
                OrderMenuItemEntity(
                    -6, ResUtils.getStr(CoreR.string.FrequentContacts), CoreR.mipmap.frequent_contacts, true
                )
            )
        if (myPermission?.toolManagePermission?.isEnableInvoice == true)
            operateList.add(
                OrderMenuItemEntity(
                    -7, ResUtils.getStr(CoreR.string.Invoice), CoreR.mipmap.invoices, true
                )
            )
        // Copies counts from an earlier getUserCountInfo onto the new rows. Without this, a
        // permission refresh would zero every badge.
        countInfo?.let { each ->
            operateList.forEach { entity ->
                entity.count = each.getCountItem(entity)
            }
        }
        operateMenuAdapter.setNewData(operateList)
    }

    /**
     * 初始化订单菜单
     */
    internal fun initOrderPermissions(orderPermission: OrderPermissionEntity?) {
        // Chooses the taller 72dp minimum height for the strip instead of 52dp; the loop below
        // sets it.
        var isEXTitle = false
        orderPermission?.let { orderPermission ->
            val orderList = ArrayList<OrderMenuItemEntity>()
            // All seven entries are built, each with isClick taken from its permission flag. Only
            // clickable entries reach the adapter.
            orderList.add(
                OrderMenuItemEntity(
                    11,
                    ResUtils.getStr(CoreR.string.DomesticFlights),
                    CoreR.mipmap.mine_order_plane_new,
                    orderPermission.isEnableFlight
                )
            )
            orderList.add(
                OrderMenuItemEntity(
                    31,
                    ResUtils.getStr(CoreR.string.IntlFlights),
                    CoreR.mipmap.mine_order_intlplane_new,
                    orderPermission.isEnableIntlFlight
                )
            )
            orderList.add(
                OrderMenuItemEntity(
                    21,
                    ResUtils.getStr(CoreR.string.DomesticHotel),
                    CoreR.mipmap.mine_order_hotel_new,
                    orderPermission.isEnableHotel
                )
            )
            orderList.add(
                OrderMenuItemEntity(
                    41,
                    ResUtils.getStr(CoreR.string.InternationalHotel),
                    CoreR.mipmap.mine_order_intlhotel_new,
                    orderPermission.isEnableIntlHotel
                )
            )
            orderList.add(
                OrderMenuItemEntity(
                    51,
                    ResUtils.getStr(CoreR.string.TrainTicket),
                    CoreR.mipmap.mine_order_train_new,
                    orderPermission.isEnableTrain
                )
            )
            orderList.add(
                OrderMenuItemEntity(
                    72,
                    ResUtils.getStr(CoreR.string.Car),
                    CoreR.mipmap.mine_order_car_new,
                    orderPermission.isEnableCar
                )
            )
            orderList.add(
                OrderMenuItemEntity(
                    -10,
                    ResUtils.getStr(CoreR.string.IntlFlightEnquiry),
                    CoreR.mipmap.mine_order_enquiry_new,
                    orderPermission.isEnableIntlFlightInquirySheet
                )
            )
            val orderList2: ArrayList<OrderMenuItemEntity> = ArrayList()
            orderList.forEach {
                if (it.isClick) {
                    orderList2.add(it)
                }
                // The taller height applies for an enabled -10 entry, or in English when entry 11,
                // 21 or 41 is in the list at all, enabled or not. Example: English with every flag
                // false still yields 72dp, though the strip is then hidden because no entry is
                // clickable.
                if (it.isClick && it.type == -10) {
                    isEXTitle = true
                } else if (SPUtil.isLanguageEN() && (it.type == 11 || it.type == 21 || it.type == 41)) {
                    isEXTitle = true
                }
            }
            (orderMenuAdapter.setNewData(orderList2))
            // pageCount is read right after setNewData. Both branches reset the indicator to page
            // 0 whenever the list is rebuilt.
            customIndicator.onPageChanged(scrollHelper.pageCount, 0)
        } ?: run {
            (orderMenuAdapter.setNewData(ArrayList()))
            customIndicator.onPageChanged(0, 0)
        }
        binding.rvOrderMenu.minimumHeight = SizeUtils.dp2px(if (isEXTitle) 72f else 52f)
        // The dots show only when there are more than four entries; four or fewer show none.
        binding.llDotContainer.visibility =
            if (orderMenuAdapter.data.size > 4) View.VISIBLE else View.GONE
        binding.slOrderContainer.visibility =
            if (orderMenuAdapter.data.size > 0) View.VISIBLE else View.GONE
    }


    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
    }

    override fun onResume() {
        super.onResume()
        getListener()?.showTabPage(5)
        // showTabPage(5) is sent to the host on every resume. The reload runs only when
        // HsApplication.current equals 5 and a first load has already happened; before that,
        // initData's full refresh covers loading.
        if (HsApplication.current == 5 && userCenterInfo != null) {
            // Clears any loading indicator left over; this reload does not show one.
            hideLoading()
            getUserCenterInitInfo()
        }
        initTheme()
    }

    override fun onShown() {
        // Reloads user info only after a first load has succeeded. Counts are fetched every time
        // the page is shown.
        if (userCenterInfo != null) {
            getUserCenterInitInfo()
        }
        getUserCountInfo() //显示的时候刷新用户统计信息（快捷操作）
    }

    override fun onRefresh() {
        // Stops the swipe spinner at once and shows progress through showLoading instead. Only
        // getUserCenterInitInfo's callbacks hide it, on success or failure.
        binding.refreshLayout.isRefreshing = false
        showLoading(true)
        getUserCenterInitInfo()
        getUserCountInfo() //刷新的时候刷新用户统计信息（快捷操作）
        getPermissions()
    }

    private fun getUserCenterInitInfo() {
        retrofit(this) {
            api {
                // Both requests start at the same time. The permission cache is refreshed before
                // the lambda returns the user-center response, so initUserInfo in onSuccess reads
                // the new permissions.
                val permissionsDeferred = async { NetHelper.getInstance().apiKt().getPermissions() }
                val userCenterInfoDeferred =
                    async { NetHelper.getInstance().apiKt().getUserCenterInitInfo() }

                val userCenterInfoResponse = userCenterInfoDeferred.await()
                val permissionsResponse = permissionsDeferred.await()
                PermissionsManage.getInstance().refreshData(permissionsResponse)

                userCenterInfoResponse
            }
            onSuccess { result ->
                hideLoading()
                initTheme()
                initUserInfo(result.resultData)
            }
            // On failure, loading is cleared and the message is shown. userCenterInfo and the
            // menus keep their previous state.
            onFailed { e, t ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 订单统计
     */
    private fun getUserCountInfo() {
        retrofit(this) {
            api {
                // Sends an empty map as the request body.
                NetHelper.getInstance().apiKt().getUserCountInfo(HsUtil.getRequestBody(mutableMapOf<String, Any>()))
            }
            onSuccess { result ->
                countInfo = result.resultData
                // Writes counts into the existing row objects and hands the same list back to
                // setNewData. If no rows exist yet, the list is empty and initOperatePermissions
                // applies countInfo later.
                countInfo?.let { each ->
                    val list = operateMenuAdapter.data
                    list.forEach { item -> item.count = each.getCountItem(item) }
                    operateMenuAdapter.setNewData(list)
                }
            }
            // Failures leave countInfo and the badges unchanged.
            onFailed { e, t ->

            }
        }
    }

    /**
     * 获取权限
     */
    private fun getPermissions() {
        retrofit(this) {
            api {
                NetHelper.getInstance().apiKt().getPermissions()
            }
            onSuccess { result ->
                PermissionsManage.getInstance().refreshData(result)
                // Rebuilds both menus straight from this response. A null resultData passes null,
                // which empties the quick-operation list and hides the order strip.
                result.resultData?.myMelvelinPermission.let {
                    initOperatePermissions(it)
                    initOrderPermissions(it?.orderPermission)
                }
            }
        }
    }

    /**
     * Returns the host activity as a callback, or null when it does not implement SendCallBack, in
     * which case showTabPage is skipped.
     */
    private fun getListener(): SendCallBack? {
        if (activity is SendCallBack) {
            return activity as SendCallBack
        }
        return null
    }

    internal fun initTheme() {
    }

    /**
     * 订单菜单
     */
    private val orderMenuAdapter: OrderMenuAdapter by lazy {
        // The lazy initializer also wires the RecyclerView, so the first access, from
        // initOrderPermissions, attaches the adapter. binding must already exist at that point.
        OrderMenuAdapter(ArrayList<OrderMenuItemEntity>()).apply {
            setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemClickListener
                }
                val each = adapter.getItem(position) as OrderMenuItemEntity?
                if (each != null && each.isClick && activity != null) {
                    var type = 0
                    // Translates menu ids into the order-list type OrderCenter expects. Ids
                    // without a branch go through as 0, and every id this screen builds has a
                    // branch.
                    when (each.type) {
                        11 -> type = 1
                        13 -> type = 12
                        31 -> type = 6
                        21 -> type = 2
                        41 -> type = 11
                        51 -> type = 10
                        72 -> type = 14
                        92 -> type = 15
                        102 -> type = 18
                        -10 -> type = -13
                    }
                    OrderCenter.HSU.toOrderList(type)
                }
            }
            // Each row here has isClick true, because disabled entries are filtered out before
            // setNewData.
            binding.rvOrderMenu.setLayoutManager(HorizontalPageLayoutManager(1, 4))
            binding.rvOrderMenu.setHasFixedSize(true)
            binding.rvOrderMenu.setAdapter(this)
            scrollHelper.setUpRecycleView(binding.rvOrderMenu)
            // The container is cleared first, so the indicator is added exactly once.
            binding.llDotContainer.removeAllViews()
            binding.llDotContainer.addView(customIndicator)
        }
    }
    private val scrollHelper: PagingScrollHelper by lazy {
        PagingScrollHelper().apply {
            // Page changes from swiping move the indicator's selected dot.
            setOnPageChangeListener { index ->
                MyLog.i("当前页=$index")
                customIndicator.onPageSelected(index)
            }
        }
    }
    private val customIndicator: CustomIndicator by lazy {
        // Created on first use. requireContext throws if the fragment is not attached at that
        // moment.
        CustomIndicator(requireContext())
    }

    /**
     * 快捷操作 （1,图片和文字在一行 2,只显示可以点击的）
     */
    internal val operateMenuAdapter: OperateMenuAdapter by lazy {
        // Like the order adapter, this initializer attaches itself to rvOperateMenu on first
        // access, which happens in initOperatePermissions.
        OperateMenuAdapter(ArrayList<OrderMenuItemEntity>()).apply {
            setOnItemClickListener { adapter, view, i ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemClickListener
                }
                val each = adapter.getItem(i) as OrderMenuItemEntity?
                if (each != null && each.isClick && activity != null) {
                    // Types -1 to -7 match the rows built in initOperatePermissions. -7 opens the
                    // order list with type -15 rather than a separate screen.
                    when (each.type) {
                        -1 -> OrderCenter.OA.toOAOrderList()//我的申请
                        -2 -> ARouterCenter.HSU.toVettingMange()//审批管理
                        -3 -> ARouterCenter.HSU.toLxdDetails()//差旅豆
                        -4 -> ARouterCenter.HSU.toVoucherManage()
                        -5 -> ARouterCenter.HSU.toTravelerManage()//常用旅客
                        -6 -> ARouterCenter.HSU.toContactManage()//常用联系人
                        -7 -> OrderCenter.HSU.toOrderList(-15)
                    }
                }
            }
            binding.rvOperateMenu.setLayoutManager(LinearLayoutManager(context))
            binding.rvOperateMenu.setHasFixedSize(true)
            binding.rvOperateMenu.setNestedScrollingEnabled(false)
            binding.rvOperateMenu.setAdapter(this)
        }
    }

    class OperateMenuAdapter(data: MutableList<OrderMenuItemEntity>) : BaseQuickAdapter<OrderMenuItemEntity, BaseViewHolder>(
        R.layout.mine_adapter_operate_menu_item, data
    ) {
        override fun convert(holder: BaseViewHolder, item: OrderMenuItemEntity) {
            // The unit label depends on type -3, the travel-bean row, as well as on the count.
            holder.setImageResource(R.id.iv_oprate, item.drawable).setText(R.id.tv_number, item.count.toString())
                .setGone(R.id.tv_number, item.count > 0).setGone(R.id.tv_unit, item.count > 0 && item.type == -3)
                .setText(R.id.tv_oprate, item.name)
        }
    }

    class OrderMenuAdapter(data: MutableList<OrderMenuItemEntity>) : BaseQuickAdapter<OrderMenuItemEntity, BaseViewHolder>(
        R.layout.mine_adapter_order_menu_item, data
    ) {

        override fun convert(holder: BaseViewHolder, item: OrderMenuItemEntity) {
            // Only the icon and name are bound. Rows reaching this adapter were already filtered
            // to clickable ones.
            holder.setImageResource(R.id.iv_menu, item.drawable).setText(R.id.tv_menu, item.name)
        }
    }
}
