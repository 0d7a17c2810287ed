/*
 * Lets the user pick an insurance policy number from a bottom sheet list grouped by insurance
 * category. showPolicies keeps only the entries that carry at least one policy number, then sets
 * the layout and shows the dialog. initData wraps that filtered list in SelectAdapter. Each
 * category row lists its policy numbers, and tapping a number's copy area passes that number to
 * the listener given at construction.
 */
package com.module.unit.melvelin.dialog.home.flight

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
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as BaseR
import com.lib.app.core.R as LibR

/**
 * 保单号选择弹窗
 */
class FlightPolicySelectDialog(context: Activity, private val listener: ((policyNo: String) -> Unit)?) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val menuList by bindView<RecyclerView>(R.id.rv_menu)

    /**
     * Filled by showPolicies and read by initData when the adapter is created.
     */
    private var policies: MutableList<InsurancesEntity> = ArrayList()

    override fun initView() {
        // empty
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
        // Tapping the backdrop view closes the dialog, just as the title bar button does.
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun setAnimation() = LibR.style.animation_popup_bottom

    override fun setHeight() = fullHeight(0.8)

    override fun setGravity() = Gravity.BOTTOM

    fun showPolicies(list: List<InsurancesEntity>?) {
        // A null list, or one whose entries all lack policy numbers, leaves this empty, so the
        // list shows no rows.
        policies = ArrayList()
        list.orEmpty().forEach {
            if (it.policyNos.orEmpty().isNotEmpty()) {
                policies.add(it)
            }
        }
        setContentView(R.layout.u_dialog_policy_select)
        show()
    }

    inner class SelectAdapter(data: MutableList<InsurancesEntity>?) : BaseQuickAdapter<InsurancesEntity, BaseViewHolder>(R.layout.u_adapter_policy_select_item, data) {

        override fun convert(holder: BaseViewHolder, item: InsurancesEntity) {
            holder.setText(R.id.tv_item, item.insuranceCategory)
            val pView = holder.getView<LinearLayout>(R.id.ll_policy_view)
            // Clears child views left from a recycled row before adding this item's policy views.
            pView.removeAllViews()
            item.policyNos.orEmpty().forEach {
                pView.addView(buildPolicyView(it))
            }
        }

        private fun buildPolicyView(policyNo: String): View {
            val view = LayoutInflater.from(context).inflate(R.layout.u_view_policy_item, null)

            val policyNoView = view.findViewById<TextView>(R.id.tv_policy_no)
            val copyView = view.findViewById<LinearLayout>(R.id.ll_copy_ticket_no)

            // Label and number are joined with concatNonEmpty, so the text reads as the localized
            // policy-number label followed by the number.
            policyNoView.text = StringUtils.concatNonEmpty(ResourceHelper.getAppString(BaseR.string.PolicyNoColon), policyNo)
            // The dialog stays open after the listener fires, and a null listener makes the tap do
            // nothing.
            copyView.setOnClickListener {
                ClickDebouncer.checkRapidClick {
                    listener?.invoke(policyNo)
                }
            }

            return view
        }
    }
}
