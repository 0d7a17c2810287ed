/*
 * Shows a bottom sheet with up to three payment breakdowns, each in its own section with a title
 * and a list of detail rows. The caller sets the mixed and lxd sections through the chaining
 * setters, then passes the main section to build, which stores it, inflates the layout and shows
 * the dialog. initData reads the three stored entities, fills each section's adapter and hides any
 * section that has no detail rows. Tapping the title bar's right control or the v_bg view closes
 * the dialog.
 */
package com.module.unit.melvelin.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.order.PayInfoEntity
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.adapter.OrderInfoMenuNewAdapter

class PayInfoDetailsDialog(activity: Activity) : BaseDialog(activity) {

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)

    private val llPayContainer by bindView<LinearLayout>(R.id.ll_pay_container)
    private val tvPayInfo by bindView<TextView>(R.id.tv_pay_info)
    private val rvPayInfo by bindView<RecyclerView>(R.id.rv_pay_info)

    private val llMixedPayContainer by bindView<LinearLayout>(R.id.ll_mixed_pay_container)
    private val tvPayMixed by bindView<TextView>(R.id.tv_pay_mixed)
    private val rvPayMixed by bindView<RecyclerView>(R.id.rv_pay_mixed)

    private val llLxdPayContainer by bindView<LinearLayout>(R.id.ll_lxd_pay_container)
    private val tvPayLxd by bindView<TextView>(R.id.tv_pay_lxd)
    private val rvPayLxd by bindView<RecyclerView>(R.id.rv_pay_lxd)

    /**
     * These stay as they are until initData reads them; a null entity is treated like an empty
     * detail list, so its section is hidden.
     */
    private var payInfo: PayInfoEntity? = null
    private var mixedInfo: PayInfoEntity? = null
    private var lxdInfo: PayInfoEntity? = null

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }

        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The adapter is created on first access, and that access also attaches it to rvPayInfo, so it
     * must not be touched before the layout is set; initData makes the first use. Nested scrolling
     * is turned off for this list.
     */
    private val payInfoAdapter: OrderInfoMenuNewAdapter by lazy {
        OrderInfoMenuNewAdapter(arrayListOf()).apply {
            rvPayInfo.layoutManager = LinearLayoutManager(context)
            rvPayInfo.setHasFixedSize(true)
            rvPayInfo.isNestedScrollingEnabled = false
            rvPayInfo.adapter = this
        }
    }

    /**
     * The adapter is created lazily in the same way as payInfoAdapter, here for the mixed-payment
     * list.
     */
    private val payMixedAdapter: OrderInfoMenuNewAdapter by lazy {
        OrderInfoMenuNewAdapter(arrayListOf()).apply {
            rvPayMixed.layoutManager = LinearLayoutManager(context)
            rvPayMixed.setHasFixedSize(true)
            rvPayMixed.isNestedScrollingEnabled = false
            rvPayMixed.adapter = this
        }
    }

    private val payLxdAdapter: OrderInfoMenuNewAdapter by lazy {
        OrderInfoMenuNewAdapter(arrayListOf()).apply {
            rvPayLxd.layoutManager = LinearLayoutManager(context)
            rvPayLxd.setHasFixedSize(true)
            rvPayLxd.isNestedScrollingEnabled = false
            rvPayLxd.adapter = this
        }
    }

    override fun initData() {
        // A null entity or a null detail list falls back to an empty list. For example, payInfo ==
        // null gives size 0, so llPayContainer becomes GONE while tvPayInfo still gets a null
        // title.
        val data = payInfo?.payInfoDetails ?: arrayListOf<OrderInfoMenuEntity>()
        llPayContainer.visibility = if (data.size > 0) View.VISIBLE else View.GONE
        tvPayInfo.text = payInfo?.title
        payInfoAdapter.setNewData(data)

        // The mixed and lxd sections follow the same rule: when there are no rows, the section is
        // hidden.
        val mixedData = mixedInfo?.payInfoDetails ?: arrayListOf<OrderInfoMenuEntity>()
        llMixedPayContainer.visibility =
            if (mixedData.size > 0) View.VISIBLE else View.GONE
        tvPayMixed.text = mixedInfo?.title
        payMixedAdapter.setNewData(mixedData)

        val lxdData = lxdInfo?.payInfoDetails ?: arrayListOf<OrderInfoMenuEntity>()
        llLxdPayContainer.visibility =
            if (lxdData.size > 0) View.VISIBLE else View.GONE
        tvPayLxd.text = lxdInfo?.title
        payLxdAdapter.setNewData(lxdData)
    }

    /**
     * Only payInfo is passed here. The mixed and lxd values are just stored by their setters, so
     * set them before this call so that initData can read them.
     */
    fun build(payInfo: PayInfoEntity?) {
        this.payInfo = payInfo
        setContentView(R.layout.dialog_pay_info_details)
        show()
    }

    /**
     * Returns this so calls can be chained before build; passing null hides the mixed section.
     */
    fun setMiexedPayInfo(mixedInfo: PayInfoEntity?): PayInfoDetailsDialog {
        this.mixedInfo = mixedInfo
        return this
    }

    fun setLxdPayInfo(lxdInfo: PayInfoEntity?): PayInfoDetailsDialog {
        this.lxdInfo = lxdInfo
        return this
    }

}
