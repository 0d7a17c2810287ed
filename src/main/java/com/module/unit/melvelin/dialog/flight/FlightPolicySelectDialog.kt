/*
 * Shows a bottom sheet that lists insurances having policy numbers, grouped by insurance category,
 * and passes a tapped policy number to selectListener. build filters the given list into insList,
 * then sets the layout and shows the dialog. initData binds insList to the RecyclerView through
 * SelectAdapter. Each adapter row inflates one small view per policy number, and that view's copy
 * area invokes the listener. A selection does not close the dialog; only the background and the
 * bar's right action dismiss it.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.user.InsurancesEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class FlightPolicySelectDialog(context: Activity, private val selectListener: ((policyNumber: String) -> Unit)?) :
    BaseDialog(context) {
    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val rvMenu: RecyclerView by bindView(R.id.rv_menu)
    /**
     * Only build fills this list, and initData creates SelectAdapter over it.
     */
    private var insList: MutableList<InsurancesEntity> = ArrayList()
    inner class SelectAdapter(data: MutableList<InsurancesEntity>) :
        BaseQuickAdapter<InsurancesEntity, BaseViewHolder>(
            R.layout.adapter_policy_select_item, data) {
        override fun convert(holder: BaseViewHolder, item: InsurancesEntity) {
            holder.setText(R.id.tv_item, item.insuranceCategory)
            val llPolicyView: LinearLayout = holder.getView(R.id.ll_policy_view)
            // Rows are recycled, so the old policy views are removed before the current item's
            // numbers are added.
            llPolicyView.removeAllViews()
            item.policyNos?.forEach { policyNo ->
                llPolicyView.addView(buildPolicyView(policyNo))
            }
        }
        private fun buildPolicyView(policyNumber: String): View {
            // It is inflated without a parent, so the root's layout parameters are not applied;
            // addView later gives it the LinearLayout defaults.
            val itemView = LayoutInflater.from(context).inflate(R.layout.view_policy_item, null)
            val policyNoView: TextView = itemView.findViewById(R.id.tv_policy_no)
            val llCopyTicketNo: LinearLayout = itemView.findViewById(R.id.ll_copy_ticket_no)
            // The label is the localized policy-number prefix followed by the number.
            policyNoView.text =
                StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.PolicyNoColon), policyNumber)
            llCopyTicketNo.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // The listener is nullable, so a tap does nothing when none is set, and the
                    // dialog stays open either way.
                    selectListener?.invoke(policyNumber)
                }
            }
            return itemView
        }
    }

    fun build(insurances: List<InsurancesEntity>?) {
        // A new list is made on each call, so repeated builds do not accumulate entries.
        insList = ArrayList()
        insurances?.forEach {
            // Null or empty policyNos lists are dropped; for example, of three insurances with 2,
            // 0 and null numbers, only the first is kept.
            if ((it.policyNos ?: ArrayList<String>()).size > 0) {
                insList.add(it)
            }
        }
        setContentView(R.layout.dialog_policy_select)
        show()
    }

    override fun initView() {

    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initData() {
        val adapter = SelectAdapter(insList)
        rvMenu.layoutManager = LinearLayoutManager(getActivity())
        rvMenu.setHasFixedSize(true)
        // With nested scrolling off, the list does not pass scroll events on to a scrolling
        // parent.
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = adapter
    }

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_bottom
    override fun setHeight(): Int = fullHeight(0.8)
    override fun setGravity(): Int = Gravity.BOTTOM
}
