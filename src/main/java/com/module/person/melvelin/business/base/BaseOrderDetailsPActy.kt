/*
 * Provides a base for order detail screens that sets up four order lists, a cover view, a
 * customer-service button in the top bar, and the presenter callbacks for contacts and the rule
 * page. Each adapter attaches itself to its RecyclerView the first time the property is read.
 * Customer-service contacts are requested when events are set up and then cached in contactList.
 * The top-bar button opens the call dialog from that cache, or asks the presenter again if the
 * cache is empty. Subclasses supply orderType and may override the hooks for taps on type 1 and
 * type 4 detail rows.
 */
package com.module.person.melvelin.business.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.order.navigation.PersonRouter
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.person.melvelin.business.base.adapter.ContactOrderAdapter
import com.module.person.melvelin.business.base.adapter.OrderInfoMenuPAdapter
import com.module.person.melvelin.dialog.home.order.MelvelinCallPDialog
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import com.module.person.melvelin.mvp.contract.BaseOrderContract
import com.base.app.core.model.entity.company.HSContactItemEntity

abstract class BaseOrderDetailsPActy<VB : ViewBinding, T : BaseOrderPresenter<*>>(layoutRes: Int) :
    BaseMvpActy<VB, T>(layoutRes),
    BaseOrderContract.View {

    val topBar: XmlTitleBar? by lazyView(com.module.person.melvelin.R.id.top_bar_container)

    val container: View? by lazyView(com.module.person.melvelin.R.id.v_container)
    val changeOrderInfoList: RecyclerView? by lazyView(com.module.person.melvelin.R.id.rv_change_order_info)
    val orderInfoList: RecyclerView? by lazyView(com.module.person.melvelin.R.id.rv_order_info)
    val otherInfoList: RecyclerView? by lazyView(com.module.person.melvelin.R.id.rv_other_info)
    val contactInfoList: RecyclerView? by lazyView(com.module.person.melvelin.R.id.rv_contact)

    /**
     * Null until the first contact response arrives; after that it is never null, because a null
     * response is stored as an empty list.
     */
    @JvmField
    var contactList: MutableList<HSContactItemEntity>? = null

    /**
     * The first read creates the adapter and sets it, with a vertical linear layout, on its list;
     * if that list view is absent, the adapter is created but shown nowhere.
     */
    val changeOrderAdapter by lazy {
        OrderInfoMenuPAdapter(arrayListOf()).apply {
            changeOrderInfoList?.layoutManager = LinearLayoutManager(context2)
            changeOrderInfoList?.setHasFixedSize(true)
            // Nested scrolling is off so the list scrolls with its parent instead of on its own.
            changeOrderInfoList?.isNestedScrollingEnabled = false
            changeOrderInfoList?.adapter = this
        }
    }
    val orderInfoAdapter by lazy {
        OrderInfoMenuPAdapter(arrayListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick() || view == null || view.id != com.module.person.melvelin.R.id.ll_item_details) return@setOnItemChildClickListener
                val item: OrderCellInfoEntity? = adapter.getItem(position) as OrderCellInfoEntity?
                val type: Int? = item?.type
                when {
                    type == 1 -> onTypeOneClick()
                    type == 4 -> onTypeFourClick()
                }
            }
            orderInfoList?.layoutManager = LinearLayoutManager(context2)
            orderInfoList?.setHasFixedSize(true)
            orderInfoList?.isNestedScrollingEnabled = false
            orderInfoList?.adapter = this
        }
    }
    val otherInfoAdapter by lazy {
        OrderInfoMenuPAdapter(arrayListOf()).apply {
            otherInfoList?.layoutManager = LinearLayoutManager(context2)
            otherInfoList?.setHasFixedSize(true)
            otherInfoList?.isNestedScrollingEnabled = false
            otherInfoList?.adapter = this
        }
    }
    val contactAdapter by lazy {
        ContactOrderAdapter(arrayListOf()).apply {
            // Opens the tapped contact with this screen's orderType; the cast requires every row
            // to hold a ContactEntity.
            setOnItemClickListener { adapter, _, position ->
                PersonRouter.openOrderContactDetails(
                    context2,
                    orderType,
                    adapter.getItem(position) as ContactEntity
                )
            }
            contactInfoList?.layoutManager = LinearLayoutManager(context2)
            contactInfoList?.isNestedScrollingEnabled = false
            contactInfoList?.adapter = this
        }
    }

    override fun initCore(bundle: Bundle?) {
        super.initCore(bundle)
        hideContainer()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    fun hideContainer() {
        container?.visibility = View.VISIBLE
    }

    override fun showContainer() {
        container?.visibility = View.GONE
    }

    override fun initEvent() {
        super.initEvent()
        // An empty listener makes the container clickable, so taps on it are consumed rather than
        // reaching views behind it.
        container?.setOnClickListener {}
        topBar?.setRightClickListener { toKefuCall() }
        // Fetched up front so that a later top-bar tap finds contactList filled if the response
        // has already come back.
        presenter.getCustomerServiceInfo()
    }

    fun refreshData() {
        presenter.getLxdRule()
    }

    override fun getLxdRuleSuccess(url: String?) {
        // Shows the rule page at the returned URL in a web dialog under the rules title.
        HWebViweDialog(
            context2,
            url
        )
            .setTitle(ResourceHelper.getStr(R.string.LxdRules))
            .build()
    }

    // Shows the call dialog once the contact list is known, otherwise requests it.
    private fun toKefuCall(isInit: Boolean = false) {
        // Any non-null list, even an empty one, opens the dialog at once.
        if (contactList != null) {
            MelvelinCallPDialog(context2, contactList).build()
            return
        }

        // With no cached list, a tap asks the presenter again, passing true; when isInit is true,
        // nothing is requested.
        if (isInit.not()) presenter.getCustomerServiceInfo(true)
    }

    open fun onTypeOneClick() {}

    open fun onTypeFourClick() {}

    abstract val orderType: Int

    override fun getCustomerServiceInfoSuccess(personContactList: MutableList<HSContactItemEntity>?, isShow: Boolean) {
        // Storing an empty list for a null response means later taps open the dialog instead of
        // requesting again; with isShow true, the dialog opens right away.
        contactList = personContactList ?: arrayListOf()
        if (isShow) toKefuCall()
    }
}
