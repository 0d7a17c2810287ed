/*
 * Binds each trip-bound person row in a load-more list: name, masked phone with country code and
 * masked email, falling back to an unfilled label when a value is blank. Child clicks on the
 * delete controls and the info container are registered at construction and reach the host screen
 * through the adapter's child-click listener.
 */
package com.module.unit.melvelin.business.trip.adapter

import android.annotation.SuppressLint
import app.anim.AnimationUtil
import app.util.DensityUtils
import com.base.app.core.R.string
import com.base.app.core.model.entity.trip.TripBindEnity
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StringUtils
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout

class TripBindPersonAdapter(data: MutableList<TripBindEnity>?) :
    LoadMoreAdapter<TripBindEnity, BaseViewHolder>(layout.u_adapter_trip_bind_person_item, data) {
    init {
        addChildClickViewIds(id.ll_delete, id.ll_container_info, id.tv_delete)
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: TripBindEnity) {
        holder.setText(id.tv_name, item.name).setText(
            id.tv_phone,
            if (StringUtils.hasText(item.mobile)) MaskUtils
                .joinMasked(item.mobileCountryCode, item.mobile) else context.getString(string.Unfilled)
        ).setText(
            id.tv_email,
            if (StringUtils.hasText(item.email)) MaskUtils.maskEmail(item.email) else context.getString(string.Unfilled)
        ).setGone(id.ll_delete, !item.isCanDelete)
            .setGone(id.tv_delete, item.isCanDelete)
        // Deletable rows hide ll_delete, show tv_delete and slide it in over a 60 dp distance in
        // 600 ms, and this runs again on every bind.
        if (item.isCanDelete) {
            AnimationUtil.slideInView(
                holder.getView(id.tv_delete),
                DensityUtils.dpToPx(60.0f).toFloat(),
                600L
            )
        }
    }
}
