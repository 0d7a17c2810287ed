/*
 * Shows a bottom sheet of insurances that carry policy numbers, with one row per insurance and one
 * line per policy number inside that row. showPolicies filters the input into policies, then sets
 * the layout and shows the dialog. initData wraps that list in a new SelectAdapter each time it
 * runs. Tapping a policy line's copy area passes that policy number to the optional listener,
 * guarded by the rapid-click check.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.user.InsurancesEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.base.app.core.R as BaseR
import com.lib.app.core.R as LibR

class FlightPolicySelectPDialog(context: Activity, private val listener: ((policyNo: String) -> Unit)?) : BaseDialog(context) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val menuList by bindView<RecyclerView>(R.id.rv_menu)

    var policies: MutableList<InsurancesEntity> = ArrayList()

    override fun initView() {
    }

    override fun initData() {
        val adapter = SelectAdapter(policies)

        menuList.layoutManager = LinearLayoutManager(getActivity())
        menuList.setHasFixedSize(true)
        menuList.isNestedScrollingEnabled = false
        menuList.adapter = adapter
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_bottom
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 显示有保单号的保险
     */
    fun showPolicies(list: List<InsurancesEntity>?) {
        // Starts a fresh list so earlier calls leave nothing behind. For example, insurances whose
        // policyNos are [a], null and [] keep only the first, and a null list keeps none.
        policies = ArrayList()
        for (entity in list ?: ArrayList()) {
            val policyNos = entity.policyNos ?: ArrayList()
            if (policyNos.size > 0) {
                policies.add(entity)
            }
        }

        setContentView(R.layout.p_dialog_policy_select)
        show()
    }

    inner class SelectAdapter(data: MutableList<InsurancesEntity>) : BaseQuickAdapter<InsurancesEntity, BaseViewHolder>(R.layout.p_adapter_policy_select_item, data) {

        override fun convert(helper: BaseViewHolder, item: InsurancesEntity) {
            helper.setText(R.id.tv_item, item.insuranceCategory)

            // 保险单号
            var llPolicyView = helper.getView<LinearLayout>(R.id.ll_policy_view)
            // Rows are recycled, so the previous item's policy lines are removed before this
            // item's lines are added.
            llPolicyView.removeAllViews()
            // A null policyNos adds no lines, leaving the row with only its category text.
            for (policyNo in item.policyNos ?: ArrayList()) {
                llPolicyView.addView(buildPolicyView(policyNo))
            }
        }

        private fun buildPolicyView(policyNo: String): View {
            // Inflated with no parent, because convert adds it to the row's container.
            var view = LayoutInflater.from(context).inflate(R.layout.p_view_policy_item, null)

            var tvPolicyNo = view.findViewById<TextView>(R.id.tv_policy_no)
            var llCopyTicketNo = view.findViewById<LinearLayout>(R.id.ll_copy_ticket_no)

            tvPolicyNo.text = StringUtils.concatNonEmpty(ResourceHelper.getAppString(BaseR.string.PolicyNoColon), policyNo)

            // With no listener, a tap does nothing beyond the rapid-click check.
            llCopyTicketNo.setOnClickListener {
                ClickDebouncer.checkRapidClick {
                    listener?.invoke(policyNo)
                }
            }

            return view
        }
    }
}
