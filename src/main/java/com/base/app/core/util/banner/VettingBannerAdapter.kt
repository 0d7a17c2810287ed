package com.base.app.core.util.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.databinding.HsViewNoticeCommomBinding
import com.base.app.core.model.entity.other.ToDoEntity
import com.youth.banner.adapter.BannerAdapter

/**
 * Approval to-do banner of the older home tab (HomeFragment): one one-line page per to-do, showing
 * its title; written from its callers.
 */
class VettingBannerAdapter(mDatas: List<ToDoEntity>?) : BannerAdapter<ToDoEntity, VettingBannerAdapter.ToDoHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ToDoHolder {
        return ToDoHolder(HsViewNoticeCommomBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindView(holder: ToDoHolder, data: ToDoEntity, position: Int, size: Int) {
        holder.binding.tvNotice.text = data.title
    }

    class ToDoHolder(val binding: HsViewNoticeCommomBinding) : RecyclerView.ViewHolder(binding.root)
}
