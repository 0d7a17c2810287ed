package com.chad.library.adapter.base

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Base adapter with the load-more module mixed in. Data defaults to null.
 */
abstract class LoadMoreAdapter<T, VH : BaseViewHolder> constructor(
    layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data), LoadMoreModule
