/*
 * Shows a bottom-anchored dialog that lists insurance entries, each with its policy numbers, and
 * reports a policy number to the caller when its copy row is tapped. build filters the incoming
 * entries into insList, then sets the layout and shows the dialog. initData wraps that same list
 * in SelectAdapter. The adapter rebuilds each row's policy sub-views on every bind.
 */
package com.module.person.melvelin.dialog.home.flight

import android.annotation.SuppressLint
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
import com.module.person.melvelin.R

class FlightPolicySelectDialog(
    context: Activity,
    private val selectListener: ((String) -> Unit)?
) : BaseDialog(context) {
    // 控件
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)

    // 数据
    private var insList: MutableList<InsurancesEntity> = mutableListOf()

    /**
     * Replaces insList with a fresh list that keeps only entries having at least one policy
     * number. For example, entries with policyNos [a, b], null and [] leave just the first entry.
     * A null argument gives an empty list.
     */
    fun build(insurances: MutableList<InsurancesEntity>?) {
        insList = mutableListOf()
        insurances?.forEach {
            if ((it.policyNos?.size ?: 0) > 0) {
                insList.add(it)
            }
        }

        setContentView(R.layout.p_dialog_policy_select)
        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }
        // Tapping the background view closes the dialog, just like the title bar's right action.
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        // The adapter receives insList as build left it, so entries filtered out there never
        // appear.
        val adapter = SelectAdapter(insList)
        rvMenu.layoutManager = LinearLayoutManager(getActivity())
        rvMenu.setHasFixedSize(true)
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = adapter
    }

    override fun initView() {}

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_bottom

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = fullHeight(0.8)

    inner class SelectAdapter(data: MutableList<InsurancesEntity>) :
        BaseQuickAdapter<InsurancesEntity, BaseViewHolder>(
            R.layout.p_adapter_policy_select_item, data
        ) {
        override fun convert(holder: BaseViewHolder, item: InsurancesEntity) {
            holder.setText(R.id.tv_item, item.insuranceCategory)

            val llPolicyView = holder.getView<LinearLayout>(R.id.ll_policy_view)
            // Bound views are reused, so old policy rows must be cleared first; otherwise rows
            // from an earlier item would pile up.
            llPolicyView.removeAllViews()

            item.policyNos?.forEach {
                llPolicyView.addView(buildPolicyView(it))
            }
        }

        @SuppressLint("InflateParams")
        private fun buildPolicyView(policyNumber: String): View {
            // It inflates with a null parent, so the item layout's root layout params are not
            // applied.
            val view = LayoutInflater.from(context).inflate(R.layout.p_view_policy_item, null)
            val tvPolicyNo: TextView = view.findViewById(R.id.tv_policy_no)
            val llCopy: LinearLayout = view.findViewById(R.id.ll_copy_ticket_no)

            // The displayed text is the localized label followed by the number.
            val content = StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.PolicyNoColon), policyNumber)
            tvPolicyNo.text = content

            // Only the bare policy number, not the labelled text, is passed to selectListener.
            llCopy.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    selectListener?.invoke(policyNumber)
                }
            }

            return view
        }
    }
}
