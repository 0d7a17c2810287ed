/*
 * Base screen for order details: subclasses supply the business and travel type and fill four
 * lists (change info, order info, other info, contacts) through lazily built adapters, each of
 * which sets up its RecyclerView the first time it is read. Taps on detail rows go by menu entry
 * type to open hook methods that subclasses override, and contact taps open the contact details
 * route with the business type. The title bar's right button opens a customer-service call dialog,
 * whose info is fetched in initEvent and cached in hsContactInfo by the presenter callback. Other
 * presenter callbacks handle approval results, rule pages and invoice links.
 */
package com.module.unit.melvelin.business.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.navigation.AppNavigator
import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.company.HSContactInfoEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.HostUrl
import com.base.hs.net.data.MarkInvoiceBean
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.ToastUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.bar.TitleBar
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.URouterCenter
import com.module.unit.melvelin.business.base.adapter.ContactOrderAdapter
import com.module.unit.melvelin.business.base.adapter.OrderInfoMenuNewAdapter
import com.module.unit.melvelin.dialog.home.order.OrderCallDialog
import com.module.unit.melvelin.mvp.contract.BaseOrderContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter

/**
 * VB is the screen's view binding and T its presenter; layoutResId is handed straight to
 * BaseMvpActy.
 */
abstract class BaseOrderDetailsNewActivity<VB : ViewBinding, T : BaseOrderPresenter<*>>(
    @LayoutRes layoutResId: Int,
) : BaseMvpActy<VB, T>(layoutResId),
    BaseOrderContract.View {

    protected abstract fun getBusinessType(): Int   //订单类型
    protected abstract fun getTravelType(): Int    //差旅类型

    //top bar
    private val topBar by bindView<View>(R.id.top_bar_container)

    //容器
    private val vContainer by bindView<View>(R.id.v_container)

    //改签详情
    private val rvChangeOrderInfo by bindView<RecyclerView>(R.id.rv_change_order_info)

    //订单详情
    private val rvOrderInfo by bindView<RecyclerView>(R.id.rv_order_info)

    //其他信息
    private val rvOtherInfo by bindView<RecyclerView>(R.id.rv_other_info)

    //其他信息的容器
    protected val llOtherInfoContainer by bindView<View>(R.id.ll_other_info_container)

    //联系人
    private val rvContact by bindView<RecyclerView>(R.id.rv_contact)

    /**
     * Stays null until getCustomerServiceInfoSuccess stores a value; toKefuCall reads it to choose
     * between opening the dialog and requesting the info again.
     */
    private var hsContactInfo: HSContactInfoEntity? = null   //客服信息

    override fun getPageTitle(): String {
        return ResUtils.getStr(com.base.app.core.R.string.OrderDetails)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initCore(bundleState: Bundle?) {
        super.initCore(bundleState)
        hideContainer()
    }

    override fun initEvent() {
        super.initEvent()
        // An empty listener makes the container clickable, so it takes taps instead of letting
        // them reach the views under it.
        vContainer?.setOnClickListener { }
        // The screens' layouts hold either title bar.
        val kefu = View.OnClickListener { toKefuCall() }
        // Dispatches on the bar's runtime type; a bar of any other type, or a null one, gets no
        // listener and the button does nothing.
        when (val bar = topBar) {
            is TitleBar -> bar.setRightClickListener(kefu)
            is XmlTitleBar -> bar.setRightClickListener(kefu)
            is HsTitleBar -> bar.setRightClickListener(kefu)
        }
        // Fetches the info at setup, with no show flag argument, so that a later tap can usually
        // open the dialog from the cache at once.
        mPresenter.getCustomerServiceInfo()
    }

    /**
     * 打开客服弹窗
     */
    private fun toKefuCall(isInit: Boolean = false) {
        // The dialog opens only once info is cached. Otherwise the info is requested with the
        // show flag, and the success callback comes back here to open it.
        if (hsContactInfo != null) {
            // The dialog gets the contact list built from the cached info.
            OrderCallDialog(context, hsContactInfo?.buildHsContactList()).build()
        } else if (!isInit) {
            mPresenter.getCustomerServiceInfo(true)
        }
    }

    protected fun hideContainer() {
        vContainer?.visibility = View.VISIBLE
    }

    override fun getCustomerServiceInfoSuccess(
        customerServiceInfo: CustomerServiceInitInfo?,
        isShow: Boolean,
    ) {
        // A null result, or one with a null contactInfo, resets the cache to null.
        hsContactInfo = customerServiceInfo?.contactInfo
        // The request toKefuCall sends after a tap with nothing cached passes true, so the dialog
        // for that tap opens here once the info is stored.
        if (isShow) {
            toKefuCall()
        }
    }

    override fun showContainer() {
        vContainer?.visibility = View.GONE
    }

    /**
     * 改签详情初始化
     */
    protected val changeInfoMenuAdapter by lazy {
        val menuAdapter = OrderInfoMenuNewAdapter(ArrayList<OrderInfoMenuEntity>())
        rvChangeOrderInfo?.apply {
            layoutManager = LinearLayoutManager(this@BaseOrderDetailsNewActivity.context)
            setHasFixedSize(true)
            // With nested scrolling off, the list does not scroll on its own and scrolling is left
            // to its parent.
            isNestedScrollingEnabled = false
            adapter = menuAdapter
        }
        menuAdapter
    }

    /**
     * 订单信息初始化及事件处理
     */
    protected val orderInfoMenuAdapter by lazy {
        val menuAdapter = OrderInfoMenuNewAdapter(ArrayList<OrderInfoMenuEntity>())
        menuAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            // Only taps on the details row act: type 1 opens the payment way and type 4 the
            // guarantee; any other type, or a null item, does nothing.
            if (view?.id == R.id.ll_item_details) {
                when (menuAdapter.getItem(position)?.type) {
                    1 -> {
                        skipPaymentWay()
                    }

                    4 -> {  // 担保
                        skipGuaranteeDetails()
                    }
                }
            }
        }

        rvOrderInfo?.apply {
            layoutManager = LinearLayoutManager(this@BaseOrderDetailsNewActivity.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = menuAdapter
        }
        menuAdapter
    }

    /**
     * 其他信息初始化及事件处理
     */
    protected val otherInfoMenuAdapter by lazy {
        val menuAdapter = OrderInfoMenuNewAdapter(ArrayList<OrderInfoMenuEntity>())
        menuAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            // Same filter as the order list, but here type 7 opens the approval info and type 8
            // the travel policy.
            if (view?.id == R.id.ll_item_details) {
                when (menuAdapter.getItem(position)?.type) {
                    7 -> {  // 审批
                        skipApprovalInfo()
                    }

                    8 -> {  // 差标
                        skipTravelPolicy()
                    }
                }
            }
        }

        rvOtherInfo?.apply {
            layoutManager = LinearLayoutManager(this@BaseOrderDetailsNewActivity.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = menuAdapter
        }
        menuAdapter
    }

    /**
     * 联系人信息初始化及事件处理
     */
    protected val contactAdapter by lazy {
        val menuAdapter = ContactOrderAdapter(ArrayList<ContactEntity>())

        // Unlike the menu lists, this has no double-click guard, so each tap opens the contact
        // details route with the tapped item and the business type.
        menuAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val contactEntity = menuAdapter.getItem(position)
            URouterCenter.toOrderContactDetails(context, getBusinessType(), contactEntity)
        }

        rvContact?.apply {
            layoutManager = LinearLayoutManager(this@BaseOrderDetailsNewActivity.context)
            isNestedScrollingEnabled = false
            adapter = menuAdapter
        }
        menuAdapter
    }

    /**
     * These four hooks are empty, so rows of their types do nothing unless a subclass overrides
     * them.
     */
    protected open fun skipTravelPolicy() {

    }

    protected open fun skipApprovalInfo() {

    }

    protected open fun skipGuaranteeDetails() {

    }

    protected open fun skipPaymentWay() {

    }

    override fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?) {
        // isResult is checked first: on success a blank MessageEvent is posted on the event bus at
        // once; if only isReflushPage is set, the same event is posted after the user confirms the
        // warning dialog.
        if (vettingResult != null && vettingResult.isResult) {
            XEventBus.getDefault().post(MessageEvent())
        } else if (vettingResult != null && vettingResult.isReflushPage) {
            HsAlertWarnDialog(context, com.base.app.core.R.string.RefreshPageTip_1)
                .setListener {
                    XEventBus.getDefault().post(MessageEvent())
                }.build()
        } else {
            // A null result, or one with neither flag set, ends in the approval-failure toast.
            ToastUtils.showShort(com.base.app.core.R.string.ApprovalFail)
        }
    }

    override fun getLxdRuleSuccess(url: String?) {
        // The url from the presenter is passed to the web dialog as is, under the rules title.
        HWebViweDialog(context, url).setTitle(ResUtils.getStr(com.base.app.core.R.string.LxdRules)).build()
    }

    override fun checkOrderGoInvoiceSuccess(order: MarkInvoiceBean) {
        // The invoice page URL is built from the order and opened through AppNavigator.
        AppNavigator.openUrl(HostUrl.Invoice.getOrderMakeInvoiceUrl(order))
    }
}
