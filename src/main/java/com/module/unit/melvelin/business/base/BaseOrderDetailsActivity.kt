/*
 * Base screen for order details that subclasses specialise through getOrderType, getOrderNo, and
 * the open click hooks. The four list adapters are built lazily by the companion object; each
 * build also attaches the adapter to its RecyclerView. Detail-row clicks in the order-info and
 * other-info lists are dispatched by item type to those hooks. The presenter drives the screen
 * through callbacks: showCustomerService caches contact data, dismissDialog hides the overlay
 * container and sets the top-bar service icon, and showVettingResult reports approval outcomes
 * through the event bus or a dialog.
 */
package com.module.unit.melvelin.business.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lib.app.core.tool.event.XEventBus as EventBus2
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.company.HSContactInfoEntity
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.HostUrl
import com.base.hs.net.data.MarkInvoiceBean
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.adapter.ContactOrderAdapter
import com.module.unit.melvelin.business.base.adapter.OrdeCellItemAdapter
import com.module.unit.melvelin.dialog.home.order.OrderCallDialog
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import app.dialog.AlertWarnDialog
import event.EventMessage
import app.navigation.AppNavigator
import app.remind.VettingPresenter
import app.remind.VettingView
import app.router.business.BusinessRouter
import com.lib.app.core.tool.EventTracker
import app.util.ResourceHelper

/**
 * 描述：订单详情基类
 */
abstract class BaseOrderDetailsActivity<VB : ViewBinding, T : BaseOrderPresenter<*>>
    (@LayoutRes layoutId: Int) : BaseMvpActy<VB, T>(layoutId), VettingView {
    /**
     * The right-hand action of this bar opens customer service, and dismissDialog toggles its
     * icon.
     */
    private val topBarContainer: XmlTitleBar? by lazyView(R.id.top_bar_container)

    /**
     * Overlay shown from initCore until the presenter calls dismissDialog.
     */
    private val vContainer: View? by lazyView(R.id.v_container)

    private val changeOrderInfoRecycler: RecyclerView? by lazyView(R.id.rv_change_order_info)

    private val orderInfoRecycler: RecyclerView? by lazyView(R.id.rv_order_info)

    private val otherInfoRecycler: RecyclerView? by lazyView(R.id.rv_other_info)

    private val contactRecycler: RecyclerView? by lazyView(R.id.rv_contact)

    /**
     * Reading any of these adapters the first time also installs it on its RecyclerView; if the
     * view is absent from the layout, the adapter is still returned but is never attached.
     */
    val changeOrderAdapter by lazy { buildChangeOrderAdapter(this) }

    val contactAdapter by lazy { buildContactAdapter(this) }

    val orderInfoAdapter by lazy { buildOrderInfoAdapter(this) }

    val otherInfoAdapter by lazy { buildOtherInfoAdapter(this) }

    /**
     * 联系方式
     */
    var contactInfo: HSContactInfoEntity? = null

    override fun initCore(savedInstanceState: Bundle?) {
        super.initCore(savedInstanceState)
        // Makes the overlay visible before loading starts; dismissDialog sets it back to GONE.
        showContainer()
    }

    fun showContainer() {
        vContainer?.visibility = View.VISIBLE
    }

    /**
     * Passed to the customer service URL, the service permission lookup, and the contact details
     * route.
     */
    abstract fun getOrderType(): Int

    abstract fun getOrderNo(): String?

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Opens the given URL in a web dialog titled with the rules string.
     */
    override fun showError(url: String?) {
        HWebViweDialog(context2, url)
            .setTitle(ResourceHelper.getAppString(CoreR.string.LxdRules))
            .build()
    }

    override fun getLoadingText(): String {
        return ResourceHelper.getAppString(CoreR.string.OrderDetails)
    }

    override fun showMarkResult(order: MarkInvoiceBean) {
        AppNavigator.openWebIntercept(HostUrl.Invoice.getOrderMakeInvoiceUrl(order))
    }

    override fun showCustomerService(customerServiceInfo: CustomerServiceInitInfo?, isShow: Boolean) {
        // Overwrites any cached value, including with null when the info has no contact data.
        contactInfo = customerServiceInfo?.contactInfo
        if (isShow) {
            // Passing true stops toKefuCall from fetching again when contact data is still
            // missing, so this callback cannot loop.
            toKefuCall(true)
        }
    }

    /**
     * Empty hooks that subclasses override; the adapters call them for item types 1 and 4 in order
     * info, and 7 and 8 in other info.
     */
    open fun onOrderInfoTypeOneClick() {

    }

    open fun onOtherInfoTypeSevenClick() {

    }

    open fun onOrderInfoTypeFourClick() {

    }

    open fun onOtherInfoTypeEightClick() {

    }

    /**
     * Also calls loadInitData on the presenter through a cast, so every presenter used here must
     * implement VettingPresenter.
     */
    override fun initEvent() {
        super.initEvent()
        // 拦截容器上的点击
        vContainer?.setOnClickListener {
        }

        topBarContainer?.setRightClickListener {
            //增加权限控制
            val customerServicePermissionsInfo = PermissionsManage.getInstance().customerServicePermissionsInfo
            // With the new customer service enabled, the button opens a web page keyed by order
            // type and number; in every other case, including missing permission info, it falls
            // back to the call dialog.
            if (customerServicePermissionsInfo != null && customerServicePermissionsInfo.isEnableNewCustomerService) {
                AppNavigator.openWebStatusBar(HostUrl.melvelinKefuUrl(getOrderType(), getOrderNo()))
            } else {
                toKefuCall()
            }
        }

        (presenter as VettingPresenter).loadInitData()
    }

    /**
     * With cached contactInfo this always shows the call dialog. Without it, only a call with
     * isInit false asks the presenter to fetch with isShow true, and showCustomerService then
     * calls back here.
     */
    fun toKefuCall(isInit: Boolean = false) {
        if (contactInfo != null) {
            OrderCallDialog(context2, contactInfo?.buildHsContactList())
                .build()
            return
        }
        if (!isInit) {
            presenter.getCustomerServiceInfo(true)
        }
    }

    override fun dismissDialog() {
        // Hides the overlay once loading finishes.
        vContainer?.visibility = View.GONE
        //增加权限控制
        val kefuPermission: Boolean
        val customerServicePermissionsInfo = PermissionsManage.getInstance().customerServicePermissionsInfo
        kefuPermission = customerServicePermissionsInfo != null && customerServicePermissionsInfo.isEnableNewCustomerService
        val keftPermissionsInfo = PermissionsManage.getInstance().getKeftPermissionsInfo(getOrderType())
        // The icon is hidden only when the new service is enabled and the per-type check returns
        // false; for example, enabled with a false check gives GONE, while disabled gives VISIBLE
        // whatever the check returns.
        topBarContainer?.setRightImgVisibility(if (kefuPermission && !keftPermissionsInfo) View.GONE else View.VISIBLE)
    }

    override fun showVettingResult(vettingResult: VettingHandleResult?) {
        // isResult is tested first, so a result with both flags set counts as approved; a null
        // result falls through to the failure toast.
        when {
            vettingResult?.isResult == true -> {
                EventTracker.trackEvent(context2, "Approval")
                // Posts an empty EventMessage, which other screens can observe to reload.
                EventBus2.getDefault().post(EventMessage())
            }

            vettingResult?.isReflushPage == true -> AlertWarnDialog(context2, CoreR.string.RefreshPageTip_1)
                .setConfirmAction {
                    // Posts the refresh message only after the user confirms the warning.
                    EventBus2.getDefault().post(EventMessage())
                }
                .build()

            else -> ToastUtils.showResource(CoreR.string.ApprovalFail)
        }
    }

    companion object {

        /**
         * Builds a display-only list: it registers no click listener.
         */
        private fun buildChangeOrderAdapter(activity: BaseOrderDetailsActivity<*, *>): OrdeCellItemAdapter {
            val adapter = OrdeCellItemAdapter(ArrayList())
            activity.changeOrderInfoRecycler?.layoutManager = LinearLayoutManager(activity.context2)
            activity.changeOrderInfoRecycler?.setHasFixedSize(true)
            activity.changeOrderInfoRecycler?.isNestedScrollingEnabled = false
            activity.changeOrderInfoRecycler?.adapter = adapter
            return adapter
        }

        /**
         * Each contact row opens the contact details screen for this order type; unlike the info
         * lists, these clicks are not debounced.
         */
        private fun buildContactAdapter(activity: BaseOrderDetailsActivity<*, *>): ContactOrderAdapter {
            val adapter = ContactOrderAdapter(ArrayList())
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                BusinessRouter.openOrderContactDetails(activity.context2, activity.getOrderType(), item)
            }
            activity.contactRecycler?.layoutManager = LinearLayoutManager(activity.context2)
            activity.contactRecycler?.isNestedScrollingEnabled = false
            activity.contactRecycler?.adapter = adapter
            return adapter
        }

        private fun buildOrderInfoAdapter(activity: BaseOrderDetailsActivity<*, *>): OrdeCellItemAdapter {
            val adapter = OrdeCellItemAdapter(ArrayList())
            adapter.setOnItemChildClickListener { _, view, position ->
                if(!ClickDebouncer.isRapidClick()){
                    val id = view?.id
                    // Only the details view inside a row triggers a hook; clicks on other child
                    // views are ignored.
                    if (R.id.ll_item_details == id) {
                        val item = adapter.getItem(position)
                        // Only types 1 and 4 are handled here; any other type, or a null item,
                        // does nothing.
                        when (item?.type) {
                            1 -> activity.onOrderInfoTypeOneClick()
                            4 -> activity.onOrderInfoTypeFourClick()
                            else -> {

                            }
                        }
                    }
                }

            }
            activity.orderInfoRecycler?.layoutManager = LinearLayoutManager(activity.context2)
            activity.orderInfoRecycler?.setHasFixedSize(true)
            activity.orderInfoRecycler?.isNestedScrollingEnabled = false
            activity.orderInfoRecycler?.adapter = adapter
            return adapter
        }

        private fun buildOtherInfoAdapter(activity: BaseOrderDetailsActivity<*, *>): OrdeCellItemAdapter {
            val adapter = OrdeCellItemAdapter(ArrayList())
            adapter.setOnItemChildClickListener { _, view, position ->
                if(!ClickDebouncer.isRapidClick()){
                    val id = view?.id
                    if (R.id.ll_item_details == id) {
                        val item = adapter.getItem(position)
                        // This list handles only types 7 and 8, so the same type numbers can map
                        // to different hooks in each list.
                        when (item?.type) {
                            7 -> activity.onOtherInfoTypeSevenClick()
                            8 -> activity.onOtherInfoTypeEightClick()
                            else -> {

                            }
                        }
                    }
                }
            }
            activity.otherInfoRecycler?.layoutManager = LinearLayoutManager(activity.context2)
            activity.otherInfoRecycler?.setHasFixedSize(true)
            // Nested scrolling is turned off, as it is for the other lists, so the list does not
            // run its own nested scroll.
            activity.otherInfoRecycler?.isNestedScrollingEnabled = false
            activity.otherInfoRecycler?.adapter = adapter
            return adapter
        }
    }
}
