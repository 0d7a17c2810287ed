/*
 * Base screen for order details pages: it binds shared views (a cover view, a description row, an
 * extra-info container and a menu list), sets up an order-info menu whose arrow rows open further
 * screens, and handles presenter callbacks for approval results, customer service contacts, rule
 * pages and invoicing. Customer service data flows from the presenter into hsContactInfo through
 * getCustomerServiceInfoSuccess, and toKefuCall opens the call dialog from that cache. When
 * nothing is cached, toKefuCall asks the presenter to fetch it instead. Subclasses fill in
 * skipApprovalInfo and skipTravelPolicy for menu rows of type 9 and 10.
 */
package com.module.unit.melvelin.business.base

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.app.core.model.entity.company.HSContactInfoEntity
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.third.router.SkipOrderCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.ToastUtils
import com.custom.widget.cel.CellSmallText
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.order.OrderCallDialog
import com.module.unit.melvelin.mvp.contract.BaseOrderContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import app.navigation.AppNavigator
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.HostUrl
import com.base.hs.net.data.MarkInvoiceBean

abstract class BaseOrderDetailsOldActivity<VB:ViewBinding,T:BaseOrderPresenter<*>>(@LayoutRes layoutResId:Int): BaseMvpActy<VB, T>(layoutResId), BaseOrderContract.View {
    /**
     * Cached contact data. It is null until getCustomerServiceInfoSuccess stores it, and becomes
     * null again if a later response has no contact info.
     */
    private var hsContactInfo: HSContactInfoEntity?=null
    private val vContainer by bindView<View>(R.id.v_container)
    private val llLxdDesc by bindView<LinearLayout>(R.id.ll_lxd_desc)
    private val tvLxdDesc by bindView<TextView>(R.id.tv_lxd_desc)
    protected val llOtherInfoContainer by bindView<LinearLayout>(R.id.ll_other_info_container)

    private val rvOrderInfoMenu by bindView<RecyclerView>(R.id.rv_order_info_menu)

    /**
     * The adapter is created on first access, and only then does the RecyclerView get its layout
     * manager and adapter; until something reads this property the menu list stays unattached.
     */
    protected val orderInfoMenuAdapter: OrderInfoMenuAdapter by lazy {
        OrderInfoMenuAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener

                (adapter.getItem(position) as OrderInfoMenuEntity?)?.run {
                    // Only rows that show an arrow react to taps, and types other than 7, 9 and 10
                    // are ignored. For example, a type 9 row with isDisplayArrow false does
                    // nothing.
                    if (isDisplayArrow){
                        when(type){
                            7->{
                                SkipOrderCenter.OA.toApplyOrderDetails(authorizationCode,isReadOnly)
                            }
                            9->{
                                skipApprovalInfo()
                            }
                            10->{
                                skipTravelPolicy()
                            }
                        }
                    }
                }
            }
            // The view calls are null-safe, so a layout without rv_order_info_menu still gets an
            // adapter, but nothing displays it.
            rvOrderInfoMenu?.layoutManager = LinearLayoutManager(this@BaseOrderDetailsOldActivity.context)
            rvOrderInfoMenu?.setHasFixedSize(true)
            // Nested scrolling is turned off so the list moves with its scrolling parent instead
            // of scrolling on its own.
            rvOrderInfoMenu?.isNestedScrollingEnabled = false
            rvOrderInfoMenu?.adapter = this
        }
    }

    override fun getPageTitle(): String = ResUtils.getStr(com.base.app.core.R.string.OrderDetails)

    protected open fun skipApprovalInfo(){

    }

    protected open fun skipTravelPolicy(){

    }

    /**
     * There are three outcomes. A true isResult broadcasts a plain MessageEvent. isReflushPage
     * asks first and posts the same event from the dialog listener. Anything else, including a
     * null result, shows the approval-failed toast.
     */
    override fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?) {
        if (vettingResult?.isResult == true){
            XEventBus.getDefault().post(MessageEvent())
        }else if (vettingResult?.isReflushPage==true){
            HsAlertWarnDialog(context as Activity,com.base.app.core.R.string.RefreshPageTip_1).setListener{
                XEventBus.getDefault().post(MessageEvent())
            }.build()
        }else{
            ToastUtils.showShort(com.base.app.core.R.string.ApprovalFail)
        }
    }

    override fun initEvent() {
        super.initEvent()

    }
    /**
     * With isInit true, the dialog opens only if data is already cached, and no fetch is started;
     * otherwise a missing cache triggers a presenter request with true.
     */
    fun toKefuCall(isInit: Boolean = false) {
        if (hsContactInfo!=null) {
            OrderCallDialog(context as Activity, hsContactInfo?.buildHsContactList()).build()
        }else{
            if (!isInit)
                mPresenter.getCustomerServiceInfo(true)
        }
    }


    /**
     * This shows the cover view and gives it an empty click listener, so taps land on it instead
     * of on the views underneath; the description row is hidden.
     */
    protected fun hideContainer(){
        llLxdDesc?.visibility= View.GONE
        vContainer?.visibility= View.VISIBLE
        vContainer?.setOnClickListener { }
    }
    override fun showContainer() {
        vContainer?.visibility= View.GONE
    }
    override fun getCustomerServiceInfoSuccess(customerServiceInfo: CustomerServiceInitInfo?, isShow: Boolean) {
        hsContactInfo=customerServiceInfo?.contactInfo
        if (isShow){
            toKefuCall()
        }
    }

    override fun isStatusBarEnabled(): Boolean = true
    override fun getLxdRuleSuccess(url: String?) {
        HWebViweDialog(context, url).setTitle(ResUtils.getStr(com.base.app.core.R.string.LxdRules)).build()
    }

    override fun checkOrderGoInvoiceSuccess(order: MarkInvoiceBean) {
        AppNavigator.openUrl(HostUrl.Invoice.getOrderMakeInvoiceUrl(order))
    }

    class OrderInfoMenuAdapter(data: MutableList<OrderInfoMenuEntity>) : BaseQuickAdapter<OrderInfoMenuEntity, BaseViewHolder>(R.layout.u_adapter_base_info_menu_item, data) {
        override fun convert(holder: BaseViewHolder, item: OrderInfoMenuEntity) {
            holder.getView<CellSmallText>(R.id.cell_smal).run {
                setTitle(item.title)
                setValue(item.value)
                setShowRightImg(item.isDisplayArrow)
                // A top divider is drawn on every row except the one at position 0, so the second
                // row has a line above it and the first has none.
                setLineTop(holder.layoutPosition>0)
            }
        }

    }
}
