/*
 * Binds each TripBindEnity of a load-more list to a row with name, masked phone, masked email,
 * template name and a selection checkbox. The adapter calls convert once per bound row, and
 * convert reads only that item and keeps no state of its own. Empty values go through
 * StringUtils.orDefault with a fallback string resource, Unfilled for contact details and None for
 * the template.
 */
package com.module.unit.melvelin.business.trip.adapter

import android.annotation.SuppressLint
import android.widget.CheckBox
import com.base.app.core.R as BaseR
import com.base.app.core.model.entity.trip.TripBindEnity
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StringUtils
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R

class TripSelectPersonAdapter(data: MutableList<TripBindEnity>?) : LoadMoreAdapter<TripBindEnity, BaseViewHolder>(R.layout.u_adapter_trip_select_person_item, data) {

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: TripBindEnity) {
        // Country code and number are joined into one masked string before the chained setText
        // calls, so the phone row shows a single combined value.
        val mobile = MaskUtils.joinMasked(item.mobileCountryCode, item.mobile)
        holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_phone, context.getString(BaseR.string.CellphoneNumber) + "  " + StringUtils.orDefault(mobile, BaseR.string.Unfilled))
                .setText(R.id.tv_email, context.getString(BaseR.string.Email) + "  " + StringUtils.orDefault(MaskUtils.maskEmail(item.email), BaseR.string.Unfilled))
                .setText(R.id.tv_template_name, context.getString(BaseR.string.TemplateName) + "  " + StringUtils.orDefault(item.templateName, BaseR.string.None))
                .setGone(R.id.tv_template_name, StringUtils.hasText(item.templateName))
        // The checkbox is set from item.isSelect on every bind, so a recycled row never keeps the
        // tick from an earlier item.
        holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isSelect
    }
}
