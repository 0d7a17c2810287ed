/*
 * Each page inflates its own view binding and the holder keeps it. Binding then writes the tip's
 * title into tvTitle.
 */
package com.base.app.core.util.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.databinding.HsViewRemindItemBinding
import com.base.app.core.model.entity.remind.RemindEntity
import com.youth.banner.adapter.BannerAdapter

/**
 * Travel tips banner of the booking screens: one hs_view_remind_item page per tip, showing its title.
 */
class RemindBannerAdapter(mDatas: List<RemindEntity?>?) : BannerAdapter<RemindEntity?, RemindBannerAdapter.RemindHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RemindHolder {
        return RemindHolder(HsViewRemindItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindView(holder: RemindHolder, data: RemindEntity?, position: Int, size: Int) {
        // A null tip or a null title gives null text, which the TextView shows as empty.
        holder.binding.tvTitle.text = data?.title
    }

    class RemindHolder(val binding: HsViewRemindItemBinding) : RecyclerView.ViewHolder(binding.root)
}
