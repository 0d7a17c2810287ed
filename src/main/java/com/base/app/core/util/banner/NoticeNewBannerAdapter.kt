package com.base.app.core.util.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.databinding.HsViewNoticeCommomBinding
import com.base.hs.configlayer.data.NoticeEntity
import com.youth.banner.adapter.BannerAdapter

/**
 * Notice banner of the query screens: one hs_view_notice_commom page per notice, showing its title.
 */
class NoticeNewBannerAdapter(mDatas: List<NoticeEntity>?) : BannerAdapter<NoticeEntity, NoticeNewBannerAdapter.NoticeHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): NoticeHolder {
        return NoticeHolder(HsViewNoticeCommomBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindView(holder: NoticeHolder, data: NoticeEntity, position: Int, size: Int) {
        holder.binding.tvNotice.text = data.title
    }

    class NoticeHolder(val binding: HsViewNoticeCommomBinding) : RecyclerView.ViewHolder(binding.root)
}
