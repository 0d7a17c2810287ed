/*
 * Base screen for order details that subclasses extend with their own layout, presenter and
 * business type. The screen wires four lists to order-menu and contact adapters, sends item taps
 * either to overridable hooks or to the contact details route, and shows dialogs when presenter
 * callbacks arrive. Each adapter is created lazily, so a list is attached to its RecyclerView only
 * when a subclass first reads that adapter property, usually to fill it with data.
 */
package com.module.person.melvelin.business.base

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.person.melvelin.R
import com.module.person.melvelin.arouter.PRouterCenter
import com.module.person.melvelin.business.base.adapter.ContactOrderAdapter
import com.module.person.melvelin.business.base.adapter.OrderInfoMenuNewAdapter
import com.module.person.melvelin.dialog.home.order.MelvelinCallPDialog
import com.module.person.melvelin.mvp.contract.BaseOrderContract
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter

abstract class BaseOrderDetailsActivity<VB : ViewBinding, T : BaseOrderPresenter<*>>(layoutResId: Int) : BaseMvpActy<VB, T>(layoutResId),
    BaseOrderContract.View {
    /**
     * Views are looked up by these ids in the layout passed to the constructor, so every subclass
     * layout must contain all five.
     */
    private val vContainer: View by bindView(R.id.v_container)
    private val rvChangeOrderInfo: RecyclerView by bindView(R.id.rv_change_order_info)
    private val rvOrderInfo: RecyclerView by bindView(R.id.rv_order_info)
    private val rvOtherInfo: RecyclerView by bindView(R.id.rv_other_info)
    private val rvContact: RecyclerView by bindView(R.id.rv_contact)

    override fun initCore(bundleState: Bundle?) {
        super.initCore(bundleState)
        hideContainer()
    }

    override fun initEvent() {
        super.initEvent()

        // Consume clicks so they do not reach the views underneath
        vContainer?.setOnClickListener { }
    }

    protected fun hideContainer() {
        vContainer?.visibility = View.VISIBLE
    }

    override fun showContainer() {
        vContainer?.visibility = View.GONE
    }

    /**
     * Reading this property the first time builds an empty adapter and attaches it to its list;
     * later reads return the same instance, and callers fill it with data afterwards.
     */
    protected val changeInfoMenuAdapter: OrderInfoMenuNewAdapter by lazy {
        val adapter = OrderInfoMenuNewAdapter(mutableListOf())
        rvChangeOrderInfo?.apply {
            layoutManager = LinearLayoutManager(this@BaseOrderDetailsActivity.context)
            setHasFixedSize(true)
            // With nested scrolling off, the list scrolls together with its parent rather than on
            // its own.
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        adapter
    }

    protected val orderInfoMenuAdapter: OrderInfoMenuNewAdapter by lazy {
        val adapter = OrderInfoMenuNewAdapter(mutableListOf())
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            // Only taps on the details child of a row are handled: an item of type 1 calls
            // skipPaymentWay, type 4 calls skipGuaranteeDetails, and any other type, or a null
            // item, does nothing.
            if (view?.id == R.id.ll_item_details) {
                val type = (adapter.getItem(position) as OrderInfoMenuEntity?)?.type
                if (type == 1) {
                    skipPaymentWay()
                } else if (type == 4) {
                    skipGuaranteeDetails()
                }
            }
        }

        rvOrderInfo?.apply {
            layoutManager = LinearLayoutManager(this@BaseOrderDetailsActivity.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        adapter
    }

    protected val otherInfoMenuAdapter: OrderInfoMenuNewAdapter by lazy {
        val adapter = OrderInfoMenuNewAdapter(mutableListOf())

        rvOtherInfo?.apply {
            layoutManager = LinearLayoutManager(this@BaseOrderDetailsActivity.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        adapter
    }

    /**
     * Does nothing by default; subclasses override it to react to a type 4 row tap.
     */
    protected open fun skipGuaranteeDetails() {

    }

    /**
     * Does nothing by default; subclasses override it to react to a type 1 row tap.
     */
    protected open fun skipPaymentWay() {
    }

    protected val contactAdapter: ContactOrderAdapter by lazy {
        val adapter = ContactOrderAdapter(mutableListOf())
        // A tap on a contact row opens the contact details route with this screen's business type
        // and the tapped entity, which may be null.
        adapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.getItem(position) as ContactEntity?
            PRouterCenter.toOrderContactDetails(context as Activity, getBusinessType(), entity)
        }
        rvContact?.apply {
            layoutManager = LinearLayoutManager(this@BaseOrderDetailsActivity.context)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        adapter
    }

    /**
     * Passed to the contact details route so it knows which kind of order the contact belongs to.
     */
    protected abstract fun getBusinessType(): Int

    override fun getLxdRuleSuccess(url: String?) {
        // Shows the rule page for the returned url in a web dialog titled with the LxdRules
        // string.
        HWebViweDialog(context2, url).setTitle(ResUtils.getStr(com.base.app.core.R.string.LxdRules)).build()
    }

    /** The call dialog opens with the contacts only when the request asked to show it. */
    override fun getCustomerServiceInfoSuccess(personContactList: MutableList<HSContactItemEntity>?, isShow: Boolean) {
        if (isShow) MelvelinCallPDialog(context2, personContactList).build()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
