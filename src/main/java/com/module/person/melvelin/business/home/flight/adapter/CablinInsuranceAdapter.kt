/*
 * Lists cabin insurance as a multi-type list. Type 1 rows are headers with a title and an icon
 * chosen by the English setting. Any other type is bound as a product row with its name and one
 * inflated tip view per detail string.
 */
package com.module.person.melvelin.business.home.flight.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.flight.domestic.InsuranceCabinEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R

class CablinInsuranceAdapter(data: MutableList<InsuranceCabinEntity>?) :
    BaseMultiItemQuickAdapter<InsuranceCabinEntity, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.p_adapter_cabin_insurance_title)
        addItemType(2, R.layout.p_adapter_cabin_insurance_item)
    }

    private fun buildInsuranceTip(tip: String): View {
        // Inflated without a parent, so the tip root's own layout params are ignored and the
        // container's defaults apply.
        val view: View = LayoutInflater.from(context).inflate(R.layout.p_view_insurance_tip, null)
        val tvTip = view.findViewById<TextView>(R.id.tv_insurance_tip)
        tvTip.text = tip
        return view
    }

    override fun convert(holder: BaseViewHolder, item: InsuranceCabinEntity) {
        if (holder.itemViewType == 1) {
            holder.setImageResource(
                R.id.iv_insurance,
                if (SettingsStore.isEnglish()) com.base.app.core.R.mipmap.insurance_icon_en else com.base.app.core.R.mipmap.insurance_icon
            )
                .setText(R.id.tv_insurance_title, item.title)
        } else {
            holder.setText(R.id.tv_insurance_name, item.product?.clientShowName)
            val details = item.product?.details ?: arrayListOf()
            val llInsuranceTip = holder.getView<LinearLayout>(R.id.ll_insurance_tip_view)
            // Clears the tips left from whatever product this recycled row showed before; without
            // this, tips would pile up. A null product or details list leaves the container empty.
            llInsuranceTip.removeAllViews()
            for (detail in details) {
                llInsuranceTip.addView(buildInsuranceTip(detail))
            }
        }
    }
}
