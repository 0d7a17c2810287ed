/*
 * Subclasses pass only the item list and a function that picks the text. Each page inflates the
 * notice view binding, the holder keeps it, and binding writes the function's result into
 * tvNotice.
 */
package com.base.app.core.util.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.databinding.HsViewNoticeCommomBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * A one-line title banner: one hs_view_notice_commom page per item, showing the [title] it gives.
 */
open class TitleBannerAdapter<T>(mDatas: List<T>?, private val title: (T) -> String?) : BannerAdapter<T, TitleBannerAdapter.TitleHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TitleHolder {
        return TitleHolder(HsViewNoticeCommomBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindView(holder: TitleHolder, data: T, position: Int, size: Int) {
        // The title function runs on every bind, so a recycled page always shows the current
        // item's text.
        holder.binding.tvNotice.text = title(data)
    }

    class TitleHolder(val binding: HsViewNoticeCommomBinding) : RecyclerView.ViewHolder(binding.root)
}
