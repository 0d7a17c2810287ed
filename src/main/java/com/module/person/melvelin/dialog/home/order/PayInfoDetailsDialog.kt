/*
 * A bottom-anchored dialog lists payment details in up to three titled sections: the main payment,
 * the mixed payment and 商旅贷. Each section has its own list. Callers set the mixed and 商旅贷 entities
 * through chainable setters, then call build. build stores the main entity, sets the layout and
 * shows the dialog. initData fills each section from its entity and hides any section whose detail
 * list is empty.
 */
package com.module.person.melvelin.dialog.home.order

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.price.PayInfoEntity
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.adapter.OrderInfoMenuPAdapter

/**
 * 支付信息
 */
class PayInfoDetailsDialog(activity: Activity) : BaseDialog(activity) {

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)

    private val llPayContainer by bindView<LinearLayout>(R.id.ll_pay_container)
    private val tvPayInfo by bindView<TextView>(R.id.tv_pay_info)
    private val rvPayInfo by bindView<RecyclerView>(R.id.rv_pay_info)

    private val llMixedPayContainer by bindView<LinearLayout>(R.id.ll_mixed_pay_container)
    private val tvPayMixed by bindView<TextView>(R.id.tv_pay_mixed)
    private val rvPayMixed by bindView<RecyclerView>(R.id.rv_pay_mixed)

    //商旅贷
    private val llLxdPayContainer by bindView<LinearLayout>(R.id.ll_lxd_pay_container)
    private val tvPayLxd by bindView<TextView>(R.id.tv_pay_lxd)
    private val rvPayLxd by bindView<RecyclerView>(R.id.rv_pay_lxd)


    /**
     * These hold the entities between the setters or build and initData. Null is allowed and leads
     * to an empty, hidden section.
     */
    private var payInfo: PayInfoEntity? = null
    private var mixedInfo: PayInfoEntity? = null
    private var lxdInfo: PayInfoEntity? = null

    /**
     * Created on first access in initData. It also sets up rvPayInfo with a vertical
     * LinearLayoutManager, fixed size and nested scrolling turned off.
     */
    private val payInfoAdapter by lazy {
        val orderCellInfoAdapter = OrderInfoMenuPAdapter(arrayListOf())
        rvPayInfo.layoutManager = LinearLayoutManager(context)
        rvPayInfo.setHasFixedSize(true)
        rvPayInfo.isNestedScrollingEnabled = false
        rvPayInfo.adapter = orderCellInfoAdapter
        orderCellInfoAdapter
    }

    /**
     * Same setup as payInfoAdapter, bound to rvPayMixed.
     */
    private val payMixedAdapter by lazy {
        val orderCellInfoAdapter = OrderInfoMenuPAdapter(arrayListOf())
        rvPayMixed.layoutManager = LinearLayoutManager(context)
        rvPayMixed.setHasFixedSize(true)
        rvPayMixed.isNestedScrollingEnabled = false
        rvPayMixed.adapter = orderCellInfoAdapter
        orderCellInfoAdapter
    }


    /**
     * Same setup as payInfoAdapter, bound to rvPayLxd.
     */
    private val payLxdAdapter by lazy {
        val orderCellInfoAdapter = OrderInfoMenuPAdapter(arrayListOf())
        rvPayLxd.layoutManager = LinearLayoutManager(context)
        rvPayLxd.setHasFixedSize(true)
        rvPayLxd.isNestedScrollingEnabled = false
        rvPayLxd.adapter = orderCellInfoAdapter
        orderCellInfoAdapter
    }

    /**
     * Returns Unit, so it ends any setter chain: set mixed and 商旅贷 info before calling it.
     */
    fun build(payInfo: PayInfoEntity?) {
        this.payInfo = payInfo
        setContentView(R.layout.p_dialog_pay_info_details)
        show()
    }

    /**
     * Returns this so it can chain with setLxdPayInfo before build.
     */
    fun setMiexedPayInfo(mixedInfo: PayInfoEntity?): PayInfoDetailsDialog {
        this.mixedInfo = mixedInfo
        return this
    }

    fun setLxdPayInfo(lxdInfo: PayInfoEntity?): PayInfoDetailsDialog {
        this.lxdInfo = lxdInfo
        return this
    }

    override fun initEvent() {
        // Both the title bar's right action and a tap on the v_bg view close the dialog.
        topBar.setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initData() {
        //支付信息
        val payList = payInfo?.getPayInfoDetails() ?: arrayListOf()
        llPayContainer.isVisible = payList.size > 0
        // The title is null when payInfo is null, but the section is already hidden in that case.
        tvPayInfo.text = payInfo?.getTitle()
        payInfoAdapter.setNewData(payList)

        //组合支付信息
        val mixedPayList = mixedInfo?.getPayInfoDetails() ?: arrayListOf()
        llMixedPayContainer.isVisible = mixedPayList.size > 0
        tvPayMixed.text = mixedInfo?.getTitle()
        payMixedAdapter.setNewData(mixedPayList)

        //商旅贷
        val lxdPayList = lxdInfo?.getPayInfoDetails() ?: arrayListOf()
        llLxdPayContainer.isVisible = lxdPayList.isNotEmpty()
        tvPayLxd.text = lxdInfo?.getTitle()
        payLxdAdapter.setNewData(lxdPayList)
    }

    override fun setHeight(): Int {
        // Passes 0.8 to fullHeight, and setGravity below places the dialog at the bottom.
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

}
