/*
 * Provides an abstract base dialog for choosing a different flight cabin, with an inner list
 * adapter that renders each cabin's price, name and withdrawal policy. The adapter does not store
 * the selection. It asks the companion's getSelectedCabin function for the dialog's selected cabin
 * and marks a row selected when the cabin IDs match.
 */
package com.module.person.melvelin.dialog.home.flight.book

import android.app.Activity
import android.widget.CheckBox
import com.base.app.core.R.drawable
import com.base.app.core.model.entity.flight.domestic.FlightCabinEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

internal abstract class FlightReSelectCabinDialog protected constructor(activity: Activity) : BaseDialog(activity) {

    companion object {
        // Supplies the cabin currently selected in the given dialog
        var getSelectedCabin: ((FlightReSelectCabinDialog) -> FlightCabinEntity?)? = null
    }

    inner class CabinItemAdapter(data: MutableList<FlightCabinEntity>?) : BaseQuickAdapter<FlightCabinEntity, BaseViewHolder>(
        layoutResId = R.layout.p_re_select_cabin_item, data = data
    ) {
        init {
            // Registers the whole cabin row for the adapter's child-click callbacks, so taps on it
            // are reported with the row's position.
            addChildClickViewIds(com.module.person.melvelin.R.id.ll_cabin_item)
        }

        override fun convert(holder: BaseViewHolder, item: FlightCabinEntity) {
            // Selection is matched by cabinID rather than by object or position, so a row stays
            // marked even if the list holds a different instance of the same cabin.
            val isSelected = item.cabinID == getSelectedCabin!!(this@FlightReSelectCabinDialog)?.cabinID
            holder.setText(com.module.person.melvelin.R.id.tv_price, TravelUtils.formatPrice(item.salePrice))
                .setText(com.module.person.melvelin.R.id.tv_cabin_name, item.cabinName)

            holder.setText(com.module.person.melvelin.R.id.tv_withdrawal_policy, item.withdrawalPolicyStr)
            holder.getView<CheckBox>(com.module.person.melvelin.R.id.cb_select).isChecked = isSelected;

            // The selected row gets the red-bordered background; the others get the plain bordered
            // one, both with the same corner radius.
            holder.setBackgroundResource(
                com.module.person.melvelin.R.id.ll_cabin_item,
                if (isSelected) drawable.bg_border_red_300_r_6 else drawable.bg_border_b40_r_6
            )
        }

    }
}
