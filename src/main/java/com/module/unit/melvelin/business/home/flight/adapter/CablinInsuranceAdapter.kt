/*
 * Renders the insurance section of a cabin list with two row kinds. Type 1 rows show a title with
 * a language-dependent insurance icon. Type 2 rows show the product name and a vertical list of
 * tip views, one per detail string. The base adapter reads each entity's item type to pick the
 * layout.
 */
package com.module.unit.melvelin.business.home.flight.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.R.mipmap
import com.base.app.core.model.entity.flight.domestic.InsuranceCabinEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R

class CablinInsuranceAdapter(
    data: MutableList<InsuranceCabinEntity>
) : BaseMultiItemQuickAdapter<InsuranceCabinEntity, BaseViewHolder>(data) {

    /**
     * These codes must match the item type each entity reports: 1 uses the title layout and 2 uses
     * the product layout.
     */
    init {
        addItemType(1, R.layout.u_adapter_cabin_insurance_title)
        addItemType(2, R.layout.u_adapter_cabin_insurance_item)
    }

    /**
     * The tip is inflated with a null parent, so its root layout params apply only once it is
     * added to the container.
     */
    private fun buildInsuranceTip(tip: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_insurance_tip, null)
        val tvInsuranceTip = view.findViewById<TextView>(R.id.tv_insurance_tip)
        tvInsuranceTip.text = tip
        return view
    }

    override fun convert(holder: BaseViewHolder, item: InsuranceCabinEntity) {
        // Every type other than 1, not only 2, is bound as a product row.
        if (holder.itemViewType == 1) {
            holder.setImageResource(
                R.id.iv_insurance, if (SettingsStore.isEnglish()) mipmap.insurance_icon_en else mipmap.insurance_icon
            )
                .setText(R.id.tv_insurance_title, item.title)
        } else {
            holder.setText(R.id.tv_insurance_name, item.product?.clientShowName)

            // A null product or a null detail list becomes an empty list, which leaves the
            // container cleared and shows no tips.
            val details = item.product?.details ?: ArrayList()
            val llTipView = holder.getView<LinearLayout>(R.id.ll_insurance_tip_view)
            // Rows are recycled, so the previous item's tips must be cleared first, or tips would
            // pile up across binds.
            llTipView.removeAllViews()
            for (item in details) {
                llTipView.addView(buildInsuranceTip(item))
            }
        }
    }
}
