package com.chad.library.adapter.base

import androidx.annotation.StringRes
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Base adapter with the load-more module mixed in. Data defaults to null.
 */
abstract class LoadMoreAdapter<T, VH : BaseViewHolder> constructor(
    layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data), LoadMoreModule {

    /** A string resource read through the adapter's context (the Java list adapters call it). */
    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
